/*
 * Shows the merchant's stores in a searchable, filterable list that mirrors a local Realm table
 * and refreshes that table from the server. onCreate first fills the list from StoreHelper
 * queries. getStore then replaces every local NewStore with the server's copy, and once that write
 * lands it calls getOwnerStore to do the same for NewOwnerStore, while getPaymentSetting upserts
 * payment settings alongside. Swipe-to-refresh, onResume and an OK return from the store detail
 * screen all call getStore again. The plu list and the adapter's source list are refilled together
 * on every data or filter change, and a data observer switches between the list and a not-found
 * label.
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
import id.co.torretro.metapos.adapter.StoreAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.NewStoreModel;
import id.co.torretro.metapos.models.realm.MerchantPaymentInfo;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.realm.StoreHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetOwnerStoreResponse;
import id.co.torretro.metapos.rest.GetStorePaymentResponse;
import id.co.torretro.metapos.rest.GetStoreResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreNewActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.rvStore)
    RecyclerView recyclerView;
    @BindView(R.id.textViewNotFound)
    TextView tvNotFound;
    /**
     * Kept as a field and attached in onCreate; each pull-down shows the spinner and calls
     * getStore, whose response paths stop the spinner again.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Built once by setRecyclerView; later refreshes only hand it new data, so the text watchers,
     * onResume and the network callbacks all expect it to exist already.
     */
    private StoreAdapter adapter;
    /**
     * Supplies the plan limit for FEATURE_3 that the add-store buttons compare against the active
     * store count.
     */
    RealmHelper realmHelper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from a resource bool in onCreate; it picks the navigation icon, the layout manager,
     * which add button is wired and whether the sector filter is offered.
     */
    boolean tabletSize = false;
    /**
     * Shared by getOwnerStore, getPaymentSetting and onCreate; getStore builds its own service
     * instead.
     */
    ApiService api;
    /**
     * The same instance as BaseActivity's realm; the network callbacks declare a local mRealm of
     * their own that shadows this field.
     */
    Realm mRealm;
    @BindView(R.id.btnNewItem)
    LinearLayout btnNewItem;
    @BindView(R.id.btnNewItemTab)
    LinearLayout btnNewItemTab;
    @BindView(R.id.btnfilter)
    LinearLayout btnfilter;
    @BindView(R.id.edit_search)
    EditText edit_search;
    /**
     * Backing list given to the adapter; every refresh clears and refills it in place rather than
     * assigning a new list, and passes the same query result to adapter.updateDataOri.
     */
    private List<NewStoreModel> plu;
    /**
     * Realm queries for all stores, active stores and the filter variants used by the popup menu.
     */
    private StoreHelper helper;
    /**
     * Starts at 1 and flips between 1 and 2 on each pick of the sector option: the first pick
     * filters with (0, 1), the second with (0, 2), the third with (0, 1) again.
     */
    int toggleSector = 1;
    /**
     * Source of the user code, token, merchant id and store id sent with every request, and of the
     * wizard status flag set before opening the store wizard.
     */
    SessionManagement session;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_store);
        ButterKnife.bind(this);

        tabletSize = getResources().getBoolean(R.bool.isTablet);

        //for toolbar supportActionBar
        setSupportActionBar(toolbar);
        // Not null here because setSupportActionBar was given the toolbar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.store);
        if (tabletSize) {
            toolbar.setNavigationIcon(R.drawable.back_path_white);
        } else {
            toolbar.setNavigationIcon(R.drawable.back_path);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must exist before setRecyclerView hands it to the adapter and before any getStore
        // callback refills it.
        plu = new ArrayList<>();
        // BaseActivity's main-thread Realm instance backs the StoreHelper queries and the
        // favourite toggle in onClickMore.
        mRealm = realm;
        helper = new StoreHelper(mRealm);
        realmHelper = new RealmHelper(this);
        session = CoreApplication.getInstance().getSession();
        // Keeps the keyboard closed on entry even though the screen holds search fields.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        api = ApiClient.getClient().create(ApiService.class);
        // Phones use a grid with this many columns. Tablets swap in a single-column list below,
        // and the spacing decoration one column.
        int columnNumber = Util.calculateNoOfColumns(getApplicationContext());
        // Both requests are enqueued, so their callbacks run on the main thread only after
        // onCreate returns; by then setRecyclerView below has created the adapter that getStore's
        // success path updates.
        getStore();
        getPaymentSetting();
        // Phones get a grid of columnNumber columns; tablets replace it with a single-column list.
        RecyclerView.LayoutManager manager = new GridLayoutManager(StoreNewActivity.this, columnNumber);
        if (tabletSize) {
            manager = new LinearLayoutManager(StoreNewActivity.this);
        }
        recyclerView.setLayoutManager(manager);
        // Spacing of 3dp converted to pixels; on tablets the decoration is told there is one
        // column to match the list layout.
        recyclerView.addItemDecoration(new Util.GridSpacingItemDecoration(tabletSize ? 1 : columnNumber, Tools.dpToPx(this, 3), true));

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Shows whatever stores are already in Realm so the screen has content before the server
        // replies.
        setRecyclerView();

        // on swipe reload data
        Tools.onCreateSwipeToRefresh(swipeLayout);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getStore();
            }
        };

        swipeLayout.setOnRefreshListener(refreshListener);
        // editSearch is hidden but keeps its watcher; it and edit_search both feed every keystroke
        // into the adapter's filter.
        editSearch.setVisibility(View.GONE);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on each change to the text, including when it is cleared back to empty.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tablets and phones use different add buttons with the same click logic; only the button
        // for the current form factor is wired and the other is hidden.
        if (tabletSize) {
            btnNewItemTab.setVisibility(View.VISIBLE);
            btnNewItemTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Compares active stores in Realm with the plan limit: with a limit of 3 and 2
                    // active stores the wizard opens, with 3 active stores the subscription screen
                    // opens instead.
                    if (helper.getAllStoreActive().size() < realmHelper.getLimit(Constant.FEATURE_3)) {
                        // Marks the wizard status in the session and tells the wizard to show its
                        // supervisor dialog and that it was opened from this list.
                        session.setKeyWizardStatus("withStatus");
                        Intent intent = new Intent(StoreNewActivity.this, WizardStoreActivity.class);
                        intent.putExtra("dialogSpv", "show");
                        intent.putExtra("fromWhere","fromMaster");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(StoreNewActivity.this, SubscribeTogoActivity.class);
                        // The subscription message gets the numeric store limit formatted into the
                        // subs_text_store string.
                        intent.putExtra(Constant.MESSAGE_TEXT, String.format(
                                getResources().getString(R.string.subs_text_store),
                                String.valueOf(realmHelper.getLimit(Constant.FEATURE_3))));
                        intent.putExtra(Constant.SUBSTOGO, true);
                        intent.putExtra(Constant.IS_ADDON, true);
                        startActivity(intent);
                    }
                }
            });
            btnNewItem.setVisibility(View.GONE);
        } else {
            btnNewItemTab.setVisibility(View.GONE);
            btnNewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same limit check as the tablet button: opening the wizard requires active
                    // stores to be strictly below the FEATURE_3 limit.
                    if (helper.getAllStoreActive().size() < realmHelper.getLimit(Constant.FEATURE_3)) {
                        session.setKeyWizardStatus("withStatus");
                        Intent intent = new Intent(StoreNewActivity.this, WizardStoreActivity.class);
                        intent.putExtra("dialogSpv", "show");
                        intent.putExtra("fromWhere","fromMaster");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(StoreNewActivity.this, SubscribeTogoActivity.class);
                        intent.putExtra(Constant.MESSAGE_TEXT, String.format(
                                getResources().getString(R.string.subs_text_store),
                                String.valueOf(realmHelper.getLimit(Constant.FEATURE_3))));
                        intent.putExtra(Constant.SUBSTOGO, true);
                        intent.putExtra(Constant.IS_ADDON, true);
                        startActivity(intent);
                    }
                }
            });
        }
        btnfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is inflated fresh on every click; the two option items are always made
                // visible, while the sector toggle is shown only on phones.
                PopupMenu popup = new PopupMenu(StoreNewActivity.this, view);
                popup.setOnMenuItemClickListener(StoreNewActivity.this);
                popup.inflate(R.menu.menu_filter);
                popup.getMenu().findItem(R.id.option_satu).setVisible(true);
                popup.getMenu().findItem(R.id.option_dua).setVisible(true);
                if (!tabletSize) {
                    popup.getMenu().findItem(R.id.option_sector).setVisible(true);
                }
                popup.show();
            }
        });
    }

    /**
     * Reloads every store from Realm into plu. The first call builds the adapter with its click
     * handlers and an empty-state observer; later calls only give the existing adapter fresh data.
     * If the Realm read throws, the stack trace is printed and plu stays empty, because it was
     * cleared first, rather than stopping screen setup.
     */
    public void setRecyclerView() {
        try {
            plu.clear();
            plu.addAll(helper.getAllStores());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter == null) {
            adapter = new StoreAdapter(StoreNewActivity.this, plu, new StoreAdapter.OnItemClickListener() {
                @Override
                public void onClick(NewStoreModel obj, int pos) {
                    // Stores with status 4 open the same detail screen with an extra isExpiredSubs
                    // flag; both branches use request code 201 so onActivityResult can refresh
                    // after an OK result.
                    if (obj.getStatus_store() == 4) {
                        Intent i = new Intent(StoreNewActivity.this, StoreDetailActivityNew.class);
                        i.putExtra("store_id", obj.getStore_id());
                        i.putExtra("event_id", obj.getEvent_id());
                        i.putExtra("event_name", obj.getEvent_name());
                        i.putExtra("isExpiredSubs", true);
                        startActivityForResult(i, 201);
                    } else {
                        Intent i = new Intent(StoreNewActivity.this, StoreDetailActivityNew.class);
                        i.putExtra("store_id", obj.getStore_id());
                        i.putExtra("event_id", obj.getEvent_id());
                        i.putExtra("event_name", obj.getEvent_name());
                        startActivityForResult(i, 201);
                    }
                }

                @Override
                public void onClickMore(NewStoreModel obj, View view, int pos) {
                    // Flips the favourite flag inside a synchronous transaction on the main-thread
                    // Realm; if no row has this store_id, the transaction commits with no change.
                    mRealm.beginTransaction();
                    NewStore result = mRealm.where(NewStore.class).equalTo("store_id", obj.getStore_id()).findFirst();
                    if (result != null) {
                        if (result.isFavourite()) {
                            result.setFavourite(false);
                        } else {
                            result.setFavourite(true);
                        }
                    }
                    mRealm.commitTransaction();
                    // Redraws only the tapped row; this reaches the observer's onItemRangeChanged
                    // rather than onChanged, so the empty-state check below does not run.
                    adapter.notifyItemChanged(pos);
                }
            });
            // Only full data-set notifications reach onChanged, and each one re-checks the item
            // count: zero hides the list and shows the not-found label, anything else does the
            // reverse.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // After unbind the view fields are null, so a late notification skips the
                    // visibility update.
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
            // Fires the observer once so the empty label matches the initial data.
            adapter.notifyDataSetChanged();
        } else {
            adapter.updateDataOri(helper.getAllStores());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        // Runs after onCreate as well, and again each time the user comes back from the wizard,
        // detail or subscription screens, so plu and the adapter are refilled from Realm and the
        // server is asked again.
        super.onResume();
        getStore();
        plu.clear();
        plu.addAll(helper.getAllStores());
        adapter.updateDataOri(helper.getAllStores());
        getStore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the merchant's stores. On "ok" it replaces every local NewStore with the response
     * and then chains getOwnerStore. On "lg" it calls closeDay. Any other result only stops the
     * refresh indicator. An unsuccessful HTTP status or a network failure leaves local data
     * untouched and only stops the refresh indicator.
     */
    public void getStore() {
        // Sends the session's user code, token and merchant id with the subscription constant; the
        // service is built per call rather than taken from the api field.
        Call<GetStoreResponse> call = ApiClient.getClient().create(ApiService.class).
                getStore(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.NEWSUBSCRIBE);
        call.enqueue(new Callback<GetStoreResponse>() {
            @Override
            public void onResponse(Call<GetStoreResponse> call, Response<GetStoreResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // A separate default instance is opened because the async success callback
                        // below closes it, leaving the activity's own Realm open.
                        final Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<NewStore> results = mRealm.where(NewStore.class).findAll();
                        // All old rows are deleted in their own committed transaction first, since
                        // copyToRealmOrUpdate only inserts or overwrites by primary key and would
                        // otherwise keep stores the server no longer returns.
                        mRealm.beginTransaction();
                        results.deleteAllFromRealm();
                        mRealm.commitTransaction();
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm bgRealm) {
                                // Runs on Realm's background thread and writes the store list
                                // taken from the captured response.
                                bgRealm.copyToRealmOrUpdate(response.body().getStore());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // Runs back on the main thread once the write commits, so the
                                // Realm queries here see the new stores.
                                plu.clear();
                                plu.addAll(helper.getAllStores());
                                adapter.updateDataOri(helper.getAllStores());
                                adapter.notifyDataSetChanged();
                                // Stops the spinner only while the activity is alive, since the
                                // callback can arrive after it starts finishing.
                                if (!StoreNewActivity.this.isFinishing()) {
                                    if (swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }
                                // Owner stores are fetched only after the store write has
                                // succeeded; a failed write skips both this call and the close
                                // below.
                                getOwnerStore();
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        });

                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (StoreNewActivity.this != null && !StoreNewActivity.this.isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                        // An "lg" result hands control to closeDay, with a label that names this
                        // screen as the caller.
                        CoreApplication.getInstance().closeDay("store fragment");
                    } else {
                        if (StoreNewActivity.this != null && !StoreNewActivity.this.isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    }
                } else if (!StoreNewActivity.this.isFinishing()) {
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<GetStoreResponse> call, Throwable t) {
                if (!StoreNewActivity.this.isFinishing()) {
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Mirrors getStore for NewOwnerStore: on "ok" it deletes all local owner rows in a committed
     * transaction and then writes the response's owner_store list asynchronously. In this class it
     * is called only from getStore's success callback, so the store rows are already written when
     * it runs.
     */
    public void getOwnerStore() {
        Call<GetOwnerStoreResponse> call2 = api.getOwnerStore(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                Constant.NEWSUBSCRIBE);

        call2.enqueue(new Callback<GetOwnerStoreResponse>() {
            @Override
            public void onResponse(Call<GetOwnerStoreResponse> call, Response<GetOwnerStoreResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<NewOwnerStore> results = mRealm.where(NewOwnerStore.class).findAll();
                        mRealm.beginTransaction();
                        results.deleteAllFromRealm();
                        mRealm.commitTransaction();
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm bgRealm) {
                                bgRealm.copyToRealmOrUpdate(response.body().getOwner_store());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                                if (StoreNewActivity.this != null && !StoreNewActivity.this.isFinishing()) {
                                    if (swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }
                            }
                        });
                        // Stops the spinner right after starting the async write without waiting
                        // for it; onSuccess checks the spinner again once the write finishes.
                        if (StoreNewActivity.this != null && !StoreNewActivity.this.isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (StoreNewActivity.this != null && !StoreNewActivity.this.isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                        // "lg" is handled the same way as in getStore, with its own caller label.
                        CoreApplication.getInstance().closeDay("owner list");
                    } else {

                        if (StoreNewActivity.this != null && !StoreNewActivity.this.isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    }
                }

            }

            // Failure does nothing: getStore already stopped the spinner before making this call.
            @Override
            public void onFailure(Call<GetOwnerStoreResponse> call, Throwable t) {
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the request code used for the store detail screen; only an OK result reloads
        // stores and payment settings and calls manageMenu(1) on a newly constructed
        // BottomActivity.
        if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                getStore();
                getPaymentSetting();
                BottomActivity bot = new BottomActivity();
                bot.manageMenu(1);
            }
        }
    }

    /**
     * Fetches payment settings for the session's current store and upserts the merchant info and
     * the setting list into Realm on a background thread. Old rows are not cleared first, so
     * settings missing from the response stay. A result other than "ok" or "lg", a non-2xx status
     * or a network failure changes nothing.
     */
    public void getPaymentSetting() {
        api.getStorePaymentSetting(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(), session.getKeyNewMerchantId(), session.getKeyNewStoreId()).enqueue(new Callback<GetStorePaymentResponse>() {
            @Override
            public void onResponse(Call<GetStorePaymentResponse> call, Response<GetStorePaymentResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final MerchantPaymentInfo merchantInfo = response.body().getMerchant();
                        // Kept as a raw List and passed straight to copyToRealmOrUpdate, which
                        // takes an Iterable of Realm objects.
                        final List settings = response.body().getSetting();
                        final Realm mRealm = Realm.getDefaultInstance();

                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm bgRealm) {
                                bgRealm.copyToRealmOrUpdate(merchantInfo);
                                bgRealm.copyToRealmOrUpdate(settings);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // Closes the instance opened above only after the write commits; a
                                // failed write leaves it open.
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        });
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // Same "lg" handling as the other requests, with its own caller label.
                        CoreApplication.getInstance().closeDay("employee detail");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetStorePaymentResponse> call, Throwable t) {


            }
        });
    }

    /**
     * Each option replaces the shown list with a StoreHelper filter result; the meaning of the two
     * numeric arguments lives in getFilterStore. Known ids return true to consume the click, and
     * any other id returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.option_dua:
                // The filter query runs twice, once to refill plu and once to give the adapter its
                // source list, so both hold the same filtered stores.
                plu.clear();
                plu.addAll(helper.getFilterStore(2, 0));
                adapter.updateDataOri(helper.getFilterStore(2, 0));
                adapter.notifyDataSetChanged();
                return true;
            case R.id.option_satu:
                plu.clear();
                plu.addAll(helper.getFilterStore(1, 0));
                adapter.updateDataOri(helper.getFilterStore(1, 0));
                adapter.notifyDataSetChanged();
                return true;
            case R.id.option_sector:
                // Successive picks alternate between the (0, 1) and (0, 2) filters using
                // toggleSector.
                if (toggleSector == 1) {
                    toggleSector = 2;
                    plu.clear();
                    plu.addAll(helper.getFilterStore(0, 1));
                    adapter.updateDataOri(helper.getFilterStore(0, 1));
                    adapter.notifyDataSetChanged();
                } else {
                    toggleSector = 1;
                    plu.clear();
                    plu.addAll(helper.getFilterStore(0, 2));
                    adapter.updateDataOri(helper.getFilterStore(0, 2));
                    adapter.notifyDataSetChanged();
                }
                return true;
            default:
                return false;
        }

    }

}
