/*
 * Shows the waiter's open order tables as a grid and keeps the local Realm copy in step with the
 * server. onCreateView builds the grid from stored rows and then calls getOrderTable, which prunes
 * and upserts OrderTable rows. A change listener on a live Realm query then rebuilds the grid
 * through setRecyclerView. When tabletSize is false, tapping a table calls getDetailOrderTable,
 * which replaces that table's local detail rows and opens CartOrderActivity; a RESULT_OK return
 * refreshes the grid. The Realm opened in onCreateView is closed, and its listener removed, in
 * onDestroyView.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.CartOrderActivity;
import id.co.torretro.metapos.activity.ScannerActivity;
import id.co.torretro.metapos.adapter.TableAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelperWaiter;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.OrderTableClone;
import id.co.torretro.metapos.models.realm.OrderDetail;
import id.co.torretro.metapos.models.realm.OrderTable;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiServiceWaiter;
import id.co.torretro.metapos.rest.GetJournalDetailOrderTableResponse;
import id.co.torretro.metapos.rest.GetOrderTableByStatusResponse;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.internal.IOException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class TableListFragment extends Fragment {
    /**
     * UI-thread Realm that owns the orders query below; it stays open for the life of the view and
     * is closed in onDestroyView.
     */
    Realm realm;
    EditText editSearch;
    private RecyclerView recyclerView;
    SwipeRefreshLayout swipeLayout;
    ProgressDialog progressDialog;
    ApiServiceWaiter api;
    private RealmHelperWaiter helper;
    /**
     * Backing list handed to the adapter; setRecyclerView clears and refills this same instance
     * rather than replacing it.
     */
    private ArrayList<OrderTableClone> orderTableClones;
    /**
     * Live results are kept in a field so the change listener registered on them stays attached
     * until onDestroyView removes it.
     */
    private RealmResults<OrderTable> orders;
    List<String> statusName;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    SessionManagement session;
    private TableAdapter adapter;
    /**
     * Grid position of the last tapped tile, recorded only when tabletSize is true; defaults to -1
     * when restored state lacks the key.
     */
    int selected=0;
    /**
     * Decides what a tap does: true only records the position, false opens the table's order in
     * the cart screen.
     */
    boolean tabletSize=false;

    public TableListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is fetched before any view work because getOrderTable and the click handlers
        // read the user code, token and ids from it.
        session = CoreApplication.getInstance().getSession();
        // Needed so this fragment receives the scan menu action in onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_table_list, container, false);
        // Created here because setRecyclerView, called a few lines below, clears and fills it.
        orderTableClones=new ArrayList<>();
        helper=new RealmHelperWaiter(getActivity());
        api= ApiClient.getClient().create(ApiServiceWaiter.class);
        statusName = new ArrayList<String>();
        if(savedInstanceState!=null){
            selected=savedInstanceState.getInt("selected",-1);
        }
        editSearch = (EditText)view. findViewById(R.id.editSearch);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The search field is hidden, so its text watcher has no visible effect.
        editSearch.setVisibility(View.GONE);
        recyclerView= view.findViewById(R.id.rvTable);
        // Column count comes from Util so the grid adapts to the device width.
        int mNoOfColumns = Util.calculateNoOfColumnsTable(getActivity().getApplicationContext());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fills the grid from rows already stored in Realm, so something is shown before the
        // network reply arrives.
        setRecyclerView();

        // First server fetch; when its async upsert commits, the Realm listener rebuilds the grid.
        getOrderTable();
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped in every response branch of getOrderTable and in
                // onFailure, but only while the fragment is attached.
                swipeLayout.setRefreshing(true);
                getOrderTable();
            }
        };
        onCreateSwipeToRefresh(swipeLayout);

        swipeLayout.setOnRefreshListener(refreshListener);
        realm = Realm.getDefaultInstance();
        // The grid is filled by helper.findAllOrderTabble rather than by this query; the query
        // serves as the change trigger for setRecyclerView.
        orders = realm.where(OrderTable.class).findAll().sort("table_name");
        // Fires after any commit that touches OrderTable, including the deletes and the async
        // upsert in getOrderTable.
        orders.addChangeListener(new RealmChangeListener<RealmResults<OrderTable>>() {
            @Override
            public void onChange(RealmResults<OrderTable> element) {
                setRecyclerView();
            }
        });
        return  view;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId()== R.id.action_scan) {

            Intent intent=new Intent(getActivity(), ScannerActivity.class);
            intent.putExtra("mode_scan", Constant.SCAN_PRODUCT);
            // Request code 95 opens the scanner in product mode; onActivityResult acts only on
            // 1234.
            startActivityForResult(intent,95);

            return  true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the adapter data from the helper. If the helper throws, the list stays cleared or
     * partly filled and the grid shows that.
     */
    public void setRecyclerView() {
        try {
            orderTableClones.clear();
            orderTableClones.addAll(helper.findAllOrderTabble());

        }catch (Exception e){
            e.printStackTrace();
        }
        // The first call creates the adapter and its click handling; later calls push the refilled
        // list and redraw every item.
        if (adapter == null) {
            adapter = new TableAdapter(getActivity(), orderTableClones, new TableAdapter.OnItemClickListener() {
                @Override
                public void onClick(OrderTableClone item, int position) {
                  if(tabletSize){
                      selected=position;
                  }else{
                      // The table id is saved in the session before the request because the
                      // response handler reads it back from there, not from the parameter.
                      session.setTableTimerId(item.getOrder_table_id());
                      getDetailOrderTable(item.getOrder_table_id(),item.getStatus());
                  }
                }

                @Override
                public void searchFunctionRunning(OrderTableClone item, int position) {
                    if(tabletSize){
                        selected=position;
                    }
                }
            });
            recyclerView.setAdapter(adapter);

        } else {
            adapter.updateData(orderTableClones);
            adapter.notifyDataSetChanged();
        }

    }
    /**
     * Loads one table's order lines from the server, stores them in Realm under that table, then
     * opens the cart for editing.
     */
    public void getDetailOrderTable(int orderTableId, int status){
        // An existing dialog is reused; dismissProgressDialog sets the field to null after
        // dismissing, so the next call builds a new one.
        if(progressDialog==null){
            progressDialog=new ProgressDialog(getActivity(),R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading));
        // Showing a dialog on a finishing activity would fail, so the show is skipped then.
        if(!getActivity().isFinishing()){
            progressDialog.show();
        }
        api.getOrderDetail(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),orderTableId).enqueue(new Callback<GetJournalDetailOrderTableResponse>() {
            @Override
            public void onResponse(Call<GetJournalDetailOrderTableResponse> call, Response<GetJournalDetailOrderTableResponse> response) {
                // Dismissed first so the dialog closes on every outcome, including unsuccessful
                // HTTP replies.
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    // "ok" stores the lines and "lg" ends the day through CoreApplication; any
                    // other result does nothing beyond closing the dialog.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // A separate instance from the field; it is closed in the async success or
                        // error callback, or in the catch block.
                        Realm realm=Realm.getDefaultInstance();
                        realm.beginTransaction();
                        // Removes this table's stored lines except those with JournalType "DC"
                        // before writing the server copy, so lines absent from the reply do not
                        // linger.
                        realm.where(OrderDetail.class)
                                .notEqualTo("JournalType","DC")
                                .equalTo("order_table_id",session.getTableTimerId())
                                .findAll().deleteAllFromRealm();

                        realm.commitTransaction();

                        List<OrderDetail> orders = response.body().getOrder_detail();
                        for (int i = 0; i < orders.size(); i++) {
                            OrderDetail order = orders.get(i);

                            // Each server line is stamped with the table id from the session so
                            // the delete filter above matches it on the next load.
                            order.setOrder_table_id(session.getTableTimerId());
                        }
                        try {

                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm bgRealm) {
                                    // copyToRealmOrUpdate upserts by primary key on a background
                                    // thread.
                                    bgRealm.copyToRealmOrUpdate(orders);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    realm.close();
                                    // The write can finish after the fragment has detached;
                                    // navigation is skipped then, while the lines stay stored.
                                    if (getActivity() == null) return;
                                    // For tables with a bill requested, promotions are applied to
                                    // the freshly stored lines before the cart opens.
                                    if (status == Constant.REQUEST_BILL) {
                                        helper.applyPromoForAllNew();
                                    }

                                    Intent i = new Intent(getActivity(), CartOrderActivity.class);

                                    // Request code 1234 is the one onActivityResult handles to
                                    // refresh the grid.
                                    startActivityForResult(i, 1234);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    realm.close();
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                            // An open transaction must be cancelled before the instance is closed.
                            if (realm.isInTransaction()) {
                                realm.cancelTransaction();
                            }
                            realm.close();
                        }

                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        CoreApplication.getInstance().closeDay("employee detail");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetJournalDetailOrderTableResponse> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }
    /**
     * Dismisses only while the activity is alive. The field is set to null only when the dialog
     * was showing, so a hidden dialog is kept and reused.
     */
    public void dismissProgressDialog(){
        if(getActivity() != null && !getActivity().isFinishing()){
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                }
            }
        }
    }
    /**
     * Fetches the user's tables with status CLOSE_BILL for the store. parseInt throws before any
     * request is sent if the stored user or store id is not numeric.
     */
    public void getOrderTable(){
        api.getOrderTable(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                Integer.parseInt(session.getKeyNewUserId()),
                Constant.CLOSE_BILL,
                Integer.parseInt(
                        session.getKeyNewStoreId()),0).enqueue(new Callback<GetOrderTableByStatusResponse>() {
            @Override
            public void onResponse(Call<GetOrderTableByStatusResponse> call, retrofit2.Response<GetOrderTableByStatusResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm mRealm = Realm.getDefaultInstance();

                        List<OrderTable> orders = response.body().getOrder_table();
                        // Server ids collected for the prune below.
                        Integer[] ids=new Integer[orders.size()];
                        for(int i=0; i<orders.size();i++){
                            OrderTable order=orders.get(i);
                            ids[i]=order.getOrder_table_id();
                        }
                        // With a non-empty reply, local tables absent from it are deleted; for
                        // example, local ids 1, 2, 3 and server ids 2, 3 remove table 1. An empty
                        // reply deletes every local table.
                        if(orders.size()>0){
                            try {
                                mRealm.beginTransaction();
                                mRealm.where(OrderTable.class)
                                        .not().in("order_table_id",ids)
                                        .findAll().deleteAllFromRealm();

                                mRealm.commitTransaction();
                            }catch (Exception e){
                                if (mRealm.isInTransaction()) {
                                    mRealm.cancelTransaction();
                                }
                            }
                        }else{
                            RealmResults<OrderTable> ordersTable = mRealm.where(OrderTable.class).findAll();
                            mRealm.beginTransaction();
                            ordersTable.deleteAllFromRealm();
                            mRealm.commitTransaction();
                        }
                        // Upserts the server rows off the UI thread; the commit triggers the
                        // listener set in onCreateView, which redraws the grid.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm bgRealm) {
                                bgRealm.copyToRealmOrUpdate(orders);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // Closes the instance opened for this reply once the async write
                                // succeeds.
                                if (mRealm != null && !mRealm.isClosed()){
                                    mRealm.close();
                                }

                            }
                        });


                        // The spinner is stopped right away, without waiting for the async write
                        // to finish.
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing())
                            swipeLayout.setRefreshing(false);
                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing())
                            swipeLayout.setRefreshing(false);
                        // An "lg" result ends the day through CoreApplication after the spinner is
                        // stopped.
                        CoreApplication.getInstance().closeDay("table list");
                    }else{
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing())
                            swipeLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetOrderTableByStatusResponse> call, Throwable t) {
                t.printStackTrace();
                if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing())
                    swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the cart, started with code 1234, triggers a refresh from
        // Realm.
        if(requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            setRecyclerView();
        }

    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before the Realm closes, because these results belong to that
        // instance.
        if(orders!=null){
            orders.removeAllChangeListeners();
        }
        if(realm!=null && !realm.isClosed()){
            realm.close();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onCreateSwipeToRefresh(SwipeRefreshLayout swipeLayout) {

        // The refresh spinner cycles through these four colours.
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

}
