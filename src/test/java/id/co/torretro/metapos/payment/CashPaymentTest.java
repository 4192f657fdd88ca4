/*
 * Runs cash payments at phone size. `Shop` signs in a tenant cashier with an open shift, fills the
 * cart and opens `PaymentActivity` for a total. The first test checks the submit button against
 * short cash and then pays. It waits for the sale to reach the server and for the local offline
 * queue to drain. Finally it checks Realm, the receipt fields and what the Epson printer stub
 * received. The second test types cash with a decimal part and checks that the sale still goes
 * through for the cart total.
 */
package id.co.torretro.metapos.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.activity.ReceiptActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.HeaderOffline;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A cart paid in cash, change given, receipt shown and printed; the sale in Realm, queued offline and on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class CashPaymentTest {

    @Test
    public void cashSaleGivesChangeAndReceipt() {
        Shop shop = new Shop(Constant.ROLE_CSHR_TENANT).signInAndStartShift();
        // Chooses the Epson printer, whose stub `clearPrinted` and `getPrinted` read further down.
        CoreApplication.getInstance().getSession().setKeyPrinterSetting("epson");
        shop.add("101", "Nasi Goreng", 2, 25000);
        shop.add("102", "Es Teh", 3, 5000);
        // 2 × 25000 + 3 × 5000 = 65000, the total the payment screen opens for.
        PaymentActivity pay = shop.pay(65000);
        EditText cash = pay.findViewById(R.id.etPaymentCash);

        // nothing typed, then too little: the numpad refuses both
        assertFalse(pay.findViewById(R.id.btnSubmitPaymentCash).isEnabled());
        cash.setText("50000");
        // 50000 is below the 65000 total, so the button stays disabled.
        assertFalse(pay.findViewById(R.id.btnSubmitPaymentCash).isEnabled());

        cash.setText("100000");
        TestBackend.tap(pay.findViewById(R.id.btnSubmitPaymentCash));
        // Waits up to 10 s for the receipt intent and returns it without building the activity.
        android.content.Intent shown = Shop.started(pay, ReceiptActivity.class, 10_000);
        // the sale is kept and the cart emptied; offline, the sync job uploads it and re-keys it to the server's id
        List<JsonObject> sales = Shop.waitForRows(shop.server.store(), "header", 1);
        assertEquals(65000, sales.get(0).get("Total").getAsDouble(), 0.1);
        assertEquals(4, shop.server.store().rows("journal", "header_id", sales.get(0).get("header_id").getAsInt()).size()); // two items, payment, change
        Realm realm = Realm.getDefaultInstance();
        // Polls for up to 5 s; `refresh` makes this thread's Realm see the sync job's writes, and
        // the loop stops once no `HeaderOffline` row is left.
        long end = System.currentTimeMillis() + 5000;
        do {
            TestBackend.idle(100);
            realm.refresh();
        } while (realm.where(HeaderOffline.class).count() > 0 && System.currentTimeMillis() < end);
        assertEquals(0, realm.where(HeaderOffline.class).count());
        Header header = realm.where(Header.class).findFirst();
        // The local header now carries the server's `header_id`.
        assertEquals(sales.get(0).get("header_id").getAsLong(), header.getHeader_id());
        assertEquals(65000, header.getTotal(), 0.1);
        assertEquals(0, realm.where(Cart.class).count());

        // Builds the receipt from the very intent the payment screen started.
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, shown).setup().get();
        assertEquals("Rp. 65.000", text(receipt, R.id.txtTotalAmount));
        assertEquals("Cash", text(receipt, R.id.tvPaymentMethod));
        assertEquals("Rp. 100.000", text(receipt, R.id.txtPembayaran));
        // Change: 100000 − 65000 = 35000.
        assertEquals("Rp. 35.000", text(receipt, R.id.txtChangeRef));

        // Clears the stub's buffer and settles before and after the tap, so only this print lands
        // in it and the print has finished.
        com.epson.epos2.printer.Printer.clearPrinted();
        Shop.settle();
        TestBackend.tap(receipt.findViewById(R.id.btnPrintReceipt));
        Shop.settle();
        String printed = com.epson.epos2.printer.Printer.getPrinted();
        assertTrue(printed, printed.contains("Nasi Goreng") && printed.contains("Es Teh") && printed.contains("65.000")
                && printed.contains("100.000") && printed.contains("35.000"));

    }

    /** A cash payment with cents typed in the cash field: the whole-rupiah part is tendered and the sale goes through. */
    @Test
    public void cashWithCentsIsTendered() {
        Shop shop = new Shop(Constant.ROLE_CSHR_TENANT).signInAndStartShift();
        shop.add("101", "Nasi Goreng", 2, 25000);
        PaymentActivity pay = shop.pay(50000);
        // Takes the decimal separator from the screen's own locale, so the typed value reads as
        // 60000 point 50 whichever symbol that locale uses.
        char sep = java.text.DecimalFormatSymbols.getInstance(pay.getResources().getConfiguration().locale).getDecimalSeparator();
        ((EditText) pay.findViewById(R.id.etPaymentCash)).setText("60000" + sep + "50");
        TestBackend.tap(pay.findViewById(R.id.btnSubmitPaymentCash));
        Shop.started(pay, ReceiptActivity.class, 10_000);
        // The stored total is the cart's 50000, not the cash tendered.
        assertEquals(50000, Shop.waitForRows(shop.server.store(), "header", 1).get(0).get("Total").getAsDouble(), 0.1);
    }

    /**
     * Reads a `TextView`'s text by id; `CentralCashierTest` reuses it.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
