package id.co.torretro.metapos.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InboxJobsTest {

    @Test
    public void ownerSignsIn() {
        TestBackend.start();
        TestBackend.owner("Warung Sari", "081234567890", "rahasia1");
        BottomActivity main = TestBackend.signIn("081234567890", "rahasia1");
        assertNotNull(main);
    }
}
