package id.co.torretro.metapos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app": starts the backend stand-in, points the app's clients at it, lets Android create the
 * application from the manifest, starts the LAUNCHER activity, lets its 3 s pass and prints the screen it then
 * shows (view tree with texts); -Dlaunch.screenshot=FILE.png also writes a PNG of it.
 * Not matched by surefire's default includes; run with  mvn -q test -Dtest=LaunchApp  (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        TestBackend.start();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity launcher = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("== " + cls.getName() + " (application " + ctx.getClass().getName() + ")");
        dump(launcher.getWindow().getDecorView(), 0);

        Intent next = TestBackend.waitForNextActivity(launcher, 10_000);
        Activity shown = next == null ? launcher
                : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = shown.getWindow().getDecorView();
        System.out.println("== then " + shown.getClass().getName());
        dump(root, 0);

        String png = System.getProperty("launch.screenshot");
        if (png != null) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (OutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + png);
        }
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = null;
        if (v instanceof Toolbar) text = String.valueOf(((Toolbar) v).getTitle());
        else if (v instanceof TextInputLayout) text = "hint=" + ((TextInputLayout) v).getHint();
        else if (v instanceof TextView) text = ((TextView) v).getText().toString();
        if (text != null && !text.isEmpty() || v.getId() != View.NO_ID) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID && v.getId() > 0) {
                try {
                    sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
                } catch (RuntimeException ignored) {
                }
            }
            if (text != null && !text.isEmpty()) sb.append(" \"").append(text).append('"');
            System.out.println(sb);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
