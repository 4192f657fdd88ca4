package id.co.torretro.metapos.history;

import static id.co.torretro.metapos.history.HistoryShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.DialogAuthOwner;
import id.co.torretro.metapos.activity.HistoryDetailActivity;
import id.co.torretro.metapos.activity.OpenBillActivity;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.activity.ReceiptActivity;
import id.co.torretro.metapos.activity.RefundActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.payment.Shop;

import io.realm.Realm;

import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sales history of the shift, the reprint of a past receipt, a refund approved by the supervisor. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {

    // the order screen's filter acts on the selection a spinner reports once laid out
    @Rule
    public final TestRule spinners = TestBackend.realSpinnerSelection();

    /** Logs the cashier in with two sales of the shift on the server and opens the History tab. */
    private static BottomActivity historyOfTwoSales(HistoryShop s) {
        LocalDate today = LocalDate.now();
        s.sale(s.cashier, today, "09:15:00", "Nasi Goreng", 2, 25000, 50000);
        s.sale(s.cashier, today, "10:30:00", "Es Teh", 3, 5000, 20000);
        BottomActivity bottom = s.login(s.cashier, "kasir123");
        HistoryShop.tab(bottom, R.id.item3);
        return bottom;
    }

    /** Taps a row of the history list and brings up the detail screen it opens. */
    private static HistoryDetailActivity open(BottomActivity bottom, int row) {
        TestBackend.tap(TestBackend.row(bottom.findViewById(R.id.rvHistory), row));
        HistoryDetailActivity detail = TestBackend.next(bottom, HistoryDetailActivity.class);
        TestBackend.idle(300);
        // the payment shows once the sale's lines, fetched from the server, are stored (a Realm async write)
        for (long end = System.currentTimeMillis() + 5000; text(detail, R.id.txtPayWith).isEmpty() && System.currentTimeMillis() < end; )
            TestBackend.idle(100);
        return detail;
    }

    /** Both sales are listed, newest first, with their totals; a row opens its receipt with lines and payment; a pull brings new sales. */
    @Test
    public void historyListsTheShiftsSalesAndOpensOne() throws Exception {
        HistoryShop s = new HistoryShop();
        BottomActivity bottom = historyOfTwoSales(s);

        RecyclerView list = bottom.findViewById(R.id.rvHistory);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Rp. 15.000", text(TestBackend.row(list, 0), R.id.txtTotal));
        assertEquals("10:30", text(TestBackend.row(list, 0), R.id.txtTime));
        assertEquals("Rp. 50.000", text(TestBackend.row(list, 1), R.id.txtTotal));
        assertEquals("2", text(bottom, R.id.totalTransaction));

        HistoryDetailActivity detail = open(bottom, 1);
        assertEquals("Rp. 50.000", text(detail, R.id.txtTotal));
        assertEquals("Cash", text(detail, R.id.txtPayWith));
        RecyclerView lines = detail.findViewById(R.id.recycler_view);
        assertEquals(1, lines.getAdapter().getItemCount());

        // a sale made meanwhile on another till shows after a pull to refresh
        s.sale(s.cashier, LocalDate.now(), "11:45:00", "Kopi", 1, 12000, 12000);
        TestBackend.pull(bottom.findViewById(R.id.swipeLayout));
        TestBackend.idle(500);
        assertEquals(3, list.getAdapter().getItemCount());

        // a sale paid on this till's pay screen comes back from the server with its receipt number, total and cashier
        new RealmHelper(bottom).addCart("103", "Kopi Susu", 2, 0, 0d, 15000d, Constant.FROM_KATALOG, "");
        Intent i = new Intent(bottom, PaymentActivity.class).putExtra("total", 30000d).putExtra("subtotal", 30000d)
                .putExtra("subtotalPoint", 30000d).putExtra("VAT", 0d);
        PaymentActivity pay = org.robolectric.Robolectric.buildActivity(PaymentActivity.class, i).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Shop.tender(pay, 50000);
        for (long end = System.currentTimeMillis() + 10_000; s.store.rows("header").size() < 4 && System.currentTimeMillis() < end; )
            TestBackend.idle(100);
        JsonObject paid = s.store.rows("header").get(3);
        TestBackend.pull(bottom.findViewById(R.id.swipeLayout));
        TestBackend.idle(500);
        assertEquals(4, list.getAdapter().getItemCount());
        View row = null;
        for (int n = 0; n < 4; n++)
            if (text(TestBackend.row(list, n), R.id.txtTotal).equals("Rp. 30.000")) row = TestBackend.row(list, n);
        assertEquals("Receipt : " + paid.get("receiptNumber").getAsString(), text(row, R.id.txtTrxNo));
        Realm realm = Realm.getDefaultInstance();
        assertEquals(String.valueOf(s.cashier.id), realm.where(Header.class).equalTo("header_id", paid.get("header_id").getAsLong()).findFirst().getVRCashier());
        realm.close();
    }


    /** The receipt of a past sale is reprinted on the Bluetooth printer and e-mailed. */
    @Test
    public void pastReceiptIsReprinted() throws Exception {
        HistoryShop s = new HistoryShop();
        BottomActivity bottom = historyOfTwoSales(s);
        CoreApplication.getInstance().getSession().setKeyPrinterSetting("bluetooth");
        CoreApplication.getInstance().getSession().setKeyPrinterDefault("InnerPrinter", "00:11:22:33:44:55");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HsBluetoothPrintDriver.clearPrinted();
        logo(bottom);

        HistoryDetailActivity detail = open(bottom, 1);
        TestBackend.tap(detail.findViewById(R.id.btnIssueReceipt));
        ReceiptActivity receipt = TestBackend.next(detail, ReceiptActivity.class);
        assertEquals(1, receipt.getIntent().getIntExtra("issue", 0));
        TestBackend.tap(receipt.findViewById(R.id.btnPrintReceipt));
        TestBackend.idle(500);

        String printed = HsBluetoothPrintDriver.getPrinted();
        assertTrue(printed, printed.contains("Nasi Goreng"));
        assertTrue(printed, printed.contains("50.000"));

        EditText email = receipt.findViewById(R.id.editEmail);
        TestBackend.tap(receipt.findViewById(R.id.btnSend)); // no address: refused on the screen
        assertTrue(email.getError() != null);
        email.setText("tamu@mail.example");
        TestBackend.tap(receipt.findViewById(R.id.btnSend));
        Intent mail = shadowOf(receipt).getNextStartedActivity();
        assertEquals("mailto:tamu@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Nasi Goreng"));
    }

    /** The Mobey slip of a past sale is reprinted line by line, on the PAX terminal and on the Epson printer. */
    @Test
    public void mobeySlipIsReprinted() throws Exception {
        HistoryShop s = new HistoryShop();
        long sale = s.sale(s.cashier, LocalDate.now(), "09:15:00", "Nasi Goreng", 2, 25000, 50000);
        s.store.rows("header", "JournalId", sale).get(0).addProperty("mobeyDesc", "Sale1;MOBEY PAYMENT\r\n1;Ref 777\r\nTerima kasih");
        BottomActivity bottom = s.login(s.cashier, "kasir123");
        HistoryShop.tab(bottom, R.id.item3);
        logo(bottom);
        com.pax.ippi.impl.PrinterStandIn.clearPrinted();
        com.epson.epos2.printer.Printer.clearPrinted();
        for (String printer : new String[]{"a920", "epson"}) {
            CoreApplication.getInstance().getSession().setKeyPrinterSetting(printer);
            HistoryDetailActivity detail = open(bottom, 0);
            TestBackend.tap(detail.findViewById(R.id.btnIssueReceipt));
            ReceiptActivity receipt = TestBackend.next(detail, ReceiptActivity.class);
            TestBackend.idle(300);
            TestBackend.tap(receipt.findViewById(R.id.btnPrintMobey));
            for (long end = System.currentTimeMillis() + 5000; (printer.equals("epson") ? com.epson.epos2.printer.Printer.getPrinted()
                    : com.pax.ippi.impl.PrinterStandIn.getPrinted()).isEmpty() && System.currentTimeMillis() < end; )
                TestBackend.idle(100);
        }
        String terminal = com.pax.ippi.impl.PrinterStandIn.getPrinted();
        assertTrue(terminal, terminal.contains("MOBEY PAYMENT\nRef 777\nTerima kasih\n"));
        String epson = com.epson.epos2.printer.Printer.getPrinted();
        assertTrue(epson, epson.contains("MOBEY PAYMENT\nRef 777\nTerima kasih"));
    }

    /** The merchant logo the app keeps for its receipts (downloaded after login when the merchant has one). */
    private static void logo(Activity a) throws java.io.IOException {
        java.io.File f = new java.io.File(a.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "logo.png");
        f.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A tenant cashier's refund waits for the supervisor's name and password, then the sale shows its refund. */
    @Test
    public void refundNeedsTheSupervisorThenShowsOnTheSale() throws Exception {
        HistoryShop s = new HistoryShop();
        BottomActivity bottom = historyOfTwoSales(s);
        HistoryDetailActivity detail = open(bottom, 1);
        assertEquals(View.GONE, detail.findViewById(R.id.cardRefund).getVisibility());

        TestBackend.tap(detail.findViewById(R.id.btnIssueRefund));
        Intent authIntent = TestBackend.waitForNextActivity(detail, 5000);
        assertEquals(DialogAuthOwner.class.getName(), authIntent.getComponent().getClassName());
        DialogAuthOwner auth = org.robolectric.Robolectric.buildActivity(DialogAuthOwner.class, authIntent).setup().get();
        EditText name = auth.findViewById(R.id.editSupervisor), pass = auth.findViewById(R.id.editPassword);

        name.setText(s.supervisor.code);
        TestBackend.tap(auth.findViewById(R.id.btn_save)); // no password: refused on the screen
        assertTrue(pass.getError() != null);
        pass.setText("wrong");
        TestBackend.tap(auth.findViewById(R.id.btn_save));
        TestBackend.idle(500);
        assertEquals("Wrong supervisor password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).getNextStartedActivity());

        pass.setText("super123");
        TestBackend.tap(auth.findViewById(R.id.btn_save));
        Intent refundIntent = TestBackend.waitForNextActivity(auth, 5000);
        RefundActivity refund = org.robolectric.Robolectric.buildActivity(RefundActivity.class, refundIntent).setup().get();
        assertEquals("50.000", text(refund, R.id.txtAmountRefund));
        TestBackend.tap(refund.findViewById(R.id.btn_agree)); // no reason chosen: nothing happens
        assertFalse(refund.isFinishing());
        TestBackend.tap(TestBackend.row(refund.findViewById(R.id.rv_refund), 2));
        TestBackend.tap(refund.findViewById(R.id.btn_agree));
        TestBackend.idle(300);
        assertTrue(refund.isFinishing());

        shadowOf(auth).receiveResult(refundIntent, Activity.RESULT_OK, null);
        assertTrue(auth.isFinishing());
        shadowOf(detail).receiveResult(authIntent, Activity.RESULT_OK, null);
        TestBackend.idle(300);

        assertEquals(View.VISIBLE, detail.findViewById(R.id.cardRefund).getVisibility());
        assertEquals("Rp. -50.000", text(detail, R.id.txtAmountRefund));
        assertFalse(detail.findViewById(R.id.btnIssueRefund).isEnabled());

        detail.finish();
        HistoryShop.tab(bottom, R.id.item3); // back in the history, the refund is listed beside the two sales
        RecyclerView list = bottom.findViewById(R.id.rvHistory);
        assertEquals(3, list.getAdapter().getItemCount());
        StringBuilder totals = new StringBuilder();
        for (int i = 0; i < 3; i++) totals.append(text(TestBackend.row(list, i), R.id.txtTotal)).append(';');
        assertTrue(totals.toString(), totals.toString().contains("Rp. -50.000;"));
        for (long end = System.currentTimeMillis() + 15_000; s.store.rows("header").size() < 3 && System.currentTimeMillis() < end; )
            TestBackend.idle(100); // the refund is queued and uploaded by the sync job
        JsonObject refunded = s.store.rows("header").get(2);
        assertTrue(refunded.get("receiptNumber").getAsString().startsWith("R"));
        assertEquals(-50000, refunded.get("Total").getAsDouble(), 0.1);
        assertEquals(s.store.rows("header").get(0).get("JournalId").getAsLong(), refunded.get("linkJournalId").getAsLong());
        TestBackend.pull(bottom.findViewById(R.id.swipeLayout)); // the server's copy still shows the sale refunded
        TestBackend.idle(500);
        for (int n = 0; n < 3; n++) if (text(TestBackend.row(list, n), R.id.txtTotal).equals("Rp. 50.000")) detail = open(bottom, n);
        assertEquals("Rp. 50.000", text(detail, R.id.txtTotal));
        assertEquals("Rp. -50.000", text(detail, R.id.txtAmountRefund));
    }

    /** A customer's paid order (no cashier) is marked delivered from its detail; the cashier's own sales offer no such change. */
    @Test
    public void customerOrderIsMarkedDelivered() {
        HistoryShop s = new HistoryShop();
        long order = s.sale(null, LocalDate.now(), "11:00:00", "Mie Ayam", 1, 18000, 18000);
        BottomActivity bottom = historyOfTwoSales(s);
        HistoryDetailActivity own = open(bottom, 0);
        assertEquals(View.GONE, own.findViewById(R.id.btnChangeStatus).getVisibility());

        Intent intent = new Intent(bottom, HistoryDetailActivity.class).putExtra("trxNo", order);
        HistoryDetailActivity detail = org.robolectric.Robolectric.buildActivity(HistoryDetailActivity.class, intent).setup().get();
        TestBackend.idle(300);
        assertEquals("Rp. 18.000", text(detail, R.id.txtTotal));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnChangeStatus).getVisibility());
        TestBackend.tap(detail.findViewById(R.id.btnChangeStatus));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TestBackend.tap(confirm.findViewById(R.id.btnYes));
        TestBackend.idle(500);

        assertEquals(String.valueOf(Constant.PAYMENT_DELIVERED), s.store.rows("header", "JournalId", order).get(0).get("status_header").getAsString());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(Constant.PAYMENT_DELIVERED, realm.where(Header.class).equalTo("header_id", order).findFirst().getStatus_header());
        realm.close();
    }

    /** Marking an order delivered while the server is down: the change fails and the "submit" dialog goes away instead of holding the screen. */
    @Test
    public void deliveredChangeThatFailsFreesTheScreen() {
        HistoryShop s = new HistoryShop();
        long order = s.sale(null, LocalDate.now(), "11:00:00", "Mie Ayam", 1, 18000, 18000);
        BottomActivity bottom = historyOfTwoSales(s);
        Intent intent = new Intent(bottom, HistoryDetailActivity.class).putExtra("trxNo", order);
        HistoryDetailActivity detail = org.robolectric.Robolectric.buildActivity(HistoryDetailActivity.class, intent).setup().get();
        TestBackend.idle(300);
        TestBackend.tap(detail.findViewById(R.id.btnChangeStatus));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        TestBackend.server().setDown(true);
        TestBackend.tap(confirm.findViewById(R.id.btnYes));
        TestBackend.idle(500);
        TestBackend.server().setDown(false);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnChangeStatus).getVisibility());
    }

    /** From the order list: the cashier's waiting order is put on a scanned table card (an unknown card is refused), a customer's paid order is marked delivered. */
    @Test
    public void ordersArePutOnATableCardAndDelivered() {
        HistoryShop s = new HistoryShop();
        JsonObject waiting = s.order(s.cashier, Constant.PAYMENT_PENDING, "Bakso", 2, 20000);
        JsonObject paid = s.order(null, Constant.PAYMENT_OK, "Mie Ayam", 1, 18000);
        JsonObject card = new JsonObject();
        card.addProperty("_store", s.shop.id);
        card.addProperty("table_id", 7);
        card.addProperty("table_name", "Meja 7");
        s.store.rows("table").add(card);
        BottomActivity bottom = s.login(s.cashier, "kasir123");
        shadowOf(bottom).clickMenuItem(R.id.action_order);
        OpenBillActivity orders = TestBackend.next(bottom, OpenBillActivity.class);
        TestBackend.idle(500);

        TestBackend.tap(TestBackend.row(page(orders, 0, R.id.rvStore), 0).findViewById(R.id.llParent)); // the unpaid tab: the waiting order
        HistoryDetailActivity detail = TestBackend.next(orders, HistoryDetailActivity.class);
        TestBackend.idle(300);
        assertEquals("Rp. 40.000", text(detail, R.id.txtTotal));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount()); // the order's line, from the server
        assertEquals(View.GONE, detail.findViewById(R.id.btnChangeStatus).getVisibility());
        scanCard(detail, "99"); // no such card
        assertEquals("Table card not found", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(waiting.has("table_name"));
        scanCard(detail, "https://card.example!T!7");
        assertEquals("Meja 7", waiting.get("table_name").getAsString());
        assertEquals(View.GONE, detail.findViewById(R.id.btnScan).getVisibility());
        detail.finish();

        TestBackend.tap(TestBackend.row(page(orders, 1, R.id.rvHistory), 0).findViewById(R.id.llParent)); // the paid tab: the customer's order
        HistoryDetailActivity order = TestBackend.next(orders, HistoryDetailActivity.class);
        TestBackend.idle(300);
        assertEquals("Rp. 18.000", text(order, R.id.txtTotal));
        TestBackend.tap(order.findViewById(R.id.btnChangeStatus));
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        TestBackend.idle(500);
        assertEquals(Constant.PAYMENT_DELIVERED, paid.get("order_status").getAsInt());
        assertEquals("Delivered", text(order, R.id.txtPayAmount));
    }

    /** A central cashier of a store with table management opens a customer's paid order: its line, named without a variant, shows. */
    @Test
    public void centralCashierOpensACustomersOrder() {
        HistoryShop s = new HistoryShop();
        TestBackend.setPaidPackage(s.store, s.merchant.id, 3);
        backend.Store.User central = s.store.addUser(s.merchant.id, s.shop.id, backend.Store.ROLE_CASHIER, "Rina", "081100000003", "");
        central.password = TestBackend.sentPassword("kasir123");
        s.order(null, Constant.PAYMENT_OK, "Mie Ayam", 1, 18000);
        BottomActivity bottom = s.login(central, "kasir123");
        shadowOf(bottom).clickMenuItem(R.id.action_order);
        OpenBillActivity orders = TestBackend.next(bottom, OpenBillActivity.class);
        TestBackend.idle(500);

        TestBackend.tap(TestBackend.row(page(orders, 1, R.id.rvHistory), 0).findViewById(R.id.llParent));
        HistoryDetailActivity order = TestBackend.next(orders, HistoryDetailActivity.class);
        TestBackend.idle(300);
        assertEquals("Mie Ayam", text(TestBackend.row(order.findViewById(R.id.recycler_view), 0), R.id.txtPLUDesc));
    }

    /** A sale's discount kept without a count of items: its line shows the discount's amount. */
    @Test
    public void discountWithoutAnItemCountShowsItsAmount() {
        HistoryShop s = new HistoryShop();
        s.sale(s.cashier, LocalDate.now(), "09:15:00", "Nasi Goreng", 2, 25000, 50000);
        JsonObject disc = s.store.rows("journal").get(0).deepCopy(); // the sale's line, made its discount
        disc.addProperty("journal_detail_id", s.store.nextId("journal") + 5000);
        disc.addProperty("JournalType", "DT");
        disc.addProperty("Desc", "Promo Pagi");
        disc.addProperty("Disc", 5000);
        disc.addProperty("DiscPercent", 0);
        disc.remove("Qty");
        s.store.rows("journal").add(disc);
        BottomActivity bottom = s.login(s.cashier, "kasir123");
        HistoryShop.tab(bottom, R.id.item3);

        View line = TestBackend.row(open(bottom, 0).findViewById(R.id.recycler_view), 0);
        assertEquals("Promo Pagi / -Rp. 5.000", text(line, R.id.txtPromoDesc));
    }

    /** A list on a page of the order screen's tabs (0 unpaid, 1 paid), shown as a tap on its tab does. */
    private static RecyclerView page(OpenBillActivity orders, int tab, int list) {
        android.support.v4.view.ViewPager pager = orders.findViewById(R.id.viewpager);
        TestBackend.tap(((android.view.ViewGroup) ((android.support.design.widget.TabLayout) orders.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(tab));
        TestBackend.slideIn(pager);
        TestBackend.idle(300);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(list);
    }

    /** Taps scan on an order's detail and comes back from the scanner with a card's content. */
    private static void scanCard(HistoryDetailActivity detail, String content) {
        TestBackend.tap(detail.findViewById(R.id.btnScan));
        Intent scan = TestBackend.waitForNextActivity(detail, 2000);
        assertEquals(Constant.SCAN_CUSTOMER, scan.getIntExtra("mode_scan", 0));
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("content", content));
        TestBackend.idle(500);
    }
}
