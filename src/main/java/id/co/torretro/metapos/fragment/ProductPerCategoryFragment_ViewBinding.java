/*
 * Connects ProductPerCategoryFragment's two view fields to the views with ids expandablecategory
 * and swipeContainerList in the inflated layout, and sets them back to null on unbind. Each lookup
 * is required and typed, so a layout missing either id fails at bind time.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ProductPerCategoryFragment_ViewBinding implements Unbinder {
  private ProductPerCategoryFragment target;

  @UiThread
  public ProductPerCategoryFragment_ViewBinding(ProductPerCategoryFragment target, View source) {
    this.target = target;

    target.expandablecategory = Utils.findRequiredViewAsType(source, R.id.expandablecategory, "field 'expandablecategory'", ExpandableListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainerList, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPerCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.expandablecategory = null;
    target.swipeLayout = null;
  }
}
