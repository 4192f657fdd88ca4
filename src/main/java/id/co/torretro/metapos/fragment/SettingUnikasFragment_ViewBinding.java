/*
 * Binds SettingUnikasFragment's annotated fields to views in an inflated layout, and routes clicks
 * on btnScan to scanClick. unbind later clears all of these bindings. Utils.findRequiredViewAsType
 * throws when an id is absent or the view has another type, so a layout lacking any of these ids
 * fails inside the constructor.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class SettingUnikasFragment_ViewBinding implements Unbinder {
  private SettingUnikasFragment target;

  /**
   * Kept so that unbind can detach the click listener from the scan button.
   */
  private View btnScanView;

  @UiThread
  public SettingUnikasFragment_ViewBinding(final SettingUnikasFragment target, View source) {
    this.target = target;

    target.txtmerchantcode = Utils.findRequiredViewAsType(source, R.id.txtmerchantcode, "field 'txtmerchantcode'", EditText.class);
    target.txtmerchantname = Utils.findRequiredViewAsType(source, R.id.txtmerchantname, "field 'txtmerchantname'", EditText.class);
    target.txtstorecode = Utils.findRequiredViewAsType(source, R.id.txtstorecode, "field 'txtstorecode'", EditText.class);
    target.txtstorename = Utils.findRequiredViewAsType(source, R.id.txtstorename, "field 'txtstorename'", EditText.class);
    target.txtposcode = Utils.findRequiredViewAsType(source, R.id.txtposcode, "field 'txtposcode'", EditText.class);
    target.txtposname = Utils.findRequiredViewAsType(source, R.id.txtposname, "field 'txtposname'", EditText.class);
    target.txtqrcode = Utils.findRequiredViewAsType(source, R.id.txtqrcode, "field 'txtqrcode'", EditText.class);
    target.btnRemoveSetting = Utils.findRequiredViewAsType(source, R.id.btnRemoveSetting, "field 'btnRemoveSetting'", Button.class);
    target.btnsave = Utils.findRequiredViewAsType(source, R.id.btnsave, "field 'btnsave'", Button.class);
    btnScanView = Utils.findRequiredView(source, R.id.btnScan, "method 'scanClick'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap starts the scanner once.
    btnScanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingUnikasFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw here, rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtmerchantcode = null;
    target.txtmerchantname = null;
    target.txtstorecode = null;
    target.txtstorename = null;
    target.txtposcode = null;
    target.txtposname = null;
    target.txtqrcode = null;
    target.btnRemoveSetting = null;
    target.btnsave = null;

    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
