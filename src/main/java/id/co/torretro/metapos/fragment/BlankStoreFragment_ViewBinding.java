/*
 * Fills the btnBuatToko field of BlankStoreFragment from an inflated view by id, and sets that
 * field back to null on unbind.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class BlankStoreFragment_ViewBinding implements Unbinder {
  private BlankStoreFragment target;

  @UiThread
  public BlankStoreFragment_ViewBinding(BlankStoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a Button, so a broken
    // layout fails while binding.
    target.btnBuatToko = Utils.findRequiredViewAsType(source, R.id.btnBuatToko, "field 'btnBuatToko'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlankStoreFragment target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBuatToko = null;
  }
}
