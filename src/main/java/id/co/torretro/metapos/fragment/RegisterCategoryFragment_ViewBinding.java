/*
 * Connects RegisterCategoryFragment's three bound fields to views in an inflated layout and clears
 * them again. The constructor looks each view up by id and type, and unbind sets the fields to
 * null, after which this binding cannot be used again.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class RegisterCategoryFragment_ViewBinding implements Unbinder {
  private RegisterCategoryFragment target;

  @UiThread
  public RegisterCategoryFragment_ViewBinding(RegisterCategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'recyclerView'", RecyclerView.class);
    target.etSearchCategory = Utils.findRequiredViewAsType(source, R.id.etSearchCategory, "field 'etSearchCategory'", EditText.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCategoryFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etSearchCategory = null;
    target.tvClose = null;
  }
}
