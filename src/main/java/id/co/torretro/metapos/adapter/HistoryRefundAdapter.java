/*
 * Lists the payment methods recorded in one shift history, each with its refund transaction count
 * and refund amount. The constructor sorts the shift's payments by name into a RealmResults, and
 * binding reads that result by position. Each icon is downloaded from the payment's URL with
 * Picasso, skipping both caches, or falls back to a default drawable when the URL is empty.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.realm.Payment;
import id.co.torretro.metapos.realm.ShiftHistoryNew;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class HistoryRefundAdapter extends RecyclerView.Adapter<HistoryRefundAdapter.ViewHolder> {

    Context mContext;
    private ShiftHistoryNew shiftHistoryNewList;
    RealmResults<Payment> paymentList;

    public HistoryRefundAdapter(Realm realm, ShiftHistoryNew shiftHistoryNewList, Context mContext) {
        this.shiftHistoryNewList = shiftHistoryNewList;
        this.mContext = mContext;
        // Rows appear in ascending payment_name order, and positions used in onBindViewHolder
        // refer to this sorted result.
        paymentList = shiftHistoryNewList.getPayment().sort("payment_name", Sort.ASCENDING);
    }

    @NonNull
    @Override
    public HistoryRefundAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_sales, parent , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Payment payment = paymentList.get(position);
        holder.tvPaymentName.setText(payment.getPayment_name());
        holder.tvCountTrx.setText(nominalFormatter(payment.getRefund_trx()));
        holder.tvAmount.setText(nominalFormatter(payment.getRefund_amount()));

        // An empty URL means the payment has no image, so the default cash-flow icon is set
        // directly without calling Picasso.
        if (! payment.getUrl_image().equals("")) {
            // Both cache policies are disabled so that every bind downloads the image again; the
            // placeholder is visible until the download finishes.
            Picasso.with(mContext)
                    .load(payment.getUrl_image())
                    .placeholder(R.drawable.ic_cashflow_other)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(holder.ivIconPayment);
            // Drops any in-memory copy of this URL from Picasso, so a changed image at the same
            // address is not served from memory later.
            Picasso.with(mContext).invalidate(payment.getUrl_image());
        } else {
            holder.ivIconPayment.setImageResource(R.drawable.ic_cashflow_other);
        }
    }

    /**
     * %,d groups digits with the default locale's separator, so 1234567 becomes "1,234,567" under
     * an English locale.
     */
    private String nominalFormatter(long nominal) {
        return String.format("%,d", Long.parseLong(String.valueOf(nominal)));
    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIconPayment;
        TextView tvPaymentName, tvCountTrx, tvAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIconPayment = itemView.findViewById(R.id.ivIconPayment);
            tvPaymentName = itemView.findViewById(R.id.tvPaymentName);
            tvCountTrx = itemView.findViewById(R.id.tvCountTrx);
            tvAmount = itemView.findViewById(R.id.tvAmount);
        }
    }
}
