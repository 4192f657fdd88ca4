/*
 * Binds the four view fields of TableOrderListFragment from the inflated layout, and clears them
 * again on unbind. The constructor looks up each id in the source view as a required view of the
 * given type, and unbind sets the same fields back to null.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class TableOrderListFragment_ViewBinding implements Unbinder {
  private TableOrderListFragment target;

  @UiThread
  public TableOrderListFragment_ViewBinding(TableOrderListFragment target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing from the layout or has a different
    // view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.orderFast = Utils.findRequiredViewAsType(source, R.id.orderFast, "field 'orderFast'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.page, "field 'page'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableOrderListFragment target = this.target;
    // A second call finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.orderFast = null;
    target.swipeLayout = null;
    target.page = null;
  }
}
