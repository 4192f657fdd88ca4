/*
 * Shows and edits the point-of-sale cart kept as Realm Cart rows, totals it (subtotal, several
 * kinds of discount, optional percentage tax) and sends the user on to payment, loyalty,
 * membership, split-payment or table-order screens. onCreate binds views, keeps several live
 * RealmResults queries as fields, starts REST calls for loyalty programs, open bills and orders,
 * and wires every listener; updateCart then rebuilds the list through setRecyclerView and
 * recomputes the totals in initLayout. The fields subtotal, disc, VATAmount, discTenant,
 * discCashier, discCustom and nett_total are shared by initLayout, the custom-discount text
 * watcher and the Pay button, so a total must be recomputed before Pay reads it. checkDelete holds
 * the descriptions of rows ticked for removal and is shared with whichever adapter is in use. The
 * user role picks CartAdapter or CartCashierAdapter, and with it whether rows are matched by
 * item_desc or item_desc2.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.split.SplitPaymentActivity;
import id.co.torretro.metapos.adapter.CartAdapter;
import id.co.torretro.metapos.adapter.CartCashierAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.ProductAllItemsFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.StickyHeaderDecor;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.CartModel;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.BillDetails;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.LoyaltyProgram;
import id.co.torretro.metapos.models.realm.LoyaltyReward;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.models.realm.SplitPayment;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetCustomerResponse;
import id.co.torretro.metapos.rest.GetLoyaltyProgramResponse;
import id.co.torretro.metapos.rest.GetLoyaltyRewardResponse;
import id.co.torretro.metapos.rest.OpenBillResponse;
import id.co.torretro.metapos.rest.OrderResponse;
import id.co.torretro.metapos.rest.SubmitOrderInClass;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.internal.IOException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private CartAdapter adapter;
    private CartCashierAdapter adapterCashier;
    /**
     * Rows shown by both adapters; refreshData clears and refills this same list in place, so the
     * adapter built over it never needs a new reference.
     */
    private ArrayList<CartModel> data;
    /**
     * Descriptions of the rows currently ticked for removal, passed by reference to the adapter.
     * The cashier adapter adds item_desc2 values, the other adapter and the select-all box add
     * item_desc values, and deleteNotAll and voidAll look rows up by item_desc2 for the cashier
     * role and by item_desc otherwise.
     */
    private ArrayList<String> checkDelete;
    private Button btnPay;
    private Button btnCustomAmount;
    private ImageButton imgCancel;

    @BindView(R.id.btn_konfirmasi)
    Button btn_konfirmasi;
    @BindView(R.id.cart_badge)
    TextView cart_badge;

    @BindView(R.id.linearLayoutBtn)
    LinearLayout linearLayoutBtn;
    @BindView(R.id.llCustomerInfo)
    LinearLayout llCustomerInfo;
    @BindView(R.id.ibOpenBill)
    Button ibOpenBill;
    @BindView(R.id.ibViewBill)
    ImageButton ibViewBill;

    @BindView(R.id.orderVal)
    TextView orderVal;

    @BindView(R.id.tableVal)
    TextView tableVal;

    @BindView(R.id.iconOrder)
    FrameLayout iconOrder;

    @BindView(R.id.backpath)
    ImageView backpath;

    @BindView(R.id.cb_all_items)
    CheckBox cbAll;

    private TextView txtCustomer, txtTaxName;
    private ImageView txtScan, txtSearch, txtAdd;
    private TextView txtSubtotal, txtTaxValue, txtDiscountCashier, txtDiscountTenant;
    private EditText txtDiscountCustom;

    private ProductModel productModel;
    private ImageView btnClear;
    private RealmHelper helper;
    @BindView(R.id.totalCart)
    TextView totalCart;
    LinearLayout llPPN, llCustomer, llDiscountCashier, llDiscountTenant, llDiscountCustom;
    private CheckBox chbDiscountCustom;

    /**
     * Scratch quantity shared by the minus and plus handlers and updateProduct; when the count
     * label is empty the minus handler falls back to whatever value an earlier click left here.
     */
    int quantity;

    /**
     * Live query over every Cart row; btnPaySetting and the Pay button test its size, so it
     * reflects the current table without being re-run.
     */
    RealmResults<Cart> results = null;
    /**
     * Live query over rows with status 1; the confirm and open-bill buttons refuse to continue
     * while it is empty.
     */
    RealmResults<Cart> resultsActive = null;
    RealmResults<Bill> resultBills = null;
    RealmResults<BillDetails> resultBillDetails = null;
    /**
     * Split payments already marked paid; while any exist, editing rows, opening or viewing bills
     * and custom amounts are blocked. It is re-queried in onResume and on each Pay click.
     */
    RealmResults<SplitPayment> splitPayments;
    Configuration conf;
    double nett_total = 0;
    double disc = 0;
    double VATAmount = 0;
    double subtotal = 0;
    double discTenant = 0;
    double discCashier = 0;
    /**
     * -1 means the custom-discount watcher has not produced a value yet; the Pay button then keeps
     * nett_total as computed by initLayout instead of afterDiscCustom + VATAmount.
     */
    double afterDiscCustom = -1;
    double discCustom = 0;
    String role = "";
    Cart cart = null;
    ApiService api;
    /**
     * Open-bill identifiers, filled from the launching intent's extras or from the REQ_GET_BILL
     * result, then used to load that bill and set the session customer.
     */
    int openBillCustId = 0;
    int openBillId = 0;
    String openBillCustomer = "";
    /**
     * Request code for VariantDetailActivity; a RESULT_OK reply under this code makes
     * onActivityResult rebuild the cart.
     */
    private int CHANGE_QTY = 250;
    /**
     * Id of the bill loaded into the cart; while it is non-zero, every onResume calls refreshCart
     * with it.
     */
    long billId = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cart);
        ButterKnife.bind(this);

        // Closing the screen also asks the product list fragment to refresh for every role except
        // cashier, so it can show the changed cart.
        backpath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

                if (Integer.valueOf(session.getKeyNewUserRole()) != Constant.ROLE_CASHIER)
                    ProductAllItemsFragment.getInstance().setRefreh();
            }
        });

        Tools.clearNotifications(this);

        api = ApiClient.getClient().create(ApiService.class);
        data = new ArrayList<>();
        checkDelete = new ArrayList<>();
        helper = new RealmHelper(this);

        // These queries are kept as live results, so later size checks see rows added or removed
        // after onCreate.
        conf = realm.where(Configuration.class).findFirst();
        results = realm.where(Cart.class).findAll();
        splitPayments = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();
        resultsActive = realm.where(Cart.class).
                equalTo("status", 1)
                .findAll();
        resultBills = realm.where(Bill.class).findAll();
        resultBillDetails = realm.where(BillDetails.class).findAll();

        //        recyclerview
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        btnCustomAmount = (Button) findViewById(R.id.btnCustomAmount);

        btnClear = (ImageView) findViewById(R.id.btnClear);
        btnPay = (Button) findViewById(R.id.btnPay);
        txtSubtotal = (TextView) findViewById(R.id.txtSubtotal);
        txtTaxName = (TextView) findViewById(R.id.txtTaxName);
        txtTaxValue = (TextView) findViewById(R.id.txtTaxValue);
        txtDiscountCashier = findViewById(R.id.txtDiscountCashier);
        llDiscountCashier = findViewById(R.id.llDiscountCashier);
        txtDiscountTenant = findViewById(R.id.txtDiscountTenant);
        txtDiscountCustom = findViewById(R.id.txtDiscountCustom);
        chbDiscountCustom = findViewById(R.id.chbDiscountCustom);
        llDiscountTenant = findViewById(R.id.llDiscountTenant);
        llDiscountCustom = findViewById(R.id.llDiscountCustom);
        llPPN = findViewById(R.id.llPPN);
        imgCancel = findViewById(R.id.imgCancel);
        txtScan = findViewById(R.id.txtScan);
        txtScan.setVisibility(View.GONE);

        txtAdd = (ImageView) findViewById(R.id.txtNewCustomer);
        txtSearch = (ImageView) findViewById(R.id.txtSearch);
        txtCustomer = (TextView) findViewById(R.id.txtCustomer);
        llCustomer = (LinearLayout) findViewById(R.id.llCustomer);

        // The program list is fetched asynchronously; the Pay button reads LoyaltyProgram rows at
        // click time, so which screen it opens depends on whether this call has finished and
        // stored them.
        getloyaltyprogram();

        role = session.getKeyNewUserRole().toString();
        // Cashiers never get the custom discount; for other roles a central event additionally
        // hides the add-customer icon.
        if (role.equals(Constant.ROLE_CASHIER + "")) {
            llDiscountCustom.setVisibility(View.GONE);
        } else {
            if (session.getData("eventTransaction").toString().equals("Central") || Integer.parseInt(role) == Constant.ROLE_CASHIER) {
                txtAdd.setVisibility(View.GONE);
                llDiscountCustom.setVisibility(View.GONE);
            }
        }

        // Rows whose SKU contains "PC" and are not void are removed on entry, the same set the
        // custom-discount checkbox and onResume remove, so these rows do not survive into a newly
        // opened cart.
        RealmResults<Cart> realmResultCA = realm
                .where(Cart.class)
                .contains("item_sku", "PC")
                .equalTo("isVoid", false)
                .findAll();

        if (realmResultCA.size() > 0) {
            realm.beginTransaction();
            realmResultCA.deleteAllFromRealm();
            realm.commitTransaction();
        }

        // In a central event only the cashier role keeps the custom discount; every other role has
        // it hidden here.
        if (session.getData("eventTransaction").toString().equalsIgnoreCase("central") && Integer.parseInt(role) != Constant.ROLE_CASHIER) {
            llDiscountCustom.setVisibility(View.GONE);
        }

        // Ticking shows the discount field; unticking deletes the non-void "PC" rows, resets the
        // field to "0", hides it and moves the caret to the end of that one-character text.
        chbDiscountCustom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    txtDiscountCustom.setEnabled(true);
                    txtDiscountCustom.setVisibility(View.VISIBLE);
                } else {
                    RealmResults<Cart> realmResultCA = realm
                            .where(Cart.class)
                            .contains("item_sku", "PC")
                            .equalTo("isVoid", false)
                            .findAll();

                    if (realmResultCA.size() > 0) {
                        realm.beginTransaction();
                        realmResultCA.deleteAllFromRealm();
                        realm.commitTransaction();
                    }

                    txtDiscountCustom.setText("0");
                    txtDiscountCustom.setEnabled(false);
                    txtDiscountCustom.setVisibility(View.INVISIBLE);

                    txtDiscountCustom.setSelection(txtDiscountCustom.getText().length());
                }
            }
        });
        // The box starts unticked; CompoundButton only notifies on a real change, so this call
        // fires the listener only if the box was somehow already ticked.
        chbDiscountCustom.setChecked(false);

        // Custom amounts are entered on a separate screen under request code 212; a RESULT_OK
        // reply rebuilds the cart in onActivityResult.
        btnCustomAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CartActivity.this, CustomAmountActivity.class);
                startActivityForResult(intent, 212);
            }
        });

        // Looks for non-void rows whose SKU contains "-1"; displayCustomAmount is only called when
        // there are none.
        RealmResults<Cart> realmResultCAO = realm
                .where(Cart.class)
                .contains("item_sku", "-1")
                .equalTo("isVoid", false)
                .findAll();

        if (realmResultCAO.size() <= 0) {
            displayCustomAmount();
        }

        // The number-formatting watcher is registered first, so TextView runs it before the
        // recalculating watcher below on each edit.
        txtDiscountCustom.addTextChangedListener(new Util.NumberTextWatcher(txtDiscountCustom, CartActivity.this));
        txtDiscountCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field is set back to "0", which fires this watcher again with a
                // non-empty value and recomputes the totals with no custom discount.
                if (txtDiscountCustom.getText().toString().isEmpty()) {
                    txtDiscountCustom.setText("0");
                } else {
                    DecimalFormatSymbols otherSymbols_total = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
                    DecimalFormat formatter_total = new DecimalFormat("#,###,###", otherSymbols_total);

                    // processMoney turns the grouped display text into a string Double.parseDouble
                    // can read.
                    String result = Tools.processMoney(txtDiscountCustom.getText().toString());

                    // Same discount sum as initLayout (rows with cart_code other than 1 and status
                    // 1) but also restricted to non-void rows.
                    disc = results.
                            where()
                            .notEqualTo("cart_code", 1)
                            .equalTo("isVoid", false)
                            .equalTo("status", 1)
                            .sum("disc_amount")
                            .doubleValue();

                    RealmResults<Cart> realmResultDtc = realm.where(Cart.class)
                            .contains("item_sku", "PC")
                            .equalTo("isVoid", false)
                            .equalTo("status", 1)
                            .findAll();

                    // The typed amount is only added on top when no active "PC" row exists, the
                    // same rule initLayout uses. Example: subtotal 100000, row discounts 10000,
                    // typed 5000, no "PC" row: disc becomes 15000 and afterDiscCustom 85000.
                    discCustom = Double.parseDouble(result);

                    if (realmResultDtc.size() == 0) {
                        disc += discCustom;
                    }

                    afterDiscCustom = subtotal - disc;

                    // A custom discount larger than what is left of the subtotal is rejected by
                    // resetting the field to "0", which re-runs this watcher with a zero discount.
                    if (afterDiscCustom < 0) {
                        txtDiscountCustom.setText("0");
                    } else {
                        // Tax applies to the discounted amount: with afterDiscCustom 85000 and a
                        // tax setting of 10, VATAmount is 8500.
                        if (session.getKeyTaxSetting().equals("1")) {
                            VATAmount = (subtotal - disc) * (Double.parseDouble(session.getKeyTaxSettingValue()) / 100);

                            txtTaxValue.setText(Tools.formatRp(CartActivity.this, VATAmount));

                            // A total is shown only when at least one row has cart_code 1; when
                            // rows exist but none has cart_code 1, the whole Cart table is deleted
                            // and Pay is disabled.
                            if (results.size() > 0) {
                                RealmResults<Cart> realmResultsNc;
                                realmResultsNc = results
                                        .where()
                                        .equalTo("cart_code", 1)
                                        .findAll();

                                if (realmResultsNc.size() > 0) {
                                    btnPay.setEnabled(true);

                                    // The tax is read back from the label just written, with the
                                    // "Rp. " prefix stripped; continuing the example, 85000 + 8500
                                    // shows as 93,500 with the locale's grouping separator.
                                    totalCart.setText("Rp. " + formatter_total.
                                            format((afterDiscCustom) + Double.parseDouble(Tools.processMoney(txtTaxValue.getText().toString().replace("Rp. ", "")))));
                                } else {
                                    realm.beginTransaction();
                                    realm.delete(Cart.class);
                                    realm.commitTransaction();
                                    btnPay.setEnabled(false);
                                }
                            } else {
                                btnPay.setEnabled(false);
                            }
                        } else {
                            if (results.size() > 0) {
                                RealmResults<Cart> realmResultsNc;
                                realmResultsNc = results
                                        .where()
                                        .equalTo("cart_code", 1)
                                        .findAll();

                                if (realmResultsNc.size() > 0) {
                                    btnPay.setEnabled(true);

                                    // Without tax the shown total is just afterDiscCustom, for
                                    // example 85000.
                                    totalCart.setText("Rp. " + formatter_total.format(afterDiscCustom));
                                } else {
                                    realm.beginTransaction();
                                    realm.delete(Cart.class);
                                    realm.commitTransaction();
                                    btnPay.setEnabled(false);
                                }
                            } else {
                                btnPay.setEnabled(false);
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both calls are asynchronous; getBill later rewrites the badge count, while the badge
        // shown below uses the count already stored.
        getBill();
        getOrder();
        Log.d("cekOpenbill",String.valueOf(helper.findAllUnpaidHistoryCount()));

        //menghilangkan icon order pada fast order
        if (session.getKeyIsTableManagement() == 1) {
            iconOrder.setVisibility(View.GONE);
        }
        // The badge is only made visible when unpaid bills already exist; later updates from
        // getBill only change its text.
        if(helper.findAllUnpaidHistoryCount() != 0){
            cart_badge.setVisibility(View.VISIBLE);
            cart_badge.setText( String.valueOf(helper.findAllUnpaidHistoryCount()));
        }

        btn_konfirmasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming needs at least one status-1 row and a non-empty open-bill name in the
                // session; only then is a ticked, non-zero custom discount saved and the table
                // order detail screen opened with status 0.
                if(resultsActive.size() > 0) {
                    if (session.getKeyTableOrderBill().get("openBillName").equals("")) {
                        new UniversalAlertDialog(getString(R.string.notfillcustomer), R.drawable.ic_alert_new, Constant.DURATION_TYPE, CartActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onNoClick(Dialog dialog) {

                            }

                            @Override
                            public void onYesClick(Dialog dialog) {

                            }

                            @Override
                            public void onTimeUp() {

                            }
                        }).showDialog();
                    } else {
                        if (chbDiscountCustom.isChecked() && !txtDiscountCustom.getText().toString().equals("0")) {
                            helper.savediscextra(txtDiscountCustom.getText().toString());
                        }
                        Intent i = new Intent(CartActivity.this, TableOrderDetailActivity.class);
                        i.putExtra("fromWhere", "fromTrx");
                        i.putExtra("status",0);
                        startActivity(i);
                    }
                } else {
                    new UniversalAlertDialog(getString(R.string.fill_cart), R.drawable.ic_alert_new, Constant.DURATION_TYPE, CartActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onTimeUp() {

                        }
                    }).showDialog();
                }
            }
        });



        // The button disables itself at once so repeated taps cannot launch the dialog twice;
        // onResume turns it back on, and splitPaymentCheck then disables it again while paid
        // splits exist.
        ibOpenBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ibOpenBill.setEnabled(false);
                if (splitPayments.size() != 0) {
                    Tools.alert(CartActivity.this, getString(R.string.alert), getString(R.string.split_payment));
                } else {
                    // An open bill can only be started from a cart with status-1 rows; the result
                    // comes back under REQ_OPEN_BILL.
                    if(resultsActive.size() > 0 ) {
                        Intent intent = new Intent(CartActivity.this,DialogOpenBill.class);
                        startActivityForResult(intent, Constant.REQ_OPEN_BILL);
                    } else {
                        new UniversalAlertDialog(getString(R.string.fill_cart), R.drawable.ic_alert_new, Constant.DURATION_TYPE, CartActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onNoClick(Dialog dialog) {

                            }

                            @Override
                            public void onYesClick(Dialog dialog) {

                            }

                            @Override
                            public void onTimeUp() {

                            }
                        }).showDialog();
                    }

                }
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whether any loyalty program is stored decides between the plain payment path and
                // the membership or loyalty path.
                boolean isLoyalty = realm.where(LoyaltyProgram.class)
                        .findAll()
                        .size() > 0;

                if (results.size() > 0) {
                    Intent i;

                    // nett_total is only replaced when the watcher has computed afterDiscCustom
                    // (it is no longer -1), and the typed discount is saved for the next screen.
                    if (chbDiscountCustom.isChecked() && !txtDiscountCustom.getText().toString().equals("0")) {
                        nett_total = afterDiscCustom == -1 ? nett_total : afterDiscCustom + VATAmount;

                        helper.savediscextra(txtDiscountCustom.getText().toString());
                    }

                    // tax is only saved outside central events, or for the cashier role
                    if ((!session.getData("eventTransaction").toString().equalsIgnoreCase("central") || Integer.parseInt(role) == Constant.ROLE_CASHIER)
                            && session.getKeyTaxSetting().equals("1") && !isLoyalty) {
                        // The tax is read back from its label and saved through the helper; this
                        // happens only outside central events or for cashiers, only with tax
                        // enabled and only when no loyalty program exists.
                        double tot_tax = Double.parseDouble(Tools.processMoney(txtTaxValue.getText().toString().replace("Rp. ", "")));

                        helper.savetax(tot_tax);
                    }

                    // Without loyalty, payment goes to PaymentActivity, or to SplitPaymentActivity
                    // when paid split payments exist; the split list is re-queried here so splits
                    // paid since onCreate count.
                    if (!isLoyalty) {
                        i = new Intent(CartActivity.this, PaymentActivity.class);
                        splitPayments = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();

                        if (splitPayments.size() != 0) {
                            i = new Intent(CartActivity.this, SplitPaymentActivity.class);
                        }

                        // The conditional mixes 0 with a double, so the "total" extra is always a
                        // double. Example with tax 10: subtotal 100000, disc 15000 gives
                        // floor(85000 + 8500) = 93500; in a central event for non-cashiers it is
                        // floor(85000) = 85000; a negative base gives 0.
                        if (session.getData("eventTransaction").toString().equalsIgnoreCase("central") && Integer.parseInt(role) != Constant.ROLE_CASHIER) {
                            i.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor((subtotal - disc)));
                        } else {
                            if (session.getKeyTaxSetting().equals("1")){
                                i.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor((subtotal - disc) + (subtotal - disc) * ((Double.valueOf(session.getKeyTaxSettingValue()) / 100))));
                            }else{
                                i.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor((subtotal - disc)));
                            }
                        }

                        // "subtotal" adds back the tenant, cashier and custom discounts to the
                        // discounted base, while "subtotalPoint" is the discounted base alone.
                        i.putExtra("subtotal", ((subtotal - disc) + discTenant + discCashier + discCustom));
                        i.putExtra("subtotalPoint", (subtotal - disc));
                        i.putExtra("VAT", VATAmount);
                    } else if ((session.getKeyNewUserRole().equals(Constant.ROLE_CSHR_TENANT + "") || session.getKeyNewUserRole().equals(Constant.ROLE_SPV_TENANT + "")) && session.getData("eventTransaction").toString().equals("Central")) {
                        i = new Intent(CartActivity.this, PaymentActivity.class);
                        splitPayments = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();

                        if (splitPayments.size() != 0) {
                            i = new Intent(CartActivity.this, SplitPaymentActivity.class);
                        }

                        i.putExtra("total", (subtotal - disc) < 0 ? 0 : (Math.floor(subtotal - disc)));
                        i.putExtra("subtotal", ((subtotal - disc) + discTenant + discCashier + discCustom));
                        i.putExtra("subtotalPoint", (subtotal - disc));
                        i.putExtra("VAT", VATAmount);
                    } else {
                        // Otherwise loyalty applies: with no customer in the session the
                        // membership check comes first, else the loyalty screen opens directly;
                        // neither adds tax to the total.
                        if (session.getKeyCustomerId() == 0) {
                            i = new Intent(CartActivity.this, CheckMembershipActivity.class);
                            i.putExtra("total", (subtotal - disc) < 0 ? 0 : (Math.floor(subtotal - disc)));
                            i.putExtra("subtotal", ((subtotal - disc) + discTenant + discCashier + discCustom));
                            i.putExtra("subtotalPoint", (subtotal - disc));
                            i.putExtra("VAT", VATAmount);
                        } else {
                            i = new Intent(CartActivity.this, LoyaltyActivity.class);
                            i.putExtra("total", (subtotal - disc) < 0 ? 0 : (Math.floor(subtotal - disc)));
                            i.putExtra("subtotal", ((subtotal - disc) + discTenant + discCashier + discCustom));
                            i.putExtra("subtotalPoint", (subtotal - disc));
                            i.putExtra("VAT", VATAmount);
                        }
                    }

                    startActivity(i);
                } else {
                    new UniversalAlertDialog(getString(R.string.no_cart), R.drawable.ic_caution_red, Constant.DURATION_TYPE, CartActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onTimeUp() {

                        }
                    }).showDialog();
                }
            }
        });


        //        deleteall_button
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message depends on the selection: nothing ticked gives a timed notice with
                // no action, everything ticked voids the whole cart through deleteAll, and a
                // partial selection goes through deleteNotAll.
                String msg;

                if (checkDelete.size() == 0)
                    msg = getResources().getString(R.string.notselecteddelete);
                else {
                    if (data.size() == checkDelete.size())
                        msg = getString(R.string.voidall);
                    else
                        msg = getString(R.string.voidnotall);
                }

                // With nothing ticked the dialog uses the alert icon and the timed type; with a
                // selection it uses the delete icon and asks yes or no.
                final UniversalAlertDialog dialog = new UniversalAlertDialog(msg, checkDelete.size() == 0 ? R.drawable.ic_alert_new : R.drawable.ic_delete_new, checkDelete.size() == 0 ? Constant.DURATION_TYPE : Constant.YESNO_TYPE, CartActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog voidAllItem) {
                        // After removal the selection is cleared and the adapter is set again on
                        // the list so every row rebinds with its checkbox off.
                        if (checkDelete.size() != 0) {
                            if (data.size() == checkDelete.size()) {
                                deleteAll();
                                btnPay.setBackgroundColor(getResources().getColor(R.color.material_grey_400));
                            } else {
                                deleteNotAll();
                            }
                            checkDelete.clear();

                            // The adapter matching the role is reattached, since only one of the
                            // two is ever created for a role.
                            if (!role.equals(Constant.ROLE_CASHIER + "")){
                                recyclerView.setAdapter(adapter);
                            } else {
                                recyclerView.setAdapter(adapterCashier);
                            }

                            cbAll.setSelected(false);
                            cbAll.setChecked(false);

                            // Non-cashier roles also refresh the product list fragment so it
                            // reflects the removed items.
                            if (!role.equals(Constant.ROLE_CASHIER + "")){
                                ProductAllItemsFragment.getInstance().setRefreh();
                            }

                            voidAllItem.dismiss();
                        }
                    }

                    @Override
                    public void onNoClick(Dialog voidAllItem) {
                        if (checkDelete.size() != 0) {
                            voidAllItem.dismiss();
                        }
                    }

                    @Override
                    public void onTimeUp() {

                    }
                });

                dialog.showDialog();
            }
        });

        // The scanner is launched in customer mode under request code 95; the returned content is
        // looked up as a phone number.
        txtScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CartActivity.this, ScannerActivity.class);
                i.putExtra("mode_scan", Constant.SCAN_CUSTOMER);
                startActivityForResult(i, 95);
            }
        });

        // Customer search replies under request code 94 with the customer's name, id and phone.
        txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CartActivity.this, CustomerActivity.class);
                startActivityForResult(intent, 94);
            }
        });

        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside fast order the add icon opens customer search; in fast order it opens
                // the reservation form with table id 0 and table name "0", replying under request
                // code 65.
                if (session.getKeyIsFastOrder() == 0) {
                    Intent intent = new Intent(CartActivity.this, CustomerActivity.class);
                    startActivityForResult(intent, 94);
                } else {
                    Intent intent = new Intent(CartActivity.this, TableReservasiFormActivity.class);
                    intent.putExtra("fromWhere", "fromFastOrder");
                    intent.putExtra("tableId", 0L);
                    intent.putExtra("tableName", "0");
                    startActivityForResult(intent, 65);
                }
            }
        });

        // Without table management the header shows the session customer's name and the cancel
        // icon when a customer id or a bill id is set, and the generic cart title otherwise.
        if (session.getKeyIsTableManagement() == 0) {
            if ((int) session.getData("cust_id") != 0) {
                imgCancel.setVisibility(View.VISIBLE);
                txtCustomer.setText(session.getData("customer").toString());

                Log.d("CekCustomer", session.getData("customer").toString() + " 1");
            } else if (session.getBillId() != 0) {
                imgCancel.setVisibility(View.VISIBLE);
                txtCustomer.setText(session.getData("customer").toString());

                Log.d("CekCustomer", session.getData("customer").toString() + " 2");
            } else {
                imgCancel.setVisibility(View.GONE);
                txtCustomer.setText(getString(R.string.cart));
            }
        }
        // With table management the header shows order number and table instead; the pay and
        // open-bill row is hidden in favour of the confirm button.
        if(session.getKeyIsTableManagement() == 1) {
            Log.d("CekSessionCust",  session.getKeyTableOrderBill().get("openBillName").toString());
            txtCustomer.setText(getString(R.string.cart));
            orderVal.setText("Order #" + session.getKeyTableOrderBill().get("openBillName"));
            tableVal.setText("Meja : " + session.getKeyTableOrderBill().get("tableName"));

            linearLayoutBtn.setVisibility(View.GONE);

            btn_konfirmasi.setVisibility(View.VISIBLE);

            Log.d("cekSessionFast",String.valueOf(session.getKeyIsFastOrder()));
            // In fast order the customer block is shown only once an open-bill name exists, and a
            // table name of "-1" hides the table label.
            if(session.getKeyIsFastOrder() == 0) {
                llCustomerInfo.setVisibility(View.VISIBLE);
            } else {
                if(!session.getKeyTableOrderBill().get("openBillName").equals("")) {
                    llCustomerInfo.setVisibility(View.VISIBLE);
                    if(session.getKeyTableOrderBill().get("tableName").equals("-1")) {
                        tableVal.setVisibility(View.GONE);
                    }
                } else {
                    llCustomerInfo.setVisibility(View.GONE);
                }
            }
        }

        // Cancelling the customer clears both the session customer and the open-bill keys.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.setKeyCustomer("", 0);
                unsetKey();
                imgCancel.setVisibility(View.GONE);
                txtCustomer.setText(getString(R.string.cart));
            }
        });

        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The select-all box keeps its own toggle state in isSelected rather than
                // isChecked; the first tap fills checkDelete with the item_desc of every row whose
                // cart_code is not 0.
                if (!cbAll.isSelected()) {

                    RealmResults<Cart> realmResults = realm.where(Cart.class)
                            .notEqualTo("cart_code", 0)
                            .findAll();

                    checkDelete.clear();

                    for (Cart cart: realmResults) {
                        checkDelete.add(cart.getItem_desc());
                    }

                    // Whichever adapter was created for the role is notified so checkboxes redraw
                    // from checkDelete.
                    if(adapter!=null)
                    {
                        adapter.notifyDataSetChanged();
                    }else{
                        adapterCashier.notifyDataSetChanged();
                    }

                    cbAll.setSelected(true);
                } else {
                    checkDelete.clear();

                    if(adapter!=null)
                    {
                        adapter.notifyDataSetChanged();
                    }else
                    {
                        adapterCashier.notifyDataSetChanged();
                    }

                    cbAll.setSelected(false);
                }
            }
        });

        // The role check hides bill buttons, the split check locks actions, and updateCart builds
        // the list and totals; this must come after all views are bound.
        openBillRole();
        splitPaymentCheck();
        updateCart(1);

        // A launching intent can carry the outcome of a bill selection; when its resultCode extra
        // is RESULT_OK, that bill is loaded into the cart.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();

                extras.getInt("requestCode", 0);
                int resultCode = extras.getInt("resultCode", 0);
                openBillId= extras.getInt("openBillId", 0);
                openBillCustId=extras.getInt("openBillCustId", 0);
                openBillCustomer= extras.getString("openBillCustomer", "");

                if (resultCode == RESULT_OK) {
                    // voidAll clears the session customer, so the bill's customer is set only
                    // after it; getBillDetails fills the rows asynchronously through refreshCart.
                    billId = openBillId;
                    int cust_id = openBillCustId;
                    voidAll();
                    getBillDetails();
                    session.setKeyCustomer(String.valueOf(openBillCustomer), cust_id);
                    Log.d("extra", String.valueOf(openBillId + "  " + openBillCustId + "  " + openBillCustomer));


                }


        }

        // Pay's enabled look follows whether any Cart row exists at the end of setup.
        btnPaySetting();

    }

    public void displayCustomAmount() {
        if (!role.equals(Constant.ROLE_CASHIER + "")) {
            session.getData("eventTransaction").toString().equals("Central");
        }
    }

    @Override
    protected void onPause() {
        // The soft keyboard is closed before the activity leaves the foreground.
        Tools.dismissKeyboard(this);
        super.onPause();
    }

    public void getloyaltyprogram() {
        // On an "ok" reply with a program list, stored programs are deleted in one transaction and
        // the new ones written in an asynchronous one; after that write succeeds, rewards are
        // fetched for the first program. A result of "lg" closes the day, and network failures are
        // ignored.
        api.getLoyaltyProgram(session.getKeyNewUserCode(), session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId()).
                enqueue(new Callback<GetLoyaltyProgramResponse>() {
                    @Override
                    public void onResponse(Call<GetLoyaltyProgramResponse> call, Response<GetLoyaltyProgramResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                if (response.body().getPrograms() != null) {
                                    RealmResults<LoyaltyProgram> programs = realm.where(LoyaltyProgram.class).findAll();
                                    realm.beginTransaction();
                                    programs.deleteAllFromRealm();
                                    realm.commitTransaction();

                                    final List<LoyaltyProgram> loyaltyPrograms = response.body().getPrograms();
                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.copyToRealmOrUpdate(loyaltyPrograms);
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            if (loyaltyPrograms.size() > 0)
                                                getloyaltyreward(loyaltyPrograms.get(0).getLoyaltyProgramId() + "");
                                        }
                                    });
                                }
                            } else {
                                if (response.body().getResult().equalsIgnoreCase("lg")) {
                                    CoreApplication.getInstance().closeDay("cart activity");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetLoyaltyProgramResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Used after a customer search result to cache the first matching customer in Realm; an "lg"
     * result closes the day.
     */
    public void getCustomer(String phoneNumber) {
        api.getcustomer(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.INQUIRY, phoneNumber).enqueue(new Callback<GetCustomerResponse>() {
            @Override
            public void onResponse(Call<GetCustomerResponse> call, Response<GetCustomerResponse> response) {
                if(response.isSuccessful())
                {
                    if(response.body().getResult().equalsIgnoreCase("ok"))
                    {
                        if(response.body().getCustomers() != null && response.body().getCustomers().size() > 0)
                        {
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(response.body().getCustomers().get(0));
                            realm.commitTransaction();
                        }
                    }
                    else{

                        if(response.body().getResult().equalsIgnoreCase("lg"))
                        {
                            CoreApplication.getInstance().closeDay("cart activity");
                        }


                    }
                }
            }

            @Override
            public void onFailure(Call<GetCustomerResponse> call, Throwable t) {

            }
        });
    }

    /**
     * The progress dialog is dismissed first on every reply or failure. On "ok" with rewards, each
     * reward's expiredOn text is parsed into a date before all stored rewards are replaced by an
     * asynchronous write.
     */
    public void getloyaltyreward(String programId) {
        api.getLoyaltyReward(session.getKeyNewUserCode(), session.getKeyNewUserToken(), programId, session.getKeyNewMerchantId()).
                enqueue(new Callback<GetLoyaltyRewardResponse>() {
                    @Override
                    public void onResponse(Call<GetLoyaltyRewardResponse> call, Response<GetLoyaltyRewardResponse> response) {
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                if (response.body().getRewards() != null) {
                                    RealmResults<LoyaltyReward> rewards = realm.where(LoyaltyReward.class).findAll();
                                    realm.beginTransaction();
                                    rewards.deleteAllFromRealm();
                                    realm.commitTransaction();

                                    final List<LoyaltyReward> loyaltyRewards = response.body().getRewards();
                                    for (LoyaltyReward reward : loyaltyRewards) {
                                        reward.setExpiredOnDate(Tools.getDateFromStringFull(reward.getExpiredOn()));
                                    }

                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.copyToRealmOrUpdate(loyaltyRewards);
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {

                                        }
                                    });
                                }
                            } else {
                                if (response.body().getResult().equalsIgnoreCase("lg")) {
                                    CoreApplication.getInstance().closeDay("cart activity");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetLoyaltyRewardResponse> call, Throwable t) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Reloads the shared list from the helper and enables the clear button only when rows exist;
     * the tint call needs API 21, so older devices keep the default tint.
     */
    public void refreshData() {
        data.clear();
        data.addAll(helper.findAllCart());

        if (data.size() > 0) {
            btnClear.setEnabled(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                btnClear.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        }
        else
        {
            btnClear.setEnabled(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                btnClear.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.material_grey_400)));
        }
    }


    /**
     * Rows whose description contains "promo pymt" are deleted before each rebuild. Adapters are
     * created once per activity; later calls only re-enable clicks and, for the non-cashier
     * adapter, redraw only when choose is 1.
     */
    public void setRecyclerView(int choose) {

        RealmResults<Cart> carts = realm.where(Cart.class)
                .contains("item_desc", "promo pymt")
                .findAll();

        if(carts.size()>0)
        {
            realm.beginTransaction();
            carts.deleteAllFromRealm();
            realm.commitTransaction();
        }

        // A failure while reloading is printed and the adapter is still set up over whatever the
        // list holds.
        try
        {
            refreshData();
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // The role is read from the session key "NewUserRole" here rather than from the role
        // field.
        if (!session.getData("NewUserRole").toString().equals(Constant.ROLE_CASHIER + "")) {
            Log.d("cekLogAdapter","Masuk");
            if (adapter == null) {
                Log.d("cekLogAdapter","Masuk If");
                adapter = new CartAdapter(this, data, checkDelete, realm, new CartAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(CartModel cart) {
                        // Clicks are switched off until the next setRecyclerView call turns them
                        // back on, so a second tap cannot open a second edit screen.
                        adapter.isClickable = false;
                        if (splitPayments.size() != 0) {
                            Tools.alert(CartActivity.this, getString(R.string.alert), getString(R.string.split_payment));
                        } else {

                            // Rows whose PLU starts with "99" cannot be edited. Other rows open
                            // VariantDetailActivity with quantity, SKU, row number and the part of
                            // the description before "|".
                            if(!cart.getItem_plu().startsWith("99")) {
                                Intent intent = new Intent(CartActivity.this, VariantDetailActivity.class);

                                // Custom Amount rows also pass their price, truncated to an int,
                                // so the edit screen can show it.
                                if (cart.getItem_desc().split("\\|")[0].equals("Custom Amount")) {
                                    Log.d("CekValue", "Masuk if");
                                    intent.putExtra("quantity", cart.getItem_qty());
                                    intent.putExtra("sku_id", cart.getItem_plu());
                                    intent.putExtra("row_no", cart.getrow_no());
                                    intent.putExtra("priceCstm", cart.getItem_price().intValue());
                                    intent.putExtra("variant_name", cart.getItem_desc().split("\\|")[0]);
                                } else {
                                    Log.d("CekValue", "Masuk else");
                                    intent.putExtra("quantity", cart.getItem_qty());
                                    intent.putExtra("sku_id", cart.getItem_plu());
                                    intent.putExtra("row_no", cart.getrow_no());
                                    intent.putExtra("variant_name", cart.getItem_desc().split("\\|")[0]);
                                }

                                startActivityForResult(intent, CHANGE_QTY);
                            }
                        }
                    }

                    @Override
                    public void onDeleteClick(CartModel cart) {
                        if (splitPayments.size() != 0) {
                            Tools.alert(CartActivity.this, getString(R.string.alert), getString(R.string.split_payment));
                        } else {
                            final UniversalAlertDialog alertDialog = new UniversalAlertDialog(getString(R.string.removeitemfromcart), R.drawable.ic_alert_new, Constant.YESNO_TYPE, CartActivity.this, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialogRemoveItem) {
                                    dialogRemoveItem.dismiss();
                                }

                                @Override
                                public void onNoClick(Dialog dialogRemoveItem) {
                                    dialogRemoveItem.dismiss();
                                }

                                @Override
                                public void onTimeUp() {

                                }
                            });

                            alertDialog.showDialog();
                        }
                    }

                    @Override
                    public void onMinusClick(final CartModel item, TextView txtProdCount, Button btnMin, Button btnPls) {
                        btnPls.setBackground(getResources().getDrawable(R.drawable.ic_plus));

                        // A count of 3 becomes 2 on screen only; nothing is written to Realm here.
                        // At 1 the user is asked whether to delete the item.
                        if (!txtProdCount.getText().toString().isEmpty()) {
                            Log.d("cekCart","Masuk 1");
                            quantity = Integer.valueOf(txtProdCount.getText().toString());

                            if (quantity > 1) {
                                quantity--;

                                if (quantity == 1 || quantity == 0)
                                    btnMin.setBackground(getResources().getDrawable(R.drawable.ic_minus));

                                txtProdCount.setText(String.valueOf(quantity));
                            } else {
                                if (quantity == 1) {
                                    String msg = getResources().getString(R.string.deletethisitem);
                                    final UniversalAlertDialog dialog = new UniversalAlertDialog(msg, R.drawable.ic_alert_new, Constant.YESNO_TYPE, CartActivity.this, new UniversalAlertDialog.onResponse() {
                                        @Override
                                        public void onYesClick(Dialog dialogQtyItem) {
                                            deleteFromMinus(item);
                                            dialogQtyItem.dismiss();
                                        }

                                        @Override
                                        public void onNoClick(Dialog dialogQtyItem) {
                                            dialogQtyItem.dismiss();
                                        }

                                        @Override
                                        public void onTimeUp() {

                                        }
                                    });

                                    dialog.showDialog();
                                }
                            }
                        } else {
                            // With an empty count label, the previous quantity decides: at 1 the
                            // row is marked cancelled when a bill is loaded or deleted otherwise,
                            // then totals and list are rebuilt; at any other value quantity is
                            // reset to 1.
                            if (quantity == 1) {
                                Log.d("cekCart","Masuk 3");
                                if (session.getBillId() != 0) {
                                    Cart cart = realm.where(Cart.class)
                                            .equalTo("item_desc", item.item_desc)
                                            .findFirst();

                                    realm.beginTransaction();
                                    if (cart != null) {
                                        cart.setStatus(Constant.CANCEL_BILL);
                                        realm.insertOrUpdate(cart);
                                    }
                                    realm.commitTransaction();
                                } else {
                                    Log.d("cekCart","Masuk 4");
                                    Cart cart = realm.where(Cart.class)
                                            .equalTo("item_desc", item.item_desc)
                                            .findFirst();

                                    realm.beginTransaction();
                                    cart.deleteFromRealm();
                                    realm.commitTransaction();
                                }

                                helper.processCart();
                                refreshData();
                                initLayout();

                                adapter.notifyDataSetChanged();
                            } else {
                                quantity = 1;
                            }
                        }
                    }

                    @Override
                    public void onPlusClick(CartModel cart, TextView txtProdCount, Button btnMin, Button btnPls) {
                        btnMin.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));

                        // The count rises by one and is capped at 999: from 999 the next value
                        // 1000 has four digits and is set back to 999, and the plus icon turns
                        // disabled.
                        if (!txtProdCount.getText().toString().isEmpty()) {
                            quantity = Integer.valueOf(txtProdCount.getText().toString());
                            quantity++;

                            if (String.valueOf(quantity).length() >= 4)
                                quantity = 999;

                            if (quantity == 999)
                                btnPls.setBackground(getResources().getDrawable(R.drawable.ic_plus_disabled));
                        } else {
                            quantity = 1;
                        }

                        txtProdCount.setText(String.valueOf(quantity));
                    }

                    @Override
                    public void onCBClick(CartModel cartModel, boolean value) {
                        // A false value adds the row's description; a true value removes every
                        // matching entry through the iterator, which avoids
                        // ConcurrentModificationException, and unticks the select-all box.
                        if (!value) {
                            checkDelete.add(cartModel.item_desc);
                        } else {
                            cbAll.setSelected(false);
                            cbAll.setChecked(false);

                            Iterator<String> iter = checkDelete.iterator();

                            while (iter.hasNext()) {
                                String str = iter.next();

                                if (str.equals(cartModel.item_desc))
                                    iter.remove();
                            }
                        }
                    }
                });

                recyclerView.setAdapter(adapter);
            } else {
                adapter.isClickable = true;
                Log.d("cekLogAdapter","Masuk Else");
                if(choose == 1)
                    adapter.notifyDataSetChanged();
            }
        } else {

            if (adapterCashier == null) {
                // The cashier adapter keys its selection on item_desc2, which deleteNotAll and
                // voidAll also use for this role.
                adapterCashier = new CartCashierAdapter(this, data, checkDelete, new CartCashierAdapter.OnItemClickListener() {
                    @Override
                    public void onCBClick(CartModel cartModel, boolean value) {
                        if (!value) {
                            checkDelete.add(cartModel.item_desc2);
                        } else {
                            cbAll.setSelected(false);
                            cbAll.setChecked(false);

                            Iterator<String> iter = checkDelete.iterator();

                            while (iter.hasNext()) {
                                String str = iter.next();

                                if (str.equals(cartModel.item_desc2))
                                    iter.remove();
                            }
                        }
                    }
                });

                recyclerView.setAdapter(adapterCashier);

                // Rows are grouped under sticky headers; the header's close icon is handled by
                // intercepting touches, since header views are drawn by the decoration and receive
                // no clicks of their own.
                final StickyHeaderDecor decor = new StickyHeaderDecor(adapterCashier);
                recyclerView.addItemDecoration(decor);

                recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                        // On finger-up over the close icon, the header's tag is split on "-" and
                        // its first part parsed as the cart code; returning true consumes the
                        // touch so the row underneath does not react.
                        if (e.getAction() == MotionEvent.ACTION_UP && decor.isViewClicked(e.getX(), e.getY(), R.id.imgClose)) {
                            final String stringTag = decor.getTag(e.getX(), e.getY(), R.id.imgClose);

                            final String getID[] = stringTag.split("-");

                            new UniversalAlertDialog(getString(R.string.removeorder), R.drawable.ic_alert_new, Constant.YESNO_TYPE, CartActivity.this, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialogDeleteItem) {
                                    // Status 0 is sent for this cart code, and on success the rows
                                    // whose item_desc2 equals the header tag are deleted.
                                    submitOrderInCard(Integer.parseInt(getID[0]), 0, decor, stringTag);
                                    dialogDeleteItem.dismiss();
                                }

                                @Override
                                public void onNoClick(Dialog dialogDeleteItem) {
                                    dialogDeleteItem.dismiss();
                                }

                                @Override
                                public void onTimeUp() {

                                }
                            }).showDialog();

                            return true;
                        }

                        return false;
                    }

                    @Override
                    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                    }
                });

                // Any full data change clears the decoration's cached headers so they are redrawn
                // from the new rows.
                adapterCashier.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        decor.clearHeaderCache();
                    }
                });

            } else {
                adapterCashier.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens its own default Realm instance and closes it on every path. An empty or "0" count
     * changes nothing.
     */
    public void updateProduct(CartModel cart, TextView txtProdCount, int ID) {
        Realm realm = Realm.getDefaultInstance();

        if (!txtProdCount.getText().toString().isEmpty() && !txtProdCount.getText().toString().equals("0")) {
            // With a chosen product, the previous row in this.cart is deleted when still valid and
            // a new row is added at the variant's current price and the requested quantity.
            if (productModel != null) {
                if (this.cart != null && this.cart.isValid()) {
                    realm.beginTransaction();
                    this.cart.deleteFromRealm();
                    realm.commitTransaction();
                }

                ProductModel aModel = realm.where(ProductModel.class)
                        .equalTo("variant_id", productModel.getVariant_id())
                        .findFirst();

                double price = 0;

                try {
                    if (aModel.isValid()) {
                        price = Double.valueOf(aModel.getPrice());
                    } else {
                        aModel =
                                realm.where(ProductModel.class)
                                        .equalTo("variant_id", productModel.getVariant_id())
                                        .findFirst();

                        price = Double.valueOf(aModel.getPrice());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                helper.addCart(
                        String.valueOf(aModel.getVariant_store_id()),
                        aModel.getProduct_name() + "|" + productModel.getVariant_name(),
                        Integer.parseInt(txtProdCount.getText().toString()),
                        0,
                        0d,
                        price,
                        Constant.FROM_KATALOG, "");
                realm.close();

            } else {

                // Otherwise the existing row is found by SKU and row number and gets the new
                // quantity with a recomputed total, for example 3 × 15000 = 45000, while its VAT
                // and discount fields are reset to 0.
                Cart cartEdit = realm.where(Cart.class)
                        .equalTo("item_sku", cart.getItem_plu())
                        .equalTo("row_no", cart.getrow_no())
                        .findFirst();

                try {
                    quantity = Integer.valueOf(txtProdCount.getText().toString());

                    realm.beginTransaction();
                    cartEdit.setItem_qty(Integer.parseInt(txtProdCount.getText().toString()));
                    cartEdit.setTotalItem_price(quantity * cartEdit.getItem_price());
                    cartEdit.setVAT_amount(0d);
                    cartEdit.setDisc_amount(0d);
                    cartEdit.setDisc_percent(0d);
                    realm.copyToRealmOrUpdate(cartEdit);
                    realm.commitTransaction();
                } catch (IOException t) {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            }

            // Cart processing and the rebuild run only after a valid count, using ID as the redraw
            // flag.
            helper.processCart();
            updateCart(ID);
        } else {
            realm.close();
        }

    }


    public void submitOrderInCard(int cartCode, int status, final StickyHeaderDecor decor, final String tag) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));

        // The dialog is only shown while the activity is not finishing, since showing a dialog for
        // a finishing activity fails.
        if (!isFinishing())
            progressDialog.show();

        ApiClient.getClient().create(ApiService.class).submitOrderinCard(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                Integer.valueOf(session.getKeyNewUserId()),
                cartCode,
                status
        ).enqueue(new Callback<SubmitOrderInClass>() {
            @Override
            public void onResponse(Call<SubmitOrderInClass> call, Response<SubmitOrderInClass> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    // "ok" removes the header's rows locally and rebuilds totals and headers; "ng"
                    // shows the server's message; any other result closes the day. An unsuccessful
                    // HTTP reply only dismisses the dialog.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        RealmResults<Cart> carts = realm.where(Cart.class)
                                .equalTo("item_desc2", tag)
                                .findAll();

                        realm.beginTransaction();
                        carts.deleteAllFromRealm();
                        realm.commitTransaction();

                        helper.processCart();
                        refreshData();
                        initLayout();
                        adapterCashier.notifyDataSetChanged();
                        decor.clearHeaderCache();
                    } else if (response.body().getResult().equalsIgnoreCase("ng")) {
                        Tools.alert(CartActivity.this, getString(R.string.notice), response.body().getMessage());
                    } else {
                        CoreApplication.getInstance().closeDay("receipt");
                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitOrderInClass> call, Throwable t) {
                dismissProgressDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * The list is rebuilt before totals because initLayout reads Realm and may delete every Cart
     * row.
     */
    public void updateCart(int ID) {
        setRecyclerView(ID);
        initLayout();
    }


    public void initLayout() {

        Log.d("cekTotal", "masuk init");
        // Only active rows that are not void count; three SKU substrings pick out the rows whose
        // disc_amount is summed as tenant ("PT"), cashier ("PE") and custom ("PC") discount.
        RealmResults<Cart> realmResults = realm.where(Cart.class)
                        .equalTo("isVoid", false)
                        .equalTo("status", 1)
                        .findAll();

        RealmResults<Cart> realmResultsDtt = realm.where(Cart.class)
                        .contains("item_sku", "PT")
                        .equalTo("isVoid", false)
                        .equalTo("status", 1)
                        .findAll();

        RealmResults<Cart> realmResultsDtc = realm.where(Cart.class)
                        .contains("item_sku", "PE")
                        .equalTo("isVoid", false)
                        .equalTo("status", 1)
                        .findAll();

        RealmResults<Cart> realmResultCA = realm
                .where(Cart.class)
                .contains("item_sku", "PC")
                .equalTo("isVoid", false)
                .equalTo("status", 1)
                .findAll();

        subtotal = realmResults.sum("totalItem_price").doubleValue();

        // With active "PC" rows the custom discount comes from their disc_amount; otherwise
        // discCustom keeps its previous value, which is then added to disc.
        if (realmResultCA.size() > 0) {
            discCustom = realmResultCA
                .sum("disc_amount")
                .doubleValue();
        }

        // disc sums disc_amount over active rows whose cart_code is not 1.
        disc = realmResults.
                where()
                .notEqualTo("cart_code", 1)
                .equalTo("status", 1)
                .sum("disc_amount")
                .doubleValue();

        if (realmResultCA.size() == 0) {
            disc += discCustom;
        }

        DecimalFormatSymbols otherSymbols_total = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        DecimalFormat formatter_total = new DecimalFormat("#,###,###", otherSymbols_total);
        // Central events give non-cashier roles no tax row and zero VAT. Otherwise, with tax
        // enabled: subtotal 200000 and disc 20000 at a rate of 10 give VATAmount 18000 and
        // nett_total 198000.
        if (session.getData("eventTransaction").toString().equalsIgnoreCase("central") && Integer.parseInt(role) != Constant.ROLE_CASHIER) {
            llPPN.setVisibility(View.GONE);
            VATAmount = 0;
        } else {
            if (session.getKeyTaxSetting().equals("1")) {
                llPPN.setVisibility(View.VISIBLE);
                txtTaxName.setText(session.getKeyTaxSettingName() + " ("+ session.getKeyTaxSettingValue() +"%)");
                VATAmount = (subtotal - disc) * (Double.valueOf(session.getKeyTaxSettingValue()) / 100);
                txtTaxValue.setText(Tools.formatRp(this, VATAmount));
            } else {
                llPPN.setVisibility(View.GONE);
                VATAmount = 0;
            }
        }

        discTenant = realmResultsDtt.sum("disc_amount").doubleValue();
        discCashier = realmResultsDtc.sum("disc_amount").doubleValue();
        nett_total = subtotal - disc + VATAmount;
        // The subtotal line adds the tenant, cashier and custom discounts back: subtotal 200000,
        // disc 20000, discTenant 5000, discCashier 15000 and discCustom 0 show 200000; a negative
        // result shows 0.
        txtSubtotal.setText(Tools.formatRp(this,  (subtotal - disc + discTenant + discCashier + discCustom) < 0 ? 0 : subtotal - disc + discTenant + discCashier + discCustom));
        txtTaxValue.setText(Tools.formatRp(this, VATAmount));
        // The minus sign is added only for a positive discount, so a zero shows without it.
        txtDiscountTenant.setText((discTenant > 0 ? "-" : "") + Tools.formatRp(this, discTenant));
        txtDiscountCashier.setText((discCashier > 0 ? "-" : "") + Tools.formatRp(this, discCashier));
        if(nett_total == 0){
            totalCart.setText("0");
        }
        // hide discount cashier if value 0
        if (discTenant > 0) {
            llDiscountTenant.setVisibility(View.VISIBLE);
        }

        if (discCashier > 0) {
            llDiscountCashier.setVisibility(View.VISIBLE);
        }

        if (nett_total > 0) {
            String total = "Total Rp. " + formatter_total.format(nett_total);
            btnPay.setEnabled(true);

            /* defaultnya menjadi pembayaran */
            btnPay.setText(getString(R.string.pay));
            totalCart.setText(Tools.formatRp(this, nett_total));
        } else {
            // At a total of zero or less, Pay stays available only if an active row has cart_code
            // 1; when active rows exist but none has cart_code 1, the whole Cart table is emptied
            // and Pay disabled.
            if (realmResults.size() > 0) {
                RealmResults<Cart> realmResultsNc;
                realmResultsNc = realmResults
                        .where()
                        .equalTo("cart_code", 1)
                        .findAll();

                if (realmResultsNc.size() > 0) {
                    String total = "Total Rp. " + formatter_total.format(nett_total);
                    btnPay.setEnabled(true);
                    totalCart.setText(Tools.formatRp(this, nett_total));
                } else {
                    realm.beginTransaction();
                    realm.delete(Cart.class);
                    realm.commitTransaction();
                    btnPay.setEnabled(false);
                }
            } else {
                btnPay.setEnabled(false);
            }
        }

        // A positive total also gets the primary background colour, undoing the grey set when the
        // cart was cleared.
        if (nett_total > 0) {
            btnPay.setEnabled(true);
            btnPay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    private void getBill() {
        // Fetches bills with the argument "1" for the current store, upserts them, and updates the
        // badge with the new unpaid count.
        ApiClient.getClient().create(ApiService.class).getBill(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                "1",
                session.getKeyNewStoreId()
        ).enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getBills() != null) {
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getBills());
                            realm.commitTransaction();
                            Log.d("cekOpenbill",String.valueOf( helper.findAllUnpaidHistoryCount()+ " api"));
                            cart_badge.setText(String.valueOf( helper.findAllUnpaidHistoryCount()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    public void getOrder() {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getOrder(session.getKeyNewUserId(), session.getKeyNewStoreId(),
                session.getKeyNewUserToken(),
                session.getKeyNewUserCode()).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // A separate Realm instance is opened here and closed when the async write
                        // succeeds or fails.
                        final Realm realm = Realm.getDefaultInstance();
                        // All stored orders are deleted before the fresh set is written
                        // asynchronously.
                        RealmResults<Order> results = realm.where(Order.class).findAll();
                        realm.beginTransaction();
                        results.deleteAllFromRealm();
                        realm.commitTransaction();

                        // Each order is grouped by its cashier name: an equal name ignoring case
                        // gives "My Orders", a name containing "customer app" gives "Customer",
                        // and anything else, including a null name, gives "Others"; the groups are
                        // set before the write so they are stored with the orders.
                        for (Order order : response.body().getTransaction_info()) {
                            order.setGroupOrder(order.getVRCashier() != null && order.getVRCashier().equalsIgnoreCase(session.getData("NewFullName").toString()) ? "My Orders" :
                                    (order.getVRCashier() != null && order.getVRCashier().toLowerCase().contains("customer app") ? "Customer" : "Others"));
                        }

                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(response.body().getTransaction_info());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (realm != null && !realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                if (realm != null && !realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        });
                    }

                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the open-bill button disabled on its click; splitPaymentCheck at the end may
        // disable it again, so that check must stay after this line.
        ibOpenBill.setEnabled(true);

        if (session.getKeyIsTableManagement() == 0) {
            if ((int) session.getData("cust_id") != 0) {
                imgCancel.setVisibility(View.VISIBLE);
                txtCustomer.setText(session.getData("customer").toString());

                Log.d("CekCustomer", session.getData("customer").toString() + " 3");
        }  else if (session.getBillId() != 0) {
                // When only a bill id is set, the name and cancel icon are shown only for a
                // non-empty customer, and the view is otherwise left unchanged.
                if (session.getData("customer") != null && !session.getData("customer").equals("")) {
                    imgCancel.setVisibility(View.VISIBLE);
                    txtCustomer.setText(session.getData("customer").toString());

                    Log.d("CekCustomer", session.getData("customer").toString() + " 4");
                }
            } else {
                imgCancel.setVisibility(View.GONE);
                txtCustomer.setText(getString(R.string.cart));
            }
        }

        // Non-void "PC" and "CR" rows, and every "CT" or "CR" row whether void or not, are deleted
        // on each resume, before the list and totals are rebuilt.
        RealmResults<Cart> realmResultCA = realm
                .where(Cart.class)
                .contains("item_sku", "PC")
                .equalTo("isVoid", false)
                .findAll();

        RealmResults<Cart> realmResultMb = realm
                .where(Cart.class)
                .contains("item_sku", "CR")
                .equalTo("isVoid", false)
                .findAll();

        RealmResults<Cart> realmResultsVoid = realm
                .where(Cart.class)
                .contains("item_sku", "CT")
                .or()
                .contains("item_sku", "CR")
                .findAll();

        // Re-queried so splitPaymentCheck sees payments recorded on another screen.
        splitPayments = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();

        if (realmResultCA.size() > 0) {
            realm.beginTransaction();
            realmResultCA.deleteAllFromRealm();
            realm.commitTransaction();
        }

        if (realmResultMb.size() > 0) {
            realm.beginTransaction();
            realmResultMb.deleteAllFromRealm();
            realm.commitTransaction();
        }

        if (realmResultsVoid.size() > 0) {
            realm.beginTransaction();
            realmResultsVoid.deleteAllFromRealm();
            realm.commitTransaction();
        }

        try {
            updateCart(1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A loaded bill's rows are added again through refreshCart on every resume.
        if (billId != 0)
            refreshCart(billId);

        getloyaltyprogram();
        splitPaymentCheck();
    }

    /**
     * Custom amount, bill viewing and opening a bill are disabled while paid splits exist; nothing
     * here re-enables them.
     */
    private void splitPaymentCheck() {
        if (splitPayments.size() != 0) {
            btnCustomAmount.setEnabled(false);

            btnCustomAmount.setTextColor(ContextCompat.getColor(this, R.color.material_grey_400));

            ibViewBill.setEnabled(false);
            ibOpenBill.setEnabled(false);
        }
    }

    public void getcustomerbyphone(final String phonenumber) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(CartActivity.this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.retrieve_customer));
        progressDialog.setCancelable(false);
        if (!isFinishing())
            progressDialog.show();

        api.getcustomer(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.INQUIRY, phonenumber).enqueue(new Callback<GetCustomerResponse>() {
            @Override
            public void onResponse(Call<GetCustomerResponse> call, Response<GetCustomerResponse> response) {
                // A found customer becomes the session customer, and is cached in Realm and shown
                // only when the session then holds a non-zero id.
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getCustomers() != null && response.body().getCustomers().size() > 0) {
                            session.setKeyCustomer(response.body().getCustomers().get(0).getCustomer_name(),
                                    response.body().getCustomers().get(0).getCustomer_merchant_id());

                            if ((int) session.getData("cust_id") != 0) {
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(response.body().getCustomers().get(0));
                                realm.commitTransaction();

                                imgCancel.setVisibility(View.VISIBLE);
                                txtCustomer.setText(session.getData("customer").toString());

                                Log.d("CekCustomer", session.getData("customer").toString() + " 5");
                            }

                        } else {
                            // An unknown number clears the customer and opens the customer detail
                            // form with the number prefilled under request code 93; on tablets the
                            // form stays out of recents and slides up.
                            session.setKeyCustomer("", 0);
                            imgCancel.setVisibility(View.GONE);
                            txtCustomer.setText(getString(R.string.cart));

                            Intent i = new Intent(CartActivity.this, CustomerDetailActivity.class);
                            i.putExtra("phonenumber", phonenumber);

                            if (getResources().getBoolean(R.bool.isTablet)) {
                                i.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            }

                            startActivityForResult(i, 93);

                            if (getResources().getBoolean(R.bool.isTablet)) {
                                overridePendingTransition(R.anim.slide_up, R.anim.stay);
                            }
                        }
                    } else {
                        if (response.body().getResult().equalsIgnoreCase("lg")) {
                            CoreApplication.getInstance().closeDay("cart activity");
                        }
                    }
                }

                // The dialog is dismissed after every response, whatever its result.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<GetCustomerResponse> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // parseActivityResult returns null for request codes other than the ZXing scanner's, so
        // other results fall through to the RESULT_OK branch; a cancelled scan has null contents
        // and is ignored.
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (scanningResult != null) {
            String scanContent = scanningResult.getContents();

            if (scanContent != null) {
                getcustomerbyphone(scanContent + "");
            }
        } else if (resultCode == RESULT_OK) {
            // Quantity edits and custom amounts only need a rebuild.
            if (requestCode == CHANGE_QTY || requestCode == 212) {
                Log.d("cekOpenbill","Masuk ");
                updateCart(1);
            }
            else if (requestCode == 94 || requestCode == 93)
            {
                // Search results (94) also cache the customer through getCustomer; both codes then
                // set the session customer from the returned name and id.
                if (requestCode == 94) {
                    getCustomer(data.getStringExtra("phone"));
                }

                txtCustomer.setText(data.getStringExtra("customerName"));
                session.setKeyCustomer(txtCustomer.getText().toString(), data.getIntExtra("customerId", 0));
                imgCancel.setVisibility(View.VISIBLE);

                Log.d("CekCustomer", session.getData("customer").toString() + " 6");
            } else if (requestCode == 95) {
                String customerQR = data.getStringExtra("content");
                getcustomerbyphone(customerQR);

                Log.d("cekOpenbill","Masuk 1");
            } else if (requestCode == 65) {
                llCustomerInfo.setVisibility(View.VISIBLE);
                orderVal.setText("Order #" + session.getKeyTableOrderBill().get("openBillName"));
                tableVal.setVisibility(View.GONE);
            } else if (requestCode == Constant.REQ_OPEN_BILL) {
                unsetKey();
                voidAllCart();
                getBill();
                getOrder();

                cart_badge.setText( String.valueOf( helper.findAllUnpaidHistoryCount()));

                Log.d("cekOpenbill",String.valueOf( helper.findAllUnpaidHistoryCount()));
                Log.d("cekOpenbill","Masuk 2");
                recyclerView.setAdapter(adapter);

            }
            else if (requestCode == Constant.REQ_GET_BILL) {
                Log.d("MasukBill","Masuk Sini result");
                Log.d("cekOpenbill","Masuk 3");

                // A selected bill is loaded as at startup: the ids are kept, voidAll resets the
                // cart view, details are fetched, and the customer is set last because voidAll
                // clears it.
                CartActivity.this.openBillId = data.getIntExtra("openBillId", 0);
                CartActivity.this.openBillCustId = data.getIntExtra("openBillCustId", 0);
                CartActivity.this.openBillCustomer = data.getStringExtra("openBillCustomer");

                int selectBillId = openBillId;
                int cust_id = openBillCustId;


                billId = selectBillId;
                voidAll();
                getBillDetails();
                session.setKeyCustomer(String.valueOf(openBillCustomer), cust_id);
                Log.d("extra", String.valueOf(selectBillId + "  " + openBillCustId + "  " + openBillCustomer));


            }

        }
    }

    private void getBillDetails() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.retrieve_detail));
        progressDialog.setCancelable(false);
        if (progressDialog != null)
            progressDialog.show();

        // The long billId is cast to int for the request. On "ok" with details they are upserted
        // and added to the cart; every other outcome clears the open-bill keys and shows a failure
        // toast or a connection dialog.
        api.getBillDetail(session.getKeyNewUserId(), session.getKeyNewUserCode(), session.getKeyNewUserToken(), (int) billId, 0, 1).enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getBillDetail() != null) {
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getBillDetail());
                            realm.commitTransaction();

                            refreshCart(billId);

                            dismissProgressDialog();
                        } else {
                            unsetKey();

                            Toast.makeText(CartActivity.this, getString(R.string.fail), Toast.LENGTH_SHORT).show();

                            dismissProgressDialog();
                        }
                    } else {
                        unsetKey();

                        Toast.makeText(CartActivity.this, getString(R.string.fail), Toast.LENGTH_SHORT).show();

                        dismissProgressDialog();
                    }
                } else {
                    unsetKey();

                    Toast.makeText(CartActivity.this, getString(R.string.fail), Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                unsetKey();
                dismissProgressDialog();

                new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_caution_red, Constant.DURATION_TYPE, CartActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {

                    }
                }).showDialog();
            }
        });
    }

    /**
     * Adds each stored detail of the bill whose cart_code is not 0 to the cart, with its detail
     * id, order table id and status, then processes and rebuilds the cart.
     */
    private void refreshCart(long id) {
        resultBillDetails = realm.where(BillDetails.class)
                .equalTo("bill_id", id)
                .notEqualTo("cart_code", 0)
                .findAll();

        for (int i = 0; resultBillDetails.size() > i; i++) {
            helper.addBillCart(
                    resultBillDetails.get(i).getItem_sku(),
                    resultBillDetails.get(i).getItem_desc(),
                    resultBillDetails.get(i).getItem_qty(),
                    resultBillDetails.get(i).getDisc_percent(),
                    resultBillDetails.get(i).getDisc_amount(),
                    resultBillDetails.get(i).getItem_price(),
                    Constant.FROM_KATALOG, resultBillDetails.get(i).getNotes(),
                    resultBillDetails.get(i).getBill_Detail_id(),
                    resultBillDetails.get(i).getOrder_table_id(),
                    resultBillDetails.get(i).getStatus()
                    );

        }
        helper.processCart();
        updateCart(1);
    }

    /**
     * Zeroes the open-bill keys in the session.
     */
    private void unsetKey() {
        session.setKeyOpenBill(0, 0,0, "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        switch (id)
        {
            // The home arrow reports RESULT_OK before closing, the same result onBackPressed
            // gives.
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }


    @OnClick(R.id.ibViewBill)
    public void onViewClicked(View view) {
        // Viewing bills is blocked while paid splits exist; the chosen bill returns under
        // REQ_GET_BILL.
        if(splitPayments.size() != 0)
            Tools.alert(CartActivity.this, getString(R.string.alert), getString(R.string.split_payment));
        else
        {
            Intent intent = new Intent(CartActivity.this, OpenBillActivity.class);
            intent.putExtra("fromWhere", "fromCart");
            startActivityForResult(intent, Constant.REQ_GET_BILL);
        }
    }

    /**
     * Voiding every row also removes all split payments and clears the open-bill keys; voidAll
     * then deletes the ticked rows, which at this point are all rows.
     */
    private void deleteAll() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<SplitPayment> results = realm.where(SplitPayment.class).findAll();
                results.deleteAllFromRealm();
            }
        });

        unsetKey();
        voidAll();
    }

    /**
     * All split payments are removed first. With a bill loaded, each ticked row is marked
     * CANCEL_BILL rather than deleted; without one it is deleted. findFirst affects one row per
     * entry, so two rows with the same description need two entries.
     */
    private void deleteNotAll() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<SplitPayment> results = realm.where(SplitPayment.class).findAll();
                results.deleteAllFromRealm();
            }
        });

        if (session.getBillId() != 0) {
            for (String itemDesc : checkDelete) {
                Cart cart = realm.where(Cart.class)
                                .equalTo(
                                        role.equals(Constant.ROLE_CASHIER + "")
                                                ?
                                                        "item_desc2" : "item_desc", itemDesc
                                                )
                                .findFirst();

                realm.beginTransaction();

                if (cart != null) {
                    cart.setStatus(Constant.CANCEL_BILL);
                    realm.insertOrUpdate(cart);
                }

                realm.commitTransaction();
            }

        } else {
            for (String itemDesc : checkDelete) {
                Cart cart = realm.where(Cart.class)
                                .equalTo(
                                        role.equals(Constant.ROLE_CASHIER + "")
                                                ?
                                                "item_desc2" : "item_desc", itemDesc
                                        )
                                .findFirst();

                if (cart != null) {
                    realm.beginTransaction();
                    cart.deleteFromRealm();
                    realm.commitTransaction();
                }
            }
        }

        // Cart processing, list, totals and the role's adapter are refreshed only after all rows
        // have been handled.
        helper.processCart();

        refreshData();
        initLayout();

        if (role.equals(Constant.ROLE_CASHIER + "")) {
            adapterCashier.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unticks the select-all box whenever the selection size differs from the number of Cart rows.
     */
    public void setCBUncheck() {

        RealmResults<Cart> cartRealmResults = realm
                .where(Cart.class)
                .findAll();

        if (checkDelete.size() != cartRealmResults.size()) {
            cbAll.setChecked(false);
            cbAll.setSelected(false);
        }
    }

    /**
     * Deletes the ticked rows in a single transaction, then zeroes every total field and label,
     * clears the session customer and disables Pay; btnPaySetting at the end sets Pay's look from
     * whether any Cart row remains.
     */
    private void voidAll() {
        session.setCardId("");
        displayCustomAmount();

        realm.beginTransaction();

        for (String desc : checkDelete) {
            Cart cart = realm.where(Cart.class)
                                .equalTo(role.equals(Constant.ROLE_CASHIER + "") ? "item_desc2" : "item_desc", desc)
                                .findFirst();

            if (cart != null) {
                cart.deleteFromRealm();
            } else {
                Log.d("logDesc", "Cart Null");
            }
        }

        realm.commitTransaction();

        refreshData();

        nett_total = 0;
        subtotal = 0;
        VATAmount = 0;
        disc = 0;
        discCashier = 0;
        discTenant = 0;
        discCustom = 0;
        // afterDiscCustom is set to 0 rather than -1 here.
        afterDiscCustom = 0;

        txtSubtotal.setText(Tools.formatRp(this, 0));
        txtTaxValue.setText(Tools.formatRp(this, 0));
        txtDiscountTenant.setText("0");
        txtDiscountCashier.setText("0");
        /* reset customer after void cart */
        session.setKeyCustomer("",0);
        imgCancel.setVisibility(View.GONE);
        txtCustomer.setText(getString(R.string.cart));
        btnPay.setEnabled(false);
        totalCart.setText("0");

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapterCashier.notifyDataSetChanged();
        }

        btnPaySetting();
    }

    /**
     * Empties the whole Cart table and clears the customer; the list and totals are left for the
     * caller to refresh.
     */
    private void voidAllCart() {
        session.setCardId("");

        realm.beginTransaction();
        realm.delete(Cart.class);
        realm.commitTransaction();

        session.setKeyCustomer("",0);
    }

    /**
     * Uses the live all-rows query, so any remaining Cart row, active or not, keeps Pay enabled.
     */
    private void btnPaySetting() {
        if (results.size() > 0) {
            Util.setButtonEnabled(CartActivity.this, true, btnPay);
        } else {
            Util.setButtonEnabled(CartActivity.this, false, btnPay);
        }
    }

    /**
     * Cashiers, and anyone while an event is active, get no bill buttons; Pay then takes the full
     * row width with weight 1.
     */
    private void openBillRole() {
        if (session.getKeyNewUserRole().equals(Constant.ROLE_CASHIER + "")
                || (session.getKeyEventId() != 0 && session.getKeyStatusEvent() == Constant.ACTIVE)) {
            ibOpenBill.setVisibility(View.GONE);
            ibViewBill.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            btnPay.setLayoutParams(layoutParams);
        }
    }

    /**
     * Called from the non-cashier adapter's minus dialog: with a bill loaded the row is marked
     * CANCEL_BILL, otherwise deleted, and then cart, list and totals are rebuilt.
     */
    private void deleteFromMinus(final CartModel item) {
        Log.d("cekCart","Masuk 2");
        if (session.getBillId() != 0) {
            Cart cart = realm.where(Cart.class)
                            .equalTo("item_desc", item.item_desc)
                            .findFirst();

            realm.beginTransaction();

            if (cart != null) {
                cart.setStatus(Constant.CANCEL_BILL);
                realm.insertOrUpdate(cart);
            }

            realm.commitTransaction();
        } else {
            Log.d("cekCart","Masuk 3");
            Cart cart = realm.where(Cart.class)
                            .equalTo("item_desc", item.item_desc)
                            .findFirst();

            realm.beginTransaction();
            cart.deleteFromRealm();
            realm.commitTransaction();
        }

        helper.processCart();
        refreshData();
        initLayout();

        adapter.notifyDataSetChanged();
    }
}
