/*
 * ButterKnife view binding for the payment slide. The constructor looks up each required view by
 * id in the inflated layout and assigns it to the fragment's fields, failing if one is missing.
 * unbind clears the same fields.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class PaymentIntroFragmentNew_ViewBinding implements Unbinder {
  private PaymentIntroFragmentNew target;

  @UiThread
  public PaymentIntroFragmentNew_ViewBinding(PaymentIntroFragmentNew target, View source) {
    this.target = target;

    target.chkCash = Utils.findRequiredViewAsType(source, R.id.chkCash, "field 'chkCash'", Button.class);
    target.chkOVO = Utils.findRequiredViewAsType(source, R.id.chkOVO, "field 'chkOVO'", Button.class);
    target.chkMobey = Utils.findRequiredViewAsType(source, R.id.chkMobey, "field 'chkMobey'", Button.class);
    // The chkNobu field is bound to the chkNobuEPay view id.
    target.chkNobu = Utils.findRequiredViewAsType(source, R.id.chkNobuEPay, "field 'chkNobu'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentIntroFragmentNew target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkCash = null;
    target.chkOVO = null;
    target.chkMobey = null;
    target.chkNobu = null;
    target.mToolbar = null;
  }
}
