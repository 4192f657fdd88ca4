/*
 * Runs the checkout screen. It shows the amount due, lists the active payment methods and swaps a
 * panel for the chosen method into the layout, then turns the paid cart into local Journal, Header
 * or Order rows in Realm and submits them to the server. saveTransaction (or
 * saveTransactionCashierCentral for central-event orders) builds the rows and the JSON detail,
 * then calls submitJournal. submitJournal either posts an order, posts a journal online, or queues
 * a SyncJob for the stored HeaderOffline. Success runs onTransactionSuccess, which clears the
 * cart, advances the stored trx_no and opens ReceiptActivity. Failures delete the local rows
 * through deleteFailedJournal or deleteFailedOrderJournal, and first request a reversal when
 * payType contains "ovo". Fields such as payType, trxType, amount, idOrder, detail and the
 * semicolon id lists carry state from the save step into the submit and success steps, so a save
 * must run before its submit.
 */
package id.co.torretro.metapos.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;
import com.hopenlib.cflextools.FlexRadioGroup;
import com.squareup.picasso.Picasso;
import com.starmicronics.starioextension.ICommandBuilder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.ReceiptActivity;
import id.co.torretro.metapos.activity.SubscribeTogoActivity;
import id.co.torretro.metapos.activity.split.SplitPaymentActivity;
import id.co.torretro.metapos.adapter.DynamicPaymentAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.BillDetails;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.Feature;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.models.realm.LoyaltyProgram;
import id.co.torretro.metapos.models.realm.OVOUnsent;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.models.realm.PaymentMethod;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.printer.CashDrawerFunctions;
import id.co.torretro.metapos.printer.Communication;
import id.co.torretro.metapos.printer.Printer;
import id.co.torretro.metapos.printer.PrinterSetting;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiClientOVO;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceOVO;
import id.co.torretro.metapos.rest.GeneralResponse;
import id.co.torretro.metapos.rest.SubmitJurnalResponse;
import id.co.torretro.metapos.rest.SubmitOrderResponse;
import id.co.torretro.metapos.services.jobs.JobManagerFactory;
import id.co.torretro.metapos.services.jobs.SyncJob;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.content.Context.MODE_PRIVATE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static id.co.torretro.metapos.helper.Constant.ADD;
import static id.co.torretro.metapos.helper.Constant.CLOSE_BILL;
import static id.co.torretro.metapos.helper.Constant.LOG_MOBEY;
import static id.co.torretro.metapos.helper.Constant.LOG_OVO;
import static id.co.torretro.metapos.helper.Constant.MESSAGE_TEXT;
import static id.co.torretro.metapos.helper.Constant.MODE_CASH;
import static id.co.torretro.metapos.helper.Constant.MODE_MOBEY;
import static id.co.torretro.metapos.helper.Constant.MODE_NOBU;
import static id.co.torretro.metapos.helper.Constant.MODE_OTHER;
import static id.co.torretro.metapos.helper.Constant.MODE_OVO;
import static id.co.torretro.metapos.helper.Constant.MODE_OVO_QR;
import static id.co.torretro.metapos.helper.Constant.MODE_PACC;
import static id.co.torretro.metapos.helper.Constant.MODE_STD;
import static id.co.torretro.metapos.helper.Constant.MODE_UNIKAS;
import static id.co.torretro.metapos.helper.Constant.PAYMENT_COMPLETE;
import static id.co.torretro.metapos.helper.Constant.PAYMENT_DECLINE;
import static id.co.torretro.metapos.helper.Constant.PAYMENT_ORDER;
import static id.co.torretro.metapos.helper.Constant.PAYMENT_PENDING;
import static id.co.torretro.metapos.helper.Constant.PAY_BILL;
import static id.co.torretro.metapos.helper.Constant.ROLE_CASHIER;
import static id.co.torretro.metapos.helper.Constant.ROLE_CSHR_TENANT;
import static id.co.torretro.metapos.helper.Constant.ROLE_SPV_TENANT;
import static id.co.torretro.metapos.helper.Constant.SUBSTOGO;
import static id.co.torretro.metapos.helper.Constant.UPDATE;

/**
 * The fragment owns one Realm instance for its lifetime. Every payment panel it shows is placed in
 * fragment_container_right_bottom on tablets and in fragment_container_left otherwise, depending
 * on R.bool.isTablet.
 */
public class PaymentFragment extends Fragment {
    /**
     * Holds the static radio buttons (cash, Mobey, Unikas, Nobu, proceed, other, split). For
     * central events some of them are hidden or removed from it in onCreateView.
     */
    @BindView(R.id.groupPayment)
    FlexRadioGroup groupPayment;
    @BindView(R.id.radioProceed)
    RadioButton rbProceed;
    @BindView(R.id.llDiscPayment)
    LinearLayout llDiscPayment;
    @BindView(R.id.txtDiscPayment)
    TextView txtDiscPayment;
    /**
     * Container that getPaymentMethodList fills with one tappable row per active top-level payment
     * method.
     */
    @BindView(R.id.llDynamicPayment)
    FlexboxLayout llDynamicPayment;
    @BindView(R.id.radio_split)
    RadioButton rbSplit;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.radioOther)
    RadioButton rbOther;
    /**
     * Grid of payment methods built by getPaymentMethodRV. Its first item is clicked automatically
     * shortly after setup so that a panel is always shown.
     */
    @BindView(R.id.rvPaymentDynamic)
    RecyclerView rvDP;
    /**
     * Built in saveTransaction only for a completed payment in offline mode, saved to Realm, then
     * handed to a SyncJob in submitJournal. It stays null on every other path.
     */
    HeaderOffline headerOff;
    /**
     * Handled in onActivityResult. The split-payment screen is started with request code 101
     * instead, which that switch does not match.
     */
    private static final int TRANSACTION_REQUEST_CODE = 1001;
    /**
     * Change due to the customer, stored by the save methods and passed to the receipt screen. A
     * value above zero also adds a "Change" total row in saveTransaction.
     */
    double totalChangeDue = -1;
    /**
     * Amount tendered as given by the caller of a save method. It becomes the payment total row
     * and the amount, totalHarga and totalPaid extras of the receipt.
     */
    double tmp;
    /**
     * The four list fields hold ids joined with ";" with the trailing separator cut off, for
     * example "11;12;13". They are filled in saveTransaction and sent as plain string fields by
     * submitJournal.
     */
    String listJournalId = "";
    String listOrderId = "";
    String listOrderTableId = "";
    String listBillId = "";
    /**
     * JSON array strings built by the save methods: detail holds the journal rows sent to the
     * server, and detailPromo holds the promo rows, which are built only in table-management mode.
     */
    private String detail, detailPromo;
    /**
     * Opened in onCreate and closed in onDestroy. Network callbacks and the delete helpers open
     * and close their own instances instead of using this one.
     */
    private Realm realm;
    /**
     * Working totals. processDiscPayment resets them from the *Ori copies and then applies any
     * payment-method discount, so amount is what is shown, written to the header as Total and used
     * for reversals.
     */
    Double taxAmount, subtotal, amount;
    /**
     * Public static, so its value is shared by every instance and any code that assigns it. It
     * supplies refReceipt for "other" and default payments and the RefNo extra on the receipt.
     */
    public static String notes = "";
    /**
     * Public static letter code for an "other" payment. E, G, V and L add a label to payType, and
     * the code replaces trxType as the header status.
     */
    public static String otherPayType = "";
    /**
     * MODE_* value of the most recently tapped payment method, copied from
     * PaymentMethod.getPayment_mode in the click handlers.
     */
    public int paymentMode;
    /**
     * Session values copied in onCreate and stamped on every journal and header row as VRRegNum,
     * VRStore, VRCashier and VRZDay. merchantId is sent as the header site_id.
     */
    String regnum, store, cashier, zday, merchantId;

    /**
     * Reset to false in onCreate. While it is false, choosing Unikas shows a confirmation dialog
     * before UnikasFragment replaces the placeholder; while true the panel is shown directly.
     */
    public static boolean checkUnikasPayment;
    /**
     * Trimmed display name of the chosen method. Case-insensitive substring checks for "ovo",
     * "mobey", "nobu" and "other" decide the reference fields and the failure handling. Only an
     * exact case-insensitive "Cash" can open the cash drawer.
     */
    String payType = "";
    /**
     * Payment code of the chosen method, written as the header status unless payType contains
     * "other".
     */
    String trxType = "";
    /**
     * Codes of the shown panel: 0 cash, 1 OVO QR, 2 OVO, 3 central proceed, 7 Unikas, 8 Mobey, 9
     * other, 10 Nobu, 11 STD, 200 PACC. A tap whose code equals lastSelect skips replacing the
     * panel. Both values survive rotation through onSaveInstanceState.
     */
    int selected = 1;
    int lastSelect = -1;
    /**
     * Transaction number read from the session in onCreate. It stamps VRTrx on journals and keys
     * the delete queries. The increments of the stored "trx_no" in the "MetaPOSG" preferences do
     * not change this field.
     */
    int trx_no;
    /**
     * Live query of carts with status PAY_BILL. saveTransaction re-queries it, while
     * saveTransactionCashierCentral iterates this instance as it stands.
     */
    RealmResults<Cart> results;
    SessionManagement session;
    /**
     * Numeric role kept as text, so comparisons use ROLE_* + "" or Integer.parseInt(role).
     */
    String role = "";
    /**
     * Local id from Util.setId for the Header or Order being written. Offline rows carry it as
     * header_id. Online, onTransactionSuccess moves the Header to the server journal id.
     */
    long idOrder = 0;
    /**
     * Progress dialog for submitJournal. dismissProgressDialog sets it back to null, so the next
     * submit creates a fresh one.
     */
    ProgressDialog dialog;
    /**
     * Grouping formatter used for the "Rp. " totals in processDiscPayment, e.g. 1234567 prints as
     * "1,234,567" with English symbols or "1.234.567" with Indonesian ones.
     */
    DecimalFormat formatter;
    /**
     * First Configuration row, or null when none exists. It provides the default paymentType and
     * the OVO credentials used by fourthPaymentMethod and ReversalP2P.
     */
    Configuration conf = null;
    /**
     * Lowercased payment type, taken from the configuration or, for cashiers, from the session's
     * eventPayType.
     */
    String paymentType = "cash";
    private RealmHelper helper;
    private Printer printer;
    /**
     * Untouched copies of the argument totals. processDiscPayment restarts from them each time, so
     * choosing a discounted method twice does not subtract the discount twice.
     */
    Double taxAmountOri, subtotalOri, amountOri;
    /**
     * Loyalty values from the arguments. pointUsed, pointEarn and endingBalance reach the header
     * only when a customer is set in the session. rewardType and rewardId are always written.
     */
    int rewardtype = 0;
    int idreward = 0;
    int endingbalance = 0;
    int pointearn = 0;
    int usedpoint = 0;
    /**
     * Table whose BillDetails, Bill and ListTable rows are read in table-management mode.
     */
    int tableId = 0;
    boolean OVOisSet = true;
    View RootViewGlobe = null;
    Unbinder unbinder;
    /**
     * Passed to every receipt screen as receiptMobey.
     */
    String receiptResult = "";
    /**
     * True unless the session is a central event or uses table management. Offline sales are
     * stored as HeaderOffline and synced by a job; online sales are posted directly.
     */
    boolean isOffline = true;
    /**
     * Read from R.bool.isTablet in onCreateView. It chooses 3 or 2 grid columns and the sizes used
     * by getPaymentMethodList.
     */
    boolean isTablet = false;

    /**
     * Reads the session values stamped on every journal (trx_no, ZDay, cashier, store, regnum) and
     * the PAY_BILL cart once. The Realm instance opened here is closed in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static, so it is cleared for each new payment screen and the Unikas confirmation is
        // asked again.
        checkUnikasPayment = false;
        realm = Realm.getDefaultInstance();
        conf = realm.where(Configuration.class).findFirst();
        session = new SessionManagement(getActivity());
        // The cast requires the session to hold an Integer under "trx_no". A value of another type
        // throws here when the fragment is created.
        trx_no = (int) session.getData("trx_no");
        zday = session.getData("ZDay").toString();
        cashier = session.getData("NewUserID").toString();
        store = session.getKeyNewStoreId();
        regnum = session.getData("regnum").toString();
        // Cart rows marked PAY_BILL are the items being paid for outside table management.
        results = realm.where(Cart.class).equalTo("status", PAY_BILL).findAll();
        helper = new RealmHelper(getActivity());
        role = session.getKeyNewUserRole().toString();

        // Because && binds tighter than ||, the test reads (central event) or (table management).
        // Either one puts the fragment in online mode.
        if (session.getKeyEventId() != 0 && session.getKeyEventTransaction().equalsIgnoreCase("central") || session.getKeyIsTableManagement() == 1) {
            isOffline = false;
        }

        // Cashiers send site_id "0". Every other role sends the merchant id from the session.
        if (role.equals(String.valueOf(ROLE_CASHIER)))
            merchantId = "0";
        else
            merchantId = session.getKeyNewMerchantId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_payment, container, false);
        unbinder = ButterKnife.bind(this, v);
        isTablet = getActivity().getResources().getBoolean(R.bool.isTablet);

        // Missing keys fall back to 0. The same three values seed both the working totals and
        // their *Ori copies.
        amount = getArguments().getDouble("total", 0);
        subtotal = getArguments().getDouble("subtotal", 0);
        taxAmount = getArguments().getDouble("VAT", 0);
        amountOri = getArguments().getDouble("total", 0);
        subtotalOri = getArguments().getDouble("subtotal", 0);
        taxAmountOri = getArguments().getDouble("VAT", 0);
        rewardtype = getArguments().getInt("reward_type");
        pointearn = getArguments().getInt("point_earned");
        usedpoint = getArguments().getInt("used_point");
        idreward = getArguments().getInt("id_reward");
        endingbalance = getArguments().getInt("ending_balance");
        tableId = getArguments().getInt("tableId");

        // After a rotation the restored codes keep the preselected panel from being replaced
        // again.
        if (savedInstanceState != null) {
            selected = savedInstanceState.getInt("selected");
            lastSelect = savedInstanceState.getInt("lastSelect");
        }

        // Symbols follow the device locale, so the grouping character matches what the user
        // expects.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        formatter = new DecimalFormat("#,###,###", symbols);
        String total = "Rp. " + formatter.format(amount);
        tvTotal.setText(Tools.formatRp(getActivity(), amount));
        // A configuration without a payment type defaults to "cash". Otherwise the stored type is
        // lowercased.
        if (conf != null)
            paymentType = conf.getPaymentType() == null ? "cash" : conf.getPaymentType().toLowerCase();

        // For the cashier role this condition passes whenever eventPayType is present, so the
        // event's type replaces the configured one.
        if (Integer.parseInt(role) == ROLE_CASHIER && (session.getData("eventPayType").toString() != null || !session.getData("eventPayType").toString().equals("")))
            paymentType = session.getData("eventPayType").toString().toLowerCase();

        // Builds the payment grid and schedules the automatic click on its first item, so a panel
        // appears without user input.
        getPaymentMethodRV();

        RadioButton rbCash = (RadioButton) groupPayment.findViewById(R.id.radioCash);
        RadioButton mobey = (RadioButton) groupPayment.findViewById(R.id.radioMobey);

        RadioButton unikas = (RadioButton) groupPayment.findViewById(R.id.radioUnikasStatic);
        RadioButton nobu = (RadioButton) groupPayment.findViewById(R.id.radioNobuEMoney);

        // The Unikas button appears only for Unikas sessions. It stays visible but disabled when
        // the merchant code or QR code is missing from the session.
        if (session.getIsUnikas()) {
            unikas.setVisibility(View.VISIBLE);
            if (session.getData("UMerchantCode") == null || session.getData("UQRCode") == null) {
                unikas.setEnabled(false);
            }
        }

        // Cashiers pay directly: the proceed button is hidden, the cash button is shown and the
        // cash panel code is selected.
        if (Integer.parseInt(role) == ROLE_CASHIER) {
            rbProceed.setVisibility(View.GONE);
            rbCash.setVisibility(View.VISIBLE);
            selected = 0;
        } else if (session.getKeyEventId() != 0 && session.getKeyEventTransaction().equalsIgnoreCase("central")) {
            if (!session.getKeyNewStoreId().isEmpty() && !session.getKeyNewStoreId().equals("0")) {
                rbProceed.setVisibility(View.VISIBLE);
                rbCash.setVisibility(View.GONE);
                nobu.setVisibility(View.GONE);
                groupPayment.removeView(rbCash);
                rbOther.setVisibility(View.GONE);
                groupPayment.removeView(rbOther);
                selected = 3;

                showDialogCentralCash();
            }
        } else {
            selected = 0;
        }

        // Split payment is offered except in a central event, where it remains available to
        // cashiers only.
        if (session.getKeyEventId() == 0 || !session.getKeyEventTransaction().equalsIgnoreCase("central") || session.getKeyNewUserRole().equals(ROLE_CASHIER + "")) {
            rbSplit.setVisibility(View.VISIBLE);
        } else {
            rbSplit.setVisibility(View.GONE);
        }

        rbSplit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Split payment needs FEATURE_15 to be active outside events. Otherwise the
                // subscription screen opens with a message and both SUBSTOGO and IS_ADDON set to
                // false.
                Feature feature = realm.where(Feature.class).equalTo("feature_code", Constant.FEATURE_15).findFirst();
                if (feature.getActive_status() != 1 && session.getKeyEventId() == 0) {
                    Intent subs = new Intent(getActivity(), SubscribeTogoActivity.class);
                    subs.putExtra(MESSAGE_TEXT, getString(R.string.subsribe_to_go));
                    subs.putExtra(SUBSTOGO, false);
                    subs.putExtra(Constant.IS_ADDON, false);
                    startActivity(subs);
                } else {
                    splitPay();
                }

            }
        });

        RootViewGlobe = v;

        return v;
    }

    private void splitPay() {
        rbSplit.setVisibility(View.VISIBLE);
        // Forwards every argument of this fragment plus isFirstHit. "subtotal" is overwritten with
        // amount, the total after any payment discount, rather than the original subtotal.
        Intent toSplit = new Intent(getActivity(), SplitPaymentActivity.class);
        toSplit.putExtras(getArguments());
        toSplit.putExtra("isFirstHit", true);
        toSplit.putExtra("subtotal", amount);
        startActivityForResult(toSplit, 101);
        // Unchecks the button right after launching, so the next tap fires the click listener
        // again.
        rbSplit.setChecked(false);
    }

    private void showDialogCentralCash() {
        // Confirming saves the cart as a pending order through saveTransactionCashierCentral. The
        // amount tendered equals amount, the change is 0, and the note and receipt are empty. No
        // only closes the dialog, and the time-up callback does nothing.
        UniversalAlertDialog fire = new UniversalAlertDialog(getString(R.string.noticepaymentconf), R.drawable.ic_alert_new, Constant.YESNO_TYPE, getActivity(),
                new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        dialog.dismiss();
                        saveTransactionCashierCentral("", amount, 0, "", PAYMENT_ORDER);
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onTimeUp() {

                    }
                });
        fire.showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only TRANSACTION_REQUEST_CODE is handled. It logs the current amount as text, e.g.
        // 25000.0 becomes "25000.0", whether or not data came back, and shows a toast when it did
        // not.
        switch (requestCode) {
            case TRANSACTION_REQUEST_CODE:
                submitLogPayment(Util.generateReceiptNo(session), amount + "", ADD, LOG_MOBEY);
                if (data == null) {
                    Toast.makeText(getActivity(), getString(R.string.noresult), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    public void submitLogPayment(String receiptno, String content, int status, int type) {
        // Sends a log entry to the server with the user code and token. Both callbacks are empty,
        // so responses and network failures are not acted on.
        ApiClient
                .getClient()
                .create(ApiService.class)
                .submitLogPayment(session.getKeyNewUserCode(), session.getKeyNewUserToken(), receiptno, status, type, content)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {

                    }
                });
    }

    public void processDiscPayment(int paymentId) {
        // applyPromoForPaymentType reports whether a payment-method discount applies. The totals
        // are then reset to the originals, so each call starts from the undiscounted amount.
        boolean isStdDisc = helper.applyPromoForPaymentType(paymentId);
        amount = amountOri;
        taxAmount = taxAmountOri;
        subtotal = subtotalOri;
        if (isStdDisc) {
            // The discount is read from the cart row whose item_desc contains "promo pymt". When
            // no such row exists, the totals stay at the originals and the display is not updated.
            Cart cartPromo = realm.where(Cart.class).contains("item_desc", "promo pymt").findFirst();
            if (cartPromo != null) {
                txtDiscPayment.setText("-" + formatter.format(cartPromo.getDisc_amount()));
                llDiscPayment.setVisibility(View.VISIBLE);

                // Tax is recomputed on the discounted amount. For example, 100000 minus a 10000
                // discount is 90000; with tax enabled at "10", tax is 9000 and the total shown is
                // 99000. With tax disabled the tax is 0 and the total stays 90000.
                amount = amount - cartPromo.getDisc_amount();
                if (!session.getKeyTaxSettingValue().equals("") && session.getKeyTaxSetting().equals("1")) {
                    taxAmount = (Double.valueOf(session.getKeyTaxSettingValue()) / 100) * amount;
                } else {
                    taxAmount = 0.0;
                }
                amount += taxAmount;
                String resultSar = "Rp. " + formatter.format(amount);
                tvTotal.setText(resultSar);
                helper.savetax(taxAmount);
            }

        } else {
            // Without a payment discount the original total is shown again and the discount row is
            // hidden.
            String resultSar = "Rp. " + formatter.format(amount);
            tvTotal.setText(resultSar);
            llDiscPayment.setVisibility(View.GONE);
        }

        // Writes the adjusted totals back into the shared arguments bundle. Panels created after
        // this, and the split screen, therefore receive the discounted values.
        getArguments().putDouble("total", amount);
        getArguments().putDouble("subtotal", subtotal);
        getArguments().putDouble("VAT", taxAmount);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keeps the panel selection across recreation so restored taps do not reload the same
        // panel.
        savedInstanceState.putInt("selected", selected);
        savedInstanceState.putInt("lastSelect", lastSelect);
    }

    /**
     * Parameters: note carries the payment reference from the calling panel, tmp the amount
     * tendered, totalChangeDue the change, strReceipt the receipt number, and paymentMode one of
     * PAYMENT_ORDER, PAYMENT_COMPLETE or PAYMENT_DECLINE. Any JSONException jumps to the catch at
     * the end, which undoes the local rows.
     */
    public void saveTransaction(String note, final double tmp, double totalChangeDue, String strReceipt, int paymentMode) {
        try {
            JSONArray detail = new JSONArray();
            JSONArray detailPromo = new JSONArray();
            this.totalChangeDue = totalChangeDue;
            this.tmp = tmp;
            JSONArray journalRowArray = new JSONArray();
            JSONArray writeArray = new JSONArray();
            Date date = new Date();
            long stamp = date.getTime();
            // A new id for this header. Offline journals carry it as header_id, and the offline
            // queries below filter on it.
            idOrder = Util.setId();
            // Table management builds journal rows from the table's BillDetails. Otherwise it uses
            // the PAY_BILL cart rows. Both loops write the same journal fields.
            if (session.getKeyIsTableManagement() == 1) {
                RealmResults<BillDetails> results1 = realm.where(BillDetails.class).equalTo("order_table_id", tableId).findAll();
                for (BillDetails result : results1) {
                    JSONObject write = new JSONObject();
                    write.put("journal_id", result.getBill_Detail_id());
                    if (paymentMode == PAYMENT_ORDER) {
                        write.put("order_id", strReceipt);
                    } else if (paymentMode == PAYMENT_COMPLETE && role.equals(ROLE_CASHIER + "")) {
                        write.put("order_id", result.getItem_desc2() == null ? "" : result.getItem_desc2().split("-")[0]);
                    }
                    write.put("order_id", result.getItem_desc2() == null ? "" : result.getItem_desc2().split("-")[0]);
                    write.put("VRStore", store);
                    write.put("VRRegNum", regnum);
                    // Only completed or declined payments stamp VRTrx. Order rows get none, so
                    // they are later found by their empty order_id instead.
                    if (paymentMode == PAYMENT_COMPLETE || paymentMode == PAYMENT_DECLINE)
                        write.put("VRTrx", trx_no);
                    write.put("VRZDay", zday);
                    write.put("VRQty", result.getItem_qty());
                    // SKUs containing PE, PT, PC or PS are written with VRItem "0". Other SKUs
                    // have TC, CR or CT replaced by "0", e.g. "CR12" becomes "012", and anything
                    // else is copied unchanged.
                    if (result.getItem_sku().contains("PE") || result.getItem_sku().contains("PT") || result.getItem_sku().contains("PC") || result.getItem_sku().contains("PS")) {
                        write.put("VRItem", "0");
                    } else {
                        String sku = "";
                        if (result.getItem_sku().contains("PE"))
                            sku = result.getItem_sku().replace("PE", "");
                        else if (result.getItem_sku().contains("PT"))
                            sku = result.getItem_sku().replace("PT", "");
                        else if (result.getItem_sku().contains("PC"))
                            sku = result.getItem_sku().replace("PC", "0");
                        else if (result.getItem_sku().contains("TC"))
                            sku = result.getItem_sku().replace("TC", "0");
                        else if (result.getItem_sku().contains("CR"))
                            sku = result.getItem_sku().replace("CR", "0");
                        else if (result.getItem_sku().contains("CT"))
                            sku = result.getItem_sku().replace("CT", "0");
                        else if (result.getItem_sku().contains("PS"))
                            sku = result.getItem_sku().replace("PS", "");
                        else
                            sku = result.getItem_sku();

                        write.put("VRItem", sku);
                    }
                    write.put("VRDesc2", result.getItem_desc2());
                    write.put("VRItem2", result.getItem_desc2());
                    write.put("VRDesc", result.getItem_desc());
                    // Offline rows point at the local header id. Online rows keep 0 until
                    // onTransactionSuccess moves them to the server journal id.
                    if (isOffline)
                        write.put("header_id", idOrder);
                    else
                        write.put("header_id", 0);
                    write.put("table_timer_id", result.getOrder_table_id());
                    // Line price is unit price times quantity, e.g. 12000 × 3 = 36000.
                    write.put("VRPrice", result.getItem_price() * result.getItem_qty());
                    write.put("VRItemPrice", result.getItem_price());
                    // For a priced row, the discount comes from a cart row with the same SKU whose
                    // cart_code is not 1, when one exists. Zero-priced rows keep their own
                    // discount.
                    Cart cart_temp = realm.where(Cart.class).equalTo("item_sku", result.getItem_sku()).notEqualTo("cart_code", 1).findFirst();
                    write.put("VRDisc", result.getItem_price() != 0 && cart_temp != null ? cart_temp.getDisc_amount() : result.getDisc_amount());

                    if (result.getItem_sku().contains("PE") || result.getItem_sku().contains("PT") || result.getItem_sku().contains("PC")) {
                        // For PE, PT and PC rows an infinite discount percentage is written as
                        // 100, so the JSON never holds a non-finite number.
                        write.put("VRDiscPercent", result.getItem_price() != 0 ? (cart_temp != null ? (cart_temp.getDisc_percent().isInfinite() ? 100 : cart_temp.getDisc_percent()) : (result.getDisc_percent().isInfinite() ? 100 : result.getDisc_percent())) : (result.getDisc_percent().isInfinite() ? 100 : result.getDisc_percent()));
                    } else {
                        write.put("VRDiscPercent", result.getItem_price() != 0 ? (cart_temp != null ? cart_temp.getDisc_percent() : result.getDisc_percent()) : result.getDisc_percent());
                    }
                    String type = "";
                    // Journal type: cart_code 1 means "S". Otherwise the first matching SKU
                    // substring decides, e.g. PE→DE, PT→DT, PC→DC, TC→TC, CR or CT→DP, CE→CE, and
                    // anything else→DS. A SKU containing both PE and CT therefore becomes DE.
                    if (result.getCart_code() == 1)
                        type = "S";
                    else if (result.getItem_sku().contains("PE"))
                        type = "DE";
                    else if (result.getItem_sku().contains("PT"))
                        type = "DT";
                    else if (result.getItem_sku().contains("PC"))
                        type = "DC";
                    else if (result.getItem_sku().contains("TC"))
                        type = "TC";
                    else if (result.getItem_sku().contains("CR"))
                        type = "DP";
                    else if (result.getItem_sku().contains("CE"))
                        type = "CE";
                    else if (result.getItem_sku().contains("CT"))
                        type = "DP";
                    else
                        type = "DS";
                    write.put("JRSTYPE", type);
                    write.put("VRDate", Util.getDate());
                    String timeStamp = Util.getTime();
                    write.put("VRTime", timeStamp);
                    // The timestamp is built by concatenating the formatted date, "T", the time
                    // from Util.getTime and ".000Z".
                    write.put("timeSpan", Util.formatDate(new Date()) + "T" + timeStamp + ".000Z");
                    write.put("VOID_BY", result.getVoid_by());
                    write.put("promo_code", result.getPromo_code());
                    write.put("VRTax_Amt", result.getVat_amount());
                    write.put("notes", result.getNotes());

                    // JSONObject.put replaces the earlier promo_code. Only zero-priced rows keep
                    // their promo code; priced rows send 0.
                    if (result.getItem_price() == 0)
                        write.put("promo_code", result.getPromo_code());
                    else
                        write.put("promo_code", 0);

                    // Cost of goods is looked up only for all-digit SKUs, by variant_store_id.
                    // Priced rows whose product has an average cost use it; everything else,
                    // including SKUs like "PE12", records 0.
                    if (TextUtils.isDigitsOnly(result.getItem_sku())) {
                        ProductModel productModel = realm.where(ProductModel.class).equalTo("variant_store_id", Integer.valueOf(result.getItem_sku())).findFirst();
                        double cogs = productModel != null && ((result.getItem_price() != 0) && (productModel.getAvg_cogs() != null)) ? productModel.getAvg_cogs() : 0;
                        write.put("cogs", cogs);
                    } else
                        write.put("cogs", 0);

                    journalRowArray.put(write);
                }

            } else {
                // Re-reads the PAY_BILL carts at save time into the shared field before building
                // rows from them.
                results = realm.where(Cart.class).equalTo("status", PAY_BILL).findAll();
                for (Cart result : results) {
                    JSONObject write = new JSONObject();
                    // Journal ids here come from the cart row_no, while the table branch uses the
                    // bill-detail id. The remaining fields follow the same rules as above.
                    write.put("journal_id", result.getRow_no());
                    if (paymentMode == PAYMENT_ORDER) {
                        write.put("order_id", strReceipt);
                    } else if (paymentMode == PAYMENT_COMPLETE && role.equals(ROLE_CASHIER + "")) {
                        write.put("order_id", result.getItem_desc2() == null ? "" : result.getItem_desc2().split("-")[0]);
                    }
                    write.put("order_id", result.getItem_desc2() == null ? "" : result.getItem_desc2().split("-")[0]);
                    write.put("VRStore", store);
                    write.put("VRRegNum", regnum);
                    if (paymentMode == PAYMENT_COMPLETE || paymentMode == PAYMENT_DECLINE)
                        write.put("VRTrx", trx_no);
                    write.put("VRZDay", zday);
                    write.put("VRQty", result.getItem_qty());
                    if (result.getItem_sku().contains("PE") || result.getItem_sku().contains("PT") || result.getItem_sku().contains("PC") || result.getItem_sku().contains("PS")) {
                        write.put("VRItem", "0");
                    } else {
                        String sku = "";
                        if (result.getItem_sku().contains("PE"))
                            sku = result.getItem_sku().replace("PE", "");
                        else if (result.getItem_sku().contains("PT"))
                            sku = result.getItem_sku().replace("PT", "");
                        else if (result.getItem_sku().contains("PC"))
                            sku = result.getItem_sku().replace("PC", "0");
                        else if (result.getItem_sku().contains("TC"))
                            sku = result.getItem_sku().replace("TC", "0");
                        else if (result.getItem_sku().contains("CR"))
                            sku = result.getItem_sku().replace("CR", "0");
                        else if (result.getItem_sku().contains("CT"))
                            sku = result.getItem_sku().replace("CT", "0");
                        else if (result.getItem_sku().contains("PS"))
                            sku = result.getItem_sku().replace("PS", "");
                        else
                            sku = result.getItem_sku();

                        write.put("VRItem", sku);
                    }
                    write.put("VRDesc2", result.getItem_desc2());
                    write.put("VRItem2", result.getItem_desc2());
                    write.put("VRDesc", result.getItem_desc());
                    if (isOffline)
                        write.put("header_id", idOrder);
                    else
                        write.put("header_id", 0);
                    write.put("table_timer_id", result.getOrder_table_id());
                    write.put("VRPrice", result.getItem_price() * result.getItem_qty());
                    write.put("VRItemPrice", result.getItem_price());
                    Cart cart_temp = realm.where(Cart.class).equalTo("item_sku", result.getItem_sku()).notEqualTo("cart_code", 1).findFirst();
                    write.put("VRDisc", result.getItem_price() != 0 && cart_temp != null ? cart_temp.getDisc_amount() : result.getDisc_amount());

                    if (result.getItem_sku().contains("PE") || result.getItem_sku().contains("PT") || result.getItem_sku().contains("PC")) {
                        write.put("VRDiscPercent", result.getItem_price() != 0 ? (cart_temp != null ? (cart_temp.getDisc_percent().isInfinite() ? 100 : cart_temp.getDisc_percent()) : (result.getDisc_percent().isInfinite() ? 100 : result.getDisc_percent())) : (result.getDisc_percent().isInfinite() ? 100 : result.getDisc_percent()));
                    } else {
                        write.put("VRDiscPercent", result.getItem_price() != 0 ? (cart_temp != null ? cart_temp.getDisc_percent() : result.getDisc_percent()) : result.getDisc_percent());
                    }
                    String type = "";
                    if (result.getCart_code() == 1)
                        type = "S";
                    else if (result.getItem_sku().contains("PE"))
                        type = "DE";
                    else if (result.getItem_sku().contains("PT"))
                        type = "DT";
                    else if (result.getItem_sku().contains("PC"))
                        type = "DC";
                    else if (result.getItem_sku().contains("TC"))
                        type = "TC";
                    else if (result.getItem_sku().contains("CR"))
                        type = "DP";
                    else if (result.getItem_sku().contains("CE"))
                        type = "CE";
                    else if (result.getItem_sku().contains("CT"))
                        type = "DP";
                    else
                        type = "DS";
                    write.put("JRSTYPE", type);
                    write.put("VRDate", Util.getDate());
                    String timeStamp = Util.getTime();
                    write.put("VRTime", timeStamp);
                    write.put("timeSpan", Util.formatDate(new Date()) + "T" + timeStamp + ".000Z");
                    write.put("VOID_BY", result.getVoid_by());
                    write.put("promo_code", result.getPromo_code());
                    // The cart model exposes tax through getVAT_amount, whereas BillDetails uses
                    // getVat_amount.
                    write.put("VRTax_Amt", result.getVAT_amount());
                    write.put("notes", result.getNotes());

                    if (result.getItem_price() == 0)
                        write.put("promo_code", result.getPromo_code());
                    else
                        write.put("promo_code", 0);

                    if (TextUtils.isDigitsOnly(result.getItem_sku())) {
                        ProductModel productModel = realm.where(ProductModel.class).equalTo("variant_store_id", Integer.valueOf(result.getItem_sku())).findFirst();
                        double cogs = productModel != null && ((result.getItem_price() != 0) && (productModel.getAvg_cogs() != null)) ? productModel.getAvg_cogs() : 0;
                        write.put("cogs", cogs);
                    } else
                        write.put("cogs", 0);

                    journalRowArray.put(write);
                }
            }
            try {
                // createOrUpdateAllFromJson inserts new rows and updates rows that share a primary
                // key, so saving the same rows again updates them.
                realm.beginTransaction();
                realm.createOrUpdateAllFromJson(Journal.class, journalRowArray.toString());
                realm.commitTransaction();
            } catch (Exception e) {
                // A failed write broadcasts "paymentEnabled" and rolls back, but the method then
                // continues and builds the header anyway.
                e.printStackTrace();
                Intent intent = new Intent("paymentEnabled");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                if (realm.isInTransaction())
                    realm.cancelTransaction();
            }

            JSONObject write1 = new JSONObject();
            RealmResults<Journal> journalArray = null;

            // Completed and declined payments produce payment and change total rows, then one
            // Header. Orders produce an Order instead.
            if (paymentMode == PAYMENT_COMPLETE || paymentMode == PAYMENT_DECLINE) {
                Calendar cal = Calendar.getInstance();
                // "other" gets a label from otherPayType, e.g. "Other" with G becomes "Other (Gift
                // Card)". payType itself is changed, so the label also reaches the receipt.
                if (payType.equalsIgnoreCase("other")) {
                    if (otherPayType.equalsIgnoreCase("E")) payType = payType + " (EDC)";
                    else if (otherPayType.equalsIgnoreCase("G"))
                        payType = payType + " (Gift Card)";
                    else if (otherPayType.equalsIgnoreCase("V"))
                        payType = payType + " (Voucher)";
                    else if (otherPayType.equalsIgnoreCase("L")) payType = payType + " (Other)";
                }

                if (session.getKeyIsTableManagement() == 1) {
                    // Before new totals are written in table mode, every cart row whose SKU is
                    // exactly "P" or "C" is deleted.
                    RealmResults<Cart> results1 = realm.where(Cart.class).equalTo("item_sku", "P").or().equalTo("item_sku", "C").findAll();
                    if (results1 != null) {
                        realm.beginTransaction();
                        results1.deleteAllFromRealm();
                        realm.commitTransaction();
                    }
                    // The payment total row records the amount tendered under type "P", linked to
                    // the local header id offline or to 0 online.
                    helper.addTotalTM(Util.setId(), trx_no, store, regnum, 1, payType, tmp, "P", cashier, cal.getTime(), Util.getTime(), zday, 0, isOffline ? idOrder : 0);
                    // Change is recorded only when positive, and as a negative amount:
                    // totalChangeDue 5000 gives -5000 under type "C".
                    if (totalChangeDue > 0)
                        helper.addTotalTM(Util.setId() + 1, trx_no, store, regnum, 1, "Change", (totalChangeDue - (totalChangeDue * 2)), "C", cashier, cal.getTime(), Util.getTime(), zday, 0, isOffline ? idOrder : 0);
                } else {
                    helper.addTotal(Util.setId(), trx_no, store, regnum, 1, payType, tmp, "P", cashier, cal.getTime(), Util.getTime(), zday, 0, isOffline ? idOrder : 0);
                    if (totalChangeDue > 0)
                        helper.addTotal(Util.setId() + 1, trx_no, store, regnum, 1, "Change", (totalChangeDue - (totalChangeDue * 2)), "C", cashier, cal.getTime(), Util.getTime(), zday, 0, isOffline ? idOrder : 0);
                }

                // Header fields. submitJournal later reads many of them back by key, e.g.
                // VRRegNum, status, rowcount, Total and OVO_approval, so missing keys make
                // getString or getInt throw.
                write1.put("header_id", idOrder);
                write1.put("site_id", merchantId);
                write1.put("VRStore", store);
                write1.put("VRZDay", zday);
                write1.put("VRRegNum", regnum);
                write1.put("VRTrx", trx_no + "");
                write1.put("VRDate", Util.getDateHeader());
                String time = Util.getTime();
                write1.put("VRTime", time);
                write1.put("timeSpan", Util.formatDate(new Date()) + "T" + time + ".000Z");
                write1.put("VRCashier", cashier);
                // Total is the amount after any payment discount. Subtotal keeps the value from
                // the arguments, which processDiscPayment does not reduce.
                write1.put("Total", amount);
                write1.put("Subtotal", subtotal);
                // The row count comes from the table's bill details in table mode, otherwise from
                // the cart.
                if (session.getKeyIsTableManagement() == 1)
                    write1.put("rowcount", helper.getTotalItemInBillDetails(tableId));
                else
                    write1.put("rowcount", helper.getTotalItemInCart());
                write1.put("HeaderType", 1);
                write1.put("status", trxType);
                if (payType.toLowerCase().contains("other"))
                    write1.put("status", otherPayType);

                write1.put("reason", "done");
                write1.put("reason_type", "1");
                write1.put("mobeyDesc", "");
                write1.put("refReceipt", "");
                // Reference fields depend on payType. A Mobey note is split on ":" and field 1 is
                // used, or field 3 for a decline. An OVO note is "reference;description". A Nobu
                // note is used as-is and also copied into the static notes. Other methods use
                // notes.
                if (payType.toLowerCase().contains("mobey")) {
                    write1.put("mobeyDesc", note);
                    String[] separated = note.split(":");
                    if (paymentMode == PAYMENT_DECLINE)
                        write1.put("refReceipt", separated[3]);
                    else
                        write1.put("refReceipt", separated[1]);

                } else if (payType.toLowerCase().contains("other")) {
                    write1.put("refReceipt", notes);
                } else if (payType.toLowerCase().contains("ovo")) {
                    String[] separated = note.split(";");
                    write1.put("mobeyDesc", separated[1]);
                    write1.put("refReceipt", separated[0]);
                } else if (payType.toLowerCase().contains("nobu")) {
                    write1.put("refReceipt", note);
                    notes = note;
                } else {
                    write1.put("refReceipt", notes);
                }

                // The receipt number is written even when empty; submitJournal sends it as its own
                // field.
                write1.put("receiptNumber", strReceipt);

                // OVO sends "approvalId;trxId" from the application session. Other methods send
                // just the approval id, and Nobu then overwrites it with the note.
                if (payType.toLowerCase().contains("ovo")) {
                    write1.put("OVO_approval", CoreApplication.getInstance().getSession().getKeyOvoApprId() + ";" + CoreApplication.getInstance().getSession().getKeyOvoTrxId());
                } else {
                    write1.put("OVO_approval", CoreApplication.getInstance().getSession().getKeyOvoApprId());
                }

                if (payType.toLowerCase().contains("nobu")) {
                    write1.put("OVO_approval", note);
                }


                // Loyalty figures are sent only when a customer is selected. Otherwise they are
                // zeroed and the customer name is empty.
                if (session.getKeyCustomerId() != 0) {
                    write1.put("custMerchantID", session.getKeyCustomerId());
                    write1.put("customerName", session.getData("customer").toString());
                    write1.put("pointUsed", usedpoint);
                    write1.put("pointEarn", pointearn);
                    write1.put("endingBalance", endingbalance);
                } else {
                    write1.put("custMerchantID", 0);
                    write1.put("customerName", "");
                    write1.put("pointUsed", 0);
                    write1.put("pointEarn", 0);
                    write1.put("endingBalance", 0);
                }
                write1.put("rewardType", rewardtype);
                write1.put("rewardId", idreward);
                writeArray.put(write1);


                // The header is upserted from JSON in its own transaction. An exception here is
                // not caught locally.
                realm.beginTransaction();
                realm.createOrUpdateAllFromJson(Header.class, writeArray.toString());
                realm.commitTransaction();

                // Cashiers send only this trx's journal rows still at header_id 0, excluding S, DT
                // and DS types. Other roles send every row of the trx linked to this header
                // (offline) or to 0 (online).
                if (role.equals(ROLE_CASHIER + "")) {
                    journalArray = realm.where(Journal.class).equalTo("VRTrx", trx_no).notEqualTo("JRSTYPE", "S").not().contains("JRSTYPE", "DT").not().contains("JRSTYPE", "DS").equalTo("header_id", 0).findAll();
                } else {
                    journalArray = realm.where(Journal.class).equalTo("VRTrx", trx_no).equalTo("header_id", isOffline ? idOrder : 0).findAll();
                }


            } else if (paymentMode == PAYMENT_ORDER) {
                // Orders get a fresh id, replacing the one assigned at the start. The pending
                // Order is stored, and its detail is every journal row with an empty order_id.
                idOrder = Util.setId();
                write1.put("id", idOrder);
                write1.put("tenant_id", store);
                write1.put("Amount", amount);
                write1.put("VRCashier", cashier);
                write1.put("order_status", PAYMENT_PENDING);
                write1.put("VRDate", Util.getDateHeader());
                String time = Util.getTime();
                write1.put("VRTime", time);
                write1.put("timeSpan", Util.formatDate(new Date()) + "T" + time + ".000Z");
                write1.put("groupOrder", "My Orders");
                writeArray.put(write1);
                realm.beginTransaction();
                realm.createOrUpdateAllFromJson(Order.class, writeArray.toString());
                realm.commitTransaction();
                journalArray = realm.where(Journal.class).equalTo("order_id", "").findAll();
            }
            // Three queries for the current trx: sale and DT/DS rows for the journal id list, and
            // sale rows made distinct by order_id and by table_timer_id for the reprint lists.
            final RealmResults<Journal> printSF = realm.where(Journal.class).equalTo("VRTrx", trx_no).beginGroup().contains("JRSTYPE", "DT").or().contains("JRSTYPE", "DS").or().equalTo("JRSTYPE", "S").equalTo("header_id", isOffline ? idOrder : 0).endGroup().findAll();
            final RealmResults<Journal> reprintOrderResult = realm.where(Journal.class).equalTo("VRTrx", trx_no).equalTo("JRSTYPE", "S").equalTo("header_id", isOffline ? idOrder : 0).distinct("order_id").findAll();
            final RealmResults<Journal> reprintTableResult = realm.where(Journal.class).equalTo("VRTrx", trx_no).equalTo("JRSTYPE", "S").equalTo("header_id", isOffline ? idOrder : 0).distinct("table_timer_id").findAll();

            // The id lists are rebuilt only for a cashier completing a sale. Otherwise they keep
            // their previous values, which start out empty.
            if (paymentMode == PAYMENT_COMPLETE && role.equals(ROLE_CASHIER + "")) {
                listJournalId = "";
                listOrderId = "";
                listOrderTableId = "";
                for (Journal journal : printSF) {
                    listJournalId += journal.getJournal_id() + ";";
                }

                for (Journal journal : reprintOrderResult) {
                    listOrderId += journal.getOrder_id() + ";";
                }

                for (Journal journal : reprintTableResult) {
                    listOrderTableId += journal.getTable_timer_id() + ";";
                }
                // Cuts the trailing separator, e.g. "11;12;" becomes "11;12".
                listJournalId = listJournalId.substring(0, listJournalId.length() - 1);
                listOrderId = listOrderId.substring(0, listOrderId.length() - 1);
                listOrderTableId = listOrderTableId.substring(0, listOrderTableId.length() - 1);


            }

            // Table mode also sends the ids of every Bill on the table, joined the same way.
            if (session.getKeyIsTableManagement() == 1) {
                listBillId = "";
                Log.d("cekPayment", "billSize - " + realm.where(Bill.class).findAll().size());
                Log.d("cekPayment", "table id - " + tableId);
                RealmResults<Bill> results1 = realm.where(Bill.class).equalTo("table_id", tableId).findAll();
                for (Bill bill : results1) {
                    listBillId += bill.getBill_id() + ";";
                }
                listBillId = listBillId.substring(0, listBillId.length() - 1);
            }

            if (journalArray != null) {
                if (session.getKeyIsTableManagement() == 1) {
                    // In table mode the sent detail is every unsynced journal of type P or C, not
                    // the journalArray rows. journalArray only needs to be non-null to reach this
                    // branch.
                    RealmResults<Journal> journalResult = realm.where(Journal.class).equalTo("isSync", false).beginGroup().equalTo("JRSTYPE", "P").or().equalTo("JRSTYPE", "C").endGroup().findAll();
                    for (Journal result : journalResult) {
                        JSONObject write = new JSONObject();
                        // An empty store is sent as 0 so that Integer.parseInt does not fail on
                        // "".
                        write.put("Store", Integer.parseInt(result.getVRStore().equals("") ? "0" : result.getVRStore()));
                        write.put("ZDay", result.getVRZDay());
                        write.put("RegNum", result.getVRRegNum());
                        write.put("TrxNo", result.getVRTrx());
                        write.put("Qty", result.getVRQty());
                        write.put("ItemProduct", result.getVRItem());
                        write.put("Description", result.getVRDesc());
                        write.put("ItemPrice", result.getVRItemPrice());
                        write.put("Price", result.getVRPrice());
                        write.put("Discount", result.getVRDisc());
                        write.put("DiscountPercent", result.getVRDiscPercent());
                        write.put("JournalType", result.getJRSTYPE());
                        write.put("TaxAmt", result.getVRTax_Amt());
                        // TaxDesc is empty when the tax is exactly 0.0, and is the item
                        // description when tax is non-zero or null.
                        write.put("TaxDesc", result.getVRTax_Amt() != null ? result.getVRTax_Amt() == 0.0 ? "" : result.getVRDesc() : result.getVRDesc());
                        write.put("TrxDate", Util.formatDate(result.getVRDate()));
                        write.put("TaxCode", "1");
                        write.put("TrxTime", result.getVRTime());
                        write.put("VoidBy", result.getVOID_BY());
                        write.put("cogs", result.getCogs());
                        write.put("promo_id", result.getPromo_code());
                        write.put("notes", result.getNotes());
                        detail.put(write);
                    }

                    // Promo detail lists every unsynced journal with a non-zero promo_code, tagged
                    // with the current user id.
                    RealmResults<Journal> promoResult = realm.where(Journal.class).notEqualTo("promo_code", 0).equalTo("isSync", false).findAll();
                    for (Journal result : promoResult) {
                        JSONObject write = new JSONObject();
                        write.put("store_id", Integer.parseInt(result.getVRStore().equals("") ? "0" : result.getVRStore()));
                        write.put("ZDay", result.getVRZDay());
                        write.put("regNum", result.getVRRegNum());
                        write.put("TrxNo", result.getVRTrx());
                        write.put("Qty", result.getVRQty());
                        write.put("sku_id", result.getVRItem());
                        write.put("promo_name", result.getVRDesc());
                        write.put("promo_amount", result.getVRDisc());
                        write.put("promo_percent", result.getVRDiscPercent());
                        write.put("promo_type", result.getJRSTYPE());
                        write.put("TrxDate", Util.formatDate(result.getVRDate()));
                        write.put("TrxTime", result.getVRTime());
                        write.put("promo_id", result.getPromo_code());
                        write.put("user_id", session.getKeyNewUserId());
                        detailPromo.put(write);
                    }
                    this.detailPromo = detailPromo.toString();
                } else {
                    // Outside table mode, the detail is built from the rows picked above, with the
                    // same field mapping.
                    for (Journal result : journalArray) {
                        JSONObject write = new JSONObject();
                        write.put("Store", Integer.parseInt(result.getVRStore().equals("") ? "0" : result.getVRStore()));
                        write.put("ZDay", result.getVRZDay());
                        write.put("RegNum", result.getVRRegNum());
                        write.put("TrxNo", result.getVRTrx());
                        write.put("Qty", result.getVRQty());
                        write.put("ItemProduct", result.getVRItem());
                        write.put("Description", result.getVRDesc());
                        write.put("ItemPrice", result.getVRItemPrice());
                        write.put("Price", result.getVRPrice());
                        write.put("Discount", result.getVRDisc());
                        write.put("DiscountPercent", result.getVRDiscPercent());
                        write.put("JournalType", result.getJRSTYPE());
                        write.put("TaxAmt", result.getVRTax_Amt());
                        write.put("TaxDesc", result.getVRTax_Amt() != null ? result.getVRTax_Amt() == 0.0 ? "" : result.getVRDesc() : result.getVRDesc());
                        write.put("TrxDate", Util.formatDate(result.getVRDate()));
                        write.put("TaxCode", "1");
                        write.put("TrxTime", result.getVRTime());
                        write.put("VoidBy", result.getVOID_BY());
                        write.put("cogs", result.getCogs());
                        write.put("promo_id", result.getPromo_code());
                        write.put("notes", result.getNotes());
                        detail.put(write);
                    }
                }
            }

            this.detail = detail.toString();
            Log.d("cekJson", "detail : " + this.detail);
            // A completed offline sale is stored as a HeaderOffline. It holds the id lists, the
            // detail JSON, the loyalty program id ("0" when none), the OVO values and the bill id,
            // for the SyncJob to upload later.
            if (paymentMode==PAYMENT_COMPLETE && isOffline) {
                LoyaltyProgram loyalty = realm.where(LoyaltyProgram.class).findFirst();

                String OVOInvoice = "";
                String OVOmTrxID = "";
                String OVOQrv = "";
                String ovoAcc = session.getKeyOvoAcc();

                // A stored OVO account string has four ";" parts: invoice, merchant trx id, QR
                // value, account. With none stored, all four stay empty.
                if (!ovoAcc.isEmpty()) {
                    String[] split = ovoAcc.split(";");
                    OVOInvoice = split[0];
                    OVOmTrxID = split[1];
                    OVOQrv = split[2];
                    ovoAcc = split[3];
                }


                headerOff = new HeaderOffline(idOrder, strReceipt, listOrderTableId, listJournalId, listOrderId, this.detail, loyalty != null ? loyalty.getLoyaltyProgramId() + "" : "0", OVOInvoice, OVOmTrxID, OVOQrv, ovoAcc, session.getBillId());
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(headerOff);
                realm.commitTransaction();
            }

            submitJournal(write1, paymentMode);
        } catch (JSONException e) {
            e.printStackTrace();
            Intent intent = new Intent("paymentEnabled");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

            if (payType.toLowerCase().contains("ovo")) {
                ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
            } else {
                deleteFailedJournal();
            }
        }

    }

    /**
     * Asks the OVO endpoint to reverse the payment identified by invoice and reference while a
     * blocking progress dialog is shown. Every outcome, including success, then deletes this trx's
     * local rows through deleteFailedJournal.
     */
    public void ReversalP2P(String invoice, String reference) {
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.revesesalpayment));
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        pd.show();

        ApiServiceOVO api = ApiClientOVO.getClientNew().create(ApiServiceOVO.class);
        // The signature uses Unix time in seconds, e.g. 1700000000123 ms becomes 1700000000.
        long unixTime = new Date().getTime() / 1000L;
        // The HMAC is built from the app id, secret and timestamp, and sent with them as request
        // headers or parameters of reversalNew.
        String hmac = Tools.getHmac(conf.getAppId(), conf.getSecret(), unixTime);

        Map<String, Object> params = new HashMap<>();
        Map<String, String> datas = new HashMap<>();
        datas.put("batchNo", String.valueOf(conf.getOvoBatchNo() + ""));
        datas.put("merchantInvoice", invoice);

        params.put("type", Constant.OVO_TYPE_REVERSAL);
        params.put("processingCode", Constant.PROCESSING_CODE);
        // intValue truncates the amount, e.g. 15000.75 is sent as 15000.
        params.put("amount", amount.intValue());
        params.put("date", Tools.formatDateOVO(new Date()));
        params.put("referenceNumber", reference);
        params.put("tid", conf.getTID());
        params.put("mid", conf.getMID());
        params.put("merchantId", conf.getMerchantId());
        params.put("storeCode", conf.getStoreCode());
        params.put("appSource", Constant.APP_SOURCE);
        params.put("transactionRequestData", datas);

        Call<ResponseBody> call = api.reversalNew(conf.getAppId(), unixTime, hmac, params);
        // The request body is captured before enqueueing so it can be logged under the invoice
        // number with "R" appended, as an ADD entry. The response is logged under the same key as
        // UPDATE.
        String requestBody = Tools.bodyToString(call.request().body());
        String localInvoice = invoice + "R";
        submitLogPayment(localInvoice, requestBody, ADD, LOG_OVO);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    try {
                        String s = new String(response.body().bytes());
                        JSONObject object = new JSONObject(s);
                        String resultPayment = object.toString();
                        submitLogPayment(localInvoice, resultPayment, UPDATE, LOG_OVO);
                        // Response code "00" means the reversal succeeded, and the stored
                        // reference number is cleared. Any other code shows a failure toast; both
                        // paths still delete the local rows.
                        if (object.getString("responseCode").equals("00")) {
                            Toast.makeText(getActivity(), getString(R.string.successreversal), Toast.LENGTH_LONG).show();
                            session.setKeyOvoReferenceNo("");
                            deleteFailedJournal();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_LONG).show();
                            deleteFailedJournal();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        deleteFailedJournal();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        deleteFailedJournal();
                    }
                } else {
                    deleteFailedJournal();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                pd.dismiss();
                deleteFailedJournal();

            }
        });
    }

    /**
     * Saves the PAY_BILL cart as a pending central order. Journal rows get header_id 0 and isSync
     * false, and VRTrx only for PAYMENT_COMPLETE. Rows with an empty order_id then form the detail
     * that submitJournal sends with the new Order.
     */
    public void saveTransactionCashierCentral(String note, double tmp, double totalChangeDue, String strReceipt, int paymentMode) {
        try {
            // Leftovers of an earlier failed order are removed first, so they are not sent again
            // with this order.
            deleteFailedOrderJournal();
            JSONArray detail = new JSONArray();
            this.totalChangeDue = totalChangeDue;
            this.tmp = tmp;
            JSONArray journalRowArray = new JSONArray();
            JSONArray writeArray = new JSONArray();
            Date date = new Date();
            long stamp = date.getTime();
            // Iterates the cart results loaded in onCreate. showDialogCentralCash passes an empty
            // strReceipt, so each row's order_id is "", which is what the later query matches.
            for (Cart result : results) {
                JSONObject write = new JSONObject();
                write.put("journal_id", result.getRow_no());
                if (paymentMode == PAYMENT_ORDER) {
                    write.put("order_id", strReceipt);
                } else if (paymentMode == PAYMENT_COMPLETE && role.equals(ROLE_CASHIER + "")) {
                    write.put("order_id", result.getItem_desc2() == null ? "" : result.getItem_desc2().split("-")[0]);
                }

                write.put("VRStore", store);
                write.put("VRRegNum", regnum);
                if (paymentMode == PAYMENT_COMPLETE)
                    write.put("VRTrx", trx_no);
                write.put("VRZDay", zday);
                write.put("VRQty", result.getItem_qty());
                if (result.getItem_sku().contains("PE") || result.getItem_sku().contains("PT") || result.getItem_sku().contains("PC") || result.getItem_sku().contains("PS")) {
                    write.put("VRItem", "0");
                } else {
                    String sku = "";
                    if (result.getItem_sku().contains("PE"))
                        sku = result.getItem_sku().replace("PE", "");
                    else if (result.getItem_sku().contains("PT"))
                        sku = result.getItem_sku().replace("PT", "");
                    else if (result.getItem_sku().contains("PC"))
                        sku = result.getItem_sku().replace("PC", "0");
                    else if (result.getItem_sku().contains("TC"))
                        sku = result.getItem_sku().replace("TC", "0");
                    else if (result.getItem_sku().contains("CR"))
                        sku = result.getItem_sku().replace("CR", "0");
                    else if (result.getItem_sku().contains("CT"))
                        sku = result.getItem_sku().replace("CT", "0");
                    else if (result.getItem_sku().contains("PS"))
                        sku = result.getItem_sku().replace("PS", "");
                    else
                        sku = result.getItem_sku();

                    write.put("VRItem", sku);
                }
                write.put("VRDesc2", result.getItem_desc2());
                write.put("VRItem2", result.getItem_desc2());
                write.put("VRDesc", result.getItem_desc());
                write.put("header_id", 0);
                write.put("VRPrice", result.getItem_price() * result.getItem_qty());
                write.put("VRItemPrice", result.getItem_price());
                Cart cart_temp = realm.where(Cart.class).equalTo("item_sku", result.getItem_sku()).notEqualTo("cart_code", 1).findFirst();
                write.put("VRDisc", result.getItem_price() != 0 && cart_temp != null ? cart_temp.getDisc_amount() : result.getDisc_amount());

                if (result.getItem_sku().contains("PE") || result.getItem_sku().contains("PT") || result.getItem_sku().contains("PC")) {
                    write.put("VRDiscPercent", result.getItem_price() != 0 ? (cart_temp != null ? (cart_temp.getDisc_percent().isInfinite() ? 100 : cart_temp.getDisc_percent()) : (result.getDisc_percent().isInfinite() ? 100 : result.getDisc_percent())) : (result.getDisc_percent().isInfinite() ? 100 : result.getDisc_percent()));
                } else {
                    write.put("VRDiscPercent", result.getItem_price() != 0 ? (cart_temp != null ? cart_temp.getDisc_percent() : result.getDisc_percent()) : result.getDisc_percent());
                }
                String type = "";
                if (result.getCart_code() == 1)
                    type = "S";
                else if (result.getItem_sku().contains("PE"))
                    type = "DE";
                else if (result.getItem_sku().contains("PT"))
                    type = "DT";
                else if (result.getItem_sku().contains("PC"))
                    type = "DC";
                else if (result.getItem_sku().contains("TC"))
                    type = "TC";
                else if (result.getItem_sku().contains("CR"))
                    type = "DP";
                else if (result.getItem_sku().contains("CE"))
                    type = "CE";
                else if (result.getItem_sku().contains("CT"))
                    type = "DP";
                else
                    type = "DS";
                write.put("JRSTYPE", type);
                write.put("VRDate", Util.getDate());
                String timeStamp = Util.getTime();
                write.put("VRTime", timeStamp);
                write.put("timeSpan", Util.formatDate(new Date()) + "T" + timeStamp + ".000Z");
                write.put("VOID_BY", result.getVoid_by());
                write.put("promo_code", result.getPromo_code());
                write.put("VRTax_Amt", result.getVAT_amount());
                write.put("notes", result.getNotes());
                write.put("isSync", false);

                if (result.getItem_price() == 0)
                    write.put("promo_code", result.getPromo_code());
                else
                    write.put("promo_code", 0);

                if (TextUtils.isDigitsOnly(result.getItem_sku())) {
                    ProductModel productModel = realm.where(ProductModel.class).equalTo("variant_store_id", Integer.valueOf(result.getItem_sku())).findFirst();
                    double cogs = productModel != null && ((result.getItem_price() != 0) && (productModel.getAvg_cogs() != null)) ? productModel.getAvg_cogs() : 0;
                    write.put("cogs", cogs);
                } else
                    write.put("cogs", 0);

                journalRowArray.put(write);
            }
            try {
                realm.beginTransaction();
                realm.createOrUpdateAllFromJson(Journal.class, journalRowArray.toString());
                realm.commitTransaction();
            } catch (Exception e) {
                // A failed journal write is rolled back, but the Order is still created and
                // submitted.
                e.printStackTrace();
                if (realm.isInTransaction())
                    realm.cancelTransaction();
            }

            JSONObject write1 = new JSONObject();
            // The new Order id is kept in idOrder so deleteFailedOrderJournal and the submit
            // callback can find it.
            idOrder = Util.setId();
            write1.put("id", idOrder);
            write1.put("tenant_id", store);
            write1.put("Amount", amount);
            write1.put("VRCashier", cashier);
            write1.put("order_status", PAYMENT_PENDING);
            write1.put("VRDate", Util.getDateHeader());
            String time = Util.getTime();
            write1.put("VRTime", time);
            write1.put("timeSpan", Util.formatDate(new Date()) + "T" + time + ".000Z");
            write1.put("groupOrder", "My Orders");
            writeArray.put(write1);
            realm.beginTransaction();
            realm.createOrUpdateAllFromJson(Order.class, writeArray.toString());
            realm.commitTransaction();

            RealmResults<Journal> journalArray = realm.where(Journal.class).equalTo("order_id", "").findAll();
            if (journalArray != null) {
                for (Journal result : journalArray) {
                    JSONObject write = new JSONObject();
                    write.put("Store", Integer.parseInt(result.getVRStore().equals("") ? "0" : result.getVRStore()));
                    write.put("ZDay", result.getVRZDay());
                    write.put("RegNum", result.getVRRegNum());
                    write.put("TrxNo", result.getVRTrx());
                    write.put("Qty", result.getVRQty());
                    write.put("ItemProduct", result.getVRItem());
                    write.put("Description", result.getVRDesc());
                    write.put("ItemPrice", result.getVRItemPrice());
                    write.put("Price", result.getVRPrice());
                    write.put("Discount", result.getVRDisc());
                    write.put("DiscountPercent", result.getVRDiscPercent());
                    write.put("JournalType", result.getJRSTYPE());
                    write.put("TaxAmt", result.getVRTax_Amt());
                    write.put("TaxDesc", result.getVRTax_Amt() != null ? result.getVRTax_Amt() == 0.0 ? "" : result.getVRDesc() : result.getVRDesc());
                    write.put("TrxDate", Util.formatDate(result.getVRDate()));
                    write.put("TaxCode", "1");
                    write.put("TrxTime", result.getVRTime());
                    write.put("VoidBy", result.getVOID_BY());
                    write.put("cogs", result.getCogs());
                    write.put("promo_id", result.getPromo_code());
                    write.put("notes", result.getNotes());
                    detail.put(write);
                }
            }
            this.detail = detail.toString();

            submitJournal(write1, paymentMode);
        } catch (JSONException e) {
            e.printStackTrace();
            // JSON failure removes the Order and the journals with an empty order_id.
            deleteFailedOrderJournal();
        }

    }

    private void dismissProgressDialog() {
        // Runs only while the fragment is attached. Setting the field to null afterwards lets
        // submitJournal build a new dialog next time.
        if (getActivity() != null) {
            if (dialog != null && dialog.isShowing()) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                dialog = null;
            }
        }
    }

    public void submitJournal(final JSONObject write1, final int paymentMode) {
        // Reuses a dialog left from an earlier submit when it was not dismissed. The dialog is
        // shown only while the activity is not finishing.
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        dialog.setMessage(getString(R.string.submit));
        dialog.setCancelable(false);
        if (!getActivity().isFinishing()) dialog.show();

        ApiService service = ApiClient.getClient().create(ApiService.class);

        // Orders go to SubmitOrder. Completed or declined payments are posted online, or queued
        // offline through a SyncJob.
        if (paymentMode == PAYMENT_ORDER) {
            try {
                // getInt truncates the stored double, so an Amount of 15000.5 is sent as "15000".
                service.SubmitOrder(session.getKeyNewUserId(), session.getKeyNewUserCode(),
                        session.getKeyNewStoreId(), String.valueOf(write1.getInt("Amount")),
                        write1.getString("VRDate"), write1.getString("VRTime"), detail, session.getKeyNewUserToken())
                        .enqueue(new Callback<SubmitOrderResponse>() {
                            @Override
                            public void onResponse(Call<SubmitOrderResponse> call, Response<SubmitOrderResponse> response) {
                                if (response.isSuccessful()) {
                                    // On "ok" the OVO session keys and all cart rows are cleared.
                                    // The server order id is then written to the Order and to
                                    // every journal with an empty order_id, which are marked
                                    // synced.
                                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                                        CoreApplication.getInstance().getSession().setKeyOvoTrxId("");
                                        CoreApplication.getInstance().getSession().setKeyInvoice("");
                                        CoreApplication.getInstance().getSession().setKeyOvoApprId("");
                                        CoreApplication.getInstance().getSession().setKeyOvoQr("");
                                        CoreApplication.getInstance().getSession().setKeyOvoAcc("");
                                        CoreApplication.getInstance().getSession().setKeyOvoReferenceNo("");
                                        // A separate Realm instance is used and closed in the
                                        // callback, since the fragment's own instance may already
                                        // be closed.
                                        Realm realm = Realm.getDefaultInstance();
                                        RealmResults<Cart> results1 = realm.where(Cart.class).findAll();
                                        realm.beginTransaction();
                                        results1.deleteAllFromRealm();
                                        realm.commitTransaction();
                                        Order orderHeader = realm.where(Order.class).equalTo("id", idOrder).findFirst();
                                        if (orderHeader != null) {
                                            realm.beginTransaction();
                                            orderHeader.setOrder_id(response.body().getOrder_id());
                                            realm.commitTransaction();
                                        }

                                        RealmResults<Journal> updateJournal = realm.where(Journal.class).equalTo("order_id", "").findAll();
                                        for (Journal journal : updateJournal) {
                                            realm.beginTransaction();
                                            journal.setOrder_id(response.body().getOrder_id());
                                            journal.setSync(true);
                                            realm.commitTransaction();
                                        }
                                        realm.close();
                                        if (getActivity() != null) {
                                            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.successtrans), Toast.LENGTH_SHORT).show();
                                            SharedPreferences sharepref = getActivity().getApplicationContext().getSharedPreferences("MetaPOSG", MODE_PRIVATE);
                                            SharedPreferences.Editor myEdit = sharepref.edit();
                                            // The stored counter is read and rewritten plus one,
                                            // e.g. 41 becomes 42. The trx_no field is not changed.
                                            myEdit.putInt("trx_no", (getActivity().getSharedPreferences("MetaPOSG", MODE_PRIVATE).getInt("trx_no", 0)) + 1);
                                            myEdit.commit();
                                        }
                                        dismissProgressDialog();
                                        if (getActivity() != null) {
                                            // The receipt gets the tendered amount, change,
                                            // payType, notes and the server order id. Order
                                            // receipts also get issue=1.
                                            Intent toReceipt = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                                            toReceipt.putExtra("amount", tmp);
                                            toReceipt.putExtra("totalHarga", tmp);
                                            toReceipt.putExtra("totalPaid", tmp);
                                            toReceipt.putExtra("changeAmount", totalChangeDue);
                                            toReceipt.putExtra("change", totalChangeDue);
                                            toReceipt.putExtra("payType", payType);
                                            toReceipt.putExtra("RefNo", notes);
                                            toReceipt.putExtra("trxNo", (long) trx_no);
                                            toReceipt.putExtra("receipt", response.body().getOrder_id());
                                            toReceipt.putExtra("mode", paymentMode);
                                            toReceipt.putExtra("receiptMobey", receiptResult);
                                            if (paymentMode == PAYMENT_ORDER)
                                                toReceipt.putExtra("issue", 1);
                                            startActivity(toReceipt);
                                        }
                                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                        dismissProgressDialog();
                                        CoreApplication.getInstance().closeDay("payment 1");
                                    } else {
                                        // Any other result or HTTP error shows the server message
                                        // when there is one, and removes the Order and its unsent
                                        // journals.
                                        dismissProgressDialog();
                                        if (getActivity() != null && !getActivity().isFinishing())
                                            Toast.makeText(getActivity(), getString(R.string.fail) + (response.body().getMessage() != null ? " - " + response.body().getMessage() : ""), Toast.LENGTH_SHORT).show();
                                        deleteFailedOrderJournal();
                                    }
                                } else {
                                    dismissProgressDialog();
                                    if (getActivity() != null && !getActivity().isFinishing())
                                        Toast.makeText(getActivity(), getString(R.string.fail) + (response.raw() != null ? " - " + response.raw().message() : ""), Toast.LENGTH_SHORT).show();
                                    deleteFailedOrderJournal();
                                }
                            }

                            @Override
                            public void onFailure(Call<SubmitOrderResponse> call, Throwable t) {
                                t.printStackTrace();
                                dismissProgressDialog();
                                deleteFailedOrderJournal();
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
                dismissProgressDialog();
                deleteFailedOrderJournal();
            }
        } else {
            // Online submit. Table management uses SubmitJournalTable; otherwise SubmitJournal is
            // used.
            if (!isOffline) {
                try {
                    // Type 2 marks a cashier completing a sale and 1 covers every other case. The
                    // non-table call sends 5 instead when listOrderTableId is neither empty nor
                    // "0".
                    int type = paymentMode == PAYMENT_COMPLETE && role.equals(ROLE_CASHIER + "") ? 2 : 1;
                    // void_by is "0" for a declined payment and "1" otherwise.
                    String void_by = paymentMode == PAYMENT_DECLINE ? "0" : "1";
                    LoyaltyProgram loyalty1 = realm.where(LoyaltyProgram.class).findFirst();
                    String OVOInvoice = "";
                    String OVOmTrxID = "";
                    String OVOQrv = "";
                    String ovoAcc = session.getKeyOvoAcc();

                    if (!ovoAcc.isEmpty()) {
                        String[] split = ovoAcc.split(";");
                        OVOInvoice = split[0];
                        OVOmTrxID = split[1];
                        OVOQrv = split[2];
                        ovoAcc = split[3];
                    }


                    if (session.getKeyIsTableManagement() == 1) {
                        // The table's group name is sent when the table and its group name exist,
                        // otherwise an empty string.
                        ListTable table =  realm.where(ListTable.class).equalTo("table_id", Long.valueOf(tableId)).findFirst();
                        String groupName = "";
                        if (table != null && table.getGroup_name() != null) groupName = table.getGroup_name() ;
                        // rewardtype 2 sends the loyalty program id and needs a LoyaltyProgram
                        // row; any other reward type sends idreward. Several numeric header fields
                        // pass through getInt, which truncates fractions.
                        service.SubmitJournalTable(session.getKeyNewUserCode(), session.getKeyNewUserToken(), 6, session.getKeyNewUserId(),
                                session.getKeyNewStoreId(), session.getKeyNewMerchantId(), write1.getString("VRRegNum"),
                                write1.getString("VRZDay"), write1.getString("receiptNumber"), write1.getString("VRDate"),
                                write1.getString("VRTime"), write1.getString("status"), String.valueOf(write1.getInt("rowcount")),
                                String.valueOf(write1.getInt("Total")), String.valueOf(write1.getInt("Subtotal")),
                                write1.getString("reason"), write1.getString("OVO_approval"),
                                void_by, write1.getInt("HeaderType"), detail, write1.getString("VRTrx"),
                                session.getKeyEventId(), listJournalId, isOffline ? 1 : 0, write1.getString("mobeyDesc"),
                                0L, session.getBillId(),String.valueOf(session.getKeyCustomerId()),session.getKeyNewMerchantName(),
                                listOrderId,  write1.getString("refReceipt"),
                                String.valueOf(rewardtype),
                                String.valueOf(rewardtype == 2 ? loyalty1.getLoyaltyProgramId() : idreward), listOrderTableId,
                                CLOSE_BILL, OVOmTrxID, OVOQrv,
                                OVOInvoice, ovoAcc, tableId, write1.getString("VRDate"), detailPromo,listBillId, groupName)
                                .enqueue(new Callback<SubmitJurnalResponse>() {
                                    @Override
                                    public void onResponse(Call<SubmitJurnalResponse> call, Response<SubmitJurnalResponse> response) {

                                        if (response.isSuccessful()) {
                                            // Any 2xx response first deletes the Order with
                                            // idOrder and every Journal row, before the result
                                            // field is checked.
                                            deleteJournal();
                                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                                // On "ok" the success path runs, then this trx's
                                                // Header and Journal rows and the unsent OVO record
                                                // are removed, and all journals are cleared again.
                                                onTransactionSuccess(response, idOrder);
                                                deleteFailedJournal();
                                                deleteJournal();
                                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                                dismissProgressDialog();
                                                if (payType.toLowerCase().contains("ovo")) {
                                                    ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                                                } else {
                                                    deleteFailedJournal();
                                                }
                                                CoreApplication.getInstance().closeDay("payment 2");
                                            } else {
                                                dismissProgressDialog();
                                                if (!response.body().getResult().equalsIgnoreCase("dt")) {
                                                    if (payType.toLowerCase().contains("ovo")) {
                                                        ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                                                    }
                                                }
                                                if (!payType.toLowerCase().contains("ovo")) {
                                                    deleteFailedJournal();
                                                }
                                                // For "dt", when no OVO approval id is stored, the
                                                // OVO keys and all cart rows are cleared. trx_no is
                                                // advanced and a dialog offers to return to the main
                                                // screen.
                                                if (response.body().getResult().equalsIgnoreCase("dt")) {
                                                    if (CoreApplication.getInstance().getSession().getKeyOvoApprId().equals("")) {
                                                        CoreApplication.getInstance().getSession().setKeyOvoTrxId("");
                                                        CoreApplication.getInstance().getSession().setKeyInvoice("");
                                                        CoreApplication.getInstance().getSession().setKeyOvoApprId("");
                                                        CoreApplication.getInstance().getSession().setKeyOvoQr("");
                                                        CoreApplication.getInstance().getSession().setKeyOvoAcc("");

                                                        Realm realm = Realm.getDefaultInstance();
                                                        RealmResults<Cart> results3 = realm.where(Cart.class).findAll();
                                                        realm.beginTransaction();
                                                        results3.deleteAllFromRealm();
                                                        realm.commitTransaction();
                                                        if (realm != null && !realm.isClosed())
                                                            realm.close();
                                                    }
                                                    SharedPreferences sharepref = getActivity().getSharedPreferences("MetaPOSG", MODE_PRIVATE);
                                                    SharedPreferences.Editor myEdit = sharepref.edit();
                                                    myEdit.putInt("trx_no", (getActivity().getSharedPreferences("MetaPOSG", MODE_PRIVATE).getInt("trx_no", 0)) + 1);
                                                    myEdit.commit();

                                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                                        AlertDialog.Builder s = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                                                        s.setIcon(android.R.drawable.ic_dialog_alert);
                                                        s.setTitle(getString(R.string.refreshhistory));
                                                        s.setMessage(response.body().getMessage() != null ? response.body().getMessage() : getString(R.string.pleaserefreshhistory));
                                                        s.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                toBottomActivity();
                                                            }
                                                        });
                                                        AlertDialog alert = s.create();
                                                        alert.setCanceledOnTouchOutside(false);
                                                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                                            @Override
                                                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                                                // back key closes the dialog and returns to the main screen; all keys are consumed
                                                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                                    alert.dismiss();
                                                                    toBottomActivity();
                                                                }
                                                                return true;
                                                            }
                                                        });
                                                        // The dialog is built while the activity is alive
                                                        // but shown only when the approval id is still
                                                        // empty.
                                                        if (CoreApplication.getInstance().getSession() .getKeyOvoApprId().equals(""))
                                                            alert.show();
                                                    }
                                                } else {
                                                    if (getActivity() != null && !getActivity().isFinishing())
                                                        Toast.makeText(getActivity(), getString(R.string.fail) + (response.body().getMessage() != null ? " - " + response.body().getMessage() : ""), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } else {
                                            // A non-2xx response re-enables payment through the
                                            // "paymentEnabled" broadcast, shows the HTTP message,
                                            // and then reverses or deletes as above.
                                            dismissProgressDialog();
                                            Intent intent = new Intent("paymentEnabled");
                                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                            if (getActivity() != null && !getActivity().isFinishing())
                                                Toast.makeText(getActivity(), getString(R.string.fail) + " - " + (response.raw() != null ? " - " + response.raw().message() : ""), Toast.LENGTH_SHORT).show();
                                            if (payType.toLowerCase().contains("ovo")) {
                                                ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                                            } else {
                                                deleteFailedJournal();
                                            }
                                        }

                                    }

                                    // A network failure follows the same undo rules as a non-2xx
                                    // response.
                                    @Override
                                    public void onFailure(Call<SubmitJurnalResponse> call, Throwable t) {
                                        t.printStackTrace();
                                        dismissProgressDialog();
                                        Intent intent = new Intent("paymentEnabled");
                                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                        if (payType.toLowerCase().contains("ovo")) {
                                            ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                                        } else {
                                            deleteFailedJournal();
                                        }
                                    }
                                });
                    } else {
                        // The non-table call also sends CLOSE_BILL, the online/offline flag, the
                        // OVO fields and the bill id. It omits the promo detail, bill id list and
                        // group name used by the table call.
                        service.SubmitJournal(session.getKeyNewUserId(), session.getKeyNewUserCode(),
                                session.getKeyNewUserToken(), session.getKeyNewStoreId(), session.getKeyNewMerchantId(),
                                write1.getString("VRRegNum"), write1.getString("VRZDay"),
                                write1.getString("receiptNumber"), write1.getString("VRDate"),
                                write1.getString("VRTime"), write1.getString("status"),
                                String.valueOf(write1.getInt("rowcount")), String.valueOf(write1.getInt("Total")),
                                String.valueOf(write1.getInt("Subtotal")), write1.getString("reason"),
                                write1.getString("OVO_approval"), void_by, write1.getInt("HeaderType"),
                                listOrderTableId.equals("") || listOrderTableId.equals("0") ? type : 5,
                                detail, write1.getString("VRTrx"), session.getKeyEventId(), listOrderId,
                                listJournalId, write1.getString("mobeyDesc"), write1.getString("refReceipt"),
                                String.valueOf(session.getKeyCustomerId()), String.valueOf(rewardtype),
                                String.valueOf(rewardtype == 2 ? loyalty1.getLoyaltyProgramId() : idreward),
                                0L, listOrderTableId, Constant.CLOSE_BILL, isOffline ? 1 : 0, OVOInvoice, OVOmTrxID, OVOQrv,
                                ovoAcc, session.getBillId())
                                .enqueue(new Callback<SubmitJurnalResponse>() {
                                    @Override
                                    public void onResponse(Call<SubmitJurnalResponse> call, Response<SubmitJurnalResponse> response) {
                                        if (response.isSuccessful()) {
                                            // Unlike the table call, a successful "ok" here leaves
                                            // the journals for onTransactionSuccess to move to the
                                            // server id.
                                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                                onTransactionSuccess(response, idOrder);
                                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                                dismissProgressDialog();
                                                if (payType.toLowerCase().contains("ovo")) {
                                                    ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                                                } else {
                                                    deleteFailedJournal();
                                                }
                                                CoreApplication.getInstance().closeDay("payment 2");
                                            } else {
                                                dismissProgressDialog();
                                                if (!response.body().getResult().equalsIgnoreCase("dt")) {
                                                    if (payType.toLowerCase().contains("ovo")) {
                                                        ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                                                    }
                                                }
                                                if (!payType.toLowerCase().contains("ovo")) {
                                                    deleteFailedJournal();
                                                }
                                                if (response.body().getResult().equalsIgnoreCase("dt")) {
                                                    if (CoreApplication.getInstance().getSession().getKeyOvoApprId().equals("")) {
                                                        CoreApplication.getInstance().getSession().setKeyOvoTrxId("");
                                                        CoreApplication.getInstance().getSession().setKeyInvoice("");
                                                        CoreApplication.getInstance().getSession().setKeyOvoApprId("");
                                                        CoreApplication.getInstance().getSession().setKeyOvoQr("");
                                                        CoreApplication.getInstance().getSession().setKeyOvoAcc("");

                                                        Realm realm = Realm.getDefaultInstance();
                                                        RealmResults<Cart> results3 = realm.where(Cart.class).findAll();
                                                        realm.beginTransaction();
                                                        results3.deleteAllFromRealm();
                                                        realm.commitTransaction();
                                                        if (realm != null && !realm.isClosed())
                                                            realm.close();
                                                    }
                                                    SharedPreferences sharepref = getActivity().getSharedPreferences("MetaPOSG", MODE_PRIVATE);
                                                    SharedPreferences.Editor myEdit = sharepref.edit();
                                                    myEdit.putInt("trx_no", (getActivity().getSharedPreferences("MetaPOSG", MODE_PRIVATE).getInt("trx_no", 0)) + 1);
                                                    myEdit.commit();
                                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                                        AlertDialog.Builder s = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                                                        s.setIcon(android.R.drawable.ic_dialog_alert);
                                                        s.setTitle(getString(R.string.refreshhistory));
                                                        s.setMessage(response.body().getMessage() != null ? response.body().getMessage() : getString(R.string.pleaserefreshhistory));
                                                        s.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                toBottomActivity();
                                                            }
                                                        });
                                                        AlertDialog alert = s.create();
                                                        alert.setCanceledOnTouchOutside(false);
                                                        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                                            @Override
                                                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                                                // back key closes the dialog and returns to the main screen; all keys are consumed
                                                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                                    alert.dismiss();
                                                                    toBottomActivity();
                                                                }
                                                                return true;
                                                            }
                                                        });
                                                        if (CoreApplication.getInstance().getSession() .getKeyOvoApprId().equals(""))
                                                            alert.show();
                                                    }
                                                } else {
                                                    if (getActivity() != null && !getActivity().isFinishing())
                                                        Toast.makeText(getActivity(), getString(R.string.fail) + (response.body().getMessage() != null ? " - " + response.body().getMessage() : ""), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } else {
                                            dismissProgressDialog();
                                            Intent intent = new Intent("paymentEnabled");
                                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                            if (getActivity() != null && !getActivity().isFinishing())
                                                Toast.makeText(getActivity(), getString(R.string.fail) + " - " + (response.raw() != null ? " - " + response.raw().message() : ""), Toast.LENGTH_SHORT).show();
                                            if (payType.toLowerCase().contains("ovo")) {
                                                ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                                            } else {
                                                deleteFailedJournal();
                                            }
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<SubmitJurnalResponse> call, Throwable t) {
                                        t.printStackTrace();
                                        dismissProgressDialog();
                                        Intent intent = new Intent("paymentEnabled");
                                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                        if (payType.toLowerCase().contains("ovo")) {
                                            ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                                        } else {
                                            deleteFailedJournal();
                                        }
                                    }
                                });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    Intent intent = new Intent("paymentEnabled");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    if (payType.toLowerCase().contains("ovo")) {
                        ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                    } else {
                        deleteFailedJournal();
                    }
                }
            } else {
                try {
                    // With 50 or more HeaderOffline rows still pending sync, no new SyncJob is
                    // added. The sale still completes locally and its HeaderOffline row stays
                    // stored.
                    boolean isMaxJob = realm.where(HeaderOffline.class).equalTo("isSyncPending", true).count() < 50 ? false : true;
                    if (!isMaxJob) {


                        JobManagerFactory.getJobManager().addJobInBackground(new SyncJob(headerOff));
                    }
                    // Offline completion passes no response, so onTransactionSuccess keeps the
                    // local idOrder as the receipt's trxNo.
                    onTransactionSuccess(null, idOrder);
                } catch (IllegalStateException e) {
                    Tools.alert(getActivity(), getString(R.string.notice), getString(R.string.maxjob));
                }
            }
        }

    }

    /**
     * Common success path for both online and offline submits. response is null only in offline
     * mode; the !isOffline branch dereferences it. It clears the OVO session keys, marks the OVO
     * unsent record as sent, re-keys the local Header and journals to the server journal id,
     * empties the cart and bumps trx_no, on its own Realm instance. While the fragment still has its
     * activity it then either opens the cash drawer or goes straight to ReceiptActivity.
     */
    public void onTransactionSuccess(Response<SubmitJurnalResponse> response, long id) {
        Realm realm = Realm.getDefaultInstance();
        // The card id and the OVO keys are cleared first. The invoice key is kept until after the
        // lookup of the unsent OVO record below.
        session.setCardId("");
        CoreApplication.getInstance().getSession().setKeyOvoTrxId("");
        CoreApplication.getInstance().getSession().setKeyOvoApprId("");
        CoreApplication.getInstance().getSession().setKeyOvoQr("");
        CoreApplication.getInstance().getSession().setKeyOvoAcc("");
        CoreApplication.getInstance().getSession().setKeyOvoReferenceNo("");
        // Marking the OVO record with status 1 keeps it out of deleteFailedJournal, which removes
        // only records with status 0.
        if (payType.toLowerCase().contains("ovo")) {
            OVOUnsent ovoUnsent = realm.where(OVOUnsent.class).equalTo("invoiceNo", session.getKeyInvoice()).findFirst();
            if (ovoUnsent != null) {
                realm.beginTransaction();
                ovoUnsent.setStatus(1);
                realm.commitTransaction();
            }
        }

        if (!isOffline) {
            // A Realm primary key cannot be changed on a stored object. The header is therefore
            // copied, re-keyed to the server journal id and saved, and the old row is deleted, all
            // in one transaction.
            Header headerOffline = realm.where(Header.class).equalTo("header_id", idOrder).findFirst();
            if (headerOffline != null) {
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Header header = realm.where(Header.class).equalTo("header_id", idOrder).findFirst();
                            Header headerUpdate = realm.copyFromRealm(header);
                            headerUpdate.setHeader_id(response.body().getJournal_id());
                            headerUpdate.setReceiptNumber(response.body().getReceipt_number());
                            headerUpdate.setSync(true);
                            // OVO headers with status "O" take the stored invoice as refReceipt,
                            // and notes is set to it for the receipt.
                            if (headerUpdate.getStatus().equals("O")) {
                                headerUpdate.setRefReceipt(CoreApplication.getInstance().getSession() .getKeyInvoice());
                                notes = CoreApplication.getInstance().getSession() .getKeyInvoice();
                            }
                            realm.copyToRealmOrUpdate(headerUpdate);
                            CoreApplication.getInstance().getSession() .setKeyInvoice("");
                            header.deleteFromRealm();

                        }
                    });
                } catch (RealmException e) {
                    e.printStackTrace();
                    if (realm.isInTransaction())
                        realm.cancelTransaction();
                }
            }
            // Online journals still at header_id 0 for this trx are moved to the server journal id
            // and marked synced, one transaction per row. A failing row is rolled back without
            // stopping the loop.
            RealmResults<Journal> updateJournal = realm.where(Journal.class).equalTo("VRTrx", trx_no).equalTo("header_id", 0).findAll();
            for (Journal journal : updateJournal) {
                try {
                    realm.beginTransaction();
                    journal.setHeader_id(response.body().getJournal_id());
                    journal.setSync(true);
                    realm.commitTransaction();
                } catch (RealmException e) {
                    e.printStackTrace();
                    if (realm.isInTransaction())
                        realm.cancelTransaction();
                }
            }
            // Online receipts show the server journal id; offline receipts keep the local idOrder.
            id = response.body().getJournal_id();
        } else {
            if (payType.toLowerCase().contains("ovo")) {
                notes = CoreApplication.getInstance().getSession() .getKeyInvoice();
            }
            CoreApplication.getInstance().getSession() .setKeyInvoice("");
        }


        // Every cart row is removed, not only the PAY_BILL ones, before this method's own Realm
        // instance is closed.
        RealmResults<Cart> results1 = realm.where(Cart.class).findAll();
        realm.beginTransaction();
        results1.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        if (getActivity() != null && isAdded()) {
            SharedPreferences sharepref = getActivity().getSharedPreferences("MetaPOSG", MODE_PRIVATE);
            SharedPreferences.Editor myEdit = sharepref.edit();
            myEdit.putInt("trx_no", (getActivity().getSharedPreferences("MetaPOSG", MODE_PRIVATE).getInt("trx_no", 0)) + 1);
            myEdit.commit();
        }
        dismissProgressDialog();
        if (getActivity() != null && !getActivity().isFinishing())
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.successtrans), Toast.LENGTH_SHORT).show();
        // Once the fragment is detached, nothing further can be started, so the method stops after
        // clearing data.
        if (getActivity() == null) return;


            // The drawer is opened through peripheral channel 1.
            ICommandBuilder.PeripheralChannel channel = ICommandBuilder.PeripheralChannel.No1;

            // Only a cash payment can open the drawer. Cashiers need the session's eventPrinter to
            // equal MPOP; other roles need the printer setting "mpop". Each case also needs a
            // visible printer from CoreApplication. Otherwise the receipt opens directly.
            if (payType.equalsIgnoreCase("Cash")) {
                printer = CoreApplication.getInstance().getPrinter();
                if (role.equals(Constant.ROLE_CASHIER + "")) {
                    if (session.getData("eventPrinter").equals(Constant.MPOP)) {
                        if (printer != null && printer.isVisible()) {
                            (new DrawerTask(channel, true, printer, id)).execute();
                        } else {
                            Intent toReceipt = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                            toReceipt.putExtra("amount", tmp);
                            toReceipt.putExtra("change", totalChangeDue);
                            toReceipt.putExtra("totalHarga", tmp);
                            toReceipt.putExtra("totalPaid", tmp);
                            toReceipt.putExtra("changeAmount", totalChangeDue);
                            toReceipt.putExtra("payType", payType);
                            toReceipt.putExtra("RefNo", notes);
                            toReceipt.putExtra("trxNo", id);
                            toReceipt.putExtra("receiptMobey", receiptResult);
                            startActivity(toReceipt);
                        }
                    } else {
                        Intent toReceipt = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                        toReceipt.putExtra("amount", tmp);
                        toReceipt.putExtra("change", totalChangeDue);
                        toReceipt.putExtra("totalHarga", tmp);
                        toReceipt.putExtra("totalPaid", tmp);
                        toReceipt.putExtra("changeAmount", totalChangeDue);
                        toReceipt.putExtra("payType", payType);
                        toReceipt.putExtra("RefNo", notes);
                        toReceipt.putExtra("trxNo", id);
                        toReceipt.putExtra("receiptMobey", receiptResult);
                        startActivity(toReceipt);
                    }

                } else {

                    if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {

                        if (printer != null && printer.isVisible()) {
                            (new PaymentFragment.DrawerTask(channel, true, printer, id)).execute();
                        } else {
                            Intent toReceipt = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                            toReceipt.putExtra("amount", tmp);
                            toReceipt.putExtra("change", totalChangeDue);
                            toReceipt.putExtra("totalHarga", tmp);
                            toReceipt.putExtra("totalPaid", tmp);
                            toReceipt.putExtra("changeAmount", totalChangeDue);
                            toReceipt.putExtra("payType", payType);
                            toReceipt.putExtra("RefNo", notes);
                            toReceipt.putExtra("trxNo", id);
                            toReceipt.putExtra("receiptMobey", receiptResult);
                            startActivity(toReceipt);
                        }
                    } else {
                        Intent toReceipt = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                        toReceipt.putExtra("amount", tmp);
                        toReceipt.putExtra("change", totalChangeDue);
                        toReceipt.putExtra("totalHarga", tmp);
                        toReceipt.putExtra("totalPaid", tmp);
                        toReceipt.putExtra("changeAmount", totalChangeDue);
                        toReceipt.putExtra("payType", payType);
                        toReceipt.putExtra("RefNo", notes);
                        toReceipt.putExtra("trxNo", id);
                        toReceipt.putExtra("receiptMobey", receiptResult);
                        startActivity(toReceipt);
                    }
                }

            } else {
                Intent toReceipt = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                toReceipt.putExtra("amount", tmp);
                toReceipt.putExtra("change", totalChangeDue);
                toReceipt.putExtra("totalHarga", tmp);
                toReceipt.putExtra("totalPaid", tmp);
                toReceipt.putExtra("changeAmount", totalChangeDue);
                toReceipt.putExtra("payType", payType);
                toReceipt.putExtra("RefNo", notes);
                toReceipt.putExtra("trxNo", id);
                toReceipt.putExtra("receiptMobey", receiptResult);
                startActivity(toReceipt);
            }

    }

    public void toBottomActivity() {
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing BottomActivity and closes the screens
        // above it in the task.
        Intent toNew = new Intent(getActivity().getApplicationContext(), BottomActivity.class);
        toNew.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(toNew);
    }

    /**
     * Opens the cash drawer on a background thread, then starts ReceiptActivity on the main
     * thread. A spinner is shown while the printer is contacted.
     */
    private class DrawerTask extends AsyncTask<Void, Void, Communication.Result> {
        private ICommandBuilder.PeripheralChannel mChannel;
        private boolean mDoCheckCondition;
        private ProgressDialog mProgressDialog;
        long headerId;

        /**
         * Also stores the printer in the outer fragment's printer field, which doInBackground
         * reads. headerId becomes the receipt's trxNo.
         */
        public DrawerTask(ICommandBuilder.PeripheralChannel channel, boolean doCheckCondition, Printer p, long id) {
            this.mChannel = channel;
            this.mDoCheckCondition = doCheckCondition;
            printer = p;
            headerId = id;
        }

        @Override
        protected void onPreExecute() {
            // The spinner cannot be cancelled and is shown only while the activity is not
            // finishing.
            this.mProgressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            this.mProgressDialog.setMessage(getString(R.string.communicating));
            this.mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.mProgressDialog.setCancelable(false);
            if (!getActivity().isFinishing()) this.mProgressDialog.show();
        }

        @Override
        protected Communication.Result doInBackground(Void... params) {
            // The drawer command bytes depend on the emulation stored in the printer settings and
            // on the chosen channel.
            PrinterSetting printerSetting = new PrinterSetting(getActivity().getApplicationContext());

            byte[] commands = CashDrawerFunctions.createData(printerSetting.getEmulation(), mChannel);

            Communication.Result result = null;
            if (printer != null) {
                // Sends the commands over Bluetooth to "BT:" plus the printer's MAC address, with
                // a 20000 ms timeout. No printer means no attempt and a null result.
                result = Communication.sendCommands(commands, "BT:" + printer.getMac(), "", 20000, getActivity().getApplicationContext());
            }
            // The receipt is started on the main thread whatever the drawer result. This post is
            // made before onPostExecute dismisses the spinner.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Intent toReceipt = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                    toReceipt.putExtra("amount", tmp);
                    toReceipt.putExtra("change", totalChangeDue);
                    toReceipt.putExtra("totalHarga", tmp);
                    toReceipt.putExtra("totalPaid", tmp);
                    toReceipt.putExtra("changeAmount", totalChangeDue);
                    toReceipt.putExtra("payType", payType);
                    toReceipt.putExtra("RefNo", notes);
                    toReceipt.putExtra("trxNo", headerId);
                    toReceipt.putExtra("receiptMobey", receiptResult);
                    startActivity(toReceipt);
                }
            });
            return result;
        }

        @Override
        protected void onPostExecute(Communication.Result result) {
            super.onPostExecute(result);
            // The spinner is dismissed only while the activity is still running.
            if (!getActivity().isFinishing()) {
                if (this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
                    this.mProgressDialog.dismiss();
                }
            }


            switch (result) {
                default:
                    break;
            }
        }
    }

    /**
     * Removes this transaction's Header and Journal rows, plus the unsent OVO record for the
     * current invoice when its status is still 0. OVO records already marked 1 by
     * onTransactionSuccess are kept. It opens its own Realm instance, so it still works from
     * network callbacks after onDestroy has closed the field instance.
     */
    public void deleteFailedJournal() {
        final Realm realm = Realm.getDefaultInstance();
        RealmResults<Header> headerCheck = realm.where(Header.class).equalTo("VRTrx", trx_no).findAll();
        realm.beginTransaction();
        headerCheck.deleteAllFromRealm();
        realm.commitTransaction();
        RealmResults<Journal> dataCheck = realm.where(Journal.class).equalTo("VRTrx", trx_no).findAll();
        realm.beginTransaction();
        dataCheck.deleteAllFromRealm();
        realm.commitTransaction();
        OVOUnsent ovoUnsent = realm.where(OVOUnsent.class).equalTo("invoiceNo", session.getKeyInvoice()).equalTo("status", 0).findFirst();
        if (ovoUnsent != null) {
            realm.beginTransaction();
            ovoUnsent.deleteFromRealm();
            realm.commitTransaction();
        }
        // Clearing the invoice key means later lookups of unsent OVO records by invoice no longer
        // match this sale.
        session.setKeyInvoice("");
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    public void deleteJournal() {
        // Removes the Order with idOrder and every Journal row in Realm, not only those of the
        // current trx. It uses its own Realm instance.
        final Realm realm = Realm.getDefaultInstance();
        Order orderHeader = realm.where(Order.class).equalTo("id", idOrder).findFirst();
        if (orderHeader != null) {
            realm.beginTransaction();
            orderHeader.deleteFromRealm();
            realm.commitTransaction();
        }
        RealmResults<Journal> dataCheck = realm.where(Journal.class).findAll();
        realm.beginTransaction();
        dataCheck.deleteAllFromRealm();
        realm.commitTransaction();

        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    public void deleteFailedOrderJournal() {
        // Undoes a failed order: the Order with idOrder and every journal row whose order_id is
        // still empty. Journals already given a server order id are kept.
        Realm realm = Realm.getDefaultInstance();
        Order orderHeader = realm.where(Order.class).equalTo("id", idOrder).findFirst();
        if (orderHeader != null) {
            realm.beginTransaction();
            orderHeader.deleteFromRealm();
            realm.commitTransaction();
        }
        RealmResults<Journal> dataCheck = realm.where(Journal.class).equalTo("order_id", "").findAll();
        realm.beginTransaction();
        dataCheck.deleteAllFromRealm();
        realm.commitTransaction();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    private void getPaymentMethodRV() {
        List<PaymentMethod> paymentMethodsClone;
        // Cashier-tenant and supervisor-tenant users in a central event see only active online
        // methods, plus an extra "proceed" entry with id -99 and mode MODE_PACC. copyFromRealm
        // gives a detached list, so the item can be added without a transaction.
        if (session.getKeyEventId() != 0 && session.getKeyEventTransaction().equalsIgnoreCase("central") && (session.getKeyNewUserRole().equals(ROLE_CSHR_TENANT + "") || (session.getKeyNewUserRole().equals(ROLE_SPV_TENANT + "")))) {
            RealmResults<PaymentMethod> dataPayment = realm.where(PaymentMethod.class).equalTo("parent_id", 0).equalTo("status_active", 1).equalTo("is_online", 1).findAll();
            paymentMethodsClone = (realm.copyFromRealm(dataPayment));
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.setPayment_id(-99);
            paymentMethod.setPayment_name(getString(R.string.proceed));
            paymentMethod.setPayment_code("PACC");
            paymentMethod.setPayment_mode(MODE_PACC);
            paymentMethodsClone.add(paymentMethod);
        } else {
            RealmResults<PaymentMethod> dataPayment = realm.where(PaymentMethod.class).equalTo("parent_id", 0).equalTo("status_active", 1).findAll();
            paymentMethodsClone = (realm.copyFromRealm(dataPayment));
        }

        DynamicPaymentAdapter dynamicPaymentAdapter = new DynamicPaymentAdapter(getActivity(), paymentMethodsClone, new DynamicPaymentAdapter.onItemClickListener() {
            @Override
            public void onClick(View v, PaymentMethod paymentMethod, int position) {

                // The tapped item is highlighted and every other visible child is reset. Only
                // children currently laid out by the RecyclerView are restyled.
                v.setBackground(getResources().getDrawable(R.drawable.btn_day_chckbox_selected));
                TextView Tx = v.findViewById(R.id.txtPaymentName);
                Tx.setTextColor(getResources().getColor(R.color.white));
                for (int i = 0; i < rvDP.getChildCount(); i++) {
                    if (rvDP.getChildAt(i) != v) {
                        rvDP.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.btn_pay_chckbox));
                        TextView Tx2 = rvDP.getChildAt(i).findViewById(R.id.txtPaymentName);
                        Tx2.setTextColor(getResources().getColor(R.color.midnight));
                    }

                }

                // The method's name, code and mode are recorded before dispatching.
                // saveTransaction and the success path read them later.
                payType = paymentMethod.getPayment_name();
                payType = payType.trim();
                trxType = paymentMethod.getPayment_code();
                paymentMode = paymentMethod.getPayment_mode();

                if (paymentMode == MODE_CASH) {
                    firstPaymentMethod(paymentMethod.getPayment_id());
                } else if (paymentMode == MODE_OTHER) {
                    secondPaymentMethod(paymentMethod.getPayment_id());
                } else if (paymentMode == MODE_MOBEY) {
                    thirdPaymentMethod(paymentMethod.getPayment_id());
                } else if (paymentMode == MODE_OVO) {
                    fourthPaymentMethod(paymentMethod.getPayment_id());
                } else if (paymentMode == MODE_STD) {
                    // STD applies the payment discount on every tap, even when the STD panel is
                    // already shown and is not replaced.
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    processDiscPayment(paymentMethod.getPayment_id());

                    selected = 11;
                    if (lastSelect != selected) {

                        Fragment myFragment = null;
                        myFragment = new StdPaymentFragment();
                        myFragment.setArguments(getArguments());
                        if (getResources().getBoolean(R.bool.isTablet)) {
                            transaction.replace(R.id.fragment_container_right_bottom, myFragment, "std");
                        } else {
                            transaction.replace(R.id.fragment_container_left, myFragment, "std");
                        }
                        transaction.commit();
                    }
                } else if (paymentMethod.getPayment_mode() == MODE_OVO_QR) {
                    // The OVO QR panel is created with paymentType 1 in the shared arguments.
                    // fourthPaymentMethod uses 2 for the other OVO mode.
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    selected = 1;
                    if (lastSelect != selected) {

                        Fragment myFragment = null;

                        processDiscPayment(Constant.PAYMENT_OVO);
                        myFragment = new OVOFragment2();
                        getArguments().putInt("paymentType", 1);
                        myFragment.setArguments(getArguments());
                        if (getResources().getBoolean(R.bool.isTablet)) {
                            transaction.replace(R.id.fragment_container_right_bottom, myFragment, "ovo");
                        } else {
                            transaction.replace(R.id.fragment_container_left, myFragment, "ovo");

                        }
                        transaction.commit();

                    }

                } else if (paymentMethod.getPayment_mode() == MODE_UNIKAS) {
                    // An empty Fragment first replaces the current panel. The Unikas panel is then
                    // committed with the separate transaction begun above: right away when
                    // checkUnikasPayment is true, or after the user confirms.
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    selected = 7;
                    if (lastSelect != selected) {

                        Fragment myFragment = null;
                        myFragment = new Fragment();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        if (getResources().getBoolean(R.bool.isTablet)) {
                            transaction.replace(R.id.fragment_container_right_bottom, myFragment, "unikas");
                        } else {
                            transaction.replace(R.id.fragment_container_left, myFragment, "unikas");
                        }
                        transaction.commit();


                        if (!checkUnikasPayment) {
                            AlertDialog.Builder s = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                            s.setIcon(android.R.drawable.ic_dialog_alert);
                            s.setTitle(getString(R.string.paymentconf));
                            s.setMessage(getString(R.string.noticepaymentunikas));
                            s.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    processDiscPayment(Constant.PAYMENT_UNIKAS);
                                    Fragment myFragment = null;
                                    myFragment = new UnikasFragment();
                                    // The discounted total is stored in the arguments before
                                    // UnikasFragment receives them.
                                    getArguments().putDouble("total", amount);
                                    myFragment.setArguments(getArguments());

                                    if (getResources().getBoolean(R.bool.isTablet)) {
                                        ft.replace(R.id.fragment_container_right_bottom, myFragment, "unikas");
                                    } else {
                                        ft.replace(R.id.fragment_container_left, myFragment, "unikas");
                                    }
                                    ft.commit();
                                }
                            });
                            s.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            });
                            final AlertDialog alert = s.create();
                            alert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
                            alert.show();
                        } else {
                            processDiscPayment(Constant.PAYMENT_UNIKAS);
                            Fragment myFragment2 = null;
                            myFragment2 = new UnikasFragment();
                            getArguments().putDouble("total", amount);
                            myFragment2.setArguments(getArguments());

                            if (getResources().getBoolean(R.bool.isTablet)) {
                                ft.replace(R.id.fragment_container_right_bottom, myFragment2, "unikas");
                            } else {
                                ft.replace(R.id.fragment_container_left, myFragment2, "unikas");
                            }
                            ft.commit();
                        }
                    }
                } else if (paymentMode == MODE_PACC) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    selected = 200;
                    Fragment myFragment = new Fragment();
                    if (getResources().getBoolean(R.bool.isTablet)) {
                        transaction.replace(R.id.fragment_container_right_bottom, myFragment, "mobey");
                    } else {
                        transaction.replace(R.id.fragment_container_left, myFragment, "mobey");
                    }
                    transaction.commit();
                    showDialogCentralCash();
                }

                // Stores the code of the panel just handled, so repeating the same method does not
                // rebuild its panel.
                lastSelect = selected;
            }
        });

        // Tablets show three payment methods per row and phones two.
        if (isTablet) {
            rvDP.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        } else {
            rvDP.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        rvDP.setAdapter(dynamicPaymentAdapter);

        // The first item is clicked 50 ms after the adapter is set, once its view holder exists.
        // When no item has been laid out by then, nothing is selected.
        rvDP.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rvDP.findViewHolderForAdapterPosition(0) != null) {
                    View viewAtPosZero = rvDP.findViewHolderForAdapterPosition(0).itemView;
                    viewAtPosZero.performClick();
                }
            }
        }, 50);
    }


    private void getPaymentMethodList() {
        // Builds the method buttons as plain views in the flexbox container instead of the
        // RecyclerView. Only active methods with parent_id 0 are listed, with no online filter.
        RealmResults<PaymentMethod> paymentMethods = realm.where(PaymentMethod.class).equalTo("parent_id", 0).equalTo("status_active", 1).findAll();
        RadioGroup.LayoutParams rprms = new RadioGroup
                .LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.MATCH_PARENT);
        rprms.setMargins(5, 5, 5, 5);
        if (isTablet) {
            rprms.setMargins(0, 0, 0, 0);
        }

        for (PaymentMethod paymentMethod : paymentMethods) {
            LinearLayout d = new LinearLayout(new ContextThemeWrapper(getActivity(), R.style.MySelectionButton), null, R.style.MySelectionButton);
            // Sizes are raw pixels, not dp: 425×120 with wide margins on phones, 250×60 on
            // tablets.
            LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(425, 120);
            if (isTablet) {
                pa = new LinearLayout.LayoutParams(250, 60);
                pa.setMargins(10, 10, 10, 10);
                d.setPadding(5, 10, 5, 5);
            } else {
                pa.setMargins(25, 10, 25, 10);
                d.setPadding(50, 25, 50, 25);
            }
            d.setOrientation(LinearLayout.HORIZONTAL);
            d.setBackground(getResources().getDrawable(R.drawable.button_selection_dynamic_payment));
            d.setClickable(true);

            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
            prms.setMargins(0, 0, 10, 0);
            if (isTablet) {
                prms = new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
                prms.setMargins(0, 0, 0, 0);
            }

            // Methods with an image URL load it through Picasso. The others show the default cash
            // icon.
            if (paymentMethod.getImage_url() != null && !paymentMethod.getImage_url().equals("")) {
                Picasso.with(getActivity()).load(paymentMethod.getImage_url()).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.ic_cashflow_tunai);
            }
            TextView Tx = new TextView(getActivity());
            Tx.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            Tx.setTextSize(16);
            if (isTablet) {
                Tx.setTextSize(28);
            }
            Tx.setText(paymentMethod.getPayment_name());
            // Same dispatch as the grid, except that this STD branch applies no payment discount
            // and Nobu opens NobuEFragment after applying the PAYMENT_NOBUE discount.
            d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    payType = paymentMethod.getPayment_name();
                    payType = payType.trim();
                    trxType = paymentMethod.getPayment_code();
                    paymentMode = paymentMethod.getPayment_mode();

                    v.setBackground(getResources().getDrawable(R.drawable.btn_day_chckbox_selected));

                    for (int i = 0; i < llDynamicPayment.getChildCount(); i++) {
                        if (llDynamicPayment.getChildAt(i) != v) {
                            llDynamicPayment.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.btn_day_chckbox));
                        }
                    }

                    if (paymentMode == MODE_CASH) {
                        firstPaymentMethod(paymentMethod.getPayment_id());
                    } else if (paymentMode == MODE_OTHER) {
                        secondPaymentMethod(paymentMethod.getPayment_id());
                    } else if (paymentMode == MODE_MOBEY) {
                        thirdPaymentMethod(paymentMethod.getPayment_id());
                    } else if (paymentMode == MODE_OVO) {
                        fourthPaymentMethod(paymentMethod.getPayment_id());
                    } else if (paymentMode == MODE_STD) {
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        selected = 11;
                        if (lastSelect != selected) {

                            Fragment myFragment = null;
                            myFragment = new StdPaymentFragment();
                            myFragment.setArguments(getArguments());
                            if (getResources().getBoolean(R.bool.isTablet)) {
                                transaction.replace(R.id.fragment_container_right_bottom, myFragment, "std");
                            } else {
                                transaction.replace(R.id.fragment_container_left, myFragment, "std");
                            }
                            transaction.commit();
                        }
                    } else if (paymentMethod.getPayment_mode() == MODE_OVO_QR) {
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        selected = 1;
                        if (lastSelect != selected) {

                            Fragment myFragment = null;

                            processDiscPayment(Constant.PAYMENT_OVO);
                            myFragment = new OVOFragment2();
                            getArguments().putInt("paymentType", 1);
                            myFragment.setArguments(getArguments());
                            if (getResources().getBoolean(R.bool.isTablet)) {
                                transaction.replace(R.id.fragment_container_right_bottom, myFragment, "ovo");
                            } else {
                                transaction.replace(R.id.fragment_container_left, myFragment, "ovo");

                            }
                            transaction.commit();

                        }

                    } else if (paymentMethod.getPayment_mode() == MODE_NOBU) {
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        selected = 10;
                        if (lastSelect != selected) {

                            Fragment myFragment = null;
                            processDiscPayment(Constant.PAYMENT_NOBUE);
                            myFragment = new NobuEFragment();
                            myFragment.setArguments(getArguments());
                            if (getResources().getBoolean(R.bool.isTablet)) {
                                transaction.replace(R.id.fragment_container_right_bottom, myFragment, "nobue");
                            } else {
                                transaction.replace(R.id.fragment_container_left, myFragment, "nobue");
                            }
                            transaction.commit();
                        }
                    } else if (paymentMethod.getPayment_mode() == MODE_UNIKAS) {

                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                        selected = 7;
                        if (lastSelect != selected) {

                            Fragment myFragment = null;
                            myFragment = new Fragment();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            if (getResources().getBoolean(R.bool.isTablet)) {
                                transaction.replace(R.id.fragment_container_right_bottom, myFragment, "unikas");
                            } else {
                                transaction.replace(R.id.fragment_container_left, myFragment, "unikas");
                            }
                            transaction.commit();


                            if (!checkUnikasPayment) {
                                AlertDialog.Builder s = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                                s.setIcon(android.R.drawable.ic_dialog_alert);
                                s.setTitle(getString(R.string.paymentconf));
                                s.setMessage(getString(R.string.noticepaymentunikas));
                                s.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        processDiscPayment(Constant.PAYMENT_UNIKAS);
                                        Fragment myFragment = null;
                                        myFragment = new UnikasFragment();
                                        getArguments().putDouble("total", amount);
                                        myFragment.setArguments(getArguments());

                                        if (getResources().getBoolean(R.bool.isTablet)) {
                                            ft.replace(R.id.fragment_container_right_bottom, myFragment, "unikas");
                                        } else {
                                            ft.replace(R.id.fragment_container_left, myFragment, "unikas");
                                        }
                                        ft.commit();
                                    }
                                });
                                s.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                    }
                                });
                                final AlertDialog alert = s.create();
                                alert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
                                alert.show();
                            } else {
                                processDiscPayment(Constant.PAYMENT_UNIKAS);
                                Fragment myFragment2 = null;
                                myFragment2 = new UnikasFragment();
                                getArguments().putDouble("total", amount);
                                myFragment2.setArguments(getArguments());

                                if (getResources().getBoolean(R.bool.isTablet)) {
                                    ft.replace(R.id.fragment_container_right_bottom, myFragment2, "unikas");
                                } else {
                                    ft.replace(R.id.fragment_container_left, myFragment2, "unikas");
                                }
                                ft.commit();
                            }
                        }
                    }

                    lastSelect = selected;
                }
            });

            d.addView(imageView, prms);
            d.addView(Tx, rprms);
            llDynamicPayment.addView(d, pa);
        }

    }

    private void firstPaymentMethod(int paymentId) {
        // Cash panel. The discount is recalculated and NumpadPayFragment is shown only when cash
        // is not already the selected panel.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        selected = 0;
        if (lastSelect != selected) {
            processDiscPayment(paymentId);
            Fragment myFragment = null;
            myFragment = new NumpadPayFragment();
            myFragment.setArguments(getArguments());
            if (getResources().getBoolean(R.bool.isTablet)) {
                transaction.replace(R.id.fragment_container_right_bottom, myFragment, "cash");
            } else {
                transaction.replace(R.id.fragment_container_left, myFragment, "cash");

            }
            transaction.commit();
        }
    }

    private void secondPaymentMethod(int paymentId) {
        // "Other" payment panel, code 9, shown with the discounted arguments.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        selected = 9;

        if (lastSelect != selected) {
            processDiscPayment(paymentId);
            Fragment myFragment = null;
            myFragment = new OtherPaymentFragment();
            myFragment.setArguments(getArguments());
            if (getResources().getBoolean(R.bool.isTablet)) {
                transaction.replace(R.id.fragment_container_right_bottom, myFragment, "other");
            } else {
                transaction.replace(R.id.fragment_container_left, myFragment, "other");
            }
            transaction.commit();
        }
    }

    private void thirdPaymentMethod(int paymentId) {
        // Mobey clears the panel area with an empty Fragment and asks for confirmation; confirming
        // calls sendTransaction.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        selected = 8;
        if (lastSelect != selected) {
            processDiscPayment(paymentId);
            Fragment myFragment = null;
            myFragment = new Fragment();
            if (getResources().getBoolean(R.bool.isTablet)) {
                transaction.replace(R.id.fragment_container_right_bottom, myFragment, "mobey");
            } else {
                transaction.replace(R.id.fragment_container_left, myFragment, "mobey");
            }
            transaction.commit();


            AlertDialog.Builder s = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
            s.setIcon(android.R.drawable.ic_dialog_alert);
            s.setTitle(getString(R.string.paymentconf));
            s.setMessage(getString(R.string.noticepaymentmobey));
            s.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    sendTransaction();
                }
            });
            s.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });
            final AlertDialog alert = s.create();
            alert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
            alert.show();

        }
    }

    private void sendTransaction() {
    }

    private void fourthPaymentMethod(int paymentId) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // OVO code 2. When no Configuration exists, nothing is shown, yet the click handler still
        // records 2 as the last selection.
        selected = 2;
        if (conf != null) {
            // Every OVO credential must be present: secret, app id, a non-zero merchant id, TID,
            // MID, store code and identifier reference. Otherwise the panel area is cleared and a
            // notice is shown.
            if (conf.getSecret() != null && conf.getAppId() != null && conf.getMerchantId() != 0 && conf.getTID() != null && conf.getMID() != null && conf.getStoreCode() != null && conf.getOvoIdentifierRef() != null) {
                if (lastSelect != selected) {
                    processDiscPayment(paymentId);
                    Fragment myFragment = null;
                    myFragment = new OVOFragment2();
                    // paymentType 2 in the shared arguments tells OVOFragment2 which flow to run;
                    // the QR mode sets 1.
                    getArguments().putInt("paymentType", 2);
                    myFragment.setArguments(getArguments());
                    if (getResources().getBoolean(R.bool.isTablet)) {
                        transaction.replace(R.id.fragment_container_right_bottom, myFragment, "ovo");
                    } else {
                        transaction.replace(R.id.fragment_container_left, myFragment, "ovo");

                    }
                    transaction.commit();
                }
            } else {
                Fragment myFragment = null;
                myFragment = new Fragment();
                if (getResources().getBoolean(R.bool.isTablet)) {
                    transaction.replace(R.id.fragment_container_right_bottom, myFragment, "ovo");
                } else {
                    transaction.replace(R.id.fragment_container_left, myFragment, "ovo");
                }
                transaction.commit();

                Tools.alert(getActivity(), getString(R.string.notice), getString(R.string.ovoconfsplitpayment));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Closes only the fragment's own instance. Callbacks that finish later open and close
        // their own instances.
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }
}
