/*
 * Binds the views of an OVOFragmentNew layout in the same way as the OVOFragment2 binding, with
 * one more Button, btnCheckPayment. The other seven fields use the same ids and types. unbind()
 * clears all eight fields and may be called only once.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class OVOFragmentNew_ViewBinding implements Unbinder {
  private OVOFragmentNew target;

  @UiThread
  public OVOFragmentNew_ViewBinding(OVOFragmentNew target, View source) {
    this.target = target;

    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirmPayment, "field 'btnConfirm'", Button.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btnStartPayment, "field 'btnStart'", Button.class);
    // If the layout lacks R.id.btnCheckPayment, construction throws here and the fields from imgQR
    // onward stay unset.
    target.btnCheckPayment = Utils.findRequiredViewAsType(source, R.id.btnCheckPayment, "field 'btnCheckPayment'", Button.class);
    target.imgQR = Utils.findRequiredViewAsType(source, R.id.imgQR, "field 'imgQR'", ImageView.class);
    target.editOVOId = Utils.findRequiredViewAsType(source, R.id.editOVOId, "field 'editOVOId'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llWaiting = Utils.findRequiredViewAsType(source, R.id.llWaiting, "field 'llWaiting'", LinearLayout.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'btnScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OVOFragmentNew target = this.target;
    // Guards against a second unbind call after the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor, btnCheckPayment included, is released here.
    target.btnConfirm = null;
    target.btnStart = null;
    target.btnCheckPayment = null;
    target.imgQR = null;
    target.editOVOId = null;
    target.progressBar = null;
    target.llWaiting = null;
    target.btnScan = null;
  }
}
