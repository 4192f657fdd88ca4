/*
 * Fills the four views of BottomSheetCategoryFragment (the category list, the close area, the
 * search field and the add button) from an inflated view by id, and on unbind sets each of those
 * fields back to null.
 */
package id.co.torretro.metapos.fragment;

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

public class BottomSheetCategoryFragment_ViewBinding implements Unbinder {
  private BottomSheetCategoryFragment target;

  @UiThread
  public BottomSheetCategoryFragment_ViewBinding(BottomSheetCategoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout lacking
    // any of the four fails during binding instead of leaving a field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'recyclerView'", RecyclerView.class);
    target.closeFragment = Utils.findRequiredViewAsType(source, R.id.closeFragment, "field 'closeFragment'", LinearLayout.class);
    target.searchCategory = Utils.findRequiredViewAsType(source, R.id.searchCategory, "field 'searchCategory'", EditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetCategoryFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view without holding the destroyed views.
    target.recyclerView = null;
    target.closeFragment = null;
    target.searchCategory = null;
    target.btnAdd = null;
  }
}
