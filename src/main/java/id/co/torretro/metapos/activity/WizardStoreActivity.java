/*
 * Runs a two-page wizard that collects a new store's name, phone, address, city, supervisor,
 * operating days, payment methods, cashiers and picture, writes it to Realm and sends it to the
 * server. The Next button validates the first page before showing the second, and on the second
 * page it calls actionSave; actionSave writes a NewStore, submitStore posts it through
 * ManageStore, and on an "ok" reply SubmitCashier links the chosen cashiers to the returned store
 * id before a timed success dialog finishes with need_relog in the result. City, supervisor and
 * cashier choices arrive either through the public setData and removeDataArray methods or through
 * onActivityResult, depending on whether the device is a tablet. The picture goes through the
 * camera or gallery, the cropper and Compressor, and ends up as a Base64 string in img_str.
 * checkLoginStatus and doLogin re-run the login request, refill the session and restart at
 * InitDataActivity.
 */
package id.co.torretro.metapos.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.DynamicPaymentCheckboxAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.BottomSheetCityFragment;
import id.co.torretro.metapos.fragment.BottomSheetEmpolyeeFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.EventInfo;
import id.co.torretro.metapos.models.MerchantInfo;
import id.co.torretro.metapos.models.MerchantLimitInfo;
import id.co.torretro.metapos.models.OVOConfiguration;
import id.co.torretro.metapos.models.StoreInfo;
import id.co.torretro.metapos.models.UnikasInfo;
import id.co.torretro.metapos.models.UserInfo;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.NewCashier;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.models.realm.PaymentMethod;
import id.co.torretro.metapos.models.realm.Promo;
import id.co.torretro.metapos.realm.EmployeeHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ChangeDeviceResponse;
import id.co.torretro.metapos.rest.LoginResponse;
import id.co.torretro.metapos.rest.ManageCashierResponse;
import id.co.torretro.metapos.rest.ManageStoreResponse;
import id.zelory.compressor.Compressor;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The realm, progressDialog and dismissProgressDialog used throughout are inherited from
 * BaseActivity; the bound views are filled by ButterKnife.bind in onCreate, so none of them may be
 * touched before that call.
 */
public class WizardStoreActivity extends BaseActivity {
    /**
     * Built from ApiClient in onCreate; the ManageStore, ManageCashier, checkLoginStatus and
     * loginMetaPos requests all go through this instance.
     */
    ApiService api;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editStoreName)
    EditText editStoreName;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.tvKota)
    TextView tvKota;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.txtSupervisor)
    TextView txtSupervisor;
    @BindView(R.id.txtcash)
    TextView txtcash;
    @BindView(R.id.chkCash)
    LinearLayout chkCash;
    @BindView(R.id.txtovo)
    TextView txtovo;
    @BindView(R.id.chkOvo)
    LinearLayout chkOvo;
    @BindView(R.id.txtmobey)
    TextView txtmobey;
    @BindView(R.id.chkMobey)
    LinearLayout chkMobey;
    @BindView(R.id.imgItem)
    ImageView imgItem;
    @BindView(R.id.radioActive)
    RadioButton radioActive;
    @BindView(R.id.radioNonActive)
    RadioButton radioNonActive;
    @BindView(R.id.RadioGroupStatus)
    RadioGroup statusGroup;
    @BindView(R.id.tvOperationDays)
    TextView tvOperationDays;

    /**
     * Filled from R.string.reinitialize in onCreate and passed to Tools.forceLogout when an update
     * makes the current user the store's new supervisor.
     */
    String messageLogout = "";
    @BindView(R.id.chkAllDays)
    CheckBox chkAll;
    @BindView(R.id.chkSun)
    CheckBox chkSun;
    @BindView(R.id.chkMon)
    CheckBox chkMon;
    @BindView(R.id.chkTue)
    CheckBox chkTue;
    @BindView(R.id.chkWed)
    CheckBox chkWed;
    @BindView(R.id.chkThu)
    CheckBox chkThu;
    @BindView(R.id.chkFri)
    CheckBox chkFri;
    @BindView(R.id.chkSat)
    CheckBox chkSat;
    @BindView(R.id.llKota)
    LinearLayout llKota;
    @BindView(R.id.llOperasional)
    LinearLayout llOperasional;
    @BindView(R.id.llPaymentType)
    LinearLayout llPaymentType;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.next)
    RelativeLayout next;
    /**
     * paymentovo and paymentmobey hold 0 or 1 and flip on each tap of chkOvo or chkMobey; the
     * click listeners read them to pick the card color and elevation.
     */
    int paymentovo = 0;
    int paymentmobey = 0;
    /**
     * Read from the session in onCreate; checkLoginStatus and doLogin send it, and doLogin stores
     * it back with setRegNum and forwards it to InitDataActivity.
     */
    String regnum = "";
    /**
     * Session user details; assignSpv reads the "NewFullName" entry when the current user is made
     * supervisor.
     */
    private HashMap<String, String> activeuser2;
    /**
     * Empty until a picture is processed, then the Base64 PNG that submitStore uploads; ext
     * becomes ".png" at the same time. On UPDATE calls submitStore clears any value holding "http"
     * before sending.
     */
    String img_str = "";
    String ext = "";

    /**
     * createImageFile sets photoFile and mCurrentPath for each camera launch; the camera result
     * handler builds the crop source URI from mCurrentPath and compares gallery paths against it.
     */
    File photoFile;
    String mCurrentPath;
    String imageFileName;
    String fromWhere = "";

    /**
     * Request codes: the gallery picker uses SELECT_FILE, the camera uses the literal 1,
     * CROP_FROM_CAMERA has its own branch, and the cropper reports under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE. The pickers use 99, 89 and 69, so a new code
     * must avoid all of these.
     */
    protected static final int SELECT_FILE = 2;
    /**
     * Source image handed to doCrop, set from the gallery result's data URI or from a file URI of
     * mCurrentPath after a capture.
     */
    private Uri mImageCaptureUri;
    private static final int CROP_FROM_CAMERA = 3;

    /**
     * Day tags "1" to "7" of the checked day boxes, in the order they were checked; changeListener
     * removes a tag before adding it, so each tag appears at most once.
     */
    protected ArrayList<String> selectedDay = new ArrayList<>();
    /**
     * Zero marks a new store: it decides which branch actionSave takes, makes the supervisor
     * required in validation, and is sent to ManageStore and to the employee pickers as storeId.
     */
    public int store_id = 0;
    /**
     * The store being edited. When it is a valid managed Realm object actionSave opens a
     * transaction before setting fields; otherwise actionSave replaces it with a new unmanaged
     * NewStore with id 0. After a successful ADD it may be re-pointed to the row carrying the
     * server id.
     */
    NewStore store;
    /**
     * While zero, validation requires a city and operating days; when nonzero, submitStore marks
     * the new store as waiting for approval.
     */
    int event_id = 0;
    int user_owner = 0;
    /**
     * Previous supervisor id, sent to ManageStore and compared with the saved owner id in
     * SubmitCashier's update paths to choose between a forced logout and a plain success dialog.
     */
    int old_user_owner = 0;
    SessionManagement session;
    /**
     * actionSave, validate and validateFirstPage only do their work when this is empty or equals
     * the R.string.active text.
     */
    String statusChoose = "";
    /**
     * Compared with response.code() in doLogin; any other HTTP code skips the whole login
     * handling.
     */
    public final int RESPONSE_OK = 200;
    RealmHelper realmHelper;
    EmployeeHelper helper;
    boolean successInsert = false;
    boolean isNG = false;
    /**
     * SubmitCashier declares a parameter with the same name, so inside that method act means the
     * parameter, not this field.
     */
    public String act = "other";
    NewOwnerStore spv;
    /**
     * Defaults to "hide" and is replaced by the "dialogSpv" extra; "show" makes the first tap on
     * spvBox open the assignSpv dialog instead of the supervisor list. Tapping the dialog's
     * new-supervisor button sets it back to "hide".
     */
    String dialogSpv = "hide";
    String payment = "1";
    /**
     * Current wizard page: 1 shows pageSatu, 2 shows pageDua. The toolbar handler also treats 0
     * like page 1.
     */
    int pages = 1;
    /**
     * Set by setDataCity or by the request 99 result; nameCity is what actionSave stores as the
     * city and submitStore sends.
     */
    String nameCity = "";
    String idCity = "";
    RealmResults<Promo> promo;
    String nameSpv = "";
    /**
     * Zero means no supervisor chosen; actionSave then stores empty owner fields, and submitStore
     * sends a 0 flag for UPDATE calls in that case.
     */
    int idSpv = 0;
    @BindView(R.id.spvBox)
    LinearLayout spvBox;
    @BindView(R.id.spvName)
    TextView spvName;
    @BindView(R.id.cityBox)
    LinearLayout cityBox;
    @BindView(R.id.cityTitle)
    TextView cityTitle;

    TextView message;
    Button yes;
    Button no;
    Dialog MyDialog;
    /**
     * Zero until the assignSpv dialog is answered; afterwards spvBox opens the supervisor list
     * directly.
     */
    int firstTime = 0;
    /**
     * Rebuilt by setTextCategory: nameCshr is the comma-and-space joined label, idCshr the ids
     * each followed by ";".
     */
    String nameCshr = "";
    String idCshr = "";

    @BindView(R.id.editEventName)
    EditText editEventName;

    @BindView(R.id.pageSatu)
    LinearLayout pageSatu;
    @BindView(R.id.pageDua)
    LinearLayout pageDua;
    @BindView(R.id.cshrBox)
    LinearLayout cshrBox;
    @BindView(R.id.cshrName)
    TextView cshrName;
    @BindView(R.id.labelEventName)
    TextView labelEventName;
    @BindView(R.id.llEvent)
    LinearLayout llEvent;

    @BindView(R.id.editJenisUsaha)
    EditText editJenisUsaha;
    @BindView(R.id.editOmset)
    EditText editOmset;

    @BindView(R.id.groupPayment)
    FlexboxLayout groupPayment;

    /**
     * Read from R.bool.isTablet. Tablets open separate activities for result, and phones show
     * bottom sheets, for the city, supervisor and cashier pickers.
     */
    private boolean tabletSize = false;
    int role_login;
    /**
     * Role filter passed to the employee pickers, derived from role_login in onCreate.
     */
    int role = 0;

    @BindView(R.id.rvPaymentDynamic)
    RecyclerView rvDP;
    /**
     * payment_id strings of the selected payment cards, in tap order; a card tap adds or removes
     * its tag by value, and actionSave joins the list with ";".
     */
    ArrayList<String> arrayListPaymentId = new ArrayList<>();

    Unbinder unbinder;

    /**
     * Parallel lists: arrayList holds cashier names and arrayListIdCatBis their ids at matching
     * positions. Both are passed to the cashier picker and replaced wholesale by a request 69
     * result.
     */
    ArrayList<String> arrayList;
    ArrayList<String> arrayListIdCatBis;

    /**
     * Path of the newest gallery image recorded just before the camera starts; the camera result
     * handler compares against it and then resets it to "".
     */
    String capturePath = "";
    /**
     * Set when the current user supervises the newly added store; returned to the caller as the
     * "need_relog" extra.
     */
    boolean need_relog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard_store);
        ButterKnife.bind(this);
        realmHelper = new RealmHelper(this);
        session = CoreApplication.getInstance().getSession();
        // Integer.parseInt throws NumberFormatException if the stored role is not numeric, which
        // would stop the activity from starting.
        role_login = Integer.parseInt(session.getKeyNewUserRole());

        // A merchant owner picks tenant supervisors; any other role picks tenant cashiers. For
        // example, if role_login equals ROLE_OWNER_MERCHANT, role becomes ROLE_SPV_TENANT.
        if (role_login == Constant.ROLE_OWNER_MERCHANT) {
            role = Constant.ROLE_SPV_TENANT;
        } else {
            role = Constant.ROLE_CSHR_TENANT;
        }

        session = CoreApplication.getInstance().getSession();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.newstore);

        tabletSize = getResources().getBoolean(R.bool.isTablet);

        toolbar.setNavigationIcon(R.drawable.back_path_accent);
        messageLogout = getString(R.string.reinitialize);

        api = ApiClient.getClient().create(ApiService.class);
        // Built on the inherited realm, so changes made through it, such as the supervisor update
        // in submitStore, share that instance's transactions.
        helper = new EmployeeHelper(realm);
        regnum = session.getData("regnum").toString();
        activeuser2 = session.getUserDetails();

        // Without extras dialogSpv stays "hide" and fromWhere stays "".
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            dialogSpv = extras.getString("dialogSpv");
            fromWhere = extras.getString("fromWhere");
        }


        // On tablets the choice comes back through onActivityResult as request 99 with result code
        // 91. On phones the bottom sheet gets the same setpage argument; setDataCity updates the
        // same fields as that result branch.
        cityBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabletSize) {
                    Intent intent = new Intent(WizardStoreActivity.this, WizardStoreCityActivity.class);
                    intent.putExtra("setpage", 2);
                    startActivityForResult(intent, 99);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } else {
                    int setpage = 2;

                    Bundle bundle = new Bundle();
                    bundle.putInt("setpage", setpage);

                    BottomSheetCityFragment bottomSheetCityFragment = new BottomSheetCityFragment();
                    bottomSheetCityFragment.setArguments(bundle);
                    bottomSheetCityFragment.show(getSupportFragmentManager(), bottomSheetCityFragment.getTag());
                }
            }
        });

        // When dialogSpv is "show" and the wizard status is not "withStatus", the first tap asks
        // through assignSpv and later taps open the list; any firstTime other than 0 or 1 does
        // nothing there. In all other cases the list opens at once. The tablet list answers as
        // request 89 with result code 2 or 22.
        spvBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogSpv.equalsIgnoreCase("show") && !session.getKeyWizardStatus().equals("withStatus")) {
                    if (firstTime == 0) {
                        assignSpv();
                    } else if (firstTime == 1) {
                        if (tabletSize) {
                            Intent intent = new Intent(WizardStoreActivity.this, WizardStoreEmpolyeeActivity.class);
                            intent.putExtra("mode", 1);
                            intent.putExtra("storeId", store_id);
                            intent.putExtra("role", role);
                            intent.putExtra("setpage", 2);
                            startActivityForResult(intent, 89);
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        } else {
                            int mode = 1;
                            int setpage = 2;

                            Bundle bundle = new Bundle();
                            bundle.putInt("mode", mode);
                            bundle.putInt("storeId", store_id);
                            bundle.putInt("role", role);
                            bundle.putInt("setpage", setpage);

                            BottomSheetEmpolyeeFragment bottomSheetEmpFragment = new BottomSheetEmpolyeeFragment();
                            bottomSheetEmpFragment.setArguments(bundle);
                            bottomSheetEmpFragment.show(getSupportFragmentManager(), bottomSheetEmpFragment.getTag());
                        }
                    }
                } else {
                    if (tabletSize) {
                        Intent intent = new Intent(WizardStoreActivity.this, WizardStoreEmpolyeeActivity.class);
                        intent.putExtra("mode", 1);
                        intent.putExtra("storeId", store_id);
                        intent.putExtra("role", role);
                        intent.putExtra("setpage", 2);
                        startActivityForResult(intent, 89);
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    } else {
                        Bundle bundle = new Bundle();
                        int mode = 1;
                        int setpage = 2;

                        bundle.putInt("mode", mode);
                        bundle.putInt("storeId", store_id);
                        bundle.putInt("role", role);
                        bundle.putInt("setpage", setpage);

                        BottomSheetEmpolyeeFragment bottomSheetEmpFragment = new BottomSheetEmpolyeeFragment();
                        bottomSheetEmpFragment.setArguments(bundle);
                        bottomSheetEmpFragment.show(getSupportFragmentManager(), bottomSheetEmpFragment.getTag());
                    }
                }
            }
        });

        // Created before the cashier listener because both lists are handed to the picker as the
        // current selection.
        arrayList = new ArrayList<>();
        arrayListIdCatBis = new ArrayList<>();

        // Opens the cashier list in mode 2 with the owner role, the tenant role as roleForCashier,
        // and the current names and ids so the picker starts from the present selection. The
        // tablet activity answers as request 69 with result code 1.
        cshrBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabletSize) {
                    Intent intent = new Intent(WizardStoreActivity.this, WizardStoreEmpolyeeActivity.class);
                    intent.putExtra("mode", 2);
                    intent.putExtra("storeId", store_id);
                    intent.putExtra("role", Constant.ROLE_OWNER_MERCHANT);
                    intent.putExtra("getListEmployee", 2);
                    intent.putExtra("roleForCashier", role);
                    intent.putExtra("setpage", 1);
                    intent.putExtra("forCashier", 1);

                    intent.putExtra("dataId", arrayListIdCatBis);
                    intent.putExtra("dataArray", arrayList);

                    startActivityForResult(intent, 69);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } else {
                    int mode = 2;
                    Bundle bundle = new Bundle();

                    int setpage = 2;
                    bundle.putInt("mode", mode);
                    bundle.putInt("storeId", store_id);
                    bundle.putInt("role", Constant.ROLE_OWNER_MERCHANT);
                    bundle.putInt("getListEmployee", 2);
                    bundle.putInt("roleForCashier", role);
                    bundle.putInt("setpage", setpage);
                    bundle.putInt("forCashier", 1);

                    bundle.putStringArrayList("dataId", arrayListIdCatBis);
                    bundle.putStringArrayList("dataArray", arrayList);

                    BottomSheetEmpolyeeFragment bottomSheetEmpFragment = new BottomSheetEmpolyeeFragment();
                    bottomSheetEmpFragment.setArguments(bundle);
                    bottomSheetEmpFragment.show(getSupportFragmentManager(), bottomSheetEmpFragment.getTag());
                }
            }
        });

        // The wizard always starts on the first page; pages is already 1 from its initializer.
        pageSatu.setVisibility(View.VISIBLE);
        pageDua.setVisibility(View.GONE);

        // Tablet and phone branches behave the same: on page 1 a passing validateFirstPage moves
        // to page 2, and on page 2 the tap saves.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabletSize) {
                    if (pages == 1) {
                        if (validateFirstPage()) {
                            pages = 2;
                            pageSatu.setVisibility(View.GONE);
                            pageDua.setVisibility(View.VISIBLE);
                        }
                    } else if (pages == 2) {
                        pages = 2;
                        actionSave();
                    }
                } else {
                    if (pages == 1) {
                        if (validateFirstPage()) {
                            pages = 2;
                            pageSatu.setVisibility(View.GONE);
                            pageDua.setVisibility(View.VISIBLE);
                        }
                    } else if (pages == 2) {
                        actionSave();
                    }
                }
            }
        });

        // From page 1 (or 0) it clears the wizard status and closes; from page 2 it only returns
        // to page 1, keeping all entered values.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabletSize) {
                    if (pages == 1 || pages == 0) {
                        session.setKeyWizardStatus("");
                        finish();
                    } else if (pages == 2) {
                        pages = 1;
                        pageSatu.setVisibility(View.VISIBLE);
                        pageDua.setVisibility(View.GONE);
                    }
                } else {
                    if (pages == 1 || pages == 0) {
                        session.setKeyWizardStatus("");
                        finish();
                    } else if (pages == 2) {
                        pages = 1;
                        pageSatu.setVisibility(View.VISIBLE);
                        pageDua.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The picture button stays disabled until storage write is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            imgItem.setEnabled(false);
            // Request 0 is matched in onRequestPermissionsResult, which looks only at the first
            // result, the storage write permission.
            ActivityCompat.requestPermissions(
                    this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
        }
        imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        // Must run before any day box is checked, because it installs the listeners that keep
        // selectedDay in step with the boxes.
        setOperasional();

        // The watcher works on the omset text; actionSave passes that text through
        // Tools.processMoney before Double.valueOf, so the two must agree on the format.
        editOmset.addTextChangedListener(new Util.NumberTextWatcher(editOmset, this));

        // With llEvent hidden, actionSave skips the business type and omset and leaves the store's
        // own values for them.
        llEvent.setVisibility(View.GONE);
        editEventName.setVisibility(View.GONE);
        labelEventName.setVisibility(View.GONE);

        // Each tap flips paymentovo and swaps between a tinted flat card and a white raised card;
        // elevation is only set on API 21 and above, where setElevation exists.
        chkOvo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentovo == 0) {
                    chkOvo.setBackgroundColor(Color.rgb(248, 230, 218));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        chkOvo.setElevation(0);
                    }
                    paymentovo = 1;

                } else if (paymentovo == 1) {
                    chkOvo.setBackgroundColor(Color.rgb(255, 255, 255));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        chkOvo.setElevation(2);
                    }
                    paymentovo = 0;

                }
            }
        });

        chkMobey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentmobey == 0) {
                    chkMobey.setBackgroundColor(Color.rgb(248, 230, 218));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        chkMobey.setElevation(0);
                    }
                    paymentmobey = 1;

                } else if (paymentmobey == 1) {
                    chkMobey.setBackgroundColor(Color.rgb(255, 255, 255));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        chkMobey.setElevation(2);
                    }
                    paymentmobey = 0;

                }
            }
        });

        setPaymentMethodRV();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 0 is checked, and only its first result, the storage write permission; a
        // denial leaves imgItem disabled until onCreate asks again.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imgItem.setEnabled(true);
        }
    }

    /**
     * Builds one checkbox card per top-level payment method (parent_id 0), sorted by name, into
     * groupPayment, pre-checking those listed in the store's payment_type. store must not be null
     * when this runs, since its payment_type is read for every item.
     */
    private void getPaymentMethodList() {
        List<PaymentMethod> itemsProduct = realm.where(PaymentMethod.class)
                .equalTo("parent_id", 0).sort("payment_name", Sort.ASCENDING).findAll();

        LayoutInflater inflater = LayoutInflater.from(this);

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 5, 5);

        for (PaymentMethod item : itemsProduct) {
            // Inflated without a parent; the Flexbox layout params with 5 px margins are supplied
            // when the view is added.
            View customView = inflater.inflate(R.layout.item_dynamic_payment_checkbox, null);

            CheckBox rb = (CheckBox) customView.findViewById(R.id.cb_name);

            ImageView iv_image = (ImageView) customView.findViewById(R.id.iv_image);
            TextView tv_paymentName = (TextView) customView.findViewById(R.id.tv_payment);
            CardView cv_payment = (CardView) customView.findViewById(R.id.cv_payment);

            if (item.getImage_url() != null && !item.getImage_url().equals("")) {
                Picasso.with(this).load(item.getImage_url()).into(iv_image);
            } else {
                iv_image.setImageResource(R.drawable.ic_cashflow_tunai);
            }

            // set text size
            tv_paymentName.setTextSize(16);

            rb.setTag(item.getPayment_id());
            tv_paymentName.setText(item.getPayment_name());

            if (store.getPayment_type() != null){
                // For example, a payment_type of "1;3" checks the cards whose ids are 1 and 3 and
                // adds "1" and "3" to arrayListPaymentId; the match compares strings
                // case-insensitively.
                String[] paymentId = store.getPayment_type().split(";");
                for (String paymentStr : paymentId) {
                    if (paymentStr.equalsIgnoreCase(String.valueOf(item.getPayment_id()))) {
                        rb.setChecked(true);
                        arrayListPaymentId.add(String.valueOf(item.getPayment_id()));
                        cv_payment.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        tv_paymentName.setTextColor(getResources().getColor(R.color.white));
                    }

                }
            }


            // The checkbox tag holds the payment id, so add and remove on arrayListPaymentId act
            // on the same string that the pre-check inserted.
            cv_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rb.isChecked()) {
                        rb.setChecked(false);
                        cv_payment.setCardBackgroundColor(getResources().getColor(R.color.white));
                        arrayListPaymentId.remove(rb.getTag().toString());
                        tv_paymentName.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        rb.setChecked(true);
                        cv_payment.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        arrayListPaymentId.add(rb.getTag().toString());
                        tv_paymentName.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });

            groupPayment.addView(customView, layoutParams);
        }
    }

    /**
     * Shows the same top-level methods as a grid of 3 columns on tablets and 2 on phones; a tap
     * toggles the card's checkbox, colors and its id in arrayListPaymentId, the same way the
     * Flexbox cards do.
     */
    private void setPaymentMethodRV() {
        RealmResults<PaymentMethod> itemsProduct = realm.where(PaymentMethod.class)
                .equalTo("parent_id", 0).sort("payment_name", Sort.ASCENDING).findAll();

        DynamicPaymentCheckboxAdapter adapter = new DynamicPaymentCheckboxAdapter(WizardStoreActivity.this, itemsProduct, "", new DynamicPaymentCheckboxAdapter.onItemClickListener() {
            @Override
            public void onClick(View v, PaymentMethod paymentMethod, int pos, final TextView tv, final CheckBox rb, final CardView cardView) {
                if (rb.isChecked()) {
                    rb.setChecked(false);
                    cardView.setCardBackgroundColor(getResources().getColor(R.color.white));
                    arrayListPaymentId.remove(rb.getTag().toString());
                    tv.setTextColor(getResources().getColor(R.color.black));
                } else {
                    rb.setChecked(true);
                    cardView.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    arrayListPaymentId.add(rb.getTag().toString());
                    tv.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        if (tabletSize) {
            rvDP.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            rvDP.setLayoutManager(new GridLayoutManager(this, 2));
        }

        rvDP.setAdapter(adapter);

        // After 50 ms, clicks the first card so the alphabetically first method starts selected.
        // If the grid has not laid out its first holder by then, nothing is preselected.
        rvDP.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rvDP.findViewHolderForAdapterPosition(0) != null) {
                    rvDP.findViewHolderForAdapterPosition(0).itemView.performClick();
                }
            }
        }, 50);
    }

    /**
     * Asks how the supervisor should be set. The wording depends on whether the current user
     * already has a store (has_store 0 or not). The new-supervisor button opens
     * WizardEmployeeActivity without waiting for a result; the other button assigns the current
     * user. Both set firstTime to 1 so later taps on spvBox open the list directly.
     */
    public void assignSpv() {

        // The current user's supervisor row must exist, since its has_store value is read right
        // away.
        NewOwnerStore merch = helper.getSupervisorById(Integer.valueOf(session.getKeyNewUserId()));

        MyDialog = new Dialog(this);
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.custom_alert_dialog_spv);
        MyDialog.setCanceledOnTouchOutside(false);
        MyDialog.setTitle("My Custom Dialog");
        message = (TextView) MyDialog.findViewById(R.id.message);
        yes = (Button) MyDialog.findViewById(R.id.newSupervisor);
        no = (Button) MyDialog.findViewById(R.id.supervisor);
        if (merch.getHas_store() == 0){
            message.setText(getString(R.string.spv_assign_question));
        }
        else{
            message.setText(getString(R.string.spv_assign_question_2));
        }
        no.setText(getString(merch.getHas_store() == 0 ? R.string.assign_me : R.string.assign_existing));
        yes.setText(getString(R.string.assign_spv));

        no.setEnabled(true);
        yes.setEnabled(true);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstTime = 1;
                dialogSpv = "hide";

                Intent i = new Intent(WizardStoreActivity.this, WizardEmployeeActivity.class);
                startActivity(i);
                MyDialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstTime = 1;
                // Makes the logged-in user the supervisor: the label shows the session's full name
                // and idSpv becomes the session user id.
                spvName.setText(activeuser2.get("NewFullName"));
                idSpv = Integer.valueOf(session.getKeyNewUserId());

                MyDialog.dismiss();
            }
        });

        MyDialog.show();
    }

    /**
     * Updates the same fields and label as the request 99 result branch, for pickers that report
     * back without onActivityResult.
     */
    public void setDataCity(String nameCity, String idCity) {
        this.nameCity = nameCity;
        this.idCity = idCity;
        cityTitle.setText(this.nameCity);
    }

    /**
     * Counterpart of the request 89 result branch; the id given here is what submitStore sends and
     * what actionSave writes as owner_store_id.
     */
    public void setDataSpv(String nameSpv, int idSpv) {
        this.nameSpv = nameSpv;
        this.idSpv = idSpv;
        spvName.setText(this.nameSpv);
    }

    /**
     * Names and ids are appended in pairs. removeDataArray drops every entry of the id and one
     * entry of the name for each, so another cashier with the same name keeps its entry.
     */
    public void setDataArray(String nameArray, String idCatBis){
        arrayList.add(nameArray);
        arrayListIdCatBis.add(idCatBis);

        setTextCategory();
    }

    public void removeDataArray(String nameArray, String idCatBis){
        // For example, ids ["5","7","5"] and names ["A","B","A"] with id "5" and name "A": the
        // loop runs twice, leaving ids ["7"] and names ["B"].
        while (arrayListIdCatBis.remove(idCatBis)) {
            arrayList.remove(nameArray);
        }

        setTextCategory();
    }

    /**
     * For example, names ["A","B"] and ids ["3","9"] give nameCshr "A, B" and idCshr "3;9;"; with
     * no names the label falls back to R.string.cashier.
     */
    public void setTextCategory() {
        nameCshr = "";
        idCshr = "";
        for (int i = 0; i < arrayList.size(); i++) {
            nameCshr = nameCshr + arrayList.get(i);
            if (i != arrayList.size() - 1) {
                nameCshr = nameCshr + ", ";
            }
        }
        for (int i = 0; i < arrayListIdCatBis.size(); i++) {
            idCshr = idCshr + arrayListIdCatBis.get(i) + ";";
        }

        if (arrayList.isEmpty()) {
            cshrName.setText(R.string.cashier);
        } else {
            cshrName.setText(nameCshr);
        }
    }

    /**
     * The choice is matched by comparing the tapped label with the string resources, so the three
     * labels must stay distinct. The camera path saves to a new file and uses request 1; the
     * gallery path uses a chooser and SELECT_FILE.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.takephoto), getString(R.string.choosefromgallery),
                getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.itempicture));
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.takephoto))) {
                    Intent takePictureIntent = null;
                    try {
                        takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                            // Create the File where the photo should go
                            try {
                                // If no camera app resolves, createImageFile is not called, and
                                // the photoFile check below decides whether anything is launched.
                                photoFile = createImageFile();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (photoFile != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(),
                                        getPackageName() + ".provider", photoFile));
                            } else {
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                            }

                            // getLastImageId records the newest gallery image before the camera
                            // starts, so the result handler can tell a new gallery entry from one
                            // that was already there. On KitKat a new capture starts with the same
                            // file URI as EXTRA_OUTPUT.
                            final AtomicBoolean isKitKat2 = new AtomicBoolean(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT);
                            getLastImageId();
                            if (isKitKat2.get()) {
                                final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                startActivityForResult(intent, 1);
                            } else {
                                startActivityForResult(takePictureIntent, 1);
                            }
                        }
                    } catch (ActivityNotFoundException e) {
                        String errorMessage = "Whoops - your device doesn't support capturing images!";
                        Toast toast = Toast.makeText(WizardStoreActivity.this, errorMessage, Toast.LENGTH_SHORT);
                        toast.show();
                    }

                } else if (items[item].equals(getString(R.string.choosefromgallery))) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.selectfile)), SELECT_FILE);

                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        AlertDialog alert = builder.show();
        // The background is replaced after show(), once the dialog's window exists.
        alert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_white));

    }

    /**
     * Starts the cropper on mImageCaptureUri with guidelines, a fixed 1:1 aspect and output
     * quality 80; the result returns under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void doCrop() {
        CropImage.activity(mImageCaptureUri).setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1).setOutputCompressQuality(80).start(this);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageFileName = "IMG_" + timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPath = image.getAbsolutePath();

        return image;
    }

    /**
     * Records the path of the newest gallery image, ordered by DATE_TAKEN descending, in
     * capturePath. Column index 1 is DATA, the file path, because of the column order above. With
     * an empty gallery capturePath keeps its value.
     */
    private void getLastImageId() {
        final String[] imageColumns = {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.MIME_TYPE};

        final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        Cursor imageCursor = getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                        null, null, imageOrderBy);

        if (imageCursor.moveToFirst()) {
            capturePath = imageCursor.getString(1); // get full path to image
        }

        if (imageCursor != null) {
            imageCursor.close();
        }
    }

    /**
     * Tags "1" to "7" run Sunday to Saturday, the same numbering as Calendar.DAY_OF_WEEK that
     * doLogin compares against; "8" marks the all-days box. Checking all-days checks and locks
     * every day; unchecking it clears and unlocks them all, and each of those setChecked calls
     * also updates selectedDay through the day listeners.
     */
    public void setOperasional() {
        chkAll.setTag("8");
        chkSun.setTag("1");
        chkMon.setTag("2");
        chkTue.setTag("3");
        chkWed.setTag("4");
        chkThu.setTag("5");
        chkFri.setTag("6");
        chkSat.setTag("7");
        chkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chkAll.isChecked()) {
                    chkSun.setChecked(true);
                    chkMon.setChecked(true);
                    chkTue.setChecked(true);
                    chkWed.setChecked(true);
                    chkThu.setChecked(true);
                    chkFri.setChecked(true);
                    chkSat.setChecked(true);
                    chkSun.setEnabled(false);
                    chkMon.setEnabled(false);
                    chkTue.setEnabled(false);
                    chkWed.setEnabled(false);
                    chkThu.setEnabled(false);
                    chkFri.setEnabled(false);
                    chkSat.setEnabled(false);
                } else {
                    chkSun.setChecked(false);
                    chkMon.setChecked(false);
                    chkTue.setChecked(false);
                    chkWed.setChecked(false);
                    chkThu.setChecked(false);
                    chkFri.setChecked(false);
                    chkSat.setChecked(false);
                    chkSun.setEnabled(true);
                    chkMon.setEnabled(true);
                    chkTue.setEnabled(true);
                    chkWed.setEnabled(true);
                    chkThu.setEnabled(true);
                    chkFri.setEnabled(true);
                    chkSat.setEnabled(true);
                }
            }
        });
        chkSun.setOnCheckedChangeListener(changeListener(chkSun));
        chkMon.setOnCheckedChangeListener(changeListener(chkMon));
        chkTue.setOnCheckedChangeListener(changeListener(chkTue));
        chkWed.setOnCheckedChangeListener(changeListener(chkWed));
        chkThu.setOnCheckedChangeListener(changeListener(chkThu));
        chkFri.setOnCheckedChangeListener(changeListener(chkFri));
        chkSat.setOnCheckedChangeListener(changeListener(chkSat));
    }

    /**
     * Removing before adding keeps one entry per day and moves a rechecked day to the end. For
     * example, checking Monday then Sunday gives ["2","1"], which actionSave stores as "2;1".
     */
    private CompoundButton.OnCheckedChangeListener changeListener(final CheckBox checkBox) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDay.remove(checkBox.getTag().toString());
                    selectedDay.add(checkBox.getTag().toString());
                } else {
                    selectedDay.remove(checkBox.getTag().toString());
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The scanner helper's return value is not used; this call leaves the flow for the other
        // request codes unchanged.
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        // A successful crop is loaded as a bitmap, written as PNG to the cache file "temp", shrunk
        // by Compressor, encoded to PNG again and stored as Base64 in img_str with ext ".png", and
        // shown in imgItem. A crop error leaves img_str unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                Bitmap bmp = null, cropImage = null;
                // The same cache file name is reused and overwritten by every picture.
                File compressedImage = new File(getCacheDir(), "temp");
                try {
                    compressedImage.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bmp != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 85 /*ignored for PNG*/, bos);
                    byte[] bitmapdata = bos.toByteArray();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(compressedImage);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.write(bitmapdata);
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        cropImage = new Compressor(this).compressToBitmap(compressedImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    cropImage.compress(Bitmap.CompressFormat.PNG, 90, baos);
                    byte[] imageBytes = baos.toByteArray();

                    // NO_WRAP keeps the encoded image on one line with no inserted line breaks.
                    img_str = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
                    ext = ".png";

                    imgItem.setImageBitmap(cropImage);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }

        if (requestCode == SELECT_FILE) {
            // the picker returns no data when the user backs out of it
            if (resultCode == RESULT_OK && data != null) {
                // The picked image is not used directly; it goes through the cropper, whose result
                // is handled by the crop branch above.
                mImageCaptureUri = data.getData();

                doCrop();
            }
        } else if (requestCode == CROP_FROM_CAMERA) {
            Bundle extras = data.getExtras();
            Bitmap cropImage = null, photo = null;
            File compressedImage = null;
            if (extras != null) {
                compressedImage = new File(getCacheDir(), "temp");
                try {
                    compressedImage.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                photo = extras.getParcelable("data");
            } else {
                compressedImage = new File(getCacheDir(), "temp");
                try {
                    compressedImage.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Uri resultUri = data.getData();
                if (resultUri != null) {
                    try {
                        photo = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (photo != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.PNG, 85 /*ignored for PNG*/, bos);
                byte[] photodata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(compressedImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    fos.write(photodata);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    cropImage = new Compressor(this).compressToBitmap(compressedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                cropImage.compress(Bitmap.CompressFormat.PNG, 90, baos);
                byte[] imageBytes = baos.toByteArray();

                img_str = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
                ext = ".png";

                imgItem.setImageBitmap(cropImage);
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                mImageCaptureUri = Uri.fromFile(new File(mCurrentPath));

                doCrop();

                Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                final String[] imageColumns = {MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATE_TAKEN,
                        MediaStore.Images.Media.MIME_TYPE};

                final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
                final Cursor imageCursor = getContentResolver()
                        .query(queryUri, imageColumns, null, null, imageOrderBy);

                if (imageCursor.moveToFirst()) {
                    String imagePath = imageCursor.getString(1); // get full path to image

                    // remove the duplicate the camera app stored in the gallery
                    if (capturePath != null && imagePath != null) {
                        if (!capturePath.equalsIgnoreCase(imagePath)) {
                            if (imagePath != null) {
                                if (!mCurrentPath.equalsIgnoreCase(imagePath)) {
                                    long imageId = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                                    Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                                    getContentResolver().delete(deleteUri, null, null);
                                }
                            }
                        }
                    }
                }

                imageCursor.close();
                capturePath = "";

            } else if (resultCode == RESULT_CANCELED) {
                final String[] imageColumns = {MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATE_TAKEN,
                        MediaStore.Images.Media.MIME_TYPE};

                final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
                final Cursor imageCursor = getContentResolver()
                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                                null, null, imageOrderBy);
                if (imageCursor.moveToFirst()) {
                    String imagePath = imageCursor.getString(1); // get full path to image

                    if (capturePath != null && imagePath != null) {
                        if (!capturePath.equalsIgnoreCase(imagePath)) {
                            if (imagePath != null) {
                                if (!mCurrentPath.equalsIgnoreCase(imagePath)) {
                                    long imageId = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                                    Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                                    getContentResolver().delete(deleteUri, null, null);
                                }
                            }
                        }
                    }
                }

                imageCursor.close();
                capturePath = "";
            }
        }

        // Only result code 91 counts; any other result code leaves the previous city in place.
        if (requestCode == 99 && resultCode == 91) {
            nameCity = data.getStringExtra("nameCityPar");
            idCity = data.getStringExtra("idCityPar");
            cityTitle.setText(nameCity);

        }
        // The two result codes deliver the supervisor id differently: code 2 as a string that is
        // parsed, code 22 as an int extra defaulting to 0.
        if (requestCode == 89) {
            if (resultCode == 2) {
                nameSpv = data.getStringExtra("nameSpvPar");
                idSpv = Integer.parseInt(data.getStringExtra("idSpvPar"));
                spvName.setText(nameSpv);
            } else if (resultCode == 22) {
                nameSpv = data.getStringExtra("nameSpvPar");
                idSpv = data.getIntExtra("idSpvPar", 0);
                spvName.setText(nameSpv);
            }
        }

        if (requestCode == 69) {
            if (resultCode == 1) {
                // Replaces both lists with the picker's full selection rather than merging, so
                // names and ids stay aligned as returned.
                arrayList = data.getStringArrayListExtra("cshrSelected");
                arrayListIdCatBis = data.getStringArrayListExtra("cshrIdSelected");
                setTextCategory();
                cshrName.setText(nameCshr);
            }
        }
    }


    /**
     * Writes the form into a NewStore inside one Realm transaction and, if that commits, posts it
     * with submitStore. An exception at any step cancels the open transaction and shows
     * R.string.transaction_failed.
     */
    public void actionSave() {
        if (validate()) {
            if (statusChoose.equalsIgnoreCase(getString(R.string.active)) || statusChoose.equalsIgnoreCase("")) {
                boolean saved;
                try {
                    // Setters on a managed Realm object must run inside a transaction, so the
                    // transaction is opened before any field is written; a new unmanaged object
                    // needs none until it is copied in below.
                    if (store != null && store.isValid() && store.isLoaded()) {
                        realm.beginTransaction();
                    } else {
                        store = new NewStore();
                        store.setStore_id(0);
                    }
                    store.setStore_name(editStoreName.getText().toString().trim());
                    store.setCity(nameCity);
                    store.setPhone(editPhone.getText().toString().trim());
                    store.setAddress(editAddress.getText().toString().trim());

                    // validate requires a supervisor when store_id is 0, so the empty owner only
                    // appears for existing stores.
                    if (idSpv == 0 && store != null) {
                        store.setOwner_store_id("");
                        store.setOwner_name("");
                    } else {
                        store.setOwner_store_id("" + idSpv);
                        store.setOwner_name(nameSpv);
                    }

                    if (llEvent.getVisibility() == View.VISIBLE) {
                        store.setBusinessType(editJenisUsaha.getText().toString());

                        String omset = Tools.processMoney(editOmset.getText().toString());
                        store.setOmset(Double.valueOf(omset));
                    }

                    store.setEvent_id(event_id);
                    store.setEvent_name(editEventName.getText().toString());
                    // For example, days checked as Monday then Friday store "2;6"; with the
                    // all-days box the fixed "1;2;3;4;5;6;7" is used.
                    store.setOperation_day(chkAll.isChecked() ? "1;2;3;4;5;6;7" : TextUtils.join(";", selectedDay.toArray()));

                    // For example, ["1","4"] becomes "1;4"; with nothing selected payment_type
                    // becomes "".
                    String paymentId = "";
                    for (int i = 0; i < arrayListPaymentId.size(); i++) {
                        if (i < arrayListPaymentId.size() - 1) {
                            paymentId = paymentId + arrayListPaymentId.get(i) + ";";
                        } else {
                            paymentId = paymentId + arrayListPaymentId.get(i);
                        }
                    }

                    store.setPayment_type(paymentId);

                    saved = true;


                    // Here the store is an existing one, whose transaction was opened above. In
                    // both branches, when the current user is the store's supervisor, the first
                    // Configuration row takes the store's payment_type.
                    if (store_id != 0) {
                        if (store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                            Configuration config = realm.where(Configuration.class).findFirst();
                            config.setPaymentType(store.getPayment_type());
                        }


                        realm.copyToRealmOrUpdate(store);
                        realm.commitTransaction();
                    } else {
                        // A new store reaches this point with no transaction open, so one is
                        // started only here.
                        if (!realm.isInTransaction()) {
                            realm.beginTransaction();
                        }

                        if (store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                            Configuration config = realm.where(Configuration.class).findFirst();
                            config.setPaymentType(store.getPayment_type());
                        }
                        // store is replaced by the managed copy that copyToRealmOrUpdate returns;
                        // submitStore and SubmitCashier read from it afterwards.
                        store = realm.copyToRealmOrUpdate(store);
                        realm.commitTransaction();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    saved = false;
                }

                if (saved) {
                    // Both new and existing stores are submitted with Constant.ADD from here.
                    submitStore(Constant.ADD);
                } else {
                    Toast.makeText(this, getString(R.string.transaction_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Sends the store to ManageStore. On an "ok" reply to ADD it writes the server's store id to
     * Realm and the session, then calls SubmitCashier. On "lg" it calls closeDay. On any other
     * reply, an HTTP error or a network failure, it deletes the unsaved store rows with id 0; the
     * network failure and the other-reply case also show an alert.
     */
    public void submitStore(final int api_function) {

        // For UPDATE calls, an img_str holding an http address is cleared so only newly picked
        // image data is sent.
        if (api_function == Constant.UPDATE){
            if (img_str.contains("http")){
                img_str = "";
            }
        }

        // The inherited progress dialog is created once and reused by submitStore, SubmitCashier
        // and checkLoginStatus.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        // The flag is 0 only for an UPDATE without a supervisor; every ADD sends 1.
        int spv_id = 0;
        if (idSpv == 0 && api_function == Constant.UPDATE) {
            spv_id = 0;
        } else {
            spv_id = 1;
        }

        // Integer.valueOf on owner_store_id requires a numeric string, so an empty owner id makes
        // this call throw NumberFormatException before any request is made.
        Call<ManageStoreResponse> call = api.ManageStore(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewUserId(),
                api_function,
                session.getKeyNewMerchantId(),
                spv_id,
                editAddress.getText().toString(),
                nameCity,
                editPhone.getText().toString(),
                editStoreName.getText().toString(),
                event_id,
                store.getBusinessType(),
                (int) store.getOmset(),
                store.getPayment_type(),
                store.getOperation_day(),
                Integer.valueOf(store.getOwner_store_id()),
                store_id,
                (api_function == Constant.ADD) || (api_function == Constant.UPDATE) ? 1 : 0,
                old_user_owner,
                img_str,
                ext,
                realmHelper.getLimit(Constant.FEATURE_3));

        if (call != null) {
            call.enqueue(new Callback<ManageStoreResponse>() {
                @Override
                public void onResponse(Call<ManageStoreResponse> call, retrofit2.Response<ManageStoreResponse> response) {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        if (response.body().getResult().equalsIgnoreCase("ok")) {

                            if (api_function == Constant.ADD) {
                                // update id store dari server ke realm
                                if (store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                                    session.setKeyForceLogout(Constant.NO_FORCE);
                                } else {
                                    store = realm.where(NewStore.class).equalTo("store_id", 0).findFirst();
                                    if (store != null && store.isValid()) {
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // Realm does not allow a primary key to change on a
                                                // managed object, so the row is copied out, given
                                                // the server id, written back as a new row, and the
                                                // id-0 row is deleted.
                                                NewStore store2 = realm.copyFromRealm(store);
                                                store2.setStore_id(response.body().getStore_id());
                                                if (event_id != 0 ){
                                                    store2.setStatus_store(2); // wait for approval
                                                    store2.setStatus_store_value("wait approval");
                                                }

                                                realm.copyToRealmOrUpdate(store2);

                                                // The supervisor row is changed inside this
                                                // transaction, since helper works on the same Realm
                                                // instance; the row for idSpv must exist.
                                                spv = helper.getSupervisorById(idSpv);
                                                spv.setStore_id(response.body().getStore_id());
                                                spv.setHas_store(1);
                                                spv.setStore_name(store.getStore_name());


                                                store.deleteFromRealm();
                                                // store points at the re-keyed row, which
                                                // SubmitCashier reads next.
                                                store = realm.where(NewStore.class).equalTo("store_id", response.body().getStore_id()).findFirst();
                                            }
                                        });
                                    }
                                }
                                session.setKeyStoreId(response.body().getStore_id());
                                // Cashiers are always linked with UPDATE, while act ADD picks the
                                // added-store dialog in SubmitCashier.
                                SubmitCashier(Constant.UPDATE, response.body().getStore_id(), Constant.ADD);
                            }

                        } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                            CoreApplication.getInstance().closeDay("store detail");
                        } else {
                            // The server rejected the store, so the local id-0 rows are deleted
                            // before its message is shown.
                            deleteFailedStore();
                            new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new,
                                    Constant.DURATION_TYPE, WizardStoreActivity.this, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onTimeUp() {

                                }

                                @Override
                                public void onYesClick(Dialog dialog) {

                                }

                                @Override
                                public void onNoClick(Dialog dialog) {

                                }
                            }).showDialog();
                        }
                    } else {
                        deleteFailedStore();
                    }
                }

                @Override
                public void onFailure(Call<ManageStoreResponse> call, Throwable t) {
                    dismissProgressDialog();
                    deleteFailedStore();
                    new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE,
                            WizardStoreActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onTimeUp() {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }
                    }).showDialog();
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Links the selected cashiers to store_id through ManageCashier when any are selected, then
     * shows the added or updated dialog based on act. In the update case a change of supervisor to
     * the current user forces a logout instead of a dialog.
     */
    public void SubmitCashier(final int api_function, final int store_id, final int act) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        // For example, ids ["3","9"] are sent as "3,9"; the request uses commas even though idCshr
        // uses ";".
        String cashierid = "";
        for (int i = 0; i < arrayListIdCatBis.size(); i++) {
            if (i != arrayListIdCatBis.size() - 1) {
                cashierid = cashierid + arrayListIdCatBis.get(i) + ",";
            }
            else{
                cashierid = cashierid + arrayListIdCatBis.get(i);
            }
        }

        if (arrayListIdCatBis.size() != 0) {
            Log.d("CekLimitCash", String.valueOf(realmHelper.getLimit(Constant.FEATURE_4)));
            Call<ManageCashierResponse> call = api
                    .ManageCashier(session.getKeyNewUserCode(),
                            session.getKeyNewUserToken(),
                            session.getKeyNewUserId(),
                            session.getKeyNewMerchantId(),
                            store_id,
                            4, //role chasier
                            "",
                            "",
                            "",
                            "",
                            "",
                            0,Constant.UPDATE,"",
                            "",
                            "",
                            cashierid,
                            realmHelper.getLimit(Constant.FEATURE_4));

                call.enqueue(new Callback<ManageCashierResponse>() {
                @Override
                public void onResponse(Call<ManageCashierResponse> call, Response<ManageCashierResponse> response) {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        if (response.body().getResult().equalsIgnoreCase("ok")) {
                            if (act == Constant.ADD) {

                                // When the current user supervises the new store, need_relog
                                // is set before the added dialog is shown.
                                if (store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                                    need_relog = true;
                                }
                                    new UniversalAlertDialog(getString(R.string.data_add), R.drawable.ic_success_new,
                                            Constant.DURATION_TYPE, WizardStoreActivity.this, new UniversalAlertDialog.onResponse() {
                                        @Override
                                        public void onTimeUp() {
                                            Intent intent = new Intent();
                                            intent.putExtra("need_relog", need_relog);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }

                                        @Override
                                        public void onYesClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onNoClick(Dialog dialog) {

                                        }
                                    }).showDialog();
                            } else if (act == Constant.UPDATE) {
                                // Each local cashier is rebuilt as an unmanaged copy with the new
                                // store_id and written back in its own transaction; fields not
                                // copied here take the NewCashier defaults. Every selected id must
                                // have a local row.
                                for (String userId : arrayListIdCatBis) {
                                    NewCashier cashier = realm.where(NewCashier.class).equalTo("user_cashier_id", Integer.parseInt(userId)).findFirst();

                                    NewCashier cash = new NewCashier();
                                    realm.beginTransaction();
                                    cash.setUser_Cashier_id(cashier.getUser_Cashier_id());
                                    cash.setStore_id(store_id);
                                    cash.setCashier_code(cashier.getCashier_code());
                                    cash.setCashier_email(cashier.getCashier_email());
                                    cash.setCashier_empid(cashier.getCashier_empid());
                                    cash.setCashier_name(cashier.getCashier_name());
                                    cash.setCashier_phone(cashier.getCashier_phone());
                                    realm.copyToRealmOrUpdate(cash);
                                    realm.commitTransaction();
                                }

                                int owner_id = Integer.valueOf(store.getOwner_store_id());
                                // A changed owner that is the current user forces a logout with
                                // SELF_STORE. Any other case, changed or not, shows the same
                                // updated dialog and finishes with RESULT_OK.
                                if (old_user_owner != owner_id && store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                                    Tools.forceLogout(WizardStoreActivity.this, messageLogout, Constant.SELF_STORE);
                                    session.setKeyForceLogout(Constant.SELF_STORE);
                                }
                                else if (owner_id != old_user_owner){
                                    new UniversalAlertDialog(getString(R.string.data_update), R.drawable.ic_success_new,
                                            Constant.DURATION_TYPE, WizardStoreActivity.this, new UniversalAlertDialog.onResponse() {
                                        @Override
                                        public void onTimeUp() {

                                            setResult(RESULT_OK);
                                            finish();
                                        }

                                        @Override
                                        public void onYesClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onNoClick(Dialog dialog) {

                                        }
                                    }).showDialog();
                                }
                                else {
                                    new UniversalAlertDialog(getString(R.string.data_update), R.drawable.ic_success_new,
                                            Constant.DURATION_TYPE, WizardStoreActivity.this, new UniversalAlertDialog.onResponse() {
                                        @Override
                                        public void onTimeUp() {

                                            setResult(RESULT_OK);
                                            finish();
                                        }

                                        @Override
                                        public void onYesClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onNoClick(Dialog dialog) {

                                        }
                                    }).showDialog();
                                }
                            }

                            if (realm != null) {
                                // The activity's inherited realm is closed here, so nothing may
                                // use it after this reply.
                                if (!realm.isClosed()) realm.close();
                            }
                        } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                            CoreApplication.getInstance().closeDay("employee detail");
                        } else {
                            if (!isFinishing()) {
                                new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new,
                                        Constant.DURATION_TYPE, WizardStoreActivity.this, new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onTimeUp() {

                                    }

                                    @Override
                                    public void onYesClick(Dialog dialog) {

                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {

                                    }
                                }).showDialog();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ManageCashierResponse> call, Throwable t) {
                    dismissProgressDialog();
                    // Removes local cashier and owner-store rows with id 0, rows that have no
                    // server id yet.
                    deleteFailedUser();
                    new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE,
                            WizardStoreActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onTimeUp() {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }
                    }).showDialog();
                    t.printStackTrace();
                }
            });
        }
        else if (act == Constant.ADD){
            if (store.getOwner_store_id().equals(session.getKeyNewUserId())){
                need_relog = true;
            }
            new UniversalAlertDialog(getString(R.string.data_add), R.drawable.ic_success_new,
                    Constant.DURATION_TYPE, this, new UniversalAlertDialog.onResponse() {
                @Override
                public void onTimeUp() {
                    Intent i = new Intent();
                    i.putExtra("need_relog", need_relog);
                    setResult(RESULT_OK, i);
                    finish();
                }

                @Override
                public void onYesClick(Dialog dialog) {

                }

                @Override
                public void onNoClick(Dialog dialog) {

                }
            }).showDialog();
        }
        else if (act == Constant.UPDATE){
            // With no cashiers, the update path dismisses the progress dialog and applies the same
            // owner-change rule as the request path.
            dismissProgressDialog();
            int owner_id = Integer.valueOf(store.getOwner_store_id());
            if (old_user_owner != owner_id && store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                Tools.forceLogout(WizardStoreActivity.this, messageLogout, Constant.SELF_STORE);
                session.setKeyForceLogout(Constant.SELF_STORE);
            }
            else if (owner_id != old_user_owner){
                new UniversalAlertDialog(getString(R.string.data_update), R.drawable.ic_success_new,
                        Constant.DURATION_TYPE, WizardStoreActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onTimeUp() {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }
                }).showDialog();
            }
            else {
                new UniversalAlertDialog(getString(R.string.data_update), R.drawable.ic_success_new,
                        Constant.DURATION_TYPE, WizardStoreActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onTimeUp() {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }
                }).showDialog();
            }
        }
    }

    public void deleteFailedUser() {
        // Both deletes run in separate transactions; a failure in the second leaves the first
        // committed.
        RealmResults<NewCashier> cashier = realm.where(NewCashier.class).equalTo("user_cashier_id", 0).findAll();
        realm.beginTransaction();
        cashier.deleteAllFromRealm();
        realm.commitTransaction();

        RealmResults<NewOwnerStore> owner = realm.where(NewOwnerStore.class).equalTo("user_owner_store_id", 0).findAll();
        realm.beginTransaction();
        owner.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Checks whether the saved credentials are in use on another device. "ok" goes straight to
     * doLogin; an "ng" with "other device" asks the user, where the keep-login button calls
     * doLogin and the other button only closes the progress dialog; any other "ng" message is
     * shown as an alert.
     */
    public void checkLoginStatus() {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage("Check Login Status");
        progressDialog.setCancelable(false);
        if (progressDialog != null) {
            progressDialog.show();
        }

        api.checkLoginStatus(
                session.getKeyNewUserRole().equals("2") ? session.getData("loginCode").toString() : session.getKeyNewUserCode(),
                session.getKeyPassword(),
                regnum,
                SplashScreen.getApplicationVersionName(this, getPackageName())
        ).enqueue(new Callback<ChangeDeviceResponse>() {
            @Override
            public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        dismissProgressDialog();
                        doLogin();
                    } else if (response.body().getResult().equalsIgnoreCase("ng")) {
                        if (response.body().getMessage().equalsIgnoreCase("other device")) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(WizardStoreActivity.this, R.style.AppCompatAlertDialogStyle);
                            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                            alertDialog.setTitle(getString(R.string.confirmation));
                            //set Message
                            alertDialog.setMessage(getString(R.string.check_login));
                            //set cancellable
                            alertDialog.setCancelable(false);
                            //create positive button(YES)
                            alertDialog.setPositiveButton(getString(R.string.keep_login), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    doLogin();
                                    dialog.dismiss();
                                    dismissProgressDialog();
                                }
                            });
                            //create nagative button(NO)
                            alertDialog.setNegativeButton(getString(R.string.sync_b4_login), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dismissProgressDialog();
                                }
                            });
                            AlertDialog dialog = alertDialog.create();
                            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.rounded_white));
                            if (!isFinishing()) {
                                dialog.show();
                            }
                        } else {
                            dismissProgressDialog();
                            Tools.alert(WizardStoreActivity.this, getString(R.string.alert), response.body().getMessage());
                        }
                    } else {
                        dismissProgressDialog();
                    }
                } else {
                    dismissProgressDialog();
                    // api response unsuccessfull
                    new UniversalAlertDialog(response.code() + " " + response.message(), R.drawable.ic_alert_new, Constant.DURATION_TYPE,
                            WizardStoreActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onTimeUp() {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }
                    }).showDialog();
                }
            }

            @Override
            public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                dismissProgressDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * On HTTP 200 with "ok", stores the user, role, merchant, store, event and limits in the
     * session and, if today is an operating day, restarts the app at InitDataActivity. Any
     * non-"ok" result or network failure goes to onSaveStoreFailed.
     */
    public void doLogin() {
        api.loginMetaPos(
                session.getKeyNewUserRole().equals("2") ? session.getData("loginCode").toString() : session.getKeyNewUserCode(),
                session.getKeyPassword(),
                SplashScreen.getApplicationVersionName(this, getPackageName()),
                getPackageName(),
                regnum
        ).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.code() == RESPONSE_OK) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        dismissProgressDialog();

                        UserInfo userInfo = response.body().getUser_info();
                        session.setKeyUserInfo(
                                session.getData("loginCode").toString(),
                                userInfo.getUser_code(),
                                String.valueOf(userInfo.getUser_id()),
                                userInfo.getFullname(),
                                userInfo.getAddress(),
                                userInfo.getCity(),
                                userInfo.getPhone(),
                                userInfo.getEmail(),
                                userInfo.getToken(),
                                userInfo.getZday(),
                                userInfo.getStartShift(),
                                userInfo.getShift_id(),
                                userInfo.getStatus());
                        // The open-shift flag is only ever set to true here, when there is both a
                        // shift id and a start time; otherwise it keeps its previous value.
                        if ((userInfo.getShift_id() != 0) && (!userInfo.getStartShift().equals("")))
                            session.setKeyOpenShift(true);
                        session.setLastUpdate(userInfo.getStartShift());

                        session.setNewKeyPassword(session.getKeyPassword());
                        session.setStatus(response.body().getStatus());

                        session.setKeyNewUserRole(String.valueOf(response.body().getRole()), response.body().getRole_name());

                        // merchant_name is overwritten in order by the merchant, store and event
                        // names, so the last present one wins; payment_type falls back to "cash"
                        // when the store or event has none.
                        String merchant_name = "", merchant_logo = "";
                        boolean isPPN = false;

                        MerchantInfo merchantInfo = response.body().getMerchant();
                        if (merchantInfo != null) {
                            session.setKeyOwnerMerchant(
                                    String.valueOf(merchantInfo.getMerchant_id()),
                                    merchantInfo.getMerchant_code(),
                                    merchantInfo.getMerchant_name(),
                                    merchantInfo.getDescription(),
                                    merchantInfo.getImage(),
                                    merchantInfo.getStart(),
                                    merchantInfo.getEnd(),
                                    merchantInfo.getPayment_type(),
                                    merchantInfo.getOperation_day(),
                                    "0",
                                    merchantInfo.getOvo_account(),
                                    merchantInfo.getKtp_number(),
                                    merchantInfo.getNpwp_number(),
                                    merchantInfo.getKtp_image(),
                                    merchantInfo.getMerchantVA());
                            merchant_name = merchantInfo.getMerchant_name();
                            merchant_logo = merchantInfo.getImage();
                            isPPN = merchantInfo.isPPN();
                        }

                        UnikasInfo unikasInfo = response.body().getUnikas();
                        if (unikasInfo != null) {
                            if (unikasInfo.getU_merchant_code() != null) {
                                session.setUnikas(
                                        true,
                                        unikasInfo.getU_merchant_code(),
                                        unikasInfo.getU_pos_code(),
                                        unikasInfo.getU_store_code(),
                                        unikasInfo.getU_qr_code()
                                );
                            }
                        }

                        String operationDay = "", payment_type = "", receiptAddr = "", receiptCity = "";

                        StoreInfo storeInfo = response.body().getStore();
                        if (storeInfo != null && storeInfo.getStore_name() != null && storeInfo.getStore_id() != 0) {
                            session.setKeyInfo(
                                    String.valueOf(storeInfo.getStore_id()),
                                    storeInfo.getStore_name(),
                                    storeInfo.getAddress(),
                                    storeInfo.getCity(),
                                    storeInfo.getPhone(),
                                    String.valueOf(storeInfo.getMerchant_id()),
                                    storeInfo.getMerchant_name());
                            merchant_name = storeInfo.getStore_name();
                            operationDay = storeInfo.getOperation_day();
                            payment_type = storeInfo.getPayment_type() == null ? "cash" : storeInfo.getPayment_type();
                            receiptAddr = storeInfo.getAddress();
                            receiptCity = storeInfo.getCity();
                        } else {
                            // Tenant supervisors and cashiers without an active store get a notice
                            // and the Next button back, and login stops here.
                            if ((response.body().getRole() == Constant.ROLE_SPV_TENANT) || (response.body().getRole() == Constant.ROLE_CSHR_TENANT)) {
                                Tools.alert(WizardStoreActivity.this, getString(R.string.notice), getString(R.string.storenotactive));
                                next.setEnabled(true);
                                return;
                            }
                        }

                        // OVO
                        String url_ovo = "";
                        String ovo_appId = "";
                        String ovo_storeCode = "";
                        String ovo_mid = "";
                        String ovo_tid = "";
                        String ovo_secret = "";
                        String ovo_identifierRef = "";
                        int ovo_merchantId = 0;
                        int ovo_userRef = 0;
                        int batchNo = 0;


                        url_ovo = response.body().getUrl_ovo();
                        OVOConfiguration ovoConfig = response.body().getOvo();
                        // The ovo values are taken only when a secret is present; otherwise they
                        // stay "" and 0. getOvo must return an object for this check to run.
                        if (ovoConfig.getOvo_secret() != null ){
                             ovo_appId = ovoConfig.getOvo_appId();
                             ovo_merchantId = ovoConfig.getOvo_merchantId();
                             ovo_secret = ovoConfig.getOvo_secret();
                             ovo_mid = ovoConfig.getOvo_mid();
                             ovo_tid = ovoConfig.getOvo_tid();
                             ovo_storeCode = ovoConfig.getOvo_storeCode();
                             ovo_userRef = ovoConfig.getUser_reference();
                             ovo_identifierRef = ovoConfig.getIdentifier_reference();

                            batchNo = ovoConfig.getBatch_no();
                        }

                        EventInfo eventInfo = response.body().getEvents();
                        if (eventInfo != null) {
                            session.setKeyEvent(
                                    eventInfo.getEvent_id(),
                                    eventInfo.getEvent_name(),
                                    eventInfo.getAddress(),
                                    eventInfo.getCity(),
                                    eventInfo.getPayment_type(),
                                    eventInfo.getImage(),
                                    eventInfo.getStatusEvent(),
                                    eventInfo.getTransaction_type(),
                                    String.valueOf(eventInfo.getPrinterType()),
                                    eventInfo.getTenantManage());
                            merchant_name = eventInfo.getEvent_name();
                            payment_type = eventInfo.getPayment_type() == null ? "cash" : eventInfo.getPayment_type();
                            merchant_logo = eventInfo.getImage();
                            operationDay = eventInfo.getOperation_day();
                            if (storeInfo != null) {
                                receiptAddr = storeInfo.getStore_name();
                            }

                            // Only a "central" event replaces the PPN flag taken from the
                            // merchant.
                            if (eventInfo.getTransaction_type().equalsIgnoreCase("central")) {
                                isPPN = eventInfo.isPPN();
                            }
                        }

                        Calendar calendar = Calendar.getInstance();
                        // For example, operationDay "2;3;4" on a Sunday (DAY_OF_WEEK 1) does not
                        // contain "1", so store, event and merchant data are cleared and the login
                        // fails; a null or empty operationDay lets every day through.
                        if (operationDay != null && ((operationDay != null && !operationDay.equalsIgnoreCase("")) && !operationDay.contains("" + calendar.get(Calendar.DAY_OF_WEEK)))) {
                            session.clearStoreInfo();
                            session.clearKeyEvent();
                            session.clearOwnerMerchant();
                            onSaveStoreFailed("" + getString(R.string.notoperationaldays));
                        } else {
                            MerchantLimitInfo merchantLimitInfo = response.body().getMerchant_limit();

                            if (merchantLimitInfo != null){
                                session.setMerchantLimit(
                                        merchantLimitInfo.getLimit_sku(),
                                        merchantLimitInfo.getLimit_store(),
                                        merchantLimitInfo.getLimit_cashier(),
                                        merchantLimitInfo.getLimit_promo(),
                                        merchantLimitInfo.getLimit_event()
                                );
                            }

                            if (response.body().getIsChangePassword() == Constant.NEED_CHANGE) {
                                session.setKeyIsPasswordStd(true);
                            } else {
                                session.setKeyIsPasswordStd(false);
                            }

                            session.setNewKeyPassword(session.getKeyPassword());
                            session.setRegNum(regnum);

                            Intent i = new Intent(WizardStoreActivity.this, InitDataActivity.class);
                            // CLEAR_TASK together with NEW_TASK makes InitDataActivity the only
                            // activity left in the task.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("receiptAddr", receiptAddr);
                            i.putExtra("receiptCity", receiptCity);
                            i.putExtra("paymentType", payment_type);
                            i.putExtra("site_name", merchant_name);
                            i.putExtra("isPPN", isPPN);
                            i.putExtra("urlLogo", merchant_logo);
                            i.putExtra("zDay", response.body().getZDay());
                            i.putExtra("regnum", regnum);
                            i.putExtra("ovo_storeCode", ovo_storeCode);
                            i.putExtra("ovo_merchantId", ovo_merchantId);
                            i.putExtra("ovo_appId", ovo_appId);
                            i.putExtra("ovo_mid", ovo_mid);
                            i.putExtra("ovo_tid", ovo_tid);
                            i.putExtra("ovo_secret", ovo_secret);
                            i.putExtra("ovo_userRef", ovo_userRef);
                            i.putExtra("ovo_identifierRef", ovo_identifierRef);
                            i.putExtra("ovo_url", url_ovo);
                            i.putExtra("batchNo", batchNo);
                            startActivity(i);
                            finish();
                        }
                    } else {
                        dismissProgressDialog();
                        onSaveStoreFailed(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                dismissProgressDialog();
                onSaveStoreFailed("" + getString(R.string.internetconnection));
                t.printStackTrace();
            }
        });
    }

    /**
     * Shows the message only while the activity is not finishing, and always re-enables Next.
     */
    public void onSaveStoreFailed(String messages) {
        if (!isFinishing()) {
            Tools.alert(this, getString(R.string.notice), messages);
        }
        next.setEnabled(true);
    }

    public void deleteFailedStore() {
        // Opens its own Realm instance; Realm counts instances per thread, so closing this one
        // below leaves the activity's inherited instance open. Every NewStore with store_id 0, the
        // rows not yet given a server id, is deleted.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<NewStore> results = realm.where(NewStore.class).equalTo("store_id", 0).findAll();

        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();

        if (realm != null) {
            if (!realm.isClosed()) realm.close();
        }
    }

    /**
     * Checks every field in one pass, marks each failing view with setError, and shows a single
     * summary alert when any check fails; when statusChoose is neither empty nor the active text
     * it returns true without checking.
     */
    public boolean validate() {
        boolean valid = true;
        if (statusChoose.equalsIgnoreCase(getString(R.string.active)) || statusChoose.equalsIgnoreCase("")) {
            String storeName = editStoreName.getText().toString().trim();
            String phone = editPhone.getText().toString().trim();
            String address = editAddress.getText().toString().trim();

            if (storeName.isEmpty()) {
                editStoreName.setError(getString(R.string.errorstorename));
                valid = false;
            } else {
                // The name check runs first, so resetting valid here cannot hide an earlier
                // failure.
                valid = true;
                editStoreName.setError(null);
            }

            if (event_id == 0) {
                // This compares nameCity with the placeholder text, while the later check compares
                // the label shown in cityTitle.
                if (nameCity.equalsIgnoreCase(getString(R.string.selectcity))) {
                    tvKota.setError(getString(R.string.errorcity));
                    valid = false;
                }
            }

            // Accepts 5 to 15 letters, digits or underscores. For example "08123" passes, "0812"
            // fails as too short and "+62812" fails because "+" is not a word character.
            Pattern pattern = Pattern.compile("^\\w{5,15}$");
            if (phone.isEmpty()) {
                editPhone.setError(getString(R.string.errorphone));
                valid = false;
            } else {
                if (pattern.matcher(phone).matches()) {
                    editPhone.setError(null);
                } else {
                    editPhone.setError(getString(R.string.errorphone3));
                    valid = false;
                }
            }

            if (address.isEmpty() && editAddress.getVisibility() == View.VISIBLE) {
                editAddress.setError(getString(R.string.erroralamat));
                valid = false;
            } else {
                editAddress.setError(null);
            }

            // Change Spv
            if (spvName.getText().toString().equalsIgnoreCase(getString(R.string.selectspv)) && store_id == 0) {
                txtSupervisor.setError(getString(R.string.notif_add_store));
                valid = false;
            } else {
                txtSupervisor.setError(null);
            }


            // Operating days are required only without an event and when the all-days box is
            // unchecked.
            if ((chkAll.isChecked() == false) && (selectedDay.size() < 1) && event_id == 0) {
                tvOperationDays.setError(getString(R.string.notif_add_store));
                valid = false;
            } else {
                tvOperationDays.setError(null);
            }

            if (event_id == 0){
                if (cityTitle.getText().toString().equalsIgnoreCase(getString(R.string.selectcity))) {
                    tvKota.setError(getString(R.string.notif_add_store));
                    valid = false;
                } else {
                    tvKota.setError(null);
                }
            }



            if (!valid) {
                Tools.alert(this, getString(R.string.notice), getString(R.string.notif_add_store));
            }
        }
        return valid;
    }

    /**
     * Same checks and messages as validate except the operating-day rule, so Next can leave the
     * first page before days are chosen.
     */
    public boolean validateFirstPage() {
        boolean valid = true;
        if (statusChoose.equalsIgnoreCase(getString(R.string.active)) || statusChoose.equalsIgnoreCase("")) {
            String storeName = editStoreName.getText().toString().trim();
            String phone = editPhone.getText().toString().trim();
            String address = editAddress.getText().toString().trim();

            if (storeName.isEmpty()) {
                editStoreName.setError(getString(R.string.errorstorename));
                valid = false;
            } else {
                valid = true;
                editStoreName.setError(null);
            }

            if (event_id == 0) {
                if (nameCity.equalsIgnoreCase(getString(R.string.selectcity))) {
                    tvKota.setError(getString(R.string.errorcity));
                    valid = false;
                }
            }

            Pattern pattern = Pattern.compile("^\\w{5,15}$");
            if (phone.isEmpty()) {
                editPhone.setError(getString(R.string.errorphone));
                valid = false;
            } else {
                if (pattern.matcher(phone).matches()) {
                    editPhone.setError(null);
                } else {
                    editPhone.setError(getString(R.string.errorphone3));
                    valid = false;
                }
            }

            if (address.isEmpty() && editAddress.getVisibility() == View.VISIBLE) {
                editAddress.setError(getString(R.string.erroralamat));
                valid = false;
            } else {
                editAddress.setError(null);
            }

            // Change Spv
            if (spvName.getText().toString().equalsIgnoreCase(getString(R.string.selectspv)) && store_id == 0) {
                txtSupervisor.setError(getString(R.string.notif_add_store));
                valid = false;
            } else {
                txtSupervisor.setError(null);
            }


            if (event_id == 0) {
                if (cityTitle.getText().toString().equalsIgnoreCase(getString(R.string.selectcity))) {
                    tvKota.setError(getString(R.string.notif_add_store));
                    valid = false;
                } else {
                    tvKota.setError(null);
                }
            }

            if (!valid) {
                Tools.alert(this, getString(R.string.notice), getString(R.string.notif_add_store));
            }
        }
        return valid;
    }

    @Override
    public void onBackPressed() {
        // Unlike the toolbar arrow, the system back key closes the wizard from either page and
        // always clears the wizard status.
        super.onBackPressed();
        session.setKeyWizardStatus("");
        finish();
    }
}
