/*
 * Fills the ten view fields of a CashDrawerActivity (two text views, seven buttons and the
 * toolbar) by resource id, and nulls them on unbind. ButterKnife.bind in the activity's onCreate
 * creates this binding right after setContentView, and the activity then attaches its listeners to
 * these fields. The binding keeps no state besides its target.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CashDrawerActivity_ViewBinding implements Unbinder {
  private CashDrawerActivity target;

  @UiThread
  public CashDrawerActivity_ViewBinding(CashDrawerActivity target) {
    // Searches from the window's decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashDrawerActivity_ViewBinding(CashDrawerActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any id throws at bind time, with the quoted
    // field name in the message.
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.buttonEqual = Utils.findRequiredViewAsType(source, R.id.buttonEqual, "field 'buttonEqual'", Button.class);
    target.clearbutton = Utils.findRequiredViewAsType(source, R.id.clearbutton, "field 'clearbutton'", Button.class);
    target.buttondivide = Utils.findRequiredViewAsType(source, R.id.buttondivide, "field 'buttondivide'", Button.class);
    target.buttontimes = Utils.findRequiredViewAsType(source, R.id.buttontimes, "field 'buttontimes'", Button.class);
    target.buttonminus = Utils.findRequiredViewAsType(source, R.id.buttonminus, "field 'buttonminus'", Button.class);
    target.buttonplus = Utils.findRequiredViewAsType(source, R.id.buttonplus, "field 'buttonplus'", Button.class);
    target.nextEndshift = Utils.findRequiredViewAsType(source, R.id.nextEndshift, "field 'nextEndshift'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDrawerActivity target = this.target;
    // Nulling the target before the fields are cleared makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDesc = null;
    target.txtResult = null;
    target.buttonEqual = null;
    target.clearbutton = null;
    target.buttondivide = null;
    target.buttontimes = null;
    target.buttonminus = null;
    target.buttonplus = null;
    target.nextEndshift = null;
    target.toolbar = null;
  }
}
