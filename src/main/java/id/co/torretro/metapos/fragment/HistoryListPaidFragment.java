/*
 * Shows the paid-order history as a list: it reads paid history from local Realm data through
 * RealmHelper.findAllPaidHistory into a RecyclerView, and refreshes that data from the server.
 * When the fragment arguments carry "summary", it loads a settlement summary for the given
 * cashier, payment type and day. Otherwise it downloads the session user's transactions, but only
 * when no Header rows exist yet for that cashier. Both downloads delete every synced Header and
 * Journal row, save the downloaded headers, and redraw the list once the async write succeeds.
 * Pull-to-refresh repeats the matching download; in normal mode it also queues pending offline
 * headers for sync, one at a time, through a Realm change listener.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.HistoryDetailActivity;
import id.co.torretro.metapos.adapter.HistoryPaidAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.HistoryPaidModel;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceSettlement;
import id.co.torretro.metapos.rest.LoadTransactionResponse;
import id.co.torretro.metapos.services.jobs.JobManagerFactory;
import id.co.torretro.metapos.services.jobs.SyncJob;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryListPaidFragment extends Fragment {

    private RecyclerView recyclerView;
    private TextView tvNotFound;
    private ArrayList<HistoryPaidModel> header;
    private HistoryPaidAdapter adapter;
    private RealmHelper helper;
    private Realm realm;

    int selected = 0;
    boolean tabletSize = false;
    /**
     * headerOffs, changeListener and offlineRealm belong together: the live query of pending
     * offline headers, its listener, and the Realm that owns the query. offlineRealm is non-null
     * only while that listener is attached, which lets checkSyncOffline tear down an earlier watch
     * before starting a new one.
     */
    RealmResults<HeaderOffline> headerOffs;
    RealmChangeListener changeListener;
    Realm offlineRealm;

    /**
     * Holds the number of Header rows whose VRCashier equals the session user id; a value below 1
     * triggers the first download in onCreateView.
     */
    long count = 0;

    SwipeRefreshLayout.OnRefreshListener refreshListener;
    private SwipeRefreshLayout swipeLayout;

    int summary = 0;
    /**
     * Stays "" unless the arguments contain "summary"; SwipeToRefresh relies on this emptiness to
     * choose between the summary and normal downloads.
     */
    String userCashierId = "";
    String zDay = "";
    String paymentType = "";
    String storeId="";
    /**
     * Last filter and order passed to filterData, stored alongside the redraw it triggers.
     */
    String mfilter="All Order";
    String mOrder="default";
    LinearLayout historySum;

    SessionManagement session;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so session is set before any download reads
        // credentials from it.
        session = CoreApplication.getInstance().getSession();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_list_paid, container, false);
        header = new ArrayList<>();
        helper = new RealmHelper(getActivity());
        // This instance is used only for the cashier count query and is closed in onDestroyView;
        // the callbacks open and close their own instances.
        realm = Realm.getDefaultInstance();

        if(savedInstanceState != null){
            // Falls back to -1 when the saved state lacks the key.
            selected = savedInstanceState.getInt("selected", -1);
        }

        Bundle bundle = getArguments();

        tabletSize = getResources().getBoolean(R.bool.isTablet);

        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);

        if (bundle != null) {
            if (bundle.containsKey("summary")) {
                summary = bundle.getInt("summary");
                // Prefixing "" turns the int into text, so 7 becomes "7"; a missing key gives
                // getInt's default 0, i.e. "0", which is still non-empty, so refresh stays in
                // summary mode.
                userCashierId = "" + bundle.getInt("userCashierId");
                zDay = bundle.getString("zday");
                paymentType = bundle.getString("paymentType");
                storeId=bundle.getString("storeId");
            }
        }
        // fragment_history_list_paid has no summary bar, so historySum stays null here.
        if(summary==1 && historySum!=null){
            historySum.setVisibility(View.GONE);
        }

        Tools.onCreateSwipeToRefresh(swipeLayout);

        refreshListener = new SwipeToRefresh();
        swipeLayout.setOnRefreshListener(refreshListener);
        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initComponent(view);
        // Draws cached local data at once, before any network reply arrives.
        setRecyclerView("All Order","default");
        if (bundle != null && bundle.containsKey("summary")) {
            // Setting refreshing from code does not call onRefresh, so the spinner is turned on by
            // hand here; the download callbacks turn it off.
            swipeLayout.setRefreshing(true);
            getHistorySummary(userCashierId, paymentType, zDay);
        } else {
            // Normal mode downloads only when the local store has no headers for this cashier, and
            // no spinner is shown for that download.
            count = realm.where(Header.class).equalTo("VRCashier", session.getKeyNewUserId()).count();
            if (count < 1) {
                getHistory();
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded so a second destroy, or a Realm already closed, is skipped without error.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Picks the download from userCashierId: a non-empty id means summary mode, an empty id means
     * the normal history download plus the offline sync check.
     */
    private class SwipeToRefresh implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            swipeLayout.setRefreshing(true);
            Log.d("Testlog",String.valueOf(userCashierId));
            if(!userCashierId.equals("")){
                getHistorySummary(userCashierId, paymentType, zDay);
            }else{
                getHistory();
                checkSyncOffline();
            }
            // Redraws from local data straight away; the download redraws again once its write has
            // finished. This call passes "All Order" and "default" rather than mfilter and mOrder.
            setRecyclerView("All Order","default");
        }

    }

    /**
     * Must run before setRecyclerView, which expects recyclerView and tvNotFound to be bound.
     */
    private void initComponent(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rvHistory);
        tvNotFound = (TextView) view.findViewById(R.id.textViewNotFound);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);


    }

    /**
     * Remembers the chosen filter and order, then redraws with them at once.
     */
    public void filterData(String mfilter,String mOrder){
        this.mfilter=mfilter;
        this.mOrder=mOrder;
        setRecyclerView(mfilter,mOrder);
    }
    /**
     * Refills the shared header list in place. If the query throws, the list stays cleared, so the
     * not-found text is shown. The adapter and its click listener are built on the first call
     * only; later calls pass the same list to updateData.
     */
    public void setRecyclerView(String filter, String order) {
        try {
            header.clear();
            header.addAll(helper.findAllPaidHistory(filter,order));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter == null) {
            adapter = new HistoryPaidAdapter(getActivity(), header, new HistoryPaidAdapter.OnItemClickListener() {
                @Override
                public void onDeleteClick(HistoryPaidModel model, int position) {

                }

                @Override
                public void onTakenClick(HistoryPaidModel model) {


                }

                @Override
                public void onClick(HistoryPaidModel model) {
                    // Orders from the customer app add "customer"=1. Both branches open
                    // HistoryDetailActivity in PAYMENT_ORDER mode with request code 93.
                    if (model.getFrom() == Constant.FR_CUST_APP) {
                        Intent intent = new Intent(getActivity(), HistoryDetailActivity.class);
                        intent.putExtra("orderId", model.getOrder_id());
                        intent.putExtra("mode", Constant.PAYMENT_ORDER);
                        intent.putExtra("customer", 1);
                        startActivityForResult(intent,93);
                    } else {
                        Intent intent = new Intent(getActivity(), HistoryDetailActivity.class);
                        intent.putExtra("orderId", model.getOrder_id());
                        intent.putExtra("mode", Constant.PAYMENT_ORDER);
                        startActivityForResult(intent,93);
                    }
                }

            });

            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateData(header);
            adapter.notifyDataSetChanged();
        }

        // The empty-state swap runs after every redraw.
        if(recyclerView!=null){
            if (adapter.getItemCount() == 0) {
                recyclerView.setVisibility(View.GONE);
                tvNotFound.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                tvNotFound.setVisibility(View.GONE);
            }
        }

        Log.d("Testlog",String.valueOf(adapter.getItemCount()));
    }

    public void getHistory() {
        ApiService service = ApiClient.getClient().create(ApiService.class);
        // Credentials, merchant, store, event and the session's "ZDay" value all come from the
        // session; the reply arrives asynchronously through enqueue.
        Call<LoadTransactionResponse> call = service.LoadTransactions(
                session.getKeyNewUserId(),
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                session.getKeyNewStoreId(),
                session.getData("ZDay").toString(),
                session.getKeyEventId());
        call.enqueue(new Callback<LoadTransactionResponse>() {
            @Override
            public void onResponse(Call<LoadTransactionResponse> call, Response<LoadTransactionResponse> response) {
                if (response.isSuccessful()) {
                    Log.d("Testlog","Masuk history");
                    // Result "ok" replaces the synced rows, "lg" closes the day, and any other
                    // result, an HTTP error or a network failure only stops the spinner.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm realm = Realm.getDefaultInstance();
                        // Only rows flagged isSync are deleted, so locally created rows not yet
                        // synced are kept. The delete commits synchronously, before the async
                        // insert begins.
                        final RealmResults<Header> headers = realm.where(Header.class).equalTo("isSync", true).findAll();
                        final RealmResults<Journal> journals = realm.where(Journal.class).equalTo("isSync", true).findAll();

                        realm.beginTransaction();
                        headers.deleteAllFromRealm();
                        journals.deleteAllFromRealm();
                        realm.commitTransaction();

                        final List<Header> hdrs = response.body().getTransactionInfo();
                        for (Header h : hdrs) {
                            // Flagging downloaded headers as synced means the next download
                            // deletes them in turn. The time span is parsed from the VRTime
                            // string.
                            h.setSync(true);
                            h.setTimeSpan(Util.getTimeFromString(h.getVRTime()));
                        }
                        // copyToRealmOrUpdate inserts new headers and overwrites ones with the
                        // same primary key on a background Realm. OnSuccess runs back on the
                        // calling thread, redraws the list, then closes the Realm opened in this
                        // callback.
                        realm.executeTransactionAsync(new Realm.Transaction(){
                            public void execute(Realm bgRealm){
                                bgRealm.copyToRealmOrUpdate(hdrs);
                            }
                        }, new Realm.Transaction.OnSuccess(){
                            public void onSuccess(){
                                setRecyclerView("All Order","default");
                                if(realm!=null && !realm.isClosed()){
                                    realm.close();
                                }
                            }
                        });

                        // The spinner stops as soon as the write is queued, before the async
                        // insert finishes; the redraw comes later in OnSuccess.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }

                    } else if(response.body().getResult().equalsIgnoreCase("lg")) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                        // An "lg" reply passes control to CoreApplication.closeDay, tagged with
                        // the calling screen.
                        CoreApplication.getInstance().closeDay("history list");

                    }else {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    }
                } else {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<LoadTransactionResponse> call, Throwable t) {
                t.printStackTrace();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * Summary download: it uses the settlement service with the cashier id passed in, the storeId
     * taken from the arguments, and the given transaction type and day, then applies the same
     * replace-and-redraw handling as getHistory.
     */
    public void getHistorySummary(final String userCashierId, final String trxType, final String zday) {

        Call<LoadTransactionResponse> call = ApiClient.getClient().create(ApiServiceSettlement.class).LoadTrxSummary(
                userCashierId,
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                storeId,
                trxType,
                zday);
        call.enqueue(new Callback<LoadTransactionResponse>() {
            @Override
            public void onResponse(Call<LoadTransactionResponse> call, Response<LoadTransactionResponse> response) {

                if (response.isSuccessful()) {
                    Log.d("Testlog",String.valueOf(userCashierId)+" "+String.valueOf(trxType)+" "+ String.valueOf(zday));
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        final Realm realm = Realm.getDefaultInstance();
                        final RealmResults<Header> headers = realm.where(Header.class).equalTo("isSync", true).findAll();
                        final RealmResults<Journal> journals = realm.where(Journal.class).equalTo("isSync", true).findAll();

                        realm.beginTransaction();
                        headers.deleteAllFromRealm();
                        journals.deleteAllFromRealm();
                        realm.commitTransaction();

                        // save to internal database
                        final List<Header> hdrs = response.body().getTransactionInfo();
                        // Unlike getHistory, this path sets only the sync flag and leaves the time
                        // span unset.
                        for (Header h : hdrs) {
                            h.setSync(true);
                        }
                        realm.executeTransactionAsync(new Realm.Transaction(){
                            public void execute(Realm bgRealm){
                                bgRealm.copyToRealmOrUpdate(hdrs);
                            }
                        }, new Realm.Transaction.OnSuccess(){
                            public void onSuccess(){
                                setRecyclerView("All Order","default");
                                if(realm!=null && !realm.isClosed()){
                                    realm.close();
                                }
                            }
                        });

                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }

                    } else if(response.body().getResult().equalsIgnoreCase("lg")) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                        CoreApplication.getInstance().closeDay("history list");

                    }else {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    }
                } else {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoadTransactionResponse> call, Throwable t) {
                t.printStackTrace();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        });
    }
    /**
     * Starts watching pending offline headers (isSyncPending true) and sends them to SyncJob one
     * by one while any remain.
     */
    public void checkSyncOffline() {
        // Detaches and closes the previous watch so repeated refreshes do not stack listeners or
        // leave Realms open.
        if (offlineRealm != null) {
            headerOffs.removeChangeListener(changeListener);
            offlineRealm.close();
            offlineRealm = null;
        }
        final Realm realm = Realm.getDefaultInstance();
        headerOffs = realm.where(HeaderOffline.class).equalTo("isSyncPending", true).findAll();
        // Only the first pending header is queued here. copyFromRealm gives a detached copy that
        // the background job can use after this Realm closes.
        if (headerOffs.size() > 0) {
            HeaderOffline hoffline = realm.copyFromRealm(headerOffs.first());
            JobManagerFactory.getJobManager().addJobInBackground(new SyncJob(hoffline));
        }

        // Each change to the pending set queues the first header still pending. Once the set is
        // empty, the listener detaches itself and closes the Realm that owns the query.
        changeListener = new RealmChangeListener(){
            @Override
            public void onChange(Object o) {
                if(headerOffs.size() > 0){
                    HeaderOffline hoffline = realm.copyFromRealm(headerOffs.first());
                    JobManagerFactory.getJobManager().addJobInBackground(new SyncJob(hoffline));
                }else if(headerOffs.size() == 0){
                    headerOffs.removeChangeListener(changeListener);
                    if(realm!=null && !realm.isClosed()){
                        realm.close();
                    }
                    offlineRealm = null;
                }
            }
        };
        // The Realm stays open only while a listener is attached, and is recorded in offlineRealm
        // for later teardown; with nothing pending it is closed at once.
        if(headerOffs.size() > 0){
            headerOffs.addChangeListener(changeListener);
            offlineRealm = realm;
        } else {
            realm.close();
        }
    }

}
