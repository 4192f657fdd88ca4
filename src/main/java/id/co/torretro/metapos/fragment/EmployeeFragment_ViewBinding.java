/*
 * Binds five views of the employee list layout to the fields of an EmployeeFragment through
 * ButterKnife's Unbinder contract. Lookups fail at bind time when a view is missing or has another
 * type. unbind nulls the same fields and can run only once per binding.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class EmployeeFragment_ViewBinding implements Unbinder {
  private EmployeeFragment target;

  @UiThread
  public EmployeeFragment_ViewBinding(EmployeeFragment target, View source) {
    this.target = target;

    // EmployeeFragment fetches rvCashier again with findViewById after binding, and gets the same
    // view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCashier, "field 'recyclerView'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.textViewNotFound, "field 'tvNotFound'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.btnNewItem = Utils.findRequiredViewAsType(source, R.id.btnNewItem, "field 'btnNewItem'", FloatingActionButton.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeFragment target = this.target;
    // A second call throws IllegalStateException. After this runs, swipeLayout is null, which
    // EmployeeFragment's async callbacks test to detect a destroyed view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNotFound = null;
    target.editSearch = null;
    target.btnNewItem = null;
    target.swipeLayout = null;
  }
}
