/*
 * Asks a supervisor for a name and password and checks them with the web service before a guarded
 * action can go on. The submit button runs validate and then authorizeOwner, which hashes the
 * password, sends it with the session's user code, token, merchant id and store id, and handles
 * the reply. On approval, if the launch extras contain the cancelorder key, the dialog hands those
 * extras back to the caller. Otherwise it opens RefundActivity with request code 200 and waits.
 * onActivityResult then closes this dialog and passes RESULT_OK upward only when the refund screen
 * returned it.
 */
package id.co.torretro.metapos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.AuthorizeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This activity asks for the owner's authorization; if the owner approves, it either returns the
 * cancel order request or goes to RefundActivity.
 */

public class DialogAuthOwner extends BaseActivity {

    // source view binding
    @BindView(R.id.editSupervisor)
    EditText editSupervisor;

    @BindView(R.id.editPassword)
    EditText editPassword;

    @BindView(R.id.btn_save)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before the content view is set, so it comes ahead
        // of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        // The dialog is half the screen width on tablets and 80% elsewhere, truncated to int; for
        // example, a 1080 px wide phone gives 864 px.
        int width = tabletSize?(int)((double)metrics.widthPixels*0.5):(int)((double)metrics.widthPixels*0.8);

        setContentView(R.layout.act_dialog_auth);
        ButterKnife.bind(this);
        // The width is set after the content view is in place, and the height wraps the form.
        getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(DialogAuthOwner.this);
                // The network call starts only when both fields are non-empty; otherwise validate
                // has already marked the empty fields.
                if (validate()) authorizeOwner();
            }
        });
    }

    /**
     * If RefundActivity finishes with RESULT_OK, this activity finishes with RESULT_OK too;
     * otherwise it just finishes.
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when RefundActivity is started below. Any other outcome
        // still closes this dialog but sets no result, so the caller sees the default cancelled
        // result.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else finish();
    }

    /**
     * Sends the supervisor's credentials to the web service for owner authorization.
     */
    public void authorizeOwner(){
        // The inherited progressDialog is created once and reused on later submits.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(DialogAuthOwner.this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.authorizeowner));
        if (progressDialog != null) progressDialog.show();

        String encryptpass = editPassword.getText().toString();
        // The password is salted and hashed, and then a dash is added after each pair of
        // characters, the text is upper-cased and the trailing dash is removed; for example,
        // 'ab12cd' becomes 'AB-12-CD-' and then 'AB-12-CD'.
        encryptpass = Tools.encodePassword(encryptpass, Constant.salt);
        encryptpass= Tools.md5(encryptpass);
        encryptpass = encryptpass.replaceAll("(.{2})", "$1-").toUpperCase();
        encryptpass = encryptpass.substring(0, encryptpass.length() - 1);
        // Merchant and store ids are kept in the session as strings and parsed to int here; the
        // supervisor name is trimmed, but the password text is used as typed.
        ApiClient.getClient().create(ApiService.class).authorizeOwner(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                Integer.valueOf(session.getKeyNewMerchantId()), Integer.valueOf(session.getKeyNewStoreId()),
                editSupervisor.getText().toString().trim(), encryptpass).enqueue(new Callback<AuthorizeResponse>() {
            @Override
            public void onResponse(Call<AuthorizeResponse> call, Response<AuthorizeResponse> response) {
                // The progress dialog is dismissed before any branch runs, and onFailure dismisses
                // it too.
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // Only result 'ok' with auth true counts as approval; 'ok' with auth false
                        // shows the server's message.
                        if (response.body().isAuth()) {
                            // When the cancelorder key is present, the caller gets RESULT_OK with
                            // the same extras copied back; when it is absent, the refund screen
                            // opens with those extras.
                            if (getIntent().getExtras().containsKey("cancelorder")) {
                                Intent i = new Intent();
                                i.putExtras(getIntent().getExtras());
                                setResult(RESULT_OK, i);
                                finish();
                            } else {
                                Intent i = new Intent(DialogAuthOwner.this, RefundActivity.class);
                                i.putExtras(getIntent().getExtras());
                                startActivityForResult(i, 200);
                            }
                        } else Toast.makeText(DialogAuthOwner.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // A result of 'lg' calls CoreApplication.closeDay with this screen's label
                        // instead of showing a toast.
                        CoreApplication.getInstance().closeDay("Auth Owner");
                    } else Toast.makeText(DialogAuthOwner.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else Toast.makeText(DialogAuthOwner.this, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<AuthorizeResponse> call, Throwable t) {
                t.printStackTrace();
                dismissProgressDialog();
                // A transport failure only shows the connection message, and the dialog stays open
                // for another try.
                Toast.makeText(DialogAuthOwner.this, getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Validate function to authorize user
     *
     * @return boolean valid or not
     */
    public boolean validate() {
        boolean valid = true;

        String supervisor = editSupervisor.getText().toString().trim();
        String password = editPassword.getText().toString().trim();
        // Both fields are checked every time, so each empty field gets its own error, and an
        // earlier error is cleared once the field is filled.
        if (supervisor.isEmpty()) {
            editSupervisor.setError(getString(R.string.errorusername));
            valid = false;
        } else editSupervisor.setError(null);
        if (password.isEmpty()) {
            editPassword.setError(getString(R.string.errorpassword));
            valid = false;
        } else editPassword.setError(null);
        return valid;
    }
}
