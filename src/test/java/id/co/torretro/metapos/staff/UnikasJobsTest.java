/*
 * Opens the staff list from an intent built by hand with ROLE_ALL_USER and a store id, then goes
 * through a cashier's Unikas settings page and checks the fake backend's tables after each step.
 * The first test seeds one issued QR row and then saves an unknown code, which is refused, then
 * the seeded code, which is linked, and then removes the link again. The second test sends a scan
 * result back through the activity-result path and expects the same refusal. Each test calls
 * TestBackend.start before reading the store, so every test begins from its own backend state.
 */
package id.co.torretro.metapos.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.EmployeeActivity;
import id.co.torretro.metapos.activity.SettingUnikasActivity;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.stores.Owner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A store's staff list (by its own intent: no menu passes ROLE_ALL_USER) and a cashier's Unikas QR, set and cleared. */
@RunWith(RobolectricTestRunner.class)
public class UnikasJobsTest {

    @Test
    public void ownerSetsAndClearsAUnikasCode() {
        TestBackend.start();
        Store s = TestBackend.server().store();
        Store.User owner = Owner.merchant(2);
        Store.Shop shop = Owner.shop(owner);
        Store.User cashier = s.addUser(owner.merchantId, shop.id, Store.ROLE_CSHR_TENANT, "Dewi Kasir", "081777777", "dewi@shop.test");
        // This seeded row is what makes "QR-DEWI-1" a known code, and "QR-UNKNOWN" has no matching
        // row.
        s.rows("unikas_qr").add(backendRow("QR-DEWI-1"));
        Owner.login(owner.code, Owner.PASSWORD);

        // Both extras are put on the intent here, because the list is started directly with them.
        Intent staff = new Intent().putExtra("role", Constant.ROLE_ALL_USER).putExtra("storeId", shop.id);
        EmployeeActivity list = Robolectric.buildActivity(EmployeeActivity.class, staff).setup().get();
        // The wait lets the list load its rows before clickRow searches for "Dewi Kasir".
        TestBackend.idle(400);
        Owner.clickRow((RecyclerView) list.findViewById(R.id.rvCashier), "Dewi Kasir");
        SettingUnikasActivity unikas = Owner.next(list, SettingUnikasActivity.class);

        ((EditText) unikas.findViewById(R.id.txtqrcode)).setText("QR-UNKNOWN");
        TestBackend.tap(unikas.findViewById(R.id.btnsave));
        TestBackend.idle(600);
        assertEquals(unikas.getString(R.string.errorqrcodeinvalid), ShadowToast.getTextOfLatestToast());
        // A refused code must leave the link table with no rows at all.
        assertTrue(s.rows("unikas_user").isEmpty());

        ((EditText) unikas.findViewById(R.id.txtqrcode)).setText("QR-DEWI-1");
        TestBackend.tap(unikas.findViewById(R.id.btnsave));
        TestBackend.idle(800);
        // Exactly one link row is expected for this cashier after the save.
        List<JsonObject> set = s.rows("unikas_user", "user_id", cashier.id);
        assertEquals(1, set.size());
        // The merchant code is taken from the seeded row's MerchantCode, so the saved link carries
        // the Unikas answer's merchant code.
        assertEquals("M-UNIKAS-9", set.get(0).get("u_merchant_code").getAsString());
        // A successful save closes the page, which is why the page is opened again from the same
        // list below.
        assertTrue(unikas.isFinishing());

        // open it again: the code shows, and Remove clears it
        Owner.clickRow((RecyclerView) list.findViewById(R.id.rvCashier), "Dewi Kasir");
        unikas = Owner.next(list, SettingUnikasActivity.class);
        assertEquals("QR-DEWI-1", ((EditText) unikas.findViewById(R.id.txtqrcode)).getText().toString());
        TestBackend.tap(unikas.findViewById(R.id.btnRemoveSetting));
        // Remove asks for confirmation first, and only the positive button clears the link.
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        TestBackend.idle(800);
        // After removal the table is empty again, not just emptied for this user.
        assertTrue(s.rows("unikas_user").isEmpty());
    }

    /** A scanned code with no value after "=" is refused with a notice, and the page stays open. */
    @Test
    public void aScannedCodeWithoutAValueIsRefused() {
        TestBackend.start();
        Store s = TestBackend.server().store();
        Store.User owner = Owner.merchant(2);
        Store.Shop shop = Owner.shop(owner);
        s.addUser(owner.merchantId, shop.id, Store.ROLE_CSHR_TENANT, "Dewi Kasir", "081777777", "dewi@shop.test");
        Owner.login(owner.code, Owner.PASSWORD);

        Intent staff = new Intent().putExtra("role", Constant.ROLE_ALL_USER).putExtra("storeId", shop.id);
        EmployeeActivity list = Robolectric.buildActivity(EmployeeActivity.class, staff).setup().get();
        TestBackend.idle(400);
        Owner.clickRow((RecyclerView) list.findViewById(R.id.rvCashier), "Dewi Kasir");
        SettingUnikasActivity unikas = Owner.next(list, SettingUnikasActivity.class);
        TestBackend.tap(unikas.findViewById(R.id.btnScan));
        // Catches the scanner screen's intent, which is needed so that the result can be matched
        // to that request.
        Intent scan = TestBackend.waitForNextActivity(unikas, 5000);
        // This test seeds no QR row, and the content has no "=" in it, so the result is refused.
        shadowOf(unikas).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("content", "QR-DEWI-1"));
        assertEquals(unikas.getString(R.string.errorqrcodeinvalid), ShadowToast.getTextOfLatestToast());
        // The refusal leaves the page open, so the owner can try again.
        assertFalse(unikas.isFinishing());
    }

    /** A QR code the Unikas service issued (its get_qrcode answer). */
    static JsonObject backendRow(String qr) {
        // The row has the shape of a get_qrcode answer, but only QRCodeData and MerchantCode are
        // checked by these tests.
        JsonObject o = new JsonObject();
        o.addProperty("QRCodeData", qr);
        o.addProperty("MerchantCode", "M-UNIKAS-9");
        o.addProperty("MerchantName", "Kopi Senja");
        o.addProperty("StoreUniqueId", "S-77");
        o.addProperty("StoreName", "Braga");
        o.addProperty("POSUniqueId", "P-3");
        o.addProperty("POSName", "Kasir 1");
        return o;
    }
}
