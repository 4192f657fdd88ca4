/*
 * Shows one room's tables as a grid of canvasX columns and canvasY rows. The user can rearrange
 * tables by long-press dragging, switch between active rooms with a spinner, and add tables
 * through AddTableActivity. Table rows come from the local Realm store through
 * TableManagementHelper, and getNewTable refreshes that store from the server. After a refresh,
 * getData rebuilds mDataShow with one entry per cell and setRecyclerView shows it. A finished drag
 * rewrites positions in Realm and reports them with updateTablePos, and the isAddTable and
 * isUpdateTable flags go back to the caller when the screen closes.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.TableDragDropAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.ListRoomModel;
import id.co.torretro.metapos.models.ListTableModel;
import id.co.torretro.metapos.models.TableDragModel;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.realm.TableManagementHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ChangeDeviceResponse;
import id.co.torretro.metapos.rest.ListTableResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomDetailActivity extends BaseActivity {
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView hScroll;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.spinner_room)
    Spinner spinner;
    ApiService api;
    private TableDragDropAdapter mAdapter;
    /**
     * Index of the shown room in the spinner, matching the arrTitle, arrId and arrCanvas arrays.
     */
    private int roomPos;
    private String idRoomSelected;
    /**
     * Set after a table add or a successful position update; both are returned in the result
     * intent when the screen closes.
     */
    private boolean isAddTable, isUpdateTable;
    /**
     * Parallel arrays indexed like rooms and the spinner: the room name, the room id as text, and
     * the canvas string "columns,rows".
     */
    private String[] arrTitle, arrId, arrCanvas;
    private RecyclerView.Adapter mWrappedAdapter;
    /**
     * mData holds one entry per table of the selected room. mDataShow holds one entry per grid
     * cell; it is the list the adapter displays, and getData refills it in place.
     */
    private ArrayList<TableDragModel> mData;
    private ArrayList<TableDragModel> mDataShow;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<ListRoomModel> rooms;
    private ArrayList<ListTableModel> dataTable;
    private TableManagementHelper helper;
    /**
     * canvasX is the column count and canvasTotal the number of cells. lastPos is the first empty
     * cell (1-based), or 0 when every cell holds a table.
     */
    private int canvasY, canvasX, canvasTotal, lastPos;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_detail);
        ButterKnife.bind(this);

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the grid first so that lastPos and dataTable match the current room
                // before they are passed on.
                setRecyclerView();
                Intent iAdd = new Intent(RoomDetailActivity.this, AddTableActivity.class);
                iAdd.putExtra("lastPos", lastPos);
                iAdd.putExtra("roomId", idRoomSelected);
                iAdd.putExtra("listTable", dataTable);

                // Request code 988 is matched in onActivityResult, which reloads tables after an
                // add.
                startActivityForResult(iAdd, 988);
            }
        });

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing here and pressing back both return RESULT_OK with the change flags, so
                // the caller can tell whether to refresh.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("isAddTable", isAddTable);
                returnIntent.putExtra("isUpdateTable", isUpdateTable);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });

        // idRoomSelected keeps the id as text so it can be compared with the arrId entries; a
        // missing extra gives 0.
        Long id = getIntent().getLongExtra("roomId", 0);

        isAddTable = false;
        isUpdateTable = false;

        api = ApiClient.getClient().create(ApiService.class);
        idRoomSelected = String.valueOf(id);
        roomPos = 0;
        lastPos = 0;

        helper = new TableManagementHelper(realm);
        rooms = new ArrayList<ListRoomModel>();
        dataTable = new ArrayList<ListTableModel>();
        mData = new ArrayList<TableDragModel>();
        mDataShow = new ArrayList<TableDragModel>();

        rooms.addAll(helper.getRoomActive());

        arrTitle = new String[rooms.size()];
        arrId = new String[rooms.size()];
        arrCanvas = new String[rooms.size()];
        int a = 0;
        for (ListRoomModel room : rooms) {
            arrTitle[a] = room.getRoom_name();
            arrId[a] = String.valueOf(room.getRoom_id());
            arrCanvas[a] = String.valueOf(room.getCanvas());
            // Only the room that matches the incoming id sets roomPos and the canvas size. For
            // canvas "4,3" this gives 4 columns, 3 rows and a canvasTotal of 12 cells. If no room
            // matches, roomPos stays 0 and the canvas fields keep their defaults.
            if (idRoomSelected.equals(arrId[a])) {
                roomPos = a;
                String[] canvas = arrCanvas[a].split(",");
                canvasX = Integer.valueOf(canvas[0]);
                canvasY = Integer.valueOf(canvas[1]);
                canvasTotal = (canvasX * canvasY);
            }
            a++;
        }

        // Starts an asynchronous server refresh. The grid is first built below from local data,
        // then rebuilt once the refreshed tables are stored.
        getNewTable();

        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item_room, arrTitle);
        adapter.setDropDownViewResource(R.layout.spinner_item_room_dropdown);
        spinner.setAdapter(adapter);
        // The selection is set before the listener is attached. When the incoming room was found,
        // the listener ignores the first callback for that same room, so the grid is not rebuilt
        // twice.
        spinner.setSelection(roomPos);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a different room recomputes the canvas from that entry and rebuilds the
                // grid; getData reloads dataTable once more inside setRecyclerView.
                if (!idRoomSelected.equals(arrId[position])) {

                    idRoomSelected = arrId[position];
                    String[] canvas = arrCanvas[position].split(",");
                    canvasX = Integer.valueOf(canvas[0]);
                    canvasY = Integer.valueOf(canvas[1]);
                    canvasTotal = (canvasX * canvasY);

                    dataTable.clear();

                    dataTable = helper.getAllTableByRoomId(Long.parseLong(idRoomSelected));

                    setRecyclerView();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        setRecyclerView();

    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("isAddTable", isAddTable);
        returnIntent.putExtra("isUpdateTable", isUpdateTable);
        setResult(Activity.RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    // Builds the grid cells: existing tables at their positions, empty cells elsewhere
    public void getData() {
        // Reset so that the scan below records the first empty cell of this rebuild only.
        lastPos = 0;
        dataTable.clear();
        //table data
        dataTable = helper.getAllTableByRoomId(Long.parseLong(idRoomSelected));

        mData.clear();
        mDataShow.clear();
        // Positions are stored as text and parsed here. A non-numeric value throws; when called
        // from setRecyclerView, its try block catches this and leaves the lists only partly
        // filled.
        for (ListTableModel table : dataTable) {

            mData.add(new TableDragModel(table.getTable_id(),
                    Integer.valueOf(table.getPosition()),
                    table.getPax(), 1, table.getTable_name(), table.getStatus(),
                    table.getGroup_name(), table.getColor()));
        }

        Log.d("cekData", "mData size : " + mData.size());
        for (int i = 1; i <= canvasTotal; i++) {

            TableDragModel tableItem = new TableDragModel(1, i, 0, 1, "", 0, "", "");

            // The probe carries cell number i, and whether contains finds a table depends on
            // TableDragModel's equality. On a match, every table whose position is i is added, so
            // two tables sharing one cell both appear.
            if (mData.contains(tableItem)) {
                for (TableDragModel obj : mData) {
                    if (obj.getPosition() == i) {
                        mDataShow.add(obj);
                    }
                }
            } else {
                // Empty cells get id 0 and 2 as their fourth argument, while tables get 1.
                // Example: 6 cells with tables at 2 and 5 give [empty, table, empty, empty, table,
                // empty] and lastPos 1.
                if (lastPos == 0) {
                    lastPos = i;
                }
                mDataShow.add(new TableDragModel(0, i, 0, 2, "", 0, "", ""));
            }
        }
        Log.d("cekData", "lastPos : " + lastPos);
    }

    public void setRecyclerView() {
        try {
            // Loading errors are only logged, so the grid is still attached.
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }


        Log.d("cekData", "Canvas size : " + canvasX + " - " + canvasY);

        // The adapter, drag manager and drag listener are created once. Later calls reuse them,
        // because the adapter holds mDataShow itself and getData has refilled it.
        if (mWrappedAdapter == null) {
            mLayoutManager = new GridLayoutManager(this, canvasX, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
            // Start dragging after long press
            mRecyclerViewDragDropManager.setLongPressTimeout(750);
            mRecyclerViewDragDropManager.setDragStartItemAnimationDuration(150);
            mRecyclerViewDragDropManager.setDraggingItemAlpha(0.8f);
            mRecyclerViewDragDropManager.setDraggingItemScale(1.3f);
            mRecyclerViewDragDropManager.setDraggingItemRotation(0.0f);

            mAdapter = new TableDragDropAdapter(this, mDataShow);
            mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(mAdapter);      // wrap for dragging

            final DraggableItemAnimator animator = new DraggableItemAnimator();
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mWrappedAdapter);
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Swap mode exchanges the dragged cell with the one it is dropped on, instead of
            // shifting the cells in between. The adapter is given the same mode below.
            mRecyclerViewDragDropManager.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_SWAP);
            mRecyclerViewDragDropManager.setOnItemDragEventListener(new RecyclerViewDragDropManager.OnItemDragEventListener() {
                private int position = 0, positionNow = 0;

                @Override
                public void onItemDragStarted(int position) {
                }

                @Override
                public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
                    // Adapter positions are 0-based and stored positions are 1-based, hence the
                    // +1. Both cells are looked up in Realm within the selected room.
                    ListTable fromTable = helper.getTableByPos(String.valueOf(fromPosition + 1), Integer.valueOf(idRoomSelected));
                    ListTable toTable = helper.getTableByPos(String.valueOf(toPosition + 1), Integer.valueOf(idRoomSelected));
                    // Dragging an empty cell changes nothing.
                    if (fromTable == null) {
                        return;
                    }

                    int fromTableId = (int) fromTable.getTable_id();

                    // When dropped on another table, both positions are swapped in one Realm
                    // transaction and both ids are sent to the server.
                    if (toTable != null) {
                        int toTableId = (int) toTable.getTable_id();

                        // swap positions of the two tables
                        realm.beginTransaction();
                        fromTable.setPosition(String.valueOf(toPosition + 1));
                        toTable.setPosition(String.valueOf(fromPosition + 1));

                        realm.insertOrUpdate(fromTable);
                        realm.insertOrUpdate(toTable);
                        realm.commitTransaction();

                        updateTablePos(fromTableId, toTableId, toPosition + 1, fromPosition + 1);
                    } else {
                        // When dropped on an empty cell, only the dragged table moves, and 0 is
                        // sent for the target id and position.
                        realm.beginTransaction();
                        fromTable.setPosition(String.valueOf(toPosition + 1));
                        realm.insertOrUpdate(fromTable);
                        realm.commitTransaction();

                        updateTablePos(fromTableId, 0, toPosition + 1, 0);
                    }

                }

                @Override
                public void onItemDragPositionChanged(int fromPosition, int toPosition) {
                }

                @Override
                public void onItemDragMoveDistanceUpdated(int offsetX, int offsetY) {
                    // Compares the horizontal drag offset with the previous one and scrolls the
                    // outer scroller 20 px in the drag direction, so a grid wider than the screen
                    // follows the drag. An unchanged offset scrolls right.
                    positionNow = offsetX;

                    if (position > positionNow)
                        hScroll.smoothScrollBy(-20, 0);
                    else
                        hScroll.smoothScrollBy(20, 0);

                    position = positionNow;
                }
            });

            mAdapter.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_SWAP);

            // drag start trigger
            mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
            // Dragging starts only after the long press set above, not on plain movement, so taps
            // and scrolling keep working normally.
            mRecyclerViewDragDropManager.setInitiateOnMove(false);
            // Below Lollipop, views have no elevation, so a nine-patch shadow is drawn instead.
            if (!supportsViewElevation()) {
                mRecyclerView.addItemDecoration(
                        new ItemShadowDecorator((NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.material_shadow_z1)));
            }

            mRecyclerViewDragDropManager.attachRecyclerView(mRecyclerView);

        } else {
            // A new layout manager picks up a changed column count after a room switch, and
            // setting the adapter again makes the recycler view rebind the refilled cells.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, canvasX, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(mWrappedAdapter);
        }
    }

    @Override
    public void onPause() {
        // Ends any drag in progress when the screen is paused. The manager exists because onCreate
        // has already run setRecyclerView.
        mRecyclerViewDragDropManager.cancelDrag();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Setting mRecyclerView to null below also tells the pending server and Realm callbacks in
        // getNewTable that the screen is gone.
        if (mRecyclerViewDragDropManager != null) {
            mRecyclerViewDragDropManager.release();
            mRecyclerViewDragDropManager = null;
        }


        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        mAdapter = null;

        mLayoutManager = null;

        super.onDestroy();

    }

    private boolean supportsViewElevation() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    public void updateTablePos(int idTableDrag, int idTableTo, int posDrag, int posTo) {
        // Sends the dragged table's id and new position, plus the target's id and position (0 and
        // 0 for an empty cell), together with the session credentials and the store id.
        api.updateTablePos(session.getKeyNewUserCode(), session.getKeyNewUserToken(), idTableDrag, idTableTo, posDrag, posTo, Integer.valueOf(session.getKeyNewStoreId())).enqueue(new Callback<ChangeDeviceResponse>() {
            @Override
            public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                if (response.isSuccessful()) {

                    // A result of "ok" marks the layout as changed, "lg" hands over to the
                    // application's closeDay, and any other result shows the server message. An
                    // unsuccessful HTTP response is ignored, and the local Realm change already
                    // made is kept in every case.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        isUpdateTable = true;
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("add room");
                    } else {
                        dismissProgressDialog();
                        Toast.makeText(getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                dismissProgressDialog();
                // The alert is skipped when the activity is already finishing.
                if (!isFinishing()) {
                    new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, RoomDetailActivity.this, new UniversalAlertDialog.onResponse() {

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
                t.printStackTrace();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 988 is the request code of the add-table button; only a RESULT_OK reply reloads tables
        // and marks the screen as changed.
        if (requestCode == 988) {
            if (resultCode == Activity.RESULT_OK) {
                getNewTable();
                isAddTable = true;
            }
        }
    }

    public void getNewTable() {
        // Fetches every table of the store, not only those of the selected room.
        api.getTable(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId()).enqueue(new Callback<ListTableResponse>() {
            @Override
            public void onResponse(Call<ListTableResponse> call, final Response<ListTableResponse> response) {
                if (response.isSuccessful()) {
                    // mRecyclerView is null after onDestroy, so a late response does not touch a
                    // closed screen.
                    if (response.body().getResult().equalsIgnoreCase("ok") && mRecyclerView != null) {
                        // All local ListTable rows are deleted before the server list is written,
                        // so tables missing from the response also disappear locally.
                        RealmResults<ListTable> listTable = realm.where(ListTable.class).findAll();
                        if (listTable.size() > 0) {
                            realm.beginTransaction();
                            listTable.deleteAllFromRealm();
                            realm.commitTransaction();
                        }
                        if (response.body().getTables() != null) {
                            // The write runs asynchronously. onSuccess runs afterwards and
                            // rebuilds the grid only if the screen still exists.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(response.body().getTables());
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    if (mRecyclerView == null) {
                                        return;
                                    }
                                    getData();
                                    setRecyclerView();
                                }
                            });
                        } else setRecyclerView();


                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // "lg" hands control to closeDay; other results and failures leave the
                        // current grid unchanged.
                        CoreApplication.getInstance().closeDay("list room");
                    }
                }
            }

            @Override
            public void onFailure(Call<ListTableResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
