/*
 * Shows the merchant's stores from the local Realm database in a grid and lets the user filter
 * them, toggle a favourite flag, open one or add a new one, while keeping them in step with the
 * server. Data moves from the server into Realm, from Realm into the plu list, and from there into
 * StoreAdapter. getStore replaces every cached NewStore, reloads plu, and then chains
 * getOwnerStore, which replaces NewOwnerStore records the same way. The fragment's own Realm,
 * opened in onCreateView and closed in onDestroyView, backs the helper and the favourite toggle,
 * while each network callback opens and closes its own instance.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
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
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.IntroActivity;
import id.co.torretro.metapos.activity.StoreDetailActivityNew;
import id.co.torretro.metapos.adapter.StoreAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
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

public class StoreFragment extends Fragment implements SearchView.OnQueryTextListener {

    @BindView(R.id.rvStore)
    RecyclerView recyclerView;
    @BindView(R.id.textViewNotFound)
    TextView tvNotFound;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.btnNewItem)
    FloatingActionButton btnNewItem;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Backing list for StoreAdapter; every refresh clears and refills it in place from
     * helper.getAllStores() instead of assigning a new list.
     */
    private List<NewStoreModel> plu;
    private StoreAdapter adapter;
    Unbinder unbinder;
    SessionManagement session;
    ApiService api;
    /**
     * Realm for the current view's lifetime; StoreHelper and the favourite toggle both read and
     * write through it.
     */
    Realm mRealm;
    private StoreHelper helper;
    SwipeRefreshLayout.OnRefreshListener refreshListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the toolbar search item can be wired to this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        // Fills the @BindView fields; they stay usable until unbinder.unbind() in onDestroyView
        // sets them back to null.
        unbinder = ButterKnife.bind(this, view);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle("Metapos");

        // The adapter keeps this list, so a recreated view refills the same one.
        if (plu == null) plu = new ArrayList<>();
        // Opened before StoreHelper and setRecyclerView, which query it, and matched by the close
        // in onDestroyView.
        mRealm = Realm.getDefaultInstance();
        helper = new StoreHelper(mRealm);
        session = CoreApplication.getInstance().getSession();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        api = ApiClient.getClient().create(ApiService.class);

        // The same column count goes to the layout manager and the spacing decoration, so the 3 dp
        // gutters line up with the grid columns.
        int mNoOfColumns = Util.calculateNoOfColumns(getActivity().getApplicationContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new Util.GridSpacingItemDecoration(mNoOfColumns, Tools.dpToPx(getActivity(), 3), true));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Needs plu, helper, session and the layout manager set above, and must run before the
        // text watcher or search callbacks touch adapter.
        setRecyclerView();
        Tools.onCreateSwipeToRefresh(swipeLayout);

        // A swipe shows the spinner and calls getStore; the callbacks in getStore and
        // getOwnerStore turn it off again.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getStore();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);
        // The inline field stays hidden, so filtering normally comes from the toolbar SearchView,
        // but anything typed here goes to the same adapter filter.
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

        // Opens the store setup flow in insert mode; request code 201 is shared with the detail
        // screen, so onActivityResult refreshes after either one.
        btnNewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), IntroActivity.class);
                i.putExtra("mode", "insert");
                startActivityForResult(i, 201);
            }
        });
        return view;
    }

    /**
     * Reloads plu from Realm, then creates the adapter on the first call or, for a recreated view,
     * attaches the existing adapter to the new RecyclerView and refreshes it. An exception while
     * reading stores is only printed, which leaves plu empty.
     */
    public void setRecyclerView() {
        try {
            plu.clear();
            plu.addAll(helper.getAllStores());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hides the add button once non-event stores reach the limit: with a limit of 5, four
        // stores give 4+1=5, which is not above 5, so it stays; five stores give 6 > 5 and it is
        // hidden. This path only hides; onResume also shows it again.
        if ((helper.getStoreNonEvent().size() + 1) > (int) session.getData("ssLimitStore")) {
            btnNewItem.setVisibility(View.GONE);
        }


        // The adapter outlives the view, so its click listener and data observer are registered
        // only when it is first created.
        if (adapter == null) {
            adapter = new StoreAdapter(getActivity(), plu, new StoreAdapter.OnItemClickListener() {
                @Override
                public void onClick(NewStoreModel model, int position) {
                    Intent i = new Intent(getActivity(), StoreDetailActivityNew.class);
                    i.putExtra("store_id", model.getStore_id());
                    i.putExtra("event_id", model.getEvent_id());
                    i.putExtra("event_name", model.getEvent_name());
                    startActivityForResult(i, 201);
                }

                @Override
                public void onClickMore(NewStoreModel model, View view, int position) {
                    // Flips the favourite flag in a synchronous write on the fragment's Realm; if
                    // no store has that id, the transaction commits with no change and the row is
                    // still redrawn.
                    mRealm.beginTransaction();
                    NewStore store = mRealm.where(NewStore.class).equalTo("store_id", model.getStore_id()).findFirst();
                    if (store != null) {
                        if (store.isFavourite()) {
                            store.setFavourite(false);
                        } else {
                            store.setFavourite(true);
                        }
                    }
                    mRealm.commitTransaction();
                    adapter.notifyItemChanged(position);
                }
            });

            // Switches between the grid and the not-found text whenever the whole data set
            // changes; the null check covers calls made after unbind has cleared recyclerView
            // while the adapter lives on.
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
            // The observer is registered before this, so the following notifyDataSetChanged
            // already sets the empty-state views.
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setAdapter(adapter);
            adapter.updateDataOri(helper.getAllStores());
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when request 201 returns RESULT_OK; a cancelled screen leaves the list as
        // it is. The cast relies on the host being BottomActivity.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            getStore();
            getPaymentSetting();
            ((BottomActivity) getActivity()).manageMenu(1);
        }
    }

    /**
     * Fetches payment settings for the session's current store and, on result ok, writes the
     * merchant info and the setting list in one background transaction; result lg calls closeDay
     * instead. Network failures and unsuccessful HTTP responses are ignored.
     */
    public void getPaymentSetting() {
        api.getStorePaymentSetting(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), session.getKeyNewStoreId()).enqueue(new Callback<GetStorePaymentResponse>() {
            @Override
            public void onResponse(Call<GetStorePaymentResponse> call, Response<GetStorePaymentResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        //update data
                        final MerchantPaymentInfo merchantInfo = response.body().getMerchant();
                        final List settings = response.body().getSetting();
                        // A separate Realm for this callback, closed only once the async write
                        // succeeds.
                        final Realm mRealm = Realm.getDefaultInstance();
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(merchantInfo);
                                realm.copyToRealmOrUpdate(settings);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (mRealm != null && !mRealm.isClosed())
                                    mRealm.close();
                            }
                        });

                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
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
     * Replaces the cached stores in two steps: a synchronous delete of every NewStore on this
     * thread, then an asynchronous copyToRealmOrUpdate of the response. Only after that write
     * succeeds are plu and the adapter reloaded and getOwnerStore started, so owner records are
     * always refreshed after the stores.
     */
    public void getStore() {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        api.getStore(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.NEWSUBSCRIBE).enqueue(new Callback<GetStoreResponse>() {
            @Override
            public void onResponse(Call<GetStoreResponse> call, final Response<GetStoreResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<NewStore> results = mRealm.where(NewStore.class).findAll();
                        mRealm.beginTransaction();
                        // From this commit until the async write finishes, Realm holds no NewStore
                        // rows.
                        results.deleteAllFromRealm();
                        mRealm.commitTransaction();

                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm bgRealm) {
                                // copyToRealmOrUpdate upserts by primary key, so stores in the
                                // response that share an id end up as one record.
                                bgRealm.copyToRealmOrUpdate(response.body().getStore());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                plu.clear();
                                plu.addAll(helper.getAllStores());
                                adapter.updateDataOri(helper.getAllStores());
                                adapter.notifyDataSetChanged();
                                // The spinner is touched only while the activity is alive, because
                                // this callback can arrive after the user has left the screen.
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    if (swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }
                                getOwnerStore();


                                // Closes this callback's own Realm, which shadows the fragment's
                                // mRealm here.
                                if (mRealm != null && !mRealm.isClosed()) mRealm.close();
                            }
                        });
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                        CoreApplication.getInstance().closeDay("store fragment");
                    } else {
                        //error atau eksekusi fail
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetStoreResponse> call, Throwable t) {
                // Also checks getView, because after onDestroyView the bound swipeLayout has been
                // cleared.
                if (getView() != null && getActivity() != null && !getActivity().isFinishing()) {
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * Uses the same delete-then-async-copy pattern as getStore for NewOwnerStore records and is
     * started from getStore's success callback. The spinner is stopped right after the write is
     * queued and again when it succeeds; network failures are ignored.
     */
    public void getOwnerStore() {
        api.getOwnerStore(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.NEWSUBSCRIBE).enqueue(new Callback<GetOwnerStoreResponse>() {
            @Override
            public void onResponse(Call<GetOwnerStoreResponse> call, final Response<GetOwnerStoreResponse> response) {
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
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    if (swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }
                                if (mRealm != null && !mRealm.isClosed()) mRealm.close();
                            }
                        });

                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                        CoreApplication.getInstance().closeDay("owner list");
                    } else {
                        //error atau eksekusi fail
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetOwnerStoreResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search item comes from the menu the host has already built; this only makes it
        // visible and routes its queries to onQueryTextChange.
        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setVisible(true);
        final SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(this);
        menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Clearing the query on collapse passes an empty string to onQueryTextChange, so
                // the adapter filter receives an empty query.
                searchView.setQuery("", false);
                return true;
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on each keystroke; returning true marks the change as handled.
        adapter.getFilter().filter(newText);
        return true;
    }

    @Override
    public void onDestroyView() {
        // Closes the fragment's Realm before unbinding; the adapter and plu survive, and
        // onCreateView opens a new Realm and helper when the view returns.
        if (mRealm != null && !mRealm.isClosed())
            mRealm.close();
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onResume() {
        super.onResume();

        {
            // Reloads from Realm each time the screen returns, so changes made elsewhere show even
            // without a result callback. It then recomputes the add button both ways, using the
            // same limit check as setRecyclerView.
            plu.clear();
            plu.addAll(helper.getAllStores());
            adapter.updateDataOri(helper.getAllStores());

            if ((helper.getStoreNonEvent().size() + 1) > (int) session.getData("ssLimitStore")) {
                btnNewItem.setVisibility(View.GONE);
            } else {
                btnNewItem.setVisibility(View.VISIBLE);
            }

            adapter.notifyDataSetChanged();
        }
    }
}
