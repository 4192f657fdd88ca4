/*
 * Lists the variants of one product in a bottom sheet and reports the tapped variant's name, id
 * and store-level id. filterResults builds the list from the Realm opened in the constructor. It
 * limits rows to one store, active status and product_id. The store is taken from the session for
 * the tenant supervisor role and from the constructor otherwise. The filter from getFilter
 * triggers that method on publish. A tap goes to the listener and, on phone layouts, also to the
 * hosting NewPromoDetailActivity.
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
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.ProductModel;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class BottomSheetPromoVariantAdapter extends RealmRecyclerViewAdapter<ProductModel, RecyclerView.ViewHolder> implements Filterable {

    Realm realm;
    Context context;
    onItemClickListener listener;
    /**
     * product_id limits every query to one product's variants. store_id is used unless the session
     * role is the tenant supervisor.
     */
    int product_id, store_id;
    /**
     * Supplies the user role and, for the supervisor role, the store id that replaces store_id in
     * both queries.
     */
    SessionManagement session;
    boolean tabletSize = false;

    RealmResults<ProductModel> variantList;

    public BottomSheetPromoVariantAdapter(Context context, SessionManagement session, int store_id, int product_id, @Nullable OrderedRealmCollection<ProductModel> data,
                                   onItemClickListener listener) {
        super(data, true);
        this.context = context;
        realm = Realm.getDefaultInstance();
        this.listener = listener;
        this.store_id = store_id;
        this.product_id = product_id;
        this.session = session;
        tabletSize = context.getResources().getBoolean(R.bool.isTablet);

    }

    @Override
    public VariantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_bottom_sheet, parent, false);
        return new VariantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductModel product = getData().get(position);
        VariantViewHolder dataModel = (VariantViewHolder) holder;

        String variant_name = product.getVariant_name();
        String variant_id = String.valueOf(product.getVariant_id());
        // Holds the same getVariant_name value as variant_name; both are handed on as separate
        // arguments to the listener and the activity.
        String variant_name_detail = product.getVariant_name();
        // The store-level variant id is passed as text along with the plain variant id.
        String variant_store_id = String.valueOf(product.getVariant_store_id());

        dataModel.tvTitle.setText(product.getVariant_name());

        // Rebinding on each bind keeps a recycled row from reporting the variant it showed
        // earlier.
        dataModel.click(variant_name, variant_id, variant_name_detail, variant_store_id);


    }

    public interface onItemClickListener {
        void onClick(String variant_name, String variant_id,
                     String variant_name_detail, String variant_store_id);
    }

    class VariantViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private LinearLayout llCategory;

        public VariantViewHolder(View v) {
            super(v);

            this.tvTitle = (TextView) v.findViewById(R.id.tv_title);
            this.llCategory = (LinearLayout) v.findViewById(R.id.ll_select_category);


        }

        public void click(final String variant_name, final String variant_id,
                          final String variant_name_detail, final String variant_store_id) {
            llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener fires on every device; setDataVariant is called only on
                    // non-tablet layouts, which requires the context to be a
                    // NewPromoDetailActivity.
                    listener.onClick(variant_name, variant_id,
                            variant_name_detail, variant_store_id);
                    if (!tabletSize){
                        ((NewPromoDetailActivity)context).setDataVariant(variant_name, variant_id,
                                variant_name_detail, variant_store_id);
                    }
                }
            });

        }
    }

    public void filterResults(String query){
        query = query == null ? null : query.toLowerCase().trim();

        // For the tenant supervisor role the store comes from the session and the constructor's
        // store_id is ignored; e.g. with session store 7 and constructor store 3, the variants of
        // store 7 are listed.
        if (session.getKeyNewUserRole().equals(""+ Constant.ROLE_SPV_TENANT)) {
            // One row per variant_name among the active rows of this store and product, with no
            // explicit sort.
            variantList = realm.where(ProductModel.class)
                    .equalTo("store_id", Integer.parseInt(session.getKeyNewStoreId()))
                    .equalTo("status", Constant.ACTIVE)
                    .equalTo("product_id", product_id)
                    .distinct("variant_name")
                    .findAll();
        } else {
            variantList = realm.where(ProductModel.class)
                    .equalTo("store_id", store_id)
                    .equalTo("status", Constant.ACTIVE)
                    .equalTo("product_id", product_id)
                    .distinct("variant_name")
                    .findAll();
        }

        if(variantList != null || variantList.size() > 0){
            // A search keeps the store, status and product rules, adds a case-insensitive
            // substring match on variant_name and sorts by it. No distinct is applied, so rows
            // with equal variant names each appear.
            if(query != null && !query.isEmpty()){
                // This search parses the session store id only for the supervisor role, as above.
                // Integer.parseInt throws NumberFormatException if that value is not a plain integer.
                variantList = realm.where(ProductModel.class)
                        .equalTo("store_id", session.getKeyNewUserRole().equals(""+ Constant.ROLE_SPV_TENANT)
                                ? Integer.parseInt(session.getKeyNewStoreId()) : store_id)
                        .equalTo("status", Constant.ACTIVE)
                        .equalTo("product_id", product_id)
                        .beginGroup()
                        .contains("variant_name", query, Case.INSENSITIVE)
                        .endGroup()
                        .findAll()
                        .sort("variant_name");
                updateData(variantList);
            } else {
                updateData(variantList);
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new VariantFilter(this);
    }

    private class VariantFilter extends Filter {
        private final BottomSheetPromoVariantAdapter adapter;

        private VariantFilter(BottomSheetPromoVariantAdapter adapter){
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // No work is done off the main thread; all querying happens when publishResults calls
            // filterResults.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Every constraint rebuilds the list; an empty one restores the unfiltered variants.
            adapter.filterResults(constraint.toString());
        }
    }
}
