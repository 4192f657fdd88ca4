/*
 * Shows the cashier's cart as read-only rows grouped under sticky headers, with one header for
 * each distinct item_desc2 value stored in Realm's Cart table. Each getItemCount call reloads
 * those distinct values and numbers them from 0 into orderTenant. getHeaderId and
 * onBindHeaderViewHolder then read that map, so the count must be taken before headers are asked
 * for. Each row is built from the in-memory CartModel list: the pipe-split description, the line
 * total, the discount rows and a checkbox whose state mirrors checkDeleteList. Checkbox taps are
 * passed to the OnItemClickListener together with the row's model.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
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
import id.co.torretro.metapos.models.CartModel;
import id.co.torretro.metapos.models.Discount;
import id.co.torretro.metapos.models.realm.Cart;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CartCashierAdapter extends RecyclerView.Adapter<CartCashierAdapter.MyViewHolder>
        implements StickyHeaderAdapter<CartCashierAdapter.HeaderHolder> {

    Context mContext;
    /**
     * Held by reference from the constructor, so changes the caller makes to this list show up
     * after a notify call.
     */
    private ArrayList<CartModel> cartsList;
    /**
     * item_desc values whose checkbox should appear ticked; onBindViewHolder matches them with
     * equals.
     */
    private ArrayList<String> checkDeleteList;
    private final OnItemClickListener listener;
    /**
     * Maps each distinct item_desc2 to a header id 0, 1, 2 and so on, in Realm result order; every
     * getItemCount call rebuilds it.
     */
    private HashMap<String, Long> orderTenant;
    /**
     * Read once from a resource bool; it picks 6dp or 8dp top padding and decides whether the
     * initials text stays visible.
     */
    private boolean isTablet;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView product, desc, price, qty, disc_amt, disc_perc, txtInitial, txtgivespace;
        public LinearLayout llCart, llDiscount, llPad;
        public ImageButton imgDelete;
        public ImageView imgItem;
        public CheckBox cbItem;
        private Button btnMinus, btnPlus;

        public MyViewHolder(View v) {
            super(v);
            product = v.findViewById(R.id.txtProductName);
            txtgivespace = v.findViewById(R.id.txtGiveSpace);
            qty = v.findViewById(R.id.editQty);
            btnMinus = v.findViewById(R.id.btnMinus);
            btnPlus = v.findViewById(R.id.btnPlus);
            desc = v.findViewById(R.id.txtPLUDesc);
            price = v.findViewById(R.id.txtPrice);
            disc_perc = v.findViewById(R.id.txtDiscPerc);
            disc_amt = v.findViewById(R.id.txtDiscAmt);
            imgDelete = v.findViewById(R.id.imgDelete);
            llCart = v.findViewById(R.id.llCart);
            txtInitial = v.findViewById(R.id.txtInitial);
            imgItem = v.findViewById(R.id.imgItem);
            llDiscount = v.findViewById(R.id.layoutDiscount);
            llPad = v.findViewById(R.id.ll_pad);
            cbItem = v.findViewById(R.id.cb_item);
        }

        /**
         * Reports the state from before the tap: a selected box sends true and is then unselected,
         * and an unselected box sends false and becomes selected. The selected flag is tracked
         * apart from the checked state that the CheckBox toggles itself.
         */
        public void click(final CartModel cModel, final OnItemClickListener listener) {
            cbItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isSelected = false;
                    if (cbItem.isSelected()) {
                        isSelected = true;
                        cbItem.setSelected(false);
                    } else {
                        isSelected = false;
                        cbItem.setSelected(true);
                    }

                    listener.onCBClick(cModel, isSelected);
                }
            });
        }

    }

    public CartCashierAdapter(Context mContext, ArrayList<CartModel> cartsList,
                                       ArrayList<String> checkDeleteList,
                                       OnItemClickListener listener) {
        this.cartsList = cartsList;
        this.mContext = mContext;
        this.orderTenant = new HashMap<>();
        this.listener = listener;
        this.checkDeleteList = checkDeleteList;
        this.isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the row's item_desc2 in orderTenant, which getItemCount fills. When the map or the
     * list is empty, every row gets header 0.
     */
    @Override
    public long getHeaderId(int i) {
        if(orderTenant == null || cartsList == null || orderTenant.size() <= 0 ||
                cartsList.size() <= 0)
            return 0;
        else
            return orderTenant.get(cartsList.get(i).getItem_desc2());
    }

    public class HeaderHolder extends RecyclerView.ViewHolder{
        public TextView header;
        public ImageView imgRemove;
        public HeaderHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.txtHeaderTitle);
            imgRemove = itemView.findViewById(R.id.imgClose);
        }
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.header_store_layout, viewGroup, false);
        return new HeaderHolder(view) {};
    }

    /**
     * Turns the header id back into its item_desc2 key with getKeyFromValue and shows the part
     * before the last hyphen, so key "12-3" gives "Order #12". Keys are expected to contain a
     * hyphen. When no key is found, the fixed fallback title is shown and the remove icon's tag is
     * null; the icon stays hidden either way.
     */
    @Override
    public void onBindHeaderViewHolder(final HeaderHolder headerHolder, int i) {
        long id = getHeaderId(i);
        Object header = getKeyFromValue(orderTenant, id);

        String tableNo = header != null ?
                header.toString().substring(0, header.toString().lastIndexOf("-")) :
                null;
        headerHolder.header.setText(header == null ? "Lainnya" : "Order #" + tableNo);
        headerHolder.imgRemove.setTag(header != null ? header.toString() : null);
        headerHolder.imgRemove.setVisibility(View.GONE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cart, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Rebuilt on each bind from the current locale. The pattern groups digits but has no
        // decimals, so 15000 shows as 15,000 or 15.000 depending on the locale's grouping symbol.
        DecimalFormatSymbols numberFormat = DecimalFormatSymbols.getInstance(
                mContext.getResources().getConfiguration().locale);
        final DecimalFormat decimalFormat = new DecimalFormat("#,###,###", numberFormat);

        holder.click(cartsList.get(position), listener);

        if (cartsList.get(position).getItem_desc().contains("Discount")) {
            holder.qty.setVisibility(View.GONE);
        }

        // The description must hold at least two pipe-separated parts. When they differ, the first
        // part goes on its own line and the second is shown bold with the quantity: "Burger|Large"
        // with qty 2 shows Burger above "Large x 2". When they are equal, only one bold line
        // appears. reverseStr keeps the bolded part for the initials.
        String[] strings = cartsList.get(position).getItem_desc().split("\\|");

        String reverseStr;
        if (!strings[0].equals(strings[1])) {
            holder.txtgivespace.setVisibility(View.VISIBLE);
            holder.product.setVisibility(View.VISIBLE);
            holder.product.setText(strings[0]);
            holder.desc.setText(Html.fromHtml("<b>" + strings[1] + "</b>" + " x " + cartsList.get(position).getItem_qty()));
            reverseStr = strings[1];
        } else {
            holder.txtgivespace.setVisibility(View.GONE);
            holder.product.setVisibility(View.GONE);
            holder.desc.setText(Html.fromHtml("<b>" + strings[0] + "</b>" + " x " + cartsList.get(position).getItem_qty()));
            reverseStr = strings[0];
        }

        // 6dp on tablets and 8dp otherwise, converted to pixels; at density 2.0, 8dp becomes 16px.
        int sizePadding;
        if (isTablet) {
            sizePadding = 6;
        } else {
            sizePadding = 8;
        }

        int pixel = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizePadding,
                mContext.getResources().getDisplayMetrics()));

        holder.llCart.setPadding(0, pixel, 0, 0);

        // The row is read-only here: the quantity buttons, quantity text, pad and delete icon are
        // hidden, and the quantity appears in the description line instead.
        holder.llPad.setVisibility(View.GONE);
        holder.btnPlus.setVisibility(View.GONE);
        holder.btnMinus.setVisibility(View.GONE);
        holder.qty.setVisibility(View.GONE);
        holder.qty.setText(" x " + cartsList.get(position).getItem_qty());
        // The line total is unit price times quantity, so 12500 × 3 = 37500 is shown as 37,500
        // with the locale's grouping symbol.
        holder.price.setText(decimalFormat.format(cartsList.get(position).getItem_price() *
                cartsList.get(position).getItem_qty()));

        if (!isTablet) {
            holder.txtInitial.setVisibility(View.GONE);
        }

        holder.imgDelete.setVisibility(View.GONE);

        // Takes up to the first two characters, so "Large" gives "La"; shorter text is used whole.
        String txtInit = reverseStr.length() > 2 ? reverseStr.substring(0, 2) : reverseStr;
        holder.txtInitial.setText(txtInit);

        // Old discount rows are cleared first because the holder still contains the rows from its
        // previous bind. One discount_list_row is then inflated for each discount.
        holder.llDiscount.removeAllViews();
        List<Discount> discounts = cartsList.get(position).getDiscounts();
        for (int i = 0; i < discounts.size(); i++) {
            View vDiscount =
                    LayoutInflater.from(mContext).inflate(R.layout.discount_list_row,
                            holder.llDiscount, false);
            TextView txtPromo = vDiscount.findViewById(R.id.txtPromoDesc);
            txtPromo.setText(discounts.get(i).getPromo_name());

            TextView txtDiscAmt = vDiscount.findViewById(R.id.txtDiscAmt);
            txtDiscAmt.setText("-" + decimalFormat.format(discounts.get(i).getAmount()));

            TextView txtDiscPerc = vDiscount.findViewById(R.id.txtDiscPerc);
            int qty = discounts.get(i).getAffectedItem();
            // The percentage always uses a dot via Locale.US and one decimal. With 3 affected
            // items and 10 percent the text is "(3) 10.0%"; with 0 affected items the count prefix
            // is dropped.
            txtDiscPerc.setText((qty > 0 ? "("+ qty +") " : "") +
                    String.format(Locale.US, "%.1f", discounts.get(i).getPercentage()) + "%");

            holder.llDiscount.addView(vDiscount);
        }

        // Ticks the checkbox if this row's item_desc equals any entry of checkDeleteList.
        // Otherwise both flags are cleared, so a rebound holder does not keep an old tick.
        boolean isSelected = false;
        for (String str : checkDeleteList) {
            if (cartsList.get(position).item_desc.equals(str)) {
                holder.cbItem.setSelected(true);
                holder.cbItem.setChecked(true);
                isSelected = true;
                break;
            }
        }
        if(!isSelected) {
            holder.cbItem.setSelected(false);
            holder.cbItem.setChecked(false);
        }
    }

    /**
     * Besides counting, this queries Realm for distinct item_desc2 values, refills orderTenant
     * with ids from 0 in result order, and closes the Realm instance before returning. The count
     * itself comes from cartsList, not from the query.
     */
    @Override
    public int getItemCount() {
        Realm mRealm = Realm.getDefaultInstance();
        RealmResults<Cart> results = mRealm.where(Cart.class).distinct("item_desc2").findAll();

        long headerId=0;
        orderTenant.clear();
        for (Cart mCart : results) {
            orderTenant.put(mCart.getItem_desc2(), headerId);
            headerId++;
        }

        mRealm.close();

        return cartsList.size();
    }

    public interface OnItemClickListener {
        void onCBClick(CartModel cartModel, boolean isSelected);
    }

    /**
     * A linear scan that returns the first key whose value equals the given one, or null if none
     * does. getItemCount gives each key a distinct id, so at most one key matches.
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
