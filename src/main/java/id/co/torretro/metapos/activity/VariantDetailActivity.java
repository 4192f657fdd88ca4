/*
 * Shows one product's variants with a quantity stepper and a notes field, and writes the choice
 * into the Realm cart, either as a new line or as an edit of an existing cart row. onCreate reads
 * the launch extras to decide between adding and editing, loads the product and any cart row, and
 * fills the variant list through setRecyclerView. Every change to the quantity field's text runs
 * setVariant to recompute the shown total, whether the text is typed or set by the plus, minus or
 * variant-click handlers. updateProduct then saves through RealmHelper or edits the row directly,
 * refreshes the cart fragment and closes the screen. On tablets the screen is a dialog-styled
 * window instead of a full screen.
 */
package id.co.torretro.metapos.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.VariantDetailAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.CartFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.realm.VariantHelper;

import io.realm.RealmResults;
import io.realm.internal.IOException;

import java.util.ArrayList;
import java.util.List;

public class VariantDetailActivity extends BaseActivity {

    @BindView(R.id.rvVariantDetail)
    RecyclerView rvVariantDetail;
    @BindView(R.id.tv_variant_name)
    TextView tvVariant;
    @BindView(R.id.editQty)
    EditText txtQty;
    @BindView(R.id.btnPlus)
    Button btnPlus;
    @BindView(R.id.btnMinus)
    Button btnMinus;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.editDescription)
    EditText txtdesc;
    @BindView(R.id.llItem)
    LinearLayout llItem;
    @BindView(R.id.txtInitialCstm)
    TextView txtInitialCstm;
    @BindView(R.id.txtDescCstm)
    TextView txtDescCstm;
    @BindView(R.id.txtPriceCstm)
    TextView txtPriceCstm;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.llVariant)
    LinearLayout llVariant;

    TextView txtTitle;
    double tmp;
    Button btnSave;
    /**
     * Unit price for the Custom Amount case, taken from the priceCstm extra, or 0 if that extra is
     * absent.
     */
    int price;
    /**
     * Mirrors the quantity field; the text watcher and the plus and minus handlers keep it in
     * step, and setVariant multiplies by it.
     */
    int quantity;
    Bundle bundle;
    boolean isTablet;
    /**
     * True once a sku_id extra is present, meaning an existing cart line is being edited rather
     * than a new one added.
     */
    boolean isEdit;
    /**
     * Quantity the edited cart line had on opening; it is restored when the user clicks back onto
     * that line's own variant.
     */
    int oldquantity = 0;
    /**
     * Variant store id of the cart line being edited; the value "-1" keeps the variant list from
     * being built.
     */
    String variantstoreid = "";
    /**
     * Variant store id currently picked in the list; it starts equal to variantstoreid, and a
     * difference at save time means the user switched variants.
     */
    String newvariantstoreid = "";
    /**
     * Row number of the cart line being edited, from the row_no extra; it stays 0 when adding.
     */
    long rowno = 0;
    int itemQty = 0;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    private String varName = "";
    private String productName;

    private RealmHelper helperrealm;
    Cart cart = null;
    private VariantDetailAdapter adapter;
    private VariantHelper helper;
    private List<ProductModel> plu;
    private int productid;


    private ProductModel productModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isTablet = getResources().getBoolean(R.bool.isTablet);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = 0;
        if (isTablet)
            width = (int) (metrics.widthPixels * 0.8);
        else
            width = metrics.widthPixels * 1;

        // setTheme runs before super.onCreate and setContentView because a theme applied after the
        // views are created would not style this window.
        if (isTablet) {
            setTheme(R.style.AppTheme_ActivityDialog);
        } else {
            setTheme(R.style.AppTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_variant_detail);
        ButterKnife.bind(this);
        isEdit = false;

        if (isTablet) {
            // The height is WRAP_CONTENT. The width is 80% of the screen on a tablet, so a
            // 1280 px wide screen gives a 1024 px window.
            getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);

            // The dialog layout has its own close icon and cancel button, so the app bar is
            // hidden.
            appBar.setVisibility(View.GONE);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    overridePendingTransition(R.anim.stay, R.anim.slide_down);
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    overridePendingTransition(R.anim.stay, R.anim.slide_down);
                }
            });
        } else {
            mToolbar.setTitle(getString(R.string.selectvaradd));
            mToolbar.setNavigationIcon(R.drawable.back_path);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    if (isTablet)
                        overridePendingTransition(R.anim.stay, R.anim.slide_down);
                }
            });
            // Making the toolbar the action bar routes its home button to onOptionsItemSelected as
            // well.
            setSupportActionBar(mToolbar);
        }

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProduct();
            }
        });


        session = CoreApplication.getInstance().getSession();


        plu = new ArrayList<>();
        // VariantHelper works on the inherited realm instance, while RealmHelper is built from the
        // application context.
        helper = new VariantHelper(realm);
        helperrealm = new RealmHelper(getApplicationContext());
        productModel = null;
        // Starts quantity from whatever the quantity field holds in the layout, before the extras
        // below may replace it.
        quantity = Integer.parseInt(txtQty.getText().toString());
        txtQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (txtQty.getText() != null && !txtQty.getText().toString().equalsIgnoreCase("")) {
                    int qty = Integer.parseInt(txtQty.getText().toString());

                    // A quantity of 999 shows both buttons with their disabled drawables, 0 or 1
                    // shows ic_minus with ic_plus, and any other value shows ic_minus_disabled
                    // with ic_plus.
                    if (qty == 999) {
                        btnMinus.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));
                        btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus_disabled));
                    } else {
                        if (qty == 1 || qty == 0) {
                            btnMinus.setBackground(getResources().getDrawable(R.drawable.ic_minus));
                            btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus));
                        } else {
                            btnMinus.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));
                            btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus));
                        }
                    }
                }

                // An empty field is skipped, so quantity keeps its last value while the user is
                // mid-edit; any other text is parsed and the total is redrawn.
                if (txtQty.getText().toString().equals("")) {
                } else {
                    quantity = Integer.parseInt(txtQty.getText().toString());
                    setVariant();
                }
            }
        });
        bundle = getIntent().getExtras();
        if (bundle != null) {
            varName = bundle.getString("variant_name");
            productName = bundle.getString("product_name");
            price = bundle.getInt("priceCstm", 0);

            // A sku_id extra marks edit mode: the product is looked up by its variant store id,
            // and that record's product name replaces the one passed in.
            if (bundle.containsKey("sku_id")) {
                isEdit = true;
                variantstoreid = bundle.getString("sku_id");
                newvariantstoreid = variantstoreid;
                productModel = realm.where(ProductModel.class).equalTo("variant_store_id", Integer.valueOf(variantstoreid)).findFirst();

                if (productModel != null) {
                    productName = productModel.getProduct_name();
                }
            } else {
                // Without sku_id the product comes from product_id, which reads as 0 if absent,
                // and the first matching record is used.
                productid = bundle.getInt("product_id");
                productModel = realm.where(ProductModel.class).equalTo("product_id", Integer.valueOf(productid)).findFirst();
            }

            cart = realm.where(Cart.class).equalTo("item_desc", productName + "|" + productName).findFirst();

            // Shows the total for the starting quantity at once; skipped when no product record
            // was found.
            if (productModel != null)
                setVariant();

            // A quantity extra makes the cart row named by row_no replace the lookup above; its
            // quantity and notes fill the fields, and setting the quantity text fires the watcher,
            // which redraws the total.
            if (bundle.containsKey("quantity")) {
                oldquantity = bundle.getInt("quantity");
                quantity = bundle.getInt("quantity");
                variantstoreid = bundle.getString("sku_id");
                rowno = bundle.getLong("row_no");
                cart = realm.where(Cart.class).equalTo("row_no", rowno).findFirst();
                itemQty = cart.getItem_qty();
                txtQty.setText(cart.getItem_qty() + "");
                txtdesc.setText(cart.getNotes());
                // The product id is taken from the row's own sku, so the variant list shows that
                // product's variants.
                productModel = realm.where(ProductModel.class).equalTo("variant_store_id", Integer.parseInt(cart.getItem_sku())).findFirst();
                if (productModel != null) {
                    productid = productModel.getProduct_id();
                }
            }
        } else {
            // With no extras at all the screen falls back to the product detail title and product
            // id 0.
            varName = "";
            mToolbar.setTitle(getString(R.string.productdetail));
            productid = 0;
        }


        // Applies the watcher's drawable rules to the starting quantity, except that 999 only
        // changes the plus button.
        if (quantity == 1 || quantity == 0) {
            btnMinus.setBackground(getResources().getDrawable(R.drawable.ic_minus));
        } else {
            if (quantity == 999) {
                btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus_disabled));
            } else {
                btnMinus.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));
                btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus));
            }
        }

        // Two grid columns on a tablet, one on a phone.
        int colomn = 1;
        if (isTablet)
            colomn = 2;
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), colomn);


        rvVariantDetail.setLayoutManager(mLayoutManager);


        // The list is skipped only for sku "-1"; without a sku_id extra variantstoreid is empty,
        // so the list is built.
        if (!variantstoreid.equals("-1"))
            setRecyclerView();


        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.dismissKeyboard(VariantDetailActivity.this);

                if (!txtQty.getText().toString().isEmpty()) {
                    quantity = Integer.valueOf(txtQty.getText().toString());
                    // Minus never goes below 1: 3 becomes 2, 1 stays 1, and an empty field becomes
                    // 1.
                    if (quantity > 1) {
                        quantity--;
                    }
                } else {
                    quantity = 1;
                }


                if (quantity == 1) {
                    btnMinus.setBackground(getApplication().getResources().getDrawable(R.drawable.ic_minus));
                }

                // Writing the text fires the watcher, which updates quantity and the total, so no
                // direct setVariant call is needed here.
                txtQty.setText(String.valueOf(quantity));
            }
        });

        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Tools.dismissKeyboard(VariantDetailActivity.this);
                if (!txtQty.getText().toString().isEmpty()) {
                    quantity = Integer.valueOf(txtQty.getText().toString());
                    quantity++;
                    // quantities above 999 are capped at 999
                    if (quantity > 999) {
                        // So 999 + 1 stays at 999.
                        quantity = 999;
                    }
                } else {
                    // An empty field restarts at 1 rather than being incremented.
                    quantity = 1;
                }
                if (quantity > 1) {
                    btnMinus.setBackground(getApplication().getResources().getDrawable(R.drawable.ic_minus_disabled));
                }

                txtQty.setText(String.valueOf(quantity));
            }
        });
    }

    /**
     * Redraws the total as quantity times unit price. For Custom Amount the unit price is the
     * price extra and the variant list is swapped for a single CA row; otherwise it is the
     * selected productModel's price and the variant label shows its name. quantity is widened to
     * long so the product is computed in long, e.g. 3 × 15000 = 45000, then cast to int for
     * display.
     */
    public void setVariant() {
        if (varName.equals("Custom Amount")) {

            long qty = quantity;
            int priceAll = (int) (qty * price);
            rvVariantDetail.setVisibility(View.GONE);
            llItem.setVisibility(View.VISIBLE);
            txtInitialCstm.setText("CA");
            txtDescCstm.setText(varName);
            txtPriceCstm.setText(Tools.formatRp(this, price));
            tvTotal.setText(Tools.formatRp(this, priceAll));
            tvVariant.setText(varName);
        } else {
            long qty = quantity;
            int priceAll = (int) (qty * productModel.getPrice());
            tvTotal.setText(Tools.formatRp(this, priceAll));
            tvVariant.setText(productModel.getVariant_name());
        }
    }

    /**
     * Saves the choice and closes, but only when the quantity field is neither empty nor exactly
     * "0"; otherwise nothing happens and the screen stays open.
     */
    public void updateProduct() {
        Tools.dismissKeyboard(this);

        if (!txtQty.getText().toString().isEmpty() && !txtQty.getText().toString().equals("0")) {
            // With a product record the save goes through RealmHelper.addCart; without one the
            // existing cart row is edited directly.
            if (productModel != null) {
                Log.d("cekCart", "is edit : " + isEdit + ", var : " + variantstoreid + ", new var : " + newvariantstoreid);

                // Switching to a different variant while editing deletes the old line, found by
                // its sku, so the new variant goes in as a fresh line.
                if (isEdit && !variantstoreid.equals(newvariantstoreid)) {
                    Cart jh = realm.where(Cart.class).equalTo("item_sku", variantstoreid).findFirst();

                    realm.beginTransaction();
                    jh.deleteFromRealm();
                    realm.commitTransaction();
                }

                Log.d("cekVar", "masuk if");
                // The product is read again by variant_id for its price; if reading it throws, the
                // price falls back to 0 and the exception is printed.
                ProductModel productModelRealm = realm.where(ProductModel.class).equalTo("variant_id", productModel.getVariant_id()).findFirst();
                int type = Constant.FROM_KATALOG;

                double hg = 0;
                try {
                    if (productModelRealm.isValid()) {
                        hg = productModelRealm.getPrice();
                    } else {
                        productModelRealm = realm.where(ProductModel.class).equalTo("variant_id", productModel.getVariant_id()).findFirst();
                        hg = productModelRealm.getPrice();
                    }
                } catch (Exception e) {
                    hg = 0;
                    e.printStackTrace();
                }

                // Keeping the same variant while editing is passed as FROM_CHANGE_QTY; a new add
                // or a switched variant stays FROM_KATALOG.
                if (isEdit && variantstoreid.equals(newvariantstoreid))
                    type = Constant.FROM_CHANGE_QTY;

                // The item description joins product name and variant name with a pipe, and the
                // quantity is parsed from the field at save time.
                helperrealm.addCart(String.valueOf(productModelRealm.getVariant_store_id()),
                        productModelRealm.getProduct_name() + "|" + productModel.getVariant_name(),
                        Integer.parseInt(txtQty.getText().toString()),
                        0.0, 0.0,
                        hg, type, txtdesc.getText().toString()
                );
            } else {
                Log.d("cekVar", "masuk else");
                // Without a product record the row matching both the sku and row_no is updated in
                // place: its total becomes quantity × item price, e.g. 2 × 12000 = 24000, and VAT
                // and discounts are reset to 0.
                Cart jh = realm.where(Cart.class).equalTo("item_sku", variantstoreid).equalTo("row_no", rowno).findFirst();
                try {
                    realm.beginTransaction();
                    jh.setItem_qty(Integer.parseInt(txtQty.getText().toString()));
                    jh.setTotalItem_price(quantity * jh.getItem_price());
                    jh.setVAT_amount(0d);
                    jh.setDisc_amount(0d);
                    jh.setDisc_percent(0d);
                    jh.setNotes(txtdesc.getText().toString());
                    realm.copyToRealmOrUpdate(jh);
                    realm.commitTransaction();

                } catch (IOException e) {
                    // On failure the open transaction is rolled back so the realm is not left
                    // mid-transaction.
                    if (realm.isInTransaction())
                        realm.cancelTransaction();
                } finally {
                    // The finally block closes the realm whether the update succeeded or not.
                    if (realm != null) {
                        realm.close();
                    }
                }
            }
            // Both branches end here: the cart is reprocessed, a fragment tagged "cart" in this
            // activity is told to refresh, and the screen finishes.
            helperrealm.processCart();
            CartFragment cartFragment = (CartFragment) getSupportFragmentManager().findFragmentByTag("cart");

            if (cartFragment != null)
                cartFragment.updateCart(1);

            finish();
        }
    }

    /**
     * Converts dp to px.
     */
    private int dpToPx(int dp) {
        // applyDimension scales dp by the display density, so 16 dp at density 2.0 gives 32 px;
        // Math.round turns the float into the nearest whole pixel.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Loads the product's variants into plu, builds the adapter only on the first call, and marks
     * the selected variant: the first one when adding, or the one matching variantstoreid when
     * editing.
     */
    public void setRecyclerView() {
        try {
            // Clearing first keeps repeated calls from duplicating entries; if loading throws, the
            // error is printed and the list stays empty.
            plu.clear();
            plu.addAll(helper.getAllVariantSelection(productid));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter == null) {
            adapter = new VariantDetailAdapter(realm, getApplicationContext(), plu, new VariantDetailAdapter.OnItemClickListener() {
                @Override
                public void onClick(ProductModel obj, int position) {

                    try {
                        adapter.setSelected(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Records the picked variant so updateProduct can tell a switch from a
                    // quantity change.
                    newvariantstoreid = String.valueOf(obj.getVariant_store_id());

                    // Notes are only touched when adding: a cart line named product-variant
                    // supplies its notes, otherwise the field is cleared.
                    cart = realm.where(Cart.class).equalTo("item_desc", productName + "-" + obj.getVariant_name()).findFirst();

                    Cart cartPickQTY = realm.where(Cart.class).equalTo("row_no", rowno).findFirst();

                    if (cart != null) {
                        if (!isEdit)
                            txtdesc.setText(cart.getNotes());
                    } else {
                        if (!isEdit)
                            txtdesc.setText("");
                    }

                    // When the edited row exists, clicking its own variant restores the original
                    // quantity and any other variant resets to 1.
                    if (cartPickQTY != null) {
                        if (obj.getVariant_store_id() == Integer.parseInt(cartPickQTY.getItem_sku())) {
                            txtQty.setText(String.valueOf(oldquantity));
                        } else {
                            txtQty.setText("1");
                        }
                    }

                    // The text change above already ran setVariant with the previous product, so
                    // productModel is set here and the total is redrawn for the clicked variant.
                    productModel = obj;
                    setVariant();
                }
            });

            rvVariantDetail.setNestedScrollingEnabled(true);

            rvVariantDetail.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        // When adding, the first variant is selected and becomes productModel.
        if (bundle == null || !bundle.containsKey("sku_id")) {
            if (plu.size() > 0) {
                adapter.setSelected(0);
                productModel = plu.get(0);
            }
        } else {
            // When editing, the product's records are scanned for the edited sku, and the matching
            // index is used for both the adapter selection and plu.
            RealmResults<ProductModel> models = realm.where(ProductModel.class).equalTo("product_id", productid).findAll();

            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).getVariant_store_id() == Integer.parseInt(variantstoreid)) {
                    adapter.setSelected(i);
                    productModel = plu.get(i);
                    setVariant();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu resource, so the options menu has no items.
        return true;
    }
}
