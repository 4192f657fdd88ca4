/*
 * Shows the store's inventory in a RecyclerView, backed by Realm and refreshed from the server. On
 * view creation it opens a Realm, fills the shared plu list from InventoryHelper through
 * setRecyclerView, and starts getInvetory. The getInvetory callback replaces the stored Inventory
 * rows with the server summary and calls setRecyclerView again. Swipe-to-refresh repeats the
 * fetch, two text fields and (on phones) a toolbar SearchView feed the adapter's filter, and a
 * popup menu reloads the list with one of four helper filters.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.InventoryDetailActivity;
import id.co.torretro.metapos.adapter.DividerDecoration;
import id.co.torretro.metapos.adapter.InventoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.InventoryModel;
import id.co.torretro.metapos.models.realm.Inventory;
import id.co.torretro.metapos.realm.InventoryHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetInventoryResponse;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.internal.IOException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InventoryFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    /**
     * Opened in onCreateView and closed in onDestroyView; helper and header are bound to it, so
     * neither can be used once the view is gone.
     */
    private Realm realm;
    /**
     * Live query from the helper whose change listener redraws the adapter when stored inventory
     * changes; the listener is removed in onDestroy.
     */
    private RealmResults<Inventory> header;
    private InventoryHelper helper;
    private static final String TAG = "Home";
    /**
     * Saved to and restored from the instance state under the key "selected"; a restored bundle
     * without that key yields -1.
     */
    int selected = 0;
    ApiService api;
    /**
     * Read from the isTablet boolean resource; when true the toolbar search menu is not inflated
     * at all.
     */
    boolean tabletSize = false;
    long count = 0L;
    SessionManagement session;
    EditText edit_search;

    private RecyclerView recyclerView;
    /**
     * Filled in place by setRecyclerView and the filter menu; this same instance is handed to the
     * adapter's constructor and to updateDataOri.
     */
    private List<InventoryModel> plu;
    private InventoryAdapter adapter;
    private SwipeRefreshLayout swipeLayout;

    /**
     * Last text received from the toolbar SearchView.
     */
    String searchText = "";

    EditText editSearch;
    LinearLayout btnfilter;

    public int totalSize = 0;

    public InventoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = CoreApplication.getInstance().getSession();
        api = ApiClient.getClient().create(ApiService.class);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_inventory, container, false);
        btnfilter = rootView.findViewById(R.id.btnfilter);

        // Each view creation opens its own Realm instance, which onDestroyView closes.
        realm = Realm.getDefaultInstance();
        helper = new InventoryHelper(realm);

        header = helper.getInventory();
        // Delivered on the main thread after stored Inventory rows change, for example when
        // getInvetory deletes and rewrites them; by then setRecyclerView below has created the
        // adapter.
        header.addChangeListener(new RealmChangeListener<RealmResults<Inventory>>() {
            @Override
            public void onChange(RealmResults<Inventory> element) {
                adapter.notifyDataSetChanged();
            }
        });

        // A recreated view keeps the list that the adapter already shows.
        if (plu == null) plu = new ArrayList<>();
        if(savedInstanceState != null) {
            selected = savedInstanceState.getInt("selected", -1);
        }

        tabletSize = getResources().getBoolean(R.bool.isTablet);

        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayoutInv);
        Tools.onCreateSwipeToRefresh(swipeLayout);

        // Shows the spinner before fetching; each branch of the getInvetory callback turns it off
        // again while the activity is alive.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getInvetory();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);

        // Keeps the soft keyboard closed when the screen opens, even though the search fields can
        // take focus.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Looked up in the hosting activity's layout, not this fragment's, so the activity must
        // provide an edit_search view or the next call fails with a NullPointerException.
        edit_search = getActivity().findViewById(R.id.edit_search);
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on each keystroke; the adapter already exists because setRecyclerView
                // runs before the user can type.
                adapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The fragment's own search field is wired the same way but hidden just below.
        editSearch = rootView.findViewById(R.id.editSearchInv);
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

        editSearch.setVisibility(View.GONE);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvInvetory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(getActivity()));
        // Loads the cached rows and creates the adapter, so the list shows stored data before the
        // server answers.
        setRecyclerView();

        count = realm.where(Inventory.class).count();

        // Every view creation triggers a server fetch with the spinner shown.
        swipeLayout.setRefreshing(true);
        getInvetory();


        btnfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four filter entries are forced visible; each maps to a filter code 1 to 4
                // passed to helper.getFilterInventory.
                final PopupMenu popup = new PopupMenu(getActivity(), view);
                popup.inflate(R.menu.menu_filter);
                popup.getMenu().findItem(R.id.option_satu).setVisible(true);
                popup.getMenu().findItem(R.id.option_dua).setVisible(true);
                popup.getMenu().findItem(R.id.option_biggestStock).setVisible(true);
                popup.getMenu().findItem(R.id.option_smallestStock).setVisible(true);

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.option_satu:
                                // The helper is queried twice: once to refill plu in place and
                                // once more for the adapter's updateDataOri.
                                plu.clear();
                                plu.addAll(helper.getFilterInventory(1));
                                adapter.updateDataOri(helper.getFilterInventory(1));
                                adapter.notifyDataSetChanged();
                                return true;
                            case R.id.option_dua:
                                plu.clear();
                                plu.addAll(helper.getFilterInventory(2));
                                adapter.updateDataOri(helper.getFilterInventory(2));
                                adapter.notifyDataSetChanged();
                                return true;
                            case R.id.option_biggestStock:
                                plu.clear();
                                plu.addAll(helper.getFilterInventory(3));
                                adapter.updateDataOri(helper.getFilterInventory(3));
                                adapter.notifyDataSetChanged();
                                return true;
                            case R.id.option_smallestStock:
                                plu.clear();
                                plu.addAll(helper.getFilterInventory(4));
                                adapter.updateDataOri(helper.getFilterInventory(4));
                                adapter.notifyDataSetChanged();
                                return true;
                            // Unknown ids return false so the popup treats the click as not
                            // consumed.
                            default:
                                return false;
                        }
                    }

                });
                popup.show();
            }
        });

        return rootView;
    }

    SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Reloads plu with every stored row, then creates or rebinds the adapter. If the helper throws
     * after the clear, the exception is only printed and the list stays empty.
     */
    public void setRecyclerView() {
        try {
            plu.clear();
            plu.addAll(helper.getAllInventory());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first call creates the adapter with a row click handler; later calls reuse it.
        if (adapter == null) {
            adapter = new InventoryAdapter(getActivity(), plu, new InventoryAdapter.OnItemClickListener() {
                @Override
                public void onClick(InventoryModel model, TextView textView) {
                    String productName = model.getProduct();
                    // Two-letter placeholder text: "Coffee" gives "Co", while "Ab" or "A" is used
                    // whole because only names longer than two characters are cut.
                    String imgText = productName.length()>2?productName.substring(0,2):productName;
                    String quantity = textView.getText().toString();
                    // Quantity comes from the row's TextView rather than the model and must parse
                    // as an integer; the round trip through int turns "007" into "7".
                    int qty = Integer.valueOf(quantity);

                    // Row data goes to the detail screen as string extras under the inventory_*
                    // keys.
                    Intent intent = new Intent(getActivity(), InventoryDetailActivity.class);
                    intent.putExtra("inventory_name", model.getProduct());
                    intent.putExtra("inventory_img", model.getImage());
                    intent.putExtra("inventory_imgText", imgText);
                    intent.putExtra("inventory_cat", model.getCategory());
                    intent.putExtra("inventory_qty", String.valueOf(qty));
                    intent.putExtra("inventory_var", model.getVariant());
                    startActivity(intent);
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // A recreated view has a new RecyclerView that does not have the adapter yet.
            if (recyclerView.getAdapter() != adapter) recyclerView.setAdapter(adapter);
            adapter.updateDataOri(plu);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches inventory for the session's user, merchant and store over a date range ending today,
     * asynchronously through Retrofit. Callbacks arrive on the main thread, so they touch views
     * directly but first check that the activity still exists.
     */
    public void getInvetory() {
        // Clearing the time fields gives the start of the current day in the device time zone,
        // e.g. 15:42:10.500 becomes 00:00:00.000 of the same date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date today = calendar.getTime();
        String date = "2019-11-04";
        // Formatted by Tools.formatDateServer and sent as the end of the range.
        String currentDate = Tools.formatDateServer(today);

        api.getInventory(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), session.getKeyNewStoreId(), date, currentDate).enqueue(new Callback<GetInventoryResponse>() {
            @Override
            public void onResponse(Call<GetInventoryResponse> call, final Response<GetInventoryResponse> response) {
                if (response.isSuccessful()) {
                    // The result field picks the path, ignoring case: "ok" stores the data, "lg"
                    // closes the day, and anything else shows a not-available toast.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // A Realm instance separate from the fragment's field, used only inside
                        // this callback.
                        Realm realm = Realm.getDefaultInstance();
                        RealmResults<Inventory> result = realm.where(Inventory.class).findAll();
                        try {
                            realm.beginTransaction();
                            // Every stored Inventory row is deleted first, so rows absent from the
                            // new summary do not survive; if the summary is null the table stays
                            // empty.
                            result.deleteAllFromRealm();
                            realm.commitTransaction();
                        } catch (IOException e) {
                            e.printStackTrace();
                            realm.cancelTransaction();
                        }

                        if (response.body().getSummary() != null) {
                            try {
                                realm.beginTransaction();
                                // Rows are matched by primary key, so summary entries that share a
                                // key end up as one stored row.
                                realm.copyToRealmOrUpdate(response.body().getSummary());
                                realm.commitTransaction();


                                // The same summary is written again in a background transaction,
                                // and its success callback reloads the list once more.
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(response.body().getSummary());
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        setRecyclerView();
                                    }
                                });
                                // Reloads the list from the rows just committed, without waiting
                                // for the background write.
                                setRecyclerView();
                            } catch (IOException e) {
                                realm.cancelTransaction();
                            } finally {
                                if (realm != null) {
                                    realm.close();
                                }
                            }
                        }

                        // The view may be gone by the time the reply arrives, so the spinner is
                        // touched only while the activity is alive and not finishing.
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

                        // A "lg" result hands control to CoreApplication.closeDay with this
                        // screen's label.
                        CoreApplication.getInstance().closeDay("inventory list");
                    } else {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }

                        if (getActivity() != null) {
                            Toast.makeText(getContext(), getString(R.string.notavailable), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // An HTTP error status only stops the spinner; no message is shown.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetInventoryResponse> call, Throwable t) {
                // The error toast appears only while the spinner is still running; if it was
                // already off, the failure passes silently.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                        Toast.makeText(getContext(), getString(R.string.errorloaddata) + t.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Phones get the toolbar SearchView; on tablets nothing is added to the menu.
        if (!tabletSize) {
            inflater.inflate(R.menu.menu_search, menu);

            MenuItem searchItem = menu.findItem(R.id.action_search);
            MenuItem searchItem2 = menu.findItem(R.id.action_search_white);
            // The white search item from the same menu resource stays hidden.
            searchItem2.setVisible(false);
            super.onCreateOptionsMenu(menu, inflater);
            super.onCreateOptionsMenu(menu, inflater);

            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(this);
            // Integer.MAX_VALUE lifts the SearchView's width cap so the expanded field can span
            // the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);

        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled, since filtering already happens on every
        // change.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Runs the same adapter filter as the two text fields, so whichever input changed last
        // decides which rows are shown.
        adapter.getFilter().filter(newText);
        searchText = newText;
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected", selected);
    }

    @Override
    public void onDestroyView() {
        // Closes the Realm opened in onCreateView; the isClosed check skips it when already
        // closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Drops the redraw listener registered in onCreateView.
        if (header != null) {
            header.removeAllChangeListeners();
        }
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return false;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return false;
    }
}
