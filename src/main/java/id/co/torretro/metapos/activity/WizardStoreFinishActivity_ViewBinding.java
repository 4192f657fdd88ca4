/*
 * Finds the two required LinearLayouts in the activity's view tree and stores them in its
 * wizardDefault and llbg fields; unbind later sets both fields back to null, and a binding can be
 * unbound only once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class WizardStoreFinishActivity_ViewBinding implements Unbinder {
  private WizardStoreFinishActivity target;

  @UiThread
  public WizardStoreFinishActivity_ViewBinding(WizardStoreFinishActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WizardStoreFinishActivity_ViewBinding(WizardStoreFinishActivity target, View source) {
    this.target = target;

    target.wizardDefault = Utils.findRequiredViewAsType(source, R.id.wizardDefault, "field 'wizardDefault'", LinearLayout.class);
    target.llbg = Utils.findRequiredViewAsType(source, R.id.llbg, "field 'llbg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WizardStoreFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wizardDefault = null;
    target.llbg = null;
  }
}
