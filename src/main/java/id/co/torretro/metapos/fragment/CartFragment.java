/*
 * Shows the point-of-sale cart held in the Realm Cart table, works out its subtotal, discount, tax
 * and net total, and sends the user on to payment, split payment, membership check, loyalty or
 * table-order screens. onCreateView opens the Realm, session and helper and wires every listener;
 * updateCart is the refresh path (btnPaySetting, then setRecyclerView, then initLayout).
 * setRecyclerView refills the shared `data` list from the helper and binds it to CartAdapter or,
 * for the cashier role, CartCashierAdapter. initLayout recomputes the shared numeric fields
 * (subtotal, disc, VATAmount, nett_total and the discount parts) straight from Realm, and the pay
 * and confirm handlers read those fields when they build intent extras. Retrofit callbacks bring
 * customers, loyalty programs and rewards, bills, bill details and orders into Realm, and a Realm
 * change subscription re-runs initLayout whenever the Cart table changes, until onDestroyView
 * disposes it and closes the Realm.
 */
package id.co.torretro.metapos.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.CheckMembershipActivity;
import id.co.torretro.metapos.activity.CustomAmountActivity;
import id.co.torretro.metapos.activity.CustomerActivity;
import id.co.torretro.metapos.activity.CustomerDetailActivity;
import id.co.torretro.metapos.activity.DialogOpenBill;
import id.co.torretro.metapos.activity.LoyaltyActivity;
import id.co.torretro.metapos.activity.OpenBillActivity;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.activity.ScannerActivity;
import id.co.torretro.metapos.activity.TableOrderDetailActivity;
import id.co.torretro.metapos.activity.TableReservasiFormActivity;
import id.co.torretro.metapos.activity.VariantDetailActivity;
import id.co.torretro.metapos.activity.split.SplitPaymentActivity;
import id.co.torretro.metapos.adapter.CartAdapter;
import id.co.torretro.metapos.adapter.CartCashierAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.internal.IOException;
import io.realm.rx.CollectionChange;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartFragment extends Fragment {

    private static final String TAG = "Home";
    /**
     * Role code from the session, kept as a string. It is compared with Constant.ROLE_CASHIER + ""
     * and also passed to Integer.parseInt in several checks, so it must hold a numeric string or
     * those checks throw NumberFormatException.
     */
    String role = "";
    private RecyclerView recyclerView;
    private CartAdapter adapter;
    private CartCashierAdapter adapterCashier;
    /**
     * Rows shown by whichever adapter is bound. After onCreateView it is never reassigned;
     * refreshData clears and refills this same list object, so the instance passed to the adapter
     * constructor is the one that changes.
     */
    private ArrayList<CartModel> data;
    /**
     * item_desc values of the rows ticked for deletion. Deletion code matches them back to Cart
     * rows by item_desc with findFirst, so each entry removes or cancels at most one row. Two rows
     * that share a description are matched by one entry only.
     */
    private ArrayList<String> checkDelete;

    private Button btnPay;
    private Button btnCustomAmount;
    private ImageView btnClear;

    private Button ibOpenBills;
    private ImageButton ibViewBills;
    /**
     * Scratch quantity shared by the plus, minus and updateProduct paths. The minus handler's
     * empty-text branch reads the value left here by an earlier tap.
     */
    int quantity;
    private ProductModel productModel;
    private Realm realm;
    ProgressDialog progressDialog;
    private CheckBox chbDiscountCustom;
    private TextView txtSubtotal;
    private TextView txtTaxValue;
    private TextView txtTaxName;
    private TextView txtDiscountTenant;
    private TextView txtDiscountCashier;
    private EditText txtDiscountCustom;
    LinearLayout llCustomer;
    LinearLayout llDiscountTenant;
    LinearLayout llDiscountCashier;
    LinearLayout llDiscountCustom;
    LinearLayout llPPN;
    /**
     * Live Realm query results created in onCreateView. `results` covers every Cart row,
     * `resultsActive` only rows with status 1, and `splitPayments` only SplitPayment rows with
     * STAT_SPLIT_PAID. splitPayments is re-queried in onResume and in the pay handler.
     */
    RealmResults<Cart> carts;
    RealmResults<Cart> cartActive;
    RealmResults<Cart> results = null;
    RealmResults<Cart> resultsActive = null;
    RealmResults<Bill> resultBills = null;
    RealmResults<BillDetails> resultBillDetails = null;
    RealmResults<SplitPayment> splitPayments;
    Cart cart = null;

    /**
     * Sum of totalItem_price over active rows with promo_code 0, computed once in onCreateView.
     * Each partial sum is cast to int, so fractions are dropped at every step.
     */
    int totalItemPrice = 0;
    // total = subtotal - disc + ppn
    double nett_total = 0;
    /**
     * Discount total used for the tax base and payment totals: the summed disc_amount of rows with
     * cart_code other than 1, plus discCustom when no active non-void "PC" row exists.
     */
    double disc = 0;
    /**
     * Summed disc_amount of active, non-void rows whose item_sku contains "PT"; filled in by
     * initLayout.
     */
    double discTenant = 0;
    /**
     * Summed disc_amount of active, non-void rows whose item_sku contains "PE"; filled in by
     * initLayout.
     */
    double discCashier = 0;
    double VATAmount = 0;
    double subtotal = 0;
    /**
     * Extra discount amount. It is parsed from txtDiscountCustom by the text watcher, or taken
     * from active "PC" rows in initLayout. initLayout adds it into disc only when no such row
     * exists.
     */
    double discCustom = 0;
    // subtotal - disc
    double afterDiscCustom = 0;

    /**
     * JSON copy of the promo_code 0 cart rows, built once in onCreateView with isVoid written as 1
     * or 0.
     */
    JSONArray jsonArray;
    SessionManagement session;
    private RealmHelper helper;
    Configuration conf;
    View viewUsed;

    Fragment instance;
    private ImageView txtAdd;
    private ImageView txtSearch;
    private ImageView txtScan;
    private TextView txtCustomer;
    private ImageButton imgCancel;
    @BindView(R.id.linearLayoutBtn)
    LinearLayout linearLayoutBtn;
    @BindView(R.id.cb_all_items)
    CheckBox cbAll;
    @BindView(R.id.totalCart)
    TextView totalCart;
    @BindView(R.id.btn_konfirmasi)
    Button btn_konfirmasi;

    ApiService api;
    Disposable disposableTestCart;
    /**
     * Id of the open bill picked through the REQ_GET_BILL result. getBillDetails casts it to int
     * for the request and passes it to refreshCart.
     */
    public long billId = 0;

    Unbinder unbinder;
    /**
     * Request code for VariantDetailActivity, started from an item click. A RESULT_OK reply
     * reloads the cart through updateCart(1).
     */
    private int CHANGE_QTY = 250;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Publishes this instance through the static getInstance so other screens can reach it. It
        // is assigned only here, so getInstance returns null until the first onCreate runs, and
        // afterwards it returns the most recently created fragment.
        instanceFragment = this;
    }

    private static CartFragment instanceFragment;

    public static CartFragment getInstance() {

        return instanceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Pan mode lets the soft keyboard slide the window over the discount field instead of
        // resizing the cart layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        final View root = inflater.inflate(R.layout.fragment_cart, container, false);
        // Binds the @BindView fields (linearLayoutBtn, cbAll, totalCart, btn_konfirmasi) and the
        // @OnClick handler. This must run before any of them is touched below; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        viewUsed = root;
        data = new ArrayList<>();
        checkDelete = new ArrayList<>();
        api = ApiClient.getClient().create(ApiService.class);
        helper = new RealmHelper(getActivity());
        // This Realm instance serves every method of the fragment on the UI thread and is closed
        // in onDestroyView. The live results below depend on it staying open.
        realm = Realm.getDefaultInstance();
        conf = realm.where(Configuration.class).findFirst();
        results = realm.where(Cart.class).findAll();
        splitPayments = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();
        resultsActive = realm.where(Cart.class).equalTo("status", 1).findAll();
        resultBills = realm.where(Bill.class).findAll();
        resultBillDetails = realm.where(BillDetails.class).findAll();
        session = new SessionManagement(getActivity());
        instance = this;

        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        btnCustomAmount = root.findViewById(R.id.btnCustomAmount);
        btnClear = root.findViewById(R.id.btnClear);
        btnPay = root.findViewById(R.id.btnPay);
        txtSubtotal = root.findViewById(R.id.txtSubtotal);
        txtTaxName = root.findViewById(R.id.txtTaxName);
        txtTaxValue = root.findViewById(R.id.txtTaxValue);
        txtDiscountTenant = root.findViewById(R.id.txtDiscountTenant);
        txtDiscountCustom = root.findViewById(R.id.txtDiscountCustom);
        chbDiscountCustom = root.findViewById(R.id.chbDiscountCustom);
        llDiscountTenant = root.findViewById(R.id.llDiscountTenant);
        txtDiscountCashier = root.findViewById(R.id.txtDiscountCashier);
        llDiscountCashier = root.findViewById(R.id.llDiscountCashier);
        llDiscountCustom = root.findViewById(R.id.llDiscountCustom);
        llPPN = root.findViewById(R.id.llPPN);
        imgCancel = root.findViewById(R.id.imgCancel);

        ibOpenBills = root.findViewById(R.id.ibOpenBill);
        ibViewBills = root.findViewById(R.id.ibViewBill);

        txtScan = root.findViewById(R.id.txtScan);
        txtScan.setVisibility(View.GONE);
        txtAdd = root.findViewById(R.id.txtNewCustomer);
        txtSearch = root.findViewById(R.id.txtSearch);
        txtCustomer = root.findViewById(R.id.txtCustomer);
        llCustomer = root.findViewById(R.id.llCustomer);

        // Cashiers, and any user during an active event, get neither bill button. The pay button
        // then takes the whole row through a MATCH_PARENT width with weight 1.
        if (session.getKeyNewUserRole().equals(Constant.ROLE_CASHIER + "") || (session.getKeyEventId() != 0 && session.getKeyStatusEvent() == Constant.ACTIVE)) {
            ibViewBills.setVisibility(View.GONE);
            ibOpenBills.setVisibility(View.GONE);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.weight = 1;
            btnPay.setLayoutParams(param);
        }

        // Clears any non-void row whose item_sku contains "PC" when the view is built, so an extra
        // discount from an earlier session does not carry over. The same cleanup runs when the
        // checkbox is unticked and in onResume.
        RealmResults<Cart> cartCustom = realm.where(Cart.class).contains("item_sku", "PC").equalTo("isVoid", false).findAll();
        if (cartCustom.size() > 0) {
            realm.beginTransaction();
            cartCustom.deleteAllFromRealm();
            realm.commitTransaction();
        }

        role = session.getKeyNewUserRole().toString();

        // Hides the customer picker and extra-discount row for cashiers. Other roles lose them
        // only when the session's eventTransaction is exactly "Central".
        if (role.equals(Constant.ROLE_CASHIER + "")) {
            llCustomer.setVisibility(View.GONE);
            llDiscountCustom.setVisibility(View.GONE);
        } else {
            if (session.getData("eventTransaction").toString().equals("Central")) {
                llCustomer.setVisibility(View.GONE);
                llDiscountCustom.setVisibility(View.GONE);
            }
        }

        // Case-insensitive repeat of the Central check that hides the extra-discount row;
        // Integer.parseInt(role) is where a non-numeric role would fail.
        if (session.getData("eventTransaction").toString().equalsIgnoreCase("central") && Integer.parseInt(role) != Constant.ROLE_CASHIER) {
            llDiscountCustom.setVisibility(View.GONE);
        }

        // Ticking shows and enables the discount field. Unticking deletes "PC" rows and blanks the
        // field; blanking fires the text watcher's empty branch, which sets discCustom to 0 and
        // calls initLayout, so totals recover with no further call.
        chbDiscountCustom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    txtDiscountCustom.setEnabled(true);
                    txtDiscountCustom.setVisibility(View.VISIBLE);
                }
                else
                {
                    RealmResults<Cart> cartCustom = realm.where(Cart.class).contains("item_sku", "PC").equalTo("isVoid", false).findAll();
                    if (cartCustom.size() > 0) {
                        realm.beginTransaction();
                        cartCustom.deleteAllFromRealm();
                        realm.commitTransaction();
                    }
                    txtDiscountCustom.setText("");
                    txtDiscountCustom.setEnabled(false);
                    txtDiscountCustom.setVisibility(View.INVISIBLE);
                }
            }
        });

        btnCustomAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomAmountActivity.class);
                // Request code 212 is answered in onActivityResult with updateCart(1) on
                // RESULT_OK.
                startActivityForResult(intent, 212);
            }
        });

        RealmResults<Cart> cartCustomAmount = realm.where(Cart.class).contains("item_sku", "-1").equalTo("isVoid", false).findAll();
        int customAmountStatus = cartCustomAmount.size();

        // Two watchers are attached: the first comes from Util.NumberTextWatcher, and the second
        // below recomputes the totals on every edit.
        txtDiscountCustom.addTextChangedListener(new Util.NumberTextWatcher(txtDiscountCustom, getActivity()));
        txtDiscountCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (!txtDiscountCustom.getText().toString().isEmpty())
                {
                    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
                    DecimalFormat decimalFormat = new DecimalFormat("#,###,###", symbols);

                    // The text goes through Tools.processMoney and then Double.parseDouble, so
                    // processMoney must return a plain number string or the parse throws.
                    String dc = Tools.processMoney(txtDiscountCustom.getText().toString());
                    // disc is rebuilt here from `results`, which includes every Cart row
                    // regardless of status or void flag. The later initLayout call recomputes it
                    // from active, non-void rows only.
                    disc = results.where().notEqualTo("cart_code", 1).sum("disc_amount").doubleValue();

                    RealmResults<Cart> cartCustom = realm.where(Cart.class).contains("item_sku", "PC").equalTo("isVoid", false).equalTo("status", 1).findAll();
                    discCustom = Double.parseDouble(dc);

                    // The typed amount is added only when no active "PC" row exists, because such
                    // a row's disc_amount is already inside the sum above. Example: row discounts
                    // 5000 and field "10.000" give discCustom 10000, disc 15000 and, with subtotal
                    // 100000, afterDiscCustom 85000.
                    if (cartCustom.size() == 0)
                    {
                        disc = disc + discCustom;
                    }

                    afterDiscCustom = subtotal - disc;

                    // A discount larger than the subtotal blanks the field. That edit fires this
                    // watcher again through the empty branch, which resets discCustom to 0.
                    if (afterDiscCustom < 0)
                    {
                        txtDiscountCustom.setText("");
                    }
                    else
                    {
                        // Tax setting "1" means tax is on. VAT is (subtotal - disc) times the
                        // configured percentage: 85000 at 10 percent gives 8500.
                        if (session.getKeyTaxSetting().equals("1")) {
                            VATAmount = (subtotal - disc) * (Double.parseDouble(session.getKeyTaxSettingValue()) / 100);
                            txtTaxValue.setText(Tools.formatRp(getActivity(), VATAmount));
                            if (results.size() > 0)
                            {
                                // Pay stays enabled only if some row has cart_code 1. Otherwise
                                // every Cart row is deleted and the button is set to the
                                // empty-cart state.
                                RealmResults<Cart> cartCode = results.where().equalTo("cart_code", 1).findAll();
                                if (cartCode.size() > 0)
                                {
                                    btnPay.setEnabled(true);

                                    btnPay.setText(getString(R.string.pay));
                                }
                                else
                                {
                                    realm.beginTransaction();
                                    realm.delete(Cart.class);
                                    realm.commitTransaction();
                                    btnPay.setEnabled(false);

                                    btnPay.setText(getString(R.string.no_cart));
                                }
                            }
                            else
                            {
                                btnPay.setEnabled(false);

                                btnPay.setText(getString(R.string.no_cart));
                            }
                        } else {
                            // Same cart_code check as the taxed branch, without recomputing VAT.
                            if (results.size() > 0)
                            {
                                RealmResults<Cart> cartCode = results.where().equalTo("cart_code", 1).findAll();
                                if (cartCode.size() > 0)
                                {
                                    btnPay.setEnabled(true);
                                    btnPay.setText(getString(R.string.pay));
                                }
                                else
                                {
                                    realm.beginTransaction();
                                    realm.delete(Cart.class);
                                    realm.commitTransaction();
                                    btnPay.setText(getString(R.string.no_cart));

                                }
                            }
                            else
                            {
                                btnPay.setEnabled(false);

                                btnPay.setText(getString(R.string.no_cart));
                            }
                        }
                    }

                }
                else
                {
                    // Empty field: the extra discount becomes 0, and disc and afterDiscCustom are
                    // rebuilt without it.
                    disc = results.where().notEqualTo("cart_code", 1).sum("disc_amount").doubleValue();

                    RealmResults<Cart> cartCustom = realm.where(Cart.class).contains("item_sku", "PC").equalTo("isVoid", false).equalTo("status", 1).findAll();
                    discCustom = 0;
                    if (cartCustom.size() == 0)
                    {
                        disc = disc + discCustom;
                    }
                    afterDiscCustom = subtotal - disc;
                }
                // initLayout recomputes subtotal and disc from Realm and overwrites the values
                // computed above. What carries through is discCustom, which initLayout adds to
                // disc when no active "PC" row exists.
                initLayout();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        carts = realm.where(Cart.class).equalTo("promo_code", 0).findAll();

        cartActive = realm.where(Cart.class).equalTo("promo_code", 0).equalTo("status", 1).findAll();
        if (cartActive.size() > 0)
        {
            // Example of the int truncation: rows of 1500.7 and 2000.6 give (int)1500.7 = 1500,
            // then (int)(1500 + 2000.6) = 3500.
            for (int i = 0; cartActive.size() > i; i++)
            {
                totalItemPrice = (int) (totalItemPrice + cartActive.get(i).getTotalItem_price());
            }
        }

        jsonArray = new JSONArray();
        // A JSONException stops the loop and is only logged. Objects already put stay in
        // jsonArray.
        try {
            for (Cart cart : carts) {
                int void_item = cart.isVoid() ? 1 : 0;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("row_no", cart.getRow_no());
                jsonObject.put("item_sku", cart.getItem_sku());
                jsonObject.put("item_desc", cart.getItem_desc());
                jsonObject.put("item_desc2", cart.getItem_desc2());
                jsonObject.put("item_qty", cart.getItem_qty());
                jsonObject.put("disc_percent", cart.getDisc_percent());
                jsonObject.put("disc_amount", cart.getDisc_amount());
                jsonObject.put("item_price", cart.getItem_price());
                jsonObject.put("totalItem_price", cart.getTotalItem_price());
                jsonObject.put("VAT_amount", cart.getVAT_amount());
                jsonObject.put("isVoid", void_item);
                jsonObject.put("void_by", cart.getVoid_by());
                jsonObject.put("promo_code", cart.getPromo_code());
                jsonObject.put("cart_code", cart.getCart_code());
                jsonObject.put("notes", cart.getNotes());
                jsonArray.put(jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("CekJson", e.getMessage());
        }

        // Confirm button used in table-management mode. It needs at least one active row and a
        // non-empty openBillName. When the extra discount is ticked it also needs a value; any
        // value other than "0" is saved through helper.savediscextra before
        // TableOrderDetailActivity opens with fromWhere "fromTrx" and status 0.
        btn_konfirmasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultsActive.size() > 0) {
                    String cek = session.getKeyTableOrderBill().get("openBillName");
                    if (cek.equals("")) {
                        UniversalAlertDialog alertDialog = new UniversalAlertDialog(getString(R.string.notfillcustomer), R.drawable.ic_alert_new, Constant.DURATION_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onNoClick(Dialog dialog) {
                            }

                            @Override
                            public void onTimeUp() {
                            }

                            @Override
                            public void onYesClick(Dialog dialog) {
                            }
                        });
                        alertDialog.showDialog();
                    } else {

                        if (chbDiscountCustom.isChecked())
                        {
                            if (txtDiscountCustom.getText().toString().isEmpty())
                            {
                                UniversalAlertDialog alertDialog = new UniversalAlertDialog("Anda belum mengisikan discount extra", R.drawable.ic_alert_new, Constant.DURATION_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onNoClick(Dialog dialog) {
                                    }

                                    @Override
                                    public void onTimeUp() {
                                    }

                                    @Override
                                    public void onYesClick(Dialog dialog) {
                                    }
                                });
                                alertDialog.showDialog();

                            }
                            else
                            {
                                if (!txtDiscountCustom.getText().toString().equals("0")) {
                                    helper.savediscextra(txtDiscountCustom.getText().toString());
                                }
                                Intent intent = new Intent(getActivity(), TableOrderDetailActivity.class);
                                intent.putExtra("fromWhere", "fromTrx");
                                intent.putExtra("status", 0);
                                startActivity(intent);
                            }
                        }
                        else
                        {

                            Intent intent = new Intent(getActivity(), TableOrderDetailActivity.class);
                            intent.putExtra("fromWhere", "fromTrx");
                            intent.putExtra("status", 0);
                            startActivity(intent);
                        }
                    }
                } else {
                    UniversalAlertDialog alertDialog = new UniversalAlertDialog(getString(R.string.fill_cart), R.drawable.ic_alert_new, Constant.DURATION_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onNoClick(Dialog dialog) {
                        }

                        @Override
                        public void onTimeUp() {
                        }

                        @Override
                        public void onYesClick(Dialog dialog) {
                        }
                    });
                    alertDialog.showDialog();
                }

            }
        });

        ibOpenBills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps cannot start the dialog twice. The
                // split-payment and empty-cart branches leave it disabled until onResume enables
                // it again.
                ibOpenBills.setEnabled(false);
                if (splitPayments.size() != 0) {
                    Tools.alert(getActivity(), getString(R.string.alert), getString(R.string.split_payment));
                } else {
                    if (resultsActive.size() > 0) {
                        Intent intent = new Intent(getActivity(), DialogOpenBill.class);
                        // The REQ_OPEN_BILL reply clears the open-bill key and the cart, then
                        // re-fetches bills and orders in onActivityResult.
                        startActivityForResult(intent, Constant.REQ_OPEN_BILL);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.setTitle(getString(R.string.alert));
                        builder.setMessage(getString(R.string.fill_cart));
                        builder.setNegativeButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whether any loyalty program is stored picks the route. With none, the user goes
                // straight to payment; with one, the user goes to the tenant payment route, a
                // membership check or the loyalty screen. getloyaltyprogram deletes the table
                // before rewriting it asynchronously, so a tap in between sees no program.
                RealmResults<LoyaltyProgram> loyaltyProgramRealmResults = realm.where(LoyaltyProgram.class).findAll();
                boolean hasLoyaltyProgram = loyaltyProgramRealmResults.size() > 0;


                if (results.size() > 0) {
                    if (chbDiscountCustom.isChecked()) {
                        // With the extra discount ticked but empty, only an alert is shown and no
                        // screen opens.
                        if (txtDiscountCustom.getText().toString().isEmpty()) {
                            UniversalAlertDialog alertDialog = new UniversalAlertDialog("Anda belum mengisikan discount extra", R.drawable.ic_alert_new, Constant.DURATION_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onNoClick(Dialog dialog) {
                                }

                                @Override
                                public void onTimeUp() {
                                }

                                @Override
                                public void onYesClick(Dialog dialog) {
                                }
                            });
                            alertDialog.showDialog();
                        } else {
                            if (!txtDiscountCustom.getText().toString().equals("0")) {
                                // A value of -1 in afterDiscCustom keeps the previous nett_total;
                                // any other value replaces it with afterDiscCustom plus VATAmount.
                                nett_total = afterDiscCustom == -1 ? nett_total : afterDiscCustom + VATAmount;
                                helper.savediscextra(txtDiscountCustom.getText().toString());
                            }

                            // Central non-cashier users save no tax; others save it only when tax
                            // is on and there is no loyalty program.
                            if ((session.getData("eventTransaction").toString().equalsIgnoreCase("central") && Integer.parseInt(role) != Constant.ROLE_CASHIER)) {
                            } else {
                                if (session.getKeyTaxSetting().equals("1") && !hasLoyaltyProgram) {
                                    // VAT is read back from the displayed text by stripping "Rp. "
                                    // and passing the rest through processMoney. This parse
                                    // depends on Tools.formatRp producing that prefix.
                                    String vat = txtTaxValue.getText().toString().replace("Rp. ", "");
                                    vat = Tools.processMoney(vat);
                                    helper.savetax(Double.parseDouble(vat));
                                }
                            }

                            if (!hasLoyaltyProgram) {
                                Intent intent = new Intent(getActivity(), PaymentActivity.class);
                                // Re-queried so a split payment recorded since the view was built
                                // sends the user to SplitPaymentActivity instead of
                                // PaymentActivity.
                                splitPayments = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();
                                if (splitPayments.size() != 0) {
                                    intent = new Intent(getActivity(), SplitPaymentActivity.class);
                                }
                                if ((session.getData("eventTransaction").toString().equalsIgnoreCase("central") && Integer.parseInt(role) != Constant.ROLE_CASHIER))
                                    intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                else {
                                    if (session.getKeyTaxSetting().equals("1")) {
                                        // The total extra is floored and includes tax only in this
                                        // branch. Example: subtotal 100000, disc 15000 and tax 10
                                        // give floor(85000 + 8500) = 93500. A negative subtotal -
                                        // disc sends 0.
                                        intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor((subtotal - disc) + ((subtotal - disc) * (Double.valueOf(session.getKeyTaxSettingValue()) / 100))));
                                    } else {
                                        intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                    }
                                }
                                // The subtotal extra adds the tenant, cashier and extra discounts
                                // back onto subtotal - disc; subtotalPoint is the plain discounted
                                // amount.
                                intent.putExtra("subtotal", (subtotal - disc) + discTenant + discCashier + discCustom);
                                intent.putExtra("subtotalPoint", subtotal - disc);
                                intent.putExtra("VAT", VATAmount);
                                startActivity(intent);
                            } else {
                                // Tenant cashiers and tenant supervisors under Central sharing
                                // skip the membership and loyalty screens and go straight to
                                // payment, with an untaxed total.
                                if ((session.getKeyNewUserRole().equals(Constant.ROLE_CSHR_TENANT + "") || session.getKeyNewUserRole().equals(Constant.ROLE_SPV_TENANT + ""))
                                        && session.getData("eventTransaction").toString().equals("Central")) {
                                    Intent intent = new Intent(getActivity(), PaymentActivity.class);
                                    if (realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll().size() != 0) {
                                        intent = new Intent(getActivity(), SplitPaymentActivity.class);
                                    }
                                    intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                    intent.putExtra("subtotal", (subtotal - disc) + discTenant + discCashier + discCustom);
                                    intent.putExtra("subtotalPoint", subtotal - disc);
                                    intent.putExtra("VAT", VATAmount);
                                    startActivity(intent);
                                } else {
                                    boolean cust;
                                    // A session customer id of 0 means no customer is attached, so
                                    // membership must be checked first; any other id goes to
                                    // LoyaltyActivity.
                                    if (session.getKeyCustomerId() == 0) {
                                        cust = false;
                                    } else {
                                        cust = true;
                                    }

                                    if (!cust) {
                                        Intent intent = new Intent(getActivity(), CheckMembershipActivity.class);
                                        intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                        intent.putExtra("subtotal", (subtotal - disc) + discTenant + discCashier + discCustom);
                                        intent.putExtra("subtotalPoint", subtotal - disc);
                                        intent.putExtra("VAT", VATAmount);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), LoyaltyActivity.class);
                                        intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                        intent.putExtra("subtotal", (subtotal - disc) + discTenant + discCashier + discCustom);
                                        intent.putExtra("subtotalPoint", subtotal - disc);
                                        intent.putExtra("VAT", VATAmount);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    } else {
                        // Unticked extra-discount path. It mirrors the ticked one above, except
                        // that nothing is saved through savediscextra and nett_total is left
                        // unchanged.
                        if ((session.getData("eventTransaction").toString().equalsIgnoreCase("central") && Integer.parseInt(role) != Constant.ROLE_CASHIER)) ;
                        else if (session.getKeyTaxSetting().equals("1") && !hasLoyaltyProgram) {
                            String vat = txtTaxValue.getText().toString().replace("Rp. ", "");
                            vat = Tools.processMoney(vat);
                            helper.savetax(Double.parseDouble(vat));
                        }

                        if (!hasLoyaltyProgram) {
                            Intent intent = new Intent(getActivity(), PaymentActivity.class);
                            splitPayments = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();
                            if (splitPayments.size() != 0) {
                                intent = new Intent(getActivity(), SplitPaymentActivity.class);
                            }
                            if ((session.getData("eventTransaction").toString().equalsIgnoreCase("central") && Integer.parseInt(role) != Constant.ROLE_CASHIER))
                                intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                            else {
                                if (session.getKeyTaxSetting().equals("1")) {
                                    intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor((subtotal - disc) + ((subtotal - disc) * (Double.valueOf(session.getKeyTaxSettingValue()) / 100))));
                                } else {
                                    intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                }
                            }
                            intent.putExtra("subtotal", (subtotal - disc) + discTenant + discCashier + discCustom);
                            intent.putExtra("subtotalPoint", subtotal - disc);
                            intent.putExtra("VAT", VATAmount);
                            startActivity(intent);
                        } else {

                            if ((session.getKeyNewUserRole().equals(Constant.ROLE_CSHR_TENANT + "") || session.getKeyNewUserRole().equals(Constant.ROLE_SPV_TENANT + ""))
                                    && session.getData("eventTransaction").toString().equals("Central")) {
                                Intent intent = new Intent(getActivity(), PaymentActivity.class);
                                if (realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll().size() != 0) {
                                    intent = new Intent(getActivity(), SplitPaymentActivity.class);
                                }
                                intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                intent.putExtra("subtotal", (subtotal - disc) + discTenant + discCashier + discCustom);
                                intent.putExtra("subtotalPoint", subtotal - disc);
                                intent.putExtra("VAT", VATAmount);
                                startActivity(intent);
                            } else {
                                boolean cust;
                                if (session.getKeyCustomerId() == 0) {
                                    cust = false;
                                } else {
                                    cust = true;
                                }

                                if (!cust) {
                                    Intent intent = new Intent(getActivity(), CheckMembershipActivity.class);
                                    intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                    intent.putExtra("subtotal", (subtotal - disc) + discTenant + discCashier + discCustom);
                                    intent.putExtra("subtotalPoint", subtotal - disc);
                                    intent.putExtra("VAT", VATAmount);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), LoyaltyActivity.class);
                                    intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                    intent.putExtra("subtotal", (subtotal - disc) + discTenant + discCashier + discCustom);
                                    intent.putExtra("subtotalPoint", subtotal - disc);
                                    intent.putExtra("VAT", VATAmount);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                } else {
                    // Reached only when the Cart table has no rows at all, voided or not.
                    Toast.makeText(getActivity().getBaseContext(), getString(R.string.no_cart), Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String alert = "";
                // The alert depends on how many rows are ticked. With none ticked it is a timed
                // notice with no action. When the ticked count equals the row count it is a
                // void-all question; otherwise it is a partial-void question. Example: 3 rows and
                // 3 ticked lead to deleteAll.
                if (checkDelete.size() == 0) {
                    alert = getResources().getString(R.string.notselecteddelete);
                } else if (data.size() == checkDelete.size()) {
                    alert = getString(R.string.voidall);
                } else {
                    alert = getString(R.string.voidnotall);
                }
                UniversalAlertDialog alertDialog = new UniversalAlertDialog(alert, checkDelete.size() != 0 ? R.drawable.ic_delete_new : R.drawable.ic_alert_new,
                        checkDelete.size() != 0 ? Constant.YESNO_TYPE : Constant.DURATION_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        // Yes does nothing when nothing is ticked; the notice only times out.
                        if (checkDelete.size() != 0) {
                            if (data.size() == checkDelete.size()) {
                                deleteAll();
                            } else {
                                deleteNotAll();
                            }
                            checkDelete.clear();
                            if (!role.equals(Constant.ROLE_CASHIER + "")) {
                                // Setting the adapter again makes the list rebind after the
                                // deletion. The select-all box is reset because checkDelete was
                                // just emptied.
                                recyclerView.setAdapter(adapter);
                            } else {
                                recyclerView.setAdapter(adapterCashier);
                            }
                            cbAll.setSelected(false);
                            cbAll.setChecked(false);
                            if (!role.equals(Constant.ROLE_CASHIER + "")) {
                                ProductAllItemsFragment.getInstance().setRefreh();
                            }
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {
                        if (checkDelete.size() != 0) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onTimeUp() {
                    }
                });
                alertDialog.showDialog();
            }
        });

        // Outside table management the label shows the session customer, then the open-bill
        // customer, then the new-customer text. cust_id is cast to Integer, so the session must
        // hold an Integer under that key.
        if (session.getKeyIsTableManagement() == 0) {
            if ((Integer) session.getData("cust_id") != 0) {
                imgCancel.setVisibility(View.VISIBLE);
                txtCustomer.setText(session.getData("customer").toString());
            } else if (session.getBillId() != 0) {
                imgCancel.setVisibility(View.VISIBLE);
                txtCustomer.setText(session.getData("customer").toString());
            } else {
                imgCancel.setVisibility(View.GONE);
                txtCustomer.setText(getString(R.string.newcustomer));
            }
        }

        txtScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), ScannerActivity.class);
                intent.putExtra("mode_scan", Constant.SCAN_CUSTOMER);
                // The scanner result arrives under request code 95 and is looked up with
                // getcustomerbyphone. The scan button is hidden at creation, so this runs only if
                // it is shown again.
                startActivityForResult(intent, 95);
            }
        });

        txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                // CustomerActivity's reply comes back under request code 93, which stores the
                // chosen name and id in the session.
                startActivityForResult(intent, 93);
            }
        });

        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without fast order, the form is swapped in as a fragment through CustomFragment.
                // With fast order, the reservation form opens for table id 0 and name "0", and
                // request code 65 later copies openBillName into the label.
                if (session.getKeyIsFastOrder() == 0) {
                    Fragment f = new CustomCustomerFragment();
                    CustomFragment.getInstance().changeFragment(f, 0);
                } else {
                    Intent intent = new Intent(getActivity(), TableReservasiFormActivity.class);
                    intent.putExtra("fromWhere", "fromFastOrder");
                    intent.putExtra("tableId", 0L);
                    intent.putExtra("tableName", "0");
                    startActivityForResult(intent, 65);
                }
            }
        });

        // This runs for both modes, so with table management on, the label is then overwritten by
        // openBillName and the pay row is swapped for the confirm button.
        if ((Integer) session.getData("cust_id") != 0) {
            imgCancel.setVisibility(View.VISIBLE);
            txtCustomer.setText(session.getData("customer").toString());
        }
        if (session.getKeyIsTableManagement() == 1) {
            Log.d("CekSessionCust", session.getKeyTableOrderBill().get("openBillName"));
            txtCustomer.setText(session.getKeyTableOrderBill().get("openBillName"));
            linearLayoutBtn.setVisibility(View.GONE);
            btn_konfirmasi.setVisibility(View.VISIBLE);
        }

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the customer stores an empty name and id 0, the same "no customer"
                // state the pay handler checks.
                session.setKeyCustomer("", 0);
                imgCancel.setVisibility(View.GONE);
                txtCustomer.setText(getString(R.string.newcustomer));
            }
        });

        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's selected flag, not its checked flag, records the select-all state.
                // Selecting fills checkDelete with every Cart row's item_desc, whatever its status
                // or void flag; deselecting empties it.
                if (!cbAll.isSelected()) {
                    RealmResults<Cart> carts = realm.where(Cart.class).findAll();
                    checkDelete.clear();
                    for (Cart c : carts) {
                        checkDelete.add(c.getItem_desc());
                    }
                    // Only one adapter is ever created, depending on role, so the null test picks
                    // the one in use.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapterCashier.notifyDataSetChanged();
                    }

                    cbAll.setSelected(true);
                } else {
                    checkDelete.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapterCashier.notifyDataSetChanged();
                    }

                    cbAll.setSelected(false);
                }

            }
        });

        // updateCart must run before testFunction subscribes so that the adapter exists; the
        // subscription recomputes totals only once the adapter is set.
        btnPaySetting();
        splitPaymentCheck();
        updateCart(1);
        testFunction();
        RealmResults<Cart> cek = realm.where(Cart.class).findAll();
        // Each cekSizeCart log compares the adapter list size with the Cart table size; the
        // trailing digit marks which method wrote the line.
        Log.d("cekSizeCart", data.size() + " / " + cek.size() + " 1");
        return root;
    }

    private void btnPaySetting() {
        // Based on `results`, the live query of all Cart rows, so voided or inactive rows alone
        // still enable pay.
        if (results.size() > 0) {
            Util.setButtonEnabled(getActivity(), true, btnPay);

        } else {
            Util.setButtonEnabled(getActivity(), false, btnPay);
        }
    }

    public void displayCustomAmount() {

        if (!role.equals(Constant.ROLE_CASHIER + "")) {
            String keyTypeSharing = session.getData("eventTransaction").toString();
            boolean keyTypeCenter = keyTypeSharing.equals("Central");
            if (keyTypeCenter) {
            }
        }
    }

    @Override
    public void onPause() {

        // Hides the soft keyboard before the fragment leaves the foreground.
        Tools.dismissKeyboard(getActivity());
        super.onPause();
    }

    public void getCustomer(String phone) {
        // Looks up a customer by phone and saves the first match into Realm. A result of "lg"
        // closes the day through CoreApplication. Failures are ignored, and a successful response
        // is assumed to have a body.
        api.getcustomer(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                Constant.INQUIRY,
                phone).enqueue(new Callback<GetCustomerResponse>() {
            @Override
            public void onResponse(Call<GetCustomerResponse> call, Response<GetCustomerResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getCustomers() != null && response.body().getCustomers().size() > 0) {
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(response.body().getCustomers().get(0));
                            realm.commitTransaction();
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("employee detail");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCustomerResponse> call, Throwable t) {
            }
        });
    }  // GET customer by phonenumber

    public void getloyaltyprogram() {
        // Refreshes the LoyaltyProgram table: the old rows are deleted synchronously, then the new
        // list is written in an async transaction. When that succeeds, rewards are fetched for the
        // first program, and the Realm opened here is closed. A null program list leaves the table
        // untouched; an empty list leaves it empty. onResume calls this every time.
        api.getLoyaltyProgram(session.getKeyNewUserCode(), session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId()).enqueue(new retrofit2.Callback<GetLoyaltyProgramResponse>() {
            @Override
            public void onResponse(Call<GetLoyaltyProgramResponse> call, Response<GetLoyaltyProgramResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getPrograms() != null) {

                            // A separate Realm instance is opened here. It is closed only in the
                            // async success callback, not on the error path.
                            Realm realm = Realm.getDefaultInstance();
                            RealmResults<LoyaltyProgram> loyaltyPrograms = realm.where(LoyaltyProgram.class).findAll();
                            realm.beginTransaction();
                            loyaltyPrograms.deleteAllFromRealm();
                            realm.commitTransaction();

                            final List<LoyaltyProgram> lp = response.body().getPrograms();
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm bgRealm) {

                                    bgRealm.copyToRealmOrUpdate(lp);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {


                                    if (lp.size() > 0)
                                        getloyaltyreward(lp.get(0).getLoyaltyProgramId() + "");

                                    if (realm != null && !realm.isClosed()) {
                                        realm.close();
                                    }
                                }
                            });
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("history list");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLoyaltyProgramResponse> call, Throwable t) {
            }
        });
    }

    public void getloyaltyreward(String program_id) {
        // Replaces the LoyaltyReward table with the rewards of one program. Each reward's
        // expiredOn string is converted to a date before the async write, so the stored rows hold
        // both forms.
        api.getLoyaltyReward(session.getKeyNewUserCode(), session.getKeyNewUserToken(), program_id, session.getKeyNewMerchantId()).enqueue(new retrofit2.Callback<GetLoyaltyRewardResponse>() {
            @Override
            public void onResponse(Call<GetLoyaltyRewardResponse> call, Response<GetLoyaltyRewardResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getRewards() != null) {

                            Realm realm = Realm.getDefaultInstance();
                            RealmResults<LoyaltyReward> loyaltyRewards = realm.where(LoyaltyReward.class).findAll();
                            realm.beginTransaction();
                            loyaltyRewards.deleteAllFromRealm();
                            realm.commitTransaction();

                            final List<LoyaltyReward> lp = response.body().getRewards();

                            for (LoyaltyReward lpx : lp) {
                                lpx.setExpiredOnDate(Tools.getDateFromStringFull(lpx.getExpiredOn()));
                            }

                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm bgRealm) {

                                    bgRealm.copyToRealmOrUpdate(lp);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    if (realm != null && !realm.isClosed()) {
                                        realm.close();
                                    }
                                }
                            });
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("employee detail");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLoyaltyRewardResponse> call, Throwable t) {
                // A failure also dismisses the shared progress dialog, though this call does not
                // show one.
                dismissProgressDialog();
            }
        });
    }

    public void refreshData() {

        data.clear();
        // Refills the shared list in place from the helper, then enables and tints the clear
        // button only when there is something to clear.
        data.addAll(helper.findAllCart());
        if (data.size() > 0) {
            btnClear.setEnabled(true);
            // setBackgroundTintList exists only from API 21, so older devices keep the default
            // look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btnClear.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            }
        } else {
            btnClear.setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btnClear.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.material_grey_400)));
            }
        }
        RealmResults<Cart> cek = realm.where(Cart.class).findAll();
        Log.d("cekSizeCart", data.size() + " / " + cek.size() + " 2");
    }

    /**
     * Recomputes totals on every change to the Cart table, but only once the non-cashier adapter
     * exists. Disposed when the view is destroyed.
     */
    @SuppressLint("CheckResult")
    private void testFunction() {
        disposableTestCart = realm.where(Cart.class)
                .findAll()
                .asChangesetObservable()
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(new Consumer<CollectionChange<RealmResults<Cart>>>() {
                    @Override
                    public void accept(CollectionChange<RealmResults<Cart>> realmResultsCollectionChange) throws Exception {
                        if (helper.findAllCart() != null) {
                            if (adapter != null) {
                                // initLayout can delete every Cart row, which sends another
                                // changeset here. On that second pass the table is empty, so
                                // initLayout only disables pay and deletes nothing, which ends the
                                // loop.
                                initLayout();
                            }
                        }
                    }
                });
    }

    public void setRecyclerView(int typeLoad) {

        // In table-management mode the list is emptied first; refreshData clears it again just
        // after.
        if (session.getKeyIsTableManagement() == 1)
            data.clear();

        // Rows whose item_desc contains "promo pymt" are deleted on every reload, so they never
        // show in the cart.
        RealmResults<Cart> promocode = realm.where(Cart.class).contains("item_desc", "promo pymt").findAll();
        if (promocode.size() > 0) {
            realm.beginTransaction();
            promocode.deleteAllFromRealm();
            realm.commitTransaction();
        }

        try {
            refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This reads the role from session key "NewUserRole" directly, not from the role field.
        // Each adapter is built once; later calls re-enable clicks and notify only when typeLoad
        // is 1.
        if (!session.getData("NewUserRole").toString().equals(Constant.ROLE_CASHIER + "")) {
            if (adapter == null) {
                adapter = new CartAdapter(getActivity(), data, checkDelete, realm, new CartAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(CartModel item) {
                        // Clicks stay blocked until the next setRecyclerView, which runs through
                        // updateCart when the variant screen returns RESULT_OK or on onResume.
                        adapter.isClickable = false;
                        if (splitPayments.size() != 0) {
                            Tools.alert(getActivity(), getString(R.string.alert), getString(R.string.split_payment));
                        } else {
                            String itemPlu = item.getItem_plu();
                            // Items whose PLU starts with "99" are not opened for editing; for
                            // example "99120" is ignored.
                            if (!itemPlu.startsWith("99")) {
                                Intent intent = new Intent(getActivity(), VariantDetailActivity.class);

                                // item_desc has the form "name|variant", as built in
                                // updateProduct, and only the part before the first "|" is sent.
                                // "Custom Amount" items also send their price truncated to int as
                                // priceCstm.
                                if (item.getItem_desc().split("\\|")[0].equals("Custom Amount")) {
                                    intent.putExtra("quantity", item.getItem_qty());
                                    intent.putExtra("sku_id", item.getItem_plu());
                                    intent.putExtra("row_no", item.getrow_no());
                                    intent.putExtra("priceCstm", item.getItem_price().intValue());
                                    intent.putExtra("variant_name", item.getItem_desc().split("\\|")[0]);
                                } else {
                                    intent.putExtra("quantity", item.getItem_qty());
                                    intent.putExtra("sku_id", item.getItem_plu());
                                    intent.putExtra("row_no", item.getrow_no());
                                    intent.putExtra("variant_name", item.getItem_desc().split("\\|")[0]);
                                }
                                startActivityForResult(intent, CHANGE_QTY);
                            }
                        }
                    }

                    @Override
                    public void onDeleteClick(final CartModel item) {

                        // A split payment in progress blocks deletion. Otherwise the confirmed
                        // delete first clears every SplitPayment row, then either marks all rows
                        // with this item's SKU as CANCEL_BILL (open bill) or deletes them outright
                        // (no bill).
                        if (splitPayments.size() != 0) {
                            Tools.alert(getActivity(), getString(R.string.alert), getString(R.string.split_payment));
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
                            builder.setIcon(android.R.drawable.ic_dialog_alert);
                            builder.setTitle(getString(R.string.confirmation));
                            builder.setMessage(getString(R.string.removeitemfromcart));
                            builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {

                                            RealmResults<SplitPayment> sp = realm.where(SplitPayment.class).findAll();
                                            sp.deleteAllFromRealm();
                                        }
                                    });

                                    item.getItem_plu().equalsIgnoreCase("-1");
                                    if (session.getBillId() != 0) {
                                        RealmResults<Cart> removeCart = realm.where(Cart.class).equalTo("item_sku", item.getItem_plu()).findAll();
                                        realm.beginTransaction();
                                        if (removeCart.size() > 0) {
                                            for (Cart cart : removeCart) {
                                                cart.setStatus(Constant.CANCEL_BILL);
                                                realm.insertOrUpdate(cart);
                                            }
                                        }
                                        realm.commitTransaction();
                                    } else {
                                        RealmResults<Cart> removeCart = realm.where(Cart.class).equalTo("item_sku", item.getItem_plu()).findAll();
                                        realm.beginTransaction();
                                        removeCart.deleteAllFromRealm();
                                        realm.commitTransaction();
                                    }
                                    // Follow-up after a removal: the helper reprocesses the cart,
                                    // the list and totals are rebuilt, the badge count in
                                    // BottomActivity is updated outside table mode, and the
                                    // product list is refreshed.
                                    helper.processCart();
                                    refreshData();
                                    initLayout();
                                    adapter.notifyDataSetChanged();
                                    if (session.getKeyIsTableManagement() == 0) {
                                        FragmentActivity activity = getActivity();
                                        if (activity instanceof BottomActivity) {
                                            ((BottomActivity) activity).getCount();
                                        }
                                    }
                                    ProductAllItemsFragment.getInstance().setRefreh();
                                }
                            });
                            builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
                            alert.show();
                        }
                    }

                    @Override
                    public void onMinusClick(final CartModel item, TextView txtQty, Button btnMinus, Button btnPlus) {

                        // Minus changes only the displayed quantity and never goes below 1;
                        // nothing here writes the quantity to Realm. At 1 it asks before removing
                        // the row through deleteFromMinus.
                        btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus));
                        if (!txtQty.getText().toString().isEmpty()) {
                            quantity = Integer.valueOf(txtQty.getText().toString());
                            if (quantity > 1) {
                                quantity -= 1;
                                if (quantity == 1) {
                                    btnMinus.setBackground(getResources().getDrawable(R.drawable.ic_minus));
                                }
                                txtQty.setText(String.valueOf(quantity));
                            } else if (quantity == 1) {

                                String alert = getResources().getString(R.string.deletethisitem);
                                UniversalAlertDialog alertDialog = new UniversalAlertDialog(alert, R.drawable.ic_alert_new,
                                        Constant.YESNO_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onYesClick(Dialog dialog) {
                                        deleteFromMinus(item);

                                        ProductAllItemsFragment.getInstance().setRefreh();
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onTimeUp() {
                                    }
                                });
                                alertDialog.showDialog();


                            }
                        } else if (quantity == 1) { // quantity is 0.. if user clear txtQty
                            if (session.getBillId() != 0) {
                                final Cart removeCart = realm.where(Cart.class).equalTo("item_desc", item.item_desc).findFirst();
                                realm.beginTransaction();
                                if (removeCart != null) {
                                    removeCart.setStatus(Constant.CANCEL_BILL);
                                    realm.insertOrUpdate(removeCart);
                                }
                                realm.commitTransaction();
                            } else {

                                final Cart removeCart = realm.where(Cart.class).equalTo("item_desc", item.item_desc).findFirst();
                                realm.beginTransaction();
                                removeCart.deleteFromRealm();
                                realm.commitTransaction();
                            }

                            helper.processCart();
                            refreshData();
                            initLayout();
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any other stored value is reset to 1 and nothing is removed.
                            quantity = 1;
                        }

                        ProductAllItemsFragment.getInstance().setRefreh();
                    }

                    @Override
                    public void onPlusClick(CartModel item, TextView txtQty, Button btnMinus, Button btnPlus) {

                        btnMinus.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));
                        String qtystr = "";
                        if (!txtQty.getText().toString().isEmpty()) {
                            quantity = Integer.valueOf(txtQty.getText().toString());
                            // Integer.valueOf throws on non-numeric text. Example of the cap:
                            // 999999 + 1 = 1000000, which has 7 digits, so it is set back to
                            // 999999 and the plus icon is dimmed.
                            quantity += 1;
                            // cap the quantity at six digits
                            qtystr = String.valueOf(quantity);
                            if (qtystr.length() >= 7) {
                                quantity = 999999;
                            }
                            if (quantity == 999999) {
                                btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus_disabled));
                            }

                        } else {
                            quantity = 1;
                        }
                        txtQty.setText(String.valueOf(quantity));

                        ProductAllItemsFragment.getInstance().setRefreh();
                    }

                    @Override
                    public void onCBClick(CartModel item, boolean selected) {

                        // `selected` is the state before the tap. An unselected row is added by
                        // item_desc. A selected row has every equal entry removed and clears
                        // select-all, since the whole cart can no longer be selected.
                        if (!selected) {
                            checkDelete.add(item.item_desc);
                        } else {
                            cbAll.setSelected(false);
                            cbAll.setChecked(false);
                            Iterator<String> itr = checkDelete.iterator();
                            while (itr.hasNext())
                                if (itr.next().equals(item.item_desc))
                                    itr.remove();
                        }
                    }
                });

                recyclerView.setAdapter(adapter);
            } else {
                adapter.isClickable = true;
                if (typeLoad == 1) {

                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // The cashier adapter groups rows under sticky headers, whose close icon is detected
            // through touch coordinates rather than a view click listener.
            if (adapterCashier == null) {
                adapterCashier = new CartCashierAdapter(getActivity(), data, checkDelete, new CartCashierAdapter.OnItemClickListener() {

                    @Override
                    public void onCBClick(CartModel item, boolean selected) {

                        if (!selected) {
                            checkDelete.add(item.item_desc);
                        } else {
                            cbAll.setSelected(false);
                            cbAll.setChecked(false);
                            Iterator<String> itr = checkDelete.iterator();
                            while (itr.hasNext())
                                if (itr.next().equals(item.item_desc))
                                    itr.remove();
                        }
                    }
                });
                recyclerView.setAdapter(adapterCashier);


                // Add the sticky headers decoration
                final StickyHeaderDecor decor = new StickyHeaderDecor(adapterCashier);
                recyclerView.addItemDecoration(decor);
                recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                        // On finger-up over a header's close icon, the header tag is split on "-"
                        // and the first part is taken as the order id. Example: tag "57-A" gives
                        // order 57. The whole tag later matches the item_desc2 of the rows to
                        // delete. Returning true consumes the touch.
                        if (e.getAction() == MotionEvent.ACTION_UP) {
                            if (decor.isViewClicked(e.getX(), e.getY(), R.id.imgClose)) {
                                final String getorderid = decor.getTag(e.getX(), e.getY(), R.id.imgClose);
                                final String[] orderid = getorderid.split("-");
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
                                builder.setIcon(android.R.drawable.ic_dialog_alert);
                                builder.setTitle(getString(R.string.confirmation));
                                builder.setMessage(getString(R.string.removeorder));
                                builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        submitOrderInCard(Integer.parseInt(orderid[0]), 0, decor, getorderid);
                                    }
                                });
                                builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog alert = builder.create();
                                alert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
                                alert.show();
                                return true;
                            }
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
                // Register a AdapterDataObserver to detect when data has changed
                // (especially removals, to clear caches and re-generate header text)
                adapterCashier.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();

                        // Full data changes clear the cached header views so they are rebuilt for
                        // the new rows.
                        decor.clearHeaderCache();
                    }
                });
            } else {
                adapterCashier.notifyDataSetChanged();
            }
        }
        RealmResults<Cart> cek = realm.where(Cart.class).findAll();
        Log.d("cekSizeCart", data.size() + " / " + cek.size() + " 3");
    }

    public void updateProduct(CartModel item, EditText txtQty, int updateType) {
        // Empty or "0" text does nothing. Otherwise, with a selected productModel, the old cart
        // row is replaced by a new one added through the helper. Without it, the row matched by
        // SKU and row_no gets the new quantity, a total of quantity times price (3 x 12500 =
        // 37500), and VAT and discounts reset to 0.
        if (!txtQty.getText().toString().isEmpty() && !txtQty.getText().toString().equals("0")) {
            if (productModel != null) {
                if (cart != null && cart.isValid()) {
                    realm.beginTransaction();
                    cart.deleteFromRealm();
                    realm.commitTransaction();
                }
                ProductModel pd = realm.where(ProductModel.class).equalTo("variant_id", productModel.getVariant_id()).findFirst();
                double price = 0;
                try {
                    if (pd.isValid()) {
                        price = Double.valueOf(pd.getPrice());
                    } else {
                        pd = realm.where(ProductModel.class).equalTo("variant_id", productModel.getVariant_id()).findFirst();
                        price = Double.valueOf(pd.getPrice());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.addCart(pd.getVariant_store_id() + "",
                        pd.getProduct_name() + "|" + this.productModel.getVariant_name(),
                        Integer.parseInt(txtQty.getText().toString()), 0, 0d, price, Constant.FROM_KATALOG, "");
            } else {

                final Cart cartRemove = realm.where(Cart.class).equalTo("item_sku", item.getItem_plu()).equalTo("row_no", item.getrow_no()).findFirst();
                try {
                    quantity = Integer.parseInt(txtQty.getText().toString());
                    realm.beginTransaction();
                    cartRemove.setItem_qty(quantity);

                    double totalItem = quantity * cartRemove.getItem_price();
                    cartRemove.setTotalItem_price(totalItem);
                    cartRemove.setVAT_amount(0d);
                    cartRemove.setDisc_amount(0d);
                    cartRemove.setDisc_percent(0d);

                    realm.copyToRealmOrUpdate(cartRemove);
                    realm.commitTransaction();
                } catch (IOException ex) {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                }
            }
            // Both branches finish with processCart and then updateCart with the caller's
            // typeLoad, which sets whether the adapter is notified.
            helper.processCart();
            updateCart(updateType);
        }

    }

    public void submitOrderInCard(int id, int cashierId, final StickyHeaderDecor decor, final String setTag) {
        // One dialog field is shared with the other network calls. It is shown only while the
        // activity is alive, and dismissProgressDialog clears it afterwards.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {
                progressDialog.show();
            }
        }
        final ApiService api = ApiClient.getClient().create(ApiService.class);
        api.submitOrderinCard(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewUserId()), id, cashierId).enqueue(new Callback<SubmitOrderInClass>() {
            @Override
            public void onResponse(Call<SubmitOrderInClass> call, Response<SubmitOrderInClass> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    // "ok" deletes every row whose item_desc2 equals the header tag and rebuilds
                    // the list, totals and header cache. "ng" shows the server message, and any
                    // other result closes the day. A non-success HTTP status only dismisses the
                    // dialog.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm realm = Realm.getDefaultInstance();
                        RealmResults<Cart> cartRemove = realm.where(Cart.class).equalTo("item_desc2", setTag).findAll();
                        realm.beginTransaction();
                        cartRemove.deleteAllFromRealm();
                        realm.commitTransaction();

                        helper.processCart();
                        refreshData();
                        initLayout();
                        adapterCashier.notifyDataSetChanged();
                        decor.clearHeaderCache();

                        if (session.getKeyIsTableManagement() == 0) {
                            FragmentActivity activity = getActivity();
                            if (activity instanceof BottomActivity) {
                                ((BottomActivity) activity).getCount();
                            }
                        }

                        if (realm != null) {
                            if (!realm.isClosed()) {
                                realm.close();
                            }
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("ng")) {
                        Tools.alert(getActivity(), getString(R.string.notice), response.body().getMessage());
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

    public void updateCart(int typeLoad) {
        // Refresh order matters: the pay state comes first, then the adapter list is rebuilt, then
        // totals are recomputed from Realm, and last the badge count in BottomActivity is updated
        // outside table mode.
        btnPaySetting();
        setRecyclerView(typeLoad);
        initLayout();
        if (session.getKeyIsTableManagement() == 0) {
            FragmentActivity activity = getActivity();
            if (activity instanceof BottomActivity) {
                ((BottomActivity) activity).getCount();
            }
        }
        final RealmResults<Cart> cek = realm.where(Cart.class).findAll();
        Log.d("cekSizeCart", data.size() + " / " + cek.size() + " 4");
    }

    public void initLayout() {
        // Totals use only non-void rows with status 1. Example: subtotal 100000, disc 10000 and
        // tax 11 percent give VAT 9900 and nett_total 99900; the displayed subtotal is 90000 plus
        // the tenant, cashier and extra discounts.
        RealmResults<Cart> carts = realm.where(Cart.class).equalTo("isVoid", false).equalTo("status", 1).findAll();
        RealmResults<Cart> cartsTenant = realm.where(Cart.class).contains("item_sku", "PT").equalTo("isVoid", false).equalTo("status", 1).findAll();
        RealmResults<Cart> cartsCashier = realm.where(Cart.class).contains("item_sku", "PE").equalTo("isVoid", false).equalTo("status", 1).findAll();
        RealmResults<Cart> cartsCustom = realm.where(Cart.class).contains("item_sku", "PC").equalTo("isVoid", false).equalTo("status", 1).findAll();

        subtotal = carts.sum("totalItem_price").doubleValue();

        // discCustom is overwritten only when "PC" rows exist. Otherwise it keeps the value last
        // set by the text watcher or a reset, and is added to disc below.
        if (cartsCustom.size() > 0) {
            discCustom = cartsCustom.sum("disc_amount").doubleValue();
        }

        disc = carts.where().notEqualTo("cart_code", 1).equalTo("status", 1).sum("disc_amount").doubleValue();

        if (cartsCustom.size() == 0) {
            disc = disc + discCustom;
        }

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###", symbols);

        // Central non-cashier users never see or pay tax, so VATAmount is 0 for them.
        if ((session.getData("eventTransaction").toString().equalsIgnoreCase("central") && Integer.parseInt(role) != Constant.ROLE_CASHIER)) {
            llPPN.setVisibility(View.GONE);
            VATAmount = 0;
        } else {
            if (session.getKeyTaxSetting().equals("1")) {
                llPPN.setVisibility(View.VISIBLE);
                txtTaxName.setText(session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "%)");
                VATAmount = (subtotal - disc) * (Double.valueOf(session.getKeyTaxSettingValue()) / 100);
                txtTaxValue.setText(Tools.formatRp(getActivity(), VATAmount));
            } else {
                llPPN.setVisibility(View.GONE);
                VATAmount = 0;
            }
        }

        discTenant = cartsTenant.sum("disc_amount").doubleValue();
        discCashier = cartsCashier.sum("disc_amount").doubleValue();

        nett_total = subtotal - disc + VATAmount;

        txtSubtotal.setText(Tools.formatRp(getActivity(), (subtotal - disc) + discTenant + discCashier + discCustom));
        txtTaxValue.setText(Tools.formatRp(getActivity(), VATAmount));
        txtDiscountTenant.setText((discTenant > 0 ? "-" : "") + decimalFormat.format(discTenant));
        txtDiscountCashier.setText((discCashier > 0 ? "-" : "") + decimalFormat.format(discCashier));


        // A zero total shows "0"; a positive one shows the formatted total and enables pay.
        if (nett_total == 0) {
            totalCart.setText("0");

        }
        // These discount rows are only ever made visible here, never hidden again.
        if (discTenant > 0) llDiscountTenant.setVisibility(View.VISIBLE);

        if (discCashier > 0) llDiscountCashier.setVisibility(View.VISIBLE);

        if (nett_total > 0) {
            String txtTotal = "Total Rp. " + decimalFormat.format(nett_total);
            btnPay.setEnabled(true);
            btnPay.setText(getString(R.string.pay));
            totalCart.setText(txtTotal);
        } else {
            // A zero or negative total still allows payment if some row has cart_code 1. Otherwise
            // every Cart row is deleted, which also triggers the change subscription once more.
            if (carts.size() > 0) {
                RealmResults<Cart> cartCode = carts.where().equalTo("cart_code", 1).findAll();
                if (cartCode.size() > 0) {
                    String txtTotal = "Total Rp. " + decimalFormat.format(nett_total);
                    btnPay.setEnabled(true);
                    btnPay.setText(getString(R.string.pay));
                    totalCart.setText(txtTotal);
                } else {
                    realm.beginTransaction();
                    realm.delete(Cart.class);
                    realm.commitTransaction();
                    btnPay.setEnabled(false);
                    btnPay.setText(getString(R.string.no_cart));
                }
            } else {
                btnPay.setEnabled(false);
                btnPay.setText(getString(R.string.no_cart));
            }
        }

        RealmResults<Cart> cek = realm.where(Cart.class).findAll();
        Log.d("cekSizeCart", data.size() + " / " + cek.size() + " 5");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes the open-bill button's self-disable from its click. splitPaymentCheck at the end
        // turns it off again while a split payment is paid.
        ibOpenBills.setEnabled(true);

        if (session.getKeyIsTableManagement() == 0) {
            if ((Integer) session.getData("cust_id") != 0) {
                imgCancel.setVisibility(View.VISIBLE);
                txtCustomer.setText(session.getData("customer").toString());
            } else if (session.getBillId() != 0) {
                // With an open bill, the label changes only when a non-empty customer name is
                // stored.
                if (session.getData("customer") != null && !session.getData("customer").equals("")) {
                    imgCancel.setVisibility(View.VISIBLE);
                    txtCustomer.setText(session.getData("customer").toString());
                }
            } else {
                imgCancel.setVisibility(View.GONE);
                txtCustomer.setText(getString(R.string.newcustomer));
            }
        }

        // Deletes non-void "PC" and "CR" rows, then any row with "CT" or "CR" in its SKU whether
        // voided or not, before the cart is reloaded.
        RealmResults<Cart> cartcustom = realm.where(Cart.class).contains("item_sku", "PC").equalTo("isVoid", false).findAll();
        RealmResults<Cart> cartcr = realm.where(Cart.class).contains("item_sku", "CR").equalTo("isVoid", false).findAll();
        RealmResults<Cart> carttencashier = realm.where(Cart.class).contains("item_sku", "CT").or().contains("item_sku", "CR").findAll();
        // Re-queried before updateCart so the split-payment blocks in the item handlers see the
        // current state.
        splitPayments = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();

        if (cartcustom.size() > 0) {
            realm.beginTransaction();
            cartcustom.deleteAllFromRealm();
            realm.commitTransaction();
        }

        if (cartcr.size() > 0) {
            realm.beginTransaction();
            cartcr.deleteAllFromRealm();
            realm.commitTransaction();
        }

        if (carttencashier.size() > 0) {
            realm.beginTransaction();
            carttencashier.deleteAllFromRealm();
            realm.commitTransaction();
        }
        try {
            updateCart(1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Outside table mode, an open bill's detail rows are loaded into the cart again through
        // refreshCart.
        if (session.getBillId() != 0 && session.getKeyIsTableManagement() != 1) {
            refreshCart(session.getBillId());
        }
        getloyaltyprogram();
        splitPaymentCheck();
        RealmResults<Cart> cek = realm.where(Cart.class).findAll();
        Log.d("cekSizeCart", data.size() + " / " + cek.size() + " 6");
    }

    private void splitPaymentCheck() {
        // Only disables. The custom-amount and view-bill buttons are not enabled again anywhere
        // here; the open-bill button is re-enabled in onResume before this check runs.
        if (splitPayments.size() != 0) {
            btnCustomAmount.setEnabled(false);
            btnCustomAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.material_grey_400));
            ibViewBills.setEnabled(false);
            ibOpenBills.setEnabled(false);
        }
    }

    public void getcustomerbyphone(final String phone) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.retrieve));
        progressDialog.setCancelable(false);
        if (!getActivity().isFinishing()) {
            progressDialog.show();
        }

        // When the phone matches, the first customer is stored in the session, and written to
        // Realm only if the stored id is non-zero. When nothing matches, the customer is cleared
        // and CustomerDetailActivity opens prefilled with the phone under request code 93, without
        // recents and sliding up on tablets.
        api.getcustomer(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                Constant.INQUIRY,
                phone).enqueue(new Callback<GetCustomerResponse>() {
            @Override
            public void onResponse(Call<GetCustomerResponse> call, Response<GetCustomerResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        if (response.body().getCustomers() != null && response.body().getCustomers().size() > 0) {
                            session.setKeyCustomer(response.body().getCustomers().get(0).getCustomer_name(), response.body().getCustomers().get(0).getCustomer_merchant_id());
                            if ((Integer) session.getData("cust_id") != 0) {
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(response.body().getCustomers().get(0));
                                realm.commitTransaction();
                                imgCancel.setVisibility(View.VISIBLE);
                                txtCustomer.setText(session.getData("customer").toString());
                            }
                        } else {
                            session.setKeyCustomer("", 0);
                            imgCancel.setVisibility(View.GONE);
                            txtCustomer.setText(getString(R.string.newcustomer));
                            Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                            intent.putExtra("phonenumber", phone);
                            if (getResources().getBoolean(R.bool.isTablet)) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            }
                            startActivityForResult(intent, 93);
                            if (getResources().getBoolean(R.bool.isTablet)) {
                                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
                            }
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("employee detail");
                    }
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<GetCustomerResponse> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }  // GET customer by phonenumber

    public void dismissProgressDialog() {
        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {
                if (progressDialog != null) {
                    // The field is set to null only when the dialog was showing, so a dialog that
                    // was created but never shown is kept for the next request.
                    if (progressDialog.isShowing()) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                    }

                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IntentIntegrator is tried first. A non-null result means it recognized the request as a
        // ZXing scan, and any scanned contents are used as a phone number; all other replies go
        // through the request-code table below, and only on RESULT_OK.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null) {

            if (result.getContents() != null) {
                getcustomerbyphone(result.getContents() + "");
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == CHANGE_QTY) {
                    updateCart(1);
                } else if (requestCode == 212) {
                    updateCart(1);
                } else if (requestCode == 93 || requestCode == 94) {
                    // Request 94 also fetches the customer record by phone; both 93 and 94 store
                    // the returned name and id in the session.
                    if (requestCode == 94) {
                        getCustomer(data.getStringExtra("phone"));
                    }
                    txtCustomer.setText(data.getStringExtra("customerName"));
                    session.setKeyCustomer(txtCustomer.getText().toString(), data.getIntExtra("customerId", 0));
                    imgCancel.setVisibility(View.VISIBLE);
                } else if (requestCode == 95) {
                    getcustomerbyphone(data.getStringExtra("content") + "");
                } else if (requestCode == 65) { // from fastorder
                    txtCustomer.setText(session.getKeyTableOrderBill().get("openBillName"));
                } else if (requestCode == Constant.REQ_OPEN_BILL) {
                    // After an open bill is created, the bill key is cleared, the cart is wiped
                    // and reloaded, and the bill and order lists are fetched again.
                    unsetKey();
                    voidAllCart();
                    recyclerView.setAdapter(adapter);
                    updateCart(1);
                    getBill();
                    getOrder();
                } else if (requestCode == Constant.REQ_GET_BILL) {
                    // After an existing bill is picked, the cart is wiped and that bill's details
                    // are fetched. They arrive asynchronously and are turned into cart rows in
                    // getBillDetails.
                    billId = data.getLongExtra("openBillId", 0);
                    int custId = data.getIntExtra("openBillCustId", 0);

                    voidAllCart();
                    recyclerView.setAdapter(adapter);
                    getBillDetails();
                    session.setKeyCustomer(data.getStringExtra("openBillCustomer"), custId);
                }
            }
        }
    }

    public void voidAllCart() {
        // Clears the session card id and every Cart row, then resets all totals and labels.
        // Outside table mode it also drops the customer; the adapter that exists is notified.
        session.setCardId("");
        displayCustomAmount();
        realm.beginTransaction();
        realm.delete(Cart.class);
        realm.commitTransaction();
        refreshData();
        nett_total = 0;
        subtotal = 0;
        VATAmount = 0;
        disc = 0;
        discCashier = 0;
        discTenant = 0;
        discCustom = 0;
        afterDiscCustom = 0;

        txtSubtotal.setText(Tools.formatRp(getActivity(), subtotal));
        txtTaxValue.setText(Tools.formatRp(getActivity(), VATAmount));
        txtDiscountTenant.setText("0");
        txtDiscountCashier.setText("0");
        if (session.getKeyIsTableManagement() == 0) {
            session.setKeyCustomer("", 0);
            imgCancel.setVisibility(View.GONE);
            txtCustomer.setText(getString(R.string.cart));
        }
        btnPay.setEnabled(false);
        totalCart.setText("0");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapterCashier.notifyDataSetChanged();
        }
    }

    private void getBill() {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        // Stores the returned bills in Realm and updates the unpaid-history badge in
        // BottomActivity outside table mode. The write is skipped when the Realm has closed, for
        // example after the view was destroyed before the reply.
        api.getBill(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                "1",
                session.getKeyNewStoreId()
        ).enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getBills() != null && !realm.isClosed()) {
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getBills());
                            realm.commitTransaction();
                            if (session.getKeyIsTableManagement() == 0) {
                                FragmentActivity activity = getActivity();
                                if (activity instanceof BottomActivity) {
                                    ((BottomActivity) activity).setBadgeCount(getActivity(), String.valueOf(helper.findAllUnpaidHistoryCount()));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });

        RealmResults<Cart> cek = realm.where(Cart.class).findAll();
        Log.d("cekSizeCart", data.size() + " / " + cek.size() + " 7");
    }

    public void getOrder() {
        ApiService api = ApiClient.getClient().create(ApiService.class);

        // Replaces the Order table with the server's list. Each order is grouped as "My Orders"
        // when its cashier equals the user's full name, "Customer" when the cashier contains
        // "customer app" in any case, and "Others" otherwise. The write runs asynchronously, and
        // the Realm opened here closes on success or error.
        api.getOrder(
                session.getKeyNewUserId(),
                session.getKeyNewStoreId(),
                session.getKeyNewUserToken(),
                session.getKeyNewUserCode()
        ).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, final Response<OrderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm realm = Realm.getDefaultInstance();
                        final RealmResults<Order> order = realm.where(Order.class).findAll();
                        realm.beginTransaction();
                        order.deleteAllFromRealm();
                        realm.commitTransaction();

                        for (Order o : response.body().getTransaction_info()) {
                            o.setGroupOrder(o.getVRCashier() != null && o.getVRCashier().equalsIgnoreCase(session.getData("NewFullName").toString()) ?
                                    "My Orders" : o.getVRCashier() != null && o.getVRCashier().toLowerCase().contains("customer app") ? "Customer" : "Others");
                        }

                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(response.body().getTransaction_info());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (realm != null) {
                                    if (!realm.isClosed()) {
                                        realm.close();
                                    }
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

    /**
     * Entry point for hosts that receive the customer result themselves, mirroring the 93 and 94
     * branches of onActivityResult.
     */
    public void activityResultFunc(int requestCode, String phone, String customerName, int customerId) {
        if (requestCode == 93) {
            txtCustomer.setText(customerName);
            session.setKeyCustomer(txtCustomer.getText().toString(), customerId);
            imgCancel.setVisibility(View.VISIBLE);
        } else if (requestCode == 94) {
            getCustomer(phone);
            txtCustomer.setText(customerName);
            session.setKeyCustomer(txtCustomer.getText().toString(), customerId);
            imgCancel.setVisibility(View.VISIBLE);
        }
    }

    public void getBillDetails() {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        }
        this.progressDialog.setMessage(getString(R.string.retrieve_detail));
        this.progressDialog.setCancelable(false);
        if (this.progressDialog != null) {
            this.progressDialog.show();
        }

        // billId is cast to int for the request. On success the details are stored and turned into
        // cart rows through refreshCart. Every failure, whether a missing detail list, a non-ok
        // result, an HTTP error or a network error, clears the open-bill key and shows a toast.
        api.getBillDetail(
                session.getKeyNewUserId(),
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                (int) billId,
                0,
                1
        ).enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getBillDetail() != null) {
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getBillDetail());
                            realm.commitTransaction();
                            resultBillDetails = realm.where(BillDetails.class).findAll();

                            refreshCart(billId);

                            dismissProgressDialog();
                        } else {
                            unsetKey();
                            Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_SHORT).show();
                            dismissProgressDialog();
                        }
                    } else {
                        unsetKey();
                        Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }
                } else {
                    unsetKey();
                    Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                unsetKey();
                Toast.makeText(getActivity(), getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });
        RealmResults<Cart> cek = realm.where(Cart.class).findAll();
        Log.d("cekSizeCart", data.size() + " / " + cek.size() + " 8");
    }

    public void setCBUncheck() {
        RealmResults<Cart> carts = realm.where(Cart.class).findAll();
        // Unticks select-all unless every Cart row is in checkDelete, compared by count only.
        if (!(checkDelete.size() == carts.size())) {
            cbAll.setChecked(false);
            cbAll.setSelected(false);
        }
    }

    private void refreshCart(long openBillId) {

        // Adds each stored detail row of the given bill to the cart through the helper. The detail
        // id, order table id and status go with it, then the cart is reprocessed and redrawn.
        resultBillDetails = realm.where(BillDetails.class).equalTo("bill_id", openBillId).findAll();
        for (int i = 0; resultBillDetails.size() > i; i++) {
            helper.addBillCart(resultBillDetails.get(i).getItem_sku(), resultBillDetails.get(i).getItem_desc(),
                    resultBillDetails.get(i).getItem_qty(), resultBillDetails.get(i).getDisc_percent(), resultBillDetails.get(i).getDisc_amount(), resultBillDetails.get(i).getItem_price(),
                    Constant.FROM_KATALOG, resultBillDetails.get(i).getNotes(), resultBillDetails.get(i).getBill_Detail_id(),
                    resultBillDetails.get(i).getOrder_table_id(), resultBillDetails.get(i).getStatus());
        }
        helper.processCart();
        updateCart(1);
        RealmResults<Cart> cek = realm.where(Cart.class).findAll();
        Log.d("cekSizeCart", data.size() + " / " + cek.size() + " 9");
    }

    public void unsetKey() {
        // Resets the session's open-bill fields to zeros and an empty name, which the rest of the
        // fragment reads as no open bill.
        session.setKeyOpenBill(0, 0, 0, "");
    }

    @Override
    public void onDestroyView() {
        // The change subscription is disposed before the Realm closes so it cannot fire on a
        // closed instance; ButterKnife views are released after that.
        if (disposableTestCart != null && !disposableTestCart.isDisposed())
            disposableTestCart.dispose();
        if (realm != null && !realm.isClosed())
            realm.close();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Disposes the change subscription again if onDestroyView did not.
        if (!disposableTestCart.isDisposed())
            disposableTestCart.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.ibViewBill)
    public void onViewClicked(View view) {
        if (splitPayments.size() != 0) {
            Tools.alert(getActivity(), getString(R.string.alert), getString(R.string.split_payment));
        } else {
            startActivityForResult(new Intent(getActivity(), OpenBillActivity.class), Constant.REQ_GET_BILL);
        }
    }

    // VOID ALL
    private void voidAll() {

        session.setCardId("");
        realm.beginTransaction();
        // All ticked rows are deleted in one transaction, one row per description. The totals,
        // labels, customer and pay state are then reset as in voidAllCart, and btnPaySetting
        // re-checks the remaining rows.
        for (String item_desc : checkDelete) {
            Cart cart = realm.where(Cart.class).equalTo("item_desc", item_desc).findFirst();
            if (cart != null)
                cart.deleteFromRealm();
        }
        realm.commitTransaction();

        refreshData();
        nett_total = 0;
        subtotal = 0;
        VATAmount = 0;
        disc = 0;
        discTenant = 0;
        discCashier = 0;
        discCustom = 0;
        afterDiscCustom = 0;

        txtSubtotal.setText(Tools.formatRp(getActivity(), subtotal));
        totalCart.setText("0");
        txtTaxValue.setText(Tools.formatRp(getActivity(), VATAmount));
        txtDiscountTenant.setText("0");
        txtDiscountCashier.setText("0");
        if (session.getKeyIsTableManagement() == 0) {
            session.setKeyCustomer("", 0);
            imgCancel.setVisibility(View.GONE);
            txtCustomer.setText(getString(R.string.cart));
        }
        btnPay.setEnabled(false);
        btnPay.setText(getString(R.string.no_cart));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            if (adapterCashier != null)
                adapterCashier.notifyDataSetChanged();
        }
        if (session.getKeyIsTableManagement() == 0) {

            FragmentActivity activity = getActivity();
            if (activity instanceof BottomActivity) {
                ((BottomActivity) activity).getCount();
            }
        }
        btnPaySetting();
    }

    private void deleteAll() {
        // Clears split payments and the open-bill key before voiding. Rows are deleted outright
        // even when a bill is open, unlike deleteNotAll.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RealmResults<SplitPayment> sp = realm.where(SplitPayment.class).findAll();
                sp.deleteAllFromRealm();
            }
        });

        unsetKey();
        voidAll();
    }

    private void deleteNotAll() {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<SplitPayment> sp = realm.where(SplitPayment.class).findAll();
                sp.deleteAllFromRealm();
            }
        });
        // With an open bill, ticked rows are marked CANCEL_BILL instead of deleted. Each
        // description uses its own transaction and affects only the first row that matches it.
        if (session.getBillId() != 0) {
            for (String item_desc : checkDelete) {
                Cart cart = realm.where(Cart.class).equalTo("item_desc", item_desc).findFirst();
                realm.beginTransaction();
                if (cart != null) {
                    cart.setStatus(Constant.CANCEL_BILL);
                    realm.insertOrUpdate(cart);
                }
                realm.commitTransaction();
            }
        } else {
            for (String item_desc : checkDelete) {
                Cart cart = realm.where(Cart.class).equalTo("item_desc", item_desc).findFirst();
                realm.beginTransaction();
                if (cart != null)
                    cart.deleteFromRealm();
                realm.commitTransaction();
            }
        }

        helper.processCart();
        refreshData();
        initLayout();

        if (role.equals(Constant.ROLE_CASHIER + "")) {
            adapterCashier.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void deleteFromMinus(final CartModel item) {

        if (session.getBillId() != 0) {
            // Cashier rows are matched on item_desc2 and other roles' rows on item_desc, both
            // compared with the item's description. A missing row is skipped. Otherwise the row is
            // cancelled when a bill is open and deleted when none is.
            final Cart removeCart = realm.where(Cart.class).equalTo(role.equals(Constant.ROLE_CASHIER + "") ? "item_desc2" : "item_desc", item.item_desc).findFirst();
            realm.beginTransaction();
            if (removeCart != null) {
                removeCart.setStatus(Constant.CANCEL_BILL);
                realm.insertOrUpdate(removeCart);
            }
            realm.commitTransaction();
        } else {

            final Cart removeCart = realm.where(Cart.class).equalTo(role.equals(Constant.ROLE_CASHIER + "") ? "item_desc2" : "item_desc", item.item_desc).findFirst();
            if (removeCart != null) {
                realm.beginTransaction();
                removeCart.deleteFromRealm();
                realm.commitTransaction();
            }
        }

        helper.processCart();
        refreshData();
        initLayout();

        if (role.equals(Constant.ROLE_CASHIER + "")) {
            adapterCashier.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

}
