/*
 * Drives a phone-number check: on creation it reads the phone number, user id and caller code from
 * the launching intent, then asks the OTP service to send a four-digit code and keeps the returned
 * uid, which the later verify and log calls depend on. Four one-character fields collect the code,
 * moving focus forward as digits arrive and back on delete. Tapping verify, filling the last
 * field, or a local "otp" broadcast (received only while resumed) that fills the fields leads to
 * verify(). Each successful send starts a 60-second countdown that also throttles resend, and a
 * VERIFIED result either returns the original number to the caller or opens EditAccountActivity.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.OTPRequest;
import id.co.torretro.metapos.models.OTPTemplate;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.DefaultOTPResponse;
import id.co.torretro.metapos.rest.OTPService;
import id.co.torretro.metapos.rest.WavecellOTPResponse;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends BaseActivity {

    @BindView(R.id.btn_verify_otp)
    Button btnVerify;

    @BindView(R.id.tvResend)
    TextView tvResend;

    @BindView(R.id.editOTPFirst)
    EditText editOTPFirst;
    @BindView(R.id.editOTPSecond)
    EditText editOTPSecond;
    @BindView(R.id.editOTPThird)
    EditText editOTPThird;
    @BindView(R.id.editOTPFourth)
    EditText editOTPFourth;

    @BindView(R.id.txtOTPDesc)
    TextView txtOTPDesc;

    /**
     * Holds the number without its first character after onCreate, then with "62" in front; for an
     * extra of "08123" it becomes "8123" and then "628123", which is what the OTP request and the
     * log call send.
     */
    String PhoneNum = "";
    /**
     * The number exactly as received, handed on under the "identifier" extra.
     */
    String PhoneNumOri = "";
    /**
     * Set from each successful send; null until the first one succeeds, and verify() builds its
     * request path from it.
     */
    String uid;
    ApiService apiService;
    OTPService otpService;
    /**
     * Zero selects the forgot-password log type in log(); any other value selects the register
     * type.
     */
    int userId = 0;

    CountDownTimer timer;
    /**
     * Set both when a resend tap is accepted and when a countdown starts, so the throttle counts
     * from the later of the two.
     */
    private long mLastActionTime;
    /**
     * 60000 ms serves both as the countdown length and as the minimum gap between accepted resend
     * taps.
     */
    long MINIMUM_ACTION_DELAY = 60 * 1000;
    long countDownInterval = 1000;

    /**
     * Caller code: FROM_EDIT_MERCHANT makes a verified result return to the caller; any other
     * value is forwarded to EditAccountActivity.
     */
    int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);
        apiService = ApiClient.getClient().create(ApiService.class);
        otpService = ApiClient.getClientOTP().create(OTPService.class);
        session = CoreApplication.getInstance().getSession();

        PhoneNumOri = getIntent().getStringExtra("phoneNo");
        // Drops the first character, whatever it is, before the prefixes are added.
        PhoneNum = getIntent().getStringExtra("phoneNo").substring(1);
        userId = getIntent().getIntExtra("userId", 0);
        from = getIntent().getIntExtra("from",0);
        // The text always shows a leading "0" plus the remainder, so "+8123" would appear as
        // "08123".
        txtOTPDesc.setText(String.format(getString(R.string.OTP_desc), "0"+ PhoneNum));
        PhoneNum = "62" + PhoneNum;
        // A code is requested on every onCreate, before the listeners below are attached.
        register();
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verify();
            }
        });

        tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currenttime = System.currentTimeMillis();
                // Taps within the window are dropped silently; if the countdown started at time t,
                // a tap at t+45 s gives 45000 < 60000 and returns.
                if (currenttime - mLastActionTime < MINIMUM_ACTION_DELAY) {
                    return;
                }
                mLastActionTime = currenttime;
                resend();
            }
        });
        setupInputListener();
    }

    /**
     * Restarts the throttle window at the moment the code was confirmed sent, then drives the
     * resend label until the window ends.
     */
    public void initializeTimer() {
        mLastActionTime = System.currentTimeMillis();
        timer = new CountDownTimer(MINIMUM_ACTION_DELAY, countDownInterval) {
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, for example 42500 ms / 1000 gives "(42)".
                tvResend.setText(getString(R.string.resend_OTP) + " ("+(millisUntilFinished / countDownInterval)+")");
            }
            public void onFinish() {
                tvResend.setText(getString(R.string.resend_OTP));
            }
        }.start();
    }

    void register(){
        OTPTemplate otpTemplate = new OTPTemplate("Metapos","Your One Time Password (OTP) for {productName} is {code} and valid for 30 minutes","AUTO");
        // The 4 matches the four input fields, and 30*60 is 1800, thirty minutes in seconds,
        // matching the message text.
        OTPRequest otpRequest = new OTPRequest(PhoneNum, "ID","Metapos",4,30*60,otpTemplate, true, 58);
        otpService.requestOTP(otpRequest).enqueue(new Callback<WavecellOTPResponse>() {
            @Override
            public void onResponse(Call<WavecellOTPResponse> call, Response<WavecellOTPResponse> response) {
                // Only a successful HTTP response stores the uid, logs status 1 and starts the
                // countdown; any other response changes nothing and shows nothing.
                if (response.isSuccessful()){
                    uid = response.body().getUid();
                    // Runs after uid is assigned so the log entry carries the new uid.
                    log(1);
                    Log.e("OTP" , "OTP Sent");
                    initializeTimer();
                }
            }

            @Override
            public void onFailure(Call<WavecellOTPResponse> call, Throwable t) {
                Log.e("OTP" , "Fail to Sent OTP");
                Toast.makeText(OTPActivity.this, getString(R.string.internetconnection), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reports a status to the app's own API (1 after a send, 2 after a verified non-edit flow)
     * with the user id, prefixed number and current uid; the outcome is only written to the log.
     */
    void log(int status){
        apiService.registerOTP("",Constant.baseToken, userId, PhoneNum,
                userId==0?Constant.FORGOT_PASS_WAVECELL:Constant.REGISTER_WAVECELL,
                status, uid).enqueue(new Callback<DefaultOTPResponse>() {
            @Override
            public void onResponse(Call<DefaultOTPResponse> call, Response<DefaultOTPResponse> response) {
                Log.e("OTP" , "OTP Logged");
            }

            @Override
            public void onFailure(Call<DefaultOTPResponse> call, Throwable t) {
                Log.e("OTP" , "Fail to Log OTP");
            }
        });
    }

    /**
     * Sends the same request as register() behind a non-cancelable progress dialog that both
     * callbacks dismiss; a network failure here shows no toast, unlike register().
     */
    void resend() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(OTPActivity.this);

        progressDialog.setMessage(getString(R.string.OTP_resend));
        progressDialog.setCancelable(false);
        // Skips showing the dialog once the activity is finishing, since its window is going away.
        if (!OTPActivity.this.isFinishing())
            progressDialog.show();

        OTPTemplate otpTemplate = new OTPTemplate("Metapos","Your One Time Password (OTP) for {productName} is {code} and valid for 30 minutes","AUTO");
        OTPRequest otpRequest = new OTPRequest(PhoneNum, "ID","Metapos",4,30*60,otpTemplate, true, 58);
        otpService.requestOTP(otpRequest).enqueue(new Callback<WavecellOTPResponse>() {
            @Override
            public void onResponse(Call<WavecellOTPResponse> call, Response<WavecellOTPResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful()){
                    uid = response.body().getUid();
                    log(1);
                    Log.e("OTP" , "OTP Sent");
                    initializeTimer();
                }
            }

            @Override
            public void onFailure(Call<WavecellOTPResponse> call, Throwable t) {
                dismissProgressDialog();
                Log.e("OTP" , "Fail to Sent OTP");
            }
        });
    }

    /**
     * Chains the four fields: a watcher moves focus forward when a field reaches one character,
     * and a watcher plus a DEL key listener move it back.
     */
    public void setupInputListener() {

        editOTPFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) {
                    editOTPSecond.requestFocus();
                }
            }
        });
        editOTPSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A change that inserted no characters (a deletion or a clear) sends focus back to
                // the previous field.
                if (count == 0) {
                    editOTPFirst.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) {
                    editOTPThird.requestFocus();
                }
            }
        });

        editOTPThird.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 0) {
                    editOTPSecond.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) {
                    editOTPFourth.requestFocus();
                }
            }
        });

        editOTPFourth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 0) {
                    editOTPThird.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Completing the last field starts verification without a button tap, so verify()
                // can run from here as well as from the button.
                if (editable.length() == 1) {
                    verify();
                }
            }
        });

        editOTPSecond.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent keyEvent) {
                if (keycode == KeyEvent.KEYCODE_DEL) {
                    if (editOTPSecond.length() == 0) {
                        editOTPFirst.requestFocus();
                    }
                }
                // Returning false lets the DEL key still reach the field's own handling.
                return false;
            }
        });
        editOTPThird.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent keyEvent) {
                if (keycode == KeyEvent.KEYCODE_DEL) {
                    if (editOTPThird.length() == 0) {
                        editOTPSecond.requestFocus();
                    }
                }
                return false;
            }
        });
        editOTPFourth.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent keyEvent) {
                if (keycode == KeyEvent.KEYCODE_DEL) {
                    if (editOTPFourth.length() == 0) {
                        editOTPThird.requestFocus();
                    }
                }
                return false;
            }
        });

    }

    /**
     * Joins the four fields in order, so "1","2","3","4" gives "1234"; an empty field yields a
     * shorter code, which is sent as is.
     */
    void verify() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(OTPActivity.this);

        progressDialog.setMessage(getString(R.string.OTP_verify));
        progressDialog.setCancelable(false);
        if (!OTPActivity.this.isFinishing())
            progressDialog.show();

        String code = editOTPFirst.getText().toString()+editOTPSecond.getText().toString()+editOTPThird.getText().toString()+editOTPFourth.getText().toString();
        otpService.verifyOTP("EXAMPLE_SUBACCOUNT_ID/"+uid,code).enqueue(new Callback<WavecellOTPResponse>() {
            @Override
            public void onResponse(Call<WavecellOTPResponse> call, Response<WavecellOTPResponse> response) {
                // Every branch, success or failure, dismisses the progress dialog.
                if (response.isSuccessful()){
                    dismissProgressDialog();
                    // Any status other than "VERIFIED" (compared ignoring case) counts as a wrong
                    // code and resets the fields.
                    if(response.body().getStatus().equalsIgnoreCase("VERIFIED")){
                        // Launch activity
                        if (from==Constant.FROM_EDIT_MERCHANT) {
                            // The edit-merchant flow returns RESULT_OK with the original number
                            // and does not log status 2.
                            Intent intentOtp = new Intent();
                            intentOtp.putExtra("identifier", PhoneNumOri);
                            setResult(Activity.RESULT_OK, intentOtp);
                            finish();
                        } else {
                            // Logs status 2 with the current uid, opens the account screen with
                            // the caller code and original number, and resets the tutorial flag
                            // before finishing.
                            OTPActivity.this.log(2);
                            Intent intent = new Intent(OTPActivity.this, EditAccountActivity.class);
                            intent.putExtra("from", from);
                            intent.putExtra("identifier", PhoneNumOri);
                            startActivity(intent);
                            session.setKeyTutorial(false);
                            finish();
                            // Called after finish(), so it sets the animation for this screen
                            // closing.
                            overridePendingTransition(R.anim.stay, R.anim.slide_down);
                        }
                    }else{
                        Toast.makeText(OTPActivity.this, "OTP Incorrect", Toast.LENGTH_LONG).show();
                        ClearOTPField();
                    }

                } else {
                    // A non-successful HTTP reply shows a generic failure message and keeps the
                    // typed digits.
                    dismissProgressDialog();
                    Toast.makeText(OTPActivity.this, getString(R.string.OTP_failed), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WavecellOTPResponse> call, Throwable t) {
                dismissProgressDialog();
                Log.e("OTP" , "Fail to Sent OTP");
            }
        });
    }

    /**
     * Empties all four fields, which fires the watchers; the final requestFocus puts the cursor in
     * the first field wherever the watchers moved it.
     */
    public void ClearOTPField(){
        editOTPFirst.setText("");
        editOTPSecond.setText("");
        editOTPThird.setText("");
        editOTPFourth.setText("");

        editOTPFourth.clearFocus();
        editOTPThird.clearFocus();
        editOTPSecond.clearFocus();
        editOTPFirst.requestFocus();
    }

    /**
     * SHA-256 over the UTF-8 bytes of pwd followed by code, which equals hashing their
     * concatenation, returned as 64 uppercase hex characters.
     */
    public String getHashValue(String pwd, String code) {
        MessageDigest md = null;
        byte[] byteData = null;
        try {
            md = MessageDigest.getInstance("SHA-256");

            md.update(pwd.getBytes("UTF-8"));
            md.update(code.getBytes("UTF-8"));
            byteData = md.digest();

        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        StringBuffer hexString = new StringBuffer();
        for (byte aByteData : byteData) {
            // Masking with 0xff stops sign extension, so byte -1 becomes "FF" rather than
            // "FFFFFFFF".
            String hex = Integer.toHexString(0xff & aByteData).toUpperCase();
            while (hex.length() < 2) hex = "0" + hex;
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * On an "otp" broadcast, copies the first four characters of the "message" extra into the
     * fields; it needs at least four characters, ignores the rest, and the fourth write triggers
     * verify() through that field's watcher.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("otp")) {
                final String message = intent.getStringExtra("message");
                char[] array = message.toCharArray();
                if(array != null){
                    //set the data in textview
                    editOTPFirst.setText(String.valueOf(array[0]));
                    editOTPSecond.setText(String.valueOf(array[1]));
                    editOTPThird.setText(String.valueOf(array[2]));
                    editOTPFourth.setText(String.valueOf(array[3]));

                }
            }
        }
    };

    @Override
    public void onResume(){
        // Registered here and removed in onPause, so broadcasts arriving while the screen is not
        // in the foreground are missed.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiver,new IntentFilter("otp")
                );
        super.onResume();
    }
    @Override
    public void onPause(){
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
