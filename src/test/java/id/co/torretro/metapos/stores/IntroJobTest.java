package id.co.torretro.metapos.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 15 (legacy intro, no menu reaches it: started by its own intent): the welcome slide, then the
 * store slide, which asks who supervises the store; "assign me" picks the owner.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroJobTest {

    static Button button(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) return (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        return null;
    }

    @Test
    public void introWalksToTheStoreSlide() {
        TestBackend.start();
        Store.User owner = Owner.merchant(2);
        Owner.login(owner.code, Owner.PASSWORD);

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        TestBackend.idle(300);
        View root = intro.getWindow().getDecorView();
        assertTrue(Owner.text(root).contains(intro.getString(R.string.welcome)));

        button(root, ">").performClick();
        TestBackend.idle(300);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(intro.getString(R.string.spv_assign_question), ((TextView) ask.findViewById(R.id.message)).getText().toString());
        ask.findViewById(R.id.supervisor).performClick();
        Spinner spv = root.findViewById(R.id.spinnerSupervisor);
        assertEquals("Budi Owner", spv.getSelectedItem().toString());
    }
}
