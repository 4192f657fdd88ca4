/*
 * Binds and releases the seven view fields of FAQEmailActivity. The constructor looks up each view
 * by id under a root view and assigns it to the matching field, which is the lookup
 * ButterKnife.bind(this) relies on. unbind() clears the same seven fields and can succeed only
 * once per binding.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class FAQEmailActivity_ViewBinding implements Unbinder {
  private FAQEmailActivity target;

  @UiThread
  public FAQEmailActivity_ViewBinding(FAQEmailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQEmailActivity_ViewBinding(FAQEmailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is only used in that error message.
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.et_subject_faq, "field 'etSubject'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_faq, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email_faq, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_faq, "field 'etPhone'", EditText.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes_faq, "field 'etNotes'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send_faq, "field 'btnSend'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_ss_toolbar_faq, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable while this.target is cleared, so a second unbind()
    // reaches the throw below.
    FAQEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once they are no longer
    // used.
    target.etSubject = null;
    target.etName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etNotes = null;
    target.btnSend = null;
    target.toolbar = null;
  }
}
