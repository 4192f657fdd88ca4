/*
 * Attaches SplitPaymentOtherActivity's submit button, character counter, reference input, divider,
 * amount and title text, close icon and method icon to their layout views, and nulls them all in
 * unbind. No listeners are set here; the activity wires its own in onCreate. unbind runs once per
 * binding and throws on a repeat.
 */
package id.co.torretro.metapos.activity.split;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class SplitPaymentOtherActivity_ViewBinding implements Unbinder {
    private SplitPaymentOtherActivity target;

    /**
     * The decor view root covers the whole content layout.
     */
    @UiThread
    public SplitPaymentOtherActivity_ViewBinding(SplitPaymentOtherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplitPaymentOtherActivity_ViewBinding(SplitPaymentOtherActivity target, View source) {
        this.target = target;

        // btnSubmit binds the btnSubmitOtherPayment id. Each lookup throws, naming the field, if
        // the view is missing or of another type.
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmitOtherPayment, "field 'btnSubmit'", Button.class);
        target.tvCharRemaining2 = Utils.findRequiredViewAsType(source, R.id.tvCharRemaining2, "field 'tvCharRemaining2'", TextView.class);
        target.txtCardNo = Utils.findRequiredViewAsType(source, R.id.txtCardNo, "field 'txtCardNo'", EditText.class);
        // viewLine is a plain View, so it needs no cast.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.ivPaymentIcon = Utils.findRequiredViewAsType(source, R.id.ivPaymentIcon, "field 'ivPaymentIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplitPaymentOtherActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSubmit = null;
        target.tvCharRemaining2 = null;
        target.txtCardNo = null;
        target.viewLine = null;
        target.txtAmount = null;
        target.txtTitle = null;
        target.ivClose = null;
        target.ivPaymentIcon = null;
    }
}
