/*
 * Looks up each view of the store detail screen by its resource id in a root view and stores it in
 * the matching field of a StoreDetailActivityNew, so the activity can use those fields directly;
 * unbind() later sets every one of those fields back to null. Construction must come first, and
 * only one unbind() call is allowed per instance. The target reference is the only state kept: the
 * constructor fills it, and unbind() reads it and then clears it.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.angads25.toggle.LabeledSwitch;
import com.google.android.flexbox.FlexboxLayout;

import id.co.torretro.metapos.R;

/**
 * Implements butterknife's Unbinder, so whoever creates this object can keep it as an Unbinder and
 * call unbind() to release the views.
 */
public class StoreDetailActivityNew_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; it stays set from construction until unbind(), and
     * the null check in unbind() relies on it.
     */
    private StoreDetailActivityNew target;

    /**
     * Uses the activity window's decor view as the root, so every lookup below searches the whole
     * window. The layout must already be set on the activity; otherwise the lookups find nothing
     * and the two-argument constructor throws on the first missing view.
     */
    @UiThread
    public StoreDetailActivityNew_ViewBinding(StoreDetailActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view, so the same field assignments can run against any view
     * hierarchy that holds these ids. Each field of target is assigned directly, so those fields
     * cannot be private.
     */
    @UiThread
    public StoreDetailActivityNew_ViewBinding(StoreDetailActivityNew target, View source) {
        this.target = target;

        // Each lookup finds the view with the given id under source and casts it to the given
        // class. butterknife throws IllegalStateException if the id is absent or the view is of
        // another type, and the quoted field text goes into that message. Lookups run in order, so
        // a failure part way through leaves the earlier fields set and the later ones untouched.
        target.showBox = Utils.findRequiredViewAsType(source, R.id.showBox, "field 'showBox'", LinearLayout.class);
        target.editBox = Utils.findRequiredViewAsType(source, R.id.editBox, "field 'editBox'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.showimgItem = Utils.findRequiredViewAsType(source, R.id.showimgItem, "field 'showimgItem'", ImageView.class);
        target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
        target.currentSPV = Utils.findRequiredViewAsType(source, R.id.currentSPV, "field 'currentSPV'", TextView.class);
        target.showEventName = Utils.findRequiredViewAsType(source, R.id.showEventName, "field 'showEventName'", TextView.class);
        target.showStoreName = Utils.findRequiredViewAsType(source, R.id.showStoreName, "field 'showStoreName'", TextView.class);
        target.showStoreCity = Utils.findRequiredViewAsType(source, R.id.showStoreCity, "field 'showStoreCity'", TextView.class);
        target.showStoreSupervisor = Utils.findRequiredViewAsType(source, R.id.showStoreSupervisor, "field 'showStoreSupervisor'", TextView.class);
        target.showStoreCashier = Utils.findRequiredViewAsType(source, R.id.showStoreCashier, "field 'showStoreCashier'", TextView.class);
        target.showStoreOperationDay = Utils.findRequiredViewAsType(source, R.id.showStoreOperationDay, "field 'showStoreOperationDay'", TextView.class);
        target.showStorePayment = Utils.findRequiredViewAsType(source, R.id.showStorePayment, "field 'showStorePayment'", TextView.class);
        target.showlabelEventName = Utils.findRequiredViewAsType(source, R.id.showlabelEventName, "field 'showlabelEventName'", TextView.class);
        // These four payment entries are bound as LinearLayout, so the views with these ids in the
        // layout must be LinearLayouts or something derived from them, or the cast fails.
        target.paymentCash = Utils.findRequiredViewAsType(source, R.id.paymentCash, "field 'paymentCash'", LinearLayout.class);
        target.paymentOvo = Utils.findRequiredViewAsType(source, R.id.paymentOvo, "field 'paymentOvo'", LinearLayout.class);
        target.paymentNobu = Utils.findRequiredViewAsType(source, R.id.paymentNobu, "field 'paymentNobu'", LinearLayout.class);
        target.paymentMobey = Utils.findRequiredViewAsType(source, R.id.paymentMobey, "field 'paymentMobey'", LinearLayout.class);
        target.editStoreName = Utils.findRequiredViewAsType(source, R.id.editStoreName, "field 'editStoreName'", EditText.class);
        target.labelStoreName = Utils.findRequiredViewAsType(source, R.id.labelStoreName, "field 'labelStoreName'", TextView.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
        target.labelPhone = Utils.findRequiredViewAsType(source, R.id.labelPhone, "field 'labelPhone'", TextView.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
        target.labelAddress = Utils.findRequiredViewAsType(source, R.id.labelAddress, "field 'labelAddress'", TextView.class);
        target.editJenisUsaha = Utils.findRequiredViewAsType(source, R.id.editJenisUsaha, "field 'editJenisUsaha'", EditText.class);
        target.labelJenisUsaha = Utils.findRequiredViewAsType(source, R.id.labelJenisUsaha, "field 'labelJenisUsaha'", TextView.class);
        target.editOmset = Utils.findRequiredViewAsType(source, R.id.editOmset, "field 'editOmset'", EditText.class);
        target.labelOmset = Utils.findRequiredViewAsType(source, R.id.labelOmset, "field 'labelOmset'", TextView.class);
        target.editEventName = Utils.findRequiredViewAsType(source, R.id.editEventName, "field 'editEventName'", EditText.class);
        target.labelEventName = Utils.findRequiredViewAsType(source, R.id.labelEventName, "field 'labelEventName'", TextView.class);
        target.tvKota = Utils.findRequiredViewAsType(source, R.id.tvKota, "field 'tvKota'", TextView.class);
        target.tvOperationDays = Utils.findRequiredViewAsType(source, R.id.tvOperationDays, "field 'tvOperationDays'", TextView.class);
        target.editCurrentSpv = Utils.findRequiredViewAsType(source, R.id.editCurrentSpv, "field 'editCurrentSpv'", EditText.class);
        target.labelCurrentSpv = Utils.findRequiredViewAsType(source, R.id.labelCurrentSpv, "field 'labelCurrentSpv'", TextView.class);
        target.llEvent = Utils.findRequiredViewAsType(source, R.id.llEvent, "field 'llEvent'", LinearLayout.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
        // The field name and the id differ here: btnView is filled from R.id.btnViewCashier.
        // Renaming either side means changing this line to match.
        target.btnView = Utils.findRequiredViewAsType(source, R.id.btnViewCashier, "field 'btnView'", Button.class);
        target.txtSupervisor = Utils.findRequiredViewAsType(source, R.id.txtSupervisor, "field 'txtSupervisor'", TextView.class);
        target.txtCashierName = Utils.findRequiredViewAsType(source, R.id.txtCashierName, "field 'txtCashierName'", TextView.class);
        target.btnHapus = Utils.findRequiredViewAsType(source, R.id.btnHapus, "field 'btnHapus'", LinearLayout.class);
        // rvDP takes the RecyclerView whose id is rvPaymentDynamic; the field name does not follow
        // the id.
        target.rvDP = Utils.findRequiredViewAsType(source, R.id.rvPaymentDynamic, "field 'rvDP'", RecyclerView.class);
        // chkCash, chkOvo and chkMobey are bound as LinearLayout, not CheckBox, so the activity
        // can only treat them as layouts. Their checked state, if any, must come from child views
        // such as the txtcash, txtovo and txtmobey text views bound next.
        target.chkCash = Utils.findRequiredViewAsType(source, R.id.chkCash, "field 'chkCash'", LinearLayout.class);
        target.chkOvo = Utils.findRequiredViewAsType(source, R.id.chkOvo, "field 'chkOvo'", LinearLayout.class);
        target.chkMobey = Utils.findRequiredViewAsType(source, R.id.chkMobey, "field 'chkMobey'", LinearLayout.class);
        target.txtcash = Utils.findRequiredViewAsType(source, R.id.txtcash, "field 'txtcash'", TextView.class);
        target.txtovo = Utils.findRequiredViewAsType(source, R.id.txtovo, "field 'txtovo'", TextView.class);
        target.txtmobey = Utils.findRequiredViewAsType(source, R.id.txtmobey, "field 'txtmobey'", TextView.class);
        target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
        target.llOperasional = Utils.findRequiredViewAsType(source, R.id.llOperasional, "field 'llOperasional'", LinearLayout.class);
        // The seven day check boxes, Monday through Sunday, are bound as CheckBox, so their
        // checked state can be read and set directly through these fields.
        target.chkMon = Utils.findRequiredViewAsType(source, R.id.chkMon, "field 'chkMon'", CheckBox.class);
        target.chkTue = Utils.findRequiredViewAsType(source, R.id.chkTue, "field 'chkTue'", CheckBox.class);
        target.chkWed = Utils.findRequiredViewAsType(source, R.id.chkWed, "field 'chkWed'", CheckBox.class);
        target.chkThu = Utils.findRequiredViewAsType(source, R.id.chkThu, "field 'chkThu'", CheckBox.class);
        target.chkFri = Utils.findRequiredViewAsType(source, R.id.chkFri, "field 'chkFri'", CheckBox.class);
        target.chkSat = Utils.findRequiredViewAsType(source, R.id.chkSat, "field 'chkSat'", CheckBox.class);
        target.chkSun = Utils.findRequiredViewAsType(source, R.id.chkSun, "field 'chkSun'", CheckBox.class);
        // chkAll is filled from R.id.chkAllDays, an id that differs from the field name.
        target.chkAll = Utils.findRequiredViewAsType(source, R.id.chkAllDays, "field 'chkAll'", CheckBox.class);
        target.cityBox = Utils.findRequiredViewAsType(source, R.id.cityBox, "field 'cityBox'", LinearLayout.class);
        target.spvBox = Utils.findRequiredViewAsType(source, R.id.spvBox, "field 'spvBox'", LinearLayout.class);
        target.cshrBox = Utils.findRequiredViewAsType(source, R.id.cshrBox, "field 'cshrBox'", LinearLayout.class);
        target.cityTitle = Utils.findRequiredViewAsType(source, R.id.cityTitle, "field 'cityTitle'", TextView.class);
        target.spvName = Utils.findRequiredViewAsType(source, R.id.spvName, "field 'spvName'", TextView.class);
        target.cshrName = Utils.findRequiredViewAsType(source, R.id.cshrName, "field 'cshrName'", TextView.class);
        target.llKota = Utils.findRequiredViewAsType(source, R.id.llKota, "field 'llKota'", LinearLayout.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", LinearLayout.class);
        target.pageSatu = Utils.findRequiredViewAsType(source, R.id.pageSatu, "field 'pageSatu'", LinearLayout.class);
        target.pageDua = Utils.findRequiredViewAsType(source, R.id.pageDua, "field 'pageDua'", LinearLayout.class);
        target.nonAktif = Utils.findRequiredViewAsType(source, R.id.nonAktif, "field 'nonAktif'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
        // Both switches use LabeledSwitch from the angads25 toggle library, so the layout must
        // declare that exact widget class for these ids.
        target.swDeactivate = Utils.findRequiredViewAsType(source, R.id.swDeactivate, "field 'swDeactivate'", LabeledSwitch.class);
        target.lsActivatingStore = Utils.findRequiredViewAsType(source, R.id.lsActivatingStore, "field 'lsActivatingStore'", LabeledSwitch.class);
        // btnNext comes from R.id.next and bottomNext from R.id.bottom. Both are RelativeLayout,
        // and neither field name matches its id.
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'btnNext'", RelativeLayout.class);
        target.bottomNext = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomNext'", RelativeLayout.class);
        target.tvPaymentList = Utils.findRequiredViewAsType(source, R.id.tvPaymentList, "field 'tvPaymentList'", TextView.class);
        target.llActiveSwitch = Utils.findRequiredViewAsType(source, R.id.llActiveSwitch, "field 'llActiveSwitch'", LinearLayout.class);
        // groupPayment is a FlexboxLayout from the Google flexbox library. It is the last lookup,
        // so the activity has every field set only once this line has run.
        target.groupPayment = Utils.findRequiredViewAsType(source, R.id.groupPayment, "field 'groupPayment'", FlexboxLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the reference into a local before clearing the field, so the assignments below
        // still reach the activity after this.target is null.
        StoreDetailActivityNew target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the views makes any later unbind() call fail at the check
        // above.
        this.target = null;

        // Each field the constructor filled is set to null here, so after unbind() the activity's
        // view fields read as null and must not be used.
        target.showBox = null;
        target.editBox = null;
        target.toolbar = null;
        target.showimgItem = null;
        target.imgItem = null;
        target.currentSPV = null;
        target.showEventName = null;
        target.showStoreName = null;
        target.showStoreCity = null;
        target.showStoreSupervisor = null;
        target.showStoreCashier = null;
        target.showStoreOperationDay = null;
        target.showStorePayment = null;
        target.showlabelEventName = null;
        target.paymentCash = null;
        target.paymentOvo = null;
        target.paymentNobu = null;
        target.paymentMobey = null;
        target.editStoreName = null;
        target.labelStoreName = null;
        target.editPhone = null;
        target.labelPhone = null;
        target.editAddress = null;
        target.labelAddress = null;
        target.editJenisUsaha = null;
        target.labelJenisUsaha = null;
        target.editOmset = null;
        target.labelOmset = null;
        target.editEventName = null;
        target.labelEventName = null;
        target.tvKota = null;
        target.tvOperationDays = null;
        target.editCurrentSpv = null;
        target.labelCurrentSpv = null;
        target.llEvent = null;
        target.btnSave = null;
        target.btnDelete = null;
        target.btnView = null;
        target.txtSupervisor = null;
        target.txtCashierName = null;
        target.btnHapus = null;
        target.rvDP = null;
        target.chkCash = null;
        target.chkOvo = null;
        target.chkMobey = null;
        target.txtcash = null;
        target.txtovo = null;
        target.txtmobey = null;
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
        target.cityBox = null;
        target.spvBox = null;
        target.cshrBox = null;
        target.cityTitle = null;
        target.spvName = null;
        target.cshrName = null;
        target.llKota = null;
        target.btnEdit = null;
        target.pageSatu = null;
        target.pageDua = null;
        target.nonAktif = null;
        target.tvLabel = null;
        target.swDeactivate = null;
        target.lsActivatingStore = null;
        target.btnNext = null;
        target.bottomNext = null;
        target.tvPaymentList = null;
        target.llActiveSwitch = null;
        // This list must match the constructor's list; a field bound there but left out here keeps
        // its view after unbind().
        target.groupPayment = null;
    }
}
