/*
 * Builds the receipt screen shown after a split payment. It turns the intent's payment JSON into
 * adapter rows, adding a change row after a cash payment that has excess and a reference row after
 * any other payment that has a reference, and sums that change into the paid and change totals. It
 * then looks up the closed split header in Realm to build the printable receipt and, when Mobey
 * was used, the Mobey slip text. The fields receipt, receiptMobey and printer are filled in
 * onCreate and read later by the click handlers, and onDestroy stops the printer.
 */
package id.co.torretro.metapos.activity.split;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BaseActivity;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.ReceiptActivity;
import id.co.torretro.metapos.adapter.ReceiptSplitPaymentAdapter;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.SplitReceiptModel;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.printer.Receipt;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The receipt screen after a split payment. SplitPaymentActivity passes the totals per payment
 * kind ("amountcash", "amountovo", "amountmobey", "amountunikas", "amountother", "amounttotal")
 * and the payments as {"paymenttype": [{payment_name, payment_amount, payment_excess, ref_no}]} in
 * "json". The sale itself is the split header ("S") of the transaction just closed; printing and
 * e-mail work on it as in ReceiptActivity.
 */
public class SplitReceiptActivity extends BaseActivity {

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
    @BindView(R.id.rvPaymentList)
    RecyclerView rvPaymentMethod;
    @BindView(R.id.rvPaymentListScroll)
    RecyclerView rvPaymentListScroll;
    @BindView(R.id.rvPaymentListScrollView)
    ScrollView rvPaymentListScrollView;

    /**
     * Stays null when no matching header is found; setPrintButtons is told this through receipt !=
     * null, while the print and e-mail handlers pass the field on as it is.
     */
    Receipt.Details receipt;
    /**
     * Stays empty unless the Mobey amount is above zero and the header's Mobey description has
     * text after "Sale".
     */
    String receiptMobey = "";
    /**
     * Created once in onCreate, used by every print button, and stopped in onDestroy.
     */
    ReceiptActivity.ReceiptPrinter printer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be chosen before super.onCreate and setContentView, or the window would
        // not take the dialog style on tablets.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        setTheme(isTablet ? R.style.AppTheme_ActivityDialog : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_receipt);
        ButterKnife.bind(this);
        if (isTablet) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The tablet dialog takes 60% of the screen width and 90% of its height; on a 1280x800
            // screen that is 768x720 pixels.
            getWindow().setLayout((int) (dm.widthPixels * 0.6), (int) (dm.heightPixels * 0.9));
            // Only one send control is shown, the text button on phones and the image button on
            // tablets; both share the same handler below.
            btnSend.setVisibility(View.GONE);
        } else {
            ibSend.setVisibility(View.GONE);
        }
        // A split sale is never an order for the central cashier.
        llForEvent.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        // Without extras, or without "amounttotal", the total is 0.
        double total = extras == null ? 0 : extras.getDouble("amounttotal", 0);
        List<SplitReceiptModel> payments = new ArrayList<>();
        double change = 0;
        try {
            // Null extras or a missing "json" string parse as "{}", which has no "paymenttype"
            // array, so the loop below never runs and the list stays empty.
            JSONObject json = new JSONObject(extras == null || extras.getString("json") == null ? "{}" : extras.getString("json"));
            JSONArray paymentTypes = json.optJSONArray("paymenttype");
            for (int i = 0; paymentTypes != null && i < paymentTypes.length(); i++) {
                JSONObject payment = paymentTypes.getJSONObject(i);
                SplitReceiptModel model = new SplitReceiptModel();
                // getString and getDouble throw JSONException when a key is missing, which jumps
                // to the catch and ends the loop; rows added before that stay in the list. Only
                // payment_excess is optional and defaults to 0.
                model.setPaymentName(payment.getString("payment_name"));
                model.setPaymentAmount(payment.getDouble("payment_amount"));
                model.setPaymentExcess(payment.optDouble("payment_excess", 0));
                payments.add(model);
                // The adapter reads the change of a cash payment, or the reference of another one,
                // from the entry after it.
                String refNo = payment.optString("ref_no", "");
                // The name is matched case-insensitively on "cash". For a cash payment of 100000
                // with excess 10000, then a card payment with ref_no "A1", the rows are cash,
                // change 10000, card, refno A1, and change ends at 10000.
                if (model.getPaymentName().toLowerCase().contains("cash") && model.getPaymentExcess() > 0) {
                    SplitReceiptModel changeRow = new SplitReceiptModel();
                    changeRow.setResaCode("change");
                    changeRow.setPaymentExcess(model.getPaymentExcess());
                    payments.add(changeRow);
                    change += model.getPaymentExcess();
                } else if (!model.getPaymentName().toLowerCase().contains("cash") && !refNo.isEmpty() && !refNo.equals("null")) {
                    SplitReceiptModel refRow = new SplitReceiptModel();
                    refRow.setResaCode("refno");
                    refRow.setRefNo(refNo);
                    payments.add(refRow);
                }
            }
        } catch (JSONException e) {
            // A parse error is only logged; the screen goes on with the rows built so far and the
            // change summed up to that point.
            e.printStackTrace();
        }

        txtTotalAmount.setText(Tools.formatRp(this, total));
        // The amount paid is the total plus all cash change: a total of 90000 with 10000 change
        // shows 100000 paid.
        txtPembayaran.setText(Tools.formatRp(this, total + change));
        if (change > 0) {
            labelChangeRef.setText(getString(R.string.change));
            txtChangeRef.setText(Tools.formatRp(this, change));
            txtOutOfAmount.setText(Tools.formatRp(this, total + change));
        } else {
            // With no cash change the whole change row is hidden rather than showing zero.
            llKembali.setVisibility(View.GONE);
        }

        // Phones scroll the whole page; the tablet dialog scrolls only the payment list.
        ReceiptSplitPaymentAdapter adapter = new ReceiptSplitPaymentAdapter(this, payments);
        RecyclerView list = isTablet ? rvPaymentListScroll : rvPaymentMethod;
        (isTablet ? rvPaymentMethod : rvPaymentListScrollView).setVisibility(View.GONE);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The sale just closed: its transaction number is one below the counter that
        // SplitPaymentActivity advanced after saving it.
        int trxNo = (int) session.getData("trx_no") - 1;
        // Matches the transaction number, the current Z-day as text and split status "S"; sorting
        // header_id descending with findFirst picks the newest header when several match.
        Header header = realm.where(Header.class).equalTo("VRTrx", trxNo).equalTo("VRZDay", session.getData("ZDay").toString())
                .equalTo("status", "S").sort("header_id", Sort.DESCENDING).findFirst();
        // With no header, receipt stays null and receiptMobey stays empty.
        if (header != null) {
            receipt = ReceiptActivity.createReceipt(this, realm, header);
            // As in the history detail: the Mobey slip is the text after "Sale" in the header's
            // Mobey description.
            if (extras != null && extras.getDouble("amountmobey", 0) > 0 && header.getMobeyDesc() != null) {
                // For a description such as "Mobey Sale XYZ" the parts are "Mobey " and " XYZ",
                // and " XYZ" becomes the slip; with no "Sale" there is only one part and the slip
                // stays empty.
                String[] res = header.getMobeyDesc().split("Sale");
                if (res.length > 1) {
                    receiptMobey = res[1];
                }
            }
        }
        printer = new ReceiptActivity.ReceiptPrinter(this);
        // Must run after the header lookup, since which print buttons work depends on receipt and
        // receiptMobey.
        ReceiptActivity.setPrintButtons(btnPrint, btnPrintItem, btnPrintMobey, receipt != null, receiptMobey, printer);

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prints the full transaction receipt with no Mobey text.
                printer.print(receipt, null, null, Constant.PRINT_TRANSACTION, false);
            }
        });
        btnPrintItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prints only the item list, built from the same receipt.
                printer.print(null, ReceiptActivity.createItemList(receipt), null, Constant.PRINT_ITEM, false);
            }
        });
        View.OnClickListener send = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the receipt to the address typed in editEmail.
                ReceiptActivity.emailReceipt(SplitReceiptActivity.this, editEmail, receipt);
            }
        };
        btnSend.setOnClickListener(send);
        ibSend.setOnClickListener(send);
        // The "no thanks" button and the close icon share this handler, so both start a new sale.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBottomActivity();
            }
        };
        btnNoThanks.setOnClickListener(close);
        ivClose.setOnClickListener(close);
    }

    @OnClick(R.id.btnPrintMobey)
    public void onViewClicked() {
        printer.print(receipt, null, receiptMobey, Constant.PRINT_TRANSACTION, false);
    }

    /** The sale is closed: back to a new sale, as SplitPaymentActivity.toBottomActivity does. */
    public void toBottomActivity() {
        Intent intent = new Intent(getApplicationContext(), BottomActivity.class);
        // CLEAR_TOP finishes any activities above an existing BottomActivity in the task, so the
        // payment screens do not stay on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the payment screen, because the sale is already closed.
        toBottomActivity();
    }

    @Override
    protected void onDestroy() {
        // The printer is stopped before the activity is torn down.
        printer.stop();
        super.onDestroy();
    }
}
