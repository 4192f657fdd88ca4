/*
 * Binds the employee sheet's seven view fields to views in the inflated layout by id, and clears
 * them on unbind. The constructor fills the fields that the fragment's click listeners and list
 * setup depend on. Each lookup throws if its id is absent or the view has another type, so the
 * layout must contain all seven. unbind may run only once, since the second call finds no target
 * and throws IllegalStateException.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class BottomSheetEmpolyeeFragment_ViewBinding implements Unbinder {
  private BottomSheetEmpolyeeFragment target;

  @UiThread
  public BottomSheetEmpolyeeFragment_ViewBinding(BottomSheetEmpolyeeFragment target, View source) {
    this.target = target;

    // The same list id as the city sheet is reused here, so both layouts must declare a
    // RecyclerView with that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'recyclerView'", RecyclerView.class);
    target.closeFragment = Utils.findRequiredViewAsType(source, R.id.closeFragment, "field 'closeFragment'", LinearLayout.class);
    target.searchEmployee = Utils.findRequiredViewAsType(source, R.id.searchEmployee, "field 'searchEmployee'", EditText.class);
    target.selectDefault = Utils.findRequiredViewAsType(source, R.id.selectDefault, "field 'selectDefault'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
    target.titleBottomSheet = Utils.findRequiredViewAsType(source, R.id.titleBottomSheet, "field 'titleBottomSheet'", TextView.class);
    target.btnSaveCashier = Utils.findRequiredViewAsType(source, R.id.btnSaveCashier, "field 'btnSaveCashier'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetEmpolyeeFragment target = this.target;
    // The target is dropped before the fields are cleared, so even a failing clear cannot allow a
    // second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is gone, and any
    // later use of them throws NullPointerException.
    target.recyclerView = null;
    target.closeFragment = null;
    target.searchEmployee = null;
    target.selectDefault = null;
    target.btnAdd = null;
    target.titleBottomSheet = null;
    target.btnSaveCashier = null;
  }
}
