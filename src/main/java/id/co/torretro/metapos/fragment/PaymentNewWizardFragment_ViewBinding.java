/*
 * Fills the fragment's six view fields from the inflated layout and clears them again on unbind.
 * ButterKnife.bind in onCreateView finds this class by the fragment's class name and runs its
 * constructor.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class PaymentNewWizardFragment_ViewBinding implements Unbinder {
    private PaymentNewWizardFragment target;

    @UiThread
    public PaymentNewWizardFragment_ViewBinding(PaymentNewWizardFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view has another
        // type; the quoted field name appears in that message.
        target.chkCash = Utils.findRequiredViewAsType(source, R.id.chkCash, "field 'chkCash'", Button.class);
        target.chkOVO = Utils.findRequiredViewAsType(source, R.id.chkOVO, "field 'chkOVO'", Button.class);
        target.chkMobey = Utils.findRequiredViewAsType(source, R.id.chkMobey, "field 'chkMobey'", Button.class);
        // The chkNobu field takes the view with id chkNobuEPay, as its @BindView declares.
        target.chkNobu = Utils.findRequiredViewAsType(source, R.id.chkNobuEPay, "field 'chkNobu'", Button.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageButton.class);
        target.stepPayment = Utils.findRequiredViewAsType(source, R.id.stepPayment, "field 'stepPayment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentNewWizardFragment target = this.target;
        // A second unbind fails here, because target is set to null just below. The fields are
        // then cleared so the fragment keeps no views from a destroyed layout.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chkCash = null;
        target.chkOVO = null;
        target.chkMobey = null;
        target.chkNobu = null;
        target.next = null;
        target.stepPayment = null;
    }
}
