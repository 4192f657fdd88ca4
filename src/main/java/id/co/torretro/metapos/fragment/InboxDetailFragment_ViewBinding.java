/*
 * Binds InboxDetailFragment's three TextView fields to views found in a source view, and clears
 * them again on unbind.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class InboxDetailFragment_ViewBinding implements Unbinder {
  private InboxDetailFragment target;

  @UiThread
  public InboxDetailFragment_ViewBinding(InboxDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source view or is not a TextView;
    // the quoted field name is used in that error message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxDetailFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDate = null;
    target.txtMessage = null;
  }
}
