/*
 * Binds five required views of the cash split screen to typed fields, and finds the close icon,
 * stores it and wires its click to onViewClicked. unbind nulls every field, detaches the close
 * listener and throws if it is called a second time.
 */
package id.co.torretro.metapos.activity.split;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.torretro.metapos.R;

public class SplitPaymentCashActivity_ViewBinding implements Unbinder {
  private SplitPaymentCashActivity target;

  /**
   * The close icon is kept here so that unbind can remove its listener after the target's fields
   * are cleared.
   */
  private View ivCloseView;

  @UiThread
  public SplitPaymentCashActivity_ViewBinding(SplitPaymentCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplitPaymentCashActivity_ViewBinding(final SplitPaymentCashActivity target, View source) {
    this.target = target;

    View view;
    target.etPaymentCash = Utils.findRequiredViewAsType(source, R.id.etPaymentCash, "field 'etPaymentCash'", MaterialEditText.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.radioGroupQC = Utils.findRequiredViewAsType(source, R.id.radioGroupQC, "field 'radioGroupQC'", RadioGroup.class);
    target.submitPayment = Utils.findRequiredViewAsType(source, R.id.btnSubmitPaymentCash, "field 'submitPayment'", Button.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The description names both the field and the method, so a missing id reports each binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // A debouncing listener ignores clicks that arrive in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitPaymentCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPaymentCash = null;
    target.txtAmount = null;
    target.radioGroupQC = null;
    target.submitPayment = null;
    target.txtTitle = null;
    target.ivClose = null;

    // Removing the listener drops the view's reference back to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
