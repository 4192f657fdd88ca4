/*
 * Uploads offline transactions still waiting to sync, then ends the day and signs the device out.
 * A live Realm query tracks HeaderOffline rows marked isSyncPending. One background SyncJob is
 * queued for the first row, and a change listener queues another and shows the remaining count
 * each time the results change. When none are left, or none existed at start, closeDay runs.
 * closeDay clears shift and session data, unregisters push messaging, wipes the local Realm
 * tables, and restarts at StoreInfoActivity in a fresh task.
 */
package id.co.torretro.metapos.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FirebaseMessaging;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.models.realm.Event;
import id.co.torretro.metapos.models.realm.GetChargesModel;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.models.realm.Inbox;
import id.co.torretro.metapos.models.realm.Inventory;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.Limit;
import id.co.torretro.metapos.models.realm.LoyaltyProgram;
import id.co.torretro.metapos.models.realm.LoyaltyReward;
import id.co.torretro.metapos.models.realm.MerchantPaymentInfo;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.models.realm.PointHistory;
import id.co.torretro.metapos.models.realm.PointLog;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.models.realm.Promo;
import id.co.torretro.metapos.models.realm.Settlement;
import id.co.torretro.metapos.models.realm.SettlementDetail;
import id.co.torretro.metapos.models.realm.ShiftHistory;
import id.co.torretro.metapos.models.realm.StorePaymentSetting;
import id.co.torretro.metapos.models.realm.UnikasUser;
import id.co.torretro.metapos.realm.OrderOnlineData;
import id.co.torretro.metapos.realm.OrderOnlineDetail;
import id.co.torretro.metapos.realm.PickUpDetail;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.FirebaseResponse;
import id.co.torretro.metapos.services.jobs.JobManagerFactory;
import id.co.torretro.metapos.services.jobs.SyncJob;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.File;

import pl.tajchert.sample.DotsTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadSyncDataActivity extends BaseActivity {

    @BindView(R.id.tvProgress)
    TextView txtProgress;
    @BindView(R.id.dots)
    DotsTextView dots;

    RealmChangeListener changeListener;
    RealmResults<HeaderOffline> headerOffs;
    ApiService api;
    Bundle bundle;
    SessionManagement session;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initdata);
        ButterKnife.bind(this);

        session = CoreApplication.getInstance().getSession();
        api = ApiClient.getClient().create(ApiService.class);

        // findAll gives live results, so the size checks below see rows leave once their sync
        // pending flag is cleared.
        headerOffs = realm.where(HeaderOffline.class).equalTo("isSyncPending", true).findAll();
        if (headerOffs.size() > 0) {
            // copyFromRealm makes an unmanaged copy, which the background job can hold away from
            // this activity's Realm instance.
            HeaderOffline headerOffline = realm.copyFromRealm(headerOffs.first());

            SyncJob syncJob = new SyncJob(headerOffline);
            JobManagerFactory.getJobManager().addJobInBackground(syncJob);
        }

        txtProgress.setText(getString(R.string.exitsync));

        // With 3 pending rows, a change shows "3" in the progress text and queues the first row.
        // When a change leaves 0 rows, the listener detaches itself and the day is closed once.
        changeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object o) {
                if (headerOffs.size() > 0) {

                    HeaderOffline headerOffline = realm.copyFromRealm(headerOffs.first());

                    txtProgress.setText(String.format(getString(R.string.offlineprogress), headerOffs.size() + ""));
                    dots.setVisibility(View.VISIBLE);

                    SyncJob syncJob = new SyncJob(headerOffline);
                    JobManagerFactory.getJobManager().addJobInBackground(syncJob);
                } else if (headerOffs.size() == 0) {
                    headerOffs.removeChangeListener(changeListener);
                    closeDay();
                }
            }
        };

        // With nothing pending, the day closes at once and no listener is added.
        if (headerOffs.size() > 0) {
            headerOffs.addChangeListener(changeListener);
        } else {
            closeDay();
        }
    }


    /**
     * The order matters. The Firebase token call and topic unsubscriptions read the user, merchant
     * and store ids before session.logout and the clear calls wipe them. The Realm data is deleted
     * afterwards, and the next screen starts last.
     */
    public void closeDay(){
        session.setKeyOpenShift(false);
        session.setTimeOpenShift("");
        session.setKeyShift(0);
        session.setKeyCustomer("", 0);


        File extDir = this.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File mFile = new File(extDir + "/" + "logo.png");
        if (mFile.exists()){
            mFile.delete();
        }

        // removeToken's request arguments are read now, while the session still holds the user's
        // values; only its reply arrives later.
        removeToken();

        FirebaseMessaging.getInstance().unsubscribeFromTopic("merchant" + session.getKeyNewMerchantId());
        FirebaseMessaging.getInstance().unsubscribeFromTopic("store" + session.getKeyNewStoreId());

        session.logout();
        session.setKeyLogOther(false);
        session.clearCashierClerk();
        session.clearKeyEvent();
        session.clearOwnerMerchant();
        session.clearStoreInfo();
        session.clearKeyTax();
        session.setMerchantLimit(0, 0, 0, 0, 0);
        session.setUnikas(false, "", "", "", "");
        session.setConfigurationOVO("", "", "", "", "", "", "", "");


        // These queries run before the transaction, and their rows are then deleted inside it.
        RealmResults<Cart> dataCart = this.realm.where(Cart.class).findAll();
        RealmResults<Header> dataHeader = this.realm.where(Header.class).findAll();
        RealmResults<Journal> dataJournal = this.realm.where(Journal.class).findAll();
        RealmResults<Order> dataOrder = this.realm.where(Order.class).findAll();
        RealmResults<Configuration> dataConfig = this.realm.where(Configuration.class).findAll();
        // All the deletes below share one transaction, so they are committed together at
        // commitTransaction.
        this.realm.beginTransaction();

        dataCart.deleteAllFromRealm();
        dataHeader.deleteAllFromRealm();
        dataJournal.deleteAllFromRealm();
        dataOrder.deleteAllFromRealm();
        dataConfig.deleteAllFromRealm();

        this.realm.delete(OrderOnlineData.class);
        this.realm.delete(OrderOnlineDetail.class);
        this.realm.delete(PickUpDetail.class);
        this.realm.delete(ShiftHistory.class);
        this.realm.delete(GetChargesModel.class);
        this.realm.delete(ProductGeneralModel.class);
        this.realm.delete(ProductModel.class);
        this.realm.delete(NewCategoryModel.class);
        this.realm.delete(Inventory.class);
        this.realm.delete(Configuration.class);
        this.realm.delete(Customer.class);
        this.realm.delete(Event.class);
        this.realm.delete(LoyaltyProgram.class);
        this.realm.delete(LoyaltyReward.class);
        this.realm.delete(PointHistory.class);
        this.realm.delete(PointLog.class);
        this.realm.delete(StorePaymentSetting.class);
        this.realm.delete(MerchantPaymentInfo.class);
        this.realm.delete(UnikasUser.class);
        this.realm.delete(Settlement.class);
        this.realm.delete(SettlementDetail.class);
        this.realm.delete(Limit.class);
        this.realm.delete(Promo.class);
        this.realm.delete(NewStore.class);
        this.realm.delete(Inbox.class);

        this.realm.delete(HeaderOffline.class);

        this.realm.commitTransaction();
        // The activity's realm is closed here, so nothing after this point may query it.
        this.realm.close();

        Intent i = new Intent(UploadSyncDataActivity.this, StoreInfoActivity.class);
        // CLEAR_TASK with NEW_TASK drops every activity in the current task, so back cannot return
        // to the signed-out screens.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Builds its own API client and reads the application session, then asks the server to drop
     * the stored Firebase token. Any reply, whatever its body, clears the token in the session. A
     * failure is only printed.
     */
    public void removeToken() {
        ApiService api = ApiClient.getClient().create(ApiService.class);

        SessionManagement session = CoreApplication.getInstance().getSession();

        api.removeToken(
                session.getKeyNewUserId(),
                session.getKeyNewUserToken(),
                session.getKeyNewUserCode(),
                session.getFirebaseToken()
        ).enqueue(new Callback<FirebaseResponse>() {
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
