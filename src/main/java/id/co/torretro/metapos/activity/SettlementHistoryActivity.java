/*
 * Shows the settlement (shift) summaries of one store for a date range, filtered by payment
 * method, and lets the user download a shift's summary as a PDF. onCreate builds the payment
 * method choices from Realm and sets today's date in both date fields. It wires the spinner, the
 * date fields and the swipe gesture so that each change calls getShifftHistory. That method
 * fetches shifts from the server, wipes the local ShiftHistory table, writes the returned shifts
 * back asynchronously and reloads the shiftHistories list the adapter shows. Tapping download on a
 * row asks for confirmation; getSettlement then requests a PDF link, and DownloadFileFromURL saves
 * the file to external storage and posts a notification that opens it.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.SettlementHistoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.DatePickerGenFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.models.realm.PaymentMethod;
import id.co.torretro.metapos.models.realm.ShiftHistory;
import id.co.torretro.metapos.realm.ShiftHistoryHelper;
import id.co.torretro.metapos.realm.ShiftHistoryNew;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiServiceSettlement;
import id.co.torretro.metapos.rest.GetSettlementDoc;
import id.co.torretro.metapos.rest.ShiftHistoryResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses realm, session and progressDialog without declaring them here, so they come from
 * BaseActivity.
 */
public class SettlementHistoryActivity extends BaseActivity {
    @BindView(R.id.spinnerMethod)
    Spinner spinnerMethod;
    @BindView(R.id.input_from)
    EditText inputFrom;
    @BindView(R.id.input_to)
    EditText inputTo;
    @BindView(R.id.rvShiftHistory)
    RecyclerView rvShiftHistory;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Stays null until the first setRecyclerView call creates it, which happens near the end of
     * onCreate.
     */
    SettlementHistoryAdapter settlementHistoryAdapter;
    ShiftHistoryHelper shiftHistoryHelper;
    Context mContext;
    /**
     * Set to true on the UI thread when a download with a non-zero length starts; nothing in this
     * class resets it.
     */
    boolean startDownload = false;
    /**
     * Cleared and refilled in place by setRecyclerView and prepareShiftHistoryData. The field is
     * never reassigned, so the instance passed to the adapter constructor is the one that changes.
     */
    List<ShiftHistory> shiftHistories = new ArrayList<>();
    List<ShiftHistoryNew> shiftHistoryNew = new ArrayList<>();
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Holds the "filter" intent extra; only the value "store" changes which store is used.
     */
    String filter = "";
    /**
     * Store id sent with every shift request and used in the downloaded file name. It defaults to
     * the session's store id.
     */
    String filterExtra = "";
    /**
     * arrMethod, arrMethodCode and arrMethodId are parallel lists indexed by spinner position.
     * Entry i in each describes the same method, and entry 0 is "All", "All", 0.
     */
    List<String> arrMethod = new ArrayList<>();
    List<String> arrMethodCode = new ArrayList<>();
    List<Integer> arrMethodId = new ArrayList<Integer>();
    /**
     * First Configuration row; it may be null, in which case non-owner users get only the "All"
     * method.
     */
    Configuration conf = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_history);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.summarytransaction));

        toolbar.setNavigationIcon(R.drawable.back_path);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mContext = this;
        shiftHistoryHelper = new ShiftHistoryHelper(realm);
        conf = realm.where(Configuration.class).findFirst();

        // Zeroes the time of day, so both date fields start on the current day and the first load
        // covers one day.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        inputFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(inputFrom);
            }
        });

        inputTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(inputTo);

                // Each tap on the "to" field also reattaches a fresh layout manager and the
                // existing adapter to the list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                rvShiftHistory.setLayoutManager(linearLayoutManager);
                rvShiftHistory.setItemAnimator(new DefaultItemAnimator());
                rvShiftHistory.setAdapter(settlementHistoryAdapter);
            }
        });
        // These defaults are written before the TextWatchers are added further down, so they start
        // no request; the explicit call after the watchers does the first load.
        inputFrom.setText(Tools.formatDateServer(calendar.getTime()));
        inputTo.setText(Tools.formatDateServer(calendar.getTime()));

        Bundle extras = getIntent().getExtras();
        // Overridden below only when the intent carries filter "store", in which case its
        // "storeId" extra is used instead.
        filterExtra = session.getKeyNewStoreId();
        if (extras != null) {
            filter = extras.getString("filter");
            if (filter.equals("store")) filterExtra = extras.getString("storeId");
        }

        // Seeds index 0 as the "All" entry, so spinner position 0 sends method id 0 and method
        // code "All".
        arrMethodId.clear();
        arrMethod.clear();
        arrMethodCode.clear();
        arrMethodId.add(0);
        arrMethod.add("All");
        arrMethodCode.add("All");
        // Owner merchants get the methods of the selected store's NewStore record; other roles get
        // the methods from the device Configuration.
        if (Integer.valueOf(session.getKeyNewUserRole()) == Constant.ROLE_OWNER_MERCHANT) {

            NewStore newStore = realm.where(NewStore.class)
                    .equalTo("store_id", Integer.valueOf(filterExtra))
                    .findFirst();
            if (newStore != null) {
                // payment_type is a ";"-separated list of payment ids, e.g. "1;3" gives lookups
                // for ids 1 and 3. Each segment must parse as an integer, or Integer.valueOf
                // throws.
                String[] arrPayment = newStore.getPayment_type().split(";");
                for (String payment_type : arrPayment) {
                    PaymentMethod method = realm.where(PaymentMethod.class).equalTo("payment_id", Integer.valueOf(payment_type)).findFirst();
                    // Ids with no PaymentMethod row are skipped in all three lists together, so
                    // the lists stay aligned.
                    if (method != null) {
                        arrMethod.add(method.getPayment_name());
                        arrMethodId.add(method.getPayment_id());
                        arrMethodCode.add(method.getPayment_code());
                    }
                }
            }
        }else {
            if (conf != null) {

                // A null payment type falls back to "1", a single method. Lowercasing does not
                // change digit-only ids.
                String payment_id = (conf.getPaymentType() == null) ? "1" : conf.getPaymentType().toLowerCase();
                String[] arrPayment = payment_id.split(";");
                for (String payment_type : arrPayment) {
                    PaymentMethod method = realm.where(PaymentMethod.class).equalTo("payment_id", Integer.valueOf(payment_type)).findFirst();
                    if (method != null) {
                        arrMethod.add(method.getPayment_name());
                        arrMethodId.add(method.getPayment_id());
                        arrMethodCode.add(method.getPayment_code());
                    }
                }
            }
        }

        // Only the layout is set here; the adapter is attached later by setRecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvShiftHistory.setLayoutManager(linearLayoutManager);
        rvShiftHistory.setItemAnimator(new DefaultItemAnimator());

        final ArrayAdapter<String> methodAdapter = new ArrayAdapter<String>
                (this, R.layout.custom_spinner, arrMethod);
        spinnerMethod.setAdapter(methodAdapter);
        spinnerMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Finds the index from the selected label through getPosition, which returns the
                // first matching label. If two methods share a name, the first one's id is used.
                // The adapter must already exist; setRecyclerView creates it later in onCreate,
                // before any selection callback runs.
                settlementHistoryAdapter.updatePaymentType(String.valueOf(arrMethodId.get(methodAdapter.getPosition(spinnerMethod.getSelectedItem().toString()))));
                getShifftHistory();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        inputFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the "from" text shows the refresh indicator and starts a new
                // request.
                swipeLayout.setRefreshing(true);
                getShifftHistory();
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
                // Same as the "from" field: any change to the "to" text starts a refetch.
                swipeLayout.setRefreshing(true);
                getShifftHistory();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts the first load. Retrofit delivers its callback on the main thread only after
        // onCreate returns, so setRecyclerView on the next lines creates the adapter before the
        // callback uses it.
        swipeLayout.setRefreshing(true);
        getShifftHistory();
        setRecyclerView();
        // Starts the adapter on "All", matching the spinner's first entry.
        settlementHistoryAdapter.updatePaymentType("All");
        Tools.onCreateSwipeToRefresh(swipeLayout);

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getShifftHistory();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);

    }

    public void showDatePickerDialog(EditText edittext) {
        DatePickerGenFragment newFragment = new DatePickerGenFragment();

        newFragment.setEditText(edittext, edittext.getText().toString());
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Sends the session credentials, the store in filterExtra, both date texts as shown, and the
     * method id at the spinner's current position. A successful response replaces the whole local
     * ShiftHistory table.
     */
    public void getShifftHistory() {
        ApiServiceSettlement apiServiceSettlement = ApiClient.getClient().create(ApiServiceSettlement.class);
        Call<ShiftHistoryResponse> data = apiServiceSettlement.getShiftHistory(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                filterExtra,
                session.getKeyNewUserId(),
                inputFrom.getText().toString(),
                inputTo.getText().toString(),
                arrMethodId.get(spinnerMethod.getSelectedItemPosition()));

        data.enqueue(new Callback<ShiftHistoryResponse>() {
            @Override
            public void onResponse(Call<ShiftHistoryResponse> call, final Response<ShiftHistoryResponse> response) {
                if (response.isSuccessful()) {
                    // Opens a separate Realm instance for this response. Each result branch closes
                    // it; for "ok" the close happens inside the async callbacks, so the instance
                    // stays open until the background write reports back.
                    Realm mRealm = Realm.getDefaultInstance();
                    RealmResults<ShiftHistory> collection =
                            mRealm.where(ShiftHistory.class).findAll();

                    // Every cached row is deleted before the result code is checked, so an "lg" or
                    // other result also leaves the list empty.
                    try {
                        mRealm.beginTransaction();
                        collection.deleteAllFromRealm();
                        mRealm.commitTransaction();

                    }catch (io.realm.internal.IOException e) {
                        e.printStackTrace();
                        if (mRealm.isInTransaction()) {
                            mRealm.cancelTransaction();
                        }
                    }
                    // Reloads the now-empty list at once, so stale shifts disappear while the new
                    // ones are written.
                    prepareShiftHistoryData();
                    settlementHistoryAdapter.notifyDataSetChanged();

                    // "ok" carries the shifts. "lg" ends the day through CoreApplication.closeDay.
                    // Any other result only stops the refresh indicator.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // Runs on a background thread with that thread's own Realm.
                        // copyToRealmOrUpdate inserts each shift or overwrites the row with the
                        // same primary key.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm bgRealm) {
                                bgRealm.copyToRealmOrUpdate(response.body().getShifts());

                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // Runs back on the UI thread, so the list can be reloaded from
                                // Realm and the adapter notified here.
                                prepareShiftHistoryData();
                                settlementHistoryAdapter.notifyDataSetChanged();

                                if (!isFinishing()) {
                                    if (swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }

                                // setRecyclerView reloads and notifies once more, and only while
                                // the Realm from this response is still open; that Realm is then
                                // closed.
                                if (mRealm != null && !mRealm.isClosed()) {
                                    setRecyclerView();
                                    mRealm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                error.printStackTrace();
                                if (!isFinishing() && swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                }
                                if (!mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        });
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (!isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                        mRealm.close();
                        CoreApplication.getInstance().closeDay("shift list");
                    } else {
                        if (!isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                        mRealm.close();
                    }
                }
            }

            @Override
            public void onFailure(Call<ShiftHistoryResponse> call, Throwable t) {
                t.printStackTrace();
                if (!isFinishing()) {
                    swipeLayout.setRefreshing(false);
                    new UniversalAlertDialog("Failed", R.drawable.ic_alert_new, Constant.DURATION_TYPE, SettlementHistoryActivity.this,
                            new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {
                                }

                                @Override
                                public void onNoClick(Dialog dialog) {
                                }

                                @Override
                                public void onTimeUp() {
                                }
                            }).showDialog();
                }
            }
        });
    }

    /**
     * Builds the same row adapter as setRecyclerView and sets the layout. Here the Yes button
     * calls getSettlement without dismissing the confirmation dialog first.
     */
    private void initAdapter() {

        settlementHistoryAdapter = new SettlementHistoryAdapter(shiftHistories, this, new SettlementHistoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(ShiftHistory item) {

            }

            @Override
            public void onDownloadClick(final ShiftHistory item) {
                new UniversalAlertDialog(getString(R.string.noticeaction),
                        R.drawable.ic_alert_new, Constant.YESNO_TYPE, SettlementHistoryActivity.this,
                        new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onYesClick(Dialog dialog) {
                                getSettlement(item.getShift_id());
                            }

                            @Override
                            public void onNoClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onTimeUp() {
                            }
                        }).showDialog();

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvShiftHistory.setLayoutManager(linearLayoutManager);
        rvShiftHistory.setItemAnimator(new DefaultItemAnimator());
        rvShiftHistory.setAdapter(settlementHistoryAdapter);
    }

    /**
     * Refills shiftHistories from ShiftHistoryHelper. If getListShiftHistory throws, the error is
     * logged and the list stays empty.
     */
    public void setRecyclerView() {
        try {
            shiftHistories.clear();
            shiftHistories.addAll(shiftHistoryHelper.getListShiftHistory());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first call creates the adapter with a download confirmation per row and attaches it;
        // later calls only notify it of the refilled list.
        if (settlementHistoryAdapter == null) {
            settlementHistoryAdapter = new SettlementHistoryAdapter(shiftHistories, this, new SettlementHistoryAdapter.OnItemClickListener() {
                @Override
                public void onClick(ShiftHistory item) {}

                @Override
                public void onDownloadClick(final ShiftHistory item) {
                    new UniversalAlertDialog(getString(R.string.noticeaction),
                            R.drawable.ic_alert_new, Constant.YESNO_TYPE, SettlementHistoryActivity.this,
                            new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {
                                    // Closes the confirmation before getSettlement shows its
                                    // progress dialog.
                                    dialog.dismiss();
                                    getSettlement(item.getShift_id());

                                }

                                @Override
                                public void onNoClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onTimeUp() {
                                }
                            }).showDialog();

                }
            });
            rvShiftHistory.setAdapter(settlementHistoryAdapter);
            settlementHistoryAdapter.notifyDataSetChanged();
        } else {
            settlementHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the method code, not the numeric id, at the spinner's current position. The document
     * therefore follows the filter selected now, which may differ from the one used when the list
     * was loaded.
     */
    public void getSettlement(int shiftid) {
        // One ProgressDialog is created and reused across calls. It is shown only while the
        // activity is not finishing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.setMessage(getString(R.string.downloading));
        progressDialog.setCancelable(false);
        if (!isFinishing()) progressDialog.show();

        Log.d("cekPaymentId", "position "+spinnerMethod.getSelectedItemPosition());
        Log.d("cekPaymentId", "id get "+String.valueOf(arrMethodId.get(spinnerMethod.getSelectedItemPosition())));

        ApiServiceSettlement apiServiceSettlement = ApiClient.getClient().create(ApiServiceSettlement.class);
        Call<GetSettlementDoc> data = apiServiceSettlement.getSettlementDocSummary(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                shiftid,
                arrMethodCode.get(spinnerMethod.getSelectedItemPosition()));
        data.enqueue(new Callback<GetSettlementDoc>() {
            @Override
            public void onResponse(Call<GetSettlementDoc> call, final Response<GetSettlementDoc> response) {
                if (response.isSuccessful()) {

                    // Hides progress before the download starts. DownloadFileFromURL gets the PDF
                    // link, the shift id as text and filterExtra as store id, which together form
                    // the file name.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        dismissProgressDialog();
                        new DownloadFileFromURL(response.body().getPdf_link(), shiftid + "", filterExtra).execute();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        dismissProgressDialog();
                        // "lg" ends the day through CoreApplication, with its own label.
                        CoreApplication.getInstance().closeDay("employee detail");
                    } else {
                        dismissProgressDialog();
                        // Any other result shows the server's message in a timed alert.
                        new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, SettlementHistoryActivity.this,
                                new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onYesClick(Dialog dialog) {
                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {
                                    }

                                    @Override
                                    public void onTimeUp() {
                                    }
                                }).showDialog();
                    }
                } else {
                    // A non-2xx HTTP response hides progress and shows a generic "Failed" alert.
                    dismissProgressDialog();
                    new UniversalAlertDialog("Failed", R.drawable.ic_alert_new, Constant.DURATION_TYPE, SettlementHistoryActivity.this,
                            new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {
                                }

                                @Override
                                public void onNoClick(Dialog dialog) {
                                }

                                @Override
                                public void onTimeUp() {
                                }
                            }).showDialog();
                }
            }

            @Override
            public void onFailure(Call<GetSettlementDoc> call, Throwable t) {
                // A network failure here only logs and hides progress; no alert is shown.
                t.printStackTrace();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Does the same reload as setRecyclerView but without a catch, so an exception from the helper
     * reaches the Realm callback that called it.
     */
    private void prepareShiftHistoryData() {
        shiftHistories.clear();
        shiftHistories.addAll(shiftHistoryHelper.getListShiftHistory());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case has no break, but it is the only case; after onBackPressed, the super call
        // still runs and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Downloads the PDF on a background thread. execute() is called without arguments, so the
     * link, shift id and store id come from the constructor. checkfile becomes false on a zero
     * content length or any exception, and onPostExecute uses it to decide whether to show the
     * completion alert.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String link, shiftid, storeid;
        boolean checkfile = true;

        public DownloadFileFromURL(String link, String shiftid, String storeId) {
            this.shiftid = shiftid;
            this.link = link;
            this.storeid = storeId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // mkdir creates only the ReportSummary folder directly under the external storage
            // root.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ReportSummary";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // The credentials are appended with "&", so the server link must already have a
                // query string. For example, ".../doc?id=12" becomes
                // ".../doc?id=12&user_code=...&token=...".
                URL url = new URL(link + "&user_code=" + session.getKeyNewUserCode() + "&token=" + session.getKeyNewUserToken());
                final URLConnection conection = url.openConnection();
                conection.connect();
                // getContentLength returns -1 when the length is unknown, which also passes. Only
                // an explicit zero length skips the download.
                if (conection.getContentLength() != 0) {
                    if (!startDownload) {
                        // The flag is written on the UI thread, and only while the activity is not
                        // finishing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing())
                                    startDownload = true;

                            }
                        });
                    }
                    Intent myIntent = new Intent();
                    myIntent.setAction(android.content.Intent.ACTION_VIEW);

                    // The file name depends on shift and store. Shift 12 in store 5 gives
                    // "Transaction Summary #12-5.pdf", and the same pair overwrites the earlier
                    // file.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ReportSummary/" + "Transaction Summary #" + shiftid + "-" + storeid + ".pdf");
                    Uri uriToFile = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From Android N on, the file must be shared as a content URI. The
                        // authority packageName + ".provider" must match a FileProvider declared
                        // for the app.
                        uriToFile = FileProvider.getUriForFile(SettlementHistoryActivity.this, getApplicationContext().getPackageName() + ".provider", file);

                    } else {
                        uriToFile = Uri.fromFile(file);
                    }
                    // Takes the text after the first dot in the name. "Transaction Summary
                    // #12-5.pdf" gives "pdf", which MimeTypeMap maps to application/pdf.
                    String extension = file.getName().substring(file.getName().indexOf(".") + 1);
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                    myIntent.setDataAndType(uriToFile, type);
                    // Lets the viewer that opens the intent read the content URI.
                    myIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    PendingIntent pIntent = PendingIntent.getActivity(mContext, 0, myIntent, 0);

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // Android O and later need a channel before notifying. The id "default"
                    // matches the one given to the builder below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel =
                                new NotificationChannel("default", "MetaPOS", NotificationManager.IMPORTANCE_DEFAULT);
                        notificationChannel.setDescription("SUMMARY_TRANSACTION_REPORT");
                        notificationManager.createNotificationChannel(notificationChannel);
                    }

                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, "default")
                            .setSmallIcon(R.drawable.pos_icon)
                            .setContentTitle(shiftid + "-" + storeid)
                            .setContentText("" + getString(R.string.downloading));

                    // The fixed id 11 makes the later "complete" notification replace this one,
                    // and lets the catch block cancel it. Downloads running at once share this
                    // single notification.
                    notificationManager.notify(11, mBuilder.build());

                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        // url.openStream makes a second request for the body; the first connection
                        // is used only for the length check.
                        input = new BufferedInputStream(url.openStream(), 8192);
                        output = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ReportSummary/" + "Transaction Summary #" + shiftid + "-" + storeid + ".pdf");

                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        byte data[] = new byte[1024];
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }

                        // Only the completion notification gets the open-file intent, and
                        // autoCancel removes it when tapped.
                        mBuilder.setContentText("" + getString(R.string.complete));
                        mBuilder.setContentIntent(pIntent).setAutoCancel(true);
                        notificationManager.notify(11, mBuilder.build());

                        output.flush();
                    } finally {
                        if (output != null) output.close();
                        if (input != null) input.close();
                    }
                } else {
                    checkfile = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                checkfile = false;
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(11);
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String file_url) {
            // Runs on the UI thread. The success alert appears only when checkfile is still true;
            // a failed or empty download shows no alert.
            super.onPostExecute(file_url);

            if (checkfile) {
                if (!isFinishing()) {
                    dismissProgressDialog();
                    new UniversalAlertDialog(getString(R.string.downloadcomplete), R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, SettlementHistoryActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {
                        }

                        @Override
                        public void onNoClick(Dialog dialog) {
                        }

                        @Override
                        public void onTimeUp() {
                        }
                    }).showDialog();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
