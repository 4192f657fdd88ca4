/*
 * Lists the store's orders from the local Realm database as cards that can be searched, tapped to
 * open the bill detail, refreshed from the server, or cancelled by swiping left. The list mData
 * belongs to this activity and is shared with the adapter: setRecyclerView refills it from
 * TableListHelper.getOrderTableManagement and notifies the adapter. Each server callback therefore
 * writes to Realm first and then calls setRecyclerView. Callbacks return early once the activity's
 * realm is closed, and the refresh spinner is changed only while the activity is not finishing.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.TableOrderCardAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RecyclerItemTouchHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.TableOrderListModel;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.realm.TableListHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ListTableResponse;
import id.co.torretro.metapos.rest.OpenBillResponse;
import id.co.torretro.metapos.rest.UpdateStatusResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives search text from the toolbar SearchView and swipe events from the
 * RecyclerItemTouchHelper attached in onCreate.
 */
public class OrderAllActivity extends BaseActivity implements SearchView.OnQueryTextListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout swipeLayout;
  SwipeRefreshLayout.OnRefreshListener refreshListener;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  /**
   * Built on the activity's realm in onCreate, and used as the only source of rows for mData.
   */
  private TableListHelper helper;
  ApiService api;

  private TableOrderCardAdapter adapter;
  private ArrayList<TableOrderListModel> mData;
  SessionManagement session;
  /**
   * Bill id of the card tapped last, narrowed to int and sent to the detail screen as openBillId.
   */
  int billId = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_all);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    session = CoreApplication.getInstance().getSession();
    api = ApiClient.getClient().create(ApiService.class);
    // Must exist before mData is filled below, since it supplies the rows.
    helper = new TableListHelper(realm);

    Tools.onCreateSwipeToRefresh(swipeLayout);
    refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        swipeLayout.setRefreshing(true);
        // Both requests run at once. Only getBillOrder turns the spinner off, when its response
        // or failure arrives.
        getBillOrder();
        // The table request only rewrites Realm; it neither redraws the list nor stops the
        // spinner.
        getListTable();
      }
    };
    swipeLayout.setOnRefreshListener(refreshListener);

    // mData is filled before setRecyclerView so the first adapter starts with the stored orders.
    mData = new ArrayList<>();
    mData.clear();
    mData.addAll(helper.getOrderTableManagement());
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    recyclerView.setLayoutManager(layoutManager);

    // Passing this activity as listener routes swipes on cards to onSwiped below.
    RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this, 1);
    new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);

    setRecyclerView();
  }

  /**
   * The first call creates the adapter over mData with the tap handler. Later calls keep the same
   * adapter and list instance, refill mData from Realm and notify, so the adapter's reference
   * stays valid.
   */
  public void setRecyclerView() {
    if (adapter == null) {
      adapter = new TableOrderCardAdapter(this, mData, 2, realm, new TableOrderCardAdapter.OnItemClickListener() {
        @Override
        public void onClick(TableOrderListModel dataModel) {
          // A tap makes this bill the session's open bill, then opens the detail screen with
          // request code 14. onActivityResult refetches bills when that screen returns RESULT_OK.
          billId = (int) dataModel.getBill_id();

          session.setKeyOpenBill((int) dataModel.getBill_id(), dataModel.getPax_count(),
            dataModel.getTable_number(), dataModel.getNote());

          Intent bill = new Intent(OrderAllActivity.this, TableOrderDetailActivity.class);
          bill.putExtra("fromWhere", "fromOrder");
          bill.putExtra("status", dataModel.getStatus_order());
          bill.putExtra("openBillId", billId);
          bill.putExtra("openBillName", dataModel.getCustomer_name());
          bill.putExtra("openBillMeja", dataModel.getTable_number());
          bill.putExtra("openBillPax", dataModel.getPax_count());
          bill.putExtra("openBillPhone", dataModel.getPhone());
          bill.putExtra("openBillNotes", dataModel.getNote());
          bill.putExtra("openBillTableId", dataModel.getTable_id());
          // Keeps only the text before the last 'T', e.g. "YYYY-MM-DDThh:mm:ss" becomes
          // "YYYY-MM-DD"; with no 'T', lastIndexOf gives -1 and substring throws
          // StringIndexOutOfBoundsException.
          bill.putExtra("billDate", dataModel.getBill_date().substring(0, dataModel.getBill_date().lastIndexOf("T")));
          bill.putExtra("billTime", dataModel.getBill_time());
          bill.putExtra("tableId", dataModel.getTable_id());
          startActivityForResult(bill, 14);

        }
      });
      recyclerView.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    } else {
      // The same list object is refilled rather than replaced, because the adapter holds a
      // reference to it.
      mData.clear();
      mData.addAll(helper.getOrderTableManagement());
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_reservation_list, menu);

    MenuItem searchItem = menu.findItem(R.id.action_search);
    MenuItem action_filter = menu.findItem(R.id.action_filter);
    // The reservation menu is reused here, with its filter action hidden.
    action_filter.setVisible(false);

    final SearchView searchView = (SearchView) searchItem.getActionView();
    searchView.setOnQueryTextListener(this);

    searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing the search clears the query without submitting it, then reloads every order
        // from Realm, which undoes any filtering.
        searchView.setQuery("", false);
        mData.clear();
        mData.addAll(helper.getOrderTableManagement());
        setRecyclerView();
        return true;
      }
    });

    return true;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Returning false leaves submit to the SearchView's default handling; filtering happens as the
    // text changes.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // The adapter exists by now, because onCreate builds it before the options menu is created.
    adapter.getFilter().filter(newText);
    return false;
  }

  /**
   * Fetches the store's tables and replaces every ListTable row in one transaction, deleting all
   * rows and then inserting the response. A null table list, a non-ok result or a failure leaves
   * the old rows in place; a failure only prints its stack trace.
   */
  private void getListTable() {
    api.getTable(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId())
      .enqueue(new Callback<ListTableResponse>() {
        @Override
        public void onResponse(Call<ListTableResponse> call, Response<ListTableResponse> response) {
          // The response can arrive after the activity's realm has closed, and a transaction on a
          // closed realm would throw.
          if (realm.isClosed()) return;
          if (response.isSuccessful()) {
            if (response.body().getResult().equalsIgnoreCase("ok")) {
              if (response.body().getTables() != null) {
                realm.beginTransaction();
                realm.delete(ListTable.class);
                realm.insertOrUpdate(response.body().getTables());
                realm.commitTransaction();
              }
            }
          }
        }

        @Override
        public void onFailure(Call<ListTableResponse> call, Throwable t) {
          t.printStackTrace();
        }
      });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 14 is the request code used when a card opens the bill detail.
    if (requestCode == 14
      && resultCode == RESULT_OK) {
      getBillOrder();
    }
  }

  /**
   * Requests bills for the store with the fixed argument "2" and merges them into Realm with
   * insertOrUpdate, without deleting first as the table fetch does, then redraws the list.
   */
  private void getBillOrder() {
    api.getBill(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
      "2", session.getKeyNewStoreId())
      .enqueue(new Callback<OpenBillResponse>() {
        @Override
        public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
          if (realm.isClosed()) return;
          if (!isFinishing()) {
            // Any response stops the spinner here, so the later checks in each branch find it
            // already off.
            swipeLayout.setRefreshing(false);
          }
          if (response.isSuccessful()) {
            if (response.body().getResult().equalsIgnoreCase("ok")) {
              if (response.body().getBills() != null) {
                realm.beginTransaction();
                realm.insertOrUpdate(response.body().getBills());
                realm.commitTransaction();

                setRecyclerView();

                if (!isFinishing()) {
                  if (swipeLayout.isRefreshing())
                    swipeLayout.setRefreshing(false);
                }
              }
            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
              if (!isFinishing()) {
                if (swipeLayout.isRefreshing())
                  swipeLayout.setRefreshing(false);
              }
              CoreApplication.getInstance().closeDay("inventory list");
            } else {
              if (!isFinishing()) {
                if (swipeLayout.isRefreshing())
                  swipeLayout.setRefreshing(false);
              }
              Toast.makeText(OrderAllActivity.this, getString(R.string.notavailable), Toast.LENGTH_SHORT).show();
            }
          }
        }

        @Override
        public void onFailure(Call<OpenBillResponse> call, Throwable t) {
          t.printStackTrace();
          if (!isFinishing()) {
            swipeLayout.setRefreshing(false);
          }
        }
      });
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
    if (viewHolder instanceof TableOrderCardAdapter.ViewHolder) {
      final int id = (int) mData.get(viewHolder.getAdapterPosition()).getBill_id();
      final TableOrderListModel deletedItem = mData.get(viewHolder.getAdapterPosition());
      final int deletedIndex = viewHolder.getAdapterPosition();

      new UniversalAlertDialog(getString(R.string.noticedelete) + "?", R.drawable.ic_alert_new, Constant.YESNO_TYPE, this, new UniversalAlertDialog.onResponse() {
        @Override
        public void onYesClick(Dialog dialog) {
          doDelete(id, viewHolder);
          dialog.dismiss();
        }

        @Override
        public void onNoClick(Dialog dialog) {
          dialog.dismiss();
          setRecyclerView();
        }

        @Override
        public void onTimeUp() {

        }
      }).showDialog();
    }
  }

  /**
   * Asks the server to cancel the bill. The store id is parsed from the session string, so a
   * non-numeric value throws NumberFormatException before any request is sent. An ok result
   * deletes the matching Bill row from Realm and shows a timed success dialog. Any other outcome
   * reloads the list to bring back the swiped card, then shows the connection error dialog.
   */
  private void doDelete(final int id, final RecyclerView.ViewHolder viewHolder) {
    api.updateCancelOrder(session.getKeyNewUserCode(), session.getKeyNewUserToken(), id, Integer.parseInt(session.getKeyNewStoreId()))
      .enqueue(new Callback<UpdateStatusResponse>() {
        @Override
        public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
          if (realm.isClosed()) return;
          if (response.isSuccessful()) {
            if (response.body().getResult().equalsIgnoreCase("ok")) {
              Bill b = realm.where(Bill.class).equalTo("bill_id", id).findFirst();
              realm.beginTransaction();
              b.deleteFromRealm();
              realm.commitTransaction();

              new UniversalAlertDialog(getString(R.string.success), R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, OrderAllActivity.this, new UniversalAlertDialog.onResponse() {
                @Override
                public void onYesClick(Dialog dialog) {

                }

                @Override
                public void onNoClick(Dialog dialog) {

                }

                @Override
                public void onTimeUp() {
                  // The card is removed at the holder's position when the dialog times out. Both
                  // lists are then refetched, and setRecyclerView reloads mData from Realm, where
                  // the bill is already gone.
                  adapter.removeItem(viewHolder.getAdapterPosition());
                  getBillOrder();
                  getListTable();
                  setRecyclerView();
                }
              }).showDialog();
            } else {
              setRecyclerView();
              showError();
            }
          } else {
            setRecyclerView();
            showError();
          }
        }

        @Override
        public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
          setRecyclerView();
          showError();
        }
      });
  }

  /**
   * Shows the internet-connection message in a timed dialog that does nothing on any button or on
   * time-out; every failed cancel shows it, whatever the cause.
   */
  public void showError() {
    new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_caution_red, Constant.DURATION_TYPE, OrderAllActivity.this, new UniversalAlertDialog.onResponse() {
      @Override
      public void onYesClick(Dialog dialog) {

      }

      @Override
      public void onNoClick(Dialog dialog) {

      }

      @Override
      public void onTimeUp() {
      }
    }).showDialog();
  }
}
