/*
 * Binds and releases the four layout views that FaqActivity declares with @BindView: the toolbar,
 * the two RecyclerViews and the empty-state text. The constructor looks each one up under the
 * given root, and unbind() clears them once. The question card and show-more text are not bound
 * here; the activity looks them up itself on phones.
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

public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target) {
    // The decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another type. This covers layouts for both
    // phones and tablets, since all four are required.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvFaq = Utils.findRequiredViewAsType(source, R.id.rvFaq, "field 'rvFaq'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvItemMenu, "field 'recyclerView'", RecyclerView.class);
    target.tvNoPopularData = Utils.findRequiredViewAsType(source, R.id.tvNoPopularTopic, "field 'tvNoPopularData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqActivity target = this.target;
    // A second unbind() on the same binding fails here instead of clearing an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvFaq = null;
    target.recyclerView = null;
    target.tvNoPopularData = null;
  }
}
