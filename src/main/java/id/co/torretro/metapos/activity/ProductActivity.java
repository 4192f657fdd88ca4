/*
 * Shows the store's product catalogue from the local Realm store, lets the user search, reorder
 * and open products, and pulls fresh product and category data from the server on
 * swipe-to-refresh. onCreate loads the ProductGeneralModel results from helper.getAllProduct()
 * into plu and hands them to a ProductAdapter. A Realm change listener on plu redraws the list
 * whenever those rows change. getproductstore replaces local product rows with the server's list
 * through an asynchronous Realm write, so the list updates through that listener, and
 * getproductcategory does the same for categories. Adding a product is gated by the session's
 * tenant setting and by a product limit read from a Realm Feature row, and an OK result from the
 * detail screen triggers a fresh fetch.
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
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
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
import id.co.torretro.metapos.adapter.ProductAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Feature;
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

public class ProductActivity extends BaseActivity implements SearchView.OnQueryTextListener,
    PopupMenu.OnMenuItemClickListener {
  public static boolean fromProduct = true;
  private ProductAdapter adapter;
  private ProductHelper helper;

  Realm mRealm;
  Unbinder unbinder;
  @BindView(R.id.rvSKU) RecyclerView recyclerView;
  @BindView(R.id.textViewNotFound) TextView tvNotFound;
  @BindView(R.id.editSearch) EditText editSearch;
  @BindView(R.id.edit_search) EditText edit_search;
  @BindView(R.id.btnNewItem) LinearLayout btnNewItem;
  @BindView(R.id.swipeContainerList) SwipeRefreshLayout swipeLayout;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.btnNewItemTab) LinearLayout btnNewItemTab;
  @BindView(R.id.btnfilter) LinearLayout btnfilter;
  RecyclerView.AdapterDataObserver observer;
  /**
   * Live Realm results backing the adapter, tied to mRealm; the change listener added in onCreate
   * is removed in onDestroy.
   */
  private RealmResults<ProductGeneralModel> plu;
  boolean tabletSize = false;
  /**
   * Last text typed in either search field, kept so a click on a row that has since been deleted
   * can re-run the adapter's filter with the same query.
   */
  String searchText = "";

  /**
   * Each flag starts at 1 and flips between 1 and 2 on every tap of its tablet filter option, so
   * repeated taps alternate the first argument passed to getFilterProduct.
   */
  int toggleGoods = 1, toggleCode = 1, togglePrice = 1, toggleStock = 1;

  SessionManagement session;
  ApiService api;

  SwipeRefreshLayout.OnRefreshListener refreshListener;
  Feature features;
  /**
   * Number of ProductModel rows, counted once in onCreate and compared with skuLimit when the add
   * button is tapped.
   */
  long skuCount;
  /**
   * Stays 0 when the feature row has no subscriptions, so the limit check then sends every user
   * outside a managing event session to the subscription screen.
   */
  int skuLimit;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_catalog);
    ButterKnife.bind(this);
    // Read from a boolean resource so the layout manager, toolbar icon, add button and filter
    // options below can differ between tablet and phone.
    tabletSize = getResources().getBoolean(R.bool.isTablet);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.product);
    if (tabletSize) {
      toolbar.setNavigationIcon(R.drawable.back_path_white);
    } else {
      toolbar.setNavigationIcon(R.drawable.back_path_accent);
    }
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    // realm comes from BaseActivity; the helper and the adapter share this same instance.
    mRealm = realm;

    helper = new ProductHelper(mRealm);
    session = CoreApplication.getInstance().getSession();
    api = ApiClient.getClient().create(ApiService.class);

    plu = helper.getAllProduct();

    // Fires after committed writes that change these rows, including the async writes in
    // getproductstore, so the list redraws without being rebuilt.
    plu.addChangeListener(new RealmChangeListener<RealmResults<ProductGeneralModel>>() {
      @Override public void onChange(RealmResults<ProductGeneralModel> plus) {
        adapter.notifyDataSetChanged();
      }
    });

    // Keeps the keyboard closed on entry; editSearch is hidden here, though its text watcher below
    // is still registered.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    editSearch.setVisibility(View.GONE);

    recyclerView = findViewById(R.id.rvSKU);
    int mNoOfColumns = Util.calculateNoOfColumns(getApplicationContext());
    RecyclerView.LayoutManager layoutManager;
    // Tablets get a single-column list; phones get a grid whose column count comes from
    // Util.calculateNoOfColumns.
    if (tabletSize) {
      layoutManager = new LinearLayoutManager(this);
    } else {
      layoutManager = new GridLayoutManager(this, mNoOfColumns);
    }

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Must run after plu is assigned, since the adapter is built over it.
    setRecyclerView();
    Tools.onCreateSwipeToRefresh(swipeLayout);
    // Starts both server fetches at once; only getproductstore stops the spinner, so it keeps
    // spinning until the product request completes.
    refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        swipeLayout.setRefreshing(true);
        getproductcategory();
        getproductstore();
      }
    };
    swipeLayout.setOnRefreshListener(refreshListener);

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast holds for both layouts because GridLayoutManager extends LinearLayoutManager.
        LinearLayoutManager mLayoutManager1 =
            LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
        int totalItemCount = mLayoutManager1.getItemCount();
        int lastVisibleItemPosition = mLayoutManager1.findLastVisibleItemPosition();
        if (lastVisibleItemPosition + 5 >= totalItemCount) {
        }
      }
    });

    editSearch.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Filtering is delegated to the adapter's Filter; searchText is saved for the row-click
        // fallback in setRecyclerView.
        adapter.getFilter().filter(charSequence);
        searchText = charSequence.toString();
      }

      @Override public void afterTextChanged(Editable editable) {

      }
    });

    edit_search.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Same handling as editSearch, so whichever field is typed into drives the same adapter
        // filter.
        adapter.getFilter().filter(charSequence);
        searchText = charSequence.toString();
      }

      @Override public void afterTextChanged(Editable editable) {

      }
    });

    // In an event session (event id not 0) whose tenant is locked, both add buttons are hidden.
    if (session.getKeyEventId() != 0) {
      if (session.getKeyTenantManage() == Constant.TENANT_LOCK) {
        btnNewItem.setVisibility(View.GONE);
        btnNewItemTab.setVisibility(View.GONE);
      }
    }

    // Looks up the Feature row for FEATURE_8 and takes the first subscription's value as the
    // product limit.
    features = realm.where(Feature.class).equalTo("feature_code", Constant.FEATURE_8).findFirst();
    if (features.getFeature_subs().size() > 0) {
      skuLimit = features.getFeature_subs().get(0).getFeature_value();
    }

    skuCount = realm.where(ProductModel.class).count();

    // Only one add button is used: btnNewItemTab on tablets, btnNewItem on phones, with the other
    // one hidden.
    if (tabletSize) {
      btnNewItemTab.setVisibility(View.VISIBLE);
      btnNewItemTab.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // An event session whose tenant can manage products skips the limit. Otherwise, with
          // skuLimit 50, a count of 49 opens the empty detail screen with request code 201 and a
          // count of 50 opens the subscription screen instead.
          if (session.getKeyEventId() != 0
              && session.getKeyTenantManage() == Constant.TENANT_CAN_MANAGE) {
            Intent product = new Intent(ProductActivity.this, ProductDetailActivity.class);
            startActivityForResult(product, 201);
          } else {
            if (skuCount < skuLimit) {
              Intent product = new Intent(ProductActivity.this, ProductDetailActivity.class);
              startActivityForResult(product, 201);
            } else {
              Intent product = new Intent(ProductActivity.this, SubscribeTogoActivity.class);
              product.putExtra(Constant.MESSAGE_TEXT, getString(R.string.subsribe_to_go));
              product.putExtra(Constant.SUBSTOGO, true);
              product.putExtra(Constant.IS_ADDON, false);
              ProductActivity.this.startActivity(product);
            }
          }
        }
      });
      btnNewItem.setVisibility(View.GONE);
    } else {
      // Same rules as the tablet button above, applied to the phone button.
      btnNewItem.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          if (session.getKeyEventId() != 0
              && session.getKeyTenantManage() == Constant.TENANT_CAN_MANAGE) {
            Intent product = new Intent(ProductActivity.this, ProductDetailActivity.class);
            startActivityForResult(product, 201);
          } else {
            if (skuCount < skuLimit) {
              Intent product = new Intent(ProductActivity.this, ProductDetailActivity.class);
              startActivityForResult(product, 201);
            } else {
              Intent product = new Intent(ProductActivity.this, SubscribeTogoActivity.class);
              product.putExtra(Constant.MESSAGE_TEXT, getString(R.string.subsribe_to_go));
              product.putExtra(Constant.SUBSTOGO, true);
              product.putExtra(Constant.IS_ADDON, false);
              ProductActivity.this.startActivity(product);
            }
          }
        }
      });
      btnNewItemTab.setVisibility(View.GONE);
    }
    // Builds a fresh popup on each tap; this activity handles the chosen item in onMenuItemClick.
    btnfilter.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        PopupMenu popup = new PopupMenu(ProductActivity.this, view);
        popup.setOnMenuItemClickListener(ProductActivity.this);
        popup.inflate(R.menu.menu_filter);

        // Tablets are offered the four toggling sort options, phones the four fixed ones.
        if (tabletSize) {
          popup.getMenu().findItem(R.id.option_goods).setVisible(true);
          popup.getMenu().findItem(R.id.option_code).setVisible(true);
          popup.getMenu().findItem(R.id.option_sells).setVisible(true);
          popup.getMenu().findItem(R.id.option_stock).setVisible(true);
        } else {
          popup.getMenu().findItem(R.id.option_higherPrice).setVisible(true);
          popup.getMenu().findItem(R.id.option_lowerPrice).setVisible(true);
          popup.getMenu().findItem(R.id.option_satu).setVisible(true);
          popup.getMenu().findItem(R.id.option_dua).setVisible(true);
        }

        popup.show();
      }
    });
  }

  /**
   * Called from onCreate after plu is loaded. The first call builds the adapter, wires the
   * empty-state observer and applies the initial ordering; later calls only ask the adapter to
   * redraw.
   */
  public void setRecyclerView() {
    if (adapter == null) {
      adapter = new ProductAdapter(this, mRealm, "product", plu,
          new ProductAdapter.OnItemClickListener() {
            @Override public void onClick(ProductGeneralModel obj) {
              // A row whose Realm object has been deleted is no longer valid, so instead of
              // opening it the current search is re-applied; valid rows open the detail screen
              // with request code 202.
              if (obj.isValid()) {
                Intent product = new Intent(ProductActivity.this, ProductDetailActivity.class);
                product.putExtra("product_id", obj.getProduct_id());
                startActivityForResult(product, 202);
              } else {
                adapter.filterResults(searchText);
              }
            }
          });
      // Swaps the list for the not-found text whenever a full data change leaves the adapter with
      // zero items, for example a search that matches nothing.
      observer = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() {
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

      // Initial ordering, the same call the first tap on the goods option makes: (1, 1).
      adapter.getFilterProduct(1, 1);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Fetches the categories for the session's merchant, with a fixed last argument of "0", and
   * replaces the local NewCategoryModel table with them.
   */
  public void getproductcategory() {
    ApiService mApiService = ApiClient.getClient().create(ApiService.class);
    Call<GetProductCategoryResponse> mService = mApiService.getproductcategory(
        session.getKeyNewUserCode(),
        session.getKeyNewUserToken(),
        session.getKeyNewMerchantId(),
        "0");
    mService.enqueue(new Callback<GetProductCategoryResponse>() {
      @Override public void onResponse(Call<GetProductCategoryResponse> call,
          Response<GetProductCategoryResponse> response) {
        if (response.isSuccessful()) {
          if (response.body().getResult().equalsIgnoreCase("ok")) {
            if (response.body().getCategory() != null) {
              // Opens its own Realm instance, which is closed in either the success or the error
              // callback of the async write.
              final Realm realm = Realm.getDefaultInstance();
              RealmResults<NewCategoryModel> newCategoryModel =
                  realm.where(NewCategoryModel.class).findAll();
              // The old categories are deleted in a committed transaction before the new list is
              // written, so the table is empty until the async write lands.
              realm.beginTransaction();
              newCategoryModel.deleteAllFromRealm();
              realm.commitTransaction();

              final List<NewCategoryModel> categories = response.body().getCategory();
              // Every received category is given status 1 before saving.
              for (int i = 0; i < categories.size(); i++) {
                categories.get(i).setStatus(1);
              }

              // copyToRealmOrUpdate inserts new rows and overwrites rows with a matching primary
              // key, on a background thread.
              realm.executeTransactionAsync(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                  realm.copyToRealmOrUpdate(categories);
                }
              }, new Realm.Transaction.OnSuccess() {
                @Override public void onSuccess() {
                  realm.close();
                }
              }, new Realm.Transaction.OnError() {
                @Override public void onError(Throwable error) {
                  realm.close();
                }
              });
            }
          } else if (response.body().getResult().equalsIgnoreCase("lg")) {
            // A result of "lg" hands off to CoreApplication.closeDay with a label naming the
            // caller.
            CoreApplication.getInstance().closeDay("employee detail");
          }
        }
      }

      @Override public void onFailure(Call<GetProductCategoryResponse> call, Throwable t) {
      }
    });
  }

  public void getproductstore() {
    Call<GetProductResponse> mService =
        api.getproduct(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
            session.getKeyNewMerchantId(), session.getKeyNewStoreId());

    mService.enqueue(new Callback<GetProductResponse>() {
      @Override
      public void onResponse(Call<GetProductResponse> call, Response<GetProductResponse> response) {
        if (response.isSuccessful()) {
          if (response.body().getResult().equalsIgnoreCase("ok")) {
            if (response.body().getProduct() != null) {
              final List<ProductModel> product = response.body().getProduct();
              // A separate Realm instance is used for these writes; it is closed in the async
              // write's success callback.
              final Realm mRealm = Realm.getDefaultInstance();

              // masukkan array integer hapus pr
              Integer[] productVarID = new Integer[product.size()];

              // Collects each product's variant_store_id. For example, products with ids 7 and 9
              // give {7, 9}, and the delete below keeps those local ProductModel rows while
              // removing every other one.
              for (int i = 0; i < product.size(); i++) {
                productVarID[i] = product.get(i).getVariant_store_id();
              }

              // For a non-empty response, local ProductModel rows whose variant_store_id is not in
              // the list are deleted, and all ProductGeneralModel rows are cleared. An empty response
              // wipes both tables.
              if (product.size() > 0) {
                // If any step throws, the open transaction is cancelled so this Realm is not left
                // mid-write, and the insert below still runs.
                try {
                  mRealm.beginTransaction();

                  mRealm.where(ProductModel.class)
                      .not()
                      .in("variant_store_id", productVarID)
                      .findAll()
                      .deleteAllFromRealm();
                  mRealm.delete(ProductGeneralModel.class);
                  mRealm.commitTransaction();
                } catch (Exception ex) {
                  if (mRealm.isInTransaction()) {
                    mRealm.cancelTransaction();
                  }
                }
              } else {
                mRealm.beginTransaction();
                mRealm.delete(ProductGeneralModel.class);
                mRealm.delete(ProductModel.class);
                mRealm.commitTransaction();
              }

              // Builds one ProductGeneralModel per product, copying id, name, description, image,
              // category and status, and taking product_code from the sku_code.
              final List<ProductGeneralModel> productGeneralModels = new ArrayList<>();

              for (int j = 0; j < response.body().getProduct().size(); j++) {
                ProductGeneralModel generalModel = new ProductGeneralModel();
                generalModel.setProduct_id(response.body().getProduct().get(j).getProduct_id());
                generalModel.setProduct_name(response.body().getProduct().get(j).getProduct_name());
                generalModel.setProduct_code(response.body().getProduct().get(j).getSku_code());
                generalModel.setProduct_description(
                    response.body().getProduct().get(j).getProduct_description());
                generalModel.setImage(response.body().getProduct().get(j).getImage());
                generalModel.setCategory_id(response.body().getProduct().get(j).getCategory_id());
                generalModel.setStatus(response.body().getProduct().get(j).getStatus());
                productGeneralModels.add(generalModel);
              }

              // Both lists are written in one background transaction; plu's change listener then
              // redraws the list.
              mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                  realm.copyToRealmOrUpdate(product);

                  realm.copyToRealmOrUpdate(productGeneralModels);
                }
              }, new Realm.Transaction.OnSuccess() {
                @Override public void onSuccess() {
                  // The spinner is only touched while the activity is not finishing and the
                  // spinner is showing.
                  if (ProductActivity.this != null
                      && !ProductActivity.this.isFinishing()
                      && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                  }
                  if (mRealm != null && !mRealm.isClosed()) {
                    mRealm.close();
                  }
                }
              });
            } else {
              if (response.body().getResult().equalsIgnoreCase("lg")) {
                if (ProductActivity.this != null
                    && !ProductActivity.this.isFinishing()
                    && swipeLayout.isRefreshing()) {
                  swipeLayout.setRefreshing(false);
                }
                CoreApplication.getInstance().closeDay("product list");
              } else {
                // Stops the spinner when the body carries no product list.
                if (ProductActivity.this != null
                    && !ProductActivity.this.isFinishing()
                    && swipeLayout.isRefreshing()) {
                  swipeLayout.setRefreshing(false);
                }
              }
            }
          } else {
            // A non-ok result of "lg" goes to closeDay; any other result stops the spinner if it
            // is showing.
            if (response.body().getResult().equalsIgnoreCase("lg")) {
              CoreApplication.getInstance().closeDay("employee detail");
            } else {
              if (ProductActivity.this != null
                  && !ProductActivity.this.isFinishing()
                  && swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
              }
            }
          }
        }
      }

      // Network or parsing failure: stop the spinner and show the internet-connection message if
      // the screen is still open.
      @Override public void onFailure(Call<GetProductResponse> call, Throwable t) {
        if (ProductActivity.this != null
            && !ProductActivity.this.isFinishing()
            && swipeLayout.isRefreshing()) {
          swipeLayout.setRefreshing(false);
        }
        if (!ProductActivity.this.isFinishing()) {
          Tools.toast(ProductActivity.this, getString(R.string.internetconnection));
        }
      }
    });
  }

  /**
   * Inflates the shared search menu but hides both search items, because searching on this screen
   * goes through the edit fields.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {

    getMenuInflater().inflate(R.menu.menu_search, menu);
    MenuItem item = menu.findItem(R.id.action_search_white);
    item.setVisible(false);
    item = menu.findItem(R.id.action_search);
    item.setVisible(false);

    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Returning false leaves submit handling to the SearchView's default behaviour.
   */
  @Override public boolean onQueryTextSubmit(String query) {
    return false;
  }

  /**
   * Filters the adapter on every change to the query text.
   */
  @Override public boolean onQueryTextChange(String newText) {
    adapter.getFilter().filter(newText);
    return true;
  }

  /**
   * Request codes 201 (add button) and 202 (row click) both come from the detail screen; an OK
   * result re-fetches products from the server.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK && (requestCode == 201 || requestCode == 202)) {
      getproductstore();
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Redraws the list each time the screen returns to the foreground.
   */
  @Override public void onResume() {
    super.onResume();
    adapter.notifyDataSetChanged();
  }

  /**
   * Removes plu's listeners so no Realm callback reaches the adapter once the activity is gone.
   */
  @Override protected void onDestroy() {
    if (plu != null) {
      plu.removeAllChangeListeners();
    }
    super.onDestroy();
  }

  /**
   * Maps each filter option to adapter.getFilterProduct(first, second). The second argument names
   * the option (1 goods, 2 code, 3 sells, 4 stock, 5 for both price options, 6 for satu and dua)
   * and the first is 1 or 2. Tablet options alternate the first argument through their toggle;
   * phone options always pass a fixed value.
   */
  @Override public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.option_goods:
        // First tap: toggleGoods goes from 1 to 2 and calls (1, 1); the second tap sets it back to
        // 1 and calls (2, 1).
        if (toggleGoods == 1) {
          toggleGoods = 2;
          adapter.getFilterProduct(1, 1);
        } else {
          toggleGoods = 1;
          adapter.getFilterProduct(2, 1);
        }
        return true;

      case R.id.option_code:
        if (toggleCode == 1) {
          toggleCode = 2;
          adapter.getFilterProduct(1, 2);
        } else {
          toggleCode = 1;
          adapter.getFilterProduct(2, 2);
        }
        return true;

      case R.id.option_sells:
        if (togglePrice == 1) {
          togglePrice = 2;
          adapter.getFilterProduct(1, 3);
        } else {
          togglePrice = 1;
          adapter.getFilterProduct(2, 3);
        }
        return true;

      case R.id.option_stock:
        if (toggleStock == 1) {
          toggleStock = 2;
          adapter.getFilterProduct(1, 4);
        } else {
          toggleStock = 1;
          adapter.getFilterProduct(2, 4);
        }
        return true;

      case R.id.option_higherPrice:
        adapter.getFilterProduct(2, 5);
        return true;

      case R.id.option_lowerPrice:
        adapter.getFilterProduct(1, 5);
        return true;

      case R.id.option_satu:
        adapter.getFilterProduct(1, 6);
        return true;

      case R.id.option_dua:
        adapter.getFilterProduct(2, 6);
        return true;

      // Items not listed return false, so they are not consumed here.
      default:
        return false;
    }
  }
}
