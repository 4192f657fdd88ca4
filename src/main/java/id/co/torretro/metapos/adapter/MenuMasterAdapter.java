/*
 * Shows a list of menu entries as grid cards with a title and an icon, and passes the tapped entry
 * to the AccountInterface callback supplied at construction. The isTablet resource is read once in
 * the constructor and decides each card's margin on every bind: 15 dp on tablets and 1 dp on
 * phones. dpToPx converts those margins to pixels using the screen density.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.MenuMasterModel;

import java.util.List;

public class MenuMasterAdapter extends RecyclerView.Adapter<MenuMasterAdapter.MyViewHolder> {

    Context mContext;
    List<MenuMasterModel> mData;
    AccountInterface accountInterface;
    boolean tabletSize = false;

    public MenuMasterAdapter(Context mContext, List<MenuMasterModel> mData, AccountInterface accountInterface) {
        this.mContext = mContext;
        this.mData = mData;
        this.accountInterface = accountInterface;
        tabletSize = mContext.getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_grid_master,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvTitle.setText(mData.get(position).getTitle());
        holder.ivIcon.setImageResource(mData.get(position).getIcon());

        int margin;

        // With a density of 2.0, a tablet gets 30 px on every side and a phone gets 2 px.
        if (tabletSize) {
            Log.d("cekMasuk", "Masuk tablet");
            margin = dpToPx(15);
        } else {
            Log.d("cekMasuk", "Masuk phone");
            margin = dpToPx(1);
        }

        // The cast only works while CardBox's parent in item_grid_master is a LinearLayout; any
        // other parent makes it throw ClassCastException. setLayoutParams is then called again so
        // the changed margins take effect.
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) holder.relativeLayout.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        holder.relativeLayout.setLayoutParams(params);

        // The listener captures the position given at bind time and reads mData at that index when
        // the tap happens.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountInterface.onDetailClick(mData.get(position));
            }
        });


    }

    /**
     * The cast truncates toward zero, so 15 dp at density 1.5 (22.5) becomes 22 px.
     */
    private int dpToPx(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) ((dp * density));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView ivIcon;
        private LinearLayout relativeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.titleGrid);
            ivIcon = (ImageView) itemView.findViewById(R.id.imageGrid);
            relativeLayout = (LinearLayout) itemView.findViewById(R.id.CardBox);
        }
    }

    /**
     * Implemented by the screen that owns the grid, which receives the model of the tapped card.
     */
    public interface AccountInterface {
        void onDetailClick(MenuMasterModel accountSingleton);
    }
}
