/*
 * Lists journal lines in read-only cart rows under sticky headers that group the rows by order.
 * getItemCount rebuilds orderTenant from a Realm query of Journal records with distinct non-null
 * order_id, giving each record's VRItem2 an id from 0 in query order. getHeaderId looks each row's
 * VRItem2 up in that map, and onBindHeaderViewHolder turns the id back into a key with
 * getKeyFromValue to show "Order #key" or "Lainnya". Header ids therefore depend on getItemCount
 * having filled the map first.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.Discount;
import id.co.torretro.metapos.models.JournalModel;
import id.co.torretro.metapos.models.realm.Journal;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HistoryDetailCashierAdapter extends RecyclerView.Adapter<HistoryDetailCashierAdapter.MyViewHolder> implements StickyHeaderAdapter<HistoryDetailCashierAdapter.HeaderHolder> {

    private List<JournalModel> journalList;
    /**
     * VRItem2 to header id, filled in getItemCount; ids run from 0 to size minus 1.
     */
    private HashMap<String,Long> orderTenant;

    Context mContext;

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;
        public ImageView imgRemove;

        public HeaderHolder(View view) {
            super(view);
            header = (TextView)view.findViewById(R.id.txtHeaderTitle);
            imgRemove = (ImageView)view.findViewById(R.id.imgClose);
        }
    }

    public HistoryDetailCashierAdapter(Context context, List<JournalModel> value){
        journalList = value;
        mContext = context;
        orderTenant = new HashMap<>();

    }

    @Override
    public long getHeaderId(int position) {
        if(orderTenant.size() > 0 && journalList.size() > 0){
            // Rows whose VRItem2 is not in orderTenant get header id orderTenant.size(), which no
            // order uses. With an empty map or an empty list every row gets 0.
            return (orderTenant.get(journalList.get(position).getVRItem2()) == null)?(long)orderTenant.size():orderTenant.get(journalList.get(position).getVRItem2());
        }else{
            return 0;
        }
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_store_layout, parent, false);
        return new HeaderHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        long id = getHeaderId(position);
        // The reverse lookup finds no key for the spare id orderTenant.size(), or for id 0 when
        // the map is empty, so those headers read "Lainnya".
        Object key = getKeyFromValue(orderTenant,id);

        String label = (key == null)?"Lainnya":"Order #"+key.toString();
        viewholder.header.setText(label);
        // The remove icon is hidden, so headers here only label the groups.
        viewholder.imgRemove.setVisibility(View.GONE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cart, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The formatter is built on each bind with the grouping separator of the device locale, so
        // 1234567 prints as "1,234,567" with a comma locale.
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        DecimalFormat df = new DecimalFormat("#,###,###", decimalFormatSymbols);
        String[] desc = journalList.get(position).getVRDesc().split("\\|");

        // Quantity buttons, quantity text and checkbox are hidden so the history row cannot be
        // edited or selected.
        holder.btnPlus.setVisibility(View.GONE);
        holder.btnMinus.setVisibility(View.GONE);
        holder.qty.setVisibility(View.GONE);
        holder.cbItem.setVisibility(View.GONE);
        String dInitial = desc[0];
        // Without a "|" only desc[0] exists and is shown alone. When the two parts differ, the
        // first is shown as the product line, the second in bold, and the second also supplies the
        // initials.
        if(desc.length > 1 && !desc[0].equals(desc[1])){
            holder.txtgivespace.setVisibility(View.VISIBLE);
            holder.txtproduct.setVisibility(View.VISIBLE);
            holder.txtproduct.setText(desc[0]);
            holder.desc.setText(Html.fromHtml("<b>"+desc[1]+"</b>"));
            dInitial = desc[1];
        }else{
            holder.txtgivespace.setVisibility(View.GONE);
            holder.txtproduct.setVisibility(View.GONE);
            holder.desc.setText(Html.fromHtml("<b>"+desc[0]+"</b>"));
        }

        holder.imgDelete.setVisibility(View.GONE);
        if(journalList.get(position).getVRItem().contains("Discount")) {
            holder.qty.setVisibility(View.GONE);
        }

        // Quantity is cast to int, which truncates, so 2.9 is written as " x 2".
        holder.qty.setText(" x "+ String.valueOf((int)journalList.get(position).getVRQty()));
        holder.price.setText(df.format(journalList.get(position).getVRItemPrice()));
        // The initials badge is hidden on non-tablet layouts; its text is still set below.
        if(!mContext.getResources().getBoolean(R.bool.isTablet))
            holder.txtInitial.setVisibility(View.GONE);

        // At most two characters are used, e.g. "Latte" gives "La".
        holder.txtInitial.setText((dInitial.length() > 2)? dInitial.substring(0,2):dInitial);
        // Recycled holders still carry discount rows from an earlier binding, so they are cleared
        // first.
        holder.llDiscount.removeAllViews();
        List<Discount> discountList = journalList.get(position).getDiscounts();
        for(int i = 0; i < discountList.size(); i++){
            View iView = LayoutInflater.from(mContext).inflate(R.layout.discount_list_row,holder.llDiscount, false);

            ((TextView) iView.findViewById(R.id.txtPromoDesc)).setText(discountList.get(i).getPromo_name());
            ((TextView) iView.findViewById(R.id.txtDiscAmt)).setText("-"+df.format(discountList.get(i).getAmount()));

            // The affected-item count is prefixed only when positive, and the percentage uses
            // Locale.US for a dot decimal: 3 items at 10 gives "(3) 10.0%".
            int countItem = discountList.get(i).getAffectedItem();
            ((TextView) iView.findViewById(R.id.txtDiscPerc)).setText((countItem > 0?"("+countItem+") ":"")+String.format(Locale.US, "%.1f", discountList.get(i).getPercentage())+"%");
            holder.llDiscount.addView(iView);
        }
    }

    @Override
    public int getItemCount() {
        int i = 0;
        // A Realm instance is opened and closed inside each call, so the map is rebuilt from
        // current data whenever the view asks for the count.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Journal> allTenant = realm.where(Journal.class).isNotNull("order_id").distinct("order_id").findAll();
        // Clearing first keeps entries from an earlier query from holding old ids.
        orderTenant.clear();
        for(Journal item:allTenant){
            // If two records share a VRItem2, the later put replaces the earlier id for that key.
            orderTenant.put(item.getVRItem2(),Long.valueOf(i));
            i++;
        }
        realm.close();

        return journalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView desc, qty, price, disc_perc, disc_amt, txtgivespace, txtproduct;
        public ImageButton imgDelete;
        public LinearLayout llCart, llDiscount;
        private Button btnMinus, btnPlus;
        public CheckBox cbItem;
        public TextView txtInitial;

        public MyViewHolder(View view) {
            super(view);
            this.txtgivespace = (TextView) view.findViewById(R.id.txtGiveSpace);
            this.txtproduct = (TextView) view.findViewById(R.id.txtProductName);
            qty = (TextView) view.findViewById(R.id.txtQty);
            desc = (TextView) view.findViewById(R.id.txtPLUDesc);
            price = (TextView) view.findViewById(R.id.txtPrice);
            disc_perc = (TextView) view.findViewById(R.id.txtDiscPerc);
            disc_amt = (TextView) view.findViewById(R.id.txtDiscAmt);
            imgDelete = (ImageButton) view.findViewById(R.id.imgDelete);
            llCart = (LinearLayout) view.findViewById(R.id.llCart);
            txtInitial = (TextView)view.findViewById(R.id.txtInitial);

            llDiscount = (LinearLayout) view.findViewById(R.id.layoutDiscount);

            // qty ends up referring to editQty, since this lookup comes after the txtQty one.
            qty = (TextView)view.findViewById(R.id.editQty);
            btnMinus = (Button)view.findViewById(R.id.btnMinus);
            btnPlus = (Button)view.findViewById(R.id.btnPlus);

            cbItem = (CheckBox)view.findViewById(R.id.cb_item);
        }
    }

    /**
     * Scans the keys in map order and returns the first whose value equals the given one, or null
     * when none does. The long header id is boxed to Long, so it matches the Long values stored in
     * orderTenant.
     */
    public static Object getKeyFromValue(Map hm, Object value){
        for(Object o:hm.keySet()){
            if(hm.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }
}
