/*
 * Assigns the many view fields of WizardStoreActivity from the layout and clears them again in
 * unbind(). These include text inputs, labels, per-day check boxes, payment option rows, a
 * recycler, a flexbox and two page containers. The one-argument constructor uses the activity's
 * decor view as the root, while the two-argument one accepts any root that holds these ids. All
 * lookups happen once, in the constructor, on the UI thread as the annotations state. After
 * unbind(), every one of these activity fields is null, so any later access through them sees
 * null.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import id.co.torretro.metapos.R;

public class WizardStoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null marks the binding as cleared.
   */
  private WizardStoreActivity target;

  @UiThread
  public WizardStoreActivity_ViewBinding(WizardStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WizardStoreActivity_ViewBinding(WizardStoreActivity target, View source) {
    // The target is stored first. If a later lookup throws, the fields before it are already
    // assigned and the ones after it are not.
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field from the
    // quoted description. The layout must therefore contain every id below.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    // The field name and the id differ here: statusGroup reads R.id.RadioGroupStatus, so renaming
    // either side means checking the other.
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
    target.llEvent = Utils.findRequiredViewAsType(source, R.id.llEvent, "field 'llEvent'", LinearLayout.class);
    target.txtSupervisor = Utils.findRequiredViewAsType(source, R.id.txtSupervisor, "field 'txtSupervisor'", TextView.class);
    target.tvOperationDays = Utils.findRequiredViewAsType(source, R.id.tvOperationDays, "field 'tvOperationDays'", TextView.class);
    target.tvKota = Utils.findRequiredViewAsType(source, R.id.tvKota, "field 'tvKota'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", RelativeLayout.class);
    target.cityTitle = Utils.findRequiredViewAsType(source, R.id.cityTitle, "field 'cityTitle'", TextView.class);
    target.spvName = Utils.findRequiredViewAsType(source, R.id.spvName, "field 'spvName'", TextView.class);
    target.cshrName = Utils.findRequiredViewAsType(source, R.id.cshrName, "field 'cshrName'", TextView.class);
    // chkCash, chkOvo and chkMobey are typed LinearLayout here, so the views with these ids must
    // be LinearLayout or a subclass for the cast to pass.
    target.chkCash = Utils.findRequiredViewAsType(source, R.id.chkCash, "field 'chkCash'", LinearLayout.class);
    target.chkOvo = Utils.findRequiredViewAsType(source, R.id.chkOvo, "field 'chkOvo'", LinearLayout.class);
    target.chkMobey = Utils.findRequiredViewAsType(source, R.id.chkMobey, "field 'chkMobey'", LinearLayout.class);
    target.txtcash = Utils.findRequiredViewAsType(source, R.id.txtcash, "field 'txtcash'", TextView.class);
    target.txtovo = Utils.findRequiredViewAsType(source, R.id.txtovo, "field 'txtovo'", TextView.class);
    target.txtmobey = Utils.findRequiredViewAsType(source, R.id.txtmobey, "field 'txtmobey'", TextView.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.llOperasional = Utils.findRequiredViewAsType(source, R.id.llOperasional, "field 'llOperasional'", LinearLayout.class);
    // Seven per-day check boxes follow, then chkAll, which is bound from R.id.chkAllDays rather
    // than an id matching its name.
    target.chkMon = Utils.findRequiredViewAsType(source, R.id.chkMon, "field 'chkMon'", CheckBox.class);
    target.chkTue = Utils.findRequiredViewAsType(source, R.id.chkTue, "field 'chkTue'", CheckBox.class);
    target.chkWed = Utils.findRequiredViewAsType(source, R.id.chkWed, "field 'chkWed'", CheckBox.class);
    target.chkThu = Utils.findRequiredViewAsType(source, R.id.chkThu, "field 'chkThu'", CheckBox.class);
    target.chkFri = Utils.findRequiredViewAsType(source, R.id.chkFri, "field 'chkFri'", CheckBox.class);
    target.chkSat = Utils.findRequiredViewAsType(source, R.id.chkSat, "field 'chkSat'", CheckBox.class);
    target.chkSun = Utils.findRequiredViewAsType(source, R.id.chkSun, "field 'chkSun'", CheckBox.class);
    target.chkAll = Utils.findRequiredViewAsType(source, R.id.chkAllDays, "field 'chkAll'", CheckBox.class);
    target.llKota = Utils.findRequiredViewAsType(source, R.id.llKota, "field 'llKota'", LinearLayout.class);
    // pageSatu and pageDua must both exist in the layout; a view's visibility has no effect on
    // whether the lookup succeeds.
    target.pageSatu = Utils.findRequiredViewAsType(source, R.id.pageSatu, "field 'pageSatu'", LinearLayout.class);
    target.pageDua = Utils.findRequiredViewAsType(source, R.id.pageDua, "field 'pageDua'", LinearLayout.class);
    // rvDP comes from R.id.rvPaymentDynamic, another case where the field name does not match the
    // id.
    target.rvDP = Utils.findRequiredViewAsType(source, R.id.rvPaymentDynamic, "field 'rvDP'", RecyclerView.class);
    target.cityBox = Utils.findRequiredViewAsType(source, R.id.cityBox, "field 'cityBox'", LinearLayout.class);
    target.spvBox = Utils.findRequiredViewAsType(source, R.id.spvBox, "field 'spvBox'", LinearLayout.class);
    target.cshrBox = Utils.findRequiredViewAsType(source, R.id.cshrBox, "field 'cshrBox'", LinearLayout.class);
    // groupPayment requires the flexbox library class in the layout; a plain LinearLayout with
    // this id would fail the type check.
    target.groupPayment = Utils.findRequiredViewAsType(source, R.id.groupPayment, "field 'groupPayment'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WizardStoreActivity target = this.target;
    // Guards against clearing twice; the exception is thrown before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means any later call hits the guard, even though the local copy is
    // still used below.
    this.target = null;

    // Every field set in the constructor is cleared here in the same order, so a field added to
    // one list has to be added to the other.
    target.toolbar = null;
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
    target.llEvent = null;
    target.txtSupervisor = null;
    target.tvOperationDays = null;
    target.tvKota = null;
    target.next = null;
    target.cityTitle = null;
    target.spvName = null;
    target.cshrName = null;
    target.chkCash = null;
    target.chkOvo = null;
    target.chkMobey = null;
    target.txtcash = null;
    target.txtovo = null;
    target.txtmobey = null;
    target.llPaymentType = null;
    target.imgItem = null;
    target.llOperasional = null;
    target.chkMon = null;
    target.chkTue = null;
    target.chkWed = null;
    target.chkThu = null;
    target.chkFri = null;
    target.chkSat = null;
    target.chkSun = null;
    target.chkAll = null;
    target.llKota = null;
    target.pageSatu = null;
    target.pageDua = null;
    target.rvDP = null;
    target.cityBox = null;
    target.spvBox = null;
    target.cshrBox = null;
    target.groupPayment = null;
  }
}
