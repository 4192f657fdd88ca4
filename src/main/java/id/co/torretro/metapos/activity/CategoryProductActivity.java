/*
 * Lists the merchant's product categories, keeps the local Realm copy in step with the server, and
 * lets the user filter, add or delete categories. getproductcategory runs at start and on each
 * swipe refresh: it fetches the server list, empties the stored NewCategoryModel rows, writes the
 * new ones asynchronously, then refills plu from CategoryHelper and updates the adapter.
 * setRecyclerView builds the adapter once, on its first call, around plu; later calls and onResume
 * only push a fresh list into it. Deleting goes through a confirmation dialog and a product check,
 * and then doDelete, which removes the Realm row only after the server answers "ok".
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.CategoriesProductAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.CategoriesProductModel;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.realm.CategoryHelper;
import id.co.torretro.metapos.realm.ProductHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetProductCategoryResponse;
import id.co.torretro.metapos.rest.ManageCategoryResponse;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CategoryProductActivity extends BaseActivity {

    /**
     * Refilled in place (clear, then addAll) by refreshData and setRecyclerView, and passed to the
     * adapter when the adapter is built.
     */
    private List<CategoriesProductModel> plu;
    private CategoriesProductAdapter adapter;
    ApiService api;
    /**
     * Read from the R.bool.isTablet resource in onCreate; when true the categories title view is
     * hidden.
     */
    boolean tabletSize = false;
    String searchText = "";

    Unbinder unbinder;
    RealmChangeListener changeListener;
    private CategoryHelper helper;
    private ProductHelper productHelper;
    @BindView(R.id.rvRecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.textViewNotFound)
    TextView tvNotFound;
    @BindView(R.id.editSearch)
    EditText editSearch;
    /**
     * Both search fields run the same adapter filter, but editSearch is hidden in onCreate, so in
     * this screen only edit_search is shown.
     */
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.btnNewItem)
    LinearLayout btnNewItem;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    @BindView(R.id.titleCategories)
    TextView titleCategories;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnNewItemTab)
    LinearLayout btnNewItemTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_product);

        // Must run before any bound view is used below, otherwise toolbar, recyclerView and the
        // buttons are still null.
        ButterKnife.bind(this);

        tabletSize = getResources().getBoolean(R.bool.isTablet);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.productcategory);
        toolbar.setNavigationIcon(R.drawable.back_path_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // session and both helpers must be set before getproductcategory and setRecyclerView,
        // which read the session keys and the category helper.
        session = new SessionManagement(this);
        helper = new CategoryHelper(realm);
        productHelper = new ProductHelper(realm);
        api = ApiClient.getClient().create(ApiService.class);
        editSearch.setVisibility(View.GONE);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Must exist before setRecyclerView, which clears it and hands it to the adapter.
        plu = new ArrayList<>();

        // The fetch is asynchronous, so setRecyclerView right after it shows whatever categories
        // are already stored; the server list replaces them when the async write succeeds.
        getproductcategory();
        setRecyclerView();

        // Both conditions are needed: with an event id of 0 the add buttons stay visible whatever
        // the tenant setting is.
        if (session.getKeyEventId() != 0 && session.getKeyTenantManage() == Constant.TENANT_LOCK) {
            btnNewItem.setVisibility(View.GONE);
            btnNewItemTab.setVisibility(View.GONE);
        }

        Tools.onCreateSwipeToRefresh(swipeLayout);

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each callback path of getproductcategory turns this spinner off again.
                swipeLayout.setRefreshing(true);
                getproductcategory();

            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // adapter is not null here, because setRecyclerView has already built it earlier
                // in onCreate, before any text can be typed.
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
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        if (tabletSize) {
            titleCategories.setVisibility(View.GONE);
        }


        btnNewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled so that a second tap cannot open a second detail screen before the
                // first one starts; onResume enables it again.
                btnNewItem.setEnabled(false);
                Intent intent = new Intent(getApplicationContext(), CategoryDetailActivity.class);
                // When this screen comes back to the front, onResume reloads the list, so a newly
                // added category appears.
                startActivityForResult(intent, 101);
            }
        });

        btnNewItemTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnNewItemTab.setEnabled(false);
                Intent intent = new Intent(getApplicationContext(), CategoryDetailActivity.class);
                startActivityForResult(intent, 101);
            }
        });
    }

    /**
     * Replaces plu's contents with every category the helper returns; it does not notify the
     * adapter, so callers must do that.
     */
    public void refreshData() {
        plu.clear();
        plu.addAll(helper.getAllCategoriesList());
    }

    /**
     * Reloads plu from Realm, and if that throws, the trace is printed and plu keeps whatever
     * survived the clear, possibly nothing. The first call creates the adapter with the delete
     * flow and attaches it; later calls give the existing adapter a new list read from the helper.
     */
    public void setRecyclerView() {
        try {
            plu.clear();
            plu.addAll(helper.getAllCategoriesList());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter == null) {

            adapter = new CategoriesProductAdapter(CategoryProductActivity.this, plu, new CategoriesProductAdapter.OnItemClickListener() {
                @Override
                public void onClick(CategoriesProductModel item) {
                }

                @Override
                public void onDelete(final CategoriesProductModel item) {
                    Tools.dismissKeyboard(CategoryProductActivity.this);
                    new UniversalAlertDialog(getString(R.string.deletecategory) + " " + item.getCategory_name() + "?", R.drawable.ic_delete_new, Constant.YESNO_TYPE, CategoryProductActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onNoClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onYesClick(Dialog dialog) {
                            // When there are no products at all, the per-category lookup is
                            // skipped and the delete goes ahead.
                            if (productHelper.getAllProduct().size() > 0) {
                                // a category that still has products cannot be deleted
                                if (productHelper.getProductStoreByCat(item.getCategory_id()).size() > 0) {
                                    // The category stays in place; the user gets a timed alert
                                    // naming it, and the confirmation dialog is closed.
                                    new UniversalAlertDialog(String.format(getString(R.string.product_have_thiscat), item.getCategory_name()), R.drawable.ic_alert_new, Constant.DURATION_TYPE, CategoryProductActivity.this, new UniversalAlertDialog.onResponse() {
                                        @Override
                                        public void onNoClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onYesClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onTimeUp() {

                                        }
                                    }).showDialog();

                                    dialog.dismiss();

                                } else {
                                    // doDelete returns before the server answers, so the refresh
                                    // calls that follow still read the stored category; the
                                    // getproductcategory call fetches the server list again and
                                    // rebuilds the store and adapter when it completes.
                                    doDelete(item.getCategory_name(), item.getCategory_id());
                                    refreshData();
                                    setRecyclerView();
                                    getproductcategory();
                                    adapter.notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            } else {
                                doDelete(item.getCategory_name(), item.getCategory_id());
                                refreshData();
                                setRecyclerView();
                                getproductcategory();
                                adapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onTimeUp() {

                        }
                    }).showDialog();

                    // Runs as soon as the confirmation dialog is shown, before the user picks yes
                    // or no.
                    adapter.notifyDataSetChanged();
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.updateDataOri(helper.getAllCategoriesList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the delete request with the category's name and id. On "ok" it removes every stored
     * NewCategoryModel with that id in one transaction and shows a success alert; on another
     * result it toasts the server message; on a network failure it toasts the connection string. A
     * non-successful HTTP status shows nothing.
     */
    public void doDelete(String cat_name, final int cat_id) {
        Log.d("CekCategoryParam", String.valueOf(cat_id));
        ApiService service = ApiClient.getClient().create(ApiService.class);
        // action 3 of managecategory is delete
        Call<ManageCategoryResponse> call = service.managecategory(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.DELETE, cat_name, "", cat_id);
        call.enqueue(new retrofit2.Callback<ManageCategoryResponse>() {
            @Override
            public void onResponse(Call<ManageCategoryResponse> call, Response<ManageCategoryResponse> response) {
                if (response.isSuccessful()) {
                    // A Realm instance of its own is opened for this callback and closed after
                    // both result branches; it is opened only when the response is successful.
                    Realm realm = Realm.getDefaultInstance();
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // Matches on category_id, so if several stored rows share the id, all of
                        // them are deleted.
                        RealmResults<NewCategoryModel> categoryListDelete = realm.where(NewCategoryModel.class).equalTo("category_id", Integer.valueOf(cat_id)).findAll();
                        realm.beginTransaction();
                        categoryListDelete.deleteAllFromRealm();
                        realm.commitTransaction();

                        // Only notifies the adapter; plu itself is not reloaded here.
                        adapter.notifyDataSetChanged();

                        new UniversalAlertDialog(getString(R.string.delete_success), R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, CategoryProductActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onNoClick(Dialog dialog) {

                            }

                            @Override
                            public void onTimeUp() {

                            }

                            @Override
                            public void onYesClick(Dialog dialog) {

                            }
                        }).showDialog();
                    } else {
                        Toast.makeText(CategoryProductActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    realm.close();
                }


            }

            @Override
            public void onFailure(Call<ManageCategoryResponse> call, Throwable t) {
                Toast.makeText(CategoryProductActivity.this, getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the category list with "0" as the last argument. The result string picks the path:
     * "ok" replaces the store, "lg" calls closeDay, and anything else shows the server message in
     * an alert. Every path, and a network failure, stops the refresh spinner.
     */
    public void getproductcategory() {
        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<GetProductCategoryResponse> call = service.getproductcategory(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), "0");
        call.enqueue(new retrofit2.Callback<GetProductCategoryResponse>() {
            @Override
            public void onResponse(Call<GetProductCategoryResponse> call, final Response<GetProductCategoryResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // This instance stays open until the success or error callback of the
                        // async transaction closes it.
                        final Realm realm = Realm.getDefaultInstance();
                        // replace the stored categories with the ones from the server
                        final RealmResults<NewCategoryModel> categoryList = realm.where(NewCategoryModel.class).findAll();
                        realm.beginTransaction();
                        // The synchronous delete commits before the async insert begins, so if
                        // that insert fails, the store stays empty until the next fetch that
                        // succeeds.
                        categoryList.deleteAllFromRealm();
                        realm.commitTransaction();

                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Runs on the Realm instance given to execute, not the outer one.
                                realm.copyToRealmOrUpdate(response.body().getCategory());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                Log.d("CekCategory", String.valueOf(categoryList.size()));
                                // plu is refilled, and the adapter is also handed a freshly read
                                // list, before the data-changed notification.
                                refreshData();
                                adapter.updateDataOri(helper.getAllCategoriesList());
                                adapter.notifyDataSetChanged();

                                // The spinner is stopped only when it is actually spinning; the
                                // first load from onCreate does not start it.
                                if (CategoryProductActivity.this != null && !CategoryProductActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                }

                                if (realm != null && !realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                if (!realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        });

                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (!CategoryProductActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }

                        // The spinner is stopped before the application-wide closeDay call is made
                        // with its label.
                        CoreApplication.getInstance().closeDay("history list");
                    } else {
                        if (!CategoryProductActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }

                        new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, CategoryProductActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onNoClick(Dialog dialog) {

                            }

                            @Override
                            public void onYesClick(Dialog dialog) {

                            }

                            @Override
                            public void onTimeUp() {

                            }
                        }).showDialog();
                    }
                } else {
                    // A non-successful HTTP status has no success body, so the HTTP status
                    // message is shown.
                    if (!CategoryProductActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }

                    new UniversalAlertDialog(response.message(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, CategoryProductActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onTimeUp() {

                        }
                    }).showDialog();

                }


            }

            @Override
            public void onFailure(Call<GetProductCategoryResponse> call, Throwable t) {
                // A network failure leaves the stored categories as they were and only stops the
                // spinner and shows a toast.
                if (!CategoryProductActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
                Toast.makeText(CategoryProductActivity.this, getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Also runs right after onCreate, so setRecyclerView runs twice at start. Each return to this
     * screen reloads the list and enables the add buttons that their click handlers disabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        setRecyclerView();
        btnNewItem.setEnabled(true);
        btnNewItemTab.setEnabled(true);
    }
}
