/*
 * Connects ShiftHistoryActivity's @BindView fields to views found in a source view. The
 * constructor assigns each field, and unbind clears them again. unbind may run only once per
 * binding.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ShiftHistoryActivity_ViewBinding implements Unbinder {
    private ShiftHistoryActivity target;

    @UiThread
    public ShiftHistoryActivity_ViewBinding(ShiftHistoryActivity target) {
        // The window's decor view is used as the source, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShiftHistoryActivity_ViewBinding(ShiftHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCashier = Utils.findRequiredViewAsType(source, R.id.tvCashier, "field 'tvCashier'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvStartShift = Utils.findRequiredViewAsType(source, R.id.tvStartShiftHistory, "field 'tvStartShift'", TextView.class);
        target.rvShiftHistory = Utils.findRequiredViewAsType(source, R.id.rvShiftHistory, "field 'rvShiftHistory'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.cfOpen = Utils.findRequiredViewAsType(source, R.id.cfOpen, "field 'cfOpen'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShiftHistoryActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind call throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvCashier = null;
        target.tvRole = null;
        target.tvStartShift = null;
        target.rvShiftHistory = null;
        target.swipeLayout = null;
        target.cfOpen = null;
    }
}
