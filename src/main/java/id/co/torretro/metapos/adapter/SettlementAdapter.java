/*
 * Shows settlement records as cards under sticky batch headers, and passes card and download taps
 * to an OnItemClickListener. The rows come from the SettlementModel list given to the constructor.
 * Header grouping comes from Realm instead: each getItemCount call re-reads the distinct
 * Settlement rows whose ST_No contains "STL" and gives each label key a sequential id in dateTime.
 * getHeaderId rebuilds the same key for a row to find its id, and onBindHeaderViewHolder maps that
 * id back to the key to use as the header text. Header ids therefore depend on getItemCount having
 * run since the Realm data last changed.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.SettlementModel;
import id.co.torretro.metapos.models.realm.Settlement;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SettlementAdapter extends RecyclerView.Adapter<SettlementAdapter.MyViewHolder>  implements StickyHeaderAdapter<SettlementAdapter.HeaderHolder> {

    Context mContext;
    private final OnItemClickListener listener;
    private ArrayList<SettlementModel> settlementModels;
    /**
     * Header label key to header id, holding ids 0, 1, 2… in query order. Only getItemCount fills
     * it, so while it is empty every row gets header id 0 and the header reads just "Batch".
     */
    private HashMap<String, Long> dateTime;

    public SettlementAdapter(Context context, ArrayList<SettlementModel> dataset, OnItemClickListener listener) {
        this.settlementModels = dataset;
        this.mContext = context;

        dateTime = new HashMap<>();

        this.listener = listener;
    }

    @Override
    public long getHeaderId(int position) {

        long code = 0;

        if ((dateTime != null) && (settlementModels != null)) {
            if ((dateTime.size() > 0) && (settlementModels.size() > 0)) {

                // position must lie inside settlementModels, or get throws.
                SettlementModel set = settlementModels.get(position);
                String b = "";
                if (!set.getBatchDate().isEmpty()) {
                    b = " " + set.getBatchDate();
                }
                // Example: batch 3, an empty batch date and ST_No "STL1" give the key "3 | STL1".
                // A non-empty batch date is inserted after the batch, preceded by one space.
                Long value = dateTime.get(String.valueOf(set.getBatch()) + b + " | " + set.getST_No());
                // A missing key keeps code at 0, so the row is grouped under the header whose key
                // holds id 0.
                if (value != null) {
                    code = value;
                }
            }
        }

        return code;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_settlement_layout, parent, false);

        return new HeaderHolder(header) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        long m = getHeaderId(position);
        // A reverse lookup from id to key. The id is boxed to Long, which matches the Long values
        // in the map.
        Object date = getKeyFromValue(dateTime, m);
        // With the key from the example above, the header reads "Batch #3 | STL1". The result is
        // null only when no key holds this id, for example while the map is still empty.
        viewholder.header.setText(date == null ? "Batch" : "Batch #" + date.toString());
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        public TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.txtHeaderTitle);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        public LinearLayout llItem;
        public TextView txtSettlementNo, time, txtSettlementBy, amount;
        public ImageView imgStatus, imgDownload;
        CardView cardRow;

        public MyViewHolder(View v) {
            super(v);

            llItem = (LinearLayout) v.findViewById(R.id.llItem);
            txtSettlementNo = (TextView) v.findViewById(R.id.txtSettlementNo);
            time = (TextView) v.findViewById(R.id.txtTime);
            txtSettlementBy = (TextView) v.findViewById(R.id.txtSettlementBy);
            amount = (TextView) v.findViewById(R.id.txtAmount);
            imgStatus = (ImageView) v.findViewById(R.id.imgStatus);
            imgDownload = (ImageView) v.findViewById(R.id.imgDownload);
            cardRow = (CardView) v.findViewById(R.id.cardRow);
        }

        /**
         * Called on every bind. The new listeners replace those from the holder's previous row, so
         * taps report the model bound most recently.
         */
        public void click(final SettlementModel dataModel, final OnItemClickListener listener) {


            cardRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel);
                }
            });

            imgDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDownloadClick(dataModel);
                }
            });

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_settlement, parent, false);

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    public interface OnItemClickListener {
        void onClick(SettlementModel settlementModel);

        void onDownloadClick(SettlementModel settlementModel);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData
        SettlementModel d = settlementModels.get(position);

        holder.click(d, listener);

        // A PAID status gets the check icon and PENDING gets the pending icon. Any other status
        // value gets the process icon.
        if (d.getStatus() == Constant.SETTLEMENT_PAID)
            holder.imgStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_action_check));
        else if (d.getStatus() == Constant.SETTLEMENT_PENDING)
            holder.imgStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_action_pending));
        else
            holder.imgStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_action_process));

        holder.txtSettlementNo.setText(d.getSettlement_no());
        holder.time.setText(d.getSettlement_time());
        // The requestBy string is joined directly to the name, so any separator must be part of
        // that resource.
        holder.txtSettlementBy.setText(mContext.getString(R.string.requestBy) + d.getSettlement_byname());
        holder.amount.setText(d.getPayment_type() + " - Total : " + Tools.formatRp(mContext, d.getAmount()));
    }

    @Override
    public int getItemCount() {
        // Besides returning the row count, rebuilds the header map from Realm on each call,
        // opening and closing a default Realm instance every time.
        Realm realm = Realm.getDefaultInstance();
        // distinct on ST_No keeps one Settlement per ST_No, so each ST_No gives at most one key.
        RealmResults<Settlement> settlement = realm.where(Settlement.class).contains("ST_No", "STL").distinct("ST_No").findAll();
        // Cleared first so keys of settlements no longer in Realm do not keep stale ids.
        dateTime.clear();
        long i = 0;
        for (Settlement set : settlement) {
            String b = "";
            if (!set.getBatchDate().isEmpty()) {
                b = " " + set.getBatchDate();
            }
            // Ids follow the result order, so the first key gets 0, the next gets 1, and so on.
            dateTime.put(String.valueOf(set.getBatch()) + b + " | " + set.getST_No(), i);
            i++;
        }
        // The map holds only plain strings and numbers copied out of the results, so it stays
        // usable after the instance is closed.
        realm.close();
        return settlementModels.size();
    }

    /**
     * Returns the first key whose value equals the given value, by scanning every entry, or null
     * if none matches. A null value stored in the map would throw NullPointerException at equals.
     */
    public static Object getKeyFromValue(Map hm, Object value) {
        for (Object o : hm.keySet()) {
            if (hm.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }
}
