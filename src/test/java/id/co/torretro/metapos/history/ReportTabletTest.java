package id.co.torretro.metapos.history;

import static id.co.torretro.metapos.history.HistoryShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.ReportMobileActivity;
import id.co.torretro.metapos.fragment.DashboardFragment;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 58 on a tablet: the dashboard's report button opens the report screen, whose list fills the right pane with a report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class ReportTabletTest {

    @Test
    public void reportScreenShowsTheServersReportInItsPane() throws Exception {
        HistoryShop s = new HistoryShop();
        DashboardFragment.baseDashboardUrl = s.server.url() + "dashboard/DashboardMobile/index";
        s.store.setPaidPackage(s.merchant.id, 2);
        s.sale(s.cashier, LocalDate.now(), "09:15:00", "Nasi Goreng", 2, 25000, 50000);
        s.sale(s.cashier, LocalDate.now(), "10:30:00", "Es Teh", 3, 5000, 20000);
        BottomActivity bottom = s.login(s.cashier, "kasir123");
        HistoryShop.tab(bottom, R.id.item1);
        bottom.findViewById(R.id.checkReport).performClick();
        ReportMobileActivity reports = TestBackend.next(bottom, ReportMobileActivity.class);
        TestBackend.idle(500);

        RecyclerView list = reports.findViewById(R.id.rvHistory);
        HistoryShop.tapRow(list, 0);
        assertEquals(3, list.getAdapter().getItemCount()); // the server's two reports and Summary Transaction
        assertEquals("Sales Report", text(list.getChildAt(1), R.id.txtName));
        HistoryShop.tapRow(list, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the pane is filled a second later
        WebView web = reports.findViewById(R.id.wvDashboard);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(s.server.url() + "report/sales?"));
        String html;
        try (InputStream in = new URL(url).openStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            html = sc.useDelimiter("\\A").next();
        }
        assertTrue(html, html.contains("Transactions: 2"));
        assertTrue(html, html.contains("Sales: Rp 65,000"));
    }
}
