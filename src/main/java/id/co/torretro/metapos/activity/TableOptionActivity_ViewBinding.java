/*
 * Butter Knife view binding for TableOptionActivity: it assigns the close icon and the merge and
 * move rows from the layout, and unbind clears them again.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class TableOptionActivity_ViewBinding implements Unbinder {
  private TableOptionActivity target;

  @UiThread
  public TableOptionActivity_ViewBinding(TableOptionActivity target) {
    // Binds against the decor view, so the ids are looked up across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableOptionActivity_ViewBinding(TableOptionActivity target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.ll_mergeTable = Utils.findRequiredViewAsType(source, R.id.ll_mergeTable, "field 'll_mergeTable'", LinearLayout.class);
    target.ll_moveTable = Utils.findRequiredViewAsType(source, R.id.ll_moveTable, "field 'll_moveTable'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableOptionActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.ll_mergeTable = null;
    target.ll_moveTable = null;
  }
}
