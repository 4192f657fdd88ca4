/*
 * Shows one shift's totals broken down by payment type and lets the user download a PDF summary
 * for any one type. onCreate reads the shift and store ids from the launching intent, builds the
 * list adapter, then fills the list from the locally stored ShiftHistory row for that shift, with
 * one row per type whose amount or transaction count is non-zero. Tapping a row opens
 * SummaryHistoryActivity for that type. The download button asks for confirmation, requests a
 * document link from the settlement API, and hands the link to an AsyncTask that saves the PDF
 * under external storage and reports progress through a notification.
 */
package id.co.torretro.metapos.activity;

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
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.SettlementTrxTypeHistoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.models.SettlementTrxType;
import id.co.torretro.metapos.models.realm.PaymentMethod;
import id.co.torretro.metapos.models.realm.ShiftHistory;
import id.co.torretro.metapos.realm.ShiftHistoryHelper;
import id.co.torretro.metapos.realm.ShiftHistoryNew;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiServiceSettlement;
import id.co.torretro.metapos.rest.GetSettlementDoc;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettlementTrxTypeHistoryActivity extends BaseActivity {

    @BindView(R.id.rvShiftHistory)
    RecyclerView rvShiftHistory;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    SettlementTrxTypeHistoryAdapter settlementHistoryAdapter;

    /**
     * Backing list for the adapter; prepareShiftHistoryData clears and refills it, so its order
     * follows the paymentType array.
     */
    List<SettlementTrxType> shiftHistories = new ArrayList<>();
    /**
     * Set in prepareShiftHistoryData and read by the row click handler for the cashier id and
     * z-day; null when no stored row matches shiftId.
     */
    ShiftHistory shiftHistory;
    ShiftHistoryNew shiftHistoryNew;
    ShiftHistoryHelper shiftHistoryHelper;

    /**
     * Becomes true on the UI thread after the first Downloading toast, so later downloads from
     * this activity instance show no toast.
     */
    boolean startDownload = false;


    // Transaction types
    String[] paymentType = {"C", "O", "U", "M", "E", "G", "V", "L", "R"};


    /**
     * Read from the launch intent's shift_id extra; Bundle.getInt yields 0 if that extra is
     * missing.
     */
    int shiftId;
    String storeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trxtype_settlement_history);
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

        shiftHistoryHelper = new ShiftHistoryHelper(realm);
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with at least shift_id and storeId.
        Bundle b = getIntent().getExtras();
        shiftId = b.getInt("shift_id");
        storeId = b.getString("storeId");
        shiftHistoryNew = shiftHistoryHelper.getShiftHistory(shiftId);

        // initAdapter must run first, because prepareShiftHistoryData ends by notifying
        // settlementHistoryAdapter, which would otherwise still be null.
        initAdapter();
        prepareShiftHistoryData();


    }


    /**
     * Creates the adapter over shiftHistories with row-click and download callbacks, and attaches
     * it to the recycler view with a vertical linear layout.
     */
    private void initAdapter() {
        settlementHistoryAdapter = new SettlementTrxTypeHistoryAdapter(shiftHistories, this, new SettlementTrxTypeHistoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(SettlementTrxType Shiftviewmodel) {
                // The detail screen gets the store id, the cashier id and z-day from the stored
                // shift row, and the tapped row's payment type code.
                Intent i = new Intent(SettlementTrxTypeHistoryActivity.this, SummaryHistoryActivity.class);
                i.putExtra("storeId", storeId);
                i.putExtra("userCashierId", shiftHistory.getUserId());
                i.putExtra("zday", shiftHistory.getzDay());
                i.putExtra("paymentType", Shiftviewmodel.getPaymentTypeCode());
                startActivity(i);
            }

            @Override
            public void onDownloadClick(final SettlementTrxType item) {
                // Confirmation dialog: only the positive button starts the download, using this
                // screen's shiftId and the tapped row's code; cancel just dismisses.
                AlertDialog.Builder builder = new AlertDialog.Builder(SettlementTrxTypeHistoryActivity.this, R.style.AppCompatAlertDialogStyle);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle(getString(R.string.notice));
                builder.setMessage(getString(R.string.noticeaction));
                builder.setPositiveButton(getString(R.string.download), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        getSettlement(shiftId, item.getPaymentTypeCode());

                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog dialog = builder.create();
                // The dialog's window exists once create has run, so the rounded background is set
                // between create and show.
                dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(SettlementTrxTypeHistoryActivity.this, R.drawable.rounded_white));
                dialog.show();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvShiftHistory.setLayoutManager(linearLayoutManager);
        rvShiftHistory.setItemAnimator(new DefaultItemAnimator());
        rvShiftHistory.setAdapter(settlementHistoryAdapter);
    }


    /**
     * Requests the settlement document for one shift and payment type, authenticating with the
     * session's user code and token. The call is asynchronous, so the progress dialog shown here
     * stays up until a callback dismisses it.
     */
    public void getSettlement(int shiftid, String paymentTypeCode) {
        // The inherited progress dialog is reused across downloads and created on first use; it is
        // shown only while the activity is not finishing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(getString(R.string.downloading));
        progressDialog.setCancelable(false);
        if (!isFinishing()) {
            progressDialog.show();
        }

            ApiServiceSettlement apiService = ApiClient.getClient().create(ApiServiceSettlement.class);
        Call<GetSettlementDoc> call = apiService.getSettlementDocSummary(session.getKeyNewUserCode(), session.getKeyNewUserToken(), shiftid, paymentTypeCode);
            call.enqueue(new Callback<GetSettlementDoc>() {
                @Override
                public void onResponse(Call<GetSettlementDoc> call, Response<GetSettlementDoc> responseReg) {
                    if (responseReg.isSuccessful()) {
                        // The body's result field selects the branch: "ok" carries the PDF link,
                        // "lg" triggers CoreApplication's closeDay, and any other value carries a
                        // message to show.
                        if (responseReg.body().getResult().equalsIgnoreCase("ok")) {
                            dismissProgressDialog();
                            // The shift id is turned into a string only for the saved file's name
                            // and the notification title.
                            new DownloadFileFromURL(responseReg.body().getPdf_link(), shiftid + "", storeId).execute();
                        } else if (responseReg.body().getResult().equalsIgnoreCase("lg")) {
                            CoreApplication.getInstance().closeDay("employee detail");
                        } else {
                            dismissProgressDialog();
                            // Show the message from api
                            Toast.makeText(SettlementTrxTypeHistoryActivity.this, responseReg.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-2xx HTTP status lands here with a generic message, without reading
                        // the body.
                        dismissProgressDialog();
                        Toast.makeText(SettlementTrxTypeHistoryActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetSettlementDoc> call, Throwable t) {
                    // Log error here since request failed
                    t.printStackTrace();
                    dismissProgressDialog();
                }
            });
    }


    /**
     * Rebuilds the list from the stored ShiftHistory row for shiftId, in the order of paymentType.
     * Each code maps to an amount and count pair, and codes whose pair is all zero are skipped.
     * Example: (0, 0) for "C" and (150000, 3) for "O", with every other pair zero, yields only the
     * "O" row. With no stored row the loop never runs and the list ends empty.
     */
    private void prepareShiftHistoryData() {
        shiftHistories.clear();
        // The shift's per-type totals come from the ShiftHistory row SettlementHistoryActivity cached.
        shiftHistory = realm.where(ShiftHistory.class).equalTo("shift_id", shiftId).findFirst();
        for (int i = 0; i < paymentType.length && shiftHistory != null; i++) {
            int[] total; // amount, transactions
            switch (paymentType[i]) {
                case "C": total = new int[]{shiftHistory.getCashCount(), shiftHistory.getCashTrx()}; break;
                case "O": total = new int[]{shiftHistory.getOvoCount(), shiftHistory.getOvoTrx()}; break;
                case "U": total = new int[]{shiftHistory.getNobuCount(), shiftHistory.getNobuTrx()}; break;
                case "M": total = new int[]{shiftHistory.getMobeyCount(), shiftHistory.getMobeyTrx()}; break;
                case "E": total = new int[]{shiftHistory.getEdcCount(), shiftHistory.getEdcTrx()}; break;
                case "G": total = new int[]{shiftHistory.getGiftCount(), shiftHistory.getGiftTrx()}; break;
                case "V": total = new int[]{shiftHistory.getVoucherCount(), shiftHistory.getVoucherTrx()}; break;
                case "L": total = new int[]{shiftHistory.getOtherCount(), shiftHistory.getOtherTrx()}; break;
                // Only "R" reaches the default branch, which reads the refund amount and refund
                // count.
                default: total = new int[]{shiftHistory.getRefundAmount(), shiftHistory.getRefundCount()}; break;
            }
            if (total[0] == 0 && total[1] == 0) continue;
            // Display name: the refund string for "R", otherwise the PaymentMethod name stored
            // under the same code, falling back to the raw code when no method row exists.
            PaymentMethod method = realm.where(PaymentMethod.class).equalTo("payment_code", paymentType[i]).findFirst();
            String name = paymentType[i].equals("R") ? getString(R.string.refund)
                    : method != null ? method.getPayment_name() : paymentType[i];
            shiftHistories.add(new SettlementTrxType(name, paymentType[i], total[0], total[1]));
        }

        // One full refresh after the loop, since rows can be added or skipped in any combination.
        settlementHistoryAdapter.notifyDataSetChanged();
    }


    private void initToolbar() {
        getSupportActionBar().setTitle(getString(R.string.summarytransaction));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home (up) item goes back, and the call still falls through to the superclass
        // handler.
        if(id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Downloads the PDF at link into ReportSummary on external storage, named after shift and
     * store, with a notification that becomes tappable to open the file once writing ends.
     * checkfile stays true unless the server reports a zero length or an exception occurs, and
     * only while it is true does onPostExecute report success.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        String link, shiftid, storeid;
        boolean checkfile = true;

        public DownloadFileFromURL(String urllink, String shiftid, String storeid) {
            this.shiftid = shiftid;
            this.link = urllink;
            this.storeid = storeid;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the target directory exists before
            // the file is opened; mkdir creates only this last folder level.
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            String myDir = root + "/ReportSummary";

            File myFiles = new File(myDir);

            if (!myFiles.exists()) {
                myFiles.mkdir();
            }

        }

        @Override
        protected String doInBackground(String... f_url) {
            try {
                // The session's user code and token are appended with an ampersand, so link must
                // already contain a query string.
                URL url = new URL(link + "&user_code=" + session.getKeyNewUserCode() + "&token=" + session.getKeyNewUserToken());
                URLConnection conection = url.openConnection();
                conection.connect();
                // getContentLength returns -1 when the server sends no length, which still passes
                // the check; only an explicit zero length skips the download.
                int lenghtOfFile = conection.getContentLength();

                if (lenghtOfFile != 0) {
                    if (!startDownload) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (!isFinishing()) {
                                    Toast.makeText(getApplicationContext(), "Downloading...", Toast.LENGTH_LONG).show();
                                    startDownload = true;
                                }

                            }
                        });
                    }


                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);

                    String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ReportSummary/";
                    // This is the same path the stream below writes to; the VIEW intent is
                    // prepared before the bytes exist but is attached to the notification only
                    // after writing.
                    File file = new File(filepath + "Transaction Summary #" + shiftid + "-" + storeid + ".pdf");

                    Uri uri;
                    // From API 24 a file uri shared with another app throws
                    // FileUriExposedException, so the file is exposed through the app's
                    // FileProvider, whose authority is the package name plus ".provider"; older
                    // versions use the plain file uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(SettlementTrxTypeHistoryActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }

                    intent.setDataAndType(uri, "application/pdf");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    PendingIntent pendingIntent = PendingIntent.getActivity(SettlementTrxTypeHistoryActivity.this, 0, intent, 0);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(SettlementTrxTypeHistoryActivity.this)
                                    .setSmallIcon(R.drawable.pos_icon)
                                    .setContentTitle(shiftid + "-" + storeid)
                                    .setContentText("" + getString(R.string.downloading));
                    // Notification id 11 is reused: the completed notification below replaces this
                    // one, and the catch block cancels it.
                    notificationManager.notify(11, mBuilder.build());

                    // openStream opens a second connection for the body; the first connection
                    // served only the length check.
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);

                    OutputStream output = new FileOutputStream(filepath + "Transaction Summary" + " #" + shiftid + "-" + storeid + ".pdf");

                    byte data[] = new byte[1024];

                    int count;

                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }

                    mBuilder.setContentText("" + getString(R.string.complete));
                    mBuilder.setContentIntent(pendingIntent).setAutoCancel(true);
                    notificationManager.notify(11, mBuilder.build());

                    output.flush();
                    output.close();
                    input.close();


                } else {
                    checkfile = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Marks failure so onPostExecute skips the success toast, and removes the
                // in-progress notification.
                checkfile = false;
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(11);
            }

            // The result is ignored; the outcome reaches onPostExecute through checkfile instead.
            return null;
        }


        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

        }


        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);

            // Only success dismisses the dialog here, and nothing is shown if the activity is
            // already finishing.
            if (checkfile) {
                if (!isFinishing()) {
                    dismissProgressDialog();
                    Toast.makeText(SettlementTrxTypeHistoryActivity.this, getString(R.string.downloadcomplete), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }


}
