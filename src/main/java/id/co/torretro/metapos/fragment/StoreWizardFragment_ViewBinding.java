/*
 * Wires the views of a store wizard screen into fields of a StoreWizardFragment and clears them
 * again. The constructor looks up each field's view by its layout id inside the given root view
 * and casts it to the field's widget type. unbind later sets the same fields to null and drops the
 * link to the fragment. The two methods run in that order, and unbind only once: a second unbind
 * throws. Every field set in the constructor is cleared in unbind, so a field added to one list
 * needs a matching line in the other.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

/**
 * The binding holds only the fragment reference, not the views; calling unbind on it is how the
 * bound views are released.
 */
public class StoreWizardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that it has already
   * run.
   */
  private StoreWizardFragment target;

  /**
   * Must run on the main thread after source holds the inflated layout. Each
   * findRequiredViewAsType call throws, naming the quoted field, if the id is absent from source
   * or the view has another type. A layout missing any of these ids stops binding at that line,
   * and the fields after it stay unset.
   */
  @UiThread
  public StoreWizardFragment_ViewBinding(StoreWizardFragment target, View source) {
    this.target = target;

    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    // Field and id names differ here: statusGroup reads the RadioGroupStatus id, so renaming
    // either side means updating this line.
    target.statusGroup = Utils.findRequiredViewAsType(source, R.id.RadioGroupStatus, "field 'statusGroup'", RadioGroup.class);
    target.radioActive = Utils.findRequiredViewAsType(source, R.id.radioActive, "field 'radioActive'", RadioButton.class);
    target.radioNonActive = Utils.findRequiredViewAsType(source, R.id.radioNonActive, "field 'radioNonActive'", RadioButton.class);
    target.editStoreName = Utils.findRequiredViewAsType(source, R.id.editStoreName, "field 'editStoreName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    target.editJenisUsaha = Utils.findRequiredViewAsType(source, R.id.editJenisUsaha, "field 'editJenisUsaha'", EditText.class);
    target.editOmset = Utils.findRequiredViewAsType(source, R.id.editOmset, "field 'editOmset'", EditText.class);
    target.editEventName = Utils.findRequiredViewAsType(source, R.id.editEventName, "field 'editEventName'", EditText.class);
    target.labelEventName = Utils.findRequiredViewAsType(source, R.id.labelEventName, "field 'labelEventName'", TextView.class);
    target.editCurrentSpv = Utils.findRequiredViewAsType(source, R.id.editCurrentSpv, "field 'editCurrentSpv'", EditText.class);
    target.labelCurrentSpv = Utils.findRequiredViewAsType(source, R.id.labelCurrentSpv, "field 'labelCurrentSpv'", TextView.class);
    target.llEvent = Utils.findRequiredViewAsType(source, R.id.llEvent, "field 'llEvent'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    // btnView is bound to the btnViewCashier id, not to an id named after the field.
    target.btnView = Utils.findRequiredViewAsType(source, R.id.btnViewCashier, "field 'btnView'", Button.class);
    target.txtSupervisor = Utils.findRequiredViewAsType(source, R.id.txtSupervisor, "field 'txtSupervisor'", TextView.class);
    target.tvKota = Utils.findRequiredViewAsType(source, R.id.tvKota, "field 'tvKota'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageButton.class);
    target.stepStore = Utils.findRequiredViewAsType(source, R.id.stepStore, "field 'stepStore'", LinearLayout.class);
    target.cityTitle = Utils.findRequiredViewAsType(source, R.id.cityTitle, "field 'cityTitle'", TextView.class);
    target.spvName = Utils.findRequiredViewAsType(source, R.id.spvName, "field 'spvName'", TextView.class);
    target.cshrName = Utils.findRequiredViewAsType(source, R.id.cshrName, "field 'cshrName'", TextView.class);
    target.chkCash = Utils.findRequiredViewAsType(source, R.id.chkCash, "field 'chkCash'", CheckBox.class);
    target.chkOVO = Utils.findRequiredViewAsType(source, R.id.chkOVO, "field 'chkOVO'", CheckBox.class);
    target.chkMobey = Utils.findRequiredViewAsType(source, R.id.chkMobey, "field 'chkMobey'", CheckBox.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.llKota = Utils.findRequiredViewAsType(source, R.id.llKota, "field 'llKota'", LinearLayout.class);
    target.cityBox = Utils.findRequiredViewAsType(source, R.id.cityBox, "field 'cityBox'", LinearLayout.class);
    target.spvBox = Utils.findRequiredViewAsType(source, R.id.spvBox, "field 'spvBox'", LinearLayout.class);
    target.cshrBox = Utils.findRequiredViewAsType(source, R.id.cshrBox, "field 'cshrBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreWizardFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from keeping these widgets reachable after its
    // view is gone; the fragment must not use these fields after this point.
    target.llStatus = null;
    target.statusGroup = null;
    target.radioActive = null;
    target.radioNonActive = null;
    target.editStoreName = null;
    target.editPhone = null;
    target.editAddress = null;
    target.editJenisUsaha = null;
    target.editOmset = null;
    target.editEventName = null;
    target.labelEventName = null;
    target.editCurrentSpv = null;
    target.labelCurrentSpv = null;
    target.llEvent = null;
    target.btnSave = null;
    target.btnDelete = null;
    target.btnView = null;
    target.txtSupervisor = null;
    target.tvKota = null;
    target.next = null;
    target.stepStore = null;
    target.cityTitle = null;
    target.spvName = null;
    target.cshrName = null;
    target.chkCash = null;
    target.chkOVO = null;
    target.chkMobey = null;
    target.llPaymentType = null;
    target.linearLayout = null;
    target.llKota = null;
    target.cityBox = null;
    target.spvBox = null;
    target.cshrBox = null;
  }
}
