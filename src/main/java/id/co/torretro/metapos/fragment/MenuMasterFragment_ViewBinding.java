/*
 * Connects MenuMasterFragment's annotated view fields to the views of its inflated layout and
 * clears them again. The constructor looks up each id in the source view and assigns the result to
 * the matching field; ButterKnife.bind(this, view) in the fragment leads here. unbind sets every
 * field back to null and may succeed only once.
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

public class MenuMasterFragment_ViewBinding implements Unbinder {
  private MenuMasterFragment target;

  @UiThread
  public MenuMasterFragment_ViewBinding(MenuMasterFragment target, View source) {
    this.target = target;

    target.headerFill = Utils.findRequiredViewAsType(source, R.id.headerFill, "field 'headerFill'", LinearLayout.class);
    target.headerBlank = Utils.findRequiredViewAsType(source, R.id.headerBlank, "field 'headerBlank'", LinearLayout.class);
    target.txtSubs = Utils.findRequiredViewAsType(source, R.id.txtSubs, "field 'txtSubs'", TextView.class);
    target.bt_Subs = Utils.findRequiredViewAsType(source, R.id.btSubs, "field 'bt_Subs'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMenuMaster, "field 'recyclerView'", RecyclerView.class);
    target.btnDevice = Utils.findRequiredViewAsType(source, R.id.btnDevice, "field 'btnDevice'", LinearLayout.class);
    target.llDevice = Utils.findRequiredViewAsType(source, R.id.llDevice, "field 'llDevice'", LinearLayout.class);
    target.llStoreInfo = Utils.findRequiredViewAsType(source, R.id.llStoreInfo, "field 'llStoreInfo'", LinearLayout.class);
    target.headerStoreInfo = Utils.findRequiredViewAsType(source, R.id.headerStoreInfo, "field 'headerStoreInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuMasterFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerFill = null;
    target.headerBlank = null;
    target.txtSubs = null;
    target.bt_Subs = null;
    target.recyclerView = null;
    target.btnDevice = null;
    target.llDevice = null;
    target.llStoreInfo = null;
    target.headerStoreInfo = null;
  }
}
