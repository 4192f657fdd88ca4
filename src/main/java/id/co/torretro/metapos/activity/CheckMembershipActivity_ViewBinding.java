/*
 * Binds the views of CheckMembershipActivity to its annotated fields and clears them again on
 * unbind. Each field is looked up by id in the given root view; the lookup fails with an error
 * naming the field if the view is missing or has a different type. unbind nulls every field and
 * forgets the target, so calling it twice throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.torretro.metapos.R;

public class CheckMembershipActivity_ViewBinding implements Unbinder {
  private CheckMembershipActivity target;

  @UiThread
  public CheckMembershipActivity_ViewBinding(CheckMembershipActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckMembershipActivity_ViewBinding(CheckMembershipActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view cannot be cast, using the
    // quoted field name in its message.
    target.btnCheckMember = Utils.findRequiredViewAsType(source, R.id.btnCheckMember, "field 'btnCheckMember'", Button.class);
    target.memberPhone = Utils.findRequiredViewAsType(source, R.id.txtPhoneCheckMember, "field 'memberPhone'", MaterialEditText.class);
    target.rewardNotFound = Utils.findRequiredViewAsType(source, R.id.tvRewardNotFoundCheckMember, "field 'rewardNotFound'", TextView.class);
    target.rvRewardProgram = Utils.findRequiredViewAsType(source, R.id.rvAvailableLoyaltyProgramCheckMembership, "field 'rvRewardProgram'", RecyclerView.class);
    target.tvNewMemberPoint = Utils.findRequiredViewAsType(source, R.id.tvNewMemberPoint, "field 'tvNewMemberPoint'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckMembershipActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCheckMember = null;
    target.memberPhone = null;
    target.rewardNotFound = null;
    target.rvRewardProgram = null;
    target.tvNewMemberPoint = null;
    target.mToolbar = null;
    target.appBar = null;
  }
}
