/*
 * Shows the per-unit status rows of one bill detail in a dialog-sized window, lets them be changed
 * inside one Realm write transaction, and then posts every row's status to the server. onCreate
 * reads the bill detail id, item name, notes, quantity and target status from the intent extras,
 * fills the list and opens the transaction, and doUpdateStatus edits rows while it is open. Finish
 * commits and calls updateAllOrderItem, which chains to updateStatus when all rows have reached
 * statusNow. Close cancels the transaction so no edit is kept. A failed or non-ok server reply
 * goes to showError and the screen stays open.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.OrderProductItemAdapter;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.TableOrderDetailItemModel;
import id.co.torretro.metapos.models.realm.BillDetailStatus;
import id.co.torretro.metapos.realm.TableManagementHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ChangeDeviceResponse;

import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class OrderItemDetailActivity extends BaseActivity {
    ApiService api;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    private OrderProductItemAdapter adapter;
    /**
     * Backing list handed to the adapter; setRecyclerView refills this same instance so the
     * adapter sees the new rows without being rebuilt.
     */
    private ArrayList<TableOrderDetailItemModel> mData;
    private TableManagementHelper helper;
    private long billDetailId;
    private int itemQty;
    private String itemName, itemNotes;
    private boolean isUpdateOk;
    /**
     * Target status for this screen: doUpdateStatus sets a row to it or to one less, and
     * updateAllOrderItem counts the rows that equal it.
     */
    private int statusNow;

    boolean tabletSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics d = getResources().getDisplayMetrics();
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        // Window size is a fraction of the screen: 50% of the width on tablets, 80% on phones, and
        // 90% of the height, e.g. a 1080 x 1920 phone gives 864 x 1728 pixels, with the int casts
        // dropping any fraction.
        int mW = 0;
        if (tabletSize) {
            double tempArlineWidth = 0.5 * d.widthPixels;
            mW = (int) tempArlineWidth;
        } else {
            double tempArlineWidth = 0.8 * d.widthPixels;
            mW = (int) tempArlineWidth;
        }
        double tempArlineHeigth = 0.9 * d.heightPixels;
        int mH = (int) (tempArlineHeigth);

        setContentView(R.layout.activity_order_item_detail);
        ButterKnife.bind(this);
        // Touching outside the window does not close it; Finish and Close are the buttons that
        // resolve the transaction opened at the end of onCreate.
        setFinishOnTouchOutside(false);
        getWindow().setLayout(mW, mH);

        api = ApiClient.getClient().create(ApiService.class);
        helper = new TableManagementHelper(realm);
        mData = new ArrayList<>();
        isUpdateOk = true;

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the pending status edits locally before they are read and sent, so they
                // stay stored even if the server call then fails.
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                updateAllOrderItem();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling discards every status change made since the transaction began.
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                finish();
            }
        });

        Bundle getBL = getIntent().getExtras();
        if (getBL != null) {
            // Missing extras default to 0 for the numbers and null for the strings; with no extras
            // bundle at all, every field keeps its default.
            billDetailId = getBL.getLong("billDetId", 0);
            itemQty = getBL.getInt("itemCount", 0);
            itemName = getBL.getString("itemName");
            itemNotes = getBL.getString("itemNotes");
            statusNow = getBL.getInt("statusNow", 0);

            // The title is the part of itemName before its first '|' plus the quantity, so "Tea|L"
            // with quantity 2 shows "Tea x 2"; itemName must contain '|', because indexOf returns
            // -1 otherwise and substring throws.
            String title = itemName.substring(0, itemName.indexOf("|")) + " x " + itemQty;
            tvTitle.setText(title);
        }

        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager1);

        setRecyclerView();

        // Status edits stay pending until finish (commit) or close (cancel)
        realm.beginTransaction();
    }

    /**
     * Reloads the status rows that match this item's name, notes and bill detail id; if the query
     * throws, the list stays empty after clear. The adapter is created once with statusNow, and
     * later calls only notify it because it holds the same mData list.
     */
    public void setRecyclerView() {
        try {
            mData.clear();
            mData.addAll(helper.getBillDetailStatus(itemName, itemNotes, billDetailId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter == null) {
            adapter = new OrderProductItemAdapter(this, mData, statusNow);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes to a managed object, so this uses the write transaction opened in onCreate, or opens a
     * new one if Finish already committed it. plus sets the row to statusNow, otherwise to
     * statusNow - 1. An unknown id changes nothing.
     */
    public void doUpdateStatus(long id, boolean plus) {
        BillDetailStatus billDetailStatus = realm.where(BillDetailStatus.class).equalTo("bill_detail_status_id", id).findFirst();
        if (billDetailStatus != null) {
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            Log.d("cekStatus", "status b : " + billDetailStatus.getStatus());
            if (plus) {
                billDetailStatus.setStatus(statusNow);
            } else {
                // With statusNow 3, for example, plus gives the row status 3 and not plus gives 2.
                billDetailStatus.setStatus(statusNow - 1);
            }
        }
    }

    /**
     * Sends the status of every row of this bill detail to the server. bList holds all rows and
     * okList only those whose status equals statusNow, and their sizes are compared once the
     * server replies.
     */
    private void updateAllOrderItem() {
        final RealmResults<BillDetailStatus> bList = realm.where(BillDetailStatus.class).equalTo("bill_detail_id", billDetailId).findAll();
        final RealmResults<BillDetailStatus> okList = realm.where(BillDetailStatus.class).equalTo("bill_detail_id", billDetailId).equalTo("status", statusNow).findAll();

        // Builds one JSON object per row with its status id and status; if put throws, the objects
        // added so far are still sent.
        JSONArray jsonArr = new JSONArray();
        JSONObject obj = null;
        try {
            for (BillDetailStatus bList2 : bList) {
                obj = new JSONObject();
                obj.put("bill_detail_status_id", bList2.getBill_detail_status_id());
                obj.put("status", bList2.getStatus());
                jsonArr.put(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // billDetailId is narrowed to int here, and the stored user id must parse as an integer,
        // or parseInt throws before the call is queued.
        api.updateAllOrderItem(session.getKeyNewUserCode(), session.getKeyNewUserToken(), (int) billDetailId, Integer.parseInt(session.getKeyNewUserId()), jsonArr.toString()).enqueue(new retrofit2.Callback<ChangeDeviceResponse>() {
            @Override
            public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        Log.d("cekStatusItem","bLisr "+bList.size() +" , okList "+ okList.size());
                        // Equal counts mean every row reached statusNow, e.g. 3 of 3, so the whole
                        // bill detail is also updated through updateStatus with type 2; with 2 of
                        // 3 the screen just returns RESULT_OK and closes.
                        if (bList.size() == okList.size()) {
                            updateStatus(0, (int) billDetailId, 0, 2, statusNow, 0);
                        } else {
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        showError();
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                showError();
            }
        });
    }

    /**
     * Second server call, made only after updateAllOrderItem succeeds with every row at statusNow;
     * it passes 0 for id, table id and revision. An ok result returns RESULT_OK to the caller and
     * closes, and any other outcome shows the error dialog.
     */
    private void updateStatus(int id, int billId, int tableId, int type, int status, int revision) {
        api.updateStatusOrder(session.getKeyNewUserCode(), session.getKeyNewUserToken(), id, billId, tableId, type, status, revision).enqueue(new retrofit2.Callback<ChangeDeviceResponse>() {
            @Override
            public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showError();
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                showError();
            }
        });
    }

    /**
     * Shared failure path for both server calls: it marks the update as failed, calls
     * dismissProgressDialog and shows a caution alert with the connection message, and because its
     * callbacks do nothing the screen stays open.
     */
    public void showError() {
        isUpdateOk = false;
        dismissProgressDialog();

        UniversalAlertDialog alert = new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_caution_red, Constant.DURATION_TYPE, this, new UniversalAlertDialog.onResponse() {
            @Override
            public void onTimeUp() {
            }

            @Override
            public void onYesClick(Dialog dialog) {
            }

            @Override
            public void onNoClick(Dialog dialog) {

            }
        });

        alert.showDialog();
    }
}
