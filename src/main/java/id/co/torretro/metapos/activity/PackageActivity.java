/*
 * Shows the merchant's subscription screen: the owner name, a cart badge counting CartGroup rows,
 * the active package label and a list of add-on features. onCreate wires three menu rows to other
 * screens, starts a loading animation and sends two independent requests, getPackages and
 * getFeatures. Each ok reply is written to Realm in an async transaction on its own Realm
 * instance, and the transaction callbacks then refresh the UI: setPackageActive for packages, and
 * setRV for features, which hides the loading view and shows the list. An "lg" result calls
 * closeDay("main") on the application instead.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.FeatureAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.AnimationsContainer;
import id.co.torretro.metapos.models.FeatureModel;
import id.co.torretro.metapos.models.realm.CartGroup;
import id.co.torretro.metapos.models.realm.Package;
import id.co.torretro.metapos.realm.FeatureHelper;
import id.co.torretro.metapos.realm.PackageHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetListFeatureResponse;
import id.co.torretro.metapos.rest.GetListPackageResponse;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class PackageActivity extends BaseActivity {
    /**
     * Created when the field is initialised, so it exists before onCreate runs.
     */
    ApiService api = ApiClient.getClient().create(ApiService.class);

    private Toolbar toolbar;
    private TextView tvPackageStatus, tvName, tvCart;
    private ArrayList<FeatureModel> dataList;
    private FeatureAdapter adapter;
    private LinearLayout llMBI, llSubscriptionProfile, llCart, llLoading;
    private CardView cardView;
    private RecyclerView recyclerView;
    /**
     * Name of the last active package seen in getPackages; onCreate starts it empty.
     */
    private String namaPaket;
    private FeatureHelper helper;
    private PackageHelper helperP;
    private int packageId;
    private ImageView ivLoading;
    private AnimationDrawable animationDrawable;
    /**
     * Frame animation on ivLoading; it is started in onCreate and stopped when setRecyclerView
     * runs.
     */
    AnimationsContainer.FramesSequenceAnimation anim;

    boolean isTablet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);
        isTablet = getResources().getBoolean(R.bool.isTablet);
        dataList = new ArrayList<>();
        helper = new FeatureHelper(realm);
        helperP = new PackageHelper(realm, session);
        namaPaket = "";

        llMBI = (LinearLayout) findViewById(R.id.llMenuBerlangganan);
        llSubscriptionProfile = (LinearLayout) findViewById(R.id.ll_subscription_profile);
        llCart = (LinearLayout) findViewById(R.id.ll_ss_cart);
        llLoading = (LinearLayout) findViewById(R.id.ll_loading);

        cardView = (CardView) findViewById(R.id.cardViewSS);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        tvCart = (TextView) findViewById(R.id.tv_cart_total);
        tvName = (TextView) findViewById(R.id.tv_owner_name);
        tvPackageStatus = (TextView) findViewById(R.id.tv_package_status);

        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        anim = AnimationsContainer.getInstance().createSplashAnim(ivLoading);
        anim.start();

        llMBI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PackageActivity.this, PackageListActivity.class);
                startActivity(intent);
            }
        });
        llSubscriptionProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PackageActivity.this, SubscriptionProfileActivity.class);
                startActivity(intent);
            }
        });

        llCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PackageActivity.this, PurchaseCartActivity.class);
                startActivity(intent);
            }
        });

        toolbar = (Toolbar) findViewById(R.id.tb_ss_package);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.back_path_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves by finishing and starting BottomActivity with a slide transition, the
                // same path onBackPressed takes.
                finish();
                Intent intent = new Intent(PackageActivity.this, BottomActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
        });
        countCart();

        tvName.setText(session.getUserDetails().get("NewFullName"));

        RecyclerView.LayoutManager mLayoutManager;
        // Tablets show the features in a five-column grid, phones in a single vertical list.
        if (isTablet) {
            mLayoutManager = new GridLayoutManager(this, 5);
        } else {
            mLayoutManager = new LinearLayoutManager(this);
        }
        recyclerView.setLayoutManager(mLayoutManager);

        // Both requests run asynchronously, so their replies can arrive in either order; each one
        // updates only its own part of the screen.
        getPackages();
        getFeatures();
    }

    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, BottomActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    protected void onRestart() {
        // Refreshes the badge when the screen comes back to the front, so it reflects CartGroup
        // rows changed while another screen was shown.
        countCart();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        countCart();
        super.onResume();
    }

    public void countCart() {
        // The badge counts CartGroup rows in Realm, not the items inside them, so two groups show
        // "2".
        String totalCart = String.valueOf(realm.where(CartGroup.class).findAll().size());
        tvCart.setText(totalCart);
    }

    public void getFeatures() {
        // The merchant id string must parse as an integer, or Integer.valueOf throws before the
        // request is queued.
        api.listFeature(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewMerchantId()))
                .enqueue(new retrofit2.Callback<GetListFeatureResponse>() {
                    @Override
                    public void onResponse(Call<GetListFeatureResponse> call, Response<GetListFeatureResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                // A separate Realm instance drives the async write. It is closed
                                // once the write succeeds or fails.
                                final Realm mRealm = Realm.getDefaultInstance();
                                mRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm bgRealm) {
                                        // The features from the reply are inserted, or updated by
                                        // primary key, in the background Realm that the async
                                        // transaction supplies.
                                        bgRealm.copyToRealmOrUpdate(response.body().getFeature());
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        // Both success and error refresh the list, so a failed
                                        // write still shows whatever features Realm already held.
                                        setRV();
                                        if (mRealm != null && !mRealm.isClosed()) {
                                            mRealm.close();
                                        }
                                    }
                                }, new Realm.Transaction.OnError() {
                                    @Override
                                    public void onError(Throwable error) {
                                        setRV();
                                        if (mRealm != null && !mRealm.isClosed()) {
                                            mRealm.close();
                                        }
                                    }
                                });
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                // An lg result is passed to CoreApplication.closeDay("main"), and
                                // the list is not refreshed on this branch.
                                CoreApplication.getInstance().closeDay("main");
                            } else {
                                // Any other result, an HTTP error or a network failure still calls
                                // setRV, so the loading view is removed and the stored features
                                // are shown.
                                setRV();
                            }
                        } else {
                            setRV();
                            Log.e("printLogEr", "error not succesful");
                        }
                    }

                    @Override
                    public void onFailure(Call<GetListFeatureResponse> call, Throwable t) {
                        setRV();
                        Log.e("printLogEr", "error on failure " + t.getMessage());
                    }
                });
    }

    public void getPackages() {
        api.listPackage(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewMerchantId()))
                .enqueue(new retrofit2.Callback<GetListPackageResponse>() {
                    @Override
                    public void onResponse(Call<GetListPackageResponse> call, Response<GetListPackageResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                final Realm mRealm = Realm.getDefaultInstance();
                                // Scans the packages in reply order, and each one with
                                // active_status 1 overwrites the stored name and id, so the last
                                // active one wins: statuses 0, 1, 1 keep the third. With no active
                                // package, the session keeps its earlier values.
                                for (Package p : response.body().getPackages()) {
                                    if (p.getActive_status() == 1) {
                                        namaPaket = p.getPackage_name();
                                        session.setKeySsPackageName(namaPaket);
                                        packageId = p.getPackage_id();
                                        session.setKeySubscriptionActiveId(packageId);
                                    }
                                }

                                mRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm bgRealm) {
                                        bgRealm.copyToRealmOrUpdate(response.body().getPackages());
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        // The loop above has already set the session values, so
                                        // the label updates even if the write fails; only success
                                        // also runs helperP.setSessionSubscription.
                                        setPackageActive();
                                        helperP.setSessionSubscription();
                                        if (mRealm != null && !mRealm.isClosed()) {
                                            mRealm.close();
                                        }
                                    }
                                }, new Realm.Transaction.OnError() {
                                    @Override
                                    public void onError(Throwable error) {
                                        setPackageActive();
                                        if (mRealm != null && !mRealm.isClosed()) {
                                            mRealm.close();
                                        }
                                    }
                                });
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                // Here too an lg result goes to closeDay, and a result other than
                                // ok or lg leaves the label unchanged.
                                CoreApplication.getInstance().closeDay("main");
                            }
                        } else {
                            // HTTP errors and failures show the label from whatever the session
                            // already holds.
                            setPackageActive();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetListPackageResponse> call, Throwable t) {
                        setPackageActive();
                    }
                });
    }


    /**
     * Styles the status label from session values alone: an active subscription id of 1 gets the
     * red background, any other id the navy one, and a null or empty package name shows "No
     * Package".
     */
    public void setPackageActive() {
        if (session.getKeySubscriptionActiveId() == 1) {
            tvPackageStatus.setBackground(getResources().getDrawable(R.drawable.ss_background_red_tv));
        } else {
            tvPackageStatus.setBackground(getResources().getDrawable(R.drawable.ss_background_navy_tv));
        }
        if (session.getKeySsPackageName() == null || session.getKeySsPackageName().equals("")) {
            tvPackageStatus.setText("No Package");
        } else {
            tvPackageStatus.setText(session.getKeySsPackageName());
        }
    }

    /**
     * Stops the loading animation and reloads the add-on features from Realm through
     * FeatureHelper; an exception there leaves the list empty. The adapter is built once with the
     * list, realm and both helpers, and later calls only notify it that the list was refilled.
     */
    public void setRecyclerView() {
        anim.stop();
        try {
            dataList.clear();
            dataList.addAll(helper.getAddOnFeature());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter == null) {
            adapter = new FeatureAdapter(dataList, realm, this, helper, helperP);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Used by every getFeatures outcome except lg: it hides the loading layout and shows the list
     * before filling it.
     */
    public void setRV() {
        llLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        setRecyclerView();
    }
}
