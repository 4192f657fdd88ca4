/*
 * Checks the update offer shown after login. A stored server version that differs from the
 * installed one must bring up an alert whose positive button opens the store listing. An equal
 * version must show no alert and be kept in the session.
 */
package id.co.torretro.metapos.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.core.CoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The main screen offers an update when the server reports a version other than the installed one (3.4). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class UpdatePromptTest {

    /**
     * The app_version row is added before login runs, so the row already exists when the login
     * reads the server. The returned Till is the logged-in one.
     */
    private static Till released(String version) {
        Till till = new Till();
        JsonObject v = new JsonObject();
        v.addProperty("version", version);
        till.server.store().rows("app_version").add(v);
        return till.login();
    }

    @Test
    public void newerVersionIsOfferedFromThePlayStore() {
        Till till = released("3.5");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("update prompt shown", d instanceof AlertDialog && d.isShowing());
        AlertDialog prompt = (AlertDialog) d;
        // The title is read from the appcompat alertTitle view and must carry the server's
        // version, here "v.3.5".
        String title = ((TextView) prompt.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
        assertTrue(title, title.contains("v.3.5"));
        TestBackend.tap(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        // A short idle lets the button's click handler start the store activity before the started
        // intent is read.
        TestBackend.idle(50);
        Intent store = shadowOf(till.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected data is a market: URI built from the app's own package name.
        assertEquals("market://details?id=" + till.main.getPackageName(), store.getDataString());
    }

    @Test
    public void sameVersionShowsNoPrompt() {
        released("3.4");
        Dialog d = ShadowDialog.getLatestDialog();
        // This passes when no dialog was ever shown, when the latest one is not an AlertDialog, or
        // when it is closed.
        assertTrue(d == null || !(d instanceof AlertDialog) || !d.isShowing());
        // With no prompt, the session must still hold the same version the server reported.
        assertEquals("3.4", CoreApplication.getInstance().getSession().getAppVersion());
    }
}
