/*
 * Shows the locally stored customers in a searchable, swipe-to-refresh list and lets the user pick
 * one for the cart, or add, edit and delete customers. The list reads a live, name-sorted Realm
 * query. getCustomer pulls the merchant's customers from the server, prunes local rows the server
 * no longer returns and upserts the rest, so the live query redraws the adapter. Tapping a row
 * only records its ids; the confirm button later looks that customer up and hands it on. One Realm
 * instance, opened in onCreateView, is shared by every callback and closed in onDestroyView.
 */
package id.co.torretro.metapos.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.CobaActivity;
import id.co.torretro.metapos.activity.CustomerAddActivity;
import id.co.torretro.metapos.activity.CustomerEditActivity;
import id.co.torretro.metapos.adapter.CustomCustomerAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.realm.CustomerHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetCustomerResponse;
import id.co.torretro.metapos.rest.ManageCustomerResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomCustomerFragment extends Fragment{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_not_found)
    TextView tvNotFound;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.btn_add)
    LinearLayout btnAdd;
    @BindView(R.id.btn_konfirmasi)
    Button btnKonfirmasi;
    private Unbinder unbinder;
    private Realm realm;
    private CustomerHelper helper;

    /**
     * Live results sorted by customer_name; the adapter and search filter work over this same
     * collection, so Realm writes from getCustomer show up without rebuilding the adapter.
     */
    private RealmResults<Customer> customers;
    private CustomCustomerAdapter adapter;
    /**
     * Request code used when the edit row action opens CustomerAddActivity for a result.
     */
    public static final int REQUEST_CODE = 20;

    ApiService api;
    SessionManagement session;

    SwipeRefreshLayout.OnRefreshListener refreshListener;
    public static Bundle myBundle = new Bundle();
    /**
     * Set by a row tap in setRecyclerView and read by the confirm button. It stays 0 until a row
     * is tapped, so confirming before that finds a customer only if one has customer_id 0.
     */
    public int customerId = 0;
    /**
     * Merchant-side id of the last tapped row, passed to the cart together with the phone and
     * name.
     */
    public int customerMerchantId = 0;

    public CustomCustomerFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_customer, container,false);
        api = ApiClient.getClient().create(ApiService.class);
        unbinder = ButterKnife.bind(this, view);
        realm = Realm.getDefaultInstance();
        helper = new CustomerHelper(realm);
        // Opened before anything uses realm, and closed again in onDestroyView, so every later
        // query and write in this fragment assumes the view is still alive.
        customers = realm.where(Customer.class).findAll().sort("customer_name");
        session = CoreApplication.getInstance().getSession();

        // An empty local table triggers one server fetch at creation; otherwise the stored rows
        // show at once and a fetch only happens on swipe.
        if(customers.size() == 0){
            getCustomer();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Needs customers and the layout manager in place, since the adapter is built over the
        // live results.
        setRecyclerView();

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getCustomer();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs the adapter's filter on every keystroke with the full current text, not
                // just the change.
                adapter.getFilter().filter(s);
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the amount screen through the parent's static instance, which must
                // already exist.
                CustomFragment.getInstance().changeFragment(new CustomAmountFragment(),1);
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), CustomerAddActivity.class);
                startActivity(i);
            }
        });

        btnKonfirmasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the selection up again rather than keeping a Customer object, so a row
                // deleted since the tap comes back null and shows the "not selected" alert.
                Customer customer = realm.where(Customer.class).equalTo("customer_id", customerId).findFirst();
                if (customer != null) {
                    // The cart receives code 93, the phone, the name and the stored merchant id;
                    // the parent then swaps back to the amount screen.
                    CartFragment.getInstance().activityResultFunc(93, customer.getCustomer_phone(), customer.getCustomer_name(), customerMerchantId);
                    CustomFragment.getInstance().changeFragment(new CustomAmountFragment(),1);

                    // Stores the customer's merchant id, not customer_id, in the session.
                    session.setKeyCustomerId(customer.getCustomer_merchant_id());

                    Intent i = new Intent(getActivity(), CobaActivity.class);
                    i.putExtra("coba", "coba");
                    startActivity(i);

                } else {
                    String message = getResources().getString(R.string.notselectedcustomer);
                    UniversalAlertDialog dialog = new UniversalAlertDialog(message, R.drawable.ic_alert_new, Constant.DURATION_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onTimeUp() {

                        }
                    });
                    dialog.showDialog();
                }

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds before closing Realm, so the ButterKnife view fields are null for any callback
        // arriving after this.
        unbinder.unbind();
        realm.close();
    }

    /**
     * Fetches the merchant's customers with the session's user code, token and merchant id plus a
     * fixed mode constant, then syncs Realm. Called at creation when the table is empty, on swipe,
     * and after a successful delete.
     */
    public void getCustomer(){
        api.getcustomer(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                Constant.GET_IN_MERCHANT,
                ""
        ).enqueue(new Callback<GetCustomerResponse>() {
            @Override
            public void onResponse(Call<GetCustomerResponse> call, final Response<GetCustomerResponse> response) {
                // A callback for a detached fragment does nothing, which also leaves the spinner
                // untouched.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // A successful HTTP status is taken to carry a body; the result field selects
                    // the branch.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getCustomers() != null) {
                            final List<Customer> customers = response.body().getCustomers();
                            // Realm's in() takes an Integer array; each entry is one merchant id
                            // from the server list.
                            Integer[] listMerchantId = new Integer[customers.size()];
                            for (int i = 0; i < customers.size(); i++){
                                listMerchantId[i] = customers.get(i).getCustomer_merchant_id();
                            }
                            if (customers.size()>0){
                                try {
                                    realm.beginTransaction();
                                    // Deletes every local customer whose merchant id is absent
                                    // from the server list. Example: local rows with merchant ids
                                    // 3, 4 and 7 and a server list of 4 and 7 leave 4 and 7; row 3
                                    // is removed.
                                    realm.where(Customer.class).not().in("customer_merchant_id", listMerchantId).findAll().deleteAllFromRealm();
                                    realm.commitTransaction();
                                } catch (Exception e){
                                    if (realm.isInTransaction()){
                                        realm.cancelTransaction();
                                    }
                                }
                            } else {
                                // An empty server list clears the whole Customer table instead of
                                // pruning.
                                realm.beginTransaction();
                                realm.delete(Customer.class);
                                realm.commitTransaction();
                            }

                            // The upsert runs on a Realm background thread with its own instance,
                            // which shadows the field; rows are matched by primary key, so
                            // existing customers are overwritten and new ones added.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(customers);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {

                                }
                            });
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // An "lg" result hands off to CoreApplication.closeDay with a label naming
                        // this screen; nothing is written to Realm.
                        CoreApplication.getInstance().closeDay("customer activity");
                    }
                }
                // The spinner stops as soon as a write is queued, before it finishes. The live
                // results refresh the list once it lands.
                if (!getActivity().isFinishing() && swipeLayout!= null && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<GetCustomerResponse> call, Throwable t) {
                // Unlike onResponse, this does not return early when detached; it just skips the
                // spinner if there is no activity.
                if (getActivity() != null && !getActivity().isFinishing() && swipeLayout!= null && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Builds the adapter once over the live customers. The customerId passed in is its value at
     * this moment, 0 on creation; later taps update only the field here.
     */
    public void setRecyclerView() {
        adapter = new CustomCustomerAdapter(getActivity().getApplicationContext(), customerId, customers, new CustomCustomerAdapter.onItemClickListener() {
            @Override
            public void onClick(Customer customer) {
                // Only records the choice; nothing happens until the confirm button is pressed.
                customerId = customer.getCustomer_id();
                customerMerchantId = customer.getCustomer_merchant_id();
            }

            @Override
            public void onClickDetail(Customer customer, int mode) {
                Intent i = new Intent(getActivity(), CustomerEditActivity.class);
                i.putExtra("customer_id", customer.getCustomer_id());
                // MODE comes from the adapter and is forwarded unchanged to the edit screen.
                i.putExtra("MODE", mode);
                startActivity(i);
            }

            @Override
            public void onClickDelete(final Customer customer) {
                String message = getResources().getString(R.string.noticedeletecustomer);
                UniversalAlertDialog dialog = new UniversalAlertDialog(message, R.drawable.ic_warning, Constant.YESNO_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        dialog.dismiss();
                        // Passes the merchant-side id; deleteCustomer sends it as the customer key
                        // of the delete request.
                        deleteCustomer(customer.getCustomer_merchant_id());
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onTimeUp() {

                    }
                });
                dialog.showDialog();
            }

            @Override
            public void onClickEdit(final Customer customer) {
                Intent i = new Intent(getActivity(), CustomerAddActivity.class);
                i.putExtra("customer_id", customer.getCustomer_id());
                startActivityForResult(i, REQUEST_CODE);
            }
        });

        // Toggles between the list and the not-found text. onChanged fires only for whole-data-set
        // notifications, so range notifications leave visibility as it was.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (recyclerView != null) {
                    if (adapter.getItemCount() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        tvNotFound.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvNotFound.setVisibility(View.GONE);
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
        // Clears a spinner still showing once the adapter is attached.
        if (!getActivity().isFinishing() && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Sends a delete request in which only the session identity, the DELETE method, type 0 and the
     * given id carry values; every other customer field goes as null.
     */
    public void deleteCustomer(int customerId){
        int method = Constant.DELETE;
        String customerName = null;
        String phoneNumber = null;
        String email =  null;
        String gender = null;
        String dob = null;
        String customerGroup = null;
        String customerGroupName = null;
        String comment = null;
        String address = null;
        String province = null;
        String taxCode = null;
        Integer type = 0;
        api.manageCustomer(
                session.getKeyNewUserId(),
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                customerName,
                phoneNumber,
                method,
                email,
                gender,
                dob,
                customerGroup,
                customerGroupName,
                comment,
                address,
                province,
                type,
                customerId,
                taxCode
        ).enqueue(new Callback<ManageCustomerResponse>() {
            @Override
            public void onResponse(Call<ManageCustomerResponse> call, final Response<ManageCustomerResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // A successful delete triggers a full refetch; once the server stops
                        // returning that merchant id, the pruning step removes the row locally.
                        getCustomer();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("custdetail activity");
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity().getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ManageCustomerResponse> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                // Network failures show the connection message only while the fragment is
                // attached.
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
