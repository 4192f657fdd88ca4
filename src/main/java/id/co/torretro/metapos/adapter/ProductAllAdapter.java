/*
 * Lists sellable products for the sales screen from Realm and shows how many of each are already
 * in the cart. filterResults builds the list. It starts from active products that have an active
 * variant in the session's new store, then either keeps only those in stock or searches by name,
 * code or category. It also resets the fragment's page counter and reports the result size to the
 * listener. Each row takes its price from its ProductModel variants and its quantity from Cart
 * lines matched by description. Card and minus-button clicks go to the listener and then pass the
 * row position to the fragment.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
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
import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.ProductAllItemsFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class ProductAllAdapter extends RealmRecyclerViewAdapter<ProductGeneralModel, ProductAllAdapter.ViewHolder> implements Filterable {
    /**
     * The latest filtered collection; filterResults reports its size to the listener at the end of
     * every run.
     */
    private RealmResults<ProductGeneralModel> plu;

    Context mContext;
    Realm _realm;
    private final OnItemClickListener listener;
    boolean isTablet = false;
    String mFrom;
    /**
     * Receives the row position on every card or minus-button click.
     */
    ProductAllItemsFragment fragment;


    public ProductAllAdapter(Context context, Realm realm, String from, OrderedRealmCollection<ProductGeneralModel> items, OnItemClickListener listener, ProductAllItemsFragment fragment) {
        // The true flag makes the base adapter redraw rows by itself when the Realm collection
        // changes.
        super(items, true);
        this.mContext = context;
        this.listener = listener;
        this.isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
        this._realm = realm;
        this.mFrom = from;

        this.fragment = fragment;
    }

    @Override
    public Filter getFilter() {
        return new PluFilter(this);
    }

    private class PluFilter extends Filter {
        private final ProductAllAdapter adapter;

        private PluFilter(ProductAllAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Returns empty results. The Realm work happens in publishResults on the UI thread,
            // always in mode 1, the name-or-code search.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.filterResults(constraint.toString(), 1);
        }
    }

    public void filterResults(String text, int mode) {
        // The text is lower-cased and trimmed. Null stays null and, like an empty string or
        // "-999", selects the in-stock listing instead of a search.
        text = text == null ? null : text.toLowerCase().trim();

        // Collects the ids of products with at least one variant in the session's new store that
        // has status 1 and variant_store_status 1. distinct keeps one row per product_id. The new
        // store id must parse as an integer, or Integer.valueOf throws NumberFormatException.
        RealmResults<ProductModel> productModelList = _realm.where(ProductModel.class)
                .equalTo("status", 1)
                .equalTo("variant_store_status", 1)
                .equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId()))
                .distinct("product_id")
                .findAll();

        // Copies the ids into an array for the in() query below, e.g. variants of products 4, 4
        // and 9 give [4, 9] after distinct.
        Integer[] productIdList = new Integer[productModelList.size()];
        if (productModelList.size() > 0) {
            for (int i = 0; i < productIdList.length; i++) {
                productIdList[i] = productModelList.get(i).getProduct_id();
            }
        }

        // When no product qualifies, the array {0} is passed instead of an empty one, so the query
        // matches only a product whose id is 0.
        plu = _realm.where(ProductGeneralModel.class)
                .equalTo("status", 1)
                .in("product_id", productIdList.length > 0 ? productIdList : new Integer[]{0})
                .findAll();

        // Resets the fragment's shared page counter, because every run rebuilds the list from the
        // start.
        ProductAllItemsFragment.currentPage = 0;

        if (plu != null && plu.size() > 0) {
            // Empty text or "-999" keeps only products that can be sold. A product qualifies if it
            // has a variant that tracks stock with current_stock above 0, or a variant that does
            // not track stock.
            if (text == null || "".equals(text) || text.equals("-999")) {
                Integer[] productIdsInStock = new Integer[plu.size()];

                for (int i = 0; i < plu.size(); i++) {
                    // This lookup filters by product_id only, across all stores, and the first
                    // matching variant decides.
                    ProductModel productModel = _realm.where(ProductModel.class)
                            .beginGroup()
                            .equalTo("istracking", 1)
                            .greaterThan("current_stock", 0)
                            .or()
                            .equalTo("istracking", 0)
                            .endGroup()
                            .equalTo("product_id", plu.get(i).getProduct_id())
                            .findFirst();

                    // A product with no such variant puts 0 in its slot, so the in() filter below
                    // drops it while the array keeps one slot per product.
                    if (productModel != null)
                        productIdsInStock[i] = productModel.getProduct_id();
                    else
                        productIdsInStock[i] = 0;
                }

                plu = plu.where()
                        .in("product_id", productIdsInStock)
                        .findAll();
                updateData(plu);
            } else {
                // Mode 1 matches the text anywhere in the name or code, ignoring case. Mode 2
                // treats the text as a category id, so it must parse as an integer. Any other mode
                // leaves the displayed list unchanged.
                if (mode == 1) {
                    plu = plu.where()
                            .contains("product_name", text, Case.INSENSITIVE)
                            .or()
                            .contains("product_code", text, Case.INSENSITIVE)
                            .findAll();
                    updateData(plu);
                } else if (mode == 2) {
                    plu = plu.where()
                            .equalTo("category_id", Integer.valueOf(text))
                            .findAll();
                    updateData(plu);
                }
            }
        }
        // Reports the size of the final collection, including when nothing qualified and the
        // displayed list was left as it was.
        listener.searchFunctionRunning(plu.size());
    }

    public interface OnItemClickListener {
        void onClick(ProductGeneralModel item);
        void onClickMin(ProductGeneralModel product, TextView textQty, int position, LinearLayout btnMinItem);
        void searchFunctionRunning(int size);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView desc, price;
        LinearLayout llItem, btnMinItem, llDesc;
        ImageView imgItem;
        CardView cardRow;
        TextView txtInitial;
        TextView textQty;

        public ViewHolder(View view) {
            super(view);

            desc = (TextView) view.findViewById(R.id.txtDesc);
            price = (TextView) view.findViewById(R.id.txtPrice);
            cardRow = (CardView) view.findViewById(R.id.cardRow);
            imgItem = (ImageView) view.findViewById(R.id.imgItem);
            txtInitial = (TextView) view.findViewById(R.id.txtInitial);
            llItem = (LinearLayout) view.findViewById(R.id.llItem);
            textQty = (TextView) view.findViewById(R.id.textQty);
            if(isTablet == false) {
                btnMinItem = (LinearLayout) view.findViewById(R.id.btnMinItem);
                llDesc = (LinearLayout) view.findViewById(R.id.llDesc);
            }
        }

        /**
         * Both handlers tell the listener first and then give the fragment the position captured
         * at bind time. The minus button exists only in the phone layout, so its handler is set
         * only there.
         */
        public void click(final ProductGeneralModel dataModel, final OnItemClickListener listener, final int position){
            cardRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { listener.onClick(dataModel);
                    fragment.setPosition(position);
                }
            });

            if(isTablet == false) {
                btnMinItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { listener.onClickMin(dataModel, textQty, position, btnMinItem);
                        fragment.setPosition(position);
                    }
                });
            }
        }
    }

    @Override
    public ProductAllAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Tablets and phones inflate different layouts; the holder looks up the phone-only views
        // only when isTablet is false.
        if (isTablet) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plu_main, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plu, parent, false);
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductAllAdapter.ViewHolder holder, int position) {
        final ProductGeneralModel product = getData().get(position);

        holder.click(product, listener, position);

        int qty = 0;

        // Candidate lines for this product's quantity are cart lines that are not cancelled bills
        // and whose description contains the product name, ignoring case.
        RealmResults<Cart> carts = _realm.where(Cart.class)
                .notEqualTo("status", Constant.CANCEL_BILL)
                .contains("item_desc", product.getProduct_name(), Case.INSENSITIVE)
                .findAll();

        // sum the quantities of the cart lines that belong to this product
        for (Cart cart : carts) {
            Log.d("cekProductName", product.getProduct_name() + " - " + cart.getItem_desc());

            int x;
            // A plain name is compared with the description cut at its last "|", or at its last
            // "-" if it has no "|", e.g. "Latte|Large" cut at index 5 gives "Latte". A name that
            // already contains "|" or "-" is compared with the description's prefix of the same
            // length, e.g. "Tea-Hot" matches "Tea-Hot|Large". This comparison is case-sensitive,
            // unlike the query above.
            if (!product.getProduct_name().contains("|") && !product.getProduct_name().contains("-")) {
                if(cart.getItem_desc().contains("|"))
                    x = cart.getItem_desc().lastIndexOf("|");
                else
                    x = cart.getItem_desc().lastIndexOf("-");
            } else {
                x = product.getProduct_name().length();
            }

            if(cart.getItem_desc().substring(0, x).equals(product.getProduct_name())) {
                qty += cart.getItem_qty().intValue();
            }
        }

        if (product.getImage() == null || (product.getImage() != null && product.getImage().equals(""))) {
            holder.imgItem.setVisibility(View.GONE);
            holder.txtInitial.setVisibility(View.VISIBLE);
        } else {
            holder.imgItem.setVisibility(View.VISIBLE);
            holder.txtInitial.setVisibility(View.GONE);

            // The Realm object may stop being valid before Picasso's asynchronous callback runs,
            // so validity is checked both before loading and inside onSuccess.
            if (product.isValid()) {
                Picasso.with(mContext).load(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(holder.imgItem, new Callback() {
                            @Override
                            public void onSuccess() {
                                if (product.isValid())
                                    Picasso.with(mContext).load(product.getImage())
                                            .placeholder(holder.imgItem.getDrawable())
                                            .into(holder.imgItem);
                            }

                            @Override
                            public void onError() {
                            }
                        });

            }
        }

        // Counts the product's variants with status 1 and variant_store_status 1; store_id is not
        // part of this query.
        RealmResults<ProductModel> variantstore = _realm.where(ProductModel.class)
                .equalTo("product_id", product.getProduct_id())
                .equalTo("status", 1)
                .equalTo("variant_store_status", 1)
                .findAll();

        // One variant shows its formatted price, e.g. "Rp. 18,000" with an English locale.
        // Otherwise the row shows the count, such as "2 Prices" or "0 Prices".
        if (variantstore.size() == 1) {
            DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
            DecimalFormat format = new DecimalFormat("#,###,###", dfs);

            double price = 0;

            try {
                price = Double.valueOf(variantstore.first().getPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.price.setText("Rp. " + format.format(price));
        } else {
            holder.price.setText(variantstore.size() + " Prices");
        }

        String name = product.getProduct_name();
        holder.txtInitial.setText(name.length()>2 ? name .substring(0, 2) : name);

        holder.desc.setText(product.getProduct_name());

        // The minus button is hidden first. It is shown again only on phones, when the product has
        // a cart quantity and exactly one variant.
        if (isTablet == false) holder.btnMinItem.setVisibility(View.GONE);
        if (qty != 0) {
            if(isTablet == false) {
                if (variantstore.size() == 1) {
                    holder.btnMinItem.setVisibility(View.VISIBLE);
                }
            }
            holder.textQty.setVisibility(View.VISIBLE);
            holder.textQty.setText(String.valueOf(qty));
        } else {
            if (qty == 0) {
                holder.textQty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position.
        return position;
    }
}
