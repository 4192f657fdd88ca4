/*
 * Shows and saves one tax setting: a name and a percentage kept in the session, plus a switch that
 * turns charges on or off on the server. On creation, the name and value fields are filled from
 * the first charge stored in Realm. The value field is capped at 100. Save validates the fields,
 * writes them to the session and closes the screen. Toggling the switch calls enabledisablecharge.
 * After an "ok" reply, that method sets the charge flag on the first stored charge and records the
 * new status in the session.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.GetChargesModel;
import id.co.torretro.metapos.realm.ChargeHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.EnableDisableChargesResponse;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaxSettingActivity extends BaseActivity {

    @BindView(R.id.editTaxName)
    EditText txttaxname;

    @BindView(R.id.editTaxValue)
    EditText txttaxvalue;

    @BindView(R.id.btnSaveTax)
    Button btnsave;

    @BindView(R.id.tbTax)
    SwitchCompat tbTax;

    /**
     * Reads charges from the activity's realm to fill plu, which is the list used only to prefill
     * the two fields.
     */
    private ChargeHelper helper;
    private List<GetChargesModel> plu;
    ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_setting);
        ButterKnife.bind(this);

        plu = new ArrayList<>();
        helper = new ChargeHelper(realm);

        getSupportActionBar().setTitle(getString(R.string.nav_setting_Tax_setting));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        session = new SessionManagement(this);
        api = ApiClient.getClient().create(ApiService.class);

        // A store id other than "0" without tax in the session returns early. The switch, the
        // prefilled fields, the value watcher and the save button are then never set up. With id
        // "0" the switch keeps the visibility it has in the layout.
        if(!session.getKeyNewStoreId().equals("0")){
            if(!session.isHaveTax()){
                return;
            }
            tbTax.setVisibility(View.VISIBLE);
        }

        // The listener is cleared before the initial state is set, so showing the saved state
        // never triggers a server call. The listener added below only reacts to later user
        // toggles.
        tbTax.setOnCheckedChangeListener(null);
        if( session.getKeyTaxSetting().equals("1") ){
            tbTax.setChecked(true);
        }
        else{
            tbTax.setChecked(false);
        }
        tbTax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    enabledisablecharge(1);
                } else {
                    enabledisablecharge(0);
                }
            }
        });

        // If the charge query throws, the error is only printed and plu stays empty, so both
        // fields stay blank.
        try {
            plu.clear();
            plu.addAll(helper.getAllCharge());
        } catch (Exception e){
            e.printStackTrace();
        }

        if(plu.size() > 0){
            txttaxname.setText(plu.get(0).getCharge_name());
            txttaxvalue.setText("" + plu.get(0).getPercentage());
        }

        txttaxvalue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Typing "150" parses to 150 > 100, so the text becomes "100". That setText
                    // re-enters this method, but 100 is not > 100, so it stops there.
                    if( !txttaxvalue.getText().toString().equals("") && Float.parseFloat(txttaxvalue.getText().toString()) > 100 ){
                        txttaxvalue.setText("100");
                    }
                } catch (NumberFormatException e) {
                    // A partial entry such as "." or "-" is not a number yet.
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txttaxvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field empties it, so a new percentage replaces the old one rather
                // than being appended to it.
                txttaxvalue.setText("");
                txttaxvalue.setSelection(txttaxvalue.getText().length());
            }
        });
        txttaxvalue.setImeOptions(EditorInfo.IME_ACTION_DONE);
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(TaxSettingActivity.this);
                // validate can rewrite a blank value to "0" before this runs. So an empty value
                // field is saved as "0", and only an empty name blocks saving.
                if(validate()){
                    session.setKeyTaxSetting(txttaxname.getText().toString(), txttaxvalue.getText().toString());
                    finish();
                }
            }
        });
    }

    //enable disable tax
    public void enabledisablecharge(final int status){
        // The store id and user id are parsed with Integer.parseInt, so both session strings must
        // hold integers, or a NumberFormatException is thrown here.
        api.enabledisablecharges(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                Integer.parseInt(session.getKeyNewStoreId()),
                Integer.parseInt(session.getKeyNewUserId()),
                status).enqueue(new Callback<EnableDisableChargesResponse>() {
            @Override
            public void onResponse(Call<EnableDisableChargesResponse> call, Response<EnableDisableChargesResponse> response) {

                // An unsuccessful HTTP response does nothing, and the switch stays where the user
                // moved it.
                if(response.isSuccessful()){
                    if(response.body().getResult().equalsIgnoreCase("ok")){

                        // This callback opens its own default Realm instance and closes it before
                        // leaving the "ok" branch.
                        Realm realm = Realm.getDefaultInstance();

                         // Only the first stored charge row is updated. If there is none, the
                         // session tax-enable flag is left unchanged too.
                         GetChargesModel getChargesModel = realm.where(GetChargesModel.class).findFirst();
                        if (getChargesModel != null){

                            realm.beginTransaction();
                            if (status == 1){
                                getChargesModel.setCharge(true);
                            } else {
                                getChargesModel.setCharge(false);
                            }
                            realm.commitTransaction();

                            // Stores the status as the string "1" or "0".
                            session.setKeyTaxEnable(status+"");
                        }

                        if (realm != null && !realm.isClosed()){
                            realm.close();
                        }
                    } else if(response.body().getResult().equalsIgnoreCase("lg")){
                        CoreApplication.getInstance().closeDay("employee detail");
                    } else {
                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<EnableDisableChargesResponse> call, Throwable t) {
                // On a network failure, an alert with the connection message is shown. All three
                // of its callbacks are empty, so it only informs the user.
                UniversalAlertDialog dialog = new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, TaxSettingActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {

                    }

                    @Override
                    public void onYesClick(Dialog dialog) {

                    }
                });
                dialog.showDialog();
            }
        });
    }

    /**
     * Returns false only when the trimmed name is empty. A blank value is never an error; it is
     * replaced with "0".
     */
    public boolean validate() {
        boolean valid = true;
        String name = txttaxname.getText().toString().trim();
        String value = txttaxvalue.getText().toString().trim();

        if (name.isEmpty()) {
            txttaxname.setError(getString(R.string.errortaxname));
            valid = false;
        } else {
            txttaxname.setError(null);
        }

        if (!value.isEmpty()) {
            txttaxvalue.setError(null);
        }else{
            txttaxvalue.setText("0");
        }
        return valid;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through onBackPressed, so it closes the screen without saving, just
        // like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Tools.dismissKeyboard(this);
        finish();
    }
}
