/*
 * Binds eight required views of the refund screen, among them the reason radio group and the
 * refund list, to fields of a RefundActivity, and clears them again on unbind. No listeners are
 * attached, so the target reference is the only state this binding holds.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class RefundActivity_ViewBinding implements Unbinder {
    private RefundActivity target;

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target) {
        // Roots the lookups at the window's decor view, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if its id is missing or the view has a
        // different type, so all eight ids must exist in the layout with these classes.
        target.txtReceiptNumber = Utils.findRequiredViewAsType(source, R.id.txtReceiptNumber, "field 'txtReceiptNumber'", TextView.class);
        target.txtAmountRefund = Utils.findRequiredViewAsType(source, R.id.txtAmountRefund, "field 'txtAmountRefund'", TextView.class);
        target.rgReason = Utils.findRequiredViewAsType(source, R.id.rgReason, "field 'rgReason'", RadioGroup.class);
        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'recyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundActivity target = this.target;
        // A second unbind throws, because the first one nulls this.target before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code that touches them after unbind
        // gets a NullPointerException.
        target.txtReceiptNumber = null;
        target.txtAmountRefund = null;
        target.rgReason = null;
        target.btnAgree = null;
        target.btnCancel = null;
        target.recyclerView = null;
        target.mToolbar = null;
        target.appBar = null;
    }
}
