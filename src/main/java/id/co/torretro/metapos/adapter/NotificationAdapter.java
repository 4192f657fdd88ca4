/*
 * Shows a list of notification messages, each with the same list icon, and tells an optional
 * listener which row was tapped and which model it holds. The listener is set through
 * setNotificationSelectedListener after construction. Taps that happen while it is null are
 * ignored.
 */
package id.co.torretro.metapos.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.NotificationListModel;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private NotificationSelectedListener notificationSelectedListener;
    private List<NotificationListModel> plu;

    public void setNotificationSelectedListener(NotificationSelectedListener notificationSelectedListener) {
        this.notificationSelectedListener = notificationSelectedListener;
    }

    public NotificationAdapter(List<NotificationListModel> plu) {
        this.plu = plu;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_notification, parent, false);
        NotificationViewHolder holder = new NotificationViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        // Declared final so the anonymous click listener can capture it.
        final NotificationListModel notificationListModel = plu.get(position);

        // Every row gets the same drawable, whatever the notification contains.
        holder.ivIcon.setImageResource(R.drawable.ic_list_look);
        holder.tvText.setText(notificationListModel.getMessage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each tap, so a listener set after binding still receives clicks from
                // rows that are already bound.
                if (notificationSelectedListener != null) {
                    notificationSelectedListener.onNotificationSelected(position, notificationListModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return plu.size();
    }


    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView tvText;
        ImageView ivIcon;

        public NotificationViewHolder(View v) {
            super(v);

            tvText = (TextView) v.findViewById(R.id.textNotif);
            ivIcon = (ImageView) v.findViewById(R.id.imgNotif);

        }
    }

    /**
     * Receives the position captured at bind time together with that row's model.
     */
    public interface NotificationSelectedListener {
        void onNotificationSelected(int position, NotificationListModel notificationListModel);
    }
}
