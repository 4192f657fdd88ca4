/*
 * Binds AddTableActivity's four views by id into its fields, and sets those fields back to null on
 * unbind.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class AddTableActivity_ViewBinding implements Unbinder {
    private AddTableActivity target;

    @UiThread
    public AddTableActivity_ViewBinding(AddTableActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTableActivity_ViewBinding(AddTableActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type; the quoted text names the field in that error.
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
        target.btnPlus = Utils.findRequiredViewAsType(source, R.id.ibAddCust, "field 'btnPlus'", Button.class);
        target.btnMin = Utils.findRequiredViewAsType(source, R.id.ibRemoveCust, "field 'btnMin'", Button.class);
        target.etPax = Utils.findRequiredViewAsType(source, R.id.etCustomerAmount, "field 'etPax'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTableActivity target = this.target;
        // Unbinding can happen only once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.btnPlus = null;
        target.btnMin = null;
        target.etPax = null;
    }
}
