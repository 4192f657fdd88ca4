/*
 * Shows the lines of an order as rows and lets the OnItemClickListener react to taps on them. Each
 * bind splits the line description, lists its discounts, and uses the line status to choose the
 * delete or options icon, the status badge and whether the text is struck through. The table
 * status set through setStatusTable, and the hosting activity, can then hide the delete icon. A
 * tap on that icon becomes a delete or a status change depending on which drawable it currently
 * shows, so the icon chosen during bind decides the action.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.Discount;
import id.co.torretro.metapos.models.OrderDetailClone;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CartOrderAdapter extends RecyclerView.Adapter<CartOrderAdapter.MyViewHolder> {

    Context mContext;
    SessionManagement session;
    /**
     * Table status from setStatusTable, 0 until set; every bind compares it with the bill
     * constants.
     */
    int status = 0;
    private ArrayList<OrderDetailClone> orderDetailClones;
    private final OnItemClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView product, desc, price, qty, txtInitial, txtgivespace;
        public LinearLayout llCart, llDiscount, llDiscountP;
        public ImageButton imgDelete;
        public ImageButton imgStatus;
        public ImageView imgItem;

        public MyViewHolder(View v) {
            super(v);
            product = (TextView) v.findViewById(R.id.txtProductName);
            txtgivespace = (TextView) v.findViewById(R.id.txtGiveSpace);
            qty = (TextView) v.findViewById(R.id.editQty);
            desc = (TextView) v.findViewById(R.id.txtPLUDesc);
            price = (TextView) v.findViewById(R.id.txtPrice);
            imgDelete = (ImageButton) v.findViewById(R.id.imgDelete);
            imgStatus = (ImageButton) v.findViewById(R.id.imgStatus);
            llCart = (LinearLayout) v.findViewById(R.id.llCart);
            txtInitial = (TextView) v.findViewById(R.id.txtInitial);
            imgItem = (ImageView) v.findViewById(R.id.imgItem);
            llDiscount = (LinearLayout)v.findViewById(R.id.layoutDiscount);
            llDiscountP = (LinearLayout)v.findViewById(R.id.layoutDiscountProduct);
        }

        /**
         * Row taps go to onClick. The icon button keeps no state of its own: it calls
         * onDeleteClick when its drawable's constant state matches ic_del and onChangeStatus
         * otherwise, so a line bound with ic_options triggers a status change.
         */
        public void click(final OrderDetailClone cartModel, final OnItemClickListener listener) {
            llCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(cartModel);
                }
            });

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(imgDelete.getDrawable().getConstantState() == ContextCompat.getDrawable(mContext, R.drawable.ic_del).getConstantState())
                        listener.onDeleteClick(cartModel);
                    else {
                        listener.onChangeStatus(cartModel);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onDeleteClick(OrderDetailClone cartModel);
        void onChangeStatus(OrderDetailClone cartModel);
        void onClick(OrderDetailClone cartModel);
    }

    /**
     * Keeps the list and listener as given and fetches the session from the application instance.
     */
    public CartOrderAdapter(Context mContext, ArrayList<OrderDetailClone> orderDetailClones, OnItemClickListener listener) {
        this.orderDetailClones = orderDetailClones;
        this.listener = listener;
        this.mContext = mContext;
        session = CoreApplication.getInstance().getSession();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cart_order, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        DecimalFormatSymbols numberFormat = DecimalFormatSymbols.getInstance(
                mContext.getResources().getConfiguration().locale);
        final DecimalFormat decimalFormat = new DecimalFormat("#,###,###", numberFormat);

        String reverseStr;
        OrderDetailClone mItem = orderDetailClones.get(position);
        holder.click(mItem, listener);

        // Discount lines hide the quantity and other lines show it again, which matters when a
        // holder is rebound from a discount line.
        if (mItem.getDesc().contains("Discount")) {
            holder.qty.setVisibility(View.GONE);
        } else {
            holder.qty.setVisibility(View.VISIBLE);
        }

        // Same pipe-separated format as the cashier cart: two different parts give a product line
        // plus a bold description, and equal parts give a single bold line. The description's
        // layout weight is 0.45 when the product line is visible and 0.5 when it is not.
        String[] strings = mItem.getDesc().split("\\|");

        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) holder.desc.getLayoutParams();

        if (!strings[0].equals(strings[1])) {
            holder.txtgivespace.setVisibility(View.VISIBLE);
            holder.product.setVisibility(View.VISIBLE);
            holder.product.setText(strings[0]);
            holder.desc.setText(Html.fromHtml("<b>" + strings[1] + "</b>"));
            layoutParams.weight = 0.45f;
            reverseStr = strings[1];
        } else {
            holder.txtgivespace.setVisibility(View.GONE);
            holder.product.setVisibility(View.GONE);
            holder.desc.setText(Html.fromHtml("<b>" + strings[0] + "</b>"));
            layoutParams.weight = 0.5f;
            reverseStr = strings[0];
        }

        // Setting the params again is what applies the changed weight.
        holder.desc.setLayoutParams(layoutParams);
        holder.qty.setText(" x " + String.valueOf(mItem.getQty()));
        // The item price is shown as stored, not multiplied by quantity.
        holder.price.setText(decimalFormat.format(mItem.getItemPrice()));
        String txtInit = reverseStr.length() > 2 ? reverseStr.substring(0, 2) : reverseStr;
        holder.txtInitial.setText(txtInit);

        // Rebuilt from scratch on each bind, with one row per discount. The percentage is printed
        // as in the cashier cart, for example "(2) 5.0%".
        holder.llDiscount.removeAllViews();
        List<Discount> discounts = mItem.getDiscount();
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
            txtDiscPerc.setText((qty > 0 ? "("+ qty +") " : "") +
                    String.format(Locale.US, "%.1f", discounts.get(i).getPercentage()) + "%");

            holder.llDiscount.addView(vDiscount);
        }

        // The status decides the icons. INIT shows delete with no badge, DELIVERED and OPEN show
        // delete with a badge, and CANCELLED hides both. Any other status shows the badge plus the
        // options drawable, which a tap turns into onChangeStatus.
        if(mItem.getStatus() == Constant.ITEM_INIT || mItem.getStatus() == Constant.ITEM_DELIVERED) {
            if(mItem.getStatus() == Constant.ITEM_INIT)
                holder.imgStatus.setVisibility(View.INVISIBLE);
            else
                holder.imgStatus.setVisibility(View.VISIBLE);

            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.imgDelete.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_del));
        } else if(mItem.getStatus() == Constant.ITEM_OPEN) {
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.imgStatus.setVisibility(View.VISIBLE);
            holder.imgDelete.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_del));
        } else if(mItem.getStatus() == Constant.ITEM_CANCELLED) {
            holder.imgStatus.setVisibility(View.INVISIBLE);
            holder.imgDelete.setVisibility(View.INVISIBLE);
        }else  {
            holder.imgStatus.setVisibility(View.VISIBLE);
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.imgDelete.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_options));
        }

        // Checked after the status branch so it overrides it: while the bill is requested or
        // closed, the icon is hidden but keeps its space.
        if(status == Constant.REQUEST_BILL || status == Constant.CLOSE_BILL) {
            holder.imgDelete.setVisibility(View.INVISIBLE);
        }
        // Matched on the host activity's class name; there the icon is removed from the layout
        // entirely.
        if(holder.itemView.getContext().getClass().toString().contains("PaymentActivity")){
            holder.imgDelete.setVisibility(View.GONE);
        }

        // Sets the badge image for the three statuses that map to one. INIT and CANCELLED rows
        // have an invisible badge, so no image is set for them.
        if(mItem.getStatus() == Constant.ITEM_OPEN)
            holder.imgStatus.setBackgroundResource(R.drawable.ic_action_assign);
        else if(mItem.getStatus() == Constant.ITEM_CONFIRMED)
            holder.imgStatus.setBackgroundResource(R.drawable.ic_action_process);
        else if(mItem.getStatus() == Constant.ITEM_DELIVERED)
            holder.imgStatus.setBackgroundResource(R.drawable.ic_action_check);

        // Strike-through is added for cancelled lines and removed otherwise. Using OR and AND-NOT
        // leaves the other paint flags alone and clears a strike-through left on a recycled
        // holder.
        if(mItem.getStatus() == Constant.ITEM_CANCELLED) {
            holder.desc.setPaintFlags(holder.desc.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.qty.setPaintFlags(holder.qty.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.product.setPaintFlags(holder.product.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.desc.setPaintFlags(holder.desc.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
            holder.qty.setPaintFlags(holder.qty.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
            holder.price.setPaintFlags(holder.price.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
            holder.product.setPaintFlags(holder.product.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    /**
     * Applies to rows bound after the call; rows already on screen keep their icons until they are
     * rebound.
     */
    public void setStatusTable(int status) {
        this.status = status;
    }

    @Override
    public int getItemCount() {
        return orderDetailClones.size();
    }


}
