/*
 * Binds the tbTax switch of a ChargeAdapter row holder: the constructor finds the required view in
 * the row and stores it on the holder, and unbind clears it again. Unbinding nulls the target
 * first, so a second unbind call throws IllegalStateException.
 */
package id.co.torretro.metapos.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.angads25.toggle.LabeledSwitch;

import id.co.torretro.metapos.R;

public class ChargeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private id.co.torretro.metapos.adapter.ChargeAdapter.ViewHolder target;

    @UiThread
    public ChargeAdapter$ViewHolder_ViewBinding(id.co.torretro.metapos.adapter.ChargeAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tbTax = Utils.findRequiredViewAsType(source, R.id.tbTax, "field 'tbTax'", LabeledSwitch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        id.co.torretro.metapos.adapter.ChargeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbTax = null;
    }
}
