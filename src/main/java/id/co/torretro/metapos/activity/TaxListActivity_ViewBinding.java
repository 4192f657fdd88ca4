/*
 * Connects a TaxListActivity's recycler view and toolbar fields to views found by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view.
 * The two-argument one searches the given view.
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

public class TaxListActivity_ViewBinding implements Unbinder {
  private TaxListActivity target;

  @UiThread
  public TaxListActivity_ViewBinding(TaxListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxListActivity_ViewBinding(TaxListActivity target, View source) {
    this.target = target;

    target.rvcharge = Utils.findRequiredViewAsType(source, R.id.rvCharge, "field 'rvcharge'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxListActivity target = this.target;
    // The target is nulled on the first unbind, so a second call finds it null and throws instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvcharge = null;
    target.toolbar = null;
  }
}
