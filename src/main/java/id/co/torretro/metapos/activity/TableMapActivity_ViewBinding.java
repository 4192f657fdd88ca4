/*
 * Butter Knife view binding for TableMapActivity: the constructor looks up seven views by id and
 * assigns them to the activity's fields, and unbind sets those same fields back to null.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class TableMapActivity_ViewBinding implements Unbinder {
  private TableMapActivity target;

  @UiThread
  public TableMapActivity_ViewBinding(TableMapActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableMapActivity_ViewBinding(TableMapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // the layout, so a layout change that drops a view is caught at bind time.
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    target.llGroupTable = Utils.findRequiredViewAsType(source, R.id.llGroupTable, "field 'llGroupTable'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalTable = Utils.findRequiredViewAsType(source, R.id.tvTotalTable, "field 'tvTotalTable'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_room, "field 'spinner'", Spinner.class);
    target.btnChangeTable = Utils.findRequiredViewAsType(source, R.id.btnChangeTable, "field 'btnChangeTable'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableMapActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClose = null;
    target.llOption = null;
    target.llGroupTable = null;
    target.recyclerView = null;
    target.tvTotalTable = null;
    target.spinner = null;
    target.btnChangeTable = null;
  }
}
