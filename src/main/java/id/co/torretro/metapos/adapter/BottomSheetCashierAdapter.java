/*
 * Lists cashiers from Realm as checkable rows in a bottom sheet and reports each checkbox change
 * to a listener and, on phones, to the hosting activity. The base adapter wraps a live Realm
 * collection and redraws it on change. filterResults swaps in a new query for the store's
 * cashiers, narrowed by a case-insensitive name match, and getFilter reaches it through
 * publishResults. The constructor opens a Realm instance that onDetachedFromRecyclerView closes
 * and onAttachedToRecyclerView reopens, so after a detach the adapter must be attached again
 * before filterResults runs.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.StoreDetailActivityNew;
import id.co.torretro.metapos.activity.WizardStoreActivity;
import id.co.torretro.metapos.models.realm.NewCashier;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class BottomSheetCashierAdapter extends RealmRecyclerViewAdapter<NewCashier,RecyclerView.ViewHolder> implements Filterable {
    Context context;
    Realm realm;
    onItemClickListener listener;
    private boolean tabletSize = false;
    /**
     * Last result built by filterResults; the adapter displays it once updateData is called.
     */
    RealmResults<NewCashier> employeeList;
    /**
     * Store whose cashiers filterResults queries.
     */
    int storeId ;
    /**
     * Selects the host activity for phone callbacks: 1 is StoreDetailActivityNew, 2 is
     * WizardStoreActivity, and any other value notifies only the listener.
     */
    int page;

    /**
     * Names of cashiers the caller has already selected; rows whose name matches one of them are
     * bound checked.
     */
    ArrayList<String> dataArray ;
    ArrayList<String> dataArrayId ;

    /**
     * onCheck fires whenever a bound row's checkbox changes after binding.
     */
    public interface onItemClickListener{
        void onCheck(boolean status, String name, String id);
        void onClick(boolean status, String name, String id);
    }

    public BottomSheetCashierAdapter(Context context, int page, int storeId, OrderedRealmCollection<NewCashier> data, ArrayList<String> dataArray,ArrayList<String> dataArrayId,  onItemClickListener listener) {
        // Passing true turns on auto-update, so the base adapter listens to the Realm collection
        // and notifies the RecyclerView when it changes.
        super(data, true);
        this.context = context;
        this.dataArray = dataArray;
        this.dataArrayId = dataArrayId;
        this.storeId = storeId;
        this.page = page;
        realm = Realm.getDefaultInstance();
        this.listener = listener;
        // The isTablet resource decides whether selections are also pushed straight to the
        // activity.
        this.tabletSize = context.getResources().getBoolean(R.bool.isTablet);
    }



    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_register_category, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getData() returns the collection the base adapter currently holds, which filterResults
        // may have replaced.
        NewCashier model = getData().get(position);
        EmployeeViewHolder employee = ((EmployeeViewHolder) holder);
        final String name = model.getCashier_name();
        final  int id = model.getUser_Cashier_id();

        employee.tvTitle.setText(model.getCashier_name());
        final String idText = String.valueOf(id);

        // Clearing the old listener first keeps the setChecked calls below from firing callbacks
        // set for a previous row bound to this recycled holder.
        employee.CheckBox.setOnCheckedChangeListener(null);
        // Matching is by cashier name: the first equal name checks the box and ends the loop, and
        // each earlier non-matching entry sets it unchecked.
        for (int i = 0; i<dataArray.size();i++){
            if (name.equals(dataArray.get(i))){
                Log.d("cekName",name+ "    "+dataArray.get(i));
                employee.CheckBox.setChecked(true);
                break;
            }else {
                employee.CheckBox.setChecked(false);
            }
        }

        // cashiers already assigned to a store stay checked and locked
        if (model.getStore_id()!=0){
            employee.CheckBox.setChecked(true);
            employee.CheckBox.setEnabled(false);
        }

        employee.CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheck(isChecked,name,idText);

                // On phones the activity chosen by page is updated directly, so the context must
                // be that activity or the cast throws ClassCastException; tablets rely on the
                // listener alone.
                if (!tabletSize) {
                    if (page == 1) {
                        if (isChecked) {
                            ((StoreDetailActivityNew) context).setDataArray(name, idText);
                        } else {
                            ((StoreDetailActivityNew) context).removeDataArray(name, idText);
                        }
                    } else if (page == 2) {
                        if (isChecked) {
                            ((WizardStoreActivity) context).setDataArray(name, idText);
                        } else {
                            ((WizardStoreActivity) context).removeDataArray(name, idText);
                        }
                    }
                }
            }
        });
    }

    class EmployeeViewHolder extends RecyclerView.ViewHolder{

        private TextView tvTitle;
        private CheckBox CheckBox;
        private LinearLayout llCategory;

        public EmployeeViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.Title);
            CheckBox = itemView.findViewById(R.id.checkBox);
            llCategory = itemView.findViewById(R.id.llLinear);
        }
        public void click(final boolean status, final String name, final String id){
            llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(status,name,id);
                }
            });
        }
    }

    public void filterResults(String text) {
        // A null text stays null and skips narrowing; otherwise the text is lower-cased and
        // trimmed, so blank input lists all of the store's cashiers.
        text = text == null ? null : text.toLowerCase().trim();
         // Cashiers of storeId sorted by name ascending; this unfiltered list is what an empty
         // query shows.
         employeeList = realm.where(NewCashier.class).equalTo("store_id", storeId).findAll().sort("cashier_name", Sort.ASCENDING);
        if (employeeList != null || employeeList.size() > 0) {
            if (text != null && !text.isEmpty()) {
                // Non-empty text narrows the same store's cashiers to names containing it,
                // ignoring case, so "an" also matches "AN".
                employeeList = realm.where(NewCashier.class).equalTo("store_id", storeId).contains("cashier_name", text, Case.INSENSITIVE).findAll().sort("cashier_name");
                // updateData swaps the adapter's collection and refreshes the list.
                updateData(employeeList);
            } else {
                updateData(employeeList);
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new EmployeeFilter(this);
    }
    private class EmployeeFilter extends Filter {
        private final BottomSheetCashierAdapter adapter;

        private EmployeeFilter(BottomSheetCashierAdapter adapter) {
            super();
            this.adapter = adapter;

        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Nothing is computed on the background thread, because a Realm instance can only be
            // used on the thread that opened it; the query runs in publishResults on the UI thread
            // instead.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            adapter.filterResults(charSequence.toString());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Reopens the Realm that a previous detach closed, so queries work again.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Closes the instance opened in the constructor or on attach, and nulls it so the next
        // attach knows to reopen.
        realm.close();
        realm = null;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only recycled
        // for the same position.
        return position;
    }
}
