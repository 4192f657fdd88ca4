/*
 * Shows a list of settlement bank accounts in a RecyclerView and narrows it with a text search. It
 * keeps two lists: headerOri is the full set that searches read, and header is the list on screen,
 * which the filter's publishResults() empties and refills. Taps and long presses on a row go to
 * the OnItemClickListener with that row's model and position. updateData() replaces only the full
 * set, so the rows on screen change at the next filter pass.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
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

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.AccountSettlementModel;

import java.util.ArrayList;
import java.util.List;

public class AccountSettlementAdapter extends RecyclerView.Adapter<AccountSettlementAdapter.ViewHolder> implements Filterable {

    /**
     * header is the caller's own list object, so filtering rewrites it in place. headerOri starts
     * as a copy of it.
     */
    private List<AccountSettlementModel> header, headerOri;
    Context mContext;
    Filter filter;
    boolean tabletSize = false;

    private final OnItemClickListener listener;
    private SparseBooleanArray selectedItems;

    /**
     * onClick receives ordinary taps on a row card, and onDefaultClick receives long presses.
     */
    public interface OnItemClickListener {
        void onClick(AccountSettlementModel data, int position);
        void onDefaultClick(AccountSettlementModel data, int position);
    }

    public AccountSettlementAdapter(Context context, List<AccountSettlementModel> items, OnItemClickListener listener) {
        this.header = items;
        this.listener = listener;
        headerOri = new ArrayList<>(header);
        selectedItems = new SparseBooleanArray(1);
        mContext = context;
        filter = new AccountFilter();
        tabletSize = mContext.getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public Filter getFilter() {
        // The constructor already sets filter, so it is created here only if the field has been
        // cleared.
        if (filter == null)
            filter = new AccountFilter();
        return filter;
    }

    @Override
    public AccountSettlementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_account_settlement, parent, false);
        return new AccountSettlementAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AccountSettlementAdapter.ViewHolder holder, final int position) {
        // Listeners are set again on every bind, so a recycled row reports its current model and
        // position, not those of the row it showed before.
        holder.click(header.get(position), listener, position);
        holder.txtName.setText(header.get(position).getBank_name());
        holder.txtAcc.setText(header.get(position).getBank_account_name());
        holder.txtNo.setText(header.get(position).getBank_account_number());
        holder.txtInitial.setText(header.get(position).getBank_code());

        // Only isdefault == 1 shows the marker. Any other value hides it with GONE, which also
        // removes the icon's space from the row.
        if( header.get(position).getIsdefault() == 1 ) {
            holder.btnDefault.setVisibility(View.VISIBLE);
        } else {
            holder.btnDefault.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return header.size();
    }

    public void updateData(List<AccountSettlementModel> model) {
        // Locks on headerOri, the same monitor performFiltering uses when it copies the list, so a
        // search on the filter's worker thread does not copy it while it is half refilled.
        synchronized (headerOri) {
            headerOri.clear();
            headerOri.addAll(model);
        }
    }

    public AccountSettlementModel getItem(int position) {
        // Returns null only when the list is empty. An out-of-range position on a non-empty list
        // still throws from get().
        if( header.size() > 0 ) {
            return header.get(position);
        } else {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtAcc, txtNo, txtInitial;
        ImageView btnDefault;
        LinearLayout llReport;
        CardView cardRow;

        public ViewHolder(final View itemView) {
            super(itemView);

            txtName = (TextView) itemView.findViewById(R.id.txtDesc);
            // Field names differ from their ids: txtAcc reads R.id.txtName, txtNo reads
            // R.id.txtPrice and txtName reads R.id.txtDesc.
            txtAcc = (TextView) itemView.findViewById(R.id.txtName);
            txtNo = (TextView) itemView.findViewById(R.id.txtPrice);
            txtInitial = (TextView) itemView.findViewById(R.id.txtInitial);
            btnDefault = (ImageView) itemView.findViewById(R.id.btnFavorite);

            llReport = (LinearLayout) itemView.findViewById(R.id.llItem);
            cardRow = (CardView) itemView.findViewById(R.id.cardRow);
        }

        public void click(final AccountSettlementModel dataModel, final OnItemClickListener listener, final int position) {
            cardRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //on click
                    listener.onClick(dataModel, position);
                }
            });
            cardRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //on long click
                    listener.onDefaultClick(dataModel, position);
                    // Returning true consumes the long press, so the ordinary click listener does
                    // not also fire when the finger lifts.
                    return true;
                }
            });
        }
    }

    private class AccountFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The search ignores case because both the query and each field are lower-cased before
            // contains().
            String filterString = constraint.toString().toLowerCase();

            // An empty query returns a copy of the whole set, which brings back every row.
            if(filterString == null || filterString.length() == 0) {
                ArrayList<AccountSettlementModel> list;
                synchronized (headerOri) {
                    list = new ArrayList<AccountSettlementModel>(headerOri);
                }
                results.values = list;
                results.count = list.size();

                return results;
            } else {

                ArrayList<AccountSettlementModel> list;
                synchronized (headerOri) {
                    // Copying under the lock lets the matching loop below run without holding it.
                    list = new ArrayList<AccountSettlementModel>(headerOri);
                }
                ArrayList<AccountSettlementModel> newlist = new ArrayList<>();

                for(AccountSettlementModel v : list) {
                    String acc = v.getBank_account_name();
                    String accno = v.getBank_account_number();
                    String bankname = v.getBank_name();

                    // A row matches if the query appears in its account name, account number or
                    // bank name. For example, query "Sav" becomes "sav" and matches an account
                    // named "Savings Main".
                    if( acc.toLowerCase().contains(filterString) || accno.toLowerCase().contains(filterString) || bankname.toLowerCase().contains(filterString) ) {
                        newlist.add(v);
                    }
                }
                results.values = newlist;
                results.count = newlist.size();

                return results;
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. It replaces the shown list with the result and redraws the
            // whole RecyclerView.
            header.clear();
            header.addAll((ArrayList<AccountSettlementModel>)results.values);
            notifyDataSetChanged();
        }
    }

}
