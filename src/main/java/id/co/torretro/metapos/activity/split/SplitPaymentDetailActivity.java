/*
 * Shows the outcome of one split-payment step. onCreate sizes the window, then reads amounts, a
 * reference text and a type code from the launching intent. paymentManage then picks a title and,
 * for codes 2 to 8, oneForAll swaps the cash rows for a reference row. The title text is set only
 * after paymentManage has filled paymentTitle. Tapping the done button returns to
 * SplitPaymentActivity with the running total and closes this screen.
 */
package id.co.torretro.metapos.activity.split;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BaseActivity;
import id.co.torretro.metapos.helper.Tools;

public class SplitPaymentDetailActivity extends BaseActivity{
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvCashAmount)
    TextView tvCashAmount;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvCashChange)
    TextView tvCashChange;
    @BindView(R.id.button_text)
    TextView buttonText;
    @BindView(R.id.btnPaymentDone)
    LinearLayout btnPaymentDone;
    @BindView(R.id.llPaymentDetail)
    LinearLayout llPaymentDetail;
    @BindView(R.id.tvReceipt)
    TextView tvReceipt;
    @BindView(R.id.llCashReceive)
    LinearLayout llCashReceive;
    @BindView(R.id.llNoReceipt)
    LinearLayout llNoReceipt;
    @BindView(R.id.llChange)
    LinearLayout llChange;
    @BindView(R.id.llLeftOver)
    LinearLayout llLeftOver;

    /**
     * Read from the isTablet boolean resource; onCreate uses it to pick the window width factor.
     */
    boolean tabletSize = false;

    double amount = 0;
    double totalAmount = 0;
    /**
     * Stays 0 when no extras arrive, and no case in paymentManage matches 0, so the title stays
     * empty and the layout keeps its inflated state.
     */
    int paymentType = 0;
    String paymentTitle = "";
    String receiptNo = "";
    String paymentMethodName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        tabletSize = getResources ().getBoolean(R.bool.isTablet);
        setContentView(R.layout.activity_split_payment_detail);
        ButterKnife.bind(this);
        // Width is a share of the screen: 60% on tablets and 80% otherwise, so a 1000-pixel-wide
        // tablet gets 600 pixels. Only width reaches setLayout; height wraps content.
        int width = 0;
        int height = 0;
        if (tabletSize) {
            width = (int) (dm.widthPixels * 0.6);
            height = dm.heightPixels;
        } else {
            width = (int) (dm.widthPixels * 0.8);
            height = dm.heightPixels;
        }
        getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            amount = extras.getDouble("amountTotal", 0);
            totalAmount = extras.getDouble("totalAmount",0);
            tvTotalAmount.setText(Tools.formatRp(this,extras.getDouble("amountPaid",0)));
            // This row wraps the unprefixed amount in the rp_min format string, while the other
            // two rows use formatRp.
            tvCashAmount.setText(String.format(getString(R.string.rp_min),Tools.formatWithoutRp(this, extras.getDouble("amountTotal",0))));
            tvChange.setText(Tools.formatRp(this, extras.getDouble("amountCharge",0)));
            paymentType = extras.getInt("amountType", 0);
            // The "paymentTitle" extra carries the reference text entered on the previous screen;
            // oneForAll shows it as receiptNo.
            receiptNo = extras.getString("paymentTitle");
            // The method name is read only for code 8, where paymentManage uses it as the title.
            // It must be set before paymentManage runs.
            if (paymentType == 8) {
                paymentMethodName = extras.getString("paymentMethod");
            }
        }

        // Must run after the extras are read, because it reads paymentMethodName and oneForAll
        // reads receiptNo. It must also run before the title is set, because it fills
        // paymentTitle.
        paymentManage(paymentType);

        txtTitle.setText(paymentTitle);

        // A touch outside the window does not finish the activity, so the screen closes only
        // through the done button or back.
        setFinishOnTouchOutside(false);
    }

    /**
     * Maps the type code to a title. Code 1 changes only the title, codes 2 to 8 also call
     * oneForAll, and any other code changes nothing.
     */
    private void paymentManage(int paymentType) {
        switch (paymentType) {
            case 1:
                paymentTitle = "CASH PAY";
                break;
            case 2:
                paymentTitle = "EDC PAY";
                oneForAll();
                break;
            case 3:
                paymentTitle = "OVO PAY";
                oneForAll();
                break;
            case 4:
                paymentTitle = "MOBEY PAY";
                oneForAll();
                break;
            case 5:
                paymentTitle = "Other (Gift)";
                oneForAll();
                break;
            case 6:
                paymentTitle = "Other (Voucher)";
                oneForAll();
                break;
            case 7:
                paymentTitle = "";
                oneForAll();
                break;
            case 8:
                paymentTitle = paymentMethodName;
                oneForAll();
                break;
        }
    }

    /**
     * Layout shared by codes 2 to 8: shows the reference row with receiptNo and hides the
     * cash-received and change rows.
     */
    private void oneForAll() {
        llNoReceipt.setVisibility(View.VISIBLE);
        llCashReceive.setVisibility(View.GONE);
        llChange.setVisibility(View.GONE);
        tvReceipt.setText(receiptNo);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing SplitPaymentActivity in the task forward and
     * drops the activities above it. The total travels under "total", and finish closes this
     * screen as well.
     */
    @OnClick(R.id.btnPaymentDone)
    public void onViewClicked() {
        Intent payIntent = new Intent(this, SplitPaymentActivity.class);
        payIntent.putExtra("total", totalAmount);
        payIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(payIntent);
        finish();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
