/*
 * Exercises OVO on the pay screen in three situations. For a cart sale, the store's OVO keys and
 * one customer wallet are put on the server before sign-in. An unknown phone number leaves the
 * wallet and the Start button unchanged, while the customer's number charges the wallet, completes
 * the sale and records it locally and on the server. Two more tests open the pay screen directly
 * as a table bill: one checks that a plain cashier sees the OVO option, and one checks that Start
 * does nothing when the device holds no configuration. ovoStore is shared with the split-payment
 * test.
 */
package id.co.torretro.metapos.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.activity.ReceiptActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.OVOUnsent;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** OVO push to pay, signed with the store's OVO keys; an unknown OVO account is refused, the customer's is charged. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class OvoPaymentTest {

    @Test
    public void ovoPushToPayCompletesTheSale() {
        // OVO is switched on and its keys are stored on the server before sign-in, so both are in
        // place when the sign-in's data download runs.
        Shop shop = new Shop(Constant.ROLE_CSHR_TENANT).enable("O");
        JsonObject wallet = ovoStore(shop);

        shop.signInAndStartShift();
        // 2 × 18.000 + 15.000 = 51.000.
        shop.add("201", "Kopi Susu", 2, 18000);
        shop.add("202", "Roti Bakar", 1, 15000);
        PaymentActivity pay = shop.pay(51000);
        Shop.choose(pay, "OVO");
        EditText ovoId = pay.findViewById(R.id.editOVOId);
        Button start = pay.findViewById(R.id.btnStartPayment);

        ovoId.setText("081299990999"); // no such OVO account
        TestBackend.tap(start);
        Shop.settle();
        // A refused start leaves the wallet at its 100.000 and the button back on its start label,
        // so the sale is still open.
        assertEquals(100000, wallet.get("balance").getAsInt());
        assertEquals(pay.getString(R.string.fragment_ovo_start), start.getText().toString());

        ovoId.setText("081299990001");
        TestBackend.tap(start);
        ReceiptActivity receipt = Shop.next(pay, ReceiptActivity.class);
        assertEquals("Rp. 51.000", CashPaymentTest.text(receipt, R.id.txtTotalAmount));
        assertEquals("OVO", CashPaymentTest.text(receipt, R.id.tvPaymentMethod));
        // 100.000 − 51.000 = 49.000, read from the same object ovoStore added to the server's
        // rows.
        assertEquals(49000, wallet.get("balance").getAsInt());
        // The device keeps one OVOUnsent record with status 1 for this payment.
        assertEquals(1, Realm.getDefaultInstance().where(OVOUnsent.class).equalTo("status", 1).count());
        JsonObject sale = Shop.waitForRows(shop.server.store(), "header", 1).get(0);
        assertEquals("O", sale.get("status").getAsString());
        assertEquals(51000, sale.get("Total").getAsDouble(), 0.1);
        // At least two payment log rows reach the server for one OVO payment.
        assertTrue(shop.server.store().rows("payment_log").size() >= 2);
    }

    /** A cashier outside any event is offered the store's OVO on a table bill's pay screen. */
    @Test
    public void cashierOutsideAnEventIsOfferedTheStoresOvoForATableBill() {
        Shop shop = new Shop(Constant.ROLE_CASHIER);
        // The store's payment types are set on the server before sign-in, so the download brings
        // OVO to this cashier without any event.
        shop.shop.paymentType = "Cash;OVO";
        shop.signInAndStartShift();
        // Opened as a table bill rather than through Shop.pay, so there is no cart.
        PaymentActivity pay = tableBillPayScreen();
        assertTrue(pay.findViewById(R.id.radioOVOPaymentP2P).isShown());
    }

    /** No OVO setting stored on the device, and a table bill's pay screen offers OVO all the same: Start is refused, the bill stays open. */
    @Test
    public void startWithoutAStoredOvoSettingLeavesTheBillOpen() {
        Shop shop = new Shop(Constant.ROLE_CASHIER);
        shop.signInAndStartShift();
        // Puts the session in an event with "Cash;OVO" after the shift is open.
        CoreApplication.getInstance().getSession().setKeyEvent(9, "Bazaar Kuliner", "Senayan", "Jakarta", "Cash;OVO", "", 1, "Tenant", "1", 0);
        // Deletes every Configuration row, so the device holds no OVO setting at all.
        Realm.getDefaultInstance().executeTransaction(r -> r.delete(Configuration.class));
        PaymentActivity pay = tableBillPayScreen();
        TestBackend.tap(pay.findViewById(R.id.radioOVOPaymentP2P));
        Shop.settle();
        ((EditText) pay.findViewById(R.id.editOVOId)).setText("081299990001");
        Button start = pay.findViewById(R.id.btnStartPayment);
        TestBackend.tap(start);
        Shop.settle();
        // The button reads its start label again, so the payment never started and the bill stays
        // open.
        assertEquals(pay.getString(R.string.fragment_ovo_start), start.getText().toString());
    }

    /** The pay screen of a table bill of 51.000, as the table's order opens it. */
    private static PaymentActivity tableBillPayScreen() {
        // Unlike Shop.pay, this sends no subtotalPoint extra and adds the "order" extra the
        // table's order passes.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        // Total and subtotal are equal because VAT is 0.
        i.putExtra("total", 51000d);
        i.putExtra("subtotal", 51000d);
        i.putExtra("VAT", 0d);
        i.putExtra("order", 1);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, i).setup().get();
        // Lets the screen's delayed first-method selection run before the caller taps anything.
        Shop.settle();
        return pay;
    }

    /** The store's OVO keys (its OVO setting) and one customer's OVO wallet with 100.000. */
    static JsonObject ovoStore(Shop shop) {
        // The configuration row is tied to the store through _store; the other values are fixed
        // sample keys.
        JsonObject conf = new JsonObject();
        conf.addProperty("_store", shop.shop.id);
        conf.addProperty("ovo_appId", "metapos-app");
        conf.addProperty("ovo_secret", "s3cr3t-key");
        conf.addProperty("ovo_merchantId", 7001);
        conf.addProperty("ovo_mid", "MID01");
        conf.addProperty("ovo_tid", "TID01");
        conf.addProperty("ovo_storeCode", "ST01");
        conf.addProperty("user_reference", 12);
        conf.addProperty("identifier_reference", "0001");
        conf.addProperty("batch_no", 1);
        shop.server.store().rows("ovo_config").add(conf);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("phone", "081299990001");
        wallet.addProperty("balance", 100000);
        // The wallet's phone number is the one the tests type as the customer's account.
        shop.server.store().rows("ovo_wallet").add(wallet);

        // Returned so callers can read the balance after a charge.
        return wallet;
    }
}
