/*
 * Pays a two-line cart of 52.000 with the "Other" method and checks what it validates, in order.
 * Submitting with no type chosen shows the payment-type error. Submitting with the Voucher type
 * but no note shows the notes error. With a note, the sale completes: the receipt names the method
 * with its type and shows the note as its reference, and the synced sale on the server has status
 * "V" and the note as refReceipt.
 */
package id.co.torretro.metapos.payment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.activity.ReceiptActivity;
import id.co.torretro.metapos.helper.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** An "other" payment (voucher) needs a type and a note; the note becomes the receipt's reference. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class OtherPaymentTest {

    @Test
    public void voucherPaymentWithNote() {
        Shop shop = new Shop(Constant.ROLE_CSHR_TENANT).signInAndStartShift();
        // 2 × 20.000 + 12.000 = 52.000, the total passed to pay.
        shop.add("301", "Mie Ayam", 2, 20000);
        shop.add("302", "Jus Jeruk", 1, 12000);
        PaymentActivity pay = shop.pay(52000);
        Shop.choose(pay, "Other");
        View submit = pay.findViewById(R.id.btnSubmitOtherPayment);

        // The first check runs with no type selected, so the type error comes before the note
        // error.
        TestBackend.tap(submit);
        assertEquals(pay.getString(R.string.errorpaymenttype), ShadowToast.getTextOfLatestToast());
        ViewGroup types = pay.findViewById(R.id.groupOtherPaymentDynamic);
        View voucher = null;
        // Finds the type button by its shown label; if no child reads "Voucher", voucher stays
        // null.
        for (int k = 0; k < types.getChildCount(); k++)
            if ("Voucher".equals(((TextView) types.getChildAt(k)).getText().toString())) voucher = types.getChildAt(k);
        TestBackend.tap(voucher);
        TestBackend.tap(submit);
        assertEquals(pay.getString(R.string.errornotes), ShadowToast.getTextOfLatestToast());

        ((EditText) pay.findViewById(R.id.etOtherNotes)).setText("VCR-2024-0042");
        TestBackend.tap(submit);
        // After the receipt, the note typed above appears as both the receipt's reference and the
        // server's refReceipt.
        ReceiptActivity receipt = Shop.next(pay, ReceiptActivity.class);
        assertEquals("Rp. 52.000", CashPaymentTest.text(receipt, R.id.txtTotalAmount));
        assertEquals("Other (Voucher)", CashPaymentTest.text(receipt, R.id.tvPaymentMethod));
        assertEquals("VCR-2024-0042", CashPaymentTest.text(receipt, R.id.txtChangeRef));
        // The sale reaches the server through the sync job, so this waits up to 15 s for the
        // header row.
        JsonObject sale = Shop.waitForRows(shop.server.store(), "header", 1).get(0);
        assertEquals("V", sale.get("status").getAsString());
        assertEquals("VCR-2024-0042", sale.get("refReceipt").getAsString());
    }
}
