/*
 * Binds PromoActivity's view fields to views found by id and clears them again. The one-argument
 * constructor searches from the activity window's decor view. Each lookup throws if its id is
 * missing or the view has the wrong type, and the message names the field. unbind nulls those nine
 * fields and can run once; a second call throws IllegalStateException.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class PromoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PromoActivity target;

  @UiThread
  public PromoActivity_ViewBinding(PromoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoActivity_ViewBinding(PromoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvSKU, "field 'recyclerView'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.textViewNotFound, "field 'tvNotFound'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.btnNewItemTab = Utils.findRequiredViewAsType(source, R.id.btnNewItem, "field 'btnNewItemTab'", LinearLayout.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.searchTop, "field 'searchTop'", LinearLayout.class);
    target.btnfilter = Utils.findRequiredViewAsType(source, R.id.btnfilter, "field 'btnfilter'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainerList, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound even while the fields are still
    // being reset.
    this.target = null;

    target.recyclerView = null;
    target.tvNotFound = null;
    target.editSearch = null;
    target.btnNewItemTab = null;
    target.edit_search = null;
    target.toolbar = null;
    target.searchTop = null;
    target.btnfilter = null;
    target.swipeLayout = null;
  }
}
