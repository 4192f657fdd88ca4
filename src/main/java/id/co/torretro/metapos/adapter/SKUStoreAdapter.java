/*
 * Displays one row per SKUStoreModel entry, showing the store name, a Rupiah-formatted price and a
 * check or cross icon chosen from the entry's SKU status. Rows are drawn straight from the
 * caller's list, with no filtering or click handling.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.SKUStoreModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class SKUStoreAdapter extends RecyclerView.Adapter<SKUStoreAdapter.ViewHolder> {

    /**
     * Rendered list; it is the caller's object, so the caller's later changes appear after the
     * adapter is notified.
     */
    private List<SKUStoreModel> plu;
    private List<SKUStoreModel> pluOri;
    boolean isTablet = false;
    Context mContext;

    public SKUStoreAdapter(Context mContext, List<SKUStoreModel> plu) {
        this.plu = plu;
        // Copy of the initial data, owned by the adapter so updateDataOri can clear and refill it
        // safely.
        this.pluOri = new ArrayList<SKUStoreModel>(plu);
        this.mContext = mContext;
        isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, price, txtInitial, city;
        ImageView btnFav;

        /**
         * Only the name, price and icon views are looked up here, matching what onBindViewHolder
         * sets.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.txtName);
            price = (TextView) itemView.findViewById(R.id.txtPrice);
            btnFav = (ImageView) itemView.findViewById(R.id.btnFavorite);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View pluView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sku_store, parent, false);
        ViewHolder vh = new ViewHolder(pluView);
        return vh;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.name.setText(plu.get(position).getStore_name());

        // The processed price is parsed without a try/catch, so a value parseDouble rejects makes
        // this bind throw.
        double amount = Double.parseDouble(Tools.processMoney(plu.get(position).getPrice()));

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);

        // No fraction digits and locale grouping: 7500 shows as Rp. 7,500 or Rp. 7.500 depending
        // on the locale.
        final DecimalFormat decimalFormat = new DecimalFormat("#,###,###", symbols);
        holder.price.setText("Rp. " + decimalFormat.format(amount));

        // Status 1 shows the check icon; every other value, including 0, shows the cross icon.
        if (plu.get(position).getStatus_sku() == 1){
            holder.btnFav.setImageResource(R.drawable.ic_check_circle_black_24dp);
        }
        else {
            holder.btnFav.setImageResource(R.drawable.ic_close_circle_black_24dp);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return plu.size();
    }

    /**
     * Refills the snapshot list in place rather than replacing it; the displayed list is not
     * changed.
     */
    public void updateDataOri(List<SKUStoreModel> newData) {
        pluOri.clear();
        pluOri.addAll(newData);
    }

}
