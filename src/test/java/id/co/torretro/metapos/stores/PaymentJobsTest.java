/*
 * Covers the store payment screens: a payment-provider application screen opened directly by an
 * intent carrying a store id, and the wizard's payment step. The first test seeds a shop, grants
 * location permission and simulates a GPS fix. It checks that an empty form writes no
 * payment_setting row and that a full form writes exactly one, carrying the fix as "lat,lng".
 * After the test adds a verified log row, it checks that a rebuilt screen's timeline lists that
 * step. The second test ticks two methods, checks that the wizard refuses to go on without a
 * scanned code, and rides out server outages on the code lookup and on the first save. It then
 * checks the saved payment types, the supervisor's code and the next wizard step. The third test
 * destroys the wizard while a slowed lookup is pending and passes if the late answer throws
 * nothing.
 */
package id.co.torretro.metapos.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.OVOSettingActivity;
import id.co.torretro.metapos.activity.TimelineActivity;
import id.co.torretro.metapos.activity.WizardIntroActivity;
import id.co.torretro.metapos.activity.WizardPaymentActivity;
import id.co.torretro.metapos.models.realm.UnikasUser;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The OVO application (no menu reaches OVOSettingActivity: started by its own intent): the owner applies for OVO
 * for a store, with the device's location, and the application's timeline shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /**
     * Sets the text directly on the EditText; watchers the screen registers still fire.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void ownerAppliesForOvoAndSeesTheTimeline() {
        TestBackend.start();
        Store s = TestBackend.server().store();
        Store.User owner = Owner.merchant(2);
        Store.Shop shop = Owner.shop(owner);
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and GPS is enabled before the screen exists, so
        // its location request is not refused when it opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadowLm = shadowOf(lm);
        shadowLm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Owner.login(owner.code, Owner.PASSWORD);

        Intent open = new Intent().putExtra("store_id", shop.id);
        OVOSettingActivity ovo = Robolectric.buildActivity(OVOSettingActivity.class, open).setup().get();
        TestBackend.idle(500);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.9175);
        here.setLongitude(107.6191);
        here.setTime(System.currentTimeMillis());
        // The saved geo_location below must equal these two coordinates joined by a comma, with
        // the doubles printed exactly as set here.
        shadowLm.simulateLocation(here);
        TestBackend.idle(300);

        TestBackend.tap(ovo.findViewById(R.id.btnSave)); // nothing filled in: no application
        TestBackend.idle(300);
        // The blank-form save must leave the payment_setting table empty, which shows that
        // validation stops it before any row is written.
        assertTrue(s.rows("payment_setting").isEmpty());

        Spinner bank = ovo.findViewById(R.id.spinnerBankCode);
        // Picks the bank entry whose label starts with this code; the saved row below must carry
        // the matching bank name.
        for (int i = 0; i < bank.getCount(); i++) if (bank.getItemAtPosition(i).toString().startsWith("014")) bank.setSelection(i);
        type(ovo, R.id.editBankHolder, "Budi Santoso");
        type(ovo, R.id.editBankNumber, "1234567890");
        type(ovo, R.id.editKTP, "3273010101010001");
        type(ovo, R.id.editNPWP, "012345678901000");
        TestBackend.tap(ovo.findViewById(R.id.btnSave));
        TestBackend.idle(800);
        // Filters the server rows by store_id; exactly one row means one tap wrote one
        // application.
        List<JsonObject> applied = s.rows("payment_setting", "store_id", shop.id);
        assertEquals(1, applied.size());
        assertEquals("-6.9175,107.6191", applied.get(0).get("geo_location").getAsString());
        assertEquals("BCA", applied.get(0).get("bank_name").getAsString());
        // The screen finishes itself after a successful submit.
        assertTrue(ovo.isFinishing());

        // the back office verifies it; the payment page's timeline shows both steps
        JsonObject verified = new JsonObject();
        // Builds a log row for the same merchant, store and setting id, with status 2 and a fixed
        // timestamp that the timeline must show.
        verified.addProperty("_merchant", owner.merchantId);
        verified.addProperty("store_id", shop.id);
        verified.addProperty("store_payment_setting_id", applied.get(0).get("store_payment_setting_id").getAsInt());
        verified.addProperty("status", 2);
        verified.addProperty("created_on", "2099-01-02 10:00:00");
        s.rows("payment_setting_log").add(verified);
        // The setting row is also given status 2, matching the log row.
        applied.get(0).addProperty("status", 2);
        // A new screen instance is built from the same intent so it loads the changed state; the
        // earlier instance has already finished.
        ovo = Robolectric.buildActivity(OVOSettingActivity.class, open).setup().get();
        TestBackend.idle(800);
        TestBackend.tap(ovo.findViewById(R.id.btnViewTimeline));
        TimelineActivity timeline = Owner.next(ovo, TimelineActivity.class);
        TestBackend.idle(200);
        RecyclerView steps = timeline.findViewById(R.id.recyclerView);
        String shown = "";
        // Joins every row's texts through Owner.text, which separates child TextViews with '|', so
        // the assertions search one string and print it on failure.
        for (int i = 0; i < steps.getAdapter().getItemCount(); i++) shown += Owner.text(TestBackend.row(steps, i));
        // The verification label must appear among the timeline rows.
        assertTrue(shown, shown.contains(timeline.getString(R.string.timeline_verifikasi)));
        // The log row's timestamp must appear unchanged.
        assertTrue(shown, shown.contains("2099-01-02 10:00:00"));
    }

    /**
     * The wizard's payment step (no code path opens WizardPaymentActivity: its own intent): OVO and
     * Unikas for the store, the Unikas code scanned for its supervisor; then on to the product step.
     */
    @Test
    public void ownerPicksTheStorePaymentMethodsInTheWizard() {
        TestBackend.start();
        Store s = TestBackend.server().store();
        Store.User owner = Owner.merchant(2);
        Store.Shop shop = Owner.shop(owner);
        // The supervisor is attached to this shop, so the scanned code is saved under this user's
        // id.
        Store.User spv = s.addUser(owner.merchantId, shop.id, Store.ROLE_SPV_TENANT, "Susi Supervisor", "085555555", "susi@shop.test");
        // The lookup row the test server answers with; scanning the same QRCodeData below resolves
        // to this MerchantCode.
        JsonObject qr = new JsonObject(); // a code the Unikas service issued
        qr.addProperty("QRCodeData", "QR-BRAGA-1");
        qr.addProperty("MerchantCode", "M-UNIKAS-9");
        qr.addProperty("StoreUniqueId", "S-77");
        qr.addProperty("POSUniqueId", "P-3");
        s.rows("unikas_qr").add(qr);
        Owner.login(owner.code, Owner.PASSWORD);

        WizardPaymentActivity pay = Robolectric.buildActivity(WizardPaymentActivity.class).setup().get();
        TestBackend.idle(300);
        // The code panel is ticked before the other method; with no code scanned yet, next must
        // leave the store's payment type at cash.
        TestBackend.tap(pay.findViewById(R.id.chkNobuEPay)); // the Unikas panel (SettingUnikasFragment), ticked first
        TestBackend.idle(200);
        TestBackend.tap(pay.findViewById(R.id.chkOVO));
        TestBackend.tap(pay.findViewById(R.id.next)); // no Unikas code yet: refused
        TestBackend.idle(500);
        // An unchanged value means the refused step saved nothing.
        assertEquals("cash", shop.paymentType);

        TestBackend.tap(pay.findViewById(R.id.btnScan)); // the Unikas service out of order: its status shows, nothing is filled
        // The scan button starts an activity for a result; its intent is kept so a scanner result
        // can be replayed to the wizard.
        Intent failed = shadowOf(pay).getNextStartedActivityForResult().intent;
        // The server is down only while this result is processed, so the lookup fails and a toast
        // shows the server's status text.
        TestBackend.server().setDown(true);
        // The scanner result carries the code as "qr=<value>" in the "content" extra.
        shadowOf(pay).receiveResult(failed, Activity.RESULT_OK, new Intent().putExtra("content", "qr=QR-BRAGA-1"));
        TestBackend.idle(500);
        TestBackend.server().setDown(false);
        assertEquals("Service Unavailable", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A failed lookup leaves the merchant code field empty.
        assertEquals("", ((EditText) pay.findViewById(R.id.txtmerchantcode)).getText().toString());

        TestBackend.tap(pay.findViewById(R.id.btnScan));
        Intent scan = shadowOf(pay).getNextStartedActivityForResult().intent;
        shadowOf(pay).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("content", "qr=QR-BRAGA-1"));
        TestBackend.idle(500);
        assertEquals("M-UNIKAS-9", ((EditText) pay.findViewById(R.id.txtmerchantcode)).getText().toString());
        // The first next tap meets a down server, but the supervisor's code must still be stored
        // in the local Realm as exactly one row for this user.
        TestBackend.server().setDown(true); // the first save meets the backend out of order: the scanned code stays on the device
        TestBackend.tap(pay.findViewById(R.id.next));
        TestBackend.idle(500);
        TestBackend.server().setDown(false);
        assertEquals(1, io.realm.Realm.getDefaultInstance().where(UnikasUser.class).equalTo("user_id", spv.id).count());
        // The second tap, with the server back up, completes the save.
        TestBackend.tap(pay.findViewById(R.id.next));
        WizardJobTest.wait(2);
        // The stored payment types are the cash label, the literal second method and the panel
        // checkbox's label, joined by ';', in that order, even though the panel was ticked first.
        assertEquals(pay.getString(R.string.label_cash) + ";OVO;" + ((TextView) pay.findViewById(R.id.chkNobuEPay)).getText(), shop.paymentType);
        // The server's row for the supervisor holds the scanned QR data, not the merchant code.
        assertEquals("QR-BRAGA-1", s.rows("unikas_user", "user_id", spv.id).get(0).get("u_qr_code").getAsString());
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(WizardIntroActivity.class.getName(), next.getComponent().getClassName());
        // stepNumber 2 tells the intro screen which wizard step comes next.
        assertEquals(2, next.getIntExtra("stepNumber", 0));
        // The server's missed list must stay empty for the whole run.
        assertTrue(TestBackend.server().missed().isEmpty());
    }

    /** The owner scans a code the Unikas service does not know and leaves the wizard before it answers: the app keeps running. */
    @Test
    public void unikasLookupAnsweredAfterLeavingTheWizardLeavesTheAppRunning() {
        TestBackend.start();
        Store.User owner = Owner.merchant(2);
        Owner.shop(owner);
        Owner.login(owner.code, Owner.PASSWORD);
        // The controller is kept, not just the activity, so the test can drive pause, stop and
        // destroy itself.
        ActivityController<WizardPaymentActivity> wizard = Robolectric.buildActivity(WizardPaymentActivity.class).setup();
        TestBackend.idle(300);
        TestBackend.tap(wizard.get().findViewById(R.id.chkNobuEPay));
        TestBackend.idle(200);
        TestBackend.tap(wizard.get().findViewById(R.id.btnScan));
        Intent scan = shadowOf(wizard.get()).getNextStartedActivityForResult().intent;
        // The latch holds back the slowed reply until countDown, so the lookup is still in flight
        // when the wizard is destroyed.
        CountDownLatch network = new CountDownLatch(1);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("code", "404");
        metadata.addProperty("message", "QR code not found");
        JsonObject o = new JsonObject();
        o.add("metadata", metadata);
        // Replaces the get_qrcode route with a not-found reply (metadata code "404") that is
        // released only by the latch.
        TestBackend.server().router().get("unikas", "get_qrcode", TestBackend.slow(network, o)); // a slow network
        shadowOf(wizard.get()).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("content", "qr=QR-UNKNOWN"));
        // The wizard is destroyed before the latch opens, so the reply arrives after onDestroy.
        wizard.pause().stop().destroy(); // back at once
        network.countDown();
        // There is no assertion here: the test passes if handling the late reply throws nothing on
        // the looper.
        TestBackend.idle(500); // the answer arrives for a screen that is gone: a crash there fails the test
    }
}
