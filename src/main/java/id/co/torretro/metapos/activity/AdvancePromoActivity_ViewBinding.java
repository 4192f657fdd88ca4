/*
 * Binds AdvancePromoActivity's nine views by id into its fields, and sets those fields back to
 * null on unbind.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class AdvancePromoActivity_ViewBinding implements Unbinder {
    private AdvancePromoActivity target;

    @UiThread
    public AdvancePromoActivity_ViewBinding(AdvancePromoActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvancePromoActivity_ViewBinding(AdvancePromoActivity target, View source) {
        this.target = target;

        // Every view is required. If any of these nine ids is missing from the layout or has the
        // wrong type, binding throws, even for views the screen hides, such as editSearch.
        // onCreate later looks up rvSKU again with findViewById.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvSKU, "field 'recyclerView'", RecyclerView.class);
        target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.textViewNotFound, "field 'tvNotFound'", TextView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
        target.btnNewItemTab = Utils.findRequiredViewAsType(source, R.id.btnNewItem, "field 'btnNewItemTab'", LinearLayout.class);
        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.searchTop = Utils.findRequiredViewAsType(source, R.id.searchTop, "field 'searchTop'", LinearLayout.class);
        target.btnfilter = Utils.findRequiredViewAsType(source, R.id.btnfilter, "field 'btnfilter'", LinearLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainerList, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvancePromoActivity target = this.target;
        // Unbinding can happen only once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set by the constructor, so the activity no longer holds these views.
        target.recyclerView = null;
        target.tvNotFound = null;
        target.editSearch = null;
        target.btnNewItemTab = null;
        target.edit_search = null;
        target.toolbar = null;
        target.searchTop = null;
        target.btnfilter = null;
        target.swipeLayout = null;
    }
}
