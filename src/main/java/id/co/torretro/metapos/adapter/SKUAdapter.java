/*
 * Shows a searchable list of SKU cards, each with a name, a Rupiah price and either a picture or a
 * two-letter initial. Rows are drawn from the caller's own list. PluFilter searches a separate
 * copied snapshot and publishes its result by refilling that list in place. Tapping a card hands
 * its model to the OnItemClickListener. A resource flag read once at construction picks the tablet
 * or phone row layout and decides whether the description block is looked up and reweighted.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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
import id.co.torretro.metapos.models.NewSKUModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class SKUAdapter extends RecyclerView.Adapter<SKUAdapter.ViewHolder> implements Filterable {

    /**
     * Working list read by getItemCount and onBindViewHolder; it is the caller's list object
     * itself, so filtering rewrites the caller's list too.
     */
    private List<NewSKUModel> plu;
    /**
     * Full snapshot that every filter pass starts from; being a copy, it keeps all items while the
     * working list is filtered, and only updateDataOri replaces it.
     */
    private List<NewSKUModel> pluOri;
    private final OnItemClickListener listener;
    Filter filter;
    int mType = 0;
    boolean isTablet = false;
    Context mContext;

    public SKUAdapter(Context mContext, List<NewSKUModel> plu, int type, OnItemClickListener listener) {
        this.plu = plu;
        this.pluOri = new ArrayList<NewSKUModel>(plu);
        this.listener = listener;
        this.filter = new PluFilter();
        this.mType = type;
        this.mContext = mContext;
        // Read once; picks the row layout and decides whether llDesc exists and is adjusted.
        isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Rebuilds the filter only if the field was cleared; otherwise the same instance set in the
     * constructor is returned.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PluFilter();
        }
        return filter;
    }

    public interface OnItemClickListener {
        void onClick(NewSKUModel dataModel);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView desc, price, txtInitial;
        CardView cardRow;
        ImageView imgItem;
        LinearLayout llDesc;

        public ViewHolder(View itemView) {
            super(itemView);

            desc = (TextView) itemView.findViewById(R.id.txtDesc);
            price = (TextView) itemView.findViewById(R.id.txtPrice);
            cardRow = (CardView) itemView.findViewById(R.id.cardRow);
            imgItem = (ImageView) itemView.findViewById(R.id.imgItem);
            txtInitial = (TextView) itemView.findViewById(R.id.txtInitial);

            // Only the phone layout's llDesc is looked up; on tablets it stays null, and
            // onBindViewHolder guards its use with the same flag.
            if (!isTablet) {
                llDesc = (LinearLayout) itemView.findViewById(R.id.llDesc);
            }
        }

        /**
         * Called on every bind because holders are recycled: the new listener replaces the old
         * one, so a tap reports the model now shown.
         */
        public void click(final NewSKUModel dataModel, final OnItemClickListener listener) {
            cardRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel);
                }

            });
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View view = isTablet ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bundling, parent, false) : LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_plu, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.click(plu.get(position), listener);

        // A null or empty image string shows the initial instead of the picture; both views are
        // set each time since a recycled holder may carry the other state.
        if (plu.get(position).getImage() == null || (plu.get(position).getImage() != null && plu.get(position).getImage().equals(""))) {
            holder.txtInitial.setVisibility(View.VISIBLE);
            holder.imgItem.setVisibility(View.GONE);
        } else {
            holder.imgItem.setVisibility(View.VISIBLE);
            holder.txtInitial.setVisibility(View.GONE);

            // Draws the bundled placeholder first, and only its success callback requests the real
            // image, reusing the drawable now shown as that request's placeholder; if the first
            // load fails, no real image is requested.
            Picasso.with(mContext).load(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imgItem, new Callback() {
                        @Override
                        public void onSuccess() {
                            Picasso.with(mContext).load(plu.get(position).getImage())
                                    .placeholder(holder.imgItem.getDrawable())
                                    .into(holder.imgItem);
                        }

                        @Override
                        public void onError() {
                        }
                    });
        }

        if (!isTablet) {
            LinearLayout.LayoutParams lpLine = (LinearLayout.LayoutParams) holder.llDesc.getLayoutParams();
            lpLine.weight = 1f;
            holder.llDesc.setLayoutParams(lpLine);
        }

        // A missing or unparseable price is caught and left at 0, so the row shows Rp. 0 instead
        // of the bind failing.
        double price = 0;
        try {
            price = Double.valueOf(plu.get(position).getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);

        // Separators follow the device locale and the pattern has no fraction digits: 1234567
        // shows as 1,234,567 with comma grouping or 1.234.567 with dot grouping, and decimals are
        // rounded away.
        final DecimalFormat decimalFormat = new DecimalFormat("#,###,###", symbols);
        String txt = plu.get(position).getSku_name();
        // Initial is the first two characters of the name: Kopi gives Ko, while a one-character
        // name is shown whole.
        holder.txtInitial.setText(txt.length() > 2 ? txt.substring(0, 2) : txt);
        holder.desc.setText(plu.get(position).getSku_name());
        holder.price.setText("Rp. " + decimalFormat.format(price));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return plu.size();
    }

    /**
     * Replaces only the search snapshot; the visible rows stay as they are until the next filter
     * pass publishes.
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
            // Lowercased once so matching is case-insensitive: a query of KOP matches a
            // description Kopi Susu.
            String filterString = constraint.toString().toLowerCase();

            if (filterString != null && filterString.length() != 0) {

                ArrayList<NewSKUModel> list = new ArrayList<NewSKUModel>(pluOri);
                ArrayList<NewSKUModel> newList = new ArrayList<NewSKUModel>();

                int count = list.size();

                for (int i = 0; i < count; i++) {
                    // Matches against the SKU description, while the row displays the SKU name.
                    String filterableString = list.get(i).getSku_description().toLowerCase();

                    if (filterableString.contains(filterString)) {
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
            // Refilling the same list object keeps the caller's reference in step with the
            // display; notifyDataSetChanged then rebinds all rows.
            plu.clear();
            plu.addAll((List<NewSKUModel>) results.values);
            notifyDataSetChanged();

        }
    }

}
