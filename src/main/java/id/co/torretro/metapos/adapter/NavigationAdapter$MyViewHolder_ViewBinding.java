/*
 * Butter Knife binding that fills the title, llItem and tbTax fields of a NavigationAdapter row
 * holder from its row view, and sets them back to null on unbind. findRequiredViewAsType throws if
 * a view is missing or has the wrong type, and names the quoted field in the message.
 */
package id.co.torretro.metapos.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class NavigationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.MyViewHolder target;

  @UiThread
  public NavigationAdapter$MyViewHolder_ViewBinding(NavigationAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.tbTax = Utils.findRequiredViewAsType(source, R.id.tbTax, "field 'tbTax'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.MyViewHolder target = this.target;
    // Because target is set to null first, a second unbind call fails here and does not clear the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llItem = null;
    target.tbTax = null;
  }
}
