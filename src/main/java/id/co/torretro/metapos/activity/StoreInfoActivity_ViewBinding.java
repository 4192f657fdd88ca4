/*
 * Binds the store info screen's three input fields, its save button and three text views to fields
 * of a StoreInfoActivity by resource id, and clears them again in unbind(). As in the other
 * binder, the constructor must run before unbind(), and only one unbind() call is allowed.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class StoreInfoActivity_ViewBinding implements Unbinder {
    private StoreInfoActivity target;

    @UiThread
    public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
        // Searches the activity's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreInfoActivity_ViewBinding(StoreInfoActivity target, View source) {
        this.target = target;

        // These ids use underscores while the field names do not: input_username fills
        // _inputUsername, and linkForgot fills txtLinkForgot. A missing id or wrong view type
        // throws IllegalStateException.
        target._inputUsername = Utils.findRequiredViewAsType(source, R.id.input_username, "field '_inputUsername'", EditText.class);
        target._inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field '_inputPassword'", EditText.class);
        target._inputRegNum = Utils.findRequiredViewAsType(source, R.id.input_regnum, "field '_inputRegNum'", EditText.class);
        target._saveButton = Utils.findRequiredViewAsType(source, R.id.btn_save, "field '_saveButton'", Button.class);
        target.txtLinkForgot = Utils.findRequiredViewAsType(source, R.id.linkForgot, "field 'txtLinkForgot'", TextView.class);
        target.txtLinkRegister = Utils.findRequiredViewAsType(source, R.id.linkRegister, "field 'txtLinkRegister'", TextView.class);
        target.verLogin = Utils.findRequiredViewAsType(source, R.id.verLogin, "field 'verLogin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind() call throw; the fields below are
        // then set to null.
        this.target = null;

        target._inputUsername = null;
        target._inputPassword = null;
        target._inputRegNum = null;
        target._saveButton = null;
        target.txtLinkForgot = null;
        target.txtLinkRegister = null;
        target.verLogin = null;
    }
}
