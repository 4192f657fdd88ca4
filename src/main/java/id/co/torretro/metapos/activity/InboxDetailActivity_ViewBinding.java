/*
 * Binds the title, date and message text views of an InboxDetailActivity from a root view, and
 * nulls them in unbind. The one-argument constructor searches the activity's whole decor view.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class InboxDetailActivity_ViewBinding implements Unbinder {
  private InboxDetailActivity target;

  @UiThread
  public InboxDetailActivity_ViewBinding(InboxDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InboxDetailActivity_ViewBinding(InboxDetailActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxDetailActivity target = this.target;
    // unbind works only once. The target reference is cleared before the fields, so a second call
    // finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDate = null;
    target.txtMessage = null;
  }
}
