/*
 * Looks up each of NewEmployeeActivity's nine widgets by resource id in one view tree, stores it
 * in the activity's matching field, and later sets those fields back to null. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be set
 * when binding runs. Each binder can be unbound once: the first unbind clears target, and a second
 * call throws IllegalStateException.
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

public class NewEmployeeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private NewEmployeeActivity target;

  @UiThread
  public NewEmployeeActivity_ViewBinding(NewEmployeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEmployeeActivity_ViewBinding(NewEmployeeActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the tree or the view is not of the given
    // class. The quoted text only names the field in that error. Note that recyclerView comes from
    // the rvCashier id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCashier, "field 'recyclerView'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.textViewNotFound, "field 'tvNotFound'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    // editSearch and edit_search are two separate ids, and the layout must contain both.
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
    NewEmployeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    // Nulling each reference lets the views be freed along with the activity.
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
