/*
 * Shows the signed-in user's shift history as a list and keeps it in step with the server.
 * onCreate fills the header from the session and local Realm records, binds the adapter to the
 * shared shiftHistoryNew list, fills that list from stored rows, and then starts a server request.
 * getShifftHistoryNew sends the request. On an "ok" reply it deletes every stored ShiftHistoryNew
 * and writes the returned shifts in an async Realm transaction, whose success callback reloads
 * shiftHistoryNew and notifies the adapter. initAdapter must run before any reply arrives, because
 * the reply handlers call the adapter. A swipe-to-refresh sends the same request again.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ShiftHistoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.NewCashier;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.models.realm.ShiftHistory;
import id.co.torretro.metapos.realm.ShiftHistoryHelper;
import id.co.torretro.metapos.realm.ShiftHistoryNew;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ShiftHistoryNewResponse;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.internal.IOException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShiftHistoryActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvCashier)
    TextView tvCashier;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tvStartShiftHistory)
    TextView tvStartShift;
    @BindView(R.id.rvShiftHistory)
    RecyclerView rvShiftHistory;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    List<ShiftHistory> shiftHistories = new ArrayList<>();
    /**
     * This list instance is handed to the adapter once, in initAdapter. prepareShiftHistoryData
     * changes it in place instead of replacing it, so the adapter keeps reading the current rows.
     */
    List<ShiftHistoryNew> shiftHistoryNew = new ArrayList<>();
    ShiftHistoryHelper shiftHistoryHelper;
    @BindView(R.id.cfOpen)
    LinearLayout cfOpen;
    ShiftHistoryAdapter shiftHistoryAdapter;

    String filter = "";
    /**
     * filterExtra stays empty unless the intent's "filter" extra is "store", in which case it
     * holds the "storeId" extra. It is sent as the fourth argument of every getShiftHistoryNew
     * call.
     */
    String filterExtra = "";

    SwipeRefreshLayout.OnRefreshListener refreshListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_history);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.cash_flow);
        toolbar.setNavigationIcon(R.drawable.back_path);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // cfOpen can also be hidden by the role check further down. Nothing in this class makes it
        // visible again once it is gone.
        if (session.getKeyShift() == 0) {
            cfOpen.setVisibility(View.GONE);
        }

        tvCashier.setText(session.getUserDetails().get("NewFullName"));
        // The role starts as the cashier label. An owner record whose code contains "U" gives
        // owner-merchant, any other owner record gives spv, and a user with no owner record keeps
        // the cashier label whether or not a cashier record matches.
        String roleCashier = getResources().getString(R.string.cashier);

        // The owner is matched by full name, not by an id, and the first matching record wins.
        NewOwnerStore newOwnerStore = realm.where(NewOwnerStore.class)
                .equalTo("owner_name", session.getUserDetails().get("NewFullName"))
                .findFirst();

        if (newOwnerStore != null) {
            if (newOwnerStore.getOwner_code().contains("U"))
                roleCashier = getResources().getString(R.string.ownermerchant);

            else
                roleCashier = getResources().getString(R.string.spv);
        } else {
            NewCashier cashier = realm.where(NewCashier.class)
                    .equalTo("cashier_name", session.getUserDetails().get("NewFullName")).findFirst();

            if (cashier != null) {
                roleCashier = getResources().getString(R.string.cashier);
            }
        }

        tvRole.setText(roleCashier);
        // The stored open-shift time string is parsed and shown as two-digit day, short month
        // name, two-digit year and 24-hour time. The month name follows the device's default
        // locale.
        Date startShift = Tools.getDateFromStringFull(session.getKeyTimeOpenShift());
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yy HH:mm");
        String startShiftString = format.format(startShift);
        tvStartShift.setText(startShiftString);
        cfOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent toCashFlow = new Intent(ShiftHistoryActivity.this, CashFlowActivity.class);
                startActivity(toCashFlow);
            }
        });
        // The helper must exist before prepareShiftHistoryData runs below, because that method
        // reads stored rows through it.
        shiftHistoryHelper = new ShiftHistoryHelper(realm);

        Bundle bundle = getIntent().getExtras();

        // The adapter is bound first and then the list is filled from stored rows, so cached
        // shifts appear before the network reply.
        initAdapter();
        prepareShiftHistoryData();

        // filterExtra must be set before getShifftHistoryNew builds its call, because the call
        // reads the field at that moment.
        if (bundle != null) {
            filter = bundle.getString("filter");
            if (filter.equals("store")) {
                filterExtra = bundle.getString("storeId");
                getShifftHistoryNew();
            }
        }

        // For users with role "2", the cash-flow entry stays visible only when their session store
        // id equals the store passed in filterExtra.
        if (session.getData("NewUserRole").equals("2")) {
            if (!session.getKeyNewStoreId().equals(filterExtra)) {
                cfOpen.setVisibility(View.GONE);
            }
        }

        // The spinner is turned on first because most reply handlers only turn it off when
        // isRefreshing is true.
        swipeLayout.setRefreshing(true);
        getShifftHistoryNew();

        Tools.onCreateSwipeToRefresh(swipeLayout);
        // Each swipe repeats the request with the current filterExtra.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getShifftHistoryNew();
            }
        };

        swipeLayout.setOnRefreshListener(refreshListener);

    }

    /**
     * Builds the call from session credentials and filterExtra, then enqueues it so the reply
     * arrives asynchronously. An "ok" result replaces the local cache and refreshes the list. An
     * "lg" result calls closeDay. Any other result or an HTTP error shows failed_update, and a
     * transport failure shows internetconnection.
     */
    public void getShifftHistoryNew() {
        final Call<ShiftHistoryNewResponse> call = ApiClient.getClient().create(ApiService.class).getShiftHistoryNew(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                filterExtra,
                session.getKeyNewUserId(),
                session.getKeyEventId()
        );

        call.enqueue(new retrofit2.Callback<ShiftHistoryNewResponse>() {
            @Override
            public void onResponse(Call<ShiftHistoryNewResponse> call, final Response<ShiftHistoryNewResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {


                        // This instance is owned by the callback and closed in onSuccess or onError.
                        final Realm mRealm = Realm.getDefaultInstance();

                        // All stored shifts are deleted in a separate, synchronous transaction
                        // before the async insert. Without this, shifts missing from the reply
                        // would stay in the list, because copyToRealmOrUpdate only adds or
                        // replaces rows.
                        RealmResults<ShiftHistoryNew> result = mRealm.where(ShiftHistoryNew.class).findAll();
                        try {
                            mRealm.beginTransaction();
                            result.deleteAllFromRealm();
                            mRealm.commitTransaction();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The transaction is cancelled only if it is still open, so the Realm
                            // is not left holding an unfinished write.
                            if (mRealm.isInTransaction()) mRealm.cancelTransaction();
                        }

                        // The write runs on a background thread, using the Realm passed to
                        // execute. The success and error callbacks come back to the thread that
                        // started it.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // copyToRealmOrUpdate replaces stored rows that share a primary
                                // key with a returned shift.
                                realm.copyToRealmOrUpdate(response.body().getShifts());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // The list is reloaded before the adapter is notified, so the
                                // notification sees the new rows.
                                prepareShiftHistoryData();
                                shiftHistoryAdapter.notifyDataSetChanged();
                                if (!isFinishing() && swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                }
                                // The success and error callbacks each close mRealm, so the
                                // instance is released on both outcomes.
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                if (!isFinishing() && swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                }
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        });

                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (!isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                        // An "lg" result does not refresh the list. It stops the spinner and
                        // passes "shift list" to CoreApplication.closeDay.
                        CoreApplication.getInstance().closeDay("shift list");
                    } else {
                        // The toast sits inside the spinner check, so a reply that arrives after
                        // the spinner has already stopped shows no message.
                        if (!isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                            if (!isFinishing())
                                Tools.toast(ShiftHistoryActivity.this, getString(R.string.failed_update));
                        }
                    }
                } else {
                    if (!isFinishing() && swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                    if (!isFinishing())
                        Tools.toast(ShiftHistoryActivity.this, getString(R.string.failed_update));
                }
            }

            @Override
            public void onFailure(Call<ShiftHistoryNewResponse> call, Throwable t) {
                // Unlike the other handlers, this one stops the spinner without first checking
                // isFinishing or isRefreshing.
                swipeLayout.setRefreshing(false);
                if (!isFinishing())
                    Tools.toast(ShiftHistoryActivity.this, getString(R.string.internetconnection));
            }
        });
    }

    private void initAdapter() {
        // The adapter reads the shared shiftHistoryNew list directly, so later changes show after
        // a notify call.
        shiftHistoryAdapter = new ShiftHistoryAdapter(shiftHistoryNew, this);
        LinearLayoutManager llmShiftHistory = new LinearLayoutManager(getApplicationContext());
        // Spacing for the one column of the list, 3 dp converted to pixels, with edges included.
        rvShiftHistory.addItemDecoration(new Util.GridSpacingItemDecoration(1, Tools.dpToPx(this, 3), true));
        rvShiftHistory.setLayoutManager(llmShiftHistory);
        rvShiftHistory.setItemAnimator(new DefaultItemAnimator());
        rvShiftHistory.setAdapter(shiftHistoryAdapter);
    }

    private void prepareShiftHistoryData() {
        // Clear followed by addAll keeps the same list object that the adapter holds.
        shiftHistoryNew.clear();
        shiftHistoryNew.addAll(shiftHistoryHelper.getAllShiftHistory());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After handling the toolbar home item, the event is still passed on to the
                // superclass.
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
