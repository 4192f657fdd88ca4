/*
 * Starts the test backend, signs in an owner, then opens six activities one at a time, each from
 * an explicit intent carrying the extras that screen is given. `open` builds each activity through
 * resume, lets posted work run briefly and fails if the screen has been destroyed.
 */
package id.co.torretro.metapos.other;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.ChooseHeaderActivity;
import id.co.torretro.metapos.activity.CobaActivity;
import id.co.torretro.metapos.activity.ImageDetailViewActivity;
import id.co.torretro.metapos.activity.ImageViewActivity;
import id.co.torretro.metapos.activity.InfoActivity;
import id.co.torretro.metapos.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens no menu reaches (jobs.md §L) open by their own intent for a signed-in owner. */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest {

    @Test
    public void eachOpens() {
        TestBackend.start();
        TestBackend.owner("Warung Sari", "081234567890", "rahasia1");
        TestBackend.signIn("081234567890", "rahasia1");
        // An image URL on the test server, handed to both image screens.
        String image = TestBackend.server().url() + "files/none.jpg";
        open(new Intent().setClass(RuntimeEnvironment.getApplication(), CobaActivity.class).putExtra("coba", "coba"));
        open(new Intent().setClass(RuntimeEnvironment.getApplication(), ChooseHeaderActivity.class)
                .putExtra("payment", "1").putExtra("storeId", "0"));
        open(new Intent().setClass(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("promoTitle", "Promo").putExtra("urlImage", image));
        open(new Intent().setClass(RuntimeEnvironment.getApplication(), ImageDetailViewActivity.class).putExtra("imageUrl", image));
        open(new Intent().setClass(RuntimeEnvironment.getApplication(), InfoActivity.class).putExtra("url", TestBackend.server().url()));
        open(new Intent().setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Builds the activity named in the intent's component, because Robolectric needs the class
     * object as well as the intent.
     */
    private static void open(Intent intent) {
        Class<? extends Activity> cls;
        try {
            // `asSubclass` turns the loaded class into an `Activity` class; a class that is not an
            // activity makes it throw `ClassCastException`.
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // Rethrows as `AssertionError`, so a missing class fails the test without a checked
            // exception.
            throw new AssertionError(e);
        }
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        // Lets work posted during start-up run for 100 ms before the check.
        TestBackend.idle(100);
        // The class name is the assertion message, so a failure names the screen that closed.
        assertFalse(cls.getSimpleName(), screen.isDestroyed());
    }
}
