/*
 * Looks up the three payment-detail views by id within a source view, stores them on the
 * activity's fields, and nulls them again on unbind. Each lookup checks the view's type, and the
 * quoted description names the field in the error raised when a view is absent.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

import me.grantland.widget.AutofitTextView;

public class PaymentViewDetailActivity_ViewBinding implements Unbinder {
  private PaymentViewDetailActivity target;

  @UiThread
  public PaymentViewDetailActivity_ViewBinding(PaymentViewDetailActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentViewDetailActivity_ViewBinding(PaymentViewDetailActivity target, View source) {
    this.target = target;

    target.txtPayWith = Utils.findRequiredViewAsType(source, R.id.txtPayWith, "field 'txtPayWith'", TextView.class);
    target.txtPayAmount = Utils.findRequiredViewAsType(source, R.id.txtPayAmount, "field 'txtPayAmount'", AutofitTextView.class);
    target.tvChangeOrRefNo = Utils.findRequiredViewAsType(source, R.id.tvChangeOrRefNo, "field 'tvChangeOrRefNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentViewDetailActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPayWith = null;
    target.txtPayAmount = null;
    target.tvChangeOrRefNo = null;
  }
}
