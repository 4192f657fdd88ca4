/*
 * Fills the activity's nine view fields by id from a root view and clears them again on unbind.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class PurchaseCartActivity_ViewBinding implements Unbinder {
  private PurchaseCartActivity target;

  @UiThread
  public PurchaseCartActivity_ViewBinding(PurchaseCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseCartActivity_ViewBinding(PurchaseCartActivity target, View source) {
    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_purchase_cart, "field 'recyclerView'", RecyclerView.class);
    target.llHarga = Utils.findRequiredViewAsType(source, R.id.ll_harga, "field 'llHarga'", LinearLayout.class);
    target.ssBerlangganan2 = Utils.findRequiredViewAsType(source, R.id.btn_ss_berlangganan2, "field 'ssBerlangganan2'", Button.class);
    target.btnKeluar = Utils.findRequiredViewAsType(source, R.id.btn_ss_keluar, "field 'btnKeluar'", Button.class);
    target.tvTagihan = Utils.findRequiredViewAsType(source, R.id.tv_ss_tagihan, "field 'tvTagihan'", TextView.class);
    target.tvHarga = Utils.findRequiredViewAsType(source, R.id.tv_ss_harga, "field 'tvHarga'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_ss_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.recyclerView = null;
    target.llHarga = null;
    target.ssBerlangganan2 = null;
    target.btnKeluar = null;
    target.tvTagihan = null;
    target.tvHarga = null;
    target.tvTitle = null;
    target.toolbar = null;
  }
}
