/*
 * Connects PrinterSettingActivity to its printer-setting layout and releases those views again on
 * unbind. It binds radio buttons for five printer options, an item-printing switch and its
 * container, a reset button, a group of status widgets for each printer, and a toolbar. The
 * constructor must run after the layout is inflated, because every lookup is required and fails
 * when its id is absent or the view has another type. unbind sets every bound field back to null
 * and may run only once per binding.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.angads25.toggle.LabeledSwitch;

import id.co.torretro.metapos.R;

public class PrinterSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; null afterwards marks the binding as
   * spent.
   */
  private PrinterSettingActivity target;

  @UiThread
  public PrinterSettingActivity_ViewBinding(PrinterSettingActivity target) {
    // Using the decor view as the root means ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterSettingActivity_ViewBinding(PrinterSettingActivity target, View source) {
    this.target = target;

    // There is one radio button per printer option, and each is paired below with a status group
    // whose ids share the same suffix.
    target.rbPrinterEpson = Utils.findRequiredViewAsType(source, R.id.rbPrinterEpson, "field 'rbPrinterEpson'", RadioButton.class);
    target.rbPrinterMpop = Utils.findRequiredViewAsType(source, R.id.rbPrinterMpop, "field 'rbPrinterMpop'", RadioButton.class);
    target.rbPrinterSunmi = Utils.findRequiredViewAsType(source, R.id.rbPrinterSunmi, "field 'rbPrinterSunmi'", RadioButton.class);
    target.rbPrinterBluetooth = Utils.findRequiredViewAsType(source, R.id.rbPrinterBluetooth, "field 'rbPrinterBluetooth'", RadioButton.class);
    target.rbPrinterA920 = Utils.findRequiredViewAsType(source, R.id.rbPrinterA920, "field 'rbPrinterA920'", RadioButton.class);
    target.txtPrintItem = Utils.findRequiredViewAsType(source, R.id.txtPrintItem, "field 'txtPrintItem'", TextView.class);
    // The field txtResetPrinter is bound to the btnResetPrinter id and typed as Button, so the
    // view with that id must be a Button or a subclass.
    target.txtResetPrinter = Utils.findRequiredViewAsType(source, R.id.btnResetPrinter, "field 'txtResetPrinter'", Button.class);
    // epsonPrinter and llCetakItem are LinearLayout containers, while swPrintItem is a
    // LabeledSwitch from the toggle library and is separate from the txtPrintItem text view above
    // it.
    target.epsonPrinter = Utils.findRequiredViewAsType(source, R.id.epsonPrinter, "field 'epsonPrinter'", LinearLayout.class);
    target.llCetakItem = Utils.findRequiredViewAsType(source, R.id.ll_cetak_item, "field 'llCetakItem'", LinearLayout.class);
    target.swPrintItem = Utils.findRequiredViewAsType(source, R.id.swPrintItem, "field 'swPrintItem'", LabeledSwitch.class);
    // Each printer binds four views in the same order: a box image, a status text, a second status
    // text and an icon. Adding a printer means adding four lookups here and four matching nulls in
    // unbind.
    target.bxEpson = Utils.findRequiredViewAsType(source, R.id.BoxStatusPrinterEpson, "field 'bxEpson'", ImageView.class);
    target.stEpson = Utils.findRequiredViewAsType(source, R.id.statusPrinterEpson, "field 'stEpson'", TextView.class);
    target.txtStEpson = Utils.findRequiredViewAsType(source, R.id.txtStatusEpson, "field 'txtStEpson'", TextView.class);
    target.imgEpson = Utils.findRequiredViewAsType(source, R.id.imgEpson, "field 'imgEpson'", ImageView.class);
    target.bxMpop = Utils.findRequiredViewAsType(source, R.id.BoxStatusPrinterMpop, "field 'bxMpop'", ImageView.class);
    target.stMpop = Utils.findRequiredViewAsType(source, R.id.statusPrinterMpop, "field 'stMpop'", TextView.class);
    target.txtStMpop = Utils.findRequiredViewAsType(source, R.id.txtStatusMpop, "field 'txtStMpop'", TextView.class);
    target.imgMpop = Utils.findRequiredViewAsType(source, R.id.imgMpop, "field 'imgMpop'", ImageView.class);
    target.bxSunmi = Utils.findRequiredViewAsType(source, R.id.BoxStatusPrinterSunmi, "field 'bxSunmi'", ImageView.class);
    target.stSunmi = Utils.findRequiredViewAsType(source, R.id.statusPrinterSunmi, "field 'stSunmi'", TextView.class);
    target.txtStSunmi = Utils.findRequiredViewAsType(source, R.id.txtStatusSunmi, "field 'txtStSunmi'", TextView.class);
    target.imgSunmi = Utils.findRequiredViewAsType(source, R.id.imgSunmi, "field 'imgSunmi'", ImageView.class);
    target.bxBluetooth = Utils.findRequiredViewAsType(source, R.id.BoxStatusPrinterBluetooth, "field 'bxBluetooth'", ImageView.class);
    target.stBluetooth = Utils.findRequiredViewAsType(source, R.id.statusPrinterBluetooth, "field 'stBluetooth'", TextView.class);
    target.txtStBluetooth = Utils.findRequiredViewAsType(source, R.id.txtStatusBluetooth, "field 'txtStBluetooth'", TextView.class);
    target.imgBluetooth = Utils.findRequiredViewAsType(source, R.id.imgBluetooth, "field 'imgBluetooth'", ImageView.class);
    target.bxA920 = Utils.findRequiredViewAsType(source, R.id.BoxStatusPrinterA920, "field 'bxA920'", ImageView.class);
    target.stA920 = Utils.findRequiredViewAsType(source, R.id.statusPrinterA920, "field 'stA920'", TextView.class);
    target.txtStA920 = Utils.findRequiredViewAsType(source, R.id.txtStatusA920, "field 'txtStA920'", TextView.class);
    target.imgA920 = Utils.findRequiredViewAsType(source, R.id.imgA920, "field 'imgA920'", ImageView.class);
    // The toolbar comes last. The order of lookups has no effect, since each one is independent of
    // the others.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so this.target can be cleared before the activity's fields
    // are.
    PrinterSettingActivity target = this.target;
    // A repeated unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the activity drops all its
    // view references. This list must stay in step with the lookups above.
    target.rbPrinterEpson = null;
    target.rbPrinterMpop = null;
    target.rbPrinterSunmi = null;
    target.rbPrinterBluetooth = null;
    target.rbPrinterA920 = null;
    target.txtPrintItem = null;
    target.txtResetPrinter = null;
    target.epsonPrinter = null;
    target.llCetakItem = null;
    target.swPrintItem = null;
    target.bxEpson = null;
    target.stEpson = null;
    target.txtStEpson = null;
    target.imgEpson = null;
    target.bxMpop = null;
    target.stMpop = null;
    target.txtStMpop = null;
    target.imgMpop = null;
    target.bxSunmi = null;
    target.stSunmi = null;
    target.txtStSunmi = null;
    target.imgSunmi = null;
    target.bxBluetooth = null;
    target.stBluetooth = null;
    target.txtStBluetooth = null;
    target.imgBluetooth = null;
    target.bxA920 = null;
    target.stA920 = null;
    target.txtStA920 = null;
    target.imgA920 = null;
    target.toolbar = null;
  }
}
