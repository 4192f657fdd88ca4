/*
 * Finds the store list, the two buttons and the notice text of ExpiredChooseStoreActivity in its
 * layout, assigns them to the activity's fields, and nulls them on unbind. Every id is required,
 * so a missing view or one of the wrong type makes construction throw.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ExpiredChooseStoreActivity_ViewBinding implements Unbinder {
  private ExpiredChooseStoreActivity target;

  @UiThread
  public ExpiredChooseStoreActivity_ViewBinding(ExpiredChooseStoreActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpiredChooseStoreActivity_ViewBinding(ExpiredChooseStoreActivity target, View source) {
    this.target = target;

    // The fields take differently named ids: recyclerView takes rvStoreExpired and btnActivate
    // takes btn_activate, and it is the ids that must match the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvStoreExpired, "field 'recyclerView'", RecyclerView.class);
    target.btnLangganan = Utils.findRequiredViewAsType(source, R.id.btnLangganan, "field 'btnLangganan'", Button.class);
    target.btnActivate = Utils.findRequiredViewAsType(source, R.id.btn_activate, "field 'btnActivate'", Button.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiredChooseStoreActivity target = this.target;
    // The first unbind clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnLangganan = null;
    target.btnActivate = null;
    target.tvNotice = null;
  }
}
