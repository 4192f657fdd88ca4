/*
 * Lets the user pick one day, from 30 days ago up to yesterday, and download that day's PDF
 * reports into a ReportMetaPOS folder on external storage, with one notification per file.
 * onCreate works out the report type and id from the session role. Each click builds a yyyyMMdd
 * key and calls getReport, which fetches the file list and runs DownloadFileFromURL on it. For
 * type "3" a pass with type "1" and the merchant id runs first, and its onPostExecute starts a
 * pass with type "2" and the store id. The task and supposeTask counters, getReportModels and
 * nextNotificationId are shared between these callbacks and the background thread.
 */
package id.co.torretro.metapos.activity;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.GetReportModel;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetReportResponse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.datePickerRpt)
    MaterialCalendarView datePicker;
    @BindView(R.id.btnDownload)
    Button btnDownload;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    Unbinder unbinder;
    /**
     * Replaced by each successful response and read by the background download loop, so a pass
     * must finish before the next response arrives.
     */
    List<GetReportModel> getReportModels;
    String role = "";
    /**
     * Type sent to the API; "3" is never sent itself but makes a click run a "1" pass with the
     * merchant id, then a "2" pass with the store id. If the role matches neither branch, type and
     * value stay empty.
     */
    String type = "";
    String value = "";
    SessionManagement session;
    ApiService api;
    /**
     * Shows the "Downloading..." toast once per click: cleared on click, set on the UI thread
     * after the toast is shown.
     */
    boolean startDownload = false;
    /**
     * task counts passes that have started; supposeTask is the number a click expects (1, or 2 for
     * type "3"), and the UI is restored only when they are equal.
     */
    int task = 0; int supposeTask = 0;
    // first notification id of the next pass; reset on each click
    int nextNotificationId = 11;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_report);
        ButterKnife.bind(this);
        getReportModels = new ArrayList<>();
        api = ApiClient.getClient().create(ApiService.class);
        session = CoreApplication.getInstance().getSession();
        setDatePicker();


        // Role values are compared as strings, so each constant is turned into a String with + ""
        // before matching.
        role = CoreApplication.getInstance().getSession().getData("NewUserRole").toString();
        if (role.equals(Constant.ROLE_OWNER_MERCHANT+"")) {
            // Store id "0" gives a single "1" pass for the merchant; any other store id gives both
            // passes.
            if(session.getKeyNewStoreId().equals("0")){
                type = "1";
                value = session.getKeyNewMerchantId();
            }else{
                type = "3";
                value = "";
            }
        } else if (role.equals(Constant.ROLE_SPV_TENANT+"")) {
            type = "2";
            value = session.getKeyNewStoreId();
        }

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDownload = false;
                nextNotificationId = 11;
                // Stays disabled until the last pass ends, a request fails or no file is available,
                // so a second click cannot start passes that overlap.
                btnDownload.setEnabled(false);

                // Month is zero-based in Calendar, hence +1. Single digits get a leading zero:
                // month 3, day 7 become "03" and "07", so the key is the year followed by "0307".
                Date date = datePicker.getSelectedDate().getDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;
                int year = calendar.get(Calendar.YEAR);

                // Both branches reset task so a new click counts from zero again.
                if (type.equals("3")){
                    // merchant report first; the store report follows once it is done
                    task = 0;
                    supposeTask = 2;
                    getReport(year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day),"1", session.getKeyNewMerchantId());
                }else {
                    task = 0;
                    supposeTask = 1;
                    getReport(year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day), type, value);
                }

            }

        });

    }


    /**
     * Sends the session's user id, code and token with the date key, type and value. On "ok" it
     * stores the file list and starts a download pass that uses the same type and date. On "lg" it
     * hands over to closeDay and leaves the progress bar and button as they are. Any other result,
     * an HTTP error or a failed call ends the click by hiding the progress bar and re-enabling the
     * button.
     */
    public void getReport(final String  date, final String type, String value) {


        progressBar.setVisibility(View.VISIBLE);
        api.getReport(session.getKeyNewUserId(),
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                date, type, value)

                .enqueue(new Callback<GetReportResponse>() {
                    @Override
                    public void onResponse(Call<GetReportResponse> call, Response<GetReportResponse> response) {
                        if (response.isSuccessful()) {
                            // The body is used without a null check, so a successful response must
                            // always carry a body with a result.
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                getReportModels = response.body().getReports();
                                // The type goes to the task so it can name the files and decide
                                // whether a store pass follows; the date becomes params[0].
                                new DownloadFileFromURL(type).execute(date);
                            } else if(response.body().getResult().equalsIgnoreCase("lg")){
                                CoreApplication.getInstance().closeDay("employee detail");
                            }else {
                                progressBar.setVisibility(View.GONE);
                                btnDownload.setEnabled(true);
                                Toast.makeText(ReportActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            btnDownload.setEnabled(true);

                            Toast.makeText(ReportActivity.this, "Failed", Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<GetReportResponse> call, Throwable t) {
                        // A network failure shows no message; only the button and progress bar are
                        // restored.
                        t.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        btnDownload.setEnabled(true);

                    }
                });
    }

    /**
     * Both ends are set to midnight. End is yesterday and start is 30 days back, so if today is
     * day 31 of a month, the range runs from day 1 to day 30, and yesterday is preselected.
     */
    public void setDatePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Date enddate =  calendar.getTime();
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -30);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date startdate =  calendar.getTime();

        datePicker.setSelectedDate(CalendarDay.from(enddate));

        datePicker.state().edit()
                .setMinimumDate(CalendarDay.from(startdate))
                .setMaximumDate(CalendarDay.from(enddate))
                .commit();


    }

    /**
     * One download pass over getReportModels for one type. checkfile becomes false when a file
     * reports zero length, which makes onPostExecute show the "not available" alert instead of
     * finishing normally.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String mType = "";
        boolean checkfile = true;

        public DownloadFileFromURL(String type) {
            mType = type;
        }

        /**
         * Both paths are made canonical, so a title containing "../" that resolves outside the
         * folder throws IOException. The loop catches it and skips that file.
         */
        private File reportFile(String dir, String name) throws IOException {
            File base = new File(dir).getCanonicalFile();
            File file = new File(base, name).getCanonicalFile();
            if (!file.getPath().startsWith(base.getPath() + File.separator)) {
                throw new IOException("Invalid report file name: " + name);
            }
            return file;
        }

        /**
         * Creates the report folder if it does not exist yet
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the loop. mkdir creates only the last folder, and its
            // result is ignored.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/ReportMetaPOS";
            File file = new File(path);
            if (!file.exists())
                file.mkdir();


        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... params) {
            // Counted at the start of the pass on the background thread; onPostExecute compares it
            // with supposeTask afterwards.
            task = task + 1;
            int i = 0;
            // shared across the reports so each finished one keeps its own notification
            int notificationId = nextNotificationId;
            // Each file gets the next id. The store pass continues after the last id of the
            // merchant pass, so it does not replace those notifications.
            for (i = 0; i < getReportModels.size(); i++) {
                String alamatFile = getReportModels.get(i).getUrlFile();

                int count;
                try {
                    // The session's user code and token are appended to the file URL as extra
                    // query parameters.
                    URL url = new URL(alamatFile+"&user_code="+session.getKeyNewUserCode()+"&token="+session.getKeyNewUserToken());
                    URLConnection conection = url.openConnection();
                    conection.connect();

                    // getContentLength gives -1 when the length is unknown, so only an exact 0
                    // ends the pass. The return skips every remaining file in the list.
                    int lenghtOfFile = conection.getContentLength();
                    if (lenghtOfFile == 0) {
                        checkfile = false;
                        return null;
                    }
                    if (!startDownload) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The toast and flag are skipped if the activity is finishing by
                                // the time this runs.
                                if (ReportActivity.this != null && !ReportActivity.this.isFinishing()) {
                                    Toast.makeText(getApplicationContext(), "Downloading...", Toast.LENGTH_LONG).show();
                                    startDownload = true;
                                }
                            }
                        });
                    }
                    Intent notifyIntent = new Intent();
                    notifyIntent.setAction(Intent.ACTION_VIEW);
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/ReportMetaPOS/";
                    // Name is title-type-date.pdf; a title "Sales" on a "1" pass gives "Sales-1-"
                    // followed by the date key and ".pdf".
                    File reportFile = reportFile(path, getReportModels.get(i).getTitle() + "-" + mType + "-" + params[0] + ".pdf");
                    // The notification opens the saved file with a PDF viewer through a file Uri.
                    notifyIntent.setDataAndType(Uri.fromFile(reportFile), "application/pdf");
                    PendingIntent intent = PendingIntent.getActivity(ReportActivity.this,
                            0, notifyIntent, 0);

                    NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ReportActivity.this)
                            .setSmallIcon(R.drawable.pos_icon)
                            .setContentTitle(getReportModels.get(i).getTitle() + "-" + params[0])
                            .setContentText(getString(R.string.downloading) + "");
                    // A "downloading" notification is posted under the current id before the copy
                    // starts.
                    mNotifyMgr.notify(notificationId, mBuilder.build());

                    // A second connection does the actual transfer; the first one was used only to
                    // read the length.
                    InputStream input = new BufferedInputStream(url.openStream(),
                            8192);
                    try {
                        OutputStream output = new FileOutputStream(reportFile);
                        try {

                            byte[] data = new byte[1024];

                            // Copies in 1 KB chunks until read returns -1 at end of stream.
                            while ((count = input.read(data)) != -1) {
                                output.write(data, 0, count);
                            }
                            mBuilder.setContentText(getString(R.string.complete) + "");
                            mBuilder.setContentIntent(intent).setAutoCancel(true);
                            // The id advances only after a full copy. With two files in the
                            // merchant pass, ids 11 and 12 are used, nextNotificationId becomes
                            // 13, and the store pass starts there.
                            notificationId++;
                            nextNotificationId = notificationId;
                            // updates the "downloading" notification of this report
                            mNotifyMgr.notify(notificationId - 1, mBuilder.build());
                            output.flush();
                        } finally {
                            output.close();
                        }
                    } finally {
                        input.close();
                    }

                } catch (Exception e) {
                    // Any failure for one file is printed and the loop moves on to the next file;
                    // that file's "downloading" notification is not updated.
                    e.printStackTrace();
                }
            }


            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
        }

        /**
         * After completing background task
         ***/
        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // Zero-length files go to the else branch. Errors caught per file still count as a
            // finished pass.
            if (checkfile) {
                if (ReportActivity.this != null && !ReportActivity.this.isFinishing()) {

                    // Only the last expected pass restores the button and progress bar and shows
                    // "complete".
                    if (task == supposeTask) {
                        btnDownload.setEnabled(true);
                        progressBar.setVisibility(View.GONE);
                        if (ReportActivity.this != null && !ReportActivity.this.isFinishing()) {
                            Toast.makeText(getApplicationContext(), getString(R.string.complete), Toast.LENGTH_SHORT).show();

                        }
                    }



                    // The activity's own type says a store pass is wanted, and mType says this was
                    // the merchant pass. The date key is rebuilt from the picker the same way the
                    // click handler builds it.
                    if (type.equals("3") && mType.equals("1")){
                        if (datePicker != null) {
                            Date date = datePicker.getSelectedDate().getDate();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            int month = calendar.get(Calendar.MONTH) + 1;
                            int year = calendar.get(Calendar.YEAR);
                            getReport(year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day),"2", session.getKeyNewStoreId());
                        }
                    }

                }
            } else {
                // Ends the click here. For type "3", a zero-length merchant file means the store
                // pass is never requested.
                if (ReportActivity.this != null && !ReportActivity.this.isFinishing()) {
                    btnDownload.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    Tools.alert(ReportActivity.this, getString(R.string.notice), getString(R.string.notavailable) + "");
                }
            }
        }
    }
}
