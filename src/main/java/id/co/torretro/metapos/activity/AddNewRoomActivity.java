/*
 * Screen for creating a room: the user enters a name, a size written as two numbers joined by one
 * comma, and two counts, tables and pax. Each count has its own +/- buttons and text watcher,
 * which keep qtyTable and qtyPax in step with their fields and set the buttons' enabled state and
 * icons. Save runs checkValidation, which either shows an alert for the first rule broken or calls
 * addRoom. addRoom sends the name, both counts, the size and session identifiers to the server
 * behind a progress dialog, and on an "ok" result returns RESULT_OK to the caller and closes. The
 * status switch only changes its own label and colours.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.angads25.toggle.LabeledSwitch;
import com.github.angads25.toggle.interfaces.OnToggledListener;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ChangeDeviceResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewRoomActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swDeactivate)
    LabeledSwitch swDeactivate;
    @BindView(R.id.editUkuran)
    EditText editUkuran;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editQty)
    EditText editQty;
    @BindView(R.id.btnMinus)
    Button btnMin;
    @BindView(R.id.btnPlus)
    Button btnPlus;
    @BindView(R.id.editQtyPax)
    EditText editQtyPax;
    @BindView(R.id.btnMinusPax)
    Button btnMinPax;
    @BindView(R.id.btnPlusPax)
    Button btnPlusPax;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.backPath)
     ImageView backPath;
    @BindView(R.id.titleReg)
    TextView titleReg;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Current table and pax counts, read from editQty and editQtyPax when the screen starts. The
     * watchers and +/- buttons update them, and addRoom sends them as decimal strings.
     */
    int qtyTable;
    int qtyPax;

    /**
     * Created once in onCreate; addRoom uses it to build the request.
     */
    ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_room);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is left blank because the screen title is shown in titleReg.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.back_path_white);

        api = ApiClient.getClient().create(ApiService.class);

        titleReg.setText("Buat Ruangan");

        // Closing through backPath sets no result, so the caller receives RESULT_CANCELED.
        backPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        swDeactivate.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(LabeledSwitch labeledSwitch, boolean isOn) {
                // Off shows "Not Active" with the swoff colour; on shows "Active" with the primary
                // colour. Only the label and switch colours change.
                if(!isOn)
                {
                    tvStatus.setText("Not Active");
                    swDeactivate.setColorOff(getResources().getColor(R.color.swoff));
                    swDeactivate.setColorOn(getResources().getColor(R.color.white));
                }
                else
                {
                    tvStatus.setText("Active");
                    swDeactivate.setColorOff(getResources().getColor(R.color.white));
                    swDeactivate.setColorOn(getResources().getColor(R.color.colorPrimary));
                }

            }
        });


        // Enter on the name field only moves the cursor to the end of editQty's text. Returning
        // true consumes the key; every other key returns false and gets default handling.
        editName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (i == KeyEvent.KEYCODE_ENTER))
                {
                    editQty.setSelection(editQty.getText().toString().length());
                    return true;
                }
                return false;
            }
        });

        // Same as the name field, but Enter moves the cursor to the end of editQtyPax's text.
        editQty.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (i == KeyEvent.KEYCODE_ENTER))
                {
                    editQtyPax.setSelection(editQtyPax.getText().toString().length());
                    return true;
                }
                return false;
            }
        });

        // Requires the layout to give editQty a numeric starting text; otherwise Integer.valueOf
        // throws NumberFormatException here, before any listener exists.
        qtyTable = Integer.valueOf(editQty.getText().toString());
        editQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text other than "0" is parsed. An empty field or "0" falls
                // through to the reset branch below.
                if(!editQty.getText().toString().equals("") && editQty.getText() != null
                        && !editQty.getText().toString().equals("0")) {
                    qtyTable = Integer.valueOf(editQty.getText().toString());
                    // Picks icons from the parsed value. For example, "100" greys both icons, "1"
                    // shows both active icons, and "42" shows the minus_disabled icon with a
                    // normal plus.
                    if(qtyTable == 100)
                    {
                        btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus_disabled));
                        btnMin.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));
                    }
                    else if(qtyTable == 1)
                    {
                        btnMin.setBackground(getResources().getDrawable(R.drawable.ic_minus));
                        btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus));
                    }
                    else
                    {
                        btnMin.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));
                        btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus));
                    }
                    // Runs after the icons are set, so its enabled states and backgrounds win. At
                    // 100 it re-enables minus but leaves the grey minus icon from the line above.
                    setBtnMinPlus();
                }
                else if(editQty.getText().toString().equals("1")) {
                    Toast.makeText(AddNewRoomActivity.this, "Toast",
                            Toast.LENGTH_SHORT).show();
                }else{
                    // An empty field or "0" is reset to 1. setText re-enters this watcher with
                    // "1", which takes the first branch. Moving the selection to the end keeps
                    // further typing after the digit.
                    qtyTable = 1;
                    editQty.setText(String.valueOf(qtyTable));
                    editQty.setSelection(editQty.getText().toString().length());
                }
            }
        });

        // Sets the starting button state from the value parsed above.
        setBtnMinPlus();

        btnMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With qtyTable at 5, a click gives 4. setText fires the watcher, which parses "4"
                // and calls setBtnMinPlus, so it runs twice per click. Because minus is disabled
                // at 1, the button cannot take the count to 0.
                qtyTable = qtyTable - 1;
                editQty.setText(String.valueOf(qtyTable));
                Log.d("CekqtyTable", String.valueOf(qtyTable) + " 4");

                setBtnMinPlus();
            }
        });

        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With qtyTable at 99, a click gives 100, and setBtnMinPlus then disables plus. No
                // upper clamp applies to typed values, so a typed 150 is kept, with plus disabled.
                qtyTable = qtyTable + 1;
                editQty.setText(String.valueOf(qtyTable));
                Log.d("CekqtyTable", String.valueOf(qtyTable) + " 5");
                setBtnMinPlus();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkValidation();
            }
        });

        // Same precondition as qtyTable: editQtyPax must start with numeric text.
        qtyPax = Integer.valueOf(editQtyPax.getText().toString());
        editQtyPax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the table watcher for the pax count: parse non-empty text other than
                // "0", choose icons, then call setBtnMinPlusPax; an empty field or "0" resets to
                // 1.
                if(!editQtyPax.getText().toString().equals("") && editQtyPax.getText() != null
                        && !editQtyPax.getText().toString().equals("0")) {
                    qtyPax = Integer.valueOf(editQtyPax.getText().toString());
                    if(qtyPax == 100)
                    {
                        btnPlusPax.setBackground(getResources().getDrawable(R.drawable.ic_plus_disabled));
                        btnMinPax.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));
                    }
                    else if(qtyPax == 1)
                    {
                        btnMinPax.setBackground(getResources().getDrawable(R.drawable.ic_minus));
                        btnPlusPax.setBackground(getResources().getDrawable(R.drawable.ic_plus));
                    }
                    else
                    {
                        btnMinPax.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));
                        btnPlusPax.setBackground(getResources().getDrawable(R.drawable.ic_plus));
                    }
                    setBtnMinPlusPax();
                }
                else if(editQtyPax.getText().toString().equals("1")) {
                    Toast.makeText(AddNewRoomActivity.this, "Toast",
                            Toast.LENGTH_SHORT).show();
                }else{
                    qtyPax = 1;
                    editQtyPax.setText(String.valueOf(qtyPax));
                    editQtyPax.setSelection(editQtyPax.getText().toString().length());
                }
            }
        });

        setBtnMinPlusPax();
        btnMinPax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the table minus button: the decrement rewrites the field, the
                // watcher reparses it, and minus is disabled at 1.
                qtyPax = qtyPax - 1;
                editQtyPax.setText(String.valueOf(qtyPax));

                setBtnMinPlusPax();
            }
        });

        btnPlusPax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qtyPax = qtyPax + 1;
                editQtyPax.setText(String.valueOf(qtyPax));
                setBtnMinPlusPax();
            }
        });
    }

    /**
     * Sets the enabled state and backgrounds of the table +/- buttons from qtyTable. At 1 minus is
     * disabled, at 100 or more plus is disabled, and otherwise both are enabled. It is called at
     * startup, after every +/- click and from the text watcher.
     */
    public void setBtnMinPlus()
    {
        // Example: at 1 minus is disabled and shows ic_minus. At 100 plus gets the grey icon and
        // is disabled. At 50 both are enabled, with the minus_disabled icon on minus.
        if(qtyTable == 1){
            btnMin.setEnabled(false);
            btnMin.setBackground(getResources().getDrawable(R.drawable.ic_minus));
            btnPlus.setEnabled(true);
        }else if(qtyTable >= 100){
            btnMin.setEnabled(true);
            btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus_disabled));
            btnPlus.setEnabled(false);
        }else{
            btnMin.setEnabled(true);
            btnPlus.setEnabled(true);
            btnMin.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));
            btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus));
        }
    }

    /**
     * Applies the same 1 and 100-or-more rules as setBtnMinPlus to qtyPax and the pax buttons.
     */
    public void setBtnMinPlusPax()
    {
        if(qtyPax == 1){
            btnMinPax.setEnabled(false);
            btnMinPax.setBackground(getResources().getDrawable(R.drawable.ic_minus));
            btnPlusPax.setEnabled(true);
        }else if(qtyPax >= 100){
            btnMinPax.setEnabled(true);
            btnPlusPax.setBackground(getResources().getDrawable(R.drawable.ic_plus_disabled));
            btnPlusPax.setEnabled(false);
        }else{
            btnMinPax.setEnabled(true);
            btnPlusPax.setEnabled(true);
            btnMinPax.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));
            btnPlusPax.setBackground(getResources().getDrawable(R.drawable.ic_plus));
        }
    }

    /**
     * Called only from checkValidation after the size and name pass. It sends the room to the
     * server and handles the reply.
     */
    public void addRoom() {
        // The dialog is created on the first call and reused on later ones. progressDialog and
        // session come from BaseActivity.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        // Showing a dialog on an activity that is already finishing can fail, so it is skipped
        // then.
        if (!isFinishing()) {
            progressDialog.show();
        }

        // The argument order must match the ApiService.addRoom parameters: user code, token, name,
        // table count, pax count, store id, user id, size.
        Call<ChangeDeviceResponse> call = api.addRoom(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                editName.getText().toString(),
                String.valueOf(qtyTable),
                String.valueOf(qtyPax),
                session.getKeyNewStoreId(),
                session.getKeyNewUserId(),
                editUkuran.getText().toString()
        );

        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so views can be touched here.
        call.enqueue(new Callback<ChangeDeviceResponse>() {

            @Override
            public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                if (response.isSuccessful()) {
                    // Only a result of "ok", in any letter case, counts as success. The caller
                    // gets RESULT_OK with an empty intent and this screen closes.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        Intent intent =  new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    else if(response.body().getResult().equalsIgnoreCase("lg")) {
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("add room");
                    }
                    else {
                        // Any other result shows the server's message as a toast and keeps the
                        // form open for another try.
                        dismissProgressDialog();
                        Toast.makeText(getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // A non-2xx HTTP response only hides the dialog; no message is shown.
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                // Network or parsing failures hide the dialog and, if the screen is still open,
                // show the connection alert. Its buttons and timeout do nothing.
                dismissProgressDialog();

                if (!isFinishing()) {
                    new UniversalAlertDialog(getString(R.string.internetconnection),R.drawable.ic_alert_new, Constant.DURATION_TYPE,AddNewRoomActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onTimeUp() {

                        }
                    }).showDialog();
                }

                t.printStackTrace();
            }
        });
    }

    /**
     * Checks the name, then the size. It stops at the first broken rule and either calls addRoom
     * or shows that rule's message in an alert. The counts are not checked here because the
     * watchers keep them at 1 or more.
     */
    public void checkValidation()
    {
        boolean passValidation = false;
        String message = "";

        // size must be written as "x,y": digits with exactly one inner comma
        String ukuran = editUkuran.getText().toString();
        // An empty name fails before the size is looked at.
        if(editName.getText().toString().equals("")){
            passValidation = false;
            message = "Nama ruangan tidak boleh kosong";
        }else{
            // Only digits and commas are allowed. An empty size also matches here, and then fails
            // the comma check with the "no comma" message.
            if(ukuran.matches("^[0-9,]*$")){
                if(ukuran.contains(",")){
                    // Only the first comma's position is checked. A trailing comma after another
                    // one, as in "3,4,", is still caught by the count below.
                    if (ukuran.indexOf(",") == 0 || ukuran.indexOf(",") == ukuran.length()-1){
                        passValidation = false;
                        message = "Format ukuran salah, koma tidak boleh didepan atau dibelakang";
                    }else {
                        // Counts commas by the length lost when they are removed. For example,
                        // "3,4,5" has length 5 and "345" has length 3, so the count is 2 and the
                        // size is rejected; "3,4" gives 1 and passes.
                        int count = ukuran.length() - ukuran.replaceAll(",","").length();
                        if(count > 1){
                            passValidation = false;
                            message = "Format ukuran salah, terlalu banyak koma";
                        }else{
                            passValidation = true;
                            message = "";
                        }
                    }
                }else{
                    passValidation = false;
                    message = "Format ukuran salah, tidak terdapat koma";
                }
            } else{
                passValidation = false;
                message = "Format ukuran salah, seharusnya x,y";
            }
        }

        // Only this path reaches addRoom; every failure shows its message in an alert instead.
        if(passValidation){
            addRoom();
        }else{
            new UniversalAlertDialog(message,R.drawable.ic_alert_new, Constant.DURATION_TYPE,AddNewRoomActivity.this, new UniversalAlertDialog.onResponse() {
                @Override
                public void onNoClick(Dialog dialog) {

                }

                @Override
                public void onYesClick(Dialog dialog) {

                }

                @Override
                public void onTimeUp() {

                }
            }).showDialog();
        }
    }
}
