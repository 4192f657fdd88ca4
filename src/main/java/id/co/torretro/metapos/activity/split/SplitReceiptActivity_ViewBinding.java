/*
 * Binds the receipt screen's views into fields of the activity and connects one button's clicks to
 * the activity's onViewClicked(). The constructor finds each view by id under the given root and
 * casts it. unbind() nulls those fields, detaches the click handler and may run only once. The
 * clickable button is also kept in this binding's own field, because unbind() still needs it after
 * the activity's field has been cleared.
 */
package id.co.torretro.metapos.activity.split;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class SplitReceiptActivity_ViewBinding implements Unbinder {
  private SplitReceiptActivity target;

  /**
   * Kept apart from target.btnPrintMobey so unbind() can still reach the button and remove its
   * listener after the activity's field is set to null.
   */
  private View viewBtnPrintMobey;

  @UiThread
  public SplitReceiptActivity_ViewBinding(SplitReceiptActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplitReceiptActivity_ViewBinding(final SplitReceiptActivity target, View source) {
    this.target = target;

    // Holds the one view that needs both a field and a click listener.
    View view;
    // Any id missing under source, or a view of another class, makes its lookup throw, so the
    // layout must contain every one of these views.
    target.txtChangeRef = Utils.findRequiredViewAsType(source, R.id.txtChangeRef, "field 'txtChangeRef'", TextView.class);
    target.labelChangeRef = Utils.findRequiredViewAsType(source, R.id.labelChangeRef, "field 'labelChangeRef'", TextView.class);
    target.txtOutOfAmount = Utils.findRequiredViewAsType(source, R.id.txtOutOfAmount, "field 'txtOutOfAmount'", TextView.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    target.ibSend = Utils.findRequiredViewAsType(source, R.id.ibSend, "field 'ibSend'", ImageButton.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.btnPrint = Utils.findRequiredViewAsType(source, R.id.btnPrintReceipt, "field 'btnPrint'", Button.class);
    target.btnPrintItem = Utils.findRequiredViewAsType(source, R.id.btnPrintItem, "field 'btnPrintItem'", Button.class);
    target.btnNoThanks = Utils.findRequiredViewAsType(source, R.id.btnNoThanks, "field 'btnNoThanks'", Button.class);
    target.llReceipt = Utils.findRequiredViewAsType(source, R.id.llReceipt, "field 'llReceipt'", LinearLayout.class);
    target.txtHow = Utils.findRequiredViewAsType(source, R.id.txtHow, "field 'txtHow'", TextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", TextView.class);
    target.txtPembayaran = Utils.findRequiredViewAsType(source, R.id.txtPembayaran, "field 'txtPembayaran'", TextView.class);
    target.labelPembayaran = Utils.findRequiredViewAsType(source, R.id.labelPembayaran, "field 'labelPembayaran'", TextView.class);
    target.llKembali = Utils.findRequiredViewAsType(source, R.id.ll_kembali, "field 'llKembali'", LinearLayout.class);
    target.llForMerchant = Utils.findRequiredViewAsType(source, R.id.llForMerchant, "field 'llForMerchant'", LinearLayout.class);
    target.llForEvent = Utils.findRequiredViewAsType(source, R.id.llForEvent, "field 'llForEvent'", LinearLayout.class);
    target.tvKasirSentralHint = Utils.findRequiredViewAsType(source, R.id.tvKasirSentralHint, "field 'tvKasirSentralHint'", TextView.class);
    target.tvKasirSentralOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvKasirSentralOrderNumber, "field 'tvKasirSentralOrderNumber'", TextView.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'btnScan'", Button.class);
    // Found untyped first so the same View can be cast into the field and also given the listener.
    // The message names both uses, so a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.btnPrintMobey, "field 'btnPrintMobey' and method 'onViewClicked'");
    target.btnPrintMobey = Utils.castView(view, R.id.btnPrintMobey, "field 'btnPrintMobey'", Button.class);
    viewBtnPrintMobey = view;
    // The debouncing listener ignores clicks on any debounced view until the first click's
    // handling has gone back through the main looper, so a fast double tap calls onViewClicked()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so the button keeps a path to the activity until
        // unbind() removes the listener.
        target.onViewClicked();
      }
    });
    target.rvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rvPaymentList, "field 'rvPaymentMethod'", RecyclerView.class);
    target.rvPaymentListScroll = Utils.findRequiredViewAsType(source, R.id.rvPaymentListScroll, "field 'rvPaymentListScroll'", RecyclerView.class);
    target.rvPaymentListScrollView = Utils.findRequiredViewAsType(source, R.id.rvPaymentListScrollView, "field 'rvPaymentListScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitReceiptActivity target = this.target;
    // Stops a second unbind() from running the teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChangeRef = null;
    target.labelChangeRef = null;
    target.txtOutOfAmount = null;
    target.editEmail = null;
    target.btnSend = null;
    target.ibSend = null;
    target.ivClose = null;
    target.btnPrint = null;
    target.btnPrintItem = null;
    target.btnNoThanks = null;
    target.llReceipt = null;
    target.txtHow = null;
    target.txtTotalAmount = null;
    target.txtPembayaran = null;
    target.labelPembayaran = null;
    target.llKembali = null;
    target.llForMerchant = null;
    target.llForEvent = null;
    target.tvKasirSentralHint = null;
    target.tvKasirSentralOrderNumber = null;
    target.btnScan = null;
    target.btnPrintMobey = null;
    target.rvPaymentMethod = null;
    target.rvPaymentListScroll = null;
    target.rvPaymentListScrollView = null;

    // Detaching the listener breaks the reference from the button view back to the activity that
    // the captured target created.
    viewBtnPrintMobey.setOnClickListener(null);
    viewBtnPrintMobey = null;
  }
}
