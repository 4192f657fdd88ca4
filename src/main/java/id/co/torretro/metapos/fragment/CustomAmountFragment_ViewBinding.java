/*
 * Connects the fragment's @BindView fields to the views of an inflated layout and releases them
 * again. The constructor looks up each view by its ID in source and assigns it to the matching
 * field of target. unbind sets the same fields to null and forgets target, so a second unbind
 * throws IllegalStateException. The btn array and the other plain fields are not touched.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class CustomAmountFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null marks the bindings as cleared.
     */
    private CustomAmountFragment target;

    @UiThread
    public CustomAmountFragment_ViewBinding(CustomAmountFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the ID is missing from source or the view is not of
        // the given class, and names the field from the description string, so a layout without
        // one of these views fails at bind time.
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
        target.buttonEqual = Utils.findRequiredViewAsType(source, R.id.buttonEqual, "field 'buttonEqual'", Button.class);
        target.clearbutton = Utils.findRequiredViewAsType(source, R.id.clearbutton, "field 'clearbutton'", Button.class);
        target.buttondivide = Utils.findRequiredViewAsType(source, R.id.buttondivide, "field 'buttondivide'", Button.class);
        target.buttontimes = Utils.findRequiredViewAsType(source, R.id.buttontimes, "field 'buttontimes'", Button.class);
        target.buttonminus = Utils.findRequiredViewAsType(source, R.id.buttonminus, "field 'buttonminus'", Button.class);
        target.buttonplus = Utils.findRequiredViewAsType(source, R.id.buttonplus, "field 'buttonplus'", Button.class);
        target.button0 = Utils.findRequiredViewAsType(source, R.id.button0, "field 'button0'", Button.class);
        target.button000 = Utils.findRequiredViewAsType(source, R.id.button000, "field 'button000'", Button.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
        target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", Button.class);
        target.button4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", Button.class);
        target.button5 = Utils.findRequiredViewAsType(source, R.id.button5, "field 'button5'", Button.class);
        target.button6 = Utils.findRequiredViewAsType(source, R.id.button6, "field 'button6'", Button.class);
        target.button7 = Utils.findRequiredViewAsType(source, R.id.button7, "field 'button7'", Button.class);
        target.button8 = Utils.findRequiredViewAsType(source, R.id.button8, "field 'button8'", Button.class);
        target.button9 = Utils.findRequiredViewAsType(source, R.id.button9, "field 'button9'", Button.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomAmountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields lets the check above reject any later call.
        this.target = null;

        // After this, the fragment keeps no references to the views of the destroyed layout, and
        // any use of them throws NullPointerException until the next bind.
        target.txtDesc = null;
        target.txtResult = null;
        target.buttonEqual = null;
        target.clearbutton = null;
        target.buttondivide = null;
        target.buttontimes = null;
        target.buttonminus = null;
        target.buttonplus = null;
        target.button0 = null;
        target.button000 = null;
        target.button1 = null;
        target.button2 = null;
        target.button3 = null;
        target.button4 = null;
        target.button5 = null;
        target.button6 = null;
        target.button7 = null;
        target.button8 = null;
        target.button9 = null;
        target.next = null;
    }
}
