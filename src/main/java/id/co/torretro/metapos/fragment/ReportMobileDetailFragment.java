/*
 * Shows a web report in a WebView whose URL is a base link with store and date-range parameters
 * appended. The page reloads when either date field changes, when updateView supplies a new link,
 * and, for role "2" only, when the store spinner selection changes. That spinner lists "All Retail
 * Store" plus the active stores from Realm. During each load a progress bar replaces the WebView
 * until the page finishes. Files the page offers for download are queued with DownloadManager,
 * carrying the page's cookies. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView.
 */
package id.co.torretro.metapos.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.CustomSearchableSpinner;
import id.co.torretro.metapos.helper.MaterialEditTextCust;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.NewStore;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReportMobileDetailFragment extends Fragment {
    Unbinder unbinder;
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
     * Last URL built from link, store and dates.
     */
    String dashboardUrl="";
    /**
     * "0" selects all stores for role "2"; other roles use the session's store id.
     */
    String storechosen="";
    String eventchosen="";
    /**
     * Base report link, empty until updateView sets it; parameters are appended to it starting
     * with "&".
     */
    String link ="";

    ArrayAdapter<String> adapterStore;

    /**
     * Parallel lists indexed by spinner position: display name, store id and event id. Index 0 is
     * the "All Retail Store" entry, with ids "0".
     */
    List<String> arrstore, arrstoreid, arreventid;
    Realm realm;

    SessionManagement session;

    public ReportMobileDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_report_mobile_detail, container, false);
        // Binding must happen before any bound view is used; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        WebSettings webSettings = webView.getSettings();
        // DOM storage and JavaScript are enabled so the report page can run its scripts.
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only reveals the page while the activity is alive and the views are still bound;
                // unbinding nulls progressBar.
                if (getActivity() != null && !getActivity().isFinishing() && progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setScrollContainer(false);

        session = CoreApplication.getInstance().getSession();
        // Role "2" starts on "0" (all stores); other roles start on their own store.
        storechosen = session.getKeyNewUserRole().equals("2") ?  "0" : session.getKeyNewStoreId();

        // Today at midnight, used below as the default for both date fields.
        final java.util.Calendar now = java.util.Calendar.getInstance();
        now.set(java.util.Calendar.HOUR_OF_DAY, 0); // set hour to midnight
        now.set(java.util.Calendar.MINUTE, 0); // set minute in hour
        now.set(java.util.Calendar.SECOND, 0); // set second in minute
        now.set(java.util.Calendar.MILLISECOND, 0); // set millis in second

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                // Forwards the WebView's cookies and user agent so the download is made in the
                // same session. The file goes into the app's external Downloads directory under a
                // name guessed from the URL, disposition and MIME type, with a notification that
                // stays after completion.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setMimeType(mimetype);
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading file...");
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalFilesDir(ReportMobileDetailFragment.this.getActivity(), Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
                Toast.makeText(getActivity(), "Downloading File", //To notify the Client that the file is being downloaded
                        Toast.LENGTH_LONG).show();
            }
        });

        // Tapping a date field opens a picker instead of relying on typed input.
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

        // Defaults are set before the text watchers are attached, so filling them in does not
        // trigger loads.
        inputFrom.setText(Tools.formatDateServer(now.getTime()));
        inputTo.setText(Tools.formatDateServer(now.getTime()));

        inputFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the start date rebuilds the URL from the current store and both
                // dates. The WebView stays hidden until onPageFinished.
                dashboardUrl= link.concat("&store=" + storechosen + "&startdate=" + inputFrom.getText().toString() + "&enddate=" + inputTo.getText().toString());
                webView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                webView.loadUrl(dashboardUrl);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rebuild and reload as the start-date watcher, triggered by the end date.
                dashboardUrl= link.concat("&store=" + storechosen + "&startdate=" + inputFrom.getText().toString() + "&enddate=" + inputTo.getText().toString());
                webView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                webView.loadUrl(dashboardUrl);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Role "2" gets a store picker. This branch makes no direct loadUrl call; loads come from
        // the selection listener, the date watchers or updateView.
        if (session.getKeyNewUserRole().equals("2")){
            // Kept in a field so onDestroyView can close it.
            realm = Realm.getDefaultInstance();
            RealmResults<NewStore> result = realm.where(NewStore.class)
                    .equalTo("status_store", Constant.ACTIVE)
                    .findAll();
            arrstore  = new ArrayList<>();
            arrstore.add("All Retail Store");
            arrstoreid = new ArrayList<>();
            arrstoreid.add("0");
            arreventid = new ArrayList<>();
            arreventid.add("0");
            // Runs from 1 to size and reads i-1, so each store lands one slot after the "All"
            // entry. For example, with 3 active stores the lists hold 4 items, and spinner
            // position 2 maps to result index 1.
            for(int i = 1; i <= result.size(); i++){
                NewStore store = result.get(i-1);
                // Appends " - " and the event name when the store has a non-zero event id.
                arrstore.add(store.getStore_name() +  (store.getEvent_id() != 0 ? " - "+store.getEvent_name() : ""));
                arrstoreid.add(String.valueOf(store.getStore_id()));
                arreventid.add(store.getEvent_id() + "");
            }
            adapterStore = new ArrayAdapter<String>(getActivity(),id.co.torretro.metapos.R.layout.custom_spinner, arrstore);
            spinnerStore.setAdapter(adapterStore);
            spinnerStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Maps the spinner position to a store id; position 0 gives "0".
                    storechosen = arrstoreid.get(i);
                    dashboardUrl= link.concat("&store=" + storechosen + "&startdate=" + inputFrom.getText().toString() + "&enddate=" + inputTo.getText().toString());
                    webView.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    webView.loadUrl(dashboardUrl);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            ((CustomSearchableSpinner) spinnerStore).setPositiveButton(getString(R.string.close));
            ((CustomSearchableSpinner) spinnerStore).setTitle(getString(R.string.selectstore));
            llStore.setVisibility(View.VISIBLE);
        }else{
            // Other roles are fixed to their session store and load the report immediately.
            storechosen = session.getKeyNewStoreId();
            dashboardUrl = link.concat(("&store=" + storechosen + "&startdate=" + inputFrom.getText().toString() + "&enddate=" + inputTo.getText().toString()));
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(dashboardUrl);
        }

        return  view;
    }

    /**
     * Opens the shared date picker for the given field; both fields pass the current start date as
     * the second argument.
     */
    public void showDatePickerDialog(EditText datePck) {
        DatePickerGenFragment date = new DatePickerGenFragment();
        date.setEditText(datePck, inputFrom.getText().toString());
        date.show(getFragmentManager(), "datePicker");

    }
    @Override
    public void onDestroyView() {
        // Realm is opened only on the role "2" path, hence the null check.
        if(realm != null && !realm.isClosed())
            realm.close();
        super.onDestroyView();
        // Unbinding nulls the bound views, so later callbacks and updateView see null and skip
        // view work.
        unbinder.unbind();
    }
    /**
     * Safe to call before the view exists. In that case the dates are left empty and nothing
     * loads, but the stored link is reused by later reloads. When the views are bound, the report
     * reloads at once.
     */
    public void updateView (String link){
        this.link = link;
        if (inputFrom != null && inputTo != null) {
            dashboardUrl = this.link.concat(("&store=" + storechosen + "&startdate=" + inputFrom.getText().toString() + "&enddate=" + inputTo.getText().toString()));
        } else {
            dashboardUrl = this.link.concat(("&store=" + storechosen + "&startdate=" + "" + "&enddate=" + ""));
        }
        if (webView != null && progressBar != null){
            webView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(dashboardUrl);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
