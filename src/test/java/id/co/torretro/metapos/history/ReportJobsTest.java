package id.co.torretro.metapos.history;

import static id.co.torretro.metapos.history.HistoryShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.ReportActivity;
import id.co.torretro.metapos.activity.SubscribeTogoActivity;
import id.co.torretro.metapos.fragment.DashboardFragment;
import id.co.torretro.metapos.fragment.ReportFragment;
import id.co.torretro.metapos.fragment.ReportListFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The sales dashboard, the web reports behind the paid package, the daily PDF report. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    /** Two sales of the day on the server, the dashboard pointed at the server, the user logged in on the Dashboard tab. */
    private static BottomActivity dashboardOfTwoSales(HistoryShop s, boolean paidPackage) {
        if (paidPackage) TestBackend.setPaidPackage(s.store, s.merchant.id, 2);
        s.sale(s.cashier, LocalDate.now(), "09:15:00", "Nasi Goreng", 2, 25000, 50000);
        s.sale(s.cashier, LocalDate.now(), "10:30:00", "Es Teh", 3, 5000, 20000);
        BottomActivity bottom = s.login(s.cashier, "kasir123");
        HistoryShop.tab(bottom, R.id.item1);
        return bottom;
    }

    /** What the WebView shows: the page at the URL it was last told to load. */
    private static String page(WebView web) throws Exception {
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The dashboard shows the store's sales of today from the server; reports stay closed without the paid package. */
    @Test
    public void dashboardShowsTodaysSalesAndReportsNeedThePackage() throws Exception {
        HistoryShop s = new HistoryShop();
        BottomActivity bottom = dashboardOfTwoSales(s, false);
        WebView web = bottom.findViewById(R.id.wvDashboard);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(s.server.url() + "dashboard/DashboardMobile/index?Id=" + s.shop.id));
        String html = page(web);
        assertTrue(html, html.contains("Transactions: 2"));
        assertTrue(html, html.contains("Sales: Rp 65,000"));

        TestBackend.tap(bottom.findViewById(R.id.checkReport));
        Intent next = TestBackend.waitForNextActivity(bottom, 2000);
        assertEquals(SubscribeTogoActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The dashboard for the owner: a tab per active store; the server's event stores join the store list; a store's tab shows its own sales. */
    @Test
    @SuppressWarnings("unchecked")
    public void ownerDashboardHasATabPerStoreAndTheEventStores() throws Exception {
        HistoryShop s = new HistoryShop();
        s.shop.eventId = 9;
        com.google.gson.JsonObject event = new com.google.gson.JsonObject();
        event.addProperty("_merchant", s.merchant.id);
        event.addProperty("event_id", 9);
        event.addProperty("event_name", "Bazaar Kuliner");
        s.store.rows("event").add(event);
        backend.Store.Shop other = new backend.Store.Shop();
        other.id = s.store.nextId("shop");
        other.merchantId = s.merchant.id;
        other.name = "Sari Blok M";
        s.store.shops.add(other);
        backend.Store.User owner = s.store.addUser(s.merchant.id, 0, backend.Store.ROLE_OWNER_MERCHANT, "Bu Sari", "081100000009", "");
        owner.password = TestBackend.sentPassword("owner123");
        s.sale(s.cashier, LocalDate.now(), "09:15:00", "Nasi Goreng", 2, 25000, 50000);
        BottomActivity bottom = s.login(owner, "owner123");
        HistoryShop.tab(bottom, R.id.item1);
        TestBackend.idle(300);

        android.support.design.widget.TabLayout tabs = bottom.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount()); // all stores, then each active store
        Fragment dashboard = bottom.getSupportFragmentManager().findFragmentByTag("Dashboard");
        java.lang.reflect.Field stores = DashboardFragment.class.getDeclaredField("arrstore");
        stores.setAccessible(true);
        assertTrue(String.valueOf(stores.get(dashboard)), ((java.util.List<String>) stores.get(dashboard)).contains("Sari Kemang - Bazaar Kuliner"));

        tabs.getTabAt(2).select(); // the other store: no sales
        WebView web = bottom.findViewById(R.id.wvDashboard);
        assertTrue(page(web), page(web).contains("Transactions: 0"));
        tabs.getTabAt(1).select();
        assertTrue(page(web), page(web).contains("Transactions: 1"));
    }

    /** With the paid package the report list shows the server's reports; one opens in the dashboard with the sales' figures. */
    @Test
    public void reportListOpensTheServersSalesReport() throws Exception {
        HistoryShop s = new HistoryShop();
        BottomActivity bottom = dashboardOfTwoSales(s, true);
        Fragment dashboard = bottom.getSupportFragmentManager().findFragmentByTag("Dashboard");
        TestBackend.tap(bottom.findViewById(R.id.checkReport));
        TestBackend.idle(500);
        ReportListFragment reports = null;
        for (Fragment f : dashboard.getChildFragmentManager().getFragments())
            if (f instanceof ReportListFragment) reports = (ReportListFragment) f;
        RecyclerView list = reports.getView().findViewById(R.id.rvHistory);
        assertEquals(4, list.getAdapter().getItemCount()); // Dashboard, the server's two reports, Summary Transaction
        assertEquals("Sales Report", text(TestBackend.row(list, 2), R.id.txtName));

        TestBackend.tap(TestBackend.row(list, 2));
        TestBackend.idle(300);
        WebView web = bottom.findViewById(R.id.wvDashboard);
        String html = page(web);
        assertTrue(html, html.contains("<h1>Sales Report</h1>"));
        assertTrue(html, html.contains("Transactions: 2"));
        assertTrue(html, html.contains("Net sales: Rp 65,000"));
    }

    /** Idles until the download button is enabled again: the download has ended. */
    private static void waitForDownload(ReportActivity report) {
        waitForDownload(report.findViewById(R.id.btnDownload));
    }

    private static void waitForDownload(android.view.View button) {
        long end = System.currentTimeMillis() + 10_000;
        do TestBackend.idle(100); while (!button.isEnabled() && System.currentTimeMillis() < end);
    }

    /** The supervisor downloads a day's store report as a PDF under ReportMetaPOS/; a day without sales has none. */
    @Test
    public void dailyPdfReportIsWritten() throws Exception {
        HistoryShop s = new HistoryShop();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        s.sale(s.cashier, yesterday, "09:15:00", "Nasi Goreng", 2, 25000, 50000);
        s.sale(s.cashier, yesterday, "10:30:00", "Es Teh", 3, 5000, 20000);
        BottomActivity bottom = s.login(s.supervisor, "super123");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent(bottom, ReportActivity.class)).setup().get();
        MaterialCalendarView picker = report.findViewById(R.id.datePickerRpt);
        java.util.Date threeDaysAgo = new java.util.Date(System.currentTimeMillis() - 3 * 86_400_000L);
        picker.setSelectedDate(CalendarDay.from(threeDaysAgo)); // a day without sales: no report
        TestBackend.tap(report.findViewById(R.id.btnDownload));
        waitForDownload(report);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, Files.list(new File(Environment.getExternalStorageDirectory(), "ReportMetaPOS").toPath()).count());

        picker.setSelectedDate(CalendarDay.from(new java.util.Date(System.currentTimeMillis() - 86_400_000L)));
        TestBackend.tap(report.findViewById(R.id.btnDownload));
        waitForDownload(report);
        File pdf = new File(Environment.getExternalStorageDirectory(), "ReportMetaPOS/Sales Store-2-" + yesterday.toString().replace("-", "") + ".pdf");
        assertTrue(pdf.toString(), pdf.exists());
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF"));
        assertTrue(text, text.contains("(Net sales: Rp 65,000)"));
    }

    /** The PDF report for an owner running a store: a failed request gives the button back; the retry writes the merchant's PDF, then the store's. */
    @Test
    public void ownerRetriesAndGetsTheMerchantAndTheStoreReport() throws Exception {
        HistoryShop s = new HistoryShop();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        s.sale(s.cashier, yesterday, "09:15:00", "Nasi Goreng", 2, 25000, 50000);
        backend.Store.User owner = s.store.addUser(s.merchant.id, s.shop.id, backend.Store.ROLE_OWNER_MERCHANT, "Bu Sari", "081100000009", "");
        owner.password = TestBackend.sentPassword("owner123");
        BottomActivity bottom = s.login(owner, "owner123");
        ReportFragment report = new ReportFragment(); // the report page the main screen can host
        bottom.getSupportFragmentManager().beginTransaction().add(android.R.id.content, report).commitNow();
        android.view.View download = report.getView().findViewById(R.id.btnDownload);
        s.server.setDown(true);
        TestBackend.tap(download);
        waitForDownload(download);
        s.server.setDown(false);
        TestBackend.tap(download);
        waitForDownload(download);
        File dir = new File(Environment.getExternalStorageDirectory(), "ReportMetaPOS");
        String day = yesterday.toString().replace("-", "");
        assertTrue(new File(dir, "Sales Merchant-1-" + day + ".pdf").exists());
        assertTrue(new File(dir, "Sales Store-2-" + day + ".pdf").exists());
        assertEquals(report.getString(R.string.complete), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
