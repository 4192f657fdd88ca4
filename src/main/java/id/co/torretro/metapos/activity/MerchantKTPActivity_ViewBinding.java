/*
 * Looks up MerchantKTPActivity's form views and assigns them to the activity's fields. These
 * include the text inputs, the agreement and tax checkboxes, and the camera and check image
 * buttons with their labels. The one-argument constructor searches the window's decor view.
 * unbind() releases the activity, resets each field to null, and may be called only once.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class MerchantKTPActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value marks bindings that are already
     * cleared.
     */
    private MerchantKTPActivity target;

    @UiThread
    public MerchantKTPActivity_ViewBinding(MerchantKTPActivity target) {
        // The content view must be set first, since every lookup below is required.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantKTPActivity_ViewBinding(MerchantKTPActivity target, View source) {
        this.target = target;

        // Every lookup throws if the id is missing or the view's type differs, and the error names
        // the field. Field and id names do not always match, such as txtKTPNo to inputKTPNo and
        // btnSave to btn_save, so a layout id change must be mirrored in these ids.
        target.txtKTPNo = Utils.findRequiredViewAsType(source, R.id.inputKTPNo, "field 'txtKTPNo'", EditText.class);
        target.txtNPWPNo = Utils.findRequiredViewAsType(source, R.id.inputNPWPNo, "field 'txtNPWPNo'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
        target.inputOwnerName = Utils.findRequiredViewAsType(source, R.id.inputOwnerName, "field 'inputOwnerName'", EditText.class);
        target.ibKtpCam = Utils.findRequiredViewAsType(source, R.id.ibKtpCam, "field 'ibKtpCam'", ImageButton.class);
        target.tvKtpCam = Utils.findRequiredViewAsType(source, R.id.tvKtpCam, "field 'tvKtpCam'", TextView.class);
        target.ibNpwpCam = Utils.findRequiredViewAsType(source, R.id.ibNpwpCam, "field 'ibNpwpCam'", ImageButton.class);
        target.tvNpwpCam = Utils.findRequiredViewAsType(source, R.id.tvNpwpCam, "field 'tvNpwpCam'", TextView.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
        target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", EditText.class);
        target.cvMerchantInfo = Utils.findRequiredViewAsType(source, R.id.cvMerchantInfo, "field 'cvMerchantInfo'", CardView.class);
        target.cbTax = Utils.findRequiredViewAsType(source, R.id.cbTax, "field 'cbTax'", CheckBox.class);
        target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
        target.llLegal = Utils.findRequiredViewAsType(source, R.id.llLegal, "field 'llLegal'", LinearLayout.class);
        target.ibCheckKtp = Utils.findRequiredViewAsType(source, R.id.ibCheckKtp, "field 'ibCheckKtp'", ImageButton.class);
        target.ibCheckNpwp = Utils.findRequiredViewAsType(source, R.id.ibCheckNpwp, "field 'ibCheckNpwp'", ImageButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MerchantKTPActivity target = this.target;
        // Calling unbind() twice fails here rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These resets mirror the bindings above one for one. A newly bound field needs a matching
        // reset, or the activity keeps a reference to a view from the old layout.
        target.txtKTPNo = null;
        target.txtNPWPNo = null;
        target.btnSave = null;
        target.cbAgreement = null;
        target.tvAgreement = null;
        target.inputOwnerName = null;
        target.ibKtpCam = null;
        target.tvKtpCam = null;
        target.ibNpwpCam = null;
        target.tvNpwpCam = null;
        target.inputPhone = null;
        target.inputEmail = null;
        target.cvMerchantInfo = null;
        target.cbTax = null;
        target.tvTax = null;
        target.llLegal = null;
        target.ibCheckKtp = null;
        target.ibCheckNpwp = null;
    }
}
