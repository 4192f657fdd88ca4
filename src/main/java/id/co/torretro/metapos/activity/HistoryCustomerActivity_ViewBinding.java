/*
 * Connects the eleven views of HistoryCustomerActivity's layout to fields of the activity and
 * clears them again through ButterKnife's Unbinder contract. The two-argument constructor looks up
 * each view by resource id under a root view and keeps the activity, so that unbind can later null
 * the same fields. unbind works once: a second call throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class HistoryCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbind. A null value means the bindings are already
   * cleared.
   */
  private HistoryCustomerActivity target;

  @UiThread
  public HistoryCustomerActivity_ViewBinding(HistoryCustomerActivity target) {
    // With no root given, the search starts at the window's decor view. The activity's content
    // view must therefore be set before this runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryCustomerActivity_ViewBinding(HistoryCustomerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted string names the field in that error, and fields assigned before the failure stay
    // set.
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.editCustomerName, "field 'txtCustomerName'", EditText.class);
    target.txtEarReward = Utils.findRequiredViewAsType(source, R.id.editEarnReward, "field 'txtEarReward'", EditText.class);
    target.txtRedeemReward = Utils.findRequiredViewAsType(source, R.id.editRedeemReward, "field 'txtRedeemReward'", EditText.class);
    target.txtEndingBalance = Utils.findRequiredViewAsType(source, R.id.editEndingBalance, "field 'txtEndingBalance'", EditText.class);
    target.txtPointCorrection = Utils.findRequiredViewAsType(source, R.id.editPointCorrection, "field 'txtPointCorrection'", EditText.class);
    // Field names and ids cross here: the id txtRedeemReward fills the TextInputLayout field,
    // while the EditText field txtRedeemReward comes from editRedeemReward. The earn and
    // correction pairs follow the same pattern.
    target.txtLayoutRedeemReward = Utils.findRequiredViewAsType(source, R.id.txtRedeemReward, "field 'txtLayoutRedeemReward'", TextInputLayout.class);
    target.txtLayoutEarnReward = Utils.findRequiredViewAsType(source, R.id.txtEarnReward, "field 'txtLayoutEarnReward'", TextInputLayout.class);
    target.txtLayoutPointCorrection = Utils.findRequiredViewAsType(source, R.id.txtPointCorrection, "field 'txtLayoutPointCorrection'", TextInputLayout.class);
    target.btnok = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnok'", Button.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSaveToolbar, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCustomerActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind fail at this check instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCustomerName = null;
    target.txtEarReward = null;
    target.txtRedeemReward = null;
    target.txtEndingBalance = null;
    target.txtPointCorrection = null;
    target.txtLayoutRedeemReward = null;
    target.txtLayoutEarnReward = null;
    target.txtLayoutPointCorrection = null;
    target.btnok = null;
    target.txtTitle = null;
    target.btnSave = null;
  }
}
