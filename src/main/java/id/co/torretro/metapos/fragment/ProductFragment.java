/*
 * Shows the store's products in a grid backed by a live Realm query, filters the grid by search
 * text, and refreshes the local Realm tables from the server on a swipe. onCreateView opens a
 * Realm and queries all ProductGeneralModel rows. It builds the adapter on those results and wires
 * up the refresh, search and new-item controls. A swipe calls getproductcategory and
 * getproductstore, which replace the local category and product rows. When those rows are
 * committed, the Realm change listener redraws the adapter, and an adapter observer swaps the grid
 * for the not-found text whenever the list is empty. onDestroyView detaches the adapter's observer
 * and the results' change listeners, then closes the Realm opened for that view.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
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
import id.co.torretro.metapos.activity.ProductDetailActivity;
import id.co.torretro.metapos.adapter.ProductAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.realm.ProductHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetProductCategoryResponse;
import id.co.torretro.metapos.rest.GetProductResponse;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the SearchView query listener so the toolbar search box feeds the same adapter filter
 * that the hidden editSearch field uses.
 */
public class ProductFragment extends Fragment implements SearchView.OnQueryTextListener {
    @BindView(R.id.rvSKU)
    RecyclerView recyclerView;
    /**
     * Is null between view lifetimes: onDestroyView clears it, and setRecyclerView creates a new
     * adapter only when it is null.
     */
    private ProductAdapter adapter;
    @BindView(R.id.btnNewItem)
    FloatingActionButton btnNewItem;
    @BindView(R.id.swipeContainerList)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.textViewNotFound)
    TextView tvNotFound;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Opened in onCreateView and closed in onDestroyView, and shared with the helper and the
     * adapter for that view.
     */
    Realm mRealm;
    boolean tabletSize = false;
    SessionManagement session;
    Unbinder unbinder;
    /**
     * A live Realm result set, so rows deleted or added by a refresh show up in it without running
     * the query again.
     */
    private RealmResults<ProductGeneralModel> plu;
    private ProductHelper helper;
    /**
     * The last filter text, whether it came from editSearch or the toolbar; a click on a stale
     * item reapplies it.
     */
    String searchText = "";
    /**
     * Static, so the value is shared by every instance; each new view sets it back to true.
     */
    public static boolean fromProduct = true;

    RecyclerView.AdapterDataObserver observer;

    /**
     * Created in onCreateView and used by getproductstore; getproductcategory builds its own
     * service instead.
     */
    ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment is never asked to fill the menu, so onCreateOptionsMenu
        // and the search box would not be wired.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fromProduct = true;
        View v = inflater.inflate(R.layout.fragment_catalog, container, false);

        // The bind has to happen before any @BindView field is read below.
        unbinder = ButterKnife.bind(this, v);

        tabletSize = getActivity().getResources().getBoolean(R.bool.isTablet);
        // Each getDefaultInstance opens a reference that needs its own close; onDestroyView closes
        // this one.
        mRealm = Realm.getDefaultInstance();
        helper = new ProductHelper(mRealm);
        session = CoreApplication.getInstance().getSession();
        api = ApiClient.getClient().create(ApiService.class);

        plu = helper.getAllProduct();

        // The listener fires after commits that touch ProductGeneralModel, such as the async write
        // in getproductstore. The adapter exists by then because setRecyclerView runs further down
        // in this method.
        plu.addChangeListener(new RealmChangeListener<RealmResults<ProductGeneralModel>>() {
            @Override
            public void onChange(RealmResults<ProductGeneralModel> element) {
                adapter.notifyDataSetChanged();
            }
        });

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The in-layout search field is hidden, so filtering normally comes from the toolbar
        // SearchView; the watcher added below still works if the field is shown.
        editSearch.setVisibility(View.GONE);
        recyclerView = (RecyclerView) v.findViewById(R.id.rvSKU);

        // The span count for the grid is taken from the helper based on the screen.
        int spanCount = Util.calculateNoOfColumns(getActivity().getApplicationContext());
        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), spanCount);

        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        setRecyclerView();

        Tools.onCreateSwipeToRefresh(swipeLayout);

        // Both requests are queued at the same time and run independently. Only the product
        // request stops the spinner, so a category failure alone leaves it to that call.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getproductcategory();
                getproductstore();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);

        RecyclerView.OnScrollListener recyclerViewOnScrollListener;
        recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast succeeds because GridLayoutManager is a subclass of
                // LinearLayoutManager.
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
            }
        };
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke and remembers the text so it can be reapplied later.
                adapter.getFilter().filter(s);
                searchText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The new-item button is hidden only when an event ID is set, meaning it is non-zero, and
        // the tenant setting equals TENANT_LOCK.
        if(session.getKeyEventId() != 0 && session.getKeyTenantManage() == Constant.TENANT_LOCK) {
            btnNewItem.setVisibility(View.GONE);
        }
        btnNewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),
                        ProductDetailActivity.class);
                // Uses request code 201, the same code the item-click path uses when opening an
                // existing product.
                startActivityForResult(intent, 201);
            }
        });

        return v;
    }

    /**
     * Downloads the merchant's categories, sending "0" as the last argument, and replaces every
     * local NewCategoryModel row with them. Nothing is changed on failure or when the list is
     * null.
     */
    public void getproductcategory() {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        Call<GetProductCategoryResponse> call = api.getproductcategory(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                "0"
        );
        call.enqueue(new Callback<GetProductCategoryResponse>() {

            @Override
            public void onResponse(Call<GetProductCategoryResponse> call, Response<GetProductCategoryResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getCategory() != null){
                            final Realm realm = Realm.getDefaultInstance();

                            // The old categories are deleted in a separate synchronous transaction
                            // that commits before the async insert starts. So if the insert fails,
                            // the category table is left empty.
                            RealmResults<NewCategoryModel> delete = realm.where(NewCategoryModel.class).findAll();

                            realm.beginTransaction();
                            delete.deleteAllFromRealm();
                            realm.commitTransaction();

                            final List<NewCategoryModel> categories = response.body().getCategory();
                            for (int i = 0; i < categories.size(); i++) {
                                NewCategoryModel object = categories.get(i);
                                // Every downloaded category is marked with status 1 before it is
                                // saved.
                                object.setStatus(1);
                            }

                            // Runs copyToRealmOrUpdate on a background thread. The Realm opened
                            // above is closed only in the success and error callbacks, so both
                            // callbacks must keep their close call.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(categories);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    realm.close();
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    realm.close();
                                }
                            });
                        }
                    }else if(response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("employee detail");
                    }
                }

            }

            @Override
            public void onFailure(Call<GetProductCategoryResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Converts density-independent pixels to whole pixels, rounded to the nearest one. For
     * example, 8 dp at a density of 2.0 gives 16 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * The spinner is stopped only while the activity is still attached and not finishing and the
     * layout is still bound, because network callbacks can arrive after the view is gone.
     */
    private void stopRefreshing() {
        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout != null) {
            if(swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchMenuItem.setVisible(true);
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(this);

        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search box sets the query to an empty string without submitting.
                // This fires onQueryTextChange(""), which clears the filter and searchText.
                searchView.setQuery("", false);
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
    }

    /**
     * Downloads the store's products, trims or clears the local ProductModel and
     * ProductGeneralModel tables, then writes the new rows asynchronously. Every path that reaches
     * the server response ends by stopping the spinner or calling closeDay.
     */
    public void getproductstore(){
        Call<GetProductResponse> call = api.getproduct(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                session.getKeyNewStoreId()
        );
        call.enqueue(new Callback<GetProductResponse>() {
            @Override
            public void onResponse(Call<GetProductResponse> call, final Response<GetProductResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getProduct() != null){
                            final List<ProductModel> products = response.body().getProduct();

                            // Collects one variant_store_id per product. For example, a response
                            // with IDs 5 and 9 keeps only the local ProductModel rows whose ID is
                            // 5 or 9.
                            Integer[] ids = new Integer[products.size()];
                            for(int i = 0; i < products.size(); i++) {
                                ids[i] = products.get(i).getVariant_store_id();
                            }
                            // This Realm is separate from mRealm and is closed only by the async
                            // callbacks below.
                            final Realm realm = Realm.getDefaultInstance();
                            // With products present, a local ProductModel row is kept only if its
                            // variant_store_id is in ids. All ProductGeneralModel rows are dropped.
                            // On an exception the transaction is cancelled, so nothing is deleted.
                            // An empty list wipes both tables.
                            if(products.size() > 0) {
                                try {
                                    realm.beginTransaction();
                                    RealmResults<ProductModel> dataProduct = realm.where(ProductModel.class).not().in("variant_store_id", ids).findAll();
                                    dataProduct.deleteAllFromRealm();

                                    realm.delete(ProductGeneralModel.class);
                                    realm.commitTransaction();
                                }catch (Exception ex) {
                                    if(realm.isInTransaction()) {
                                        realm.cancelTransaction();
                                    }
                                }
                            }else {
                                realm.beginTransaction();
                                realm.delete(ProductGeneralModel.class);
                                realm.delete(ProductModel.class);
                                realm.commitTransaction();
                            }

                            // Builds one general row per downloaded product, taking product_code
                            // from sku_code. Several variants of the same product therefore
                            // produce rows that share a product_id.
                            final List<ProductGeneralModel> dataGeneral = new ArrayList<>();
                            for (int i = 0; i < response.body().getProduct().size(); i++){
                                ProductGeneralModel generals = new ProductGeneralModel();
                                generals.setProduct_id(response.body().getProduct().get(i).getProduct_id());
                                generals.setProduct_name(response.body().getProduct().get(i).getProduct_name());
                                generals.setProduct_code(response.body().getProduct().get(i).getSku_code());
                                generals.setProduct_description(response.body().getProduct().get(i).getProduct_description());
                                generals.setImage(response.body().getProduct().get(i).getImage());
                                generals.setCategory_id(response.body().getProduct().get(i).getCategory_id());
                                generals.setStatus(response.body().getProduct().get(i).getStatus());
                                dataGeneral.add(generals);
                            }

                            // Both lists are written in one background transaction. When it
                            // commits, the change listener on plu redraws the grid.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(products);
                                    realm.copyToRealmOrUpdate(dataGeneral);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    // By the time this callback runs the fragment may have left
                                    // its activity or its view, so views are touched only while
                                    // both are there.
                                    stopRefreshing();
                                    if(realm != null && !realm.isClosed()) realm.close();
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    stopRefreshing();
                                    if(realm != null && !realm.isClosed()) realm.close();
                                }
                            });
                        }else if(response.body().getResult().equalsIgnoreCase("lg")){
                            stopRefreshing();
                            CoreApplication.getInstance().closeDay("product list");
                        }else {
                            // When the product list is null, only the spinner is stopped and the
                            // local rows are left as they are.
                            stopRefreshing();
                        }
                    } else if(response.body().getResult().equalsIgnoreCase("lg")) {
                        // A top-level result of "lg" hands off to closeDay, passing "employee
                        // detail" as its label.
                        CoreApplication.getInstance().closeDay("employee detail");
                    } else {
                        stopRefreshing();
                    }
                } else {
                    // An unsuccessful HTTP status leaves the local data untouched and only stops
                    // the spinner.
                    stopRefreshing();
                }
            }

            @Override
            public void onFailure(Call<GetProductResponse> call, Throwable t) {
                stopRefreshing();
            }
        });
    }

    public void setRecyclerView() {
        // The adapter is created once per view; later calls just ask it to redraw.
        if(adapter == null){
            // Item clicks open the detail screen with the product ID, using request code 201.
            adapter = new ProductAdapter(getActivity(), mRealm, "product", plu, new ProductAdapter.OnItemClickListener() {
                @Override
                public void onClick(ProductGeneralModel obj) {
                    // A row deleted by a refresh is no longer valid. In that case, instead of
                    // opening it, the list is filtered again with the last search text so that
                    // stale entries drop out.
                    if(obj.isValid()) {
                        Intent intent = new Intent(getActivity(),
                                ProductDetailActivity.class);
                        intent.putExtra("product_id", obj.getProduct_id());
                        startActivityForResult(intent, 201);
                    }else {
                        adapter.filterResults(searchText);
                    }
                }
            });
            // After each full data change, shows either the grid or the not-found text, depending
            // on whether the adapter has any items; an empty filter result shows the text.
            observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();

                    if (adapter.getItemCount() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        tvNotFound.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvNotFound.setVisibility(View.GONE);
                    }
                }
            };
            // The observer is registered before the adapter is attached, so it sees every change
            // from the first one on.
            adapter.registerAdapterDataObserver(observer);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onQueryTextChange(String query) {
        adapter.getFilter().filter(query);
        searchText = query;
        return true;
    }

    /**
     * Returning false leaves the submit action to the SearchView; filtering already happens on
     * each text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }


    @Override
    public void onDestroyView() {
        // The observer and the change listener are detached and the adapter is dropped before the
        // Realm closes, so the results are not touched after the close.
        adapter.unregisterAdapterDataObserver(observer);
        // The next view builds its own adapter on its own results, so this view's listener goes.
        plu.removeAllChangeListeners();
        adapter = null;
        if(mRealm != null && !mRealm.isClosed()) mRealm.close();
        super.onDestroyView();
        // Unbinding nulls the @BindView fields, so nothing may read them after this call.
        unbinder.unbind();
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The results' listeners are removed only while mRealm is still open. After onDestroyView
        // has closed it, this check skips the removal.
        if(mRealm!=null && !mRealm.isClosed()){
            if(plu!=null) plu.removeAllChangeListeners();
        }
        super.onDestroy();
    }
}
