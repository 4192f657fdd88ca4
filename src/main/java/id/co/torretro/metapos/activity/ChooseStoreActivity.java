/*
 * Lists the active stores from StoreHelper, one column on phones and a two-column grid on tablets.
 * The "mode" extra (default 1) sets both the title and where a tap leads. Mode 1 opens
 * ShiftHistoryActivity and mode 3 opens SettlementHistoryActivity, each with filter "store" and
 * the store id as a string. A tap in any other mode starts nothing.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ChooseStoreAdapter;
import id.co.torretro.metapos.models.NewStoreModel;
import id.co.torretro.metapos.realm.StoreHelper;

import java.util.ArrayList;

public class ChooseStoreActivity extends BaseActivity {
    @BindView(R.id.toolbar) 
    Toolbar toolbar;

    @BindView(R.id.llMain) 
    LinearLayout llMain;

    @BindView(R.id.recycler_view) 
    RecyclerView recyclerView;

    private ChooseStoreAdapter adapter;
    boolean tabletSize;
    private ArrayList<NewStoreModel> dataList ;
    StoreHelper storeHelper;
    int mode = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_store);
        ButterKnife.bind(this);
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        // A missing extra counts as mode 1, so the cash flow title and the shift history
        // destination are used.
        mode = getIntent().getIntExtra("mode", 1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (mode == 1) {
            getSupportActionBar().setTitle(R.string.cash_flow);
        } else {
            getSupportActionBar().setTitle(R.string.store);
        }
        toolbar.setNavigationIcon(R.drawable.back_path);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        storeHelper = new StoreHelper(realm);
        // setRecyclerView reloads this same list right away. This first load only creates the list
        // object the adapter is given.
        dataList = storeHelper.getAllStoreActive();
        Log.e("response2","Panjang list "+dataList.size());
        RecyclerView.LayoutManager layoutManager;
        if (!tabletSize) {
            layoutManager = new LinearLayoutManager(this);
        } else {
            layoutManager = new GridLayoutManager(this, 2);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        setRecyclerView();
    }
    private void initToolbar(int type_title) {
        // set title
        String judul = "";
        // Type 1 gives the store chooser title; any other value gives the transaction summary
        // title.
        if (type_title == 1) {
            judul = getString(R.string.choosestoreactivity_title);
        } else {
            judul = getString(R.string.summarytransaction);
        }
        getSupportActionBar().setTitle(judul);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // There is no break, so control reaches super.onOptionsItemSelected after the back
                // navigation.
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // method for navigate up
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setRecyclerView() {
        try {
            // The list is refilled in place so the adapter keeps the same list object. A failed
            // query is printed and leaves the list empty.
            dataList.clear();
            dataList.addAll(storeHelper.getAllStoreActive());
        }  catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter == null) {
            adapter = new ChooseStoreAdapter(dataList, this, new ChooseStoreAdapter.OnItemClickListener() {
                @Override
                public void onClick(NewStoreModel model, int position) {
                    Intent intent = null;
                    if (mode == 1) { // store shift history
                        intent = new Intent(ChooseStoreActivity.this, ShiftHistoryActivity.class);
                        intent.putExtra("filter", "store");
                        intent.putExtra("storeId", String.valueOf(model.getStore_id()));
                        startActivity(intent);
                    } else if (mode == 3) { // settlement history
                        intent = new Intent(ChooseStoreActivity.this, SettlementHistoryActivity.class);
                        intent.putExtra("filter", "store");
                        intent.putExtra("storeId", String.valueOf(model.getStore_id()));
                        startActivity(intent);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
