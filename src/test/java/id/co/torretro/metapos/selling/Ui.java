package id.co.torretro.metapos.selling;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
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
        shadowOf(Looper.getMainLooper()).idle();
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        TestBackend.tap(v);
        TestBackend.idle(100);
    }

    /** The laid-out row of the shown list listId whose view textId shows the text. */
    static View row(Activity a, int listId, int textId, String text) {
        View r = row(a.getWindow().getDecorView(), listId, textId, text);
        if (r == null) throw new AssertionError("no row \"" + text + "\" on " + a.getClass().getSimpleName());
        return r;
    }

    private static View row(View v, int listId, int textId, String text) {
        if (v.getId() == listId && v instanceof RecyclerView && v.isShown()) {
            RecyclerView list = (RecyclerView) v;
            for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
                View r = TestBackend.row(list, p);
                TextView t = r.findViewById(textId);
                if (t != null && text.equals(t.getText().toString())) return r;
            }
        }
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = row(((ViewGroup) v).getChildAt(i), listId, textId, text);
            if (r != null) return r;
        }
        return null;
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
