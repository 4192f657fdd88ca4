/*
 * Fills ShiftHistoryDetailActivity's view fields from a source view and routes clicks on the sales
 * toggle, the print-settlement button and the refund toggle to the activity's onViewClicked. Each
 * of those three views is also kept in a private field so unbind can remove its listener later.
 * unbind nulls every bound field in the activity and then detaches the three listeners. A second
 * unbind call throws. The one-argument constructor searches the window's decor view.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ShiftHistoryDetailActivity_ViewBinding implements Unbinder {
    private ShiftHistoryDetailActivity target;

    /**
     * These hold the three clickable views so unbind can detach their listeners even after the
     * activity's own fields are nulled. The field names are used as they stand.
     */
    private View view2131297087;
    private View view2131296432;
    private View view2131297081;

    @UiThread
    public ShiftHistoryDetailActivity_ViewBinding(ShiftHistoryDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShiftHistoryDetailActivity_ViewBinding(final ShiftHistoryDetailActivity target, View source) {
        this.target = target;

        // This local is reused for each clickable lookup: first the untyped view, which receives
        // the listener, then the typed field through castView.
        View view;
        target.cashier = Utils.findRequiredViewAsType(source, R.id.tvCashierSHD, "field 'cashier'", TextView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.tvStartDateSHD, "field 'startDate'", TextView.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.tvEndDateSHD, "field 'endDate'", TextView.class);
        // findRequiredView throws if the id is absent. The description names both the field and
        // the handler method so that a failure identifies both.
        view = Utils.findRequiredView(source, R.id.llSalesDown, "field 'llSalesDown' and method 'onViewClicked'");
        target.llSalesDown = Utils.castView(view, R.id.llSalesDown, "field 'llSalesDown'", LinearLayout.class);
        view2131297087 = view;
        // The debouncing listener ignores repeat clicks until the main thread has run its posted
        // re-enable, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three clickable views share one handler, and the activity tells them apart
                // by the clicked view passed in.
                target.onViewClicked(clicked);
            }
        });
        target.txtRefundCount = Utils.findRequiredViewAsType(source, R.id.txtRefundCount, "field 'txtRefundCount'", TextView.class);
        target.txtRefundAmount = Utils.findRequiredViewAsType(source, R.id.txtRefundAmount, "field 'txtRefundAmount'", TextView.class);
        target.llRefund = Utils.findRequiredViewAsType(source, R.id.llRefund, "field 'llRefund'", LinearLayout.class);
        target.llParentTrx = Utils.findRequiredViewAsType(source, R.id.llParentTrx, "field 'llParentTrx'", LinearLayout.class);
        target.rvCashIn = Utils.findRequiredViewAsType(source, R.id.rvCashIn, "field 'rvCashIn'", RecyclerView.class);
        target.rvCashOut = Utils.findRequiredViewAsType(source, R.id.rvCashOut, "field 'rvCashOut'", RecyclerView.class);
        target.llSumRefund = Utils.findRequiredViewAsType(source, R.id.llSummaryRefund, "field 'llSumRefund'", LinearLayout.class);
        target.txtRefundSumAmount = Utils.findRequiredViewAsType(source, R.id.txtRefundSumAmount, "field 'txtRefundSumAmount'", TextView.class);
        target.deviation = Utils.findRequiredViewAsType(source, R.id.tvDeviationSHD, "field 'deviation'", TextView.class);
        target.tvActualReceipt = Utils.findRequiredViewAsType(source, R.id.tvActualReceipt, "field 'tvActualReceipt'", TextView.class);
        target.tvSystemReceipt = Utils.findRequiredViewAsType(source, R.id.tvSystemReceipt, "field 'tvSystemReceipt'", TextView.class);
        target.tvCashFlowSum = Utils.findRequiredViewAsType(source, R.id.tvCashFlowSum, "field 'tvCashFlowSum'", TextView.class);
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'ivDown'", ImageView.class);
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.ivUp, "field 'ivUp'", ImageView.class);
        target.tvCashFlowOut = Utils.findRequiredViewAsType(source, R.id.tvCashFlowOut, "field 'tvCashFlowOut'", TextView.class);
        // The print-settlement button is bound as AppCompatButton and gets the same forwarding
        // listener as the sales toggle.
        view = Utils.findRequiredView(source, R.id.btnPrintSettlement, "field 'btnPrintSettlement' and method 'onViewClicked'");
        target.btnPrintSettlement = Utils.castView(view, R.id.btnPrintSettlement, "field 'btnPrintSettlement'", AppCompatButton.class);
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtSaleAmount = Utils.findRequiredViewAsType(source, R.id.txtSaleAmount, "field 'txtSaleAmount'", TextView.class);
        target.tvTotalSales = Utils.findRequiredViewAsType(source, R.id.tvTotalSales, "field 'tvTotalSales'", TextView.class);
        target.ivDownRefund = Utils.findRequiredViewAsType(source, R.id.ivDownRefund, "field 'ivDownRefund'", ImageView.class);
        target.ivUpRefund = Utils.findRequiredViewAsType(source, R.id.ivUpRefund, "field 'ivUpRefund'", ImageView.class);
        // The refund toggle follows the same pattern: it is stored for unbind, cast to
        // LinearLayout and forwarded to onViewClicked.
        view = Utils.findRequiredView(source, R.id.llRefundDown, "field 'llRefundDown' and method 'onViewClicked'");
        target.llRefundDown = Utils.castView(view, R.id.llRefundDown, "field 'llRefundDown'", LinearLayout.class);
        view2131297081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // viewRefund is typed as a plain View, so no cast or type check is made.
        target.viewRefund = Utils.findRequiredView(source, R.id.viewRefund, "field 'viewRefund'");
        target.tvCashFlowErr = Utils.findRequiredViewAsType(source, R.id.tvCashFlowErr, "field 'tvCashFlowErr'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
        // backPath is bound only as a field and gets no click listener here.
        target.backPath = Utils.findRequiredViewAsType(source, R.id.back_path, "field 'backPath'", LinearLayout.class);
        target.llSalesBox = Utils.findRequiredViewAsType(source, R.id.llSalesBox, "field 'llSalesBox'", LinearLayout.class);
        target.llRefundBox = Utils.findRequiredViewAsType(source, R.id.llRefundBox, "field 'llRefundBox'", LinearLayout.class);
        target.llParentRefund = Utils.findRequiredViewAsType(source, R.id.llParentRefund, "field 'llParentRefund'", LinearLayout.class);
        target.rvSalesHistory = Utils.findRequiredViewAsType(source, R.id.rvSalesHistory, "field 'rvSalesHistory'", RecyclerView.class);
        target.rvRefundHistory = Utils.findRequiredViewAsType(source, R.id.rvRefundHistory, "field 'rvRefundHistory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShiftHistoryDetailActivity target = this.target;
        // Clearing target first makes any repeated unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field in the activity is set to null, so it no longer holds references to
        // the views once the binding is released.
        target.cashier = null;
        target.startDate = null;
        target.endDate = null;
        target.llSalesDown = null;
        target.txtRefundCount = null;
        target.txtRefundAmount = null;
        target.llRefund = null;
        target.llParentTrx = null;
        target.rvCashIn = null;
        target.rvCashOut = null;
        target.llSumRefund = null;
        target.txtRefundSumAmount = null;
        target.deviation = null;
        target.tvActualReceipt = null;
        target.tvSystemReceipt = null;
        target.tvCashFlowSum = null;
        target.ivDown = null;
        target.ivUp = null;
        target.tvCashFlowOut = null;
        target.btnPrintSettlement = null;
        target.txtSaleAmount = null;
        target.tvTotalSales = null;
        target.ivDownRefund = null;
        target.ivUpRefund = null;
        target.llRefundDown = null;
        target.viewRefund = null;
        target.tvCashFlowErr = null;
        target.tvStoreName = null;
        target.backPath = null;
        target.llSalesBox = null;
        target.llRefundBox = null;
        target.llParentRefund = null;
        target.rvSalesHistory = null;
        target.rvRefundHistory = null;

        // The listeners are detached through the saved view references, because the matching
        // activity fields were set to null just above.
        view2131297087.setOnClickListener(null);
        view2131297087 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
        view2131297081.setOnClickListener(null);
        view2131297081 = null;
    }
}
