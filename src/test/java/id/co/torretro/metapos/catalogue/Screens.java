package id.co.torretro.metapos.catalogue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import id.co.torretro.metapos.TestBackend;

import java.time.Duration;

import org.robolectric.shadows.ShadowActivity;

/** Small test steps of area D's screens. */
final class Screens {
    private Screens() {
    }

    /** Waits for the server's answer, then lets timed alerts (UniversalAlertDialog, 2 s) run out. */
    static void settle() {
        TestBackend.idle(400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestBackend.idle(200);
    }

    /** Hands a finished screen's result back to the screen that started it for a result, which comes back up. */
    static void returnResult(Activity parent, Activity child) {
        if (!child.isFinishing()) throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        ShadowActivity c = shadowOf(child);
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(parent);
        shadowOf(parent).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
        in.callActivityOnResume(parent);
        settle();
    }

    /** A server row from key/value pairs (test fixtures the merchant's store already holds). */
    static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        return o;
    }
}
