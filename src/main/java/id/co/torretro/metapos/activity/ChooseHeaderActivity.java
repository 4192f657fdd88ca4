/*
 * Shows one store's open transaction headers that are not yet settled, and lets the user mark all
 * of them for settlement. onCreate reads "payment" and "storeId" from the intent extras and builds
 * the list through setRecyclerView. It calls getHistory only when Realm holds no open header with
 * settlement_id 0 for that store. getHistory loads transactions from the settlement API, writes
 * them to Realm in the background and rebuilds the list when the write succeeds. The check-all box
 * rewrites the SettlementDetail table, and both back and up close the screen with RESULT_OK.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.SettlementDetailAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.HeaderModel;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.SettlementDetail;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiServiceSettlement;
import id.co.torretro.metapos.rest.LoadTransactionResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseHeaderActivity extends BaseActivity{
    private static final String TAG = "Home";
    SessionManagement session;
    List<SettlementDetail> settlementDetailList;
    int selected = 0;
    boolean tabletSize = false;
    private ArrayList<HeaderModel> header;
    private RecyclerView recyclerView;

    private CheckBox cbCheckAll;
    private SettlementDetailAdapter adapter;
    private RealmHelper helper;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    private SwipeRefreshLayout swipeLayout;
    long count = 0;
    Bundle bundle = null;
    String payment = "";
    String storeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_header);
        settlementDetailList = new ArrayList<>();
        header = new ArrayList<>();

        helper = new RealmHelper(this);
        getSupportActionBar().setTitle(getString(R.string.chooseheader));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        session = CoreApplication.getInstance().getSession();

        // Only a recreated activity restores selected: a saved state without the key gives -1, and
        // with no saved state the field keeps 0.
        if (savedInstanceState != null) {
            selected = savedInstanceState.getInt("selected", -1);
        }
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        cbCheckAll = findViewById(R.id.cbCheckall);
        swipeLayout = findViewById(R.id.swipeLayout);
        Tools.onCreateSwipeToRefresh(swipeLayout);
        // The listener turns the spinner on before fetching, and every outcome in getHistory (ok,
        // "lg", other result, HTTP error, failure) turns it off again.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getHistory();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);

        cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every existing SettlementDetail is deleted whether the box was checked or
                // unchecked, so unchecking leaves the table empty.
                RealmResults<SettlementDetail> data = realm.where(SettlementDetail.class).findAll();
                realm.beginTransaction();
                data.deleteAllFromRealm();
                // When checked, headers count as unsettled if settlement_id is 0 or -1, and they
                // must also match this store and have status "O".
                if (cbCheckAll.isChecked()) {
                    RealmResults<Header> data2 = realm.where(Header.class)
                            .beginGroup()
                            .equalTo("settlement_id", 0)
                            .or()
                            .equalTo("settlement_id", -1)
                            .endGroup()
                            .equalTo("VRStore", storeId)
                            .equalTo("status", "O")
                            .findAll();
                    for (int i = 0; i < data2.size(); i++) {
                        SettlementDetail s = new SettlementDetail();
                        // Each detail reuses the header id as both its own id and its header link,
                        // with the long id cast to int, and stores the header total as its amount.
                        s.setSettlement_detail_id((int) data2.get(i).getHeader_id());
                        s.setHeader_id((int) data2.get(i).getHeader_id());
                        s.setAmount(data2.get(i).getTotal());
                        realm.copyToRealmOrUpdate(s);
                    }
                }
                // The deletes and inserts are committed as one transaction before the list is
                // rebuilt.
                realm.commitTransaction();
                setRecyclerView();
            }
        });

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // view
        recyclerView = findViewById(R.id.rvHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The launching intent must carry extras with "payment" and "storeId", because both values
        // are read straight from the bundle.
        bundle = getIntent().getExtras();
        payment = bundle.getString("payment");
        storeId = bundle.getString("storeId");

        setRecyclerView();
        // Only headers with settlement_id 0 are counted here, not -1. For example, a store with no
        // such open header gives count 0, which triggers a server fetch.
        count = realm.where(Header.class)
                      .equalTo("settlement_id",0)
                      .equalTo("VRStore", storeId)
                      .equalTo("status","O")
                      .count();
        if (count < 1) {
            getHistory();
        }

    }

    public void setRecyclerView(){
        try {
            // The same header list is cleared and refilled. If the helper throws, the stack trace
            // is printed and the list keeps whatever was added, possibly nothing.
            header.clear();
            header.addAll(helper.findAllHeaderWithoutSettlementID(payment,storeId));
        }catch (Exception e){
            e.printStackTrace();
        }

        // Mode 1 is passed when the extras contain "settlementid", otherwise mode 2. A new adapter
        // replaces the old one on every call.
        adapter = new SettlementDetailAdapter(this,bundle != null && bundle.containsKey("settlementid") ? 1 : 2
                , header, new SettlementDetailAdapter.OnItemClickListener() {
            @Override
            public void onClick(HeaderModel model, int flag) {

            }

            @Override
            public void onCheckboxClick(HeaderModel model, int position, boolean isChecked) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void getHistory() {
        // The service is created on every call and sent the session's user id, code, token,
        // merchant id and z-day key, together with this screen's storeId.
        ApiServiceSettlement api = ApiClient.getClient().create(ApiServiceSettlement.class);
        Call<LoadTransactionResponse> c = api.LoadTrxSettlement(
                session.getKeyNewUserId(),
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                storeId,
                session.getKeyZday()
        );
        c.enqueue(new Callback<LoadTransactionResponse>() {
            @Override
            public void onResponse(Call<LoadTransactionResponse> call, final Response<LoadTransactionResponse> response) {
                if (response.isSuccessful()) {
                    // On "ok" the transaction info is upserted in a background Realm transaction,
                    // and the list is rebuilt in onSuccess. The spinner stops at once, without
                    // waiting for that write.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(response.body().getTransactionInfo());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                setRecyclerView();
                            }
                        });
                        // The isFinishing check keeps the code from touching the swipe layout of
                        // an activity that is closing.
                        if (!isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (!isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                        CoreApplication.getInstance().closeDay("history list");
                    } else {
                        if (!isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                } else if (!isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<LoadTransactionResponse> call, Throwable t) {
                t.printStackTrace();
                if (!isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK, so the caller cannot tell a confirmed choice from leaving
        // the screen.
        setResult(RESULT_OK);
        finish();
    }

    // set support navigate up
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes with RESULT_OK the same way back does, then still passes the item
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);

    }
}
