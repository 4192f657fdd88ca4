/*
 * Wires six fields of the open-bill activity to views found by id: a search box, a list, a
 * not-found label, a toolbar, a bill-type spinner and a sort icon. Unbind sets all six back to
 * null. The one-argument constructor reads the decor view when it runs, so the activity's content
 * view must already be set, or the first missing id throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class OpenBillActivity_ViewBinding implements Unbinder {
  private OpenBillActivity target;

  @UiThread
  public OpenBillActivity_ViewBinding(OpenBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBillActivity_ViewBinding(OpenBillActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the first failure
    // stops binding and the later fields stay unset.
    target.etInputSearch = Utils.findRequiredViewAsType(source, R.id.etInputSearch, "field 'etInputSearch'", EditText.class);
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tvNotFound, "field 'tvNotFound'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerBillType = Utils.findRequiredViewAsType(source, R.id.spinnerBillType, "field 'spinnerBillType'", Spinner.class);
    target.ivSortingBill = Utils.findRequiredViewAsType(source, R.id.ivSortingBill, "field 'ivSortingBill'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields a second
    // time.
    this.target = null;

    target.etInputSearch = null;
    target.rvStore = null;
    target.tvNotFound = null;
    target.toolbar = null;
    target.spinnerBillType = null;
    target.ivSortingBill = null;
  }
}
