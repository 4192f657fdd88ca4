/*
 * Binds the toolbar and detail image view of an ImageDetailViewActivity to views found under a
 * root view, and sets both fields back to null in unbind. The one-argument constructor uses the
 * window's decor view as the root, so the layout must already be set when it runs.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ImageDetailViewActivity_ViewBinding implements Unbinder {
  private ImageDetailViewActivity target;

  @UiThread
  public ImageDetailViewActivity_ViewBinding(ImageDetailViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDetailViewActivity_ViewBinding(ImageDetailViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if R.id.tbDetail is missing or is not a Toolbar, and the quoted
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tbDetail, "field 'toolbar'", Toolbar.class);
    target.ivDetailImage = Utils.findRequiredViewAsType(source, R.id.ivDetailImage, "field 'ivDetailImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDetailViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivDetailImage = null;
  }
}
