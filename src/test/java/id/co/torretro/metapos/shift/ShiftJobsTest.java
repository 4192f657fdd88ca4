package id.co.torretro.metapos.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.AddNewFlowActivity;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.CashDrawerActivity;
import id.co.torretro.metapos.activity.CashFlowActivity;
import id.co.torretro.metapos.activity.DialogSettlement;
import id.co.torretro.metapos.activity.ShiftHistoryActivity;
import id.co.torretro.metapos.activity.ShiftHistoryDetailActivity;
import id.co.torretro.metapos.activity.DialogStartShift;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A cashier's shift from its opening cash to its settlement and history. */
// native graphics: BitmapFactory answers null for the missing receipt logo, as on a device
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ShiftJobsTest {

    /** Sales FAB -> "Start selling" -> start-shift dialog; an empty amount is refused, an amount opens the shift. */
    @Test
    public void startShiftWithOpeningCash() {
        TestBackend.start();
        Store.User u = ShiftLogin.seed(Store.ROLE_CSHR_TENANT);
        BottomActivity main = ShiftLogin.login(u);
        DialogStartShift dialog = ShiftLogin.startShiftDialog(main);
        assertEquals("Kasir Satu", ((EditText) dialog.findViewById(R.id.editCashier)).getText().toString());

        EditText cash = dialog.findViewById(R.id.editStartCash);
        cash.setText("");
        TestBackend.tap(dialog.findViewById(R.id.btn_save));
        assertNotNull(cash.getError());
        assertEquals(0, u.shiftId);

        cash.setText("150000");
        TestBackend.tap(dialog.findViewById(R.id.btn_save));
        TestBackend.idle(500);
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        SessionManagement session = CoreApplication.getInstance().getSession();
        assertEquals(u.shiftId, session.getKeyShift());
        assertTrue(u.shiftId != 0);
        assertEquals(150000, TestBackend.server().store().rows("shift").get(0).get("start_cash").getAsInt());
    }

    /** The server answers the start-shift request with an error: the spinner goes, the dialog stays usable. */
    @Test
    public void startShiftServerErrorDropsTheSpinner() {
        TestBackend.start();
        Store.User u = ShiftLogin.seed(Store.ROLE_CSHR_TENANT);
        DialogStartShift dialog = ShiftLogin.startShiftDialog(ShiftLogin.login(u));
        ((EditText) dialog.findViewById(R.id.editStartCash)).setText("150000");
        TestBackend.server().setDown(true);
        TestBackend.tap(dialog.findViewById(R.id.btn_save));
        TestBackend.idle(500);
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!dialog.isFinishing());
    }

    /** Account -> Cash flow -> current shift -> new entry: cash in and cash out, a missing note refused, drawer opened. */
    @Test
    public void cashInAndCashOut() {
        TestBackend.start();
        Store.User u = ShiftLogin.seed(Store.ROLE_CSHR_TENANT);
        BottomActivity main = ShiftLogin.withOpenShift(u, "100000");
        CoreApplication.getInstance().getSession().setKeyPrinterSetting("epson");
        com.epson.epos2.printer.Printer.clearPrinted();
        ShiftLogin.accountMenu(main, R.string.cash_flow);
        ShiftHistoryActivity history = ShiftLogin.follow(main, ShiftHistoryActivity.class);
        TestBackend.tap(history.findViewById(R.id.cfOpen));
        CashFlowActivity flows = ShiftLogin.follow(history, CashFlowActivity.class);

        ShiftLogin.addCashFlow(flows, R.id.rbCashIn, "50000", "Change from the bank");
        AddNewFlowActivity add = ShiftLogin.addCashFlow(flows, R.id.rbCashOut, "20000", "");
        assertNotNull(((EditText) add.findViewById(R.id.etNotes)).getError());
        assertTrue(!add.isFinishing());
        ((EditText) add.findViewById(R.id.etNotes)).setText("Ice for the drinks");
        TestBackend.tap(add.findViewById(R.id.btnSaveCash));
        TestBackend.idle(500);
        assertTrue(add.isFinishing());
        shadowOf(flows).receiveResult(new Intent(flows, AddNewFlowActivity.class), Activity.RESULT_OK, null);
        TestBackend.idle(300);

        android.support.v7.widget.RecyclerView rv = flows.findViewById(R.id.rvHistory);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(2, TestBackend.server().store().rows("cash_flow").size());
        assertEquals(50000, TestBackend.server().store().rows("cash_flow", "type", 1).get(0).get("amount").getAsInt());
        assertEquals(20000, TestBackend.server().store().rows("cash_flow", "type", 2).get(0).get("amount").getAsInt());
        // the drawer opened once per saved entry, not for the refused one
        assertEquals("[drawer]\n[drawer]\n", com.epson.epos2.printer.Printer.getPrinted());
    }

    /**
     * Account -> End shift -> cash count keypad -> settlement; an empty count is refused; the settlement
     * (opening cash + cash in - cash out + cash sales) is printed and the day is closed.
     */
    @Test
    public void endShiftSettlesAndPrints() {
        TestBackend.start();
        Store.User u = ShiftLogin.seed(Store.ROLE_CSHR_TENANT);
        BottomActivity main = ShiftLogin.withOpenShift(u, "100000");
        CoreApplication.getInstance().getSession().setKeyPrinterSetting("epson");
        ShiftLogin.cashFlows(main, "50000", "20000");
        ShiftLogin.sale(u, "C", 30000);
        ShiftLogin.sale(u, "E", 45000); // card: not in the drawer
        com.epson.epos2.printer.Printer.clearPrinted();

        ShiftLogin.accountMenu(main, R.string.endshift);
        CashDrawerActivity count = ShiftLogin.follow(main, CashDrawerActivity.class);
        ShiftLogin.keypad(count, "1", "5", "5", "000");
        TestBackend.tap(count.findViewById(R.id.nextEndshift));
        DialogSettlement settle = ShiftLogin.follow(count, DialogSettlement.class);
        TestBackend.idle(300);

        EditText counted = settle.findViewById(R.id.editCashCount);
        assertTrue(counted.isShown());
        String typed = counted.getText().toString();
        counted.setText("");
        TestBackend.tap(settle.findViewById(R.id.btn_save));
        ShiftLogin.confirm();
        assertNotNull(counted.getError());
        assertEquals(1, TestBackend.server().store().rows("shift", "status", 1).size());

        counted.setText(typed);
        TestBackend.tap(settle.findViewById(R.id.btn_save));
        ShiftLogin.confirm();
        TestBackend.idle(1500);

        JsonObject shift = TestBackend.server().store().rows("shift").get(0);
        assertEquals(2, shift.get("status").getAsInt());
        assertEquals(155000, shift.get("cash_count").getAsInt());
        assertEquals(0, u.shiftId);
        // the drawer opened, then the settlement: cash in/out, counted cash and its difference
        // from opening 100,000 + in 50,000 - out 20,000 + cash sales 30,000 (the card sale stays out of the drawer)
        String printed = com.epson.epos2.printer.Printer.getPrinted();
        assertTrue(printed, printed.startsWith("[drawer]"));
        for (String line : new String[]{"PENJUALAN      2        75.000", "Cash           1       155.000",
                "Debit/Cre..    1        45.000", "Kas masuk               50.000",
                "Kas keluar              20.000", "Uang dihitung          155.000", "Selisih                 -5.000"})
            assertTrue(printed, printed.contains(line));
        // and the day was closed: shift and session cleared
        assertEquals(0, CoreApplication.getInstance().getSession().getKeyShift());
        assertTrue(!CoreApplication.getInstance().getSession().isLoggedIn());
    }

    /** The cash count keypad works a sum out left to right: 100,000 / 2 * 3 reaches the settlement as 150,000. */
    @Test
    public void cashCountKeypadWorksOutASum() {
        TestBackend.start();
        Store.User u = ShiftLogin.seed(Store.ROLE_CSHR_TENANT);
        BottomActivity main = ShiftLogin.withOpenShift(u, "100000");
        ShiftLogin.accountMenu(main, R.string.endshift);
        CashDrawerActivity count = ShiftLogin.follow(main, CashDrawerActivity.class);
        ShiftLogin.keypad(count, "1", "0", "0", "000", "/", "2", "*", "3");
        TestBackend.tap(count.findViewById(R.id.nextEndshift));
        DialogSettlement settle = ShiftLogin.follow(count, DialogSettlement.class);
        assertEquals("150.000", ((EditText) settle.findViewById(R.id.editCashCount)).getText().toString());
    }

    /** Account -> Cash flow lists the past shifts (newest first); one opens in detail with its sales and its settlement is reprinted. */
    @Test
    public void pastShiftsAndReprint() {
        TestBackend.start();
        Store.User u = ShiftLogin.seed(Store.ROLE_CSHR_TENANT);
        ShiftLogin.pastShift(u, "15-Dec-2026 08:00", "15-Dec-2026 17:00", 100000, 180000, 0, 0, 80000);
        ShiftLogin.pastShift(u, "16-Dec-2026 08:00", "16-Dec-2026 17:00", 200000, 250000, 40000, 10000, 25000);
        BottomActivity main = ShiftLogin.login(u);
        CoreApplication.getInstance().getSession().setKeyPrinterSetting("epson");
        com.epson.epos2.printer.Printer.clearPrinted();

        ShiftLogin.accountMenu(main, R.string.cash_flow);
        ShiftHistoryActivity history = ShiftLogin.follow(main, ShiftHistoryActivity.class);
        TestBackend.idle(500);
        assertEquals(android.view.View.GONE, history.findViewById(R.id.cfOpen).getVisibility());
        android.support.v7.widget.RecyclerView rv = history.findViewById(R.id.rvShiftHistory);
        assertEquals(2, rv.getAdapter().getItemCount());
        TestBackend.tap(TestBackend.row(rv, 0));
        ShiftHistoryDetailActivity detail = ShiftLogin.follow(history, ShiftHistoryDetailActivity.class);
        TestBackend.idle(500);
        assertEquals("16-Dec-2026 08:00", ((android.widget.TextView) detail.findViewById(R.id.tvStartDateSHD)).getText().toString());
        assertEquals(1, ((android.support.v7.widget.RecyclerView) detail.findViewById(R.id.rvCashIn)).getAdapter().getItemCount());
        assertEquals(1, ((android.support.v7.widget.RecyclerView) detail.findViewById(R.id.rvCashOut)).getAdapter().getItemCount());
        // the shift's sales by payment method, drawn on the screen
        android.view.View cash = TestBackend.row(detail.findViewById(R.id.rvSalesHistory), 0);
        assertEquals("Cash", ((android.widget.TextView) cash.findViewById(R.id.tvPaymentName)).getText().toString());
        assertEquals("1", ((android.widget.TextView) cash.findViewById(R.id.tvCountTrx)).getText().toString());

        TestBackend.tap(detail.findViewById(R.id.btnPrintSettlement));
        TestBackend.idle(500);
        String printed = com.epson.epos2.printer.Printer.getPrinted();
        // shift 2: 200,000 + 40,000 - 10,000 + 25,000 = 255,000 expected, 250,000 counted
        for (String line : new String[]{"Cash           1       250.000", "Kas masuk               40.000",
                "Kas keluar              10.000", "Uang dihitung          250.000", "Selisih                 -5.000"})
            assertTrue(printed, printed.contains(line));
    }

    /** On the PAX terminal printer: a past shift with cash out and no cash in prints its cash-out row. */
    @Test
    public void pastShiftReprintOnTheTerminalShowsCashOut() {
        TestBackend.start();
        Store.User u = ShiftLogin.seed(Store.ROLE_CSHR_TENANT);
        ShiftLogin.pastShift(u, "16-Dec-2026 08:00", "16-Dec-2026 17:00", 200000, 215000, 0, 10000, 25000);
        BottomActivity main = ShiftLogin.login(u);
        CoreApplication.getInstance().getSession().setKeyPrinterSetting("a920");
        com.pax.ippi.impl.PrinterStandIn.clearPrinted();
        ShiftHistoryDetailActivity detail = ShiftLogin.newestPastShift(main);
        TestBackend.tap(detail.findViewById(R.id.btnPrintSettlement));
        for (long end = System.currentTimeMillis() + 5000; com.pax.ippi.impl.PrinterStandIn.getPrinted().isEmpty() && System.currentTimeMillis() < end; )
            TestBackend.idle(100);
        String printed = com.pax.ippi.impl.PrinterStandIn.getPrinted();
        assertTrue(printed, printed.matches("(?s).*Kas keluar +10\\.000.*"));
    }

    /**
     * On a paired Bluetooth printer saved as the default but not yet the session's printer: the first
     * press records it and drops the "connecting" spinner, the next press prints the settlement.
     */
    @Test
    public void pastShiftReprintOnANewBluetoothPrinter() {
        ShiftHistoryDetailActivity detail = pastShiftWithABluetoothPrinter();
        com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver.clearPrinted();

        TestBackend.tap(detail.findViewById(R.id.btnPrintSettlement));
        TestBackend.idle(300);
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        TestBackend.tap(detail.findViewById(R.id.btnPrintSettlement));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the driver prints 1 s after it connects
        TestBackend.idle(500);
        String printed = com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver.getPrinted();
        assertTrue(printed, printed.contains("Kas masuk"));
    }

    /** After a reprint the Bluetooth printer's connection drops: the next press connects again, prints and drops the spinner. */
    @Test
    public void pastShiftReprintAfterTheBluetoothConnectionDropped() {
        ShiftHistoryDetailActivity detail = pastShiftWithABluetoothPrinter();
        TestBackend.tap(detail.findViewById(R.id.btnPrintSettlement));
        TestBackend.idle(300);
        TestBackend.tap(detail.findViewById(R.id.btnPrintSettlement));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver.getInstance().stop(); // the connection drops
        com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver.clearPrinted();

        TestBackend.tap(detail.findViewById(R.id.btnPrintSettlement));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        TestBackend.idle(500);
        String printed = com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver.getPrinted();
        assertTrue(printed, printed.contains("Kas masuk"));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** A past shift opened in detail, with a paired Bluetooth printer "InnerPrinter" saved as the default. */
    private static ShiftHistoryDetailActivity pastShiftWithABluetoothPrinter() {
        TestBackend.start();
        Store.User u = ShiftLogin.seed(Store.ROLE_CSHR_TENANT);
        ShiftLogin.pastShift(u, "16-Dec-2026 08:00", "16-Dec-2026 17:00", 200000, 250000, 40000, 10000, 25000);
        BottomActivity main = ShiftLogin.login(u);
        CoreApplication.getInstance().getSession().setKeyPrinterSetting("bluetooth");
        CoreApplication.getInstance().getSession().setKeyPrinterDefault("InnerPrinter", "00:11:22:33:44:55");
        android.bluetooth.BluetoothDevice inner = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(inner).setName("InnerPrinter");
        shadowOf(inner).setBluetoothClass(org.robolectric.util.ReflectionHelpers.callConstructor(android.bluetooth.BluetoothClass.class,
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, android.bluetooth.BluetoothClass.Device.Major.IMAGING)));
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setBondedDevices(java.util.Collections.singleton(inner));
        return ShiftLogin.newestPastShift(main);
    }

    /** On an Epson printer, opening a past shift's detail opens the cash drawer, as it does on a Bluetooth printer. */
    @Test
    public void pastShiftDetailOpensTheEpsonDrawer() {
        TestBackend.start();
        Store.User u = ShiftLogin.seed(Store.ROLE_CSHR_TENANT);
        ShiftLogin.pastShift(u, "16-Dec-2026 08:00", "16-Dec-2026 17:00", 200000, 250000, 0, 0, 50000);
        BottomActivity main = ShiftLogin.login(u);
        CoreApplication.getInstance().getSession().setKeyPrinterSetting("epson");
        com.epson.epos2.printer.Printer.clearPrinted();
        ShiftLogin.newestPastShift(main);
        assertEquals("[drawer]\n", com.epson.epos2.printer.Printer.getPrinted());
    }

    /** The shift detail made again without its shift (its id back at 0, as in a new process) opens empty, and printing there prints nothing. */
    @Test
    public void shiftDetailWithoutItsShift() {
        TestBackend.start();
        Store.User u = ShiftLogin.seed(Store.ROLE_CSHR_TENANT);
        BottomActivity main = ShiftLogin.login(u);
        CoreApplication.getInstance().getSession().setKeyPrinterSetting("a920");
        com.pax.ippi.impl.PrinterStandIn.clearPrinted();
        ShiftHistoryDetailActivity.Id = 0;
        ShiftHistoryDetailActivity detail = Robolectric.buildActivity(ShiftHistoryDetailActivity.class,
                new Intent(main, ShiftHistoryDetailActivity.class)).setup().get();
        TestBackend.idle(300);
        assertEquals("", ((android.widget.TextView) detail.findViewById(R.id.tvStartDateSHD)).getText().toString());
        TestBackend.tap(detail.findViewById(R.id.btnPrintSettlement));
        TestBackend.idle(300);
        assertEquals("", com.pax.ippi.impl.PrinterStandIn.getPrinted());
    }

    /** A past shift whose card takings pass 2,147,483,647 shows them in full in its detail. */
    @Test
    public void pastShiftWithLargeTakings() {
        TestBackend.start();
        Store.User u = ShiftLogin.seed(Store.ROLE_CSHR_TENANT);
        ShiftLogin.pastShift(u, "16-Dec-2026 08:00", "16-Dec-2026 17:00", 100000, 150000, 0, 0, 50000);
        int open = u.shiftId;
        u.shiftId = TestBackend.server().store().rows("shift").get(0).get("shift_id").getAsInt();
        ShiftLogin.sale(u, "E", 2_500_000_000d); // a card sale of Rp 2.5 billion in that shift
        u.shiftId = open;
        BottomActivity main = ShiftLogin.login(u);
        ShiftHistoryDetailActivity detail = ShiftLogin.newestPastShift(main);
        android.view.View card = TestBackend.row(detail.findViewById(R.id.rvSalesHistory), 1);
        String amount = ((android.widget.TextView) card.findViewById(R.id.tvAmount)).getText().toString();
        assertEquals(amount, "2500000000", amount.replaceAll("\\D", ""));
        String total = ((android.widget.TextView) detail.findViewById(R.id.tvTotalSales)).getText().toString();
        assertEquals(total, "2500050000", total.replaceAll("\\D", ""));
    }

    /** The forced end of a shift: a shift left open since yesterday blocks the main screen with an end-shift prompt that leads to the cash count. */
    @Test
    public void shiftFromYesterdayMustBeEnded() {
        TestBackend.start();
        Store.User u = ShiftLogin.seed(Store.ROLE_CSHR_TENANT);
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        ShiftLogin.openShift(u, new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.ENGLISH)
                .format(yesterday.getTime()) + " 08:00");
        BottomActivity main = ShiftLogin.login(u);
        TestBackend.idle(200);

        android.support.v7.app.AlertDialog prompt = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.end_shift),
                ((android.widget.TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        TestBackend.tap(prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        TestBackend.idle(100);
        org.robolectric.shadows.ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(main).getNextStartedActivityForResult();
        } while (started != null && !CashDrawerActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        assertNotNull(started);
        assertEquals(1709, started.requestCode);
    }
}
