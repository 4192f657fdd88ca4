/*
 * Shows FeatureModel entries as a grid of name and image cells from item_grid_master. Tapping a
 * cell opens HardwareDetailActivity with the entry passed as DATA_FEATURE. Images load through
 * Picasso, and the placeholder is used when no image path is set.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.HardwareDetailActivity;
import id.co.torretro.metapos.models.FeatureModel;

import java.util.List;

public class HardwareAdapter extends RecyclerView.Adapter<HardwareAdapter.MyViewHolder> {

    Context mContext;
    /**
     * Must be non-null, since getItemCount calls size() on it without a check.
     */
    List<FeatureModel> mData;

    public HardwareAdapter(Context mContext, List<FeatureModel> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public HardwareAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout;
        // Passing false leaves attaching the view to the parent up to RecyclerView, while the
        // parent still supplies layout params.
        itemLayout = LayoutInflater.from(mContext).inflate(R.layout.item_grid_master,parent,false);
        return new HardwareAdapter.MyViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(HardwareAdapter.MyViewHolder holder, final int position) {

        holder.tvTitle.setText(mData.get(position).getFeature_name());
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_profile = new Intent(mContext,HardwareDetailActivity.class);
                // Position is captured at bind time, so a click sends whatever entry sat at that
                // index when the cell was last bound.
                intent_profile.putExtra("DATA_FEATURE",mData.get(position));
                mContext.startActivity(intent_profile);
            }
        });

        // Picasso only loads a non-null, non-empty image path.
        if (!(mData.get(position).getFeature_image() == null || mData.get(position).getFeature_image().equals("")))
            Picasso.with(mContext).load(mData.get(position).getFeature_image()).into(holder.ivIcon);
        else {
            // Cancels any load still pending for this recycled view, so a previous cell's image
            // cannot overwrite the placeholder.
            Picasso.with(mContext).cancelRequest(holder.ivIcon);
            holder.ivIcon.setImageResource(R.drawable.placeholder_image);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tvTitle;
        private ImageView ivIcon;
        private LinearLayout linearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.titleGrid);
            ivIcon = (ImageView) itemView.findViewById(R.id.imageGrid);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.CardBox);
        }
    }
}
