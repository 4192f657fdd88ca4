/*
 * Lists NewOwnerStore records by owner_name in a bottom sheet and reports the tapped record's name
 * and numeric id. The unfiltered rows come from EmployeeHelper.getIdleSupervisor. A non-empty
 * search queries records with has_store 0 whose owner_name contains the text. The adapter owns a
 * Realm and an EmployeeHelper built on it. Both are recreated on reattach after
 * onDetachedFromRecyclerView closes the Realm. The page value given to the constructor decides
 * which activity, if any, also receives the tap on phone layouts.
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
import id.co.torretro.metapos.activity.StoreDetailActivityNew;
import id.co.torretro.metapos.activity.WizardStoreActivity;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.realm.EmployeeHelper;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class BottomSheetSupervisorAdapter extends RealmRecyclerViewAdapter<NewOwnerStore, RecyclerView.ViewHolder>  implements Filterable {

    Realm realm;
    Context context;
    onItemClickListener listener;
    EmployeeHelper helper;
    /**
     * A value of 1 sends phone taps to StoreDetailActivityNew and 2 sends them to
     * WizardStoreActivity; any other value reaches only the listener.
     */
    int page;
    private boolean tabletSize = false;

    RealmResults<NewOwnerStore> employeeList;

    public BottomSheetSupervisorAdapter(Context context, int page, @Nullable OrderedRealmCollection<NewOwnerStore> data,
                                   onItemClickListener listener) {
        super(data, true);
        this.context = context;
        realm = Realm.getDefaultInstance();
        this.listener = listener;
        // The helper is bound to this realm, so it has to be rebuilt whenever realm is replaced,
        // as onAttachedToRecyclerView does.
        helper = new EmployeeHelper(realm);
        this.page = page;
        tabletSize = context.getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_bottom_sheet, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewOwnerStore store = getData().get(position);
        EmployeeViewHolder dataModel = (EmployeeViewHolder) holder;

        String supervisor_name = store.getOwner_name();
        // Here the id stays an int, which matches this adapter's onItemClickListener.
        int supervisor_id = store.getUser_owner_store_id();

        dataModel.tvTitle.setText(store.getOwner_name());

        // Rebinding on every bind keeps recycled rows reporting their current record.
        dataModel.click(supervisor_name, supervisor_id);


    }

    public interface onItemClickListener {
        void onClick(String supervisor_name, int supervisor_id);
    }

    class EmployeeViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private LinearLayout llCategory;

        public EmployeeViewHolder(View v) {
            super(v);

            this.tvTitle = (TextView) v.findViewById(R.id.tv_title);
            this.llCategory = (LinearLayout) v.findViewById(R.id.ll_select_category);


        }

        public void click(final String supervisor_name, final int supervisor_id) {
            llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener always fires; the activity chosen by page is added only when
                    // the layout is not a tablet.
                    listener.onClick(supervisor_name, supervisor_id);
                    if (!tabletSize){
                        // The context must be the activity that matches page, or the cast below
                        // throws ClassCastException.
                        if (page == 1){
                            ((StoreDetailActivityNew)context).setDataSpv(supervisor_name, supervisor_id);
                        } else if (page == 2){
                            ((WizardStoreActivity)context).setDataSpv(supervisor_name, supervisor_id);
                        }
                    }
                }
            });

        }
    }

    public void filterResults(String query){
        // A null query keeps the helper's full list; otherwise the query is lowercased and
        // trimmed.
        query = query == null ? null : query.toLowerCase().trim();
        // With no search text, this helper result becomes the shown list as is.
        employeeList = helper.getIdleSupervisor();
        if(employeeList != null || employeeList.size() > 0){
            if(query != null && !query.isEmpty()){
                // A search filters on has_store equal to 0 and a case-insensitive owner_name
                // match, then sorts by owner_name; e.g. "an" matches "Andi" and "Susan".
                employeeList = realm.where(NewOwnerStore.class)
                        .equalTo("has_store", 0)
                        .contains("owner_name", query, Case.INSENSITIVE)
                        .findAll()
                        .sort("owner_name");
                updateData(employeeList);
            } else {
                updateData(employeeList);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // After a detach, realm is null and the helper still holds the closed instance, so both
        // are recreated here before filterResults can run again.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
            helper = new EmployeeHelper(realm);
        }
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Closing here ends the helper's Realm too, until the next attach rebuilds both.
        realm.close();
        realm = null;
    }

    @Override
    public Filter getFilter() {
        return new EmployeeFilter(this);
    }

    private class EmployeeFilter extends Filter {
        private final BottomSheetSupervisorAdapter adapter;

        private EmployeeFilter(BottomSheetSupervisorAdapter adapter){
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Empty results are returned; the actual query runs on the main thread in
            // publishResults.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Each constraint replaces the list, and an empty constraint restores the helper's
            // unfiltered result.
            adapter.filterResults(constraint.toString());
        }
    }
}
