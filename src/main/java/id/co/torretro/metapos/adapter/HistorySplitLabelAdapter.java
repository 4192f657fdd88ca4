/*
 * Shows each journal entry of a split payment as a coloured text label, one row per entry in the
 * given list. The background colour is chosen from the entry's description: cash and one other
 * specific description get their own backgrounds, and every other description gets the orange
 * default.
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

/**
 * Holds the caller's list directly, so getItemCount follows whatever that list contains when the
 * RecyclerView asks for it.
 */
public class HistorySplitLabelAdapter extends RecyclerView.Adapter<HistorySplitLabelAdapter.MyViewHolder> {
    Context mContext;
    private List<JournalModel> journalList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvText;
        public LinearLayout llBackground;

        public MyViewHolder(View view) {
            super(view);
            tvText = (TextView) view.findViewById(R.id.tv_text);
            llBackground = (LinearLayout) view.findViewById(R.id.ll_background);
        }
    }

    public HistorySplitLabelAdapter(Context mContext, List<JournalModel> journalList) {
        this.journalList = journalList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_split_label, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final JournalModel data = journalList.get(position);
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        final DecimalFormat df = new DecimalFormat("#,###,###", symbols);


        // The orange default is applied first because holders are recycled; without it, a row
        // reused after a cash entry would stay blue.
        holder.llBackground.setBackgroundResource(R.drawable.ss_background_orange_tv);

        // Both comparisons ignore case, so "cash" and "CASH" both pick the blue background.
        if (data.getVRDesc().equalsIgnoreCase("Cash")){
            holder.llBackground.setBackgroundResource(R.drawable.ss_background_blue_tv);
        }else if (data.getVRDesc().equalsIgnoreCase("OVO")) {
            holder.llBackground.setBackgroundResource(R.drawable.ss_background_ovo_tv);
        }

        // The label text is the description itself, whichever background was chosen above.
        holder.tvText.setText(data.getVRDesc());

    }

    @Override
    public int getItemCount() {
        return journalList.size();
    }

}
