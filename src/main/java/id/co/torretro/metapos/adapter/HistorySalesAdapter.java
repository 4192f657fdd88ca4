/*
 * Lists the payment methods recorded in one shift history, each with its net sales transaction
 * count and total. The constructor sorts the shift's payments by name into a RealmResults, and
 * binding reads that result by position. Cash rows take their total from a different field than
 * other payment rows. Icons load from each payment's URL through Picasso with caching turned off,
 * or fall back to a default drawable.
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

public class HistorySalesAdapter extends RecyclerView.Adapter<HistorySalesAdapter.ViewHolder> {

    Context mContext;
    private ShiftHistoryNew shiftHistoryNewList;
    RealmResults<Payment> paymentList;

    public HistorySalesAdapter(Realm realm, ShiftHistoryNew shiftHistoryNewList, Context mContext) {
        this.shiftHistoryNewList = shiftHistoryNewList;
        this.mContext = mContext;
        // Rows appear in ascending payment_name order, and positions used in onBindViewHolder
        // refer to this sorted result.
        paymentList = shiftHistoryNewList.getPayment().sort("payment_name", Sort.ASCENDING);
    }

    @NonNull
    @Override
    public HistorySalesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_sales, parent , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Payment payment = paymentList.get(position);
        holder.tvPaymentName.setText(payment.getPayment_name());
        // Net count subtracts refunds from all transactions: 10 transactions with 2 refunds show
        // "8".
        holder.tvCountTrx.setText(""+(payment.getTotal_trx()-payment.getRefund_trx()));

        // Cash is matched by name in any case, so "Cash" and "CASH" both read total_count, while
        // every other method reads total_amount.
        if (payment.getPayment_name().equalsIgnoreCase("cash")) {
            holder.tvAmount.setText(nominalFormatter(payment.getTotal_count()));
        } else {
            holder.tvAmount.setText(nominalFormatter(payment.getTotal_amount()));
        }

        // An empty URL means the payment has no image, so the default cash-flow icon is set
        // directly without calling Picasso.
        if (! payment.getUrl_image().equals("")) {
            // Both cache policies are disabled so that every bind downloads the image again, and
            // invalidate then removes the URL from Picasso's memory cache.
            Picasso.with(mContext)
                    .load(payment.getUrl_image())
                    .placeholder(R.drawable.ic_cashflow_other)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(holder.ivIconPayment);
            Picasso.with(mContext).invalidate(payment.getUrl_image());
        } else {
            holder.ivIconPayment.setImageResource(R.drawable.ic_cashflow_other);
        }
    }

    /**
     * %,d groups digits with the default locale's separator, so 2500000 becomes "2,500,000" under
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
