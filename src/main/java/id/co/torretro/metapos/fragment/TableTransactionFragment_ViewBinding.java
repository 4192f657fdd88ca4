/*
 * Connects TableTransactionFragment's annotated view fields to the inflated layout. The
 * constructor looks up each id in source and assigns the view, and findRequiredViewAsType throws
 * when a view is missing or of another type. unbind sets those fields to null and clears the
 * stored target.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class TableTransactionFragment_ViewBinding implements Unbinder {
  /**
   * target becomes null after unbind, and that is how a repeated unbind is detected.
   */
  private TableTransactionFragment target;

  @UiThread
  public TableTransactionFragment_ViewBinding(TableTransactionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_active_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tv_not_found, "field 'tvNotFound'", TextView.class);
    target.tvNotFoundBooked = Utils.findRequiredViewAsType(source, R.id.tv_not_found_booked, "field 'tvNotFoundBooked'", TextView.class);
    target.btnResevasi = Utils.findRequiredViewAsType(source, R.id.btnResevasi, "field 'btnResevasi'", LinearLayout.class);
    target.btnMap = Utils.findRequiredViewAsType(source, R.id.btnMap, "field 'btnMap'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_room, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableTransactionFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewOrder = null;
    target.tvNotFound = null;
    target.tvNotFoundBooked = null;
    target.btnResevasi = null;
    target.btnMap = null;
    target.spinner = null;
  }
}
