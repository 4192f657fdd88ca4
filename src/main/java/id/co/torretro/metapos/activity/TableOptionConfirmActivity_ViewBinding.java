/*
 * Butter Knife view binding for TableOptionConfirmActivity: the constructor assigns the two
 * buttons, the message text, the status badge, both table labels and both pax labels from the
 * layout, and unbind nulls all eight fields.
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

public class TableOptionConfirmActivity_ViewBinding implements Unbinder {
  private TableOptionConfirmActivity target;

  @UiThread
  public TableOptionConfirmActivity_ViewBinding(TableOptionConfirmActivity target) {
    // The decor view serves as the root, so views are searched throughout the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableOptionConfirmActivity_ViewBinding(TableOptionConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name when its id is missing or the view has a different
    // type, so a layout mismatch fails at bind time.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.statucBadge = Utils.findRequiredViewAsType(source, R.id.statucBadge, "field 'statucBadge'", ImageView.class);
    target.tableFrom = Utils.findRequiredViewAsType(source, R.id.tableFrom, "field 'tableFrom'", TextView.class);
    target.tableTo = Utils.findRequiredViewAsType(source, R.id.tableTo, "field 'tableTo'", TextView.class);
    // The layout ids paxFirst and paxSecond go to the fields pax_First and pax_Second, because the
    // bare names are already used by the activity's int fields.
    target.pax_First = Utils.findRequiredViewAsType(source, R.id.paxFirst, "field 'pax_First'", TextView.class);
    target.pax_Second = Utils.findRequiredViewAsType(source, R.id.paxSecond, "field 'pax_Second'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableOptionConfirmActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the view references held by the activity once it is unbound.
    target.btnNext = null;
    target.btnCancel = null;
    target.text = null;
    target.statucBadge = null;
    target.tableFrom = null;
    target.tableTo = null;
    target.pax_First = null;
    target.pax_Second = null;
  }
}
