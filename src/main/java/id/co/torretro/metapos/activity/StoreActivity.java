/*
 * Shows SKU store entries read through SKUStoreHelper in a grid RecyclerView whose column count
 * comes from Util.calculateNoOfColumns. onCreate sets up the grid and calls setRecyclerView, which
 * refills a single shared list and either creates the adapter or refreshes it. The toolbar's home
 * button closes the screen.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.SKUStoreAdapter;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.SKUStoreModel;
import id.co.torretro.metapos.realm.SKUStoreHelper;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends BaseActivity {

    @BindView(R.id.rvSKUStore)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    SKUStoreAdapter adapter;
    private SKUStoreHelper helper;
    /**
     * The same list instance is handed to the adapter when it is first created; setRecyclerView
     * refills it in place instead of replacing it.
     */
    private List<SKUStoreModel> plu = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        helper = new SKUStoreHelper(realm);

        // layout manager and adapter
        int numberOfColumns = Util.calculateNoOfColumns(getApplicationContext());
        // The column count found above sizes both the grid and the spacing decoration, so the two
        // stay in step.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), numberOfColumns);
        recyclerView.setLayoutManager(mLayoutManager);
        // The 3 dp spacing is converted to pixels before it reaches the decoration.
        recyclerView.addItemDecoration(new Util.GridSpacingItemDecoration(numberOfColumns, Tools.dpToPx(this, 3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        setRecyclerView();

    }

    public void setRecyclerView() {

        try {
            // Clearing first keeps repeated calls from adding duplicates; if the helper throws,
            // the list stays empty.
            plu.clear();
            plu.addAll(helper.getAllSKUStoreByID());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On the first call the adapter is created, and an empty result hides the RecyclerView; on
        // later calls the adapter is given the refilled list and redraws.
        if (adapter == null) {
            adapter = new SKUStoreAdapter(getApplicationContext(), plu);
            recyclerView.setAdapter(adapter);
            if (plu.size() == 0) {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            adapter.updateDataOri(plu);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home button finishes the activity, and the event still goes to super, whose result
        // is returned.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
