/*
 * Connects ProductNewFragment's six view fields to views found by ID in its inflated layout, and
 * sets them back to null on unbind. ButterKnife.bind in the fragment returns this object as its
 * Unbinder. The fragment calls unbind at the end of onDestroyView, after which its view fields
 * read null.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ProductNewFragment_ViewBinding implements Unbinder {
  private ProductNewFragment target;

  @UiThread
  public ProductNewFragment_ViewBinding(ProductNewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvSKU, "field 'recyclerView'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.textViewNotFound, "field 'tvNotFound'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainerList, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // btnNewItem and submitLang are both looked up as LinearLayout. The layout must declare those
    // IDs as LinearLayout or a subclass, or the lookup throws.
    target.btnNewItem = Utils.findRequiredViewAsType(source, R.id.btnNewItem, "field 'btnNewItem'", LinearLayout.class);
    target.submitLang = Utils.findRequiredViewAsType(source, R.id.submit_lang, "field 'submitLang'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductNewFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNotFound = null;
    target.swipeLayout = null;
    target.toolbar = null;
    target.btnNewItem = null;
    target.submitLang = null;
  }
}
