/*
 * Connects the views of CustomAmountNewActivity to its fields by id and releases them on unbind.
 * The one-argument constructor searches the window decor view, while the two-argument one searches
 * any root it is given. unbind may run only once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CustomAmountNewActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind knows which activity to clear; set to null by the first unbind.
   */
  private CustomAmountNewActivity target;

  @UiThread
  public CustomAmountNewActivity_ViewBinding(CustomAmountNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomAmountNewActivity_ViewBinding(CustomAmountNewActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view is not of
    // the requested type.
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.buttonEqual = Utils.findRequiredViewAsType(source, R.id.buttonEqual, "field 'buttonEqual'", Button.class);
    target.clearbutton = Utils.findRequiredViewAsType(source, R.id.clearbutton, "field 'clearbutton'", Button.class);
    target.buttondivide = Utils.findRequiredViewAsType(source, R.id.buttondivide, "field 'buttondivide'", Button.class);
    target.buttontimes = Utils.findRequiredViewAsType(source, R.id.buttontimes, "field 'buttontimes'", Button.class);
    target.buttonminus = Utils.findRequiredViewAsType(source, R.id.buttonminus, "field 'buttonminus'", Button.class);
    target.buttonplus = Utils.findRequiredViewAsType(source, R.id.buttonplus, "field 'buttonplus'", Button.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomAmountNewActivity target = this.target;
    // Calling unbind twice throws, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references to these views are dropped, while its other fields keep their
    // values.
    target.txtDesc = null;
    target.txtResult = null;
    target.buttonEqual = null;
    target.clearbutton = null;
    target.buttondivide = null;
    target.buttontimes = null;
    target.buttonminus = null;
    target.buttonplus = null;
    target.next = null;
    target.close = null;
  }
}
