/*
 * Binds the views of a VariantActivity's layout into that activity's fields and wires the scan
 * button's click to its scanClick method, then undoes both on unbind. The constructor looks up
 * every view by id under one root view and stores it on the target. unbind nulls those fields and
 * detaches the click listener, and it may run only once per binding.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class VariantActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set to null by unbind, which marks this binding as cleared.
   */
  private VariantActivity target;

  /**
   * Kept apart from target.btnScan so unbind can still reach the view to remove its listener after
   * that field is nulled.
   */
  private View btnScanView;

  @UiThread
  public VariantActivity_ViewBinding(VariantActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window, and
    // the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VariantActivity_ViewBinding(final VariantActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, and the quoted string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageButton.class);
    target.labelSKU = Utils.findRequiredViewAsType(source, R.id.labelSKU, "field 'labelSKU'", TextView.class);
    // Field names do not always match ids, for example txtSKU is bound to R.id.editSKU.
    target.txtSKU = Utils.findRequiredViewAsType(source, R.id.editSKU, "field 'txtSKU'", EditText.class);
    target.labelName = Utils.findRequiredViewAsType(source, R.id.labelName, "field 'labelName'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'txtName'", EditText.class);
    target.llStock = Utils.findRequiredViewAsType(source, R.id.llCurrStock, "field 'llStock'", LinearLayout.class);
    target.chbStock = Utils.findRequiredViewAsType(source, R.id.chbCurrStock, "field 'chbStock'", CheckBox.class);
    target.txtStock = Utils.findRequiredViewAsType(source, R.id.editCurrStock, "field 'txtStock'", EditText.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.editPrice, "field 'txtPrice'", EditText.class);
    target.editBarcode = Utils.findRequiredViewAsType(source, R.id.editBarcode, "field 'editBarcode'", EditText.class);
    target.labelCogs = Utils.findRequiredViewAsType(source, R.id.labelCogs, "field 'labelCogs'", TextView.class);
    target.txtCogs = Utils.findRequiredViewAsType(source, R.id.editCogs, "field 'txtCogs'", EditText.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.editDesc, "field 'txtDesc'", EditText.class);
    // Looked up once and reused for both the field and the listener, so the error text names both.
    view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScan' and method 'scanClick'");
    target.btnScan = Utils.castView(view, R.id.btnScan, "field 'btnScan'", ImageView.class);
    btnScanView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap does
    // not run scanClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scanClick();
      }
    });
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.btnDeactivate = Utils.findRequiredViewAsType(source, R.id.btnDeactivate, "field 'btnDeactivate'", Button.class);
    target.llBarcode = Utils.findRequiredViewAsType(source, R.id.llBarcode, "field 'llBarcode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VariantActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgItem = null;
    target.labelSKU = null;
    target.txtSKU = null;
    target.labelName = null;
    target.txtName = null;
    target.llStock = null;
    target.chbStock = null;
    target.txtStock = null;
    target.txtPrice = null;
    target.editBarcode = null;
    target.labelCogs = null;
    target.txtCogs = null;
    target.txtDesc = null;
    target.btnScan = null;
    target.btnSave = null;
    target.btnDelete = null;
    target.btnDeactivate = null;
    target.llBarcode = null;

    // The anonymous listener captures target, so removing it stops the button from keeping the
    // activity reachable.
    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
