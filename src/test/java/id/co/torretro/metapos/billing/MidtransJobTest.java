/*
 * Checks the online payment path. An owner picks the Store add-on from the package screen, then
 * the Midtrans payment screen is built directly. Afterwards the backend must hold an unpaid
 * Midtrans billing row with one detail line, and the local cart groups must be cleared. A midtrans
 * row must also use the bill's invoice as its order id, and the web view must have loaded that
 * payment's snap page. Nothing confirms the payment, so the screen must stay open.
 */
package id.co.torretro.metapos.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.FeatureDurationActivity;
import id.co.torretro.metapos.activity.PackageActivity;
import id.co.torretro.metapos.activity.SubsMidtransPaymentActivity;
import id.co.torretro.metapos.models.realm.CartGroup;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Paying the cart online creates a Midtrans bill and opens the payment page; nothing confirms it, the bill stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MidtransJobTest {

    @Test
    public void onlinePaymentLeavesTheBillUnpaid() {
        SubscriptionJobsTest.owner();
        Store store = TestBackend.server().store();
        PackageActivity packages = Robolectric.buildActivity(PackageActivity.class).setup().get();
        TestBackend.idle(800);
        Ui.clickRow((RecyclerView) packages.findViewById(R.id.recycler_view), "Store", 0);
        FeatureDurationActivity feature = Ui.next(packages, FeatureDurationActivity.class);
        // Only this add-on is chosen, and the bill checked below must carry exactly one
        // billing_detail row.
        Ui.click(feature, R.id.btn_ss_kembali);

        // The payment screen is built directly rather than reached by a tap. The long idle lets
        // its server calls finish before the store rows are read.
        SubsMidtransPaymentActivity pay = Robolectric.buildActivity(SubsMidtransPaymentActivity.class).setup().get();
        TestBackend.idle(1500);
        JsonObject bill = store.rows("billing").get(0);
        assertEquals("Midtrans", bill.get("payment_type").getAsString());
        assertEquals("Unpaid", bill.get("status").getAsString());
        assertEquals(1, store.rows("billing_detail").size());
        Realm realm = Realm.getDefaultInstance();
        // An empty CartGroup table shows the cart was emptied once the bill was made.
        assertEquals(0, realm.where(CartGroup.class).findAll().size());
        realm.close();
        JsonObject payment = store.rows("midtrans").get(0);
        assertEquals(bill.get("billing_invoice").getAsString(), payment.get("order_id").getAsString());
        WebView web = pay.findViewById(R.id.PaymentWebView);
        // The loaded URL must end with the snap path followed by the id of the stored midtrans
        // row.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/midtrans/snap/" + payment.get("id").getAsInt()));
        assertFalse(pay.isFinishing());
    }
}
