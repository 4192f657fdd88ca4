/*
 * Binds the city sheet's three view fields to views in the inflated layout by id, and clears them
 * again on unbind. Each lookup fails at once if the view is missing or is of another type. unbind
 * works only once, because a second call finds the target already cleared and throws.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class BottomSheetCityFragment_ViewBinding implements Unbinder {
  private BottomSheetCityFragment target;

  @UiThread
  public BottomSheetCityFragment_ViewBinding(BottomSheetCityFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the failure message when the id is absent or has the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'recyclerView'", RecyclerView.class);
    target.closeFragment = Utils.findRequiredViewAsType(source, R.id.closeFragment, "field 'closeFragment'", LinearLayout.class);
    target.searchCity = Utils.findRequiredViewAsType(source, R.id.searchCity, "field 'searchCity'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetCityFragment target = this.target;
    // target is nulled on the first unbind, so this guard makes any repeat call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.closeFragment = null;
    target.searchCity = null;
  }
}
