/*
 * Lets the user choose how long to subscribe to one package, shows the discounted price and puts
 * the choice into the subscription cart. onCreate loads the package by the ID_PACKAGE extra and
 * any cart group with the same package name. It then builds the rate list and calls setPriceDisc,
 * which fills the cart fields that both buttons pass to SubscriptionHelper.addCart. TYPE_OPEN sets
 * the back button's label and decides whether saving also opens PurchaseCartActivity. DATA_FEATURE
 * can hide both buttons in favour of btnCooming, and on tablets the screen is shown as a narrow
 * window.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.DurationPackageAdapter;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.FeatureModel;
import id.co.torretro.metapos.models.PackageModel;
import id.co.torretro.metapos.models.RateMapModel;
import id.co.torretro.metapos.models.realm.CartGroup;
import id.co.torretro.metapos.realm.RateMapHelper;
import id.co.torretro.metapos.realm.SubscriptionHelper;

import java.util.ArrayList;

public class PackageDurationActivity extends BaseActivity {

    /**
     * The cart fields hold the values sent to addCart. amount is the quantity restored from the
     * cart, or 1, and priceDisc is the discounted price for one unit.
     */
    private int cartAmount, cartDuration, cartPrice, cartTotalPrice, cartRateBill, cartRateDiscount, amount, priceDisc;
    private id.co.torretro.metapos.models.realm.Package pkg;

    private TextView tvPrice, tvDurDesc;
    private RecyclerView recyclerView;
    private ArrayList<RateMapModel> dataList;
    private DurationPackageAdapter adapter;
    private Button btnKembali, btnBayar, btnCooming;
    private Toolbar toolbar;
    private SubscriptionHelper helperSS;
    private RateMapHelper helper;
    private int packageId, typeOpen;
    private PackageModel pm;
    private FeatureModel fm;
    String featureCode = "";

    private boolean isTablet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set, or the title feature requested, before super.onCreate and
        // setContentView. Phones get AppTheme, while tablets skip setTheme and drop the title bar.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isTablet)
            setTheme(R.style.AppTheme);
        else
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // On tablets the window is 55% of the screen width and wraps its content vertically; for
        // example, 1280 px gives 704 px. The size is applied both before and after setContentView.
        // On phones deviceWidth stays 0 and is not used.
        int deviceWidth = 0;
        if (isTablet) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            deviceWidth = (int) (metrics.widthPixels * 0.55);
            getWindow().setLayout(deviceWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setContentView(R.layout.activity_package_duration);
        if (isTablet)
            getWindow().setLayout(deviceWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        dataList = new ArrayList<>();
        cartAmount = 0;
        cartPrice = 0;
        cartRateBill = 0;
        cartTotalPrice = 0;
        // Missing extras leave featureCode null and packageId and typeOpen 0.
        featureCode = getIntent().getStringExtra("DATA_FEATURE");
        packageId = getIntent().getIntExtra("ID_PACKAGE", 0);
        typeOpen = getIntent().getIntExtra("TYPE_OPEN", 0);
        Log.d("printLogPaket", String.valueOf(packageId));
        pkg = realm.where(id.co.torretro.metapos.models.realm.Package.class).equalTo("package_id", packageId).findFirst();
        // A package not found in Realm is replaced by a new Package object, so the getters below
        // still have an object to read from.
        if (pkg == null)
            pkg = new id.co.torretro.metapos.models.realm.Package();

        helper = new RateMapHelper(realm, session, 1, 1);
        helperSS = new SubscriptionHelper(realm, PackageDurationActivity.this, session);
        // Cart groups are matched by package name. A package already in the cart reopens with its
        // saved quantity, duration and discount; otherwise it starts at quantity 1, duration 1 and
        // no discount.
        CartGroup cg = realm.where(CartGroup.class).equalTo("cartGroupName", pkg.getPackage_name()).findFirst();
        if (cg != null) {
            amount = cg.getCgQty();
            cartDuration = cg.getCgDur();
            cartRateDiscount = cg.getCgRateDisc();
        } else {
            amount = 1;
            cartDuration = 1;
            cartRateDiscount = 0;
        }
        priceDisc = pkg.getPackage_price();
        tvPrice = findViewById(R.id.tv_duration_price);
        tvDurDesc = findViewById(R.id.tv_ss_duration_desc);
        btnKembali = findViewById(R.id.btn_ss_kembali);
        btnBayar = findViewById(R.id.btn_ss_pembayaran);
        btnCooming = findViewById(R.id.btn_ss_cooming);
        recyclerView = findViewById(R.id.recycler_view);
        toolbar = findViewById(R.id.tb_feature_list);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(pkg.getPackage_name());

        String temp = getResources().getString(R.string.ss_select_package) + " " + pkg.getPackage_name();
        tvDurDesc.setText(temp);
        temp = "Rp. " + Tools.formatWithoutRp(this, pkg.getPackage_price());
        tvPrice.setText(temp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                if (!isTablet)
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);

            }
        });
        // Any non-zero TYPE_OPEN relabels the back button as save. Only the value 2 changes what
        // the button does after saving.
        if(typeOpen != 0){
            btnKembali.setText(getResources().getString(R.string.ss_simpan));
        }

        // setRecyclerView runs here, before the duration adjustment below, so the adapter gets
        // cartDuration as read from the cart group or the default.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(PackageDurationActivity.this);
        recyclerView.setLayoutManager(manager);
        setRecyclerView();

        // Both buttons write the same cart entry. The values they pass are filled by setPriceDisc
        // at the end of onCreate, so cartAmount is already amount, not its initial 0, by the time
        // either button can be tapped.
        btnKembali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helperSS.addCart(pkg.getPackage_name(), pkg.getPackage_image(), pkg.getPackage_id(), 0, pkg.getPackage_name(), cartAmount, cartDuration, cartPrice, cartRateDiscount, "PACKAGE", 0L, 0);
                // RESULT_OK goes to a caller that started this screen for a result. When TYPE_OPEN
                // is 2 the screen closes and PurchaseCartActivity opens; otherwise it closes with
                // the phone slide animation.
                setResult(RESULT_OK);
                finish();
                if(typeOpen != 2){
                    finish();
                    if(!isTablet)
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                }else{
                    Intent toPurchase = new Intent(PackageDurationActivity.this, PurchaseCartActivity.class);
                    startActivity(toPurchase);
                }
            }
        });
        btnBayar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helperSS.addCart(pkg.getPackage_name(), pkg.getPackage_image(), pkg.getPackage_id(), 0, pkg.getPackage_name(), cartAmount, cartDuration, cartPrice, cartRateDiscount, "PACKAGE", 0L, 0);
                Intent toPurchase = new Intent(PackageDurationActivity.this, PurchaseCartActivity.class);
                startActivity(toPurchase);

            }
        });
        // Stored durations 0, 2, 5 and 11 are raised by one before pricing, so 2 becomes 3. Every
        // other value is priced as stored.
        if(cartDuration != 0 && cartDuration != 2 && cartDuration != 5 && cartDuration != 11){
            setPriceDisc(cartRateDiscount, cartDuration);
        }else{
            setPriceDisc(cartRateDiscount, cartDuration +1);
        }
        // For the FEATURE_5 code both cart buttons are hidden and only btnCooming is shown, so
        // nothing can be added to the cart from this screen.
        if (featureCode != null && !featureCode.equals("")) {
            if (featureCode.equals(Constant.FEATURE_5)) {
                btnCooming.setVisibility(View.VISIBLE);
                btnBayar.setVisibility(View.GONE);
                btnKembali.setVisibility(View.GONE);
            }
        }
        // A touch outside the window does not close the screen.
        setFinishOnTouchOutside(false);
    }


    /**
     * Phones get the same slide-out animation as the toolbar's back arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(!isTablet)
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /**
     * Recomputes every cart field from the package price. priceDisc is price times duration minus
     * an integer percent discount, and the total is priceDisc times amount. For example, price
     * 100000, duration 3 and discount 10 give 300000 - 30000 = 270000; with amount 2 the total is
     * 540000. cartPrice keeps the undiscounted unit price and cartRateBill is reset to 0.
     */
    public void setPriceDisc(int cartRateDiscount, int cartDuration) {
        this.cartAmount = amount;
        this.cartDuration = cartDuration;
        this.cartPrice = pkg.getPackage_price();
        this.cartRateDiscount = cartRateDiscount;
        this.cartRateBill = 0;
        // The division truncates, so the reduction rounds down. For example, price 999, duration 1
        // and discount 15 subtract 14985 / 100 = 149.
        this.priceDisc = (pkg.getPackage_price() * cartDuration) - ((pkg.getPackage_price()* cartDuration) * this.cartRateDiscount / 100);
        this.cartTotalPrice = this.priceDisc * amount;
        setPriceStr();
    }

    /**
     * Shows priceDisc times amount, the same value stored as cartTotalPrice.
     */
    public void setPriceStr() {
        String temp = "Rp. " + Tools.formatWithoutRp(this, priceDisc * amount);
        tvPrice.setText(temp);
    }

    /**
     * Refills the shared dataList in place from the helper's rate-map discounts. If loading
     * throws, the error is only printed and the list can be left empty. The adapter is built once
     * and later calls only notify it, so the cartDuration it received is not refreshed.
     */
    public void setRecyclerView() {
        try {
            dataList.clear();
            dataList.addAll(helper.getRateMapDiscount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter == null) {
            adapter = new DurationPackageAdapter(dataList, pkg, PackageDurationActivity.this,PackageDurationActivity.this, cartDuration);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else
            adapter.notifyDataSetChanged();
    }
}
