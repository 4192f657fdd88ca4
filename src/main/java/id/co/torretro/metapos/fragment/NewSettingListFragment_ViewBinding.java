/*
 * Binds NewSettingListFragment's recyclerView from rvSettingList; the lookup throws when that view
 * is missing. Unbind clears the field, and a second unbind throws IllegalStateException.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class NewSettingListFragment_ViewBinding implements Unbinder {
  private NewSettingListFragment target;

  @UiThread
  public NewSettingListFragment_ViewBinding(NewSettingListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvSettingList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSettingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
