/*
 * Edits the Unikas payment settings (merchant, store, POS and QR codes) for the user whose id
 * arrives in the intent. Saved codes are loaded from the local Realm UnikasUser record and
 * prefilled. A QR value, typed in or scanned through ScannerActivity, is sent to the Unikas API by
 * getQRCode, which fills in the codes and names. Saving runs validate, then getQRCode with from =
 * 1, and that chains into manageUserUnikas(UPDATE). The backend call then updates Realm and, for
 * the logged-in user, the session. Removing asks for confirmation, calls manageUserUnikas(DELETE),
 * and deletes the Realm record on success.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.UnikasUser;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiClientUnikas;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceUnikas;
import id.co.torretro.metapos.rest.GeneralResponse;
import id.co.torretro.metapos.rest.GetQRCodeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingUnikasActivity extends BaseActivity {

    Bundle bundle;
    ApiService api;
    /**
     * Unikas API client created in onCreate and used only by getQRCode.
     */
    ApiServiceUnikas apiService;
    /**
     * Null when the user has no saved setting yet. manageUserUnikas creates it on the first
     * successful save.
     */
    UnikasUser userUnikas;
    String userName;

    /**
     * storeId is written onto the saved record. userId selects the Realm record and is sent to the
     * backend as the user being edited. Both default to 0 if the extra is missing.
     */
    public int storeId = 0;
    public int userId = 0;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtstorecode)
    EditText txtstorecode;

    @BindView(R.id.txtmerchantcode)
    EditText txtmerchantcode;

    @BindView(R.id.txtposcode)
    EditText txtposcode;

    @BindView(R.id.txtqrcode)
    EditText txtqrcode;

    @BindView(R.id.txtstorename)
    EditText txtstorename;

    @BindView(R.id.txtposname)
    EditText txtposname;

    @BindView(R.id.txtmerchantname)
    EditText txtmerchantname;

    @BindView(R.id.btnsave)
    Button btnsave;

    @BindView(R.id.btnRemoveSetting)
    Button btnRemoveSetting;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_unikas);
        ButterKnife.bind(this);
        session = new SessionManagement(this);


        toolbar.setVisibility(View.GONE);

        getSupportActionBar().setTitle(getString(R.string.settingunikas));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bundle = getIntent().getExtras();
        storeId = bundle.getInt("store_id");
        userId = bundle.getInt("user_id");

        userName = bundle.getString("userName");

        // The title becomes the settings label, a hyphen, then the userName extra.
        getSupportActionBar().setTitle(getString(R.string.settingunikas) + "-" + userName);

        // Lookup by user_id. findFirst gives null when this user has nothing saved.
        userUnikas = realm.where(UnikasUser.class).equalTo("user_id", userId).findFirst();


        apiService = ApiClientUnikas.getClient().create(ApiServiceUnikas.class);


        // Only the four codes are stored in Realm. The name fields are filled, and made visible,
        // only after a successful QR lookup.
        if (userUnikas != null) {
            txtmerchantcode.setText(userUnikas.getU_merchant_code());
            txtposcode.setText(userUnikas.getU_pos_code());
            txtstorecode.setText(userUnikas.getU_store_code());
            txtqrcode.setText(userUnikas.getU_qr_code());
        } else {
            // Nothing to delete, so the remove button is hidden. The DELETE path in
            // manageUserUnikas dereferences userUnikas, so it is reached only when a record
            // exists.
            btnRemoveSetting.setVisibility(View.GONE);
        }

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissKeyboard();
                // Only the QR field is required, because the other codes are replaced by the
                // lookup result before saving.
                if (validate()) {
                    getQRCode(txtqrcode.getText().toString(), 1);
                }

            }
        });

        btnRemoveSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(SettingUnikasActivity.this);
                AlertDialog.Builder dialog = new AlertDialog.Builder(SettingUnikasActivity.this);
                dialog.setIcon(android.R.drawable.ic_dialog_alert);
                dialog.setTitle(getString(R.string.confirmation));
                dialog.setMessage(getString(R.string.unikas_remove));


                dialog.setCancelable(false);
                dialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The delete request is sent only after the user confirms. The dialog
                        // cannot be dismissed by back or an outside tap, since it is not
                        // cancelable.
                        manageUserUnikas(Constant.DELETE);
                    }
                });

                dialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert11 = dialog.create();
                alert11.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(SettingUnikasActivity.this.getBaseContext(), R.drawable.rounded_white));

                // Avoids showing a window for an activity that is already closing.
                if (!isFinishing()) alert11.show();


            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes other than its own, so the
        // ScannerActivity result with code 95 falls through to the next branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);


        if (result != null) {
            String contents = result.getContents();

        } else if (resultCode == RESULT_OK && requestCode == 95) {
            // The QR code value follows the '=' in the scanned content
            String[] parts = data.getStringExtra("content").split("=");
            // Splitting on every '=' means parts[1] is the text between the first and second '='.
            // For example, "a=b=c" gives "b", and content with no '=' is rejected here.
            if (parts.length < 2) {
                Toast.makeText(getApplicationContext(), getString(R.string.errorqrcodeinvalid), Toast.LENGTH_SHORT).show();
                return;
            }
            // from = 2 only fills the fields; the user still has to press save to store them.
            getQRCode(parts[1], 2);
        }
    }

    /**
     * Asks the Unikas API for the data behind a QR value and fills the form with it. from = 1 (the
     * save button) continues with manageUserUnikas(UPDATE) on success; any other value (2 from a
     * scan) only fills the form.
     */
    public void getQRCode(String qrcode, final int from) {

        // One progress dialog instance is reused across calls and shared with manageUserUnikas.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(SettingUnikasActivity.this, R.style.AppCompatAlertDialogStyle);
        }


        progressDialog.setMessage(getString(R.string.retrieve_unikas));
        progressDialog.setCancelable(false);
        if (!isFinishing()) progressDialog.show();

        apiService.getQRCode(qrcode).enqueue(new Callback<GetQRCodeResponse>() {
            @Override
            public void onResponse(Call<GetQRCodeResponse> call, Response<GetQRCodeResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // A successful HTTP response still carries its own status. Only a metadata
                    // code of "200" counts as a valid QR code.
                    if (response.body().getMetadata().getCode().equalsIgnoreCase("200")) {

                        txtmerchantname.setVisibility(View.VISIBLE);
                        txtstorename.setVisibility(View.VISIBLE);
                        txtposname.setVisibility(View.VISIBLE);

                        // The QR field is overwritten with the server's QR data, so the value
                        // saved afterwards is the one the server returned, not the one typed.
                        txtqrcode.setText(response.body().getResponse().getQRCodeData());
                        txtmerchantcode.setText(response.body().getResponse().getMerchantCode());
                        txtmerchantname.setText(response.body().getResponse().getMerchantName());
                        txtposcode.setText(response.body().getResponse().getPOSUniqueId());
                        txtposname.setText(response.body().getResponse().getPOSName());
                        txtstorecode.setText(response.body().getResponse().getStoreUniqueId());
                        txtstorename.setText(response.body().getResponse().getStoreName());

                        if (from == 1) {
                            manageUserUnikas(Constant.UPDATE);
                        }


                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.errorqrcodeinvalid), Toast.LENGTH_SHORT).show();
                    }


                } else {
                    // Prefers the API's metadata message when there is a body, otherwise the HTTP
                    // status message.
                    String message = response.body() != null
                            ? response.body().getMetadata().getMessage() : response.message();
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<GetQRCodeResponse> call, Throwable t) {
                // On a network failure the form is left unchanged, and a save that was in progress
                // goes no further.
                dismissProgressDialog();

                // All three callbacks are empty, so the dialog only informs the user.
                UniversalAlertDialog dialog = new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE,
                        SettingUnikasActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onTimeUp() {

                    }

                    @Override
                    public void onYesClick(Dialog dialogExit) {

                    }

                    @Override
                    public void onNoClick(Dialog dialogExit) {

                    }
                });
                dialog.showDialog();
            }
        });


    }

    /**
     * Sends the session's user code, token and id, the edited userId, the four code fields and the
     * mode to the backend. On success it mirrors the change in Realm and closes the activity.
     */
    public void manageUserUnikas(final int mode) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(SettingUnikasActivity.this, R.style.AppCompatAlertDialogStyle);
        }


        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if (!isFinishing()) progressDialog.show();

        // The field texts are read when the request is built, so they must already hold the lookup
        // result.
        ApiClient.getClient().create(ApiService.class).manageUserUnikas(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewUserId(),
                userId, txtmerchantcode.getText().toString(), txtstorecode.getText().toString(), txtposcode.getText().toString(), txtqrcode.getText().toString(), mode).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (mode == Constant.UPDATE) {
                        // The setters below need an open transaction when userUnikas is already a
                        // managed Realm object. For a new, unmanaged object, copyToRealmOrUpdate
                        // inserts it, or updates the row with the same primary key.
                        realm.beginTransaction();
                        if (userUnikas == null) {
                            userUnikas = new UnikasUser();
                            // A new record takes its user_id from the backend response rather than
                            // from userId.
                            userUnikas.setUser_id(response.body().getUser_id());
                        }

                        userUnikas.setU_merchant_code(txtmerchantcode.getText().toString());
                        userUnikas.setU_pos_code(txtposcode.getText().toString());

                        userUnikas.setU_qr_code(txtqrcode.getText().toString());
                        userUnikas.setU_store_code(txtstorecode.getText().toString());


                        userUnikas.setStore_id(storeId);
                        realm.copyToRealmOrUpdate(userUnikas);
                        realm.commitTransaction();
                        Toast.makeText(SettingUnikasActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // Only when the edited user is the logged-in user are the session's Unikas
                        // flag and codes refreshed. Integer.valueOf parses the session user id for
                        // the comparison.
                        if (userId == Integer.valueOf(session.getKeyNewUserId())) {
                            session.setUnikas(true, txtmerchantcode.getText().toString(), txtposcode.getText().toString(), txtstorecode.getText().toString(), txtqrcode.getText().toString());
                        }

                    } else {
                        // Non-DELETE modes other than UPDATE are never sent from this activity, so
                        // this branch is the delete after confirmation.
                        realm.beginTransaction();
                        userUnikas.deleteFromRealm();
                        realm.commitTransaction();
                    }

                    // Any successful update or delete closes the screen.
                    finish();
                } else {
                    String message = response.body() != null
                            ? response.body().getMessage() : response.message();
                    Toast.makeText(SettingUnikasActivity.this, message, Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                dismissProgressDialog();

                UniversalAlertDialog dialog = new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE,
                        SettingUnikasActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onTimeUp() {

                    }

                    @Override
                    public void onYesClick(Dialog dialogExit) {

                    }

                    @Override
                    public void onNoClick(Dialog dialogExit) {

                    }
                });
                dialog.showDialog();
            }
        });

    }

    @OnClick(R.id.scanqr)
    public void scanClick() {
        // Request code 95 is what onActivityResult checks for, and SCAN_UNIKAS makes
        // ScannerActivity return the raw text as "content".
        Intent intent = new Intent(SettingUnikasActivity.this, ScannerActivity.class);
        intent.putExtra("mode_scan", Constant.SCAN_UNIKAS);
        startActivityForResult(intent, 95);
    }

    public void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
    }

    public boolean validate() {
        boolean valid = true;

        // Whitespace-only input fails too, because the text is trimmed before the empty check.
        if (txtqrcode.getText().toString().trim().isEmpty()) {
            txtqrcode.setError(getString(R.string.errorqrcode));
            valid = false;
        }

        return valid;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home (up) button closes the screen; the call then still passes on to the
            // superclass.
            case android.R.id.home:
                finish();


        }
        return super.onOptionsItemSelected(item);
    }


}
