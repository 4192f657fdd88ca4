/*
 * Builds a hardware rent or purchase request and sends it by email through the API. onCreate reads
 * the chosen feature, mode and amount from the Intent, picks a store name from the session,
 * pre-fills subject, name, email and phone, and builds two summaries: a plain-text one for display
 * and an HTML one for sending. Pressing send checks connectivity first and then either calls
 * sendEmailFunction or opens NoInternetActivity. sendEmailFunction posts the HTML summary followed
 * by the user's notes, and routes on the result string in the response body.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import id.co.torretro.metapos.helper.Tools;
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

public class HardwareRequestActivity extends BaseActivity {
    @BindView(R.id.tb_ss_toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_subject)
    EditText etSubject;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.btn_send)
    Button btnSend;

    private FeatureModel fm;
    /**
     * Quantity taken from the DATA_AMOUNT extra. It defaults to 0 when the extra is absent and
     * appears in both summaries.
     */
    int amount;
    /**
     * desc is shown in tvNotes, and descHTML is what gets sent. Both are built once in onCreate
     * from modeS, namaS, hargaS and jumlahS, so later edits to those strings do not reach the
     * summaries.
     */
    String desc,descHTML,namaS,hargaS,jumlahS,modeS;
    /**
     * A mode of 0, which is also the default when the extra is missing, selects rent wording with
     * the rent price per month. Any other value selects purchase wording with the feature price.
     */
    int mode;
    /**
     * The Retrofit service is created along with the activity instance and is used only by
     * sendEmailFunction.
     */
    ApiService api = ApiClient.getClient().create(ApiService.class);
   StoreHelper helper;
    NewStore store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hardware_request);
        ButterKnife.bind(this);

        helper = new StoreHelper(realm);
        // This empty NewStore is replaced only when the session holds a store id other than "0".
        store = new NewStore();

        fm = (FeatureModel) getIntent().getSerializableExtra("DATA_FEATURE");
        mode = getIntent().getIntExtra("DATA_MODE",0);
        amount=getIntent().getIntExtra("DATA_AMOUNT",0);
        String storeName;
        // A store id of "0" falls back to the merchant name. Any other id is parsed with
        // Integer.valueOf, so it must be numeric, and is looked up through
        // StoreHelper.getStoreOwner.
        if(session.getKeyNewStoreId().equals("0")){
            storeName = session.getKeyNewMerchantName();
        }else {
            store = helper.getStoreOwner(Integer.valueOf(session.getKeyNewStoreId()));
            storeName= store.getStore_name();
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // For a full name "A" and store name "S", the subject becomes "RequestSewaAlat_A_S". The
        // user can still edit it before sending.
        String subject = "RequestSewaAlat"+"_"+session.getUserDetails().get("NewFullName")+"_"+storeName;
        etSubject.setText(subject);
        etName.setText(session.getUserDetails().get("NewFullName"));
        etEmail.setText(session.getUserDetails().get("NewEmail"));
        etPhone.setText(session.getKeySsPhone());
        if (mode == 0){
            modeS = getRS(R.string.sewa);
            namaS = getRS(R.string.nama_alat)+" : "+fm.getFeature_name();
            // The "\\" literal is a single backslash placed between the rent-price label and the
            // months label, followed by the price as formatted by Tools.formatRp.
            hargaS = getRS(R.string.harga_sewa)+"\\"+getRS(R.string.ss_months)+" : "+Tools.formatRp(this, fm.getRent_price());
            jumlahS = "Jumlah: "+amount;
        }else {
            modeS = getRS(R.string.beli);
            namaS = getRS(R.string.nama_alat)+" : "+fm.getFeature_name();
            hargaS = getRS(R.string.harga_beli)+" : "+Tools.formatRp(this, fm.getFeature_price());
            jumlahS = "Jumlah : "+amount;
        }

        // The plain-text version starts with a newline and breaks lines with "\n". The HTML
        // version uses <br> instead and ends with a "Notes : " label, so the notes appended in
        // sendEmailFunction come right after it.
        desc = "\n"
                +modeS+" Device"+"\n"
                +namaS+"\n"
                +hargaS+"\n"
                +jumlahS+"\n";
        descHTML = modeS + " Device<br>"
                + namaS + "<br>"
                + hargaS + "<br>"
                + jumlahS + "<br>"
                +"Notes : <br>";
        tvNotes.setText(desc);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection, NoInternetActivity is opened and this form stays on the
                // back stack with its input intact.
                if (Tools.checkConnection(HardwareRequestActivity.this))
                    sendEmailFunction();
                else {
                    Intent i = new Intent(HardwareRequestActivity.this, NoInternetActivity.class);
                    startActivity(i);
                }
            }
        });

    }

    /**
     * Shows a progress dialog, sends the form asynchronously through api.sendEmailFunction, and
     * dismisses the dialog in the callbacks. The dialog object is kept across presses and is
     * created only when still null.
     */
    public void sendEmailFunction(){
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

        progressDialog.setMessage(getString(R.string.submit));
        // The dialog is shown only while the activity is not finishing, so it never appears over a
        // window that is being closed.
        if (!isFinishing()) {
            progressDialog.show();
        }
        // The message is descHTML, one space, then the notes text. Empty notes leave the message
        // ending in "Notes : <br> ".
        String Message = descHTML + " " + etNotes.getText();
        // Merchant id and store id are parsed from session strings with Integer.valueOf, so a
        // non-numeric value throws before any request is made. The last argument is always 1.
        Call<UpdateQtyEventResponse> res = api
                .sendEmailFunction(
                        String.valueOf(etSubject.getText()),
                        String.valueOf(etName.getText()),
                        String.valueOf(etEmail.getText()),
                        String.valueOf(etPhone.getText()),
                        Message,Integer.valueOf(session.getKeyNewMerchantId()),Integer.valueOf(session.getKeyNewStoreId()),1);
        res.enqueue(new Callback<UpdateQtyEventResponse>() {
            @Override
            public void onResponse(Call<UpdateQtyEventResponse> call, Response<UpdateQtyEventResponse> response) {
                // The server message is logged whenever a body exists, before the status is
                // checked.
                if (response.body() != null) Log.d("printLogH",response.body().getMessage());
                if (response.isSuccessful()){
                    // Results are compared case-insensitively. On "ok", the server message is
                    // toasted and HardwareSubscriptionActivity is started with
                    // FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an existing
                    // instance of it in the task.
                    if(response.body().getResult().equalsIgnoreCase("ok")){
                        if (progressDialog!=null) progressDialog.dismiss();
                        Toast.makeText(HardwareRequestActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        Log.d("printLogH",response.body().getMessage());
                        Intent i = new Intent(HardwareRequestActivity.this, HardwareSubscriptionActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }else if (response.body().getResult().equalsIgnoreCase("ng")) {
                        if (progressDialog!=null) progressDialog.dismiss();
                        new UniversalAlertDialog(response.body().getMessage(),R.drawable.ic_alert_new,Constant.DURATION_TYPE,HardwareRequestActivity.this,new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onNoClick(Dialog dialog) {}

                            @Override
                            public void onTimeUp() {}

                            @Override
                            public void onYesClick(Dialog dialog) {}
                        }).showDialog();
                    }else if (response.body().getResult().equalsIgnoreCase("lg")){
                        if (progressDialog!=null) progressDialog.dismiss();
                        CoreApplication.getInstance().closeDay("main");
                    }else{
                        if (progressDialog!=null) progressDialog.dismiss();
                        new UniversalAlertDialog(response.body().getMessage(),R.drawable.ic_alert_new,Constant.DURATION_TYPE,HardwareRequestActivity.this,new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onNoClick(Dialog dialog) {}

                            @Override
                            public void onTimeUp() {}

                            @Override
                            public void onYesClick(Dialog dialog) {}
                        }).showDialog();
                    }

                }
                else {
                    if (progressDialog!=null) progressDialog.dismiss();
                    // an unsuccessful response carries no body
                    Toast.makeText(HardwareRequestActivity.this, response.message(), Toast.LENGTH_LONG).show();

                }

            }

            // Runs when the request cannot complete or its response cannot be converted. The
            // Throwable's message is shown in the same alert dialog style.
            @Override
            public void onFailure(Call<UpdateQtyEventResponse> call, Throwable t) {
                progressDialog.dismiss();
                new UniversalAlertDialog(t.getMessage(),R.drawable.ic_alert_new,Constant.DURATION_TYPE,HardwareRequestActivity.this,new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onNoClick(Dialog dialog) {}

                    @Override
                    public void onTimeUp() {}

                    @Override
                    public void onYesClick(Dialog dialog) {}
                }).showDialog();
            }
        });

    }

    /**
     * Shorthand for looking up a string resource. It is used to build the labels in the summaries.
     */
    public String getRS(int id) {
        return getResources().getString(id);
    }
}
