/*
 * Fills the five @BindView fields of PromoStoreActivity from a view tree and clears them on
 * unbind; ButterKnife.bind(this) uses the one-argument constructor.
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

public class PromoStoreActivity_ViewBinding implements Unbinder {
  private PromoStoreActivity target;

  @UiThread
  public PromoStoreActivity_ViewBinding(PromoStoreActivity target) {
    // The decor view is the lookup root, so setContentView has to run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoStoreActivity_ViewBinding(PromoStoreActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type, which surfaces layout changes at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvPromoStore, "field 'recyclerView'", RecyclerView.class);
    target.closeFragment = Utils.findRequiredViewAsType(source, R.id.closeFragment, "field 'closeFragment'", LinearLayout.class);
    target.searchStore = Utils.findRequiredViewAsType(source, R.id.searchStore, "field 'searchStore'", EditText.class);
    target.selectDefault = Utils.findRequiredViewAsType(source, R.id.selectDefault, "field 'selectDefault'", LinearLayout.class);
    target.titleBottomSheet = Utils.findRequiredViewAsType(source, R.id.titleBottomSheet, "field 'titleBottomSheet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoStoreActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the activity's hold on its views.
    target.recyclerView = null;
    target.closeFragment = null;
    target.searchStore = null;
    target.selectDefault = null;
    target.titleBottomSheet = null;
  }
}
