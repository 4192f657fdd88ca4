package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.gson.Gson;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.ShowMsg;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.Discount;
import id.co.torretro.metapos.models.JournalModel;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.printer.Communication;
import id.co.torretro.metapos.printer.Printer;
import id.co.torretro.metapos.printer.PrinterSetting;
import id.co.torretro.metapos.printer.Receipt;
import id.co.torretro.metapos.printer.ReceiptBPFunction;
import id.co.torretro.metapos.printer.ReceiptBPFunctionOrder;
import id.co.torretro.metapos.printer.ReceiptBWFunction;
import id.co.torretro.metapos.printer.ReceiptBWFunctionOrder;
import id.co.torretro.metapos.printer.ReceiptBWMobeyFunction;
import id.co.torretro.metapos.printer.ReceiptEpsonFunction;
import id.co.torretro.metapos.printer.ReceiptEpsonFunctionOrder;
import id.co.torretro.metapos.printer.ReceiptEpsonMobeyFunction;
import id.co.torretro.metapos.printer.ReceiptFunctions;
import id.co.torretro.metapos.printer.ReceiptFunctionsOrder;
import id.co.torretro.metapos.printer.ReceiptOrder;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.CreateOrderTableResponse;
import id.co.torretro.metapos.rest.SubmitOrderInClass;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The receipt screen after a payment, and the reprint of a past sale ("issue" 1 from the history
 * detail). "trxNo" is the header id of the sale; total, payment and change are read from its
 * journal rows, with the "amount"/"change" extras as fallback. The receipt can be printed, its items
 * printed, the Mobey slip printed ("receiptMobey") and the receipt e-mailed. An event tenant's order
 * sent to the central cashier (mode PAYMENT_ORDER, "receipt" is the order id) shows the order number
 * instead and can be attached to a scanned card.
 */
public class ReceiptActivity extends BaseActivity {

    @BindView(R.id.txtChangeRef)
    TextView txtChangeRef;
    @BindView(R.id.labelChangeRef)
    TextView labelChangeRef;
    @BindView(R.id.txtOutOfAmount)
    TextView txtOutOfAmount;
    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.ibSend)
    ImageButton ibSend;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btnPrintReceipt)
    Button btnPrint;
    @BindView(R.id.btnPrintItem)
    Button btnPrintItem;
    @BindView(R.id.btnNoThanks)
    Button btnNoThanks;
    @BindView(R.id.llReceipt)
    LinearLayout llReceipt;
    @BindView(R.id.txtHow)
    TextView txtHow;
    @BindView(R.id.txtTotalAmount)
    TextView txtTotalAmount;
    @BindView(R.id.tvPaymentMethod)
    TextView txtPaymentMethod;
    @BindView(R.id.txtPembayaran)
    TextView txtPembayaran;
    @BindView(R.id.labelPembayaran)
    TextView labelPembayaran;
    @BindView(R.id.ll_kembali)
    LinearLayout llKembali;
    @BindView(R.id.llForMerchant)
    LinearLayout llForMerchant;
    @BindView(R.id.llForEvent)
    LinearLayout llForEvent;
    @BindView(R.id.tvKasirSentralHint)
    TextView tvKasirSentralHint;
    @BindView(R.id.tvKasirSentralOrderNumber)
    TextView tvKasirSentralOrderNumber;
    @BindView(R.id.btnScan)
    Button btnScan;
    @BindView(R.id.btnPrintMobey)
    Button btnPrintMobey;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    long trxNo = 0;
    int mode = Constant.PAYMENT_COMPLETE;
    /** A reprint from the history: printed as a copy, and closing returns to the history. */
    boolean isReprint = false;
    String orderId = "";
    String receiptMobey = "";
    Receipt.Details receipt;
    ReceiptPrinter printer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        // Tablets show the receipt as a dialog closed with iv_close, phones as a page with a toolbar.
        setTheme(isTablet ? R.style.AppTheme_ActivityDialog : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        ButterKnife.bind(this);
        if (isTablet) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            getWindow().setLayout((int) (dm.widthPixels * 0.6), (int) (dm.heightPixels * 0.9));
            appBar.setVisibility(View.GONE);
            btnSend.setVisibility(View.GONE);
        } else {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(getString(R.string.receipt));
            ivClose.setVisibility(View.GONE);
            ibSend.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        trxNo = intent.getLongExtra("trxNo", 0);
        mode = intent.getIntExtra("mode", Constant.PAYMENT_COMPLETE);
        isReprint = intent.getIntExtra("issue", 0) == 1 && mode != Constant.PAYMENT_ORDER;
        if (intent.getStringExtra("receiptMobey") != null) {
            receiptMobey = intent.getStringExtra("receiptMobey");
        }
        double amount = intent.getDoubleExtra("amount", 0);
        double change = intent.getDoubleExtra("change", 0);

        if (mode == Constant.PAYMENT_ORDER) {
            // The order waits for payment at the central cashier: only its number is shown.
            orderId = intent.getStringExtra("receipt") == null ? "" : intent.getStringExtra("receipt");
            llForMerchant.setVisibility(View.GONE);
            llKembali.setVisibility(View.GONE);
            llForEvent.setVisibility(View.VISIBLE);
            tvKasirSentralOrderNumber.setText("#" + orderId);
            txtTotalAmount.setText(Tools.formatRp(this, amount));
            txtPaymentMethod.setText(getString(R.string.order));
            labelPembayaran.setVisibility(View.GONE);
            txtPembayaran.setVisibility(View.GONE);
        } else {
            llForEvent.setVisibility(View.GONE);
            Header header = realm.where(Header.class).equalTo("header_id", trxNo).findFirst();
            if (header == null && !isReprint) {
                // An offline sale may already be uploaded and re-keyed to the server's id by the
                // sync job: it is then the last sale of this register and day.
                header = realm.where(Header.class).equalTo("VRTrx", (int) session.getData("trx_no") - 1)
                        .equalTo("VRZDay", session.getKeyZday()).equalTo("VRRegNum", session.getData("regnum").toString()).findFirst();
            }
            if (header != null) {
                receipt = createReceipt(this, realm, header);
            }
            String payType = intent.getStringExtra("payType") == null ? "" : intent.getStringExtra("payType");
            String refNo = intent.getStringExtra("RefNo");
            double total = amount - change;
            // The sync job re-keys a sale's payments before its header: in between, the header has
            // none, and the screen shows what the payment screen handed over.
            if (receipt != null && !receipt.getPayment_type_label().isEmpty()) {
                total = receipt.getTotal();
                amount = receipt.getTendered();
                change = receipt.getChange();
                payType = receipt.getPayment_type_label();
                if (refNo == null || refNo.isEmpty()) {
                    refNo = receipt.getRefReceipt();
                }
            }
            txtTotalAmount.setText(Tools.formatRp(this, total));
            txtPaymentMethod.setText(payType);
            txtPembayaran.setText(Tools.formatRp(this, amount));
            if (change > 0) {
                labelChangeRef.setText(getString(R.string.change));
                txtChangeRef.setText(Tools.formatRp(this, change));
                txtOutOfAmount.setText(Tools.formatRp(this, amount));
            } else if (!payType.toLowerCase().contains("cash") && refNo != null && !refNo.isEmpty()) {
                labelChangeRef.setText(getString(R.string.ref_no));
                txtChangeRef.setText(refNo);
                txtOutOfAmount.setVisibility(View.GONE);
            } else {
                llKembali.setVisibility(View.GONE);
            }
        }

        printer = new ReceiptPrinter(this);
        setPrintButtons(btnPrint, btnPrintItem, btnPrintMobey, receipt != null, receiptMobey, printer);

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                printer.print(receipt, null, null, isReprint ? Constant.REPRINT_TRANSACTION : Constant.PRINT_TRANSACTION, isReprint);
            }
        });
        btnPrintItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                printer.print(null, createItemList(receipt), null, Constant.PRINT_ITEM, false);
            }
        });
        View.OnClickListener send = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailReceipt(ReceiptActivity.this, editEmail, receipt);
            }
        };
        btnSend.setOnClickListener(send);
        ibSend.setOnClickListener(send);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        };
        btnNoThanks.setOnClickListener(close);
        ivClose.setOnClickListener(close);
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent scan = new Intent(ReceiptActivity.this, ScannerActivity.class);
                scan.putExtra("mode_scan", Constant.SCAN_CUSTOMER);
                startActivityForResult(scan, 95);
            }
        });
    }

    @OnClick(R.id.btnPrintMobey)
    public void onViewClicked() {
        printer.print(receipt, null, receiptMobey, isReprint ? Constant.REPRINT_TRANSACTION : Constant.PRINT_TRANSACTION, isReprint);
    }

    /**
     * A reprint goes back to the history. After a sale or an order the payment screens are done
     * with, so the app returns to a new sale on BottomActivity.
     */
    private void close() {
        if (!isReprint) {
            Intent toNew = new Intent(getApplicationContext(), BottomActivity.class);
            toNew.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(toNew);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in the history detail: the scanned card content, or its last "!" part when it is a
        // link, is the table id the order is attached to.
        if (requestCode == 95 && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("content");
            if (result.contains("http")) {
                String[] tags = result.split("!");
                result = tags[tags.length - 1];
            }
            createOrderTable(result);
        }
    }

    /**
     * Creates an order table for the scanned id and attaches the order to it, as
     * HistoryDetailFragment does for an order opened from the history.
     */
    private void createOrderTable(String tableId) {
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        if (!isFinishing()) {
            progressDialog.show();
        }
        final ApiService service = ApiClient.getClient().create(ApiService.class);
        service.createOrderTable(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewUserId()), tableId, Util.getDate(), Util.getTime(), 0, session.getKeyEventId()).enqueue(new Callback<CreateOrderTableResponse>() {
            @Override
            public void onResponse(Call<CreateOrderTableResponse> call, Response<CreateOrderTableResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        submitOrderInCard(service, Integer.parseInt(orderId), response.body().getOrder_table().getOrder_table_id());
                    } else if (response.body().getResult().equalsIgnoreCase("ng")) {
                        dismissProgressDialog();
                        Tools.alert(ReceiptActivity.this, getString(R.string.notice), response.body().getMessage());
                    } else {
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("receipt");
                    }
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<CreateOrderTableResponse> call, Throwable t) {
                dismissProgressDialog();
                t.printStackTrace();
            }
        });
    }

    private void submitOrderInCard(ApiService service, int order, int orderTableId) {
        service.submitOrderinCard(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewUserId()), order, orderTableId).enqueue(new Callback<SubmitOrderInClass>() {
            @Override
            public void onResponse(Call<SubmitOrderInClass> call, Response<SubmitOrderInClass> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        Order localOrder = realm.where(Order.class).equalTo("order_id", orderId).findFirst();
                        if (localOrder != null) {
                            realm.beginTransaction();
                            localOrder.setTable_name(response.body().getTable_name());
                            realm.commitTransaction();
                        }
                        Toast.makeText(ReceiptActivity.this, getString(R.string.noticesubmitordercard), Toast.LENGTH_SHORT).show();
                        btnScan.setVisibility(View.GONE);
                    } else if (response.body().getResult().equalsIgnoreCase("ng")) {
                        Tools.alert(ReceiptActivity.this, getString(R.string.notice), response.body().getMessage());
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

    @Override
    protected void onDestroy() {
        printer.stop();
        super.onDestroy();
    }

    /**
     * Shows the print buttons the printer can serve: the receipt and, when the "print item"
     * setting is on (never for cashiers), the item list need the sale's rows; the Mobey slip needs
     * its text and an Epson or A920 printer.
     */
    public static void setPrintButtons(Button print, Button printItem, Button printMobey, boolean hasReceipt, String mobey, ReceiptPrinter printer) {
        SessionManagement session = CoreApplication.getInstance().getSession();
        print.setVisibility(hasReceipt ? View.VISIBLE : View.GONE);
        boolean items = hasReceipt && session.getPrinterFunction() && !session.getKeyNewUserRole().equals(Constant.ROLE_CASHIER + "");
        printItem.setVisibility(items ? View.VISIBLE : View.GONE);
        boolean mobeyPrinter = printer.type.contains("epson") || printer.type.contains("a920");
        printMobey.setVisibility(mobey != null && !mobey.isEmpty() && mobeyPrinter ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the receipt of a sale header the way the receipt printers read it: items with their
     * promos from the "S" rows, discounts and tax from their journal types, the payment from the
     * "P" and "C" rows (a split sale lists every payment in paymentSplit), and the refund that
     * links to this header.
     */
    public static Receipt.Details createReceipt(Context context, Realm realm, Header header) {
        long headerId = header.getHeader_id();
        RealmHelper helper = new RealmHelper(context);
        JSONObject jsOrder = new JSONObject();
        try {
            jsOrder.put("checkouts", createCheckouts(helper.getAllJournal(headerId)));
            jsOrder.put("receiptNumber", header.getReceiptNumber());
            jsOrder.put("transaction_date", header.getVRDate());
            jsOrder.put("transaction_time", header.getVRTime().trim());
            jsOrder.put("tableNum", header.getVRTableNum());
            jsOrder.put("server", header.getVRServer() == null ? "" : header.getVRServer());
            jsOrder.put("orderDate", header.getVROrderDate() == null ? header.getVRDate() : header.getVROrderDate());
            jsOrder.put("orderTime", header.getVROrderTime() == null ? header.getVRTime().trim() : header.getVROrderTime());
            jsOrder.put("qty", header.getRowcount() == null ? 0 : header.getRowcount());
            jsOrder.put("subtotal", header.getSubtotal() == null ? 0 : header.getSubtotal());
            jsOrder.put("total", header.getTotal() == null ? 0 : header.getTotal());
            jsOrder.put("discount_tenant", helper.getDiscountTenant(headerId));
            jsOrder.put("discount_cashier", helper.getDiscountCashier(headerId));
            jsOrder.put("discount_extra", helper.getDiscountExtra(headerId));
            jsOrder.put("reward_redeem", helper.getRedeemReward(headerId));
            jsOrder.put("taxes", helper.getVATAmount(headerId));
            jsOrder.put("customerName", header.getCustomerName());
            jsOrder.put("custMerchantID", header.getCustMerchantID());
            jsOrder.put("pointEarn", header.getPointEarn());
            jsOrder.put("pointUsed", header.getPointUsed());
            jsOrder.put("endingBalance", header.getEndingBalance());
            jsOrder.put("pointCorrection", header.getPointCorrection());
            jsOrder.put("refReceipt", header.getRefReceipt() == null ? "" : header.getRefReceipt());

            // Payments: "P" rows in order, then the change row. A split receipt gets them as
            // "label#amount&..." with the reference of each non-cash payment after it.
            RealmResults<Journal> payments = realm.where(Journal.class).equalTo("header_id", headerId).equalTo("JRSTYPE", "P").findAll();
            Journal changeRow = realm.where(Journal.class).equalTo("header_id", headerId).equalTo("JRSTYPE", "C").findFirst();
            double change = changeRow == null || changeRow.getVRPrice() == null ? 0 : Math.abs(changeRow.getVRPrice());
            double tendered = 0;
            StringBuilder split = new StringBuilder();
            String payType = "";
            for (Journal payment : payments) {
                tendered += payment.getVRPrice() == null ? 0 : payment.getVRPrice();
                payType = payment.getVRDesc();
                split.append(split.length() == 0 ? "" : "&").append(payment.getVRDesc()).append("#").append(payment.getVRPrice());
                if (!payment.getVRDesc().toLowerCase().contains("cash") && payment.getNotes() != null && !payment.getNotes().isEmpty()) {
                    split.append("&Ref No#").append(payment.getNotes().replace("&", " ").replace("#", " "));
                }
            }
            if (change > 0) {
                split.append("&Change#").append(change);
            }
            boolean isSplit = "S".equals(header.getStatus());
            jsOrder.put("payment_type", isSplit ? "split" : payType);
            jsOrder.put("payment_type_label", isSplit ? "Split" : payType);
            jsOrder.put("paymentSplit", split.toString());
            jsOrder.put("tendered", tendered);
            jsOrder.put("change", change);

            Header refund = realm.where(Header.class).equalTo("linkJournalId", headerId).findFirst();
            if (refund != null) {
                jsOrder.put("refundReceipt", refund.getReceiptNumber());
                jsOrder.put("total_refund", refund.getTotal() == null ? 0 : refund.getTotal());
                jsOrder.put("reason", refund.getReason());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Receipt.Details details = parse(jsOrder, Receipt.class).getResults().get(0);
        details.setJsonCheckout(new Gson().toJson(details.getCheckouts()));
        return details;
    }

    /** The sale's items as an item list (PRINT_ITEM shows the receipt number as its number). */
    public static ReceiptOrder.Details createItemList(Receipt.Details receipt) {
        JSONObject jsOrder = new JSONObject();
        try {
            jsOrder.put("orderNumber", receipt.getReceiptNumber());
            jsOrder.put("tableNumber", receipt.getTableNum());
            jsOrder.put("transaction_date", receipt.getTransaction_date());
            jsOrder.put("transaction_time", receipt.getTransaction_time());
            jsOrder.put("checkouts", new JSONArray(receipt.getJsonCheckout()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReceiptOrder.Details details = parse(jsOrder, ReceiptOrder.class).getResults().get(0);
        details.setJsonCheckout(receipt.getJsonCheckout());
        return details;
    }

    private static JSONArray createCheckouts(List<JournalModel> items) throws JSONException {
        JSONArray jsItems = new JSONArray();
        for (JournalModel item : items) {
            JSONObject jsItem = new JSONObject();
            jsItem.put("order_id", item.getOrder_id());
            jsItem.put("item_name", item.getVRDesc());
            jsItem.put("item_price", item.getVRItemPrice());
            jsItem.put("quantity", (int) item.getVRQty());
            jsItem.put("gross_sales", item.getVRPrice());
            jsItem.put("notes", item.getNotes() == null ? "" : item.getNotes());
            JSONArray jsDiscs = new JSONArray();
            for (Discount discount : item.getDiscounts()) {
                JSONObject jsDisc = new JSONObject();
                jsDisc.put("promo_name", discount.getPromo_name());
                jsDisc.put("percentage", discount.getPercentage());
                jsDisc.put("amount", discount.getAmount());
                jsDisc.put("affectedItem", discount.getAffectedItem());
                jsDiscs.put(jsDisc);
            }
            jsItem.put("discounts", jsDiscs);
            jsItems.put(jsItem);
        }
        return jsItems;
    }

    /** Reads {"results": [order]} with Gson, as the other print screens read their receipts. */
    private static <T> T parse(JSONObject order, Class<T> type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("results", new JSONArray().put(order));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new Gson().fromJson(jsonObject.toString(), type);
    }

    /**
     * Opens the mail app with the receipt as text, addressed to the e-mail typed in editEmail.
     */
    public static void emailReceipt(Activity activity, EditText editEmail, Receipt.Details receipt) {
        String email = editEmail.getText().toString().trim();
        if (email.isEmpty()) {
            editEmail.setError(activity.getString(R.string.erroremail));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editEmail.setError(activity.getString(R.string.erroremail2));
            return;
        }
        if (receipt == null) {
            return;
        }
        StringBuilder body = new StringBuilder();
        body.append(activity.getString(R.string.receipt)).append(" #").append(Tools.formatReceiptNumber(receipt.getReceiptNumber())).append("\n");
        body.append(receipt.getTransaction_date()).append(" ").append(receipt.getTransaction_time()).append("\n\n");
        for (Receipt.Checkouts item : receipt.getCheckouts()) {
            body.append(item.getQuantity()).append(" x ").append(item.getItem_name()).append("  ").append(Tools.formatRp(activity, item.getGross_sales())).append("\n");
        }
        body.append("\nTotal  ").append(Tools.formatRp(activity, receipt.getTotal())).append("\n");
        body.append(receipt.getPayment_type_label()).append("  ").append(Tools.formatRp(activity, receipt.getTendered())).append("\n");
        if (receipt.getChange() > 0) {
            body.append(activity.getString(R.string.change)).append("  ").append(Tools.formatRp(activity, receipt.getChange())).append("\n");
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.receipt) + " #" + Tools.formatReceiptNumber(receipt.getReceiptNumber()));
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prints on the printer the session names, through the same receipt builders and drivers as
     * the other print screens: a cashier uses the event printer ("eventPrinter"), other roles the
     * printer setting. Star mPOP gets the Star commands over Bluetooth; Epson prints to the last
     * printer found by discovery; PAX A920 prints through its service; Bluetooth and Sunmi print
     * through the Rongta driver, connecting first to the default printer (or the built-in
     * InnerPrinter) when needed.
     */
    public static class ReceiptPrinter implements ReceiveListener {
        private final Activity activity;
        private final SessionManagement session;
        final String type;
        private String epsonTarget = "";
        private boolean discovering = false;
        private boolean bluetoothHandler = false;

        public ReceiptPrinter(Activity activity) {
            this.activity = activity;
            session = CoreApplication.getInstance().getSession();
            type = printerType(session);
            if (type.contains("epson")) {
                FilterOption filterOption = new FilterOption();
                filterOption.setDeviceType(Discovery.TYPE_PRINTER);
                filterOption.setEpsonFilter(Discovery.FILTER_NAME);
                try {
                    Discovery.start(activity, filterOption, new DiscoveryListener() {
                        @Override
                        public void onDiscovery(DeviceInfo deviceInfo) {
                            epsonTarget = deviceInfo.getTarget();
                        }
                    });
                    discovering = true;
                } catch (Exception e) {
                    ShowMsg.showException(e, "start", activity);
                }
            }
        }

        private static String printerType(SessionManagement session) {
            if (session.getKeyNewUserRole().equals(Constant.ROLE_CASHIER + "")) {
                String eventPrinter = session.getData("eventPrinter").toString();
                if (eventPrinter.equals(Constant.EPSON)) {
                    return "epson";
                } else if (eventPrinter.equals(Constant.A920)) {
                    return "a920";
                } else if (eventPrinter.equals(Constant.SUNMI_T1)) {
                    return "sunmi";
                }
                return "mpop";
            }
            return session.getKeyPrinterSetting().toLowerCase();
        }

        /**
         * Prints one of: the Mobey slip text (mobey), the item list (items), or the receipt.
         */
        public void print(final Receipt.Details receipt, final ReceiptOrder.Details items, final String mobey, final int printType, final boolean isCopy) {
            final int eventId = session.getKeyEventId();
            final String name = session.getData("NewFullName").toString();
            if (type.equals("mpop") && mobey == null) {
                Printer p = CoreApplication.getInstance().getPrinter();
                if (p == null) {
                    toast(R.string.noconnprinter);
                    return;
                }
                PrinterSetting printerSetting = new PrinterSetting(activity.getApplicationContext());
                byte[] commands = items != null
                        ? ReceiptFunctionsOrder.createReceipt2Inch(activity, items, true, printerSetting.getEmulation(), true, printType, name)
                        : ReceiptFunctions.createReceipt2Inch(activity, receipt, true, printerSetting.getEmulation(), true, printType, name, isCopy);
                sendToMpop(commands, p);
            } else if (type.contains("epson")) {
                printEpson(receipt, items, mobey, printType, isCopy, eventId);
            } else if (type.contains("a920")) {
                if (mobey != null) {
                    ReceiptBWMobeyFunction.createReceipt(null, eventId, activity, null, printType, receipt, session, "", false, mobey);
                } else if (items != null) {
                    ReceiptBWFunctionOrder.createReceipt(null, eventId, activity, null, printType, items, session, name);
                } else {
                    ReceiptBWFunction.createReceipt(null, eventId, activity, null, printType, receipt, session, name, isCopy);
                }
            } else if ((type.equals("bluetooth") || type.contains("sunmi")) && mobey == null) {
                printBluetooth(new BluetoothJob() {
                    @Override
                    public void print(BluetoothDevice device, HsBluetoothPrintDriver driver, String deviceName) {
                        if (items != null) {
                            ReceiptBPFunctionOrder.createReceipt(device, eventId, activity, driver, printType, items, session, deviceName);
                        } else {
                            ReceiptBPFunction.createReceipt(device, eventId, activity, driver, printType, receipt, session, deviceName, isCopy);
                        }
                    }
                });
            } else {
                toast(R.string.noconnprinter);
            }
        }

        private void sendToMpop(final byte[] commands, final Printer p) {
            final Context context = activity.getApplicationContext();
            new AsyncTask<Void, Void, Communication.Result>() {
                @Override
                protected Communication.Result doInBackground(Void... params) {
                    // Star port name is "BT:" plus the printer MAC, with a 20-second timeout.
                    return Communication.sendCommands(commands, "BT:" + p.getMac(), "", 20 * 1000, context);
                }

                @Override
                protected void onPostExecute(Communication.Result result) {
                    switch (result) {
                        case Success:
                            toast(R.string.psuc);
                            break;
                        case ErrorOpenPort:
                            toast(R.string.pfailport);
                            break;
                        case ErrorBeginCheckedBlock:
                        case ErrorEndCheckedBlock:
                            toast(R.string.poff);
                            break;
                        case ErrorReadPort:
                            toast(R.string.pread);
                            break;
                        case ErrorWritePort:
                            toast(R.string.pwrite);
                            break;
                        default:
                            toast(R.string.punknown);
                            break;
                    }
                }
            }.execute();
        }

        /**
         * Builds the Epson command buffer here and sends it on a background thread; onPtrReceive
         * closes the printer session once the printer answers.
         */
        private void printEpson(Receipt.Details receipt, ReceiptOrder.Details items, String mobey, int printType, boolean isCopy, int eventId) {
            if (epsonTarget.isEmpty()) {
                toast(R.string.noconnprinter);
                return;
            }
            final com.epson.epos2.printer.Printer epson;
            try {
                epson = new com.epson.epos2.printer.Printer(0, 0, activity);
            } catch (Exception e) {
                ShowMsg.showException(e, "Printer", activity);
                return;
            }
            epson.setReceiveEventListener(this);
            boolean built;
            if (mobey != null) {
                built = ReceiptEpsonMobeyFunction.createReceiptData(activity, epson, receipt, eventId, printType, session, false, mobey);
            } else if (items != null) {
                built = ReceiptEpsonFunctionOrder.createReceiptData(activity, epson, items, eventId, printType, session);
            } else {
                built = ReceiptEpsonFunction.createReceiptData(activity, epson, receipt, eventId, printType, session, isCopy);
            }
            if (!built) {
                epson.clearCommandBuffer();
                return;
            }
            final String target = epsonTarget;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        epson.connect(target, com.epson.epos2.printer.Printer.PARAM_DEFAULT);
                        epson.beginTransaction();
                        epson.sendData(com.epson.epos2.printer.Printer.PARAM_DEFAULT);
                    } catch (final Exception e) {
                        disconnect(epson);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ShowMsg.showException(e, "sendData", activity);
                            }
                        });
                    }
                }
            }).start();
        }

        @Override
        public void onPtrReceive(final com.epson.epos2.printer.Printer printerObj, int code, PrinterStatusInfo status, String printJobId) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    disconnect(printerObj);
                }
            }).start();
        }

        private void disconnect(com.epson.epos2.printer.Printer epson) {
            try {
                epson.endTransaction();
            } catch (Exception e) {
                // Not in a transaction: nothing to end.
            }
            try {
                epson.disconnect();
            } catch (Exception e) {
                // Already disconnected.
            }
            epson.clearCommandBuffer();
            epson.setReceiveEventListener(null);
        }

        private interface BluetoothJob {
            void print(BluetoothDevice device, HsBluetoothPrintDriver driver, String deviceName);
        }

        /** Runs the job at once on a live connection, otherwise once the driver reports state 17. */
        private void printBluetooth(final BluetoothJob job) {
            final HsBluetoothPrintDriver driver = HsBluetoothPrintDriver.getInstance();
            final BluetoothDevice device = bluetoothDevice();
            if (device == null) {
                toast(R.string.noconnprinter);
                return;
            }
            final String deviceName = session.getKeyPrinterDefaultName().isEmpty()
                    ? (device.getName() == null ? "" : device.getName()) : session.getKeyPrinterDefaultName();
            if (!driver.IsNoConnection()) {
                job.print(device, driver, deviceName);
                return;
            }
            bluetoothHandler = true;
            driver.setHandler(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    Bundle b = msg.getData();
                    if (b != null && b.getInt("state") == 17) {
                        driver.setHandler(null);
                        job.print(device, driver, deviceName);
                    }
                }
            });
            driver.connect(device);
        }

        private BluetoothDevice bluetoothDevice() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                return null;
            }
            if (!session.getKeyPrinterDefaultAddr().isEmpty()) {
                return adapter.getRemoteDevice(session.getKeyPrinterDefaultAddr());
            }
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (device.getName() != null && device.getName().contains("InnerPrinter")) {
                    return device;
                }
            }
            return null;
        }

        private void toast(int message) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(message), Toast.LENGTH_SHORT).show();
        }

        /** Stops the Epson discovery and detaches from the Bluetooth driver; call in onDestroy. */
        public void stop() {
            if (discovering) {
                // Stopping is retried while the discovery is still busy.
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
            }
            if (bluetoothHandler) {
                HsBluetoothPrintDriver.getInstance().setHandler(null);
            }
        }
    }
}
