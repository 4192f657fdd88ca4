/*
 * Binds ChoosePaymentActivity's recycler_view and toolbar fields, from the window's decor view or
 * from a given root view. findRequiredViewAsType throws when a view is missing or has the wrong
 * type. unbind nulls both fields and clears the target, so a second call throws
 * IllegalStateException.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ChoosePaymentActivity_ViewBinding implements Unbinder {
  private ChoosePaymentActivity target;

  @UiThread
  public ChoosePaymentActivity_ViewBinding(ChoosePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePaymentActivity_ViewBinding(ChoosePaymentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
