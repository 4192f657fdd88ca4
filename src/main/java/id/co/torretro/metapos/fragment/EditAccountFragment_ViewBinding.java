/*
 * Binds the views of an account-editing screen to the fields of an EditAccountFragment through
 * ButterKnife's Unbinder contract. The constructor looks up eleven views in the given root and
 * stores them on the target, and unbind nulls those same fields so the fragment keeps no view
 * references after its view is gone. The constructor is marked for the UI thread, and each binding
 * can be unbound only once.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class EditAccountFragment_ViewBinding implements Unbinder {
  private EditAccountFragment target;

  @UiThread
  public EditAccountFragment_ViewBinding(EditAccountFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source, or the view is not of the given
    // class, ButterKnife raises an error whose message uses the quoted field description. A layout
    // change that drops or retypes one of these views therefore fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageButton.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtUserCode = Utils.findRequiredViewAsType(source, R.id.txtUserCode, "field 'txtUserCode'", TextView.class);
    target.editCashierPhone = Utils.findRequiredViewAsType(source, R.id.editCashierPhone, "field 'editCashierPhone'", EditText.class);
    target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.editOldPassword, "field 'editOldPassword'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    // The field editConfirm is filled from the view with id editConfirmPass, so a rename on either
    // side needs this line changed.
    target.editConfirm = Utils.findRequiredViewAsType(source, R.id.editConfirmPass, "field 'editConfirm'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressSubmit = Utils.findRequiredViewAsType(source, R.id.progressSubmit, "field 'progressSubmit'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAccountFragment target = this.target;
    // Reading and clearing target first makes the binding single-use: a second call throws
    // IllegalStateException instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgProfile = null;
    target.txtName = null;
    target.txtUserCode = null;
    target.editCashierPhone = null;
    target.editOldPassword = null;
    target.editPassword = null;
    target.editConfirm = null;
    target.btnSave = null;
    target.progressBar = null;
    target.progressSubmit = null;
  }
}
