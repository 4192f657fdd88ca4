/*
 * Shows promotions as RecyclerView cards and supports text search through a Filter. The
 * constructor keeps the caller's list as the displayed list and a separate copy as the unfiltered
 * source. Filtering always starts from that copy, and publishing replaces the displayed list's
 * contents in place. Each bind looks up the promo's store in Realm to add its event name, so the
 * Realm instance is opened in the constructor, closed on detach and reopened on attach.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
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
import id.co.torretro.metapos.models.NewPromoModel;
import id.co.torretro.metapos.models.realm.NewStore;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.ViewHolder> implements Filterable {
    /**
     * Displayed rows; this is the caller's own list, so publishResults clears and refills that
     * list too.
     */
    private List<NewPromoModel> plu;
    /**
     * Unfiltered snapshot every search reads from; it changes only through updateDataOri, never
     * through filtering.
     */
    private List<NewPromoModel> pluOri;
    private final OnItemClickListener listener;
    Filter filter;
    Context mContext;

    /**
     * Read in onBindViewHolder, so it must be open whenever rows are bound; the attach and detach
     * hooks manage it.
     */
    Realm realm;

    boolean isTablet = false;

    public interface OnItemClickListener {
        void onClick(NewPromoModel dataModel, int position);
        void onClickMore(NewPromoModel dataModel, View view, int position);
    }

    public PromoAdapter(Context context, List<NewPromoModel> plu, OnItemClickListener listener) {
        this.plu = plu;
        // A copy, so that clearing plu during a filter pass does not also empty the search source.
        this.pluOri = new ArrayList<>(plu);
        this.listener = listener;

        this.filter = new PluFilter();
        this.mContext = context;

        this.isTablet = mContext.getResources().getBoolean(R.bool.isTablet);

        realm = Realm.getDefaultInstance();
    }

    @Override
    public Filter getFilter() {
        // Recreates the filter lazily if the field was ever set to null; otherwise the one built
        // in the constructor is reused.
        if (filter == null)
            filter = new PluFilter();

        return filter;
    }

    public List<NewPromoModel> getData() {
        return plu;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewPromoModel pojo = plu.get(position);
        // The position is captured at bind time, so the click reports the index this row had when
        // it was last bound.
        holder.click(plu.get(position), listener, position);

        // show the first two letters of the promo name instead of an image
        holder.txtInitial.setVisibility(View.VISIBLE);
        String tempTitle = plu.get(position).getPromo_name();
        // Titles longer than two characters are cut to their first two, so "Summer Sale" shows
        // "Su"; shorter titles are shown whole.
        holder.txtInitial.setText(tempTitle.length() > 2 ? tempTitle.substring(0, 2) : tempTitle);
        holder.imgItem.setVisibility(View.GONE);
        holder.txtInitial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_initial));

        // A store_id of 0 hides the favourite icon; any other id shows it.
        if (plu.get(position).getStore_id() == 0)
            holder.btnFav.setVisibility(View.GONE);
        else
            holder.btnFav.setVisibility(View.VISIBLE);


        holder.name.setText(plu.get(position).getPromo_name());

        String tempEvent = "";
        // Looks up the first NewStore with this promo's store_id; if none is found, the event
        // suffix stays empty.
        NewStore store = realm.where(NewStore.class).equalTo("store_id", pojo.getStore_id()).findFirst();
        if (store != null)
            tempEvent = store.getEvent_name();

        String tempDesc = plu.get(position).getPromo_description();
        String stringShorter = "";

        if (tempDesc != null) {
            int length = tempDesc.length();

            // A tablet cuts only text longer than 55 characters, to 55. Any other text longer than
            // 40 characters is cut to 40 and followed by "...", and that includes a 50-character
            // text on a tablet.
            if (isTablet && length > 55)
                stringShorter = tempDesc.substring(0, 55) + "...";
            else if (length > 40)
                stringShorter = tempDesc.substring(0, 40) + "...";
            else
                stringShorter = tempDesc;
        }

        if (isTablet) {
            holder.desc.setText(tempDesc != null ? stringShorter : "");
        } else {
            // Phones append the store name in brackets, adding " - event" when an event name
            // exists, e.g. "(Store A - Expo)"; tablets show only the shortened description.
            if (pojo.getStore_name() != null && !pojo.getStore_name().equalsIgnoreCase("")) {
                holder.desc.setText((tempDesc != null ? stringShorter + "\n" : "") +
                        "(" + pojo.getStore_name() + (tempEvent != null && !tempEvent.equals("") ? " - " + tempEvent : "") + ")");
            } else
                holder.desc.setText(tempDesc != null ? stringShorter + "\n" : "");
        }

        // Both discount strings must contain a '.', and only the part before it is shown, so
        // "15000.00" becomes "15000".
        String _discount_amount = plu.get(position).getDiscount_amount().substring(0, plu.get(position).getDiscount_amount().indexOf("."));
        String _discount_percent = plu.get(position).getDiscount_percent().substring(0, plu.get(position).getDiscount_percent().indexOf("."));

        // A nonzero amount selects the rupiah form; otherwise the percentage is shown.
        if (Float.parseFloat(plu.get(position).getDiscount_amount()) != 0) // discount amount
            holder.discount.setText("Discount Rp. " + _discount_amount);
        else // discount percentage
            holder.discount.setText("Discount " + _discount_percent + "%");
    }


    @Override
    public int getItemCount() {
        return plu.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Reopens Realm after an earlier detach closed it and set the field to null.
        if (realm == null)
            realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Closing here and nulling the field lets onAttachedToRecyclerView tell that a fresh
        // instance is needed.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, expdate, desc, discount, txtInitial;
        ImageView imgItem, btnFav;
        LinearLayout llPromo;
        CardView cardRow;


        public ViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.txtName);
            desc = (TextView) itemView.findViewById(R.id.txtDesc);
            discount = (TextView) itemView.findViewById(R.id.txtDiscount);
            llPromo = (LinearLayout) itemView.findViewById(R.id.llItem);
            cardRow = (CardView) itemView.findViewById(R.id.cardRow);
            imgItem = (ImageView) itemView.findViewById(R.id.imgItem);
            txtInitial = (TextView) itemView.findViewById(R.id.txtInitial);

            btnFav = (ImageView) itemView.findViewById(R.id.btnFavorite);
        }

        public void click(final NewPromoModel dataModel, final OnItemClickListener listener, final int pos) {
            // Only the card is clickable. onClickMore on the listener is not called from this
            // holder.
            cardRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel, pos);
                }
            });
        }


    }

    /**
     * Replaces the search source only; the displayed rows change at the next filter pass.
     */
    public void updateDataOri(List<NewPromoModel> list) {
        pluOri = new ArrayList<>(list);
    }

    private class PluFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence Keyword) {
            FilterResults filterResults = new FilterResults();

            // Matching is case-insensitive: both the keyword and each promo name or id are
            // lowercased before the substring test, so "sale" matches "Big SALE" and "12" matches
            // promo id 312.
            String filterString = Keyword.toString().toLowerCase();
            if (filterString != null && filterString.length() != 0) {
                ArrayList<NewPromoModel> listUnfiltered = new ArrayList<NewPromoModel>(pluOri);
                ArrayList<NewPromoModel> listFiltered = new ArrayList<NewPromoModel>();

                for (int i = 0, l = listUnfiltered.size(); i < l; i++) {
                    NewPromoModel pojo = listUnfiltered.get(i);

                    String name = pojo.getPromo_name().toLowerCase();
                    String code = String.valueOf(pojo.getPromo_id()).toLowerCase();
                    if (name.contains(filterString) || code.contains(filterString))
                        listFiltered.add(pojo);
                }
                filterResults.values = listFiltered;
                filterResults.count = listFiltered.size();

            } else {
                // An empty keyword restores every promo from the snapshot.
                ArrayList<NewPromoModel> listNext = new ArrayList<>(pluOri);

                filterResults.values = listNext;
                filterResults.count = listNext.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence Keyword, FilterResults filterResults) {
            // Runs on the UI thread after performFiltering and swaps the contents of the displayed
            // list before notifying the adapter.
            plu.clear();
            plu.addAll((List) filterResults.values);
            notifyDataSetChanged();
        }
    }


}
