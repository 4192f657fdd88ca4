package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.Header;

/**
 * The detail of a sale from the history on a tablet in table-management mode, as a dialog window
 * closed with iv_close. The sale ("trxNo", optional "summary") is shown by the hosted
 * HistoryDetailFragment, as in HistoryDetailNewActivity; above it this screen shows the sale's
 * description when the server gave one. The fragment shows the refund, so the table variant's own
 * refund box stays hidden.
 */
public class HistoryTableActivity extends BaseActivity {

    @BindView(R.id.btnChangeStatus)
    Button btnChangeStatus;
    @BindView(R.id.linearLayoutRefund)
    LinearLayout cardRefund;
    @BindView(R.id.txtAmountRefund)
    TextView txtAmountRefund;
    @BindView(R.id.txtReceiptRefund)
    TextView txtReceiptRefund;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.txtDescTitle)
    TextView txtDescTitle;
    @BindView(R.id.txtRefundDateTime)
    TextView txtRefundDateTime;
    @BindView(R.id.txtReasonRefund)
    TextView txtReasonRefund;
    @BindView(R.id.txtTableNum)
    TextView txtTableNum;
    @BindView(R.id.viewStatus)
    View vStatus;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.btnScan)
    Button btnScan;
    @BindView(R.id.txtWaiter)
    TextView txtWaiter;
    @BindView(R.id.rvPayment)
    RecyclerView rvPayment;
    @BindView(R.id.rv_split)
    RecyclerView rvSplit;
    @BindView(R.id.rl_history_detail)
    LinearLayout rlHistory;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opened from the tablet history only: a dialog window 70% wide and 95% high, as the other
        // tablet dialogs.
        setTheme(R.style.AppTheme_ActivityDialog);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_table);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        getWindow().setLayout((int) (dm.widthPixels * 0.7), (int) (dm.heightPixels * 0.95));
        HistoryDetailNewActivity.addDetailFragment(this, R.id.rl_history_detail, savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragment's views exist from onStart on, so binding and filling wait until here.
        ButterKnife.bind(this);
        toolbar.setTitle(getString(R.string.receipt));
        cardRefund.setVisibility(View.GONE);
        llStatus.setVisibility(View.GONE);
        rvSplit.setVisibility(View.GONE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Header header = realm.where(Header.class).equalTo("header_id", getIntent().getLongExtra("trxNo", 0)).findFirst();
        if (header != null && header.getDescription() != null && !header.getDescription().isEmpty()) {
            txtDesc.setText(header.getDescription());
        } else {
            txtDescTitle.setVisibility(View.GONE);
            txtDesc.setVisibility(View.GONE);
        }
        HistoryDetailNewActivity.showTransaction(this);
    }
}
