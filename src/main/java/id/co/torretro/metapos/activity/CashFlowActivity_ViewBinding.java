/*
 * Connects CashFlowActivity's view fields to the views in its layout, and clears them again. The
 * one-argument constructor looks the views up from the window's decor view. Each lookup throws an
 * exception naming the field when its id is missing or the view has another type. unbind drops the
 * target and sets every bound field to null, and a second call throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CashFlowActivity_ViewBinding implements Unbinder {
  private CashFlowActivity target;

  @UiThread
  public CashFlowActivity_ViewBinding(CashFlowActivity target) {
    // Uses the whole window as the search root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashFlowActivity_ViewBinding(CashFlowActivity target, View source) {
    this.target = target;

    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.textViewNotFound = Utils.findRequiredViewAsType(source, R.id.textViewNotFound, "field 'textViewNotFound'", TextView.class);
    target.linearLayout22 = Utils.findRequiredViewAsType(source, R.id.linearLayout22, "field 'linearLayout22'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btNewCashflow = Utils.findRequiredViewAsType(source, R.id.btNewCashflow, "field 'btNewCashflow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFlowActivity target = this.target;
    // Guards against a double unbind. The target is cleared before the fields, so a repeat call
    // fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.textViewNotFound = null;
    target.linearLayout22 = null;
    target.swipeLayout = null;
    target.toolbar = null;
    target.btNewCashflow = null;
  }
}
