/*
 * Lets the user pick rent (mode 0) or buy (mode 1) for the feature passed in "DATA_FEATURE", and a
 * quantity from 1 to 9999, and shows the unit price and the total. modeChange sets the unit price
 * and tile colours for the current mode, then calls setBtnMinPlusA and setPriceDisc; the quantity
 * buttons change amount and call the same two methods. The request button passes the feature, mode
 * and amount on to HardwareRequestActivity. On tablets the screen opens as a window 55% of the
 * screen width, with no title.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.FeatureModel;

public class HardwareDurationActivity extends BaseActivity {

    @BindView(R.id.tb_hardware_duration)
    Toolbar toolbar;
    private FeatureModel fm;
    @BindView(R.id.tv_total_price)
    TextView tvTPrice;
    @BindView(R.id.tv_ori_price)
    TextView tvOPrice;
    @BindView(R.id.tv_sewa)
    TextView tvSewa;
    @BindView(R.id.tv_beli)
    TextView tvBeli;
    @BindView(R.id.tv_ss_amount)
    TextView tvAmount;
    @BindView(R.id.tv_unitprice)
    TextView tvUnitPrice;
    @BindView(R.id.ll_ss_amount)
    LinearLayout llAmount;
    @BindView(R.id.ll_sewa)
    LinearLayout llSewa;
    @BindView(R.id.ll_beli)
    LinearLayout llBeli;
    @BindView(R.id.btn_ss_plus_a)
    Button btnPlusA;
    @BindView(R.id.btn_ss_min_a)
    Button btnMinA;
    @BindView(R.id.btn_request)
    Button btnReq;

    /**
     * 0 = sewa   1 = beli
     */
    private int mode;
    /**
     * Quantity, starting at 1; it is kept between 1 and 9999 only because setBtnMinPlusA disables
     * the minus button at 1 and the plus button at 9999.
     */
    private int amount;
    /**
     * Set to 36 here in onCreate, but modeChange resets it to 1 in both modes before any total is
     * computed.
     */
    private int duration;
    /**
     * Unit price of the current mode: rent_price in mode 0, feature_price in mode 1.
     */
    private int oriPrice;
    private int totalPrice;
    private boolean isTablet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and the no-title feature are applied before super.onCreate and setContentView,
        // since a window feature must be requested before content is added.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isTablet) {
            setTheme(R.style.AppTheme);
        }else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        int width = 0;
        if (isTablet) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The tablet window is 55% of the screen width; for example, a screen 1200 pixels wide
            // gives 660. The same layout is applied again after setContentView.
            width = (int) (displayMetrics.widthPixels * 0.55);
            getWindow().setLayout(width, ActionBar.LayoutParams.WRAP_CONTENT);
        }
        setContentView(R.layout.activity_hardware_duration);
        ButterKnife.bind(this);
        if (isTablet) {
            getWindow().setLayout(width, ActionBar.LayoutParams.WRAP_CONTENT);
        }
        fm = (FeatureModel) getIntent().getSerializableExtra("DATA_FEATURE");

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(fm.getFeature_name());

        duration = 36;
        amount = 1;

        // A feature with no positive rent price starts in buy mode with its rent tile greyed, and
        // a click on the rent tile then does nothing.
        if (fm.getRent_price() > 0 ) {
            mode = 0;
        }else{
            mode = 1;
            llSewa.setBackgroundColor(Color.rgb(151, 151, 151));
            tvSewa.setTextColor(Color.rgb(0, 0, 0));
        }

        modeChange();

        llSewa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fm.getRent_price() > 0) {
                    mode = 0;
                    modeChange();
                }
            }
        });

        llBeli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = 1;
                modeChange();
            }
        });

        btnMinA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus is disabled at 1, so these buttons never take amount below 1.
                amount--;
                setBtnMinPlusA();
                tvAmount.setText(String.valueOf(amount));
                setPriceDisc();
            }
        });
        btnPlusA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                amount++;
                setBtnMinPlusA();
                tvAmount.setText(String.valueOf(amount));
                setPriceDisc();
            }
        });

        btnReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HardwareDurationActivity.this, HardwareRequestActivity.class);
                intent.putExtra("DATA_FEATURE", fm);
                // Only mode and amount are passed with the feature; the total and the duration are
                // not.
                intent.putExtra("DATA_MODE", mode);
                intent.putExtra("DATA_AMOUNT", amount);
                startActivity(intent);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // The reverse slide runs only on phones, the same as in onBackPressed below.
                if (!isTablet) {
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!isTablet) {
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        }
    }

    /**
     * Total is unit price times quantity, and in rent mode also times duration. For example, a
     * rent price of 50000 with amount 3 and duration 1 gives 150000, shown as "Rp. " followed by
     * Tools.formatWithoutRp of that value.
     */
    public void setPriceDisc(){
        if (mode == 0) {
            //Price * qty * duration
            totalPrice = oriPrice*amount*duration;
        }
        else{
            //Price * qty
            totalPrice = oriPrice*amount;
        }
        tvTPrice.setText("Rp. "+ Tools.formatWithoutRp(this, totalPrice));
    }

    /**
     * Sets which quantity buttons are enabled for three cases: amount 1, amount 9999, and anything
     * in between.
     */
    public void setBtnMinPlusA(){
        if (amount == 1) {
            btnMinA.setEnabled(false);
            btnMinA.setBackground(getResources().getDrawable(R.drawable.ic_minus));
            btnPlusA.setEnabled(true);
        }
        else if(amount == 9999){
            btnMinA.setEnabled(true);
            btnPlusA.setBackground(getResources().getDrawable(R.drawable.ic_plus_disabled));
            btnPlusA.setEnabled(false);
        }else {
            btnMinA.setEnabled(true);
            btnPlusA.setEnabled(true);
            btnMinA.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));
            btnPlusA.setBackground(getResources().getDrawable(R.drawable.ic_plus));
        }
    }

    /**
     * Switching modes keeps the chosen amount but replaces the unit price, the highlighted tile
     * and the unit-price label, then refreshes the buttons and the total.
     */
    public void modeChange() {
        //sewa
        if (mode == 0) {
            oriPrice = fm.getRent_price();
            duration = 1;
            tvOPrice.setText("Rp. "+ Tools.formatWithoutRp(this, fm.getRent_price()));
            if (fm.getRent_price() > 0) {
                llSewa.setBackgroundColor(getResources().getColor(R.color.oktopus_primaryDark));
                tvSewa.setTextColor(Color.rgb(255, 255, 255));
            }
            llBeli.setBackgroundColor(Color.rgb(255, 255, 255));
            tvBeli.setTextColor(Color.rgb(66, 66, 66));
            tvUnitPrice.setText(getResources().getString(R.string.unitpricemonth));
        }
        //beli
        else {
            oriPrice = fm.getFeature_price();
            duration = 1;
            tvOPrice.setText("Rp. "+ Tools.formatWithoutRp(this, fm.getFeature_price()));

            llBeli.setBackgroundColor(getResources().getColor(R.color.oktopus_primaryDark));
            tvBeli.setTextColor(Color.rgb(255, 255, 255));
            tvUnitPrice.setText(getResources().getString(R.string.unitprice));

            // The rent tile is restyled only when renting is offered; otherwise it keeps the grey
            // set in onCreate.
            if (fm.getRent_price() > 0) {
                llSewa.setBackgroundColor(Color.rgb(255, 255, 255));
                tvSewa.setTextColor(Color.rgb(66, 66, 66));
            }
        }

        setBtnMinPlusA();
        setPriceDisc();

    }
}
