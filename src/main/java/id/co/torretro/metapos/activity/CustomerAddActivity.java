/*
 * Shows a customer form that either adds a new customer or updates an existing one, opening as a
 * dialog sized to the screen width on tablets and as a full screen with a toolbar on phones.
 * onCreate fills the form from intent extras, either from the stored Customer found by
 * "customer_id" or from plain values keyed by "phonenumber". On save, register runs validate and
 * then manageCustomer, which sends an ADD or UPDATE request. On an "ok" reply the customer is
 * written to Realm and the name and merchant id are returned to the caller. The fields customer,
 * customerId and genderChoose carry the mode and form state from onCreate to the request and its
 * callback.
 */
package id.co.torretro.metapos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.models.realm.LoyaltyProgram;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ManageCustomerResponse;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerAddActivity extends BaseActivity {
    boolean isTablet;
    ProgressDialog dialog;
    ApiService apiService;
    Button btnSave;
    TextView txtTitle;
    /**
     * Holds the label text of the checked gender button. A stored gender code written here during
     * prefill is replaced by the label once genderGroup.check fires the change listener.
     */
    String genderChoose = "";
    RadioButton radioButton;
    /**
     * Null means add mode. Non-null is the Realm-managed record found in onCreate, and it switches
     * the request to UPDATE. The "phonenumber" entry path leaves it null even when it fills the
     * form.
     */
    Customer customer;

    /**
     * Sent with every request: 0 for a new customer, otherwise the id from the stored record or
     * from the "customerId" extra.
     */
    int customerId = 0;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_zipcode)
    EditText etZipcode;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_batal)
    Button btnCancel;
    @BindView(R.id.RadioGroupGender)
    RadioGroup genderGroup;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be chosen before super.onCreate so the dialog or full-screen style is
        // applied to the window.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        int tabWidth = 0;
        if (isTablet) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // For example, a 1280 px wide screen gives a dialog 0.90 * 1280 = 1152 px wide.
            tabWidth = (int) (0.90 * (double) width);
            int height = dm.heightPixels;
            setTheme(R.style.AppTheme_ThemeDialog);
        } else {
            setTheme(R.style.AppTheme);

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_add);
        ButterKnife.bind(this);
        apiService = ApiClient.getClient().create(ApiService.class);
        if (isTablet) {
            // Runs after setContentView so the dialog window takes this width and wraps its
            // content in height.
            getWindow().setLayout(tabWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

        } else {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.back_path);
            toolbar.setTitle("");
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        // Registered before the prefill below, so each genderGroup.check call there also runs this
        // listener and stores the button label in genderChoose.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group reports -1 when the selection is cleared, and there is no button to
                // read then.
                if (checkedId != -1) {
                    // Remember the label of the selected gender
                    int selectedId = group.getCheckedRadioButtonId();
                    radioButton = findViewById(selectedId);
                    genderChoose = radioButton.getText().toString();
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("customer_id")) {
                // Looks up the stored customer by the passed id; if none is found or the record is
                // invalid, the form stays empty in add mode.
                customer = realm.where(Customer.class).equalTo("customer_id", bundle.getInt("customer_id")).findFirst();
                if (customer != null && customer.isValid()) {
                    customerId = customer.getCustomer_id();
                    etName.setText(customer.getCustomer_name());
                    etPhone.setText(customer.getCustomer_phone());
                    etEmail.setText(customer.getCustomer_email());
                    etCity.setText(customer.getCustomer_city());
                    etAddress.setText(customer.getCustomer_addr());

                    genderChoose = customer.getGender();
                    // "P" in any letter case selects the female button. Every other value selects
                    // male.
                    if (genderChoose.equalsIgnoreCase("P")) {
                        genderGroup.check(radioFemale.getId());
                    } else {
                        genderGroup.check(radioMale.getId());
                    }

                    // In update mode the name is locked, and manageCustomer sends it as an empty
                    // string.
                    etName.setEnabled(false);
                    btnAdd.setText(getString(R.string.update));
                    if (btnSave != null) {
                        btnSave.setText(getString(R.string.update));
                    }
                }
            } else if(bundle.containsKey("phonenumber")) {
                // The phone number is supplied by the caller and cannot be edited on this path.
                etPhone.setText(bundle.getString("phonenumber"));
                etPhone.setEnabled(false);
                // With "updateData", the rest of the form is filled from extras, and name, phone
                // and gender are all locked.
                if(bundle.containsKey("updateData")){
                    etName.setText(bundle.getString("customer_name"));
                    etEmail.setText(bundle.getString("email"));
                    genderChoose  = bundle.getString("gender");

                    if (genderChoose.equalsIgnoreCase("P")) {
                        genderGroup.check(radioFemale.getId());
                    } else {
                        genderGroup.check(radioMale.getId());
                    }

                    etCity.setText(bundle.getString("city"));
                    etAddress.setText(bundle.getString("address"));
                    customerId = bundle.getInt("customerId");

                    etName.setEnabled(false);
                    etPhone.setEnabled(false);
                    genderGroup.setEnabled(false);
                    radioMale.setEnabled(false);
                    radioFemale.setEnabled(false);
                }
            }
        }


        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Keeps the soft keyboard hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Only sends the request when every check passes. Otherwise the errors set by validate stay
     * visible on the form.
     */
    public void register() {
        if (!validate()) {
            return;
        } else {
            manageCustomer();
        }
    }

    public void manageCustomer() {
        // A single dialog is created and reused across repeated saves.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(getString(R.string.save_customer_dialog));
        dialog.setCancelable(false);
        // Skips showing the dialog if the activity is already finishing, since its window may be
        // gone.
        if(!isFinishing()) {
            dialog.show();
        }
        // The male label maps to "L" and anything else to "P", the same codes the prefill logic
        // reads back.
        apiService.manageCustomer(session.getKeyNewUserId(), session.getKeyNewUserCode(),
                session.getKeyNewUserToken(), session.getKeyNewMerchantId(), session.getKeyNewStoreId(),
                customer == null ? Constant.ADD : Constant.UPDATE,
                customer == null ? etName.getText().toString().trim() : "",
                etEmail.getText().toString().trim(), etPhone.getText().toString(),
                genderChoose.equalsIgnoreCase(getString(R.string.content_edit_customer_rbmale)) ? "L" : "P",
                null, etAddress.getText().toString().trim(), null,
                etCity.getText().toString().trim(), customerId,
                0,
                null
        ).enqueue(new Callback<ManageCustomerResponse>() {
            @Override
            public void onResponse(Call<ManageCustomerResponse> call, Response<ManageCustomerResponse> response) {
                // Runs first, so the dialog closes on every reply. A non-2xx reply then ends with
                // no message to the user.
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        // A new customer becomes an unmanaged object carrying the server-assigned
                        // ids. An existing one is detached with copyFromRealm, because setters on
                        // a managed Realm object would need an open write transaction.
                        boolean isNewCustomer = customer == null;
                        if (isNewCustomer) {
                            customer = new Customer();
                            customer.setCustomer_id(response.body().getCustomer_id());
                            customer.setCustomer_merchant_id(response.body().getCustomer_merchant_id());
                        } else {
                            customer = realm.copyFromRealm(customer);
                        }
                        // Form values overwrite the stored ones, and date of birth, province and
                        // ovo id are cleared to null.
                        customer.setCustomer_name(etName.getText().toString().trim());
                        customer.setCustomer_addr(etAddress.getText().toString().trim());
                        customer.setCustomer_city(etCity.getText().toString().trim());
                        customer.setCustomer_dob(null);
                        customer.setCustomer_email(etEmail.getText().toString().trim());
                        customer.setCustomer_phone(etPhone.getText().toString());
                        customer.setProvince(null);
                        customer.setGender(genderChoose.equalsIgnoreCase(getString(R.string.content_edit_customer_rbmale)) ? "L" : "P");
                        customer.setOvo_id(null);

                        // A new customer's points come from the first stored LoyaltyProgram, or 0
                        // if there is none. An existing customer keeps the stored points.
                        if (isNewCustomer) {
                            LoyaltyProgram loyaltyProgram = realm.where(LoyaltyProgram.class).findFirst();
                            if (loyaltyProgram != null && loyaltyProgram.isValid()) {
                                customer.setCustomer_point(loyaltyProgram.getMemberPointNew());
                            } else {
                                customer.setCustomer_point(0);
                            }
                        }
                        // Inserts or replaces the record by the model's primary key inside a
                        // single write transaction.
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(customer);
                        realm.commitTransaction();

                        Intent intent = new Intent();
                        intent.putExtra("customerName", customer.getCustomer_name());
                        // The "customerId" extra carries the merchant customer id, not
                        // customer_id.
                        intent.putExtra("customerId", customer.getCustomer_merchant_id());
                        setResult(RESULT_OK, intent);
                        finish();

                    } else if(response.body().getResult().equalsIgnoreCase("lg")) {
                        // An "lg" result hands control to the application's closeDay and leaves
                        // this screen open.
                        CoreApplication.getInstance().closeDay("custdetail activity");
                    } else {
                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ManageCustomerResponse> call, Throwable t) {
                // A network failure only closes the dialog, with no message to the user.
                dismissProgressDialog();
            }
        });
    }


    /**
     * Runs every check without stopping at the first failure, so all errors show at once, and
     * returns true only if none failed.
     */
    public boolean validate() {
        boolean valid = true;
        if (etName.getText().toString().trim().isEmpty()) {
            etName.setError(getString(R.string.customeredtailactivity_erorname));
            valid = false;
        }
        String phone = etPhone.getText().toString().trim();
        // Requires "08" followed by 6 to 11 digits. "08123456" (8 characters) passes, "0812345"
        // fails, and a "+62" prefix fails.
        Pattern pattern = Pattern.compile("^08[0-9]{6,11}$");
        if (phone.isEmpty()) {
            etPhone.setError(getString(R.string.customeredtailactivity_erorphone));
            valid = false;
        } else if (pattern.matcher(phone).matches()) {
            // Clears an error left by an earlier failed attempt.
            etPhone.setError(null);
        } else {
            etPhone.setError(getString(R.string.customeredtailactivity_erorphone2));
            valid = false;
        }

        String email = etEmail.getText().toString().trim();
        if (email.isEmpty()) {
            etEmail.setError(getString(R.string.customeredtailactivity_eroremail));
            valid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(R.string.customeredtailactivity_eroremail2));
            valid = false;
        }


        // A RadioGroup cannot show an inline error, so a missing gender is reported with a toast.
        if(genderGroup.getCheckedRadioButtonId()==-1)
        {
            Toast.makeText(this, getString(R.string.customeredtailactivity_erorgender), Toast.LENGTH_SHORT).show();
            valid=false;
        }
        return valid;
    }

}
