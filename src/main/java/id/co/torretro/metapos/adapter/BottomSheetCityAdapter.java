/*
 * Lists every city from Realm in a bottom sheet and passes a tapped city's name and id, as a
 * string, to a listener and, on phones, to the store activity chosen by page. The base adapter
 * wraps a live Realm collection. filterResults, reached through getFilter, replaces it with cities
 * whose name contains the search text. A Realm instance is opened in the constructor, closed on
 * detach from the RecyclerView and reopened on attach.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.StoreDetailActivityNew;
import id.co.torretro.metapos.activity.WizardStoreActivity;
import id.co.torretro.metapos.models.realm.Kota;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class BottomSheetCityAdapter extends RealmRecyclerViewAdapter<Kota,RecyclerView.ViewHolder> implements Filterable {
    Context context;
    Realm realm;
    onItemClickListener listener;
    boolean tabletSize = false;
    /**
     * 1 routes phone taps to StoreDetailActivityNew and 2 to WizardStoreActivity; any other value
     * reaches only the listener.
     */
    int page;
    RealmResults<Kota> kotaList;

    public interface onItemClickListener{
        void onClick(String name,String id);
    }

    public BottomSheetCityAdapter(Context context, int page, OrderedRealmCollection<Kota> data, onItemClickListener listener) {
        // Passing true turns on auto-update, so Realm changes to the collection redraw the list.
        super(data, true);
        this.context = context;
        realm = Realm.getDefaultInstance();
        this.listener = listener;
        this.page = page;
        this.tabletSize = context.getResources().getBoolean(R.bool.isTablet);
    }



    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Reopens before calling super, after a previous detach has set the instance to null.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Closes the instance and nulls it, so the next attach knows to open a new one.
        realm.close();
        realm = null;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_bottom_sheet, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Kota model = getData().get(position);
        CityViewHolder city = ((CityViewHolder) holder);
        String city_name =  model.getCity_name();
        // The id is converted to a string because both the listener and the activity setters take
        // it as text.
        String city_id = String.valueOf(model.getCity_id());

        city.tvTitle.setText(model.getCity_name());

        // Each bind sets a fresh click listener, so a recycled holder reports its current city.
        city.click(city_name,city_id);

    }

    class CityViewHolder extends RecyclerView.ViewHolder{

        private TextView tvTitle;
        private LinearLayout llCategory;

        public CityViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            llCategory = itemView.findViewById(R.id.ll_select_category);
        }
        public void click(final String name, final String id){
            llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { listener.onClick(name,id);
                    // On phones the context is cast to the activity for page, so it must be that
                    // activity or a ClassCastException is thrown.
                    if (!tabletSize) {
                        if (page == 1) {
                            ((StoreDetailActivityNew) context).setDataCity(name, id);
                        } else if (page == 2) {
                            ((WizardStoreActivity) context).setDataCity(name, id);
                        }
                    }
                }
            });
        }
    }

    public void filterResults(String text) {
        text = text == null ? null : text.toLowerCase().trim();
        // No condition is applied: all cities, sorted by name, are shown when the text is null or
        // blank.
        kotaList = realm.where(Kota.class).findAll().sort("city_name");
        if (kotaList != null || kotaList.size() > 0) {
            if (text != null && !text.isEmpty()) {
                // Non-empty text keeps only cities whose name contains it, ignoring case, still
                // sorted by name.
                kotaList = realm.where(Kota.class).beginGroup().contains("city_name", text, Case.INSENSITIVE).endGroup().findAll().sort("city_name");
                updateData(kotaList);
            } else {
                updateData(kotaList);
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new CityFilter(this);
    }
    private class CityFilter extends Filter {
        private final BottomSheetCityAdapter adapter;

        private CityFilter(BottomSheetCityAdapter adapter) {
            super();
            this.adapter = adapter;

        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Nothing is computed on the background thread, because the Realm instance belongs to
            // the thread that opened it; publishResults runs the query on the UI thread.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            adapter.filterResults(charSequence.toString());
        }
    }


}
