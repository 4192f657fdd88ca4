/*
 * Shows a summary of three values: the total, the "amounttype" value and their difference. The
 * window is sized to a fixed share of the screen. The finish button reports RESULT_OK to the
 * caller and closes the screen.
 */
package id.co.torretro.metapos.activity.split;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BaseActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class SplitPaymentReceiptActivity extends BaseActivity {

    @BindView(R.id.txtTotal)
    TextView txtTotal;
    @BindView(R.id.txtAmountType)
    TextView txtAmountType;
    @BindView(R.id.txtChange)
    TextView txtChange;
    @BindView(R.id.btnFinish)
    Button btnFinish;

    Double amounttotal;
    Double amounttype;
    Double amountchange;

    boolean tabletSize = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        tabletSize = getResources ().getBoolean(R.bool.isTablet);
        setContentView(R.layout.activity_split_payment_receipt);
        ButterKnife.bind(this);
        int width = 0;
        int height = 0;
        // Width is 60% on tablets and 80% otherwise, and height is 45% in both cases, e.g. a
        // 2000-pixel-tall screen gives 900 pixels.
        if (tabletSize) {
            width = (int) (dm.widthPixels * 0.6);
            height = (int) (dm.heightPixels * 0.45);
        } else {
            width = (int) (dm.widthPixels * 0.8);
            height = (int) (dm.heightPixels * 0.45);
        }
        getWindow().setLayout(width, height);

        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        // The pattern groups thousands with the locale's separator and shows no fraction digits,
        // so fractions are rounded away.
        DecimalFormat formatter = new DecimalFormat("#,###,###", otherSymbols);

        Bundle extras = getIntent().getExtras();
        // Values are shown only when "amounttotal" is present; otherwise the three text views keep
        // their layout text.
        if (extras != null && extras.containsKey("amounttotal")) {
            amounttotal = extras.getDouble("amounttotal", 0);
            amounttype = extras.getDouble("amounttype", 0);
            // The difference is "amounttype" minus "amounttotal", e.g. 120000 − 100000 = 20000. A
            // smaller "amounttype" gives a negative number.
            amountchange = amounttype - amounttotal;
            txtTotal.setText(String.format(getString(R.string.rp), formatter.format(amounttotal)));
            txtAmountType.setText(String.format(getString(R.string.rp), formatter.format(amounttype)));
            txtChange.setText(String.format(getString(R.string.rp), formatter.format(amountchange)));
        }

        // Returns RESULT_OK with an empty intent, so the caller gets no extra data.
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pay    = new Intent();
                setResult(RESULT_OK,pay);
                finish();
            }
        });

    }
}
