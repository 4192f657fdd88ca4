/*
 * Binds FaqListActivity's four annotated view fields by looking up each id in a source view and
 * casting it to the field's type. It clears those fields again on unbind.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class FaqListActivity_ViewBinding implements Unbinder {
  private FaqListActivity target;

  @UiThread
  public FaqListActivity_ViewBinding(FaqListActivity target) {
    // The decor view is searched by default, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqListActivity_ViewBinding(FaqListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or of the wrong view type, so binding fails
    // before onCreate uses any field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvListQuestion, "field 'recyclerView'", RecyclerView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.titleDescListQA, "field 'tvTitleDesc'", TextView.class);
    target.btnHelpCenter = Utils.findRequiredViewAsType(source, R.id.btnHelpCenter, "field 'btnHelpCenter'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqListActivity target = this.target;
    // target is cleared before the fields, so any unbind after the first throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitleDesc = null;
    target.btnHelpCenter = null;
    target.toolbar = null;
  }
}
