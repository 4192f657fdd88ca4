/*
 * Adds a known customer straight into the backend's customer rows, then goes from the cart's
 * customer list to that customer's detail page and on to the edit form, and saves new email and
 * city values. The asserts read the same JsonObject that was added, so they pass only if the save
 * changes that row itself and keeps the name.
 */
package id.co.torretro.metapos.selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.CartActivity;
import id.co.torretro.metapos.activity.CustomerActivity;
import id.co.torretro.metapos.activity.CustomerAddActivity;
import id.co.torretro.metapos.activity.CustomerEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A known customer is found in the cart's customer list and their details are edited. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobTest {

    @Test
    public void editAKnownCustomer() {
        BottomActivity bottom = SellingJobsTest.openShift();
        // Has no city yet; the edit adds one, and the last asserts read it back from this object.
        JsonObject known = new JsonObject(); // registered at an earlier sale
        known.addProperty("merchantid", 1);
        known.addProperty("customer_id", 5);
        known.addProperty("customer_merchant_id", 50);
        known.addProperty("customer_name", "Dewi Lestari");
        known.addProperty("phone", "081377778888");
        known.addProperty("email", "dewi@example.com");
        known.addProperty("gender", "P");
        // Added after the shift opens but before the customer list is first shown.
        TestBackend.server().store().rows("customer").add(known);

        Ui.tap(bottom, "Iced Tea");
        TestBackend.tap(bottom.findViewById(R.id.btnCart));
        CartActivity cart = Ui.next(bottom, CartActivity.class);
        // txtSearch on the cart is the way into the customer list here.
        TestBackend.tap(cart.findViewById(R.id.txtSearch));
        CustomerActivity customers = Ui.next(cart, CustomerActivity.class);
        TestBackend.idle(300);
        // The test taps the avatar inside Dewi's row, not the row itself, to reach the detail
        // screen.
        TestBackend.tap(Ui.row(customers, R.id.rvCustomer, R.id.tv_name, "Dewi Lestari").findViewById(R.id.iv_avatar));
        CustomerEditActivity detail = Ui.next(customers, CustomerEditActivity.class);
        TestBackend.idle(200);
        // The phone on the detail screen shows the seeded row reached the app.
        assertEquals("081377778888", ((EditText) detail.findViewById(R.id.et_phone)).getText().toString());
        // ll_edit opens CustomerAddActivity filled from the same customer.
        TestBackend.tap(detail.findViewById(R.id.ll_edit));
        CustomerAddActivity edit = Ui.next(detail, CustomerAddActivity.class);
        assertEquals("Dewi Lestari", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_email)).setText("dewi.l@example.com");
        ((EditText) edit.findViewById(R.id.et_city)).setText("Bandung");
        TestBackend.tap(edit.findViewById(R.id.btn_add));
        TestBackend.idle(300);
        assertTrue(edit.isFinishing());
        // Checked on the seeded object after the save finished the edit screen.
        assertEquals("dewi.l@example.com", known.get("email").getAsString());
        assertEquals("Bandung", known.get("city").getAsString());
        // The name was not touched and must survive the save.
        assertEquals("Dewi Lestari", known.get("customer_name").getAsString());
    }
}
