/*
 * Lets the user change the quantity of one cart line stored in Realm, and for one sku_id also its
 * description. The launch extras supply the starting quantity, sku_id and row_no. The plus and
 * minus buttons and a text watcher keep the quantity field at 1 or more. Apply either edits the
 * matching Cart row directly, for sku_id "-1", or passes the new quantity to RealmHelper.addCart
 * and then processCart. Both paths return RESULT_OK and close the dialog.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.Cart;

import io.realm.internal.IOException;

public class DialogChangeQuantity extends BaseActivity {

    @BindView(R.id.editQty)
    EditText editQuantity;

    @BindView(R.id.btnPlus)
    Button btnPlus;

    @BindView(R.id.btnMinus)
    Button btnMinus;

    @BindView(R.id.btnApply)
    Button btnApply;

    @BindView(R.id.inputDesc)
    EditText inputDesc;

    int quantity, oldQuantity;

    /**
     * disc is never changed in this class, so the direct edit always writes a zero discount
     * amount.
     */
    double VATAmount=0,      //init VATAmount
           disc=0;           //init discount

    String sku_id;
    /**
     * row_no is used only to pick the exact row in the sku_id "-1" branch.
     */
    long row_no;
    RealmHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        int width = tabletSize?(int)((double)metrics.widthPixels*0.5):(int)((double)metrics.widthPixels*0.8);
        setContentView(R.layout.act_dialog_changeqty);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        quantity = bundle.getInt("quantity");
        oldQuantity = bundle.getInt("quantity");
        sku_id = bundle.getString("sku_id");
        row_no = bundle.getLong("row_no");

        // The description box is made visible only for this sku_id.
        if(sku_id.equals("99999999")){
            inputDesc.setVisibility(View.VISIBLE);
        }

        helper = new RealmHelper(this);

        getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        editQuantity.setText(String.valueOf(quantity));

        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)   {
                Tools.dismissKeyboard(DialogChangeQuantity.this);
                // The increment starts from the field's text rather than the quantity variable, so
                // typed edits count; typing 4 and then tapping plus shows 5.
                quantity = Integer.valueOf(editQuantity.getText().toString());
                quantity = quantity + 1;
                editQuantity.setText(String.valueOf(quantity));
            }
        });

        editQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty or zero input is replaced with 1. That setText fires this watcher again
                // with "1", which is non-zero, so it stops after one round.
                if(!charSequence.toString().equals("")){
                    if(Integer.parseInt(charSequence.toString()) == 0) {
                        editQuantity.setText("1");
                    }
                } else editQuantity.setText("1");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)   {
                Tools.dismissKeyboard(DialogChangeQuantity.this);
                quantity = Integer.valueOf(editQuantity.getText().toString());
                // Minus never goes below 1: a field showing 1 stays at 1.
                if(quantity > 1) quantity = quantity - 1;
                editQuantity.setText(String.valueOf(quantity));
            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)   {
                Tools.dismissKeyboard(DialogChangeQuantity.this);
                // This branch updates the stored row in place; every other sku_id goes through
                // RealmHelper.
                if(sku_id.equals("-1")){
                    Cart cart = realm.where(Cart.class)
                            .equalTo("item_sku",sku_id)
                            .equalTo("row_no",row_no)
                            .findFirst();

                    quantity = Integer.valueOf(editQuantity.getText().toString());
                    // VATAmount is 0.1 of price times quantity; for example, price 25000 and
                    // quantity 2 give a total of 50000 and a VATAmount of 5000.
                    VATAmount = (cart.getItem_price() * quantity)*0.1;

                    // All field writes happen in one transaction; the catch cancels it if it is
                    // still open, so Realm is not left inside a transaction.
                    try{
                        realm.beginTransaction();

                        cart.setItem_qty(Integer.valueOf(editQuantity.getText().toString()));
                        cart.setTotalItem_price((double)quantity*cart.getItem_price());
                        cart.setVAT_amount(VATAmount);
                        cart.setDisc_amount(disc);
                        // The discount percent is reset to 0 along with the zero discount amount.
                        cart.setDisc_percent(Double.valueOf(0));

                        // When the description box is empty, the stored description is kept.
                        if(!inputDesc.getText().toString().equals(""))
                            cart.setItem_desc(inputDesc.getText().toString());

                        realm.copyToRealmOrUpdate(cart);
                        realm.commitTransaction();
                    } catch(IOException e) {
                        if (realm.isInTransaction()) realm.cancelTransaction();
                    }
                }
                else{
                    // Picks the first row for this sku_id that is not void and has promo_code 0.
                    Cart cart = realm.where(Cart.class)
                            .equalTo("item_sku",sku_id)
                            .equalTo("isVoid",false)
                            .equalTo("promo_code",0)
                            .findFirst();

                    int qty = Integer.valueOf(editQuantity.getText().toString());
                    // Falls back to the row's stored description when the box is empty, and reuses
                    // the row's stored price.
                    String desc = inputDesc.getText().toString().equals("") ? cart.getItem_desc() : inputDesc.getText().toString();
                    helper.addCart(sku_id,desc,qty,0.0,0.0,cart.getItem_price(), Constant.FROM_CHANGE_QTY,"");
                    helper.processCart();
                }

                // Both branches return RESULT_OK, whatever the new quantity is.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard before the dialog goes to the background.
        Tools.dismissKeyboard(DialogChangeQuantity.this);
        super.onPause();
    }
}
