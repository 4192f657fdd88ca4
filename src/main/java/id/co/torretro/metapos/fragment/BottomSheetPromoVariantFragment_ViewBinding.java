/*
 * Connects BottomSheetPromoVariantFragment to its inflated layout, finding each required view by
 * id and storing it in the fragment's matching field; the list view uses the id rvPromoProduct.
 * findRequiredViewAsType throws, naming the field, when a view is missing or of the wrong type.
 * unbind clears the fields and the fragment reference, so calling it twice throws.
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

public class BottomSheetPromoVariantFragment_ViewBinding implements Unbinder {
  private BottomSheetPromoVariantFragment target;

  @UiThread
  public BottomSheetPromoVariantFragment_ViewBinding(BottomSheetPromoVariantFragment target,
      View source) {
    // Kept so unbind can null the fragment's fields; null afterwards marks the bindings cleared.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvPromoProduct, "field 'recyclerView'", RecyclerView.class);
    target.closeFragment = Utils.findRequiredViewAsType(source, R.id.closeFragment, "field 'closeFragment'", LinearLayout.class);
    target.searchVariant = Utils.findRequiredViewAsType(source, R.id.searchVariant, "field 'searchVariant'", EditText.class);
    target.selectDefault = Utils.findRequiredViewAsType(source, R.id.selectDefault, "field 'selectDefault'", LinearLayout.class);
    target.titleBottomSheet = Utils.findRequiredViewAsType(source, R.id.titleBottomSheet, "field 'titleBottomSheet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetPromoVariantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call stops at the check above.
    this.target = null;

    target.recyclerView = null;
    target.closeFragment = null;
    target.searchVariant = null;
    target.selectDefault = null;
    target.titleBottomSheet = null;
  }
}
