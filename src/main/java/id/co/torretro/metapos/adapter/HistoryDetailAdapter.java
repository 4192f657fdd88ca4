/*
 * Binds each JournalModel in a list to a row that shows its line price, its quantity times unit
 * price, a bold title taken from the pipe-separated description, optional notes, and one inflated
 * row per discount. The list given to the constructor is kept by reference, and getItemCount reads
 * its current size.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.Discount;
import id.co.torretro.metapos.models.JournalModel;

import java.util.List;

public class HistoryDetailAdapter extends RecyclerView.Adapter<HistoryDetailAdapter.MyViewHolder> {

    /**
     * Kept as the same list object the caller passed in, so the caller's later changes to it show
     * after a notify call.
     */
    private List<JournalModel> journalList;

    Context mContext;

    public HistoryDetailAdapter(Context context, List<JournalModel> value){
        journalList = value;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_detail, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        JournalModel journal = journalList.get(position);
        // split takes a regex, so the pipe is escaped to split on a literal "|"; "Latte|Iced
        // Latte" gives two parts, and text without a pipe gives one.
        String[] desc = journal.getVRDesc().split("\\|");

        holder.tvCount.setText(Tools.formatRp(mContext, journal.getVRPrice().doubleValue()));
        // Quantity is rounded to the nearest whole number before the unit price, so 2.6 shows as
        // "3 x " plus the formatted price.
        String qty = Math.round(journal.getVRQty())+" x "+Tools.formatRp(mContext, journal.getVRItemPrice());
        holder.tvQtyPrice.setText(qty);

        // The title is the second part only when the two parts differ: "A|B" shows B, while "A|A"
        // and "A" both show A.
        if(desc.length > 1){
            if(!desc[0].equals(desc[1]))
                holder.tvTitle.setText(Html.fromHtml("<b>"+desc[1]+"</b>"));
            else
                holder.tvTitle.setText(Html.fromHtml("<b>"+desc[0]+"</b>"));
        }else{
            holder.tvTitle.setText(Html.fromHtml("<b>"+desc[0]+"</b>"));
        }

        // Notes are shown only when non-null and non-empty; otherwise the view is GONE so it takes
        // no space.
        if(journal.getNotes()!=null && !journal.getNotes().equals("")){
            holder.tvNotes.setText(journal.getNotes());
            holder.tvNotes.setVisibility(View.VISIBLE);
        }else{
            holder.tvNotes.setVisibility(View.GONE);
        }

        // Holders are recycled, so discount rows from an earlier binding are removed first or they
        // would pile up.
        holder.llDiscount.removeAllViews();
        List<Discount> discountList = journal.getDiscounts();
        if(discountList.size() > 0){
            holder.llDiscount.setVisibility(View.VISIBLE);
            for(int i = 0; i < discountList.size(); i++){
                View iView = LayoutInflater.from(mContext).inflate(R.layout.discount_list_row_detail,holder.llDiscount, false);

                String discPercent;
                // A positive percentage is shown cast to int, so 12.5 appears as "12%".
                if(discountList.get(i).getPercentage() > 0){
                    // Shows the per-item share of the discount. For example, amount 15000 over 3
                    // affected items gives 5000, cast to int. A discount with no affected item count
                    // shows its whole amount.
                    discPercent = "/ "+(int)discountList.get(i).getPercentage()+"% / -"+ Tools.formatRp(mContext, (int)(discountList.get(i).getAmount() / (double)Math.max(1, discountList.get(i).getAffectedItem())));
                }else{
                    // Without a percentage only the per-item share is shown, worked out the same
                    // way as above.
                    discPercent = "/ -"+ Tools.formatRp(mContext, (int) (discountList.get(i).getAmount() / (double) Math.max(1, discountList.get(i).getAffectedItem())));
                }

                ((TextView) iView.findViewById(R.id.txtPromoDesc)).setText(discountList.get(i).getPromo_name()+" "+discPercent);

                holder.llDiscount.addView(iView);
            }
        }else{
            holder.llDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return journalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCount, tvTitle, tvNotes, tvQtyPrice;
        public LinearLayout llDiscount;
        public MyViewHolder(View view) {
            super(view);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvNotes = (TextView) view.findViewById(R.id.tv_notes);
            tvQtyPrice = (TextView) view.findViewById(R.id.tv_qty_price);
            llDiscount = (LinearLayout) view.findViewById(R.id.ll_discount);
        }
    }
}
