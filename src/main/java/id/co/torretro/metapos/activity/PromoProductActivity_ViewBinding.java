/*
 * Fills the five @BindView fields of PromoProductActivity from a view tree and clears them again
 * on unbind; ButterKnife.bind(this) reaches it through the one-argument constructor.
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

public class PromoProductActivity_ViewBinding implements Unbinder {
  private PromoProductActivity target;

  @UiThread
  public PromoProductActivity_ViewBinding(PromoProductActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoProductActivity_ViewBinding(PromoProductActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so a layout change shows up here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvPromoProduct, "field 'recyclerView'", RecyclerView.class);
    target.closeFragment = Utils.findRequiredViewAsType(source, R.id.closeFragment, "field 'closeFragment'", LinearLayout.class);
    target.searchProduct = Utils.findRequiredViewAsType(source, R.id.searchProduct, "field 'searchProduct'", EditText.class);
    target.selectDefault = Utils.findRequiredViewAsType(source, R.id.selectDefault, "field 'selectDefault'", LinearLayout.class);
    target.titleBottomSheet = Utils.findRequiredViewAsType(source, R.id.titleBottomSheet, "field 'titleBottomSheet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoProductActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.recyclerView = null;
    target.closeFragment = null;
    target.searchProduct = null;
    target.selectDefault = null;
    target.titleBottomSheet = null;
  }
}
