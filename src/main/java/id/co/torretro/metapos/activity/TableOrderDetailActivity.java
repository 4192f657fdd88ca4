/*
 * Shows the items of one table bill, lets staff move the bill through its status stages on the
 * server, step between the open bills of the same table, print a table receipt, or start payment.
 * onCreate reads the intent extras and fetches the bill's details. Those details pass from the API
 * into Realm, then into the local Cart table, and from there into `data`, which the RecyclerView
 * adapter shows. Cart rows are temporary and are wiped by checkDelete when leaving or switching
 * bills. Printing follows one of three paths picked from session settings: Epson discovery, a Star
 * printer driven from an AsyncTask, or a Bluetooth driver whose callbacks return through mHandler.
 * The Realm opened in onCreate is shared by every callback, and most of them return early once
 * onDestroy has closed it.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;
import com.starmicronics.starioextension.StarIoExt;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.split.SplitPaymentActivity;
import id.co.torretro.metapos.adapter.OrderProductAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.TableTransactionFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.ESCUtil;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.BillDetailTable;
import id.co.torretro.metapos.models.CartModel;
import id.co.torretro.metapos.models.PrinterModel;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.BillDetailStatus;
import id.co.torretro.metapos.models.realm.BillDetails;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.models.realm.LoyaltyProgram;
import id.co.torretro.metapos.models.realm.SplitPayment;
import id.co.torretro.metapos.printer.Communication;
import id.co.torretro.metapos.printer.Printer;
import id.co.torretro.metapos.printer.PrinterSetting;
import id.co.torretro.metapos.printer.Receipt;
import id.co.torretro.metapos.printer.TableReceiptBPFunction;
import id.co.torretro.metapos.printer.TableReceiptStarFunction;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ChangeDeviceResponse;
import id.co.torretro.metapos.rest.GetBillDetailItemResponse;
import id.co.torretro.metapos.rest.ListTableResponse;
import id.co.torretro.metapos.rest.OpenBillResponse;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Uses `session`, `progressDialog` and `dismissProgressDialog` without declaring them, so they
 * come from BaseActivity; several request methods below create or reuse that one progress dialog.
 */
public class TableOrderDetailActivity extends BaseActivity {

    /**
     * Status banner; setStatus tints its background drawable with the colour of the current stage.
     */
    @BindView(R.id.bgStatus)
    LinearLayout bgStatus;

    @BindView(R.id.icStatus)
    ImageView icStatus;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.mejaTitle)
    TextView mejaTitle;

    @BindView(R.id.nomorMeja)
    TextView nomorMeja;

    /**
     * Tapping this prints the table receipt through whichever printer path printTableReceipt
     * picks.
     */
    @BindView(R.id.detPrint)
    ImageView detPrint;

    /**
     * Tapping this asks for confirmation and then sets every item of the bill to the current
     * status on the server.
     */
    @BindView(R.id.detList)
    ImageView detList;

    @BindView(R.id.rvProduct)
    RecyclerView recyclerView;

    /**
     * Adds more items to this table's bill through DialogNewOrderActivity; onCreate hides it when
     * there is no table (table id -1).
     */
    @BindView(R.id.cartShop)
    ImageView cartShop;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Main action button; its click handler runs the status state machine, saves a new bill, or
     * starts payment, depending on `status`.
     */
    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.nameVal)
    TextView nameVal;

    @BindView(R.id.nameTitle)
    TextView nameTitle;

    @BindView(R.id.icGroup)
    ImageView icGroup;

    @BindView(R.id.background)
    LinearLayout background;

    /**
     * Hidden in the pay stage (status 4) and in the unsaved new-order view.
     */
    @BindView(R.id.box_printList)
    LinearLayout box_printList;

    /**
     * Shows the 1-based position of this bill among the table's open bills; it stays visible only
     * when the table has more than one.
     */
    @BindView(R.id.orderValue)
    TextView orderValue;

    @BindView(R.id.orderTitle)
    TextView orderTitle;

    /**
     * Left and right arrows reopen this activity on the previous or next bill in arrBillId.
     */
    @BindView(R.id.leftArrow)
    ImageView leftArrow;

    @BindView(R.id.rightArrow)
    ImageView rightArrow;

    /**
     * Retrofit service built in onCreate; every network call here goes through it asynchronously
     * with enqueue.
     */
    ApiService api;

    /**
     * Created once by setRecyclerView and kept afterwards; later refreshes only notify it.
     */
    private OrderProductAdapter adapter;
    /**
     * The list the adapter holds. refreshData clears and refills this same list object, so the
     * adapter never needs a new reference.
     */
    private ArrayList<CartModel> data;

    /**
     * Wraps Cart writes such as addBillCart, savetax and savediscextradouble.
     */
    private RealmHelper helper;
    /**
     * Opened in onCreate and closed in onDestroy; network callbacks check isClosed before touching
     * it.
     */
    private Realm realm;

    //different size for Tablet and Mobile
    boolean isTablet = false;
    /**
     * Set from the "fromWhere" extra: "fromOrder" for an existing bill, "fromTrx" for a new order
     * still being composed.
     */
    String fromWhere = "";

    //navigation
    int lastIndex = 0;
    /**
     * Table label text; it may contain HTML font markup and is rendered with Html.fromHtml.
     */
    String meja = "";

    //realmresult
    RealmResults<Cart> results = null;
    /**
     * Cart rows with status 1.
     */
    RealmResults<Cart> resultsActive = null;
    /**
     * Integer sum of active non-promo cart prices, built in onCreate and sent as "total" by
     * addBill.
     */
    int totalItemPrice = 0;

    /**
     * All stored bills and all stored bill details, loaded in onCreate.
     */
    RealmResults<Bill> resultBills = null;

    RealmResults<BillDetails> resultBillDetails = null;

    /**
     * Split payments already marked STAT_SPLIT_PAID; doPay requeries this and sends the user to
     * SplitPaymentActivity when any exist.
     */
    RealmResults<SplitPayment> splitPayments;

    //session
    int openBillId = 0;
    /**
     * Same value as openBillId, held as a long for Realm queries on bill_id.
     */
    long billId = 0;

    /**
     * `status` is the bill's stage (0 for an unsaved order, then 1 to 4); `findIndex` is this
     * bill's position in arrBillId, or -1.
     */
    int txtPaxIntent,txtTableIdIntent, txtMejaIntent, status, findIndex;
    /**
     * Extras describing the bill header; the arrow and cart handlers pass them on unchanged to the
     * next screen.
     */
    String txtNotesIntent, txtPhoneIntent, role = "", txtStatus, txtNameIntent;
    /**
     * Bill ids of the table's open bills, in the order `gets` returned them; the arrows index into
     * it.
     */
    long[] arrBillId;

    /**
     * Date and time extras, passed on to the receipt builders and to the neighbouring bill
     * screens.
     */
    private String billDate;
    private String billTime;

    /**
     * Bills on this table whose status_order is neither 5 nor 6; they define the arrow navigation.
     */
    RealmResults<Bill> gets;

    /**
     * One entry per Cart row, built in onCreate; it becomes the "detail" payload of addBill.
     */
    List<BillDetailTable> lbdt;

    /**
     * Every Cart row, and the active rows with promo_code 0 that are summed into totalItemPrice.
     */
    RealmResults<Cart> carts;

    RealmResults<Cart> cartActive;

    /**
     * JSON array field.
     */
    JSONArray jsonArray;

    //realm
    Configuration conf;

    // bluetooth variables
    private Context mContext;
    // Message types sent from the BluetoothService Handler
    public static final int MESSAGE_STATE_CHANGE 	= 1;
    /**
     * Message codes for the Bluetooth driver handler; mHandler ignores all five, and only its
     * default branch acts.
     */
    public static final int MESSAGE_READ 			= 2;
    public static final int MESSAGE_WRITE 			= 3;
    public static final int MESSAGE_DEVICE_NAME 	= 4;
    public static final int MESSAGE_TOAST 			= 5;
    /**
     * Replaced with BluetoothAdapter.getDefaultAdapter() before each use; it stays null on devices
     * without Bluetooth.
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Bluetooth print driver singleton, fetched lazily by initializeBluetoothDevice;
     * printToBluetoothPrinter only runs detection while it is null.
     */
    private HsBluetoothPrintDriver mChatService = null;
    /**
     * Request code of the enable-Bluetooth prompt; onActivityResult reruns detectRongtaPrinter
     * when the user accepts.
     */
    private static final int REQUEST_ENABLE_BT = 2;

    /**
     * Name of the printer last chosen or discovered; printing goes ahead only when it matches
     * session.getPrinter().
     */
    String devicename = "";
    /**
     * Printer picker dialog, built once and shown again on later taps; cancelling it resets this
     * to null so it is rebuilt.
     */
    private AlertDialog mDialog;
    /**
     * Paired Bluetooth printers accepted by detectRongtaPrinter; it feeds the picker dialog.
     */
    private ArrayAdapter<PrinterModel> mAdapter;
    /**
     * Static, so the chosen Bluetooth device outlives this instance and is still set when an arrow
     * opens the next bill's screen.
     */
    private static BluetoothDevice device = null;
    /**
     * Tells the handler what to do once a connection becomes ready: true sends the cash drawer
     * command, false prints.
     */
    boolean openDrawer = false;

    /**
     * Print mode passed on to printToMobey.
     */
    int printMode = Constant.PRINT_TRANSACTION;

    // Epson
    private ArrayList<HashMap<String, String>> mPrinterList  = null;
    /**
     * Epson discovery state; the listener fills mPrinterList and keeps the last found name and
     * target.
     */
    private FilterOption                       mFilterOption = null;
    String devicetarget = "";

    /**
     * Epson printer handle.
     */
    private com.epson.epos2.printer.Printer   mPrinter           = null;

    //class printer
    private Printer printer;

    //reports
    private Receipt.Details reports;

    /**
     * Set just before a Bluetooth connect that should end in a receipt print; the handler clears
     * it after calling printTo.
     */
    boolean isReceiptPrint = false;

    /**
     * Number of reopen attempts printToMpop has made after ErrorOpenPort; reset to 0 by each
     * printToStarPrinter call.
     */
    int retry = 0;

    /**
     * Receives callbacks from the Bluetooth driver, registered in initializeBluetoothDevice. Only
     * messages outside the five codes above are handled. For those it reads "state" from the
     * bundle: state 0 with flag 33 and state 17 both schedule the pending action, and state 16
     * reconnects to `device` when the driver reports no connection.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    break;
                case MESSAGE_WRITE:
                    break;
                case MESSAGE_READ:
                    break;
                case MESSAGE_DEVICE_NAME:
                    break;
                case MESSAGE_TOAST:
                    break;
                default:
                    Bundle bundle = msg.getData();
                    if(bundle !=null){
                        int state = bundle.getInt("state");
                        switch (state) {
                            case 0:
                                if (bundle.getInt("flag") == 33) {
                                    // Waits one second before acting on the driver's signal. The
                                    // action sends the drawer command when openDrawer is set, and
                                    // otherwise prints the receipt or falls through to
                                    // printToMobey.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(openDrawer){
                                                if(session.getKeyPrinterSetting().toLowerCase().contains("sunmi")){
                                                    if(mChatService != null){
                                                        mChatService.printByteData(ESCUtil.openDrawer());
                                                    }
                                                }
                                            } else {
                                                // isReceiptPrint is cleared after use, so a later
                                                // ready event without a new print request only
                                                // reaches printToMobey, which just dismisses the
                                                // progress dialog.
                                                if(isReceiptPrint){
                                                    printTo();
                                                    isReceiptPrint = false;
                                                }else{
                                                    printToMobey(TableOrderDetailActivity.this.device, printMode);
                                                }
                                            }
                                        }
                                    }, 1000);
                                }
                                break;
                            case 16:
                                // Start the Bluetooth print services
                                if(mChatService.IsNoConnection() && device!=null){
                                    // Reconnects only when Bluetooth is on and a device is known.
                                    // Clearing openDrawer makes the following ready event print
                                    // instead of opening the drawer.
                                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                    if(mBluetoothAdapter.isEnabled()){
                                        mChatService.connect(device);
                                        openDrawer = false;
                                    }
                                }
                                break;
                            case 17:
                                // Same delayed action as the flag-33 branch of state 0.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(openDrawer){
                                            if(session.getKeyPrinterSetting().toLowerCase().contains("sunmi")){
                                                if(mChatService != null){
                                                    mChatService.printByteData(ESCUtil.openDrawer());
                                                }
                                            }
                                        } else {
                                            if(isReceiptPrint){
                                                printTo();
                                                isReceiptPrint = false;
                                            }else{
                                                printToMobey(TableOrderDetailActivity.this.device, printMode);
                                            }
                                        }
                                    }
                                }, 1000);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Linear search returning the first index holding t, or -1 when arr is null or t is absent.
     * Example: arr {101, 105, 110} and t 105 give 1, while t 200 gives -1.
     */
    private static int findIndex(long arr[], long t)
    {
        // if array is Null
        if (arr == null) {
            return -1;
        }

        // find length of array
        int len = arr.length;
        int i = 0;

        // traverse in the array
        while (i < len) {

            // if the i-th element is t
            // then return the index
            if (arr[i] == t) {
                return i;
            }
            else {
                i = i + 1;
            }
        }
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tablets get the screen as a floating window without a title; phones get the normal app
        // theme.
        isTablet =  getResources().getBoolean(R.bool.isTablet);
        int width =0, height=0;
        if(!isTablet){
            // setTheme and requestWindowFeature must run before super.onCreate and setContentView,
            // or Android rejects or ignores them.
            setTheme(R.style.AppTheme);
        }else{
         requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        if(isTablet){
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The window takes 85% of the screen width and 90% of its height. Example: 1280 x 800
            // px gives (int)1088.0 = 1088 by (int)720.0 = 720.
            width = (int) (dm.widthPixels* 0.85);
            height = (int) (dm.heightPixels* 0.9);
            getWindow().setLayout(width, height );//Controlling width and height.
        }
        setContentView(R.layout.activity_table_order_detail);
        ButterKnife.bind(this);
        if(isTablet){
            // Layout is applied again after setContentView, which can reset the window size;
            // touches outside the window must not close it.
            getWindow().setLayout(width, height);
            setFinishOnTouchOutside(false);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //API initialize
        api = ApiClient.getClient().create(ApiService.class);
        // `data` must exist before setRecyclerView and refreshData use it.
        data = new ArrayList<CartModel>();
        helper = new RealmHelper(this);
        role = session.getKeyNewUserRole();

        // Default Realm instance owned by this activity until onDestroy.
        realm = Realm.getDefaultInstance();

        //realm configuration
        conf = realm.where(Configuration.class).findFirst();

        // When there are no extras, every header field keeps its default and fromWhere stays "".
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            status = extras.getInt("status");
            fromWhere = extras.getString("fromWhere");
            openBillId = extras.getInt("openBillId", 0);
            txtNameIntent = extras.getString("openBillName");
            txtMejaIntent = extras.getInt("openBillMeja");
            txtPaxIntent = extras.getInt("openBillPax");
            txtPhoneIntent = extras.getString("openBillPhone");
            txtNotesIntent = extras.getString("openBillNotes");
            txtTableIdIntent = extras.getInt("openBillTableId");
            billDate = extras.getString("billDate");
            billTime = extras.getString("billTime");
        }

        // billId mirrors openBillId, so both refer to the bill shown here.
        billId  = openBillId;

        // Existing bills load their details asynchronously. The Cart queries below therefore run
        // before those details arrive, and the list is redrawn later by refreshCart.
        if(fromWhere.equals("fromOrder")){
            getBillDetails();
        }

        //realmresult
        results = realm.where(Cart.class).findAll();
        // Live Realm queries, so their contents follow later writes to the same Realm.
        splitPayments = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();
        resultsActive = realm.where(Cart.class).equalTo("status",1).findAll();

        resultBills = realm.where(Bill.class).findAll();
        resultBillDetails = realm.where(BillDetails.class).findAll();

        // Open bills of this table, skipping status_order 5 and 6. They set lastIndex (size minus
        // 1, or -1 for none) and arrBillId below.
        gets = realm.where(Bill.class).equalTo("table_id",txtTableIdIntent)
                .notEqualTo("status_order",5)
                .notEqualTo("status_order",6).findAll();

        //last index
        lastIndex = gets.size()-1;

        //Counting bill and index
        arrBillId = new long[gets.size()];
        // Copies the bill ids so findIndex can locate this bill. Example: ids {101, 105, 110} and
        // billId 110 give findIndex 2, so orderValue shows "3".
        for(int i = 0; i<gets.size(); i++){
            arrBillId[i] = gets.get(i).getBill_id();
        }
        findIndex = findIndex(arrBillId, billId);

        // A single bill, or none, shows no position number.
        if(gets.size()>1){
            orderValue.setText(""+(findIndex+1));
        }else{
            orderValue.setVisibility(View.GONE);
        }

        // New, unsaved order: the header comes from the session's table-order map instead of the
        // extras. Arrows, status and print controls are hidden, and btnSave becomes the finish
        // button that calls addBill.
        if(fromWhere.equals("fromTrx") && status == 0){
            orderValue.setVisibility(View.GONE);
            getSupportActionBar().setTitle(getString(R.string.orderDetail));
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
            // Date string computed and never used afterwards.
            Calendar cal = Calendar.getInstance();
            System.out.println("Current time =&gt; " + cal.getTime());
            SimpleDateFormat dft1 = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate1 = dft1.format(cal.getTime());
            // Each session.getKeyTableOrderBill() call returns the map from which one header field
            // is read.
            String openBillTime = (session.getKeyTableOrderBill()).get("openBillTime");
            String tableName = (session.getKeyTableOrderBill()).get("tableName");
            String paxCount = (session.getKeyTableOrderBill()).get("paxCountTable");
            background.setBackgroundColor(getResources().getColor(R.color.detail_bg));
            toolbar.setBackgroundColor(getResources().getColor(R.color.detail_bg));
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setNavigationIcon(R.drawable.back_path_white);
            nameVal.setText((session.getKeyTableOrderBill()).get("openBillName"));
            mejaTitle.setTextColor(getResources().getColor(R.color.white));
            nameTitle.setTextColor(getResources().getColor(R.color.white));
            // Example: table "7" with paxCount "4" gives "7 / 4 " followed by the pax word.
            meja = ""+tableName + " / "+paxCount+" "+getString(R.string.pax);
            nomorMeja.setText(meja);
            orderTitle.setVisibility(View.GONE);
            bgStatus.setVisibility(View.GONE);
            box_printList.setVisibility(View.GONE);
            btnSave.setBackground(getResources().getDrawable(R.drawable.button_cashflow_save));
            btnSave.setText(getString(R.string.finish_order));
        }else{
            // Table id -1 marks an order with no table. In that case the fast-order label is
            // shown, and the cart button is hidden further down.
            if(txtMejaIntent != -1){
                // For a grouped table the label shows the name of the group's table with the
                // lowest table_id. That name must parse as an integer, or Integer.valueOf throws
                // NumberFormatException.
                ListTable listTable = realm.where(ListTable.class).equalTo("table_id", (long)txtTableIdIntent).findFirst();
                if(listTable!= null && listTable.getGroup_name() != null){
                    String groupName = listTable.getGroup_name();
                    ListTable listTable2 = realm.where(ListTable.class).equalTo("group_name", groupName).sort("table_id", Sort.ASCENDING).findFirst();
                    txtMejaIntent = Integer.valueOf(listTable2.getTable_name());
                    icGroup.setVisibility(View.VISIBLE);
                }
                // Only the table number is coloured; Html.fromHtml turns the font tag into styled
                // text.
                meja = "<font color=#DB8B06>"+txtMejaIntent+"</font>"+ " / "+txtPaxIntent+" "+getString(R.string.pax);
            }else{
                mejaTitle.setText("Pemesanan");
                meja = getString(R.string.fastOrder);
            }
            nameVal.setText(txtNameIntent);
            nomorMeja.setText(Html.fromHtml(meja));
            tvStatus.setText(""+openBillId);
            toolbar.setNavigationIcon(R.drawable.back_path);
            // Arrows appear only when the table has at least two open bills and this bill is among
            // them. The first bill hides the left arrow and the last hides the right one. Example:
            // three bills with findIndex 0 leave only the right arrow.
            if(lastIndex != 0 && txtTableIdIntent != -1 && findIndex != -1){
                if(findIndex == 0){
                    leftArrow.setVisibility(View.GONE);
                }else if(findIndex == lastIndex){
                    rightArrow.setVisibility(View.GONE);
                }
            }else{
                orderValue.setVisibility(View.GONE);
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
            }
            if(txtTableIdIntent == -1){
                cartShop.setVisibility(View.GONE);
            }
            // Clears Cart rows left from an earlier screen, so the list only fills with this
            // bill's items once the details arrive.
            checkDelete();
        }

        // Opens the same screen for the previous bill, then clears the cart and finishes this
        // instance. The arrow is hidden at index 0, so findIndex-1 is at least 0 whenever it can
        // be tapped.
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int indexNow = findIndex-1;
                // The bill id is narrowed to int because it is passed on as the int "openBillId"
                // extra.
                int valueIndexNow = (int) arrBillId[indexNow];
                Log.d("countOrder", indexNow+" indexNow || "+valueIndexNow+" valueIndexNow");
                Bill bill = realm.where(Bill.class).equalTo("bill_id",valueIndexNow).findFirst();
                Intent intent = new Intent(TableOrderDetailActivity.this, TableOrderDetailActivity.class);
                intent.putExtra("fromWhere", "fromOrder");
                intent.putExtra("status", bill.getStatus_order());
                intent.putExtra("openBillId", valueIndexNow);
                intent.putExtra("openBillName", txtNameIntent);
                intent.putExtra("openBillMeja", txtMejaIntent);
                intent.putExtra("openBillPax", txtPaxIntent);
                intent.putExtra("openBillPhone", txtPhoneIntent);
                intent.putExtra("openBillNotes", txtNotesIntent);
                intent.putExtra("openBillTableId", txtTableIdIntent);
                intent.putExtra("billDate", billDate);
                intent.putExtra("billTime", billTime);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                // The cart is emptied before finish, so the next bill's screen starts without this
                // bill's rows.
                checkDelete();
                finish();
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the left arrow. It is hidden at lastIndex, so findIndex+1 stays inside
                // arrBillId.
                int indexNow = findIndex+1;
                int valueIndexNow = (int) arrBillId[indexNow];
                Log.d("countOrder", indexNow+" indexNow || "+valueIndexNow+" valueIndexNow");
                Bill bill = realm.where(Bill.class).equalTo("bill_id",valueIndexNow).findFirst();
                Intent intent = new Intent(TableOrderDetailActivity.this, TableOrderDetailActivity.class);
                intent.putExtra("fromWhere", "fromOrder");
                intent.putExtra("status", bill.getStatus_order());
                intent.putExtra("openBillId", valueIndexNow);
                intent.putExtra("openBillName", txtNameIntent);
                intent.putExtra("openBillMeja", txtMejaIntent);
                intent.putExtra("openBillPax", txtPaxIntent);
                intent.putExtra("openBillPhone", txtPhoneIntent);
                intent.putExtra("openBillNotes", txtNotesIntent);
                intent.putExtra("openBillTableId", txtTableIdIntent);
                intent.putExtra("billDate", billDate);
                intent.putExtra("billTime", billTime);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                checkDelete();
                finish();
            }
        });

        //toolbar custom button
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only existing bills own Cart rows worth clearing. A new order keeps its cart so
                // the user can return to it.
                if(fromWhere.equals("fromOrder")){
                    checkDelete();
                }
                finish();
            }
        });

        // Must run after ButterKnife binding and setSupportActionBar, because it writes the action
        // bar title and bound views.
        setStatus();

        cartShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the new-order view this button returns to the cart. For an existing bill it
                // opens DialogNewOrderActivity with the header, so items are added to the same
                // table.
                if (fromWhere.equals("fromTrx") && status == 0) {
                    finish();
                }else if(fromWhere.equals("fromOrder")){
                    Intent intent = new Intent(TableOrderDetailActivity.this, DialogNewOrderActivity.class);
                    intent.putExtra("newBillName", txtNameIntent);
                    intent.putExtra("newBillPhone", txtPhoneIntent);
                    intent.putExtra("newBillNotes",txtNotesIntent);
                    intent.putExtra("newBillTableId", txtTableIdIntent);
                    intent.putExtra("newBillPax", txtPaxIntent);
                    intent.putExtra("newBillMeja", txtMejaIntent);
                    startActivity(intent);
                }
            }
        });

        detList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String action = "";
                String doing = "";
                // Picks the status-specific words for the messages; any status outside 1 to 3
                // leaves both empty.
                if(status == 1){
                    action = "dikonfirmasi";
                    doing = "mengonfirmasi";
                }else if(status == 2){
                    action = "diproses";
                    doing = "memproses";
                }else if(status == 3){
                    action = "diantar";
                    doing = "megantar";
                }
                // When every detail row of the bill already has the current status there is
                // nothing to update. Example: 5 rows, all at status 2, show the message; 3 of 5 at
                // status 2 show the confirmation.
                RealmResults<BillDetails> itemSize = realm.where(BillDetails.class).equalTo("bill_id",billId).findAll();
                RealmResults<BillDetails> itemCurStatusSize = realm.where(BillDetails.class).equalTo("bill_id",billId).equalTo("status", status).findAll();
                if(itemSize.size() == itemCurStatusSize.size()){
                    showErrMsg("Semua pesanan telah "+action);
                }else{
                    // After the user confirms, doUpdateAll pushes the status to all items of the
                    // bill.
                    new UniversalAlertDialog("Apakah anda yakin sudah "+doing+" semua pesanan ini?", R.drawable.ic_alert_new, Constant.YESNO_TYPE, TableOrderDetailActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {
                            doUpdateAll((int) billId, status);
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
            }
        });

        detPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                printTableReceipt();
            }
        });

        // Cart rows present when onCreate reaches this point. For an existing bill, the
        // asynchronous detail load has not filled them yet.
        carts = realm.where(Cart.class).findAll();
        cartActive = realm.where(Cart.class).equalTo("promo_code",0).equalTo("status",1).findAll();
        if(cartActive.size() > 0){
            for(int i = 0 ; i < cartActive.size() ;i++){
                // Running sum truncated to int at each step. Example: 12500.5 gives 12500, and
                // adding 8000.7 gives (int)20500.7 = 20500.
                double total = totalItemPrice = (int) ((cartActive.get(i)).getTotalItem_price() + totalItemPrice);
                totalItemPrice = (int)total;
            }
        }

        // Every Cart row, void or not, is copied into the addBill payload, with isVoid flattened
        // to 1 or 0.
        lbdt = new ArrayList<BillDetailTable>();

        for(int z = 0; z < carts.size(); z++){
            int isVoid = (carts.get(z).isVoid())?1:0;

            BillDetailTable bdt = new BillDetailTable();
            bdt.setRowNo(carts.get(z).getRow_no());
            bdt.setItemSku(carts.get(z).getItem_sku());
            bdt.setItemDesc(carts.get(z).getItem_desc());
            bdt.setItemDesc2(carts.get(z).getItem_desc2());
            bdt.setItemQty(carts.get(z).getItem_qty());
            bdt.setDiscPercent(carts.get(z).getDisc_percent());
            bdt.setDiscAmount(carts.get(z).getDisc_amount());
            bdt.setItemPrice(carts.get(z).getItem_price());
            bdt.setTotalItemPrice(carts.get(z).getTotalItem_price());
            bdt.setvATAmount(carts.get(z).getVAT_amount());
            bdt.setIsVoid(isVoid);
            bdt.setVoidBy(carts.get(z).getVoid_by());
            bdt.setPromoCode(carts.get(z).getPromo_code());
            bdt.setCartCode(carts.get(z).getCart_code());
            bdt.setNotes(carts.get(z).getNotes());
            // The table id from the extras is used unless it is 0 (the missing-extra default);
            // then the session's "tableId" is parsed, and it must be numeric.
            bdt.setOrderTableId((txtTableIdIntent != 0)?txtTableIdIntent: Integer.parseInt(session.getKeyTableOrderBill().get("tableId")));

            lbdt.add(bdt);
        }

        // Status state machine. Status 0 saves a new bill. Statuses 1, 2 and 3 advance to the next
        // stage only when every non-promo item of the bill already has the current status. Status
        // 4 starts payment only when all bills of the table are at status_order 4.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Promo rows (promo_code other than 0) are left out of both counts, so they never
                // block advancing.
                RealmResults<BillDetails> itemSize = realm.where(BillDetails.class).equalTo("bill_id",billId).equalTo("promo_code", 0).findAll();
                RealmResults<BillDetails> itemCurStatusSize = realm.where(BillDetails.class).equalTo("bill_id",billId)
                        .equalTo("status", status)
                        .equalTo("promo_code", 0)
                        .findAll();
                if (status == 0) {
                    addBill();
                } else if (status == 1) {
                    if(itemSize.size() == itemCurStatusSize.size()){
                        // status and txtStatus change locally before the request; the screen
                        // closes on success through updateStatus.
                        status = 2;
                        txtStatus = "Proses";
                        // Arguments are bill id, newStatus 0, oldStatus 0, isClosing 1, closedBy 0
                        // and the target stage.
                        updateStatus(openBillId,0,0,1,0,2);
                    }else{
                        showErrMsg("Anda harus mengkonfirmasi semua menu terlebih dahulu.");
                    }
                } else if (status == 2) {
                    if(itemSize.size() == itemCurStatusSize.size()){
                        status = 3;
                        txtStatus = "Antar";
                        updateStatus(openBillId,0,0,1,0,3);
                    }else{
                        showErrMsg("Anda harus memproses semua menu terlebih dahulu.");
                    }
                } else if (status == 3) {
                    if(itemSize.size() == itemCurStatusSize.size()){
                        status = 4;
                        txtStatus = "Request";
                        updateStatus(openBillId,0,0,1,0,4);
                    }else{
                        showErrMsg("Anda harus mengantar semua menu terlebih dahulu.");
                    }
                }else if (status == 4) {
                    // Counts every bill of the table regardless of status. Example: 3 bills with 2
                    // at status_order 4 blocks payment.
                    RealmResults<Bill> getBills = realm.where(Bill.class)
                            .equalTo("table_id", txtTableIdIntent)
                            .findAll();
                    RealmResults<Bill> getCurrentBills = realm.where(Bill.class)
                            .equalTo("table_id", txtTableIdIntent)
                            .equalTo("status_order", 4)
                            .findAll();
                    if(getBills.size() == getCurrentBills.size()){
                        doPay();
                    }else{
                        showErrMsg("Semua pesanan harus sudah diantarkan terlebih dahulu sebelum dibayar.");
                    }
                }
            }
        });

        // Two-column grid on tablets, single column on phones.
        RecyclerView.LayoutManager layoutManager;
        if(isTablet){
            layoutManager = new GridLayoutManager(this, 2);
        }else{
            layoutManager = new LinearLayoutManager(this);
        }

        recyclerView.setLayoutManager(layoutManager);

        // The first fill shows whatever is in Cart now; for an existing bill, refreshCart redraws
        // it once the details arrive.
        setRecyclerView();

        int tableId;
        // The pay stage refreshes the details used by doPay. Mode 2 is used when there is no table
        // (id -1), mode 3 when there is one; the table id is passed either way.
        if(status == 4){
            if(txtTableIdIntent == -1) {
                tableId = txtTableIdIntent;
                getBillDetailsPay(openBillId, tableId, 2);
            }else{
                tableId = txtTableIdIntent;
                getBillDetailsPay(openBillId, tableId, 3);
            }
        }

        // Must exist before getPrinterData, because detectRongtaPrinter adds accepted printers to
        // it.
        mAdapter = new ArrayAdapter<PrinterModel>(this,android.R.layout.simple_list_item_1, new ArrayList<PrinterModel>());
        getPrinterData();
    }

    /**
     * Cashier role picks the printer type from the session's "eventPrinter" value. Other roles use
     * the printer setting, but only when there is no event (id 0) or the event transaction is
     * "tenant"; && binds tighter than ||.
     */
    private void getPrinterData(){
        if(role.equals(Constant.ROLE_CASHIER +"")){
            if(session.getData("eventPrinter").toString().equals(Constant.EPSON)){
                mPrinterList = new ArrayList<HashMap<String, String>>();
                mFilterOption  = new FilterOption();
                mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
                mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);

                try {
                    // Discovery failures are swallowed, leaving mPrinterList empty.
                    Discovery.start(this, mFilterOption, mDiscoveryListener);
                } catch (Exception e) {
                }
            }else if(session.getData("eventPrinter").toString().equals(Constant.MPOP)){
                detectStarPrinter();
            }else if(session.getData("eventPrinter").toString().equals(Constant.SUNMI_T1)){
                detectRongtaPrinter();
            }
        }else{
            if(session.getKeyEventId()!=0 && session.getKeyEventTransaction().equalsIgnoreCase("tenant") ||
                    session.getKeyEventId()==0){
                if(session.getKeyPrinterSetting().equalsIgnoreCase("mpop")){
                    Log.d("Printer", "MPOP");
                    detectStarPrinter();
                }else if(session.getKeyPrinterSetting().equalsIgnoreCase("epson")){
                    Log.d("Printer", "EPSON");
                    mPrinterList = new ArrayList<HashMap<String, String>>();
                    mFilterOption  = new FilterOption();
                    mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
                    mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);
                    try {
                        Discovery.start(this, mFilterOption, mDiscoveryListener);
                    } catch (Exception e) {
                    }
                }else if(session.getKeyPrinterSetting().equalsIgnoreCase("bluetooth") ||
                        session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                    Log.d("Printer", "Bluetooth");
                    detectRongtaPrinter();
                }
            }
        }
    }

    /**
     * Each discovered Epson device is appended on the UI thread. devicename and devicetarget end
     * up holding the most recent discovery.
     */
    private DiscoveryListener mDiscoveryListener = new DiscoveryListener() {
        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("PrinterName", deviceInfo.getDeviceName());
                    item.put("Target",      deviceInfo.getTarget());
                    mPrinterList.add(item);

                    devicename = deviceInfo.getDeviceName();
                    devicetarget = deviceInfo.getTarget();
                }
            });
        }
    };

    /**
     * The Star search runs only when a Configuration row exists and its cash-register flag equals
     * 1.
     */
    public void detectStarPrinter(){
        if(conf != null){
            if(conf.getIsCashRegisterInclude() == 1) {
                findAvailablePrinter(this);
            }
        }
    }

    /**
     * Builds the printer list from paired Bluetooth devices, chooses `device`, and then starts the
     * print driver, or reuses it to open the cash drawer.
     */
    public void detectRongtaPrinter(){
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter only a toast is shown and nothing else is set up.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, getString(R.string.bluetoothnotavai), Toast.LENGTH_LONG).show();
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                // Asking to enable Bluetooth is skipped in the new-order view; elsewhere the
                // result returns to onActivityResult under REQUEST_ENABLE_BT.
                if(!fromWhere.equals("fromTrx")){
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                }
            } else {
                Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                BluetoothDevice fixedPrinter = null;
                boolean fixFound  = false;
                if (pairedDevices.size() > 0) {

                    for (BluetoothDevice d : pairedDevices) {
                        // Devices whose name contains "star mpop" belong to the Star path and are
                        // skipped. Unnamed devices pass this check and are dropped by the name
                        // check below.
                        if(d.getName()==null || !d.getName().toLowerCase().contains("star mpop")){
                            BluetoothClass bluetoothClass = d.getBluetoothClass();
                            long majorDeviceClass = bluetoothClass.getMajorDeviceClass();
                            PrinterModel printer = new PrinterModel();
                            printer.setDeviceName(d.getName());
                            printer.setMacAddress(d.getAddress());

                            if(printer.getDeviceName()!=null){
                                // A device is accepted when its major class is IMAGING, its full
                                // class string equals "1664", its name contains "bellav", or it is
                                // a MISC-class device with class 0 named "InnerPrinter".
                                if((majorDeviceClass == BluetoothClass.Device.Major.IMAGING) || ((bluetoothClass.getDeviceClass() + "").equals("1664"))
                                        || printer.getDeviceName().contains("bellav")  || (majorDeviceClass == BluetoothClass.Device.Major.MISC && bluetoothClass.getDeviceClass() == 0
                                        && printer.getDeviceName().contains("InnerPrinter"))){
                                    mAdapter.add(printer);
                                    // A "58Printer" device is remembered separately and may
                                    // override the default chosen below.
                                    if(d.getName().contains("58Printer")){
                                        fixedPrinter = d;
                                        fixFound = true;
                                    }
                                    //default printer
                                    if(session.getKeyPrinterDefaultAddr().isEmpty()){
                                        // With no saved default address, an "InnerPrinter" device
                                        // becomes `device`; with a saved address, that address is
                                        // used on every accepted device.
                                        if(d.getName().contains("InnerPrinter")){
                                            device = d;
                                        }
                                    }else{
                                        device = mBluetoothAdapter.getRemoteDevice(session.getKeyPrinterDefaultAddr());
                                    }
                                }
                            }
                        }
                    }
                    // The "58Printer" device wins when the saved default name is empty or itself
                    // contains "58Printer".
                    if(fixFound && (session.getKeyPrinterDefaultName().contains("58Printer") ||
                            session.getKeyPrinterDefaultName().isEmpty())){
                        device = fixedPrinter;
                    }
                }

                //initialize bluetooth print service
                if(mChatService == null){
                    // The first call only fetches the driver. Later calls with the "sunmi" setting
                    // reuse it to open the cash drawer.
                    initializeBluetoothDevice();
                }else{
                    //if sunmi
                    if(session.getKeyPrinterSetting().toLowerCase().contains("sunmi")){
                        if(mChatService != null){
                            ///auto connected to cash drawer
                            if(mChatService.IsNoConnection()){
                                // When not yet connected, this connects and sets openDrawer, so
                                // the handler sends the drawer command once the link is ready;
                                // when connected, the command goes out at once.
                                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                if(mBluetoothAdapter.isEnabled()){
                                    if(device == null){
                                        return;
                                    }
                                    mChatService.connect(device);
                                    openDrawer = true;
                                }
                            }else{
                                mChatService.printByteData(ESCUtil.openDrawer());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the driver singleton and points its callbacks at mHandler; both must happen before
     * any connect, or ready events never reach this activity.
     */
    private void initializeBluetoothDevice(){
        mChatService = HsBluetoothPrintDriver.getInstance();
        mChatService.setHandler(mHandler);
        // Printer settings containing "sunmi" also trigger the cash drawer. Without a chosen
        // device the method returns after registering the handler.
        if(session.getKeyPrinterSetting().toLowerCase().contains("sunmi")){
            if(mChatService != null){
                ///auto connected to cash drawer
                if(mChatService.IsNoConnection()){
                    if(device == null){
                        return;
                    }
                    mChatService.connect(device);
                    openDrawer = true;
                }else{
                    mChatService.printByteData(ESCUtil.openDrawer());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing here is why the network callbacks check realm.isClosed() before writing.
        realm.close();
    }

    /**
     * As with the toolbar back button, only existing bills clear their Cart rows.
     */
    @Override
    public void onBackPressed() {
        if(fromWhere.equals("fromOrder")){
            checkDelete();
        }
        super.onBackPressed();
    }

    /**
     * Both arguments are ignored; the method only ends the progress dialog shown while connecting.
     */
    private void printToMobey(BluetoothDevice dv, int printMode){
        dismissProgressDialog();
    }

    /**
     * Finds a paired Star printer. The first paired device whose name contains "STAR mPOP" is
     * stored in `printer` and in CoreApplication. The method itself returns null, and exceptions
     * are printed and swallowed.
     */
    public List<Printer> findAvailablePrinter(Activity activity) {
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                Toast.makeText(activity, getString(R.string.adapterbluetooth), Toast.LENGTH_SHORT).show();
            }

            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 0 brings the result to onActivityResult, which repeats this search
                // once Bluetooth is on.
                activity.startActivityForResult(enableBtIntent, 0);
            } else {
                Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                List<Printer> printers = new ArrayList<Printer>();

                if (pairedDevices.size() > 0) {
                    for (BluetoothDevice device : pairedDevices) {
                        if(device.getName() != null && device.getName().contains("STAR mPOP")){
                            Printer printer = addItemPrinter(device.getName(), device.getAddress(), "Disconnected");
                            printers.add(printer);
                        }
                    }
                }

                // The printer stays null when no matching device is paired; printToStarPrinter
                // then shows the no-connection toast.
                if (printers.size() > 0) {
                    printer = printers.get(0);
                    CoreApplication.getInstance().setPrinter(printer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a visible Printer entry from a name, MAC address and status text.
     */
    public static Printer addItemPrinter(String name, String mac, String status) {
        Printer itemPrinter = new Printer();
        itemPrinter.setName(name);
        itemPrinter.setMac(mac);
        itemPrinter.setStatus(status);
        itemPrinter.setIsVisible(true);

        return itemPrinter;
    }

    /**
     * Loads the bill's detail rows (table id 0, mode 2) and asks for each row's item statuses. The
     * last of those requests refreshes Cart and the list. On every error path the open-bill
     * session key is reset.
     */
    private void getBillDetails(){
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.retrieve_detail));
        progressDialog.setCancelable(false);
        if (progressDialog != null) {
            progressDialog.show();
        }

        api.getBillDetail(session.getKeyNewUserId(), session.getKeyNewUserCode(), session.getKeyNewUserToken(), (int) billId, 0, 2)
                .enqueue(new Callback<OpenBillResponse>() {
                    @Override
                    public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                        // The callback can arrive after onDestroy; the shared Realm is then closed
                        // and must not be used.
                        if (realm.isClosed()) return;
                        if (response.isSuccessful()) {
                            String paramResult = response.body().getResult();
                            if(paramResult.equalsIgnoreCase("ok")){
                                if(response.body().getBillDetail() != null){
                                    // Item requests are numbered from 1, so only the request for
                                    // the final row has isLast true. Example: 3 rows mark only the
                                    // third.
                                    int position = 1;
                                    for(BillDetails billDetail : response.body().getBillDetail()){
                                        boolean isLast = position == response.body().getBillDetail().size();
                                        getBillDetailsItem((int) billDetail.getBill_Detail_id(), isLast);
                                        position++;
                                    }
                                    // With no rows, no item request is made, so the dialog must be
                                    // dismissed here.
                                    if(response.body().getBillDetail().size() == 0){
                                        dismissProgressDialog();
                                    }
                                    // These rows are committed before any item callback runs,
                                    // because Retrofit delivers callbacks on the main thread after
                                    // this one returns; refreshCart therefore sees them.
                                    realm.beginTransaction();
                                    realm.insertOrUpdate(response.body().getBillDetail());
                                    realm.commitTransaction();
                                }else{
                                    unsetKey();
                                    Toast.makeText(TableOrderDetailActivity.this, getString(R.string.fail), Toast.LENGTH_SHORT).show();
                                    dismissProgressDialog();
                                }
                            }else{
                                unsetKey();
                                Toast.makeText(TableOrderDetailActivity.this, getString(R.string.fail), Toast.LENGTH_SHORT).show();
                                dismissProgressDialog();
                            }
                        }else{
                            unsetKey();
                            Toast.makeText(TableOrderDetailActivity.this, getString(R.string.fail), Toast.LENGTH_SHORT).show();
                            dismissProgressDialog();
                        }
                    }
                    @Override
                    public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                        unsetKey();
                        dismissProgressDialog();
                        showErrMsg(getString(R.string.internetconnection));
                    }
                });
    }

    /**
     * Copies the bill's detail rows with a cart_code other than 0 into Cart through addBillCart.
     * Type 1 then redraws the list. Type 2 instead stores the discount of every "PC" row as an
     * extra discount.
     */
    private void refreshCart(long billId, int type){
        resultBillDetails = realm.where(BillDetails.class).equalTo("bill_id", billId).notEqualTo("cart_code", 0).findAll();
        for(int y=0; y<resultBillDetails.size(); y++){
            //Add Cart Product (refresh Cart)
            helper.addBillCart(
                    resultBillDetails.get(y).getItem_sku(),
                    resultBillDetails.get(y).getItem_desc(),
                    resultBillDetails.get(y).getItem_qty(),
                    resultBillDetails.get(y).getDisc_percent(),
                    resultBillDetails.get(y).getDisc_amount(),
                    resultBillDetails.get(y).getItem_price(),
                    Constant.FROM_CHANGE_QTY,
                    resultBillDetails.get(y).getNotes(),
                    resultBillDetails.get(y).getBill_Detail_id(),
                    resultBillDetails.get(y).getOrder_table_id(),
                    resultBillDetails.get(y).getStatus()
            );
        }

        realm.where(Cart.class).findAll();

        if(type == 1){
            updateCart();
        }

        if(type == 2){
            // This query is not limited to the current bill; every stored detail with item_sku
            // "PC" is saved.
            RealmResults<BillDetails> billDetailsPT = realm.where(BillDetails.class).equalTo("item_sku", "PC").findAll();
            for(BillDetails bl : billDetailsPT){
                helper.savediscextradouble(bl.getDisc_amount());
            }
        }
    }

    public void updateCart(){
        setRecyclerView();
    }

    private void unsetKey(){
        // Resets the open-bill session key to zeros and an empty string.
        session.setKeyOpenBill(0, 0, 0, "");
    }

    /**
     * Saves a new table bill from the session's table-order map and the cart payload. On "ok" it
     * clears the cart, refreshes bills and tables in the background, clears the session map, and
     * returns to BottomActivity above the cleared stack.
     */
    private void addBill() {
        // "tableId", "tableName" and "paxCountTable" in the session map must be integer strings,
        // or parseInt throws before any request is made.
        ListTable listTableResult = realm.where(ListTable.class).equalTo("table_id", Integer.parseInt((session.getKeyTableOrderBill()).get("tableId"))).findFirst();
        String groupedTableId = null;
        // group_name is sent as null when the table is not grouped.
        if(listTableResult!= null && listTableResult.getGroup_name() != null){
            groupedTableId = listTableResult.getGroup_name();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        // The dialog is not shown while the activity is finishing or while it is already visible.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        String date = Util.getDate();
        String openBillTime = (session.getKeyTableOrderBill()).get("openBillTime");
        HashMap<String, Object> data = new HashMap<>();
        data.put("table_number", Integer.parseInt((session.getKeyTableOrderBill()).get("tableName")));
        data.put("notes", session.getKeyTableOrderBill().get("openBillNote"));
        data.put("customer_name", session.getKeyTableOrderBill().get("openBillName"));
        data.put("pax_count", Integer.parseInt((session.getKeyTableOrderBill()).get("paxCountTable")));
        data.put("total", totalItemPrice);
        data.put("customer_id", session.getKeyCustomerId());
        data.put("user_id", session.getKeyNewUserId());
        data.put("bill_date", date);
        data.put("bill_time",openBillTime );
        data.put("user_code", session.getKeyNewUserCode());
        data.put("token", session.getKeyNewUserToken());
        // lbdt and totalItemPrice were fixed in onCreate, so items added afterwards are not part
        // of this request.
        data.put("detail", lbdt);
        data.put("storeid", session.getKeyNewStoreId());
        data.put("merchantid",session.getKeyNewMerchantId());
        data.put("phone", session.getKeyTableOrderBill().get("openBillPhone"));
        data.put("table_id", Integer.parseInt((session.getKeyTableOrderBill()).get("tableId")));
        data.put("group_name", groupedTableId);

        api.addBillTable(data)
                .enqueue(new Callback<OpenBillResponse>() {
                    @Override
                    public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                        if (response.isSuccessful()) {
                            String paramResult = response.body().getResult();
                            if(paramResult.equalsIgnoreCase("ok")){
                                checkDelete();
                                // Both refreshes open their own Realm instance, because finish()
                                // below leads to onDestroy closing this activity's Realm before
                                // they answer.
                                getBillOrder();
                                getListTable();
                                //hapus sharedpreferences ketika berhasil insert bill
                                session.setKeyTableOrderBill("","","","","","","","");
                                // The session's table-order map is cleared with eight empty
                                // strings before leaving.
                                dismissProgressDialog();
                                finish();

                                Intent intent = new Intent(getApplicationContext(), BottomActivity.class);
                                // CLEAR_TOP removes screens above an existing BottomActivity in
                                // the task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }else{
                                dismissProgressDialog();
                                showErrMsg(getString(R.string.internetconnection));

                            }
                        }else{
                            dismissProgressDialog();
                            showErrMsg(getString(R.string.internetconnection));

                        }
                    }
                    @Override
                    public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                        dismissProgressDialog();
                        showErrMsg(getString(R.string.internetconnection));

                    }
                });
    }

    /**
     * Sets the title, tint, icon and button text for statuses 1 to 4; any other status gets the
     * finished-order text and the "Detail" label.
     */
    private void setStatus(){
        Drawable unwrappedDrawable = AppCompatResources.getDrawable(this, R.drawable.bg_order_look);
        // The drawable is wrapped so that DrawableCompat can tint it; setBackground applies it
        // after the branch.
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        if(status == 1){
            txtStatus = "Lihat";
            getSupportActionBar().setTitle(getString(R.string.order_look));
            DrawableCompat.setTint(wrappedDrawable, getResources().getColor(R.color.order_look));
            icStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_look));
            btnSave.setText(getString(R.string.complete_order));
        }else if(status == 2){
            txtStatus = "Proses";
            getSupportActionBar().setTitle(getString(R.string.order_process));
            DrawableCompat.setTint(wrappedDrawable, getResources().getColor(R.color.order_process));
            icStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_process));
            btnSave.setText(getString(R.string.process_order));
        }else if(status == 3){
            txtStatus = "Antar";
            getSupportActionBar().setTitle(getString(R.string.order_deliv));
            DrawableCompat.setTint(wrappedDrawable, getResources().getColor(R.color.order_deliv));
            icStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_deliv));
            btnSave.setText(txtStatus);
        }else if(status == 4){
            txtStatus = "Bayar";
            getSupportActionBar().setTitle(getString(R.string.order_pay));
            DrawableCompat.setTint(wrappedDrawable, getResources().getColor(R.color.order_pay));
            icStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_pay));
            // The pay stage uses the save-button background and hides the print list box.
            btnSave.setBackground(getResources().getDrawable(R.drawable.button_cashflow_save));
            box_printList.setVisibility(View.GONE);
            btnSave.setText(txtStatus);
        }else{
            btnSave.setText("Pemesanan Selesai");
            txtStatus = "Detail";
        }
        bgStatus.setBackground(wrappedDrawable);
    }

    /**
     * Reloads `data` from Cart and creates the adapter on the first call; later calls only notify
     * it. Exceptions from refreshData are printed, and the old contents stay.
     */
    public void setRecyclerView(){
        try{
            refreshData();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(adapter==null){
            Log.d("cekData","Data size "+data.size());
            // The adapter receives the current status and the shared Realm; its item click
            // callback does nothing.
            adapter = new OrderProductAdapter(this, data, realm,status, new OrderProductAdapter.OnItemClickListener() {
                @Override
                public void onClick(CartModel cm) {
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else{
            Log.d("cekData","Data size else "+data.size());
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshData(){
        // Clears and refills the list in place, so the adapter keeps its reference.
        data.clear();
        data.addAll(helper.findAllCartTable());
    }

    /**
     * Fetches bills with the "2" argument and upserts them. It opens and closes its own Realm, so
     * it can finish after this activity is gone.
     */
    private void getBillOrder() {
        api.getBill(session.getKeyNewUserCode(), session.getKeyNewUserToken(),"2",session.getKeyNewStoreId())
                .enqueue(new Callback<OpenBillResponse>() {
                    @Override
                    public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                        Realm realm = Realm.getDefaultInstance();
                        if (response.isSuccessful()) {
                            String paramResult = response.body().getResult();
                            if(paramResult.equalsIgnoreCase("ok")){
                                if(response.body().getBills() != null){
                                    realm.beginTransaction();
                                    realm.insertOrUpdate(response.body().getBills());
                                    realm.commitTransaction();
                                }
                            }
                        }
                        realm.close();
                    }

                    @Override
                    public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                        t.printStackTrace();

                    }
                });

    }

    /**
     * Replaces the stored tables with the server list. Old rows are deleted in one transaction and
     * new ones inserted in another, and only after an "ok" result.
     */
    private void getListTable() {
        api.getTable(session.getKeyNewUserCode(), session.getKeyNewUserToken(),session.getKeyNewStoreId())
                .enqueue(new Callback<ListTableResponse>() {
                    @Override
                    public void onResponse(Call<ListTableResponse> call, Response<ListTableResponse> response) {
                        Realm realm = Realm.getDefaultInstance();
                        if (response.isSuccessful()) {
                            String paramResult = response.body().getResult();
                            if(paramResult.equalsIgnoreCase("ok")){
                                //delete all realm object to prevent duplicate data
                                RealmResults<ListTable> listTableTemp = realm.where(ListTable.class).findAll();
                                // Deleting first stops tables the server no longer returns from
                                // staying in Realm.
                                if(listTableTemp.size()>0){
                                    realm.beginTransaction();
                                    listTableTemp.deleteAllFromRealm();
                                    realm.commitTransaction();
                                }
                                if(response.body().getTables() != null){
                                    realm.beginTransaction();
                                    realm.insertOrUpdate(response.body().getTables());
                                    realm.commitTransaction();
                                }
                            }
                        }
                        realm.close();
                    }

                    @Override
                    public void onFailure(Call<ListTableResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Removes every Cart row inside one transaction; no transaction is opened when Cart is empty.
     */
    private void checkDelete(){
        RealmResults<Cart> cart = realm.where(Cart.class).findAll();
        if(cart.size() > 0){
            realm.beginTransaction();
            cart.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Sends a bill status change with the arguments unchanged. On "ok" a timed success dialog is
     * shown. When it times out, the cart is cleared, the tablet fragment is refreshed, RESULT_OK
     * is set and the screen closes.
     */
    private void updateStatus(int bid, int newStatus, int oldStatus, int isClosing, int closedBy, int stat){
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        api.updateStatusOrder(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                bid, newStatus, oldStatus, isClosing, closedBy, stat)
                .enqueue(new Callback<ChangeDeviceResponse>() {
                    @Override
                    public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                        if (response.isSuccessful()) {
                            String paramResult = response.body().getResult();
                            if (paramResult.equalsIgnoreCase("ok")) {
                                dismissProgressDialog();
                                new UniversalAlertDialog("Status updated", R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE,TableOrderDetailActivity.this, new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onYesClick(Dialog dialog) {
                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {
                                    }

                                    @Override
                                    public void onTimeUp() {
                                        checkDelete();
                                        if(isTablet){
                                            // On tablets this screen floats over
                                            // TableTransactionFragment, which is told to reload.
                                            TableTransactionFragment.getInstance().setRefreh();
                                        }

                                        Intent intent = new Intent();
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                }).showDialog();
                            }else{
                                dismissProgressDialog();
                                showErrMsg(getString(R.string.internetconnection));
                            }
                        } else {
                            dismissProgressDialog();
                            showErrMsg(getString(R.string.internetconnection));
                        }
                    }
                    @Override
                    public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                        dismissProgressDialog();
                        showErrMsg(getString(R.string.internetconnection));
                    }
                });
    }

    /**
     * Pushes one status to every item of the bill. When the success dialog times out, the cart is
     * emptied and getBillDetails reloads the list with the new statuses.
     */
    private void doUpdateAll(int billId, int status){
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        api.updateAllStatus(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                billId, status)
                .enqueue(new Callback<ChangeDeviceResponse>() {
                    @Override
                    public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                        if (response.isSuccessful()) {
                            String paramResult = response.body().getResult();
                            if (paramResult.equalsIgnoreCase("ok")) {
                                dismissProgressDialog();
                                new UniversalAlertDialog("Status updated", R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE,TableOrderDetailActivity.this, new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onYesClick(Dialog dialog) {
                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {
                                    }

                                    @Override
                                    public void onTimeUp() {
                                        // The cart must be emptied before reloading, because
                                        // refreshCart adds rows rather than replacing them.
                                        RealmResults<Cart> cart = realm.where(Cart.class).findAll();
                                        if(cart.size() > 0){
                                            realm.beginTransaction();
                                            cart.deleteAllFromRealm();
                                            realm.commitTransaction();
                                        }
                                        getBillDetails();
                                    }
                                }).showDialog();
                            }else{
                                dismissProgressDialog();
                                showErrMsg(getString(R.string.internetconnection));
                            }
                        } else {
                            dismissProgressDialog();
                            showErrMsg(getString(R.string.internetconnection));
                        }
                    }
                    @Override
                    public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                        dismissProgressDialog();
                        showErrMsg(getString(R.string.internetconnection));
                    }
                });
    }

    /**
     * Fetches the status rows of one bill detail and upserts them. Only the call flagged isLast
     * rebuilds Cart and dismisses the dialog; each call shows the shared progress dialog again.
     */
    private void getBillDetailsItem(int billDetailId, final boolean isLast){
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.retrieve_detail));
        progressDialog.setCancelable(false);
        if (progressDialog != null) {
            progressDialog.show();
        }
        api.getBillDetailItem(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(), billDetailId+"")
                .enqueue(new Callback<GetBillDetailItemResponse>() {
                    @Override
                    public void onResponse(Call<GetBillDetailItemResponse> call, Response<GetBillDetailItemResponse> response) {
                        // The callback can outlive the activity; skip it once the shared Realm is
                        // closed.
                        if (realm.isClosed()) return;
                        if (response.isSuccessful()) {
                            String paramResult = response.body().getResult();
                            if(paramResult.equalsIgnoreCase("ok")){
                                if(response.body().getDetails() != null){
                                    RealmResults<BillDetailStatus> billDetailStatuses = realm.where(BillDetailStatus.class).findAll();
                                    realm.beginTransaction();
                                    realm.insertOrUpdate(response.body().getDetails());
                                    realm.commitTransaction();
                                    // Only the request for the final row triggers refreshCart, so
                                    // Cart is rebuilt once per load instead of once per row.
                                    if(isLast){
                                        refreshCart(billId, 1);
                                        dismissProgressDialog();
                                    }
                                }else{
                                    Toast.makeText(TableOrderDetailActivity.this, getString(R.string.fail), Toast.LENGTH_SHORT).show();
                                    dismissProgressDialog();
                                }
                            }else{
                                Toast.makeText(TableOrderDetailActivity.this, getString(R.string.fail), Toast.LENGTH_SHORT).show();
                                dismissProgressDialog();
                            }
                        }else{
                            Toast.makeText(TableOrderDetailActivity.this, getString(R.string.fail), Toast.LENGTH_SHORT).show();
                            dismissProgressDialog();
                        }
                    }
                    @Override
                    public void onFailure(Call<GetBillDetailItemResponse> call, Throwable t) {
                        dismissProgressDialog();
                        new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, TableOrderDetailActivity.this, new UniversalAlertDialog.onResponse() {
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
                });
    }

    /**
     * Request 78 with OK reloads the bill after clearing the cart. REQUEST_ENABLE_BT reruns
     * Bluetooth detection. Request 0 comes from findAvailablePrinter and repeats the Star search
     * now that Bluetooth is on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 78) {
            if(resultCode == RESULT_OK){
                RealmResults<Cart> cart = realm.where(Cart.class).findAll();
                if(cart.size() > 0){
                    realm.beginTransaction();
                    cart.deleteAllFromRealm();
                    realm.commitTransaction();
                }
                getBillDetails();
            }
        }else if(requestCode == REQUEST_ENABLE_BT){
            if(resultCode == RESULT_OK){
                detectRongtaPrinter();
            }
        }else if(requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // Same matching rule as findAvailablePrinter: the first paired name containing
                // "STAR mPOP" becomes the Star printer.
                Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                List<Printer> printers = new ArrayList<Printer>();

                if (pairedDevices.size() > 0) {
                    for (BluetoothDevice device : pairedDevices) {
                        if(device.getName() != null && device.getName().contains("STAR mPOP")){
                            Printer printer = addItemPrinter(device.getName(), device.getAddress(), "Disconnected");
                            printers.add(printer);
                        }
                    }
                }

                if (printers.size() > 0) {
                    printer = printers.get(0);
                    CoreApplication.getInstance().setPrinter(printer);
                }
            }
        }
    }

    /**
     * Shows msg in a timed alert whose callbacks do nothing.
     */
    public void showErrMsg(String msg){
        new UniversalAlertDialog(msg, R.drawable.ic_alert_new, Constant.DURATION_TYPE ,TableOrderDetailActivity.this, new UniversalAlertDialog.onResponse() {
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

    /**
     * Builds a JSON array that sets one status on every status row of a bill detail and posts it
     * with the session user id. The response is read but nothing acts on it.
     */
    private void updateAllOrderItem(int billDetailId, int status){
        RealmResults<BillDetailStatus> billDetailStatuses = realm.where(BillDetailStatus.class).equalTo("bill_detail_id", billDetailId)
                .findAll();
        // JSONException stops filling the array, and whatever was added so far is still sent.
        JSONArray array = new JSONArray();
        try {
            for (BillDetailStatus bds: billDetailStatuses) {
                JSONObject js = new JSONObject();
                js.put("bill_detail_status_id", bds.getBill_detail_status_id());
                js.put("status", status);
                array.put(js);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.updateAllOrderItem(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                billDetailId, Integer.parseInt(session.getKeyNewUserId()), array.toString())
                .enqueue(new Callback<ChangeDeviceResponse>() {
                    @Override
                    public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                        if (response.isSuccessful()) {
                            String paramResult = response.body().getResult();
                            if(paramResult.equalsIgnoreCase("ok")){
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Cashiers choose by the "eventPrinter" session value, other roles by the printer setting.
     * Star goes to printToStarPrinter, Bluetooth to printToBluetoothPrinter, and the remaining
     * types only show a toast.
     */
    private void printTableReceipt() {
        if(role.equals(Constant.ROLE_CASHIER +"")){
            if(session.getData("eventPrinter").equals(Constant.MPOP)){
                printToStarPrinter(Constant.PRINT_TRANSACTION);
            }else if(session.getData("eventPrinter").equals(Constant.EPSON)){
                Toast.makeText(TableOrderDetailActivity.this, "In development",Toast.LENGTH_SHORT).show();
            }else if(session.getData("eventPrinter").equals(Constant.SUNMI_T1) ){
                printMode = Constant.PRINT_TRANSACTION;
                printToBluetoothPrinter();
            }else if(session.getData("eventPrinter").equals(Constant.A920)){
                Toast.makeText(TableOrderDetailActivity.this, "In development",Toast.LENGTH_SHORT).show();
            }
        }else{
            if(session.getKeyPrinterSetting().equalsIgnoreCase("mpop")){
                printToStarPrinter(Constant.PRINT_TRANSACTION);
            }else if(session.getKeyPrinterSetting().equalsIgnoreCase("epson")){
                Toast.makeText(TableOrderDetailActivity.this, "In development",Toast.LENGTH_SHORT).show();
            }else if(session.getKeyPrinterSetting().equalsIgnoreCase("bluetooth") || session.getKeyPrinterSetting().toLowerCase().contains("sunmi")){
                printMode = Constant.PRINT_TRANSACTION;
                printToBluetoothPrinter();
            }else if(session.getKeyPrinterSetting().toLowerCase().contains("a920")){
                Toast.makeText(TableOrderDetailActivity.this, "In development",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Prints the table receipt on the Bluetooth printer. While the driver does not exist, this tap
     * only runs detection. With no saved default printer the user picks one from mAdapter. Picking
     * a printer whose name differs from session.getPrinter() stops the driver and saves the
     * choice, so another tap is needed to print.
     */
    private void printToBluetoothPrinter() {
        if(mChatService == null){
            detectRongtaPrinter();
            return;
        }
        if(session.getKeyPrinterDefaultName().isEmpty()){
            if(mDialog == null) {
                // Built once and shown again on later taps; cancelling clears mDialog so it is
                // rebuilt with the current list.
                mDialog = new AlertDialog.Builder(this).
                        setAdapter(mAdapter, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // A progress dialog is created and shown only when none exists
                                // yet; an existing one is left as it is.
                                if (progressDialog == null) {
                                    progressDialog = new ProgressDialog(TableOrderDetailActivity.this, R.style.AppCompatAlertDialogStyle);
                                    progressDialog.setMessage(getString(R.string.connectprinter));
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                }

                                PrinterModel printer = mAdapter.getItem(which);
                                // The device is taken from the chosen entry's MAC address, so
                                // `device` now follows the user's choice.
                                device = mBluetoothAdapter.getRemoteDevice(printer.getMacAddress());
                                devicename = printer.getDeviceName();
                                if(devicename.equalsIgnoreCase(session.getPrinter())){
                                    // With no live connection this only connects. The handler
                                    // prints once the driver reports ready, because openDrawer is
                                    // false and isReceiptPrint is set.
                                    if(mChatService.IsNoConnection()){
                                        Toast.makeText(TableOrderDetailActivity.this, "Bluetooth is turned off", Toast.LENGTH_SHORT).show();
                                        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                        if(mBluetoothAdapter.isEnabled()){
                                            isReceiptPrint = true;
                                            mChatService.connect(device);
                                            openDrawer = false;
                                        }
                                    }else{
                                        // Already connected: prints after one second without
                                        // waiting for a driver signal.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                printTo();
                                            }
                                        }, 1000);
                                    }
                                } else {
                                    // Saving the new printer as both the current and the default
                                    // one makes later taps skip the picker.
                                    mChatService.stop();
                                    session.setKeyPrinter(devicename);
                                    session.setKeyPrinterDefault(devicename, printer.getMacAddress());
                                }
                            }
                        }).setTitle(getString(R.string.selectprinter)).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                mDialog = null;
                            }
                        }).create();
                mDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_white));
                mDialog.show();
                mDialog.setCanceledOnTouchOutside(true);
            }else{
                mDialog.show();
            }
        }else{
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage(getString(R.string.connectprinter));
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            // Uses the saved default address; the rest mirrors the picker branch.
            device = mBluetoothAdapter.getRemoteDevice(session.getKeyPrinterDefaultAddr());
            devicename = session.getKeyPrinterDefaultName();
            if(devicename.equalsIgnoreCase(session.getPrinter())){
                if(mChatService.IsNoConnection()){
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if(mBluetoothAdapter.isEnabled()){
                        isReceiptPrint = true;
                        mChatService.connect(device);
                        openDrawer = false;
                    }
                }else{
                    Log.d("proceed_print", "Printing...");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            printTo();
                        }
                    }, 1000);
                }
            }else{
                Log.d("stopping_bluetooth", "Stopping bluetooth service");
                mChatService.stop();
                session.setKeyPrinter(devicename);
            }
        }
    }

    /**
     * Dismisses the progress dialog, then prints if connected. The receipt gets the bill's
     * position index, table number, pax, bill id, date and time, user name, device name and the
     * current list.
     */
    private void printTo(){
        dismissProgressDialog();
        // Without a connection only a toast naming the device appears; `device` must be set here.
        if(mChatService.IsNoConnection()){
            Toast.makeText(getApplicationContext(),getString(R.string.noconnprinter) + device.getName(),Toast.LENGTH_LONG).show();
        }else{
            TableReceiptBPFunction.createReceipt(findIndex, txtMejaIntent, txtPaxIntent, openBillId, billDate, billTime,
                    session.getKeyNewUserName(),
                    mChatService, session, devicename, data);
            Toast.makeText(getApplicationContext(),getString(R.string.printfinish),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Prints on the Star printer found by findAvailablePrinter and resets the retry counter for
     * this print. Without a printer only a toast is shown.
     */
    public void printToStarPrinter(int printMode) {
        retry = 0;
        if (printer != null) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage(getString(R.string.connectprinter));
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            printToMpop(getApplicationContext(), findIndex, printer, txtMejaIntent, txtPaxIntent, openBillId,
                    billDate,
                    billTime,
                    session.getKeyNewUserName(),
                    session, data);
        } else {
            Toast.makeText(this, getString(R.string.noconnprinter), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a 2-inch receipt and sends it to "BT:" plus the printer MAC on a background thread,
     * with 20000 as the timeout argument. The result is shown as a toast on the main thread.
     */
    public void printToMpop(final Context context, final int orderNumberLabel, final Printer printer,
                            final int tableNumber, final int pax, final int orderId, final String date, final String time, final String userName
            , final SessionManagement session, final ArrayList<CartModel> carts) {

        new AsyncTask<Void, Void, Communication.Result>() {
            @Override
            protected Communication.Result doInBackground(Void... arg0) {
                // Emulation comes from the stored printer setting, so the receipt commands match
                // the configured printer.
                StarIoExt.Emulation emulation = new PrinterSetting(getApplicationContext()).getEmulation();
                return Communication.sendCommands(TableReceiptStarFunction.createReceipt2Inch(orderNumberLabel, tableNumber, pax, orderId,
                        date, time, userName, carts, true, emulation, true), "BT:" + printer.getMac(), "", 20000, context);
            }

            @Override
            protected void onPostExecute(Communication.Result result) {
                // Each attempt dismisses the dialog and shows its own result toast, including
                // attempts that are retried.
                dismissProgressDialog();
                String key = "";
                switch (result) {
                    case Success:
                        key = getString(R.string.psuc);
                        break;
                    case ErrorOpenPort:
                        key = getString(R.string.pfailport);
                        // A failed port open is retried while retry is below 2. The counter only
                        // resets in printToStarPrinter, so one print makes at most three attempts:
                        // retry 0 and 1 start retries, and retry 2 stops.
                        if(retry < 2){
                            printToMpop(getApplicationContext(), orderNumberLabel, TableOrderDetailActivity.this.printer, txtMejaIntent, txtPaxIntent,
                                    openBillId, date, time, userName, session, TableOrderDetailActivity.this.data);
                            retry++;
                        }
                        break;
                    case ErrorBeginCheckedBlock:
                    case ErrorEndCheckedBlock:
                        key = getString(R.string.poff);
                        break;
                    case ErrorReadPort:
                        key = getString(R.string.pread);
                        break;
                    case ErrorWritePort:
                        key = getString(R.string.pwrite);
                        break;
                    default:
                        key = getString(R.string.punknown);
                        break;
                }
                Toast.makeText(getApplicationContext(), key, Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    /**
     * Works out the amounts for payment from the non-void detail rows and opens the next screen.
     * The rows are scoped to the table, or to the bill when there is no table. The next screen is
     * PaymentActivity or SplitPaymentActivity without a loyalty program; with one, tenant roles go
     * to payment and others go to membership check or LoyaltyActivity.
     */
    public void doPay(){
        double cashDiscount = 0,discountAmount = 0 ,vat = 0, ptDis=0, peDis=0;
        RealmResults<BillDetails> billdetailss =null,billdetailsPT=null, billdetailsPE=null, billCashorCard=null;
        // Locale symbols fetched and not used afterwards.
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);

        // With a table, all of its bills' rows are paid together (order_table_id); without one,
        // only this bill's rows.
        if(txtTableIdIntent!=-1) {
            billdetailss = realm.where(BillDetails.class).equalTo("isvoid", 0).equalTo("order_table_id", txtTableIdIntent).findAll();
            billdetailsPT = realm.where(BillDetails.class).contains("item_sku", "PT").equalTo("isvoid", 0).equalTo("order_table_id", txtTableIdIntent).findAll();
            billdetailsPE = realm.where(BillDetails.class).contains("item_sku", "PE").equalTo("isvoid", 0).equalTo("order_table_id", txtTableIdIntent).findAll();

            //find discount Cash and Card from PC
            billCashorCard = realm.where(BillDetails.class).contains("item_sku", "PC").equalTo("isvoid", 0).equalTo("order_table_id", txtTableIdIntent).findAll();
            if(billCashorCard.size() > 0){
                // Discounts of "PC" rows are summed separately; PT and PE discounts are summed
                // below and added back into "subtotal".
                cashDiscount = billCashorCard.sum("disc_amount").doubleValue();
            }
        }else{
            billdetailss = realm.where(BillDetails.class).equalTo("isvoid", 0).equalTo("bill_id", openBillId).findAll();
            billdetailsPT = realm.where(BillDetails.class).contains("item_sku", "PT").equalTo("isvoid", 0).equalTo("bill_id", openBillId).findAll();
            billdetailsPE = realm.where(BillDetails.class).contains("item_sku", "PE").equalTo("isvoid", 0).equalTo("bill_id", openBillId).findAll();

            //find discount Cash and Card from PC
            billCashorCard = realm.where(BillDetails.class).contains("item_sku", "PC").equalTo("isvoid", 0).equalTo("bill_id", openBillId).findAll();
            if(billCashorCard.size() > 0){
                cashDiscount = billCashorCard.sum("disc_amount").doubleValue();
            }

        }
        // Example: items totalling 100000 with 10000 of discounts on rows whose cart_code is not 1
        // give subTotal 100000 and discountAmount 10000.
        double subTotal = billdetailss.sum("totalitem_price").doubleValue();
        discountAmount = billdetailss.where().notEqualTo("cart_code",1).sum("disc_amount").doubleValue();

        //CashDis
        if(billCashorCard.size() == 0){
            discountAmount = discountAmount + cashDiscount;
        }


        // VAT applies when the tax setting is "1", unless the event is central and the user is not
        // a cashier. Example: (100000 - 10000) at a rate of 10 gives 9000.
        if(!(session.getData("eventTransaction").toString().equalsIgnoreCase("central") && (Integer.parseInt(session.getKeyNewUserRole())) != Constant.ROLE_CASHIER)
                && session.getKeyTaxSetting().equals("1")) {
            vat = ((subTotal-discountAmount) * (Double.valueOf(session.getKeyTaxSettingValue()) / 100));
        }
        boolean include = false;
        ptDis = billdetailsPT.sum("disc_amount").doubleValue();
        peDis = billdetailsPE.sum("disc_amount").doubleValue();
        // Any stored LoyaltyProgram row sends payment through the loyalty flow.
        RealmResults<LoyaltyProgram> lp = realm.where(LoyaltyProgram.class).findAll();
        if(lp.size() > 0){
            include = true;
        }

        if(billdetailss.size() > 0){
            // Same condition as the VAT check above, rewritten by De Morgan. The tax rate is saved
            // to the cart helper only outside the loyalty flow.
            if((!session.getData("eventTransaction").toString().equalsIgnoreCase("central")
                    || (Integer.parseInt(session.getKeyNewUserRole())) == Constant.ROLE_CASHIER) && session.getKeyTaxSetting().equals("1")) {
                if(!include){
                    // The stored tax value is cleaned by removing the "Rp. " prefix and running
                    // Tools.processMoney before parsing.
                    double tax = Double.parseDouble(Tools.processMoney(session.getKeyTaxSettingValue().replace("Rp. ","")));
                    helper.savetax(tax);
                }
            }

            Intent intent;
            if(!include) {
                intent = new Intent(this, PaymentActivity.class);
                // Any paid split already recorded sends the user to SplitPaymentActivity instead.
                splitPayments = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();
                if (splitPayments.size() != 0) {
                    intent = new Intent(this, SplitPaymentActivity.class);
                }
                // Central events for non-cashiers are charged without tax. Example: subTotal
                // 100000 and discount 10000 give total 90000. A negative net amount becomes 0.
                if (session.getData("eventTransaction").toString().equalsIgnoreCase("central")
                        && (Integer.parseInt(session.getKeyNewUserRole())) != Constant.ROLE_CASHIER) {
                    intent.putExtra("total", (subTotal - discountAmount) < 0 ? 0 : Math.floor(subTotal - discountAmount));
                } else if (session.getKeyTaxSetting().equals("1")) {
                    // With tax on, the total is the net amount plus the rate. Example: 90000 at 10
                    // gives floor(90000 + 9000) = 99000.
                    double subTotalTemp3 = (subTotal - discountAmount);
                    intent.putExtra("total", subTotalTemp3 < 0 ? 0 : Math.floor((subTotalTemp3) + (((Double.valueOf(session.getKeyTaxSettingValue()))/100)*subTotalTemp3)));
                } else {
                    intent.putExtra("total", (subTotal - discountAmount) < 0 ? 0 : Math.floor((subTotal - discountAmount)));
                }
                double subTotalTemp = (subTotal - discountAmount);
                // "subtotal" adds the PT, PE and PC discounts back to the net amount;
                // "subtotalPoint" stays the net amount.
                intent.putExtra("subtotal", subTotalTemp+ptDis+peDis+cashDiscount);
                intent.putExtra("subtotalPoint", subTotalTemp);
                intent.putExtra("VAT", vat);
                intent.putExtra("tableId", txtTableIdIntent);
                startActivity(intent);
            }else{
                // Tenant cashiers and supervisors go straight to payment only when
                // eventTransaction equals "Central" exactly; this comparison is case-sensitive,
                // unlike the others.
                if((session.getKeyNewUserRole().equals(""+Constant.ROLE_CSHR_TENANT) ||
                        session.getKeyNewUserRole().equals(""+Constant.ROLE_SPV_TENANT)) &&
                        (session.getData("eventTransaction").toString().equals("Central"))){
                    intent = new Intent(this, PaymentActivity.class);
                    splitPayments = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();
                    if (splitPayments.size() != 0) {
                        intent = new Intent(this, SplitPaymentActivity.class);
                    }
                    double subTotalTemp = (subTotal - discountAmount);
                    intent.putExtra("total", subTotalTemp < 0 ? 0 : Math.floor((subTotal - discountAmount)));
                    intent.putExtra("subtotal", subTotalTemp+ptDis+peDis+cashDiscount);
                    intent.putExtra("subtotalPoint", subTotalTemp);
                    intent.putExtra("VAT", vat);
                    intent.putExtra("tableId", txtTableIdIntent);
                    startActivity(intent);
                }else {
                    boolean isDone = false;
                    // A nonzero customer id in the session means membership was already checked,
                    // so LoyaltyActivity opens directly.
                    isDone = session.getKeyCustomerId() != 0;
                    if (!isDone) {
                        intent = new Intent(this, CheckMembershipActivity.class);
                        double subTotalTemp = (subTotal - discountAmount);
                        intent.putExtra("total", subTotalTemp < 0 ? 0 : Math.floor(subTotal - discountAmount));
                        intent.putExtra("subtotal", subTotalTemp + ptDis + peDis + cashDiscount);
                        intent.putExtra("subtotalPoint", subTotalTemp);
                        intent.putExtra("VAT", vat);
                        startActivity(intent);
                    } else {
                        intent = new Intent(this, LoyaltyActivity.class);
                        double subTotalTemp = (subTotal - discountAmount);
                        intent.putExtra("total", subTotalTemp < 0 ? 0 : Math.floor(subTotal - discountAmount));
                        intent.putExtra("subtotal", subTotalTemp + ptDis + peDis + cashDiscount);
                        intent.putExtra("subtotalPoint", subTotalTemp);
                        intent.putExtra("VAT", vat);
                        startActivity(intent);
                    }
                }
            }
        }else{
            // With no non-void rows there is nothing to charge, and only an alert is shown.
            new UniversalAlertDialog(getString(R.string.no_cart), R.drawable.ic_caution_red, Constant.DURATION_TYPE, TableOrderDetailActivity.this, new UniversalAlertDialog.onResponse() {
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
    }

    /**
     * Fetches detail rows for payment for a bill, a table and a mode, upserts them, and rebuilds
     * Cart in type 2 mode so "PC" discounts are saved as extra discounts. Unsuccessful results and
     * failures are ignored.
     */
    private void getBillDetailsPay(final int billid, int tableID, int mode){
        api.getBillDetail(session.getKeyNewUserId(), session.getKeyNewUserCode(), session.getKeyNewUserToken(), billid, tableID, mode)
                .enqueue(new Callback<OpenBillResponse>() {
                    @Override
                    public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                        // The callback can arrive after onDestroy closed the shared Realm.
                        if (realm.isClosed()) return;
                        if (response.isSuccessful()) {
                            String paramResult = response.body().getResult();
                            if(paramResult.equalsIgnoreCase("ok")){
                                if(response.body().getBillDetail() != null){
                                    realm.beginTransaction();
                                    realm.insertOrUpdate(response.body().getBillDetail());
                                    realm.commitTransaction();
                                    refreshCart(billid, 2);
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                    }
                });
    }

}
