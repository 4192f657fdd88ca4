/*
 * Lists orders in a RecyclerView under sticky group headers, with filtering by order id and
 * single-row selection highlighting on tablets. header is the live list the rows read; headerOri
 * is the unfiltered copy that HistoryFilter searches, and publishResults rewrites header in place.
 * groupOrder maps the names "My Orders", "Others" and "Customer" to header ids 1, 2 and 3.
 * getItemCount refills it, getHeaderId looks up an order's group in it, and onBindHeaderViewHolder
 * maps the id back to a name. Each row shows the order number, a locale-grouped amount, an item
 * count, a time and a status icon.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.OrderModel;
import id.co.torretro.metapos.models.realm.Journal;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> implements Filterable,
        StickyHeaderAdapter<OrderAdapter.HeaderHolder> {

    CardView cardRow;

    private final OnItemClickListener listener;
    /**
     * The caller's own list object is kept and later cleared and refilled by the filter, so the
     * caller sees the filtered contents.
     */
    private List<OrderModel> header;
    Context mContext;
    Filter filter;
    boolean tabletSize = false;

    /**
     * Unfiltered source for HistoryFilter: copied at construction and replaced only through
     * updateDataOri.
     */
    private List<OrderModel> headerOri;
    /**
     * Keys are adapter positions. The click handler leaves at most one of them true at a time.
     */
    private SparseBooleanArray selectedItems;
    /**
     * Filled on every getItemCount call, so it stays empty until the RecyclerView first asks for
     * the count.
     */
    private HashMap<String, Long> groupOrder;

    public interface OnItemClickListener {
        void onClick(OrderModel dataModel, int position);
    }

    public OrderAdapter(Context context, List<OrderModel> header, OnItemClickListener listener) {
        this.header = header;
        this.listener = listener;
        headerOri = new ArrayList<>(header);
        filter = new HistoryFilter();
        selectedItems = new SparseBooleanArray(1);

        mContext = context;

        tabletSize = mContext.getResources().getBoolean(R.bool.isTablet);

        groupOrder = new HashMap<>();
    }

    /**
     * Returns the id of the order's group. Any failure is printed and the method falls back to 2,
     * the "Others" id. Failures include a group name missing from the map, whose null value cannot
     * unbox to long, and a bad position.
     */
    @Override
    public long getHeaderId(int position) {
        try {
            return groupOrder.get(header.get(position).getGroup_order());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 2;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_order_layout, parent, false);
        return new HeaderHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        long header = getHeaderId(position);
        // Reverse lookup from header id to group name. If no entry matches, the header shows
        // "Others".
        Object groupName = getKeyFromValue(groupOrder, header);
        viewholder.header.setText(groupName == null ? "Others" : groupName.toString());
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;
        public HeaderHolder(View headerView) {
            super(headerView);
            this.header = (TextView) headerView.findViewById(R.id.txtHeaderTitle);
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new HistoryFilter();
        }
        return filter;
    }

    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderAdapter.ViewHolder holder, final int position) {
        holder.click(header.get(position), listener);

       final OrderModel dataModel = header.get(position);
        // Example: order "A12" named "Walk-in" in group "Others" at table "T3" reads "Order #A12 -
        // Walk-in - T3". The order name is added only when the header id is 2.
        if (dataModel.getTable_name() == null) {
            holder.trxNo.setText("Order #" + dataModel.getOrder_id() +
                    (getHeaderId(position) == 2 && dataModel.getOrder_name() != null ?
                            " - " + dataModel.getOrder_name() : ""));
        } else {
            holder.trxNo.setText("Order #" + dataModel.getOrder_id() +
                    (getHeaderId(position) == 2 && dataModel.getOrder_name() != null ?
                        " - " + dataModel.getOrder_name() : "")
                            + " - " + dataModel.getTable_name());
        }

        DecimalFormatSymbols symbols;
        symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        // Groups by thousands using locale symbols. For example, 25000 shows as "Rp. 25,000" in an
        // English locale.
        DecimalFormat iso = new DecimalFormat("#,###,###", symbols);
        holder.total.setText("Rp. " + iso.format(dataModel.getAmount()));

        if (dataModel.getTotalItem() == 0) {
            // An item count of 0 is replaced by the sum of VRQty over this order's Journal rows
            // with JRSTYPE "S".
            Realm realm = Realm.getDefaultInstance();
            int val;
            try {
                val = realm.where(Journal.class)
                        .equalTo("order_id", dataModel.getOrder_id())
                        .equalTo("JRSTYPE", "S")
                        .sum("VRQty").intValue();
            } finally {
                // Closing in finally balances getDefaultInstance even if the sum query throws.
                realm.close();
            }
            holder.totalItem.setText("Total Item : " + val);
        } else {
            holder.totalItem.setText("Total Item : " + dataModel.getTotalItem());
        }

        String time = "";
        // Keeps the first five characters of the trimmed time, so "14:35:20" shows "14:35". A null
        // time, or one of four characters or fewer, leaves the field blank.
        if (dataModel.getVRTime() != null && dataModel.getVRTime().length() > 4) {
            String date = dataModel.getVRTime().trim();
            time = date.substring(0, 5);
        }
        holder.txtTime.setText(time);

        // A status outside these five cases leaves the icon that the recycled view last showed.
        if (dataModel.getOrder_status() == Constant.PAYMENT_OK) {
            holder.imgPayType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_check_circle_black_24dp));
        } else if (dataModel.getOrder_status() == Constant.PAYMENT_PENDING) {
            holder.imgPayType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_payment_black_24dp));
        } else if (dataModel.getOrder_status() == Constant.PAYMENT_CANCEL_CASHIER) {
            holder.imgPayType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_cancel_status));
        } else if (dataModel.getOrder_status() == Constant.PAYMENT_CANCEL_REFUND) {
            holder.imgPayType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_refund_status));
        } else if (dataModel.getOrder_status() == Constant.PAYMENT_DELIVERED) {
            holder.imgPayType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_product_out));
        }

        // The highlight is applied only on tablets, though the click handler updates selectedItems
        // on every device.
        if (tabletSize) {
            holder.llHistory.setSelected(selectedItems.get(position, false));
        }

    }

    @Override
    public int getItemCount() {
        // Rebuilds groupOrder on every count request; getHeaderId and onBindHeaderViewHolder rely
        // on it being filled before any binding.
        groupOrder.clear();
        groupOrder.put("My Orders", Long.valueOf(1));
        groupOrder.put("Others", Long.valueOf(2));
        groupOrder.put("Customer", Long.valueOf(3));
        return header.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView trxNo;
        TextView total;
        TextView totalItem;
        TextView txtTime;
        ImageView imgPayType;
        LinearLayout llHistory;
        CardView cardRow;
        ImageView imgIndicator;

        public ViewHolder(View v) {
            super(v);
            trxNo = (TextView) v.findViewById(R.id.txtTrxNo);
            total = (TextView) v.findViewById(R.id.txtTotal);
            totalItem = (TextView) v.findViewById(R.id.txtTotalItem);
            txtTime = (TextView) v.findViewById(R.id.txtTime);
            imgPayType = (ImageView) v.findViewById(R.id.imgPayType);
            llHistory = (LinearLayout) v.findViewById(R.id.llHistory);
            cardRow = (CardView) v.findViewById(R.id.cardRow);

            imgIndicator = (ImageView) v.findViewById(R.id.indicator);
        }

        /**
         * A tap clears the previously selected position, marks this one, redraws both rows and
         * then calls the listener. Example: with row 2 selected, tapping row 5 sets 2 to false,
         * refreshes it and deletes key 2, then sets 5 to true. Tapping the row that is already
         * selected keeps it selected and calls the listener again.
         */
        public void click(final OrderModel dataModel, final OnItemClickListener listener) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int oldSelect = -1;
                    // indexOfValue returns an index into the sparse array, and keyAt turns that
                    // index into the adapter position.
                    int index = selectedItems.indexOfValue(true);
                    if (index != -1) {
                        oldSelect = selectedItems.keyAt(index);
                    }

                    if (oldSelect != -1 && oldSelect != getAdapterPosition()) {
                        selectedItems.put(oldSelect, false);
                        notifyItemChanged(oldSelect);
                        selectedItems.delete(oldSelect);
                    }

                    selectedItems.put(getAdapterPosition(), true);
                    notifyItemChanged(getAdapterPosition());

                    listener.onClick(dataModel, getAdapterPosition());
                }
            });
        }
    }

    private class HistoryFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Matching is a substring test on the lowercased order id. For example, "a1" matches
            // "A12". An empty constraint returns a full copy of headerOri.
            String filterString = constraint.toString().toLowerCase();

            if (filterString == null || filterString.length() == 0) {
                ArrayList<OrderModel> list = new ArrayList<>(headerOri);

                results.values = list;
                results.count = list.size();
            } else {
                ArrayList<OrderModel> list = new ArrayList<>(headerOri);
                ArrayList<OrderModel> newList = new ArrayList<>();
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    OrderModel orderModel = list.get(i);

                    if (orderModel.getOrder_id().toLowerCase().contains(filterString)) {
                        newList.add(orderModel);
                    }
                }
                results.values = newList;
                results.count = newList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clears and refills the existing list object instead of replacing it, then redraws
            // all rows.
            header.clear();
            header.addAll((List<OrderModel>) results.values);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces only the unfiltered source; the visible rows change on the next filter run.
     */
    public void updateDataOri(List<OrderModel> list) {
        headerOri = new ArrayList<>(list);
    }

    /**
     * Scans the map linearly and returns the first key whose value equals value, or null if none
     * does. With the three group entries, a value of 3L returns "Customer".
     */
    public static Object getKeyFromValue(Map groupOrder, Object value) {
        for (Object o : groupOrder.keySet()) {
            if (groupOrder.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }
}
