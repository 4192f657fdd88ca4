/*
 * Shows the store's inventory list and refreshes it from the server. onCreate opens a Realm
 * instance, watches the stored Inventory rows, sets up pull-to-refresh, a search field that starts
 * hidden, and the list, then fetches today's inventory. An "ok" reply empties the local Inventory
 * table and stores the returned summary, after which setRecyclerView reloads plu from
 * InventoryHelper into the adapter. Tapping a row opens InventoryDetailActivity with that item's
 * fields and the stock shown in the row. onDestroy releases the Realm instance and listener that
 * onCreate set up.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.DividerDecoration;
import id.co.torretro.metapos.adapter.InventoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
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

public class InventoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from the R.bool.isTablet resource in onCreate.
     */
    boolean tabletSize = false;

    private SwipeRefreshLayout swipeLayout;

    EditText editSearch;
    private RecyclerView recyclerView;
    private InventoryAdapter adapter;
    /**
     * Backing list for the adapter; setRecyclerView clears and refills it in place rather than
     * replacing it.
     */
    private List<InventoryModel> plu;

    ApiService api;
    SessionManagement session;
    /**
     * Opened in onCreate and closed in onDestroy; helper and header read through it, so they are
     * only usable in between.
     */
    private Realm realm;

    private InventoryHelper helper;
    /**
     * Live results from InventoryHelper; each change to them triggers a full notifyDataSetChanged
     * on the adapter until onDestroy removes the listener.
     */
    private RealmResults<Inventory> header;
    SwipeRefreshLayout.OnRefreshListener refreshListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_inventory);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.inventory);
        toolbar.setNavigationIcon(R.drawable.back_path);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        plu = new ArrayList<>();
        session = CoreApplication.getInstance().getSession();
        api = ApiClient.getClient().create(ApiService.class);
        realm = Realm.getDefaultInstance();
        helper = new InventoryHelper(realm);
        header = helper.getInventory();
        // The listener calls into adapter, which setRecyclerView creates further down in onCreate,
        // before any fetch can write to Realm.
        header.addChangeListener(new RealmChangeListener<RealmResults<Inventory>>() {
            @Override
            public void onChange(RealmResults<Inventory> element) {
                adapter.notifyDataSetChanged();
            }
        });

        // Restores the saved selection, or -1 when the key is missing; without saved state the
        // field keeps its initial 0.
        if (savedInstanceState != null) {
            selected = savedInstanceState.getInt("selected", -1);
        }

        tabletSize = getResources().getBoolean(R.bool.isTablet);

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayoutInv);
        Tools.onCreateSwipeToRefresh(swipeLayout);
        // A pull shows the spinner and repeats the fetch; every branch of the callback in
        // getInvetory turns the spinner off again.
        refreshListener = () -> {
            swipeLayout.setRefreshing(true);
            getInvetory();
        };
        swipeLayout.setOnRefreshListener(refreshListener);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        editSearch = (EditText) findViewById(R.id.editSearchInv);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit sends the whole current text to the adapter's filter, not just the
                // changed characters.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editSearch.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.rvInvetory);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(this));
        // Filling the list before the fetch shows the rows already stored in Realm and creates the
        // adapter the listeners rely on.
        setRecyclerView();

        count = realm.where(Inventory.class).count();
        // Starting the spinner from code does not invoke the refresh listener, so the fetch is
        // called directly on the next line.
        swipeLayout.setRefreshing(true);
        getInvetory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (header != null) {
            header.removeAllChangeListeners();
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    int selected = 0;
    long count = 0;

    /**
     * Requests inventory for today using the session's user code, token, merchant and store ids.
     * The date is today at midnight, sent as both start and end; for example, at 14:35 the
     * calendar becomes that same day at 00:00:00.000. Retrofit delivers the callbacks on the main
     * thread, so they can touch views directly.
     */
    public void getInvetory() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = calendar.getTime();

        api.getInventory
                (session.getKeyNewUserCode(),
                        session.getKeyNewUserToken(),
                        session.getKeyNewMerchantId(),
                        session.getKeyNewStoreId(),
                        Tools.formatDateServer(date),
                        Tools.formatDateServer(date)
                ).enqueue(new Callback<GetInventoryResponse>() {
            @Override
            public void onResponse(Call<GetInventoryResponse> call, Response<GetInventoryResponse> response) {
                // A non-2xx response only stops the spinner; nothing in Realm changes.
                if (response.isSuccessful()) {
                    // The body's result string picks the branch, ignoring case: "ok" replaces the
                    // stored inventory, "lg" hands over to closeDay, and anything else shows a
                    // not-available toast.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // A separate Realm instance for this write; each path below closes it.
                        Realm realm3 = Realm.getDefaultInstance();
                        RealmResults<Inventory> del = realm3.where(Inventory.class).findAll();
                        try {
                            realm3.beginTransaction();
                            // Every stored Inventory row is deleted first, so afterwards the table
                            // holds only what this reply brings.
                            del.deleteAllFromRealm();
                            realm3.commitTransaction();
                        } catch (IOException e) {
                            e.printStackTrace();
                            realm3.cancelTransaction();
                        }
                        // With no summary the table stays empty and realm3 is simply closed.
                        if (response.body().getSummary() != null) {
                            try {
                                realm3.beginTransaction();
                                // copyToRealmOrUpdate inserts new objects and overwrites stored
                                // ones that share a primary key.
                                realm3.copyToRealmOrUpdate(response.body().getSummary());
                                realm3.commitTransaction();
                                // The same summary is written again in a background transaction,
                                // and its success callback reloads the list a second time.
                                realm3.executeTransactionAsync(new Realm.Transaction() {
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

                                // Reloads the list at once from the synchronous write, without
                                // waiting for the background transaction.
                                setRecyclerView();

                            } catch (IOException e) {
                                realm3.cancelTransaction();
                            } finally {
                                // The finally block closes realm3 whether the commit succeeded or
                                // the transaction was cancelled.
                                if (realm3 != null) {
                                    realm3.close();
                                }
                            }
                        } else {
                            realm3.close();
                        }
                        // The spinner is only touched while the activity is not finishing.
                        if (null != InventoryActivity.this && !InventoryActivity.this.isFinishing()) {
                            if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (null != InventoryActivity.this && !InventoryActivity.this.isFinishing()) {
                            if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
                        }
                        // On "lg" no local data is written; the app-wide closeDay call gets
                        // "inventory list" as its label.
                        CoreApplication.getInstance().closeDay("inventory list");
                    } else {
                        if (null != InventoryActivity.this && !InventoryActivity.this.isFinishing()) {
                            if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
                        }
                        Toast.makeText(InventoryActivity.this, getString(R.string.notavailable), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (null != InventoryActivity.this && !InventoryActivity.this.isFinishing()) {
                        if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetInventoryResponse> call, Throwable t) {
                // On a network or parsing failure, the alert appears only if the spinner was still
                // running. The message is the errorloaddata text followed by the throwable's
                // toString.
                if (null != InventoryActivity.this && !InventoryActivity.this.isFinishing()) {
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                        String message = getString(R.string.errorloaddata) + t.toString();
                        int statusType = Constant.DURATION_TYPE;
                        // Every callback of the alert is empty, so the dialog only informs and
                        // triggers nothing when tapped or timed out.
                        UniversalAlertDialog.onResponse response = new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onTimeUp() {
                            }

                            @Override
                            public void onYesClick(Dialog dialog) {
                            }

                            @Override
                            public void onNoClick(Dialog dialog) {
                            }
                        };
                        UniversalAlertDialog universalAlertDialog = new UniversalAlertDialog(message, R.drawable.ic_alert_new, statusType, InventoryActivity.this, response);
                        universalAlertDialog.showDialog();
                    }
                }
            }
        });
    }

    /**
     * Refills plu from Realm. Creates the adapter on first call. Later calls keep the same adapter
     * and pass it plu through updateDataOri.
     */
    public void setRecyclerView() {
        plu.clear();
        plu.addAll(helper.getAllInventory());
        if (adapter == null) {
            // The click handler runs for each row tap with that row's model and its stock
            // TextView.
            adapter = new InventoryAdapter(InventoryActivity.this, plu, new InventoryAdapter.OnItemClickListener() {
                @Override
                public void onClick(InventoryModel newData, TextView tvStock) {
                    String pttName = newData.getProduct();
                    String imgTxtNew = pttName;
                    // The image text is the first two characters of the product name, so "Coffee"
                    // gives "Co"; names of two characters or fewer are passed whole.
                    if(pttName.length() > 2){
                        imgTxtNew  = imgTxtNew.substring(0, 2);
                    }
                    // The stock comes from the row's displayed text, not the model;
                    // Integer.valueOf throws NumberFormatException if that text is not a plain
                    // integer.
                    int totalStock  = Integer.valueOf(tvStock.getText().toString());
                    Intent intent = new Intent(InventoryActivity.this, InventoryDetailActivity.class);
                    intent.putExtra("inventory_name", newData.getProduct());
                    // The two-letter text is sent under the "inventory_img" key.
                    intent.putExtra("inventory_img", imgTxtNew);
                    intent.putExtra("inventory_cat", newData.getCategory());
                    intent.putExtra("inventory_qty", String.valueOf(totalStock));
                    intent.putExtra("inventory_var", newData.getVariant());
                    startActivity(intent);
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.updateDataOri(plu);
            adapter.notifyDataSetChanged();
        }
    }
}
