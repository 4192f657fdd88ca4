/*
 * Connects the views of a product wizard screen to fields of a ProductWizardNewActivity and
 * forwards clicks on the scan button to its scanClick method. The constructor finds each view by
 * resource id under a root view, verifies its class and stores it in the named field, throwing an
 * IllegalStateException that names the field if a view is missing or mistyped. A single later call
 * to unbind nulls all of those fields and takes the listener off the scan view.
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

import com.github.angads25.toggle.LabeledSwitch;

import id.co.torretro.metapos.R;

public class ProductWizardNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind nulls this reference, which doubles as the marker
   * that bindings are gone.
   */
  private ProductWizardNewActivity target;

  /**
   * Separate handle on the scan view, needed because unbind clears target.btnScan but must still
   * detach the click listener afterwards.
   */
  private View scanView;

  @UiThread
  public ProductWizardNewActivity_ViewBinding(ProductWizardNewActivity target) {
    // Searches from the window's decor view, so setContentView must have run already; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductWizardNewActivity_ViewBinding(final ProductWizardNewActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and class; the quoted description only appears in the
    // exception text when the check fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageButton.class);
    target.editSKUName = Utils.findRequiredViewAsType(source, R.id.editSKUName, "field 'editSKUName'", EditText.class);
    // Layout ids differ from some field names, such as editDesc from R.id.editDescription and
    // txtSKUVariant from R.id.editSKU, so renaming one side does not rename the other.
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.editDescription, "field 'editDesc'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnHapus = Utils.findRequiredViewAsType(source, R.id.btnHapus, "field 'btnHapus'", LinearLayout.class);
    target.btnVariant = Utils.findRequiredViewAsType(source, R.id.btnVariant, "field 'btnVariant'", Button.class);
    target.llMultiVariant = Utils.findRequiredViewAsType(source, R.id.llMultiVariant, "field 'llMultiVariant'", LinearLayout.class);
    target.llSingleVariant = Utils.findRequiredViewAsType(source, R.id.llSingleVariant, "field 'llSingleVariant'", LinearLayout.class);
    target.txtSKUVariant = Utils.findRequiredViewAsType(source, R.id.editSKU, "field 'txtSKUVariant'", EditText.class);
    target.llCurrStock = Utils.findRequiredViewAsType(source, R.id.llCurrStock, "field 'llCurrStock'", LinearLayout.class);
    target.chbCurrStock = Utils.findRequiredViewAsType(source, R.id.chbCurrStock, "field 'chbCurrStock'", CheckBox.class);
    target.txtCurrStock = Utils.findRequiredViewAsType(source, R.id.editCurrStock, "field 'txtCurrStock'", EditText.class);
    target.txtPriceVariant = Utils.findRequiredViewAsType(source, R.id.editPrice, "field 'txtPriceVariant'", EditText.class);
    target.txtCogs = Utils.findRequiredViewAsType(source, R.id.editCogs, "field 'txtCogs'", EditText.class);
    target.labelcogs = Utils.findRequiredViewAsType(source, R.id.labelCogs, "field 'labelcogs'", TextView.class);
    target.editBarcode = Utils.findRequiredViewAsType(source, R.id.editBarcode, "field 'editBarcode'", EditText.class);
    target.llBarcode = Utils.findRequiredViewAsType(source, R.id.llBarcode, "field 'llBarcode'", LinearLayout.class);
    // Fetched without a type so the same view object can be cast for the field and also kept as
    // the click source.
    View view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScan' and method 'scanClick'");
    // Throws if the view under R.id.btnScan is not an ImageView, ending the binding before the
    // listener is attached.
    target.btnScan = Utils.castView(view, R.id.btnScan, "field 'btnScan'", ImageView.class);
    scanView = view;
    // Debouncing drops clicks arriving before the listener re-enables itself on the main thread,
    // so rapid taps produce one scanClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor argument rather than this.target, so it keeps working after
        // unbind nulls the field; detaching the listener in unbind is what ends these calls.
        target.scanClick();
      }
    });
    target.swDeactivate = Utils.findRequiredViewAsType(source, R.id.swDeactivate, "field 'swDeactivate'", LabeledSwitch.class);
    target.showSKUName = Utils.findRequiredViewAsType(source, R.id.showSKUName, "field 'showSKUName'", TextView.class);
    target.showSKU = Utils.findRequiredViewAsType(source, R.id.showSKU, "field 'showSKU'", TextView.class);
    target.showPrice = Utils.findRequiredViewAsType(source, R.id.showPrice, "field 'showPrice'", TextView.class);
    target.showCategory = Utils.findRequiredViewAsType(source, R.id.showCategory, "field 'showCategory'", TextView.class);
    target.showDescription = Utils.findRequiredViewAsType(source, R.id.showDescription, "field 'showDescription'", TextView.class);
    target.showBarcode = Utils.findRequiredViewAsType(source, R.id.showBarcode, "field 'showBarcode'", TextView.class);
    target.imgItemView = Utils.findRequiredViewAsType(source, R.id.imgItemView, "field 'imgItemView'", ImageButton.class);
    target.editBox = Utils.findRequiredViewAsType(source, R.id.editBox, "field 'editBox'", LinearLayout.class);
    target.viewBox = Utils.findRequiredViewAsType(source, R.id.viewBox, "field 'viewBox'", LinearLayout.class);
    target.showllSingleVariant = Utils.findRequiredViewAsType(source, R.id.showllSingleVariant, "field 'showllSingleVariant'", LinearLayout.class);
    target.showllMultiVariant = Utils.findRequiredViewAsType(source, R.id.showllMultiVariant, "field 'showllMultiVariant'", LinearLayout.class);
    target.showbtnVariant = Utils.findRequiredViewAsType(source, R.id.showbtnVariant, "field 'showbtnVariant'", Button.class);
    target.titleBtnVar = Utils.findRequiredViewAsType(source, R.id.titleBtnVar, "field 'titleBtnVar'", TextView.class);
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", LinearLayout.class);
    target.catBox = Utils.findRequiredViewAsType(source, R.id.catBox, "field 'catBox'", LinearLayout.class);
    target.labelCatName = Utils.findRequiredViewAsType(source, R.id.labelCatName, "field 'labelCatName'", TextView.class);
    target.catName = Utils.findRequiredViewAsType(source, R.id.catName, "field 'catName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductWizardNewActivity target = this.target;
    // Repeated unbind calls stop here, before scanView, already null from the first call, would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the already-cleared state is recorded even if a later reset throws.
    this.target = null;

    // Resets each field the constructor filled, dropping the activity's hold on the views.
    target.toolbar = null;
    target.imgItem = null;
    target.editSKUName = null;
    target.editDesc = null;
    target.btnSave = null;
    target.btnHapus = null;
    target.btnVariant = null;
    target.llMultiVariant = null;
    target.llSingleVariant = null;
    target.txtSKUVariant = null;
    target.llCurrStock = null;
    target.chbCurrStock = null;
    target.txtCurrStock = null;
    target.txtPriceVariant = null;
    target.txtCogs = null;
    target.labelcogs = null;
    target.editBarcode = null;
    target.llBarcode = null;
    target.btnScan = null;
    target.swDeactivate = null;
    target.showSKUName = null;
    target.showSKU = null;
    target.showPrice = null;
    target.showCategory = null;
    target.showDescription = null;
    target.showBarcode = null;
    target.imgItemView = null;
    target.editBox = null;
    target.viewBox = null;
    target.showllSingleVariant = null;
    target.showllMultiVariant = null;
    target.showbtnVariant = null;
    target.titleBtnVar = null;
    target.btEdit = null;
    target.catBox = null;
    target.labelCatName = null;
    target.catName = null;

    // Detaches the scan callback so the view no longer reaches the activity through the listener's
    // captured reference.
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
