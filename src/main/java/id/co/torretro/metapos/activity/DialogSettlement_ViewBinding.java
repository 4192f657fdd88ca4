/*
 * Binds seven views of the settlement window, the cashier, cash and cash-count inputs, the offline
 * indicator, the toolbar, the end-shift payment list and the save button, to DialogSettlement's
 * fields, and nulls them on unbind. The one-argument constructor searches from the window's decor
 * view, so it has to run after the content view is set.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class DialogSettlement_ViewBinding implements Unbinder {
  private DialogSettlement target;

  @UiThread
  public DialogSettlement_ViewBinding(DialogSettlement target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSettlement_ViewBinding(DialogSettlement target, View source) {
    this.target = target;

    target.editCashier = Utils.findRequiredViewAsType(source, R.id.editCashier, "field 'editCashier'", EditText.class);
    target.editCash = Utils.findRequiredViewAsType(source, R.id.editCash, "field 'editCash'", EditText.class);
    target.editCashCount = Utils.findRequiredViewAsType(source, R.id.editCashCount, "field 'editCashCount'", EditText.class);
    target.txtOfflineIndicator = Utils.findRequiredViewAsType(source, R.id.txtOfflineIndicator, "field 'txtOfflineIndicator'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPaymentEndShift = Utils.findRequiredViewAsType(source, R.id.rvPaymentEndShift, "field 'rvPaymentEndShift'", RecyclerView.class);
    // The field is btnSubmit while its layout id is btn_save; the quoted field name is what a
    // binding error reports.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSettlement target = this.target;
    // Makes unbind single-use: target is cleared before the fields, so a second call throws
    // instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCashier = null;
    target.editCash = null;
    target.editCashCount = null;
    target.txtOfflineIndicator = null;
    target.toolbar = null;
    target.rvPaymentEndShift = null;
    target.btnSubmit = null;
  }
}
