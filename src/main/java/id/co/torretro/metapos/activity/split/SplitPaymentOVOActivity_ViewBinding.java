/*
 * Links the split-payment activity's confirm and start buttons, QR image, ID input, progress bar,
 * waiting panel, scan icon, amount and title text and close icon to their layout views. unbind
 * clears those links. No listeners are attached here, so clicks are wired elsewhere. unbind may
 * run once; a second call throws.
 */
package id.co.torretro.metapos.activity.split;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class SplitPaymentOVOActivity_ViewBinding implements Unbinder {
    private SplitPaymentOVOActivity target;

    /**
     * Searches from the window's decor view, which holds the whole content layout.
     */
    @UiThread
    public SplitPaymentOVOActivity_ViewBinding(SplitPaymentOVOActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplitPaymentOVOActivity_ViewBinding(SplitPaymentOVOActivity target, View source) {
        this.target = target;

        // Field names do not always match ids: btnConfirm binds btnConfirmPayment and btnStart
        // binds btnStartPayment. A missing id or a wrong view type raises an exception naming the
        // field.
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirmPayment, "field 'btnConfirm'", Button.class);
        target.btnStart = Utils.findRequiredViewAsType(source, R.id.btnStartPayment, "field 'btnStart'", Button.class);
        target.imgQR = Utils.findRequiredViewAsType(source, R.id.imgQR, "field 'imgQR'", ImageView.class);
        target.editOVOId = Utils.findRequiredViewAsType(source, R.id.editOVOId, "field 'editOVOId'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.llWaiting = Utils.findRequiredViewAsType(source, R.id.llWaiting, "field 'llWaiting'", LinearLayout.class);
        target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'btnScan'", ImageView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplitPaymentOVOActivity target = this.target;
        // target doubles as the cleared flag: it is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.btnStart = null;
        target.imgQR = null;
        target.editOVOId = null;
        target.progressBar = null;
        target.llWaiting = null;
        target.btnScan = null;
        target.txtAmount = null;
        target.txtTitle = null;
        target.ivClose = null;
    }
}
