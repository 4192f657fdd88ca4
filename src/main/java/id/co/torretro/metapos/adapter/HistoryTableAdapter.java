/*
 * Lists journal line items, grouped under sticky headers by order table. getItemCount reloads from
 * Realm every distinct nonzero order_table_id and gives each a sequential index in orderTenant.
 * getHeaderId maps a row's order table id to that index, and onBindHeaderViewHolder turns the
 * index back into the id with a reverse lookup to build the header title. Header ids therefore
 * depend on getItemCount having filled the map before headers are asked for. Each row shows its
 * product name, quantity times unit price, total, notes and one inflated line per discount.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.Discount;
import id.co.torretro.metapos.models.JournalModel;
import id.co.torretro.metapos.models.realm.Journal;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryTableAdapter extends RecyclerView.Adapter<HistoryTableAdapter.MyViewHolder> implements StickyHeaderAdapter<HistoryTableAdapter.HeaderHolder> {

    private List<JournalModel> journalList;
    Context mContext;
    /**
     * Keys are order table ids as decimal strings and values are header indices 0, 1, 2 in Realm
     * result order, e.g. ids 5 and 9 give {"5":0, "9":1}.
     */
    private HashMap<String, Long> orderTenant;

    public HistoryTableAdapter(Context mContext, List<JournalModel> journalList) {
        this.journalList = journalList;
        this.mContext = mContext;
        this.orderTenant = new HashMap<>();
    }

    @Override
    public long getHeaderId(int position) {
        // The key is built with string concatenation so it matches the String.valueOf keys written
        // in getItemCount; a long and its string form give the same text.
        if (orderTenant.size()>0 && journalList.size()>0){
            if (orderTenant.get(""+journalList.get(position).getOrder_table_id()) != null)
                return orderTenant.get(""+journalList.get(position).getOrder_table_id());
        }
        // Returned when the map is empty or the row's order table id is not in it; 0 is also the
        // index given to the first distinct order.
        return 0;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_store_layout, parent, false);

        return new HeaderHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(final HeaderHolder viewholder, int position) {
        long headerId = getHeaderId(position);
        // Linear reverse search of the map; with {"5":0, "9":1} a header id of 1 gives "9" and the
        // title "Order #9".
        Object orderTableId = getKeyFromValue(orderTenant, headerId);
        // Null only when no key holds this header id, which happens when the map is empty.
        String title = orderTableId == null ? "Lainnya" : "Order #"+orderTableId.toString();

        viewholder.header.setText(title);
        // The close icon in the shared header layout is not used for these headers.
        viewholder.imgRemove.setVisibility(View.GONE);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle, tvCount, tvNotes, tvQtyPrice;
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

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;
        public ImageView imgRemove;

        public HeaderHolder(View view) {
            super(view);
            header = (TextView) view.findViewById(R.id.txtHeaderTitle);
            imgRemove = (ImageView) view.findViewById(R.id.imgClose);
        }
    }

    @Override
    public HistoryTableAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View categoryView = inflater.inflate(R.layout.item_history_detail, parent, false);

        HistoryTableAdapter.MyViewHolder viewHolder = new HistoryTableAdapter.MyViewHolder(categoryView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HistoryTableAdapter.MyViewHolder holder, int position) {
        JournalModel journal = journalList.get(position);
        // split takes a regex, so the pipe is escaped to split on a literal '|'.
        String [] productName = journal.getVRDesc().split("\\|");


        holder.tvCount.setText(Tools.formatRp(mContext, journal.getVRPrice()));
        // Quantity is rounded to a whole number, so 2.0 shows as "2 x " followed by the formatted
        // unit price.
        String qtyText = Math.round(journal.getVRQty())+ " x " +Tools.formatRp(mContext, journal.getVRItemPrice());
        holder.tvQtyPrice.setText(qtyText);
        // With two parts the second is shown unless both are equal, e.g. "Nasi|Nasi Goreng" shows
        // "Nasi Goreng"; a description without a pipe shows as it is.
        if (productName.length > 1) {
            if (!productName[0].equals(productName[1])){
                holder.tvTitle.setText(Html.fromHtml("<b>"+productName[1]+"</b>"));
            } else {
                holder.tvTitle.setText(Html.fromHtml("<b>"+productName[0]+"</b>"));
            }
        } else {
            holder.tvTitle.setText(Html.fromHtml("<b>"+productName[0]+"</b>"));
        }

        // Notes that are null or empty hide the view, so a recycled holder doesn't keep an earlier
        // row's notes.
        if (journal.getNotes() == null || journal.getNotes().equals("")){
            holder.tvNotes.setVisibility(View.GONE);
        } else {
            holder.tvNotes.setVisibility(View.VISIBLE);
            holder.tvNotes.setText(journal.getNotes());
        }

        // Holders are recycled, so discount rows from an earlier bind are removed first; without
        // this they would pile up.
        holder.llDiscount.removeAllViews();
        List<Discount> discounts = journal.getDiscounts();
        if (discounts.size() > 0) {
            holder.llDiscount.setVisibility(View.VISIBLE);
            for (int i=0; i<discounts.size(); i++) {
                String discString = "";
                View discLayout = LayoutInflater.from(mContext)
                        .inflate(R.layout.discount_list_row_detail, holder.llDiscount, false);

                if (discounts.get(i).getPercentage()> 0) {
                    // The percentage is truncated, e.g. 12.5 shows as 12. The amount is split per
                    // affected item and truncated to int, e.g. 3000 over 2 items gives 1500. A
                    // discount with no affected item count shows its whole amount.
                    int disc = (int) discounts.get(i).getPercentage();
                    discString = "/ " + disc + "%" + " / -" + Tools.formatRp(mContext, (int) (discounts.get(i).getAmount() / Math.max(1, discounts.get(i).getAffectedItem())));
                } else{
                    // Without a percentage only the per-item amount is shown, split and truncated
                    // the same way as above.
                    discString ="/ -" + Tools.formatRp(mContext, (int) (discounts.get(i).getAmount() / Math.max(1, discounts.get(i).getAffectedItem())));
                }

                TextView discLabel = (TextView)discLayout.findViewById(R.id.txtPromoDesc);
                discLabel.setText(discounts.get(i).getPromo_name() + " " + discString);

                holder.llDiscount.addView(discLayout);
            }
        }
        else {
            holder.llDiscount.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Every count request opens the default Realm, rebuilds orderTenant from scratch and
        // closes it again before returning the list size.
        Realm realm = Realm.getDefaultInstance();
        // Rows with order_table_id 0 are excluded, so they never get a header index of their own.
        RealmResults<Journal> journals = realm.where(Journal.class).notEqualTo("order_table_id", 0).distinct("order_table_id").findAll();

        orderTenant.clear();
        long i = 0;
        for (Journal o:journals){
            orderTenant.put(String.valueOf(o.getOrder_table_id()), i++);
        }
        realm.close();
        return journalList.size();
    }

    /**
     * Returns the first key whose value equals the given one, or null when none does. A boxed long
     * header id equals a stored Long of the same value, and the indices are unique, so at most one
     * key matches.
     */
    public static Object getKeyFromValue(Map hm, Object value) {
        for (Object o : hm.keySet()) {
            if (hm.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }
}
