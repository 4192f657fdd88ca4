/*
 * Lists billing history entries, each row showing either a loading placeholder or a body with the
 * billing date, a coloured status badge, an invoice line and the formatted amount. The row's state
 * depends only on the entry's status string. Tapping a body opens the bill detail screen with that
 * entry's bill id, sliding in on phones.
 */
package id.co.torretro.metapos.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.SubscriptionHistoryDetailActivity;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.SubsHistoryModel;

import io.realm.Realm;

import java.util.ArrayList;

public class SubscriptionHistoryAdapter extends RecyclerView.Adapter<SubscriptionHistoryAdapter.SubscriptionHistoryViewHolder> {

    private ArrayList<SubsHistoryModel> dataList;
    private Context context;
    private Realm realm;
    /**
     * Read from the isTablet resource when holders are created; phones get a slide transition when
     * the detail opens.
     */
    private boolean isTablet = false;

    public SubscriptionHistoryAdapter(ArrayList<SubsHistoryModel> dataList, Realm realm, Context context) {
        this.dataList = dataList;
        this.realm = realm;
        this.context = context;
    }

    @Override
    public SubscriptionHistoryAdapter.SubscriptionHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_history,parent,false);
        // Evaluated again for every new holder, giving the same value each time.
        isTablet = context.getResources().getBoolean(R.bool.isTablet);
        return new SubscriptionHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubscriptionHistoryViewHolder holder, final int position) {

        // Both strings are built before the status check, even for placeholder rows.
        String trx = context.getResources().getString(R.string.ss_no_transaksi)+" : "+dataList.get(position).getBilling_invoice();
        String price = "Rp. "+ Tools.formatWithoutRp(context, dataList.get(position).getBilling_amount());

        // A status of exactly "loading" marks a placeholder row: only the loading layout is shown
        // and no click listener is attached.
        if (dataList.get(position).getStatus().equals("loading")){
            holder.llLoading.setVisibility(View.VISIBLE);
            holder.llBody.setVisibility(View.GONE);
        } else {
            holder.llLoading.setVisibility(View.GONE);
            holder.llBody.setVisibility(View.VISIBLE);

            // Each badge colour matches an English status or its Indonesian counterpart, compared
            // ignoring case; a status matching none of them sets no background.
            if (dataList.get(position).getStatus().equalsIgnoreCase("Paid") || dataList.get(position).getStatus().equalsIgnoreCase("Terbayar")){
                holder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.ss_background_green_tv));
            } else if (dataList.get(position).getStatus().equalsIgnoreCase("Unpaid") || dataList.get(position).getStatus().equalsIgnoreCase("Belum Dibayar")){
                holder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.ss_background_grey_tv));
            } else if (dataList.get(position).getStatus().equalsIgnoreCase("Cancel") || dataList.get(position).getStatus().equalsIgnoreCase("Dibatalkan")){
                holder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.ss_background_orange_tv));
            } else if (dataList.get(position).getStatus().equalsIgnoreCase("Expired") || dataList.get(position).getStatus().equalsIgnoreCase("Kedaluwarsa")){
                holder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.ss_background_red_tv));
            }

            holder.tvDate.setText(dataList.get(position).getBilling_date());
            // The status text is shown as received, so the badge reads in whichever language the
            // data uses.
            holder.tvStatus.setText(dataList.get(position).getStatus());
            holder.tvInvoice.setText(trx);
            holder.tvPrice.setText(price);

            holder.llBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent i = new Intent(view.getContext(), SubscriptionHistoryDetailActivity.class);
                    // The detail screen gets only the bill id, taken from the position captured
                    // when this row was bound.
                    i.putExtra("BILL_ID",dataList.get(position).getBill_id());

                    ((Activity)context).startActivity(i);
                    // Tablets open the detail without the slide animation.
                    if(!isTablet)
                        ((Activity)context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return (dataList != null) ? dataList.size() : 0;
    }

    public class SubscriptionHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvInvoice, tvStatus, tvPrice;
        LinearLayout llBody, llLoading;

        /**
         * Looks up the body and loading layouts, which onBindViewHolder switches between by
         * status.
         */
        public SubscriptionHistoryViewHolder(View itemView) {
            super(itemView);

            tvDate = (TextView) itemView.findViewById(R.id.tv_ss_date);
            tvInvoice = (TextView) itemView.findViewById(R.id.tv_ss_invoice);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_ss_status);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_ss_price);

            llBody = (LinearLayout) itemView.findViewById(R.id.ll_body);
            llLoading = (LinearLayout) itemView.findViewById(R.id.ll_loading_item);
        }
    }
}
