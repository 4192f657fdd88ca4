/*
 * Fills the btnMulaiSekarang field of BlankSalesFragment from an inflated view by id, and sets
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

public class BlankSalesFragment_ViewBinding implements Unbinder {
  private BlankSalesFragment target;

  @UiThread
  public BlankSalesFragment_ViewBinding(BlankSalesFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks btnMulaiSekarang or it is not a Button, so a broken layout fails
    // while binding.
    target.btnMulaiSekarang = Utils.findRequiredViewAsType(source, R.id.btnMulaiSekarang, "field 'btnMulaiSekarang'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlankSalesFragment target = this.target;
    // Guards against unbinding twice; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMulaiSekarang = null;
  }
}
