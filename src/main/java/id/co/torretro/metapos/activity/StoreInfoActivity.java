/*
 * Login screen that checks a user's credentials and device against the server, stores the returned
 * account, merchant, store and event data in the session, and then hands off to InitDataActivity.
 * A save click runs validate(1) and then checkLoginStatus; its "ok" result, or the user's choice
 * to keep logging in on another device, leads to onSaveStoreSuccess and the login call. Both calls
 * send the password in the same hyphen-grouped upper-case form, together with the register number
 * that fillRegNum writes once the phone-state, storage and camera permissions are granted. The
 * forgot link runs validate(0) and then showDialogByPass, which feeds forgotPassword. The save
 * button doubles as a busy flag: it is disabled while a login request runs and re-enabled on the
 * error paths that leave the user on this screen.
 */
package id.co.torretro.metapos.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.TelephonyInfo;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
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
import id.co.torretro.metapos.rest.ForgotPasswordResponse;
import id.co.torretro.metapos.rest.LoginResponse;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The session, progressDialog and dismissProgressDialog() used throughout are not declared here,
 * so they come from BaseActivity; the progress dialog is one shared instance reused by every
 * request on this screen.
 */
public class StoreInfoActivity extends BaseActivity {
    private static final String TAG = "StoreInfoActivity";

    @BindView(R.id.input_username) EditText _inputUsername;
    @BindView(R.id.input_password) EditText _inputPassword;
    /**
     * The register number field is filled only by fillRegNum and then made read-only; its text is
     * sent with both login calls and saved to the session.
     */
    @BindView(R.id.input_regnum) EditText _inputRegNum;
    @BindView(R.id.btn_save) Button _saveButton;
    @BindView(R.id.linkForgot) TextView txtLinkForgot;
    @BindView(R.id.linkRegister) TextView txtLinkRegister;
    @BindView(R.id.verLogin) TextView verLogin;

    /**
     * Retrofit service built in onCreate; every server call here uses enqueue, so results arrive
     * later in callbacks on the main thread, after the user may already have left the screen.
     */
    ApiService api;
    /**
     * Tracks whether the password field currently shows plain text; it starts false in onCreate to
     * match the masked input type.
     */
    private boolean isPassVisible;
    /**
     * Compared against response.code() only in onSaveStoreSuccess, so any other 2xx code such as
     * 201 takes the error branch there.
     */
    public final int RESPONSE_OK = 200;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it; each call to
     * showDialogByPass replaces it with a new dialog.
     */
    AlertDialog dialogByPass;

    /**
     * Binds the views, shows the app version, wires the save, forgot and register links and the
     * password eye toggle, and either fills the register number at once or asks for the three
     * permissions first.
     */
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storeinfo);
        ButterKnife.bind(this);

        // The same version name is sent as a parameter with both login requests.
        String versionName = SplashScreen.getApplicationVersionName(StoreInfoActivity.this, getPackageName());
        verLogin.setText(versionName);
        verLogin.setTypeface(null, Typeface.ITALIC);

        _saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before saving so it does not cover the progress dialog or
                // alerts that follow.
                Tools.dismissKeyboard(StoreInfoActivity.this);
                saveStore();
            }
        });

        api = ApiClient.getClient().create(ApiService.class);

        // setStatusBarColor exists only from API 21, hence the version guard; the layout flags let
        // content draw behind the status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // change the status bar color
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        // fillRegNum reads telephony identifiers, so it runs only when all three permissions are
        // already held. Otherwise saving stays disabled until onRequestPermissionsResult sees all
        // three granted.
        if (ContextCompat.checkSelfPermission(StoreInfoActivity.this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(StoreInfoActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(StoreInfoActivity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            fillRegNum();
        } else {
            _saveButton.setEnabled(false);
            // Request code 0 is the value onRequestPermissionsResult checks for.
            android.support.v4.app.ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    0);
        }

        this.isPassVisible = false;
        _inputPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a finger lift inside the right-hand drawable's width toggles visibility.
                // For example, with a 600 px wide field and a 48 px icon, lifts at x >= 552 toggle
                // and any other touch is ignored. Padding is not subtracted.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() >= _inputPassword.getWidth()
                            - _inputPassword.getCompoundDrawables()[2].getBounds().width()) {
                        if(isPassVisible) {
                            // Class text plus the password variation masks the characters again.
                            _inputPassword.setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            isPassVisible = false;
                        } else {
                            _inputPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            isPassVisible = true;
                        }

                        // Switching to a password input type makes TextView fall back to a
                        // monospace face, so the app font is applied again after every toggle.
                        _inputPassword.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/avenirnext_regular.otf"));
                        // Changing the input type resets the cursor, so it is moved back to the
                        // end of the text.
                        _inputPassword.setSelection(_inputPassword.getText().length());
                        // Returning false lets the EditText still handle the touch itself, for
                        // focus and cursor placement.
                        return false;
                    }
                }
                return false;
            }
        });

        txtLinkForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Code 0 checks only the username and clears any password error, so a user can
                // reach the reset dialog without typing a password.
                if(validate(0)){
                    showDialogByPass();
                }
            }
        });

        txtLinkRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // RegisterActivity opens on top without finishing this screen, so pressing back
                // returns here.
                Intent intent = new Intent(StoreInfoActivity.this, RegisterActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up,R.anim.stay);
            }
        });
    }

    /**
     * Sends a reset request for the given username and email. The reply either shows a success
     * message, moves to OTPActivity, or shows the server's or a network error.
     */
    public void forgotPassword(final String username, final String email) {
        Tools.dismissKeyboard(StoreInfoActivity.this);
        // The shared progress dialog is created lazily and reused; its message is overwritten on
        // every call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(StoreInfoActivity.this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.submit));
        if(!isFinishing()) progressDialog.show();

        // Usernames starting with "08" are sent with Constant.VIA_OTP and all others with
        // Constant.UNLOCKED. For example, "0812345678" uses VIA_OTP and "shop01" uses UNLOCKED.
        api.ForgotPassword(username, Constant.baseToken, email,
                username.startsWith("08") ? Constant.VIA_OTP : Constant.UNLOCKED).enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                if (response.isSuccessful()) {
                    // If the activity is finishing, the callback stops before touching any UI;
                    // onDestroy has already dismissed the progress dialog.
                    if(isFinishing()) return;
                    dismissProgressDialog();

                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        String message = response.body().getMessage();
                        // The message test is case-insensitive. A reply containing "reset
                        // password" is only shown to the user, and any other "ok" message is
                        // treated as the start of the OTP flow.
                        if(message.toLowerCase().contains("reset password")) {

                            new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, StoreInfoActivity.this, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onTimeUp() {

                                }

                                @Override
                                public void onYesClick(Dialog dialog) {

                                }

                                @Override
                                public void onNoClick(Dialog dialog) {

                                }
                            }).showDialog();

                        } else {
                            // The username travels as the phone number, with userId 0 and the
                            // forget-password origin flag. This screen finishes, so back from
                            // OTPActivity does not return here.
                            Intent intent = new Intent(StoreInfoActivity.this, OTPActivity.class);
                            intent.putExtra("phoneNo", username);
                            intent.putExtra("userId", 0);
                            intent.putExtra("from", Constant.FROM_FORGET_PASS);
                            startActivity(intent);
                            finish();

                        }
                    } else {

                        // A non-"ok" result shows the server's own message with the alert icon;
                        // the user stays on the dialog-free login screen.
                        new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, StoreInfoActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onTimeUp() {

                            }

                            @Override
                            public void onYesClick(Dialog dialog) {

                            }

                            @Override
                            public void onNoClick(Dialog dialog) {

                            }
                        }).showDialog();
                    }
                } else {
                    if(isFinishing()) return;
                    dismissProgressDialog();
                    // HTTP errors show the status code and reason text, for example "500 Internal
                    // Server Error".
                    Tools.alert(StoreInfoActivity.this, getString(R.string.alert), response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                if(isFinishing()) return;
                dismissProgressDialog();
                // Network or parsing failures show the connection message; the save button is
                // re-enabled only when that dialog's timer runs out.
                new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, StoreInfoActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onTimeUp() {
                        _saveButton.setEnabled(true);
                    }

                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }
                }).showDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds and shows the reset dialog, pre-filled with the main screen's username; its confirm
     * button validates both fields and then calls forgotPassword.
     */
    public void showDialogByPass() {
        // Any progress dialog left from an earlier request is closed so it does not sit over the
        // new dialog.
        dismissProgressDialog();
        Tools.dismissKeyboard(StoreInfoActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_email, null);

        final EditText inputUsername = (EditText) dialogLayout.findViewById(R.id.input_username);
        final EditText inputEmail = (EditText) dialogLayout.findViewById(R.id.input_email);
        final Button btnYesDelete = (Button) dialogLayout.findViewById(R.id.btnYes);
        Button btnNoDelete = (Button) dialogLayout.findViewById(R.id.btnNo);

        AlertDialog.Builder builder = new AlertDialog.Builder(StoreInfoActivity.this, R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(false);
        builder.setView(dialogLayout);

        inputUsername.setText(_inputUsername.getText().toString());
        // "08" followed by 6 to 11 digits, so 8 to 13 characters in all. For example, "0812345678"
        // matches and hides the email field, while "081234" (two digits after 08) does not.
        String regex = "^08[0-9]{6,11}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher;
        matcher = pattern.matcher(inputUsername.getText().toString());
        if(matcher.matches())
            inputEmail.setVisibility(View.GONE);
        Tools.dismissKeyboard(StoreInfoActivity.this);
        dialogByPass = builder.create();
        // Once the dialog is visible, the keyboard is hidden again using the email field's window
        // token, which belongs to the dialog window rather than the activity.
        dialogByPass.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Tools.dismissKeyboard(StoreInfoActivity.this);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputEmail.getWindowToken(), 0);
            }
        });
        dialogByPass.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(StoreInfoActivity.this, R.drawable.rounded_white));

        btnYesDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate(EditText, EditText) checks the email only while that field is visible,
                // so phone-number usernames pass without one.
                if (validate(inputUsername, inputEmail)){
                    Tools.dismissKeyboard(StoreInfoActivity.this);
                    // The dialog is dismissed before forgotPassword runs so that the progress
                    // dialog is not drawn under it.
                    dialogByPass.dismiss();
                    forgotPassword(inputUsername.getText().toString(), inputEmail.getText().toString());
                }
            }
        });

        btnNoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(StoreInfoActivity.this);
                dialogByPass.dismiss();
            }
        });
        Tools.dismissKeyboard(StoreInfoActivity.this);
        // Showing a window for a finishing activity would fail, hence the guard.
        if(!isFinishing()) dialogByPass.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 0){
            if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                _saveButton.setEnabled(true);
                fillRegNum();
                // On this path the register number is saved to the session immediately. On the
                // path where permissions were held from the start, it is saved only after a
                // successful login.
                session.setRegNum(_inputRegNum.getText().toString());
            }
        }
    }

    /**
     * Locks the register number field and fills it with the preferred SIM id, or with the device
     * id when that is empty.
     */
    private void fillRegNum() {
        _inputRegNum.setEnabled(false);
        _inputRegNum.setText(TelephonyInfo.getInstance(this).getPreferredImsi());

        if(_inputRegNum.getText().toString().equalsIgnoreCase("")){
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Fallback used when the preferred SIM id is an empty string; it needs
            // READ_PHONE_STATE, which onCreate makes sure is granted first.
            String imeiNumber = telephonyManager.getDeviceId();
            _inputRegNum.setText(imeiNumber);
        }
    }

    /**
     * Checked on every resume, so returning from the system settings re-runs the test. A new
     * dialog is built each time while either the automatic time or the automatic time zone setting
     * is off.
     */
    @Override
    protected void onResume() {
        super.onResume();

        boolean isTimeAutoOn = Tools.isTimeAutomatic(this);
        boolean isTZAutoOn = Tools.isTimeZoneAutomatic(this);
        if(!isTimeAutoOn || !isTZAutoOn){
            AlertDialog.Builder builder = new AlertDialog.Builder(StoreInfoActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setIcon(R.drawable.iconfinder_clocksvg);
            builder.setTitle(getString(R.string.information));
            String message = getString(R.string.timezone);
            builder.setMessage(message);

            // OK closes this screen entirely instead of allowing login with a manual clock.
            builder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });

            builder.setNegativeButton(getString(R.string.goto_setting_menu), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                    // Opens the general system settings. On return, onResume runs again and shows
                    // the dialog once more if the settings are still not automatic.
                    startActivityForResult(intent, 0);
                }
            });

            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(StoreInfoActivity.this, R.drawable.rounded_white));
            dialog.show();
        }
    }

    /**
     * Validates the reset dialog's fields. A blank username is marked on the field itself, while
     * email problems are reported by toast. All checks run, so several errors can appear at once.
     */
    public boolean validate(EditText inputUserName, EditText inputEmail) {
        boolean valid = true;

        String username = inputUserName.getText().toString().trim();
        String email = inputEmail.getText().toString().trim();

        if (username.isEmpty()) {
            inputUserName.setError(getString(R.string.errorusername));
            valid = false;
        } else {
            inputUserName.setError(null);
        }

        if (inputEmail.getVisibility() == View.VISIBLE) {
            if (email.isEmpty()) {
                Toast.makeText(StoreInfoActivity.this, getString(R.string.erroremail), Toast.LENGTH_SHORT).show();
                valid = false;
            } else {
                if (!Patterns.EMAIL_ADDRESS.matcher(inputEmail.getText().toString()).matches()) {
                    Toast.makeText(StoreInfoActivity.this, getString(R.string.erroremail2), Toast.LENGTH_SHORT).show();
                    valid = false;
                }
            }
        }
        return valid;
    }

    @Override
    protected void onPause() {
        // Hides the keyboard before the activity goes into the background.
        Tools.dismissKeyboard(StoreInfoActivity.this);
        super.onPause();
    }

    /**
     * Entry point from the save button: validation with code 1 requires both username and
     * password.
     */
    public void saveStore() {
        Log.d(TAG, "Save Store");
        if (!validate(1)) {
            return;
        }
        // Disabling the button blocks double submission; the callbacks in checkLoginStatus and
        // onSaveStoreSuccess re-enable it on their error paths.
        _saveButton.setEnabled(false);
        checkLoginStatus();
    }

    /**
     * Asks the server whether this user may log in with this register number. "ok" goes straight
     * to onSaveStoreSuccess, and an "ng" with "other device" asks the user whether to continue
     * anyway.
     */
    public void checkLoginStatus(){
        if (progressDialog == null){
            progressDialog = new ProgressDialog(StoreInfoActivity.this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage("Check Login Status");
        progressDialog.setCancelable(false);

        // progressDialog was just assigned if it was null, so this check always passes.
        if (progressDialog != null) {
            progressDialog.show();
        }

        // The encoded password is hashed, a hyphen is inserted after every two characters, it is
        // upper-cased and the trailing hyphen is dropped. For example, "a1b2c3" becomes
        // "a1-b2-c3-", then "A1-B2-C3-", then "A1-B2-C3". This assumes a non-empty digest of even
        // length.
        String passToMD5 = Tools.md5(Tools.encodePassword(_inputPassword.getText().toString(), Constant.salt));
        passToMD5 = passToMD5.replaceAll("(.{2})", "$1-").toUpperCase();
        passToMD5 = passToMD5.substring(0, passToMD5.length() - 1);

        String versionName = SplashScreen.getApplicationVersionName(this, getPackageName());
        api.checkLoginStatus(this._inputUsername.getText().toString(), passToMD5, _inputRegNum.getText().toString(), versionName).enqueue(new Callback<ChangeDeviceResponse>(){
            @Override
            public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                if(response.isSuccessful()){
                    // The "ok" path leaves the save button disabled, because onSaveStoreSuccess
                    // starts the next request right away.
                    if(response.body().getResult().equalsIgnoreCase("ok")){
                        dismissProgressDialog();
                        onSaveStoreSuccess();
                    }else{
                        if(response.body().getResult().equalsIgnoreCase("ng")){
                            // Only the exact message "other device" (case-insensitive) offers the
                            // choice; any other "ng" message is shown as a plain alert.
                            if(response.body().getMessage().equalsIgnoreCase("other device")){
                                Context context = StoreInfoActivity.this;
                                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                                builder.setIcon(android.R.drawable.ic_dialog_alert);
                                builder.setTitle(context.getString(R.string.confirmation));
                                builder.setMessage(context.getString(R.string.check_login));
                                builder.setCancelable(false);
                                // Keep login goes on to the login request despite the other
                                // device.
                                builder.setPositiveButton(context.getString(R.string.keep_login), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        onSaveStoreSuccess();
                                        dialog.dismiss();
                                        dismissProgressDialog();
                                    }
                                });
                                // The sync option just re-enables saving and stays on this screen.
                                builder.setNegativeButton(context.getString(R.string.sync_b4_login), new DialogInterface.OnClickListener(){
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        _saveButton.setEnabled(true);
                                        dismissProgressDialog();
                                    }
                                });

                                final AlertDialog dialog = builder.create();
                                dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.rounded_white));
                                if(!isFinishing()) dialog.show();
                            }else{
                                _saveButton.setEnabled(true);
                                dismissProgressDialog();
                                Tools.alert(StoreInfoActivity.this, StoreInfoActivity.this.getString(R.string.alert), response.body().getMessage());
                            }
                        }else{
                            // A result that is neither "ok" nor "ng" re-enables saving without
                            // telling the user anything.
                            _saveButton.setEnabled(true);
                            dismissProgressDialog();
                        }
                    }
                }else{
                    _saveButton.setEnabled(true);
                    dismissProgressDialog();
                    // HTTP errors show the status code and reason in the timed dialog; saving was
                    // already re-enabled above.
                    new UniversalAlertDialog(response.code() + " " + response.message(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, StoreInfoActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onTimeUp() {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }
                    }).showDialog();
                }
            }

            @Override
            public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                // Unlike forgotPassword, this failure path does not check isFinishing before
                // showing the dialog.
                dismissProgressDialog();
                new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, StoreInfoActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onTimeUp() {
                        _saveButton.setEnabled(true);
                    }

                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }
                }).showDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Performs the real login. It writes the user, merchant, store, event and other server blocks
     * into the session, enforces the password-change, tenant-store and operating-day rules, and on
     * success starts InitDataActivity with receipt, branding and payment values as extras.
     */
    public void onSaveStoreSuccess() {
        _saveButton.setEnabled(false);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.checkstore));
        progressDialog.setCancelable(false);

        // As in checkLoginStatus, progressDialog is non-null here, so it is always shown.
        if (progressDialog != null) {
            progressDialog.show();
        }
        String passToMD5 = Tools.md5(Tools.encodePassword(_inputPassword.getText().toString(), Constant.salt));
        passToMD5 = passToMD5.replaceAll("(.{2})", "$1-").toUpperCase();
        passToMD5 = passToMD5.substring(0, passToMD5.length() - 1);
        // A final copy lets the callback save the same encoded password to the session; it is
        // saved once right after the user data and again just before InitDataActivity starts.
        final String finEncoded = passToMD5;
        String versionName = SplashScreen.getApplicationVersionName(this, getPackageName());

        // Argument order differs from checkLoginStatus: the version name comes before the package
        // name and the register number.
        api.loginMetaPos(this._inputUsername.getText().toString(), passToMD5, versionName, getPackageName(), _inputRegNum.getText().toString()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.code() == RESPONSE_OK) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // A user with status 3 and a role other than 2 sees the
                        // expired-subscription dialog. There is no return here, so the login still
                        // proceeds underneath it.
                        if(response.body().getUser_info().getStatus() == 3 && response.body().getRole() != 2) {
                            new UniversalAlertDialog(getString(R.string.expired_subs_employee), R.drawable.ic_expired_subs, Constant.DURATION_TYPE, StoreInfoActivity.this, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onTimeUp() {

                                }

                                @Override
                                public void onYesClick(Dialog dialog) {

                                }

                                @Override
                                public void onNoClick(Dialog dialog) {

                                }
                            }).showDialog();
                        }
                        dismissProgressDialog();
                        UserInfo userInfo = response.body().getUser_info();
                        // The username typed on screen is stored, not any name from the reply,
                        // together with the fields of the user_info block.
                        session.setKeyUserInfo(_inputUsername.getText().toString(),
                                userInfo.getUser_code(),
                                String.valueOf(userInfo.getUser_id()),
                                userInfo.getFullname(),
                                userInfo.getAddress(),
                                userInfo.getCity(),
                                userInfo.getPhone(),
                                userInfo.getEmail(),
                                userInfo.getToken(),
                                userInfo.getZday(),
                                userInfo.getStartShift(),
                                userInfo.getShift_id(),
                                userInfo.getStatus());
                        session.setKeySsPhone(userInfo.getPhone());
                        // This only writes true when the flag is already true, so it leaves the
                        // value unchanged.
                        if(session.getKeyTutorial()) {
                            session.setKeyTutorial(true);
                        }
                        // A shift counts as open only when the shift id is non-zero and the start
                        // time is non-empty; for example, shift 5 with start "" leaves the flag
                        // untouched.
                        if(userInfo.getShift_id() != 0 && !userInfo.getStartShift().equals("")) {
                            session.setKeyOpenShift(true);
                        }

                        session.setLastUpdate(userInfo.getStartShift());
                        session.setNewKeyPassword(finEncoded);
                        session.setStatus(response.body().getStatus());
                        session.setKeyNewUserRole(String.valueOf(response.body().getRole()), response.body().getRole_name());
                        // When the server demands a password change, the password field is
                        // cleared, the tutorial flag is reset and the forced-change flow runs.
                        // None of the merchant, store or event data is stored, and no navigation
                        // happens.
                        if(response.body().getIsChangePassword() == Constant.NEED_CHANGE) {
                            session.setKeyIsPasswordStd(true);
                            _inputPassword.setText("");
                            _saveButton.setEnabled(true);
                            session.setKeyTutorial(false);
                            Tools.forceChangePassword(StoreInfoActivity.this, _inputUsername.getText().toString());
                        } else {
                            session.setKeyIsPasswordStd(false);
                            // These locals start empty and are overwritten in turn by the
                            // merchant, then the store, then the event block. So for the site
                            // name, the event name beats the store name, which beats the merchant
                            // name. For example, merchant "A", store "B" and event "C" send "C".
                            MerchantInfo merchantInfo = response.body().getMerchant();
                            String merchantName = "";
                            String urlLogo = "";
                            boolean isPPN = false;

                            if (merchantInfo != null) {
                                session.setKeyOwnerMerchant(
                                        String.valueOf(merchantInfo.getMerchant_id()),
                                        merchantInfo.getMerchant_code(),
                                        merchantInfo.getMerchant_name(),
                                        merchantInfo.getDescription(),
                                        merchantInfo.getImage(),
                                        merchantInfo.getStart(),
                                        merchantInfo.getEnd(),
                                        merchantInfo.getPayment_type(),
                                        merchantInfo.getOperation_day(),
                                        "0",
                                        merchantInfo.getOvo_account(),
                                        merchantInfo.getKtp_number(),
                                        merchantInfo.getNpwp_number(),
                                        merchantInfo.getKtp_image(),
                                        merchantInfo.getMerchantVA());

                                session.setKeyOutstandingBalance(merchantInfo.getJournalSettlement());
                                session.setBankMerchant(merchantInfo.getBank_account_name(),
                                        merchantInfo.getBank_account_number(),
                                        merchantInfo.getBank_name(),
                                        merchantInfo.getBank_code());

                                merchantName = merchantInfo.getMerchant_name();
                                urlLogo = merchantInfo.getImage();
                                isPPN = merchantInfo.isPPN();
                            }

                            StoreInfo storeInfo = response.body().getStore();
                            String receiptAddr = "";
                            String receiptCity = "";
                            String receiptPhone = "";
                            String paymentType = "";
                            String operationDay = "";

                            // A store counts only if it has a name and a non-zero id. A store with
                            // id 0 falls into the tenant-role check instead.
                            if (storeInfo != null && storeInfo.getStore_name() != null && storeInfo.getStore_id() != 0) {
                                session.setKeyInfo(String.valueOf(storeInfo.getStore_id()),
                                        storeInfo.getStore_name(),
                                        storeInfo.getAddress(),
                                        storeInfo.getCity(),
                                        storeInfo.getPhone(),
                                        String.valueOf(storeInfo.getMerchant_id()),
                                        storeInfo.getMerchant_name());
                                merchantName = storeInfo.getStore_name();
                                operationDay = storeInfo.getOperation_day();

                                String stPaymentType = "";
                                // A missing payment type defaults to "cash"; the event block below
                                // applies the same rule.
                                if (storeInfo.getPayment_type() == null) {
                                    stPaymentType = "cash";
                                } else {
                                    stPaymentType = storeInfo.getPayment_type();
                                }

                                receiptAddr = storeInfo.getAddress();
                                receiptPhone = storeInfo.getPhone();
                                receiptCity = storeInfo.getCity();
                                paymentType = stPaymentType;
                                urlLogo = storeInfo.getImage();
                            } else {
                                // Tenant supervisor and tenant cashier roles cannot continue
                                // without an active store. The user and merchant data stored above
                                // stay in the session when this returns.
                                if(response.body().getRole() == Constant.ROLE_SPV_TENANT || response.body().getRole() == Constant.ROLE_CSHR_TENANT) {
                                    Tools.alert(StoreInfoActivity.this, getString(R.string.notice), getString(R.string.storenotactive));
                                    _saveButton.setEnabled(true);
                                    return;
                                }
                            }

                            //ovo
                            String url_ovo = response.body().getUrl_ovo();
                            // The ovo values are copied only when a secret is present; otherwise
                            // the numeric extras stay 0 and the string extras stay empty.
                            OVOConfiguration ovo = response.body().getOvo();
                            int user_reference = 0, merchantId = 0, batch_no = 0;
                            String storeCode = "", appId = "", mid = "", tid = "", secret = "", identifier_reference = "";
                            if(ovo.getOvo_secret() != null) {
                                appId = ovo.getOvo_appId();
                                merchantId = ovo.getOvo_merchantId();
                                secret = ovo.getOvo_secret();
                                mid = ovo.getOvo_mid();
                                tid = ovo.getOvo_tid();
                                storeCode = ovo.getOvo_storeCode();
                                user_reference = ovo.getUser_reference();
                                identifier_reference = ovo.getIdentifier_reference();
                                batch_no = ovo.getBatch_no();
                            }

                            // Admin fee and minimum transfer are stored whatever the other blocks
                            // contain.
                            session.setKeyBiayaAdmin(response.body().getBiaya_admin(), response.body().getMinimumTransfer());

                            UnikasInfo unikasInfo = response.body().getUnikas();
                            // The unikas flag is set only when that block has a merchant code. The
                            // opposite reset happens only in the non-operational branch below.
                            if(unikasInfo != null)
                                if(unikasInfo.getU_merchant_code() != null)
                                    session.setUnikas(true, unikasInfo.getU_merchant_code(), unikasInfo.getU_pos_code(), unikasInfo.getU_store_code(), unikasInfo.getU_qr_code());

                            EventInfo eventInfo = response.body().getEvents();
                            if (eventInfo != null) {
                                session.setKeyEvent(eventInfo.getEvent_id(),
                                        eventInfo.getEvent_name(),
                                        eventInfo.getAddress(),
                                        eventInfo.getCity(),
                                        eventInfo.getPayment_type(),
                                        eventInfo.getImage(),
                                        eventInfo.getStatusEvent(),
                                        eventInfo.getTransaction_type(),
                                        String.valueOf(eventInfo.getPrinterType()),
                                        eventInfo.getTenantManage());

                                // An event overrides the site name, payment type, logo and
                                // operation day. The receipt address becomes the store name, and
                                // the receipt city and phone keep the store's values.
                                merchantName = eventInfo.getEvent_name();
                                String stPaymentType = "";
                                if (eventInfo.getPayment_type() == null) {
                                    stPaymentType = "cash";
                                } else {
                                    stPaymentType = eventInfo.getPayment_type();
                                }
                                paymentType = stPaymentType;
                                urlLogo = eventInfo.getImage();
                                operationDay = eventInfo.getOperation_day();
                                if (storeInfo != null)
                                    receiptAddr = storeInfo.getStore_name();
                                // The event's PPN flag replaces the merchant's only for "central"
                                // transactions.
                                if(eventInfo.getTransaction_type().equalsIgnoreCase("central")) {
                                    isPPN = eventInfo.isPPN();
                                }
                            }

                            session.setKeyNewOperationDay(operationDay);
                            boolean isOperational = true;
                            Calendar calendar = Calendar.getInstance();
                            // Only the tenant-cashier, cashier and waiter roles are limited by
                            // operation days; every other role is always operational.
                            if(
                               session.getKeyNewUserRole().equalsIgnoreCase(Constant.ROLE_CSHR_TENANT + "")
                            || session.getKeyNewUserRole().equalsIgnoreCase(Constant.ROLE_CASHIER + "")
                            || session.getKeyNewUserRole().equalsIgnoreCase(Constant.ROLE_WAITER + "")
                            ) {
                                // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and
                                // the day passes when its digit appears anywhere in operationDay.
                                // For example, "2345" allows Monday to Thursday, so a Tuesday
                                // login (3) passes and a Sunday login (1) fails. A null or empty
                                // operationDay allows every day.
                                if(
                                        operationDay == null || operationDay != null && operationDay.equalsIgnoreCase("")
                                                     || operationDay != null && operationDay.contains(calendar.get(Calendar.DAY_OF_WEEK) + "")) {
                                } else {
                                    isOperational = false;
                                }
                            }

                            // Only this branch leaves the screen; the merchant limits and register
                            // number are saved just before InitDataActivity starts.
                            if(isOperational) {

                                MerchantLimitInfo merchantLimitInfo = response.body().getMerchant_limit();
                                if (merchantLimitInfo != null) {
                                    session.setMerchantLimit(merchantLimitInfo.getLimit_sku(),
                                            merchantLimitInfo.getLimit_store(),
                                            merchantLimitInfo.getLimit_cashier(),
                                            merchantLimitInfo.getLimit_promo(),
                                            merchantLimitInfo.getLimit_event());
                                }

                                session.setNewKeyPassword(finEncoded);
                                session.setRegNum(_inputRegNum.getText().toString());

                                // The extra keys are read back by InitDataActivity, so a renamed
                                // key here must be renamed there as well.
                                Intent intent = new Intent(StoreInfoActivity.this, InitDataActivity.class);
                                intent.putExtra("receiptAddr", receiptAddr);
                                intent.putExtra("receiptCity", receiptCity);
                                intent.putExtra("receiptPhone", receiptPhone);
                                intent.putExtra("paymentType", paymentType);
                                intent.putExtra("site_name", merchantName);
                                intent.putExtra("isPPN", isPPN);
                                intent.putExtra("urlLogo", urlLogo);
                                intent.putExtra("zDay", response.body().getZDay());
                                intent.putExtra("regnum", _inputRegNum.getText().toString());
                                intent.putExtra("ovo_storeCode", storeCode);
                                intent.putExtra("ovo_merchantId", merchantId);
                                intent.putExtra("ovo_appId", appId);
                                intent.putExtra("ovo_mid", mid);
                                intent.putExtra("ovo_tid", tid);
                                intent.putExtra("ovo_secret", secret);
                                intent.putExtra("ovo_userRef", user_reference);
                                intent.putExtra("ovo_identifierRef", identifier_reference);
                                intent.putExtra("ovo_url", url_ovo);
                                intent.putExtra("batchNo", batch_no);
                                startActivity(intent);
                                // This screen is finished so that back from InitDataActivity does
                                // not return to login.
                                finish();
                            } else {
                                // A login outside operating days wipes the store, event, merchant
                                // and unikas data written above. The user data and password stored
                                // earlier remain.
                                session.clearStoreInfo();
                                session.clearKeyEvent();
                                session.clearOwnerMerchant();
                                session.setUnikas(false, "", "", "", "");
                                new UniversalAlertDialog(getString(R.string.notoperationaldays) + "", R.drawable.ic_alert_new, Constant.DURATION_TYPE, StoreInfoActivity.this, new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onTimeUp() {
                                        _saveButton.setEnabled(true);
                                    }

                                    @Override
                                    public void onYesClick(Dialog dialog) {

                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {

                                    }
                                }).showDialog();

                            }
                        }
                    } else {
                        // A 200 reply whose result is not "ok" shows the server message; saving is
                        // re-enabled when that dialog times out.
                        dismissProgressDialog();
                        new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, StoreInfoActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onTimeUp() {
                                _saveButton.setEnabled(true);
                            }

                            @Override
                            public void onYesClick(Dialog dialog) {

                            }

                            @Override
                            public void onNoClick(Dialog dialog) {

                            }
                        }).showDialog();
                    }
                } else {
                    // Any status other than exactly 200 ends up here, with the code and reason
                    // shown in a plain alert.
                    _saveButton.setEnabled(true);
                    dismissProgressDialog();
                    Tools.alert(StoreInfoActivity.this, getString(R.string.alert), response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Network or parsing failures re-enable saving only when the timed dialog expires.
                dismissProgressDialog();
                new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, StoreInfoActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onTimeUp() {
                        _saveButton.setEnabled(true);
                    }

                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }
                }).showDialog();
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The shared progress dialog is closed before destruction so it does not outlive the
        // activity window.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Shows the given message as a notice and makes saving possible again.
     */
    public void onSaveStoreFailed(String errorMessage) {
        if(!isFinishing()) Tools.alert(StoreInfoActivity.this, getString(R.string.notice), errorMessage);
        _saveButton.setEnabled(true);
    }

    /**
     * Code 1 (save) also requires a non-blank password, while any other code (0 from the forgot
     * link) only needs the username. The register number is read but not checked.
     */
    public boolean validate(int code) {
        boolean valid = true;
        String username = this._inputUsername.getText().toString().trim();
        String password = this._inputPassword.getText().toString().trim();
        String regnum = this._inputRegNum.getText().toString().trim();

        if (username.isEmpty()) {
            this._inputUsername.setError(getString(R.string.errorusername));
            valid = false;
        } else {
            this._inputUsername.setError(null);
        }

        if (code == 1) {
            if (password.isEmpty()) {
                this._inputPassword.setError(getString(R.string.errorpassword));
                valid = false;
            } else {
                this._inputPassword.setError(null);
            }
        } else {
            this._inputPassword.setError(null);
        }
        return valid;
    }
}
