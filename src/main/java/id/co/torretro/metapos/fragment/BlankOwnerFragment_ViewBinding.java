/*
 * Fills the tvDesc field of BlankOwnerFragment from an inflated view by id, and sets that field
 * back to null on unbind.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class BlankOwnerFragment_ViewBinding implements Unbinder {
  private BlankOwnerFragment target;

  @UiThread
  public BlankOwnerFragment_ViewBinding(BlankOwnerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no tvDesc or it is not a TextView, so
    // binding fails early.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlankOwnerFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
  }
}
