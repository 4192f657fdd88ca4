/*
 * Shows tables as cards, each with its name, a "0/pax" seat count and a tinted circle behind the
 * name, and passes the tapped row's model to one listener. The list given to the constructor is
 * used directly as the displayed data, so binding and getItemCount read it, while headerOri is a
 * separate copy that only updateDataOri replaces.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.ListTableModel;

import java.util.ArrayList;
import java.util.List;

public class TableAvailableAdapter extends RecyclerView.Adapter<TableAvailableAdapter.ViewHolder> {

    private final TableAvailableAdapter.OnItemClickListener listener;

    /**
     * header is the caller's own list object, so edits the caller makes to it appear once the
     * caller notifies the adapter.
     */
    private List<ListTableModel> header;
    private List<ListTableModel> headerOri;

    Context mContext;

    //constructor
    public TableAvailableAdapter(Context context, List<ListTableModel> header, OnItemClickListener listener){
        this.header = header;
        this.listener = listener;
        // Copying here means later changes to header do not alter headerOri, and the reverse.
        this.headerOri = new ArrayList<>(header);
        this.mContext =context;
    }

    @Override
    public TableAvailableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_management_full, parent, false);
        return new TableAvailableAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TableAvailableAdapter.ViewHolder holder, int position) {

        // The tap handler is set again on every bind, so a recycled holder reports the model at
        // its new position rather than the one it was first bound to.
        holder.click(header.get(position), listener);

        ListTableModel listtable = header.get(position);

        holder.number.setText(""+listtable.getTable_name());
        // The occupied count is fixed at 0 for this list; only the table's total pax varies.
        holder.paxTable.setText("0/"+listtable.getPax());

        // Wrapping the drawable lets DrawableCompat tint the circle across the API levels the
        // support library covers.
        Drawable shape = DrawableCompat.wrap(AppCompatResources.getDrawable(mContext, R.drawable.orange_circle_bg));
        // Grouped tables take their own color string; Color.parseColor accepts forms such as
        // "#RRGGBB" and throws on a string it cannot parse, which would abort this bind.
        if(listtable.getGroup_name() != null){
            DrawableCompat.setTint(shape, Color.parseColor(listtable.getColor()));
            Log.d("cekTable", listtable.getColor());
        }else{
            // Tables with no group fall back to the app's primary color.
            DrawableCompat.setTint(shape, mContext.getResources().getColor(R.color.colorPrimary));
        }
        holder.number.setBackground(shape);
    }

    @Override
    public int getItemCount() {
        return header.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView number, paxTable;
        RelativeLayout m_container;

        public ViewHolder(View view) {
            super(view);

            m_container = (RelativeLayout) view.findViewById(R.id.m_container);
            number = (TextView) view.findViewById(R.id.txtInitial);
            paxTable = (TextView) view.findViewById(R.id.paxTable);

        }

        public void click(final ListTableModel listTable, final TableAvailableAdapter.OnItemClickListener listener){
            m_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(listTable);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onClick(ListTableModel listTable);
    }


    /**
     * Replaces headerOri's contents in place; header and the rows on screen are left as they are,
     * and no notify call is made.
     */
    public void updateDataOri(List<ListTableModel> objects){
        headerOri.clear();
        headerOri.addAll(objects);
    }
}
