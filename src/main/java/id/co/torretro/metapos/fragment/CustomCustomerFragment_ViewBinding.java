/*
 * ButterKnife binding for CustomCustomerFragment: the constructor finds each of the seven
 * annotated views by id in the inflated layout and assigns them to the fragment's fields, failing
 * if one is missing or of another type. unbind nulls those fields and drops the target, so it can
 * run only once per binding.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CustomCustomerFragment_ViewBinding implements Unbinder {
  private CustomCustomerFragment target;

  @UiThread
  public CustomCustomerFragment_ViewBinding(CustomCustomerFragment target, View source) {
    this.target = target;

    // Each lookup passes the field name so a missing or mistyped view reports which field it was
    // for.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tv_not_found, "field 'tvNotFound'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", LinearLayout.class);
    target.btnKonfirmasi = Utils.findRequiredViewAsType(source, R.id.btn_konfirmasi, "field 'btnKonfirmasi'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCustomerFragment target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNotFound = null;
    target.swipeLayout = null;
    target.ivClose = null;
    target.editSearch = null;
    target.btnAdd = null;
    target.btnKonfirmasi = null;
  }
}
