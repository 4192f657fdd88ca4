/*
 * Connects the printer settings layout to a PrinterSettingFragment's bound view fields and later
 * clears them. The constructor finds each view by id in the source view, checks it against the
 * field's type and assigns it. A missing or mistyped view makes it throw. unbind nulls the same
 * eight fields, and only one unbind is allowed per binding object.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class PrinterSettingFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment, held until unbind and null afterwards.
   */
  private PrinterSettingFragment target;

  @UiThread
  public PrinterSettingFragment_ViewBinding(PrinterSettingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class. The quoted string
    // names the field in that error.
    target.radioPrinterGroup = Utils.findRequiredViewAsType(source, R.id.radioprinter1, "field 'radioPrinterGroup'", RadioGroup.class);
    target.mpopPrinter = Utils.findRequiredViewAsType(source, R.id.mpopprinter1, "field 'mpopPrinter'", RadioButton.class);
    target.epsonPrinter = Utils.findRequiredViewAsType(source, R.id.epsonprinter1, "field 'epsonPrinter'", RadioButton.class);
    target.bluetoothPrinter = Utils.findRequiredViewAsType(source, R.id.bluetoothprinter1, "field 'bluetoothPrinter'", RadioButton.class);
    target.paxa920printer = Utils.findRequiredViewAsType(source, R.id.paxa920printer, "field 'paxa920printer'", RadioButton.class);
    // Field and id differ here: sunmit1printer comes from R.id.sunmit1.
    target.sunmit1printer = Utils.findRequiredViewAsType(source, R.id.sunmit1, "field 'sunmit1printer'", RadioButton.class);
    // The reset control is bound as a TextView, so its layout view must be a TextView or a
    // subclass.
    target.txtResetPrinter = Utils.findRequiredViewAsType(source, R.id.btnResetPrinter, "field 'txtResetPrinter'", TextView.class);
    target.swPrintItem = Utils.findRequiredViewAsType(source, R.id.swPrintItem, "field 'swPrintItem'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws rather than running again.
    this.target = null;

    target.radioPrinterGroup = null;
    target.mpopPrinter = null;
    target.epsonPrinter = null;
    target.bluetoothPrinter = null;
    target.paxa920printer = null;
    target.sunmit1printer = null;
    target.txtResetPrinter = null;
    target.swPrintItem = null;
  }
}
