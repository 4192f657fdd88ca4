/*
 * Collects a customer's phone number, typed or scanned, and pushes one part of a split bill as a
 * payment request to a remote payment API, then records the outcome. onCreate reads the amount and
 * title from the launching Intent and the terminal credentials from the stored Configuration. P2P
 * builds a signed create request, saves a pending OVOUnsent row, logs the request through
 * submitLogPayment and enqueues the call. An approved reply stores a paid SplitPayment and opens
 * the detail screen; a rejected, unreadable or failed reply leads to ReversalP2P, which reverses
 * the same invoice and reference and deletes the pending row once accepted. The callbacks share
 * fields set in onCreate and P2P, so P2P must follow onCreate, and ReversalP2P must follow a P2P
 * that set invoiceNo and referenceNumber.
 */
package id.co.torretro.metapos.activity.split;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BaseActivity;
import id.co.torretro.metapos.activity.ScannerActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.OVOUnsent;
import id.co.torretro.metapos.models.realm.SplitPayment;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiClientOVO;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceOVO;
import id.co.torretro.metapos.rest.GeneralResponse;

import io.realm.Realm;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs as a dialog-sized window over the split payment flow, and its width depends on whether the
 * device is a tablet.
 */
public class SplitPaymentOVOActivity extends BaseActivity {

    @BindView(R.id.imgQR)
    ImageView imgQR;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.llWaiting)
    LinearLayout llWaiting;
    @BindView(R.id.btnScan)
    ImageView btnScan;
    @BindView(R.id.editOVOId)
    EditText editOVOId;
    @BindView(R.id.btnStartPayment)
    Button btnStart;
    @BindView(R.id.btnConfirmPayment)
    Button btnConfirm;

    /**
     * The secret is combined with appId to sign every request. P2P regenerates invoiceNo on each
     * attempt, and the callbacks and reversal read it later.
     */
    String secret = "", invoiceNo = "", paymentMethod = "";
    /**
     * amount is assigned only when the launching extras contain "amount". P2P and ReversalP2P
     * unbox it with intValue, so it must be set before either runs, and the fraction is dropped
     * there: 15000.75 is sent as 15000.
     */
    Double amount, subtotal;
    /**
     * identifierRef is parsed from the stored zero-padded text and appended to userRef to form the
     * reference number. With userRef 12 and identifierRef 7, the reference is "120007".
     */
    int merchantId = 0, batchNo = 0, userRef = 0, identifierRef = 0;
    String appId = "", storeCode = "", TID = "", MID = "", zday = "", cashier = "", referenceNumber = "";
    Configuration conf;
    ApiServiceOVO apiService;
    /**
     * Read from the session in onCreate and raised by one here when a reply carries code "40".
     */
    int trx_no;
    /**
     * Passed through unchanged to the detail screen after an approval.
     */
    double totalAmount;
    boolean tabletSize = false;
    int type = 1;
    long rowno = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        tabletSize = getResources().getBoolean(R.bool.isTablet);

        setContentView(R.layout.activity_split_payment_ovo);

        ButterKnife.bind(this);

        int width;
        // Tablets get 60% of the screen width and phones 80%. A 1080 px phone gives 864 px, and a
        // 1600 px tablet gives 960 px.
        if (tabletSize) {
            width = (int)(dm.widthPixels * 0.6);
            int height = dm.heightPixels;
        } else {
            width = (int)(dm.widthPixels * 0.8);
            int height = dm.heightPixels;
        }
        // Only the width is fixed; the height wraps the content, so the layout decides how tall
        // the window is.
        getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Grouping follows the device locale, and the pattern has no decimals. 1500000 shows as
        // "1,500,000" in an English locale and "1.500.000" in an Indonesian one, and fractions are
        // rounded away for display only.
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        final DecimalFormat dfnd = new DecimalFormat("#,###,###", otherSymbols);

        Bundle extras = getIntent().getExtras();
        // Without an "amount" extra, none of these fields are set, and amount stays null.
        if (extras != null && extras.containsKey("amount")) {
            amount = extras.getDouble("amount", 0);
            rowno = extras.getLong("rowno", 0);
            txtAmount.setText(String.format(getString(R.string.rp), dfnd.format(amount)));
            txtTitle.setText(extras.getString("name"));
            // The same "name" extra serves as the window title and as the payment name and type
            // stored on the SplitPayment.
            paymentMethod = extras.getString("name");
            totalAmount = extras.getDouble("totalAmount", 0);
        }

        // Reads the first stored Configuration. If there is none, credentials stay empty strings
        // and the counters stay 0.
        conf = realm.where(Configuration.class).findFirst();
        if (conf != null) {
            secret = conf.getSecret();
            appId = conf.getAppId();
            merchantId = conf.getMerchantId();
            TID = conf.getTID();
            MID = conf.getMID();
            storeCode = conf.getStoreCode();
            batchNo = conf.getOvoBatchNo();
            userRef = conf.getOvoUserRef();
            // The stored identifier is text such as "0007", which parses to 7. Text that is not
            // numeric throws NumberFormatException here.
            identifierRef = Integer.valueOf(conf.getOvoIdentifierRef());
        }
        // The confirm button starts hidden and disabled.
        btnConfirm.setVisibility(View.GONE);
        apiService = ApiClientOVO.getClientNew().create(ApiServiceOVO.class);
        session = CoreApplication.getInstance().getSession();
        // These session reads call toString, and the trx_no cast unboxes, so the session must
        // already hold these keys or onCreate throws.
        zday = session.getData("ZDay").toString();
        cashier = session.getData("NewUserID").toString();
        trx_no = (Integer) session.getData("trx_no");
        btnConfirm.setEnabled(false);
        // Start stays disabled until the watcher below sees a phone number.
        btnStart.setEnabled(false);
        editOVOId.requestFocus();
        editOVOId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checked on every edit, so clearing the field disables Start again.
                if (!editOVOId.getText().toString().isEmpty()) {
                    btnStart.setEnabled(true);
                } else {
                    btnStart.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens the scanner in payment mode. Request code 95 is matched in onActivityResult.
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SplitPaymentOVOActivity.this, ScannerActivity.class);
                i.putExtra("mode_scan", Constant.SCAN_OVO);
                startActivityForResult(i, 95);
            }
        });
        // Hides the keyboard first, so the progress dialog and alerts are not covered.
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(SplitPaymentOVOActivity.this);
                P2P();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Taps outside the window do not close it; only the close icon ends the screen.
        setFinishOnTouchOutside(false);
    }
    /**
     * Sends the payment request. If Start no longer shows its start label after an earlier
     * attempt, or the phone field is empty, it asks about retrying instead of sending.
     */
    public void P2P() {
        final ProgressDialog pd = new ProgressDialog(this);
        // After an attempt, Start is relabeled as retry. A later tap therefore lands here, and no
        // second request goes out without confirmation.
        if (!(btnStart.getText().toString().equalsIgnoreCase(getString(R.string.fragment_ovo_start))) || editOVOId.getText().toString().equalsIgnoreCase("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setTitle(getString(R.string.retry));
            builder.setMessage(getString(R.string.noticeretry));
            builder.setPositiveButton(getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Yes only restores the start label and enables the button; the user
                            // must tap Start again to send a new request.
                            btnStart.setText(getString(R.string.fragment_ovo_start));
                            btnStart.setEnabled(true);
                        }
                    });
            builder.setNegativeButton(getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_white));
            dialog.show();
        } else {
            // The dialog cannot be cancelled, so it blocks the screen until a callback dismisses
            // it.
            pd.setMessage("" + getString(R.string.waitingpayment));
            pd.setIndeterminate(true);
            pd.setCancelable(false);
            pd.show();
            // The label and state change before the call goes out, so a second tap during the
            // request cannot send a duplicate.
            btnStart.setText(getString(R.string.retry));
            btnStart.setEnabled(false);
            btnConfirm.setEnabled(true);


            // The timestamp is in whole seconds. The same value is signed and sent with the
            // request, so the service can check the signature against it.
            long timestamp = new Date().getTime() / 1000;
            String signature = Tools.getHmac(appId, secret, timestamp);

            // Each attempt gets a new receipt number, so a retry after a reversal does not reuse
            // the reversed invoice.
            invoiceNo = Util.generateReceiptNo(session);
            // The identifier is padded to four digits and appended as text: userRef 5 with
            // identifierRef 42 gives "50042".
            referenceNumber = userRef + String.format("%04d", identifierRef);

            // ReversalP2P later finds the pending row through this session invoice key, so it must
            // match invoiceNo.
            CoreApplication.getInstance().getSession().setKeyInvoice(invoiceNo);

            Map<String, String> transactionRequestData = new HashMap<>();
            // The batch number is the copy taken in onCreate, 0 when no configuration is stored.
            transactionRequestData.put("batchNo", String.valueOf(batchNo));
            transactionRequestData.put("phone", editOVOId.getText().toString());
            transactionRequestData.put("merchantInvoice", invoiceNo);

            Map<String, Object> params = new HashMap<>();
            params.put("type", Constant.OVO_TYPE_CREATE);
            params.put("processingCode", Constant.PROCESSING_CODE);
            // The service receives whole units only, because intValue truncates.
            params.put("amount", amount.intValue());
            params.put("date", Tools.formatDateOVO(new Date()));
            params.put("referenceNumber", (referenceNumber));
            params.put("tid", TID);
            params.put("mid", MID);
            params.put("merchantId", merchantId);
            params.put("storeCode", storeCode);
            params.put("appSource", Constant.APP_SOURCE);
            params.put("transactionRequestData", transactionRequestData);

            session.setKeyInvoice(invoiceNo);
            session.setKeyOvoReferenceNo(referenceNumber);
            // Saved with status 0 before the call is sent, so a pending record exists for this
            // invoice whatever the outcome. ReversalP2P deletes it only when a reversal is
            // accepted.
            OVOUnsent newOVO = new OVOUnsent();
            newOVO.setHeader_id(Util.setId());
            newOVO.setAmount(amount.intValue());
            newOVO.setInvoiceNo(invoiceNo);
            newOVO.setReferenceNo(referenceNumber);
            newOVO.setStatus(0);

            // Opens a separate Realm instance just for this write and closes it right after.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(newOVO);
            realm.commitTransaction();
            realm.close();

            Call<ResponseBody> call = apiService.pushToPayNew(appId, timestamp, signature, params);
            // The request body is serialized before enqueueing and logged as ADD under the
            // invoice. Each reply is later logged as UPDATE under the same invoice, so request and
            // reply pair up.
            String logOVO = Tools.bodyToString(call.request().body());
            submitLogPayment(invoiceNo, logOVO, Constant.ADD);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String responseOVO = "";
                    // The dialog is dismissed only while the screen is still alive.
                    if (!isFinishing())
                        pd.dismiss();

                    if (response.isSuccessful()) {
                        Realm realm = null;
                        try {
                            // The body can be read only once, so it is turned into a string a
                            // single time and reused for logging and parsing.
                            byte[] bytes = response.body().bytes();
                            String body = new String(bytes);
                            JSONObject obj = new JSONObject(body);
                            responseOVO = obj.toString();
                            submitLogPayment(invoiceNo, responseOVO, Constant.UPDATE);
                            realm = Realm.getDefaultInstance();
                            // Only code "00" is acted on. Any other code in a successful HTTP
                            // reply is logged and nothing else happens.
                            if (obj.getString("responseCode").equals("00")) {
                                realm.beginTransaction();
                                conf.getOvoIdentifierRef();
                                // Persists the next identifier as four digits: "0007" becomes
                                // "0008", and "9999" becomes "10000".
                                conf.setOvoIdentifierRef(String.format("%04d", Integer.parseInt((conf.getOvoIdentifierRef())) + 1));
                                realm.commitTransaction();

                                JSONObject responseOvoReque = obj.getJSONObject("transactionRequestData");
                                JSONObject responseOvoRespon = obj.getJSONObject("transactionResponseData");

                                CoreApplication.getInstance()
                                        .getSession()
                                        .setKeyOvoApprId(obj.getString("approvalCode"));
                                // Stored as points earned, points used, cash used and phone,
                                // joined by semicolons.
                                CoreApplication.getInstance()
                                        .getSession()
                                        .setKeyOvoAcc(
                                                responseOvoRespon.getString("ovoPointsEarned") + ";" +
                                                        responseOvoRespon.getString("ovoPointsUsed") + ";" +
                                                        responseOvoRespon.getString("cashUsed") + ";" +
                                                        responseOvoReque.getString("phone")
                                        );
                                // Stored as reference and batch number joined by a pipe, for
                                // example "120007|3".
                                CoreApplication.getInstance()
                                        .getSession()
                                        .setKeyOvoTrxId(
                                                obj.getString("referenceNumber") + "|" +
                                                        responseOvoReque.getString("batchNo")
                                        );
                                CoreApplication.getInstance()
                                        .getSession()
                                        .setKeyInvoice(invoiceNo);

                                // The merchant invoice echoed back by the service becomes the
                                // SplitPayment reference number.
                                JSONObject reqData = obj.getJSONObject("transactionRequestData");

                                realm.beginTransaction();
                                // A fresh row id makes each approval a new split line, marked
                                // paid. The amount text comes from Double concatenation, so
                                // 15000.0 is stored as "15000.0".
                                SplitPayment splitPayment = new SplitPayment();
                                splitPayment.setRowNo(Tools.dapatkanId());
                                splitPayment.setPaymentName(paymentMethod);
                                splitPayment.setPaymentType(paymentMethod);
                                splitPayment.setStatus(Constant.STAT_SPLIT_PAID);
                                splitPayment.setStatusName(Constant.STR_STAT_SPLIT_PAID);
                                splitPayment.setAmount(amount);
                                splitPayment.setAmountString(amount+"");
                                splitPayment.setResponseOVO(responseOVO);
                                splitPayment.setRefNo((reqData != null ? reqData.getString("merchantInvoice") : ""));
                                realm.copyToRealmOrUpdate(splitPayment);
                                realm.commitTransaction();

                                // Paid and charge are sent as 0, and the approved amount goes as
                                // the line total. This screen finishes right after starting the
                                // detail screen.
                                Intent i = new Intent(SplitPaymentOVOActivity.this, SplitPaymentDetailActivity.class);
                                i.putExtra("amountTotal", amount);
                                i.putExtra("totalAmount", totalAmount);
                                i.putExtra("amountPaid", 0d);
                                i.putExtra("amountType", Constant.OVO_TYPE);
                                i.putExtra("amountCharge", 0d);
                                i.putExtra("paymentTitle",obj.getString("referenceNumber"));
                                SplitPaymentOVOActivity.this.startActivityForResult(i, 401);
                                SplitPaymentOVOActivity.this.finish();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            reversal();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            reversal();
                        } finally {
                            if (realm != null)
                                realm.close();
                        }
                    } else {
                        // A rejected reply restores the start label at once, so the next tap sends
                        // a fresh request instead of showing the retry dialog.
                        btnStart.setText(getString(R.string.fragment_ovo_start));
                        btnStart.setEnabled(true);
                        try {
                            // An error body that is not JSON throws JSONException, which falls
                            // through to a reversal below.
                            byte[] bytes = response.errorBody().bytes();
                            String body = new String(bytes);
                            JSONObject obj = new JSONObject(body);
                            responseOVO = obj.toString();
                            submitLogPayment(invoiceNo, responseOVO, Constant.UPDATE);
                            // Each listed response code shows its own alert text. Any code not
                            // listed gets the last message in the chain.
                            if (obj.getString("responseCode").equals("17")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Transaction Decline");
                            } else if(obj.getString("responseCode").equals("40") || obj.getString("responseCode").equals("57") ||
                                    obj.getString("responseCode").equals("65") || obj.getString("responseCode").equals("26")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Transaction Failed - " + obj.getString("responseCode"));
                                // Code "40" also moves the counters forward, so the next attempt
                                // uses a new reference number.
                                if (obj.getString("responseCode").equals("40")) {
                                    trx_no += 1;
                                    identifierRef += 1;

                                    SharedPreferences sp = getSharedPreferences("MetaPOSG", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = getSharedPreferences("MetaPOSG", MODE_PRIVATE).edit();
                                    // The stored counter wraps at 10000: 9999 becomes 1, while 41
                                    // becomes 42.
                                    int number = (sp.getInt("trx_no", 0)) + 1;
                                    if (number == 10000)
                                        editor.putInt("trx_no", 1);
                                    else
                                        editor.putInt("trx_no", number);

                                    // commit writes synchronously, so the new counter is saved
                                    // before the reversal is sent.
                                    editor.commit();

                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    // Persists the same increment as the field above, so a
                                    // reopened screen reads the advanced identifier.
                                    conf.setOvoIdentifierRef(String.format("%04d", Integer.parseInt((conf.getOvoIdentifierRef())) + 1));
                                    realm.commitTransaction();
                                    realm.close();
                                }
                            } else if (obj.getString("responseCode").equals("14")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Invalid Mobile Number");
                            } else if (obj.getString("responseCode").equals("11")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Invalid Account Type");
                            } else if (obj.getString("responseCode").equals("13")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Invalid Amount");
                            } else if (obj.getString("responseCode").equals("16")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Invalid Card");
                            } else if (obj.getString("responseCode").equals("18")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Invalid Voucher Code");
                            } else if (obj.getString("responseCode").equals("30")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Format Error");
                            } else if (obj.getString("responseCode").equals("44")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Expired Refund Code");
                            } else if (obj.getString("responseCode").equals("51")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Insufficient Fund");
                            } else if (obj.getString("responseCode").equals("56")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Card Blocked. Please Call 1500696");
                            } else if (obj.getString("responseCode").equals("58")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Transaction Not Allowed");
                            } else if (obj.getString("responseCode").equals("61")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Exceed Transaction Limit");
                            } else if (obj.getString("responseCode").equals("63")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Security Violation");
                            } else if (obj.getString("responseCode").equals("64")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Account Blocked. Please Call 1500696");
                            } else if (obj.getString("responseCode").equals("66")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Invalid Code");
                            } else if (obj.getString("responseCode").equals("67")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Below Transaction Limit");
                            } else if (obj.getString("responseCode").equals("ER")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "System OVO Failure");
                            } else if (obj.getString("responseCode").equals("EB")) {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Terminal Blocked");
                            } else {
                                Tools.alert(SplitPaymentOVOActivity.this, "Notice", "Expired Push Payment");
                            }
                            // Reached after every rejected reply, whatever alert was shown.
                            ReversalP2P(invoiceNo, referenceNumber);
                        } catch (IOException e) {
                            e.printStackTrace();
                            reversal();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            reversal();
                        }
                    }
                }
                // Runs when no reply arrives. A reversal is sent for the current invoice and
                // reference in case the request reached the service.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    t.printStackTrace();
                    if (!isFinishing())
                        pd.dismiss();
                    ReversalP2P(invoiceNo, referenceNumber);
                    // UI updates are skipped once the screen is finishing, so no views or alerts
                    // are touched on a closing window.
                    if (!isFinishing()) {
                        btnStart.setText(getString(R.string.fragment_ovo_start));
                        btnStart.setEnabled(true);
                        Tools.alert(SplitPaymentOVOActivity.this, "Notice", "" + getString(R.string.internetconnection));
                    }
                }
            });
        }
    }
    /**
     * Reverses the given invoice and reference. It sends the same parameter set as P2P, with the
     * reversal type and without the phone number, and shows a blocking dialog until a callback
     * dismisses it.
     */
    public void ReversalP2P(String invoiceNo, String referenceNumber) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.revesesalpayment));
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        pd.show();

        long timestamp = new Date().getTime() / 1000;
        String signature = Tools.getHmac(appId, secret, timestamp);

        Map<String, String> transactionRequestData = new HashMap<>();
        // The batch number is sent as text, so 3 becomes "3".
        transactionRequestData.put("batchNo", String.valueOf(batchNo+""));
        transactionRequestData.put("merchantInvoice", invoiceNo);

        Map<String, Object> params = new HashMap<>();
        params.put("type", Constant.OVO_TYPE_REVERSAL);
        params.put("processingCode", Constant.PROCESSING_CODE);
        // Reads the field rather than taking a parameter, so the reversed amount is whatever
        // amount holds when this runs.
        params.put("amount", this.amount.intValue());
        params.put("date", Tools.formatDateOVO(new Date()));
        params.put("referenceNumber", (referenceNumber));
        params.put("tid", TID);
        params.put("mid", MID);
        params.put("merchantId", merchantId);
        params.put("storeCode", storeCode);
        params.put("appSource", Constant.APP_SOURCE);
        params.put("transactionRequestData", transactionRequestData);
        Call<ResponseBody> call = apiService.reversalNew(appId, timestamp, signature, params);
        String logOVO = Tools.bodyToString(call.request().body());
        // An "R" suffix keeps reversal logs apart from the payment logs: "INV001" becomes
        // "INV001R".
        submitLogPayment(invoiceNo + "R", logOVO, Constant.ADD);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    try {
                        String body = new String(response.body().bytes());
                        JSONObject obj = new JSONObject(body);
                        String responseOVO = obj.toString();
                        submitLogPayment(invoiceNo + "R", responseOVO, Constant.UPDATE);
                        // Only code "00" clears the pending state. Any other code shows the
                        // failure toast and leaves the pending row in place.
                        if (obj.getString("responseCode").equals("00")) {
                            Toast.makeText(SplitPaymentOVOActivity.this, getString(R.string.successreversal), Toast.LENGTH_LONG).show();
                            btnStart.setEnabled(true);
                            Realm realm = Realm.getDefaultInstance();
                            // The row is matched by the session invoice key, which P2P set to the
                            // same invoice this call reverses.
                            OVOUnsent ovo = realm.where(OVOUnsent.class).equalTo("invoiceNo", session.getKeyInvoice()).findFirst();
                            if (ovo != null && ovo.isValid()) {
                                realm.beginTransaction();
                                ovo.deleteFromRealm();
                                realm.commitTransaction();
                            }
                            realm.close();
                            // Clears both session keys, so no pending reference or invoice remains
                            // after a successful reversal.
                            session.setKeyOvoReferenceNo("");
                            session.setKeyInvoice("");
                        } else {
                            Toast.makeText(SplitPaymentOVOActivity.this, getString(R.string.fail), Toast.LENGTH_LONG).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx reversal reply is only logged to logcat; the pending row and
                    // session keys stay as they were.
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
     * A successful scan fills the phone field and calls P2P straight away. P2P sends only if Start
     * still shows its start label; otherwise it shows the retry dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 95 && resultCode == Activity.RESULT_OK) {
            editOVOId.setText(data.getStringExtra("content"));
            P2P();
        }
    }
    /**
     * Sends a log entry to the main API under the current user code and token. ADD or UPDATE tells
     * the server whether the entry is a request or a reply. Both callbacks are empty, so logging
     * results never affect the payment flow.
     */
    public void submitLogPayment(String invoice, String log, int method) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<GeneralResponse> call = apiService.submitLogPayment(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                invoice,
                method,
                Constant.LOG_OVO,
                log);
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
     * Used by the exception handlers. It reverses whatever invoiceNo and referenceNumber hold at
     * call time, which is the latest attempt.
     */
    public void reversal() {
        ReversalP2P(invoiceNo, referenceNumber);
    }
}
