/*
 * Shows a payment screen with the amount, the due date and a merchant account number, all read
 * when the activity is created. The values come from two intent extras and Tools helpers, and the
 * close icon finishes the activity.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;

public class MerchantVaActivity extends BaseActivity {

    private ImageView ivClose;
    private TextView tvMerchantVA, tvExpiredDate, tvNominal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_va);

        ivClose = findViewById(R.id.iv_close);
        tvMerchantVA = findViewById(R.id.tv_merchant_va);
        tvNominal = findViewById(R.id.tv_nominal);
        tvExpiredDate = findViewById(R.id.tv_expired_date);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String billDate = getIntent().getStringExtra("TGL_PEMBAYARAN");
        // A missing amount extra defaults to 0, which is still formatted and shown.
        int nominal = getIntent().getIntExtra("NOMINAL_PEMBAYARAN",0);
        // The date string is parsed into a Date and then reformatted for display, both through
        // Tools.
        java.util.Date date = Tools.getDateFromActivePayment(billDate);
        String dstrDate = Tools.formatDateActivePayment(date);
        tvNominal.setText(Tools.formatRp(this, nominal));
        tvExpiredDate.setText(dstrDate);
        // The number shown is a fixed prefix constant followed by the merchant value from Tools.
        tvMerchantVA.setText(Constant.CIMB_VA_PREFIX+Tools.getMerchantVA(this));
    }
}
