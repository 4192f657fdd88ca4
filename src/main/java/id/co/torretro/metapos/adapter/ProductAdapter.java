/*
 * Shows products stored in Realm as RecyclerView rows, each with an image or initials, a single
 * price or a variant count for the session's store, and a marker for non-active status. The list
 * can be replaced in two ways, and both end in updateData and keep the new collection in plu. One
 * is a text search that runs from getFilter through PluFilter to filterResults. The other is
 * getFilterProduct, which sorts by name, code, price or stock. Sorting by price or stock writes to
 * Realm in two transactions: it rebuilds the ProductPriceStock table and re-inserts all
 * ProductGeneralModel rows in sorted order. Row clicks go to the OnItemClickListener with the
 * bound product.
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

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.models.realm.ProductPriceStock;
import id.co.torretro.metapos.realm.ProductHelper;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RealmRecyclerViewAdapter<ProductGeneralModel, ProductAdapter.ViewHolder> implements Filterable {
    /**
     * Holds the collection most recently passed to updateData. filterResults and getFilterProduct
     * each replace it with a fresh query rather than narrowing the previous result.
     */
    private RealmResults<ProductGeneralModel> plu;
    Context mContext;
    Realm _realm;
    private final OnItemClickListener listener;
    /**
     * Read once in the constructor from the R.bool.isTablet resource; it decides whether llDesc is
     * looked up and resized.
     */
    boolean isTablet = false;
    String mFrom;

    public ProductAdapter(Context context, Realm realm, String from, OrderedRealmCollection<ProductGeneralModel> items, OnItemClickListener listener) {
        // The true flag turns on the base adapter's automatic refresh, so changes to the Realm
        // collection redraw the list without manual notify calls.
        super(items, true);
        this.mContext = context;
        this.listener = listener;
        this.isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
        this._realm = realm;
        this.mFrom = from;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter bound to this adapter; the filter keeps no state of its
        // own.
        return new PluFilter(this);
    }

    private class PluFilter extends Filter {
        private final ProductAdapter adapter;

        private PluFilter(ProductAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Returns empty results without touching Realm. performFiltering runs on a worker
            // thread, so all querying is left to publishResults, which Filter invokes on the UI
            // thread.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the constraint text is passed on; filterResults never reads the FilterResults
            // object.
            adapter.filterResults(constraint.toString());
        }
    }

    public void filterResults(String text) {
        // Trimming makes a blank search such as "  " behave like an empty one, which shows every
        // product with status 1. Lower-casing does not change matches, because both contains()
        // calls below ignore case.
        text = text == null ? null : text.toLowerCase().trim();

        // Each search starts again from all products with status 1, so it does not depend on the
        // search before it.
        plu = _realm.where(ProductGeneralModel.class)
                .equalTo("status", 1)
                .findAll();

        if (plu != null || plu.size() > 0) {
            if (text == null || "".equals(text)) {
                updateData(plu);
            } else {
                // Narrows the set to products whose name or code contains the text anywhere, e.g.
                // "kop" matches the name "Kopi Susu".
                plu = plu.where()
                        .contains("product_name", text, Case.INSENSITIVE)
                        .or()
                        .contains("product_code", text, Case.INSENSITIVE)
                        .notEqualTo("status", 0)
                        .findAll();
                updateData(plu);
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(ProductGeneralModel product);
    }

    /**
     * Looks up every row view once, when the holder is created. llDesc exists only in the phone
     * layout, so it stays null on tablets, and onBindViewHolder touches it only when isTablet is
     * false.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView desc, description, price, priceBlue, priceTag;
        LinearLayout llItem, llpriceVar, llDesc;
        ImageView imgItem, imgItemDefault;
        CardView cardRow, cardImg;
        TextView txtInitial;
        View viewTag;

        public ViewHolder(View view) {
            super(view);

            desc = (TextView) view.findViewById(R.id.txtDesc);
            description = (TextView) view.findViewById(R.id.txtDescription);
            price = (TextView) view.findViewById(R.id.txtPrice);
            priceBlue = (TextView) view.findViewById(R.id.txtPriceVar);
            priceTag = (TextView) view.findViewById(R.id.priceTag);
            cardRow = (CardView) view.findViewById(R.id.cardRow);
            imgItem = (ImageView) view.findViewById(R.id.imgItem);
            imgItemDefault = (ImageView) view.findViewById(R.id.imgItemDefault);
            txtInitial = (TextView) view.findViewById(R.id.txtInitial);
            llItem = (LinearLayout) view.findViewById(R.id.llItem);
            llpriceVar = (LinearLayout) view.findViewById(R.id.llPriceVar);
            viewTag = (View) view.findViewById(R.id.viewTag);
            cardImg = (CardView) view.findViewById(R.id.cardImg);

            if (!isTablet)
                llDesc = (LinearLayout) view.findViewById(R.id.llDesc);
        }

        /**
         * Attaches the click to the whole card for the given product. It runs on every bind, so a
         * recycled holder reports the product it currently shows.
         */
        public void click(final ProductGeneralModel dataModel, final OnItemClickListener listener) {
            cardRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel);
                }
            });
        }
    }

    @Override
    public ProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductAdapter.ViewHolder holder, int position) {
        // getData() is the collection last set through the constructor or updateData, so positions
        // follow the current search or sort.
        final ProductGeneralModel product = getData().get(position);

        holder.click(product, listener);

        // A null or empty image path shows the default icon and initials instead of the image
        // card.
        if (product.getImage() == null || (product.getImage() != null && product.getImage().equals(""))) {
            holder.imgItemDefault.setVisibility(View.VISIBLE);
            holder.imgItem.setVisibility(View.GONE);
            holder.cardImg.setVisibility(View.GONE);
            holder.txtInitial.setVisibility(View.VISIBLE);
        } else {
            holder.imgItemDefault.setVisibility(View.GONE);
            holder.cardImg.setVisibility(View.VISIBLE);
            holder.imgItem.setVisibility(View.VISIBLE);
            holder.txtInitial.setVisibility(View.GONE);

            // Loads the local placeholder first. Only after it is in place does onSuccess start
            // loading the real image, using the drawable already shown as its placeholder so the
            // row does not go blank. Both cache policies are off and the URL is invalidated
            // afterwards, so each bind fetches the image again instead of taking it from Picasso's
            // caches.
            Picasso.with(mContext).load(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imgItem, new Callback() {
                        @Override
                        public void onSuccess() {
                            Picasso.with(mContext).load(product.getImage())
                                    .placeholder(holder.imgItem.getDrawable())
                                    .networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .into(holder.imgItem);
                            Picasso.with(mContext).invalidate(product.getImage());
                        }

                        @Override
                        public void onError() {

                        }
                    });
        }

        if(isTablet == false){
            // On phones llDesc gets weight 1, so the description column fills the remaining width.
            // Tablets skip this because llDesc was never looked up there.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llDesc.getLayoutParams();
            layoutParams.weight = 1;
            holder.llDesc.setLayoutParams(layoutParams);
        }

        // The store id comes from the session. A new store id of "0" falls back to the stored
        // store id; any other value is parsed, e.g. "12" gives 12.
        Integer store_id = CoreApplication.getInstance().getSession().getKeyNewStoreId().equals("0") ? CoreApplication.getInstance().getSession().getKeyStoreId() : Integer.parseInt(CoreApplication.getInstance().getSession().getKeyNewStoreId());
        // Counts only this product's variants in that store whose variant_store_status is not 0.
        RealmResults<ProductModel> variant = _realm.where(ProductModel.class)
                .equalTo("product_id", product.getProduct_id())
                .equalTo("store_id", store_id)
                .notEqualTo("variant_store_status", 0)
                .findAll();

        Log.d("CekStore", String.valueOf(variant.size()));

        // Exactly one variant shows its price. Zero or several variants show the count in the blue
        // price box instead, e.g. three variants display "3".
        if (variant.size() == 1) {
            holder.llpriceVar.setVisibility(View.GONE);
            holder.price.setVisibility(View.VISIBLE);

            DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
            // The grouping separator follows the device locale, e.g. 25000 prints as "25,000" with
            // an English locale. The pattern has no decimal places, so fractions are rounded away.
            DecimalFormat format = new DecimalFormat("#,###,###", dfs);

            double price = 0;

            // If parsing the stored price fails, the stack trace is printed and price stays 0, so
            // the row shows "Rp. 0".
            try {
                price = Double.valueOf(variant.first().getPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.price.setText("Rp. " + format.format(price));
        } else {
            holder.llpriceVar.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.GONE);

            int i = variant.size();

            holder.priceBlue.setText("" + i);
        }

        // Inactive products get a different background behind their initials; every other status
        // uses the normal one.
        if (product.getStatus() == Constant.INACTIVE)
            holder.txtInitial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_inactive));
        else
            holder.txtInitial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_initial));

        // viewTag is hidden for ACTIVE products and shown for any other status.
        if (product.getStatus() == Constant.ACTIVE) {
            holder.viewTag.setVisibility(View.GONE);
            holder.viewTag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorViewTag));
        } else {
            holder.viewTag.setVisibility(View.VISIBLE);
        }

        String name = product.getProduct_name();
        // The initials are the first two characters, e.g. "Teh Manis" gives "Te". Names of two
        // characters or fewer are shown whole.
        holder.txtInitial.setText(name.length()>2 ? name .substring(0, 2) : name);

        holder.desc.setText(product.getProduct_name());
        holder.description.setText(product.getProduct_description());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Reorders the list: sort 1 means ascending and any other value means descending. Filter 1 or
     * 6 sorts by name and filter 2 by code, both keeping products whose status is not 0. Any other
     * filter sorts by price (3 or 5) or by stock (every other value), which rewrites Realm data.
     */
    public void getFilterProduct(int sort, int filter) {
        if (filter == 1 || filter == 6) {
            plu = _realm.where(ProductGeneralModel.class)
                    .notEqualTo("status", 0)
                    .findAll().sort("product_name", sort == 1 ? Sort.ASCENDING : Sort.DESCENDING);
            updateData(plu);
        } else if (filter == 2) {
            plu = _realm.where(ProductGeneralModel.class)
                    .notEqualTo("status", 0)
                    .findAll().sort("product_code", sort == 1 ? Sort.ASCENDING : Sort.DESCENDING);
            updateData(plu);
        } else {
            // Kept so that its rows can be deleted once the sorted copies are built; these are all
            // products, whatever their status.
            plu = _realm.where(ProductGeneralModel.class)
                    .findAll();

            RealmResults<ProductGeneralModel> realmResult = _realm.where(ProductGeneralModel.class)
                    .findAll();

            List<ProductPriceStock> productPriceStocks = new ArrayList<ProductPriceStock>();
            // Builds one price and stock record per product from its ProductModel rows whose
            // status is not 0, across all stores.
            for (ProductGeneralModel product : realmResult) {
                RealmResults<ProductModel> productModel = _realm.where(ProductModel.class)
                        .equalTo("product_id", product.getProduct_id())
                        .notEqualTo("status", 0)
                        .findAll();

                Log.d("cekSize", String.valueOf(productModel.size()) + " cek");

                // A product with no variant or more than one variant gets price 0 and stock 0, so
                // all such products sort together as zero-valued.
                if (productModel.size() != 1) {
                    Log.d("cekSize", String.valueOf(productModel.size()) + " if");

                    ProductPriceStock productPriceStock = new ProductPriceStock();

                    productPriceStock.setProduct_id(product.getProduct_id());
                    productPriceStock.setPrice(0);
                    productPriceStock.setStock(0);

                    productPriceStocks.add(productPriceStock);
                } else {
                    Log.d("cekSize", String.valueOf(productModel.size()) + " else");

                    ProductPriceStock productPriceStock = new ProductPriceStock();

                    productPriceStock.setProduct_id(product.getProduct_id());
                    // A product with a single variant uses that variant's price and current_stock
                    // as its sort keys.
                    productPriceStock.setPrice(productModel.first().getPrice());
                    productPriceStock.setStock(productModel.first().getCurrent_stock());

                    productPriceStocks.add(productPriceStock);
                }
            }

            // The first transaction replaces the whole ProductPriceStock table with this snapshot,
            // so sorting never sees records left from an earlier run.
            _realm.beginTransaction();
            _realm.where(ProductPriceStock.class).findAll().deleteAllFromRealm();
            _realm.copyToRealmOrUpdate(productPriceStocks);
            _realm.commitTransaction();

            RealmResults<ProductPriceStock> productPriceStocksList;
            // Sorting runs in Realm on the snapshot, e.g. prices 5000, 0 and 12000 with sort 1
            // give the order 0, 5000, 12000, with multi-variant products among the zeros.
            if (filter == 3 || filter == 5) {
                productPriceStocksList = _realm.where(ProductPriceStock.class)
                        .findAll().sort("price", sort == 1 ? Sort.ASCENDING : Sort.DESCENDING);
            } else {
                productPriceStocksList = _realm.where(ProductPriceStock.class)
                        .findAll().sort("stock", sort == 1 ? Sort.ASCENDING : Sort.DESCENDING);
            }

            // Unmanaged copies take over only these seven fields, in sorted order. They are built
            // before the delete below, because reading a managed object after its deletion throws.
            List<ProductGeneralModel> productGeneralModelList = new ArrayList<ProductGeneralModel>();
            for (ProductPriceStock productPriceStock : productPriceStocksList) {
                ProductGeneralModel productGeneralModel = _realm.where(ProductGeneralModel.class)
                        .equalTo("product_id", productPriceStock.getProduct_id())
                        .findFirst();
                ProductGeneralModel model = new ProductGeneralModel();
                model.setProduct_id(productGeneralModel.getProduct_id());
                model.setProduct_code(productGeneralModel.getProduct_code());
                model.setProduct_name(productGeneralModel.getProduct_name());
                model.setImage(productGeneralModel.getImage());
                model.setProduct_description(productGeneralModel.getProduct_description());
                model.setCategory_id(productGeneralModel.getCategory_id());
                model.setStatus(productGeneralModel.getStatus());

                productGeneralModelList.add(model);
            }

            // The second transaction deletes every ProductGeneralModel row and inserts the copies
            // in sorted order. Any field not copied above takes its default value in the stored
            // rows.
            _realm.beginTransaction();
            plu.deleteAllFromRealm();
            _realm.copyToRealmOrUpdate(productGeneralModelList);
            _realm.commitTransaction();

            // The list is then reloaded through ProductHelper and handed to updateData.
            plu = new ProductHelper(_realm).getAllProduct();
            updateData(plu);
        }
    }
}
