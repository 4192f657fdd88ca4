/*
 * Lets the user pick one category from a list and returns its name and id to the caller. onCreate
 * reads level, category and an optional categoryTitle from the intent extras, puts the title in
 * the action bar, and fills a RecyclerView with every category CategoryHelper returns from the
 * activity's realm. A tap sets RESULT_OK with categoryName and categoryId and closes; the up arrow
 * closes with no result set.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.DividerDecoration;
import id.co.torretro.metapos.adapter.NewCategoryAdapter;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.realm.CategoryHelper;

import io.realm.RealmResults;

public class DialogSpinnerActivity extends BaseActivity {

    @BindView(R.id.rvSKU)
    RecyclerView recyclerView;

    CategoryHelper helper;

    Bundle bundle;
    int level = 1;
    int parentCategory = 0;
    /**
     * Stays empty when the extra is absent, so the action bar then shows the select-category text
     * followed by a single space.
     */
    String parentCategoryTitle = "";

    NewCategoryAdapter newCategoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getExtras();

        setContentView(R.layout.act_dialog_category);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // getExtras must be non-null, so the launching intent has to carry extras; level and
        // category fall back to 0 when their keys are missing.
        level = extras.getInt("level");
        parentCategory = extras.getInt("category");

        if (extras.containsKey("categoryTitle")) parentCategoryTitle = extras.getString("categoryTitle");

        helper = new CategoryHelper(realm);

        getSupportActionBar().setTitle(getString(R.string.selectcategory) + " " + parentCategoryTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this));

        RealmResults<NewCategoryModel> results = helper.getAllCategories();

        newCategoryAdapter = new NewCategoryAdapter(results, new NewCategoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(NewCategoryModel o) {
                Intent intent = new Intent();
                intent.putExtra("categoryName", o.getCategory_name());
                intent.putExtra("categoryId", o.getCategory_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(newCategoryAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            // Up closes without calling setResult, so the caller receives RESULT_CANCELED.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
