/*
 * Binds one end-of-shift row per PaymentMethod into a RecyclerView, each row showing a name, an
 * amount in an edit field and an icon. Rows match by index: position n uses paymentMethods entry n
 * and, for ordinary methods, paymentInfo entry n, so paymentInfo must be at least as long. Rows
 * with payment id -99 are built from the PaymentMethod alone; other rows take name and amount from
 * a pipe-separated info string and load their icon with Picasso.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.MaterialEditTextCust;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.PaymentMethod;

import io.realm.Realm;

import java.util.List;

public class SubmitEndShiftNewAdapter extends RecyclerView.Adapter<SubmitEndShiftNewAdapter.ViewHolder> {

    private List<Header> headerList;
    private List<Journal> journalList;
    private List<String> paymentInfo;
    private List<PaymentMethod> paymentMethods;
    Context mContext;
    Realm mRealm;
    SessionManagement mSession;

    public SubmitEndShiftNewAdapter(SessionManagement sessionManagement, Realm realm, List<PaymentMethod> paymentMethods, List<String> paymentInfo, List<Header> headerList, List<Journal> journalList, Context mContext) {
        this.paymentMethods = paymentMethods;
        this.paymentInfo = paymentInfo;
        this.headerList = headerList;
        this.journalList = journalList;
        this.mContext = mContext;
        this.mRealm = realm;
        this.mSession = sessionManagement;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_end_shift_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The row count comes from paymentMethods, so position always indexes this list, and
        // paymentInfo is read at that same position.
        PaymentMethod paymentMethod = paymentMethods.get(position);

        if (paymentMethod.getPayment_id() != -99) {

            String paymentData = paymentInfo.get(position);

            // entry format: name|...|amount
            String[] info = paymentData.split("\\|");

            headerList = mRealm.where(Header.class).equalTo("status", paymentMethod.getPayment_code()).equalTo("VRZDay", mSession.getKeyZday()).findAll();

            journalList = mRealm.where(Journal.class).equalTo("VRDesc", paymentMethod.getPayment_name()).findAll();

            // split takes a regex, so the pipe is escaped; the entry needs at least three fields.
            // For "Card|x|150000", info[0] is "Card" and info[2] parses to 150000.0 before
            // Tools.formatRp renders it.
            holder.tvPaymentName.setText(info[0]);
            holder.editAmount.setText(Tools.formatRp(mContext, Double.parseDouble(info[2])));

            // With both no-cache policies Picasso skips its cache lookups, and invalidate drops
            // any memory copy of that URL, so each bind fetches the image anew. The placeholder
            // shows until the image arrives. An empty URL sets the same drawable directly.
            if (!paymentMethod.getImage_url().equals("")) {
                Picasso.with(mContext)
                        .load(paymentMethod.getImage_url())
                        .placeholder(R.drawable.ic_cashflow_other)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(holder.ivPaymentIcon);
                Picasso.with(mContext).invalidate(paymentMethod.getImage_url());
            } else {
                holder.ivPaymentIcon.setImageResource(R.drawable.ic_cashflow_other);
            }
        } else {
            // For id -99 no paymentInfo entry is read: the payment code string is shown after "Rp.
            // " and the ic_cashflow_tunai drawable is used.
            holder.tvPaymentName.setText(paymentMethod.getPayment_name());
            holder.editAmount.setText("Rp. " + paymentMethod.getPayment_code());

            holder.ivPaymentIcon.setImageResource(R.drawable.ic_cashflow_tunai);
        }
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout boxView;
        MaterialEditTextCust editAmount;
        TextView tvPaymentName;
        ImageView ivPaymentIcon;

        /**
         * Looks up the child views once per inflated item so binds can set them without searching
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            boxView = (LinearLayout) itemView.findViewById(R.id.boxView);
            editAmount = (MaterialEditTextCust) itemView.findViewById(R.id.editAmount);
            tvPaymentName = (TextView) itemView.findViewById(R.id.tvPaymentName);
            ivPaymentIcon = (ImageView) itemView.findViewById(R.id.ivPaymentIcon);
        }
    }
}
