/*
 * Lists setting entries as cards with a title and an icon, and passes the tapped entry to the
 * AccountInterface callback given at construction. The list passed in is read directly: the item
 * count is its size, and each bind looks up its entry by position.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.NewSettingListModel;

import java.util.List;

public class NewSettingListAdapter extends RecyclerView.Adapter<NewSettingListAdapter.MyViewHolder> {

    Context mContext;
    List<NewSettingListModel> mData;
    AccountInterface accountInterface;

    public NewSettingListAdapter(Context mContext, List<NewSettingListModel> mData, AccountInterface accountInterface) {
        this.mContext = mContext;
        this.mData = mData;
        this.accountInterface = accountInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_new_list_setting,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvTitle.setText(mData.get(position).getTitle());
        holder.ivIcon.setImageResource(mData.get(position).getIcon());


        // The position is the one captured at bind time, and the entry is looked up in mData when
        // the tap happens.
        holder.cardViewlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountInterface.onDetailClick(mData.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the title, icon and card views once per inflated row, so binding does not search
     * the view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView ivIcon;
        private CardView cardViewlist;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvList);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivList);
            cardViewlist = (CardView) itemView.findViewById(R.id.cardViewList);
        }
    }

    /**
     * Implemented by the owning screen, which receives the model of the tapped setting card.
     */
    public interface AccountInterface {
        void onDetailClick(NewSettingListModel accountSingleton);
    }
}
