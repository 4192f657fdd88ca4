/*
 * Shows a searchable list of active stores and returns the picked store to the launching screen as
 * an activity result. onCreate queries every store whose status_store equals Constant.ACTIVE
 * through the inherited realm field, with no role or extra narrowing the list. It passes the live
 * results to BottomSheetPromoStoreAdapter, whose filter follows the search box. Close returns no
 * data, the default row answers with code 57 and an item tap answers with code 56.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.BottomSheetPromoStoreAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.rest.ApiService;

import io.realm.RealmResults;

import java.util.ArrayList;

public class PromoStoreActivity extends BaseActivity {

    @BindView(R.id.rvPromoStore)
    RecyclerView recyclerView;
    BottomSheetPromoStoreAdapter adapter;
    @BindView(R.id.closeFragment)
    LinearLayout closeFragment;

    @BindView(R.id.searchStore)
    EditText searchStore;
    @BindView(R.id.selectDefault)
    LinearLayout selectDefault;
    @BindView(R.id.titleBottomSheet)
    TextView titleBottomSheet;

    SessionManagement session;
    /**
     * Live query results given to the adapter; dataList is a detached copy of the same rows taken
     * once in onCreate.
     */
    RealmResults<NewStore> stores;
    ArrayList<NewStore> dataList;
    ApiService api;

    private boolean isTablet = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isTablet boolean resource selects floating-window sizing; on phones width and height
        // stay 0 and are not applied.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        int width = 0;
        int height = 0;

        if (isTablet) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Example: a 1280x800 tablet gives a 1152x640 window, with the cast dropping any
            // fraction.
            width = (int) (dm.widthPixels * 0.9);
            height = (int) (dm.heightPixels * 0.8);
        }
        setContentView(R.layout.activity_promo_store);
        // Must follow setContentView, because required views are looked up in the decor view and a
        // missing one throws.
        ButterKnife.bind(this);
        if (isTablet) {
            // Applied after the content view exists, so the window takes the size computed above.
            getWindow().setLayout(width, height);
        }
        // The keyboard stays closed on open even though the search field is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Touches outside the window do not end the activity.
        setFinishOnTouchOutside(false);

        session = CoreApplication.getInstance().getSession();
        // Lists stores of every status_store equal to Constant.ACTIVE regardless of the user's
        // role, in the order Realm returns them.
        stores = realm.where(NewStore.class).equalTo("status_store", Constant.ACTIVE).findAll();
        dataList = new ArrayList<>();
        dataList.addAll(realm.copyFromRealm(stores));

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller sees RESULT_CANCELED with no data and
                // the default exit animation.
                finish();

            }
        });
        selectDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The default choice resets all four levels (store, product, variant and variant
                // detail) to "All" with id "0", under code 57.
                intent.putExtra("nameStorePar", "All");
                intent.putExtra("idStorePar", "0");
                intent.putExtra("nameProductPar", "All");
                intent.putExtra("idProductPar", "0");
                intent.putExtra("nameVarPar", "All");
                intent.putExtra("idVarPar", "0");
                intent.putExtra("nameVarDetailPar", "All");
                intent.putExtra("idVarDetailPar", "0");
                setResult(57, intent);
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        adapter = new BottomSheetPromoStoreAdapter(this, stores,
                new BottomSheetPromoStoreAdapter.onItemClickListener() {

                    @Override
                    public void onClick(String storeName, String storeID) {
                        Intent intent = new Intent();
                        intent.putExtra("nameStorePar", storeName);
                        intent.putExtra("idStorePar", storeID);
                        // Code 56 carries only the store name and id; the product and variant keys
                        // are left out.
                        setResult(56, intent);
                        Log.d("CekValue", storeName + " " + storeID);
                        finish();
                        // Called right after finish so the fade replaces the default exit
                        // animation.
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    }
                });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        searchStore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends the whole current text to the adapter's filter, including an
                // empty string when the box is cleared.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
