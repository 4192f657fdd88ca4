/*
 * Lists booked tables with their reservations from the local Realm cache, filled by two API
 * fetches, one for tables and one for reservations. Swipe-to-refresh reruns both fetches. Swiping
 * a row left asks for confirmation, then sends a manageReservation request; when the success
 * dialog times out, the row is removed and both lists are fetched again. Tapping a row copies its
 * reservation details into the session and opens TableManagementTransaksiActivity. The activity
 * owns its own Realm instance, opened in onCreate and closed in onDestroy, and the fetch callbacks
 * check that it is still open before writing.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.TableOrderRsvpCardAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RecyclerItemTouchHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.ListTableModel;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.models.realm.Reservation;
import id.co.torretro.metapos.realm.TableListHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ListTableResponse;
import id.co.torretro.metapos.rest.ReservationResponse;
import id.co.torretro.metapos.rest.UpdateStatusResponse;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ReservationAllActivity extends BaseActivity implements SearchView.OnQueryTextListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TableOrderRsvpCardAdapter adapter;
    private ArrayList<ListTableModel> mData;
    /**
     * Opened in onCreate and closed in onDestroy; the fetch callbacks return early once it is
     * closed.
     */
    private Realm realm;
    private TableListHelper helper;
    ApiService api;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    SessionManagement session;
    int billId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_all);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The session and API must be ready before the fetches below use the user code, token and
        // store id.
        realm = Realm.getDefaultInstance();
        session = CoreApplication.getInstance().getSession();
        api = ApiClient.getClient().create(ApiService.class);
        helper = new TableListHelper(realm);
        // The fetches are asynchronous, and Retrofit delivers responses later on the main thread.
        // By then onCreate has finished and mData and the adapter exist for getListTable's redraw.
        getListTable();
        getReservation();
        Tools.onCreateSwipeToRefresh(swipeLayout);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getListTable();
                getReservation();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);
        mData = new ArrayList<>();
        mData.clear();
        // Shows whatever booked tables are already cached in Realm before the fresh data arrives.
        mData.addAll(helper.getTableManagementBooked(0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Enables left swipes only, with no drag directions; swipes are reported to onSwiped.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this, 2);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);

        setRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * The first call builds the adapter over mData, including the row click handling. Later calls
     * refill mData from Realm and notify the existing adapter, so the same method serves as both
     * setup and refresh.
     */
    public void setRecyclerView() {
        if (adapter == null) {
            adapter = new TableOrderRsvpCardAdapter(this, mData, realm, new TableOrderRsvpCardAdapter.OnItemClickListener() {
                @Override
                public void onClick(ListTableModel item, Reservation rsv) {
                    // The schedule is split at its last "T": "DTt" gives date "D" and time "t". A
                    // schedule without a "T" makes substring(0, -1) throw.
                    String date_time = rsv.getSchedule();
                    int date_time_length = date_time.length();
                    int position_date = date_time.lastIndexOf("T");
                    String date = date_time.substring(0, position_date);
                    String time = date_time.substring(position_date + 1, date_time_length);
                    // The transaction screen reads the booking details from the session; fromWhere
                    // 1 tells it where it was opened from.
                    session.setKeyTableOrderBill(rsv.getOrder_name(), rsv.getPhone(), date, time, rsv.getNotes(), String.valueOf(rsv.getPax()), String.valueOf(item.getTable_id()), item.getTable_name());
                    Intent i = new Intent(ReservationAllActivity.this, TableManagementTransaksiActivity.class);
                    i.putExtra("fromWhere", 1);
                    startActivity(i);
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            mData.clear();
            mData.addAll(helper.getTableManagementBooked(0));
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
        // Search and filter are hidden, but the search listeners below are still attached.
        searchItem.setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search clears the query and reloads the full booked list from
                // Realm.
                searchView.setQuery("", false);
                mData.clear();
                mData.addAll(helper.getTableManagementBooked(0));
                setRecyclerView();
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering is delegated to the adapter; it runs on each keystroke, and submit is left
        // unhandled.
        adapter.getFilter().filter(newText);
        return true;
    }

    /**
     * Replaces all cached Reservation rows with the server's list. The delete commits on its own
     * before the insert, so a null reservation list leaves the table empty.
     */
    private void getReservation() {
        ApiClient
                .getClient()
                .create(ApiService.class)
                .getReservation(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId())
                .enqueue(new retrofit2.Callback<ReservationResponse>() {
                    @Override
                    public void onResponse(Call<ReservationResponse> call, Response<ReservationResponse> response) {
                        // The activity may already be destroyed when the response arrives; writing
                        // to a closed Realm would throw.
                        if (realm.isClosed()) {
                            return;
                        }

                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                realm.beginTransaction();
                                realm.delete(Reservation.class);
                                realm.commitTransaction();
                                if (response.body().getReservation() != null) {

                                    realm.beginTransaction();
                                    realm.insertOrUpdate(response.body().getReservation());
                                    realm.commitTransaction();
                                }
                                // Whichever of the two fetches succeeds first stops the refresh
                                // indicator. A failed fetch during a refresh also stops it and
                                // shows the error dialog.
                                if (!isFinishing() && swipeLayout.isRefreshing()) {
                                    // Either fetch that succeeds first stops the refresh spinner;
                                    // a failed fetch during a refresh also stops it and shows the
                                    // error dialog.
                                    swipeLayout.setRefreshing(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ReservationResponse> call, Throwable t) {
                        t.printStackTrace();
                        if (!isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                            showError();
                        }
                    }
                });
    }

    /**
     * Replaces the cached tables in one transaction, only when the server sent a non-null list,
     * then redraws the list. Unlike getReservation, an "ok" response without tables keeps the old
     * cache and leaves the spinner running.
     */
    private void getListTable() {
        ApiClient
                .getClient()
                .create(ApiService.class)
                .getTable(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId())
                .enqueue(new retrofit2.Callback<ListTableResponse>() {
                    @Override
                    public void onResponse(Call<ListTableResponse> call, Response<ListTableResponse> response) {
                        if (realm.isClosed()) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                if (response.body().getTables() != null) {
                                    realm.beginTransaction();
                                    realm.delete(ListTable.class);
                                    realm.insertOrUpdate(response.body().getTables());
                                    realm.commitTransaction();
                                    setRecyclerView();
                                    if (!isFinishing() && swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ListTableResponse> call, Throwable t) {
                        t.printStackTrace();
                        if (!isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                            showError();
                        }
                    }
                });
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {
        if (viewHolder instanceof TableOrderRsvpCardAdapter.ViewHolder) {
            // The table id is read now because the dialog answer arrives later; doDelete uses it
            // to check that the row still holds the same table.
            final int tableId = (int) mData.get(viewHolder.getAdapterPosition()).getTable_id();
            final ListTableModel deletedItem = mData.get(viewHolder.getAdapterPosition());
            final int deletedIndex = viewHolder.getAdapterPosition();
            UniversalAlertDialog mDialog = new UniversalAlertDialog(getString(R.string.noticedelete) + "?", R.drawable.ic_alert_new, Constant.YESNO_TYPE, ReservationAllActivity.this, new UniversalAlertDialog.onResponse() {
                @Override
                public void onYesClick(Dialog alertdialog) {
                    doDelete(tableId, viewHolder);
                    alertdialog.dismiss();
                }

                // Declining calls setRecyclerView, which refreshes the adapter so the swiped-away
                // row is drawn again.
                @Override
                public void onNoClick(Dialog alertdialog) {
                    alertdialog.dismiss();
                    setRecyclerView();
                }

                @Override
                public void onTimeUp() {
                }
            });
            mDialog.showDialog();
        }
    }

    /**
     * Sends action code 3 for table id with the store id parsed as an int, so a non-numeric
     * session store id throws NumberFormatException. A non-ok result, an HTTP error or a network
     * failure each shows the error dialog.
     */
    private void doDelete(int id, RecyclerView.ViewHolder viewHolder) {
        api.manageReservation(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                3, Integer.parseInt(session.getKeyNewStoreId()), id)
                .enqueue(new retrofit2.Callback<UpdateStatusResponse>() {
                    @Override
                    public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                UniversalAlertDialog mDialog = new UniversalAlertDialog(getString(R.string.reservation_delete_scss), R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, ReservationAllActivity.this, new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onYesClick(Dialog alertdialog) {

                                    }

                                    @Override
                                    public void onNoClick(Dialog alertdialog) {
                                    }

                                    @Override
                                    public void onTimeUp() {
                                        // The row is removed only when the success dialog times
                                        // out, if the holder's position at that moment still holds
                                        // the deleted table. Both lists are then fetched again.
                                        int pos = viewHolder.getAdapterPosition();
                                        if (pos != RecyclerView.NO_POSITION && pos < mData.size() && (int) mData.get(pos).getTable_id() == id) {
                                            adapter.removeItem(pos);
                                        }
                                        getListTable();
                                        getReservation();
                                    }
                                });
                                mDialog.showDialog();
                            } else {
                                showError();
                            }
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                        showError();
                    }
                });
    }

    /**
     * Shows a timed alert with the internet-connection message; none of its callbacks do anything,
     * so it only informs the user.
     */
    public void showError() {
        UniversalAlertDialog mDialog = new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_caution_red, Constant.DURATION_TYPE, ReservationAllActivity.this, new UniversalAlertDialog.onResponse() {
            @Override
            public void onYesClick(Dialog alertdialog) {

            }

            @Override
            public void onNoClick(Dialog alertdialog) {
            }

            @Override
            public void onTimeUp() {


            }
        });
        mDialog.showDialog();
    }

}
