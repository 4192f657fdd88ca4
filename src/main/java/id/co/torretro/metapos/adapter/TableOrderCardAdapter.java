/*
 * Shows order cards in a RecyclerView from a list of order models, with a Filter that narrows that
 * list by customer name or table number. The list passed to the constructor is kept and edited in
 * place by filtering, removal and restore, while a copy taken at construction is the source that
 * every filter pass starts from. Each bind maps the order's status code to a label, colour and
 * icon, then queries Realm for the order's table to pick the badge text and colours. A typeView of
 * 2 hides the status strip and moves the click target to a different layout.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.TableOrderListModel;
import id.co.torretro.metapos.models.realm.ListTable;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class TableOrderCardAdapter extends RecyclerView.Adapter<TableOrderCardAdapter.ViewHolder> implements Filterable {

    Context mContext;
    Realm realm;
    /**
     * plu is the caller's own list object and is what the adapter shows; pluOri is a snapshot
     * copied in the constructor, so later changes to plu never reach it.
     */
    private List<TableOrderListModel> plu, pluOri;
    private final OnItemClickListener listener;
    Filter filter;
    /**
     * Layout mode from the constructor's view argument: 2 hides the status strip and routes clicks
     * through llLayout, and any other value keeps the strip and uses llItem.
     */
    private int typeView;

    public TableOrderCardAdapter(Context mContext, List<TableOrderListModel> plu, int view, Realm realm, OnItemClickListener listener) {
        this.listener = listener;
        this.plu = plu;
        this.mContext = mContext;
        this.realm = realm;
        // The copy is taken before any filtering, so every filter pass searches the full starting
        // set rather than an earlier filtered result.
        this.pluOri = new ArrayList<>(plu);
        this.filter = new PluFilter();
        this.typeView = view;
    }

    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new PluFilter();
        return filter;
    }


    @Override
    public TableOrderCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_order_table, parent, false);
        return new TableOrderCardAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The click listener is set again on every bind, so a recycled holder reports the model
        // now at this position rather than the one it showed before.
        final TableOrderListModel dataModel = plu.get(position);
        holder.click(dataModel, listener);

        if(typeView == 2){
            holder.bgStatus.setVisibility(View.GONE);
        }
        // The date part is everything before the last "T" in the bill date, e.g. "xTy" gives "x".
        // A bill date with no "T" makes lastIndexOf return -1 and substring throw, so the value
        // must contain one.
        int index = dataModel.getBill_date().toString().lastIndexOf("T");
        String date=dataModel.getBill_date().substring(0, index);

        holder.name.setText("#Order"+ dataModel.getBill_id() + " - " + dataModel.getCustomer_name());
        // The time part comes from the Tools helper applied to the bill time and is appended after
        // the date with a space.
        holder.date.setText(date + " " + Tools.parseDateToddMMyyyy(dataModel.getBill_time()));

        // Status codes 0 to 4 each set the label, strip colour and icon. Codes 5 and 6 set only
        // the colour and icon, and any other code sets none of them, so those views keep whatever
        // a previous bind on this holder left.
        if(dataModel.getStatus_order()==0){
            holder.status.setText(mContext.getString(R.string.orderSt));
            holder.bgStatus.setBackgroundColor(Color.rgb(226,159,49));
            Drawable img = ContextCompat.getDrawable(mContext,R.drawable.ic_list_order);
            holder.icStatus.setImageDrawable(img);

        }
        else if (dataModel.getStatus_order()==1){
            holder.status.setText(mContext.getString(R.string.look));
            holder.bgStatus.setBackgroundColor(Color.rgb(43,149,226));
            Drawable img = ContextCompat.getDrawable(mContext,R.drawable.ic_list_look);
            holder.icStatus.setImageDrawable(img);
        }
        else if (dataModel.getStatus_order()==2){
            holder.status.setText(mContext.getString(R.string.process));
            holder.bgStatus.setBackgroundColor(Color.rgb(153,32,190));

            Drawable img = ContextCompat.getDrawable(mContext,R.drawable.ic_list_process);
            holder.icStatus.setImageDrawable(img);
        }
        else if (dataModel.getStatus_order()==3){
            holder.status.setText(mContext.getString(R.string.deliv));
            holder.bgStatus.setBackgroundColor(Color.rgb(235,87,32));
            Drawable img = ContextCompat.getDrawable(mContext,R.drawable.ic_list_deliv);
            holder.icStatus.setImageDrawable(img);
        }
        else if (dataModel.getStatus_order()==4){
            holder.status.setText(mContext.getString(R.string.pay));
            holder.bgStatus.setBackgroundColor(Color.rgb(27,190,13));
            Drawable img = ContextCompat.getDrawable(mContext,R.drawable.ic_list_pay);
            holder.icStatus.setImageDrawable(img);
        }
        else if (dataModel.getStatus_order()==5){
            holder.bgStatus.setBackgroundColor(Color.rgb(43,149,226));

            Drawable img = ContextCompat.getDrawable(mContext,R.drawable.ic_action_check);
            holder.icStatus.setImageDrawable(img);
        }
        else if (dataModel.getStatus_order()==6){
            holder.bgStatus.setBackgroundColor(Color.rgb(226,159,49));
            Drawable img = ContextCompat.getDrawable(mContext,R.drawable.ic_cancel_status);
            holder.icStatus.setImageDrawable(img);
        }

        // A table_id of -1 marks an order with no table: the badge number and label are hidden and
        // the fast-order icon is shown; any other id does the reverse. The Realm branch below sets
        // the badge text again, so the text set here is overwritten.
        if (dataModel.getTable_id() != -1){
            holder.noTable.setText(String.valueOf(dataModel.getTable_number()));
            holder.titleMeja.setText(mContext.getString(R.string.nomeja));
            holder.noTable.setVisibility(View.VISIBLE);
            holder.titleMeja.setVisibility(View.VISIBLE);
            holder.ivFastOrder.setVisibility(View.GONE);
        }
        else{
            holder.noTable.setVisibility(View.GONE);
            holder.titleMeja.setVisibility(View.GONE);
            holder.ivFastOrder.setVisibility(View.VISIBLE);
        }


        // Finds this order's table record by id; when no record matches, the last branch applies
        // the default badge styling and the plain table number.
        ListTable listTable = realm.where(ListTable.class).equalTo("table_id", Long.valueOf(dataModel.getTable_id())).findFirst();
        if (listTable!=null){
            if (listTable.getGroup_name()!=null){
                // For a grouped table the badge shows the name of the table with the lowest
                // table_id in that group, e.g. tables 7 and 4 in one group both show table 4's
                // name, while the background uses this table's own stored colour.
                ListTable tableIdstart = realm.where(ListTable.class).equalTo("group_name", listTable.getGroup_name()).sort("table_id", Sort.ASCENDING).findFirst();
                // Color.parseColor throws IllegalArgumentException when the stored colour string
                // is not in a form it accepts.
                holder.llNumBg.setBackgroundColor(Color.parseColor(listTable.getColor()));
                holder.titleMeja.setTextColor(Color.parseColor("#FFFFFF"));
                holder.noTable.setTextColor(Color.parseColor("#FFFFFF"));

                if (tableIdstart!=null){
                    holder.noTable.setText(tableIdstart.getTable_name());
                }else{
                    holder.noTable.setText(listTable.getTable_name());
                }
            }else{
                // Ungrouped table: a fixed light background with accent-coloured text, and the
                // badge shows the plain table number.
                holder.llNumBg.setBackgroundColor(Color.parseColor("#FEF9F1"));

                holder.titleMeja.setTextColor(Color.parseColor("#F5A623"));
                holder.noTable.setTextColor(Color.parseColor("#F5A623"));

                holder.noTable.setText(String.valueOf(dataModel.getTable_number()));
                holder.titleMeja.setText(mContext.getString(R.string.nomeja));
            }
        }else{
            // No matching table record: the same default styling and number text as an ungrouped
            // table.
            holder.llNumBg.setBackgroundColor(Color.parseColor("#FEF9F1"));
            holder.llNumBg.setBackgroundColor(Color.parseColor("#FEF9F1"));
            holder.titleMeja.setTextColor(Color.parseColor("#F5A623"));
            holder.noTable.setTextColor(Color.parseColor("#F5A623"));
                

            holder.noTable.setText(String.valueOf(dataModel.getTable_number()));
            holder.titleMeja.setText(mContext.getString(R.string.nomeja));
            
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id shifts whenever items before it are removed or
        // inserted.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder at the same
        // position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return plu.size();
    }

    /**
     * Receives the model that was bound to the row when it was tapped.
     */
    public interface OnItemClickListener {
        void onClick(TableOrderListModel dataModel);
    }

    /**
     * Edits plu only; pluOri still holds the item, so the next filter pass brings it back. The
     * position must be valid for the current, possibly filtered, list.
     */
    public void removeItem(int position) {
        plu.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    /**
     * Inserts into plu only; an item that is not in pluOri disappears on the next filter pass.
     */
    public void restoreItem(TableOrderListModel item, int position) {
        plu.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llItem;
        RelativeLayout view_background;
        LinearLayout bgStatus;
        LinearLayout llNumBg;
        TextView name, date, status, noTable, titleMeja;
        ImageView icStatus, ivFastOrder;
        LinearLayout llLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.etName);
            date = (TextView) itemView.findViewById(R.id.etDate);
            status = (TextView) itemView.findViewById(R.id.status);
            noTable = (TextView) itemView.findViewById(R.id.noTable);
            ivFastOrder = (ImageView) itemView.findViewById(R.id.ivFastOrder);
            bgStatus = (LinearLayout) itemView.findViewById(R.id.bgStatus);
            icStatus = (ImageView) itemView.findViewById(R.id.icStatus);
            llLayout = (LinearLayout) itemView.findViewById(R.id.llLayout);
            titleMeja = (TextView) itemView.findViewById(R.id.titleMeja);
            llItem = itemView.findViewById(R.id.llItem);
            view_background = itemView.findViewById(R.id.view_background);
            llNumBg = itemView.findViewById(R.id.llNumBg);

        }

        /**
         * Attaches the tap handler to llLayout when typeView is 2 and to llItem otherwise, so only
         * one of the two areas responds.
         */
        public void click(final TableOrderListModel dataModel, final OnItemClickListener listener) {
            if (typeView == 2){
                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(dataModel);
                    }
                });
            }else{
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(dataModel);
                    }
                });
            }

        }
    }

    /**
     * Per Android's Filter, performFiltering runs on a worker thread and publishResults on the UI
     * thread, so the matching step only reads the pluOri snapshot.
     */
    private class PluFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The constraint must be non-null. Lower-casing both sides makes the match
            // case-insensitive, and an empty pattern returns a copy of the whole pluOri.
            String filterPattern = constraint.toString().toLowerCase();
            if (filterPattern == null || filterPattern.length() == 0) {
                ArrayList<TableOrderListModel> list = new ArrayList<>(pluOri);
                results.values = list;
                results.count = list.size();
            } else {

                ArrayList<TableOrderListModel> list = new ArrayList<>(pluOri);

                ArrayList<TableOrderListModel> filterList = new ArrayList<>();
                for (int i = 0, l = list.size(); i < l; i++) {
                    TableOrderListModel m = list.get(i);
                    // Keeps an order when the pattern is a substring of its lower-cased customer
                    // name or table number text, e.g. "5" keeps tables 5 and 15. Customer names
                    // must be non-null.
                    String customerName = m.getCustomer_name().toLowerCase();
                    String tableNumber = String.valueOf(m.getTable_number()).toLowerCase();
                    if (customerName.contains(filterPattern) || tableNumber.contains(filterPattern))
                        filterList.add(m);
                }
                results.values = filterList;
                results.count = filterList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Replaces plu's contents in place, so the caller's list changes too, and then redraws
            // every row.
            plu.clear();
            plu.addAll((List<TableOrderListModel>) results.values);
            notifyDataSetChanged();
        }
    }
}
