/*
 * Shows the details of one subscription bill. onCreate reads a bill id from the launching intent,
 * shows the session owner's name and email, starts a loading animation and asks the API for that
 * bill. An "ok" reply fills a SubsHistoryModel and the header views. Only when a bill is returned
 * does a second request fetch its line items, which replace every stored BillingHistoryDetail row
 * in Realm and are read back through BillingHistoryHelper into the RecyclerView. Only that last
 * step hides the loading layout, and an "lg" result from either request calls
 * CoreApplication.closeDay("main").
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.BillingDetailAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.AnimationsContainer;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.BillingDetailModel;
import id.co.torretro.metapos.models.SubsHistoryModel;
import id.co.torretro.metapos.models.realm.BillingHistory;
import id.co.torretro.metapos.models.realm.BillingHistoryDetail;
import id.co.torretro.metapos.realm.BillingHistoryHelper;
import id.co.torretro.metapos.realm.SubscriptionHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetBillingHistoryDetailResponse;
import id.co.torretro.metapos.rest.GetSpecificBillingResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionHistoryDetailActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private Button btnCancel;
    private BillingDetailAdapter adapter;

    private SubsHistoryModel model;
    private ArrayList<BillingDetailModel> dataList;

    private TextView tvBillInvoice, tvBillTotal, tvExpiredDate, tvOwnerEmail, tvOwnerName, tvHistoryStatus;
    private LinearLayout llLoading;
    private NestedScrollView llBody;
    /**
     * billId starts as the intent extra and is overwritten with the id from the specific-billing
     * reply before getBillingDetail sends it.
     */
    private int billId, billintid, status;
    private ImageView ivLoading;
    private String strDate;
    /**
     * Frame animation on ivLoading, started in onCreate and stopped only in setRecyclerView.
     */
    AnimationsContainer.FramesSequenceAnimation anim;

    private SubscriptionHelper helperS;
    private BillingHistoryHelper helper;
    /**
     * Read from a boolean resource: tablets get a title-less window sized to part of the screen,
     * while phones get AppTheme and slide transitions when the screen closes.
     */
    private boolean isTablet = false;

    ApiService api = ApiClient.getClient().create(ApiService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and the no-title feature have to be set before super.onCreate and
        // setContentView, since a window feature can't be requested once content is added.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isTablet) {
            setTheme(R.style.AppTheme);
        }else{
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);

        int width = 0;
        int height = 0;
        if(isTablet){
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Example: an 800x1280 display gives a 560x1152 window (800*0.7=560, 1280*0.9=1152),
            // and the int casts truncate any fraction.
            double screenWidth = (dm.widthPixels * 0.7);
            double screenHeight = (dm.heightPixels * 0.9);
            width = (int) screenWidth;
            height = (int) screenHeight;
        }

        setContentView(R.layout.activity_subscription_history_detail);

        if(isTablet){
            // Applied after setContentView so the computed size is set on the window that now
            // holds the layout.
            getWindow().setLayout(width,height);
        }

        helper = new BillingHistoryHelper(realm);
        helperS = new SubscriptionHelper(realm, this, session);
        dataList = new ArrayList<>();
        billId = 0;
        model = new SubsHistoryModel();

        toolbar = (Toolbar) findViewById(R.id.tb_history_detail);

        btnCancel = (Button) findViewById(R.id.btn_kembali);
        tvBillInvoice = (TextView) findViewById(R.id.tv_bill_invoice);
        tvBillTotal = (TextView) findViewById(R.id.tv_bill_amount);
        tvExpiredDate = (TextView) findViewById(R.id.tv_end_payment);
        tvOwnerEmail = (TextView) findViewById(R.id.tv_owner_email);
        tvOwnerName = (TextView) findViewById(R.id.tv_owner_name);
        tvHistoryStatus = (TextView) findViewById(R.id.tv_history_status);

        llBody = (NestedScrollView) findViewById(R.id.ll_body);
        llLoading = (LinearLayout) findViewById(R.id.ll_loading);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);

        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing, and 0 is still sent in the request.
        billId = intent.getIntExtra("BILL_ID", 0);

        HashMap<String, String> user = session.getUserDetails();

        // Owner name and email come from the session's user map, not from the bill reply.
        tvOwnerName.setText(user.get("NewFullName"));
        tvOwnerEmail.setText(user.get("NewEmail"));

        anim = AnimationsContainer.getInstance().createSplashAnim(ivLoading);
        anim.start();

        // finish() only asks the activity to close, so the rest of this method, including the
        // request, still runs when there is no connection.
        if (!Tools.checkConnection(this)) {
            finish();
        }
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mlayoutManager);

        getSpecificBilling();

        // The toolbar's navigation button, the cancel button and back press all finish the screen,
        // with the slide-out transition on phones only.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (!isTablet) {
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (!isTablet) {
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!isTablet) {
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        }
    }

    public void getSpecificBilling() {
        // The request carries the session user code and token, and Retrofit's enqueue delivers the
        // callbacks on the main thread, so the views can be updated directly.
        api.specificBilling(session.getKeyNewUserCode(), session.getKeyNewUserToken(), billId).enqueue(new Callback<GetSpecificBillingResponse>() {
            @Override
            public void onResponse(Call<GetSpecificBillingResponse> call, Response<GetSpecificBillingResponse> response) {
                if (response.isSuccessful()){
                    // Only "ok" (in any letter case) is treated as data and "lg" triggers
                    // closeDay. Any other result, an unsuccessful HTTP response or a failure
                    // leaves the loading layout showing.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getBilling() != null) {
                            BillingHistory bill = response.body().getBilling();
                            model.setBilling_amount(bill.getBilling_amount());
                            model.setExpired_bill(bill.getExpired_bill());
                            model.setBilling_invoice(bill.getBilling_invoice());
                            model.setBilling_type(bill.getBilling_type());
                            model.setStatus(bill.getStatus());
                            model.setBilling_date(bill.getBilling_date());
                            model.setBill_id(bill.getBilling_id());
                            model.setPayment_datetime(bill.getPayment_datetime());
                            model.setIs_first_bill(bill.isIs_first_bill());

                            // Keeps billId equal to the id the server returned, so the detail
                            // request asks for the lines of this exact bill.
                            billId = bill.getBilling_id();

                            getBillingDetail();
                        }else{
                            // With no bill, the model gets fixed defaults (amount 0, dates
                            // 01/01/1900, status "0") so setTextBilling has values to format. No
                            // detail request follows, so the body stays hidden.
                            model.setBilling_amount(0);
                            model.setExpired_bill("01/01/1900");
                            model.setBilling_invoice("IV-00000000000000");
                            model.setBilling_type("0");
                            model.setStatus("0");
                            model.setBilling_date("01/01/1900");
                            model.setBill_id(0);
                            model.setPayment_datetime("01/01/1900");
                        }
                        // Runs in both branches, so the header text is set even when no bill came
                        // back.
                        setTextBilling();
                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        CoreApplication.getInstance().closeDay("main");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSpecificBillingResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void getBillingDetail() {
        api.billingHistoryDetail(session.getKeyNewUserCode(), session.getKeyNewUserToken(), billId).enqueue(new Callback<GetBillingHistoryDetailResponse>() {
            @Override
            public void onResponse(Call<GetBillingHistoryDetailResponse> call, Response<GetBillingHistoryDetailResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // A separate Realm instance is opened for this reply and closed in
                        // onSuccess once the list is shown.
                        final Realm mRealm = Realm.getDefaultInstance();

                        // Every BillingHistoryDetail row is deleted in a synchronous, committed
                        // transaction before the asynchronous insert is queued, so afterwards the
                        // table holds only this bill's lines.
                        RealmResults<BillingHistoryDetail> billingHistoryDetails = mRealm.where(BillingHistoryDetail.class).findAll();
                        mRealm.beginTransaction();
                        billingHistoryDetails.deleteAllFromRealm();
                        mRealm.commitTransaction();

                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm mRealm) {
                                // Inserts the reply's detail objects, or overwrites stored rows
                                // that have the same primary key.
                                mRealm.copyToRealmOrUpdate(response.body().getBilling_detail());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // Realm calls onSuccess back on the thread that started the
                                // transaction (here the main thread), so the RecyclerView can be
                                // refreshed here.
                                setRecyclerView();
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                // transaction is automatically rolled-back, do any cleanup here
                            }
                        });
                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        CoreApplication.getInstance().closeDay("main");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetBillingHistoryDetailResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void setTextBilling() {
        Date expDate;
        Calendar cal = Calendar.getInstance();
        int billDate = cal.get(Calendar.DATE);
        // Parses the billing date, which is used only to build the month label below.
        expDate = Tools.getDateFromActivePayment(model.getBilling_date());

        SimpleDateFormat sdfFormat = new SimpleDateFormat("MMM yyyy");
        String monthLabel = sdfFormat.format(expDate);

        // The status is matched case-insensitively in English or Indonesian, and each pair picks a
        // background colour. Any other value, such as "0" from the default branch, keeps the
        // current background, while the raw status text is still shown.
        if (model.getStatus().equalsIgnoreCase("Paid") || model.getStatus().equalsIgnoreCase("Terbayar")) {
            tvHistoryStatus.setBackground(getResources().getDrawable(R.drawable.ss_background_green_tv));
        } else if (model.getStatus().equalsIgnoreCase("Unpaid") || model.getStatus().equalsIgnoreCase("Belum Dibayar")) {
            tvHistoryStatus.setBackground(getResources().getDrawable(R.drawable.ss_background_grey_tv));
        } else if (model.getStatus().equalsIgnoreCase("Cancel") || model.getStatus().equalsIgnoreCase("Dibatalkan")) {
            tvHistoryStatus.setBackground(getResources().getDrawable(R.drawable.ss_background_orange_tv));
        } else if (model.getStatus().equalsIgnoreCase("Expired") || model.getStatus().equalsIgnoreCase("Kedaluwarsa")) {
            tvHistoryStatus.setBackground(getResources().getDrawable(R.drawable.ss_background_red_tv));
        }
        tvHistoryStatus.setText(model.getStatus());
        // The expiry string is parsed and re-formatted by Tools before it is displayed.
        strDate = Tools.formatDateActivePayment(Tools.getDateFromActivePayment(model.getExpired_bill()));
        tvExpiredDate.setText(strDate);
        // Tools.formatRp turns the numeric amount into display text using this activity as
        // context.
        tvBillTotal.setText(Tools.formatRp(this, model.getBilling_amount()));
        tvBillInvoice.setText(model.getBilling_invoice());

    }

    public void setRecyclerView() {
        // This is the only place that swaps the loading layout for the body and stops the
        // animation.
        llLoading.setVisibility(View.GONE);
        llBody.setVisibility(View.VISIBLE);
        anim.stop();
        try {
            // Clearing and refilling the same list keeps the instance the adapter holds, so
            // notifyDataSetChanged sees the new rows. If reading from the helper throws, the list
            // stays empty or partly filled and is shown as it is.
            dataList.clear();
            dataList.addAll(helper.getBillingHistoryDetail());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is built on the first call and reused afterwards, so a later refresh only
        // needs notifyDataSetChanged.
        if (adapter == null) {
            adapter = new BillingDetailAdapter(dataList, this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

}
