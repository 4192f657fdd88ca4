/*
 * Binds the QR window's image, description text and check button to DialogQRCodeUnikas's fields,
 * and nulls them on unbind. The one-argument constructor searches from the window's decor view;
 * unbind can run only once, as a second call finds target null and throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class DialogQRCodeUnikas_ViewBinding implements Unbinder {
  private DialogQRCodeUnikas target;

  @UiThread
  public DialogQRCodeUnikas_ViewBinding(DialogQRCodeUnikas target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogQRCodeUnikas_ViewBinding(DialogQRCodeUnikas target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so the
    // layout must hold all three ids.
    target.ivQRCodeData = Utils.findRequiredViewAsType(source, R.id.ivQRCodeData, "field 'ivQRCodeData'", ImageView.class);
    target.txtdesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtdesc'", TextView.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btnCheckStatus, "field 'btnCheck'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogQRCodeUnikas target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCodeData = null;
    target.txtdesc = null;
    target.btnCheck = null;
  }
}
