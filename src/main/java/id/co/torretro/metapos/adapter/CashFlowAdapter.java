/*
 * Lists cash-in and cash-out entries from a Realm result, one row each. A row shows the entry
 * date, a type label, the notes, and the amount inside a plus or minus format string. The type
 * also picks the circle, badge and arrow images. The count and each row come straight from the
 * RealmResults passed in.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.CashFlow;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class CashFlowAdapter extends RecyclerView.Adapter<CashFlowAdapter.MyViewHolder> {

    /**
     * Realm results read by position in onBindViewHolder and counted by getItemCount.
     */
    private RealmResults<CashFlow> cashList;
    Context mContext;
    Realm mRealm;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvCreatedOn, tvCashType, tvCashNoted, tvCashAmount;
        ImageView badgeArrow, bgCashType, bgCashTypeSquare;

        public MyViewHolder(View v) {
            super(v);
            badgeArrow = v.findViewById(R.id.badgeArrow);
            bgCashType = (ImageView) v.findViewById(R.id.bgCashType);
            bgCashTypeSquare = (ImageView) v.findViewById(R.id.bgCashTypeSquare);
            tvCreatedOn = v.findViewById(R.id.tvCreatedOn);
            tvCashType = (TextView) v.findViewById(R.id.tvCashType);
            tvCashNoted = (TextView) v.findViewById(R.id.tvCashNoted);
            tvCashAmount = (TextView) v.findViewById(R.id.tvCashAmount);
        }
    }

    /**
     * Stores the references it is given; the results are neither copied nor queried here.
     */
    public CashFlowAdapter(RealmResults<CashFlow> cashList, Context mContext, Realm mRealm) {
        this.cashList = cashList;
        this.mContext = mContext;
        this.mRealm = mRealm;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_cashflow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CashFlow mCashFlow = cashList.get(position);

        DecimalFormatSymbols numberFormat = DecimalFormatSymbols.getInstance(
                mContext.getResources().getConfiguration().locale);
        // Grouping without decimals, using the separator of the device locale.
        final DecimalFormat decimalFormat = new DecimalFormat("#,###,###", numberFormat);

        holder.tvCreatedOn.setText(Tools.getDateFormatSimple(mCashFlow.getCreatedOn()));

        // Only CASH_IN and CASH_OUT set the images and the amount; a holder bound to any other
        // type keeps what it showed before. The label below falls back to cash out for every type
        // other than CASH_IN.
        if (mCashFlow.getType() == Constant.CASH_IN) {
            holder.bgCashType.setImageResource(R.drawable.circle_cashflow_in);
            holder.bgCashTypeSquare.setImageResource(R.drawable.badge_cashflow_in);
            holder.badgeArrow.setImageResource(R.drawable.ic_cashflow_arrow_in);
            // The grouped amount is inserted into the rp_plus or rp_min string, so 50000 becomes
            // 50,000 or 50.000 inside that format.
            holder.tvCashAmount.setText(String.format(mContext.getString(R.string.rp_plus),
                    decimalFormat.format(mCashFlow.getAmount())));
        } else if (mCashFlow.getType() == Constant.CASH_OUT) {
            holder.bgCashType.setImageResource(R.drawable.circle_cashflow_out);
            holder.bgCashTypeSquare.setImageResource(R.drawable.badge_cashflow_out);
            holder.badgeArrow.setImageResource(R.drawable.ic_cashflow_arrow_out);
            holder.tvCashAmount.setText(String.format(mContext.getString(R.string.rp_min),
                    decimalFormat.format(mCashFlow.getAmount())));
        }

        holder.tvCashAmount.setTypeface(null, Typeface.BOLD);
        holder.tvCashType.setText((mCashFlow.getType() == Constant.CASH_IN ?
                mContext.getString(R.string.cash_in) : mContext.getString(R.string.cash_out)));
        holder.tvCashNoted.setText(mCashFlow.getNotes());
    }

    @Override
    public int getItemCount() {
        return cashList.size();
    }
}
