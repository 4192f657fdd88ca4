/*
 * Binds each view field of HardwareDetailActivity to its view by resource id, and unbind sets the
 * fields back to null. The one-argument constructor looks the views up under the activity window's
 * decor view, so the layout must already be set before binding. The two-argument constructor takes
 * any root view.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

public class HardwareDetailActivity_ViewBinding implements Unbinder {
  private HardwareDetailActivity target;

  @UiThread
  public HardwareDetailActivity_ViewBinding(HardwareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the field's type; the quoted
   * text names the field in the error raised when the view is missing or has another type.
   */
  @UiThread
  public HardwareDetailActivity_ViewBinding(HardwareDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_hardware_detail, "field 'toolbar'", Toolbar.class);
    target.ivHwIcon = Utils.findRequiredViewAsType(source, R.id.iv_hw_icon, "field 'ivHwIcon'", ImageView.class);
    target.tvHwTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_hw_title_top, "field 'tvHwTitleTop'", TextView.class);
    target.tvHwDesc = Utils.findRequiredViewAsType(source, R.id.tv_hw_desc, "field 'tvHwDesc'", TextView.class);
    target.btnCek = Utils.findRequiredViewAsType(source, R.id.btn_ss_cek_harga, "field 'btnCek'", Button.class);
    target.rvMultipleImage = Utils.findRequiredViewAsType(source, R.id.rvMultipleImage, "field 'rvMultipleImage'", RecyclerView.class);
    target.vpSlider = Utils.findRequiredViewAsType(source, R.id.vpSlider, "field 'vpSlider'", ViewPager.class);
    target.llSliderDots = Utils.findRequiredViewAsType(source, R.id.llSliderDots, "field 'llSliderDots'", LinearLayout.class);
  }

  /**
   * Can run only once: target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HardwareDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivHwIcon = null;
    target.tvHwTitleTop = null;
    target.tvHwDesc = null;
    target.btnCek = null;
    target.rvMultipleImage = null;
    target.vpSlider = null;
    target.llSliderDots = null;
  }
}
