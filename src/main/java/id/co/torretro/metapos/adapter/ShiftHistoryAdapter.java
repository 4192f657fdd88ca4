/*
 * Lists ShiftHistoryNew records, showing each shift's start time, end time, user name and a role
 * found in Realm by that name. A Realm instance is opened the first time onCreateViewHolder runs,
 * and every bind then uses it, so a bind depends on a holder having been created first. Tapping a
 * row writes the shift id into the static field ShiftHistoryDetailActivity.Id and then starts that
 * activity. The id travels through that field, not through intent extras.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.ShiftHistoryDetailActivity;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.NewCashier;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.realm.ShiftHistoryNew;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShiftHistoryAdapter extends RecyclerView.Adapter<ShiftHistoryAdapter.MyViewHolder> {

    private List<ShiftHistoryNew> shiftHistories;
    /**
     * Opened when the first holder is created and kept for the adapter's whole lifetime.
     * onBindViewHolder queries NewOwnerStore and NewCashier through it.
     */
    private Realm realm;

    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView startShift, endShift, cashierLabel,cashier,tvRole;

        public MyViewHolder(View view) {
            super(view);
            startShift = (TextView) view.findViewById(R.id.tvStartShiftHistory);
            endShift = (TextView) view.findViewById(R.id.tvEndShiftHistory);
            cashierLabel = (TextView) view.findViewById(R.id.tvCashierLabel);
            cashier = (TextView) view.findViewById(R.id.tvCashier);
            tvRole = view.findViewById(R.id.tv_role);
        }
    }


    public ShiftHistoryAdapter(List<ShiftHistoryNew> shiftHistories, Context context) {
        this.shiftHistories = shiftHistories;
        this.context = context;

    }

    @Override
    public ShiftHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one default instance is obtained, however many holders get created.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shift_history_item, parent, false);
        return new ShiftHistoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShiftHistoryAdapter.MyViewHolder holder, final int position) {
        // A record that Realm reports as no longer valid is skipped. The holder then keeps
        // whatever text and click listener it had before.
        if (shiftHistories.get(position).isValid()) {
            final ShiftHistoryNew shiftHistory = shiftHistories.get(position);

            // The stored start and end strings are parsed by Tools.getDateFromStringFull and shown
            // as two-digit day, short month name, two-digit year and 24-hour time.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy HH:mm");
            Date date = Tools.getDateFromStringFull(shiftHistory.getStartShift());
            String startShiftStr = sdf.format(date);

            date = Tools.getDateFromStringFull(shiftHistory.getEndShift());
            String endShiftStr = sdf.format(date);
            // The role starts as the cashier string. It stays that way when the user name matches
            // neither an owner store nor a cashier.
            String role = context.getResources().getString(R.string.cashier);

            NewOwnerStore ownerStore =
                    realm.where(NewOwnerStore.class)
                            .equalTo("owner_name",shiftHistory.getUser_name())
                            .findFirst();

            // Owner stores are checked first. A name found in NewOwnerStore is labelled spv when
            // its owner_code has no "U" and ownermerchant when it does. The cashier table is
            // looked up only when no owner store matches.
            if (ownerStore != null) {
                if (!ownerStore.getOwner_code().contains("U"))
                    role = context.getResources().getString(R.string.spv);
                else
                    role = context.getResources().getString(R.string.ownermerchant);
            }else {
                NewCashier cashier = realm.where(NewCashier.class)
                        .equalTo("cashier_name",shiftHistory.getUser_name())
                        .findFirst();

                if (cashier != null) {
                    role = context.getResources().getString(R.string.cashier);
                }
            }
                holder.startShift.setText(startShiftStr);
                holder.endShift.setText(endShiftStr);
                holder.cashier.setText(shiftHistory.getUser_name());
                holder.tvRole.setText(role);

                // A new listener is set on every bind, so a recycled row opens the shift it
                // currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Validity is checked again at tap time because the Realm object can
                        // become invalid between bind and click.
                        if (shiftHistory.isValid()) {
                            ShiftHistoryDetailActivity.Id = shiftHistory.getShiftId();
                            Intent intent = new Intent(view.getContext(), ShiftHistoryDetailActivity.class);
                            view.getContext().startActivity(intent);
                        }
                    }
                });
        }

    }

    @Override
    public int getItemCount() {
        return shiftHistories.size();
    }
}
