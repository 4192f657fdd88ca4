/*
 * Fills the btn_change field of BlankTableManagementFragment from an inflated view by id, and sets
 * that field back to null on unbind.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class BlankTableManagementFragment_ViewBinding implements Unbinder {
  private BlankTableManagementFragment target;

  @UiThread
  public BlankTableManagementFragment_ViewBinding(BlankTableManagementFragment target,
      View source) {
    this.target = target;

    // Throws when the layout has no btn_change or it is not a Button, so the fragment never runs
    // with this field left null.
    target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btn_change'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlankTableManagementFragment target = this.target;
    // Makes a second unbind fail loudly, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_change = null;
  }
}
