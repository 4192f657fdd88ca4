/*
 * Connects the five views RoomDetailActivity marks with @BindView (close button, grid, add icon,
 * horizontal scroller and room spinner) to their layout ids, and unbind sets each of them back to
 * null.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class RoomDetailActivity_ViewBinding implements Unbinder {
  private RoomDetailActivity target;

  @UiThread
  public RoomDetailActivity_ViewBinding(RoomDetailActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomDetailActivity_ViewBinding(RoomDetailActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and each throws on a missing or wrongly typed view, so binding
    // stops at the first layout id that is absent.
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.hScroll = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'hScroll'", HorizontalScrollView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_room, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDetailActivity target = this.target;
    // Clearing twice throws. After unbind, the activity no longer reaches its views through these
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClose = null;
    target.mRecyclerView = null;
    target.ivAdd = null;
    target.hScroll = null;
    target.spinner = null;
  }
}
