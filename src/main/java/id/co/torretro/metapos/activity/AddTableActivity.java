/*
 * Shows a window-sized screen where the user picks a guest count from 1 to 99 and submits a
 * request to add a table. The room, position and table list come from the launching intent. The
 * plus and minus buttons and the text watcher all read and write the shared paxCount field. After
 * each change, changeButtonColor sets which buttons are enabled and which drawables they show.
 * Save runs checkValidation, then addTable, which shows a progress dialog and sends the request
 * through Retrofit. The reply either finishes the screen with RESULT_OK, hands off to closeDay, or
 * shows the server's message.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.ListTableModel;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ChangeDeviceResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTableActivity extends BaseActivity {

    @BindView(R.id.btnSave) Button btnSave;
    @BindView(R.id.ibAddCust) Button btnPlus;
    @BindView(R.id.ibRemoveCust) Button btnMin;
    @BindView(R.id.etCustomerAmount) EditText etPax;
    /**
     * Read from the isTablet boolean resource; it picks the window width in onCreate.
     */
    private boolean tabletSize;
    /**
     * Table list passed by the launching screen under the "listTable" extra.
     */
    private ArrayList<ListTableModel> dataTable;
    ApiService api;
    /**
     * Parsed from the "roomId" string extra; Integer.parseInt throws NumberFormatException if that
     * extra is absent or not numeric.
     */
    private int roomId;
    /**
     * pos comes from "lastPos" (default 0) and is sent as the table position. paxCount is the
     * guest count; the plus and minus buttons keep it between 1 and 99.
     */
    private int pos,paxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window takes 40% of the screen width on tablets and 80% on phones. For example, a
        // 1200 px wide screen gives 480 px or 960 px; the cast drops any fraction.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        int width =0;
        if(tabletSize){
           width = (int) (dm.widthPixels * 0.4);
        }else {
           width = (int) (dm.widthPixels * 0.8);
        }
        setContentView(R.layout.activity_add_table);
        ButterKnife.bind(this);
        // Touching outside the window closes the screen without sending anything.
        setFinishOnTouchOutside(true);
        // The width is fixed and the height wraps the content; this runs after setContentView,
        // once the window has its layout.
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        // Starts at one guest, the lowest count the buttons allow.
        paxCount=1;
        api = ApiClient.getClient().create(ApiService.class);
        String roomIdLoca = getIntent().getStringExtra("roomId");
        dataTable = (ArrayList<ListTableModel>) getIntent().getSerializableExtra("listTable");

        roomId = Integer.parseInt(roomIdLoca);
        pos = getIntent().getIntExtra("lastPos", 0);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkValidation();
            }
        });

        etPax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Minus is enabled first so that changeButtonColor can disable it again if the
                // count is 1.
                btnMin.setEnabled(true);
                String value = etPax.getText().toString();
                if (value.startsWith("0")) {
                    paxCount = 1;
                    etPax.setText(String.valueOf(paxCount));
                } else if (!value.equals(""))
                    paxCount = Integer.parseInt(value);

                changeButtonColor();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus only works below 99. setText also fires the text watcher, which parses the
                // same value again.
                if (paxCount < 99) {
                    paxCount = (paxCount + 1);
                    etPax.setText(String.valueOf(paxCount));
                    changeButtonColor();
                }
            }
        });
        btnMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus only works above 1, so the count never goes below one through this button.
                if (paxCount > 1) {
                    paxCount = (paxCount - 1);
                    etPax.setText(String.valueOf(paxCount));
                    changeButtonColor();
                }
            }
        });
    }

    /**
     * At 1, minus is disabled and shows its disabled drawable. At 99, plus is disabled. Any other
     * count enables both buttons with their normal drawables.
     */
    public void changeButtonColor() {
        if (paxCount == 1) {
            btnMin.setEnabled(false);
            btnPlus.setBackground(getApplication().getResources().getDrawable(R.drawable.ic_plus));
            btnMin.setBackground(getApplication().getResources().getDrawable(R.drawable.ic_minus_disabled));
        } else if (paxCount == 99) {
            btnPlus.setEnabled(false);
            btnPlus.setBackground(getApplication().getResources().getDrawable(R.drawable.ic_plus_disabled));
            btnMin.setBackground(getApplication().getResources().getDrawable(R.drawable.ic_minus));
        } else {
            btnPlus.setEnabled(true);
            btnMin.setEnabled(true);
            btnPlus.setBackground(getApplication().getResources().getDrawable(R.drawable.ic_plus));
            btnMin.setBackground(getApplication().getResources().getDrawable(R.drawable.ic_minus));
        }
    }

    /**
     * Reuses the shared progress dialog if one exists. The dialog is only shown while the screen
     * is not finishing.
     */
    public  void addTable (){
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if(!isFinishing())progressDialog.show();
        // Sends user code, token, the ADD action, an empty string, store id, position, room id,
        // guest count and user id. Integer.valueOf throws if the stored store or user id is not
        // numeric.
        Call<ChangeDeviceResponse> call = api.manageTable(session.getKeyNewUserCode(),session.getKeyNewUserToken(),
                Constant.ADD,"",Integer.valueOf(session.getKeyNewStoreId()),pos,roomId,paxCount,Integer.valueOf(session.getKeyNewUserId()));
        call.enqueue(new Callback<ChangeDeviceResponse>() {
            @Override
            public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                // "ok" closes the screen with RESULT_OK. "lg" hands off to closeDay. Any other
                // result shows the server's message. An error status only closes the progress.
                if (response.isSuccessful()) {
                    // This branch does not dismiss the progress dialog; finish() leads to
                    // BaseActivity.onDestroy, which dismisses it.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("add room");
                    } else {
                        dismissProgressDialog();
                        Toast.makeText(getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dismissProgressDialog();
                }
            }
            @Override
            public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                dismissProgressDialog();
                // Shows the internet-connection alert only while the screen is alive. All three of
                // its callbacks are empty, so the alert only informs the user.
                if(!isFinishing())  new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, AddTableActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(final Dialog loadingSearch) {

                    }
                    @Override
                    public void onTimeUp() {
                    }
                    @Override
                    public void onNoClick(Dialog loadingSearch) {

                    }
                }).showDialog();
                t.printStackTrace();
            }
        });
    }
    /**
     * Runs no checks; the current paxCount is sent as it is.
     */
    public void checkValidation(){
            addTable();
    }
}
