/*
 * Shows a row of feature images loaded by URL with Picasso. Tapping an image sends a local
 * broadcast with action "customMessage" carrying the image URL, its position and a fromBroadcast
 * flag, so a registered receiver in the same process can react; the adapter itself keeps no
 * selection state.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.rest.GetDetailFeatureResponse;

import java.util.List;

public class ImageSlideAdapter extends RecyclerView.Adapter<ImageSlideAdapter.MyViewHolder> {
    Context mContext;
    private List<GetDetailFeatureResponse.ImageFeatures> mData;
    public ImageSlideAdapter(Context mContext, List<GetDetailFeatureResponse.ImageFeatures> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        v = mInflater.inflate(R.layout.item_slide_images, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Picasso loads asynchronously into the holder's view; a recycled holder gets the new
        // request for this position.
        Picasso.with(mContext).load(mData.get(position).getFeature_image()).into(holder.ivSlider);
        holder.ivSlider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent through LocalBroadcastManager, so only receivers registered for
                // "customMessage" in this app receive it.
                Intent intent = new Intent("customMessage");
                intent.putExtra("imageUrls", mData.get(position).getFeature_image());
                // position is captured when the row is bound, so it is the index at that time.
                intent.putExtra("posImage", position);
                intent.putExtra("fromBroadcast", true);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSlider;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivSlider = itemView.findViewById(R.id.ivSlider);
        }
    }
}
