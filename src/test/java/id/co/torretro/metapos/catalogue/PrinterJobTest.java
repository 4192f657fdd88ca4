package id.co.torretro.metapos.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.github.angads25.toggle.LabeledSwitch;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.PrinterSettingActivity;
import id.co.torretro.metapos.helper.SessionManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 25: a supervisor picks the receipt printer; the choice is kept through a re-sync and shown again. */
@RunWith(RobolectricTestRunner.class)
public class PrinterJobTest {

    @Test
    public void supervisorPicksPrinter() {
        Supervisor.logIn();
        PrinterSettingActivity a = open();
        a.findViewById(R.id.rbPrinterBluetooth).performClick();
        Screens.settle();
        a.findViewById(R.id.rbPrinterMpop).performClick();
        Screens.settle();
        assertFalse(((RadioButton) a.findViewById(R.id.rbPrinterBluetooth)).isChecked());
        a.findViewById(R.id.swPrintItem).performClick();
        SessionManagement session = new SessionManagement(RuntimeEnvironment.getApplication());
        assertEquals("mPOP", session.getKeyPrinterSetting());
        assertTrue(session.getPrinterFunction());

        Supervisor.resync();
        a = open();
        assertTrue(((RadioButton) a.findViewById(R.id.rbPrinterMpop)).isChecked());
        assertFalse(((RadioButton) a.findViewById(R.id.rbPrinterBluetooth)).isChecked());
        assertTrue(((LabeledSwitch) a.findViewById(R.id.swPrintItem)).isOn());
    }

    private static PrinterSettingActivity open() {
        return Robolectric.buildActivity(PrinterSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrinterSettingActivity.class)).setup().get();
    }
}
