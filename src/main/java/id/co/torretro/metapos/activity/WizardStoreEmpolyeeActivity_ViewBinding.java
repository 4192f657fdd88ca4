/*
 * Connects each view field of the employee list activity to its view in the inflated layout by id,
 * checking its type, and clears those fields again on unbind.
 */
package id.co.torretro.metapos.activity;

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

public class WizardStoreEmpolyeeActivity_ViewBinding implements Unbinder {
  private WizardStoreEmpolyeeActivity target;

  @UiThread
  public WizardStoreEmpolyeeActivity_ViewBinding(WizardStoreEmpolyeeActivity target) {
    // With no root view given, lookups start from the window's decor view, which holds the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WizardStoreEmpolyeeActivity_ViewBinding(WizardStoreEmpolyeeActivity target, View source) {
    this.target = target;

    // The lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain every bound view.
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
    WizardStoreEmpolyeeActivity target = this.target;
    // A second unbind throws, because the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.closeFragment = null;
    target.searchEmployee = null;
    target.selectDefault = null;
    target.btnAdd = null;
    target.titleBottomSheet = null;
    target.btnSaveCashier = null;
  }
}
