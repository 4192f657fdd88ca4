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

import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 68: pushes reach the messaging service as the host delivers them; each kind leaves its effect. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private static void push(String flag, String title, String message, String value) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent.putExtra("flag", flag);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("value", value);
        Robolectric.buildService(MyFirebaseMsgService.class, intent).create().startCommand(0, 1);
        TestBackend.idle(300);
    }

    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void signedInOwnerGetsMessagesAndSettlementNotices() {
        TestBackend.start();
        TestBackend.owner("Warung Sari", "081234567890", "rahasia1");
        TestBackend.signIn("081234567890", "rahasia1");
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("metaposgeneral"));
        TestBackend.idle(1000); // the main screen's own inbox download replaces the stored inbox: let it land first

        push("0", "Holiday hours", "Closed on the 25th", "31");
        push("9", "Settlement done", "Settlement of the 16th is done", "32");

        Realm realm = Realm.getDefaultInstance();
        Inbox inbox = realm.where(Inbox.class).equalTo("inbox_id", 31).findFirst();
        assertNotNull(inbox);
        assertEquals("Closed on the 25th", inbox.getMessage());
        assertEquals(Constant.INBOX_UNREAD, inbox.getStatus());
        assertEquals("Settlement done", realm.where(Inbox.class).equalTo("inbox_id", 32).findFirst().getTitle());
        realm.close();
        assertEquals(2, notifications().size());
    }

    @Test
    public void pushWhileSignedOutIsDropped() {
        TestBackend.start();
        push("0", "Holiday hours", "Closed on the 25th", "31");
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(Inbox.class).count());
        realm.close();
        assertTrue(notifications().isEmpty());
    }
}
