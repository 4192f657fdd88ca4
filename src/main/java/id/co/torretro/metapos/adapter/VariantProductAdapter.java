/*
 * Lists the variants of one product in the current store from a live Realm collection. Each row
 * shows an image or two-letter initials, an inactive tag, the SKU, the name, a grouped price and a
 * description. The base RealmRecyclerViewAdapter is built with auto-update on, so changes to the
 * bound collection refresh the rows without manual notify calls. getFilterProduct (sorting) and
 * filterResults (name search) each run a new Realm query limited to productId, the session's store
 * id and variant_store_status not equal to 0, then swap the result in with updateData. Search is
 * reached through getFilter, whose PluFilter hands the constraint to filterResults.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.ProductModel;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class VariantProductAdapter extends RealmRecyclerViewAdapter<ProductModel, VariantProductAdapter.ViewHolder>
        implements Filterable{
    boolean isTablet = false;
    Context mContext;
    /**
     * Holds the last collection built by a sort or search query, while rows are read through
     * getData().
     */
    private RealmResults<ProductModel> plu;
    private final OnItemClickListener listener;
    private int selectedPosition = 0;
    Realm realm;
    int productId;
    Filter filter;

    public interface OnItemClickListener {
        void onClick(ProductModel dataModel, int position);
    }

    public VariantProductAdapter(Realm realm,int productId, Context context, @Nullable OrderedRealmCollection<ProductModel> data,
                             OnItemClickListener listener) {
        // Passing true turns on auto-update, so the base class listens to the collection and
        // notifies on changes.
        super(data, true);
        this.listener = listener;
        this.mContext = context;
        isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
        this.realm = realm;
        this.productId = productId;
    }

    @Override
    public VariantProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_variant_product, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProductModel model = getData().get(position);
        holder.click(model, listener, position);

        // A non-empty image URL shows the picture card and hides the initials; otherwise the
        // initials are shown instead.
        if(model.getImage_variant() != null && (model.getImage_variant() == null || !model.getImage_variant().equals(""))) {
            holder.imgItemDefault.setVisibility(View.GONE);
            holder.imgview.setVisibility(View.VISIBLE);
            holder.cardImg.setVisibility(View.VISIBLE);
            holder.txtinitial.setVisibility(View.GONE);
            // The bundled placeholder is loaded first. Only after it succeeds is the real URL
            // fetched, bypassing both the network and the memory cache. The drawable already on
            // screen serves as its placeholder, so the slot is not blank while fetching. If the
            // first load fails, the real image is never requested.
            Picasso.with(mContext).load(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(holder.imgview, new Callback() {
                @Override
                public void onSuccess() {
                    Picasso.with(mContext)
                            .load(model.getImage_variant())
                            .placeholder(holder.imgview.getDrawable())
                            .networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(holder.imgview);
                    Picasso.with(mContext).invalidate(model.getImage());
                }

                @Override
                public void onError() {
                }
            });
        }else {
            holder.imgItemDefault.setVisibility(View.VISIBLE);
            holder.imgview.setVisibility(View.GONE);
            holder.cardImg.setVisibility(View.GONE);
            holder.txtinitial.setVisibility(View.VISIBLE);
            // Names longer than two characters are cut to two, so "Blue" gives "Bl" and "XL" stays
            // "XL".
            holder.txtinitial.setText(model.getVariant_name().length() > 2 ?  model.getVariant_name().substring(0, 2) : model.getVariant_name());
        }

        // Inactive variants get a grey initials background and a visible grey tag strip. The else
        // branches reset both because holders are recycled.
        if(model.getVariant_store_status() == Constant.INACTIVE ){
            holder.txtinitial.setBackground(ContextCompat.getDrawable(mContext,R.drawable.rectangle_inactive));
        } else{
            holder.txtinitial.setBackground(ContextCompat.getDrawable(mContext,R.drawable.rectangle_initial));
        }
        if(model.getVariant_store_status() == Constant.INACTIVE)
        {
            holder.viewTag.setVisibility(View.VISIBLE);
            holder.viewTag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.material_grey_700));
        } else {
            holder.viewTag.setVisibility(View.GONE);
        }
        holder.sku.setText(model.getSku_code());
        holder.name.setText(model.getVariant_name());

        // The price comes from the first stored record with the same variant_id, so one must exist
        // for each row.
        ProductModel variantProduct = realm.where(ProductModel.class).equalTo("variant_id", model.getVariant_id()).findFirst();

        java.util.Locale currentLocale =mContext.getResources().getConfiguration().locale;
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(currentLocale);
        // The pattern groups digits in threes using the device locale's separator and shows no
        // decimal digits. For example, 1500000 prints as "1,500,000" where the separator is a
        // comma and "1.500.000" where it is a dot.
        DecimalFormat formatter = new DecimalFormat("#,###,###", otherSymbols);

        holder.price.setText(formatter.format(variantProduct.getPrice()));
        // With several variants each row shows its own description, while a lone variant shows the
        // parent product's description instead.
        if(getData().size() > 1){
            holder.desc.setText(model.getDescription());
        }else {
            holder.desc.setText(model.getProduct_description());
        }

    }

    /**
     * Does nothing for the current position; otherwise asks for the old and new rows to be
     * rebound.
     */
    public void setSelected(int position) {
        if (selectedPosition != position) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        // Delegates to the base class, which counts the current Realm collection.
        return super.getItemCount();
    }

    @Override
    public Filter getFilter() {
        // A new PluFilter is made on each call.
        return new PluFilter(this);
    }


    // type: 1 = variant name, 2 = SKU code, 3 = price; sort == 1 is ascending, otherwise descending
    public void getFilterProduct(int sort, int type)
    {
        // Variants whose variant_store_status equals this value are left out of every sort.
        int status =  0;
        // All three branches run the same query and differ only in the sort field. A type other
        // than 1, 2 or 3 leaves the data unchanged. For example, sort=1 with type=3 lists the
        // product's variants in this store by price, lowest first. The session store id must parse
        // as an integer.
        if(type == 1 ){
            plu = realm.where(ProductModel.class).equalTo("product_id", productId)
                    .equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId()))
                    .notEqualTo("variant_store_status",status).findAll()
                    .sort("variant_name",sort == 1 ? Sort.ASCENDING : Sort.DESCENDING);
            // updateData swaps the adapter's collection, moving the auto-update listener with it,
            // then refreshes the list.
            updateData(plu);
        }else if (type == 2) {

            plu =realm.where(ProductModel.class).equalTo("product_id", productId)
                    .equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId()))
                    .notEqualTo("variant_store_status",status).findAll()
                    .sort("sku_code",sort == 1 ? Sort.ASCENDING : Sort.DESCENDING);
            updateData(plu);
        } else if (type == 3)
        {
            plu = realm.where(ProductModel.class).equalTo("product_id", productId)
                    .equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId()))
                    .notEqualTo("variant_store_status",status).findAll()
                    .sort("price",sort == 1 ? Sort.ASCENDING : Sort.DESCENDING);

            updateData(plu);
        }
    }

    /**
     * Lower-casing and trimming turn " Red " into "red". The Realm match is case-insensitive, so
     * "Dark RED" also matches.
     */
    public void filterResults(String query) {
        query = query == null ? null : query.toLowerCase().trim();

        // The base set is every variant of productId in the session's store whose
        // variant_store_status is not 0.
        plu = realm.where(ProductModel.class).equalTo("product_id", productId)
                .equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId()))
                .notEqualTo("variant_store_status",0).findAll();
        if(plu != null || plu.size() >0 ){

            // A null or blank query shows the whole base set; otherwise the set is narrowed to
            // variants whose name contains the query.
            if(query != null && !"".equals(query)) {
                plu = plu.where().equalTo("product_id", productId)
                        .equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId()))
                        .notEqualTo("variant_store_status",0)
                        .contains("variant_name", query, Case.INSENSITIVE).findAll();
                updateData(plu);
            }else {
                updateData(plu);
            }
        }

    }

    /**
     * performFiltering runs on Filter's worker thread and returns empty results. publishResults
     * runs on the main thread and calls filterResults there. This keeps the Realm queries on the
     * thread whose Realm instance the adapter holds, since a Realm instance can only be used on
     * the thread that opened it.
     */
    private class PluFilter extends Filter {

        private final VariantProductAdapter adapter;


        private PluFilter(VariantProductAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.filterResults(constraint.toString());
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView sku, price, name, desc,txtinitial;
        CardView cardView, cardImg;
        ImageView imgview,imgItemDefault;
        View viewTag;

        public ViewHolder(final View itemView) {
            super(itemView);
            this.sku = (TextView) itemView.findViewById(R.id.editSKU);
            this.price = (TextView) itemView.findViewById(R.id.editPrice);
            this.name = (TextView) itemView.findViewById(R.id.editName);
            this.desc = (TextView) itemView.findViewById(R.id.editDescription);
            this.cardView = (CardView) itemView.findViewById(R.id.cardRow);
            this.cardImg = (CardView)itemView.findViewById(R.id.cardImg);
            this.txtinitial= (TextView)  itemView.findViewById(R.id.txtInitial);
            this.imgview = (ImageView) itemView.findViewById(R.id.imgItem);
            this.imgItemDefault = (ImageView) itemView.findViewById(R.id.imgItemDefault);
            this.viewTag = itemView.findViewById(R.id.viewTag);
        }

        /**
         * The listener is attached to the whole card and replaced on each bind, so recycled
         * holders report their current model.
         */
        public void click(final ProductModel dataModel, final OnItemClickListener listener, final int position){
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel, position);

                }
            });

        }
    }
}
