/*
 * Connects HistorySubscribeActivity's list, pull-to-refresh container and progress bar to its
 * fields, and nulls them on unbind. The constructor stores the activity so that unbind can clear
 * the same three fields once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class HistorySubscribeActivity_ViewBinding implements Unbinder {
  private HistorySubscribeActivity target;

  @UiThread
  public HistorySubscribeActivity_ViewBinding(HistorySubscribeActivity target) {
    // The decor view is used as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistorySubscribeActivity_ViewBinding(HistorySubscribeActivity target, View source) {
    this.target = target;

    // Throws if any id is missing or of another class, naming the field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainerList, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySubscribeActivity target = this.target;
    // Repeated unbind calls fail here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.progressBar = null;
  }
}
