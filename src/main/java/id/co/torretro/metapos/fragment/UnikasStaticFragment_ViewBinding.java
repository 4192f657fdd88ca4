/*
 * Wires the fragment's annotated view fields to the inflated layout and clears them again. The
 * constructor looks up each id in the given view and casts it to the field's type, so a missing id
 * or a view of the wrong class fails right away during binding. The object remembers its target
 * only until unbind, which nulls every field it set.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class UnikasStaticFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that the bindings were already cleared.
   */
  private UnikasStaticFragment target;

  @UiThread
  public UnikasStaticFragment_ViewBinding(UnikasStaticFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.btninquiry = Utils.findRequiredViewAsType(source, R.id.btninquiry, "field 'btninquiry'", Button.class);
    target.txtfail = Utils.findRequiredViewAsType(source, R.id.txtFail, "field 'txtfail'", TextView.class);
    target.llresult = Utils.findRequiredViewAsType(source, R.id.llInquiryResult, "field 'llresult'", LinearLayout.class);
    target.txtNoRef = Utils.findRequiredViewAsType(source, R.id.txtNoRef, "field 'txtNoRef'", EditText.class);
    target.trxamount = Utils.findRequiredViewAsType(source, R.id.trxamount, "field 'trxamount'", EditText.class);
    target.trxtime = Utils.findRequiredViewAsType(source, R.id.trxtime, "field 'trxtime'", EditText.class);
    target.txtNotes = Utils.findRequiredViewAsType(source, R.id.txtNotes, "field 'txtNotes'", EditText.class);
    target.llbtnunikas = Utils.findRequiredViewAsType(source, R.id.llBtnUnikas, "field 'llbtnunikas'", LinearLayout.class);
    target.btnretry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnretry'", Button.class);
    target.btnvoid = Utils.findRequiredViewAsType(source, R.id.btnVoid, "field 'btnvoid'", Button.class);
    target.btndone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btndone'", Button.class);
    target.editLebihKurangBayar = Utils.findRequiredViewAsType(source, R.id.txtLebihKurangBayar, "field 'editLebihKurangBayar'", EditText.class);
    target.tilLebihKurang = Utils.findRequiredViewAsType(source, R.id.tilLebihKurang, "field 'tilLebihKurang'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnikasStaticFragment target = this.target;
    // A second unbind call fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any code that reaches them after
    // onDestroyView must check first.
    target.btninquiry = null;
    target.txtfail = null;
    target.llresult = null;
    target.txtNoRef = null;
    target.trxamount = null;
    target.trxtime = null;
    target.txtNotes = null;
    target.llbtnunikas = null;
    target.btnretry = null;
    target.btnvoid = null;
    target.btndone = null;
    target.editLebihKurangBayar = null;
    target.tilLebihKurang = null;
  }
}
