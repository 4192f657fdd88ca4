/*
 * Shows the store's products in a RecyclerView backed by live Realm results, and keeps the local
 * Realm copy in step with the server. onCreateView opens a Realm and queries every
 * ProductGeneralModel row. It then builds the adapter through setRecyclerView and wires the
 * toolbar, swipe-to-refresh and two buttons. A pull to refresh calls getproductcategory and
 * getproductstore, which write server data into Realm through their own Realm instances. The
 * change listener on the results then notifies the adapter, and an adapter observer switches
 * between the list and a not-found text. onDestroyView tears this down in order and nulls the
 * adapter, so the next view rebuilds it.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.ProductWizardNewActivity;
import id.co.torretro.metapos.activity.WizardIntroActivity;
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

public class ProductNewFragment extends Fragment {

    /**
     * Static, so one value is shared by every instance. Each onCreateView sets it to true, and
     * this class never sets it to false.
     */
    public static boolean fromProduct = true;

    @BindView(R.id.rvSKU)
    RecyclerView recyclerView;
    @BindView(R.id.textViewNotFound)
    TextView tvNotFound;

    @BindView(R.id.swipeContainerList)
    SwipeRefreshLayout swipeLayout;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Read from the isTablet boolean resource. True picks the white back icon and a single-column
     * list; false picks the accent icon and a grid.
     */
    boolean tabletSize = false;
    ApiService api;
    private ProductAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Live query over every ProductGeneralModel row, owned by mRealm. It is the adapter's data set
     * and is usable only while mRealm is open.
     */
    private RealmResults<ProductGeneralModel> plu;
    Realm mRealm;
    private ProductHelper helper;

    RecyclerView.AdapterDataObserver observer;

    SessionManagement session;
    Unbinder unbinder;
    /**
     * Passed to filterResults when a tapped item is no longer valid. Nothing in this class changes
     * it from the empty string.
     */
    String searchText = "";

    @BindView(R.id.btnNewItem)
    LinearLayout btnNewItem;

    @BindView(R.id.submit_lang)
    LinearLayout submitLang;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        fromProduct = true;
        View view = inflater.inflate(R.layout.fragment_product_new, container, false);
        // Fills the @BindView fields from the inflated view. The returned Unbinder is released at
        // the end of onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        tabletSize = getActivity().getResources().getBoolean(R.bool.isTablet);

        toolbar.setTitle(getString(R.string.product));

        if (tabletSize) {
            toolbar.setNavigationIcon(R.drawable.back_path_white);
        } else {
            toolbar.setNavigationIcon(R.drawable.back_path_accent);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // This Realm is held for the life of the view and closed in onDestroyView. The sync
        // methods open their own instances instead of using it.
        mRealm = Realm.getDefaultInstance();
        helper = new ProductHelper(mRealm);
        session = CoreApplication.getInstance().getSession();
        api = ApiClient.getClient().create(ApiService.class);

        plu = helper.getAllProduct();
        // Fires when a commit changes ProductGeneralModel, for example after getproductstore's
        // background write, so the list redraws without an explicit call. It uses adapter, which
        // setRecyclerView creates further down this method.
        plu.addChangeListener(new RealmChangeListener<RealmResults<ProductGeneralModel>>() {
            @Override
            public void onChange(RealmResults<ProductGeneralModel> productGeneralModels) {
                adapter.notifyDataSetChanged();
            }
        });

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        recyclerView = (RecyclerView) view.findViewById(R.id.rvSKU);

        // The column count is used only for the phone grid. GridLayoutManager extends
        // LinearLayoutManager, so one variable can hold either manager, and the scroll listener's
        // cast to LinearLayoutManager works in both cases.
        int mNoOfColumns = Util.calculateNoOfColumns(getActivity().getApplicationContext());

        LinearLayoutManager layoutManager;

        if (tabletSize) {
            layoutManager = new LinearLayoutManager(getActivity());

        } else {
            layoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        setRecyclerView();

        Tools.onCreateSwipeToRefresh(swipeLayout);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the spinner, starts both downloads and redraws from the current Realm data
                // at once. Only getproductstore's callbacks turn the spinner off;
                // getproductcategory never does.
                swipeLayout.setRefreshing(true);

                getproductcategory();
                getproductstore();
                setRecyclerView();
            }
        };

        swipeLayout.setOnRefreshListener(refreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                int endHasBeenReached = lastVisible + 5;
            }
        });

        // The button is hidden only when both conditions hold: a non-zero event ID is stored and
        // tenant management equals TENANT_LOCK. With an event ID of 0 it stays visible.
        if (session.getKeyEventId() != 0 && session.getKeyTenantManage() == Constant.TENANT_LOCK) {
            btnNewItem.setVisibility(View.GONE);
        }
        btnNewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent a = new Intent(getActivity(), ProductWizardNewActivity.class);
                startActivity(a);
            }
        });

        submitLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ProductNewFragment.this.getContext(), "Done! please continue to next step!", Toast.LENGTH_SHORT).show();

                // The no-argument Handler posts to the looper of the thread that creates it, here
                // the UI thread. So the wizard intro opens at step 3 about 1000 ms after the
                // toast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(getActivity(), WizardIntroActivity.class);
                        i.putExtra("stepNumber", 3);
                        startActivity(i);
                    }
                }, 1000);
            }
        });

        return view;
    }

    /**
     * Downloads product categories for the session's merchant and replaces every local
     * NewCategoryModel row with them. The old rows are deleted in one synchronous transaction,
     * each downloaded category gets status 1, and the list is then written in a background
     * transaction. An "lg" result calls closeDay. HTTP errors, other results and network failures
     * are ignored, and the refresh spinner is left as it is.
     */
    public void getproductcategory() {

        ApiService api = ApiClient.getClient().create(ApiService.class);
        Call<GetProductCategoryResponse> getproductcategory = api.getproductcategory(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), "0");

        getproductcategory.enqueue(new Callback<GetProductCategoryResponse>() {

            @Override
            public void onResponse(Call<GetProductCategoryResponse> call, Response<GetProductCategoryResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getCategory() != null) {
                            // A separate Realm instance is opened for this callback. It is closed
                            // in whichever of the success or error callbacks runs, so it stays
                            // open until the background write ends.
                            final Realm mRealm2 = Realm.getDefaultInstance();
                            RealmResults<NewCategoryModel> categoryResults = mRealm2.where(NewCategoryModel.class).findAll();
                            mRealm2.beginTransaction();
                            categoryResults.deleteAllFromRealm();
                            mRealm2.commitTransaction();
                            final List<NewCategoryModel> categories = response.body().getCategory();
                            for (int i = 0; i < categories.size(); i++) {
                                categories.get(i).setStatus(1);
                            }
                            mRealm2.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm mRealm) {
                                    // copyToRealmOrUpdate matches rows by primary key, inserting
                                    // new keys and overwriting existing ones.
                                    mRealm.copyToRealmOrUpdate(categories);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    mRealm2.close();
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    mRealm2.close();
                                }
                            });
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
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
     * Fetches the current store's products and syncs both ProductModel and ProductGeneralModel.
     * The spinner is stopped after the write completes, for "ok" without a product list, and for
     * unrecognised results, a failed write, HTTP errors and network failures. It stays on for a
     * top-level "lg" result.
     */
    public void getproductstore() {
        // The store ID is turned into a string for the request. User code, token and merchant ID
        // come from the same session.
        Call<GetProductResponse> getproduct = api.getproduct(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), String.valueOf(session.getKeyStoreId()));

        getproduct.enqueue(new Callback<GetProductResponse>() {
            @Override
            public void onResponse(Call<GetProductResponse> call, Response<GetProductResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getProduct() != null) {
                            List<ProductModel> products = response.body().getProduct();
                            // Collects every returned variant_store_id so the delete below keeps
                            // the rows the server still lists. Example: the server returns 7 and 9
                            // while Realm holds 5 and 7. Row 5 is deleted, and the later upsert
                            // updates 7 and inserts 9.
                            Integer[] variantStoreIds = new Integer[products.size()];
                            for (int i = 0; i < products.size(); i++) {
                                variantStoreIds[i] = products.get(i).getVariant_store_id();
                            }
                            final Realm mRealm2 = Realm.getDefaultInstance();
                            if (products.size() > 0) {
                                try {
                                    mRealm2.beginTransaction();
                                    // delete products no longer returned by the API for this store
                                    RealmResults<ProductModel> cResult = mRealm2.where(ProductModel.class).not().in("variant_store_id", variantStoreIds).findAll();
                                    cResult.deleteAllFromRealm();

                                    // ProductGeneralModel is emptied outright rather than pruned,
                                    // because the loop below rebuilds one row for each returned
                                    // product.
                                    mRealm2.delete(ProductGeneralModel.class);

                                    mRealm2.commitTransaction();
                                } catch (Exception ex) {
                                    // A failure rolls back both deletes together and leaves the
                                    // old rows in place. The upsert below still runs.
                                    if (mRealm2.isInTransaction()) {
                                        mRealm2.cancelTransaction();
                                    }
                                }
                            } else {
                                // An empty product list clears both tables, so nothing from this
                                // store remains before the empty upsert below.
                                mRealm2.beginTransaction();
                                mRealm2.delete(ProductGeneralModel.class);
                                mRealm2.delete(ProductModel.class);
                                mRealm2.commitTransaction();
                            }
                            final List<ProductGeneralModel> pGeneral = new ArrayList<>();
                            final List<ProductModel> productModels = response.body().getProduct();

                            for (int i = 0; i < productModels.size(); i++) {
                                // Each summary row copies the product's fields, with product_code
                                // taken from the SKU code.
                                ProductGeneralModel p = new ProductGeneralModel();
                                p.setProduct_id(response.body().getProduct().get(i).getProduct_id());
                                p.setProduct_name(response.body().getProduct().get(i).getProduct_name());
                                p.setProduct_code(response.body().getProduct().get(i).getSku_code());
                                p.setProduct_description(response.body().getProduct().get(i).getProduct_description());
                                p.setImage(response.body().getProduct().get(i).getImage());
                                p.setCategory_id(response.body().getProduct().get(i).getCategory_id());
                                p.setStatus(response.body().getProduct().get(i).getStatus());
                                pGeneral.add(p);
                            }

                            // Both lists are upserted by primary key in one background
                            // transaction, so ProductModel and ProductGeneralModel rows land
                            // together. The commit triggers the change listener on plu.
                            mRealm2.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm mRealm) {
                                    mRealm.copyToRealmOrUpdate(productModels);
                                    mRealm.copyToRealmOrUpdate(pGeneral);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    stopRefreshing();

                                    if (mRealm2 != null && !mRealm2.isClosed())
                                        mRealm2.close();
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    stopRefreshing();
                                    mRealm2.close();
                                }
                            });
                        } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                            stopRefreshing();
                            CoreApplication.getInstance().closeDay("product list");
                        } else {
                            stopRefreshing();
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("employee detail");
                    } else {
                        stopRefreshing();
                    }
                } else {
                    // Non-2xx responses reuse onFailure to stop the spinner and pass a null
                    // Throwable, so onFailure must not read t.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<GetProductResponse> call, Throwable t) {
                stopRefreshing();
            }
        });
    }

    private void stopRefreshing() {
        // Network callbacks can arrive after the view is gone. These checks skip the spinner when
        // the activity is detached or finishing, or when unbind has set swipeLayout to null.
        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout != null) {
            if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
        }
    }

    /**
     * The first call for each view creates the adapter and its observer. Later calls only notify
     * the existing adapter.
     */
    public void setRecyclerView() {
        if (adapter == null) {
            adapter = new ProductAdapter(getActivity(), mRealm, "product",  plu, new ProductAdapter.OnItemClickListener() {
                @Override
                public void onClick(ProductGeneralModel productModel) {
                    ProductGeneralModel p = productModel;
                    // isValid is false once the Realm row behind the item has been deleted or its
                    // Realm closed. Valid items only show a toast, while invalid ones re-filter
                    // the adapter with searchText.
                    if (p.isValid()) {
                        Toast.makeText(ProductNewFragment.this.getActivity(), "Sorry, you only can edit product from menu master", Toast.LENGTH_SHORT).show();
                    } else {
                        adapter.filterResults(searchText);
                    }
                }
            });
            // Only onChanged is overridden, so only full notifyDataSetChanged calls switch
            // visibility. Example: zero items hides the list and shows the not-found text, and one
            // or more items do the reverse.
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
            adapter.registerAdapterDataObserver(observer);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // The observer and change listeners are removed before mRealm closes below, because plu
        // belongs to that Realm and results of a closed Realm cannot be used. Setting adapter to
        // null makes the next onCreateView build a new one.
        adapter.unregisterAdapterDataObserver(observer);
        // The next view builds its own adapter on its own results, so this view's listener goes.
        plu.removeAllChangeListeners();
        adapter = null;

        if (mRealm != null && !mRealm.isClosed())
            mRealm.close();
        super.onDestroyView();
        // Runs last, so the view fields stay set through super.onDestroyView. Later callbacks see
        // them as null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume comes after onCreateView, so adapter exists here. This redraws with any Realm
        // changes made while the fragment was paused.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // Listeners are removed only while mRealm is open. When onDestroyView has already closed
        // it and removed them, this does nothing.
        if (mRealm != null && !mRealm.isClosed()) {
            if (plu != null) {
                plu.removeAllChangeListeners();
            }
        }
        super.onDestroy();
    }
}
