/*
 * Shows the unpaid history entries stored in the local Realm database, loaded through RealmHelper
 * using a filter string and an order string kept in fields, in a RecyclerView that swaps with a
 * "not found" text when empty. onCreateView opens the default Realm, reads the device type and
 * where the host activity was opened from, then loads the rows and builds the adapter; filterData
 * repeats that load with new values. Tapping an open-bill row clears the Cart table and stores the
 * bill in the session, then either fetches its details (tablet) or hands the bill to CartActivity;
 * other rows open HistoryDetailActivity. Deleting a row sends the bill's lines to the server as a
 * cancel update and, on success, removes the Bill from Realm and rebuilds the list. Every network
 * call is an asynchronous Retrofit callback, and all of them share one ProgressDialog field.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.CartActivity;
import id.co.torretro.metapos.activity.HistoryDetailActivity;
import id.co.torretro.metapos.activity.OpenBillActivity;
import id.co.torretro.metapos.adapter.HistoryUnpaidAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.HistoryUnpaidModel;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.BillDetails;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.OpenBillResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryListUnpaidFragment extends Fragment {
    /**
     * Null until the first setRecyclerView call; every later call replaces it with a new adapter.
     */
    HistoryUnpaidAdapter adapter;
    SessionManagement session;
    Toolbar toolbar;
    RecyclerView rvStore;
    TextView tvNotFound;
    /**
     * Opened in onCreateView and used for every transaction here, including the ones run inside
     * Retrofit callbacks.
     */
    Realm realm;
    /**
     * Created lazily by whichever request needs it and set back to null by dismissProgressDialog,
     * so the next request builds a fresh dialog.
     */
    ProgressDialog progressDialog;

    /**
     * Rebuilt from scratch on every updateBill call and sent to the server as a string.
     */
    JSONArray jsonArray;
    /**
     * Holds every BillDetails row after onCreateView, then is narrowed to a single bill's lines by
     * updateBill.
     */
    RealmResults<BillDetails> listBills;
    /**
     * Rows that back the adapter; updateBill removes entries from it by adapter position, so its
     * order must match what is on screen.
     */
    ArrayList<HistoryUnpaidModel> listBill;
    /**
     * Assigned in initData; getBill reads it, so initData has to run before getBill.
     */
    private RealmHelper helper;
    ApiService apiService;

    /**
     * Only the exact value "fromBottom" selects the path that starts CartActivity directly; any
     * other value, including the empty default, returns the bill to the caller as an activity
     * result.
     */
    String fromWhere = "";
    boolean isTablet = false;
    /**
     * Defaults used for the first load; filterData overwrites both fields, and later reloads reuse
     * them.
     */
    String mfilter = "All Order";
    String mOrder = "default";
    /**
     * Set on each row tap before getBillDetails runs, because that request reads the bill id from
     * this field rather than from a parameter.
     */
    int billId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session provides the user code, token, ids and store id that every request sends,
        // and it also keeps the selected bill and customer.
        session = CoreApplication.getInstance().getSession();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_history_list_unpaid, container, false);

        rvStore = v.findViewById(R.id.rvStore);
        tvNotFound = v.findViewById(R.id.tvNotFound);
        toolbar = v.findViewById(R.id.toolbar);

        realm = Realm.getDefaultInstance(); // open the default realm

        isTablet = getResources().getBoolean(R.bool.isTablet);
        // The cast needs the fragment to be hosted by OpenBillActivity; any other host makes this
        // line throw ClassCastException.
        fromWhere = ((OpenBillActivity)getActivity()).intentWhere(); // from cart or bottom navigation

        int mNoOfColumns = Util.calculateNoOfColumns(getActivity().getApplicationContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), mNoOfColumns);
        // Rows are laid out as one vertical list.
        rvStore.setLayoutManager(new LinearLayoutManager(getContext()));

        apiService = ApiClient.getClient().create(ApiService.class);

        // Realm query results are live, so this list reflects later writes to BillDetails.
        listBills = realm.where(BillDetails.class).findAll();

        // initData must run before setRecyclerView, because the adapter is built from the listBill
        // that initData fills.
        initData();
        setRecyclerView(mfilter, mOrder);

        return v;
    }

    /**
     * Lets the host re-query with a new filter and order. Each call reloads from Realm and builds
     * a fresh adapter; for example filterData("All Order", "default") reproduces the first screen.
     */
    public void filterData (String filter, String order){
        mfilter = filter;
        mOrder = order;

        initData();
        setRecyclerView(mfilter, mOrder);
    }

    /**
     * Fetches the store's bills from the server, upserts them into Realm, then reloads listBill
     * through the helper and rebuilds the list. The empty state shows while the request runs.
     */
    private void getBill(){
        rvStore.setVisibility(View.GONE);
        tvNotFound.setVisibility(View.VISIBLE);

        // The dialog is reused if a previous request has not yet dismissed it.
        if (progressDialog == null){
            progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        if(progressDialog!=null)
            progressDialog.show();

        // Sends the user code, token, a literal "1" and the current store id.
        final Call<OpenBillResponse> billResponseCall = apiService.getBill(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                "1",
                session.getKeyNewStoreId()
        );

        billResponseCall.enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        if (response.body().getBills() != null){
                            // The bills are written and committed before the helper query below
                            // runs, so that query sees the new rows.
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getBills()); // save to realm db
                            realm.commitTransaction();

                            // This reloads the list with the current filter and order, so any
                            // filter set earlier through filterData stays in effect.
                            listBill = helper.findAllUnpaidHistory(mfilter, mOrder);
                            setRecyclerView(mfilter, mOrder);
                            dismissProgressDialog();

                            rvStore.setVisibility(View.VISIBLE);
                            tvNotFound.setVisibility(View.GONE);
                        } else {
                            rvStore.setVisibility(View.GONE);
                            tvNotFound.setVisibility(View.VISIBLE);
                            dismissProgressDialog();
                        }
                    } else {
                        rvStore.setVisibility(View.GONE);
                        tvNotFound.setVisibility(View.VISIBLE);
                        dismissProgressDialog();
                    }
                } else {
                    rvStore.setVisibility(View.GONE);
                    tvNotFound.setVisibility(View.VISIBLE);
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                // Network failure shows a toast and leaves the empty state visible.
                Toast.makeText(getActivity(), getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
                rvStore.setVisibility(View.GONE);
                tvNotFound.setVisibility(View.VISIBLE);
                dismissProgressDialog();
            }
        });
    }

    /**
     * A new RealmHelper is created on each call. listBill is replaced rather than changed in
     * place, so an adapter that already exists keeps the old list until setRecyclerView runs.
     */
    public void initData(){
        helper = new RealmHelper(getActivity());

        // get all open bill based on filter and order
        listBill = helper.findAllUnpaidHistory(mfilter, mOrder);
    }

    //region : Set up recycler view
    private void setRecyclerView(String filter, String order) {
        // On the first call the adapter, its click handling and an empty-state observer are
        // created and attached. The else branch does the same on every later call, so each reload
        // replaces the adapter.
        if (adapter == null) {
            adapter = new HistoryUnpaidAdapter(getContext(), listBill, new HistoryUnpaidAdapter.OnItemClickListener() {
                @Override
                public void onClick(HistoryUnpaidModel item) {
                    // Rows whose getFrom value equals FR_OPEN_BILL reopen the bill for editing;
                    // all other rows open HistoryDetailActivity for the order.
                    if (item.getFrom() == Constant.FR_OPEN_BILL){
                        if (isTablet){
                            // The cart is cleared before the session gets the new bill, so items
                            // from an earlier cart do not mix with this bill.
                            voidAllCart();
                            billId = (int) item.getBill_id();
                            session.setKeyOpenBill(
                                    (int) item.getBill_id(),
                                    item.getPax_count(),
                                    item.getTable_number(),
                                    item.getNote());
                            // voidAllCart has just reset the customer to an empty name and id 0,
                            // so the bill's customer is restored here. On phones the customer is
                            // sent as intent extras instead.
                            session.setKeyCustomer(item.getCustomer_name(), item.getCustomer_id());
                            // getBillDetails finishes the host activity only after the details are
                            // saved to Realm.
                            getBillDetails();
                        } else {
                            if(fromWhere.equals("fromBottom")){
                                Log.d("MasukBill", " Masuk click bill from cart");
                                billId = (int) item.getBill_id();
                                voidAllCart();
                                session.setKeyOpenBill(
                                        (int) item.getBill_id(),
                                        item.getPax_count(),
                                        item.getTable_number(),
                                        item.getNote());
                                Log.d("extra", String.valueOf(item.getBill_id() + "  " + item.getCustomer_id() + "  " + item.getCustomer_name()));
                                Intent i = new Intent(getActivity(), CartActivity.class);
                                // requestCode and resultCode go in as extras because CartActivity
                                // is started directly here, not through onActivityResult.
                                i.putExtra("requestCode", Constant.REQ_GET_BILL);
                                i.putExtra("resultCode", Activity.RESULT_OK);
                                i.putExtra("openBillId", billId);
                                i.putExtra("openBillCustId", item.getCustomer_id());
                                i.putExtra("openBillCustomer", item.getCustomer_name());
                                startActivity(i);
                                // Finishing the host removes this list from the back stack once
                                // the cart is open.
                                getActivity().finish();
                            } else {
                                Log.d("MasukBill", " Masuk click bill from cart");
                                billId = (int) item.getBill_id();
                                voidAllCart();
                                session.setKeyOpenBill(
                                        (int) item.getBill_id(),
                                        item.getPax_count(),
                                        item.getTable_number(),
                                        item.getNote());
                                Log.d("extra", String.valueOf(item.getBill_id() + "  " + item.getCustomer_id() + "  " + item.getCustomer_name()));
                                Intent i = new Intent(getActivity(), CartActivity.class);
                                i.putExtra("requestCode", Constant.REQ_GET_BILL);
                                i.putExtra("resultCode", Activity.RESULT_OK);
                                i.putExtra("openBillId", billId);
                                i.putExtra("openBillCustId", item.getCustomer_id());
                                i.putExtra("openBillCustomer", item.getCustomer_name());
                                // The result goes to whichever activity started the host for a
                                // result; finish() then delivers it.
                                getActivity().setResult(Activity.RESULT_OK, i);
                                getActivity().finish();
                            }
                        }
                    }else {
                        // Any other row opens the order in HistoryDetailActivity, passing the
                        // order id and PAYMENT_ORDER mode.
                        Intent i = new Intent(getActivity(), HistoryDetailActivity.class);
                        i.putExtra("orderId", item.getOrder_id());
                        i.putExtra("mode", Constant.PAYMENT_ORDER);
                        startActivity(i);
                    }
                }

                @Override
                public void onDeleteClick(final HistoryUnpaidModel item, final int pos) {
                    // confirmation
                    new UniversalAlertDialog(
                            getString(R.string.remove_bill),
                            R.drawable.ic_alert_new,
                            Constant.YESNO_TYPE,
                            getActivity(),
                            new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {
                                    // updateBill only enqueues the request, so the dialog closes
                                    // straight away and the row is removed later, when the server
                                    // replies.
                                    updateBill(item, pos);
                                    dialog.dismiss();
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

            // onChanged fires on notifyDataSetChanged; the list and the "not found" text are
            // swapped so exactly one of them is visible.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (adapter.getItemCount() == 0) {
                        rvStore.setVisibility(View.GONE);
                        tvNotFound.setVisibility(View.VISIBLE);
                    } else {
                        rvStore.setVisibility(View.VISIBLE);
                        tvNotFound.setVisibility(View.GONE);
                    }
                }
            });
            // The RecyclerView holds this adapter until the next setRecyclerView call replaces it.
            rvStore.setAdapter(adapter);
        } else {
            // Builds an adapter with the same click and delete handling as the first branch, over
            // the current listBill. The old adapter is dropped together with its observer.
            adapter = new HistoryUnpaidAdapter(getContext(), listBill, new HistoryUnpaidAdapter.OnItemClickListener() {
                @Override
                public void onClick(HistoryUnpaidModel item) {
                    // Same routing as the first branch: open-bill rows are resumed and other rows
                    // open HistoryDetailActivity.
                    if (item.getFrom() == Constant.FR_OPEN_BILL){
                        if (isTablet){
                            voidAllCart();
                            billId = (int) item.getBill_id();
                            session.setKeyOpenBill(
                                    (int) item.getBill_id(),
                                    item.getPax_count(),
                                    item.getTable_number(),
                                    item.getNote());
                            // As in the first branch, the customer is written to the session after
                            // voidAllCart has cleared it.
                            session.setKeyCustomer(item.getCustomer_name(), item.getCustomer_id());
                            getBillDetails();
                        } else {
                            if(fromWhere.equals("fromBottom")){
                                Log.d("MasukBill", " Masuk click bill from cart");
                                billId = (int) item.getBill_id();
                                voidAllCart();
                                session.setKeyOpenBill(
                                        (int) item.getBill_id(),
                                        item.getPax_count(),
                                        item.getTable_number(),
                                        item.getNote());
                                Log.d("extra", String.valueOf(item.getBill_id() + "  " + item.getCustomer_id() + "  " + item.getCustomer_name()));
                                Intent i = new Intent(getActivity(), CartActivity.class);
                                i.putExtra("requestCode", Constant.REQ_GET_BILL);
                                i.putExtra("resultCode", Activity.RESULT_OK);
                                i.putExtra("openBillId", billId);
                                i.putExtra("openBillCustId", item.getCustomer_id());
                                i.putExtra("openBillCustomer", item.getCustomer_name());
                                startActivity(i);
                                getActivity().finish();
                            } else {
                                Log.d("MasukBill", " Masuk click bill from cart");
                                billId = (int) item.getBill_id();
                                voidAllCart();
                                session.setKeyOpenBill(
                                        (int) item.getBill_id(),
                                        item.getPax_count(),
                                        item.getTable_number(),
                                        item.getNote());
                                Log.d("extra", String.valueOf(item.getBill_id() + "  " + item.getCustomer_id() + "  " + item.getCustomer_name()));
                                Intent i = new Intent(getActivity(), CartActivity.class);
                                i.putExtra("requestCode", Constant.REQ_GET_BILL);
                                // Extras match the first branch, so CartActivity and the caller
                                // get the same keys whichever adapter handled the tap.
                                i.putExtra("resultCode", Activity.RESULT_OK);
                                i.putExtra("openBillId", billId);
                                i.putExtra("openBillCustId", item.getCustomer_id());
                                i.putExtra("openBillCustomer", item.getCustomer_name());
                                getActivity().setResult(Activity.RESULT_OK, i);
                                getActivity().finish();
                            }
                        }
                    }else {
                        Intent i = new Intent(getActivity(), HistoryDetailActivity.class);
                        i.putExtra("orderId", item.getOrder_id());
                        i.putExtra("mode", Constant.PAYMENT_ORDER);
                        startActivity(i);
                    }
                }

                @Override
                public void onDeleteClick(final HistoryUnpaidModel item, final int pos) {
                    // confirmation
                    new UniversalAlertDialog(
                            getString(R.string.remove_bill),
                            R.drawable.ic_alert_new,
                            Constant.YESNO_TYPE,
                            getActivity(),
                            new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {
                                    // Starts the cancel request with this row's position in
                                    // listBill.
                                    updateBill(item, pos);
                                    dialog.dismiss();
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

            // The new adapter gets its own observer, so the empty state keeps following whichever
            // adapter is attached.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (adapter.getItemCount() == 0) {
                        rvStore.setVisibility(View.GONE);
                        tvNotFound.setVisibility(View.VISIBLE);
                    } else {
                        rvStore.setVisibility(View.VISIBLE);
                        tvNotFound.setVisibility(View.GONE);
                    }
                }
            });
            rvStore.setAdapter(adapter);
        }
    }
    //endregion

    //region: retrieve bill details
    public void getBillDetails(){
        // Fetches the lines of the bill in billId and saves them into Realm; the host activity
        // finishes only when that succeeds.
        if (progressDialog == null){
            progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setMessage(getString(R.string.retrieve_detail));
        progressDialog.setCancelable(false);
        if(progressDialog!=null)
            progressDialog.show();

        // Sends user id, user code, token, the selected billId and two literal ints.
        final Call<OpenBillResponse> billResponsesCall = apiService.getBillDetail(
                session.getKeyNewUserId(),
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                billId, 0, 1
        );

        billResponsesCall.enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        // On success the details are committed before finish(). On any failure the
                        // host stays open and only a toast is shown.
                        if (response.body().getBillDetail() != null){
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getBillDetail());
                            realm.commitTransaction();
                            dismissProgressDialog();
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_SHORT).show();
                            dismissProgressDialog();
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                Toast.makeText(getActivity(), getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });
    }
    //endregion

    private void voidAllCart() {
        // Clears the cart id, deletes every Cart row in one transaction and resets the session
        // customer to an empty name and id 0.
        session.setCardId(""); //reset cartID
        realm.beginTransaction();
        realm.delete(Cart.class);
        realm.commitTransaction();

        session.setKeyCustomer("", 0); // reset customer
    }

    public void dismissProgressDialog() {
        // Nothing is dismissed while the host is finishing. getActivity() is dereferenced here, so
        // the fragment must still be attached when a callback calls this.
        if (!getActivity().isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Clearing the field after dismissing lets the next request create a new dialog.
                progressDialog = null;
            }
        }
    }

    /**
     * Sends a cancel update for the bill, carrying all of its detail lines as JSON. On a confirmed
     * success the row is removed from listBill and the Bill from Realm, and the list is rebuilt.
     */
    private void updateBill(final HistoryUnpaidModel openBill, final int position) {
        // Only detail rows whose bill_id matches the tapped bill are collected.
        listBills = realm.where(BillDetails.class).equalTo("bill_id", openBill.getBill_id()).findAll();

        jsonArray = new JSONArray();
        // Each detail line becomes one JSON object under the keys the update call sends. A
        // JSONException ends the loop, and the lines already added are still sent.
        try {
            for (BillDetails billDetails : listBills) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bill_detail_id", billDetails.getBill_Detail_id());
                jsonObject.put("item_sku", billDetails.getItem_sku());
                jsonObject.put("item_desc", billDetails.getItem_desc());
                jsonObject.put("item_desc2", billDetails.getItem_desc2());
                jsonObject.put("item_qty", billDetails.getItem_qty());
                jsonObject.put("disc_percent", billDetails.getDisc_percent());
                jsonObject.put("disc_amount", billDetails.getDisc_amount());
                jsonObject.put("item_price", billDetails.getItem_price());
                jsonObject.put("totalItem_price", billDetails.getTotalitem_price());
                jsonObject.put("VAT_amount", billDetails.getVat_amount());
                jsonObject.put("isVoid", billDetails.getIsvoid());
                jsonObject.put("void_by", billDetails.getVoid_by());
                jsonObject.put("promo_code", billDetails.getPromo_code());
                jsonObject.put("cart_code", billDetails.getCart_code());
                jsonObject.put("notes", billDetails.getNotes());
                jsonObject.put("order_table_id", billDetails.getOrder_table_id());
                jsonObject.put("status", billDetails.getStatus());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // put in queue...!
        final Call<OpenBillResponse> call = apiService.updateBill(session.getKeyNewUserCode(),
                session.getKeyNewUserId(),
                session.getKeyNewUserToken(),
                (int) openBill.getBill_id(),
                Constant.CANCEL_BILL,
                openBill.getCustomer_name(),
                openBill.getNote(),
                openBill.getPax_count(),
                openBill.getTotal(),
                openBill.getBill_date(),
                jsonArray.toString()
        );

        // Asynchronously send the request and notify callback of its response
        call.enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                // The row is deleted only when the HTTP call succeeds, the result is "ok" and the
                // message is "success"; every other outcome just shows a toast.
                if(response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        if (response.body().getMessage().equalsIgnoreCase("success")){
                            // The Bill is found before the list changes, using the same bill id
                            // the request sent.
                            Bill b = realm.where(Bill.class).equalTo("bill_id", openBill.getBill_id()).findFirst();
                            // The position was captured when the delete was tapped, so it indexes
                            // listBill only while that list has not been reloaded in between.
                            listBill.remove(position);
                            realm.beginTransaction();
                            // Realm deletes must run inside a write transaction, hence the begin
                            // and commit around this call.
                            b.deleteFromRealm(); // delete after update
                            realm.commitTransaction();
                            // The adapter is rebuilt from the shortened list, and the new
                            // adapter's observer then sets the empty state.
                            setRecyclerView(mfilter, mOrder);
                        } else {
                            // isAdded() keeps getString and the toast from running once the
                            // fragment is detached.
                            if (isAdded())
                                Toast.makeText(getActivity(), getString(R.string.failed_update), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (isAdded())
                            Toast.makeText(getActivity(), getString(R.string.failed_update), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (isAdded())
                        Toast.makeText(getActivity(), getString(R.string.failed_update), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                // A network failure leaves both the list and Realm unchanged.
                if (isAdded())
                    Toast.makeText(getActivity(), getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
