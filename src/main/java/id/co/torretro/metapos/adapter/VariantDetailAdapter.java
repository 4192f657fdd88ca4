/*
 * Displays a list of product variants as selectable rows, each showing the variant name, a
 * two-letter initial and a price read from Realm. The row at selectedPosition is drawn with the
 * primary background and white text, and the other rows with a white background and muted text.
 * setSelected moves that highlight by rebinding only the two affected rows. Taps are forwarded
 * through OnItemClickListener with the bound model and its position, and changing the selection is
 * left to the caller.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.ProductModel;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class VariantDetailAdapter extends RecyclerView.Adapter<VariantDetailAdapter.ViewHolder> {
    boolean isTablet = false;
    Context mContext;
    /**
     * Displayed rows are read straight from the list passed in, so outside changes to it appear
     * after a notify call.
     */
    private List<ProductModel> plu;
    private List<ProductModel> pluOri;
    private final OnItemClickListener listener;
    private int selectedPosition = 0;
    Realm realm;

    public interface OnItemClickListener {
        void onClick(ProductModel dataModel, int position);
    }

    public VariantDetailAdapter(Realm realm, Context context, List<ProductModel> productModelList, OnItemClickListener listener) {
        this.plu = productModelList;
        // pluOri is a separate ArrayList copy, so later changes to the caller's list do not reach
        // it.
        pluOri = new ArrayList<>(productModelList);
        this.listener = listener;
        this.mContext = context;
        isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
        this.realm = realm;
    }

    public List<ProductModel> getData() {
        return this.plu;
    }

    @Override
    public VariantDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_variant_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every bind sets both colour states because recycled holders keep the colours of the row
        // they last showed.
        if(position == selectedPosition) {
            holder.llitem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.price.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.llitem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.midnight));
            holder.price.setTextColor(ContextCompat.getColor(mContext, R.color.monsoon));
        }

        final ProductModel model = this.plu.get(position);
        holder.click(model, listener, position);

        holder.name.setText(model.getVariant_name());
        // Names longer than two characters are cut to their first two, e.g. "Large" gives "La",
        // while "M" stays "M".
        holder.txtInitial.setText(model.getVariant_name().length() > 2 ?  model.getVariant_name().substring(0, 2) : model.getVariant_name());
        // The price comes from the first stored ProductModel with the same variant_id rather than
        // from the bound model, so such a record must exist for each row.
        ProductModel variantProduct = realm.where(ProductModel.class).equalTo("variant_id", model.getVariant_id()).findFirst();

        java.util.Locale currentLocale =mContext.getResources().getConfiguration().locale;
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(currentLocale);
        DecimalFormat formatter = new DecimalFormat("#,###,###", otherSymbols);

        holder.price.setText(Tools.formatRp(mContext, variantProduct.getPrice()));

    }

    /**
     * Does nothing when the position is already selected. Otherwise it rebinds the old and new
     * rows, e.g. going from 0 to 3 repaints rows 0 and 3 only.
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
        return this.plu.size();
    }



    /**
     * Replaces the contents of the kept copy only. plu and the displayed rows stay as they are,
     * and no notify is sent.
     */
    public void updateDataOri(List<ProductModel> plu) {
        pluOri.clear();
        pluOri.addAll(plu);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, price, txtInitial;
        LinearLayout llitem;

        public ViewHolder(final View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.txtDesc);
            this.price = (TextView) itemView.findViewById(R.id.txtPrice);
            this.txtInitial= (TextView)  itemView.findViewById(R.id.txtInitial);
            this.llitem = (LinearLayout) itemView.findViewById(R.id.llItem);
        }

        /**
         * Each bind replaces the listener, so a recycled holder reports its current model.
         * position is the value captured at bind time.
         */
        public void click(final ProductModel dataModel, final OnItemClickListener listener, final int position){
            llitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel, position);

                }
            });

        }
    }
}
