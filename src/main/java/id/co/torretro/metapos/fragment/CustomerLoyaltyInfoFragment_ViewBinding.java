/*
 * Binds CustomerLoyaltyInfoFragment's annotated view fields to an inflated layout and clears them
 * again. The constructor finds each view by id in the given root, checks its type and assigns it.
 * unbind nulls every one of those fields and releases the fragment reference.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CustomerLoyaltyInfoFragment_ViewBinding implements Unbinder {
    private CustomerLoyaltyInfoFragment target;

    @UiThread
    public CustomerLoyaltyInfoFragment_ViewBinding(CustomerLoyaltyInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the declared TextView or
        // RecyclerView, naming the field in the error message.
        target.txtredeemhistorymember = Utils.findRequiredViewAsType(source, R.id.btnRedeemHistoryMember, "field 'txtredeemhistorymember'", TextView.class);
        target.txtpointactivitymember = Utils.findRequiredViewAsType(source, R.id.btnPointActivityMember, "field 'txtpointactivitymember'", TextView.class);
        target.txtmembersince = Utils.findRequiredViewAsType(source, R.id.tvMemberSince, "field 'txtmembersince'", TextView.class);
        target.txtmemberstore = Utils.findRequiredViewAsType(source, R.id.tvMemberStore, "field 'txtmemberstore'", TextView.class);
        target.txtmemberpoint = Utils.findRequiredViewAsType(source, R.id.tvMemberPoints, "field 'txtmemberpoint'", TextView.class);
        target.txtmemberearned = Utils.findRequiredViewAsType(source, R.id.tvMemberEarned, "field 'txtmemberearned'", TextView.class);
        target.txtmemberredeem = Utils.findRequiredViewAsType(source, R.id.tvMemberRedeemed, "field 'txtmemberredeem'", TextView.class);
        target.rvmemberredeemhistory = Utils.findRequiredViewAsType(source, R.id.rvMemberRedeemHistory, "field 'rvmemberredeemhistory'", RecyclerView.class);
        target.rvmemberpointactivity = Utils.findRequiredViewAsType(source, R.id.rvMemberPointActivity, "field 'rvmemberpointactivity'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerLoyaltyInfoFragment target = this.target;
        // Calling unbind twice throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the fragment no longer keeps the old view tree reachable once
        // unbind has run.
        target.txtredeemhistorymember = null;
        target.txtpointactivitymember = null;
        target.txtmembersince = null;
        target.txtmemberstore = null;
        target.txtmemberpoint = null;
        target.txtmemberearned = null;
        target.txtmemberredeem = null;
        target.rvmemberredeemhistory = null;
        target.rvmemberpointactivity = null;
    }
}
