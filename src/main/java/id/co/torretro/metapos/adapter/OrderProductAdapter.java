/*
 * Shows the cart lines of a table order, each with a status icon, a display name, a quantity and a
 * progress count, all read from Realm on every bind. The adapter's status is the stage this screen
 * works in. For each line, the BillDetails row with promo_code 0 gives the line's current stage,
 * and the count of BillDetailStatus rows at the screen's stage gives the progress numerator.
 * Depending on how those stages compare, tapping the row opens OrderItemDetailActivity for a
 * result from the hosting TableOrderDetailActivity. Taps on the inner layout go to the
 * OnItemClickListener while isClickable is true.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.OrderItemDetailActivity;
import id.co.torretro.metapos.activity.TableOrderDetailActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.CartModel;
import id.co.torretro.metapos.models.realm.BillDetailStatus;
import id.co.torretro.metapos.models.realm.BillDetails;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;

import io.realm.Realm;

import java.util.ArrayList;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.ViewHolder> {

    private ArrayList<CartModel> cartsList;
    private final OnItemClickListener listener;
    Context mContext;
    SessionManagement session;
    private boolean isTablet = false;
    /**
     * Read at tap time, so changing it affects rows that are already bound without rebinding them.
     */
    public boolean isClickable = true;
    /**
     * The stage this screen shows. It is compared with each line's BillDetails status to choose
     * the icon color, the progress text and whether the row opens the detail screen.
     */
    int status;
    /**
     * Queried on every bind and never closed here; the caller controls its lifetime.
     */
    Realm realm;

    public interface OnItemClickListener {
        void onClick(CartModel cartModel);
    }

    public OrderProductAdapter(Context context, ArrayList<CartModel> cartsList, Realm realm, int status, OnItemClickListener listener) {
        this.cartsList = cartsList;
        this.listener = listener;
        mContext = context;
        this.realm = realm;
        this.status = status;

        session = CoreApplication.getInstance().getSession();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_table, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final CartModel dataModel = cartsList.get(position);

        // This line's detail row, excluding rows with a nonzero promo_code. When none exists the
        // result is null, which leads to the plain list icon below.
        BillDetails bd = realm.where(BillDetails.class).equalTo("bill_Detail_id", Long.valueOf(dataModel.getBill_detail_id()))
                .equalTo("promo_code", 0).findFirst();

        // Number of status records for this line at the screen's stage. It is shown as the
        // numerator, as in "(2/3)" when the line's quantity is 3.
        long statusLong = realm.where(BillDetailStatus.class).equalTo("bill_detail_id", Long.valueOf(dataModel.getBill_detail_id()))
                .equalTo("status", status).count();

        // Drops any detail-opening listener left from the holder's previous binding, because the
        // conditions below may not set a new one.
        holder.itemView.setOnClickListener(null);
        holder.click(dataModel, listener);

        String tempStr = "";
        String itemDesc = "";
        ProductGeneralModel plu = null;

        // Find the product whose name matches the leading pipe-separated segments of the description
        for (String pipe : dataModel.getItem_desc().split("\\|")) {
            if (tempStr.length() != 0) {
                tempStr = tempStr + "|" + pipe;
            } else {
                tempStr = pipe;
            }
            // Tries longer and longer prefixes of the pipe-separated description and stops at the
            // first product match. For "Fried Rice|Spicy" it queries "Fried Rice" first, then
            // "Fried Rice|Spicy".
            plu = realm.where(ProductGeneralModel.class).equalTo("product_name", tempStr).findFirst();
            if (plu != null) {
                break;
            }
        }

        if (plu != null) {
            itemDesc = plu.getProduct_name();
        }

        int lengthItemDesc = itemDesc.length();
        int length = dataModel.getItem_desc().length();
        // Takes the text after the matched product name and its pipe. With product "Fried Rice"
        // and description "Fried Rice|Spicy", itemName is "Spicy". When the whole description is
        // the product name, itemName equals itemDesc.
        String itemName = lengthItemDesc < length ? dataModel.getItem_desc().substring(lengthItemDesc + 1, length) : itemDesc;

        // With no product match, itemName is the first segment and itemDesc stays empty. The two
        // then differ, so that first segment is what gets shown in bold.
        if (plu == null) {
            String[] s = dataModel.getItem_desc().split("\\|");
            itemName = s[0];
        }

        // The weights assigned further down change this same params object.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.txtPLUDesc.getLayoutParams();
        holder.txtPLUDesc.setLayoutParams(params);

        if (dataModel.getNotes() != null && !dataModel.getNotes().isEmpty()) {
            holder.txtNotes.setText(dataModel.getNotes());
            holder.txtNotes.setVisibility(View.VISIBLE);
        } else {
            holder.txtNotes.setVisibility(View.GONE);
        }

        if (bd != null) {
            // Icon by line stage: 0 is yellow; 1 is blue when the screen's stage is 1 and red
            // otherwise; 2 is green; 3 is a blue check. Any other value keeps the recycled icon.
            if (bd.getStatus() == 0) {
                holder.cb_item.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_det_order_yellow));
            } else if (bd.getStatus() == 1) {
                if (status == 1) {
                    holder.cb_item.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_det_order_blue));
                } else {
                    holder.cb_item.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_det_order_red));
                }
            } else if (bd.getStatus() == 2) {
                holder.cb_item.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_det_order_green));
            } else if (bd.getStatus() == 3) {
                holder.cb_item.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_det_order_blue_chck));
            }

            // A line with variant text gets weight 0.45 and a plain product name gets 0.50. Lines
            // at stage 3 leave out the progress count.
            if (!itemName.equals(itemDesc)) {
                if (bd.getStatus() == 3) {
                    holder.txtPLUDesc.setText(Html.fromHtml("<b>" + itemName + "</b>" + " x " + dataModel.getItem_qty()));
                } else {
                    holder.txtPLUDesc.setText(Html.fromHtml("<b>" + itemName + "</b>" + " x " + dataModel.getItem_qty() + " (" + statusLong + "/" + dataModel.getItem_qty() + ")"));
                }
                params.weight = 0.45f;
            } else {
                if (bd.getStatus() == 3) {
                    holder.txtPLUDesc.setText(Html.fromHtml("<b>" + itemDesc + "</b>" + " x " + dataModel.getItem_qty()));
                } else {
                    holder.txtPLUDesc.setText(Html.fromHtml("<b>" + itemDesc + "</b>" + " x " + dataModel.getItem_qty() + " (" + statusLong + "/" + dataModel.getItem_qty() + ")"));
                }
                params.weight = 0.50f;
            }
        } else {
            holder.cb_item.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_list_menu));
            if (!itemName.equals(itemDesc)) {
                holder.txtPLUDesc.setText(Html.fromHtml("<b>" + itemName + "</b>" + " x " + dataModel.getItem_qty()));
                params.weight = 0.45f;
            } else {
                holder.txtPLUDesc.setText(Html.fromHtml("<b>" + itemDesc + "</b>" + " x " + dataModel.getItem_qty()));
                params.weight = 0.50f;
            }
        }

        // On a stage-2 screen the icon gets an empty click listener, which makes it clickable
        // while its taps do nothing.
        if (status == 2) {
            holder.cb_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        if (bd != null) {
            Log.d("cekStatus", " status : " + status + ",  bdgetstatus : " + bd.getStatus());
            // The row opens the detail screen when the screen's stage is neither 0 nor 4 and the
            // line is at a different stage, for example a stage-2 screen with a line at stage 1.
            // mContext must be a TableOrderDetailActivity for the cast to succeed, and the request
            // code is 78.
            if (status != 0 && status != 4 && bd.getStatus() != (status)) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(mContext, OrderItemDetailActivity.class);
                        i.putExtra("billDetId", dataModel.getBill_detail_id());
                        i.putExtra("itemName", dataModel.getItem_desc());
                        i.putExtra("itemCount", dataModel.getItem_qty());
                        i.putExtra("itemNotes", dataModel.getNotes());
                        i.putExtra("statusNow", status);
                        ((TableOrderDetailActivity) mContext).startActivityForResult(i, 78);
                    }
                });
            }

            // A line at stage 2 on a stage-3 screen also gets a listener that opens the detail
            // screen with the same extras.
            if (bd.getStatus() == 2 && status == 3) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(mContext, OrderItemDetailActivity.class);
                        i.putExtra("billDetId", dataModel.getBill_detail_id());
                        i.putExtra("itemName", dataModel.getItem_desc());
                        i.putExtra("itemCount", dataModel.getItem_qty());
                        i.putExtra("itemNotes", dataModel.getNotes());
                        i.putExtra("statusNow", status);

                        ((TableOrderDetailActivity) mContext).startActivityForResult(i, 78);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return cartsList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llLayout;
        public TextView txtPLUDesc;
        public TextView txtNotes;
        public ImageView cb_item;

        public ViewHolder(View v) {
            super(v);

            llLayout = (LinearLayout) v.findViewById(R.id.llLayout);
            txtPLUDesc = (TextView) v.findViewById(R.id.txtPLUDesc);
            txtNotes = (TextView) v.findViewById(R.id.txtNotes);
            cb_item = (ImageView) v.findViewById(R.id.cb_item);
        }

        /**
         * The listener sits on the inner llLayout rather than itemView, so it is separate from the
         * detail-opening listener set on the row in onBindViewHolder.
         */
        public void click(final CartModel cartModel, final OnItemClickListener listener) {
            llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickable) {
                        listener.onClick(cartModel);
                    }
                }
            });
        }
    }
}
