/*
 * Runs the end-of-shift settlement screen: onCreate totals the current Z-day's sales per payment
 * method from the local Realm Header and Journal records, shows them in a recycler list and
 * prepares whichever printer the role and printer setting select (Epson discovery, a Star mPOP
 * drawer kick, or a Bluetooth ESC printer through HsBluetoothPrintDriver). The submit button stays
 * disabled while any HeaderOffline record is still pending sync. A confirmed, validated submit
 * reaches endShiftNew either directly or after a Bluetooth printer is chosen and connected, with
 * the driver's messages arriving in mHandler. endShiftNew posts the settlement, copies the
 * server's totals into the fields and calls one receipt routine. Each receipt routine builds a
 * JSON through createJSONFromResult, parses it into ReceiptSettlement.Details, prints it, sets
 * RESULT_OK and closes the day.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.google.gson.Gson;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.SubmitEndShiftNewAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.ESCUtil;
import id.co.torretro.metapos.helper.ShowMsg;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.PrinterModel;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.PaymentMethod;
import id.co.torretro.metapos.printer.CashDrawerFunctions;
import id.co.torretro.metapos.printer.Communication;
import id.co.torretro.metapos.printer.Printer;
import id.co.torretro.metapos.printer.PrinterSetting;
import id.co.torretro.metapos.printer.ReceiptBPFunctionSettlement;
import id.co.torretro.metapos.printer.ReceiptBWFunctionSettlement;
import id.co.torretro.metapos.printer.ReceiptEpsonFunctionSettlement;
import id.co.torretro.metapos.printer.ReceiptFunctionsSettlement;
import id.co.torretro.metapos.printer.ReceiptSettlement;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.SubmitEndShiftNewResponse;
import id.co.torretro.metapos.services.jobs.JobManagerFactory;
import id.co.torretro.metapos.services.jobs.SyncJob;

import io.realm.Case;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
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
 * Implements the Epson ReceiveListener so that a finished print job is reported back through
 * onPtrReceive, which then disconnects the printer.
 */
public class DialogSettlement extends BaseActivity implements ReceiveListener {
	@BindView(R.id.editCash) EditText editCash;
	@BindView(R.id.editCashCount) EditText editCashCount;
	@BindView(R.id.editCashier) EditText editCashier;
	@BindView(R.id.btn_save) Button btnSubmit;
	@BindView(R.id.txtOfflineIndicator) TextView txtOfflineIndicator;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.rvPaymentEndShift) RecyclerView rvPaymentEndShift;

	/**
	 * Read once in onCreate. A null value makes detectPrinter do nothing and gives the mPOP
	 * receipt an empty site name.
	 */
	Configuration conf;
	private ProgressDialog mProgressDialog;
	RealmResults<Journal> journals;
	RealmResults<Header> headers;
	RealmResults<HeaderOffline> headerOffs;
	/**
	 * Bluetooth Star mPOP printer found by findAvailablePrinter or onActivityResult. DrawerTask
	 * and printReceipt use it, and the DrawerTask constructor overwrites it.
	 */
	Printer p;
	/**
	 * Counts and sums per header status code, first computed from Realm in onCreate. endShiftNew
	 * replaces the cash and OVO values with the server's figures before createJSONFromResult reads
	 * them.
	 */
	long totalTrxOVO = 0;
	long totalTrxCash  = 0 ;
	long totalTrxEdc = 0;
	long totalTrxGift = 0;
	long totalTrxVoucher = 0;
	long totalTrxMobey = 0;
	long totalTrxOther = 0;
	long totalTrxNobu = 0;
	long totalTrxNobuEMoney = 0;
	long totalCash = 0 ;
	long totalOVO = 0 ;
	long totalEdc = 0;
	long totalGift = 0;
	long totalVoucher = 0;
	long totalMobey = 0;
	long totalOther = 0;
	long totalAmount = 0;
	long totalCashCount = 0;
	long totalTrxCount = 0;
	long difference = 0;
	long totalNobu = 0 ;
	long totalNobuEMoney = 0 ;

	/**
	 * Sums of Journal VRPrice per VRDesc over all journals, with no Z-day filter. totalCashSplit
	 * becomes the initial text of editCash.
	 */
	long totalCashSplit = 0;
	long totalEdcSplit = 0;
	long totalGiftSplit = 0;
	long totalVoucherSplit = 0;
	long totalOtherSplit = 0;
	long totalOVOSplit = 0;

	/**
	 * Refund amount (Trx) and refund count (Count) per payment type. endShiftNew fills only the
	 * cash and OVO pairs from the server response.
	 */
	long refundCashTrx = 0;
	long refundCashCount = 0;
	long refundOvoTrx = 0;
	long refundOvoCount = 0;
	long refundMobeyTrx = 0;
	long refundMobeyCount = 0;
	long refundEDCTrx = 0;
	long refundEDCCount = 0;
	long refundGiftTrx = 0;
	long refundGiftCount = 0;
	long refundVoucherTrx = 0;
	long refundVoucherCount = 0;
	long refundOtherTrx = 0;
	long refundOtherCount = 0;
	long refundNobuTrx = 0;
	long refundNobuCount = 0;
	long refundNobuETrx = 0;
	long refundNobuECount = 0;

	/**
	 * Set true as soon as endShiftNew starts. The handler checks it so that later connection
	 * messages do not submit the settlement a second time.
	 */
	boolean checkIsPrinting = false;
	/**
	 * True when a Bluetooth connect was started to kick the cash drawer, false when it was started
	 * to submit and print. The handler branches on it once the connection reports back.
	 */
	boolean openDrawer = false;
	int eventId = 0;

	/**
	 * Target of the most recently discovered Epson printer, which connectPrinter connects to.
	 */
	String devicetarget = "";
	private ArrayList<HashMap<String, String>> mPrinterList = null;

	private Context mContext = null;
	private com.epson.epos2.printer.Printer mPrinter = null;
	private FilterOption mFilterOption = null;
	String role = "";
	private BluetoothAdapter mBluetoothAdapter = null;
	/**
	 * Singleton Bluetooth print driver. It is created only by initializeBluetoothDevice, and its
	 * state messages go to mHandler.
	 */
	private HsBluetoothPrintDriver mChatService = null;
	public boolean isShow = false;
	boolean isTablet = false;
	/**
	 * Server response from the last successful end-shift call. createJSONFromResult needs it
	 * together with paymentList, so receipt building must come after that response.
	 */
	SubmitEndShiftNewResponse newEndShift;
	List<SubmitEndShiftNewResponse.PaymentList> paymentList;
	SubmitEndShiftNewAdapter adapterEndShift;
	/**
	 * Bluetooth printers accepted by detectRongtaPrinter. The submit path goes through printer
	 * selection only when this list is non-empty, and it is also the list shown in the selection
	 * dialog.
	 */
	private ArrayAdapter<PrinterModel> mAdapter;
	private AlertDialog mDialog;
	/**
	 * One entry per active payment method as "name|imageUrl|total", in the same order as
	 * paymentMethod. setRecyclerView then appends a final "cash label|CashDrawer" entry.
	 */
	List<String> paymentInfo = new ArrayList<>();
	RealmResults<PaymentMethod> paymentMethod;
	String endShifttime;
	private RealmChangeListener listener;

	/**
	 * Message codes the Bluetooth handler matches and ignores. Any other code is read through its
	 * "state" extra.
	 */
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	/**
	 * Request code for the Bluetooth-enable prompt of detectRongtaPrinter. findAvailablePrinter
	 * uses request code 0 for its own prompt, so onActivityResult can tell the two apart.
	 */
	private static final int REQUEST_ENABLE_BT = 2;
	/**
	 * Bluetooth printer chosen for settlement. It is static, so it is shared by every instance of
	 * this activity.
	 */
	private static BluetoothDevice device;
	private ReceiptSettlement.Details reports;
	/**
	 * Settlement figures copied from the server response in endShiftNew and written into the
	 * receipt JSON.
	 */
	int cashInSum = 0;
	int cashOutSum = 0;
	long deviation = 0 ;
	long systemReceived = 0;
	long netSales = 0;
	long netSalesNonCash = 0;
	int totalRefundCount = 0;
	long totalRefund = 0 ;
	/**
	 * Number of mPOP reprints already made after ErrorOpenPort. printToMpop stops retrying once it
	 * reaches 2.
	 */
	int retry = 0 ;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_dialog_settlement);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");
		toolbar.setNavigationIcon(R.drawable.back_path_white);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// Role stored in the session. It decides below whether the printer is chosen by
		// eventPrinter (cashier) or by the printer setting.
		role = CoreApplication.getInstance().getSession().getData("NewUserRole").toString();

		isTablet = getResources().getBoolean(R.bool.isTablet);
		mContext = this;
		mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<PrinterModel>());
		// Active payment methods other than code "C", sorted by name. Cash is added separately as
		// a synthetic entry in setRecyclerView.
		paymentMethod = realm.where(PaymentMethod.class)
				.equalTo("status_active",Constant.ACTIVE)
				.notEqualTo("payment_code", "C")
				.sort("payment_name", Sort.ASCENDING).findAll();
		headers = realm.where(Header.class).findAll();
		journals = realm.where(Journal.class).findAll();

		// For each method, sums the Z-day's unsplit headers whose status equals its code plus its
		// share of split ("S") headers; only headers with linkJournalId 0 count. Example: code "E"
		// with headers of 50000 and 25000 gives 75000 before split shares. Totals are accumulated
		// as int.
		for (int i = 0; i < paymentMethod.size(); i++) {
			int _total = 0;
			RealmResults<Header> headersNoSplit = realm.where(Header.class)
					.equalTo("status", paymentMethod.get(i).getPayment_code())
					.equalTo("VRZDay", session.getKeyZday()).findAll();

			if (headersNoSplit != null && headersNoSplit.size() > 0) {
				int tempNoSplit = 0;
				for (int j = 0; j < headersNoSplit.size(); j++) {
					// Because of the status filter, a header here is "S" only when the method's
					// own code is "S"; its amount then comes from all of its journals instead of
					// its Total.
					if (!headersNoSplit.get(j).getStatus().equalsIgnoreCase("S")) {
						if(headersNoSplit.get(j).getLinkJournalId() == 0) {
							tempNoSplit += headersNoSplit.get(j).getTotal().intValue();
						}
					} else {
						if(headersNoSplit.get(j).getLinkJournalId() == 0) {
							RealmResults<Journal> journal_split = realm.where(Journal.class)
									.equalTo("header_id", headersNoSplit.get(j).getHeader_id()).findAll();

							for (int k = 0; k < journal_split.size(); k++) {
								tempNoSplit += journal_split.get(k).getVRPrice().intValue();
							}
						}
					}
				}
				_total += tempNoSplit;
			} else {
				// With no matching header, a method coded "OO" takes the online-order amount kept
				// in the session.
				if (paymentMethod.get(i).getPayment_code().equalsIgnoreCase("OO")) {
					_total += session.getOnlineOrderPrice();
				}
			}

			// Split headers do not depend on the method, so the same query runs again for each
			// method. Only their payment journals (JRSTYPE "P") whose description matches this
			// method are added.
			RealmResults<Header> headersSplit = realm.where(Header.class)
					.equalTo("status", "S")
					.equalTo("VRZDay", session.getKeyZday()).findAll();
			if (headersSplit != null && headersSplit.size() > 0) {
				int tempSplit = 0;
				for (int j = 0; j < headersSplit.size(); j++) {
					if(headersSplit.get(j).getLinkJournalId() == 0) {
						String vrDesc = paymentMethod.get(i).getPayment_name();
						// A child method's journal description is "Parent (Child)". For example,
						// parent "Other" and child "EDC" give "Other (EDC)". A parent_id of 0
						// means a top-level method.
						if (paymentMethod.get(i).getParent_id() != 0) {
							String payment_parent = realm.where(PaymentMethod.class)
									.equalTo("payment_id", paymentMethod.get(i).getParent_id()).findFirst().getPayment_name();
							vrDesc = payment_parent+" ("+paymentMethod.get(i).getPayment_name()+")";
						}

						RealmResults<Journal> journal_split = realm.where(Journal.class)
								.equalTo("header_id", headersSplit.get(j).getHeader_id())
								.equalTo("JRSTYPE", "P")
								.equalTo("VRDesc", vrDesc).findAll();

						for (int k = 0; k < journal_split.size(); k++) {
							tempSplit += journal_split.get(k).getVRPrice().intValue();
						}
					}
				}
				_total += tempSplit;
			}
			// Builds the entry with the same "Parent (Child)" naming so the list label matches the
			// journal description.
			if (paymentMethod.get(i).getParent_id() == 0) {
				paymentInfo.add( paymentMethod.get(i).getPayment_name()+"|"+paymentMethod.get(i).getImage_url()+"|"+_total);
			} else {
				String payment_parent = realm.where(PaymentMethod.class)
						.equalTo("payment_id", paymentMethod.get(i).getParent_id()).findFirst().getPayment_name();
				paymentInfo.add( payment_parent+
						" ("+paymentMethod.get(i).getPayment_name()+")|"+
						paymentMethod.get(i).getImage_url()+"|"+_total);
			}
		}

		// The end-shift time is captured once, when the screen opens, and that value is what
		// endShiftNew sends.
		endShifttime = Tools.formatDateTime(new Date());
		if(isTablet) {
			rvPaymentEndShift.setLayoutManager(new GridLayoutManager(this, 2));
		} else {
			rvPaymentEndShift.setLayoutManager(new LinearLayoutManager(this));
		}
		// Must run after the loop, because the adapter receives paymentInfo and the synthetic cash
		// entry has to come last.
		setRecyclerView();

		// Realm sums for each single-status header type in the current Z-day, truncated to int
		// before widening to long.
		totalCash = realm.where(Header.class)
				.equalTo("status", "C")
				.equalTo("VRZDay", session.getKeyZday()).sum("Total").intValue();
		totalOVO = realm.where(Header.class)
				.equalTo("status", "O")
				.equalTo("VRZDay", session.getKeyZday()).sum("Total").intValue();
		totalMobey = realm.where(Header.class)
				.equalTo("status", "M")
				.equalTo("VRZDay", session.getKeyZday()).sum("Total").intValue();
		totalEdc = realm.where(Header.class)
				.equalTo("status", "E")
				.equalTo("VRZDay", session.getKeyZday()).sum("Total").intValue();
		totalVoucher = realm.where(Header.class)
				.equalTo("status", "V")
				.equalTo("VRZDay", session.getKeyZday()).sum("Total").intValue();
		totalGift = realm.where(Header.class)
				.equalTo("status", "G")
				.equalTo("VRZDay", session.getKeyZday()).sum("Total").intValue();
		totalOther = realm.where(Header.class)
				.equalTo("status", "L")
				.equalTo("VRZDay", session.getKeyZday()).sum("Total").intValue();
		totalNobu = realm.where(Header.class)
				.equalTo("status", "U")
				.equalTo("VRZDay", session.getKeyZday()).sum("Total").intValue();
		totalNobuEMoney = realm.where(Header.class)
				.equalTo("status", "N")
				.equalTo("VRZDay", session.getKeyZday()).sum("Total").intValue();

		// Split sums match exact journal descriptions, except OVO, which matches any description
		// containing "OVO" in any case.
		totalCashSplit = realm.where(Journal.class).equalTo("VRDesc", "Cash").findAll().sum("VRPrice").intValue();
		totalEdcSplit = realm.where(Journal.class).equalTo("VRDesc", "Other (EDC)").findAll().sum("VRPrice").intValue();
		totalVoucherSplit = realm.where(Journal.class).equalTo("VRDesc", "Other (Voucher)").findAll().sum("VRPrice").intValue();
		totalGiftSplit = realm.where(Journal.class).equalTo("VRDesc", "Other (Gift Card)").findAll().sum("VRPrice").intValue();
		totalOtherSplit = realm.where(Journal.class).equalTo("VRDesc", "Other").findAll().sum("VRPrice").intValue();
		totalOVOSplit = realm.where(Journal.class).contains("VRDesc", "OVO", Case.INSENSITIVE).findAll().sum("VRPrice").intValue();

		// Receipt numbers beginning with "R" count as refunds; all others count as sales, for both
		// the sums and the counts.
		totalAmount = realm.where(Header.class).not().beginsWith("receiptNumber", "R")
				.equalTo("VRZDay", session.getKeyZday())
				.findAll().sum("Total").intValue();

		totalRefund = realm.where(Header.class).beginsWith("receiptNumber", "R")
				.equalTo("VRZDay", session.getKeyZday())
				.findAll().sum("Total").intValue();

		totalTrxCount = realm.where(Header.class).not().beginsWith("receiptNumber", "R")
				.equalTo("VRZDay", session.getKeyZday())
				.findAll().size();

		totalRefundCount = realm.where(Header.class).beginsWith("receiptNumber", "R")
				.equalTo("VRZDay", session.getKeyZday())
				.findAll().size();

		// Number of headers per status code in the current Z-day.
		totalTrxCash = realm.where(Header.class)
				.equalTo("status", "C")
				.equalTo("VRZDay", session.getKeyZday()).count();
		totalTrxOVO = realm.where(Header.class)
				.equalTo("status", "O")
				.equalTo("VRZDay", session.getKeyZday()).count();
		totalTrxMobey = realm.where(Header.class)
				.equalTo("status", "M")
				.equalTo("VRZDay", session.getKeyZday()).count();
		totalTrxEdc = realm.where(Header.class)
				.equalTo("status", "E")
				.equalTo("VRZDay", session.getKeyZday()).count();
		totalTrxVoucher = realm.where(Header.class)
				.equalTo("status", "V")
				.equalTo("VRZDay", session.getKeyZday()).count();
		totalTrxGift = realm.where(Header.class)
				.equalTo("status", "G")
				.equalTo("VRZDay", session.getKeyZday()).count();
		totalTrxOther = realm.where(Header.class)
				.equalTo("status", "L")
				.equalTo("VRZDay", session.getKeyZday()).count();
		totalTrxNobu = realm.where(Header.class)
				.equalTo("status", "U")
				.equalTo("VRZDay", session.getKeyZday()).count();
		totalTrxNobuEMoney = realm.where(Header.class)
				.equalTo("status", "N")
				.equalTo("VRZDay", session.getKeyZday()).count();

		conf = realm.where(Configuration.class).findFirst();

		// For the cashier role, the session value eventPrinter picks the printer path. Epson
		// starts discovery (onDiscovery then opens the drawer), MPOP finds a paired mPOP and kicks
		// its drawer on channel 1, and SUNMI_T1 takes the Bluetooth ESC path.
		if (role.equals(Constant.ROLE_CASHIER + "")) {
			if (session.getData("eventPrinter").toString().equals(Constant.EPSON)) {
				mPrinterList = new ArrayList<HashMap<String, String>>();
				mFilterOption = new FilterOption();
				mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
				mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);
				try {
					// The progress dialog is built but not shown here. onDiscovery only dismisses
					// it if something else has shown it.
					mProgressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
					mProgressDialog.setMessage(getString(R.string.communicating));
					mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					mProgressDialog.setCancelable(false);
					Discovery.start(this, mFilterOption, mDiscoveryListener);
				} catch (Exception e) {
					ShowMsg.showException(e, "start", this);
				}
			} else if (session.getData("eventPrinter").toString().equals(Constant.MPOP)){
				detectPrinter();
				p = CoreApplication.getInstance().getPrinter();
				if (p != null) {
					if (p.isVisible()) {
						new DrawerTask(ICommandBuilder.PeripheralChannel.No1, true, p).execute();
					}
				}
			} else if (session.getData("eventPrinter").toString().equals(Constant.SUNMI_T1)) {
				detectRongtaPrinter();
			}
		} else {
			// Other roles prepare a printer only with no event (id 0) or with an event whose
			// transaction type is "tenant". The printer setting string then picks mpop, epson, or
			// bluetooth/sunmi.
			if ((session.getKeyEventId() != 0 && session.getKeyEventTransaction().equalsIgnoreCase("tenant")) || session.getKeyEventId() == 0) {
				if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
					Log.e("Printer", "MPOP");
					detectPrinter();
					p = CoreApplication.getInstance().getPrinter();
					if (p != null) {
						if (p.isVisible()) {
							new DrawerTask(ICommandBuilder.PeripheralChannel.No1, true, p).execute();
						}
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
						ShowMsg.showException(e, "start", getApplicationContext());
					}
				} else if (session.getKeyPrinterSetting().equalsIgnoreCase("bluetooth")|| session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
					Log.e("Printer", "Bluetooth");
					detectRongtaPrinter();
				}
			}
		}

		// The cashier name is fixed to the logged-in user and cannot be edited.
		editCashier.setText(session.getData("NewFullName").toString());
		editCashier.setEnabled(false);
		editCashCount.addTextChangedListener(new Util.NumberTextWatcher(editCashCount,this));

		// Tenant roles get no cash fields, but validate still reads their values.
		if (session.getData("NewUserRole").equals(Constant.ROLE_CSHR_TENANT) || session.getData("NewUserRole").equals(Constant.ROLE_SPV_TENANT)) {
			editCash.setVisibility(View.GONE);
			editCashCount.setVisibility(View.GONE);
		}

		// The launching intent must carry extras with a "CashDrawer" string, which becomes the
		// counted-cash value.
		Bundle extras = getIntent().getExtras();
		String cashDrawer = extras.getString("CashDrawer");

		// System cash comes from the split-journal cash sum, and counted cash from the CashDrawer
		// extra.
		editCash.setText(""+totalCashSplit);
		editCashCount.setText("" + cashDrawer);

		eventId = CoreApplication.getInstance().getSession().getKeyEventId();

		// Submit is enabled only when no offline header is pending; this also queues a sync job
		// when one is.
		checkSyncOffline();

		//Listeners
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tools.dismissKeyboard(DialogSettlement.this);
				new UniversalAlertDialog(getString(R.string.noticeendshift), R.drawable.ic_alert_new, Constant.YESNO_TYPE, DialogSettlement.this, new UniversalAlertDialog.onResponse() {
					@Override
					public void onTimeUp() {
					}

					@Override
					public void onYesClick(Dialog dialog) {
						if (validate()) {
								if(mAdapter.getCount() > 0) {
									printReceiptRongta();
								}
								else
									endShiftNew(null);
						}
						// The dialog closes whether or not validation passed, so a failed check
						// leaves the field errors visible on the screen.
						dialog.dismiss();
					}

					@Override
					public void onNoClick(Dialog dialog) {
						isShow = false;
						dialog.dismiss();
					}
				}).showDialog();
			}
		});
	}

	/**
	 * The first call copies the payment methods out of Realm and appends a synthetic cash method
	 * (id -99, with the CashDrawer extra as its code), plus the matching paymentInfo entry, so
	 * both lists stay aligned by index. Later calls only refresh the adapter.
	 */
	private void setRecyclerView() {
		if(adapterEndShift == null) {
			List<PaymentMethod> paymentMethodList = realm.copyFromRealm(paymentMethod);

			PaymentMethod tempPaymentMethod = new PaymentMethod();
			tempPaymentMethod.setPayment_id(-99);
			tempPaymentMethod.setPayment_name(getString(R.string.act_dialog_settlement_txtcash));
			tempPaymentMethod.setPayment_code(getIntent().getExtras().getString("CashDrawer"));
			paymentMethodList.add(tempPaymentMethod);

			paymentInfo.add(getString(R.string.act_dialog_settlement_txtcash)+"|"+getIntent().getExtras().getString("CashDrawer"));

			adapterEndShift = new SubmitEndShiftNewAdapter(session, realm, paymentMethodList, paymentInfo, headers, journals, this);
			rvPaymentEndShift.setAdapter(adapterEndShift);
		} else {
			adapterEndShift.notifyDataSetChanged(); //update data
		}
	}

	/**
	 * Watches offline headers still pending sync. Whenever the set is non-empty, a SyncJob is
	 * queued for whichever record is first at that moment, and each change of the set queues
	 * again. Submit is enabled only while the set is empty. Always returns true.
	 */
	public boolean checkSyncOffline() {
		headerOffs =  realm.where(HeaderOffline.class)
				.equalTo("isSyncPending", true).findAll();

		// On each change the indicator shows the pending count, whereas the first check below
		// shows the connection message.
		listener = new RealmChangeListener<RealmResults<HeaderOffline>>() {
			@Override
			public void onChange(RealmResults<HeaderOffline> headerOfflines) {
				if(headerOffs.size() == 0) {
					btnSubmit.setEnabled(true);
					txtOfflineIndicator.setVisibility(View.GONE);
				} else {
					btnSubmit.setEnabled(false);
					HeaderOffline headerOffline = realm.copyFromRealm(headerOffs.first());
					JobManagerFactory.getJobManager().addJobInBackground(new SyncJob(headerOffline));

					txtOfflineIndicator.setVisibility(View.VISIBLE);
					txtOfflineIndicator.setText(String.format(getString(R.string.offlineprogress), "" + headerOffs.size()));
				}
			}
		};
		headerOffs.addChangeListener(listener);

		// Initial state, set before any change has been reported.
		if(headerOffs.size() == 0) {
			btnSubmit.setEnabled(true);
			txtOfflineIndicator.setVisibility(View.GONE);
		} else {
			btnSubmit.setEnabled(false);
			txtOfflineIndicator.setVisibility(View.VISIBLE);
			txtOfflineIndicator.setText(getString(R.string.internetconnection));
		}


		if(headerOffs.size() > 0) {
			HeaderOffline headerOffline = realm.copyFromRealm(headerOffs.first());
			JobManagerFactory.getJobManager().addJobInBackground(new SyncJob(headerOffline));
		}

		return true;
	}

	/**
	 * Only adds a drawer pulse on the 2-pin connector to the command buffer. Nothing reaches the
	 * printer until printData sends the buffer.
	 */
	private boolean openDrawer() {
		if (mPrinter == null) {
			return false;
		}

		try {
			mPrinter.addPulse(com.epson.epos2.printer.Printer.DRAWER_2PIN, com.epson.epos2.printer.Printer.PARAM_DEFAULT);
		} catch (Epos2Exception e) {
			ShowMsg.showException(e, "Drawer", mContext);
			return false;
		}

		Log.d("drawer","open drawer");
		return true;
	}

	/**
	 * Order matters: create the printer object, buffer the pulse, then connect and send. On
	 * failure the object is dropped. On success it stays so onPtrReceive can end the transaction
	 * and disconnect.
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
	 * Clears buffered commands and detaches this listener before dropping the reference, so a
	 * stale object reports no more events here.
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
	 * Each call replaces mPrinter with a new Epson printer object whose receive events come to
	 * this activity.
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
	 * Every discovered printer is appended to the list, becomes the connect target and immediately
	 * gets a drawer sequence. With two printers found, the drawer sequence runs twice.
	 */
	private final DiscoveryListener mDiscoveryListener = new DiscoveryListener() {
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

					HashMap<String, String> printer = new HashMap<String,String>();
					printer.put("PrinterName", deviceInfo.getDeviceName());
					printer.put("Target", deviceInfo.getTarget());

					mPrinterList.add(printer);
					devicetarget = deviceInfo.getTarget();
					runDrawerSequence();
				}
			});
		}
	};

	/**
	 * The Realm listener is removed only while Realm is open. Discovery is stopped only if it was
	 * set up, and the Bluetooth driver is detached from the handler and stopped.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(realm != null && !realm.isClosed()) {
			headerOffs.removeChangeListener(listener);
		}
		if (mFilterOption != null) {
			try {
				Discovery.stop();
			} catch (Epos2Exception e) {
				e.printStackTrace();
			}
		}
		if (mChatService != null) {
			mChatService.setHandler(null);
			mChatService.stop();
		}
		String version = System.getProperty("os.arch");
		if(version.contains("x86")) {
		} else if(version.contains("i686")) {
		}
	}

	@Override
	protected void onPause() {
		Tools.dismissKeyboard(this);
		super.onPause();
	}

	/**
	 * Needs paymentList and newEndShift from a successful endShiftNew. Returns
	 * {"results":[{...}]}, which the receipt routines parse into ReceiptSettlement. Each try block
	 * stands alone, so a JSON error in one section still leaves the other sections built.
	 */
	public String createJSONFromResult(double totalCashCount, String transaction_date, String transaction_time) {
		JSONArray jsonDetails = new JSONArray();

		JSONObject jsonOb = new JSONObject();
		JSONArray jsonCheckout = new JSONArray();
		JSONArray jsonCheckoutRefund = new JSONArray();

		try {
			// Only payment types with transactions are listed. Their count is net of refunds: 10
			// transactions with 2 refunds gives 8.
			for (int i = 0; i < paymentList.size(); i++) {
				if(paymentList.get(i).getTotal_trx() > 0) {
					JSONObject json = new JSONObject();
					json.put("paymentType", paymentList.get(i).getPayment_name());
					json.put("count", (paymentList.get(i).getTotal_trx() - paymentList.get(i).getRefund_trx()));

					// Cash is reported with the server's total_count value; every other type uses
					// total_amount.
					if(paymentList.get(i).getPayment_name().equalsIgnoreCase("cash")) {
						json.put("amount", paymentList.get(i).getTotal_count());
					} else {
						json.put("amount", paymentList.get(i).getTotal_amount());
					}

					jsonCheckout.put(json);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Refund lines are listed only for types that have refund transactions.
		try {
			for (int i = 0; i < paymentList.size(); i++) {
				if(paymentList.get(i).getRefund_trx() > 0) {
					JSONObject json = new JSONObject();
					json.put("paymentRefundType", paymentList.get(i).getPayment_name());
					json.put("countRefund", paymentList.get(i).getRefund_trx());
					json.put("amountRefund", paymentList.get(i).getRefund_amount());

					jsonCheckoutRefund.put(json);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			jsonOb.put("cashier", CoreApplication.getInstance().getSession().getUserDetails().get("NewFullName"));
			// The transaction total is the server's count minus its refund total.
			jsonOb.put("total_trx", (newEndShift.getTrxCount() - (newEndShift.getTotalRefund())));
			jsonOb.put("total_trx_cash", totalTrxCash);
			jsonOb.put("total_trx_ovo", totalTrxOVO);
			jsonOb.put("total_cash_system", totalCash);
			jsonOb.put("total_cash_count", totalCashCount);
			jsonOb.put("total_ovo", totalOVO);
			jsonOb.put("total_amount", totalAmount);
			jsonOb.put("deviation", deviation);
			jsonOb.put("transaction_date", transaction_date);
			jsonOb.put("transaction_time", transaction_time);
			jsonOb.put("start_date", session.getKeyTimeOpenShift());
			jsonOb.put("checkouts", jsonCheckout);
			jsonOb.put("checkoutRefund", jsonCheckoutRefund);
			jsonOb.put("total_refund_count", totalRefundCount);
			jsonOb.put("total_refund", totalRefund);

			jsonOb.put("cash_in", cashInSum);
			jsonOb.put("cash_out", cashOutSum);
			jsonOb.put("system_received", systemReceived);
			// The "net_sales" key receives the server's total amount (netSalesNonCash), not the
			// cash-only netSales.
			jsonOb.put("net_sales", netSalesNonCash);
			jsonDetails.put(jsonOb);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("results", jsonDetails);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}

	/**
	 * Submits the settlement to the server and, on an "ok" result, prints by the route that the
	 * role and printer settings pick. device is used only by the Bluetooth route. The bundled
	 * ProgressDialog is shown until the response arrives.
	 */
	public void endShiftNew(final BluetoothDevice device) {
		// Set before any network work so that connection messages handled in mHandler do not start
		// a second submission.
		checkIsPrinting = true;
		dismissProgressDialog();
		if (progressDialog == null)
			progressDialog = new ProgressDialog(DialogSettlement.this, R.style.AppCompatAlertDialogStyle);
		progressDialog.setMessage("Sync in progress..");
		if (!isFinishing())
			progressDialog.show();

		// Counted cash is turned into an int through processMoney, so the text must reduce to
		// digits.
		totalCashCount = Integer.valueOf(Tools.processMoney(editCashCount.getText().toString()));
		Call<SubmitEndShiftNewResponse> post = ApiClient.getClient()
				.create(ApiService.class)
				.submitEndShiftNew(session.getKeyNewUserCode(),
				session.getKeyNewUserToken(),
				session.getKeyNewUserId(),
				session.getKeyShift(),
				session.getKeyZday(),
				totalCashCount, endShifttime,
				session.getKeyNewMerchantId(),
				session.getKeyEventId(),
				session.getKeyNewStoreId(),
				session.getKeyTimeOpenShift());

		post.enqueue(new Callback<SubmitEndShiftNewResponse>() {
			@Override
			public void onResponse(Call<SubmitEndShiftNewResponse> call, Response<SubmitEndShiftNewResponse> response) {
				if (response.isSuccessful()) {
					dismissProgressDialog();
					// "ok" stores the response and copies its totals. The payment loop takes cash
					// figures from the entry named "cash" (any case) and OVO figures from names
					// containing "OVO".
					if (response.body().getResult().equalsIgnoreCase("ok")) {
						newEndShift = response.body();
						paymentList = newEndShift.getPayments();
						totalAmount = newEndShift.getTotalAmount();
						totalTrxCount = newEndShift.getTrxCount();
						difference = newEndShift.getDifferences();

						for (int i=0 ; i < paymentList.size(); i++) {
							if (paymentList.get(i).getPayment_name().equalsIgnoreCase("cash")) {
								totalCash = paymentList.get(i).getTotal_amount();
								refundCashCount = paymentList.get(i).getRefund_trx();
								totalTrxCash = paymentList.get(i).getTotal_trx();
								refundCashTrx = paymentList.get(i).getRefund_amount();
							} else if (paymentList.get(i).getPayment_name().contains("OVO")) {
								totalOVO = paymentList.get(i).getTotal_amount();
								totalTrxOVO = paymentList.get(i).getTotal_trx();
								refundOvoTrx = paymentList.get(i).getRefund_amount();
								refundOvoCount = paymentList.get(i).getRefund_trx();
							}
						}

						cashInSum = newEndShift.getCashIn();
						cashOutSum = newEndShift.getCashOut();
						deviation = newEndShift.getDifferences();
						netSales = totalCash;
						netSalesNonCash = newEndShift.getTotalAmount();
						// Expected cash on hand is cash in minus cash out plus cash sales. For
						// example, 100000 - 20000 + 500000 = 580000.
						systemReceived = (cashInSum - cashOutSum) + netSales;

						// The cashier role picks the receipt route by eventPrinter. Other roles
						// check A920 first and then choose by printer setting, which can lead to a
						// second routine.
						if(CoreApplication.getInstance().getSession().getData("NewUserRole").equals(Constant.ROLE_CASHIER+"")) {
							if (CoreApplication.getInstance().getSession().getData("eventPrinter").equals(Constant.EPSON)) {
								runPrintReceiptSequence(Util.getDateHeader(), Util.getTime());
							} else if (CoreApplication.getInstance().getSession().getData("eventPrinter").equals(Constant.A920)) {
								printerA920(Util.getDateHeader(), Util.getTime());
							} else if (CoreApplication.getInstance().getSession().getData("eventPrinter").equals(Constant.SUNMI_T1)) {
								// The Bluetooth route prints only with a named device and a live
								// driver connection. After 1 s it switches to the waiting layout
								// and prints; without a connection it closes the day without
								// printing.
								if (device != null && device.getName() != null && !mChatService.IsNoConnection()) {
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											setContentView(R.layout.activity_waitsettle);
											getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
											printTo(device, Util.getDateHeader(), Util.getTime());
										}
									}, 1000);
								} else {
									Toast.makeText(getApplicationContext(), "Settlement Success - Tanpa Print", Toast.LENGTH_SHORT).show();
									DialogSettlement.this.setResult(RESULT_OK);
									CoreApplication.getInstance().closeDay("main");
								}
							} else {
								printReceipt(Util.getDateHeader(), Util.getTime(), conf == null ? "" : conf.getSite_name());
							}
						} else {
							if (CoreApplication.getInstance().getSession().getData("eventPrinter").equals(Constant.A920)) {
								printerA920(Util.getDateHeader(), Util.getTime());
							}
							if(session.getKeyPrinterSetting().equalsIgnoreCase("epson")) {
								runPrintReceiptSequence(Util.getDateHeader(), Util.getTime());
							} else if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
								printReceipt(Util.getDateHeader(), Util.getTime(), conf == null ? "" : conf.getSite_name());
							} else if (session.getKeyPrinterSetting().equalsIgnoreCase("a920")){
								printerA920(Util.getDateHeader(), Util.getTime());
							} else {
								if (device != null && device.getName() != null && !mChatService.IsNoConnection()) {
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											setContentView(R.layout.activity_waitsettle);
											getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
											printTo(device, Util.getDateHeader(), Util.getTime());
										}
									}, 1000);
								} else {
									Toast.makeText(getApplicationContext(), "Settlement Success - Tanpa Print", Toast.LENGTH_SHORT).show();
									DialogSettlement.this.setResult(RESULT_OK);
									CoreApplication.getInstance().closeDay("main");
								}
							}
						}

					} else if(response.body().getResult().equalsIgnoreCase("lg")){ //logout

						// "lg" closes the day with the "settlement" argument instead of "main",
						// with no printing.
						CoreApplication.getInstance().closeDay("settlement");

					} else {
						// For "dt" the session trx_no counter goes up by one before the failure
						// toast.
						if(response.body().getResult().equalsIgnoreCase("dt")) {
							session.createKeyTrx((Integer) session.getData("trx_no") + 1);
						}

                        Tools.bodyToString(call.request().body());
						Toast.makeText(getApplicationContext(), "Settlement gagal"+(response.body().getMessage()!=null?" - "+response.body().getMessage():""), Toast.LENGTH_SHORT).show();
					}
					// The open bill is reset after any successful HTTP response, whatever its
					// result code.
					session.setKeyOpenBill(0,0,0,"");
				}
			}

			@Override
			public void onFailure(Call<SubmitEndShiftNewResponse> call, Throwable t) {
				t.printStackTrace();
				dismissProgressDialog();
				Toast.makeText(DialogSettlement.this, getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Receives messages from the Bluetooth print driver. The five named codes are ignored; any
	 * other code is handled by the integer "state" in its bundle.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MESSAGE_STATE_CHANGE:
					break;
				case MESSAGE_READ:
					break;
				case MESSAGE_WRITE:
					break;
				case MESSAGE_DEVICE_NAME:
					break;
				case MESSAGE_TOAST:
					break;
				default:
					// A message without a bundle is dropped.
					Bundle extras = msg.getData();
					if (extras == null) {
						return;
					}
					int state = extras.getInt("state");

					switch (state) {
						case 0:

							// Flag 33 under state 0 acts after 1 s. If the connection was made to
							// open the drawer, the drawer command is sent; an "inner" printer is
							// submitted to instead. Otherwise the settlement is submitted, unless
							// it already was.
							int flag = extras.getInt("flag");
							if (flag == 33) {

								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										Log.d("masuk 33", "masuk");
										if(openDrawer){

											if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
												if (mChatService != null)
													mChatService.printByteData(ESCUtil.openDrawer());
											} else {
												if (mChatService != null) {
													if (session.getPrinter().toLowerCase().contains("inner")){
														if (!checkIsPrinting){
															endShiftNew(device);
														}
													}else{
														mChatService.printByteData(ESCUtil.openDrawerBP());
													}
												}

											}

										}
										else{
											if (!checkIsPrinting){
												endShiftNew(device);
											}
										}
									}
								}, 1000);
							}
							break;
						// If the driver reports no connection and the adapter is on, it reconnects
						// to the saved device with openDrawer false, so the next connection
						// message leads to submission.
						case 16:
							if(mChatService.IsNoConnection()) {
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
						// Same as flag 33 but with no inner-printer case: after 1 s it either
						// sends the drawer command or submits once.
						case 17:
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									Log.d("connect bt", "connect bt");
									if(openDrawer){
										if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
											if (mChatService != null)
												mChatService.printByteData(ESCUtil.openDrawer());
										} else {
											if (mChatService != null) {
												mChatService.printByteData(ESCUtil.openDrawerBP());
											}

										}
									} else{
										if (!checkIsPrinting) {
											endShiftNew(device);
										}
									}

								}
							}, 1000);
							break;
						default:
							break;
					}
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		if (mChatService != null) {
			// Only if the state is 0 (none), do we know that we haven't
			// started already
			if (mChatService.getState() == HsBluetoothPrintDriver.STATE_NONE) {
				// Start the Bluetooth print services
				mChatService.start();
			}
		}
	}

	/**
	 * Called by the Epson SDK when a send completes. Warnings are shown on the UI thread, and
	 * endTransaction and disconnect run on a new thread, off the UI thread.
	 */
	@Override
	public void onPtrReceive(final com.epson.epos2.printer.Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
		runOnUiThread(new Runnable() {
			@Override
			public synchronized void run() {
				dispPrinterWarnings(status);
				new Thread(new Runnable() {
					public void run() {
						disconnectPrinter(printerObj);
					}
				}).start();
			}
		});
	}

	/**
	 * Epson receipt route: a new printer object, JSON parsed into Details, receipt commands
	 * buffered by ReceiptEpsonFunctionSettlement, then sent by printData. The day is closed and
	 * RESULT_OK set whatever the print outcome, once the object was created.
	 */
	private boolean runPrintReceiptSequence(String transaction_date, String transaction_time) {
		if(!initializeObject()) return false;
		String str = createJSONFromResult(Double.valueOf(Tools.processMoney(editCashCount.getText().toString())), transaction_date, transaction_time);

		Gson gson = new Gson();
		ReceiptSettlement itemsData = gson.fromJson(str, ReceiptSettlement.class);
		if (itemsData != null) {
			reports = itemsData.getResults().get(0);

			if (reports.getCheckouts() != null && reports.getCheckouts().size() > 0) {
				String strJson = gson.toJson(reports.getCheckouts());
				reports.setJsonCheckout(strJson);
			}

			if (reports.getCheckoutRefund() != null && reports.getCheckoutRefund().size() > 0) {
				String strJson = gson.toJson(reports.getCheckoutRefund());
				reports.setJsonCheckoutRefund(strJson);
			}
		}

		// A failed receipt build drops the printer object, and printData then returns false at
		// once because mPrinter is null.
		if(!ReceiptEpsonFunctionSettlement.createReceiptData(this, mPrinter, reports, eventId, session)) {
			finalizeObject();
		}

		if(!printData()) {
			finalizeObject();
		}

		Toast.makeText(getApplicationContext(), getString(R.string.settsucc), Toast.LENGTH_SHORT).show();
		setResult(RESULT_OK);
		CoreApplication.getInstance().closeDay("main");

		return true;
	}

	/**
	 * Ends the transaction and then disconnects. A failure in either is shown on the UI thread,
	 * and disconnect is still attempted when endTransaction fails.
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
				public synchronized void run() {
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
				public synchronized void run() {
					ShowMsg.showException(e, "disconnect", mContext);
				}
			});
		}
	}

	/**
	 * Request code 2 comes back from the Bluetooth prompt in detectRongtaPrinter, and detection is
	 * repeated once it is enabled. Request code 0 comes from findAvailablePrinter and repeats its
	 * mPOP lookup.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_ENABLE_BT)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				detectRongtaPrinter();
			}

		}
		else if(requestCode == 0 && resultCode == Activity.RESULT_OK) {
			// The first paired device whose name contains "STAR mPOP", in the set's iteration
			// order, becomes the mPOP printer.
			Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
			List<Printer> printerList = new ArrayList<>();
			if (pairedDevices.size() > 0) {
				for (BluetoothDevice device : pairedDevices) {
					if (device.getName() != null && device.getName().contains("STAR mPOP")) {
						printerList.add(addItemPrinter(device.getName(), device.getAddress(), "Disconnected"));
					}
				}
			}

			if (printerList.size() > 0) {
				p = printerList.get(0);
				CoreApplication.getInstance().setPrinter(p);
			}
		}
	}

	/**
	 * Printable only with a status that reports both a connection and online.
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

		return true;
	}

	/**
	 * Connects to the last discovered target and opens a transaction. If the transaction cannot
	 * begin, it disconnects. Returns false only when connect fails or when that disconnect throws.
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
				return false;
			}
		}

		return true;
	}

	/**
	 * Near-end paper and low battery messages are joined into one long toast. A null status shows
	 * nothing.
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

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Finishes without setting a result, so the caller receives the platform default
	 * RESULT_CANCELED.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Sends whatever is buffered, a drawer pulse or a receipt. It connects, checks status and
	 * disconnects if not printable. On success the connection stays open until onPtrReceive closes
	 * it.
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
	 * Both cash fields must be non-empty. Counted cash of 0 is rejected when system cash is not 0:
	 * system 150000 with counted 0 is invalid, while system 0 with counted 0 passes. Both values
	 * must reduce to int digits through processMoney.
	 */
	public boolean validate(){
		boolean valid = true;
		String cash		= editCash.getText().toString().trim();
		String cashCount        = editCashCount.getText().toString().trim();

		String _cash = Tools.processMoney(cash);
		String _cashCount 		= Tools.processMoney(cashCount);

		if (cash.isEmpty()) {
			editCash.setError(getString(R.string.errorcash));
			valid = false;
		} else {
			editCash.setError(null);
		}
		if (cashCount.isEmpty()) {
			editCashCount.setError(getString(R.string.errorcash));
			valid = false;
		} else {
			editCashCount.setError(null);
			editCashCount.setError(null);

			if (Integer.valueOf(_cash) != 0 && Integer.valueOf(_cashCount) == 0) {
				Tools.alert(this, getString(R.string.notice), getString(R.string.errorcashcount));
				editCashCount.setError(getString(R.string.errorcashcount));
				valid = false;
			} else {
				editCashCount.setError(null);
			}
		}

		return valid;
	}

	/**
	 * Opens the mPOP cash drawer in the background while a non-cancelable progress dialog is
	 * shown.
	 */
	private class DrawerTask extends AsyncTask<Void, Void, Communication.Result> {
		private ICommandBuilder.PeripheralChannel mChannel;
		private boolean mDoCheckCondition;
		private ProgressDialog mProgressDialog;

		/**
		 * The printer argument is stored in the activity's p, not in this task.
		 */
		public DrawerTask(ICommandBuilder.PeripheralChannel channel, boolean doCheckCondition, Printer p) {
			this.mChannel = channel;
			this.mDoCheckCondition = doCheckCondition;
			DialogSettlement.this.p = p;
		}

		@Override
		protected void onPreExecute() {
			mProgressDialog = new ProgressDialog(DialogSettlement.this, R.style.AppCompatAlertDialogStyle);
			mProgressDialog.setMessage(getString(R.string.communicating));
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setCancelable(false);
			if (!isFinishing()) {
				mProgressDialog.show();
			}
		}

		/**
		 * Builds drawer commands for the saved emulation and channel and sends them to "BT:" plus
		 * the printer MAC with a 20000 ms timeout. Returns null when there is no printer.
		 */
		@Override
		protected Communication.Result doInBackground(Void... params) {
			Communication.Result result = null;

			byte[] commands = CashDrawerFunctions.createData(new PrinterSetting(getApplicationContext()).getEmulation(), this.mChannel);

			if (p != null) {
				result = Communication.sendCommands(commands, "BT:" + p.getMac(), "", 20000, getApplicationContext());
			}
			return result;
		}

		@Override
		protected void onPostExecute(Communication.Result result) {
			super.onPostExecute(result);
			if (!isFinishing()) {
				if (mProgressDialog != null) {
					if (mProgressDialog.isShowing()) {
						mProgressDialog.dismiss();
					}
				}
			}
			switch (result) {
				case ErrorOpenPort:
					break;
				case Success:
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Creates the driver and attaches mHandler before any connect, so connection messages reach
	 * the handler. With no connection it connects to the saved device with openDrawer true, so the
	 * handler kicks the drawer; with a live connection it sends the drawer command now. The
	 * "sunmi" setting picks the ESCUtil.openDrawer command.
	 */
	private void initializeBluetoothDevice() {
		mChatService =  HsBluetoothPrintDriver.getInstance();
		mChatService.setHandler(mHandler);
		if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {

			if (mChatService != null) {
				if(mChatService.IsNoConnection()) {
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

		} else {
			if (mChatService != null) {
				if(mChatService.IsNoConnection()) {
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
		}
		// Reached only when no early return happened, that is, a device was known or the driver
		// was already connected.
		btnSubmit.setEnabled(true);
	}

	/**
	 * Finds paired Bluetooth printers for the ESC path, fills mAdapter and picks device, then
	 * connects or kicks the drawer the same way as initializeBluetoothDevice. A disabled adapter
	 * triggers the enable prompt, and onActivityResult calls this method again.
	 */
	public void detectRongtaPrinter() {
		//Get Bluetooth Adapter
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();


		if (mBluetoothAdapter == null) {
			Toast.makeText(this, getString(R.string.bluetoothnotavai), Toast.LENGTH_LONG).show();
		}
		else {
			if (!mBluetoothAdapter.isEnabled()) {
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
			}
			else {
				// Each call appends again to mAdapter, so a repeated detection lists a printer
				// once per call.
				Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
				boolean deviceFound = false;
				if (pairedDevices.size() > 0) {
					BluetoothDevice deviceGlobal = null;
					for (BluetoothDevice bluetoothDevice : pairedDevices) {

						// mPOP printers are skipped here because they are handled by
						// findAvailablePrinter.
						if (bluetoothDevice.getName() != null){
							if (bluetoothDevice.getName().toLowerCase().contains("star mpop") )
								continue;
						}

						BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
						PrinterModel printerData = new PrinterModel();
						printerData.setDeviceName(bluetoothDevice.getName());
						printerData.setMacAddress(bluetoothDevice.getAddress());
						if (printerData.getDeviceName() != null) {
							// A device is accepted by the IMAGING major class, by device class
							// value 1664, by a name containing "bellav", or by MISC class with a
							// name containing "InnerPrinter".
							if (bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING || ("" + bluetoothClass.getDeviceClass()).equals("1664") || printerData.getDeviceName().contains("bellav")
									|| (bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.MISC && bluetoothClass.getDeviceClass() == BluetoothClass.Device.Major.MISC && printerData.getDeviceName().contains("InnerPrinter"))) {
								mAdapter.add(printerData);
								if(bluetoothDevice.getName().contains("58Printer")) {
									deviceGlobal = bluetoothDevice;
									deviceFound = true;
								}

								// With no saved address, an accepted InnerPrinter is kept and
								// other printers leave it. With a saved address, that device is
								// used.
								if (session.getKeyPrinterDefaultAddr().isEmpty()) {
									if (bluetoothDevice.getName().contains("InnerPrinter"))
										device = bluetoothDevice;
								} else {
									device = mBluetoothAdapter.getRemoteDevice(session.getKeyPrinterDefaultAddr());
								}
							}
						}
					}
					// A paired "58Printer" takes priority over the choice above when the saved
					// default name is empty or itself contains "58Printer".
					if(deviceFound) {
						if (session.getKeyPrinterDefaultName().contains("58Printer") || session.getKeyPrinterDefaultName().isEmpty()) {
							device = deviceGlobal;
							Log.d("masuk 58", "masuk");
						}
					}


				}

				// The first detection creates the driver. Later ones reuse it and repeat the same
				// connect-or-drawer logic.
				if(mChatService == null)
					initializeBluetoothDevice();
				else {

					if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {

						if (mChatService != null) {
							if(mChatService.IsNoConnection()) {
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

					} else {
						if (mChatService != null) {
							if(mChatService.IsNoConnection()) {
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
					}
					btnSubmit.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Starts submission for a Bluetooth printer. Without a saved default it first asks the user to
	 * pick one. If the picked or saved name matches the session printer, it connects with
	 * openDrawer false so the handler submits, or it submits at once when already connected or
	 * Bluetooth is off.
	 */
	private void printReceiptRongta() {
		if (session.getKeyPrinterDefaultName().isEmpty()) {
			if (mDialog == null) {
				// The picker is built once and kept, and cancelling it clears the kept dialog. The
				// adapter is set only when detectRongtaPrinter ran with a Bluetooth adapter, which
				// getRemoteDevice below relies on.
				mDialog = new AlertDialog.Builder(this)
						.setAdapter(mAdapter, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								PrinterModel printersData = mAdapter.getItem(which);
								device = mBluetoothAdapter.getRemoteDevice(printersData.getMacAddress());
								if (progressDialog == null)
									progressDialog = new ProgressDialog(DialogSettlement.this, R.style.AppCompatAlertDialogStyle);
								progressDialog.setMessage(getString(R.string.connectprinter));
								if (!isFinishing())
									progressDialog.show();
								final String printerNames = printersData.getDeviceName();
								// A name other than the session printer stops the driver and saves
								// the choice as printer and default, without submitting, so the
								// user has to tap submit again.
								if (printerNames.equalsIgnoreCase(session.getPrinter())) {
									if (mChatService.IsNoConnection()) {
										mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
										if (mBluetoothAdapter.isEnabled()) {
											mChatService.connect(device);
											openDrawer = false;
										} else {
											endShiftNew(device);
										}
									} else {
										endShiftNew(device);
									}
								} else {
									//else close the printer
									Log.d("masuk", "Masuk");
									// Stopping here drops any live connection to the previous
									// printer before the new default is saved.
									mChatService.stop();
									session.setKeyPrinter(printerNames);
									session.setKeyPrinterDefault(printerNames, printersData.getMacAddress());
								}
							}

						}).setTitle(getString(R.string.selectprinter))
						.setCancelable(true)
						.setOnCancelListener(new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {
								mDialog = null;
							}
						}).show();
				mDialog.setCanceledOnTouchOutside(true);

			} else {
				mDialog.show();
			}
		} else {
			// The saved default path follows the same rules as the picker, using the saved MAC
			// address.
			if (progressDialog == null)
				progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

			progressDialog.setMessage(getString(R.string.connectprinter));
			if (!isFinishing())
				progressDialog.show();

			device = mBluetoothAdapter.getRemoteDevice(session.getKeyPrinterDefaultAddr());
			final String printerNames = session.getKeyPrinterDefaultName();
			if (printerNames.equalsIgnoreCase(session.getPrinter())) {
				if (mChatService.IsNoConnection()) {
					mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
					if (mBluetoothAdapter.isEnabled()) {
						mChatService.connect(device);
						openDrawer = false;
					} else {
						endShiftNew(device);
					}
				} else {
					endShiftNew(device);
				}
			} else {
				//else close the printer
				mChatService.stop();
				session.setKeyPrinter(printerNames);
			}
		}
	}

	/**
	 * mPOP lookup runs only when the configuration flags a cash register as included (value 1).
	 */
	public void detectPrinter() {
		if (conf != null) {
				if (conf.getIsCashRegisterInclude() == 1) {
					findAvailablePrinter(this);
				}
		}
	}

	/**
	 * The found printer is delivered through p and the application's printer, not through the
	 * return value, which is null. Exceptions are only logged.
	 */
	public List<Printer> findAvailablePrinter(final Activity activity) {
		try {
			//Get Bluetooth Adapter
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();


			if (mBluetoothAdapter == null) {
				Toast.makeText(activity, getString(R.string.adapterbluetooth), Toast.LENGTH_SHORT).show();
			}

			if (!mBluetoothAdapter.isEnabled()) {
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				activity.startActivityForResult(enableBtIntent, 0);
			}
			else {
				Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

				List<Printer> printerList = new ArrayList<>();

				if (pairedDevices.size() > 0) {
					for (BluetoothDevice device : pairedDevices) {
						if(device.getName() != null && device.getName().contains("STAR mPOP")){
							printerList.add(addItemPrinter(device.getName(), device.getAddress(), "Disconnected"));
						}
					}
				}

				if (printerList.size() > 0) {
					p = printerList.get(0);
					CoreApplication.getInstance().setPrinter(p);
				}
			}
		} catch (Exception e) {
			Log.e("j.smith","error find printer : "+e);
		}
		return null;
	}

	/**
	 * mPOP receipt route: builds Details, starts the asynchronous print if a printer is known,
	 * then closes the day at once, so the print result toast may appear after the day is closed.
	 */
	public void printReceipt(String transaction_date, String transaction_time, String site_name) {
		String str = createJSONFromResult(Double.valueOf(Tools.processMoney(editCashCount.getText().toString())), transaction_date, transaction_time);

		Gson gson = new Gson();
		ReceiptSettlement itemsData = gson.fromJson(str, ReceiptSettlement.class);
		if (itemsData != null) {
			reports = itemsData.getResults().get(0);

			if (reports.getCheckouts() != null && reports.getCheckouts().size() > 0) {
				String strJson = gson.toJson(reports.getCheckouts());
				reports.setJsonCheckout(strJson);
			}
			if (reports.getCheckoutRefund() != null && reports.getCheckoutRefund().size() > 0) {
				String strJson = gson.toJson(reports.getCheckoutRefund());
				reports.setJsonCheckoutRefund(strJson);
			}

		}

		if (p != null)
			printToMpop(getApplicationContext(), reports, p, site_name);
		else
			Toast.makeText(DialogSettlement.this, getString(R.string.noconnprinter), Toast.LENGTH_SHORT).show();


		Toast.makeText(getApplicationContext(), getString(R.string.settsucc), Toast.LENGTH_SHORT).show();
		setResult(RESULT_OK);
		CoreApplication.getInstance().closeDay("main");
	}

	/**
	 * Builds a 2-inch receipt with a cut for the saved emulation and sends it over Bluetooth with
	 * a 20000 ms timeout. The outcome is shown as a toast.
	 */
	public void printToMpop(final Context context, final ReceiptSettlement.Details report, final Printer p, final String site_name) {
		AsyncTask<Void, Void, Communication.Result> task = new AsyncTask<Void, Void, Communication.Result>() {

			@Override
			protected Communication.Result doInBackground(Void... params) {
				PrinterSetting setting = new PrinterSetting(getApplicationContext());
				StarIoExt.Emulation emulation = setting.getEmulation();
				boolean cutReceipt = true;
				byte[] commands = ReceiptFunctionsSettlement.createReceipt2Inch(context, report, cutReceipt, emulation, true, site_name);
				return Communication.sendCommands(commands, "BT:" + p.getMac(), "", 20000, context);
			}

			@Override
			protected void onPostExecute(Communication.Result result) {
				String msg = "";
				switch (result) {
					case Success:
						msg = getString(R.string.psuc);
						break;
					case ErrorOpenPort:
						msg = getString(R.string.pfailport);
						// ErrorOpenPort retries with the stored report and current printer while
						// retry is below 2. Starting from 0, that gives at most two extra attempts
						// per activity instance.
						if(retry < 2) {
							printToMpop(getApplicationContext(), reports, DialogSettlement.this.p, site_name);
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
		};

		task.execute();
	}

	/**
	 * The printer is marked visible, which the drawer kick in onCreate requires before it runs.
	 */
	public static Printer addItemPrinter(String deviceName, String macAddres, String status) {
		Printer printerData = new Printer();
		printerData.setName(deviceName);
		printerData.setMac(macAddres);
		printerData.setStatus(status);
		printerData.setIsVisible(true);
		return printerData;
	}

	/**
	 * A920 receipt route, printed through ReceiptBWFunctionSettlement, after which the day is
	 * closed.
	 */
	private void printerA920(String transaction_date, String transaction_time) {
		String str = createJSONFromResult(Double.valueOf(Tools.processMoney(editCashCount.getText().toString())), transaction_date, transaction_time);

		Gson gson = new Gson();
		ReceiptSettlement itemsData = gson.fromJson(str, ReceiptSettlement.class);
		if (itemsData != null) {
			reports = itemsData.getResults().get(0);

			if (reports.getCheckouts() != null && reports.getCheckouts().size() > 0) {
				String strJson = gson.toJson(reports.getCheckouts());
				reports.setJsonCheckout(strJson);
			}

			if (reports.getCheckoutRefund() != null && reports.getCheckoutRefund().size() > 0) {
				String strJson = gson.toJson(reports.getCheckoutRefund());
				reports.setJsonCheckoutRefund(strJson);
			}
		}

		ReceiptBWFunctionSettlement.createReceipt(eventId, this, reports, session);
		Toast.makeText(getApplicationContext(), getString(R.string.settsucc), Toast.LENGTH_SHORT).show();
		setResult(RESULT_OK);
		CoreApplication.getInstance().closeDay("main");
	}

	/**
	 * Bluetooth ESC receipt route. Without a driver connection it closes the day and names the
	 * device in a toast, without printing.
	 */
	private void printTo(BluetoothDevice device, String transaction_date, String transaction_time) {
		if (mChatService.IsNoConnection()) {
			Toast.makeText(getApplicationContext(), getString(R.string.settsuccnoconn) + device.getName()
					+ " - " + device.getAddress(), Toast.LENGTH_LONG).show();

			setResult(RESULT_OK);
			CoreApplication.getInstance().closeDay("main");
			return;
		}
		String str = createJSONFromResult(Double.valueOf(Tools.processMoney(editCashCount.getText().toString())), transaction_date, transaction_time);

		Gson gson = new Gson();
		ReceiptSettlement itemsData = gson.fromJson(str, ReceiptSettlement.class);
		if (itemsData != null) {
			reports = itemsData.getResults().get(0);

			if (reports.getCheckouts() != null && reports.getCheckouts().size() > 0) {
				String strJson = gson.toJson(reports.getCheckouts());
				reports.setJsonCheckout(strJson);
			}

			if (reports.getCheckoutRefund() != null && reports.getCheckoutRefund().size() > 0) {
				String strJson = gson.toJson(reports.getCheckoutRefund());
				reports.setJsonCheckoutRefund(strJson);
			}
		}
		ReceiptBPFunctionSettlement.createReceipt(device, eventId, this, mChatService, reports, session);


		// Closing the day waits 2 s after the receipt is handed to the driver.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), getString(R.string.settsucc), Toast.LENGTH_SHORT).show();
				DialogSettlement.this.setResult(RESULT_OK);
				CoreApplication.getInstance().closeDay("main");
			}
		}, 2000);


	}

}
