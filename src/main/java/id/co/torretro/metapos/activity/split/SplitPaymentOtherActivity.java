/*
 * Takes a non-cash split payment. onCreate sizes the window, reads the amount and method name from
 * the launching intent, picks an icon by name and disables the submit button. Typing a reference
 * or receiving the local "paymentEnabled" broadcast enables it. On submit, onClick records a paid
 * SplitPayment in Realm and launches SplitPaymentDetailActivity with the amount, a type code
 * chosen from the method name and the reference text, then finishes. The broadcast receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package id.co.torretro.metapos.activity.split;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BaseActivity;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.SplitPayment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class SplitPaymentOtherActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.btnSubmitOtherPayment)
    Button btnSubmit;
    @BindView(R.id.tvCharRemaining2)
    TextView tvCharRemaining2;
    @BindView(R.id.txtCardNo)
    EditText txtCardNo;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivPaymentIcon)
    ImageView ivPaymentIcon;

    /**
     * Boxed, so it stays null when the intent has no "amount" extra.
     */
    Double amount;
    long rowno;
    Double subtotal;
    int target = 0;
    double totalAmount;
    String paymentMethod = "";
    /**
     * Action name the local broadcast receiver listens for; a broadcast with it enables submit.
     */
    String intentFilter = "paymentEnabled";
    boolean tabletSize = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        tabletSize = getResources ().getBoolean(R.bool.isTablet);

        setContentView(R.layout.activity_split_payment_other);

        ButterKnife.bind(this);

        int width = 0;
        int height = 0;
        // Width is 60% of the screen on tablets and 80% otherwise, e.g. 1280 × 0.8 = 1024 pixels
        // on a 1280-pixel phone. Height wraps content.
        if (tabletSize) {
            width = (int) (dm.widthPixels * 0.6);
            height = dm.heightPixels;
        } else {
            width = (int) (dm.widthPixels * 0.8);
            height = dm.heightPixels;
        }
        getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);

        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        DecimalFormat formatter = new DecimalFormat("#,###,###", otherSymbols);

        // Submit stays disabled until text is entered or the enable broadcast arrives.
        btnSubmit.setEnabled(false);

        Bundle extras = getIntent().getExtras();
        // Extras are read only when an "amount" key is present, so an intent without it leaves
        // these fields at their defaults.
        if (extras != null && extras.containsKey("amount")) {
            target = extras.getInt("target");
            amount = extras.getDouble("amount", 0);
            rowno = extras.getLong("rowno", 0);
            totalAmount = extras.getDouble("totalAmount",0);
            txtAmount.setText(String.format(getString(R.string.rp), Tools.formatWithoutRp(this,amount)));
            txtTitle.setText(extras.getString("name"));
            // The "name" extra serves both as the title and as the method name that later selects
            // the icon and the type code.
            paymentMethod = extras.getString("name");
        }

        // The watcher enables submit whenever the field is non-empty.
        txtCardNo.addTextChangedListener(mTextEditorWatcher2);

        //Register Broadcast Receivers
        LocalBroadcastManager.getInstance(this).registerReceiver(myBroadcastReceiver, new IntentFilter(intentFilter));
        // Submit clicks go to this activity's onClick, which checks the button's text.
        btnSubmit.setOnClickListener(this);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A touch outside the window does not finish the activity; ivClose or back is needed.
        setFinishOnTouchOutside(false);

        // Name checks are case-insensitive substring tests in the order edc, voucher, gift, so
        // "Gift Voucher" gets the voucher icon.
        if (paymentMethod.toLowerCase().contains("edc")) {
            ivPaymentIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_cashflow_edc));
        } else if (paymentMethod.toLowerCase().contains("voucher")) {
            ivPaymentIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_endshift_voucher));
        } else if (paymentMethod.toLowerCase().contains("gift")) {
            ivPaymentIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_endshift_gcard));
        } else {
            ivPaymentIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_cashflow_other));
        }

    }

    /**
     * Unregisters the receiver registered in onCreate, so the manager holds no reference to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Enables submit on any matching broadcast, even while the reference field is empty.
     */
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            btnSubmit.setEnabled(true);
        }
    };

    private final TextWatcher mTextEditorWatcher2 = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Enables submit only while the field holds text, and shows the length against 50, so 12
        // characters gives "12/50". The 50 is only displayed here.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s.length() == 0){
                btnSubmit.setEnabled(false);
            }else{
                btnSubmit.setEnabled(true);
            }

            tvCharRemaining2.setText(String.valueOf(s.length()) + "/" + String.valueOf(50));
        }

        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onClick(View v) {

        // Acts only on a Button whose text equals the pay string, ignoring case.
        if(v instanceof Button){
            Button button=(Button)v;
            if(button.getText().toString().equalsIgnoreCase(getString(R.string.pay))){
                // Disabled first so a second tap cannot store a second record.
                btnSubmit.setEnabled(false);
                // The record is built and stored in one transaction. copyToRealmOrUpdate inserts
                // it, or replaces a stored row with the same primary key.
                realm.beginTransaction();
                SplitPayment sp = new SplitPayment();
                sp.setRowNo(Tools.dapatkanId());
                sp.setPaymentName(paymentMethod);
                sp.setPaymentType(paymentMethod);
                sp.setStatus(Constant.STAT_SPLIT_PAID);
                sp.setStatusName(Constant.STR_STAT_SPLIT_PAID);
                sp.setAmount(amount);
                // Concatenating a Double keeps Java's decimal form, e.g. 50000 becomes "50000.0".
                sp.setAmountString(amount+"");
                // The reference number is whatever the field holds at the moment of the tap.
                sp.setRefNo(txtCardNo.getText().toString());
                realm.copyToRealmOrUpdate(sp);
                realm.commitTransaction();

                Intent payIntent = new Intent(SplitPaymentOtherActivity.this, SplitPaymentDetailActivity.class);
                payIntent.putExtra("amountTotal", amount);
                payIntent.putExtra("totalAmount", totalAmount);
                // Paid and change are zero for these methods; the detail screen shows them through
                // formatRp.
                payIntent.putExtra("amountPaid", 0d);
                // Here gift is tested before voucher, so "Gift Voucher" maps to GIFT_TYPE. A name
                // matching none of the three sends DYNAMIC_TYPE plus the name itself.
                if (paymentMethod.toLowerCase().contains("edc")) {
                    payIntent.putExtra("amountType", Constant.EDC_TYPE);
                } else if (paymentMethod.toLowerCase().contains("gift")) {
                    payIntent.putExtra("amountType", Constant.GIFT_TYPE);
                } else if (paymentMethod.toLowerCase().contains("voucher")) {
                    payIntent.putExtra("amountType", Constant.VOUCHER_TYPE);
                } else {
                    payIntent.putExtra("amountType", Constant.DYNAMIC_TYPE);
                    payIntent.putExtra("paymentMethod", paymentMethod);
                }
                // The detail screen reads this extra as its reference text.
                payIntent.putExtra("paymentTitle", txtCardNo.getText().toString());
                payIntent.putExtra("amountCharge", 0d);
                // Launched with request code 401; this activity finishes straight after.
                startActivityForResult(payIntent, 401);

                finish();
            }
        }

    }
}
