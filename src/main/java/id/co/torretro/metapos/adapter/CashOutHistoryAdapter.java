/*
 * Shows outgoing cash-flow records as red RecyclerView rows, each with the record's notes and its
 * amount prefixed with a minus sign. It uses the same row layout as the cash-flow history list.
 * Binding reads straight from the RealmResults handed in, so the row count follows that result
 * set.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.CashFlow;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CashOutHistoryAdapter extends RecyclerView.Adapter<CashOutHistoryAdapter.ViewHolder> {

    private RealmResults<CashFlow> cashList;
    Context mContext;
    Realm mRealm;
    int type;



    public CashOutHistoryAdapter(RealmResults<CashFlow> cashList, Context mContext, Realm realm,int type){
        this.cashList = cashList;
        this.mContext = mContext;
        this.mRealm = realm;
        this.type = type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView tvCashNoted, tvCashAmount;


            public ViewHolder(View view) {
                super(view);
                tvCashNoted = (TextView) view.findViewById(R.id.tvCashNoted);
                tvCashAmount = (TextView) view.findViewById(R.id.tvCashAmount);

                // The red colour is set once, when the holder is built. Every row of this adapter
                // is red, so recycled holders need no reset in onBindViewHolder.
                tvCashAmount.setTextColor(Color.RED);
                tvCashNoted.setTextColor(Color.RED);

            }
        }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cashflow_history, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CashFlow c = cashList.get(position);

        Locale locale = mContext.getResources().getConfiguration().locale;
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(locale);
        DecimalFormat formatter = new DecimalFormat("#,###,###", otherSymbols);

        holder.tvCashNoted.setText(c.getNotes());
        // The sign is added as text rather than by negating the amount: a stored amount of 25000
        // is shown as "- 25,000" under an English locale.
        holder.tvCashAmount.setText("- "+formatter.format(c.getAmount()));

    }

    @Override
    public int getItemCount() {
        return cashList.size();
    }

}
