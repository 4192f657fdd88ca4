/*
 * Connects a HistoryDetailFragment's view fields to the views in its inflated layout through
 * ButterKnife, and later clears them. The constructor looks up each id in the source view, checks
 * its type and stores the view on the target. unbind nulls the same fields so the fragment stops
 * referring to those views. Each binding can be unbound once.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class HistoryDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as already cleared.
   */
  private HistoryDetailFragment target;

  @UiThread
  public HistoryDetailFragment_ViewBinding(HistoryDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source layout or the view has
    // another type, naming the field from the description string, so each of these ids must exist
    // in that layout with the listed type.
    target.btnChangeStatus = Utils.findRequiredViewAsType(source, R.id.btnChangeStatus, "field 'btnChangeStatus'", Button.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'btnScan'", Button.class);
    target.btnIssueRefund = Utils.findRequiredViewAsType(source, R.id.btnIssueRefund, "field 'btnIssueRefund'", Button.class);
    target.cardRefund = Utils.findRequiredViewAsType(source, R.id.cardRefund, "field 'cardRefund'", CardView.class);
    target.txtAmountRefund = Utils.findRequiredViewAsType(source, R.id.txtAmountRefund, "field 'txtAmountRefund'", TextView.class);
    target.txtReceiptRefund = Utils.findRequiredViewAsType(source, R.id.txtReceiptRefund, "field 'txtReceiptRefund'", TextView.class);
    target.txtRefundDateTime = Utils.findRequiredViewAsType(source, R.id.txtRefundDateTime, "field 'txtRefundDateTime'", TextView.class);
    target.txtReasonRefund = Utils.findRequiredViewAsType(source, R.id.txtReasonRefund, "field 'txtReasonRefund'", TextView.class);
    target.txtTableNum = Utils.findRequiredViewAsType(source, R.id.txtTableNum, "field 'txtTableNum'", TextView.class);
    target.txtWaiter = Utils.findRequiredViewAsType(source, R.id.txtWaiter, "field 'txtWaiter'", TextView.class);
    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rvPayment, "field 'rvPayment'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailFragment target = this.target;
    // A second call fails here instead of quietly nulling fields on a fragment this binding no
    // longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding holds no reference to the fragment
    // afterwards.
    this.target = null;

    target.btnChangeStatus = null;
    target.btnScan = null;
    target.btnIssueRefund = null;
    target.cardRefund = null;
    target.txtAmountRefund = null;
    target.txtReceiptRefund = null;
    target.txtRefundDateTime = null;
    target.txtReasonRefund = null;
    target.txtTableNum = null;
    target.txtWaiter = null;
    target.rvPayment = null;
    target.toolbar = null;
  }
}
