/*
 * Binds StoreNewActivity's view fields to the views in its layout and clears them again on unbind.
 * The one-argument constructor searches the activity's window decor view; the two-argument one
 * searches any given root. Every lookup is required, so a missing id or a view of the wrong type
 * throws, naming the field in the message.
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

public class StoreNewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind can be detected.
   */
  private StoreNewActivity target;

  @UiThread
  public StoreNewActivity_ViewBinding(StoreNewActivity target) {
    // The decor view contains everything added by setContentView, so this must run after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreNewActivity_ViewBinding(StoreNewActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'recyclerView'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.textViewNotFound, "field 'tvNotFound'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.btnNewItem = Utils.findRequiredViewAsType(source, R.id.btnNewItem, "field 'btnNewItem'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnNewItemTab = Utils.findRequiredViewAsType(source, R.id.btnNewItemTab, "field 'btnNewItemTab'", LinearLayout.class);
    target.btnfilter = Utils.findRequiredViewAsType(source, R.id.btnfilter, "field 'btnfilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreNewActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which the null check on recyclerView in
    // setRecyclerView's observer allows for.
    target.recyclerView = null;
    target.tvNotFound = null;
    target.editSearch = null;
    target.edit_search = null;
    target.btnNewItem = null;
    target.swipeLayout = null;
    target.toolbar = null;
    target.btnNewItemTab = null;
    target.btnfilter = null;
  }
}
