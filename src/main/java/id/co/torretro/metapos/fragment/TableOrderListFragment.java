/*
 * Shows open table orders as a swipeable list of cards that Realm backs and the server refreshes.
 * When the view is created and on every resume, getBillOrder fetches bills, upserts them into
 * Realm and rebuilds the list through setRecyclerView; getListTable replaces the stored tables and
 * tells TableTransactionFragment to refresh. Tapping a card stores the bill in the session and
 * opens the order detail screen. Swiping a card left asks for confirmation, then doDelete cancels
 * the order on the server, deletes the local Bill and reloads once the success dialog times out.
 * The realm instance, the adapter and the model list are shared by all of these callbacks.
 */
package id.co.torretro.metapos.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.TableManagementTransaksiActivity;
import id.co.torretro.metapos.activity.TableOrderDetailActivity;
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

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The swipe helper attached in onCreateView reports each left swipe back through onSwiped.
 */
public class TableOrderListFragment extends Fragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.orderFast)
    LinearLayout orderFast;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.page)
    LinearLayout page;
    /**
     * Opened in onCreateView and shared with the helper, the adapter and every network callback,
     * which all write to it on the UI thread.
     */
    private Realm realm;
    ApiService api;
    private TableOrderCardAdapter adapter;
    /**
     * Set in onCreate, so getInstance returns the most recently created fragment, or null if none
     * has been created yet.
     */
    private static TableOrderListFragment instance;
    /**
     * The adapter holds this same list object, so setRecyclerView refills it in place instead of
     * replacing it.
     */
    private ArrayList<TableOrderListModel> tableOrderModels;

    SessionManagement session;
    /**
     * Bill id of the last tapped card, cast down from the model's long value.
     */
    int billId;
    private TableListHelper helper;
    SwipeRefreshLayout.OnRefreshListener refreshListener;

    private long mLastClickTime = 0;

    public static TableOrderListFragment getInstance(){
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_table_order_list,container,false);
        ButterKnife.bind(this, view);

        realm = Realm.getDefaultInstance();
        api = ApiClient.getClient().create(ApiService.class);
        session = CoreApplication.getInstance().getSession();

        helper = new TableListHelper(realm);
        tableOrderModels = new ArrayList<>();
        // A new view needs a new adapter bound to the new RecyclerView, so the first
        // setRecyclerView after this builds one.
        adapter = null;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Drag directions are 0 and the only swipe direction is LEFT, so cards can be swiped left
        // but never dragged.
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this, 1);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);

        // On first display the bill fetch also runs again from onResume, so it happens twice.
        getBillOrder();

        Tools.onCreateSwipeToRefresh(swipeLayout);

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getBillOrder's callback stops this spinner; getListTable never touches it.
                swipeLayout.setRefreshing(true);
                getBillOrder();
                getListTable();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);


        orderFast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fast-order flag is written to the session before the transaction screen
                // starts, so that screen can read it when it opens.
                session.setKeyIsFastOrder(1);
                Intent intent = new Intent(getActivity(), TableManagementTransaksiActivity.class);
                intent.putExtra("fromWhere",2);
                startActivity(intent);
            }
        });


        return view;
    }

    private void getListTable() {
        api.getTable(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewStoreId()).enqueue(new Callback<ListTableResponse>() {
            @Override
            public void onResponse(Call<ListTableResponse> call, Response<ListTableResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getResult().equalsIgnoreCase("ok")){
                        if(response.body().getTables()!=null){
                            realm.beginTransaction();
                            // Deleting and inserting in one transaction replaces the whole table
                            // list, so no table that the server dropped stays behind.
                            realm.delete(ListTable.class);
                            realm.insertOrUpdate(response.body().getTables());
                            realm.commitTransaction();

                            // Runs only after a successful write, so the table screen redraws from
                            // the new rows.
                            TableTransactionFragment.getInstance().setRefreh();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListTableResponse> call, Throwable t) {
                // A failed table fetch is only logged; the user sees nothing.
                t.printStackTrace();
            }
        });
    }

    private void getBillOrder() {
        api.getBill(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                "2",
                session.getKeyNewStoreId()).enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getResult().equalsIgnoreCase("ok")){
                        if(response.body().getBills()!=null){
                            realm.beginTransaction();
                            // insertOrUpdate only upserts, so bills missing from the response stay
                            // in Realm; local rows are removed only in doDelete.
                            realm.insertOrUpdate(response.body().getBills());
                            realm.commitTransaction();
                            setRecyclerView();
                        }
                        // Each branch clears the spinner only while the activity is alive and a
                        // refresh is showing.
                        if(getActivity()!=null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        if(getActivity()!=null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                        // On result "lg" the spinner is stopped and closeDay is called instead of
                        // reloading the list.
                        CoreApplication.getInstance().closeDay("inventory list");
                    }else {
                        if(getActivity()!=null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                        // The toast needs a context, so a detached fragment returns here.
                        if (getActivity() == null) return;
                        Toast.makeText(getContext(), getString(R.string.notavailable), Toast.LENGTH_SHORT).show();
                    }
                }else if(getActivity()!=null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                    showError();
                }
            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                t.printStackTrace();
                // Same rule as the HTTP error branch: only a failed pull-to-refresh shows the
                // error dialog.
                if(getActivity()!=null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                    showError();
                }
            }
        });
    }

    /**
     * Reloads the rows from Realm through helper.getOrderTableManagement, so it reflects local
     * writes even without a network call.
     */
    public void setRecyclerView(){

        tableOrderModels.clear();
        tableOrderModels.addAll(helper.getOrderTableManagement());

        // The adapter is built once per view; later calls only notify it of the reloaded rows.
        if (adapter == null) {
            adapter = new TableOrderCardAdapter(getActivity(), tableOrderModels,1, realm, new TableOrderCardAdapter.OnItemClickListener() {
                @Override
                public void onClick(TableOrderListModel model) {
                    billId = (int) model.getBill_id();
                    // The session keeps the opened bill so that later screens can read it without
                    // the intent extras.
                    session.setKeyOpenBill((int) model.getBill_id(), model.getPax_count(),
                            model.getTable_number(),model.getNote());
                    Intent intent = new Intent(getActivity(),TableOrderDetailActivity.class);
                    intent.putExtra("fromWhere", "fromOrder");
                    intent.putExtra("status", model.getStatus_order());
                    intent.putExtra("openBillId", billId);
                    intent.putExtra("openBillName", model.getCustomer_name());
                    intent.putExtra("openBillMeja", model.getTable_number());
                    intent.putExtra("openBillPax", model.getPax_count());
                    intent.putExtra("openBillPhone", model.getPhone());
                    intent.putExtra("openBillNotes", model.getNote());
                    intent.putExtra("openBillTableId", model.getTable_id());
                    // Keeps the text before the last 'T', for example "abcTdef" becomes "abc";
                    // bill_date must contain a 'T', because substring(0, -1) throws.
                    intent.putExtra("billDate", model.getBill_date().substring(0,model.getBill_date().lastIndexOf("T")));
                    intent.putExtra("billTime", model.getBill_time());
                    startActivity(intent);
                }
            });
            recyclerView.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs when the user comes back from the detail or transaction screens, so
        // changes made there show up.
        getBillOrder();
        getListTable();
    }


    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction, int position) {

        if (viewHolder instanceof TableOrderCardAdapter.ViewHolder) {

            // The bill id is read when the swipe happens, because the holder's position can change
            // while the dialog is open.
            final int id = (int) tableOrderModels.get(viewHolder.getAdapterPosition()).getBill_id();

            TableOrderListModel deletedItem = tableOrderModels.get(viewHolder.getAdapterPosition());
            int deletedIndex = viewHolder.getAdapterPosition();

            // While the dialog is open, the swiped card stays off screen until the user answers.
            new UniversalAlertDialog(getString(R.string.noticedelete) + "?",
                    R.drawable.ic_alert_new, Constant.YESNO_TYPE,getActivity(), new UniversalAlertDialog.onResponse() {
                @Override
                public void onTimeUp() {

                }

                @Override
                public void onNoClick(Dialog dialognew) {
                    dialognew.dismiss();
                    // Declining calls notifyDataSetChanged through setRecyclerView, which rebinds
                    // the swiped card back into place.
                    setRecyclerView();

                }

                @Override
                public void onYesClick(Dialog dialognew) {
                    // The card is removed only after the server confirms, so the request is sent
                    // before the dialog is dismissed.
                    doDelete(id, viewHolder);
                    dialognew.dismiss();
                }
            }).showDialog();

        }
    }

    /**
     * Cancels the order on the server first and changes Realm only after an "ok" result; the store
     * id is parsed to an int, so it must be numeric.
     */
    private void doDelete(int id,  final RecyclerView.ViewHolder viewHolder) {
        api.updateCancelOrder(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),id,
                Integer.parseInt(session.getKeyNewStoreId())).enqueue(new Callback<UpdateStatusResponse>() {
            @Override
            public void onResponse(final Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                if(response.isSuccessful()){
                    // Only "ok" continues; any other result or HTTP error rebinds the swiped card,
                    // shows the error dialog and leaves Realm unchanged.
                    if(response.body().getResult().equalsIgnoreCase("ok")){
                    }else{
                        setRecyclerView();
                        showError();
                        return;
                    }
                }else{
                    setRecyclerView();
                    showError();
                    return;
                }

                // The local Bill is looked up by bill_id and deleted only after the server
                // accepted the cancellation.
                Bill deletebillId = realm.where(Bill.class).equalTo("bill_id", id).findFirst();
                realm.beginTransaction();
                deletebillId.deleteFromRealm();
                realm.commitTransaction();
                // The Realm delete above runs even when the fragment is detached; only the success
                // dialog is skipped.
                if (getActivity() == null) return;
                new UniversalAlertDialog(getString(R.string.success),
                        R.drawable.ic_succes_withbg_new,Constant.DURATION_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    // Runs when the timed success dialog ends, so the card leaves the list only
                    // after the message was shown.
                    @Override
                    public void onTimeUp() {
                        // The position is read when the timer ends, then the fetches and
                        // setRecyclerView bring the list back in line with Realm and the server.
                        adapter.removeItem(viewHolder.getAdapterPosition());
                        getBillOrder();
                        getListTable();
                        setRecyclerView();

                    }
                }).showDialog();
            }

            @Override
            public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                setRecyclerView();
                showError();
            }
        });

    }


    /**
     * Shows a timed connection-error dialog whose callbacks do nothing; it is skipped when the
     * fragment has no activity.
     */
    public void showError(){
        if (getActivity() == null) return;
        new UniversalAlertDialog(getString(R.string.internetconnection),
                R.drawable.ic_caution_red, Constant.DURATION_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
            @Override
            public void onTimeUp() {

            }

            @Override
            public void onNoClick(Dialog dialog) {

            }

            @Override
            public void onYesClick(Dialog dialog) {

            }
        }).showDialog();
    }

}
