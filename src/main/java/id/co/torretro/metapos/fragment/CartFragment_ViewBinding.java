/*
 * Connects CartFragment to its inflated layout: four views are found by id and stored in the
 * fragment's fields, and a click on ibViewBill is routed to the fragment's onViewClicked. Missing
 * or wrongly typed views make the lookup throw with the field or method name in the message.
 * unbind clears the fields, removes the click listener and forgets the fragment, so a second
 * unbind throws IllegalStateException.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * Held so unbind can remove the click listener from this view.
   */
  private View ibViewBillView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.totalCart = Utils.findRequiredViewAsType(source, R.id.totalCart, "field 'totalCart'", TextView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all_items, "field 'cbAll'", CheckBox.class);
    target.btn_konfirmasi = Utils.findRequiredViewAsType(source, R.id.btn_konfirmasi, "field 'btn_konfirmasi'", Button.class);
    target.linearLayoutBtn = Utils.findRequiredViewAsType(source, R.id.linearLayoutBtn, "field 'linearLayoutBtn'", LinearLayout.class);
    // The description names the method the view feeds, so a missing ibViewBill fails with that
    // name in the message.
    view = Utils.findRequiredView(source, R.id.ibViewBill, "method 'onViewClicked'");
    ibViewBillView = view;
    // The debouncing listener drops further clicks on bound views until the main thread's next
    // pass re-enables them, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, letting onViewClicked tell which view fired.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalCart = null;
    target.cbAll = null;
    target.btn_konfirmasi = null;
    target.linearLayoutBtn = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so later taps
    // cannot reach it.
    ibViewBillView.setOnClickListener(null);
    ibViewBillView = null;
  }
}
