/*
 * Connects the notes field, submit button and character counter of the standard payment layout to
 * the fragment's fields, and clears those fields again on unbind. The fragment calls bind in
 * onCreateView and unbind in onDestroyView.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class StdPaymentFragment_ViewBinding implements Unbinder {
  private StdPaymentFragment target;

  @UiThread
  public StdPaymentFragment_ViewBinding(StdPaymentFragment target, View source) {
    this.target = target;

    target.etOtherNotes = Utils.findRequiredViewAsType(source, R.id.etOtherNotes, "field 'etOtherNotes'", EditText.class);
    // The layout id btnSubmitOtherPayment and the field name btnSubmit differ, so renaming either
    // one means changing this line.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmitOtherPayment, "field 'btnSubmit'", Button.class);
    target.tvCharRemaining = Utils.findRequiredViewAsType(source, R.id.tvCharRemaining, "field 'tvCharRemaining'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StdPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOtherNotes = null;
    target.btnSubmit = null;
    target.tvCharRemaining = null;
  }
}
