/*
 * Shows the store's inventory events in a list backed by Realm and refreshes them from the server.
 * onCreateView opens a Realm instance, queries the stored events, builds the adapter on those live
 * results and immediately starts a fetch; swipe-to-refresh runs the same fetch. getInventoryEvent
 * sends the session's user code, token and store ID. On an ok result it replaces the stored events
 * with the response's rows, then calls setRecyclerView again once the background write succeeds.
 * An observer on the adapter switches between the list and a not-found label, and onDestroyView
 * closes the Realm opened for the view.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.InventoryDetailActivity;
import id.co.torretro.metapos.adapter.DividerDecoration;
import id.co.torretro.metapos.adapter.InventoryEventAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.InventoryEvent;
import id.co.torretro.metapos.realm.InventoryHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetInventoryEventResponse;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.internal.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As a SearchView listener, each query change goes to the adapter's filter, and submit returns
 * false so the SearchView keeps its default handling.
 */
public class InventoryEventFragment extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * Saved under "selected" in onSaveInstanceState and restored in onCreateView, where a missing
     * key gives -1.
     */
    int selected = 0;
    /**
     * Number of stored InventoryEvent rows, counted in onCreateView just before the first fetch.
     */
    long count = 0;
    ApiService api;
    EditText editSearch;
    Button btnSave;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    SessionManagement session;
    private RecyclerView recyclerView;
    private InventoryEventAdapter adapter;
    /**
     * Opened in onCreateView and closed in onDestroyView; header and the adapter read their data
     * through it while it is open.
     */
    private Realm realm;
    private InventoryHelper helper;
    /**
     * Live results: their change listener redraws the adapter whenever InventoryEvent rows change,
     * including the delete and insert done in getInventoryEvent.
     */
    private RealmResults<InventoryEvent> header;
    private TextView tvNotFound;
    private SwipeRefreshLayout swipeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Session and API client are created once per fragment; getInventoryEvent needs both on
        // every fetch, whether it is the first one or a refresh.
        session = CoreApplication.getInstance().getSession();
        api = ApiClient.getClient().create(ApiService.class);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_inventory_event, container, false);

        // Each view creation opens its own default Realm, which onDestroyView closes; helper and
        // header are rebuilt from it.
        realm = Realm.getDefaultInstance();
        helper = new InventoryHelper(realm);
        header = helper.getInventoryEvent();
        // Any committed change to these results redraws the whole list, which in turn runs the
        // empty-check observer registered in setRecyclerView.
        header.addChangeListener(new RealmChangeListener<RealmResults<InventoryEvent>>() {
            @Override
            public void onChange(RealmResults<InventoryEvent> inventoryEvents) {
                adapter.notifyDataSetChanged();

            }
        });

        if (savedInstanceState != null) {
            // -1 applies only when a bundle exists but lacks the key; with no bundle, selected
            // keeps its initial 0.
            selected = savedInstanceState.getInt("selected", -1);
        }

        swipeLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeLayoutInv);
        Tools.onCreateSwipeToRefresh(swipeLayout);

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is set before the call, and the callbacks in getInventoryEvent turn
                // it off when the activity is still present.
                swipeLayout.setRefreshing(true);
                getInventoryEvent();
            }

        };
        swipeLayout.setOnRefreshListener(refreshListener);

        // Keeps the soft keyboard closed when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        editSearch = (EditText) v.findViewById(R.id.editSearchInv);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // you can pass `s` directly, because it extends `CharSequence`
                // and `Filterable.filter()` accepts `CharSequence`
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // Hidden right after its watcher is attached; the watcher still filters on any text
        // change.
        editSearch.setVisibility(View.GONE);
        tvNotFound = (TextView) v.findViewById(R.id.textViewNotFound);

        btnSave = (Button) v.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads all stored events and reports only their count in a toast; nothing is
                // written.
                RealmResults<InventoryEvent> inventoryEventResults = realm.where(InventoryEvent.class).findAll();
                Toast.makeText(getActivity(), String.valueOf(inventoryEventResults.size()), Toast.LENGTH_SHORT).show();

            }
        });

        recyclerView = (RecyclerView) v.findViewById(R.id.rvInvetory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(getActivity()));

        // Must run after the RecyclerView is found and given its layout manager, because it sets
        // the adapter on that view.
        setRecyclerView();

        count = realm.where(InventoryEvent.class).count();
        // The first fetch starts as soon as the view is built, with the spinner showing until a
        // callback clears it.
        swipeLayout.setRefreshing(true);
        getInventoryEvent();

        return v;

    }

    /**
     * Called from onCreateView and from the background write's success callback, so it handles
     * both the first build and a refresh of an existing adapter.
     */
    public void setRecyclerView() {
        // The adapter is built only once per fragment instance; later calls hand it the current
        // results and notify.
        if (adapter == null) {
            // Reloaded from the helper so the new adapter starts from the current view's Realm
            // results.
            header = helper.getInventoryEvent();
            adapter = new InventoryEventAdapter(getActivity(), header, getActivity(), new InventoryEventAdapter.OnItemClickListener() {
                @Override
                public void onClick(InventoryEvent event, TextView view, String img, String category, String
                        variant) {
                    String productName = event.getProductName();
                    // Takes the first two characters as placeholder text, e.g. "Coffee" gives
                    // "Co"; names of two characters or fewer are used whole.
                    String txt = productName.length() > 2 ? productName.substring(0, 2) : productName;
                    // The quantity is read back from the row's TextView; text that is not a whole
                    // number makes Integer.valueOf throw NumberFormatException.
                    int qty = Integer.valueOf(view.getText().toString());

                    Intent movePage = new Intent(getActivity(), InventoryDetailActivity.class);
                    movePage.putExtra("inventory_name", event.getProductName());
                    movePage.putExtra("inventory_img", img);
                    movePage.putExtra("inventory_imgText", txt);
                    movePage.putExtra("inventory_cat", category);
                    // Converting through int normalizes the text, e.g. "007" is passed on as "7".
                    movePage.putExtra("inventory_qty", String.valueOf(qty));
                    movePage.putExtra("inventory_var", variant);
                    startActivity(movePage);

                }

            });

            // Only onChanged is overridden, so only full data-set notifications reach it. When no
            // rows remain it hides the list and shows the not-found label; otherwise it does the
            // reverse.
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
        } else {
            // A recreated view has a new RecyclerView that does not have the adapter yet.
            if (recyclerView.getAdapter() != adapter) recyclerView.setAdapter(adapter);
            // header is the field as last assigned in onCreateView, i.e. the results of the
            // current view's Realm.
            adapter.updateData(header);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
    }

    public void getInventoryEvent() {
        // The call runs asynchronously, and Retrofit delivers its callbacks on the Android main
        // thread, where the Realm and view work below takes place.
        Call<GetInventoryEventResponse> call = api.getInventoryEvent(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId());
        call.enqueue(new Callback<GetInventoryEventResponse>() {

            @Override
            public void onResponse(Call<GetInventoryEventResponse> call, final Response<GetInventoryEventResponse> response) {

                if (response.isSuccessful()) {
                    // The body's result string picks the branch, ignoring case: "ok" stores data,
                    // "lg" calls closeDay, and any other value shows a not-available toast.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        // This local instance shadows the field; closing it later in this callback
                        // releases only this reference.
                        final Realm realm = Realm.getDefaultInstance();
                        RealmResults<InventoryEvent> inventories = realm.where(InventoryEvent.class).findAll();
                        try {
                            realm.beginTransaction();
                            // All stored events are deleted first, in their own transaction, so
                            // rows missing from the response do not survive the refresh.
                            inventories.deleteAllFromRealm();
                            realm.commitTransaction();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            if (realm.isInTransaction()) {
                                realm.cancelTransaction();
                            }

                        }

                        // When the response has no inventories, the table stays empty after the
                        // delete above.
                        if (response.body().getInventories() != null) {
                            try {

                                realm.beginTransaction();
                                // Writes the response rows synchronously on this thread, so the
                                // list's live results change as soon as this commits.
                                realm.copyToRealmOrUpdate(response.body().getInventories());
                                realm.commitTransaction();

                                // The same rows are written again in a background transaction, and
                                // its success callback rebuilds the adapter through
                                // setRecyclerView.
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(response.body().getInventories());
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

                            } catch (IOException ex) {
                                if (realm.isInTransaction()) {
                                    realm.cancelTransaction();
                                }

                            } finally {
                                // Closes the local instance once the synchronous write and the
                                // background request are set up; the success callback checks
                                // isClosed before closing it again.
                                if (realm != null && !realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        }
                        // The spinner is turned off only while the activity exists and is not
                        // finishing.
                        if (getActivity() != null) {
                            if (!getActivity().isFinishing()) {
                                if (swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                }
                            }
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (getActivity() != null) {
                            if (!getActivity().isFinishing()) {
                                if (swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                }
                            }
                        }
                        // After the spinner stops, hands off to the application's closeDay with a
                        // label naming this screen.
                        CoreApplication.getInstance().closeDay("inventory list");
                    } else {
                        if (getActivity() != null) {
                            if (!getActivity().isFinishing()) {
                                if (swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                }
                            }
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getContext(), getString(R.string.notavailable), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A non-2xx HTTP response only stops the spinner and shows no message.
                    if (getActivity() != null) {
                        if (!getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetInventoryEventResponse> call, Throwable t) {
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                            // The error toast appends the throwable's text and appears only if the
                            // spinner was still running.
                            Toast.makeText(getContext(), getString(R.string.errorloaddata) + t.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Uses the same adapter filter as the search field's text watcher.
        adapter.getFilter().filter(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected", selected);
    }


    @Override
    public void onDestroy() {
        // Listener removal is tried only while the Realm is still open; the adapter's closeRealm
        // runs whenever an adapter exists.
        if (!(realm == null || realm.isClosed())) {
            if (header != null)
                header.removeAllChangeListeners();
        }
        if (adapter != null) adapter.closeRealm();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (!(realm == null || realm.isClosed())) {
            // Pairs with the getDefaultInstance call in onCreateView, so each view creation
            // releases the instance it opened.
            realm.close();
        }
        super.onDestroyView();

    }
}
