/*
 * Robolectric tests run under a landscape tablet configuration. `HistoryShop` seeds a shop with
 * sales and signs in a cashier, and `TestBackend` taps views, idles the main looper and returns
 * the activity a screen started. The report test goes from the dashboard's report button into
 * `ReportMobileActivity`, taps a report row and then downloads the page the `WebView` was pointed
 * at, so the totals it checks come from the test server. The table test skips navigation and
 * builds `HistoryTableActivity` straight from an intent carrying the sale id.
 */
package id.co.torretro.metapos.history;

import static id.co.torretro.metapos.history.HistoryShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.HistoryTableActivity;
import id.co.torretro.metapos.activity.ReportMobileActivity;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tablet screens of the sales history and the reports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class ReportTabletTest {

    /** On a tablet: the dashboard's report button opens the report screen, whose list fills the right pane with a report. */
    @Test
    public void reportScreenShowsTheServersReportInItsPane() throws Exception {
        HistoryShop s = new HistoryShop();
        // Gives the merchant paid package 2 in the test backend's store before anyone signs in.
        TestBackend.setPaidPackage(s.store, s.merchant.id, 2);
        // Two sales dated today; the report later counts them as "Transactions: 2".
        s.sale(s.cashier, LocalDate.now(), "09:15:00", "Nasi Goreng", 2, 25000, 50000);
        s.sale(s.cashier, LocalDate.now(), "10:30:00", "Es Teh", 3, 5000, 20000);
        BottomActivity bottom = s.login(s.cashier, "kasir123");
        HistoryShop.tab(bottom, R.id.item1);
        TestBackend.tap(bottom.findViewById(R.id.checkReport));
        // Returns the `ReportMobileActivity` that the tap started from the dashboard.
        ReportMobileActivity reports = TestBackend.next(bottom, ReportMobileActivity.class);
        // Gives the report list half a second to fill before its rows are counted.
        TestBackend.idle(500);

        RecyclerView list = reports.findViewById(R.id.rvHistory);
        assertEquals(3, list.getAdapter().getItemCount()); // the server's two reports and Summary Transaction
        // Row 1 is the second row of the list.
        assertEquals("Sales Report", text(TestBackend.row(list, 1), R.id.txtName));
        TestBackend.tap(TestBackend.row(list, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the pane is filled a second later
        WebView web = reports.findViewById(R.id.wvDashboard);
        // Robolectric's `WebView` only records the URL it was asked to load, so the test reads
        // that URL and fetches the page itself.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(s.server.url() + "report/sales?"));
        String html;
        // Fetches the page from the test server over HTTP; try-with-resources closes both the
        // stream and the scanner.
        try (InputStream in = new URL(url).openStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            // With the start-of-input delimiter `\A`, the scanner returns the whole body as one
            // token.
            html = sc.useDelimiter("\\A").next();
        }
        assertTrue(html, html.contains("Transactions: 2"));
        assertTrue(html, html.contains("Sales: Rp 65,000"));
    }

    /** On a tablet in table mode: a sale opens in the table history dialog, which shows its receipt. */
    @Test
    public void tableHistoryDialogShowsTheSale() {
        HistoryShop s = new HistoryShop();
        // `sale` returns the sale's id, which the intent below carries as "trxNo".
        long sale = s.sale(s.cashier, LocalDate.now(), "09:15:00", "Nasi Goreng", 2, 25000, 50000);
        BottomActivity bottom = s.login(s.cashier, "kasir123");
        HistoryShop.tab(bottom, R.id.item3);
        Intent intent = new Intent(bottom, HistoryTableActivity.class).putExtra("trxNo", sale);
        // `setup()` takes the activity through create, start and resume with the given intent.
        HistoryTableActivity table = Robolectric.buildActivity(HistoryTableActivity.class, intent).setup().get();
        TestBackend.idle(300);
        // The table dialog formats money with a dot separator, unlike the report page's comma.
        assertEquals("Rp. 50.000", text(table, R.id.txtTotal));
        TestBackend.tap(table.findViewById(R.id.iv_close));
        // The close icon finishes the dialog's activity.
        assertTrue(table.isFinishing());
    }
}
