/*
 * Connects HardwareSubscriptionActivity's list, back arrow, loading container and loading image to
 * their views in the layout. Lookups go through Utils.findRequiredViewAsType, which fails when a
 * view is missing or has the wrong type. The single-argument constructor searches the activity
 * window's decor view. unbind clears all four fields and rejects a second call.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class HardwareSubscriptionActivity_ViewBinding implements Unbinder {
  private HardwareSubscriptionActivity target;

  @UiThread
  public HardwareSubscriptionActivity_ViewBinding(HardwareSubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HardwareSubscriptionActivity_ViewBinding(HardwareSubscriptionActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hardware, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ss_back_arrow, "field 'ivBack'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HardwareSubscriptionActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.llLoading = null;
    target.ivLoading = null;
  }
}
