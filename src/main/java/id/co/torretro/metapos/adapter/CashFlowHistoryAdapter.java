/*
 * Shows cash-flow records as RecyclerView rows, each with the record's notes and its amount
 * formatted with thousands separators. Every row is inflated from one layout. Binding reads
 * straight from the RealmResults handed in, so the row count and contents follow that result set.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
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

public class CashFlowHistoryAdapter extends RecyclerView.Adapter<CashFlowHistoryAdapter.ViewHolder> {

    private RealmResults<CashFlow> cashList;
    Context mContext;
    Realm mRealm;
    int type;



    public CashFlowHistoryAdapter(RealmResults<CashFlow> cashList, Context mContext, Realm realm, int type){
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
        // The position indexes directly into the live results, so the results must not shrink
        // between the count the RecyclerView last read and this bind.
        final CashFlow c = cashList.get(position);

        // The formatter is rebuilt from the device locale on every bind. Its pattern groups digits
        // in threes and shows no fraction, so an amount of 1234567.8 appears as "1,234,568" under
        // an English locale, and with dots as separators under locales that group with dots.
        Locale locale = mContext.getResources().getConfiguration().locale;
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(locale);
        DecimalFormat formatter = new DecimalFormat("#,###,###", otherSymbols);

        holder.tvCashNoted.setText(c.getNotes());
        holder.tvCashAmount.setText(formatter.format(c.getAmount()));

    }

    @Override
    public int getItemCount() {
        return cashList.size();
    }

}
