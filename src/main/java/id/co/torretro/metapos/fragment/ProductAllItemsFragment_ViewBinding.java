/*
 * Connects ProductAllItemsFragment's view fields to the views in an inflated layout, and clears
 * those fields again later. The constructor looks up five views by ID and stores each one in a
 * field of the target fragment. unbind must be called exactly once after that; it nulls the same
 * five fields.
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

public class ProductAllItemsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private ProductAllItemsFragment target;

  @UiThread
  public ProductAllItemsFragment_ViewBinding(ProductAllItemsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails the whole bind if the ID is missing from the layout or the view
    // has another type, so the layout must contain all five views.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainerList, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvSKU, "field 'recyclerView'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_category, "field 'fab'", FloatingActionButton.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.textViewNotFound, "field 'tvNotFound'", TextView.class);
    target.editSearchList = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearchList'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAllItemsFragment target = this.target;
    // A second call to unbind finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.fab = null;
    target.tvNotFound = null;
    target.editSearchList = null;
  }
}
