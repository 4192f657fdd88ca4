/*
 * Shows a store read from the local Realm database and lets the user edit it over a two-page form,
 * create one, delete it or activate it, then sends the change to the server and mirrors the
 * outcome locally. onCreate chooses the mode from the launch extras and wires every control. The
 * Next and Save handlers write the form into a NewStore inside a Realm transaction, with store_id
 * 0 marking a store the server has not numbered yet, and then call submitStore. On success
 * submitStore calls SubmitCashier for the chosen cashier ids. When the signed-in user owns the
 * store, the flow can continue to checkLoginStatus and doLogin, which rebuild the session.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.angads25.toggle.LabeledSwitch;
import com.github.angads25.toggle.interfaces.OnToggledListener;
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
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.UniversalAlertDialog.onResponse;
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
import id.co.torretro.metapos.realm.StoreHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.CashierResponse;
import id.co.torretro.metapos.rest.ChangeDeviceResponse;
import id.co.torretro.metapos.rest.LoginResponse;
import id.co.torretro.metapos.rest.ManageCashierResponse;
import id.co.torretro.metapos.rest.ManagePromoResponse;
import id.co.torretro.metapos.rest.ManageStoreResponse;
import id.co.torretro.metapos.rest.UpdateStatusResponse;
import id.zelory.compressor.Compressor;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Uses realm, session, progressDialog and dismissProgressDialog inherited from BaseActivity. Every
 * Realm read and transaction here runs on the main thread, including those inside Retrofit
 * callbacks, which Retrofit delivers on the main thread on Android. City, owner and cashier picks
 * arrive either through onActivityResult (tablet activities) or through the public setDataCity,
 * setDataSpv, setDataCshr, setDataArray and removeDataArray methods, which update the same shared
 * fields.
 */
public class StoreDetailActivityNew extends BaseActivity{

    @BindView(R.id.bottom) RelativeLayout bottomNext;
    @BindView(R.id.editBox) LinearLayout editBox;
    @BindView(R.id.btnDelete) Button btnDelete;
    @BindView(R.id.next) RelativeLayout btnNext;
    @BindView(R.id.btnSave) Button btnSave;
    @BindView(R.id.editStoreName) EditText editStoreName;
    @BindView(R.id.editAddress) EditText editAddress;
    @BindView(R.id.editPhone) EditText editPhone;
    @BindView(R.id.editOmset) EditText editOmset;
    @BindView(R.id.editJenisUsaha) EditText editJenisUsaha;
    @BindView(R.id.showBox) LinearLayout showBox;
    @BindView(R.id.showStoreName) TextView showStoreName;
    @BindView(R.id.showStoreSupervisor) TextView showStoreSupervisor;
    @BindView(R.id.showStoreCity) TextView showStoreCity;
    @BindView(R.id.showStoreCashier) TextView showStoreCashier;
    @BindView(R.id.showStoreOperationDay) TextView showStoreOperationDay;
    @BindView(R.id.tvOperationDays) TextView tvOperationDays;
    @BindView(R.id.btnViewCashier) Button btnView;
    @BindView(R.id.chkAllDays) CheckBox chkAll;
    @BindView(R.id.chkSun) CheckBox chkSun;
    @BindView(R.id.chkMon) CheckBox chkMon;
    @BindView(R.id.chkTue) CheckBox chkTue;
    @BindView(R.id.chkWed) CheckBox chkWed;
    @BindView(R.id.chkThu) CheckBox chkThu;
    @BindView(R.id.chkFri) CheckBox chkFri;
    @BindView(R.id.chkSat) CheckBox chkSat;
    @BindView(R.id.tvPaymentList) TextView tvPaymentList;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.swDeactivate) LabeledSwitch swDeactivate;
    @BindView(R.id.lsActivatingStore) LabeledSwitch lsActivatingStore;
    @BindView(R.id.llActiveSwitch) LinearLayout llActiveSwitch;
    @BindView(R.id.btnHapus) LinearLayout btnHapus;
    @BindView(R.id.btnEdit) LinearLayout btnEdit;
    @BindView(R.id.pageSatu) LinearLayout pageSatu;
    @BindView(R.id.pageDua) LinearLayout pageDua;
    @BindView(R.id.llKota) LinearLayout llKota;
    @BindView(R.id.tvKota) TextView tvKota;
    @BindView(R.id.spvName) TextView spvName;
    @BindView(R.id.spvBox) LinearLayout spvBox;
    @BindView(R.id.cityBox) LinearLayout cityBox;
    @BindView(R.id.currentSPV) TextView currentSPV;
    @BindView(R.id.cityTitle) TextView cityTitle;
    @BindView(R.id.cshrName) TextView cshrName;
    @BindView(R.id.showimgItem) ImageView showimgItem;
    @BindView(R.id.groupPayment) FlexboxLayout groupPayment;

    //Payment Type
    @BindView(R.id.rvPaymentDynamic) RecyclerView rvDP;
    /**
     * img_str holds either the image URL read from the stored record or, after a crop, the new
     * picture as unwrapped Base64 PNG text. ext becomes ".png" only once a new picture is encoded
     * and is otherwise empty. messageLogout is the text passed to Tools.forceLogout when ownership
     * moves to the signed-in user.
     */
    String img_str = "", ext= "", messageLogout = "";
    /**
     * Camera output file, set by createImageFile before the capture intent is sent; the crop
     * source after a capture is built from mCurrentPath rather than from this field.
     */
    File photoFile;
    @BindView(R.id.llOperasional) LinearLayout llOperasional;
    @BindView(R.id.llPaymentType) LinearLayout llPaymentType;

    /**
     * Source image handed to doCrop: the Uri returned by the gallery pick, or a file Uri built
     * from mCurrentPath after a camera capture.
     */
    private Uri mImageCaptureUri;
    @BindView(R.id.imgItem) ImageView imgItem;
    String imageFileName;
    /**
     * Absolute path of the file the camera writes to. onActivityResult builds the crop source from
     * it and compares it against the newest gallery entry, so that this file is never treated as
     * an extra image to delete.
     */
    String mCurrentPath;

    /**
     * Retrofit service created in onCreate. Every request below goes through it except getCashier,
     * which creates its own service from the same client.
     */
    ApiService api;
    /**
     * Holds the day tags "1" (Sunday) to "7" (Saturday) of the ticked day boxes. changeListener
     * keeps this list free of duplicates and in the order the boxes were ticked. The save handlers
     * join it with ";" unless chkAll is ticked.
     */
    protected ArrayList<String> selectedDay = new ArrayList<>();
    // payment
    boolean ovoSelected = false, nobuSelected = false, mobeySelected = false;
    @BindView(R.id.tvLabel) TextView tvLabel;
    @BindView(R.id.editCurrentSpv) EditText editCurrentSpv;

    //chk
    @BindView(R.id.chkCash) LinearLayout chkCash;
    @BindView(R.id.paymentCash) LinearLayout paymentCash;
    @BindView(R.id.chkOvo) LinearLayout chkOvo;
    @BindView(R.id.paymentOvo) LinearLayout paymentOvo;
    @BindView(R.id.paymentNobu) LinearLayout paymentNobu;
    @BindView(R.id.chkMobey) LinearLayout
            chkMobey;
    /**
     * 0/1 flags flipped by the chkOvo and chkMobey click handlers; 1 means the box currently shows
     * the tinted background.
     */
    int paymentovo = 0, paymentmobey = 0;
    /**
     * Request code that onActivityResult treats as a crop result carrying either a "data" bitmap
     * extra or an image Uri.
     */
    private static final int CROP_FROM_CAMERA = 3;
    /**
     * HTTP status that doLogin requires before it reads the login body.
     */
    public final int RESPONSE_OK = 200;

    /**
     * Request code for the gallery picker started by selectImage; the result goes on to doCrop.
     */
    protected static final int SELECT_FILE = 2;

    /**
     * hari gathers the display text of the operating days in setDisplayNonEvent and is only
     * appended to, never reset. regnum is read from the session in onCreate and sent with both
     * login requests.
     */
    String hari = "", regnum = "";
    /**
     * Form state: 0 is the read-only view, 1 the first edit page and 2 the second. The Next button
     * and the toolbar back arrow move between them, and going back from 0 or 1 closes the screen.
     */
    int pages = 0;
    /**
     * Compared with the localized "active" text in validate and in both save handlers. An empty
     * value counts as active. Any other value skips field validation and turns the save into the
     * delete confirmation.
     */
    String statusChoose = "";
    @BindView(R.id.labelStoreName) TextView labelStoreName;
    @BindView(R.id.labelAddress) TextView labelAddress;
    @BindView(R.id.labelPhone) TextView labelPhone;
    @BindView(R.id.labelOmset) TextView labelOmset;
    @BindView(R.id.labelJenisUsaha) TextView labelJenisUsaha;
    @BindView(R.id.labelEventName) TextView labelEventName;
    @BindView(R.id.showlabelEventName) TextView showlabelEventName;
    @BindView(R.id.llEvent) LinearLayout llEvent;
    @BindView(R.id.showEventName) TextView showEventName;
    @BindView(R.id.editEventName) EditText editEventName;
    @BindView(R.id.labelCurrentSpv) TextView labelCurrentSpv;
    @BindView(R.id.txtSupervisor) TextView txtSupervisor;
    /**
     * nameCity and idCity hold the picked city, and nameSpv and idSpv the picked owner. idSpv
     * stays 0 until an owner is picked; while it is 0 the save handlers keep the record's current
     * owner, and submitStore sends 0 as the owner-change flag on update.
     */
    String nameCity = "", idCity = "", nameSpv = "";
    int idSpv = 0;
    /**
     * nameCshr is the comma-joined cashier names shown in cshrName; idCshr is the ids, each
     * followed by ";". setTextCategory rebuilds both from the selection lists.
     */
    String nameCshr = "", idCshr = "";
    /**
     * Cashier names from getCashier, indexed like the server's list, with null at every position
     * whose cashier belongs to another store.
     */
    String[] cashier;
    /**
     * Read from the isTablet boolean resource. On tablets city, owner and cashier picks open full
     * activities and the payment grid has 3 columns. On phones they open as bottom sheets and the
     * grid has 2 columns.
     */
    private boolean tabletSize = false;
    /**
     * Non-zero only for a store tied to an event. It is set from the event_id extra and saved with
     * the record. While it is 0, validate also requires operating days and a city.
     */
    int event_id = 0;

    /**
     * role_login is the session role as a number. role is passed to the cashier picker as
     * roleForCashier: ROLE_SPV_TENANT when the signed-in user is ROLE_OWNER_MERCHANT, otherwise
     * ROLE_CSHR_TENANT.
     */
    int role_login = 0, role = 0;

    private StoreHelper storeHelper;
    RealmHelper realmHelper;

    @BindView(R.id.nonAktif) TextView nonAktif;
    @BindView(R.id.cshrBox) LinearLayout cshrBox;
    @BindView(R.id.txtCashierName) TextView txtCashierName;
    /**
     * Selected cashier names (arrayList) and their ids (arrayListIdCatBis), which are meant to
     * stay index-aligned. getCashier and setDataArray append to both, removeDataArray removes from
     * both, and SubmitCashier sends the ids.
     */
    ArrayList<String> arrayList;
    ArrayList<String> arrayListIdCatBis;
    /**
     * spv is a working reference to an owner record, looked up by id during load and again after
     * submitting. store is one of three things: the managed NewStore for store_id, an unmanaged
     * NewStore before a new store's first save, or the id-0 placeholder after that save.
     */
    NewOwnerStore spv;
    NewStore store;
    EmployeeHelper helper;
    @BindView(R.id.txtovo) TextView txtovo;
    @BindView(R.id.txtmobey) TextView txtmobey;
    @BindView(R.id.txtcash) TextView txtcash;
    @BindView(R.id.paymentMobey) LinearLayout paymentMobey;

    /**
     * Ids of the payment methods chosen for the store, kept as strings. setPaymentMethodRV
     * preloads them from the record's payment_type, card taps add and remove them, and the save
     * handlers join them with ";" into payment_type.
     */
    ArrayList<String> arrayListPaymentId = new ArrayList<>();
    /**
     * Promo records whose tenant_id matches a deleted store. Kept in a field so the promo delete
     * callbacks can remove them from Realm after the server confirms.
     */
    RealmResults<Promo> promo;
    /**
     * store_id 0 means a store not yet known to the server. old_user_owner is the owner id the
     * record had when loaded; after saving it is compared with the new owner to detect a change of
     * owner.
     */
    int store_id = 0, user_owner = 0, old_user_owner = 0;
    /**
     * DATA path of the newest MediaStore image just before the camera opens. After the capture it
     * tells whether the gallery gained a new entry.
     */
    String capturePath = "";

    @BindView(R.id.showStorePayment) TextView showStorePayment;

    Unbinder unbinder;

    /**
     * True when the launch extras report an expired subscription. The activation switch is then
     * shown, and the edit button only shows a notice.
     */
    boolean isExpiredSubs = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store_detail_new);
        ButterKnife.bind(this);


        // Day titles indexed by day tag minus one, so tag "1" maps to the first entry (the Sunday
        // string) and "7" to the last. setDisplayNonEvent relies on this order.
        hari_title = new String[] {
                getResources().getString(R.string.content_store_detail_cbsun),
                getResources().getString(R.string.content_store_detail_cbmon),
                getResources().getString(R.string.content_store_detail_cbtue),
                getResources().getString(R.string.content_store_detail_cbwed),
                getResources().getString(R.string.content_store_detail_cbthur),
                getResources().getString(R.string.content_store_detail_cbfri),
                getResources().getString(R.string.content_store_detail_cbsat)
        };

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.newstore));

        toolbar.setNavigationIcon(R.drawable.back_path);
        tabletSize = getResources().getBoolean(R.bool.isTablet);

        // The screen opens in read-only mode with pages at 0; edit mode is only entered through
        // btnEdit.
        showBox.setVisibility(View.VISIBLE);
        editBox.setVisibility(View.GONE);

        // containsKey is called on this bundle before any null check, so the launching intent must
        // carry extras.
        final Bundle bundle = getIntent().getExtras();

        // StoreHelper shares the inherited Realm and is used to count the active stores.
        // RealmHelper supplies the FEATURE_3 and FEATURE_4 limits, which are checked by the
        // activation switch and sent with the store and cashier requests.
        storeHelper = new StoreHelper(realm);
        realmHelper = new RealmHelper(this);

        if(bundle.containsKey("isExpiredSubs")) {
            isExpiredSubs = bundle.getBoolean("isExpiredSubs");
        }

        if(isExpiredSubs) {
            llActiveSwitch.setVisibility(View.VISIBLE);
        }

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an expired subscription, editing is blocked. A timed notice is shown with
                // empty callbacks, so the screen stays in view mode.
                if(isExpiredSubs) {
                    String message = getString(R.string.reactive_store);
                    int type = Constant.DURATION_TYPE;
                    onResponse interfRes = new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onTimeUp() {}

                        @Override
                        public void onNoClick(Dialog dialog) {}

                        @Override
                        public void onYesClick(Dialog dialog) {}
                    };

                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                            R.drawable.ic_alert_new,
                            type,
                            StoreDetailActivityNew.this,
                            interfRes);
                    dialog.showDialog();
                } else {
                    // Switches to edit page one and refreshes the cashier label from the current
                    // selection lists, which getCashier may already have filled.
                    pages = 1;
                    showBox.setVisibility(View.GONE);
                    editBox.setVisibility(View.VISIBLE);
                    pageSatu.setVisibility(View.VISIBLE);
                    pageDua.setVisibility(View.GONE);
                    bottomNext.setVisibility(View.VISIBLE);

                    getSupportActionBar().setTitle(getString(R.string.edit_profile)+" "+getString(R.string.store));
                    setTextCategory();
                }

            }
        });

        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(StoreDetailActivityNew.this);
                // Re-reads the record by store_id so the confirmation shows the current name. When
                // no record exists, the tap does nothing.
                store = realm.where(NewStore.class).equalTo("store_id", store_id).findFirst();

                if (store != null && store.isValid()) {
                    final String message = getString(R.string.noticedelete) + store.getStore_name() + " ?" ;
                    final int type = Constant.YESNO_TYPE;

                    onResponse interfRes = new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {
                            dialog.dismiss();
                            // isValid is checked again when the tap arrives, because the managed
                            // record can be deleted from Realm while the dialog is open.
                            if (store != null && store.isValid()) {
                                submitStore(Constant.DELETE);
                            }
                        }

                        @Override
                        public void onNoClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                        @Override
                        public void onTimeUp() {

                        }
                    };

                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                            R.drawable.ic_delete_new,
                            type,
                            StoreDetailActivityNew.this,
                            interfRes);
                    dialog.showDialog();
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press only moves from page one to page two; validation and saving
                // happen on the second press.
                if (pages == 1) {
                    pages = 2;
                    pageSatu.setVisibility(View.GONE);
                    pageDua.setVisibility(View.VISIBLE);

                } else if (pages == 2) {

                    Tools.dismissKeyboard(StoreDetailActivityNew.this);
                    boolean status = false;

                    if (!validate()) {
                        status = false;
                    } else {
                        // An empty statusChoose counts as active, so the form is saved. Any other
                        // status leads to the delete confirmation below instead of a save.
                        if (statusChoose.equalsIgnoreCase(getString(R.string.active)) || statusChoose.equalsIgnoreCase("")) {
                            status = true;
                        } else {
                            status = false;
                            Tools.dismissKeyboard(StoreDetailActivityNew.this);

                            if (store != null && store.isValid()) {
                                final String message = getString(R.string.noticedelete) + store.getStore_name() + " ?" ;
                                final int type = Constant.YESNO_TYPE;

                                onResponse interfRes = new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onYesClick(Dialog dialog) {
                                        dialog.dismiss();
                                        if (store != null && store.isValid()) {
                                            submitStore(Constant.DELETE);
                                        }
                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                    @Override
                                    public void onTimeUp() {

                                    }

                                };

                                UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                                        R.drawable.ic_delete_new,
                                        type,
                                        StoreDetailActivityNew.this,
                                        interfRes);
                                dialog.showDialog();
                            }
                        }

                        if(status) {
                            try {
                                // A record not yet in Realm is built unmanaged with id 0 and needs
                                // no transaction until it is copied in. A managed record may only
                                // be changed inside a transaction, so one is opened before the
                                // setters run.
                                if(!(store != null && store.isValid())) {
                                    store = new NewStore();
                                    store.setStore_id(0);
                                } else {
                                    realm.beginTransaction();
                                }

                                store.setStore_name(editStoreName.getText().toString().trim());
                                store.setCity(nameCity);
                                store.setPhone(editPhone.getText().toString().trim());
                                store.setAddress(editAddress.getText().toString().trim());

                                // When idSpv is 0, the record keeps its current owner id and name;
                                // a picked owner overwrites both. owner_store_id must hold a
                                // number afterwards, because submitStore parses it with
                                // Integer.valueOf.
                                if(idSpv != 0 || store == null) {
                                    store.setOwner_store_id(""+idSpv);
                                    store.setOwner_name(nameSpv);
                                }
                                // Business type and omset are written only while the event section
                                // is visible. The formatted amount passes through
                                // Tools.processMoney and then Double.valueOf; a value that fails
                                // to parse throws into the catch below, which cancels the
                                // transaction and skips the upload.
                                if(llEvent.getVisibility()==View.VISIBLE) {
                                    store.setBusinessType(editJenisUsaha.getText().toString());
                                    String mointlyTurnover = Tools.processMoney(editOmset.getText().toString());
                                    store.setOmset(Double.valueOf(mointlyTurnover));
                                }

                                store.setEvent_id(event_id);
                                store.setEvent_name(editEventName.getText().toString());

                                String operatinalDays = "";
                                // When chkAll is ticked, all seven tags are stored in fixed order.
                                // Otherwise the ticked tags are joined in tick order, so ticking
                                // Monday and then Sunday stores "2;1".
                                if (chkAll.isChecked()) {
                                    operatinalDays = "1;2;3;4;5;6;7";
                                } else {
                                    operatinalDays = TextUtils.join(";", selectedDay.toArray());
                                }

                                store.setOperation_day(operatinalDays);

                                String paymentMethod = "";
                                int positionArray = 0;
                                // Joins the ids with ";" and no trailing separator: ids 3 and 5
                                // give "3;5", a single id 3 gives "3", and an empty list gives an
                                // empty string.
                                for (String value : arrayListPaymentId){

                                    positionArray++;
                                    String paymentValue = value;

                                    if (positionArray < arrayListPaymentId.size()){
                                        paymentMethod += paymentValue + ";";
                                    } else {
                                        paymentMethod += paymentValue;
                                    }
                                }
                                store.setPayment_type(paymentMethod);

                                // For an existing store, the transaction opened above is still
                                // active here. When the owner is the signed-in user, the local
                                // Configuration record's payment type is set to the same string
                                // inside that transaction.
                                if(store_id != 0) { //update
                                    if(store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                                        Configuration config = realm.where(Configuration.class).findFirst();
                                        config.setPaymentType(store.getPayment_type());
                                    }
                                    realm.copyToRealmOrUpdate(store);
                                    realm.commitTransaction();
                                } else { //add new store, clear dummy store
                                    // A new unmanaged store arrives here with no open transaction,
                                    // because the branch above did not begin one. The check avoids
                                    // beginning a second transaction when a managed record with id
                                    // 0 was loaded.
                                    if(!realm.isInTransaction()) realm.beginTransaction();

                                    if(store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                                        Configuration config = realm.where(Configuration.class).findFirst();
                                        config.setPaymentType(store.getPayment_type());
                                    }
                                    // copyToRealmOrUpdate returns the managed copy, so store now
                                    // points at the id-0 placeholder. submitStore later renames it
                                    // to the server's id, or deleteFailedStore removes it.
                                    store = realm.copyToRealmOrUpdate(store);
                                    realm.commitTransaction();
                                }

                            } catch (Exception e) {
                                // Any exception from parsing or from Realm undoes the partial
                                // write and stops the upload, leaving the stored record as it was.
                                status = false;

                                if(realm.isInTransaction()) {
                                    realm.cancelTransaction();
                                }
                            }



                            // The local write succeeded; an existing store id sends UPDATE, id 0
                            // sends ADD.
                            if(status) {
                                if(store_id != 0) { //update
                                    submitStore(Constant.UPDATE);

                                } else { //add new store
                                    submitStore(Constant.ADD);
                                }
                            }
                        }
                    }
                }

            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the screen from view mode or page one. From page two it
                // steps back to page one without saving.
                if(pages == 1 || pages == 0) {
                    finish();
                } else if(pages == 2) {
                    pages = 1;
                    pageSatu.setVisibility(View.VISIBLE);
                    pageDua.setVisibility(View.GONE);
                }
            }
        });

        messageLogout = getString(R.string.reinitialize);
        api = ApiClient.getClient().create(ApiService.class);

        helper = new EmployeeHelper(realm);
        //permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Without storage permission the image picker stays disabled until
            // onRequestPermissionsResult sees the first permission of this request granted.
            // Request code 0 is the one that handler checks.
            imgItem.setEnabled(false);
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, 0);
        }

        imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });



        arrayList = new ArrayList<>();
        arrayListIdCatBis = new ArrayList<>();


        // Tags the day boxes and attaches their listeners before any stored days are ticked, so
        // ticking them during load fills selectedDay.
        setOperasional();
        // The storeId extra sets store_id for the cashier lookup below. The record itself is only
        // loaded further down, when the store_id extra is present, and that extra also sets
        // store_id.
        if(bundle.containsKey("storeId")) {
            store_id = bundle.getInt("storeId");
        }
        // Runs once here. Its callback appends to arrayList and arrayListIdCatBis, which the form
        // labels and SubmitCashier use.
        getCashier();

        cityBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On tablets the city list opens as an activity and answers through
                // onActivityResult with request code 59 and result code 91. On phones a bottom
                // sheet opens with setpage 1 instead of 2.
                if (tabletSize) { // on tablet
                    Intent intent = new Intent(StoreDetailActivityNew.this, WizardStoreCityActivity.class);
                    intent.putExtra("setpage", 2);
                    startActivityForResult(intent, 59);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } else { // on smartphone
                    BottomSheetCityFragment addBottomSheet = new BottomSheetCityFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("setpage", 1);
                    addBottomSheet.setArguments(bundle);
                    addBottomSheet.show(getSupportFragmentManager(), addBottomSheet.getTag());
                }
            }
        });

        spvBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Owner picker. On tablets it uses request code 49, and result codes 1 and 91 are
                // handled the same way. The bottom sheet receives the same five arguments in a
                // Bundle.
                if (tabletSize) { // on tablet
                    Intent intent = new Intent(StoreDetailActivityNew.this, WizardStoreEmpolyeeActivity.class);
                    intent.putExtra("mode", 1);
                    intent.putExtra("storeId", store_id);
                    intent.putExtra("role", Constant.ROLE_OWNER_MERCHANT);
                    intent.putExtra("getListEmployee", 1);
                    intent.putExtra("setpage", 1);
                    startActivityForResult(intent, 49);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mode", 1);
                    bundle.putInt("storeId", store_id);
                    bundle.putInt("role", Constant.ROLE_OWNER_MERCHANT);
                    bundle.putInt("getListEmployee", 1);
                    bundle.putInt("setpage", 1);
                    BottomSheetEmpolyeeFragment addBottomSheet = new BottomSheetEmpolyeeFragment();
                    addBottomSheet.setArguments(bundle);
                    addBottomSheet.show(getSupportFragmentManager(), addBottomSheet.getTag());
                }

            }
        });

        // Integer.parseInt throws if the session role is not a number.
        role_login = Integer.parseInt(session.getKeyNewUserRole());
        if (role_login == Constant.ROLE_OWNER_MERCHANT) {
            role = Constant.ROLE_SPV_TENANT;
        } else {
            role = Constant.ROLE_CSHR_TENANT;
        }

        cshrBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cashier picker. On tablets it uses request code 50, and result 1 returns new
                // name and id lists. Both layouts pass the current selections as dataArray and
                // dataId.
                if (tabletSize) { // tablet
                    Intent intent = new Intent(StoreDetailActivityNew.this, WizardStoreEmpolyeeActivity.class);
                    intent.putExtra("mode", 2);
                    intent.putExtra("storeId", store_id);
                    intent.putExtra("role", Constant.ROLE_OWNER_MERCHANT);
                    intent.putExtra("getListEmployee", 2);
                    intent.putExtra("roleForCashier", role);
                    intent.putExtra("setpage", 1);
                    intent.putExtra("forCashier", 1);
                    intent.putExtra("dataId", arrayListIdCatBis);
                    intent.putExtra("dataArray", arrayList);
                    startActivityForResult(intent, 50);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } else { // smartphone
                    Bundle bundle = new Bundle();
                    bundle.putInt("mode", 2);
                    bundle.putInt("storeId", store_id);
                    bundle.putInt("role", Constant.ROLE_OWNER_MERCHANT);
                    bundle.putInt("getListEmployee", 2);
                    bundle.putInt("roleForCashier", role);
                    bundle.putInt("setpage", 1);
                    bundle.putInt("forCashier", 1);
                    bundle.putStringArrayList("dataId", arrayListIdCatBis);
                    bundle.putStringArrayList("dataArray", arrayList);
                    BottomSheetEmpolyeeFragment addBottomSheet = new BottomSheetEmpolyeeFragment();
                    addBottomSheet.setArguments(bundle);
                    addBottomSheet.show(getSupportFragmentManager(), addBottomSheet.getTag());
                }

            }
        });

        // Cash is marked selected and its panel shown by default. regnum is read from the session
        // once and reused by checkLoginStatus and doLogin.
        chkCash.setSelected(true);
        paymentCash.setVisibility(View.VISIBLE);
        regnum = session.getData("regnum").toString();

        // Existing record: everything below reads from the record found for store_id. If no record
        // is found, the form keeps its empty layout values.
        if (bundle != null && bundle.containsKey("store_id")) {
            store_id = bundle.getInt("store_id");
            store = realm.where(NewStore.class).equalTo("store_id",store_id).findFirst();

            if(store != null && store.isLoaded()) {
                editStoreName.setText(store.getStore_name());
                showStoreName.setText(store.getStore_name());

                nameCity = store.getCity();
                showStoreCity.setText(store.getCity());
                editPhone.setText(store.getPhone());
                editAddress.setText(store.getAddress());

                // The placeholder texts set here (selectcity and selectspv) are what validate
                // compares against to detect a missing city or owner, so changing these strings
                // changes validation.
                if(nameCity != null && !nameCity.equals("")) {
                    cityTitle.setText(store.getCity());
                } else { //select city
                    cityTitle.setText(getString(R.string.selectcity));

                    idCity = "0";
                }

                if(store.getOwner_name() != null && !store.getOwner_name().equals("")) {
                    spvName.setText(store.getOwner_name());
                } else {
                    spvName.setText(getString(R.string.selectspv));
                    idSpv = 0;
                }

                // owner_store_id must parse as an int. If the owner record is found, its name
                // fills the read-only view, the edit field and the current-owner hint; otherwise
                // "-" is shown.
                spv = helper.getSupervisorById(Integer.parseInt(store.getOwner_store_id()));
                if(spv != null && spv.isValid()) {
                    showStoreSupervisor.setText(spv.getOwner_name());
                    editCurrentSpv.setText(spv.getOwner_name());
                    currentSPV.setText("* " + getString(R.string.content_store_detail_txtcurrspv) + ": " + store.getOwner_name());
                } else {
                    showStoreSupervisor.setText("-");
                    currentSPV.setText("* " + getString(R.string.content_store_detail_txtcurrspv) + ": -");
                }

                // Keeps the owner id as loaded, so submitStore and SubmitCashier can tell whether
                // the owner changed.
                old_user_owner = Integer.valueOf(store.getOwner_store_id());

                //image
                img_str = store.getImage();

                // Remote images load in two steps: first the placeholder, then, once that
                // succeeds, the URL, with the placeholder's drawable kept visible meanwhile. A
                // non-empty image without "http" leaves the view untouched; an empty one shows the
                // default icon.
                if (store.getImage() != null && !store.getImage().equals("")) {
                    if (store.getImage().contains("http")) {
                        Picasso.with(this).load(R.drawable.placeholder)
                                .placeholder(R.drawable.placeholder)
                                .into(imgItem, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        Picasso.with(StoreDetailActivityNew.this).load(img_str)
                                                .placeholder(imgItem.getDrawable())
                                                .into(imgItem);

                                    }

                                    @Override
                                    public void onError() {
                                    }
                                });
                    }
                } else {
                    imgItem.setImageResource(R.drawable.ic_img_default);
                }

                // The same two-step load for the read-only image view, with a circular fallback
                // icon.
                if (store.getImage() != null && !store.getImage().equals("")) {
                    if (store.getImage().contains("http")) {
                        Picasso.with(this).load(R.drawable.placeholder)
                                .placeholder(R.drawable.placeholder)
                                .into(showimgItem, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        Picasso.with(StoreDetailActivityNew.this).load(img_str)
                                                .placeholder(showimgItem.getDrawable())
                                                .into(showimgItem);

                                    }

                                    @Override
                                    public void onError() {
                                    }
                                });
                    }
                } else {
                    showimgItem.setImageResource(R.drawable.ic_noimage_circle);
                }

                // Compares the active store count with the FEATURE_3 limit. With limit 3 and 2
                // active stores, switching on asks for confirmation and then calls updateStatus.
                // With 3 active stores the check 3 < 3 fails, so the switch is forced off and the
                // subscription screen opens with the limit in its message.
                lsActivatingStore.setOnToggledListener(new OnToggledListener() {
                    @Override
                    public void onSwitched(LabeledSwitch labeledSwitch, boolean isOn) {
                        int totalStore = storeHelper.getAllStoreActive().size();
                        if(totalStore < realmHelper.getLimit(Constant.FEATURE_3)) {
                            if(lsActivatingStore.isOn()) {
                                // Colors are swapped while the dialog is open. Confirming calls
                                // updateStatus for a valid record; declining turns the switch off
                                // and restores the off colors.
                                lsActivatingStore.setColorOff(getResources().getColor(R.color.white));
                                lsActivatingStore.setColorOn(getResources().getColor(R.color.colorPrimary));

                                new UniversalAlertDialog(getString(R.string.activate) + " " + store.getStore_name(),
                                        R.drawable.ic_alert_new,
                                        Constant.YESNO_TYPE,
                                        StoreDetailActivityNew.this,
                                        new UniversalAlertDialog.onResponse() {
                                            @Override
                                            public void onYesClick(Dialog dialog) {

                                                if (store != null && store.isValid()) {
                                                    updateStatus(Constant.STATUS_STORE);
                                                }
                                                lsActivatingStore.setColorOff(getResources().getColor(R.color.colorPrimary));
                                                lsActivatingStore.setColorOn(getResources().getColor(R.color.white));

                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onNoClick(Dialog dialog) {
                                                lsActivatingStore.setOn(false);
                                                lsActivatingStore.setColorOff(getResources().getColor(R.color.swoff));
                                                lsActivatingStore.setColorOn(getResources().getColor(R.color.white));

                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onTimeUp() {

                                            }
                                        }).showDialog();

                            } else {
                                lsActivatingStore.setColorOff(getResources().getColor(R.color.colorPrimary));
                                lsActivatingStore.setColorOn(getResources().getColor(R.color.white));
                            }
                        } else {
                            if(lsActivatingStore.isOn()) {
                                lsActivatingStore.setOn(false);
                            }
                            lsActivatingStore.setColorOff(getResources().getColor(R.color.swoff));
                            lsActivatingStore.setColorOn(getResources().getColor(R.color.white));

                            Intent intent = new Intent(StoreDetailActivityNew.this, SubscribeTogoActivity.class);
                            intent.putExtra(Constant.MESSAGE_TEXT, String.format(getResources().getString(R.string.subs_text_store),
                                    String.valueOf(realmHelper.getLimit(Constant.FEATURE_3))));
                            intent.putExtra(Constant.SUBSTOGO, true);
                            intent.putExtra(Constant.IS_ADDON, true);
                            startActivity(intent);
                        }
                    }
                });

                //switch deactive store
                if(store.getStatus_store()==1) {
                    // Only records with status_store 1 get the deactivate switch. Turning it on
                    // asks for confirmation and sends DELETE through submitStore; declining turns
                    // it back off.
                    swDeactivate.setOn(false);
                    swDeactivate.setOnToggledListener(new OnToggledListener() {
                        @Override
                        public void onSwitched(LabeledSwitch labeledSwitch, boolean isOn) {
                            if(swDeactivate.isOn()) {
                                swDeactivate.setColorOff(getResources().getColor(R.color.white));
                                swDeactivate.setColorOn(getResources().getColor(R.color.colorPrimary));

                                new UniversalAlertDialog(getString(R.string.noticedelete) + store.getStore_name() + " ?",
                                        R.drawable.ic_delete_new,
                                        Constant.YESNO_TYPE,
                                        StoreDetailActivityNew.this,
                                        new UniversalAlertDialog.onResponse() {
                                            @Override
                                            public void onYesClick(Dialog dialog) {

                                                if (store != null && store.isValid()) {
                                                    submitStore(Constant.DELETE);
                                                }
                                                swDeactivate.setColorOff(getResources().getColor(R.color.colorPrimary));
                                                swDeactivate.setColorOn(getResources().getColor(R.color.white));

                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onNoClick(Dialog dialog) {
                                                swDeactivate.setOn(false);
                                                swDeactivate.setColorOff(getResources().getColor(R.color.swoff));
                                                swDeactivate.setColorOn(getResources().getColor(R.color.white));

                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onTimeUp() {

                                            }
                                        }).showDialog();

                            } else {
                                swDeactivate.setColorOff(getResources().getColor(R.color.colorPrimary));
                                swDeactivate.setColorOn(getResources().getColor(R.color.white));
                            }
                        }
                    });

                    // The cashier list button is hidden but keeps a handler that opens
                    // EmployeeActivity for this store's cashiers.
                    btnView.setVisibility(View.GONE);
                    btnView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(StoreDetailActivityNew.this, EmployeeActivity.class);
                            mIntent.putExtra("role", Constant.ROLE_CSHR_TENANT);
                            mIntent.putExtra("storeId", store_id);
                            startActivity(mIntent);
                        }
                    });
                }

                //for event
                if(bundle.containsKey("event_id")) {
                    // An event store (non-zero event_id) hides the city, address, payment and day
                    // sections and shows omset and business type read-only. event_id 0, or no
                    // event_id extra, falls back to the regular layout.
                    event_id = bundle.getInt("event_id");

                    if(event_id != 0) {
                        // Omset is formatted with the device locale's symbols, grouped by three
                        // and rounded to a whole number, so 1500000 shows as 1,500,000 where the
                        // grouping separator is a comma.
                        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
                        String pattern = "#,###,###";
                        DecimalFormat myFormatter1 = new DecimalFormat(pattern, otherSymbols);

                        llKota.setVisibility(View.GONE);
                        editAddress.setVisibility(View.GONE);
                        labelAddress.setVisibility(View.GONE);
                        editOmset.setText(myFormatter1.format(store.getOmset()));
                        editJenisUsaha.setText(store.getBusinessType());
                        editEventName.setText(store.getEvent_name());
                        showEventName.setText(store.getEvent_name());
                        editOmset.setEnabled(false);
                        editJenisUsaha.setEnabled(false);


                        llEvent.setVisibility(View.VISIBLE);
                        txtSupervisor.setText(getString(R.string.contper));
                        editCurrentSpv.setHint(getString(R.string.currcontper));

                        llPaymentType.setVisibility(View.GONE);
                        llOperasional.setVisibility(View.GONE);

                    } else {
                        // Fills the days and payment methods from the record and shows the
                        // regular, non-event sections.
                        setDisplayNonEvent();
                    }
                } else {
                    setDisplayNonEvent();
                }

                if(pages == 0) {
                    getSupportActionBar().setTitle(getString(R.string.ss_view_profile)+" "+getString(R.string.store));
                }
            }
        } else {
            // New store: the name defaults to the merchant name from the session, and the delete
            // button and current-owner label are hidden.
            editStoreName.setText(session.getKeyNewMerchantName());
            showStoreName.setText(session.getKeyNewMerchantName());
            labelCurrentSpv.setVisibility(View.GONE);

            btnDelete.setVisibility(View.GONE);
        }


        // Formats omset while the user types; the save handlers pass the text through
        // Tools.processMoney before parsing it.
        EditText mEditText = editOmset;
        mEditText.addTextChangedListener(new Util.NumberTextWatcher(mEditText, this));

        //for event
        if (bundle != null && bundle.containsKey("event_id") && bundle.containsKey("event_name")) {
            // Runs after the record is loaded, so without an event_name extra it hides llEvent
            // again. llEvent's visibility is what the save handlers check before writing business
            // type and omset.
            event_id = bundle.getInt("event_id");

            editEventName.setText(bundle.getString("event_name"));
            showEventName.setText(bundle.getString("event_name"));
        } else {
            llEvent.setVisibility(View.GONE);
            editEventName.setVisibility(View.GONE);
            showEventName.setVisibility(View.GONE);
            labelEventName.setVisibility(View.GONE);
            showlabelEventName.setVisibility(View.GONE);
        }

        // Join-event request: an event name with no store_id extra. The title changes, and the
        // city, address, day and payment sections are hidden, matching what validate skips for a
        // hidden address or a non-zero event_id.
        if (bundle != null && !bundle.containsKey("store_id") && bundle.containsKey("event_name")) {
            getSupportActionBar().setTitle(getString(R.string.requestjoinevent));
            editCurrentSpv.setHint(getString(R.string.currcontper));
            txtSupervisor.setText(getString(R.string.contper));
            llOperasional.setVisibility(View.GONE);
            llPaymentType.setVisibility(View.GONE);
            llKota.setVisibility(View.GONE);
            editAddress.setVisibility(View.GONE);
            labelAddress.setVisibility(View.GONE);
        }

        // Same save flow as page two of btnNext, with two differences. A record is reused when
        // isLoaded holds rather than isValid. Every payment id is followed by ";", so ids 3 and 5
        // give "3;5;"; String.split drops the trailing empty piece, so readers that split on ";"
        // see the same two ids.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Tools.dismissKeyboard(StoreDetailActivityNew.this);
                boolean status = false;
                if (!validate()) {
                    status = false;
                } else {
                    if (statusChoose.equalsIgnoreCase(getString(R.string.active)) || statusChoose.equalsIgnoreCase("")) {
                        status = true;
                    } else {
                        status = false;
                        Tools.dismissKeyboard(StoreDetailActivityNew.this);

                        if (store != null && store.isValid()) {
                            final String message = getString(R.string.noticedelete) + store.getStore_name() + " ?" ;
                            final int type = Constant.YESNO_TYPE;

                            onResponse interfRes = new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {
                                    dialog.dismiss();
                                    if (store != null && store.isValid()) {
                                        submitStore(Constant.DELETE);
                                    }
                                }

                                @Override
                                public void onNoClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onTimeUp() {

                                }
                            };

                            UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                                    R.drawable.ic_delete_new,
                                    type,
                                    StoreDetailActivityNew.this,
                                    interfRes);
                            dialog.showDialog();
                        }
                    }

                    if(status) {
                        try {
                            // As in the Next handler, an unmanaged new record needs no
                            // transaction, while a managed one is only edited after
                            // beginTransaction.
                            if(!(store != null && store.isLoaded())) {
                                store = new NewStore();
                                store.setStore_id(0);
                            } else {
                                realm.beginTransaction();
                            }

                            store.setStore_name(editStoreName.getText().toString().trim());
                            store.setCity(nameCity);
                            store.setPhone(editPhone.getText().toString().trim());
                            store.setAddress(editAddress.getText().toString().trim());

                            if(idSpv != 0 || store == null) {
                                store.setOwner_store_id(""+idSpv);
                                store.setOwner_name(nameSpv);
                            }
                            if(llEvent.getVisibility()==View.VISIBLE) {
                                store.setBusinessType(editJenisUsaha.getText().toString());
                                String mointlyTurnover = Tools.processMoney(editOmset.getText().toString());
                                store.setOmset(Double.valueOf(mointlyTurnover));
                            }

                            store.setEvent_id(event_id);
                            store.setEvent_name(editEventName.getText().toString());

                            String operatinalDays = "";
                            if (chkAll.isChecked()) {
                                operatinalDays = "1;2;3;4;5;6;7";
                            } else {
                                operatinalDays = TextUtils.join(";", selectedDay.toArray());
                            }

                            store.setOperation_day(operatinalDays);

                            String paymentMethod = "";
                            // Unlike the Next handler, a ";" follows every id, including the last
                            // one.
                            for (String value : arrayListPaymentId){
                                paymentMethod += value + ";";
                            }
                            store.setPayment_type(paymentMethod);

                            if(store_id != 0) { //update
                                if(store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                                    Configuration config = realm.where(Configuration.class).findFirst();
                                    config.setPaymentType(store.getPayment_type());
                                }
                                realm.copyToRealmOrUpdate(store);
                                realm.commitTransaction();
                            } else { //add new store, clear dummy store
                                // Opened here only when the branch above built an unmanaged
                                // record; the copy then becomes the id-0 placeholder that
                                // submitStore replaces on success.
                                if(!realm.isInTransaction()) realm.beginTransaction();

                                if(store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                                    Configuration config = realm.where(Configuration.class).findFirst();
                                    config.setPaymentType(store.getPayment_type());
                                }
                                store = realm.copyToRealmOrUpdate(store);
                                realm.commitTransaction();
                            }

                        } catch (Exception e) {
                            status = false;

                            if(realm.isInTransaction()) {
                                realm.cancelTransaction();
                            }
                        }
                        if(status) {
                            if(store_id != 0) { //update
                                submitStore(Constant.UPDATE);

                            } else { //add new store
                                submitStore(Constant.ADD);
                            }
                        }
                    }
                }
            }
        });

        // Same confirmation as btnHapus, but it uses the store field as it was loaded instead of
        // re-reading the record.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(StoreDetailActivityNew.this);

                if (store != null && store.isValid()) {
                    final String message = getString(R.string.noticedelete) + store.getStore_name() + " ?" ;
                    final int type = Constant.YESNO_TYPE;

                    onResponse interfRes = new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {
                            dialog.dismiss();
                            if (store != null && store.isValid()) {
                                submitStore(Constant.DELETE);
                            }
                        }

                        @Override
                        public void onNoClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onTimeUp() {

                        }
                    };

                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                            R.drawable.ic_delete_new,
                            type,
                            StoreDetailActivityNew.this,
                            interfRes);
                    dialog.showDialog();
                }
            }
        });

        // chkOvo and chkMobey toggle a highlight. Going from 0 to 1 sets the tinted background and
        // drops the elevation; going from 1 to 0 restores white and elevation 2. Elevation is only
        // set on API 21 and up, where View.setElevation exists.
        chkOvo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


        // Built last, so store has already been loaded and arrayListPaymentId can be seeded from
        // its payment_type.
        setPaymentMethodRV();

    }


    /*UPDATE STATUS*/
    private void updateStatus(final int mode) {
        // Sends a one-element JSON array with this store's id, so store 12 gives the text
        // [{"store_id":12}], together with mode, which the activation switch passes as
        // STATUS_STORE.
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject _json = new JSONObject();
            _json.put("store_id", store_id);
            jsonArray.put(_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String storeList = jsonArray.toString();

        // The inherited progress dialog is created once and reused by every request here, and it
        // is not shown while the activity is finishing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(StoreDetailActivityNew.this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));

        if(!isFinishing())
        progressDialog.show();

        api.updateStatus(
                session.getKeyNewUserCode(), session.getKeyNewUserToken(), mode, "", storeList).enqueue(new retrofit2.Callback<UpdateStatusResponse>() {
            @Override
            public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                dismissProgressDialog();
                // An "ok" result closes the screen after a toast; any other result only shows the
                // server message. A non-2xx reply shows nothing beyond dismissing the progress
                // dialog.
                if (response.isSuccessful()) {

                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        Toast.makeText(StoreDetailActivityNew.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(StoreDetailActivityNew.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                dismissProgressDialog();

                t.printStackTrace();

                // A network failure shows a timed notice whose callbacks are all empty.
                String message = getString(R.string.internetconnection);
                int type = Constant.DURATION_TYPE;

                onResponse interfRes = new onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {

                    }
                };

                UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                        R.drawable.ic_alert_new,
                        type,
                        StoreDetailActivityNew.this,
                        interfRes);
                dialog.showDialog();
            }
        });
    }

    /**
     * Builds one card per top-level payment method (parent_id 0, sorted by name) inside
     * groupPayment. It ticks the cards listed in the record's payment_type and adds their ids to
     * arrayListPaymentId, so store must be non-null. Card taps toggle the box, the colors and the
     * id list in the same way as setPaymentMethodRV.
     */
    private void getPaymentMethodList(){

        List<PaymentMethod> listPayment = realm.where(PaymentMethod.class)
                .equalTo("parent_id", 0)
                .sort("payment_name", Sort.ASCENDING).findAll();
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        // Margins given to setMargins are in pixels.
        params.setMargins(5, 5, 5, 5);

        for (PaymentMethod paymentMethod : listPayment) {
            View gen_view = LayoutInflater.from(this).inflate(R.layout.item_dynamic_payment_checkbox, null);

            final CheckBox rb = (CheckBox) gen_view.findViewById(R.id.cb_name);
            ImageView iv_image = (ImageView) gen_view.findViewById(R.id.iv_image);
            final TextView tv = (TextView) gen_view.findViewById(R.id.tv_payment);
            final CardView cv = (CardView) gen_view.findViewById(R.id.cv_payment);

            if(paymentMethod.getImage_url()!=null && !paymentMethod.getImage_url().equals("")){
                Picasso.with(this)
                        .load(paymentMethod.getImage_url())
                        .into(iv_image);
            } else {
                iv_image.setImageResource(R.drawable.ic_cashflow_tunai);
            }

            tv.setTextSize(16); //in sp
            // The tag holds the numeric id; the click handler turns it into the string that it
            // adds to or removes from arrayListPaymentId.
            rb.setTag(paymentMethod.getPayment_id());
            tv.setText(paymentMethod.getPayment_name());

            if(store.getPayment_type() != null) {
                String[] arrPayment = store.getPayment_type().split(";");

                for (String idPayment: arrPayment) {
                    // Ids are compared as text, so a stored "5" matches payment_id 5. Pieces from
                    // split are not trimmed, so " 5" would not match.
                    if (idPayment.equalsIgnoreCase(String.valueOf(paymentMethod.getPayment_id()))) {
                        rb.setChecked(true);
                        arrayListPaymentId.add(String.valueOf(paymentMethod.getPayment_id()));

                        cv.setCardBackgroundColor(
                                getResources().getColor(R.color.colorPrimary));

                        tv.setTextColor(
                                getResources().getColor(R.color.white));
                    }
                }
            }

            cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(rb.isChecked()){
                        rb.setChecked(false);

                        cv.setCardBackgroundColor(
                                getResources().getColor(R.color.white));
                        // ArrayList.remove(Object) drops only the first equal entry.
                        arrayListPaymentId.remove(rb.getTag().toString());

                        tv.setTextColor(
                                getResources().getColor(R.color.black));
                    } else {
                        rb.setChecked(true);

                        cv.setCardBackgroundColor(
                                getResources().getColor(R.color.colorPrimary));
                        arrayListPaymentId.add(rb.getTag().toString());

                        tv.setTextColor(
                                getResources().getColor(R.color.white));
                    }
                }
            });

            groupPayment.addView(gen_view, params);

        }
    }

    /*Payment Type*/
    private void setPaymentMethodRV(){
        // Same query as the flexbox version: top-level methods sorted by name. The loop seeds
        // arrayListPaymentId with the stored ids in that name order, not in the order they were
        // stored.
        List<PaymentMethod> arrPaymentMethod = realm.where(PaymentMethod.class)
                .equalTo("parent_id", 0)
                .sort("payment_name", Sort.ASCENDING).findAll();

        for (PaymentMethod payment : arrPaymentMethod){

            if(store != null && store.getPayment_type() != null) {
                String[] arrPayment = store.getPayment_type().split(";");

                for (String idPayment: arrPayment) {
                    if (idPayment.equalsIgnoreCase(String.valueOf(payment.getPayment_id()))) {
                        arrayListPaymentId.add(String.valueOf(payment.getPayment_id()));
                    }
                }
            }
        }

        // The adapter receives the raw payment_type string (null for a new store) and calls back
        // with the tapped item's views. The handler flips the checkbox, the card color and the
        // text color, and adds or removes the checkbox tag in arrayListPaymentId.
        DynamicPaymentCheckboxAdapter adapter = new DynamicPaymentCheckboxAdapter(StoreDetailActivityNew.this,
                arrPaymentMethod,
                store != null ? store.getPayment_type() : null,
                new DynamicPaymentCheckboxAdapter.onItemClickListener() {
            @Override
            public void onClick(View view, PaymentMethod payment, int pos, final TextView textView,
                                final CheckBox checkBox, final CardView cv) {

                if(checkBox.isChecked()){
                    checkBox.setChecked(false);

                    cv.setCardBackgroundColor(
                            getResources().getColor(R.color.white));
                    arrayListPaymentId.remove(checkBox.getTag().toString());

                    textView.setTextColor(
                            getResources().getColor(R.color.black));
                } else {
                    checkBox.setChecked(true);

                    cv.setCardBackgroundColor(
                            getResources().getColor(R.color.colorPrimary));
                    arrayListPaymentId.add(checkBox.getTag().toString());

                    textView.setTextColor(
                            getResources().getColor(R.color.white));
                }
            }
        });

        // The grid has 3 columns on tablets and 2 on phones.
        if(tabletSize) {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(StoreDetailActivityNew.this, 3);
            rvDP.setLayoutManager(layoutManager);
        } else {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(StoreDetailActivityNew.this, 2);
            rvDP.setLayoutManager(layoutManager);
        }

        rvDP.setAdapter(adapter);
        // The 50 ms delay lets the RecyclerView lay out first, after which a click is performed on
        // the view of position 0. If that position still has no view holder, nothing happens.
        rvDP.postDelayed(new Runnable() {

            @Override

            public void run() {

                if(rvDP.findViewHolderForAdapterPosition(0) != null) {
                    rvDP.findViewHolderForAdapterPosition(0).itemView.performClick();
                }

            }

        }, 50);
    }

    /**
     * Fills a spinner with the given city names, using the platform's simple spinner item layout.
     */
    public void setSpinnerAdapterKota(Spinner spin,List<String> kota) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(StoreDetailActivityNew.this, android.R.layout.simple_spinner_item, kota);
        spin.setAdapter(adapter);
    }

    /**
     * Selects the first exact, case-sensitive match. When no name matches, the spinner keeps its
     * current selection.
     */
    public void setSelection(Spinner spin, List<String> city, String selectedCity) {
        for(int i =0 ; i < city.size(); i++) {
            if(city.get(i).equals(selectedCity)){
                spin.setSelection(i);
                break;
            }
        }
    }

    /**
     * Shows a regular store's days and payment methods. store must be non-null, and every stored
     * day tag must be "1" to "7", because each tag indexes hari_title and locates the box with
     * that tag.
     */
    public void setDisplayNonEvent() {
        selectedDay.clear();
        if(store.getOperation_day() != null && !store.getOperation_day().equals("")) {
            String[] arrOperationDay = store.getOperation_day().split(";");

            for (int i = 0; i < arrOperationDay.length; i++) {
                selectedDay.add(arrOperationDay[i]);
            }

            if(selectedDay != null && selectedDay.size() > 0) {
                for (int x = 0; x < arrOperationDay.length; x++) {
                    // findViewWithTag finds the day box tagged in setOperasional. Ticking it fires
                    // changeListener, which removes and re-adds the same tag, so selectedDay keeps
                    // one entry per day.
                    CheckBox checkBox = (CheckBox) llOperasional.findViewWithTag(arrOperationDay[x]);
                    checkBox.setChecked(true);

                    // Maps a tag to its title by subtracting one: stored "2;4" yields
                    // hari_title[1] + ", " + hari_title[3].
                    hari += hari_title[Integer.parseInt(arrOperationDay[x]) - 1];
                    if (x != (arrOperationDay.length - 1)) {
                        hari += ", ";
                    }
                }
                showStoreOperationDay.setText(hari);
                // Seven stored days tick chkAll, whose listener ticks and disables every day box,
                // and the summary then shows the "all" text instead of the list.
                if (selectedDay.size() == 7) {
                    chkAll.setChecked(true);

                    showStoreOperationDay.setText(getString(R.string.all));
                }
            }
        }

        String listPaymentMethod = "";
        if(store.getPayment_type() != null && !store.getPayment_type().equalsIgnoreCase("")) {

            String[] arrPayment = store.getPayment_type().split(";");

            for (int x = 0; x < arrPayment.length; x++) {
                // Each stored id must parse as an int and exist in PaymentMethod, because the name
                // is read from the lookup result. The names are joined with ", ".
                PaymentMethod paymentMethod = realm.where(PaymentMethod.class)
                        .equalTo("payment_id", Integer.parseInt(arrPayment[x]))
                        .findFirst();

                if(x != arrPayment.length-1) {
                    listPaymentMethod += paymentMethod.getPayment_name() + ", ";
                } else {
                    listPaymentMethod += paymentMethod.getPayment_name();
                }
            }
        } else {
            listPaymentMethod = "No Payment Method";
        }

        tvPaymentList.setText(listPaymentMethod);

        // A payment_type containing "Cash" (case-sensitive) highlights the cash box. Inside that
        // check, "ovo" and "mobey", matched case-insensitively, highlight their boxes and show
        // their panels.
        if(store.getPayment_type() != null && store.getPayment_type().contains("Cash")) {
            chkCash.setBackgroundColor(Color.rgb(248, 230, 218));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                chkCash.setElevation(0);
            }

            Log.d("CekStore", String.valueOf(store.getPayment_type()));

            if (store.getPayment_type().toLowerCase().contains("ovo")) {
                Log.d("CekStore", "Masuk sini");
                chkOvo.setBackgroundColor(Color.rgb(248, 230, 218));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    chkOvo.setElevation(0);
                }

                paymentOvo.setVisibility(View.VISIBLE);
            }

            if (store.getPayment_type().toLowerCase().contains("mobey")) {
                Log.d("CekStore", "Masuk situ");
                chkMobey.setBackgroundColor(Color.rgb(248, 230, 218));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    chkMobey.setElevation(0);
                }

                paymentMobey.setVisibility(View.VISIBLE);
            }
        }

        // Always ends by showing the regular sections and hiding every event view.
        editAddress.setVisibility(View.VISIBLE);
        llKota.setVisibility(View.VISIBLE);
        llPaymentType.setVisibility(View.VISIBLE);
        llOperasional.setVisibility(View.VISIBLE);

        llEvent.setVisibility(View.GONE);
        editEventName.setVisibility(View.GONE);
        showEventName.setVisibility(View.GONE);
        labelEventName.setVisibility(View.GONE);
        showlabelEventName.setVisibility(View.GONE);

    }

    /**
     * Tags "1" to "7" run from Sunday to Saturday, the same numbering used in stored operation
     * days and by doLogin's Calendar.DAY_OF_WEEK check; "8" tags chkAll.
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
                // Ticking chkAll ticks and locks all seven boxes. Unticking it clears and unlocks
                // them, and each box's listener removes its tag, leaving selectedDay empty. A box
                // only fires its listener when its checked state actually changes.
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
     * Removing before adding keeps one entry per day, even if the same box reports checked twice,
     * and moves that tag to the end of the list.
     */
    private CompoundButton.OnCheckedChangeListener changeListener(final CheckBox _checkbox2) {
        return new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDay.remove(_checkbox2.getTag().toString());
                    selectedDay.add(_checkbox2.getTag().toString());
                } else {
                    selectedDay.remove(_checkbox2.getTag().toString());
                }
            }
        };
    }

    /**
     * Fills a spinner with the given owner names, using the platform's simple spinner item layout.
     */
    public void setSpinnerAdapterOwner(Spinner spin,List<String> owner) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(StoreDetailActivityNew.this, android.R.layout.simple_spinner_item, owner);
        spin.setAdapter(adapter);
    }

    /**
     * Sends ADD, UPDATE or DELETE for the store. Address, city, phone and name come from the form,
     * while business type, omset, payment type, days and owner id come from store, which must be
     * non-null with a numeric owner_store_id. The callback brings Realm in line with the server
     * and continues with SubmitCashier for ADD and UPDATE.
     */
    public void submitStore(final int mode) {
        // An unchanged image is still the URL read from the record, so on update it is sent as an
        // empty string. Only a freshly cropped picture, held as Base64, is uploaded.
        if(mode == Constant.UPDATE) {
            if (img_str.contains("http")) {
                img_str = "";
            }
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(StoreDetailActivityNew.this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));

        if(!isFinishing())
        progressDialog.show();

        Call<ManageStoreResponse> call;

        // The sixth value is 0 only when updating with no newly picked owner (idSpv 0); otherwise
        // it is 1, so ADD with idSpv 0 and UPDATE with idSpv 7 both send 1. The later flag is 1
        // for ADD and UPDATE and 0 for DELETE. Omset is cast to int, dropping any fraction.
        call = api.ManageStore(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewUserId(),
                mode, session.getKeyNewMerchantId(),
                (!(idSpv == 0 && mode == Constant.UPDATE)) ? 1 : 0,
                editAddress.getText().toString(), nameCity,
                editPhone.getText().toString(),
                editStoreName.getText().toString(),
                event_id, store.getBusinessType(), (int) store.getOmset(),
                store.getPayment_type(),
                store.getOperation_day(),
                Integer.valueOf(store.getOwner_store_id()), store_id,
                (mode == Constant.ADD || mode == Constant.UPDATE)?1:0,
                old_user_owner, img_str, ext, realmHelper.getLimit(Constant.FEATURE_3));

        if (call != null) {
            call.enqueue(new retrofit2.Callback<ManageStoreResponse>() {
                @Override
                public void onResponse(Call<ManageStoreResponse> call, final Response<ManageStoreResponse> response) {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        if (response.body().getResult().equalsIgnoreCase("ok")) {

                            if(mode == Constant.DELETE) {
                                String message;
                                int type;

                                // DELETE: the local record is removed inside a transaction that
                                // stays open while a delete request is queued for each of the
                                // store's promos. That transaction is committed after the loop.
                                if (store != null) {
                                    store_id = store.getStore_id();
                                    promo = realm.where(Promo.class).equalTo("tenant_id", store_id).findAll();

                                    realm.beginTransaction();
                                    store.deleteFromRealm();

                                    if (promo != null || promo.size() > 0){
                                        for (int i = 0; i < promo.size(); i++){
                                            Call<ManagePromoResponse> _call;

                                            // mode is DELETE in this branch, so the last argument
                                            // is always Constant.MD_DELETE as text.
                                            _call = api.DeletePromo(session.getKeyNewUserId(),
                                                    session.getKeyNewUserCode(),
                                                    session.getKeyNewUserToken(),
                                                    String.valueOf(mode),
                                                    String.valueOf(promo.get(i).getPromo_id()),
                                                    String.valueOf((mode==Constant.DELETE)? Constant.MD_DELETE :
                                                            (mode==Constant.DEACTIVATE)));

                                            // Each promo reply arrives after the store deletion
                                            // has been committed. The first ok reply removes all
                                            // of the store's promos locally, and the live result
                                            // set is empty for later replies. Every ok reply shows
                                            // its own success dialog, and each dialog finishes the
                                            // screen when it times out.
                                            if (_call != null)
                                                _call.enqueue(new retrofit2.Callback<ManagePromoResponse>() {
                                                    @Override
                                                    public void onResponse(Call<ManagePromoResponse> call, Response<ManagePromoResponse> response) {
                                                        dismissProgressDialog();
                                                        if (response.isSuccessful()) {
                                                            if (response.body().getResult().equalsIgnoreCase("ok")) {

                                                                if (mode == Constant.DELETE && promo != null && promo.isValid()) {
                                                                    realm.beginTransaction();
                                                                    promo.deleteAllFromRealm();

                                                                    realm.commitTransaction();
                                                                }


                                                                String message = getString(R.string.data_delete);
                                                                int type = Constant.DURATION_TYPE;
                                                                onResponse interfRes = new UniversalAlertDialog.onResponse() {
                                                                    @Override
                                                                    public void onTimeUp() {
                                                                        StoreDetailActivityNew.this.setResult(Activity.RESULT_OK);
                                                                        finish();
                                                                    }

                                                                    @Override
                                                                    public void onNoClick(Dialog dialog) {

                                                                    }

                                                                    @Override
                                                                    public void onYesClick(Dialog dialog) {

                                                                    }
                                                                };

                                                                UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                                                                        R.drawable.ic_succes_withbg_new,
                                                                        type,
                                                                        StoreDetailActivityNew.this,
                                                                        interfRes);
                                                                dialog.showDialog();

                                                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                                                // An "lg" result hands over to
                                                                // CoreApplication.closeDay instead of showing a
                                                                // message; the store, cashier and cashier-list
                                                                // replies handle it the same way.
                                                                CoreApplication.getInstance().closeDay("history list");
                                                            } else {
                                                                String message = response.body().getMessage();
                                                                int type = Constant.DURATION_TYPE;
                                                                onResponse interfRes = new UniversalAlertDialog.onResponse() {
                                                                    @Override
                                                                    public void onNoClick(Dialog dialog) {

                                                                    }

                                                                    @Override
                                                                    public void onTimeUp() {

                                                                    }

                                                                    @Override
                                                                    public void onYesClick(Dialog dialog) {

                                                                    }
                                                                };

                                                                UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                                                                        R.drawable.ic_alert_new,
                                                                        type,
                                                                        StoreDetailActivityNew.this,
                                                                        interfRes);
                                                                dialog.showDialog();

                                                            }
                                                        } else {
                                                            String message = response.body().getMessage();
                                                            int type = Constant.DURATION_TYPE;
                                                            onResponse interfRes = new UniversalAlertDialog.onResponse() {
                                                                @Override
                                                                public void onNoClick(Dialog dialog) {

                                                                }

                                                                @Override
                                                                public void onTimeUp() {

                                                                }

                                                                @Override
                                                                public void onYesClick(Dialog dialog) {

                                                                }
                                                            };

                                                            UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                                                                    R.drawable.ic_alert_new,
                                                                    type,
                                                                    StoreDetailActivityNew.this,
                                                                    interfRes);
                                                            dialog.showDialog();

                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<ManagePromoResponse> call, Throwable t) {

                                                    }
                                                });
                                        }

                                    }
                                    realm.commitTransaction();
                                }
                                // The previous owner record is detached from the store (store id
                                // 0, has_store 0, empty name) in its own transaction.
                                spv = helper.getSupervisorById(old_user_owner);

                                if(spv != null && spv.isValid()) {
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            spv.setStore_id(0);
                                            spv.setHas_store(0);
                                            spv.setStore_name("");
                                        }
                                    });

                                }

                                // If the deleted store belonged to the signed-in user, the session
                                // is rebuilt through checkLoginStatus instead of closing with a
                                // success dialog.
                                if(old_user_owner == Integer.valueOf(session.getKeyNewUserId())) {
                                    checkLoginStatus();
                                } else {
                                    message = getString(R.string.data_delete);
                                    type = Constant.DURATION_TYPE;
                                    onResponse interfRes = new UniversalAlertDialog.onResponse() {
                                        @Override
                                        public void onTimeUp() {

                                            StoreDetailActivityNew.this.setResult(Activity.RESULT_OK);
                                            finish();
                                        }

                                        @Override
                                        public void onNoClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onYesClick(Dialog dialog) {

                                        }
                                    };

                                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                                            R.drawable.ic_succes_withbg_new,
                                            type,
                                            StoreDetailActivityNew.this,
                                            interfRes);
                                    dialog.showDialog();
                                }

                            } else if (mode == Constant.ADD){
                                // ADD: when the signed-in user owns the new store, only the
                                // force-logout key is reset and the id-0 placeholder is left as it
                                // is. SubmitCashier's completion then goes through
                                // checkLoginStatus.
                                if(store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                                    session.setKeyForceLogout(Constant.NO_FORCE);
                                } else {
                                    // Otherwise the id-0 placeholder is replaced in one
                                    // transaction. An unmanaged copy gets the server's id (plus
                                    // status 2 and "wait approval" for an event store) and is
                                    // saved as a new record. The owner picked as idSpv, which must
                                    // exist locally, is linked to it. Finally the placeholder is
                                    // deleted.
                                    store = realm.where(NewStore.class).equalTo("store_id", 0).findFirst();

                                    if (store != null && store.isValid()) {
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                NewStore s = realm.copyFromRealm(store);
                                                s.setStore_id(response.body().getStore_id());
                                                if(event_id != 0) {
                                                    s.setStatus_store(2);
                                                    s.setStatus_store_value("wait approval");
                                                }
                                                final NewStore saved = realm.copyToRealmOrUpdate(s);

                                                spv = helper.getSupervisorById(idSpv);
                                                spv.setStore_id(response.body().getStore_id());
                                                spv.setHas_store(1);
                                                spv.setStore_name(store.getStore_name());

                                                store.deleteFromRealm();
                                                store = saved;
                                            }
                                        });
                                    }
                                }

                                // Cashiers are assigned to the new server id; ADD as the last
                                // argument selects the add completion messages.
                                SubmitCashier(Constant.UPDATE, response.body().getStore_id(), Constant.ADD);
                            } else if (mode == Constant.UPDATE) {
                                // UPDATE: if ownership moved to the signed-in user, a force logout
                                // starts. If it moved to someone else, the old owner is detached
                                // and the new owner (idSpv) is linked to the store. SubmitCashier
                                // runs in every case.
                                int new_user_owner_tmp = Integer.valueOf(store.getOwner_store_id());

                                if(old_user_owner != new_user_owner_tmp
                                        && store.getOwner_store_id().equals(session.getKeyNewUserId())) {

                                    Tools.forceLogout(StoreDetailActivityNew.this, messageLogout, Constant.SELF_STORE);
                                    session.setKeyForceLogout(Constant.SELF_STORE);

                                } else if(new_user_owner_tmp != old_user_owner ) {
                                    spv = helper.getSupervisorById(old_user_owner);
                                    NewOwnerStore spv2;

                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {

                                            if(spv != null && spv.isValid()) {
                                                spv.setStore_id(0);
                                                spv.setHas_store(0);
                                                spv.setStore_name("");
                                            }
                                        }
                                    });

                                    spv2 = helper.getSupervisorById(idSpv);

                                    // The new owner record must exist locally, because its setters
                                    // are called without a check.
                                    realm.beginTransaction();
                                    spv2.setStore_id(response.body().getStore_id());
                                    spv2.setHas_store(1);
                                    spv2.setStore_name(store.getStore_name());

                                    realm.commitTransaction();
                                }

                                SubmitCashier(Constant.UPDATE, store_id, Constant.UPDATE);
                            }
                        } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                            CoreApplication.getInstance().closeDay("store detail");
                        } else {
                            // A non-ok result deletes any id-0 placeholder before showing the
                            // server message, so a failed ADD leaves no local record. A failed
                            // UPDATE keeps the edits already written locally.
                            deleteFailedStore();

                            String message = response.body().getMessage();
                            int type = Constant.DURATION_TYPE;
                            onResponse interfRes = new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onNoClick(Dialog dialog) {

                                }

                                @Override
                                public void onTimeUp() {

                                }

                                @Override
                                public void onYesClick(Dialog dialog) {

                                }
                            };

                            UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                                    R.drawable.ic_alert_new,
                                    type,
                                    StoreDetailActivityNew.this,
                                    interfRes);
                            dialog.showDialog();

                        }
                    } else {
                        // A non-2xx reply only removes the placeholder, with no message.
                        deleteFailedStore();

                    }
                }

                @Override
                public void onFailure(Call<ManageStoreResponse> call, Throwable t) {
                    // On network failure the placeholder is removed and a timed notice is shown.
                    dismissProgressDialog();
                    deleteFailedStore();

                    String message = getString(R.string.internetconnection);
                    int type = Constant.DURATION_TYPE;
                    onResponse interfRes = new onResponse() {
                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onTimeUp() {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }
                    };

                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                            R.drawable.ic_alert_new,
                            type,
                            StoreDetailActivityNew.this,
                            interfRes);
                    dialog.showDialog();
                    t.printStackTrace();

                }
            });
        }
    }

    /**
     * Assigns the selected cashier ids to the given store_id (a parameter that hides the field),
     * then shows the completion chosen by modeUser: ADD for a new store, UPDATE for an edit. The
     * request itself always carries Constant.UPDATE.
     */
    public void SubmitCashier(final int mode, final int store_id, final int modeUser) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(StoreDetailActivityNew.this, R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if(!isFinishing())
            progressDialog.show();

        // Ids are joined with commas here, unlike the ";" used for idCshr: ids 4 and 9 give "4,9".
        String dataSelected = "";

        for(int i = 0; i < arrayListIdCatBis.size(); i++) {
            if(i != arrayListIdCatBis.size()-1) {
                dataSelected += arrayListIdCatBis.get(i)+",";
            } else {
                dataSelected += arrayListIdCatBis.get(i);
            }
        }

        // With no cashiers selected, the request is skipped and the same completion dialogs are
        // shown directly in the branch below.
        if(arrayListIdCatBis.size() != 0) {
            api.ManageCashier(
                    session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                    session.getKeyNewUserId(), session.getKeyNewMerchantId(),
                    store_id, 4,
                    "", "", "",
                    "", "", 0, Constant.UPDATE, "", "",
                    "", dataSelected, realmHelper.getLimit(Constant.FEATURE_4)).enqueue(new retrofit2.Callback<ManageCashierResponse>() {
                @Override
                public void onResponse(Call<ManageCashierResponse> call, Response<ManageCashierResponse> response) {
                    dismissProgressDialog();

                    if (response.isSuccessful()) {
                        if (response.body().getResult().equalsIgnoreCase("ok")) {

                            if(modeUser == Constant.ADD) {
                                String message;
                                int type;

                                // A new store owned by the signed-in user ends in the reinitialize
                                // notice, whose time-up dismisses Tools.dialog and rechecks the
                                // login. Any other new store ends in a success notice that returns
                                // RESULT_OK.
                                if(store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                                    message = getString(R.string.reinitialize);
                                    type = Constant.DURATION_TYPE;
                                    onResponse interfRes = new onResponse() {
                                        @Override
                                        public void onTimeUp() {
                                            Tools.dialog.dismiss();
                                            checkLoginStatus();
                                        }

                                        @Override
                                        public void onNoClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onYesClick(Dialog dialog) {

                                        }
                                    };

                                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                                            R.drawable.ic_alert_new,
                                            type,
                                            StoreDetailActivityNew.this,
                                            interfRes);
                                    dialog.showDialog();
                                } else {
                                    message = getString(R.string.data_add);
                                    type = Constant.DURATION_TYPE;
                                    onResponse interfRes = new onResponse() {
                                        @Override
                                        public void onTimeUp() {

                                            StoreDetailActivityNew.this.setResult(Activity.RESULT_OK);
                                            finish();
                                        }

                                        @Override
                                        public void onNoClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onYesClick(Dialog dialog) {

                                        }
                                    };

                                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                                            R.drawable.ic_succes_withbg_new,
                                            type,
                                            StoreDetailActivityNew.this,
                                            interfRes);
                                    dialog.showDialog();
                                }

                            } else if (modeUser == Constant.UPDATE) {
                                // Each selected cashier must already exist locally. An unmanaged
                                // copy with its fields and the new store_id replaces it, one
                                // transaction per cashier. copyToRealmOrUpdate writes every field
                                // of the copy, so only the fields set here keep their values.
                                for(String str : arrayListIdCatBis) {

                                    NewCashier user = realm.where(NewCashier.class).equalTo("user_cashier_id", Integer.parseInt(str)).findFirst();
                                    NewCashier s = new NewCashier();

                                    realm.beginTransaction();
                                    s.setUser_Cashier_id(user.getUser_Cashier_id());
                                    s.setStore_id(store_id);
                                    s.setCashier_code(user.getCashier_code());
                                    s.setCashier_email(user.getCashier_email());
                                    s.setCashier_empid(user.getCashier_empid());
                                    s.setCashier_name(user.getCashier_name());
                                    s.setCashier_phone(user.getCashier_phone());
                                    realm.copyToRealmOrUpdate(s);
                                    realm.commitTransaction();
                                }
                                // Same owner-change outcome as in submitStore: a move to the
                                // signed-in user forces a logout; otherwise an update notice
                                // closes the screen with RESULT_OK.
                                int new_user_owner_tmp = Integer.valueOf(store.getOwner_store_id());
                                String message;
                                int type;

                                if (old_user_owner != new_user_owner_tmp
                                        && store.getOwner_store_id().equals(session.getKeyNewUserId())) {

                                    Tools.forceLogout(StoreDetailActivityNew.this, messageLogout, Constant.SELF_STORE);
                                    session.setKeyForceLogout(Constant.SELF_STORE);

                                } else if (new_user_owner_tmp != old_user_owner) {
                                    message = getString(R.string.data_update);
                                    type = Constant.DURATION_TYPE;
                                    onResponse interfRes = new onResponse() {
                                        @Override
                                        public void onTimeUp() {

                                            StoreDetailActivityNew.this.setResult(Activity.RESULT_OK);
                                            finish();
                                        }

                                        @Override
                                        public void onNoClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onYesClick(Dialog dialog) {

                                        }
                                    };

                                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                                            R.drawable.ic_succes_withbg_new,
                                            type,
                                            StoreDetailActivityNew.this,
                                            interfRes);
                                    dialog.showDialog();
                                } else {
                                    message = getString(R.string.data_update);
                                    type = Constant.DURATION_TYPE;
                                    onResponse interfRes = new onResponse() {
                                        @Override
                                        public void onTimeUp() {

                                            StoreDetailActivityNew.this.setResult(Activity.RESULT_OK);
                                            finish();
                                        }

                                        @Override
                                        public void onNoClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onYesClick(Dialog dialog) {

                                        }
                                    };

                                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                                            R.drawable.ic_succes_withbg_new,
                                            type,
                                            StoreDetailActivityNew.this,
                                            interfRes);
                                    dialog.showDialog();
                                }
                            }
                        } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                            CoreApplication.getInstance().closeDay("employee detail");
                        } else {
                            // Server messages are only shown while the activity is not finishing.
                            if(!isFinishing()) {
                                String message = response.body().getMessage();
                                int type = Constant.DURATION_TYPE;
                                onResponse interfRes = new onResponse() {
                                    @Override
                                    public void onNoClick(Dialog dialog) {

                                    }

                                    @Override
                                    public void onTimeUp() {

                                    }

                                    @Override
                                    public void onYesClick(Dialog dialog) {

                                    }
                                };

                                UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                                        R.drawable.ic_alert_new,
                                        type,
                                        StoreDetailActivityNew.this,
                                        interfRes);
                                dialog.showDialog();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ManageCashierResponse> call, Throwable t) {
                    dismissProgressDialog();
                    // On network failure, any local cashier or owner records with id 0 are
                    // removed.
                    deleteFailedUser();

                    String message = getString(R.string.internetconnection);
                    int type = Constant.DURATION_TYPE;
                    onResponse interfRes = new onResponse() {
                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onTimeUp() {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }
                    };

                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                            R.drawable.ic_alert_new,
                            type,
                            StoreDetailActivityNew.this,
                            interfRes);
                    dialog.showDialog();
                    t.printStackTrace();
                }
            });
        } else {
            String message;
            int type;

            if (modeUser == Constant.ADD) {
                if(store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                    message = getString(R.string.reinitialize);
                    type = Constant.DURATION_TYPE;
                    onResponse interfRes = new onResponse() {
                        @Override
                        public void onTimeUp() {
                            Tools.dialog.dismiss();
                            checkLoginStatus();
                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }
                    };

                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                            R.drawable.ic_alert_new,
                            type,
                            StoreDetailActivityNew.this,
                            interfRes);
                    dialog.showDialog();
                } else {
                    message = getString(R.string.data_add);
                    type = Constant.DURATION_TYPE;
                    onResponse interfRes = new onResponse() {
                        @Override
                        public void onTimeUp() {

                            StoreDetailActivityNew.this.setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }
                    };

                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                            R.drawable.ic_succes_withbg_new,
                            type,
                            StoreDetailActivityNew.this,
                            interfRes);
                    dialog.showDialog();
                }

            } else if (modeUser == Constant.UPDATE) {
                int new_user_owner_tmp = Integer.valueOf(store.getOwner_store_id());

                if (old_user_owner != new_user_owner_tmp
                        && store.getOwner_store_id().equals(session.getKeyNewUserId())) {

                    Tools.forceLogout(StoreDetailActivityNew.this, messageLogout, Constant.SELF_STORE);
                    session.setKeyForceLogout(Constant.SELF_STORE);

                } else if (new_user_owner_tmp != old_user_owner) {
                    message = getString(R.string.data_update);
                    type = Constant.DURATION_TYPE;
                    onResponse interfRes = new onResponse() {
                        @Override
                        public void onTimeUp() {

                            StoreDetailActivityNew.this.setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }
                    };

                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                            R.drawable.ic_succes_withbg_new,
                            type,
                            StoreDetailActivityNew.this,
                            interfRes);
                    dialog.showDialog();
                } else {
                    message = getString(R.string.data_update);
                    type = Constant.DURATION_TYPE;
                    onResponse interfRes = new onResponse() {
                        @Override
                        public void onTimeUp() {

                            StoreDetailActivityNew.this.setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }
                    };

                    UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                            R.drawable.ic_succes_withbg_new,
                            type,
                            StoreDetailActivityNew.this,
                            interfRes);
                    dialog.showDialog();
                }
            }
        }
    }

    /**
     * Deletes the local cashier records and owner-store records that still carry id 0, each set in
     * its own transaction.
     */
    public void deleteFailedUser() {
        RealmResults<NewCashier> users =
                realm.where(NewCashier.class).equalTo("user_cashier_id", 0).findAll();

        realm.beginTransaction();
        users.deleteAllFromRealm();
        realm.commitTransaction();

        RealmResults<NewOwnerStore> spv =
                realm.where(NewOwnerStore.class).equalTo("user_owner_store_id", 0).findAll();

        realm.beginTransaction();
        spv.deleteAllFromRealm();
        realm.commitTransaction();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission of the request, write storage, is checked before the image
        // picker is enabled.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imgItem.setEnabled(true);
        }
    }

    /**
     * Asks the server whether this login may continue on this device. "ok" goes straight to
     * doLogin. "ng" with "other device" lets the user keep this login (doLogin) or back out. Other
     * "ng" messages are shown as an alert.
     */
    public void checkLoginStatus() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(StoreDetailActivityNew.this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage("Check Login Status");
        progressDialog.setCancelable(false);
        if (progressDialog != null)
            progressDialog.show();

        // When the session role is "2", the stored loginCode is sent instead of the user code;
        // doLogin picks the identifier the same way.
        api.checkLoginStatus(
                (session.getKeyNewUserRole().equals("2")) ? session.getData("loginCode").toString() : session.getKeyNewUserCode(),
                session.getKeyPassword(), regnum,
                SplashScreen.getApplicationVersionName(StoreDetailActivityNew.this, getPackageName())).enqueue(new retrofit2.Callback<ChangeDeviceResponse>() {
                    @Override
                    public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {

                                dismissProgressDialog();

                                doLogin();
                            } else if (response.body().getResult().equalsIgnoreCase("ng")) {

                                if (response.body().getMessage().equalsIgnoreCase("other device")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(StoreDetailActivityNew.this, R.style.AppCompatAlertDialogStyle);
                                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                                    builder.setTitle(getString(R.string.confirmation));
                                    builder.setMessage(getString(R.string.check_login));
                                    builder.setCancelable(false);
                                    // Keeping the login calls doLogin, which replaces the session
                                    // and restarts at InitDataActivity on success; the other
                                    // button only dismisses the progress dialog.
                                    builder.setPositiveButton(getString(R.string.keep_login), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            doLogin();
                                            dialog.dismiss();
                                            dismissProgressDialog();
                                        }
                                    });
                                    builder.setNegativeButton(getString(R.string.sync_b4_login), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dismissProgressDialog();
                                        }
                                    });

                                    AlertDialog alertDialog = builder.create();
                                    alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.rounded_white));
                                    if(!isFinishing())
                                    alertDialog.show();
                                } else {
                                    dismissProgressDialog();
                                    Tools.alert(StoreDetailActivityNew.this, getString(R.string.alert), response.body().getMessage());
                                }
                            } else {
                                dismissProgressDialog();
                            }
                        } else {
                            dismissProgressDialog();
                            // A non-2xx reply shows its status code and reason, for example "500
                            // Internal Server Error".
                            String message = response.code() + " " + response.message();
                            int type = Constant.DURATION_TYPE;
                            onResponse interfRes = new onResponse() {
                                @Override
                                public void onNoClick(Dialog dialog) {

                                }

                                @Override
                                public void onTimeUp() {

                                }

                                @Override
                                public void onYesClick(Dialog dialog) {

                                }
                            };

                            UniversalAlertDialog dialog = new UniversalAlertDialog(message,
                                    R.drawable.ic_alert_new,
                                    type,
                                    StoreDetailActivityNew.this,
                                    interfRes);
                            dialog.showDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                        // A network failure only dismisses the progress dialog.
                        dismissProgressDialog();

                        t.printStackTrace();
                    }
                });
    }

    /**
     * Logs in again with the stored credentials and rebuilds the session from the reply. It then
     * restarts the app flow at InitDataActivity, passing the receipt, payment, tax, logo and ovo_
     * values as extras.
     */
    public void doLogin() {
        api.loginMetaPos(
                (session.getKeyNewUserRole().equals("2")) ? session.getData("loginCode").toString() : session.getKeyNewUserCode(),
                session.getKeyPassword(),
                SplashScreen.getApplicationVersionName(StoreDetailActivityNew.this, getPackageName()),
                getPackageName(), regnum
        ).enqueue(new retrofit2.Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Only status 200 is handled; any other code leaves the screen as it is.
                if (response.code() == RESPONSE_OK) {

                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        dismissProgressDialog();
                        String user_name = "", receiptAddr = "",
                                paymentType = "cash", receiptCity = "",
                                img_url = "", zDay = "", urlovo = "",
                                ovo_storeCode = "", ovo_appId = "", ovo_mid = "",
                                ovo_tid = "", ovo_secret = "", ovo_identifierRef = "";
                        int ovo_merchantId = 0, ovo_userRef = 0, batchNo = 0;
                        boolean isPPN = false;

                        UserInfo user = response.body().getUser_info();
                        session.setKeyUserInfo(
                                session.getData("loginCode").toString(),
                                user.getUser_code(),
                                String.valueOf(user.getUser_id()),
                                user.getFullname(),
                                user.getAddress(),
                                user.getCity(),
                                user.getPhone(),
                                user.getEmail(),
                                user.getToken(),
                                user.getZday(),
                                user.getStartShift(),
                                user.getShift_id(),
                                user.getStatus());

                        // A shift counts as open only when it has a non-zero id and a non-empty
                        // start.
                        if (user.getShift_id() != 0 && !user.getStartShift().equals(""))
                            session.setKeyOpenShift(true);

                        session.setLastUpdate(user.getStartShift());
                        session.setNewKeyPassword(session.getKeyPassword());
                        session.setStatus(response.body().getStatus());
                        session.setKeyNewUserRole(String.valueOf(response.body().getRole()), response.body().getRole_name());

                        MerchantInfo merchant = response.body().getMerchant();
                        if (merchant != null) {
                            session.setKeyOwnerMerchant(
                                    String.valueOf(merchant.getMerchant_id()),
                                    merchant.getMerchant_code(),
                                    merchant.getMerchant_name(),
                                    merchant.getDescription(),
                                    merchant.getImage(),
                                    merchant.getStart(),
                                    merchant.getEnd(),
                                    merchant.getPayment_type(),
                                    merchant.getOperation_day(),
                                    "0",
                                    merchant.getOvo_account(),
                                    merchant.getKtp_number(),
                                    merchant.getNpwp_number(),
                                    merchant.getKtp_image(),
                                    merchant.getMerchantVA());
                            user_name = merchant.getMerchant_name();
                            img_url = merchant.getImage();
                            isPPN = merchant.isPPN();

                        }

                        UnikasInfo unikas = response.body().getUnikas();
                        if (unikas != null) {
                            // Unikas data is stored only when it carries a merchant code.
                            if (unikas.getU_merchant_code() != null) {
                                session.setUnikas(
                                        true,
                                        unikas.getU_merchant_code(),
                                        unikas.getU_pos_code(),
                                        unikas.getU_store_code(),
                                        unikas.getU_qr_code());
                            }
                        }

                        StoreInfo store = response.body().getStore();

                        // No usable store: roles ROLE_SPV_TENANT and ROLE_CSHR_TENANT stop here
                        // with a "store not active" alert and btnSave re-enabled. Other roles
                        // continue with an empty payment type.
                        if (store == null || store.getStore_name() == null || store.getStore_id() == 0) {
                            if (response.body().getRole() == Constant.ROLE_SPV_TENANT
                                    || response.body().getRole() == Constant.ROLE_CSHR_TENANT) {

                                Tools.alert(StoreDetailActivityNew.this, getString(R.string.notice),
                                        getString(R.string.storenotactive));
                                btnSave.setEnabled(true);
                                return;
                            }
                            paymentType = "";
                        } else {
                            session.setKeyInfo(
                                    String.valueOf(store.getStore_id()),
                                    store.getStore_name(),
                                    store.getAddress(),
                                    store.getCity(),
                                    store.getPhone(),
                                    String.valueOf(store.getMerchant_id()),
                                    store.getMerchant_name());

                            user_name = store.getStore_name();
                            zDay = store.getOperation_day();
                            // A null store payment type falls back to "cash".
                            paymentType = (store.getPayment_type() == null) ? "cash" : store.getPayment_type();
                            receiptAddr = store.getAddress();
                            receiptCity = store.getCity();
                        }

                        OVOConfiguration ovo;
                        urlovo = response.body().getUrl_ovo();

                        ovo = response.body().getOvo();
                        // getOvo must return an object. Its values are copied only when it carries
                        // a secret; otherwise the empty and zero defaults go to InitDataActivity.
                        if (ovo.getOvo_secret() != null) {
                            ovo_appId = ovo.getOvo_appId();
                            ovo_merchantId = ovo.getOvo_merchantId();
                            ovo_secret = ovo.getOvo_secret();
                            ovo_mid = ovo.getOvo_mid();
                            ovo_tid = ovo.getOvo_tid();
                            ovo_storeCode = ovo.getOvo_storeCode();
                            ovo_userRef = ovo.getUser_reference();
                            ovo_identifierRef = ovo.getIdentifier_reference();
                            batchNo = ovo.getBatch_no();
                        }

                        //for event
                        EventInfo events = response.body().getEvents();
                        // Event data overrides the site name, payment type, logo and operating
                        // days. The receipt address becomes the store name when a store was
                        // returned, and the tax flag comes from the event only for the "central"
                        // transaction type.
                        if (events != null) {
                            session.setKeyEvent(
                                    events.getEvent_id(),
                                    events.getEvent_name(),
                                    events.getAddress(),
                                    events.getCity(),
                                    events.getPayment_type(),
                                    events.getImage(),
                                    events.getStatusEvent(),
                                    events.getTransaction_type(),
                                    String.valueOf(events.getPrinterType()),
                                    events.getTenantManage());
                            user_name = events.getEvent_name();
                            paymentType = (events.getPayment_type() == null) ? "cash" : events.getPayment_type();
                            img_url = events.getImage();
                            zDay = events.getOperation_day();
                            if (store != null) {
                                receiptAddr = store.getStore_name();
                            }

                            if (events.getTransaction_type().equalsIgnoreCase("central")) {
                                isPPN = events.isPPN();
                            }
                        }


                        Calendar cal = Calendar.getInstance();
                        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), matching the
                        // day tags. zDay passes when null or empty, or when it contains today's
                        // digit as text: "2;3;4" passes on a Tuesday (3) and fails on a Sunday
                        // (1).
                        int day = cal.get(Calendar.DAY_OF_WEEK);

                        if (zDay == null || (zDay != null && zDay.equalsIgnoreCase("")) || (zDay != null && zDay.contains(day + ""))) {

                            MerchantLimitInfo limit = response.body().getMerchant_limit();
                            if (limit != null) {
                                session.setMerchantLimit(
                                        limit.getLimit_sku(),
                                        limit.getLimit_store(),
                                        limit.getLimit_cashier(),
                                        limit.getLimit_promo(),
                                        limit.getLimit_event());
                            }

                            if (response.body().getIsChangePassword() == Constant.NEED_CHANGE) {
                                session.setKeyIsPasswordStd(true);
                            } else {
                                session.setKeyIsPasswordStd(false);
                            }

                            session.setNewKeyPassword(session.getKeyPassword());
                            session.setRegNum(regnum);

                            Intent intent = new Intent(StoreDetailActivityNew.this, InitDataActivity.class);

                            // CLEAR_TASK together with NEW_TASK removes the existing back stack,
                            // so InitDataActivity starts a fresh task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            intent.putExtra("receiptAddr", receiptAddr);
                            intent.putExtra("receiptCity", receiptCity);
                            intent.putExtra("paymentType", paymentType);
                            intent.putExtra("site_name", user_name);
                            intent.putExtra("isPPN", isPPN);
                            intent.putExtra("urlLogo", img_url);
                            // This zDay extra is the response's own value, not the local zDay
                            // checked above.
                            intent.putExtra("zDay", response.body().getZDay());
                            intent.putExtra("regnum", regnum);

                            intent.putExtra("ovo_storeCode", ovo_storeCode);
                            intent.putExtra("ovo_merchantId", ovo_merchantId);
                            intent.putExtra("ovo_appId", ovo_appId);
                            intent.putExtra("ovo_mid", ovo_mid);
                            intent.putExtra("ovo_tid", ovo_tid);
                            intent.putExtra("ovo_secret", ovo_secret);
                            intent.putExtra("ovo_userRef", ovo_userRef);
                            intent.putExtra("ovo_identifierRef", ovo_identifierRef);
                            intent.putExtra("ovo_url", urlovo);
                            intent.putExtra("batchNo", batchNo);

                            startActivity(intent);
                            finish();
                        } else {
                            // Outside operating days, the store, event and merchant session data
                            // is cleared and the login is treated as failed.
                            session.clearStoreInfo();
                            session.clearKeyEvent();
                            session.clearOwnerMerchant();

                            onSaveStoreFailed("" + getString(R.string.notoperationaldays));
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
     * Shows the failure notice unless the activity is finishing, and re-enables btnSave.
     */
    public void onSaveStoreFailed(String message) {
        if(!isFinishing())
        Tools.alert(this, getString(R.string.notice), message);

        btnSave.setEnabled(true);
    }

    /**
     * Removes every local store still at id 0, the placeholder a new store keeps until the server
     * returns its id. Records with real ids are untouched.
     */
    public void deleteFailedStore() {
        RealmResults<NewStore> store =
                realm.where(NewStore.class).equalTo("store_id", 0).findAll();

        realm.beginTransaction();
        store.deleteAllFromRealm();
        realm.commitTransaction();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen, and the superclass still receives the event afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers camera, gallery or cancel. The chosen row is identified by comparing its text with
     * the same string resources.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.takephoto), getString(R.string.choosefromgallery),
                getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(StoreDetailActivityNew.this);
        builder.setTitle(getString(R.string.itempicture));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.takephoto))) {
                    try {
                        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera file is only created when some app can handle the capture
                        // intent.
                        if (intentCamera.resolveActivity(getPackageManager()) != null) {
                            try {
                                photoFile = createImageFile();
                            } catch (IOException ex) {
                                // Error occurred while creating the File
                                ex.printStackTrace();
                            }
                        }
                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", photoFile);
                                intentCamera .putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            } else intentCamera .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

                            // Records the newest gallery image before the capture, so
                            // onActivityResult can spot an image added by the camera.
                            getLastImageId(); // get last image
                            // On API 19 exactly, a fresh intent with a file Uri is sent. Every
                            // version uses request code 1.
                            final boolean isKitKat = Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;
                            if (isKitKat) {
                                //INI KALAU PAKE KITKAT
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                startActivityForResult(intent, 1);
                            } else {
                                //INI BUAT LOLLIPOP ATAU ATASNYA
                                startActivityForResult(intentCamera , 1);
                            }
                        }
                    } catch (ActivityNotFoundException e) {
                        Toast toast = Toast
                                .makeText(
                                        StoreDetailActivityNew.this,
                                        "Whoops - your device doesn't support capturing images!",
                                        Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else if (items[item].equals(getString(R.string.choosefromgallery))) {
                    // Gallery results come back under SELECT_FILE and go on to the cropper.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent,getString(R.string.selectfile)), SELECT_FILE);
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        AlertDialog alert = builder.show();
        alert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_white));
    }

    /**
     * Starts the cropper on mImageCaptureUri with a 1:1 aspect ratio and output quality 80. Its
     * result returns under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void doCrop() {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .setOutputCompressQuality(80)
                .start(this);
    }

    /**
     * Creates a unique .jpg in the app's external Pictures folder. createTempFile appends a random
     * suffix to the IMG_ plus timestamp prefix, so two captures in the same second still get
     * distinct files. mCurrentPath keeps the full path for the crop step.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageFileName = "IMG_" + timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File atemp = File.createTempFile(imageFileName, ".jpg", storageDir);
        mCurrentPath = atemp.getAbsolutePath();
        return atemp;
    }

    /**
     * Stores the DATA path of the newest MediaStore image, ordered by DATE_TAKEN. capturePath
     * keeps its earlier value when the gallery has no images.
     */
    private void getLastImageId() {
        final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};
        final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN+" DESC";
        Cursor imageCursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                null, null, imageOrderBy);
        if(imageCursor.moveToFirst()){
            capturePath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
        }
        if (imageCursor != null) {
            imageCursor.close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every result is first passed to ZXing's IntentIntegrator; the parsed value is not used
        // here.
        IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        // Request code 1 is handled even when cancelled, so that the gallery cleanup below runs
        // either way.
        if (resultCode == RESULT_OK || requestCode == 1) {
            //SINGLE IMAGE (BARU DARI EDMUDO)
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // Crop result: the image is written as PNG to a "temp" file in the cache,
                // recompressed with Compressor, encoded as PNG again and stored in img_str as
                // unwrapped Base64, with ext ".png"; only imgItem shows it. PNG is lossless, so
                // the quality values 85 and 90 are ignored.
                CropImage.ActivityResult result = CropImage.getActivityResult(intent);
                if (resultCode == RESULT_OK) {
                    byte[] byteArray;
                    ByteArrayOutputStream stream;
                    ByteArrayOutputStream stream2;
                    FileOutputStream outstream;
                    Uri resultUri = result.getUri();
                    File file = new File(getCacheDir(), "temp");
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (bitmap != null) {
                        stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 85, stream);
                        byteArray = stream.toByteArray();

                        try {
                            outstream = new FileOutputStream(file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            outstream = null;
                        }

                        try {
                            outstream.write(byteArray);
                            outstream.flush();
                            outstream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        try {
                            bitmap = new Compressor(this).compressToBitmap(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        stream2 = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream2);
                        byteArray = stream2.toByteArray();
                        img_str = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                        ext = ".png";
                        imgItem.setImageBitmap(bitmap);
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }

            } else if (requestCode == SELECT_FILE) { //from gallery
                // Gallery pick: the returned Uri goes straight to the cropper.
                mImageCaptureUri = intent.getData();
                doCrop();

            } else if (requestCode == CROP_FROM_CAMERA) {
                // Accepts either a "data" bitmap extra or an image Uri, runs the same PNG,
                // Compressor and Base64 steps, and shows the result in both image views.
                Bundle extras = intent.getExtras();
                Bitmap bitmap = null;
                byte[] byteArray;
                ByteArrayOutputStream stream;
                ByteArrayOutputStream stream2;
                FileOutputStream outstream;
                File file;
                if (extras != null) {
                    file = new File(this.getCacheDir(), "temp");
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    bitmap = extras.getParcelable("data");
                } else { //from gallery
                    Uri selectedImage = intent.getData();
                    file = new File(this.getCacheDir(), "temp");
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (selectedImage != null) {
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (bitmap != null) {
                    stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 85, stream);
                    byteArray = stream.toByteArray();

                    try {
                        outstream = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        outstream = null;
                    }

                    try {
                        outstream.write(byteArray);
                        outstream.flush();
                        outstream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        bitmap = new Compressor(this).compressToBitmap(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    stream2 = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream2);
                    byteArray = stream2.toByteArray();
                    img_str = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                    ext = ".png";
                    imgItem.setImageBitmap(bitmap);
                    showimgItem.setImageBitmap(bitmap);

                }
            } else if(requestCode == 1) {
                // Camera success: the captured file is cropped first. If the newest MediaStore
                // image then differs from both capturePath and mCurrentPath, it is treated as an
                // entry added by the camera and deleted. capturePath is then reset.
                if (resultCode == RESULT_OK) {
                    mImageCaptureUri = Uri.fromFile(new File(mCurrentPath));

                    doCrop();

                    final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};
                    final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN+" DESC";
                    Cursor imageCursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                            null, null, imageOrderBy);
                    if(imageCursor.moveToFirst()){
                        String fullPath2 = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        long id = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));

                        if(capturePath != null && fullPath2 != null && !capturePath.equalsIgnoreCase(fullPath2)) {
                            if(fullPath2!=null && !mCurrentPath.equalsIgnoreCase(fullPath2)){
                                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                this.getContentResolver().delete(uri, null, null);
                            }
                        }
                    }
                    if (imageCursor != null) {
                        imageCursor.close();
                    }
                    capturePath = "";
                } else if (resultCode == RESULT_CANCELED) {
                    // Cancelled capture: the same check removes any image added since capturePath
                    // was recorded.
                    final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};
                    final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN+" DESC";
                    Cursor imageCursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                            null, null, imageOrderBy);
                    if(imageCursor.moveToFirst()){
                        String fullPath2 = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        long id = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));

                        if(capturePath != null && fullPath2 != null && !capturePath.equalsIgnoreCase(fullPath2)) {
                            if(fullPath2!=null && !mCurrentPath.equalsIgnoreCase(fullPath2)){
                                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                this.getContentResolver().delete(uri, null, null);
                            }
                        }
                    }
                    if (imageCursor != null) {
                        imageCursor.close();
                    }
                    capturePath = "";
                }
            }
        }

        // The tablet picker results below are checked outside the earlier result gate: city on
        // request 59 with result 91, owner on 49 with result 1 or 91, and cashiers on 50 with
        // result 1.
        if (requestCode == 59 && resultCode == 91){
            String nameCityComing = intent.getStringExtra("nameCityPar");
            String idCityComing = intent.getStringExtra("idCityPar");
            Log.d("CekCity", nameCityComing+" "+idCityComing);
            nameCity = nameCityComing;
            idCity = idCityComing;
            cityTitle.setText(nameCity);
        }

        if (requestCode == 49 && resultCode == 1){
            String nameSpvComing = intent.getStringExtra("nameSpvPar");
            int idSpvComing = intent.getIntExtra("idSpvPar", 0);
            nameSpv = nameSpvComing;
            idSpv = idSpvComing;
            spvName.setText(nameSpv);
        }else {
            if (requestCode == 49 && resultCode == 91){
                String nameSpvComing = intent.getStringExtra("nameSpvPar");
                int idSpvComing = intent.getIntExtra("idSpvPar", 0);
                nameSpv = nameSpvComing;
                idSpv = idSpvComing;
                spvName.setText(nameSpv);
            }
        }

        if (requestCode == 50 && resultCode == 1){
            // Replaces both cashier lists with the picker's lists and rebuilds the labels. It then
            // writes nameCshr into cshrName directly, so an empty selection shows an empty label
            // instead of the default text.
            arrayList = intent.getStringArrayListExtra("cshrSelected");
            arrayListIdCatBis = intent.getStringArrayListExtra("cshrIdSelected");
            setTextCategory();
            cshrName.setText(nameCshr);
        }

    }

    /**
     * Adopts the given lists as the selection, so later changes also affect the caller's lists,
     * and removes duplicates from each through its own HashSet. Order is not kept, and the two
     * lists are reordered separately, so position i of the names need not match position i of the
     * ids.
     */
    public void setDataCshr(ArrayList<String> arrayData, ArrayList<String> arrayDataId) {
        arrayList = arrayData;
        arrayListIdCatBis = arrayDataId;
        Set<String> set = new HashSet<>();
        set.addAll(arrayList);
        arrayList.clear();
        arrayList.addAll(set);

        Set<String> set2 = new HashSet<>();
        set2.addAll(arrayListIdCatBis);
        arrayListIdCatBis.clear();
        arrayListIdCatBis.addAll(set2);
        setTextCategory();
        cshrName.setText(nameCshr);
    }

    /**
     * Checks the form only when statusChoose is empty or the localized "active"; for any other
     * status it returns true. Each failing field gets its own error, and one summary alert is
     * shown.
     */
    public boolean validate() {
        boolean valid = true;

        if(statusChoose.equalsIgnoreCase(getString(R.string.active)) || statusChoose.equalsIgnoreCase("")) {
            String strName = editStoreName.getText().toString().trim();
            String strPhone = editPhone.getText().toString().trim();
            String strAddress = editAddress.getText().toString().trim();

            if (strName.isEmpty()) {
                editStoreName.setError(getString(R.string.errorstorename));
                valid = false;

            } else {
                editStoreName.setError(null);
            }

            Pattern pattern;

            // Accepts 5 to 15 letters, digits or underscores and nothing else: "0812345678"
            // passes, while "1234" and "+62812345" fail with errorphone3.
            final String PHONE_PATTERN = "^\\w{5,15}$";

            pattern = Pattern.compile(PHONE_PATTERN);

            if (strPhone.isEmpty()) {
                editPhone.setError(getString(R.string.errorphone));
                valid=false;
            } else if(pattern.matcher(strPhone).matches()) {
                editPhone.setError(null);
            } else {
                editPhone.setError(getString(R.string.errorphone3));
                valid = false;
            }

            if (strAddress.isEmpty() && editAddress.getVisibility() == View.VISIBLE) {
                editAddress.setError(getString(R.string.erroralamat));
                valid = false;
            } else {
                editAddress.setError(null);
            }

            // Owner check: an existing store fails only when the current-owner field is empty and
            // no owner was picked. A new store fails whenever spvName still shows the placeholder.
            if (editCurrentSpv.getText().toString().equals("") && store_id != 0 && spvName.getText().toString().equalsIgnoreCase(getString(R.string.selectspv))) {
                txtSupervisor.setError(getString(R.string.notif_add_store));
                valid = false;
            } else if(spvName.getText().toString().equalsIgnoreCase(getString(R.string.selectspv)) && store_id == 0) {
                txtSupervisor.setError(getString(R.string.notif_add_store));
                valid = false;
            } else {
                txtSupervisor.setError(null);
            }

            // Operating days and city are required only when event_id is 0.
            if (event_id == 0 && selectedDay.size() < 1 && !chkAll.isChecked()) {
                tvOperationDays.setError(getString(R.string.notif_add_store));
                valid = false;
            } else {
                tvOperationDays.setError(null);
            }

            if (event_id == 0) {
                if (cityTitle.getText().toString().equalsIgnoreCase(getString(R.string.selectcity))) {
                    tvKota.setError(getString(R.string.notif_add_store));
                    valid = false;
                } else {
                    tvKota.setError(null);
                }
            }

            if (!valid)
                Tools.alert(this, getString(R.string.notice), getString(R.string.notif_add_store));
        }

        return valid;
    }

    String[] hari_title;
    /**
     * Fetches the merchant's cashiers for store_id and keeps those whose store_id matches. Their
     * names go into the summary and into both selection lists. With three cashiers where the first
     * and third match, cashier is [A, null, C] and the label reads "A, C". No match gives "-", and
     * a null list gives "No Cashier".
     */
    public void getCashier(){
        ApiService api = ApiClient.getClient().create(ApiService.class);

        Call<CashierResponse> cashierResponseCall = api.getCashier(
                session.getKeyNewUserCode(),session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                String.valueOf(store_id),
                Constant.NEWSUBSCRIBE);

        cashierResponseCall.enqueue(new retrofit2.Callback<CashierResponse>() {
            @Override
            public void onResponse(Call<CashierResponse> call, Response<CashierResponse> response) {
                if (response.isSuccessful()) {
                    String final_result="";
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        List<NewCashier> cashierData = response.body().getCashier();

                        if (cashierData != null) {
                            cashier = new String[cashierData.size()];
                            for (int i = 0; i < cashierData.size(); i++) {
                                if(cashierData.get(i).getStore_id() == store_id) {
                                    cashier[i] = cashierData.get(i).getCashier_name();
                                    // Appends without clearing, so the selection lists gain
                                    // duplicate entries if this callback runs more than once.
                                    arrayList.add(response.body().getCashier().get(i).getCashier_name());
                                    arrayListIdCatBis.add(String.valueOf(response.body().getCashier().get(i).getUser_Cashier_id()));
                                    Log.e("ISI Array LIST ", arrayList.toString());
                                }
                            }
                            Log.d("cekCashier", Arrays.toString(cashier));


                            for(int i = 0; i < cashier.length; i++) {
                                if(cashier[i]!=null) {
                                    if(!final_result.equals("")) {
                                        final_result += ", ";
                                    }
                                    final_result += cashier[i];
                                }
                            }

                            if(final_result.equals("")) {
                                showStoreCashier.setText("-");
                            } else {
                                showStoreCashier.setText(final_result);
                            }
                        } else {
                            showStoreCashier.setText("No Cashier");
                        }
                    } else if(response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("history list");
                    }
                }
            }

            @Override
            public void onFailure(Call<CashierResponse> call, Throwable t) {
                t.printStackTrace();
                // A network failure only shows a toast; the summary keeps its layout text.
                Toast.makeText(StoreDetailActivityNew.this, getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same effect as the tablet city result: sets the name and id used when saving and shows the
     * name, which satisfies validate's city check.
     */
    public void setDataCity(String nameCityComing, String idCityComing) {
        nameCity = nameCityComing;
        idCity = idCityComing;

        cityTitle.setText(nameCity);
    }

    /**
     * Same effect as the tablet owner result; a non-zero id makes the save handlers write this
     * owner into the record.
     */
    public void setDataSpv(String nameSpvComing, int idSpvComing) {
        nameSpv = nameSpvComing;
        idSpv = idSpvComing;
        spvName.setText(nameSpv);
        Log.d("cekNameSpv", nameSpv + " " + String.valueOf(idSpv));
    }

    /**
     * Appends one cashier to both lists without checking for an existing entry, then refreshes the
     * labels.
     */
    public void setDataArray(String namaCshr, String idCshr) {
        arrayList.add(namaCshr);
        arrayListIdCatBis.add(idCshr);
        setTextCategory();
    }

    public void removeDataArray(String namaCshr, String idCshr) {
        // Removes every entry equal to the id, and one entry of the name for each, so another
        // cashier with the same name keeps its entry.
        while (arrayListIdCatBis.remove(idCshr)) {
            arrayList.remove(namaCshr);
        }

        setTextCategory();
    }

    /**
     * Rebuilds nameCshr as the names joined by ", " and idCshr as the ids each followed by ";", so
     * names A and B with ids 4 and 9 give "A, B" and "4;9;". cshrName falls back to the default
     * cashier text when no names are selected.
     */
    public void setTextCategory() {
        nameCshr = "";
        idCshr = "";

        for(int i = 0; i < arrayList.size(); i++) {
            nameCshr += arrayList.get(i);
            if(i != arrayList.size()-1) {
                nameCshr += ", ";
            }
        }

        for(int i2 = 0; i2 < arrayListIdCatBis.size(); i2++) {
            idCshr += arrayListIdCatBis.get(i2) + ";";
        }

        if (arrayList.isEmpty()){
            cshrName.setText(R.string.cashier);
        } else {
            cshrName.setText(nameCshr);
        }


    }
}
