/*
 * Connects ten views of HistoryDetailNewActivity's layout to fields of the activity: the status
 * button, the refund card with its amount, receipt, time and reason texts, the table number, scan
 * button, waiter text and payment list. The constructor fills each field in order under a root
 * view, and unbind nulls them all once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class HistoryDetailNewActivity_ViewBinding implements Unbinder {
  private HistoryDetailNewActivity target;

  @UiThread
  public HistoryDetailNewActivity_ViewBinding(HistoryDetailNewActivity target) {
    // The decor view is the search root, so the activity's layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryDetailNewActivity_ViewBinding(HistoryDetailNewActivity target, View source) {
    this.target = target;

    // The lookup throws if btnChangeStatus is missing or not a Button, stopping the binding at
    // this field. Each later lookup behaves the same way.
    target.btnChangeStatus = Utils.findRequiredViewAsType(source, R.id.btnChangeStatus, "field 'btnChangeStatus'", Button.class);
    target.cardRefund = Utils.findRequiredViewAsType(source, R.id.cardRefund, "field 'cardRefund'", CardView.class);
    target.txtAmountRefund = Utils.findRequiredViewAsType(source, R.id.txtAmountRefund, "field 'txtAmountRefund'", TextView.class);
    target.txtReceiptRefund = Utils.findRequiredViewAsType(source, R.id.txtReceiptRefund, "field 'txtReceiptRefund'", TextView.class);
    target.txtRefundDateTime = Utils.findRequiredViewAsType(source, R.id.txtRefundDateTime, "field 'txtRefundDateTime'", TextView.class);
    target.txtReasonRefund = Utils.findRequiredViewAsType(source, R.id.txtReasonRefund, "field 'txtReasonRefund'", TextView.class);
    target.txtTableNum = Utils.findRequiredViewAsType(source, R.id.txtTableNum, "field 'txtTableNum'", TextView.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'btnScan'", Button.class);
    target.txtWaiter = Utils.findRequiredViewAsType(source, R.id.txtWaiter, "field 'txtWaiter'", TextView.class);
    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rvPayment, "field 'rvPayment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailNewActivity target = this.target;
    // Only one unbind per binding: the first clears target, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released even if the activity object stays reachable.
    target.btnChangeStatus = null;
    target.cardRefund = null;
    target.txtAmountRefund = null;
    target.txtReceiptRefund = null;
    target.txtRefundDateTime = null;
    target.txtReasonRefund = null;
    target.txtTableNum = null;
    target.btnScan = null;
    target.txtWaiter = null;
    target.rvPayment = null;
  }
}
