/*
 * Runs a point-of-sale wallet payment screen. The cashier types or scans a customer account, a
 * push-to-pay request is sent for the sale total, and an approved payment is handed to the hosting
 * payment fragment, found by the tag "payment", through saveTransaction. Terminal and merchant
 * settings come from the first Configuration row in Realm. Invoice, reference, trx id and approval
 * data are kept in the shared session so later calls can find them. Before each push a pending
 * OVOUnsent row is written, and a declined or unreadable reply triggers ReversalP2P, whose success
 * deletes that row and clears the session keys. checkLogPayment and confirmPayment re-check a
 * payment whose outcome the cashier did not see.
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
import id.co.torretro.metapos.rest.GlobalResponse;
import id.co.torretro.metapos.rest.Push2PayResponse;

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

/**
 * Holds the state of one payment attempt at a time: the start button's label, invoiceNo and
 * referenceNumber all describe the latest push, and the reversal and check methods read them back.
 */
public class OVOFragmentNew extends Fragment {

    /**
     * Default Realm instance opened in onCreateView and closed in onDestroyView. conf is a live
     * object of this instance, so conf can only be read or written while it is open.
     */
    Realm realm;
    Unbinder unbinder;
    /**
     * First Configuration row, or null when none exists. In that case the terminal strings below
     * keep their empty defaults and the ids stay zero.
     */
    Configuration conf;
    /**
     * Sale total and subtotal from the fragment arguments. Every request sends amount.intValue(),
     * so a total of 15000.75 is sent as 15000.
     */
    Double amount, subtotal;
    SessionManagement session;
    ApiServiceOVO apiService;
    /**
     * type is the "paymentType" argument, default 1. trx_no is copied from the session at creation
     * and is increased here only on response code 40, together with the stored counter.
     */
    int type = 1, trx_no;
    /**
     * invoiceNo and referenceNumber describe the payment in flight and are reused by reversal().
     * ovoIdentifierOld keeps the invoice of the last P2PNew push and is the key that
     * checkLogPayment sends, so it stays null until P2PNew has run in this fragment.
     */
    String secret = "", appId = "", storeCode = "", TID = "", MID = "", zday = "", cashier = "", invoiceNo = "", referenceNumber = "", ovoIdentifierOld;
    /**
     * Values copied from Configuration. identifierRef is the numeric form of the zero-padded
     * identifier string, so "0007" becomes 7, and together with userRef it forms the reference
     * number.
     */
    int batchNo=0, userRef = 0, identifierRef = 0, merchantId = 0;
    Fragment instance;
    /**
     * True when the arguments contain an "order" key. It selects PaymentOrderFragment instead of
     * PaymentFragment as the receiver of saveTransaction.
     */
    boolean isFromOrder = false;

    @BindView(R.id.btnStartPayment)
    Button btnStart;
    @BindView(R.id.btnCheckPayment)
    Button btnCheckPayment;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnScan)
    ImageView btnScan;
    @BindView(R.id.llWaiting)
    LinearLayout llWaiting;
    /**
     * Starts hidden and disabled in onCreateView. Its dialog calls confirmPayment to re-check a
     * pushed payment with the gateway.
     */
    @BindView(R.id.btnConfirmPayment)
    Button btnConfirm;
    @BindView(R.id.editOVOId)
    EditText editOVOId;
    @BindView(R.id.imgQR)
    ImageView imgQR;

    public OVOFragmentNew() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ovo, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() must be non-null here. Missing numeric keys fall back to 0.
        amount = getArguments().getDouble("total", 0);
        subtotal = getArguments().getDouble("subtotal", 0);
        isFromOrder = getArguments().containsKey("order");
        realm = Realm.getDefaultInstance();
        // findFirst returns null when no Configuration row exists, so the copies below are guarded
        // and the fields keep their initial values.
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
            // Integer.valueOf throws NumberFormatException if the stored identifier is not
            // numeric. Leading zeros are dropped, so "0042" gives 42.
            identifierRef = Integer.valueOf(conf.getOvoIdentifierRef());
        }
        btnConfirm.setVisibility(View.GONE);
        instance = this;
        type = getArguments().getInt("paymentType", 1);
        // Gateway client built from ApiClientOVO. P2P, ReversalP2P and confirmPayment use it,
        // while P2PNew, submitLogPayment and checkLogPayment build backend clients from ApiClient.
        apiService = ApiClientOVO.getClientNew().create(ApiServiceOVO.class);
        session = CoreApplication.getInstance().getSession();
        // The session entries are read with toString and an unboxing cast. "ZDay" and "NewUserID"
        // must be present, and "trx_no" must hold an Integer, or view creation fails with an
        // exception.
        zday = session.getData("ZDay").toString();
        cashier = session.getData("NewUserID").toString();
        trx_no = (int) session.getData("trx_no");
        // Both actions start disabled. The text watcher below enables start only once the account
        // field holds text.
        btnConfirm.setEnabled(false);
        btnStart.setEnabled(false);

        editOVOId.requestFocus();
        editOVOId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field disables start again, so an empty account cannot be pushed
                // from the button.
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

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getActivity(), ScannerActivity.class);
                i.putExtra("mode_scan", Constant.SCAN_OVO);
                // Request code 95 is matched in onActivityResult. That method copies the scanned
                // "content" into the account field and starts the payment at once.
                startActivityForResult(i, 95);
            }

        });

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(getActivity());
                // Start always runs P2PNew. P2PNew uses the button's label to decide whether to
                // push a new payment or show the retry dialog.
                P2PNew();
            }
        });


        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.dismissKeyboard(getActivity());
                // Asks the cashier before querying the gateway. Only the positive answer calls
                // confirmPayment; the negative one just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle((getString(R.string.confirmation)));
                builder.setMessage((getString(R.string.noticepayment)));
                builder.setPositiveButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                confirmPayment();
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
                dialog.show();
            }
        });

        btnCheckPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the cashier ask the backend whether the last P2PNew invoice was paid, for
                // example after a lost reply.
                checkLogPayment();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases this fragment's Realm reference. Instances opened inside the methods are
        // separate references that close themselves, and conf becomes unusable after this call.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroyView();
    }

    public void submitLogPayment(String receiptNo, String log, int flag) {
        // Fire-and-forget log of a request or response body under Constant.LOG_OVO. Flag ADD is
        // used for the request and UPDATE for the reply of the same receipt number. Both callbacks
        // ignore the outcome, so a failed log never blocks the payment.
        ApiService insertQr = ApiClient.getClient().create(ApiService.class);
        Call<GeneralResponse> call = insertQr.submitLogPayment(session.getKeyNewUserCode(), session.getKeyNewUserToken(), receiptNo, flag, Constant.LOG_OVO, log);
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
     * Direct gateway push-to-pay, signed with an HMAC over appId, secret and the Unix time in
     * seconds. The button label doubles as state: with the start label and a non-empty account a
     * new push is sent, otherwise a retry dialog is shown. On approval the identifier advances and
     * the sale is saved. On a decline, an unreadable reply or a transport failure, the payment is
     * reversed.
     */
    public void P2P() {

        // One dialog serves both branches: the waiting message for a new push, and the retrying
        // message shown from the dialog's positive answer.
        final ProgressDialog pd = new ProgressDialog(getActivity());

        if ((btnStart.getText().toString().equalsIgnoreCase(getString(R.string.fragment_ovo_start))) && !(editOVOId.getText().toString().equalsIgnoreCase(""))) {
            pd.setMessage("" + getString(R.string.waitingpayment));
            pd.setIndeterminate(true);
            pd.setCancelable(false);
            pd.show();
            // Switching the label to retry before the call is queued routes a second press into
            // the retry dialog instead of a duplicate push.
            btnStart.setText(getString(R.string.retry));
            btnStart.setEnabled(false);
            btnConfirm.setEnabled(true);
            // Seconds since the epoch. The same value is both signed and passed next to the
            // signature, so the two must come from this one reading.
            long unixTime = new Date().getTime() / 1000;
            String strToSign = Tools.getHmac(appId, secret, unixTime);
            invoiceNo = Util.generateReceiptNo(session);
            // Worked example: userRef 12 and identifierRef 7 give "12" + "0007" = "120007". An
            // identifierRef above 9999 prints more than four digits.
            referenceNumber = userRef + "" + String.format("%04d", identifierRef);
            CoreApplication.getInstance().getSession().setKeyInvoice(invoiceNo);

            // Inner request data carries the batch number as a string, the typed account and the
            // invoice. It is nested under "transactionRequestData" in the outer map.
            Map<String, Object> mapData_transactionRequestData = new HashMap<String, Object>();
            mapData_transactionRequestData.put("batchNo", String.valueOf(batchNo));
            mapData_transactionRequestData.put("phone", editOVOId.getText().toString());
            mapData_transactionRequestData.put("merchantInvoice", invoiceNo);
            final Map<String, Object> mapData = new HashMap<String, Object>();
            mapData.put("type", Constant.OVO_TYPE_CREATE);
            mapData.put("processingCode", Constant.PROCESSING_CODE);
            mapData.put("amount", amount.intValue());
            mapData.put("date", Tools.formatDateOVO(new Date()));
            mapData.put("referenceNumber", referenceNumber);
            mapData.put("tid", TID);
            mapData.put("mid", MID);
            mapData.put("merchantId", merchantId);
            mapData.put("storeCode", storeCode);
            mapData.put("appSource", Constant.APP_SOURCE);
            mapData.put("transactionRequestData", mapData_transactionRequestData);

            // store invoice and reference number in the session
            session.setKeyInvoice(invoiceNo);
            session.setKeyOvoReferenceNo(referenceNumber);

            // The pending row with status 0 is committed before the network call, so a crash or
            // lost reply still leaves the invoice and reference on the device. In this code only a
            // successful reversal deletes it.
            OVOUnsent unsent = new OVOUnsent();
            unsent.setHeader_id(Util.setId());
            unsent.setAmount(amount.intValue());
            unsent.setInvoiceNo(invoiceNo);
            unsent.setReferenceNo(referenceNumber);
            unsent.setStatus(0);
            // Local Realm reference opened and closed around the write. It shadows the field and
            // leaves the fragment's own instance open.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(unsent);
            realm.commitTransaction();
            realm.close();

            Call<ResponseBody> call = apiService.pushToPayNew(appId, unixTime, strToSign, mapData);

            // The request body is turned into a string before enqueue so the outgoing payload can
            // be logged with flag ADD under the same invoice.
            final String logReceipt = Tools.bodyToString(call.request().body());
            submitLogPayment(invoiceNo, logReceipt, Constant.ADD);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The activity may be gone when the reply arrives, so the dialog is dismissed
                    // only while the activity is still alive.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        pd.dismiss();
                    }
                    // HTTP success. The body is read once with bytes(), which consumes the stream,
                    // and is then logged with UPDATE.
                    if (response.isSuccessful()) {
                        try {
                            String json = null;
                            json = new String(response.body().bytes());

                            JSONObject jObj = new JSONObject(json);
                            String logResponse = jObj.toString();
                            submitLogPayment(invoiceNo, logResponse, Constant.UPDATE);

                            final Realm realm = Realm.getDefaultInstance();
                            // "00" is the approval code. Any other code on a successful HTTP reply
                            // skips this block.
                            if (jObj.getString("responseCode").equals("00")) {

                                realm.beginTransaction();
                                // logger keeps the identifier this payment used before it
                                // advances. For example, "0007" is logged while the configuration
                                // moves to "0008", and the saved log then starts "0007;".
                                String logger = conf.getOvoIdentifierRef();
                                // parseInt followed by %04d keeps the stored value zero-padded to
                                // four digits. The write must sit inside the transaction because
                                // conf is a managed Realm object.
                                conf.setOvoIdentifierRef(String.format("%04d",Integer.parseInt(conf.getOvoIdentifierRef()) + 1));
                                realm.commitTransaction();
                                JSONObject transactionRequestData = jObj.getJSONObject("transactionRequestData");
                                JSONObject transactionResponseData = jObj.getJSONObject("transactionResponseData");
                                CoreApplication.getInstance().getSession().setKeyOvoApprId(jObj.getString("approvalCode"));
                                // Stored as points earned, points used, cash used and phone joined
                                // by semicolons, so readers of this key must split on ';' in that
                                // order.
                                CoreApplication.getInstance().getSession().setKeyOvoAcc(transactionResponseData.getString("ovoPointsEarned") + ";" + transactionResponseData.getString("ovoPointsUsed") + ";" + transactionResponseData.getString("cashUsed") + ";" + transactionRequestData.getString("phone"));
                                // The trx id is the reference number and the batch number joined
                                // by '|', for example "120007|3". confirmPayment sends this value
                                // back to the gateway.
                                CoreApplication.getInstance().getSession().setKeyOvoTrxId(jObj.getString("referenceNumber") + "|" + transactionRequestData.getString("batchNo"));
                                CoreApplication.getInstance().getSession().setKeyInvoice(invoiceNo);
                                if (!isFromOrder) {
                                    // The hosting fragment must have been added with the tag
                                    // "payment" and be of the cast type, or the lookup or the cast
                                    // fails.
                                    PaymentFragment pf = ((PaymentFragment) getFragmentManager().findFragmentByTag("payment"));
                                    pf.saveTransaction(logger + ";" + mapData, amount, 0.0, CoreApplication.getInstance().getSession().getKeyInvoice(), Constant.PAYMENT_COMPLETE);
                                } else {
                                    PaymentOrderFragment pf = ((PaymentOrderFragment) getFragmentManager().findFragmentByTag("payment"));
                                    pf.saveTransaction(logger + ";" + mapData, amount, 0.0, CoreApplication.getInstance().getSession().getKeyInvoice(), Constant.PAYMENT_COMPLETE);
                                }

                                realm.close();
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            // An unreadable reply, or one missing a required field, is treated as
                            // failed, and the current invoice is reversed.
                            reversal();
                        }

                    } else {
                        // A rejected push returns the button to its start label so the cashier can
                        // push again.
                        btnStart.setText(getString(R.string.fragment_ovo_start));
                        btnStart.setEnabled(true);
                        try {
                            // The gateway returns its refusal as JSON in the error body, which is
                            // logged with UPDATE before the code is mapped.
                            String json = new String(response.errorBody().bytes());
                            JSONObject jObj = new JSONObject(json);
                            String logResponse = jObj.toString();
                            submitLogPayment(invoiceNo, logResponse, Constant.UPDATE);
                            // Each known code gets its own alert. Every branch of this chain then
                            // reaches the reversal below, and an unlisted code is reported as an
                            // expired push.
                            if (jObj.getString("responseCode").equals("17")) {
                                Tools.alert(getActivity(), "Notice", "Transaction Decline");
                            } else if (jObj.getString("responseCode").equals("40") ||
                                    jObj.getString("responseCode").equals("57") ||
                                    jObj.getString("responseCode").equals("65") ||
                                    jObj.getString("responseCode").equals("26")) {
                                Tools.alert(getActivity(), "Notice", "Transaction Failed" + " - " + jObj.getString("responseCode"));
                                if (jObj.getString("responseCode").equals("40")) {
                                    // Code 40 advances the transaction counter, both locally and
                                    // in shared preferences, and the identifier reference, both
                                    // locally and in Configuration. The next push therefore uses a
                                    // new reference number: "120007" becomes "120008".
                                    trx_no++;
                                    identifierRef++;
                                    SharedPreferences prefs = getActivity().getSharedPreferences("MetaPOSG", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    // commit writes synchronously, so the new counter is stored
                                    // before the reversal is sent.
                                    editor.putInt("trx_no", prefs.getInt("trx_no", 0) + 1);
                                    editor.commit();
                                    // Separate Realm reference for the write. conf is changed
                                    // inside its transaction, and the reference is closed right
                                    // after.
                                    final Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    conf.setOvoIdentifierRef(String.format("%04d",Integer.parseInt(conf.getOvoIdentifierRef()) + 1));
                                    realm.commitTransaction();
                                    realm.close();
                                }
                            } else if (jObj.getString("responseCode").equals("14")) {
                                Tools.alert(getActivity(), "Notice", "Invalid Mobile Number");
                            } else if (jObj.getString("responseCode").equals("11")) {
                                Tools.alert(getActivity(), "Notice", "Invalid Account Type");
                            } else if (jObj.getString("responseCode").equals("13")) {
                                Tools.alert(getActivity(), "Notice", "Invalid Amount");
                            } else if (jObj.getString("responseCode").equals("16")) {
                                Tools.alert(getActivity(), "Notice", "Invalid Card");
                            } else if (jObj.getString("responseCode").equals("18")) {
                                Tools.alert(getActivity(), "Notice", "Invalid Voucher Code");
                            } else if (jObj.getString("responseCode").equals("30")) {
                                Tools.alert(getActivity(), "Notice", "Format Error");
                            } else if (jObj.getString("responseCode").equals("44")) {
                                Tools.alert(getActivity(), "Notice", "Expired Refund Code");
                            } else if (jObj.getString("responseCode").equals("51")) {
                                Tools.alert(getActivity(), "Notice", "Insufficient Fund");
                            } else if (jObj.getString("responseCode").equals("56")) {
                                Tools.alert(getActivity(), "Notice", "Card Blocked. Please Call 1500696");
                            } else if (jObj.getString("responseCode").equals("58")) {
                                Tools.alert(getActivity(), "Notice", "Transaction Not Allowed");
                            } else if (jObj.getString("responseCode").equals("61")) {
                                Tools.alert(getActivity(), "Notice", "Exceed Transaction Limit");
                            } else if (jObj.getString("responseCode").equals("63")) {
                                Tools.alert(getActivity(), "Notice", "Security Violation");
                            } else if (jObj.getString("responseCode").equals("64")) {
                                Tools.alert(getActivity(), "Notice", "Account Blocked. Please Call 1500696");
                            } else if (jObj.getString("responseCode").equals("66")) {
                                Tools.alert(getActivity(), "Notice", "Invalid Code");
                            } else if (jObj.getString("responseCode").equals("67")) {
                                Tools.alert(getActivity(), "Notice", "Below Transaction Limit");
                            } else if (jObj.getString("responseCode").equals("ER")) {
                                Tools.alert(getActivity(), "Notice", "System OVO Failure");
                            } else if (jObj.getString("responseCode").equals("EB")) {
                                Tools.alert(getActivity(), "Notice", "Terminal Blocked");
                            } else {
                                Tools.alert(getActivity(), "Notice", "Expired Push Payment");
                            }
                            // Runs in the same callback, so invoiceNo and referenceNumber still
                            // describe this attempt.
                            ReversalP2P(invoiceNo, referenceNumber);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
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
                    // A transport failure leaves the outcome unknown, so this path reverses before
                    // resetting the button.
                    ReversalP2P(invoiceNo, referenceNumber);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        btnStart.setText(getString(R.string.fragment_ovo_start));
                        btnStart.setEnabled(true);
                        Tools.alert(getActivity(), "Notice", "" + getString(R.string.internetconnection));
                    }

                }
            });
        } else {

            // Retry branch, reached when the label is no longer the start label or the account
            // field is empty.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setTitle((getString(R.string.retry)));
            builder.setMessage((getString(R.string.noticeretry)));
            builder.setPositiveButton(getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // A positive answer restores the start label, disables confirm and
                            // hides the QR and waiting views. The next press then sends a fresh
                            // push with a new invoice number.
                            btnStart.setText(getString(R.string.fragment_ovo_start));
                            btnStart.setEnabled(true);
                            btnConfirm.setEnabled(false);
                            Util.setButtonEnabled(getActivity(), false, btnConfirm);
                            imgQR.setVisibility(View.GONE);
                            llWaiting.setVisibility(View.GONE);
                            pd.setMessage("Retrying Payment..");
                            pd.setIndeterminate(true);
                            pd.setCancelable(false);
                            pd.show();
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
            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
            dialog.show();
        }
    }

    /**
     * Backend-mediated push with the same button-label state as P2P. The request goes to the
     * application's own API with the user code, token, store id and event id. The backend returns
     * the gateway's request and response as JSON strings inside a Push2PayResponse. Approval saves
     * the sale, while an "ng" result maps the response code to an alert and reverses directly with
     * the gateway.
     */
    public void P2PNew() {
        final ProgressDialog pd = new ProgressDialog(getActivity());
        if ((btnStart.getText().toString().equalsIgnoreCase(getString(R.string.fragment_ovo_start))) && !(editOVOId.getText().toString().equalsIgnoreCase(""))) {
            pd.setMessage("" + getString(R.string.waitingpayment));
            pd.setIndeterminate(true);
            pd.setCancelable(false);
            pd.show();
            btnStart.setText(getString(R.string.retry));
            btnStart.setEnabled(false);
            btnConfirm.setEnabled(true);
            long unixTime = new Date().getTime() / 1000;
            Tools.getHmac(appId, secret, unixTime);
            invoiceNo = Util.generateReceiptNo(session);
            // Remembered so that checkLogPayment can later ask the backend about this exact
            // invoice.
            ovoIdentifierOld = invoiceNo;
            referenceNumber = userRef + "" + String.format("%04d", identifierRef);
            CoreApplication.getInstance().getSession().setKeyInvoice(invoiceNo);

            JSONObject jsonParam = new JSONObject();
            try {
                // Sent as the string of the truncated whole amount, for example 25000.0 becomes
                // "25000".
                jsonParam.put("amount", String.valueOf(amount.intValue()));
                jsonParam.put("ovo_account", editOVOId.getText().toString());
                jsonParam.put("merchant_invoice", invoiceNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // store invoice and reference number in the session
            session.setKeyInvoice(invoiceNo);
            session.setKeyOvoReferenceNo(referenceNumber);

            OVOUnsent unsent = new OVOUnsent();
            unsent.setHeader_id(Util.setId());
            unsent.setAmount(amount.intValue());
            unsent.setInvoiceNo(invoiceNo);
            unsent.setReferenceNo(referenceNumber);
            unsent.setStatus(0);
            // The pending row is written before the backend call for the same reason as in P2P: a
            // lost reply still leaves the invoice on the device.
            Realm realmInsert = Realm.getDefaultInstance();
            realmInsert.beginTransaction();
            realmInsert.copyToRealmOrUpdate(unsent);
            realmInsert.commitTransaction();
            realmInsert.close();


            ApiService apiService = ApiClient.getClient().create(ApiService.class);

            // getKeyNewStoreId is parsed with Integer.parseInt, so a non-numeric store id throws
            // before the call is queued.
            Call<Push2PayResponse> call = apiService.pushToPayment(session.getKeyNewUserCode(), session.getKeyNewUserToken(),1,jsonParam.toString(), Integer.parseInt(session.getKeyNewStoreId()), session.getKeyEventId());

            call.enqueue(new Callback<Push2PayResponse>() {
                @Override
                public void onResponse(final Call<Push2PayResponse> call, Response<Push2PayResponse> response) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        pd.dismiss();
                    }
                    if (response.isSuccessful()) {

                        // Result "ok" means the backend got a gateway reply. The gateway's own
                        // response_code still decides approval below.
                        if (response.body().getResult().equalsIgnoreCase("ok")) {

                            try {
                                String logRequestFlazz = response.body().getResponse().getJson_request();
                                String logResponse = response.body().getResponse().getJson_response();
                                // Both logs are parsed before the code is checked. A malformed
                                // request or response string therefore goes to the catch and is
                                // reversed, even when the code is "00".
                                final JSONObject objRequest = new JSONObject(logRequestFlazz);
                                final JSONObject objResponse = new JSONObject(logResponse);

                                if (response.body().getResponse().getResponse_code().equals("00")) {

                                    final Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    String logger = conf.getOvoIdentifierRef();
                                    // Same pattern as P2P: capture the identifier first, then
                                    // advance the zero-padded value inside a Realm transaction.
                                    conf.setOvoIdentifierRef(String.format("%04d",Integer.parseInt(conf.getOvoIdentifierRef()) + 1));
                                    realm.commitTransaction();
                                    realm.close();
                                    JSONObject transactionRequestDataNew = objResponse.getJSONObject("transactionRequestData");
                                    JSONObject transactionResponseDataNew = objResponse.getJSONObject("transactionResponseData");
                                    CoreApplication.getInstance().getSession().setKeyOvoApprId(objResponse.getString("approvalCode"));
                                    CoreApplication.getInstance().getSession().setKeyOvoAcc(transactionResponseDataNew.getString("ovoPointsEarned") + ";" + transactionResponseDataNew.getString("ovoPointsUsed") + ";" + transactionResponseDataNew.getString("cashUsed") + ";" + transactionRequestDataNew.getString("phone"));
                                    CoreApplication.getInstance().getSession().setKeyOvoTrxId(objResponse.getString("referenceNumber") + "|" + transactionRequestDataNew.getString("batchNo"));
                                    CoreApplication.getInstance().getSession().setKeyInvoice(invoiceNo);
                                    // The second invoice comes from the backend's member_invoice
                                    // and is kept next to the local invoice.
                                    CoreApplication.getInstance().getSession().setKeyInvoice2(response.body().getResponse().getMember_invoice());
                                    if (!isFromOrder) {
                                        PaymentFragment pf = ((PaymentFragment) getFragmentManager().findFragmentByTag("payment"));
                                        // The saved log is the old identifier, a semicolon, and
                                        // then the gateway request JSON as returned by the
                                        // backend.
                                        pf.saveTransaction(logger + ";" + objRequest, amount, 0.0, CoreApplication.getInstance().getSession().getKeyInvoice(), Constant.PAYMENT_COMPLETE);
                                    } else {
                                        PaymentOrderFragment pf = ((PaymentOrderFragment) getFragmentManager().findFragmentByTag("payment"));
                                        pf.saveTransaction(logger + ";" + objRequest, amount, 0.0, CoreApplication.getInstance().getSession().getKeyInvoice(), Constant.PAYMENT_COMPLETE);
                                    }

                                } else {
                                    // An "ok" wrapper with a non-approval code resets the button
                                    // and shows a failure toast, with no reversal.
                                    btnStart.setText(getString(R.string.fragment_ovo_start));
                                    btnStart.setEnabled(true);
                                    Tools.toast(getActivity(), getString(R.string.fail));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                reversal();
                            }
                        } else if (response.body().getResult().equalsIgnoreCase("ng")) {
                            btnStart.setText(getString(R.string.fragment_ovo_start));
                            btnStart.setEnabled(true);
                            try {
                                String logResponse = response.body().getResponse().getJson_response();
                                String responseCode = response.body().getResponse().getResponse_code();
                                // parsed only so that a malformed response triggers the reversal
                                new JSONObject(logResponse);
                                // Same code-to-message table as P2P. Code 40 also advances the
                                // counters so the next reference number differs.
                                if (responseCode.equals("17")) {
                                    Tools.alert(getActivity(), "Notice", "Transaction Decline");
                                } else if (responseCode.equals("40") ||
                                        responseCode.equals("57") ||
                                        responseCode.equals("65") ||
                                        responseCode.equals("26")) {
                                    Tools.alert(getActivity(), "Notice", "Transaction Failed" + " - " + responseCode);
                                    if (responseCode.equals("40")) {
                                        trx_no++;
                                        identifierRef++;
                                        SharedPreferences prefs = getActivity().getSharedPreferences("MetaPOSG", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putInt("trx_no", prefs.getInt("trx_no", 0) + 1);
                                        editor.commit();
                                        final Realm realm = Realm.getDefaultInstance();
                                        realm.beginTransaction();
                                        conf.setOvoIdentifierRef(String.format("%04d",Integer.parseInt(conf.getOvoIdentifierRef()) + 1));
                                        realm.commitTransaction();
                                        realm.close();
                                    }
                                } else if (responseCode.equals("14")) {
                                    Tools.alert(getActivity(), "Notice", "Invalid Mobile Number");
                                } else if (responseCode.equals("11")) {
                                    Tools.alert(getActivity(), "Notice", "Invalid Account Type");
                                } else if (responseCode.equals("13")) {
                                    Tools.alert(getActivity(), "Notice", "Invalid Amount");
                                } else if (responseCode.equals("16")) {
                                    Tools.alert(getActivity(), "Notice", "Invalid Card");
                                } else if (responseCode.equals("18")) {
                                    Tools.alert(getActivity(), "Notice", "Invalid Voucher Code");
                                } else if (responseCode.equals("30")) {
                                    Tools.alert(getActivity(), "Notice", "Format Error");
                                } else if (responseCode.equals("44")) {
                                    Tools.alert(getActivity(), "Notice", "Expired Refund Code");
                                } else if (responseCode.equals("51")) {
                                    Tools.alert(getActivity(), "Notice", "Insufficient Fund");
                                } else if (responseCode.equals("56")) {
                                    Tools.alert(getActivity(), "Notice", "Card Blocked. Please Call 1500696");
                                } else if (responseCode.equals("58")) {
                                    Tools.alert(getActivity(), "Notice", "Transaction Not Allowed");
                                } else if (responseCode.equals("61")) {
                                    Tools.alert(getActivity(), "Notice", "Exceed Transaction Limit");
                                } else if (responseCode.equals("63")) {
                                    Tools.alert(getActivity(), "Notice", "Security Violation");
                                } else if (responseCode.equals("64")) {
                                    Tools.alert(getActivity(), "Notice", "Account Blocked. Please Call 1500696");
                                } else if (responseCode.equals("66")) {
                                    Tools.alert(getActivity(), "Notice", "Invalid Code");
                                } else if (responseCode.equals("67")) {
                                    Tools.alert(getActivity(), "Notice", "Below Transaction Limit");
                                } else if (responseCode.equals("ER")) {
                                    Tools.alert(getActivity(), "Notice", "System OVO Failure");
                                } else if (responseCode.equals("EB")) {
                                    Tools.alert(getActivity(), "Notice", "Terminal Blocked");
                                } else {
                                    Tools.alert(getActivity(), "Notice", "Expired Push Payment");
                                }
                                // This reversal goes straight to the gateway through the signed
                                // apiService field, not through the backend.
                                ReversalP2P(invoiceNo, referenceNumber);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                reversal();
                            }
                        } else {
                            // Any result other than "ok" or "ng" only shows a failure toast. The
                            // button keeps its retry label.
                            Tools.toast(getActivity(), getString(R.string.fail));
                        }
                    } else {
                        btnStart.setText(getString(R.string.fragment_ovo_start));
                        btnStart.setEnabled(true);
                        String errorMessage = "";
                        try {
                            // string() reads the whole error body. If reading fails, the alert
                            // shows an empty message.
                            errorMessage = response.errorBody().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Tools.alert(getActivity(), "Payment Failed", "" + errorMessage);
                    }
                }

                @Override
                public void onFailure(Call<Push2PayResponse> call, Throwable t) {
                    t.printStackTrace();
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        pd.dismiss();
                    }
                    // Unlike P2P, no reversal is sent here. The button is reset so the cashier can
                    // push again or use checkLogPayment.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        btnStart.setText(getString(R.string.fragment_ovo_start));
                        btnStart.setEnabled(true);
                        Tools.alert(getActivity(), "Notice", "" + getString(R.string.internetconnection));
                    }
                }
            });


        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setTitle((getString(R.string.retry)));
            builder.setMessage((getString(R.string.noticeretry)));
            builder.setPositiveButton(getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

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
            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
            dialog.show();
        }
    }

    /**
     * Signed gateway reversal of one invoice and reference. It reuses the current amount, batch
     * and terminal fields, so it must run while those still describe the payment being undone. On
     * code "00" the pending OVOUnsent row is removed and the session's invoice and reference keys
     * are cleared. Every other outcome keeps the row.
     */
    public void ReversalP2P(final String invoice, final String referenceNo) {
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.revesesalpayment));
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        pd.show();
        long unixTime = new Date().getTime() / 1000;
        String strToSign = Tools.getHmac(appId, secret, unixTime);

        Map<String, Object> mapData_transactionRequestData = new HashMap<String, Object>();
        // Sends the batch as text, so 3 becomes "3", matching the push request.
        mapData_transactionRequestData.put("batchNo", String.valueOf("" + batchNo));
        mapData_transactionRequestData.put("merchantInvoice", invoice);
        Map<String, Object> mapData = new HashMap<String, Object>();
        mapData.put("type", Constant.OVO_TYPE_REVERSAL);
        mapData.put("processingCode", Constant.PROCESSING_CODE);
        mapData.put("amount", amount.intValue());
        mapData.put("date", Tools.formatDateOVO(new Date()));
        mapData.put("referenceNumber", referenceNo);
        mapData.put("tid", TID);
        mapData.put("mid", MID);
        mapData.put("merchantId", merchantId);
        mapData.put("storeCode", storeCode);
        mapData.put("appSource", Constant.APP_SOURCE);
        mapData.put("transactionRequestData", mapData_transactionRequestData);

        Call<ResponseBody> call = apiService.reversalNew(appId, unixTime, strToSign, mapData);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    try {
                        String json = new String(response.body().bytes());
                        JSONObject jObj = new JSONObject(json);
                        // Only "00" counts as a completed reversal. Any other code or a parse
                        // error shows a failure toast.
                        if (jObj.getString("responseCode").equals("00")) {
                            Toast.makeText(getActivity(), getString(R.string.successreversal), Toast.LENGTH_LONG).show();
                            btnStart.setEnabled(true);
                            Realm realm = Realm.getDefaultInstance();
                            // The row is found by the session invoice, not by the invoice
                            // argument. P2P and P2PNew set both to the same value before pushing.
                            OVOUnsent o = realm.where(OVOUnsent.class).equalTo("invoiceNo", session.getKeyInvoice()).findFirst();
                            // isValid guards against a row already deleted. When no row matches,
                            // nothing is deleted.
                            if (o != null && o.isValid()) {
                                realm.beginTransaction();
                                o.deleteFromRealm();
                                realm.commitTransaction();
                            }
                            realm.close();
                            // Clearing both keys marks that no payment is pending in the session.
                            session.setKeyOvoReferenceNo("");
                            session.setKeyInvoice("");
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_LONG).show();
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_LONG).show();
                    }

                } else {
                    // A non-2xx reversal reply is only logged, and the row and session keys stay
                    // as they were.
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
     * Asks the backend whether a payment was recorded for ovoIdentifierOld, the invoice of the
     * last P2PNew push. On result "ok" the sale is saved with an empty log. A negative or non-2xx
     * answer re-enables start, and a transport failure only closes the dialog.
     */
    public void checkLogPayment() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.checking));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
        ApiService apiLogPayment = ApiClient.getClient().create(ApiService.class);
        Call<GlobalResponse> call = apiLogPayment.checkLogPayment(ovoIdentifierOld, session.getKeyNewUserCode(), session.getKeyNewUserToken());
        // The request body and URL are written to the error log before queuing, so the exact query
        // can be traced.
        String request = Tools.bodyToString(call.request().body());
        Log.e("checkLogPayment P ", request);
        Log.e("checkLogPayment U ", call.request().url().toString());
        call.enqueue(new Callback<GlobalResponse>() {

            @Override
            public void onResponse(Call<GlobalResponse> call, Response<GlobalResponse> response) {

                if (response.isSuccessful()) {
                    // "ok" means the backend holds a successful log for that invoice.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        dialog.dismiss();
                        if (!isFromOrder) {
                            PaymentFragment pf = ((PaymentFragment) getFragmentManager().findFragmentByTag("payment"));
                            // Saved with an empty log string because no gateway reply is available
                            // on this path.
                            pf.saveTransaction("", amount, 0.0, CoreApplication.getInstance().getSession().getKeyInvoice(), Constant.PAYMENT_COMPLETE);
                        } else {
                            PaymentOrderFragment pf = ((PaymentOrderFragment) getFragmentManager().findFragmentByTag("payment"));
                            pf.saveTransaction("", amount, 0.0, CoreApplication.getInstance().getSession().getKeyInvoice(), Constant.PAYMENT_COMPLETE);
                        }
                        Log.e("checkLogPayment ", response.body().getMessage());

                    } else {
                        dialog.dismiss();
                        btnStart.setEnabled(true);
                        Log.e("checkLogPayment ", response.body().getMessage());
                    }
                } else {
                    dialog.dismiss();
                    btnStart.setEnabled(true);
                    Log.e("checkLogPayment ", "Not Success");
                }
            }

            @Override
            public void onFailure(Call<GlobalResponse> call, Throwable t) {
                dialog.dismiss();
                Log.e("checkLogPayment F ", t.toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with request code 95 is used. A cancelled scan leaves the field
        // unchanged.
        if (requestCode == 95 && resultCode == Activity.RESULT_OK) {
            editOVOId.setText(data.getStringExtra("content"));
            // P2PNew runs immediately, so a scan acts like pressing start. If the button is
            // already in its retry state, the retry dialog appears instead.
            P2PNew();
        }
    }

    /**
     * Asks the gateway, with a fresh HMAC signature, for the status of the payment identified by
     * the typed account and the stored trx id "reference|batch". Code 1 means paid: the approval
     * code is stored and the sale is saved. Other codes re-enable start and show the gateway's
     * message.
     */
    public void confirmPayment() {
        long unixTime = new Date().getTime() / 1000;
        String strToSign = Tools.getHmac(appId, secret, unixTime);
        progressBar.setVisibility(View.VISIBLE);
        // In this code the trx id is set only when a push is approved in P2P or P2PNew.
        Call<ResponseBody> call = apiService.checkPayment(editOVOId.getText().toString(), CoreApplication.getInstance().getSession().getKeyOvoTrxId(), appId, unixTime, strToSign);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        String json = new String(response.body().bytes());
                        JSONObject jObj = new JSONObject(json);
                        // This endpoint signals success with a numeric code of 1, not the "00"
                        // string used by push replies.
                        if (jObj.getInt("code") == 1) {
                            JSONObject data = jObj.getJSONObject("data");
                            CoreApplication.getInstance().getSession().setKeyOvoApprId(data.getString("approval_code"));
                            if (!isFromOrder) {
                                PaymentFragment pf = ((PaymentFragment) getFragmentManager().findFragmentByTag("payment"));
                                pf.saveTransaction("", amount, 0.0, CoreApplication.getInstance().getSession().getKeyInvoice(), Constant.PAYMENT_COMPLETE);
                            } else {
                                PaymentOrderFragment pf = ((PaymentOrderFragment) getFragmentManager().findFragmentByTag("payment"));
                                pf.saveTransaction("", amount, 0.0, CoreApplication.getInstance().getSession().getKeyInvoice(), Constant.PAYMENT_COMPLETE);
                            }
                        } else {
                            btnStart.setEnabled(true);
                            Toast.makeText(getActivity(), jObj.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException | JSONException e) {
                        // A malformed successful reply is only logged. The progress bar is already
                        // hidden, and the button stays as it was.
                        e.printStackTrace();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    try {
                        // An error reply must be JSON with a "message" field. Start is re-enabled
                        // before the alert shows that message.
                        String json = new String(response.errorBody().bytes());
                        JSONObject jObj = new JSONObject(json);
                        btnStart.setEnabled(true);
                        Tools.alert(getActivity(), "OVO Notice", jObj.getString("message"));
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only hides the progress bar. The start button is not
                // re-enabled here.
                progressBar.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }

    /**
     * Renders a string as a square QR bitmap sized by the img_qr dimension. Input the encoder
     * rejects with IllegalArgumentException gives null, so callers must check for it. A
     * WriterException from encoding passes through to the caller.
     */
    public Bitmap encodeAsBitmap(String str) throws WriterException {
        int blackColor = getResources().getColor(R.color.black);
        int whiteColor = getResources().getColor(R.color.white);


        BitMatrix result;
        try {
            // Width and height both come from img_qr, converted from the dimension to whole pixels
            // by truncation.
            result = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, (int) getResources().getDimension(R.dimen.img_qr), (int) getResources().getDimension(R.dimen.img_qr), null);

        } catch (IllegalArgumentException iae) {
            return null;
        }

        int width = result.getWidth();
        int height = result.getHeight();
        // Row-major pixel array: module (j, i) lands at index i * width + j. With width 300,
        // column 5 of row 2 is index 605.
        int[] pixels = new int[width * height];
        for (int i = 0; i < height; i++) {
            int offset = i * width;
            for (int j = 0; j < width; j++) {
                // Set modules become the black resource colour and all others the white one.
                pixels[offset + j] = result.get(j, i) ? blackColor : whiteColor;
            }
        }
        // ARGB_4444 uses 16 bits per pixel, which is enough for the two colours drawn.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        // The stride argument is the requested size. It equals width when the encoder returns a
        // matrix of the requested dimensions.
        bitmap.setPixels(pixels, 0, (int) getResources().getDimension(R.dimen.img_qr), 0, 0, width, height);
        return bitmap;
    }

    /**
     * Reverses the invoice and reference of the payment currently held in the fields. The push
     * callbacks call it when a reply cannot be read or parsed.
     */
    public void reversal() {
        ReversalP2P(invoiceNo, referenceNumber);
    }
}
