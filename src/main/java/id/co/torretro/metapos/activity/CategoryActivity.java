/*
 * Lets the user pick a product category from a searchable list and returns the choice to the
 * caller. onCreate sizes the window on tablets, starts getproductcategory and binds the adapter to
 * the categories already stored in Realm, and the search field filters that adapter.
 * getproductcategory brings Realm in line with the server's list on its own Realm instance: it
 * deletes local categories that are no longer returned and writes the rest asynchronously. Tapping
 * a row sets RESULT_OK with the category name and id and closes the screen, and the add button
 * opens CategoryDetailActivity.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.BottomSheetCategoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.realm.CategoryHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetProductCategoryResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryActivity extends BaseActivity {
    @BindView(R.id.rvCategory)
    RecyclerView recyclerView;
    @BindView(R.id.closeFragment)
    LinearLayout closeFragment;
    @BindView(R.id.searchCategory)
    EditText searchCategory;
    @BindView(R.id.btnAdd)
    ImageView btnAdd;

    BottomSheetCategoryAdapter adapter;
    SessionManagement session;
    ApiService api;
    RealmResults<NewCategoryModel> categories;
    CategoryHelper helper;
    /**
     * Set from the "setpage" extra and passed to the adapter; it stays 0 when the activity starts
     * without extras.
     */
    int pages = 0;
    private boolean isTablet = false;

    ArrayList<NewCategoryModel> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTablet = getResources().getBoolean(R.bool.isTablet);

        int w = 0;
        int h = 0;

        // On tablets the window is sized to 90% of the screen width and 80% of its height; for
        // example, 1200x800 pixels gives 1080x640. The values are applied after setContentView
        // below.
        if (isTablet) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            w = (int) (dm.widthPixels * .9);
            h = (int) (dm.heightPixels * .8);
        }

        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);

        if (isTablet) {
            getWindow().setLayout(w, h);
        }
        // Keeps the keyboard hidden when the screen opens, even though a search field is present.
        // Touches outside the window do not close it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setFinishOnTouchOutside(false);

        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            pages = intent.getInt("setpage");
        }

        session = CoreApplication.getInstance().getSession();
        api = ApiClient.getClient().create(ApiService.class);
        helper = new CategoryHelper(realm);

        // The request runs in the background, so the adapter below starts from the categories
        // already in Realm, not from the reply.
        getproductcategory();
        categories = helper.getAllCategories();

        dataList = new ArrayList<>();
        // Unmanaged copies of the stored categories, detached from Realm.
        dataList.addAll(realm.copyFromRealm(categories));

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CategoryActivity.this, CategoryDetailActivity.class);
                startActivity(intent);

            }
        });

        // Tapping a row returns the category name under "nameStorePar" and its id under
        // "idStorePar" with RESULT_OK, then closes the screen with a fade.
        adapter = new BottomSheetCategoryAdapter(this, pages, categories, new BottomSheetCategoryAdapter.onItemClickListener() {
            @Override
            public void onClick(String datavalue, int id) {
                Intent intent = new Intent();
                intent.putExtra("nameStorePar", datavalue);
                intent.putExtra("idStorePar", id);
                setResult(RESULT_OK, intent);

                Log.d("CekValue", datavalue + " " + String.valueOf(id));

                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setAdapter(adapter);

        searchCategory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke passes the whole current text to the adapter's filter.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Requests the merchant's product categories with the session's credentials and a fixed "0"
     * argument. An "ok" reply with a category list makes Realm match that list. An "lg" reply
     * calls closeDay on the application. Any other result shows the server's message unless the
     * screen is finishing. Non-2xx responses and failures change nothing.
     */
    public void getproductcategory() {
        Call<GetProductCategoryResponse> call = api.getproductcategory(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(), session.getKeyNewMerchantId(), "0");
        call.enqueue(new Callback<GetProductCategoryResponse>() {
            @Override
            public void onResponse(Call<GetProductCategoryResponse> call, Response<GetProductCategoryResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getCategory() != null) {
                            // A separate Realm instance from the activity's field. It is closed
                            // once the async write finishes.
                            final Realm realm = Realm.getDefaultInstance();

                            final List<NewCategoryModel> categories = response.body().getCategory();

                            // Ids for the "not in" query below. index always equals x, so every
                            // slot gets filled.
                            Integer[] categoryIds = new Integer[categories.size()];
                            int index = 0;
                            for (int x = 0; x < categories.size(); x++) {
                                categoryIds[index] = categories.get(x).getCategory_id();

                                index++;
                            }

                            // Drop local categories that the server no longer returns
                            if (categories.size() > 0) {
                                try {
                                    realm.beginTransaction();
                                    // For example, if the server returns categories with ids 3 and
                                    // 7, every stored category whose id is neither 3 nor 7 is
                                    // deleted here.
                                    RealmResults<NewCategoryModel> cat = realm.where(NewCategoryModel.class).not().in("category_id", categoryIds).findAll();
                                    cat.deleteAllFromRealm();
                                    realm.commitTransaction();
                                } catch (Exception e) {
                                    // On an exception, the open transaction is cancelled so the
                                    // Realm is not left in the middle of a write.
                                    if (realm.isInTransaction()) {
                                        realm.cancelTransaction();
                                    }
                                }

                            } else {
                                // An empty list from the server clears the whole category table.
                                realm.beginTransaction();
                                realm.delete(NewCategoryModel.class);
                                realm.commitTransaction();
                            }

                            // Every returned category is given status 1 before it is stored.
                            for (int i = 0; i < categories.size(); i++) {
                                categories.get(i).setStatus(1);
                            }

                            // Writes on a background thread and replaces stored categories with
                            // the same key. The Realm from the callback is closed when it finishes.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(categories);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    if (realm != null) {
                                        if (!realm.isClosed()) {
                                            realm.close();
                                        }
                                    }
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    // The error path also closes the instance, so the Realm opened
                                    // for this reply is released whether the write succeeds or
                                    // fails.
                                    if (!realm.isClosed()) {
                                        realm.close();
                                    }
                                }
                            });

                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("history list");
                    } else {
                        // The toast is skipped once the activity is finishing.
                        if (!isFinishing())
                            Toast.makeText(CategoryActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetProductCategoryResponse> call, Throwable t) {

            }
        });
    }
}
