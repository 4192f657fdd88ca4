/*
 * Binds SubscribeTogoActivity's subscribe button, toolbar and title text to their views by
 * resource id, and clears those fields on unbind. Each lookup requires the view to exist with the
 * given type, and unbinding twice throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class SubscribeTogoActivity_ViewBinding implements Unbinder {
  private SubscribeTogoActivity target;

  @UiThread
  public SubscribeTogoActivity_ViewBinding(SubscribeTogoActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeTogoActivity_ViewBinding(SubscribeTogoActivity target, View source) {
    this.target = target;

    target.btnSubscribeNow = Utils.findRequiredViewAsType(source, R.id.btnSubscribeNow, "field 'btnSubscribeNow'", Button.class);
    target.toolbarSubstogo = Utils.findRequiredViewAsType(source, R.id.toolbar_substogo, "field 'toolbarSubstogo'", Toolbar.class);
    target.tvTitleSubs = Utils.findRequiredViewAsType(source, R.id.tvTitleSubs, "field 'tvTitleSubs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeTogoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields lets a second unbind be caught by the check
    // above.
    this.target = null;

    target.btnSubscribeNow = null;
    target.toolbarSubstogo = null;
    target.tvTitleSubs = null;
  }
}
