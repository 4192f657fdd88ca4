/*
 * Connects CustomerDetailFragment's annotated fields to the views of an inflated layout and later
 * clears them. The constructor looks up each view by id in the given root and assigns it with the
 * expected type. unbind sets the same fields to null and drops the reference to the fragment.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CustomerDetailFragment_ViewBinding implements Unbinder {
    private CustomerDetailFragment target;

    @UiThread
    public CustomerDetailFragment_ViewBinding(CustomerDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the quoted field name goes into that error message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
        target.etZipcode = Utils.findRequiredViewAsType(source, R.id.et_zipcode, "field 'etZipcode'", EditText.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.genderGroup = Utils.findRequiredViewAsType(source, R.id.RadioGroupGender, "field 'genderGroup'", RadioGroup.class);
        target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtnGender, "field 'radioBtn'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerDetailFragment target = this.target;
        // A second unbind call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the old views be garbage-collected even while the fragment
        // object itself lives on.
        target.etName = null;
        target.etEmail = null;
        target.etPhone = null;
        target.etAddress = null;
        target.etCity = null;
        target.etZipcode = null;
        target.llEdit = null;
        target.genderGroup = null;
        target.radioBtn = null;
    }
}
