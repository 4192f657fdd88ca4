/*
 * Binds the views of TableOrderDetailActivity's layout to twenty of its fields, then clears them
 * again. The one-argument constructor uses the activity window's decor view as the root and
 * delegates to the two-argument constructor. That constructor looks up each id under the root and
 * casts it to the field's type. The lookup throws IllegalStateException, with the quoted field
 * description, when a view is missing or has the wrong type. unbind nulls the stored target before
 * clearing the fields, so a second call fails instead of silently doing nothing.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class TableOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind uses it as the marker that
   * bindings are still live.
   */
  private TableOrderDetailActivity target;

  @UiThread
  public TableOrderDetailActivity_ViewBinding(TableOrderDetailActivity target) {
    // With no explicit root, every id is searched in the whole window hierarchy, including the
    // toolbar and content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableOrderDetailActivity_ViewBinding(TableOrderDetailActivity target, View source) {
    // The target is stored before any lookup, but if a lookup throws, the partially assigned
    // fields stay set.
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field name and the layout id differ here: the field recyclerView is bound to the id
    // rvProduct.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'recyclerView'", RecyclerView.class);
    target.bgStatus = Utils.findRequiredViewAsType(source, R.id.bgStatus, "field 'bgStatus'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.icStatus = Utils.findRequiredViewAsType(source, R.id.icStatus, "field 'icStatus'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.nameTitle, "field 'nameTitle'", TextView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.orderTitle, "field 'orderTitle'", TextView.class);
    target.orderValue = Utils.findRequiredViewAsType(source, R.id.orderValue, "field 'orderValue'", TextView.class);
    target.mejaTitle = Utils.findRequiredViewAsType(source, R.id.mejaTitle, "field 'mejaTitle'", TextView.class);
    target.nomorMeja = Utils.findRequiredViewAsType(source, R.id.nomorMeja, "field 'nomorMeja'", TextView.class);
    target.nameVal = Utils.findRequiredViewAsType(source, R.id.nameVal, "field 'nameVal'", TextView.class);
    target.cartShop = Utils.findRequiredViewAsType(source, R.id.cartShop, "field 'cartShop'", ImageView.class);
    target.box_printList = Utils.findRequiredViewAsType(source, R.id.box_printList, "field 'box_printList'", LinearLayout.class);
    target.detList = Utils.findRequiredViewAsType(source, R.id.detList, "field 'detList'", ImageView.class);
    target.detPrint = Utils.findRequiredViewAsType(source, R.id.detPrint, "field 'detPrint'", ImageView.class);
    target.leftArrow = Utils.findRequiredViewAsType(source, R.id.leftArrow, "field 'leftArrow'", ImageView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
    target.icGroup = Utils.findRequiredViewAsType(source, R.id.icGroup, "field 'icGroup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second unbind therefore throws, even though the clearing below still uses the local copy.
    TableOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no references to views
    // after unbind.
    target.tvStatus = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.bgStatus = null;
    target.btnSave = null;
    target.icStatus = null;
    target.background = null;
    target.nameTitle = null;
    target.orderTitle = null;
    target.orderValue = null;
    target.mejaTitle = null;
    target.nomorMeja = null;
    target.nameVal = null;
    target.cartShop = null;
    target.box_printList = null;
    target.detList = null;
    target.detPrint = null;
    target.leftArrow = null;
    target.rightArrow = null;
    target.icGroup = null;
  }
}
