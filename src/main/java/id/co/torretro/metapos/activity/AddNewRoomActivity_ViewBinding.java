/*
 * Binds the activity's annotated view fields: the constructor looks up each view by id under a
 * root view, checks its type and assigns it, and unbind later clears those fields. The
 * single-argument constructor uses the activity window's decor view as the root, so it needs the
 * content view set first; AddNewRoomActivity calls ButterKnife.bind right after setContentView.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.angads25.toggle.LabeledSwitch;

import id.co.torretro.metapos.R;

public class AddNewRoomActivity_ViewBinding implements Unbinder {
  private AddNewRoomActivity target;

  @UiThread
  public AddNewRoomActivity_ViewBinding(AddNewRoomActivity target) {
    // Uses the activity's whole window as the search root for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewRoomActivity_ViewBinding(AddNewRoomActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type. The field name
    // in quotes is used in that error message. The btnMin and btnMinPax fields bind to the
    // btnMinus and btnMinusPax ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swDeactivate = Utils.findRequiredViewAsType(source, R.id.swDeactivate, "field 'swDeactivate'", LabeledSwitch.class);
    target.editUkuran = Utils.findRequiredViewAsType(source, R.id.editUkuran, "field 'editUkuran'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editQty = Utils.findRequiredViewAsType(source, R.id.editQty, "field 'editQty'", EditText.class);
    target.btnMin = Utils.findRequiredViewAsType(source, R.id.btnMinus, "field 'btnMin'", Button.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btnPlus, "field 'btnPlus'", Button.class);
    target.editQtyPax = Utils.findRequiredViewAsType(source, R.id.editQtyPax, "field 'editQtyPax'", EditText.class);
    target.btnMinPax = Utils.findRequiredViewAsType(source, R.id.btnMinusPax, "field 'btnMinPax'", Button.class);
    target.btnPlusPax = Utils.findRequiredViewAsType(source, R.id.btnPlusPax, "field 'btnPlusPax'", Button.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.backPath = Utils.findRequiredViewAsType(source, R.id.backPath, "field 'backPath'", ImageView.class);
    target.titleReg = Utils.findRequiredViewAsType(source, R.id.titleReg, "field 'titleReg'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewRoomActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views so the activity no longer holds them after unbinding.
    target.toolbar = null;
    target.swDeactivate = null;
    target.editUkuran = null;
    target.editName = null;
    target.editQty = null;
    target.btnMin = null;
    target.btnPlus = null;
    target.editQtyPax = null;
    target.btnMinPax = null;
    target.btnPlusPax = null;
    target.tvStatus = null;
    target.backPath = null;
    target.titleReg = null;
    target.btnSave = null;
  }
}
