/*
 * Lists point transactions with a description line and a signed point amount whose sign and colour
 * come from the transaction type. The displayed list is the one passed in, while a separate copy
 * kept alongside can be replaced through updateDataOri.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.PointHistory;

import java.util.ArrayList;
import java.util.List;

public class PointHistoryAdapter extends RecyclerView.Adapter<PointHistoryAdapter.ViewHolder> {
    boolean isTablet = false;
    Context mContext;
    private List<PointHistory> plu;
    private final OnItemClickListener listener;
    private List<PointHistory> pluOri;

    /**
     * Returns the live list the adapter displays, not a copy.
     */
    public List<PointHistory> getData(){
        return plu;
    }

    public interface OnItemClickListener {
        void onClick(PointHistory item, int position);
    }

    public PointHistoryAdapter(Context mContext, List<PointHistory> plu, OnItemClickListener listener) {
        this.plu = plu;
        this.pluOri = new ArrayList<>(plu);
        this.listener = listener;
        this.mContext = mContext;
    }

    @Override
    public PointHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_history, parent, false);
        return new PointHistoryAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PointHistoryAdapter.ViewHolder holder, final int position) {
        final PointHistory item = plu.get(position);
        holder.click(item, listener, position);

        String desc = item.getDescription();
        // E.g. description "Purchase", ending balance 120 and date text D give "Purchase - Ending
        // Balance : 120 Points - D".
        String customdesc = desc + " - Ending Balance : "+ item.getEndingBalance() +" Points - " + item.getCreatedOn();
        holder.txtdesc.setText(customdesc);

        // The colour is reset to the layout default first because type 2 changes it and a recycled
        // holder would otherwise keep that colour.
        holder.txtpoint.setTextColor(holder.pointColors);
        // Type 1 shows a minus sign, type 2 a plus sign in the primary colour, type 3 the bare
        // number.
        if(item.getType() == 1) {
            holder.txtpoint.setText("-" + item.getPoint());
        }
        if(item.getType() == 2) {
            holder.txtpoint.setTextColor(holder.itemView.getResources().getColor(R.color.colorPrimary));
            holder.txtpoint.setText("+"+item.getPoint());
        }
        if(item.getType() == 3){
            holder.txtpoint.setText(""+item.getPoint());
        }
    }


    @Override
    public int getItemCount() {
        return plu.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtdesc,txtpoint;
        ColorStateList pointColors;
        ImageView ivpoint;
        public ViewHolder(View itemView) {
            super(itemView);
            txtdesc= (TextView) itemView.findViewById(R.id.txtDescription);
            txtpoint= (TextView) itemView.findViewById(R.id.txtPoint);
            // Captured once per holder, before any bind changes the colour, so it holds the
            // layout's original colours.
            pointColors = txtpoint.getTextColors();
        }

        public void click(final PointHistory item, final OnItemClickListener listener, final int position) {
        }
    }

    /**
     * Replaces the copy's contents in place; the displayed list is left unchanged.
     */
    public void updateDataOri(List<PointHistory> dataPlu){
        pluOri.clear();
        pluOri.addAll(dataPlu);
    }
}
