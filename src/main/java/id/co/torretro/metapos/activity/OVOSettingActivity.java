/*
 * Shows a store's payment settings, taking the store id from the launching intent's extras. On a
 * fresh start it places the settings fragment, and on tablets a timeline fragment beside it;
 * meanwhile it fetches the store's payment setting from the API. A successful fetch asks for each
 * setting's timeline log, writes merchant info and settings into Realm asynchronously, then places
 * both fragments again. On phones a button opens TimelineActivity for the same store instead.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.OVOSettingFragment;
import id.co.torretro.metapos.fragment.TimelineFragment;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.MerchantPaymentInfo;
import id.co.torretro.metapos.models.realm.StorePaymentSetting;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetStorePaymentResponse;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OVOSettingActivity extends BaseActivity {

    FragmentManager fragmentManager;
    boolean isTablet;
    /**
     * The launching intent's extras; it supplies "store_id", gains a "nonwizard" entry, and is
     * passed as arguments to both fragments.
     */
    Bundle bundle;
    ApiService apiService;

    @BindView(R.id.btnViewTimeline)
    Button btnViewTimeline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ovo_setting);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.payment_setting));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fragmentManager = getSupportFragmentManager();
        isTablet = getResources().getBoolean(R.bool.isTablet);
        bundle = this.getIntent().getExtras();
        apiService = ApiClient.getClient().create(ApiService.class);

        getPaymentSetting();

        // Only on first creation; after recreation the fragment manager restores the fragments
        // itself.
        if (savedInstanceState == null) {
            // Create a new Fragment to be placed in the activity layout
            if (findViewById(R.id.fragment_container_intro_bottom) != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                OVOSettingFragment ovoSettingFragment = new OVOSettingFragment();
                // The entry is put before either fragment receives the bundle, so on tablets the
                // timeline fragment is also given a bundle holding it.
                bundle.putString("nonwizard", "nonwizard");
                ovoSettingFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.fragment_container_intro_bottom, ovoSettingFragment, "ovo");
                fragmentTransaction.commit();
            }

            if (isTablet) {
                if (findViewById(R.id.fragment_container_right) != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    TimelineFragment timelineFragment = new TimelineFragment();
                    timelineFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.fragment_container_right, timelineFragment, "timeline");
                    // The button is hidden only when the timeline panel is shown beside the
                    // settings; on phones it stays visible.
                    btnViewTimeline.setVisibility(View.GONE);
                    fragmentTransaction.commit();
                }
            }

        }

        btnViewTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OVOSettingActivity.this, TimelineActivity.class);
                // Passed on under "storeId", while this screen reads it as "store_id".
                intent.putExtra("storeId", bundle.getInt("store_id"));
                startActivity(intent);
            }
        });
    }

    public void getPaymentSetting() {

        // The store id is sent as text, for example 12 becomes "12"; a missing key reads as 0 and
        // sends "0".
        apiService.getStorePaymentSetting(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), bundle.getInt("store_id") + "")
                .enqueue(new Callback<GetStorePaymentResponse>() {
                    @Override
                    public void onResponse(Call<GetStorePaymentResponse> call, Response<GetStorePaymentResponse> response) {
                        // Only a successful reply whose result is "ok" (ignoring case) does
                        // anything; any other reply and a network failure are ignored.
                        if (response.isSuccessful() && response.body().getResult().equalsIgnoreCase("ok")) {
                            final MerchantPaymentInfo merchantInfo = response.body().getMerchant();
                            final List<StorePaymentSetting> settings = response.body().getSetting();

                            if (settings != null) {
                                // One timeline request per setting is sent before, and
                                // independently of, the Realm write below.
                                for (StorePaymentSetting setting : settings) {
                                    OVOSettingActivity.this.getSetting(setting.getPaymentId());
                                }
                            }

                            // Opened here and closed in both the success and error callbacks, so
                            // it stays open until the async write finishes.
                            final Realm paymentRealm = Realm.getDefaultInstance();
                            paymentRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    if (merchantInfo != null) {
                                        // Inserts the object or overwrites the stored one with the
                                        // same primary key.
                                        realm.copyToRealmOrUpdate(merchantInfo);
                                    }
                                    if (settings != null) {
                                        realm.copyToRealmOrUpdate(settings);
                                    }
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    paymentRealm.close();
                                    // The activity may have been destroyed while the write ran, in
                                    // which case no fragments are placed.
                                    if (fragmentManager.isDestroyed()) {
                                        return;
                                    }
                                    if (findViewById(R.id.fragment_container_intro_bottom) != null) {
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        OVOSettingFragment ovoSettingFragment = new OVOSettingFragment();
                                        bundle.putString("nonwizard", "nonwizard");
                                        ovoSettingFragment.setArguments(bundle);
                                        fragmentTransaction.replace(R.id.fragment_container_intro_bottom, ovoSettingFragment, "ovo");
                                        // The callback can arrive after state is saved, when a
                                        // plain commit() would throw; this commit accepts that the
                                        // change may be lost.
                                        fragmentTransaction.commitAllowingStateLoss();
                                    }

                                    if (isTablet) {
                                        if (findViewById(R.id.fragment_container_right) != null) {
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            TimelineFragment timelineFragment = new TimelineFragment();
                                            timelineFragment.setArguments(bundle);
                                            fragmentTransaction.replace(R.id.fragment_container_right, timelineFragment, "timeline");
                                            fragmentTransaction.commitAllowingStateLoss();
                                        }
                                    }
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    paymentRealm.close();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<GetStorePaymentResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Takes a payment id, fetches that payment's timeline log for the current store, and saves the
     * returned list into Realm; errors and non-"ok" replies are dropped.
     */
    public void getSetting(int setting) {

        apiService.getTimeline(session.getKeyNewUserCode(), session.getKeyNewUserToken(), bundle.getInt("store_id") + "", setting)
                .enqueue(new Callback<GetStorePaymentResponse>() {
                    @Override
                    public void onResponse(Call<GetStorePaymentResponse> call, Response<GetStorePaymentResponse> response) {
                        if (response.isSuccessful() && response.body().getResult().equalsIgnoreCase("ok")) {
                            final List logs = response.body().getLog();

                            // Kept open until the async write completes, then closed in whichever
                            // callback runs.
                            final Realm logRealm = Realm.getDefaultInstance();
                            logRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    if (logs != null) {
                                        realm.copyToRealmOrUpdate(logs);
                                    }
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    logRealm.close();
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    logRealm.close();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<GetStorePaymentResponse> call, Throwable t) {

                    }
                });
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard whenever the screen leaves the foreground.
        Tools.dismissKeyboard(this);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The up arrow closes the screen, and the call still goes on to the superclass.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
