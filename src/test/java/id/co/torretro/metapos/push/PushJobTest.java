/*
 * Delivers messaging intents straight to the app's messaging service, the way the host would, and
 * checks what each push kind leaves behind. push builds the intent from flag, title, message and
 * value, runs one service command and then idles for background work; notifications reads every
 * notification posted through the shadowed manager. For a signed-in owner, flag 0 stores an unread
 * inbox message and flag 9 also downloads the store's settlements, including a shift closedShift
 * puts on the server before sign-in. Forty flag-5 pushes give forty notifications. A push while
 * signed out stores nothing and posts nothing.
 */
package id.co.torretro.metapos.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.firebase.MyFirebaseMsgService;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.Inbox;
import id.co.torretro.metapos.models.realm.Settlement;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes reach the messaging service as the host delivers them; each kind leaves its effect. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    /**
     * The extras match what the service reads, and value carries the push's id or reference.
     */
    private static void push(String flag, String title, String message, String value) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent.putExtra("flag", flag);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("value", value);
        // Creating the service and starting one command delivers the intent like a real incoming
        // push.
        Robolectric.buildService(MyFirebaseMsgService.class, intent).create().startCommand(0, 1);
        // Gives the service's background work, such as downloads and database writes, time to
        // finish before assertions.
        TestBackend.idle(300);
    }

    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification posted so far in this test, counted by the tests below.
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void signedInOwnerGetsMessagesAndSettlementNotices() {
        TestBackend.start();
        backend.Store.User owner = TestBackend.owner("Warung Sari", "081234567890", "rahasia1");
        // The closed shift is put on the server before sign-in, so the settlement push can find
        // it.
        int shift = closedShift(owner);
        TestBackend.signIn("081234567890", "rahasia1");
        // Signing in subscribes the device to the general topic.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("metaposgeneral"));
        TestBackend.idle(1000); // the main screen's own inbox download replaces the stored inbox: let it land first

        // Flag 0 is a plain message; its value 31 becomes the inbox id.
        push("0", "Holiday hours", "Closed on the 25th", "31");
        // Flag 9 both stores an inbox entry (id 32) and triggers the settlement download.
        push("9", "Settlement done", "Settlement of the 16th is done", "32");

        Realm realm = Realm.getDefaultInstance();
        Inbox inbox = realm.where(Inbox.class).equalTo("inbox_id", 31).findFirst();
        assertNotNull(inbox);
        assertEquals("Closed on the 25th", inbox.getMessage());
        assertEquals(Constant.INBOX_UNREAD, inbox.getStatus());
        assertEquals("Settlement done", realm.where(Inbox.class).equalTo("inbox_id", 32).findFirst().getTitle());
        // the settlement push brought the store's settlements: its closed shift with its sale
        Settlement settled = realm.where(Settlement.class).equalTo("settlement_id", shift).findFirst();
        assertNotNull(settled);
        assertEquals(1, settled.getTrx_count());
        // The settlement amount is the single 45.000 sale in that shift.
        assertEquals(45000, settled.getAmount_ori(), 0.1);
        assertEquals("Owner Warung Sari", settled.getSettlement_byname());
        realm.close();
        // One notification for each of the two pushes.
        assertEquals(2, notifications().size());
    }

    /** A busy day of order-status pushes (flag 5): each one is notified, none takes the app's data away. */
    @Test
    public void manyOrderStatusPushesAreAllNotified() {
        TestBackend.start();
        TestBackend.owner("Warung Sari", "081234567890", "rahasia1");
        TestBackend.signIn("081234567890", "rahasia1");
        // Each push has its own title and value, ORD1 to ORD40.
        for (int i = 1; i <= 40; i++) push("5", "Order " + i, "Order " + i + " is being made", "ORD" + i);
        // Every one of the 40 pushes posts its own notification.
        assertEquals(40, notifications().size());
    }

    /** A store of the owner's merchant with a shift closed yesterday and one cash sale in it; answers the shift's id. */
    private static int closedShift(backend.Store.User owner) {
        // Adds a store under the owner's merchant on the server, which the owner's settlements
        // come from.
        backend.Store store = TestBackend.server().store();
        backend.Store.Shop shop = new backend.Store.Shop();
        shop.id = store.nextId("store");
        shop.merchantId = owner.merchantId;
        shop.name = "Sari Kemang";
        store.shops.add(shop);
        // Yesterday's date in dd-MMM-yyyy form with English month names, the form the shift times
        // below use.
        String day = java.time.LocalDate.now().minusDays(1)
                .format(java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy", java.util.Locale.ENGLISH));
        JsonObject sh = new JsonObject();
        sh.addProperty("_merchant", owner.merchantId);
        sh.addProperty("store_id", shop.id);
        sh.addProperty("user_id", owner.id);
        sh.addProperty("start_shift", day + " 08:00");
        sh.addProperty("start_cash", 100000);
        sh.addProperty("status", 2);
        // The shift has an end time and a counted cash amount, as a closed shift does.
        sh.addProperty("end_shift", day + " 17:00");
        sh.addProperty("cash_count", 145000);
        // The insert gives the row its shift_id, which is read back below for the sale and the
        // return value.
        store.insert("shift", "shift_id", sh);
        JsonObject sale = new JsonObject();
        sale.addProperty("_merchant", owner.merchantId);
        // The sale gives its store id as a string, while the shift row uses a number.
        sale.addProperty("StoreId", String.valueOf(shop.id));
        sale.addProperty("shift_id", sh.get("shift_id").getAsInt());
        sale.addProperty("status", "C");
        sale.addProperty("receiptNumber", "S1");
        sale.addProperty("Total", 45000);
        // One 45.000 sale in the shift, matching the settlement's transaction count of 1.
        store.insert("header", "header_id", sale);
        return sh.get("shift_id").getAsInt();
    }

    @Test
    public void pushWhileSignedOutIsDropped() {
        // No one signs in, so the push arrives with no session.
        TestBackend.start();
        push("0", "Holiday hours", "Closed on the 25th", "31");
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(Inbox.class).count());
        realm.close();
        // Nothing stored and nothing notified: the push is dropped entirely.
        assertTrue(notifications().isEmpty());
    }
}
