/*
 * Binds fourteen views of an employee detail layout to the fields of an EmployeeDetailFragment
 * through ButterKnife's Unbinder contract. The constructor looks each view up in the given root
 * and stores it on the target, and unbind nulls the same fields so the fragment keeps no view
 * references once its view is gone. Lookups fail at bind time when a view is missing or has
 * another type.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.angads25.toggle.LabeledSwitch;

import id.co.torretro.metapos.R;

public class EmployeeDetailFragment_ViewBinding implements Unbinder {
  private EmployeeDetailFragment target;

  @UiThread
  public EmployeeDetailFragment_ViewBinding(EmployeeDetailFragment target, View source) {
    this.target = target;

    // Several fields differ from their ids: editCashierName reads editName, editEmpId reads
    // editIDKaryawan and btnReset reads btnResetPassword. A rename on either side needs the
    // matching line changed.
    target.editCashierName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editCashierName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.editEmpId = Utils.findRequiredViewAsType(source, R.id.editIDKaryawan, "field 'editEmpId'", EditText.class);
    target.editStoreName = Utils.findRequiredViewAsType(source, R.id.editStoreName, "field 'editStoreName'", EditText.class);
    target.editEventName = Utils.findRequiredViewAsType(source, R.id.editEventName, "field 'editEventName'", EditText.class);
    // btnEdit is a LinearLayout, not a Button, so the fragment field must keep that type and the
    // layout must use a LinearLayout for this id.
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnResetPassword, "field 'btnReset'", Button.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    // The layout must declare a LabeledSwitch from the toggle library for swDeactivate, or the
    // typed lookup fails.
    target.swDeactivate = Utils.findRequiredViewAsType(source, R.id.swDeactivate, "field 'swDeactivate'", LabeledSwitch.class);
    target.editBox = Utils.findRequiredViewAsType(source, R.id.editBox, "field 'editBox'", LinearLayout.class);
    target.showBox = Utils.findRequiredViewAsType(source, R.id.showBox, "field 'showBox'", RelativeLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeDetailFragment target = this.target;
    // Clearing target before the fields makes unbind single-use: a second call throws
    // IllegalStateException instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCashierName = null;
    target.editPhone = null;
    target.editEmail = null;
    target.editEmpId = null;
    target.editStoreName = null;
    target.editEventName = null;
    target.btnEdit = null;
    target.btnSave = null;
    target.btnReset = null;
    target.imgItem = null;
    target.swDeactivate = null;
    target.editBox = null;
    target.showBox = null;
    target.next = null;
  }
}
