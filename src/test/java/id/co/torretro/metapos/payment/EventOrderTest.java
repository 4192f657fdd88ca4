/*
 * Drives a tenant cashier through a sale at an event paid at a central cashier, from sign-in to
 * the receipt. The cashier signs in, the session is marked as an event, a two-line cart is filled
 * and the pay screen is opened, where a dialog asks about sending the order to the central
 * cashier. Declining leaves the server without an order. Choosing proceed brings a second dialog,
 * and confirming it leads to the receipt, which shows the order number the server gave. The
 * server's order carries the amount and both lines, the device keeps the order and its cart is
 * emptied.
 */
package id.co.torretro.metapos.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.activity.ReceiptActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Order;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A tenant in a central-cashier event sends the cart to the central cashier and gets its order number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class EventOrderTest {

    @Test
    public void tenantSendsOrderToCentralCashier() {
        // The tenant-cashier role is the one the event setting below applies to; signing in also
        // opens a shift.
        Shop shop = new Shop(Constant.ROLE_CSHR_TENANT).signInAndStartShift();
        // the store takes part in an event paid at a central cashier, as the login stores it
        CoreApplication.getInstance().getSession().setKeyEvent(9, "Bazaar Kuliner", "Senayan", "Jakarta", "cash", "", 1, "Central", "1", 1);
        // Cart total: 2 × 20.000 + 1 × 15.000 = 55.000, which is the amount the pay screen below
        // is opened with.
        shop.add("601", "Bakso", 2, 20000);
        shop.add("602", "Es Campur", 1, 15000);

        PaymentActivity pay = shop.pay(55000);
        Dialog ask = ShadowDialog.getLatestDialog(); // only "proceed" is offered: send to the central cashier?
        TestBackend.tap(ask.findViewById(R.id.btnNo)); // not yet: nothing is sent
        // Lets any delayed post or server reply run first, so the empty order table shows that
        // declining really sent nothing.
        Shop.settle();
        assertEquals(0, shop.server.store().rows("order").size());
        Shop.choose(pay, pay.getString(R.string.proceed));
        Dialog again = ShadowDialog.getLatestDialog();
        // Choosing proceed must raise a new dialog; the dismissed one shown again would fail this
        // check.
        assertNotSame(ask, again);
        TestBackend.tap(again.findViewById(R.id.btnYes));

        ReceiptActivity receipt = Shop.next(pay, ReceiptActivity.class);
        JsonObject order = shop.server.store().rows("order").get(0);
        String number = order.get("order_id").getAsString();
        // The receipt prefixes the server's order_id with "#".
        assertEquals("#" + number, CashPaymentTest.text(receipt, R.id.tvKasirSentralOrderNumber));
        assertEquals(55000, order.get("Amount").getAsDouble(), 0.1);
        assertEquals(2, order.getAsJsonArray("details").size());
        Realm realm = Realm.getDefaultInstance();
        Order local = realm.where(Order.class).equalTo("order_id", number).findFirst();
        assertNotNull(local);
        // Once the order is sent, no cart rows are left on the device.
        assertEquals(0, realm.where(Cart.class).count());
    }
}
