/*
 * Wires CustomerEditActivity's annotated view fields to views found by id and clears them again.
 * The one-argument constructor searches the activity's decor view. unbind nulls the same four
 * fields and may succeed only once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.CustomViewPager;

public class CustomerEditActivity_ViewBinding implements Unbinder {
  private CustomerEditActivity target;

  @UiThread public CustomerEditActivity_ViewBinding(CustomerEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerEditActivity_ViewBinding(CustomerEditActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the tree or the view
    // is of another class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override @CallSuper public void unbind() {
    CustomerEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check above and
    // throws.
    this.target = null;

    target.mToolbar = null;
    target.appBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
