/*
 * Shows booked tables, each card's badge and pax count read from the Realm passed in: for status 2
 * from the table's open bill, for status 3 from its reservation. Every bind runs a query on that
 * Realm, so binding has to happen on the thread that owns the instance. Taps go to onClick with
 * the bill or to onClickLock with the reservation, so the listener receives the same record the
 * badge was drawn from. Rows with any other status get only their name and tinted circle set on
 * bind.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.ListTableModel;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.Reservation;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class TableBookedAdapter extends RecyclerView.Adapter<TableBookedAdapter.ViewHolder> {

    private final OnItemClickListener listener;

    private List<ListTableModel> header;
    private List<ListTableModel> headerOri;

    /**
     * Owned by the caller and queried on each bind; the adapter never closes it.
     */
    private Realm realm;
    Context mContext;

    //constructor
    public TableBookedAdapter(Context context, List<ListTableModel> header, Realm realm, OnItemClickListener listener){
        this.header = header;
        this.listener = listener;
        this.mContext =context;
        this.realm = realm;
        this.headerOri = new ArrayList<>(header);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_management_full, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ListTableModel listtable = header.get(position);

        // Same tinting as the available list: the group's own color when grouped, otherwise the
        // primary color.
        Drawable shape = DrawableCompat.wrap(AppCompatResources.getDrawable(mContext, R.drawable.orange_circle_bg));
        if(listtable.getGroup_name() != null){
            DrawableCompat.setTint(shape, Color.parseColor(listtable.getColor()));
            Log.d("cekTable", listtable.getColor());
        }else{
            DrawableCompat.setTint(shape, mContext.getResources().getColor(R.color.colorPrimary));
        }
        holder.number.setBackground(shape);

        // The query keeps bills for this table whose status_order is neither 5 nor 6 and sorts
        // them ascending, so the lowest remaining value wins; with open bills at 3 and 1 the badge
        // comes from the bill at 1. findFirst gives null when no bill matches.
        if(listtable.getStatus() == 2){

            Bill order = realm.where(Bill.class)
                    .equalTo("table_id", Long.valueOf(listtable.getTable_id()))
                    .notEqualTo("status_order",5).notEqualTo("status_order",6)
                    .sort("status_order", Sort.ASCENDING)
                    .findFirst();
            // Both stay 0 when order is null, because the getter call throws and the catch
            // swallows it; the card then shows the ic_list_look badge and "0/pax".
            int status_order = 0;
            int paxOrder = 0;
            try {
                status_order = order.getStatus_order();
                paxOrder = order.getPax_count();
            }catch (Exception e){

            }

                // Values 0 and 1 share the same badge; a value outside 0 to 4 leaves whatever
                // image the holder already had.
                if(status_order == 0){
                    holder.statucBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_list_look));

                }else if(status_order == 1){
                    holder.statucBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_list_look));

                }else if(status_order == 2){
                    holder.statucBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_list_process));

                }else if(status_order == 3){
                    holder.statucBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_list_deliv));

                }else if(status_order == 4){
                    holder.statucBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_list_pay));

                }
                // order may be null here, in which case the listener receives a null bill on tap.
                holder.click(header.get(position), order, listener);
                holder.paxTable.setText(paxOrder+"/"+listtable.getPax());


        }else if(listtable.getStatus() == 3){
            // Takes the first reservation stored for the table, with no sort applied.
            Reservation rsvp = realm.where(Reservation.class)
                    .equalTo("table_id", Long.valueOf(listtable.getTable_id()))
                    .findFirst();

            int paxRsvp = 0;
            // clickLock sits inside the try. Any exception here, from a null rsvp (paxRsvp stays 0)
            // or from the log call, skips it and clears the tap handler the recycled holder had.
            try {
                paxRsvp = rsvp.getPax();
                Log.d("cekSessionTableIntent", rsvp.getSchedule());
                holder.clickLock(header.get(position), rsvp, listener);
            }catch (Exception e){
                holder.m_container.setOnClickListener(null);
            }

            // The badge is set whether or not a reservation was found.
            holder.statucBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_list_order));
            holder.paxTable.setText(paxRsvp+"/"+listtable.getPax());

        }

        // The name is written for every status, after the status branches.
        holder.number.setText(""+listtable.getTable_name());

    }

    @Override
    public int getItemCount() {
        return header.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView number, paxTable;
        RelativeLayout m_container;
        ImageView statucBadge;

        public ViewHolder(View view) {
            super(view);

            m_container = (RelativeLayout) view.findViewById(R.id.m_container);
            number = (TextView) view.findViewById(R.id.txtInitial);
            statucBadge = (ImageView) view.findViewById(R.id.statucBadge);
            paxTable = (TextView) view.findViewById(R.id.paxTable);
        }

        /**
         * Captures the bill found at bind time, so a tap reports that record even if the query
         * would now return another.
         */
        public void click(final ListTableModel listTable, final Bill order,  final TableBookedAdapter.OnItemClickListener listener){
            m_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(listTable, order);
                }
            });
        }

        /**
         * Same as click but routes taps to onClickLock with the reservation captured at bind time.
         */
        public void clickLock(final ListTableModel listTable, final Reservation rsvp, final TableBookedAdapter.OnItemClickListener listener){
            m_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickLock(listTable, rsvp);
                }
            });
        }
    }

    /**
     * Two callbacks let the caller handle tables with a bill and tables held by a reservation
     * differently.
     */
    public interface OnItemClickListener {
        void onClick(ListTableModel listTable, Bill order);
        void onClickLock(ListTableModel listTable, Reservation rsvp);
    }


    /**
     * Replaces headerOri's contents in place without touching header or notifying the
     * RecyclerView.
     */
    public void updateDataOri(List<ListTableModel> objects){
        headerOri.clear();
        headerOri.addAll(objects);
    }
}
