/*
 * Connects a CartActivity to its layout: twelve fields are filled by resource id, and the
 * view-bill button also routes its clicks to the activity's onViewClicked. Besides the target, the
 * binding keeps only that button's view, so unbind can detach the listener. unbind clears the
 * fields and the listener once; calling it twice throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * Plain reference to the view-bill button, kept so unbind can remove its click listener after
   * the typed field has been cleared.
   */
  private View ibViewBillView;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    target.ibOpenBill = Utils.findRequiredViewAsType(source, R.id.ibOpenBill, "field 'ibOpenBill'", Button.class);
    View view;
    // Looked up as a plain View first because the same view serves both the typed ibViewBill field
    // and the click listener; castView then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.ibViewBill, "field 'ibViewBill' and method 'onViewClicked'");
    target.ibViewBill = Utils.castView(view, R.id.ibViewBill, "field 'ibViewBill'", ImageButton.class);
    ibViewBillView = view;
    // The debouncing listener ignores taps that arrive before the previous tap has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.totalCart = Utils.findRequiredViewAsType(source, R.id.totalCart, "field 'totalCart'", TextView.class);
    target.backpath = Utils.findRequiredViewAsType(source, R.id.backpath, "field 'backpath'", ImageView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all_items, "field 'cbAll'", CheckBox.class);
    target.cart_badge = Utils.findRequiredViewAsType(source, R.id.cart_badge, "field 'cart_badge'", TextView.class);
    target.btn_konfirmasi = Utils.findRequiredViewAsType(source, R.id.btn_konfirmasi, "field 'btn_konfirmasi'", Button.class);
    target.linearLayoutBtn = Utils.findRequiredViewAsType(source, R.id.linearLayoutBtn, "field 'linearLayoutBtn'", LinearLayout.class);
    target.llCustomerInfo = Utils.findRequiredViewAsType(source, R.id.llCustomerInfo, "field 'llCustomerInfo'", LinearLayout.class);
    target.orderVal = Utils.findRequiredViewAsType(source, R.id.orderVal, "field 'orderVal'", TextView.class);
    target.tableVal = Utils.findRequiredViewAsType(source, R.id.tableVal, "field 'tableVal'", TextView.class);
    target.iconOrder = Utils.findRequiredViewAsType(source, R.id.iconOrder, "field 'iconOrder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // Nulling the target first makes a second unbind fail this check instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibOpenBill = null;
    target.ibViewBill = null;
    target.totalCart = null;
    target.backpath = null;
    target.cbAll = null;
    target.cart_badge = null;
    target.btn_konfirmasi = null;
    target.linearLayoutBtn = null;
    target.llCustomerInfo = null;
    target.orderVal = null;
    target.tableVal = null;
    target.iconOrder = null;

    ibViewBillView.setOnClickListener(null);
    ibViewBillView = null;
  }
}
