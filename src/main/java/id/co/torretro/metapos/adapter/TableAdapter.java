/*
 * Shows order tables as rows with a status icon and name, forwarding taps to an
 * OnItemClickListener. The list passed to the constructor is the one displayed, and the name
 * filter refills it in place by searching a separate full copy kept in headerOri. Tap handling
 * keeps at most one selected position in a SparseBooleanArray and redraws both the old and the new
 * row. After each filter run the listener receives the first remaining table, or null when nothing
 * matches.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.OrderTableClone;

import java.util.ArrayList;
import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.ViewHolder> implements Filterable {
    /**
     * The caller's list itself, not a copy: it backs getItemCount and is cleared and refilled by
     * the filter.
     */
    private List<OrderTableClone> header;
    boolean tabletSize = false;
    /**
     * Full set the filter searches; only updateData replaces it, and that alone does not change
     * what is shown.
     */
    private List<OrderTableClone> headerOri;
    /**
     * Maps adapter positions to selection; after any tap only the tapped position holds true.
     */
    private SparseBooleanArray selectedItems;
    Context mContext;
    List<String> statusName;
    List<Integer> statusId;
    Filter filter;
    private final OnItemClickListener listener;

    public TableAdapter(Context context, List<OrderTableClone> headerx, OnItemClickListener listener) {
        this.header=headerx;
        this.listener=listener;
        this.headerOri= new ArrayList<>(headerx);
        // Created eagerly, so getFilter's null check only matters if the field is cleared.
        filter = new HistoryFilter();
        selectedItems = new SparseBooleanArray(1);

        this.mContext = context;
        tabletSize = mContext.getResources().getBoolean(R.bool.isTablet);

        statusName=new ArrayList<>();
        statusId= new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        if (filter == null){
            filter = new HistoryFilter();
        }

        return filter;
    }

    /**
     * onClick fires on tapping a row; searchFunctionRunning fires after each filter result with
     * the first table, or null, and position 0.
     */
    public interface OnItemClickListener {
        void onClick(OrderTableClone dataModel, int position);
        void searchFunctionRunning(OrderTableClone data, int position);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The row listener is rebound on every bind so it carries the table now at this position.
        holder.click(header.get(position), listener);
        statusName=new ArrayList<>();
        statusId = new ArrayList<>();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                android.R.layout.simple_spinner_item, statusName);

        // Status is compared with the Constant values; a status matching none of them sets no
        // icon.
        if (header.get(position).getStatus() == Constant.OPEN_ORDER){
            holder.imgTable.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.table_open));
        } else if (header.get(position).getStatus() == Constant.WAITING_CONFIRM){
            holder.imgTable.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.table_waiting));
        } else if (header.get(position).getStatus() == Constant.PROCESSED){
            holder.imgTable.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.table_processed));
        } else if (header.get(position).getStatus() == Constant.DELIVERED){
            holder.imgTable.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.table_delivered));
        } else if (header.get(position).getStatus() == Constant.REQUEST_BILL){
            holder.imgTable.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.table_request));
        }

        holder.txtInitial.setText(header.get(position).getTable_name());
    }


    @Override
    public int getItemCount() {
        return header.size();
    }

    /**
     * Replaces only the filter's source; the filter must run again to refresh the displayed rows.
     */
    public void updateData(List<OrderTableClone> lx){
        headerOri = new ArrayList<>(lx);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView txtInitial;
        ImageView imgTable;
        public ViewHolder(View itemView) {
            super(itemView);
            txtInitial=(TextView)itemView.findViewById(R.id.txtInitial);
            imgTable=(ImageView)itemView.findViewById(R.id.imgTable);

        }
        public void click(final OrderTableClone data, final OnItemClickListener listener){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // indexOfValue returns an index into the sparse array and keyAt turns it into
                    // the adapter position. If position 4 was selected and 7 is tapped, 4 is set
                    // false, redrawn and removed, then 7 is stored as true and redrawn.
                    int previous = selectedItems.indexOfValue(true);
                    int previousPos;
                    if (previous == -1)
                        previousPos = -1;
                    else
                        previousPos = selectedItems.keyAt(previous);

                    if (previousPos != -1 && previousPos != getAdapterPosition()) {
                        selectedItems.put(previousPos, false);
                        notifyItemChanged(previousPos);
                        selectedItems.delete(previousPos);
                    }
                    // Tapping the already selected row skips the reset and just marks and redraws
                    // it again.
                    selectedItems.put(getAdapterPosition(), true);
                    notifyItemChanged(getAdapterPosition());


                    listener.onClick(data, getAdapterPosition());
                }
            });

        }
    }

    private class HistoryFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Both the pattern and the table names are lowercased, so matching is a
            // case-insensitive prefix test: "t" matches "Table 1" and "T2".
            String filterPattern = constraint.toString().toLowerCase();
            if (filterPattern != null && filterPattern.length() != 0) {
                // performFiltering runs on a worker thread; matches are collected into a new list,
                // leaving headerOri untouched.
                final List<OrderTableClone> list = new ArrayList<OrderTableClone>(headerOri);

                int count = list.size();
                final ArrayList<OrderTableClone> nList = new ArrayList<>();

                int i = 0;

                for (i = 0; i < count; i++) {
                    final OrderTableClone table = list.get(i);

                    if (table.getTable_name().toLowerCase().startsWith(filterPattern)) {
                        nList.add(table);
                    }


                }
                filterResults.values = nList;
                filterResults.count = nList.size();

            } else {
                // An empty pattern restores every table from headerOri.
                ArrayList<OrderTableClone> filteredList = new ArrayList<OrderTableClone>(headerOri);
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread: the shown list is emptied and refilled with the results
            // before the listener and the RecyclerView are told.
            header.clear();
            header.addAll((ArrayList<OrderTableClone>) results.values);
            listener.searchFunctionRunning(header.size()>0?header.get(0):null, 0);
            notifyDataSetChanged();
        }
    }
}
