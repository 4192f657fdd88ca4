/*
 * Binds FaqFeatureActivity's annotated view fields by looking up each id in a source view and
 * casting it to the field's type. It clears those fields again on unbind.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class FaqFeatureActivity_ViewBinding implements Unbinder {
  private FaqFeatureActivity target;

  @UiThread
  public FaqFeatureActivity_ViewBinding(FaqFeatureActivity target) {
    // With no view given, the window's decor view is searched, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqFeatureActivity_ViewBinding(FaqFeatureActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is of another type, so a layout
    // without one of these ids fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvItemMenuFeature, "field 'recyclerView'", RecyclerView.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tvCaptioninFaqFeature, "field 'tvCaption'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.noavailableFAQFeature, "field 'tvNoData'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqFeatureActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCaption = null;
    target.tvNoData = null;
    target.toolbar = null;
  }
}
