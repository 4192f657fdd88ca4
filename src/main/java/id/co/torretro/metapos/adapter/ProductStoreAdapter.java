/*
 * Binds a list of ProductStoreModel entries to RecyclerView rows, each with a title label and a
 * checkbox from product_store_list_item. The list is kept by reference, not copied, and getData
 * hands that same list back.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.ProductStoreModel;

import java.util.List;

public class ProductStoreAdapter extends RecyclerView.Adapter<ProductStoreAdapter.ViewHolder> {
    private List<ProductStoreModel> plu;

    Context mContext;

    /**
     * Both arguments are stored as given; the context is kept only in a field and is not read by
     * the binding code.
     */
    public ProductStoreAdapter(Context context, List<ProductStoreModel> plu) {
        this.plu = plu;
        this.mContext = context;

    }

    public List<ProductStoreModel> getData() {
        return plu;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_store_list_item, parent, false);
        return new ViewHolder(itemView);
    }





    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each row reads its entry by adapter position, so the position must be within the list
        // passed to the constructor.
        ProductStoreModel productStore = plu.get(position);

        holder.cbTitle.setText(productStore.getTitle());

        // clear the old listener before attaching a new one to the recycled view
        holder.cbCheck.setOnCheckedChangeListener(null);

        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }


    @Override
    public int getItemCount() {
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView cbTitle;
        CheckBox cbCheck;


        /**
         * Both views are looked up once per holder, so recycled rows reuse the same widgets on
         * rebind.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            cbTitle = (TextView) itemView.findViewById(R.id.checkBoxTitle);
            cbCheck = (CheckBox) itemView.findViewById(R.id.checkBox);
        }


    }

}
