package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.MenuAccountModel;

import java.util.List;

/**
 * Account menu list. Each row shows the title and icon of a MenuAccountModel and passes taps to
 * AccountInterface.
 */
public class MenuAccountAdapter extends RecyclerView.Adapter<MenuAccountAdapter.MyViewHolder> {

    Context mContext;
    List<MenuAccountModel> mData;
    Filter filter;
    AccountInterface accountInterface;
    SessionManagement session;

    public MenuAccountAdapter(Context mContext, List<MenuAccountModel> mData, AccountInterface accountInterface, SessionManagement session) {
        this.mContext = mContext;
        this.mData = mData;
        this.accountInterface = accountInterface;
        this.session=session;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_account_fragment,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The title is a string resource id, the same value compared with R.string.inbox below, so
        // setText resolves it.
        holder.tvTitle.setText(mData.get(position).getTitle());
        holder.ivIcon.setImageResource(mData.get(position).getIcon());

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host gets the whole model and decides what to open.
                accountInterface.onDetailClick(mData.get(position));
            }
        });

        // Only the inbox row gets the unread badge. Titles are compared as resource ids, not as
        // text.
        if (mData.get(position).getTitle()==R.string.inbox){
            holder.circle.setVisibility(View.VISIBLE);
            // The badge is shown first and hidden only when the count reads exactly "0". Any other
            // value keeps it visible.
            holder.txtCount.setText(String.valueOf(session.getKeyUnreadMessage()));
            if (String.valueOf(session.getKeyUnreadMessage()).equals("0")){
                holder.circle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, txtCount;
        private ImageView ivIcon;
        private LinearLayout linearLayout;
        private LinearLayout circle;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvMenu);
            txtCount = (TextView) itemView.findViewById(R.id.txtCount);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivMenu);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.BoxMenu);
            circle=(LinearLayout)itemView.findViewById(R.id.circle);
        }
    }

    /**
     * Callback the host implements to react to a tapped menu row.
     */
    public interface AccountInterface {
        void onDetailClick(MenuAccountModel accountSingleton);
    }
}
