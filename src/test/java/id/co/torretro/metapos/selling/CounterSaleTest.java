/*
 * End-to-end Robolectric tests that drive the selling screens against the test backend. Each test
 * opens a shift through SellingJobsTest.openShift, taps items on BottomActivity, moves to
 * CartActivity with Ui.next and checks the total the cart shows. A child screen the cart starts
 * for a result gets its intent peeked before Ui.next, then receives its result through
 * receiveResult followed by an idle, because the test has to hand results back itself. lines()
 * reads the Realm cart rows directly, so the contents before parking can be compared with the
 * contents after reopening.
 */
package id.co.torretro.metapos.selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.payment.Shop;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.CartActivity;
import id.co.torretro.metapos.activity.CustomAmountActivity;
import id.co.torretro.metapos.activity.CustomerActivity;
import id.co.torretro.metapos.activity.CustomerAddActivity;
import id.co.torretro.metapos.activity.DialogOpenBill;
import id.co.torretro.metapos.activity.OpenBillActivity;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.activity.ReceiptActivity;
import id.co.torretro.metapos.activity.VariantDetailActivity;
import id.co.torretro.metapos.models.realm.Cart;

import io.realm.Realm;

import java.util.List;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * End to end: in an open shift the cashier adds two products (one with a variant), a barcode item
 * and a custom amount, changes a quantity, voids a line, applies a discount, registers and attaches a new
 * customer, parks the sale as an open bill and reopens it with the same lines and total.
 */
@RunWith(RobolectricTestRunner.class)
public class CounterSaleTest {

    // the bill list acts on the first selection its spinner reports once laid out
    @Rule
    public final TestRule spinners = TestBackend.realSpinnerSelection();

    /** "sku desc x qty" of every live cart line, sorted. */
    private static String lines() {
        // A TreeMap sorts the keys, so the string does not depend on row order; two rows with the
        // same sku and description would leave only the last quantity.
        TreeMap<String, Integer> m = new TreeMap<>();
        for (Cart c : Realm.getDefaultInstance().where(Cart.class).equalTo("isVoid", false).findAll())
            m.put(c.getItem_sku() + " " + c.getItem_desc(), c.getItem_qty());
        // Gives "{key=qty, ...}", or "{}" once no unvoided row is left.
        return m.toString();
    }

    /**
     * Reads the displayed text, formatted like "Rp. 53.000", not a computed number.
     */
    private static String total(CartActivity cart) {
        return ((TextView) cart.findViewById(R.id.totalCart)).getText().toString();
    }

    /** On a store with a 10% tax: a custom discount, paid in cash, the receipt in Indonesian. */
    @Test
    @Config(qualifiers = "in-w411dp-h731dp-xxhdpi")
    public void taxedSaleWithCustomDiscountPaidInCash() {
        BottomActivity bottom = SellingJobsTest.openShift(10);
        Ui.tap(bottom, "Fried Rice");
        TestBackend.tap(bottom.findViewById(R.id.btnCart));
        CartActivity cart = Ui.next(bottom, CartActivity.class);
        TestBackend.idle(300);
        TestBackend.tap(cart.findViewById(R.id.chbDiscountCustom));
        ((EditText) cart.findViewById(R.id.txtDiscountCustom)).setText("5000");
        // The expected text uses the "in" qualifier from Config.
        assertEquals("Rp. 22.000", total(cart)); // (25.000 - 5.000) + 10%
        TestBackend.tap(cart.findViewById(R.id.btnPay));
        PaymentActivity pay = Ui.next(cart, PaymentActivity.class);
        Shop.settle();
        // 50.000 tendered against a 22.000 total leaves the 28.000 change asserted below.
        Shop.tender(pay, 50000);
        ReceiptActivity receipt = Ui.next(pay, ReceiptActivity.class);
        assertEquals("Rp. 22.000", text(receipt, R.id.txtTotalAmount));
        // "Kembalian" comes from the Indonesian qualifier on this test.
        assertEquals("Kembalian", text(receipt, R.id.labelChangeRef));
        assertEquals("Rp. 28.000", text(receipt, R.id.txtChangeRef));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void sellParkAndReopen() {
        // Iced Tea 8.000 + Coffee Large 20.000 + Fried Rice 25.000 by barcode gives the 53.000
        // asserted at the cart.
        BottomActivity bottom = SellingJobsTest.openShift();
        Ui.tap(bottom, "Iced Tea");
        Ui.tap(bottom, "Coffee");
        // Coffee has Small and Large rows in Counter, and tapping it opens the variant picker.
        VariantDetailActivity variant = Ui.next(bottom, VariantDetailActivity.class);
        Ui.tap(variant, "Large");
        TestBackend.tap(variant.findViewById(R.id.btn_add));
        ((EditText) bottom.findViewById(R.id.editBarcode)).setText("8991001");
        TestBackend.tap(bottom.findViewById(R.id.btnCart));
        CartActivity cart = Ui.next(bottom, CartActivity.class);
        TestBackend.idle(300);
        assertEquals("Rp. 53.000", total(cart));

        // a custom amount from the keypad; the "+" key with no amount is refused
        TestBackend.tap(cart.findViewById(R.id.btnCustomAmount));
        // Peeked before Ui.next so the same intent can be answered through receiveResult once the
        // keypad finishes.
        Intent customAsk = shadowOf(cart).peekNextStartedActivity();
        CustomAmountActivity custom = Ui.next(cart, CustomAmountActivity.class);
        // With no amount keyed, "+" must leave the keypad open with an error on the price.
        TestBackend.tap(custom.findViewById(R.id.numpad_plus));
        assertFalse(custom.isFinishing());
        assertNotNull(((TextView) custom.findViewById(R.id.numpad_price)).getError());
        // Keys 1, 2, 0, 0, 0 enter 12.000, so the cart goes from 53.000 to 65.000.
        for (int key : new int[]{R.id.numpad_1, R.id.numpad_2, R.id.numpad_0, R.id.numpad_0, R.id.numpad_0})
            TestBackend.tap(custom.findViewById(key));
        ((EditText) custom.findViewById(R.id.editDescCustomAmount)).setText("Gift wrap");
        TestBackend.tap(custom.findViewById(R.id.numpad_plus));
        assertTrue(custom.isFinishing());
        // The cart gets an empty OK intent; the new line is read from the stored cart after the
        // idle, not from the intent.
        shadowOf(cart).receiveResult(customAsk, Activity.RESULT_OK, new Intent());
        TestBackend.idle(200);
        assertEquals("Rp. 65.000", total(cart));

        // three large coffees, Iced Tea voided, 5.000 off
        Ui.tap(cart, "Large");
        Intent qtyAsk = shadowOf(cart).peekNextStartedActivity();
        VariantDetailActivity qty = Ui.next(cart, VariantDetailActivity.class);
        // Two "+" taps take the quantity from 1 to 3: 65.000 + 2 × 20.000 = 105.000.
        TestBackend.tap(qty.findViewById(R.id.btnPlus));
        TestBackend.tap(qty.findViewById(R.id.btnPlus));
        TestBackend.tap(qty.findViewById(R.id.btn_add));
        shadowOf(cart).receiveResult(qtyAsk, Activity.RESULT_OK, new Intent());
        TestBackend.idle(200);
        assertEquals("Rp. 105.000", total(cart));
        // Ticks Iced Tea's checkbox, then clears and confirms; 105.000 − 8.000 = 97.000, and the
        // 5.000 custom discount brings it to 92.000.
        TestBackend.tap(Ui.row(cart, R.id.recycler_view, R.id.txtProductName, "Iced Tea").findViewById(R.id.cb_item));
        TestBackend.tap(cart.findViewById(R.id.btnClear));
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        TestBackend.idle(200);
        TestBackend.tap(cart.findViewById(R.id.chbDiscountCustom));
        ((EditText) cart.findViewById(R.id.txtDiscountCustom)).setText("5000");
        assertEquals("Rp. 92.000", total(cart));
        String parked = lines();
        // The custom line is keyed by sku -1 and "Custom Amount|Gift wrap"; Iced Tea is missing
        // because voided rows are filtered out.
        assertEquals("{-1 Custom Amount|Gift wrap=1, 13 Coffee|Large=3, 14 Fried Rice|Regular=1}", parked);

        // register a new customer (the name is checked first) and attach them to the sale
        TestBackend.tap(cart.findViewById(R.id.txtNewCustomer));
        Intent customerAsk = shadowOf(cart).peekNextStartedActivity();
        CustomerActivity customers = Ui.next(cart, CustomerActivity.class);
        TestBackend.tap(customers.findViewById(R.id.btn_add));
        CustomerAddActivity add = Ui.next(customers, CustomerAddActivity.class);
        ((EditText) add.findViewById(R.id.et_phone)).setText("081311112222");
        // Submitted with a phone but no name, so the error on et_name is expected and the screen
        // stays open.
        TestBackend.tap(add.findViewById(R.id.btn_add));
        assertNotNull(((EditText) add.findViewById(R.id.et_name)).getError());
        ((EditText) add.findViewById(R.id.et_name)).setText("Budi Santoso");
        ((EditText) add.findViewById(R.id.et_email)).setText("budi@example.com");
        TestBackend.tap(add.findViewById(R.id.radioMale));
        TestBackend.tap(add.findViewById(R.id.btn_add));
        TestBackend.idle(300);
        assertTrue(add.isFinishing());
        TestBackend.idle(300); // back on the list, which shows the stored customer
        Ui.tap(customers, "Budi Santoso");
        // Passes the customer list's own result intent to the cart, so the cart gets the picked
        // customer.
        shadowOf(cart).receiveResult(customerAsk, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
        TestBackend.idle(300);
        assertEquals("Budi Santoso", ((TextView) cart.findViewById(R.id.txtCustomer)).getText().toString());

        // park the sale as an open bill for the attached customer ...
        TestBackend.tap(cart.findViewById(R.id.ibOpenBill));
        Intent billAsk = shadowOf(cart).peekNextStartedActivity();
        DialogOpenBill park = Ui.next(cart, DialogOpenBill.class);
        // The park screen is prefilled with the customer attached a step earlier.
        assertEquals("Budi Santoso", ((EditText) park.findViewById(R.id.etCustomerName)).getText().toString());
        TestBackend.tap(park.findViewById(R.id.btnOpenBill));
        TestBackend.idle(300);
        assertTrue(park.isFinishing());
        List<JsonObject> bills = TestBackend.server().store().rows("bill");
        assertEquals(1, bills.size());
        // 97.000 is the 92.000 shown plus the 5.000 discount, and the reopened cart shows the same
        // 97.000 below.
        assertEquals(97000, bills.get(0).get("total").getAsInt());
        assertEquals("Budi Santoso", bills.get(0).get("customer_name").getAsString());
        shadowOf(cart).receiveResult(billAsk, Activity.RESULT_OK, shadowOf(park).getResultIntent());
        TestBackend.idle(300);
        // After the park result the cart has no unvoided rows left.
        assertEquals("{}", lines());

        // ... and reopen it from the bill list
        TestBackend.tap(cart.findViewById(R.id.ibViewBill));
        Intent listAsk = shadowOf(cart).peekNextStartedActivity();
        OpenBillActivity list = Ui.next(cart, OpenBillActivity.class);
        TestBackend.idle(300);
        // The list labels bills with the trxNo string and the bill id; the only bill parked so far
        // is matched as 1.
        Ui.tap(list, list.getString(R.string.trxNo) + " 1");
        shadowOf(cart).receiveResult(listAsk, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        TestBackend.idle(500);
        // Compares against the string captured before parking: same lines, same quantities.
        assertEquals(parked, lines());
        assertEquals("Rp. 97.000", total(cart));
    }
}
