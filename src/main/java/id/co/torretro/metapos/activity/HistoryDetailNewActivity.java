package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.HistoryDetailFragment;
import id.co.torretro.metapos.helper.Constant;

/**
 * The history detail as a plain activity. The detail itself (lines, payments, refund, reprint,
 * status change, card scan) is HistoryDetailFragment, hosted here and filled with the transaction
 * of the intent: "trxNo" for a sale header, or "orderId" with "mode" PAYMENT_ORDER for an order.
 * "summary" and "customer" reach the fragment as its arguments. The bound fields are the
 * fragment's own views. HistoryDetailActivity and HistoryTableActivity host the fragment through
 * the same two helpers.
 */
public class HistoryDetailNewActivity extends BaseActivity {

    @BindView(R.id.btnChangeStatus)
    Button btnChangeStatus;
    @BindView(R.id.cardRefund)
    CardView cardRefund;
    @BindView(R.id.txtAmountRefund)
    TextView txtAmountRefund;
    @BindView(R.id.txtReceiptRefund)
    TextView txtReceiptRefund;
    @BindView(R.id.txtRefundDateTime)
    TextView txtRefundDateTime;
    @BindView(R.id.txtReasonRefund)
    TextView txtReasonRefund;
    @BindView(R.id.txtTableNum)
    TextView txtTableNum;
    @BindView(R.id.btnScan)
    Button btnScan;
    @BindView(R.id.txtWaiter)
    TextView txtWaiter;
    @BindView(R.id.rvPayment)
    RecyclerView rvPayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail_new);
        addDetailFragment(this, R.id.fragment_container, savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragment's views exist from onStart on, so binding and filling wait until here.
        ButterKnife.bind(this);
        showTransaction(this);
    }

    /**
     * Adds a HistoryDetailFragment tagged "historydetail" with the intent's extras as arguments.
     * On re-creation the fragment manager has already restored it.
     */
    static void addDetailFragment(AppCompatActivity activity, int containerId, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            HistoryDetailFragment fragment = new HistoryDetailFragment();
            fragment.setArguments(activity.getIntent().getExtras());
            activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment, "historydetail").commitNow();
        }
    }

    /**
     * Fills the hosted fragment with the intent's transaction, as the tablet lists fill their
     * detail pane. Runs once the fragment's view exists.
     */
    static void showTransaction(AppCompatActivity activity) {
        HistoryDetailFragment fragment = (HistoryDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("historydetail");
        Intent intent = activity.getIntent();
        String orderId = intent.getStringExtra("orderId") == null ? "" : intent.getStringExtra("orderId");
        fragment.updateReceipt(intent.getLongExtra("trxNo", 0), orderId, intent.getIntExtra("mode", Constant.PAYMENT_COMPLETE), 0, intent.hasExtra("customer"));
    }
}
