/*
 * Fills the five @BindView fields of PromoVariantActivity from a view tree and clears them on
 * unbind; the list view comes from the layout id rvPromoProduct, the same id name the product
 * picker binds.
 */
package id.co.torretro.metapos.activity;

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

public class PromoVariantActivity_ViewBinding implements Unbinder {
  private PromoVariantActivity target;

  @UiThread
  public PromoVariantActivity_ViewBinding(PromoVariantActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoVariantActivity_ViewBinding(PromoVariantActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type, so the layout must keep all five ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvPromoProduct, "field 'recyclerView'", RecyclerView.class);
    target.closeFragment = Utils.findRequiredViewAsType(source, R.id.closeFragment, "field 'closeFragment'", LinearLayout.class);
    target.searchVariant = Utils.findRequiredViewAsType(source, R.id.searchVariant, "field 'searchVariant'", EditText.class);
    target.selectDefault = Utils.findRequiredViewAsType(source, R.id.selectDefault, "field 'selectDefault'", LinearLayout.class);
    target.titleBottomSheet = Utils.findRequiredViewAsType(source, R.id.titleBottomSheet, "field 'titleBottomSheet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoVariantActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the activity's references to its views.
    target.recyclerView = null;
    target.closeFragment = null;
    target.searchVariant = null;
    target.selectDefault = null;
    target.titleBottomSheet = null;
  }
}
