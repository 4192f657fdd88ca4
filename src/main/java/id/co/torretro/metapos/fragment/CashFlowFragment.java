/*
 * Shows the cash flows for the session's user, shift, merchant and store as a grid. The data comes
 * from a Realm cache that is emptied when the fragment is created and refilled from the server.
 * onCreate wipes the cached cash flows and bills and starts a fetch. Pull-to-refresh and an OK
 * return from the add-flow screen start a fetch again. Each fetch writes the server's records into
 * Realm, and setRecyclerView then re-queries them newest first and attaches or refreshes the
 * adapter. When a fetch brings nothing, the list stays if Realm still holds rows, and a not-found
 * text replaces it if not.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.AddNewFlowActivity;
import id.co.torretro.metapos.adapter.CashFlowAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.BillDetails;
import id.co.torretro.metapos.models.realm.CashFlow;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.CashFlowResponse;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashFlowFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.btnNewFlow)
    FloatingActionButton btnNewFlow;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.textViewNotFound)
    TextView textViewNotFound;
    @BindView(R.id.linearLayout22)
    LinearLayout linearLayout22;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    CashFlowAdapter adapter;


    SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Query result of all cached cash flows, newest createdOn first. Each setRecyclerView call
     * reassigns it, and the fetch callbacks check its size to choose between the list and the
     * not-found text.
     */
    RealmResults<CashFlow> cashList;
    SessionManagement session;
    /**
     * This instance is opened in onCreate and closed in onDestroy. The cashList query and the
     * adapter both read through it.
     */
    private Realm realm;
    boolean tabletSize = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = CoreApplication.getInstance().getSession();
        realm = Realm.getDefaultInstance();

        // clear locally cached cash flows and bills before reloading from the server
        realm.beginTransaction();
        // The three deletes run in one transaction, so the fetch started next begins from empty
        // tables. Until its first response arrives, the list query finds no rows.
        realm.delete(CashFlow.class);
        realm.delete(Bill.class);
        realm.delete(BillDetails.class);
        realm.commitTransaction();

        // Started before any view exists. The callback checks rvHistory and drops the response if
        // no view is bound yet.
        getCashFlow();

        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_cash_flow, container, false);

        unbinder = ButterKnife.bind(this, v);


        // Queried here so cashList is non-null before any callback compares its size.
        // setRecyclerView runs the same query again.
        cashList = realm.where(CashFlow.class).sort("createdOn", Sort.DESCENDING).findAll();


        int mNoOfColumns = Util.calculateNoOfColumns(getActivity().getApplicationContext());

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);
        rvHistory.setLayoutManager(mLayoutManager);


        setRecyclerView();


        Tools.onCreateSwipeToRefresh(swipeLayout);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is switched off in every response branch, and after a failure only
                // when the alert times out.
                swipeLayout.setRefreshing(true);
                getCashFlow();
            }
        });

        btnNewFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent i = new Intent(getActivity(), AddNewFlowActivity.class);
                // The request code lets onActivityResult refetch only after this screen returns
                // RESULT_OK.
                startActivityForResult(i, Constant.REQ_CASH_FLOW);

            }
        });
        // hide the add button while scrolling down, show it again when scrolling up
        rvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0)
                    btnNewFlow.hide();
                else btnNewFlow.show();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        return v;
    }

    //show cashflow
    private void getCashFlow() {
        // enqueue returns at once and Retrofit runs the callbacks later on the main thread. By
        // then the view may have been destroyed, so each callback checks rvHistory before touching
        // the UI.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<CashFlowResponse> call = apiService.getCashFlow(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewUserId(),
                session.getKeyShift(),
                session.getKeyNewMerchantId(),
                session.getKeyNewStoreId()
        );
        call.enqueue(new Callback<CashFlowResponse>() {
            @Override
            public void onResponse(Call<CashFlowResponse> call, Response<CashFlowResponse> response) {
                // unbind in the binding class sets rvHistory to null. Null here means no view is
                // bound, and the response is then dropped without being written to Realm.
                if (rvHistory == null) {
                    return;
                }
                // There are four outcomes. If records are present, they are saved and shown. An ok
                // result with null cashflows, a result other than ok, and an HTTP error all fall
                // back to what Realm already holds: the list when cashList has at least one row,
                // the not-found text when it has none.
                if(response.isSuccessful()){
                    if(response.body().getResult().equalsIgnoreCase("ok")){
                        if(response.body().getCashflows() != null) {
                            // Stopping the spinner is skipped when the host activity is gone or
                            // finishing.
                            if (getActivity() != null && !getActivity().isFinishing() )
                                if(swipeLayout.isRefreshing())
                                    swipeLayout.setRefreshing(false);
                            //save to realm
                            realm.beginTransaction();
                            // Written before setRecyclerView so that its fresh query includes the
                            // new rows.
                            realm.insertOrUpdate(response.body().getCashflows());
                            realm.commitTransaction();
                            textViewNotFound.setVisibility(View.GONE);
                            rvHistory.setVisibility(View.VISIBLE);
                            setRecyclerView();
                        } else {
                            if (getActivity() != null && !getActivity().isFinishing() )
                                if(swipeLayout.isRefreshing())
                                    swipeLayout.setRefreshing(false);
                            if(cashList.size() > 0){
                                setRecyclerView();
                            } else {
                                textViewNotFound.setVisibility(View.VISIBLE);
                                rvHistory.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (getActivity() != null && !getActivity().isFinishing() )
                            if(swipeLayout.isRefreshing())
                                swipeLayout.setRefreshing(false);
                        if(cashList.size() > 0){
                            setRecyclerView();
                        } else {
                            textViewNotFound.setVisibility(View.VISIBLE);
                            rvHistory.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (getActivity() != null && !getActivity().isFinishing() )
                        if(swipeLayout.isRefreshing())
                            swipeLayout.setRefreshing(false);
                    if(cashList.size() > 0){
                        setRecyclerView();
                    } else {
                        textViewNotFound.setVisibility(View.VISIBLE);
                        rvHistory.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void onFailure(Call<CashFlowResponse> call, Throwable t) {
                // A network failure shows a timed alert. The list or not-found text is restored
                // only when the alert reports time up, and the yes and no handlers do nothing, so
                // the refresh spinner keeps turning until then.
                t.printStackTrace();
                if (rvHistory == null) {
                    return;
                }
                new UniversalAlertDialog(getString(R.string.internetconnection),
                        R.drawable.ic_alert_new,
                        Constant.DURATION_TYPE,
                        getActivity(),
                        new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onTimeUp() {
                                if (getActivity() != null && !getActivity().isFinishing() )
                                    if(swipeLayout.isRefreshing())
                                        swipeLayout.setRefreshing(false);
                                if(cashList.size() > 0){
                                    setRecyclerView();
                                } else {
                                    textViewNotFound.setVisibility(View.VISIBLE);
                                    rvHistory.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onYesClick(Dialog dialog) {

                            }

                            @Override
                            public void onNoClick(Dialog dialog) {

                            }

                        }).showDialog();
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Cleared so the next onCreateView builds a fresh adapter for its new RecyclerView instead
        // of notifying one tied to the destroyed view.
        adapter = null;
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onDestroy() {
        // Closed only here, after the last view is gone. A fetch answered later returns early,
        // because onDestroyView already unbound rvHistory.
        realm.close();
        super.onDestroy();
    }


    public void setRecyclerView()
    {
        // The query re-runs on each call to keep cashList current for the size checks. An existing
        // adapter keeps the results it was built with and is only told to redraw.
        cashList = realm.where(CashFlow.class).sort("createdOn", Sort.DESCENDING).findAll();
        if (adapter == null)
        {
            adapter = new CashFlowAdapter(cashList, getActivity(),realm);
            rvHistory.setAdapter(adapter);
        }
        else

        {
            adapter.notifyDataSetChanged();
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constant.REQ_CASH_FLOW) {
                getCashFlow();
            }
        }
    }
}
