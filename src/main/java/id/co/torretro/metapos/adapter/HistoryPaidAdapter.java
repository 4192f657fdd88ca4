/*
 * Shows a list of paid history entries, each row drawn either as an order row (when the entry has
 * an order id) or as a bill row with table number and bill time. The adapter keeps two lists:
 * header, which is displayed and is rewritten in place by filtering, and headerOri, a copy that
 * every filter pass starts from. getFilter returns a filter that matches receipt numbers by prefix
 * off the UI thread, then refills header and redraws everything. Row taps and the cancel icon go
 * to the OnItemClickListener given at construction, and a Realm instance opened in the constructor
 * is used during binding to look up order status.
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
import id.co.torretro.metapos.models.HistoryPaidModel;
import id.co.torretro.metapos.models.realm.Order;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class HistoryPaidAdapter extends RecyclerView.Adapter<HistoryPaidAdapter.ViewHolder> implements Filterable {

    /**
     * Displayed list; the caller's list object is held directly, so when publishResults clears and
     * refills it, the caller's list changes too.
     */
    private List<HistoryPaidModel> header;
    /**
     * Source list for filtering; it is volatile so that a list swapped in by updateData is seen by
     * performFiltering, which runs on the filter's worker thread.
     */
    private volatile List<HistoryPaidModel> headerOri;
    private final OnItemClickListener listener;

    Realm realm;
    Context mContext;
    Filter filter;

    private SparseBooleanArray selectedItems;
    boolean tabletSize = false;


    @Override
    public Filter getFilter() {
        // The constructor already creates the filter, so this lazy branch only matters if the
        // field is reset to null.
        if (filter == null) {
            filter = new HistoryFilter();
        }
        return filter;
    }

    /**
     * click() wires onClick to the whole row and onDeleteClick to the cancel icon, passing the
     * position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onClick(HistoryPaidModel requestBillModel);

        void onDeleteClick(HistoryPaidModel item, int position);

        void onTakenClick(HistoryPaidModel item);
    }

    public HistoryPaidAdapter(Context mContext, List<HistoryPaidModel> header, HistoryPaidAdapter.OnItemClickListener listener) {

        this.header = header;
        this.listener = listener;
        // A separate copy, so clearing header during filtering never empties the source; after
        // filtering for "A", header holds only the matches while headerOri still holds every
        // entry.
        this.headerOri = new ArrayList<>(header);
        filter = new HistoryFilter();
        selectedItems = new SparseBooleanArray(1);
        this.mContext = mContext;
        tabletSize = mContext.getResources().getBoolean(R.bool.isTablet);
        // Realm instances are confined to the thread that opened them, so the order query in
        // onBindViewHolder relies on binding running on that same thread.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public HistoryPaidAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_bills, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryPaidAdapter.ViewHolder holder, final int position) {
        final HistoryPaidModel data = header.get(position);
        // Grouping follows the device locale: a total of 1500000 becomes "1,500,000" with English
        // symbols or "1.500.000" with Indonesian ones.
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        final DecimalFormat df = new DecimalFormat("#,###,###", symbols);

        // Holders are recycled, so the taken label is hidden first and shown again only for
        // delivered orders below.
        holder.tvOrderTaken.setVisibility(View.GONE);
        // An order id selects the order layout; without one, the entry is shown as a table bill.
        if (data.getOrder_id() != null) {
            String receipt;
            holder.llBillNormal.setVisibility(View.GONE);
            holder.llBillOpen.setVisibility(View.VISIBLE);
            // Sources other than these two show the receipt icon.
            if (data.getFrom() == Constant.FR_EVENT) {
                holder.ivIconUnpaidBill.
                        setImageResource(R.drawable.ic_event_bill);
            }
            else if (data.getFrom() == Constant.FR_CUST_APP) {
                holder.ivIconUnpaidBill
                        .setImageResource(R.drawable.ic_self_service_bill);
            }
            else {
                holder.ivIconUnpaidBill.setImageResource(R.drawable.ic_receipt_new);
            }

            receipt = mContext.getResources().getString(R.string.receiptId) + " " + data.getOrder_id();

            holder.tvBillReceipt.setText(receipt);
            holder.llBillTable.setVisibility(View.GONE);
            holder.llBillTable.setVisibility(View.GONE);
            holder.tvBillTime.setText(data.getVRTime());
            holder.tvBillTimeOpen.setText(data.getVRTime());
            holder.tvBillTime.setText(data.getVRTime()+"nananannanana");

            // If no stored order matches, findFirst yields null and the status call below throws;
            // the catch absorbs that, so the taken label stays hidden.
            Order order = realm.where(Order.class)
                    .equalTo("order_id", data.getOrder_id()).findFirst();
            // Only event and customer-app orders can show the taken label, and only when their
            // stored status equals PAYMENT_DELIVERED.
            if (data.getFrom() == Constant.FR_CUST_APP || data.getFrom() == Constant.FR_EVENT) {

                try {
                    if (order.getOrder_status() == Constant.PAYMENT_DELIVERED) {
                        holder.tvOrderTaken
                                .setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }
            holder.ivCancelBill.setVisibility(View.GONE);
        }else{
            holder.llBillNormal.setVisibility(View.VISIBLE);
            holder.llBillOpen.setVisibility(View.GONE);
            holder.tvOrderTaken.setVisibility(View.GONE);
            String receipt;
            holder.llBillTable.setVisibility(View.VISIBLE);
            holder.llBillTable.setVisibility(View.VISIBLE);
            holder.ivIconUnpaidBill.setImageResource(R.drawable.ic_receipt_new);
            // Bill rows are labelled with the transaction-number string plus the bill id instead
            // of an order id.
            receipt = mContext.getResources().getString(R.string.trxNo) + " " + data.getBill_id();
            holder.tvBillReceipt.setText(receipt);
            holder.tvBillTable.setText(String.valueOf(data.getTable_number()));
            holder.tvBillTime.setText(Tools.parseDateToddMMyyyy(data.getBill_time()));

        }

        // Listeners are set again on every bind, so a recycled row reports its current item and
        // position rather than those of an earlier one.
        holder.click(data, listener, position);
        // The rp string is a format pattern whose placeholder receives the grouped total.
        holder.tvBillAmount.setText(String.format(
                mContext.getString(R.string.rp), df.format(data.getTotal())));

    }

    @Override
    public int getItemCount() {
        return header.size();
    }

    /**
     * Only the filter source is replaced; the rows on screen stay the same until the filter runs
     * again, for example after a new query is entered.
     */
    public void updateData(List<HistoryPaidModel> data) {
        headerOri = new ArrayList<>(data);
    }

    public HistoryPaidModel getItem(int position) {

        // An empty list returns null, but an out-of-range position on a non-empty list still
        // throws from get.
        if (header.size() > 0) {
            return header.get(position);
        }
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llParent, llBillTime, llBillTable, llBillNormal, llBillOpen;
        public TextView tvBillAmount, tvBillReceipt, tvBillTime, tvBillTable, tvBillTimeOpen;
        ImageView ivCancelBill, ivIconUnpaidBill;
        TextView tvOrderTaken;

        public ViewHolder(final View itemView) {
            super(itemView);

            tvBillAmount = itemView.findViewById(R.id.tvBillAmount);
            tvBillReceipt = itemView.findViewById(R.id.tvBillReceipt);
            tvBillTime = itemView.findViewById(R.id.tvBillTime);
            llBillTime = itemView.findViewById(R.id.llBillTime);
            tvBillTable = itemView.findViewById(R.id.tvBillTable);
            tvBillTimeOpen = itemView.findViewById(R.id.tvBillTimeOpen);
            llBillTable = itemView.findViewById(R.id.llBillTable);
            llBillNormal = itemView.findViewById(R.id.ll_bill_normal);
            llBillOpen = itemView.findViewById(R.id.ll_bill_open);
            llParent = itemView.findViewById(R.id.llParent);
            ivCancelBill = itemView.findViewById(R.id.ivCancelBill);
            ivIconUnpaidBill = itemView.findViewById(R.id.ivIconUnpaidBill);
            tvOrderTaken = itemView.findViewById(R.id.tvOrderTaken);

        }

        public void click(final HistoryPaidModel dataModel,
                          final OnItemClickListener listener,
                          final int pos) {
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(dataModel);
                }
            });
            ivCancelBill.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    listener.onDeleteClick(dataModel, pos);
                                                }
                                            });
        }
    }

    private class HistoryFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // The query is lowercased once; an empty query falls through to the else branch and
            // restores a full copy of headerOri, undoing any earlier filter.
            String charSeq = charSequence.toString().toLowerCase();
            if (charSeq != null && charSeq.length() != 0) {
                // Iterates over a snapshot, so updateData replacing headerOri during the loop does
                // not affect this pass.
                ArrayList<HistoryPaidModel> tempList = new ArrayList<>(headerOri);
                ArrayList<HistoryPaidModel> searchList = new ArrayList<>();
                int countList = tempList.size();

                for (int i = 0; i < countList; i++) {
                    HistoryPaidModel temp = tempList.get(i);
                    // Case-insensitive prefix match: the query "ab" matches receipt "AB123" but
                    // not "XAB1".
                    if (temp.getReceiptNumber().toLowerCase().startsWith(charSeq)) {
                        searchList.add(temp);
                    }
                }
                results.values = searchList;
                results.count = searchList.size();
            } else {
                ArrayList<HistoryPaidModel> temp = new ArrayList<>(headerOri);
                results.values = temp;
                results.count = temp.size();
            }
            return results;
        }


        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread; the displayed list is refilled in place and every row is
            // redrawn, because no per-item change information is kept.
            header.clear();
            header.addAll((List<HistoryPaidModel>) filterResults.values);
            notifyDataSetChanged();
        }
    }
}
