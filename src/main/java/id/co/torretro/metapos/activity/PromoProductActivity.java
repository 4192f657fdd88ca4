/*
 * Shows a searchable list of active products for one store and returns the picked product to the
 * launching screen as an activity result. onCreate works out the store id: it takes the intent
 * extra, or the session's store for supervisor tenants. It then queries Realm through the realm
 * field it inherits and hands the live results to BottomSheetPromoProductAdapter, whose filter
 * follows the search box. The screen ends in one of three ways: close with no result, the default
 * row with result code 1, or an item tap with result code 2.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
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
import id.co.torretro.metapos.adapter.BottomSheetPromoProductAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.ProductModel;

import io.realm.RealmResults;

import java.util.ArrayList;

public class PromoProductActivity extends BaseActivity {

    @BindView(R.id.rvPromoProduct)
    RecyclerView recyclerView;
    /**
     * Built in onCreate over the live products query, and the target of every search-box text
     * change.
     */
    BottomSheetPromoProductAdapter adapter;
    @BindView(R.id.closeFragment)
    LinearLayout closeFragment;

    @BindView(R.id.searchProduct)
    EditText searchProduct;
    @BindView(R.id.selectDefault)
    LinearLayout selectDefault;
    @BindView(R.id.titleBottomSheet)
    TextView titleBottomSheet;

    /**
     * Live query results, handed to the adapter as they are; dataList holds a detached copy of the
     * same rows, taken once in onCreate.
     */
    RealmResults<ProductModel> products;
    ArrayList<ProductModel> dataList;

    private boolean isTablet = false;

    SessionManagement session;
    /**
     * Starts at 0 and stays 0 when the activity has no extras; Bundle.getInt also gives 0 when the
     * storeId key is absent.
     */
    int storeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            storeId = extras.getInt("storeId");
        }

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
        setContentView(R.layout.activity_promo_product);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // decor view and a missing required view throws.
        ButterKnife.bind(this);
        if (isTablet) {
            // Applied after the content view is set, so the window gets the 90% by 80% size
            // computed above.
            getWindow().setLayout(width, height);
        }
        // Keeps the keyboard closed when the screen opens, even though a search field is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Touches outside the window do not finish the activity, so it ends through close, the
        // default row or an item tap.
        setFinishOnTouchOutside(false);

        session = CoreApplication.getInstance().getSession();

        // The role is held as text, so the constant is concatenated to compare strings. Supervisor
        // tenants always see the session store, in place of the storeId extra.
        if (session.getKeyNewUserRole().equals("" + Constant.ROLE_SPV_TENANT)) {
            // Integer.parseInt throws NumberFormatException if the stored id is not a decimal
            // integer.
            storeId = Integer.parseInt(session.getKeyNewStoreId());
        }
        // Keeps rows of the resolved store with status 1 and reduces them to one row per
        // product_name, so three active rows named "Tea" show as one entry.
        products = realm.where(ProductModel.class).equalTo("store_id", storeId).equalTo("status", 1).distinct("product_name").findAll();

        dataList = new ArrayList<>();
        dataList.addAll(realm.copyFromRealm(products));

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller gets RESULT_CANCELED with no data.
                finish();

            }
        });
        selectDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Resets the product, variant and variant-detail choices together: each name is
                // "All" and each id is the string "0", under result code 1.
                intent.putExtra("nameProductPar", "All");
                intent.putExtra("idProductPar", "0");
                intent.putExtra("nameVarPar", "All");
                intent.putExtra("idVarPar", "0");
                intent.putExtra("nameVarDetailPar", "All");
                intent.putExtra("idVarDetailPar", "0");
                setResult(1, intent);
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        adapter = new BottomSheetPromoProductAdapter(this, storeId,
                products, new BottomSheetPromoProductAdapter.onItemClickListener() {

            @Override
            public void onClick(String nameProduct, String idProduct) {
                Intent intent = new Intent();
                intent.putExtra("nameProductPar", nameProduct);
                intent.putExtra("idProductPar", idProduct);
                // Code 2 carries only the product name and id, with no variant keys, unlike the
                // default choice.
                setResult(2, intent);
                finish();
                // Called right after finish so the fade replaces the default exit animation.
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        searchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the whole current text to the adapter's filter; clearing the
                // box sends an empty string.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
