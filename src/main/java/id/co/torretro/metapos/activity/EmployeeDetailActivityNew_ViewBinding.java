/*
 * Looks up each view that EmployeeDetailActivityNew needs in its layout, stores it in the matching
 * activity field, and clears all those fields again on unbind. The one-argument constructor
 * searches the activity window's decor view, so it must run after the activity's content view is
 * set; the two-argument form searches any root it is given. Every lookup is required, so if a
 * layout lacks one of these ids or holds a view of another type under it, construction stops with
 * an exception that quotes the field description passed in. Each binding can be unbound once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.angads25.toggle.LabeledSwitch;

import id.co.torretro.metapos.R;

public class EmployeeDetailActivityNew_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private EmployeeDetailActivityNew target;

  @UiThread
  public EmployeeDetailActivityNew_ViewBinding(EmployeeDetailActivityNew target) {
    // Uses the whole window as the search root, which includes the content view installed by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeDetailActivityNew_ViewBinding(EmployeeDetailActivityNew target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first failure, so the fields after a missing view
    // stay unset.
    target.llUserCode = Utils.findRequiredViewAsType(source, R.id.llUserCode, "field 'llUserCode'", LinearLayout.class);
    // Field and id names differ here and in several lines below (editCashierCode takes
    // editUserCode, editCashierName takes editName, showCashierCode takes showUserCode). When the
    // layout id is renamed, only the id argument has to change, not the field.
    target.editCashierCode = Utils.findRequiredViewAsType(source, R.id.editUserCode, "field 'editCashierCode'", EditText.class);
    target.editCashierName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editCashierName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.editIDKaryawan = Utils.findRequiredViewAsType(source, R.id.editIDKaryawan, "field 'editIDKaryawan'", EditText.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.llStore, "field 'llStore'", LinearLayout.class);
    target.editStoreName = Utils.findRequiredViewAsType(source, R.id.editStoreName, "field 'editStoreName'", EditText.class);
    target.llEvent = Utils.findRequiredViewAsType(source, R.id.llEvent, "field 'llEvent'", LinearLayout.class);
    target.editEventName = Utils.findRequiredViewAsType(source, R.id.editEventName, "field 'editEventName'", EditText.class);
    target.showCashierCode = Utils.findRequiredViewAsType(source, R.id.showUserCode, "field 'showCashierCode'", TextView.class);
    target.showCashierName = Utils.findRequiredViewAsType(source, R.id.showName, "field 'showCashierName'", TextView.class);
    target.showPhone = Utils.findRequiredViewAsType(source, R.id.showPhone, "field 'showPhone'", TextView.class);
    target.showEmail = Utils.findRequiredViewAsType(source, R.id.showEmail, "field 'showEmail'", TextView.class);
    target.showIDKaryawan = Utils.findRequiredViewAsType(source, R.id.showIDKaryawan, "field 'showIDKaryawan'", TextView.class);
    target.showStoreName = Utils.findRequiredViewAsType(source, R.id.showStoreName, "field 'showStoreName'", TextView.class);
    target.showEventName = Utils.findRequiredViewAsType(source, R.id.showEventName, "field 'showEventName'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    // btnEdit is bound as a LinearLayout, not a Button, so the view under R.id.btnEdit must be a
    // LinearLayout or a subclass of it.
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", LinearLayout.class);
    target.backpath = Utils.findRequiredViewAsType(source, R.id.backpath, "field 'backpath'", ImageView.class);
    target.btnResetPassword = Utils.findRequiredViewAsType(source, R.id.btnResetPassword, "field 'btnResetPassword'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The switch is the LabeledSwitch class from the angads25 toggle library, so the layout must
    // use that exact class under R.id.swDeactivate.
    target.swDeactivate = Utils.findRequiredViewAsType(source, R.id.swDeactivate, "field 'swDeactivate'", LabeledSwitch.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.showimgItem = Utils.findRequiredViewAsType(source, R.id.showimgItem, "field 'showimgItem'", ImageView.class);
    target.editBox = Utils.findRequiredViewAsType(source, R.id.editBox, "field 'editBox'", LinearLayout.class);
    target.showBox = Utils.findRequiredViewAsType(source, R.id.showBox, "field 'showBox'", RelativeLayout.class);
    // The label field is bound to R.id.nonAktif, an id whose name does not match the field name.
    target.labelSWDeactivate = Utils.findRequiredViewAsType(source, R.id.nonAktif, "field 'labelSWDeactivate'", TextView.class);
    target.employeeLayout = Utils.findRequiredViewAsType(source, R.id.employeeLayout, "field 'employeeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeDetailActivityNew target = this.target;
    // Guards against unbinding twice: the first call nulls this.target, so a second call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the activity holds no view references after unbind. Code that reads
    // these fields afterwards gets null.
    target.llUserCode = null;
    target.editCashierCode = null;
    target.editCashierName = null;
    target.editPhone = null;
    target.editEmail = null;
    target.editIDKaryawan = null;
    target.llStore = null;
    target.editStoreName = null;
    target.llEvent = null;
    target.editEventName = null;
    target.showCashierCode = null;
    target.showCashierName = null;
    target.showPhone = null;
    target.showEmail = null;
    target.showIDKaryawan = null;
    target.showStoreName = null;
    target.showEventName = null;
    target.btnSave = null;
    target.btnEdit = null;
    target.backpath = null;
    target.btnResetPassword = null;
    target.toolbar = null;
    target.swDeactivate = null;
    target.imgItem = null;
    target.showimgItem = null;
    target.editBox = null;
    target.showBox = null;
    target.labelSWDeactivate = null;
    target.employeeLayout = null;
  }
}
