/*
 * Connects CategoryActivity's recycler view, close control, search field and add button to their
 * layout ids. Each lookup throws with the field's name if the view is missing or has the wrong
 * type. unbind clears the target and all four fields, and calling it a second time throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'recyclerView'", RecyclerView.class);
    target.closeFragment = Utils.findRequiredViewAsType(source, R.id.closeFragment, "field 'closeFragment'", LinearLayout.class);
    target.searchCategory = Utils.findRequiredViewAsType(source, R.id.searchCategory, "field 'searchCategory'", EditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.closeFragment = null;
    target.searchCategory = null;
    target.btnAdd = null;
  }
}
