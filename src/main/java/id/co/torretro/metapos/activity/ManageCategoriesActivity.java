/*
 * Shows the locally stored product categories in a grid, refreshes them from the server, and
 * returns a chosen category to the calling screen. onCreate sets up the grid and queries all
 * categories from Realm into a live result set. It then starts the server request, builds the
 * adapter and registers a change listener on that result set. The server callback rewrites the
 * local category table. Both that rewrite and in-screen deletions reach the grid only through the
 * listener's notifyDataSetChanged. Picking an item finishes the screen with that item's name and
 * id as the result.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.CategoriesAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.realm.CategoryHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetProductCategoryResponse;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageCategoriesActivity extends BaseActivity {

    @BindView(R.id.btnAdd)
    FloatingActionButton btnAdd;
    @BindView(R.id.rvCategories)
    RecyclerView rvCategories;

    private CategoryHelper helper;
    /**
     * Live Realm result of all categories, shared with the adapter. It updates itself when the
     * table changes, and that change is what triggers the listener below.
     */
    private RealmResults<NewCategoryModel> plu;
    private CategoriesAdapter adapter;

    RealmChangeListener changeListener;
    ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        ButterKnife.bind(this);

        session = new SessionManagement(this);
        helper = new CategoryHelper(realm);
        api = ApiClient.getClient().create(ApiService.class);
        getSupportActionBar().setTitle(getString(R.string.selectcategory));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The same column count feeds both the layout manager and the spacing decoration, so the
        // gaps line up with the grid. The spacing is 3dp, converted to pixels by dpToPx.
        int mNoOfColumns = Util.calculateNoOfColumns(getApplicationContext());
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), mNoOfColumns);
        rvCategories.setLayoutManager(mLayoutManager);
        rvCategories.addItemDecoration(new Util.GridSpacingItemDecoration(mNoOfColumns, dpToPx(3), true));
        rvCategories.setItemAnimator(new DefaultItemAnimator());

        plu = helper.getAllCategories();

        // This call only enqueues the request. Its results reach the grid through Realm changes,
        // not by touching the adapter directly.
        getproductcategory();

        setRecyclerView();

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), CategoryDetailActivity.class);
                startActivityForResult(intent, 101);
            }
        });

        // The listener dereferences adapter, so setRecyclerView must run before the listener is
        // registered. Reordering these steps could hit a null adapter on the first Realm change.
        changeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object o) {
                adapter.notifyDataSetChanged();
            }
        };

        plu.addChangeListener(changeListener);
    }


    /**
     * Asks the server for categories, with "0" as the last argument, and syncs them into Realm. A
     * result of "ok" replaces the local data, "lg" calls closeDay on the application, and any
     * other result shows the server's message unless the screen is finishing. A non-successful
     * HTTP response or a network failure leaves the local data unchanged.
     */
    public void getproductcategory(){
        api.getproductcategory(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(),
                "0").enqueue(new Callback<GetProductCategoryResponse>() {
            @Override
            public void onResponse(Call<GetProductCategoryResponse> call, Response<GetProductCategoryResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        if (response.body().getCategory() != null) {
                            // This is a separate Realm instance opened on the callback thread. It is
                            // closed in the upsert's onSuccess or onError callback.
                            final Realm realm = Realm.getDefaultInstance();
                            List<NewCategoryModel> categories = response.body().getCategory();

                            // Collects the server ids for the not-in query. For example, ids 4 and
                            // 7 delete every local category whose id is neither 4 nor 7.
                            Integer[] catId = new Integer[categories.size()];
                            for (int i=0;i<categories.size();i++) {
                                catId[i] = categories.get(i).getCategory_id();
                            }

                            // remove local categories that the server no longer returns
                            if (categories.size()>0){
                                try {
                                    realm.beginTransaction();
                                    realm.where(NewCategoryModel.class).not().in("category_id", catId).
                                            findAll().deleteAllFromRealm();
                                    realm.commitTransaction();
                                }
                                catch (Exception e) {
                                    // A failed delete is rolled back and skipped, and the upsert
                                    // below still runs.
                                    if (realm.isInTransaction())
                                        realm.cancelTransaction();
                                }
                            }
                            else {
                                // An empty server list means no categories remain, so this branch
                                // clears the whole table instead of running the not-in query with
                                // an empty id array.
                                realm.beginTransaction();
                                realm.delete(NewCategoryModel.class);
                                realm.commitTransaction();
                            }

                            for (int i=0;i<categories.size();i++) {
                                // Every server category gets status 1 before storage, so all rows
                                // saved below carry that value.
                                categories.get(i).setStatus(1);
                            }

                            // copyToRealmOrUpdate inserts new categories and overwrites existing
                            // ones that share a primary key, on a background Realm. The realm
                            // opened above stays open until one of the two callbacks closes it.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm bgRealm) {
                                    bgRealm.copyToRealmOrUpdate(categories);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    if (realm != null && !realm.isClosed())
                                        realm.close();
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    if (realm != null && !realm.isClosed())
                                        realm.close();
                                }
                            });

                        }
                    }
                    else if (response.body().getResult().equalsIgnoreCase("lg")){
                        CoreApplication.getInstance().closeDay("history list");
                    }
                    else {
                        if (!isFinishing())
                            Toast.makeText(ManageCategoriesActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetProductCategoryResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Converts dp to whole pixels for the current density. At density 2.0, 3dp becomes 6px; at
     * density 1.5 it becomes 4.5, which rounds to 5.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    public void setRecyclerView() {
        // The adapter reads the live plu results directly, so row changes in Realm appear once
        // notifyDataSetChanged runs.
        adapter = new CategoriesAdapter(plu, new CategoriesAdapter.OnItemClickListener() {
            @Override
            public void onClick(NewCategoryModel item) {
                // Acts as a picker: the caller receives categoryName and categoryId with
                // RESULT_OK, and this screen closes.
                Intent intent = new Intent();
                intent.putExtra("categoryName", item.getCategory_name());
                intent.putExtra("categoryId", item.getCategory_id());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onDelete(NewCategoryModel item) {

                UniversalAlertDialog alert = new UniversalAlertDialog(getString(R.string.deletecategory)+" "+item.getCategory_name()+"?",
                        R.drawable.ic_alert_new,
                        Constant.YESNO_TYPE, ManageCategoriesActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {

                        // Deletes on the activity's realm inside a transaction. The live results
                        // then change and the listener refreshes the grid, so no adapter call is
                        // needed here.
                        realm.beginTransaction();
                        item.deleteFromRealm();
                        realm.commitTransaction();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onTimeUp() {

                    }
                });
                alert.showDialog();
            }
        });
        rvCategories.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request code 101 from the add button get no handling beyond the superclass.
        // The list changes only through the Realm listener.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (plu != null) {
            // Removing the listener stops Realm from calling notifyDataSetChanged on an adapter
            // whose screen is gone.
            plu.removeChangeListener(changeListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen without setting a result, so the caller sees a
            // cancelled result. The item is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
