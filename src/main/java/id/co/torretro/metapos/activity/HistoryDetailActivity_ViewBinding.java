/*
 * Connects twenty-two views of HistoryDetailActivity's layout to fields of the activity, covering
 * the refund card, order status, payment and split lists, toolbar, and the pickup point, notes and
 * order-time sections. The two-argument constructor resolves every view under one root view in a
 * fixed order. unbind nulls the same fields and is meant to run once, because it marks the binding
 * cleared by dropping its stored activity.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class HistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, which uses it as the flag for whether bindings
   * are still live.
   */
  private HistoryDetailActivity target;

  @UiThread
  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom and each throws on a missing id or wrong class. A failure partway
    // leaves the fields above it assigned and those below untouched.
    target.btnChangeStatus = Utils.findRequiredViewAsType(source, R.id.btnChangeStatus, "field 'btnChangeStatus'", Button.class);
    target.cardRefund = Utils.findRequiredViewAsType(source, R.id.cardRefund, "field 'cardRefund'", CardView.class);
    target.txtAmountRefund = Utils.findRequiredViewAsType(source, R.id.txtAmountRefund, "field 'txtAmountRefund'", TextView.class);
    target.txtReceiptRefund = Utils.findRequiredViewAsType(source, R.id.txtReceiptRefund, "field 'txtReceiptRefund'", TextView.class);
    target.txtRefundDateTime = Utils.findRequiredViewAsType(source, R.id.txtRefundDateTime, "field 'txtRefundDateTime'", TextView.class);
    target.txtReasonRefund = Utils.findRequiredViewAsType(source, R.id.txtReasonRefund, "field 'txtReasonRefund'", TextView.class);
    target.txtTableNum = Utils.findRequiredViewAsType(source, R.id.txtTableNum, "field 'txtTableNum'", TextView.class);
    // Looked up without a type, so any View under viewStatus is accepted and stored as a plain
    // View.
    target.vStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'vStatus'");
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'btnScan'", Button.class);
    target.txtWaiter = Utils.findRequiredViewAsType(source, R.id.txtWaiter, "field 'txtWaiter'", TextView.class);
    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rvPayment, "field 'rvPayment'", RecyclerView.class);
    // Several ids use underscores and differ from the field names, such as rv_split and
    // rl_history_detail. A rename on either side must keep this mapping matched.
    target.rvSplit = Utils.findRequiredViewAsType(source, R.id.rv_split, "field 'rvSplit'", RecyclerView.class);
    // Here rlHistory must be a RelativeLayout, and a different class at this id makes the
    // constructor throw.
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history_detail, "field 'rlHistory'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llPickupPoint = Utils.findRequiredViewAsType(source, R.id.llPickuPoint, "field 'llPickupPoint'", LinearLayout.class);
    // txtPickupPoint and tvOnlineNotes are bound as EditText, so the layout must declare editable
    // fields at these ids and not plain TextViews.
    target.txtPickupPoint = Utils.findRequiredViewAsType(source, R.id.txtPickupPoint, "field 'txtPickupPoint'", EditText.class);
    target.tvOnlineNotes = Utils.findRequiredViewAsType(source, R.id.tv_online_note, "field 'tvOnlineNotes'", EditText.class);
    target.spinnerTime = Utils.findRequiredViewAsType(source, R.id.spinner_time, "field 'spinnerTime'", Spinner.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
    target.llNotes = Utils.findRequiredViewAsType(source, R.id.ll_notes, "field 'llNotes'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailActivity target = this.target;
    // A second call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds references to any of the bound views.
    target.btnChangeStatus = null;
    target.cardRefund = null;
    target.txtAmountRefund = null;
    target.txtReceiptRefund = null;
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
    target.llPickupPoint = null;
    target.txtPickupPoint = null;
    target.tvOnlineNotes = null;
    target.spinnerTime = null;
    target.llOrderTime = null;
    target.llNotes = null;
  }
}
