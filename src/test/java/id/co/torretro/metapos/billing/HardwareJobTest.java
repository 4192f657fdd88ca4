/*
 * Walks an owner through the hardware request path: package tiles, the hardware list, a device's
 * detail, the duration screen and the request form. It then sends the request twice. The first
 * send, with the e-mail cleared, must show a dialog and write no email row. The second send, with
 * e-mail, subject and notes filled, must store one email row carrying the subject, the merchant id
 * and a body with the quantity and notes. Each screen is followed with Ui.next, which fails if the
 * current activity starts a different screen. The idle pauses let server replies reach the lists.
 */
package id.co.torretro.metapos.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.HardwareDetailActivity;
import id.co.torretro.metapos.activity.HardwareDurationActivity;
import id.co.torretro.metapos.activity.HardwareRequestActivity;
import id.co.torretro.metapos.activity.HardwareSubscriptionActivity;
import id.co.torretro.metapos.activity.PackageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From the hardware tile, pick a device, buy two, send the request (once without an e-mail). */
@RunWith(RobolectricTestRunner.class)
public class HardwareJobTest {

    @Test
    public void ownerRequestsHardware() {
        // owner() starts the backend, signs in a paid owner with one shop and drains the screens
        // that sign-in started. Because of that, Ui.next below sees only this flow's screens.
        Store.User owner = SubscriptionJobsTest.owner();
        Store store = TestBackend.server().store();
        PackageActivity packages = Robolectric.buildActivity(PackageActivity.class).setup().get();
        TestBackend.idle(800);
        Ui.clickRow((RecyclerView) packages.findViewById(R.id.recycler_view), "Hardware", 0);
        HardwareSubscriptionActivity hardware = Ui.next(packages, HardwareSubscriptionActivity.class);
        TestBackend.idle(800);
        RecyclerView devices = hardware.findViewById(R.id.rv_hardware);
        // The hardware list must hold exactly two devices from the backend.
        assertEquals(2, devices.getAdapter().getItemCount());
        Ui.clickRow(devices, "Cash Drawer", 0);
        HardwareDetailActivity detail = Ui.next(hardware, HardwareDetailActivity.class);
        TestBackend.idle(300);
        Ui.click(detail, R.id.btn_ss_cek_harga);
        HardwareDurationActivity duration = Ui.next(detail, HardwareDurationActivity.class);
        Ui.click(duration, R.id.ll_beli);
        // This single plus tap is what makes the quantity 2 that the mail body must later report
        // as "Jumlah : 2".
        Ui.click(duration, R.id.btn_ss_plus_a);
        Ui.click(duration, R.id.btn_request);
        HardwareRequestActivity request = Ui.next(duration, HardwareRequestActivity.class);
        assertTrue(((TextView) request.findViewById(R.id.tv_notes)).getText().toString().contains("Cash Drawer"));

        ((EditText) request.findViewById(R.id.et_email)).setText(""); // the owner clears the e-mail
        Ui.click(request, R.id.btn_send);
        TestBackend.idle(500);
        // A showing dialog together with no email row means the empty address stopped the send.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, store.rows("email").size());

        ((EditText) request.findViewById(R.id.et_email)).setText("sari@mail.test");
        ((EditText) request.findViewById(R.id.et_subject)).setText("Buy a cash drawer");
        ((EditText) request.findViewById(R.id.et_notes)).setText("Deliver to the Dago shop");
        Ui.click(request, R.id.btn_send);
        // After a successful send, the request screen returns to the hardware list.
        Ui.next(request, HardwareSubscriptionActivity.class);
        // Reading index 0 relies on the failed first send having stored nothing.
        JsonObject mail = store.rows("email").get(0);
        assertEquals("Buy a cash drawer", mail.get("subject").getAsString());
        assertEquals(owner.merchantId, mail.get("_merchant").getAsInt());
        assertTrue(mail.get("body").getAsString().contains("Jumlah : 2"));
        assertTrue(mail.get("body").getAsString().contains("Deliver to the Dago shop"));
    }
}
