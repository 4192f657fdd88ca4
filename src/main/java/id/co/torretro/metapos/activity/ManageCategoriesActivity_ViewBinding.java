/*
 * Binds ManageCategoriesActivity's add button and category list from the window's view tree, and
 * clears both on unbind(), which is allowed only once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ManageCategoriesActivity_ViewBinding implements Unbinder {
    private ManageCategoriesActivity target;

    @UiThread
    public ManageCategoriesActivity_ViewBinding(ManageCategoriesActivity target) {
        // Using the decor view as the root means the content view must be set before binding, as
        // ManageCategoriesActivity does by calling setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageCategoriesActivity_ViewBinding(ManageCategoriesActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws here, and the error names the field.
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", FloatingActionButton.class);
        target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rvCategories, "field 'rvCategories'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ManageCategoriesActivity target = this.target;
        // Throws on a repeated unbind() because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAdd = null;
        target.rvCategories = null;
    }
}
