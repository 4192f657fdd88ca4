/*
 * Shows a help-center contact form, prefilled from the session's full name, email and phone, and
 * sends it as an email request through the REST API. Pressing send runs valid(), shows a progress
 * dialog, builds a subject prefixed with the merchant or store name, and enqueues the call. The
 * callback always dismisses the dialog first. On an "ok" result it shows a timed confirmation
 * whose time-up callback finishes the activity, on "lg" it calls the application's closeDay, and
 * on any other result it toasts the server or HTTP message. The Realm-backed store helper is set
 * up in onCreate and reused for every send.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.FeatureModel;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.realm.StoreHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.UpdateQtyEventResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQEmailActivity extends BaseActivity {

    @BindView(R.id.et_subject_faq)
    EditText etSubject;
    @BindView(R.id.et_name_faq)
    EditText etName;
    @BindView(R.id.et_email_faq)
    EditText etEmail;
    @BindView(R.id.et_phone_faq)
    EditText etPhone;
    @BindView(R.id.et_notes_faq)
    EditText etNotes;
    @BindView(R.id.btn_send_faq)
    Button btnSend;
    @BindView(R.id.tb_ss_toolbar_faq)
    Toolbar toolbar;
    /**
     * Built when the activity instance is created, so each instance makes its own ApiService proxy
     * from the shared client.
     */
    ApiService api = ApiClient.getClient().create(ApiService.class);
    private FeatureModel fm;
    String jumlahS; //not used here
    String namaS; //not used here
    String hargaS; //not used here
    String modeS; //not used here
    String descHTML; //not used here
    String desc; //not used here
    StoreHelper helper;
    NewStore store;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqemail);

        // Must run before any bound view is touched; until then every @BindView field is null.
        ButterKnife.bind(this);
        // Wraps the Realm instance inherited from BaseActivity; sendEmailFunction uses it to
        // resolve the store name.
        helper = new StoreHelper(realm);
        store = new NewStore();

        // A store id of "0" takes the merchant branch. Any other value is parsed with
        // Integer.valueOf, which throws NumberFormatException if the id is not numeric.
        if(session.getKeyNewStoreId().equals("0")){
            session.getKeyNewMerchantName();
        }else{
            store = helper.getStoreOwner(Integer.valueOf(session.getKeyNewStoreId()));
            // getStoreOwner can return null when no store matches the id, so the name is read only
            // behind this check.
            if (store != null) {
                store.getStore_name();
            }

        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Keys "NewFullName" and "NewEmail" are read from the session's user-details map. The user
        // can still edit these fields before sending.
        etName.setText(session.getUserDetails().get("NewFullName"));
        etEmail.setText(session.getUserDetails().get("NewEmail"));
        etPhone.setText(session.getKeySsPhone());

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmailFunction();
            }
        });

    }

    /**
     * Does nothing unless every field passes valid(). Each call sends one request, so repeated
     * taps while a request is pending send duplicates.
     */
    public void sendEmailFunction(){
        if (valid()) {

            // The dialog field comes from BaseActivity and is created only once, then reused by
            // later sends.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(FAQEmailActivity.this, R.style.AppCompatAlertDialogStyle);
            }

            progressDialog.setMessage(getResources().getString(R.string.sending_email));
            // Showing a dialog on an activity that is finishing would attach it to a closing
            // window, so it is skipped then.
            if (!isFinishing()) {
                progressDialog.show();
            }

            String message =   String.valueOf(etNotes.getText());

            // Stays empty when the store lookup finds nothing. For example, merchant "Shop" and
            // subject "Login" give "[Help Center : Shop]Login", with no space after the bracket.
            String merchantName = "";
            if (session.getKeyNewStoreId().equals("0")) {
                merchantName = session.getKeyNewMerchantName();
            } else {
                store = helper.getStoreOwner(Integer.valueOf(session.getKeyNewStoreId()));
                merchantName = store != null ? store.getStore_name() : "";
            }

            // The merchant and store ids are parsed from session strings with Integer.valueOf, so
            // a non-numeric value throws here before anything is sent.
            api.sendEmailFunction( "[Help Center : "+merchantName+"]"+etSubject.getText().toString(), String.valueOf(etName.getText()), String.valueOf(etEmail.getText()), String.valueOf(etPhone.getText()), message, Integer.valueOf(session.getKeyNewMerchantId()), Integer.valueOf(session.getKeyNewStoreId()),2).enqueue(new Callback<UpdateQtyEventResponse>() {
                @Override
                public void onResponse(Call<UpdateQtyEventResponse> call, final Response<UpdateQtyEventResponse> response) {
                    // Dismissed before any branch, so the dialog closes on every response path.
                    dismissProgressDialog();
                    // Guards only the log line, because body() can be null.
                    if (response.body() != null) {
                        Log.d("printLogH",response.body().getMessage());
                    }
                    if (response.isSuccessful()) {
                        // The result is compared ignoring case, so "OK" and "ok" both count as
                        // success. This branch assumes a successful response carries a non-null
                        // body.
                        if (response.body().getResult().equalsIgnoreCase("ok")) {

                            // The dialog uses the duration type, so only onTimeUp acts. The yes
                            // and no callbacks are left empty.
                            new UniversalAlertDialog(getResources().getString(R.string.email_sent), R.drawable.ic_email_sent, Constant.DURATION_TYPE, FAQEmailActivity.this, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dg) {
                                }

                                @Override
                                public void onNoClick(Dialog dg) {

                                }

                                @Override
                                public void onTimeUp() {
                                    finish();
                                }
                            }).showDialog();


                        } else if(response.body().getResult().equalsIgnoreCase("lg")){
                            // An "lg" result hands control to the application-wide closeDay with
                            // the "main" argument instead of showing a message.
                            CoreApplication.getInstance().closeDay("main");
                        }else {
                            Toast.makeText(FAQEmailActivity.this,response.body().getMessage(),Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // an unsuccessful response carries no parsed body
                        Toast.makeText(FAQEmailActivity.this,response.message(),Toast.LENGTH_LONG).show();

                    }
                }

                @Override
                public void onFailure(Call<UpdateQtyEventResponse> call, Throwable t) {
                   // Runs on network or conversion errors. The throwable's message is shown as is,
                   // and it may be null.
                   dismissProgressDialog();
                   Toast.makeText(FAQEmailActivity.this,t.getMessage(),Toast.LENGTH_LONG).show();
                }
            });

        }

    }

    /**
     * Checks subject, email, name, notes and phone in that order and stops at the first empty
     * field, so only one error shows at a time. matches("") is true only for the empty string, so
     * a field of spaces passes. The email is not checked for format.
     */
    private boolean valid(){
        if (etSubject.getText().toString().matches("")) {
            etSubject.setError(getString(R.string.cantempty));
            return false;
        }

        if (etEmail.getText().toString().matches("")) {
            etEmail.setError(getString(R.string.cantempty));
            return false;
        }

        if (etName.getText().toString().matches("")) {
            etName.setError(getString(R.string.cantempty));
            return false;
        }

        if (etNotes.getText().toString().matches("")) {
            etNotes.setError(getString(R.string.cantempty));
            return false;
        }

        if (etPhone.getText().toString().matches("")) {
            etPhone.setError(getString(R.string.cantempty));
            return false;
        }

        return true;
    }
    /**
     * Shorthand that resolves a string resource id to its text.
     */
    public String getRS(int id) {
        return getResources().getString(id);
    }




}
