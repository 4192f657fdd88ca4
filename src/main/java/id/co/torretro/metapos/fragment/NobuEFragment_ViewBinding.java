/*
 * Connects NobuEFragment's note field, pay button and counter text to its layout, and clears them
 * when the fragment calls unbind from onDestroyView.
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

public class NobuEFragment_ViewBinding implements Unbinder {
  private NobuEFragment target;

  @UiThread
  public NobuEFragment_ViewBinding(NobuEFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type.
    target.etOtherNotes = Utils.findRequiredViewAsType(source, R.id.etOtherNotes, "field 'etOtherNotes'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmitOtherPayment, "field 'btnSubmit'", Button.class);
    target.tvCharRemaining = Utils.findRequiredViewAsType(source, R.id.tvCharRemaining, "field 'tvCharRemaining'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NobuEFragment target = this.target;
    // A second unbind throws here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOtherNotes = null;
    target.btnSubmit = null;
    target.tvCharRemaining = null;
  }
}
