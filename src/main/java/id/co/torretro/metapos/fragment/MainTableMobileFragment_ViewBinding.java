/*
 * Ties the fragment's ten view fields to views in the inflated layout by id, and clears them
 * again. The constructor fetches each view with Utils.findRequiredViewAsType, which fails when the
 * id is absent or the view has another type. unbind nulls the fields so the fragment can tell its
 * views are gone.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class MainTableMobileFragment_ViewBinding implements Unbinder {
  private MainTableMobileFragment target;

  @UiThread
  public MainTableMobileFragment_ViewBinding(MainTableMobileFragment target, View source) {
    this.target = target;

    target.tvOrderNotFound = Utils.findRequiredViewAsType(source, R.id.tvOrder_not_found, "field 'tvOrderNotFound'", TextView.class);
    target.tvTablesNotFound = Utils.findRequiredViewAsType(source, R.id.tvTables_not_found, "field 'tvTablesNotFound'", TextView.class);
    target.tvRsvpNotFound = Utils.findRequiredViewAsType(source, R.id.tvRsvp_not_found, "field 'tvRsvpNotFound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewTable = Utils.findRequiredViewAsType(source, R.id.recycler_view_table, "field 'recyclerViewTable'", RecyclerView.class);
    target.recyclerViewRsvp = Utils.findRequiredViewAsType(source, R.id.recycler_view_rsvp, "field 'recyclerViewRsvp'", RecyclerView.class);
    target.detOrder = Utils.findRequiredViewAsType(source, R.id.detOrder, "field 'detOrder'", TextView.class);
    target.detRsvp = Utils.findRequiredViewAsType(source, R.id.detRsvp, "field 'detRsvp'", TextView.class);
    target.detTable = Utils.findRequiredViewAsType(source, R.id.detTable, "field 'detTable'", TextView.class);
    target.btnFastOrder = Utils.findRequiredViewAsType(source, R.id.btnFastOrder, "field 'btnFastOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTableMobileFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, recyclerView == null is the test the fragment uses to skip
    // refreshes once its view has been destroyed.
    target.tvOrderNotFound = null;
    target.tvTablesNotFound = null;
    target.tvRsvpNotFound = null;
    target.recyclerView = null;
    target.recyclerViewTable = null;
    target.recyclerViewRsvp = null;
    target.detOrder = null;
    target.detRsvp = null;
    target.detTable = null;
    target.btnFastOrder = null;
  }
}
