/*
 * Binds every view of the store detail screen to the fragment's fields in one pass and releases
 * them all on unbind. The constructor looks up each id in the root view and casts the view to the
 * field's type. unbind first clears its own target reference, then sets every field to null so the
 * fragment keeps no views once its layout is gone.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class StoreDetailFragment_ViewBinding implements Unbinder {
  private StoreDetailFragment target;

  @UiThread
  public StoreDetailFragment_ViewBinding(StoreDetailFragment target, View source) {
    this.target = target;

    // Every lookup is required: an id missing from the layout, or a view of another type, makes
    // this constructor throw, with the quoted field name in the message.
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    // The radio group is stored in statusGroup although its id is RadioGroupStatus; the lookup
    // uses the id, not the field name.
    target.statusGroup = Utils.findRequiredViewAsType(source, R.id.RadioGroupStatus, "field 'statusGroup'", RadioGroup.class);
    target.radioActive = Utils.findRequiredViewAsType(source, R.id.radioActive, "field 'radioActive'", RadioButton.class);
    target.radioNonActive = Utils.findRequiredViewAsType(source, R.id.radioNonActive, "field 'radioNonActive'", RadioButton.class);
    // Text inputs for the store's own data. Each is cast to EditText, so changing one to another
    // widget type in the layout breaks this lookup.
    target.editStoreName = Utils.findRequiredViewAsType(source, R.id.editStoreName, "field 'editStoreName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    target.editJenisUsaha = Utils.findRequiredViewAsType(source, R.id.editJenisUsaha, "field 'editJenisUsaha'", EditText.class);
    target.editOmset = Utils.findRequiredViewAsType(source, R.id.editOmset, "field 'editOmset'", EditText.class);
    target.editEventName = Utils.findRequiredViewAsType(source, R.id.editEventName, "field 'editEventName'", EditText.class);
    target.labelEventName = Utils.findRequiredViewAsType(source, R.id.labelEventName, "field 'labelEventName'", TextView.class);
    // A spinner for choosing a supervisor, plus an EditText and its label for the current one.
    target.spinnerSupervisor = Utils.findRequiredViewAsType(source, R.id.spinnerSupervisor, "field 'spinnerSupervisor'", Spinner.class);
    target.editCurrentSpv = Utils.findRequiredViewAsType(source, R.id.editCurrentSpv, "field 'editCurrentSpv'", EditText.class);
    target.labelCurrentSpv = Utils.findRequiredViewAsType(source, R.id.labelCurrentSpv, "field 'labelCurrentSpv'", TextView.class);
    target.llEvent = Utils.findRequiredViewAsType(source, R.id.llEvent, "field 'llEvent'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    // The field is btnView, but the layout id is btnViewCashier.
    target.btnView = Utils.findRequiredViewAsType(source, R.id.btnViewCashier, "field 'btnView'", Button.class);
    target.txtSupervisor = Utils.findRequiredViewAsType(source, R.id.txtSupervisor, "field 'txtSupervisor'", TextView.class);
    target.tvOperationDays = Utils.findRequiredViewAsType(source, R.id.tvOperationDays, "field 'tvOperationDays'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    // One checkbox per payment method; their container is bound separately as llPaymentType.
    target.chkCash = Utils.findRequiredViewAsType(source, R.id.chkCash, "field 'chkCash'", CheckBox.class);
    target.chkOVO = Utils.findRequiredViewAsType(source, R.id.chkOVO, "field 'chkOVO'", CheckBox.class);
    target.chkMobey = Utils.findRequiredViewAsType(source, R.id.chkMobey, "field 'chkMobey'", CheckBox.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    target.llOperasional = Utils.findRequiredViewAsType(source, R.id.llOperasional, "field 'llOperasional'", LinearLayout.class);
    // Seven day checkboxes, Monday to Sunday, plus chkAll, which is bound from the id chkAllDays.
    target.chkMon = Utils.findRequiredViewAsType(source, R.id.chkMon, "field 'chkMon'", CheckBox.class);
    target.chkTue = Utils.findRequiredViewAsType(source, R.id.chkTue, "field 'chkTue'", CheckBox.class);
    target.chkWed = Utils.findRequiredViewAsType(source, R.id.chkWed, "field 'chkWed'", CheckBox.class);
    target.chkThu = Utils.findRequiredViewAsType(source, R.id.chkThu, "field 'chkThu'", CheckBox.class);
    target.chkFri = Utils.findRequiredViewAsType(source, R.id.chkFri, "field 'chkFri'", CheckBox.class);
    target.chkSat = Utils.findRequiredViewAsType(source, R.id.chkSat, "field 'chkSat'", CheckBox.class);
    target.chkSun = Utils.findRequiredViewAsType(source, R.id.chkSun, "field 'chkSun'", CheckBox.class);
    target.chkAll = Utils.findRequiredViewAsType(source, R.id.chkAllDays, "field 'chkAll'", CheckBox.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // The city spinner and its container, separate from the tvCity text view above.
    target.spinnerKota = Utils.findRequiredViewAsType(source, R.id.spinnerKota, "field 'spinnerKota'", Spinner.class);
    target.llKota = Utils.findRequiredViewAsType(source, R.id.llKota, "field 'llKota'", LinearLayout.class);
    // Looked up by the plain id toolbar inside this screen's root view.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // viewPad is fetched with findRequiredView and no cast, so any View type in the layout
    // satisfies it.
    target.viewPad = Utils.findRequiredView(source, R.id.viewPad, "field 'viewPad'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets the clears below use it, while a
    // repeated unbind hits the null check and throws.
    StoreDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A field added to one list must be
    // added to the other, or it keeps a view after unbind.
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
    target.spinnerSupervisor = null;
    target.editCurrentSpv = null;
    target.labelCurrentSpv = null;
    target.llEvent = null;
    target.btnSave = null;
    target.btnDelete = null;
    target.btnView = null;
    target.txtSupervisor = null;
    target.tvOperationDays = null;
    target.tvCity = null;
    target.chkCash = null;
    target.chkOVO = null;
    target.chkMobey = null;
    target.llPaymentType = null;
    target.llOperasional = null;
    target.chkMon = null;
    target.chkTue = null;
    target.chkWed = null;
    target.chkThu = null;
    target.chkFri = null;
    target.chkSat = null;
    target.chkSun = null;
    target.chkAll = null;
    target.linearLayout = null;
    target.spinnerKota = null;
    target.llKota = null;
    target.mToolbar = null;
    target.viewPad = null;
  }
}
