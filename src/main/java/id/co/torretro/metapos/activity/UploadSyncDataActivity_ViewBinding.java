/*
 * Connects UploadSyncDataActivity's progress text and dots view to the views found by id, and
 * clears them on unbind. The one-argument constructor searches the activity's window decor view,
 * and a missing or mistyped view makes the lookup fail.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

import pl.tajchert.sample.DotsTextView;

public class UploadSyncDataActivity_ViewBinding implements Unbinder {
  private UploadSyncDataActivity target;

  @UiThread
  public UploadSyncDataActivity_ViewBinding(UploadSyncDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadSyncDataActivity_ViewBinding(UploadSyncDataActivity target, View source) {
    this.target = target;

    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'txtProgress'", TextView.class);
    target.dots = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dots'", DotsTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadSyncDataActivity target = this.target;
    // After the first unbind the target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProgress = null;
    target.dots = null;
  }
}
