/*
 * Connects the four views of OrderItemDetailActivity to its fields through ButterKnife. The
 * one-argument constructor searches the window's decor view and the other searches the given view.
 * Each lookup is required and typed, so a missing or differently typed view fails at bind time.
 * unbind clears the fields and the target, and a second call throws IllegalStateException.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class OrderItemDetailActivity_ViewBinding implements Unbinder {
    private OrderItemDetailActivity target;

    @UiThread
    public OrderItemDetailActivity_ViewBinding(OrderItemDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderItemDetailActivity_ViewBinding(OrderItemDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderItemDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so that a repeated unbind is caught by the null check above.
        this.target = null;

        target.tvTitle = null;
        target.btnFinish = null;
        target.recyclerView = null;
        target.ivClose = null;
    }
}
