/*
 * Robolectric tests of the receipt printer settings. One test drives PrinterSettingActivity, reads
 * the choice back from SessionManagement, and checks it on a screen built again after a re-sync.
 * The others host PrinterSettingFragment in a bare FragmentActivity through fragment(), which
 * builds a new host on each call. Each test logs in before any screen is built.
 */
package id.co.torretro.metapos.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;

import com.github.angads25.toggle.LabeledSwitch;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.PrinterSettingActivity;
import id.co.torretro.metapos.fragment.PrinterSettingFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A supervisor picks the receipt printer; the choice is kept through a re-sync and shown again. */
@RunWith(RobolectricTestRunner.class)
public class PrinterJobTest {

    @Test
    public void supervisorPicksPrinter() {
        Supervisor.logIn();
        PrinterSettingActivity a = open();
        // One radio is tapped and then the other, so the check below shows that only the last one
        // stays checked.
        TestBackend.tap(a.findViewById(R.id.rbPrinterBluetooth));
        Screens.settle();
        TestBackend.tap(a.findViewById(R.id.rbPrinterMpop));
        Screens.settle();
        assertFalse(((RadioButton) a.findViewById(R.id.rbPrinterBluetooth)).isChecked());
        // The switch turns the print-item option on, which getPrinterFunction must then report as
        // true.
        TestBackend.tap(a.findViewById(R.id.swPrintItem));
        SessionManagement session = new SessionManagement(RuntimeEnvironment.getApplication());
        assertEquals("mPOP", session.getKeyPrinterSetting());
        assertTrue(session.getPrinterFunction());

        Supervisor.resync();
        // The screen is built again after the re-sync, so the checked radio and the switch state
        // must come from stored settings and not from the old view.
        a = open();
        assertTrue(((RadioButton) a.findViewById(R.id.rbPrinterMpop)).isChecked());
        assertFalse(((RadioButton) a.findViewById(R.id.rbPrinterBluetooth)).isChecked());
        assertTrue(((LabeledSwitch) a.findViewById(R.id.swPrintItem)).isOn());
    }

    /** The printer fragment (no screen hosts it) keeps the chosen printer's key; reset asks first. */
    @Test
    public void printerFragmentKeepsChoice() {
        Supervisor.logIn();
        SessionManagement session = new SessionManagement(RuntimeEnvironment.getApplication());
        // Each fragment() call builds a new host, so the tap here and the checked state read below
        // come from separate views that share only the session.
        TestBackend.tap(fragment().findViewById(R.id.paxa920printer));
        assertEquals("A920", session.getKeyPrinterSetting());
        assertEquals("Setting changed to A920 printer (PAX)", ShadowToast.getTextOfLatestToast());
        View f = fragment();
        assertTrue(((RadioButton) f.findViewById(R.id.paxa920printer)).isChecked());
        TestBackend.tap(f.findViewById(R.id.btnResetPrinter));
        // Reset first shows a confirmation dialog, and only its positive button goes on; the idle
        // lets the resulting toast appear before it is read.
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.idle(50);
        assertEquals("Setting changed to  Default", ShadowToast.getTextOfLatestToast());
    }

    /** In an event whose sales go through a central cashier, the fragment keeps the event's printer instead. */
    @Test
    public void printerFragmentInCentralEvent() {
        Supervisor.logIn(Screens.row("event_id", 9, "event_name", "Bazaar Kuliner", "payment_type", "cash",
                "transaction_type", "central", "printerType", 1, "tenantManage", 1, "PPN", false));
        SessionManagement session = new SessionManagement(RuntimeEnvironment.getApplication());
        // The store's printer key is read before the tap so it can be shown to be unchanged
        // afterwards.
        String printer = session.getKeyPrinterSetting();
        TestBackend.tap(fragment().findViewById(R.id.mpopprinter1));
        // With transaction_type "central" in the event row, the tapped printer is kept under the
        // session's "eventPrinter" data as Constant.MPOP.
        assertEquals(Constant.MPOP, session.getData("eventPrinter"));
        assertEquals(printer, session.getKeyPrinterSetting());
        assertTrue(((RadioButton) fragment().findViewById(R.id.mpopprinter1)).isChecked());
    }

    /** The fragment's view, hosted in a plain screen. */
    private static View fragment() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrinterSettingFragment f = new PrinterSettingFragment();
        // commitNow adds the fragment at once, so getView returns its created view rather than
        // null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    private static PrinterSettingActivity open() {
        return Robolectric.buildActivity(PrinterSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrinterSettingActivity.class)).setup().get();
    }
}
