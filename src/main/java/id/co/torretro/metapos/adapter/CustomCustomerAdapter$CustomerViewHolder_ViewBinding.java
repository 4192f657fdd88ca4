/*
 * Wires the views of one customer row into the holder's fields and clears them again. The
 * constructor finds each id in the row view and casts it to the field's type; unbind sets every
 * field and the stored target to null.
 */
package id.co.torretro.metapos.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CustomCustomerAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private CustomCustomerAdapter.CustomerViewHolder target;

  @UiThread
  public CustomCustomerAdapter$CustomerViewHolder_ViewBinding(
      CustomCustomerAdapter.CustomerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row or has a different view type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivLoyalty = Utils.findRequiredViewAsType(source, R.id.iv_loyalty, "field 'ivLoyalty'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.rbSelected = Utils.findRequiredViewAsType(source, R.id.rb_selected, "field 'rbSelected'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCustomerAdapter.CustomerViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvEdit = null;
    target.tvPhone = null;
    target.ivDelete = null;
    target.ivLoyalty = null;
    target.ivAvatar = null;
    target.llDesc = null;
    target.rbSelected = null;
  }
}
