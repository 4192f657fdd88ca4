/*
 * Lists the parts of a split payment, one row per journal entry, showing the entry's description
 * next to either its amount or its notes. Rows whose description contains the reference-number
 * string resource show the entry's notes in the amount column. All other rows show the price with
 * "Rp. " and locale-based digit grouping.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.JournalModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public class HistorySplitPaymentAdapter extends RecyclerView.Adapter<HistorySplitPaymentAdapter.MyViewHolder> {
    Context mContext;
    private List<JournalModel> journalList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPayWith;
        public TextView txtPayAmount;
        public LinearLayout llItem;

        public MyViewHolder(View view) {
            super(view);
            txtPayWith = (TextView) view.findViewById(R.id.txtPayWith);
            txtPayAmount = (TextView) view.findViewById(R.id.txtPayAmount);
            llItem = (LinearLayout) view.findViewById(R.id.llItem);
        }
    }

    public HistorySplitPaymentAdapter(Context mContext, List<JournalModel> journalList) {
        this.journalList = journalList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_split_payment, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Symbols come from the device locale, so a price of 75000 prints as "Rp. 75,000" with
        // English symbols or "Rp. 75.000" with Indonesian ones.
        final JournalModel data = journalList.get(position);
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        final DecimalFormat df = new DecimalFormat("#,###,###", symbols);

        // The match is a substring test against a localized resource, so it depends on the
        // descriptions being written in the same language as the app's current strings.
        if (data.getVRDesc().contains(mContext.getString(R.string.content_historydetail_txtrefno))) {
            if (data.getVRDesc().contains(mContext.getString(R.string.content_historydetail_txtrefno)))
                holder.txtPayAmount.setText(data.getNotes());
        } else
            holder.txtPayAmount.setText("Rp. " + df.format(data.getVRPrice()));

        // The description is always shown on the left, whichever value filled the amount column.
        holder.txtPayWith.setText(data.getVRDesc());
    }

    @Override
    public int getItemCount() {
        return journalList.size();
    }

}
