/*
 * Connects the activity's view fields to the views in its layout by id, and clears them again when
 * unbound. Each field is looked up as a required view of the expected type, and the field name
 * string is used in the error when a lookup fails. unbind nulls the target reference first, so a
 * second call throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CustomerAddActivity_ViewBinding implements Unbinder {
  private CustomerAddActivity target;

  @UiThread
  public CustomerAddActivity_ViewBinding(CustomerAddActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAddActivity_ViewBinding(CustomerAddActivity target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etZipcode = Utils.findRequiredViewAsType(source, R.id.et_zipcode, "field 'etZipcode'", EditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_batal, "field 'btnCancel'", Button.class);
    target.genderGroup = Utils.findRequiredViewAsType(source, R.id.RadioGroupGender, "field 'genderGroup'", RadioGroup.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddActivity target = this.target;
    // Guards against unbinding twice: the target is nulled before the fields, so a repeated call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.etName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etCity = null;
    target.etZipcode = null;
    target.btnAdd = null;
    target.btnCancel = null;
    target.genderGroup = null;
    target.radioMale = null;
    target.radioFemale = null;
  }
}
