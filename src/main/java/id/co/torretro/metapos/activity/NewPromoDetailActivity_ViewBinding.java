/*
 * Looks up fifty-one widgets of NewPromoDetailActivity by resource id and assigns each one to the
 * activity field of the same role. It then sets every one of those fields back to null in unbind.
 * The one-argument constructor searches the window decor view, so setContentView must come first.
 * Every lookup is required: if any id is absent from the layout, or has a different view class,
 * the constructor throws and no binding is made. The binder supports a single unbind, and a second
 * call throws IllegalStateException.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class NewPromoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. While it is null, the binder counts as already
   * unbound.
   */
  private NewPromoDetailActivity target;

  @UiThread
  public NewPromoDetailActivity_ViewBinding(NewPromoDetailActivity target) {
    // Delegates to the two-argument constructor, using the whole window content as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPromoDetailActivity_ViewBinding(NewPromoDetailActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when a lookup fails. The lookup
    // itself uses the id and the class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Several field names differ from their ids: txtpromoid comes from editPromoId, txtstart from
    // input_promostart, txtend from input_promoend, and labelend from labelPromoend. When renaming
    // an id in the layout, this line must change with it.
    target.txtpromoid = Utils.findRequiredViewAsType(source, R.id.editPromoId, "field 'txtpromoid'", EditText.class);
    target.txtpromoname = Utils.findRequiredViewAsType(source, R.id.editPromoName, "field 'txtpromoname'", EditText.class);
    target.txtdescription = Utils.findRequiredViewAsType(source, R.id.editDescription, "field 'txtdescription'", EditText.class);
    target.txtstart = Utils.findRequiredViewAsType(source, R.id.input_promostart, "field 'txtstart'", EditText.class);
    target.txtend = Utils.findRequiredViewAsType(source, R.id.input_promoend, "field 'txtend'", EditText.class);
    target.labelend = Utils.findRequiredViewAsType(source, R.id.labelPromoend, "field 'labelend'", TextView.class);
    target.txtdiscountamount = Utils.findRequiredViewAsType(source, R.id.editDiscountAmount, "field 'txtdiscountamount'", EditText.class);
    // Each LinearLayout container such as DiscountAmount is bound separately from the EditText
    // inside it, such as txtdiscountamount. Both ids must therefore exist.
    target.DiscountAmount = Utils.findRequiredViewAsType(source, R.id.DiscountAmount, "field 'DiscountAmount'", LinearLayout.class);
    target.txtdiscountpercent = Utils.findRequiredViewAsType(source, R.id.editDiscountPercent, "field 'txtdiscountpercent'", EditText.class);
    target.DiscountPercent = Utils.findRequiredViewAsType(source, R.id.DiscountPercent, "field 'DiscountPercent'", LinearLayout.class);
    target.txtstorename = Utils.findRequiredViewAsType(source, R.id.editStoreName, "field 'txtstorename'", EditText.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", LinearLayout.class);
    target.llstore = Utils.findRequiredViewAsType(source, R.id.llStore, "field 'llstore'", LinearLayout.class);
    target.txtskuname = Utils.findRequiredViewAsType(source, R.id.editSKUName, "field 'txtskuname'", EditText.class);
    target.SKUName = Utils.findRequiredViewAsType(source, R.id.SKUName, "field 'SKUName'", LinearLayout.class);
    target.llsku = Utils.findRequiredViewAsType(source, R.id.llSKU, "field 'llsku'", LinearLayout.class);
    // spisku and spivariant are bound as Spinner, so those ids must be Spinner views or a subclass
    // of it.
    target.spisku = Utils.findRequiredViewAsType(source, R.id.spinnerSKU, "field 'spisku'", Spinner.class);
    target.txtvariantname = Utils.findRequiredViewAsType(source, R.id.editVariantName, "field 'txtvariantname'", EditText.class);
    target.VariantName = Utils.findRequiredViewAsType(source, R.id.VariantName, "field 'VariantName'", LinearLayout.class);
    target.llvariant = Utils.findRequiredViewAsType(source, R.id.llVariant, "field 'llvariant'", LinearLayout.class);
    target.spivariant = Utils.findRequiredViewAsType(source, R.id.spinnerVariant, "field 'spivariant'", Spinner.class);
    // spimethod and txtminpayment are bound here. Their containers, llMethod and MinPayment, are
    // bound just after.
    target.spimethod = Utils.findRequiredViewAsType(source, R.id.spinnerMethod, "field 'spimethod'", Spinner.class);
    target.txtminpayment = Utils.findRequiredViewAsType(source, R.id.editMinPayment, "field 'txtminpayment'", EditText.class);
    target.llMethod = Utils.findRequiredViewAsType(source, R.id.llMethod, "field 'llMethod'", LinearLayout.class);
    target.MinPayment = Utils.findRequiredViewAsType(source, R.id.MinPayment, "field 'MinPayment'", LinearLayout.class);
    target.llpaymenttype = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llpaymenttype'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    // next is a RelativeLayout, while btnNext just above is a Button, and both are required.
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", RelativeLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.btnDeactivate = Utils.findRequiredViewAsType(source, R.id.btnDeactivate, "field 'btnDeactivate'", Button.class);
    // firstPage and secondPage are both required at bind time, so one layout must contain both
    // ids.
    target.firstPage = Utils.findRequiredViewAsType(source, R.id.firstPage, "field 'firstPage'", LinearLayout.class);
    target.secondPage = Utils.findRequiredViewAsType(source, R.id.secondPage, "field 'secondPage'", LinearLayout.class);
    target.llafterMethod = Utils.findRequiredViewAsType(source, R.id.llafterMethod, "field 'llafterMethod'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    target.storeBox = Utils.findRequiredViewAsType(source, R.id.storeBox, "field 'storeBox'", LinearLayout.class);
    target.storeTitle = Utils.findRequiredViewAsType(source, R.id.storeTitle, "field 'storeTitle'", TextView.class);
    target.productBox = Utils.findRequiredViewAsType(source, R.id.productBox, "field 'productBox'", LinearLayout.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.productTitle, "field 'productTitle'", TextView.class);
    target.variantBox = Utils.findRequiredViewAsType(source, R.id.variantBox, "field 'variantBox'", LinearLayout.class);
    target.variantTitle = Utils.findRequiredViewAsType(source, R.id.variantTitle, "field 'variantTitle'", TextView.class);
    // btnRp and btnPerc are bound as ImageView, not Button. The class argument must match the view
    // in the layout.
    target.btnRp = Utils.findRequiredViewAsType(source, R.id.btnRp, "field 'btnRp'", ImageView.class);
    target.btnPerc = Utils.findRequiredViewAsType(source, R.id.btnPerc, "field 'btnPerc'", ImageView.class);
    // chkCash, chkOvo and chkMobey are LinearLayout containers, not CheckBox widgets. A different
    // view class under these ids makes the lookup throw.
    target.chkCash = Utils.findRequiredViewAsType(source, R.id.chkCash, "field 'chkCash'", LinearLayout.class);
    target.chkOvo = Utils.findRequiredViewAsType(source, R.id.chkOvo, "field 'chkOvo'", LinearLayout.class);
    target.chkMobey = Utils.findRequiredViewAsType(source, R.id.chkMobey, "field 'chkMobey'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    // btnDeleteToolbar comes from the btnHapus id. The field name and the id do not match.
    target.btnDeleteToolbar = Utils.findRequiredViewAsType(source, R.id.btnHapus, "field 'btnDeleteToolbar'", LinearLayout.class);
    // rvDP comes from the rvPaymentDynamic id.
    target.rvDP = Utils.findRequiredViewAsType(source, R.id.rvPaymentDynamic, "field 'rvDP'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPromoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call is stopped by the check above before any field is touched.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field added to one
    // list must be added to the other.
    target.toolbar = null;
    target.txtpromoid = null;
    target.txtpromoname = null;
    target.txtdescription = null;
    target.txtstart = null;
    target.txtend = null;
    target.labelend = null;
    target.txtdiscountamount = null;
    target.DiscountAmount = null;
    target.txtdiscountpercent = null;
    target.DiscountPercent = null;
    target.txtstorename = null;
    target.storeName = null;
    target.llstore = null;
    target.txtskuname = null;
    target.SKUName = null;
    target.llsku = null;
    target.spisku = null;
    target.txtvariantname = null;
    target.VariantName = null;
    target.llvariant = null;
    target.spivariant = null;
    target.spimethod = null;
    target.txtminpayment = null;
    target.llMethod = null;
    target.MinPayment = null;
    target.llpaymenttype = null;
    target.btnSave = null;
    target.btnNext = null;
    target.next = null;
    target.btnCancel = null;
    target.btnDelete = null;
    target.btnDeactivate = null;
    target.firstPage = null;
    target.secondPage = null;
    target.llafterMethod = null;
    target.llType = null;
    target.storeBox = null;
    target.storeTitle = null;
    target.productBox = null;
    target.productTitle = null;
    target.variantBox = null;
    target.variantTitle = null;
    target.btnRp = null;
    target.btnPerc = null;
    target.chkCash = null;
    target.chkOvo = null;
    target.chkMobey = null;
    target.bottom = null;
    target.btnDeleteToolbar = null;
    target.rvDP = null;
  }
}
