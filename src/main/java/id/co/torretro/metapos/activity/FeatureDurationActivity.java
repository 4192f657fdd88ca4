/*
 * Lets the user choose a quantity and a subscription duration for one feature passed in the
 * intent, shows the resulting price, and writes that choice to the cart through
 * SubscriptionHelper. onCreate restores quantity, duration and discount rate from a matching
 * CartGroup or falls back to defaults, then builds the views. The plus and minus buttons change
 * amount, call setBtnMinPlus to enforce the limits, and call setPriceDisc to recompute the price.
 * The cart* fields are shared state: setPriceDisc fills them, and the two cart buttons pass them
 * to addCart. The duration list is a DurationAdapter over the rate-map discount rows from
 * RateMapHelper.
 */
package id.co.torretro.metapos.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.DurationAdapter;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.FeatureModel;
import id.co.torretro.metapos.models.RateMapModel;
import id.co.torretro.metapos.models.realm.CartGroup;
import id.co.torretro.metapos.realm.RateMapHelper;
import id.co.torretro.metapos.realm.SubscriptionHelper;

import java.util.ArrayList;

public class FeatureDurationActivity extends BaseActivity {

    private TextView tvPrice;
    private TextView tvAmount;
    private TextView tvFeature;
    private TextView tvAmountDesc, tvAmountTitle, tvDurDesc;
    private LinearLayout llAmount, llDuration, llFeature;
    private Button btnPlus, btnMin, btnKembali, btnCooming, btnBayar, btnSend;
    private Toolbar toolbar;
    private View vShadow;
    private FeatureModel fm;
    private RateMapHelper helper;
    private SubscriptionHelper helperSS;
    private LinearLayout llBody,llNoData;
    private ArrayList<RateMapModel> dataList;
    private RecyclerView recyclerView;
    private DurationAdapter adapter;

    /**
     * amount is the chosen quantity and priceDisc the per-unit price after duration and discount;
     * typeOpen comes from the TYPE_OPEN extra, where 2 means an existing cart entry is being
     * edited.
     */
    private int amount, priceDisc, priceTotal, typeOpen;
    /**
     * Snapshot of the last price calculation, copied in setPriceDisc and handed unchanged to
     * addCart by both cart buttons.
     */
    private int cartAmount, cartDuration, cartPrice, cartRateDiscount, cartRateBill, cartTotalPrice;
    private String startDate, endDate;

    private boolean isTablet = false;

    /**
     * Cart group id from the CG_ID extra, 0 when absent; it is also passed to addCart.
     */
    private long cgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme and window feature must be set before super.onCreate and setContentView;
        // phones get AppTheme, and tablets drop the title bar so the activity shows as a
        // dialog-sized window.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isTablet) {
            this.setTheme(R.style.AppTheme);
        } else {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        super.onCreate(savedInstanceState);

        int width = 0;

        if (isTablet) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // A tablet window takes 55% of the screen width, e.g. 1200 px wide gives (int)(1200 *
            // 0.55) = 660 px, and wraps its content height.
            width = (int) (displayMetrics.widthPixels * 0.55);
            getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

            this.setFinishOnTouchOutside(false);

        }

        setContentView(R.layout.activity_feature_duration);

        // The width and outside-touch setting are applied again after setContentView inflates the
        // layout.
        if (isTablet) {
            getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

            this.setFinishOnTouchOutside(false);
        }



        dataList = new ArrayList<>();
        cartAmount = 0;
        cartDuration = 0;
        cartPrice = 0;
        cartRateDiscount = 0;
        cartRateBill = 0;
        cartTotalPrice = 0;
        startDate = "";
        endDate = "";
        typeOpen = 0;
        cgId = 0;

        // DATA_FEATURE must be present, because fm is dereferenced on the next line and throughout
        // the activity.
        fm = (FeatureModel) getIntent().getSerializableExtra("DATA_FEATURE");
        helper = new RateMapHelper(realm, session, fm.getActive_predecessor_type(), fm.getActive_predecessor_value());
        helperSS = new SubscriptionHelper(realm, this,session);
        typeOpen = getIntent().getIntExtra("TYPE_OPEN", 0);
        cgId=getIntent().getLongExtra("CG_ID", 0);

        CartGroup cg;
        // For FEATURE_1, FEATURE_5 and FEATURE_6 the cart group is found by the feature name;
        // every other feature uses the CG_ID extra.
        if(fm.getFeature_code().equals(Constant.FEATURE_1)||fm.getFeature_code().equals(Constant.FEATURE_5)||fm.getFeature_code().equals(Constant.FEATURE_6))
            cg = realm.where(CartGroup.class).equalTo("cartGroupName",fm.getFeature_name()).findFirst();
        else cg = realm.where(CartGroup.class).equalTo("cartGroupId", cgId).findFirst();

        Log.d("printLogFeature", typeOpen+" "+cgId);

        if (cg != null) {
            // Saved values are reused only when editing (TYPE_OPEN 2) or for the name-matched
            // features; otherwise the matched group is ignored.
            if(typeOpen==2 || fm.getFeature_code().equals(Constant.FEATURE_1)||fm.getFeature_code().equals(Constant.FEATURE_5)||fm.getFeature_code().equals(Constant.FEATURE_6)){
                amount = cg.getCgQty();
                cartDuration = cg.getCgDur();
                cartRateDiscount = cg.getCgRateDisc();
            }
            else{
                // The defaults match the lower limits in setBtnMinPlus: 500 for FEATURE_7, 1 for
                // all others, with duration 1 and no discount.
                amount =  fm.getFeature_code().equals(Constant.FEATURE_7) ? 500 : 1;
                cartDuration = 1;
                cartRateDiscount = 0;
            }
        } else {
            amount =  fm.getFeature_code().equals(Constant.FEATURE_7) ? 500 : 1;
            cartDuration = 1;
            cartRateDiscount = 0;
        }

        llAmount = (LinearLayout) findViewById(R.id.ll_ss_amount);
        llDuration = (LinearLayout) findViewById(R.id.ll_ss_duration);
        llFeature = (LinearLayout) findViewById(R.id.ll_feature);

        // Feature codes outside these two groups keep whatever visibility the layout declares.
        if(fm.getFeature_code().equals(Constant.FEATURE_2)||fm.getFeature_code().equals(Constant.FEATURE_3)||fm.getFeature_code().equals(Constant.FEATURE_4)||fm.getFeature_code().equals(Constant.FEATURE_7)){
            llAmount.setVisibility(View.VISIBLE);
            llDuration.setVisibility(View.VISIBLE);

        }else if(fm.getFeature_code().equals(Constant.FEATURE_1)||fm.getFeature_code().equals(Constant.FEATURE_5)||fm.getFeature_code().equals(Constant.FEATURE_6)){
            llAmount.setVisibility(View.GONE);
            llDuration.setVisibility(View.VISIBLE);
        }

        priceDisc = fm.getFeature_price();
        tvPrice = (TextView) findViewById(R.id.tv_duration_price);
        tvAmount = (TextView) findViewById(R.id.tv_ss_amount);
        tvFeature = (TextView) findViewById(R.id.tv_feature);
        tvAmountDesc = (TextView) findViewById(R.id.tv_ss_amount_desc);
        tvAmountTitle = (TextView) findViewById(R.id.tv_ss_amount_title);
        tvDurDesc = (TextView) findViewById(R.id.tv_ss_duration_desc);
        btnPlus = (Button) findViewById(R.id.btn_ss_plus);
        btnMin = (Button) findViewById(R.id.btn_ss_min);
        btnKembali = (Button) findViewById(R.id.btn_ss_kembali);
        btnCooming = (Button) findViewById(R.id.btn_ss_cooming);
        btnBayar = (Button) findViewById(R.id.btn_ss_pembayaran);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        llBody = (LinearLayout) findViewById(R.id.ll_body);
        llNoData = (LinearLayout) findViewById(R.id.ll_no_data);

        toolbar = (Toolbar) findViewById(R.id.tb_feature_list);
        vShadow = findViewById(R.id.v_shadow_toolbar);
        btnSend = (Button) findViewById(R.id.btn_send_email);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(fm.getFeature_name());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back_path_accent);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if(!isTablet)
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
        });

        // FEATURE_1 and FEATURE_2 show only btnCooming and hide the pay, back and send-email
        // buttons.
        if(fm.getFeature_code().equals(Constant.FEATURE_1)||fm.getFeature_code().equals(Constant.FEATURE_2)){
            btnCooming.setVisibility(View.VISIBLE);
            btnBayar.setVisibility(View.GONE);
            btnKembali.setVisibility(View.GONE);
            btnSend.setVisibility(View.GONE);
        }

        // With no rate-map discount rows, the body is replaced by the no-data panel, except for
        // FEATURE_5.
        if(!fm.getFeature_code().equals(Constant.FEATURE_5) &&helper.getRateMapDiscount().size()==0){
            llBody.setVisibility(View.GONE);
            vShadow.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.VISIBLE);
        }

        tvAmount.setText(String.valueOf(amount));
        tvAmountDesc.setText(getResources().getString(R.string.ss_decide_amount_new));
        tvAmountTitle.setText(fm.getFeature_name());
        tvDurDesc.setText(getResources().getString(R.string.ss_select_feature) + " " + fm.getFeature_name());
        tvFeature.setText(fm.getFeature_name());


        // Each ';'-separated segment of the description becomes one inflated row; an empty
        // description still yields one empty row, since split returns a single empty string.
        String desc = fm.getDescription();
        String []arrDec = desc.split(";");

        for(String s : arrDec){
            LayoutInflater mInflater = LayoutInflater.from(this);
            View v = mInflater.inflate(R.layout.item_feature_feature,null);
            TextView tvName = (TextView)v.findViewById(R.id.tv_feature_name);
            tvName.setText(s);
            llFeature.addView(v);
        }

        // This shows the base feature price, which the setPriceDisc call at the end of onCreate
        // replaces.
        String Price = "Rp. " + Tools.formatWithoutRp(this, fm.getFeature_price());
        tvPrice.setText(Price);
        // When editing, btnKembali is relabelled with the ss_simpan string.
        if (typeOpen == 2) {
            btnKembali.setText(getResources().getString(R.string.ss_simpan));
        }

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app can handle the mail intent, the exception is swallowed and the tap has
                // no effect.
                try {
                    Intent mailer = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mailto:contact@mail.example"));
                    mailer.putExtra(Intent.EXTRA_SUBJECT, "Pemilihan Durasi");
                    mailer.putExtra(Intent.EXTRA_TEXT, "Saya mau nanya nih tentang pemilihan durasi");
                    startActivity(mailer);
                } catch (ActivityNotFoundException anfe) {
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives cartDuration as it stands here, before the duration adjustment at
        // the end of onCreate.
        setRecyclerView();
        setBtnMinPlus();
        btnMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler does not check bounds itself; it relies on setBtnMinPlus having
                // disabled the button at the limit. The price is recomputed with the current rate
                // and duration.
                amount -= 1;
                setBtnMinPlus();
                tvAmount.setText(String.valueOf(amount));
                setPriceDisc(cartRateDiscount, cartDuration);
            }
        });

        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amount += 1;
                setBtnMinPlus();
                tvAmount.setText(String.valueOf(amount));
                setPriceDisc(cartRateDiscount, cartDuration);
            }
        });

        btnKembali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds or updates the cart with the values from the last setPriceDisc call and the
                // current cgId.
                helperSS.addCart(fm.getFeature_name(),fm.getFeature_image(), 0, fm.getFeature_id(), fm.getFeature_name(),
                        cartAmount,cartDuration,cartPrice,cartRateDiscount,fm.getFeature_code(), cgId,0);

                finish();
                if(!isTablet)
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);

                // When editing, the purchase cart is opened after this activity finishes; in other
                // cases the finish and phone transition are repeated.
                if (typeOpen != 2) {
                    finish();
                    if(!isTablet)
                        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                } else {
                    Intent intent = new Intent(FeatureDurationActivity.this, PurchaseCartActivity.class);
                    startActivity(intent);
                }
            }
        });

        btnBayar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike btnKembali, this keeps the activity open underneath the purchase cart.
                helperSS.addCart(fm.getFeature_name(),fm.getFeature_image(), 0, fm.getFeature_id(), fm.getFeature_name(),
                        cartAmount,cartDuration,cartPrice,cartRateDiscount,fm.getFeature_code(), cgId,0);

                Intent intent = new Intent(FeatureDurationActivity.this, PurchaseCartActivity.class);
                startActivity(intent);

            }
        });

        // A stored duration of 0, 2, 5 or 11 is priced as 1, 3, 6 or 12. For example, 2 calls
        // setPriceDisc(rate, 3), which also sets cartDuration to 3.
        if(cartDuration==0||cartDuration==2||cartDuration==5||cartDuration==11)
            setPriceDisc(cartRateDiscount, cartDuration+1);
        else
            setPriceDisc(cartRateDiscount, cartDuration);

    }

    @Override
    public void onBackPressed() {
        // On phones, back uses the same slide-out transition as the toolbar arrow.
        super.onBackPressed();

        if(!isTablet)
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /**
     * Stores the inputs into the cart fields and computes the discounted price with int
     * arithmetic, where the division truncates. Example: price 10000, duration 3, rate 10 gives
     * 30000 - 3000 = 27000 per unit, and with amount 2 cartTotalPrice is 54000.
     */
    public void setPriceDisc(int rateDiscount, int duration) {

        cartAmount = amount;
        cartDuration = duration;
        cartPrice = fm.getFeature_price();
        cartRateDiscount = rateDiscount;
        cartRateBill = 0;

        int priceDis = fm.getFeature_price() * duration;
        int disc = (fm.getFeature_price() * duration * rateDiscount) / (100);

        priceDisc = priceDis - disc;

        cartTotalPrice = priceDisc * amount;

        setPriceStr();


    }

    /**
     * Shows priceDisc * amount, the same value as cartTotalPrice, formatted with an "Rp. " prefix.
     */
    public void setPriceStr() {
        String price = "Rp. " + Tools.formatWithoutRp(this, priceDisc * amount);
        tvPrice.setText(price);
    }

    /**
     * Enables or disables the buttons against the quantity limits: 500 to 9999 for FEATURE_7 and 1
     * to 9999 otherwise. Only exact matches on the limits disable a button, and only the
     * non-FEATURE_7 branch changes button backgrounds.
     */
    public void setBtnMinPlus() {
        if(fm.getFeature_code().equals(Constant.FEATURE_7)){
            if (amount == 500) {
                btnMin.setEnabled(false);
                btnPlus.setEnabled(true);
            } else if (amount == 9999) {
                btnMin.setEnabled(true);
                btnPlus.setEnabled(false);
            } else {
                btnMin.setEnabled(true);
                btnPlus.setEnabled(true);
            }
        }
        else{
            if (amount == 1) {
                btnMin.setEnabled(false);
                btnMin.setBackground(getResources().getDrawable(R.drawable.ic_minus));
                btnPlus.setEnabled(true);
            } else if (amount == 9999) {
                btnMin.setEnabled(true);
                btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus_disabled));
                btnPlus.setEnabled(false);
            } else {
                btnMin.setEnabled(true);
                btnPlus.setEnabled(true);
                btnMin.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));
                btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus));
            }
        }
    }

    public void setRecyclerView() {

        try{
            // The list is refilled in place because the adapter holds this same instance. If
            // loading throws, the error is printed and the list may stay empty.
            dataList.clear();
            dataList.addAll(helper.getRateMapDiscount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is created only once, with the activity passed as both context arguments;
        // later calls just refresh it.
        if (adapter == null) {
            adapter = new DurationAdapter(dataList, fm, this, this, cartDuration);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

}
