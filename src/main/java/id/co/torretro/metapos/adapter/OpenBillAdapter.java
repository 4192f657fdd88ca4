/*
 * Shows open bills from Realm in a RecyclerView and narrows them by customer name. The
 * Realm-backed base class is built with auto-update on, so rows follow changes to whichever
 * collection it currently holds, and filterResults swaps that collection through updateData.
 * Filtering goes through PluFilter: its background step does nothing, and its publish step calls
 * filterResults on the UI thread, so the Realm query runs on the thread that uses the Realm passed
 * in. Row taps and cancel-icon taps go to the OnItemClickListener along with the bound Bill.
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
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.Bill;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class OpenBillAdapter extends RealmRecyclerViewAdapter<Bill, OpenBillAdapter.ViewHolder>
        implements Filterable {

    private final OnItemClickListener listener;
    Context mContext;
    private RealmResults<Bill> plu;
    Realm realm;
    Filter filter;
    boolean isTablet = false;

    /**
     * The true argument enables the base adapter's auto-update, so changes to the given collection
     * refresh the list without manual notify calls.
     */
    public OpenBillAdapter(Realm realm,OrderedRealmCollection<Bill> bills, Context context, OnItemClickListener listener) {
        super(bills, true);
        this.mContext = context;
        this.listener = listener;
        this.realm = realm;
    }

    @Override
    public Filter getFilter() {
        // A fresh PluFilter is built on every call; the filter field is not used for it.
        return new PluFilter(this);
    }

    /**
     * Requeries every Bill from the adapter's Realm. A non-blank constraint keeps the bills whose
     * customer_name contains it, ignoring case; a null or blank constraint restores the full list.
     * Example: "  WALK " becomes "walk" and matches "Walk-in".
     */
    public void filterResults(String constraint) {
        constraint = constraint == null ? null : constraint.toLowerCase().trim();

        // Each call starts from all bills rather than from the last filtered result, so both
        // widening and narrowing the search work.
        plu = realm.where(Bill.class).findAll();
        if (plu != null || plu.size() > 0) {
            if (constraint == null || "".equals(constraint)) {
                updateData(plu);
            }else{
                plu = plu.where().contains("customer_name", constraint, Case.INSENSITIVE)
                        .or()
                        .contains("customer_name", constraint, Case.INSENSITIVE)
                        .findAll();
                updateData(plu);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bills, parent, false);
        return new OpenBillAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getData() is whatever collection was last handed to the constructor or updateData.
        Bill obj = getData().get(position);

        DecimalFormatSymbols symbols;
        // Grouping separators follow the device locale. For example, 150000 becomes "150,000" in
        // an English locale and "150.000" in an Indonesian one.
        symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        DecimalFormat iso = new DecimalFormat("#,###,###", symbols);

        holder.click(obj, listener);

        // R.string.rp is a format string that receives the grouped total.
        holder.tvBillAmount.setText(String.format(mContext.getString(R.string.rp), iso.format(obj.getTotal())));
        holder.tvBillReceipt.setText(String.valueOf(obj.getCustomer_name()));
        holder.tvBillTime.setText(Tools.parseDateToddMMyyyy(obj.getBill_time()));
        holder.tvBillTable.setText(String.valueOf(obj.getTable_number()));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public interface OnItemClickListener {
        void onClick(Bill bill);
        void onDeleteClick(Bill bill);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBillAmount;
        TextView tvBillReceipt;
        TextView tvBillTime;
        TextView tvBillTable;
        LinearLayout llParent;
        ImageView ivCancelBill;

        public ViewHolder(View v) {
            super(v);

            tvBillAmount = (TextView) v.findViewById(R.id.tvBillAmount);
            tvBillReceipt = (TextView) v.findViewById(R.id.tvBillReceipt);
            tvBillTime = (TextView) v.findViewById(R.id.tvBillTime);
            tvBillTable = (TextView) v.findViewById(R.id.tvBillTable);
            llParent = (LinearLayout) v.findViewById(R.id.llParent);
            ivCancelBill = (ImageView) v.findViewById(R.id.ivCancelBill);
        }

        /**
         * Called on every bind, so a recycled holder's listeners report the bill now shown in it,
         * not the previous one.
         */
        public void click(final Bill dataModel, final OnItemClickListener listener) {
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel);
                }
            });

            ivCancelBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(dataModel);
                }
            });
        }
    }

    private class PluFilter extends Filter {
        private final OpenBillAdapter adapter;

        private PluFilter(OpenBillAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Returns empty results on purpose; the actual work happens in publishResults on the
            // UI thread, where this adapter's Realm can be queried.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Passes the raw constraint text on; filterResults does the lowercasing and trimming.
            adapter.filterResults(constraint.toString());
        }
    }

}
