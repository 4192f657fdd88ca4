package id.co.torretro.metapos.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;



import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.HeaderOffline;

import io.realm.Realm;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A cash sale made while the server is out of service waits in Realm and reaches the server once it answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class OfflineSaleTest {

    @Test
    public void saleMadeWhileServerIsDownIsUploadedOnceItAnswers() throws Exception {
        Till till = new Till().signIn();
        till.sellWhileServerIsDown("101", "Nasi Goreng", 25000);
        Realm realm = Realm.getDefaultInstance();

        // the server answers again: a pull on the History list queues the pending sale, the job uploads it
        till.server.setDown(false);
        TestBackend.tap(till.main.findViewById(R.id.bn_main).findViewById(R.id.item3));
        TestBackend.idle(300);
        TestBackend.pull(till.main.findViewById(R.id.swipeLayout));
        assertTrue("the sale is on the server", Till.until(() -> till.server.store().rows("header").size() == 1, 10_000));
        assertEquals(25000, till.server.store().rows("header").get(0).get("Total").getAsDouble(), 0.1);
        assertTrue(Till.until(() -> {
            realm.refresh();
            return realm.where(HeaderOffline.class).count() == 0;
        }, 5000));
        assertEquals(till.server.store().rows("header").get(0).get("header_id").getAsLong(),
                realm.where(Header.class).findFirst().getHeader_id());
    }
}
