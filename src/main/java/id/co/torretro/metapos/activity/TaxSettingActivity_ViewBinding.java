/*
 * Connects TaxSettingActivity's name field, value field, save button and tax switch to the views
 * with their ids, and clears those fields on unbind. The one-argument constructor searches the
 * activity's window decor view. Each lookup fails if a view is missing or has the wrong type.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class TaxSettingActivity_ViewBinding implements Unbinder {
  private TaxSettingActivity target;

  @UiThread
  public TaxSettingActivity_ViewBinding(TaxSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxSettingActivity_ViewBinding(TaxSettingActivity target, View source) {
    this.target = target;

    target.txttaxname = Utils.findRequiredViewAsType(source, R.id.editTaxName, "field 'txttaxname'", EditText.class);
    target.txttaxvalue = Utils.findRequiredViewAsType(source, R.id.editTaxValue, "field 'txttaxvalue'", EditText.class);
    target.btnsave = Utils.findRequiredViewAsType(source, R.id.btnSaveTax, "field 'btnsave'", Button.class);
    target.tbTax = Utils.findRequiredViewAsType(source, R.id.tbTax, "field 'tbTax'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxSettingActivity target = this.target;
    // Since the target is nulled here, unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txttaxname = null;
    target.txttaxvalue = null;
    target.btnsave = null;
    target.tbTax = null;
  }
}
