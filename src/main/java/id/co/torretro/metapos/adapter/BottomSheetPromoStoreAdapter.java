/*
 * Shows active stores in a bottom sheet and reports which store is tapped. Rows come from the
 * Realm collection given to the constructor until filterResults replaces them. The filter from
 * getFilter calls filterResults on publish. That method queries stores whose status_store is
 * active and narrows them by a case-insensitive name search when the query is not empty. The
 * queries use the Realm opened in the constructor. A tap goes to the listener and, on non-tablet
 * layouts, also to the hosting NewPromoDetailActivity.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.NewPromoDetailActivity;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.NewStore;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class BottomSheetPromoStoreAdapter extends RealmRecyclerViewAdapter<NewStore, RecyclerView.ViewHolder> implements Filterable {

    Realm realm;
    Context context;
    onItemClickListener listener;
    /**
     * When this is false, taps are also forwarded to the context cast to NewPromoDetailActivity,
     * so on phones the adapter must be created with that activity.
     */
    boolean tabletSize = false;

    RealmResults<NewStore> storeList;

    public BottomSheetPromoStoreAdapter(Context context, @Nullable OrderedRealmCollection<NewStore> data,
                                   onItemClickListener listener) {
        // With autoUpdate set to true, rows refresh by themselves when the backing Realm results
        // change.
        super(data, true);
        this.context = context;
        realm = Realm.getDefaultInstance();
        this.listener = listener;
        tabletSize = context.getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_bottom_sheet, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewStore store = getData().get(position);
        StoreViewHolder dataModel = (StoreViewHolder) holder;

        String store_name = store.getStore_name();
        // The id is turned into text to fit the String-only listener interface.
        String store_id = String.valueOf(store.getStore_id());

        dataModel.tvTitle.setText(store.getStore_name());

        // The handler is rebound on each bind so that a recycled row reports the store it now
        // shows.
        dataModel.click(store_name, store_id);


    }

    public interface onItemClickListener {
        void onClick(String store_name, String store_id);
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private LinearLayout llCategory;

        public StoreViewHolder(View v) {
            super(v);

            this.tvTitle = (TextView) v.findViewById(R.id.tv_title);
            this.llCategory = (LinearLayout) v.findViewById(R.id.ll_select_category);


        }

        public void click(final String store_name, final String store_id) {
            llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is always called first; setDataStore is added only when the
                    // layout is not a tablet.
                    listener.onClick(store_name, store_id);
                    if (!tabletSize){
                        ((NewPromoDetailActivity)context).setDataStore(store_name, store_id);
                    }
                }
            });

        }
    }

    public void filterResults(String query){
        // A null query keeps every active store; otherwise the query is lowercased and trimmed
        // before use.
        query = query == null ? null : query.toLowerCase().trim();
        // The unfiltered list holds every active store with no sort and no distinct, so stores
        // that share a name each get a row.
        storeList = realm.where(NewStore.class)
                .equalTo("status_store", Constant.ACTIVE)
                .findAll();
        if(storeList != null || storeList.size() > 0){
            if(query != null && !query.isEmpty()){
                // A search adds a case-insensitive substring match on store_name inside a group
                // and sorts by store_name.
                storeList = realm.where(NewStore.class)
                        .equalTo("status_store", Constant.ACTIVE)
                        .beginGroup()
                        .contains("store_name", query, Case.INSENSITIVE)
                        .endGroup()
                        .findAll()
                        .sort("store_name");
                updateData(storeList);
            } else {
                updateData(storeList);
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new StoreFilter(this);
    }

    private class StoreFilter extends Filter {
        private final BottomSheetPromoStoreAdapter adapter;

        private StoreFilter(BottomSheetPromoStoreAdapter adapter){
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Empty results are returned; the querying is done in publishResults on the main
            // thread.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Each constraint rebuilds the list from scratch, and an empty constraint brings back
            // all active stores.
            adapter.filterResults(constraint.toString());
        }
    }
}
