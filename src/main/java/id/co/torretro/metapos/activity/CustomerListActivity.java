/*
 * Lists stored customers sorted by name and lets the user search, pick, add, edit or delete one,
 * returning the picked customer to the caller. onCreate opens the default Realm, keeps a live
 * sorted query of customers, and calls getCustomer only when nothing is stored or the user pulls
 * to refresh. getCustomer syncs Realm with the server: it deletes local rows whose merchant id is
 * absent from the response, then upserts the returned rows asynchronously, and the live results
 * carry the changes to the adapter. The chosen customer is held in customerId, which adapter taps
 * set and the confirm button reads. deleteCustomer asks the server to remove a customer and then
 * re-runs getCustomer to resync.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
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

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.CustomCustomerAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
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
import retrofit2.Response;

public class CustomerListActivity extends BaseActivity {

  ApiService api;

  /**
   * Request code used when opening the add/edit screen from onClickEdit.
   */
  public static final int REQUEST_CODE = 20;

  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.tv_not_found) TextView tvNotFound;
  @BindView(R.id.swipe_container) SwipeRefreshLayout swipeLayout;
  @BindView(R.id.iv_close) ImageView ivClose;
  @BindView(R.id.edit_search) EditText editSearch;
  @BindView(R.id.btn_add) LinearLayout btnAdd;
  @BindView(R.id.btn_konfirmasi) Button btnKonfirmasi;
  @BindView(R.id.view_top) View viewTop;

  SwipeRefreshLayout.OnRefreshListener refreshListener;
  boolean isTablet;
  private CustomCustomerAdapter adapter;
  /**
   * Live Realm results, so writes made in getCustomer's transactions appear here without running
   * the query again.
   */
  private RealmResults<Customer> customerResults;
  private CustomerHelper helper;
  /**
   * Local id of the tapped customer; 0 until a tap, so confirm finds no match unless a stored
   * customer has id 0.
   */
  public int customerId = 0;

  @Override protected void onCreate(Bundle savedInstanceState) {
    isTablet = getResources().getBoolean(R.bool.isTablet);

    // Phones keep MATCH_PARENT; tablets get 70% width and 95% height, e.g. 1280x800 px gives
    // 896x760.
    int wHeight = ViewGroup.LayoutParams.MATCH_PARENT, wWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    if (isTablet) {
      DisplayMetrics dm = getResources().getDisplayMetrics();
      wWidth = (int) (dm.widthPixels * 0.7);
      wHeight = (int) (dm.heightPixels * 0.95);
      setTheme(R.style.AppTheme_ActivityDialog);
    } else {
      setTheme(R.style.AppTheme);
    }

    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_custom_customer);
    ButterKnife.bind(this);
    getWindow().setLayout(wWidth, wHeight);

    api = ApiClient.getClient().create(ApiService.class);

    // Assigns the inherited realm and session fields, which getCustomer and the click handlers use
    // later.
    realm = Realm.getDefaultInstance();
    helper = new CustomerHelper(realm);
    customerResults = realm.where(Customer.class).findAll().sort("customer_name");
    session = CoreApplication.getInstance().getSession();

    // The server is contacted here only when the local store is empty; otherwise stored data is
    // shown until a pull-to-refresh.
    if (customerResults.size() == 0) {
      getCustomer();
    }

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);

    setRecyclerView();

    refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        swipeLayout.setRefreshing(true);
        getCustomer();
      }
    };

    swipeLayout.setOnRefreshListener(refreshListener);

    viewTop.setVisibility(View.GONE);

    editSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each keystroke re-filters the adapter through its Filter, which can empty the list and
        // trigger the not-found view.
        adapter.getFilter().filter(charSequence);
      }

      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void afterTextChanged(Editable editable) {

      }
    });

    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });

    btnAdd.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        final Intent in = new Intent(CustomerListActivity.this, CustomerAddActivity.class);
        startActivity(in);
      }
    });

    btnKonfirmasi.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Looks up by local customer_id but returns customer_merchant_id under the "customerId"
        // key, so the caller receives the server-side id.
        Customer customer = realm.where(Customer.class)
            .equalTo("customer_id", customerId)
            .findFirst();
        if (customer != null) {

          Intent i = new Intent();
          i.putExtra("customerName", customer.getCustomer_name());
          i.putExtra("customerId", customer.getCustomer_merchant_id());
          i.putExtra("phone", customer.getCustomer_phone());
          setResult(RESULT_OK, i);
          finish();
        } else {

          String info = getResources().getString(R.string.notselectedcustomer);

          // An information-only dialog; its callbacks take no action.
          new UniversalAlertDialog(info, R.drawable.ic_alert_new, Constant.DURATION_TYPE,
              CustomerListActivity.this, new UniversalAlertDialog.onResponse() {

            @Override public void onYesClick(Dialog dialog) {

            }

            @Override public void onTimeUp() {

            }

            @Override public void onNoClick(Dialog dialog) {

            }
          }).showDialog();
        }
      }
    });
  }

  public void getCustomer() {

    // Fetches every customer of the merchant with the session's code, token and merchant id.
    retrofit2.Call<GetCustomerResponse> call =
        api.getcustomer(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
            session.getKeyNewMerchantId(), Constant.GET_IN_MERCHANT, "");

    call.enqueue(new retrofit2.Callback<GetCustomerResponse>() {

      @Override public void onResponse(retrofit2.Call<GetCustomerResponse> call,
          final Response<GetCustomerResponse> response) {
        if (response.isSuccessful()) {
          if (response.body().getResult().equalsIgnoreCase("ok")) {
            if (response.body().getCustomers() != null) {
              final List<Customer> customers = response.body().getCustomers();
              // Merchant ids of all returned customers, used below to find local rows the server
              // no longer has.
              Integer[] ids = new Integer[customers.size()];
              for (int i = 0; i < customers.size(); i++) {
                ids[i] = customers.get(i).getCustomer_merchant_id();
              }
              if (customers.size() > 0) {
                // Drop local customers the server no longer returns
                try {
                  // On any exception the transaction is cancelled so Realm is not left mid-write;
                  // the upsert below still runs.
                  realm.beginTransaction();
                  realm.where(Customer.class)
                      .not()
                      .in("customer_merchant_id", ids)
                      .findAll()
                      .deleteAllFromRealm();
                  realm.commitTransaction();
                } catch (Exception e) {
                  if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                  }
                }
              } else {
                // An empty server list removes every local customer.
                realm.beginTransaction();
                realm.delete(Customer.class);
                realm.commitTransaction();
              }

              // The upsert runs on a background Realm thread; the live results update once it
              // commits.
              realm.executeTransactionAsync(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                  realm.copyToRealmOrUpdate(customers);
                }
              }, new Realm.Transaction.OnSuccess() {
                @Override public void onSuccess() {

                }
              });
              if (!isFinishing() && swipeLayout != null) {
                if (swipeLayout.isRefreshing()) {
                  swipeLayout.setRefreshing(false);
                }
              }
            }
          } else if (response.body().getResult().equalsIgnoreCase("lg")) {
            // An "lg" result closes the day through CoreApplication instead of updating the list.
            CoreApplication.getInstance().closeDay("customer activity");
          }
        }
        // Stops the spinner on any reply, including HTTP errors and results other than "ok".
        if (!isFinishing() && swipeLayout != null && swipeLayout.isRefreshing()) {
          swipeLayout.setRefreshing(false);
        }
      }

      @Override public void onFailure(retrofit2.Call<GetCustomerResponse> call, Throwable t) {
        // Network failure leaves local data untouched and only stops the spinner.
        if (!isFinishing() && swipeLayout != null) {
          if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
          }
        }
      }
    });
  }

  public void setRecyclerView() {
    // The adapter gets the current selection and the live results; its clicks come back through
    // these callbacks.
    adapter =
        new CustomCustomerAdapter(this, customerId, customerResults, new CustomCustomerAdapter.onItemClickListener() {
          @Override public void onClick(Customer customer) {
            // Only records the choice; nothing is returned until confirm is pressed.
            customerId = customer.getCustomer_id();
          }

          @Override public void onClickDetail(Customer customer, int mode) {
            Intent intent = new Intent(CustomerListActivity.this, CustomerEditActivity.class);
            intent.putExtra("customer_id", customer.getCustomer_id());
            // CustomerEditActivity opens the profile tab for mode 1 and the loyalty tab otherwise.
            intent.putExtra("MODE", mode);
            startActivity(intent);
          }

          @Override public void onClickDelete(final Customer customer) {
            String info = getResources().getString(R.string.noticedeletecustomer);

            new UniversalAlertDialog(info, R.drawable.ic_caution_red, Constant.YESNO_TYPE,
                CustomerListActivity.this, new UniversalAlertDialog.onResponse() {

              @Override public void onYesClick(Dialog dialog) {
                dialog.dismiss();
                // Deletion starts only after the user confirms, and uses the server-side merchant
                // id.
                deleteCustomer(customer.getCustomer_merchant_id());
              }

              @Override public void onNoClick(Dialog dialog) {
                dialog.dismiss();
              }

              @Override public void onTimeUp() {

              }
            }).showDialog();
          }

          @Override public void onClickEdit(final Customer customer) {
            Intent intent = new Intent(CustomerListActivity.this, CustomerAddActivity.class);
            intent.putExtra("customer_id", customer.getCustomer_id());
            // Opens the add screen filled for this customer by its local id.
            startActivityForResult(intent, REQUEST_CODE);
          }
        });

    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      // Switches between the list and the not-found text whenever the data set changes, including
      // after filtering.
      @Override public void onChanged() {
        super.onChanged();
        // The binding may already be cleared when this fires, leaving the views null.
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
    if (!isFinishing()) {
      if (swipeLayout.isRefreshing()) {
        swipeLayout.setRefreshing(false);
      }
    }
  }

  public void deleteCustomer(int id) {
    // Sends the DELETE action with the merchant id; the other fields are null or 0.
    retrofit2.Call<ManageCustomerResponse> call =
        api.manageCustomer(session.getKeyNewUserId(), session.getKeyNewUserCode(),
            session.getKeyNewUserToken(), null, null, Constant.DELETE, null, null, null, null, null,
            null, null, null, 0, id, null);
    call.enqueue(new retrofit2.Callback<ManageCustomerResponse>() {
      @Override public void onResponse(Call<ManageCustomerResponse> call, Response<ManageCustomerResponse> response) {
        if(response.isSuccessful()){
          if(response.body().getResult().equalsIgnoreCase("ok")){
            // Refetching applies the deletion locally through the not-in sweep, or the full delete
            // when no customers remain.
            getCustomer();
          }
          else if (response.body().getResult().equalsIgnoreCase("lg")) {
            CoreApplication.getInstance().closeDay("custdetail activity");
          }
          else {
            // Other results show the server's message to the user.
            Toast.makeText(CustomerListActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
          }
        }
      }

      @Override public void onFailure(Call<ManageCustomerResponse> call, Throwable t) {
        // Any transport failure is reported as a connection problem; local data is unchanged.
        Toast.makeText(CustomerListActivity.this, getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
      }
    });
  }
}
