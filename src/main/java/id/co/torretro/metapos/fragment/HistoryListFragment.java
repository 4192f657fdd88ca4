/*
 * Shows transaction headers from the local Realm store in a searchable list and refreshes that
 * store from the server. Fragment arguments choose the mode: when they hold a "summary" key, the
 * list comes from the settlement summary call for one cashier, payment type and zday. Otherwise it
 * loads the session user's transactions and hands pending offline headers to background sync jobs.
 * Both network callbacks write headers into Realm asynchronously and then call setRecyclerView,
 * which refills the shared header list through RealmHelper. onResume, setUserVisibleHint and
 * updateView re-read the list and the session totals, so onCreateView must have created the
 * adapter and views before any of them runs.
 */
package id.co.torretro.metapos.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.HistoryDetailActivity;
import id.co.torretro.metapos.activity.HistoryTableActivity;
import id.co.torretro.metapos.adapter.HistoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.HeaderModel;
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
import retrofit2.Response;

public class HistoryListFragment extends Fragment implements SearchView.OnQueryTextListener {
    SessionManagement session;
    private RecyclerView recyclerView;
    private HistoryAdapter adapter;
    /**
     * Backing list handed to the adapter. setRecyclerView clears and refills this same instance
     * instead of replacing it.
     */
    private ArrayList<HeaderModel> header;
    EditText editSearch;
    private RealmHelper helper;
    private TextView tvNotFound;
    /**
     * Saved and restored through the instance-state bundle under "selected". A restored bundle
     * without the key gives -1.
     */
    int selected = 0;
    boolean tabletSize = false;
    private SwipeRefreshLayout swipeLayout;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    TextView totalTransaction, totalProduct, totalHistory;
    LinearLayout historySum;
    private Realm realm;
    private final static String TAG = "Home";
    /**
     * Number of local Header rows whose VRCashier equals the session user id. onCreateView
     * computes it, and zero there triggers the first server load.
     */
    long count = 0;
    /**
     * Live query of HeaderOffline rows with isSyncPending true. It is kept with its listener and
     * realm so a later checkSyncOffline can detach them.
     */
    RealmResults<HeaderOffline> headerOffs;
    RealmChangeListener changeListener;
    Realm offlineRealm;
    /**
     * Taken from the "summary" argument. A value of 1 hides the totals bar.
     */
    int summary = 0;
    /**
     * An empty value means normal mode. Any non-empty value switches refresh, list loading and
     * item clicks to summary mode.
     */
    String userCashierId = "";
    String zDay = "", paymentType = "";
    String storeId = "";
    /**
     * Set in onCreate, so it refers to the most recently created fragment. It is null until the
     * first onCreate.
     */
    private static HistoryListFragment instance;

    public HistoryListFragment() {

    }

    /**
     * Lets other code reach the last created fragment, for example to call updateView or
     * checkSyncOffline. Returns null if none was created.
     */
    public static HistoryListFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = CoreApplication.getInstance().getSession();
        instance = this;
        // Without this, onCreateOptionsMenu is never called and the search item stays unwired.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_historylist, container, false);

        totalHistory = (TextView)rootView.findViewById(R.id.totalHistory);
        totalTransaction = (TextView)rootView.findViewById(R.id.totalTransaction);
        totalProduct = (TextView)rootView.findViewById(R.id.totalProduct);
        historySum = (LinearLayout)rootView.findViewById(R.id.historySum);
        // Must exist before setRecyclerView below, which clears and fills it.
        header = new ArrayList<>();
        helper = new RealmHelper(getActivity());
        // View-scoped realm used for the local count query. onDestroyView closes it.
        realm = Realm.getDefaultInstance();

        if (savedInstanceState != null) {
            selected = savedInstanceState
                    .getInt("selected", -1);
        }
        Bundle getBundle = this.getArguments();

        // Resource flag that decides which detail screen an item click opens.
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        swipeLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipeLayout);

        if (getBundle != null && getBundle.containsKey("summary")) {
            summary = getBundle.getInt("summary");
            // Built from an int argument, so it is never empty once the summary key exists. A
            // missing key gives 0, which becomes "0", and an id of 12 becomes "12".
            userCashierId = getBundle.getInt("userCashierId")+"";
            zDay = getBundle.getString("zday");
            paymentType = getBundle.getString("paymentType");
            storeId = getBundle.getString("storeId");
        }
        // Other summary values, or no arguments at all, leave the totals bar visible.
        if (summary == 1) {
            historySum.setVisibility(View.GONE);
        }

        Tools.onCreateSwipeToRefresh (swipeLayout);

        // Pull-to-refresh repeats the load for the current mode. Only normal mode also pushes
        // pending offline headers.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                Log.d("Testlog", String.valueOf(userCashierId));

                if (!userCashierId.equals("")) {
                    getHistorySummary(userCashierId, paymentType, zDay);
                } else {
                    getHistory();
                    checkSyncOffline();
                }
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);

        // Keeps the soft keyboard closed when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //Search
        editSearch = (EditText)rootView.findViewById(R.id.editSearch);
        // Filters the adapter as text changes. The adapter is created by setRecyclerView further
        // down, before the user can type.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                adapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editSearch.setVisibility(View.GONE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvHistory);
        tvNotFound = (TextView) rootView.findViewById(R.id.textViewNotFound);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Needs recyclerView and tvNotFound from the lines above, because it toggles their
        // visibility.
        setRecyclerView();

        // Total history is a currency-formatted session value, the transaction count is the number
        // of loaded headers, and the product total comes from the session.
        totalHistory.setText(String.valueOf(Tools.formatRp(getActivity(), session.getKeyTotalHistory())));
        totalTransaction.setText(String.valueOf(header.size()));
        totalProduct.setText(String.valueOf(session.getKeyTotalTransaction()));


        // Summary mode always fetches from the server. Normal mode fetches only when no local
        // header exists for this cashier: a count of 0 calls getHistory, while a count of 5 shows
        // the stored rows only.
        if (getBundle != null && getBundle.containsKey("summary")) {
            swipeLayout.setRefreshing(true);
            getHistorySummary(userCashierId, paymentType, zDay);
        } else {
            count = realm.where(Header.class).equalTo("VRCashier",  session.getKeyNewUserId()).count();
            if (count < 1) {
                getHistory();
            }
        }


        // Runs independently of the branch above, so with table management on a fetch happens
        // whatever the count.
        if (session.getKeyIsTableManagement() == 1) {
            getHistory();
        }

        Log.d("cekHistory", "on create view called");

        return rootView;
    }

    /**
     * Reloads header from Realm: summary rows when userCashierId is set, otherwise all headers. If
     * loading throws, the exception is printed and the list stays cleared, or partly filled, and
     * is still shown.
     */
    public void setRecyclerView(){
        try {
            header.clear();
            if (!userCashierId.equals("")) {
                header.addAll(helper.findAllHeaderSummary());
            } else {
                header.addAll(helper.findAllHeader());
            }

            Log.d("cekHeader", "Header size  " + header.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter and its click listener are created only on the first call. Later calls pass
        // the refilled list and notify the adapter.
        if (adapter ==null) {
            adapter = new HistoryAdapter(getActivity(), header, new HistoryAdapter.OnItemClickListener() {
                @Override
                public void searchFunctionRunning(HeaderModel product, int position) {

                }

                @Override
                public void onClick(HeaderModel product, int position) {

                    if(tabletSize) {
                        Intent myIntent;
                        // On tablets, table management set to 1 opens the table history screen.
                        // Any other value opens the detail screen, and phones always open the
                        // detail screen.
                        if (session.getKeyIsTableManagement() == 1) {
                            myIntent = new Intent(getActivity(), HistoryTableActivity.class);
                        } else {
                            myIntent = new Intent(getActivity(), HistoryDetailActivity.class);
                        }
                        // A receipt number starting with "R", such as "R001", sends the linked
                        // journal id. Any other receipt sends the header's own id.
                        myIntent.putExtra("trxNo", product.getReceiptNumber().startsWith("R") ? product.getLinkJournalId() : product.getHeader_id());
                        // Tells the detail screen it was opened from a summary list.
                        if (!userCashierId.equals("")) {
                            myIntent.putExtra("summary", 1);
                        }
                        startActivity(myIntent);
                    }else{
                        Intent myIntent = new Intent(getActivity(), HistoryDetailActivity.class);
                        myIntent.putExtra("trxNo", product.getReceiptNumber().startsWith("R") ? product.getLinkJournalId() : product.getHeader_id());
                        if (!userCashierId.equals("")) {
                            myIntent.putExtra("summary", 1);
                        }
                        startActivity(myIntent);
                    }

                }
            });
            recyclerView.setAdapter(adapter);
        }else{
            adapter.updateData(header);
            adapter.notifyDataSetChanged();


        }
        // An empty list hides the RecyclerView and shows the not-found text instead.
        if(header.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }
        else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
        }
    }


    /**
     * Requests the current user's transactions using the session credentials, store, zday and
     * event id. The response arrives in a callback that updates Realm and the refresh spinner.
     */
    public void getHistory() {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        Call<LoadTransactionResponse> call = api.LoadTransactions(session.getKeyNewUserId(), session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(), session.getKeyNewStoreId(), session.getKeyZday(), session.getKeyEventId());
        call.enqueue(new retrofit2.Callback<LoadTransactionResponse>() {
            @Override
            public void onResponse(Call<LoadTransactionResponse> call, Response<LoadTransactionResponse> response) {
                // An HTTP failure only stops the spinner, and only while the activity is alive and
                // the spinner is showing.
                if (!response.isSuccessful() && getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
                if(response.isSuccessful()) {
                    Log.d("Testlog", "Masuk history");
                    // The result string is compared ignoring case, so "OK" and "ok" take the same
                    // branch.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm realm = Realm.getDefaultInstance();
                        final RealmResults<Header> realmResultsHead = realm.where(Header.class).equalTo("isSync", true).findAll();

                        realm.beginTransaction();

                        realm.commitTransaction();
                        final List<Header> hdrs = response.body().getTransactionInfo();
                        // Each downloaded header is marked synced and gets a timeSpan parsed from
                        // its VRTime string before it is stored.
                        for (Header hdr : hdrs) {
                            hdr.setSync(true);
                            hdr.setTimeSpan(Util.getTimeFromString(hdr.getVRTime()));
                        }
                        // copyToRealmOrUpdate upserts by primary key, so reloading the same
                        // transactions replaces rows instead of adding duplicates.
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(hdrs);

                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // Runs only after the write commits, so the rebuilt list includes
                                // the new rows. Then it closes the realm opened for this response.
                                setRecyclerView();
                                if (realm != null && !realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        });

                        // The spinner stops as soon as the write is queued, before the
                        // asynchronous write has finished.
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }

                        CoreApplication.getInstance().closeDay("history list");

                    } else {
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<LoadTransactionResponse> call, Throwable t) {
                t.printStackTrace();

                if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Closes the realm opened in onCreateView before the view is torn down. The guard skips a
        // realm that is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroyView();

    }

    /**
     * Loads one cashier's transactions from the settlement service for the given payment type and
     * zday, using the storeId taken from the arguments. The response handling matches getHistory
     * except for the clearing step below.
     */
    public void getHistorySummary(final String userCashierId, final String trxType, final String zday) {
        ApiServiceSettlement api = ApiClient.getClient().create(ApiServiceSettlement.class);
        Call<LoadTransactionResponse> call = api.LoadTrxSummary(userCashierId, session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(), storeId, trxType, zday);
        call.enqueue(new retrofit2.Callback<LoadTransactionResponse>() {
            @Override
            public void onResponse(Call<LoadTransactionResponse> call, Response<LoadTransactionResponse> response) {
                if (!response.isSuccessful() && getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
                if(response.isSuccessful()) {
                    Log.d("Testlog", userCashierId+" "+trxType+" "+zday);
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm realm = Realm.getDefaultInstance();
                        final RealmResults<Header> realmResultsHead = realm.where(Header.class).equalTo("isSync", true).findAll();
                        final RealmResults<Journal> realmResultsJournal = realm.where(Journal.class).equalTo("isSync", true).findAll();

                        realm.beginTransaction();
                        // Deletes every synced Header and Journal in one synchronous transaction,
                        // so a summary load replaces all previously synced rows. Unsynced local
                        // rows are kept.
                        realmResultsHead.deleteAllFromRealm();
                        realmResultsJournal.deleteAllFromRealm();
                        realm.commitTransaction();
                        final List<Header> hdrs = response.body().getTransactionInfo();
                        // Only the sync flag is set here. Unlike getHistory, no timeSpan is
                        // derived.
                        for (Header hdr : hdrs) {
                            hdr.setSync(true);
                        }
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Same upsert by primary key as getHistory. setRecyclerView then
                                // reads the summary rows through RealmHelper.
                                realm.copyToRealmOrUpdate(hdrs);

                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                setRecyclerView();
                                if (realm != null && !realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        });

                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }

                        // An "lg" result ends the day exactly as getHistory does.
                        CoreApplication.getInstance().closeDay("history list");

                    } else {
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<LoadTransactionResponse> call, Throwable t) {
                t.printStackTrace();

                if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu, inflater);
        // The menu may not hold a search item. In that case no query listener is attached and only
        // the edit field could filter.
        MenuItem item = menu.findItem(R.id.action_search);

        if (null != item) {
            item.setVisible(true);

            final SearchView searchView = (SearchView) item.getActionView();
            searchView.setOnQueryTextListener(this);
            item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Clearing the query on collapse fires onQueryTextChange with "", which resets
                    // the adapter filter to the full list.
                    searchView.setQuery("", false);
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView's default behaviour. Filtering
        // already happens on each change.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        Log.d("cekHistory", "onAttach");
        super.onAttach(context);
    }



    @Override
    public void onResume() {
        Log.d("cekHistory", "onResume");
        super.onResume();

        // Re-reads Realm and the session totals each time the fragment resumes, so returning from
        // a detail screen shows current data.
        setRecyclerView();
        totalHistory.setText(String.valueOf(Tools.formatRp(getActivity(), session.getKeyTotalHistory())));
        totalTransaction.setText(String.valueOf(header.size()));
        totalProduct.setText(String.valueOf(session.getKeyTotalTransaction()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.d("cekHistory", "setUserVisible");
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("cekHistory", "setUserVisible");
        // Pager visibility callbacks can arrive before the view exists. The getView check skips
        // the refresh until onCreateView has run.
        if (isVisibleToUser && getView() != null) {
            setRecyclerView();

            totalHistory.setText(String.valueOf(Tools.formatRp(getActivity(), session.getKeyTotalHistory())));
            totalTransaction.setText(String.valueOf(header.size()));
            totalProduct.setText(String.valueOf(session.getKeyTotalTransaction()));
        }
        else {
            Log.d("MyFragment", "Fragment is not visible.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreateView from the same key.
        outState.putInt("selected", selected);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Needs the adapter, which exists once onCreateView has called setRecyclerView.
        adapter.getFilter().filter(newText);
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("cekHistory", "onViewCreated");
    }

    /**
     * Removes unsynced duplicates of headers that others refer to, then queues the first pending
     * offline header as a SyncJob. While pending rows remain, each change to the pending set
     * queues the current first row again. Once the set is empty, the listener is detached and the
     * realm closed.
     */
    public void checkSyncOffline() {
        // An earlier call's listener is removed and its realm closed before a new one starts.
        if (offlineRealm != null) {
            // Detaching and closing the previous run first keeps only one listener and one open
            // realm at a time.
            headerOffs.removeChangeListener(changeListener);
            offlineRealm.close();
            offlineRealm = null;
        }
        final Realm realm = Realm.getDefaultInstance();
        headerOffs = realm.where(HeaderOffline.class).equalTo("isSyncPending", true).findAll();
        // A detached copy is iterated so that deletions inside the loop cannot change the list
        // being walked.
        List<Header> headerSyncers = realm.copyFromRealm(realm.where(Header.class).findAll());

        Header headerBuffer;
        for (int i= 0; headerSyncers.size() > i; i++) {
            // Finds an unsynced header whose receiptNumber equals this header's refReceipt. For
            // example, if a header has refReceipt "X" and an unsynced header has receipt "X", the
            // unsynced one is deleted.
            headerBuffer = realm.where(Header.class).equalTo("isSync", false).and().equalTo("receiptNumber", headerSyncers.get(i).getRefReceipt()).findFirst();
            if (headerBuffer != null) {
                realm.beginTransaction();
                headerBuffer.deleteFromRealm();
                realm.commitTransaction();
            }
        }
        if (headerOffs.size() > 0) {
            // The job gets a detached copy, so it does not depend on this thread's realm staying
            // open.
            HeaderOffline headerOffline = realm.copyFromRealm(headerOffs.first());
            JobManagerFactory.getJobManager().addJobInBackground(new SyncJob(headerOffline));
        }

        // Keep queueing pending offline headers until none are left, then close the realm
        changeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object element) {
                // Queues the current first pending row again on each change, so a row is queued
                // until it leaves the pending set.
                if (headerOffs.size() > 0) {
                    HeaderOffline headerOffline = realm.copyFromRealm(headerOffs.first());
                    JobManagerFactory.getJobManager().addJobInBackground(new SyncJob(headerOffline));
                } else if (headerOffs.size() == 0) {
                    headerOffs.removeChangeListener(changeListener);
                    // This is the realm captured from checkSyncOffline. Clearing offlineRealm
                    // stops the next call from closing it a second time.
                    if (realm != null && !realm.isClosed()) {
                        realm.close();
                    }
                    offlineRealm = null;
                }
            }
        };

        // The realm stays open only while the listener is attached and is kept in offlineRealm for
        // later cleanup. With nothing pending it is closed at once.
        if (headerOffs.size() > 0) {
            headerOffs.addChangeListener(changeListener);
            offlineRealm = realm;
        } else {
            realm.close();
        }
    }

    /**
     * Refreshes the list and the three totals as onResume does. It needs onCreateView to have run,
     * since it uses the adapter and total views.
     */
    public void updateView(){
        setRecyclerView();
        totalHistory.setText(String.valueOf(Tools.formatRp(getActivity(), session.getKeyTotalHistory())));
        totalTransaction.setText(String.valueOf(header.size()));
        totalProduct.setText(String.valueOf(session.getKeyTotalTransaction()));
    }
}
