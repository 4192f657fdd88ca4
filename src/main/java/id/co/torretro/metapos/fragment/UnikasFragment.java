/*
 * Takes a payment total from the fragment arguments, asks the Unikas API to create a QR
 * transaction, and shows the returned QR code in DialogQRCodeUnikas with the screen at full
 * brightness. createtransaction runs only while the static PaymentFragment.checkUnikasPayment flag
 * is false; once it is set, the view only offers a button that reopens the QR URL stored in the
 * session. The outgoing request and each response body are also sent to a logging endpoint through
 * submitLogPayment. When the QR dialog returns RESULT_OK, or checktransaction sees status "paid",
 * the payment goes to the hosting PaymentFragment or PaymentOrderFragment, found by tag "payment",
 * through saveTransaction. The user's brightness and brightness mode are kept in fields and
 * written back in onResume, onActivityResult and onDestroy.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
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
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.DialogQRCodeUnikas;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiClientUnikas;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceUnikas;
import id.co.torretro.metapos.rest.CheckStatusTransactionResponse;
import id.co.torretro.metapos.rest.CreateTransactionResponse;
import id.co.torretro.metapos.rest.GeneralResponse;

import java.io.IOException;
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

public class UnikasFragment extends Fragment {

    private Unbinder unbinder;

    @BindView(R.id.btninquiry)
    Button btninquiry;

    @BindView(R.id.btnCheckStatus)
    Button btncheck;

    @BindView(R.id.btnDone)
    Button btndone;

    @BindView(R.id.btnVoid)
    Button btnvoid;

    @BindView(R.id.btnRetry)
    Button btnretry;

    @BindView(R.id.txtFail)
    TextView txtfail;

    @BindView(R.id.llInquiryResult)
    LinearLayout llresult;

    @BindView(R.id.llBtnUnikas)
    LinearLayout llbtnunikas;

    @BindView(R.id.txtNoRef)
    EditText txtNoRef;

    @BindView(R.id.trxamount)
    EditText trxamount;

    @BindView(R.id.trxtime)
    EditText trxtime;

    @BindView(R.id.txtNotes)
    EditText txtNotes;

    @BindView(R.id.txtLebihKurangBayar)
    EditText editLebihKurangBayar;

    @BindView(R.id.tilLebihKurang)
    TextInputLayout tilLebihKurang;


    /**
     * Filled from the session keys TrxCode, TrxAmount and TrxTime when the view is created.
     */
    String lasttrxcode = "", lasttrxtime = "", lasttrxamt = "";

    /**
     * amount holds the "total" argument. It is the value that the done button and the QR dialog
     * result pass to saveTransaction.
     */
    Double amount, changedue;
    /**
     * Also read from "total". It is sent as TransactionAmount, handed to the QR dialog as
     * "amount", and passed to checktransaction by the check button.
     */
    double curramt = 0.0;
    /**
     * These start empty and are what the done button hands to session.setLastTrx.
     */
    String getamt = "", gettime = "", getcode = "";
    /**
     * Date of view creation in the yyyyMMdd pattern, with no time part.
     */
    String currdatetime;
    String createdby = "";
    Double amountPembayaran = 0.0;

    SessionManagement session;
    /**
     * One ProgressDialog is shared by createtransaction and checktransaction. It is created lazily
     * on first use and dismissed in every callback path.
     */
    ProgressDialog dialog;

    /**
     * Client for the Unikas endpoints, built in onCreateView. createtransaction and
     * checktransaction use it, so they can only run after the view has been created.
     */
    ApiServiceUnikas apiService;

    private ContentResolver cResolver;
    /**
     * Screen brightness saved before it is raised to 255. It stays -1 if it could not be read, and
     * onResume then leaves the brightness alone.
     */
    private int brightness = -1;
    /**
     * Brightness mode saved just before createtransaction forces manual mode. It stays -1 until
     * then, and onDestroy writes it back only after it has been saved.
     */
    private int brightnessMode = -1;

    /**
     * True when the arguments contain an "order" key. Saves then go to PaymentOrderFragment
     * instead of PaymentFragment.
     */
    boolean isFromOrder = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unikas, container, false);
        unbinder = ButterKnife.bind(this, view);

        // getArguments() must be non-null here. A missing "total" gives 0.0.
        amount = getArguments().getDouble("total", 0.0);
        isFromOrder = getArguments().containsKey("order");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date dateobj = new Date();
        currdatetime = sdf.format(dateobj);
        curramt = getArguments().getDouble("total");

        apiService = ApiClientUnikas.getClient().create(ApiServiceUnikas.class);
        session = new SessionManagement(getActivity());

        lasttrxcode = session.getData("TrxCode").toString();
        lasttrxamt = session.getData("TrxAmount").toString();
        lasttrxtime = session.getData("TrxTime").toString();

        // Both buttons start hidden. btninquiry is shown again as "show QR code" once a
        // transaction exists, while btncheck is not made visible in this class.
        btninquiry.setVisibility(View.GONE);
        btncheck.setVisibility(View.GONE);
        cResolver = getActivity().getContentResolver();
        // The brightness is read before anything changes it, so that onResume and the QR result
        // can restore it. If the setting is missing, the value stays -1.
        try {
            brightness = Settings.System.getInt(cResolver,
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }
        // A false flag means no QR transaction has been created in this payment flow yet, so one
        // is requested now. A true flag means the session already holds a QR URL, so the user is
        // only offered a way to reopen it.
        if (!PaymentFragment.checkUnikasPayment) {
            createtransaction();
        } else {
            btninquiry.setText(getString(R.string.fragment_unikas_showqrcode));
            btninquiry.setVisibility(View.VISIBLE);
        }


        btninquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without write-settings permission, this opens the system settings screen and
                // returns false. The user must grant it and tap again.
                if (checkSystemWritePermission()) {
                    // Full brightness (255) is set before the QR code is shown so that it scans
                    // reliably.
                    Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
                    Intent intent = new Intent(UnikasFragment.this.getActivity(), DialogQRCodeUnikas.class);
                    intent.putExtra("image", session.getData("URLQRCode").toString());
                    intent.putExtra("amount", curramt);
                    // Request code 201 routes the dialog result to the branch in onActivityResult
                    // that restores brightness and saves the payment.
                    startActivityForResult(intent, 201);
                }
            }
        });
        btncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checktransaction(curramt);
            }
        });
        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle(getString(R.string.confirmation));
                builder.setMessage(getString(R.string.noticeclose));
                builder.setPositiveButton(
                        getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                // Before saving, the last transaction is recorded in the session.
                                // The save uses the reference typed into txtNoRef, the total from
                                // "total", 0.0 change and a fresh receipt number.
                                session.setLastTrx(getcode, gettime, getamt);
                                PaymentFragment fragment = (PaymentFragment) getFragmentManager().findFragmentByTag("payment");
                                fragment.saveTransaction(txtNoRef.getText().toString(), amount, 0.0, Util.generateReceiptNo(session), Constant.PAYMENT_COMPLETE);

                            }
                        }
                );
                builder.setNegativeButton(
                        getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
                AlertDialog alert = builder.create();

                //change rounded dialog background in java file
                alert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));

                //show alert dialog
                alert.show();
            }
        });


        return view;
    }

    String invoiceNo = "";

    /**
     * Sends a fire-and-forget log entry. Both callbacks are empty, so a failed log never affects
     * the payment flow. createtransaction calls it first with ADD for the request body, then with
     * UPDATE for each response form, all under the same invoiceNo.
     */
    public void submitLogPayment(String invoiceNo, String requestbody, int action, int type) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.submitLogPayment(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                invoiceNo,
                action,
                type,
                requestbody
        ).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Creates the QR transaction. It shows the progress dialog, builds and logs the request, and
     * then parses the QR URL from the reply. On success it stores the URL and transaction code in
     * the session, sets the checkUnikasPayment flag, raises brightness and opens the QR dialog.
     */
    public void createtransaction() {
        if (dialog == null)
            dialog = new ProgressDialog(getActivity());
        dialog.setMessage("" + getString(R.string.createtransaction));
        dialog.setCancelable(false);
        // The dialog is not shown once the activity is finishing, but the request is still sent.
        if (!getActivity().isFinishing())
            dialog.show();

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = new Date();
        String trxtime = dateFormat.format(date);
        // A new receipt number serves as both TransactionCode and TransactionNotes. It is kept in
        // the invoiceNo field so that the asynchronous callback logs under the same number, and it
        // is also written to the application session.
        invoiceNo = Util.generateReceiptNo(session);
        CoreApplication.getInstance().getSession().setKeyInvoice(invoiceNo);

        Map<String, Object> postingdata = new HashMap<>();
        postingdata.put("MerchantCode", session.getUniMerchantCode());
        postingdata.put("StoreCode", session.getUniStoreCode());
        postingdata.put("PosCode", session.getUniPOSCode());
        postingdata.put("TransactionCode", invoiceNo);
        postingdata.put("TransactionDetail", session.getData("NewStoreName").toString());
        postingdata.put("TransactionAmount", curramt);
        postingdata.put("TransactionNotes", invoiceNo);
        postingdata.put("TransactionTime", trxtime);
        postingdata.put("ValidTime", 5);
        postingdata.put("CallbackUrl", Constant.UNIKAS_URL);
        postingdata.put("MasterCode", Constant.UNIKAS_CODE);
        Call<ResponseBody> call = apiService.createTransaction(postingdata);

        // The request body is serialised before enqueue so that the outgoing payload is logged
        // (ADD) ahead of any response logs (UPDATE).
        String requestbody = Tools.bodyToString(call.request().body());
        submitLogPayment(invoiceNo, requestbody, Constant.ADD, Constant.LOG_UNIKAS_QR);


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // A response body can only be read once, so it is kept as a string for
                        // both logging and parsing.
                        String bodystr = new String(response.body().string());
                        submitLogPayment(invoiceNo, bodystr, Constant.UPDATE, Constant.LOG_UNIKAS_QR);

                        // The body may carry text before the JSON. Everything from the first
                        // {"response" onward is kept: for a body abc{"response":{…}}, respstr
                        // becomes {"response":{…}}. It is then re-serialised through JSONObject
                        // and logged a second time.
                        if (bodystr.contains("{\"response\"")) {

                            // The flag is set as soon as a response object is present, before
                            // parsing. A recreated view will then reuse the stored QR instead of
                            // creating a second transaction.
                            PaymentFragment.checkUnikasPayment = true;
                            String respstr = bodystr.substring(bodystr.indexOf("{\"response\""));
                            JSONObject rawjson = new JSONObject(respstr);
                            String respjson = rawjson.toString();
                            submitLogPayment(invoiceNo, respjson, Constant.UPDATE, Constant.LOG_UNIKAS_QR);

                            // Gson maps the JSON onto CreateTransactionResponse. The QR URL is
                            // later read back as "URLQRCode" by btninquiry.
                            JsonParser jsonParser = new JsonParser();
                            JsonElement jsonElement = jsonParser.parse(respjson);
                            Gson gson = new Gson();
                            CreateTransactionResponse user = gson.fromJson(jsonElement, CreateTransactionResponse.class);
                            String qrname = user.getResponse().getQRCodeUrl();
                            session.setURLQRCode(qrname);
                            session.setTransactionCode(user.getResponse().getTransactionCode());
                            btninquiry.setText(getString(R.string.fragment_unikas_showqrcode));
                            btninquiry.setVisibility(View.VISIBLE);
                            cResolver = getActivity().getContentResolver();
                            // The user's brightness mode is saved before it is switched to manual,
                            // because a fixed brightness of 255 would not hold under automatic
                            // mode. The current brightness is also re-read, so the value restored
                            // later reflects this moment.
                            if (checkSystemWritePermission()) {
                                try {
                                    brightnessMode = Settings.System.getInt(cResolver,
                                            Settings.System.SCREEN_BRIGHTNESS_MODE, -1);
                                    Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                                    brightness = Settings.System.getInt(cResolver,
                                            Settings.System.SCREEN_BRIGHTNESS);
                                } catch (Settings.SettingNotFoundException e) {
                                    Log.e("Error", "Cannot access system brightness");
                                    e.printStackTrace();
                                }
                                Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
                                Intent intent = new Intent(UnikasFragment.this.getActivity(), DialogQRCodeUnikas.class);
                                intent.putExtra("image", qrname);
                                intent.putExtra("amount", curramt);
                                startActivityForResult(intent, 201);
                            }
                        } else {
                            // A successful HTTP reply without a {"response" object is reported as
                            // bad merchant data, and no QR code is shown.
                            Tools.alert(
                                    getActivity(),
                                    getString(R.string.notice),
                                    getString(R.string.errormerchantdata)
                            );
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_LONG).show();
                }

                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getActivity(), getString(R.string.internetconnection), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * On API levels below M this always returns true. From M on, it returns
     * Settings.System.canWrite and, when that is false, opens the app's write-settings screen as a
     * side effect.
     */
    private boolean checkSystemWritePermission() {
        boolean retVal = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            retVal = Settings.System.canWrite(getActivity());
            if (retVal) {
                return true;
            } else {
                openAndroidPermissionsMenu();
            }
        }
        return retVal;
    }

    private void openAndroidPermissionsMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The "package:" URI makes the settings screen open directly on this app's entry.
            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 0 with the first permission granted is handled here. It switches to
        // manual brightness mode and re-reads the current brightness.
        if (requestCode == 0 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            try {
                Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                brightness = Settings.System.getInt(cResolver,
                        Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
                Log.e("Error", "Cannot access system brightness");
                e.printStackTrace();
            }
        }
    }

    /**
     * Queries the status stored under "UTransactionCode". The payment is saved only when the HTTP
     * call succeeds, the metadata code is "200" and the status is "paid", with amt as the amount
     * and a fresh receipt number. Any other status is shown in an alert with the status text
     * appended. A non-200 metadata code shows nothing, but the dialog is still dismissed.
     */
    public void checktransaction(final double amt) {
        if (dialog == null)
            dialog = new ProgressDialog(getActivity());
        dialog.setMessage("" + getString(R.string.checkstatus));
        dialog.setCancelable(false);
        if (!getActivity().isFinishing())
            dialog.show();

        apiService.checkStatusTransaction(
                session.getData("UTransactionCode").toString()
        ).enqueue(new Callback<CheckStatusTransactionResponse>() {
            @Override
            public void onResponse(Call<CheckStatusTransactionResponse> call, Response<CheckStatusTransactionResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getMetadata().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getResponse().getTransactionStatus().equalsIgnoreCase("paid")) {

                            if (!isFromOrder) {
                                PaymentFragment fragment = (PaymentFragment) getFragmentManager().findFragmentByTag("payment");
                                fragment.saveTransaction(
                                        session.getData("UTransactionCode").toString(),
                                        amt,
                                        0.0,
                                        Util.generateReceiptNo(session),
                                        Constant.PAYMENT_COMPLETE
                                );
                            } else {
                                PaymentOrderFragment fragment = (PaymentOrderFragment) getFragmentManager().findFragmentByTag("payment");
                                fragment.saveTransaction(
                                        session.getData("UTransactionCode").toString(),
                                        amt,
                                        0.0,
                                        Util.generateReceiptNo(session),
                                        Constant.PAYMENT_COMPLETE
                                );
                            }
                        } else {
                            Tools.alert(
                                    getActivity(),
                                    getString(R.string.notice),
                                    getString(R.string.noticefailunikas) + " " + response.body().getResponse().getTransactionStatus()
                            );
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_LONG).show();
                }

                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<CheckStatusTransactionResponse> call, Throwable t) {
                Toast.makeText(getActivity(), getString(R.string.internetconnection), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // When returning to this fragment, for example from the QR dialog or the settings screen,
        // the saved brightness is written back. On API M and above this happens only when write
        // permission is held.
        if (brightness != -1) {
            cResolver = getActivity().getContentResolver();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(getActivity())) {
                Settings.System.putInt(cResolver,
                        Settings.System.SCREEN_BRIGHTNESS, brightness);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The user's brightness mode, switched to manual for the QR code, is given back here.
        if (brightnessMode != -1 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(getActivity()))) {
            Settings.System.putInt(getActivity().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE, brightnessMode);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled QR dialog leaves the brightness for onResume to
        // restore.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1709 shows a void-success notice that includes the reference from
            // txtNoRef.
            if (requestCode == 1709) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setTitle(getString(R.string.notice));
                dialogBuilder.setMessage(getString(R.string.voidpayment) + " " + txtNoRef.getText().toString() + " " + getString(R.string.success));
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });

                AlertDialog alertDialog = dialogBuilder.create();
                if (!getActivity().isFinishing())
                    alertDialog.show();
            } else {
                if (requestCode == 201) {
                    // The saved brightness is restored before the payment is saved.
                    Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
                    if (resultCode == Activity.RESULT_OK) {
                        if (!isFromOrder) {
                            PaymentFragment fragment = (PaymentFragment) getFragmentManager().findFragmentByTag("payment");
                            // The transaction code from the session is passed as both the
                            // reference and the receipt number, together with amount.
                            fragment.saveTransaction(
                                    session.getData("UTransactionCode").toString(),
                                    amount,
                                    0.0,
                                    session.getData("UTransactionCode").toString(),
                                    Constant.PAYMENT_COMPLETE
                            );
                        } else {
                            PaymentOrderFragment fragment = (PaymentOrderFragment) getFragmentManager().findFragmentByTag("payment");
                            fragment.saveTransaction(
                                    session.getData("UTransactionCode").toString(),
                                    amount,
                                    0.0,
                                    session.getData("UTransactionCode").toString(),
                                    Constant.PAYMENT_COMPLETE
                            );
                        }
                    }
                }
            }

        }
    }
}
