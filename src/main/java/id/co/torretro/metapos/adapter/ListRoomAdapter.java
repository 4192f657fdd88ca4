/*
 * Shows a plain list of rooms with each room's name and its table and slot counts. A tap on a card
 * passes that room to the listener. The adapter reads the list it was given directly, so changes
 * to that list appear only after the adapter is notified.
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
import id.co.torretro.metapos.models.ListRoomModel;

import java.util.ArrayList;

public class ListRoomAdapter extends RecyclerView.Adapter<ListRoomAdapter.ViewHolder> {
    Context mContext;
    private ArrayList<ListRoomModel> roomsList;
    private final OnItemClickListener listener;

    public static interface OnItemClickListener {
        void onClick(ListRoomModel listRoom);
    }

    public ListRoomAdapter(Context context,
                           ArrayList<ListRoomModel> listData,
                           OnItemClickListener listener) {
        // The list reference is stored without copying, and getItemCount reads its current size.
        roomsList = listData;
        this.listener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_room_list, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ListRoomModel listRoomsResponse = roomsList.get(position);

        holder.click(listener, listRoomsResponse);
        holder.tvName.setText(listRoomsResponse.getRoom_name());
        // For example, 4 tables and 16 pax give "4 " plus the tables string, " / ", "16 " and the
        // slot string, all taken from string resources.
        String table = listRoomsResponse.getTable_count()+" "+mContext.getResources().getString(R.string.tables) +" / "+
                listRoomsResponse.getPax()+" "+mContext.getResources().getString(R.string.slot);
        holder.tvSlot.setText(table);
    }

    @Override
    public int getItemCount() {
        return roomsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout boxCard;
        TextView tvName;
        TextView tvSlot;

        public ViewHolder(View itemView) {

            super(itemView);

            boxCard = (LinearLayout)itemView.findViewById(R.id.boxCard);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvSlot = (TextView) itemView.findViewById(R.id.tvSlot);



        }

        /**
         * Rebound on every bind, so the handler always carries the room at the holder's current
         * position.
         */
        public void click(final OnItemClickListener listener, final ListRoomModel listRoom) {
            boxCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(listRoom);
                }
            });
        }
    }
}
