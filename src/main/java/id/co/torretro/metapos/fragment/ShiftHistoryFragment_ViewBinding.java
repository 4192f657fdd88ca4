/*
 * Wires the shift history screen's views into the fragment's fields. The constructor looks up the
 * swipe-to-refresh container and the list by id in the given root view and assigns them, and
 * unbind later sets both back to null so the fragment no longer holds them.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ShiftHistoryFragment_ViewBinding implements Unbinder {
  private ShiftHistoryFragment target;

  @UiThread
  public ShiftHistoryFragment_ViewBinding(ShiftHistoryFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rvShiftHistoryFg = Utils.findRequiredViewAsType(source, R.id.rvShiftHistoryFg, "field 'rvShiftHistoryFg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftHistoryFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.rvShiftHistoryFg = null;
  }
}
