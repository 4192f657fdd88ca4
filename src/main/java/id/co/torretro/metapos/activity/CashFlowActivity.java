/*
 * Shows the cash flow records for the current session as a newest-first list that is refreshed
 * from the server. onCreate empties the local CashFlow, Bill and BillDetails tables, starts
 * getCashFlow and builds the list from the inherited Realm. The response callback writes the
 * returned rows into Realm and calls setRecyclerView to query again and redraw. Pull-to-refresh
 * and a successful return from AddNewFlowActivity both run getCashFlow again. Every callback path
 * stops the refresh spinner, then shows either the list or the not-found text, depending on
 * whether Realm holds any rows.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.CashFlowAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.BillDetails;
import id.co.torretro.metapos.models.realm.CashFlow;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.CashFlowResponse;

import io.realm.RealmResults;
import io.realm.Sort;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashFlowActivity extends BaseActivity {
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.textViewNotFound)
    TextView textViewNotFound;
    @BindView(R.id.linearLayout22)
    LinearLayout linearLayout22;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btNewCashflow)
    LinearLayout btNewCashflow;


    /**
     * Newest-first query over the stored cash flows. The callbacks read its size to choose between
     * the list and the empty message, and setRecyclerView replaces it on each call.
     */
    RealmResults<CashFlow> cashList;
    CashFlowAdapter adapter;
    SessionManagement session;
    Unbinder unbinder;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    boolean tabletSize = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_flow);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.detail_cash_flow);
        toolbar.setNavigationIcon(R.drawable.back_path);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The session supplies the user code, token, ids, shift, merchant and store that each
        // fetch sends.
        session = CoreApplication.getInstance().getSession();

        // Clears all three tables in one transaction before the first fetch, so the list holds
        // only what this screen's requests return and no rows stored earlier.
        realm.beginTransaction();
        realm.delete(CashFlow.class);
        realm.delete(Bill.class);
        realm.delete(BillDetails.class);
        realm.commitTransaction();

        // The request is enqueued, not awaited. The query on the next line does not wait for it
        // and starts out over the tables that were just emptied.
        getCashFlow();
        cashList = realm.where(CashFlow.class).sort("createdOn", Sort.DESCENDING).findAll();

        Util.calculateNoOfColumns(this.getApplicationContext());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        rvHistory.setLayoutManager(mLayoutManager);

        // The first call creates the adapter; later calls from the callback reuse it.
        setRecyclerView();

        Tools.onCreateSwipeToRefresh(swipeLayout);

        // Every refresh runs the same fetch again, and each callback path sets refreshing back to
        // false.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getCashFlow();
            }
        });

        // Disabling the button blocks a second launch from repeated taps, and onResume enables it
        // again when the screen comes back. The request code lets onActivityResult recognise this
        // result.
        btNewCashflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btNewCashflow.setEnabled(false);
                Intent i = new Intent(CashFlowActivity.this, AddNewFlowActivity.class);
                startActivityForResult(i, Constant.REQ_CASH_FLOW);
            }
        });
    }

    /**
     * Sends the session's credentials, shift, merchant and store ids to the cash flow endpoint and
     * handles the reply in a callback. Only a successful "ok" reply with a non-null cashflows list
     * stores rows; every other outcome keeps what Realm already holds.
     */
    private void getCashFlow() {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        Call<CashFlowResponse> call = api.getCashFlow(session.getKeyNewUserCode()
                , session.getKeyNewUserToken()
                , session.getKeyNewUserId()
                , session.getKeyShift()
                , session.getKeyNewMerchantId()
                , session.getKeyNewStoreId());
        call.enqueue(new Callback<CashFlowResponse>() {
            @Override
            public void onResponse(Call<CashFlowResponse> call, Response<CashFlowResponse> response) {
                // If the activity's Realm is closed, as after the screen is torn down, the reply
                // is dropped, because any Realm access below would throw on a closed instance.
                if (realm.isClosed()) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getCashflows() != null) {
                            if (!isFinishing()) {
                                if (swipeLayout != null) {
                                    if (swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }
                            }

                            realm.beginTransaction();
                            // Rows whose primary key already exists are overwritten, so a refresh
                            // updates records instead of duplicating them.
                            realm.insertOrUpdate(response.body().getCashflows());
                            realm.commitTransaction();

                            textViewNotFound.setVisibility(View.GONE);
                            rvHistory.setVisibility(View.VISIBLE);
                            setRecyclerView();
                        } else {
                            if (!isFinishing()) {
                                if (swipeLayout != null) {
                                    if (swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }
                            }

                            // A null list leaves the stored rows alone. If nothing is stored, as
                            // on a first load, the not-found text replaces the list.
                            if (cashList.size()>0){
                                setRecyclerView();
                            }else{
                                textViewNotFound.setVisibility(View.VISIBLE);
                                rvHistory.setVisibility(View.GONE);
                            }

                        }

                    } else {

                        // A result other than "ok" takes the same fallback as a null list.
                        if (!isFinishing()) {
                            if (swipeLayout != null) {
                                if (swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        if (cashList.size()>0){
                            setRecyclerView();
                        }else {
                            textViewNotFound.setVisibility(View.VISIBLE);
                            rvHistory.setVisibility(View.GONE);
                        }

                    }
                } else {
                    // A non-2xx HTTP status takes the same fallback.
                    if (!isFinishing()) {
                        if (swipeLayout != null) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    }

                    if (cashList.size()>0){
                        setRecyclerView();
                    }else{
                        textViewNotFound.setVisibility(View.VISIBLE);
                        rvHistory.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<CashFlowResponse> call, Throwable t) {
                // Network or parsing failure: a toast reports the connection problem, then the
                // same fallback as the other non-success paths runs.
                if (realm.isClosed()) {
                    return;
                }
                t.printStackTrace();
                Toast.makeText(CashFlowActivity.this, getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();

                if (!isFinishing()) {
                    if (swipeLayout != null) {
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }

                if (cashList.size()>0){
                    setRecyclerView();
                }else{
                    textViewNotFound.setVisibility(View.VISIBLE);
                    rvHistory.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Queries newest-first, then creates the adapter on the first call or asks the existing
     * adapter to redraw. The adapter keeps the results object it was built with; the new query
     * only replaces cashList, which the callbacks use for their size checks.
     */
    public void setRecyclerView() {
        cashList = realm.where(CashFlow.class).sort("createdOn", Sort.DESCENDING).findAll();

        if (adapter == null) {
            adapter = new CashFlowAdapter(cashList, this, realm);
            rvHistory.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the button that was disabled when the add screen was launched.
        btNewCashflow.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen triggers a new fetch; a cancelled add leaves
        // the list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constant.REQ_CASH_FLOW) {
                getCashFlow();
            }
        }
    }
}
