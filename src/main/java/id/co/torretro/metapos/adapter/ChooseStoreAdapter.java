/*
 * Feeds a RecyclerView with one card per store from a list supplied by the caller, and reports row
 * taps to the listener given at construction. onCreateViewHolder inflates the row and looks up its
 * child views once. onBindViewHolder then fills them from the item at that position: two-letter
 * initials, a logo or a fallback image, the name coloured by status, an event or city line, and a
 * contact line. The list is held by reference, so changes made to it appear only after the caller
 * notifies the adapter.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.NewStoreModel;

import java.util.ArrayList;

public class ChooseStoreAdapter extends RecyclerView.Adapter<ChooseStoreAdapter.ChooseStoreViewHolder> {
    /**
     * May be null; getItemCount then reports zero rows instead of failing.
     */
    private ArrayList<NewStoreModel> dataList;
    private Context mContext;
    /**
     * Receives the store and the position it was bound at whenever a row's llStore area is tapped.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(NewStoreModel item, int position);
    }

    public class ChooseStoreViewHolder extends RecyclerView.ViewHolder{
        TextView name,city,owner, txtInitial;
        ImageView imgItem, imgItemDefault;
        LinearLayout llStore;
        CardView cardRow;

        public ChooseStoreViewHolder(View view){
            super(view);
            name = (TextView)view.findViewById(R.id.txtStoreName);
            city = (TextView)view.findViewById(R.id.txtStoreCity);
            owner = (TextView)view.findViewById(R.id.txtStoreOwner);
            llStore = (LinearLayout) view.findViewById(R.id.llItem);
            imgItem = view.findViewById(R.id.imgItem);
            imgItemDefault = view.findViewById(R.id.imgItemDefault);
            txtInitial = view.findViewById(R.id.txtInitial);
        }

        /**
         * Each call replaces the previous click listener on llStore, so a recycled holder reports
         * only the store it was last bound to.
         */
        public void click(final NewStoreModel dataModel, final OnItemClickListener listener, final int pos){
            llStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener from the constructor is called without a null check, so a null
                    // listener throws NullPointerException on the first tap.
                    listener.onClick(dataModel, pos);
                }
            });
        }
    }

    /**
     * ctx is kept for Picasso loads and colour lookups during binding.
     */
    public ChooseStoreAdapter(ArrayList<NewStoreModel> data, Context ctx, OnItemClickListener listen){
        this.dataList = data;
        this.mContext = ctx;
        this.listener = listen;
    }

    @Override
    public ChooseStoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store, parent, false);
        return new ChooseStoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseStoreViewHolder holder, int position) {
        NewStoreModel data = dataList.get(position);
        holder.click(data,listener, position);
        final String store_name = data.getStore_name();
        if (store_name != null) {
            // Keeps the first two characters as initials, so "Toko Maju" gives "To" and a
            // one-letter name is shown whole. With a null name this step is skipped and the view
            // keeps whatever text it already had.
            holder.txtInitial.setText(store_name.length() > 2 ? store_name.substring(0, 2) : store_name);
        }
        // A null or empty image URL shows the fallback image and hides imgItem.
        if (data.getImage() == null || (data.getImage() != null && data.getImage().isEmpty()) ) {
            holder.imgItemDefault.setVisibility(View.VISIBLE);
            holder.imgItem.setVisibility(View.GONE);
        }
        else {
            holder.imgItemDefault.setVisibility(View.GONE);
            holder.imgItem.setVisibility(View.VISIBLE);
            // Both network and memory caching are turned off, so the image is fetched again on
            // every bind. The current drawable is used as the placeholder, so the previous picture
            // stays visible while loading.
            Picasso.with(mContext)
                    .load(data.getImage())
                    .placeholder(holder.imgItem.getDrawable())
                    .networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(holder.imgItem);
            // Removes any memory-cached copy for this URL as well.
            Picasso.with(mContext).invalidate(data.getImage());
        }
        holder.name.setText(data.getStore_name());
        // Rows tied to an event (event_id not zero) show the event name; all others show the city.
        holder.city.setText(data.getEvent_id() !=0?data.getEvent_name():data.getCity());
        // Picks the name colour by case-insensitive substring: "approv" gives red, otherwise
        // "payment" gives orange, and anything else, including a null status, gives grey. "approv"
        // is tested first, so a status containing both words is red.
        if(data.getStatus_name() !=null && data.getStatus_name().toLowerCase().contains("approv"))
            holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.material_red_500));
        else if(data.getStatus_name() !=null && data.getStatus_name().toLowerCase().contains("payment"))
            holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.material_orange_500));
        else
            holder.name.setTextColor(ContextCompat.getColor(mContext,R.color.material_grey_700));

        // The label prefix is "CP : " for event rows and "Spv : " otherwise. A missing owner shows
        // a dash, for example "Spv : -".
        if(data.getOwner_name() !=null)
            holder.owner.setText((data.getEvent_id() !=0? "CP : ":"Spv : ")+data.getOwner_name());
        else
            holder.owner.setText((data.getEvent_id() !=0? "CP : ":"Spv : ")+"-");
    }

    @Override
    public int getItemCount() {
        return dataList !=null?dataList.size():0;
    }

}
