/*
 * Shows a payment's details in a window sized to a fraction of the screen: the payment method, the
 * amount paid, and either the cash change or a reference number. The values come from intent
 * extras, and the fields keep their defaults when no extras are present.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;

import me.grantland.widget.AutofitTextView;

public class PaymentViewDetailActivity extends BaseActivity {
    @BindView(R.id.txtPayWith)
    TextView txtPayWith;
    @BindView(R.id.txtPayAmount)
    AutofitTextView txtPayAmount;
    @BindView(R.id.tvChangeOrRefNo)
    TextView tvChangeOrRefNo;
    boolean tabletSize = false;

    String paymentType = "";
    double paidAmount = 0;
    String refNo = "";
    double cashChange = 0;
    String resaCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_view_detail);
        ButterKnife.bind(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = 0;
        int height = 0;
        tabletSize = getResources().getBoolean(R.bool.isTablet);

        // Tablets get a smaller share of the screen; for example 1080x1920 pixels gives 864x1152
        // on a phone but 648x864 on a tablet.
        if (tabletSize) {
            width = (int) (dm.widthPixels * 0.6);
            height = (int) (dm.heightPixels * 0.45);
        } else {
            width = (int) (dm.widthPixels * 0.8);
            height = (int) (dm.heightPixels * 0.6);
        }
        getWindow().setLayout(width, height);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            paymentType = extras.getString("paymentType");
            paidAmount = extras.getDouble("paidAmount");
            cashChange = extras.getDouble("cashChange");
            refNo = extras.getString("refNo");
            resaCode = extras.getString("resaCode");
        }

        txtPayWith.setText(paymentType);
        txtPayAmount.setText(Tools.formatRp(this, paidAmount));
        // The match ignores letter case, so "Cash" and "CASH card" both show the change; every
        // other method shows refNo instead.
        if (paymentType.toLowerCase().contains("cash")) {
            tvChangeOrRefNo.setText(String.format(getString(R.string.change_amount), Tools.formatRp(this, cashChange)));
        } else {
            tvChangeOrRefNo.setText(String.format(getString(R.string.refno_det), refNo));
        }
    }
}
