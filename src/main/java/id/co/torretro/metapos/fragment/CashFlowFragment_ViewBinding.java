/*
 * Binds CashFlowFragment's view fields to the views of an inflated layout and clears them again.
 * The constructor looks up each field's view by id in the source view and fails if a view is
 * absent or of another type. unbind sets every field back to null and drops its target, so a
 * second call throws IllegalStateException. The fragment relies on these nulls: its network
 * callbacks test rvHistory to tell whether a view is still bound.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CashFlowFragment_ViewBinding implements Unbinder {
  private CashFlowFragment target;

  @UiThread
  public CashFlowFragment_ViewBinding(CashFlowFragment target, View source) {
    this.target = target;

    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.textViewNotFound = Utils.findRequiredViewAsType(source, R.id.textViewNotFound, "field 'textViewNotFound'", TextView.class);
    target.linearLayout22 = Utils.findRequiredViewAsType(source, R.id.linearLayout22, "field 'linearLayout22'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.btnNewFlow = Utils.findRequiredViewAsType(source, R.id.btnNewFlow, "field 'btnNewFlow'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.textViewNotFound = null;
    target.linearLayout22 = null;
    target.swipeLayout = null;
    target.btnNewFlow = null;
  }
}
