/*
 * Binds twenty-eight views of a product-entry screen into the activity's fields, using the
 * activity's window as the search root unless a root is passed in, and nulls all of them in
 * unbind. Lookups run in order and the first missing id aborts the constructor with an exception,
 * so a layout change that removes any of these ids breaks binding. One binding instance can be
 * unbound only once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class AddNewProductActivity_ViewBinding implements Unbinder {
    private AddNewProductActivity target;

    @UiThread
    public AddNewProductActivity_ViewBinding(AddNewProductActivity target) {
        // Searches the whole window, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddNewProductActivity_ViewBinding(AddNewProductActivity target, View source) {
        // Also used by unbind as the flag that the bindings are live.
        this.target = target;

        // Only the resource id drives the lookup, so an id such as back_pathSatu need not match
        // the field name backPathSatu.
        target.backPathSatu = Utils.findRequiredViewAsType(source, R.id.back_pathSatu, "field 'backPathSatu'", ImageView.class);
        target.backPathDua = Utils.findRequiredViewAsType(source, R.id.back_pathDua, "field 'backPathDua'", ImageView.class);
        target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageButton.class);
        target.editSKUName = Utils.findRequiredViewAsType(source, R.id.editSKUName, "field 'editSKUName'", EditText.class);
        // The editDesc field is filled from the editDescription id, so renaming either side means
        // changing this line.
        target.editDesc = Utils.findRequiredViewAsType(source, R.id.editDescription, "field 'editDesc'", EditText.class);
        target.editCategory = Utils.findRequiredViewAsType(source, R.id.editCategory, "field 'editCategory'", TextView.class);
        target.txtAddCategory = Utils.findRequiredViewAsType(source, R.id.txtAddCategory, "field 'txtAddCategory'", TextView.class);
        target.txtCategoryCode = Utils.findRequiredViewAsType(source, R.id.txtCategoryCode, "field 'txtCategoryCode'", TextView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
        target.btnSaveVariant = Utils.findRequiredViewAsType(source, R.id.btnSaveVariant, "field 'btnSaveVariant'", Button.class);
        target.llSingleVariant = Utils.findRequiredViewAsType(source, R.id.llSingleVariant, "field 'llSingleVariant'", LinearLayout.class);
        // The ids editSKU and editPrice feed txtSKUVariant and txtPriceVariant, which are EditText
        // fields despite their prefix.
        target.txtSKUVariant = Utils.findRequiredViewAsType(source, R.id.editSKU, "field 'txtSKUVariant'", EditText.class);
        target.txtPriceVariant = Utils.findRequiredViewAsType(source, R.id.editPrice, "field 'txtPriceVariant'", EditText.class);
        target.editBarcode = Utils.findRequiredViewAsType(source, R.id.editBarcode, "field 'editBarcode'", EditText.class);
        target.llBarcode = Utils.findRequiredViewAsType(source, R.id.llBarcode, "field 'llBarcode'", LinearLayout.class);
        // The only lookup without a type, so no cast is made and the linecategory field must
        // accept a plain View.
        target.linecategory = Utils.findRequiredView(source, R.id.linecategory, "field 'linecategory'");
        target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'btnScan'", ImageView.class);
        // The recyclerView field comes from the rvStore id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'recyclerView'", RecyclerView.class);
        // firstPage and secondPage are both required, so both must exist under the same root at
        // bind time even if one is hidden.
        target.firstPage = Utils.findRequiredViewAsType(source, R.id.firstPage, "field 'firstPage'", LinearLayout.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
        target.secondPage = Utils.findRequiredViewAsType(source, R.id.secondPage, "field 'secondPage'", LinearLayout.class);
        // These two are CheckBox views, paired with the llTracking and llAlert containers that
        // follow.
        target.isAlert = Utils.findRequiredViewAsType(source, R.id.isAlert, "field 'isAlert'", CheckBox.class);
        target.isTracking = Utils.findRequiredViewAsType(source, R.id.isTracking, "field 'isTracking'", CheckBox.class);
        target.llTracking = Utils.findRequiredViewAsType(source, R.id.llTracking, "field 'llTracking'", LinearLayout.class);
        target.llAlert = Utils.findRequiredViewAsType(source, R.id.llAlert, "field 'llAlert'", LinearLayout.class);
        target.editCurrStockNew = Utils.findRequiredViewAsType(source, R.id.editCurrStockNew, "field 'editCurrStockNew'", EditText.class);
        target.editCogsNew = Utils.findRequiredViewAsType(source, R.id.editCogsNew, "field 'editCogsNew'", EditText.class);
        target.editAlertNew = Utils.findRequiredViewAsType(source, R.id.editAlertNew, "field 'editAlertNew'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Held in a local so this.target can be cleared first and the fields below still reached.
        AddNewProductActivity target = this.target;
        // A repeated unbind fails loudly here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must match the constructor one for one; a binding added above without a
        // matching null here keeps that view referenced after unbind.
        target.backPathSatu = null;
        target.backPathDua = null;
        target.imgItem = null;
        target.editSKUName = null;
        target.editDesc = null;
        target.editCategory = null;
        target.txtAddCategory = null;
        target.txtCategoryCode = null;
        target.btnSave = null;
        target.btnSaveVariant = null;
        target.llSingleVariant = null;
        target.txtSKUVariant = null;
        target.txtPriceVariant = null;
        target.editBarcode = null;
        target.llBarcode = null;
        target.linecategory = null;
        target.btnScan = null;
        target.recyclerView = null;
        target.firstPage = null;
        target.btnNext = null;
        target.secondPage = null;
        target.isAlert = null;
        target.isTracking = null;
        target.llTracking = null;
        target.llAlert = null;
        target.editCurrStockNew = null;
        target.editCogsNew = null;
        target.editAlertNew = null;
    }
}
