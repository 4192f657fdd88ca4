package id.co.torretro.metapos.selling;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.torretro.metapos.TestBackend;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import static org.robolectric.Shadows.shadowOf;

/** Small screen helpers for the selling jobs: find a shown text and tap what holds it, follow to the next screen. */
final class Ui {
    private Ui() {
    }

    /** The visible TextView showing exactly this text, or null. */
    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the nearest clickable view around the text, a second later than the last tap (lists drop quick double taps). */
    static void tap(Activity a, String text) {
        View root = layout(a);
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        TestBackend.idle(100);
    }

    /** Lays the screen out on a phone-sized window, so lists have their rows. */
    static View layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The row of a list whose view textId shows the text (shown or not). */
    static View row(Activity a, int listId, int textId, String text) {
        layout(a);
        ViewGroup list = a.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            TextView t = r.findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) return r;
        }
        throw new AssertionError("no row \"" + text + "\" on " + a.getClass().getSimpleName());
    }

    /** Follows the activity to the next screen it starts (skipping permission prompts) and brings it up. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent i;
        do {
            i = TestBackend.waitForNextActivity(from, 20_000);
        } while (i != null && i.getComponent() == null);
        if (i == null) throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        if (!i.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + i.getComponent().getClassName());
        return Robolectric.buildActivity(expected, i).setup().get();
    }
}
