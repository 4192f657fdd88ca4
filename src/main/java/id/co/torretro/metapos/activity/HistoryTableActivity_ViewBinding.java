/*
 * Connects nineteen views of HistoryTableActivity's layout to fields of the activity: status
 * controls, refund details with a description and its title, table and waiter texts, payment and
 * split lists, app bar, toolbar and a close icon. The two-argument constructor resolves them in a
 * fixed order under one root. unbind nulls every field and may run only once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class HistoryTableActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which uses its null value to detect a repeated call.
   */
  private HistoryTableActivity target;

  @UiThread
  public HistoryTableActivity_ViewBinding(HistoryTableActivity target) {
    // Searching from the decor view requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryTableActivity_ViewBinding(HistoryTableActivity target, View source) {
    this.target = target;

    target.btnChangeStatus = Utils.findRequiredViewAsType(source, R.id.btnChangeStatus, "field 'btnChangeStatus'", Button.class);
    // Despite its name, cardRefund is filled from linearLayoutRefund and must be a LinearLayout in
    // this layout.
    target.cardRefund = Utils.findRequiredViewAsType(source, R.id.linearLayoutRefund, "field 'cardRefund'", LinearLayout.class);
    target.txtAmountRefund = Utils.findRequiredViewAsType(source, R.id.txtAmountRefund, "field 'txtAmountRefund'", TextView.class);
    target.txtReceiptRefund = Utils.findRequiredViewAsType(source, R.id.txtReceiptRefund, "field 'txtReceiptRefund'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtDescTitle = Utils.findRequiredViewAsType(source, R.id.txtDescTitle, "field 'txtDescTitle'", TextView.class);
    target.txtRefundDateTime = Utils.findRequiredViewAsType(source, R.id.txtRefundDateTime, "field 'txtRefundDateTime'", TextView.class);
    target.txtReasonRefund = Utils.findRequiredViewAsType(source, R.id.txtReasonRefund, "field 'txtReasonRefund'", TextView.class);
    target.txtTableNum = Utils.findRequiredViewAsType(source, R.id.txtTableNum, "field 'txtTableNum'", TextView.class);
    // No type check here, so vStatus accepts any View found at viewStatus.
    target.vStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'vStatus'");
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'btnScan'", Button.class);
    target.txtWaiter = Utils.findRequiredViewAsType(source, R.id.txtWaiter, "field 'txtWaiter'", TextView.class);
    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rvPayment, "field 'rvPayment'", RecyclerView.class);
    target.rvSplit = Utils.findRequiredViewAsType(source, R.id.rv_split, "field 'rvSplit'", RecyclerView.class);
    // rlHistory is typed as LinearLayout here, and the view at rl_history_detail must match that
    // class or binding throws.
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history_detail, "field 'rlHistory'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The last lookup, so a missing iv_close fails only after every other field has been assigned.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTableActivity target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, releasing the activity's hold on the
    // views.
    target.btnChangeStatus = null;
    target.cardRefund = null;
    target.txtAmountRefund = null;
    target.txtReceiptRefund = null;
    target.txtDesc = null;
    target.txtDescTitle = null;
    target.txtRefundDateTime = null;
    target.txtReasonRefund = null;
    target.txtTableNum = null;
    target.vStatus = null;
    target.llStatus = null;
    target.btnScan = null;
    target.txtWaiter = null;
    target.rvPayment = null;
    target.rvSplit = null;
    target.rlHistory = null;
    target.appBar = null;
    target.toolbar = null;
    target.ivClose = null;
  }
}
