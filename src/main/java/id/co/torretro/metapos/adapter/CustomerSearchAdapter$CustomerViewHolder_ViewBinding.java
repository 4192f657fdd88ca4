/*
 * Wires the views of one customer-search row into the holder's fields and clears them again. The
 * constructor finds each id in the row view and casts it to the field's type; unbind sets every
 * field and the stored target to null.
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

public class CustomerSearchAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private CustomerSearchAdapter.CustomerViewHolder target;

  @UiThread
  public CustomerSearchAdapter$CustomerViewHolder_ViewBinding(
      CustomerSearchAdapter.CustomerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or has
    // another view type.
    target.txtInitial = Utils.findRequiredViewAsType(source, R.id.txtInitial, "field 'txtInitial'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.imgFlag, "field 'imgFlag'", ImageView.class);
    target.cardRow = Utils.findRequiredViewAsType(source, R.id.cardRow, "field 'cardRow'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSearchAdapter.CustomerViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInitial = null;
    target.txtDesc = null;
    target.txtEmail = null;
    target.txtPhone = null;
    target.imgFlag = null;
    target.cardRow = null;
  }
}
