/*
 * Builds the tax settings screen, where a tax name and percentage are saved into the session and a
 * switch turns the store's charges on or off through a server call. onCreateView opens a Realm
 * instance, reads the first stored charge to prefill the fields, and wires listeners for the
 * switch, the percentage field and the save button. onDestroyView closes that Realm instance. A
 * switch change posts to the API, and an "ok" reply updates the store's Realm charges and the
 * session flag to match. Saving runs validate first, which can rewrite an empty percentage to "0"
 * before the values are stored.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.GetChargesModel;
import id.co.torretro.metapos.realm.ChargeHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.EnableDisableChargesResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaxSettingFragment extends Fragment {

    SessionManagement session;
    ApiService api;
    /**
     * Opened in onCreateView and closed in onDestroyView; helper reads charges through it.
     */
    Realm mRealm;
    Unbinder unbinder;
    @BindView(R.id.editTaxName)
    EditText txttaxname;
    @BindView(R.id.editTaxValue)
    EditText txttaxvalue;
    @BindView(R.id.btnSaveTax)
    Button btnsave;
    @BindView(R.id.tbTax)
    SwitchCompat tbTax;

    /**
     * Charges read from Realm when the view is built; only the first one is used to prefill the
     * fields.
     */
    private List<GetChargesModel> plu;
    private ChargeHelper helper;

    public TaxSettingFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.activity_tax_setting, container, false);
        unbinder = ButterKnife.bind(this, layoutView);

        plu = new ArrayList<>();
        mRealm = Realm.getDefaultInstance();
        helper = new ChargeHelper(mRealm);

        session = new SessionManagement(getActivity());
        api = ApiClient.getClient().create(ApiService.class);

        // The switch is made visible only when the session holds a store id other than "0" and
        // reports tax; otherwise its visibility is left as the layout sets it.
        if (!session.getKeyNewStoreId().equals("0") && session.isHaveTax()) {
            tbTax.setVisibility(View.VISIBLE);
        }

        // The saved state is applied before the listener below is attached, so restoring it sends
        // no server request.
        tbTax.setOnCheckedChangeListener(null);
        // Only the exact string "1" turns the switch on; any other value, including an empty one,
        // leaves it off.
        if (session.getKeyTaxSetting().equals("1"))
            tbTax.setChecked(true);
        else
            tbTax.setChecked(false);

        tbTax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sends 1 and unchecked sends 0 to the server.
                if (isChecked)
                    enabledisablecharge(1);
                else
                    enabledisablecharge(0);
            }
        });

        // A failed Realm read is only printed, leaving the list empty so both fields stay blank.
        try {
            plu.clear();
            plu.addAll(helper.getAllCharge());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (plu.size() > 0) {
            txttaxname.setText(plu.get(0).getCharge_name());
            // The percentage is concatenated with an empty string to get its text form.
            txttaxvalue.setText(plu.get(0).getPercentage()+"");
        }

        txttaxvalue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Values above 100 are capped: typing "150" parses to 150, which is above 100,
                    // so the text becomes "100". That setText runs this watcher again, where 100
                    // is not above 100, so it stops.
                    if (!txttaxvalue.getText().toString().equals("")) {
                        if (Float.parseFloat(txttaxvalue.getText().toString()) > 100) {
                            txttaxvalue.setText("100");
                        }
                    }
                } catch (NumberFormatException e) {
                    // A partial entry such as "." is not a number yet.
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txttaxvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field empties it and puts the cursor at position 0, so a new value
                // is typed from scratch.
                txttaxvalue.setText("");
                txttaxvalue.setSelection(txttaxvalue.getText().length());
            }
        });

        // The keyboard shows a Done action for the percentage field.
        txttaxvalue.setImeOptions(EditorInfo.IME_ACTION_DONE);

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Tools.dismissKeyboard(getActivity());// hide keyboard when user click submit button

                // Values are stored only when the name is non-empty. validate runs first, so an
                // empty percentage is already "0" when it is read here.
                if (validate()) {
                    session.setKeyTaxSetting(txttaxname.getText().toString(), txttaxvalue.getText().toString()); //save tax name and value
                    Toast.makeText(getActivity(), getString(R.string.success), Toast.LENGTH_SHORT).show();
                }

            }
        });

        return layoutView;
    }

    /**
     * Sends isenable (1 or 0) with the session's user code, token, store id and user id. The store
     * and user ids are parsed from strings, so they must be numeric text. The reply arrives
     * asynchronously in the callback.
     */
    public void enabledisablecharge(final int isenable) {
        Call<EnableDisableChargesResponse> call = api.enabledisablecharges(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.parseInt(session.getKeyNewStoreId()), Integer.parseInt(session.getKeyNewUserId()), isenable);
        call.enqueue(new Callback<EnableDisableChargesResponse>() {
            @Override
            public void onResponse(Call<EnableDisableChargesResponse> call, Response<EnableDisableChargesResponse> response) {
                if (response.isSuccessful()) {
                    // "ok" updates the store's charges and the session flag, "lg" calls
                    // closeDay, and any other result shows the server's message while the screen
                    // is still shown. A non-successful HTTP response does nothing.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // The callback opens its own Realm instance because mRealm is closed in
                        // onDestroyView, which may run before the reply arrives; this instance is
                        // closed below.
                        Realm realm = Realm.getDefaultInstance();
                        // The server switches all of the store's charges, so each of them in
                        // Realm takes the new state.
                        RealmResults<GetChargesModel> chargesModel = realm.where(GetChargesModel.class).equalTo("store_id", Integer.parseInt(session.getKeyNewStoreId())).findAll();
                        if (chargesModel != null) {
                            realm.beginTransaction();
                            for (GetChargesModel charge : chargesModel) charge.setCharge(isenable == 1 ? true : false);
                            realm.commitTransaction();
                            // The session flag is stored as the text "1" or "0".
                            session.setKeyTaxEnable(isenable + "");
                        }
                        if (realm != null && !realm.isClosed()) {
                            realm.close();
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("employee detail");
                    } else if (isAdded()) {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<EnableDisableChargesResponse> call, Throwable t) {
                // Every transport failure is reported as a connection problem, unless the screen
                // has been left meanwhile.
                if (isAdded())
                    Toast.makeText(getActivity(), getString(R.string.internetconnection), Toast.LENGTH_LONG).show();
            }
        });
    }

    // Validates that the tax name is not empty; an empty tax value becomes "0"
    public boolean validate() {
        boolean valid = true;

        String taxName = txttaxname.getText().toString().trim();
        String taxValue = txttaxvalue.getText().toString().trim();

        // Only the name decides validity; a missing name puts an error on that field and returns
        // false.
        if (taxName.isEmpty()) {
            txttaxname.setError(getString(R.string.errortaxname));
            valid = false;
        } else {
            txttaxname.setError(null);
        }

        // The value is trimmed first, so "  " counts as empty and becomes "0" without making the
        // form invalid.
        if (taxValue.isEmpty()) {
            txttaxvalue.setText("0");
        } else {
            txttaxname.setError(null);
        }

        return valid;
    }

    @Override
    public void onDestroyView() {
        // The isClosed check keeps a second close from running on an instance that is already
        // closed.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }

        super.onDestroyView();
    }
}
