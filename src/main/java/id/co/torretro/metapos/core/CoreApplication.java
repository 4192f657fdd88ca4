/*
 * Sets up the point-of-sale process at startup and holds its shared services: crash reporting, the
 * default Realm database, fonts, locale, session storage, and Dagger injection, which then starts
 * background sync jobs. Other code reaches these through the static instance and its getters.
 * Closing a day runs through closeDay. It either sends the user to upload unsynced offline sales
 * or, when none are pending, clears session keys, Firebase registration, the logo file and local
 * Realm data, then restarts at the store info screen. Logout is lighter: it only drops the cashier
 * clerk before the same restart.
 */
package id.co.torretro.metapos.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.StoreInfoActivity;
import id.co.torretro.metapos.activity.UploadSyncDataActivity;
import id.co.torretro.metapos.di.DaggerAppComponent;
import id.co.torretro.metapos.helper.AppLifecycleTracker;
import id.co.torretro.metapos.helper.LocaleManager;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.locManager;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.BillDetails;
import id.co.torretro.metapos.models.realm.CartGroup;
import id.co.torretro.metapos.models.realm.CashFlow;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.models.realm.Event;
import id.co.torretro.metapos.models.realm.GetChargesModel;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.models.realm.Inbox;
import id.co.torretro.metapos.models.realm.Inventory;
import id.co.torretro.metapos.models.realm.Limit;
import id.co.torretro.metapos.models.realm.ListRoom;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.models.realm.LoyaltyProgram;
import id.co.torretro.metapos.models.realm.LoyaltyReward;
import id.co.torretro.metapos.models.realm.MerchantPaymentInfo;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.models.realm.PointHistory;
import id.co.torretro.metapos.models.realm.PointLog;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.models.realm.Promo;
import id.co.torretro.metapos.models.realm.Reservation;
import id.co.torretro.metapos.models.realm.Settlement;
import id.co.torretro.metapos.models.realm.SettlementDetail;
import id.co.torretro.metapos.models.realm.ShiftHistory;
import id.co.torretro.metapos.models.realm.SplitPayment;
import id.co.torretro.metapos.models.realm.StorePaymentSetting;
import id.co.torretro.metapos.models.realm.UnikasUser;
import id.co.torretro.metapos.printer.Printer;
import id.co.torretro.metapos.realm.Migration;
import id.co.torretro.metapos.realm.OrderOnlineData;
import id.co.torretro.metapos.realm.OrderOnlineDetail;
import id.co.torretro.metapos.realm.PickUpDetail;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.FirebaseResponse;
import id.co.torretro.metapos.services.jobs.SyncJobManagerInitializer;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class CoreApplication extends Application implements HasActivityInjector {

    /**
     * Null until a caller passes one to setPrinter; this class only stores and returns it.
     */
    Printer printer;
    private locManager locManager;
    /**
     * Assigned in onCreate, so getInstance returns null to any code that runs before the
     * application object has been created.
     */
    public static CoreApplication app;
    SessionManagement session;

    /**
     * Left package-private so the member injector in this package can assign it; activityInjector
     * returns null until the inject call in onCreate has run.
     */
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    /**
     * Used only after the inject call in onCreate; calling initialize any earlier would fail on a
     * null field.
     */
    @Inject
    SyncJobManagerInitializer syncInitializer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting starts first so failures in the setup below can be captured.
        Fabric.with(this, new Crashlytics());
        registerActivityLifecycleCallbacks(new AppLifecycleTracker());
        // The session must exist before logUser and the trx_no check below, which both read from
        // it.
        session = new SessionManagement(this);
        // Realm.init must precede building the configuration and any getDefaultInstance call, such
        // as the one in closeDay.
        Realm.init(this);
        // Every later Realm.getDefaultInstance opens this named file with this migration and
        // schema version.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("MetaPOSG.realm")
                .migration(new Migration())
                .deleteRealmIfMigrationNeeded()
                .compactOnLaunch()
                .schemaVersion(37)
                .build();
        Realm.setDefaultConfiguration(realmConfig);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/avenirnext_regular.otf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        // Tags crash reports with the stored user, or with fixed placeholders when nobody is
        // logged in.
        logUser();
        locManager = new locManager(this);

        app = this;

        // When the stored transaction counter reads 0, temporary numbering is seeded with "001"
        // and 1; any other value is kept as it is.
        if( (int) session.getData("trx_no") == 0){
            session.initTemp("001",1);
        }

        // Injection must run before syncInitializer is used on the next line.
        DaggerAppComponent.builder().application(this).build().inject(this);

        syncInitializer.initialize(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    /**
     * Reads the session as it stands when called, so a login made after onCreate is reflected only
     * if this is called again.
     */
    public void logUser() {
        if (session.isLoggedIn()) {
            Crashlytics.setUserIdentifier(session.getKeyNewUserCode());
            // Both getData results are turned into text with toString, so a missing value for a
            // logged-in user would throw here.
            Crashlytics.setUserEmail(session.getData("NewEmail").toString());
            Crashlytics.setUserName(session.getData("NewFullName").toString());
        }else {
            Crashlytics.setUserIdentifier("XXX");
            Crashlytics.setUserEmail("Unlogged User");
            Crashlytics.setUserName("User 1");
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale-wrapped context becomes the base, so resources resolve in the chosen
        // language; MultiDex.install needs an attached base context, hence it comes after super.
        super.attachBaseContext(LocaleManager.setLocale(base));
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored locale after each configuration change so the application context
        // keeps the chosen language.
        LocaleManager.setLocale(this);
    }

    public CoreApplication() {
    }


    public static CoreApplication getInstance() {
        return app;
    }

    public void setPrinter(Printer printer){
        this.printer = printer;
    }

    public Printer getPrinter(){
        return printer;
    }

    public locManager getLocManager(){
        return locManager;
    }

    /**
     * Drops only the cashier clerk; the rest of the session and all local data remain, unlike
     * closeDay.
     */
    public void logout() {
        session.clearCashierClerk();
        Intent intent = new Intent(this, StoreInfoActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the existing back stack, and NEW_TASK is
        // required when an activity is started from a non-activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /** Empties every table of the local data; called by both close-day branches. */
    private void wipeLocalData(Realm realm) {
        // These result sets are deleted inside the transaction opened below; Realm throws if a
        // delete runs outside a write transaction.
        RealmResults<id.co.torretro.metapos.models.realm.Cart> cart = realm.where(id.co.torretro.metapos.models.realm.Cart.class)
                .findAll();
        RealmResults<id.co.torretro.metapos.models.realm.Header> header = realm.where(id.co.torretro.metapos.models.realm.Header.class)
                .findAll();
        RealmResults<id.co.torretro.metapos.models.realm.Journal> journal = realm.where(id.co.torretro.metapos.models.realm.Journal.class)
                .findAll();
        RealmResults<id.co.torretro.metapos.models.realm.Order> order = realm.where(id.co.torretro.metapos.models.realm.Order.class)
                .findAll();
        RealmResults<id.co.torretro.metapos.models.realm.Configuration> config = realm.where(id.co.torretro.metapos.models.realm.Configuration.class)
                .findAll();

        realm.beginTransaction();
        cart.deleteAllFromRealm();
        header.deleteAllFromRealm();
        journal.deleteAllFromRealm();
        order.deleteAllFromRealm();
        config.deleteAllFromRealm();
        // Each delete clears a whole class without a query; all deletions take effect together on
        // commitTransaction.
        realm.delete(ShiftHistory.class);
        realm.delete(OrderOnlineData.class);
        realm.delete(OrderOnlineDetail.class);
        realm.delete(PickUpDetail.class);
        realm.delete(GetChargesModel.class);
        realm.delete(ProductGeneralModel.class);
        realm.delete(ProductModel.class);
        realm.delete(NewCategoryModel.class);
        realm.delete(Inventory.class);
        realm.delete(id.co.torretro.metapos.models.realm.Configuration.class);
        realm.delete(Customer.class);
        realm.delete(Event.class);
        realm.delete(LoyaltyProgram.class);
        realm.delete(LoyaltyReward.class);
        realm.delete(PointHistory.class);
        realm.delete(PointLog.class);
        realm.delete(StorePaymentSetting.class);
        realm.delete(MerchantPaymentInfo.class);
        realm.delete(UnikasUser.class);
        realm.delete(Settlement.class);
        realm.delete(SettlementDetail.class);
        realm.delete(Limit.class);
        realm.delete(Promo.class);
        realm.delete(NewStore.class);
        realm.delete(Inbox.class);
        realm.delete(HeaderOffline.class);
        realm.delete(SplitPayment.class);
        realm.delete(CashFlow.class);
        realm.delete(Bill.class);
        realm.delete(BillDetails.class);
        realm.delete(CartGroup.class);
        realm.delete(ListRoom.class);
        realm.delete(ListTable.class);
        realm.delete(Reservation.class);
        realm.commitTransaction();
    }

    /**
     * The from argument only decides the toast: "main" shows nothing, any other value shows the
     * session-ended message. The Realm instance opened here is closed at the end on every path
     * that returns normally.
     */
    public void closeDay(String from) {
        Realm realm = Realm.getDefaultInstance();
        // Offline headers still flagged as pending decide whether the day can close; one or more
        // such rows means they must be uploaded first.
        RealmResults<HeaderOffline> offline = realm.where(HeaderOffline.class)
                .equalTo("isSyncPending", true)
                .findAll();

        // The log-other flag marks that a close has already been attempted. On the first attempt
        // it is set true. With, say, 3 pending rows the user goes to the upload screen. With 0
        // rows and a logged-in user the reset runs and the flag stays true.
        if(!session.getLogOther()){
            session.setKeyLogOther(true);
            if(offline.size() > 0){
                Intent intent = new Intent(this, UploadSyncDataActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else{
                if(session.isLoggedIn()){
                    session.setKeyOpenShift(false);
                    session.setTimeOpenShift("");
                    session.setKeyShift(0);
                    session.setKeyCustomer("",0);

                    // Removes logo.png from the app's external pictures folder; nothing is done
                    // when the file is absent.
                    File dir = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File fileout = new File(dir+"/logo.png");
                    if(fileout.exists()) {
                        fileout.delete();
                    }

                    // Token removal and both topic unsubscriptions read user, merchant and store
                    // ids from the session, so they must run before session.logout and the clear
                    // calls below. Topic names are the prefix plus the id; merchant id 12 gives
                    // "merchant12".
                    removeToken();
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("merchant"+session.getKeyNewMerchantId());
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("store"+session.getKeyNewStoreId());

                    session.logout();
                    session.clearCashierClerk();
                    session.clearKeyEvent();
                    session.clearOwnerMerchant();
                    session.clearStoreInfo();
                    session.clearKeyTax();
                    session.clearKeySubscription();
                    session.setMerchantLimit(0,0,0,0,0);
                    session.setUnikas(false,"","","","");
                    session.setConfigurationOVO("","","","","","","","");

                    // Local tables are emptied only after the session keys are cleared; the realm
                    // opened at the start of closeDay is reused.
                    wipeLocalData(realm);
                    if(!from.equals("main")){
                        Toast.makeText(this, getString(R.string.sessionended), Toast.LENGTH_SHORT).show();
                    }
                    Intent intent = new Intent(this, StoreInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
        else{
            // On a second or later attempt the reset runs only when no pending offline rows
            // remain; otherwise nothing happens and the user stays on the current screen.
            if(offline.size() <= 0){
                if(session.isLoggedIn()){
                    session.setKeyOpenShift(false);
                    session.setTimeOpenShift("");
                    session.setKeyShift(0);
                    // This branch sets the flag back to false, so the next closeDay starts as a
                    // first attempt again. Unlike the first branch, it leaves the subscription
                    // keys untouched.
                    session.setKeyLogOther(false);
                    session.setKeyCustomer("",0);

                    File dir = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File fileout = new File(dir+"/logo.png");
                    if(fileout.exists()) {
                        fileout.delete();
                    }

                    removeToken();
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("merchant"+session.getKeyNewMerchantId());
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("store"+session.getKeyNewStoreId());

                    session.logout();
                    session.clearCashierClerk();
                    session.clearKeyEvent();
                    session.clearOwnerMerchant();
                    session.clearStoreInfo();
                    session.clearKeyTax();
                    session.setMerchantLimit(0,0,0,0,0);
                    session.setUnikas(false,"","","","");
                    session.setConfigurationOVO("","","","","","","","");

                    wipeLocalData(realm);
                    if(!from.equals("main")){
                        Toast.makeText(this, getString(R.string.sessionended), Toast.LENGTH_SHORT).show();
                    }
                    Intent intent = new Intent(this, StoreInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

        }
        realm.close();
    }

    public void closeApplication() {
        // Kills the current process by its own id; activities are not finished first.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public SessionManagement getSession(){
        return session;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        session.clearCashierClerk();

    }

    /**
     * The request is queued asynchronously. Any server response, whatever its status code, clears
     * the stored Firebase key, while a network failure only prints the stack trace and keeps the
     * key.
     */
    public void removeToken(){
        ApiService service = ApiClient.getClient().create(ApiService.class);
        SessionManagement session = CoreApplication.getInstance().getSession();
        Call<FirebaseResponse> call = service.removeToken(session.getKeyNewUserId(), session.getKeyNewUserToken(), session.getKeyNewUserCode(), session.getFirebaseToken());
        call.enqueue(new Callback<FirebaseResponse>() {
            @Override
            public void onResponse(Call<FirebaseResponse> call, Response<FirebaseResponse> response) {
                session.setKeyFirebase("");
            }

            @Override
            public void onFailure(Call<FirebaseResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

}
