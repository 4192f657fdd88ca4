/*
 * Lists active features. Each row shows the feature's name with its quantity, its end date and an
 * icon that Picasso loads. Rows are read straight from the given list by position, so changes to
 * that list appear only after the adapter is notified.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.ActiveFeatureModel;

import io.realm.Realm;

import java.util.ArrayList;

public class ActiveFeatureAdapter extends RecyclerView.Adapter<ActiveFeatureAdapter.ActiveFeatureViewHolder> {

    private ArrayList<ActiveFeatureModel> dataList;
    private Realm realm;
    private Context context;

    public ActiveFeatureAdapter(ArrayList<ActiveFeatureModel> dataList, Realm realm, Context context) {
        this.dataList = dataList;
        this.realm = realm;
        this.context = context;
    }

    @Override
    public ActiveFeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_active_feature, parent, false);

        return new ActiveFeatureViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ActiveFeatureViewHolder holder, int position) {
        String endDate = dataList.get(position).getEndDate();
        String featureName = dataList.get(position).getName();
        // A quantity of zero leaves the name as it is. Any other quantity is appended, e.g. name
        // "Printer" with qty 3 shows "Printer (x3)".
        if( dataList.get(position).getQty() != 0 ) {
            featureName += " (x" + dataList.get(position).getQty() + ")";
        }

        // A name containing "basic" in any case hides the end date and its label. INVISIBLE keeps
        // their space so rows stay aligned. The else branch shows them again on recycled holders.
        if( dataList.get(position).getName().toLowerCase().contains("basic") ) {
            holder.lblEnd.setVisibility(View.INVISIBLE);
            holder.tvEndDate.setVisibility(View.INVISIBLE);
        } else {
            holder.lblEnd.setVisibility(View.VISIBLE);
            holder.tvEndDate.setVisibility(View.VISIBLE);
        }

        holder.tvTitle.setText(featureName);
        holder.tvEndDate.setText(endDate);

        // The image loads only for a non-empty URL. Otherwise ivIcon shows the layout's placeholder
        // again, so a recycled holder does not keep the icon it showed last.
        if( dataList.get(position).getImage() != null && !dataList.get(position).getImage().equals("") ) {
            Picasso.with(context)
                    .load(dataList.get(position).getImage())
                    .into(holder.ivIcon);
        } else {
            Picasso.with(context).cancelRequest(holder.ivIcon);
            holder.ivIcon.setImageResource(R.drawable.placeholder_image);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return dataList != null ? dataList.size() : 0;
    }

    public class ActiveFeatureViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvEndDate, lblEnd;
        private ImageView ivIcon;
        public ActiveFeatureViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title_af);
            tvEndDate = itemView.findViewById(R.id.tv_end_af);
            // lblEnd is the caption beside the end date and is shown or hidden together with it.
            lblEnd = itemView.findViewById(R.id.lblEnd);
            ivIcon = itemView.findViewById(R.id.iv_image_af);
        }
    }
}
