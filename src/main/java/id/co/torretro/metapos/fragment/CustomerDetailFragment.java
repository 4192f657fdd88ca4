/*
 * Shows one customer's stored details read-only and opens an edit screen for that customer. The
 * customer is looked up in the local Realm database using the customer_id extra of the host
 * activity's intent. onCreateView binds the views, opens a Realm instance and fills the fields
 * through setDataData. Tapping the edit row starts the edit activity for a result, and a RESULT_OK
 * reply runs setDataData again so the fields show the saved changes. The Realm instance
 * setDataData queries is opened in onCreateView and closed in onDestroyView, so the customer
 * record is read only while the view exists.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.CustomerAddActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;

import io.realm.Realm;

public class CustomerDetailFragment extends Fragment {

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
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.RadioGroupGender)
    RadioGroup genderGroup;
    @BindView(R.id.radioBtnGender)
    RadioButton radioBtn;
    ApiService apiService;
    SessionManagement session;
    Realm realm;
    ProgressDialog dialog;
    Button btnSave;
    /**
     * Request code that ties the edit activity's result back to onActivityResult; replies with any
     * other code are ignored there.
     */
    public static final int REQUEST_CODE = 20;
    String genderChoose = "";
    int customerid = 0;
    int customermerchantid = 0;
    boolean isTablet;

    Unbinder unbinder;
    /**
     * Realm object found by setDataData; it is read through the fragment's realm, so it is usable
     * only until onDestroyView closes that instance.
     */
    Customer customer;

    public CustomerDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_customer_detail, container, false);

        // ButterKnife
        unbinder = ButterKnife.bind(this, view);
        // Opened before setDataData runs because that method queries this instance; onDestroyView
        // closes it.
        realm = Realm.getDefaultInstance();

        apiService = ApiClient.getClient().create(ApiService.class);
        session = CoreApplication.getInstance().getSession();

        setDataData();

        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomerAddActivity.class);
                // Passes the id of the customer loaded by setDataData, so the edit screen works on
                // the same record.
                intent.putExtra("customer_id", customer.getCustomer_id());
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        Tools.dismissKeyboard(getActivity());

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to the edit request reloads; a cancelled edit leaves the fields
        // as they were.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Queries Realm again with the same intent extra, so the fields pick up whatever
                // the edit screen saved.
                setDataData();
            }
        }
    }

    /**
     * Fills the fields from the customer whose id is in the host activity's intent extras, not
     * from fragment arguments. With no extras, no customer_id key or no matching record, it
     * returns without touching the views or the customer field.
     */
    public void setDataData() {
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("customer_id")) {
                customer = realm.where(Customer.class).equalTo("customer_id", extras.getInt("customer_id")).findFirst();
                if (customer != null) {
                    customerid = extras.getInt("customer_id");
                    customermerchantid = customer.getCustomer_merchant_id();
                    etName.setText(customer.getCustomer_name());
                    etPhone.setText(customer.getCustomer_phone());
                    etEmail.setText(customer.getCustomer_email());
                    // A null or empty address or city shows '-' rather than a blank field; the zip
                    // code always shows '-' because no customer value is read for it.
                    if (customer.getCustomer_addr() != null && !customer.getCustomer_addr().equals("")) {
                        etAddress.setText(customer.getCustomer_addr());
                    } else {
                        etAddress.setText("-");
                    }
                    if (customer.getCustomer_city() != null && !customer.getCustomer_city().equals("")) {
                        etCity.setText(customer.getCustomer_city());
                    } else {
                        etCity.setText("-");
                    }
                    etZipcode.setText("-");

                    // Only the label of the single radio button changes. 'p' in any case shows the
                    // female string, any other non-null value shows the male string, and a null
                    // gender leaves the layout's label.
                    if (customer.getGender() != null) {
                        if (customer.getGender().equalsIgnoreCase("p")) {
                            radioBtn.setText(getResources().getString(R.string.content_edit_customer_rbfemale));
                        } else {
                            radioBtn.setText(getResources().getString(R.string.content_edit_customer_rbmale));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The customer object returned by this instance must not be read after it is closed here.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
