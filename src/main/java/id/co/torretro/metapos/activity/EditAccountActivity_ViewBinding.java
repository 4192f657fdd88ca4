/*
 * Binds thirteen views of the account-editing screen to EditAccountActivity's fields: toolbar,
 * profile image button, name and user-code labels, old, new and confirm password inputs with their
 * three row layouts, the save button and two progress bars. Each lookup is required, so a missing
 * id or a view of another type throws during binding. unbind clears the target reference and then
 * every field, and throws if called again.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class EditAccountActivity_ViewBinding implements Unbinder {
  private EditAccountActivity target;

  @UiThread
  public EditAccountActivity_ViewBinding(EditAccountActivity target) {
    // Uses the window's decor view as the search root, so it must be called after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAccountActivity_ViewBinding(EditAccountActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageButton.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtUserCode = Utils.findRequiredViewAsType(source, R.id.txtUserCode, "field 'txtUserCode'", TextView.class);
    target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.editOldPassword, "field 'editOldPassword'", EditText.class);
    // Field and id names differ for the password rows and confirm input (llOldPass, llNewPass,
    // editConfirmPass); the quoted field names are what a binding error shows.
    target.llOldPassword = Utils.findRequiredViewAsType(source, R.id.llOldPass, "field 'llOldPassword'", LinearLayout.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.llNewPassword = Utils.findRequiredViewAsType(source, R.id.llNewPass, "field 'llNewPassword'", LinearLayout.class);
    target.editConfirm = Utils.findRequiredViewAsType(source, R.id.editConfirmPass, "field 'editConfirm'", EditText.class);
    target.llConfPass = Utils.findRequiredViewAsType(source, R.id.llConfPass, "field 'llConfPass'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressSubmit = Utils.findRequiredViewAsType(source, R.id.progressSubmit, "field 'progressSubmit'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding view references after unbind.
    target.toolbar = null;
    target.imgProfile = null;
    target.txtName = null;
    target.txtUserCode = null;
    target.editOldPassword = null;
    target.llOldPassword = null;
    target.editPassword = null;
    target.llNewPassword = null;
    target.editConfirm = null;
    target.llConfPass = null;
    target.btnSave = null;
    target.progressBar = null;
    target.progressSubmit = null;
  }
}
