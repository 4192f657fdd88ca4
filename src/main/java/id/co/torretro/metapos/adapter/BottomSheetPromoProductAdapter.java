/*
 * Lists the active products of one store in a bottom sheet, one row per distinct product name, and
 * reports which product is tapped. The adapter holds its own Realm. It is opened in the
 * constructor, closed when the adapter is detached from the RecyclerView and reopened when it is
 * attached again; filterResults runs its queries through it. Text search comes through getFilter.
 * The filter does nothing in the background; on publish it calls filterResults, which re-runs the
 * query and swaps the shown rows with updateData. A tap goes to the listener and, on non-tablet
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
import id.co.torretro.metapos.models.realm.ProductModel;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class BottomSheetPromoProductAdapter extends RealmRecyclerViewAdapter<ProductModel, RecyclerView.ViewHolder> implements Filterable {

    Realm realm;
    Context context;
    onItemClickListener listener;
    /**
     * Store whose products filterResults queries; it is set once in the constructor.
     */
    int store_id;
    /**
     * Read from the isTablet boolean resource. When it is false, taps are also pushed to the
     * activity, so the context must then be a NewPromoDetailActivity or the cast in the click
     * handler throws ClassCastException.
     */
    boolean tabletSize = false;

    RealmResults<ProductModel> productList;

    public BottomSheetPromoProductAdapter(Context context, int store_id, @Nullable OrderedRealmCollection<ProductModel> data,
                                   onItemClickListener listener) {
        // With autoUpdate set to true, the base adapter refreshes its rows whenever the Realm
        // collection behind them changes.
        super(data, true);
        this.context = context;
        realm = Realm.getDefaultInstance();
        tabletSize = context.getResources().getBoolean(R.bool.isTablet);
        this.listener = listener;
        this.store_id = store_id;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // This is needed because onDetachedFromRecyclerView sets the field to null. Without it,
        // reattaching the same adapter would leave filterResults with no Realm to query.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Closes the instance opened in the constructor or in onAttachedToRecyclerView, so
        // filterResults must not run until the adapter is attached again.
        realm.close();
        realm = null;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_bottom_sheet, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductModel product = getData().get(position);
        ProductViewHolder dataModel = (ProductViewHolder) holder;

        String product_name = product.getProduct_name();
        // The id is passed on as text to match the String parameters of onItemClickListener.
        String product_id = String.valueOf(product.getProduct_id());

        dataModel.tvTitle.setText(product.getProduct_name());

        // The click handler is set again on every bind so that a recycled holder reports its
        // current product, not the one it showed before.
        dataModel.click(product_name, product_id);

    }

    public interface onItemClickListener {
        void onClick(String product_name, String product_id);
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private LinearLayout llCategory;

        public ProductViewHolder(View v) {
            super(v);

            this.tvTitle = (TextView) v.findViewById(R.id.tv_title);
            this.llCategory = (LinearLayout) v.findViewById(R.id.ll_select_category);


        }

        public void click(final String product_name, final String product_id) {
            llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called on every device; the activity call below is added
                    // only for phone layouts.
                    listener.onClick(product_name, product_id);
                    if (!tabletSize){
                        ((NewPromoDetailActivity)context).setDataProduct(product_name, product_id);
                    }
                }
            });

        }
    }

    public void filterResults(String query){
        // A null query stays null and shows every active product. Otherwise the query is
        // lowercased and trimmed, e.g. "  Kopi " becomes "kopi".
        query = query == null ? null : query.toLowerCase().trim();
        // The base list holds the active products of store_id, one row per product_name, in
        // Realm's result order with no sort.
        productList = realm.where(ProductModel.class)
                .equalTo("store_id", store_id)
                .equalTo("status", Constant.ACTIVE)
                .distinct("product_name")
                .findAll();
        if(productList != null || productList.size() > 0){
            if(query != null && !query.isEmpty()){
                // A search keeps the store and status rules, adds a case-insensitive substring
                // match on product_name, and sorts by name; e.g. "kop" matches both "Kopi Susu"
                // and "Es Kopi".
                productList = realm.where(ProductModel.class)
                        .equalTo("store_id", store_id)
                        .equalTo("status", Constant.ACTIVE)
                        .beginGroup()
                        .contains("product_name", query, Case.INSENSITIVE)
                        .endGroup()
                        .distinct("product_name")
                        .findAll()
                        .sort("product_name");
                updateData(productList);
            } else {
                updateData(productList);
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new ProductFilter(this);
    }

    private class ProductFilter extends Filter {
        private final BottomSheetPromoProductAdapter adapter;

        private ProductFilter(BottomSheetPromoProductAdapter adapter){
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // No work is done here. The query runs in publishResults, which Filter calls on the
            // main thread, so the adapter's Realm is never used from the filter's worker thread.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Each published constraint replaces the whole list; an empty string restores the full
            // active list.
            adapter.filterResults(constraint.toString());
        }
    }
}
