/*
 * Binds each view field of HardwareDurationActivity to its view by resource id, and unbind clears
 * the fields again. The one-argument constructor searches the activity window's decor view, so
 * setContentView must already have run; the two-argument one accepts any root view. Binding fails
 * with an error naming the field when a required view is missing or has another type.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class HardwareDurationActivity_ViewBinding implements Unbinder {
  private HardwareDurationActivity target;

  @UiThread
  public HardwareDurationActivity_ViewBinding(HardwareDurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field cleared in unbind is set here, so the two must stay in step when a bound view is
   * added or removed.
   */
  @UiThread
  public HardwareDurationActivity_ViewBinding(HardwareDurationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_hardware_duration, "field 'toolbar'", Toolbar.class);
    target.tvTPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTPrice'", TextView.class);
    target.tvOPrice = Utils.findRequiredViewAsType(source, R.id.tv_ori_price, "field 'tvOPrice'", TextView.class);
    target.tvSewa = Utils.findRequiredViewAsType(source, R.id.tv_sewa, "field 'tvSewa'", TextView.class);
    target.tvBeli = Utils.findRequiredViewAsType(source, R.id.tv_beli, "field 'tvBeli'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_ss_amount, "field 'tvAmount'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitprice, "field 'tvUnitPrice'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_ss_amount, "field 'llAmount'", LinearLayout.class);
    target.llSewa = Utils.findRequiredViewAsType(source, R.id.ll_sewa, "field 'llSewa'", LinearLayout.class);
    target.llBeli = Utils.findRequiredViewAsType(source, R.id.ll_beli, "field 'llBeli'", LinearLayout.class);
    target.btnPlusA = Utils.findRequiredViewAsType(source, R.id.btn_ss_plus_a, "field 'btnPlusA'", Button.class);
    target.btnMinA = Utils.findRequiredViewAsType(source, R.id.btn_ss_min_a, "field 'btnMinA'", Button.class);
    target.btnReq = Utils.findRequiredViewAsType(source, R.id.btn_request, "field 'btnReq'", Button.class);
  }

  /**
   * Clears target before the fields, so a second call throws IllegalStateException instead of
   * running again; a subclass that overrides this method must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    HardwareDurationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTPrice = null;
    target.tvOPrice = null;
    target.tvSewa = null;
    target.tvBeli = null;
    target.tvAmount = null;
    target.tvUnitPrice = null;
    target.llAmount = null;
    target.llSewa = null;
    target.llBeli = null;
    target.btnPlusA = null;
    target.btnMinA = null;
    target.btnReq = null;
  }
}
