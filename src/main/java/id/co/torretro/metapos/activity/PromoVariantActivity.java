/*
 * Shows a searchable list of one product's variants in one store and returns the choice to the
 * launching screen as an activity result. It extends AppCompatActivity and manages its own Realm:
 * onCreate opens the default instance and queries it, and onDestroy closes it. The live results go
 * to BottomSheetPromoVariantAdapter together with the session and the store and product ids, and
 * the search box drives the adapter's filter. The default row answers with code 3, an item tap
 * with code 4, and close gives no data.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.BottomSheetPromoVariantAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.rest.ApiService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class PromoVariantActivity extends AppCompatActivity {

    @BindView(R.id.rvPromoProduct)
    RecyclerView recyclerView;
    BottomSheetPromoVariantAdapter adapter;
    @BindView(R.id.closeFragment)
    LinearLayout closeFragment;

    @BindView(R.id.searchVariant)
    EditText searchVariant;
    @BindView(R.id.selectDefault)
    LinearLayout selectDefault;
    @BindView(R.id.titleBottomSheet)
    TextView titleBottomSheet;

    /**
     * Owned by this activity from onCreate to onDestroy; the variants results belong to this
     * instance and cannot be used after it is closed.
     */
    Realm realm;
    RealmResults<ProductModel> variants;
    ArrayList<ProductModel> dataList;
    ApiService api;

    private boolean isTablet = false;

    SessionManagement session;
    /**
     * Both start at 0 and stay 0 when there are no extras or a key is absent; a productId of 0
     * makes the query match rows whose product_id is 0.
     */
    int storeId = 0, productId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            storeId = extras.getInt("storeId");
            productId = extras.getInt("productId");
        }

        isTablet = getResources().getBoolean(R.bool.isTablet);
        int width = 0;
        int height = 0;

        if (isTablet) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            width = (int) (dm.widthPixels * 0.9);
            // Example: a 1280x800 tablet gives a 1152x640 window, with the cast dropping any
            // fraction.
            height = (int) (dm.heightPixels * 0.8);
        }
        setContentView(R.layout.activity_promo_variant);
        // Must follow setContentView, because the views are looked up in the decor view and a
        // missing required one throws.
        ButterKnife.bind(this);
        if (isTablet) {
            getWindow().setLayout(width, height);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Touches outside the window do not finish the activity, so it ends through close, the
        // default row or an item tap.
        setFinishOnTouchOutside(false);

        session = CoreApplication.getInstance().getSession();
        // Opened before any query, and every realm call below depends on it.
        realm = Realm.getDefaultInstance();

        // Supervisor tenants are limited to the session's store; parseInt throws
        // NumberFormatException if that id is not a decimal integer.
        if (session.getKeyNewUserRole().equals("" + Constant.ROLE_SPV_TENANT)) {
            variants = realm.where(ProductModel.class).equalTo("store_id",
                    Integer.parseInt(session.getKeyNewStoreId())).equalTo("status", 1).equalTo("product_id", productId).distinct("variant_name").findAll();
        } else {
            // Other roles use the storeId extra. Both branches keep status 1 rows of the given
            // product and reduce them to one row per variant_name.
            variants = realm.where(ProductModel.class).equalTo("store_id", storeId).equalTo("status", 1).equalTo("product_id", productId).distinct("variant_name").findAll();
        }

        dataList = new ArrayList<>();
        dataList.addAll(realm.copyFromRealm(variants));

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Unlike the product and store pickers, closing here also plays the fade, still
                // with no result set.
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);

            }
        });
        selectDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The default choice resets only the variant and variant-detail levels to "All"
                // with id "0", under code 3; the store and product choices are not part of this
                // result.
                intent.putExtra("nameVarPar", "All");
                intent.putExtra("idVarPar", "0");
                intent.putExtra("nameVarDetailPar", "All");
                intent.putExtra("idVarDetailPar", "0");
                setResult(3, intent);
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        // The adapter gets the session and the storeId extra, and its callback delivers both a
        // variant pair and a variant-detail pair.
        adapter = new BottomSheetPromoVariantAdapter(this, session, storeId, productId,
                variants, new BottomSheetPromoVariantAdapter.onItemClickListener() {

            @Override
            public void onClick(String nameVar, String idVar, String nameVarDet, String idVarDet) {
                Intent intent = new Intent();
                intent.putExtra("nameVarPar", nameVar);
                intent.putExtra("idVarPar", idVar);
                intent.putExtra("nameVarDetailPar", nameVarDet);
                intent.putExtra("idVarDetailPar", idVarDet);
                // Code 4 carries all four keys, so the caller can set the variant and its detail
                // in one step.
                setResult(4, intent);
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        searchVariant.addTextChangedListener(new TextWatcher() {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // realm is still null if onCreate stopped before getDefaultInstance.
        if (realm != null) {
            realm.close();
        }
    }
}
