/*
 * Binds the receipt screen's views to fields of a ReceiptActivity and wires one click handler,
 * then undoes both on unbind. Either constructor looks up each required view by resource id under
 * a root view and stores it directly on the target. The print-Mobey button also gets a debouncing
 * listener that forwards to the activity's onViewClicked. The binding's only state is the target
 * and that button, and unbind may run once, after construction, on the UI thread.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ReceiptActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here and later cleared; unbind sets it to null, which is
     * how a second unbind call is detected.
     */
    private ReceiptActivity target;

    /**
     * Kept apart from the activity's field so unbind can still detach the click listener after
     * target.btnPrintMobey has already been nulled.
     */
    private View btnPrintMobeyView;

    @UiThread
    public ReceiptActivity_ViewBinding(ReceiptActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set; otherwise every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not an instance of
        // the given class, and the quoted string names the field in that error. A layout change
        // therefore shows up as an exception at bind time rather than as a null later.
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
        target.txtPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'txtPaymentMethod'", TextView.class);
        target.txtPembayaran = Utils.findRequiredViewAsType(source, R.id.txtPembayaran, "field 'txtPembayaran'", TextView.class);
        target.labelPembayaran = Utils.findRequiredViewAsType(source, R.id.labelPembayaran, "field 'labelPembayaran'", TextView.class);
        target.llKembali = Utils.findRequiredViewAsType(source, R.id.ll_kembali, "field 'llKembali'", LinearLayout.class);
        target.llForMerchant = Utils.findRequiredViewAsType(source, R.id.llForMerchant, "field 'llForMerchant'", LinearLayout.class);
        target.llForEvent = Utils.findRequiredViewAsType(source, R.id.llForEvent, "field 'llForEvent'", LinearLayout.class);
        target.tvKasirSentralHint = Utils.findRequiredViewAsType(source, R.id.tvKasirSentralHint, "field 'tvKasirSentralHint'", TextView.class);
        target.tvKasirSentralOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvKasirSentralOrderNumber, "field 'tvKasirSentralOrderNumber'", TextView.class);
        target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'btnScan'", Button.class);

        // Found as a plain View first so the same object can be cast into the activity field and
        // also kept for listener removal; the description names the method too, because a missing
        // view breaks both.
        View v = Utils.findRequiredView(source, R.id.btnPrintMobey, "field 'btnPrintMobey' and method 'onViewClicked'");
        target.btnPrintMobey = Utils.castView(v, R.id.btnPrintMobey, "field 'btnPrintMobey'", Button.class);
        btnPrintMobeyView = v;
        // The debouncing listener drops repeat taps that arrive in quick succession, so a double
        // tap calls onViewClicked once instead of twice.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target locally and nulls the field before clearing, so a repeated call meets the
        // null check and throws instead of clearing again.
        ReceiptActivity target = this.target;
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
        target.txtPaymentMethod = null;
        target.txtPembayaran = null;
        target.labelPembayaran = null;
        target.llKembali = null;
        target.llForMerchant = null;
        target.llForEvent = null;
        target.tvKasirSentralHint = null;
        target.tvKasirSentralOrderNumber = null;
        target.btnScan = null;

        target.btnPrintMobey = null;

        target.mToolbar = null;
        target.appBar = null;

        // The anonymous listener captures the activity; removing it stops the button from keeping
        // that activity reachable after unbind.
        btnPrintMobeyView.setOnClickListener(null);
        btnPrintMobeyView = null;
    }
}
