/*
 * Lists unpaid bills and lets them be filtered by receipt number prefix. header is the displayed
 * list and headerOri a separate copy used as the filter's source. updateData replaces only that
 * source; the displayed list changes when the filter next publishes results. Rows with an order id
 * use the open-bill layout with a source icon; the rest show the transaction number and table.
 * Taps and delete gestures go to the OnItemClickListener with the row's model and position.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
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

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.HistoryUnpaidModel;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class HistoryUnpaidAdapter extends RecyclerView.Adapter<HistoryUnpaidAdapter.ViewHolder> implements Filterable{
    boolean tabletSize = false;
    private List<HistoryUnpaidModel> header;
    private final OnItemClickListener listener;
    Context mContext;
    Realm realm;
    private List<HistoryUnpaidModel> headerOri;
    Filter filter;
    private SparseBooleanArray selectedItems;

    public HistoryUnpaidAdapter(Context ctx, List<HistoryUnpaidModel> items, OnItemClickListener listener) {
        // header is the caller's own list, not a copy, so filtering clears and refills the
        // caller's list as well.
        header = items;
        this.listener = listener;
        // Snapshot of the initial items, kept apart from header so filtering can always restart
        // from the full set.
        headerOri = new ArrayList<>(header);
        filter = new HistoryFilter();
        selectedItems = new SparseBooleanArray(1);
        mContext = ctx;
        realm = Realm.getDefaultInstance();
    }

    public interface OnItemClickListener {
        void onClick(HistoryUnpaidModel item);
        void onDeleteClick(HistoryUnpaidModel item, int position);
    }


    @Override
    public Filter getFilter() {
        // Recreated lazily if the field was cleared, so callers always get a filter.
        if (filter==null){
            filter=new HistoryFilter();
        }

        return filter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_bills, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvBillAmount, tvBillReceipt, tvBillTable, tvBillTime, tvBillTimeOpen, tvOrderTaken;
        LinearLayout  llParent, llBillNormal, llBillOpen, llBillTable, llBillTime, llBillTimeOpen;
        ImageView ivCancelBill, ivIconUnpaidBill;

        public ViewHolder(View itemView) {
            super(itemView);

            tvBillAmount = itemView.findViewById(R.id.tvBillAmount);
            tvBillReceipt = itemView.findViewById(R.id.tvBillReceipt);
            tvBillTime = itemView.findViewById(R.id.tvBillTime);
            llBillTime = itemView.findViewById(R.id.llBillTime);
            tvBillTimeOpen = itemView.findViewById(R.id.tvBillTimeOpen);
            llBillTimeOpen = itemView.findViewById(R.id.llBillTimeOpen);
            llBillNormal = itemView.findViewById(R.id.ll_bill_normal);
            llBillOpen = itemView.findViewById(R.id.ll_bill_open);
            tvBillTable = itemView.findViewById(R.id.tvBillTable);
            llBillTable = itemView.findViewById(R.id.llBillTable);
            llParent = itemView.findViewById(R.id.llParent);
            ivCancelBill = itemView.findViewById(R.id.ivCancelBill);
            ivIconUnpaidBill = itemView.findViewById(R.id.ivIconUnpaidBill);
            tvOrderTaken = itemView.findViewById(R.id.tvOrderTaken);
        }

        /**
         * Listeners are set on every bind because holders are recycled. pos is the adapter
         * position at bind time.
         */
        public void click(final HistoryUnpaidModel dataModel, final OnItemClickListener listener, final int pos, int type) {

            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel);
                }
            });

            if (type == Constant.FR_OPEN_BILL) {
                llParent.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        listener.onDeleteClick(dataModel, pos);
                        return true;
                    }
                });
            } else {
                // Clears a long-click handler left by an open-bill row that this holder showed
                // before.
                llParent.setOnLongClickListener(null);
            }

            // The cancel icon calls the same delete callback as a long click; rows with an order
            // id hide this icon.
            ivCancelBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(dataModel, pos);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HistoryUnpaidModel d = header.get(position);
        // Grouping separators follow the device locale, e.g. 1500000 becomes "1,500,000" with a
        // comma locale or "1.500.000" with a dot locale.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        DecimalFormat formatter = new DecimalFormat("#,###,###", symbols);

        // A non-null order id selects the open-bill layout; otherwise the normal layout with table
        // and bill time is shown.
        if (d.getOrder_id()!=null) {
            holder.llBillNormal.setVisibility(View.GONE);
            holder.llBillOpen.setVisibility(View.VISIBLE);

            // The icon depends on where the bill came from; any other source gets the default
            // receipt icon.
            if (d.getFrom()==Constant.FR_EVENT) {
                holder.ivIconUnpaidBill.setImageResource(R.drawable.ic_event_bill);
            } else if ((d.getFrom()==Constant.FR_CUST_APP)) {
                holder.ivIconUnpaidBill.setImageResource(R.drawable.ic_self_service_bill);
            } else {
                holder.ivIconUnpaidBill.setImageResource(R.drawable.ic_receipt_new);
            }

            String strReceipt = mContext.getResources().getString(R.string.receiptId)+" "+d.getOrder_id();

            holder.tvBillReceipt.setText(strReceipt);

            holder.llBillTable.setVisibility(View.GONE);
            holder.tvBillTime.setText(d.getVRTime());
            holder.tvBillTimeOpen.setText(d.getVRTime());
            holder.ivCancelBill.setVisibility(View.GONE);
        } else {

            holder.llBillNormal.setVisibility(View.VISIBLE);
            holder.llBillOpen.setVisibility(View.GONE);

            holder.llBillTable.setVisibility(View.VISIBLE);
            holder.ivIconUnpaidBill.setImageResource(R.drawable.ic_receipt_new);

            String strReceipt = mContext.getResources().getString(R.string.trxNo)+" "+d.getBill_id();

            holder.tvBillReceipt.setText(strReceipt);
            // Set to "-" first so a recycled holder doesn't keep another bill's table number; only
            // numbers above 0 replace it.
            holder.tvBillTable.setText("-");
            if (d.getTable_number() > 0) {
                String tableNumber = String.valueOf(d.getTable_number());
                holder.tvBillTable.setText(tableNumber);
            }

            holder.tvBillTime.setText(Tools.parseDateToddMMyyyy(d.getBill_time()));
        }

        // The order-taken label is hidden for every row.
        holder.tvOrderTaken.setVisibility(View.GONE);

        holder.click(d, listener, position, d.getFrom());

        // The grouped total is inserted into the rp string resource as its format argument.
        holder.tvBillAmount.setText(String.format(mContext.getString(R.string.rp), formatter.format(d.getTotal())));
    }

    @Override
    public int getItemCount() {
        return header.size();
    }

    /**
     * Locks headerOri because performFiltering reads it off the main thread. It doesn't notify the
     * adapter, so callers must run the filter to refresh what is shown.
     */
    public void updateData(List<HistoryUnpaidModel> header_list){
        synchronized (headerOri) {
            headerOri.clear();
            headerOri.addAll(header_list);
        }
    }

    public HistoryUnpaidModel getItem(int position) {
        // Returns null only for an empty list; a position outside a non-empty list still throws.
        if (header.size() > 0)
            return header.get(position);
        else
            return null;
    }

    private class HistoryFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Lowercasing both the constraint and the receipt number makes the match
            // case-insensitive.
            String filterString = constraint.toString().toLowerCase();

            if (filterString==null || filterString.length()==0) {
                ArrayList<HistoryUnpaidModel> list;
                // Filter runs performFiltering on a worker thread, so the source is copied under
                // the same lock updateData uses before it is read.
                synchronized (headerOri) {
                    list = new ArrayList<>(headerOri);
                }
                results.values = list;
                results.count = list.size();
            } else {
                ArrayList<HistoryUnpaidModel> list;
                synchronized (headerOri) {
                    list = new ArrayList<>(headerOri);
                }
                ArrayList<HistoryUnpaidModel> newList = new ArrayList<>();
                int s = list.size();
                for (int i=0; i<s; i++) {
                    HistoryUnpaidModel model = list.get(i);
                    // Prefix match only, e.g. "inv" matches "INV-001" but not "X-INV".
                    if (model.getReceiptNumber().toLowerCase().startsWith(filterString)) {
                        newList.add(model);
                    }
                }

                results.values = newList;
                results.count = newList.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread and replaces the contents of header in place, then redraws
            // every row.
            header.clear();
            header.addAll((List) results.values);
            notifyDataSetChanged();
        }
    }
}
