package id.co.torretro.metapos.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.HistoryDetailAdapter;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.realm.OrderOnlineData;

/**
 * The detail of a history row, an order or an online order. Sales ("trxNo") and orders
 * ("orderId", "mode" PAYMENT_ORDER, optional "customer") are shown by the hosted
 * HistoryDetailFragment, as in HistoryDetailNewActivity. An online order ("orderId", "mode"
 * PAYMENT_ORDER_ONLINE, "OOstatus", "ooNotes") is shown here: its status, pickup point, notes and
 * ordered lines. When the sale or order changed here (refund, status, card) the result is
 * RESULT_OK, so the order lists that wait for it rebuild.
 */
public class HistoryDetailActivity extends BaseActivity {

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
    RelativeLayout rlHistory;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llPickuPoint)
    LinearLayout llPickupPoint;
    @BindView(R.id.txtPickupPoint)
    EditText txtPickupPoint;
    @BindView(R.id.tv_online_note)
    EditText tvOnlineNotes;
    @BindView(R.id.spinner_time)
    Spinner spinnerTime;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.ll_notes)
    LinearLayout llNotes;

    int mode;
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HistoryDetailActivity.this.setResult(RESULT_OK);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);
        mode = getIntent().getIntExtra("mode", Constant.PAYMENT_COMPLETE);
        // Also added for an online order, where it stays hidden: the bound views include its own.
        HistoryDetailNewActivity.addDetailFragment(this, R.id.rl_history_detail, savedInstanceState);
        // The fragment announces a delivered order or an order put on a card with "refreshOrder".
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("refreshOrder"));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragment's views exist from onStart on, so binding and filling wait until here.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(mode == Constant.PAYMENT_COMPLETE ? R.string.receipt : R.string.order));
        llOrderTime.setVisibility(View.GONE);
        if (mode == Constant.PAYMENT_ORDER_ONLINE) {
            rlHistory.setVisibility(View.GONE);
            showOnlineOrder();
        } else {
            llStatus.setVisibility(View.GONE);
            llPickupPoint.setVisibility(View.GONE);
            llNotes.setVisibility(View.GONE);
            rvSplit.setVisibility(View.GONE);
            HistoryDetailNewActivity.showTransaction(this);
        }
    }

    /**
     * Shows an online order read-only: the status as the online order list names it, the pickup
     * point, the customer's notes and the lines stored for it under its order id.
     */
    private void showOnlineOrder() {
        String orderId = getIntent().getStringExtra("orderId");
        int status = getIntent().getIntExtra("OOstatus", 0);
        getSupportActionBar().setTitle(getString(R.string.receiptId) + " " + orderId);
        getSupportActionBar().setSubtitle(status == 4 ? "On Progress" : status == 5 ? "Done" : "Approved");
        vStatus.setBackgroundColor(ContextCompat.getColor(this, status == 4 ? R.color.order_process : status == 5 ? R.color.order_deliv : R.color.order_look));

        OrderOnlineData order = realm.where(OrderOnlineData.class).equalTo("OrderOnlineId", Integer.parseInt(orderId)).findFirst();
        if (order != null && order.getPickUpDetail() != null) {
            txtPickupPoint.setText(order.getPickUpDetail().getPickUpPointName());
            txtPickupPoint.setEnabled(false);
        } else {
            llPickupPoint.setVisibility(View.GONE);
        }
        String notes = getIntent().getStringExtra("ooNotes");
        if (notes != null && !notes.isEmpty()) {
            tvOnlineNotes.setText(notes);
            tvOnlineNotes.setEnabled(false);
        } else {
            llNotes.setVisibility(View.GONE);
        }
        rvSplit.setLayoutManager(new LinearLayoutManager(this));
        rvSplit.setAdapter(new HistoryDetailAdapter(this, new RealmHelper(this).getAllJournalByOrder(orderId)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment's own requests (refund, card scan) come back through here first.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
