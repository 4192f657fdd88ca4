/*
 * Connects CategoryProductActivity's bound view fields to the views with matching ids and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument one looks up every id under the given root. unbind can run only once, because
 * target is null afterwards and a second call throws IllegalStateException.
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

public class CategoryProductActivity_ViewBinding implements Unbinder {
  private CategoryProductActivity target;

  @UiThread
  public CategoryProductActivity_ViewBinding(CategoryProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryProductActivity_ViewBinding(CategoryProductActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.textViewNotFound, "field 'tvNotFound'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.btnNewItem = Utils.findRequiredViewAsType(source, R.id.btnNewItem, "field 'btnNewItem'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.titleCategories = Utils.findRequiredViewAsType(source, R.id.titleCategories, "field 'titleCategories'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnNewItemTab = Utils.findRequiredViewAsType(source, R.id.btnNewItemTab, "field 'btnNewItemTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind fails the check above.
    this.target = null;

    target.recyclerView = null;
    target.tvNotFound = null;
    target.editSearch = null;
    target.edit_search = null;
    target.btnNewItem = null;
    target.swipeLayout = null;
    target.titleCategories = null;
    target.toolbar = null;
    target.btnNewItemTab = null;
  }
}
