/*
 * Binds five SettlementHistoryFragment fields to views found by id in an inflated layout: a
 * SwipeRefreshLayout, a RecyclerView, a Spinner and two EditTexts. unbind sets those fields back
 * to null. Each lookup throws if its id is absent or the view has another type, so the layout must
 * contain all five.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class SettlementHistoryFragment_ViewBinding implements Unbinder {
  private SettlementHistoryFragment target;

  @UiThread
  public SettlementHistoryFragment_ViewBinding(SettlementHistoryFragment target, View source) {
    this.target = target;

    // Every assignment writes straight into the fragment's fields, so none of them may be private.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rvShiftHistoryFg = Utils.findRequiredViewAsType(source, R.id.rvShiftHistoryFg, "field 'rvShiftHistoryFg'", RecyclerView.class);
    target.spinnerMethod = Utils.findRequiredViewAsType(source, R.id.spinnerMethod, "field 'spinnerMethod'", Spinner.class);
    target.inputFrom = Utils.findRequiredViewAsType(source, R.id.input_from, "field 'inputFrom'", EditText.class);
    target.inputTo = Utils.findRequiredViewAsType(source, R.id.input_to, "field 'inputTo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementHistoryFragment target = this.target;
    // The first unbind clears target, so a second call throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.rvShiftHistoryFg = null;
    target.spinnerMethod = null;
    target.inputFrom = null;
    target.inputTo = null;
  }
}
