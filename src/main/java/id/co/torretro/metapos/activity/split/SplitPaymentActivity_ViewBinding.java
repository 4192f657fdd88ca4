/*
 * Looks up seven required views (three amount labels, the add and done buttons, the payment list
 * and the toolbar) under one root and assigns them to the split payment activity's fields; unbind
 * nulls the same fields, and a second unbind throws.
 */
package id.co.torretro.metapos.activity.split;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class SplitPaymentActivity_ViewBinding implements Unbinder {
  private SplitPaymentActivity target;

  @UiThread
  public SplitPaymentActivity_ViewBinding(SplitPaymentActivity target) {
    // With no root given, the search starts at the window's decor view, so the content view must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplitPaymentActivity_ViewBinding(SplitPaymentActivity target, View source) {
    this.target = target;

    // Field and id names differ here and below (txtRemaining reads txtAmountRemaining); each
    // lookup fails with an error naming the field if the id is missing or the view has another
    // type.
    target.txtRemaining = Utils.findRequiredViewAsType(source, R.id.txtAmountRemaining, "field 'txtRemaining'", TextView.class);
    target.txtPaid = Utils.findRequiredViewAsType(source, R.id.txtAmountPaid, "field 'txtPaid'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvPayment, "field 'recyclerView'", RecyclerView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call hit the check above.
    this.target = null;

    target.txtRemaining = null;
    target.txtPaid = null;
    target.txtTotal = null;
    target.btnAdd = null;
    target.recyclerView = null;
    target.btnDone = null;
    target.toolbar = null;
  }
}
