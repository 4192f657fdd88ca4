/*
 * Lists Realm reservations as cards showing the booking id, order name and schedule, and forwards
 * a tapped card's reservation to the listener. The data is auto-updating, so Realm changes redraw
 * the list. Each bind rebuilds the click handler for the reused holder.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.Reservation;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class ListReservasiAdapter extends RealmRecyclerViewAdapter<Reservation, ListReservasiAdapter.ViewHolder> {
    Context mContext;
    Realm realm;
    ListReservasiAdapter.OnItemClickListener listener;

    /**
     * Called with the reservation of the card that was tapped.
     */
    public interface OnItemClickListener {
        void onClick(Reservation reservation);
    }

    private RealmResults<Reservation> plu;

    public ListReservasiAdapter(Realm realm,Context context, OrderedRealmCollection<Reservation> data, ListReservasiAdapter.OnItemClickListener listener) {
        super(data, true);
        mContext = context;
        this.realm = realm;
        this.listener = listener;
    }

    @Override
    public ListReservasiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_reservasi, parent, false);

        return new ListReservasiAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ListReservasiAdapter.ViewHolder holder, int position) {
        final Reservation dataModel = getData().get(position);
        holder.click(dataModel, listener);
        // The schedule is split at its last "T" and the date and time are rejoined with a space.
        // The value must therefore contain a "T", because lastIndexOf returns -1 otherwise and
        // substring(0, -1) throws.
        String value = dataModel.getSchedule();
        int dateTimeValueLength = value.length();
        String date = value.substring(0, value.lastIndexOf("T"));
        String time = value.substring(value.lastIndexOf("T") + 1, dateTimeValueLength);
        // Shown as "#BookingID " followed by the reservation id, " - " and the order name.
        holder.name.setText("#BookingID "+dataModel.getReservation_id()+" - " + dataModel.getOrder_name());
        holder.date.setText(date +" "+time);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, date;
        LinearLayout cardBox;
        public ViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.etName);
            date = (TextView) itemView.findViewById(R.id.etDate);
            cardBox = (LinearLayout) itemView.findViewById(R.id.cardBox);
        }

        public void click(final Reservation dataModel, final ListReservasiAdapter.OnItemClickListener listener) {
            cardBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(dataModel);
                }
            });
        }
    }

}
