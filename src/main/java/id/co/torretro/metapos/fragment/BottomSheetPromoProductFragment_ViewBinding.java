/*
 * Connects BottomSheetPromoProductFragment to its inflated layout: the constructor finds each
 * required view by id and stores it in the matching package-visible field of the fragment.
 * findRequiredViewAsType throws when a view is missing or has another type, naming the field in
 * the message. unbind clears those fields and forgets the fragment, so a second unbind throws.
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

public class BottomSheetPromoProductFragment_ViewBinding implements Unbinder {
  private BottomSheetPromoProductFragment target;

  @UiThread
  public BottomSheetPromoProductFragment_ViewBinding(BottomSheetPromoProductFragment target,
      View source) {
    // Kept only so unbind can reach the fragment; null means the bindings were already cleared.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvPromoProduct, "field 'recyclerView'", RecyclerView.class);
    target.closeFragment = Utils.findRequiredViewAsType(source, R.id.closeFragment, "field 'closeFragment'", LinearLayout.class);
    target.searchProduct = Utils.findRequiredViewAsType(source, R.id.searchProduct, "field 'searchProduct'", EditText.class);
    target.selectDefault = Utils.findRequiredViewAsType(source, R.id.selectDefault, "field 'selectDefault'", LinearLayout.class);
    target.titleBottomSheet = Utils.findRequiredViewAsType(source, R.id.titleBottomSheet, "field 'titleBottomSheet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetPromoProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.closeFragment = null;
    target.searchProduct = null;
    target.selectDefault = null;
    target.titleBottomSheet = null;
  }
}
