/*
 * Runs the data load that follows login in this cashier app. It pulls store, product, pricing,
 * promo and account data from the REST API through Retrofit, stores it in Realm, then registers
 * the push token and opens the main screen. onCreate starts a group of independent fetches that
 * never move anything forward. It then starts a chain in which each step's callback names the next
 * step through refreshData. The chain depends on the session role: cashiers run payment method,
 * charges and promo, while other roles go from payment setting through product, cashier, promo,
 * report, settlement account and category, and role "2" adds the store, owner store, event and
 * limit steps. All callbacks share the session, the login extras in the Intent bundle and the
 * syncOnly flag, and the progress bar climbs from 0 to 100 as steps finish.
 */
package id.co.torretro.metapos.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.firebase.iid.FirebaseInstanceId;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.AccountSettlement;
import id.co.torretro.metapos.models.realm.AdvancePromo;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.Event;
import id.co.torretro.metapos.models.realm.GetChargesModel;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.Inbox;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.Limit;
import id.co.torretro.metapos.models.realm.ListRoom;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.models.realm.MerchantPaymentInfo;
import id.co.torretro.metapos.models.realm.NewCashier;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.models.realm.NewSKU;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.models.realm.Promo;
import id.co.torretro.metapos.models.realm.ReportMobile;
import id.co.torretro.metapos.realm.OrderOnlineData;
import id.co.torretro.metapos.realm.OrderOnlineDetail;
import id.co.torretro.metapos.realm.PackageHelper;
import id.co.torretro.metapos.realm.StoreHelper;
import id.co.torretro.metapos.rest.AdvancePromoResponse;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceSettlement;
import id.co.torretro.metapos.rest.CashierResponse;
import id.co.torretro.metapos.rest.EventResponse;
import id.co.torretro.metapos.rest.FirebaseResponse;
import id.co.torretro.metapos.rest.GetBankResponse;
import id.co.torretro.metapos.rest.GetChargesResponse;
import id.co.torretro.metapos.rest.GetInboxResponse;
import id.co.torretro.metapos.rest.GetLinkReportMobileResponse;
import id.co.torretro.metapos.rest.GetListFeatureResponse;
import id.co.torretro.metapos.rest.GetListPackageResponse;
import id.co.torretro.metapos.rest.GetOwnerStoreResponse;
import id.co.torretro.metapos.rest.GetProductCategoryResponse;
import id.co.torretro.metapos.rest.GetProductResponse;
import id.co.torretro.metapos.rest.GetProvinceCityResponse;
import id.co.torretro.metapos.rest.GetRateMapResponse;
import id.co.torretro.metapos.rest.GetSKUResponse;
import id.co.torretro.metapos.rest.GetSettlementAccountResponse;
import id.co.torretro.metapos.rest.GetStorePaymentResponse;
import id.co.torretro.metapos.rest.GetStoreResponse;
import id.co.torretro.metapos.rest.LimitResponse;
import id.co.torretro.metapos.rest.ListRoomResponse;
import id.co.torretro.metapos.rest.ListTableResponse;
import id.co.torretro.metapos.rest.LoadTransactionResponse;
import id.co.torretro.metapos.rest.OrderOnlineResponse;
import id.co.torretro.metapos.rest.ParentCategoryResponse;
import id.co.torretro.metapos.rest.PaymentMethodResponse;
import id.co.torretro.metapos.rest.PromoResponse;
import id.co.torretro.metapos.rest.ReservationResponse;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.internal.IOException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.tajchert.sample.DotsTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callbacks update txtProgress, dots and the progress bar directly. Realm work is split three
 * ways: the activity's realm, short-lived default instances opened per response, and background
 * executeTransactionAsync blocks whose success callbacks usually name the next step.
 */
public class InitDataActivity extends BaseActivity {

    /**
     * Receives fixed step percentages through setProgressValue: 10 after payment method, 20 after
     * payment setting, 40 after product, 50 after cashier, 60 after promo, 70 after report, 90
     * after settlement account and 100 after category.
     */
    @BindView(R.id.pb_progressNumber)
    NumberProgressBar pb_progressNumber;

    /**
     * Shows "Loading <step> Data" when refreshData starts a non-cashier step, and a "... Loaded"
     * or "... Not Loaded" text when a step ends.
     */
    @BindView(R.id.tvProgress)
    TextView txtProgress;

    /**
     * Made visible when a non-cashier step starts and hidden again on each step's completion path.
     */
    @BindView(R.id.dots)
    DotsTextView dots;

    /**
     * Hidden in onCreate on tablets, as the isTablet boolean resource decides.
     */
    @BindView(R.id.txtLoading)
    LinearLayout txtLoading;

    /**
     * Built in onCreate and used by most requests. getNewPaymentMethod and getAdvancePromoList
     * rebuild it, and several methods create their own local service instead.
     */
    ApiService api;

    /**
     * Read only once, in onCreate, to reset the bar to 0. The steps pass literal values to
     * setProgressValue and never update this field.
     */
    int progress = 0;

    /**
     * Login extras from the launching Intent, or null when the Intent has none. Callbacks read
     * receipt, site, payment and ovo_-prefixed values, plus regnum, zDay and batchNo, to build the
     * Configuration row and the store info. set_password is forwarded to the next screen.
     */
    Bundle bundle;

    /**
     * Application-wide session from CoreApplication. It supplies the user code, token, merchant,
     * store, role and event ids sent with each request, and it receives the counts, flags, tax
     * settings and subscription data that the callbacks derive.
     */
    SessionManagement session;

    String role = "";

    StoreHelper storeHelper;

    /**
     * syncOnly is set when the extras contain the key syncOnly, whatever its value. It skips the
     * logo download, makes the store info reuse the session's regnum, z-day and batch number, and
     * keeps the owner away from the expired-store screen.
     */
    boolean syncOnly = false, isTablet = false;

    /**
     * Wires the views and the session, then enqueues nine fetches whose callbacks never call
     * refreshData, so they finish in any order relative to each other and to the chain. Only after
     * enqueueing them does it reset the bar and start the chain with the payment method step. The
     * screen is left only when a chain's last step gets an "ok" token registration.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initdata);
        ButterKnife.bind(this);
        isTablet = getResources().getBoolean(R.bool.isTablet);
        session = CoreApplication.getInstance().getSession();
        bundle = getIntent().getExtras();

        if (bundle != null) {
            // Only the presence of the key is tested, so an extra syncOnly=false still turns
            // sync-only mode on.
            if (bundle.containsKey("syncOnly"))
                syncOnly = true;
        }

        // Most of the fetches started below read this field, so it must exist before they are
        // called.
        api = ApiClient.getClient().create(ApiService.class);

        // Sync-only starts, and starts without login extras (a relaunch), skip the logo download.
        if (!syncOnly && bundle != null) {
            Tools.downloadImage(InitDataActivity.this, bundle.getString("urlLogo"));
        }

        if (isTablet) {
            txtLoading.setVisibility(View.GONE);
        }

        getRateMap();
        getHistory();
        getParentCategory();
        getPackages();
        getInbox();
        getListTable();
        getListRoom();
        getReservation();
        getOnlineOrder();

        // progress is still 0 here, so this resets the bar before the first step reports.
        setProgressValue(progress);
        // refreshData matches step names case-insensitively, so callbacks pass names such as
        // "Charges" or "Product" in either case.
        refreshData("payment method");
    }

    /**
     * Replaces the local room list with the server's list and records the room count in the
     * session. The wipe runs for every "ok" result before the null check, so an "ok" reply with no
     * rooms empties the table and sets the count to 0. An HTTP error, a non-"ok" result or a
     * network failure leaves both the rows and the count as they were.
     */
    private void getListRoom() {
        api.getListRoom(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId())
                .enqueue(new Callback<ListRoomResponse>() {
                    @Override
                    public void onResponse(Call<ListRoomResponse> call, Response<ListRoomResponse> response) {
                        if (response.isSuccessful() && response.body().getResult().equalsIgnoreCase("ok")) {
                            RealmResults<ListRoom> rooms = realm.where(ListRoom.class).findAll();
                            if (rooms.size() > 0) {
                                realm.beginTransaction();
                                rooms.deleteAllFromRealm();
                                realm.commitTransaction();
                            }
                            if (response.body().getRooms() != null) {
                                realm.beginTransaction();
                                realm.insertOrUpdate(response.body().getRooms());
                                realm.commitTransaction();

                                // Example: an "ok" reply with three rooms stores three rows and a
                                // room count of 3.
                                session.setKeyRoomCount(response.body().getRooms().size());
                            } else {
                                session.setKeyRoomCount(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ListRoomResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Replaces the local table list with the server's list for the store. As with rooms, an "ok"
     * reply with a null list still clears the table. An HTTP error, another result or a failure
     * changes nothing, and this fetch keeps no count in the session.
     */
    private void getListTable() {
        api.getTable(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId())
                .enqueue(new Callback<ListTableResponse>() {
                    @Override
                    public void onResponse(Call<ListTableResponse> call, Response<ListTableResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {

                                RealmResults<ListTable> data = realm.where(ListTable.class).findAll();

                                if (data.size() > 0) {
                                    realm.beginTransaction();
                                    data.deleteAllFromRealm();
                                    realm.commitTransaction();
                                }

                                if (response.body().getTables() != null) {
                                    realm.beginTransaction();
                                    realm.insertOrUpdate(response.body().getTables());
                                    realm.commitTransaction();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ListTableResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Upserts the store's reservations on the activity's realm without clearing the table first,
     * so local reservations missing from the response stay. It uses its own local ApiService
     * rather than the field.
     */
    private void getReservation() {
        ApiService api = ApiClient.getClient().create(ApiService.class);

        api.getReservation(session.getKeyNewUserCode(), session.getKeyNewUserToken(),session.getKeyNewStoreId()).enqueue(new Callback<ReservationResponse>() {
            @Override
            public void onResponse(Call<ReservationResponse> call, Response<ReservationResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        if (response.body().getReservation() != null) {
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getReservation());
                            realm.commitTransaction();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReservationResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Loads today's online orders for the store, mirrors each one into the local journal through
     * RealmHelper, and stores in the session the total of orders whose status is 5. A result of
     * "lg" closes the day through CoreApplication with the tag "init" instead.
     */
    private void getOnlineOrder() {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        SessionManagement s = CoreApplication.getInstance().getSession();


        // Read when the request is sent, not when the reply arrives. trx_no is cast from the
        // stored object, so it must hold an Integer. The other three must be non-null because
        // toString is called on them.
        int trx_no = (int) s.getData("trx_no");
        String regnum = s.getData("regnum").toString();
        String cashier = s.getData("NewUserID").toString();
        String zday = s.getData("ZDay").toString();

        // c is fixed here, so every journal row written for this reply carries the time the
        // request was made.
        Calendar c = Calendar.getInstance();

        // Today's date, formatted by Tools for the server, is sent as the order filter together
        // with the store id.
        String date = Tools.formatDateServer(new Date());

        RealmHelper rh = new RealmHelper(this);

        api.getOrderOnlineByStore(s.getKeyNewStoreId(), date).enqueue(new Callback<OrderOnlineResponse>() {
            @Override
            public void onResponse(Call<OrderOnlineResponse> call, Response<OrderOnlineResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getOrderData() != null && response.body().getOrderData().size() > 0) {
                            // A separate default instance writes the order headers. It then writes
                            // each order's detail list and pick-up detail in one transaction per
                            // order, and it is closed before the journal pass, which uses the
                            // activity's realm.
                            Realm mr = Realm.getDefaultInstance();
                            mr.beginTransaction();
                            mr.insertOrUpdate(response.body().getOrderData());
                            mr.commitTransaction();

                            for (int i = 0; response.body().getOrderData().size() > i; i++) {
                                mr.beginTransaction();
                                mr.insertOrUpdate(response.body().getOrderData().get(i).getOrderDetail());
                                mr.insertOrUpdate(response.body().getOrderData().get(i).getPickUpDetail());
                                mr.commitTransaction();
                            }
                            mr.close();

                            int onlinePrice = 0;

                            for (int i = 0; i < response.body().getOrderData().size(); i++) {
                                OrderOnlineData ood = response.body().getOrderData().get(i);
                                // The first detail line supplies the order id and store id for the
                                // whole order, so every order needs at least one detail line or
                                // get(0) throws.
                                OrderOnlineDetail ood_item = ood.getOrderDetail().get(0);


                                // Journal rows tagged with this order id are deleted first, so
                                // loading the same orders again replaces their journal lines
                                // instead of adding copies.
                                realm.beginTransaction();
                                RealmResults<Journal> ITEM = realm.where(Journal.class)
                                        .equalTo("order_id", String.valueOf(ood_item.getOrderOnlineId()))
                                        .findAll();
                                ITEM.deleteAllFromRealm();
                                realm.commitTransaction();

                                // Writes one sale row, type "S", per detail line, with its
                                // quantity, item name, price and item price.
                                for (int j = 0; j < response.body().getOrderData().get(i).getOrderDetail().size(); j++) {
                                    OrderOnlineDetail ood_fix = response.body().getOrderData().get(i).getOrderDetail().get(j);
                                    rh.addTotalOO(Util.setId() + 1, String.valueOf(ood_fix.getOrderOnlineId()), trx_no,
                                            String.valueOf(ood_fix.getStoreId()), regnum, ood_fix.getQty(),
                                            (ood_fix.getItemName()), ood_fix.getPrice(), ood_fix.getItemPrice(),
                                            "S", cashier, c.getTime(), Util.getTime(), zday,0.0, Util.setId());

                                }
                                // Writes one closing row, type "P", per order, with quantity 1,
                                // the payment type in the name slot and the order total as the
                                // price.
                                rh.addTotalOO(Util.setId() + 1, String.valueOf(ood_item.getOrderOnlineId()), trx_no,
                                        String.valueOf(ood_item.getStoreId()), regnum,
                                        1, ood.getTypePembayaran(), ood.getTotal(),0.0,
                                        "P", cashier, c.getTime(), Util.getTime(), zday,0.0,  Util.setId());

                                // Only orders with status 5 add to onlinePrice, and each total is
                                // truncated to int before it is added. Example: totals 15000.0 and
                                // 22500.7 with status 5 and 9000.0 with status 2 give 37500.
                                if (ood.getStatus() == 5) {
                                    onlinePrice += (int) ood.getTotal();
                                }
                            }

                            // Reached only when the reply has at least one order, so an empty list
                            // leaves the previous amount in the session.
                            s.setOnlineOrderPrice(onlinePrice);
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("init");
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderOnlineResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaces the local inbox with the server's messages for this user, merchant, store and
     * topic, then stores the unread count in the session. The wipe is a synchronous transaction
     * and the copy is asynchronous, and the count is taken only after the copy commits.
     */
    public void getInbox() {
        ApiClient.getClient().create(ApiServiceSettlement.class)
                .getInbox(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), session.getKeyNewStoreId(), session.getTopic())
                .enqueue(new Callback<GetInboxResponse>() {
                    @Override
                    public void onResponse(Call<GetInboxResponse> call, final Response<GetInboxResponse> response) {
                        if (response.isSuccessful() && response.body().getResult().equalsIgnoreCase("ok")) {
                            final Realm mRealm = Realm.getDefaultInstance();
                            RealmResults<Inbox> results = mRealm.where(Inbox.class).findAll();
                            mRealm.beginTransaction();
                            results.deleteAllFromRealm();
                            mRealm.commitTransaction();
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(response.body().getInboxes());
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    // Role "2" counts every unread message, while other roles
                                    // count only unread messages whose billing_id is 0. Example:
                                    // two unread with billing_id 0 and one unread with billing_id
                                    // 7 give 3 for role "2" and 2 otherwise.
                                    if (!session.getKeyNewUserRole().equals("2")) {
                                        RealmResults<Inbox> dataIncl = mRealm.where(Inbox.class)
                                                .equalTo("status", Constant.INBOX_UNREAD)
                                                .equalTo("billing_id", 0)
                                                .findAll();
                                        session.setKeyUnreadMessage(dataIncl.size());
                                    } else {
                                        RealmResults<Inbox> dataIncl = mRealm.where(Inbox.class)
                                                .equalTo("status", Constant.INBOX_UNREAD)
                                                .findAll();
                                        session.setKeyUnreadMessage(dataIncl.size());
                                    }
                                    // mRealm stays open until this point because the count queries
                                    // above run on it.
                                    if (mRealm != null && !mRealm.isClosed()) {
                                        mRealm.close();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<GetInboxResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Upserts the province and city data returned as GetProvinceCityResponse, requested with an
     * empty type and the fixed token from Constant. It is not called in onCreate, only after the
     * category step and from the cashier's promo step. Its success callback is empty, so nothing
     * waits on the write.
     */
    public void getKota() {
        String type = "";

        api.getKota(type, Constant.baseTokenKota)
                .enqueue(new Callback<GetProvinceCityResponse>() {
                    @Override
                    public void onResponse(Call<GetProvinceCityResponse> call, Response<GetProvinceCityResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                final List kotas = response.body().getData();

                                Realm mRealm = Realm.getDefaultInstance();
                                mRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realmAsync) {
                                        realmAsync.copyToRealmOrUpdate(kotas);
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                    }
                                });
                                // The caller's instance is closed right after the background write
                                // is scheduled; the background transaction does not use it.
                                mRealm.close();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetProvinceCityResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Upserts the rate-map list without clearing old entries. It runs in onCreate, again after the
     * category step and again after a successful token registration, so one start may write it up
     * to three times.
     */
    public void getRateMap() {
        api.listRateMap(session.getKeyNewUserCode(), session.getKeyNewUserToken())
                .enqueue(new Callback<GetRateMapResponse>() {
                    @Override
                    public void onResponse(Call<GetRateMapResponse> call, Response<GetRateMapResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                final List rateMaps = response.body().getRate_maps();
                                // Logs the list size on success, "Fail 2" for a non-"ok" result
                                // and "Fail 1" for an HTTP error.
                                Log.d("printLog", String.valueOf(rateMaps.size()));

                                Realm mRealm = Realm.getDefaultInstance();
                                mRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realmAsync) {
                                        realmAsync.copyToRealmOrUpdate(rateMaps);
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                    }
                                });
                                mRealm.close();
                            } else {
                                Log.d("printLog", "Fail 2");
                            }
                        } else {
                            Log.d("printLog", "Fail 1");
                        }
                    }

                    @Override
                    public void onFailure(Call<GetRateMapResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Turns a step name into the next fetch of the chain. Non-cashier roles get the full dispatch
     * table plus the "Loading <name> Data" text and the dots. The cashier role, compared with the
     * string form of Constant.ROLE_CASHIER, gets only payment method, charges and promo, with no
     * text change. A name that matches no branch, such as "advance promo", starts nothing, and the
     * chain ends there.
     */
    public void refreshData(String str) {
        // The role is read here through getData("NewUserRole"), while the step callbacks read
        // getKeyNewUserRole.
        if (!session.getData("NewUserRole").toString().equals(Constant.ROLE_CASHIER + "")) {
            txtProgress.setText("Loading " + str + " Data");
            dots.setVisibility(View.VISIBLE);
            if (str.equalsIgnoreCase("promo")) {
                getListPromo();
            } else if (str.equalsIgnoreCase("event")) {
                getListEvent();
            } else if (str.equalsIgnoreCase("cashier")) {
                getCashier();
            } else if (str.equalsIgnoreCase("store")) {
                getStore();
            } else if (str.equalsIgnoreCase("owner store")) {
                getOwnerStore();
            } else if (str.equalsIgnoreCase("package")) {
                getListLimit();
            } else if (str.equalsIgnoreCase("charges")) {
                getCharges();
            } else if (str.equalsIgnoreCase("category")) {
                getproductcategory();
            } else if (str.equalsIgnoreCase("product")) {
                getproductstore();
            } else if (str.equalsIgnoreCase("payment setting")) {
                getPaymentSetting();
                getBankCode();
            } else if (str.equalsIgnoreCase("report")) {
                getReportMobile();
            } else if (str.equalsIgnoreCase("settlement account")) {
                getSettlementAccount();
            } else if (str.equalsIgnoreCase("payment method")) {
                getNewPaymentMethod();
            } else if (str.equalsIgnoreCase("advance promo")) {
                // advance promo is not loaded here
            }
        } else {
            // The cashier branch uses getPaymentMethod instead of getNewPaymentMethod; both send
            // the same request and name the same next step.
            if (str.equalsIgnoreCase("payment method")) {
                getPaymentMethod();
            } else if (str.equalsIgnoreCase("charges")) {
                getCharges();
            } else if (str.equalsIgnoreCase("promo")) {
                getListPromo();
            }
        }
    }

    /**
     * Thin wrapper around the bar. Its parameter shadows the progress field, which it leaves
     * unchanged.
     */
    private void setProgressValue(final int progress) {
        // set the progress
        pb_progressNumber.setProgress(progress);
    }

    /**
     * Stores the merchant payment info and the store payment settings, each only when present,
     * then moves on to the product step. getBankCode runs alongside it, but only this method
     * advances the chain. An HTTP error or a non-"ok" result leaves the screen on this step, and a
     * network failure still advances the chain.
     */
    public void getPaymentSetting() {
        api.getStorePaymentSetting(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), session.getKeyNewStoreId())
                .enqueue(new Callback<GetStorePaymentResponse>() {
                    @Override
                    public void onResponse(Call<GetStorePaymentResponse> call, Response<GetStorePaymentResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                final MerchantPaymentInfo merchantInfo = response.body().getMerchant();
                                final List settings = response.body().getSetting();

                                Realm mRealm = Realm.getDefaultInstance();
                                // Merchant info and settings are written in one background
                                // transaction, each skipped when null. A reply carrying only one
                                // of them still stores it and still advances.
                                mRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realmAsync) {
                                        if (merchantInfo != null) {
                                            realmAsync.copyToRealmOrUpdate(merchantInfo);
                                        }
                                        if (settings != null) {
                                            realmAsync.copyToRealmOrUpdate(settings);
                                        }
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        txtProgress.setText("Payment Setting Loaded");
                                        dots.setVisibility(View.GONE);
                                        // 30 - 10 evaluates to 20, the bar value after payment
                                        // setting.
                                        setProgressValue(30 - 10);
                                        refreshData("Product");
                                    }
                                });
                                // Closed right after the write is scheduled; the success callback
                                // does not use mRealm.
                                mRealm.close();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetStorePaymentResponse> call, Throwable t) {
                        txtProgress.setText("Payment Setting Not Loaded");
                        dots.setVisibility(View.GONE);
                        refreshData("Product");
                    }
                });
    }

    /**
     * Upserts the bank list and moves no step forward. An HTTP error, a non-"ok" result or a
     * network failure is dropped without any text or log.
     */
    public void getBankCode() {
        api.getBankCode(session.getKeyNewUserCode(), session.getKeyNewUserToken())
                .enqueue(new Callback<GetBankResponse>() {
                    @Override
                    public void onResponse(Call<GetBankResponse> call, Response<GetBankResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                final List banks = response.body().getBank();

                                final Realm mRealm = Realm.getDefaultInstance();
                                mRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realmAsync) {
                                        realmAsync.copyToRealmOrUpdate(banks);
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        if (mRealm != null && !mRealm.isClosed()) {
                                            mRealm.close();
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetBankResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Refreshes the transactions already synced with the server for the current z-day and event.
     * On an "ok" reply, the local Header and Journal rows flagged isSync are deleted and replaced
     * by the server's copy. Unsynced local rows are not touched.
     */
    public void getHistory() {
        ApiService api2 = ApiClient.getClient().create(ApiService.class);

        // Uses its own ApiService. The z-day comes from session data and must be non-null because
        // toString is called on it.
        api2.LoadTransactions(session.getKeyNewUserId(), session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), session.getKeyNewStoreId(), session.getData("ZDay").toString(), session.getKeyEventId()).enqueue(new Callback<LoadTransactionResponse>() {
            @Override
            public void onResponse(Call<LoadTransactionResponse> call, final Response<LoadTransactionResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // This local realm shadows the activity's field and is closed in the
                        // success callback once the background copy has committed.
                        final Realm realm = Realm.getDefaultInstance();
                        RealmResults<Header> head = realm.where(Header.class).equalTo("isSync", true).findAll();
                        RealmResults<Journal> journal = realm.where(Journal.class).equalTo("isSync", true).findAll();
                        realm.beginTransaction();
                        head.deleteAllFromRealm();
                        journal.deleteAllFromRealm();
                        realm.commitTransaction();

                        // The flags are set on the plain objects before the background copy, so
                        // every stored header arrives marked as synced. Each header's time span is
                        // derived from its VRTime through Util.
                        for (Header h : response.body().getTransactionInfo()) {
                            h.setSync(true);
                            h.setTimeSpan(Util.getTimeFromString(h.getVRTime()));
                        }

                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(response.body().getTransactionInfo());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (realm != null && !realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoadTransactionResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Product step. On an "ok" reply with a product list, it empties both product tables, builds
     * one ProductGeneralModel per ProductModel, writes both lists in one background transaction
     * and sets the bar to 40. Role "2" continues to the store step, other roles to the cashier
     * step. ROLE_CSHR_TENANT gets no next step, so the chain ends here, as it also does on an HTTP
     * error or a network failure.
     */
    public void getproductstore() {
        api.getproduct(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), session.getKeyNewStoreId())
                .enqueue(new Callback<GetProductResponse>() {
                    @Override
                    public void onResponse(Call<GetProductResponse> call, Response<GetProductResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                if (response.body().getProduct() != null) {
                                    final Realm mRealm = Realm.getDefaultInstance();

                                    //truncate
                                    mRealm.beginTransaction();
                                    // Both tables are emptied before the copy, so products dropped
                                    // on the server disappear locally.
                                    mRealm.delete(ProductModel.class);
                                    mRealm.delete(ProductGeneralModel.class);
                                    mRealm.commitTransaction();

                                    final List<ProductGeneralModel> dataPrd = new ArrayList<>();
                                    final List<ProductModel> product = response.body().getProduct();

                                    for (int i = 0; i < product.size(); i++) {
                                        ProductGeneralModel toInsert = new ProductGeneralModel();
                                        toInsert.setProduct_id(
                                                response.body().getProduct().get(i).getProduct_id());
                                        // The general model's product code comes from the
                                        // product's sku_code.
                                        toInsert.setProduct_code(
                                                response.body().getProduct().get(i).getSku_code());
                                        toInsert.setProduct_name(
                                                response.body().getProduct().get(i).getProduct_name());
                                        toInsert.setProduct_description(
                                                response.body().getProduct().get(i).getProduct_description());
                                        toInsert.setImage(
                                                response.body().getProduct().get(i).getImage());
                                        toInsert.setCategory_id(
                                                response.body().getProduct().get(i).getCategory_id());
                                        toInsert.setStatus(
                                                response.body().getProduct().get(i).getStatus());
                                        dataPrd.add(toInsert);
                                    }

                                    // Both lists go into one transaction, so the detailed and
                                    // general product rows commit together.
                                    mRealm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realmAsync) {
                                            realmAsync.copyToRealmOrUpdate(product);
                                            realmAsync.copyToRealmOrUpdate(dataPrd);
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            txtProgress.setText("Product Loaded");
                                            dots.setVisibility(View.GONE);
                                            setProgressValue(40);
                                            if (session.getKeyNewUserRole().equals("2")) {
                                                refreshData("Store");
                                            } else if (!session.getKeyNewUserRole().equals(Constant.ROLE_CSHR_TENANT)) {
                                                refreshData("Cashier");
                                            }
                                            if (mRealm != null && !mRealm.isClosed()) {
                                                mRealm.close();
                                            }
                                        }
                                    });

                                } else {
                                    // With a null product list, the existing product tables are
                                    // kept and the chain moves on without changing the bar.
                                    txtProgress.setText("Product Loaded");
                                    dots.setVisibility(View.GONE);
                                    if (session.getKeyNewUserRole().equals("2")) {
                                        refreshData("Store");
                                    } else if (!session.getKeyNewUserRole().equals(Constant.ROLE_CSHR_TENANT)) {
                                        refreshData("Cashier");
                                    }
                                }
                            } else {
                                // A non-"ok" result moves on in the same way, leaving the tables
                                // and the bar untouched.
                                txtProgress.setText("Product Loaded");
                                dots.setVisibility(View.GONE);
                                if (session.getKeyNewUserRole().equals("2")) {
                                    refreshData("Store");
                                } else if (!session.getKeyNewUserRole().equals(Constant.ROLE_CSHR_TENANT)) {
                                    refreshData("Cashier");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetProductResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Replaces the merchant's settlement accounts, sets the bar to 90 and moves to the category
     * step. A network failure still moves on with a "Not Loaded" text, but an HTTP error or a
     * non-"ok" result matches neither path and the chain ends.
     */
    public void getSettlementAccount() {
        ApiClient.getClient().create(ApiService.class)
                .getSettlementAcc(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId())
                .enqueue(new Callback<GetSettlementAccountResponse>() {
                    @Override
                    public void onResponse(Call<GetSettlementAccountResponse> call, final Response<GetSettlementAccountResponse> response) {
                        if (response.isSuccessful() && response.body().getResult().equalsIgnoreCase("ok")) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                final Realm mRealm = Realm.getDefaultInstance();
                                // The old accounts are removed in a synchronous transaction before
                                // the background copy, so accounts missing from the reply are gone
                                // afterwards.
                                RealmResults<AccountSettlement> results = mRealm.where(AccountSettlement.class).findAll();
                                mRealm.beginTransaction();
                                results.deleteAllFromRealm();
                                mRealm.commitTransaction();
                                mRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(response.body().getSettlementAcc());
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        txtProgress.setText("Settlement Account Loaded");
                                        dots.setVisibility(View.GONE);
                                        setProgressValue(90);
                                        refreshData("category");
                                        if (mRealm != null && !mRealm.isClosed()) {
                                            mRealm.close();
                                        }
                                    }
                                });
                            } else {
                                txtProgress.setText("Settlement Account Loaded");
                                dots.setVisibility(View.GONE);
                                refreshData("category");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetSettlementAccountResponse> call, Throwable t) {
                        txtProgress.setText("Settlement Account Not Loaded");
                        dots.setVisibility(View.GONE);
                        refreshData("category");
                    }
                });
    }

    /**
     * Replaces the merchant's stored ReportMobile links, sets the bar to 70 and moves to the
     * settlement account step. A network failure also moves on with a "Not Loaded" text. An HTTP
     * error or a non-"ok" result stops the chain.
     */
    public void getReportMobile() {
        ApiClient.getClient().create(ApiService.class)
                .getLinkReportMobile(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId())
                .enqueue(new Callback<GetLinkReportMobileResponse>() {
                    @Override
                    public void onResponse(Call<GetLinkReportMobileResponse> call, final Response<GetLinkReportMobileResponse> response) {
                        if (response.isSuccessful() && response.body().getResult().equalsIgnoreCase("ok")) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                final Realm mRealm = Realm.getDefaultInstance();
                                RealmResults<ReportMobile> results = mRealm.where(ReportMobile.class).findAll();
                                mRealm.beginTransaction();
                                results.deleteAllFromRealm();
                                mRealm.commitTransaction();
                                mRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(response.body().getLink_report());
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        txtProgress.setText("Report Loaded");
                                        dots.setVisibility(View.GONE);
                                        setProgressValue(70);
                                        refreshData("Settlement Account");
                                        if (mRealm != null && !mRealm.isClosed()) {
                                            mRealm.close();
                                        }
                                    }
                                });
                            } else {
                                txtProgress.setText("Report Loaded");
                                dots.setVisibility(View.GONE);
                                refreshData("Settlement Account");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetLinkReportMobileResponse> call, Throwable t) {
                        txtProgress.setText("Report Not Loaded");
                        dots.setVisibility(View.GONE);
                        refreshData("Settlement Account");
                    }
                });
    }

    /**
     * Last non-cashier step. It loads the merchant's categories under parent "0". Then, for any
     * HTTP-successful reply whatever its result, it refreshes cities and rate maps, records the
     * app version, writes the Configuration row from the login extras, makes sure a push token
     * exists and registers it, which leads to the next screen. A network failure does nothing, so
     * the screen stays.
     */
    public void getproductcategory() {
        api.getproductcategory(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), "0")
                .enqueue(new Callback<GetProductCategoryResponse>() {
                    @Override
                    public void onResponse(Call<GetProductCategoryResponse> call, Response<GetProductCategoryResponse> response) {
                        if (response.isSuccessful()) {
                            // Opened for every successful reply. It is closed in the category
                            // write's callback, after the Configuration write, or in the final
                            // branch, depending on which paths run.
                            final Realm mRealm = Realm.getDefaultInstance();
                            if (response.body().getResult().equalsIgnoreCase("ok")) {

                                if (response.body().getCategory() != null) {
                                    // Old categories are wiped only when the reply carries a list,
                                    // so a null list leaves the existing categories in place.
                                    RealmResults<NewCategoryModel> data = mRealm.where(NewCategoryModel.class).findAll();
                                    mRealm.beginTransaction();
                                    data.deleteAllFromRealm();
                                    mRealm.commitTransaction();

                                    final List<NewCategoryModel> category = response.body().getCategory();
                                    for (int i = 0; i < category.size(); i++) {
                                        // Every category is stored with status 1, whatever the
                                        // server sent.
                                        category.get(i).setStatus(1);
                                    }
                                    mRealm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realmAsync) {
                                            realmAsync.copyToRealmOrUpdate(category);
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            txtProgress.setText("Category Loaded");
                                            setProgressValue(100);
                                            dots.setVisibility(View.GONE);
                                            if (mRealm != null && !mRealm.isClosed()) {
                                                mRealm.close();
                                            }
                                        }
                                    });
                                }
                            }

                            // These run even when the category result was not "ok", so a failed
                            // category load still ends in token registration.
                            getKota();
                            getRateMap();
                            txtProgress.setText("Category Loaded");
                            dots.setVisibility(View.GONE);

                            // The server's version is stored when present; otherwise the installed
                            // app's version name is stored.
                            if (response.body().getVersion() != null && session != null) {
                                session.setAppVersion(response.body().getVersion());
                            } else {
                                session.setAppVersion(SplashScreen.getApplicationVersionName(InitDataActivity.this, getPackageName()));
                            }

                            // Configuration gets a fixed cash-register flag of 1 plus values from
                            // the extras. Missing keys give null strings, 0 for ints and false for
                            // isPPN.
                            if (bundle != null) {
                                Configuration c = new Configuration();
                                c.setIsCashRegisterInclude(1);
                                c.setReceiptAddr(bundle.getString("receiptAddr"));
                                c.setReceiptCity(bundle.getString("receiptCity"));
                                c.setReceiptPhone(bundle.getString("receiptPhone"));
                                c.setSite_name(bundle.getString("site_name"));
                                c.setPaymentType(bundle.getString("paymentType"));
                                c.setSite_image(bundle.getString("urlLogo"));
                                c.setPPN(bundle.getBoolean("isPPN"));

                                //OVO
                                c.setAppId(bundle.getString("ovo_appId"));
                                c.setMerchantId(bundle.getInt("ovo_merchantId"));
                                c.setMID(bundle.getString("ovo_mid"));
                                c.setTID(bundle.getString("ovo_tid"));
                                c.setStoreCode(bundle.getString("ovo_storeCode"));
                                c.setSecret(bundle.getString("ovo_secret"));
                                c.setOvoUserRef(bundle.getInt("ovo_userRef"));
                                c.setOvoIdentifierRef(bundle.getString("ovo_identifierRef"));
                                c.setOvoBatchNo(bundle.getInt("batchNo"));
                                c.setUrlOvo(bundle.getString("ovo_url"));

                                // In sync-only mode the store info keeps the session's current
                                // regnum, z-day and batch number; otherwise it takes them from the
                                // login extras.
                                if (syncOnly) {
                                    session.createStoreInfo(session.getData("regnum").toString(), session.getKeyZday(), session.getKeyOvoBatchno());
                                } else {
                                    session.createStoreInfo(bundle.getString("regnum"), bundle.getString("zDay"), bundle.getInt("batchNo"));
                                }

                                // Written synchronously on mRealm, which is then closed. A
                                // category write that is still pending finds the instance closed
                                // in its callback and skips its own close.
                                mRealm.beginTransaction();
                                mRealm.copyToRealmOrUpdate(c);
                                mRealm.commitTransaction();

                                if (mRealm != null) {
                                    mRealm.close();
                                }
                            } else if (!response.body().getResult().equalsIgnoreCase("ok") || response.body().getCategory() == null) {
                                // Without extras, mRealm is closed here only when no category
                                // write was scheduled; when one was, its callback closes it.
                                mRealm.close();
                            }

                            // A stored empty token is replaced with the current Firebase token
                            // before registration.
                            if (CoreApplication.getInstance().getSession().getFirebaseToken().equals("")) {
                                String firebaseToken = FirebaseInstanceId.getInstance().getToken();
                                Log.d("token", "token " + firebaseToken);
                                CoreApplication.getInstance().getSession().setKeyFirebase(firebaseToken);
                            }

                            // The only exit of the non-cashier chain: the next screen opens only
                            // when this registration returns "ok".
                            sendRegisteredTokenToServer(session.getKeyNewUserId(), session.getKeyNewUserCode(), session.getFirebaseToken());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetProductCategoryResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Fetches the merchant's subscription packages. An "ok" reply first starts the feature fetch,
     * then copies the active package's id, name, start and end into the session and upserts every
     * package in the background. The merchant id must parse as an integer, or Integer.valueOf
     * throws before the request is sent.
     */
    public void getPackages() {
        api.listPackage(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewMerchantId())).enqueue(new Callback<GetListPackageResponse>() {
            @Override
            public void onResponse(Call<GetListPackageResponse> call, final Response<GetListPackageResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        getFeatures();
                        final Realm mRealm = Realm.getDefaultInstance();
                        for (id.co.torretro.metapos.models.realm.Package p : response.body().getPackages()) {
                            // When several packages have active_status 1, the session keeps the
                            // values of the last one in the list.
                            if (p.getActive_status() == 1) {
                                session.setKeySubscriptionActiveId(p.getPackage_id());
                                session.setKeySsPackageName(p.getPackage_name());
                                session.setKeyDurationStart(p.getDuration_start());
                                session.setKeyDurationEnd(p.getDuration_end());

                                Log.d("cek", "1 " + session.getKeySubscriptionActiveId());
                                Log.d("cek", "2 " + session.getKeySsPackageName());
                                Log.d("cek", "3 " + session.getKeyDurationStart());
                                Log.d("cek", "4 " + session.getKeyDurationEnd());
                            }
                        }
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(response.body().getPackages());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<GetListPackageResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Upserts the merchant's features. Once they are committed, PackageHelper derives the
     * session's subscription state on the calling thread's instance, and the instance is closed
     * afterwards. It is started only from the "ok" path of getPackages, and the merchant id must
     * parse as an integer.
     */
    public void getFeatures() {
        api.listFeature(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewMerchantId())).enqueue(new Callback<GetListFeatureResponse>() {
            @Override
            public void onResponse(Call<GetListFeatureResponse> call, final Response<GetListFeatureResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm mRealm = Realm.getDefaultInstance();
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(response.body().getFeature());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                new PackageHelper(mRealm, session).setSessionSubscription();

                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<GetListFeatureResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Charges step. The store id sent is 0 for the owner merchant role and the session's store id
     * otherwise. The merchant id, user id and role must all parse as integers. On an "ok" reply
     * with charges, the table is replaced and the tax flag and setting are derived in the
     * background; then cashiers go on to promo and other roles to payment setting.
     */
    public void getCharges() {
        api.getCharges(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.parseInt(session.getKeyNewMerchantId()), Integer.parseInt(session.getKeyNewUserRole()) == Constant.ROLE_OWNER_MERCHANT ? 0 : Integer.parseInt(session.getKeyNewStoreId()), session.getKeyEventId(), Integer.parseInt(session.getKeyNewUserId()), Integer.parseInt(session.getKeyNewUserRole())).enqueue(new Callback<GetChargesResponse>() {
            @Override
            public void onResponse(Call<GetChargesResponse> call, final Response<GetChargesResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // An empty list skips the write and the tax settings, so earlier charges
                        // and the session's tax values stay, and the chain still moves on.
                        if (response.body().getCharges().size() != 0) {
                            final Realm mRealm = Realm.getDefaultInstance();
                            RealmResults<GetChargesModel> data = mRealm.where(GetChargesModel.class).findAll();
                            mRealm.beginTransaction();
                            data.deleteAllFromRealm();
                            mRealm.commitTransaction();
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(response.body().getCharges());
                                    // Session writes here run inside the background transaction,
                                    // before the success callback shows "Charges Loaded".
                                    session.setKeyHaveTax(true);

                                    // A single charge decides the tax flag and setting on its own.
                                    // Example: one charge named "Tax" with its charge flag on
                                    // gives tax enable "1" and stores the name with its percentage
                                    // as text.
                                    if (response.body().getCharges().size() == 1) {
                                        session.setKeyTaxEnable(
                                                response.body().getCharges().get(0).isCharge() ? "1" : "0");

                                        session.setKeyTaxSetting(
                                                response.body().getCharges().get(0).getCharge_name(),
                                                String.valueOf(response.body().getCharges().get(0).getPercentage()));
                                    } else {
                                        if (response.body().getCharges().size() == 0) {
                                            session.setKeyHaveTax(false);
                                        }

                                        // With several charges and store id "0", no tax setting is
                                        // written. Otherwise the charge for this store is looked
                                        // up among the rows just copied, and nothing is written
                                        // when none matches.
                                        if (session.getKeyNewStoreId().equals("0")) {

                                        } else {
                                            GetChargesModel m = realm.where(GetChargesModel.class)
                                                    .equalTo("store_id", Integer.parseInt(session.getKeyNewStoreId()))
                                                    .findFirst();

                                            if (m != null) {
                                                session.setKeyTaxEnable(m.isCharge() ? "1" : "0");

                                                session.setKeyTaxSetting(
                                                        m.getCharge_name(),
                                                        String.valueOf(m.getPercentage()));
                                            }
                                        }
                                    }

                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    txtProgress.setText("Charges Loaded");
                                    dots.setVisibility(View.GONE);
                                    if (session.getKeyNewUserRole().equals(Constant.ROLE_CASHIER + "")) {
                                        refreshData("Promo");
                                    } else {
                                        refreshData("Payment Setting");
                                    }
                                    if (mRealm != null && !mRealm.isClosed()) {
                                        mRealm.close();
                                    }
                                }
                            });
                        } else {
                            if (session.getKeyNewUserRole().equals(Constant.ROLE_CASHIER + "")) {
                                refreshData("Promo");
                            } else {
                                refreshData("Payment Setting");
                            }
                        }
                    } else {
                        // A non-"ok" result moves on like the empty list. An HTTP error or a
                        // network failure ends the chain.
                        txtProgress.setText("Charges Loaded");
                        dots.setVisibility(View.GONE);
                        if (session.getKeyNewUserRole().equals(Constant.ROLE_CASHIER + "")) {
                            refreshData("Promo");
                        } else {
                            refreshData("Payment Setting");
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<GetChargesResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Limit step, reached only by role "2" through the "package" name. The limit rows are deleted
     * and copied again inside one background transaction, so deletion and copy commit together,
     * and then the chain moves to the cashier step. A failed write closes the instance and ends
     * the chain, as do an HTTP error or a network failure. A non-"ok" result skips the write and
     * moves on.
     */
    public void getListLimit() {
        api.getListLimit(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId()).enqueue(new Callback<LimitResponse>() {
            @Override
            public void onResponse(Call<LimitResponse> call, final Response<LimitResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm mRealm = Realm.getDefaultInstance();
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.where(Limit.class).findAll().deleteAllFromRealm();
                                realm.copyToRealmOrUpdate(response.body().getLimit());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                txtProgress.setText("Limit Loaded");
                                dots.setVisibility(View.GONE);

                                refreshData("Cashier");

                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                mRealm.close();
                            }
                        });

                    } else {
                        txtProgress.setText("Limit Loaded");
                        dots.setVisibility(View.GONE);
                        refreshData("Cashier");
                    }
                }
            }

            @Override
            public void onFailure(Call<LimitResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Replaces the merchant's events and moves to the package step. A non-"ok" result moves on
     * without writing. An HTTP error or a network failure ends the chain.
     */
    public void getListEvent() {
        api.getEvent(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId()).enqueue(new Callback<EventResponse>() {
            @Override
            public void onResponse(Call<EventResponse> call, final Response<EventResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        final Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<Event> data = mRealm.where(Event.class).findAll();
                        mRealm.beginTransaction();
                        data.deleteAllFromRealm();
                        mRealm.commitTransaction();
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(response.body().getEvents());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                txtProgress.setText("Event Loaded");
                                dots.setVisibility(View.GONE);
                                refreshData("Package");
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        });

                    } else {
                        txtProgress.setText("Event Loaded");
                        dots.setVisibility(View.GONE);
                        refreshData("Package");
                    }
                }
            }

            @Override
            public void onFailure(Call<EventResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Role "2" asks for the cashiers of every store by sending store 0; other roles send their own
     * store id, which must parse as an integer. The table is wiped and refilled synchronously, and
     * the finally block sets the bar to 50 and moves to promo whatever the copy did. A network
     * failure or a non-"ok" result also moves on.
     */
    public void getCashier() {
        int storeParam = Integer.parseInt(session.getKeyNewStoreId());
        if (session.getKeyNewUserRole().equals("2"))
            storeParam = 0;

        api.getCashier(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), storeParam + "", Constant.NEWSUBSCRIBE).enqueue(new Callback<CashierResponse>() {
            @Override
            public void onResponse(Call<CashierResponse> call, Response<CashierResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<NewCashier> cashier = mRealm.where(NewCashier.class).findAll();
                        mRealm.beginTransaction();
                        cashier.deleteAllFromRealm();
                        mRealm.commitTransaction();
                        mRealm.beginTransaction();

                        // Only io.realm.internal.IOException is caught and rolled back. Any other
                        // exception from the copy still runs the finally block, which advances the
                        // chain, and then propagates.
                        try {
                            mRealm.copyToRealmOrUpdate(response.body().getCashier());
                            mRealm.commitTransaction();
                        } catch (IOException e) {
                            if (mRealm.isInTransaction()) {
                                mRealm.cancelTransaction();
                            }
                        } finally {
                            txtProgress.setText("Cashier Loaded");
                            dots.setVisibility(View.GONE);
                            setProgressValue(50);
                            refreshData("Promo");
                            if (mRealm != null) {
                                mRealm.close();
                            }
                        }


                    } else {
                        txtProgress.setText("Cashier Loaded");
                        dots.setVisibility(View.GONE);
                        refreshData("Promo");
                    }
                }
            }

            @Override
            public void onFailure(Call<CashierResponse> call, Throwable t) {
                txtProgress.setText("Cashier Loaded");
                dots.setVisibility(View.GONE);
                refreshData("Promo");
            }
        });


    }

    /**
     * Replaces the merchant's stores in two synchronous transactions, a wipe and then a copy. The
     * finally block always moves to the owner store step, as a non-"ok" result does. An HTTP error
     * or a network failure ends the chain.
     */
    public void getStore() {
        api.getStore(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.NEWSUBSCRIBE).enqueue(new Callback<GetStoreResponse>() {
            @Override
            public void onResponse(Call<GetStoreResponse> call, Response<GetStoreResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<NewStore> cashier = mRealm.where(NewStore.class).findAll();
                        mRealm.beginTransaction();
                        cashier.deleteAllFromRealm();
                        mRealm.commitTransaction();
                        mRealm.beginTransaction();

                        // As in getCashier, only the Realm IOException is caught; the finally
                        // block still advances the chain if the copy throws.
                        try {
                            mRealm.copyToRealmOrUpdate(response.body().getStore());
                            mRealm.commitTransaction();
                        } catch (IOException e) {
                            if (mRealm.isInTransaction()) {
                                mRealm.cancelTransaction();
                            }
                        } finally {
                            txtProgress.setText("Store Data Loaded");
                            dots.setVisibility(View.GONE);
                            refreshData("Owner Store");
                            if (mRealm != null) {
                                mRealm.close();
                            }
                        }

                    } else {
                        txtProgress.setText("Store Data Loaded");
                        dots.setVisibility(View.GONE);
                        refreshData("Owner Store");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetStoreResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Replaces the merchant's owner-store links the same way and then moves to the event step. A
     * non-"ok" result also moves on. An HTTP error or a network failure ends the chain.
     */
    public void getOwnerStore() {
        api.getOwnerStore(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.NEWSUBSCRIBE).enqueue(new Callback<GetOwnerStoreResponse>() {
            @Override
            public void onResponse(Call<GetOwnerStoreResponse> call, Response<GetOwnerStoreResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<NewOwnerStore> cashier = mRealm.where(NewOwnerStore.class).findAll();
                        mRealm.beginTransaction();
                        cashier.deleteAllFromRealm();
                        mRealm.commitTransaction();
                        mRealm.beginTransaction();

                        try {
                            mRealm.copyToRealmOrUpdate(response.body().getOwner_store());
                            mRealm.commitTransaction();
                        } catch (IOException e) {
                            if (mRealm.isInTransaction()) {
                                mRealm.cancelTransaction();
                            }
                        } finally {
                            txtProgress.setText("Owner Store Loaded");
                            dots.setVisibility(View.GONE);
                            refreshData("Event");
                            if (mRealm != null) {
                                mRealm.close();
                            }
                        }

                    } else {
                        txtProgress.setText("Owner Store Loaded");
                        dots.setVisibility(View.GONE);
                        refreshData("Event");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetOwnerStoreResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Replaces the SKU table, sending store "0" for role "2", and then takes the same role-based
     * next step as the product step: store for role "2", cashier for others except
     * ROLE_CSHR_TENANT. The delete has its own try, so a caught failure there still lets the copy
     * run.
     */
    public void getSKU() {
        api.getSKU(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), session.getKeyNewUserRole().equals("2") ? "0" : session.getKeyNewStoreId()).enqueue(new Callback<GetSKUResponse>() {
            @Override
            public void onResponse(Call<GetSKUResponse> call, Response<GetSKUResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<NewSKU> cashier = mRealm.where(NewSKU.class).findAll();
                        try {
                            mRealm.beginTransaction();
                            cashier.deleteAllFromRealm();
                            mRealm.commitTransaction();
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (mRealm.isInTransaction()) {
                                mRealm.cancelTransaction();
                            }
                        }
                        mRealm.beginTransaction();

                        try {
                            mRealm.copyToRealmOrUpdate(response.body().getSku());
                            mRealm.commitTransaction();
                        } catch (IOException e) {
                            if (mRealm.isInTransaction()) {
                                mRealm.cancelTransaction();
                            }
                        } finally {
                            txtProgress.setText("SKU Data Loaded");
                            dots.setVisibility(View.GONE);
                            if (session.getKeyNewUserRole().equals("2")) {
                                refreshData("Store");
                            } else if (!session.getKeyNewUserRole().equals(Constant.ROLE_CSHR_TENANT)) {
                                refreshData("Cashier");
                            }
                            if (mRealm != null) {
                                mRealm.close();
                            }
                        }

                    } else {
                        txtProgress.setText("SKU Data Loaded");
                        dots.setVisibility(View.GONE);
                        if (session.getKeyNewUserRole().equals("2")) {
                            refreshData("Store");
                        } else if (!session.getKeyNewUserRole().equals(Constant.ROLE_CSHR_TENANT)) {
                            refreshData("Cashier");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSKUResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Promo step. The reply is used when it is "ok", or for the cashier role whatever its result.
     * A cashier who gets a non-"ok" result keeps the old promos, writes nothing new and still runs
     * the success path. Other roles with a non-"ok" result skip to the report step. A network
     * failure shows a toast and ends the chain. Merchant, store and role ids must parse as
     * integers.
     */
    public void getListPromo() {
        api.getListPromo(session.getKeyNewUserToken(), session.getKeyNewUserCode(), Integer.valueOf(session.getKeyNewMerchantId()), Integer.valueOf(session.getKeyNewStoreId()), session.getKeyEventId(), Integer.valueOf(session.getKeyNewUserRole())).enqueue(new Callback<PromoResponse>() {
            @Override
            public void onResponse(Call<PromoResponse> call, Response<PromoResponse> response) {
                if (response.isSuccessful()) {
                    boolean promoOk = response.body().getResult().equalsIgnoreCase("ok");
                    if (promoOk || session.getKeyNewUserRole().equals(Constant.ROLE_CASHIER + "")) {

                        final Realm mRealm = Realm.getDefaultInstance();
                        if (promoOk) {
                            RealmResults<Promo> data = mRealm.where(Promo.class).findAll();
                            mRealm.beginTransaction();
                            data.deleteAllFromRealm();
                            mRealm.commitTransaction();
                        }

                        final List<Promo> promos = promoOk ? response.body().getPromo() : null;
                        if (promos != null) {
                            for (int i = 0; i < promos.size(); i++) {
                                // Start and end strings are parsed into dates on each promo before
                                // the write, so the stored rows carry both the text and the parsed
                                // dates.
                                String start = promos.get(i).getStartTime(), end = promos.get(i).getEndTime();

                                promos.get(i).setPromoStartDate(Tools.getDateFromStringFull(start));
                                promos.get(i).setPromoEndDate(Tools.getDateFromStringFull(end));
                            }
                        }

                        // Runs even when promos is null, so the cashier path always reaches the
                        // success callback below.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                if (promos != null)
                                    realm.copyToRealmOrUpdate(promos);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                txtProgress.setText("Promo Data Loaded");
                                dots.setVisibility(View.GONE);
                                setProgressValue(60);
                                // For cashiers this is the last step: it writes the Configuration
                                // row from the extras, refreshes cities, makes sure a push token
                                // exists and registers it, and the "ok" registration opens the
                                // next screen.
                                if (session.getKeyNewUserRole().equals(Constant.ROLE_CASHIER + "")) {
                                    if (bundle != null) {
                                        Configuration c = new Configuration();
                                        c.setIsCashRegisterInclude(1);
                                        c.setReceiptAddr(bundle.getString("receiptAddr"));
                                        c.setReceiptCity(bundle.getString("receiptCity"));
                                        c.setReceiptPhone(bundle.getString("receiptPhone"));
                                        c.setSite_name(bundle.getString("site_name"));
                                        c.setPaymentType(bundle.getString("paymentType"));
                                        c.setSite_image(bundle.getString("urlLogo"));
                                        c.setPPN(bundle.getBoolean("isPPN"));

                                        //OVO
                                        c.setAppId(bundle.getString("ovo_appId"));
                                        c.setMerchantId(bundle.getInt("ovo_merchantId"));
                                        c.setMID(bundle.getString("ovo_mid"));
                                        c.setTID(bundle.getString("ovo_tid"));
                                        c.setOvoUserRef(bundle.getInt("ovo_userRef"));
                                        c.setStoreCode(bundle.getString("ovo_storeCode"));
                                        c.setSecret(bundle.getString("ovo_secret"));
                                        c.setOvoBatchNo(bundle.getInt("batchNo"));
                                        c.setUrlOvo(bundle.getString("ovo_url"));
                                        c.setOvoIdentifierRef(bundle.getString("ovo_identifierRef"));
                                        // Same store info rule as in the category step: session
                                        // values in sync-only mode, login extras otherwise.
                                        if (syncOnly) {
                                            session.createStoreInfo(session.getData("regnum").toString(), session.getKeyZday(), session.getKeyOvoBatchno());
                                        } else {
                                            session.createStoreInfo(bundle.getString("regnum"), bundle.getString("zDay"), bundle.getInt("batchNo"));
                                        }
                                        // Written synchronously on mRealm from inside the success
                                        // callback, before mRealm is closed below.
                                        mRealm.beginTransaction();
                                        mRealm.copyToRealmOrUpdate(c);
                                        mRealm.commitTransaction();
                                    }
                                    getKota();
                                    if (CoreApplication.getInstance().getSession().getFirebaseToken().equals("")) {
                                        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
                                        CoreApplication.getInstance().getSession().setKeyFirebase(firebaseToken);
                                    }
                                    sendRegisteredTokenToServer(session.getKeyNewUserId(), session.getKeyNewUserCode(), session.getFirebaseToken());
                                } else {
                                    refreshData("Report");
                                }
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        });
                    } else {
                        // Non-cashier roles with a non-"ok" promo result go on to the report step
                        // without touching the stored promos.
                        txtProgress.setText("Advance Promo Data Loaded");
                        dots.setVisibility(View.GONE);
                        refreshData("Report");
                    }
                }
            }

            @Override
            public void onFailure(Call<PromoResponse> call, Throwable t) {
                Toast.makeText(InitDataActivity.this, "Failed to get promo data", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces the advance promos for the merchant and store, sending 0 as the event, then sets
     * the bar to 70 and moves to the report step. A non-"ok" result moves on without writing. A
     * failure logs the message and shows a toast. It also rebuilds the shared api field.
     */
    private void getAdvancePromoList() {
        api = ApiClient.getClient().create(ApiService.class);

        api.getAdvPromoList(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                Integer.parseInt(session.getKeyNewMerchantId()), Integer.parseInt(session.getKeyNewStoreId()),
                0, Integer.parseInt(session.getKeyNewUserRole())).enqueue(new Callback<AdvancePromoResponse>() {
            @Override
            public void onResponse(Call<AdvancePromoResponse> call, Response<AdvancePromoResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        final Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<AdvancePromo> data = mRealm.where(AdvancePromo.class).findAll();
                        mRealm.beginTransaction();
                        data.deleteAllFromRealm();
                        mRealm.commitTransaction();

                        final List<AdvancePromo> promoList = response.body().getPromo();

                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(promoList);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                txtProgress.setText("Promo Data Loaded");
                                dots.setVisibility(View.GONE);
                                setProgressValue(70);
                                refreshData("Report");
                                if (mRealm != null)
                                    mRealm.close();
                            }
                        });
                    } else {
                        txtProgress.setText("Advance Promo Data Loaded");
                        dots.setVisibility(View.GONE);
                        refreshData("Report");
                    }
                }
            }

            @Override
            public void onFailure(Call<AdvancePromoResponse> call, Throwable t) {
                Log.d("cekPromo", t.getMessage());
                Toast.makeText(InitDataActivity.this, "Failed to get advance promo data", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the push token together with the user's id, token, code, role and store. An "ok" reply
     * marks the session as logged in and resets printer settings when the store differs from the
     * last login. It then refreshes rate maps, opens the next screen and finishes this activity.
     * Any other reply or a failure leaves the user on this screen, and no retry is made.
     */
    public void sendRegisteredTokenToServer(String newUserId, String ouserCode, String firebaseToken) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        //  Kalau Firebase Nya Kosong
        if (firebaseToken.equals("")) {
            firebaseToken = FirebaseInstanceId.getInstance().getToken();
            session.setKeyFirebase(firebaseToken);
        }

        apiService.updateToken(newUserId, session.getKeyNewUserToken(), ouserCode, firebaseToken, session.getKeyNewUserRole(), session.getKeyNewStoreId()).enqueue(new Callback<FirebaseResponse>() {
            @Override
            public void onResponse(Call<FirebaseResponse> call, Response<FirebaseResponse> response) {
                if (response.isSuccessful() && response.body().getResult().equalsIgnoreCase("ok")) {

                    // Records the time of this load, formatted by Util, before the session is
                    // marked as logged in.
                    session.setLastUpdate(Util.formatDate(new Date()));
                    session.login();

                    // Printer settings belong to the last store used. Logging into another store
                    // resets them to bluetooth with no printer, the function off and no default,
                    // then records the new store. Example: last login "4" and current store "7"
                    // reset them; "7" and "7" keep them.
                    if (!session.getLastLogin().equals(session.getKeyNewStoreId())) {
                        session.setKeyPrinterSetting("bluetooth");
                        session.setKeyPrinter("");
                        session.setPrinterFunction(false);
                        session.setKeyPrinterDefault("", "");
                        session.setLastLogin(session.getKeyNewStoreId());
                    }

                    getRateMap();

                    // Only a normal start by an owner merchant whose user status is 3 goes to
                    // ExpiredChooseStoreActivity. Sync-only starts and every other user go to
                    // BottomActivity.
                    if (!syncOnly && session.getKeyNewUserStatus() == 3 && session.getKeyNewUserRole().equals(String.valueOf(Constant.ROLE_OWNER_MERCHANT))) {
                        Intent intent = new Intent(InitDataActivity.this, ExpiredChooseStoreActivity.class);
                        // Both targets get set_password as 1 when the extras had that key, and
                        // syncOnly as isSyncOnly.
                        if (bundle != null && bundle.containsKey("set_password")) {
                            intent.putExtra("set_password", 1);
                        }
                        intent.putExtra("isSyncOnly", syncOnly);
                        CoreApplication.getInstance().logUser();
                        session.setKeyAfterLogin(true);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(InitDataActivity.this, BottomActivity.class);
                        if (bundle != null && bundle.containsKey("set_password")) {
                            intent.putExtra("set_password", 1);
                        }
                        intent.putExtra("isSyncOnly", syncOnly);
                        CoreApplication.getInstance().logUser();
                        session.setKeyAfterLogin(true);
                        startActivity(intent);
                    }
                    // Finishing removes this screen, so back navigation from the next screen does
                    // not rerun the load.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<FirebaseResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Upserts the merchant's parent categories without clearing old ones. A result of "lg" closes
     * the day through CoreApplication with the tag "category list". Nothing in the chain waits on
     * this fetch.
     */
    public void getParentCategory() {
        ApiClient.getClient().create(ApiService.class)
                .getparentcategory(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId())
                .enqueue(new Callback<ParentCategoryResponse>() {
                    @Override
                    public void onResponse(Call<ParentCategoryResponse> call, Response<ParentCategoryResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                if (response.body().getCategory() != null) {
                                    final List categories = response.body().getCategory();

                                    Realm mRealm = Realm.getDefaultInstance();
                                    mRealm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realmAsync) {
                                            realmAsync.copyToRealmOrUpdate(categories);
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                        }
                                    });
                                    mRealm.close();
                                }
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                CoreApplication.getInstance().closeDay("category list");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ParentCategoryResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * First non-cashier step. It upserts the payment methods for the store and event, skipping the
     * write when the list is null, sets the bar to 20 - 10, that is 10, and moves to charges. A
     * non-"ok" result moves on without writing. An HTTP error or a network failure ends the chain.
     * The store id must parse as an integer.
     */
    private void getNewPaymentMethod() {
        api = ApiClient.getClient().create(ApiService.class);

        api.getPaymentMethod(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.parseInt(session.getKeyNewStoreId()), session.getKeyEventId()).enqueue(new Callback<PaymentMethodResponse>() {
            @Override
            public void onResponse(Call<PaymentMethodResponse> call, Response<PaymentMethodResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final List methods = response.body().getPayments();

                        Realm mRealm = Realm.getDefaultInstance();
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realmAsync) {
                                if (methods != null)
                                    realmAsync.copyToRealmOrUpdate(methods);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                txtProgress.setText("Payment Method Loaded");
                                setProgressValue(20 - 10);
                                dots.setVisibility(View.GONE);
                                refreshData("Charges");
                            }
                        });
                        // Closed right after the write is scheduled; the success callback does not
                        // use mRealm.
                        mRealm.close();
                    } else {
                        txtProgress.setText("Payment Method Loaded");
                        setProgressValue(20 - 10);
                        dots.setVisibility(View.GONE);
                        refreshData("Charges");
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentMethodResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * The cashier's first step. It sends the same request, does the same writes and names the same
     * next step as getNewPaymentMethod, but uses the api built in onCreate. The store id must
     * parse as an integer, and an HTTP error or a network failure ends the chain.
     */
    private void getPaymentMethod() {
        api.getPaymentMethod(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.parseInt(session.getKeyNewStoreId()), session.getKeyEventId()).enqueue(new Callback<PaymentMethodResponse>() {
            @Override
            public void onResponse(Call<PaymentMethodResponse> call, Response<PaymentMethodResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final List methods = response.body().getPayments();

                        Realm mRealm = Realm.getDefaultInstance();
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realmAsync) {
                                if (methods != null)
                                    realmAsync.copyToRealmOrUpdate(methods);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                txtProgress.setText("Payment Method Loaded");
                                setProgressValue(20 - 10);
                                dots.setVisibility(View.GONE);
                                refreshData("Charges");
                            }
                        });
                        mRealm.close();
                    } else {
                        txtProgress.setText("Payment Method Loaded");
                        setProgressValue(20 - 10);
                        dots.setVisibility(View.GONE);
                        refreshData("Charges");
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentMethodResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
