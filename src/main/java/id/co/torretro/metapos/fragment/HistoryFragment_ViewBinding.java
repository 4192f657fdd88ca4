/*
 * Binds HistoryFragment's single imageToolbar field to the view with that id, failing at once if
 * the view is missing or is not an ImageView. unbind clears the field again and may run only once.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.imageToolbar = Utils.findRequiredViewAsType(source, R.id.imageToolbar, "field 'imageToolbar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageToolbar = null;
  }
}
