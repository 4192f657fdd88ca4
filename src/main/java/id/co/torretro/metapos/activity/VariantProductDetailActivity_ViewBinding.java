/*
 * Binds the five views of VariantProductDetailActivity's layout to its fields and clears them on
 * unbind, matching the @BindView ids declared on the activity.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class VariantProductDetailActivity_ViewBinding implements Unbinder {
  private VariantProductDetailActivity target;

  @UiThread
  public VariantProductDetailActivity_ViewBinding(VariantProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view that is missing under source, or is of another class, fails the lookup with an error
   * naming the quoted field. btnAdd comes from the btnNewItem id.
   */
  @UiThread
  public VariantProductDetailActivity_ViewBinding(VariantProductDetailActivity target,
      View source) {
    this.target = target;

    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnNewItem, "field 'btnAdd'", LinearLayout.class);
    target.rvVariant = Utils.findRequiredViewAsType(source, R.id.rvVariant, "field 'rvVariant'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.btnfilter = Utils.findRequiredViewAsType(source, R.id.btnfilter, "field 'btnfilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields makes a second unbind throw instead of running again.
    // Nulling the fields stops the activity from holding the views.
    VariantProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdd = null;
    target.rvVariant = null;
    target.toolbar = null;
    target.edit_search = null;
    target.btnfilter = null;
  }
}
