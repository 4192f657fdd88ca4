/*
 * Starts the app the way the launcher does and follows the screens the splash opens, using
 * TestBackend.next. One test checks the route on a first run: splash, then the language choice,
 * then the login screen in English. The other recreates the splash during its wait and checks that
 * the next screen is started only once.
 */
package id.co.torretro.metapos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.LanguageScreen;
import id.co.torretro.metapos.activity.SplashScreen;
import id.co.torretro.metapos.activity.StoreInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** The launcher routes a first run to the language choice, and a choice routes on to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRouteTest {

    @Test
    public void firstRunChoosesLanguageThenLogsIn() {
        TestBackend.start();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // The package's launch intent must point at SplashScreen, or the route below would start
        // elsewhere.
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

        LanguageScreen language = TestBackend.next(splash, LanguageScreen.class);
        TestBackend.tap(language.findViewById(R.id.btnEnglish));

        StoreInfoActivity login = TestBackend.next(language, StoreInfoActivity.class);
        // Tapping English must change the configuration's locale before the login screen is built.
        assertEquals("en", login.getResources().getConfiguration().locale.getLanguage());
    }

    /** Turning the phone during the splash's wait: the language choice opens once, not twice. */
    @Test
    public void turningDuringTheSplashOpensTheNextScreenOnce() {
        TestBackend.start();
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // The recreation happens before the splash's delayed start, as happens when the phone
        // turns during the wait.
        splash.recreate();
        TestBackend.next(splash.get(), LanguageScreen.class);
        TestBackend.idle(4000);
        // Once next has taken the first start, a second start from the old instance would still be
        // recorded here after the long idle.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
