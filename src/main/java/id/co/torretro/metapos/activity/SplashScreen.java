/*
 * Shows a splash view with the app version, counts the Kota rows already stored in Realm, and
 * starts a background thread that waits three seconds before moving to the next activity. If the
 * count was zero, that thread first enqueues a Retrofit call whose result is written into Realm
 * asynchronously, without waiting for it. Session flags (init, last update, login state and
 * log-other) choose the target activity. Pressing back or destroying the activity interrupts the
 * waiting thread, so it returns without starting any activity.
 */
package id.co.torretro.metapos.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.Kota;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetProvinceCityResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends BaseActivity {
    /**
     * Set once in onCreate from the Realm count and read later on the waiting thread; zero makes
     * the thread call getKota.
     */
    int jmlKota;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtVersion)
    TextView txtVersion;
    @BindView(R.id.txtPowered)
    TextView txtPowered;

    /**
     * Handle to the waiting thread; null means none is running, so onCreate starts a thread only
     * when this is null, and both run and stopSplashWait reset it to null.
     */
    Thread tretTungguSplash;
    // waits on the splash, then opens the next screen
    private Runnable runnableTungguSplash = new Runnable() {
        public void run() {
            try {
                // An interrupt during this sleep, sent by stopSplashWait, lands in the catch and
                // returns early, so no activity is started after the user has left.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                System.out.println("splash gagal sleep");
                return;
            }

            if (jmlKota == 0){
                // getKota only enqueues the request, so navigation below goes ahead at once,
                // whether or not the data has arrived.
                getKota();
            }

            // Example: init true, empty last update and logged in gives InitDataActivity; init
            // true, a non-empty last update and logged in gives BottomActivity with the
            // fromSplashScreen extra.
            if (session.getInit()) {
                Intent i;
                if (session.getLastUpdate().equals("")){
                    if (session.isLoggedIn()){
                        i = new Intent(SplashScreen.this, InitDataActivity.class);
                    } else {
                        i = new Intent(SplashScreen.this, StoreInfoActivity.class);
                    }
                } else {
                    if (!session.isLoggedIn()){
                        i = new Intent(SplashScreen.this, StoreInfoActivity.class);
                    } else {
                        i = new Intent(SplashScreen.this, BottomActivity.class);
                        i.putExtra("fromSplashScreen", true);
                        CoreApplication.getInstance().logUser();
                    }
                }

                // When this flag is set it overrides whichever target was chosen above.
                if (session.getLogOther()){
                    i = new Intent(SplashScreen.this, UploadSyncDataActivity.class);
                }
                startActivity(i);
            } else {
                // Without init, the other session flags are never read.
                Intent i = new Intent(SplashScreen.this, LanguageScreen.class);
                startActivity(i);
            }
            finish();
            tretTungguSplash = null;
        }
    };

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        txtTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Quicksand-Bold.otf"));
        txtVersion.setText("v "+getApplicationVersionName(this, getPackageName()));
        txtPowered.setText("Powered By Sample Software Co");

        // Must be assigned before the thread starts, because run reads session.
        session = new SessionManagement(this);
        RealmResults<Kota> result = realm.where(Kota.class).findAll();
        jmlKota = result.size();

        if(tretTungguSplash == null){
            tretTungguSplash = new Thread(runnableTungguSplash);
            tretTungguSplash.start();
        }
    }

    /**
     * Returns the versionName of the given package, or an empty string on any exception, in which
     * case the label shows just "v ".
     */
    public static String getApplicationVersionName(Context context, String applicationId) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(applicationId, 0).versionName;
        } catch (Exception ex) {
            return "";
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        stopSplashWait();
    }

    @Override
    protected void onDestroy() {
        stopSplashWait();
        super.onDestroy();
    }

    /**
     * Copies the field to a local first, so that run clearing it between the null check and
     * interrupt cannot cause a NullPointerException.
     */
    private void stopSplashWait() {
        Thread tret = tretTungguSplash;
        if (tret != null){
            tret.interrupt();
            tretTungguSplash = null;
        }
    }

    /**
     * Builds the API service, enqueues the request with an empty first argument and the token
     * constant, and handles the reply later in the callback.
     */
    public void getKota() {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        Call<GetProvinceCityResponse> call = api.getKota("", Constant.baseTokenKota);
        call.enqueue(new Callback<GetProvinceCityResponse>() {
            @Override
            public void onResponse(Call<GetProvinceCityResponse> call, Response<GetProvinceCityResponse> response) {
                if (response.isSuccessful()) {
                    // A result of "ok" stores the list, "lg" calls closeDay, and any other result,
                    // a failed HTTP status or a network failure leaves Realm unchanged.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final List<Kota> kotas = response.body().getData();
                        final Realm realm = Realm.getDefaultInstance();
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm arealm) {
                                // copyToRealmOrUpdate replaces objects whose primary key already
                                // exists, so a repeated fetch updates those rows instead of adding
                                // copies.
                                arealm.copyToRealmOrUpdate(kotas);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                            }
                        });
                        realm.close();

                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("employee detail");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetProvinceCityResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
