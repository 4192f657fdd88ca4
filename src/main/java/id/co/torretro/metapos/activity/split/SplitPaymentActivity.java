/*
 * Takes payment for the current sale in several parts, lets the cashier add, fill and remove each
 * part, and then records the sale. Parts live as SplitPayment rows in Realm, and setRecyclerView
 * recomputes paid and remaining amounts from them after every change. When the Done button is
 * pressed, saveTransaction turns the Cart rows (plus table BillDetails when table management is
 * on) into Journal rows and a Header or Order, then hands off to submitJournal. submitJournal
 * queues a background sync job offline or posts the journal to the server online, and
 * onTransactionSuccess clears the cart and split rows before opening the receipt screen,
 * optionally kicking the cash drawer first through DrawerTask.
 */
package id.co.torretro.metapos.activity.split;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.starmicronics.starioextension.ICommandBuilder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BaseActivity;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.ChoosePaymentActivity;
import id.co.torretro.metapos.adapter.SplitPaymentAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.BillDetails;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.LoyaltyProgram;
import id.co.torretro.metapos.models.realm.OVOUnsent;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.models.realm.SplitPayment;
import id.co.torretro.metapos.printer.CashDrawerFunctions;
import id.co.torretro.metapos.printer.Communication;
import id.co.torretro.metapos.printer.Printer;
import id.co.torretro.metapos.printer.PrinterSetting;
import id.co.torretro.metapos.realm.SplitPaymentHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GeneralResponse;
import id.co.torretro.metapos.rest.SubmitJurnalResponse;
import id.co.torretro.metapos.services.jobs.JobManagerFactory;
import id.co.torretro.metapos.services.jobs.SyncJob;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for one split-paid sale; onCreate reads the sale totals from the launching intent, and
 * the Done button drives saveTransaction, submitJournal and onTransactionSuccess in that order,
 * each stage using the fields set by the one before.
 */
@SuppressWarnings("Duplicates")
public class SplitPaymentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.rvPayment)
    RecyclerView recyclerView;
    @BindView(R.id.txtAmountPaid)
    TextView txtPaid;
    @BindView(R.id.txtAmountRemaining)
    TextView txtRemaining;
    @BindView(R.id.txtTotal)
    TextView txtTotal;

    /**
     * Display names of the payment types offered to the adapter, built once in onCreate from the
     * configured payment type string.
     */
    List<String> paymentList;
    /**
     * Snapshot of the SplitPayment rows shown in the grid; it is cleared and refilled from the
     * helper on each setRecyclerView call and handed to the adapter.
     */
    private List<SplitPayment> plu;

    private SplitPaymentAdapter adapter;
    private SplitPaymentHelper helper;

    /**
     * JSON array of journal detail rows built in saveTransaction; it is sent as the detail field
     * by submitJournal and stored in the offline header.
     */
    private String detail;
    /**
     * Printer taken from the application in onTransactionSuccess; DrawerTask's constructor also
     * writes it, and its MAC address addresses the drawer command.
     */
    private Printer p;

    /**
     * First Configuration row, or null when none exists; it supplies the payment type list and the
     * credentials checked before an ovo payment screen opens.
     */
    Configuration conf;

    /**
     * Request code whose OK result in onActivityResult triggers submitLogPayment.
     */
    private static final int TRANSACTION_REQUEST_CODE = 1001;
    /**
     * Static, so it outlives this activity; onTransactionSuccess sets it to the session invoice
     * when the updated header has status O.
     */
    public static String notes = "";

    /**
     * Fallback list used only when no Configuration row exists; it is split on ';' in onCreate.
     */
    String paymentType = "cash;other";

    /**
     * Loyalty values from the intent extras; they are copied into the header only when a customer
     * is set in the session, and rewardtype and idreward are always copied.
     */
    int endingbalance = 0, pointearn = 0, usedpoint = 0, rewardtype = 0, idreward = 0;
    /**
     * amount is the sale total from the "total" extra and stays null when the activity starts
     * without extras; itemamount holds the amount of the last tapped split entry.
     */
    Double amount, itemamount;
    double remainingAmount;

    /**
     * Set only for completed sales while offline; submitJournal passes it to the SyncJob it
     * queues.
     */
    HeaderOffline headerOff;

    /**
     * Starts true and is set false in saveTransaction when an event is active with central
     * transactions; it decides the header_id written on journals and whether submitJournal syncs
     * locally or calls the server.
     */
    boolean isOffline = true;
    /**
     * Semicolon-joined id lists sent with the online journal; listOrderId and listJournalId are
     * filled in saveTransaction, and a non-empty listOrderTableId switches the order type sent to
     * 5.
     */
    String listJournalId = "", listOrderId = "", listOrderTableId = "", role;

    /**
     * Local header id from Util.setId, assigned at the start of each saveTransaction call.
     */
    long idOrder = 0;
    /**
     * Transaction number read from the session in onCreate; every Journal and Header of this sale
     * is tagged with it, and deleteFailedJournal removes rows by it.
     */
    int trx_no;
    private long rowNo = 0;

    /**
     * Read from the isFirstHit extra; when true the screen opens the payment chooser at once and
     * counts the remaining amount from the subtotal extra.
     */
    private boolean isFirstHit=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_payment);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getString(R.string.splitpayment));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Role is compared with Constant.ROLE_CASHIER throughout, deciding order ids, site id,
        // order type and which journal rows go into the detail.
        role = session.getKeyNewUserRole();
        trx_no = (int) session.getData("trx_no");

        conf = realm.where(Configuration.class).findFirst();
        if(conf!=null) {
            // The configured list is lowercased and a fixed set of Other entries is appended; a
            // null configured list falls back to a fixed set starting with Cash.
            paymentType = conf.getPaymentType() == null ? "Cash;Other (EDC);Other (Voucher);Other (Gift Card);Other" :
                    conf.getPaymentType().toLowerCase() + ";Other (EDC);Other (Voucher);Other (Gift Card);Other";
        }

        String[] names = paymentType.split(";");
        paymentList = new ArrayList<>();
        // Each token is turned into a display name: tokens containing ovo are uppercased, tokens
        // containing nobu or mobey and empty tokens are dropped, and others get a capital first
        // letter. For example "cash;ovo;Other (EDC)" yields Cash, OVO and Other (EDC); the
        // contains checks are case-sensitive, so "Other" is not caught by them.
        for (int i = 0; i < names.length; i++) {
            String name="";
            if(names[i].contains("ovo"))
                name = names[i].trim().toUpperCase();
            else if (names[i].contains("nobu"))
                continue;
            else if (names[i].contains("mobey"))
                continue;
            else if (names[i].equals(""))
                continue;
            else
                name = names[i].trim().substring(0, 1).toUpperCase() + names[i].trim().substring(1);
            paymentList.add(name);
        }
        plu = new ArrayList<>();
        helper = new SplitPaymentHelper(realm);

        // Column count comes from the device width through Util, and the spacing decoration is
        // given the same count so the gaps match the grid.
        int mNoOfColumns = Util.calculateNoOfColumns(getApplicationContext());
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, mNoOfColumns);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new Util.GridSpacingItemDecoration(mNoOfColumns, Tools.dpToPx(SplitPaymentActivity.this, 3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Without extras, amount stays null and the list is not built here; the first
        // setRecyclerView call then waits for a result from a child screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            amount = bundle.getDouble("total",0);
            // The "subtotal" extra is the starting remaining amount; setRecyclerView later
            // recomputes and overwrites it.
            remainingAmount = bundle.getDouble("subtotal",0);
            endingbalance = bundle.getInt("ending_balance", 0);
            pointearn = bundle.getInt("point_earned", 0);
            usedpoint = bundle.getInt("used_point", 0);
            idreward = bundle.getInt("id_reward");
            rewardtype = bundle.getInt("reward_type");
            isFirstHit = bundle.getBoolean("isFirstHit");
            setRecyclerView();
        }

        // On a first hit the chooser opens immediately with request code 101, whose OK result
        // refreshes the list in onActivityResult.
        if(isFirstHit)
        {
            Intent intent = new Intent(SplitPaymentActivity.this, ChoosePaymentActivity.class);
            intent.putExtra("total", amount);
            intent.putExtra("remainingAmount", remainingAmount);
            startActivityForResult(intent, 101);
        }
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplitPaymentActivity.this, ChoosePaymentActivity.class);
                intent.putExtra("total", amount);
                intent.putExtra("remainingAmount", remainingAmount);
                startActivityForResult(intent, 101);
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local amount, the sum of every SplitPayment row, is passed as cashTendered;
                // the per-type sums built here are not passed on, and the header totals in
                // saveTransaction use the amount field from the extras.
                Double amount=0.0, cash=0.0, ovo=0.0, mobey=0.0, unikas=0.0, other=0.0;
                RealmResults<SplitPayment> result = realm.where(SplitPayment.class).findAll();
                for(int i=0; i<result.size(); i++) {
                    amount += result.get(i).getAmount();
                    if(result.get(i).getPaymentType().toLowerCase().contains("cash"))
                        cash += result.get(i).getAmount();
                    else if(result.get(i).getPaymentType().toLowerCase().contains("ovo"))
                        ovo += result.get(i).getAmount();
                    else if(result.get(i).getPaymentType().toLowerCase().contains("mobey"))
                        mobey += result.get(i).getAmount();
                    else if(result.get(i).getPaymentType().toLowerCase().contains("nobu"))
                        unikas += result.get(i).getAmount();
                    else
                        other += result.get(i).getAmount();
                }

                // Only PAYMENT_COMPLETE is sent from this screen, and a fresh receipt number is
                // generated from the session on each press.
                saveTransaction("", amount, 0, Util.generateReceiptNo(session), Constant.PAYMENT_COMPLETE);

            }
        });
    }

    /**
     * Builds the journal for the sale and stores it before submission. One Journal JSON row is
     * made per qualifying BillDetails row and per Cart row, all written in one Realm transaction;
     * then a Header (complete or decline) or an Order (order status) is written, the detail JSON
     * and id lists are assembled, an offline header is stored for completed offline sales, and
     * submitJournal is called. A JSONException anywhere re-enables payment through the
     * paymentEnabled broadcast and removes this transaction's Header and Journal rows.
     */
    public void saveTransaction(String rcpNo, double cashTendered, double changeAmount, String receiptNo, int paymentStatus) {

        JSONArray arrHeader;

        try {
            JSONArray arrayDetail = new JSONArray();
            String VRStore = session.getKeyNewStoreId();
            String VRRegNum = session.getData("regnum").toString();
            String VRCashier = session.getData("NewUserID").toString();

            String VRZDay = session.getData("ZDay").toString();

            String mobeyDesc = "";
            String refReceipt = "";
            String reason = "done";
            String reasonType = "1";

            // A new local header id is taken on every call, so a retried save does not reuse the
            // id of a failed one.
            idOrder = Util.setId();

            // Both conditions must hold to go online: a non-zero event id and an event transaction
            // mode equal to central, ignoring case.
            if (session.getKeyEventId() != 0) {
                if (session.getKeyEventTransaction().equalsIgnoreCase("central")) {
                    isOffline = false;
                }
            }

            // Cashier role sends site id "0"; any other role sends the merchant id from the
            // session.
            String siteId = role.equals("" + Constant.ROLE_CASHIER) ? "0": session.getKeyNewMerchantId();

            JSONArray jsonArray = new JSONArray();

            RealmHelper realmHelper = new RealmHelper(this);

            JSONObject objectItemSync = null;

            long id = new Date().getTime();

            arrHeader = new JSONArray();

            // With table management on, bill lines of the table with order_table_id 1 are
            // journaled first, then the cart rows follow in the loop below using the same field
            // mapping.
            if(session.getKeyIsTableManagement() == 1)
            {
                RealmResults<BillDetails> billDetails = realm.where(BillDetails.class).equalTo("order_table_id", 1).findAll();
                for(BillDetails b : billDetails){
                    objectItemSync = new JSONObject();
                    // Bill lines use their bill detail id as journal_id, while cart rows use their
                    // row number.
                    objectItemSync.put("journal_id", b.getBill_Detail_id());
                    if(paymentStatus == Constant.PAYMENT_ORDER)
                        objectItemSync.put("order_id", receiptNo);
                    else if(paymentStatus == Constant.PAYMENT_COMPLETE && role.equals("" + Constant.ROLE_CASHIER))
                        objectItemSync.put("order_id", b.getItem_desc2() == null || b.getItem_desc2().equals("") ? "" : b.getItem_desc2().split("-")[0]);

                    // order_id is the text of item_desc2 before the first '-', or empty when
                    // item_desc2 is null or empty; "123-A" gives "123".
                    objectItemSync.put("order_id", b.getItem_desc2() == null || b.getItem_desc2().equals("") ? "" : b.getItem_desc2().split("-")[0]);
                    objectItemSync.put("VRStore", VRStore);
                    objectItemSync.put("VRRegNum", VRRegNum);
                    // VRTrx is set only for complete and decline sales, and the header branch
                    // later finds this sale's journals by it.
                    if(paymentStatus == Constant.PAYMENT_COMPLETE || paymentStatus == Constant.PAYMENT_DECLINE)
                        objectItemSync.put("VRTrx", this.trx_no);
                    objectItemSync.put("VRZDay", VRZDay);
                    objectItemSync.put("VRQty", b.getItem_qty());
                    // Lines whose sku contains PE, PT, PC or PS are journaled with item "0"; for
                    // the rest, the markers TC, CR and CT are replaced by "0" everywhere in the
                    // sku, so "TC5" becomes "05", and any other sku is kept as is.
                    if (b.getItem_sku().contains("PE") || b.getItem_sku().contains("PT") || b.getItem_sku().contains("PC") || b.getItem_sku().contains("PS"))
                        objectItemSync.put("VRItem", "0");
                    else {
                        String sku= "";
                        if (b.getItem_sku().contains("PE"))
                            sku = b.getItem_sku().replace("PE", "");
                        else if (b.getItem_sku().contains("PT"))
                            sku = b.getItem_sku().replace("PT", "");
                        else if (b.getItem_sku().contains("PC"))
                            sku = b.getItem_sku().replace("PC", "0");
                        else if (b.getItem_sku().contains("TC"))
                            sku = b.getItem_sku().replace("TC", "0");
                        else if (b.getItem_sku().contains("CR"))
                            sku = b.getItem_sku().replace("CR", "0");
                        else if (b.getItem_sku().contains("CT"))
                            sku = b.getItem_sku().replace("CT", "0");
                        else if (b.getItem_sku().contains("PS"))
                            sku = b.getItem_sku().replace("PS", "");
                        else
                            sku = b.getItem_sku();

                        objectItemSync.put("VRItem", sku);
                    }

                    objectItemSync.put("VRDesc2", b.getItem_desc2());
                    objectItemSync.put("VRItem2", b.getItem_desc2());
                    objectItemSync.put("VRDesc", b.getItem_desc());

                    // Offline rows point at the local header id; online rows get 0 and receive the
                    // server journal id in onTransactionSuccess.
                    if(isOffline)
                        objectItemSync.put("header_id", this.idOrder);
                    else
                        objectItemSync.put("header_id", 0);
                    objectItemSync.put("table_timer_id", b.getOrder_table_id());

                    // Line price is unit price times quantity, e.g. 12500 × 2 gives 25000.
                    objectItemSync.put("VRPrice", (b.getItem_price() * b.getItem_qty()));
                    objectItemSync.put("VRItemPrice", b.getItem_price());

                    // The first cart row with the same sku whose cart_code is not 1; when it
                    // exists and the line is priced, its discount replaces the line's own.
                    Cart modelCart = realm.where(Cart.class).equalTo("item_sku",b.getItem_sku()).notEqualTo("cart_code",1).findFirst();


                    objectItemSync.put("VRDisc", (b.getItem_price() != 0.0) && (modelCart != null) ? modelCart.getDisc_amount() : b.getDisc_amount());
                    // For PE, PT and PC lines, a zero-priced line uses its own discount percent,
                    // and a priced line prefers the matching cart row's percent and falls back to
                    // its own; an infinite percent is sent as 100 in every case. Other lines send
                    // their own percent unchanged.
                    if (b.getItem_sku().contains("PE") || b.getItem_sku().contains("PT") || b.getItem_sku().contains("PC"))
                        objectItemSync.put("VRDiscPercent", !(b.getItem_price() != 0.0) ?
                                !(b.getDisc_percent().isInfinite()) ? b.getDisc_percent() : 100
                                :
                                        modelCart != null ? !(modelCart.getDisc_percent().isInfinite()) ?
                                                modelCart.getDisc_percent() : 100
                                                : !(b.getDisc_percent().isInfinite()) ?
                                                b.getDisc_percent() : 100
                        );
                    else
                        objectItemSync.put("VRDiscPercent", b.getDisc_percent());

                    // Journal type is S for cart_code 1 with promo_code 0; otherwise the first
                    // marker found in the sku decides: PE gives DE, PT gives DT, PC gives DC, TC
                    // gives TC, CR gives DP, CE gives CE, CT gives DP, and anything else gives DS.
                    objectItemSync.put("JRSTYPE", (b.getCart_code() == 1 && b.getPromo_code() == 0) ? "S" : b.getItem_sku().contains("PE") ? "DE" : b.getItem_sku().contains("PT") ? "DT" : b.getItem_sku().contains("PC") ? "DC" : b.getItem_sku().contains("TC") ? "TC" : b.getItem_sku().contains("CR") ? "DP" : b.getItem_sku().contains("CE") ? "CE" : b.getItem_sku().contains("CT") ? "DP" : "DS");

                    objectItemSync.put("VRDate", Util.getDate());
                    String time = Util.getTime();

                    objectItemSync.put("VRTime", time);
                    // timeSpan joins the formatted date, a T, the time and ".000Z", e.g. a date
                    // part, then T, then the time, then .000Z.
                    objectItemSync.put("timeSpan", Util.formatDate(new java.util.Date()) + "T" + time + ".000Z");
                    objectItemSync.put("VOID_BY", b.getVoid_by());
                    objectItemSync.put("promo_code", b.getPromo_code());
                    objectItemSync.put("VRTax_Amt", b.getVat_amount());

                    objectItemSync.put("notes", b.getNotes());

                    // This second put replaces the promo code written above: zero-priced lines
                    // keep their promo code and priced lines send 0.
                    if(b.getItem_price() == 0)
                        objectItemSync.put("promo_code", b.getPromo_code());
                    else
                        objectItemSync.put("promo_code", 0);

                    // A digits-only sku is looked up as a variant_store_id; average cogs is used
                    // only when the product exists, the line is priced and the average is
                    // non-null, otherwise cogs is 0.
                    if (TextUtils.isDigitsOnly(b.getItem_sku())) {
                        ProductModel productModel = realm.where(ProductModel.class).equalTo("variant_store_id", Integer.valueOf(b.getItem_sku())).findFirst();

                        objectItemSync.put("cogs",
                                (productModel != null && b.getItem_price() != 0)
                                && productModel.getAvg_cogs() != null ?
                                        productModel.getAvg_cogs() : 0);
                    }
                    else{
                        objectItemSync.put("cogs", 0);
                    }

                    jsonArray.put(objectItemSync);
                }
            }

            // Every Cart row is journaled, including cart_code 1 rows, using the same mapping as
            // the bill lines above.
            for (Cart c : realm.where(Cart.class).findAll()) {

                objectItemSync = new JSONObject();
                // Cart rows use their row number as journal_id.
                objectItemSync.put("journal_id", c.getRow_no());
                if(paymentStatus == Constant.PAYMENT_ORDER)
                    objectItemSync.put("order_id", receiptNo);
                else if(paymentStatus == Constant.PAYMENT_COMPLETE && role.equals("" + Constant.ROLE_CASHIER))
                    objectItemSync.put("order_id", c.getItem_desc2() == null || c.getItem_desc2().equals("") ? "" : c.getItem_desc2().split("-")[0]);

                // Same rule as for bill lines: the part of item_desc2 before the first '-', or
                // empty.
                objectItemSync.put("order_id", c.getItem_desc2() == null || c.getItem_desc2().equals("") ? "" : c.getItem_desc2().split("-")[0]);
                objectItemSync.put("VRStore", VRStore);
                objectItemSync.put("VRRegNum", VRRegNum);
                if(paymentStatus == Constant.PAYMENT_COMPLETE || paymentStatus == Constant.PAYMENT_DECLINE)
                    objectItemSync.put("VRTrx", this.trx_no);
                objectItemSync.put("VRZDay", VRZDay);
                objectItemSync.put("VRQty", c.getItem_qty());
                // Same sku mapping as for bill lines: PE, PT, PC or PS give "0", and TC, CR or CT
                // are replaced by "0" in the rest.
                if (c.getItem_sku().contains("PE") || c.getItem_sku().contains("PT") || c.getItem_sku().contains("PC") || c.getItem_sku().contains("PS"))
                    objectItemSync.put("VRItem", "0");
                else {
                    String sku= "";
                    if (c.getItem_sku().contains("PE"))
                        sku = c.getItem_sku().replace("PE", "");
                    else if (c.getItem_sku().contains("PT"))
                        sku = c.getItem_sku().replace("PT", "");
                    else if (c.getItem_sku().contains("PC"))
                        sku = c.getItem_sku().replace("PC", "0");
                    else if (c.getItem_sku().contains("TC"))
                        sku = c.getItem_sku().replace("TC", "0");
                    else if (c.getItem_sku().contains("CR"))
                        sku = c.getItem_sku().replace("CR", "0");
                    else if (c.getItem_sku().contains("CT"))
                        sku = c.getItem_sku().replace("CT", "0");
                    else if (c.getItem_sku().contains("PS"))
                        sku = c.getItem_sku().replace("PS", "");
                    else
                        sku = c.getItem_sku();

                    objectItemSync.put("VRItem", sku);
                }

                objectItemSync.put("VRDesc2", c.getItem_desc2());
                objectItemSync.put("VRItem2", c.getItem_desc2());
                objectItemSync.put("VRDesc", c.getItem_desc());

                // Offline rows carry the local header id, online rows 0 until the server id is
                // written back.
                if(isOffline)
                    objectItemSync.put("header_id", this.idOrder);
                else
                    objectItemSync.put("header_id", 0);
                objectItemSync.put("table_timer_id", c.getOrder_table_id());

                // Line price is unit price times quantity, as for bill lines.
                objectItemSync.put("VRPrice", (c.getItem_price() * c.getItem_qty()));
                objectItemSync.put("VRItemPrice", c.getItem_price());

                Cart modelCart = realm.where(Cart.class).equalTo("item_sku",c.getItem_sku()).notEqualTo("cart_code",1).findFirst();

                objectItemSync.put("VRDisc", (c.getItem_price() != 0.0) && (modelCart != null) ? modelCart.getDisc_amount() : c.getDisc_amount());
                // Same discount-percent choice as for bill lines, with infinity sent as 100.
                if (c.getItem_sku().contains("PE") || c.getItem_sku().contains("PT") || c.getItem_sku().contains("PC"))
                    objectItemSync.put("VRDiscPercent", !(c.getItem_price() != 0.0) ?
                            !(c.getDisc_percent().isInfinite()) ? c.getDisc_percent() : 100
                            :
                                    modelCart != null ? !(modelCart.getDisc_percent().isInfinite()) ?
                                            modelCart.getDisc_percent() : 100
                                            : !(c.getDisc_percent().isInfinite()) ?
                                            c.getDisc_percent() : 100
                    );
                else
                    objectItemSync.put("VRDiscPercent", c.getDisc_percent());

                // Same journal type rule as for bill lines.
                objectItemSync.put("JRSTYPE", (c.getCart_code() == 1 && c.getPromo_code() == 0) ? "S" : c.getItem_sku().contains("PE") ? "DE" : c.getItem_sku().contains("PT") ? "DT" : c.getItem_sku().contains("PC") ? "DC" : c.getItem_sku().contains("TC") ? "TC" : c.getItem_sku().contains("CR") ? "DP" : c.getItem_sku().contains("CE") ? "CE" : c.getItem_sku().contains("CT") ? "DP" : "DS");

                objectItemSync.put("VRDate", Util.getDate());
                String time = Util.getTime();

                objectItemSync.put("VRTime", time);
                objectItemSync.put("timeSpan", Util.formatDate(new java.util.Date()) + "T" + time + ".000Z");
                objectItemSync.put("VOID_BY", c.getVoid_by());
                objectItemSync.put("promo_code", c.getPromo_code());
                objectItemSync.put("VRTax_Amt", c.getVAT_amount());

                objectItemSync.put("notes", c.getNotes());

                // As above, only zero-priced lines keep their promo code.
                if(c.getItem_price() == 0)
                    objectItemSync.put("promo_code", c.getPromo_code());
                else
                    objectItemSync.put("promo_code", 0);

                // Same cogs lookup as for bill lines.
                if (TextUtils.isDigitsOnly(c.getItem_sku())) {
                    ProductModel productModel = realm.where(ProductModel.class).equalTo("variant_store_id", Integer.valueOf(c.getItem_sku())).findFirst();

                    objectItemSync.put("cogs",
                            (productModel != null && c.getItem_price() != 0)
                                    && productModel.getAvg_cogs() != null ?
                                    productModel.getAvg_cogs() : 0);
                }
                else{
                    objectItemSync.put("cogs", 0);
                }

                jsonArray.put(objectItemSync);
            }

            Log.e("JSONHDR", jsonArray.toString());


            // If writing journal rows fails, payment is re-enabled, the transaction is rolled
            // back and the sale stops here.
            try {
                realm.beginTransaction();
                // All journal rows go into Realm in one transaction, inserting new ones and
                // updating rows whose keys already exist.
                realm.createOrUpdateAllFromJson(Journal.class, jsonArray.toString());
                realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent("paymentEnabled");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                return;
            }

            JSONObject jsonHeader = new JSONObject();
            RealmResults<Journal> listJournal = null;
            // Complete and decline sales first record the tendered amount as a split payment, then
            // write a single Header from the collected values.
            if(paymentStatus == Constant.PAYMENT_COMPLETE || paymentStatus == Constant.PAYMENT_DECLINE) {
                Calendar cal = Calendar.getInstance();

                if (session.getKeyNewUserRole().equals(String.valueOf(Constant.ROLE_CASHIER))) {
                    // The two calls differ only in the last argument: 2 for the cashier role and 1
                    // otherwise.
                    realmHelper.addSplitPayment(this.trx_no, VRStore, VRRegNum, 1, cashTendered, "P", VRCashier, cal.getTime(), Util.getTime(), VRZDay, ((double) 0), isOffline ? idOrder : 0, 2);

                } else {

                    realmHelper.addSplitPayment(this.trx_no, VRStore, VRRegNum, 1, cashTendered, "P", VRCashier, cal.getTime(), Util.getTime(), VRZDay, ((double) 0), isOffline ? idOrder : 0, 1);

                }

                jsonHeader.put("header_id", this.idOrder);
                jsonHeader.put("site_id", siteId);
                jsonHeader.put("VRStore", VRStore);
                jsonHeader.put("VRZDay", VRZDay);
                jsonHeader.put("VRRegNum", VRRegNum);
                jsonHeader.put("VRTrx", this.trx_no + "");
                jsonHeader.put("VRDate", Util.getDateHeader());
                String time = Util.getTime();
                jsonHeader.put("VRTime", time);
                jsonHeader.put("timeSpan", Util.formatDate(new java.util.Date()) + "T" + time + ".000Z");
                jsonHeader.put("VRCashier", VRCashier);
                // Total and Subtotal both take the amount extra, not the tendered sum passed in.
                jsonHeader.put("Total", amount);
                jsonHeader.put("Subtotal", amount);
                // The cart is still present here; it is cleared only after a successful
                // submission.
                jsonHeader.put("rowcount", realmHelper.getTotalItemInCart());
                jsonHeader.put("HeaderType", 1);
                jsonHeader.put("status", "S");
                jsonHeader.put("reason", reason);
                jsonHeader.put("reason_type", reasonType);
                jsonHeader.put("mobeyDesc", mobeyDesc);
                jsonHeader.put("refReceipt", refReceipt);
                jsonHeader.put("receiptNumber", receiptNo);

                // Loyalty values and the customer name go into the header only when a customer id
                // is set; otherwise they are zeroed and the name is empty.
                if (session.getKeyCustomerId() != 0) {
                    jsonHeader.put("custMerchantID", session.getKeyCustomerId());
                    jsonHeader.put("customerName", session.getData("customer").toString());
                    jsonHeader.put("pointUsed", usedpoint);
                    jsonHeader.put("pointEarn", pointearn);
                    jsonHeader.put("endingBalance", endingbalance);
                } else {
                    jsonHeader.put("custMerchantID", 0);
                    jsonHeader.put("customerName", "");
                    jsonHeader.put("pointUsed", 0);
                    jsonHeader.put("pointEarn", 0);
                    jsonHeader.put("endingBalance", 0);
                }

                jsonHeader.put("rewardType", rewardtype);
                jsonHeader.put("rewardId", idreward);
                arrHeader.put(jsonHeader);
                realm.beginTransaction();

                realm.createOrUpdateAllFromJson(Header.class, arrHeader.toString());
                realm.commitTransaction();

                // The journals just written for this sale, matched by transaction number and the
                // header id chosen above.
                listJournal = realm.where(Journal.class).equalTo("VRTrx", this.trx_no).equalTo("header_id", isOffline ? idOrder : 0).findAll();
                Log.d("cekSP","Size journals "+ listJournal.size());
            }
            else if(paymentStatus == Constant.PAYMENT_ORDER){

                // Order saves replace the header id with another new id and store an Order with
                // pending status instead of a Header.
                idOrder = Util.setId();

                jsonHeader.put("id", idOrder);
                jsonHeader.put("tenant_id", VRStore);
                jsonHeader.put("Amount", amount);
                jsonHeader.put("VRCashier", VRCashier);
                jsonHeader.put("order_status", Constant.PAYMENT_PENDING);
                jsonHeader.put("VRDate", Util.getDateHeader());
                String time = Util.getTime();
                jsonHeader.put("VRTime", time);
                jsonHeader.put("timeSpan", Util.formatDate(new java.util.Date()) + "T" + time + ".000Z");
                jsonHeader.put("groupOrder", "My Orders");
                arrHeader.put(jsonHeader);

                realm.beginTransaction();
                realm.createOrUpdateAllFromJson(Order.class, arrHeader.toString());
                realm.commitTransaction();

                // For orders, the detail is built from journals with an empty order_id.
                listJournal = realm.where(Journal.class).equalTo("order_id", "").findAll();
            }

            RealmResults<Journal> listJournalRefactor = realm.where(Journal.class).equalTo("VRTrx", this.trx_no)
                    .beginGroup().contains("JRSTYPE", "DT").or().contains("JRSTYPE", "DS").or().equalTo("JRSTYPE", "S").equalTo("header_id", isOffline ? idOrder : 0).endGroup().findAll();

            RealmResults<Journal> dataOrderTimer = realm.where(Journal.class).equalTo("VRTrx", this.trx_no).equalTo("JRSTYPE", "S").equalTo("header_id", isOffline ? idOrder : 0).distinct("order_id").findAll();

            RealmResults<Journal> dataTimer = realm.where(Journal.class).equalTo("VRTrx", this.trx_no).equalTo("JRSTYPE", "S").equalTo("header_id", isOffline ? idOrder : 0).distinct("table_timer_id").findAll();

            // Under a central event, the order and journal id lists are built from cart_code 1
            // rows, joined by ';'. Rows with item_desc2 "7-A" and "9-B" and row numbers 3 and 4
            // give "7;9" and "3;4".
            if(session.getKeyEventId() !=0 && session.getKeyEventTransaction().equalsIgnoreCase("central")) {
                RealmResults<Cart> cartCentral = realm.where(Cart.class).equalTo("cart_code", 1).findAll();

                if (cartCentral != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder stringBuilder2 = new StringBuilder();
                    int i = 0;

                    for (Cart c : cartCentral) {
                        String orderId2 = c.getItem_desc2() == null ? "" : c.getItem_desc2().split("-")[0];
                        String journalId = String.valueOf(c.getRow_no());
                        if (i != 0) {
                            orderId2 = ";" + orderId2;
                            journalId = ";" + journalId;
                        }
                        stringBuilder.append(orderId2);
                        stringBuilder2.append(journalId);
                        i++;
                    }

                    this.listOrderId = stringBuilder.toString();
                    this.listJournalId = stringBuilder2.toString();
                }
            }
            Log.d("cekOrder", "cek order " + this.listOrderId + "  " + this.listJournalId);

            // listOrderId is rebuilt from the distinct order_id values of this sale's S journals,
            // joined by ';', e.g. "12;15"; this runs after the central block, so the order list
            // sent is the one built here.
            if(dataOrderTimer != null) {
                StringBuilder stringBuilder = new StringBuilder();
                int i = 0;
                for (Journal j : dataOrderTimer) {

                    if (i != 0) {
                        stringBuilder.append(";" + j.getOrder_id());
                    } else
                        stringBuilder.append(j.getOrder_id());
                    i++;
                }

                this.listOrderId = stringBuilder.toString();
            }

            if(listJournal != null) {
                Log.d("cekSP","Size journal 2 "+ listJournal.size());
                for (Journal c : listJournal) {
                    JSONObject jsonDetail = new JSONObject();
                    // For the cashier role, S journals are left out of the detail and the store
                    // comes from VRStoreId; other roles include every journal and use VRStore,
                    // with null or empty store ids sent as 0.
                    if (session.getKeyNewUserRole().equals(String.valueOf(Constant.ROLE_CASHIER))) {
                        if (!c.getJRSTYPE().equals("S"))
                            jsonDetail.put("Store", Integer.parseInt(c.getVRStoreId() == null ? "0" : c.getVRStoreId()));
                    } else jsonDetail.put("Store", Integer.parseInt(c.getVRStore().equals("") ? "0" : c.getVRStore()));
                    jsonDetail.put("ZDay", c.getVRZDay());
                    jsonDetail.put("RegNum", c.getVRRegNum());
                    jsonDetail.put("TrxNo", c.getVRTrx());
                    jsonDetail.put("Qty", c.getVRQty());
                    jsonDetail.put("ItemProduct", c.getVRItem());
                    jsonDetail.put("Description", c.getVRDesc());
                    jsonDetail.put("ItemPrice", c.getVRItemPrice());
                    // Price is rounded half up by adding 0.5 before truncating, so 1234.5 becomes
                    // 1235.
                    jsonDetail.put("Price", (int) (c.getVRPrice() + 0.5));
                    jsonDetail.put("Discount", c.getVRDisc());
                    jsonDetail.put("DiscountPercent", c.getVRDiscPercent());
                    jsonDetail.put("JournalType", c.getJRSTYPE());
                    jsonDetail.put("TaxAmt", c.getVRTax_Amt());
                    // TaxDesc is empty when the tax amount is zero and is the line description
                    // otherwise.
                    jsonDetail.put("TaxDesc",c.getVRTax_Amt() != null && c.getVRTax_Amt() == 0 ? "" : c.getVRDesc());
                    jsonDetail.put("TrxDate", Util.formatDate(c.getVRDate()));
                    jsonDetail.put("TaxCode", "1");
                    jsonDetail.put("TrxTime", c.getVRTime());
                    jsonDetail.put("VoidBy", c.getVOID_BY());
                    jsonDetail.put("cogs", c.getCogs());
                    jsonDetail.put("promo_id", c.getPromo_code());

                    jsonDetail.put("notes", c.getNotes());

                    if (session.getKeyNewUserRole().equals(String.valueOf(Constant.ROLE_CASHIER))) {
                        if (!c.getJRSTYPE().equals("S"))
                            arrayDetail.put(jsonDetail);
                    } else arrayDetail.put(jsonDetail);
                }
            }

            this.detail = arrayDetail.toString();

            // Completed offline sales are persisted as a HeaderOffline carrying the receipt, id
            // lists, detail JSON, loyalty program id and payment references, so SyncJob can send
            // them later.
            if (paymentStatus == Constant.PAYMENT_COMPLETE) {
                if(isOffline) {
                    LoyaltyProgram lp = realm.where(LoyaltyProgram.class).findFirst();
                    String ovoTrxId="", ovoApprovalId="", ovoQr="", ovoAccountId="";

                    if(!session.getKeyOvoAcc().isEmpty()){
                        // The stored account string holds four ';'-separated values taken in order
                        // as transaction id, approval id, QR and account id.
                        String[] arrStr = session.getKeyOvoAcc().split(";");
                        ovoTrxId = arrStr[0]; ovoApprovalId = arrStr[1]; ovoQr = arrStr[2]; ovoAccountId = arrStr[3];
                    }

                    // The loyalty program id is "0" when no LoyaltyProgram row exists.
                    headerOff = new HeaderOffline(this.idOrder, receiptNo, listOrderTableId, listJournalId, listOrderId, detail, lp != null ? "" + lp.getLoyaltyProgramId() : "0", ovoTrxId,
                            ovoApprovalId, ovoQr, ovoAccountId, session.getBillId());
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(headerOff);
                    realm.commitTransaction();
                }
            }
            submitJournal(jsonHeader, paymentStatus);
        } catch (JSONException e) {
            e.printStackTrace();
            Intent intent = new Intent("paymentEnabled");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            deleteFailedJournal();
        }
    }

    /**
     * Sends the saved journal. Offline, it queues a SyncJob for the stored header and completes at
     * once; online, it posts the header fields, detail and id lists to the server and acts on the
     * result code in the response. Each failure path re-enables payment or shows an error and
     * removes this transaction's Header and Journal rows through deleteFailedJournal.
     */
    public void submitJournal(final JSONObject jsonHeader, final int paymentStatus) {
        // One dialog object is created once and reused; it is dismissed on every outcome of the
        // call.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);

        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);

        if (!isFinishing())
            progressDialog.show();

        ApiService apiInterface = ApiClient.getClient().create(ApiService.class);

        if(isOffline) {
            try {
                // A job is queued only while fewer than 50 headers are pending sync; at 50 or more
                // no job is added, yet the sale still completes locally.
                if(realm.where(HeaderOffline.class).equalTo("isSyncPending", true).count() < 50)
                    JobManagerFactory.getJobManager().addJobInBackground(new SyncJob(headerOff));
                // Offline success passes a null response, which onTransactionSuccess reads only on
                // its online branch.
                onTransactionSuccess(null, 0);
            } catch (IllegalStateException e) {
                // An IllegalStateException from the job manager shows the max-job notice and the
                // sale does not complete.
                Tools.alert(this, getString(R.string.notice), getString(R.string.maxjob));
            }
        }
        else {
            try {

                // Completed cashier sales are sent as order type 2 and everything else as 1; a
                // non-empty order table id list overrides both with 5.
                int orderType = paymentStatus == Constant.PAYMENT_COMPLETE && role.equals("" + Constant.ROLE_CASHIER)
                        ? 2 : 1;

                // Status "0" marks a declined payment and "1" any other.
                String status = "1";
                if (paymentStatus == Constant.PAYMENT_DECLINE) {
                    status = "0";
                }

                LoyaltyProgram loyaltyProgram = realm.where(LoyaltyProgram.class).findFirst();

                String ovoTrxId="", ovoApprovalId="", ovoQr="", ovoAccountId="";

                if(!session.getKeyOvoAcc().isEmpty()){
                    String[] arrStr = session.getKeyOvoAcc().split(";");
                    ovoTrxId = arrStr[0]; ovoApprovalId = arrStr[1]; ovoQr = arrStr[2]; ovoAccountId = arrStr[3];
                }

                // Total and Subtotal are read with getInt, which truncates the stored double, so
                // 15000.75 is sent as "15000". With reward type 2 the loyalty program id is sent
                // in place of the reward id.
                Call<SubmitJurnalResponse> call = apiInterface.SubmitJournal(
                        session.getKeyNewUserId(),
                        session.getKeyNewUserCode(),
                        session.getKeyNewUserToken(),
                        session.getKeyNewStoreId(),
                        session.getKeyNewMerchantId(),
                        jsonHeader.getString("VRRegNum"),
                        jsonHeader.getString("VRZDay"),
                        jsonHeader.getString("receiptNumber"),
                        jsonHeader.getString("VRDate"),
                        jsonHeader.getString("VRTime"),
                        jsonHeader.getString("status"),
                        String.valueOf(jsonHeader.getInt("rowcount")),
                        String.valueOf(jsonHeader.getInt("Total")),
                        String.valueOf(jsonHeader.getInt("Subtotal")),
                        jsonHeader.getString("reason"),
                        jsonHeader.has("OVO_approval") ? jsonHeader.getString("OVO_approval") : null,
                        status,
                        jsonHeader.getInt("HeaderType"),
                        listOrderTableId.equals("") ? orderType : 5,
                        this.detail,
                        jsonHeader.getString("VRTrx"),
                        session.getKeyEventId(),
                        this.listOrderId,
                        this.listJournalId,
                        jsonHeader.getString("mobeyDesc"),
                        jsonHeader.getString("refReceipt"),
                        String.valueOf(session.getKeyCustomerId()),
                        String.valueOf(rewardtype),
                        String.valueOf(rewardtype == 2 ? loyaltyProgram.getLoyaltyProgramId() : idreward),
                        0,
                        this.listOrderTableId,
                        Constant.CLOSE_BILL,
                        isOffline ? 1 : 0,
                        ovoTrxId,
                        ovoApprovalId,
                        ovoQr,
                        ovoAccountId,
                        session.getBillId());

                call.enqueue(new Callback<SubmitJurnalResponse>() {

                    @Override
                    public void onResponse(Call<SubmitJurnalResponse> call, Response<SubmitJurnalResponse> response) {

                        if (response.isSuccessful()) {
                            // Result "ok" completes the sale, "lg" removes the journal and closes
                            // the day, "dt" removes the journal and asks for a history refresh,
                            // and any other result removes the journal and shows the server
                            // message.
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                onTransactionSuccess(response, 0);
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                dismissProgressDialog();
                                deleteFailedJournal();
                                CoreApplication.getInstance().closeDay("payment 2");
                            } else {

                                dismissProgressDialog();
                                deleteFailedJournal();
                                if (response.body().getResult().equalsIgnoreCase("dt")) {
                                    // When no approval id is held, the wallet keys and invoice are
                                    // cleared and the cart is emptied through a separate Realm
                                    // instance, which is closed afterwards.
                                    if(CoreApplication.getInstance().getSession().getKeyOvoApprId().equals("")) {
                                        CoreApplication.getInstance().getSession().setKeyOvoTrxId("");
                                        CoreApplication.getInstance().getSession().setKeyInvoice("");
                                        CoreApplication.getInstance().getSession().setKeyOvoApprId("");
                                        CoreApplication.getInstance().getSession().setKeyOvoQr("");
                                        CoreApplication.getInstance().getSession().setKeyOvoAcc("");
                                        Realm realm = Realm.getDefaultInstance();
                                        RealmResults<Cart> rows3 = realm.where(Cart.class).findAll();
                                        realm.beginTransaction();
                                        rows3.deleteAllFromRealm();
                                        realm.commitTransaction();
                                        if (realm != null && !realm.isClosed())
                                            realm.close();
                                    }

                                    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MetaPOSG", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    // The transaction number is advanced even though the journal
                                    // was removed, so the next sale does not reuse it; 41 becomes
                                    // 42, starting from 0 when unset.
                                    editor.putInt("trx_no", getApplicationContext().getSharedPreferences("MetaPOSG", MODE_PRIVATE).getInt("trx_no", 0) + 1);
                                    editor.commit();

                                    if (!isFinishing()) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(SplitPaymentActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                                        builder.setTitle(getString(R.string.refreshhistory));
                                        builder.setMessage(response.body().getMessage() != null ? response.body().getMessage() : getString(R.string.pleaserefreshhistory));
                                        builder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                toBottomActivity();
                                            }
                                        });

                                        final AlertDialog dialog = builder.create();
                                        dialog.setCanceledOnTouchOutside(false);
                                        // The back key closes the dialog and returns to the main
                                        // screen, and the listener returns true so every other key
                                        // is swallowed.
                                        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                            @Override
                                            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                                                if (i == KeyEvent.KEYCODE_BACK) {
                                                    dialog.dismiss();
                                                    toBottomActivity();
                                                }
                                                return true;
                                            }
                                        });

                                        // The refresh dialog is shown only when no approval id is
                                        // held.
                                        if(CoreApplication.getInstance().getSession().getKeyOvoApprId().equals("")) {
                                            dialog.show();
                                        }
                                    }
                                } else {
                                    if (!isFinishing()) {
                                        Toast.makeText(SplitPaymentActivity.this, getString(R.string.fail) + (response.body().getMessage() != null ? " - " + response.body().getMessage() : ""), Toast.LENGTH_SHORT).show();

                                    }
                                }
                            }
                        } else {
                            // A non-2xx response re-enables payment, shows the raw HTTP message
                            // and removes this transaction's journal.
                            dismissProgressDialog();

                            Intent intent = new Intent("paymentEnabled");
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                            if (!isFinishing()) {
                                Toast.makeText(SplitPaymentActivity.this, getString(R.string.fail) + " - " + (response.raw() != null ? " - " + response.raw().message() : ""), Toast.LENGTH_SHORT).show();
                            }

                            deleteFailedJournal();
                        }

                    }

                    // Network failure or a parse error of the body lands here, with the same
                    // recovery as a non-2xx response.
                    @Override
                    public void onFailure(Call<SubmitJurnalResponse> call, Throwable t) {
                        t.printStackTrace();
                        dismissProgressDialog();

                        Intent intent = new Intent("paymentEnabled");
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

                        deleteFailedJournal();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                dismissProgressDialog();

                Intent intent = new Intent("paymentEnabled");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

                deleteFailedJournal();
            }
        }
    }

    /**
     * Completes a submitted sale. It clears card and wallet session keys, writes the server
     * journal id and receipt number onto the local header and journals when online, empties the
     * cart, advances the stored transaction number, and then shows the receipt, opening the cash
     * drawer first when an mpop printer is visible. journalId is overwritten with the server id
     * online and passed to DrawerTask.
     */
    public void onTransactionSuccess(final Response<SubmitJurnalResponse> response, long journalId) {

        session.setCardId("");

        CoreApplication.getInstance().getSession().setKeyOvoTrxId("");
        CoreApplication.getInstance().getSession().setKeyOvoApprId("");
        CoreApplication.getInstance().getSession().setKeyOvoQr("");
        CoreApplication.getInstance().getSession().setKeyOvoAcc("");
        CoreApplication.getInstance().getSession().setKeyOvoReferenceNo("");

        if (!isOffline) {
            // Online, the header saved under the local id is copied, given the server journal id,
            // receipt number and a synced flag, saved as a copy, and the original is deleted, all
            // in one transaction.
            Header header = realm.where(Header.class).equalTo("header_id", idOrder).findFirst();
            if (header != null) {
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Header headerModel = realm.where(Header.class).equalTo("header_id", idOrder).findFirst();
                            Header headerCopy = realm.copyFromRealm(headerModel);
                            headerCopy.setHeader_id(response.body().getJournal_id());
                            headerCopy.setReceiptNumber(response.body().getReceipt_number());
                            headerCopy.setSync(true);

                            // For a header with status O, the session invoice becomes the
                            // reference receipt and is also kept in notes.
                            if(headerCopy.getStatus().equals("O")) {
                                headerCopy.setRefReceipt(CoreApplication.getInstance().getSession().getKeyInvoice());
                                notes = CoreApplication.getInstance().getSession().getKeyInvoice();
                            }

                            realm.copyToRealmOrUpdate(headerCopy);
                            CoreApplication.getInstance().getSession().setKeyInvoice("");
                            headerModel.deleteFromRealm();
                        }
                    });
                } catch (RealmException e) {
                    e.printStackTrace();
                    if (realm.isInTransaction())
                        realm.cancelTransaction();
                }
            }

            Journal journal;
            // Online journals were saved with header_id 0; each gets the server journal id and the
            // synced flag in its own transaction, so a failed row is cancelled without undoing the
            // others.
            for (Journal j : realm.where(Journal.class).equalTo("VRTrx", this.trx_no).equalTo("header_id", 0).findAll()) {
                try {
                    realm.beginTransaction();
                    journal = j;
                    journal.setHeader_id(response.body().getJournal_id());
                    journal.setSync(true);
                    realm.commitTransaction();
                } catch (RealmException e) {
                    e.printStackTrace();
                    if (realm.isInTransaction())
                        realm.cancelTransaction();
                }
            }
            journalId = response.body().getJournal_id();
        }
        else
            CoreApplication.getInstance().getSession().setKeyInvoice("");

        // The cart is emptied before the receipt is shown, on both the offline and online paths.
        RealmResults<Cart> rows3 = realm.where(Cart.class).findAll();
        realm.beginTransaction();
        rows3.deleteAllFromRealm();
        realm.commitTransaction();

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MetaPOSG", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The next sale takes a number one higher; a stored 41 becomes 42.
        editor.putInt("trx_no", getApplicationContext().getSharedPreferences("MetaPOSG", MODE_PRIVATE).getInt("trx_no", 0) + 1);
        editor.commit();

        dismissProgressDialog();

        if (!isFinishing())
            Toast.makeText(getApplicationContext(),getString(R.string.successtrans),Toast.LENGTH_SHORT).show();

        ICommandBuilder.PeripheralChannel channel = ICommandBuilder.PeripheralChannel.No1;

        p = CoreApplication.getInstance().getPrinter();

        // With the mpop setting and a visible printer, DrawerTask opens the drawer and then shows
        // the receipt; otherwise the receipt is shown straight away by the same steps inline.
        if(session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
            if (p != null && p.isVisible())
                new DrawerTask(channel, true, p, journalId).execute();
            else {
                Double amount = 0.0, cash = 0.0, ovo = 0.0, mobey = 0.0, unikas = 0.0, other = 0.0;
                RealmResults<SplitPayment> result = realm.where(SplitPayment.class).findAll();
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                // Each split entry becomes one object in the paymenttype array, and its amount is
                // added to a bucket chosen by the first name match in the order cash, ovo, mobey,
                // nobu, other. "Cash" 50000 and "Other (EDC)" 30000 give cash 50000, other 30000
                // and total 80000. With no entries the JSON is "{}".
                for (int i = 0; i < result.size(); i++) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("payment_name", result.get(i).getPaymentType());
                        object.put("payment_amount", result.get(i).getAmount());
                        object.put("payment_excess", result.get(i).getAmountCharge());
                        object.put("ref_no", result.get(i).getRefNo());
                        jsonArray.put(object);
                        jsonObject.put("paymenttype", jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    amount += result.get(i).getAmount();
                    if (result.get(i).getPaymentType().toLowerCase().contains("cash"))
                        cash += result.get(i).getAmount();
                    else if (result.get(i).getPaymentType().toLowerCase().contains("ovo"))
                        ovo += result.get(i).getAmount();
                    else if (result.get(i).getPaymentType().toLowerCase().contains("mobey"))
                        mobey += result.get(i).getAmount();
                    else if (result.get(i).getPaymentType().toLowerCase().contains("nobu"))
                        unikas += result.get(i).getAmount();
                    else
                        other += result.get(i).getAmount();
                }

                RealmResults<Cart> rows = realm.where(Cart.class).findAll();

                // Values are read before this point because deleting in the same transaction
                // invalidates the Realm objects; the split entries and any cart rows go together.
                realm.beginTransaction();
                result.deleteAllFromRealm();
                rows.deleteAllFromRealm();
                realm.commitTransaction();

                Intent intent = new Intent(SplitPaymentActivity.this, SplitReceiptActivity.class);
                intent.putExtra("amountcash", cash);
                intent.putExtra("amountovo", ovo);
                intent.putExtra("amountmobey", mobey);
                intent.putExtra("amountunikas", unikas);
                intent.putExtra("amountother", other);
                intent.putExtra("amounttotal", amount);
                intent.putExtra("json", jsonObject.toString());
                startActivity(intent);
                finish();
            }
        }
        else{
            // Same receipt steps as the mpop-without-printer branch above: bucket totals and a
            // paymenttype array are built, rows are cleared, and the receipt screen opens.
            Double amount = 0.0, cash = 0.0, ovo = 0.0, mobey = 0.0, unikas = 0.0, other = 0.0;
            RealmResults<SplitPayment> result = realm.where(SplitPayment.class).findAll();
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            for(int i=0; i<result.size(); i++)
            {
                JSONObject object = new JSONObject();
                try {

                    object.put("payment_name", result.get(i).getPaymentType());
                    object.put("payment_amount", result.get(i).getAmount());
                    object.put("payment_excess", result.get(i).getAmountCharge());
                    object.put("ref_no", result.get(i).getRefNo());
                    jsonArray.put(object);
                    jsonObject.put("paymenttype", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                amount += result.get(i).getAmount();
                if(result.get(i).getPaymentType().toLowerCase().contains("cash"))
                    cash += result.get(i).getAmount();
                else if(result.get(i).getPaymentType().toLowerCase().contains("ovo"))
                    ovo += result.get(i).getAmount();
                else if(result.get(i).getPaymentType().toLowerCase().contains("mobey"))
                    mobey += result.get(i).getAmount();
                else if(result.get(i).getPaymentType().toLowerCase().contains("nobu"))
                    unikas += result.get(i).getAmount();
                else
                    other += result.get(i).getAmount();
            }

            // Split entries and cart rows are deleted in one transaction after their values have
            // been read.
            RealmResults<Cart> rows = realm.where(Cart.class).findAll();

            realm.beginTransaction();
            result.deleteAllFromRealm();
            rows.deleteAllFromRealm();
            realm.commitTransaction();

            Intent intent = new Intent(SplitPaymentActivity.this, SplitReceiptActivity.class);
            intent.putExtra("amountcash", cash);
            intent.putExtra("amountovo", ovo);
            intent.putExtra("amountmobey", mobey);
            intent.putExtra("amountunikas", unikas);
            intent.putExtra("amountother", other);
            intent.putExtra("amounttotal", amount);
            intent.putExtra("json", jsonObject.toString());
            startActivity(intent);
            finish();
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings back an existing BottomActivity and removes the screens
     * stacked above it.
     */
    public void toBottomActivity() {
        Intent intent = new Intent(getApplicationContext(), BottomActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Removes the Header and Journal rows tagged with the current transaction number, then the
     * unsent wallet record with status 0 for the session invoice, and clears the invoice key. It
     * uses its own Realm instance and closes it, so it can run from network callbacks.
     */
    public void deleteFailedJournal(){
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Header> rows2 = realm.where(Header.class).equalTo("VRTrx", this.trx_no).findAll();
        realm.beginTransaction();
        rows2.deleteAllFromRealm();
        realm.commitTransaction();

        RealmResults<Journal> rows = realm.where(Journal.class).equalTo("VRTrx", this.trx_no).findAll();
        realm.beginTransaction();
        rows.deleteAllFromRealm();
        realm.commitTransaction();

        // Only a record matching the current invoice and status 0 is removed; none found is a
        // no-op.
        OVOUnsent ovoUnsentModel = realm.where(OVOUnsent.class).equalTo("invoiceNo", session.getKeyInvoice()).equalTo("status", 0).findFirst();
        if(ovoUnsentModel != null) {
            realm.beginTransaction();
            ovoUnsentModel.deleteFromRealm();
            realm.commitTransaction();
        }

        session.setKeyInvoice("");

        if (realm != null && !realm.isClosed())
            realm.close();
    }

    private long dapatkanId() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time =&gt; " + c.getTime());

        SimpleDateFormat df = new SimpleDateFormat("HHmmssSSS");
        String formattedDate = df.format(c.getTime());
        return Long.parseLong(formattedDate);
    }

    /**
     * Recomputes the totals from the SplitPayment rows and rebuilds the adapter; it runs on start,
     * after each child screen returns OK and after a delete.
     */
    public void setRecyclerView() {

        try {

            // The list is refilled in place because the adapter holds this same list object.
            plu.clear();
            plu.addAll(helper.getAllSplitPayment());

            String paid="", remaining="";

            DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
            DecimalFormat formatter = new DecimalFormat("#,###,###", dfs);
            // Remaining is clamped at 0 and stored back into remainingAmount. A first hit counts
            // from the subtotal extra, otherwise from amount. For example, amount 100000 with 60000
            // paid shows "Rp. 40,000", with the grouping separator of the device locale.
            double paidSum = helper.getAllSplitPaymentPaid();
            double base = isFirstHit ? getIntent().getDoubleExtra("subtotal", 0) : amount;
            remainingAmount = ((base - paidSum) < 0) ? 0 : (base - paidSum);
            remaining = "Rp. " + formatter.format(remainingAmount);
            // Paid is capped at the sale total, so 120000 paid on 100000 shows "Rp. 100,000".
            paid = "Rp. " + formatter.format(((paidSum > amount) ? amount : paidSum));
            txtRemaining.setText(remaining);
            // On a first hit the total field shows the remaining amount; otherwise it shows the
            // sale total.
            if(isFirstHit)
                txtTotal.setText(formatter.format(remainingAmount));
            else
                txtTotal.setText(formatter.format(amount));
            txtPaid.setText(paid);

            // Once the payments cover the total, adding is hidden and Done is enabled; while
            // anything is still owed Done stays disabled. Paying 100000 on 100000 enables Done.
            if((amount - paidSum) <= 0)
            {
                btnAdd.setVisibility(View.GONE);
                btnDone.setEnabled(true);
            }
            else {
                btnDone.setEnabled(false);
                btnAdd.setVisibility(View.VISIBLE);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // The adapter receives the amount still owed, which goes negative when the payments exceed
        // the total.
        adapter = new SplitPaymentAdapter(getApplicationContext(), (amount - helper.getAllSplitPaymentPaid()), paymentList, plu, new SplitPaymentAdapter.OnItemClickListener() {
            @Override
            public void onClick(SplitPayment item, int position) {
                // The tapped row and amount are kept in fields so later results, such as the
                // payment log, can use them.
                rowNo = item.getRowNo();
                itemamount = item.getAmount();
                // An entry must have a positive amount before any payment screen opens; otherwise
                // a notice asks for an amount.
                if(itemamount>0) {
                    // Only an exact "cash" name, ignoring case, opens the cash screen; the other
                    // types are matched by contains.
                    if (item.getPaymentType().equalsIgnoreCase("cash")) {
                        Intent intent = new Intent(SplitPaymentActivity.this, SplitPaymentCashActivity.class);
                        intent.putExtra("amount", item.getAmount());
                        intent.putExtra("rowno", item.getRowNo());
                        intent.putExtra("name", item.getPaymentName() + " - " + item.getPaymentType());
                        startActivityForResult(intent, 101);
                    } else if(item.getPaymentType().toLowerCase().contains("ovo")) {
                        if(conf!=null) {
                            // The ovo screen opens only when every credential field is set and the
                            // merchant id is non-zero; otherwise a configuration notice is shown.
                            if(conf.getSecret()!=null && conf.getAppId()!=null && conf.getMerchantId()!=0 && conf.getTID()!=null && conf.getMID()!=null && conf.getStoreCode()!=null && conf.getOvoIdentifierRef()!=null){
                                Intent intent = new Intent(SplitPaymentActivity.this, SplitPaymentOVOActivity.class);
                                intent.putExtra("amount", item.getAmount());
                                intent.putExtra("rowno", item.getRowNo());
                                intent.putExtra("name", item.getPaymentName() + " - " + item.getPaymentType());
                                startActivityForResult(intent, 201);
                            }
                            else
                                Tools.alert(SplitPaymentActivity.this, getString(R.string.notice), getString(R.string.ovoconfsplitpayment));
                        }
                        else
                            Tools.alert(SplitPaymentActivity.this, getString(R.string.notice), getString(R.string.ovoconfsplitpayment));
                    }
                    else if(item.getPaymentType().toLowerCase().contains("mobey")) {
                        AlertDialog.Builder confirmationMobey = new AlertDialog.Builder(SplitPaymentActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                        confirmationMobey.setIcon(android.R.drawable.ic_dialog_alert);
                        confirmationMobey.setTitle(getString(R.string.paymentconf));
                        confirmationMobey.setMessage(getString(R.string.noticepaymentmobey));
                        confirmationMobey.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendTransaction();
                            }
                        });
                        confirmationMobey.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = confirmationMobey.create();
                        alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(SplitPaymentActivity.this, R.drawable.rounded_white));

                        alertDialog.show();
                    }
                    else
                    {
                        // Entries containing "nobu e-pay" or "nobu e-money" open no screen; every
                        // other type opens the generic screen with request code 201.
                        if(!item.getPaymentType().toLowerCase().contains("nobu e-pay") && !item.getPaymentType().toLowerCase().contains("nobu e-money")) {
                            Intent intent = new Intent(SplitPaymentActivity.this, SplitPaymentOtherActivity.class);
                            intent.putExtra("amount", item.getAmount());
                            intent.putExtra("rowno", item.getRowNo());
                            intent.putExtra("name", item.getPaymentName() + " - " + item.getPaymentType());
                            startActivityForResult(intent, 201);
                        }
                    }
                }
                else
                {
                    Tools.alert(SplitPaymentActivity.this, getString(R.string.notice), getString(R.string.noticeneedamount));
                }
            }

            @Override
            public void onDelete(final SplitPayment item, int position) {
                AlertDialog.Builder alert = new AlertDialog.Builder(SplitPaymentActivity.this, R.style.AppCompatAlertDialogStyle);
                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.setTitle(getString(R.string.confirmation));
                alert.setMessage(getString(R.string.removepayment));
                alert.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        SplitPayment splitPayment = realm.where(SplitPayment.class).equalTo("rowNo", item.getRowNo()).findFirst();
                        // Entries are named "Payment N"; each entry at index N and beyond is
                        // renamed to "Payment i" for its index i before the chosen entry is
                        // deleted. With Payment 1 to 3 in result order, deleting Payment 2 renames
                        // the third to Payment 2, leaving Payment 1 and Payment 2.
                        int id = Integer.parseInt(splitPayment.getPaymentName().replaceAll("Payment ", ""));
                        RealmResults<SplitPayment> result = realm.where(SplitPayment.class).findAll();
                        for(int i = id; i < result.size(); i++)
                        {
                            realm.beginTransaction();
                            realm.where(SplitPayment.class).equalTo("rowNo", result.get(i).getRowNo()).findFirst().setPaymentName("Payment "+i);
                            realm.commitTransaction();
                        }

                        if(splitPayment!=null) {
                            realm.beginTransaction();
                            splitPayment.deleteFromRealm();
                            realm.commitTransaction();
                        }
                        // Totals and buttons are recomputed after the delete.
                        setRecyclerView();
                    }
                });
                alert.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                    }
                });

                AlertDialog alertDialog = alert.create();
                alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(SplitPaymentActivity.this, R.drawable.rounded_white));
                alertDialog.show();

            }
        });
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled child screen leaves the list
        // unchanged.
        if(resultCode==RESULT_OK)
        {
            // Code 101 comes from the chooser and the cash screen; it shows a toast and refreshes,
            // and fails both checks below.
            if(requestCode == 101)
            {
                Toast.makeText(this,"Pesan Berhasil Dari Tetangga Sebelah",Toast.LENGTH_SHORT).show();
                setRecyclerView();
            }


            // Code 201 comes from the ovo and generic screens and only refreshes the list.
            if(requestCode == 201) {
                setRecyclerView();
            }
            else if (requestCode == TRANSACTION_REQUEST_CODE) {
                // The payment log is sent with a fresh receipt number and the amount of the last
                // tapped entry.
                submitLogPayment(Util.generateReceiptNo(session), itemamount+"", Constant.ADD, Constant.LOG_MOBEY);

                if(data==null)
                    Toast.makeText(this, getString(R.string.noresult), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Posts one payment log entry to the server; the result is not checked and failures are
     * dropped.
     */
    public void submitLogPayment(final String receiptNo, String mobeyAmount, final int mobeyApp, final int mobeyServer)
    {
        ApiService mobeyServices = ApiClient.getClient().create(ApiService.class);
        Call<GeneralResponse> call = mobeyServices.submitLogPayment(session.getKeyNewUserCode(), session.getKeyNewUserToken(), receiptNo, mobeyApp, mobeyServer, mobeyAmount);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {


            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The up button returns RESULT_OK with an empty intent before closing.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    private void sendTransaction(){
    }

    /**
     * Sends the drawer-open command to the Bluetooth printer off the main thread, then shows the
     * receipt. The receipt work is posted to the main thread from doInBackground after the send
     * returns, whatever its result, so the receipt appears even when the drawer does not open.
     */
    private class DrawerTask extends AsyncTask<Void, Void, Communication.Result> {

        private ProgressDialog mProgressDialog;
        private ICommandBuilder.PeripheralChannel mChannel;
        private boolean mDoCheckCondition;
        long headerId;

        public DrawerTask(ICommandBuilder.PeripheralChannel channel, boolean checkCondition, Printer printer, long headerId) {
            mChannel = channel;
            mDoCheckCondition = checkCondition;
            // The printer is written to the activity field, which doInBackground reads.
            p = printer;
            this.headerId=headerId;
        }

        @Override
        protected void onPreExecute() {
            mProgressDialog = new ProgressDialog(SplitPaymentActivity.this, R.style.AppCompatAlertDialogStyle);
            mProgressDialog.setMessage(getString(R.string.communicating));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);

            if (!isFinishing())
                mProgressDialog.show();
        }

        @Override
        protected Communication.Result doInBackground(Void... params) {
            // The command bytes depend on the emulation stored in PrinterSetting and the chosen
            // peripheral channel.
            byte[] commandsToSendToPrinter = CashDrawerFunctions.createData(
                    new PrinterSetting(getApplicationContext()).getEmulation(), mChannel);
            Communication.Result result = null;

            if (p != null)
                result = Communication.sendCommands(commandsToSendToPrinter, "BT:" + p.getMac(), "", 20000, getApplicationContext());

            // Realm and the UI are touched only on the main thread, so the receipt step is posted
            // there instead of running here.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    // Same receipt steps as in onTransactionSuccess: bucket totals and a
                    // paymenttype array from every split entry.
                    Double amount = 0.0, cash = 0.0, ovo = 0.0, mobey = 0.0, unikas = 0.0, other = 0.0;
                    RealmResults<SplitPayment> result = realm.where(SplitPayment.class).findAll();
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    for(int i=0; i<result.size(); i++)
                    {
                        JSONObject object = new JSONObject();
                        try {

                            object.put("payment_name", result.get(i).getPaymentType());
                            object.put("payment_amount", result.get(i).getAmount());
                            object.put("payment_excess", result.get(i).getAmountCharge());
                            object.put("ref_no", result.get(i).getRefNo());
                            jsonArray.put(object);
                            jsonObject.put("paymenttype", jsonArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        amount += result.get(i).getAmount();
                        if(result.get(i).getPaymentType().toLowerCase().contains("cash"))
                            cash += result.get(i).getAmount();
                        else if(result.get(i).getPaymentType().toLowerCase().contains("ovo"))
                            ovo += result.get(i).getAmount();
                        else if(result.get(i).getPaymentType().toLowerCase().contains("mobey"))
                            mobey += result.get(i).getAmount();
                        else if(result.get(i).getPaymentType().toLowerCase().contains("nobu"))
                            unikas += result.get(i).getAmount();
                        else
                            other += result.get(i).getAmount();
                    }

                    RealmResults<Cart> rows = realm.where(Cart.class).findAll();

                    // Split entries and cart rows are cleared together once their values are read.
                    realm.beginTransaction();
                    result.deleteAllFromRealm();
                    rows.deleteAllFromRealm();
                    realm.commitTransaction();

                    Intent intent = new Intent(SplitPaymentActivity.this, SplitReceiptActivity.class);
                    intent.putExtra("amountcash", cash);
                    intent.putExtra("amountovo", ovo);
                    intent.putExtra("amountmobey", mobey);
                    intent.putExtra("amountunikas", unikas);
                    intent.putExtra("amountother", other);
                    intent.putExtra("amounttotal", amount);
                    intent.putExtra("json", jsonObject.toString());
                    // The dialog is dismissed before the activity finishes; onPostExecute checks
                    // isShowing, so a second dismiss is skipped.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) { mProgressDialog.dismiss(); }
                    startActivity(intent);
                    finish();

                }
            });

            return result;
        }

        @Override
        protected void onPostExecute(Communication.Result result) {
            super.onPostExecute(result);

            if(!isFinishing())
                if (mProgressDialog != null && mProgressDialog.isShowing()) { mProgressDialog.dismiss(); }

            switch (result) {

                default:
                    break;
            }
        }
    }
}
