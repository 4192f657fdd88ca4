/*
 * Shows a store's staff and picks the data source from the "role" extra. The supervisor role
 * fetches owner-store records and then lists helper.getAllSupervisor(). The cashier role fetches
 * cashiers and then lists helper.getAllCashier(storeId). Any other role lists locally stored store
 * users, after starting a background download of those users. Each fetch wipes its Realm table,
 * writes the server rows in an async transaction, and then refills the shared employees list
 * before handing it to the adapter. onCreate must run first so that employees, helper and adapter
 * exist, because onResume, swipe-to-refresh and the filter popup all reuse the same reload paths.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.EmployeeAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.EmployeeModel;
import id.co.torretro.metapos.models.realm.NewCashier;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.models.realm.UnikasUser;
import id.co.torretro.metapos.realm.EmployeeHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.CashierResponse;
import id.co.torretro.metapos.rest.GetOwnerStoreResponse;
import id.co.torretro.metapos.rest.GetUserUnikasResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the popup listener so that clicks in the filter popup built in onCreate arrive at
 * onMenuItemClick.
 */
public class EmployeeActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

    @BindView(R.id.rvCashier)
    RecyclerView recyclerView;
    @BindView(R.id.textViewNotFound)
    TextView tvNotFound;
    @BindView(R.id.editSearch)
    EditText  editSearch;
    /**
     * Both search fields drive the same adapter filter. editSearch is hidden in onCreate, so
     * edit_search is the one the user can reach.
     */
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.btnNewItem)
    LinearLayout btnNewItem;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * btnNewItemTab is the tablet add button and btnNewItem the phone one. onCreate and the fetch
     * callbacks show at most one of them, and hide both when the cashier limit is reached or for
     * the store-user role.
     */
    @BindView(R.id.btnNewItemTab)
    LinearLayout btnNewItemTab;
    @BindView(R.id.btnfilter)
    LinearLayout btnfilter;

    /**
     * Created once in setRecyclerView. Every later reload passes new rows through updateDataOri
     * instead of building a new adapter.
     */
    private EmployeeAdapter adapter;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    Unbinder unbinder;
    /**
     * Read from the R.bool.isTablet resource. It chooses the layout manager, the back icon and
     * which add button is used.
     */
    boolean tabletSize = false;

    /**
     * Shared list that every reload path clears and refills. The adapter is built around it, and
     * the async callbacks rewrite it on the UI thread.
     */
    private List<EmployeeModel> employees;
    private EmployeeHelper helper;
    /**
     * Stays 0 unless the "role" extra is present. It is compared against the Constant.ROLE_*
     * values, and any value other than the two tenant roles takes the store-user path.
     */
    int role = 0;
    int storeId = 0;
    /**
     * Built when the activity instance is constructed. Each fetch below enqueues one call on it
     * with the session's user code, token and merchant id.
     */
    ApiService api = ApiClient.getClient().create(ApiService.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_newcashier);
        ButterKnife.bind(this);
        tabletSize = getResources().getBoolean(R.bool.isTablet);

        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent. storeId scopes the cashier fetch, the
        // user download and every helper query.
        storeId = extras.getInt("storeId");

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Tapping the toolbar's back arrow finishes the activity without setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The icon is set after setSupportActionBar. Tablets get the white variant.
        if (tabletSize ){
            toolbar.setNavigationIcon(R.drawable.back_path_white);
        }
        else{
            toolbar.setNavigationIcon(R.drawable.back_path);
        }

        if (extras != null) {
            // Without a "role" key no title is set, and role stays 0 for all later branches.
            if (extras.containsKey("role")) {
                role = extras.getInt("role");
                if (role==Constant.ROLE_SPV_TENANT) {
                    getSupportActionBar().setTitle(getString(R.string.spv));
                } else if (role==Constant.ROLE_CSHR_TENANT) {
                    getSupportActionBar().setTitle(getString(R.string.cashier));
                } else{
                    // Applies to every role other than the two tenant roles. Pull-to-refresh is
                    // disabled because the refresh listener would call getCashier for this role;
                    // the store users are downloaded once here instead.
                    getSupportActionBar().setTitle("Setting Nobu E-Pay");
                    swipeLayout.setEnabled(false);
                    // The download only writes to Realm and does not refresh the list, so its rows
                    // appear the next time a reload path calls getAllUserStore.
                    getUnikasSetting();
                }
            }
        }
        employees = new ArrayList<>();
        // The helper works on the activity's realm instance. The fetch callbacks query through it
        // after their own Realm instances have committed.
        helper = new EmployeeHelper(realm);
        // Keeps the soft keyboard closed when the screen opens, even though it has search fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // On phones the list is a grid of spanCount columns. Tablets use a single-column list, and
        // the spacing decoration one column.
        int spanCount = Util.calculateNoOfColumns(getApplicationContext());
        RecyclerView.LayoutManager layoutManager;
        if( tabletSize ) {
            layoutManager = new LinearLayoutManager(this);
        } else {
            layoutManager = new GridLayoutManager(this, spanCount);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new Util.GridSpacingItemDecoration(tabletSize ? 1 : spanCount, Tools.dpToPx(this, 3),  true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Must come after employees, helper and the layout manager are set up, because this call
        // reads them and creates the adapter that the text watchers and onResume use.
        setRecyclerView();
        Tools.onCreateSwipeToRefresh(swipeLayout);
        // A pull refreshes supervisors through getOwnerStore; every other role goes through
        // getCashier. The spinner is stopped inside those fetches' callbacks.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each exit path of the fetch callbacks turns the spinner off again, but only if
                // the activity is not finishing and it is still spinning.
                swipeLayout.setRefreshing(true);
                if(role==Constant.ROLE_SPV_TENANT){
                    getOwnerStore();
                } else {
                    getCashier();
                }
            }
        };

        swipeLayout.setOnRefreshListener(refreshListener);
        // The view is hidden, but the watcher below is still attached to it.
        editSearch.setVisibility(View.GONE);

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Each keystroke filters the adapter with the full current text. This relies on
                // adapter having been created by setRecyclerView earlier in onCreate.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // On tablets the tab button is shown and the phone button hidden. On phones btnNewItem
        // keeps whatever visibility the layout gives it until a fetch callback changes it.
        if( tabletSize ) {
            btnNewItemTab.setVisibility(View.VISIBLE);
            btnNewItemTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EmployeeActivity.this, EmployeeDetailActivityNew.class);
                    intent.putExtra("role",role);
                    // Outgoing key is "store_id", while this screen reads its own store from
                    // "storeId".
                    intent.putExtra("store_id",storeId);
                    // Add and edit both use request code 201. The list is refreshed by onResume
                    // when this screen comes back to the front.
                    startActivityForResult(intent, 201);
                }
            });

            btnNewItem.setVisibility(View.GONE);
        } else {
            btnNewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EmployeeActivity.this, EmployeeDetailActivityNew.class);
                    intent.putExtra("role",role);
                    intent.putExtra("store_id",storeId);
                    startActivityForResult(intent, 201);
                }
            });
        }

        btnfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored to the filter button. Options one and two are forced
                // visible, and their clicks go to onMenuItemClick.
                PopupMenu popup = new PopupMenu(EmployeeActivity.this, view);
                popup.setOnMenuItemClickListener(EmployeeActivity.this);
                popup.inflate(R.menu.menu_filter);
                Menu menu = popup.getMenu();
                menu.findItem(R.id.option_satu).setVisible(true);
                menu.findItem(R.id.option_dua).setVisible(true);
                popup.show();
            }
        });
    }

    /**
     * Starts the role's fetch, or reads local store users, then either creates the adapter or
     * pushes the rows into it. For the two tenant roles employees is still empty at the end of
     * this method; the network callbacks fill it later.
     */
    public void setRecyclerView(){
        // Any exception from the fetch setup or the helper query is only printed, so adapter setup
        // below still runs.
        try {
            employees.clear();

            if(role==Constant.ROLE_SPV_TENANT){
                getOwnerStore();
            }
            else if (role==Constant.ROLE_CSHR_TENANT){
                getCashier();
            }
            else {
                employees.addAll(helper.getAllUserStore(storeId));
                btnNewItemTab.setVisibility(View.GONE);
                btnNewItem.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first call builds the adapter around the employees list and its click handling;
        // later calls only refresh its data.
        if (adapter == null) {
            adapter = new EmployeeAdapter(this, employees, new EmployeeAdapter.OnItemClickListener() {
                @Override
                public void onClick(EmployeeModel model, int position) {
                    // Under ROLE_ALL_USER a tap opens SettingUnikasActivity with the store, user
                    // id and name, and no result is expected. Every other role opens the detail
                    // screen with request code 201.
                    if(role==Constant.ROLE_ALL_USER){
                        Intent intent = new Intent(EmployeeActivity.this, SettingUnikasActivity.class);
                        intent.putExtra("store_id", model.getStore_id());
                        intent.putExtra("user_id", model.getUser_id());
                        intent.putExtra("userName", model.getUser_name());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(EmployeeActivity.this, EmployeeDetailActivityNew.class);
                        intent.putExtra("user_id", model.getUser_id());
                        intent.putExtra("role", role);
                        intent.putExtra("store_id", model.getStore_id());
                        intent.putExtra("store_name", model.getStore_name());
                        startActivityForResult(intent, 201);
                    }
                }

                // The "more" action is accepted and does nothing.
                @Override
                public void onClickMore(EmployeeModel model, View view, int position) {

                }
            }, role);

            // On every notifyDataSetChanged, the observer swaps between the list and the not-found
            // text. For example, 0 items hides the list and shows textViewNotFound. The null check
            // covers the state after ButterKnife has unbound the views.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (recyclerView != null) {
                        if (adapter.getItemCount() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            tvNotFound.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            tvNotFound.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            // This first notify runs the observer, so the empty state is correct before any fetch
            // returns.
            adapter.notifyDataSetChanged();
        } else {
            // Later calls hand the current employees list to the adapter's unfiltered data.
            adapter.updateDataOri(employees);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs after onCreate and again each time the add or edit screen returns, so every return
     * triggers a fresh fetch or a local read.
     */
    @Override
    public void onResume() {
        super.onResume();

        employees.clear();

        if(role==Constant.ROLE_SPV_TENANT){
            getOwnerStore();
        }
        else if (role==Constant.ROLE_CSHR_TENANT){

            employees.addAll(helper.getAllCashier(storeId));
            // Hides both add buttons when adding one more cashier would exceed the session limit.
            // For example, with a limit of 3, two cashiers give 2+1=3, which is not over the
            // limit, so the buttons stay; three cashiers give 4>3, so they hide. The callbacks
            // later reread the limit through session.getData("ssLimitCashier").
            if(employees.size() + 1 > session.getLimitCashier()) {
                btnNewItem.setVisibility(View.GONE);
                btnNewItemTab.setVisibility(View.GONE);
            }

            // The local count was needed only for the limit check. The list is emptied so that it
            // is filled again from the fresh server data.
            employees.clear();

            getCashier();

        }
        else {
            employees.addAll(helper.getAllUserStore(storeId));
            btnNewItemTab.setVisibility(View.GONE);
            btnNewItem.setVisibility(View.GONE);
        }

        // Relies on the adapter built in onCreate. For the tenant roles this pushes an empty list,
        // which the fetch callback replaces.
        adapter.updateDataOri(employees);
        adapter.notifyDataSetChanged();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Downloads the store's users, tags each with storeId and upserts them into Realm in the
     * background. It touches neither the list nor the refresh spinner.
     */
    public void getUnikasSetting() {

        // The store id is sent as a string through concatenation with an empty string.
        Call<GetUserUnikasResponse> call = api.getUnikasUser(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), ""+storeId);
        call.enqueue(new Callback<GetUserUnikasResponse>() {
            @Override
            public void onResponse(Call<GetUserUnikasResponse> call, Response<GetUserUnikasResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final List<UnikasUser> users = response.body().getUser();
                        if (users != null) {
                            for (UnikasUser user : users) {
                                // Each downloaded user is stamped with the store this screen
                                // requested before it is written.
                                user.setStore_id(storeId);
                            }
                        }
                        // A separate default Realm is opened for the async write and closed in the
                        // success callback.
                        final Realm mRealm = Realm.getDefaultInstance();
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Upserts by primary key. Unlike the cashier and owner-store
                                // fetches, nothing is deleted first, so rows missing from the
                                // response are kept.
                                realm.copyToRealmOrUpdate(users);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if(mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        });
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // A "lg" result hands off to CoreApplication.closeDay with the "history
                        // list" label, and nothing else happens here.
                        CoreApplication.getInstance().closeDay("history list");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserUnikasResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches the store's cashiers, replaces the whole NewCashier table with them, and then
     * rebuilds employees for the current role once the write commits. Apart from the supervisor
     * role, which uses getOwnerStore, this is the fetch that refresh and reload use.
     */
    public void getCashier() {

        Call<CashierResponse> call = api.getCashier(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), ""+storeId, Constant.NEWSUBSCRIBE);
        call.enqueue(new Callback<CashierResponse>() {
            @Override
            public void onResponse(Call<CashierResponse> call, final Response<CashierResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        final Realm mRealm = Realm.getDefaultInstance();

                        // Deletes every NewCashier row, not only this store's, in a synchronous
                        // transaction before the async insert, so the table holds only the latest
                        // response.
                        RealmResults<NewCashier> results = mRealm.where(NewCashier.class).findAll();
                        mRealm.beginTransaction();
                        results.deleteAllFromRealm();
                        mRealm.commitTransaction();

                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // The response body is read inside the background transaction,
                                // which is why response is declared final.
                                realm.copyToRealmOrUpdate(response.body().getCashier());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                                // onSuccess runs back on the thread that started the transaction.
                                // The spinner is stopped only if it is still showing and the
                                // activity is not finishing.
                                if(!EmployeeActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                }

                                // The list is rebuilt per role, because the refresh listener calls
                                // this fetch for every role except the supervisor one.
                                employees.clear();

                                if(role==Constant.ROLE_SPV_TENANT){
                                    employees.addAll(helper.getAllSupervisor());
                                }
                                else if(role==Constant.ROLE_CSHR_TENANT){
                                    employees.addAll(helper.getAllCashier(storeId));

                                    // Same limit rule as in onResume, read as an Integer from
                                    // session data. If adding one more cashier fits under the
                                    // limit, only the add button matching the device size is
                                    // shown.
                                    if(employees.size() + 1 > ((Integer) session.getData("ssLimitCashier")).intValue()) {
                                        btnNewItem.setVisibility(View.GONE);
                                        btnNewItemTab.setVisibility(View.GONE);
                                    }
                                    else {
                                        if(tabletSize) {
                                            btnNewItemTab.setVisibility(View.VISIBLE);
                                            btnNewItem.setVisibility(View.GONE);
                                        } else {
                                            btnNewItem.setVisibility(View.VISIBLE);
                                            btnNewItemTab.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                else {
                                    employees.addAll(helper.getAllUserStore(storeId));
                                    btnNewItemTab.setVisibility(View.GONE);
                                    btnNewItem.setVisibility(View.GONE);
                                }

                                // updateDataOri runs only if the adapter exists, and
                                // notifyDataSetChanged then fires the empty-state observer.
                                if(adapter != null) {
                                    adapter.updateDataOri(employees);
                                }
                                adapter.notifyDataSetChanged();

                                // Closes the Realm that was opened for this response.
                                if(mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        });
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // Stops the spinner before handing off to closeDay.
                        if(!EmployeeActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                        CoreApplication.getInstance().closeDay("history list");
                    }
                    else {
                        // Any other result only stops the spinner and leaves the list unchanged.
                        if(!EmployeeActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<CashierResponse> call, Throwable t) {
                // On a network failure only the spinner stops, and the current list stays.
                if(!EmployeeActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Follows the same flow as getCashier, but it asks for the merchant's owner-store records
     * without a store id and replaces the NewOwnerStore table. The supervisor list is then read
     * from helper.getAllSupervisor().
     */
    public void getOwnerStore() {

        Call<GetOwnerStoreResponse> call = api.getOwnerStore(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.NEWSUBSCRIBE);
        call.enqueue(new Callback<GetOwnerStoreResponse>() {
            @Override
            public void onResponse(Call<GetOwnerStoreResponse> call, final Response<GetOwnerStoreResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        final Realm mRealm = Realm.getDefaultInstance();

                        // Clears every stored NewOwnerStore row before the async insert, so the
                        // table reflects only this response.
                        RealmResults<NewOwnerStore> results = mRealm.where(NewOwnerStore.class).findAll();
                        mRealm.beginTransaction();
                        results.deleteAllFromRealm();
                        mRealm.commitTransaction();

                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Upserts the response's owner-store list inside the background
                                // transaction.
                                realm.copyToRealmOrUpdate(response.body().getOwner_store());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                                if(!EmployeeActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                }

                                employees.clear();

                                if(role==Constant.ROLE_SPV_TENANT){
                                    // Supervisors come from the helper with no store filter. The
                                    // other branches mirror getCashier's callback.
                                    employees.addAll(helper.getAllSupervisor());
                                }
                                else if(role==Constant.ROLE_CSHR_TENANT){
                                    employees.addAll(helper.getAllCashier(storeId));

                                    if(employees.size() + 1 > ((Integer) session.getData("ssLimitCashier")).intValue()) {
                                        btnNewItem.setVisibility(View.GONE);
                                        btnNewItemTab.setVisibility(View.GONE);
                                    }
                                    else {
                                        if(tabletSize) {
                                            btnNewItemTab.setVisibility(View.VISIBLE);
                                            btnNewItem.setVisibility(View.GONE);
                                        } else {
                                            btnNewItem.setVisibility(View.VISIBLE);
                                            btnNewItemTab.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                else {
                                    employees.addAll(helper.getAllUserStore(storeId));
                                    btnNewItemTab.setVisibility(View.GONE);
                                    btnNewItem.setVisibility(View.GONE);
                                }

                                if(adapter != null) {
                                    adapter.updateDataOri(employees);
                                }
                                // Fires the empty-state observer for the rebuilt list.
                                adapter.notifyDataSetChanged();

                                if(mRealm != null && !mRealm.isClosed()) {
                                    // Closes the Realm opened for this response.
                                    mRealm.close();
                                }
                            }
                        });
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // A "lg" result stops the spinner and calls closeDay.
                        if(!EmployeeActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                        CoreApplication.getInstance().closeDay("history list");
                    }
                    else {
                        if(!EmployeeActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<GetOwnerStoreResponse> call, Throwable t) {
                // On a network failure the spinner stops and the list is left as it was.
                if(!EmployeeActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Handles the filter popup. Option one asks helper.getFilterEmployee for code 1 and option two
     * for code 2, both scoped by role and storeId. It returns true for those two items.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.option_satu:
                // employees is refilled only for the two tenant roles; for any other role it stays
                // empty after this clear.
                employees.clear();

                if(role==Constant.ROLE_SPV_TENANT){
                    employees.addAll(helper.getFilterEmployee(role,1, storeId));
                }
                else if(role==Constant.ROLE_CSHR_TENANT){
                    employees.addAll(helper.getFilterEmployee(role,1, storeId));
                }

                // The adapter gets the result of a second, separate query rather than the
                // employees list. This applies to every role.
                adapter.updateDataOri(helper.getFilterEmployee(role,1, storeId));
                adapter.notifyDataSetChanged();
                return true;

            case R.id.option_dua:
                employees.clear();

                if(role==Constant.ROLE_SPV_TENANT){
                    employees.addAll(helper.getFilterEmployee(role,2, storeId));
                }
                else if(role==Constant.ROLE_CSHR_TENANT){
                    employees.addAll(helper.getFilterEmployee(role,2, storeId));
                }

                // Same pattern as option one, using filter code 2.
                adapter.updateDataOri(helper.getFilterEmployee(role,2, storeId));
                adapter.notifyDataSetChanged();
                return true;

            // Other ids return false, so the popup does not treat them as handled.
            default:
                return false;
        }
    }
}
