/*
 * Binds the start-shift window's cashier field, starting-cash field (id editStartCash) and save
 * button (id btn_save) to DialogStartShift's fields, and nulls them on unbind.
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

public class DialogStartShift_ViewBinding implements Unbinder {
  private DialogStartShift target;

  @UiThread
  public DialogStartShift_ViewBinding(DialogStartShift target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogStartShift_ViewBinding(DialogStartShift target, View source) {
    this.target = target;

    target.editCashier = Utils.findRequiredViewAsType(source, R.id.editCashier, "field 'editCashier'", EditText.class);
    target.editCash = Utils.findRequiredViewAsType(source, R.id.editStartCash, "field 'editCash'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogStartShift target = this.target;
    // unbind is single-use: target is cleared first, so a repeat call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCashier = null;
    target.editCash = null;
    target.btnSubmit = null;
  }
}
