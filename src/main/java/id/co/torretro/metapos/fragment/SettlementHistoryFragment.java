/*
 * Lists shift settlement records for one store, filtered by a date range and a payment method, and
 * downloads a PDF summary for a chosen shift. onCreateView reads the session and arguments, fills
 * the payment-method lists from Realm, and wires the date fields, spinner and pull-to-refresh so
 * each change calls getShifftHistory. That call fetches shifts from the server, wipes the local
 * ShiftHistory table, stores the new rows asynchronously, and refills the shiftHistories list the
 * adapter shows. A download tap asks for confirmation, getSettlement asks the server for a PDF
 * link, and DownloadFileFromURL saves the file to external storage and posts a notification that
 * opens it.
 */
package id.co.torretro.metapos.fragment;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.SettlementHistoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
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
import io.realm.internal.IOException;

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

public class SettlementHistoryFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.rvShiftHistoryFg)
    RecyclerView rvShiftHistoryFg;
    @BindView(R.id.input_from)
    EditText inputFrom;
    @BindView(R.id.input_to)
    EditText inputTo;
    @BindView(R.id.spinnerMethod)
    Spinner spinnerMethod;

    SwipeRefreshLayout.OnRefreshListener refreshListener;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Set to true on the UI thread once a download with a non-zero length starts. doInBackground
     * checks it so it posts that flag change only while it is still false.
     */
    boolean startDownload = false;

    /**
     * The adapter is given this exact list. It is always cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged shows the new rows.
     */
    List<ShiftHistory> shiftHistories = new ArrayList<>();
    List<ShiftHistoryNew> shiftHistoryNew = new ArrayList<>();
    SettlementHistoryAdapter shiftHistoryAdapter;
    ProgressDialog progressDialog;
    SessionManagement session;
    ShiftHistoryHelper shiftHistoryHelper;
    Realm mRealm;
    /**
     * filterExtra is the store id sent with each history request and used in PDF file names.
     * filter only decides whether the arguments override that store id.
     */
    String filter = "";
    String filterExtra = "";
    /**
     * These lists stay index-aligned with the spinner rows. Index 0 is always "All" with id 0, and
     * each later index holds the name, id and code of one PaymentMethod.
     */
    List<String> arrMethod = new ArrayList<>();
    List<Integer> arrMethodId = new ArrayList<>();
    List<String> arrMethodCode = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * First Configuration row. Non-owner roles take their payment methods from its payment type
     * string.
     */
    Configuration conf = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_settlement_history, container, false);
        // Views must be bound here, before any of the view fields below are used.
        unbinder = ButterKnife.bind(this, rootView);
        session = CoreApplication.getInstance().getSession();

        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        );

        // This Realm belongs to the fragment and is closed in onDestroyView. The helper and every
        // query in this method use it.
        mRealm = Realm.getDefaultInstance();
        shiftHistoryHelper = new ShiftHistoryHelper(mRealm);
        conf = mRealm.where(Configuration.class).findFirst();

        // Midnight today, so both date fields start on today's date in the server format.
        Calendar calendar = Calendar.getInstance();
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
            }
        });

        // The text is set before the TextWatchers are added further down, so these starting values
        // do not start extra requests.
        inputFrom.setText(Tools.formatDateServer(calendar.getTime()));
        inputTo.setText(Tools.formatDateServer(calendar.getTime()));


        // The store id defaults to the session store. When arguments are present, filter.equals is
        // called on them, so a bundle passed here is expected to carry a "filter" string. The
        // value "store" switches to the "storeId" argument.
        Bundle intent = getArguments();
        filterExtra = session.getKeyNewStoreId();
        if (intent != null) {
            filter = intent.getString("filter");
            if (filter.equals("store")) {
                filterExtra = intent.getString("storeId");
            }
        }

        // The fields outlive the view, so the lists are cleared before refilling. Without this,
        // recreating the view would add a second "All" and repeat every method.
        arrMethod.clear();
        arrMethod.add("All");
        arrMethodCode.clear();
        arrMethodCode.add("All");
        arrMethodId.clear();
        arrMethodId.add(0);


        // Owners get methods from the store's payment_type string, and everyone else gets them
        // from the configuration. For example, "1;3" leads to lookups for payment_id 1 and 3. An
        // id with no PaymentMethod row is skipped for all three lists together, so they stay
        // aligned. Integer.valueOf needs filterExtra and each part to be numeric.
        if (Integer.valueOf(session.getKeyNewUserRole()) == Constant.ROLE_OWNER_MERCHANT) {
            NewStore newStore = mRealm.where(NewStore.class).equalTo("store_id", Integer.valueOf(filterExtra)).findFirst();
            if (newStore != null) {
                String[] arrStore = newStore.getPayment_type().split(";");
                for (String id_method : arrStore) {
                    PaymentMethod paymentMethod =
                            mRealm.where(PaymentMethod.class)
                                    .equalTo("payment_id", Integer.valueOf(id_method))
                                    .findFirst();
                    if (paymentMethod != null) {
                        arrMethod.add(paymentMethod.getPayment_name());
                        arrMethodId.add(paymentMethod.getPayment_id());
                        arrMethodCode.add(paymentMethod.getPayment_code());
                    }
                }
            }
        } else {
            if (conf != null) {
                // A missing payment type falls back to "1", so at least the method with id 1 is
                // looked up.
                String paymentType = conf.getPaymentType() == null ? "1" : conf.getPaymentType().toLowerCase();
                String[] arrType = paymentType.split(";");
                for (String id_method : arrType) {
                    PaymentMethod paymentMethod =
                            mRealm.where(PaymentMethod.class)
                                    .equalTo("payment_id", Integer.valueOf(id_method))
                                    .findFirst();

                    if (paymentMethod != null) {
                        arrMethod.add(paymentMethod.getPayment_name());
                        arrMethodId.add(paymentMethod.getPayment_id());
                        arrMethodCode.add(paymentMethod.getPayment_code());
                    }
                }
            }
        }


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvShiftHistoryFg.setLayoutManager(mLayoutManager);
        rvShiftHistoryFg.setItemAnimator(new DefaultItemAnimator());


        final ArrayAdapter<String> adaptermethod = new ArrayAdapter<>(getActivity(),
                R.layout.custom_spinner, arrMethod);
        spinnerMethod.setAdapter(adaptermethod);
        spinnerMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected name is mapped back to its index with getPosition, and that index
                // is used to read the id. If two methods share a name, the first one's id is used.
                // The id goes to the adapter as a string, and then the list is fetched again.
                shiftHistoryAdapter.updatePaymentType(String.valueOf(arrMethodId.get(adaptermethod.getPosition(spinnerMethod.getSelectedItem().toString()))));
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
                // Each text change in either date field starts a new request with the current
                // range and method.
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
                swipeLayout.setRefreshing(true);
                getShifftHistory();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The first request is sent before setRecyclerView creates the adapter. Retrofit delivers
        // the response later on the main thread, and by then the adapter exists.
        swipeLayout.setRefreshing(true);
        getShifftHistory();
        setRecyclerView();
        shiftHistoryAdapter.updatePaymentType("All");
        Tools.onCreateSwipeToRefresh(swipeLayout);

        // Pull-to-refresh repeats the fetch with the current dates, store and method.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getShifftHistory();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);
        return rootView;
    }

    public void showDatePickerDialog(EditText editText) {
        // Gives the picker the field and its current text, and shows it under the tag
        // "datePicker".
        DatePickerGenFragment dialogFragment = new DatePickerGenFragment();
        // Each picker is given the current date of the field it edits.
        dialogFragment.setEditText(editText, editText.getText().toString());
        dialogFragment.show(getFragmentManager(), "datePicker");
    }


    /**
     * Sends user code, token, merchant id, the store in filterExtra, user id, both date strings,
     * and the method id at the spinner position. Position 0 sends id 0 for "All". The response
     * replaces the whole local ShiftHistory table with the returned shifts.
     */
    public void getShifftHistory() {
        ApiServiceSettlement apiService = ApiClient.getClient().create(ApiServiceSettlement.class);
        Call<ShiftHistoryResponse> call = apiService.getShiftHistory(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(), session.getKeyNewMerchantId(), filterExtra,
                session.getKeyNewUserId(), inputFrom.getText().toString(), inputTo.getText().toString(),
                arrMethodId.get(spinnerMethod.getSelectedItemPosition()));


        call.enqueue(new Callback<ShiftHistoryResponse>() {
            @Override
            public void onResponse(Call<ShiftHistoryResponse> call, final Response<ShiftHistoryResponse> response) {
                // The screen was left: its Realm is closed and its views are unbound.
                if (getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // This is a separate Realm instance for this callback. It is closed in the
                    // async success or error handler, or right away on any other result.
                    final Realm mRealm = Realm.getDefaultInstance();
                    // All local shifts are deleted before the new ones are stored. The table
                    // therefore holds only the latest query's result, and an "ok" with no shifts
                    // leaves it empty.
                    RealmResults<ShiftHistory> shiftToDelete = mRealm.where(ShiftHistory.class).findAll();
                    try {
                        mRealm.beginTransaction();
                        shiftToDelete.deleteAllFromRealm();
                        mRealm.commitTransaction();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (mRealm.isInTransaction())
                            mRealm.cancelTransaction();
                    }

                    // The list is reloaded right after the delete, so the adapter stops holding
                    // rows that were just removed.
                    prepareShiftHistoryData();
                    shiftHistoryAdapter.notifyDataSetChanged();

                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // The copy runs on a background thread with its own Realm.
                        // copyToRealmOrUpdate inserts each shift or replaces the row with the same
                        // primary key.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(response.body().getShifts());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // If the view is gone, only the callback's Realm is closed. No UI
                                // is touched.
                                if (getView() == null) {
                                    mRealm.close();
                                    return;
                                }
                                prepareShiftHistoryData();
                                shiftHistoryAdapter.notifyDataSetChanged();
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    if (swipeLayout.isRefreshing())
                                        swipeLayout.setRefreshing(false);
                                }
                                // setRecyclerView reloads the list and notifies the adapter once
                                // more, and then the callback Realm is closed.
                                if (mRealm != null && !mRealm.isClosed()) {
                                    setRecyclerView();
                                    mRealm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                error.printStackTrace();
                                if (getView() != null && getActivity() != null && !getActivity().isFinishing()) {
                                    if (swipeLayout.isRefreshing())
                                        swipeLayout.setRefreshing(false);
                                }
                                if (!mRealm.isClosed())
                                    mRealm.close();
                            }
                        });
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing())
                                swipeLayout.setRefreshing(false);
                        }
                        mRealm.close();
                        CoreApplication.getInstance().closeDay("shift list");

                    } else {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing())
                                swipeLayout.setRefreshing(false);
                        }
                        mRealm.close();
                    }

                }
            }

            @Override
            public void onFailure(Call<ShiftHistoryResponse> call, Throwable t) {
                t.printStackTrace();
                // On a network failure the spinner stops and "Failed" is shown, but only while the
                // view and activity are still alive.
                if (getView() != null && getActivity() != null && !getActivity().isFinishing()) {
                    swipeLayout.setRefreshing(false);
                    Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Refills the shared list from the helper. The list is cleared before the read, so if
     * getListShiftHistory throws, the list stays empty rather than keeping old rows.
     */
    public void setRecyclerView() {
        try {
            shiftHistories.clear();
            shiftHistories.addAll(shiftHistoryHelper.getListShiftHistory());
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The adapter is created on the first call only, and later calls just notify it. A tap on
        // download asks for confirmation, and Yes requests the settlement document for that row's
        // shift id.
        if (shiftHistoryAdapter == null) {

            shiftHistoryAdapter = new SettlementHistoryAdapter(shiftHistories, getActivity(), new SettlementHistoryAdapter.OnItemClickListener() {
                @Override
                public void onDownloadClick(final ShiftHistory item) {
                    new UniversalAlertDialog(getString(R.string.noticeaction),
                            R.drawable.ic_alert_new,
                            Constant.YESNO_TYPE,
                            getActivity(),
                            new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog mDialog) {
                                    mDialog.dismiss();
                                    getSettlement(item.getShift_id());
                                }

                                @Override
                                public void onNoClick(Dialog mDialog) {
                                    mDialog.dismiss();
                                }

                                @Override
                                public void onTimeUp() {

                                }
                            }
                    ).showDialog();

                }

                @Override
                public void onClick(ShiftHistory item) {

                }
            });
            rvShiftHistoryFg.setAdapter(shiftHistoryAdapter);
            shiftHistoryAdapter.notifyDataSetChanged();
        } else {
            shiftHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the adapter with a standard AlertDialog as the confirmation instead. Before
     * downloading, it checks item.isValid(), because a refresh while the dialog is open can delete
     * that Realm row.
     */
    private void initAdapter() {
        shiftHistoryAdapter = new SettlementHistoryAdapter(shiftHistories, getActivity(), new SettlementHistoryAdapter.OnItemClickListener() {
            @Override
            public void onDownloadClick(final ShiftHistory item) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle(getString(R.string.notice));
                builder.setMessage(getString(R.string.noticeaction));

                builder.setPositiveButton(getString(R.string.download), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (item.isValid()) {
                            getSettlement(item.getShift_id());
                        }
                    }
                });

                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog dialog = builder.create();
                // The rounded background is applied to the dialog window after create and before
                // show.
                dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
                dialog.show();
            }

            @Override
            public void onClick(ShiftHistory item) {

            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvShiftHistoryFg.setLayoutManager(mLayoutManager);
        rvShiftHistoryFg.setItemAnimator(new DefaultItemAnimator());
        rvShiftHistoryFg.setAdapter(shiftHistoryAdapter);
    }

    /**
     * Dismisses only while the activity is alive, then nulls the field so getSettlement builds a
     * fresh dialog next time. If the activity is finishing, the field keeps its old value.
     */
    public void dismissProgressDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        }
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then asks the server for the settlement
     * document of the shift. The method id is sent as a string, for example "0" when "All" is
     * selected. The dialog is dismissed on every outcome.
     */
    public void getSettlement(final int shiftid) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(getString(R.string.downloading));
        progressDialog.setCancelable(false);

        if (!getActivity().isFinishing()) {
            progressDialog.show();
        }

        Log.d("cekPaymentId", "position " + spinnerMethod.getSelectedItemPosition());
        Log.d("cekPaymentId", "id get " + String.valueOf(arrMethodId.get(spinnerMethod.getSelectedItemPosition())));

        ApiServiceSettlement apiService;
        apiService = ApiClient.getClient().create(ApiServiceSettlement.class);
        Call<GetSettlementDoc> call = apiService.getSettlementDocSummary(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                shiftid, String.valueOf(arrMethodId.get(spinnerMethod.getSelectedItemPosition())));
        call.enqueue(new Callback<GetSettlementDoc>() {
            @Override
            public void onResponse(Call<GetSettlementDoc> call, Response<GetSettlementDoc> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        dismissProgressDialog();

                        // On "ok" the PDF link, the shift id as text, and the current store id are
                        // passed to the download task.
                        new DownloadFileFromURL(response.body().getPdf_link(), (shiftid) + "", filterExtra).execute();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        dismissProgressDialog();
                        // "lg" hands off to CoreApplication.closeDay with the label "employee
                        // detail".
                        CoreApplication.getInstance().closeDay("employee detail");
                    } else {
                        dismissProgressDialog();
                        // Any other result shows the server's message as a toast.
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dismissProgressDialog();
                    Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetSettlementDoc> call, Throwable t) {
                t.printStackTrace();
                dismissProgressDialog();
            }
        });
    }

    /**
     * An inner AsyncTask, so it reads the fragment's session and activity. onPreExecute runs on
     * the UI thread, the download in doInBackground, and the result dialog in onPostExecute.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        boolean checkfile = true;
        String shiftid;
        String link;
        String storeid;

        public DownloadFileFromURL(String link, String shift, String storeid) {
            this.shiftid = shift;
            this.link = link;
            this.storeid = storeid;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // mkdir creates only this one folder, directly under the external storage root.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ReportSummary";
            File folder = new File(path);

            if (!folder.exists()) {
                folder.mkdir();
            }
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // The credentials are appended with "&", so the link is expected to already carry
                // a query string.
                URL url = new URL(link + "&user_code=" + session.getKeyNewUserCode()
                        + "&token=" + session.getKeyNewUserToken());
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();

                // getContentLength returns -1 when the size is unknown. Only an exact 0 counts as
                // empty, so a -1 still downloads.
                if (lenghtOfFile == 0) {
                    checkfile = false;
                } else {

                    if (!startDownload) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!getActivity().isFinishing()) {
                                    startDownload = true;
                                }
                            }
                        });
                    }

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);

                    String newFolder = "/ReportSummary/";
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + newFolder;
                    // For shift 12 and store 5, the file is "Transaction Summary #12-5.pdf" in
                    // ReportSummary. A later download for the same pair overwrites it, because
                    // FileOutputStream truncates.
                    File file = new File(path + "Transaction Summary #" + shiftid + "-" + storeid + ".pdf");

                    Uri uri;
                    // From Android N, passing a file URI to another app throws, so a FileProvider
                    // URI is used there. Its authority is the package name plus ".provider" and
                    // must match a provider declared in the manifest.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }

                    // The extension is the text after the first dot in the name. "Transaction
                    // Summary #12-5.pdf" gives "pdf", which maps to the PDF MIME type.
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().indexOf(".") + 1));

                    intent.setDataAndType(uri, type);
                    // Lets the app that opens the URI read it through the provider.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, 0);

                    NotificationManager notificationManager  = (NotificationManager) getActivity().getSystemService(getActivity().NOTIFICATION_SERVICE);

                    // Android O and later require a notification channel. Creating the channel
                    // "default" again on each download does not add a second channel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String NOTIFICATION_CHANNEL_ID = "default";
                        CharSequence name = "MetaPOS";
                        String description = "SUMMARY_TRANSACTION_REPORT";
                        int importance = NotificationManager.IMPORTANCE_DEFAULT;
                        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
                        mChannel.setDescription(description);
                        notificationManager.createNotificationChannel(mChannel);
                    }
                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(getActivity(),"default")
                                    .setSmallIcon(R.drawable.pos_icon)
                                    .setContentTitle(shiftid + "-" + storeid)
                                    .setContentText("" + getString(R.string.downloading));
                    // Id 11 is reused, so the "complete" notice replaces this "downloading" one,
                    // and the catch block removes it on failure.
                    notificationManager.notify(11, mBuilder.build());

                    // The body is read from a new stream on the same URL and copied in 1024-byte
                    // chunks until read returns -1. Both streams are closed when the block ends,
                    // even on an exception.
                    try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                         OutputStream output = new FileOutputStream(path + "Transaction Summary #" + shiftid + "-" + storeid + ".pdf")) {

                        byte data[] = new byte[1024];

                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }

                        // Only the finished notice carries the view intent. Auto-cancel removes it
                        // when it is tapped to open the PDF.
                        mBuilder.setContentText("" + getString(R.string.complete));
                        mBuilder.setContentIntent(pendingIntent).setAutoCancel(true);
                        notificationManager.notify(11, mBuilder.build());

                        output.flush();
                    }
                }

            } catch (Exception e) {
                // Any exception marks the download as failed and removes notification 11, so
                // onPostExecute shows no dialog.
                e.printStackTrace();
                checkfile = false;
                if (getActivity() != null)
                    ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(11);
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);

            // checkfile becomes false for a zero content length or a failed download. In that
            // case no success dialog is shown.
            if (checkfile) {
                // The progress dialog was already dismissed in getSettlement, so the field is
                // normally null and this call does nothing. The success dialog's callbacks are all
                // empty.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dismissProgressDialog();

                    final UniversalAlertDialog alertDialog = new UniversalAlertDialog(getString(R.string.downloadcomplete),
                            R.drawable.ic_succes_withbg_new,
                            Constant.DURATION_TYPE,
                            getActivity(),
                            new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog mDialog) {

                                }

                                @Override
                                public void onNoClick(Dialog mDialog) {

                                }

                                @Override
                                public void onTimeUp() {

                                }
                            }
                    );
                    alertDialog.showDialog();
                }
            }
        }
    }

    /**
     * Same in-place reload as setRecyclerView, but without catching errors or touching the
     * adapter. Callers must notify the adapter afterwards.
     */
    private void prepareShiftHistoryData() {
        shiftHistories.clear();
        shiftHistories.addAll(shiftHistoryHelper.getListShiftHistory());
    }

    @Override
    public void onDestroyView() {
        // The fragment's Realm is closed before unbinding. After this, callbacks see a null view
        // from getView() and return early instead of touching closed Realm data or unbound views.
        if (mRealm != null && !mRealm.isClosed())
            mRealm.close();
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onClick(View v) {
    }


}
