/*
 * Shows the tables of one room as a fixed grid and lets staff open a reservation or bill for a
 * table, move an order from one table to another, or pick tables to merge, then refreshes the
 * local Realm data from the REST API. onCreate builds parallel room arrays from the active rooms
 * and reads the grid size of the room passed in; setRecyclerView and getData turn that room's
 * tables into one list entry per grid cell, blank cells included. The field mode (1 normal, 2
 * move, 3 group) decides what a cell click does, and move or group picks are kept in session keys
 * and fields until a confirm screen is opened. Results from child screens either switch mode or
 * start getBill, which stores bills and then hands off to getListTable to replace the table data
 * and redraw the grid.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.TableMapAdapter;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.ListRoomModel;
import id.co.torretro.metapos.models.ListTableModel;
import id.co.torretro.metapos.models.TableDragModel;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.models.realm.Reservation;
import id.co.torretro.metapos.realm.TableManagementHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ListTableResponse;
import id.co.torretro.metapos.rest.OpenBillResponse;
import id.co.torretro.metapos.rest.ReservationResponse;
import id.co.torretro.metapos.rest.UpdateStatusResponse;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TableMapActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spinner_room)
    Spinner spinner;
    @BindView(R.id.ll_option)
    LinearLayout llOption;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.btnChangeTable)
    Button btnChangeTable;
    @BindView(R.id.llGroupTable)
    LinearLayout llGroupTable;
    @BindView(R.id.tvTotalTable)
    TextView tvTotalTable;


    private TableMapAdapter adapter;

    /**
     * Active rooms from the helper, the source for the three parallel arrays the spinner uses.
     */
    private ArrayList<ListRoomModel> rooms;
    /**
     * Tables of the selected room, fetched again by each getData call.
     */
    private ArrayList<ListTableModel> dataTable;
    /**
     * Indexed by spinner position: room title, room id as a string, and the canvas string that is
     * split on a comma into column and row counts.
     */
    private String[] arrTitle, arrId, arrCanvas;
    private TableManagementHelper helper;
    /**
     * Room id kept as a string so it can be compared with the entries of arrId.
     */
    private String idRoomSelected;
    /**
     * canvasX is the grid column count, canvasY the row count, and canvasTotal their product, the
     * number of cells; lastPos is the first empty cell position (1-based) found by getData, or 0
     * if every cell holds a table.
     */
    private int roomPos, canvasX, canvasY, canvasTotal, lastPos;
    /**
     * Sent back to the caller as extras when the close button finishes this screen.
     */
    private boolean isAddTable, isUpdateTable;
    /**
     * 1 is normal use, 2 is move-table and 3 is group-table; onActivityResult sets it from the
     * option screen's reply and after a confirm.
     */
    int mode = 1;
    /**
     * One entry per real table in the room, built by getData.
     */
    private ArrayList<TableDragModel> mData;
    /**
     * One entry per grid cell in position order, given to the adapter; getData clears and refills
     * this same list object instead of assigning a new one.
     */
    private ArrayList<TableDragModel> mDataShow;
    /**
     * Ids, as strings, of the tables ticked for merging in mode 3; read on the merge button and
     * sent to the confirm screen.
     */
    private ArrayList<String> groups;

    Long roomId;

    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private RecyclerView.Adapter mWrappedAdapter;

    ApiService api;

    /**
     * Name and pax of the move source (first) and move target (second), plus the source's order
     * status, all passed to the confirm screen; statusOrder is -1 when the source is chosen from a
     * reservation lock.
     */
    String firstTable = "", secondTable = "";
    int statusOrder, paxFirst, paxSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_map);
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            roomId = getIntent().getLongExtra("roomId", 0);
        }

        // Clears move and group picks so selections left by an earlier visit are not used by the
        // buttons or the adapter.
        session.setKeyMoveTableFrom(0);
        session.setKeyMoveTableTo(0);
        session.setKeyIsGroupTable(false);

        // Starts the asynchronous reservation download; it only writes Realm and does not redraw
        // the grid.
        getReservation();

        llOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TableMapActivity.this, TableOptionActivity.class);
                // Request 12 returns a "mode" extra that onActivityResult turns into move or group
                // mode.
                startActivityForResult(intent, 12);
            }
        });

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("isAddTable", isAddTable);
                data.putExtra("isUpdateTable", isUpdateTable);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        api = ApiClient.getClient().create(ApiService.class);

        // The selected room id must be known before the loop below can match it and before getData
        // queries tables.
        idRoomSelected = String.valueOf(roomId);
        roomPos = 0;
        lastPos = 0;

        helper = new TableManagementHelper(realm);

        rooms = new ArrayList<>();
        dataTable = new ArrayList<>();

        mData = new ArrayList<>();
        mDataShow = new ArrayList<>();
        groups = new ArrayList<>();

        rooms.addAll(helper.getRoomActive());

        arrTitle = new String[rooms.size()];
        arrId = new String[rooms.size()];
        arrCanvas = new String[rooms.size()];

        int z = 0;
        for (ListRoomModel d : rooms) {
            arrTitle[z] = d.getRoom_name();
            arrId[z] = String.valueOf(d.getRoom_id());
            arrCanvas[z] = String.valueOf(d.getCanvas());

            // For the room passed in, remembers its spinner position and grid size; for example a
            // canvas of "4,3" gives canvasX 4, canvasY 3 and canvasTotal 12 cells.
            if (idRoomSelected.equals(arrId[z])) {
                roomPos = z;

                String[] sp = arrCanvas[z].split(",");
                canvasX = Integer.valueOf(sp[0]);
                canvasY = Integer.valueOf(sp[1]);
                canvasTotal = canvasX * canvasY;
            }
            z++;
        }

        // Needs canvasTotal from the loop above, because it fills one entry per cell.
        getData();

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item_room, arrTitle);

        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_room_dropdown);
        spinner.setAdapter(spinnerArrayAdapter);
        // Shows the room passed in as the spinner's starting choice.
        spinner.setSelection(roomPos);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a selection of the room already shown, such as the spinner's initial
                // selection, so the grid is not rebuilt needlessly.
                if (!idRoomSelected.equals(arrId[position])) {
                    idRoomSelected = arrId[position];

                    // The new room's canvas sets the column count used by the layout manager
                    // setRecyclerView creates.
                    String[] sp = arrCanvas[position].split(",");
                    canvasX = Integer.valueOf(sp[0]);
                    canvasY = Integer.valueOf(sp[1]);
                    canvasTotal = canvasX * canvasY;

                    dataTable.clear();
                    dataTable = helper.getAllTableByRoomId(Long.parseLong(idRoomSelected));

                    setRecyclerView();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnChangeTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A position of 0 in a move key means that end of the move has not been picked
                // yet; both the source and the target are needed before confirming.
                if (session.getKeyMoveTableFrom() == 0) {
                    showMsg("Anda belum memilih Meja yang ingin dipindah", R.drawable.ic_alert_new);
                } else if (session.getKeyMoveTableTo() == 0) {
                    showMsg("Anda belum memilih Meja tujuan pindah", R.drawable.ic_alert_new);
                } else {
                    Intent i = new Intent(TableMapActivity.this, TableOptionConfirmActivity.class);
                    i.putExtra("firstTable", firstTable);
                    i.putExtra("secondTable", secondTable);
                    i.putExtra("statusOrder", statusOrder);
                    i.putExtra("paxFirst", paxFirst);
                    i.putExtra("paxSecond", paxSecond);
                    startActivityForResult(i, 15);
                }
            }
        });

        llGroupTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A merge needs at least two tables in groups.
                if (groups.size() == 0) {
                    showMsg("Anda belum memilih Meja untuk digabungkan", R.drawable.ic_alert_new);
                } else if (groups.size() == 1) {
                    showMsg("Anda masih memilih satu Meja untuk digabungkan", R.drawable.ic_alert_new);
                } else {
                    Intent i = new Intent(TableMapActivity.this, TableOptionConfirmActivity.class);
                    i.putExtra("firstTable", firstTable);
                    i.putExtra("secondTable", secondTable);
                    i.putExtra("statusOrder", statusOrder);
                    i.putExtra("paxFirst", paxFirst);
                    i.putExtra("paxSecond", paxSecond);
                    // Same extras as a move, plus the list of ticked table ids that marks this as
                    // a merge request.
                    i.putExtra("tables", groups);
                    startActivityForResult(i, 15);
                }
            }
        });

        setRecyclerView();
    }

    /**
     * Rebuilds mData from the selected room's tables, then fills mDataShow with one entry for each
     * of the canvasTotal cells, using a table where one sits and a blank placeholder elsewhere.
     */
    public void getData() {
        lastPos = 0;
        dataTable.clear();
        dataTable = helper.getAllTableByRoomId(Long.parseLong(idRoomSelected));

        mData.clear();
        mDataShow.clear();

        for (ListTableModel d : dataTable) {
            // The stored position is parsed to an int cell number; the 1 in the fourth argument
            // marks a real table, while blanks use 2.
            mData.add(new TableDragModel(d.getTable_id(), Integer.valueOf(d.getPosition()), d.getPax(), 1, d.getTable_name(), d.getStatus(), d.getGroup_name(), d.getColor()));
        }

        // For example a 3 by 2 canvas with tables at positions 2 and 5 yields blank 1, table 2,
        // blank 3, blank 4, table 5, blank 6, and lastPos becomes 1; tables positioned beyond
        // canvasTotal are not shown.
        for (int z = 1; z <= canvasTotal; z++) {
            int pos = z;
            TableDragModel d = new TableDragModel(1, pos, 0, 1, "", 0, "", "");

            // The probe carries only this position, and contains relies on TableDragModel's
            // equality; on a match every table whose position equals pos is added, so two tables
            // sharing a cell both appear.
            if (mData.contains(d)) {
                for (TableDragModel d1 : mData) {
                    if (d1.getPosition() == pos) {
                        mDataShow.add(d1);
                    }
                }
            } else {
                // Only the first empty cell is recorded.
                if (lastPos == 0) {
                    lastPos = pos;
                }
                // Placeholder with id 0 and type 2 so the adapter can tell an empty cell from a
                // table.
                mDataShow.add(new TableDragModel(0, pos, 0, 2, "", 0, "", ""));
            }
        }
    }

    /**
     * Drops all move and group picks and shows only the button that fits the current mode; callers
     * set mode first.
     */
    public void changeTableMode() {
        groups.clear();

        session.setKeyActiveGroupTable(0);
        session.setKeyMoveTableFrom(0);
        session.setKeyMoveTableTo(0);

        if (mode == 1) {
            session.setKeyIsGroupTable(false);
            llGroupTable.setVisibility(View.GONE);
            btnChangeTable.setVisibility(View.GONE);
        } else if (mode == 2) {
            session.setKeyIsGroupTable(false);
            btnChangeTable.setVisibility(View.VISIBLE);
            llGroupTable.setVisibility(View.GONE);
        } else if (mode == 3) {
            // Mode 3 leaves the group-table session flag untouched, so the caller sets it to true
            // after this call.
            btnChangeTable.setVisibility(View.GONE);
            llGroupTable.setVisibility(View.VISIBLE);
        }
    }

    public void setRecyclerView() {
        // Any failure while loading or parsing table data is only logged, and the grid then shows
        // whatever mDataShow holds.
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter and its click listener are created once; later calls only swap in a grid
        // layout manager with the current canvasX and reattach the same adapter, so the column
        // count follows the selected room.
        if (adapter == null) {
            mLayoutManager = new GridLayoutManager(this, canvasX, LinearLayout.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);


            adapter = new TableMapAdapter(TableMapActivity.this, mDataShow, session, new TableMapAdapter.OnItemClickListener() {
                @Override
                public void onClick(TableDragModel item, Bill b, int pos) {

                    // In normal mode a status 1 table opens the reservation form with request 78,
                    // and a status 2 table opens its bill's order detail with request 77.
                    if (mode == 1) {
                        if (item.getStatus() == 1) { //kosong
                            Intent i = new Intent(TableMapActivity.this, TableReservasiFormActivity.class);
                            i.putExtra("fromWhere", "fromTable");
                            i.putExtra("tableId", item.getId());
                            i.putExtra("tableName", item.getTableName());
                            startActivityForResult(i, 78);
                        } else if (item.getStatus() == 2) {//terisi
                            // The open bill is also stored in the session so the order detail
                            // screen and the screens after it can read it.
                            session.setKeyOpenBill((int) b.getBill_id(), b.getPax_count(), b.getTable_number(), b.getNote());

                            Intent i = new Intent(TableMapActivity.this, TableOrderDetailActivity.class);
                            i.putExtra("fromWhere", "fromOrder");
                            i.putExtra("status", b.getStatus_order());
                            i.putExtra("openBillId", pos);
                            i.putExtra("openBillName", b.getCustomer_name());
                            i.putExtra("openBillMeja", b.getTable_number());
                            i.putExtra("openBillPax", b.getPax_count());
                            i.putExtra("openBillPhone", b.getPhone());
                            i.putExtra("openBillNotes", b.getNote());
                            i.putExtra("openBillTableId", b.getTable_id());
                            // Only the text before the last "T" of the bill date is sent as the
                            // date.
                            i.putExtra("billDate", b.getBill_date().substring(0, b.getBill_date().lastIndexOf("T")));
                            i.putExtra("billTime", b.getBill_time());
                            startActivityForResult(i, 77);
                        }
                    } else if (mode == 2) {
                        // A table that belongs to a group cannot be moved; otherwise a status 1
                        // table becomes the move target and a status 2 table the move source.
                        if (item.getGroup_name() != null) {
                            showMsg("Mohon maaf meja yang sudah digabung tidak dapat dipindah", R.drawable.ic_alert_new);
                        } else {
                            if (item.getStatus() == 1) {
                                session.setKeyMoveTableTo((int) item.getId());
                                secondTable = item.getTableName();
                                paxSecond = item.getPax();
                            } else if (item.getStatus() == 2) {
                                session.setKeyMoveTableFrom((int) item.getId());
                                firstTable = item.getTableName();
                                statusOrder = b.getStatus_order();
                                paxFirst = item.getPax();
                            }
                        }
                        // Redraws after every move click so the grid reflects the session move
                        // keys; clicks in mode 3 fall through and do nothing here.
                        setRecyclerView();
                    }
                }

                @Override
                public void onClickLock(TableDragModel item, Reservation r) {
                    // A lock with no Reservation object asks whether to delete the reservation of
                    // that table.
                    if (r == null) {
                        new UniversalAlertDialog(getString(R.string.reservation_delete), R.drawable.ic_alert_new, Constant.YESNO_TYPE, TableMapActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onYesClick(Dialog d) {
                                doDelete((int) item.getId());
                                d.dismiss();
                            }

                            @Override
                            public void onNoClick(Dialog d) {
                                d.dismiss();
                            }

                            @Override
                            public void onTimeUp() {

                            }
                        }).showDialog();
                    } else if (mode == 1) {
                        // The schedule is split at its last "T": the part before it becomes the
                        // date and the rest the time.
                        String date = "", time = "";
                        String getSchedule = r.getSchedule();
                        int scheduleLenght = getSchedule.length();
                        date = getSchedule.substring(0, getSchedule.lastIndexOf("T"));
                        time = getSchedule.substring(getSchedule.lastIndexOf("T") + 1, scheduleLenght);

                        // The reservation's details go into the session so the transaction screen
                        // can start an order for this table.
                        session.setKeyTableOrderBill(r.getOrder_name(), r.getPhone(), date, time, r.getNotes(), String.valueOf(r.getPax()), String.valueOf(item.getId()), item.getTableName());

                        Intent i = new Intent(TableMapActivity.this, TableManagementTransaksiActivity.class);
                        i.putExtra("fromWhere", 1);
                        startActivity(i);
                    } else if (mode == 2) {
                        if (item.getGroup_name() != null) {
                            showMsg("Mohon maaf, meja yang sudah digabung tidak dapat dipindah", R.drawable.ic_alert_new);
                        } else {
                            // In move mode a reserved table can be the move source; statusOrder -1
                            // tells the confirm screen that there is no bill order status.
                            session.setKeyMoveTableFrom((int) item.getId());
                            firstTable = item.getTableName();
                            statusOrder = -1;
                            paxFirst = item.getPax();
                            setRecyclerView();
                        }
                    }
                }

                @Override
                public void onCBClick(final TableDragModel item, final boolean b, final CheckBox cb) {
                    // Looks up a stored reservation for this table to decide whether a status 3
                    // table can be ticked.
                    Reservation r = realm
                            .where(Reservation.class)
                            .equalTo("table_id", item.getId())
                            .findFirst();

                    // A status 3 table without a reservation is unticked and the user is offered
                    // to delete its reservation instead.
                    if (r == null && item.getStatus() == 3) {
                        cb.setSelected(false);
                        cb.setChecked(false);
                        new UniversalAlertDialog(getString(R.string.reservation_delete), R.drawable.ic_alert_new, Constant.YESNO_TYPE, TableMapActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onYesClick(Dialog d) {
                                doDelete((int) item.getId());
                                d.dismiss();
                            }

                            @Override
                            public void onNoClick(Dialog d) {
                                d.dismiss();
                            }

                            @Override
                            public void onTimeUp() {

                            }
                        }).showDialog();
                    } else {
                        if (!b) { //tambahkan dalam group
                            // Tables already in a group cannot be ticked again.
                            if (item.getGroup_name() != null) {
                                cb.setSelected(false);
                                cb.setChecked(false);

                                showMsg("Mohon maaf, anda tidak bisa menggabungkan meja yang sudah tergabung", R.drawable.ic_alert_new);
                            } else {
                                // Any number of status 1 tables can join; a table of any other
                                // status becomes the single active table, kept in the session key,
                                // and a second one is refused.
                                if (item.getStatus() == 1) {
                                    groups.add(String.valueOf(item.getId()));
                                } else {
                                    if (session.getKeyActiveGroupTable() == 0) {
                                        session.setKeyActiveGroupTable((int) item.getId());
                                        groups.add(String.valueOf(item.getId()));
                                    } else {
                                        cb.setSelected(false);
                                        cb.setChecked(false);

                                        showMsg("Anda sudah memilih tabel yang aktif", R.drawable.ic_alert_new);
                                    }
                                }
                            }
                        } else {//hapus dari group
                            // Unticking the active table frees the slot so another table with an
                            // order can be chosen.
                            if ((int) item.getId() == session.getKeyActiveGroupTable()) {
                                session.setKeyActiveGroupTable(0);
                            }

                            // Removing through the iterator avoids a
                            // ConcurrentModificationException and drops every copy of this id.
                            Iterator i = groups.iterator();
                            while (i.hasNext()) {
                                if (i.next().equals(String.valueOf(item.getId()))) {
                                    i.remove();
                                }
                            }
                        }

                        // Shows the number of ticked tables after every change.
                        tvTotalTable.setText(groups.size() + "");
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, canvasX, LinearLayout.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Asks the server to delete the reservation for the given table id; after the success dialog
     * times out, bills and reservations are downloaded again so the grid reflects the deletion.
     */
    private void doDelete(int id) {
        api.manageReservation(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Constant.DELETE, Integer.parseInt(session.getKeyNewStoreId()), id)
                .enqueue(new Callback<UpdateStatusResponse>() {
                    @Override
                    public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                        // A response whose result is not "ok" shows nothing.
                        if (response.isSuccessful() && response.body().getResult().equalsIgnoreCase("ok")) {
                            new UniversalAlertDialog(getString(R.string.reservation_delete_scss), R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, TableMapActivity.this, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onNoClick(Dialog d) {
                                }

                                @Override
                                public void onTimeUp() {
                                    getBill();
                                    getReservation();
                                }

                                @Override
                                public void onYesClick(Dialog d) {

                                }
                            }).showDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                        // Dismisses any progress dialog still showing before the connection
                        // message appears.
                        dismissProgressDialog();
                        new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_caution_red, Constant.DURATION_TYPE, TableMapActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onNoClick(Dialog d) {

                            }

                            @Override
                            public void onTimeUp() {

                            }

                            @Override
                            public void onYesClick(Dialog d) {

                            }
                        }).showDialog();
                    }
                });
    }

    /**
     * Shows a self-closing dialog with the given text and icon; its callbacks do nothing.
     */
    public void showMsg(String msg, int res) {
        new UniversalAlertDialog(msg, res, Constant.DURATION_TYPE, TableMapActivity.this, new UniversalAlertDialog.onResponse() {
            @Override
            public void onNoClick(Dialog dialog) {
            }

            @Override
            public void onTimeUp() {
            }

            @Override
            public void onYesClick(Dialog dialog) {
            }
        }).showDialog();
    }


    /**
     * Downloads bills into Realm under a blocking progress dialog, then chains to getListTable,
     * which redraws and closes the dialog; every other outcome closes the dialog here.
     */
    private void getBill() {
        // The progress dialog is reused across refreshes.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setMessage("Refreshing Data...");
        progressDialog.setCancelable(false);

        // Showing a dialog while the activity is finishing could fail, so it is skipped then.
        if (!isFinishing())
            progressDialog.show();

        api.getBill(session.getKeyNewUserCode(), session.getKeyNewUserToken(), String.valueOf(2), session.getKeyNewStoreId()).enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getBills() != null) {
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getBills());
                            realm.commitTransaction();

                            // The progress dialog stays open until getListTable finishes.
                            getListTable();
                        } else {
                            dismissProgressDialog();
                        }
                    } else {
                        dismissProgressDialog();
                    }
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                t.printStackTrace();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Downloads the store's tables and replaces the stored ones, then redraws the grid and closes
     * the progress dialog that getBill opened.
     */
    private void getListTable() {
        api.getTable(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId())
                .enqueue(new Callback<ListTableResponse>() {
                    @Override
                    public void onResponse(Call<ListTableResponse> call, Response<ListTableResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                if (response.body().getTables() != null) {
                                    realm.beginTransaction();
                                    // Deleting every stored table and inserting the new list in
                                    // one transaction removes tables the server no longer returns
                                    // without leaving an empty table list visible in between.
                                    realm.delete(ListTable.class);
                                    realm.insertOrUpdate(response.body().getTables());
                                    realm.commitTransaction();

                                    setRecyclerView();

                                    dismissProgressDialog();

                                } else {
                                    // When the server sends no table list, the stored tables are
                                    // kept and the grid is not redrawn.
                                    dismissProgressDialog();
                                }
                            } else {
                                dismissProgressDialog();
                            }
                        } else {
                            dismissProgressDialog();
                        }

                    }

                    @Override
                    public void onFailure(Call<ListTableResponse> call, Throwable t) {
                        t.printStackTrace();

                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentResult) {
        super.onActivityResult(requestCode, resultCode, intentResult);

        IntentIntegrator.parseActivityResult(requestCode, resultCode, intentResult);

        // Canceled child screens change nothing.
        if (resultCode == RESULT_OK) {
            // The option screen's reply switches to move mode (2) or group mode (3); group mode
            // also sets the session flag and resets the ticked counter.
            if (requestCode == 12) {
                String mode1 = intentResult.getStringExtra("mode");
                if (mode1.equals("move")) {
                    mode = 2;

                    changeTableMode();
                    setRecyclerView();
                } else if (mode1.equals("group")) {
                    mode = 3;
                    changeTableMode();
                    session.setKeyIsGroupTable(true);
                    tvTotalTable.setText("0");
                    setRecyclerView();
                }
            } else if (requestCode == 15) {
                mode = 1;
                changeTableMode();
                getBill();
            } else if (requestCode == 77) {
                getBill();
            } else if (requestCode == 78) {
                getReservation();
                getBill();
            }
        }
    }

    /**
     * Downloads reservations and upserts them into Realm with its own ApiService instance; it does
     * not redraw, so other calls redraw the grid afterwards.
     */
    private void getReservation() {
        ApiService api = ApiClient.getClient().create(ApiService.class);

        api.getReservation(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId()).enqueue(new Callback<ReservationResponse>() {
            @Override
            public void onResponse(Call<ReservationResponse> call, Response<ReservationResponse> response) {
                if (response.isSuccessful() && response.body().getResult().equalsIgnoreCase("ok")) {
                    if (response.body().getReservation() != null) {
                        realm.beginTransaction();
                        realm.insertOrUpdate(response.body().getReservation());
                        realm.commitTransaction();
                    }
                }
            }

            @Override
            public void onFailure(Call<ReservationResponse> call, Throwable t) {
                // A failure is only logged, and the stored reservations stay as they were.
                t.printStackTrace();
            }
        });
    }

}
