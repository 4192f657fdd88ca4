/*
 * Binds the merchant form views of an OVOSettingFragment layout into the fragment when
 * constructed, and releases them in unbind(). Every view except viewPad is checked against a
 * widget class. Any missing id stops construction with an exception. unbind() may run only once,
 * since it drops the target before clearing fields.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class OVOSettingFragment_ViewBinding implements Unbinder {
  private OVOSettingFragment target;

  @UiThread
  public OVOSettingFragment_ViewBinding(OVOSettingFragment target, View source) {
    this.target = target;

    // imgMerchantLogo is looked up as ImageButton, so a plain ImageView at that id would fail the
    // type check.
    target.imgMerchantLogo = Utils.findRequiredViewAsType(source, R.id.imgMerchantLogo, "field 'imgMerchantLogo'", ImageButton.class);
    target.editStoreCode = Utils.findRequiredViewAsType(source, R.id.editStoreCode, "field 'editStoreCode'", EditText.class);
    target.editKTP = Utils.findRequiredViewAsType(source, R.id.editKTP, "field 'editKTP'", EditText.class);
    target.editNPWP = Utils.findRequiredViewAsType(source, R.id.editNPWP, "field 'editNPWP'", EditText.class);
    target.editBankHolder = Utils.findRequiredViewAsType(source, R.id.editBankHolder, "field 'editBankHolder'", EditText.class);
    // The field name and the id differ here (spBankCode against R.id.spinnerBankCode), so a rename
    // on either side must keep this pairing.
    target.spBankCode = Utils.findRequiredViewAsType(source, R.id.spinnerBankCode, "field 'spBankCode'", Spinner.class);
    target.editBankNumber = Utils.findRequiredViewAsType(source, R.id.editBankNumber, "field 'editBankNumber'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnCancelOnboarding = Utils.findRequiredViewAsType(source, R.id.btnCancelOnboarding, "field 'btnCancelOnboarding'", Button.class);
    // findRequiredView checks no class, so any widget at this id is accepted as a plain View; it
    // still throws if the id is absent.
    target.viewPad = Utils.findRequiredView(source, R.id.viewPad, "field 'viewPad'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OVOSettingFragment target = this.target;
    // A null target means the bindings were already cleared, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields bound above, viewPad included, are nulled so the fragment keeps no stale
    // views.
    target.imgMerchantLogo = null;
    target.editStoreCode = null;
    target.editKTP = null;
    target.editNPWP = null;
    target.editBankHolder = null;
    target.spBankCode = null;
    target.editBankNumber = null;
    target.btnSave = null;
    target.btnCancelOnboarding = null;
    target.viewPad = null;
  }
}
