/*
 * Tests a central cashier working inside an event that is set on the session. The first test puts
 * a tenant's order into the server store and finds it by number through the home screen's search.
 * A number with no order leaves the cart empty, while the real number loads the order's two lines.
 * The order is then paid in cash through the cart, payment and receipt screens. The other two
 * tests stall one server route on a latch, send the request and destroy the screen. They then
 * release the answer and settle, so any crash in the late callback fails the test. The payment
 * version also checks that the cart is emptied.
 */
package id.co.torretro.metapos.payment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.CartActivity;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.activity.ReceiptActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.Cart;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The central cashier pulls a tenant's event order by its number and takes the cash for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class CentralCashierTest {

    @Test
    public void centralCashierCollectsAnOrder() {
        Shop shop = new Shop(Constant.ROLE_CASHIER);
        JsonArray lines = new JsonArray();
        // Line totals are 1 × 45000 and 2 × 8000 = 16000, together the 61000 set as `Amount`.
        lines.add(line(shop, "701", "Martabak|Spesial", 1, 45000));
        lines.add(line(shop, "702", "Kopi|Tubruk", 2, 8000));
        JsonObject order = new JsonObject(); // what a tenant's "proceed" left on the server
        order.addProperty("_merchant", shop.merchant.id);
        order.addProperty("tenant_id", shop.shop.id);
        order.addProperty("Amount", 61000);
        order.addProperty("order_status", 0);
        order.add("details", lines);
        // `insert` sets `order_id` on this same object, which the search reads back later. The
        // final assertion reads `order_status` from it too, so the server's update shows up here.
        shop.server.store().insert("order", "order_id", order);
        // Signs in only after the order is on the server.
        shop.signInAndStartShift();
        CoreApplication.getInstance().getSession().setKeyEvent(9, "Bazaar Kuliner", "Senayan", "Jakarta", "cash", "", 1, "Central", "1", 1);

        BottomActivity home = Robolectric.buildActivity(BottomActivity.class).setup().get();
        Shop.settle();
        // The floating button opens the order search on the home screen.
        TestBackend.tap(home.findViewById(R.id.floatingActionButton));
        Shop.settle();
        EditText search = home.findViewById(R.id.editSearchSKU);
        // "99" is a number with no order in the store.
        search.setText("99");
        TestBackend.tap(home.findViewById(R.id.btnSearch));
        Shop.settle();
        assertEquals(0, Realm.getDefaultInstance().where(Cart.class).count()); // no such order
        search.setText(order.get("order_id").getAsString());
        TestBackend.tap(home.findViewById(R.id.btnSearch));
        Shop.settle();
        assertEquals(home.getString(R.string.cartupdated), ShadowToast.getTextOfLatestToast());
        assertEquals(2, Realm.getDefaultInstance().where(Cart.class).count());

        // pay it in cash through the cart
        for (android.view.View v : home.getWindow().getDecorView().getTouchables())
            if (v.getId() == R.id.btnPay && v.isShown()) TestBackend.tap(v);
        CartActivity cart = Shop.next(home, CartActivity.class);
        Shop.settle();
        TestBackend.tap(cart.findViewById(R.id.btnPay));
        PaymentActivity pay = Shop.next(cart, PaymentActivity.class);
        Shop.settle();
        // Tenders 70000 against 61000, which gives the 9000 change shown on the receipt.
        Shop.tender(pay, 70000);
        ReceiptActivity receipt = Shop.next(pay, ReceiptActivity.class);
        assertEquals("Rp. 9.000", CashPaymentTest.text(receipt, R.id.txtChangeRef));
        assertEquals(1, order.get("order_status").getAsInt()); // the order is paid on the server
    }

    /** The cashier leaves the screen while an order search is on its way: the late answer leaves the app running. */
    @Test
    public void searchAnsweredAfterLeavingLeavesTheAppRunning() {
        Shop shop = new Shop(Constant.ROLE_CASHIER);
        shop.signInAndStartShift();
        CoreApplication.getInstance().getSession().setKeyEvent(9, "Bazaar Kuliner", "Senayan", "Jakarta", "cash", "", 1, "Central", "1", 1);
        org.robolectric.android.controller.ActivityController<BottomActivity> screen = Robolectric.buildActivity(BottomActivity.class).setup();
        Shop.settle();
        TestBackend.tap(screen.get().findViewById(R.id.floatingActionButton));
        Shop.settle();
        // The latch holds the server's answer back until `countDown`.
        java.util.concurrent.CountDownLatch network = new java.util.concurrent.CountDownLatch(1);
        JsonObject o = new JsonObject();
        o.addProperty("Result", "ng");
        o.addProperty("Message", "Order not found");
        // Replaces the order lookup with a "ng" answer that waits on the latch.
        shop.server.router().post("api", "Transaction?GetTransaction", TestBackend.slow(network, o)); // a slow network
        ((EditText) screen.get().findViewById(R.id.editSearchSKU)).setText("99");
        TestBackend.tap(screen.get().findViewById(R.id.btnSearch));
        // Takes the screen through pause, stop and destroy while the request is still held.
        screen.pause().stop().destroy(); // back at once
        network.countDown();
        Shop.settle(); // the answer arrives for a screen that is gone: a crash there fails the test
    }

    /** The cashier's pay screen goes while the payment is on its way: the late answer still empties the cart and leaves the app running. */
    @Test
    public void paymentAnsweredAfterLeavingLeavesTheAppRunning() {
        Shop shop = new Shop(Constant.ROLE_CASHIER);
        shop.signInAndStartShift();
        CoreApplication.getInstance().getSession().setKeyEvent(9, "Bazaar Kuliner", "Senayan", "Jakarta", "cash", "", 1, "Central", "1", 1);
        shop.add("701", "Martabak", 1, 45000);
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PaymentActivity.class);
        // The payment screen gets its amounts as double extras: 45000 for the one Martabak line,
        // with no VAT.
        i.putExtra("total", 45000d);
        i.putExtra("subtotal", 45000d);
        i.putExtra("VAT", 0d);
        org.robolectric.android.controller.ActivityController<PaymentActivity> screen = Robolectric.buildActivity(PaymentActivity.class, i).setup();
        Shop.settle();
        java.util.concurrent.CountDownLatch network = new java.util.concurrent.CountDownLatch(1);
        JsonObject o = new JsonObject();
        o.addProperty("Result", "ok");
        o.addProperty("journal_id", 900);
        o.addProperty("receipt_number", "R-900");
        // Replaces the journal submit with an "ok" answer that waits on the latch.
        shop.server.router().post("api", "Transaction?SubmitJurnal", TestBackend.slow(network, o)); // a slow network
        ((EditText) screen.get().findViewById(R.id.etPaymentCash)).setText("50000");
        TestBackend.tap(screen.get().findViewById(R.id.btnSubmitPaymentCash));
        screen.pause().stop().destroy(); // the screen goes
        network.countDown();
        Shop.settle(); // the answer arrives for a screen that is gone: a crash there fails the test
        assertEquals(0, Realm.getDefaultInstance().where(Cart.class).count());
    }

    /**
     * Builds one order line of type "S" with zero discount and tax, so `Price` is `ItemPrice` ×
     * `Qty`, for example 8000 × 2 = 16000.
     */
    private static JsonObject line(Shop shop, String sku, String name, int qty, double price) {
        JsonObject d = new JsonObject();
        d.addProperty("Store", shop.shop.id);
        d.addProperty("ItemProduct", sku);
        d.addProperty("Description", name);
        d.addProperty("Qty", qty);
        d.addProperty("ItemPrice", price);
        d.addProperty("Price", price * qty);
        d.addProperty("Discount", 0);
        d.addProperty("DiscountPercent", 0);
        d.addProperty("TaxAmt", 0);
        d.addProperty("JournalType", "S");
        return d;
    }
}
