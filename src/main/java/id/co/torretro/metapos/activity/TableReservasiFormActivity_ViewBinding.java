/*
 * Binds nineteen view fields of TableReservasiFormActivity to ids in its layout and clears them
 * again on unbind. The constructors follow the same order as the other bindings: the decor view is
 * used as the root, then each id is looked up and cast to the field's type, and a missing view
 * throws. Several field names differ from their ids (etDate, etName, etPhone, btnMin), so renaming
 * an id in the layout must be matched here. unbind may run only once; a second call throws
 * IllegalStateException.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class TableReservasiFormActivity_ViewBinding implements Unbinder {
  private TableReservasiFormActivity target;

  @UiThread
  public TableReservasiFormActivity_ViewBinding(TableReservasiFormActivity target) {
    // Delegates with the window's decor view, so ids are resolved anywhere in the activity's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableReservasiFormActivity_ViewBinding(TableReservasiFormActivity target, View source) {
    this.target = target;

    // etDate comes from input_date, etName from editName and etPhone from editPhone; the ids do
    // not follow the field names.
    target.etDate = Utils.findRequiredViewAsType(source, R.id.input_date, "field 'etDate'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'etPhone'", EditText.class);
    target.imgDate = Utils.findRequiredViewAsType(source, R.id.imgDate, "field 'imgDate'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    target.etPax = Utils.findRequiredViewAsType(source, R.id.etPax, "field 'etPax'", EditText.class);
    // btnMin is bound to the id btnMinus.
    target.btnMin = Utils.findRequiredViewAsType(source, R.id.btnMinus, "field 'btnMin'", Button.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btnPlus, "field 'btnPlus'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnReservasi = Utils.findRequiredViewAsType(source, R.id.btnReservasi, "field 'btnReservasi'", Button.class);
    // underline uses findRequiredView without a type, so any View subclass in the layout satisfies
    // it.
    target.underline = Utils.findRequiredView(source, R.id.underline, "field 'underline'");
    // Despite the "et" prefix, etNameRes and etDateRes are bound as TextView, not EditText.
    target.etNameRes = Utils.findRequiredViewAsType(source, R.id.etNameRes, "field 'etNameRes'", TextView.class);
    target.etDateRes = Utils.findRequiredViewAsType(source, R.id.etDateRes, "field 'etDateRes'", TextView.class);
    // isReservasi and isBoxReservasi are layout containers, not flags; each is bound as a
    // LinearLayout.
    target.isReservasi = Utils.findRequiredViewAsType(source, R.id.isReservasi, "field 'isReservasi'", LinearLayout.class);
    target.isBoxReservasi = Utils.findRequiredViewAsType(source, R.id.isBoxReservasi, "field 'isBoxReservasi'", LinearLayout.class);
    target.btUbah = Utils.findRequiredViewAsType(source, R.id.btUbah, "field 'btUbah'", LinearLayout.class);
    target.rsvpBottom = Utils.findRequiredViewAsType(source, R.id.rsvpBottom, "field 'rsvpBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableReservasiFormActivity target = this.target;
    // The stored target being null means unbind already ran, so this guard rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDate = null;
    target.etName = null;
    target.etPhone = null;
    target.imgDate = null;
    target.tvDate = null;
    target.etNotes = null;
    target.etPax = null;
    target.btnMin = null;
    target.btnPlus = null;
    target.toolbar = null;
    target.btnSave = null;
    target.btnReservasi = null;
    target.underline = null;
    target.etNameRes = null;
    target.etDateRes = null;
    target.isReservasi = null;
    target.isBoxReservasi = null;
    target.btUbah = null;
    target.rsvpBottom = null;
  }
}
