/*
 * Shows each cart line in a RecyclerView and turns taps and typed quantities into callbacks and
 * product updates. onBindViewHolder splits the line's item description into a product name, which
 * it finds by querying Realm, and the variant text after it. It then fills the row's price,
 * quantity, notes, checkbox state and discount rows. Each MyViewHolder wires its buttons to an
 * OnItemClickListener and attaches a MyTextWatcher to its quantity field. The watcher sends edits
 * to the host CartActivity or to the CartFragment singleton, depending on the tablet flag and the
 * session's table-management key.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.CartActivity;
import id.co.torretro.metapos.activity.TableManagementTransaksiActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.CartFragment;
import id.co.torretro.metapos.fragment.ProductAllItemsFragment;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.CartModel;
import id.co.torretro.metapos.models.Discount;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses one view type per position, so a recycled holder is only rebound to the same index. Row
 * listeners are set again on every bind so they capture the current CartModel.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {

    /**
     * Read from resources in onCreateViewHolder, so it is set before any MyTextWatcher can fire.
     * It decides which activity type mContext is cast to.
     */
    private boolean isTablet = false;
    /**
     * Gates only the whole-row click; delete, plus, minus and checkbox clicks still reach the
     * listener when it is false.
     */
    public boolean isClickable = true;

    Context mContext;

    private ArrayList<CartModel> cartsList;
    /**
     * Item descriptions whose checkbox is shown checked; rows are matched by description text, not
     * by identity.
     */
    private ArrayList<String> checkDeleteList;
    private final OnItemClickListener listener;
    Realm realm;

    SessionManagement session;



    /**
     * Both lists are stored as given, not copied, so updateData and checkbox changes act on the
     * caller's list objects.
     */
    public CartAdapter(Context mContext, ArrayList<CartModel> cartsList,ArrayList<String> checkDeleteList, Realm realm, OnItemClickListener listener) {
        this.cartsList = cartsList;
        this.listener = listener;
        this.mContext = mContext;
        this.checkDeleteList = checkDeleteList;
        this.realm = realm;

        session = CoreApplication.getInstance().getSession();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cart, parent, false);

        isTablet = mContext.getResources().getBoolean(R.bool.isTablet);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Grouping formatter in the device locale, used only for discount amounts. For example,
        // 5000 renders as "5,000" or "5.000" depending on the locale's grouping symbol.
        final CartModel cartModel = cartsList.get(position);
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        DecimalFormat formatter = new DecimalFormat("#,###,###",symbols);

        // Rebinds every listener to this row's CartModel, so callbacks never refer to the model a
        // recycled holder showed before.
        holder.click(cartModel, listener, holder.editQty);

        // Any description containing "Discount" hides the " x qty" label.
        if (cartModel.getItem_desc().contains("Discount")) {
            holder.qty.setVisibility(View.GONE);
        } else {
            holder.qty.setVisibility(View.VISIBLE);
        }

        String productDesc = cartModel.getItem_desc();
        // "|" is the preferred separator; descriptions without it are split on "-" instead, and
        // that same character is used when the pieces are joined back.
        String split = "\\|";
        if (!cartModel.getItem_desc().contains("|")) {
            split = "-";
        }
        String[] words = productDesc.split(split);
        StringBuilder sb = new StringBuilder();
        String productText = "";
        ProductGeneralModel model = null;
        // Grow the leading part of the description until it matches a stored product name
        for (String word : words) {
            if (sb.length() != 0) {
                // Joins each piece back with the same separator, so productText is always an exact
                // prefix of the original description.
                sb.append((split.equals("-") ? "-" : "|") + word);
                productText = sb.toString();
            } else {
                sb.append(word);
                productText = word;
            }
            // The shortest prefix that names a stored product wins. For "Coffee|Large|Less sugar"
            // with a product called "Coffee", the loop stops after the first word.
            model  = realm.where(ProductGeneralModel.class).equalTo("product_name", productText).findFirst();
            if(model!=null)
                break;
        }

        String namaProduct = "";
        if(model!=null)namaProduct = model.getProduct_name();


        // The text after the product name and its separator
        int startIndex = namaProduct.length();
        int endIndex = cartModel.getItem_desc().length();
        // Skips the name and one separator character. In the example, the name has length 6 and
        // the description has length 23, so substring(7, 23) gives "Large|Less sugar". A
        // description equal to the name has nothing after it and falls back to the name itself.
        String description = startIndex < endIndex ? cartModel.getItem_desc().substring(startIndex + 1,endIndex) : namaProduct;

        // With no matching product, namaProduct stays empty and the row shows only the first
        // segment before the separator.
        if(model==null){
            if(!cartModel.getItem_desc().contains("|")){
                description = cartModel.getItem_desc().split("-")[0];
            }else {
                description = cartModel.getItem_desc().split(split)[0];
            }
        }
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.desc.getLayoutParams();
        // A variant line gets weight 0.45 and a plain product gets 0.5. The layout params are
        // changed in place and then set again so the new weight takes effect.
        if(!description.equals(namaProduct)){
            holder.product.setVisibility(View.GONE);
            holder.product.setText(namaProduct);
            holder.desc.setText(Html.fromHtml("<b>"+description+"</b>"));
            param.weight = 0.45f;
        }else {
            holder.txtgivespace.setVisibility(View.GONE);
            holder.product.setVisibility(View.GONE);
            holder.desc.setText(Html.fromHtml("<b>"+namaProduct+"</b>"));
            param.weight = 0.5f;
        }
        holder.desc.setLayoutParams(param);

        holder.qty.setText(" x " + cartModel.getItem_qty() + "");
        // The tag carries the bind position that MyTextWatcher uses to look up the CartModel in
        // cartsList.
        holder.editQty.setTag(position);
        holder.editQty.setText(String.valueOf(cartModel.getItem_qty()));
        holder.price.setText(Tools.formatRp(mContext, cartModel.getItem_price()));


        // Quantities 1 and 0 use the normal minus and plus drawables. 999 is the only value that
        // gives both disabled drawables, and every other value disables only the minus drawable.
        // MyTextWatcher repeats the same mapping for typed input.
        if (cartModel.item_qty == 1 || cartModel.item_qty == 0) {
            holder.btnMinus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_minus));
            holder.btnPlus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_plus));
        } else if (cartModel.item_qty == 999) {
            holder.btnMinus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_minus_disabled));
            holder.btnPlus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_plus_disabled));
        } else {
            holder.btnMinus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_minus_disabled));
            holder.btnPlus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_plus));

        }

        // Both selected and checked are set, because the checkbox click handler reads isSelected
        // rather than isChecked to work out the previous state.
        boolean isMatch = false;
        for (String itemDesc: checkDeleteList) {
            if (cartModel.item_desc.equals(itemDesc)) {
                holder.cbItem.setSelected(true);
                holder.cbItem.setChecked(true);
                isMatch = true;
                break;
            }
        }
        if (!isMatch) {
            holder.cbItem.setSelected(false);
            holder.cbItem.setChecked(false);
        }


        Boolean isTablet = mContext.getResources().getBoolean(R.bool.isTablet);

        // Notes that are null or empty hide the notes view entirely.
        if(cartModel.getNotes() != null && !cartModel.getNotes().isEmpty()) {
            holder.txtNotes.setText(cartModel.getNotes());
            holder.txtNotes.setVisibility(View.VISIBLE);
        }else {
            holder.txtNotes.setVisibility(View.GONE);
        }

        // Takes the first two characters of the chosen description, or the whole text when it is
        // shorter.
        holder.txtInitial.setText(description.length() > 2?description.substring(0, 2):description);

            // Clears discount rows inflated by an earlier bind of this holder before adding rows
            // for the current discounts.
            holder.llDiscount.removeAllViews();
            List<Discount> discounts = cartModel.getDiscounts();

            if (discounts.size() > 0) {
                holder.llDiscount.setVisibility(View.VISIBLE);

                for (int i = 0; i < discounts.size(); i++) {
                    View itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.discount_list_row, holder.llDiscount, false);
                    TextView txtPromoDesc = (TextView) itemLayoutView.findViewById(R.id.txtPromoDesc);
                    txtPromoDesc.setText(discounts.get(i).getPromo_name());
                    TextView txtDiscPerc = (TextView) itemLayoutView.findViewById(R.id.txtDiscPerc);

                    String discounttxt="";
                    if (discounts.get(i).getPercentage() > 0) {
                        // Shows the per-item amount as amount divided by affected items. For
                        // example, 10% with amount 10000 over 2 items gives "/ 10% / 5,000". Both
                        // the percentage and the amount are truncated to int before formatting.
                        discounttxt = "/ " + (int) discounts.get(i).getPercentage() + "%"+" / "+formatter.format((int)(discounts.get(i).getAmount()/discounts.get(i).getAffectedItem()));
                    } else {
                        discounttxt = "/ " + formatter.format((int)(discounts.get(i).getAmount()/discounts.get(i).getAffectedItem()));
                    }
                    txtDiscPerc.setText(discounttxt);

                    holder.llDiscount.addView(itemLayoutView);
                }
            } else {
                holder.llDiscount.setVisibility(View.GONE);
            }

            // Hides the delete button when the row's context class name contains
            // "PaymentActivity". No branch here sets it back to visible.
            if(holder.itemView.getContext().getClass().toString().contains("PaymentActivity")){
                holder.imgDelete.setVisibility(View.GONE);
            }
            // Whichever branch ran above, the spacer ends up hidden.
            holder.txtgivespace.setVisibility(View.GONE);


    }

    @Override
    public int getItemCount() {
        return cartsList.size();
    }



    /**
     * Replaces the contents of the shared list in place and redraws every row.
     */
    public void updateData(List<CartModel> carts) {
        cartsList.clear();
        cartsList.addAll(carts);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Host callbacks. The plus and minus callbacks also receive the quantity view and both buttons
     * so the host can update them directly.
     */
    public interface OnItemClickListener {
        void onClick(CartModel cartModel);
        void onDeleteClick(CartModel cartModel);
        void onMinusClick(CartModel cartModel, TextView textView, Button btnMinus, Button btnPlus);
        void onPlusClick(CartModel cartModel, TextView textView, Button btnMinus, Button btnPlus);
        void onCBClick(CartModel cartModel, boolean isSelected);
    }


    /**
     * Finds all row views once and gives each holder its own MyTextWatcher, bound to that holder's
     * quantity field and buttons.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView desc, price, qty, product, txtInitial, txtNotes;
        public EditText editQty;
        public Button btnMinus,btnPlus;
        public LinearLayout llCart, llDiscount, llDiscountP;
        public ImageButton imgDelete;
        public ImageView imgItem;
        public TextView txtgivespace;
        public CheckBox cbItem;

        public MyViewHolder(View view) {
            super(view);
            product = (TextView) view.findViewById(R.id.txtProductName);
            txtgivespace = (TextView) view.findViewById(R.id.txtGiveSpace);
            qty = (TextView) view.findViewById(R.id.txtQty);
            editQty = (EditText) view.findViewById(R.id.editQty);
            btnMinus = (Button) view.findViewById(R.id.btnMinus);
            btnPlus = (Button) view.findViewById(R.id.btnPlus);
            desc = (TextView) view.findViewById(R.id.txtPLUDesc);
            price = (TextView) view.findViewById(R.id.txtPrice);
            imgDelete = (ImageButton) view.findViewById(R.id.imgDelete);
            llCart = (LinearLayout) view.findViewById(R.id.llCart);
            txtInitial = (TextView) view.findViewById(R.id.txtInitial);
            imgItem = (ImageView) view.findViewById(R.id.imgItem);
            llDiscount = (LinearLayout) view.findViewById(R.id.layoutDiscount);
            llDiscountP = (LinearLayout) view.findViewById(R.id.layoutDiscountProduct);
            txtNotes = (TextView) view.findViewById(R.id.txtNotes);
            cbItem = (CheckBox) view.findViewById(R.id.cb_item);

            // Only one watcher is added, in the constructor, so rebinding never stacks duplicate
            // watchers on the same field.
            MyTextWatcher watcher = new MyTextWatcher(editQty,
                    btnPlus,btnMinus);
            editQty.addTextChangedListener(watcher);
        }

        /**
         * Each call replaces the previous listeners. textView is the holder's editQty, which is
         * passed on to the plus and minus callbacks.
         */
        public void click(final CartModel cartModel, final OnItemClickListener listener, final TextView textView) {
            llCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isClickable){
                        listener.onClick(cartModel);
                    }
                }
            });

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(cartModel);
                }
            });

            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Focuses the quantity field first so that, if the host changes its text,
                    // MyTextWatcher's focus check lets the edit through.
                    editQty.requestFocus();
                    editQty.setSelection(editQty.getText().toString().length());
                    listener.onMinusClick(cartModel, textView, btnMinus, btnPlus);

                }
            });


            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editQty.requestFocus();
                    listener.onPlusClick(cartModel, textView, btnMinus, btnPlus);
                    editQty.setSelection(editQty.getText().toString().length());

                }
            });

            cbItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelected = false;

                   // The selected flag tracks the box's own state. The value sent to onCBClick is
                   // the state before the toggle: true when the box was selected and is now
                   // cleared.
                   if(!cbItem.isSelected()) {
                       cbItem.setSelected(true);
                       isSelected = false;
                   }else {
                       cbItem.setSelected(false);
                       isSelected = true;
                   }
                    Log.d("logCartCheckDelete", "fire " + cbItem.isSelected() );

                   listener.onCBClick(cartModel, isSelected);


                }
            });


        }

    }

    /**
     * Handles typed quantities for one row. It acts only while its field has focus, so text set by
     * onBindViewHolder on an unfocused field does not push an update.
     */
    public class MyTextWatcher implements TextWatcher {
        private EditText editText;
        private Button btnMinus,btnPlus;
        public MyTextWatcher(EditText editText, Button btnPlus, Button btnMinus) {
            this.editText = editText;
            this.btnPlus = btnPlus;
            this.btnMinus = btnMinus;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Key 0 selects the non-table flow, where the tablet host is BottomActivity. Any other
            // value selects TableManagementTransaksiActivity, and on a phone both flows expect
            // CartActivity, so mContext must be of the matching type.
            if (session.getKeyIsTableManagement() == 0) {

            View focusedView = isTablet ? ((BottomActivity) mContext).getCurrentFocus() :((CartActivity) mContext).getCurrentFocus();
            if (focusedView == editText) {
                // Uses the position stored in the tag at bind time to fetch the edited line.
                CartModel cartModel = cartsList.get((Integer) editText.getTag());

                // Only non-empty, non-"0" text is parsed and sent on as an update. Empty or "0"
                // goes to the reset branch below.
                if (!editText.getText().toString().equals("") && editText.getText() != null && !editText.getText().toString().equals("0")) {
                    int qty = Integer.valueOf(editText.getText().toString());

                    if (qty == 999) {
                        btnPlus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_plus_disabled));
                        btnMinus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_minus_disabled));
                    }else if (qty == 1 || qty == 0) {
                        btnMinus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_minus));
                        btnPlus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_plus));
                    } else {
                        btnMinus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_minus_disabled));
                        btnPlus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_plus));
                    }

                    // Phones update through CartActivity and tablets through the CartFragment
                    // singleton. Both pass the field and mode 2, and on a tablet focus and the
                    // cursor are restored afterwards.
                    if(!isTablet){
                        ((CartActivity) mContext).updateProduct(cartModel, editText, 2);
                    }else {
                        CartFragment.getInstance().updateProduct(cartModel, editText, 2);
                        editText.requestFocus();
                        editText.setSelection(editText.getText().toString().length());
                    }

                } else {
                    if(editText.getText().toString().equals("1")){
                        Toast.makeText(mContext,"Toast",Toast.LENGTH_SHORT).show();
                    }else {
                        // Replacing empty or "0" with "1" fires this watcher again while the field
                        // still has focus. That second pass takes the update path with quantity 1.
                        editText.setText(String.valueOf(1));
                        editText.setSelection(editText.getText().toString().length());
                    }
                }
                // Keeps the cursor at the end of the text after any of the changes above.
                editText.requestFocus();
                editText.setSelection(editText.getText().toString().length());
            }
            }else {
                // Same handling as the non-table branch, except that the tablet host is
                // TableManagementTransaksiActivity and a tablet update also refreshes the
                // ProductAllItemsFragment singleton.
                View focusedView = isTablet ? ((TableManagementTransaksiActivity) mContext).getCurrentFocus() :((CartActivity) mContext).getCurrentFocus();
                if (focusedView == editText) {
                    CartModel cartModel = cartsList.get((Integer) editText.getTag());

                    if (!editText.getText().toString().equals("") && editText.getText() != null && !editText.getText().toString().equals("0")) {
                        int qty = Integer.valueOf(editText.getText().toString());

                        if (qty == 999) {
                            btnPlus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_plus_disabled));
                            btnMinus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_minus_disabled));
                        }else if (qty == 1 || qty == 0) {
                            btnMinus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_minus));
                            btnPlus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_plus));
                        } else {
                            btnMinus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_minus_disabled));
                            btnPlus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_plus));
                        }

                        if(!isTablet){
                            ((CartActivity) mContext).updateProduct(cartModel, editText, 2);
                        }else {
                            CartFragment.getInstance().updateProduct(cartModel, editText, 2);
                            // Runs after the cart update so the product list refreshes once the
                            // cart has changed.
                            ProductAllItemsFragment.getInstance().setRefreh();
                            editText.requestFocus();
                            editText.setSelection(editText.getText().toString().length());
                        }

                    } else {
                        if(editText.getText().toString().equals("1")){
                            Toast.makeText(mContext,"Toast",Toast.LENGTH_SHORT).show();
                        }else {
                            editText.setText(String.valueOf(1));
                            editText.setSelection(editText.getText().toString().length());
                        }
                    }
                }
            }

        }
    }
}
