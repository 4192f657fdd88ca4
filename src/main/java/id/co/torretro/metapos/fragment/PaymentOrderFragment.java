/*
 * Shows the amount due for the current table, lets the user pick a payment method, and then
 * records and submits the paid sale. onCreate reads session and configuration values, and
 * onCreateView decides which method buttons appear from the role, the event settings and the
 * configured payment type. Each change of method goes through processDiscPayment, which recomputes
 * the totals and writes them into the arguments Bundle that the method's child fragment receives,
 * and then the child fragment is swapped into the side container. The public saveTransaction turns
 * the table's OrderDetail rows into Journal and Header records in Realm and hands them to
 * submitJournal. On a server "ok", submitJournal closes the table and opens ReceiptActivity, using
 * DrawerTask to open a cash drawer first for cash sales. On failure it removes the local records
 * with deleteFailedJournal or deleteFailedOrderJournal, or asks for a payment reversal through
 * ReversalP2P.
 */
package id.co.torretro.metapos.fragment;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hopenlib.cflextools.FlexRadioGroup;
import com.starmicronics.starioextension.ICommandBuilder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.ReceiptActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelperWaiter;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.LoyaltyProgram;
import id.co.torretro.metapos.models.realm.OVOUnsent;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.models.realm.OrderDetail;
import id.co.torretro.metapos.models.realm.OrderTable;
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

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs an arguments Bundle holding at least "total", "subtotal" and "VAT", because onCreateView
 * reads them with getArguments() and no null check. That same Bundle is later rewritten and passed
 * on to each child payment fragment.
 */
public class PaymentOrderFragment extends Fragment {

    /**
     * Progress dialog shown while submitJournal waits for the server. dismissProgressDialog sets
     * it back to null, so the next submit builds a new one.
     */
    ProgressDialog dialog;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.txtTaxPaymentName)
    TextView txtTaxPaymentName;
    @BindView(R.id.txtTaxPayment)
    TextView txtTaxPayment;
    @BindView(R.id.txtDiscPayment)
    TextView txtDiscPayment;
    @BindView(R.id.llTaxPayment)
    LinearLayout llTaxPayment;
    @BindView(R.id.llDiscPayment)
    LinearLayout llDiscPayment;
    @BindView(R.id.llCustomer)
    LinearLayout llCustomer;
    @BindView(R.id.txtCustomerEarn)
    TextView txtCustomerEarn;
    @BindView(R.id.radioProceed)
    RadioButton rbProceed;
    @BindView(R.id.radioOther)
    RadioButton rbOther;
    @BindView(R.id.groupPayment)
    FlexRadioGroup groupPayment;
    /**
     * Starts at -1 and is set to the change amount by saveTransaction. ReceiptActivity receives it
     * as the "change" extra.
     */
    double totalChangeDue = -1;
    /**
     * Working totals after any payment-method promo. processDiscPayment rewrites them,
     * saveTransaction copies amount and subtotal into the header, and ReversalP2P sends amount.
     */
    Double amount, subtotal, taxAmount;
    /**
     * Totals exactly as they came in the arguments. processDiscPayment resets the working totals
     * to these before it applies a promo, so switching methods back and forth never stacks
     * discounts. For example, going from a promo method to cash brings amount back from 100000 to
     * the original 110000.
     */
    Double amountOri, subtotalOri, taxAmountOri;
    /**
     * Amount tendered, as passed to saveTransaction. It is forwarded to ReceiptActivity as the
     * "amount" extra.
     */
    double tmp;
    /**
     * Read once from the session in onCreate, then stamped on every journal line, total line and
     * header that saveTransaction writes.
     */
    String cashier, store, regnum, zday;
    /**
     * Transaction number for this sale, used as VRTrx. Later queries and deleteFailedJournal find
     * this sale's Journal and Header rows by it.
     */
    int trx_no;
    /**
     * Semicolon-joined journal ids and order ids, built by saveTransaction only in
     * PAYMENT_COMPLETE mode and sent by submitJournal.
     */
    String listJournalId = "", listOrderId = "";
    Unbinder unbinder;
    /**
     * Role code kept as text. It is compared against Constant values both as a string and through
     * Integer.parseInt, so it must hold a number.
     */
    String role = "";
    /**
     * header_id given to the Header that saveTransaction writes. After a successful journal submit
     * it is used to find and re-key that Header, and deleteFailedOrderJournal deletes the Order
     * with this id.
     */
    long idOrder = 0;
    /**
     * Realm instance owned by the fragment: opened in onCreate and closed in onDestroy. Network
     * callbacks open and close their own instances instead.
     */
    private Realm realm;
    SessionManagement session;
    Configuration conf = null;
    public static final String TAX_1_TYPE = "IVA";
    public static final String TAX_2_TYPE = "IAC";
    /**
     * paymentType is the lowercased configured type, and tokens inside it decide which method
     * buttons appear. payType is the trimmed label of the checked button and later selects the
     * header status and the reference layout. merchantId is "0" for cashiers.
     */
    String payType = "", paymentType = "cash", merchantId;
    /**
     * selected holds the code of the current method (0 cash, 1 and 2 the two OVO buttons, 3
     * proceed, 7 Unikas, 8 Mobey, 9 other). lastSelect holds the previous code, and the
     * checked-change listener reloads the child fragment only when the two differ. The reward and
     * point values come from the arguments.
     */
    int selected = 1, lastSelect = -1, rewardtype = 0, idreward = 0, endingbalance = 0, pointearn = 0, usedpoint = 0;
    /**
     * JSON array text of the journal lines built at the end of saveTransaction and sent as the
     * detail parameter by submitJournal.
     */
    private String detail;
    /**
     * Becomes false when the configuration lacks any OVO credential. In that case choosing the P2P
     * button shows a toast instead of loading its fragment.
     */
    boolean OVOisSet = true;
    /**
     * OrderDetail rows of the current table. saveTransaction queries them again, so it always
     * works from the rows as they are when payment is saved.
     */
    RealmResults<OrderDetail> results;
    private RealmHelperWaiter helper;
    /**
     * Static, so the value survives across fragment instances. otherPayType is a one-letter code
     * that saveTransaction turns into a label suffix and a header status, and notes is the
     * reference used as refReceipt and as the RefNo receipt extra.
     */
    public static String otherPayType = "", notes = "";

    /**
     * Request code that onActivityResult matches before it logs a payment result.
     */
    private static final int TRANSACTION_REQUEST_CODE = 1001;
    private Printer printer;
    /**
     * Whole-number formatter using the device locale's symbols. Fractions are rounded away, so
     * 1250000.4 prints as "1,250,000" where comma is the grouping sign.
     */
    DecimalFormat formatter;
    /**
     * Forwarded to ReceiptActivity as the "receiptMobey" extra on every receipt path.
     */
    String receiptResult = "";

    /**
     * Session values are read with toString() right away, so the keys "ZDay", "NewUserID",
     * "regnum" and "trx_no" must be present when the fragment is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
        conf = realm.where(Configuration.class).findFirst();
        session = CoreApplication.getInstance().getSession();
        trx_no = (int) session.getData("trx_no");
        zday = session.getData("ZDay").toString();
        cashier = session.getData("NewUserID").toString();
        store = session.getKeyNewStoreId();
        regnum = session.getData("regnum").toString();
        // Order lines of the table whose timer id is in the session. The same id scopes the tax
        // line, the payment promo and the clean-up after success.
        results = realm.where(OrderDetail.class).equalTo("order_table_id", session.getTableTimerId())
                .findAll();
        helper = new RealmHelperWaiter(getActivity());
        role = session.getKeyNewUserRole().toString();
        // Cashiers send "0" as site_id in the header, while other roles send their merchant id
        // from the session.
        if (role.equals(Constant.ROLE_CASHIER + "")) {
            merchantId = "0";
        } else {
            merchantId = session.getKeyNewMerchantId();
        }
    }

    RadioGroup.OnCheckedChangeListener listener1 = null;
    RadioGroup.OnCheckedChangeListener listener2 = null;

    /**
     * Builds the payment screen. It reads the totals, shows or hides each method button, registers
     * the listener that loads each method's child fragment, and finally checks the default button.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_payment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Each total is read twice: once into the working fields that processDiscPayment changes
        // and once into the *Ori fields that stay fixed. An argument that is absent reads as 0.
        amount = getArguments().getDouble("total", 0);
        subtotal = getArguments().getDouble("subtotal", 0);
        taxAmount = getArguments().getDouble("VAT", 0);
        amountOri = getArguments().getDouble("total", 0);
        subtotalOri = getArguments().getDouble("subtotal", 0);
        taxAmountOri = getArguments().getDouble("VAT", 0);
        // Reward and point values default to 0 when absent, because getInt returns 0 for a missing
        // key.
        rewardtype = getArguments().getInt("reward_type");
        pointearn = getArguments().getInt("point_earned");
        usedpoint = getArguments().getInt("used_point");
        idreward = getArguments().getInt("id_reward");
        endingbalance = getArguments().getInt("ending_balance");
        // After recreation the saved codes are restored, so the listener sees lastSelect equal to
        // selected and does not load the same child fragment a second time.
        if (savedInstanceState != null) {
            selected = savedInstanceState.getInt("selected");
            lastSelect = savedInstanceState.getInt("lastSelect");
        }
        // The formatter is created here, before processDiscPayment can run, because
        // processDiscPayment uses it to format the discount, the tax and the total.
        DecimalFormatSymbols custom = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        formatter = new DecimalFormat("#,###,###", custom);
        String total = "Rp. " + formatter.format(amount);
        txtAmount.setText(total);
        // Without a configuration row, or with a null type, paymentType stays "cash", so the OVO
        // and Mobey buttons are hidden below.
        if (conf != null) {
            paymentType = conf.getPaymentType() != null ? conf.getPaymentType().toLowerCase() : "cash";
        }
        // For cashiers a non-empty event payment type replaces the configured one.
        if (Integer.parseInt(role) == Constant.ROLE_CASHIER && (session.getData("eventPayType").toString() != null && !session.getData("eventPayType").toString().equals(""))) {
            paymentType = session.getData("eventPayType").toString().toLowerCase();
        }
        RadioButton radioCash = (RadioButton) groupPayment.findViewById(R.id.radioCash);
        RadioButton radioMobey = (RadioButton) groupPayment.findViewById(R.id.radioMobey);
        RadioButton radioUnikas = (RadioButton) groupPayment.findViewById(R.id.radioUnikasStatic);
        // The Unikas button appears only when the session flag is on, and it is disabled if either
        // the merchant code or the QR code is missing from the session.
        if (session.getIsUnikas()) {
            radioUnikas.setVisibility(View.VISIBLE);
            if (session.getData("UMerchantCode") == null || session.getData("UQRCode") == null) {
                radioUnikas.setEnabled(false);
            }
        }
        // Picks the default method from the role and the event. A cashier gets cash with proceed
        // hidden. Without an event the default is cash. For a "central" event with a real store
        // id, only proceed remains and selected becomes 3. Any other event also defaults to cash.
        if (Integer.parseInt(role) == Constant.ROLE_CASHIER) {
            rbProceed.setVisibility(View.GONE);
            radioCash.setVisibility(View.VISIBLE);
            selected = 0;
        } else if (session.getKeyEventId() == 0) {
            selected = 0;
        } else {
            // removeView takes cash and other out of the group, not just out of sight, so the
            // child positions used by getChildAt at the end of this method are counted after these
            // removals.
            if (session.getKeyEventTransaction().equalsIgnoreCase("central")) {
                if (!session.getKeyNewStoreId().isEmpty() && !session.getKeyNewStoreId().equals("0")) {
                    rbProceed.setVisibility(View.VISIBLE);
                    radioCash.setVisibility(View.GONE);
                    groupPayment.removeView(radioCash);
                    rbOther.setVisibility(View.GONE);
                    groupPayment.removeView(rbOther);
                    selected = 3;
                }
            } else {
                selected = 0;
            }
        }
        // Runs after the chain above, so for a waiter it replaces whatever default was chosen
        // there with 2 and hides cash and other.
        if (Integer.parseInt(role) == Constant.ROLE_WAITER) {
            radioCash.setVisibility(View.GONE);
            rbOther.setVisibility(View.GONE);
            selected = 2;
        }

        // The Mobey button is shown only when the configured type contains "mobey", for example
        // "cash,mobey".
        if (paymentType.toLowerCase().contains("mobey")) {
            radioMobey.setVisibility(View.VISIBLE);
        } else {
            radioMobey.setVisibility(View.GONE);
        }
        // Without "ovo" in the type, both OVO buttons are hidden. Proceed then gets a click
        // handler that asks for confirmation again when the user taps proceed while it is already
        // the active method.
        if (!paymentType.toLowerCase().contains("ovo")) {
            RadioButton radioOVONew = (RadioButton) groupPayment.findViewById(R.id.radioOVOPayment);
            radioOVONew.setVisibility(View.GONE);
            RadioButton radioOVO = (RadioButton) groupPayment.findViewById(R.id.radioOVOPaymentP2P);
            radioOVO.setVisibility(View.GONE);
            rbProceed.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     int checkID = groupPayment.getCheckedRadioButtonId();
                     if (checkID == -1) {
                         checkID = groupPayment.getCheckedRadioButtonId();
                     }
                     if (checkID == R.id.radioProceed) {
                         // lastSelect equals selected only after the checked-change listener has
                         // already handled proceed. So the first selection shows the listener's
                         // own dialog, and each later tap on proceed shows this one.
                         if (lastSelect == selected) {
                             AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                             alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                             alertDialogBuilder.setTitle(getString(R.string.paymentconf));
                             alertDialogBuilder.setMessage(getString(R.string.noticepaymentconf));
                             alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                                 // The Yes handler does nothing beyond the default closing of the
                                 // dialog; the No handler dismisses it explicitly.
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {

                                 }
                             });
                             alertDialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     dialog.dismiss();
                                 }
                             });
                             AlertDialog alertDialog = alertDialogBuilder.create();
                             alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
                             alertDialog.show();
                         }
                     }
                 }
             }
            );
        } else {
            // With a "qr" type the P2P button is hidden. For roles other than cashier, a type
            // containing "qr1" also hides the QR button and makes proceed the default. Cashiers
            // keep the QR button.
            if (paymentType.toLowerCase().contains("qr")) {
                RadioButton radioOVO2 = (RadioButton) groupPayment.findViewById(R.id.radioOVOPaymentP2P);
                radioOVO2.setVisibility(View.GONE);
                if (!role.equals(Constant.ROLE_CASHIER + "")) {
                    if (paymentType.toLowerCase().contains("qr1")) {
                        radioOVO2 = (RadioButton) groupPayment.findViewById(R.id.radioOVOPayment);
                        radioOVO2.setVisibility(View.GONE);
                        selected = 3;
                        rbProceed.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {
                                 int checkID = groupPayment.getCheckedRadioButtonId();
                                 if (checkID == -1) {
                                     checkID = groupPayment.getCheckedRadioButtonId();
                                 }
                                 if (checkID == R.id.radioProceed) {
                                     if (lastSelect == selected) {
                                         AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                                         alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                                         alertDialogBuilder.setTitle(getString(R.string.paymentconf));
                                         alertDialogBuilder.setMessage(getString(R.string.noticepaymentconf));
                                         alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                                             @Override
                                             public void onClick(DialogInterface dialog, int which) {

                                             }
                                         });
                                         alertDialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                             @Override
                                             public void onClick(DialogInterface dialog, int which) {
                                                 dialog.dismiss();
                                             }
                                         });
                                         AlertDialog alertDialog = alertDialogBuilder.create();
                                         alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
                                         alertDialog.show();
                                     }
                                 }
                             }
                         }
                        );
                    }
                }
            } else {
                // A type with "ovo" but no "qr" shows only the P2P button. If the configuration
                // lacks the secret, app id, merchant id, TID, MID, store code or identifier
                // reference, a warning appears and the button is disabled. A null configuration
                // skips this check.
                RadioButton radioOVOQR = (RadioButton) groupPayment.findViewById(R.id.radioOVOPayment);
                radioOVOQR.setVisibility(View.GONE);
                RadioButton radioOVOnew = (RadioButton) groupPayment.findViewById(R.id.radioOVOPaymentP2P);
                radioOVOnew.setVisibility(View.VISIBLE);
                TextView txtOVOWarning = (TextView) rootView.findViewById(R.id.txtOVOWarning);
                if (conf != null && (conf.getSecret() == null || conf.getAppId() == null || conf.getMerchantId() == 0
                        || conf.getTID() == null || conf.getMID() == null || conf.getStoreCode() == null
                        || conf.getOvoIdentifierRef() == null)) {
                    txtOVOWarning.setVisibility(View.VISIBLE);
                    OVOisSet = false;
                    radioOVOnew.setEnabled(false);
                    radioOVOnew.setTextColor(getResources().getColor(R.color.material_grey_400));
                }
            }
        }

        // Runs on every checked change. It records the label, then for the new method runs
        // processDiscPayment and swaps in that method's fragment, but only when the method code
        // differs from lastSelect.
        groupPayment.setOnCheckedChangeListener(new FlexRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlexRadioGroup group, int checkedId) {

                if (rootView != null) {
                    RadioButton rb = (RadioButton) rootView.findViewById(groupPayment.getCheckedRadioButtonId());
                    // The label, trimmed, becomes payType. For example, " Cash " becomes "Cash",
                    // which later matches equalsIgnoreCase("cash") in saveTransaction and
                    // submitJournal.
                    payType = rb.getText().toString();
                    payType = payType.trim();
                }
                // One transaction per change. It is committed only in the branches that replace
                // the container, and for Unikas only after the user confirms.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // The QR method gets paymentType 1 in the shared arguments Bundle. Tablets show
                // the child in the right-bottom container and phones in the left container.
                if (checkedId == R.id.radioOVOPayment) {
                    selected = 1;

                    if (lastSelect != selected) {
                        processDiscPayment(Constant.PAYMENT_OVO);
                        OVOFragment2 ovo = new OVOFragment2();
                        // The child receives this fragment's own arguments Bundle. The totals that
                        // processDiscPayment just wrote, and the paymentType key, are therefore
                        // what OVOFragment2 reads.
                        getArguments().putInt("paymentType", 1);
                        ovo.setArguments(getArguments());
                        if (getResources().getBoolean(R.bool.isTablet)) {
                            ft.replace(R.id.fragment_container_right_bottom, ovo, "ovo");
                        } else {
                            ft.replace(R.id.fragment_container_left, ovo, "ovo");
                        }
                        ft.commit();
                    }
                } else if (checkedId == R.id.radioOVOPaymentP2P) {
                    // selected becomes 2 even when the credentials are missing, so lastSelect also
                    // becomes 2 and only the toast appears.
                    selected = 2;
                    if (OVOisSet) {
                        if (lastSelect != selected) {
                            processDiscPayment(Constant.PAYMENT_OVO);

                            OVOFragment2 ovo = new OVOFragment2();
                            getArguments().putInt("paymentType", 2);
                            ovo.setArguments(getArguments());
                            if (getResources().getBoolean(R.bool.isTablet)) {
                                ft.replace(R.id.fragment_container_right_bottom, ovo, "ovo");
                            } else {
                                ft.replace(R.id.fragment_container_left, ovo, "ovo");
                            }
                            ft.commit();
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.ovoconf), Toast.LENGTH_LONG).show();
                    }
                } else if (checkedId == R.id.radioProceed) {
                    // Proceed puts an empty Fragment in the container to clear the previous
                    // method's screen. It does not call processDiscPayment, so the totals stay as
                    // the last method left them.
                    selected = 3;
                    if (lastSelect != selected) {
                        Fragment fragment = new Fragment();
                        if (getResources().getBoolean(R.bool.isTablet)) {
                            ft.replace(R.id.fragment_container_right_bottom, fragment, "proceed");
                        } else {
                            ft.replace(R.id.fragment_container_left, fragment, "proceed");
                        }

                        ft.commit();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                        alertDialogBuilder.setTitle(getString(R.string.paymentconf));
                        alertDialogBuilder.setMessage(getString(R.string.noticepaymentconf));
                        alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }

                        });
                        alertDialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                } else if (checkedId == R.id.radioCash) {
                    // Cash recomputes the totals with PAYMENT_CASH and loads NumpadPayFragment
                    // with the shared arguments.
                    selected = 0;
                    if (lastSelect != selected) {
                        processDiscPayment(Constant.PAYMENT_CASH);
                        NumpadPayFragment cash = new NumpadPayFragment();
                        cash.setArguments(getArguments());
                        if (getResources().getBoolean(R.bool.isTablet)) {
                            ft.replace(R.id.fragment_container_right_bottom, cash, "cash");
                        } else {
                            ft.replace(R.id.fragment_container_left, cash, "cash");
                        }

                        ft.commit();
                    }
                } else if (checkedId == R.id.radioOther) {
                    // Other uses code 9 and PAYMENT_OTHER. The letter this method later sets in
                    // otherPayType decides the label suffix and header status in saveTransaction.
                    selected = 9;
                    if (lastSelect != selected) {
                        processDiscPayment(Constant.PAYMENT_OTHER);
                        OtherPaymentFragment other = new OtherPaymentFragment();
                        other.setArguments(getArguments());
                        if (getResources().getBoolean(R.bool.isTablet)) {
                            ft.replace(R.id.fragment_container_right_bottom, other, "other");
                        } else {
                            ft.replace(R.id.fragment_container_left, other, "other");
                        }

                        ft.commit();
                    }
                } else if (checkedId == R.id.radioMobey) {
                    // Mobey recomputes the totals, clears the container with an empty Fragment and
                    // asks for confirmation with its own message.
                    selected = 8;
                    if (lastSelect != selected) {
                        processDiscPayment(Constant.PAYMENT_MOBEY);

                        Fragment fragment = new Fragment();
                        if (getResources().getBoolean(R.bool.isTablet)) {
                            ft.replace(R.id.fragment_container_right_bottom, fragment, "mobey");
                        } else {
                            ft.replace(R.id.fragment_container_left, fragment, "mobey");
                        }

                        ft.commit();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                        alertDialogBuilder.setTitle(getString(R.string.paymentconf));
                        alertDialogBuilder.setMessage(getString(R.string.noticepaymentmobey));
                        alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        alertDialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
                        alertDialog.show();
                    }
                } else if (checkedId == R.id.radioUnikasStatic) {
                    // Unikas loads nothing until the user confirms. On No, the container keeps the
                    // previous method's fragment, yet lastSelect still becomes 7 below.
                    selected = 7;
                    if (lastSelect != selected) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                        alertDialogBuilder.setTitle(getString(R.string.paymentconf));
                        alertDialogBuilder.setMessage(getString(R.string.noticepaymentunikas));
                        // The totals are recomputed inside the Yes handler, and "total" is written
                        // again so that UnikasFragment gets the amount after the promo.
                        alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                processDiscPayment(Constant.PAYMENT_UNIKAS);
                                UnikasFragment Unikas = new UnikasFragment();
                                getArguments().putDouble("total", amount);
                                Unikas.setArguments(getArguments());
                                if (getResources().getBoolean(R.bool.isTablet)) {
                                    ft.replace(R.id.fragment_container_right_bottom, Unikas, "unikas");
                                } else {
                                    ft.replace(R.id.fragment_container_left, Unikas, "unikas");
                                }

                                ft.commit();
                            }
                        });
                        alertDialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
                        alertDialog.show();
                    }
                }
                // Recorded after every branch, including the ones that loaded nothing, so
                // selecting the same method again is skipped.
                lastSelect = selected;
            }

        });
        // selected is used here as a child position in groupPayment, not as a method code. For
        // example, a waiter's 2 checks the third child that remains in the group.
        RadioButton temp = (RadioButton) groupPayment.getChildAt(selected);
        temp.setChecked(true);
        // Keeps the inflated view in a field that stays set after this method returns.
        RootViewGlobe = rootView;
        return rootView;
    }

    /**
     * For the matching request code, a log entry is sent with a new receipt number and the amount
     * as its text, whether or not result data came back. Missing data only adds a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TRANSACTION_REQUEST_CODE) {
            submitLogPayment(Util.generateReceiptNo(session), amount + "", Constant.ADD, Constant.LOG_MOBEY);
            if (data == null) {
                Toast.makeText(getActivity(), getString(R.string.noresult), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends a log record and ignores both the response and any failure. ReversalP2P uses it with
     * ADD before its request and UPDATE after the reply, under the same id.
     */
    public void submitLogPayment(String id, String resp, int type, int payment_type) {
        ApiService serviceNew = ApiClient.getClient().create(ApiService.class);
        final Call<GeneralResponse> call = serviceNew.submitLogPayment(session.getKeyNewUserCode(), session.getKeyNewUserToken(), id, type, payment_type, resp);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Replaces the table's tax line. The first OrderDetail whose JournalType contains "TC" is
     * deleted in one transaction, and a fresh line is inserted in a second one.
     */
    private void savetax(double taxAmount) {
        OrderDetail orderDetail = realm.where(OrderDetail.class)
                .contains("JournalType", "TC").equalTo("order_table_id", session.getTableTimerId()).findFirst();
        // The delete runs in its own transaction that commits even when no line is found, so it
        // can be followed unconditionally by the insert.
        realm.beginTransaction();
        if (orderDetail != null) {
            if (orderDetail.isValid()) {
                orderDetail.deleteFromRealm();
            }
        }
        realm.commitTransaction();
        // The new line carries the amount only as TaxAmt and has zero price. Its description joins
        // the session tax name and rate, for example "Tax (10%)".
        realm.beginTransaction();
        OrderDetail taxMain = new OrderDetail();
        taxMain.setJournal_detail_id(Util.setId());
        taxMain.setDesc(session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "%)");

        taxMain.setDiscPercent(0.0);
        taxMain.setDisc(0.0);

        taxMain.setJournalType("TC");
        taxMain.setItemPrice(0);
        taxMain.setQty(1);
        taxMain.setPrice(0);
        // The int cast drops the fraction, for example 10909.09 is stored as 10909.
        // Integer.valueOf below needs a numeric store id in the session.
        taxMain.setTaxAmt((int) taxAmount);
        taxMain.setPromo_code(0);
        taxMain.setStatus(Constant.ITEM_OPEN);
        taxMain.setOrder_table_id(session.getTableTimerId());
        taxMain.setStore(Integer.valueOf(session.getKeyNewStoreId()));
        realm.copyToRealmOrUpdate(taxMain);
        realm.commitTransaction();
    }

    /**
     * Recomputes the totals for a payment type. The helper applies any promo tied to that type,
     * and then the discount, tax and total rows are updated and written back into the arguments
     * Bundle shared with child fragments.
     */
    public void processDiscPayment(int type) {
        boolean status = helper.applyPromoForPaymentType(type);
        // The reset happens after the helper call and before any promo math, so each call starts
        // from the original totals whatever method was chosen before.
        amount = amountOri;
        taxAmount = taxAmountOri;
        subtotal = subtotalOri;
        // When a promo applies, its amount is read from the table's first OrderDetail whose Desc
        // contains "promo pymt". If no such line exists, the totals stay at their originals and
        // nothing on screen changes.
        if (status) {
            // This takes the first OrderDetail of the current table whose Desc contains "promo
            // pymt".
            OrderDetail promo = realm.where(OrderDetail.class)
                    .equalTo("order_table_id", session.getTableTimerId())
                    .contains("Desc", "promo pymt").findFirst();
            // Tax is recomputed on the discounted amount. For example, amount 110000 with a 10000
            // promo and a "10" tax setting gives 100000, tax 10000 and a new amount of 110000. An
            // empty setting gives zero tax.
            if (promo != null) {
                txtDiscPayment.setText("-" + formatter.format(promo.getDisc()));
                llDiscPayment.setVisibility(View.VISIBLE);
                double newamount = amount - promo.getDisc();
                // A non-numeric tax setting makes Double.valueOf throw, so the setting must be
                // empty or a number.
                if (!session.getKeyTaxSettingValue().equals("")) {
                    Double tax = Double.valueOf(session.getKeyTaxSettingValue()) / 100;
                    taxAmount = tax * newamount;
                } else {
                    taxAmount = 0.0;
                }
                amount = newamount + taxAmount;


                if (taxAmount != 0) {
                    txtTaxPaymentName.setText(getString(R.string.tax));
                    txtTaxPayment.setText(formatter.format(taxAmount));
                    llTaxPayment.setVisibility(View.VISIBLE);
                }
                String total = "Rp. " + formatter.format(amount);
                txtAmount.setText(total);

                // The tax line in Realm is replaced with the recomputed amount, so the journal
                // that saveTransaction builds carries the tax after the promo.
                savetax(taxAmount);
            }
        } else {
            String total = "Rp. " + formatter.format(amount);
            txtAmount.setText(total);

            llDiscPayment.setVisibility(View.GONE);
        }
        // Points are shown as the ending balance followed by the points earned, for example 120
        // and 5 give "120 (+5)". Nothing is shown when no points are earned.
        if (pointearn != 0) {
            String cust = "";
            cust = endingbalance + " (+" + pointearn + ")";
            txtCustomerEarn.setText(cust);
            llCustomer.setVisibility(View.VISIBLE);
        }
        // Writing back into the arguments Bundle is how OVOFragment2, NumpadPayFragment,
        // OtherPaymentFragment and UnikasFragment see the recomputed totals.
        getArguments().putDouble("total", amount);
        getArguments().putDouble("subtotal", subtotal);
        getArguments().putDouble("VAT", taxAmount);
    }

    /**
     * Saves both method codes so the state can be restored after recreation without loading the
     * child fragment again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected", selected);
        outState.putInt("lastSelect", lastSelect);
    }

    /**
     * Records a payment. The table's order lines become Journal rows, a Header and total lines are
     * added for complete or declined payments, the detail JSON is built, and submitJournal is
     * called. referenceNum must match the method's layout, split on ':' or ';'.
     */
    public void saveTransaction(String referenceNum, double simpanUang, double returnUang, String transaction, int mode) {
        try {
            JSONArray array1 = new JSONArray();
            // Both values are kept in fields because ReceiptActivity and DrawerTask read them
            // after the asynchronous submit finishes.
            totalChangeDue = returnUang;
            tmp = simpanUang;
            JSONArray array = new JSONArray();
            JSONArray arrayHeader = new JSONArray();
            long dtNew = new Date().getTime();

            // The table's lines are queried again so that the tax line written by savetax and any
            // promo lines are included.
            results = realm.where(OrderDetail.class)
                    .equalTo("order_table_id", session.getTableTimerId()).findAll();

            for (OrderDetail data : results) {
                JSONObject object = new JSONObject();
                object.put("journal_id", data.getJournal_detail_id());
                // In PAYMENT_ORDER mode every line gets the given transaction id. Otherwise
                // order_id is taken from the description, as shown above.
                if (mode == Constant.PAYMENT_ORDER) {
                    object.put("order_id", transaction);
                } else {
                    // order_id is the text before the first '-' in Desc (for example "A12" from
                    // "A12-Burger"), or "" when Desc is null.
                    object.put("order_id", data.getDesc() == null ? "" : data.getDesc().split("-")[0]);
                }
                object.put("VRStore", store);
                object.put("VRRegNum", regnum);
                // Only complete and declined payments stamp VRTrx on the lines. The later queries
                // on VRTrx and header_id therefore find these lines only in those modes.
                if (mode == Constant.PAYMENT_COMPLETE || mode == Constant.PAYMENT_DECLINE) {
                    object.put("VRTrx", trx_no);
                }
                object.put("VRZDay", zday);
                object.put("VRQty", data.getQty());
                // Lines whose type contains "DE", "DT" or "DC" are sent with item "0" instead of a
                // sku.
                if (data.getJournalType().contains("DE") || data.getJournalType().contains("DT") || data.getJournalType().contains("DC")) {
                    object.put("VRItem", "0");
                } else {
                    object.put("VRItem", data.getSku_id());
                }
                object.put("VRDesc2", data.getDesc());
                object.put("VRItem2", data.getDesc());
                object.put("VRDesc", data.getDesc());
                object.put("header_id", 0);
                // VRPrice is the line total, for example an item price of 15000 with quantity 2
                // gives 30000.
                object.put("VRPrice", data.getItemPrice() * data.getQty());
                object.put("VRItemPrice", data.getItemPrice());
                object.put("VRDisc", data.getDisc());
                object.put("VRDiscPercent", data.getDiscPercent());
                object.put("JRSTYPE", data.getJournalType());
                object.put("VRDate", Util.getDate());
                object.put("VRTime", Util.getTime());
                // Cancelled lines are flagged with 1 and all others with 0.
                object.put("VOID_BY", data.getStatus() == Constant.ITEM_CANCELLED ? 1 : 0);
                object.put("VRTax_Amt", data.getTaxAmt());
                object.put("table_timer_id", data.getOrder_table_id());
                // The promo code is sent only on zero-price lines; priced lines send 0.
                if (data.getItemPrice() == 0) {
                    object.put("promo_code", data.getPromo_code());
                } else {
                    object.put("promo_code", 0);
                }
                // cogs is the product's average cogs only when the sku is non-zero, the product
                // exists, the item price is non-zero and the average is set. Every other case
                // sends 0.
                if (data.getSku_id() != 0) {
                    ProductModel product = realm.where(ProductModel.class).equalTo("variant_store_id", data.getSku_id()).findFirst();
                    object.put("cogs", product != null ? data.getItemPrice() != 0 ? product.getAvg_cogs() != null ? product.getAvg_cogs() : 0.0 : 0.0 : 0.0);
                } else {
                    object.put("cogs", 0);
                }
                array.put(object);

            }
            // If storing the journals fails, the error is printed and the transaction rolled back,
            // but the method still goes on to build and submit the header.
            try {
                realm.beginTransaction();
                realm.createOrUpdateAllFromJson(Journal.class, array.toString());
                realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
            }

            JSONObject objectHeader = new JSONObject();
            RealmResults<Journal> items = null;
            // For an order, the header carries only the amount, date and time. items stays null in
            // this mode, so detail ends up as an empty JSON array.
            if (mode == Constant.PAYMENT_ORDER) {
                objectHeader.put("Amount", amount);
                objectHeader.put("VRDate", Util.getDateHeader());
                objectHeader.put("VRTime", Util.getTime());
            }
            if (mode == Constant.PAYMENT_COMPLETE || mode == Constant.PAYMENT_DECLINE) {
                Calendar cal = Calendar.getInstance();

                // The "Other" label gets a suffix from the one-letter code: "E" gives "Other
                // (EDC)", "G" gives Gift Card, "V" gives Voucher and "L" gives Other. Any other
                // letter leaves the label unchanged.
                if (payType.equalsIgnoreCase("other")) {
                    if (otherPayType.equalsIgnoreCase("E")) {
                        payType += " (EDC)";
                    } else if (otherPayType.equalsIgnoreCase("G")){
                        payType += " (Gift Card)";
                    } else if (otherPayType.equalsIgnoreCase("V")){
                        payType += " (Voucher)";
                    } else if (otherPayType.equalsIgnoreCase("L")){
                        payType += " (Other)";
                    }
                }

                // A payment total line of type "P" is stored with the amount tendered under the
                // final payType label, so it includes any suffix.
                helper.addTotal(Util.setId(), trx_no, store, regnum, 1d, payType,
                        simpanUang, "P", cashier, cal.getTime(), Util.getTime(), zday, 0.0);
                // A change line of type "C" is added only when change is positive. returnUang -
                // (returnUang * 2) equals -returnUang, so 5000 change is stored as -5000. Its id
                // is one more than the id generated here.
                if (totalChangeDue > 0) {
                    helper.addTotal(Util.setId() + 1, trx_no, store, regnum, 1d, "Change",
                            returnUang - (returnUang * 2), "C", cashier, cal.getTime(), Util.getTime(), zday, 0.0);
                }
                // The assignment inside put keeps the generated header id in idOrder for the
                // lookups in submitJournal and deleteFailedOrderJournal.
                objectHeader.put("header_id", idOrder = Util.setId());
                objectHeader.put("site_id", merchantId);
                objectHeader.put("VRStore", store);
                objectHeader.put("VRZDay", zday);
                objectHeader.put("VRRegNum", regnum);
                objectHeader.put("VRTrx", trx_no + "");
                objectHeader.put("VRDate", Util.getDateHeader());
                String time = Util.getTime();
                objectHeader.put("VRTime", Util.getTime());
                // timeSpan reuses the time captured in time just above, while VRTime calls
                // Util.getTime() again.
                objectHeader.put("timeSpan", Util.formatDate(new Date()) + "T" + time + ".000Z");
                objectHeader.put("VRCashier", cashier);
                objectHeader.put("Total", amount);
                objectHeader.put("Subtotal", subtotal);
                objectHeader.put("rowcount", helper.getTotalItemInCart(Constant.TABLE_SERVICE));
                objectHeader.put("HeaderType", (Integer) 1);
                // Status follows payType: "cash" gives C, "ovo" gives O, "nobu" gives U and
                // "mobey" gives M. The separate "other" check comes last and sets the letter code.
                // A label that matches none of these leaves status unset.
                if (payType.equalsIgnoreCase("cash")) {
                    objectHeader.put("status", "C");
                }
                if (payType.toLowerCase().contains("ovo")) {
                    objectHeader.put("status", "O");
                } else if (payType.toLowerCase().contains("nobu")) {
                    objectHeader.put("status", "U");
                } else if (payType.toLowerCase().contains("mobey")) {
                    objectHeader.put("status", "M");
                } if (payType.toLowerCase().contains("other")) {
                    objectHeader.put("status", otherPayType);
                }
                objectHeader.put("reason", "done");
                objectHeader.put("reason_type", "1");
                objectHeader.put("mobeyDesc", "");
                objectHeader.put("refReceipt", "");
                // Mobey references are colon-separated: a decline takes the fourth field and any
                // other mode the second, so "a:b:c:d" gives "d" or "b". An OVO reference "x;y"
                // gives refReceipt "x" and mobeyDesc "y". Too few fields makes the split index
                // throw.
                if (payType.toLowerCase().contains("mobey")) {
                    objectHeader.put("mobeyDesc", referenceNum);
                    String[] arrData = referenceNum.split(":");
                    if (mode == Constant.PAYMENT_DECLINE) {
                        objectHeader.put("refReceipt", arrData[3]);
                    } else {
                        objectHeader.put("refReceipt", arrData[1]);
                    }
                } else if (payType.toLowerCase().contains("other")) {
                    objectHeader.put("refReceipt", notes);
                } else if (payType.toLowerCase().contains("ovo")) {
                    String[] arrData = referenceNum.split(";");
                    objectHeader.put("mobeyDesc", arrData[1]);
                    objectHeader.put("refReceipt", arrData[0]);
                } else if (payType.toLowerCase().contains("nobu")) {
                    objectHeader.put("refReceipt", referenceNum);
                } else {
                    objectHeader.put("refReceipt", notes);
                }

                objectHeader.put("receiptNumber", transaction);
                // OVO payments send the approval id and the transaction id joined by ';'. Every
                // other method sends the approval id alone.
                if (payType.toLowerCase().contains("ovo")) {
                    objectHeader.put("OVO_approval", CoreApplication.getInstance().getSession().getKeyOvoApprId() + ";" + CoreApplication.getInstance().getSession().getKeyOvoTrxId());
                } else {
                    objectHeader.put("OVO_approval", CoreApplication.getInstance().getSession().getKeyOvoApprId());
                }
                // With a customer set in the session, the customer's name and the points from the
                // arguments are sent; otherwise all customer fields are zero or empty. The session
                // must then also hold "customer".
                if (session.getKeyCustomerId() != 0) {
                    Customer customer = realm.where(Customer.class).equalTo("customer_merchant_id", session.getKeyCustomerId()).findFirst();
                    objectHeader.put("custMerchantID", session.getKeyCustomerId());
                    objectHeader.put("customerName", session.getData("customer").toString());
                    objectHeader.put("pointUsed", usedpoint);
                    objectHeader.put("pointEarn", pointearn);
                    objectHeader.put("endingBalance", endingbalance);
                } else {
                    objectHeader.put("custMerchantID", 0);
                    objectHeader.put("customerName", "");
                    objectHeader.put("pointUsed", 0);
                    objectHeader.put("pointEarn", 0);
                    objectHeader.put("endingBalance", 0);
                }
                // The waiter, order date, order time and table name are added only when the
                // table's OrderTable row exists.
                OrderTable orderTable = realm.where(OrderTable.class)
                        .equalTo("order_table_id", session.getTableTimerId())
                        .findFirst();
                if (orderTable != null) {
                    objectHeader.put("VRServer", orderTable.getCreated_by());
                    objectHeader.put("VROrderDate", orderTable.getOrder_date());
                    objectHeader.put("VROrderTime", orderTable.getOrder_time());
                    objectHeader.put("VRTableNum", orderTable.getTable_name());
                }

                arrayHeader.put(objectHeader);

                // The header is stored before the journal query, so on success submitJournal can
                // find it by idOrder.
                realm.beginTransaction();
                realm.createOrUpdateAllFromJson(Header.class, arrayHeader.toString());
                realm.commitTransaction();
                // Lines of this transaction that have no header yet, excluding type "S" and any
                // type containing "DS". not() negates only the contains that follows it. These
                // lines become the detail sent to the server.
                items = realm.where(Journal.class).equalTo("VRTrx", trx_no)
                        .notEqualTo("JRSTYPE", "S").not().contains("JRSTYPE", "DS")
                        .equalTo("header_id", 0).findAll();
            }
            // The complementary set: lines of type "S" or containing "DS" for this transaction and
            // table that have no header yet. Their ids become listJournalId.
            RealmResults<Journal> items2 = realm.where(Journal.class).equalTo("VRTrx", trx_no)
                    .beginGroup().contains("JRSTYPE", "DS").or().equalTo("JRSTYPE", "S").endGroup()
                    .equalTo("header_id", 0).equalTo("table_timer_id", session.getTableTimerId()).findAll();

            // One "S" line per distinct order_id, which yields the list of order ids being
            // settled.
            final RealmResults<Journal> item3 = realm.where(Journal.class).equalTo("VRTrx", trx_no)
                    .equalTo("JRSTYPE", "S").equalTo("header_id", 0)
                    .distinct("order_id").findAll();
            // Ids are joined with ';' and the trailing separator is cut off, for example 11 and 12
            // give "11;12". Both lists need at least one entry, because substring(0, -1) throws on
            // an empty string.
            if (mode == Constant.PAYMENT_COMPLETE) {
                listJournalId = "";
                listOrderId = "";
                for (Journal journal : items2) {
                    listJournalId += journal.getJournal_id() + ";";
                }
                for (Journal journal : item3) {
                    listOrderId += journal.getOrder_id() + ";";
                }
                listJournalId = listJournalId.substring(0, listJournalId.length() - 1);
                listOrderId = listOrderId.substring(0, listOrderId.length() - 1);

            }

            // Store is sent as 0 when empty and parsed otherwise. TaxDesc is empty when the tax
            // amount is 0, and otherwise repeats the description. TaxCode is always "1".
            if (items != null) {
                for (Journal data : items) {
                    JSONObject object2 = new JSONObject();
                    object2.put("Store", data.getVRStore().equals("") ? 0 : Integer.parseInt(data.getVRStore()));
                    object2.put("ZDay", data.getVRZDay());
                    object2.put("RegNum", data.getVRRegNum());
                    object2.put("TrxNo", data.getVRTrx());
                    object2.put("Qty", data.getVRQty());
                    object2.put("ItemProduct", data.getVRItem());
                    object2.put("Description", data.getVRDesc());
                    object2.put("ItemPrice", data.getVRItemPrice());
                    object2.put("Price", data.getVRPrice());
                    object2.put("Discount", data.getVRDisc());
                    object2.put("DiscountPercent", data.getVRDiscPercent());
                    object2.put("JournalType", data.getJRSTYPE());
                    object2.put("TaxAmt", data.getVRTax_Amt());
                    object2.put("TaxDesc", data.getVRTax_Amt() != null && data.getVRTax_Amt() == 0 ? "" : data.getVRDesc());
                    object2.put("TrxDate", Util.formatDate(data.getVRDate()));
                    object2.put("TaxCode", "1");
                    object2.put("TrxTime", data.getVRTime());
                    object2.put("VoidBy", data.getVOID_BY());
                    object2.put("cogs", data.getCogs());
                    object2.put("promo_id", data.getPromo_code());
                    array1.put(object2);
                }
            }

            // detail is filled before submitJournal reads it.
            detail = array1.toString();
            submitJournal(objectHeader, mode);

        } catch (JSONException e) {
            e.printStackTrace();
            if (payType.toLowerCase().contains("ovo")) {
                ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
            } else {
                deleteFailedJournal();
            }
        }
    }

    /**
     * Runs only while attached to an activity. Setting dialog to null makes the next submitJournal
     * create a fresh dialog.
     */
    private void dismissProgressDialog() {
        if (getActivity() != null) {
            if (dialog != null && dialog.isShowing()) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        }
    }

    /**
     * Posts the built records. PAYMENT_ORDER goes to SubmitOrder and every other mode to
     * SubmitJournal. Each branch handles "ok", "lg", other results, HTTP errors and network
     * failures, clearing or undoing local state.
     */
    public void submitJournal(JSONObject object, final int mode) {
        // A still-existing dialog is reused. It is shown only when the activity is not finishing.
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        dialog.setMessage(getString(R.string.submit));
        dialog.setCancelable(false);
        if (!getActivity().isFinishing()) {
            dialog.show();
        }

        ApiService service = ApiClient.getClient().create(ApiService.class);
        // getInt truncates the double Amount, so 110000.7 is sent as "110000".
        if (mode == Constant.PAYMENT_ORDER) {
            try {
                final Call<SubmitOrderResponse> call = service.SubmitOrder(
                        session.getKeyNewUserId(),
                        session.getKeyNewUserCode(), session.getKeyNewStoreId(),
                        String.valueOf(object.getInt("Amount")),
                        object.getString("VRDate"), object.getString("VRTime"), detail, session.getKeyNewUserToken());
                call.enqueue(new Callback<SubmitOrderResponse>() {
                    @Override
                    public void onResponse(Call<SubmitOrderResponse> call, Response<SubmitOrderResponse> response) {
                        // On "ok", the OVO session keys are cleared, the table's order lines are
                        // deleted, the returned order id is written onto the Order and onto every
                        // journal whose order_id is empty, trx_no is advanced and the receipt
                        // opens.
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                CoreApplication.getInstance().getSession().setKeyOvoTrxId("");
                                CoreApplication.getInstance().getSession().setKeyInvoice("");
                                CoreApplication.getInstance().getSession().setKeyOvoApprId("");
                                CoreApplication.getInstance().getSession().setKeyOvoQr("");
                                CoreApplication.getInstance().getSession().setKeyOvoAcc("");
                                // Delete order detail
                                Realm realm = Realm.getDefaultInstance();
                                // This callback opens its own Realm instance and closes it below,
                                // separate from the fragment's instance.
                                RealmResults<OrderDetail> result = realm.where(OrderDetail.class)
                                        .equalTo("order_table_id", session.getTableTimerId())
                                        .findAll();
                                realm.beginTransaction();
                                result.deleteAllFromRealm();
                                realm.commitTransaction();
                                // The Order is looked up by idOrder, which saveTransaction sets
                                // only in complete and decline modes.
                                Order orderTable = realm.where(Order.class)
                                        .equalTo("id", idOrder)
                                        .findFirst();
                                if (orderTable != null) {
                                    realm.beginTransaction();
                                    orderTable.setOrder_id(response.body().getOrder_id());
                                    realm.commitTransaction();
                                }
                                // Each journal is updated in its own transaction.
                                RealmResults<Journal> journals = realm.where(Journal.class).equalTo("order_id", "").findAll();
                                for (Journal journal : journals) {
                                    realm.beginTransaction();
                                    journal.setOrder_id(response.body().getOrder_id());
                                    realm.commitTransaction();
                                }
                                if (realm != null && !realm.isClosed()) {
                                    realm.close();
                                }

                                if (getActivity() != null) {
                                    Toast.makeText(getActivity().getApplicationContext(), getString(R.string.successtrans), Toast.LENGTH_SHORT).show();
                                    SharedPreferences.Editor editor = getActivity().getApplicationContext().getSharedPreferences("MetaPOSG",
                                            Context.MODE_PRIVATE).edit();
                                    // The next transaction number is a read-modify-write on the
                                    // "MetaPOSG" preferences, for example 41 becomes 42. It is
                                    // skipped when the fragment is detached.
                                    int trxNo = getActivity().getSharedPreferences("MetaPOSG",
                                            Context.MODE_PRIVATE).getInt("trx_no", 0);
                                    trxNo++;
                                    editor.putInt("trx_no", trxNo);
                                    editor.commit();
                                }
                                dismissProgressDialog();
                                if (getActivity() != null) {
                                    Intent intent = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                                    intent.putExtra("amount", tmp);
                                    intent.putExtra("change", totalChangeDue);
                                    intent.putExtra("payType", payType);
                                    intent.putExtra("RefNo", notes);
                                    intent.putExtra("trxNo", (long) trx_no);
                                    intent.putExtra("receipt", response.body().getOrder_id());
                                    intent.putExtra("mode", mode);
                                    intent.putExtra("receiptMobey", receiptResult);
                                    if (mode == Constant.PAYMENT_ORDER) {
                                        intent.putExtra("issue", 1);
                                    }
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                dismissProgressDialog();
                                CoreApplication.getInstance().closeDay("payment 1");
                            } else {
                                // Any other result shows the server message and deletes the Order
                                // and the order-mode journals.
                                dismissProgressDialog();
                                if (getActivity() != null) {
                                    if (!getActivity().isFinishing()) {
                                        Toast.makeText(getActivity(), getString(R.string.fail) + (response.body().getMessage() != null ? " - " + response.body().getMessage() : ""), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                deleteFailedOrderJournal();
                            }
                        } else {
                            dismissProgressDialog();
                            if (getActivity() != null) {
                                if (!getActivity().isFinishing()) {
                                    Toast.makeText(getActivity(), getString(R.string.fail) + (response.raw() != null ? " - " + response.raw().message() : ""), Toast.LENGTH_SHORT).show();
                                }
                            }
                            deleteFailedOrderJournal();
                        }
                    }

                    // A network failure gets the same clean-up as a rejected order.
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
            // Journal branch used for complete and declined payments.
            try {
                String paid = "";
                if (mode == Constant.PAYMENT_COMPLETE) {

                    paid = "1";
                    if (role.equals(Constant.ROLE_CASHIER + "")) {
                        paid = "0";
                    }
                }
                // This second check decides paid: "0" for PAYMENT_DECLINE and "1" for every other
                // mode, whatever the block above set.
                if (mode == Constant.PAYMENT_DECLINE) {
                    paid = "0";
                } else {
                    paid = "1";
                }
                // The loyalty program id is sent only when rewardtype is 2, and a loyalty row must
                // then exist. Otherwise idreward is sent.
                LoyaltyProgram loyalty = realm.where(LoyaltyProgram.class).findFirst();
                String transactionIDOVO="", referenceNumberOVO = "", mIdOVO = "", tIdOVO = "";
                // The OVO account value is split on ';' into transaction id, MID, TID and
                // reference, for example "t;m;d;r". It must have at least four fields.
                if (!session.getKeyOvoAcc().isEmpty()) {
                    String[] accountOVO = session.getKeyOvoAcc().split(";");
                    transactionIDOVO = accountOVO[0];
                    mIdOVO = accountOVO[1];
                    tIdOVO = accountOVO[2];
                    referenceNumberOVO = accountOVO[3];
                }
                // Total, Subtotal and rowcount are truncated to int before being sent. The channel
                // argument is 4 when no event id is set and 5 otherwise, and a missing header key
                // such as status throws the JSONException caught below.
                final Call<SubmitJurnalResponse> call = service.SubmitJournal(
                        session.getKeyNewUserId(),
                        session.getKeyNewUserCode(),
                        session.getKeyNewUserToken(),
                        session.getKeyNewStoreId(), session.getKeyNewMerchantId(),
                        object.getString("VRRegNum"), object.getString("VRZDay"),
                        object.getString("receiptNumber"), object.getString("VRDate"),
                        object.getString("VRTime"),
                        object.getString("status"),
                        String.valueOf(object.getInt("rowcount")),
                        String.valueOf(object.getInt("Total")),
                        String.valueOf(object.getInt("Subtotal")),
                        object.getString("reason"),
                        object.getString("OVO_approval"),
                        paid, Integer.valueOf(object.getInt("HeaderType")),
                        session.getKeyEventId() == 0 ? 4 : 5,
                        detail, object.getString("VRTrx"),
                        session.getKeyEventId(), listOrderId, listJournalId, object.getString("mobeyDesc"), object.getString("refReceipt"), session.getKeyCustomerId() + "",
                        rewardtype + "",
                        (rewardtype == 2) ? loyalty.getLoyaltyProgramId() + "" : idreward + "", 0L, session.getTableTimerId() + "", Constant.CLOSE_BILL, 0,
                        transactionIDOVO, mIdOVO, tIdOVO, referenceNumberOVO, session.getBillId());

                call.enqueue(new Callback<SubmitJurnalResponse>() {
                    @Override
                    public void onResponse(Call<SubmitJurnalResponse> call, final Response<SubmitJurnalResponse> response) {
                        // Logs the request body that was sent, for every response.
                        Log.e("errorkabeh", Tools.bodyToString(call.request().body()));
                        if (response.isSuccessful()) {
                            // The invoice key is still kept at this point, because the
                            // unsent-record lookup and the header update below need it. It is
                            // cleared inside the header transaction.
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                CoreApplication.getInstance().getSession().setKeyOvoTrxId("");
                                CoreApplication.getInstance().getSession().setKeyOvoApprId("");
                                CoreApplication.getInstance().getSession().setKeyOvoQr("");
                                CoreApplication.getInstance().getSession().setKeyOvoAcc("");
                                Realm realm = Realm.getDefaultInstance();
                                // For OVO payments, the matching unsent record is marked with
                                // status 1. deleteFailedJournal removes only records still at
                                // status 0.
                                if (payType.toLowerCase().contains("ovo")) {
                                    OVOUnsent unsent = realm.where(OVOUnsent.class).equalTo("invoiceNo", session.getKeyInvoice()).findFirst();
                                    if (unsent != null) {
                                        realm.beginTransaction();
                                        unsent.setStatus(1);
                                        realm.commitTransaction();
                                    }
                                }

                                // The Header gets the server's journal id as its key. It is copied
                                // out of Realm, re-keyed and inserted, and then the old managed
                                // row is deleted, all in one transaction.
                                Header headerTable = realm.where(Header.class)
                                        .equalTo("header_id", idOrder)
                                        .findFirst();
                                if (headerTable != null) {
                                    try {
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                Header data = realm.where(Header.class).equalTo("header_id", idOrder).findFirst();
                                                Header dataheader = realm.copyFromRealm(data);
                                                dataheader.setHeader_id(response.body().getJournal_id());
                                                dataheader.setReceiptNumber(response.body().getReceipt_number());
                                                // For OVO status "O", the invoice becomes the
                                                // header's refReceipt and also notes, which is
                                                // passed as the RefNo extra on the receipt.
                                                if (dataheader.getStatus().equals("O")) {
                                                    dataheader.setRefReceipt(CoreApplication.getInstance().getSession().getKeyInvoice());
                                                    notes = CoreApplication.getInstance().getSession().getKeyInvoice();
                                                }
                                                realm.copyToRealmOrUpdate(dataheader);
                                                CoreApplication.getInstance().getSession().setKeyInvoice("");
                                                data.deleteFromRealm();
                                            }
                                        });
                                    } catch (RealmException e) {
                                        e.printStackTrace();
                                        if (realm.isInTransaction()) {
                                            realm.cancelTransaction();
                                        }
                                    }
                                }

                                // Every line of this transaction still at header 0 is linked to
                                // the server journal id, each in its own transaction. A failing
                                // line is rolled back and the loop continues.
                                RealmResults<Journal> journals = realm.where(Journal.class).equalTo("VRTrx", trx_no).equalTo("header_id", 0).findAll();
                                for (Journal journal : journals) {
                                    realm.beginTransaction();
                                    try {
                                        journal.setHeader_id(response.body().getJournal_id());
                                        realm.commitTransaction();
                                    } catch (RealmException e) {
                                        e.printStackTrace();
                                        if (realm.isInTransaction()) {
                                            realm.cancelTransaction();
                                        }
                                    }
                                }


                                // Advances trx_no in the "MetaPOSG" preferences only while the
                                // fragment is attached.
                                if (getActivity() != null && isAdded()) {
                                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("MetaPOSG",
                                            Context.MODE_PRIVATE).edit();
                                    int trxNo = getActivity().getSharedPreferences("MetaPOSG",
                                            Context.MODE_PRIVATE).getInt("trx_no", 0);
                                    trxNo++;
                                    editor.putInt("trx_no", trxNo);
                                    editor.commit();
                                }

                                dismissProgressDialog();

                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    Toast.makeText(getActivity().getApplicationContext(), getString(R.string.successtrans), Toast.LENGTH_SHORT).show();
                                }
                                // Drawer channel used by DrawerTask for cash sales.
                                ICommandBuilder.PeripheralChannel channel = ICommandBuilder.PeripheralChannel.No1;


                                // The table's OrderTable must exist, since its status is set
                                // without a null check. This runs before the session's table id is
                                // reset, because the query depends on that id.
                                realm.beginTransaction();
                                OrderTable orderTable = realm.where(OrderTable.class)
                                        .equalTo("order_table_id", session.getTableTimerId())
                                        .findFirst();
                                orderTable.setStatus(Constant.CLOSE_BILL);
                                realm.commitTransaction();

                                if (realm != null && !realm.isClosed()) {
                                    realm.close();
                                }

                                // Resetting the table id ends the session's link to the paid
                                // table.
                                session.setTableTimerId(0L);

                                // For cash, the cash drawer is opened through DrawerTask only when
                                // the printer setting is "mpop" and the printer is visible, and
                                // DrawerTask then opens the receipt. Every other case opens
                                // ReceiptActivity directly with the server journal id as trxNo.
                                if (payType.equalsIgnoreCase("cash")) {
                                    printer = CoreApplication.getInstance().getPrinter();
                                    // Cashiers take the printer choice from the session's
                                    // "eventPrinter" value, while other roles take it from the
                                    // saved printer setting.
                                    if (role.equals(Constant.ROLE_CASHIER + "")) {
                                        if (session.getData("eventPrinter").equals(Constant.MPOP)) {
                                            if (printer != null && printer.isVisible()) {
                                                new DrawerTask(channel, true, printer, response.body().getJournal_id()).execute();
                                            } else {
                                                Intent intent = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                                                intent.putExtra("amount", tmp);
                                                intent.putExtra("change", totalChangeDue);
                                                intent.putExtra("payType", payType);
                                                intent.putExtra("RefNo", notes);
                                                intent.putExtra("trxNo", (long) response.body().getJournal_id());
                                                intent.putExtra("receiptMobey", receiptResult);
                                                startActivity(intent);
                                                getActivity().finish();
                                            }
                                        } else {
                                            Intent intent = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                                            intent.putExtra("amount", tmp);
                                            intent.putExtra("change", totalChangeDue);
                                            intent.putExtra("payType", payType);
                                            intent.putExtra("RefNo", notes);
                                            intent.putExtra("trxNo", (long) response.body().getJournal_id());
                                            intent.putExtra("receiptMobey", receiptResult);
                                            startActivity(intent);
                                            getActivity().finish();
                                        }

                                    } else {
                                        if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
                                            if (printer != null && printer.isVisible()) {
                                                new DrawerTask(channel, true, printer, response.body().getJournal_id()).execute();
                                            } else {
                                                Intent intent = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                                                intent.putExtra("amount", tmp);
                                                intent.putExtra("change", totalChangeDue);
                                                intent.putExtra("payType", payType);
                                                intent.putExtra("RefNo", notes);
                                                intent.putExtra("trxNo", (long) response.body().getJournal_id());
                                                intent.putExtra("receiptMobey", receiptResult);
                                                startActivity(intent);
                                                getActivity().finish();
                                            }
                                        } else {
                                            Intent intent = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                                            intent.putExtra("amount", tmp);
                                            intent.putExtra("change", totalChangeDue);
                                            intent.putExtra("payType", payType);
                                            intent.putExtra("RefNo", notes);
                                            intent.putExtra("trxNo", (long) response.body().getJournal_id());
                                            intent.putExtra("receiptMobey", receiptResult);
                                            startActivity(intent);
                                            getActivity().finish();
                                        }
                                    }
                                } else {
                                    // A declined non-cash payment shows a notice whose buttons
                                    // only close it, and the fragment stays on screen. Other
                                    // non-cash results open the receipt.
                                    if (mode == Constant.PAYMENT_DECLINE) {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                                        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                                        alertDialogBuilder.setTitle("Notice");
                                        alertDialogBuilder.setMessage(getString(R.string.noticeretrymobey));
                                        alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                                        alertDialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        AlertDialog alertDialog = alertDialogBuilder.create();
                                        alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
                                        alertDialog.show();
                                    } else {
                                        // Non-cash payments skip the drawer and go straight to the
                                        // receipt with the server journal id.
                                        Intent intent = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                                        intent.putExtra("amount", tmp);
                                        intent.putExtra("change", totalChangeDue);
                                        intent.putExtra("payType", payType);
                                        intent.putExtra("RefNo", notes);
                                        intent.putExtra("trxNo", (long) response.body().getJournal_id());
                                        intent.putExtra("receiptMobey", receiptResult);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                }
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                // For "lg", the payment is undone before the day is closed: a
                                // reversal for OVO, or deletion of the local records for other
                                // methods.
                                dismissProgressDialog();
                                if (payType.toLowerCase().contains("ovo")) {
                                    ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                                } else {
                                    deleteFailedJournal();
                                }
                                CoreApplication.getInstance().closeDay("payment 2");
                            } else {
                                Log.d("masuk", "masuk reversal");
                                dismissProgressDialog();
                                // For results other than "ok" and "lg", OVO payments are reversed
                                // unless the result is "dt". Non-OVO payments always lose their
                                // local records.
                                if (!response.body().getResult().equalsIgnoreCase("dt")) {
                                    if (payType.toLowerCase().contains("ovo")) {
                                        ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                                    }
                                }
                                if (!payType.toLowerCase().contains("ovo")) {
                                    deleteFailedJournal();
                                }

                                // On "dt" with no OVO approval id, the OVO keys are cleared and
                                // the table's order lines deleted. trx_no is advanced in every
                                // "dt" case, and the history dialog appears only without an
                                // approval id.
                                if (response.body().getResult().equalsIgnoreCase("dt")) {
                                    if (CoreApplication.getInstance().getSession().getKeyOvoApprId().equals("")) {
                                        CoreApplication.getInstance().getSession().setKeyOvoTrxId("");
                                        CoreApplication.getInstance().getSession().setKeyInvoice("");
                                        CoreApplication.getInstance().getSession().setKeyOvoApprId("");
                                        CoreApplication.getInstance().getSession().setKeyOvoQr("");
                                        CoreApplication.getInstance().getSession().setKeyOvoAcc("");
                                        Realm realm = Realm.getDefaultInstance();
                                        RealmResults<OrderDetail> result = realm.where(OrderDetail.class)
                                                .equalTo("order_table_id", session.getTableTimerId())
                                                .findAll();
                                        realm.beginTransaction();
                                        result.deleteAllFromRealm();
                                        realm.commitTransaction();
                                        if (realm != null && !realm.isClosed()) {
                                            realm.close();
                                        }
                                    }
                                    // Reads the preferences through getActivity() without a null
                                    // check, so this path needs the fragment to be attached.
                                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("MetaPOSG",
                                            Context.MODE_PRIVATE).edit();
                                    int trxNo = getActivity().getSharedPreferences("MetaPOSG",
                                            Context.MODE_PRIVATE).getInt("trx_no", 0);
                                    trxNo++;
                                    editor.putInt("trx_no", trxNo);
                                    editor.commit();

                                    // Other results show the server message only while the
                                    // activity is alive.
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                                        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                                        alertDialogBuilder.setTitle(getString(R.string.refreshhistory));
                                        alertDialogBuilder.setMessage(response.body().getMessage() != null ? response.body().getMessage() : getString(R.string.pleaserefreshhistory));
                                        alertDialogBuilder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                toBottomActivity();
                                            }
                                        });
                                        final AlertDialog alertDialog = alertDialogBuilder.create();
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        // The key listener returns true for every key, so only OK
                                        // or Back can close the dialog, and both then return to
                                        // BottomActivity.
                                        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                            @Override
                                            public boolean onKey(DialogInterface arg0, int keyCode,
                                                                 KeyEvent event) {
                                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                    alertDialog.dismiss();
                                                    toBottomActivity();
                                                }
                                                return true;
                                            }
                                        });
                                        // The dialog is shown only when no OVO approval id is set,
                                        // the same condition as the clean-up above.
                                        if (CoreApplication.getInstance().getSession().getKeyOvoApprId().equals("")) {
                                            alertDialog.show();
                                        }
                                    }
                                } else {
                                    if (getActivity() != null) {
                                        if (!getActivity().isFinishing()) {
                                            Toast.makeText(getActivity(), getString(R.string.fail) + (response.body().getMessage() != null ? " - " + response.body().getMessage() : ""), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        } else {
                            // An HTTP error is undone like a rejected result: OVO payments are
                            // reversed and other methods lose their local records.
                            dismissProgressDialog();
                            if (getActivity() != null) {
                                if (!getActivity().isFinishing()) {
                                    Toast.makeText(getActivity(), getString(R.string.fail) + " - " + (response.raw() != null ? " - " + response.raw().message() : ""), Toast.LENGTH_SHORT).show();
                                }
                            }
                            if (payType.toLowerCase().contains("ovo")) {
                                ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                            } else {
                                deleteFailedJournal();
                            }
                        }
                    }

                    // A network failure gets the same reversal or deletion.
                    @Override
                    public void onFailure(Call<SubmitJurnalResponse> call, Throwable t) {
                        t.printStackTrace();
                        dismissProgressDialog();
                        if (payType.toLowerCase().contains("ovo")) {
                            ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                        } else {
                            deleteFailedJournal();
                        }
                    }
                });
            } catch (JSONException e) {
                // A missing or mistyped header key lands here and is undone the same way.
                e.printStackTrace();
                dismissProgressDialog();
                if (payType.toLowerCase().contains("ovo")) {
                    ReversalP2P(session.getKeyInvoice(), session.getKeyOVOReferenceNo());
                } else {
                    deleteFailedJournal();
                }
            }
        }
    }

    /**
     * CLEAR_TOP brings an existing BottomActivity to the front and finishes the activities above
     * it.
     */
    public void toBottomActivity() {
        Intent intent = new Intent(getActivity().getApplicationContext(), BottomActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Asks for an OVO reversal of the invoice and reference. The request is logged under the
     * invoice plus "R" before it is sent and updated with the reply. Only a "00" response code
     * deletes this transaction's local records; other outcomes keep them. conf must not be null.
     */
    public void ReversalP2P(final String invoice, final String reference) {

        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.revesesalpayment));
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        pd.show();
        ApiServiceOVO service = ApiClientOVO.getClientNew().create(ApiServiceOVO.class);
        // The timestamp is in whole seconds, and the same value goes into the HMAC and the
        // request, for example 1700000000123 ms gives 1700000000.
        long unixTime = new Date().getTime() / 1000;
        String hmac = Tools.getHmac(conf.getAppId(), conf.getSecret(), unixTime);
        // Batch number and invoice are nested as transactionRequestData inside the post body.
        Map<String, Object> paramD = new HashMap<>();
        paramD.put("batchNo", String.valueOf(conf.getOvoBatchNo() + ""));
        paramD.put("merchantInvoice", invoice);

        //Post Param
        final Map<String, Object> paramPost = new HashMap<>();
        paramPost.put("type", Constant.OVO_TYPE_REVERSAL);
        paramPost.put("processingCode", Constant.PROCESSING_CODE);
        // intValue truncates the amount, for example 110000.9 gives 110000.
        paramPost.put("amount", amount.intValue());
        paramPost.put("date", Tools.formatDateOVO(new Date()));
        paramPost.put("referenceNumber", reference);
        paramPost.put("tid", conf.getTID());
        paramPost.put("mid", conf.getMID());
        paramPost.put("merchantId", conf.getMerchantId());
        paramPost.put("storeCode", conf.getStoreCode());
        paramPost.put("appSource", Constant.APP_SOURCE);
        paramPost.put("transactionRequestData", paramD);

        Call<ResponseBody> call = service.reversalNew(conf.getAppId(), unixTime, hmac, paramPost);
        // The body text is captured before enqueue so the log records exactly what was sent.
        String requestBody = Tools.bodyToString(call.request().body());
        submitLogPayment(invoice + "R", requestBody, Constant.ADD, Constant.LOG_OVO);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    try {
                        String responseS = new String(response.body().bytes());
                        JSONObject ovoResult = new JSONObject(responseS);
                        String respon = ovoResult.toString();
                        submitLogPayment(invoice + "R", respon, Constant.UPDATE, Constant.LOG_OVO);
                        // A missing responseCode throws a JSONException that is only printed,
                        // which leaves the local records in place.
                        if(ovoResult.getString("responseCode").equals("00")) {
                            Toast.makeText(getActivity(), getString(R.string.successreversal), Toast.LENGTH_LONG).show();
                            session.setKeyOvoReferenceNo("");
                            deleteFailedJournal();
                        } else {
                            // A non-"00" code shows a failure toast and keeps the local records
                            // and the saved reference number.
                            Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_LONG).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d("reversal", "reversal");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                pd.dismiss();
            }
        });
    }

    /**
     * Deletes every Header and Journal with this trx_no and any OVO unsent record for the current
     * invoice that is still at status 0, then clears the invoice key. It uses its own Realm
     * instance and closes it.
     */
    public void deleteFailedJournal() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Header> header = realm.where(Header.class).equalTo("VRTrx", trx_no).findAll();
        realm.beginTransaction();
        header.deleteAllFromRealm();
        realm.commitTransaction();

        RealmResults<Journal> journal = realm.where(Journal.class).equalTo("VRTrx", trx_no).findAll();
        realm.beginTransaction();
        journal.deleteAllFromRealm();
        realm.commitTransaction();

        // Records already marked 1 by the success path are kept.
        OVOUnsent unsent = realm.where(OVOUnsent.class).equalTo("invoiceNo", session.getKeyInvoice()).equalTo("status", 0).findFirst();
        if (unsent != null) {
            realm.beginTransaction();
            unsent.deleteFromRealm();
            realm.commitTransaction();
        }
        session.setKeyInvoice("");
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Undoes an order submit: the Order with id idOrder, if present, is deleted, and so is every
     * journal whose order_id is still empty.
     */
    public void deleteFailedOrderJournal() {
        Realm realm = Realm.getDefaultInstance();
        Order orders = realm.where(Order.class).equalTo("id", idOrder).findFirst();
        if (orders != null) {
            realm.beginTransaction();
            orders.deleteFromRealm();
            realm.commitTransaction();
        }

        // Deletes every journal in Realm with an empty order_id, not only those of this order.
        RealmResults<Journal> journal = realm.where(Journal.class).equalTo("order_id", "").findAll();
        realm.beginTransaction();
        journal.deleteAllFromRealm();
        realm.commitTransaction();

        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }


    /**
     * Root view saved at the end of onCreateView.
     */
    View RootViewGlobe = null;

    /**
     * Closes the instance opened in onCreate. The callbacks close the instances they open
     * themselves.
     */
    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Opens the cash drawer over Bluetooth off the main thread and then opens ReceiptActivity with
     * the given header id.
     */
    private class DrawerTask extends AsyncTask<Void, Void, Communication.Result> {
        int headerId;

        /**
         * Besides its own fields, the constructor also sets the fragment's printer field to the
         * given printer.
         */
        public DrawerTask(ICommandBuilder.PeripheralChannel channel, boolean doCheckCondition, Printer printer, int headerId) {
            mChannel = channel;
            mDoCheckCondition = doCheckCondition;
            // doInBackground reads printer from the fragment, so this assignment decides which
            // device gets the drawer command.
            PaymentOrderFragment.this.printer = printer;
            this.headerId = headerId;
        }

        private ICommandBuilder.PeripheralChannel mChannel;
        private boolean mDoCheckCondition;
        private ProgressDialog mProgressDialog;

        @Override
        protected void onPreExecute() {
            mProgressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            mProgressDialog.setMessage(getString(R.string.communicating));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            if (!getActivity().isFinishing()) {
                mProgressDialog.show();
            }
        }

        @Override
        protected Communication.Result doInBackground(Void... params) {
            // Builds the drawer command bytes for the emulation saved in the printer settings and
            // the chosen channel.
            PrinterSetting printerSetting = new PrinterSetting(getActivity().getApplicationContext());
            byte[] commands = CashDrawerFunctions.createData(printerSetting.getEmulation(),
                    this.mChannel);

            Communication.Result result = null;

            // The command is sent only when a printer exists, to "BT:" plus its MAC address, with
            // 20000 as the timeout argument. result stays null otherwise.
            if (printer != null) {
                result = Communication.sendCommands(commands, "BT:" + printer.getMac(), "",
                        20000, getActivity().getApplicationContext());
            }
            // The receipt is opened on the main thread whether or not the drawer command
            // succeeded.
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    Intent intent = new Intent(getActivity().getApplicationContext(), ReceiptActivity.class);
                    intent.putExtra("amount", tmp);
                    intent.putExtra("change", totalChangeDue);
                    intent.putExtra("payType", payType);
                    intent.putExtra("RefNo", notes);
                    intent.putExtra("trxNo", (long) headerId);
                    intent.putExtra("receiptMobey", receiptResult);
                    startActivity(intent);
                    getActivity().finish();
                }
            });
            return result;
        }

        /**
         * Dismisses the spinner only while the activity is not finishing.
         */
        @Override
        protected void onPostExecute(Communication.Result result) {
            super.onPostExecute(result);

            if (!getActivity().isFinishing()) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
            switch (result) {
                default:
                    break;
            }
        }
    }
}
