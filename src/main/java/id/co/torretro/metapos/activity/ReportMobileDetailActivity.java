/*
 * Shows a web-hosted report in a WebView and reloads it whenever the store or date range changes.
 * The URL is the "link" extra with store id, start date and end date appended. onCreate wires it
 * all up: the WebViewClient hides the progress bar when a page finishes, a DownloadListener hands
 * file links to the system DownloadManager, and both date fields open a picker fragment. Users
 * whose session role is "2" pick from a spinner of active Realm stores headed by an "All Retail
 * Store" entry with id "0". Every other user is fixed to the session's store, and the report loads
 * once at the end of onCreate. The session and realm fields used here are inherited, not declared
 * in this class.
 */
package id.co.torretro.metapos.activity;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.DatePickerGenFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.CustomSearchableSpinner;
import id.co.torretro.metapos.helper.MaterialEditTextCust;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.NewStore;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReportMobileDetailActivity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.wvDashboard)
    WebView webView;
    @BindView(R.id.spinnerStore)
    Spinner spinnerStore;
    @BindView(R.id.llStore)
    LinearLayout llStore;
    @BindView(R.id.input_from)
    MaterialEditTextCust inputFrom;
    @BindView(R.id.input_to)
    MaterialEditTextCust inputTo;
    /**
     * link is the base report URL from the intent. Parameters are appended starting with "&", so
     * it is expected to carry its own query string already; nama is the toolbar title.
     */
    String link = "", nama = "";
    /**
     * Store id sent as the store parameter: "0" selects all stores for role "2", otherwise it is
     * the session's store id.
     */
    String storechosen = "";
    String dashboardUrl = "";
    int height = 0;
    /**
     * Parallel lists indexed by spinner position: display label, store id and event id. Index 0 is
     * the all-stores entry, with "0" in both id lists.
     */
    List<String> arrstore, arrstoreid, arreventid;
    ArrayAdapter<String> adapterStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_mobile_detail);
        ButterKnife.bind(ReportMobileDetailActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The activity must be started with both "link" and "title" extras; without any extras the
        // getString calls throw.
        Bundle extras = getIntent().getExtras();
        link = extras.getString("link");
        nama = extras.getString("title");

        getSupportActionBar().setTitle(nama);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The page stays hidden behind the progress bar until loading finishes. The isFinishing
        // and null checks keep a late callback from touching views after the activity is closing.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!ReportMobileDetailActivity.this.isFinishing()) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        webView.setScrollContainer(false);
        // Role "2" starts on the all-stores value "0"; the spinner selection can change it later.
        if (session.getKeyNewUserRole().equals("2")) {
            //all store
            storechosen = "0";
        } else {
            storechosen = session.getKeyNewStoreId();
        }
        // Midnight of the current day, used only to prefill both date fields with today's date.
        final Calendar startcal = Calendar.getInstance();
        startcal.set(Calendar.HOUR_OF_DAY, 0);
        startcal.set(Calendar.MINUTE, 0);
        startcal.set(Calendar.SECOND, 0);
        startcal.set(Calendar.MILLISECOND, 0);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimeType,
                                        long contentLength) {
                DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(url));

                request.setMimeType(mimeType);
                // Copies the WebView's cookies and user agent so the download is made with the
                // same session as the page that offered it.
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading file...");
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
                request.setTitle(fileName);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Every download is stored in the app's external Downloads directory under the
                // guessed file name, which is also used as the notification title.
                request.setDestinationInExternalFilesDir(ReportMobileDetailActivity.this, Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
                Toast.makeText(getApplicationContext(), "Downloading File", //To notify the Client that the file is being downloaded
                        Toast.LENGTH_LONG).show();

            }
        });
        inputFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(inputFrom);
            }
        });
        inputTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(inputTo);
            }
        });
        // Both fields are filled before the TextWatchers are attached, so this initial text does
        // not trigger a load. Moving these lines below the watchers would fire extra reloads.
        inputFrom.setText(Tools.formatDateServer(startcal.getTime()));
        inputTo.setText(Tools.formatDateServer(startcal.getTime()));
        // Each edit of either date rebuilds the full URL. For example, link "r?id=5" with store
        // "0" and dates A and B gives "r?id=5&store=0&startdate=A&enddate=B". The page is then
        // hidden and the progress bar shown until onPageFinished.
        inputFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dashboardUrl = link.concat("&store=" + storechosen + "&startdate=" + inputFrom.getText().toString() +
                        "&enddate=" + inputTo.getText().toString());
                webView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                webView.loadUrl(dashboardUrl);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rebuild and reload as the from-date watcher, so a change on either side of the
        // range refreshes the report.
        inputTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dashboardUrl = link.concat("&store=" + storechosen + "&startdate=" + inputFrom.getText().toString() +
                        "&enddate=" + inputTo.getText().toString());
                webView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                webView.loadUrl(dashboardUrl);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        startcal.getTime();
        // This branch never calls loadUrl directly. The first report here comes from the spinner
        // reporting its initial selection, position 0, which is all stores.
        if (session.getKeyNewUserRole().equals("2")) {
            RealmResults<NewStore> dataStore = realm.where(NewStore.class).equalTo("status_store", Constant.ACTIVE).findAll();

            arrstore = new ArrayList<>();
            arrstore.add("All Retail Store");

            arrstoreid = new ArrayList<>();
            arrstoreid.add("0");

            arreventid = new ArrayList<>();
            arreventid.add("0");

            // The loop starts at 1 so list index i matches Realm row i - 1, shifted by the
            // all-stores entry. A store named "A" with a non-zero event id and event "B" shows as
            // "A - B"; with event id 0 it shows as "A".
            for (int i = 1; i <= dataStore.size(); i++) {
                NewStore newStore = dataStore.get(i - 1);
                arrstore.add(newStore.getStore_name() + (newStore.getEvent_id() != 0 ? " - " + newStore.getEvent_name() : ""));
                arrstoreid.add(String.valueOf(newStore.getStore_id()));
                arreventid.add(newStore.getEvent_id() + "");
            }
            adapterStore = new ArrayAdapter<String>(this, R.layout.custom_spinner, arrstore);
            spinnerStore.setAdapter(adapterStore);
            spinnerStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    // Maps the chosen position back to its store id through the parallel list,
                    // then reloads with the current dates.
                    storechosen = arrstoreid.get(position);
                    dashboardUrl = link.concat("&store=" + storechosen + "&startdate=" + inputFrom.getText().toString() +
                            "&enddate=" + inputTo.getText().toString());
                    webView.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    webView.loadUrl(dashboardUrl);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            ((CustomSearchableSpinner) spinnerStore).setPositiveButton(getString(R.string.close));
            ((CustomSearchableSpinner) spinnerStore).setTitle(getString(R.string.selectstore));

            llStore.setVisibility(View.VISIBLE);

        } else {
            // Non-role-"2" users have no store picker, so the report loads once here using the
            // default dates.
            storechosen = session.getKeyNewStoreId();
            dashboardUrl = link.concat("&store=" + storechosen + "&startdate=" + inputFrom.getText().toString() +
                    "&enddate=" + inputTo.getText().toString());
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(dashboardUrl);
        }

    }

    /**
     * Opens the picker that writes its result into v. Whichever field is tapped, the fragment
     * receives the from-date text. The TextWatcher on v then reloads the report.
     */
    public void showDatePickerDialog(EditText v) {
        DatePickerGenFragment newFragment = new DatePickerGenFragment();
        newFragment.setEditText(v, inputFrom.getText().toString());
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes the screen; other items go to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
