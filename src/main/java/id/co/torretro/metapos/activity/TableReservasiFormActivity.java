/*
 * Collects a customer's name, phone, pax count, notes and time, and saves them in one of four ways
 * chosen by the "fromWhere" extra and by whether a reservation has been picked. From a table, the
 * details go into the session as the open bill and the table transaction screen opens. From fast
 * order, they go into the session with no table and the screen returns RESULT_OK. In reservation
 * mode, a new reservation is posted to the server. Once a reservation is picked through
 * ListReservasiActivity (request code 19), onActivityResult fills the form and sets keepTable, so
 * the next save confirms that reservation against the table instead. Backing out clears the cart
 * and the session bill unless the session is in fast order mode.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ReservationResponse;

import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TableReservasiFormActivity extends BaseActivity {

    /**
     * mHour and mMinute are reset to the current time each time timePicker opens and seed that
     * dialog. The picker callbacks write the chosen values back to all five fields.
     */
    int mYear, mMonth, mDay, mHour, mMinute;

    SessionManagement session;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.underline)
    View underline;

    @BindView(R.id.btUbah)
    LinearLayout btUbah;

    @BindView(R.id.btnPlus)
    Button btnPlus;

    @BindView(R.id.btnMinus)
    Button btnMin;

    @BindView(R.id.btnReservasi)
    Button btnReservasi;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.etNameRes)
    TextView etNameRes;

    @BindView(R.id.etDateRes)
    TextView etDateRes;

    @BindView(R.id.editName)
    EditText etName;

    @BindView(R.id.editPhone)
    EditText etPhone;

    @BindView(R.id.input_date)
    EditText etDate;

    @BindView(R.id.imgDate)
    ImageView imgDate;

    @BindView(R.id.etPax)
    EditText etPax;

    @BindView(R.id.etNotes)
    EditText etNotes;

    @BindView(R.id.isReservasi)
    LinearLayout isReservasi;

    @BindView(R.id.isBoxReservasi)
    LinearLayout isBoxReservasi;

    @BindView(R.id.rsvpBottom)
    LinearLayout rsvpBottom;

    /**
     * Text built by the date and time pickers in the form "dd MMM yyyy / HH:mm" and shown in
     * etDate; the save handler later splits it at the slash.
     */
    String date_time = "";

    /**
     * Compact yyyyMMdd form of the picked date, with HHmm appended once a time is set; only the
     * pickers write it.
     */
    String strdate = "";

    /**
     * True while a date dialog opened by datePicker is up, so a second tap on the field or the
     * icon does not stack another dialog.
     */
    boolean isShowed = false;

    String tableNo = "";
    /**
     * The table id arrives as a long extra and is narrowed to int here; this int is what is stored
     * in the session and sent to the server.
     */
    int tableId = 0;

    /**
     * Pax count shared by the text watcher, the plus and minus buttons, setBtnMinPlus and the save
     * handler. The buttons keep it within 1 to 100, but typed text is not capped.
     */
    int qty;

    /**
     * Screen mode taken from the extras: "fromRsvp", "fromFastOrder", "fromTable", or anything
     * else, which gets the table layout without a dedicated save branch.
     */
    String fromWhere;

    long table_id_long = 0;

    ApiService api;

    /**
     * Becomes 1 only after a reservation is returned with request code 19; from then on, save
     * calls addKeetTableReservation and ignores the form fields.
     */
    int keepTable = 0;

    /**
     * Server id of the picked reservation; stays 0 until onActivityResult reads it.
     */
    int idReservation = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_reservasi_form);

        ButterKnife.bind(this);

        // The session carries the open bill fields, the fast order flag and the user code, token
        // and store id sent with every request.
        session = CoreApplication.getInstance().getSession();

        api = ApiClient.getClient().create(ApiService.class);

        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so the action bar exists here; the
        // title is blanked so only the back icon shows.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        toolbar.setNavigationIcon(R.drawable.back_path_white);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirrors onBackPressed: outside fast order (flag 0), every Cart row is deleted
                // and all eight open bill fields are blanked before finishing.
                if (session.getKeyIsFastOrder()==0){
                    checkDelete();
                    session.setKeyTableOrderBill("", "", "", "", "","","" , "");
                }

                finish();

            }
        });

        Bundle extras = getIntent().getExtras();

        // Extras are read once. The table id is narrowed to int, and tableNo is the table's
        // display name.
        if (extras != null) {
            fromWhere = extras.getString("fromWhere");
            table_id_long = extras.getLong("tableId");
            tableId = (int) table_id_long;
            tableNo = extras.getString("tableName");

            Log.d("Cekbundle ", fromWhere + " " +
                    tableNo);

        }

        // Reservation mode keeps etDate visible so a time is chosen through the pickers, and hides
        // the button for attaching an existing reservation.
        if (fromWhere.equals("fromRsvp")) {
            btnReservasi.setVisibility(View.GONE);

        } else if (fromWhere.equals("fromFastOrder")) {

            // Fast order shows the current time in tvDate instead of a picker, and later saves
            // that time as the bill time.
            etDate.setVisibility(View.GONE);

            tvDate.setVisibility(View.VISIBLE);

            // "HH" is the 24-hour hour, and this time is what fast order and table orders save.
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy / HH:mm");


            Date date = new Date();
            tvDate.setText(formatter.format(date));

            btnReservasi.setVisibility(View.GONE);
            // Fast order also hides the bottom row, so no existing reservation can be attached.
            rsvpBottom.setVisibility(View.GONE);

        } else {
            // Table mode shows the current time like fast order, but keeps btnReservasi so a
            // reservation can be attached to the table.
            etDate.setVisibility(View.GONE);

            tvDate.setVisibility(View.VISIBLE);

            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy / HH:mm");


            Date date = new Date();
            tvDate.setText(formatter.format(date));
        }

        // Both this button and btUbah open the reservation list with request code 19; the picked
        // reservation comes back through onActivityResult.
        btnReservasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToListReservationActivity = new Intent(TableReservasiFormActivity.this, ListReservasiActivity.class);
                startActivityForResult(goToListReservationActivity, 19);
            }
        });

        btUbah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToListReservationActivity = new Intent(TableReservasiFormActivity.this, ListReservasiActivity.class);
                startActivityForResult(goToListReservationActivity, 19);
            }
        });

        // The date field and its icon behave the same way. The keyboard is dismissed first so it
        // does not stay open behind the dialog.
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(TableReservasiFormActivity.this);
                datePicker();
            }
        });

        imgDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(TableReservasiFormActivity.this);
                datePicker();
            }
        });

        // The underline under the name field takes the primary colour while the field has focus
        // and grey otherwise.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    underline.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                }else{
                    underline.setBackgroundColor(getResources().getColor(R.color.silver_gray));
                }
            }
        });


        // The count starts at 1, the lower bound, so the setBtnMinPlus call below disables minus
        // from the start.
        qty = 1;
        Log.d("CekQty", String.valueOf(qty));

        etPax.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Minus is enabled first on every edit; setBtnMinPlus then disables it again if
                // the new count is 1.
                btnMin.setEnabled(true);
                String paxText = etPax.getText().toString();

                // A leading zero, as in "0" or "05", is replaced by "1". setText re-enters this
                // watcher with "1", which takes the parse branch, so the recursion ends after one
                // extra pass. Empty text leaves qty at its previous value.
                if (paxText.startsWith("0")) {
                    qty = 1;
                    etPax.setText(String.valueOf(qty));
                } else if (paxText.equals("")) {

                } else {
                    qty = Integer.parseInt(paxText);
                }

                setBtnMinPlus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        setBtnMinPlus();


        // Minus relies on setBtnMinPlus having disabled it at 1, so qty never drops below 1 by
        // clicking. setText also fires the watcher, which parses the same value back into qty.
        btnMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                qty--;

                etPax.setText(String.valueOf(qty));
                Log.d("CekQty", String.valueOf(qty) + " 4");

                setBtnMinPlus();

            }
        });

        // Plus is disabled by setBtnMinPlus once qty reaches exactly 100.
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                qty++;
                etPax.setText(String.valueOf(qty));
                Log.d("CekQty", String.valueOf(qty) + " 5");

                setBtnMinPlus();

            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a picked reservation, save skips validate and the form fields; only the
                // table id and reservation id are sent.
                if (keepTable == 1) {
                    addKeetTableReservation(tableId, idReservation);
                } else {

                    SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
                    Date now = new Date();

                    int timeColor = Integer.valueOf(dateFormat.format(now));

                    String name = etName.getText().toString();
                    // The phone field holds the number without its leading digit, so "0" is put
                    // back in front; onActivityResult strips that first character when filling the
                    // field.
                    String phone = "0" + etPhone.getText().toString();
                    String date = etDate.getText().toString();
                    String dateDate = tvDate.getText().toString();

                    // tvDate reads "dd MMM yyyy / HH:mm" and is split at the last slash. subDate
                    // ends one character before the slash, dropping the space, and subTime starts
                    // two after it. With an 11-character date part the slash sits at index 12, so
                    // subDate is indices 0 to 10 and subTime is index 14 to the end, the five
                    // characters HH:mm.
                    int lengthDate = dateDate.length();
                    String subDate = dateDate.substring(0, dateDate.lastIndexOf("/") - 1);
                    String subTime = dateDate.substring(dateDate.lastIndexOf("/") + 2, lengthDate);
                    String notes = etNotes.getText().toString();
                    String pax = String.valueOf(qty);
                    Tools.dismissKeyboard(TableReservasiFormActivity.this);

                    // When validate fails, error marks are already on the fields, nothing is
                    // saved, and the form stays open.
                    if (validate()) {

                        if (fromWhere.equals("fromTable")) {
                            Log.d("cekDataApi", String.valueOf(tableId));
                            // Table save stores the bill details with the table's id and name in
                            // the session. The transaction screen then opens with int extra 1, and
                            // this activity stays on the stack.
                            session.setKeyTableOrderBill(name, phone, subDate, subTime, notes, pax, String.valueOf(tableId),
                                    tableNo);

                            Log.d("cekSessionTableIntent", session.getKeyTableOrderBill().get("openBillName") + " " + session.getKeyTableOrderBill().get("openBillDate")
                                    + "  " + session.getKeyTableOrderBill().get("openBillTime") + "  " + session.getKeyTableOrderBill().get("openBillNote") + "  "
                                    + session.getKeyTableOrderBill().get("paxCountTable") +
                                    "  " + tableId + " " + tableNo);

                            Intent goToExisting = new Intent(TableReservasiFormActivity.this, TableManagementTransaksiActivity.class);
                            goToExisting.putExtra("fromWhere", 1);
                            startActivity(goToExisting);

                        } else if (fromWhere.equals("fromFastOrder")) {
                            // Fast order has no table, so the note is blank, the pax is "0", and
                            // the table id and name are both "-1".
                            session.setKeyTableOrderBill(name, phone, subDate, subTime, "", "0", "-1",
                                    "-1");

                            Log.d("cekSessionTableIntent", session.getKeyTableOrderBill().get("openBillName") + " " + session.getKeyTableOrderBill().get("openBillDate")
                                    + "  " + session.getKeyTableOrderBill().get("openBillTime") + "  " + session.getKeyTableOrderBill().get("openBillNote") + "  "
                                    + session.getKeyTableOrderBill().get("paxCountTable") +
                                    "  " + tableId + " " + tableNo);

                            // An empty result intent with RESULT_OK tells the caller the bill
                            // details are in the session.
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();

                        } else {
                            // Reservation mode uses the picker text from etDate, split the same
                            // way. ":00" seconds are appended, so the server receives "dd MMM yyyy
                            // HH:mm:00".
                            int resLengthDate = date.length();
                            subDate = date.substring(0, date.lastIndexOf("/") - 1);
                            subTime = date.substring(date.lastIndexOf("/") + 2, resLengthDate);

                            addCardReservation(name, phone, subDate + " " + subTime + ":00", notes, Integer.parseInt(pax));
                        }
                    }

                }
            }
        });
    }

    /**
     * Confirms the picked reservation for this table. The table is looked up in Realm by table_id:
     * if it is found and has a group name, type 2 and that name are sent; otherwise type 1 and an
     * empty group name. A result of "ok" (any case) shows a success dialog whose timer sets
     * RESULT_OK and finishes. Any other result, an HTTP error or a failed call shows the
     * connection dialog, and the form stays open.
     */
    private void addKeetTableReservation(int idTable, int idReservation) {
        ListTable listTable = realm.where(ListTable.class)
                .equalTo("table_id", idTable)
                .findFirst();

        String groupName = "";
        int typeTable = 1;
        if (listTable != null && listTable.getGroup_name() != null) {
            groupName = listTable.getGroup_name();
            typeTable = 2;
        }

        // progressDialog is created once and reused by both network methods. It cannot be
        // cancelled, and it is only shown when the activity is not finishing and the dialog is not
        // already visible.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(TableReservasiFormActivity.this, R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        // The store id is kept as a string in the session and parsed to int for this request,
        // while addCardReservation passes it unparsed.
        api.confirmReservation(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                idTable,
                idReservation,
                Integer.parseInt(session.getKeyNewStoreId()),
                typeTable,
                groupName).enqueue(new Callback<ReservationResponse>() {
            @Override
            public void onResponse(Call<ReservationResponse> call, Response<ReservationResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        // Each outcome dismisses the progress dialog before showing its own alert,
                        // so the two never overlap.
                        dismissProgressDialog();

                        (new UniversalAlertDialog(getString(R.string.rsvp_success), R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, TableReservasiFormActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onYesClick(Dialog dialog) {

                            }

                            @Override
                            public void onNoClick(Dialog dialog) {

                            }

                            @Override
                            public void onTimeUp() {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        })).showDialog();

                    } else {
                        dismissProgressDialog();
                        (new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_caution_red, Constant.DURATION_TYPE, TableReservasiFormActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onYesClick(Dialog dialog) {

                            }

                            @Override
                            public void onNoClick(Dialog dialog) {

                            }

                            @Override
                            public void onTimeUp() {

                            }
                        })).showDialog();
                    }

                } else {
                    dismissProgressDialog();
                    (new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_caution_red, Constant.DURATION_TYPE, TableReservasiFormActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onTimeUp() {

                        }
                    })).showDialog();

                }
            }

            @Override
            public void onFailure(Call<ReservationResponse> call, Throwable t) {
                dismissProgressDialog();
                (new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_caution_red, Constant.DURATION_TYPE, TableReservasiFormActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {

                    }
                })).showDialog();
            }
        });

    }

    /**
     * Posts a new reservation with the Constant.ADD action, sending the time string in "dd MMM
     * yyyy HH:mm:00" form. The qty parameter hides the field of the same name. On "ok", the
     * success dialog's timer finishes the screen without calling setResult, so the caller gets the
     * default cancelled result. Other outcomes show the connection dialog and keep the form.
     */
    public void addCardReservation(String resName, String resHandphone, String resTime, String notes, int qty) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(TableReservasiFormActivity.this, R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        api.addReservation(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                Constant.ADD,
                resName,
                resHandphone,
                resTime,
                notes,
                qty,
                session.getKeyNewStoreId()).enqueue(new Callback<ReservationResponse>() {
            @Override
            public void onResponse(Call<ReservationResponse> call, Response<ReservationResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        dismissProgressDialog();

                        (new UniversalAlertDialog(getString(R.string.rsvp_success), R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, TableReservasiFormActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onYesClick(Dialog dialog) {

                            }

                            @Override
                            public void onNoClick(Dialog dialog) {

                            }

                            @Override
                            public void onTimeUp() {
                                finish();
                            }
                        })).showDialog();
                    } else {
                        dismissProgressDialog();
                        (new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_caution_red, Constant.DURATION_TYPE, TableReservasiFormActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onYesClick(Dialog dialog) {

                            }

                            @Override
                            public void onNoClick(Dialog dialog) {

                            }

                            @Override
                            public void onTimeUp() {

                            }
                        })).showDialog();
                    }

                } else {
                    dismissProgressDialog();
                    (new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_caution_red, Constant.DURATION_TYPE, TableReservasiFormActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onTimeUp() {

                        }
                    })).showDialog();

                }
            }

            @Override
            public void onFailure(Call<ReservationResponse> call, Throwable t) {
                dismissProgressDialog();
                (new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_caution_red, Constant.DURATION_TYPE, TableReservasiFormActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {

                    }
                })).showDialog();
            }
        });
    }

    /**
     * Opens a date dialog starting on today. A chosen date is formatted into two strings, then the
     * time picker opens, so etDate is only filled once both a date and a time are set.
     */
    private void datePicker() {

        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR); // current year
        int month = calendar.get(Calendar.MONTH); // current month
        int day = calendar.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The callback is only acted on while the picker view is on screen.
                        if (view.isShown()) {

                            calendar.set(year, monthOfYear, dayOfMonth);
                            mYear = year;
                            mMonth = monthOfYear;
                            mDay = dayOfMonth;

                            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy /");
                            // The trailing slash is kept so that the time appended later gives "dd
                            // MMM yyyy / HH:mm", the same shape the save handler splits.
                            date_time = formatter.format(calendar.getTime()); //simpan ke variable

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                            strdate = sdf.format(calendar.getTime());

                            timePicker();//munculin time picker stelah klik ok dari date picker

                        }
                    }
                }, year, month, day);
//set minimum date of datepicker with current date
        Calendar cal = Calendar.getInstance();
        try {
            // The minimum is now minus five seconds, so today stays selectable while earlier days
            // are blocked. An exception here is only printed, and the dialog still opens.
            datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis() - 5000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Shows the dialog only if none is already up from this method.
        if (!isShowed) {
            datePickerDialog.show();
            isShowed = true;
        }

        // Both cancelling and any dismissal clear isShowed. Dismissal also follows a confirmed
        // date, so the next tap can open the picker again.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    isShowed = false;
                }
            }
        });

        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowed = false;
            }
        });

    }

    /**
     * Opens a time dialog starting at the current hour and minute in 12-hour view. The text it
     * writes still uses hourOfDay from 0 to 23, each part padded to two digits, so 9:05 becomes
     * "09:05".
     */
    private void timePicker() {//time picker

        Calendar calendar = Calendar.getInstance();
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                if (view.isShown()) {
                    isShowed = false;
                    mHour = hourOfDay;
                    mMinute = minute;

                    String hourText = String.valueOf(hourOfDay);
                    String minuteText = String.valueOf(minute);

                    if (hourOfDay < 10) {

                        hourText = "0" + hourOfDay;
                    }

                    if (minute < 10) {

                        minuteText = "0" + minute;
                    }

                    // date_time is reassigned on every date pick, so one date and one time make up
                    // the text. strdate gains the same digits without the colon, such as "0905".
                    date_time += " " + hourText + ":" + minuteText;
                    Calendar.getInstance();

                    etDate.setText(date_time);

                    strdate += (hourText + minuteText);

                }


            }
        }, mHour, mMinute, false);

        // Cancelling or dismissing the time dialog also clears isShowed, so the date picker can
        // open again.
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    isShowed = false;
                }
            }
        });

        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowed = false;
            }
        });

        timePickerDialog.show();


    }


    /**
     * Handles only RESULT_OK with request code 19. The reservation arrives as extras
     * "idReservation", "pax", "sch", "phone", "name" and "notes".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 19) {//  requestCode nilai reservation from listReservation Activity

            // From here on, save confirms this reservation instead of creating a bill or a new
            // reservation.
            keepTable = 1;

            idReservation = data.getIntExtra("idReservation", 0);

            int pax = data.getIntExtra("pax", 0);
            // sch is split at its last "T". The part before it, yyyy-MM-dd, is reformatted to "dd
            // MMM yyyy", and the first five characters after it are kept as HH:mm, so a time part
            // of "19:30:00" gives "19:30".
            String sch = data.getStringExtra("sch");
            int lengthData = sch.length();
            String _date = sch.substring(0, sch.lastIndexOf("T"));
            String _time = sch.substring(sch.lastIndexOf("T") + 1, lengthData);
            String time = _time.substring(0, 5);


            SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputDate = new SimpleDateFormat("dd MMM yyyy");

            String convertedDate = "";

            // If the date does not parse, convertedDate stays empty and tvDate shows only " /
            // HH:mm".
            try {
                Date date = inputDate.parse(_date);
                convertedDate = outputDate.format(date);
            } catch (ParseException pa) {
                pa.printStackTrace();
            }

            String num = data.getStringExtra("phone");
            // The first character of the phone is dropped because save prepends "0" again.
            String phoneNum = num.substring(1, num.length());

            // The picker row and the attach button are hidden, and a summary box shows the name
            // and the raw date and time.
            btnReservasi.setVisibility(View.GONE);

            isReservasi.setVisibility(View.GONE);
            isBoxReservasi.setVisibility(View.VISIBLE);

            etNameRes.setText(data.getStringExtra("name"));
            etDateRes.setText(_date + " " + _time);

            etName.setText(data.getStringExtra("name"));
            etPhone.setText(phoneNum);

            etDate.setVisibility(View.GONE);
            tvDate.setText(convertedDate + " / " + time);

            etNotes.setText(data.getStringExtra("notes"));
            // setText runs the pax watcher first; qty is then set directly to the reservation's
            // count.
            etPax.setText(String.valueOf(pax));
            qty = pax;

            Log.d("cekPax", String.valueOf(pax));

            // These replace the listeners set in onCreate with the same decrement and increment
            // behaviour.
            btnMin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    qty--;

                    etPax.setText(String.valueOf(qty));
                    Log.d("CekQty", String.valueOf(qty) + " 4");

                    setBtnMinPlus();

                }
            });

            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    qty++;
                    etPax.setText(String.valueOf(qty));
                    Log.d("CekQty", String.valueOf(qty) + " 5");

                    setBtnMinPlus();

                }
            });


        }


    }


    /**
     * Only the exact values 1 and 100 disable a button. Any other value, including one above 100
     * typed into the field, enables both buttons. Each branch also sets the button backgrounds.
     */
    public void setBtnMinPlus() {
        if (qty == 1) {//kalau qty 1
            Log.d("CekQty", String.valueOf(qty) + " 6");
            btnMin.setEnabled(false);
            btnMin.setBackground(getResources().getDrawable(R.drawable.ic_minus));
            btnPlus.setEnabled(true);

        } else if (qty == 100) {
            Log.d("CekQty", String.valueOf(qty) + " 7");
            btnMin.setEnabled(true);
            btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus_disabled));
            btnPlus.setEnabled(false);

        } else {
            Log.d("CekQty", String.valueOf(qty) + " 8");
            btnMin.setEnabled(true);
            btnPlus.setEnabled(true);
            btnMin.setBackground(getResources().getDrawable(R.drawable.ic_minus_disabled));
            btnPlus.setBackground(getResources().getDrawable(R.drawable.ic_plus));
        }
    }

    /**
     * Name and phone are required, and their old errors are cleared once they are filled. The date
     * is checked only in reservation mode, and only against the literal text "dd MM yyyy / hh:mm".
     * Every failing field gets its error before false is returned.
     */
    public boolean validate() {

        boolean result = true;

        String resName = etName.getText().toString();
        String resHandphone = etPhone.getText().toString();
        String resTime = etDate.getText().toString();
        String notes = etNotes.getText().toString();
        String qty = etPax.getText().toString();

        if (resName.isEmpty()) {
            etName.setError(getString(R.string.errorresname));
            result = false;
        } else {
            etName.setError(null);
        }

        if (resHandphone.isEmpty()) {
            etPhone.setError(getString(R.string.errorresphone));
            result = false;
        } else {
            etPhone.setError(null);
        }

        //validate empty dateRsvp
        if (fromWhere.equals("fromRsvp")) {
            if (etDate.getText().toString().equalsIgnoreCase("dd MM yyyy / hh:mm")) {
                etDate.setError(getString(R.string.errorresdate));
                result = false;
            }
        }

        return result;
    }

    /**
     * Deletes every Cart row inside one Realm transaction; when the cart is already empty, no
     * transaction is opened.
     */
    private void checkDelete(){
        RealmResults<Cart> realmResults =  realm.where(Cart.class).findAll();
        if (realmResults.size()>0){
            realm.beginTransaction();
            realmResults.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Same cleanup as the toolbar back icon: outside fast order, the cart is emptied and the open
     * bill fields are blanked, then the screen finishes.
     */
    @Override
    public void onBackPressed(){

        if (session.getKeyIsFastOrder()==0){
            checkDelete();
            session.setKeyTableOrderBill("", "", "", "", "","","" , "");
        }

        finish();
    }

}
