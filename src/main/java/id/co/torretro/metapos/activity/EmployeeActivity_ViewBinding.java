/*
 * Fills EmployeeActivity's view fields by looking up each layout id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as the
 * root, so it only finds the views after setContentView has run.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class EmployeeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Once it is null, this binding is spent.
   */
  private EmployeeActivity target;

  @UiThread
  public EmployeeActivity_ViewBinding(EmployeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeActivity_ViewBinding(EmployeeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCashier, "field 'recyclerView'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.textViewNotFound, "field 'tvNotFound'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.btnNewItem = Utils.findRequiredViewAsType(source, R.id.btnNewItem, "field 'btnNewItem'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnNewItemTab = Utils.findRequiredViewAsType(source, R.id.btnNewItemTab, "field 'btnNewItemTab'", LinearLayout.class);
    target.btnfilter = Utils.findRequiredViewAsType(source, R.id.btnfilter, "field 'btnfilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null. The adapter observer's null check on
    // recyclerView covers this state.
    target.recyclerView = null;
    target.tvNotFound = null;
    target.editSearch = null;
    target.edit_search = null;
    target.btnNewItem = null;
    target.swipeLayout = null;
    target.toolbar = null;
    target.btnNewItemTab = null;
    target.btnfilter = null;
  }
}
