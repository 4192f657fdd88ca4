/*
 * Draws a floor map of TableDragModel slots: viewType 1 items show a table card and any other item
 * is bound invisible. For each card it reads the session's group mode and move-from and move-to
 * ids, and for status 2 or 3 looks up the table's open bill or reservation in the default Realm to
 * pick the badge, pax count and tap target. Taps go to onClick or onClickLock unless group mode is
 * on; in group mode the card and its checkbox both go through doGroup, which flips the checkbox
 * and calls onCBClick. Stable ids come from each item's id.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.TableDragModel;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.Reservation;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class TableMapAdapter extends RecyclerView.Adapter<TableMapAdapter.ViewHolder> {

    private final OnItemClickListener listener;

    private ArrayList<TableDragModel> header;
    private ArrayList<TableDragModel> headerOri;
    /**
     * Read both at bind time and at each tap, so a change to group mode changes what a tap does
     * even before the list is bound again.
     */
    SessionManagement session;

    Context mContext;

    //constructor
    public TableMapAdapter(Context context, ArrayList<TableDragModel> header, SessionManagement session, OnItemClickListener listener){
        this.header = header;
        this.listener = listener;
        this.mContext =context;
        this.headerOri = new ArrayList<>(header);
        this.session = session;
        // Set in the constructor because RecyclerView rejects it once the adapter has observers.
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_management_full, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TableDragModel item = header.get(position);
        // Each bind obtains the default Realm instance for the calling thread to run its lookups.
        Realm realmCek = Realm.getDefaultInstance();

        if (item.viewType == 1){

            Drawable shape = DrawableCompat.wrap(AppCompatResources.getDrawable(mContext, R.drawable.orange_circle_bg));
            if(item.getGroup_name() != null){
                DrawableCompat.setTint(shape, Color.parseColor(item.getColor()));
                Log.d("cekTable", item.getColor());
            }else{
                DrawableCompat.setTint(shape, mContext.getResources().getColor(R.color.colorPrimary));
            }
            holder.number.setBackground(shape);

            int paxOrder = 0;
            // The tag holds the id of the table the checkbox was last reset for. A holder last
            // bound to id 7 and now bound to 12 gets a cleared checkbox and tag 12; binding 12
            // again leaves its check as it was. Long.valueOf is needed because the tag is an
            // Object and equals compares it as a Long.
            if (!Long.valueOf(item.getId()).equals(holder.cbGroup.getTag())){
                holder.cbGroup.setChecked(false);
                holder.cbGroup.setSelected(false);
                holder.cbGroup.setTag(Long.valueOf(item.getId()));
            }
            // The checkbox appears only in group mode and only for tables not already in a group.
            if (session.getKeyIsGroupTable() && item.getGroup_name() == null){
                holder.cbGroup.setVisibility(View.VISIBLE);
            }else{
                holder.cbGroup.setVisibility(View.GONE);
            }
            Log.d("cekTable", "  "+item.getStatus());

            // Tables picked as the source or target of a move get the table_border outline; every
            // other card is set to transparent, which clears the outline from recycled holders.
            if (session.getKeyMoveTableFrom() == item.getId() || session.getKeyMoveTableTo() == item.getId()){
                holder.boxCard.setBackground(mContext.getResources().getDrawable(R.drawable.table_border));
            } else {
                holder.boxCard.setBackground(mContext.getResources().getDrawable(R.drawable.transparent));
            }
            if(item.status == 2){

                holder.statucBadge.setVisibility(View.VISIBLE);

                // Same filter as the booked list: bills for this table whose status_order is
                // neither 5 nor 6, lowest first.
                RealmResults<Bill> mBill = realmCek.where(Bill.class).equalTo("table_id", Long.valueOf(item.getId())).notEqualTo("status_order",5).notEqualTo("status_order",6).sort("status_order", Sort.ASCENDING).findAll();

                int status_order = 0;
                int billId = 0;

                Bill order = null;

                // RealmResults.first throws on an empty result, which leaves order null and all
                // three values at 0. The inner tries let a failing later getter keep the values
                // already read.
                try{
                    order = mBill.first();
                    status_order = order.getStatus_order();

                    try {
                        paxOrder = order.getPax_count();
                        try {
                            // The cast keeps only the low 32 bits of the bill id.
                            billId = (int) order.getBill_id();
                        }catch (Exception e){

                        }
                    }catch (Exception e){

                    }

                }catch (Exception e){

                }

                Log.d("cekOrder", "status order "+status_order);
                // Runs before the badge is chosen and passes billId 0 and a null order when no
                // bill was found.
                holder.click(header.get(position), billId, order, listener);

                // Same badge mapping as the booked list: 0 and 1 share ic_list_look, and values
                // outside 0 to 4 leave the current image.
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

            }else if(item.getStatus() == 1){

                // Status 1 gets the plus badge and a tap handler that carries no bill and billId
                // 0.
                holder.statucBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_list_plus));
                holder.click(header.get(position), 0, null, listener);

            }else if (item.getStatus() == 3){

                // Takes the first reservation stored for the table, with no sort; findFirst gives
                // null when none exists.
                Reservation rsvp = realmCek.where(Reservation.class)
                        .equalTo("table_id", Long.valueOf(item.getId()))
                        .findFirst();

                try {
                    paxOrder = rsvp.getPax();
                }catch (Exception e){

                }
                // Called even when rsvp is null, in which case the listener receives a null
                // reservation on tap.
                holder.clickLock(header.get(position), rsvp, listener);
                holder.statucBadge.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_list_order));
                holder.paxTable.setText(paxOrder+"/"+item.getPax());
            }

            // Runs for every status; paxOrder stays 0 unless a bill or reservation supplied it.
            holder.paxTable.setText(paxOrder+"/"+item.getPax());
            holder.number.setText(item.getTableName());
        } else {
            // Holders are pooled per view type, so a hidden slot holder is not reused for a table
            // card.
            holder.itemView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return header.size();
    }

    @Override
    public long getItemId(int position) {
        return header.get(position).getId(); // need to return stable (= not change even after reordered) value
    }

    @Override
    public int getItemViewType(int position) {
        return header.get(position).getViewType();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView number, paxTable;
        RelativeLayout boxCard;
        CheckBox cbGroup;
        ImageView statucBadge;

        public ViewHolder(View view) {
            super(view);

            number = (TextView) view.findViewById(R.id.txtInitial);
            statucBadge = (ImageView) view.findViewById(R.id.statucBadge);
            paxTable = (TextView) view.findViewById(R.id.paxTable);
            boxCard = (RelativeLayout) view.findViewById(R.id.m_container);
            cbGroup = (CheckBox) itemView.findViewById(R.id.cbGroup);
        }

        /**
         * Group mode is checked at tap time: a card tap either opens the table or toggles
         * grouping, while a checkbox tap always toggles grouping.
         */
        public void click(final TableDragModel listTable, final int billId, final Bill orderTable, final OnItemClickListener listener){
            boxCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!session.getKeyIsGroupTable()){
                        listener.onClick(listTable, orderTable, billId);
                    }else{
                        doGroup(cbGroup, listTable);
                    }
                }
            });
            cbGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doGroup(cbGroup, listTable);
                }
            });
        }
        /**
         * Same routing as click, but outside group mode the tap reports the reservation captured
         * at bind time.
         */
        public void clickLock(final TableDragModel listTable, final Reservation rsvp, final TableMapAdapter.OnItemClickListener listener){
            boxCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!session.getKeyIsGroupTable()){
                        listener.onClickLock(listTable, rsvp);
                    }else{
                        doGroup(cbGroup, listTable);
                    }

                }
            });
            cbGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doGroup(cbGroup, listTable);
                }
            });
        }
    }

    // Toggles the checkbox and reports the selection state it had before the toggle
    public void doGroup(CheckBox cb, TableDragModel listTable){
        // Selected state is read rather than checked because, for a tap on the checkbox itself,
        // CheckBox flips checked before this runs; selected still holds the prior state, and
        // setting both from it keeps them in step.
        boolean wasSelected;
        if (cb.isSelected()){
            wasSelected = true;
            cb.setChecked(false);
            cb.setSelected(false);
        }else{
            wasSelected = false;
            cb.setChecked(true);
            cb.setSelected(true);
        }
        listener.onCBClick(listTable, wasSelected, cb);
    }

    /**
     * onCBClick receives the checkbox as well as the table, so the caller can read or change the
     * checkbox it reports on.
     */
    public interface OnItemClickListener {
        void onClick(TableDragModel listTable, Bill order, int billId);
        void onClickLock(TableDragModel listTable, Reservation rsvp);
        void onCBClick(TableDragModel listTable, boolean isSelected, CheckBox cb);
    }


}
