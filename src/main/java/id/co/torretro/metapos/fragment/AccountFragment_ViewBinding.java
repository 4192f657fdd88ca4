/*
 * Connects the fragment's @BindView fields to views in the inflated layout by id through
 * ButterKnife, and clears them again on unbind.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

/**
 * Holds the fragment only between binding and unbind, and ButterKnife.bind calls it with the
 * inflated root view.
 */
public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    target.headerFill = Utils.findRequiredViewAsType(source, R.id.headerFill, "field 'headerFill'", LinearLayout.class);
    target.headerBlank = Utils.findRequiredViewAsType(source, R.id.headerBlank, "field 'headerBlank'", LinearLayout.class);
    target.txtSubs = Utils.findRequiredViewAsType(source, R.id.txtSubs, "field 'txtSubs'", TextView.class);
    target.syncTitle = Utils.findRequiredViewAsType(source, R.id.syncTitle, "field 'syncTitle'", TextView.class);
    target.bt_Subs = Utils.findRequiredViewAsType(source, R.id.btSubs, "field 'bt_Subs'", Button.class);
    target.headerInfo = Utils.findRequiredViewAsType(source, R.id.headerInfo, "field 'headerInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMenuAccount, "field 'recyclerView'", RecyclerView.class);
    target.btnDevice = Utils.findRequiredViewAsType(source, R.id.btnDevice, "field 'btnDevice'", LinearLayout.class);
    target.llDevice = Utils.findRequiredViewAsType(source, R.id.llDevice, "field 'llDevice'", LinearLayout.class);
    target.bt_Sync = Utils.findRequiredViewAsType(source, R.id.btSync, "field 'bt_Sync'", Button.class);
    target.headerStoreInfo = Utils.findRequiredViewAsType(source, R.id.headerStoreInfo, "field 'headerStoreInfo'", TextView.class);
  }

  /**
   * Running unbind a second time throws IllegalStateException, because the first call sets target
   * to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null lets the fragment drop its references to the old view
    // hierarchy.
    target.headerFill = null;
    target.headerBlank = null;
    target.txtSubs = null;
    target.syncTitle = null;
    target.bt_Subs = null;
    target.headerInfo = null;
    target.recyclerView = null;
    target.btnDevice = null;
    target.llDevice = null;
    target.bt_Sync = null;
    target.headerStoreInfo = null;
  }
}
