/*
 * Shows packages from PackageHelper.getPackageWithoutBasic in a horizontal carousel that loops
 * around. Results are copied into dataList, which the carousel adapter reads. The activity closes
 * itself when a result arrives with request code 200 and RESULT_OK.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.PackageAdapter;
import id.co.torretro.metapos.models.PackageModel;
import id.co.torretro.metapos.realm.PackageHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;

import java.util.ArrayList;
import java.util.Arrays;

public class PackageListActivity extends BaseActivity implements DiscreteScrollView.OnItemChangedListener, View.OnClickListener {


    private PackageHelper helper;
    private DiscreteScrollView itemPicker;
    private InfiniteScrollAdapter infiniteAdapter;
    private ArrayList<PackageModel> dataList;
    ApiService api = ApiClient.getClient().create(ApiService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_list);
        dataList = new ArrayList<>();
        helper = new PackageHelper(realm, session);
        itemPicker = findViewById(R.id.picker);
        setRecyclerView();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
    }

    /**
     * Refills dataList in place and logs its contents. A failing query is logged, and the carousel
     * shows whatever the list holds after clear. The first call sets up the picker: horizontal
     * scrolling, this activity as item-change listener, and the PackageAdapter wrapped in
     * InfiniteScrollAdapter so items wrap around. Items away from the centre shrink to 80%. Later
     * calls only notify the existing adapter, which works because it holds the same dataList
     * object.
     */
    public void setRecyclerView() {
        Log.d("printLog", "Set Recycler View");
        try {
            dataList.clear();
            dataList.addAll(helper.getPackageWithoutBasic());
            Log.d("printLog", Arrays.toString(dataList.toArray()));
        } catch (Exception e) {
            Log.d("printLog", e.toString() + "  Error");
            e.printStackTrace();
        }
        if (infiniteAdapter == null) {
            Log.d("printLog", "Adapter null");
            itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
            itemPicker.addOnItemChangedListener(this);
            infiniteAdapter = InfiniteScrollAdapter.wrap(new PackageAdapter(dataList, PackageListActivity.this));
            itemPicker.setAdapter(infiniteAdapter);
            itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                    .setMinScale(0.8f)
                    .build());
            infiniteAdapter.notifyDataSetChanged();

        } else {
            Log.d("printLog", "Adapter not null");
            infiniteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 200 and RESULT_OK closes this list as well, so the user does
        // not come back to it.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
