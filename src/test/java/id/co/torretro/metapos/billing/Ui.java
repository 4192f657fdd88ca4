package id.co.torretro.metapos.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.torretro.metapos.TestBackend;

import org.robolectric.Robolectric;

/** Steps the billing tests share: clicking rows of a list by their text, following screens. */
final class Ui {
    private Ui() {
    }

    static void click(Activity a, int id) {
        if (!a.findViewById(id).performClick()) throw new AssertionError("nothing happened on click");
    }

    /** Lays the list out as on screen and clicks the view (by id, or the row) of the row showing the text. */
    static void clickRow(ViewGroup list, String text, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!shows(row, text)) continue;
            View target = id != 0 ? row.findViewById(id) : clickable(row);
            if (target == null || !target.performClick()) throw new AssertionError("row '" + text + "' takes no click");
            return;
        }
        throw new AssertionError("no row shows '" + text + "'");
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    /** The next screen the activity starts, skipping implicit intents (pickers, permission requests). */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            Intent i = TestBackend.waitForNextActivity(from, 15_000);
            if (i == null) break;
            if (i.getComponent() == null) continue;
            if (!i.getComponent().getClassName().equals(expected.getName()))
                throw new AssertionError("expected " + expected.getSimpleName() + " but got " + i.getComponent().getClassName());
            return Robolectric.buildActivity(expected, i).setup().get();
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no " + expected.getSimpleName());
    }
}
