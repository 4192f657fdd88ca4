/*
 * Connects SplitPaymentDetailActivity's view fields to its layout and later undoes that link. The
 * constructors look up each view by id under a root view, cast it to the field's type and store it
 * on the activity. The done button also gets a click listener that calls onViewClicked. unbind
 * clears every field and that listener, and may run only once per binding.
 */
package id.co.torretro.metapos.activity.split;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class SplitPaymentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private SplitPaymentDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View btnPaymentDoneView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found.
     */
    @UiThread
    public SplitPaymentDetailActivity_ViewBinding(SplitPaymentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplitPaymentDetailActivity_ViewBinding(final SplitPaymentDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception if the id is absent or the view has another type. The
        // quoted text names the field in that message.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvCashAmount = Utils.findRequiredViewAsType(source, R.id.tvCashAmount, "field 'tvCashAmount'", TextView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
        target.tvCashChange = Utils.findRequiredViewAsType(source, R.id.tvCashChange, "field 'tvCashChange'", TextView.class);
        target.buttonText = Utils.findRequiredViewAsType(source, R.id.button_text, "field 'buttonText'", TextView.class);
        // The done button is looked up once and used twice: cast into the field and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.btnPaymentDone, "field 'btnPaymentDone' and method 'onViewClicked'");
        target.btnPaymentDone = Utils.castView(view, R.id.btnPaymentDone, "field 'btnPaymentDone'", LinearLayout.class);
        btnPaymentDoneView = view;
        // The debouncing listener filters rapid repeat taps, so one burst of taps calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.llPaymentDetail = Utils.findRequiredViewAsType(source, R.id.llPaymentDetail, "field 'llPaymentDetail'", LinearLayout.class);
        target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tvReceipt, "field 'tvReceipt'", TextView.class);
        target.llCashReceive = Utils.findRequiredViewAsType(source, R.id.llCashReceive, "field 'llCashReceive'", LinearLayout.class);
        target.llNoReceipt = Utils.findRequiredViewAsType(source, R.id.llNoReceipt, "field 'llNoReceipt'", LinearLayout.class);
        target.llChange = Utils.findRequiredViewAsType(source, R.id.llChange, "field 'llChange'", LinearLayout.class);
        target.llLeftOver = Utils.findRequiredViewAsType(source, R.id.llLeftOver, "field 'llLeftOver'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplitPaymentDetailActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.tvTotalAmount = null;
        target.tvCashAmount = null;
        target.tvChange = null;
        target.tvCashChange = null;
        target.buttonText = null;
        target.btnPaymentDone = null;
        target.llPaymentDetail = null;
        target.tvReceipt = null;
        target.llCashReceive = null;
        target.llNoReceipt = null;
        target.llChange = null;
        target.llLeftOver = null;

        // Removing the listener drops the reference to the activity that the view held through it.
        btnPaymentDoneView.setOnClickListener(null);
        btnPaymentDoneView = null;
    }
}
