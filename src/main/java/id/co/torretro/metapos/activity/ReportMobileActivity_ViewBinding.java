/*
 * Sets the toolbar and imageToolbar fields of ReportMobileActivity from a view tree, and nulls
 * both in unbind. The single-argument constructor searches the activity's decor view.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ReportMobileActivity_ViewBinding implements Unbinder {
    private ReportMobileActivity target;

    @UiThread
    public ReportMobileActivity_ViewBinding(ReportMobileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportMobileActivity_ViewBinding(ReportMobileActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or has another view type; the quoted field name appears
        // in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageToolbar = Utils.findRequiredViewAsType(source, R.id.imageToolbar, "field 'imageToolbar'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportMobileActivity target = this.target;
        // Clearing target first makes any second unbind call throw instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imageToolbar = null;
    }
}
