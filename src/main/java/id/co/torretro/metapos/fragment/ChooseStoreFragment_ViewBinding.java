/*
 * Binds ChooseStoreFragment's two view fields by id from the inflated layout, and fails when a
 * required view is absent or of the wrong type. unbind nulls both fields and the target, so
 * calling it a second time throws IllegalStateException.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ChooseStoreFragment_ViewBinding implements Unbinder {
  private ChooseStoreFragment target;

  @UiThread
  public ChooseStoreFragment_ViewBinding(ChooseStoreFragment target, View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMainFg, "field 'llMain'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.recyclerView = null;
  }
}
