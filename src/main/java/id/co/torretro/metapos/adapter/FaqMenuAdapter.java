/*
 * Shows FAQ menu entries with a title and icon, forwarding a tap on an entry's card to
 * AccountInterface.onDetailClick with that entry. The type fixed at construction picks the row
 * layout. Type 2 uses the feature layout and loads the entry's image URL with Picasso when one is
 * present, otherwise the drawable icon. Every other type uses the plain menu layout with the
 * drawable icon only.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.FaqMenuModel;

import java.util.List;

public class FaqMenuAdapter extends RecyclerView.Adapter<FaqMenuAdapter.MyViewHolder> {

    public interface AccountInterface{
        void onDetailClick(FaqMenuModel data);
    }

    Context mContext;
    List<FaqMenuModel> mData;
    /**
     * 2 selects the feature layout and remote images; any other value behaves like the default 1.
     */
    int type = 1;
    AccountInterface accountInterface;

    public FaqMenuAdapter(Context mContext, int type, List<FaqMenuModel> mData, AccountInterface accountInterface) {
        this.mContext = mContext;
        this.mData = mData;
        this.accountInterface = accountInterface;
        this.type = type;
    }

    @Override
    public FaqMenuAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(mContext).inflate(R.layout.item_faq_menu,parent,false);

        // Both layouts must contain the titleGrid, imageGrid and CardBox ids, since MyViewHolder
        // looks them up without checking for null.
        if (type == 2){
            v = LayoutInflater.from(mContext).inflate(R.layout.item_faq_feature,parent,false);
        }

        return new FaqMenuAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FaqMenuAdapter.MyViewHolder holder, final int position) {
        holder.tvTitle.setText(mData.get(position).getTitle());
        // Every row first gets the drawable icon; for type 2 the next block may replace it with
        // the downloaded image.
        holder.ivIcon.setImageResource(mData.get(position).getIcon());

        if (type == 2){
            // Only a non-null, non-empty URL is loaded; otherwise the drawable icon is set again.
            if (mData.get(position).getImgUrl() != null && !mData.get(position).getImgUrl().equals("")){
                Picasso.with(mContext).load(mData.get(position).getImgUrl()).into(holder.ivIcon);
            }else {
                holder.ivIcon.setImageResource(mData.get(position).getIcon());
            }
        }

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the item up in mData at click time using the position captured at bind, so
                // the data list must not change without notifying the adapter.
                accountInterface.onDetailClick(mData.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tvTitle;
        private ImageView ivIcon;
        private RelativeLayout relativeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.titleGrid);
            ivIcon = (ImageView) itemView.findViewById(R.id.imageGrid);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.CardBox);
        }
    }
}
