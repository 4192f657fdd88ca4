/*
 * Shows the customer name and point figures of one stored transaction header in a dialog-themed
 * window. onCreate reads the trxNo extra, loads the Header with that header_id from Realm, and
 * fills the earned, redeemed and ending-balance fields. It then loads the header named by the link
 * journal id to show a point correction. Each point row is visible only when its value is
 * non-zero. Tablets close through the toolbar button and phones through the OK button.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.Header;

public class HistoryCustomerActivity extends BaseActivity {

    @BindView(R.id.editCustomerName)
    EditText txtCustomerName;
    @BindView(R.id.txtPointCorrection)
    TextInputLayout txtLayoutPointCorrection;
    @BindView(R.id.txtEarnReward)
    TextInputLayout txtLayoutEarnReward;
    @BindView(R.id.txtRedeemReward)
    TextInputLayout txtLayoutRedeemReward;
    @BindView(R.id.editEndingBalance)
    EditText txtEndingBalance;
    @BindView(R.id.editEarnReward)
    EditText txtEarReward;
    @BindView(R.id.editPointCorrection)
    EditText txtPointCorrection;
    @BindView(R.id.editRedeemReward)
    EditText txtRedeemReward;
    @BindView(R.id.btnSaveToolbar)
    Button btnSave;
    @BindView(R.id.btnOK)
    Button btnok;
    @BindView(R.id.txtTitle)
    TextView txtTitle;


    boolean isTablet;
    Long trxNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isTablet comes from a boolean resource. It decides the window width and which of the two
        // buttons closes the screen.
        isTablet = getResources().getBoolean(R.bool.isTablet);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width;
        if (isTablet) {
            // A 1200-pixel-wide tablet screen gets a 600-pixel window. A 1080-pixel phone screen
            // gets 0.8 of its width, 864 pixels.
            width = (int) (dm.widthPixels * 0.5);
            // The theme is set before setContentView so that the dialog style applies to the
            // inflated layout. Both branches use the same theme.
            setTheme(R.style.AppTheme_ThemeDialog);
        } else {
            width = (int) (dm.widthPixels * 0.8);
            setTheme(R.style.AppTheme_ThemeDialog);
        }

        setContentView(R.layout.activity_history_customer);
        ButterKnife.bind(this);
        // The window size is set after the content view, with a fixed width and a height that
        // wraps the content.
        getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);

        Bundle bundle = getIntent().getExtras();
        // getLong returns 0 when the trxNo key is absent, which would look up header_id 0.
        trxNo = Long.valueOf(bundle.getLong("trxNo"));

        txtTitle.setText(getString(R.string.customerinformationtitle));
        btnSave.setText("OK");
        if (isTablet) {
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            btnok.setVisibility(View.GONE);
        } else {
            btnSave.setVisibility(View.GONE);
        }

        // The header is used without a null check. A Header with this header_id must therefore
        // exist in Realm.
        header = realm.where(Header.class).equalTo("header_id", trxNo).findFirst();

        txtCustomerName.setText(header.getCustomerName());
        txtEarReward.setText(header.getPointEarn() + " Points");
        txtRedeemReward.setText(header.getPointUsed() + " Points");
        txtEndingBalance.setText(header.getEndingBalance() + " Points");

        // The link journal id is converted with Long.valueOf. When no header has that id, tempHdr
        // stays null and the correction field is left empty and hidden.
        Header tempHdr = realm.where(Header.class)
                .equalTo("header_id", Long.valueOf(header.getLinkJournalId()))
                .findFirst();

        if (tempHdr != null && tempHdr.isValid()) {
            txtPointCorrection.setText(tempHdr.getPointCorrection() + " Points");
        }

        if (header.getEndingBalance() > 0) {
            txtEndingBalance.setVisibility(View.VISIBLE);
        } else {
            txtEndingBalance.setVisibility(View.GONE);
        }
        if (header.getPointEarn() > 0) {
            txtLayoutEarnReward.setVisibility(View.VISIBLE);
        } else {
            txtLayoutEarnReward.setVisibility(View.GONE);
        }
        if (header.getPointUsed() > 0) {
            txtLayoutRedeemReward.setVisibility(View.VISIBLE);
        } else {
            txtLayoutRedeemReward.setVisibility(View.GONE);
        }
        // Any non-zero correction is shown, including a negative one. The earn and redeem rows
        // above require a value greater than zero.
        if (tempHdr != null && tempHdr.getPointCorrection() != 0) {
            txtLayoutPointCorrection.setVisibility(View.VISIBLE);
        } else {
            txtLayoutPointCorrection.setVisibility(View.GONE);
        }

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Assigned in onCreate from the trxNo lookup and read only there.
     */
    private Header header;
}
