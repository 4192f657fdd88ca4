/*
 * Lists promotions from a list supplied by the caller, one row per promo, showing only the promo
 * name.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.NewPromoModel;

import java.util.ArrayList;

public class CustomPromoAdapter extends RecyclerView.Adapter<CustomPromoAdapter.CustomPromoViewHolder> {
    private Context context;
    /**
     * Held by reference; a null list shows no rows.
     */
    private ArrayList<NewPromoModel> dataList = null;

    public CustomPromoAdapter(ArrayList<NewPromoModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public CustomPromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_custom_promo, parent, false);
        // One holder is created per inflated row, and its views are looked up once.
        return new CustomPromoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomPromoViewHolder holder, int position) {
        // Only the name is bound; no click handling is attached to the row.
        final NewPromoModel dataModel = dataList.get(position);
        holder.tvPromo.setText(dataModel.getPromo_name());
    }

    @Override
    public int getItemCount() {
        // Guards against a null list by reporting zero rows.
        return dataList !=null?dataList.size():0;
    }


    /**
     * Caches the title view and the radio button so binding does not search the layout again.
     */
    public class CustomPromoViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPromo;
        private RadioButton rbSelected;

        public CustomPromoViewHolder(View itemView) {
            super(itemView);

            tvPromo = (TextView) itemView.findViewById(R.id.tv_promo_title);
            rbSelected = (RadioButton) itemView.findViewById(R.id.rb_selected);
        }
    }

}
