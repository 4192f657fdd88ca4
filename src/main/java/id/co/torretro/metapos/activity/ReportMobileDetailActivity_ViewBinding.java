/*
 * Fills ReportMobileDetailActivity's six view fields by looking up each id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Utils.findRequiredViewAsType fails if a view is missing or has the wrong type,
 * naming the field in its message. unbind nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.MaterialEditTextCust;

public class ReportMobileDetailActivity_ViewBinding implements Unbinder {
  private ReportMobileDetailActivity target;

  @UiThread
  public ReportMobileDetailActivity_ViewBinding(ReportMobileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportMobileDetailActivity_ViewBinding(ReportMobileDetailActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wvDashboard, "field 'webView'", WebView.class);
    target.spinnerStore = Utils.findRequiredViewAsType(source, R.id.spinnerStore, "field 'spinnerStore'", Spinner.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.llStore, "field 'llStore'", LinearLayout.class);
    target.inputFrom = Utils.findRequiredViewAsType(source, R.id.input_from, "field 'inputFrom'", MaterialEditTextCust.class);
    target.inputTo = Utils.findRequiredViewAsType(source, R.id.input_to, "field 'inputTo'", MaterialEditTextCust.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportMobileDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.spinnerStore = null;
    target.llStore = null;
    target.inputFrom = null;
    target.inputTo = null;
  }
}
