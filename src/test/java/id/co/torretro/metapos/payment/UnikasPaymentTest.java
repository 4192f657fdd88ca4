/*
 * Covers Unikas QR on the pay screen. Before sign-in, Unikas is enabled and a Unikas user record
 * is tied to the cashier, and the write-settings permission is granted. In the first test,
 * confirming the method creates a server transaction for the cart total and opens the QR screen.
 * Checking status keeps the QR up until the server row is marked paid; the QR screen's result is
 * then handed back to the pay screen, which opens the receipt whose number is the transaction
 * code. The second test checks that leaving the method restores automatic brightness, and that
 * Done with a confirmation closes the bill by hand.
 */
package id.co.torretro.metapos.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.DialogQRCodeUnikas;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.activity.ReceiptActivity;
import id.co.torretro.metapos.helper.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

/** A Unikas QR payment; the sale completes only once the customer has paid the QR. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class UnikasPaymentTest {

    @Test
    public void unikasQrPaidByTheCustomer() {
        // U is the Unikas method's payment code; the user record below carries the cashier's own
        // id.
        Shop shop = new Shop(Constant.ROLE_CSHR_TENANT).enable("U");
        JsonObject unikas = new JsonObject();
        unikas.addProperty("user_id", shop.cashier.id);
        unikas.addProperty("u_merchant_code", "UM001");
        unikas.addProperty("u_pos_code", "POS01");
        unikas.addProperty("u_store_code", "US01");
        unikas.addProperty("u_qr_code", "QR-US01");
        shop.server.store().rows("unikas_user").add(unikas);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_SETTINGS); // screen brightness allowed
        shop.signInAndStartShift();
        shop.add("401", "Sate Ayam", 3, 15000);
        shop.add("402", "Teh Manis", 2, 4000);
        // 3 × 15.000 + 2 × 4.000 = 53.000.
        PaymentActivity pay = shop.pay(53000);

        Shop.choose(pay, "Unikas QR");
        // Picking Unikas asks for confirmation first; the transaction is created only after the
        // positive button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        TestBackend.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Shop.settle();
        Intent qrIntent = Shop.started(pay, DialogQRCodeUnikas.class, 10_000);
        // The first server transaction row is the one for this sale; the test later marks it paid.
        JsonObject trx = shop.server.store().rows("unikas_transaction").get(0);
        // The amount is stored as the double's string form, so 53000 reads "53000.0".
        assertEquals("53000.0", trx.get("TransactionAmount").getAsString());

        DialogQRCodeUnikas qr = Robolectric.buildActivity(DialogQRCodeUnikas.class, qrIntent).setup().get();
        TestBackend.tap(qr.findViewById(R.id.btnCheckStatus)); // not paid yet: the QR stays up
        Shop.settle();
        assertFalse(qr.isFinishing());

        trx.addProperty("TransactionStatus", "paid"); // the customer pays the QR in the Unikas app
        TestBackend.tap(qr.findViewById(R.id.btnCheckStatus));
        Shop.settle();
        assertTrue(qr.isFinishing());
        // Robolectric does not return a finished activity's result by itself, so the QR screen's
        // result intent is delivered to the pay screen here.
        shadowOf(pay).receiveResult(qrIntent, Activity.RESULT_OK, shadowOf(qr).getResultIntent());
        Shop.settle();

        ReceiptActivity receipt = Shop.next(pay, ReceiptActivity.class);
        assertEquals("Rp. 53.000", CashPaymentTest.text(receipt, R.id.txtTotalAmount));
        assertEquals("Unikas QR", CashPaymentTest.text(receipt, R.id.tvPaymentMethod));
        JsonObject sale = Shop.waitForRows(shop.server.store(), "header", 1).get(0);
        assertEquals("U", sale.get("status").getAsString());
        // The sale's receipt number is taken from the Unikas transaction code.
        assertEquals(trx.get("TransactionCode").getAsString(), sale.get("receiptNumber").getAsString());
    }

    /** The customer's phone shows the QR paid, the cashier closes the bill by hand; the brightness mode is given back. */
    @Test
    public void unikasBillClosedByHand() {
        Shop shop = new Shop(Constant.ROLE_CSHR_TENANT).enable("U");
        JsonObject unikas = new JsonObject();
        unikas.addProperty("user_id", shop.cashier.id);
        unikas.addProperty("u_merchant_code", "UM001");
        // This user record has only the merchant code, which is enough here because the QR is
        // never paid through the server.
        shop.server.store().rows("unikas_user").add(unikas);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_SETTINGS);
        android.content.ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        // Automatic brightness is set before the QR screen raises brightness, so restoring it can
        // be seen.
        Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        shop.signInAndStartShift();
        shop.add("401", "Sate Ayam", 2, 15000);
        PaymentActivity pay = shop.pay(30000);

        Shop.choose(pay, "Unikas QR");
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Shop.settle();
        // Waits until the QR screen has been started before switching away from the method.
        Shop.started(pay, DialogQRCodeUnikas.class, 10_000);
        Shop.choose(pay, "Cash"); // the Unikas panel closes: the user's automatic brightness is back
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));

        Shop.choose(pay, "Unikas QR");
        // Done on the Unikas panel, then its confirmation, closes the bill without any status
        // check.
        TestBackend.tap(pay.findViewById(R.id.btnDone));
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Shop.settle();
        Shop.started(pay, ReceiptActivity.class, 10_000);
        // 2 × 15.000 = 30.000 reaches the server as the sale total.
        assertEquals(30000, Shop.waitForRows(shop.server.store(), "header", 1).get(0).get("Total").getAsDouble(), 0.1);
    }
}
