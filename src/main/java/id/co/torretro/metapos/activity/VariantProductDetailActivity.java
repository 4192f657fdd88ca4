/*
 * Lists the variants of one product, read live from the local Realm database, in a vertical
 * RecyclerView with a search box and a sort menu. onCreate reads the product id and name from the
 * intent, builds the live result set and the adapter, and wires the buttons; realm, plu and
 * adapter are shared by every later callback. Tapping a row or the add button opens
 * VariantActivity for a result. An OK result calls getproductstore, which reloads the store's
 * products from the server and writes them into Realm, and the listener on plu then redraws the
 * list.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.VariantProductAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.realm.VariantHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetProductResponse;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VariantProductDetailActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener{
    @BindView(R.id.btnNewItem)
    LinearLayout btnAdd;
    @BindView(R.id.rvVariant)
    RecyclerView rvVariant;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.btnfilter)
    LinearLayout btnfilter;
    ApiService api;

    Bundle extra;

    /**
     * Live query of this product's variants. Its size also decides which description is sent to
     * VariantActivity and whether an OK result closes this screen.
     */
    private RealmResults<ProductModel> plu;
    private VariantHelper helper;
    private VariantProductAdapter adapter;

    int product_id = 0;
    boolean tabletSize = false;
    String product_name = "";

    String searchText = "";

    /**
     * Sort state for each menu option, flipped between 1 and 2 on each tap and passed to the
     * adapter with that option's column number.
     */
    int toggleGoods = 1;
    int toggleCode = 1;
    int togglePrice = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_variant_product);
        ButterKnife.bind(this);
        tabletSize = getResources().getBoolean(R.bool.isTablet);

        extra = getIntent().getExtras();
        if(extra != null && extra.getString("product_name") != null){
            product_name = extra.getString("product_name");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.content_promo_detail_txtvariant) + " " + product_name);

        // Tablets get the white back arrow and phones the accent one; either way the arrow only
        // finishes the activity.
        if(tabletSize)
            toolbar.setNavigationIcon(R.drawable.back_path_white);
        else
            toolbar.setNavigationIcon(R.drawable.back_path_accent);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final Bundle bundle = getIntent().getExtras();
        api = ApiClient.getClient().create(ApiService.class);


        // getInt yields 0 when the extra is absent, and that id then drives both the variant query
        // and the adapter.
        product_id = bundle.getInt("product_id");
        realm = Realm.getDefaultInstance();
        helper = new VariantHelper(realm);
        plu = helper.getAllVariantById(product_id);
        // adapter is still null at this point. setRecyclerView assigns it below, before onCreate
        // returns, and Realm delivers change callbacks later on the main looper.
        plu.addChangeListener(new RealmChangeListener<RealmResults<ProductModel>>() {
            @Override
            public void onChange(RealmResults<ProductModel> element) {
                adapter.notifyDataSetChanged();
            }
        });
        Log.d("cekPlu", String.valueOf(plu.size()) + " pluSIze");

        Util.calculateNoOfColumns(getApplicationContext());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvVariant.setLayoutManager(layoutManager);
        setRecyclerView();

        // The add flow forwards all the intent extras, product_id and product_name included. It
        // uses request code 101 so onActivityResult can tell it apart from the edit flow's 100.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), VariantActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
            }
        });

        // The add button is hidden only when an event id is set and the tenant manage mode equals
        // Constant.TENANT_LOCK.
        if(session.getKeyEventId() != 0 && session.getKeyTenantManage() == Constant.TENANT_LOCK)
            btnAdd.setVisibility(View.GONE);

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-runs the adapter's filter with the full current text, so the
                // list follows the box without a separate search step.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built anew on each tap and anchored to the filter button, with the
                // three sort options forced visible. The chosen item goes to onMenuItemClick.
                PopupMenu menu = new PopupMenu(VariantProductDetailActivity.this , v);
                menu.setOnMenuItemClickListener(VariantProductDetailActivity.this);
                menu.inflate(R.menu.menu_filter);

                menu.getMenu().findItem(R.id.option_variant).setVisible(true);
                menu.getMenu().findItem(R.id.option_code).setVisible(true);
                menu.getMenu().findItem(R.id.option_sells).setVisible(true);

                menu.show();
            }
        });
    }
    /**
     * Converts dp to physical pixels for this display and rounds the result; at a density of 2.0,
     * 8 dp gives 16.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics()));
    }

    /**
     * Creates and attaches the adapter only on the first call, giving it the realm, the product id
     * and the live plu. Later calls just ask the existing adapter to redraw.
     */
    public void setRecyclerView() {
        if (adapter == null) {
            adapter = new VariantProductAdapter(realm, product_id, getApplicationContext(), plu, new VariantProductAdapter.OnItemClickListener() {
                @Override
                public void onClick(ProductModel model, int position) {
                    // A row whose Realm object has been deleted is no longer valid, so tapping it
                    // opens nothing.
                    if(model.isValid()){
                        Intent intent = new Intent(getApplicationContext(), VariantActivity.class);
                        intent.putExtra("variant_id", model.getVariant_id());
                        intent.putExtra("product_id", model.getProduct_id());
                        intent.putExtra("variant_store_id", model.getVariant_store_id());
                        intent.putExtra("size", plu.size());
                        // With several variants, the variant's own description is sent. With
                        // exactly one (plu.size() of 1), getProduct_description() is sent instead.
                        if (plu.size() > 1) {
                            intent.putExtra("desc", model.getDescription());
                        }
                        else {
                            intent.putExtra("desc", model.getProduct_description());
                        }
                        intent.putExtra("size", plu.size());
                        startActivityForResult(intent, 100);
                    }
                }
            });
            rvVariant.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        else {
            adapter.notifyDataSetChanged();
        }

    }
    /**
     * Both request codes are handled the same way: reload from the server and redraw. plu.size()
     * is read right away, before the asynchronous write lands, so a product that holds one variant
     * locally closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100 || requestCode == 101) {
                getproductstore();
                adapter.notifyDataSetChanged();
                if(plu.size() == 1){
                    finish();
                }
            }
        }
    }
    @Override
    public void onResume(){
        super.onResume();
        adapter.notifyDataSetChanged();
    }
    /**
     * Fetches all products of the session's merchant and store, authenticated by the session user
     * code and token. The call runs asynchronously and its outcome arrives in the callback below.
     */
    public void getproductstore() {
        Call<GetProductResponse> callProducts = api.getproduct(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                session.getKeyNewStoreId()
        );
        Log.d("cekparam", Tools.bodyToString(callProducts.request().body()));
        callProducts.enqueue(new Callback<GetProductResponse>() {
            @Override
            public void onResponse(Call<GetProductResponse> call, Response<GetProductResponse> response) {
                // A non-2xx response is ignored. Only a result of ok, compared case-insensitively,
                // is stored, and lg calls closeDay instead.
                if (response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        if(response.body().getProduct() != null){
                            final Realm mRealm = Realm.getDefaultInstance();
                            final List<ProductGeneralModel> modelGeneralProducts = new ArrayList<>();
                            final List<ProductModel> modelProducts = response.body().getProduct();

                            // Each product is also copied into a ProductGeneralModel holding its
                            // shared fields, with sku_code stored as product_code, so both tables
                            // receive the same products.
                            for (int i = 0; i < modelProducts.size(); i++) {
                                ProductGeneralModel generalProducts = new ProductGeneralModel();
                                generalProducts.setProduct_id(response.body().getProduct().get(i).getProduct_id());
                                generalProducts.setProduct_name(response.body().getProduct().get(i).getProduct_name());
                                generalProducts.setProduct_code(response.body().getProduct().get(i).getSku_code());
                                generalProducts.setProduct_description(response.body().getProduct().get(i).getProduct_description());
                                generalProducts.setImage(response.body().getProduct().get(i).getImage());
                                generalProducts.setCategory_id(response.body().getProduct().get(i).getCategory_id());
                                generalProducts.setStatus(response.body().getProduct().get(i).getStatus());
                                modelGeneralProducts.add(generalProducts);
                            }

                            // Both lists are written in one background transaction with
                            // copyToRealmOrUpdate, so products already stored under the same
                            // primary key are overwritten, not duplicated. A commit that changes
                            // this product's variants fires the plu listener.
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(modelProducts);
                                    realm.copyToRealmOrUpdate(modelGeneralProducts);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    // mRealm is a separate instance opened for this write and
                                    // closed once the write commits.
                                    if (mRealm != null && !mRealm.isClosed())
                                        mRealm.close();
                                }
                            });
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("employee detail");
                    }

                }
            }

            @Override
            public void onFailure(Call<GetProductResponse> call, Throwable t) {
                // Network or parsing failures only log the error and show the connection toast;
                // local data is left as it was.
                t.printStackTrace();
                Tools.toast(getApplicationContext(), getString(R.string.internetconnection));
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each option flips its toggle between 1 and 2 and passes the new value with a column
        // number: 1 for variant, 2 for code, 3 for sells. For example, a first tap on code sets
        // toggleCode to 2 and calls getFilterProduct(2, 2), and a second tap calls
        // getFilterProduct(1, 2).
        switch (item.getItemId()){
            case R.id.option_variant:
                if(toggleGoods == 1) {
                    toggleGoods = 2;
                    adapter.getFilterProduct(toggleGoods, 1);
                }
                else{
                    toggleGoods = 1;
                    adapter.getFilterProduct(toggleGoods, 1);
                }
                break;
            case R.id.option_code:
                if(toggleCode == 1) {
                    toggleCode = 2;
                    adapter.getFilterProduct(toggleCode, 2);
                }
                else{
                    toggleCode = 1;
                    adapter.getFilterProduct(toggleCode, 2);
                }
                break;
            case R.id.option_sells:
                if(togglePrice == 1) {
                    togglePrice = 2;
                    adapter.getFilterProduct(togglePrice, 3);
                }
                else{
                    togglePrice = 1;
                    adapter.getFilterProduct(togglePrice, 3);
                }
                break;
            // Any other item in menu_filter only shows the coming-soon toast.
            default:
                Toast.makeText(this, getString(R.string.feature_comingsoon), Toast.LENGTH_SHORT).show();
                break;
        }
        return true;
    }
}
