/*
 * Runs one leg of a split payment through the Unikas QR service. It creates a remote transaction
 * for the passed amount, shows the returned QR code in a dialog at full screen brightness, and
 * marks the matching SplitPayment row paid when that dialog returns OK or a manual status check
 * reports "paid". The static PaymentFragment.checkUnikasPayment flag decides on start whether a
 * transaction is created or the QR button is only offered again. The session carries the invoice
 * number, QR URL and transaction code between these steps, and the create call's request and
 * responses are also sent to a logging endpoint.
 */
package id.co.torretro.metapos.activity.split;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BaseActivity;
import id.co.torretro.metapos.activity.DialogQRCodeUnikas;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.PaymentFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.SplitPayment;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiClientUnikas;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceUnikas;
import id.co.torretro.metapos.rest.CheckStatusTransactionResponse;
import id.co.torretro.metapos.rest.CreateTransactionResponse;
import id.co.torretro.metapos.rest.GeneralResponse;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.provider.Settings.System.SCREEN_BRIGHTNESS;
import static android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE;
import static android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;

public class SplitPaymentUnikasActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null until setContentView and bind
     * have run.
     */
    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.txtAmount) TextView txtAmount;
    @BindView(R.id.txtNoRef) EditText txtNoRef;
    @BindView(R.id.trxamount) EditText trxamount;
    @BindView(R.id.trxtime) EditText trxtime;
    @BindView(R.id.txtNotes) EditText txtNotes;
    @BindView(R.id.txtLebihKurangBayar) EditText editLebihKurangBayar;
    @BindView(R.id.tilLebihKurang) TextInputLayout tilLebihKurang;
    @BindView(R.id.txtFail) TextView txtfail;

    @BindView(R.id.btnRetry) Button btnretry;
    @BindView(R.id.btnVoid) Button btnvoid;

    @BindView(R.id.llBtnUnikas) LinearLayout llbtnunikas;
    @BindView(R.id.btninquiry) Button btninquiry;
    @BindView(R.id.llInquiryResult) LinearLayout llresult;
    @BindView(R.id.btnDone) Button btndone;
    @BindView(R.id.btnCheckStatus) Button btncheck;
    /**
     * Unikas client built in onCreate and shared by the create and status-check calls.
     */
    ApiServiceUnikas apiService;

    /**
     * Key of the SplitPayment row this leg updates, read from the "rowno" extra and 0 when that
     * extra is absent.
     */
    long rowno;
    String invoiceNo = "";
    /**
     * Boxed amount of this leg; it stays null unless the launch extras contain "amount", and it is
     * sent, shown and written to the row as is.
     */
    Double amount;

    boolean tabletSize = false;
    /**
     * System brightness saved before the QR dialog raises it to 255, the top of the 0–255 setting
     * range; -1 means no value has been read yet, which onResume uses to skip restoring.
     */
    private int brightness = -1;
    private ContentResolver cResolver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        setContentView(R.layout.activity_split_payment_unikas);
        ButterKnife.bind(this);

        int width;
        int height;
        // Sizes the window as a fraction of the screen, e.g. a 1080x1920 phone gets 864x576 (0.8
        // and 0.30), while a tablet gets 60% of the width and 85% of the height.
        if(tabletSize){
            width = (int)(dm.widthPixels*0.6);
            height = (int)(dm.heightPixels*0.85);
        } else {
            width = (int)(dm.widthPixels*0.8);
            height = (int)(dm.heightPixels*0.30);
        }

        getWindow().setLayout(width,height);

        // Grouping pattern with no fraction digits, so with comma grouping 150000.0 shows as "Rp.
        // 150,000" and any fraction is rounded away; the separator follows the device locale.
        DecimalFormatSymbols formatSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        DecimalFormat numberFormat = new DecimalFormat("#,###,###", formatSymbols);
        Bundle bundle = getIntent().getExtras();
        // Amount, row key and title are only read when "amount" is present; otherwise the labels
        // keep their layout text.
        if(bundle != null && bundle.containsKey("amount")) {
            amount = bundle.getDouble("amount", 0);
            rowno = bundle.getLong("rowno", 0);
            txtAmount.setText("Rp. " + numberFormat.format(amount));
            txtTitle.setText(bundle.getString("name"));
        }

        apiService = ApiClientUnikas.getClient().create(ApiServiceUnikas.class);

        cResolver = getContentResolver();
        // Saves the current brightness up front so it can be written back later; if the setting
        // cannot be read, brightness stays -1.
        try {
            brightness = Settings.System.getInt(cResolver, SCREEN_BRIGHTNESS);
        }catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }

        // The flag is static and is set once a create response carries the expected payload, so a
        // relaunch reuses that transaction and only shows the QR button instead of creating
        // another one.
        if(!PaymentFragment.checkUnikasPayment) {
            createtransaction();
        } else {
            btninquiry.setText(getString(R.string.fragment_unikas_showqrcode));
            btninquiry.setVisibility(View.VISIBLE);
        }

        btninquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without write access the settings screen opens and nothing else happens, so the
                // user must tap again after granting; the QR URL is read from the session entry
                // "URLQRCode".
                if (checkSystemWritePermission()) {
                    Settings.System.putInt(cResolver, SCREEN_BRIGHTNESS, 255);
                    Intent intent = new Intent(SplitPaymentUnikasActivity.this, DialogQRCodeUnikas.class);
                    intent.putExtra("image", session.getData("URLQRCode").toString());
                    intent.putExtra("amount", amount);
                    startActivityForResult(intent, 201);
                }
            }
        });

        // Polls the transaction status on demand; a "paid" answer closes the activity the same way
        // a successful QR dialog does.
        btncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checktransaction(amount);
            }
        });

        // Asks for confirmation before closing; the cancel button only dismisses the dialog.
        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SplitPaymentUnikasActivity.this);
                alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialogBuilder.setTitle(getString(R.string.confirmation));
                alertDialogBuilder.setMessage(getString(R.string.noticeclose));
                alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });

                alertDialogBuilder.setNegativeButton(
                        getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                            }
                        }
                );

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(SplitPaymentUnikasActivity.this, R.drawable.rounded_white));
                alertDialog.show();
            }
        });

    }

    /**
     * Returns true below Android M, where Settings.System.canWrite does not exist; on M and later
     * a missing grant opens the system settings screen and returns false so the caller stops.
     */
    private boolean checkSystemWritePermission() {
        boolean retVal = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            retVal = Settings.System.canWrite(this);
            if(!retVal)
            {
                openAndroidPermissionsMenu();
            }
        }
        return retVal;
    }

    /**
     * Opens the write-settings screen for this package; the user's choice is only seen when the
     * app checks canWrite again.
     */
    private void openAndroidPermissionsMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a granted request with code 0, switches brightness to manual mode so that a fixed
        // value can take effect, then re-reads the current level.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    try {
                        Settings.System.putInt(cResolver, SCREEN_BRIGHTNESS_MODE, SCREEN_BRIGHTNESS_MODE_MANUAL);
                        brightness = Settings.System.getInt(cResolver, SCREEN_BRIGHTNESS);
                    }catch (Settings.SettingNotFoundException e) {
                        Log.e("Error", "Cannot access system brightness");
                        e.printStackTrace();
                    }

                }
                break;

        }
    }

    /**
     * Creates the remote transaction and, on a usable reply, stores the QR data and opens the QR
     * dialog. The request runs asynchronously; the progress dialog is non-cancelable and is
     * dismissed in both callbacks.
     */
    public void createtransaction() {
        // The progress dialog is created on first use and reused by the status check; it is not
        // shown once the activity is finishing.
        if (progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(""+this.getString(R.string.createtransaction));
        progressDialog.setCancelable(false);
        if (!this.isFinishing()){
            progressDialog.show();
        }

        // Locale.US keeps the timestamp in ASCII digits whatever the device locale is.
        String dateInString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // A new invoice number is made on each call and stored in the core session before the
        // request goes out.
        invoiceNo = Util.generateReceiptNo(session);

        CoreApplication.getInstance().getSession().setKeyInvoice(invoiceNo);

        // Both TransactionCode and TransactionNotes carry the invoice number, tying the remote
        // transaction to the local receipt.
        Map<String, Object> data = new HashMap<>();
        data.put("MerchantCode", session.getUniMerchantCode());
        data.put("StoreCode", session.getUniStoreCode());
        data.put("PosCode", session.getUniPOSCode());
        data.put("TransactionCode", invoiceNo);
        data.put("TransactionDetail", session.getData("NewStoreName").toString());
        data.put("TransactionAmount", amount);
        data.put("TransactionNotes", invoiceNo);
        data.put("TransactionTime", dateInString);
        data.put("ValidTime", 5);
        data.put("CallbackUrl", Constant.UNIKAS_URL);
        data.put("MasterCode", Constant.UNIKAS_CODE);

        // The request body is logged with status ADD before the call is queued; both later log
        // entries use UPDATE against the same invoice.
        Call<ResponseBody> call = apiService.createTransaction(data);
        String requestContent = Tools.bodyToString(call.request().body());
        submitLogPayment(invoiceNo, requestContent, Constant.ADD, Constant.LOG_UNIKAS_QR);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()) {
                    try {
                        // An OkHttp body can be read only once, so the text is kept in
                        // responseData for logging, checks and parsing.
                        String responseData = response.body().string();
                        String responseUpdate = new String(responseData);
                        submitLogPayment(invoiceNo, responseUpdate, Constant.UPDATE, Constant.LOG_UNIKAS_QR);

                        // The reply may carry text before the JSON; only a body containing the
                        // opening {"response" key is treated as success.
                        if(responseData.contains("{\"response\"")) {
                            PaymentFragment.checkUnikasPayment = true;

                            // Cuts everything before the first {"response" key, so
                            // "abc{"response":{...}}" becomes "{"response":{...}}".
                            responseData = responseData.substring(responseData.indexOf("{\"response\""));
                            // Round-tripping through JSONObject rejects malformed JSON, which goes
                            // to the JSONException catch and leaves no QR shown, although the flag
                            // is already set.
                            JSONObject jsondata = new JSONObject(responseData);
                            responseData = jsondata.toString();
                            submitLogPayment(invoiceNo, responseData, Constant.UPDATE, Constant.LOG_UNIKAS_QR);

                            JsonParser parser = new JsonParser();
                            JsonElement mJson =  parser.parse(responseData);
                            Gson gson = new Gson();
                            // Gson maps the cleaned text onto CreateTransactionResponse to reach
                            // the QR URL and the transaction code.
                            CreateTransactionResponse data = gson.fromJson(mJson, CreateTransactionResponse.class);

                             //tampilkan imagenya
                            String UQRCode = data.getResponse().getQRCodeUrl();
                            // Stored in the session so that the show-QR button can reopen the code
                            // later.
                            session.setURLQRCode(UQRCode);
                            session.setTransactionCode(data.getResponse().getTransactionCode());

                            btninquiry.setText(getString(R.string.fragment_unikas_showqrcode));
                            btninquiry.setVisibility(View.VISIBLE);

                            // Reads the level again right before forcing 255 so that the value
                            // restored afterwards is the one in place when the QR appears.
                            cResolver = getContentResolver();
                            // Without permission the settings screen opens and the QR dialog is
                            // skipped; the now-visible button lets the user retry.
                            if (checkSystemWritePermission()) {
                                try {

                                    Settings.System.putInt(cResolver, SCREEN_BRIGHTNESS_MODE, SCREEN_BRIGHTNESS_MODE_MANUAL);
                                    brightness = Settings.System.getInt(cResolver, SCREEN_BRIGHTNESS);
                                }catch (Settings.SettingNotFoundException e) {
                                    Log.e("Error", "Cannot access system brightness");
                                    e.printStackTrace();
                                }
                                Settings.System.putInt(cResolver, SCREEN_BRIGHTNESS, 255);
                                Intent intent = new Intent(SplitPaymentUnikasActivity.this, DialogQRCodeUnikas.class);
                                intent.putExtra("image", UQRCode);
                                intent.putExtra("amount", amount);
                                startActivityForResult(intent, 201);
                            }

                        } else {
                            // With no {"response" marker the flag stays false, so the next launch
                            // tries to create a transaction again.
                            Tools.alert(SplitPaymentUnikasActivity.this,
                                    getString(R.string.notice),
                                    getString(R.string.errormerchantdata));
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(SplitPaymentUnikasActivity.this, SplitPaymentUnikasActivity.this.getString(R.string.fail), Toast.LENGTH_LONG).show();
                }

                // Runs after every onResponse outcome so that the non-cancelable dialog never
                // stays on screen.
                progressDialog.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows the connection alert; its callbacks do nothing, so the
                // user can only close it or press the create path again by relaunching.
                UniversalAlertDialog dialog = new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, SplitPaymentUnikasActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override public void onYesClick(Dialog dialog) {}
                    @Override public void onNoClick(Dialog dialog) {}
                    @Override public void onTimeUp() {}
                });
                dialog.showDialog();

                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends one log entry for an invoice with the given status and type. It runs fire-and-forget:
     * both callbacks are empty, so a logging failure never changes the payment flow.
     */
    public void submitLogPayment(String invoice, String logData, int status, int type) {
        ApiService service = ApiClient.getClient().create(ApiService.class);

        Call<GeneralResponse> call = service.submitLogPayment(session.getKeyNewUserCode(), session.getKeyNewUserToken(), invoice, status, type, logData);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

            }
            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Asks the Unikas service for the status of the transaction code in the session entry
     * "UTransactionCode" and, when it is paid, updates the local row and closes with RESULT_OK.
     * The stored field amount is what gets written.
     */
    public void checktransaction(double nominal) {
        if (progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(""+this.getString(R.string.checkstatus));
        progressDialog.setCancelable(false);
        if (!this.isFinishing()){
            progressDialog.show();
        }

        Call<CheckStatusTransactionResponse> call = apiService.checkStatusTransaction(session.getData("UTransactionCode").toString());
        call.enqueue(new Callback<CheckStatusTransactionResponse>() {
            @Override
            public void onResponse(Call<CheckStatusTransactionResponse> call, Response<CheckStatusTransactionResponse> response) {
                if (response.isSuccessful()) {
                    // Only a metadata code of "200" goes on; any other code just dismisses the
                    // progress dialog with no message.
                    if (response.body().getMetadata().getCode().equalsIgnoreCase("200")) {
                        // The status is compared case-insensitively, so "PAID" and "paid" both
                        // count as paid.
                        if (response.body().getResponse().getTransactionStatus().equalsIgnoreCase("paid")) {

                            // All row writes happen inside one Realm transaction; if no row has
                            // this rowNo, nothing is written and the activity stays open without a
                            // result.
                            SplitPayment payment = realm.where(SplitPayment.class).equalTo("rowNo", rowno).findFirst();
                            if (payment != null) {
                                realm.beginTransaction();
                                payment.setPaymentType(payment.getPaymentType());
                                payment.setStatus(Constant.STAT_SPLIT_PAID);
                                payment.setStatusName(Constant.STR_STAT_SPLIT_PAID);
                                payment.setAmount(amount);
                                payment.setAmountString(amount+"");
                                payment.setRefNo(session.getData("UTransactionCode").toString());
                                realm.commitTransaction();

                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                        } else {
                            // Any status other than paid is shown to the user as the text
                            // received.
                            Tools.alert(SplitPaymentUnikasActivity.this, getString(R.string.notice), getString(R.string.noticefailunikas) + " " + response.body().getResponse().getTransactionStatus());
                        }
                    }
                } else {
                    Toast.makeText(SplitPaymentUnikasActivity.this, SplitPaymentUnikasActivity.this.getString(R.string.fail), Toast.LENGTH_LONG).show();
                }

                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<CheckStatusTransactionResponse> call, Throwable t) {
                Toast.makeText(SplitPaymentUnikasActivity.this, SplitPaymentUnikasActivity.this.getString(R.string.internetconnection), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        });

    }

    /**
     * Handles two request codes, and only when the child activity reports RESULT_OK; any other
     * result leaves the state unchanged.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Reports a successful void using the reference number currently typed in txtNoRef.
            if (requestCode == 1709) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SplitPaymentUnikasActivity.this);
                alertDialogBuilder.setTitle(getString(R.string.notice));
                alertDialogBuilder.setMessage(getString(R.string.voidpayment) + " " + txtNoRef.getText().toString() + " " + getString(R.string.success));
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                AlertDialog dialog = alertDialogBuilder.create();
                if (!this.isFinishing()) {
                    dialog.show();
                }
            } else if(requestCode == 201) {
                // Writes back the brightness saved before the QR dialog raised it to 255.
                Settings.System.putInt(cResolver, SCREEN_BRIGHTNESS, brightness);

                if (resultCode == RESULT_OK) {
                    // Same paid update as the status check: marks the row paid, stores the amount
                    // and transaction code, then returns RESULT_OK to the caller.
                    SplitPayment payment = realm.where(SplitPayment.class).equalTo("rowNo", rowno).findFirst();
                    if (payment != null) {
                        realm.beginTransaction();
                        payment.setPaymentType(payment.getPaymentType());
                        payment.setStatus(Constant.STAT_SPLIT_PAID);
                        payment.setStatusName(Constant.STR_STAT_SPLIT_PAID);
                        payment.setAmount(amount);
                        payment.setAmountString(amount+"");
                        payment.setRefNo(session.getData("UTransactionCode").toString());
                        realm.commitTransaction();

                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume once a brightness has been read, including the return from the QR
        // dialog or the settings screen. Without write access, nothing is restored.
        if(brightness != -1) {
            cResolver = getContentResolver();
            // Settings.System.canWrite exists only from Android M, so older versions write without
            // asking.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this)) {
                Settings.System.putInt(cResolver, SCREEN_BRIGHTNESS, brightness);
            }
        }
    }
}
