/*
 * Binds views from SettingUnikasActivity's layout to the activity's fields, connects the scan
 * button to its scanClick method, and reverses this on unbind. The constructor finds each required
 * view by id under a root view and assigns it to the activity. unbind nulls those fields and
 * removes the click listener. Construction must run on the UI thread after the layout is inflated,
 * and unbind may be called only once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class SettingUnikasActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which marks the bindings as cleared.
     */
    private SettingUnikasActivity target;

    /**
     * Kept only so unbind can detach the click listener, since the activity has no field for this
     * view.
     */
    private View scanButton;

    @UiThread
    public SettingUnikasActivity_ViewBinding(SettingUnikasActivity activity) {
        // Searches under the window's decor view, so the content view must already be set or the
        // required lookups throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SettingUnikasActivity_ViewBinding(final SettingUnikasActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtmerchantcode = Utils.findRequiredViewAsType(source, R.id.txtmerchantcode, "field 'txtmerchantcode'", EditText.class);
        target.txtmerchantname = Utils.findRequiredViewAsType(source, R.id.txtmerchantname, "field 'txtmerchantname'", EditText.class);
        target.txtstorecode = Utils.findRequiredViewAsType(source, R.id.txtstorecode, "field 'txtstorecode'", EditText.class);
        target.txtstorename = Utils.findRequiredViewAsType(source, R.id.txtstorename, "field 'txtstorename'", EditText.class);
        target.txtposcode = Utils.findRequiredViewAsType(source, R.id.txtposcode, "field 'txtposcode'", EditText.class);
        target.txtposname = Utils.findRequiredViewAsType(source, R.id.txtposname, "field 'txtposname'", EditText.class);
        target.txtqrcode = Utils.findRequiredViewAsType(source, R.id.txtqrcode, "field 'txtqrcode'", EditText.class);
        target.btnRemoveSetting = Utils.findRequiredViewAsType(source, R.id.btnRemoveSetting, "field 'btnRemoveSetting'", Button.class);
        target.btnsave = Utils.findRequiredViewAsType(source, R.id.btnsave, "field 'btnsave'", Button.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnScan, "method 'scanClick'");
        scanButton = view;
        // The debouncing listener filters clicks that arrive in quick succession, so one burst of
        // taps calls scanClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.scanClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingUnikasActivity target = this.target;
        // A second unbind fails here rather than silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtmerchantcode = null;
        target.txtmerchantname = null;
        target.txtstorecode = null;
        target.txtstorename = null;
        target.txtposcode = null;
        target.txtposname = null;
        target.txtqrcode = null;
        target.btnRemoveSetting = null;
        target.btnsave = null;

        // The anonymous listener captures the activity, so removing it stops the button from
        // keeping the activity reachable.
        scanButton.setOnClickListener(null);
        scanButton = null;
    }
}
