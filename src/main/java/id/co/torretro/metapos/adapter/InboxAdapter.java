package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import id.co.torretro.metapos.models.InboxModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows inbox messages. The filter clears and refills header in place, so the caller's list
 * changes too. headerOri is the separate copy that searches run against.
 */
public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder> implements Filterable {
    private List<InboxModel> header;
    private List<InboxModel> headerOri;
    private final OnItemClickListener listener;
    Filter filter;
    Context mContext;
    private SparseBooleanArray selectedItems;
    boolean tabletSize = false;



    public InboxAdapter(Context mContext, List<InboxModel> header, final OnItemClickListener listener) {
        this.header = header;
        this.listener = listener;

        // This copy is needed because publishResults clears header. Filtering straight from header
        // would lose the rows that were filtered out.
        headerOri = new ArrayList<>(header);
        filter = new InboxFilter();
        // Keys are adapter positions. The click handler keeps at most one entry set to true.
        selectedItems = new SparseBooleanArray(1);
        this.mContext = mContext;
        this.tabletSize = this.mContext.getResources().getBoolean(R.bool.isTablet);

    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new InboxFilter();
        }
        return filter;
    }

    @Override
    public InboxAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InboxAdapter.ViewHolder holder, int position) {
        holder.click(header.get(position), listener);
        holder.txtTitle.setText(header.get(position).getTitle());
        holder.txtDate.setText(header.get(position).getDatenow());

        Date dateInbox = Tools.getDateInbox(header.get(position).getDatenow());

        Date now = new Date();
        // All differences are in milliseconds and use integer division, so they truncate. For
        // example, 90,000 ms gives 90 seconds, 1 minute and 0 hours, which is shown as "1m".
        long diff = now.getTime() - dateInbox.getTime();
        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000);
        long diffHours = diff / (60 * 60 * 1000);
        long diffDays = diff / (24 * 60 * 60 * 1000);


        String tempString = header.get(position).getMessage();
        // The preview uses only the text before the first "<br/>". If the tag is missing, the
        // whole message is used.
        int breakIndex = tempString.indexOf("<br/>");
        String tempSubString = breakIndex >= 0 ? tempString.substring(0, breakIndex) : tempString;
        Log.d("cekString", String.valueOf(tempSubString));

        Log.d("DateTest", dateInbox + " " + now + " " + diff + " " + diffSeconds + " " + diffMinutes + " " + diffHours + " " + diffDays);


        // The largest unit that reaches 1 wins. For example, 26 hours is shown as "1d".
        if (diffDays >= 1) {
            holder.txtTime.setText(String.valueOf(diffDays) + "d");
        } else if (diffHours >= 1) {
            holder.txtTime.setText(String.valueOf(diffHours) + "h");
        } else if (diffMinutes >= 1) {
            holder.txtTime.setText(String.valueOf(diffMinutes) + "m");
        } else {
            holder.txtTime.setText(String.valueOf(diffSeconds) + "s");
        }

        if (header.get(position).getStatus() == Constant.INBOX_READ) {

            if (header.get(position).getType() == 5) {
                holder.imgStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_inbox_bill_read));
            } else {
                holder.imgStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_inbox_read));

            }

            holder.txtTitle.setTypeface(null, Typeface.NORMAL);
            holder.txtTitle.setTextColor(Color.rgb(153, 153, 153));
            // setElevation exists only from API 21. Read rows are flat on phones. The next block
            // raises them to 1 on tablets.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
            {

                holder.cardRow.setElevation(0);
            }
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && this.tabletSize)
            {
                holder.cardRow.setElevation(1);
            }

            holder.llInbox.setBackgroundColor(Color.rgb(254, 254, 254));

            // Billing messages show a fixed subscription string instead of the message preview.
            if (header.get(position).getBillingId() == Constant.BILLING_ID) {
                holder.txtDate.setText(R.string.subscription_message);
            } else {
                holder.txtDate.setText(tempSubString);
            }
            holder.txtTime.setTextColor(Color.rgb(153, 153, 153));
            holder.circle.setBackgroundColor(Color.rgb(254, 254, 254));

        } else if (header.get(position).getStatus() == Constant.INBOX_UNREAD) {
            if (header.get(position).getType() == 5) {
                holder.imgStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_inbox_bill_unread));
            } else {
                holder.imgStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_inbox_unread));
            }
                holder.txtTitle.setTypeface(null, Typeface.BOLD);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {

                if(this.tabletSize){
                    holder.cardRow.setElevation(1);
                }else{
                holder.cardRow.setElevation(3);
            }
                // On phones, unread cards get a bottom margin of 10 instead of 3. requestLayout
                // applies the new margins to this row.
                ViewGroup.MarginLayoutParams orders_spacer = (ViewGroup.MarginLayoutParams) holder.cardRow.getLayoutParams();

                if(this.tabletSize){
                    orders_spacer.setMargins(3, 3, 3, 3);
                }else{
                    orders_spacer.setMargins(3, 3, 3, 10);
                }


                holder.cardRow.requestLayout();

            }

        }
        holder.txtTime.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        holder.txtTime.setBackgroundColor(mContext.getResources().getColor(R.color.white));

            // The selection highlight applies only on tablets. It is read from selectedItems by
            // position, and positions without an entry count as unselected.
            if(this.tabletSize)
            {
                holder.llInbox.setSelected(selectedItems.get(position, false));
                if(holder.llInbox.isSelected())
                {
                    holder.txtTime.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryBright));
                }else{
                    holder.txtTime.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            }


    }

    @Override
    public int getItemCount() {
        return header.size();
    }

    /**
     * Only the search source is replaced. The visible rows change on the next filter run.
     */
    public void updateData(List<InboxModel> list) {
        headerOri = new ArrayList<>(list);
    }

    private class InboxFilter extends Filter {
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            String filterString = constraint.toString().toLowerCase();

            if (filterString == null || filterString.length() == 0) {
                ArrayList<InboxModel> filterList = new ArrayList<>(headerOri);
                results.values = filterList;
                results.count = filterList.size();
            } else {
                ArrayList<InboxModel> filterList = new ArrayList<>(headerOri);
                ArrayList<InboxModel> newlist = new ArrayList<>();

                int noOfProd = filterList.size();
                for (int i = 0; i < noOfProd; i++) {
                    InboxModel InboxModel = filterList.get(i);

                    String fromSup = InboxModel.getTitle();
                    String tanggal = InboxModel.getDatenow();

                    // Matching ignores case. The title must start with the query, but the date
                    // only has to contain it.
                    if (fromSup.toLowerCase().startsWith(filterString) || tanggal.toLowerCase().contains(filterString)) {

                        newlist.add(InboxModel);
                    }
                }

                results.values = newlist;
                results.count = newlist.size();

            }

            return results;
        }

        /**
         * Runs on the UI thread. The listener gets the first match with position 0, or null when
         * nothing matched.
         */
        protected void publishResults(CharSequence constraint, FilterResults results) {
            header.clear();
            header.addAll((ArrayList<InboxModel>) results.values);

            listener.searchFunctionRunning(header.size() > 0 ? header.get(0) : null,0);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null only when the list is empty. An out-of-range position on a non-empty list still
     * throws from List.get.
     */
    public InboxModel getItem(int position) {
        InboxModel inboxModel;
        if (header.size() > 0) {
            inboxModel = header.get(position);
        } else {
            inboxModel = null;
        }

        return inboxModel;
    }

    public interface OnItemClickListener {
        void onClick(InboxModel dataModel, int pos);
        void searchFunctionRunning(InboxModel dataModel,int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtDate;
        TextView txtTime;
        ImageView imgStatus;

        LinearLayout llInbox;
        LinearLayout circle;
        CardView  cardRow;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            imgStatus = (ImageView) itemView.findViewById(R.id.imgStatus);

            llInbox = (LinearLayout) itemView.findViewById(R.id.llInbox);
            circle = (LinearLayout) itemView.findViewById(R.id.circle);


            cardRow = (CardView) itemView.findViewById(R.id.cardRow);

        }

        public void click(final InboxModel dataModel, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // indexOfValue returns -1 when nothing is selected, which equals
                    // RecyclerView.NO_POSITION.
                    int selectedItemPos = selectedItems.indexOfValue(true);
                    int prevItem = selectedItemPos == RecyclerView.NO_POSITION ? RecyclerView.NO_POSITION : selectedItems.keyAt(selectedItemPos);

                    // Clearing the old entry and redrawing that row before deleting the key
                    // removes its highlight. It also leaves only one true key for the next lookup.
                    if (prevItem != RecyclerView.NO_POSITION && prevItem != getAdapterPosition()) {
                        selectedItems.put(prevItem, false);
                        notifyItemChanged(prevItem);
                        selectedItems.delete(prevItem);
                    }

                    selectedItems.put(getAdapterPosition(), true);
                    notifyItemChanged(getAdapterPosition());
                    // The position passed is the adapter position at click time, not the one from
                    // when the row was bound.
                    listener.onClick(dataModel, getAdapterPosition());
                }
            });
        }
    }
}
