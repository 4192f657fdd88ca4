/*
 * Shows one reservation card per table model, reusing the order card layout with the status strip
 * hidden. On each bind it queries Realm for the first Reservation with that table's id and builds
 * the title and schedule text from it, and a tap hands both the table and that reservation to the
 * listener. As in the order adapter, the caller's list is edited in place by filtering, removal
 * and restore, while a copy taken at construction feeds each filter pass, here matched on table
 * name only.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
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
import id.co.torretro.metapos.models.ListTableModel;
import id.co.torretro.metapos.models.realm.Reservation;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class TableOrderRsvpCardAdapter extends RecyclerView.Adapter<TableOrderRsvpCardAdapter.ViewHolder> implements Filterable {

    Context mContext;
    Realm realm;
    /**
     * plu is the caller's list, shown and changed in place; pluOri is the constructor's copy and
     * is the only source each filter pass reads.
     */
    private List<ListTableModel> plu, pluOri;
    private final TableOrderRsvpCardAdapter.OnItemClickListener listener;
    Filter filter;

    public TableOrderRsvpCardAdapter(Context mContext, List<ListTableModel> plu, Realm realm, TableOrderRsvpCardAdapter.OnItemClickListener listener) {
        this.listener = listener;
        this.pluOri = new ArrayList<>(plu);
        this.plu = plu;
        this.mContext = mContext;
        this.filter = new PluFilter();
        this.realm = realm;
    }

    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new PluFilter();
        return filter;
    }

    @Override
    public TableOrderRsvpCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_order_table, parent, false);
        return new TableOrderRsvpCardAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TableOrderRsvpCardAdapter.ViewHolder holder, int position) {

        ListTableModel dataModel = plu.get(position);
        // Expects a reservation for every listed table; when a table has several, findFirst
        // returns whichever comes first in the query's order, and a table with none leaves
        // rsvpModel null.
        Reservation rsvpModel = realm.where(Reservation.class).equalTo("table_id", Long.valueOf(dataModel.getTable_id())).findFirst();
        String str = rsvpModel.getSchedule();
        int len = str.length();
        // The schedule is split at its last "T", e.g. "xTy" gives date "x" and time "y", shown as
        // "x y". A schedule without "T" makes substring throw.
        String dateU = str.substring(0,str.lastIndexOf("T"));
        String timeU = str.substring(str.lastIndexOf("T")+1,len);

        // The listener is set again on each bind, so a recycled holder passes the current table
        // and its reservation.
        holder.click(dataModel, rsvpModel, listener);
        // The status strip is always hidden here, so the status views are never filled.
        holder.bgStatus.setVisibility(View.GONE);
        holder.name.setText("#Booked"+ rsvpModel.getReservation_id() + " - " + rsvpModel.getOrder_name());
        holder.noTable.setText(dataModel.getTable_name());
        holder.date.setText(dateU + " " + timeU);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return plu.size();
    }

    public interface OnItemClickListener {
        void onClick(ListTableModel dataModel, Reservation reservation);
    }

    /**
     * Removes from plu only; the next filter pass restores the item from pluOri.
     */
    public void removeItem(int position) {
        plu.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    /**
     * Inserts into plu only; an item that is not in pluOri is dropped on the next filter pass.
     */
    public void restoreItem(ListTableModel item, int position) {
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
         * Always listens on llItem, whatever the layout mode.
         */
        public void click(final ListTableModel dataModel, final Reservation rsvp, final TableOrderRsvpCardAdapter.OnItemClickListener listener) {
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel, rsvp);
                }
            });
        }
    }

    private class PluFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The constraint must be non-null. Matching is case-insensitive, and an empty pattern
            // returns a copy of the whole pluOri.
            String filterPattern = constraint.toString().toLowerCase();
            if (filterPattern == null || filterPattern.length() == 0) {
                ArrayList<ListTableModel> list = new ArrayList<>(pluOri);
                results.values = list;
                results.count = list.size();
            } else {

                ArrayList<ListTableModel> list = new ArrayList<>(pluOri);

                ArrayList<ListTableModel> filterList = new ArrayList<>();
                for (int i = 0, l = list.size(); i < l; i++) {
                    ListTableModel m = list.get(i);
                    // Matches on the table name only, e.g. the pattern "a1" keeps a table named
                    // "A12".
                    String customerName = m.getTable_name().toLowerCase();
                    if (customerName.contains(filterPattern))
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
            // all rows.
            plu.clear();
            plu.addAll((List<ListTableModel>) results.values);
            notifyDataSetChanged();
        }
    }
}
