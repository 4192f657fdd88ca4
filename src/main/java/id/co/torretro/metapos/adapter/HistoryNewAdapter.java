/*
 * Shows transaction history rows with receipt number, total, time, item count, pay-type icon, sync
 * state and refund reference, filters them by receipt-number prefix, and keeps a single selected
 * row on tablets. header is the list on screen and is the caller's own list, changed in place by
 * filtering; headerOri is a copy that the filter reads from and that updateData replaces. A click
 * moves the selection and calls listener.onClick, and each filter result calls
 * listener.searchFunctionRunning with the first match. A Realm instance opened in the constructor
 * serves the refund lookups during binding.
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
import id.co.torretro.metapos.models.HistoryDataModel;
import id.co.torretro.metapos.models.realm.Header;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class HistoryNewAdapter extends RecyclerView.Adapter<HistoryNewAdapter.ViewHolder> implements Filterable {

    /**
     * This is the caller's list itself; publishResults clears and refills it, so the caller's list
     * changes with each filter.
     */
    private List<HistoryDataModel> header;
    /**
     * The filter source, copied from the constructor argument; until updateData replaces it,
     * filtering returns rows from the old copy.
     */
    private List<HistoryDataModel> headerOri;
    private final OnItemClickListener listener;
    Filter filter;
    /**
     * Position to selected flag; the click handler keeps at most one true entry.
     */
    private SparseBooleanArray selectedItems;

    Context mContext;
    boolean tabletSize = false;

    Realm realm;

    public interface OnItemClickListener {
        void onClick(HistoryDataModel item, int postition);
        void searchFunctionRunning(HistoryDataModel item, int postition);
    }

    public HistoryNewAdapter(Context context, List<HistoryDataModel> values, OnItemClickListener listener){
        this.header = values;
        this.listener = listener;
        this.headerOri = new ArrayList<>(values);
        this.filter = new HistoryFilter();
        this.selectedItems = new SparseBooleanArray(1);
        this.mContext = context;
        tabletSize = mContext.getResources().getBoolean(R.bool.isTablet);
        // This instance stays open in the adapter and is used by onBindViewHolder to find the
        // header a refund points to.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public Filter getFilter() {
        // The constructor already creates the filter, so this branch only runs if the field is
        // later set to null.
        if(filter == null){
            filter = new HistoryFilter();
        }
        return filter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.click(header.get(position), listener);
        holder.trxNo.setText("Receipt : " + Tools.formatReceiptNumber(header.get(position).getReceiptNumber()));

        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        DecimalFormat df = new DecimalFormat("#,###,###", decimalFormatSymbols);
        holder.total.setText("Rp. "+df.format(header.get(position).getTotal()));
        // A plain row with item count needs a non-null reference that is empty or has pay type "C"
        // (case-sensitive here). A null reference, or a non-empty one with another pay type, goes
        // to the refund branch.
        if (header.get(position).getRefReceipt()!=null && (header.get(position).getRefReceipt().equals("") || header.get(position).getPayType().equals("C"))){
            holder.txtRef.setVisibility(View.GONE);
            holder.totalItem.setVisibility(View.VISIBLE);
        }else {
            // The reference starts hidden and is shown only when the refunded header is found
            // below.
            holder.txtRef.setVisibility(View.GONE);
            holder.txtRef.setText("Ref. : " + header.get(position).getRefReceipt());
            // Receipts starting with "R" are treated as refunds: the Header whose header_id equals
            // the link journal id supplies the receipt number shown.
            if(header.get(position).getReceiptNumber().startsWith("R")){
                Header refHeader = realm.where(Header.class).equalTo("header_id",Long.valueOf(header.get(position).getLinkJournalId())).findFirst();
                if(refHeader != null){
                    holder.txtRef.setVisibility(View.VISIBLE);
                    holder.txtRef.setText("Full Refund for : #"+Tools.formatReceiptNumber(refHeader.getReceiptNumber()));
                }
                // Refund rows hide the item count whether or not the refunded header was found.
                holder.totalItem.setVisibility(View.GONE);
            }else
                holder.totalItem.setVisibility(View.VISIBLE);
        }

        // Pay type letters are compared case-insensitively. An unlisted letter shows the placeholder.
        if (header.get(position).getPayType().toLowerCase().equals("c")){
            Drawable payTypeIcon = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.iconcash));
            holder.imgPayType.setImageDrawable(payTypeIcon);
        }else  if (header.get(position).getPayType().toLowerCase().equals("o")){
            Drawable payTypeIcon = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.iconovo));
            holder.imgPayType.setImageDrawable(payTypeIcon);
        }else  if (header.get(position).getPayType().toLowerCase().equals("m")){
            Drawable payTypeIcon = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.iconmobey));
            holder.imgPayType.setImageDrawable(payTypeIcon);
        } else  if (header.get(position).getPayType().toLowerCase().equals("e")){
            Drawable payTypeIcon = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.iconedc));
            holder.imgPayType.setImageDrawable(payTypeIcon);
        } else  if (header.get(position).getPayType().toLowerCase().equals("g")){
            Drawable payTypeIcon = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.icongiftcard));
            holder.imgPayType.setImageDrawable(payTypeIcon);
        } else  if (header.get(position).getPayType().toLowerCase().equals("v")){
            Drawable payTypeIcon = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.icon_voucher));
            holder.imgPayType.setImageDrawable(payTypeIcon);
        } else  if (header.get(position).getPayType().toLowerCase().equals("l")){
            Drawable payTypeIcon = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.iconother));
            holder.imgPayType.setImageDrawable(payTypeIcon);
        } else  if (header.get(position).getPayType().toLowerCase().equals("u")){
            Drawable payTypeIcon = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.iconnobu));
            holder.imgPayType.setImageDrawable(payTypeIcon);
        } else  if (header.get(position).getPayType().toLowerCase().equals("r")){
            Drawable payTypeIcon = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.ic_refund_status));
            holder.imgPayType.setImageDrawable(payTypeIcon);
        } else {
            holder.imgPayType.setImageResource(R.drawable.placeholder_image);
        }

        // Unsynced rows show the offline icon and put the total at top-center in its original
        // color; synced rows center it in green. The original color comes from totalColors,
        // because a recycled holder may already be green.
        if (!header.get(position).isSync()){
            holder.ivOffline.setVisibility(View.VISIBLE);
            holder.total.setGravity(Gravity.TOP | Gravity.CENTER);
            holder.total.setTextColor(holder.totalColors);
        }else {
            holder.ivOffline.setVisibility(View.GONE);
            holder.total.setGravity(Gravity.CENTER);
            holder.total.setTextColor(Color.rgb(32,171,44));
        }

        holder.totalItem.setText("Total Item : "+header.get(position).getRowcount());
        // The time needs at least five characters after trimming; "14:05:33" shows as "14:05".
        holder.txtTime.setText(header.get(position).getVRTime().trim().substring(0, 5));

        // The selection highlight is set only on tablets, so phone rows never show as selected.
        if(tabletSize){
            holder.llHistory.setSelected(selectedItems.get(position, false));
        }
    }

    @Override
    public int getItemCount() {
        return header.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView trxNo, total, totalItem, txtTime, txtRef;
        ColorStateList totalColors;
        CardView cardRow;
        ImageView imgPayType, imgIndicator, ivOffline;
        LinearLayout llHistory;

        public ViewHolder(View view) {
            super(view);
            trxNo = (TextView) view.findViewById(R.id.txtTrxNo);
            total = (TextView) view.findViewById(R.id.txtTotal);
            // Read once when the holder is created, before any bind can recolor the total.
            totalColors = total.getTextColors();
            totalItem = (TextView) view.findViewById(R.id.txtTotalItem);
            txtTime = (TextView) view.findViewById(R.id.txtTime);
            imgPayType = (ImageView)view.findViewById(R.id.imgPayType);
            llHistory = (LinearLayout)view.findViewById(R.id.llHistory);
            txtRef = (TextView) view.findViewById(R.id.txtOVORef);
            cardRow = (CardView)view.findViewById(R.id.cardRow);
            imgIndicator = (ImageView)view.findViewById(R.id.indicator);
            ivOffline = (ImageView)view.findViewById(R.id.ivOffline);
        }

        public void click(final HistoryDataModel item, final OnItemClickListener listener) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //single selection mechanism
                    int oldSelectedIndex = selectedItems.indexOfValue(true);
                    int oldPost = oldSelectedIndex != -1 ? selectedItems.keyAt(oldSelectedIndex) : -1;
                    if(oldPost != -1 && oldPost != getAdapterPosition()){
                        //remove old
                        selectedItems.put(oldPost,false);
                        notifyItemChanged(oldPost);
                        // After put(false) and a rebind of the old row, its entry is deleted so
                        // the array holds only the current selection: with row 2 selected,
                        // clicking row 5 clears and redraws 2, then marks 5.
                        selectedItems.delete(oldPost);
                    }

                    // Clicking the row that is already selected keeps it selected and still calls
                    // the listener.
                    selectedItems.put(getAdapterPosition(), true);
                    notifyItemChanged(getAdapterPosition());

                    // The item is the one captured at bind time, while the position is read when
                    // the click happens.
                    listener.onClick(item, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Only the filter source is replaced; the rows on screen stay as they are until the filter
     * runs again.
     */
    public void updateData(List<HistoryDataModel> viewModels) {
        headerOri = new ArrayList<>(viewModels);
    }

    public HistoryDataModel getItem(int index){
        // An empty list gives null; any other index is passed straight to get.
        if(header.size() > 0){
            return header.get(index);
        }

        return null;
    }

    private class HistoryFilter extends Filter {

        @Override
        protected Filter.FilterResults performFiltering(CharSequence charseq){
            Filter.FilterResults result = new Filter.FilterResults();
            // The query and each receipt number are lowercased for a case-insensitive prefix
            // match, so "r00" matches "R0012".
            String charstr = charseq.toString().toLowerCase();
            if(charstr != null && charstr.length() != 0){
                // performFiltering runs on a worker thread, so it loops over a copy of headerOri
                // rather than the field itself.
                ArrayList<HistoryDataModel> list = new ArrayList<>(headerOri);
                ArrayList<HistoryDataModel> listfilter = new ArrayList<HistoryDataModel>();
                int size = list.size();
                for(int i = 0; i < size; i++) {
                    HistoryDataModel history = list.get(i);

                    if(history.getReceiptNumber().toLowerCase().startsWith(charstr)){
                        listfilter.add(history);
                    }
                }

                result.values = listfilter;
                result.count = listfilter.size();
            }else{
                // An empty query brings back every row from headerOri.
                ArrayList<HistoryDataModel> lists = new ArrayList<HistoryDataModel>(headerOri);
                result.values = lists;
                result.count = lists.size();
            }

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results){
            List<HistoryDataModel> filterList = (List<HistoryDataModel>) results.values;
            header.clear();
            header.addAll(filterList);

            // The listener gets the first remaining item at position 0, or null when nothing
            // matched, then the whole list is redrawn.
            listener.searchFunctionRunning(header.size() > 0 ? header.get(0) : null, 0);
            notifyDataSetChanged();
        }
    }
}
