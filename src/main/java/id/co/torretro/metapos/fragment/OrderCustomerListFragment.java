/*
 * Shows the orders placed through the customer app, read from the local Realm database, in a list
 * with sticky headers and a search filter, and can pull a fresh copy of all orders from the
 * server. The list is rebuilt by setRecyclerView whenever the live Realm query changes, a local
 * "refreshOrder" broadcast arrives, the detail screen returns with request code 93, or a server
 * fetch is saved. getOrder runs on swipe-to-refresh, and at view creation only when there are
 * pending-payment orders or no orders at all. On tablets a click updates the sibling fragment
 * tagged "historydetail" in place; on phones it opens HistoryDetailActivity.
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
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderCustomerListFragment extends Fragment implements SearchView.OnQueryTextListener{
    private static final String TAG = "Home";
    private RecyclerView recyclerView;
    private Realm realm;
    private RealmHelper helper;
    /**
     * The same list instance backs the adapter for the fragment's lifetime; setRecyclerView clears
     * and refills it instead of replacing it.
     */
    private ArrayList<OrderModel> header;

    private OrderAdapter adapter;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    SwipeRefreshLayout swipeLayout;
    EditText editSearch;
    SessionManagement session;
    RealmChangeListener changeListener;
    /**
     * Live query of orders that have an order_id and the "Customer" group; its rows are never read
     * here, it is kept only so its change listener can trigger setRecyclerView.
     */
    RealmResults<Order> orderCustomer;

    /**
     * Adapter position of the last row clicked on a tablet; it is saved in onSaveInstanceState and
     * clicked again by onViewCreated to restore the detail pane.
     */
    int selected = 0;
    boolean tabletSize = false;
    /**
     * These two counts, filled in onCreateView, decide whether the server is queried at startup.
     */
    long pending= 0;
    long totalRecord = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the search action is wired to this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historylist_old, container, false);
        header = new ArrayList<>();
        helper = new RealmHelper(getActivity());
        realm = Realm.getDefaultInstance();
        session = CoreApplication.getInstance().getSession();

        if (savedInstanceState != null) {
            // When the key is absent after recreation, -1 is used, which matches no adapter
            // position, so onViewCreated clicks nothing.
            selected = savedInstanceState.getInt("selected", -1);
        }

        tabletSize = getResources().getBoolean(R.bool.isTablet);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        orderCustomer = realm.where(Order.class).isNotNull("order_id").equalTo("groupOrder", "Customer").findAll();
        changeListener = new RealmChangeListener () {
            @Override
            public void onChange(Object o) {
                setRecyclerView();
            }
        };
        // Any write touching these results, including the full replacement done by getOrder,
        // rebuilds the list.
        orderCustomer.addChangeListener(changeListener);

        swipeLayout = view.findViewById(R.id.swipeLayout);
        Tools.onCreateSwipeToRefresh(swipeLayout);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getOrder's callbacks turn the indicator off in every outcome (ok, "lg", other
                // result, HTTP error, network failure), provided the activity is still alive.
                swipeLayout.setRefreshing(true);
                getOrder();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);

        editSearch = view.findViewById(R.id.editSearch);
        // The inline search box is hidden; filtering normally comes from the action bar
        // SearchView, but the watcher still filters if the box is shown.
        editSearch.setVisibility(View.GONE);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        recyclerView = view.findViewById(R.id.rvHistory);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        // Must run before the decoration is built, because StickyHeaderDecoration takes the
        // adapter and the adapter is only created inside setRecyclerView.
        setRecyclerView();

        StickyHeaderDecoration decor = new StickyHeaderDecoration(adapter);
        recyclerView.addItemDecoration(decor);

        // Counts pending-payment orders across all groups. With pending 0 and totalRecord 5
        // nothing is fetched; with pending 2, or with an empty table (totalRecord 0), getOrder
        // runs.
        pending = realm.where(Order.class).equalTo("order_status", Constant.PAYMENT_PENDING).isNotNull("order_id").count();
        totalRecord = realm.where(Order.class).count();

        if (pending > 0 || totalRecord < 1){
            getOrder();
        }

        // Registered once per view and unregistered in onDestroyView, so a recreated view does not
        // leave a second receiver behind.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myBroadcastReceiver, new IntentFilter(intentFilter));
        return view;
    }

    /**
     * Action name that other screens broadcast locally to ask this list to reload from Realm.
     */
    String intentFilter = "refreshOrder";
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setRecyclerView();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView(){
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiver);
        // Closes the fragment's own Realm, opened in onCreateView; the network callback's Realm is
        // closed separately in getOrder.
        if (realm != null && !realm.isClosed())
        realm.close();
        super.onDestroyView();
    }

    @Override
    public void onDestroy(){
        if (realm != null && !realm.isClosed()){
            if (orderCustomer != null)
                orderCustomer.removeAllChangeListeners();
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search item comes from the menu already built by the host; this fragment only makes
        // it visible and attaches its listeners.
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(true);
        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Setting the query to empty passes "" to onQueryTextChange, which clears the
                // adapter filter when the search view collapses.
                searchView.setQuery("",false);
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // 93 is the request code used when opening HistoryDetailActivity on phones, so returning
        // from the detail screen reloads the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 93) {
            setRecyclerView();
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        adapter.getFilter().filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on every text change.
        return false;
    }

    /**
     * Reloads customer orders through RealmHelper into header, creates the adapter and click
     * handler on the first call, and afterwards pushes the new data into the existing adapter. If
     * the helper throws, the exception is printed and the list is left empty, because it was
     * cleared first.
     */
    public void setRecyclerView() {
        try {
            header.clear();
            header.addAll(helper.findAllOrderCustomer());
        }
        catch (Exception e){
            e.printStackTrace();
        }

        if (adapter == null) {
            adapter = new OrderAdapter(getActivity(), header, new OrderAdapter.OnItemClickListener() {
                @Override
                public void onClick(OrderModel model, int position) {
                    // Tablet: the detail pane is updated in place and the position remembered;
                    // phone: a separate activity is opened with the order id, payment-order mode
                    // and the customer flag set to 1.
                    if (tabletSize) {
                        if (getFragmentManager() != null) {
                            HistoryDetailFragment history = (HistoryDetailFragment) getFragmentManager().findFragmentByTag("historydetail");
                            if (history != null) {
                                history.updateReceipt(0, model.getOrder_id(), Constant.PAYMENT_ORDER, 0, true);
                            }
                            selected = position;
                        }
                    }
                    else {
                        Intent intent = new Intent(getActivity(), HistoryDetailActivity.class);
                        intent.putExtra("orderId", model.getOrder_id());
                        intent.putExtra("mode", Constant.PAYMENT_ORDER);
                        intent.putExtra("customer", 1);
                        startActivityForResult(intent, 93);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            // The adapter field outlives the view, so after the view is recreated the new
            // RecyclerView has no adapter until it is attached again here.
            if (recyclerView.getAdapter() != adapter)
                recyclerView.setAdapter(adapter);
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
     * Asks the server for the store's orders using the ids and token held in the session. Result
     * "ok" replaces every stored order with the response, "lg" stops the spinner and calls
     * closeDay, and any other result or failure only stops the spinner.
     */
    public void getOrder() {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<OrderResponse> orderResponseCall = apiService.getOrder(session.getKeyNewUserId(),
                session.getKeyNewStoreId(),
                session.getKeyNewUserToken(),
                session.getKeyNewUserCode());
        orderResponseCall.enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, final Response<OrderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // This Realm instance belongs to the network callback. It is closed in
                        // onSuccess or onError below, not by the fragment.
                        Realm realm = Realm.getDefaultInstance();

                        for (Order order : response.body().getTransaction_info()){
                            // Labels each order before saving: cashier equal to the session's
                            // "NewFullName" (ignoring case) gives "My Orders", a cashier
                            // containing "customer app" gives "Customer", and a null or other
                            // cashier gives "Others". For example "Customer App 2" becomes
                            // "Customer".
                            order.setGroupOrder( order.getVRCashier()!= null && order.getVRCashier().equalsIgnoreCase(session.getData("NewFullName").toString()) ? "My Orders" : order.getVRCashier() != null && order.getVRCashier().toLowerCase().contains("customer app") ? "Customer" : "Others");
                        }

                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Runs on a background thread with its own Realm; deleting first
                                // makes this a full replacement, so orders missing from the
                                // response disappear locally.
                                realm.where(Order.class).findAll().deleteAllFromRealm();
                                realm.copyToRealmOrUpdate(response.body().getTransaction_info());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // The orderCustomer listener will also fire for this write; this
                                // call refreshes the list directly as well, but only while the
                                // activity is alive.
                                if (getActivity() != null && !getActivity().isFinishing())
                                    setRecyclerView();
                                if (realm != null && !realm.isClosed())
                                    realm.close();
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                error.printStackTrace();
                                if (realm != null && !realm.isClosed())
                                    realm.close();
                            }
                        });

                        // The spinner stops as soon as the write is queued, without waiting for
                        // the asynchronous transaction to finish.
                        if (getActivity() != null && !getActivity().isFinishing())
                            if (swipeLayout.isRefreshing())
                                swipeLayout.setRefreshing(false);
                    }
                    else {
                        if (response.body().getResult().equalsIgnoreCase("lg")) {
                            if (getActivity() != null && !getActivity().isFinishing())
                                if (swipeLayout.isRefreshing())
                                    swipeLayout.setRefreshing(false);
                            // "lg" is handled by the application's closeDay, with a label naming
                            // this screen as the caller.
                            CoreApplication.getInstance().closeDay("order list frg");
                        }

                        else
                        if (getActivity() != null && !getActivity().isFinishing())
                            if (swipeLayout.isRefreshing())
                                swipeLayout.setRefreshing(false);
                    }
                }
                else if (getActivity() != null && !getActivity().isFinishing())
                    if (swipeLayout.isRefreshing())
                        swipeLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                t.printStackTrace();
                if (getActivity() != null && !getActivity().isFinishing())
                    if (swipeLayout.isRefreshing())
                        swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView, so the adapter already exists. The 500 ms delay
        // gives the list time to lay out, since findViewHolderForAdapterPosition returns null for
        // rows not yet bound.
        if (tabletSize && adapter.getItemCount() > 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RecyclerView.ViewHolder v = recyclerView.findViewHolderForAdapterPosition(selected);
                    if (v != null && v.itemView != null)
                        v.itemView.performClick();
                }
            }, 500);
        }

    }
}
