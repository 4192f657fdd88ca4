/*
 * Shows open bills and orders on Unpaid, Paid and Online Order tabs, backed by the local Realm
 * database and a REST service. On creation it wipes the local CashFlow, Bill and BillDetails rows,
 * then getBill and getOrder download fresh data, write it to Realm and ask the Unpaid and Paid
 * fragments to re-filter with the shared mFilter and mOrder fields. The bill-type spinner and the
 * sorting context menu change those two fields and re-filter the same way. When the session has a
 * non-zero event id, a Handler repeats getOrderRefresh and getBillRef every five seconds until
 * onDestroy clears it. Deleting a bill asks for confirmation, then updateBill sends its details
 * with a cancel status and removes the local row on success.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.OpenBillAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.CartFragment;
import id.co.torretro.metapos.fragment.HistoryListOnlineOrderFragment;
import id.co.torretro.metapos.fragment.HistoryListPaidFragment;
import id.co.torretro.metapos.fragment.HistoryListUnpaidFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.CustomSearchableSpinner;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.BillDetails;
import id.co.torretro.metapos.models.realm.CashFlow;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.OpenBillResponse;
import id.co.torretro.metapos.rest.OrderResponse;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose network callbacks, spinner and context menu all end in the same step: re-filter
 * the paid and unpaid fragments using the current mFilter and mOrder values.
 */
public class OpenBillActivity extends BaseActivity {

    /**
     * Each text change is passed to the OpenBillAdapter filter, but the watcher is attached only
     * when setRecyclerView first builds the adapter.
     */
    @BindView(R.id.etInputSearch)
    EditText etInputSearch;

    /**
     * Tapping this icon opens the context menu built in onCreateContextMenu, which offers the two
     * sort orders.
     */
    @BindView(R.id.ivSortingBill)
    ImageView ivSortingBill;

    /**
     * Later cast to CustomSearchableSpinner, so the view bound to this id must be of that type or
     * onCreate throws ClassCastException.
     */
    @BindView(R.id.spinnerBillType)
    Spinner spinnerBillType;

    /**
     * Set from the "fromWhere" extra, defaulting to "fromBottom" when extras exist but lack the
     * key; stays null when the intent has no extras at all. Exposed through intentWhere.
     */
    String fromWhere;

    /**
     * Read from a boolean resource; on a bill tap it decides between updating the cart fragment in
     * place and launching CartActivity.
     */
    boolean isTablet = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvStore)
    RecyclerView rvStore;

    @BindView(R.id.tvNotFound)
    TextView tvNotFound;

    ApiService apiService;

    private RealmHelper helper;

    /**
     * Rebuilt from scratch on every updateBill call, so it holds only the details of the bill
     * being cancelled.
     */
    JSONArray jsonArray;

    /**
     * Id of the last bill tapped on a phone layout, narrowed to int before it goes into the
     * session and the intent.
     */
    int billId;

    /**
     * Holds every BillDetails row right after onCreate's wipe; updateBill narrows it to the rows
     * of a single bill.
     */
    RealmResults<BillDetails> listBills;

    /**
     * Bills sorted newest first by created_on, assigned in initData and handed to OpenBillAdapter.
     */
    RealmResults<Bill> listBill;
    OpenBillAdapter adapter;

    /**
     * Holder for a SortListener that other components can register and fetch through the two
     * accessors below.
     */
    SortListener listener;

    /**
     * Text of the spinner item the user last selected.
     */
    String bill_type;

    public SortListener getSortListener() {
        return listener;
    }

    public void setSortListener(SortListener listener) {
        this.listener = listener;
    }

    /**
     * Callback contract pairing a sort value with a bill-type filter, the same two inputs carried
     * by mOrder and mFilter.
     */
    public interface SortListener {
        void onSort(String valueSort);
        void onFilter(String billType);
    }

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main thread; onDestroy removes all of them.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds for both the first wait and each later wait: the first refresh fires 5 s after
     * onCreate, then every 5 s.
     */
    int delay = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_bill);
        // Applies the slide animations for entering this screen.
        overridePendingTransition(R.anim.slide_down_down, R.anim.slide_down);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.open_bill));
        toolbar.setNavigationIcon(R.drawable.back_path);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Clears the three tables in one transaction before any download, so the lists can only
        // show what the coming server calls return.
        realm.beginTransaction();
        realm.delete(CashFlow.class);
        realm.delete(Bill.class);
        realm.delete(BillDetails.class);
        realm.commitTransaction();

        // Grid column count comes from Util, based on the application context.
        int nColumns = Util.calculateNoOfColumns(getApplicationContext());
        GridLayoutManager layoutManager = new GridLayoutManager(this, nColumns);

        rvStore.setLayoutManager(layoutManager);

        // Built once and used by getBillRef, getOrderRefresh, getBill and updateBill; getOrder
        // creates its own instance instead.
        apiService = ApiClient.getClient().create(ApiService.class);
        isTablet = getResources().getBoolean(R.bool.isTablet);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            fromWhere = b.getString("fromWhere", "fromBottom");
        }

        // Right after the wipe this query matches nothing until details are written elsewhere.
        listBills = realm.where(BillDetails.class).findAll();

        // Both requests start together and reuse the single progressDialog field; every completion
        // path of getBill calls dismissProgressDialog, as do most paths of getOrder.
        getBill();
        getOrder();

        // Registering on every tap and then opening the menu makes onCreateContextMenu build the
        // two sort items each time.
        ivSortingBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerForContextMenu(ivSortingBill);
                openContextMenu(ivSortingBill);
            }
        });

        // Spinner labels; index 0, "All Order", is the one selected below and matches mFilter's
        // default.
        final List<String> billType = new ArrayList<>();
        billType.add("All Order");
        billType.add("Open Bill");
        billType.add("Event");
        billType.add("Self Service");

        setSpinnerBillType(spinnerBillType, billType);

        // Colours the selected view grey, stores the label in bill_type, copies it into mFilter
        // and re-filters the paid and unpaid tabs; the online order tab is not told.
        spinnerBillType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Child 0 is the view showing the current selection; it can be null before the
                // spinner is laid out, hence the check.
                TextView selectedText = (TextView) adapterView.getChildAt(0);
                if (selectedText != null) {
                    selectedText.setTextColor(Color.GRAY);//change color
                }
                // getSelectedItem returns one of the four label Strings, so mFilter ends as that
                // label.
                bill_type = spinnerBillType.getSelectedItem().toString();
                if (billType.equals("")) {
                    mFilter = "All Order";
                } else {
                    mFilter = bill_type;
                }
                // The fragments are assigned where they are declared, so these references are
                // non-null even when the listener fires before the pager attaches them.
                paidFragment.filterData(mFilter, mOrder);
                unpaidFragment.filterData(mFilter, mOrder);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ((CustomSearchableSpinner) spinnerBillType).setPositiveButton(getString(R.string.close));
        ((CustomSearchableSpinner) spinnerBillType).setTitle("Select Bill Type");

        // Get the ViewPager and set it's PagerAdapter so that it can display items
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The pager has to have its adapter before setupWithViewPager so the tabs can take their
        // titles from getPageTitle.
        setupViewPager(viewPager);

        // Give the TabLayout the ViewPager
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Resets the spinner to "All Order" once the pager is ready.
        spinnerBillType.setSelection(0);

        // The runnable posts itself again at the end of each run, so refresh continues every delay
        // milliseconds until onDestroy calls removeCallbacksAndMessages. Without an event id there
        // is no periodic refresh.
        if (session.getKeyEventId() != 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getOrderRefresh();
                    getBillRef();
                    handler.postDelayed(this, delay);
                }
            }, delay);
        }

    }

    /**
     * Returns the fromWhere value read in onCreate, which may be null.
     */
    public String intentWhere(){
        return fromWhere;
    }

    /**
     * State shared by every filterData call in this class; it keeps these defaults until the user
     * picks a bill type or a sort order.
     */
    String mFilter = "All Order";
    String mOrder = "default";

    /**
     * Both items reuse the anchor view's id, so onContextItemSelected can tell them apart only by
     * title.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Sorting");

        menu.add(0, v.getId(), 0, "Terbaru");
        menu.add(0, v.getId(), 0, "Terlama");
    }

    /**
     * "Terbaru" sets mOrder to "latest" and "Terlama" sets "oldest"; any other title leaves mOrder
     * as it was. Both tabs are re-filtered either way, and returning true marks the event as
     * handled.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getTitle() == "Terbaru") {
            mOrder = "latest";
        } else if (item.getTitle() == "Terlama") {
            mOrder = "oldest";
        }

        paidFragment.filterData(mFilter, mOrder);
        unpaidFragment.filterData(mFilter, mOrder);

        return true;
    }

    /**
     * Wraps the labels in an ArrayAdapter using the platform's simple spinner item layout.
     */
    public void setSpinnerBillType(Spinner spinner, List<String> data) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data);
        spinner.setAdapter(adapter);
    }

    /**
     * Created once per activity instance and reused for every re-filter; the pager adds them in
     * this order.
     */
    HistoryListUnpaidFragment unpaidFragment = new HistoryListUnpaidFragment();
    HistoryListPaidFragment paidFragment = new HistoryListPaidFragment();
    HistoryListOnlineOrderFragment onlineOrderFragment = new HistoryListOnlineOrderFragment();

    /**
     * Insertion order fixes the tab positions: 0 Unpaid, 1 Paid, 2 Online Order, with titles at
     * the same indexes.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(unpaidFragment, "Unpaid");
        adapter.addFragment(paidFragment, "Paid");
        adapter.addFragment(onlineOrderFragment, "Online Order");
        viewPager.setAdapter(adapter);
    }

    /**
     * Silent version of getOrder used by the periodic task: no progress dialog and no "lg" branch.
     * It replaces every local Order row with the server list, tags each order with a group, writes
     * them in the background and re-filters on success.
     */
    private void getOrderRefresh() {
        apiService.getOrder(
                session.getKeyNewUserId(),
                session.getKeyNewStoreId(),
                session.getKeyNewUserToken(),
                session.getKeyNewUserCode())
                .enqueue(new Callback<OrderResponse>() {
                    @Override
                    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                        // Requires both an HTTP success code and a body result of "ok", compared
                        // ignoring case.
                        if (response.isSuccessful() && response.body().getResult().equalsIgnoreCase("ok")) {
                            // Separate Realm instance for this callback. It is closed in
                            // onSuccess or onError, so it must not be the activity's own realm
                            // field.
                            Realm realm = Realm.getDefaultInstance();
                            // Existing orders are deleted synchronously before the asynchronous
                            // insert, so orders the server no longer returns disappear locally.
                            RealmResults<Order> itemList = realm.where(Order.class).findAll();
                            realm.beginTransaction();
                            itemList.deleteAllFromRealm();
                            realm.commitTransaction();

                            // Grouping: a cashier equal to the session's NewFullName ignoring case
                            // gives "My Orders"; otherwise a cashier whose lowercase form contains
                            // "customer app" gives "Customer"; anything else, null included, gives
                            // "Others". For example "Customer App Android" lowercases to "customer
                            // app android" and becomes "Customer".
                            for (Order order : response.body().getTransaction_info()) {
                                String mGroupOrder = order.getVRCashier() != null
                                        && order.getVRCashier().equalsIgnoreCase(session.getData("NewFullName").toString()) ?
                                        "My Orders" : order.getVRCashier() != null
                                        && order.getVRCashier().toLowerCase().contains("customer app") ?
                                        "Customer" : "Others";
                                order.setGroupOrder(mGroupOrder);
                            }

                            // The write runs on a background thread; copyToRealmOrUpdate inserts
                            // new objects and, for objects whose primary key already exists,
                            // updates them. The transaction's own realm parameter shadows the
                            // outer one.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(response.body().getTransaction_info());
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                // Runs on the thread that started the transaction, here the
                                // Retrofit callback thread, which is the main thread on Android.
                                // The fragments are re-filtered only when this realm was still
                                // open.
                                @Override
                                public void onSuccess() {
                                    if (realm != null && !realm.isClosed()) {
                                        realm.close();
                                        paidFragment.filterData(mFilter, mOrder);
                                        unpaidFragment.filterData(mFilter, mOrder);
                                    }
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    if (realm != null && !realm.isClosed()) {
                                        realm.close();
                                    }
                                }
                            });
                        }
                    }

                    // A network failure leaves the stored orders as they are.
                    @Override
                    public void onFailure(Call<OrderResponse> call, Throwable t) {
                        t.printStackTrace();
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Periodic counterpart of getBill with the same four request arguments; on success it replaces
     * every local Bill row rather than merging into them.
     */
    private void getBillRef() {
        apiService.getBill(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                "1",
                session.getKeyNewStoreId())
                .enqueue(new Callback<OpenBillResponse>() {
                    @Override
                    public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                        if (response.isSuccessful() && response.body().getResult().equalsIgnoreCase("ok")) {
                            // When the bill list is null the local bills are left untouched.
                            if (response.body().getBills() != null) {
                                Realm realm = Realm.getDefaultInstance();
                                RealmResults<Bill> itemList = realm.where(Bill.class).findAll();
                                realm.beginTransaction();
                                itemList.deleteAllFromRealm();
                                realm.commitTransaction();
                                // Writes the downloaded bills in the background after the
                                // synchronous delete above; the fragments re-filter once the write
                                // succeeds.
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(response.body().getBills());
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        if (realm != null && !realm.isClosed()) {
                                            realm.close();
                                            paidFragment.filterData(mFilter, mOrder);
                                            unpaidFragment.filterData(mFilter, mOrder);
                                        }
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                        dismissProgressDialog();
                        t.printStackTrace();
                    }
                });
    }

    /**
     * First load of bills: shows the not-found text and a blocking progress dialog, then writes
     * the result into the activity's own realm synchronously and re-filters both tabs.
     */
    private void getBill() {
        rvStore.setVisibility(View.GONE);
        tvNotFound.setVisibility(View.VISIBLE);

        // Created lazily and shared with getOrder, so whichever runs first builds it and both show
        // the same instance.
        if (progressDialog==null)
            progressDialog = new ProgressDialog(OpenBillActivity.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        if (progressDialog != null) {
            progressDialog.show();
        }
        apiService.getBill(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                "1",
                session.getKeyNewStoreId())
                .enqueue(new Callback<OpenBillResponse>() {
                    @Override
                    public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                // The realm field is set to null in onDestroy, so this check stops
                                // a late response from writing after the activity is gone.
                                if (response.body().getBills() != null && realm != null) {
                                    realm.beginTransaction();
                                    // insertOrUpdate writes without returning managed copies; rows
                                    // with an existing key are overwritten.
                                    realm.insertOrUpdate(response.body().getBills());
                                    realm.commitTransaction();
                                    // Every branch of this onResponse dismisses the dialog,
                                    // whatever the response holds.
                                    dismissProgressDialog();
                                    paidFragment.filterData(mFilter, mOrder);
                                    unpaidFragment.filterData(mFilter, mOrder);
                                } else {
                                    dismissProgressDialog();
                                }
                            } else {
                                dismissProgressDialog();
                            }
                        }
                        else {
                            dismissProgressDialog();
                        }
                    }


                    @Override
                    public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                        // Shows a timed alert (DURATION_TYPE) with the connection message; its
                        // handlers are empty, so it only informs the user.
                        dismissProgressDialog();
                        new UniversalAlertDialog(
                                getString(R.string.internetconnection),
                                R.drawable.ic_alert_new,
                                Constant.DURATION_TYPE,
                                OpenBillActivity.this,
                                new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onYesClick(Dialog dialog) {
                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {
                                    }

                                    @Override
                                    public void onTimeUp() {
                                    }
                                }
                        ).showDialog();
                    }
                });
    }

    /**
     * Public loader for orders that builds its own ApiService, shows the shared progress dialog
     * and handles the "lg" result.
     */
    public void getOrder() {
        if (progressDialog==null)
            progressDialog = new ProgressDialog(OpenBillActivity.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        if (progressDialog != null) {
            progressDialog.show();
        }
        ApiClient.getClient().create(ApiService.class)
                .getOrder(
                        session.getKeyNewUserId(),
                        session.getKeyNewStoreId(),
                        session.getKeyNewUserToken(),
                        session.getKeyNewUserCode()
                )
                .enqueue(new Callback<OrderResponse>() {
                    @Override
                    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                        if (response.isSuccessful()) {
                            // Result "ok" stores the orders, "lg" triggers closeDay on the
                            // application with a tag string, and any other result only dismisses
                            // the dialog.
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                Realm realm = Realm.getDefaultInstance();
                                // As in getOrderRefresh, all old orders go first so the table
                                // mirrors the latest server list.
                                RealmResults<Order> itemList = realm.where(Order.class).findAll();
                                realm.beginTransaction();
                                itemList.deleteAllFromRealm();
                                realm.commitTransaction();

                                for (Order order : response.body().getTransaction_info()) {
                                    String mGroupOrder = order.getVRCashier() != null
                                            && order.getVRCashier().equalsIgnoreCase(session.getData("NewFullName").toString()) ?
                                            "My Orders" : order.getVRCashier() != null
                                            && order.getVRCashier().toLowerCase().contains("customer app") ?
                                            "Customer" : "Others";
                                    order.setGroupOrder(mGroupOrder);
                                }

                                // Same background upsert and close-on-completion steps as in
                                // getOrderRefresh.
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(response.body().getTransaction_info());
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        if (realm != null && !realm.isClosed()) {
                                            realm.close();
                                            paidFragment.filterData(mFilter, mOrder);
                                            unpaidFragment.filterData(mFilter, mOrder);
                                        }
                                    }
                                }, new Realm.Transaction.OnError() {
                                    @Override
                                    public void onError(Throwable error) {
                                        if (realm != null && !realm.isClosed()) {
                                            realm.close();
                                        }
                                    }
                                });

                                // Dismissed right after scheduling the write, so the dialog closes
                                // before the orders are stored; the tabs refresh later in
                                // onSuccess.
                                dismissProgressDialog();
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                CoreApplication.getInstance().closeDay("order list frg");
                                dismissProgressDialog();
                            }

                            else {
                                dismissProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderResponse> call, Throwable t) {
                        t.printStackTrace();
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Creates the RealmHelper and loads bills newest first by created_on; listBill, which
     * setRecyclerView hands to the adapter, is assigned only here.
     */
    private void initData() {
        helper = new RealmHelper(this);

        listBill = realm.where(Bill.class)
                .sort("created_on", Sort.DESCENDING)
                .findAll();

    }

    /**
     * The first call builds the adapter, its click handlers, the search watcher and the
     * empty-state observer; later calls only notify the existing adapter.
     */
    private void setRecyclerView() {
        if (adapter == null) {
            adapter = new OpenBillAdapter(realm, listBill, this, new OpenBillAdapter.OnItemClickListener() {
                @Override
                public void onClick(Bill bill) {
                    // On a tablet the fragment tagged "cart" gets updateCart(1) when present; on a
                    // phone the bill goes into the session and CartActivity is started. finish()
                    // follows in both cases.
                    if (isTablet) {
                        CartFragment fragment = (CartFragment) getSupportFragmentManager().findFragmentByTag("cart");
                        if (fragment != null) {
                            fragment.updateCart(1);
                        }
                    } else {
                        billId = (int) bill.getBill_id();

                        // Stores id, guest count, table number and note so the cart screen can
                        // read the open bill from the session.
                        session.setKeyOpenBill((int) bill.getBill_id(), bill.getPax_count(), bill.getTable_number(), bill.getNote());

                        Log.d("extra", bill.getBill_id() + "  " + bill.getCustomer_id() + "  " + bill.getCustomer_name());
                        Intent i = new Intent(OpenBillActivity.this, CartActivity.class);
                        // requestCode and resultCode travel as ordinary extras, since
                        // startActivity is used rather than startActivityForResult.
                        i.putExtra("requestCode", Constant.REQ_GET_BILL);
                        i.putExtra("resultCode", RESULT_OK);
                        i.putExtra("openBillId", billId);
                        i.putExtra("openBillCustId", bill.getCustomer_id());
                        i.putExtra("openBillCustomer", bill.getCustomer_name());
                        startActivity(i);
                    }

                    // Closing here means returning from the cart does not come back to this list.
                    finish();
                }

                @Override
                public void onDeleteClick(Bill item) {
                    new UniversalAlertDialog(
                            getString(R.string.remove_bill),
                            R.drawable.ic_alert_new,
                            Constant.YESNO_TYPE,
                            OpenBillActivity.this,
                            new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {
                                    updateBill(item);
                                }

                                @Override
                                public void onNoClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onTimeUp() {

                                }
                            }
                    ).showDialog();
                }
            });
            // Filtering happens in onTextChanged on every keystroke; the other two callbacks do
            // nothing.
            etInputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    adapter.getFilter().filter(charSequence);
                }
            });
            // Toggles between the list and the not-found text only on full onChanged notifications
            // such as notifyDataSetChanged; item-range notifications do not reach this method.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (adapter.getItemCount() == 0) {
                        rvStore.setVisibility(View.GONE);
                        tvNotFound.setVisibility(View.VISIBLE);
                    } else {
                        rvStore.setVisibility(View.VISIBLE);
                        tvNotFound.setVisibility(View.GONE);
                    }
                }
            });
            rvStore.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
    }

     /**
      * Cancels a bill on the server: gathers that bill's detail rows, turns each into a JSON
      * object, sends them with Constant.CANCEL_BILL, and on a confirmed success deletes the local
      * Bill, refreshes the list and re-filters both tabs.
      */
     private void updateBill(final Bill bill) {
         listBills = realm.where(BillDetails.class)
                 .equalTo("bill_id", bill.getBill_id())
                 .findAll();
         jsonArray = new JSONArray();

         // A JSONException stops the loop, but the request below is still sent with the objects
         // added so far.
         try {
             for (BillDetails billDetails : listBills) {
                 JSONObject billDetailJson = new JSONObject();
                 // Key spellings are used exactly as written, including mixed forms such as
                 // "totalItem_price" and "VAT_amount".
                 billDetailJson.put("bill_detail_id", billDetails.getBill_Detail_id());
                 billDetailJson.put("item_sku", billDetails.getItem_sku());
                 billDetailJson.put("item_desc", billDetails.getItem_desc());
                 billDetailJson.put("item_desc2", billDetails.getItem_desc2());
                 billDetailJson.put("item_qty", billDetails.getItem_qty());
                 billDetailJson.put("disc_percent", billDetails.getDisc_percent());
                 billDetailJson.put("disc_amount", billDetails.getDisc_amount());
                 billDetailJson.put("item_price", billDetails.getItem_price());
                 billDetailJson.put("totalItem_price", billDetails.getTotalitem_price());
                 billDetailJson.put("VAT_amount", billDetails.getVat_amount());
                 billDetailJson.put("isVoid", billDetails.getIsvoid());
                 billDetailJson.put("void_by", billDetails.getVoid_by());
                 billDetailJson.put("promo_code", billDetails.getPromo_code());
                 billDetailJson.put("cart_code", billDetails.getCart_code());
                 billDetailJson.put("notes", billDetails.getNotes());
                 billDetailJson.put("order_table_id", billDetails.getOrder_table_id());
                 billDetailJson.put("status", billDetails.getStatus());

                 jsonArray.put(billDetailJson);
             }
         } catch (JSONException e) {
             e.printStackTrace();
         }
            // Besides the JSON details, the request carries the bill's customer name, note, guest
            // count, total and date.
            apiService.updateBill(
                    session.getKeyNewUserCode(),
                    session.getKeyNewUserId(),
                    session.getKeyNewUserToken(),
                    (int) bill.getBill_id(),
                    Constant.CANCEL_BILL,
                    bill.getCustomer_name(),
                    bill.getNote(),
                    bill.getPax_count(),
                    bill.getTotal(),
                    bill.getBill_date(),
                    jsonArray.toString()
            ).enqueue(new Callback<OpenBillResponse>() {
                @Override
                public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getResult().equalsIgnoreCase("ok")) {
                            // Both result "ok" and message "success", each compared ignoring case,
                            // are required before the local row is removed; any other outcome
                            // shows the failed-update toast.
                            if (response.body().getMessage().equalsIgnoreCase("success")) {
                                // Looks the bill up again by id in the activity's realm before
                                // deleting it.
                                Bill result = realm.where(Bill.class)
                                        .equalTo("bill_id", bill.getBill_id())
                                        .findFirst();
                                realm.beginTransaction();
                                result.deleteFromRealm();
                                realm.commitTransaction();
                                // Rebuilds or notifies the grid so the removed bill disappears.
                                setRecyclerView();
                                paidFragment.filterData(mFilter, mOrder);
                                unpaidFragment.filterData(mFilter, mOrder);
                            } else {
                                Toast.makeText(OpenBillActivity.this, getString(R.string.failed_update), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(OpenBillActivity.this, getString(R.string.failed_update), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(OpenBillActivity.this, getString(R.string.failed_update), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                    // Same informational connection alert as getBill; the local bill is kept.
                    new UniversalAlertDialog(
                            getString(R.string.internetconnection),
                            R.drawable.ic_alert_new,
                            Constant.DURATION_TYPE,
                            OpenBillActivity.this,
                            new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {
                                }

                                @Override
                                public void onNoClick(Dialog dialog) {
                                }

                                @Override
                                public void onTimeUp() {
                                }
                            }
                    ).showDialog();
                }
            });

    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by tab position; addFragment
     * appends to both so the indexes stay aligned.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance each time, so the activity's fragment fields stay the ones
            // shown in the pager.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Must be called before the adapter is set on the pager, because getCount reads the list
         * size.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * The home button closes the screen, the same as the toolbar's navigation click.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes and clears the activity's realm, which getBill's null check relies on, and removes
     * every pending runnable so the periodic refresh stops.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
            realm = null;
        }
        handler.removeCallbacksAndMessages(null);
    }
}
