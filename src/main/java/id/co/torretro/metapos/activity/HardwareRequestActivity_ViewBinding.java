/*
 * Connects HardwareRequestActivity's view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor resolves each id in the given source view with Utils.findRequiredViewAsType, which
 * fails when a view is missing or has the wrong type. unbind nulls every field and may run only
 * once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class HardwareRequestActivity_ViewBinding implements Unbinder {
  private HardwareRequestActivity target;

  @UiThread
  public HardwareRequestActivity_ViewBinding(HardwareRequestActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HardwareRequestActivity_ViewBinding(HardwareRequestActivity target, View source) {
    this.target = target;

    target.etSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'etSubject'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_ss_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HardwareRequestActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call is detected here and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSubject = null;
    target.etName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etNotes = null;
    target.tvNotes = null;
    target.btnSend = null;
    target.toolbar = null;
  }
}
