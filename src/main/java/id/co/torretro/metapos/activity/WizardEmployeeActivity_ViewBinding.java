/*
 * Binds and releases the single toolbar field of WizardEmployeeActivity.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class WizardEmployeeActivity_ViewBinding implements Unbinder {
  private WizardEmployeeActivity target;

  @UiThread
  public WizardEmployeeActivity_ViewBinding(WizardEmployeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WizardEmployeeActivity_ViewBinding(WizardEmployeeActivity target, View source) {
    // The lookup fails with an error naming field 'toolbar' when the layout under source lacks a
    // Toolbar with that id.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw.
    WizardEmployeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
