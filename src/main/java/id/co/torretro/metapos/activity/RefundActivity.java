/*
 * Shows a dialog-sized screen where the user picks a refund reason and confirms a refund for a
 * receipt passed in through intent extras. Depending on mode and trxType, confirming either first
 * sends a void request through createOVOVoid, which calls refund() only when the void returns
 * response code "00", or calls refund() directly. refund() stores a negative-total Header in Realm
 * and then either submits it with SubmitJournal (when isOffline is false) or saves a HeaderOffline
 * and queues a SyncJob. After an online success, onTransactionSuccess swaps the local Header for
 * one carrying the server's journal id. The chosen reason text is the shared gate: validate() only
 * checks that it is set, and both createOVOVoid and refund() call it before doing any work.
 */
package id.co.torretro.metapos.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.RefundAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.RefundModel;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiClientOVO;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceOVO;
import id.co.torretro.metapos.rest.GeneralResponse;
import id.co.torretro.metapos.rest.SubmitJurnalResponse;
import id.co.torretro.metapos.rest.TransactionRequestDataResponse;
import id.co.torretro.metapos.services.jobs.JobManagerFactory;
import id.co.torretro.metapos.services.jobs.SyncJob;

import io.realm.Realm;
import io.realm.exceptions.RealmException;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the receipt, amounts and payment description from its launching intent, and returns
 * RESULT_OK to the caller after a completed refund.
 */
public class RefundActivity extends BaseActivity {
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Local id from Util.setId() for the refund Header created in refund(); the success and
     * failure callbacks use it to find that row again and replace or delete it.
     */
    long idJournal;
    Button btnSave;
    TextView txtTitle;

    String merchantId;
    /**
     * Holds the negated "amount" extra, so a sale of 25000 is stored here as -25000.0;
     * createOVOVoid negates it again to send a positive amount.
     */
    Double amount = 0.0;
    double subtotal = 0;
    int rowCount = 0;
    int pointEarn = 0;
    /**
     * Id of the journal being refunded; the new refund is linked to it, and onTransactionSuccess
     * overwrites it with the server's new journal id.
     */
    long journalId = 0;
    String orderid = "";
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.txtReceiptNumber)
    TextView txtReceiptNumber;
    @BindView(R.id.txtAmountRefund)
    TextView txtAmountRefund;
    private String detail;

    /**
     * Copied from the "mode" extra. Only PAYMENT_COMPLETE and PAYMENT_ORDER do anything on
     * confirm; any other value makes the confirm handlers do nothing.
     */
    int mode = 0;
    String appId = "";
    String secret = "";
    String storeCode = "";
    String TID = "";
    String MID = "";
    /**
     * Built in createOVOVoid by joining userRef with identifierRef padded to four digits, for
     * example userRef 12 and identifierRef 7 give "120007".
     */
    String referenceNumber = "";
    String mobeyDesc = "";
    int merchantIdOVO = 0;
    int batchNo = 0;
    int userRef = 0;
    int identifierRef = 0;
    ApiService api;
    ApiServiceOVO apiService;
    String invoiceNo = "";
    Configuration conf;
    String trxType = "";
    String role;
    /**
     * Reference number parsed out of mobeyDesc. It is sent as referenceNumber in the void request
     * and later stored in the Header's mobeyDesc field.
     */
    String referenceNumberlocal = "";
    /**
     * Key for the payment log entries; createOVOVoid appends "V" so the request log (ADD) and the
     * response log (UPDATE) share one key.
     */
    String logReference = "";
    /**
     * Label text of the tapped reason tile; it stays empty until a tile is chosen, and validate()
     * rejects the empty value.
     */
    String reason = "";
    boolean isTablet;
    /**
     * Set to true on the first tile tap. onCreate reads it while it is still false, so the Agree
     * button starts with the disabled look.
     */
    boolean alreadySelect = false;
    /**
     * Starts as true and becomes false only when an event id is set and that event's transaction
     * setting is "central"; it decides between SubmitJournal and the offline sync queue.
     */
    boolean isOffline = true;

    @BindView(R.id.rgReason)
    RadioGroup rgReason;

    @BindView(R.id.rv_refund)
    RecyclerView recyclerView;

    /**
     * The three reason entries, in adapter order. The selection handler uses a child's index as
     * its position in this list when it restores the unselected icons.
     */
    ArrayList<RefundModel> dataList;
    RefundAdapter adapter;

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        // The window width is 47% of the screen on tablets and 90% on phones, so a 1080 px wide
        // phone gets 972 px.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int newWidth = (isTablet) ? (int) (dm.widthPixels * 0.47) : (int) (dm.widthPixels * 0.90);
        // The theme is set before super.onCreate so the transparent dialog style applies to the
        // window being created.
        setTheme(R.style.AppTheme_DialogTransparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_refund);

        ButterKnife.bind(this);
        // Two separate clients are used: apiService sends the void request, and api (created
        // below) submits journals.
        apiService =
                ApiClientOVO.getClientNew().create(ApiServiceOVO.class);


        // May be null when no Configuration row exists; in that case the void credentials keep
        // their empty or zero defaults.
        conf = realm.where(Configuration.class).findFirst();

        dataList = new ArrayList<>();
        dataList.add(new RefundModel(R.string.content_refund_rbreturned, R.drawable.refund_pengembalian, R.drawable.refund_pengembalian_putih));
        dataList.add(new RefundModel(R.string.content_refund_rbaccidental, R.drawable.refund_tertagih, R.drawable.refund_tertagih_putih));
        dataList.add(new RefundModel(R.string.content_refund_rbcancelled, R.drawable.refund_pembatalan, R.drawable.refund_pembatalan_putih));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        setRecyclerView();

        api = ApiClient.getClient().create(ApiService.class);

        role = session.getKeyNewUserRole();

        // The central-transaction setting is only checked when an event id is set, so with no
        // event the refund always goes down the offline path.
        if(session.getKeyEventId() != 0){
            if(session.getKeyEventTransaction().equalsIgnoreCase("central")){
                isOffline = false;
            }

        }
        // The width is applied after setContentView and the height wraps the content, which sizes
        // the activity like a dialog.
        getWindow().setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Tablets use a save button inside the layout, while phones use the support toolbar plus
        // the options menu handled in onOptionsItemSelected.
        if (isTablet) {
            btnSave = findViewById(R.id.btnSaveToolbar);
            txtTitle = findViewById(R.id.txtTitle);

            btnSave.setText(getString(R.string.refund));
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order refunds always need a void first. Completed sales need one only when
                    // trxType is "o"; otherwise the user confirms in a yes/no dialog and refund()
                    // runs.
                    if (mode == Constant.PAYMENT_ORDER) {
                        if (validate()) {
                            createOVOVoid();
                        }
                    } else if (mode == Constant.PAYMENT_COMPLETE) {
                        if (trxType.equalsIgnoreCase("o")) {
                            createOVOVoid();
                        } else {
                            new UniversalAlertDialog(
                                    getResources().getString(R.string.issuerefundConfirmation),
                                    R.drawable.ic_alert_new,
                                    Constant.YESNO_TYPE,
                                    RefundActivity.this,
                                    new UniversalAlertDialog.onResponse() {
                                        @Override
                                        public void onTimeUp() {

                                        }

                                        @Override
                                        public void onYesClick(Dialog d) {
                                            refund();
                                            d.dismiss();
                                        }

                                        @Override
                                        public void onNoClick(Dialog d) {
                                            d.dismiss();
                                        }
                                    }).showDialog();
                        }
                    }

                }
            });

            txtTitle.setText(getString(R.string.issuerefund));
        } else {
            mToolbar.setTitle(getString(R.string.issuerefund));
            mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    if (isTablet)
                        overridePendingTransition(R.anim.stay, R.anim.slide_down);
                }
            });
            setSupportActionBar(mToolbar);
        }

        // The extras must be present; reading receiptNo from a null bundle would throw, so the
        // activity must be started with them.
        Bundle bundle = getIntent().getExtras();
        invoiceNo = bundle.getString("receiptNo");
        txtReceiptNumber.setText(Tools.formatReceiptNumber(bundle.getString("receiptNo")));
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        DecimalFormat myDecimalFormatter = new DecimalFormat("#,###,###", otherSymbols);

        mode = bundle.getInt("mode");
        // Amount, subtotal and points are negated here so the refund Header records them as
        // negative values against the original sale.
        if (bundle.getInt("mode") == Constant.PAYMENT_COMPLETE) {
            amount = bundle.getDouble("amount") * -1;
            subtotal = bundle.getDouble("subtotal") * -1;
            pointEarn = bundle.getInt("point") * -1;
            rowCount = bundle.getInt("rowCount");
            journalId = bundle.getLong("journalId");
            mobeyDesc = bundle.getString("mobeydesc");
            trxType = bundle.getString("trxType");
        } else if (bundle.getInt("mode") == Constant.PAYMENT_ORDER) {
            amount = bundle.getDouble("amount") * -1;
            rowCount = bundle.getInt("rowCount");
            orderid = bundle.getString("orderId");
            mobeyDesc = bundle.getString("mobeydesc");
            journalId = bundle.getLong("journalid");
        }

        // The void credentials are loaded from conf only for completed sales with trxType "o" and
        // for every non-complete mode, which are exactly the cases that reach createOVOVoid.
        if (mode == Constant.PAYMENT_COMPLETE) {
            if (trxType.equalsIgnoreCase("o")) {
                if (conf != null) {
                    secret = conf.getSecret();
                    appId = conf.getAppId();
                    merchantIdOVO = conf.getMerchantId();
                    TID = conf.getTID();
                    MID = conf.getMID();
                    storeCode = conf.getStoreCode();
                    batchNo = conf.getOvoBatchNo();
                    userRef = conf.getOvoUserRef();
                    // Integer.valueOf throws NumberFormatException if the stored identifier ref is
                    // not a plain integer.
                    identifierRef = Integer.valueOf(conf.getOvoIdentifierRef());
                }
            }
        } else {
            if (conf != null) {
                secret = conf.getSecret();
                appId = conf.getAppId();
                merchantIdOVO = conf.getMerchantId();
                TID = conf.getTID();
                MID = conf.getMID();
                storeCode = conf.getStoreCode();
                batchNo = conf.getOvoBatchNo();
                userRef = conf.getOvoUserRef();
                identifierRef = Integer.valueOf(conf.getOvoIdentifierRef());
            }
        }


        // The label shows the original positive extra, not the negated field; with a
        // comma-grouping locale, 1500000 is shown as "1,500,000".
        txtAmountRefund.setText(myDecimalFormatter.format(bundle.getDouble("amount")));

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tablets ask for confirmation before a non-"o" refund, while phones call refund()
                // straight away.
                if (isTablet) {
                    if (mode == Constant.PAYMENT_ORDER) {
                        if (validate()) {
                            createOVOVoid();
                        }
                    } else if (mode == Constant.PAYMENT_COMPLETE) {
                        if (trxType.equalsIgnoreCase("o")) {
                            createOVOVoid();
                        } else {
                            new UniversalAlertDialog(
                                    getResources().getString(R.string.issuerefundConfirmation),
                                    R.drawable.ic_alert_new,
                                    Constant.YESNO_TYPE,
                                    RefundActivity.this,
                                    new UniversalAlertDialog.onResponse() {
                                        @Override
                                        public void onTimeUp() {

                                        }

                                        @Override
                                        public void onYesClick(Dialog d) {
                                            refund();
                                            d.dismiss();
                                        }

                                        @Override
                                        public void onNoClick(Dialog d) {
                                            d.dismiss();
                                        }
                                    }).showDialog();
                        }
                    }
                } else {
                    if (mode == Constant.PAYMENT_ORDER) {
                        if (validate()) {
                            createOVOVoid();
                        }
                    } else if (mode == Constant.PAYMENT_COMPLETE) {
                        if (trxType.equalsIgnoreCase("o")) {
                            createOVOVoid();
                        } else {
                            refund();
                        }
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This runs right after setup, before any tile can be tapped, so the Agree button always
        // starts out looking disabled.
        if(!alreadySelect){
            btnAgree.setBackground(getResources().getDrawable(R.drawable.btn_alertdialog_disable));
            btnAgree.setTextColor(getResources().getColor(R.color.midnight));
        }
    }

    public void setRecyclerView(){
        // The adapter is built only once; later calls just refresh it.
        if(adapter == null){
            adapter = new RefundAdapter(this, dataList, new RefundAdapter.onItemClickListener() {
                @Override
                public void onClick(View iv, RefundModel item, int position) {
                    // The tapped tile gets the selected background, white text and the white icon
                    // variant, and the Agree button switches to its enabled style.
                    iv.setBackground(getResources().getDrawable(R.drawable.btn_day_chckbox_selected));
                    TextView tv_text = (TextView) iv.findViewById(R.id.tv_text);
                    ImageView image = (ImageView) iv.findViewById(R.id.iv_image);
                    tv_text.setTextColor(getResources().getColor(R.color.white));
                    image.setImageDrawable(getResources().getDrawable(item.getImageSelected()));
                    alreadySelect = true;
                    btnAgree.setBackground(getResources().getDrawable(R.drawable.btn_alertdialog_yes));
                    btnAgree.setTextColor(getResources().getColor(R.color.white));
                    // The reason is the tile's displayed text, so the saved value is the localized
                    // label string.
                    reason = tv_text.getText().toString();
                    // Only attached child views are visited; every tile other than the tapped one
                    // gets the default background, text color and icon from dataList at the same
                    // index.
                    for(int i = 0; i < recyclerView.getChildCount(); i++){

                        if(recyclerView.getChildAt(i) != iv){
                            recyclerView.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.btn_pay_chckbox));
                            TextView tv_text2 = (TextView) recyclerView.getChildAt(i).findViewById(R.id.tv_text);
                            ImageView image2 = (ImageView) recyclerView.getChildAt(i).findViewById(R.id.iv_image);
                            tv_text2.setTextColor(getResources().getColor(R.color.midnight));
                            image2.setImageDrawable(getResources().getDrawable(dataList.get(i).getImage()));
                        }

                    }
                }
            });
            recyclerView.setAdapter(adapter);

            adapter.notifyDataSetChanged();
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    public void createOVOVoid() {
        // One progress dialog is reused across calls; it is shown only while the activity is not
        // finishing.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if (!isFinishing())
            progressDialog.show();

        // Validation runs after the dialog is shown, so the dialog has to be dismissed before
        // returning.
        if (!validate()) {
            dismissProgressDialog();
            return;
        }

        String phone = "";
        String batchNo = "";
        String merchantInvoice = "";
        // mobeyDesc arrives in one of two text formats. The "PUSH TO PAY" form is JSON with
        // escaped quotes, taken from the first quote that is followed by merchantId; if that text
        // is missing, indexOf returns -1 and substring throws.
        if (mobeyDesc.contains("PUSH TO PAY")) {
            String desc = mobeyDesc;
            String substrDesc = desc.substring(desc.indexOf("\"merchantId"));
            // The three replacements turn escaped quotes into a JSON object body. For example
            // \"a\":\"1\"\"b\":\"2\" becomes "a":"1","b":"2", which is then wrapped in braces.
            substrDesc = substrDesc.replaceAll("\\\\\"\\\\\"", "\",\"");
            substrDesc = substrDesc.replaceAll("\\\\\"trans", ",\"trans");
            substrDesc = substrDesc.replaceAll("\\\\\"", "\"");
            String responseMobey = "{" + substrDesc + "}";
            try {
                // The text is parsed by org.json and then mapped by Gson into
                // TransactionRequestDataResponse. On a JSONException the trace is printed and
                // phone, batchNo and merchantInvoice stay empty.
                JSONObject jObject = new JSONObject(responseMobey);
                String json_string = jObject.toString();
                JsonElement element = new JsonParser().parse(json_string);
                TransactionRequestDataResponse response = new Gson().fromJson(element, TransactionRequestDataResponse.class);
                referenceNumberlocal = response.getReferenceNumber();
                logReference = response.getReferenceNumber();
                phone = response.getTransactionRequestData().getPhone();
                batchNo = response.getTransactionRequestData().getBatchNo();
                merchantInvoice = response.getTransactionRequestData().getMerchantInvoice();
                // These values overwrite the TID, MID and storeCode loaded from conf, so the void
                // uses the values recorded with the original payment.
                TID = response.getTid();
                MID = response.getMid();
                storeCode = response.getStoreCode();
                merchantId = response.getMerchantId();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The other form is key=value pairs separated by commas, like a printed map.
            // substringBetween stops at the first "}", so the pairs nested in
            // transactionRequestData end up at the top level, except the first one. A null result
            // (no braces) makes split throw.
            String substring = StringUtils.substringBetween(mobeyDesc, "{", "}");

            String[] keyValuePairs = substring.split(",");
            Map<String, String> map = new HashMap<String, String>();

            for (String pair : keyValuePairs) {
                String[] entry = pair.split("=");
                // The nested entry looks like "transactionRequestData={batchNo=12", which splits
                // into three parts, so the last two are joined back into "{batchNo=12". Any other
                // pair without "=" throws ArrayIndexOutOfBoundsException.
                if (entry[0].trim().contains("transactionRequestData")) {
                    map.put(entry[0].trim(), entry[1].trim() + "=" + entry[2].trim());
                } else {
                    map.put(entry[0].trim(), entry[1].trim());
                }
            }
            referenceNumberlocal = map.get("referenceNumber");
            String transactionRequestData2 = map.get("transactionRequestData");
            transactionRequestData2 = transactionRequestData2.replace("{", "");
            transactionRequestData2 = transactionRequestData2.replace("}", "");

            // phone, batchNo and merchantInvoice are taken from the top-level map first. Then the
            // one nested pair kept in the transactionRequestData entry fills whichever of the
            // three keys it names.
            phone = map.get("phone");
            batchNo = map.get("batchNo");
            merchantInvoice = map.get("merchantInvoice");
            String keyTransactionReq = transactionRequestData2.split("=")[0];
            String valueTransactionReq = transactionRequestData2.split("=")[1];
            if (keyTransactionReq.contains("merchantInvoice")) {
                merchantInvoice = valueTransactionReq;
            } else if (keyTransactionReq.contains("batchNo")) {
                batchNo = valueTransactionReq;
            } else if (keyTransactionReq.contains("phone")) {
                phone = valueTransactionReq;
            }

            // In this format the log key is the merchant invoice, whereas the JSON format uses the
            // reference number.
            logReference = merchantInvoice;
        }


        // This is seconds since the epoch. The same value must go both into the
        // HMAC and into the call, so both are built from this one variable.
        long unixTime = (new Date().getTime()) / 1000;
        // The HMAC is computed from appId, secret and that same unixTime, and all three are passed
        // as separate arguments to voidTrans.
        String hmac = Tools.getHmac(appId, secret, unixTime);
        referenceNumber = userRef + String.format("%04d", identifierRef);

        Map<String, String> transactionRequestData = new HashMap<>();
        transactionRequestData.put("batchNo", batchNo);
        transactionRequestData.put("phone", phone);
        transactionRequestData.put("merchantInvoice", merchantInvoice);

        Map<String, Object> paramsFinal = new HashMap<>();
        paramsFinal.put("type", Constant.OVO_TYPE_CREATE);
        paramsFinal.put("processingCode", Constant.PROCESSING_CODE_VOID);
        // This turns the negative amount back into a positive whole number, for example -25000.0
        // becomes 25000; any fractional part is dropped by intValue.
        paramsFinal.put("amount", amount.intValue() * -1);
        paramsFinal.put("date", Tools.formatDateOVO(new Date()));
        paramsFinal.put("referenceNumber", referenceNumberlocal);
        paramsFinal.put("tid", TID);
        paramsFinal.put("mid", MID);
        // The merchant id sent is the numeric one from conf (merchantIdOVO), not the merchantId
        // string parsed from mobeyDesc.
        paramsFinal.put("merchantId", merchantIdOVO);
        paramsFinal.put("storeCode", storeCode);
        paramsFinal.put("appSource", Constant.APP_SOURCE);
        paramsFinal.put("transactionRequestData", transactionRequestData);

        final Call<ResponseBody> vCall = apiService.voidTrans(
                appId,
                unixTime,
                hmac,
                paramsFinal
        );

        // The request body is serialized before enqueue, so the log holds exactly what was sent;
        // the response is later logged under the same key with UPDATE.
        String bodyString = Tools.bodyToString(vCall.request().body());
        submitLogPayment(logReference + "V", bodyString, Constant.ADD);

        vCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String str = new String(response.body().bytes());
                        JSONObject obj = new JSONObject(str);
                        String objString = obj.toString();
                        submitLogPayment(logReference + "V", objString, Constant.UPDATE);
                        // Only "00" counts as approved. The approval code is kept in the session,
                        // where refund() copies it into the Header; other codes just close the
                        // dialog.
                        if (obj.getString("responseCode").equals("00")) {
                            session.setKeyOvoApprId(obj.getString("approvalCode"));
                            refund();
                        } else {
                            dismissProgressDialog();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the dialog, so no refund Header is written.
                t.printStackTrace();
                dismissProgressDialog();
            }
        });

    }

    public void refund() {
        // This check repeats the one in createOVOVoid because the non-void paths call refund()
        // directly.
        if (validate()) {
            final Header header = new Header();
            idJournal = Util.setId();
            header.setHeader_id(idJournal);
            // Cashiers book refunds against site 0; other roles use the session merchant id, which
            // must be numeric for Integer.valueOf.
            if (role.equals(Constant.ROLE_CASHIER + "")) {
                merchantId = "0";
            } else {
                merchantId = session.getKeyNewMerchantId();
            }
            // The refund receipt number is a freshly generated receipt number with an "R" prefix.
            String receipt = "R" + Util.generateReceiptNo(session);
            header.setSite_id(Integer.valueOf(merchantId));
            header.setVRStore(session.getKeyNewStoreId());
            header.setVRTrx(-1);
            header.setVRDate(Util.getDateHeader());
            String time = Util.getTime();
            header.setVRTime(time);
            header.setTimeSpan(Util.getTimeFromString(time));
            // The session must hold "regnum" and "ZDay"; if either is missing, toString throws.
            header.setVRRegNum(session.getData("regnum").toString());
            header.setVRZDay(session.getData("ZDay").toString());
            header.setVRCashier(session.getKeyNewUserId());
            // Total, subtotal and point correction are already negative from onCreate, so this
            // header type 3 with status "R" offsets the original sale.
            header.setTotal(amount);
            header.setSubtotal(subtotal);
            header.setRowcount(rowCount);
            header.setHeaderType(3);
            header.setStatus("R");
            header.setReceiptNumber(receipt);
            header.setReason(reason);
            // The mobeyDesc column stores the parsed reference number rather than the raw
            // description; it stays empty when no void was sent.
            header.setMobeyDesc(referenceNumberlocal);
            header.setOVO_approval(session.getKeyOvoApprId());
            header.setRefReceipt("-");//ref receipt dummy
            header.setReason_type("3");
            header.setPointCorrection(pointEarn);
            header.setLinkJournalId(journalId);
            header.setRewardType(4);
            header.setRewardId(-1);
            header.setSync(false);
            // The Header is saved before any network call so that a local record exists. On the
            // online path, every non-success outcome except "lg" deletes it again by idJournal.
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(header);
            realm.commitTransaction();
            if (isOffline == false) {

                if (progressDialog == null)
                    progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage(getString(R.string.submit));
                progressDialog.setCancelable(false);
                if (!isFinishing())
                    progressDialog.show();

                // The arguments are positional and must match the SubmitJournal declaration in
                // ApiService. The offline flag passed near the end is always 0 here, because this
                // branch runs only when isOffline is false.
                api.SubmitJournal(session.getKeyNewUserId(),
                        session.getKeyNewUserCode(),
                        session.getKeyNewUserToken(),
                        session.getKeyNewStoreId(),
                        session.getKeyNewMerchantId(),
                        header.getVRRegNum(),
                        header.getVRZDay(),
                        header.getReceiptNumber(),
                        header.getVRDate(),
                        header.getVRTime(),
                        "",
                        header.getRowcount() + "",
                        String.valueOf(header.getTotal()),
                        String.valueOf(header.getSubtotal()),
                        header.getReason(),
                        "",
                        "1",
                        header.getHeaderType(),
                        3,
                        "",
                        header.getVRTrx() + "",
                        session.getKeyEventId(),
                        "",
                        "",
                        "",
                        "",
                        String.valueOf(session.getKeyCustomerId()),
                        "4",
                        "-1",
                        journalId,
                        "",
                        Constant.CLOSE_BILL,
                        isOffline ? 1 : 0,
                        "",
                        "",
                        "",
                        "",
                        0
                ).enqueue(new Callback<SubmitJurnalResponse>() {
                    @Override
                    public void onResponse(Call<SubmitJurnalResponse> call, final Response<SubmitJurnalResponse> response) {
                        if (response.isSuccessful()) {
                            // "ok" finalizes the refund, "lg" closes the day through
                            // CoreApplication with the "refund" tag, and any other result shows
                            // the server's message and removes the local Header.
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                onTransactionSuccess(response);
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                dismissProgressDialog();
                                CoreApplication.getInstance().closeDay("refund");
                            } else {
                                dismissProgressDialog();
                                Toast.makeText(RefundActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                Header hR = realm.where(Header.class).equalTo("header_id", idJournal).findFirst();
                                realm.beginTransaction();
                                hR.deleteFromRealm();
                                realm.commitTransaction();
                            }
                        } else {
                            dismissProgressDialog();
                            Header hR = realm.where(Header.class).equalTo("header_id", idJournal).findFirst();
                            realm.beginTransaction();
                            hR.deleteFromRealm();
                            realm.commitTransaction();
                        }
                    }

                    @Override
                    public void onFailure(Call<SubmitJurnalResponse> call, Throwable t) {
                        dismissProgressDialog();
                        Header hR = realm.where(Header.class).equalTo("header_id", idJournal).findFirst();
                        realm.beginTransaction();
                        hR.deleteFromRealm();
                        realm.commitTransaction();
                        t.printStackTrace();
                    }
                });
            } else {
                // Offline refunds keep the local id and receipt, and the HeaderOffline row carries
                // them to the sync job.
                HeaderOffline headerOffline = new HeaderOffline(idJournal, receipt, "", "", "", detail, "-1", "", "", "", "", 0);

                realm.beginTransaction();
                realm.copyToRealmOrUpdate(headerOffline);
                realm.commitTransaction();

                // The original journal is pointed at the new refund's local id, because no server
                // id exists yet.
                Header hDebitNote = realm.where(Header.class)
                        .equalTo("header_id", journalId)
                        .findFirst();

                if (hDebitNote != null && hDebitNote.isValid()) {
                    realm.beginTransaction();
                    hDebitNote.setLinkJournalId(idJournal);
                    realm.copyToRealmOrUpdate(hDebitNote);
                    realm.commitTransaction();
                }

                // A sync job is queued only when fewer than 50 HeaderOffline rows are pending;
                // otherwise the new row is only saved.
                long countSync = realm.where(HeaderOffline.class).equalTo("isSyncPending", true).count();

                if (countSync < 50)
                    JobManagerFactory.getJobManager().addJobInBackground(new SyncJob(headerOffline));

                session.setKeyOvoApprId("");

                // Passing null is fine because onTransactionSuccess reads the response only when
                // isOffline is false.
                onTransactionSuccess(null);
            }

        }
    }

    public void onTransactionSuccess(final Response<SubmitJurnalResponse> response) {
        if (isOffline == false) {
            try {
                // header_id is the Realm key, so the row is not renamed in place. A detached copy
                // is given the server's journal id and receipt number, saved, and then the old row
                // is deleted, all in one transaction.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Header hOld = realm.where(Header.class).equalTo("header_id", idJournal).findFirst();
                        Header hNew = realm.copyFromRealm(hOld);
                        hNew.setHeader_id(response.body().getJournal_id());
                        hNew.setReceiptNumber("R" + response.body().getReceipt_number());
                        hNew.setSync(true);
                        realm.copyToRealmOrUpdate(hNew);

                        hOld.deleteFromRealm();

                        // The approval code is cleared after a success, so the next refund cannot
                        // reuse it.
                        session.setKeyOvoApprId("");

                        // The original journal is relinked to the server-assigned id of the
                        // refund.
                        Header hDebitNote = realm.where(Header.class)
                                .equalTo("header_id", journalId)
                                .findFirst();

                        if (hDebitNote != null && hDebitNote.isValid()) {
                            hDebitNote.setLinkJournalId(response.body().getJournal_id());
                            realm.copyToRealmOrUpdate(hDebitNote);
                        }

                        // For order refunds, the matching Order is marked PAYMENT_CANCEL_REFUND in
                        // the same transaction.
                        if (mode == Constant.PAYMENT_ORDER) {
                            Order order = realm.where(Order.class).equalTo("order_id", orderid).findFirst();
                            if (order != null && order.isValid()) {
                                order.setOrder_status(Constant.PAYMENT_CANCEL_REFUND);
                                realm.copyToRealmOrUpdate(order);
                            }
                        }
                    }
                });
            } catch (RealmException e) {
                e.printStackTrace();
                if (realm.isInTransaction())
                    realm.cancelTransaction();
            }

            dismissProgressDialog();
            // journalId now holds the server id of the new refund journal, not the original sale's
            // id.
            journalId = response.body().getJournal_id();
        }


        setResult(RESULT_OK);
        finish();
    }

    /**
     * Sends a payment log entry without waiting: both callbacks are empty, so a logging failure
     * never affects the void or the refund. Each call builds its own ApiService.
     */
    public void submitLogPayment(String referenceNumber, String jsonLog, int action) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<GeneralResponse> logCall = apiService.submitLogPayment(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                referenceNumber,
                action,
                Constant.LOG_REFUND_OVO,
                jsonLog
        );


        logCall.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden before the activity loses focus.
        Tools.dismissKeyboard(this);
        super.onPause();
    }

    /**
     * The only rule is that a reason tile has been chosen, meaning the reason text is not empty.
     */
    public boolean validate() {
        boolean valid = true;
        if (reason.equals("")) {
            valid = false;
        }
        return valid;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        // The confirm action is retitled "refund" to match this screen.
        menu.findItem(R.id.action_confirm).setTitle(this.getString(R.string.refund));

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // The menu confirm follows the same rules as the phone Agree button: non-"o" completed
        // sales are refunded with no confirmation dialog. The item is then still passed on to
        // super.
        if (id == R.id.action_confirm) {
            if (mode == Constant.PAYMENT_ORDER) {
                if (validate()) {
                    createOVOVoid();
                }
            } else if (mode == Constant.PAYMENT_COMPLETE) {
                if (trxType.equalsIgnoreCase("o")) {
                    createOVOVoid();
                } else {
                    refund();
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
