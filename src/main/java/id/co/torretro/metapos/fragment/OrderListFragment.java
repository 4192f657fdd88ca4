/*
 * Shows locally stored orders in a grouped, filterable list and keeps them in step with the
 * server. The list is read from Realm through helper.findAllOrder into the shared header list,
 * which the adapter draws under sticky headers. setRecyclerView rebuilds it after a "refreshOrder"
 * local broadcast, after the detail screen returns RESULT_OK, and after a server sync finishes.
 * getOrder fetches orders, gives each a group label, replaces every stored Order in one async
 * transaction, then rebuilds the list. On tablets a click updates a detail fragment in place; on
 * phones it opens a detail activity.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.HistoryDetailActivity;
import id.co.torretro.metapos.adapter.OrderAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.OrderModel;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.OrderResponse;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListFragment extends Fragment implements SearchView.OnQueryTextListener {
    private static final String TAG = "Home";
    private RecyclerView recyclerView;
    /**
     * The single list object handed to the adapter; setRecyclerView clears and refills this same
     * instance rather than replacing it, so the adapter and this fragment always refer to the same
     * data.
     */
    private ArrayList<OrderModel> header;
    private RealmHelper helper;
    private OrderAdapter adapter;
    /**
     * Fragment-level Realm, opened in onCreateView and closed in onDestroyView; here it serves
     * only the two count queries that decide whether to sync on open.
     */
    private Realm realm;
    SwipeRefreshLayout swipeLayout;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    EditText editSearch;
    /**
     * Adapter position of the last clicked row on tablets; saved in onSaveInstanceState and
     * clicked again in onViewCreated.
     */
    int selected = 0;
    SessionManagement session;
    boolean tabletSize = false;
    long pending = 0;
    long totalRecord = 0;
    /**
     * Action name for the local broadcast that triggers a reload; the same string is used to
     * register the receiver.
     */
    String intentFilter = "refreshOrder";

    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from the local store only; no server call is made here.
            setRecyclerView();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the search item is shown.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historylist_old, container, false);

        header = new ArrayList<>();
        helper = new RealmHelper(getActivity());
        realm = Realm.getDefaultInstance();
        session = CoreApplication.getInstance().getSession();

        if (savedInstanceState != null) {
            // Falls back to -1 when the bundle lacks the key; findViewHolderForAdapterPosition(-1)
            // then finds nothing, so no row is clicked.
            selected = savedInstanceState.getInt("selected", -1);
        }

        // Chooses between the in-place detail pane and the detail activity in the click handler.
        tabletSize = getResources().getBoolean(R.bool.isTablet);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        Tools.onCreateSwipeToRefresh(swipeLayout);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                // The spinner is turned off by getOrder's callbacks on every outcome, including
                // network failure.
                getOrder();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);

        editSearch = (EditText) view.findViewById(R.id.editSearch);
        editSearch.setVisibility(View.GONE);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Relies on adapter having been created by setRecyclerView at the end of this
                // method, before any text can be typed.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.rvHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must run before the decoration is built, because StickyHeaderDecoration takes the
        // adapter, which is null until this first call creates it.
        setRecyclerView();
        StickyHeaderDecoration decor = new StickyHeaderDecoration(adapter);
        recyclerView.addItemDecoration(decor);

        // Counts orders still awaiting payment that already have a server order id.
        pending = realm.where(Order.class).equalTo("order_status", Constant.PAYMENT_PENDING).isNotNull("order_id").count();
        totalRecord = realm.where(Order.class).count();

        // Syncs on open only when something is pending or the store is empty; e.g. pending 0 with
        // 5 rows skips the call, while pending 2 or 0 rows triggers it.
        if (pending > 0 || totalRecord < 1) {
            getOrder();
        }
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myBroadcastReceiver,
                new IntentFilter(intentFilter));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onCreateView. Only the fragment's own Realm is closed
        // here; the separate instance opened in getOrder is closed by its transaction callbacks.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiver);
        if (realm != null && !realm.isClosed()) realm.close();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Expects the menu to already contain action_search; this fragment only makes it visible
        // and wires it.
        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setVisible(true);
        final SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(this);

        menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Setting an empty query passes an empty string to onQueryTextChange, so
                // collapsing the search view resets the adapter filter.
                searchView.setQuery("", false);
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 93 is the request code used when the phone layout opens HistoryDetailActivity; other
            // codes are ignored.
            if (requestCode == 93) {
                setRecyclerView();
            }
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.getFilter().filter(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // every change.
        return false;
    }

    /**
     * Reloads header from the Realm helper. If the read throws, the error is printed and header
     * stays empty because it was already cleared. The first call creates the adapter and click
     * listener; later calls reattach if needed and push the new data.
     */
    public void setRecyclerView() {
        try {
            header.clear();
            header.addAll(helper.findAllOrder());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter == null) {
            adapter = new OrderAdapter(getActivity(), header, new OrderAdapter.OnItemClickListener() {
                @Override
                public void onClick(OrderModel orderModel, int pos) {
                    if (tabletSize) {
                        if (getFragmentManager() != null) {
                            HistoryDetailFragment nextFrag = (HistoryDetailFragment) getFragmentManager().findFragmentByTag("historydetail");
                            if (nextFrag != null) {
                                // Updates the detail pane tagged "historydetail" if it exists.
                                // selected is stored even when that fragment is absent.
                                nextFrag.updateReceipt(0L, orderModel.getOrder_id(), Constant.PAYMENT_ORDER, 0, false);
                            }
                            selected = pos;
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), HistoryDetailActivity.class);
                        intent.putExtra("orderId", orderModel.getOrder_id());
                        intent.putExtra("mode", Constant.PAYMENT_ORDER);
                        // Request code 93 is matched in onActivityResult to reload the list when
                        // the detail screen returns RESULT_OK.
                        startActivityForResult(intent, 93);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            // Reattaches the adapter if the RecyclerView holds a different one or none.
            if (recyclerView.getAdapter() != adapter) recyclerView.setAdapter(adapter);
            adapter.updateDataOri(header);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected", selected);
    }

    /**
     * Fetches the store's orders with the session's user id, store id, token and user code, then
     * replaces the local Order table with them. The swipe spinner is stopped on every branch, but
     * only while the activity is alive.
     */
    public void getOrder(){
        ApiService api = ApiClient.getClient().create(ApiService.class);
        Call<OrderResponse> call = api.getOrder(session.getKeyNewUserId(), session.getKeyNewStoreId(),
                session.getKeyNewUserToken(), session.getKeyNewUserCode());

        call.enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, final Response<OrderResponse> response) {
                if (response.isSuccessful()) {
                    // Result "ok" stores the data, "lg" calls closeDay, and any other result only
                    // stops the spinner.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // This is a separate instance from the fragment's field. It is closed in
                        // onSuccess or onError below, after the async write.
                        final Realm realm = Realm.getDefaultInstance();
                        // Tags each order before saving. A cashier equal (ignoring case) to the
                        // session's NewFullName gets "My Orders". One containing "customer app"
                        // gets "Customer". Anything else, including a null cashier, gets "Others".
                        // For example "Customer App Web" becomes "Customer".
                        for(Order order : response.body().getTransaction_info()){
                            String kategori = "";

                            if(order.getVRCashier() != null && order.getVRCashier().equalsIgnoreCase(session.getData("NewFullName").toString())){
                                kategori="My Orders";
                            }else if(order.getVRCashier() != null && order.getVRCashier().toLowerCase().contains("customer app")){
                                kategori="Customer";
                            }else{
                                kategori="Others";
                            }
                            order.setGroupOrder(kategori);
                        }
                        // The write runs on a background thread, and the success or error callback
                        // comes back on this thread.
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // The delete runs in the same transaction before the new rows are
                                // written. Orders missing from the response are therefore dropped
                                // instead of lingering.
                                realm.where(Order.class).findAll().deleteAllFromRealm();
                                realm.copyToRealmOrUpdate(response.body().getTransaction_info());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    // Skips the rebuild when the activity is gone or finishing,
                                    // but the local Realm is still closed below.
                                    setRecyclerView();
                                }
                                if (realm != null && !realm.isClosed()) realm.close();
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                error.printStackTrace();
                                realm.close();
                            }
                        });

                        // Stops the spinner as soon as the write is queued, not when it completes.
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }

                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                        // Handled only after the spinner is stopped; the string passed is a caller
                        // label.
                        CoreApplication.getInstance().closeDay("order list frg");
                    }
                    else {
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                } else if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                t.printStackTrace();
                if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so adapter already exists. On tablets it re-clicks the saved
        // row after 500 ms so the detail pane shows it again; if that row has no view holder yet,
        // nothing happens.
        if (tabletSize && adapter.getItemCount() > 0) {
            // Click the previously selected item after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(selected);
                    if (viewHolder != null) {
                        View holderView = viewHolder.itemView;
                        if (holderView != null) {
                            holderView.performClick();
                        }
                    }
                }
            }, 500);
        }
    }
}
