/*
 * Shows a popup form that records a cash-in or cash-out entry with an amount and a note, posts it
 * through the Retrofit ApiService, and closes with RESULT_OK once the server answers "ok". Before
 * posting, the save button tries to open a cash drawer through one of three paths, chosen from the
 * user role and session settings: epos2 printer discovery, a paired "STAR mPOP" device driven by a
 * starioextension command in an AsyncTask, or the HsBluetoothPrintDriver singleton, whose
 * connection events come back through mHandler. The drawer paths run asynchronously and do not
 * gate the save request. Fields such as mPrinter, devicetarget, p, the static device and the
 * openDrawer flag carry state between the discovery or connection callbacks and the code that
 * sends drawer commands. onDestroy detaches and stops the Bluetooth driver and stops epos2
 * discovery.
 */
package id.co.torretro.metapos.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;
import com.starmicronics.starioextension.ICommandBuilder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.ESCUtil;
import id.co.torretro.metapos.helper.ShowMsg;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.PrinterModel;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.printer.CashDrawerFunctions;
import id.co.torretro.metapos.printer.Communication;
import id.co.torretro.metapos.printer.Printer;
import id.co.torretro.metapos.printer.PrinterSetting;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.CashFlowResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the epos2 ReceiveListener so that, after printData calls sendData, the printer
 * reports back through onPtrReceive on this activity.
 */
public class AddNewFlowActivity extends BaseActivity implements ReceiveListener {

    //region init view
    @BindView(R.id.etAmount)
    EditText etAmount;
    /**
     * rbCashIn and rbCashOut act as a two-way toggle: initView recolours both on each tap and sets
     * cashType to match.
     */
    @BindView(R.id.rbCashIn)
    LinearLayout rbCashIn;
    @BindView(R.id.rbCashOut)
    LinearLayout rbCashOut;
    @BindView(R.id.descTab)
    TextView descTab;
    @BindView(R.id.titleIn)
    TextView titleIn;
    @BindView(R.id.titleOut)
    TextView titleOut;
    @BindView(R.id.descIn)
    TextView descIn;
    @BindView(R.id.descOut)
    TextView descOut;
    @BindView(R.id.etNotes)
    EditText etNotes;
    @BindView(R.id.btnSaveCash)
    Button btnSaveCash;
    @BindView(R.id.btnCancelCash)
    Button btnCancelCash;
    //endregion

    int cashType;
    /**
     * Read from R.bool.isTablet in onCreate and used only to choose the popup width.
     */
    boolean isTablet;

    private Context mContext;

    //cash drawer
    String role="";
    /**
     * Spinner built on the cashier epos2 path. onDiscovery dismisses it if it is showing when the
     * first printer is found.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Gets one entry with keys "PrinterName" and "Target" for each printer that epos2 discovery
     * reports.
     */
    private ArrayList<HashMap<String, String>> mPrinterList = null;
    private FilterOption mFilterOption = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Request code passed with ACTION_REQUEST_ENABLE when detectRongtaPrinter finds Bluetooth
     * switched off.
     */
    private static final int REQUEST_ENABLE_BT = 2;
    /**
     * Target string of the most recently discovered epos2 printer. connectPrinter connects to this
     * value, so a later discovery replaces the target used by the next sequence.
     */
    String devicetarget = "";
    /**
     * Created by initializeObject for each discovery and set back to null by finalizeObject. While
     * it is null, openDrawer, connectPrinter and printData all return false.
     */
    private com.epson.epos2.printer.Printer mPrinter = null;
    /**
     * Static, so the selected Bluetooth device outlives this activity instance. A later instance
     * reuses the old selection when its own scan matches nothing.
     */
    private static BluetoothDevice device;
    /**
     * First Configuration row from Realm. detectPrinter only scans for an mPOP when its
     * cash-register flag is 1.
     */
    Configuration conf;
    /**
     * mPOP printer record. findAvailablePrinter sets it, openDrawerFunction reloads it from
     * CoreApplication, and the DrawerTask constructor overwrites it with the printer passed in.
     */
    Printer p;
    /**
     * Print driver singleton, fetched lazily by initializeBluetoothDevice on the first Bluetooth
     * drawer request in this instance.
     */
    private HsBluetoothPrintDriver mChatService = null;
    /**
     * Set true whenever a Bluetooth connect is started, so the delayed runnables in mHandler send
     * the drawer command once the driver reports the connection. The state 16 reconnect clears it.
     */
    boolean openDrawer = false;
    /**
     * mHandler ignores these five what-codes. Only messages with any other code are read for a
     * "state" value.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    //end cash drawer

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because a window feature cannot be
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Example widths: a 1080 px phone gives (int)(1080 × 0.85) = 918 px, and a 1920 px tablet
        // gives (int)(1920 × 0.55) = 1056 px.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        int popUpWith;
        if (isTablet) {
            popUpWith = (int) (screenWidth * 0.55);
        } else {
            popUpWith = (int) (screenWidth * 0.85);
        }

        setContentView(R.layout.activity_add_new_flow);
        ButterKnife.bind(this);
        // Applied after setContentView so the window takes the computed width and wraps its height
        // to the form.
        getWindow().setLayout(popUpWith, LinearLayout.LayoutParams.WRAP_CONTENT); //Controlling width and height.
        // Stops a tap outside the popup from closing it, so only the cancel button or a successful
        // save closes it.
        setFinishOnTouchOutside(false);
        // Stored as text and later compared with ROLE_CASHIER + "", which decides how
        // openDrawerFunction and onDestroy pick the printer path.
        role = CoreApplication.getInstance().getSession().getData("NewUserRole").toString();
        conf = realm.where(Configuration.class).findFirst();

        mContext = this;

        initView();

    }

    private void initView() {
        // Two watchers are attached to the same field. This one comes from Util, and the anonymous
        // one below only clears a lone zero.
        etAmount.addTextChangedListener(new Util.NumberTextWatcher(etAmount, this));

        etAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the exact text "0" is cleared. Typing 0 first leaves the field empty with
                // the cursor at 0, while "05" or "10" pass unchanged. The setText call fires the
                // watchers again, but that pass sees "" and does nothing.
                if (etAmount.getText().toString().equals("0")) {
                    etAmount.setText("");
                    etAmount.setSelection(etAmount.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // Initial colours match the cash-in tab being selected: orange background and white text.
        rbCashIn.setBackgroundColor(Color.rgb(255, 161, 70));
        titleIn.setTextColor(Color.rgb(255, 255, 255));
        descIn.setTextColor(Color.rgb(255, 255, 255));

        descTab.setText(getString(R.string.rb_checked));
        // cashType defaults to CASH_IN, so a save made without tapping either tab records cash in.
        cashType = Constant.CASH_IN;
        descTab.setText(R.string.cash_in_title);


        rbCashIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting cash in turns its tab orange with white text and resets the cash-out
                // tab to a white background with dark grey title and lighter grey description.
                cashType = Constant.CASH_IN;
                rbCashIn.setBackgroundColor(Color.rgb(255, 161, 70));
                titleIn.setTextColor(Color.rgb(255, 255, 255));
                descIn.setTextColor(Color.rgb(255, 255, 255));

                rbCashOut.setBackgroundColor(Color.rgb(255, 255, 255));
                titleOut.setTextColor(Color.rgb(66, 66, 66));
                descOut.setTextColor(Color.rgb(98, 98, 98));
                descTab.setText(R.string.cash_in_title);
            }
        });

        rbCashOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the cash-in handler: cash out becomes highlighted and the cash-in tab
                // goes back to its unselected colours.
                cashType = Constant.CASH_OUT;
                rbCashOut.setBackgroundColor(Color.rgb(255, 161, 70));
                titleOut.setTextColor(Color.rgb(255, 255, 255));
                descOut.setTextColor(Color.rgb(255, 255, 255));

                rbCashIn.setBackgroundColor(Color.rgb(255, 255, 255));
                titleIn.setTextColor(Color.rgb(66, 66, 66));
                descIn.setTextColor(Color.rgb(98, 98, 98));
                descTab.setText(R.string.cash_out_title);
            }
        });

        btnSaveCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and only the first failure is reported: a cashType of 0
                // shows the alert, then an empty amount, then an empty note. The alert's three
                // callbacks do nothing, so it only informs.
                if (cashType == 0) {
                    new UniversalAlertDialog(getString(R.string.rb_checked), R.drawable.ic_alert_new, Constant.DURATION_TYPE, AddNewFlowActivity.this, new UniversalAlertDialog.onResponse() {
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
                } else if (etAmount.getText().toString().equals("")){
                    // The note is not checked until the amount is filled, so at most one field
                    // shows an error per tap.
                    etAmount.setError(getString(R.string.field_required));
                } else if (etNotes.getText().toString().equals("")){
                    etNotes.setError(getString(R.string.field_required));
                } else{
                    // Clears both errors before saving so a message left by an earlier tap does
                    // not stay on screen.
                    etAmount.setError(null);
                    etNotes.setError(null);

                    // The drawer attempt only starts work that continues asynchronously
                    // (discovery, an AsyncTask or a Bluetooth connect). addNewCashFlow does not
                    // wait for it, and a drawer failure does not stop the save.
                    openDrawerFunction();

                    addNewCashFlow();
                }
            }
        });

        btnCancelCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without setting a result, so nothing is posted.
                finish();
            }
        });

    }

    /**
     * Picks the drawer path. Cashiers choose by the session's "eventPrinter" value; other roles
     * choose by the printer setting, and only when the event condition below holds.
     */
    private void openDrawerFunction() {
        if (role.equals(Constant.ROLE_CASHIER + "")){
            if (session.getData("eventPrinter").toString().equals(Constant.EPSON)) {
                //region epson
                mPrinterList = new ArrayList<HashMap<String, String>>();
                // Limits discovery to printer devices and applies the name filter, so every
                // onDiscovery call is for a printer.
                mFilterOption = new FilterOption();
                mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
                mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);

                try {
                    mProgressDialog = new ProgressDialog(AddNewFlowActivity.this,R.style.AppCompatAlertDialogStyle);
                    mProgressDialog.setMessage(getString(id.co.torretro.metapos.R.string.communicating));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    // Discovery is asynchronous. Each printer it finds goes to
                    // mDiscoveryListener.onDiscovery, which runs the whole drawer sequence for
                    // that printer.
                    Discovery.start(AddNewFlowActivity.this, mFilterOption, mDiscoveryListener);
                } catch (Exception e) {
                    ShowMsg.showException(e, "start", AddNewFlowActivity.this);
                }
                //endregion
            } else if (session.getData("eventPrinter").toString().equals(Constant.MPOP)) {
                //region mpop
                detectPrinter();
                // detectPrinter runs synchronously, so p here is either the printer it just stored
                // or one stored earlier in CoreApplication.
                p = CoreApplication.getInstance().getPrinter();
                if (p != null) {
                    // addItemPrinter always marks printers visible, so any mPOP found by
                    // findAvailablePrinter passes this check.
                    if (p.isVisible()) {
                        ICommandBuilder.PeripheralChannel channel = ICommandBuilder.PeripheralChannel.No1;
                        // Sends the drawer command on peripheral channel No1.
                        new DrawerTask(channel, true, p).execute();
                    }
                }
                //endregion
            } else if (session.getData("eventPrinter").toString().equals(Constant.SUNMI_T1)) {
                //region rongta sunmi
                detectRongtaPrinter();
                //endregion
            }

        } else {
            // && binds tighter than ||, so this reads (eventId != 0 && transaction is "tenant") ||
            // eventId == 0. For example, eventId 5 with transaction "TENANT" passes, eventId 5
            // with any other transaction skips every path, and eventId 0 always passes.
            if (session.getKeyEventId() != 0 && session.getKeyEventTransaction().equalsIgnoreCase("tenant") || session.getKeyEventId() == 0) {
                // Printer setting values are compared case-insensitively, so "MPOP" and "mpop"
                // both choose this path.
                if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
                    //region mpop
                    Log.e("Printer", "MPOP");

                    detectPrinter();
                    p = CoreApplication.getInstance().getPrinter();
                    if (p != null) {
                        if (p.isVisible()) {
                            ICommandBuilder.PeripheralChannel channel = ICommandBuilder.PeripheralChannel.No1;
                            new DrawerTask(channel, true, p).execute();
                        }
                    }
                    //endregion
                } else if (session.getKeyPrinterSetting().equalsIgnoreCase("epson")) {
                    //region epson
                    Log.e("Printer", "EPSON");
                    mPrinterList = new ArrayList<HashMap<String, String>>();
                    mFilterOption = new FilterOption();
                    mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
                    mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);

                    try {
                        // Unlike the cashier path, this one builds no spinner before starting
                        // discovery. A ShowMsg failure here uses mContext instead of the activity
                        // reference.
                        Discovery.start(AddNewFlowActivity.this, mFilterOption, mDiscoveryListener);
                    } catch (Exception e) {
                        ShowMsg.showException(e, "start", mContext);
                    }
                    //endregion
                } else if(session.getKeyPrinterSetting().equalsIgnoreCase("bluetooth") || session.getKeyPrinterSetting().toLowerCase().contains("sunmi")){
                    //region rongta bluetooth
                    Log.e("Printer", "Bluetooth");
                    // Both the "bluetooth" setting and any setting containing "sunmi" go through
                    // detectRongtaPrinter, which later chooses the command bytes by testing for
                    // "sunmi" again.
                    detectRongtaPrinter();
                    //endregion
                }

            }
        }

    }

    private void addNewCashFlow() {
        // The shared progressDialog is created once and reused on later saves in the same
        // instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        // Showing a dialog on a finishing activity throws a window token error, so the spinner is
        // only shown while the activity is still live.
        if (!AddNewFlowActivity.this.isFinishing()) {
            progressDialog.show();
        }


        // A new service proxy is created from ApiClient's Retrofit client on every save.
        ApiService service = ApiClient.getClient().create(ApiService.class);


        // Sends the session's user code, token, user id, shift, merchant and store, the amount
        // passed through Tools.processMoney, the note text and cashType. enqueue runs the call off
        // the UI thread and delivers the callbacks below.
        service.addCashFlow(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewUserId(),
                session.getKeyShift(),
                session.getKeyNewMerchantId(),
                session.getKeyNewStoreId(),
                Tools.processMoney(etAmount.getText().toString()),
                etNotes.getText().toString(),
                cashType
        ).enqueue(new Callback<CashFlowResponse>() {
            @Override
            public void onResponse(Call<CashFlowResponse> call, Response<CashFlowResponse> response) {
                // The spinner is dismissed before the body is inspected, so it closes on every
                // response, successful or not.
                dismissProgressDialog();

                if (response.isSuccessful()) {

                    CashFlowResponse res = response.body();

                    // Success needs both a 2xx response and a result of "ok" in any letter case;
                    // for example, "OK" counts as success.
                    if (res.getResult().equalsIgnoreCase("ok")) {

                        // RESULT_OK tells the calling screen a new entry exists. finish then leads
                        // to onDestroy, which stops the driver and discovery.
                        setResult(RESULT_OK);
                        finish();

                    } else {
                        Tools.toast(AddNewFlowActivity.this, AddNewFlowActivity.this.getString(R.string.fail));
                    }

                } else {
                    // A non-2xx HTTP status gets the same failure toast as a body whose result is
                    // not "ok", and the form stays open.
                    Tools.toast(AddNewFlowActivity.this, AddNewFlowActivity.this.getString(R.string.fail));
                }
            }

            @Override
            public void onFailure(Call<CashFlowResponse> call, Throwable e) {
                dismissProgressDialog();
                e.printStackTrace();
                // onFailure covers transport errors such as no network. The alert's callbacks do
                // nothing and the form stays open, so the user can tap save again.
                new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, AddNewFlowActivity.this, new UniversalAlertDialog.onResponse() {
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
        });
    }


    //region printer epson dan mpop

    //start detect printer function after click
    private DiscoveryListener mDiscoveryListener = new DiscoveryListener() {
        // Discovery reports printers through this callback, and runOnUiThread moves the work to
        // the UI thread so the dialog and list can be touched there.
        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {

            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }

                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("PrinterName", deviceInfo.getDeviceName());
                    item.put("Target", deviceInfo.getTarget());

                    // Every discovered printer is appended, becomes the current devicetarget and
                    // starts its own drawer sequence, so two printers found in one scan each get a
                    // pulse.
                    mPrinterList.add(item);
                    devicetarget = deviceInfo.getTarget();
                    runDrawerSequence();
                }

            });
        }
    };

    /**
     * Called by epos2 after sendData has finished. It shows any paper or battery warnings, then
     * releases the connection.
     */
    @Override
    public void onPtrReceive(final com.epson.epos2.printer.Printer printerObj,
                             final int code, final PrinterStatusInfo status,
                             final String printJobId) {
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                dispPrinterWarnings(status);
                // Disconnecting runs on a new thread so that endTransaction and disconnect do not
                // block the UI thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        disconnectPrinter(printerObj);
                    }
                });
                thread.start();
            }
        });
    }

    /**
     * endTransaction and disconnect are tried separately, so disconnect is still attempted when
     * endTransaction throws. Each failure is posted to the UI thread for ShowMsg. A null printer
     * is ignored.
     */
    private void disconnectPrinter(com.epson.epos2.printer.Printer printer) {
        if (printer == null) {
            return;
        }

        try {
            printer.endTransaction();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "endTransaction", mContext);
                }
            });
        }

        try {
            printer.disconnect();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "disconnect", mContext);
                }
            });
        }
    }

    /**
     * Warnings are concatenated into one toast. Paper near its end plus battery level 1 shows both
     * messages together, and no warning shows no toast.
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
     * addPulse only adds a drawer pulse on the 2-pin connector, with the default pulse setting, to
     * the command buffer. Nothing reaches the printer until printData calls sendData.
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
     * Order matters: create the printer object, queue the pulse, then connect and send. Any step
     * that fails finalizes the object. On success mPrinter is kept so onPtrReceive can still use
     * the connection.
     */
    private boolean runDrawerSequence() {
        if (!initializeObject()) {
            return false;
        }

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
     * Returns false when mPrinter is null, when connect to devicetarget throws, or when
     * beginTransaction fails and the disconnect that follows also throws. Otherwise it returns
     * true.
     */
    private boolean connectPrinter() {
        if (mPrinter == null) {
            return false;
        }
        boolean isBeginTransaction = false;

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

        // When beginTransaction did not succeed, the connection is closed here instead of being
        // left open.
        if (isBeginTransaction == false) {
            try {
                mPrinter.disconnect();
            }
            catch (Epos2Exception e) {
                return false;
            }
        }

        return true;
    }

    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        // Status is read only after connecting, so its connection and online flags describe the
        // live link to devicetarget.
        PrinterStatusInfo status = mPrinter.getStatus();

        dispPrinterWarnings(status);

        // If the printer is unreachable or offline, the buffered pulse is not sent and the
        // connection is closed before returning false.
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
            // Sends the buffered pulse with the default timeout. Completion is reported through
            // onPtrReceive, which ends the transaction and disconnects.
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
     * Printable means a non-null status whose connection and online flags are both not FALSE.
     * Paper and battery state do not affect the answer.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == com.epson.epos2.printer.Printer.FALSE) {
            return false;
        }
        else if (status.getOnline() == com.epson.epos2.printer.Printer.FALSE) {
            return false;
        }
        else {
            ;//print available
        }

        return true;
    }

    /**
     * Each call builds a new epos2 Printer and assigns it to mPrinter, replacing whatever object
     * was there before.
     */
    private boolean initializeObject() {
        try {
            // printer series 0, language model 0
            mPrinter = new com.epson.epos2.printer.Printer(0,
                    0, mContext);
        }
        catch (Exception e) {
            ShowMsg.showException(e, "Printer", mContext);
            return false;
        }

        // Registers this activity so that sendData completion reaches onPtrReceive.
        mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Clears queued commands and the listener, then nulls mPrinter so any later step in the same
     * sequence returns false.
     */
    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }

    /**
     * Scans for an mPOP only when a Configuration row exists and its cash-register flag is 1.
     * Otherwise p keeps whatever was stored before.
     */
    public void detectPrinter(){
        if(conf != null) {
            if (conf.getIsCashRegisterInclude() == 1) {
                findAvailablePrinter(this);
            }
        }

    }
    /**
     * Builds a printer record marked visible, which is what openDrawerFunction checks before
     * starting DrawerTask.
     */
    public static Printer addItemPrinter(String printerName, String macAddres, String status){
        Printer printer = new Printer();
        printer.setName(printerName);
        printer.setMac(macAddres);
        printer.setStatus(status);
        printer.setIsVisible(true);
        return printer;
    }

    /**
     * If Bluetooth is off, it only asks the user to enable it, with request code 0, and searches
     * nothing on this call. Otherwise it takes paired devices whose name contains "STAR mPOP". It
     * returns null on every path; the chosen printer is passed on through p and CoreApplication.
     */
    public List<Printer> findAvailablePrinter(Activity activity) {
        try {

            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                Toast.makeText(activity, getString(R.string.adapterbluetooth),
                        Toast.LENGTH_SHORT).show();
            }
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableIntent, 0);
            } else {
                Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
                        .getBondedDevices();
                List<Printer> pairedPrinters = new ArrayList<Printer>();
                // If there are paired devices
                if (pairedDevices.size() > 0) {
                    // Loop through paired devices
                    for (BluetoothDevice device : pairedDevices) {
                        // Paired devices without a name are skipped before the substring test, and
                        // the test is case-sensitive.
                        if (device.getName() != null && device.getName().contains("STAR mPOP")) {
                            pairedPrinters.add(addItemPrinter(device.getName(), device.getAddress(), "Disconnected"));
                        }

                    }
                }

                // Only the first matching device from the set's iteration is used. When no device
                // matches, the printer stored earlier in CoreApplication is left unchanged.
                if (pairedPrinters.size() > 0) {
                    p = pairedPrinters.get(0);
                    CoreApplication.getInstance().setPrinter(p);
                }
            }
            return null;
        } catch (Exception e) {

            Log.e("j.sample", "error find printer : " + e);
            return null;
        }
    }
    //endregion

    //region rongta
    //detect printer after click
    public void detectRongtaPrinter() {
        // Picks a paired Bluetooth printer into the static device, then either starts a
        // connection, whose completion mHandler handles, or sends the drawer bytes at once if the
        // driver is already connected.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If the adapter is null, then Bluetooth is not supported
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, getString(R.string.bluetoothnotavai), Toast.LENGTH_LONG).show();
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        } else {
            BluetoothDevice oldDevice = null;
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                BluetoothClass localBluetoothClass = null;
                boolean isBP =false;

                for (BluetoothDevice device : pairedDevices) {
                    localBluetoothClass = device.getBluetoothClass();
                    PrinterModel printerModel = new PrinterModel();
                    printerModel.setDeviceName(device.getName());
                    printerModel.setMacAddress(device.getAddress());
                    // Paired devices with a null name are skipped, so the name tests below never
                    // see null.
                    if(printerModel.getDeviceName()==null){
                        continue;
                    }

                    // A device is a candidate if its major class is IMAGING, if its full class as
                    // decimal text equals "1664", if its name contains "bellav", or if both its
                    // major and full class equal MISC and its name contains "InnerPrinter".
                    if (localBluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING
                            || ("" + localBluetoothClass.getDeviceClass()).equals("1664")
                            || printerModel.getDeviceName().contains("bellav")
                            || ((localBluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.MISC) && (localBluetoothClass.getDeviceClass() == BluetoothClass.Device.Major.MISC) && (printerModel.getDeviceName().contains("InnerPrinter")))){

                        // Candidates named with "58Printer" are remembered, and with several such
                        // devices the last one in the iteration wins.
                        if(device.getName().contains("58Printer"))
                        {
                            oldDevice = device;
                            isBP = true;
                        }

                        // With no default address saved, only an "InnerPrinter" is kept, and a later
                        // "InnerPrinter" overwrites an earlier one. With a saved
                        // address, that device is selected whenever any candidate matches.
                        if(session.getKeyPrinterDefaultAddr().isEmpty()){
                            if (device.getName().contains("InnerPrinter")) {
                                this.device = device;
                            }
                        } else {
                            this.device = mBluetoothAdapter.getRemoteDevice(session.getKeyPrinterDefaultAddr()); // get current set as default
                        }



                    }

                }

                // A remembered "58Printer" overrides the choice made in the loop when the saved
                // default name contains "58Printer" or is empty. With any other saved name, the
                // loop's choice stands.
                if((isBP) && ((session.getKeyPrinterDefaultName().contains("58Printer")) || session.getKeyPrinterDefaultName().isEmpty())){
                    this.device = oldDevice;
                    Log.d("masuk 58", "masuk");
                }

            }

            // mChatService starts null in each new instance, so the first drawer request always
            // goes through initializeBluetoothDevice, and later taps use the branches below.
            if (mChatService == null) {
                initializeBluetoothDevice();
            }
            else if(!session.getKeyPrinterSetting().toLowerCase().contains("sunmi")){
                if (mChatService != null) {
                    if (mChatService.IsNoConnection()) {
                        if (device == null)
                            return;
                        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (mBluetoothAdapter.isEnabled()) {
                            mChatService.connect(device);
                            // The command is not sent here. The flag makes mHandler's delayed
                            // runnable send it once the driver reports the connection.
                            openDrawer = true;
                        }
                    } else {
                        // Already connected, so the bytes go out at once and openDrawer is left
                        // unchanged.
                        mChatService.printByteData(ESCUtil.openDrawerBP());
                    }
                }

            } else{
                if (mChatService != null) {
                    if (mChatService.IsNoConnection()) {
                        if (device == null)
                            return;
                        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (mBluetoothAdapter.isEnabled()) {
                            mChatService.connect(device);
                            openDrawer = true;
                        }
                    } else {
                        // Sunmi counterpart of the direct send above, using the openDrawer byte
                        // sequence.
                        mChatService.printByteData(ESCUtil.openDrawer());
                    }
                }

            }
        }
    }

    /**
     * Fetches the driver singleton and registers mHandler before any connect, so connection events
     * for the first request reach this activity. It then follows the same connect-or-send rules as
     * detectRongtaPrinter.
     */
    private void initializeBluetoothDevice() {
        mChatService = HsBluetoothPrintDriver.getInstance();
        mChatService.setHandler(mHandler);


        if (!session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
            if (mChatService != null) {
                if (mChatService.IsNoConnection()) {
                    // With no device selected, there is nothing to connect to and the request ends
                    // silently.
                    if (device == null)
                        return;
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (mBluetoothAdapter.isEnabled()) {
                        mChatService.connect(device);
                        openDrawer = true;
                    }
                } else {
                    mChatService.printByteData(ESCUtil.openDrawerBP());
                }
            }

        } else{
            if (mChatService != null) {
                if (mChatService.IsNoConnection()) {
                    if (device == null)
                        return;
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (mBluetoothAdapter.isEnabled()) {
                        mChatService.connect(device);
                        openDrawer = true;
                    }
                } else {
                    mChatService.printByteData(ESCUtil.openDrawer());
                }
            }

        }
    }
    //endregion

    //region handle
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data;
            // The five MESSAGE_ codes are ignored. Any other code carries a Bundle whose "state"
            // value chooses among the cases below, and unlisted states do nothing.
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                case MESSAGE_READ:
                case MESSAGE_WRITE:
                case MESSAGE_DEVICE_NAME:
                case MESSAGE_TOAST:
                    break;
                default:
                    data = msg.getData();
                    if (data != null) {
                        // connection state reported by the print driver
                        switch (data.getInt("state")) {
                            case 0:

                                // Only flag 33 with state 0 schedules a send. For other flags this
                                // state does nothing.
                                int flag = data.getInt("flag");
                                if (flag == 33) {
                                    // The send waits 1000 ms. openDrawer is read when the runnable
                                    // runs, not when it is posted, so a state 16 that clears the
                                    // flag within that second cancels the send.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.d("masuk 33", "masuk");
                                            if (openDrawer) {
                                                if (!session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                                                    // On this path, non-sunmi settings also skip the
                                                    // send when session.getPrinter() contains "inner".
                                                    if (mChatService != null && !session.getPrinter().toLowerCase().contains("inner")) {
                                                        mChatService.printByteData(ESCUtil.openDrawerBP());

                                                    }
                                                } else{
                                                    if (mChatService != null) {
                                                        mChatService.printByteData(ESCUtil.openDrawer());
                                                    }
                                                }

                                            }
                                        }
                                    }, 1000);

                                }
                                break;

                            // If the driver reports no connection, it reconnects to the same
                            // static device and clears openDrawer, so later delayed runnables do
                            // not send the drawer command for that connection.
                            case 16:
                                if (mChatService.IsNoConnection()) {
                                    try {
                                        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                        if (mBluetoothAdapter.isEnabled()) {
                                            Log.d("unconnected", "unconnected");
                                            mChatService.connect(device);
                                            openDrawer = false;
                                        }
                                    } catch (Exception localException) {
                                        localException.printStackTrace();
                                    }
                                }
                                break;

                            // After 1000 ms, sends the drawer bytes if openDrawer is still true,
                            // choosing openDrawerBP or openDrawer by the "sunmi" test.
                            case 17:
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d("connect bt", "connect bt");
                                        if (openDrawer) {
                                            if (!session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                                                if (mChatService != null) {
                                                    mChatService.printByteData(ESCUtil.openDrawerBP());

                                                }
                                            } else{
                                                if (mChatService != null) {
                                                    mChatService.printByteData(ESCUtil.openDrawer());
                                                }
                                            }

                                        }
                                    }
                                }, 1000);
                                break;

                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Closes the Realm instance only if it is still open, so a second close cannot happen
        // here.
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }

        // Removes mHandler from the singleton driver before stopping it, so driver events after
        // this point are not handed to this activity's handler.
        if (mChatService != null) {
            mChatService.setHandler(null);
            mChatService.stop();
        }

        if (role.equals(Constant.ROLE_CASHIER + "")) {
            if (session.getData("eventPrinter").equals(Constant.EPSON)) {
                // Discovery.stop is retried while epos2 reports ERR_PROCESSING. Success or any
                // other error code leaves the loop and clears mFilterOption.
                while (true) {
                    try {
                        Discovery.stop();
                    } catch (Epos2Exception e) {
                        if (e.getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                            continue;
                        }
                    }
                    mFilterOption = null;
                    break;
                }
            }
        } else {
            // Non-cashier roles stop discovery whenever the printer setting is "epson", whether or
            // not the event condition in openDrawerFunction let discovery start.
            if(session.getKeyPrinterSetting().equalsIgnoreCase("epson")){
                while (true) {
                    try {
                        Discovery.stop();
                    } catch (Epos2Exception e) {
                        if (e.getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                            continue;
                        }
                    }
                    mFilterOption = null;
                    break;
                }
            }
        }
    }
    //endregion

    //region asynctask mpop
    private class DrawerTask extends AsyncTask<Void, Void, Communication.Result> {

        /**
         * Channel for the drawer command. mDoCheckCondition only stores the flag passed in;
         * doInBackground reads just the channel and p.
         */
        private ICommandBuilder.PeripheralChannel mChannel;
        private boolean mDoCheckCondition;
        private ProgressDialog mProgressDialog;

        /**
         * Writes the given printer into the activity's p field, which doInBackground then reads.
         */
        DrawerTask(ICommandBuilder.PeripheralChannel channel, boolean docheck, Printer p) {
            mChannel = channel;
            mDoCheckCondition = docheck;
            AddNewFlowActivity.this.p = p;
        }

        @Override
        protected void onPreExecute() {
            // Spinner for the send, shown only while the activity is live so the dialog never
            // attaches to a finishing window.
            mProgressDialog = new ProgressDialog(AddNewFlowActivity.this,R.style.AppCompatAlertDialogStyle);
            mProgressDialog.setMessage(getString(R.string.communicating));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            if (!AddNewFlowActivity.this.isFinishing()) {
                mProgressDialog.show();
            }
        }

        @Override
        protected Communication.Result doInBackground(Void... params) {
            // Builds the drawer bytes for the emulation saved in PrinterSetting and the chosen
            // peripheral channel.
            byte[] commands = CashDrawerFunctions.createData(new PrinterSetting(getApplicationContext())
                    .getEmulation(), mChannel);

            Communication.Result result = null;

            if (p != null) {
                // Sends to the port name "BT:" plus the MAC address, with a 20 × 1000 = 20000 ms
                // timeout. With p null it sends nothing and returns null.
                result = Communication.sendCommands(commands, "BT:" + p.getMac(), "", 20 * 1000,
                        getApplicationContext());
            }
            return result;
        }

        @Override
        protected void onPostExecute(Communication.Result result) {
            super.onPostExecute(result);


            // Only dismisses the spinner, and only while the activity is not finishing. The Result
            // itself is not read.
            if (!AddNewFlowActivity.this.isFinishing()) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

        }
    }
    //endregion
}
