/*
 * Shows a form to add a new customer or update an existing one, checks the input, sends it to the
 * server through ApiService.manageCustomer and, on an "ok" result, writes the customer into the
 * local Realm and returns the name and merchant id to the caller. onCreate picks a narrow
 * dialog-style window with an in-layout toolbar on tablets, or the app bar toolbar on phones. It
 * fills the city spinner from stored Kota rows and prefills fields from a stored Customer (extra
 * "customer_id") or from extras ("phonenumber", optionally with "updateData"). The fields
 * customer, namaKota, genderChoose and customerId carry state from onCreate and the listeners into
 * manageCustomer, and customer being null selects an add rather than an update. Both save buttons
 * go through register, so validate runs before any request is sent.
 */
package id.co.torretro.metapos.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.DatePickerFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.CustomSearchableSpinner;
import id.co.torretro.metapos.helper.MaterialEditTextCust;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.models.realm.Kota;
import id.co.torretro.metapos.models.realm.LoyaltyProgram;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ManageCustomerResponse;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerDetailActivity extends BaseActivity {

    @BindView(R.id.input_email)
    EditText editEmail;
    @BindView(R.id.inputProvinsi)
    MaterialEditTextCust editProvinsi;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.inputNamaCustomer)
    EditText editNamaCust;
    @BindView(R.id.inputNoPonsel)
    EditText editNoPonsel;
    @BindView(R.id.inputDOB)
    MaterialEditTextCust editDOB;
    @BindView(R.id.inputAlamat)
    MaterialEditTextCust editAlamat;

    @BindView(R.id.editOVOId)
    EditText editOVOId;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.RadioGroupGender)
    RadioGroup genderGroup;

    @BindView(R.id.radioMale)
    RadioButton radioMale;

    @BindView(R.id.radioFemale)
    RadioButton radioFemale;

    @BindView(R.id.spinnerKota)
    Spinner spinnerKota;

    /**
     * Set by the gender listener to the checked button; only its text is read.
     */
    RadioButton radioButton;

    /**
     * Label text of the checked gender button, or the raw "gender" extra until a check fires the
     * listener. manageCustomer sends "L" when this equals the male label ignoring case and "P" for
     * anything else, including an empty value.
     */
    String genderChoose = "";
    /**
     * City sent to the server and stored locally. It is set by a spinner pick past the prompt, or
     * prefilled from the stored customer or the "city" extra, and stays "" otherwise.
     */
    String namaKota = "";

    /**
     * Sent with every request; only the "updateData" extras path sets it, so it is 0 in all other
     * cases.
     */
    int customerId = 0;

    /**
     * Exists only on tablets, where it is looked up from the layout; it stays null on phones,
     * hence the null check before relabelling it.
     */
    Button btnSave;

    ApiService apiService;

    boolean isTablet;

    TextView txtTitle;

    /**
     * Managed Realm object when loaded through "customer_id". While null, requests use
     * Constant.ADD and send the typed name; otherwise they use Constant.UPDATE with an empty name.
     */
    Customer customer;

    /**
     * Created on demand by manageCustomer and set back to null by dismissProgressDialog.
     */
    ProgressDialog dialog;

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        // Only used on tablets: 60% of the screen width, e.g. 1200 px wide gives 720 px.
        int SCREEN_WIDTH = 0;
        isTablet = getResources().getBoolean(R.bool.isTablet);
        // The theme is chosen before super.onCreate and setContentView, since Android applies it
        // when the layout is inflated.
        if (isTablet) {
            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
            SCREEN_WIDTH = (int) (displaymetrics.widthPixels * 0.6);
            setTheme(R.style.AppTheme_ThemeDialog);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_edit_customer);
        // Binding must follow setContentView so the views exist; every bound field is used after
        // this point.
        ButterKnife.bind(this);

        apiService = ApiClient.getClient().create(ApiService.class);

        btnDelete.setVisibility(View.GONE);

        RealmResults<Kota> kotas = realm.where(Kota.class).findAll();
        // Position 0 is the "select city" prompt, so the city at index i of kotas sits at spinner
        // position i + 1.
        List<String> list = new ArrayList<>(kotas.size() + 1);
        list.add(getString(R.string.selectcity));
        for (Kota i : kotas){
            list.add(i.getCity_name());
        }
        // The layout's spinner must be a CustomSearchableSpinner, or the casts that set its button
        // and title throw ClassCastException.
        setSpinnerAdapterKota(spinnerKota, list);
        ((CustomSearchableSpinner)spinnerKota).setPositiveButton(getString(R.string.customerdetailactivity_tutup));
        ((CustomSearchableSpinner)spinnerKota).setTitle(getString(R.string.selectcity));
        spinnerKota.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id)
            {
                // Stores the displayed text of the picked city. The prompt at position 0 is
                // ignored.
                if (pos > 0) {
                    namaKota = spinnerKota.getSelectedItem().toString();
                }
            }

            public void onNothingSelected(AdapterView<?> foo){}
        });

        // On tablets the window is sized to SCREEN_WIDTH, the app bar is swapped for the in-layout
        // toolbar, and btnRegister is hidden so the toolbar save button is the only save control.
        if (isTablet) {
            getWindow().setLayout(SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
            appBar.setVisibility(View.GONE);
            findViewById(R.id.layoutToolbar).setVisibility(View.VISIBLE);
            btnSave = (Button) findViewById(R.id.btnSaveToolbar);
            txtTitle = (TextView) findViewById(R.id.txtTitle);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    register();
                }
            });
            btnSave.setText(getString(R.string.hint_register));
            txtTitle.setText(getString(R.string.customerdetailactivity_title));

            btnRegister.setVisibility(View.GONE);
        } else {
            // On phones the close icon ends the activity without saving or setting a result.
            mToolbar.setTitle(getString(R.string.customerdetailactivity_title));
            mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    if (isTablet) {
                        overridePendingTransition(R.anim.stay, R.anim.slide_down);
                    }
                }
            });
        }


        genderGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // -1 means the check was cleared, in which case genderChoose keeps its
                        // last value.
                        if (checkedId != -1) {
                            // find the radiobutton by returned id
                            int selectedId = group.getCheckedRadioButtonId();
                            radioButton = (RadioButton) findViewById(selectedId);
                            genderChoose = radioButton.getText().toString();
                        }
                    }
                });

        // With no extras the form stays blank and a save adds a new customer.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (bundle.containsKey("customer_id")) {
                // If no stored row matches the id, customer stays null and the form behaves as an
                // add.
                customer = realm.where(Customer.class).equalTo("customer_id",bundle.getInt("customer_id")).findFirst();
                if (customer!= null && customer.isValid()) {
                    editNamaCust.setText(customer.getCustomer_name());
                    editNoPonsel.setText(customer.getCustomer_phone());
                    editEmail.setText(customer.getCustomer_email());
                    // The stored birth date string is parsed and reformatted for display through
                    // the Tools helpers.
                    editDOB.setText(Tools.formatBirthDate(Tools.getDateFromString2(customer.getCustomer_dob())));
                    editOVOId.setText(customer.getOvo_id());
                    namaKota = (customer.getCustomer_city());
                    editAlamat.setText(customer.getCustomer_addr());
                    editProvinsi.setText(customer.getProvince());

                    // The name is locked because an update sends an empty name instead of the
                    // field's text.
                    editNamaCust.setEnabled(false);
                    btnRegister.setText(getString(R.string.update));
                    if (btnSave != null) {
                        btnSave.setText(getString(R.string.update));
                    }
                }
            } else {
                // Phone-number path: the phone field is locked. Here customer stays null, so even
                // with "updateData" the request uses Constant.ADD, with customerId taken from the
                // extras.
                if (bundle.containsKey("phonenumber")) {
                    editNoPonsel.setText(bundle.getString("phonenumber"));
                    editNoPonsel.setEnabled(false);
                    if (bundle.containsKey("updateData")) {
                        editNamaCust.setText(bundle.getString("customer_name"));
                        editEmail.setText(bundle.getString("email"));
                        editDOB.setText(Tools.formatBirthDate(Tools.getDateFromString2(bundle.getString("birthDate"))));

                        genderChoose = bundle.getString("gender");
                        editOVOId.setText(bundle.getString("ovo_id"));
                        // "p" in either case checks the female button and any other value checks
                        // the male one; the check fires the listener, which replaces genderChoose
                        // with that button's label text.
                        if (genderChoose.equalsIgnoreCase("p")) {
                            genderGroup.check(radioFemale.getId());
                        } else {
                            genderGroup.check(radioMale.getId());
                        }
                        namaKota = (bundle.getString("city"));
                        editAlamat.setText(bundle.getString("address"));
                        customerId = bundle.getInt("customerId");
                        editNamaCust.setEnabled(false);
                        editNoPonsel.setEnabled(false);
                        // The group and both buttons are disabled so the prefilled gender cannot
                        // change.
                        genderGroup.setEnabled(false);
                        radioMale.setEnabled(false);
                        radioFemale.setEnabled(false);
                    }
                }
            }
        }




        // Appends the marker to the existing floating labels of the two fields that validate does
        // not check.
        editDOB.setFloatingLabelText(editDOB.getFloatingLabelText()+" (Optional)");

        editAlamat.setFloatingLabelText(editAlamat.getFloatingLabelText()+" (Optional)");

        // Tapping the birth date field opens the date picker instead of typing.
        editDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(v);
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });

    }

    /**
     * Wired to the scan button by the binding class; request code 95 is matched in
     * onActivityResult.
     */
    @OnClick(R.id.btnScan)
    public void scanClick() {
        Intent i = new Intent(this, ScannerActivity.class);
        i.putExtra("mode_scan", Constant.SCAN_OVO);
        startActivityForResult(i, 95);
    }

    /**
     * Spinner positions equal list indexes, which the city listener relies on when it skips
     * position 0.
     */
    public void setSpinnerAdapterKota(Spinner spinner, List<String> list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item, list);
        spinner.setAdapter(adapter);
    }

    /**
     * Inflates nothing, so the toolbar shows no menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Shared entry point for btnRegister and the tablet toolbar button; no request is sent unless
     * every check passes.
     */
    public void register() {
        if (!validate()) {
            return;
        }
        manageCustomer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started by scanClick is used; its "content" extra fills the
        // editOVOId field.
        if (requestCode == 95 && resultCode == RESULT_OK){
            editOVOId.setText(data.getStringExtra("content"));
        }
    }

    @Override
    protected void onPause() {
        Tools.dismissKeyboard(this);
        super.onPause();
    }

    /**
     * Clears the field after dismissing, so the next manageCustomer builds a new dialog.
     */
    @Override
    public void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public void manageCustomer() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }

        dialog.setMessage(getString(R.string.save_customer_dialog));
        dialog.setCancelable(false);
        // The dialog is not shown while the activity is finishing, but the request is still sent.
        if (!isFinishing()) {
            dialog.show();
        }

        // Gender is sent as "L" or "P" and the birth date is converted with
        // Tools.getBirthDateToServer; the local copy saved later keeps the displayed date text
        // instead.
        apiService.manageCustomer(session.getKeyNewUserId(), session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(),
                session.getKeyNewStoreId(), (customer == null) ? Constant.ADD : Constant.UPDATE, (customer == null) ? editNamaCust.getText().toString().trim() : "",
                editEmail.getText().toString().trim(), editNoPonsel.getText().toString(),
                (genderChoose.equalsIgnoreCase(getString(R.string.content_edit_customer_rbmale))) ? "L" : "P",
                Tools.getBirthDateToServer(editDOB.getText().toString().trim()),
                editAlamat.getText().toString().trim(), editProvinsi.getText().toString().trim(),
                namaKota, customerId, 0, editOVOId.getText().toString().trim()).enqueue(
                new Callback<ManageCustomerResponse>() {
                    @Override
                    public void onResponse(Call<ManageCustomerResponse> call, Response<ManageCustomerResponse> response) {
                        dismissProgressDialog();

                        // Only a successful HTTP response is read; otherwise the dialog is closed
                        // and nothing else happens.
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                // Captured before customer is replaced, since both branches below
                                // leave customer non-null.
                                boolean isNewCustomer = customer == null;
                                if (customer == null) {
                                    customer = new Customer();
                                    customer.setCustomer_id(response.body().getCustomer_id());
                                    customer.setCustomer_merchant_id(response.body().getCustomer_merchant_id());
                                } else {
                                    // copyFromRealm gives an unmanaged copy, so the setters below
                                    // can run outside a Realm transaction.
                                    customer = realm.copyFromRealm(customer);
                                }

                                customer.setCustomer_name(editNamaCust.getText().toString().trim());
                                customer.setCustomer_addr(editAlamat.getText().toString().trim());
                                customer.setCustomer_city(namaKota);
                                customer.setCustomer_dob(editDOB.getText().toString().trim());
                                customer.setCustomer_email(editEmail.getText().toString().trim());
                                customer.setCustomer_phone(editNoPonsel.getText().toString());
                                customer.setProvince(editProvinsi.getText().toString().trim());
                                customer.setGender((genderChoose.equalsIgnoreCase(getString(R.string.content_edit_customer_rbmale))) ? "L" : "P");
                                customer.setOvo_id(editOVOId.getText().toString().trim());
                                // New customers get the first program's new-member points, or 0
                                // when there is no program. Updated customers keep their points.
                                if (isNewCustomer) {
                                    // New customers get the new-member points of the first stored
                                    // program, or 0 when none is stored; updated customers keep
                                    // their points.
                                    LoyaltyProgram program = realm.where(LoyaltyProgram.class).findFirst();
                                    if (program != null && program.isValid()) {
                                        customer.setCustomer_point(program.getMemberPointNew());
                                    }else{
                                        customer.setCustomer_point(0);
                                    }
                                }
                                realm.beginTransaction();
                                // Inserts a new row or overwrites the one with the same primary
                                // key, inside a single transaction.
                                realm.copyToRealmOrUpdate(customer);
                                realm.commitTransaction();

                                Intent intent = new Intent();

                                intent.putExtra("customerName", customer.getCustomer_name());
                                // The "customerId" result extra carries the merchant id, not
                                // customer_id.
                                intent.putExtra("customerId", customer.getCustomer_merchant_id());

                                setResult(RESULT_OK, intent);

                                finish();
                                if (isTablet) {
                                    overridePendingTransition(R.anim.stay, R.anim.slide_down);
                                }
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                // "lg" hands off to CoreApplication.closeDay with a caller tag; no
                                // result is set and the activity stays open.
                                CoreApplication.getInstance().closeDay("custdetail activity");
                            } else {
                                // Any other result shows the server's message and keeps the form
                                // open for another try.
                                Toast.makeText(getApplicationContext(),
                                        response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ManageCustomerResponse> call, Throwable t) {
                        // A network failure only closes the dialog; no message is shown.
                        dismissProgressDialog();
                    }
                }
        );
    }

    /**
     * The view argument is unused; the picker is added under the tag "datePicker".
     */
    public void showDatePickerDialog(View v) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Every check runs even after one fails, so all errors are shown at once.
     */
    public boolean validate() {
        boolean valid = true;
        int selectId;

        String phoneNumber = editNoPonsel.getText().toString().trim();

        // Requires "08" followed by 6 to 11 digits, 8 to 13 characters in all: "0812345678"
        // passes, "081234" fails with only 4 digits after "08".
        Pattern pattern = Pattern.compile("^08[0-9]{6,11}$");

        if (editNamaCust.getText().toString().trim().isEmpty()) {
            editNamaCust.setError(getString(R.string.customeredtailactivity_erorname));
            valid = false;
        }

        if (phoneNumber.isEmpty()) {
            editNoPonsel.setError(getString(R.string.customeredtailactivity_erorphone));
            valid = false;
        } else {
            if (pattern.matcher(phoneNumber).matches()) {
                // Clears an error left by an earlier failed attempt.
                editNoPonsel.setError(null);
            } else {
                editNoPonsel.setError(getString(R.string.customeredtailactivity_erorphone2));
                valid = false;
            }
        }

        String email = editEmail.getText().toString().trim();

        if (email.isEmpty()) {
            editEmail.setError(getString(R.string.customeredtailactivity_eroremail));
            valid = false;
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                editEmail.setError(getString(R.string.customeredtailactivity_eroremail2));
                valid = false;
            }
        }

        // -1 means no gender is checked; a RadioGroup has no error field, so a Toast reports it.
        selectId = genderGroup.getCheckedRadioButtonId();

        if (selectId == -1) {
            Toast.makeText(this, getString(R.string.customeredtailactivity_erorgender),
                    Toast.LENGTH_SHORT).show();
            valid = false;
        }

        return valid;
    }
}
