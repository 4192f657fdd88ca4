/*
 * Shows three lists (open bills, tables with status 1 and booked tables) read from a local Realm
 * database and kept in step with a remote API. onCreateView opens Realm, binds the views and
 * starts three asynchronous requests for bills, tables and reservations. It then fills the lists
 * from what Realm already holds, through TableListHelper. The bill and table callbacks write into
 * Realm and call setRecyclerView, which refills the shared ArrayLists, creates the adapters on
 * first use, notifies them after that, and toggles the empty-state labels. onDestroyView nulls the
 * adapters, unbinds the views and closes Realm, so late callbacks check realm.isClosed() and
 * setRecyclerView checks for unbound views.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.OrderAllActivity;
import id.co.torretro.metapos.activity.ReservationAllActivity;
import id.co.torretro.metapos.activity.TableManagementTransaksiActivity;
import id.co.torretro.metapos.activity.TableMapActivity;
import id.co.torretro.metapos.activity.TableOrderDetailActivity;
import id.co.torretro.metapos.activity.TableReservasiFormActivity;
import id.co.torretro.metapos.adapter.TableListAdapter;
import id.co.torretro.metapos.adapter.TableOrderCardAdapter;
import id.co.torretro.metapos.adapter.TableOrderRsvpCardAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.ListTableModel;
import id.co.torretro.metapos.models.TableOrderListModel;
import id.co.torretro.metapos.models.realm.ListRoom;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.models.realm.Reservation;
import id.co.torretro.metapos.realm.TableListHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ListTableResponse;
import id.co.torretro.metapos.rest.OpenBillResponse;
import id.co.torretro.metapos.rest.ReservationResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainTableMobileFragment extends Fragment {
    /**
     * Set in onCreate and not cleared in onDestroyView, so getInstance can return a fragment whose
     * view is already gone.
     */
    private static MainTableMobileFragment instance;
    private Unbinder unbinder;
    /**
     * Live Realm results, so rows that getListTable writes show up here without a new query; the
     * table adapter holds this same object.
     */
    RealmResults<ListTable> tables;

    @BindView(R.id.tvOrder_not_found)
    TextView tvOrderNotFound;

    @BindView(R.id.tvTables_not_found)
    TextView tvTablesNotFound;

    @BindView(R.id.tvRsvp_not_found)
    TextView tvRsvpNotFound;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_view_table)
    RecyclerView recyclerViewTable;

    @BindView(R.id.recycler_view_rsvp)
    RecyclerView recyclerViewRsvp;

    @BindView(R.id.detOrder)
    TextView detOrder;

    @BindView(R.id.detRsvp)
    TextView detRsvp;

    @BindView(R.id.detTable)
    TextView detTable;

    @BindView(R.id.btnFastOrder)
    LinearLayout btnFastOrder;

    private Realm realm;
    private TableListHelper helper;
    private TableOrderCardAdapter adapter;
    private TableListAdapter adapterTable;
    private ArrayList<TableOrderListModel> tableOrderModels;
    private ArrayList<ListTableModel> tablesOrder;
    private TableOrderRsvpCardAdapter adapterRsvp;
    ApiService apiService;
    /**
     * Bill id of the last tapped order card; it stays 0 until a card is tapped.
     */
    int billId = 0;
    SessionManagement session;

    /**
     * Returns null until some instance has run onCreate.
     */
    public static MainTableMobileFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_table_mobile, container, false);
        unbinder = ButterKnife.bind(this, view);


        // Realm has to be open before the helper is built and before any callback runs, because
        // both read it; it is closed in onDestroyView.
        realm = Realm.getDefaultInstance();
        session = CoreApplication.getInstance().getSession();
        apiService = ApiClient.getClient().create(ApiService.class);
        helper = new TableListHelper(realm);
        // These calls only enqueue requests, so the lists below are built from the Realm contents
        // as they stand and pick up server data only when a callback later calls setRecyclerView.
        getBillOrder();
        getListTable();
        getReservation();

        // The adapters receive these same ArrayList objects, so every refresh clears and refills
        // them in place rather than replacing them.
        tableOrderModels = new ArrayList<>();
        tablesOrder = new ArrayList<>();

        tableOrderModels.clear();
        tableOrderModels.addAll(helper.getOrderTableManagement());
        tablesOrder.clear();
        tablesOrder.addAll(helper.getTableManagementBooked(0));
        // With no open bills stored locally, getBill fetches them as well and reloads this list
        // itself before refreshing.
        if(tableOrderModels.size()==0){
            getBill();
        }

        // Only tables whose status is 1 are shown in the horizontal table list.
        tables = realm.where(ListTable.class)
                .equalTo("status", 1)
                .findAll();
        tables = realm.where(ListTable.class)
                .equalTo("status", 1)
                .findAll();

        detOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OrderAllActivity.class);
                startActivity(intent);
            }
        });
        detRsvp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ReservationAllActivity.class);
                startActivity(intent);
            }
        });
        detTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TableMapActivity.class);
                // Passes the room that sorts first by room_name as roomId; when there are no rooms
                // the extra is omitted.
                ListRoom listRoom = realm.where(ListRoom.class).sort("room_name").findFirst();
                if (listRoom!=null)
                    intent.putExtra("roomId", listRoom.getRoom_id());
                startActivity(intent);
            }
        });
        btnFastOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fast-order flag goes into the session before the transaction screen opens
                // with fromWhere 2; the reservation path opens the same screen with fromWhere 1.
                session.setKeyIsFastOrder(1);
                Intent intent = new Intent(getActivity(), TableManagementTransaksiActivity.class);
                intent.putExtra("fromWhere", 2);
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewRsvp.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTable.setLayoutManager(layoutManager);
        // Creates the adapters here; the refreshes triggered by callbacks reuse them.
        setRecyclerView();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the adapters makes the next onCreateView build fresh ones for the new
        // RecyclerViews instead of notifying adapters that belong to destroyed views.
        adapter = null;
        adapterTable = null;
        adapterRsvp = null;
        // unbind sets the bound view fields to null, which the early return in setRecyclerView
        // relies on; Realm is closed after that, so pending callbacks skip their writes through
        // the isClosed check.
        unbinder.unbind();
        realm.close();
    }

    /**
     * Runs from onCreateView and from the bill and table callbacks. It refills both lists from
     * Realm, then builds or notifies each of the three adapters, and also updates the empty-state
     * labels.
     */
    public void setRecyclerView(){
        // Late callbacks and outside callers find the views unbound once the view is destroyed.
        if (recyclerView == null) return;
        // If the helper throws, the stack trace is printed and the list that was being refilled
        // keeps only what was added before the throw, which may be nothing after clear.
        try {
            tableOrderModels.clear();
            tableOrderModels.addAll(helper.getOrderTableManagement());
            tablesOrder.clear();
            tablesOrder.addAll(helper.getTableManagementBooked(0));
        }catch (Exception e){
            e.printStackTrace();
        }

        // The table adapter shows the live tables results, so a notify is enough to pick up rows
        // written by getListTable.
        if(adapterTable==null){
            adapterTable = new TableListAdapter(getActivity(), tables, new TableListAdapter.OnItemClickListener() {
                @Override
                public void onClick(ListTable mModel) {
                    Intent intent = new Intent(getActivity(), TableReservasiFormActivity.class);
                    intent.putExtra("fromWhere", "fromTable");
                    intent.putExtra("tableId", mModel.getTable_id());
                    intent.putExtra("tableName", mModel.getTable_name());
                    Log.d("cekDataApi", String.valueOf(mModel.getTable_id()));
                    startActivity(intent);

                }
            });
            recyclerViewTable.setAdapter(adapterTable);
            // Both lists were already refilled at the top of this method, so the empty-state
            // labels use current sizes even though the order adapter is handled afterwards.
            setDataText();
        }else {
            adapterTable.notifyDataSetChanged();
            setDataText();
        }
        if (adapter == null) {
            adapter = new TableOrderCardAdapter(getActivity(), tableOrderModels, 1, realm,
                    new TableOrderCardAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(TableOrderListModel mModel) {
                            // The bill id is narrowed to int before it is stored in billId, in the
                            // session and in the openBillId extra.
                            billId = (int) mModel.getBill_id();
                            session.setKeyOpenBill((int) mModel.getBill_id(), mModel.getPax_count(), mModel.getTable_number(), mModel.getNote());
                            Intent intent = new Intent(getActivity(), TableOrderDetailActivity.class);
                            intent.putExtra("fromWhere", "fromOrder");
                            intent.putExtra("status", mModel.getStatus_order());
                            intent.putExtra("openBillId", billId);
                            intent.putExtra("openBillName", mModel.getCustomer_name());
                            intent.putExtra("openBillMeja", mModel.getTable_number());
                            intent.putExtra("openBillPax", mModel.getPax_count());
                            intent.putExtra("openBillPhone", mModel.getPhone());
                            intent.putExtra("openBillNotes", mModel.getNote());
                            intent.putExtra("openBillTableId", mModel.getTable_id());
                            // Keeps the text before the last "T" of the bill date, so a value like
                            // "dayTclock" gives "day"; a date without "T" makes lastIndexOf return
                            // -1 and substring throw.
                            String dateX = mModel.getBill_date().substring(0, mModel.getBill_date().lastIndexOf("T") );
                            intent.putExtra("billDate", dateX);
                            intent.putExtra("billTime", mModel.getBill_time());
                            intent.putExtra("tableId", mModel.getTable_id());
                            // Request code 14 is matched in onActivityResult, which refetches the
                            // bills when the detail screen returns RESULT_OK.
                            startActivityForResult(intent, 14);
                        }
                    });
            recyclerView.setAdapter(adapter);
        } else {
            tableOrderModels.clear();
            tableOrderModels.addAll(helper.getOrderTableManagement());
            adapter.notifyDataSetChanged();
        }

        if(adapterRsvp==null){
            adapterRsvp = new TableOrderRsvpCardAdapter(getActivity(), tablesOrder, realm, new TableOrderRsvpCardAdapter.OnItemClickListener() {
                @Override
                public void onClick(ListTableModel mTables, Reservation reservation) {
                    // The schedule is split at its last "T": with "dayTclock", date is "day" and
                    // time is "clock". Both are stored in the session with the pax count and table
                    // id as strings before the transaction screen opens.
                    String dt = reservation.getSchedule();
                    int dts = dt.length();
                    String date = dt.substring(0, dt.lastIndexOf("T"));
                    String time = dt.substring(dt.lastIndexOf("T") + 1, dts);
                    session.setKeyTableOrderBill(reservation.getOrder_name(), reservation.getPhone(), date, time, reservation.getNotes(),
                            String.valueOf(reservation.getPax()), String.valueOf(mTables.getTable_id()), mTables.getTable_name());
                    Intent intent = new Intent(getActivity(), TableManagementTransaksiActivity.class);
                    intent.putExtra("fromWhere", 1);
                    startActivity(intent);
                }
            });

            recyclerViewRsvp.setAdapter(adapterRsvp);
            Log.d("cekTables", String.valueOf(tablesOrder.size()));
        }else {
            adapterRsvp.notifyDataSetChanged();
            Log.d("cekTables", String.valueOf(tablesOrder.size()));
        }
    }

    /**
     * Shows each list's "not found" label in place of its RecyclerView when the list is empty, and
     * the reverse otherwise. It needs bound views, so it is only reached after the null check in
     * setRecyclerView.
     */
    private void setDataText(){
        if(tableOrderModels.size()==0){
            tvOrderNotFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            tvOrderNotFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The size comes from the live query, so it reflects the latest table rows that were
        // written.
        if(tables.size()==0){
            tvTablesNotFound.setVisibility(View.VISIBLE);
            recyclerViewTable.setVisibility(View.GONE);
        }else {
            tvTablesNotFound.setVisibility(View.GONE);
            recyclerViewTable.setVisibility(View.VISIBLE);
        }

        if(tablesOrder.size()==0){
            Log.d("cekTables", String.valueOf(tablesOrder.size()));
            tvRsvpNotFound.setVisibility(View.VISIBLE);
            recyclerViewRsvp.setVisibility(View.GONE);
        }else {
            tvRsvpNotFound.setVisibility(View.GONE);
            recyclerViewRsvp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the same bill request as getBillOrder. On success it upserts the bills, reloads
     * tableOrderModels and refreshes the screen. A result other than "ok", a null bill list, a
     * closed Realm or a failed call leaves everything unchanged, and failures are only printed.
     */
    private void getBill(){
        apiService.getBill(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                String.valueOf(2),
                session.getKeyNewStoreId())
                .enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        // The isClosed check keeps a response that arrives after onDestroyView
                        // from writing to the closed Realm.
                        if (response.body().getBills() != null && !realm.isClosed()) {
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getBills());
                            realm.commitTransaction();
                            tableOrderModels.clear();
                            tableOrderModels.addAll(helper.getOrderTableManagement());
                            Log.d("logData", "tom size " + tableOrderModels.size());
                            setRecyclerView();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the order-detail request is handled, and a result other than RESULT_OK keeps the
        // current list.
        if(requestCode == 14){
            if (resultCode == Activity.RESULT_OK)
                getBill();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On first display this runs right after onCreateView, so the three requests are sent
        // again; later resumes refresh the data after other screens change it.
        getBillOrder();
        getListTable();
        getReservation();

    }

    /**
     * Replaces every Reservation row. The delete is committed in its own transaction before the
     * insert, so a response with a null reservation list leaves the table empty. This callback
     * does not call setRecyclerView, so the reservation list shows the new rows only at the next
     * refresh.
     */
    private void getReservation() {
        ApiService client = ApiClient.getClient().create(ApiService.class);
        Call<ReservationResponse> call = client.getReservation(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewStoreId());
        call.enqueue(new Callback<ReservationResponse>() {
            @Override
            public void onResponse(Call<ReservationResponse> call, Response<ReservationResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok") && !realm.isClosed()){
                        realm.beginTransaction();
                        realm.delete(Reservation.class);
                        realm.commitTransaction();
                        if (response.body().getReservation() != null){
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getReservation());
                            realm.commitTransaction();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReservationResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Deletes and inserts the tables in one transaction, so the live tables results go straight
     * from the old set to the new one; setRecyclerView then updates the adapter and labels.
     */
    private void getListTable() {
        ApiService client = ApiClient.getClient().create(ApiService.class);
        Call<ListTableResponse> call = client.getTable(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewStoreId());
        call.enqueue(new Callback<ListTableResponse>() {
            @Override
            public void onResponse(Call<ListTableResponse> call, Response<ListTableResponse> response) {

                if (response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        if (response.body().getTables() != null && !realm.isClosed()) {
                            realm.beginTransaction();
                            realm.delete(ListTable.class);
                            realm.insertOrUpdate(response.body().getTables());
                            realm.commitTransaction();
                            setRecyclerView();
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

    /**
     * Upserts the returned bills without deleting anything first, so bills that are missing from
     * the response stay in Realm.
     */
    private void getBillOrder(){
        ApiService client = ApiClient.getClient().create(ApiService.class);
        Call<OpenBillResponse> call = client.getBill(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                "2",
                session.getKeyNewStoreId());
        call.enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        if (response.body().getBills() != null && !realm.isClosed()) {
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getBills());
                            realm.commitTransaction();
                            setRecyclerView();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

}
