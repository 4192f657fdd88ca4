/*
 * Shows a user's subscription history as cards, each with invoice and plan name, an optional date
 * range, a price and a coloured status. Binding reads the displayed list plu by position, while
 * pluOri is a separate copy that only updateDataOri changes. The status text and colour come from
 * comparing the entry's status with the ACTIVE, UNPAID and EXPIRED constants, and an empty start
 * date also changes which text an expired entry gets.
 */
package id.co.torretro.metapos.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.HistorySubscribe;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class HistorySubscribeAdapter extends RecyclerView.Adapter<HistorySubscribeAdapter.ViewHolder> {
    Context mContext;
    private List<HistorySubscribe> plu;
    /**
     * Starts as a copy of the list passed in, so changes made through updateDataOri do not touch
     * the displayed list.
     */
    private List<HistorySubscribe> pluOri;

    boolean isTablet = false;

    public HistorySubscribeAdapter(Context context, List<HistorySubscribe> plu) {
        this.plu = plu;
        this.pluOri = new ArrayList<>(plu);
        this.mContext = context;
        isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Returns the displayed list itself rather than a copy, so changes a caller makes to it show
     * up in binding.
     */
    public List<HistorySubscribe> getData() {
        return this.plu;
    }

    @NonNull
    @Override
    public HistorySubscribeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_subscribe, parent, false);
        return new HistorySubscribeAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HistorySubscribeAdapter.ViewHolder holder, int position) {
        HistorySubscribe subscribe = plu.get(position);
        // The title joins invoice number and plan name, for example "INV-1 - Basic".
        holder.name.setText(subscribe.getInvoice_no() + " - " + subscribe.getLimit_name());
        // An empty start date hides the date line; otherwise it shows the start and end dates
        // joined by the Indonesian "s.d." (until).
        if(subscribe.getStart_limit().isEmpty()){
            holder.date.setVisibility(View.GONE);
        }else {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(subscribe.getStart_limit() + " s.d. " + subscribe.getEnd_limit());
        }

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        DecimalFormat formatRp = new DecimalFormat("#,###", symbols);

        // A zero price shows "Free"; otherwise the pattern groups thousands in the device locale,
        // so 150000 shows "Rp. 150,000" with English symbols.
        holder.price.setText(subscribe.getPrice_limit() == 0 ? "Free" : "Rp. " + formatRp.format(subscribe.getPrice_limit()));

        if(subscribe.getStatus() == Constant.ACTIVE){
            holder.status.setText("Active Plan");
            holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.material_blue_500));
        }else if(subscribe.getStatus() == Constant.UNPAID){
            holder.status.setText("Waiting Payment");
            holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.material_orange_500));
        }else if(subscribe.getStatus() == Constant.EXPIRED){
            // For an expired entry, an empty start date means the plan never began, so it is
            // labelled Cancelled in brown instead of Expired in red.
            if(subscribe.getStart_limit().isEmpty()){
                holder.status.setText("Cancelled");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.material_brown_500));
            }else {
                holder.status.setText("Expired");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.material_red_500));
            }
        }
    }

    @Override
    public int getItemCount() {
        return plu.size();
    }

    /**
     * Replaces the contents of pluOri in place; plu and the rows on screen stay as they are.
     */
    public void updateDataOri(List<HistorySubscribe> data) {
        pluOri.clear();
        pluOri.addAll(data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, date, price, status;
        CardView cardRow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.txtName);
            price = itemView.findViewById(R.id.txtPrice);
            date = itemView.findViewById(R.id.txtDate);
            status = itemView.findViewById(R.id.txtStatus);
            cardRow = itemView.findViewById(R.id.cardRow);
        }
    }
}
