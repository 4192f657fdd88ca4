/*
 * Connects ProductDetailFragment's view fields to the views in its inflated layout, and routes
 * clicks on the scan button to the fragment's scanClick. The constructor looks up every field by
 * ID in the source view, mostly typed, though linecategory and viewPad are kept as plain View. The
 * btnScan view is also kept in this class so its listener can be removed later. unbind must follow
 * the constructor exactly once: it nulls every field and then removes the scan listener.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

public class ProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already gone.
   */
  private ProductDetailFragment target;

  /**
   * Holds the same view as target.btnScan, so unbind can still reach it after the fragment's field
   * has been nulled.
   */
  private View btnScanView;

  @UiThread
  public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails the bind when the layout lacks that ID or the view has a
    // different class. For example, R.id.editCategory must be a TextView, and R.id.btnHapus must
    // be a LinearLayout.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageButton.class);
    target.editSKUName = Utils.findRequiredViewAsType(source, R.id.editSKUName, "field 'editSKUName'", EditText.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.editDescription, "field 'editDesc'", EditText.class);
    target.editCategory = Utils.findRequiredViewAsType(source, R.id.editCategory, "field 'editCategory'", TextView.class);
    target.txtAddCategory = Utils.findRequiredViewAsType(source, R.id.txtAddCategory, "field 'txtAddCategory'", TextView.class);
    target.txtCategoryCode = Utils.findRequiredViewAsType(source, R.id.txtCategoryCode, "field 'txtCategoryCode'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.categoryCard = Utils.findRequiredViewAsType(source, R.id.categoryCard, "field 'categoryCard'", CardView.class);
    target.btnHapus = Utils.findRequiredViewAsType(source, R.id.btnHapus, "field 'btnHapus'", LinearLayout.class);
    target.btnVariant = Utils.findRequiredViewAsType(source, R.id.btnVariant, "field 'btnVariant'", Button.class);
    target.llMultiVariant = Utils.findRequiredViewAsType(source, R.id.llMultiVariant, "field 'llMultiVariant'", LinearLayout.class);
    target.llSingleVariant = Utils.findRequiredViewAsType(source, R.id.llSingleVariant, "field 'llSingleVariant'", LinearLayout.class);
    // The field name and the layout ID differ in several places, so txtSKUVariant, txtCurrStock,
    // txtPriceVariant and txtCogs read the views editSKU, editCurrStock, editPrice and editCogs.
    target.txtSKUVariant = Utils.findRequiredViewAsType(source, R.id.editSKU, "field 'txtSKUVariant'", EditText.class);
    target.llCurrStock = Utils.findRequiredViewAsType(source, R.id.llCurrStock, "field 'llCurrStock'", LinearLayout.class);
    target.chbCurrStock = Utils.findRequiredViewAsType(source, R.id.chbCurrStock, "field 'chbCurrStock'", CheckBox.class);
    target.txtCurrStock = Utils.findRequiredViewAsType(source, R.id.editCurrStock, "field 'txtCurrStock'", EditText.class);
    target.txtPriceVariant = Utils.findRequiredViewAsType(source, R.id.editPrice, "field 'txtPriceVariant'", EditText.class);
    target.editBarcode = Utils.findRequiredViewAsType(source, R.id.editBarcode, "field 'editBarcode'", EditText.class);
    target.llBarcode = Utils.findRequiredViewAsType(source, R.id.llBarcode, "field 'llBarcode'", LinearLayout.class);
    target.linecategory = Utils.findRequiredView(source, R.id.linecategory, "field 'linecategory'");
    // The scan view is looked up once as a plain View and reused for both the typed field and the
    // click listener. For that reason its description names the field and the method together.
    view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScan' and method 'scanClick'");
    target.btnScan = Utils.castView(view, R.id.btnScan, "field 'btnScan'", ImageView.class);
    btnScanView = view;
    // The debouncing listener drops rapid repeated clicks, so a fast double tap calls scanClick
    // only once. The listener captures target, which is why it has to be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.scanClick();
      }
    });
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.btEdit, "field 'btEdit'", LinearLayout.class);
    target.txtCogs = Utils.findRequiredViewAsType(source, R.id.editCogs, "field 'txtCogs'", EditText.class);
    target.viewPad = Utils.findRequiredView(source, R.id.viewPad, "field 'viewPad'");
    target.editBox = Utils.findRequiredViewAsType(source, R.id.editBox, "field 'editBox'", LinearLayout.class);
    target.viewBox = Utils.findRequiredViewAsType(source, R.id.viewBox, "field 'viewBox'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  /**
   * Nulls the fields in the same set the constructor filled. Clearing the scan listener afterwards
   * drops the listener's reference to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.editSKUName = null;
    target.editDesc = null;
    target.editCategory = null;
    target.txtAddCategory = null;
    target.txtCategoryCode = null;
    target.btnSave = null;
    target.categoryCard = null;
    target.btnHapus = null;
    target.btnVariant = null;
    target.llMultiVariant = null;
    target.llSingleVariant = null;
    target.txtSKUVariant = null;
    target.llCurrStock = null;
    target.chbCurrStock = null;
    target.txtCurrStock = null;
    target.txtPriceVariant = null;
    target.editBarcode = null;
    target.llBarcode = null;
    target.linecategory = null;
    target.btnScan = null;
    target.btEdit = null;
    target.txtCogs = null;
    target.viewPad = null;
    target.editBox = null;
    target.viewBox = null;
    target.mToolbar = null;

    // Removing the listener from btnScanView goes through the reference this class kept, because
    // target.btnScan has already been set to null above.
    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
