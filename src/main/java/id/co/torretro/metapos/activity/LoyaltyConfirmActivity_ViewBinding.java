/*
 * Looks up the loyalty confirmation screen's views and stores them in LoyaltyConfirmActivity's
 * fields, then clears them again on unbind. One constructor takes the activity's window decor view
 * as the search root and passes it to the other, which does the lookups. unbind() detaches the
 * activity and nulls every field the constructor set. A binder holds its target from construction
 * until unbind(), which can run only once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class LoyaltyConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(). A null value marks the bindings as already
     * cleared.
     */
    private LoyaltyConfirmActivity target;

    @UiThread
    public LoyaltyConfirmActivity_ViewBinding(LoyaltyConfirmActivity target) {
        // Searching from the decor view covers the whole window, so the activity's content view
        // must already be set before this runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoyaltyConfirmActivity_ViewBinding(LoyaltyConfirmActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source hierarchy or the view has another
        // type, and the quoted string names the field in that error. Several field names differ
        // from their ids, such as tvSubTotalLoyalty bound to tvSubtotalLoyalty and tvMemberName to
        // tvMemberNameLC, so a layout id rename must be made in the id here, not in the field.
        target.rvItemLoyaltyCart = Utils.findRequiredViewAsType(source, R.id.rvItemLoyaltyCart, "field 'rvItemLoyaltyCart'", RecyclerView.class);
        target.rvLoyaltyProgramUsed = Utils.findRequiredViewAsType(source, R.id.rvLoyaltyProgramUsed, "field 'rvLoyaltyProgramUsed'", RecyclerView.class);
        target.tvSubTotalLoyalty = Utils.findRequiredViewAsType(source, R.id.tvSubtotalLoyalty, "field 'tvSubTotalLoyalty'", TextView.class);
        target.tvTotalLoyalty = Utils.findRequiredViewAsType(source, R.id.tvTotalLoyalty, "field 'tvTotalLoyalty'", TextView.class);
        target.tvEndingBalance = Utils.findRequiredViewAsType(source, R.id.tvEndingBalance, "field 'tvEndingBalance'", TextView.class);
        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tvMemberNameLC, "field 'tvMemberName'", TextView.class);
        target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tvMemberPhoneLC, "field 'tvMemberPhone'", TextView.class);
        target.tvCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tvCurrentPointLC, "field 'tvCurrentPoint'", TextView.class);
        target.noRewardUsed = Utils.findRequiredViewAsType(source, R.id.noRewardUsed, "field 'noRewardUsed'", TextView.class);
        target.llCartLayout = Utils.findRequiredViewAsType(source, R.id.cartLayoutLC, "field 'llCartLayout'", LinearLayout.class);
        target.llTax = Utils.findRequiredViewAsType(source, R.id.llTax, "field 'llTax'", LinearLayout.class);
        target.txtTaxName = Utils.findRequiredViewAsType(source, R.id.txtTaxName, "field 'txtTaxName'", TextView.class);
        target.txtTaxValue = Utils.findRequiredViewAsType(source, R.id.txtTaxValue, "field 'txtTaxValue'", TextView.class);
        target.llUsedPoint = Utils.findRequiredViewAsType(source, R.id.llUsedPoint, "field 'llUsedPoint'", LinearLayout.class);
        target.tvUsedPoint = Utils.findRequiredViewAsType(source, R.id.tvUsedPoint, "field 'tvUsedPoint'", TextView.class);
        target.tvlabelPointUsed = Utils.findRequiredViewAsType(source, R.id.tvlabelPointUsed, "field 'tvlabelPointUsed'", TextView.class);
        target.llEarnedPoint = Utils.findRequiredViewAsType(source, R.id.llEarnedPoint, "field 'llEarnedPoint'", LinearLayout.class);
        target.tvEarnedPoint = Utils.findRequiredViewAsType(source, R.id.tvEarnedPoint, "field 'tvEarnedPoint'", TextView.class);
        target.tvlabelPointEarned = Utils.findRequiredViewAsType(source, R.id.tvlabelPointEarned, "field 'tvlabelPointEarned'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoyaltyConfirmActivity target = this.target;
        // A second unbind() call finds target already null and fails here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binder itself no longer references the activity.
        this.target = null;

        // Every field bound in the constructor is reset, so the activity does not keep views from
        // the released layout. Any code that touches these fields afterwards sees null.
        target.rvItemLoyaltyCart = null;
        target.rvLoyaltyProgramUsed = null;
        target.tvSubTotalLoyalty = null;
        target.tvTotalLoyalty = null;
        target.tvEndingBalance = null;
        target.tvMemberName = null;
        target.tvMemberPhone = null;
        target.tvCurrentPoint = null;
        target.noRewardUsed = null;
        target.llCartLayout = null;
        target.llTax = null;
        target.txtTaxName = null;
        target.txtTaxValue = null;
        target.llUsedPoint = null;
        target.tvUsedPoint = null;
        target.tvlabelPointUsed = null;
        target.llEarnedPoint = null;
        target.tvEarnedPoint = null;
        target.tvlabelPointEarned = null;
        target.mToolbar = null;
        target.appBar = null;
    }
}
