/*
 * Assigns the charge RecyclerView from the inflated layout into TaxListFragment and throws if the
 * id is missing or the view is not a RecyclerView. unbind clears the field and refuses a second
 * call with IllegalStateException.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class TaxListFragment_ViewBinding implements Unbinder {
  private TaxListFragment target;

  @UiThread
  public TaxListFragment_ViewBinding(TaxListFragment target, View source) {
    this.target = target;

    target.rvcharge = Utils.findRequiredViewAsType(source, R.id.rvCharge, "field 'rvcharge'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvcharge = null;
  }
}
