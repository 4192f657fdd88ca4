/*
 * Shows a dashboard web page in a WebView, building its URL from session credentials, a store id,
 * an event flag and a from/to date pair. onCreateView binds the views, picks the first store and
 * event values from the user's role, wires the two date fields and, for owners, one tab per store,
 * and then loads the first page. After that, each edit to a date field or each tab change rebuilds
 * the URL and reloads it. Once updateView has run, isChoosed stays true, so later reloads go
 * through updateView with the last link and title. The report button opens reports or a
 * subscription screen, depending on the session event id and the active package stored in Realm.
 */
package id.co.torretro.metapos.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.BuildConfig;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.ReportMobileActivity;
import id.co.torretro.metapos.activity.SubscribeTogoActivity;
import id.co.torretro.metapos.adapter.SettlementHistoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.MaterialEditTextCust;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.StoreEvent;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.models.realm.ShiftHistory;
import id.co.torretro.metapos.realm.ShiftHistoryHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetStoreEventResponse;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragment extends Fragment {
    SessionManagement session;
    List<ShiftHistory> shiftHistories = new ArrayList<>();
    ShiftHistoryHelper shiftHistoryHelper;
    Context mContext;
    boolean isTablet;
    ProgressDialog progressDialog;
    SettlementHistoryAdapter settlementHistoryAdapter;
    Realm realm;
    @BindView(R.id.progressBar)ProgressBar progressBar;
    String filter = "", filterExtra = "";
    @BindView(R.id.wvDashboard)WebView webView;
    @BindView(R.id.tabLayout)TabLayout tabLayout;
    @BindView(R.id.checkReport) LinearLayout checkReport;
    /**
     * Last URL built and loaded; each rebuild overwrites it.
     */
    String dashboardUrl="";
    /** The dashboard page the WebView opens; a setting, so a run can point it at another host. */
    public static String baseDashboardUrl = BuildConfig.dashboardUrl;
    /**
     * storechosen "0" matches the all-stores entry at index 0 of arrstoreid; eventchosen is "1"
     * when the chosen store or session has a nonzero event id, else "0".
     */
    String storechosen="", eventchosen = "";
    /**
     * Last arguments passed to updateView; an empty link means the base dashboard URL is used.
     */
    String link = "";
    boolean startDownload = false;
    /**
     * Set true by updateView and never reset here; while true, date and tab changes reload through
     * updateView.
     */
    boolean isChoosed = false;
    ArrayAdapter<String> adapterStore;
    /**
     * Parallel lists indexed by tab position (label, store id, event id); index 0 is always the
     * all-stores entry with id "0" and event "0".
     */
    List<String> arrstore, arrstoreid, arreventid;
    String linkChoose = "";
    String linkTitle = "";
    @BindView(R.id.input_from)MaterialEditTextCust inputFrom;
    @BindView(R.id.input_to)MaterialEditTextCust inputTo;
    @BindView(R.id.imageToolbar)ImageView imageToolbar;
    @BindView(R.id.toolbar)Toolbar toolbar;
    /**
     * Set to the fragment in onCreateView, so newInstance returns null until a view has been
     * created.
     */
    static DashboardFragment dashboardFragment;
    Unbinder unbinder;

    public static DashboardFragment newInstance() {

        return dashboardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu is called to hide the order and cart items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // This resource flag picks the toolbar style here and which report screen the button
        // opens.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        session = CoreApplication.getInstance().getSession();
        dashboardFragment = this;

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Tablets keep the toolbar image and an empty title; phones show the text title and hide
        // the image.
        if(isTablet){
            toolbar.setTitle("");
        }else{
            toolbar.setTitle(R.string.dashboard);
            imageToolbar.setVisibility(View.GONE);
        }

        checkReport.setVisibility(View.VISIBLE);
        checkReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A nonzero session event id opens reports at once, without the package check
                // below.
                if(session.getKeyEventId() != 0){
                    if(isTablet){
                        Intent intent = new Intent(getActivity(), ReportMobileActivity.class);
                        startActivity(intent);
                    }else{
                        ReportListFragment reportListFragment = new ReportListFragment();
                        reportListFragment.show(getChildFragmentManager(), reportListFragment.getTag());
                    }
                }else{
                    // realm is opened in onCreateView only for owners, so for other roles it is
                    // opened here on first click and closed in onDestroyView.
                    if(realm == null){
                        realm = Realm.getDefaultInstance();
                    }
                    // Takes the active package with the highest package_id; only package_id 2
                    // opens reports, and any other package or none opens the subscription screen
                    // with the same three extras.
                    id.co.torretro.metapos.models.realm.Package packageCheck = realm.where(id.co.torretro.metapos.models.realm.Package.class).equalTo("active_status", 1).sort("package_id", Sort.DESCENDING).findFirst();
                    if(packageCheck != null){
                        if(packageCheck.getPackage_id() == 2){
                            if(isTablet){
                                Intent intent = new Intent(getActivity(), ReportMobileActivity.class);
                                startActivity(intent);
                            }else{
                                ReportListFragment reportListFragment = new ReportListFragment();
                                reportListFragment.show(getChildFragmentManager(), reportListFragment.getTag());
                            }
                        }else{
                            Intent intent = new Intent(getActivity(), SubscribeTogoActivity.class);
                            intent.putExtra(Constant.MESSAGE_TEXT, getString(R.string.subsribe_to_go));
                            intent.putExtra(Constant.SUBSTOGO, true);
                            intent.putExtra(Constant.IS_ADDON, false);
                            startActivity(intent);
                        }
                    }else{
                        Intent intent = new Intent(getActivity(), SubscribeTogoActivity.class);
                        intent.putExtra(Constant.MESSAGE_TEXT, getString(R.string.subsribe_to_go));
                        intent.putExtra(Constant.SUBSTOGO, true);
                        intent.putExtra(Constant.IS_ADDON, false);
                        startActivity(intent);
                    }
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page can finish after the fragment is detached or after unbind has set
                // progressBar to null, so the swap back is skipped then.
                if ((getActivity() != null) && !getActivity().isFinishing() && progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setScrollContainer(false);
        // Owners start at store "0" and event "0"; others use the session store, with event "1"
        // only when the session event id is nonzero. The role branches below set these values
        // again.
        if(session.getKeyNewUserRole().equals(""+Constant.ROLE_OWNER_MERCHANT)){
            storechosen = "0";
        }else{
            storechosen = session.getKeyNewStoreId();
        }
        if(session.getKeyNewUserRole().equals(""+Constant.ROLE_OWNER_MERCHANT)){
            eventchosen = "0";
        }else{
            if(session.getKeyEventId()==0){
                eventchosen = "0";
            }else{
                eventchosen = "1";
            }
        }
        // Today at midnight; both date fields start with this same day, so the first range covers
        // a single day.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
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
        // The text is set before the watchers are attached, so this first fill triggers no reload.
        inputFrom.setText(Tools.formatDateServer(today.getTime()));
        inputTo.setText(Tools.formatDateServer(today.getTime()));
        inputFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every text change, including each setText from the date picker, and
                // each one reloads the page.
                if(isChoosed){
                    updateView(link, linkTitle);
                }else{
                    // Query order is Id, code, token, merchant, from, to, isEvent, with the two
                    // dates read from the fields' current text.
                    dashboardUrl =baseDashboardUrl
                            .concat("?Id=" + storechosen
                                    + "&code=" + session.getKeyNewUserCode()
                            + "&token=" + session.getKeyNewUserToken()
                            + "&merchant=" + session.getKeyNewMerchantId()
                            + "&from=" + inputFrom.getText().toString()
                            + "&to=" + inputTo.getText().toString())
                            + "&isEvent=" + eventchosen;
                    webView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    webView.loadUrl(dashboardUrl);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        inputTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(isChoosed){
                    updateView(link, linkTitle);
                }else{
                    dashboardUrl =baseDashboardUrl
                            .concat("?Id=" + storechosen
                                    + "&code=" + session.getKeyNewUserCode()
                                    + "&token=" + session.getKeyNewUserToken()
                                    + "&merchant=" + session.getKeyNewMerchantId()
                                    + "&from=" + inputFrom.getText().toString()
                                    + "&to=" + inputTo.getText().toString())
                            + "&isEvent=" + eventchosen;
                    webView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    webView.loadUrl(dashboardUrl);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Date date = today.getTime();
        if(session.getKeyNewUserRole().equals(""+Constant.ROLE_OWNER_MERCHANT)){
            realm = Realm.getDefaultInstance();
            RealmResults<NewStore> newStoreRealmResults = realm.where(NewStore.class).equalTo("status_store", Constant.ACTIVE).findAll();
            // Owners get one tab per active store; the first tab covers all stores.
            arrstore = new ArrayList<>();
            arrstore.add("All Retail Store");
            arrstoreid = new ArrayList<>();
            arrstoreid.add("0");
            arreventid = new ArrayList<>();
            arreventid.add("0");
            int i;
            // The loop is 1-based so index 0 keeps the all-stores entry; the Realm result at i-1
            // lands at list index i. For example, two active stores give three tabs, at positions
            // 0, 1 and 2.
            for(i=1;i<=newStoreRealmResults.size();i++){
                NewStore newStores = newStoreRealmResults.get(i-1);

                // The " - event name" suffix is added only for stores with a nonzero event id.
                arrstore.add(newStores.getStore_name() + (newStores.getEvent_id() != 0 ? " - " + newStores.getEvent_name() : ""));
                arrstoreid.add(String.valueOf(newStores.getStore_id()));
                arreventid.add(""+newStores.getEvent_id());
            }
            // The tabs are added before the listener is attached, so selecting the first tab when
            // it is added loads nothing; the first load comes from updateView below.
            for(String arr: arrstore){
                tabLayout.addTab(tabLayout.newTab().setText(arr));
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The selected position indexes all three parallel lists, so they must stay
                    // the same length and order as the tabs.
                    storechosen = arrstoreid.get(tabLayout.getSelectedTabPosition());
                    String eventStatus = arreventid.get(tabLayout.getSelectedTabPosition()).toString();
                    if(eventStatus.equals("0")){
                        eventchosen = "0";
                    }else{
                        eventchosen = "1";
                    }
                    if(isChoosed){
                        updateView(link, linkTitle);
                    }else{
                        // This branch uses the captured date for both ends of the range, not the
                        // text in the date fields.
                        dashboardUrl =baseDashboardUrl
                                .concat("?Id=" + storechosen
                                        + "&code=" + session.getKeyNewUserCode()
                                        + "&token=" + session.getKeyNewUserToken()
                                        + "&merchant=" + session.getKeyNewMerchantId()
                                        + "&from=" + Tools.formatDateServer(date)
                                        + "&to=" + Tools.formatDateServer(date)
                                        + "&isEvent=" + eventchosen);
                        webView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        webView.loadUrl(dashboardUrl);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Wraps arrstore so getStoreEvent can notify it after appending entries.
            adapterStore = new ArrayAdapter<>(getActivity(), R.layout.custom_spinner, arrstore);
            storechosen = "0";
            // For owners, the first load goes through updateView with an empty link: it loads the
            // base dashboard and sets isChoosed.
            updateView(link, linkTitle);
            // Asynchronous; its results are appended to the lists after the tabs above already
            // exist.
            getStoreEvent();

            tabLayout.setVisibility(View.VISIBLE);
        }else{
            storechosen = session.getKeyNewStoreId();
            if(session.getKeyEventId()!=0){
                eventchosen = "1";
            }else{
                eventchosen = "0";
            }
            // Non-owners get one load with today's date on both ends, and this branch never makes
            // tabLayout visible.
            dashboardUrl = baseDashboardUrl
                    .concat("?Id=" + storechosen
                            + "&code=" + session.getKeyNewUserCode()
                            + "&token=" + session.getKeyNewUserToken()
                            + "&merchant=" + session.getKeyNewMerchantId()
                            + "&from=" + Tools.formatDateServer(date)
                            + "&to=" + Tools.formatDateServer(date)
                            + "&isEvent=" + eventchosen);
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(dashboardUrl);
        }
        return rootView;
    }

    public void dismissProgressDialog(){
        // Does nothing once the fragment is detached; the dialog is dismissed only while showing
        // and is then dropped.
        if(getActivity()==null) return;
        if(progressDialog!=null && progressDialog.isShowing()) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showDatePickerDialog(EditText editText){
        DatePickerGenFragment dateFragment = new DatePickerGenFragment();
        // The picker gets the field to fill plus the current from-date text.
        dateFragment.setEditText(editText, inputFrom.getText().toString());
        dateFragment.show(getFragmentManager(), "datePicker");
    }

    public void getStoreEvent(){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // enqueue returns at once and the callback runs later; a null body leaves the lists
        // unchanged.
        Call<GetStoreEventResponse> call = apiService.getStoreEvent(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewUserId());
        call.enqueue(new Callback<GetStoreEventResponse>() {
            @Override
            public void onResponse(Call<GetStoreEventResponse> call, Response<GetStoreEventResponse> response) {
                GetStoreEventResponse getStoreEventResponse = response.body();
                if(getStoreEventResponse==null){
                    return;
                }
                List<StoreEvent> listStoreEvent = getStoreEventResponse.getStore();
                if(listStoreEvent!=null){
                    for(StoreEvent s : listStoreEvent ){
                        // Entries are appended after those read from Realm, in response order,
                        // with no duplicate check.
                        arrstore.add(s.getStore_name() + (s.getEvent_id() != 0 ? " - " + s.getEvent_name() : ""));
                        arrstoreid.add(""+s.getStore_id());
                        arreventid.add(""+s.getEvent_id());
                    }
                    adapterStore.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GetStoreEventResponse> call, Throwable t) {
                // A failed call is only logged, and the lists keep their Realm entries.
                t.printStackTrace();
            }
        });
    }

    /**
     * A non-empty link gets &store, &startdate and &enddate appended, so it must already carry a
     * query string; an empty link rebuilds the base URL. Either way the WebView is hidden behind
     * the progress bar until onPageFinished swaps them back.
     */
    public void updateView(String id, String title) {
        link = id;
        linkTitle = title;
        if(!link.equals("")){
            dashboardUrl = link.concat("&store=" + storechosen
                    + "&startdate=" + inputFrom.getText().toString()
                    + "&enddate=" + inputTo.getText().toString());
            // On phones the toolbar title follows the chosen link's title, or goes back to the
            // dashboard string for the base page.
            if(!isTablet){
                toolbar.setTitle(String.valueOf(linkTitle));
            }
        }else{
            dashboardUrl =baseDashboardUrl
                    .concat("?Id=" + storechosen
                            + "&code=" + session.getKeyNewUserCode()
                            + "&token=" + session.getKeyNewUserToken()
                            + "&merchant=" + session.getKeyNewMerchantId()
                            + "&from=" + inputFrom.getText().toString()
                            + "&to=" + inputTo.getText().toString())
                    + "&isEvent=" + eventchosen;
            if(!isTablet){
                toolbar.setTitle(getString(R.string.dashboard));
            }
        }
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(dashboardUrl);
        // Set after the load, so every later date or tab change reuses this link and title.
        isChoosed = true;
    }

    @Override
    public void onDestroyView() {
        // The field's Realm instance is closed here, and the field cleared for the next view.
        if(realm != null && !realm.isClosed()){
            realm.close();
        }
        realm = null;
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is why onPageFinished checks progressBar.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both items are used without a null check, so the menu must contain action_order and
        // action_cart.
        menu.findItem(R.id.action_order).setVisible(false);
        MenuItem actionCart = menu.findItem(R.id.action_cart);
        actionCart.setVisible(false);
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
    }
}
