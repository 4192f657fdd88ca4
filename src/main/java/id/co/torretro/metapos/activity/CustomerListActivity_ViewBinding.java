/*
 * Binds CustomerListActivity's eight annotated view fields to views found by id and releases them.
 * The one-argument constructor searches the activity's decor view; the two-argument form searches
 * any given root. unbind nulls every field and works only once, a second call throws
 * IllegalStateException. After unbind the activity's fields are null, the state its null checks on
 * swipeLayout and recyclerView cover.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class CustomerListActivity_ViewBinding implements Unbinder {
  private CustomerListActivity target;

  @UiThread public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the quoted field, if the id is missing from the tree or the
    // view is of another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tv_not_found, "field 'tvNotFound'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", LinearLayout.class);
    target.btnKonfirmasi = Utils.findRequiredViewAsType(source, R.id.btn_konfirmasi, "field 'btnKonfirmasi'", Button.class);
    // Bound as a plain View, so only the view's presence is checked, not its class.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override @CallSuper public void unbind() {
    CustomerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind is caught by the null check above.
    this.target = null;

    // Nulling the fields stops the activity holding references to views after unbinding.
    target.recyclerView = null;
    target.tvNotFound = null;
    target.swipeLayout = null;
    target.ivClose = null;
    target.editSearch = null;
    target.btnAdd = null;
    target.btnKonfirmasi = null;
    target.viewTop = null;
  }
}
