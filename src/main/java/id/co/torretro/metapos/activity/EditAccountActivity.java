/*
 * Lets a user set a new password and then logs in again with it, handing the session data to
 * InitDataActivity. onCreate lays out the screen, hides the name and old-password fields when a
 * nonzero "from" extra is passed, and reads the device's regnum once READ_PHONE_STATE is granted.
 * The save button runs validate and then submitCashier, which hashes the passwords and calls
 * ChangePassword. On success the flow either finishes with RESULT_OK or chains checkLoginStatus
 * into doLogin, which fills the session from the login response and opens InitDataActivity. The
 * fields finEncoded, oldEncoded, regnum, from and identifier carry values between these
 * asynchronous calls.
 */
package id.co.torretro.metapos.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.TelephonyInfo;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.EventInfo;
import id.co.torretro.metapos.models.MerchantInfo;
import id.co.torretro.metapos.models.MerchantLimitInfo;
import id.co.torretro.metapos.models.OVOConfiguration;
import id.co.torretro.metapos.models.StoreInfo;
import id.co.torretro.metapos.models.UnikasInfo;
import id.co.torretro.metapos.models.UserInfo;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ChangeDeviceResponse;
import id.co.torretro.metapos.rest.ChangePasswordResponse;
import id.co.torretro.metapos.rest.LoginResponse;

import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses session, progressDialog and dismissProgressDialog from BaseActivity, so the three network
 * callbacks share one session object and one progress dialog.
 */
public class EditAccountActivity extends BaseActivity {

    @BindView(R.id.imgProfile)
    ImageButton imgProfile;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.editOldPassword)
    EditText editOldPassword;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.editConfirmPass)
    EditText editConfirm;
    @BindView(R.id.llOldPass)
    LinearLayout llOldPassword;
    @BindView(R.id.llNewPass)
    LinearLayout llNewPassword;
    @BindView(R.id.llConfPass)
    LinearLayout llConfPass;
    @BindView(R.id.txtUserCode)
    TextView txtUserCode;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressSubmit)
    ProgressBar progressSubmit;

    Unbinder unbinder;

    /**
     * Read once in onCreate; only the "NewFullName" and "NewUserCode" entries are shown.
     */
    HashMap<String, String> activeUser;
    ApiService apiService;
    /**
     * One flag per password field, tracking whether its text is shown in plain form; each touch
     * listener flips its own flag.
     */
    boolean isPassVisible1, isPassVisible2, isPassVisible3;
    /**
     * Compared with the HTTP status code only in doLogin; the other callbacks use
     * response.isSuccessful() instead.
     */
    public final int RESPONSE_OK = 200;
    /**
     * Set by submitCashier when the new password is non-empty. The same value is sent by
     * checkLoginStatus and doLogin and stored in the session, so it must be set before either of
     * them runs.
     */
    String finEncoded = null;
    /**
     * Holds the hashed old password for an in-app change, or "-" when the screen was opened with a
     * nonzero "from", because no old password is asked for then.
     */
    String oldEncoded = null;
    /**
     * Stays empty until getRegNum runs, which only happens once READ_PHONE_STATE is granted; it is
     * sent with both login calls.
     */
    String regnum = "";
    /**
     * 0 means an in-app password change by a logged-in user; other values come from the "from"
     * extra and are checked against Constant.FROM_REGISTER and Constant.FROM_FORGET_PASS.
     */
    int from = 0;
    /**
     * User code passed in the "identifier" extra, or "" when the intent has no extras. When
     * non-empty it takes the place of the session's user code in the login calls.
     */
    String identifier = "";
    boolean tabletSize = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstance) {
        // Read before super.onCreate because the theme and the no-title window feature must be set
        // before the window and content view are created.
        tabletSize = getResources().getBoolean(R.bool.isTablet);

        if (!tabletSize) {
            setTheme(R.style.AppTheme);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstance);
        int width = 0, height = 0;
        if (tabletSize) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            width = dm.widthPixels;
            height = dm.heightPixels;

            // Example: on a 1200x1920 tablet the window becomes 600 wide, and 1920 times .7 gives
            // 1344 high. The compound assignment casts the double product back to int, truncating
            // any fraction.
            double scaleFactor = .5; // 50% of available width
            width *= scaleFactor;

            scaleFactor = .7;
            height *= scaleFactor;
        }

        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        if (tabletSize) {
            // Applied after setContentView so the activity shows as a smaller window on tablets
            // rather than full screen.
            getWindow().setLayout(width, height);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.editprofiletitle));

        activeUser = CoreApplication.getInstance().getSession().getUserDetails();

        apiService = ApiClient.getClient().create(ApiService.class);

        session = CoreApplication.getInstance().getSession();

        Bundle bundle = getIntent().getExtras();
        identifier = (bundle != null) ? bundle.getString("identifier") : "";

        // A nonzero "from" marks a caller with no logged-in user (for example registration), so
        // the name, user code and old-password inputs are hidden.
        if (bundle != null && bundle.getInt("from", 0) != 0) {
            from = bundle.getInt("from");
            txtName.setVisibility(View.GONE); txtUserCode.setVisibility(View.GONE);
            editOldPassword.setVisibility(View.GONE); llOldPassword.setVisibility(View.GONE);
        }

        // Coming from registration there is no back arrow, and onBackPressed ignores the back key,
        // so the user cannot leave without setting a password.
        if (from != Constant.FROM_REGISTER) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.back_path);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        // Save stays disabled until the permission is granted, because regnum is needed by the
        // login calls. Request code 0 is matched in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            btnSave.setEnabled(false);
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        } else {
            getRegNum();
        }

        txtName.setText(activeUser.get("NewFullName"));
        txtUserCode.setText("(" + activeUser.get("NewUserCode") + ")");

        // The keyboard is dismissed first; submitCashier only runs when every check in validate
        // passes.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(EditAccountActivity.this);
                if (validate()) {
                    submitCashier();
                }
            }
        });

        isPassVisible1 = false;
        // On ACTION_UP, a touch whose x lies within the width of the right-hand compound drawable,
        // measured from the right edge, toggles between masked and plain text. Returning false
        // lets the EditText still handle the touch for focus and cursor placement.
        editOldPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() >= (editOldPassword.getWidth() - editOldPassword
                            .getCompoundDrawables()[2].getBounds().width())) {
                        if (isPassVisible1) {
                            editOldPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            isPassVisible1 = false;
                        } else {
                            editOldPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            isPassVisible1 = true;
                        }

                        // The font is set again after each toggle so both modes use the same face,
                        // and the cursor moves to the end of the existing text.
                        editOldPassword.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/avenirnext_regular.otf"));
                        editOldPassword.setSelection(editOldPassword.getText().length());
                    }
                }
                return false;
            }
        });

        // Same show/hide toggle as the old-password field, driven by isPassVisible2 for the new
        // password.
        isPassVisible2 = false;
        editPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() >= (editPassword.getWidth() - editPassword
                            .getCompoundDrawables()[2].getBounds().width())) {
                        if (isPassVisible2) {
                            editPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            isPassVisible2 = false;
                        } else {
                            editPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            isPassVisible2 = true;
                        }

                        editPassword.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/avenirnext_regular.otf"));
                        editPassword.setSelection(editPassword.getText().length());
                    }
                }
                return false;
            }
        });

        // Same show/hide toggle, driven by isPassVisible3, for the confirmation field.
        isPassVisible3 = false;
        editConfirm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() >= (editConfirm.getWidth() - editConfirm
                            .getCompoundDrawables()[2].getBounds().width())) {
                        if (isPassVisible3) {
                            editConfirm.setInputType(InputType.TYPE_CLASS_TEXT |
                                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            isPassVisible3 = false;
                        } else {
                            editConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            isPassVisible3 = true;
                        }

                        editConfirm.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/avenirnext_regular.otf"));
                        editConfirm.setSelection(editConfirm.getText().length());
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 with a granted result reads regnum and re-enables save; if the user
        // denies, save stays disabled.
        if (requestCode == 0 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getRegNum();
            btnSave.setEnabled(true);
        }
    }

    /**
     * Prefers the IMSI from TelephonyInfo and falls back to the TelephonyManager device id when
     * that is empty. Both need READ_PHONE_STATE, so this is only called after the permission
     * check.
     */
    public void getRegNum() {
        regnum = TelephonyInfo.getInstance(this).getPreferredImsi();

        //kalau regnum null atau kosong, generate pakai device id
        if (regnum.equalsIgnoreCase("")){
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            regnum = tm.getDeviceId();
        }
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard before the activity leaves the foreground.
        Tools.dismissKeyboard(EditAccountActivity.this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // From registration the back key is swallowed; every other entry point closes normally.
        if (from != Constant.FROM_REGISTER) super.onBackPressed();
    }

    /**
     * Shows the submit spinner, hashes the passwords and sends ChangePassword; the callback
     * decides whether to finish here or continue into checkLoginStatus. The spinner is hidden on
     * each error branch and on the finish branch.
     */
    public void submitCashier() {
        progressSubmit.setVisibility(View.VISIBLE);
        if (editPassword.getText().toString().length() > 0) {
            String finPassword = Tools.encodePassword(editPassword.getText().toString().trim(), Constant.salt);
            finPassword = Tools.md5(finPassword);
            // Formats the hash as uppercase pairs joined by dashes: a hex string "a1b2c3" becomes
            // "a1-b2-c3-", then "A1-B2-C3-", and the substring on the next line drops the trailing
            // dash to give "A1-B2-C3".
            finPassword = finPassword.replaceAll("(.{2})", "$1-").toUpperCase();
            finEncoded = finPassword.substring(0, finPassword.length() - 1);

            // Only an in-app change (from == 0) sends the real old-password hash; other callers
            // send "-" because they never collect one.
            if (from == 0) {
                String oldPass = Tools.encodePassword(editOldPassword.getText().toString().trim(), Constant.salt);
                oldPass = Tools.md5(oldPass);
                oldPass = oldPass.replaceAll("(.{2})", "$1-").toUpperCase();
                oldEncoded = oldPass.substring(0, oldPass.length() - 1);
            } else oldEncoded = "-";
        }

        // A logged-in user authenticates with the session's user code and token. A nonzero "from"
        // switches to the identifier extra and Constant.baseToken.
        String code = session.getKeyNewUserCode();
        String bearerToken = session.getKeyNewUserToken();
        if (from != 0){
            code = identifier;
            bearerToken = Constant.baseToken;
        }
        Call<ChangePasswordResponse> changePasswordCall = apiService.ChangePassword(
                code, bearerToken,
                oldEncoded, finEncoded);
        changePasswordCall.enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call,
                                   Response<ChangePasswordResponse> response) {
                if (response.isSuccessful()) {
                    // The server's result string picks the branch: "ok" continues, "lg" triggers
                    // closeDay, and anything else shows the server's message.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // For an in-app change, a session still marked as using the standard
                        // password goes through a full re-login. Otherwise the new hash is stored,
                        // the fields are cleared and the screen returns RESULT_OK. Registration
                        // and forgot-password flows always re-login.
                        if (from != Constant.FROM_REGISTER && from != Constant.FROM_FORGET_PASS) {
                            if (session.getKeyIsPasswordStd()) {
                                checkLoginStatus();
                            } else {
                                if (finEncoded != null) {
                                    session.setNewKeyPassword(finEncoded);
                                    session.setKeyIsPasswordStd(false);
                                }
                                editOldPassword.setText("");
                                editConfirm.setText("");
                                editPassword.setText("");
                                progressSubmit.setVisibility(View.GONE);
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }else checkLoginStatus();
                    } else if (response.body().getResult().equalsIgnoreCase("lg"))
                        CoreApplication.getInstance().closeDay("edit acc 2");
                    else {
                        // A rejected change leaves the form filled so the user can correct it and
                        // retry.
                        progressSubmit.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(),
                                response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An HTTP error shows the status code and reason phrase, e.g. "500 Internal
                    // Server Error".
                    progressSubmit.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), response.code() + " " + response.message(),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                // A network failure shows the connection message; no password state in the session
                // has changed at this point.
                progressSubmit.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), getString(R.string.internetconnection),
                        Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Shows a non-cancelable progress dialog and asks the server whether this user may log in from
     * this device, sending the new hash, regnum and the app version name. Only an "ok", or the
     * user's consent for "other device", leads on to doLogin.
     */
    public void checkLoginStatus() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(EditAccountActivity.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Check Login Status");
        progressDialog.setCancelable(false);
        if (progressDialog != null) progressDialog.show();

        // Picks the login code: the identifier extra when present; otherwise the session's
        // "loginCode" when the role is "2"; otherwise the session's user code. doLogin repeats
        // this same rule so both calls use the same code.
        String userCode = (identifier.isEmpty()) ? (session.getKeyNewUserRole().equals("2")) ?
                session.getData("loginCode").toString() : session.getKeyNewUserCode() : identifier;
        Call<ChangeDeviceResponse> changeDeviceResponseCall = apiService.checkLoginStatus(userCode,
                finEncoded, regnum, SplashScreen.getApplicationVersionName(EditAccountActivity.this,
                        getPackageName()));

        changeDeviceResponseCall.enqueue(new Callback<ChangeDeviceResponse>() {
            @Override
            public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                if (response.isSuccessful()) {
                    // "ok" proceeds straight to login. "ng" with the message "other device" asks
                    // the user to confirm, any other "ng" shows the server's message, and any
                    // other result just closes the progress dialog.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        dismissProgressDialog();
                        doLogin();
                    } else if (response.body().getResult().equalsIgnoreCase("ng")) {
                        if (response.body().getMessage().equalsIgnoreCase("other device")) {
                            AlertDialog.Builder adb = new AlertDialog.Builder(EditAccountActivity.this, R.style.AppCompatAlertDialogStyle);
                            adb.setIcon(android.R.drawable.ic_dialog_alert);
                            adb.setTitle(getString(R.string.confirmation));
                            adb.setMessage(getString(R.string.check_login));
                            adb.setCancelable(false);
                            // Keeping the login calls doLogin anyway; the negative button only
                            // closes the progress dialog and leaves the user on this screen.
                            adb.setPositiveButton(getString(R.string.keep_login), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    doLogin();
                                    dialog.dismiss();
                                    dismissProgressDialog();
                                }
                            });
                            adb.setNegativeButton(getString(R.string.sync_b4_login), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dismissProgressDialog();
                                }
                            });
                            AlertDialog dialog = adb.create();
                            // The rounded background is set before showing, and showing is skipped
                            // when the activity is finishing so no dialog is attached to a closing
                            // window.
                            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.rounded_white));
                            if (!isFinishing())
                                dialog.show();
                        } else {
                            dismissProgressDialog();
                            Tools.alert(EditAccountActivity.this, getString(R.string.alert), response.body().getMessage());
                        }
                    } else {
                        dismissProgressDialog();
                    }
                } else {
                    dismissProgressDialog();
                    Toast.makeText(EditAccountActivity.this, response.code() + " " + response.message(),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                // A failure only closes the progress dialog and gives no message.
                dismissProgressDialog();
                t.printStackTrace();
            }
        });
    }


    /**
     * Logs in with the new hash and, on an "ok" result, copies the user, role, merchant, store,
     * event and other configuration from the response into the session. It then starts
     * InitDataActivity in a fresh task if the role may work today. Later sections can override
     * values such as site_name set by earlier ones.
     */
    public void doLogin() {
        String code = (identifier.isEmpty()) ? (session.getKeyNewUserRole().equals("2")) ? session.getData("loginCode").toString() : session.getKeyNewUserCode() : identifier;
        String identifierCode = code;

        Call<LoginResponse> loginResponseCall = apiService.loginMetaPos(code, finEncoded,
                SplashScreen.getApplicationVersionName(this, getPackageName()), getPackageName(), regnum);
        loginResponseCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Only HTTP 200 is handled; inside it, the "ok" result decides between saving the
                // session and showing the server's message.
                if (response.code() == RESPONSE_OK) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        dismissProgressDialog();
                        UserInfo ui = response.body().getUser_info();
                        // The login code chosen above is stored with the user info, so later
                        // sessions keep the same code that was used to log in.
                        session.setKeyUserInfo(identifierCode, ui.getUser_code(), String.valueOf(ui.getUser_id()),
                                ui.getFullname(), ui.getAddress(), ui.getCity(), ui.getPhone(), ui.getEmail(),
                                ui.getToken(), ui.getZday(), ui.getStartShift(), ui.getShift_id(), ui.getStatus());
                        session.setKeySsPhone(ui.getPhone());
                        // The open-shift flag is set only when the shift id is nonzero and the
                        // start time is non-empty; it is not cleared here otherwise.
                        if (ui.getShift_id() != 0 && !ui.getStartShift().equals(""))
                            session.setKeyOpenShift(true);
                        session.setLastUpdate(ui.getStartShift());
                        session.setNewKeyPassword(finEncoded);
                        session.setStatus(response.body().getStatus());
                        session.setKeyNewUserRole(String.valueOf(response.body().getRole()),
                                response.body().getRole_name());

                        //simpan info merchant
                        String site_name = "", site_address = "", paymentType = "", site_city = "", urlLogo = "", operation_day = "";
                        boolean isPPN = false;
                        // Merchant data is optional; when present it supplies the first site name,
                        // logo and PPN flag, which the store and event sections may replace.
                        MerchantInfo mi = response.body().getMerchant();
                        if (mi != null) {
                            session.setKeyOwnerMerchant(String.valueOf(mi.getMerchant_id()), mi.getMerchant_code(),
                                    mi.getMerchant_name(), mi.getDescription(), mi.getImage(), mi.getStart(),
                                    mi.getEnd(), mi.getPayment_type(), mi.getOperation_day(), "0",
                                    mi.getOvo_account(), mi.getKtp_number(), mi.getNpwp_number(),
                                    mi.getKtp_image(), mi.getMerchantVA());
                            site_name = mi.getMerchant_name();
                            urlLogo = mi.getImage();
                            isPPN = mi.isPPN();
                        }

                        //simpan unikas id
                        UnikasInfo unikasInfo = response.body().getUnikas();
                        // Stored only when the merchant code is present, so a partial block is
                        // ignored.
                        if (unikasInfo != null)
                            if (unikasInfo.getU_merchant_code() != null)
                                session.setUnikas(true, unikasInfo.getU_merchant_code(),
                                        unikasInfo.getU_pos_code(), unikasInfo.getU_store_code(),
                                        unikasInfo.getU_qr_code());

                        //simpan store info
                        StoreInfo si = response.body().getStore();
                        // A store counts only with a non-null name and a nonzero id. Without one,
                        // the tenant supervisor and tenant cashier roles get an alert and login
                        // stops before any intent is started.
                        if (si != null && si.getStore_name() != null && si.getStore_id() != 0) {
                            session.setKeyInfo(String.valueOf(si.getStore_id()), si.getStore_name(),
                                    si.getAddress(), si.getCity(), si.getPhone(), String.valueOf(si.getMerchant_id()),
                                    si.getMerchant_name());
                            operation_day = si.getOperation_day();
                            // A missing payment type falls back to "cash".
                            paymentType = (si.getPayment_type() == null) ? "cash" : si.getPayment_type();
                            site_name = si.getStore_name();
                            site_address = si.getAddress();
                            site_city = si.getCity();
                        } else {
                            if (response.body().getRole() == Constant.ROLE_SPV_TENANT ||
                                    response.body().getRole() == Constant.ROLE_CSHR_TENANT) {
                                Tools.alert(EditAccountActivity.this, getString(R.string.notice),
                                        getString(R.string.storenotactive));
                                btnSave.setEnabled(true);
                                return;
                            }
                        }

                        String url_ovo = response.body().getUrl_ovo();
                        OVOConfiguration ovoConfiguration = response.body().getOvo();
                        String storeCode = "", appId = "", mid = "", tid = "", secretKey = "", identRef = "";
                        int merchantId = 0, userRef = 0, batchNo =0;
                        // These values are filled only when the secret is non-null; otherwise the
                        // empty strings and zeros declared above are passed on.
                        if (ovoConfiguration.getOvo_secret() != null) {
                            storeCode = ovoConfiguration.getOvo_storeCode();
                            merchantId = ovoConfiguration.getOvo_merchantId();
                            appId = ovoConfiguration.getOvo_appId();
                            mid = ovoConfiguration.getOvo_mid();
                            tid = ovoConfiguration.getOvo_tid();
                            secretKey = ovoConfiguration.getOvo_secret();
                            userRef = ovoConfiguration.getUser_reference();
                            identRef = ovoConfiguration.getIdentifier_reference();
                            batchNo = ovoConfiguration.getBatch_no();
                        }

                        //Simpan event info
                        EventInfo eventInfo = response.body().getEvents();
                        // Event data, when present, overrides the site name, payment type (default
                        // "cash"), logo and operation day. PPN is taken from the event only for
                        // "central" transactions, and the receipt address becomes the store name
                        // when a store exists.
                        if (eventInfo != null) {
                            session.setKeyEvent(eventInfo.getEvent_id(), eventInfo.getEvent_name(),
                                    eventInfo.getAddress(), eventInfo.getCity(), eventInfo.getPayment_type(),
                                    eventInfo.getImage(), eventInfo.getStatusEvent(), eventInfo.getTransaction_type(),
                                    String.valueOf(eventInfo.getPrinterType()), eventInfo.getTenantManage());
                            if (eventInfo.getTransaction_type().equalsIgnoreCase("central")) isPPN = eventInfo.isPPN();
                            site_name = eventInfo.getEvent_name();
                            paymentType = (eventInfo.getPayment_type() != null) ? eventInfo.getPayment_type() : "cash";
                            urlLogo = eventInfo.getImage();
                            operation_day = eventInfo.getOperation_day();
                            if (si != null) site_address = si.getStore_name();
                        }

                        //cek tentang operational day
                        session.setKeyNewOperationDay(operation_day);
                        Calendar calendar = Calendar.getInstance();
                        // Roles other than tenant cashier, cashier and waiter are always open.
                        // Those three need a null or empty operation_day, or one containing
                        // today's Calendar day digit (Sunday 1 to Saturday 7). For example, a
                        // cashier with "23456" on a Saturday (7) is refused. The role here is the
                        // one saved just above from this response.
                        boolean isOpen = !(session.getKeyNewUserRole().equalsIgnoreCase(Constant.ROLE_CSHR_TENANT + "")
                                || session.getKeyNewUserRole().equalsIgnoreCase(Constant.ROLE_CASHIER + "")
                                || session.getKeyNewUserRole().equalsIgnoreCase(Constant.ROLE_WAITER + "")) || (operation_day == null)
                                || operation_day.equalsIgnoreCase("") || operation_day.contains(calendar.get(Calendar.DAY_OF_WEEK) + "");

                        if (isOpen) {
                            MerchantLimitInfo merchantLimitInfo = response.body().getMerchant_limit();
                            if (merchantLimitInfo != null)
                                session.setMerchantLimit(merchantLimitInfo.getLimit_sku(), merchantLimitInfo.getLimit_store(),
                                        merchantLimitInfo.getLimit_cashier(), merchantLimitInfo.getLimit_promo(), merchantLimitInfo.getLimit_event());

                            // Records whether the server still requires a password change, which
                            // submitCashier reads on the next change to choose re-login.
                            if (response.body().getIsChangePassword() == Constant.NEED_CHANGE)
                                session.setKeyIsPasswordStd(true);
                            else session.setKeyIsPasswordStd(false);

                            session.setNewKeyPassword(finEncoded);
                            session.setRegNum(regnum);
                            Intent intent = new Intent(EditAccountActivity.this, InitDataActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so
                            // InitDataActivity becomes the root and this screen cannot be returned
                            // to.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("receiptAddr", site_address);              // Receipt Address
                            intent.putExtra("receiptCity", site_city);                 // Receipt City
                            intent.putExtra("paymentType", paymentType);               // Payment Type
                            intent.putExtra("site_name", site_name);                   // site_name
                            intent.putExtra("isPPN", isPPN);                           // ppn
                            intent.putExtra("urlLogo", urlLogo);
                            intent.putExtra("zDay", response.body().getZDay());        // z_day
                            intent.putExtra("regnum", regnum);                         // regnum
                            intent.putExtra("ovo_storeCode", storeCode);               // ovo_storeCode
                            intent.putExtra("ovo_merchantId", merchantId);             // ovo_merchantId
                            intent.putExtra("ovo_appId", appId);                       // ovo_appId
                            intent.putExtra("ovo_mid", mid);                           // ovo_mid
                            intent.putExtra("ovo_tid", tid);                           // ovo_tid
                            intent.putExtra("ovo_secret", secretKey);                  // ovo_secret
                            intent.putExtra("ovo_userRef", userRef);                   // ovo_userRef
                            intent.putExtra("ovo_identifierRef", identRef);            // ovo_identifierRef
                            intent.putExtra("ovo_url", url_ovo);                       // ovo_url
                            intent.putExtra("batchNo", batchNo);
                            // Only the registration flow passes set_password, so InitDataActivity
                            // can tell that case apart.
                            if (from == Constant.FROM_REGISTER)
                                intent.putExtra("set_password", 1);
                            startActivity(intent);
                            finish();
                        } else {
                            // Outside operating days the store, event and owner-merchant data just
                            // saved are removed again, while the user info and password hash stay
                            // stored.
                            session.clearStoreInfo();
                            session.clearKeyEvent();
                            session.clearOwnerMerchant();
                            onSaveStoreFailed("" + getString(R.string.notoperationaldays));
                        }
                    } else {
                        dismissProgressDialog();
                        onSaveStoreFailed(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Shows the connection message and re-enables save so the user can try again.
                dismissProgressDialog();
                onSaveStoreFailed("" + getString(R.string.internetconnection));
                t.printStackTrace();
            }
        });

    }

    /**
     * The alert is skipped if the activity is already finishing; save is re-enabled either way.
     */
    public void onSaveStoreFailed(String msg) {
        if (!isFinishing())
            Tools.alert(EditAccountActivity.this, getString(R.string.notice), msg);
        btnSave.setEnabled(true);
    }

    /**
     * Runs the checks in order and stops at the first failure, so at most one field shows an
     * error. The order is: old password present (in-app only), new password format, old password
     * matches the stored one (in-app only), and confirmation equal to the new password. All inputs
     * are trimmed, so surrounding spaces are ignored.
     */
    public boolean validate() {
        String oldPass = editOldPassword.getText().toString().trim();
        String newPass = editPassword.getText().toString().trim();
        // Hashed in the same dash-separated format as submitCashier so it can be compared with the
        // value stored in the session; it is computed even when the old-password field is hidden.
        String oldPassEncoded = Tools.encodePassword(oldPass, Constant.salt);
        oldPassEncoded = Tools.md5(oldPassEncoded);
        oldPassEncoded = oldPassEncoded.replaceAll("(.{2})", "$1-").toUpperCase();
        oldPassEncoded = oldPassEncoded.substring(0, oldPassEncoded.length() - 1);

        if (from == 0) {
            if (oldPass.isEmpty()) {
                editOldPassword.setError(getString(R.string.erroroldpass));
                return false;
            } else {
                editOldPassword.setError(null);
            }
        }

        // Requires at least eight ASCII letters or digits: "abc12345" passes, "abc1234" is too
        // short, and "abc 1234" fails on the space.
        String expression = "^[a-zA-Z0-9]{8,}$";
        Pattern pattern = Pattern.compile(expression);
        if (newPass.isEmpty()) {
            editPassword.setError(getString(R.string.errornewpass));
            return false;
        } else if (!pattern.matcher(newPass).matches()) {
            editPassword.setError(getString(R.string.errornewpass));
            return false;
        } else {
            editPassword.setError(null);
        }

        if (from == 0) {
            // The typed old password must hash to the session's "NewUserPass" value; for other
            // callers this check is skipped.
            if (!oldPassEncoded.equals(session.getData("NewUserPass"))) {
                editOldPassword.setError(getString(R.string.erroroldpass2));
                return false;
            } else {
                editOldPassword.setError(null);
            }
        }

        // Compared after trimming, so "abc12345 " confirms "abc12345".
        if (!newPass.equals(editConfirm.getText().toString().trim())) {
            editConfirm.setError(getString(R.string.errorconfpass));
            return false;
        } else {
            editConfirm.setError(null);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home item closes the screen just like the navigation listener set in
        // onCreate.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
