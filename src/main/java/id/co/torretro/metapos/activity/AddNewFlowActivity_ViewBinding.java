/*
 * Finds eleven views by resource id under a root view and writes them into the activity's fields,
 * then nulls those fields again in unbind. The one-argument constructor searches the activity's
 * whole window, while the two-argument form accepts any root that holds the layout. The instance
 * is single-use: unbind clears the stored activity, so a second call throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class AddNewFlowActivity_ViewBinding implements Unbinder {
  private AddNewFlowActivity target;

  @UiThread
  public AddNewFlowActivity_ViewBinding(AddNewFlowActivity target) {
    // The decor view is the top of the window, so it contains whatever setContentView installed;
    // the content must already be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewFlowActivity_ViewBinding(AddNewFlowActivity target, View source) {
    // Kept so unbind can reach the same activity; null here also marks the binding as already
    // cleared.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the given class,
    // with the quoted field name in the message. rbCashIn and rbCashOut are typed as LinearLayout,
    // so those fields must accept that type.
    target.rbCashIn = Utils.findRequiredViewAsType(source, R.id.rbCashIn, "field 'rbCashIn'", LinearLayout.class);
    target.titleIn = Utils.findRequiredViewAsType(source, R.id.titleIn, "field 'titleIn'", TextView.class);
    target.descIn = Utils.findRequiredViewAsType(source, R.id.descIn, "field 'descIn'", TextView.class);
    target.rbCashOut = Utils.findRequiredViewAsType(source, R.id.rbCashOut, "field 'rbCashOut'", LinearLayout.class);
    target.titleOut = Utils.findRequiredViewAsType(source, R.id.titleOut, "field 'titleOut'", TextView.class);
    target.descOut = Utils.findRequiredViewAsType(source, R.id.descOut, "field 'descOut'", TextView.class);
    target.descTab = Utils.findRequiredViewAsType(source, R.id.descTab, "field 'descTab'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    target.btnSaveCash = Utils.findRequiredViewAsType(source, R.id.btnSaveCash, "field 'btnSaveCash'", Button.class);
    target.btnCancelCash = Utils.findRequiredViewAsType(source, R.id.btnCancelCash, "field 'btnCancelCash'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields below can still be cleared.
    AddNewFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the old views be collected even if the activity object outlives
    // them.
    target.rbCashIn = null;
    target.titleIn = null;
    target.descIn = null;
    target.rbCashOut = null;
    target.titleOut = null;
    target.descOut = null;
    target.descTab = null;
    target.etAmount = null;
    target.etNotes = null;
    target.btnSaveCash = null;
    target.btnCancelCash = null;
  }
}
