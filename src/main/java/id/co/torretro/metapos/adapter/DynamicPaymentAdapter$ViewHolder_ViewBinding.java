/*
 * Butter Knife view binding for a DynamicPaymentAdapter view holder: the constructor looks up the
 * name text, image and card views in the item view and writes them into the holder, while unbind()
 * clears those fields and drops the holder reference.
 */
package id.co.torretro.metapos.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class DynamicPaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicPaymentAdapter.ViewHolder target;

  @UiThread
  public DynamicPaymentAdapter$ViewHolder_ViewBinding(DynamicPaymentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks the id instead of throwing.
    target.txtPaymentName = Utils.findOptionalViewAsType(source, R.id.txtPaymentName, "field 'txtPaymentName'", TextView.class);
    target.ivImage = Utils.findOptionalViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.llPayment = Utils.findOptionalViewAsType(source, R.id.llPayment, "field 'llPayment'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicPaymentAdapter.ViewHolder target = this.target;
    // A second unbind() call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPaymentName = null;
    target.ivImage = null;
    target.llPayment = null;
  }
}
