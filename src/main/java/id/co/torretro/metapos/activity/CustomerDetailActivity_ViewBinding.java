/*
 * Binds CustomerDetailActivity's fields to the views of its layout, wires the scan button to
 * scanClick, and undoes both in unbind. The one-argument constructor uses the activity window's
 * decor view as the root and passes it to the two-argument constructor, which does the lookups.
 * Each lookup fails at bind time if the id is missing or the view has the wrong type, with the
 * quoted field or method name in the message.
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
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.MaterialEditTextCust;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null so a second call can be detected.
     */
    private CustomerDetailActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View btnScan;

    @UiThread
    public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
        // The decor view contains the whole content set by setContentView, so every id is
        // reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
        this.target = target;

        target.editEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'editEmail'", EditText.class);
        target.editProvinsi = Utils.findRequiredViewAsType(source, R.id.inputProvinsi, "field 'editProvinsi'", MaterialEditTextCust.class);
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
        target.editNamaCust = Utils.findRequiredViewAsType(source, R.id.inputNamaCustomer, "field 'editNamaCust'", EditText.class);
        target.editNoPonsel = Utils.findRequiredViewAsType(source, R.id.inputNoPonsel, "field 'editNoPonsel'", EditText.class);
        target.editDOB = Utils.findRequiredViewAsType(source, R.id.inputDOB, "field 'editDOB'", MaterialEditTextCust.class);
        target.editAlamat = Utils.findRequiredViewAsType(source, R.id.inputAlamat, "field 'editAlamat'", MaterialEditTextCust.class);
        target.editOVOId = Utils.findRequiredViewAsType(source, R.id.editOVOId, "field 'editOVOId'", EditText.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.genderGroup = Utils.findRequiredViewAsType(source, R.id.RadioGroupGender, "field 'genderGroup'", RadioGroup.class);
        target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
        target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
        target.spinnerKota = Utils.findRequiredViewAsType(source, R.id.spinnerKota, "field 'spinnerKota'", Spinner.class);
        btnScan = Utils.findRequiredView(source, R.id.btnScan, "method 'scanClick'");
        // The debouncing listener guards against rapid repeat taps, so a double tap does not start
        // the scanner twice.
        btnScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.scanClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomerDetailActivity target = this.target;
        // A second unbind throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editEmail = null;
        target.editProvinsi = null;
        target.btnRegister = null;
        target.btnDelete = null;
        target.editNamaCust = null;
        target.editNoPonsel = null;
        target.editDOB = null;
        target.editAlamat = null;
        target.editOVOId = null;
        target.mToolbar = null;
        target.appBar = null;
        target.genderGroup = null;
        target.radioMale = null;
        target.radioFemale = null;
        target.spinnerKota = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        btnScan.setOnClickListener(null);
        btnScan = null;
    }
}
