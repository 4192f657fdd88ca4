/*
 * Lists loyalty rewards from an auto-updating Realm collection in one of two modes, chosen by the
 * static LoyaltyConfirmActivity.fromLoyaltyConfirm flag. That flag picks both the row layout and
 * the binding branch. In browse mode a row shows the points needed and a minimum or cap line; in
 * confirm mode it shows the discount. A row gets a striped background when the current session
 * customer has fewer points than the reward needs. Selection is kept as a single index that the
 * caller sets through updateVisibility and that binding turns into the visible check mark.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.LoyaltyConfirmActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.models.realm.LoyaltyReward;
import id.co.torretro.metapos.realm.LoyaltyProgramHelper;
import id.co.torretro.metapos.realm.LoyaltyRewardHelper;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class LoyaltyProgramAdapter extends RealmRecyclerViewAdapter<LoyaltyReward, LoyaltyProgramAdapter.ViewHolder> {
    boolean tabletSize = false;
    Context mContext;
    Realm realm;
    LoyaltyRewardHelper loyaltyRewardHelper;
    LoyaltyProgramHelper loyaltyProgrameHelper;
    onItemClickListener listener;
    /**
     * Index of the row that shows the check mark; -1 means no row is selected.
     */
    public  int posSelected = -1;
    /**
     * A discount amount from the caller. -1 means each reward's own reward_amount is shown
     * instead.
     */
    int amountDisc = 0;

    public LoyaltyProgramAdapter(Context context, OrderedRealmCollection<LoyaltyReward> data,int amountDiscount, onItemClickListener listener1){
        // Auto-update is on, so Realm changes to the rewards redraw the list.
        super(data, true);

        mContext = context;
        tabletSize = mContext.getResources().getBoolean(R.bool.isTablet);

        this.realm = Realm.getDefaultInstance();
        this.loyaltyRewardHelper = new LoyaltyRewardHelper(realm);
        this.loyaltyProgrameHelper = new LoyaltyProgramHelper(realm);
        this.listener = listener1;
        this.amountDisc = amountDiscount;
    }

    public interface onItemClickListener{
        void onClick(LoyaltyReward dataModel, LoyaltyProgramAdapter.ViewHolder v, LinearLayout checklayout, int position);
    }

    @Override
    public LoyaltyProgramAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The layout is chosen once per holder from the static flag, so rows already created keep
        // their layout if the flag later changes.
        if(LoyaltyConfirmActivity.fromLoyaltyConfirm){
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_reward_redeem, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loyalty_program, parent, false);
        }

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final LoyaltyProgramAdapter.ViewHolder holder, final int position) {
        final LoyaltyReward dataModel = getData().get(position);
        holder.tvLoyaltyDesc.setText(dataModel.getDescription());

        // Grouping uses the device locale's separator. For example, 50000 is shown as "50,000"
        // where the separator is a comma and "50.000" where it is a dot.
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        final DecimalFormat formater = new DecimalFormat("#,###,###", symbols);

        // Only the row at posSelected shows the check, and every other row hides it, so a recycled
        // holder never keeps an old check mark.
        if(position == posSelected) {
            holder.llCheck.setVisibility(View.VISIBLE);
        } else {
            holder.llCheck.setVisibility(View.GONE);
        }

        if(!LoyaltyConfirmActivity.fromLoyaltyConfirm) {

            // Type 1 always shows the minimum line with its value. Other types show the cap line
            // only when getMinMaxRedeemValue is above zero.
            if (dataModel.getType() == 1) {
                holder.tvLoyaltyMinMax.setVisibility(View.VISIBLE);
                String minMax = "Minimum pembelian diatas Rp " + formater.format(dataModel.getMinMaxRedeemValue());
                holder.tvLoyaltyMinMax.setText(minMax);
            } else {
                if (dataModel.getMinMaxRedeemValue() > 0) {
                    holder.tvLoyaltyMinMax.setVisibility(View.VISIBLE);
                    String minMax = "Potongan hingga Rp " + formater.format(dataModel.getMinMaxRedeemValue());
                    holder.tvLoyaltyMinMax.setText(minMax);
                } else {
                    holder.tvLoyaltyMinMax.setVisibility(View.GONE);
                }
            }

            holder.tvLabel.setVisibility(View.VISIBLE);
            holder.tvLoyaltyPointNeeded.setText(String.valueOf(dataModel.getReward_point()));
        } else {
            // In confirm mode, type 1 shows "Rp. -" followed by an amount. For example, amountDisc
            // 15000 gives "Rp. -15,000", and -1 uses the reward's reward_amount instead.
            if(dataModel.getType() == 1){
                if(amountDisc == -1)
                    holder.tvLoyaltyPointNeeded.setText("Rp. -"+formater.format(dataModel.getReward_amount()));
                else
                    holder.tvLoyaltyPointNeeded.setText("Rp. -"+formater.format(amountDisc));
                holder.tvLoyaltyMinMax.setVisibility(View.GONE);
                holder.tvLabel.setVisibility(View.GONE);
            } else {
                // For other types, -1 shows reward_amount followed by "%", for example "10%"; any
                // other amountDisc is shown as a rupiah amount.
                if(amountDisc == -1)
                    holder.tvLoyaltyPointNeeded.setText(String.valueOf(dataModel.getReward_amount()) + "%");
                else
                    holder.tvLoyaltyPointNeeded.setText("Rp. -"+formater.format(amountDisc));
                holder.tvLabel.setText("%");
                holder.tvLoyaltyMinMax.setVisibility(View.GONE);
                holder.tvLabel.setVisibility(View.GONE);
            }
        }

        // The customer is looked up by the id stored in the session each time a row is bound.
        int CustomerId = CoreApplication.getInstance().getSession().getKeyCustomerId();

        final Customer customerModel = realm.where(Customer.class)
                .equalTo("customer_merchant_id", CustomerId)
                .findFirst();

        // With no matching customer the background is left as it is, so a recycled row keeps
        // whatever background it had before.
        if(customerModel != null){
            int reward_points = customerModel.getCustomer_point();

            int pointToReward = dataModel.getReward_point();

            // Rewards the customer cannot afford get a striped background
            if(pointToReward > reward_points){
                final Drawable disabledDrawable = mContext.getResources().getDrawable(R.drawable.stripe_diagonal);
                disabledDrawable.setAlpha(80);
                // setBackground only exists from Jelly Bean on, so older versions use
                // setBackgroundDrawable. For example, a customer with 120 points sees a 150-point
                // reward striped.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    holder.cardRow.setBackgroundDrawable(disabledDrawable);
                else
                    holder.cardRow.setBackground(disabledDrawable);
            } else {
                holder.itemView.setBackground(null);
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }

        // The position is captured at bind time and passed to the listener together with the
        // holder and its check layout.
        holder.cardRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(dataModel,holder,holder.llCheck,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Only stores the index and does not notify the adapter, so the caller must refresh the rows
     * for the check mark to move.
     */
    public void updateVisibility(int pos){
        posSelected = pos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLoyaltyDesc, tvLoyaltyMinMax, tvLoyaltyPointNeeded, tvLabel;
        CardView cardRow;
        LinearLayout llCheck;

        public ViewHolder(View itemView) {
            super(itemView);

            tvLoyaltyDesc = (TextView) itemView.findViewById(R.id.tvLoyaltyDesc);
            tvLoyaltyMinMax = (TextView) itemView.findViewById(R.id.tvLoyaltyMinMax);
            tvLoyaltyPointNeeded = (TextView) itemView.findViewById(R.id.tvLoyaltyPointNeeded);
            tvLabel = (TextView) itemView.findViewById(R.id.tvLabel);
            llCheck = (LinearLayout) itemView.findViewById(R.id.llChecked);
            cardRow = (CardView) itemView.findViewById(R.id.cardRow);
        }
    }
}
