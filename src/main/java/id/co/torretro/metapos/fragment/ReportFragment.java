/*
 * Lets the user pick one day between 30 days ago and yesterday, asks the report API for that day's
 * reports, and saves each returned PDF into a ReportMetaPOS folder on external storage, posting a
 * notification per file. The role and session decide the request type and value. For an owner with
 * a store set, type "3" becomes two requests in turn: merchant reports (type 1), then store
 * reports (type 2). getReport fills getReportModels, which a DownloadFileFromURL task then reads
 * in the background. The task and supposeTask counters decide when the button and progress bar are
 * restored.
 */
package id.co.torretro.metapos.fragment;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ReportFragment extends Fragment {

    View rootView;

    ApiService api;
    SessionManagement session;


    Unbinder unbinder;
    @BindView(R.id.datePickerRpt)
    MaterialCalendarView datePicker;
    @BindView(R.id.btnDownload)
    Button btnDownload;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Report entries from the latest successful response. Each response overwrites it, and the
     * download task's background loop reads it.
     */
    List<GetReportModel> getReportModels ;
    String role = "";
    /**
     * Request type and value are fixed in onCreateView from the role: "1" with the merchant id,
     * "2" with the store id, or "3" meaning both in sequence. Both stay empty for any other role.
     */
    String type = "";
    String value = "";

    /**
     * Set once the "Downloading..." toast has been shown, so later files from the same press do
     * not repeat it; each button press resets it.
     */
    boolean startDownload = false;
    /**
     * task counts the download tasks run since the last press, and supposeTask is how many this
     * press needs (2 for type "3", otherwise 1). The UI is restored only when the two match.
     */
    int task = 0;
    int supposeTask = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_report, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        getReportModels = new ArrayList<>();
        api = ApiClient.getClient().create(ApiService.class);
        session = CoreApplication.getInstance().getSession();
        setDatePicker();
        role = CoreApplication.getInstance().getSession().getData("NewUserRole").toString();

        // Roles are compared as strings, so the integer constants are turned into strings with
        // +"".
        if ( role.equals( Constant.ROLE_OWNER_MERCHANT+"")) {
            // With store id "0" only the merchant-level report (type 1) is requested; any other
            // store id selects type 3.
            if ( session.getKeyNewStoreId().equals("0") ) {
                type =  "1";
                value = session.getKeyNewMerchantId();
            } else{
                type =  "3";
                value = "";
            }

        } else if ( role.equals( Constant.ROLE_SPV_TENANT+"")) {
            type =  "2";
            value = session.getKeyNewStoreId();
        }

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload = false;
                // The button stays disabled until the request chain ends, so a second press cannot
                // start overlapping downloads.
                btnDownload.setEnabled(false);
                Date selectedDate = datePicker.getSelectedDate().getDate();
                Calendar cal = Calendar.getInstance();
                cal.setTime(selectedDate);
                int tahun   = cal.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, hence the +1.
                int bulan = cal.get(Calendar.MONTH)+1;
                int tanggal    = cal.get(Calendar.DAY_OF_MONTH);

                if(type.equals("3")) {
                    task = 0;
                    supposeTask = 2;
                    // The date is sent as yyyyMMdd with zero padding: month 7 and day 4 give the
                    // suffix 0704. Type 3 starts with the merchant request, and onPostExecute
                    // sends the store request afterwards.
                    getReport( tahun +""+
                            (bulan < 10 ? "0"+bulan : bulan)+""+
                            (tanggal < 10 ? "0"+tanggal : tanggal),
                            "1",
                            session.getKeyNewMerchantId());

                }else{

                    task = 0;
                    supposeTask = 1;
                    getReport( tahun +""+
                            (bulan < 10 ? "0"+bulan : bulan)+""+
                            (tanggal < 10 ? "0"+tanggal : tanggal),
                            type, value);
                }



            }
        });

        return rootView;
    }

    /**
     * Sends the report request with the user's id, code and token, and handles the reply on the
     * main thread. "ok" stores the report list and starts a DownloadFileFromURL task for it, "lg"
     * hands over to CoreApplication.closeDay, and any other result or HTTP failure shows a message
     * and restores the button and progress bar. The type passed in here, not the field, is what
     * the download task later uses in file names and to decide on a follow-up request.
     */
    public void getReport(String dt, String type, String value){

        progressBar.setVisibility(View.VISIBLE);

        api.getReport(session.getKeyNewUserId(), session.getKeyNewUserCode(),
                session.getKeyNewUserToken() , dt, type, value).enqueue(new Callback<GetReportResponse>() {
            @Override
            public void onResponse(Call<GetReportResponse> call, Response<GetReportResponse> response) {
                if ( response.isSuccessful()) {
                    if(response.body().getResult().equalsIgnoreCase("ok")){
                        getReportModels = response.body().getReports();

                        // dt is passed on so it becomes part of each saved file name.
                        new DownloadFileFromURL(type).execute(
                                dt );

                    } else if ( response.body().getResult().equalsIgnoreCase("lg")) {

                        CoreApplication.getInstance().closeDay("employee detail");

                    } else {
                        progressBar.setVisibility(View.GONE);
                        btnDownload.setEnabled(true);
                        Toast.makeText( getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    btnDownload.setEnabled(true);
                    Toast.makeText( getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetReportResponse> call, Throwable t) {
                t.printStackTrace();
                // The views are unbound once the screen is left.
                if (getView() != null) {
                    progressBar.setVisibility(View.GONE);
                    btnDownload.setEnabled(true);
                    Toast.makeText( getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Selects the start of yesterday (00:00:00) and limits the calendar to the days up to it; tmrw
     * holds yesterday's date.
     */
    public void setDatePicker(){
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date tmrw = calendar.getTime();

        Calendar calendarTmrw = Calendar.getInstance();
        // The lower bound is 30 days back, so with yesterday as the upper bound the picker offers
        // 30 selectable days.
        calendarTmrw.add(Calendar.DAY_OF_MONTH, -30);
        calendarTmrw.set(Calendar.HOUR_OF_DAY, 0);
        calendarTmrw.set(Calendar.MINUTE, 0);
        calendarTmrw.set(Calendar.SECOND, 0);
        Date dateMinimum = calendarTmrw.getTime();

        datePicker.setSelectedDate(CalendarDay.from(tmrw));
        datePicker.state().edit().setMinimumDate( CalendarDay.from(dateMinimum)).setMaximumDate(CalendarDay.from(tmrw)).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null. Callbacks that arrive afterwards check getView() or
        // datePicker before touching them.
        unbinder.unbind();
    }

    /**
     * Downloads every entry of getReportModels for one request type on a background thread. The
     * type given to the constructor goes into each file name and decides whether a type "1" run is
     * followed by the type "2" request.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        String mType = "";
        /**
         * Cleared when the server reports zero length or any download step throws. onPostExecute
         * then shows the not-available alert instead of finishing normally.
         */
        boolean checkfile = true;

        public DownloadFileFromURL(String type) {
            this.mType = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Creates the folder if it is missing; the files below are written directly into it.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ReportMetaPOS";
            File dir = new File(path);
            if(!dir.exists())
                dir.mkdir();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            // Counted on entry so onPostExecute can compare it with supposeTask.
            task++;
            // Each file gets its own notification id, starting at 11. The "downloading" and
            // "complete" updates for one file share an id, so the second replaces the first.
            int notifyID = 11;
            for(int a=0; a<getReportModels.size(); a++){

                String stringUrl = getReportModels.get(a).getUrlFile();
                File partial = null;
                try {
                    // The user code and token are appended to the report URL as query parameters.
                    URL url = new URL(stringUrl+"&user_code="+session.getKeyNewUserCode()+"&token="+session.getKeyNewUserToken());

                    URLConnection conection = url.openConnection();
                    conection.connect();
                    // getContentLength returns -1 when the server sends no length, and that is not
                    // treated as empty. Only an explicit 0 ends the whole run as unavailable.
                    int lenghtOfFile = conection.getContentLength();

                    if (lenghtOfFile == 0) {
                        checkfile = false;
                        return null;
                    }else{

                        // Notification
                        if (!startDownload) {
                            // Toasts must be shown on the UI thread. The activity may have
                            // finished by the time the runnable runs, hence the check inside it.
                            ReportFragment.this.getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        Toast.makeText(getActivity().getApplicationContext(), "Downloading...", Toast.LENGTH_LONG).show();
                                        startDownload = true; }
                                }
                            });
                        }
                        Intent resultIntent = new Intent();
                        resultIntent.setAction(android.content.Intent.ACTION_VIEW);
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ReportMetaPOS/";
                        // Saved as title-type-date.pdf, so a report titled Sales from a type 2
                        // request becomes Sales-2- followed by the date string and .pdf.
                        File file = new File(path+getReportModels.get(a).getTitle()+"-"+mType+"-"+f_url[0]+".pdf");
                        // The canonical-path check skips any report whose title would place the
                        // file outside the folder, such as a title containing ../ segments.
                        if (!isInsideFolder(new File(path), file)) {
                            continue;
                        }
                        resultIntent.setDataAndType(Uri.fromFile(file),"application/pdf");
                        // The pending intent is attached only once the file is complete, and it
                        // opens the saved PDF from the notification.
                        PendingIntent pending = PendingIntent.getActivity(getActivity(), 0, resultIntent, 0);
                        NotificationManager mNotifyManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity())
                                .setSmallIcon(R.drawable.pos_icon)
                                .setContentTitle(getReportModels.get(a).getTitle()+"-"+f_url[0])
                                .setContentText(getString(R.string.downloading)+"");
                        mNotifyManager.notify(notifyID, mBuilder.build());

                        // Download the report file
                        InputStream input = new BufferedInputStream(url.openStream(), 8192);
                        // partial marks the file as incomplete until the copy ends, so the catch
                        // block deletes a half-written PDF. It is cleared right afterwards, so
                        // later failures keep a finished file.
                        partial = file;
                        // Save the report PDF on external storage
                        try (InputStream in = input; OutputStream output = new FileOutputStream(file)) {
                            byte data[] = new byte[1024];

                            while ((count = in.read(data)) != -1) {
                                output.write(data, 0, count);
                            }

                            output.flush();
                        }
                        partial = null;

                        mBuilder.setContentText(getString(R.string.complete)+"");
                        mBuilder.setContentIntent(pending).setAutoCancel(true);
                        mNotifyManager.notify(notifyID, mBuilder.build());
                        notifyID++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (partial != null) {
                        partial.delete();
                    }
                    checkfile = false;
                    return null;
                }
            }
            return null;
        }


        /**
         * Appending the separator stops a sibling folder whose name merely starts with the same
         * text, such as ReportMetaPOSold, from passing the check.
         */
        private boolean isInsideFolder(File dir, File file) throws IOException {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        }

        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            if(checkfile){

                if(getActivity() != null  && !getActivity().isFinishing()) {
                    // With type 3 the first run leaves task at 1 against a supposeTask of 2, so
                    // the button stays disabled until the store run brings task to 2.
                    if ( task == supposeTask ) {
                        btnDownload.setEnabled(true);
                        progressBar.setVisibility(View.GONE);

                        if(getActivity() != null  && !getActivity().isFinishing()) {
                            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.complete), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                // type is the fragment's field and mType is this run's type. Only the merchant run
                // of a type 3 press starts the store request, and the store run (mType "2") ends
                // the chain.
                if(type.equals("3")) {
                    if(mType.equals("1")){

                        // datePicker is null once the view has been destroyed, and in that case
                        // the follow-up request is not sent.
                        if(datePicker != null){
                            Date selectedDate = datePicker.getSelectedDate().getDate();
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(selectedDate);
                            int tahun   = cal.get(Calendar.YEAR);
                            int bulan = cal.get(Calendar.MONTH)+1;
                            int tanggal    = cal.get(Calendar.DAY_OF_MONTH);
                            getReport( tahun +""+
                                            (bulan < 10 ? "0"+bulan : bulan)+""+
                                            (tanggal < 10 ? "0"+tanggal : tanggal),
                                    "2",
                                    session.getKeyNewStoreId());
                        }
                    }
                }

            } else {

                // On failure the UI is restored whatever the task count, and the alert reports
                // that the report is not available.
                if(getActivity() != null  && !getActivity().isFinishing()) {

                    btnDownload.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    Tools.alert(getActivity(), getString(R.string.notice), ""+getString(R.string.notavailable) );
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
