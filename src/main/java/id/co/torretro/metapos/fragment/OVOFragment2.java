/*
 * Runs a wallet push-to-pay checkout for the point of sale and sends a reversal when a payment
 * fails. onCreateView loads gateway credentials from the Realm Configuration and session values,
 * then waits for a phone number, typed or scanned. P2P builds and signs the payment request,
 * stores an OVOUnsent record, logs the request to the backend and enqueues the call. A "00" reply
 * advances the stored identifier counter and hands the sale to the parent payment fragment through
 * saveTransaction; error replies or failed calls lead to ReversalP2P. The fields invoiceNo and
 * referenceNumber are set by each P2P start and read by every later callback and by reversal(), so
 * onCreateView must run first.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.ScannerActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.OVOUnsent;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiClientOVO;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceOVO;
import id.co.torretro.metapos.rest.GeneralResponse;

import io.realm.Realm;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OVOFragment2 extends Fragment {
    /**
     * Gateway client built in onCreateView; shared by P2P, ReversalP2P and confirmPayment, which
     * all sign their calls with appId and secret.
     */
    ApiServiceOVO apiService;
    SessionManagement session;
    /**
     * Dialog shown by ReversalP2P and cleared by dismissProgressDialog; P2P keeps its own local
     * dialog under the same name, so dismissProgressDialog never touches that one.
     */
    ProgressDialog pd;
    @BindView(R.id.editOVOId)
    EditText editOVOId;
    @BindView(R.id.btnConfirmPayment)
    Button btnConfirm;
    @BindView(R.id.btnStartPayment)
    Button btnStart;
    @BindView(R.id.imgQR)
    ImageView imgQR;
    @BindView(R.id.btnScan)
    ImageView btnScan;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.llWaiting)
    LinearLayout llWaiting;
    Unbinder unbinder;
    Realm realm;
    Fragment instance;

    /**
     * Both values come from fragment arguments in onCreateView; amount is sent to the gateway as
     * amount.intValue(), so 15000.75 becomes 15000.
     */
    Double subtotal;
    Double amount;

    Configuration conf;
    int type=1;

    /** Configuration data */
    String secret = "";
    int merchantId = 0;
    int batchNo = 0;
    int userRef = 0;
    /**
     * Counter parsed from the stored four-digit string and appended to userRef to form each
     * referenceNumber.
     */
    int identifierRef = 0;
    String appId = "";
    String storeCode  = "";
    String TID = "";
    String MID = "";

    String zday = "";
    String cashier = "";
    /**
     * Read from the session in onCreateView with a cast to Integer, so a missing value fails at
     * unboxing.
     */
    int trx_no;
    /**
     * Overwritten on every new P2P attempt; callbacks that arrive later read these fields, not the
     * values that were current when their request was sent.
     */
    String invoiceNo = "";
    String referenceNumber = "";

    /**
     * True when the arguments contain an "order" key, whatever its value; it decides whether
     * PaymentFragment or PaymentOrderFragment receives the saved transaction.
     */
    boolean isFromOrder = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the view, copies arguments, configuration and session values into fields, builds
     * the API client and wires the buttons; every other method relies on the state set here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ovo, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // getArguments() must be non-null here; without arguments the first getDouble call throws
        // a NullPointerException.
        amount=getArguments().getDouble("total",0);
        subtotal=getArguments().getDouble("subtotal",0);

        isFromOrder = getArguments().containsKey("order");

        // This Realm instance stays open while the view exists and is closed in onDestroyView;
        // conf is read from it and later modified in the P2P callback.
        realm = Realm.getDefaultInstance();
        conf = realm.where(Configuration.class).findFirst();
        // With no stored configuration, every credential keeps its empty or zero default and
        // requests are still built from those defaults.
        if (conf != null) {
            secret = conf.getSecret();
            appId = conf.getAppId();
            merchantId = conf.getMerchantId();
            TID = conf.getTID();
            MID = conf.getMID();
            storeCode = conf.getStoreCode();
            batchNo = conf.getOvoBatchNo();
            userRef = conf.getOvoUserRef();
            // The stored ref is a zero-padded string, so "0042" parses to 42; a non-numeric value
            // throws NumberFormatException here.
            identifierRef = Integer.valueOf(conf.getOvoIdentifierRef());
        }
        // The confirm button starts hidden; P2P later enables it but never changes its visibility.
        btnConfirm.setVisibility(View.GONE);

        instance=this;

        type = getArguments().getInt("paymentType", 1);

        apiService = ApiClientOVO.getClientNew().create(ApiServiceOVO.class);
        session = CoreApplication.getInstance().getSession();

        // Each key must exist in the session: a missing ZDay or NewUserID makes toString() throw.
        zday = session.getData("ZDay").toString();
        cashier = session.getData("NewUserID").toString();
        trx_no = (Integer)session.getData("trx_no");

        // Start stays disabled until the text watcher sees input, so P2P cannot run on an empty
        // phone field from the button.
        btnConfirm.setEnabled(false);
        btnStart.setEnabled(false);
        editOVOId.requestFocus();

        editOVOId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field, not the CharSequence argument; any non-empty text counts,
                // including spaces.
                if(!editOVOId.getText().toString().isEmpty()) {
                    btnStart.setEnabled(true);
                } else{
                    btnStart.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 95 is the value onActivityResult checks before using the scanned
                // content.
                Intent intent = new Intent(getActivity(), ScannerActivity.class);
                intent.putExtra("mode_scan", Constant.SCAN_OVO);
                startActivityForResult(intent, 95);
            }
        });

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(getActivity());
                P2P();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(getActivity());
                // Asks for confirmation first; only the positive button reaches confirmPayment.
                AlertDialog.Builder dialog = new AlertDialog.Builder(
                        getActivity(), R.style.AppCompatAlertDialogStyle);
                dialog.setIcon(android.R.drawable.ic_dialog_alert);
                dialog.setTitle(getString(R.string.confirmation));
                dialog.setMessage(getString(R.string.noticepayment));
                dialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        confirmPayment();
                    }

                });
                dialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }

                });
                AlertDialog d = dialog.create();
                d.show();
            }
        });



        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinds views before closing the Realm opened in onCreateView; the isClosed check keeps
        // a second close from running.
        unbinder.unbind();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroyView();
    }

    /**
     * Sends a request or response body to the backend log without waiting; both callbacks are
     * empty, so a failed log never affects the payment flow. Callers pass ADD for the outgoing
     * request and UPDATE for the reply, and add an "R" suffix to the invoice for reversals.
     */
    public void submitLogPayment(final String invoice, String payload, int typeLog) {
        ApiService apiService1 = ApiClient.getClient().create(ApiService.class);
        Call<GeneralResponse> objectCall = apiService1.submitLogPayment(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                invoice,
                typeLog,
                Constant.LOG_OVO,
                payload
        );

        objectCall.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Behaves by the button label: with the start label and a phone number it sends a new push
     * payment; otherwise the label reads retry and a dialog offers to reset it to start, so the
     * next tap sends a fresh request with a new invoice.
     */
    public void P2P(){
        // Local dialog captured by the callbacks below; it is separate from the pd field that
        // ReversalP2P uses.
        final ProgressDialog pd = new ProgressDialog(getActivity());

        if (btnStart.getText().toString().equalsIgnoreCase(getString(R.string.fragment_ovo_start)) && !editOVOId.getText().toString().equalsIgnoreCase("")) {
            pd.setMessage(""+ getString(R.string.waitingpayment));
            pd.setIndeterminate(true);
            pd.setCancelable(false);
            pd.show();
            // The button shows retry and stays disabled until a reply or failure re-enables it,
            // which blocks a second push while one is in flight.
            btnStart.setText(getString(R.string.retry));
            btnStart.setEnabled(false);
            btnConfirm.setEnabled(true);

            // Seconds since the epoch, so 5,123 ms gives 5; the same timestamp goes to the
            // signature and to the call so the server can check the signature against it.
            final long timestamp = new Date().getTime() / 1000;
            final String signature = Tools.getHmac(appId, secret, timestamp);

            // Each attempt gets a new receipt number from the session, so a retry never reuses the
            // previous invoice.
            invoiceNo = Util.generateReceiptNo(session);
            // int plus String concatenates: userRef 12 with identifierRef 7 gives "12" + "0007" =
            // "120007".
            referenceNumber = userRef + String.format("%04d", identifierRef);

            CoreApplication.getInstance().getSession().setKeyInvoice(invoiceNo);

            Map<String, String> transactionRequestData = new HashMap<>();
            // batchNo is the field cached in onCreateView, 0 when no configuration is stored.
            transactionRequestData.put("batchNo", String.valueOf(batchNo));
            transactionRequestData.put("phone", editOVOId.getText().toString());
            transactionRequestData.put("merchantInvoice", invoiceNo);

            final Map<String, Object> pushRequest = new HashMap<>();
            pushRequest.put("type", Constant.OVO_TYPE_CREATE);
            pushRequest.put("processingCode", Constant.PROCESSING_CODE);
            // Truncated to whole units, matching the amount stored in the OVOUnsent record below.
            pushRequest.put("amount", amount.intValue());
            pushRequest.put("date", Tools.formatDateOVO(new Date()));
            pushRequest.put("referenceNumber", referenceNumber);
            pushRequest.put("tid", TID);
            pushRequest.put("mid", MID);
            pushRequest.put("merchantId", merchantId);
            pushRequest.put("storeCode", storeCode);
            pushRequest.put("appSource", Constant.APP_SOURCE);
            pushRequest.put("transactionRequestData", transactionRequestData);

            session.setKeyInvoice(invoiceNo);
            session.setKeyOvoReferenceNo(referenceNumber);


            // Written with status 0 before the call is enqueued, so the record exists while the
            // request is in flight; a successful reversal deletes it again by invoice number.
            OVOUnsent model = new OVOUnsent();
            model.setHeader_id(Util.setId());
            model.setAmount(amount.intValue());
            model.setInvoiceNo(invoiceNo);
            model.setReferenceNo(referenceNumber);
            model.setStatus(0);


            // A short-lived Realm instance, opened and closed around this one write transaction.
            Realm mrealm = Realm.getDefaultInstance();
            mrealm.beginTransaction();
            mrealm.copyToRealmOrUpdate(model);
            mrealm.commitTransaction();
            mrealm.close();

            // The call is created before enqueueing so its request body can be turned to text and
            // logged with ADD first.
            final Call<ResponseBody> call = apiService.pushToPayNew(appId, timestamp, signature, pushRequest);

            String payload = Tools.bodyToString(call.request().body());
            submitLogPayment(invoiceNo, payload, Constant.ADD);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Dismissing after the activity is gone would fail, so the dialog is only
                    // closed while the activity is alive.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        pd.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            // bytes() consumes the body, so the payload is read once and reused
                            // for the log and the JSON parse.
                            String payload = new String(response.body().bytes());
                            JSONObject jobject = new JSONObject(payload);
                            payload = jobject.toString();

                            submitLogPayment(invoiceNo, payload, Constant.UPDATE);
                            // Only "00" in a successful reply completes the sale; any other code
                            // is logged and leaves the screen as it is.
                            if (jobject.getString("responseCode").equals("00")) {

                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                // The old ref is kept for the saved record and the stored one goes
                                // up by one with padding: "0041" is saved as the prefix, and
                                // "0042" is stored.
                                String currentRef = conf.getOvoIdentifierRef();
                                conf.setOvoIdentifierRef(String.format("%04d", Integer.parseInt(conf.getOvoIdentifierRef())+1));
                                realm.commitTransaction();
                                realm.close();

                                JSONObject obj = jobject.getJSONObject("transactionRequestData");
                                JSONObject objRes = jobject.getJSONObject("transactionResponseData");
                                CoreApplication.getInstance().getSession().setKeyOvoApprId(jobject.getString("approvalCode"));
                                // Stored as one semicolon-joined string in the order points
                                // earned, points used, cash used, phone.
                                CoreApplication.getInstance().getSession().setKeyOvoAcc(
                                        objRes.getString("ovoPointsEarned")
                                                +";"+objRes.getString("ovoPointsUsed")
                                                +";"+objRes.getString("cashUsed")
                                                +";"+obj.getString("phone"));
                                // Joined with a pipe, e.g. "120007|3" for reference 120007 in
                                // batch 3; confirmPayment reads this value back.
                                CoreApplication.getInstance().getSession().setKeyOvoTrxId(
                                        jobject.getString("referenceNumber")+"|"+obj.getString("batchNo"));
                                CoreApplication.getInstance().getSession().setKeyInvoice(invoiceNo);

                                // Both parent fragments are looked up by the same "payment" tag,
                                // so the cast must match whichever fragment is actually
                                // registered.
                                if(!isFromOrder) {
                                    PaymentFragment fragment =
                                            (PaymentFragment) getFragmentManager().findFragmentByTag("payment");
                                    // String.valueOf on the map uses HashMap.toString, so the
                                    // stored text is "0041;{key=value, ...}" with no fixed key
                                    // order.
                                    fragment.saveTransaction(currentRef + ";" + String.valueOf(pushRequest),
                                            amount,
                                            0.0,
                                            CoreApplication.getInstance().getSession().getKeyInvoice(),
                                            Constant.PAYMENT_COMPLETE);
                                } else {
                                    PaymentOrderFragment fragment =
                                            (PaymentOrderFragment) getFragmentManager().findFragmentByTag("payment");
                                    fragment.saveTransaction(currentRef + ";" + String.valueOf(pushRequest),
                                            amount,
                                            0.0,
                                            CoreApplication.getInstance().getSession().getKeyInvoice(),
                                            Constant.PAYMENT_COMPLETE);
                                }
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            reversal();
                        } catch (JSONException e1) {

                            e1.printStackTrace();
                            reversal();
                        }

                    }else{
                        // Any non-2xx reply resets the button to start so the cashier can try
                        // again once the reversal is sent.
                        btnStart.setText(getString(R.string.fragment_ovo_start));
                        btnStart.setEnabled(true);
                        try {
                            String payload = new String(response.errorBody().bytes());
                            JSONObject jobject = new JSONObject(payload);
                            payload = jobject.toString();

                            submitLogPayment(invoiceNo, payload, Constant.UPDATE);
                            // Each responseCode maps to one alert text; a code not listed falls
                            // through to the final message.
                            if (jobject.getString("responseCode").equals("17")) {
                                Tools.alert(getActivity(), "Notice", "Transaction Decline");
                            } else if (jobject.getString("responseCode").equals("40") ||
                                    jobject.getString("responseCode").equals("57") ||
                                    jobject.getString("responseCode").equals("65") ||
                                    jobject.getString("responseCode").equals("26")) {

                                Tools.alert(getActivity(), "Notice", "Transaction Failed - "+jobject.getString("responseCode"));
                                // For "40" both counters move forward so the next attempt uses a
                                // new reference: trx_no in the "MetaPOSG" preferences and the
                                // stored identifier ref are each raised by one.
                                if(jobject.getString("responseCode").equals("40")){
                                    trx_no = trx_no+1;
                                    identifierRef  = identifierRef + 1;
                                    SharedPreferences prefs = getActivity().getSharedPreferences("MetaPOSG", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    // This local trx_no is read fresh from preferences, so a
                                    // stored 7 is written back as 8 no matter what the field
                                    // holds.
                                    int trx_no = getActivity().getSharedPreferences("MetaPOSG", Context.MODE_PRIVATE).getInt("trx_no", 0) + 1;
                                    editor.putInt("trx_no", trx_no);
                                    editor.commit();

                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    int currentRef =  Integer.parseInt(conf.getOvoIdentifierRef());
                                    conf.setOvoIdentifierRef(String.format("%04d",currentRef+1));
                                    realm.commitTransaction();
                                    realm.close();
                                }
                            } else if (jobject.getString("responseCode").equals("14")) {
                                Tools.alert(getActivity(), "Notice", "Invalid Mobile Number");
                            }
                            else if (jobject.getString("responseCode").equals("11")) {
                                Tools.alert(getActivity(), "Notice", "Invalid Account Type");
                            }
                            else if (jobject.getString("responseCode").equals("13")) {
                                Tools.alert(getActivity(), "Notice", "Invalid Amount");
                            }
                            else if (jobject.getString("responseCode").equals("16")) {
                                Tools.alert(getActivity(), "Notice", "Invalid Card");
                            }
                            else if (jobject.getString("responseCode").equals("18")) {
                                Tools.alert(getActivity(), "Notice", "Invalid Voucher Code");
                            }
                            else if (jobject.getString("responseCode").equals("30")) {
                                Tools.alert(getActivity(), "Notice", "Format Error");
                            }
                            else if (jobject.getString("responseCode").equals("44")) {
                                Tools.alert(getActivity(), "Notice", "Expired Refund Code");
                            }
                            else if (jobject.getString("responseCode").equals("51")) {
                                Tools.alert(getActivity(), "Notice", "Insufficient Fund");
                            }
                            else if (jobject.getString("responseCode").equals("56")) {
                                Tools.alert(getActivity(), "Notice", "Card Blocked. Please Call 1500696");
                            }
                            else if (jobject.getString("responseCode").equals("58")) {
                                Tools.alert(getActivity(), "Notice", "Transaction Not Allowed");
                            }
                            else if (jobject.getString("responseCode").equals("61")) {
                                Tools.alert(getActivity(), "Notice", "Exceed Transaction Limit");
                            }
                            else if (jobject.getString("responseCode").equals("63")) {
                                Tools.alert(getActivity(), "Notice", "Security Violation");
                            }
                            else if (jobject.getString("responseCode").equals("64")) {
                                Tools.alert(getActivity(), "Notice", "Account Blocked. Please Call 1500696");
                            }
                            else if (jobject.getString("responseCode").equals("66")) {
                                Tools.alert(getActivity(), "Notice", "Invalid Code");
                            }
                            else if (jobject.getString("responseCode").equals("67")) {
                                Tools.alert(getActivity(), "Notice", "Below Transaction Limit");
                            }
                            else if (jobject.getString("responseCode").equals("ER")) {
                                Tools.alert(getActivity(), "Notice", "System OVO Failure");
                            }
                            else if (jobject.getString("responseCode").equals("EB")) {
                                Tools.alert(getActivity(), "Notice", "Terminal Blocked");
                            }
                            else {
                                Tools.alert(getActivity(), "Notice", "Expired Push Payment");
                            }

                            // Runs after every error code, including ones already reported, and
                            // reverses the invoice and reference held in the fields.
                            ReversalP2P(invoiceNo, referenceNumber);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            reversal();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            reversal();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        pd.dismiss();
                    }
                    ReversalP2P(invoiceNo, referenceNumber);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        btnStart.setText(getString(R.string.fragment_ovo_start));
                        btnStart.setEnabled(true);
                        Tools.alert(getActivity(), "Notice", "" + getString(R.string.internetconnection));
                    }
                }
            });
        }else{
            // Retry branch: "yes" only restores the start label and enables the button, and the
            // next tap then runs the send branch with a new invoice.
            AlertDialog.Builder dialog = new AlertDialog.Builder(
                    getActivity(), R.style.AppCompatAlertDialogStyle);
            dialog.setIcon(android.R.drawable.ic_dialog_alert);
            dialog.setTitle(getString(R.string.retry));
            dialog.setMessage(getString(R.string.noticeretry));
            dialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {
                    btnStart.setText(getString(R.string.fragment_ovo_start));
                    btnStart.setEnabled(true);
                }

            });
            dialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }

            });
            AlertDialog d = dialog.create();
            // getWindow() is called after create(), when the dialog window already exists, so the
            // rounded background applies before show().
            d.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
            d.show();
        }
    }

    /**
     * Reverses a push using the same credentials, amount and reference as the original request,
     * but with the reversal type and no phone number. The request is logged under the invoice plus
     * "R", e.g. "INV001R", so it stays apart from the original entry.
     */
    public void ReversalP2P(final String invoiceNo, final String referenceNo){
        // Shows the progress dialog only while the activity is alive; when it is gone the call is
        // still sent, with no dialog.
        if (getActivity() != null && !getActivity().isFinishing()) {
            pd = new ProgressDialog(getActivity());
            pd.setMessage(getString(R.string.revesesalpayment));
            pd.setIndeterminate(true);
            pd.setCancelable(false);
            pd.show();
        }

        final long timestamp = new Date().getTime() / 1000;
        // Each reversal signs with its own timestamp rather than reusing the one from the push.
        final String signature = Tools.getHmac(appId, secret, timestamp);


        Map<String, String> transactionRequestData = new HashMap<>();
        transactionRequestData.put("batchNo", String.valueOf(""+batchNo));
        transactionRequestData.put("merchantInvoice", invoiceNo);

        final Map<String, Object> reversalRequest = new HashMap<>();
        reversalRequest.put("type", Constant.OVO_TYPE_REVERSAL);
        reversalRequest.put("processingCode", Constant.PROCESSING_CODE);
        reversalRequest.put("amount", amount.intValue());
        reversalRequest.put("date", Tools.formatDateOVO(new Date()));
        reversalRequest.put("referenceNumber", referenceNo);
        reversalRequest.put("tid", TID);
        reversalRequest.put("mid", MID);
        reversalRequest.put("merchantId", merchantId);
        reversalRequest.put("storeCode", storeCode);
        reversalRequest.put("appSource", Constant.APP_SOURCE);
        reversalRequest.put("transactionRequestData", transactionRequestData);

        final Call<ResponseBody> call = apiService.reversalNew(appId, timestamp, signature,reversalRequest);

        String payload = Tools.bodyToString(call.request().body());
        submitLogPayment(invoiceNo+"R", payload, Constant.ADD);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Called on every reply so the dialog never stays up, whatever the status.
                dismissProgressDialog();

                if (response.isSuccessful()) {
                    try {
                        String payload = new String(response.body().bytes());
                        JSONObject jobject = new JSONObject(payload);
                        payload = jobject.toString();

                        submitLogPayment(invoiceNo+"R", payload, Constant.UPDATE);

                        // Only "00" counts as reversed; the OVOUnsent record and the session
                        // invoice and reference are then cleared.
                        if (jobject.getString("responseCode").equals("00")) {

                            Toast.makeText(getActivity(),
                                    getString(R.string.successreversal),
                                    Toast.LENGTH_LONG).show();

                            btnStart.setEnabled(true);

                            Realm realm = Realm.getDefaultInstance();
                            // Looks the record up by the session invoice, not the invoiceNo
                            // parameter; P2P stores the same value in both, so they normally
                            // match.
                            OVOUnsent model = realm.where(OVOUnsent.class)
                                    .equalTo("invoiceNo", session.getKeyInvoice())
                                    .findFirst();

                            // isValid guards against deleting a record that has already been
                            // removed.
                            if(model != null && model.isValid()) {
                                realm.beginTransaction();
                                model.deleteFromRealm();
                                realm.commitTransaction();
                            }
                            realm.close();


                            session.setKeyOvoReferenceNo("");
                            session.setKeyInvoice("");
                        } else {
                            Toast.makeText(getActivity(),
                                    getString(R.string.fail),
                                    Toast.LENGTH_LONG).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx reversal reply is only logged, so the OVOUnsent record and session
                    // keys stay in place.
                    Log.d("reversal", "reversal");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Acts only on the pd field and only while the activity is alive; clearing it to null keeps a
     * later call from dismissing a stale dialog.
     */
    public void dismissProgressDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (pd != null && pd.isShowing()) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                pd = null;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful scan fills the phone field and starts the payment at once, without the
        // start button.
        if(requestCode==95 && resultCode==Activity.RESULT_OK){
            editOVOId.setText(data.getStringExtra("content"));
            P2P();
        }
    }

    /**
     * Checks a payment's status by phone number and the transaction id saved by P2P. A JSON code
     * of 1 completes the sale with an empty payload through the same parent fragment lookup as
     * P2P; other codes or statuses re-enable start and show the server message.
     */
    public void confirmPayment(){
        final long timestamp = new Date().getTime() / 1000;
        final String signature = Tools.getHmac(appId, secret, timestamp);

        progressBar.setVisibility(View.VISIBLE);
        // Depends on the "reference|batch" id written to the session by a prior "00" reply;
        // without one, the session's current value is sent.
        apiService.checkPayment(editOVOId.getText().toString(), CoreApplication.getInstance().getSession().getKeyOvoTrxId(), appId, timestamp, signature).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        String payload = new String(response.body().bytes());
                        JSONObject jobject = new JSONObject(payload);

                        // Compared as an int, unlike the string responseCode used by the push and
                        // reversal replies.
                        if (jobject.getInt("code") == 1) {
                            JSONObject obj = jobject.getJSONObject("data");
                            CoreApplication.getInstance().getSession().setKeyOvoApprId(obj.getString("approval_code"));

                            if(!isFromOrder) {
                                PaymentFragment fragment =
                                        (PaymentFragment) getFragmentManager().findFragmentByTag("payment");
                                fragment.saveTransaction("",
                                        amount,
                                        0.0,
                                        CoreApplication.getInstance().getSession().getKeyInvoice(),
                                        Constant.PAYMENT_COMPLETE);
                            } else {
                                PaymentOrderFragment fragment =
                                        (PaymentOrderFragment) getFragmentManager().findFragmentByTag("payment");
                                fragment.saveTransaction("",
                                        amount,
                                        0.0,
                                        CoreApplication.getInstance().getSession().getKeyInvoice(),
                                        Constant.PAYMENT_COMPLETE);
                            }
                        } else {
                            btnStart.setEnabled(true);
                            Toast.makeText(getActivity(), jobject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }else{
                    // The spinner is hidden before parsing, so it also disappears when the error
                    // body cannot be read.
                    progressBar.setVisibility(View.GONE);
                    try {
                        String payload = new String(response.errorBody().bytes());
                        JSONObject jobject = new JSONObject(payload);
                        btnStart.setEnabled(true);
                        Tools.alert(getActivity(),"OVO Notice", jobject.getString("message"));
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only hides the spinner; the start button keeps its current
                // state.
                progressBar.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }


    /**
     * Draws a square QR code at the img_qr dimension. It returns null when the encoder rejects the
     * input with IllegalArgumentException, while WriterException is left to the caller.
     */
    public Bitmap encodeAsBitmap(String str) throws WriterException {
        int BLACK = getResources().getColor(R.color.black);
        int WHITE = getResources().getColor(R.color.white);
        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(str,
                    BarcodeFormat.QR_CODE, (int) getResources().getDimension(R.dimen.img_qr), (int)
                            getResources().getDimension(R.dimen.img_qr), null);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int w = bitMatrix.getWidth();
        int h = bitMatrix.getHeight();
        int[] pixels = new int[w * h];
        // Row-major fill: pixel (x, y) goes to index y*w + x, so with w = 300 the point (2, 1)
        // lands at 302.
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? BLACK : WHITE;
            }
        }
        // ARGB_4444 keeps 16 bits per pixel, which is enough for the two colours used.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        // setPixels reads rows using the requested dimension as the stride, while width and height
        // come from the matrix.
        bitmap.setPixels(pixels, 0, (int) getResources().getDimension(R.dimen.img_qr), 0, 0, w, h);
        return bitmap;
    }


    /**
     * Reverses whatever invoice and reference the most recent P2P call stored in the fields.
     */
    public void reversal() {
        ReversalP2P(invoiceNo, referenceNumber);
    }

}
