/*
 * Connects the six views that ReportMobileDetailFragment needs by id into its fields, failing if
 * any view is absent or of the wrong type. unbind nulls those fields and can run only once per
 * binding.
 */
package id.co.torretro.metapos.fragment;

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

public class ReportMobileDetailFragment_ViewBinding implements Unbinder {
  private ReportMobileDetailFragment target;

  @UiThread
  public ReportMobileDetailFragment_ViewBinding(ReportMobileDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view's class does not match; the
    // quoted field name appears in that error.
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
    ReportMobileDetailFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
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
