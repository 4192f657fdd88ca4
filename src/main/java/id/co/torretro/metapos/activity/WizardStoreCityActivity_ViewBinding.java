/*
 * Binds the recycler, close control and search field of WizardStoreCityActivity, from either the
 * activity's decor view or a given root. unbind() nulls them, and calling unbind() a second time
 * throws IllegalStateException.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class WizardStoreCityActivity_ViewBinding implements Unbinder {
  private WizardStoreCityActivity target;

  @UiThread
  public WizardStoreCityActivity_ViewBinding(WizardStoreCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WizardStoreCityActivity_ViewBinding(WizardStoreCityActivity target, View source) {
    this.target = target;

    // The recycler field reads R.id.rvCategory, so the city layout must use that id. A missing id
    // or a wrong view class makes the lookup throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'recyclerView'", RecyclerView.class);
    target.closeFragment = Utils.findRequiredViewAsType(source, R.id.closeFragment, "field 'closeFragment'", LinearLayout.class);
    target.searchCity = Utils.findRequiredViewAsType(source, R.id.searchCity, "field 'searchCity'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WizardStoreCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any repeat call hits the guard above.
    this.target = null;

    target.recyclerView = null;
    target.closeFragment = null;
    target.searchCity = null;
  }
}
