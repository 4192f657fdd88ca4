/*
 * Binds the category list RecyclerView, layout id rvSKU, to DialogSpinnerActivity.recyclerView and
 * nulls it on unbind, which throws if called a second time.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class DialogSpinnerActivity_ViewBinding implements Unbinder {
  private DialogSpinnerActivity target;

  @UiThread
  public DialogSpinnerActivity_ViewBinding(DialogSpinnerActivity target) {
    // Searches from the decor view, so the activity's content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSpinnerActivity_ViewBinding(DialogSpinnerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvSKU, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSpinnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
