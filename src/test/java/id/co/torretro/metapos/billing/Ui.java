package id.co.torretro.metapos.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.torretro.metapos.TestBackend;

import org.robolectric.Robolectric;

/** Steps the billing tests share: tapping views and rows of a list by their text, following screens. */
final class Ui {
    private Ui() {
    }

    static void click(Activity a, int id) {
        TestBackend.tap(a.findViewById(id));
    }

    /** Taps the row of the laid-out list that shows the text (or the view with this id in that row). */
    static void clickRow(RecyclerView list, String text, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = TestBackend.row(list, i);
            if (!shows(row, text)) continue;
            TestBackend.tap(id != 0 ? row.findViewById(id) : row);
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
