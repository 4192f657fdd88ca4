/*
 * Binds DialogAuthOwner's supervisor field, password field and submit button by id, searching the
 * activity window's decor view unless another root view is given. unbind drops those references;
 * it works only once, because target is nulled and a second call throws IllegalStateException.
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

public class DialogAuthOwner_ViewBinding implements Unbinder {
  private DialogAuthOwner target;

  @UiThread
  public DialogAuthOwner_ViewBinding(DialogAuthOwner target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogAuthOwner_ViewBinding(DialogAuthOwner target, View source) {
    this.target = target;

    // The quoted field description goes into the exception raised when a view is missing or has
    // another type.
    target.editSupervisor = Utils.findRequiredViewAsType(source, R.id.editSupervisor, "field 'editSupervisor'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAuthOwner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSupervisor = null;
    target.editPassword = null;
    target.btnSubmit = null;
  }
}
