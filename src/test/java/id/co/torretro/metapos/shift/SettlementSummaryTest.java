/*
 * Seeds a supervisor with three past shifts, yesterday's and two of today's, then walks the
 * settlement summary from the reports list. The list first holds only today's shifts; moving the
 * from-date back one day brings in yesterday's. It downloads the newest shift's PDF and checks its
 * text, then opens that shift's per-payment-type screen and downloads again after the folder is
 * deleted. Last, it checks the finished notification of shift 2's download and that no
 * notification stays when the server links to a missing file.
 */
package id.co.torretro.metapos.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.SettlementHistoryActivity;
import id.co.torretro.metapos.activity.SettlementTrxTypeHistoryActivity;
import id.co.torretro.metapos.activity.SummaryHistoryActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A supervisor's settlement summary per day, its date choice and the summary PDF. */
@RunWith(RobolectricTestRunner.class)
public class SettlementSummaryTest {

    @Test
    public void summaryPerDayAndItsPdf() throws Exception {
        TestBackend.start();
        Store.User spv = ShiftLogin.seed(Store.ROLE_SPV_TENANT);
        Store s = TestBackend.server().store();
        TestBackend.setPaidPackage(s, spv.merchantId, 2);
        // Shift times use dd-MMM-yyyy, while the from-date field shows yyyy-MM-dd.
        SimpleDateFormat shiftTime = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        Calendar day = Calendar.getInstance();
        String today = shiftTime.format(day.getTime());
        // The Calendar is changed in place: from here on it holds yesterday, which the picker and
        // the expected from-date text below reuse.
        day.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = shiftTime.format(day.getTime());
        // The arguments are opening cash, counted cash, cash in, cash out and cash sales. The
        // three shifts are made in this order, and the test later relies on their ids being 1, 2
        // and 3.
        ShiftLogin.pastShift(spv, yesterday + " 08:00", yesterday + " 17:00", 100000, 180000, 0, 0, 80000);
        ShiftLogin.pastShift(spv, today + " 08:00", today + " 12:00", 200000, 250000, 40000, 10000, 25000);
        ShiftLogin.pastShift(spv, today + " 13:00", today + " 17:00", 50000, 70000, 0, 0, 20000);

        BottomActivity main = ShiftLogin.login(spv);
        TestBackend.tap(main.findViewById(R.id.bn_main).findViewById(R.id.item1));
        TestBackend.idle(300);
        TestBackend.tap(main.findViewById(R.id.checkReport));
        TestBackend.idle(500);
        RecyclerView reports = ShiftLogin.shownRecycler(main, R.id.rvHistory);
        ShiftLogin.clickRow(reports, "Summary Transaction");
        SettlementHistoryActivity summary = ShiftLogin.follow(main, SettlementHistoryActivity.class);
        TestBackend.idle(800);

        // today's two shifts, newest first
        RecyclerView rv = summary.findViewById(R.id.rvShiftHistory);
        // The default range starts today, so yesterday's shift 1 is left out.
        assertEquals(2, rv.getAdapter().getItemCount());

        // the from-date picked back to yesterday adds yesterday's shift
        TestBackend.tap(summary.findViewById(R.id.input_from));
        TestBackend.idle(100);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months and DatePickerDialog months both count from zero, so the fields pass
        // straight across.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        TestBackend.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.idle(800);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime()),
                ((EditText) summary.findViewById(R.id.input_from)).getText().toString());
        // Shift 1 has now joined the two shifts of today.
        assertEquals(3, rv.getAdapter().getItemCount());

        // download the summary of the newest shift
        TestBackend.tap(TestBackend.row(rv, 0).findViewById(R.id.imgDownload));
        ShiftLogin.confirm();
        TestBackend.idle(1500);
        // The file name carries the shift id and the store id, under ReportSummary on external
        // storage.
        File pdf = new File(Environment.getExternalStorageDirectory(), "ReportSummary/Transaction Summary #3-" + spv.storeId + ".pdf");
        assertTrue(pdf.getPath(), pdf.exists());
        // ISO-8859-1 maps each byte to one char, so the raw PDF bytes read as text without any
        // decoding failure.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        // Difference 0 follows from shift 3: opening 50,000 + cash sales 20,000 = 70,000, exactly
        // the 70,000 counted.
        assertTrue(text, text.startsWith("%PDF") && text.contains("Opening cash 50000") && text.contains("Difference 0"));
    
        // the per-type drill-down of that shift (no menu reaches it: started by its own intent)
        Intent byType = new Intent(summary, SettlementTrxTypeHistoryActivity.class).putExtra("shift_id", 3)
                .putExtra("storeId", String.valueOf(spv.storeId));
        SettlementTrxTypeHistoryActivity types = Robolectric.buildActivity(SettlementTrxTypeHistoryActivity.class, byType).setup().get();
        RecyclerView typeRows = types.findViewById(R.id.rvShiftHistory);
        // Shift 3 only had cash sales, so it has one payment-type row.
        assertEquals(1, typeRows.getAdapter().getItemCount());
        ShiftLogin.clickRow(typeRows, "Cash");
        SummaryHistoryActivity cashSales = ShiftLogin.follow(types, SummaryHistoryActivity.class);
        // "C" is the cash code, the same one ShiftLogin.sale takes for cash sales.
        assertEquals("C", cashSales.getIntent().getStringExtra("paymentType"));

        // its download saves the summary in the same folder, also when the folder is not there yet
        assertTrue(pdf.delete() && pdf.getParentFile().delete());
        TestBackend.tap(TestBackend.row(typeRows, 0).findViewById(R.id.imgDownload));
        TestBackend.idle(100);
        TestBackend.tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.idle(1500);
        assertTrue(pdf.getPath(), pdf.exists());

        // the shift before it: its finished notification lets the PDF viewer read the file
        SettlementTrxTypeHistoryActivity earlier = Robolectric.buildActivity(SettlementTrxTypeHistoryActivity.class,
                new Intent(byType).putExtra("shift_id", 2)).setup().get();
        RecyclerView earlierRows = earlier.findViewById(R.id.rvShiftHistory);
        download(earlierRows);
        NotificationManager notices = (NotificationManager) earlier.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's PendingIntent is unwrapped to the Intent it would start for the PDF
        // viewer.
        Intent view = shadowOf(shadowOf(notices).getNotification(11).contentIntent).getSavedIntent();
        assertTrue(view.toString(), (view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // a summary whose file the server no longer has leaves no "downloading" notification behind
        TestBackend.server().router().post("api", "settlement/DownloadDocSummary", q -> {
            JsonObject gone = new JsonObject();
            gone.addProperty("result", "ok");
            gone.addProperty("pdf_link", TestBackend.server().url() + "files/gone.pdf?shift_id=2");
            return gone;
        });
        download(earlierRows);
        // The failed download must remove the notification it posted under the same id 11.
        assertNull(shadowOf(notices).getNotification(11));
    }

    /** The first row's download, confirmed. */
    private static void download(RecyclerView rows) {
        // Always takes row 0; on a per-type screen that is the shift's only row.
        TestBackend.tap(TestBackend.row(rows, 0).findViewById(R.id.imgDownload));
        TestBackend.idle(100);
        // The download starts only after the AlertDialog's positive button confirms it, and the
        // idle after it gives the download time to finish.
        TestBackend.tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.idle(1500);
    }
}
