/*
 * Binds TableRoomListActivity's six annotated view fields to their layout ids and clears them on
 * unbind. ButterKnife.bind(this) in the activity's onCreate goes through the decor-view
 * constructor, so lookups cover the whole window. A missing id or wrong view type throws while
 * binding. unbind nulls the target first, so a second call throws IllegalStateException.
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

public class TableRoomListActivity_ViewBinding implements Unbinder {
  private TableRoomListActivity target;

  @UiThread
  public TableRoomListActivity_ViewBinding(TableRoomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableRoomListActivity_ViewBinding(TableRoomListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnNewRoom = Utils.findRequiredViewAsType(source, R.id.btnNewRoom, "field 'btnNewRoom'", LinearLayout.class);
    // The ids use snake case (recycler_view, tv_no_data, tv_store_name) while the fields do not;
    // the @BindView ids in the activity must match these.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStore'", TextView.class);
    // swipeLayout must be present, because the activity calls setOnRefreshListener on it right
    // after binding.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableRoomListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This null doubles as the already-unbound marker checked just above.
    this.target = null;

    target.toolbar = null;
    target.btnNewRoom = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.tvStore = null;
    target.swipeLayout = null;
  }
}
