/*
 * Binds SettlementTrxTypeHistoryActivity's recycler view and toolbar fields to the views with
 * matching ids, searching the window's decor view when no root is given. unbind clears both fields
 * once, and its null check on target makes a second call throw IllegalStateException.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class SettlementTrxTypeHistoryActivity_ViewBinding implements Unbinder {
  private SettlementTrxTypeHistoryActivity target;

  @UiThread
  public SettlementTrxTypeHistoryActivity_ViewBinding(SettlementTrxTypeHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementTrxTypeHistoryActivity_ViewBinding(SettlementTrxTypeHistoryActivity target, View source) {
    this.target = target;

    // Required lookup: a missing or wrongly typed view raises an exception naming the field, so a
    // layout change breaks binding at creation rather than later.
    target.rvShiftHistory = Utils.findRequiredViewAsType(source, R.id.rvShiftHistory, "field 'rvShiftHistory'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementTrxTypeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShiftHistory = null;
    target.toolbar = null;
  }
}
