/*
 * Shows the tables of one chosen room in two horizontal lists, free tables and occupied ones, read
 * from Realm through the table helpers, and lets the user start a reservation or open a room map.
 * onCreateView opens a Realm, loads the active rooms, takes the first as the default, fills the
 * room spinner and calls setRecyclerView, which reloads both lists for idRoom and creates or
 * updates their adapters. Choosing another room in the spinner repeats that load. Taps on occupied
 * tables write bill or reservation details into the session and open the matching screen.
 * getReservation replaces the stored reservations with the server's list on create and on each
 * resume, and onDestroyView closes the Realm and drops the adapters.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.TableManagementTransaksiActivity;
import id.co.torretro.metapos.activity.TableMapActivity;
import id.co.torretro.metapos.activity.TableOrderDetailActivity;
import id.co.torretro.metapos.activity.TableReservasiFormActivity;
import id.co.torretro.metapos.adapter.TableAvailableAdapter;
import id.co.torretro.metapos.adapter.TableBookedAdapter;
import id.co.torretro.metapos.adapter.TableListAdapter;
import id.co.torretro.metapos.adapter.TableOrderListAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.ListRoomModel;
import id.co.torretro.metapos.models.ListTableModel;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.Reservation;
import id.co.torretro.metapos.realm.TableListHelper;
import id.co.torretro.metapos.realm.TableManagementHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ReservationResponse;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TableTransactionFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_view_active_order)
    RecyclerView recyclerViewOrder;

    @BindView(R.id.tv_not_found)
    TextView tvNotFound;

    @BindView(R.id.tv_not_found_booked)
    TextView tvNotFoundBooked;

    @BindView(R.id.btnResevasi)
    LinearLayout btnResevasi;

    @BindView(R.id.btnMap)
    LinearLayout btnMap;

    @BindView(R.id.spinner_room)
    Spinner spinner;

    private TableAvailableAdapter adapterAva;
    private TableBookedAdapter adapterBooked;
    private TableOrderListAdapter adapterOrder;
    private TableListAdapter adapter;
    /**
     * tables and tablesOrder are the lists handed to the adapters, so they are cleared and
     * refilled in place rather than replaced.
     */
    private ArrayList<ListTableModel> tables ;
    private ArrayList<ListTableModel> tablesOrder ;
    private TableListHelper helper;
    private TableManagementHelper helperRoom;
    private ArrayList<ListRoomModel> rooms;
    /**
     * arrsku and arrskuid run parallel to rooms: index i holds the name and id of rooms.get(i),
     * which matches spinner position i.
     */
    String[] arrsku;
    long[] arrskuid;
    /**
     * defRoom is the chosen room id as a long and is sent to the map screen; idRoom is its int
     * form, used for the table queries. Both stay 0 when there is no active room.
     */
    long defRoom =0;
    int idRoom =0;

    private Realm realm;
    SessionManagement session;
    private static TableTransactionFragment instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instance is overwritten on each onCreate, so getInstance returns the most recently
        // created fragment, or null before any has been created.
        instance = this ;
    }

    public static TableTransactionFragment getInstance(){
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table_transaction, container, false);
        ButterKnife.bind(this,view);

        // The session must be set before setRecyclerView, because the occupied-table listeners
        // write bill and reservation details into it.
        session = CoreApplication.getInstance().getSession();

        tables = new ArrayList<>();
        tablesOrder = new ArrayList<>();
        rooms = new ArrayList<>();

        // This Realm is shared by both helpers and the booked adapter, and it is closed in
        // onDestroyView.
        realm = Realm.getDefaultInstance();
        helper = new TableListHelper(realm);
        helperRoom = new TableManagementHelper(realm);
        rooms.addAll(helperRoom.getRoomActive());

        // With no active room, both ids stay 0 and the spinner gets an empty list.
        if(rooms.size()>0){
            defRoom = rooms.get(0).getRoom_id();
            idRoom = (int) defRoom;
        }

        // Each RecyclerView gets its own layout manager, and it must be set before setRecyclerView
        // attaches the adapter.
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1;
        linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewOrder.setLayoutManager(linearLayoutManager1);


        setRecyclerView();

        arrsku = new String[rooms.size()];
        arrskuid = new long[rooms.size()];
        for (int i = 0; i < rooms.size(); i++) {
            arrsku[i] = rooms.get(i).getRoom_name();
            arrskuid[i] = rooms.get(i).getRoom_id();
        }

        ArrayAdapter<String> adapterGrade = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_room,arrsku);
        adapterGrade.setDropDownViewResource(R.layout.spinner_item_room_dropdown);
        spinner.setAdapter(adapterGrade);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes rooms directly, which holds because arrsku was built in the
                // same order.
                idRoom = (int) rooms.get(i).getRoom_id();
                defRoom = rooms.get(i).getRoom_id();
                setRecyclerView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnResevasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TableReservasiFormActivity.class);
                // The form opens with fromWhere set to fromRsvp and zero table values (id 0, name
                // "0"), unlike the fromTable call in setRecyclerView, which passes the tapped
                // table.
                intent.putExtra("fromWhere","fromRsvp");
                intent.putExtra("tableId",0L);
                intent.putExtra("tableName","0");
                startActivity(intent);
            }
        });

        btnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TableMapActivity.class);
                // The map opens on the currently chosen room.
                intent.putExtra("roomId",defRoom);
                Log.d("CekidRoom",String.valueOf(defRoom));
                startActivity(intent);
            }
        });

        getReservation();

        return view;
    }

    /**
     * Reloads both lists for the current room, for callers that reach this fragment through
     * getInstance.
     */
    public void setRefreh(){
        setRecyclerView();
    }

    /**
     * Reloads the free and occupied tables of idRoom into the shared lists; a failing query is
     * only printed, which leaves the lists emptied or partly filled. The first call for each view
     * builds both adapters and attaches them. Later calls pass the same lists back to the existing
     * adapters and notify them. Both paths end in setDataText, so the empty-state labels follow
     * the new sizes.
     */
    public void setRecyclerView(){
        try {
            tables.clear();
            tables.addAll(helper.getTableManagement(idRoom));
            tablesOrder.clear();
            tablesOrder.addAll(helper.getTableManagementBooked(idRoom));
        }catch (Exception e){
            e.printStackTrace();
        }

        if (adapterAva == null || adapterBooked == null) {
            adapterAva = new TableAvailableAdapter(getActivity(), tables, new TableAvailableAdapter.OnItemClickListener() {
                @Override
                public void onClick(ListTableModel model) {
                    Intent intent = new Intent(getActivity(), TableReservasiFormActivity.class);
                    intent.putExtra("fromWhere","fromTable");
                    intent.putExtra("tableId",model.getTable_id());
                    intent.putExtra("tableName",model.getTable_name());
                    startActivity(intent);

                }
            });

            adapterBooked = new TableBookedAdapter(getActivity(), tablesOrder, realm, new TableBookedAdapter.OnItemClickListener() {
                @Override
                public void onClick(ListTableModel model, Bill bill) {
                    // Only tables with status 2 react here: the bill becomes the open bill in the
                    // session, and its fields are passed to the order detail screen.
                    if(model.getStatus()==2) {
                        int id = (int) bill.getBill_id();
                        session.setKeyOpenBill((int) bill.getBill_id(), bill.getPax_count(), bill.getTable_number(), bill.getNote());
                        Intent intent = new Intent(getActivity(), TableOrderDetailActivity.class);

                        intent.putExtra("fromWhere","fromOrder");
                        intent.putExtra("status",bill.getStatus_order());
                        intent.putExtra("openBillId", id);
                        intent.putExtra("openBillName", bill.getCustomer_name());
                        intent.putExtra("openBillMeja", bill.getTable_number());
                        intent.putExtra("openBillPax", bill.getPax_count());
                        intent.putExtra("openBillPhone",bill.getPhone());
                        intent.putExtra("openBillNotes", bill.getNote());
                        intent.putExtra("openBillTableId", bill.getTable_id());
                        // billDate keeps the part of bill_date before its last T, so bill_date
                        // must contain a T or substring throws.
                        intent.putExtra("billDate",bill.getBill_date().substring(0,bill.getBill_date().lastIndexOf("T")));
                        intent.putExtra("billTime", bill.getBill_time());


                        startActivity(intent);
                    }
                }

                @Override
                public void onClickLock(ListTableModel model, Reservation reservation) {
                    // Only tables with status 3 carry a reservation here; other statuses do
                    // nothing.
                    if(model.getStatus()==3) {
                        // split the schedule into its date and time parts around the "T"
                        String datetimeutc = reservation.getSchedule();
                        int scheduleLength = datetimeutc.length();

                        // Worked case: in a 19-character schedule with T at index 10, characters
                        // 0–9 become the date and 11–18 the time. A schedule without T makes
                        // substring throw.
                        datetimeutc = datetimeutc.substring(0,datetimeutc.lastIndexOf("T"));

                        String time_rs = reservation.getSchedule().substring(reservation.getSchedule().lastIndexOf("T")+1,scheduleLength);
                        // The reservation's name, phone, date, time, notes, pax and table go into
                        // the session; the log below reads them back under keys such as
                        // openBillName and paxCountTable.
                        session.setKeyTableOrderBill(reservation.getOrder_name(),reservation.getPhone(), datetimeutc, time_rs ,reservation.getNotes(),
                                String.valueOf(reservation.getPax()), String.valueOf(model.getTable_id()), model.getTable_name());
                        Log.d("cekSessionTableIntent",session.getKeyTableOrderBill().get("openBillName")+" "
                                +session.getKeyTableOrderBill().get("openBillDate")+"  "
                                +session.getKeyTableOrderBill().get("openBillTime")+"  "
                                +session.getKeyTableOrderBill().get("openBillNote")+"  "
                                +session.getKeyTableOrderBill().get("paxCountTable")+"  "
                                +model.getTable_id()+" "
                                +model.getTable_name());
                        Intent intent = new Intent(getActivity(), TableManagementTransaksiActivity.class);
                        // fromWhere is sent here as the int 1, not as a string as in the other
                        // intents.
                        intent.putExtra("fromWhere",1);
                        startActivity(intent);
                    }
                }
            });

            recyclerView.setAdapter(adapterAva);
            recyclerViewOrder.setAdapter(adapterBooked);

            setDataText();
        } else {
            adapterAva.updateDataOri(tables);
            adapterAva.notifyDataSetChanged();

            adapterBooked.updateDataOri(tablesOrder);
            adapterBooked.notifyDataSetChanged();
            setDataText();
        }
    }
    /**
     * Shows the not-found label instead of the list when that list is empty. With 0 free tables,
     * tvNotFound is visible and recyclerView is gone, and the occupied pair follows tablesOrder
     * the same way.
     */
    private void setDataText(){
        Log.d("CekTable",String.valueOf(tables.size()));
        Log.d("CekTable",String.valueOf(tablesOrder.size()));

           if(tables.size()==0){
                tvNotFound.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }else{
                tvNotFound.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

              if(tablesOrder.size()==0){
                tvNotFoundBooked.setVisibility(View.VISIBLE);
                  recyclerViewOrder.setVisibility(View.GONE);
            }else{
                  tvNotFoundBooked.setVisibility(View.GONE);
                  recyclerViewOrder.setVisibility(View.VISIBLE);
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the reservations again each time the fragment resumes.
        getReservation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapters makes the next onCreateView build new ones, since the booked
        // adapter holds the Realm closed just below and the old adapters belong to views that are
        // gone.
        adapterAva = null;
        adapterBooked = null;
        if (realm != null) {
            realm.close();
            // realm is set to null so that a pending getReservation reply sees it and returns
            // without writing.
            realm = null;
        }
    }


    /**
     * Requests the store's reservations with the session's user code, token and store id, and
     * handles the reply asynchronously. It writes only to Realm and does not redraw the lists.
     */
    private void getReservation() {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ReservationResponse> call = apiService.getReservation(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId());
        call.enqueue(new Callback<ReservationResponse>() {
            @Override
            public void onResponse(Call<ReservationResponse> call, Response<ReservationResponse> response) {
                if (realm == null) {
                    return;
                }
                // On an ok result, compared ignoring case, all stored Reservation rows are removed
                // first, so a reply with a null list leaves none.
                if (response.isSuccessful() && response.body().getResult().equalsIgnoreCase("ok")) {
                    realm.beginTransaction();
                    realm.delete(Reservation.class);
                    realm.commitTransaction();

                    if (response.body().getReservation() != null) {
                        realm.beginTransaction();
                        // insertOrUpdate writes the server's list and overwrites rows that have
                        // the same primary key.
                        realm.insertOrUpdate(response.body().getReservation());
                        realm.commitTransaction();
                    }
                }
            }

            @Override
            public void onFailure(Call<ReservationResponse> call, Throwable t) {
                // On a failed request, the stored reservations are left as they were.
                t.printStackTrace();
            }
        });
    }
}
