/*
 * Binds CategoryDetailActivity's annotated view fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, so it must
 * run after the layout is set. Each lookup throws if the id is missing or the view has another
 * type. unbind releases the held target first, so a second call throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CategoryDetailActivity_ViewBinding implements Unbinder {
  private CategoryDetailActivity target;

  @UiThread
  public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryDetailActivity_ViewBinding(CategoryDetailActivity source, View view) {
    this.target = source;

    // The string argument names the field in the error raised when the view is absent or of the
    // wrong type. Lookups run in field order, so the first failure stops the rest.
    source.spinerparent = Utils.findRequiredViewAsType(view, R.id.spinnerparentcategory, "field 'spinerparent'", Spinner.class);
    source.txtParentID = Utils.findRequiredViewAsType(view, R.id.txtParentID, "field 'txtParentID'", TextView.class);
    source.txtCategory = Utils.findRequiredViewAsType(view, R.id.editCategoryName, "field 'txtCategory'", EditText.class);
    source.btnSave = Utils.findRequiredViewAsType(view, R.id.btnSave, "field 'btnSave'", Button.class);
    source.btnCancel = Utils.findRequiredViewAsType(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    source.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    source.catTitle = Utils.findRequiredViewAsType(view, R.id.catTitle, "field 'catTitle'", TextView.class);
    source.catBox = Utils.findRequiredViewAsType(view, R.id.catBox, "field 'catBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailActivity target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once;
    // afterwards the activity's view fields are null and using them fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinerparent = null;
    target.txtParentID = null;
    target.txtCategory = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.txtTitle = null;
    target.catTitle = null;
    target.catBox = null;
  }
}
