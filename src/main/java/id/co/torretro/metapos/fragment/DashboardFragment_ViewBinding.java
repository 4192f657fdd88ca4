/*
 * Fills DashboardFragment's eight view fields with the views found by id in the inflated layout,
 * and clears them again. The constructor looks up each view as its declared type, and unbind sets
 * the same fields to null and may be called only once.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.MaterialEditTextCust;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  @UiThread
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wvDashboard, "field 'webView'", WebView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.checkReport = Utils.findRequiredViewAsType(source, R.id.checkReport, "field 'checkReport'", LinearLayout.class);
    target.inputFrom = Utils.findRequiredViewAsType(source, R.id.input_from, "field 'inputFrom'", MaterialEditTextCust.class);
    target.inputTo = Utils.findRequiredViewAsType(source, R.id.input_to, "field 'inputTo'", MaterialEditTextCust.class);
    target.imageToolbar = Utils.findRequiredViewAsType(source, R.id.imageToolbar, "field 'imageToolbar'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    // target is cleared before the fields are reset, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.tabLayout = null;
    target.checkReport = null;
    target.inputFrom = null;
    target.inputTo = null;
    target.imageToolbar = null;
    target.toolbar = null;
  }
}
