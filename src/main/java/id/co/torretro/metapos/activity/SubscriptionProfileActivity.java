/*
 * Shows the subscription profile: owner and merchant names, the cart count, the active features
 * list, and whether an unpaid bill exists. countCart reads the CartGroup row count from Realm.
 * getBillingHistoryUnpaid asks the API for billing history, and its callback sets isAllowed and
 * fills the bill card through setBillStatus. Both run in onCreate, onResume and onRestart, so the
 * figures refresh whenever the screen returns. The active-bill card opens ActivePaymentActivity
 * only after a connection check and only when isAllowed is true, and both back routes lead to
 * PackageActivity.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ActiveFeatureAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.ActiveFeatureModel;
import id.co.torretro.metapos.models.realm.BillingHistory;
import id.co.torretro.metapos.models.realm.CartGroup;
import id.co.torretro.metapos.realm.FeatureHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetBillingHistoryResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionProfileActivity extends BaseActivity {
    private boolean isTablet = false;
    private TextView tvName, tvView, tvMerchant, tvNoData, tvStatus, tvDesc, tvCart;
    private CardView cvHistory, cvTagihan, cvCart;
    private RecyclerView recyclerView;
    private ActiveFeatureAdapter adapter;
    /**
     * Backing list handed to ActiveFeatureAdapter. setRecyclerView refills it in place, so the
     * adapter keeps the same list object.
     */
    private ArrayList<ActiveFeatureModel> dataList;
    private FeatureHelper helper;
    private Toolbar toolbar;
    /**
     * Set true only by a history response that contains a bill of type "Final". Other successful
     * responses and failures set it false, and it decides whether the active-bill card opens
     * anything.
     */
    private boolean isAllowed;
    ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_profile);

        isTablet = getResources().getBoolean(R.bool.isTablet);
        isAllowed = false;
        api = ApiClient.getClient().create(ApiService.class);

        dataList = new ArrayList<>();
        helper = new FeatureHelper(realm);

        recyclerView = findViewById(R.id.rv_active_feature);
        tvNoData = findViewById(R.id.tv_no_data);
        tvName = findViewById(R.id.tv_owner_name);
        tvView = findViewById(R.id.tv_view_profile);
        tvMerchant = findViewById(R.id.tv_merchant_name);
        tvStatus = findViewById(R.id.tv_bill_status);
        tvDesc = findViewById(R.id.tv_bill_desc);
        cvHistory = findViewById(R.id.cv_riwayat_tagihan);
        cvTagihan = findViewById(R.id.cv_tagihan_aktif);
        cvCart = findViewById(R.id.cardView2);
        tvCart = findViewById(R.id.tv_cart_total);

        if (isTablet) {
            // Tablets show the active features in a three-column grid, and phones use a single
            // vertical list.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        recyclerView.setNestedScrollingEnabled(false);

        tvName.setText(session.getUserDetails().get("NewFullName"));
        tvMerchant.setText(session.getKeyNewMerchantName());

        //region TOOLBAR
        toolbar = findViewById(R.id.tb_ss_toolbar);
        // onResume always follows onCreate, so on first launch countCart and
        // getBillingHistoryUnpaid each run twice, and two history requests go out.
        countCart();
        getBillingHistoryUnpaid();

        // Must come before getSupportActionBar(), which returns the bar installed here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        toolbar.setNavigationIcon(R.drawable.back_path_white);

        // finish() is called, then PackageActivity is started with a slide animation, matching
        // onBackPressed, so both back routes end at PackageActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(SubscriptionProfileActivity.this, PackageActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
        });
        //endregion

        //region ONCLICK
        cvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubscriptionProfileActivity.this, SubscriptionHistoryActivity.class);
                startActivity(intent);
            }
        });

        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubscriptionProfileActivity.this, EditMerchantActivity.class);
                startActivity(intent);
            }
        });
        cvTagihan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, an alert with empty callbacks is shown, and no screen is opened.
                if (!Tools.checkConnection(SubscriptionProfileActivity.this)) {
                    UniversalAlertDialog dialog;
                    dialog = new UniversalAlertDialog(getString(R.string.ss_no_connection_des), R.drawable.ss_lock_fix, Constant.DURATION_TYPE, SubscriptionProfileActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onTimeUp() {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }
                    });
                    dialog.showDialog();
                } else {
                    // Unless the last history response held a "Final" bill, the tap is ignored
                    // without any message.
                    if (isAllowed) {
                        Intent intent = new Intent(SubscriptionProfileActivity.this, ActivePaymentActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        cvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubscriptionProfileActivity.this, PurchaseCartActivity.class);
                startActivity(intent);
            }
        });
        //endregion

        setRecyclerView();
        // The empty-state view is chosen only here, after the single setRecyclerView call in
        // onCreate.
        if (dataList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the cart count and bill status each time the screen comes to the front, for
        // example after returning from PurchaseCartActivity.
        countCart();
        getBillingHistoryUnpaid();
        super.onResume();
    }

    @Override
    protected void onRestart() {
        // onRestart is followed by onStart and onResume, so on returning from another screen both
        // refreshes run twice and send two history requests.
        countCart();
        getBillingHistoryUnpaid();
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so instead of returning to the previous screen, this one is
        // finished and PackageActivity is started.
        finish();
        Intent intent = new Intent(SubscriptionProfileActivity.this, PackageActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    public void countCart() {
        // Counts CartGroup rows, not quantities: three rows with qty 2 each show "3".
        String totCart = String.valueOf(realm.where(CartGroup.class).findAll().size());
        tvCart.setText(totCart);
    }

    public void setRecyclerView() {
        // If getListActive throws, dataList has already been cleared, so the list shows as empty
        // and the error is only printed.
        try {
            dataList.clear();
            dataList.addAll(helper.getListActive());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is created on the first call only. Later calls just notify it, which works
        // because dataList is refilled in place.
        if (adapter == null) {
            adapter = new ActiveFeatureAdapter(dataList, realm, this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else
            adapter.notifyDataSetChanged();
    }

    public void getBillingHistoryUnpaid() {
        // The -99, -99 and trailing 0 arguments are passed as they stand. The merchant id string
        // from the session is parsed to int, so a non-numeric id throws NumberFormatException
        // before any request is made.
        api.billingHistory(session.getKeyNewUserCode(), session.getKeyNewUserToken(), -99,
                -99, Integer.valueOf(session.getKeyNewMerchantId()), 0)
                .enqueue(new Callback<GetBillingHistoryResponse>() {
                    @Override
                    public void onResponse(Call<GetBillingHistoryResponse> call, Response<GetBillingHistoryResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                if (response.body().getBilling_histories() != null) {
                                    // Bills are scanned in order. The first "Final" bill sets
                                    // allowed with status 1 and stops the scan, and each earlier
                                    // bill of another type sets not allowed with status 0. For
                                    // example, types [other, Final] end allowed with status 1,
                                    // while [other, other] end not allowed with status 0. An empty
                                    // list leaves both unchanged.
                                    for (BillingHistory bilHis : response.body().getBilling_histories()) {
                                        if (bilHis.getBilling_type().equals("Final")) {
                                            isAllowed = true;
                                            setBillStatus(1);
                                            break;
                                        } else {
                                            isAllowed = false;
                                            setBillStatus(0);
                                        }
                                    }
                                } else {
                                    isAllowed = false;
                                    setBillStatus(0);
                                }
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                // An "lg" result is handed to closeDay("main"). Unsuccessful HTTP
                                // responses change neither isAllowed nor the card.
                                CoreApplication.getInstance().closeDay("main");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetBillingHistoryResponse> call, Throwable t) {
                        // A network failure clears isAllowed and shows the no-connection text
                        // through status 2.
                        isAllowed = false;
                        setBillStatus(2);

                    }
                });
    }

    /**
     * 0 means no bill, 1 means a new bill, and any other value means no connection. Every value
     * except 1 hides the status badge, while 1 fills the badge with the new-bill text and a red
     * background.
     */
    public void setBillStatus(int input) {

        if (input == 0) {
            tvDesc.setText(getResources().getString(R.string.ss_no_bill));
            tvStatus.setVisibility(View.GONE);
        } else if (input == 1) {
            tvStatus.setText(getResources().getString(R.string.ss_new));
            tvDesc.setText(getResources().getString(R.string.ss_yes_bill));
            tvStatus.setBackground(getResources().getDrawable(R.drawable.ss_background_red_tv));
        } else {
            tvDesc.setText(getResources().getString(R.string.ss_no_connection));
            tvStatus.setVisibility(View.GONE);
        }
    }
}
