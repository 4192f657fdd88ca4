/*
 * Binds DialogNewOrderActivity's cancel and confirm buttons by id, searching the window's decor
 * view by default, and releases both on unbind. A second unbind throws IllegalStateException
 * because target was already cleared.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class DialogNewOrderActivity_ViewBinding implements Unbinder {
  private DialogNewOrderActivity target;

  @UiThread
  public DialogNewOrderActivity_ViewBinding(DialogNewOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogNewOrderActivity_ViewBinding(DialogNewOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the view is missing or is not a Button.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogNewOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnConfirm = null;
  }
}
