/*
 * Links OTPActivity's view fields to the views with matching ids in its layout and clears them
 * again. The one-argument constructor searches from the activity window's decor view. Each lookup
 * is required, so a missing or wrong-typed view fails at bind time with a message naming the
 * field, and unbind() nulls every field, working only once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    // Uses the window's decor view as the search root, so all of the activity's content is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target, View source) {
    this.target = target;

    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btn_verify_otp, "field 'btnVerify'", Button.class);
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tvResend, "field 'tvResend'", TextView.class);
    target.editOTPFirst = Utils.findRequiredViewAsType(source, R.id.editOTPFirst, "field 'editOTPFirst'", EditText.class);
    target.editOTPSecond = Utils.findRequiredViewAsType(source, R.id.editOTPSecond, "field 'editOTPSecond'", EditText.class);
    target.editOTPThird = Utils.findRequiredViewAsType(source, R.id.editOTPThird, "field 'editOTPThird'", EditText.class);
    target.editOTPFourth = Utils.findRequiredViewAsType(source, R.id.editOTPFourth, "field 'editOTPFourth'", EditText.class);
    target.txtOTPDesc = Utils.findRequiredViewAsType(source, R.id.txtOTPDesc, "field 'txtOTPDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPActivity target = this.target;
    // Since target is nulled below, a second unbind() on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVerify = null;
    target.tvResend = null;
    target.editOTPFirst = null;
    target.editOTPSecond = null;
    target.editOTPThird = null;
    target.editOTPFourth = null;
    target.txtOTPDesc = null;
  }
}
