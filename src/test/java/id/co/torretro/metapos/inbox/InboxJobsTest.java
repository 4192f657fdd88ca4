/*
 * Puts two unread messages for one merchant straight into the test server's store, then signs in
 * as that merchant's owner. The test opens `InboxActivity`, finds the "Maintenance" row by its
 * title and taps it. It then checks the detail screen, the read status of both messages in local
 * Realm and the status of the opened message on the server.
 */
package id.co.torretro.metapos.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.InboxActivity;
import id.co.torretro.metapos.activity.InboxDetailActivity;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.Inbox;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The inbox lists the merchant's messages; opening one shows it and marks it read here and on the server. */
@RunWith(RobolectricTestRunner.class)
public class InboxJobsTest {

    /**
     * Builds an inbox row in the shape the store holds it: unread, type 1, billing id 0, and tied
     * to the owner's merchant id.
     */
    private static JsonObject message(Store.User owner, int id, String title, String text) {
        JsonObject row = new JsonObject();
        row.addProperty("inbox_id", id);
        row.addProperty("type", 1);
        row.addProperty("status", Constant.INBOX_UNREAD);
        row.addProperty("title", title);
        row.addProperty("message", text);
        row.addProperty("datenow", "2026-12-16 10:00");
        row.addProperty("billing_id", 0);
        row.addProperty("_merchant", owner.merchantId);
        return row;
    }

    @Test
    public void ownerReadsAMessage() {
        TestBackend.start();
        Store.User owner = TestBackend.owner("Warung Sari", "081234567890", "rahasia1");
        Store store = TestBackend.server().store();
        // The rows go into the store before sign-in, so the screen's first fetch already finds
        // them.
        store.rows("inbox").add(message(owner, 11, "Promo week", "<b>Ten percent</b> off all week"));
        store.rows("inbox").add(message(owner, 12, "Maintenance", "The service pauses on Sunday night"));
        TestBackend.signIn("081234567890", "rahasia1");

        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        RecyclerView list = inbox.findViewById(R.id.rvInbox);
        TestBackend.idle(100); // both fetches (on create and on resume) bring the messages
        assertEquals(2, list.getAdapter().getItemCount());

        // The row order is not assumed; each row is matched by its title, and if none matches,
        // `row` stays null.
        View row = null;
        for (int i = 0; i < 2; i++) {
            View child = TestBackend.row(list, i);
            if ("Maintenance".equals(((TextView) child.findViewById(R.id.txtTitle)).getText().toString())) row = child;
        }
        TestBackend.tap(row);
        InboxDetailActivity detail = TestBackend.next(inbox, InboxDetailActivity.class);
        TestBackend.idle(300);

        assertEquals("Maintenance", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        // Only a substring of the message body is checked.
        assertTrue(((TextView) detail.findViewById(R.id.txtMessage)).getText().toString().contains("Sunday night"));
        Realm realm = Realm.getDefaultInstance();
        assertEquals(Constant.INBOX_READ, realm.where(Inbox.class).equalTo("inbox_id", 12).findFirst().getStatus());
        // Message 11 was never opened and must stay unread, so opening one message marks only that
        // message.
        assertEquals(Constant.INBOX_UNREAD, realm.where(Inbox.class).equalTo("inbox_id", 11).findFirst().getStatus());
        // Each instance taken from `getDefaultInstance` is closed when the test is done with it.
        realm.close();
        // Looks up the server's copy of message 12 by its `inbox_id`.
        assertEquals(Constant.INBOX_READ, store.rows("inbox", "inbox_id", 12).get(0).get("status").getAsInt());
    }
}
