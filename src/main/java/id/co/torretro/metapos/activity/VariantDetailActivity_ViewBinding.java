/*
 * Binds the views of VariantDetailActivity's layout to its fields and clears them again. A
 * constructor looks up each view by id under a root view and casts it to the field's type, and
 * unbind nulls the same fields. The binding holds the activity as its target until unbind runs,
 * and a second unbind call throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class VariantDetailActivity_ViewBinding implements Unbinder {
  private VariantDetailActivity target;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole window. The
   * activity's content view must already be set when this runs.
   */
  @UiThread
  public VariantDetailActivity_ViewBinding(VariantDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the quoted field when the id is absent under source or
   * the view is not of the stated class. A layout missing any of these views therefore stops
   * binding here.
   */
  @UiThread
  public VariantDetailActivity_ViewBinding(VariantDetailActivity target, View source) {
    this.target = target;

    target.rvVariantDetail = Utils.findRequiredViewAsType(source, R.id.rvVariantDetail, "field 'rvVariantDetail'", RecyclerView.class);
    target.llVariant = Utils.findRequiredViewAsType(source, R.id.llVariant, "field 'llVariant'", LinearLayout.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.btnMinus, "field 'btnMinus'", Button.class);
    // Field and id names differ here and for btnAdd, btnCancel, ivClose, txtdesc, tvVariant and
    // tvTotal. Renaming a layout id means changing the id argument, not the field.
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.editQty, "field 'txtQty'", EditText.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btnPlus, "field 'btnPlus'", Button.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.txtdesc = Utils.findRequiredViewAsType(source, R.id.editDescription, "field 'txtdesc'", EditText.class);
    target.tvVariant = Utils.findRequiredViewAsType(source, R.id.tv_variant_name, "field 'tvVariant'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.txtInitialCstm = Utils.findRequiredViewAsType(source, R.id.txtInitialCstm, "field 'txtInitialCstm'", TextView.class);
    target.txtDescCstm = Utils.findRequiredViewAsType(source, R.id.txtDescCstm, "field 'txtDescCstm'", TextView.class);
    target.txtPriceCstm = Utils.findRequiredViewAsType(source, R.id.txtPriceCstm, "field 'txtPriceCstm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated call throw instead of nulling the fields twice.
    // Nulling the view fields then stops the activity from holding them.
    VariantDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVariantDetail = null;
    target.llVariant = null;
    target.btnMinus = null;
    target.txtQty = null;
    target.btnPlus = null;
    target.btnAdd = null;
    target.btnCancel = null;
    target.ivClose = null;
    target.txtdesc = null;
    target.tvVariant = null;
    target.tvTotal = null;
    target.txtInitialCstm = null;
    target.txtDescCstm = null;
    target.txtPriceCstm = null;
    target.mToolbar = null;
    target.appBar = null;
    target.llItem = null;
  }
}
