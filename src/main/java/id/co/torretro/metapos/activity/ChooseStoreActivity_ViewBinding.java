/*
 * Binds ChooseStoreActivity's toolbar, llMain and recycler_view fields, from the window's decor
 * view or from a given root view. A missing view or one of the wrong type makes
 * findRequiredViewAsType throw. unbind nulls all three fields and clears the target, so calling it
 * twice throws IllegalStateException.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ChooseStoreActivity_ViewBinding implements Unbinder {
  private ChooseStoreActivity target;

  @UiThread
  public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llMain = null;
    target.recyclerView = null;
  }
}
