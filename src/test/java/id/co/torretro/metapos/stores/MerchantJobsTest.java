/*
 * Drives the merchant-profile edit screen under Robolectric against the in-process test server.
 * Each test starts a fresh backend, seeds an owner with Owner.merchant and logs in through the
 * login screen. It then builds EditMerchantActivity and checks the server-side user record that a
 * save should reach. The first test checks that a blank owner name is refused, and that a new
 * phone number goes through the OTP screen, whose result is handed back by hand before the second
 * save writes every field. The other tests check which address the form shows when the login
 * carries a store, and that a save works when only wifi is reported.
 */
package id.co.torretro.metapos.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.Spinner;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.EditMerchantActivity;
import id.co.torretro.metapos.activity.OTPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The owner edits the merchant profile; a new phone number passes the OTP first. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {

    /**
     * Sets the text directly on the EditText, so no key events or input method are involved; any
     * TextWatcher the screen registers still fires.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void ownerEditsTheMerchantProfile() {
        TestBackend.start();
        Store.User owner = Owner.merchant(2);
        Owner.login(owner.code, Owner.PASSWORD);

        // setup() runs the activity through create, start, resume and visible, so the form is laid
        // out and its views can be found and tapped.
        EditMerchantActivity edit = Robolectric.buildActivity(EditMerchantActivity.class).setup().get();
        // Edit mode is entered before any input field is filled, as in the wifi test below.
        TestBackend.tap(edit.findViewById(R.id.btn_doEdit));
        type(edit, R.id.inputOwnerName, ""); // no owner name: refused on the form
        TestBackend.tap(edit.findViewById(R.id.btn_register));
        TestBackend.idle(300);
        // Owner.merchant seeded this name, so an unchanged record shows that the blank-name save
        // never reached the server.
        assertEquals("Budi Owner", owner.fullname);

        type(edit, R.id.inputOwnerName, "Budi Santoso");
        type(edit, R.id.inputAlamatUsaha, "Jl. Braga 5");
        Spinner city = edit.findViewById(R.id.spinnerKota);
        // Spinner has no select-by-text, so each entry's toString is compared; the loop does not
        // break, so with duplicate labels the last match stays selected.
        for (int i = 0; i < city.getCount(); i++) if ("Bandung".equals(city.getItemAtPosition(i).toString())) city.setSelection(i);
        // Gives the spinner's selection callback, which Android posts to the main looper, time to
        // run before the phone is typed.
        TestBackend.idle(100);
        type(edit, R.id.inputNoTelpMerchant, "081398765432"); // a new phone: owner check, then OTP
        TestBackend.tap(edit.findViewById(R.id.btn_register));
        // Owner.next skips implicit intents such as permission requests and builds the OTP screen
        // from the intent the edit screen started; it fails if a different screen comes first.
        OTPActivity otp = Owner.next(edit, OTPActivity.class);
        TestBackend.idle(800);
        // Reads back the code the test server recorded for this number, so the test does not need
        // to know how codes are generated.
        String code = TestBackend.server().lastOtp("081398765432");
        assertNotNull(code);
        int[] boxes = {R.id.editOTPFirst, R.id.editOTPSecond, R.id.editOTPThird, R.id.editOTPFourth};
        // One character per box; the code must have at least four characters, or substring throws.
        for (int i = 0; i < 4; i++) type(otp, boxes[i], code.substring(i, i + 1));
        TestBackend.tap(otp.findViewById(R.id.btn_verify_otp));
        TestBackend.idle(800);
        assertTrue(otp.isFinishing());
        // Activities built separately under Robolectric do not pass results to each other, so the
        // OTP screen's result code and data are delivered to the edit screen's onActivityResult by
        // hand.
        shadowOf(edit).receiveResult(new Intent(edit, OTPActivity.class), shadowOf(otp).getResultCode(),
                shadowOf(otp).getResultIntent());

        // This second save comes after the phone is verified, and it is the one expected to write
        // all four fields.
        TestBackend.tap(edit.findViewById(R.id.btn_register));
        TestBackend.idle(800);
        assertEquals("Budi Santoso", owner.fullname);
        assertEquals("Jl. Braga 5", owner.address);
        assertEquals("081398765432", owner.phone);
        assertEquals("Bandung", owner.city);
        assertTrue(edit.isFinishing());
    }

    /** An owner whose login carries a store: the profile shows the owner's own address, not the store's. */
    @Test
    public void profileKeepsTheOwnersAddressBesideTheStores() {
        TestBackend.start();
        Store.User owner = Owner.merchant(2);
        // The owner and the store get different addresses so the assertion can tell which record
        // the form reads.
        owner.address = "Jl. Riau 7";
        Store.Shop shop = Owner.shop(owner);
        shop.address = "Jl. Braga 5";
        // Linking the store id to the owner is what makes the login carry a store.
        owner.storeId = shop.id;
        Owner.login(owner.code, Owner.PASSWORD);

        EditMerchantActivity edit = Robolectric.buildActivity(EditMerchantActivity.class).setup().get();
        assertEquals("Jl. Riau 7", ((EditText) edit.findViewById(R.id.viewAlamatUsaha)).getText().toString());
    }

    /** A wifi-only tablet (no mobile radio) saves the profile too. */
    @Test
    public void wifiOnlyTabletSavesTheProfile() {
        TestBackend.start();
        Store.User owner = Owner.merchant(2);
        Owner.login(owner.code, Owner.PASSWORD);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile entry and a connected wifi entry model a device with no mobile radio, so
        // the save must not depend on mobile network info.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        EditMerchantActivity edit = Robolectric.buildActivity(EditMerchantActivity.class).setup().get();
        TestBackend.tap(edit.findViewById(R.id.btn_doEdit));
        type(edit, R.id.inputOwnerName, "Budi Santoso");
        type(edit, R.id.inputAlamatUsaha, "Jl. Braga 5");
        Spinner city = edit.findViewById(R.id.spinnerKota);
        for (int i = 0; i < city.getCount(); i++) if ("Bandung".equals(city.getItemAtPosition(i).toString())) city.setSelection(i);
        TestBackend.idle(100);
        // No phone is typed this time, so no OTP screen is expected and a single save should write
        // the name.
        TestBackend.tap(edit.findViewById(R.id.btn_register));
        TestBackend.idle(800);
        assertEquals("Budi Santoso", owner.fullname);
    }
}
