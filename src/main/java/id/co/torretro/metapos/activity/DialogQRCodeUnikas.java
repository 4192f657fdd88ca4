/*
 * Shows a payment QR image in a window sized to the screen and lets the cashier ask the payment
 * service whether that transaction has been paid. onCreate reads the image URL and amount from the
 * launching intent, builds a description from the session's transaction code and store name, and
 * loads the image; the check button calls checktransaction. Each check logs its request body
 * through submitLogPayment before sending, and on a 200 metadata code logs the returned status,
 * code and amount as a second entry. A "paid" status returns RESULT_OK and closes; back returns
 * RESULT_CANCELED.
 */
package id.co.torretro.metapos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiClientUnikas;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceUnikas;
import id.co.torretro.metapos.rest.CheckStatusTransactionResponse;
import id.co.torretro.metapos.rest.GeneralResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import retrofit2.Call;
import retrofit2.Response;

public class DialogQRCodeUnikas extends BaseActivity {
    @BindView(R.id.ivQRCodeData)
    ImageView ivQRCodeData;
    @BindView(R.id.txtDesc)
    TextView txtdesc;

    @BindView(R.id.btnCheckStatus)
    Button btnCheck;

    /**
     * imageurl is replaced in onCreate by the "image" extra, which is null if the launcher did not
     * supply it; desc is rebuilt there for the current window size.
     */
    String imageurl = "", desc = "";
    /**
     * Taken from the "amount" extra, 0 when absent, and used only for the description text here.
     */
    double amount;

    /**
     * Client for the status check, created once in onCreate from ApiClientUnikas; submitLogPayment
     * builds its own ApiService from ApiClient instead.
     */
    ApiServiceUnikas apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen metrics and the isTablet resource flag decide both the window size and whether
        // the description is split across lines.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        setContentView(R.layout.activity_dialog_qrcode_unikas);
        ButterKnife.bind(this);
        // session is set here before the getData calls below, which call toString on the result,
        // so "UTransactionCode" and "NewStoreName" must be present in the session.
        session = new SessionManagement(this);
        Intent intent = getIntent();
        imageurl = intent.getStringExtra("image");
        amount = intent.getDoubleExtra("amount", 0);

        apiService = ApiClientUnikas.getClient().create(ApiServiceUnikas.class);

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        // Groups digits in threes with the locale's grouping symbol and drops decimals, e.g.
        // 150000.0 prints as "150,000" in an English locale and "150.000" in an Indonesian one.
        DecimalFormat formatter = new DecimalFormat("#,###,###", symbols);

        int width, height;
        if (isTablet) {
            // Tablet window is 60% of screen width and 85% of height, e.g. a 1280x800 screen gives
            // 768x680, and the description stays on one line.
            width = (int) (dm.widthPixels * 0.6);
            height = (int) (dm.heightPixels * 0.85);

            desc = getString(R.string.transaction) + " " + session.getData("UTransactionCode").toString()
                    + " " + getString(R.string.in) + " " + session.getData("NewStoreName").toString() + " " +
                    getString(R.string.withamount) + " Rp " + formatter.format(amount);
        } else {
            // Phone window is 80% of width and 70% of height, and the description below puts
            // transaction, store and amount on separate lines.
            width = (int) (dm.widthPixels * 0.8);
            height = (int) (dm.heightPixels * 0.7);

            desc = getString(R.string.transaction) + " " + session.getData("UTransactionCode").toString()
                    + "\n" + getString(R.string.in) + " " + session.getData("NewStoreName").toString() + "\n" +
                    getString(R.string.withamount) + " Rp " + formatter.format(amount);
        }
        // Applied after setContentView so the size takes effect on the window holding the inflated
        // layout.
        getWindow().setLayout(width, height);

        txtdesc.setText(desc);

        // Show the placeholder first, then load the QR code image over it
        Picasso.with(this).load(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(ivQRCodeData, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                // The QR load starts only once the local placeholder is shown, and reuses that
                // drawable as its placeholder so the view does not go blank while the remote image
                // downloads.
                Picasso.with(DialogQRCodeUnikas.this).load(imageurl).placeholder(ivQRCodeData.getDrawable()).into(ivQRCodeData);
            }

            @Override
            public void onError() {
            }
        });

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checktransaction();
            }
        });


    }


    /**
     * Sends one payment-log entry authenticated with the session's user code and token; both
     * callbacks are empty, so the caller never waits for it and its outcome is not reported.
     * action and paytype are passed through unchanged.
     */
    public void submitLogPayment(String txtcode, String json, int action, int paytype) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<GeneralResponse> call = apiService.submitLogPayment(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                txtcode, action, paytype, json);
        call.enqueue(new retrofit2.Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

            }
        });
    }

    public void checktransaction() {
        // One progress dialog is reused across repeated checks; show is skipped while the activity
        // is finishing so it is not attached to a window that is closing.
        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("" + getString(R.string.checkstatus));
        progressDialog.setCancelable(false);
        if (!isFinishing()) progressDialog.show();

        final Call<CheckStatusTransactionResponse> call = apiService.checkStatusTransaction(session.getData("UTransactionCode").toString());
        // The request body is serialized before enqueue so the exact payload can be logged as an
        // ADD entry; the log call and the status call both run asynchronously with no order
        // between them.
        final String requestBody = Tools.bodyToString(call.request().body());
        submitLogPayment(session.getData("UTransactionCode").toString(), requestBody, Constant.ADD, Constant.LOG_UNIKAS_CONFIRM);

        call.enqueue(new retrofit2.Callback<CheckStatusTransactionResponse>() {
            @Override
            public void onResponse(Call<CheckStatusTransactionResponse> call, Response<CheckStatusTransactionResponse> response) {
                if (response.isSuccessful()) {
                    // Only a metadata code equal to "200", ignoring case, is acted on; any other
                    // code just dismisses the progress dialog with no message.
                    if (response.body().getMetadata().getCode().equalsIgnoreCase("200")) {

                        // Log payload is status, code and amount joined by semicolons, e.g.
                        // "paid;TRX01;150000", sent as an UPDATE keyed by the transaction code the
                        // server returned.
                        String json = response.body().getResponse().getTransactionStatus() + ";" + response.body().getResponse().getTransactionCode()
                                + ";" + response.body().getResponse().getTransactionAmount();
                        submitLogPayment(response.body().getResponse().getTransactionCode(), json, Constant.UPDATE, Constant.LOG_UNIKAS_CONFIRM);

                        // Any status other than "paid" keeps the window open and shows that status
                        // in an alert, so the cashier can press check again.
                        if (response.body().getResponse().getTransactionStatus().equalsIgnoreCase("paid")) {
                            setResult(RESULT_OK);
                            finish();
                        } else
                            Tools.alert(DialogQRCodeUnikas.this, getString(R.string.notice), getString(R.string.noticefailunikas) + " " + response.body().getResponse().getTransactionStatus());
                    }
                } else {
                    Toast.makeText(DialogQRCodeUnikas.this, getString(R.string.fail), Toast.LENGTH_LONG).show();
                }

                // Dismissed on every onResponse path, including after finish() has been called.
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<CheckStatusTransactionResponse> call, Throwable t) {
                // Covers network and conversion failures: shows the connection message and keeps
                // the QR on screen so the check can be retried.
                Toast.makeText(DialogQRCodeUnikas.this, getString(R.string.internetconnection), Toast.LENGTH_LONG).show();

                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("amount", amount);
        // Back always reports RESULT_CANCELED and closes, replacing the default back handling.
        setResult(RESULT_CANCELED);
        finish();

    }
}
