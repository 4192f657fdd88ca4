/*
 * Shows stores in a RecyclerView with a text search, each row exposing a switch that reports the
 * store to the hosting activity. plu is the list the rows read from, and it is the caller's own
 * list object. pluOri is a private copy that the filter searches. publishResults empties plu and
 * refills it with the matches, so searching changes the caller's list in place. Whenever the full
 * data set changes, updateDataOri must be called, or later searches keep working from the old
 * snapshot.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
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

import com.github.angads25.toggle.LabeledSwitch;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.ExpiredChooseStoreActivity;
import id.co.torretro.metapos.models.NewStoreModel;

import java.util.ArrayList;
import java.util.List;

public class ExpiredStoreAdapter extends RecyclerView.Adapter<ExpiredStoreAdapter.ViewHolder> implements Filterable {
    /**
     * Same object the constructor received; the filter clears and refills it, so the caller sees
     * the filtered contents too.
     */
    private List<NewStoreModel> plu;
    /**
     * Filter source only: items later added to plu never show up in search results until
     * updateDataOri replaces this copy.
     */
    private List<NewStoreModel> pluOri;
    private final OnItemClickListener listener;
    Filter filter;
    Context mContext;
    boolean isTablet = false;

    public interface OnItemClickListener {
        void onClick(NewStoreModel item, int position);
        void onClickMore(NewStoreModel item, View view, int position);
    }

    public ExpiredStoreAdapter(Context mContext, List<NewStoreModel> plu, OnItemClickListener listener) {
        this.plu = plu;
        // Copied before any filtering so the full set survives publishResults clearing plu.
        this.pluOri = new ArrayList<>(plu);
        this.listener = listener;
        filter = new PluFilter();
        this.mContext = mContext;
        isTablet = this.mContext.getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public Filter getFilter() {
        // Also covers a filter field cleared from elsewhere in the package, since the field is not
        // private.
        if(filter == null) {
            filter = new PluFilter();
        }
        return filter;
    }

    public List<NewStoreModel> getData() {
        return plu;
    }

    @Override
    public ExpiredStoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expired_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpiredStoreAdapter.ViewHolder holder, int position) {

        // position indexes plu, so after a search it refers to the filtered list rather than
        // pluOri.
        NewStoreModel item = plu.get(position);
        holder.click(item, listener, position);

        String storeName = item.getStore_name();

        if (storeName != null) {
            String storeInitial = "";
            // The initial is the first two characters, e.g. "Jakarta Store" gives "Ja", and a one-
            // or two-character name is used whole.
            if (storeName.length() > 2) {
                storeInitial = storeName.substring(0, 2);
            } else {
                storeInitial = storeName;
            }
            holder.txtInitial.setText(storeInitial);
        }

        Log.d("cekImgStore",item.getImage()+" "+item.getImage());
        // True only for a non-null, non-empty URL; otherwise the default image is shown and the
        // Picasso view is hidden.
        boolean imgExists = item.getImage() != null && !(item.getImage() == null || item.getImage().isEmpty());
        if (imgExists) {
            holder.imgItemDefault.setVisibility(View.GONE);
            holder.imgItem.setVisibility(View.VISIBLE);
            // The NO_CACHE network and memory policies plus the invalidate call force a fresh
            // download, so a changed picture at the same URL appears. The placeholder is whatever
            // the recycled ImageView currently holds.
            Picasso.with(mContext).load(item.getImage()).placeholder(holder.imgItem.getDrawable()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(holder.imgItem);
            Picasso.with(mContext).invalidate(item.getImage());
        } else {
            holder.imgItemDefault.setVisibility(View.VISIBLE);
            holder.imgItem.setVisibility(View.GONE);
        }

        final LabeledSwitch tbStatus = holder.tbStatus;
        final TextView tvStatusIndicator = holder.tvindicator;

        holder.name.setText(item.getStore_name());
        // A non-zero event_id marks an event row: the second line shows the event name and the
        // owner prefix becomes "CP : ", otherwise the city and "Spv : " are shown.
        if (item.getEvent_id() != 0) {
            holder.city.setText(item.getEvent_name());
        } else {
            holder.city.setText(item.getCity());
        }

        // Case-insensitive substring checks run in order, so a status containing both, such as
        // "Approval Payment", matches "approv" first and turns red. A null status falls through to
        // grey.
        if (item.getStatus_name() != null && item.getStatus_name().toLowerCase().contains("approv")) {
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.material_red_500));
        } else if (item.getStatus_name() != null && item.getStatus_name().toLowerCase().contains("payment")) {
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.material_orange_500));
        } else {
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.material_grey_700));
        }

        // Only the name part falls back to "-"; the prefix still follows event_id.
        if (item.getOwner_name() != null) {
            holder.owner.setText((item.getEvent_id() != 0 ? "CP : " : "Spv : ") + item.getOwner_name());
        } else {
            holder.owner.setText((item.getEvent_id() != 0 ? "CP : " : "Spv : ") + "-");
        }

        // The label starts from the "activate" text on every bind; only toggling the switch
        // changes it.
        tvStatusIndicator.setText(mContext.getResources().getString(R.string.activate));

        // Setting a new listener on each bind replaces the one from the row's previous item, so a
        // recycled switch reports only the store now bound.
        tbStatus.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(LabeledSwitch labeledSwitch, boolean isOn) {
                // On sends the store id with 1 and off with 2 to
                // ExpiredChooseStoreActivity.setDataArray, with matching label and colours. The
                // cast means the adapter must be built with that activity as its Context, or
                // toggling throws ClassCastException.
                if (isOn) {
                    tvStatusIndicator.setText(mContext.getResources().getString(R.string.deactivate));
                    labeledSwitch.setColorOff(mContext.getResources().getColor(R.color.white));
                    labeledSwitch.setColorOn(mContext.getResources().getColor(R.color.button_bg_color_acc));
                    ((ExpiredChooseStoreActivity)mContext).setDataArray(item.getStore_id(),1);
                } else {
                    tvStatusIndicator.setText(mContext.getResources().getString(R.string.activate));
                    labeledSwitch.setColorOff(Color.rgb(208, 208, 208));
                    labeledSwitch.setColorOn(Color.rgb(255, 255, 255));
                    ((ExpiredChooseStoreActivity)mContext).setDataArray(item.getStore_id(),2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not pluOri.
        return plu.size();
    }

    /**
     * Caches the row's views once per inflated layout so binds avoid repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, city, owner;
        LinearLayout llStore;
        CardView cardRow;
        ImageView imgItem, imgItemDefault;
        TextView txtInitial;
        TextView tvindicator;
        LabeledSwitch tbStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.txtStoreName);
            city = (TextView) itemView.findViewById(R.id.txtStoreCity);
            owner = (TextView) itemView.findViewById(R.id.txtStoreOwner);
            llStore = (LinearLayout) itemView.findViewById(R.id.llItem);
            imgItem = (ImageView) itemView.findViewById(R.id.imgItem);
            imgItemDefault = (ImageView) itemView.findViewById(R.id.imgItemDefault);
            txtInitial = (TextView) itemView.findViewById(R.id.txtInitial);
            tvindicator = (TextView) itemView.findViewById(R.id.txtTaxSwitchLabel);
            tbStatus = (LabeledSwitch) itemView.findViewById(R.id.tbTax);
        }

        /**
         * The position is captured at bind time, so the listener gets the index the row had then,
         * in the currently filtered list.
         */
        public void click(final NewStoreModel dataModel, final OnItemClickListener listener, final int posititon) {
            llStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel, posititon);
                }
            });
        }
    }

    /**
     * Replaces only the search source with a copy; it neither changes plu nor notifies the
     * RecyclerView.
     */
    public void updateDataOri(List<NewStoreModel> data) {
        pluOri = new ArrayList<>(data);
    }

    private class PluFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Lower-casing both sides makes matching case-insensitive.
            String charString = constraint.toString().toLowerCase();
            // An empty query restores every store from pluOri.
            if (charString == null || charString.length() == 0) {
                ArrayList<NewStoreModel> filteredList = new ArrayList<NewStoreModel>(pluOri);
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
            } else {
                // A store matches when its lower-cased name or its id as decimal text contains the
                // query, e.g. "12" matches id 3120. Stores whose name is exactly "" are skipped.
                List<NewStoreModel> dataFilter = new ArrayList<NewStoreModel>(pluOri);
                ArrayList<NewStoreModel> filteredList = new ArrayList<NewStoreModel>();
                for (int i = 0, l = dataFilter.size(); i < l; i++) {
                    NewStoreModel storeModel = dataFilter.get(i);
                    if (!(storeModel.getStore_name().equals(""))){
                        String nameString = storeModel.getStore_name().toLowerCase();
                        String idString = String.valueOf(storeModel.getStore_id()).toLowerCase();
                        if (nameString.contains(charString) || idString.contains(charString))
                            filteredList.add(storeModel);
                    }
                }
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering. It empties and refills the shared list
            // and then redraws all rows.
            plu.clear();
            plu.addAll((List<NewStoreModel>) results.values);
            notifyDataSetChanged();
        }
    }
}
