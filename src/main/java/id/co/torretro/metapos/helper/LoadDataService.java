/*
 * Keeps a POS device's local Realm data in step with the server. Once started, either through
 * enqueued work or onStartCommand, it builds a Timer that refreshes the promo table after five
 * minutes and then every twenty minutes while a user is logged in. At the same moment it queues
 * SyncJobs for offline headers that are still pending. The other loaders and the OVO reversal work
 * the same way: read credentials from the shared session, call Retrofit asynchronously, and in the
 * callback replace the matching Realm rows. A server result of "lg" makes the loaders call
 * closeDay.
 */
package id.co.torretro.metapos.helper;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.NewSKU;
import id.co.torretro.metapos.models.realm.OVOUnsent;
import id.co.torretro.metapos.models.realm.Promo;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiClientOVO;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceOVO;
import id.co.torretro.metapos.rest.GeneralResponse;
import id.co.torretro.metapos.rest.GetSKUResponse;
import id.co.torretro.metapos.rest.LoadTransactionResponse;
import id.co.torretro.metapos.rest.PromoResponse;
import id.co.torretro.metapos.services.jobs.JobManagerFactory;
import id.co.torretro.metapos.services.jobs.SyncJob;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadDataService extends JobIntentService {
    ApiService apiService;
    SessionManagement session;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Kept in a field so the listener can pass itself to removeChangeListener once no pending
     * headers remain.
     */
    RealmChangeListener changeListener;
    /**
     * Held in a field so the live results stay referenced for as long as the change listener is
     * attached to them.
     */
    RealmResults<HeaderOffline> headerOffs;

    /**
     * JobIntentService needs the same job ID on every enqueueWork call for this class.
     */
    static final int JOB_ID = 1001;

    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, LoadDataService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Enqueued work and onStartCommand both end up here, and the null check in startTimer
        // makes a second call do nothing.
        startTimer();
    }

    public void startTimer() {
        // Guarding on timer being null stops a second start from scheduling another task or
        // running checkSyncOffline again while a timer is already live.
        if (timer == null) {
            //set a new Timer
            timer = new Timer();

            //initialize the TimerTask's job
            initializeTimerTask();

            // Timer.schedule throws IllegalStateException if the timer was cancelled or the task
            // was already scheduled; the catch turns that into a printed stack trace.
            try {
                if (timerTask.scheduledExecutionTime() == 0) {

                    //schedule the timer: first run after 300000ms (5 minutes), then every 1200000ms (20 minutes)
                    timer.schedule(timerTask, 300000, 1200000);
                }

                // Runs once each time a timer is created, outside the schedule, so pending offline
                // headers are queued straight away instead of after the first five-minute delay.
                checkSyncOffline();

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }


    public void initializeTimerTask() {

        // A new TimerTask is built on every start because a TimerTask instance can be scheduled
        // only once.
        timerTask = new TimerTask() {
            public void run() {
                // prepare() attaches a Looper so code reached from getListPromo that needs one can
                // run on this thread; every tick runs on the same thread, so only the first one does.
                if (Looper.myLooper() == null) Looper.prepare();

                // Login is checked on each tick, so after logout the timer keeps firing but makes
                // no promo request.
                if (session.isLoggedIn()) {
                    getListPromo();
                }
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onHandleWork and onStartCommand, so apiService and session are set
        // before startTimer or the timer task use them.
        apiService = ApiClient.getClient().create(ApiService.class);
        session = CoreApplication.getInstance().getSession();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTimer();
        // START_STICKY asks the system to recreate the service after it is killed; the new
        // onStartCommand call then simply starts the timer again.
        return START_STICKY;
    }

    //Stop timerTask
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The restart action is broadcast only while a user is logged in, so after logout the
        // service is allowed to stay down.
        if (session.isLoggedIn()){
            Intent restartService = new Intent("id.co.torretro.metapos.RestartRefresh");
            sendBroadcast(restartService);
        }
        stopTimerTask();
    }

    public void stopTimerTask() {
        if (timer != null) {
            // cancel drops all future ticks. Clearing the field lets a later startTimer build a
            // fresh Timer, because a cancelled Timer cannot schedule again.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Walks every OVOUnsent row with status 0. If a Header whose refReceipt matches the invoice
     * exists, the row is marked status 1 and no reversal is sent. Otherwise it sends a signed
     * reversal request, logs both the request and the response, and on response code "00" clears
     * the stored reference number and deletes the failed records.
     */
    public void coreReversal() {
        Realm rMeta1 = Realm.getDefaultInstance();
        RealmResults<OVOUnsent> ovos = rMeta1.where(OVOUnsent.class).equalTo("status", 0).findAll();

        if (ovos != null && ovos.size() > 0) {
            for (OVOUnsent ovoUnsent : ovos) {
                ApiServiceOVO apiServiceOVO = ApiClientOVO.getClientNew().create(ApiServiceOVO.class);
                // Checked because a managed row may have been deleted after the query ran, and
                // reading a deleted object throws.
                if (ovoUnsent.isValid()) {
                    final String invoiceNo = ovoUnsent.getInvoiceNo();

                    Header header = rMeta1.where(Header.class)
                            .beginGroup().equalTo("refReceipt", ovoUnsent.getInvoiceNo()).endGroup().findFirst();

                    if (header != null) {
                        // Realm only allows changes to managed objects inside a write transaction.
                        rMeta1.beginTransaction();
                        ovoUnsent.setStatus(1);
                        rMeta1.commitTransaction();
                    } else {

                        Configuration conf = rMeta1.where(Configuration.class).findFirst();
                        // Epoch seconds, for example 5999 ms becomes 5. The same value goes into
                        // the signature and into the call, so the two match.
                        long timestamp = new Date().getTime() / 1000L;
                        String signature = Tools.getHmac(conf.getAppId(), conf.getSecret(), timestamp);
                        Map<String, String> bodyOVO = new HashMap<>();
                        int trxNo;
                        bodyOVO.put("batchNo", String.valueOf("" + conf.getOvoBatchNo()));
                        bodyOVO.put("merchantInvoice", ovoUnsent.getInvoiceNo());
                        // header is always null in this branch, so trxNo is always -1 here.
                        trxNo = header == null ? -1 : header.getVRTrx();
                        Map<String, Object> objectOvoCore = new HashMap<>();
                        objectOvoCore.put("type", Constant.OVO_TYPE_REVERSAL);
                        objectOvoCore.put("processingCode", Constant.PROCESSING_CODE);
                        objectOvoCore.put("amount", ovoUnsent.getAmount());
                        objectOvoCore.put("date", Tools.formatDateOVO(new Date()));
                        objectOvoCore.put("referenceNumber", ovoUnsent.getReferenceNo());
                        objectOvoCore.put("tid", conf.getTID());
                        objectOvoCore.put("mid", conf.getMID());
                        objectOvoCore.put("merchantId", conf.getMerchantId());
                        objectOvoCore.put("storeCode", conf.getStoreCode());
                        objectOvoCore.put("appSource", Constant.APP_SOURCE);
                        objectOvoCore.put("transactionRequestData", bodyOVO);

                        Call<ResponseBody> call1 = apiServiceOVO.reversalNew(
                                conf.getAppId(), timestamp, signature, objectOvoCore);

                        // The body is serialized from the built request before enqueue, so the
                        // logged text is the exact payload sent.
                        String logRequest = Tools.bodyToString(call1.request().body());

                        // The key is the invoice with "R" appended, for example INV1 becomes
                        // INV1R. The callback logs the response under the same key with UPDATE.
                        submitLogPayment(ovoUnsent.getInvoiceNo() + "R", logRequest, Constant.ADD);

                        // A final copy is needed because the anonymous callback can capture only
                        // final or effectively final locals.
                        final int finalTrxNo = trxNo;
                        call1.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                    try {
                                        // Reads the whole body into a String. A ResponseBody can
                                        // be consumed only once, so it is parsed from this copy.
                                        String responseBody = new String(response.body().bytes());
                                        JSONObject jsonCore = new JSONObject(responseBody);

                                        String logResponse = jsonCore.toString();
                                        submitLogPayment(invoiceNo + "R", logResponse, Constant.UPDATE);

                                        // Only "00" counts as success. Any other code leaves the
                                        // OVOUnsent row at status 0, so a later coreReversal call
                                        // picks it up again.
                                        if (jsonCore.getString("responseCode").equals("00")) {
                                            session.setKeyOvoReferenceNo("");
                                            deleteFailedJournal(finalTrxNo, invoiceNo);
                                        }
                                    } catch (IOException | JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Log.d("reversal", "reversal");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });
                    }
                }
            }
        }
        // The callbacks never touch rMeta1, because deleteFailedJournal opens its own instance, so
        // it can be closed once every request is enqueued.
        rMeta1.close();
    }

    /**
     * Does nothing unless at least one OVOUnsent row still has status 0; otherwise it reloads the
     * transaction history through getHistory.
     */
    public void ReversalP2P() {

        Realm rMeta1 = Realm.getDefaultInstance();

        RealmResults<OVOUnsent> ovos = rMeta1.where(OVOUnsent.class).equalTo("status", 0).findAll();

        if (ovos != null && ovos.size() > 0) {
            getHistory(1);
        }
        rMeta1.close();
    }


    /**
     * Removes the OVOUnsent rows for the invoice and the Header rows with this VRTrx and header_id
     * 0. Journal rows for VRTrx are removed only when at least one such header existed. The stored
     * invoice key is then cleared.
     */
    public void deleteFailedJournal(int trxNo, String invoiceNo) {
        Realm rM = Realm.getDefaultInstance();

        RealmResults<OVOUnsent> rs = rM.where(OVOUnsent.class).equalTo("invoiceNo", invoiceNo).findAll();
        rM.beginTransaction();
        rs.deleteAllFromRealm();
        rM.commitTransaction();

        RealmResults<Header> h = rM.where(Header.class)
                .equalTo("VRTrx", trxNo)
                .equalTo("header_id", 0)
                .findAll();

        // The count is taken before deleting, because the live results shrink to zero once their
        // rows are removed.
        int hCount = h.size();
        rM.beginTransaction();
        h.deleteAllFromRealm();
        rM.commitTransaction();

        if (hCount > 0) {
            RealmResults<Journal> rs2 = rM.where(Journal.class)
                    .equalTo("VRTrx", trxNo)
                    .findAll();

            rM.beginTransaction();
            rs2.deleteAllFromRealm();
            rM.commitTransaction();

        }

        session.setKeyInvoice("");

        rM.close();
    }

    /**
     * Fire and forget: both callbacks are empty, so a failed log upload is neither retried nor
     * reported.
     */
    public void submitLogPayment(String invoiceNo, String logPayment, int action) {
        ApiService apiService1 = ApiClient.getClient().create(ApiService.class);
        apiService1.submitLogPayment(session.getKeyNewUserCode(), session.getKeyNewUserToken(), invoiceNo, action, Constant.LOG_OVO, logPayment).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Owners send store id "0" and every other role sends the session's store id. On "ok", all
     * NewSKU rows are cleared and replaced with the response list.
     */
    public void getListSKU2() {

        apiService.getSKU(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                session.getKeyNewUserRole().equals("" + Constant.ROLE_OWNER_MERCHANT) ? "0" : session.getKeyNewStoreId())
                .enqueue(new Callback<GetSKUResponse>() {
                    @Override
                    public void onResponse(Call<GetSKUResponse> call, final Response<GetSKUResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                Realm realm = Realm.getDefaultInstance();
                                RealmResults<NewSKU> skum = realm.where(NewSKU.class).findAll();
                                // The delete is committed synchronously before the async insert
                                // starts, so the new rows cannot be wiped by it.
                                realm.beginTransaction();
                                skum.deleteAllFromRealm();
                                realm.commitTransaction();
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                                                  @Override
                                                                  public void execute(Realm bgRealm) {
                                                                      bgRealm.copyToRealmOrUpdate(response.body().getSku());
                                                                  }
                                                              }
                                );
                                // Closing here does not cancel the async write, which runs on its
                                // own background Realm instance.
                                if (realm != null) {
                                    realm.close();
                                }
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                CoreApplication.getInstance().closeDay("load data svc 1");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetSKUResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * An empty merchant or store id is sent as 0, otherwise it is parsed as an int. The role is
     * always parsed, so a non-numeric role throws NumberFormatException before any request is
     * made.
     */
    public void getListPromo() {

        apiService.getListPromo(session.getKeyNewUserToken(),
                session.getKeyNewUserCode(),
                session.getKeyNewMerchantId().isEmpty() ? 0 : Integer.valueOf(session.getKeyNewMerchantId()),
                session.getKeyNewStoreId().isEmpty() ? 0 : Integer.valueOf(session.getKeyNewStoreId()),
                session.getKeyEventId(),
                Integer.valueOf(session.getKeyNewUserRole())).enqueue(new Callback<PromoResponse>() {
            @Override
            public void onResponse(Call<PromoResponse> call, Response<PromoResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        Realm realm = Realm.getDefaultInstance();
                        RealmResults<Promo> promoRealm = realm.where(Promo.class).findAll();
                        // All promos are removed first, so the table ends up holding only what the
                        // server returned.
                        realm.beginTransaction();
                        promoRealm.deleteAllFromRealm();
                        realm.commitTransaction();

                        final List<Promo> promos = response.body().getPromo();

                        if (promos != null) {
                            // The string start and end times are turned into Date fields before
                            // storing, so the stored promos carry parsed dates alongside the raw
                            // strings.
                            for (int i = 0; i < promos.size(); i++) {
                                String sDate = promos.get(i).getStartTime();
                                String eDate = promos.get(i).getEndTime();

                                promos.get(i).setPromoStartDate(Tools.getDateFromStringFull(sDate));
                                promos.get(i).setPromoEndDate(Tools.getDateFromStringFull(eDate));

                            }

                        }

                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(promos);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                            }
                        });

                        if (realm != null) {
                            realm.close();
                        }

                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("load data svc 2");
                    }
                }
            }

            @Override
            public void onFailure(Call<PromoResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Queues a SyncJob for the first pending HeaderOffline. While any remain, it watches the query
     * and queues the next one on every Realm change. The Realm stays open until the pending set is
     * empty.
     */
    public void checkSyncOffline() {
        final Realm realm = Realm.getDefaultInstance();

        headerOffs = realm.where(HeaderOffline.class)
                .equalTo("isSyncPending", true)
                .findAll();

        if (headerOffs.size() > 0) {

            Log.e("checkSyncOffline ", "LoadDataService");

            // copyFromRealm gives an unmanaged copy that the job can use on another thread and
            // after this Realm is closed.
            HeaderOffline headerOffline = realm.copyFromRealm(headerOffs.first());

            SyncJob syncJob = new SyncJob(headerOffline);
            JobManagerFactory.getJobManager().addJobInBackground(syncJob);

        }

        changeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object o) {
                if (headerOffs.size() > 0) {
                    HeaderOffline headerOffline = realm.copyFromRealm(headerOffs.first());

                    SyncJob syncJob = new SyncJob(headerOffline);

                    JobManagerFactory.getJobManager().addJobInBackground(syncJob);
                } else if (headerOffs.size() == 0) {
                    // The listener is removed before the Realm is closed, which ends the watch
                    // loop.
                    headerOffs.removeChangeListener(changeListener);

                    if (realm != null && ! realm.isClosed()){
                        realm.close();
                    }
                }
            }
        };

        // With nothing pending, no listener is attached and the Realm is closed at once, because
        // only the listener path closes it later.
        if (headerOffs.size() > 0) {
            headerOffs.addChangeListener(changeListener);
        } else {
            realm.close();
        }
    }

    /**
     * Sends the ZDay session value with the credentials. On "ok" it drops only the Header and
     * Journal rows already marked synced, which keeps local unsynced transactions. Then it stores
     * the returned headers as synced, each with a timeSpan derived from its VRTime.
     */
    public void getHistory(final int page) {
        apiService.LoadTransactions(
                session.getKeyNewUserId(),
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                session.getKeyNewStoreId(),
                session.getData("ZDay").toString(),
                session.getKeyEventId()

        ).enqueue(new retrofit2.Callback<LoadTransactionResponse>() {
            @Override
            public void onResponse(Call<LoadTransactionResponse> call, Response<LoadTransactionResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm realm = Realm.getDefaultInstance();
                        RealmResults<Header> headers = realm.where(Header.class).equalTo("isSync", true).findAll();
                        RealmResults<Journal> jrs = realm.where(Journal.class).equalTo("isSync", true).findAll();
                        realm.beginTransaction();
                        headers.deleteAllFromRealm();
                        jrs.deleteAllFromRealm();
                        // The deletes are committed before the async insert starts, so freshly
                        // stored headers cannot be removed by them.
                        realm.commitTransaction();

                        final List<Header> hdrs =
                                response.body().getTransactionInfo();
                        for (Header header :
                                hdrs) {
                            // The headers are marked synced before storing, so the next getHistory
                            // call will delete and replace them as well.
                            header.setSync(true);
                            header.setTimeSpan(Util.getTimeFromString(header.getVRTime()));
                        }

                        // The Realm is closed after the background write finishes, whether it
                        // succeeds or fails.
                        realm.executeTransactionAsync(new Realm.Transaction() {
                                                          @Override
                                                          public void execute(Realm bgRealm) {
                                                              bgRealm.copyToRealmOrUpdate(hdrs);
                                                          }
                                                      }, new Realm.Transaction.OnSuccess() {
                                                          @Override
                                                          public void onSuccess() {
                                                              if (realm != null && ! realm.isClosed()){
                                                                  realm.close();
                                                              }
                                                          }
                                                      }, new Realm.Transaction.OnError() {
                                                          @Override
                                                          public void onError(Throwable error) {
                                                              if (realm != null && ! realm.isClosed()){
                                                                  realm.close();
                                                              }
                                                          }
                                                      }
                        );

                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("load data svc 2");
                    }
                }

            }

            @Override
            public void onFailure(Call<LoadTransactionResponse> call, Throwable t) {
                // A network failure changes no local data.
                t.printStackTrace();
            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is handled by JobIntentService, which serves the enqueued job path.
        return super.onBind(intent);
    }
}
