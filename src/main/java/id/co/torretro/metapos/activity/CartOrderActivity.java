/*
 * Shows one table's order cart and moves it through its statuses. It reads the table's OrderTable
 * and OrderDetail rows from Realm by session.getTableTimerId() and totals them into the shared
 * double fields. Retrofit calls change the order on the server, and each accepted reply writes
 * Realm and then redraws the screen through refreshData, initLayout and setDisplay. The bill,
 * submit and receipt builders read those totals, so initLayout or the custom-discount watcher must
 * run before them. Printing follows the session's printer setting: a StarIO path on an AsyncTask,
 * an ePOS2 path that discovers a target before connecting, or a Bluetooth driver whose connection
 * events arrive through mHandler.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;
import com.starmicronics.starioextension.StarIoExt;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.split.SplitPaymentActivity;
import id.co.torretro.metapos.adapter.CartOrderAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.ESCUtil;
import id.co.torretro.metapos.helper.RealmHelperWaiter;
import id.co.torretro.metapos.helper.ShowMsg;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.OrderDetailClone;
import id.co.torretro.metapos.models.PrinterModel;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.LoyaltyProgram;
import id.co.torretro.metapos.models.realm.LoyaltyReward;
import id.co.torretro.metapos.models.realm.OrderDetail;
import id.co.torretro.metapos.models.realm.OrderTable;
import id.co.torretro.metapos.models.realm.SplitPayment;
import id.co.torretro.metapos.printer.Communication;
import id.co.torretro.metapos.printer.Printer;
import id.co.torretro.metapos.printer.PrinterSetting;
import id.co.torretro.metapos.printer.Receipt;
import id.co.torretro.metapos.printer.ReceiptBPFunction;
import id.co.torretro.metapos.printer.ReceiptBPFunctionOrder;
import id.co.torretro.metapos.printer.ReceiptBWFunction;
import id.co.torretro.metapos.printer.ReceiptBWFunctionOrder;
import id.co.torretro.metapos.printer.ReceiptEpsonFunction;
import id.co.torretro.metapos.printer.ReceiptEpsonFunctionOrder;
import id.co.torretro.metapos.printer.ReceiptFunctions;
import id.co.torretro.metapos.printer.ReceiptFunctionsOrder;
import id.co.torretro.metapos.printer.ReceiptOrder;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceWaiter;
import id.co.torretro.metapos.rest.GetCustomerResponse;
import id.co.torretro.metapos.rest.GetJournalDetailOrderTableResponse;
import id.co.torretro.metapos.rest.GetLoyaltyProgramResponse;
import id.co.torretro.metapos.rest.GetLoyaltyRewardResponse;
import id.co.torretro.metapos.rest.SubmitJournalDetailOrderTableResponse;
import id.co.torretro.metapos.rest.UpdateJournalDetailOrderTableResponse;
import id.co.torretro.metapos.rest.UpdateStatusOrderTableResponse;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ReceiveListener so that an ePOS2 printer reports each job's result to onPtrReceive.
 * initializeObject registers this activity as that listener on every new printer object.
 */
public class CartOrderActivity extends BaseActivity implements ReceiveListener {

    private static final String TAG = "Home";

    private RecyclerView recyclerView;
    private CartOrderAdapter adapter;

    private TextView txtSubtotal, txtTaxName, txtTaxValue, txtTotalValue, txtDiscountCashier, txtDiscountTenant, txtOrderNumber, txtOrderDateTime, txtTable, txtStatusTable, txtCustomer;
    private Button btnChangeStatus, btnPrintOrder, btnPrintKitchen, btnCancel, btnCustomAmount, btnRefresh;

    private LinearLayout llDiscountTenant, llDiscountCustom, llDiscountCashier, llPPN, llChangeStatus, llPrintOrder, llCustomer, llTotal;

    private ImageView txtSearch, txtAdd, txtScan, btnClear;

    ApiServiceWaiter api;
    ApiService apiService;
    private RealmHelperWaiter helper;
    /**
     * Backing list for the cart adapter. refreshData clears and refills this same object instead
     * of replacing it, so the adapter built once in setRecyclerView always sees current data.
     */
    private ArrayList<OrderDetailClone> orderDetailClones;
    Configuration conf;
    /**
     * Last kitchen-order report. printMpop, printTo, printerA920 and runDrawerSequence set it from
     * createJSONFromResult output, and it stays null until one of them parses a report.
     */
    ReceiptOrder.Details reports = null;

    /**
     * Last bill draft parsed from createJSONFromResult2 output. It is kept as a field so that a
     * mpop resend after a port-open error can reuse it.
     */
    Receipt.Details reportDraft = null;

    private Context mContext = null;
    /**
     * Filter for ePOS2 discovery, built whenever discovery starts. onDestroy drops it after
     * stopping discovery.
     */
    private FilterOption mFilterOption = null;
    private ArrayAdapter<PrinterModel> mAdapter;
    /**
     * ePOS2 printer object that exists only from initializeObject until finalizeObject or the next
     * initializeObject. Every ePOS2 helper below returns early while it is null.
     */
    private com.epson.epos2.printer.Printer mPrinter = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Bluetooth print driver taken from HsBluetoothPrintDriver.getInstance in
     * initializeBluetoothDevice. It stays null until then, and several Bluetooth paths dereference
     * it, so detectRongtaPrinter must have run first.
     */
    private HsBluetoothPrintDriver mChatService = null;
    /**
     * Star printer picked from paired devices whose name contains "STAR mPOP". printMpop only
     * shows a no-connection toast while this is null.
     */
    private Printer printer;

    /**
     * openDrawer makes mHandler's post-connect step send the drawer command instead of printing.
     * The sunmi paths set it to true and printReceiptRongta sets it to false. haveLoyaltyProgram
     * is worked out fresh on each bill click.
     */
    boolean openDrawer = false, haveLoyaltyProgram = false, isTablet;
    String mode = "";
    OrderTable orderTable;
    private AlertDialog mDialog;
    private CheckBox chbDiscountCustom;
    private EditText txtDiscountCustom;
    private ImageButton imgCancel;
    /**
     * Static, so it outlives any single activity instance. It is the target of connect and
     * printTo, and detectRongtaPrinter resets it to null each time it relists the paired printers.
     */
    private static BluetoothDevice device;
    /**
     * Totals shared by the whole screen. initLayout recomputes all of them except discCustom and
     * afterDiscCustom, and the custom-discount watcher rewrites disc, discCustom, VATAmount and
     * afterDiscCustom. afterDiscCustom stays -1 until that watcher runs, and the bill button
     * relies on that value to keep nett_total unchanged.
     */
    double nett_total = 0, disc = 0, VATAmount = 0, subtotal = 0, discSKU = 0, discTenant = 0, discCashier = 0, afterDiscCustom = -1, discCustom = 0;
    /**
     * devicetarget is the last target found by ePOS2 discovery, and connectPrinter connects to it.
     * devicename is reused for the chosen Bluetooth printer's name.
     */
    String role = "", devicename = "", devicetarget = "";
    /**
     * Every row of the session's table, queried once in onCreate. Realm keeps the results live, so
     * later filters on it see rows inserted or deleted afterwards.
     */
    RealmResults<OrderDetail> results = null;
    /**
     * One map per printer found by ePOS2 discovery, holding keys PrinterName and Target. It is
     * recreated empty each time discovery starts.
     */
    private ArrayList<HashMap<String, String>> mPrinterList = null;

    /**
     * Request code for the system Bluetooth-enable prompt. onActivityResult runs
     * detectRongtaPrinter again when it returns RESULT_OK.
     */
    private static final int REQUEST_ENABLE_BT = 2;

    /**
     * retry counts mpop resends after ErrorOpenPort, and at most two are made. CHANGE_QTY is a
     * request code that onActivityResult handles like 212, by running updateCart again.
     */
    int retry = 0, CHANGE_QTY = 250;

    /**
     * Message "what" values from the print driver. mHandler returns on all five without acting.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    Toolbar toolbar;
    MenuItem submit;

    /**
     * Collects printers found by ePOS2 discovery. Each find is handled on the UI thread, where it
     * is appended to mPrinterList and its name and target overwrite devicename and devicetarget,
     * so with several printers the last one found is used.
     */
    private DiscoveryListener mDiscoveryListener = new DiscoveryListener() {
        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {
            // Posted to the UI thread because the body changes button states.
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    HashMap<String, String> item = new HashMap<>();
                    item.put("PrinterName", deviceInfo.getDeviceName());
                    item.put("Target", deviceInfo.getTarget());
                    mPrinterList.add(item);

                    devicename = deviceInfo.getDeviceName();
                    devicetarget = deviceInfo.getTarget();

                    // The epson branch disables these three buttons when discovery starts, and the
                    // first printer found enables them again.
                    btnPrintOrder.setEnabled(true);
                    btnPrintKitchen.setEnabled(true);
                    btnChangeStatus.setEnabled(true);
                }
            });
        }
    };

    /**
     * Builds the cart screen for the session's table. It picks a theme, loads the table rows,
     * wires every control, restores a saved custom discount, prepares the configured printer and
     * finally calls updateCart to fill the list and totals.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setTheme must run before super.onCreate and setContentView, or the dialog theme for
        // tablets would not take effect.
        isTablet = getResources().getBoolean(R.bool.isTablet);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int dialogWindowWidth = 0;
        if (isTablet) {
            // On a tablet the window takes 60% of the screen width, so a screen 1280 pixels wide
            // gives 768. The width is applied only after setContentView.
            dialogWindowWidth = (int) (dm.widthPixels * 0.6);

            setTheme(R.style.AppTheme_ThemeDialog);
        } else {
            dialogWindowWidth = dm.widthPixels * 1;

            setTheme(R.style.AppTheme);
        }

        // setContentView follows super.onCreate; the toolbar and every view lookup below depend on
        // this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cart_order);

        //setup toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.cart));
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (isTablet) {
            // Sizes the dialog-themed window to the computed width and full height. Phones keep
            // the theme's own size.
            getWindow().setLayout(dialogWindowWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        }

        // Two interfaces on one client. api carries the order endpoints: detail load, detail
        // status, submit and table status. apiService carries the loyalty and customer lookups.
        api = ApiClient.getClient().create(ApiServiceWaiter.class);
        apiService = ApiClient.getClient().create(ApiService.class);
        orderDetailClones = new ArrayList<>();
        helper = new RealmHelperWaiter(CartOrderActivity.this);
        // First Configuration row, or null if there is none. detectPrinter checks its
        // cash-register flag before looking for a Star printer.
        conf = realm.where(Configuration.class).findFirst();

        // Unfiltered by status or journal type. The text watcher and initLayout filter this query
        // again instead of querying Realm afresh.
        results = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).findAll();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        btnCustomAmount = findViewById(R.id.btnCustomAmount);
        btnClear = findViewById(R.id.btnClear);
        btnRefresh = findViewById(R.id.btnRefresh);
        txtOrderNumber = findViewById(R.id.txtOrderNumber);
        txtOrderDateTime = findViewById(R.id.txtOrderDateTime);
        txtTable = findViewById(R.id.txtTable);
        btnChangeStatus = findViewById(R.id.btnChangeStatus);
        btnPrintOrder = findViewById(R.id.btnPrintOrder);
        btnPrintKitchen = findViewById(R.id.btnPrintKitchen);
        btnCancel = findViewById(R.id.btnCancel);
        txtSubtotal = (TextView) findViewById(R.id.txtSubtotal);
        txtTaxName = findViewById(R.id.txtTaxName);
        txtTaxValue = findViewById(R.id.txtTaxValue);
        txtTotalValue = findViewById(R.id.txtTotalValue);

        txtDiscountCashier = (TextView) findViewById(R.id.txtDiscountCashier);
        llDiscountCashier = findViewById(R.id.llDiscountCashier);
        txtDiscountTenant = (TextView) findViewById(R.id.txtDiscountTenant);
        txtDiscountCustom = (EditText) findViewById(R.id.txtDiscountCustom);
        chbDiscountCustom = findViewById(R.id.chbDiscountCustom);
        llDiscountTenant = findViewById(R.id.llDiscountTenant);
        llDiscountCustom = findViewById(R.id.llDiscountCustom);
        llPrintOrder = findViewById(R.id.llPrintOrder);
        llPPN = findViewById(R.id.llPPN);
        llChangeStatus = findViewById(R.id.llChangeStatus);
        imgCancel = (ImageButton) findViewById(R.id.imgCancel);
        txtScan = (ImageView) findViewById(R.id.txtScan);
        txtScan.setVisibility(View.GONE);

        txtAdd = (ImageView) findViewById(R.id.txtNewCustomer);
        txtSearch = (ImageView) findViewById(R.id.txtSearch);
        txtCustomer = (TextView) findViewById(R.id.txtCustomer);
        llCustomer = findViewById(R.id.llCustomer);

        txtStatusTable = (TextView) findViewById(R.id.txtStatusTable);
        llTotal = findViewById(R.id.llTotal);

        mContext = this;

        // Starts the asynchronous refresh of loyalty programs and rewards. The bill button counts
        // LoyaltyProgram rows at click time, so this refresh decides whether checkout goes to
        // PaymentActivity or to the loyalty screens.
        getloyaltyprogram();

        // Role is kept as a string, so every comparison below builds the constant as "" +
        // Constant.X.
        role = session.getKeyNewUserRole().toString();

        // Invisible but still laid out. Its listener below is kept for the result path with
        // request code 212.
        btnCustomAmount.setVisibility(View.INVISIBLE);

        // Cashiers, and anyone in a Central event, start with the customer and custom-discount
        // rows hidden. setDisplay shows the customer row again, and the discount row to all roles
        // except waiter, once the table reaches REQUEST_BILL.
        if (role.equals("" + Constant.ROLE_CASHIER)) {
            llCustomer.setVisibility(View.GONE);
            llDiscountCustom.setVisibility(View.GONE);
        } else {
            if (session.getData("eventTransaction").toString().equals("Central")) {
                llCustomer.setVisibility(View.GONE);
                llDiscountCustom.setVisibility(View.GONE);
            }
        }

        // Rows whose JournalType contains "DC" hold the extra discount saved by savediscextra.
        // Neither the checkbox listener nor the text watchers are attached yet, so restoring the
        // state here recomputes no totals.
        RealmResults<OrderDetail> findDisc = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).contains("JournalType", "DC").findAll();

        if (findDisc.size() > 0) {
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
            // The pattern prints whole numbers with grouping and no decimals, rounding half-even.
            // For example 12345.6 becomes "12,346", with the separator depending on the device
            // locale.
            DecimalFormat formatter = new DecimalFormat("#,###,###", symbols);

            // Ticks the box and shows the saved total. One DC row of 5000 shows as 5,000 and sets
            // discCustom to 5000.
            chbDiscountCustom.setChecked(true);
            txtDiscountCustom.setText(formatter.format(findDisc.sum("Disc").doubleValue()));
            discCustom = findDisc.sum("Disc").doubleValue();
        }

        // Ticking the box only enables the field. Unticking deletes the table's DC rows and resets
        // the field to "0", which fires the totals watcher again.
        chbDiscountCustom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    txtDiscountCustom.setEnabled(true);
                } else {
                    // The rows are deleted before the text reset, so the watcher's recount of disc
                    // no longer includes the old extra discount.
                    RealmResults<OrderDetail> findDisc = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).contains("JournalType", "DC").findAll();

                    if (findDisc.size() > 0) {
                        realm.beginTransaction();
                        findDisc.deleteAllFromRealm();
                        realm.commitTransaction();
                    }

                    // Writing "0" runs the totals watcher, which recomputes disc, tax and total
                    // with a zero custom discount.
                    txtDiscountCustom.setText("0");
                    txtDiscountCustom.setEnabled(false);
                }
            }
        });

        // Opens CustomAmountActivity with request 212. A RESULT_OK reply makes onActivityResult
        // call updateCart.
        btnCustomAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CartOrderActivity.this, CustomAmountActivity.class);
                startActivityForResult(intent, 212);
            }
        });

        // The formatting watcher is added before the totals watcher, and a TextView calls its
        // watchers in the order they were added.
        txtDiscountCustom.addTextChangedListener(new Util.NumberTextWatcher(txtDiscountCustom, CartOrderActivity.this));

        // Recomputes the discount, tax and total on every edit of the custom discount, using the
        // subtotal left by the last initLayout.
        txtDiscountCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field is set back to "0", which re-enters this watcher with non-empty
                // text and then takes the else branch.
                if (txtDiscountCustom.getText().toString().isEmpty()) {
                    txtDiscountCustom.setText("0");
                } else {
                    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
                    DecimalFormat formatter = new DecimalFormat("#,###,###", symbols);

                    String temp = Tools.processMoney(txtDiscountCustom.getText().toString());

                    // Starts from every non-S, non-cancelled discount row on the live query, which
                    // still counts any DC row already saved.
                    disc = results.where().notEqualTo("JournalType", "S").notEqualTo("status", Constant.ITEM_CANCELLED).sum("Disc").doubleValue();

                    RealmResults<OrderDetail> findDisc = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).contains("JournalType", "DC").findAll();

                    // The typed amount, with the field's formatting removed by Tools.processMoney
                    // before parsing.
                    discCustom = Double.parseDouble(temp);

                    // A stored DC row is taken out of disc, and the typed amount is added in its
                    // place. Example: subtotal 100000, other discounts 10000, typed 5000 gives
                    // disc 15000 and afterDiscCustom 85000.
                    if (findDisc.size() > 0) {
                        disc -= findDisc.where().notEqualTo("status", Constant.ITEM_CANCELLED).sum("Disc").doubleValue();
                    }
                    // With no saved DC row the typed amount is simply added. For example, other
                    // discounts of 10000 plus 5000 typed give a disc of 15000.
                    disc += Double.parseDouble(temp);

                    // The amount left after all discounts. A value below zero means the discount
                    // is larger than the subtotal.
                    afterDiscCustom = subtotal - disc;

                    // A discount above the subtotal is rejected by resetting the field to "0",
                    // which runs this watcher again with a zero discount.
                    if (afterDiscCustom < 0) {
                        txtDiscountCustom.setText("0");
                    } else {
                        if (session.getKeyTaxSetting().equals("1")) {
                            // Tax is taken on the discounted amount. With subtotal 100000, disc
                            // 15000 and a 10% setting, it is 85000 × 0.10 = 8500.
                            VATAmount = (subtotal - disc) * (Double.parseDouble(session.getKeyTaxSettingValue()) / 100);
                            txtTaxValue.setText(formatter.format(VATAmount));

                            // The total is only written while S rows exist. A table that has rows
                            // but no S rows falls into the existing delete branch.
                            if (results.size() > 0) {
                                RealmResults<OrderDetail> findSKU = results.where().equalTo("JournalType", "S").findAll();
                                if (findSKU.size() > 0) {
                                    // The total re-reads the tax from txtTaxValue, so it adds the
                                    // rounded figure shown rather than VATAmount: 85000 + 8500
                                    // shows 93,500.
                                    txtTotalValue.setText(formatter.format(afterDiscCustom + Double.parseDouble(Tools.processMoney(txtTaxValue.getText().toString()))));
                                } else {
                                    // Reached when the table has rows but none of type S. Only
                                    // this table's rows are removed.
                                    realm.beginTransaction();
                                    results.deleteAllFromRealm();
                                    realm.commitTransaction();
                                }
                            }
                        } else {
                            // With tax switched off, the total is just the amount after discounts.
                            if (results.size() > 0) {
                                RealmResults<OrderDetail> findSKU = results.where().equalTo("JournalType", "S").findAll();
                                if (findSKU.size() > 0) {
                                    txtTotalValue.setText(formatter.format(afterDiscCustom));
                                } else {
                                    realm.beginTransaction();
                                    results.deleteAllFromRealm();
                                    realm.commitTransaction();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Backing list for the Bluetooth printer picker in printReceiptRongta. detectRongtaPrinter
        // clears and refills it.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<PrinterModel>());

        // The table's OrderTable row. setDisplay, the listeners and initLayout read it without a
        // null check, so the row must exist before this screen opens.
        orderTable = realm.where(OrderTable.class).equalTo("order_table_id", session.getTableTimerId()).findFirst();

        // Hidden at first. setDisplay shows it only for an OPEN_ORDER table that still has unsent
        // ITEM_INIT rows.
        btnClear.setVisibility(View.GONE);

        setDisplay(orderTable.getStatus());

        // What the dialog offers depends on the table's current status. REQUEST_BILL offers
        // closing the bill or printing a draft, and DELIVERED asks whether to move the table to
        // REQUEST_BILL.
        btnChangeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        CartOrderActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialogBuilder.setTitle(CartOrderActivity.this.getString(R.string.notice));

                // Read again because updateStatusOrderTable and onCreateOptionsMenu also reassign
                // this field.
                orderTable = realm.where(OrderTable.class).equalTo("order_table_id", session.getTableTimerId()).findFirst();

                if (orderTable.getStatus() == Constant.REQUEST_BILL) {
                    // Any stored loyalty program sends the close-bill path to the loyalty screens
                    // and skips saving the tax row.
                    RealmResults<LoyaltyProgram> checkLoyal = realm.where(LoyaltyProgram.class).findAll();

                    if (checkLoyal.size() > 0) {
                        haveLoyaltyProgram = true;
                    } else {
                        haveLoyaltyProgram = false;
                    }

                    // Saves a ticked, non-zero custom discount as a DC row before the dialog
                    // opens.
                    if (chbDiscountCustom.isChecked() && !txtDiscountCustom.getText().toString().equals("0")) {
                        // afterDiscCustom is still -1 when the watcher never ran, and nett_total
                        // then keeps initLayout's value. Otherwise it becomes the watcher's amount
                        // after discounts plus its tax, for example 85000 + 8500 = 93500.
                        nett_total = afterDiscCustom == -1 ? nett_total : (afterDiscCustom + VATAmount);
                        savediscextra();
                    }

                    // A TC tax row is saved only outside Central events, or for a cashier, when
                    // tax is on and no loyalty program is stored. savetax reads the tax from
                    // txtTaxValue.
                    if (!session.getData("eventTransaction").toString().equalsIgnoreCase("central") || Integer.parseInt(role) == Constant.ROLE_CASHIER) {
                        if (session.getKeyTaxSetting().equals("1")) {
                            if (!haveLoyaltyProgram) {
                                savetax();
                            }
                        }
                    }

                    // Positive button closes the bill by opening a payment or loyalty screen, and
                    // the negative button prints a draft.
                    alertDialogBuilder.setMessage(CartOrderActivity.this.getString(R.string.noticeprintorder));
                    alertDialogBuilder.setPositiveButton(CartOrderActivity.this.getString(R.string.closebill), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                            // Without a loyalty program the flow goes to payment. The extras carry
                            // total, subtotal with tenant, cashier and custom discounts added
                            // back, the discounted subtotal as subtotalPoint, and VAT.
                            if (!haveLoyaltyProgram) {

                                Intent intent = new Intent(CartOrderActivity.this, PaymentActivity.class);

                                // Any SplitPayment row with STAT_SPLIT_PAID sends checkout to
                                // SplitPaymentActivity with the same extras.
                                RealmResults<SplitPayment> checkSplit = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();

                                if (checkSplit.size() != 0) {
                                    intent = new Intent(CartOrderActivity.this, SplitPaymentActivity.class);
                                }

                                intent.putExtra("order", 1);

                                if (!session.getData("eventTransaction").toString().equalsIgnoreCase("central") || Integer.parseInt(role) == Constant.ROLE_CASHIER) {
                                    if (session.getKeyTaxSetting().equals("1")) {
                                        // Taxed total, floored and clamped at zero. With subtotal
                                        // 100000, disc 15000 and 10% tax it is floor(85000 + 8500)
                                        // = 93500, and a negative base gives 0.
                                        intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor((subtotal - disc) + ((subtotal - disc) * (Double.valueOf(session.getKeyTaxSettingValue()) / 100))));
                                    } else {
                                        intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                    }
                                } else {
                                    intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                }
                                // Adds the tenant, cashier and custom discounts back onto the
                                // discounted amount. With 85000 after discount, discTenant 3000,
                                // discCashier 2000 and discCustom 5000 it gives 95000.
                                intent.putExtra("subtotal", (subtotal - disc) + discTenant + discCashier + discCustom);
                                intent.putExtra("subtotalPoint", (subtotal - disc));
                                intent.putExtra("VAT", VATAmount);
                                startActivity(intent);
                            } else {
                                // With loyalty programs present, tenant cashiers and supervisors
                                // in a Central event still go straight to payment, with a total
                                // that has no tax added.
                                if ((session.getKeyNewUserRole().equals("" + Constant.ROLE_CSHR_TENANT) || session.getKeyNewUserRole().equals("" + Constant.ROLE_SPV_TENANT))
                                        && session.getData("eventTransaction").toString().equals("Central")) {
                                    Intent intent = new Intent(CartOrderActivity.this, PaymentActivity.class);

                                    RealmResults<SplitPayment> checkSplit = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();

                                    if (checkSplit.size() != 0) {
                                        intent = new Intent(CartOrderActivity.this, SplitPaymentActivity.class);
                                    }

                                    intent.putExtra("order", 1);
                                    intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                    intent.putExtra("subtotal", (subtotal - disc) + discTenant + discCashier + discCustom);
                                    intent.putExtra("subtotalPoint", (subtotal - disc));
                                    intent.putExtra("VAT", VATAmount);
                                    startActivity(intent);
                                } else {
                                    // Otherwise a customer id in the session leads to
                                    // LoyaltyActivity, and no customer leads to
                                    // CheckMembershipActivity. Both get the untaxed total.
                                    boolean haveCustomer = session.getKeyCustomerId() != 0;
                                    if (haveCustomer) {
                                        Intent intent = new Intent(CartOrderActivity.this, LoyaltyActivity.class);
                                        intent.putExtra("order", 1);
                                        intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                        intent.putExtra("subtotal", (subtotal - disc) + discTenant + discCashier + discCustom);
                                        intent.putExtra("subtotalPoint", (subtotal - disc));
                                        intent.putExtra("VAT", VATAmount);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(CartOrderActivity.this, CheckMembershipActivity.class);
                                        intent.putExtra("order", 1);
                                        intent.putExtra("total", (subtotal - disc) < 0 ? 0 : Math.floor(subtotal - disc));
                                        intent.putExtra("subtotal", (subtotal - disc) + discTenant + discCashier + discCustom);
                                        intent.putExtra("subtotalPoint", (subtotal - disc));
                                        intent.putExtra("VAT", VATAmount);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    });

                    // Prints a draft of the bill on the configured printer. Only the mpop branch
                    // finishes here, because printTo, printerA920 and printData each finish the
                    // activity themselves.
                    alertDialogBuilder.setNegativeButton(CartOrderActivity.this.getString(R.string.printdraft), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
                                printMpop(orderTable.getStatus());
                                finish();
                            } else if (session.getKeyPrinterSetting().equalsIgnoreCase("epson")) {
                                runDrawerSequence(orderTable.getStatus());
                            } else {
                                if (session.getKeyPrinterSetting().equalsIgnoreCase("bluetooth") || session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                                    printReceiptRongta();
                                } else if (session.getKeyPrinterSetting().toLowerCase().contains("a920")) {
                                    printerA920(orderTable.getStatus());
                                }
                            }
                        }
                    });

                } else if (orderTable.getStatus() == Constant.DELIVERED) {
                    // For a DELIVERED table, confirming sends REQUEST_BILL. On success
                    // updateStatusOrderTable redraws the screen and applies promotions.
                    alertDialogBuilder.setMessage(CartOrderActivity.this.getString(R.string.noticeupdatestatus));
                    alertDialogBuilder.setPositiveButton(CartOrderActivity.this.getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            updateStatusOrderTable(Constant.REQUEST_BILL);
                        }
                    });
                    alertDialogBuilder.setNegativeButton(CartOrderActivity.this.getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }

                // Built and shown for any status. Tables in other statuses see a dialog with only
                // the title and icon.
                AlertDialog dialog = alertDialogBuilder.create();
                dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(CartOrderActivity.this, R.drawable.rounded_white));
                dialog.show();
            }
        });

        // Reloads this table's rows and status from the server through getDetailOrderTable.
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetailOrderTable(orderTable.getOrder_table_id());
            }
        });

        // Prepares the configured printer as soon as the screen opens for the statuses listed.
        // mpop looks for a paired Star printer, epson starts discovery, and the bluetooth and
        // sunmi settings list paired printers.
        if (!role.equals("" + Constant.ROLE_WAITER) && orderTable.getStatus() == Constant.WAITING_CONFIRM || orderTable.getStatus() == Constant.REQUEST_BILL || orderTable.getStatus() == Constant.PROCESSED) {
            if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
                Log.e("Printer", "MPOP");
                detectPrinter();
            } else {
                if (session.getKeyPrinterSetting().equalsIgnoreCase("epson")) {
                    Log.e("Printer", "EPSON");
                    btnPrintOrder.setEnabled(false);
                    btnPrintKitchen.setEnabled(false);
                    btnChangeStatus.setEnabled(false);

                    // The discovery listener appends to this list, so it must exist before
                    // Discovery.start. The filter limits results to printers matched by name.
                    mPrinterList = new ArrayList<>();
                    mFilterOption = new FilterOption();
                    mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
                    mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);

                    try {
                        // Discovery keeps running until onDestroy stops it.
                        Discovery.start(this, mFilterOption, mDiscoveryListener);
                    } catch (Exception e) {
                        ShowMsg.showException(e, "start", mContext);
                    }
                } else {
                    if (session.getKeyPrinterSetting().equalsIgnoreCase("bluetooth") || session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                        Log.e("Printer", "Bluetooth");
                        detectRongtaPrinter();
                    }
                }
            }
        }

        // Cancels the whole table after a yes/no prompt. A successful CANCEL_ORDER_TABLE deletes
        // every row of the table and returns to BottomActivity.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UniversalAlertDialog(getString(R.string.voidall), R.drawable.ic_alert_new, Constant.YESNO_TYPE, CartOrderActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        updateStatusOrderTable(Constant.CANCEL_ORDER_TABLE);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onTimeUp() {

                    }
                }).showDialog();
            }
        });

        // Discards the rows added in this session and resets the totals, labels and chosen
        // customer, all on the device.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UniversalAlertDialog(getString(R.string.voidall), R.drawable.ic_alert_new, Constant.YESNO_TYPE, CartOrderActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        dialog.dismiss();

                        realm.beginTransaction();
                        // Deletes only rows still in ITEM_INIT, which were never submitted. Rows
                        // the server already holds are kept.
                        results.where().equalTo("status", Constant.ITEM_INIT).findAll().deleteAllFromRealm();
                        realm.commitTransaction();

                        refreshData();

                        // Totals are zeroed by hand rather than recomputed, so they stay zero
                        // until the next initLayout.
                        nett_total = 0;
                        subtotal = 0;
                        VATAmount = 0;
                        disc = 0;
                        discCashier = 0;
                        discTenant = 0;
                        discCustom = 0;
                        afterDiscCustom = 0;

                        txtSubtotal.setText("0");
                        txtTaxValue.setText("0");
                        txtDiscountTenant.setText("0");
                        txtDiscountCashier.setText("0");

                        // Clears the session customer, matching the cancel button on the customer
                        // row.
                        session.setKeyCustomer("", 0);
                        imgCancel.setVisibility(View.GONE);
                        txtCustomer.setText(getString(R.string.newcustomer));

                        if (adapter != null)
                            adapter.notifyDataSetChanged();

                        // Rebuilds the menu; onCreateOptionsMenu hides submit once no ITEM_INIT
                        // rows remain.
                        invalidateOptionsMenu();

                        setDisplay(orderTable.getStatus());
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onTimeUp() {

                    }
                }).showDialog();
            }
        });

        // The scan view is hidden in onCreate. Its request 95 returns a "content" extra that
        // getcustomerbyphone looks up.
        txtScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent scanIntent = new Intent(CartOrderActivity.this, ScannerActivity.class);
                scanIntent.putExtra("mode_scan", Constant.SCAN_CUSTOMER);
                startActivityForResult(scanIntent, 95);
            }
        });

        // Request 94 returns a phone and a customer name and id. onActivityResult caches the
        // customer through getCustomer and stores the name and id in the session.
        txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CartOrderActivity.this, CustomerActivity.class);
                startActivityForResult(intent, 94);
            }
        });

        // Request 93 creates a customer, and onActivityResult then takes the returned name and id.
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CartOrderActivity.this, CustomerDetailActivity.class);
                // Tablets keep the customer form out of recents and slide it up. The same flags
                // are used when getcustomerbyphone opens the form.
                if (getResources().getBoolean(R.bool.isTablet)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                }

                startActivityForResult(intent, 93);

                if (getResources().getBoolean(R.bool.isTablet)) {
                    overridePendingTransition(R.anim.slide_up, R.anim.stay);
                }
            }
        });

        // session.getData returns an Object, which is cast to int here. A non-zero id shows the
        // stored customer name and the cancel icon.
        int customer = (int) session.getData("cust_id");

        if (customer != 0) {
            imgCancel.setVisibility(View.VISIBLE);
            txtCustomer.setText(session.getData("customer").toString());

        }

        // Forgets the session customer. A later bill then goes to CheckMembershipActivity instead
        // of LoyaltyActivity.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.setKeyCustomer("", 0);
                imgCancel.setVisibility(View.GONE);
                txtCustomer.setText(getString(R.string.newcustomer));
            }
        });

        // Prints by the stored status: REQUEST_BILL prints a bill draft and PROCESSED a kitchen
        // order. Other statuses build nothing new, and the mpop branch still finishes the
        // activity.
        btnPrintOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
                    printMpop(orderTable.getStatus());
                    finish();
                } else if (session.getKeyPrinterSetting().equalsIgnoreCase("epson")) {
                    runDrawerSequence(orderTable.getStatus());
                } else if (session.getKeyPrinterSetting().equalsIgnoreCase("bluetooth") || session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                    printReceiptRongta();
                } else if (session.getKeyPrinterSetting().toLowerCase().contains("a920")) {
                    printerA920(orderTable.getStatus());
                }
            }
        });

        // Runs the same dispatch as the print-order button, so both buttons print the same
        // document for a given status.
        btnPrintKitchen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
                    printMpop(orderTable.getStatus());
                    finish();
                } else if (session.getKeyPrinterSetting().equalsIgnoreCase("epson")) {
                    runDrawerSequence(orderTable.getStatus());
                } else if (session.getKeyPrinterSetting().equalsIgnoreCase("bluetooth") || session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                    printReceiptRongta();
                } else if (session.getKeyPrinterSetting().toLowerCase().contains("a920")) {
                    printerA920(orderTable.getStatus());
                }
            }
        });

        // Fills the list and totals last, after orderTable and every view have been set up.
        updateCart();
    }

    /**
     * Reloads the table from the server. The reply's status is written to OrderTable at once and
     * the controls redrawn, then the rows are upserted in a background Realm transaction, and the
     * list is rebuilt when that write succeeds.
     */
    public void getDetailOrderTable(int id) {

        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading));
        if (!isFinishing())
            progressDialog.show();
        // The dialog is dismissed first in both callbacks. A failure or a non-success HTTP reply
        // changes nothing else.
        api.getOrderDetail(session.getKeyNewUserCode(), session.getKeyNewUserToken(), id).enqueue(new Callback<GetJournalDetailOrderTableResponse>() {
            @Override
            public void onResponse(Call<GetJournalDetailOrderTableResponse> call, Response<GetJournalDetailOrderTableResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // Each downloaded row is given the session's table id, because every local
                        // query filters on order_table_id.
                        final List<OrderDetail> finalDataOrders = response.body().getOrder_detail();

                        for (int i = 0; i < finalDataOrders.size(); i++) {
                            finalDataOrders.get(i).setOrder_table_id(session.getTableTimerId());
                        }

                        // The status is written before setDisplay, which reads the stored status
                        // for its REQUEST_BILL check and its label.
                        OrderTable orderTable = realm.where(OrderTable.class).equalTo("order_table_id", session.getTableTimerId()).findFirst();
                        realm.beginTransaction();
                        orderTable.setStatus(response.body().getStatusOrder());
                        realm.commitTransaction();

                        setDisplay(response.body().getStatusOrder());

                        try {
                            // The upsert runs off the UI thread, so setRecyclerView is called from
                            // onSuccess once the rows are in Realm.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(finalDataOrders);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    setRecyclerView();
                                }
                            });
                        } catch (io.realm.internal.IOException e) {
                            if (realm.isInTransaction())
                                realm.cancelTransaction();
                        }

                    } else {
                        // A result of "lg" hands control to CoreApplication.closeDay. Other non-ok
                        // results are ignored.
                        if (response.body().getResult().equalsIgnoreCase("lg")) {
                            CoreApplication.getInstance().closeDay("employee detail");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetJournalDetailOrderTableResponse> call, Throwable t) {
                dismissProgressDialog();

            }
        });
    }

    /**
     * Sets which control rows are visible for a status. Unsent ITEM_INIT rows then override that
     * choice, and the label at the end is built from the stored status, not from the argument.
     */
    public void setDisplay(int status) {
        if (status == Constant.OPEN_ORDER || status == Constant.WAITING_CONFIRM) {
            llChangeStatus.setVisibility(View.GONE);
            llPrintOrder.setVisibility(View.GONE);

            // Only an OPEN_ORDER table can be cancelled as a whole; WAITING_CONFIRM hides the
            // cancel button.
            if (status == Constant.OPEN_ORDER) {
                btnCancel.setVisibility(View.VISIBLE);
            } else if (status == Constant.WAITING_CONFIRM) {
                btnCancel.setVisibility(View.GONE);
            }
        } else if (status == Constant.PROCESSED) {
            llPrintOrder.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
        } else if (status == Constant.DELIVERED || status == Constant.REQUEST_BILL) {
            llChangeStatus.setVisibility(View.VISIBLE);
            llPrintOrder.setVisibility(View.GONE);

            // This check reads orderTable's stored status, not the argument. Callers write the new
            // status to Realm first so that both agree.
            if (orderTable.getStatus() == Constant.REQUEST_BILL) {
                llCustomer.setVisibility(View.VISIBLE);
                if (!role.equals("" + Constant.ROLE_WAITER)) {
                    llDiscountCustom.setVisibility(View.VISIBLE);
                }
                llTotal.setVisibility(View.VISIBLE);
                btnChangeStatus.setText(getString(R.string.bill));
            }
        } else {
            llChangeStatus.setVisibility(View.GONE);
            llPrintOrder.setVisibility(View.GONE);
            llCustomer.setVisibility(View.GONE);
        }

        // ITEM_INIT rows are rows not yet submitted. They block status changes and printing unless
        // the table is still OPEN_ORDER, in which case btnClear appears.
        RealmResults<OrderDetail> checkPayload = realm.where(OrderDetail.class).equalTo("status", Constant.ITEM_INIT).equalTo("order_table_id", session.getTableTimerId()).findAll();
        if (checkPayload.size() != 0) {
            if (status != Constant.OPEN_ORDER) {
                llChangeStatus.setVisibility(View.GONE);
                llPrintOrder.setVisibility(View.GONE);
            } else {
                btnClear.setVisibility(View.VISIBLE);
            }
        }

        // Any row already held by the server shows the refresh button. Nothing here hides it
        // again.
        RealmResults<OrderDetail> checkPayload2 = realm.where(OrderDetail.class).notEqualTo("status", Constant.ITEM_INIT).equalTo("order_table_id", session.getTableTimerId()).findAll();
        if (checkPayload2.size() != 0) {
            btnRefresh.setVisibility(View.VISIBLE);
        }

        // Maps each known status to its label. Any value outside the five listed shows
        // STR_CLOSE_ORDER.
        txtStatusTable.setText(orderTable.getStatus() == Constant.OPEN_ORDER ? Constant.STR_OPEN_ORDER : orderTable.getStatus() == Constant.WAITING_CONFIRM ? Constant.STR_CONFIRMATION : orderTable.getStatus() == Constant.PROCESSED ? Constant.STR_PROCESSED : orderTable.getStatus() == Constant.DELIVERED ? Constant.STR_DELIVERED : orderTable.getStatus() == Constant.REQUEST_BILL ? Constant.STR_REQUEST_BILL : Constant.STR_CLOSE_ORDER);
    }

    /**
     * Builds kitchen-order JSON of the form {"results":[order]} with one order whose "checkouts"
     * holds name, sku_id and quantity per item. Callers parse it back into ReceiptOrder with Gson,
     * so these keys are what that class receives.
     */
    public String createJSONFromResult(OrderTable ordertable, List<OrderDetailClone> orderDetails) {
        JSONArray jsMain = new JSONArray();
        JSONObject jsOrder = new JSONObject();
        JSONArray jsItems = new JSONArray();

        try {
            // A JSONException stops adding items but the order is still built. The same pattern
            // means a failure in any block leaves the later blocks to run.
            for (final OrderDetailClone orders : orderDetails) {
                JSONObject jsItem = new JSONObject();
                jsItem.put("item_name", orders.getDesc());
                jsItem.put("sku_id", orders.getSku_id());
                jsItem.put("quantity", orders.getQty());
                jsItems.put(jsItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // id and orderNumber both carry the order table id. The cashier is the session's full
        // name.
        try {

            jsOrder.put("id", ordertable.getOrder_table_id());
            jsOrder.put("orderNumber", ordertable.getOrder_table_id());
            jsOrder.put("tableNumber", ordertable.getTable_name());
            jsOrder.put("cashier", CoreApplication.getInstance().getSession().getUserDetails().get("NewFullName"));
            jsOrder.put("transaction_date", ordertable.getOrder_date());
            jsOrder.put("transaction_time", ordertable.getOrder_time());
            jsOrder.put("checkouts", jsItems);
            jsMain.put(jsOrder);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Always returns a JSON string, even if one of the blocks above failed part way.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("results", jsMain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Builds the document for the given table status and hands it to printToMpop. printMode is
     * then rewritten to the print type the receipt builders expect.
     */
    public void printMpop(int printMode) {
        OrderTable ordertable = realm.where(OrderTable.class).equalTo("order_table_id", session.getTableTimerId()).findFirst();

        if (printMode == Constant.REQUEST_BILL) {
            // Takes delivered S rows and sorts them by sku_id, because fixSingleRowSKU only merges
            // rows that sit next to each other.
            String strResultDraft = createJSONFromResult2(ordertable, fixSingleRowSKU(realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("JournalType", "S").equalTo("status", Constant.ITEM_DELIVERED).findAll().sort("sku_id", Sort.ASCENDING)));

            Gson gsonDraft = new Gson();
            Receipt report = gsonDraft.fromJson(strResultDraft, Receipt.class);

            if (report != null) {
                // Only the first entry of results is used. createJSONFromResult2 always writes
                // exactly one.
                reportDraft = report.getResults().get(0);
                if (reportDraft.getCheckouts() != null && reportDraft.getCheckouts().size() > 0) {
                    // The checkouts are also stored as a JSON string on the report, alongside the
                    // parsed list.
                    String jsonCheckout = gsonDraft.toJson(reportDraft.getCheckouts());
                    reportDraft.setJsonCheckout(jsonCheckout);
                }
            }

            // The REQUEST_BILL status becomes the PRINT_DRAFT type, which makes printToMpop use
            // the bill builder.
            printMode = Constant.PRINT_DRAFT;

        } else if (printMode == Constant.PROCESSED) {
            // The kitchen order takes confirmed S rows whose print_count is still 0.
            String strResult = createJSONFromResult(ordertable, fixSingleRowSKU(realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("status", Constant.ITEM_CONFIRMED).equalTo("print_count", 0).equalTo("JournalType", "S").findAll().sort("sku_id", Sort.ASCENDING)));

            Gson gson = new Gson();
            ReceiptOrder report = gson.fromJson(strResult, ReceiptOrder.class);

            if (report != null) {
                reports = report.getResults().get(0);
                if (reports.getCheckouts() != null && reports.getCheckouts().size() > 0) {
                    String jsonCheckout = gson.toJson(reports.getCheckouts());
                    reports.setJsonCheckout(jsonCheckout);
                }
            }

            printMode = Constant.PRINT_TRANSACTION;
        }

        // Any other status leaves printMode unchanged and reuses whatever reports and reportDraft
        // were set before.
        if (printer != null) {
            printToMpop(getApplicationContext(), reports, reportDraft, printer, printMode);
        } else {
            Toast.makeText(CartOrderActivity.this, getString(R.string.noconnprinter), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Prints on the Star printer from an AsyncTask. The bytes are built and sent in
     * doInBackground, and onPostExecute turns the Communication result into a toast.
     */
    public void printToMpop(final Context context, final ReceiptOrder.Details report, final Receipt.Details reportDraft, final Printer p, final int mode) {
        // Runs off the UI thread because sendCommands blocks for up to the 20-second timeout.
        new AsyncTask<Void, Void, Communication.Result>() {
            @Override
            protected Communication.Result doInBackground(Void... params) {
                Communication.Result result;

                // The emulation comes from the stored printer settings, and barcode and
                // compression are always on.
                PrinterSetting printerSetting = new PrinterSetting(getApplicationContext());
                StarIoExt.Emulation emulation = printerSetting.getEmulation();

                boolean hasBarcodeYN = true;
                boolean compressionEnable = true;

                byte[] commands = null;

                // Any mode except PRINT_DRAFT uses the order builder with the report parameter.
                // PRINT_DRAFT uses the bill builder with reportDraft.
                if (mode != Constant.PRINT_DRAFT) {
                    commands = ReceiptFunctionsOrder.createReceipt2Inch(context, report, hasBarcodeYN, emulation, compressionEnable, mode, session.getData("NewFullName").toString());
                } else {
                    commands = ReceiptFunctions.createReceipt2Inch(context, reportDraft, hasBarcodeYN, emulation, compressionEnable, mode, session.getData("NewFullName").toString(), false);
                }

                StringBuilder sb = new StringBuilder();

                // The port name is "BT:" followed by the printer's MAC address, as stored on the
                // Printer object.
                sb.append("BT:");

                sb.append(p.getMac());

                String portName = sb.toString();
                String portSettings = "";
                int timeoutMillis = 20 * 1000; // 20 seconds

                // Sends everything in one call. The returned enum value is what onPostExecute
                // switches on.
                result = Communication.sendCommands(commands, portName, portSettings, timeoutMillis, context);

                return result;
            }

            @Override
            protected void onPostExecute(Communication.Result result) {
                String message = "";

                // Each result code maps to one message string. Unlisted results show the generic
                // unknown message.
                switch (result) {
                    case Success:
                        message = getString(R.string.psuc);
                        break;
                    case ErrorOpenPort:
                        message = getString(R.string.pfailport);

                        // Resends up to two times in all, using the fields reports, reportDraft
                        // and printer rather than this call's parameters. Each attempt shows its
                        // own toast.
                        if (retry < 2) {
                            printToMpop(getApplicationContext(), reports, CartOrderActivity.this.reportDraft, printer, mode);
                            retry++;
                        }

                        break;
                    case ErrorBeginCheckedBlock:
                        message = getString(R.string.poff);
                        break;
                    case ErrorEndCheckedBlock:
                        message = getString(R.string.poff);
                        break;
                    case ErrorReadPort:
                        message = getString(R.string.pread);
                        break;
                    case ErrorWritePort:
                        message = getString(R.string.pwrite);
                        break;
                    default:
                        message = getString(R.string.punknown);
                        break;
                }

                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    /**
     * Prints through the Bluetooth driver. With no default printer saved it shows a picker first;
     * with one saved it uses that device directly.
     */
    private void printReceiptRongta() {
        if (session.getKeyPrinterDefaultName().isEmpty()) {
            // The picker is built once and shown again on later calls. Cancelling it sets mDialog
            // to null so the next call builds a fresh one.
            if (mDialog == null) {
                mDialog = new AlertDialog.Builder(CartOrderActivity.this, R.style.AppCompatAlertDialogStyle)
                        .setAdapter(mAdapter, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (progressDialog == null) {
                                    progressDialog = new ProgressDialog(CartOrderActivity.this, R.style.AppCompatAlertDialogStyle);
                                    progressDialog.setMessage(getString(R.string.connectprinter));
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                }

                                PrinterModel item = mAdapter.getItem(which);
                                // mBluetoothAdapter and mChatService must already be set by
                                // detectRongtaPrinter. onCreate and a PROCESSED or REQUEST_BILL
                                // status change call it only for the Bluetooth and Sunmi settings.
                                device = mBluetoothAdapter.getRemoteDevice(item.getMacAddress());
                                devicename = item.getDeviceName();

                                // A pick that matches session.getPrinter() connects when the
                                // driver has no connection, and mHandler then prints. When already
                                // connected it prints after one second.
                                if (devicename.equalsIgnoreCase(session.getPrinter())) {
                                    if (mChatService.IsNoConnection()) {
                                        CartOrderActivity.this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                        if (mBluetoothAdapter.isEnabled()) {
                                            mChatService.connect(device);
                                            openDrawer = false;
                                        }
                                    } else {
                                        // The one-second delay comes before printTo, which also
                                        // dismisses the progress dialog.
                                        final Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                printTo(device, orderTable.getStatus());
                                            }
                                        }, 1000);
                                    }
                                } else {
                                    // A different printer is saved as both current and default and
                                    // the driver is stopped, without printing. The next press
                                    // takes the saved-default branch and connects.
                                    mChatService.stop();
                                    session.setKeyPrinter(devicename);
                                    session.setKeyPrinterDefault(devicename, item.getMacAddress());
                                    dismissProgressDialog();
                                }
                            }
                        }).setTitle(getString(R.string.selectprinter)).setCancelable(true)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                // Dropping the dialog makes the next call rebuild it with the
                                // current contents of mAdapter.
                                mDialog = null;
                            }
                        }).create();
                mDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this,
                        R.drawable.rounded_white));
                mDialog.show();
                mDialog.setCanceledOnTouchOutside(true);
            } else {
                mDialog.show();
            }
        } else {
            // The progress dialog is created and shown only if none exists yet; printTo dismisses
            // it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage(getString(R.string.connectprinter));
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            // The saved default address is used without a picker. mBluetoothAdapter must already
            // be set by detectRongtaPrinter.
            device = mBluetoothAdapter.getRemoteDevice(session.getKeyPrinterDefaultAddr());
            devicename = session.getKeyPrinterDefaultName();

            // Same three outcomes as in the picker: connect, print after a delay, or save the name
            // and stop.
            if (devicename.equalsIgnoreCase(session.getPrinter())) {
                if (mChatService.IsNoConnection()) {
                    CartOrderActivity.this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (mBluetoothAdapter.isEnabled()) {
                        mChatService.connect(device);
                        openDrawer = false;
                    }
                } else {
                    final android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            printTo(device, orderTable.getStatus());
                        }
                    }, 1000);
                }
            } else {
                // Only the name is saved here, since the default already exists; the next press
                // then connects.
                mChatService.stop();
                session.setKeyPrinter(devicename);
                dismissProgressDialog();
            }
        }
    }

    /**
     * Lists paired printers into mAdapter and prepares the print driver. If Bluetooth is off it
     * asks to enable it first, and onActivityResult calls this method again on success.
     */
    public void detectRongtaPrinter() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // A device without a Bluetooth adapter gets a toast and nothing else. mBluetoothAdapter
        // and the picker stay empty.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, getString(R.string.bluetoothnotavai), Toast.LENGTH_LONG).show();
            return;
        }

        // If BT is not on, request that it be enabled.
        if (!mBluetoothAdapter.isEnabled()) {
            // Returns at once; the listing runs later, from onActivityResult with
            // REQUEST_ENABLE_BT.
            Intent enableIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
            // Otherwise, list the paired printers
        } else {
            // The list and the chosen device are reset before each scan, so stale entries do not
            // survive.
            mAdapter.clear();
            device = null;

            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
                    .getBondedDevices();
            // Only bonded devices are considered; this is not a discovery scan.
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice btDevice : pairedDevices) {
                    BluetoothClass bluetoothClass = btDevice.getBluetoothClass();
                    // This gets the type of device (HEALTH, PHONE, etc.)
                    PrinterModel model = new PrinterModel();
                    model.setDeviceName(btDevice.getName());
                    model.setMacAddress(btDevice.getAddress());

                    // Keeps named devices of the imaging class, of one fixed device-class value,
                    // or named with "bellav". It also keeps MISC devices whose name contains
                    // "InnerPrinter".
                    if (model.getDeviceName() != null && (
                            bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING
                                    || String.valueOf(bluetoothClass.getDeviceClass()).equals(
                                    "1664")
                                    || model.getDeviceName().contains(
                                    "bellav") || (bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.MISC
                                    && bluetoothClass.getDeviceClass() == BluetoothClass.Device.Major.MISC
                                    && model.getDeviceName().contains(
                                    "InnerPrinter")))) {
                        // device is cleared before the loop and set only for a kept printer whose
                        // name has "InnerPrinter". After the loop it holds the last kept
                        // InnerPrinter, if any.
                        if (btDevice.getName().contains("InnerPrinter")) {
                            device = btDevice;
                        }
                        // Appended in the order getBondedDevices returns them, which is the order
                        // the picker shows.
                        mAdapter.add(model);
                    }
                }
            }

            // The first call only creates the driver. Later calls for a Sunmi setting connect with
            // openDrawer true, so the connected callback opens the drawer instead of printing, or
            // they send the open-drawer command when already connected.
            if (mChatService == null) {
                initializeBluetoothDevice();
            } else if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                if (mChatService != null) {
                    if (mChatService.IsNoConnection()) {
                        CartOrderActivity.this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (mBluetoothAdapter.isEnabled()) {
                            if (device != null) {
                                mChatService.connect(device);
                                openDrawer = true;
                            }
                        }
                    } else {
                        // Already connected, so the drawer command is sent straight away.
                        mChatService.printByteData(ESCUtil.openDrawer());
                    }
                }
            }
        }
    }

    /**
     * Creates the driver singleton and routes its events to mHandler. Under the sunmi setting it
     * also connects at once or opens the drawer.
     */
    private void initializeBluetoothDevice() {
        // setHandler must come before any connect, so that connection events reach mHandler.
        mChatService = HsBluetoothPrintDriver.getInstance();
        mChatService.setHandler(mHandler);

        // Other settings only create the driver; printReceiptRongta connects later.
        if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
            if (mChatService != null) {
                if (mChatService.IsNoConnection()) {
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (mBluetoothAdapter.isEnabled()) {
                        // Connects to whatever device detectRongtaPrinter left, which is null
                        // unless an InnerPrinter was kept.
                        mChatService.connect(device);
                        openDrawer = true;
                    }
                } else {
                    // With an existing connection the drawer opens at once and nothing is printed.
                    mChatService.printByteData(ESCUtil.openDrawer());
                }
            }
        }
    }

    /**
     * Merges runs of adjacent rows with the same sku_id into one clone with the summed quantity.
     * For input sku 5 qty 1, sku 5 qty 2, sku 7 qty 1 it returns sku 5 qty 3 and sku 7 qty 1. Rows
     * must be sorted by sku_id, and an empty list gives an empty list.
     */
    public List<OrderDetailClone> fixSingleRowSKU(List<OrderDetail> od) {

        List<OrderDetailClone> dataOrder = new ArrayList<>();

        OrderDetailClone order;
        int qty = 0;

        // Name, price and order id are copied from the last row of each run, since a clone is kept
        // only at the end of its run.
        for (int i = 0; i < od.size(); i++) {
            qty += od.get(i).getQty();
            order = new OrderDetailClone();
            order.setDesc(od.get(i).getDesc());
            order.setSku_id(od.get(i).getSku_id());
            order.setItemPrice(od.get(i).getItemPrice());
            order.setPrice(od.get(i).getPrice());
            order.setOrder_id(od.get(i).getOrder_id());

            // The last row always closes its run.
            if (i == od.size() - 1) {
                order.setQty(qty);
                dataOrder.add(order);
            } else {
                // A different sku_id next ends the run here.
                if (od.get(i).getSku_id() != od.get(i + 1).getSku_id()) {
                    order.setQty(qty);
                    dataOrder.add(order);
                } else {
                    // Skipping the reset below carries the running quantity on to the next row of
                    // the same SKU.
                    continue;
                }
            }

            // Reached only after a clone is added, so each run starts again from zero.
            qty = 0;
        }

        return dataOrder;
    }

    /**
     * Builds bill-draft JSON in the shape Receipt expects. It adds item prices, grouped discount
     * lines and the order totals, which come from the shared fields, so initLayout or the watcher
     * must have run.
     */
    public String createJSONFromResult2(OrderTable ordertable, List<OrderDetailClone> orderDetails) {
        int totalQty = 0;

        // Sums the merged quantities. Two items of quantity 3 and 1 give qty 4 on the order.
        for (int cc = 0; cc < orderDetails.size(); cc++) {
            totalQty += orderDetails.get(cc).getQty();
        }

        JSONArray jsMain = new JSONArray();
        JSONObject jsOrder = new JSONObject();
        JSONArray jsItems = new JSONArray();

        try {
            for (final OrderDetailClone orders : orderDetails) {
                JSONObject jsItem = new JSONObject();
                jsItem.put("item_name", orders.getDesc());
                jsItem.put("sku_id", orders.getSku_id());
                jsItem.put("item_price", orders.getItemPrice());
                jsItem.put("quantity", orders.getQty());
                jsItem.put("gross_sales", orders.getPrice());
                jsItem.put("order_id", orders.getOrder_id());

                // contains("JournalType","D") matches every type with a D, such as DS, DT, DE and
                // DC. Only non-cancelled rows with this item's sku_id are taken.
                RealmResults<OrderDetail> findDisc = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).contains("JournalType", "D").notEqualTo("status", Constant.ITEM_CANCELLED).equalTo("sku_id", orders.getSku_id()).findAll();

                // ctr counts the rows in the current run of equal discounts and is reset after
                // each run is written.
                int ctr = 0;
                JSONArray jsDiscs = new JSONArray();

                // Consecutive rows with the same name, journal type and Disc are merged into one
                // entry carrying their count and that run's name and percentage. Example: three
                // rows of Disc 2000 give one entry with amount 6000 and affectedItem 3.
                for (int b = 0; b < findDisc.size(); b++) {
                    ctr += 1;

                    JSONObject jsDisc = new JSONObject();
                    jsDisc.put("promo_name", findDisc.get(b).getDesc());
                    jsDisc.put("percentage", findDisc.get(b).getDiscPercent());

                    if (b == findDisc.size() - 1) {
                        jsDisc.put("amount", ctr * findDisc.get(b).getDisc());
                        jsDisc.put("affectedItem", ctr);
                        jsDiscs.put(jsDisc);

                        ctr = 0;
                    } else {
                        if (!TextUtils.equals(findDisc.get(b).getDesc(), findDisc.get(b + 1).getDesc())
                                || !TextUtils.equals(findDisc.get(b).getJournalType(), findDisc.get(b + 1).getJournalType())
                                || Double.compare(findDisc.get(b).getDisc(), findDisc.get(b + 1).getDisc()) != 0) {
                            jsDisc.put("amount", ctr * findDisc.get(b).getDisc());
                            jsDisc.put("affectedItem", ctr);
                            jsDiscs.put(jsDisc);

                            ctr = 0;
                        }
                    }
                }

                // discounts holds the array, and jsonDiscount holds the same array serialised by
                // Gson.
                jsItem.put("discounts", jsDiscs);
                Gson gsonDraft = new Gson();
                String jsonDisc = gsonDraft.toJson(jsDiscs);
                jsItem.put("jsonDiscount", jsonDisc);
                jsItems.put(jsItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            // Order-level values: the table id, the session cashier name and nett_total as the
            // total.
            jsOrder.put("id", ordertable.getOrder_table_id());
            jsOrder.put("cashier", CoreApplication.getInstance().getSession().getUserDetails().get("NewFullName"));
            // The discount and tax keys are read from the shared fields, so a stale initLayout
            // means stale numbers on the draft.
            jsOrder.put("total", nett_total);

            jsOrder.put("discount_tenant", discTenant);
            jsOrder.put("discount_event", discCashier);
            jsOrder.put("discount_extra", discCustom);

            jsOrder.put("subtotal", subtotal);
            jsOrder.put("taxes", VATAmount);

            jsOrder.put("transaction_date", ordertable.getOrder_date());
            jsOrder.put("transaction_time", ordertable.getOrder_time());
            jsOrder.put("qty", totalQty);
            jsOrder.put("checkouts", jsItems);
            jsOrder.put("server", ordertable.getCreated_by());
            jsOrder.put("orderDate", ordertable.getOrder_date());
            jsOrder.put("orderTime", ordertable.getOrder_time());

            jsOrder.put("tableNum", ordertable.getTable_name());

            jsMain.put(jsOrder);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("results", jsMain);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Prints on the Bluetooth driver after a connection, then returns to BottomActivity in every
     * case. REQUEST_BILL prints a bill draft and PROCESSED a kitchen order.
     */
    private void printTo(BluetoothDevice device, int printMode) {
        // Dismissed first, because the connect path shows this dialog before mHandler calls here.
        dismissProgressDialog();
        if (printMode == Constant.REQUEST_BILL) {
            OrderTable ordertable = realm.where(OrderTable.class).equalTo("order_table_id", session.getTableTimerId()).findFirst();

            // Delivered S rows, sorted by sku_id for fixSingleRowSKU, as in printMpop.
            String strResultDraft = createJSONFromResult2(ordertable, fixSingleRowSKU(realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("JournalType", "S").equalTo("status", Constant.ITEM_DELIVERED).findAll().sort("sku_id", Sort.ASCENDING)));

            Gson gsonDraft = new Gson();
            Receipt report = gsonDraft.fromJson(strResultDraft, Receipt.class);

            if (report != null) {
                reportDraft = report.getResults().get(0);
                if (reportDraft.getCheckouts() != null && reportDraft.getCheckouts().size() > 0) {
                    String jsonCheckout = gsonDraft.toJson(reportDraft.getCheckouts());
                    reportDraft.setJsonCheckout(jsonCheckout);
                }
            }

            // With no connection only a toast naming the device is shown; the activity still
            // leaves below.
            if (mChatService.IsNoConnection()) {
                Toast.makeText(getApplicationContext(), getString(R.string.noconnprinter) + device.getName(), Toast.LENGTH_LONG).show();
            } else {
                ReceiptBPFunction.createReceipt(device, session.getKeyEventId(), CartOrderActivity.this, mChatService, Constant.PRINT_DRAFT, reportDraft, session, devicename, false);
                Toast.makeText(getApplicationContext(), getString(R.string.printfinish), Toast.LENGTH_LONG).show();
            }
        } else if (printMode == Constant.PROCESSED) {
            OrderTable ordertable = realm.where(OrderTable.class).equalTo("order_table_id", session.getTableTimerId()).findFirst();

            // Unlike the mpop, A920 and ePOS2 paths, this query does not filter on print_count.
            String strResult = createJSONFromResult(ordertable, fixSingleRowSKU(realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("status", Constant.ITEM_CONFIRMED).equalTo("JournalType", "S").findAll().sort("sku_id", Sort.ASCENDING)));

            Gson gson = new Gson();
            ReceiptOrder report = gson.fromJson(strResult, ReceiptOrder.class);

            if (report != null) {
                reports = report.getResults().get(0);
                if (reports.getCheckouts() != null && reports.getCheckouts().size() > 0) {
                    String jsonCheckout = gson.toJson(reports.getCheckouts());
                    reports.setJsonCheckout(jsonCheckout);
                }
            }

            if (mChatService.IsNoConnection()) {
                Toast.makeText(getApplicationContext(), getString(R.string.noconnprinter) + device.getName(), Toast.LENGTH_LONG).show();
            } else {
                ReceiptBPFunctionOrder.createReceipt(device, session.getKeyEventId(), CartOrderActivity.this, mChatService, Constant.PRINT_TRANSACTION, reports, session, devicename);
                Toast.makeText(getApplicationContext(), getString(R.string.printfinish), Toast.LENGTH_LONG).show();
            }
        }

        // Runs for every mode, including modes with nothing printed.
        toBottomActivity();
        finish();
    }

    /**
     * CLEAR_TOP brings an existing BottomActivity to the top and closes the activities above it.
     */
    public void toBottomActivity() {
        Intent intent = new Intent(getApplicationContext(), BottomActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onPause() {

        // The keyboard is dismissed before super.onPause, while the window still has focus.
        Tools.dismissKeyboard(this);
        super.onPause();
    }

    /**
     * Replaces the stored loyalty programs with the server's list. The old rows are deleted
     * synchronously, the new ones inserted in a background transaction, and then the rewards of
     * the first program are loaded.
     */
    public void getloyaltyprogram() {
        apiService.getLoyaltyProgram(session.getKeyNewUserCode(), session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId()).enqueue(new Callback<GetLoyaltyProgramResponse>() {
            @Override
            public void onResponse(Call<GetLoyaltyProgramResponse> call, Response<GetLoyaltyProgramResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getPrograms() != null) {
                            // Runs only when the reply has a program list. A null list leaves the
                            // stored programs untouched.
                            RealmResults<LoyaltyProgram> del = realm.where(LoyaltyProgram.class).findAll();
                            realm.beginTransaction();
                            del.deleteAllFromRealm();
                            realm.commitTransaction();

                            final List<LoyaltyProgram> programs = response.body().getPrograms();

                            // The insert is asynchronous, so the bill button may still count zero
                            // programs if clicked before it finishes.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(programs);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    // Only the first program's rewards are loaded; an empty list
                                    // loads none.
                                    if (programs.size() > 0) {
                                        getloyaltyreward("" + programs.get(0).getLoyaltyProgramId());
                                    }
                                }
                            });
                        }
                    } else {
                        // "lg" results hand control to closeDay, the same as the other calls here.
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
     * Looks up a customer by phone and caches the first match in Realm. The session and labels are
     * set separately by onActivityResult.
     */
    public void getCustomer(String phone) {

        apiService.getcustomer(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.INQUIRY, phone).enqueue(new retrofit2.Callback<GetCustomerResponse>() {
            @Override
            public void onResponse(Call<GetCustomerResponse> call, Response<GetCustomerResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // An empty or null customer list stores nothing.
                        if (response.body().getCustomers() != null && response.body().getCustomers().size() > 0) {
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(response.body().getCustomers().get(0));
                            realm.commitTransaction();
                        }
                    } else {
                        if (response.body().getResult().equalsIgnoreCase("lg")) {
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
     * Replaces the stored rewards of a program: the old rows are deleted synchronously and the new
     * ones inserted in the background.
     */
    public void getloyaltyreward(String programId) {

        apiService.getLoyaltyReward(session.getKeyNewUserCode(), session.getKeyNewUserToken(), programId, session.getKeyNewMerchantId()).enqueue(new Callback<GetLoyaltyRewardResponse>() {
            @Override
            public void onResponse(Call<GetLoyaltyRewardResponse> call, Response<GetLoyaltyRewardResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getRewards() != null) {
                            // All stored rewards are deleted, not only this program's.
                            RealmResults<LoyaltyReward> del = realm.where(LoyaltyReward.class).findAll();
                            realm.beginTransaction();
                            del.deleteAllFromRealm();
                            realm.commitTransaction();

                            final List<LoyaltyReward> rewards = response.body().getRewards();

                            // Each expiry string is parsed into a date field before insert.
                            for (LoyaltyReward reward : rewards) {
                                reward.setExpiredOnDate(Tools.getDateFromStringFull(reward.getExpiredOn()));
                            }

                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(rewards);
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
     * Keeps the custom discount as a single DC row. It deletes the first DC row found for the
     * table and writes a new one from the field's value.
     */
    private void savediscextra() {
        OrderDetail findId = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).contains("JournalType", "DC").findFirst();

        // The delete has its own transaction, which commits even when nothing was found.
        realm.beginTransaction();
        if (findId != null) {
            findId.deleteFromRealm();
        }
        realm.commitTransaction();

        realm.beginTransaction();
        OrderDetail data = new OrderDetail();
        // Each call gets a new journal id from Util.setId, so the row is inserted, not updated.
        data.setJournal_detail_id(Util.setId());

        String desc = "Discount Extra";

        data.setDesc(desc);
        data.setDiscPercent(0);
        // The formatted field text goes through Tools.processMoney before parsing. A field showing
        // 5,000 saves Disc 5000.
        data.setDisc(Double.parseDouble(Tools.processMoney(txtDiscountCustom.getText().toString())));
        // sku_id 0 keeps this row out of the per-item discount lookups in createJSONFromResult2,
        // which match real item ids.
        data.setSku_id(0);
        data.setItemPrice(0);
        data.setQty(1);
        data.setPrice(0);
        // promo_code -1 marks this row apart from other rows; savetax uses 0.
        data.setPromo_code(-1);
        data.setJournalType("DC");
        data.setOrder_table_id(session.getTableTimerId());
        data.setStore(Integer.valueOf(session.getKeyNewStoreId()));
        data.setStatus(Constant.ITEM_OPEN);

        realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();
    }

    /**
     * Keeps one TC tax row per table. It deletes the first TC row found and writes a new one whose
     * TaxAmt comes from the tax shown on screen.
     */
    private void savetax() {
        OrderDetail findId = realm.where(OrderDetail.class).contains("JournalType", "TC").equalTo("order_table_id", session.getTableTimerId()).findFirst();

        realm.beginTransaction();
        if (findId != null && findId.isValid()) {
            findId.deleteFromRealm();
        }
        realm.commitTransaction();

        realm.beginTransaction();
        OrderDetail data = new OrderDetail();
        data.setJournal_detail_id(Util.setId());

        // The description is the tax name followed by the rate, for example "PPN (10%)" when the
        // stored name is PPN and the value 10.
        String desc = session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "%)";

        data.setDesc(desc);
        data.setDiscPercent(0);
        data.setDisc(0);
        data.setJournalType("TC");
        data.setItemPrice(0);
        data.setQty(1);
        data.setPrice(0);
        // txtTaxValue is written with the no-decimal pattern, so it holds a whole number. An
        // on-screen 8,500 becomes TaxAmt 8500.
        data.setTaxAmt(Integer.parseInt(Tools.processMoney(txtTaxValue.getText().toString())));
        data.setPromo_code(0);
        data.setStatus(Constant.ITEM_OPEN);
        data.setOrder_table_id(session.getTableTimerId());
        data.setStore(Integer.valueOf(session.getKeyNewStoreId()));

        realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();
    }

    /**
     * Refills the shared list from helper.findAllOrderDetail. btnClear is enabled only while the
     * list has any entry.
     */
    public void refreshData() {
        orderDetailClones.clear();
        orderDetailClones.addAll(helper.findAllOrderDetail());

        if (orderDetailClones.size() > 0) {
            btnClear.setEnabled(true);
        } else {
            btnClear.setEnabled(false);
        }
    }

    /**
     * Rebuilds the cart list. Errors from refreshData are printed and ignored, so the adapter may
     * show the previous contents.
     */
    public void setRecyclerView() {
        try {
            refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cashiers get no adapter at all, so their list stays empty.
        if (!session.getData("NewUserRole").toString().equals("" + Constant.ROLE_CASHIER)) {
            // The adapter is created once. Later calls only pass the table status and notify,
            // relying on the shared list being refilled in place.
            if (adapter == null) {
                adapter = new CartOrderAdapter(CartOrderActivity.this, orderDetailClones, new CartOrderAdapter.OnItemClickListener() {
                    @Override
                    public void onDeleteClick(OrderDetailClone orderDetailClone) {
                        deleteItem(orderDetailClone);
                    }

                    @Override
                    public void onChangeStatus(final OrderDetailClone orderDetailClone) {
                        // Only confirmed items offer a choice: deliver, or cancel through
                        // deleteItem. Taps on items in other states do nothing.
                        if (orderDetailClone.getStatus() == Constant.ITEM_CONFIRMED) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CartOrderActivity.this, R.style.AppCompatAlertDialogStyle);
                            alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                            alertDialogBuilder.setTitle(getString(R.string.confirmation));
                            alertDialogBuilder.setMessage(getString(R.string.noticeupdatestatusitem));
                            alertDialogBuilder.setPositiveButton(getString(R.string.deliver), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    changeStatus(orderDetailClone);
                                }
                            });
                            alertDialogBuilder.setNegativeButton(getString(R.string.cancelitem), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    deleteItem(orderDetailClone);
                                }
                            });

                            AlertDialog dialog = alertDialogBuilder.create();
                            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(CartOrderActivity.this.getBaseContext(), R.drawable.rounded_white));
                            dialog.show();

                        }
                    }

                    @Override
                    public void onClick(OrderDetailClone orderDetailClone) {

                    }
                });

                recyclerView.setAdapter(adapter);
                // The adapter receives the table status, which it uses when it displays the items.
                adapter.setStatusTable(orderTable.getStatus());
            } else {
                adapter.setStatusTable(orderTable.getStatus());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Asks the server to mark an item delivered together with its confirmed DS row for the same
     * SKU, if there is one. Both journal ids go along so that the reply handler updates the
     * matching local rows.
     */
    public void changeStatus(OrderDetailClone orderDetailClone) {

        // The first confirmed DS row with this sku_id is paired with the item; any further such
        // rows are not included.
        OrderDetail findSNonConf = realm.where(OrderDetail.class).equalTo("JournalType", "DS").equalTo("order_table_id", session.getTableTimerId()).equalTo("sku_id", orderDetailClone.getSku_id()).equalTo("status", Constant.ITEM_CONFIRMED).findFirst();
        JSONArray jsArr = new JSONArray();

        JSONObject jsObj = new JSONObject();
        JSONObject jsObj2 = new JSONObject();

        try {
            jsObj.put("journal_detail_id", orderDetailClone.getJournal_detail_id());
            jsObj.put("status", Constant.ITEM_DELIVERED);

            jsArr.put(jsObj);

            if (findSNonConf != null) {
                jsObj2.put("journal_detail_id", findSNonConf.getJournal_detail_id());
                jsObj2.put("status", Constant.ITEM_DELIVERED);

                jsArr.put(jsObj2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Passes 0 as dsJournal when there is no DS row; the handler then finds no row for it.
        updateStatusDetailOrder(jsArr.toString(), orderDetailClone.getJournal_detail_id(), findSNonConf != null ? findSNonConf.getJournal_detail_id() : 0, Constant.ITEM_DELIVERED);

    }

    /**
     * Removes an item after a confirmation. Unsent rows are deleted on the device, open rows are
     * cancelled on the server, and confirmed or delivered rows need approval in DialogAuthOwner
     * first.
     */
    public void deleteItem(final OrderDetailClone data) {
        // Any DS row with the same sku_id, whatever its status, is paired with the item for
        // cancelling.
        final OrderDetail findSNonConf = realm.where(OrderDetail.class).equalTo("JournalType", "DS").equalTo("order_table_id", session.getTableTimerId()).equalTo("sku_id", data.getSku_id()).findFirst();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CartOrderActivity.this, R.style.AppCompatAlertDialogStyle);
        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialogBuilder.setTitle(getString(R.string.confirmation));
        alertDialogBuilder.setMessage(getString(R.string.removeitemfromcart));
        alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // An ITEM_INIT row was never sent, so it is removed from Realm only, and the
                // server is not called.
                if (data.getStatus() == Constant.ITEM_INIT) {
                    // Matches on both sku_id and journal_detail_id, so only this row is deleted.
                    RealmResults<OrderDetail> cekOrder = realm.where(OrderDetail.class).equalTo("sku_id", data.getSku_id()).equalTo("journal_detail_id", data.getJournal_detail_id()).findAll();

                    realm.beginTransaction();
                    cekOrder.deleteAllFromRealm();
                    realm.commitTransaction();

                    // helper.processOrder runs again over the remaining rows before the list and
                    // totals are rebuilt.
                    helper.processOrder();
                    refreshData();

                    initLayout();
                    adapter.notifyDataSetChanged();

                } else {
                    // Rows that are neither delivered nor confirmed are cancelled directly through
                    // updateStatusDetailOrder.
                    if (data.getStatus() != Constant.ITEM_DELIVERED && data.getStatus() != Constant.ITEM_CONFIRMED) {
                        JSONArray jsArr = new JSONArray();

                        JSONObject jsObj = new JSONObject();
                        JSONObject jsObj2 = new JSONObject();

                        try {
                            jsObj.put("journal_detail_id", data.getJournal_detail_id());
                            jsObj.put("status", Constant.ITEM_CANCELLED);

                            jsArr.put(jsObj);

                            if (findSNonConf != null) {
                                jsObj2.put("journal_detail_id", findSNonConf.getJournal_detail_id());
                                jsObj2.put("status", Constant.ITEM_CANCELLED);

                                jsArr.put(jsObj2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        updateStatusDetailOrder(jsArr.toString(), data.getJournal_detail_id(), findSNonConf != null ? findSNonConf.getJournal_detail_id() : 0, Constant.ITEM_CANCELLED);
                    } else {
                        // Delivered and confirmed rows need approval. DialogAuthOwner returns both
                        // journal ids with request 200, and onActivityResult then sends the
                        // cancel.
                        Intent intent = new Intent(CartOrderActivity.this, DialogAuthOwner.class);
                        intent.putExtra("cancelorder", 1);
                        intent.putExtra("order_journal", findSNonConf != null ? findSNonConf.getJournal_detail_id() : 0L);
                        intent.putExtra("item_journal", data.getJournal_detail_id());
                        startActivityForResult(intent, 200);
                    }
                }

                // Refreshes the menu so that submit reflects any remaining ITEM_INIT rows.
                invalidateOptionsMenu();
            }
        });

        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(CartOrderActivity.this.getBaseContext(), R.drawable.rounded_white));
        dialog.show();
    }

    /**
     * Tears down the printers. The Bluetooth driver is detached and stopped, and ePOS2 discovery
     * is stopped under the role's printer setting.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is removed before stop, so driver messages no longer reach this finished
        // activity.
        if (mChatService != null) {
            mChatService.setHandler(null);
            mChatService.stop();
        }

        // Cashiers decide by the eventPrinter session value; other roles by the printer setting.
        if (role.equals("" + Constant.ROLE_CASHIER)) {
            if (session.getData("eventPrinter").equals(Constant.EPSON)) {
                // Discovery.stop is retried while it reports ERR_PROCESSING; success or any other
                // error ends the loop.
                while (true) {
                    try {
                        Discovery.stop();
                        break;
                    } catch (Epos2Exception e) {
                        if (e.getErrorStatus() != Epos2Exception.ERR_PROCESSING) {
                            break;
                        }
                    }
                }

                mFilterOption = null;
            }
        } else {
            if (session.getKeyPrinterSetting().equalsIgnoreCase("epson")) {
                while (true) {
                    try {
                        Discovery.stop();
                        break;
                    } catch (Epos2Exception e) {
                        if (e.getErrorStatus() != Epos2Exception.ERR_PROCESSING) {
                            break;
                        }
                    }
                }

                mFilterOption = null;
            }
        }
    }

    /**
     * Rebuilds the list first, then the totals and control visibility from the same Realm state.
     */
    public void updateCart() {
        setRecyclerView();
        initLayout();
    }

    /**
     * Handles events from the Bluetooth print driver. Created while this activity is built on the
     * UI thread, so each message is handled there.
     */
    final android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            // These five message types are ignored; only other messages reach the state bundle.
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                case MESSAGE_WRITE:
                case MESSAGE_READ:
                case MESSAGE_DEVICE_NAME:
                case MESSAGE_TOAST:
                    return;
            }
            // state codes reported by the Bluetooth print driver
            Bundle b = msg.getData();
            // The bundle's "state" picks the action. States and flags not listed are ignored.
            if (b != null) {
                switch (b.getInt("state")) {
                    case 0:
                        // State 0 with flag 33 and state 17 both wait one second, then open the
                        // drawer when openDrawer is set under sunmi, or otherwise print for the
                        // stored status.
                        if (b.getInt("flag") == 33) {
                            final android.os.Handler handler = new android.os.Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (openDrawer) {
                                        if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                                            if (mChatService != null) {
                                                mChatService.printByteData(ESCUtil.openDrawer());
                                            }
                                        }
                                    } else {
                                        printTo(device, orderTable.getStatus());
                                    }
                                }
                            }, 1000);
                        }
                        break;
                    // State 16 reconnects to device when the driver has no connection, Bluetooth
                    // is on and a device has been chosen.
                    case 16:

                        if (mChatService.IsNoConnection()) {
                            CartOrderActivity.this.mBluetoothAdapter = BluetoothAdapter
                                    .getDefaultAdapter();
                            if (mBluetoothAdapter.isEnabled()) {
                                if (device != null) {
                                    mChatService.connect(device);
                                }
                            }
                        }

                        break;
                    // Same delayed step as the state 0 case, without the flag check.
                    case 17:
                        final android.os.Handler handler = new android.os.Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (openDrawer) {
                                    if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                                        if (mChatService != null) {
                                            mChatService.printByteData(ESCUtil.openDrawer());
                                        }
                                    }
                                } else {
                                    printTo(device, orderTable.getStatus());
                                }
                            }
                        }, 1000);
                        break;
                }
            }
        }
    };

    /**
     * Recomputes the totals from Realm and redraws the figures and header. For S rows of 60000 and
     * 40000, discounts DS 5000, DT 3000 and DE 2000, and 10% tax: subtotal 100000, disc 10000, tax
     * 9000, net 99000.
     */
    public void initLayout() {
        RealmResults<OrderDetail> results = realm.where(OrderDetail.class).equalTo("JournalType", "S").notEqualTo("status", Constant.ITEM_CANCELLED).equalTo("order_table_id", session.getTableTimerId()).findAll();

        RealmResults<OrderDetail> findSKUDisc = realm.where(OrderDetail.class).equalTo("JournalType", "DS").notEqualTo("status", Constant.ITEM_CANCELLED).equalTo("order_table_id", session.getTableTimerId()).findAll();

        RealmResults<OrderDetail> findTenantDisc = realm.where(OrderDetail.class).equalTo("JournalType", "DT").notEqualTo("status", Constant.ITEM_CANCELLED).equalTo("order_table_id", session.getTableTimerId()).findAll();

        RealmResults<OrderDetail> findCashDisc = realm.where(OrderDetail.class).equalTo("JournalType", "DE").notEqualTo("status", Constant.ITEM_CANCELLED).equalTo("order_table_id", session.getTableTimerId()).findAll();

        // The local results holds only the table's non-cancelled S rows, and subtotal is the sum
        // of their ItemPrice.
        subtotal = results.sum("ItemPrice").doubleValue();
        // this.results is the field holding every row of the table, so disc also counts DC and any
        // other non-S discount rows.
        disc = this.results.where().notEqualTo("JournalType", "S").notEqualTo("status", Constant.ITEM_CANCELLED).sum("Disc").doubleValue();

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        DecimalFormat formatter = new DecimalFormat("#,###,###", symbols);

        // Separate sums by journal type: DS is shown against the subtotal, and DT and DE get their
        // own lines.
        discSKU = findSKUDisc.sum("Disc").doubleValue();
        discTenant = findTenantDisc.sum("Disc").doubleValue();
        discCashier = findCashDisc.sum("Disc").doubleValue();

        // Tax is on the subtotal less all discounts: (100000 - 10000) × 10% = 9000. With tax off,
        // VATAmount is 0 and the tax line is hidden.
        if (session.getKeyTaxSetting().equals("1")) {
            llPPN.setVisibility(View.VISIBLE);
            txtTaxName.setText(session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "%)");
            VATAmount = (subtotal - disc) * (Double.valueOf(session.getKeyTaxSettingValue()) / 100);
            txtTaxValue.setText(formatter.format(VATAmount));
        } else {
            llPPN.setVisibility(View.GONE);
            VATAmount = 0;
        }

        // 100000 - 10000 + 9000 = 99000, the figure the bill and draft code read as nett_total.
        nett_total = subtotal - disc + VATAmount;

        // The subtotal line subtracts only DS discounts and never shows below zero: 100000 - 5000
        // shows 95,000.
        txtSubtotal.setText(formatter.format((subtotal - discSKU) < 0 ? 0 : (subtotal - discSKU)));
        // A minus sign is added only for a positive amount, so a zero discount shows "0".
        txtDiscountTenant.setText((discTenant > 0 ? "-" : "") + formatter.format(discTenant));
        txtDiscountCashier.setText((discCashier > 0 ? "-" : "") + formatter.format(discCashier));

        // These lines are shown for a positive amount but never hidden here; a later zero keeps
        // them visible showing 0.
        if (discTenant > 0) {
            llDiscountTenant.setVisibility(View.VISIBLE);
        }

        if (discCashier > 0) {
            llDiscountCashier.setVisibility(View.VISIBLE);
        }

        // A zero or negative net total is still shown while S rows exist, and shows "0" when there
        // are none.
        if (nett_total > 0) {
            txtTotalValue.setText(formatter.format(nett_total));
        } else {
            if (results.size() > 0) {
                RealmResults<OrderDetail> findSKU = results.where().equalTo("JournalType", "S").findAll();
                if (findSKU.size() > 0) {
                    String temp = "Total Rp. " + formatter.format(nett_total);
                    txtTotalValue.setText(formatter.format(nett_total));
                }
            } else {
                txtTotalValue.setText("0");
            }
        }

        // Header from the stored row: order id, date, time and table name.
        txtOrderNumber.setText("Order #" + orderTable.getOrder_table_id());
        // The time must have at least five characters after trimming: "14:30:00" shows as 14:30.
        txtOrderDateTime.setText(orderTable.getOrder_date() + " " + orderTable.getOrder_time().trim().substring(0, 5));
        txtTable.setText(getString(R.string.meja) + ": " + orderTable.getTable_name());

        setDisplay(orderTable.getStatus());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Finds a customer by phone for the scan path. A match becomes the session customer and is
     * cached; no match clears the customer and opens the new-customer form with the phone filled
     * in.
     */
    public void getcustomerbyphone(final String phone) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.retrieve_customer));
        progressDialog.setCancelable(false);
        if (!isFinishing())
            progressDialog.show();
        apiService.getcustomer(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.INQUIRY, phone).enqueue(new Callback<GetCustomerResponse>() {
            @Override
            public void onResponse(Call<GetCustomerResponse> call, Response<GetCustomerResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getCustomers() != null && response.body().getCustomers().size() > 0) {
                            // The name and id are stored in the session first; the label is
                            // updated only when the stored id is non-zero.
                            session.setKeyCustomer(response.body().getCustomers().get(0).getCustomer_name(), response.body().getCustomers().get(0).getCustomer_merchant_id());
                            int customer = (int) session.getData("cust_id");

                            if (customer != 0) {
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(response.body().getCustomers().get(0));
                                realm.commitTransaction();
                                imgCancel.setVisibility(View.VISIBLE);
                                txtCustomer.setText(session.getData("customer").toString());
                            }
                        } else {
                            // No match: the form opens with request 93, whose result sets the new
                            // customer's name and id.
                            session.setKeyCustomer("", 0);
                            imgCancel.setVisibility(View.GONE);
                            txtCustomer.setText(getString(R.string.newcustomer));

                            Intent intent = new Intent(CartOrderActivity.this, CustomerDetailActivity.class);
                            intent.putExtra("phonenumber", phone);
                            if (getResources().getBoolean(R.bool.isTablet)) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            }
                            startActivityForResult(intent, 93);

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

                // Runs after any HTTP reply, successful or not; onFailure dismisses it as well.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<GetCustomerResponse> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Routes results back from the scanner, the Bluetooth prompts, the customer screens, the
     * custom-amount screen and the owner-approval dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Parsed for every request code. Any result carrying zxing scan contents triggers a phone
        // lookup, whichever screen returned it.
        final IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if (scanResult != null && scanResult.getContents() != null) {
            getcustomerbyphone("" + scanResult.getContents());
        }

        // The Bluetooth prompt sent by detectRongtaPrinter returns here; on success the paired
        // printers are listed again.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            detectRongtaPrinter();
        }
        else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // Request 0 comes from the enable prompt in findAvailablePrinter, whose call had
            // already set mBluetoothAdapter.
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

            List<Printer> mPrinters = new ArrayList<>();

            if (pairedDevices.size() > 0) {
                for (BluetoothDevice pairedDevice : pairedDevices) {
                    if (pairedDevice.getName() != null && pairedDevice.getName().contains("STAR mPOP")) {
                        mPrinters.add(addItemPrinter(pairedDevice.getName(), pairedDevice.getAddress(), "Disconnected"));
                    }
                }
            }

            // The first paired Star printer becomes the print target here and in CoreApplication.
            if (mPrinters.size() > 0) {
                printer = mPrinters.get(0);
                CoreApplication.getInstance().setPrinter(printer);
            }
        } else {
            // The remaining requests act only on RESULT_OK; a cancelled child screen changes
            // nothing.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == CHANGE_QTY || requestCode == 212) {
                    updateCart();
                } else if (requestCode == 94 || requestCode == 93) {
                    // The search screen (94) also caches the customer through getCustomer. Both 93
                    // and 94 store the returned name and an id that defaults to 0.
                    if (requestCode == 94)// search
                        getCustomer(intent.getStringExtra("phone"));

                    txtCustomer.setText(intent.getStringExtra("customerName"));
                    session.setKeyCustomer(txtCustomer.getText().toString(), intent.getIntExtra("customerId", 0));
                    imgCancel.setVisibility(View.VISIBLE);
                } else if (requestCode == 95) {
                    // The scanner screen returns the scanned text as the "content" extra.
                    getcustomerbyphone(intent.getStringExtra("content"));
                } else if (requestCode == 200) {
                    // Owner approval returns the item and DS journal ids. Both are cancelled in
                    // one request, and the DS row joins only if it exists locally.
                    long orderJournal = intent.getLongExtra("order_journal", 0);
                    long itemJournal = intent.getLongExtra("item_journal", 0);
                    JSONArray jsArr = new JSONArray();

                    JSONObject jsObj = new JSONObject();
                    JSONObject jsObj2 = new JSONObject();

                    OrderDetail sOrder = realm.where(OrderDetail.class).equalTo("journal_detail_id", orderJournal).findFirst();

                    try {
                        jsObj.put("journal_detail_id", itemJournal);
                        jsObj.put("status", Constant.ITEM_CANCELLED);

                        jsArr.put(jsObj);

                        if (sOrder != null) {
                            jsObj2.put("journal_detail_id", sOrder.getJournal_detail_id());
                            jsObj2.put("status", Constant.ITEM_CANCELLED);

                            jsArr.put(jsObj2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    updateStatusDetailOrder(jsArr.toString(), itemJournal, sOrder != null ? sOrder.getJournal_detail_id() : 0, Constant.ITEM_CANCELLED);
                }
            }
        }
    }

    /**
     * Builds the menu from the stored status. Add is always hidden, and submit doubles as the
     * confirm action for non-waiters while the table waits for confirmation.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart, menu);

        menu.findItem(R.id.action_add).setVisible(false);
        submit = menu.findItem(R.id.action_submit);
        submit.setTitle(getString(R.string.btnSubmit));

        orderTable = realm.where(OrderTable.class).equalTo("order_table_id", session.getTableTimerId()).findFirst();
        // No submit while the bill is requested.
        if (orderTable.getStatus() == Constant.REQUEST_BILL) {
            submit.setVisible(false);
        }

        // Non-waiters see "confirm" in WAITING_CONFIRM. Every other case keeps submit only while
        // unsent ITEM_INIT rows exist.
        if (orderTable.getStatus() == Constant.WAITING_CONFIRM && !session.getKeyNewUserRole().equals("" + Constant.ROLE_WAITER)) {
            submit.setVisible(true);
            submit.setTitle(getString(R.string.confirm));
        } else {
            RealmResults<OrderDetail> checkPayload = realm.where(OrderDetail.class).equalTo("status", Constant.ITEM_INIT).equalTo("order_table_id", session.getTableTimerId()).findAll();
            if (checkPayload.size() == 0) {
                submit.setVisible(false);
            }
        }

        return true;
    }

    /**
     * Handles the home, add and submit items, then passes every item to super as well.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home reports RESULT_OK to the caller before closing.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
        }

        // The add item is hidden in onCreateOptionsMenu, so this branch runs only if it is shown
        // by other means.
        if (item.getItemId() == R.id.action_add) {
            Intent intent = new Intent(getApplicationContext(), BottomActivity.class);
            intent.putExtra("isfromcart", "1");

            startActivity(intent);

            finish();
        }

        // Submit sends new rows with createJSON(1), except that a non-waiter on a WAITING_CONFIRM
        // table confirms the order instead.
        if (item.getItemId() == R.id.action_submit) {
            if (orderTable.getStatus() != Constant.WAITING_CONFIRM) {
                Tools.dismissKeyboard(this);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialogBuilder.setTitle(getString(R.string.confirmation));
                alertDialogBuilder.setMessage(getString(R.string.noticesubmitorder));
                alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createJSON(1);
                    }
                });

                alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog dialog = alertDialogBuilder.create();
                dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(CartOrderActivity.this.getBaseContext(), R.drawable.rounded_white));
                dialog.show();
            } else {
                if (orderTable.getStatus() == Constant.WAITING_CONFIRM) {
                    if (!role.equals("" + Constant.ROLE_WAITER)) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                        alertDialogBuilder.setTitle(getString(R.string.confirmation));
                        alertDialogBuilder.setMessage(getString(R.string.noticeconfirmorder));
                        alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The table's rows are sorted into four buckets by status. Only
                                // ITEM_OPEN rows carry a new status, and they are the only bucket
                                // sent.
                                JSONArray jsArr = new JSONArray();
                                JSONArray jsConf = new JSONArray();
                                JSONArray jsDel = new JSONArray();
                                JSONArray jsCanc = new JSONArray();

                                RealmResults<OrderDetail> cekOrderDetail = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).findAll();

                                JSONObject jsObj2;

                                for (OrderDetail orderDetail : cekOrderDetail) {
                                    try {
                                        jsObj2 = new JSONObject();
                                        jsObj2.put("journal_detail_id", orderDetail.getJournal_detail_id());

                                        if (orderDetail.getStatus() == Constant.ITEM_OPEN) {
                                            jsObj2.put("status", Constant.ITEM_CONFIRMED);
                                            jsArr.put(jsObj2);
                                        } else if (orderDetail.getStatus() == Constant.ITEM_CONFIRMED) {
                                            jsConf.put(jsObj2);
                                        } else if (orderDetail.getStatus() == Constant.ITEM_DELIVERED) {
                                            jsDel.put(jsObj2);
                                        } else if (orderDetail.getStatus() == Constant.ITEM_CANCELLED) {
                                            jsCanc.put(jsObj2);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // With no open rows the table status follows the first non-empty
                                // bucket: confirmed gives PROCESSED, delivered gives DELIVERED,
                                // cancelled gives OPEN_ORDER. An empty table sends nothing.
                                if (jsArr.toString().equals("[]")) {
                                    if (!jsConf.toString().equals("[]")) {
                                        updateStatusOrderTable(Constant.PROCESSED);
                                    } else if (!jsDel.toString().equals("[]")) {
                                        updateStatusOrderTable(Constant.DELIVERED);
                                    } else if (!jsCanc.toString().equals("[]")) {
                                        updateStatusOrderTable(Constant.OPEN_ORDER);
                                    }
                                } else {
                                    // Sending the open rows with type ITEM_CONFIRMED makes the
                                    // reply handler confirm them locally and move the table to
                                    // PROCESSED.
                                    updateStatusDetailOrder(jsArr.toString(), 0, 0, Constant.ITEM_CONFIRMED);
                                }
                            }
                        });

                        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        AlertDialog dialog = alertDialogBuilder.create();
                        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(CartOrderActivity.this.getBaseContext(), R.drawable.rounded_white));
                        dialog.show();
                    }
                    //jika waiter yang login
                    else {
                        // A waiter on a WAITING_CONFIRM table submits again, just as for other
                        // statuses.
                        Tools.dismissKeyboard(this);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                        alertDialogBuilder.setTitle(getString(R.string.confirmation));
                        alertDialogBuilder.setMessage(getString(R.string.noticesubmitorder));
                        alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                createJSON(1);
                            }
                        });

                        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        AlertDialog dialog = alertDialogBuilder.create();
                        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(CartOrderActivity.this.getBaseContext(), R.drawable.rounded_white));
                        dialog.show();
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the table's unsent ITEM_INIT rows as one order. On success,
     * submitJournalDetailOrderTable marks them ITEM_OPEN and, for tipe 1, moves the table to
     * WAITING_CONFIRM.
     */
    public void createJSON(int tipe) {

        // Read again so that the order table id sent below is current.
        orderTable = realm.where(OrderTable.class).equalTo("order_table_id", session.getTableTimerId()).findFirst();
        RealmResults<OrderDetail> cekOrderDetail = realm.where(OrderDetail.class).equalTo("status", Constant.ITEM_INIT).equalTo("order_table_id", session.getTableTimerId()).findAll();

        JSONArray jsonArray = new JSONArray();
        JSONObject orderObject = new JSONObject();

        // findAll gives a result set even when it is empty, so an order with an empty detail list
        // is still sent.
        if (cekOrderDetail != null) {
            try {
                orderObject.put("store", Integer.valueOf(session.getKeyNewStoreId()));
                // Amount is subtotal less the four discount fields plus VAT, floored and clamped
                // at zero: 100000 - (3000 + 5000 + 2000 + 0) + 9000 = 99000.
                orderObject.put("amount", (subtotal - (discTenant + discSKU + discCashier + discCustom) + VATAmount) < 0 ? 0 : Math.floor(subtotal - (discTenant + discSKU + discCashier + discCustom) + VATAmount));
                orderObject.put("cashier_id", session.getKeyNewUserId());
                orderObject.put("trx_date", Util.getDate());
                orderObject.put("trx_time", Util.getTime());

                JSONArray details = new JSONArray();
                for (OrderDetail orderDetail : cekOrderDetail) {
                    JSONObject detailObject = new JSONObject();

                    detailObject.put("store", Integer.valueOf(session.getKeyNewStoreId()));
                    detailObject.put("zDay", session.getData("ZDay").toString());
                    detailObject.put("regNum", session.getData("regnum").toString());
                    // session trx_no must hold a whole number. Only JSONException is caught here,
                    // so a NumberFormatException from Integer.parseInt leaves the method.
                    detailObject.put("trxNo", Integer.parseInt(session.getData("trx_no").toString()));

                    detailObject.put("Qty", orderDetail.getQty());
                    detailObject.put("sku_id", orderDetail.getSku_id());
                    detailObject.put("ItemProduct", orderDetail.getItemProduct());
                    detailObject.put("Description", orderDetail.getDesc());
                    detailObject.put("ItemPrice", orderDetail.getItemPrice());
                    detailObject.put("Price", orderDetail.getPrice());
                    detailObject.put("Discount", orderDetail.getDisc());
                    detailObject.put("DiscountPercent", orderDetail.getDiscPercent());
                    detailObject.put("JournalType", orderDetail.getJournalType());
                    detailObject.put("TaxAmt", orderDetail.getTaxAmt());
                    detailObject.put("TaxCode", 0);
                    detailObject.put("TaxDesc", "");
                    detailObject.put("TrxDate", Util.getDate());
                    detailObject.put("TrxTime", Util.getTime());
                    detailObject.put("VoidBy", 0);
                    detailObject.put("cogs", "");
                    // promo_id is sent as 0 for rows without a discount, and as the row's promo
                    // code otherwise.
                    detailObject.put("promo_id", orderDetail.getDisc() == 0 ? 0 : orderDetail.getPromo_code());

                    details.put(detailObject);
                }
                orderObject.put("detail", details);

                jsonArray.put(orderObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The JSON is sent as a string; a JSONException above still sends whatever was built.
        submitJournalDetailOrderTable(orderTable.getOrder_table_id(), jsonArray.toString(), tipe);
    }

    /**
     * itemJournal is the journal id of the item row and dsJournal that of its DS companion row, or
     * 0 when there is none. Both are used only for the delivered and cancelled types. Any other
     * type confirms every ITEM_OPEN row.
     */
    public void updateStatusDetailOrder(String jsonStr, final long itemJournal, final long dsJournal, final int type) {
        // The dialog is created on first use and shown only while the activity is not finishing.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        if (!isFinishing())
            progressDialog.show();
        // The server receives the JSON list of journal ids and statuses; local rows change only
        // after an ok reply.
        api.updateStatusDetailOrder(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewUserId()), jsonStr).enqueue(new Callback<UpdateJournalDetailOrderTableResponse>() {
            @Override
            public void onResponse(Call<UpdateJournalDetailOrderTableResponse> call, Response<UpdateJournalDetailOrderTableResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // A delivered item and its DS row are marked locally. The table becomes
                        // DELIVERED once every non-cancelled S row is delivered; otherwise the
                        // screen is redrawn.
                        if (type == Constant.ITEM_DELIVERED) {
                            final RealmResults<OrderDetail> cekOrderDetail = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("journal_detail_id", itemJournal).findAll();
                            final OrderDetail findSNonConf = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("journal_detail_id", dsJournal).findFirst();

                            realm.beginTransaction();
                            cekOrderDetail.first().setStatus(type);
                            if (findSNonConf != null) {
                                findSNonConf.setStatus(type);
                            }
                            realm.commitTransaction();

                            RealmResults<OrderDetail> results = realm.where(OrderDetail.class).equalTo("JournalType", "S").notEqualTo("status", Constant.ITEM_CANCELLED).equalTo("order_table_id", session.getTableTimerId()).findAll();

                            int cntSTat = 0;

                            // Counts delivered S rows. With 3 S rows of which 2 are delivered the
                            // screen is redrawn; the third delivery moves the table on. Zero S
                            // rows count as 0 of 0, which also matches.
                            for (int i = 0; i < results.size(); i++) {
                                if (results.get(i).getStatus() == Constant.ITEM_DELIVERED) {
                                    cntSTat += 1;
                                }
                            }

                            if (cntSTat == results.size()) {
                                updateStatusOrderTable(Constant.DELIVERED);
                            } else {
                                refreshData();

                                initLayout();
                                adapter.notifyDataSetChanged();
                            }
                        } else if (type == Constant.ITEM_CANCELLED) {
                            final RealmResults<OrderDetail> cekOrderDetail = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("journal_detail_id", itemJournal).findAll();
                            final RealmResults<OrderDetail> findSNonConf = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("journal_detail_id", dsJournal).findAll();

                            realm.beginTransaction();
                            cekOrderDetail.first().setStatus(type);

                            if (findSNonConf.size() > 0) {
                                findSNonConf.first().setStatus(type);
                            }
                            realm.commitTransaction();

                            // When no row is left open, confirmed or delivered, the table goes
                            // back to OPEN_ORDER.
                            OrderDetail detail = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).beginGroup().equalTo("status", Constant.ITEM_OPEN).or().equalTo("status", Constant.ITEM_CONFIRMED).or().equalTo("status", Constant.ITEM_DELIVERED).endGroup().findFirst();

                            // Otherwise the same all-delivered count as above decides between
                            // DELIVERED and a redraw.
                            if (detail == null) {
                                updateStatusOrderTable(Constant.OPEN_ORDER);
                            } else {
                                RealmResults<OrderDetail> results = realm.where(OrderDetail.class).equalTo("JournalType", "S").notEqualTo("status", Constant.ITEM_CANCELLED).equalTo("order_table_id", session.getTableTimerId()).findAll();

                                int cntSTat = 0;

                                for (int i = 0; i < results.size(); i++) {
                                    if (results.get(i).getStatus() == Constant.ITEM_DELIVERED) {
                                        cntSTat += 1;
                                    }
                                }

                                if (cntSTat == results.size()) {
                                    updateStatusOrderTable(Constant.DELIVERED);
                                } else {
                                    refreshData();

                                    initLayout();
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            // Any other type confirms every ITEM_OPEN row of the table, each in
                            // its own transaction, and then moves the table to PROCESSED.
                            RealmResults<OrderDetail> cekOrderDetail = realm.where(OrderDetail.class).equalTo("status", Constant.ITEM_OPEN).equalTo("order_table_id", session.getTableTimerId()).findAll();

                            for (OrderDetail findDetail : cekOrderDetail) {
                                realm.beginTransaction();
                                findDetail.setStatus(Constant.ITEM_CONFIRMED);
                                realm.commitTransaction();
                            }

                            // PROCESSED also prepares the printer inside updateStatusOrderTable.
                            updateStatusOrderTable(Constant.PROCESSED);
                        }
                    } else {
                        // When the server does not accept a cancel, the item row and its DS row
                        // are deleted from Realm and the screen rebuilt. Non-ok replies for other
                        // types change nothing.
                        if (type == Constant.ITEM_CANCELLED) {
                            final RealmResults<OrderDetail> cekOrderDetail = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("journal_detail_id", itemJournal).findAll();
                            final RealmResults<OrderDetail> findSNonConf = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("journal_detail_id", dsJournal).findAll();

                            realm.beginTransaction();
                            cekOrderDetail.deleteAllFromRealm();

                            if (findSNonConf.size() > 0) {
                                findSNonConf.deleteAllFromRealm();
                            }
                            realm.commitTransaction();

                            refreshData();

                            initLayout();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateJournalDetailOrderTableResponse> call, Throwable t) {
                dismissProgressDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the order built by createJSON. Local rows change status only after an ok reply, and
     * tipe 1 then moves the table to WAITING_CONFIRM.
     */
    public void submitJournalDetailOrderTable(int orderTableId, String jsonStr, final int tipe) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        if (!isFinishing())
            progressDialog.show();
        // The event id and the order table id go as separate parameters, with the order JSON as a
        // string.
        api.submitOrderTable(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewUserId()), session.getKeyEventId(), orderTableId, jsonStr).enqueue(new Callback<SubmitJournalDetailOrderTableResponse>() {
            @Override
            public void onResponse(Call<SubmitJournalDetailOrderTableResponse> call, Response<SubmitJournalDetailOrderTableResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // Submitted rows are marked ITEM_OPEN only once the server accepts them.
                        RealmResults<OrderDetail> cekOrderDetail = realm.where(OrderDetail.class).equalTo("status", Constant.ITEM_INIT).equalTo("order_table_id", session.getTableTimerId()).findAll();

                        for (OrderDetail orderDetail : cekOrderDetail) {
                            realm.beginTransaction();
                            orderDetail.setStatus(Constant.ITEM_OPEN);
                            realm.commitTransaction();
                        }

                        // Only tipe 1 changes the table status; every caller shown passes 1.
                        if (tipe == 1) {
                            updateStatusOrderTable(Constant.WAITING_CONFIRM);
                        }
                    } else {
                        // A non-ok reply shows the server's message and leaves the rows in
                        // ITEM_INIT.
                        Toast.makeText(CartOrderActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitJournalDetailOrderTableResponse> call, Throwable t) {
                dismissProgressDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Sets the table status on the server, writes it locally after an ok reply, and then acts on
     * the new status: rebuild, navigate away or prepare a printer.
     */
    public void updateStatusOrderTable(final int type) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        if (!isFinishing())
            progressDialog.show();
        // The row read here is the one written in the callback.
        orderTable = realm.where(OrderTable.class).equalTo("order_table_id", session.getTableTimerId()).findFirst();
        api.updateStatusOrder(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewUserId()), orderTable.getOrder_table_id(), type).enqueue(new Callback<UpdateStatusOrderTableResponse>() {
            @Override
            public void onResponse(Call<UpdateStatusOrderTableResponse> call, Response<UpdateStatusOrderTableResponse> response) {

                dismissProgressDialog();
                if (response.isSuccessful()) {
                    // Failures and non-ok replies only dismiss the dialog; the local status stays
                    // unchanged.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        invalidateOptionsMenu();

                        // Written before the branches below, so setDisplay and onCreateOptionsMenu
                        // see the new status.
                        realm.beginTransaction();
                        orderTable.setStatus(type);
                        realm.commitTransaction();

                        // REQUEST_BILL rebuilds the list and applies promotions to all new rows.
                        // The Bluetooth driver is set up here if it was never created.
                        if (type == Constant.REQUEST_BILL) {
                            setRecyclerView();
                            // Promotions run after the list rebuild, and initLayout further down
                            // then totals the promoted rows.
                            helper.applyPromoForAllNew();
                            // Only when the driver does not exist yet, so an open connection is
                            // left in place.
                            if (mChatService == null && (session.getKeyPrinterSetting().equalsIgnoreCase("bluetooth") || session.getKeyPrinterSetting().toLowerCase().contains("sunmi"))) {
                                detectRongtaPrinter();
                            }
                        } else if (type == Constant.WAITING_CONFIRM) {
                            // The row is read and written again inside one transaction before the
                            // activity leaves.
                            realm.beginTransaction();
                            orderTable = realm.where(OrderTable.class).equalTo("order_table_id", session.getTableTimerId()).findFirst();
                            orderTable.setStatus(Constant.WAITING_CONFIRM);
                            realm.commitTransaction();

                            // CLEAR_TASK with NEW_TASK starts BottomActivity as a fresh task;
                            // return skips everything below.
                            Intent intent = new Intent(getApplicationContext(), BottomActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                            finish();

                            return;
                        }

                        // Cancelling the table deletes every row of the table from Realm, whatever
                        // its status.
                        if (type == Constant.CANCEL_ORDER_TABLE) {
                            RealmResults<OrderDetail> cekOrderDetail = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).findAll();
                            realm.beginTransaction();
                            cekOrderDetail.deleteAllFromRealm();
                            realm.commitTransaction();
                        }

                        // OPEN_ORDER and CANCEL_ORDER_TABLE leave for a fresh BottomActivity task;
                        // other statuses stay and redraw.
                        if (type == Constant.OPEN_ORDER || type == Constant.CANCEL_ORDER_TABLE) {
                            Intent intent = new Intent(getApplicationContext(), BottomActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                            finish();
                        } else {
                            // Redraws from the updated Realm state. The adapter may not exist for
                            // cashiers, hence the null check.
                            refreshData();

                            initLayout();
                            if (adapter != null)
                                adapter.notifyDataSetChanged();

                            // A newly processed order prepares the printer the same way onCreate
                            // does, so the kitchen ticket can print.
                            if (type == Constant.PROCESSED) {
                                //Printer
                                if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
                                    Log.e("Printer", "MPOP");
                                    detectPrinter();
                                } else {
                                    if (session.getKeyPrinterSetting().equalsIgnoreCase("epson")) {
                                        Log.e("Printer", "EPSON");
                                        btnPrintOrder.setEnabled(false);
                                        btnPrintKitchen.setEnabled(false);

                                        mPrinterList = new ArrayList<>();
                                        mFilterOption = new FilterOption();
                                        mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
                                        mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);

                                        try {
                                            Discovery.start(CartOrderActivity.this, mFilterOption, mDiscoveryListener);
                                        } catch (Exception e) {
                                            ShowMsg.showException(e, "start", mContext);
                                        }
                                    } else {
                                        if (session.getKeyPrinterSetting().equalsIgnoreCase("bluetooth") || session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                                            Log.e("Printer", "Bluetooth");
                                            detectRongtaPrinter();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateStatusOrderTableResponse> call, Throwable t) {
                dismissProgressDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Prints on the A920 path. It builds the same bill-draft or kitchen-order report as the other
     * paths, passes it with the Bluetooth fields, and then finishes.
     */
    private void printerA920(final int printMode) {
        OrderTable ordertable = realm.where(OrderTable.class).equalTo("order_table_id", session.getTableTimerId()).findFirst();

        if (printMode == Constant.REQUEST_BILL) {
            String strResultDraft = createJSONFromResult2(ordertable, fixSingleRowSKU(realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("JournalType", "S").equalTo("status", Constant.ITEM_DELIVERED).findAll().sort("sku_id", Sort.ASCENDING)));

            Gson gsonDraft = new Gson();
            Receipt report = gsonDraft.fromJson(strResultDraft, Receipt.class);

            if (report != null) {
                reportDraft = report.getResults().get(0);
                if (reportDraft.getCheckouts() != null && reportDraft.getCheckouts().size() > 0) {
                    String jsonCheckout = gsonDraft.toJson(reportDraft.getCheckouts());
                    reportDraft.setJsonCheckout(jsonCheckout);
                }
            }

            // The Bluetooth fields device, mChatService and devicename are passed as they stand;
            // this path does not connect first.
            ReceiptBWFunction.createReceipt(device, session.getKeyEventId(), CartOrderActivity.this, mChatService, Constant.PRINT_DRAFT, reportDraft, session, devicename, false);
        } else if (printMode == Constant.PROCESSED) {
            final String strResult = createJSONFromResult(ordertable, fixSingleRowSKU(realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("status", Constant.ITEM_CONFIRMED).equalTo("print_count", 0).equalTo("JournalType", "S").findAll().sort("sku_id", Sort.ASCENDING)));

            Gson gson = new Gson();
            ReceiptOrder report = gson.fromJson(strResult, ReceiptOrder.class);

            if (report != null) {
                reports = report.getResults().get(0);
                if (reports.getCheckouts() != null && reports.getCheckouts().size() > 0) {
                    String jsonCheckout = gson.toJson(reports.getCheckouts());
                    reports.setJsonCheckout(jsonCheckout);
                }
            }

            // Kitchen orders use the confirmed S rows with print_count 0, as on the mpop and ePOS2
            // paths.
            ReceiptBWFunctionOrder.createReceipt(device, session.getKeyEventId(), CartOrderActivity.this, mChatService, Constant.PRINT_TRANSACTION, reports, session, devicename);
        }

        // Finishes for every status, including one with nothing printed.
        finish();
    }

    /**
     * Called by ePOS2 when a job sent by printData completes.
     */
    @Override
    public void onPtrReceive(final com.epson.epos2.printer.Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        // The warnings are shown on the UI thread, and the disconnect is then started on its own
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                CartOrderActivity.this.dispPrinterWarnings(status);

                // disconnectPrinter posts any error messages back to the UI thread.
                new Thread(new Runnable() {
                    public void run() {
                        CartOrderActivity.this.disconnectPrinter();
                    }
                }).start();
            }
        });
    }

    /**
     * Ends the printer transaction, then disconnects. The disconnect is attempted even when
     * endTransaction fails, and each failure is shown separately.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        try {
            mPrinter.endTransaction();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "endTransaction", mContext);
                }
            });
        }

        try {
            mPrinter.disconnect();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "disconnect", mContext);
                }
            });
        }

    }

    /**
     * Prints a receipt through ePOS2: it creates the printer object, adds the receipt commands for
     * the status, then connects and sends. Any failed step clears the object and returns false.
     */
    private boolean runDrawerSequence(int printMode) {

        // A new printer object is created on every call, replacing any previous one.
        if (!initializeObject()) {
            return false;
        }

        OrderTable ordertable = realm.where(OrderTable.class).equalTo("order_table_id", session.getTableTimerId()).findFirst();

        // PROCESSED prints the kitchen order from confirmed S rows with print_count 0.
        if (printMode == Constant.PROCESSED) {
            String strResult = createJSONFromResult(ordertable, fixSingleRowSKU(realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("status", Constant.ITEM_CONFIRMED).equalTo("print_count", 0).equalTo("JournalType", "S").findAll().sort("sku_id", Sort.ASCENDING)));

            Gson gson = new Gson();
            ReceiptOrder report = gson.fromJson(strResult, ReceiptOrder.class);

            if (report != null) {
                reports = report.getResults().get(0);
                if (reports.getCheckouts() != null && reports.getCheckouts().size() > 0) {
                    String jsonCheckout = gson.toJson(reports.getCheckouts());
                    reports.setJsonCheckout(jsonCheckout);
                }
            }

            // The receipt builder adds its commands to mPrinter's buffer; a false return clears
            // that buffer.
            if (!ReceiptEpsonFunctionOrder.createReceiptData(this, mPrinter, reports, session.getKeyEventId(), Constant.PRINT_TRANSACTION, session)) {
                finalizeObject();
                return false;
            }

        } else if (printMode == Constant.REQUEST_BILL) {
            String strResultDraft = createJSONFromResult2(ordertable, fixSingleRowSKU(realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId()).equalTo("JournalType", "S").equalTo("status", Constant.ITEM_DELIVERED).findAll().sort("sku_id", Sort.ASCENDING)));

            Gson gsonDraft = new Gson();
            Receipt report = gsonDraft.fromJson(strResultDraft, Receipt.class);

            if (report != null) {
                reportDraft = report.getResults().get(0);
                if (reportDraft.getCheckouts() != null && reportDraft.getCheckouts().size() > 0) {
                    String jsonCheckout = gsonDraft.toJson(reportDraft.getCheckouts());
                    reportDraft.setJsonCheckout(jsonCheckout);
                }
            }

            if (!ReceiptEpsonFunction.createReceiptData(this, mPrinter, reportDraft, session.getKeyEventId(), Constant.PRINT_DRAFT, session, false)) {
                finalizeObject();
                return false;
            }
        }

        // Other statuses add no receipt and go straight to printData with whatever the buffer
        // holds.
        if (!printData()) {
            finalizeObject();
            return false;
        }

        return true;
    }

    /**
     * Clears the command buffer, removes the listener and drops the printer object. Called only on
     * failure; on success the object stays until the next initializeObject.
     */
    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        // The buffer is cleared before the listener is removed.
        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }

    /**
     * Creates the ePOS2 printer object and registers this activity for its results; returns false
     * after showing the error when creation fails.
     */
    private boolean initializeObject() {
        try {
            mPrinter = new com.epson.epos2.printer.Printer(0, 0, mContext);
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", mContext);
            return false;
        }

        mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * A status is printable only when it exists and reports both a connection and the printer
     * online.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == com.epson.epos2.printer.Printer.FALSE) {
            return false;
        } else if (status.getOnline() == com.epson.epos2.printer.Printer.FALSE) {
            return false;
        }

        return true;
    }

    /**
     * Connects to devicetarget, the last discovery result, and opens a transaction. A failed
     * connect returns false; a failed beginTransaction leads to a disconnect.
     */
    private boolean connectPrinter() {
        boolean isBeginTransaction = false;
        if (mPrinter == null) {
            return false;
        }
        try {
            // devicetarget is empty until discovery finds a printer, since the field starts as "".
            mPrinter.connect(devicetarget, com.epson.epos2.printer.Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "connect", mContext);
            return false;
        }

        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
            ShowMsg.showException(e, "beginTransaction", mContext);
        }

        // Disconnect is tried only when beginTransaction failed.
        if (!isBeginTransaction) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                return false;
            }
        }

        return true;
    }

    /**
     * Joins one message for each error condition in the status. Several can apply at once, so the
     * result may hold several messages in this fixed order.
     */
    private String makeErrorMessage(PrinterStatusInfo status) {
        String msg = "";

        // Each check below appends independently; none of them returns early.
        if (status.getOnline() == com.epson.epos2.printer.Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_offline);
        }
        if (status.getConnection() == com.epson.epos2.printer.Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_no_response);
        }
        if (status.getCoverOpen() == com.epson.epos2.printer.Printer.TRUE) {
            msg += getString(R.string.handlingmsg_err_cover_open);
        }
        if (status.getPaper() == 2) {
            msg += getString(R.string.handlingmsg_err_receipt_end);
        }
        if (status.getPaperFeed() == com.epson.epos2.printer.Printer.TRUE || status.getPanelSwitch() == 1) {
            msg += getString(R.string.handlingmsg_err_paper_feed);
        }
        if (status.getErrorStatus() == 1 || status.getErrorStatus() == 2) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == 3) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        if (status.getErrorStatus() == 4) {
            if (status.getAutoRecoverError() == 0) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_head);
            }
            if (status.getAutoRecoverError() == 1) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_motor);
            }
            if (status.getAutoRecoverError() == 2) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_battery);
            }
            if (status.getAutoRecoverError() == 3) {
                msg += getString(R.string.handlingmsg_err_wrong_paper);
            }
        }
        if (status.getBatteryLevel() == 0) {
            msg += getString(R.string.handlingmsg_err_battery_real_end);
        }

        return msg;
    }

    /**
     * Shows paper-near-end and battery warnings as one long toast. A null status or no warning
     * shows nothing.
     */
    private void dispPrinterWarnings(PrinterStatusInfo status) {
        if (status == null) {
            return;
        }

        String warningsMsg = "";

        if (status.getPaper() == com.epson.epos2.printer.Printer.PAPER_NEAR_END) {
            warningsMsg += getString(R.string.handlingmsg_warn_receipt_near_end);
        }

        if (status.getBatteryLevel() == com.epson.epos2.printer.Printer.BATTERY_LEVEL_1) {
            warningsMsg += getString(R.string.handlingmsg_warn_battery_near_end);
        }

        // Nothing is shown when neither warning applies.
        if (!warningsMsg.isEmpty()) {
            Toast.makeText(getApplicationContext(), warningsMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the buffered receipt. It connects, checks the status and sends only when the printer
     * is printable; each failure disconnects and returns false.
     */
    private boolean printData() {

        if (mPrinter == null) {
            return false;
        }

        // A failed connect returns before the status is read.
        if (!connectPrinter()) {
            return false;
        }

        // The status is read after the connection so that it reflects the connected printer.
        PrinterStatusInfo status = mPrinter.getStatus();

        dispPrinterWarnings(status);

        // An unprintable status shows the joined error text and disconnects.
        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), mContext);

            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }

            return false;
        }

        try {
            // The send returns before printing completes; the result arrives later in
            // onPtrReceive.
            mPrinter.sendData(com.epson.epos2.printer.Printer.PARAM_DEFAULT);
            // The activity finishes right after the hand-off, and onPtrReceive still disconnects
            // afterwards.
            finish();
        } catch (Exception e) {
            ShowMsg.showException(e, "sendData", mContext);

            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }

            return false;
        }
        return true;
    }

    /**
     * Looks for a Star printer only when the stored configuration has its cash-register flag set
     * to 1.
     */
    public void detectPrinter() {
        if (conf != null && conf.getIsCashRegisterInclude() == 1) {
            findAvailablePrinter(this);
        }
    }

    /**
     * Picks the first paired device whose name contains "STAR mPOP" and stores it in printer and
     * in CoreApplication. Every path returns null, so callers learn the result only from those
     * fields.
     */
    public List<Printer> findAvailablePrinter(Activity activity) {
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // Shows a toast when there is no adapter; the next line then throws, and the catch
            // below prints the error.
            if (mBluetoothAdapter == null) {
                Toast.makeText(activity, getString(R.string.adapterbluetooth), Toast.LENGTH_SHORT).show();
            }

            // When Bluetooth is off it asks to enable it with request code 0; onActivityResult
            // repeats the search on success.
            if (!mBluetoothAdapter.isEnabled()) {
                Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(discoverableIntent, 0);
            } else {

                // Only bonded devices are checked, in the order getBondedDevices returns them.
                Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

                List<Printer> mPrinters = new ArrayList<>();

                if (pairedDevices.size() > 0) {
                    for (BluetoothDevice pairedDevice : pairedDevices) {
                        if (pairedDevice.getName() != null && pairedDevice.getName().contains("STAR mPOP")) {
                            mPrinters.add(addItemPrinter(pairedDevice.getName(), pairedDevice.getAddress(), "Disconnected"));
                        }
                    }
                }

                // Enables the print buttons only when a printer was found.
                if (mPrinters.size() > 0) {
                    printer = mPrinters.get(0);
                    CoreApplication.getInstance().setPrinter(printer);
                    btnPrintOrder.setEnabled(true);
                    btnPrintKitchen.setEnabled(true);
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a Printer entry with the given name, MAC and status, always marked visible.
     */
    public static Printer addItemPrinter(String name, String mac, String status) {
        Printer printer = new Printer();

        printer.setName(name);
        printer.setMac(mac);
        printer.setStatus(status);
        printer.setIsVisible(true);

        return printer;
    }

    /**
     * Back replaces the task with MainActivity and finishes this screen instead of returning to
     * the caller.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        finish();

        // super.onBackPressed runs last, after this activity has already been finished.
        super.onBackPressed();
    }
}
