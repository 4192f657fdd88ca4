/*
 * Binds seven views of an OVOFragment2 layout into the fragment's fields in the constructor and
 * clears them again in unbind(), which may run only once per instance.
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

public class OVOFragment2_ViewBinding implements Unbinder {
  private OVOFragment2 target;

  @UiThread
  public OVOFragment2_ViewBinding(OVOFragment2 target, View source) {
    this.target = target;

    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirmPayment, "field 'btnConfirm'", Button.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btnStartPayment, "field 'btnStart'", Button.class);
    target.imgQR = Utils.findRequiredViewAsType(source, R.id.imgQR, "field 'imgQR'", ImageView.class);
    target.editOVOId = Utils.findRequiredViewAsType(source, R.id.editOVOId, "field 'editOVOId'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llWaiting = Utils.findRequiredViewAsType(source, R.id.llWaiting, "field 'llWaiting'", LinearLayout.class);
    // btnScan is bound as ImageView, so its element must be an ImageView or a subclass such as
    // ImageButton; a plain Button here would make the lookup throw.
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'btnScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OVOFragment2 target = this.target;
    // A null target means unbind() already ran, so a second call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields bound above are released, so no view reference outlives the unbind.
    target.btnConfirm = null;
    target.btnStart = null;
    target.imgQR = null;
    target.editOVOId = null;
    target.progressBar = null;
    target.llWaiting = null;
    target.btnScan = null;
  }
}
