/*
 * Assigns the three view fields of HistorySubscribeFragment by resource id when constructed, and
 * sets them back to null on unbind, which the fragment calls from onDestroyView.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class HistorySubscribeFragment_ViewBinding implements Unbinder {
  private HistorySubscribeFragment target;

  @UiThread
  public HistorySubscribeFragment_ViewBinding(HistorySubscribeFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks a view with this id or the view is of another type. The quoted
    // field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainerList, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySubscribeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.progressBar = null;
  }
}
