/*
 * Finds the toolbar and the three role rows of EmployeeRoleActivity in its layout, assigns them to
 * the activity's fields, and nulls them on unbind. Every id is required, so a missing view or a
 * view of the wrong type makes construction throw.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class EmployeeRoleActivity_ViewBinding implements Unbinder {
  private EmployeeRoleActivity target;

  @UiThread
  public EmployeeRoleActivity_ViewBinding(EmployeeRoleActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeRoleActivity_ViewBinding(EmployeeRoleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The fields supervisor, cashier and waiter take the ids llSupervisor, llCashier and llWaiter;
    // the ids, not the field names, must match the layout.
    target.supervisor = Utils.findRequiredViewAsType(source, R.id.llSupervisor, "field 'supervisor'", LinearLayout.class);
    target.cashier = Utils.findRequiredViewAsType(source, R.id.llCashier, "field 'cashier'", LinearLayout.class);
    target.waiter = Utils.findRequiredViewAsType(source, R.id.llWaiter, "field 'waiter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeRoleActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.supervisor = null;
    target.cashier = null;
    target.waiter = null;
  }
}
