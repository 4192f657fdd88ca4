/*
 * Binds SettlementHistoryActivity's six view fields to views looked up by resource id, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 * Each lookup throws if the id is absent or the view has another type. unbind may run only once:
 * it drops its target reference first, so a second call throws instead of nulling the fields
 * twice.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class SettlementHistoryActivity_ViewBinding implements Unbinder {
  private SettlementHistoryActivity target;

  @UiThread
  public SettlementHistoryActivity_ViewBinding(SettlementHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementHistoryActivity_ViewBinding(SettlementHistoryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvShiftHistory = Utils.findRequiredViewAsType(source, R.id.rvShiftHistory, "field 'rvShiftHistory'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.spinnerMethod = Utils.findRequiredViewAsType(source, R.id.spinnerMethod, "field 'spinnerMethod'", Spinner.class);
    target.inputFrom = Utils.findRequiredViewAsType(source, R.id.input_from, "field 'inputFrom'", EditText.class);
    target.inputTo = Utils.findRequiredViewAsType(source, R.id.input_to, "field 'inputTo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementHistoryActivity target = this.target;
    // The target reference doubles as the bound or unbound state, and null means unbind already
    // ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's views, and any later use of them fails on a null
    // dereference.
    target.toolbar = null;
    target.rvShiftHistory = null;
    target.swipeLayout = null;
    target.spinnerMethod = null;
    target.inputFrom = null;
    target.inputTo = null;
  }
}
