/*
 * Binds the views of the other-payment layout onto the fields of its fragment, and clears them
 * again. The constructor looks up each view in the inflated source by id and type and assigns it
 * to the target's field. unbind may be called only once; afterwards all seven view fields of the
 * target are null.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hopenlib.cflextools.FlexRadioGroup;

import id.co.torretro.metapos.R;

public class OtherPaymentFragment_ViewBinding implements Unbinder {
  private OtherPaymentFragment target;

  @UiThread
  public OtherPaymentFragment_ViewBinding(OtherPaymentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // class, and the quoted field name appears in the message. So a layout lacking any of these
    // seven ids fails here, at binding time, rather than later when the field is used.
    target.otherRadGroup = Utils.findRequiredViewAsType(source, R.id.groupOtherPayment, "field 'otherRadGroup'", RadioGroup.class);
    target.otherRadGroup2 = Utils.findRequiredViewAsType(source, R.id.groupOtherPayment2, "field 'otherRadGroup2'", RadioGroup.class);
    target.groupPayment = Utils.findRequiredViewAsType(source, R.id.groupOtherPaymentDynamic, "field 'groupPayment'", FlexRadioGroup.class);
    target.etOtherNotes = Utils.findRequiredViewAsType(source, R.id.etOtherNotes, "field 'etOtherNotes'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmitOtherPayment, "field 'btnSubmit'", Button.class);
    target.tvCharRemaining = Utils.findRequiredViewAsType(source, R.id.tvCharRemaining, "field 'tvCharRemaining'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPaymentFragment target = this.target;
    // The target is read and cleared before the fields, so a second unbind finds null and throws
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment object lives on.
    target.otherRadGroup = null;
    target.otherRadGroup2 = null;
    target.groupPayment = null;
    target.etOtherNotes = null;
    target.btnSubmit = null;
    target.tvCharRemaining = null;
    target.btnCancel = null;
  }
}
