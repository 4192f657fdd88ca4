/*
 * Binds the receipt screen's total, amount-type and change text views and its finish button onto
 * the activity's fields, and clears them again on unbind. Each lookup is required, so a layout
 * missing any of these ids fails as soon as the binding is constructed.
 */
package id.co.torretro.metapos.activity.split;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class SplitPaymentReceiptActivity_ViewBinding implements Unbinder {
  private SplitPaymentReceiptActivity target;

  @UiThread
  public SplitPaymentReceiptActivity_ViewBinding(SplitPaymentReceiptActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplitPaymentReceiptActivity_ViewBinding(SplitPaymentReceiptActivity target,
      View source) {
    this.target = target;

    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.txtAmountType = Utils.findRequiredViewAsType(source, R.id.txtAmountType, "field 'txtAmountType'", TextView.class);
    target.txtChange = Utils.findRequiredViewAsType(source, R.id.txtChange, "field 'txtChange'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'btnFinish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitPaymentReceiptActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTotal = null;
    target.txtAmountType = null;
    target.txtChange = null;
    target.btnFinish = null;
  }
}
