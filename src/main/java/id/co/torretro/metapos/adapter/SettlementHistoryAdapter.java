/*
 * Shows shift history rows with an amount, the end-of-shift time and the cashier name, and passes
 * row taps and download taps to an OnItemClickListener. Each row is backed by a Realm ShiftHistory
 * object whose validity is checked on every bind. Invalid objects, and shifts whose id is 0, are
 * bound as hidden rows, so they still count toward getItemCount but take no visible space.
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
import id.co.torretro.metapos.models.realm.ShiftHistory;

import java.util.List;

public class SettlementHistoryAdapter extends RecyclerView.Adapter<SettlementHistoryAdapter.MyViewHolder> {

    Context mContext;
    private List<ShiftHistory> shiftHistories;
    OnItemClickListener listener;

    /**
     * Set by updatePaymentType, which then rebinds every row.
     */
    String paymentType = "";

    public SettlementHistoryAdapter(List<ShiftHistory> shiftHistories, Context context, OnItemClickListener listener) {
        this.shiftHistories = shiftHistories;
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settlement_history_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows whose Realm object is no longer valid are hidden and their click listeners cleared,
        // so a recycled holder shows nothing from its previous row.
        if (shiftHistories.get(position).isValid()) {
            ShiftHistory history = shiftHistories.get(position);

            int amount = history.getAmountDetail();

            holder.amount.setText(Tools.formatWithoutRp(mContext, amount));
            // Every space becomes a line break, so a value made of two words separated by a space
            // shows on two lines.
            holder.endShift.setText(history.getEndShift().replace(" ", "\n"));
            holder.cashier.setText(history.getUser_name());

            holder.click(history, listener);

            // A shift id of 0 still gets its texts and listeners, but the row is hidden with GONE.
            if (history.getShift_id() == 0) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.amount.setText("");
            holder.endShift.setText("");
            holder.cashier.setText("");
            // Clearing the listeners stops taps on the hidden row from reporting an object that is
            // no longer valid.
            holder.imgDownload.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return shiftHistories.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView amount, endShift;
        public TextView cashierLabel, cashier;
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
         * The new listeners replace those set for the holder's previous row. Both pass the
         * ShiftHistory object captured at bind time.
         */
        public void click(final ShiftHistory dataModel, final OnItemClickListener listener) {

            imgDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDownloadClick(dataModel);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel);
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onClick(ShiftHistory shiftHistory);

        void onDownloadClick(ShiftHistory shiftHistory);
    }


    public void updatePaymentType(String paymentType) {
        this.paymentType = paymentType;
        // The whole list is rebound, not just the rows that changed.
        notifyDataSetChanged();
    }
}
