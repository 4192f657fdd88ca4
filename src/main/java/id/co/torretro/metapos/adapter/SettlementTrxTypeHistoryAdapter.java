/*
 * Shows one row per SettlementTrxType in a RecyclerView, with the formatted amount, the
 * transaction count and the payment type. Taps on the row and on its download icon go to the
 * OnItemClickListener supplied by the caller. The adapter keeps a direct reference to the caller's
 * list, so after changing that list the caller must use RecyclerView's notify methods.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.SettlementTrxType;

import java.util.List;

public class SettlementTrxTypeHistoryAdapter extends RecyclerView.Adapter<SettlementTrxTypeHistoryAdapter.MyViewHolder> {

    private List<SettlementTrxType> shiftHistories;
    Context mContext;
    /**
     * This listener receives both the row callbacks and the download-icon callbacks, and it is
     * handed to the holder on every bind.
     */
    SettlementTrxTypeHistoryAdapter.OnItemClickListener listener;


    /**
     * onClick fires for a tap anywhere on the row; onDownloadClick fires only for the download
     * icon.
     */
    public interface OnItemClickListener {
        void onClick(SettlementTrxType obj);

        void onDownloadClick (SettlementTrxType dataModel);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView amount, endShift, cashierLabel,cashier;
        ImageView imgDownload;

        public MyViewHolder(View view) {
            super(view);
            amount = (TextView) view.findViewById(R.id.tvAmount);
            endShift = (TextView) view.findViewById(R.id.tvEndShiftHistory);
            cashierLabel = (TextView) view.findViewById(R.id.tvCashierLabel);
            cashier = (TextView) view.findViewById(R.id.tvCashier);
            imgDownload = (ImageView) view.findViewById(R.id.imgDownload);
        }

        /**
         * Both listeners are set again on each bind, so a recycled holder reports the item it
         * currently shows, not the one it was first bound to.
         */
        public void click(final SettlementTrxType dataModel, final SettlementTrxTypeHistoryAdapter.OnItemClickListener listener) {
            imgDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDownloadClick(dataModel);
                }
            });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(dataModel);
                }
            });
        }
    }


    public SettlementTrxTypeHistoryAdapter(List<SettlementTrxType> shiftHistories, Context context,OnItemClickListener listener) {
        this.shiftHistories     = shiftHistories;
        this.mContext           = context;
        this.listener           = listener;
    }

    @Override
    public SettlementTrxTypeHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settlement_history_item, parent, false);
        return new SettlementTrxTypeHistoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SettlementTrxTypeHistoryAdapter.MyViewHolder holder, final int position) {
        final SettlementTrxType shiftHistory = shiftHistories.get(position);

            // The view with id tvEndShiftHistory is used here for the transaction count, and
            // tvCashier shows the payment type. cashierLabel is never set by this adapter.
            holder.amount.setText(Tools.formatRp(mContext,shiftHistory.getAmount()));
            holder.endShift.setText(Tools.formatWithoutRp(mContext,shiftHistory.getTrxCount()));
            holder.cashier.setText(shiftHistory.getPaymentType());
            holder.click(shiftHistory,listener);

    }

    @Override
    public int getItemCount() {
        return shiftHistories.size();
    }
}
