/*
 * Wires the views of an edit-merchant screen into fields of the target activity, then clears them
 * again. A constructor looks up each view by resource id under a root view and assigns it to the
 * matching field. Later, unbind sets every one of those fields to null and drops the reference to
 * the activity. The calls must come in that order, and unbind may run only once per binding
 * object.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class EditMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as already cleared.
   */
  private EditMerchantActivity target;

  @UiThread
  public EditMerchantActivity_ViewBinding(EditMerchantActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the layout must already be set on the activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMerchantActivity_ViewBinding(EditMerchantActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws an exception instead
    // of leaving the field null, and the quoted string names the field in that error message.
    target.viewEmail = Utils.findRequiredViewAsType(source, R.id.viewEmail, "field 'viewEmail'", EditText.class);
    target.viewOwnerName = Utils.findRequiredViewAsType(source, R.id.viewOwnerName, "field 'viewOwnerName'", EditText.class);
    target.viewAlamatUsaha = Utils.findRequiredViewAsType(source, R.id.viewAlamatUsaha, "field 'viewAlamatUsaha'", EditText.class);
    target.viewNoTelpMerchant = Utils.findRequiredViewAsType(source, R.id.viewNoTelpMerchant, "field 'viewNoTelpMerchant'", EditText.class);
    target.viewOVOAcc = Utils.findRequiredViewAsType(source, R.id.viewOVOAcc, "field 'viewOVOAcc'", EditText.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_doEdit, "field 'btnEdit'", Button.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'editEmail'", EditText.class);
    // Bound as a TextView, unlike the neighbouring input fields, so the layout may use a plain,
    // non-editable text view here.
    target.editBusinessName = Utils.findRequiredViewAsType(source, R.id.inputNamaUsaha, "field 'editBusinessName'", TextView.class);
    target.editOwnerName = Utils.findRequiredViewAsType(source, R.id.inputOwnerName, "field 'editOwnerName'", EditText.class);
    target.editAlamatUsaha = Utils.findRequiredViewAsType(source, R.id.inputAlamatUsaha, "field 'editAlamatUsaha'", EditText.class);
    target.editNoTelpMerchant = Utils.findRequiredViewAsType(source, R.id.inputNoTelpMerchant, "field 'editNoTelpMerchant'", EditText.class);
    target.editOVOAcc = Utils.findRequiredViewAsType(source, R.id.inputOVOAcc, "field 'editOVOAcc'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.viewBox = Utils.findRequiredViewAsType(source, R.id.viewBox, "field 'viewBox'", LinearLayout.class);
    target.editBox = Utils.findRequiredViewAsType(source, R.id.editBox, "field 'editBox'", LinearLayout.class);
    // The view-mode and edit-mode widgets are all bound here, whichever box is visible, so every
    // id must exist in the layout.
    target.viewspinnerKota = Utils.findRequiredViewAsType(source, R.id.viewspinnerKota, "field 'viewspinnerKota'", EditText.class);
    target.spinnerKota = Utils.findRequiredViewAsType(source, R.id.spinnerKota, "field 'spinnerKota'", Spinner.class);
    target.backPath = Utils.findRequiredViewAsType(source, R.id.back_path, "field 'backPath'", LinearLayout.class);
    target.labelCity = Utils.findRequiredViewAsType(source, R.id.labelCity, "field 'labelCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMerchantActivity target = this.target;
    // A second unbind call fails here rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this object no longer refers to the activity.
    this.target = null;

    // Nulling each field lets the activity drop its references to these views once they are
    // unbound.
    target.viewEmail = null;
    target.viewOwnerName = null;
    target.viewAlamatUsaha = null;
    target.viewNoTelpMerchant = null;
    target.viewOVOAcc = null;
    target.btnEdit = null;
    target.editEmail = null;
    target.editBusinessName = null;
    target.editOwnerName = null;
    target.editAlamatUsaha = null;
    target.editNoTelpMerchant = null;
    target.editOVOAcc = null;
    target.btnRegister = null;
    target.imgItem = null;
    target.viewBox = null;
    target.editBox = null;
    target.viewspinnerKota = null;
    target.spinnerKota = null;
    target.backPath = null;
    target.labelCity = null;
  }
}
