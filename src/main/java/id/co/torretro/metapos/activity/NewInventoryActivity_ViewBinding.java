/*
 * Binds NewInventoryActivity's tabLayout, pager and toolbar by resource id from a view tree, using
 * the window decor view by default, and nulls all three on unbind. A second unbind throws
 * IllegalStateException, because the first one clears target.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.CustomViewPager;

public class NewInventoryActivity_ViewBinding implements Unbinder {
  private NewInventoryActivity target;

  @UiThread
  public NewInventoryActivity_ViewBinding(NewInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInventoryActivity_ViewBinding(NewInventoryActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The pager id must name a CustomViewPager in the layout, or this typed lookup throws.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
    target.toolbar = null;
  }
}
