/*
 * Connects the views of a NumpadPayFragment layout to that fragment's fields, and later
 * disconnects them. The constructor looks up each view by id inside the given root view and writes
 * it straight into the target's fields, so the fragment must already exist and the root must hold
 * all these ids. unbind() then clears the same fields. Pair one construction with at most one
 * unbind call, because a second call finds no target and throws.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.torretro.metapos.R;

public class NumpadPayFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); a null value marks the bindings as cleared.
   */
  private NumpadPayFragment target;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id, or a view that is not of
   * the stated class, makes the lookup throw rather than leave the field null. The quoted text
   * names the field in that error.
   */
  @UiThread
  public NumpadPayFragment_ViewBinding(NumpadPayFragment target, View source) {
    this.target = target;

    target.txtNumpadPrice = Utils.findRequiredViewAsType(source, R.id.numpad_price, "field 'txtNumpadPrice'", TextView.class);
    // The digit, clear and plus keys are looked up as RelativeLayout, so the layout elements at
    // these ids must be RelativeLayout or a subclass for binding to succeed.
    target.txtNumpad0 = Utils.findRequiredViewAsType(source, R.id.numpad_0, "field 'txtNumpad0'", RelativeLayout.class);
    target.txtNumpad1 = Utils.findRequiredViewAsType(source, R.id.numpad_1, "field 'txtNumpad1'", RelativeLayout.class);
    target.txtNumpad2 = Utils.findRequiredViewAsType(source, R.id.numpad_2, "field 'txtNumpad2'", RelativeLayout.class);
    target.txtNumpad3 = Utils.findRequiredViewAsType(source, R.id.numpad_3, "field 'txtNumpad3'", RelativeLayout.class);
    target.txtNumpad4 = Utils.findRequiredViewAsType(source, R.id.numpad_4, "field 'txtNumpad4'", RelativeLayout.class);
    target.txtNumpad5 = Utils.findRequiredViewAsType(source, R.id.numpad_5, "field 'txtNumpad5'", RelativeLayout.class);
    target.txtNumpad6 = Utils.findRequiredViewAsType(source, R.id.numpad_6, "field 'txtNumpad6'", RelativeLayout.class);
    target.txtNumpad7 = Utils.findRequiredViewAsType(source, R.id.numpad_7, "field 'txtNumpad7'", RelativeLayout.class);
    target.txtNumpad8 = Utils.findRequiredViewAsType(source, R.id.numpad_8, "field 'txtNumpad8'", RelativeLayout.class);
    target.txtNumpad9 = Utils.findRequiredViewAsType(source, R.id.numpad_9, "field 'txtNumpad9'", RelativeLayout.class);
    target.txtNumpadC = Utils.findRequiredViewAsType(source, R.id.numpad_c, "field 'txtNumpadC'", RelativeLayout.class);
    target.txtNumpadPlus = Utils.findRequiredViewAsType(source, R.id.numpad_plus, "field 'txtNumpadPlus'", RelativeLayout.class);
    target.etPaymentCash = Utils.findRequiredViewAsType(source, R.id.etPaymentCash, "field 'etPaymentCash'", MaterialEditText.class);
    target.radioGroupQC = Utils.findRequiredViewAsType(source, R.id.radioGroupQC, "field 'radioGroupQC'", RadioGroup.class);
    target.submitPayment = Utils.findRequiredViewAsType(source, R.id.btnSubmitPaymentCash, "field 'submitPayment'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumpadPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local and the field is cleared first, so a repeated call hits the
    // null check above instead of clearing twice.
    this.target = null;

    // Each bound field is nulled so the fragment keeps no views of a layout that is gone; any
    // later use of them in the fragment sees null.
    target.txtNumpadPrice = null;
    target.txtNumpad0 = null;
    target.txtNumpad1 = null;
    target.txtNumpad2 = null;
    target.txtNumpad3 = null;
    target.txtNumpad4 = null;
    target.txtNumpad5 = null;
    target.txtNumpad6 = null;
    target.txtNumpad7 = null;
    target.txtNumpad8 = null;
    target.txtNumpad9 = null;
    target.txtNumpadC = null;
    target.txtNumpadPlus = null;
    target.etPaymentCash = null;
    target.radioGroupQC = null;
    target.submitPayment = null;
    target.btnCancel = null;
  }
}
