/*
 * Shows one subscription bill and its line items, and lets the merchant edit, pay, cancel or
 * confirm it. Without a BILL_ID extra it loads the bill from the status-filtered history list;
 * with one it loads that bill and also checks whether a final first bill is still open. Each
 * header response fills the shared model and billId, fills the text and buttons, and requests the
 * line items with that billId. The line items are written into Realm and read back into dataList
 * for the RecyclerView. The button handlers later read model, billId, dataList, isInbox and
 * isUnpaid, so they act on whatever the async callbacks have stored so far.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.BillingDetailAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.AnimationsContainer;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.BillingDetailModel;
import id.co.torretro.metapos.models.SubsHistoryModel;
import id.co.torretro.metapos.models.realm.BillingHistory;
import id.co.torretro.metapos.models.realm.BillingHistoryDetail;
import id.co.torretro.metapos.models.realm.CartChild;
import id.co.torretro.metapos.models.realm.CartGroup;
import id.co.torretro.metapos.models.realm.Feature;
import id.co.torretro.metapos.realm.BillingHistoryHelper;
import id.co.torretro.metapos.realm.SubscriptionHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetBillingHistoryDetailResponse;
import id.co.torretro.metapos.rest.GetBillingHistoryResponse;
import id.co.torretro.metapos.rest.GetSpecificBillingResponse;
import id.co.torretro.metapos.rest.UpdateQtyEventResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivePaymentActivity extends BaseActivity {
    /**
     * Built once per activity from the shared Retrofit client. Every request below is enqueued, so
     * results arrive later in callbacks.
     */
    ApiService api = ApiClient.getClient().create(ApiService.class);


    /**
     * On tablets the title goes into the toolbar_title TextView instead of the action bar title.
     */
    private boolean isTablet = false;
    private Button btnBayar, btnBatal, btnConfirm, btnEdit, btnCart, btnExp, btnPaid;
    private TextView tvBillInvoice, tvBillTotal, tvExpiredDate, tvDescConfirm, tvDateConfirm, tvDescPayment, tvDescPaymentStatus, tvTTitle;
    private Toolbar toolbar;
    /**
     * Expiry date text, reformatted by Tools from model's expired_bill in setTextBilling.
     */
    private String strDate;
    /**
     * day starts as today's day of month. billId is 0 in list mode until a header response
     * replaces it with the server's billing id, and getBillingDetail and the status updates send
     * whatever value it holds then.
     */
    private int day, billintid, billId;
    private BillingHistoryHelper helper;
    private SubscriptionHelper helperS;
    private SubsHistoryModel model;
    /**
     * Passed as the status filter of billingHistory; both branches of onCreate set it to 0.
     */
    private int status;
    /**
     * Shared by the adapter and the edit handler. It is cleared and refilled in place, so the
     * adapter keeps seeing the same list object.
     */
    private ArrayList<BillingDetailModel> dataList;
    private RecyclerView recyclerView;
    private BillingDetailAdapter adapter;
    /**
     * isInbox is true only when a BILL_ID was given; it enables the status-specific buttons and
     * selects where cancel navigates. isUnpaid is only ever set to true, by getIsUnpaid, and then
     * makes edit, pay and cancel show an alert instead of acting.
     */
    private boolean isInbox,isUnpaid;
    private LinearLayout llBody, llLoading;
    private ImageView ivLoading;
    /**
     * Loading animation started in onCreate; setRecyclerView or a failed detail request stops it.
     */
    AnimationsContainer.FramesSequenceAnimation anim;
    /**
     * Kept so cancel or confirm in inbox mode can relaunch this screen with the same BILL_ID and
     * reload the bill.
     */
    Intent starterIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_payment);
        isTablet = getResources().getBoolean(R.bool.isTablet);

        // Both helpers wrap the activity's realm field; helperS also gets the session, which
        // addCart uses when rebuilding the cart.
        helper = new BillingHistoryHelper(realm);
        helperS = new SubscriptionHelper(realm, this, session);
        dataList = new ArrayList<>();
        billId = 0;
        model = new SubsHistoryModel();
        toolbar = (Toolbar) findViewById(R.id.tb_active_payment);
        btnBayar = (Button) findViewById(R.id.btn_bayar);
        btnBatal = (Button) findViewById(R.id.btn_batal);
        btnCart = (Button) findViewById(R.id.btn_cart);
        btnExp = (Button) findViewById(R.id.btn_exp);
        btnPaid = (Button) findViewById(R.id.btn_paid);
        btnEdit = (Button) findViewById(R.id.btn_edit);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        tvBillInvoice = (TextView) findViewById(R.id.tv_bill_invoice);
        tvBillTotal = (TextView) findViewById(R.id.tv_bill_amount);
        tvExpiredDate = (TextView) findViewById(R.id.tv_end_payment);
        tvDescConfirm = (TextView) findViewById(R.id.tv_desc_confirm);
        tvDateConfirm = (TextView) findViewById(R.id.tv_date_confirm);
        tvDescPayment = (TextView) findViewById(R.id.tv_desc_payment);
        tvDescPaymentStatus = (TextView) findViewById(R.id.tv_desc_payment_status);
        tvTTitle = (TextView) findViewById(R.id.toolbar_title);
        llBody = (LinearLayout) findViewById(R.id.ll_body);
        llLoading = (LinearLayout) findViewById(R.id.ll_loading);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Runs while llLoading is shown; llBody stays hidden until setRecyclerView swaps the two.
        anim = AnimationsContainer.getInstance().createSplashAnim(ivLoading);
        anim.start();
        isInbox = false;
        isUnpaid = false;
        // A missing extra yields 0, which selects the unpaid-bill mode in the checks below.
        billId = getIntent().getIntExtra("BILL_ID", 0);
        starterIntent = getIntent();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if(billId == 0) {
            if (!isTablet) {
                getSupportActionBar().setTitle(getResources().getString(R.string.ss_active_bill));
            } else {
                tvTTitle.setText(getResources().getString(R.string.ss_active_bill));
            }
            status = 0;
        }else{
            if (!isTablet) {
                getSupportActionBar().setTitle(getResources().getString(R.string.ss_subs_confirmation));
            } else {
                tvTTitle.setText(getResources().getString(R.string.ss_subs_confirmation));
            }
            status = 0;
            // Sent before isInbox is set. Its answer arrives asynchronously, so isUnpaid can still
            // be false when a button is tapped early.
            getIsUnpaid();
            isInbox = true;
        }
        // finish() only schedules closing the activity, so the rest of onCreate, including the
        // request below, still runs.
        if (!Tools.checkConnection(this))
            finish();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // With billId 0 the bill comes from the history list; otherwise it is fetched directly by
        // id.
        if(billId == 0){
            getBillingUnpaid();
        }else{
            getSpecificBilling();
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Turns the shown bill back into a cart so it can be changed in PurchaseCartActivity,
        // unless a final first bill is still open.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isUnpaid){
                    showAlertUnpaid();
                }else{
                    // Cart type 1 and the bill id in the session tie the new cart to this bill.
                    session.setKeyCartType(1);
                    session.setKeyCartBillId(billId);
                    // Every CartGroup and CartChild row is removed in one transaction, so the
                    // rebuilt cart holds only this bill's lines.
                    realm.beginTransaction();
                    realm.delete(CartGroup.class);
                    realm.delete(CartChild.class);
                    realm.commitTransaction();
                    for (BillingDetailModel data : dataList) {
                        int packageID = data.getPackage_id();
                        int dur = data.getDuration();
                        String desc = data.getDescription();
                        String image, type;
                        // A non-zero package_id marks a package line. Its image is looked up by
                        // package name; other lines are matched by feature name, and the feature
                        // code becomes the cart type.
                        if (packageID != 0) {
                            id.co.torretro.metapos.models.realm.Package packageChild = realm.where(id.co.torretro.metapos.models.realm.Package.class)
                                    .equalTo("package_name", desc)
                                    .findFirst();
                            image = packageChild.getPackage_image();
                            type = "PACKAGE";
                        } else {
                            Feature fcd = realm.where(Feature.class)
                                    .equalTo("feature_name", desc)
                                    .findFirst();
                            image = fcd.getFeature_image();
                            type = fcd.getFeature_code();
                        }

                        // durations 0, 2, 5 and 11 are stored one lower than the cart expects
                        if (dur != 0 &&
                                dur != 2 &&
                                dur != 5 &&
                                dur != 11)
                            dur = data.getDuration();
                        else
                            dur = data.getDuration() + 1;
                        // For example, a line with duration 5 is added with 6 and one with
                        // duration 3 keeps 3. The 0L argument and the billing_detail_id link each
                        // cart item back to its bill line.
                        helperS.addCart(desc, image, data.getPackage_id(), data.getFeature_id(), desc, data.getQty(), dur, data.getItem_price(), data.getRate_discount(), type, 0L, data.getBilling_detail_id());
                    }
                    Intent i = new Intent(ActivePaymentActivity.this, PurchaseCartActivity.class);
                    startActivity(i);
                }
            }
        });

        // Expiry and amount are read from model at click time, so they reflect the last header
        // response received.
        btnBayar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isUnpaid){
                    showAlertUnpaid();
                }else {
                    Intent i = new Intent(ActivePaymentActivity.this, MerchantVaActivity.class);
                    i.putExtra("TGL_PEMBAYARAN", model.getExpired_bill());
                    i.putExtra("NOMINAL_PEMBAYARAN", model.getBilling_amount());
                    startActivity(i);
                }
            }
        });

        // Asks first; only "yes" sends the cancel request, and the dialog closes either way.
        btnBatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isUnpaid){
                    showAlertUnpaid();
                }else {
                    String msg = getResources().getString(R.string.ss_cancel_trx);
                    new UniversalAlertDialog(msg, R.drawable.ss_lock_fix, Constant.YESNO_TYPE, ActivePaymentActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {
                            updateBillingStatus();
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
            }
        });

        // Asks first; "yes" sends confirmBilling and then closes the dialog.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UniversalAlertDialog(getString(R.string.ss_confirm_billing), R.drawable.ic_alert_new, Constant.YESNO_TYPE, ActivePaymentActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        confirmBilling();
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
    }

    /**
     * Runs the same history query as getBillingUnpaid and sets isUnpaid if any returned bill has
     * type "Final" and is a first bill. A non-numeric merchant id in the session makes
     * Integer.valueOf throw before the request is sent. An "lg" result calls closeDay("main");
     * other results are only logged.
     */
    public void getIsUnpaid() {
        api.billingHistory(
                session.getKeyNewUserCode(), session.getKeyNewUserToken(), -99, -99,
                Integer.valueOf(session.getKeyNewMerchantId()), status
        ).enqueue(new Callback<GetBillingHistoryResponse>() {
            @Override
            public void onResponse(Call<GetBillingHistoryResponse> call, Response<GetBillingHistoryResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if(response.body().getBilling_histories() != null){
                            for (BillingHistory billingHistory : response.body().getBilling_histories()) {
                                if (billingHistory.getBilling_type().equals("Final") && billingHistory.isIs_first_bill()) {
                                    isUnpaid = true;
                                }
                            }
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("main");
                    }else {
                        Log.e("printLog", "else");
                    }
                } else {
                    Log.e("printLog", "else out");
                }
            }

            @Override
            public void onFailure(Call<GetBillingHistoryResponse> call, Throwable t) {
                Log.e("printLog", "onFailure " + t.getMessage());
                t.printStackTrace();
            }
        });
    }
    /**
     * Loads the bill header for list mode. Each returned history overwrites model and billId and
     * sends its own detail request, so with several histories the text shows the last one. Each
     * detail success also clears every stored detail row before writing its own, so the list shows
     * whichever write runs last.
     */
    public void getBillingUnpaid() {
        api.billingHistory(
                session.getKeyNewUserCode(), session.getKeyNewUserToken(), -99, -99,
                Integer.valueOf(session.getKeyNewMerchantId()), status
        ).enqueue(new Callback<GetBillingHistoryResponse>() {
            @Override
            public void onResponse(Call<GetBillingHistoryResponse> call, Response<GetBillingHistoryResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if(response.body().getBilling_histories() != null){
                            for (BillingHistory billingHistory : response.body().getBilling_histories()) {
                                model.setBilling_amount(billingHistory.getBilling_amount());
                                model.setExpired_bill(billingHistory.getExpired_bill());
                                model.setBilling_invoice(billingHistory.getBilling_invoice());
                                model.setBilling_type(billingHistory.getBilling_type());
                                model.setStatus(billingHistory.getStatus());
                                model.setBilling_date(billingHistory.getBilling_date());
                                model.setBill_id(billingHistory.getBilling_id());
                                model.setPayment_datetime(billingHistory.getPayment_datetime());
                                model.setIs_first_bill(billingHistory.isIs_first_bill());
                                billId = billingHistory.getBilling_id();
                                // Only this branch requests line items. The null-list branch below
                                // does not, so setRecyclerView is not reached from here.
                                getBillingDetail();
                            }
                        }else{
                            // Placeholder values are stored so setTextBilling can still parse and
                            // format them when the server returns no bill.
                            model.setBilling_amount(0);
                            model.setExpired_bill("01/01/1900");
                            model.setBilling_invoice("IV-00000000000000");
                            model.setBilling_type("0");
                            model.setStatus("0");
                            model.setBilling_date("01/01/1900");
                            model.setBill_id(0);
                            model.setPayment_datetime("01/01/1900");
                        }
                        // Called once after the loop, without waiting for the detail requests.
                        setTextBilling();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("main");
                    }else {
                        Log.e("printLog", "else");
                    }
                } else {
                    Log.e("printLog", "else out");
                }
            }

            @Override
            public void onFailure(Call<GetBillingHistoryResponse> call, Throwable t) {
                Log.e("printLog", "onFailure " + t.getMessage());
                t.printStackTrace();
            }
        });
    }
    /**
     * Loads a single bill by billId and stores it in model the same way as getBillingUnpaid, then
     * requests its line items with the returned id.
     */
    public void getSpecificBilling() {
        api.specificBilling(
                session.getKeyNewUserCode(), session.getKeyNewUserToken(), billId
        ).enqueue(new Callback<GetSpecificBillingResponse>() {
            @Override
            public void onResponse(Call<GetSpecificBillingResponse> call, Response<GetSpecificBillingResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if(response.body().getBilling() != null){
                            BillingHistory billingHistory = response.body().getBilling();
                            model.setBilling_amount(billingHistory.getBilling_amount());
                            model.setExpired_bill(billingHistory.getExpired_bill());
                            model.setBilling_invoice(billingHistory.getBilling_invoice());
                            model.setBilling_type(billingHistory.getBilling_type());
                            Log.d("cekStatus", "status billing : "+billingHistory.getStatus()+" sdfsd");
                            model.setStatus(billingHistory.getStatus());
                            model.setBilling_date(billingHistory.getBilling_date());
                            model.setBill_id(billingHistory.getBilling_id());
                            model.setPayment_datetime(billingHistory.getPayment_datetime());
                            model.setIs_first_bill(billingHistory.isIs_first_bill());
                            billId = billingHistory.getBilling_id();
                            getBillingDetail();
                        }else{
                            model.setBilling_amount(0);
                            model.setExpired_bill("01/01/1900");
                            model.setBilling_invoice("IV-00000000000000");
                            model.setBilling_type("0");
                            model.setStatus("0");
                            model.setBilling_date("01/01/1900");
                            model.setBill_id(0);
                            model.setPayment_datetime("01/01/1900");
                        }
                        setTextBilling();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("main");
                    }else {
                        Log.e("printLog", "else");
                    }
                } else {
                    Log.e("printLog", "else out");
                }
            }

            @Override
            public void onFailure(Call<GetSpecificBillingResponse> call, Throwable t) {
                Log.e("printLog", "onFailure " + t.getMessage());
                t.printStackTrace();
            }
        });
    }
    /**
     * Sends billId with the argument set 3, 1, 0, 0. On "ok" this screen closes and then either
     * opens the subscription profile (list mode) or relaunches starterIntent so the same bill
     * reloads (inbox mode). A network failure closes it and opens NoInternetActivity.
     */
    public void updateBillingStatus() { //dibatalkan
        api.updateBillingStatus(
                session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewMerchantId()),
                billId,
                3,
                1,
                0,
                0
        ).enqueue(new Callback<UpdateQtyEventResponse>() {
            @Override
            public void onResponse(Call<UpdateQtyEventResponse> call, Response<UpdateQtyEventResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // finish() does not end the method, so the next activity still starts and
                        // this one leaves the back stack.
                        finish();
                        if(!isInbox) {
                            Intent i = new Intent(ActivePaymentActivity.this, SubscriptionProfileActivity.class);
                            startActivity(i);
                            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                        }else{
                            startActivity(starterIntent);
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("main");
                    }else {
                        Log.e("printLog", "else");
                    }
                } else {
                    Log.e("printLog", "else out");
                }
            }

            @Override
            public void onFailure(Call<UpdateQtyEventResponse> call, Throwable t) {
                Log.e("printLog", "onFailure " + t.getMessage());
                t.printStackTrace();
                finish();
                Intent intent = new Intent(ActivePaymentActivity.this, NoInternetActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the line items of the current billId. On "ok" it opens its own Realm instance and
     * deletes every BillingHistoryDetail row synchronously first, so no rows from another bill
     * remain. It then writes the response asynchronously and builds the list when the write
     * succeeds.
     */
    public void getBillingDetail() {
        api.billingHistoryDetail(
                session.getKeyNewUserCode(), session.getKeyNewUserToken(), billId
        ).enqueue(new Callback<GetBillingHistoryDetailResponse>() {
            @Override
            public void onResponse(Call<GetBillingHistoryDetailResponse> call, Response<GetBillingHistoryDetailResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<BillingHistoryDetail> result = mRealm.where(BillingHistoryDetail.class).findAll();
                        mRealm.beginTransaction();
                        result.deleteAllFromRealm();
                        mRealm.commitTransaction();
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Upserts the returned detail list; the copy runs on Realm's
                                // background thread.
                                realm.copyToRealmOrUpdate(response.body().getBilling_detail());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // The success callback reads the freshly written rows through
                                // helper and then closes mRealm, which was opened only for this
                                // write.
                                setRecyclerView();
                                if (mRealm != null && !mRealm.isClosed())
                                    mRealm.close();
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                anim.stop();
                            }
                        });
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("main");
                    }else {
                        anim.stop();
                        Log.e("printLog", "else");
                    }
                } else {
                    Log.e("printLog", "else out");
                }
            }

            @Override
            public void onFailure(Call<GetBillingHistoryDetailResponse> call, Throwable t) {
                t.printStackTrace();
                anim.stop();
                // A duration-type alert about the connection; its three callbacks do nothing.
                new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, ActivePaymentActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {
                    }
                }).showDialog();
            }
        });
    }

    /**
     * Fills the bill text and sets which buttons are visible. It expects model.getBilling_date in
     * the format Tools.getDateFromActivePayment parses, and labels the month in "MMM yyyy" form
     * with the default locale.
     */
    public void setTextBilling() {
        Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Date getDate = Tools.getDateFromActivePayment(model.getBilling_date());
        String getMonth = new SimpleDateFormat("MMM yyyy").format(getDate);
        Log.e("printLogInbox", "is first bill" + model.isIs_first_bill());
        // A bill that is not the first bill shows the payment and confirmation descriptions, with
        // a window of "20-26 " followed by the billing month and year. A first bill hides the cart
        // button instead.
        if (!model.isIs_first_bill()) {
            tvDescPayment.setVisibility(View.VISIBLE);
            tvDescConfirm.setVisibility(View.VISIBLE);
            tvDateConfirm.setVisibility(View.VISIBLE);
            tvDateConfirm.setText("20-26 " + getMonth);
        }else{
            btnCart.setVisibility(View.GONE);
        }

        // Status buttons change only in inbox mode, comparing the server status text exactly
        // ("Expired", "Cancel", "Paid", "Unpaid").
        if (isInbox) {
            if (model.getStatus().equals("Expired") || model.getStatus().equals("Cancel")) {
                btnBayar.setVisibility(View.GONE);
                btnCart.setVisibility(View.GONE);
                btnBatal.setVisibility(View.GONE);
                btnPaid.setVisibility(View.GONE);
                btnExp.setVisibility(View.VISIBLE);
                tvDescPaymentStatus.setVisibility(View.VISIBLE);
                tvDescPaymentStatus.setTextColor(Color.parseColor("#D02F02"));
                tvDescPaymentStatus.setText(getResources().getString(R.string.ss_already_expired));
                // Cancel reuses the expired layout and only swaps the button and description
                // texts.
                if (model.getStatus().equals("Cancel")) {
                    btnExp.setText(getResources().getString(R.string.ss_canceled));
                    tvDescPaymentStatus.setText(getResources().getString(R.string.ss_already_canceled));
                }
            } else if (model.getStatus().equals("Paid")) {
                btnBayar.setVisibility(View.GONE);
                btnCart.setVisibility(View.GONE);
                btnBatal.setVisibility(View.GONE);
                btnPaid.setVisibility(View.VISIBLE);
                btnExp.setVisibility(View.GONE);
                tvDescPaymentStatus.setVisibility(View.VISIBLE);
            } else if (model.getStatus().equals("Unpaid")) {
                day = 20;
                // Accepts days 20 to 26 inclusive; because day is set to 20 on the line above, an
                // "Unpaid" inbox bill always takes this branch.
                if (day > 19 && day < 27) {
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnEdit.setVisibility(View.VISIBLE);

                    btnBayar.setVisibility(View.GONE);

                    btnPaid.setVisibility(View.GONE);
                    btnExp.setVisibility(View.GONE);

                    btnCart.setVisibility(View.GONE);
                    // A bill whose type is already "Confirm" shows a disabled "confirmed" button
                    // and hides edit.
                    if (model.getBilling_type().equals("Confirm")) {
                        btnConfirm.setEnabled(false);
                        btnConfirm.setText(getResources().getString(R.string.confirmed));
                        btnEdit.setVisibility(View.GONE);
                    }
                }
            }
        }

        // These fields are filled in every mode, using placeholders when the server returned no
        // bill.
        strDate = Tools.formatDateActivePayment(Tools.getDateFromActivePayment(model.getExpired_bill()));
        tvExpiredDate.setText(strDate);
        tvBillTotal.setText(Tools.formatRp(ActivePaymentActivity.this, model.getBilling_amount()));
        tvBillInvoice.setText(model.getBilling_invoice());
    }

    /**
     * Swaps the loading view for the body, stops the animation and refills dataList from the
     * stored billing detail rows. If reading them throws, the error is only printed and the list
     * keeps whatever was added before the exception. The adapter is created on the first call;
     * later calls only notify it.
     */
    public void setRecyclerView() {
        llLoading.setVisibility(View.GONE);
        llBody.setVisibility(View.VISIBLE);
        anim.stop();
        try {
            dataList.clear();
            dataList.addAll(helper.getBillingHistoryDetail());
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (adapter == null) {
            adapter = new BillingDetailAdapter(dataList, ActivePaymentActivity.this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * "Yes" opens a new ActivePaymentActivity without BILL_ID, which shows the open bill in list
     * mode; this screen stays on the back stack.
     */
    public void showAlertUnpaid() {
        new UniversalAlertDialog(getResources().getString(R.string.ss_actived_bill),R.drawable.ss_lock_fix, Constant.YESNO_TYPE, ActivePaymentActivity.this, new UniversalAlertDialog.onResponse() {
            @Override
            public void onYesClick(Dialog dialog) {
                Intent i = new Intent(ActivePaymentActivity.this, ActivePaymentActivity.class);
                    startActivity(i);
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

    /**
     * Sends billId with the argument set 0, 2, 2 and the bill amount from model. On "ok" the
     * screen relaunches from starterIntent so the reloaded bill shows as confirmed; a network
     * failure closes it and opens NoInternetActivity.
     */
    public void confirmBilling(){
        api.updateBillingStatus(
                session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewMerchantId()),
                billId,
                0,
                2,
                2,
                model.getBilling_amount()
        ).enqueue(new Callback<UpdateQtyEventResponse>() {
            @Override
            public void onResponse(Call<UpdateQtyEventResponse> call, Response<UpdateQtyEventResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        finish();
                            startActivity(starterIntent);
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("main");
                    }else {
                        Log.e("printLog", "else");
                    }
                } else {
                    Log.e("printLog", "else out");
                }
            }

            @Override
            public void onFailure(Call<UpdateQtyEventResponse> call, Throwable t) {
                Log.e("printLog", "onFailure " + t.getMessage());
                t.printStackTrace();
                finish();
                Intent intent = new Intent(ActivePaymentActivity.this, NoInternetActivity.class);
                startActivity(intent);
            }
        });
    }
}
