/*
 * Connects BottomSheetPromoStoreFragment to its inflated layout by finding each required view by
 * id and storing it in the fragment's matching field. A missing or wrongly typed view makes
 * findRequiredViewAsType throw with the field name in the message. unbind clears the fields and
 * the fragment reference, and any second unbind throws IllegalStateException.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class BottomSheetPromoStoreFragment_ViewBinding implements Unbinder {
  private BottomSheetPromoStoreFragment target;

  @UiThread
  public BottomSheetPromoStoreFragment_ViewBinding(BottomSheetPromoStoreFragment target,
      View source) {
    // Held only so unbind can clear the fragment's fields later.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvPromoStore, "field 'recyclerView'", RecyclerView.class);
    target.closeFragment = Utils.findRequiredViewAsType(source, R.id.closeFragment, "field 'closeFragment'", LinearLayout.class);
    target.searchStore = Utils.findRequiredViewAsType(source, R.id.searchStore, "field 'searchStore'", EditText.class);
    target.selectDefault = Utils.findRequiredViewAsType(source, R.id.selectDefault, "field 'selectDefault'", LinearLayout.class);
    target.titleBottomSheet = Utils.findRequiredViewAsType(source, R.id.titleBottomSheet, "field 'titleBottomSheet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetPromoStoreFragment target = this.target;
    // A null target means unbind already ran on this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.closeFragment = null;
    target.searchStore = null;
    target.selectDefault = null;
    target.titleBottomSheet = null;
  }
}
