/*
 * Connects each view field of CustomAmountActivity to the view with the matching id, and later
 * releases those fields. The one-argument constructor searches the activity's window decor view,
 * while the two-argument one searches any root it is given. unbind clears every bound field and
 * may be called only once per binding.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CustomAmountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that the same activity's fields can be cleared; null after the first
   * unbind.
   */
  private CustomAmountActivity target;

  @UiThread
  public CustomAmountActivity_ViewBinding(CustomAmountActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomAmountActivity_ViewBinding(CustomAmountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch shows up here rather than as a null field later.
    target.txtNumpadPrice = Utils.findRequiredViewAsType(source, R.id.numpad_price, "field 'txtNumpadPrice'", TextView.class);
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
    target.txtplus = Utils.findRequiredViewAsType(source, R.id.txtplus, "field 'txtplus'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.editDescCustomAmount, "field 'txtDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomAmountActivity target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the activity's references to its views.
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
    target.txtplus = null;
    target.txtDesc = null;
  }
}
