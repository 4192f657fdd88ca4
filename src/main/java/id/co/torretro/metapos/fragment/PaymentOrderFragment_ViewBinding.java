/*
 * Connects the payment order layout to a PaymentOrderFragment's view fields and clears them again.
 * The constructor finds each view by its resource id inside the given source view and assigns it
 * to the matching fragment field. unbind then nulls those same fields. The binding keeps the
 * fragment until unbind, and unbind may run only once.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hopenlib.cflextools.FlexRadioGroup;

import id.co.torretro.metapos.R;

public class PaymentOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private PaymentOrderFragment target;

  @UiThread
  public PaymentOrderFragment_ViewBinding(PaymentOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the
    // requested class. The quoted string names the field in that error.
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtDiscPayment = Utils.findRequiredViewAsType(source, R.id.txtDiscPayment, "field 'txtDiscPayment'", TextView.class);
    target.llDiscPayment = Utils.findRequiredViewAsType(source, R.id.llDiscPayment, "field 'llDiscPayment'", LinearLayout.class);
    target.txtTaxPaymentName = Utils.findRequiredViewAsType(source, R.id.txtTaxPaymentName, "field 'txtTaxPaymentName'", TextView.class);
    target.txtTaxPayment = Utils.findRequiredViewAsType(source, R.id.txtTaxPayment, "field 'txtTaxPayment'", TextView.class);
    target.llTaxPayment = Utils.findRequiredViewAsType(source, R.id.llTaxPayment, "field 'llTaxPayment'", LinearLayout.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.llCustomer, "field 'llCustomer'", LinearLayout.class);
    target.txtCustomerEarn = Utils.findRequiredViewAsType(source, R.id.txtCustomerEarn, "field 'txtCustomerEarn'", TextView.class);
    // Field and id names differ here: rbProceed comes from radioProceed and rbOther from
    // radioOther.
    target.rbProceed = Utils.findRequiredViewAsType(source, R.id.radioProceed, "field 'rbProceed'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.radioOther, "field 'rbOther'", RadioButton.class);
    // Bound as the library's FlexRadioGroup type, so the layout view with this id must be that
    // class or a subclass.
    target.groupPayment = Utils.findRequiredViewAsType(source, R.id.groupPayment, "field 'groupPayment'", FlexRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call throw instead of running
    // again.
    this.target = null;

    target.txtAmount = null;
    target.txtDiscPayment = null;
    target.llDiscPayment = null;
    target.txtTaxPaymentName = null;
    target.txtTaxPayment = null;
    target.llTaxPayment = null;
    target.llCustomer = null;
    target.txtCustomerEarn = null;
    target.rbProceed = null;
    target.rbOther = null;
    target.groupPayment = null;
  }
}
