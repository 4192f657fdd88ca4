/*
 * Connects the tax fragment's four view fields to views in its inflated layout and clears them
 * again. The constructor looks each view up by id and type, and unbind sets them back to null.
 * unbind works once; a second call finds no target and throws.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class TaxSettingFragment_ViewBinding implements Unbinder {
  private TaxSettingFragment target;

  @UiThread
  public TaxSettingFragment_ViewBinding(TaxSettingFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.txttaxname = Utils.findRequiredViewAsType(source, R.id.editTaxName, "field 'txttaxname'", EditText.class);
    target.txttaxvalue = Utils.findRequiredViewAsType(source, R.id.editTaxValue, "field 'txttaxvalue'", EditText.class);
    target.btnsave = Utils.findRequiredViewAsType(source, R.id.btnSaveTax, "field 'btnsave'", Button.class);
    target.tbTax = Utils.findRequiredViewAsType(source, R.id.tbTax, "field 'tbTax'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txttaxname = null;
    target.txttaxvalue = null;
    target.btnsave = null;
    target.tbTax = null;
  }
}
