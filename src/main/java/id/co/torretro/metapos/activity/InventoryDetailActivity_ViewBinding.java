/*
 * Finds InventoryDetailActivity's eight views by id under a root view and stores each in the
 * matching field of the activity, then clears all of them on unbind. Each lookup requires the id
 * to exist and the view to have the stated class, otherwise binding stops with an error that names
 * the field. The activity must have set its content before binding, since the search starts from
 * the window's root.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class InventoryDetailActivity_ViewBinding implements Unbinder {
    private InventoryDetailActivity target;

    @UiThread
    public InventoryDetailActivity_ViewBinding(InventoryDetailActivity target) {
        // With no root given, the window's decor view is searched, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InventoryDetailActivity_ViewBinding(InventoryDetailActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when the view is missing or has
        // another type.
        target.imgInvetory = Utils.findRequiredViewAsType(source, R.id.imgInvetory, "field 'imgInvetory'", TextView.class);
        target.showimgItem = Utils.findRequiredViewAsType(source, R.id.showimgItem, "field 'showimgItem'", ImageView.class);
        target.txtInventoryQty = Utils.findRequiredViewAsType(source, R.id.txtInventoryQty, "field 'txtInventoryQty'", TextView.class);
        target.titleInventory = Utils.findRequiredViewAsType(source, R.id.titleInventory, "field 'titleInventory'", TextView.class);
        target.catInventory = Utils.findRequiredViewAsType(source, R.id.catInventory, "field 'catInventory'", TextView.class);
        target.varInventory = Utils.findRequiredViewAsType(source, R.id.varInventory, "field 'varInventory'", TextView.class);
        target.backpath = Utils.findRequiredViewAsType(source, R.id.backpath, "field 'backpath'", ImageView.class);
        target.imgDefault = Utils.findRequiredViewAsType(source, R.id.imgDefault, "field 'imgDefault'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InventoryDetailActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so they are no longer
        // reachable through the activity.
        target.imgInvetory = null;
        target.showimgItem = null;
        target.txtInventoryQty = null;
        target.titleInventory = null;
        target.catInventory = null;
        target.varInventory = null;
        target.backpath = null;
        target.imgDefault = null;
    }
}
