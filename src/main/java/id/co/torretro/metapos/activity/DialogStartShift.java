/*
 * Opens a cashier shift from a dialog-styled window that shows the logged-in cashier's name,
 * fixed, and a starting-cash field. Submit checks the field is non-empty, parses the amount, shows
 * a non-cancelable spinner and calls startShift, which sends session identifiers, the open time
 * captured in onCreate and the cash to the server. An "ok" result stores open time, shift id and
 * an open flag in the session and returns RESULT_OK; "lg" hands off to CoreApplication.closeDay.
 */
package id.co.torretro.metapos.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.StartShiftResponse;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class DialogStartShift extends BaseActivity {

    @BindView(R.id.editCashier)
    EditText editCashier;
    @BindView(R.id.editStartCash)
    EditText editCash;
    @BindView(R.id.btn_save)
    Button btnSubmit;

    /**
     * Set once in onCreate, so the shift's open time is when the window appeared, not when submit
     * was pressed.
     */
    String openDate = "";
    int StartCash=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set; requesting after
        // content is added throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        int width;
        // Width is half the screen on tablets and 80% on phones, e.g. 1080 px gives 864; height
        // wraps the content.
        if(isTablet)
            width = (int)(dm.widthPixels * 0.5);
        else
            width = (int)(dm.widthPixels * 0.8);

        setContentView(R.layout.act_dialog_startshift);
        ButterKnife.bind(this);
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        // toString is called on "NewFullName", so it must be in the session; the field is disabled
        // so the cashier name cannot be changed.
        editCashier.setText(session.getData("NewFullName").toString());
        editCashier.setEnabled(false);

        editCash.addTextChangedListener(new Util.NumberTextWatcher(editCash, this));

        openDate = Tools.formatDateTime(new Date());

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(DialogStartShift.this);

                if(validate()) {
                    // Read on submit, from the typed amount without its group separators.
                    StartCash = Integer.parseInt(Tools.processMoney(editCash.getText().toString()));
                    // A new dialog is created on every submit, and both startShift callbacks call
                    // dismissProgressDialog first.
                    progressDialog = new ProgressDialog(DialogStartShift.this, R.style.AppCompatAlertDialogStyle);
                    progressDialog.setMessage(getString(R.string.startshift));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    startShift();
                }
            }
        });
    }

    /**
     * Sends user code, token, merchant, store, event id as a string, user id, zday and register
     * number from the session, plus openDate and the parsed StartCash.
     */
    public void startShift(){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<StartShiftResponse> call = apiService.startShift(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                session.getKeyNewStoreId(),
                String.valueOf(session.getKeyEventId()),
                session.getKeyNewUserId(),
                session.getKeyZday(), openDate, StartCash,
                session.getData("regnum").toString());
        call.enqueue(new retrofit2.Callback<StartShiftResponse>() {
            @Override
            public void onResponse(Call<StartShiftResponse> call, Response<StartShiftResponse> response) {
                dismissProgressDialog();
                // A non-2xx response, or a result other than "ok" or "lg", only dismisses the
                // spinner and leaves the window open with no message.
                if(response.isSuccessful()){
                    if(response.body().getResult().equalsIgnoreCase("ok")){

                        session.setTimeOpenShift(openDate);
                        session.setKeyShift(response.body().getShiftId());
                        session.setKeyOpenShift(true);
                        setResult(RESULT_OK);
                        finish();
                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        // This branch neither sets a result nor finishes this activity.
                        CoreApplication.getInstance().closeDay("cart activity");
                    }
                }
            }

            @Override
            public void onFailure(Call<StartShiftResponse> call, Throwable t) {
                dismissProgressDialog();
                t.printStackTrace();
                Toast.makeText(DialogStartShift.this, getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Checks only that the field is non-empty; clearing the error with null removes a message left
     * by an earlier failed attempt.
     */
    public boolean validate(){
        boolean valid=true;
        if(editCash.getText().toString().isEmpty()){
            editCash.setError(getString(R.string.erroruang));
            valid=false;
        } else {
            editCash.setError(null);
        }
        return valid;
    }
}
