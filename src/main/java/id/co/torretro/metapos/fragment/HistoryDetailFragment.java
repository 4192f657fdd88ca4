/*
 * Shows the details of one past transaction, either an order looked up by its order id or a
 * completed sale looked up by its header id in the local Realm store. The host must let
 * onCreateView run first and then call updateReceipt, which saves the ids and the mode in fields,
 * fills the labels, sets which buttons show, and refills the shared journal list that the adapters
 * built in setRecyclerView display. When no journal rows exist locally, updateReceipt fetches them
 * from the API, stores them, and calls itself again with a higher loop count. The buttons open the
 * receipt, customer, scanner and refund screens. A scan result creates an order table and then
 * submits the order to it. A confirmed refund, or a confirmed status change on an order, calls
 * updateReceipt again with the saved fields. The fragment's Realm instance is opened in
 * onCreateView and closed in onDestroyView, and one progress dialog is shared by the network
 * calls.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.DialogAuthOwner;
import id.co.torretro.metapos.activity.HistoryCustomerActivity;
import id.co.torretro.metapos.activity.ReceiptActivity;
import id.co.torretro.metapos.activity.RefundActivity;
import id.co.torretro.metapos.activity.ScannerActivity;
import id.co.torretro.metapos.adapter.HistoryDetailAdapter;
import id.co.torretro.metapos.adapter.HistoryDetailCashierAdapter;
import id.co.torretro.metapos.adapter.HistorySplitPaymentAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.StickyHeaderDecor;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.JournalModel;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.CreateOrderTableResponse;
import id.co.torretro.metapos.rest.GeneralResponse;
import id.co.torretro.metapos.rest.GetTransactionResponse;
import id.co.torretro.metapos.rest.SubmitOrderInClass;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every Realm object held in the fields below comes from the Realm instance opened in
 * onCreateView, so it is only usable until onDestroyView closes that instance. Most of the state,
 * such as trxNo, order_id and mode, is written by updateReceipt. Click handlers and result
 * callbacks read that state later instead of taking it as parameters.
 */
public class HistoryDetailFragment extends Fragment {
    private RecyclerView recyclerView;
    private Button btnIssueReceipt, btnCustomer;
    private RelativeLayout llReceipt;
    private LinearLayout llNotSplit, llSplit;
    private TextView txtReceiptNumber, txtReceiptDateTime, txtChange;
    private TextView txtNoReceipt, labelChange, txtPayAmount, txtPayType;
    private TextView txtSubtotal, txtTotal, txtVATAmount, txtRefCode;
    private TextView txtDiscountCashier, txtDiscountTenant, txtDiscountCustom, txtTaxName, txtTaxValue, txtRewardRedeem, txtRewardEarnRedeem, txtStatus;
    private LinearLayout llDiscountCashier, llDiscountTenant, llDiscountCustom, llSubtotal, llVAT, llChange, llRewardRedeem, llRewardEarnRedeem, llRef;
    private RealmHelper helper;
    /**
     * Holds the text after "Sale" in the header's mobey description. It is only reassigned when
     * that split finds a second part, so otherwise it keeps the value from an earlier click, which
     * starts as "".
     */
    String receipt = "";
    /**
     * Set by updateReceipt from the header status ("S" makes it true). It chooses between the
     * single-payment panel and the split-payment list.
     */
    public boolean issplit = false;
    /**
     * Filled by updateReceipt in complete mode (header) or order mode (order). Either can be null
     * or no longer valid when a click arrives, which is why the handlers check isValid before
     * using them.
     */
    private Header header;
    private Order order;
    private HistoryDetailAdapter adapter;
    private HistoryDetailCashierAdapter adapterCashier;
    private HistorySplitPaymentAdapter adapterSplit;
    /**
     * The adapters are given this list object. The code always clears it and adds the rows back
     * with addAll, and never assigns a new list, so the reference handed over in setRecyclerView
     * stays current and notifyDataSetChanged redraws the new rows.
     */
    List<JournalModel> results = null;

    @BindView(R.id.txtTableNum)
    TextView txtTableNum;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtWaiter)
    TextView txtWaiter;

    @BindView(R.id.btnIssueRefund)
    Button btnIssueRefund;

    @BindView(R.id.txtAmountRefund)
    TextView txtAmountRefund;

    @BindView(R.id.txtReceiptRefund)
    TextView txtReceiptRefund;

    @BindView(R.id.txtReasonRefund)
    TextView txtReasonRefund;

    @BindView(R.id.txtRefundDateTime)
    TextView txtRefundDateTime;

    @BindView(R.id.cardRefund)
    CardView cardRefund;

    @BindView(R.id.rvPayment)
    RecyclerView rvPayment;

    @BindView(R.id.btnChangeStatus)
    Button btnChangeStatus;

    @BindView(R.id.btnScan)
    Button btnScan;

    /**
     * apiService is created once in onCreate. trxNo, order_id and mode only change when
     * updateReceipt runs. They start as 0, "" and 0.
     */
    ApiService apiService;
    SessionManagement session;
    private Realm realm;
    long trxNo = 0;
    String order_id = "";
    int mode = 0;

    /**
     * isSummary comes from a "summary" argument and keeps the refund button hidden in complete
     * mode. The progress dialog is shared by updateStatusJournalOrder and createOrderTable, and
     * dismissProgressDialog resets it to null.
     */
    boolean isSummary = false;
    boolean isCustomer = false;
    ProgressDialog progressDialog;
    StickyHeaderDecor decor;
    Unbinder unbinder;

    /**
     * Builds the API service once so every later call in this fragment can reuse it. It also tells
     * the host that this fragment takes part in the options menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // updateStatusJournalOrder and updateReceipt use this shared service. createOrderTable and
        // submitOrderInCard each build their own service.
        apiService = ApiClient.getClient().create(ApiService.class);
        setHasOptionsMenu(true);
    }

    /**
     * Inflates and binds the views and opens the Realm instance that every query here uses. It
     * reads the arguments, wires the buttons and builds the adapters. updateReceipt depends on
     * everything set up here, so it must not run before this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historydetail, container, false);
        unbinder = ButterKnife.bind(this, view);
        helper = new RealmHelper(getActivity());
        // The fragment's one long-lived Realm instance. onDestroyView closes it, and the header
        // and order objects read through it become invalid at that point.
        realm = Realm.getDefaultInstance();
        session = CoreApplication.getInstance().getSession();
        // Loaded with whatever trxNo holds now, which is 0 unless updateReceipt already ran.
        // setRecyclerView refills this list anyway before any adapter gets it.
        results = helper.getAllJournal(trxNo);
        toolbar.setVisibility(View.GONE);
        Bundle b = getArguments();

        // These views are found by hand, and the annotated fields above are bound by ButterKnife.
        // Both sets come from the same inflated layout.
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        txtSubtotal = view.findViewById(R.id.txtSubtotal);
        txtVATAmount = view.findViewById(R.id.VATAmount);
        txtTotal = view.findViewById(R.id.txtTotal);
        txtPayAmount = view.findViewById(R.id.txtPayAmount);
        txtPayType = view.findViewById(R.id.txtPayWith);
        llChange = view.findViewById(R.id.llChange);
        btnIssueReceipt = view.findViewById(R.id.btnIssueReceipt);
        txtReceiptNumber = view.findViewById(R.id.txtReceiptNumber);
        txtReceiptDateTime = view.findViewById(R.id.txtReceiptDateTime);
        llReceipt = view.findViewById(R.id.llReceipt);
        llNotSplit = view.findViewById(R.id.llNotSplit);
        llSplit = view.findViewById(R.id.llSplits);
        txtNoReceipt = view.findViewById(R.id.txtNoReceipt);
        txtChange = view.findViewById(R.id.txtChangeAmount);
        labelChange = view.findViewById(R.id.txtChange);
        txtDiscountCashier = view.findViewById(R.id.txtDiscountCashier);
        txtDiscountTenant = view.findViewById(R.id.txtDiscountTenant);
        txtDiscountCustom = view.findViewById(R.id.txtDiscountCustom);
        txtRefCode = view.findViewById(R.id.txtRefCode);
        txtTaxName = view.findViewById(R.id.txtTaxName);
        txtTaxValue = view.findViewById(R.id.txtTaxValue);
        txtRewardRedeem = view.findViewById(R.id.txtRewardRedeem);
        txtRewardEarnRedeem = view.findViewById(R.id.txtRewardEarnRedeem);
        txtStatus = view.findViewById(R.id.txtStatus);
        btnCustomer = view.findViewById(R.id.btnCustomer);

        llDiscountCashier = view.findViewById(R.id.llDiscountCashier);
        llDiscountTenant = view.findViewById(R.id.llDiscountTenant);
        llDiscountCustom = view.findViewById(R.id.llDiscountCustom);
        llSubtotal = view.findViewById(R.id.llSubTotal);
        llVAT = view.findViewById(R.id.llVAT);
        llRewardRedeem = view.findViewById(R.id.llRewardRedeem);
        llRewardEarnRedeem = view.findViewById(R.id.llRewardEarnRedeem);
        llRef = view.findViewById(R.id.llRef);
        // The receipt panel stays hidden until updateReceipt finds a matching order or header.
        llReceipt.setVisibility(View.GONE);
        // Only the presence of the "summary" key counts, and its value is ignored. In summary mode
        // the receipt and refund buttons are hidden, and isSummary keeps the refund button hidden
        // when updateReceipt runs later.
        if (b != null && b.containsKey("summary")) {
            btnIssueReceipt.setVisibility(View.GONE);
            btnIssueRefund.setVisibility(View.GONE);
            isSummary = true;
        }
        if (b != null) {
            // The customer flag also comes from key presence. This field is what gets passed back
            // into updateReceipt after a refund or a status change. The host's first call supplies
            // its own value.
            isCustomer = b.containsKey("customer");
        }
        rvPayment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Sends the receipt screen the transaction number and the pay type and receipt number
        // exactly as they are shown, so it relies on updateReceipt having filled those labels.
        btnIssueReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReceiptActivity.class);
                intent.putExtra("issue", 1);
                intent.putExtra("trxNo", trxNo);
                intent.putExtra("payType", txtPayType.getText().toString());
                intent.putExtra("receipt", txtReceiptNumber.getText().toString());
                // A header whose object is no longer valid in Realm is looked up again by
                // header_id = trxNo, so the click still works after the object it held went stale.
                if (!header.isValid()) {
                    header = realm.where(Header.class).equalTo("header_id", trxNo).findFirst();
                }
                // Only used when the header links to no other journal. For example, a description
                // "X Sale 42" splits into ["X ", " 42"], so receipt becomes " 42" with its leading
                // space. Any text after a second "Sale" is dropped.
                if (header.getLinkJournalId() == 0) {
                    String res[] = header.getMobeyDesc().split("Sale");
                    if (res.length > 1) {
                        receipt = res[1];
                    }
                }
                intent.putExtra("receiptMobey", receipt);
                startActivity(intent);
            }
        });
        btnCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), HistoryCustomerActivity.class);
                intent.putExtra("trxNo", trxNo);
                startActivity(intent);
            }
        });
        // Asks for confirmation first. The actual status update happens only in the dialog's Yes
        // handler.
        btnChangeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlert(getString(R.string.noticechangestatus), mode);

            }
        });
        // Request code 95 sends the scanned text to onActivityResult, which turns it into a table
        // id for createOrderTable.
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ScannerActivity.class);
                intent.putExtra("mode_scan", Constant.SCAN_CUSTOMER);
                startActivityForResult(intent, 95);
            }
        });
        setRecyclerView();
        return view;
    }

    /**
     * Shows a yes/no dialog. Yes posts the delivered status for the current record, No only closes
     * the dialog, and a timeout does nothing.
     */
    public void showAlert(String msg, int status) {
        UniversalAlertDialog universalAlertDialog = new UniversalAlertDialog(msg, R.drawable.ic_alert_new, Constant.YESNO_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
            @Override
            public void onYesClick(Dialog dialog) {
                // Each id falls back to 0 when its object is missing or no longer valid. In
                // complete mode the order id is normally 0, and in order mode the header id is
                // normally 0. The server call also receives the mode, which tells it which id to
                // act on.
                updateStatusJournalOrder(header != null && header.isValid() ? header.getHeader_id() : 0, order != null && order.isValid() ? order.getId() : 0);
                dialog.dismiss();
            }

            @Override
            public void onNoClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onTimeUp() {

            }
        });
        universalAlertDialog.showDialog();
    }

    /**
     * Asks the server to mark the current header or order as delivered. The local record is
     * changed only after the server answers "ok". The progress dialog is reused when one is still
     * held, and it is shown only while the activity is not finishing.
     */
    public void updateStatusJournalOrder(long headerId, long orderId) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        if (!getActivity().isFinishing())
            progressDialog.show();

        // The fragment's current mode is sent along with both ids, and PAYMENT_DELIVERED is the
        // requested new status.
        apiService.updateStatusJournalOrder(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewUserId(), mode,
                headerId, orderId, Constant.PAYMENT_DELIVERED).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // Every response dismisses the dialog. Only an "ok" result changes local data.
                // "lg" closes the day, and any other result changes nothing here.
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // Writes through a separate Realm instance of its own, which is closed
                        // after the commit. The fragment's own instance stays open.
                        final Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        // In order mode the Order is found by its numeric id field using the
                        // orderId parameter. A "refreshOrder" broadcast lets other screens reload,
                        // and updateReceipt is run again to redraw this one.
                        if (mode == Constant.PAYMENT_ORDER) {
                            Order orders = realm.where(Order.class).equalTo("id", orderId).findAll().first();
                            orders.setOrder_status(Constant.PAYMENT_DELIVERED);

                            Intent intent = new Intent("refreshOrder");
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            updateReceipt(trxNo, order_id, mode, 0, isCustomer);
                        } else {
                            // In complete mode the header is looked up by the trxNo field rather
                            // than the headerId parameter. The two match whenever updateReceipt
                            // has loaded that header.
                            Header header = realm.where(Header.class).equalTo("header_id", trxNo).findFirst();
                            header.setStatus_header(Constant.PAYMENT_DELIVERED);
                        }
                        realm.commitTransaction();
                        if (realm != null && !realm.isClosed())
                            realm.close();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("history");
                    }
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                dismissProgressDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Refills the journal list for trxNo and sets up the adapters. Each adapter is created on the
     * first call, and later calls only notify it. Any exception during the refill, for example
     * while results is still null, is printed and skipped, and the adapters are then built on the
     * list as it is.
     */
    public void setRecyclerView() {
        try {
            results.clear();
            results.addAll(helper.getAllJournal(trxNo));

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapterSplit == null) {
            // The split-payment list uses only the header's journals of type P or C. Each row that
            // is not "change" gets a running number, while change rows get none and do not advance
            // the count. For example, Cash, OVO and Change give the rows "#1 Cash", "#2 OVO", a
            // reference row, and "Change".
            RealmResults<Journal> list = realm.where(Journal.class).equalTo("header_id", trxNo).beginGroup().equalTo("JRSTYPE", "P").or().equalTo("JRSTYPE", "C").endGroup().findAll();
            ArrayList<JournalModel> splits = new ArrayList<>();
            // One empty raw list is shared by all rows as their add-ons.
            ArrayList addons = new ArrayList<>();
            int count = 1;
            for (int i = 0; i < list.size(); i++) {
                Journal journal = list.get(i);
                if (!journal.getVRDesc().equalsIgnoreCase("change")) {
                    splits.add(new JournalModel(journal.getVRItem(), "#" + count + " " + journal.getVRDesc(), (int) journal.getVRQty(), 0.0, 0.0, 0.0, 0.0, "0", addons, journal.getVRPrice(), journal.getVRItem2(), journal.getNotes(), journal.getOrder_table_id()));

                    count++;
                } else {
                    splits.add(new JournalModel(journal.getVRItem(), journal.getVRDesc(), (int) journal.getVRQty(), 0.0, 0.0, 0.0, 0.0, "0", addons, journal.getVRPrice(), journal.getVRItem2(), journal.getNotes(), journal.getOrder_table_id()));
                }

                // Every payment other than an exact cash or change match gets an extra
                // reference-number row. For OVO that row holds the merchantInvoice from the
                // transactionRequestData object in the notes JSON. For other methods it holds the
                // notes as they are.
                if (!journal.getVRDesc().equalsIgnoreCase("cash") && !journal.getVRDesc().equalsIgnoreCase("change")) {
                    if (journal.getVRDesc().equalsIgnoreCase("ovo")) {
                        String referce = "";
                        try {
                            JSONObject jsonObject = new JSONObject(journal.getNotes());
                            JSONObject jsonReq = jsonObject.getJSONObject("transactionRequestData");
                            referce = jsonReq.getString("merchantInvoice");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        splits.add(new JournalModel(journal.getVRItem(), getString(R.string.content_historydetail_txtrefno), (int) journal.getVRQty(), 0.0, 0.0, 0.0, 0.0, "0", addons, journal.getVRPrice(), journal.getVRItem2(), referce, journal.getOrder_table_id()));
                    } else {
                        splits.add(new JournalModel(journal.getVRItem(), getString(R.string.content_historydetail_txtrefno), (int) journal.getVRQty(), 0.0, 0.0, 0.0, 0.0, "0", addons, journal.getVRPrice(), journal.getVRItem2(), journal.getNotes(), journal.getOrder_table_id()));
                    }
                }

            }
            adapterSplit = new HistorySplitPaymentAdapter(getActivity(), splits);
            rvPayment.setAdapter(adapterSplit);

        } else {
            adapterSplit.notifyDataSetChanged();
        }
        // Cashiers working with table management get the cashier adapter with sticky headers, and
        // everyone else gets the plain adapter. Only one of the two is created, and updateReceipt
        // relies on that when it notifies whichever one is not null.
        if (session.getData("NewUserRole").toString().equals(Constant.ROLE_CASHIER + "") && session.getKeyIsTableManagement() == 1) {
            if (adapterCashier == null) {
                adapterCashier = new HistoryDetailCashierAdapter(getActivity(), results);
                recyclerView.setAdapter(adapterCashier);

                decor = new StickyHeaderDecor(adapterCashier);
                recyclerView.addItemDecoration(decor);

                // The header cache is cleared on every full data change, so the sticky headers are
                // worked out again from the refilled list.
                adapterCashier.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        decor.clearHeaderCache();
                    }
                });
            } else {
                adapterCashier.notifyDataSetChanged();
            }
        } else {
            if (adapter == null) {
                adapter = new HistoryDetailAdapter(getActivity(), results);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Closes the Realm instance opened in onCreateView before the views are unbound. Any header or
     * order read through it is unusable afterwards.
     */
    @Override
    public void onDestroyView() {
        if (realm != null && !realm.isClosed())
            realm.close();
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Request 200 is the refund flow. Request 95 is the scanner started by btnScan.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a confirmed refund the button is disabled at once and the screen is rebuilt from
        // the saved fields with the loop count reset to 0. A refund result other than OK does
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            btnIssueRefund.setEnabled(false);

            updateReceipt(trxNo, order_id, mode, 0, isCustomer);
        } else if (requestCode == 95) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("content");
                if (result.contains("http")) {
                    String[] tags = data.getStringExtra("content").split("!");
                    result = tags[tags.length - 1];
                }
                createOrderTable(result);
            }
        }
    }

    /**
     * Does nothing while the activity is gone or finishing. The field is set to null only when the
     * dialog was showing, so a dialog that was created but never shown is kept for reuse.
     */
    public void dismissProgressDialog() {
        if (getActivity() == null || getActivity().isFinishing())
            return;

        if (progressDialog != null && progressDialog.isShowing()) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Creates an order table for the scanned table id with the current date and time. On "ok" it
     * goes straight on to submitOrderInCard and leaves the dialog up for that second call, which
     * dismisses it. "ng" shows the server's message. Any other result closes the day.
     */
    private void createOrderTable(String tableId) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressDialog.show();
        }
        ApiService service = ApiClient.getClient().create(ApiService.class);
        service.createOrderTable(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewUserId()), tableId, Util.getDate(), Util.getTime(), 0, session.getKeyEventId()).enqueue(new Callback<CreateOrderTableResponse>() {
            @Override
            public void onResponse(Call<CreateOrderTableResponse> call, Response<CreateOrderTableResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // order_id must be numeric text here, because Integer.parseInt throws on
                        // anything else.
                        submitOrderInCard(Integer.parseInt(order_id), response.body().getOrder_table().getOrder_table_id());
                    } else if (response.body().getResult().equalsIgnoreCase("ng")) {
                        dismissProgressDialog();
                        Tools.alert(getActivity(), "Notice", response.body().getMessage());
                    } else {
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("receipt");
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateOrderTableResponse> call, Throwable t) {
                dismissProgressDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Attaches the order to the newly created table and always dismisses the shared dialog when a
     * response arrives. On "ok" it saves the returned table name on the fragment's order object,
     * hides the scan button so the order cannot be placed twice, and broadcasts "refreshOrder".
     * "ng" shows the server's message, and any other result closes the day.
     */
    public void submitOrderInCard(int orderId, int orderTableId) {
        ApiService service = ApiClient.getClient().create(ApiService.class);
        service.submitOrderinCard(session.getKeyNewUserCode(), session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewUserId()), orderId, orderTableId).enqueue(new Callback<SubmitOrderInClass>() {
            @Override
            public void onResponse(Call<SubmitOrderInClass> call, Response<SubmitOrderInClass> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // Uses the fragment's Realm instance and the order loaded by
                        // updateReceipt. The scan button is only visible for an order in order
                        // mode, so order has been set by the time this runs.
                        realm.beginTransaction();
                        order.setTable_name(response.body().getTable_name());
                        realm.commitTransaction();
                        Toast.makeText(getActivity(), getString(R.string.noticesubmitordercard), Toast.LENGTH_SHORT).show();
                        btnScan.setVisibility(View.GONE);
                        Intent intent = new Intent("refreshOrder");
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    } else if (response.body().getResult().equalsIgnoreCase("ng")) {
                        Tools.alert(getActivity(), getString(R.string.notice), response.body().getMessage());
                    } else {
                        CoreApplication.getInstance().closeDay("receipt");
                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitOrderInClass> call, Throwable t) {
                dismissProgressDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Draws the whole screen for one record and saves trxNo, orderId and mode in fields for the
     * click handlers and result callbacks. loop counts remote fetches. Each time the local journal
     * list comes back empty while loop is below 2, the rows are fetched, stored, and this method
     * runs again with loop + 1. Starting from 0, that allows at most two fetches before an empty
     * list is shown.
     */
    public void updateReceipt(long trxNo, String orderId, int mode, int loop, boolean isCustomer) {
        this.trxNo = trxNo;
        this.mode = mode;
        this.order_id = orderId;
        // Order mode looks the order up by its order_id string, not by the numeric id used in
        // updateStatusJournalOrder. The record is drawn only while the fragment is attached,
        // because getString needs a context.
        if (mode == Constant.PAYMENT_ORDER) {
            btnCustomer.setVisibility(View.GONE);
            btnIssueReceipt.setVisibility(View.GONE);
            order = realm.where(Order.class).equalTo("order_id", orderId).findFirst();
            if (order != null && order.isValid() && isAdded()) {
                // The three action buttons are hidden first and then shown by status. A pending
                // order with no table yet shows only Scan. A paid order shows Change Status, and
                // shows Refund too when the customer flag is set. Every other status shows none of
                // them.
                btnScan.setVisibility(View.GONE);
                btnChangeStatus.setVisibility(View.GONE);
                btnIssueRefund.setVisibility(View.GONE);
                if (order.getOrder_status() == Constant.PAYMENT_PENDING) {
                    if (order.getTable_name() == null) {
                        btnScan.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (order.getOrder_status() == Constant.PAYMENT_OK) {
                        btnChangeStatus.setVisibility(View.VISIBLE);
                        if (isCustomer) {
                            btnIssueRefund.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Tenant cashiers go through the owner authorisation screen, and all other roles
                // go straight to the refund screen. Both receive the same extras and return to
                // onActivityResult with request 200.
                btnIssueRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (order != null && order.isValid()) {
                            if (session.getKeyNewUserRole().equals(Constant.ROLE_CSHR_TENANT + "")) {
                                Intent intent = new Intent(getActivity(), DialogAuthOwner.class);
                                intent.putExtra("amount", order.getAmount());
                                intent.putExtra("orderId", order.getOrder_id());
                                intent.putExtra("receiptNo", order.getReceiptNumber());
                                intent.putExtra("rowCount", order.getTotalItem());
                                intent.putExtra("mode", mode);
                                intent.putExtra("mobeydesc", order.getMobeyDesc());
                                intent.putExtra("journalid", order.getJournalId());
                                startActivityForResult(intent, 200);
                            } else {
                                Intent intent = new Intent(getActivity(), RefundActivity.class);
                                intent.putExtra("amount", order.getAmount());
                                intent.putExtra("orderId", order.getOrder_id());
                                intent.putExtra("receiptNo", order.getReceiptNumber());
                                intent.putExtra("rowCount", order.getTotalItem());
                                intent.putExtra("mode", mode);
                                intent.putExtra("mobeydesc", order.getMobeyDesc());
                                intent.putExtra("journalid", order.getJournalId());
                                startActivityForResult(intent, 200);
                            }
                        }
                    }
                });
                // The title is "Order #<id>", with " - <table>" added once a table name has been
                // set.
                if (order.getTable_name() == null)
                    txtReceiptNumber.setText(getString(R.string.order) + " #" + order.getOrder_id());
                else
                    txtReceiptNumber.setText(getString(R.string.order) + " #" + order.getOrder_id() + " - " + order.getTable_name());
                // trim and substring(0, 5) keep hours and minutes, so "14:05:33" shows as "14:05".
                // The time text must be at least five characters long.
                txtReceiptDateTime.setText(getString(R.string.datetime) + " : " +
                        Util.formatDateReceipt(Util.getDateFromString(order.getVRDate())) + " " +
                        order.getVRTime().trim().substring(0, 5));

                // The pattern has grouping and no decimals, and it uses the device locale's
                // separators. An amount of 1234567.6 rounds to 1,234,568 in an English locale and
                // shows as 1.234.568 in an Indonesian one.
                final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);

                DecimalFormat formatter = new DecimalFormat("#,###,###", symbols);
                txtTotal.setText("Rp. " + formatter.format(order.getAmount()));
                // An order shows only its total. The VAT row is reused below to show the receipt
                // number, and only once the order is paid or delivered.
                llSubtotal.setVisibility(View.GONE);
                llDiscountCashier.setVisibility(View.GONE);
                llDiscountTenant.setVisibility(View.GONE);
                llDiscountCustom.setVisibility(View.GONE);
                llVAT.setVisibility(View.GONE);
                llChange.setVisibility(View.GONE);

                if (order.getOrder_status() == Constant.PAYMENT_OK || order.getOrder_status() == Constant.PAYMENT_DELIVERED) {
                    txtTaxName.setText(getString(R.string.receipt));
                    if (order.getReceiptNumber() != null)
                        txtTaxValue.setText(Tools.formatReceiptNumber(order.getReceiptNumber()));
                    else
                        txtTaxValue.setText("Not Loaded");
                    llVAT.setVisibility(View.VISIBLE);
                }

                // Any status other than pending, delivered, cancel-refund or cancel-cashier is
                // shown as paid. The pay-with row is relabelled so that it shows this status.
                txtPayAmount.setText(order.getOrder_status() == Constant.PAYMENT_PENDING ? getString(R.string.waitingpayment) : order.getOrder_status() == Constant.PAYMENT_DELIVERED ? "Delivered" : order.getOrder_status() == Constant.PAYMENT_CANCEL_REFUND ? getString(R.string.cancelrefund) : order.getOrder_status() == Constant.PAYMENT_CANCEL_CASHIER ? getString(R.string.cancelcashier) : getString(R.string.paid));
                txtPayType.setText(getString(R.string.statuspem));

                results.clear();
                // An order's journal rows are read by order id. A remote fetch uses the
                // PAYMENT_ORDER_2 type and passes the saved order_id.
                results.addAll(helper.getAllJournalByOrder(orderId));
                if (results.size() < 1 && loop < 2) {
                    apiService.GetTransaction(session.getKeyNewUserId(), session.getKeyNewUserCode(), session.getKeyNewUserToken(), String.valueOf(trxNo), Constant.PAYMENT_ORDER_2, order_id).enqueue(new Callback<GetTransactionResponse>() {
                        @Override
                        public void onResponse(Call<GetTransactionResponse> call, Response<GetTransactionResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getResult().equalsIgnoreCase("ok")) {
                                    // The callback uses a Realm instance of its own for the async
                                    // write. It is closed in onSuccess after the recursive call
                                    // has redrawn the screen. If the write fails, onSuccess never
                                    // runs and this instance is not closed here.
                                    final Realm realm = Realm.getDefaultInstance();
                                    final List<Journal> journalDetail = response.body().getJournalDetail();
                                    for (Journal journal : journalDetail) {
                                        // Rows coming from the server are marked as synced before
                                        // they are stored locally.
                                        journal.setSync(true);
                                    }
                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.copyToRealmOrUpdate(journalDetail);
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            updateReceipt(trxNo, orderId, mode, loop + 1, isCustomer);
                                            if (realm != null && !realm.isClosed())
                                                realm.close();
                                        }
                                    });
                                } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                    CoreApplication.getInstance().closeDay("history detail");
                                } else {
                                    // For any other result the empty list is redrawn. A network
                                    // failure is only logged, so the list stays empty.
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        if (adapterCashier != null) {
                                            adapterCashier.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetTransactionResponse> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
                } else {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (adapterCashier != null) {
                            adapterCashier.notifyDataSetChanged();
                        }
                    }
                }

                llReceipt.setVisibility(View.VISIBLE);
                txtNoReceipt.setVisibility(View.GONE);
                // Asks the host activity to rebuild its options menu now that the order has been
                // loaded.
                getActivity().invalidateOptionsMenu();
            } else {
                // No matching order, or a fragment that is no longer attached, leaves only the "no
                // receipt" text.
                llReceipt.setVisibility(View.GONE);
                txtNoReceipt.setVisibility(View.VISIBLE);
            }
        } else if (mode == Constant.PAYMENT_COMPLETE) {
            // Complete mode loads the sale header whose header_id equals trxNo. The same
            // attached-and-valid check as in order mode guards the drawing.
            header = realm.where(Header.class).equalTo("header_id", trxNo).findFirst();
            if (header != null && header.isValid() && isAdded()) {
                if (header.getStatus().equals("S")) {
                    issplit = true;
                    llNotSplit.setVisibility(View.GONE);
                    llSplit.setVisibility(View.VISIBLE);
                } else {
                    issplit = false;
                    llNotSplit.setVisibility(View.VISIBLE);
                    llSplit.setVisibility(View.GONE);
                }
                // The Delivered label and the Change Status button are only made visible in this
                // branch, never hidden. The button appears when the sale has no cashier set (null
                // or "0") and its status is paid.
                if (header.getStatus_header() == Constant.PAYMENT_DELIVERED) {
                    txtStatus.setVisibility(View.VISIBLE);
                    txtStatus.setText("Delivered");
                }
                if ((header.getVRCashier() == null || header.getVRCashier().equals("0")) && header.getStatus_header() == Constant.PAYMENT_OK) {
                    btnChangeStatus.setVisibility(View.VISIBLE);
                }

                txtReceiptNumber.setText(getString(R.string.receipt) + " #" + Tools.formatReceiptNumber(header.getReceiptNumber()));
                txtReceiptDateTime.setText(getString(R.string.datetime) + " : " +
                        Util.formatDateReceipt(Util.getDateFromString(header.getVRDate())) + " " +
                        header.getVRTime().trim().substring(0, 5));

                // Table number and waiter are only handled outside events (event id 0). A header
                // with no table number hides both.
                if (session.getKeyEventId() == 0) {
                    if (header.getVRTableNum() == null || header.getVRTableNum().isEmpty()) {
                        txtTableNum.setVisibility(View.GONE);
                        txtWaiter.setVisibility(View.GONE);
                    } else {
                        txtTableNum.setVisibility(View.VISIBLE);
                        txtTableNum.setText(getString(R.string.meja) + " " + header.getVRTableNum());
                        txtWaiter.setText("Waiter : " + header.getVRServer());
                        txtWaiter.setVisibility(View.VISIBLE);
                    }
                }

                final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);

                DecimalFormat formatter = new DecimalFormat("#,###,###", symbols);
                txtTotal.setText("Rp. " + formatter.format(header.getTotal()));

                double subtotal = header.getSubtotal();

                txtSubtotal.setText("Rp. " + formatter.format(subtotal));

                // The VAT row is shown only for a nonzero amount, and its name and value come from
                // the helper. The same amount is also written to the separate VAT label.
                if (helper.getVATAmount(trxNo) == 0.0) {
                    llVAT.setVisibility(View.GONE);
                } else {
                    llVAT.setVisibility(View.VISIBLE);
                    txtTaxName.setText(helper.getTaxName(trxNo));
                    txtTaxValue.setText("Rp. " + formatter.format(helper.getVATAmount(trxNo)));
                    txtVATAmount.setText("Rp. " + formatter.format(helper.getVATAmount(trxNo)));
                }
                // Each discount and reward row is shown only when its helper amount is above zero.
                // The texts below are set either way, each with a "-Rp. " prefix.
                if (helper.getDiscountCashier(trxNo) > 0) {
                    llDiscountCashier.setVisibility(View.VISIBLE);
                } else {
                    llDiscountCashier.setVisibility(View.GONE);
                }

                if (helper.getDiscountTenant(trxNo) > 0) {
                    llDiscountTenant.setVisibility(View.VISIBLE);
                } else {
                    llDiscountTenant.setVisibility(View.GONE);
                }

                if (helper.getDiscountExtra(trxNo) > 0) {
                    llDiscountCustom.setVisibility(View.VISIBLE);
                } else {
                    llDiscountCustom.setVisibility(View.GONE);
                }

                if (helper.getRedeemReward(trxNo) > 0) {
                    llRewardRedeem.setVisibility(View.VISIBLE);
                } else {
                    llRewardRedeem.setVisibility(View.GONE);
                }

                if (helper.getEarnRedeemReward(trxNo) > 0) {
                    llRewardEarnRedeem.setVisibility(View.VISIBLE);
                } else {
                    llRewardEarnRedeem.setVisibility(View.GONE);
                }

                txtDiscountCashier.setText("-Rp. " + formatter.format(helper.getDiscountCashier(trxNo)));
                txtDiscountTenant.setText("-Rp. " + formatter.format(helper.getDiscountTenant(trxNo)));
                txtDiscountCustom.setText("-Rp. " + formatter.format(helper.getDiscountExtra(trxNo)));
                txtRewardRedeem.setText("-Rp. " + formatter.format(helper.getRedeemReward(trxNo)));
                txtRewardEarnRedeem.setText("-Rp. " + formatter.format(helper.getEarnRedeemReward(trxNo)));

                // The customer button is hidden when there is neither a merchant id nor a customer
                // name. Otherwise it shows the name.
                if (header.getCustMerchantID() == 0 && (header.getCustomerName() == null || header.getCustomerName().isEmpty())) {
                    btnCustomer.setVisibility(View.GONE);
                } else {
                    btnCustomer.setVisibility(View.VISIBLE);
                    btnCustomer.setText(header.getCustomerName());
                }
                if (!issplit) {
                    // The payment summary is read as type#paid#change. For example,
                    // "Cash#50000#2500" shows Cash, Rp. 50,000 and change Rp. 2,500 in an English
                    // locale. A missing part leaves its label as it was.
                    String[] paySummary = helper.getPayment(trxNo).split("#");
                    if (paySummary.length > 2) {
                        Double change = Double.parseDouble(paySummary[2]);
                        txtChange.setText("Rp. " + formatter.format(change));
                    }

                    if (paySummary.length > 1) {
                        Double pay = Double.parseDouble(paySummary[1]);
                        txtPayAmount.setText("Rp. " + formatter.format(pay));
                    }

                    if (paySummary.length > 0) {
                        txtPayType.setText(paySummary[0]);
                    }


                    // Zero change formats to exactly "Rp. 0", so checking the label text is enough
                    // to hide the change row.
                    if (txtChange.getText().toString().equals("Rp. 0")) {
                        llChange.setVisibility(View.GONE);
                    } else {
                        llChange.setVisibility(View.VISIBLE);
                    }

                    if (!txtPayType.getText().toString().equalsIgnoreCase("cash")) {
                        llRef.setVisibility(View.VISIBLE);
                        if (txtPayType.getText().toString().contains("OVO")) {
                            // The description is parsed as a map written out as text. Braces are
                            // removed, the text is split on commas and then on "=". A part whose
                            // key contains transactionRequestData carries a nested pair, so its
                            // second and third pieces become the key and value. For example,
                            // "{a=1, transactionRequestData={merchantInvoice=INV9}}" yields
                            // merchantInvoice → INV9. Every part must contain an "=", or the index
                            // access throws.
                            String[] data = header.getMobeyDesc().replace("{", "").replace("}", "").split(",");
                            Map<String, String> map = new HashMap<>();
                            for (String kvs : data) {
                                String[] kv = kvs.split("=");
                                if (kv[0].trim().contains("transactionRequestData")) {
                                    map.put(kv[1].trim(), kv[2].trim());
                                } else {
                                    map.put(kv[0].trim(), kv[1].trim());
                                }
                            }
                            txtRefCode.setText(map.get("merchantInvoice"));
                        } else {
                            // Non-cash payments other than OVO take their reference from the
                            // header's stored reference receipt.
                            txtRefCode.setText(header.getRefReceipt());
                        }
                    } else {
                        llRef.setVisibility(View.GONE);
                    }
                } else {
                    // Rebuilds the split-payment list for this header on every call, replacing the
                    // adapter made in setRecyclerView. The order and numbering are the same as
                    // there, but "cash" and "ovo" are matched anywhere in the lowercased
                    // description rather than as exact words. So "Debit Cash" gets no reference
                    // row, and "OVO Pay" is read as OVO.
                    Header headerFs = realm.where(Header.class).equalTo("header_id", trxNo).findFirst();
                    if (headerFs != null) {
                        RealmResults<Journal> list = realm.where(Journal.class).equalTo("header_id", trxNo).beginGroup().equalTo("JRSTYPE", "P").or().equalTo("JRSTYPE", "C").endGroup().findAll();
                        ArrayList<JournalModel> splits = new ArrayList<>();
                        ArrayList addons = new ArrayList<>();
                        int count = 1;
                        for (int i = 0; i < list.size(); i++) {
                            Journal journal = list.get(i);
                            if (!journal.getVRDesc().equalsIgnoreCase("change")) {
                                splits.add(new JournalModel(journal.getVRItem(), "#" + count + " " + journal.getVRDesc(), (int) journal.getVRQty(), 0.0, 0.0, 0.0, 0.0, "0", addons, journal.getVRPrice(), journal.getVRItem2(), journal.getNotes(), journal.getOrder_table_id()));
                                count++;
                            } else {
                                splits.add(new JournalModel(journal.getVRItem(), journal.getVRDesc(), (int) journal.getVRQty(), 0.0, 0.0, 0.0, 0.0, "0", addons, journal.getVRPrice(), journal.getVRItem2(), journal.getNotes(), journal.getOrder_table_id()));
                            }
                            if (!journal.getVRDesc().toLowerCase().contains("cash") && !journal.getVRDesc().equalsIgnoreCase("change")) {
                                if (journal.getVRDesc().toLowerCase().contains("ovo")) {
                                    String referce = "";
                                    try {
                                        JSONObject jsonObject = new JSONObject(journal.getNotes());
                                        JSONObject jsonReq = jsonObject.getJSONObject("transactionRequestData");
                                        referce = jsonReq.getString("merchantInvoice");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    splits.add(new JournalModel(journal.getVRItem(), getString(R.string.content_historydetail_txtrefno), (int) journal.getVRQty(), 0.0, 0.0, 0.0, 0.0, "0", addons, journal.getVRPrice(), journal.getVRItem2(), referce, journal.getOrder_table_id()));
                                } else {
                                    splits.add(new JournalModel(journal.getVRItem(), getString(R.string.content_historydetail_txtrefno), (int) journal.getVRQty(), 0.0, 0.0, 0.0, 0.0, "0", addons, journal.getVRPrice(), journal.getVRItem2(), journal.getNotes(), journal.getOrder_table_id()));
                                }
                            }
                        }
                        adapterSplit = new HistorySplitPaymentAdapter(getActivity(), splits);
                        rvPayment.setAdapter(adapterSplit);
                    }
                }

                String role = session.getKeyNewUserRole();

                // During an event, refund is offered only for tenant-side transactions, or for
                // central ones when the user is a cashier. Outside events it is offered to
                // everyone. In both cases summary mode hides it.
                if (session.getKeyEventId() != 0) {
                    if (session.getKeyEventTransaction().equalsIgnoreCase("tenant") || (session.getKeyEventTransaction().equalsIgnoreCase("central") && role.equals(Constant.ROLE_CASHIER + ""))) {
                        if (!isSummary) {
                            btnIssueRefund.setVisibility(View.VISIBLE);
                        } else {
                            btnIssueRefund.setVisibility(View.GONE);
                        }
                    } else {
                        btnIssueRefund.setVisibility(View.GONE);
                    }
                } else {
                    if (!isSummary) {
                        btnIssueRefund.setVisibility(View.VISIBLE);
                    } else {
                        btnIssueRefund.setVisibility(View.GONE);
                    }
                }

                // A sale that has an offline copy, or that has been settled, cannot be refunded. A
                // sale is treated as already refunded when another header links back to it through
                // linkJournalId. Refund is then disabled, and the refund card shows that header's
                // receipt, time, amount and reason.
                HeaderOffline headeroffline = realm.where(HeaderOffline.class).equalTo("receiptNumber", header.getReceiptNumber()).findFirst();

                Header headerLink = realm.where(Header.class).equalTo("linkJournalId", header.getHeader_id()).findFirst();
                if (headerLink != null) {
                    btnIssueRefund.setEnabled(false);
                    if (headerLink.isValid()) {
                        txtReceiptRefund.setText(getString(R.string.refund) + " # " + Tools.formatReceiptNumber(headerLink.getReceiptNumber()));
                        txtRefundDateTime.setText(getString(R.string.datetime) + " : " +
                                Util.formatDateReceipt(Util.getDateFromString(headerLink.getVRDate())) + " " +
                                headerLink.getVRTime().trim().substring(0, 5));
                        txtAmountRefund.setText("Rp. " + formatter.format(headerLink.getTotal()));
                        txtReasonRefund.setText(headerLink.getReason());
                        cardRefund.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnIssueRefund.setEnabled(header.getSettlement_id() == 0 && headeroffline == null);
                    cardRefund.setVisibility(View.GONE);
                }

                // Same split as in order mode. Tenant cashiers need owner authorisation first,
                // both paths send the sale's amounts and ids, and the result comes back as request
                // 200.
                btnIssueRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (header != null && header.isValid()) {

                            if (session.getKeyNewUserRole().equals(Constant.ROLE_CSHR_TENANT + "")) {
                                Intent intent = new Intent(getActivity(), DialogAuthOwner.class);
                                intent.putExtra("amount", header.getTotal());
                                intent.putExtra("journalId", header.getHeader_id());
                                intent.putExtra("subtotal", header.getSubtotal());
                                intent.putExtra("point", header.getPointEarn());
                                intent.putExtra("receiptNo", header.getReceiptNumber());
                                intent.putExtra("rowCount", header.getRowcount());
                                intent.putExtra("mode", mode);
                                intent.putExtra("trxType", header.getStatus());
                                intent.putExtra("mobeydesc", header.getMobeyDesc());
                                startActivityForResult(intent, 200);
                            } else {
                                Intent intent = new Intent(getActivity(), RefundActivity.class);
                                intent.putExtra("amount", header.getTotal());
                                intent.putExtra("journalId", header.getHeader_id());
                                intent.putExtra("subtotal", header.getSubtotal());
                                intent.putExtra("point", header.getPointEarn());
                                intent.putExtra("receiptNo", header.getReceiptNumber());
                                intent.putExtra("rowCount", header.getRowcount());
                                intent.putExtra("mode", mode);
                                intent.putExtra("trxType", header.getStatus());
                                intent.putExtra("mobeydesc", header.getMobeyDesc());
                                startActivityForResult(intent, 200);
                            }
                        }
                    }
                });

                results.clear();
                // A sale's journal rows are read by header id. A remote fetch uses the
                // PAYMENT_ORDER type and writes through the fragment's own Realm instance, which
                // is already open on this thread.
                results.addAll(helper.getAllJournal(trxNo));

                if (results.size() < 1 && loop < 2) {
                    apiService.GetTransaction(session.getKeyNewUserId(), session.getKeyNewUserCode(), session.getKeyNewUserToken(), String.valueOf(trxNo), Constant.PAYMENT_ORDER, order_id).enqueue(new Callback<GetTransactionResponse>() {
                        @Override
                        public void onResponse(Call<GetTransactionResponse> call, Response<GetTransactionResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getResult().equalsIgnoreCase("ok")) {
                                    final List<Journal> journalDetail = response.body().getJournalDetail();
                                    for (Journal journal : journalDetail) {
                                        journal.setSync(true);
                                    }
                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.copyToRealmOrUpdate(journalDetail);
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            // Redraws the current list right away and then runs
                                            // the method again with loop + 1. That second run
                                            // refills the list from the rows just stored, or
                                            // fetches once more if it is still empty and loop
                                            // allows.
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                if (adapterCashier != null) {
                                                    adapterCashier.notifyDataSetChanged();
                                                }
                                            }
                                            updateReceipt(trxNo, orderId, mode, loop + 1, isCustomer);
                                        }
                                    });
                                } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                    CoreApplication.getInstance().closeDay("history detail 2");
                                } else {
                                    // For results other than "ok" or "lg" the empty list is
                                    // redrawn. A network failure is only logged.
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        if (adapterCashier != null) {
                                            adapterCashier.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetTransactionResponse> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
                } else {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (adapterCashier != null) {
                            adapterCashier.notifyDataSetChanged();
                        }
                    }
                }

                llReceipt.setVisibility(View.VISIBLE);
                txtNoReceipt.setVisibility(View.GONE);
            } else {
                // A missing header, or a fragment that is no longer attached, leaves only the "no
                // receipt" text.
                llReceipt.setVisibility(View.GONE);
                txtNoReceipt.setVisibility(View.VISIBLE);
            }
        }
    }
}
