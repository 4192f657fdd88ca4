/*
 * Shows the store's employees in a grid, either supervisors or cashiers depending on the role
 * argument. The list is read from the local Realm database through EmployeeHelper and refreshed
 * from the server on swipe. onCreateView binds views, opens a Realm, builds the adapter through
 * setRecyclerView, and wires the refresh, search and add-employee actions, and onResume rebuilds
 * the list from Realm each time the screen comes back. A refresh calls getCashier or
 * getOwnerStore, which replace one Realm table with the server response and then reload the shared
 * plu list into the adapter. onDestroyView closes the Realm and unbinds the views, and the async
 * callbacks check swipeLayout for null to tell that the view is already gone.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.EmployeeDetailActivityNew;
import id.co.torretro.metapos.adapter.EmployeeAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.EmployeeModel;
import id.co.torretro.metapos.models.realm.NewCashier;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.realm.EmployeeHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.CashierResponse;
import id.co.torretro.metapos.rest.GetOwnerStoreResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the toolbar SearchView's query listener, which onCreateOptionsMenu registers, so typing
 * there filters the adapter.
 */
public class EmployeeFragment extends Fragment implements SearchView.OnQueryTextListener {

    @BindView(R.id.btnNewItem)
    FloatingActionButton btnNewItem;
    @BindView(R.id.rvCashier)
    RecyclerView recyclerView;
    @BindView(R.id.textViewNotFound)
    TextView tvNotFound;
    @BindView(R.id.editSearch)
    EditText editSearch;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * A single list instance is shared by setRecyclerView, onResume and both server callbacks.
     * Each of them clears and refills it in place, and this is the list given to the adapter when
     * it is built.
     */
    private List<EmployeeModel> plu;
    private EmployeeAdapter adapter;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    private EmployeeHelper helper;
    /**
     * role comes from the fragment arguments and decides which list is loaded and which server
     * call a refresh makes. storeId is parsed from the session and selects whose cashiers are
     * read.
     */
    int role = 0, storeId = 0;

    SessionManagement session;
    Realm realm;
    /**
     * Each fragment instance builds one service proxy when it is constructed.
     */
    ApiService api = ApiClient.getClient().create(ApiService.class);

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called, which is where the search item is made
        // visible.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newcashier, container, false);
        unbinder = ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // Without a role key, role keeps its default of 0.
        if (args != null && args.containsKey("role")){
            role = args.getInt("role");
        }

        session = CoreApplication.getInstance().getSession();
        // The session store id is a string, and it must hold a decimal integer or Integer.valueOf
        // throws NumberFormatException here.
        storeId = Integer.valueOf(session.getKeyNewStoreId());

        plu = new ArrayList<>();
        // This Realm backs helper for every later list read, including those in the async
        // callbacks, and is closed only in onDestroyView.
        realm = Realm.getDefaultInstance();
        helper = new EmployeeHelper(realm);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Repeats the lookup ButterKnife already made for this id, so the field keeps the same
        // view.
        recyclerView = (RecyclerView) view.findViewById(R.id.rvCashier) ;
        // The column count follows the screen width. The same count goes to the spacing
        // decoration, with 3 dp converted to pixels, so the gaps line up with the grid.
        int mNoOfColumns = Util.calculateNoOfColumns(getActivity().getApplicationContext());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new Util.GridSpacingItemDecoration(mNoOfColumns, Tools.dpToPx(getActivity(),3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Must run before the listeners below, because the text watcher and the search callback
        // call adapter.getFilter(), and onResume expects the adapter to exist.
        setRecyclerView();

        Tools.onCreateSwipeToRefresh(swipeLayout);

        // For supervisors, a refresh calls the owner-store endpoint, and for every other role it
        // calls the cashier endpoint.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                if (role == Constant.ROLE_SPV_TENANT){
                    getOwnerStore();
                } else {
                    getCashier();
                }
            }
        };

        swipeLayout.setOnRefreshListener(refreshListener);
        // The inline search box is hidden, so filtering comes from the toolbar SearchView. The
        // watcher still forwards any text to the same adapter filter.
        editSearch.setVisibility(View.GONE);
        editSearch.addTextChangedListener(new TextWatcher() {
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

        btnNewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent insert = new Intent(getActivity(), EmployeeDetailActivityNew.class);
                insert.putExtra("role", role);
                insert.putExtra("store_id", Integer.valueOf(session.getKeyNewStoreId()));
                // onResume reloads the list from Realm when this fragment comes back to the
                // foreground after the detail screen.
                startActivityForResult(insert, 201);
            }
        });

        return view;
    }

    /**
     * Loads plu from Realm for the current role. On the first call it creates the adapter, and on
     * later calls it pushes the refreshed list into the existing one. A failing query is only
     * logged, which leaves plu with whatever was added before the exception.
     */
    public void setRecyclerView() {

        try {
            plu.clear();
            if (role == Constant.ROLE_SPV_TENANT){
                plu.addAll(helper.getAllSupervisor());
            } else if(role == Constant.ROLE_CSHR_TENANT){
                plu.addAll(helper.getAllCashier(storeId)); // Get list of cashier

                // Hides the add button once one more cashier would go past the session limit. With
                // a limit of 3, two cashiers give 3 > 3, which is false, so the button stays;
                // three cashiers give 4 > 3 and it is hidden. This method only hides the button,
                // while onResume also shows it again.
                if (plu.size() + 1 > session.getLimitCashier()) {
                    btnNewItem.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter == null){
            // A click opens the detail screen with the tapped employee's user id, store id and
            // store name plus the current role.
            adapter = new EmployeeAdapter(getActivity(), plu, new EmployeeAdapter.OnItemClickListener() {
                @Override
                public void onClick(EmployeeModel obj, int position) {
                    Intent detail = new Intent(getActivity(), EmployeeDetailActivityNew.class);
                    detail.putExtra("user_id", obj.getUser_id());
                    detail.putExtra("role", role);
                    detail.putExtra("store_id", obj.getStore_id());
                    detail.putExtra("store_name", obj.getStore_name());
                    startActivityForResult(detail, 201);
                }

                @Override
                public void onClickMore(EmployeeModel obj, View view, int position) {

                }
            }, role);

            // Switches between the grid and the not-found text whenever the adapter reports a full
            // data change, which is why every update in this class ends with notifyDataSetChanged.
            // The null check covers notifications that arrive after unbind has cleared
            // recyclerView.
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
            adapter.notifyDataSetChanged();

        } else {
            adapter.updateDataOri(plu);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // The Realm is closed before the views are unbound. Callbacks that arrive later see a null
        // swipeLayout and return before they reach helper.
        if (realm != null && !realm.isClosed()){
            realm.close();
        }

        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // In the fragment lifecycle this runs after onCreateView, so adapter and helper are
        // already set. It repeats the role-based load of setRecyclerView, but also shows the add
        // button again while the cashier count is below the limit.
        plu.clear();
        if (role == Constant.ROLE_SPV_TENANT){
            plu.addAll(helper.getAllSupervisor());
        } else if(role == Constant.ROLE_CSHR_TENANT){
            plu.addAll(helper.getAllCashier(storeId)); // Get list of cashier

            if (plu.size() + 1 > session.getLimitCashier()) {
                btnNewItem.setVisibility(View.GONE);
            } else {
                btnNewItem.setVisibility(View.VISIBLE);
            }
        }

        adapter.updateDataOri(plu);
        adapter.notifyDataSetChanged();

    }

    /**
     * Fetches the store's cashiers using the session's user code, token, merchant id and store id.
     * On an ok result it deletes every stored NewCashier synchronously, writes the response list
     * in an async transaction, and reloads the grid once that write succeeds.
     */
    public void getCashier() {
        Call<CashierResponse> callBack = api.getCashier(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(), session.getKeyNewMerchantId(), session.getKeyNewStoreId(), Constant.NEWSUBSCRIBE);
        callBack.enqueue(new Callback<CashierResponse>() {
            @Override
            public void onResponse(Call<CashierResponse> call, final Response<CashierResponse> response) {

                if (response.isSuccessful()) {
                    // Results are compared ignoring case: ok stores the data, ng only stops the
                    // spinner, and any other value also calls CoreApplication.closeDay.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // This is a separate instance from the fragment's realm, so its lifetime
                        // follows the async write rather than the view.
                        final Realm mRealm = Realm.getDefaultInstance();

                        final RealmResults<NewCashier> results = mRealm.where(NewCashier.class).findAll();
                        // The delete is committed before the async write starts. The table stays
                        // empty until the new rows land, and cashiers missing from the response do
                        // not survive the refresh.
                        mRealm.beginTransaction();
                        results.deleteAllFromRealm();
                        mRealm.commitTransaction();

                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realmTransact) {
                                // Runs on Realm's background thread with its own instance, and
                                // copyToRealmOrUpdate inserts or overwrites rows by primary key.
                                realmTransact.copyToRealmOrUpdate(response.body().getCashier());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // A null swipeLayout means unbind has run and the fragment's realm
                                // is closed. Only mRealm is released, and the list is left alone.
                                if (swipeLayout == null) {
                                    mRealm.close();
                                    return;
                                }
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    if (swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }

                                // Rebuilds plu for the current role from helper now that the
                                // response rows are committed.
                                plu.clear();
                                if (role == Constant.ROLE_SPV_TENANT) {
                                    plu.addAll(helper.getAllSupervisor());
                                } else if (role == Constant.ROLE_CSHR_TENANT) {
                                    plu.addAll(helper.getAllCashier(storeId)); // Get list of cashier
                                }

                                if (adapter != null) {
                                    adapter.updateDataOri(plu);
                                }
                                adapter.notifyDataSetChanged();

                                // mRealm stays open until the async write finishes, because its
                                // callbacks are delivered through this instance.
                                if ((mRealm != null) && (!mRealm.isClosed())) {
                                    mRealm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                if (swipeLayout != null && swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                }
                                mRealm.close();
                            }
                        });

                        // Runs right after the async write is queued, so the spinner stops without
                        // waiting for onSuccess.
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout != null) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("ng")) {
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout != null) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    } else {
                        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout != null) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }

                        CoreApplication.getInstance().closeDay("employee fragment");
                    }
                } else if (swipeLayout != null && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<CashierResponse> call, Throwable t) {
                // Network or parsing failures only stop the spinner, and the list keeps its last
                // contents.
                if (swipeLayout != null && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search item comes from a menu inflated outside this fragment. findItem returns null
        // when the item is absent, and the calls below would then throw.
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(true);
        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);

        // Both handlers return true so the item is allowed to expand and collapse.
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Clear the search when the search view is closed
                searchView.setQuery("", false);
                return true;
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default, since filtering
        // already happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Passes every query change to the adapter's filter, including the empty text set when the
        // search view collapses.
        adapter.getFilter().filter(newText);
        return true;
    }

    /**
     * Follows the same flow as getCashier, but for the NewOwnerStore table, using the
     * merchant-level endpoint without a store id. After the write succeeds it reloads plu from
     * helper for the current role, as getCashier does.
     */
    public void getOwnerStore() {

        Call<GetOwnerStoreResponse> callBack = api.getOwnerStore(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.NEWSUBSCRIBE);
        callBack.enqueue(new Callback<GetOwnerStoreResponse>() {
            @Override
            public void onResponse(Call<GetOwnerStoreResponse> call, final Response<GetOwnerStoreResponse> response) {
                if(response.isSuccessful()){
                    // Here lg is the result that calls closeDay. Unlike getCashier, any result
                    // other than ok or lg only stops the spinner.
                    if(response.body().getResult().equalsIgnoreCase("ok")){
                        final Realm mRealm = Realm.getDefaultInstance();

                        // Every stored owner-store row is removed first, so only the rows in this
                        // response remain after the write.
                        final RealmResults<NewOwnerStore> results = mRealm.where(NewOwnerStore.class).findAll();
                        mRealm.beginTransaction();
                        results.deleteAllFromRealm();
                        mRealm.commitTransaction();

                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realmTransact) {
                                // The rows from getOwner_store() are merged by primary key on
                                // Realm's background thread.
                                realmTransact.copyToRealmOrUpdate(response.body().getOwner_store());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // As in getCashier, a null swipeLayout means the view is gone, so
                                // only mRealm is released.
                                if (swipeLayout == null) {
                                    mRealm.close();
                                    return;
                                }
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    if (swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }

                                plu.clear();
                                if (role == Constant.ROLE_SPV_TENANT) {
                                    plu.addAll(helper.getAllSupervisor());
                                } else if (role == Constant.ROLE_CSHR_TENANT) {
                                    plu.addAll(helper.getAllCashier(storeId)); // Get list of cashier
                                }

                                if (adapter != null) {
                                    adapter.updateDataOri(plu);
                                }
                                adapter.notifyDataSetChanged();

                                if ((mRealm != null) && (!mRealm.isClosed())) {
                                    mRealm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                if (swipeLayout != null && swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                }
                                // mRealm is also closed on the error path, so the instance opened
                                // in onResponse is released whether the write succeeds or fails.
                                mRealm.close();
                            }
                        });

                        if(getActivity()!=null && !getActivity().isFinishing() && swipeLayout != null)
                        {
                            if(swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }

                    } else if(response.body().getResult().equalsIgnoreCase("lg")) {
                        if(getActivity()!=null && !getActivity().isFinishing() && swipeLayout != null) {
                            if(swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                        CoreApplication.getInstance().closeDay("owner list");
                    } else {
                        if(getActivity()!=null && !getActivity().isFinishing() && swipeLayout != null) {
                            if(swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    }
                } else if (swipeLayout != null && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<GetOwnerStoreResponse> call, Throwable t) {
                if (swipeLayout != null && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }
}
