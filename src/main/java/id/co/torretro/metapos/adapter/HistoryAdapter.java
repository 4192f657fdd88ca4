/*
 * Lists sale headers as receipt rows showing total, item count, time, payment method and sync
 * state, and filters them by receipt-number prefix. The rows show header, the list the caller
 * passed in. headerOri is a snapshot the filter copies from, and each filter result clears and
 * refills header in place. A SparseBooleanArray keeps one selected position; each click moves it
 * and reports the tapped row to OnItemClickListener, but the highlight is drawn only on tablets.
 * The listener also receives the first match after each filter run. Realm supplies payment method
 * names and the original receipt behind a refund.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.Gravity;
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
import id.co.torretro.metapos.models.HeaderModel;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.PaymentMethod;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> implements Filterable {
    Context mContext;
    /**
     * header is the shown list and is the same object the caller passed, so filtering mutates it.
     * headerOri is a private copy used only as the filter source.
     */
    private List<HeaderModel> header, headerOri;
    private final OnItemClickListener listener;
    /**
     * Loaded once in the constructor. setText uses it to map each row's pay type code to a display
     * name.
     */
    private RealmResults<PaymentMethod> paymentMethods;
    /**
     * Holds at most one true entry, the selected adapter position. A click removes the old key
     * before setting the new one.
     */
    private SparseBooleanArray selectedItems;
    boolean tabletSize = false;
    Realm realm;
    /**
     * Created in the constructor. getFilter rebuilds it only if it has become null.
     */
    Filter filter;

    public interface OnItemClickListener {

        /**
         * Receives the model bound to the tapped row and its adapter position at click time.
         */
        void onClick(HeaderModel dataModel, int position);

        /**
         * Called after every filter publish with the first matching row, or null when nothing
         * matches, and always position 0.
         */
        void searchFunctionRunning(HeaderModel selectedModel, int position);
    }

    public HistoryAdapter(Context c, List<HeaderModel> headerModels, OnItemClickListener container) {

        header = headerModels;
        listener = container;
        headerOri = new ArrayList<>(headerModels);
        filter = new HistoryFilter();
        selectedItems = new SparseBooleanArray(1);
        mContext = c;
        tabletSize = mContext.getResources().getBoolean(R.bool.isTablet);
        // Opened once here and held for the adapter's lifetime. Every bind of a refund row queries
        // it for the linked original header.
        realm = Realm.getDefaultInstance();
        paymentMethods = realm.where(PaymentMethod.class).findAll();
    }

    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new HistoryFilter();

        return filter;
    }

    @Override
    public HistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new HistoryAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.ViewHolder holder, int position) {
        holder.click(header.get(position), listener);

        holder.trxNo.setText("Receipt : " + Tools.formatReceiptNumber(header.get(position).getReceiptNumber()));

        // Grouping follows the device locale and the pattern has no decimals. For example, 1234567
        // shows as 1,234,567 under an English locale and as 1.234.567 where the grouping separator
        // is a dot.
        DecimalFormatSymbols myFormatSymbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        DecimalFormat formatter = new DecimalFormat("#,###,###", myFormatSymbols);
        String formatTotal = formatter.format(header.get(position).getTotal());

        holder.total.setText("Rp. " + formatTotal);
        // Rows with an empty reference receipt, or with pay type C, show no reference line.
        if (header.get(position).getRefReceipt().equals("") || header.get(position).getPayType().equals("C")) {
            holder.txtRef.setVisibility(View.GONE);
            holder.totalItem.setVisibility(View.VISIBLE);
        } else {
            holder.txtRef.setVisibility(View.GONE);
            holder.txtRef.setText("Ref. : " + header.get(position).getRefReceipt());

            // Receipt numbers starting with R are treated as refunds. The original header is found
            // by link journal id, and a reference line appears only if that header exists.
            if (header.get(position).getReceiptNumber().startsWith("R")) {

                Header h = realm.where(Header.class).equalTo("header_id", header.get(position).getLinkJournalId()).findFirst();

                if (h != null) {
                    holder.txtRef.setVisibility(View.VISIBLE);
                    holder.txtRef.setText("Full Refund for : #" + Tools.formatReceiptNumber(h.getReceiptNumber()));
                }

                holder.totalItem.setVisibility(View.VISIBLE);
            } else {
                holder.totalItem.setVisibility(View.VISIBLE);
            }
        }

        // Synced rows use the online payment label, a green total (red for refunds) and no offline
        // marker. Unsynced rows use the offline label and the layout's own total colors. Each
        // branch resets what the other sets, because holders are recycled between rows.
        if (header.get(position).isSync()) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_print_active);
            drawable = DrawableCompat.wrap(drawable);
            holder.imgPayType.setImageDrawable(drawable);

            holder.tvPaymentMethod.setVisibility(View.VISIBLE);
            holder.tvPaymentMethodOffline.setVisibility(View.GONE);

            setText(holder, position, true);

            holder.ivOffline.setVisibility(View.GONE);
            holder.total.setGravity(Gravity.CENTER);
            holder.total.setTextColor(Color.rgb(32, 171, 44));

            if (header.get(position).getReceiptNumber().startsWith("R")) {
                holder.total.setTextColor(mContext.getResources().getColor(R.color.material_red_400));
            }

        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_print_inactive);
            drawable = DrawableCompat.wrap(drawable);
            holder.imgPayType.setImageDrawable(drawable);

            holder.tvPaymentMethod.setVisibility(View.GONE);
            holder.tvPaymentMethodOffline.setVisibility(View.VISIBLE);

            setText(holder, position, false);

            holder.ivOffline.setVisibility(View.VISIBLE);
            holder.total.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            holder.total.setTextColor(holder.defaultTotalColors);
        }

        holder.totalItem.setText("Total Item : " + header.get(position).getRowcount());

        // For refund rows the count is shown with a leading minus sign, replacing the text set
        // just above.
        if (header.get(position).getReceiptNumber().startsWith("R")) {
            holder.totalItem.setText("Total Item : -" + header.get(position).getRowcount());
        }

        // Requires the trimmed time to have at least five characters. For example, 14:05:33 shows
        // as 14:05, and a shorter string throws.
        holder.txtTime.setText(header.get(position).getVRTime().trim().substring(0, 5));

        // The selection highlight is applied only on tablets, although clicks update the selection
        // on every device.
        if (tabletSize) {
            holder.llHistory.setSelected(selectedItems.get(position, false));
        }
    }

    /**
     * Writes into the online label when status is true and into the offline label otherwise. Every
     * payment method is compared case-insensitively and the last match wins. Pay type S then
     * becomes the split label. Refunds get the refund label and a red background. Other rows keep
     * the matched name on a blue background.
     */
    private void setText(HistoryAdapter.ViewHolder holder, int position, boolean status) {
        for (int i = 0; paymentMethods.size() > i; i++) {
            if (header.get(position).getPayType().equalsIgnoreCase(paymentMethods.get(i).getPayment_code())) {
                if (status)
                    holder.tvPaymentMethod.setText(paymentMethods.get(i).getPayment_name());
                else
                    holder.tvPaymentMethodOffline.setText(paymentMethods.get(i).getPayment_name());
            }
        }

        if (header.get(position).getPayType().toLowerCase().equals("s")) {
            if (status)
                holder.tvPaymentMethod.setText(mContext.getString(R.string.split));
            else
                holder.tvPaymentMethodOffline.setText(mContext.getString(R.string.split));
        } else {
            if (header.get(position).getReceiptNumber().startsWith("R")) {
                if (status) {
                    holder.tvPaymentMethod.setText(mContext.getString(R.string.refund));
                    holder.tvPaymentMethod.setBackgroundResource(R.drawable.ss_background_red_tv);
                } else {
                    holder.tvPaymentMethodOffline.setText(mContext.getString(R.string.refund));
                    holder.tvPaymentMethodOffline.setBackgroundResource(R.drawable.ss_background_red_tv);
                }
            } else {
                if (status)
                    holder.tvPaymentMethod.setBackgroundResource(R.drawable.ss_background_blue_tv);
                else
                    holder.tvPaymentMethodOffline.setBackgroundResource(R.drawable.ss_background_blue_tv);
            }
        }
    }

    @Override
    public int getItemCount() {
        return header.size();

    }

    /**
     * Replaces only the snapshot. The visible rows change at the next filter run, not here.
     */
    public void updateData(List<HeaderModel> headerModels) {
        headerOri = new ArrayList<>(headerModels);
    }

    /**
     * Returns null when the list is empty. A position outside the list still throws from get.
     */
    public HeaderModel getItem(int pos) {
        if (header.size() > 0)
            return header.get(pos);
        else
            return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView trxNo, total, totalItem, txtTime, txtRef;
        ColorStateList defaultTotalColors;
        LinearLayout ivOffline;

        CardView cardRow;
        LinearLayout llHistory;
        ImageView imgIndicator, imgPayType;
        TextView tvPaymentMethod, tvPaymentMethodOffline;

        public ViewHolder(View itemView) {
            super(itemView);
            trxNo = (TextView) itemView.findViewById(R.id.txtTrxNo);
            total = (TextView) itemView.findViewById(R.id.txtTotal);
            // Captured before any bind changes the color, so unsynced rows can restore the
            // layout's original total colors.
            defaultTotalColors = total.getTextColors();
            totalItem = (TextView) itemView.findViewById(R.id.txtTotalItem);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            imgPayType = (ImageView) itemView.findViewById(R.id.imgPayType);
            llHistory = (LinearLayout) itemView.findViewById(R.id.llHistory);
            txtRef = (TextView) itemView.findViewById(R.id.txtOVORef);
            cardRow = (CardView) itemView.findViewById(R.id.cardRow);
            imgIndicator = (ImageView) itemView.findViewById(R.id.indicator);
            ivOffline = (LinearLayout) itemView.findViewById(R.id.ivOffline);
            tvPaymentMethod = (TextView) itemView.findViewById(R.id.tvPaymentMethod);
            tvPaymentMethodOffline = (TextView) itemView.findViewById(R.id.tvPaymentMethodOffline);
        }

        /**
         * Sets a new click listener on each bind. The data parameter is the row model at bind
         * time.
         */
        public void click(final HeaderModel data, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Finds the key of the currently selected position, or -1 when nothing is
                    // selected.
                    int index = selectedItems.indexOfValue(true);
                    int idreal = -1;

                    if (index != -1)
                        idreal = selectedItems.keyAt(index);

                    if (idreal != -1) {
                        // A different previous selection is set false, redrawn, then deleted, so
                        // the array never holds two true entries.
                        if (idreal != getAdapterPosition()) {
                            selectedItems.put(idreal, false);
                            notifyItemChanged(idreal);

                            selectedItems.delete(idreal);
                        }

                    }

                    // getAdapterPosition is read at click time, so the stored selection follows
                    // the row even if items have shifted since binding.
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
            //If there's nothing to filter on, return the original data for your list
            String charString = constraint.toString().toLowerCase();
            if (charString == null || charString.length() == 0) {
                // An empty query returns a full copy of the snapshot, restoring every row.
                ArrayList<HeaderModel> filterList = new ArrayList<>(headerOri);
                filterResults.values = filterList;
                filterResults.count = filterList.size();
            } else {
                // Reads from a copy of the snapshot, so the list being searched is never the one
                // publishResults clears.
                final ArrayList<HeaderModel> results = new ArrayList<>(headerOri);
                ArrayList<HeaderModel> filterResultsData = new ArrayList<>();
                int count = results.size();
                for (int i = 0; i < count; i++) {
                    HeaderModel data = results.get(i);
                    if (data.getReceiptNumber().toLowerCase().startsWith(charString)) {
                        filterResultsData.add(data);
                    }
                }

                filterResults.values = filterResultsData;
                filterResults.count = filterResultsData.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread. Clearing and refilling header changes the caller's original
            // list object as well.
            header.clear();

            header.addAll((List<HeaderModel>) filterResults.values);
            // Reports the first match, or null when nothing matches, before the rows are redrawn.
            listener.searchFunctionRunning(header.size() > 0 ? header.get(0) : null, 0);

            notifyDataSetChanged();
        }
    }
}
