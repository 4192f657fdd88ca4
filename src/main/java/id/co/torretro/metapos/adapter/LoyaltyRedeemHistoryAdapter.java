/*
 * Binds a Realm-backed ordered collection of point-history records to RecyclerView rows, each
 * showing a description, the redeemed amount, the creation date and the store name. The ViewHolder
 * looks up the four text views once when a row is inflated. onBindViewHolder then fills those
 * views from the record at the requested position. Passing true to the Realm adapter base makes
 * the list redraw by itself whenever the underlying collection changes.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.PointHistory;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class LoyaltyRedeemHistoryAdapter extends RealmRecyclerViewAdapter<PointHistory, LoyaltyRedeemHistoryAdapter.ViewHolder> {

    /**
     * Read from the isTablet boolean resource in the constructor.
     */
    boolean tabletSize = false;
    Context mContext;

    public LoyaltyRedeemHistoryAdapter(Context context, OrderedRealmCollection<PointHistory> data) {
        // The true argument turns on Realm's auto-update, so changes to the collection trigger
        // adapter notifications without manual notify calls.
        super(data, true);

        mContext = context;
        tabletSize = mContext.getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loyalty_history, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        PointHistory pointHistory = getData().get(position);

        holder.tvRedeemDesc.setText(pointHistory.getDescription());

        // The grouping separator follows the device locale: 1500000 shows as "Rp. -1,500,000" in
        // an English locale and "Rp. -1.500.000" in an Indonesian one. The pattern has no fraction
        // digits, so only whole units appear.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###", symbols);
        holder.tvRedeemAmount.setText("Rp. -"+decimalFormat.format(pointHistory.getAmount_redeem()));

        holder.tvRedeemDate.setText(pointHistory.getCreatedOn());
        holder.tvRedeemStore.setText(pointHistory.getStoreName());

    }

    @Override
    public int getItemCount() {
        // Delegates to the Realm base class, which counts the records in the managed collection.
        return super.getItemCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRedeemDesc, tvRedeemAmount, tvRedeemDate, tvRedeemStore;

        public ViewHolder(View v) {
            super(v);

            tvRedeemDesc = (TextView) v.findViewById(R.id.RedeemDescHist);
            tvRedeemDate = (TextView) v.findViewById(R.id.tvRedeemDateHist);
            tvRedeemAmount = (TextView) v.findViewById(R.id.tvAmountRedeemHist);
            tvRedeemStore = (TextView) v.findViewById(R.id.tvStoreHist);
        }
    }
}
