/*
 * Connects the activity's annotated fields to views found by id under a given root, and wires the
 * close icon's click to onViewClicked through a debouncing listener. unbind undoes all of it.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class AddAmountActivity_ViewBinding implements Unbinder {
  private AddAmountActivity target;

  /**
   * Kept so unbind can remove the click listener from the close icon.
   */
  private View view2131296918;

  @UiThread
  public AddAmountActivity_ViewBinding(AddAmountActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAmountActivity_ViewBinding(final AddAmountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain each of these views.
    target.btnBayar = Utils.findRequiredViewAsType(source, R.id.btn_bayar, "field 'btnBayar'", Button.class);
    target.etBayar = Utils.findRequiredViewAsType(source, R.id.et_bayar, "field 'etBayar'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view2131296918 = view;
    // DebouncingOnClickListener drops extra clicks delivered in quick succession, so a double tap
    // on the close icon calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.amountRemaining = Utils.findRequiredViewAsType(source, R.id.amountRemaining, "field 'amountRemaining'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAmountActivity target = this.target;
    // A second unbind throws instead of doing nothing, and target is cleared right after so this
    // check catches later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBayar = null;
    target.etBayar = null;
    target.ivClose = null;
    target.amountRemaining = null;

    // Removing the listener drops the close icon's reference to the activity.
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
  }
}
