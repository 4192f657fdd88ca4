/*
 * Binds DialogChangeQuantity's quantity field, plus, minus and apply buttons and description field
 * by id, searching the window's decor view unless another root view is given. Each lookup requires
 * the view to exist with the stated type. unbind clears the target and all five references, and it
 * throws IllegalStateException if called again.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class DialogChangeQuantity_ViewBinding implements Unbinder {
  private DialogChangeQuantity target;

  @UiThread
  public DialogChangeQuantity_ViewBinding(DialogChangeQuantity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogChangeQuantity_ViewBinding(DialogChangeQuantity target, View source) {
    this.target = target;

    target.editQuantity = Utils.findRequiredViewAsType(source, R.id.editQty, "field 'editQuantity'", EditText.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btnPlus, "field 'btnPlus'", Button.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.btnMinus, "field 'btnMinus'", Button.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", Button.class);
    target.inputDesc = Utils.findRequiredViewAsType(source, R.id.inputDesc, "field 'inputDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChangeQuantity target = this.target;
    // target is nulled on the first unbind, which is how a repeated call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editQuantity = null;
    target.btnPlus = null;
    target.btnMinus = null;
    target.btnApply = null;
    target.inputDesc = null;
  }
}
