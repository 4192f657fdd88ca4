/*
 * Shows the merchant's customers from the local Realm store in a grid, keeps that store in step
 * with the server, and hands a picked customer back to the caller. On create it queries every
 * stored customer sorted by name, attaches a change listener and an adapter to that live result,
 * then calls getCustomer. getCustomer fetches the server list, deletes local rows whose merchant
 * id is absent from it, and upserts the rest in a background transaction. That write fires the
 * change listener, which switches between the list and the not-found text and refreshes the
 * adapter. Deleting goes through a confirm dialog and a server call, then calls getCustomer again
 * so the local row disappears too.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.CustomCustomerAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetCustomerResponse;
import id.co.torretro.metapos.rest.ManageCustomerResponse;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerActivity extends BaseActivity implements SearchView.OnQueryTextListener{

    @BindView(R.id.rvCustomer) RecyclerView recyclerView;
    @BindView(R.id.textViewNotFound) TextView tvNotFound;
    @BindView(R.id.swipeContainerList) SwipeRefreshLayout swipeLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.editSearch) EditText editSearch;
    @BindView(R.id.btn_add) Button btnAdd;
    boolean isEditMode = false;
    private CustomCustomerAdapter adapter;
    ProgressDialog dialog;
    ApiService api;
    /**
     * Live query over all stored Customer rows, shared by the adapter and the change listener, so
     * Realm writes show up here without querying again.
     */
    private RealmResults<Customer> customers;
    private RealmChangeListener changeListener;
    Unbinder unbinder;
    /**
     * Set to 0 by the instance initializer and passed to the adapter unchanged; nothing in this
     * class reassigns it.
     */
    private int customerId;

    {
        customerId = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_customer);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back_path);
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Tools.onCreateSwipeToRefresh(swipeLayout);
        session.setKeyIsEdit(0);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getCustomer();
            }
        });
        // The client must exist before getCustomer at the end of onCreate uses it.
        api = ApiClient.getClient().create(ApiService.class);
        customers = realm.where(Customer.class).findAll().sort("customer_name");
        // Visibility is set from the cached rows before any network reply, so stored customers
        // show at once even offline.
        if (customers.size()==0){
            recyclerView.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
        }
        // Runs after each committed change that affects customers; it uses adapter, which
        // setRecyclerView assigns later in onCreate, before any async commit can be delivered on
        // this thread.
        changeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object element) {
                invalidateOptionsMenu();
                if (customers.size()==0){
                    recyclerView.setVisibility(View.GONE);
                    tvNotFound.setVisibility(View.VISIBLE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                    tvNotFound.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        };
        customers.addChangeListener(changeListener);
        // The inline field starts hidden; the toolbar SearchView feeds the same adapter filter
        // through onQueryTextChange.
        editSearch.setVisibility(View.GONE);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                adapter.getFilter().filter(sequence);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void afterTextChanged(Editable editable) {}
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerActivity.this, CustomerAddActivity.class);
                startActivity(intent);
            }
        });
        // Column count comes from Util for the current screen, so the grid width adapts per
        // device.
        int mNoOfColumns = Util.calculateNoOfColumns(getApplicationContext());
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(CustomerActivity.this,mNoOfColumns);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The reply arrives later on the main thread, so setRecyclerView on the next line has
        // already built the adapter by then.
        getCustomer();
        setRecyclerView();
    }

    /**
     * Syncs the local customer table to the server list for the current merchant; on a non-ok
     * reply or a network failure the local rows are left as they are and only the refresh spinner
     * is stopped.
     */
    public void getCustomer(){
        Call<GetCustomerResponse> call = api.getcustomer(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), Constant.GET_IN_MERCHANT, "");
        call.enqueue(new Callback<GetCustomerResponse>() {
            @Override
            public void onResponse(Call<GetCustomerResponse> call, Response<GetCustomerResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        if(response.body().getCustomers() != null){
                            final List<Customer> customers = response.body().getCustomers();
                            // Collects the server's merchant ids; e.g. a reply with ids 3 and 7
                            // makes the query below delete every local row whose id is neither 3
                            // nor 7.
                            Integer[] valid = new Integer[customers.size()];
                            for(int i = 0; i < customers.size();i++){
                                valid[i] = customers.get(i).getCustomer_merchant_id();
                            }
                            // An empty server list takes the else branch, which clears every
                            // Customer row instead of building a not-in query with no ids.
                            if (customers.size()>0){
                                //Untuk menghapus
                                try {
                                    realm.beginTransaction();
                                    RealmResults<Customer> realmResults = realm.where(Customer.class).not().in("customer_merchant_id",valid).findAll();
                                    realmResults.deleteAllFromRealm();
                                    realm.commitTransaction();
                                } catch (Exception ignore) {
                                    if(realm.isInTransaction()){
                                        realm.cancelTransaction();
                                    }
                                }
                            }else{
                                realm.beginTransaction();
                                realm.delete(Customer.class);
                                realm.commitTransaction();
                            }
                            // Updates rows that match by primary key and inserts the others on a
                            // background thread; its commit triggers changeListener back on this
                            // thread.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm bgRealm) {
                                    bgRealm.copyToRealmOrUpdate(customers);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                }
                            });
                            if(!isFinishing() && swipeLayout!=null && swipeLayout.isRefreshing()){
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        CoreApplication.getInstance().closeDay("customer activity");
                    }
                }
                // Reached on every response path, including non-ok results, so the spinner never
                // stays on; the isFinishing check skips views of a closing activity.
                if(!isFinishing() && swipeLayout!=null && swipeLayout.isRefreshing()){
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<GetCustomerResponse> call, Throwable t) {
                if(!isFinishing() && swipeLayout!=null && swipeLayout.isRefreshing()){
                    swipeLayout.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_customer, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        // Typing in this SearchView calls onQueryTextChange on this activity.
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener()
        {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item)
            {
                return true; // Return true to expand action view
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item)
            {
                // Clearing the text without submitting also fires onQueryTextChange with an empty
                // string, which resets the adapter filter.
                searchView.setQuery("", false); // Remove any query in search view
                return true;  // Return true to collapse action view
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds the adapter over the live customers list and wires its callbacks: a plain tap returns
     * the customer to the calling screen, detail opens the edit screen, delete asks for
     * confirmation first.
     */
    public void setRecyclerView() {
        adapter = new CustomCustomerAdapter(this, customerId,customers, new CustomCustomerAdapter.onItemClickListener() {
            @Override
            public void onClick(Customer customer) {
                Intent intent = new Intent();
                intent.putExtra("customerName", customer.getCustomer_name());
                // The extra named customerId carries the merchant id, while the detail screen
                // below receives the customer_id field.
                intent.putExtra("customerId", customer.getCustomer_merchant_id());
                intent.putExtra("phone", customer.getCustomer_phone());
                // The caller reads these three extras from the RESULT_OK intent once this activity
                // finishes.
                setResult(RESULT_OK, intent);
                finish();

            }
            @Override
            public void onClickDetail(Customer customer, int mode) {
                Intent intent = new Intent(CustomerActivity.this, CustomerEditActivity.class);
                intent.putExtra("customer_id", customer.getCustomer_id());
                intent.putExtra("MODE", mode);
                startActivity(intent);
            }
            @Override
            public void onClickEdit(Customer customer) {
            }
            @Override
            public void onClickDelete(final Customer customer) {
                String noticedelcust = getResources().getString(R.string.noticedeletecustomer);
                new UniversalAlertDialog(noticedelcust, R.drawable.ic_alert_new, Constant.YESNO_TYPE, CustomerActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        dialog.dismiss();
                        deleteCustomer(customer.getCustomer_merchant_id());
                    }
                    @Override
                    public void onNoClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                    @Override
                    public void onTimeUp() {
                    }
                }).showDialog();
            }
        });
        // Checks the adapter's own item count, so an empty filter result shows the not-found text
        // just as an empty table does; the null check skips views that have already been cleared.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if(recyclerView!=null) {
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
        if(!isFinishing() && swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Asks the server to delete one customer by merchant id, with a non-cancelable progress dialog
     * shown meanwhile.
     */
    public void deleteCustomer(int customer_merchant_id){
        // dismissProgressDialog nulls the field, so a fresh dialog is built whenever the previous
        // one was dismissed.
        if(dialog==null) {
            dialog = new ProgressDialog(CustomerActivity.this);
        }
        dialog.setMessage(getString(R.string.save_customer_dialog));
        dialog.setCancelable(false);
        if(!isFinishing()) {
            dialog.show();
        }
        // Only the user credentials, the DELETE action and the merchant id are set; the remaining
        // customer fields go as null or 0.
        Call<ManageCustomerResponse> call = api.manageCustomer(session.getKeyNewUserId(), session.getKeyNewUserCode(), session.getKeyNewUserToken(), null, null, Constant.DELETE, null, null, null, null, null, null, null,null, 0, customer_merchant_id,null);
        call.enqueue(new Callback<ManageCustomerResponse>() {
            @Override
            public void onResponse(Call<ManageCustomerResponse> call, Response<ManageCustomerResponse> response) {
                dismissProgressDialog();
                if(response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // Refetching drops the deleted row locally, since its merchant id is no
                        // longer in the server list.
                        getCustomer();
                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        CoreApplication.getInstance().closeDay("custdetail activity");
                    }else {
                        // Any other result shows the server's own message to the user.
                        Toast.makeText(getApplicationContext(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<ManageCustomerResponse> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(getApplicationContext(), getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void dismissProgressDialog(){
        // Nulling the field after dismissing lets deleteCustomer create a new dialog next time.
        if (dialog!=null && dialog.isShowing()){
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already happens as
        // the user types.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.getFilter().filter(newText);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK redraws the list; any other result is ignored here.
        if(requestCode == 200 && resultCode == RESULT_OK){
          adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes the activity and still passes the item on to super.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customers!=null){
            // Detaches the listener so later Realm writes no longer touch this destroyed
            // activity's views.
            customers.removeChangeListener(changeListener);
        }
    }
}
