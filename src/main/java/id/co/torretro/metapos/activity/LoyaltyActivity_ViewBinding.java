/*
 * Connects the views of a LoyaltyActivity screen to the activity's view fields, then clears them
 * again. The constructor looks up each view by resource id under a root view, checks its class and
 * stores it in the matching activity field. unbind sets those same fields back to null and drops
 * the activity reference. Calls must run in order: build once, then unbind once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class LoyaltyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private LoyaltyActivity target;

  @UiThread
  public LoyaltyActivity_ViewBinding(LoyaltyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoyaltyActivity_ViewBinding(LoyaltyActivity target, View source) {
    // Every lookup is required: if an id is absent from the layout or its view is not the given
    // class, Utils.findRequiredViewAsType fails with a message built from the quoted field
    // description, so no field is silently left null.
    this.target = target;

    target.btnAddPoint = Utils.findRequiredViewAsType(source, R.id.btnAddPoint, "field 'btnAddPoint'", Button.class);
    target.llFirstMethod = Utils.findRequiredViewAsType(source, R.id.llFirstMethod, "field 'llFirstMethod'", LinearLayout.class);
    target.btnAddPointSM = Utils.findRequiredViewAsType(source, R.id.btnAddPointSM, "field 'btnAddPointSM'", Button.class);
    target.llSecondMethod = Utils.findRequiredViewAsType(source, R.id.llSecondMethod, "field 'llSecondMethod'", LinearLayout.class);
    target.tvRewardNotFoundSM = Utils.findRequiredViewAsType(source, R.id.tvRewardNotFoundSM, "field 'tvRewardNotFoundSM'", TextView.class);
    target.rvLoyaltySM = Utils.findRequiredViewAsType(source, R.id.rvLoyaltySM, "field 'rvLoyaltySM'", RecyclerView.class);
    target.tglVisibility = Utils.findRequiredViewAsType(source, R.id.tglVisibility, "field 'tglVisibility'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tvMemberName, "field 'tvMemberName'", TextView.class);
    target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tvMemberPhone, "field 'tvMemberPhone'", TextView.class);
    target.tvCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tvCurrentPoint, "field 'tvCurrentPoint'", TextView.class);
    target.llRedeemOption = Utils.findRequiredViewAsType(source, R.id.llRedeemOption, "field 'llRedeemOption'", LinearLayout.class);
    target.llRedeemReview = Utils.findRequiredViewAsType(source, R.id.llRedeemReview, "field 'llRedeemReview'", LinearLayout.class);
    target.llHistoryShowHide = Utils.findRequiredViewAsType(source, R.id.llHistoryShowHide, "field 'llHistoryShowHide'", LinearLayout.class);
    target.tvSubtotalLoyalty = Utils.findRequiredViewAsType(source, R.id.tvSubtotalLoyalty, "field 'tvSubtotalLoyalty'", TextView.class);
    target.tvTotalLoyalty = Utils.findRequiredViewAsType(source, R.id.tvTotalLoyalty, "field 'tvTotalLoyalty'", TextView.class);
    target.tvUsedPoint = Utils.findRequiredViewAsType(source, R.id.tvUsedPoint, "field 'tvUsedPoint'", TextView.class);
    target.tvEndingBalance = Utils.findRequiredViewAsType(source, R.id.tvEndingBalance, "field 'tvEndingBalance'", TextView.class);
    // The field name differs from the id here, and on the toolbar and reward history lines too, so
    // renaming either side must keep this pairing.
    target.rewardNotFound = Utils.findRequiredViewAsType(source, R.id.tvRewardNotFound, "field 'rewardNotFound'", TextView.class);
    target.tvTypeProgram = Utils.findRequiredViewAsType(source, R.id.tvTypeProgram, "field 'tvTypeProgram'", TextView.class);
    target.rewardHistoryNotFound = Utils.findRequiredViewAsType(source, R.id.tvRewardHistoryNotFound, "field 'rewardHistoryNotFound'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyActivity target = this.target;
    // A second unbind throws IllegalStateException, because the line after this clears the stored
    // activity on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the activity stops holding its
    // views; a new binding needs a matching line in both places.
    target.btnAddPoint = null;
    target.llFirstMethod = null;
    target.btnAddPointSM = null;
    target.llSecondMethod = null;
    target.tvRewardNotFoundSM = null;
    target.rvLoyaltySM = null;
    target.tglVisibility = null;
    target.tvMemberName = null;
    target.tvMemberPhone = null;
    target.tvCurrentPoint = null;
    target.llRedeemOption = null;
    target.llRedeemReview = null;
    target.llHistoryShowHide = null;
    target.tvSubtotalLoyalty = null;
    target.tvTotalLoyalty = null;
    target.tvUsedPoint = null;
    target.tvEndingBalance = null;
    target.rewardNotFound = null;
    target.tvTypeProgram = null;
    target.rewardHistoryNotFound = null;
    target.mToolbar = null;
    target.appBar = null;
  }
}
