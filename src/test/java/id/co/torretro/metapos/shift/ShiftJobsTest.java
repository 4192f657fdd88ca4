package id.co.torretro.metapos.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.DialogStartShift;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 27-30: a cashier's shift from its opening cash to its settlement and history. */
@RunWith(RobolectricTestRunner.class)
public class ShiftJobsTest {

    /** Job 27: Sales FAB -> "Start selling" -> start-shift dialog; an empty amount is refused, an amount opens the shift. */
    @Test
    public void startShiftWithOpeningCash() {
        TestBackend.start();
        Store.User u = ShiftLogin.seed(Store.ROLE_CSHR_TENANT);
        BottomActivity main = ShiftLogin.login(u);
        DialogStartShift dialog = ShiftLogin.startShiftDialog(main);
        assertEquals("Kasir Satu", ((EditText) dialog.findViewById(R.id.editCashier)).getText().toString());

        EditText cash = dialog.findViewById(R.id.editStartCash);
        cash.setText("");
        dialog.findViewById(R.id.btn_save).performClick();
        assertNotNull(cash.getError());
        assertEquals(0, u.shiftId);

        cash.setText("150000");
        dialog.findViewById(R.id.btn_save).performClick();
        TestBackend.idle(500);
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        SessionManagement session = CoreApplication.getInstance().getSession();
        assertEquals(u.shiftId, session.getKeyShift());
        assertTrue(u.shiftId != 0);
        assertEquals(150000, TestBackend.server().store().rows("shift").get(0).get("start_cash").getAsInt());
    }
}
