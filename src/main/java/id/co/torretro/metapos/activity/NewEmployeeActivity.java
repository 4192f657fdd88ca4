/*
 * Shows one kind of staff list for the logged-in user's store (supervisors, cashiers or waiters),
 * chosen by the "getListEmployee" intent extra and by the role stored in the session. On creation,
 * resume and swipe-refresh, the screen calls one of getOwnerStore, getCashier or getWaiter. Each
 * of these fetches from the API, replaces the matching Realm table, then rebuilds the shared
 * employees list from EmployeeHelper and hands it to the adapter. The add button opens the detail
 * screen for result 201 unless the count of stored staff has reached the limit from RealmHelper,
 * in which case a subscription screen opens instead. The filter popup and the search fields only
 * narrow data already held locally.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.EmployeeModel;
import id.co.torretro.metapos.models.realm.Feature;
import id.co.torretro.metapos.models.realm.NewCashier;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.models.realm.NewWaiter;
import id.co.torretro.metapos.models.realm.UnikasUser;
import id.co.torretro.metapos.realm.EmployeeHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.CashierResponse;
import id.co.torretro.metapos.rest.GetOwnerStoreResponse;
import id.co.torretro.metapos.rest.GetUserUnikasResponse;
import id.co.torretro.metapos.rest.WaiterResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewEmployeeActivity extends BaseActivity
        implements PopupMenu.OnMenuItemClickListener {

    /**
     * Default Realm instance opened in onCreate and closed in onDestroy; EmployeeHelper reads
     * through it, and onResume counts cashiers with it.
     */
    Realm realm;
    private EmployeeAdapter adapter;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Backing list shared with the adapter through updateDataOri. Every loader and filter clears
     * it and then refills it, so it holds only the result of the most recent load.
     */
    private List<EmployeeModel> employees;
    private EmployeeHelper helper;
    SessionManagement session;

    /**
     * Role of the logged-in user, parsed from the session string in onCreate. It decides the
     * derived role and the toolbar title.
     */
    int role_login = 0;
    boolean tabletSize = false;
    /**
     * Derived role: ROLE_SPV_TENANT when the login is the merchant owner, otherwise
     * ROLE_CSHR_TENANT. It selects which loader runs and is passed to the adapter and the detail
     * screen.
     */
    int role = 0;
    /**
     * Current store id, parsed from the session in onCreate; used for local queries, the request
     * in getWaiter, and the cashier count in onResume.
     */
    int storeId = 0;
    int cashierLimit;
    /**
     * Number of NewCashier rows stored for storeId, recounted in onResume before any refresh
     * completes.
     */
    long cashierCount;
    /**
     * Retrofit service built once per activity instance when the field is initialised; every
     * loader enqueues its call on it.
     */
    ApiService api = ApiClient.getClient().create(ApiService.class);
    Unbinder unbinder;
    RealmHelper realmHelper;
    // 1 = supervisors, 2 = cashiers, 3 = waiters
    int getListEmployee = 0;
    Feature features;
    @BindView(R.id.rvCashier)
    RecyclerView recyclerView;
    @BindView(R.id.textViewNotFound)
    TextView tvNotFound;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.btnNewItem)
    LinearLayout btnNewItem;
    @BindView(R.id.btnNewItemTab)
    LinearLayout btnNewItemTab;
    @BindView(R.id.editSearch)
    EditText editSearch;
    /**
     * Second search field. editSearch is hidden in onCreate, so this one is normally the visible
     * field, but both pass their text to the same adapter filter.
     */
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnfilter)
    LinearLayout btnfilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_employee);
        // Binding must happen before any @BindView field is used below; otherwise those fields are
        // still null.
        ButterKnife.bind(this);
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, so a launch without the extra uses list
            // type 0. Type 0 matches none of the 1/2/3 branches and falls to the cashier defaults.
            getListEmployee = extras.getInt("getListEmployee");
            Log.d("Masukmana", String.valueOf(getListEmployee) + " intent");
        }

        session = CoreApplication.getInstance().getSession();
        // Integer.valueOf throws NumberFormatException if the session store id is not numeric, so
        // the screen depends on the session being filled before launch.
        storeId = Integer.valueOf(session.getKeyNewStoreId());
        role_login = Integer.parseInt(session.getKeyNewUserRole());

        // Only two derived roles are possible: a merchant owner is treated as ROLE_SPV_TENANT, and
        // every other login as ROLE_CSHR_TENANT.
        if(role_login == Constant.ROLE_OWNER_MERCHANT){
            role = Constant.ROLE_SPV_TENANT;
        }else{
            role= Constant.ROLE_CSHR_TENANT;
        }

        // An owner whose session store id is "0" cannot add waiters from this screen, so both add
        // buttons are hidden for list type 3.
        if(role_login == Constant.ROLE_OWNER_MERCHANT && session.getKeyNewStoreId().equals("0") && getListEmployee == 3 ){
            btnNewItem.setVisibility(View.GONE);
            btnNewItemTab.setVisibility(View.GONE);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (tabletSize) {
            toolbar.setNavigationIcon(R.drawable.back_path_white);
        } else {
            toolbar.setNavigationIcon(R.drawable.back_path);
        }

        // Title follows the login role and list type. An owner or supervisor whose list type
        // matches no branch (for example 0) gets no title from this block.
        if(role_login == Constant.ROLE_OWNER_MERCHANT){
            if(getListEmployee == 1){
                getSupportActionBar().setTitle(R.string.spv);
            } else if(getListEmployee == 2){
                getSupportActionBar().setTitle(R.string.cashier);
            } else if(getListEmployee == 3){
                getSupportActionBar().setTitle(R.string.waiter);
            }
        } else if(role_login == Constant.ROLE_SPV_TENANT){
            if(getListEmployee == 2){
                getSupportActionBar().setTitle(R.string.cashier);
            } else if(getListEmployee == 3){
                getSupportActionBar().setTitle(R.string.waiter);
            }
        } else {
            getSupportActionBar().setTitle(R.string.employee);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        employees = new ArrayList<>();
        // Realm must be open before EmployeeHelper is built on it and before onResume runs its
        // count query.
        realm = Realm.getDefaultInstance();
        helper = new EmployeeHelper(realm);
        realmHelper = new RealmHelper(this);

        // Keeps the keyboard closed at start even though the search field may be focusable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        recyclerView = (RecyclerView) findViewById(R.id.rvCashier);
        // Initial load. Under ROLE_SPV_TENANT the list type picks the endpoint; under any other
        // role, cashiers are loaded. setRecyclerView and onResume repeat this dispatch, and each
        // response clears and refills employees, so the last response to complete decides what is
        // shown.
        if (role == Constant.ROLE_SPV_TENANT){
            if(getListEmployee == 1){
                Log.d("Masukmana", "Masuk 1");
                getOwnerStore();
            } else if(getListEmployee == 2){
                Log.d("Masukmana", "Masuk 2");
                getCashier();
            } else if(getListEmployee == 3){
                Log.d("Masukmana", "Masuk 3");
                getWaiter();
            }
        } else {
            getCashier();
        }

        // The column count sets both the phone grid and its spacing decoration. Tablets use a
        // single-column linear list, spaced as one column.
        int mNoOfColumns = Util.calculateNoOfColumns(getApplicationContext());
        RecyclerView.LayoutManager layoutManager;
        if (tabletSize) {
            layoutManager = new LinearLayoutManager(NewEmployeeActivity.this);
        } else {
            layoutManager = new GridLayoutManager(NewEmployeeActivity.this, mNoOfColumns);
        }
        recyclerView.setLayoutManager(layoutManager);
        // Item spacing of 3dp, converted to pixels; the column count passed matches the layout
        // manager chosen above.
        recyclerView.addItemDecoration(new Util.GridSpacingItemDecoration(tabletSize ? 1 : mNoOfColumns,
                Tools.dpToPx(NewEmployeeActivity.this, 3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Creates the adapter on its first call. onResume and the loader callbacks call adapter
        // methods, so this must run in onCreate before them.
        setRecyclerView();

        Tools.onCreateSwipeToRefresh(swipeLayout);

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the spinner straight away; the callbacks of getOwnerStore, getCashier and
                // getWaiter turn it off when their response or failure arrives.
                swipeLayout.setRefreshing(true);
                if (role == Constant.ROLE_SPV_TENANT){
                    if(getListEmployee == 1){
                        getOwnerStore();
                    } else if(getListEmployee == 2){
                        getCashier();
                    } else if(getListEmployee == 3){
                        getWaiter();
                    }
                } else {
                    getCashier();
                }
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);


        // This field is hidden, but its watcher stays registered so it filters the same way if it
        // is shown again.
        editSearch.setVisibility(View.GONE);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters through the adapter's own filter over its original data. adapter is
                // already set because setRecyclerView ran earlier in onCreate.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edit_search.addTextChangedListener(new TextWatcher() {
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

        // Only the add button that fits the device gets a listener; both branches build the same
        // intent for EmployeeDetailActivityNew.
        if (tabletSize) {
            btnNewItemTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NewEmployeeActivity.this, EmployeeDetailActivityNew.class);
                    intent.putExtra("role", role);
                    // The detail screen's "isCashier" extra maps list type 1→0, 2→1, 3→2. For list
                    // type 0, no extra is put here.
                    if(getListEmployee == 1){
                        intent.putExtra("isCashier", 0);
                    } else if(getListEmployee == 2){
                        intent.putExtra("isCashier", 1);
                    } else if(getListEmployee == 3){
                        intent.putExtra("isCashier", 2);
                    }
                    // The new employee is tied to the session's store id, parsed again here rather
                    // than taken from storeId.
                    intent.putExtra("store_id", Integer.valueOf(session.getKeyNewStoreId()));

                    if(getListEmployee == 2){
                        // Limit gate. With a FEATURE_4 limit of 3 and 3 active cashiers, 3 < 3 is
                        // false, so the subscription screen opens with "3" formatted into the
                        // message. With 2 active cashiers, the detail screen opens. On tablets
                        // only list types 2 and 3 go through a gate.
                        if(helper.getAllCashierListActive().size() < realmHelper.getLimit(Constant.FEATURE_4)) {
                            startActivityForResult(intent, 201);
                        }else{
                            Intent intent3 = new Intent(NewEmployeeActivity.this, SubscribeTogoActivity.class);
                            intent3.putExtra(Constant.MESSAGE_TEXT, String.format(getResources().getString(R.string.subs_text_cashier), String.valueOf(realmHelper.getLimit(Constant.FEATURE_4))));
                            intent3.putExtra(Constant.SUBSTOGO, true);
                            intent3.putExtra(Constant.IS_ADDON, true);
                            startActivity(intent3);
                        }
                    } else if(getListEmployee == 3) {
                        // Waiters are counted from the full waiter list, not only the active ones,
                        // and compared with the FEATURE_2 limit.
                        if(helper.getAllWaiterList().size() < realmHelper.getLimit(Constant.FEATURE_2)) {
                            startActivityForResult(intent, 201);
                        }else{
                            Intent intent3 = new Intent(NewEmployeeActivity.this, SubscribeTogoActivity.class);
                            intent3.putExtra(Constant.MESSAGE_TEXT, String.format(getResources().getString(R.string.subs_text_waiter), String.valueOf(realmHelper.getLimit(Constant.FEATURE_2))));
                            intent3.putExtra(Constant.SUBSTOGO, true);
                            intent3.putExtra(Constant.IS_ADDON, true);
                            startActivity(intent3);
                        }
                    }else {
                        // Supervisor lists and list type 0 open the detail screen directly on
                        // tablets, with no limit check.
                        startActivityForResult(intent, 201);
                    }
                }
            });
        } else {
            btnNewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NewEmployeeActivity.this, EmployeeDetailActivityNew.class);
                    intent.putExtra("role", role);
                    if(getListEmployee == 1){
                        intent.putExtra("isCashier", 0);
                    } else if(getListEmployee == 2){
                        intent.putExtra("isCashier", 1);
                    } else if(getListEmployee == 3){
                        intent.putExtra("isCashier", 2);
                    }
                    intent.putExtra("store_id", Integer.valueOf(session.getKeyNewStoreId()));

                    // Phone branch: list types 2 and 0 both go through the active-cashier gate
                    // against FEATURE_4.
                    if(getListEmployee== 2){
                        if(helper.getAllCashierListActive().size() < realmHelper.getLimit(Constant.FEATURE_4)) {
                            startActivityForResult(intent, 201);
                        }else{
                            Intent intent3 = new Intent(NewEmployeeActivity.this, SubscribeTogoActivity.class);
                            intent3.putExtra(Constant.MESSAGE_TEXT, String.format(getResources().getString(R.string.subs_text_cashier), String.valueOf(realmHelper.getLimit(Constant.FEATURE_4))));
                            intent3.putExtra(Constant.SUBSTOGO, true);
                            intent3.putExtra(Constant.IS_ADDON, true);
                            startActivity(intent3);
                        }
                    }else if(getListEmployee == 0){
                        if(helper.getAllCashierListActive().size() < realmHelper.getLimit(Constant.FEATURE_4)) {
                            startActivityForResult(intent, 201);
                        }else{
                            Intent intent3 = new Intent(NewEmployeeActivity.this, SubscribeTogoActivity.class);
                            intent3.putExtra(Constant.MESSAGE_TEXT, String.format(getResources().getString(R.string.subs_text_cashier), String.valueOf(realmHelper.getLimit(Constant.FEATURE_4))));
                            intent3.putExtra(Constant.SUBSTOGO, true);
                            intent3.putExtra(Constant.IS_ADDON, true);
                            startActivity(intent3);
                        }
                    }else if(getListEmployee == 3) {
                        // Same waiter gate as on tablets: all stored waiters compared with the
                        // FEATURE_2 limit.
                        if(helper.getAllWaiterList().size() < realmHelper.getLimit(Constant.FEATURE_2)) {
                            startActivityForResult(intent, 201);
                        }else{
                            Intent intent3 = new Intent(NewEmployeeActivity.this, SubscribeTogoActivity.class);
                            intent3.putExtra(Constant.MESSAGE_TEXT, String.format(getResources().getString(R.string.subs_text_waiter), String.valueOf(realmHelper.getLimit(Constant.FEATURE_2))));
                            intent3.putExtra(Constant.SUBSTOGO, true);
                            intent3.putExtra(Constant.IS_ADDON, true);
                            startActivity(intent3);
                        }
                    }else {
                        // Only list type 1 reaches here on phones, so supervisors are added
                        // without a limit check.
                        startActivityForResult(intent, 201);
                    }
                }
            });
        }

        btnfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is inflated fresh on each click, and its item clicks go to
                // onMenuItemClick in this activity.
                PopupMenu popup = new PopupMenu(NewEmployeeActivity.this, view);
                popup.setOnMenuItemClickListener(NewEmployeeActivity.this);
                popup.inflate(R.menu.menu_filter);
                popup.getMenu().findItem(R.id.option_satu).setVisible(true);
                popup.getMenu().findItem(R.id.option_dua).setVisible(true);
                popup.show();
            }
        });

    }

    /**
     * Clears the list and starts the asynchronous loader, then creates or refreshes the adapter
     * with the list as it is now, usually empty. The loaded rows arrive later through the loader's
     * Realm success callback. Exceptions thrown while starting the request are caught and printed,
     * so the adapter setup below still runs.
     */
    public void setRecyclerView() {
        try {
            employees.clear();
            if(role == Constant.ROLE_SPV_TENANT){
                if(getListEmployee == 1){
                    getOwnerStore();
                } else if(getListEmployee == 2){
                    getCashier();
                } else if(getListEmployee == 3){
                    getWaiter();
                }
            } else {
                getCashier();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (adapter == null) {
            // The adapter keeps employees as its data and receives the derived role, which it may
            // use to choose how each row is shown.
            adapter = new EmployeeAdapter(NewEmployeeActivity.this, employees, new EmployeeAdapter.OnItemClickListener() {
                @Override
                public void onClickMore(EmployeeModel obj, View view, int pos) {

                }

                @Override
                public void onClick(EmployeeModel obj, int position) {
                    Intent intent = new Intent(NewEmployeeActivity.this, EmployeeDetailActivityNew.class);
                    Log.d("Masukmana", String.valueOf(obj.getUser_id()) + "  id");
                    // Opens the detail screen for the tapped employee, passing its user id
                    // together with the same role and list-type extras used when adding.
                    intent.putExtra("user_id", obj.getUser_id());
                    intent.putExtra("role", role);
                    if(getListEmployee == 1){
                        intent.putExtra("isCashier", 0);
                    } else if(getListEmployee == 2){
                        intent.putExtra("isCashier", 1);
                    } else if(getListEmployee == 3){
                        intent.putExtra("isCashier", 2);
                    }
                    // An inactive employee opens in a mode flagged by "isExpiredSubsUser", and
                    // only that status sets the flag.
                    if(obj.getStatus() == Constant.EMPLOYEE_INACTIVE){
                        intent.putExtra("isExpiredSubsUser", true);
                    }
                    // Store id and name come from the tapped row, not the session, so rows from
                    // other stores open with their own store.
                    intent.putExtra("store_id", obj.getStore_id());
                    intent.putExtra("store_name", obj.getStore_name());
                    startActivityForResult(intent, 201);

                }
            }, role);
            // Swaps between the list and the "not found" text whenever notifyDataSetChanged fires.
            // An adapter with 0 items hides the RecyclerView and shows tvNotFound.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (recyclerView != null) {
                        if (adapter.getItemCount() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            tvNotFound.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            tvNotFound.setVisibility(View.GONE);
                        }
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            // The first notify triggers the observer at once, so an empty starting list shows the
            // not-found text until data arrives.
            adapter.notifyDataSetChanged();
        } else {
            // On later calls the existing adapter is reused and given the cleared list; it stays
            // empty until the loader's callback refills it.
            adapter.updateDataOri(employees);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears before reloading so rows from an earlier load or filter are not kept.
        employees.clear();
        cashierCount = realm.where(NewCashier.class).equalTo("store_id", storeId).count();

        // For the supervisor role the list stays empty until the loader's callback fills it from
        // Realm.
        if (role == Constant.ROLE_SPV_TENANT){
            if(getListEmployee == 1){
                getOwnerStore();
            } else if(getListEmployee == 2){
                getCashier();
            } else if(getListEmployee == 3){
                getWaiter();
            }
        } else if (role == Constant.ROLE_CSHR_TENANT) {
            getCashier();
            // The cashier role shows locally stored cashiers for this store at once, while
            // getCashier runs. When the request succeeds, its callback replaces them with
            // helper.getAllCashierList(), and both add buttons stay hidden for this role.
            employees.addAll(helper.getAllCashier(storeId));
            btnNewItemTab.setVisibility(View.GONE);
            btnNewItem.setVisibility(View.GONE);
        } else {
            employees.addAll(helper.getAllUserStore(storeId));
        }


        // adapter is never null here because onCreate always runs setRecyclerView before the first
        // onResume.
        adapter.updateDataOri(employees);
        adapter.notifyDataSetChanged();

        // When the session holds an updated profile picture value, the same loader is dispatched
        // again so the list is reloaded after the change.
        if (!session.getKeyUpdatedProfilePicture().equals("")) {
            if (role == Constant.ROLE_SPV_TENANT){
                if(getListEmployee == 1){
                    getOwnerStore();
                } else if(getListEmployee == 2){
                    getCashier();
                } else if(getListEmployee == 3){
                    getWaiter();
                }
            } else {
                getCashier();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home action closes the screen, the same as the navigation click listener.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes only the activity's own instance; the instances opened inside loader callbacks
        // are closed in their own success handlers.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Fetches users for this store and saves them to Realm in a background transaction. A "lg"
     * result calls CoreApplication.closeDay, and failures are ignored.
     */
    public void getUnikasSetting() {
        api.getUnikasUser(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), storeId + "")
                .enqueue(new Callback<GetUserUnikasResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<GetUserUnikasResponse> call, @NonNull Response<GetUserUnikasResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                final List<UnikasUser> users = response.body().getUser();
                                // Each user is stamped with the current store id before saving, so
                                // the stored rows are tied to this store even if the response
                                // lacks it.
                                if (users != null)
                                    for (UnikasUser u : users)
                                        u.setStore_id(storeId);

                                Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(users);
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        if (realm != null && !realm.isClosed()) {
                                            realm.close();
                                        }

                                    }
                                });
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                CoreApplication.getInstance().closeDay("history list");
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GetUserUnikasResponse> call, @NonNull Throwable t) {
                    }
                });

    }

    /**
     * Loads cashiers from the API and replaces every stored NewCashier row with the response. It
     * then shows helper.getAllCashierList() and stops the refresh spinner.
     */
    public void getCashier() {
        int storeId = this.storeId;
        // the merchant owner lists cashiers of all stores
        if (session.getKeyNewUserRole().equals("2"))
            storeId = 0;
        api.getCashier(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), storeId + "", Constant.NEWSUBSCRIBE)
                .enqueue(new Callback<CashierResponse>() {

                    @Override
                    public void onResponse(@NonNull Call<CashierResponse> call, @NonNull final Response<CashierResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                if (response.body().getCashier() != null) {
                                    // A separate Realm instance is opened for this response and
                                    // closed in the success callback below.
                                    final Realm mRealm = Realm.getDefaultInstance();
                                    RealmResults<NewCashier> realmResults = mRealm.where(NewCashier.class).findAll();
                                    mRealm.beginTransaction();
                                    // Deletes every NewCashier row, for all stores, synchronously
                                    // before the asynchronous insert, so the table briefly holds
                                    // no cashiers.
                                    realmResults.deleteAllFromRealm();
                                    mRealm.commitTransaction();
                                    mRealm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // Runs on Realm's background thread; rows with an
                                            // existing primary key are updated rather than
                                            // duplicated.
                                            realm.copyToRealmOrUpdate(response.body().getCashier());
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            // The success callback runs back on the calling
                                            // thread, so it can update views; the isFinishing
                                            // check skips the spinner while the screen is closing.
                                            if (!isFinishing() && swipeLayout.isRefreshing())
                                                swipeLayout.setRefreshing(false);
                                            employees.clear();
                                            // Reads from the activity's realm through
                                            // EmployeeHelper, after the async write has committed.
                                            employees.addAll(helper.getAllCashierList());
                                            if (adapter != null)
                                                adapter.updateDataOri(employees);
                                            adapter.notifyDataSetChanged();
                                            if (mRealm != null && !mRealm.isClosed()) {
                                                mRealm.close();
                                            }
                                        }
                                    });
                                } else {

                                    if (!isFinishing() && swipeLayout.isRefreshing())
                                        swipeLayout.setRefreshing(false);
                                }
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                if (!isFinishing() && swipeLayout.isRefreshing())
                                    swipeLayout.setRefreshing(false);
                                CoreApplication.getInstance().closeDay("history list");
                            } else {

                                if (!isFinishing() && swipeLayout.isRefreshing())
                                    swipeLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CashierResponse> call, @NonNull Throwable t) {
                        if (!isFinishing() && swipeLayout.isRefreshing())
                            swipeLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Loads waiters for storeId from the API, replaces all stored NewWaiter rows, then shows
     * helper.getAllWaiterList(). It follows the same delete-then-insert steps as getCashier.
     */
    public void getWaiter(){
        int merchantId = storeId;
        if (session.getKeyNewUserRole().equals(Constant.ROLE_OWNER_MERCHANT+""))
            merchantId = 0;
        // The request sends the session's user id and merchant id along with this.storeId and the
        // NEWSUBSCRIBE constant.
        api.getWaiter(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewUserId(), storeId+"", session.getKeyNewMerchantId(), Constant.NEWSUBSCRIBE)
                .enqueue(new Callback<WaiterResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<WaiterResponse> call, @NonNull final Response<WaiterResponse> response) {
                        if(response.isSuccessful()){
                            if(response.body().getResult().equalsIgnoreCase("ok")){
                                if(response.body().getWaiters() != null){
                                    final Realm mRealm = Realm.getDefaultInstance();
                                    RealmResults<NewWaiter> realmResults = mRealm.where(NewWaiter.class).findAll();
                                    mRealm.beginTransaction();
                                    // Every stored waiter is removed before the response is
                                    // written, so an empty response list leaves none stored.
                                    realmResults.deleteAllFromRealm();
                                    mRealm.commitTransaction();
                                    mRealm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.copyToRealmOrUpdate(response.body().getWaiters());
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            if (!isFinishing() && swipeLayout.isRefreshing())
                                                swipeLayout.setRefreshing(false);

                                            employees.clear();
                                            // Shows all stored waiters; the active-only list is
                                            // used only by the cashier gates, not here.
                                            employees.addAll(helper.getAllWaiterList());

                                            if (adapter != null)
                                                adapter.updateDataOri(employees);
                                            adapter.notifyDataSetChanged();
                                            if (mRealm != null && !mRealm.isClosed()) {
                                                mRealm.close();
                                            }
                                        }
                                    });
                                } else {
                                    if (!isFinishing() && swipeLayout.isRefreshing())
                                        swipeLayout.setRefreshing(false);
                                }
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                if (!isFinishing() && swipeLayout.isRefreshing())
                                    swipeLayout.setRefreshing(false);
                                CoreApplication.getInstance().closeDay("history list");
                            } else {
                                if (!isFinishing() && swipeLayout.isRefreshing())
                                    swipeLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<WaiterResponse> call, Throwable t) {
                        if (!isFinishing() && swipeLayout.isRefreshing())
                            swipeLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Loads the merchant's owner/store records, replaces the stored NewOwnerStore rows, and then
     * rebuilds employees from local supervisor data.
     */
    public void getOwnerStore(){
        api.getOwnerStore(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.NEWSUBSCRIBE)
                .enqueue(new Callback<GetOwnerStoreResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<GetOwnerStoreResponse> call, @NonNull final Response<GetOwnerStoreResponse> response) {
                        if(response.isSuccessful()){
                            // Unlike the other loaders, there is no null check on the response
                            // list before the table is replaced.
                            if(response.body().getResult().equalsIgnoreCase("ok")){
                                final Realm mRealm = Realm.getDefaultInstance();
                                RealmResults<NewOwnerStore> realmResults = mRealm.where(NewOwnerStore.class).findAll();
                                mRealm.beginTransaction();
                                realmResults.deleteAllFromRealm();
                                mRealm.commitTransaction();
                                mRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(response.body().getOwner_store());
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        if (!isFinishing() && swipeLayout.isRefreshing())
                                            swipeLayout.setRefreshing(false);

                                        employees.clear();

                                        if (role == Constant.ROLE_SPV_TENANT){
                                            if(getListEmployee == 1){
                                                // With list type 1 under ROLE_SPV_TENANT, employees
                                                // is filled with helper.getAllSupervisor(); for
                                                // other list types it stays empty after the clear
                                                // above.
                                                employees.addAll(helper.getAllSupervisor());
                                            } else if (role == Constant.ROLE_CSHR_TENANT) {
                                                employees.addAll(helper.getAllCashier(storeId));
                                            }
                                        }

                                        if (adapter != null)
                                            adapter.updateDataOri(employees);
                                        adapter.notifyDataSetChanged();
                                        if (mRealm != null && !mRealm.isClosed()) {
                                            mRealm.close();
                                        }
                                    }
                                });
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                if (!isFinishing() && swipeLayout.isRefreshing())
                                    swipeLayout.setRefreshing(false);
                                CoreApplication.getInstance().closeDay("history list");
                            } else {
                                if (!isFinishing() && swipeLayout.isRefreshing())
                                    swipeLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetOwnerStoreResponse> call, Throwable t) {
                        if (!isFinishing() && swipeLayout.isRefreshing())
                            swipeLayout.setRefreshing(false);
                    }
                });
    }


    /**
     * Filters from local Realm data, passing 1 for the first option and 2 for the second as the
     * filter value, and replaces the shown list with the result. No request is made.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.option_satu:
                employees.clear();
                if (role == Constant.ROLE_SPV_TENANT){
                    if(getListEmployee == 1){
                        employees.addAll(helper.getFilterEmployee(role, 1, storeId));
                    } else if(getListEmployee == 2){
                        // The cashier filter uses store 0 rather than storeId, so it is not
                        // limited to the current store.
                        employees.addAll(helper.getFilterListCashierOwner(role, 1, 0));
                    } else if(getListEmployee == 3){
                        employees.addAll(helper.getFilterListWaiterOwner(role, 1, storeId));
                    }
                } else if (role == Constant.ROLE_CSHR_TENANT) {
                    employees.addAll(helper.getFilterEmployee(role, 1, storeId));
                }


                adapter.updateDataOri(employees);
                adapter.notifyDataSetChanged();
                return true;
            case R.id.option_dua:

                employees.clear();

                if (role == Constant.ROLE_SPV_TENANT){
                    if(getListEmployee == 1){
                        employees.addAll(helper.getFilterEmployee(role, 2, storeId));
                    } else if(getListEmployee == 2){
                        employees.addAll(helper.getFilterListCashierOwner(role, 2, 0));
                    } else if(getListEmployee == 3){
                        // The session store id is parsed again here, which gives the same value as
                        // storeId set in onCreate.
                        employees.addAll(helper.getFilterListWaiterOwner(role, 2, Integer.valueOf(session.getKeyNewStoreId())));
                    }
                } else if (role == Constant.ROLE_CSHR_TENANT) {
                    employees.addAll(helper.getFilterEmployee(role, 2, storeId));
                }

                adapter.updateDataOri(employees);
                adapter.notifyDataSetChanged();
                return true;
            default:
                // Any other item is left unhandled so the popup's default handling applies.
                return false;
        }
    }
}
