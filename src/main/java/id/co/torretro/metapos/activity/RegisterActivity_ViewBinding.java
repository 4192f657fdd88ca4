/*
 * Connects the registration screen's required views to fields of a RegisterActivity and nulls them
 * all again on unbind. These include text inputs, a spinner, two checkboxes, image buttons and
 * three wizard step layouts. Construction looks up each view by resource id beneath a root view
 * and assigns it directly to the activity. Unbind reverses this in the same field order. No
 * listeners are registered here, so the target and its fields are the only state touched.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the binding as spent.
     */
    private RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Delegates with the decor view as root, which contains the views only after the
        // activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // Several fields use ids with different names, for example editEmail reads R.id.inputEmail
        // and editBusinessName reads R.id.inputNamaUsaha. Renaming a layout id therefore means
        // changing the id here, not the field name.
        target.editEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'editEmail'", EditText.class);
        target.spinnerKota = Utils.findRequiredViewAsType(source, R.id.spinnerKota, "field 'spinnerKota'", Spinner.class);
        target.editDesc = Utils.findRequiredViewAsType(source, R.id.inputDesc, "field 'editDesc'", EditText.class);
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editBusinessName = Utils.findRequiredViewAsType(source, R.id.inputNamaUsaha, "field 'editBusinessName'", EditText.class);
        target.editOwnerName = Utils.findRequiredViewAsType(source, R.id.inputOwnerName, "field 'editOwnerName'", EditText.class);
        target.editAlamatUsaha = Utils.findRequiredViewAsType(source, R.id.inputAlamatUsaha, "field 'editAlamatUsaha'", EditText.class);
        target.editNoTelpMerchant = Utils.findRequiredViewAsType(source, R.id.inputNoTelpMerchant, "field 'editNoTelpMerchant'", EditText.class);
        target.editOVOAcc = Utils.findRequiredViewAsType(source, R.id.inputOVOAcc, "field 'editOVOAcc'", EditText.class);
        target.chkEula = Utils.findRequiredViewAsType(source, R.id.chkEula, "field 'chkEula'", CheckBox.class);
        target.llEula = Utils.findRequiredViewAsType(source, R.id.llEula, "field 'llEula'", LinearLayout.class);
        target.chkWajibPajak = Utils.findRequiredViewAsType(source, R.id.chkWajibPajak, "field 'chkWajibPajak'", CheckBox.class);
        target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabelCheckbox, "field 'txtLabel'", TextView.class);
        // coordinatorLayout is fetched as a LinearLayout; the lookup checks the view against that
        // class, so if the layout element is a different type, binding throws here.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", LinearLayout.class);
        target.labelJenisUsaha = Utils.findRequiredViewAsType(source, R.id.labelJenisUsaha, "field 'labelJenisUsaha'", TextView.class);
        target.labelCity = Utils.findRequiredViewAsType(source, R.id.labelCity, "field 'labelCity'", TextView.class);
        // imgItem and inputFotoKTP are bound as ImageButton while backPath below is a plain
        // ImageView; each declared class must be the view's own class or a supertype of it.
        target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageButton.class);
        target.inputFotoKTP = Utils.findRequiredViewAsType(source, R.id.inputFotoKTP, "field 'inputFotoKTP'", ImageButton.class);
        target.inputNoKTP = Utils.findRequiredViewAsType(source, R.id.inputNoKtp, "field 'inputNoKTP'", EditText.class);
        target.inputNoNPWP = Utils.findRequiredViewAsType(source, R.id.inputNoNPWP, "field 'inputNoNPWP'", EditText.class);
        target.catBis = Utils.findRequiredViewAsType(source, R.id.catBis, "field 'catBis'", TextView.class);
        target.catBox = Utils.findRequiredViewAsType(source, R.id.catBox, "field 'catBox'", LinearLayout.class);
        target.backPath = Utils.findRequiredViewAsType(source, R.id.backPath, "field 'backPath'", ImageView.class);
        target.titleReg = Utils.findRequiredViewAsType(source, R.id.titleReg, "field 'titleReg'", TextView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", RelativeLayout.class);
        // All three wizard step layouts must be present at bind time; view lookup by id finds them
        // whatever their visibility, but an absent id throws.
        target.wizardRegSatu = Utils.findRequiredViewAsType(source, R.id.wizardRegSatu, "field 'wizardRegSatu'", LinearLayout.class);
        target.wizardRegDua = Utils.findRequiredViewAsType(source, R.id.wizardRegDua, "field 'wizardRegDua'", LinearLayout.class);
        target.wizardRegTiga = Utils.findRequiredViewAsType(source, R.id.wizardRegTiga, "field 'wizardRegTiga'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Throws on a second call: the first sets this.target to null before clearing, so the
        // guard sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments any activity code that reads these fields gets null and fails
        // with a NullPointerException.
        target.editEmail = null;
        target.spinnerKota = null;
        target.editDesc = null;
        target.btnRegister = null;
        target.toolbar = null;
        target.editBusinessName = null;
        target.editOwnerName = null;
        target.editAlamatUsaha = null;
        target.editNoTelpMerchant = null;
        target.editOVOAcc = null;
        target.chkEula = null;
        target.llEula = null;
        target.chkWajibPajak = null;
        target.txtLabel = null;
        target.coordinatorLayout = null;
        target.labelJenisUsaha = null;
        target.labelCity = null;
        target.imgItem = null;
        target.inputFotoKTP = null;
        target.inputNoKTP = null;
        target.inputNoNPWP = null;
        target.catBis = null;
        target.catBox = null;
        target.backPath = null;
        target.titleReg = null;
        target.next = null;
        target.wizardRegSatu = null;
        target.wizardRegDua = null;
        target.wizardRegTiga = null;
    }
}
