/*
 * Lets the user enter or scan the codes that link a store to the Unikas service, and saves them as
 * a UnikasUser row in Realm. onCreateView loads the store named by the "store_id" argument from a
 * Realm instance that onDestroyView closes. A scan opens ScannerActivity under request 95.
 * onActivityResult takes the text after the first '=' and passes it to getQRCode, whose server
 * answer fills the code and name fields. saveSetting then checks the four code fields with
 * validate and, if all are filled, writes them through manageUserUnikas.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.ScannerActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.models.realm.UnikasUser;
import id.co.torretro.metapos.rest.ApiClientUnikas;
import id.co.torretro.metapos.rest.ApiServiceUnikas;
import id.co.torretro.metapos.rest.GetQRCodeResponse;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingUnikasFragment extends Fragment {

    @BindView(R.id.btnsave)
    Button btnsave;
    @BindView(R.id.btnRemoveSetting)
    Button btnRemoveSetting;
    @BindView(R.id.txtmerchantcode)
    EditText txtmerchantcode;
    @BindView(R.id.txtstorecode)
    EditText txtstorecode;
    @BindView(R.id.txtposcode)
    EditText txtposcode;
    @BindView(R.id.txtqrcode)
    EditText txtqrcode;

    SessionManagement session;

    NewStore store;
    /**
     * Starts null and is only assigned in manageUserUnikas. The first save therefore builds a new
     * object, and later saves reuse that same object.
     */
    UnikasUser userUnikas;
    /**
     * Stays 0 when the "store_id" argument is absent, because Bundle.getInt returns 0 for a key it
     * lacks.
     */
    int storeId = 0;
    Realm realm;
    Unbinder unbinder;
    /**
     * Created lazily by getQRCode and reused across scans until dismissProgressDialog drops the
     * reference.
     */
    ProgressDialog progressDialog;

    ApiServiceUnikas apiService;

    @BindView(R.id.txtmerchantname)
    EditText txtmerchantname;
    @BindView(R.id.txtstorename)
    EditText txtstorename;
    @BindView(R.id.txtposname)
    EditText txtposname;

    public SettingUnikasFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_setting_unikas, container, false);
        unbinder = ButterKnife.bind(this, view);
        session = CoreApplication.getInstance().getSession();

        // getArguments() must be non-null here, or this line throws before any view setup
        // finishes.
        storeId = getArguments().getInt("store_id");

        realm = Realm.getDefaultInstance();
        // findFirst gives null when no store has this id. The result is a live object of realm, so
        // manageUserUnikas can read it only until onDestroyView closes that instance.
        store = realm.where(NewStore.class).equalTo("store_id", storeId).findFirst();

        apiService = ApiClientUnikas.getClient().create(ApiServiceUnikas.class);

        // The save button is shown only when the arguments carry the "nonwizard" key, whatever its
        // value. Without that key, both save and remove are hidden.
        if(!getArguments().containsKey("nonwizard")){
            btnsave.setVisibility(View.GONE);
            btnRemoveSetting.setVisibility(View.GONE);
        }
        else{
            btnsave.setVisibility(View.VISIBLE);
        }

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSetting();
            }
        });



        return view;
    }

    @OnClick(R.id.btnScan)
    public void scanClick(){
        Intent i = new Intent(getActivity(),ScannerActivity.class);
        i.putExtra("mode_scan",  Constant.SCAN_UNIKAS);
        // 95 is the request code that onActivityResult checks before it reads the scanned content.
        startActivityForResult(i,95);
    }

    /**
     * The keyboard is hidden first. A save happens only when validate passes, and the return value
     * tells a caller whether anything was written.
     */
    public boolean saveSetting(){
        if(getActivity()!=null)
            Tools.dismissKeyboard(getActivity());
        if (validate()) {
            manageUserUnikas();
            return true;
        }else{
            return false;
        }
    }

    public void manageUserUnikas(){
        // The object is filled while the transaction is open. copyToRealmOrUpdate stores it by its
        // primary key, so a later save with the same key replaces that row instead of adding a
        // second one. The codes are stored as typed, untrimmed, even though validate checks them
        // trimmed.
        realm.beginTransaction();
        if(userUnikas==null)
            userUnikas = new UnikasUser();
        userUnikas.setUser_id(Integer.valueOf(store.getOwner_store_id()));
        userUnikas.setU_merchant_code(txtmerchantcode.getText().toString());
        userUnikas.setU_pos_code(txtposcode.getText().toString());
        userUnikas.setU_qr_code(txtqrcode.getText().toString());
        userUnikas.setU_store_code(txtstorecode.getText().toString());
        userUnikas.setStore_id(store.getStore_id());

        realm.copyToRealmOrUpdate(userUnikas);
        realm.commitTransaction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // ZXing's parser returns null for any request code other than its own, so the scanner's
        // result for request 95 goes to the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            result.getContents();
        }else if (resultCode == Activity.RESULT_OK && requestCode == 95) {
            // Content without '=' is refused with a notice. Only the part after the first '=' is
            // sent: "x=ABC" sends "ABC", and "x=A=B" sends "A".
            String[] values = intent.getStringExtra("content").split("=");
            if (values.length < 2) {
                Toast.makeText(getActivity(),getString(R.string.errorqrcodeinvalid),Toast.LENGTH_SHORT).show();
                return;
            }
                getQRCode(values[1]);
        }
    }

    /**
     * The dialog is built only when none is held, and it is shown only while the activity is still
     * alive and not finishing.
     */
    public void getQRCode(String qrCode){

        if (progressDialog == null)
            progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.retrieve_unikas));
        progressDialog.setCancelable(false);
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressDialog.show();
        }

        // The call runs asynchronously, and each callback ends by closing the dialog.
        apiService.getQRCode(qrCode).enqueue(new Callback<GetQRCodeResponse>() {
            @Override
            public void onResponse(Call<GetQRCodeResponse> call, Response<GetQRCodeResponse> response) {
                // The dialog is dismissed here, so the helper call below finds it not showing and
                // keeps the reference for reuse. Once the user has left the screen the answer is
                // dropped.
                progressDialog.dismiss();
                if (getView() == null) return;

                if(response.isSuccessful()){
                    // The service reports its own status inside metadata, compared as the string
                    // "200" ignoring case. Any other code is treated as an invalid QR code, even
                    // on an HTTP success.
                    if(response.body().getMetadata().getCode().equalsIgnoreCase("200")){
                        // The name fields become visible only after a good answer. They are for
                        // display: manageUserUnikas saves the codes but none of the names.
                        txtmerchantname.setVisibility(View.VISIBLE);
                        txtstorename.setVisibility(View.VISIBLE);
                        txtposname.setVisibility(View.VISIBLE);
                        txtqrcode.setText(response.body().getResponse().getQRCodeData());
                        txtmerchantcode.setText(response.body().getResponse().getMerchantCode());
                        txtmerchantname.setText(response.body().getResponse().getMerchantName());
                        txtposcode.setText(response.body().getResponse().getPOSUniqueId());
                        txtposname.setText(response.body().getResponse().getPOSName());
                        txtstorecode.setText(response.body().getResponse().getStoreUniqueId());
                        txtstorename.setText(response.body().getResponse().getStoreName());

                    }
                    else{
                        Toast.makeText(getActivity(),getString(R.string.errorqrcodeinvalid),Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    // An error status has no body, so the HTTP status message is shown.
                    Toast.makeText(getActivity(),response.message(),Toast.LENGTH_SHORT).show();
                }

                dismissProgressDialog();

            }

            @Override
            public void onFailure(Call<GetQRCodeResponse> call, Throwable t) {
                // The dialog is closed before the view check, so it closes even when the user has
                // already left the screen.
                dismissProgressDialog();
                if (getView() == null) return;
                Toast.makeText(getActivity(),getString(R.string.internetconnection),Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise a dialog that is showing is closed
     * and its reference cleared, so the next getQRCode builds a new one.
     */
    private void dismissProgressDialog() {
        if(getActivity()==null)
            return;

        if (progressDialog != null && progressDialog.isShowing()) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            progressDialog = null;
        }
    }

    /**
     * Every field is checked rather than stopping at the first failure, so all empty fields show
     * their errors together. For example, a merchant code of "  " trims to empty and is refused.
     * The name fields are not checked.
     */
    public boolean validate(){
        boolean valid=true;
        if(txtmerchantcode.getText().toString().trim().isEmpty()){
            txtmerchantcode.setError(getString(R.string.errormerchantcode));
            valid = false;
        }
        if(txtposcode.getText().toString().trim().isEmpty()){
            txtposcode.setError(getString(R.string.errorposcode));
            valid = false;
        }
        if(txtstorecode.getText().toString().trim().isEmpty()){
            txtstorecode.setError(getString(R.string.errorstorecode));
            valid = false;
        }
        if(txtqrcode.getText().toString().trim().isEmpty()){
            txtqrcode.setError(getString(R.string.errorqrcode));
            valid = false;
        }

        return valid;
    }

    @Override
    public void onDestroyView() {
        // Closing here ends the life of store, which belongs to this Realm instance.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroyView();
    }
}
