/*
 * Binds a list of inventory rows into RecyclerView item views. Each row shows its product and
 * variant names, its ending quantity, an image loaded through Picasso, and a low-stock alert
 * decided by looking up the matching local product in Realm. The adapter keeps two lists: plu is
 * the displayed list and is the very list object the caller passed in, while pluOri is a separate
 * copy that PluFilter searches. A filter run clears and refills plu in place, so the caller's list
 * changes too. Clicks on an item's history layout go to the OnItemClickListener along with the row
 * and its quantity view.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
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
import id.co.torretro.metapos.models.InventoryModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.realm.ProductStoreHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.ViewHolder> implements Filterable {
    /**
     * Displayed rows, shared with the constructor's caller; publishResults clears and refills this
     * same object.
     */
    private List<InventoryModel> plu;
    /**
     * Snapshot that filtering searches. It is read by performFiltering on the filter's worker
     * thread and replaced as a whole by updateDataOri.
     */
    private volatile List<InventoryModel> pluOri;
    Context mContext;
    private OnItemClickListener listener;
    Filter filter;
    Realm realm;
    ProductStoreHelper productHelper;
    /**
     * Set in the constructor before any ViewHolder exists, because each ViewHolder reads it to
     * decide whether to look up the tablet-only views.
     */
    boolean tabletSize = false;


    /**
     * Opens the default Realm instance and keeps it for the adapter's lifetime; productHelper uses
     * it on every bind to find alert settings.
     */
    public InventoryAdapter(Context mContext, List<InventoryModel> plu, final OnItemClickListener listener) {

        this.plu = plu;
        pluOri = new ArrayList<>(plu);
        this.mContext = mContext;
        this.listener = listener;
        filter = new PluFilter();
        this.tabletSize = this.mContext.getResources().getBoolean(R.bool.isTablet);
        realm = Realm.getDefaultInstance();
        productHelper = new ProductStoreHelper(realm);

    }
    /**
     * Returns the live displayed list, so its contents change after each filter run.
     */
    public List<InventoryModel> getData() {
        return plu;
    }
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PluFilter();
        }
        return filter;
    }


    @Override
    public InventoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inventory, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InventoryAdapter.ViewHolder holder, int position) {
        // The click listener is re-registered on every bind, so a recycled holder reports the row
        // it currently shows.
        final InventoryModel product = plu.get(position);
        holder.click(product, listener, holder.txtInvQty);
        product.getProduct();
        // A non-null, non-empty image path gets the placeholder first, and the real image loads
        // only once that succeeds. Both caches are skipped and the entry is invalidated, so every
        // bind fetches the image again. A null or "" path shows the no-image icon instead.
        if(product.getImage() != null && !(product.getImage() != null && product.getImage().equals("")))
        {
            Picasso.with(mContext).load(R.drawable.placeholder).placeholder(R.drawable.placeholder)
                    .into(holder.imgItem, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Uses the drawable already in the view as the placeholder, so the
                            // image doesn't blank while the fresh copy loads.
                            Picasso.with(mContext).load(product.getImage())
                                    .placeholder(holder.imgItem.getDrawable())
                                    .networkPolicy(NetworkPolicy.NO_CACHE)
                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .into(holder.imgItem);
                            Picasso.with(mContext).invalidate(product.getImage());
                        }
                        @Override
                        public void onError() {

                        }
                    });
        }else{
            holder.imgItem.setImageResource(R.drawable.ic_noimage);
        }


        // The local product is looked up by variant detail id. Without that product no alert is
        // shown.
        ProductModel productModel = productHelper.getProductById(product.getProduct_variant_detail_id());
        holder.txtProName.setText(product.getProduct());
        holder.txtInvName.setText(product.getVariant());
        // Every branch sets both the alert visibility and the quantity color because views are
        // recycled and would otherwise keep a previous row's state. With alerts on, the alert
        // shows when ending is at or below alert_stock. For example, with alert_stock 5, an ending
        // of 5 shows the alert in red, and an ending of 6 hides it.
        if (productModel != null) {
            if(productModel.getIsalert()==1){
                if(product.getEnding()> productModel.getAlert_stock()){
                    holder.txtAlert.setVisibility(View.GONE);
                    holder.txtInvQty.setTextColor(mContext.getResources().getColor(R.color.white));
                }else{
                    holder.txtAlert.setVisibility(View.VISIBLE);
                    holder.txtInvQty.setTextColor(mContext.getResources().getColor(R.color.material_red_900));
                }
            }else{
                holder.txtAlert.setVisibility(View.GONE);
                holder.txtInvQty.setTextColor(mContext.getResources().getColor(R.color.white));
            }

        } else {
            holder.txtAlert.setVisibility(View.GONE);
            holder.txtInvQty.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        holder.txtInvQty.setText(String.valueOf(product.getEnding()));
        Log.d("CekQty",String.valueOf(product.getEnding()));




    }


    @Override
    public int getItemCount() {
        return plu.size();
    }


    /**
     * Only replaces the searched copy; the display changes at the next filter run, not here.
     */
    public void updateDataOri(List<InventoryModel> list) {
        pluOri = new ArrayList<>(list);
    }

    private class PluFilter extends Filter {

        // Automatic on background thread
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Matching is case-insensitive because both the query and the names are lowercased.
            String filterString = constraint.toString().toLowerCase();

            if (filterString == null || filterString.length() == 0) {
                // An empty query returns a copy of every original row, which resets the display.
                ArrayList<InventoryModel> filterList = new ArrayList<>(pluOri);
                results.values = filterList;
                results.count = filterList.size();
            }
            else {
                // Iterates over a local copy, so a concurrent updateDataOri replacing pluOri
                // cannot change the list mid-loop.
                ArrayList<InventoryModel> filterList = new ArrayList<>(pluOri);
                ArrayList<InventoryModel> newlist = new ArrayList<>();
                String notAssigned = mContext.getString(R.string.notassigned).toLowerCase();

                int noOfProd = filterList.size();
                for (int i = 0; i < noOfProd; i++) {
                    InventoryModel inventoryModel = filterList.get(i);

                    // For example, the query "cof" matches "Coffee Latte"; a row without a product
                    // name is compared using the not-assigned label.
                    String name = inventoryModel.getProduct() == null ? notAssigned : inventoryModel.getProduct().toLowerCase();

                    // A case-insensitive substring match on the product name, or on the
                    // not-assigned label when there is no product name.
                    if (name.contains(filterString)) {
                        newlist.add(inventoryModel);
                    }
                }

                results.values = newlist;
                results.count = newlist.size();

            }

            return results;
        }

        // Automatic on UI thread
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Refills plu in place rather than swapping in a new list, so getItemCount,
            // onBindViewHolder and the caller all see the filtered rows.
            plu.clear();
            plu.addAll((ArrayList<InventoryModel>) results.values);
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onClick(InventoryModel dataModel,TextView stock);
    }

    /**
     * Declared as an inner class so it can read the adapter's tabletSize; on non-tablet layouts
     * the five tablet fields stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llHistory;
        TextView txtInvName;
        TextView txtProName;
        TextView imgInv;
        TextView txtInvQty;
        TextView txtAlert;

        //tablet size
        TextView txtInvInitQty;
        TextView txtInvSalesQty;
        TextView txtInvAdjsQty;
        TextView txtInvPOQty;
        TextView txtInvSOQty;

        ImageView imgItem;

        public ViewHolder(View itemView) {
            super(itemView);
            llHistory = (LinearLayout) itemView.findViewById(R.id.llHistory);
            txtInvName = (TextView) itemView.findViewById(R.id.txtInventoryName);
            txtProName = (TextView) itemView.findViewById(R.id.txtProductName);
            txtInvQty = (TextView) itemView.findViewById(R.id.txtInventoryQty);
            imgInv = (TextView) itemView.findViewById(R.id.imgInvetory);
            txtAlert = (TextView) itemView.findViewById(R.id.txtAlert);
            imgItem= (ImageView) itemView.findViewById(R.id.imgItem);

            if(tabletSize){
                txtInvInitQty = (TextView) itemView.findViewById(R.id.txtInvInitQty);
                txtInvSalesQty = (TextView) itemView.findViewById(R.id.txtInvSalesQty);
                txtInvAdjsQty = (TextView) itemView.findViewById(R.id.txtInvAdjsQty);
                txtInvPOQty = (TextView) itemView.findViewById(R.id.txtInvPOQty);
                txtInvSOQty = (TextView) itemView.findViewById(R.id.txtInvSOQty);
            }

        }

        /**
         * Replaces any earlier click listener on llHistory, and the stock view passed along lets
         * the receiver update the shown quantity.
         */
        public void click(final InventoryModel dataModel, final OnItemClickListener listener, final TextView stock) {
            llHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel,stock);
                }
            });
        }
    }

}
