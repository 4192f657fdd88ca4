/*
 * Binds nine views of the payment layout onto the fields of its fragment, and clears them again.
 * The constructor runs on the UI thread with the inflated view as source, and each lookup is by id
 * and class. unbind may be called only once per binding.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.hopenlib.cflextools.FlexRadioGroup;

import id.co.torretro.metapos.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  @UiThread
  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has another class. For example, this fails if the view with id groupPayment is not a
    // FlexRadioGroup.
    target.groupPayment = Utils.findRequiredViewAsType(source, R.id.groupPayment, "field 'groupPayment'", FlexRadioGroup.class);
    target.rbProceed = Utils.findRequiredViewAsType(source, R.id.radioProceed, "field 'rbProceed'", RadioButton.class);
    target.llDiscPayment = Utils.findRequiredViewAsType(source, R.id.llDiscPayment, "field 'llDiscPayment'", LinearLayout.class);
    target.txtDiscPayment = Utils.findRequiredViewAsType(source, R.id.txtDiscPayment, "field 'txtDiscPayment'", TextView.class);
    target.llDynamicPayment = Utils.findRequiredViewAsType(source, R.id.llDynamicPayment, "field 'llDynamicPayment'", FlexboxLayout.class);
    target.rbSplit = Utils.findRequiredViewAsType(source, R.id.radio_split, "field 'rbSplit'", RadioButton.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.radioOther, "field 'rbOther'", RadioButton.class);
    target.rvDP = Utils.findRequiredViewAsType(source, R.id.rvPaymentDynamic, "field 'rvDP'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading this.target and then nulling it first makes a repeated unbind throw "Bindings
    // already cleared." rather than touching the fragment twice.
    PaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields after the view is destroyed keeps the fragment from holding views that
    // are no longer shown.
    target.groupPayment = null;
    target.rbProceed = null;
    target.llDiscPayment = null;
    target.txtDiscPayment = null;
    target.llDynamicPayment = null;
    target.rbSplit = null;
    target.tvTotal = null;
    target.rbOther = null;
    target.rvDP = null;
  }
}
