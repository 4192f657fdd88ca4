/*
 * Shows the settlement details of one finished shift and prints a settlement receipt on whichever
 * printer the session selects. onCreate clears stored cash flows, loads the shift from the static
 * Id, prepares an Epson, Star or Bluetooth-driver printer according to the user's role and session
 * settings, and fills the summary views. getCashFlowHistory runs from onCreate and onResume; it
 * fetches the shift's cash flows with Retrofit, stores them in Realm and sets the shared totals
 * cashInSum, cashOutSum, netSales and systemReceived. A print press reaches endShift either
 * directly or after the Bluetooth driver connects. Every print path turns the JSON from
 * createJSONFromResult into a ReceiptSettlement with Gson before handing it to a receipt builder,
 * so the printed totals are those of the last completed fetch.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.gson.Gson;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.CashFlowHistoryAdapter;
import id.co.torretro.metapos.adapter.CashOutHistoryAdapter;
import id.co.torretro.metapos.adapter.HistoryRefundAdapter;
import id.co.torretro.metapos.adapter.HistorySalesAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.ESCUtil;
import id.co.torretro.metapos.helper.ShowMsg;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.PrinterModel;
import id.co.torretro.metapos.models.realm.CashFlow;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.ShiftHistory;
import id.co.torretro.metapos.printer.CashDrawerFunctions;
import id.co.torretro.metapos.printer.Communication;
import id.co.torretro.metapos.printer.Printer;
import id.co.torretro.metapos.printer.PrinterSetting;
import id.co.torretro.metapos.printer.ReceiptBPFunctionSettlement;
import id.co.torretro.metapos.printer.ReceiptBWFunctionSettlement;
import id.co.torretro.metapos.printer.ReceiptEpsonFunctionSettlement;
import id.co.torretro.metapos.printer.ReceiptFunctionsSettlement;
import id.co.torretro.metapos.printer.ReceiptSettlement;
import id.co.torretro.metapos.realm.Payment;
import id.co.torretro.metapos.realm.ShiftHistoryHelper;
import id.co.torretro.metapos.realm.ShiftHistoryNew;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.CashFlowResponse;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bound views are filled from one ShiftHistoryNew record. Implementing ReceiveListener lets the
 * Epson printer object report finished jobs back through onPtrReceive, which then shows warnings
 * and disconnects.
 */
public class ShiftHistoryDetailActivity extends BaseActivity implements ReceiveListener{
    @BindView(R.id.back_path)
    LinearLayout backPath;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvCashierSHD)
    TextView cashier;
    @BindView(R.id.tvStartDateSHD)
    TextView startDate;
    @BindView(R.id.tvEndDateSHD)
    TextView endDate;
    @BindView(R.id.tvTotalSales)
    TextView tvTotalSales;
    @BindView(R.id.tvDeviationSHD)
    TextView deviation;
    @BindView(R.id.txtSaleAmount)
    TextView txtSaleAmount;
    @BindView(R.id.txtRefundAmount)
    TextView txtRefundAmount;
    @BindView(R.id.txtRefundCount)
    TextView txtRefundCount;
    @BindView(R.id.txtRefundSumAmount)
    TextView txtRefundSumAmount;
    @BindView(R.id.ivUp)
    ImageView ivUp;
    @BindView(R.id.ivDown)
    ImageView ivDown;
    @BindView(R.id.ivUpRefund)
    ImageView ivUpRefund;
    @BindView(R.id.ivDownRefund)
    ImageView ivDownRefund;
    @BindView(R.id.llSalesDown)
    LinearLayout llSalesDown;
    @BindView(R.id.llRefundDown)
    LinearLayout llRefundDown;
    @BindView(R.id.llParentTrx)
    LinearLayout llParentTrx;
    @BindView(R.id.llParentRefund)
    LinearLayout llParentRefund;
    @BindView(R.id.llSummaryRefund)
    LinearLayout llSumRefund;
    @BindView(R.id.viewRefund)
    View viewRefund;
    @BindView(R.id.llSalesBox)
    LinearLayout llSalesBox;
    @BindView(R.id.llRefundBox)
    LinearLayout llRefundBox;
    @BindView(R.id.llRefund)
    LinearLayout llRefund;
    @BindView(R.id.rvCashIn)
    RecyclerView rvCashIn;
    @BindView(R.id.tvCashFlowSum)
    TextView tvCashFlowSum;
    @BindView(R.id.tvCashFlowErr)
    TextView tvCashFlowErr;
    @BindView(R.id.rvCashOut)
    RecyclerView rvCashOut;
    @BindView(R.id.tvCashFlowOut)
    TextView tvCashFlowOut;
    @BindView(R.id.rvSalesHistory)
    RecyclerView rvSalesHistory;
    @BindView(R.id.rvRefundHistory)
    RecyclerView rvRefundHistory;
    @BindView(R.id.tvSystemReceipt)
    TextView tvSystemReceipt;
    @BindView(R.id.tvActualReceipt)
    TextView tvActualReceipt;
    @BindView(R.id.btnPrintSettlement)
    AppCompatButton btnPrintSettlement;

    Payment paymentHistory;
    /**
     * The shift being shown, loaded in onCreate from Id. When it is null the views stay empty, the
     * cash-flow request is never sent and the print button does nothing.
     */
    ShiftHistoryNew shiftHistoryNew;
    List<ShiftHistoryNew> shiftHistoryNewList = new ArrayList<>();
    ShiftHistory shiftHistory;
    ShiftHistoryHelper shiftHistoryHelper;
    boolean isTablet = false;

    /**
     * Must be set by the caller before this activity starts. Because it is static it keeps its
     * last value, so a launch that does not set it shows the previous shift again.
     */
    public static int Id = 0;
    /**
     * Live Realm query results over all cash flows and over the two typed subsets; they are
     * queried again after each successful fetch.
     */
    RealmResults<CashFlow> listCashHistory;
    RealmResults<CashFlow> cashIn, cashOut;
    CashFlowHistoryAdapter adapterCashIn;
    CashOutHistoryAdapter adapterCashOut;
    HistorySalesAdapter adapterSales;
    HistoryRefundAdapter adapterRefund;
    /**
     * Totals of the cash-in and cash-out amounts for the shift. They are reset in onResume and
     * before each summing pass, then written into the settlement report as cash_in and cash_out.
     */
    int cashInSum = 0 ;
    int cashOutSum = 0 ;
    /**
     * First Configuration row; detectPrinter and the Star print path read it.
     */
    Configuration conf;
    /**
     * Details of the most recent report built by a print path. The Star retry in printToMpop
     * reprints from this field rather than from its argument.
     */
    private ReceiptSettlement.Details reports;
    private Context mContext;
    private ProgressDialog mProgressDialog;
    /**
     * Star Bluetooth printer used by printReceipt. It is taken from CoreApplication or set by
     * findAvailablePrinter or the DrawerTask constructor, and stays null when none was found.
     */
    Printer p;
    /**
     * Epson printer object. initializeObject makes a new one for each drawer or receipt sequence,
     * and finalizeObject drops it when a step fails.
     */
    private com.epson.epos2.printer.Printer mPrinter = null;
    private ArrayList<HashMap<String, String>> mPrinterList = null;
    private FilterOption mFilterOption = null;
    /**
     * Target string of the latest discovered Epson device. connectPrinter connects to it, so Epson
     * printing only reaches a printer after discovery has reported one.
     */
    String devicetarget = "";
    String role = "";
    /**
     * Event id from the session, passed to each receipt builder.
     */
    int eventId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_history_detail);
        ButterKnife.bind(this);
        // Deleting every stored CashFlow before anything is read means the lists start empty and
        // then hold what getCashFlowHistory inserts for this shift.
        startNewCashFlow();

        // Resource flag read from the device configuration; it only decides whether the sales box
        // is widened when refunds are hidden.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        backPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvStoreName.setText(session.getData("NewStoreName").toString());

        shiftHistoryHelper = new ShiftHistoryHelper(realm);
        // The lookup may return null; the null checks below and in onResume and onViewClicked then
        // skip all shift work.
        shiftHistoryNew = shiftHistoryHelper.getShiftHistory(Id);

        rvCashIn.setLayoutManager(new LinearLayoutManager(this));
        rvCashOut.setLayoutManager(new LinearLayoutManager(this));
        rvSalesHistory.setLayoutManager(new LinearLayoutManager(this));
        rvRefundHistory.setLayoutManager(new LinearLayoutManager(this));

        // The table was just cleared, so these first queries return empty results; they are
        // repeated once rows arrive.
        listCashHistory = realm.where(CashFlow.class).findAll();
        cashIn = realm.where(CashFlow.class).equalTo("type", Constant.CASH_IN).findAll();
        cashOut = realm.where(CashFlow.class).equalTo("type", Constant.CASH_OUT).findAll();
        shiftHistoryNewData();

        conf = realm.where(Configuration.class).findFirst();
        // Role has to be read before the printer branch below, because it decides which branch
        // runs.
        eventId = CoreApplication.getInstance().getSession().getKeyEventId();
        this.role = CoreApplication.getInstance().getSession().getData("NewUserRole").toString();
        mContext = this;
        // mAdapter must exist before detectRongtaPrinter runs, since that method adds each
        // accepted paired device to it. Its count later decides how the print button prints.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<PrinterModel>());
        // Cashiers pick a printer from the session key eventPrinter; other roles use the printer
        // setting together with the event transaction type.
        if(role.equals(Constant.ROLE_CASHIER+ "")) {
            if (session.getData("eventPrinter").toString().equals(Constant.EPSON)) {
                mPrinterList = new ArrayList<HashMap<String, String>>();
                mFilterOption = new FilterOption();
                // Discovery is limited to printers and filtered by name.
                mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
                mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);
                try {
                    // The dialog is configured here but not shown in this method; the discovery
                    // callback only dismisses it when it is showing.
                    mProgressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
                    mProgressDialog.setMessage(getString(R.string.communicating));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    // Each device found is delivered to mDiscoveryListener, which records its
                    // target and runs the drawer sequence right away.
                    Discovery.start(this, mFilterOption, mDiscoveryListener);
                } catch (Exception e) {
                    ShowMsg.showException(e, "start", this);
                }
            } else if (session.getData("eventPrinter").toString().equals(Constant.MPOP)) {
                // detectPrinter searches paired devices only when the configuration includes a
                // cash register; p then comes from whatever CoreApplication holds.
                detectPrinter();
                p = CoreApplication.getInstance().getPrinter();
                if (p != null && p.isVisible()) {
                    final ICommandBuilder.PeripheralChannel channel = ICommandBuilder.PeripheralChannel.No1;

                }
            }else if (session.getData("eventPrinter").toString().equals(Constant.SUNMI_T1)) {
               detectRongtaPrinter();
            }
        } else {
            // && binds tighter than ||, so this reads as (event id set and transaction type
            // tenant) or no event id. An event id of 5 with any type other than tenant therefore
            // skips every printer setup here.
            if (session.getKeyEventId() != 0 && session.getKeyEventTransaction().equalsIgnoreCase("tenant") || session.getKeyEventId() == 0) {
                if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
                    Log.e("Printer", "MPOP");
                    detectPrinter();
                    p = CoreApplication.getInstance().getPrinter();
                    if (p != null && p.isVisible()) {
                        final ICommandBuilder.PeripheralChannel channel = ICommandBuilder.PeripheralChannel.No1;
                    }
                } else if (session.getKeyPrinterSetting().equalsIgnoreCase("epson")) {
                    Log.e("Printer", "EPSON");
                    mPrinterList = new ArrayList<HashMap<String, String>>();
                    mFilterOption = new FilterOption();
                    mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
                    mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);
                    try {
                        Discovery.start(this, mFilterOption, mDiscoveryListener);
                    } catch (Exception e) {
                        ShowMsg.showException(e, "start", this);
                    }
                } else if (session.getKeyPrinterSetting().equalsIgnoreCase("bluetooth")
                        || session.getKeyPrinterSetting().toLowerCase().contains("sunmi") ) {
                    Log.e("Printer", "Bluetooth");
                    detectRongtaPrinter();
                }
            }
        }


        // Adapters are created before the data arrives; the sales and refund ones are skipped when
        // the shift is null.
        setRecyclerViewCashIn();
        setRecyclerViewCashOut();
        setRecyclerViewSales();
        setRecyclerViewRefund();
        if (shiftHistoryNew != null) {
            // The request is asynchronous. The labels set below do not wait for it, and
            // systemReceived stays 0 until a response or failure arrives.
            getCashFlowHistory();
            cashier.setText(shiftHistoryNew.getUser_name());
            startDate.setText(shiftHistoryNew.getStartShift());
            endDate.setText(shiftHistoryNew.getEndShift());
            txtSaleAmount.setText(nominalFormatter(shiftHistoryNew.getTotalAmount()));
            tvTotalSales.setText(nominalFormatter(shiftHistoryNew.getTotalAmount()));

            if (String.valueOf(shiftHistoryNew.getRefundCount()).startsWith("-")) {
                deviation.setTextColor(Color.RED);
            }
            // Reads the first payment entry, so a shift with an empty payment list throws here.
            // The same entry supplies netSales in getCashFlowHistory.
            tvActualReceipt.setText(nominalFormatter(shiftHistoryNew.getPayment().get(0).getTotal_count()));
            deviation.setText(nominalFormatter(shiftHistoryNew.getDifference()));
            // The refund section appears only for a refund amount below zero. Zero or a positive
            // value hides the refund box and list instead.
            if (shiftHistoryNew.getRefundAmount() < 0) {
                llRefund.setVisibility(View.VISIBLE);
                llRefundBox.setVisibility(View.VISIBLE);
                llRefundDown.setVisibility(View.VISIBLE);
                rvRefundHistory.setVisibility(View.VISIBLE);
                llParentRefund.setVisibility(View.VISIBLE);
                viewRefund.setVisibility(View.VISIBLE);
                // Count and amounts are shown as stored, so negative amounts keep their minus
                // sign.
                txtRefundCount.setText(shiftHistoryNew.getRefundCount() + "");
                txtRefundAmount.setText(nominalFormatter(shiftHistoryNew.getRefundAmount()));
                txtRefundSumAmount.setText(nominalFormatter(shiftHistoryNew.getRefundCount()));
            } else {
                viewRefund.setVisibility(View.GONE);
                // On tablets the sales box takes the full width and height once the refund box is
                // hidden.
                if (isTablet) {
                    llSalesBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }
                llRefundBox.setVisibility(View.GONE);
                rvRefundHistory.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the list contents with every stored shift history from the helper.
     */
    private void shiftHistoryNewData() {
        shiftHistoryNewList.clear();
        shiftHistoryNewList.addAll(shiftHistoryHelper.getAllShiftHistory());
    }
    /**
     * Removes every CashFlow row inside a Realm write transaction. It runs in onCreate and again
     * in onDestroy, so fetched rows do not outlive the screen.
     */
    private void startNewCashFlow() {
        realm.beginTransaction();
        realm.delete(CashFlow.class);
        realm.commitTransaction();
    }
    /**
     * Shows a blocking progress dialog, requests the shift's cash flows and dismisses the dialog
     * on every outcome. Success with rows stores them, sums both types and sets systemReceived to
     * cash in minus cash out plus netSales; any other outcome sets systemReceived to netSales
     * alone. Example: cash in 50,000, cash out 20,000 and a first payment total_amount of 300,000
     * give 330,000.
     */
    private void getCashFlowHistory() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.retrieving));
        progressDialog.setCancelable(false);
        if (progressDialog != null)
            progressDialog.show();

        ApiService api = ApiClient.getClient().create(ApiService.class);
        // The call is scoped by the user code, token and id, the shift id, and the merchant and
        // store ids from the session.
        Call<CashFlowResponse> call = api.getCashFlow(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(), session.getKeyNewUserId(), shiftHistoryNew.getShiftId(), session.getKeyNewMerchantId(), session.getKeyNewStoreId());
        call.enqueue(new Callback<CashFlowResponse>() {
            @Override
            public void onResponse(Call<CashFlowResponse> call, Response<CashFlowResponse> response) {
                if (response.isSuccessful()) {
                    // The body's result must equal ok, ignoring case. Any other value is handled
                    // like a failed response, including showing the error text.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getCashflows() != null) {
                            // Realm writes need an open transaction, so the insert is wrapped in
                            // begin and commit.
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getCashflows());
                            realm.commitTransaction();
                            listCashHistory = realm.where(CashFlow.class).findAll();
                            cashIn = realm.where(CashFlow.class).equalTo("type", Constant.CASH_IN).findAll();
                            cashOut = realm.where(CashFlow.class).equalTo("type", Constant.CASH_OUT).findAll();
                            if (cashIn != null) {
                                cashInSum = 0;
                                rvCashIn.setVisibility(View.VISIBLE);
                                for (int j = 0; cashIn.size() > j; j++) {
                                    // The compound += narrows each running sum back to int, so
                                    // fractions are dropped as they are added: amounts 1500.75 and
                                    // 200.5 give 1700.
                                    double sum = cashIn.get(j).getAmount();
                                    cashInSum += sum;
                                }
                            } else {
                                rvCashIn.setVisibility(View.GONE);
                            }

                            if (cashOut != null) {
                                cashOutSum = 0;
                                rvCashOut.setVisibility(View.VISIBLE);
                                for (int j = 0; cashOut.size() > j; j++) {
                                    cashOutSum += cashOut.get(j).getAmount();
                                }
                            } else {
                                rvCashOut.setVisibility(View.GONE);
                            }
                            tvCashFlowSum.setText(nominalFormatter(cashInSum));
                            // Cash out is displayed with a leading minus sign while the stored
                            // total stays positive.
                            tvCashFlowOut.setText("- " + nominalFormatter(cashOutSum));
                            int sumCashFlow = cashInSum - cashOutSum;
                            // netSales comes from the first payment's total_amount rather than
                            // from the shift total.
                            netSales = shiftHistoryNew.getPayment().get(0).getTotal_amount();
                            systemReceived = sumCashFlow + netSales;
                            tvSystemReceipt.setText(nominalFormatter(systemReceived));

                            // Running the setup again refreshes the lists; the adapters already
                            // exist, so only notifyDataSetChanged runs.
                            setRecyclerViewCashIn();
                            setRecyclerViewCashOut();
                            dismissProgressDialog();
                        } else {
                            // A successful response without a cash-flow list leaves systemReceived
                            // equal to netSales and shows no error text.
                            dismissProgressDialog();
                            netSales = shiftHistoryNew.getPayment().get(0).getTotal_amount();
                            systemReceived = netSales;
                            tvSystemReceipt.setText(nominalFormatter(netSales));
                        }
                    } else {
                        dismissProgressDialog();
                        netSales = shiftHistoryNew.getPayment().get(0).getTotal_amount();
                        systemReceived = netSales;
                        tvSystemReceipt.setText(nominalFormatter(netSales));
                        tvCashFlowErr.setVisibility(View.VISIBLE);
                    }
                } else {
                    dismissProgressDialog();
                    netSales = shiftHistoryNew.getPayment().get(0).getTotal_amount();
                    systemReceived = netSales;
                    tvSystemReceipt.setText(nominalFormatter(netSales));
                    tvCashFlowErr.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CashFlowResponse> call, Throwable t) {
                dismissProgressDialog();
                netSales = shiftHistoryNew.getPayment().get(0).getTotal_amount();
                systemReceived = netSales;
                tvSystemReceipt.setText(nominalFormatter(netSales));
                tvCashFlowErr.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * The first call builds the adapter with the fresh query; later calls only notify it, so the
     * adapter keeps the results it was first given.
     */
    public void setRecyclerViewCashIn() {
        cashIn = realm.where(CashFlow.class).equalTo("type", Constant.CASH_IN).findAll();
        if (adapterCashIn == null) {
            adapterCashIn = new CashFlowHistoryAdapter(cashIn, this, realm, 1);
            rvCashIn.setAdapter(adapterCashIn);
        } else {
            adapterCashIn.notifyDataSetChanged();
        }
    }
    public void setRecyclerViewCashOut() {
        cashOut = realm.where(CashFlow.class).equalTo("type", Constant.CASH_OUT).findAll();
        if (adapterCashOut == null) {
            adapterCashOut = new CashOutHistoryAdapter(cashOut, this, realm, 2);
            rvCashOut.setAdapter(adapterCashOut);
        } else {
            adapterCashOut.notifyDataSetChanged();
        }
    }
    /**
     * Same create-once pattern as the cash lists; the adapter reads the sales straight from the
     * shift record.
     */
    public void setRecyclerViewSales() {
        if (shiftHistoryNew == null) return;
        if (adapterSales == null) {
            adapterSales = new HistorySalesAdapter(realm, shiftHistoryNew, this);
            rvSalesHistory.setAdapter(adapterSales);
        } else {
            adapterSales.notifyDataSetChanged();
        }
    }
    /**
     * Same pattern for refunds, also reading from the shift record.
     */
    public void setRecyclerViewRefund() {
        if (shiftHistoryNew == null) return;
        if (adapterRefund == null) {
            adapterRefund = new HistoryRefundAdapter(realm, shiftHistoryNew, this);
            rvRefundHistory.setAdapter(adapterRefund);
        } else {
            adapterRefund.notifyDataSetChanged();
        }
    }

    /**
     * Formats with the default locale's grouping separator; in an English locale 1250000 becomes
     * 1,250,000 and -35000 becomes -35,000. The String and parseLong round trip returns the same
     * value.
     */
    public String nominalFormatter(long value) {
        return String.format("%,d", Long.parseLong(String.valueOf(value)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow behaves like the back key, which finishes this activity.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * This also runs right after onCreate, so a fresh launch sends the cash-flow request twice.
     * The sums are cleared first, so a later fetch cannot add to old totals.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cashOutSum = 0;
        cashInSum = 0;
        if (shiftHistoryNew != null)
            getCashFlowHistory();
    }
    @OnClick({R.id.btnPrintSettlement, R.id.llSalesDown, R.id.llRefundDown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Print goes through printReceiptRongta when detectRongtaPrinter listed any paired
            // printer. Otherwise it calls endShift with no device, which serves the Epson, Star
            // and Constant.A920 paths but prints nothing on the Bluetooth driver path.
            case R.id.btnPrintSettlement:
                if (shiftHistoryNew == null) break;
                if(mAdapter.getCount() > 0 ){
                    printReceiptRongta();
                } else {
                    endShift(  null);
                }
                break;
            case R.id.llSalesDown:
                // A visible down arrow marks an expanded section. A click hides the list and swaps
                // to the up arrow, and a second click restores both.
                if (ivDown.getVisibility() == View.VISIBLE) {
                    ivUp.setVisibility(View.VISIBLE);
                    ivDown.setVisibility(View.GONE);
                    llParentTrx.setVisibility(View.GONE);
                } else {
                    ivUp.setVisibility(View.GONE);
                    ivDown.setVisibility(View.VISIBLE);
                    llParentTrx.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.llRefundDown:
                if (ivDownRefund.getVisibility() == View.VISIBLE) {
                    ivUpRefund.setVisibility(View.VISIBLE);
                    ivDownRefund.setVisibility(View.GONE);
                    llParentRefund.setVisibility(View.GONE);
                } else {
                    ivUpRefund.setVisibility(View.GONE);
                    ivDownRefund.setVisibility(View.VISIBLE);
                    llParentRefund.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Set by getCashFlowHistory and read by createJSONFromResult as system_received; netSales
     * itself is not written to the report.
     */
    long netSales = 0, systemReceived = 0;

    /**
     * Request code for the system prompt that asks the user to turn Bluetooth on.
     */
    private static final int REQUEST_ENABLE_BT = 2;
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Shared print driver from HsBluetoothPrintDriver.getInstance. It is null until
     * initializeBluetoothDevice runs, and onDestroy detaches this activity's handler from it.
     */
    private HsBluetoothPrintDriver mChatService = null;
    /**
     * True when a connect was started to open the cash drawer and false when it was started to
     * print; the handler reads it once the connection comes up.
     */
    boolean openDrawer = false;
    private ArrayAdapter<PrinterModel> mAdapter;
    private AlertDialog mDialog;
    /**
     * Static, so the chosen Bluetooth device survives into the next instance of this activity;
     * detectRongtaPrinter and printReceiptRongta overwrite it.
     */
    private static BluetoothDevice device;
    /**
     * Standard message codes; the handler ignores all five and only acts on messages carrying a
     * state in their bundle.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    /**
     * Set to true by endShift and cleared when a print press connects the printer. After a
     * settlement is printed, later connection events from the handler no longer print again.
     */
    boolean checkIsPrinting = false;

    // Only messages outside the standard codes carry the driver state in their bundle
    private final Handler mHandler = new Handler() {
        // Reacts to driver state changes. It reconnects when the link is down, and once connected
        // either sends the drawer-open bytes or prints the settlement, depending on openDrawer and
        // checkIsPrinting.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_DEVICE_NAME:
                    return;
                case MESSAGE_TOAST:
                    return;
                case MESSAGE_WRITE:
                    return;
                case MESSAGE_READ:
                    return;
                case MESSAGE_STATE_CHANGE:
                    return;
            }

            Bundle b = msg.getData();
            if (b == null)
                return;

            // Bundle.getInt returns 0 when the key is absent, so a bundle without a state falls
            // into case 0, which still needs a flag of 33 to act.
            int state = b.getInt("state");
            switch (state) {
                // Reconnects to the saved device when the driver reports no connection and
                // Bluetooth is on. Clearing openDrawer makes the next connection print instead of
                // opening the drawer.
                case 16:
                    if (mChatService.IsNoConnection()) {
                        try {
                            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            if (mBluetoothAdapter.isEnabled()) {
                                Log.d("unconnected", "unconnected");
                                mChatService.connect(device);
                                openDrawer = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 17:
                    // Waits one second on the current looper before writing to the driver. With
                    // openDrawer set it sends the drawer command matching the printer setting;
                    // otherwise it prints the settlement unless a print has already started since
                    // the last print press.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Log.d("connect bt", "connect bt");
                            if (openDrawer) {
                                if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                                    if (mChatService != null) {
                                        mChatService.printByteData(ESCUtil.openDrawer());
                                    }
                                } else {
                                    if (mChatService != null) {
                                        mChatService.printByteData(ESCUtil.openDrawerBP());
                                    }
                                }
                            } else {
                                if(!checkIsPrinting){
                                    endShift(device);
                                }
                            }
                        }
                    }, 1000);
                    break;
                case 0:
                    int flag = b.getInt("flag");
                    // Flag 33 gets the same delayed handling as state 17, except one case: with
                    // openDrawer set and a session printer name containing inner, it prints the
                    // settlement instead of sending the drawer command.
                    if (flag == 33) {

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Log.d("masuk 33", "masuk");
                                if (openDrawer) {
                                    if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                                        if (mChatService != null) {
                                            mChatService.printByteData(ESCUtil.openDrawer());
                                        }
                                    } else {
                                        if (mChatService != null) {
                                            if (session.getPrinter().toLowerCase().contains("inner")) {
                                                if (!checkIsPrinting) {
                                                    endShift(device);
                                                }
                                            } else {
                                                mChatService.printByteData(ESCUtil.openDrawerBP());
                                            }
                                        }
                                    }
                                } else {
                                    if (!checkIsPrinting) {
                                        endShift(device);
                                    }
                                }
                            }
                        }, 1000);
                    }
                    break;
            }
            return;
        }
    };

    /**
     * Takes the shared driver and routes its messages to mHandler. It then connects to device with
     * openDrawer set, so the connection event opens the drawer, or, when already connected, sends
     * the drawer bytes at once. Nothing happens without a device, and the two branches differ only
     * in which drawer command they use.
     */
    private void initializeBluetoothDevice() {
        mChatService = HsBluetoothPrintDriver.getInstance();
        mChatService.setHandler(mHandler);
        if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
            if (mChatService != null) {
                if (mChatService.IsNoConnection()) {
                    if(device == null){
                        return;
                    }
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (mBluetoothAdapter.isEnabled()) {
                        mChatService.connect(device);
                        openDrawer = true;
                    }
                } else {
                    mChatService.printByteData(ESCUtil.openDrawer());
                }
            }
        } else {
            if (mChatService != null) {
                if (mChatService.IsNoConnection()) {
                    if(device == null){
                        return;
                    }
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (mBluetoothAdapter.isEnabled()) {
                        mChatService.connect(device);
                        openDrawer = true;
                    }
                } else {
                    mChatService.printByteData(ESCUtil.openDrawerBP());
                }
            }
        }
    }
    /**
     * Lists the accepted paired devices into mAdapter, picks the device to use, then connects or
     * opens the drawer. A disabled adapter starts the system enable prompt and stops there; a
     * missing adapter only shows a toast.
     */
    public void detectRongtaPrinter() {
        // initialize Bluetooth adapter
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, getString(R.string.bluetoothnotavai), Toast.LENGTH_LONG).show();
        } else if (!mBluetoothAdapter.isEnabled()) {// check bluetooth is on
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        } else { // bluetooth adapter is available
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

            if (pairedDevices.size() > 0) {
                boolean statusFound = false;
                BluetoothDevice foundDevice = null;
                for (BluetoothDevice device : pairedDevices) {
                    if(device.getName() != null ) {
                        // Devices matching the name skipped here are left to the search in
                        // findAvailablePrinter and never listed in mAdapter.
                        if (device.getName().toLowerCase().contains("star mpop")) {
                            continue;
                        }
                    }
                    BluetoothClass bluetoothClass = device.getBluetoothClass();
                    PrinterModel printerModel = new PrinterModel();
                    printerModel.setDeviceName(device.getName());
                    printerModel.setMacAddress(device.getAddress());
                    // A device is accepted when it has a name and either is an imaging-class
                    // device, has the numeric device class compared here, has a name containing
                    // bellav, or reports zero major and device classes with a name containing
                    // InnerPrinter.
                    if (printerModel.getDeviceName() != null
                            && (bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING
                            || (bluetoothClass.getDeviceClass() + "").equals("1664") || printerModel.getDeviceName().contains("bellav")
                            || (bluetoothClass.getMajorDeviceClass() == 0 && bluetoothClass.getDeviceClass() == 0 && printerModel.getDeviceName().contains("InnerPrinter")))) {
                        mAdapter.add(printerModel);
                        if (device.getName().contains("58Printer")) {
                            foundDevice = device;
                            statusFound = true;
                        }
                        // With a saved default address, every accepted device sets this.device to
                        // that address, so the result does not depend on which devices are paired.
                        if(session.getKeyPrinterDefaultAddr().isEmpty()){
                            // With no saved default address, a listed InnerPrinter is kept and
                            // other listed devices leave the field as it is.
                            if (device.getName().contains("InnerPrinter")) this.device = device;
                        }else {
                            this.device = mBluetoothAdapter.getRemoteDevice(session.getKeyPrinterDefaultAddr());
                        }
                    }
                }
                // A paired 58Printer takes over when it is the default printer or none is set
                if(statusFound){
                    if(session.getKeyPrinterDefaultName().contains("58Printer") || session.getKeyPrinterDefaultName().isEmpty()){
                        this.device = foundDevice;
                        Log.d("masuk 58", "masuk");
                    }
                }
            }
            // mChatService is an instance field, so within one activity the first call initializes
            // the driver. A later call repeats the same connect-or-open-drawer steps inline
            // without attaching the handler again.
            if (mChatService == null) {
                initializeBluetoothDevice();
            } else {
                if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                    if (mChatService != null) {
                        if (mChatService.IsNoConnection()) {
                            if (device == null){
                                return;
                            }
                            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            if (mBluetoothAdapter.isEnabled()) {
                                mChatService.connect(device);
                                openDrawer = true;
                            }
                        } else {
                            mChatService.printByteData(ESCUtil.openDrawer());
                        }
                    }
                } else {
                    if (mChatService != null) {
                        if (mChatService.IsNoConnection()) {
                            if(device == null){
                                return;
                            }
                            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            if (mBluetoothAdapter.isEnabled()) {
                                mChatService.connect(device);
                                openDrawer = true;
                            }
                        } else {
                            mChatService.printByteData(ESCUtil.openDrawerBP());
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the Bluetooth printer and then prints. Without a saved default name the user picks
     * from mAdapter in a dialog; otherwise the saved address is used. A choice matching
     * session.getPrinter either connects, so the handler prints once the link is up, or prints at
     * once when already connected. A different printer only stops the driver and stores the new
     * name, so that press prints nothing.
     */
    private void printReceiptRongta() {

        if (session.getKeyPrinterDefaultName().isEmpty()) {
            if (mDialog == null) {
                mDialog = new AlertDialog.Builder(this)
                        .setAdapter(mAdapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final PrinterModel item = mAdapter.getItem(which);
                                device = mBluetoothAdapter.getRemoteDevice(item.getMacAddress());
                                if (progressDialog == null) {
                                    progressDialog = new ProgressDialog(ShiftHistoryDetailActivity.this, R.style.AppCompatAlertDialogStyle);
                                }
                                progressDialog.setMessage(getString(R.string.connectprinter));
                                if (!isFinishing())
                                    progressDialog.show();

                                final String printer_name = item.getDeviceName();
                                if (printer_name.equalsIgnoreCase(session.getPrinter())) {
                                    if (mChatService.IsNoConnection()) {
                                        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                        if (mBluetoothAdapter.isEnabled()) {
                                            // checkIsPrinting is cleared before connecting so that
                                            // the connection event prints once; endShift sets it
                                            // again.
                                            checkIsPrinting = false;
                                            mChatService.connect(device);
                                            openDrawer = false;
                                        } else {
                                            // With Bluetooth off, endShift is still called; on the
                                            // Bluetooth driver path with no connection it only
                                            // dismisses the dialog.
                                            endShift(device);
                                        }
                                    } else {
                                        endShift(device);
                                    }
                                } else {
                                    Log.d("masuk", "Masuk");
                                    mChatService.stop();
                                    session.setKeyPrinter(printer_name);

                                    // The dialog branch also saves the choice as the default, so
                                    // later presses skip the dialog and use this address.
                                    session.setKeyPrinterDefault(printer_name,item.getMacAddress()  );
                                    dismissProgressDialog();
                                }
                            }
                        })
                        .setTitle(getString(R.string.selectprinter))
                        .setCancelable(true)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Clearing the field makes the next press build a fresh dialog; a
                                // dialog closed by choosing an item is kept and shown again.
                                mDialog = null;
                            }
                        })
                        .show();
                mDialog.setCanceledOnTouchOutside(true);

            } else {
                mDialog.show( );
            }
        }  else {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            }
            progressDialog.setMessage(getString(R.string.connectprinter));
            if (!isFinishing())
                progressDialog.show();

            // The saved default address decides the device here, replacing any device picked
            // during detection.
            device = mBluetoothAdapter.getRemoteDevice(session.getKeyPrinterDefaultAddr());
            final String printer_name = session.getKeyPrinterDefaultName() ;
            if (printer_name.equalsIgnoreCase(session.getPrinter())) {
                if (mChatService.IsNoConnection()) {
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (mBluetoothAdapter.isEnabled()) {
                        checkIsPrinting = false;
                        mChatService.connect(device);
                        openDrawer = false;
                    } else {
                        endShift(device);
                    }
                } else {
                    endShift(device);
                }
            } else {
                mChatService.stop();
                session.setKeyPrinter(printer_name);
                dismissProgressDialog();

            }
        }

    }
    /**
     * Builds a JSON string of the form {results:[{...}]} from the shift and the cash fields; the
     * print paths parse it with Gson into ReceiptSettlement. Each payment adds one checkout entry
     * and one refund entry. A JSONException in one block is printed and the build goes on, leaving
     * that part out.
     */
    public String createJSONFromResult() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonResultObjects = new JSONObject();

        JSONArray jsonArrayCheckouts = new JSONArray();
        JSONArray jsonArrayCheckoutsRefund = new JSONArray();
        JSONObject jsonObject;
        try {
            for (int i = 0; i < shiftHistoryNew.getPayment().size(); i++) {
                jsonObject = new JSONObject();
                jsonObject.put("paymentType", shiftHistoryNew.getPayment().get(i).getPayment_name());
                // The checkout count is net of refunds: 10 transactions with 2 refunded give 8.
                jsonObject.put("count", (shiftHistoryNew.getPayment().get(i).getTotal_trx()) - shiftHistoryNew.getPayment().get(i).getRefund_trx());
                // Cash reports the counted total_count, while every other method reports
                // total_amount.
                if (shiftHistoryNew.getPayment().get(i).getPayment_name().equalsIgnoreCase("cash")) {
                    jsonObject.put("amount", shiftHistoryNew.getPayment().get(i).getTotal_count());
                } else {
                    jsonObject.put("amount", shiftHistoryNew.getPayment().get(i).getTotal_amount());
                }

                jsonArrayCheckouts.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            for (int i = 0; i < shiftHistoryNew.getPayment().size(); i++) {
                jsonObject = new JSONObject();
                jsonObject.put("paymentRefundType", shiftHistoryNew.getPayment().get(i).getPayment_name());
                jsonObject.put("countRefund", shiftHistoryNew.getPayment().get(i).getRefund_trx());
                jsonObject.put("amountRefund", shiftHistoryNew.getPayment().get(i).getRefund_amount());
                jsonArrayCheckoutsRefund.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long totalCash = 0L;
        long totalOvo = 0L;
        long total_trx_cash = 0L;
        long total_trx_ovo = 0L;

        // Cash totals come from the row named cash, ignoring case. The second set comes from rows
        // whose name contains the uppercase literal checked below, compared case-sensitively. With
        // several matching rows the last one wins.
        for (int i = 0; i < shiftHistoryNew.getPayment().size(); i++) {
            if (shiftHistoryNew.getPayment().get(i).getPayment_name().equalsIgnoreCase("cash")) {
                totalCash = shiftHistoryNew.getPayment().get(i).getTotal_count();
                total_trx_cash = shiftHistoryNew.getPayment().get(i).getTotal_trx();
                shiftHistoryNew.getPayment().get(i).getRefund_trx();
                shiftHistoryNew.getPayment().get(i).getRefund_amount();
            } else if (shiftHistoryNew.getPayment().get(i).getPayment_name().contains("OVO")) {
                totalOvo = shiftHistoryNew.getPayment().get(i).getTotal_amount();
                total_trx_ovo = shiftHistoryNew.getPayment().get(i).getTotal_trx();
                shiftHistoryNew.getPayment().get(i).getRefund_amount();
                shiftHistoryNew.getPayment().get(i).getRefund_trx();
            }
        }

        try {
            // The end time must contain a space between date and time. Without one, date[1] throws
            // ArrayIndexOutOfBoundsException, which the JSONException handler does not catch. A
            // time part of 14:05 becomes transaction_time 14:05:00.
            String[] date = shiftHistoryNew.getEndShift().split(" ");
            String getDate = date[0];
            String getTime = date[1];

            jsonResultObjects.put("cashier", CoreApplication.getInstance().getSession().getUserDetails().get("NewFullName"));
            // The transaction total is net of refunds: a trxCount of 25 with 3 refunds gives 22.
            jsonResultObjects.put("total_trx", shiftHistoryNew.getTrxCount() - shiftHistoryNew.getRefundCount());
            jsonResultObjects.put("total_trx_cash",total_trx_cash );
            jsonResultObjects.put("total_trx_ovo", total_trx_ovo );
            // total_cash_system, total_amount and net_sales all carry the shift's total amount.
            jsonResultObjects.put("total_cash_system",shiftHistoryNew.getTotalAmount() );
            jsonResultObjects.put("total_cash_count", totalCash);
            jsonResultObjects.put("total_ovo", totalOvo);
            jsonResultObjects.put("total_amount",  shiftHistoryNew.getTotalAmount());
            jsonResultObjects.put("deviation", shiftHistoryNew.getDifference());
            jsonResultObjects.put("transaction_date", shiftHistoryNew.getEndShift());
            jsonResultObjects.put("transaction_time", getTime + ":00");
            jsonResultObjects.put("start_date", shiftHistoryNew.getStartShift());
            jsonResultObjects.put("checkouts", jsonArrayCheckouts);
            jsonResultObjects.put("checkoutRefund", jsonArrayCheckoutsRefund);
            jsonResultObjects.put("total_refund_count", shiftHistoryNew.getRefundCount());
            jsonResultObjects.put("total_refund",  shiftHistoryNew.getRefundAmount());
            jsonResultObjects.put("cash_in", cashInSum);
            jsonResultObjects.put("cash_out", cashOutSum );
            jsonResultObjects.put("system_received", systemReceived);
            jsonResultObjects.put("net_sales",shiftHistoryNew.getTotalAmount() );
            jsonArray.put(jsonResultObjects);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObjectResult = new JSONObject();
        try {
            jsonObjectResult.put("results", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Always returns a string; the results array is empty when the summary block failed before
        // being added.
        return jsonObjectResult.toString();

    }

    /**
     * Marks a print as started, so delayed handler callbacks do not print a second copy, and hides
     * the progress dialog. Cashiers are routed by eventPrinter to Epson, Constant.A920, the
     * Bluetooth driver, or Star for any other value. Other roles use the printer setting. For them
     * a Constant.A920 eventPrinter prints first, and the setting chain then runs as well.
     */
    private void endShift( BluetoothDevice device) {
        checkIsPrinting = true;
        dismissProgressDialog();

        if (CoreApplication.getInstance().getSession().getData("NewUserRole").equals(Constant.ROLE_CASHIER + "")) {
            if (CoreApplication.getInstance().getSession().getData("eventPrinter").equals(Constant.EPSON)) {
                runPrintReceiptSequence(Util.getDateHeader(), Util.getTime());
            } else if (CoreApplication.getInstance().getSession().getData("eventPrinter").equals(Constant.A920)) {
                printerA920(Util.getDateHeader(), Util.getTime());
            }else if (CoreApplication.getInstance().getSession().getData("eventPrinter").equals(Constant.SUNMI_T1)) {
                // On the Bluetooth path nothing prints without a device and a live connection; the
                // dialog is just dismissed.
                if (device == null || mChatService.IsNoConnection()){
                    dismissProgressDialog();
                } else {
                    printTo(device, Util.getDateHeader(), Util.getTime());
                }
            }
            else {
                // The Star path reads the site name from conf, which onCreate loads.
                printReceipt(Util.getDateHeader(), Util.getTime(), conf.getSite_name());
            }
        } else {
            if (CoreApplication.getInstance().getSession().getData("eventPrinter").equals(Constant.A920)) {
                printerA920(Util.getDateHeader(), Util.getTime());
            }
            if (session.getKeyPrinterSetting().equalsIgnoreCase("epson")) {
                runPrintReceiptSequence(Util.getDateHeader(), Util.getTime());
            } else if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
                printReceipt(Util.getDateHeader(), Util.getTime(), conf.getSite_name());
            }else if (session.getKeyPrinterSetting().equalsIgnoreCase("a920")){
                printerA920(Util.getDateHeader(), Util.getTime());
            } else if (device == null || mChatService.IsNoConnection()){
                dismissProgressDialog();
            } else {
                printTo(device, Util.getDateHeader(), Util.getTime());
            }
        }

    }
    /**
     * Parses the report JSON, serializes only the checkout list into jsonCheckout and passes the
     * details to ReceiptBWFunctionSettlement. If Gson returns null, reports keeps whatever the
     * previous print built.
     */
    private void printerA920(String shiftID, String printDate) {

        String reportJsonObject = createJSONFromResult();
        Gson gson = new Gson();
        ReceiptSettlement receiptSettlement =
                gson.fromJson(reportJsonObject, ReceiptSettlement.class);
        if (receiptSettlement != null) {
            reports = receiptSettlement.getResults().get(0);
            if (reports.getCheckouts() != null) {
                if (reports.getCheckouts().size() > 0) {
                    String json = gson.toJson(reports.getCheckouts());
                    reports.setJsonCheckout(json);
                }
            }
        }
        ReceiptBWFunctionSettlement.createReceipt(eventId, this, reports,session);
    }

    /**
     * Unlike the other builders, this one also serializes the refund list into jsonCheckoutRefund.
     * It then prints on the Star printer in p, or shows a no-printer toast when p is null.
     */
    public void printReceipt(String shiftID, String printDate, final String site_name) {
        String reportJsonObject = createJSONFromResult();
        Gson gson = new Gson();

        ReceiptSettlement receiptSettlement =
                gson.fromJson(reportJsonObject, ReceiptSettlement.class);
        if (receiptSettlement != null) {
            reports = receiptSettlement.getResults().get(0);
            if (reports.getCheckouts() != null) {
                if (reports.getCheckouts().size() > 0) {
                    String json = gson.toJson(reports.getCheckouts());
                    reports.setJsonCheckout(json);
                }
            }
            if (reports.getCheckoutRefund() != null) {
                if (reports.getCheckoutRefund().size() > 0) {
                    String json = gson.toJson(reports.getCheckoutRefund());
                    reports.setJsonCheckoutRefund(json);
                }
            }
        }

        if (p != null) {
            printToMpop(getApplicationContext(), reports, p, site_name);
        } else {
            Toast.makeText(this, getString(R.string.noconnprinter), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Counts reprints after a port-open failure. It lives with the activity, so the limit is
     * shared by every print on this screen.
     */
    int retry = 0;

    /**
     * Builds a two-inch receipt off the UI thread with the emulation from PrinterSetting and sends
     * it to BT: plus the printer's MAC. The result is then shown as a toast on the UI thread.
     */
    public void printToMpop(Context context, ReceiptSettlement.Details r, Printer printer, final String site_name) {
        new AsyncTask<Void, Void, Communication.Result>() {
            @Override
            protected Communication.Result doInBackground(Void... params) {
                PrinterSetting printerSetting = new PrinterSetting(ShiftHistoryDetailActivity.this.getApplicationContext());
                StarIoExt.Emulation emulation = printerSetting.getEmulation();
                byte[] commands = ReceiptFunctionsSettlement.createReceipt2Inch(context, r, true, emulation, true, site_name);
                return Communication.sendCommands(commands, "BT:" + printer.getMac(), "", 20 * 1000, context);
            }

            @Override
            protected void onPostExecute(Communication.Result result) {
                String msg = "";
                // Only a port-open failure triggers a retry; every other result just picks its
                // toast text.
                switch (result) {
                    case Success:
                        msg = getString(R.string.psuc);
                        break;
                    case ErrorOpenPort:
                        msg = getString(R.string.pfailport);
                        // Retry the print a limited number of times when the port cannot be opened
                        if (retry < 2) {
                            // The reprint reads the fields reports and p, not the arguments. With
                            // retry at 0 and then 1 it reprints, so there are two extra attempts
                            // at most.
                            printToMpop(getApplicationContext(), reports, ShiftHistoryDetailActivity.this.p, site_name);
                            retry++;
                        }
                        break;
                    case ErrorBeginCheckedBlock:
                        msg = getString(R.string.poff);
                        break;
                    case ErrorEndCheckedBlock:
                        msg = getString(R.string.poff);
                        break;
                    case ErrorReadPort:
                        msg = getString(R.string.pread);
                        break;
                    case ErrorWritePort:
                        msg = getString(R.string.pwrite);
                        break;
                    default:
                        msg = getString(R.string.punknown);
                        break;
                }
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    /**
     * Prints through the Bluetooth driver. With no connection it only toasts the device name and
     * address; otherwise it builds the report and hands the details and the driver to
     * ReceiptBPFunctionSettlement.
     */
    private void printTo (BluetoothDevice device , String shiftID, String printDate) {
        if (mChatService.IsNoConnection() ){
            Toast.makeText(getApplicationContext(), getString(R.string.noconnprinter)+ device.getName() + " - " + device.getAddress(), Toast.LENGTH_LONG).show();
        } else {

            String reportJsonObject = createJSONFromResult();
            Gson gson = new Gson();

            ReceiptSettlement receiptSettlement =
                    gson.fromJson(reportJsonObject, ReceiptSettlement.class);
            if (receiptSettlement != null) {
                reports = receiptSettlement.getResults().get(0);
                if (reports.getCheckouts() != null) {
                    if (reports.getCheckouts().size() > 0) {
                        String json = gson.toJson(reports.getCheckouts());
                        reports.setJsonCheckout(json);
                    }
                }
            }
            ReceiptBPFunctionSettlement.createReceipt(device, eventId, this, mChatService, reports,session);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                }
            }, 2000);
        }
    }

    /**
     * Each discovered Epson device is recorded, its target becomes devicetarget, and
     * runDrawerSequence opens the drawer on it. Discovering two printers therefore fires the
     * drawer sequence twice.
     */
    private DiscoveryListener mDiscoveryListener = new DiscoveryListener() {
        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    HashMap<String, String> item = new HashMap<>();
                    item.put("PrinterName", deviceInfo.getDeviceName());
                    item.put("Target", deviceInfo.getTarget());
                    mPrinterList.add(item);
                    devicetarget = deviceInfo.getTarget();
                    runDrawerSequence();
                }
            });
        }
    };

    /**
     * Clears queued commands and detaches the listener, then drops the reference; it does nothing
     * when no object exists.
     */
    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();
        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }

    @Override
    protected void onDestroy() {
        // Clears the stored cash flows while realm is still open, then closes it. Detaching the
        // handler before stopping the shared driver keeps its later messages from reaching this
        // finished activity. Epson discovery is stopped under the same role and setting test that
        // started it in onCreate.
        super.onDestroy();
        startNewCashFlow();
        if(realm != null && !realm.isClosed()){
            realm.close();
        }

        if(mChatService != null){
            mChatService.setHandler(null);
            mChatService.stop();
        }

        if(role.equals(Constant.ROLE_CASHIER+ "")){
           if(session.getData("eventPrinter").equals(Constant.EPSON)){
               // Keep stopping discovery while it is still processing
               while (true) {
                   try {
                       com.epson.epos2.discovery.Discovery.stop();
                       break;
                   } catch (Epos2Exception e) {
                       if (e.getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                           continue;
                       }
                       break;
                   }
               }

               mFilterOption = null;
           }
        }else{
            // Same stop loop as the cashier branch, here for the epson printer setting.
            if(session.getKeyPrinterSetting().equalsIgnoreCase("epson")){
                while (true) {
                    try {
                        com.epson.epos2.discovery.Discovery.stop();
                        break;
                    } catch (Epos2Exception e) {
                        if (e.getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                            continue;
                        }
                        break;
                    }
                }

                mFilterOption = null;
            }
        }
    }

    /**
     * Creates the Epson printer object and registers this activity for its receive events. On
     * failure it shows the exception and returns false.
     */
    private boolean initializeObject() {
        try {
            mPrinter = new com.epson.epos2.printer.Printer(0, 0, mContext);
        }
        catch (Exception e) {
            ShowMsg.showException(e, "Printer", mContext);
            return false;
        }

        mPrinter.setReceiveEventListener(this);

        return true;
    }
    /**
     * Creates an Epson printer object, builds the report, queues the receipt with
     * ReceiptEpsonFunctionSettlement and sends it through printData. A failed step finalizes the
     * object, and the result is true whenever the object could be created. Completion arrives in
     * onPtrReceive.
     */
    private boolean runPrintReceiptSequence(String shiftID, String printDate ) {
        if (!initializeObject()) {
            return false;
        }
        String reportJsonObject = createJSONFromResult();
        Gson gson = new Gson();

        ReceiptSettlement receiptSettlement =
                gson.fromJson(reportJsonObject, ReceiptSettlement.class);
        if (receiptSettlement != null) {
            reports = receiptSettlement.getResults().get(0);
            if (reports.getCheckouts() != null) {
                if (reports.getCheckouts().size() > 0) {
                    String json = gson.toJson(reports.getCheckouts());
                    reports.setJsonCheckout(json);
                }
            }
        }
        // After a failed build, finalizeObject sets mPrinter to null, so printData below returns
        // false at once.
        if (!ReceiptEpsonFunctionSettlement.createReceiptData(this,  mPrinter, reports, eventId, session)) {
            finalizeObject();
        }
        if (!printData()) {
            finalizeObject();
        }
        return true;
    }

    @Override
    public  void onPtrReceive(final com.epson.epos2.printer.Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        runOnUiThread(new Runnable() {
            @Override
            public synchronized  void run() {
                dispPrinterWarnings(status);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        disconnectPrinter(printerObj);
                    }
                }).start();
            }
        });
    }

    /**
     * Joins the paper-near-end and low-battery messages into one toast; a null status or no
     * warnings shows nothing.
     */
    private void dispPrinterWarnings(PrinterStatusInfo status) {
        String warningsMsg = "";

        if (status == null) {
            return;
        }

        if (status.getPaper() == com.epson.epos2.printer.Printer.PAPER_NEAR_END) {
            warningsMsg += getString(R.string.handlingmsg_warn_receipt_near_end);
        }

        if (status.getBatteryLevel() == com.epson.epos2.printer.Printer.BATTERY_LEVEL_1) {
            warningsMsg += getString(R.string.handlingmsg_warn_battery_near_end);
        }

        if (!warningsMsg.isEmpty()) {
            Toast.makeText(getApplicationContext(), warningsMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Printable only when a status exists and reports both a connection and the printer online.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == com.epson.epos2.printer.Printer.FALSE) {
            return false;
        } else if (status.getOnline() == com.epson.epos2.printer.Printer.FALSE) {
            return false;
        }

        return true;
    }

    /**
     * Connects to devicetarget and opens a transaction; a failed connect returns false. When the
     * transaction cannot begin, the connection is closed again.
     */
    private boolean connectPrinter() {
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.connect(devicetarget, com.epson.epos2.printer.Printer.PARAM_DEFAULT);
        }
        catch (Exception e) {
            return false;
        }

        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        }
        catch (Exception e) {
        }

        if (isBeginTransaction == false) {
            try {
                mPrinter.disconnect();
            }
            catch (Epos2Exception e) {
                // Do nothing
                return false;
            }
        }

        return true;
    }

    /**
     * Ends the transaction and then disconnects. Each error is shown on the UI thread, and the
     * disconnect is tried even when ending the transaction fails.
     */
    private void disconnectPrinter(com.epson.epos2.printer.Printer printer) {
        if (printer == null) {
            return;
        }

        try {
            printer.endTransaction();
        }
        catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized  void run() {
                    ShowMsg.showException(e, "endTransaction", mContext);
                }
            });
        }

        try {
            printer.disconnect();
        }
        catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized  void run() {
                    ShowMsg.showException(e, "disconnect", mContext);
                }
            });
        }


    }


    /**
     * Connects, checks the status and sends the queued buffer. A printer that is not connected or
     * is offline is disconnected and false is returned; a send error shows the exception and
     * disconnects. The outcome of the job itself arrives later in onPtrReceive.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {


            return false;
        }
        PrinterStatusInfo status = mPrinter.getStatus();

        dispPrinterWarnings(status);

        if (!isPrintable(status)) {
            try {
                mPrinter.disconnect();
            }
            catch (Exception ex) {
                // Do nothing
            }
            return false;
        }
        try {

            mPrinter.sendData(com.epson.epos2.printer.Printer.PARAM_DEFAULT);

        }
        catch (Exception e) {
            ShowMsg.showException(e, "sendData", mContext);
            try {
                mPrinter.disconnect();
            }
            catch (Exception ex) {
                // Do nothing
            }
            return false;
        }
        return true;
    }

    /**
     * Queues a drawer kick pulse on the two-pin connector; it only reaches the printer when
     * printData sends the buffer.
     */
    private boolean openDrawer() {
        if (mPrinter == null) {
            return false;
        }
        try {
            mPrinter.addPulse(com.epson.epos2.printer.Printer.DRAWER_2PIN, com.epson.epos2.printer.Printer.PARAM_DEFAULT);
        }
        catch (Epos2Exception e) {
            ShowMsg.showException(e, "Drawer", mContext);
            return false;
        }
        Log.d("drawer", "open drawer");
        return true;
    }


    /**
     * Builds a fresh Epson printer object, queues the drawer pulse and sends it to the last
     * discovered target.
     */
    private boolean runDrawerSequence() {
        if (!initializeObject()) {
            return false;
        }

        // A failed pulse or send finalizes the object; the next discovery builds a new one.
        if (!openDrawer()) {
            finalizeObject();
            return false;
        }

        if (!printData()) {
            finalizeObject();
            return false;
        }

        return true;
    }
    /**
     * Searches for the Star printer only when the configuration marks a cash register as included;
     * without conf nothing happens.
     */
    public void detectPrinter() {
        if (conf != null && conf.getIsCashRegisterInclude() == 1) {
            findAvailablePrinter(this);
        }
    }

    /**
     * Collects paired devices whose name contains the case-sensitive string checked below, makes
     * the first one p and stores it in CoreApplication. With Bluetooth off it starts the enable
     * prompt instead. Callers get the printer through p and the application; the return value is
     * null.
     */
    public List<Printer> findAvailablePrinter(final Activity activity) {
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                Toast.makeText(activity, getString(R.string.adapterbluetooth), Toast.LENGTH_SHORT).show();
            }
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBtIntent, 0);
            } else {

                Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

                //If there are paired devices
                List<Printer> printers = new ArrayList<>();
                if (pairedDevices.size() > 0) {
                    //  Loop through paired devices
                    for (BluetoothDevice device : pairedDevices) {
                        if (device.getName() != null && device.getName().contains("STAR mPOP")) {
                            printers.add(addItemPrinter(device.getName(), device.getAddress(), "Disconnected"));
                        }
                    }
                }
                if (printers.size() > 0) {
                    p = printers.get(0);
                    CoreApplication.getInstance().setPrinter(p);
                }
            }

        } catch (Exception e) {
            Log.e("j.smith", "error find printer : " + e);
        }
        return null;
    }

    /**
     * Builds a Printer entry marked visible, with the given name, MAC and status.
     */
    public static Printer addItemPrinter(String deviceName, String deviceAddress, String status) {
        Printer item = new Printer();
        item.setName(deviceName);
        item.setMac(deviceAddress);
        item.setStatus(status);
        item.setIsVisible(true);
        return item;

    }

    /**
     * Sends the cash-drawer command for the given channel to the Star printer over Bluetooth while
     * a progress dialog is shown. The constructor replaces the activity's p with the printer
     * passed in.
     */
    private class DrawerTask extends AsyncTask<Void, Void, Communication.Result> {
        private ICommandBuilder.PeripheralChannel mChannel;
        private boolean mDoCheckCondition;
        private ProgressDialog mProgressDialog;


        public DrawerTask(ICommandBuilder.PeripheralChannel channel, boolean doCheckCondition, Printer printer) {
            mChannel = channel;
            mDoCheckCondition = doCheckCondition;
            ShiftHistoryDetailActivity.this.p = printer;
        }

        @Override
        protected void onPreExecute() {
            mProgressDialog = new ProgressDialog(ShiftHistoryDetailActivity.this,R.style.AppCompatAlertDialogStyle);
            mProgressDialog.setMessage(getString(R.string.communicating));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            if (!isFinishing())
                mProgressDialog.show();
        }

        @Override
        protected Communication.Result doInBackground(Void... arg0) {
            PrinterSetting settings = new PrinterSetting(getApplicationContext());
            StarIoExt.Emulation emulation = settings.getEmulation();
            byte[] commands = CashDrawerFunctions.createData(emulation, mChannel);

            // Without a printer nothing is sent and the result is null.
            if(ShiftHistoryDetailActivity.this.p != null){
                return Communication.sendCommands(commands, "BT:" + ShiftHistoryDetailActivity.this.p.getMac(), "", 20 * 1000, ShiftHistoryDetailActivity.this.getApplicationContext());
            }else{
               return null;
            }

        }

        @Override
        protected void onPostExecute(Communication.Result result) {
            super.onPostExecute(result);
            // Dismissal is skipped once the activity is finishing.
            if (!isFinishing() && mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            switch (result){
                case Success:
                    break;
                case ErrorOpenPort:
                    break;
                default:
                    break;
            }
        }
    }

}
