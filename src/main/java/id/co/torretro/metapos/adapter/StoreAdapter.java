/*
 * Shows a searchable list of NewStoreModel stores. Each row has a two-letter initial, an optional
 * image, the name coloured by status, the city or event name, and a "Spv" or "CP" contact line.
 * pluOri holds the unfiltered snapshot and plu holds what is displayed. PluFilter matches against
 * pluOri and replaces plu's contents in place. When new data is loaded it must be passed to
 * updateDataOri; otherwise later filtering keeps returning the old snapshot.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.NewStoreModel;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> implements Filterable {
    /**
     * This is the caller's own list object. It is displayed as-is, and each filter result clears
     * and refills it, so the caller's list changes too.
     */
    private List<NewStoreModel> plu;
    /**
     * A copy taken at construction and in updateDataOri. Filtering always starts from this copy,
     * never from plu.
     */
    private List<NewStoreModel> pluOri;
    private final StoreAdapter.OnItemClickListener listener;
    /**
     * The constructor already creates the filter, so getFilter's null check matters only if this
     * field is cleared.
     */
    Filter filter;
    boolean isTablet = false;
    Context mContext;

    public interface OnItemClickListener {
        void onClick(NewStoreModel obj, int position);

        void onClickMore(NewStoreModel obj, View view, int position);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new StoreAdapter.PluFilter();
        }
        return filter;
    }

    private class PluFilter extends Filter {

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {

            Filter.FilterResults results = new Filter.FilterResults();

            // The constraint must not be null, because calling toString on null throws before the
            // query is checked.
            final String query = constraint.toString().toLowerCase();

            // An empty query returns a fresh copy of the whole snapshot, which restores the
            // unfiltered list.
            if (query != null && query.length() != 0) {

                final List<NewStoreModel> list = new ArrayList<>(pluOri);

                final List<NewStoreModel> result_list = new ArrayList<>();

                // The match is a case-insensitive substring test on the name or the store id. For
                // example, the query "12" matches a store with id 3120 or one named "Store 12". A
                // store whose name is null or empty is left out of any non-empty search, even if
                // its id matches.
                for (int i = 0, l = list.size(); i < l; i++) {

                    NewStoreModel store = list.get(i);


                    if (store.getStore_name() != null && !store.getStore_name().equals("")) {
                        String name = store.getStore_name().toLowerCase();
                        String id = String.valueOf(store.getStore_id()).toLowerCase();

                        if (name.contains(query) || id.contains(query))
                            result_list.add(store);
                    }
                }

                results.values = result_list;
                results.count = result_list.size();

            } else {
                final List<NewStoreModel> list = new ArrayList<>(pluOri);
                results.values = list;
                results.count = list.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, Filter.FilterResults results) {

            // The list is cleared and refilled rather than replaced, so the adapter and the caller
            // keep sharing the same list object.
            plu.clear();
            plu.addAll((List<NewStoreModel>) results.values);
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, city,owner, txtInitial;
        LinearLayout llStore;
        ImageView imgItem, imgItemDefault;

        CardView cardRow;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.txtStoreName);
            city = (TextView) view.findViewById(R.id.txtStoreCity);
            owner = (TextView) view.findViewById(R.id.txtStoreOwner);

            llStore = (LinearLayout) view.findViewById(R.id.llItem);
            imgItem = (ImageView) view.findViewById(R.id.imgItem);
            imgItemDefault = (ImageView) view.findViewById(R.id.imgItemDefault);
            txtInitial = (TextView) view.findViewById(R.id.txtInitial);
        }

        /**
         * Only llStore responds to taps. The model and the position captured at bind time are what
         * the listener receives.
         */
        public void click(final NewStoreModel dataModel, final StoreAdapter.OnItemClickListener listener, final int position) {
            llStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(dataModel,position);
                }
            });
        }
    }



    public StoreAdapter(Context mContext,List<NewStoreModel> plu, StoreAdapter.OnItemClickListener listener) {
        this.plu = plu;
        // A separate copy, so that clearing plu in publishResults does not also empty the source
        // the filter reads from.
        this.pluOri = new ArrayList<>(plu);
        this.listener = listener;
        this.filter = new StoreAdapter.PluFilter();
        this.mContext = mContext;
        this.isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
    }

    public List<NewStoreModel> getData() {
        return plu;
    }

    @Override
    public StoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store, parent, false);

        return new StoreAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StoreAdapter.ViewHolder holder, final int position) {
        final NewStoreModel model = plu.get(position);
        holder.click(model,listener,position);

        String storeName = model.getStore_name();
        String initial = "";

        // Uses the first two characters, or the whole name when it has two or fewer. A null name
        // clears txtInitial.
        if (storeName != null) {
            if (storeName.length() > 2)
                initial = storeName.substring(0, 2);
            else
                initial = storeName;
        }
        holder.txtInitial.setText(initial);

        Log.d("cekImgStore", model.getImage() + " " + model.getImage());

        // A non-null, non-empty image URL shows imgItem and hides the default image. Otherwise the
        // default image is shown.
        if (model.getImage() != null && (model.getImage() == null || !model.getImage().isEmpty())) {
            holder.imgItemDefault.setVisibility(View.GONE);
            holder.imgItem.setVisibility(View.VISIBLE);

            // Both cache policies skip Picasso's caches, and the current drawable is used as the
            // placeholder. A changed image at the same URL is therefore fetched again on every
            // bind without the view going blank. The invalidate call then drops any cached copy of
            // that URL.
            Picasso.with(mContext)
                    .load(model.getImage())
                    .placeholder(holder.imgItem.getDrawable())
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(holder.imgItem);

            Picasso.with(mContext).invalidate(model.getImage());
        } else {
            holder.imgItemDefault.setVisibility(View.VISIBLE);
            holder.imgItem.setVisibility(View.GONE);
        }

        holder.name.setText(model.getStore_name());
        // A non-zero event id marks an event store. Such a row shows the event name instead of the
        // city, and the contact prefix below changes from "Spv : " to "CP : ".
        holder.city.setText((model.getEvent_id() != 0 ? model.getEvent_name() : model.getCity()));
        // The order of the checks matters: a status containing "approv" (red) wins over one
        // containing "payment" (orange). Any other status, including null, is grey.
        if (model.getStatus_name() != null && model.getStatus_name().toLowerCase().contains("approv"))
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.material_red_500));
        else if (model.getStatus_name() != null && model.getStatus_name().toLowerCase().contains("payment"))
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.material_orange_500));
        else
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.material_grey_700));


        // A missing owner name shows "-", for example "CP : -" for an event store.
        String owner = "Spv : ";
        if (model.getOwner_name() != null) {
            if (model.getEvent_id() != 0)
                owner = "CP : ";

            holder.owner.setText(owner + model.getOwner_name());
        } else {
            if (model.getEvent_id() != 0)
                owner = "CP : ";

            holder.owner.setText(owner + "-");
        }
    }

    @Override
    public int getItemCount() {
        return plu.size();
    }

    /**
     * Only the filter snapshot is replaced. plu and the rows on screen stay unchanged until the
     * next filter runs or the caller notifies the adapter.
     */
    public void updateDataOri(List<NewStoreModel> list) {
        this.pluOri = new ArrayList<>(list);
    }
}
