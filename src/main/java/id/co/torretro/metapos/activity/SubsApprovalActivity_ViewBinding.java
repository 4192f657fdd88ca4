/*
 * Binds the toolbar, progress bar and web view of SubsApprovalActivity to their views by resource
 * id, and clears them again on unbind. Each lookup requires the view to exist with the expected
 * type, and unbind can be called only once because a second call throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class SubsApprovalActivity_ViewBinding implements Unbinder {
  private SubsApprovalActivity target;

  @UiThread
  public SubsApprovalActivity_ViewBinding(SubsApprovalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubsApprovalActivity_ViewBinding(SubsApprovalActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wvSubsApproval, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsApprovalActivity target = this.target;
    // Clearing target below marks the binding as spent, so a repeated unbind reaches this throw
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.webView = null;
  }
}
