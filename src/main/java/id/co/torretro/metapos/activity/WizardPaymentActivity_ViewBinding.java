/*
 * Attaches and detaches the single toolbar field of WizardPaymentActivity. The constructors look
 * the toolbar up by id, either from the decor view or from a given root. unbind() nulls both that
 * field and the stored target.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class WizardPaymentActivity_ViewBinding implements Unbinder {
  private WizardPaymentActivity target;

  @UiThread
  public WizardPaymentActivity_ViewBinding(WizardPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WizardPaymentActivity_ViewBinding(WizardPaymentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WizardPaymentActivity target = this.target;
    // Calling unbind() twice throws here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
