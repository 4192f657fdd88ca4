/*
 * Shows a searchable catalog of SKU cards, each with a name, a Rupiah price, a marker icon and
 * either a picture or a two-letter initial whose background reflects the item's status. Rows are
 * drawn from the caller's list. PluFilter searches a separate copied snapshot by name or numeric
 * ID and publishes its result by clearing and refilling that list in place before redrawing. A tap
 * reports the model and its bound position to the listener, and the image load checks that the
 * holder still shows the same item before drawing.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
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
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.NewSKUModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class SKUCatalogAdapter extends RecyclerView.Adapter<SKUCatalogAdapter.ViewHolder> implements Filterable {

    /**
     * Working list read when binding; it is the caller's list object, so filter results overwrite
     * the caller's contents.
     */
    private List<NewSKUModel> plu;
    /**
     * Copied full data that each filter pass searches; replaced only through updateDataOri.
     */
    private List<NewSKUModel> pluOri;
    private final OnItemClickListener listener;
    Filter filter;
    boolean isTablet = false;
    Context mContext;

    public SKUCatalogAdapter(Context mContext, List<NewSKUModel> plu, OnItemClickListener listener) {
        this.plu = plu;
        this.pluOri = new ArrayList<NewSKUModel>(plu);
        this.listener = listener;
        this.filter = new PluFilter();
        this.mContext = mContext;
        // Read once to choose between the tablet and phone row layouts.
        isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PluFilter();
        }
        return filter;
    }

    public interface OnItemClickListener {
        /**
         * Receives the model together with the position it had when its row was last bound.
         */
        void onClick(NewSKUModel dataModel, int position);
        void onClickMore(NewSKUModel dataModel, View anchor, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView desc, price, txtInitial, txtStatusStock;
        CardView cardRow;
        ImageView imgItem;
        ImageView btnFav;

        public ViewHolder(View itemView) {
            super(itemView);

            desc = (TextView) itemView.findViewById(R.id.txtDesc);
            price = (TextView) itemView.findViewById(R.id.txtPrice);
            cardRow = (CardView) itemView.findViewById(R.id.cardRow);
            imgItem = (ImageView) itemView.findViewById(R.id.imgItem);
            txtInitial = (TextView) itemView.findViewById(R.id.txtInitial);
            btnFav = (ImageView) itemView.findViewById(R.id.btnFavorite);
            txtStatusStock = (TextView) itemView.findViewById(R.id.txtStatusStock);
        }

        /**
         * The position is captured at bind time and refreshed whenever the row is rebound, because
         * the listener is replaced on every bind.
         */
        public void click(final NewSKUModel dataModel, final OnItemClickListener listener, int position) {

            cardRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel, position);
                }

            });
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View pluView = isTablet ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bundling_catalog, parent, false) : LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sku_catalog, parent, false);
        ViewHolder vh = new ViewHolder(pluView);
        return vh;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final NewSKUModel dataModel = plu.get(position);
        holder.click(plu.get(position), listener, position);

        // No image: show the initial, with the inactive background only when status equals
        // Constant.INACTIVE and the normal background for any other status.
        if (plu.get(position).getImage() == null || (plu.get(position).getImage() != null && plu.get(position).getImage().equals(""))) {
            holder.txtInitial.setVisibility(View.VISIBLE);
            String txt = plu.get(position).getSku_name();
            holder.txtInitial.setText(txt.length() > 2 ? txt.substring(0, 2) : txt);
            holder.imgItem.setVisibility(View.GONE);
            if (plu.get(position).getStatus()== Constant.INACTIVE){
                holder.txtInitial.setBackground(ContextCompat.getDrawable(mContext,R.drawable.rectangle_inactive));
            }
            else{
                holder.txtInitial.setBackground(ContextCompat.getDrawable(mContext,R.drawable.rectangle_initial));
            }
        } else {
            // A picture is loaded only for ACTIVE items; any other status falls back to the
            // initial even though an image string exists.
            if (plu.get(position).getStatus()== Constant.ACTIVE){
                holder.imgItem.setVisibility(View.VISIBLE);
                holder.txtInitial.setVisibility(View.GONE);
                // Two-stage load: the bundled placeholder is drawn first, and its success callback
                // starts the real image request.
                Picasso.with(mContext).load(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(holder.imgItem, new Callback() {
                            @Override
                            public void onSuccess() {
                                // The holder may have been recycled or the list filtered before
                                // this callback runs, so the real image is requested only if the
                                // holder still has a valid position whose item is this same model
                                // object; otherwise a late callback could paint another row.
                                int pos = holder.getAdapterPosition();
                                if (pos == RecyclerView.NO_POSITION || pos >= plu.size() || plu.get(pos) != dataModel) {
                                    return;
                                }
                                // Skips reading Picasso's memory cache and the HTTP cache, so the
                                // image is fetched again on each bind instead of reusing a stored
                                // copy.
                                Picasso.with(mContext).load(dataModel.getImage())
                                        .placeholder(holder.imgItem.getDrawable())
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .into(holder.imgItem);
                            }

                            @Override
                            public void onError() {
                            }
                        });
            }
            else{
                // Non-active item with an image: shown exactly like the no-image case, including
                // the status-based background.
                holder.txtInitial.setVisibility(View.VISIBLE);
                String txt = plu.get(position).getSku_name();
                holder.txtInitial.setText(txt.length() > 2 ? txt.substring(0, 2) : txt);
                holder.imgItem.setVisibility(View.GONE);
                if (plu.get(position).getStatus()== Constant.INACTIVE){
                    holder.txtInitial.setBackground(ContextCompat.getDrawable(mContext,R.drawable.rectangle_inactive));
                }
                else{
                    holder.txtInitial.setBackground(ContextCompat.getDrawable(mContext,R.drawable.rectangle_initial));
                }
            }

        }

        // The marker appears when the item is flagged special or has a non-zero store_id; a
        // regular product with store_id 0 hides it.
        if (plu.get(position).getIs_special_product() == Constant.TRUE || plu.get(position).getStore_id() != 0) {
            holder.btnFav.setVisibility(View.VISIBLE);
        }
        else{
            holder.btnFav.setVisibility(View.GONE);
        }



        // The processed price is parsed without a try/catch, so a value parseDouble rejects throws
        // out of this bind instead of defaulting to 0.
        double amount = Double.parseDouble(Tools.processMoney(plu.get(position).getPrice()));

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);

        // The pattern has no fraction digits and takes grouping from the device locale: 25000
        // shows as Rp. 25,000 with comma grouping or Rp. 25.000 with dot grouping.
        final DecimalFormat decimalFormat = new DecimalFormat("#,###,###", symbols);
        holder.price.setText("Rp. " + decimalFormat.format(amount));

        holder.desc.setText(plu.get(position).getSku_name());



    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return plu.size();
    }

    /**
     * Replaces only the search snapshot; visible rows change on the next published filter pass.
     */
    public void updateDataOri(List<NewSKUModel> newData) {
        pluOri = new ArrayList<NewSKUModel>(newData);
    }

    /**
     * Returns the live working list, which holds the last published filter result rather than the
     * full data.
     */
    public List<NewSKUModel> getData() {
        return plu;
    }

    private class PluFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Lowercased once so that name matching is case-insensitive.
            String filterString = constraint.toString().toLowerCase();

            if (filterString != null && filterString.length() != 0) {

                ArrayList<NewSKUModel> list = new ArrayList<NewSKUModel>(pluOri);
                ArrayList<NewSKUModel> newList = new ArrayList<NewSKUModel>();

                int count = list.size();

                for (int i = 0; i < count; i++) {
                    NewSKUModel data = list.get(i);
                    String filterableString = data.getSku_name().toLowerCase();
                    // The numeric ID is compared as text, so a query of 12 matches IDs 12, 120 and
                    // 312 by substring, alongside any name containing 12.
                    String filterableId = String.valueOf(data.getSku_id()).toLowerCase();

                    if (filterableString.contains(filterString) || filterableId.contains(filterString)) {
                        newList.add(list.get(i));
                    }
                }

                results.values = newList;
                results.count = newList.size();

            } else {
                // An empty query restores every snapshot item in snapshot order.
                ArrayList<NewSKUModel> list = new ArrayList<NewSKUModel>(pluOri);
                results.values = list;
                results.count = list.size();
            }
            return results;

        }

        //Invoked in the UI thread to publish the filtering results in the user interface.

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // Refills the same list object so the caller's reference matches the display, then
            // rebinds every row.
            plu.clear();
            plu.addAll((List<NewSKUModel>) results.values);
            notifyDataSetChanged();

        }
    }

}
