/*
 * Shows, adds, edits, deactivates and reactivates one employee record (a cashier, waiter or
 * supervisor) that is kept locally in Realm and mirrored on the server through Retrofit calls.
 * onCreate reads the role, kind and ids from the intent extras, loads the matching Realm row,
 * copies it into an EmployeeModel for display, and wires the buttons and the switch. Saving writes
 * the form into Realm first, as a placeholder with id 0 for new records, and then submitCashier,
 * submitWaiter or submitSupervisor sends it. On success a placeholder is swapped for a row
 * carrying the server id; on failure deleteFailedUser removes all id-0 rows. A camera or gallery
 * photo passes through a square crop in onActivityResult, which leaves a Base64 PNG in base64str
 * and ext for the next cashier or supervisor submit.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.angads25.toggle.LabeledSwitch;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.EmployeeModel;
import id.co.torretro.metapos.models.realm.NewCashier;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.models.realm.NewWaiter;
import id.co.torretro.metapos.realm.EmployeeHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ManageCashierResponse;
import id.co.torretro.metapos.rest.ManageWaiterResponse;
import id.co.torretro.metapos.rest.ResetPasswordResponse;
import id.co.torretro.metapos.rest.UpdateStatusResponse;
import id.zelory.compressor.Compressor;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import static id.co.torretro.metapos.helper.Constant.*;

/**
 * Screen for one employee record, sized as a floating window on tablets. It reads and writes
 * through the realm handle it inherits from BaseActivity and takes request credentials from
 * session values. The code chooses among the cashier, waiter and supervisor objects by looking at
 * role and isCashierOwner.
 */
public class EmployeeDetailActivityNew extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.employeeLayout)
    LinearLayout employeeLayout;

    /**
     * Form for adding or editing, while showBox is the read-only view. The code keeps exactly one
     * of the two visible. onCreate, the edit button and the reset-password dialog switch between
     * them.
     */
    @BindView(R.id.editBox)
    LinearLayout editBox;

    @BindView(R.id.showBox)
    RelativeLayout showBox;

    @BindView(R.id.backpath)
    ImageView backpath;

    @BindView(R.id.swDeactivate)
    LabeledSwitch swDeactivate;

    /**
     * Holds the user code of every employee kind, not only cashiers. editCashierName,
     * showCashierCode and showCashierName likewise hold any employee's values.
     */
    @BindView(R.id.editUserCode)
    EditText editCashierCode;

    @BindView(R.id.llUserCode)
    LinearLayout llUserCode;

    @BindView(R.id.editName)
    EditText editCashierName;

    @BindView(R.id.editPhone)
    EditText editPhone;

    @BindView(R.id.editEmail)
    EditText editEmail;

    @BindView(R.id.editIDKaryawan)
    EditText editIDKaryawan;

    @BindView(R.id.editStoreName)
    EditText editStoreName;

    @BindView(R.id.editEventName)
    EditText editEventName;

    /**
     * Photo in the edit form. Tapping it opens selectImage, and a finished crop is drawn into it.
     * It is disabled for waiters, so no picture can be chosen for them.
     */
    @BindView(R.id.imgItem)
    ImageView imgItem;

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.btnEdit)
    LinearLayout btnEdit;

    @BindView(R.id.btnResetPassword)
    Button btnResetPassword;

    @BindView(R.id.showUserCode)
    TextView showCashierCode;

    @BindView(R.id.showName)
    TextView showCashierName;

    @BindView(R.id.showIDKaryawan)
    TextView showIDKaryawan;

    @BindView(R.id.showPhone)
    TextView showPhone;

    @BindView(R.id.showEmail)
    TextView showEmail;

    @BindView(R.id.showStoreName)
    TextView showStoreName;

    @BindView(R.id.showEventName)
    TextView showEventName;

    @BindView(R.id.showimgItem)
    ImageView showimgItem;

    @BindView(R.id.llEvent)
    LinearLayout llEvent;

    @BindView(R.id.llStore)
    LinearLayout llStore;

    /**
     * Text beside swDeactivate. onCreate sets it to the activate string for expired users and to
     * the deactivate string otherwise.
     */
    @BindView(R.id.nonAktif)
    TextView labelSWDeactivate;

    Unbinder unbinder;
    /**
     * URI handed to the cropper: either the gallery pick or the camera's output file.
     */
    private Uri mImageCaptureUri;
    /**
     * Values from the intent extras. store_id and user_id are only read when the store_id key is
     * present. There, user_id 0 means a new employee is being added, and any other value selects
     * the Realm row to show.
     */
    int store_id, role, user_id;
    /**
     * Base64 PNG of the last cropped photo and its extension. Both stay empty until a crop
     * succeeds. submitCashier and submitSupervisor send them as they are, so an empty pair is sent
     * when no photo was cropped.
     */
    String base64str = "", ext = "";

    /**
     * mCurrentPath is the camera's target file, set by createImageFile. capturePath holds the path
     * of the newest gallery image taken just before a capture. It is reset to an empty string
     * after each camera result.
     */
    String mCurrentPath, imageFileName, capturePath = "";
    File photoFile;
    /**
     * Request codes that let onActivityResult tell a camera capture from a gallery pick. The crop
     * result arrives under the cropper's own request code.
     */
    protected static final int CAMERA_REQUEST = 1;
    protected static final int SELECT_FILE = 2;

    /**
     * Plain copy of the loaded employee, made by prepareUserModel. It stays null in add mode. The
     * save handler, the switch and the submit methods test it to choose between add and update, or
     * read the server user id from it.
     */
    EmployeeModel employee;

    /**
     * Realm objects for the employee. After the lookup in onCreate they are managed rows. In add
     * mode the save handler first builds an unmanaged one with id 0, then replaces the field with
     * the managed copy that copyToRealmOrUpdate returns. The submit callbacks later swap or delete
     * that copy.
     */
    NewCashier cashier;
    NewOwnerStore supervisor;
    NewWaiter waiter;
    ApiService api;
    /**
     * Supplies the count of active cashiers. That count is compared with realmHelper's FEATURE_4
     * limit before a cashier can be reactivated.
     */
    private EmployeeHelper helper;
    RealmHelper realmHelper;
    /**
     * Read from the isTablet boolean resource. It decides the theme, the window size and the
     * toolbar visibility.
     */
    boolean isTablet = false;
    /**
     * Taken from the isExpiredSubsUser extra. When true, the switch starts off, editing and
     * password reset are blocked behind a notice, and switching on leads into the reactivation
     * flow.
     */
    boolean isExpiredSubsUser = false;
    /**
     * Taken from the isCashier extra. When role is ROLE_SPV_TENANT it picks the record: 1 means
     * NewCashier, 2 means NewWaiter, and anything else means NewOwnerStore. Some checks use it for
     * every role: the waiter avatar, the reactivation limit and submitCashier's store id.
     */
    int isCashierOwner = 0;


    /**
     * Builds the whole screen from the intent extras. Order matters here. The theme or window
     * feature comes before super.onCreate and setContentView, binding comes before any view is
     * touched, and the Realm lookup comes before prepareUserModel fills the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int width = 0;
        int height = 0;
        isTablet = getResources().getBoolean(R.bool.isTablet);

        // Phones get AppTheme before super.onCreate so the views are created with it. Tablets
        // instead drop the title bar, which Android only allows before content is added.
        if(!isTablet){
            setTheme(R.style.AppTheme);
        }
        else{
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        super.onCreate(savedInstanceState);

        if(isTablet) {
            // Ambil ukuran layar
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

            // Atur lebar Activity menjadi 70% dari lebar layar
            width = (int) (displayMetrics.widthPixels * 0.7);

            // For example, a 1200 x 1920 px screen gives an 840 x 1824 px window, which is 70% of
            // the width and 95% of the height. On phones, width and height stay 0 and are never
            // applied.
            height = (int) (displayMetrics.heightPixels * 0.95);
            getWindow().setLayout(width, height);
        }

        setContentView(R.layout.activity_employee_detail);
        ButterKnife.bind(this);
        // The same size is applied again once the layout is set and bound, so the window keeps the
        // reduced size after the content is added.
        if(isTablet) {
            // atur lebar di sini
            getWindow().setLayout(width, height);
        }
        // A touch outside the window does not close the screen. This matters on tablets, where the
        // window is smaller than the display.
        this.setFinishOnTouchOutside(false);
        // Absent keys fall back to the Bundle defaults: role 0, isCashierOwner 0 and
        // isExpiredSubsUser false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            role = bundle.getInt("role");
            isCashierOwner = bundle.getInt("isCashier");
            isExpiredSubsUser = bundle.getBoolean("isExpiredSubsUser");
        }

        // helper wraps the inherited realm, and realmHelper is built from the activity. Together
        // they supply the active-cashier count and the FEATURE_4 limit used by the switch handler
        // and onResume.
        helper = new EmployeeHelper(EmployeeDetailActivityNew.this.realm);
        realmHelper = new RealmHelper(this);

        // The screen starts in the read-only view. Add mode below flips it to the form.
        showBox.setVisibility(View.VISIBLE);
        editBox.setVisibility(View.GONE);

        backpath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setSupportActionBar(toolbar);
        String title = "";

        // For ROLE_SPV_TENANT the title follows the employee kind; every other role is treated as
        // cashier management. For example, ROLE_SPV_TENANT with isCashierOwner 2 shows the
        // new-waiter string.
        if(role == ROLE_SPV_TENANT) {
            if(isCashierOwner == 1){
                title = getString(R.string.newcashier);
            }
            else if(isCashierOwner == 2){
                title = getString(R.string.newwaiter);
            }
            else{
                title = getString(R.string.assign_spv);
            }
        }else{
            title = getString(R.string.newcashier);
        }
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back_path_accent);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The Retrofit service is created before any submit can run. All the network methods below
        // use this instance.
        api = ApiClient.getClient().create(ApiService.class);

        // Without a store_id extra no record is loaded and employee stays null, so saving can only
        // add. The switch and the reset button are then hidden in the else branch below.
        if(bundle != null && bundle.containsKey("store_id")) {
            store_id = bundle.getInt("store_id");
            user_id = bundle.getInt("user_id");
            Log.d("Masukmana",user_id+" "+store_id);
            // user_id 0 means add mode. The form opens at once, and password reset and the switch
            // are hidden because there is no server user yet.
            if (user_id == 0) {
                showBox.setVisibility(View.GONE);
                editBox.setVisibility(View.VISIBLE);
                btnResetPassword.setVisibility(View.GONE);
                // Waiters get no photo. The employee layout is hidden and the picture is locked to
                // a fixed avatar. The same treatment is applied again for existing waiters further
                // down.
                if (isCashierOwner == 2){
                    employeeLayout.setVisibility(View.GONE);
                    imgItem.setEnabled(false);
                    imgItem.setImageResource(R.drawable.ic_cus_avatar);
                    imgItem.setBackground(getResources().getDrawable(R.drawable.circle_inbox_white));

                }
                swDeactivate.setVisibility(View.GONE);
            } else {
                // For an existing employee on a phone, the toolbar takes the primary colour with a
                // white back arrow and an empty title; the edit handler restores the light style.
                // The show text views are disabled so they only display.
                if(!isTablet) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    toolbar.setNavigationIcon(R.drawable.back_path_white);
                    getSupportActionBar().setTitle("");
                }
                showCashierName.setEnabled(false);
                showIDKaryawan.setEnabled(false);
                showPhone.setEnabled(false);
                showEmail.setEnabled(false);
            }
            // The lookup field depends on the kind: user_cashier_id for cashiers, user_id for
            // waiters and user_owner_store_id for supervisors. Roles other than ROLE_SPV_TENANT
            // always look up a cashier. findFirst returns null when no row matches, and employee
            // then stays null.
            if(role == ROLE_SPV_TENANT) {
                if(isCashierOwner == 1) {
                    cashier = realm.where(NewCashier.class).equalTo("user_cashier_id", user_id).findFirst();
                }
                else if(isCashierOwner == 2){
                    waiter = realm.where(NewWaiter.class).equalTo("user_id", user_id).findFirst();
                }
                else{
                    supervisor = realm.where(NewOwnerStore.class).equalTo("user_owner_store_id", user_id).findFirst();
                }
            }
            else {
                cashier = realm.where(NewCashier.class).equalTo("user_cashier_id", user_id).findFirst();


            }
            // Copies the found Realm row into a plain model. The result is null when no row was
            // found.
            employee = prepareUserModel();

            if (employee != null) {

                // On tablets the toolbar is hidden while viewing and shown again when the edit
                // button is pressed.
                if (isTablet) {
                    toolbar.setVisibility(View.GONE);
                }

                // Each value is written into both the form and the read-only view, so switching to
                // edit mode needs no second load.
                editCashierCode.setText(employee.getUser_code());
                showCashierCode.setText(employee.getUser_code());
                editCashierCode.setVisibility(View.VISIBLE);
                showCashierCode.setVisibility(View.VISIBLE);
                editCashierName.setText(employee.getUser_name());
                showCashierName.setText(employee.getUser_name());
                editPhone.setText(employee.getUser_phone());
                showPhone.setText(employee.getUser_phone());
                editEmail.setText(employee.getUser_email());
                showEmail.setText(employee.getUser_email());
                editIDKaryawan.setText(employee.getIDKaryawan());
                // The switch state and colours mirror isExpiredSubsUser. An expired user gets the
                // switch off with the activate label; otherwise it is on with the deactivate
                // label. The toggle listener later recolours using the same colour pairs.
                if(isExpiredSubsUser) {
                    swDeactivate.setOn(false);
                    labelSWDeactivate.setText(getResources().getString(R.string.activate));
                    swDeactivate.setColorOn(getResources().getColor(R.color.white));
                    swDeactivate.setColorOff(getResources().getColor(R.color.swoff));
                }
                else{
                    swDeactivate.setOn(true);
                    labelSWDeactivate.setText(getResources().getString(R.string.deactivate));
                    swDeactivate.setColorOff(getResources().getColor(R.color.white));
                    swDeactivate.setColorOn(getResources().getColor(R.color.colorPrimary));
                }

                // For an expired user, editing is refused with a timed notice. Otherwise the form
                // is shown with a light toolbar titled with the employee's name, and password
                // reset is hidden.
                btnEdit.setOnClickListener(v -> {
                    if(isExpiredSubsUser){
                        new UniversalAlertDialog(getString(R.string.reactive_user), R.drawable.ic_alert_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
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
                    else {
                        if(isTablet) {
                            toolbar.setVisibility(View.VISIBLE);
                        }
                        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                        toolbar.setNavigationIcon(R.drawable.back_path_accent);
                        showBox.setVisibility(View.GONE);
                        editBox.setVisibility(View.VISIBLE);
                        toolbar.setTitle(employee.getUser_name());
                        btnResetPassword.setVisibility(View.GONE);
                    }
                });

                // The employee id falls back to a dash when null or empty. Only the show view gets
                // the dash; the edit field keeps the raw value.
                if (employee.getIDKaryawan() != null && !employee.getIDKaryawan().equals("")) {
                    showIDKaryawan.setText(employee.getIDKaryawan());
                } else {
                    showIDKaryawan.setText("-");
                }

                // Store and event rows are shown only for ROLE_OWNER_MERCHANT with a nonzero
                // store_id. Each row appears only when its name is non-empty; otherwise it is left
                // untouched.
                if (store_id != 0 && role == ROLE_OWNER_MERCHANT) {
                    NewStore store = realm.where(NewStore.class).equalTo("store_id", store_id).findFirst();
                    if (store != null && store.isLoaded()) {
                        if (store.getStore_name() != null && !store.getStore_name().isEmpty()) {
                            editStoreName.setText(store.getStore_name());
                            showStoreName.setText(store.getStore_name());
                            llStore.setVisibility(View.VISIBLE);
                            editStoreName.setVisibility(View.VISIBLE);
                            showStoreName.setVisibility(View.VISIBLE);
                        }

                        if (store.getEvent_name() != null && !store.getEvent_name().equals("")) {
                            editEventName.setText(store.getEvent_name());
                            showEventName.setText(store.getEvent_name());
                            llEvent.setVisibility(View.VISIBLE);
                            editEventName.setVisibility(View.VISIBLE);
                            showEventName.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // A non-empty image URL is loaded by Picasso into both pictures. Waiter models
                // never carry an image, so waiters always take the else branch and get the avatar.
                if (employee.getProfileImage() != null && !employee.getProfileImage().isEmpty()) {
                    Picasso.with(this).load(employee.getProfileImage()).into(imgItem);
                    Picasso.with(this).load(employee.getProfileImage()).into(showimgItem);
                }
                else{

                    if(isCashierOwner == 2){
                        employeeLayout.setVisibility(View.GONE);
                        imgItem.setEnabled(false);
                        showimgItem.setImageResource(R.drawable.ic_cus_avatar);
                        imgItem.setImageResource(R.drawable.ic_cus_avatar);
                        imgItem.setBackground(getResources().getDrawable(R.drawable.circle_inbox_white));
                    }
                    else{
                        showimgItem.setImageResource(R.drawable.ic_img_default);
                        imgItem.setImageResource(R.drawable.ic_img_default);
                    }

                }
            }
        }
        else{
            // Without a store_id extra there is nothing to deactivate or reset, so both controls
            // are hidden.
            swDeactivate.setVisibility(View.GONE);
            btnResetPassword.setVisibility(View.GONE);
        }

        // Save validates first. When the form is valid, it writes the values into Realm and then
        // sends them to the server. In edit mode the managed row is changed inside a transaction
        // opened here. In add mode an unmanaged placeholder with id 0 is built and stored, and the
        // submit callbacks later replace or purge it.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(EmployeeDetailActivityNew.this);

                if (validate()) {

                    if (employee != null) {
                        // The setters below change a managed Realm row, which Realm only allows
                        // inside a write transaction. Each edit branch commits it after
                        // copyToRealmOrUpdate.
                        realm.beginTransaction();

                    }else{
                        // Placeholders carry id 0, and cashiers and waiters also get code "0".
                        // deleteFailedUser relies on that id to remove them if the server rejects
                        // the add.
                        if(role == ROLE_SPV_TENANT){
                            if(isCashierOwner == 1) {
                                cashier = new NewCashier();
                                cashier.setUser_Cashier_id(0);
                                cashier.setCashier_code("0");
                            }
                            else if(isCashierOwner == 2){
                                waiter = new NewWaiter();
                                waiter.setUser_id(0);
                                waiter.setUser_code("0");
                            }
                            else{
                                supervisor = new NewOwnerStore();
                                supervisor.setUser_owner_store_id(0);
                            }
                        }
                        else{
                            cashier = new NewCashier();
                            cashier.setUser_Cashier_id(0);
                            cashier.setCashier_code("0");
                        }
                    }

                    if(role == ROLE_SPV_TENANT) {
                        if(isCashierOwner == 1) {
                            // SPV cashiers are stored with store 0. submitCashier also sends store
                            // 0 when isCashierOwner is 1.
                            cashier.setStore_id(0);

                            cashier.setCashier_name(editCashierName.getText().toString().trim());
                            cashier.setCashier_empid(editIDKaryawan.getText().toString().trim());
                            cashier.setCashier_phone(editPhone.getText().toString().trim());
                            cashier.setCashier_email(editEmail.getText().toString().trim());

                            // Edit mode commits the open transaction, stores the trimmed name in
                            // the session through setKeyUpdatedProfilePicture, and then sends
                            // UPDATE.
                            if (employee != null){
                                realm.copyToRealmOrUpdate(cashier);
                                realm.commitTransaction();
                                session.setKeyUpdatedProfilePicture(editCashierName.getText().toString().trim());
                                submitCashier(UPDATE);
                            } else {
                                // Add mode has no open transaction yet, so one is begun here.
                                // Keeping the managed copy returned below lets the ADD callback
                                // find and swap the placeholder.
                                if (!realm.isInTransaction()) {
                                    realm.beginTransaction();
                                }
                                cashier = realm.copyToRealmOrUpdate(cashier);
                                realm.commitTransaction();
                                submitCashier(ADD);
                            }
                        }
                        else if(isCashierOwner == 2){

                            // The waiter row's store id is read before the local row's store is
                            // set to 0, so UPDATE sends the original station. For ADD,
                            // submitWaiter uses the session store id instead.
                            int station_id = waiter.getStore_id();
                            waiter.setStore_id(0);
                            waiter.setNama(editCashierName.getText().toString().trim());
                            waiter.setPhone(editPhone.getText().toString().trim());
                            waiter.setEmail(editEmail.getText().toString().trim());

                            if (employee != null){
                                realm.copyToRealmOrUpdate(waiter);
                                realm.commitTransaction();
                                session.setKeyUpdatedProfilePicture(editCashierName.getText().toString().trim());
                                submitWaiter(UPDATE, station_id);
                            } else {
                                if (!realm.isInTransaction()) {
                                    realm.beginTransaction();
                                }
                                waiter = realm.copyToRealmOrUpdate(waiter);
                                realm.commitTransaction();
                                submitWaiter(ADD, station_id);
                            }
                        }
                        else{
                            supervisor.setStore_id(supervisor.getStore_id());

                            supervisor.setOwner_name(editCashierName.getText().toString().trim());
                            supervisor.setOwner_empid(editIDKaryawan.getText().toString().trim());
                            supervisor.setOwner_phone(editPhone.getText().toString().trim());
                            supervisor.setOwner_email(editEmail.getText().toString().trim());

                            if (employee != null){
                                realm.copyToRealmOrUpdate(supervisor);
                                realm.commitTransaction();
                                session.setKeyUpdatedProfilePicture(editCashierName.getText().toString().trim());
                                submitSupervisor(UPDATE);
                            } else {
                                if (!realm.isInTransaction()) {
                                    realm.beginTransaction();
                                }
                                supervisor = realm.copyToRealmOrUpdate(supervisor);
                                realm.commitTransaction();
                                submitSupervisor(ADD);
                            }

                        }
                    }
                    else{
                        // Other roles save the cashier under the store_id from the intent, so the
                        // cashier keeps the store the screen was opened for.
                        cashier.setStore_id(store_id);
                        cashier.setCashier_name(editCashierName.getText().toString().trim());
                        cashier.setCashier_empid(editIDKaryawan.getText().toString().trim());
                        cashier.setCashier_phone(editPhone.getText().toString().trim());
                        cashier.setCashier_email(editEmail.getText().toString().trim());
                        if (employee != null){
                            realm.copyToRealmOrUpdate(cashier);
                            realm.commitTransaction();
                            session.setKeyUpdatedProfilePicture(editCashierName.getText().toString().trim());
                            submitCashier(UPDATE);
                        } else {
                            if (!realm.isInTransaction()) {
                                realm.beginTransaction();
                            }
                            cashier = realm.copyToRealmOrUpdate(cashier);
                            realm.commitTransaction();
                            submitCashier(ADD);
                        }
                    }


                }

            }

        });

        // Switching off asks whether to delete the employee. Switching on matters only for expired
        // users: it either reactivates them or sends the owner to a subscription screen. The
        // switch is hidden when user_id is 0 or no store_id was given.
        swDeactivate.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(LabeledSwitch labeledSwitch, boolean isOn) {

                if (!swDeactivate.isOn()) {
                    swDeactivate.setColorOn(getResources().getColor(R.color.swoff));
                    swDeactivate.setColorOff(getResources().getColor(R.color.white));
                    // The colours flip to the off pair right away. The dialog's answer then either
                    // confirms the off state or restores the on state and its colours.
                    new UniversalAlertDialog(getString(R.string.noticedelete) + employee.getUser_name() + " ?", R.drawable.ic_delete_new, YESNO_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {
                            swDeactivate.setOn(false);
                            swDeactivate.setColorOn(getResources().getColor(R.color.swoff));
                            swDeactivate.setColorOff(getResources().getColor(R.color.white));
                            dialog.dismiss();
                            if (employee != null) {
                                // Only ROLE_CSHR_TENANT, ROLE_OWNER_MERCHANT and ROLE_SPV_TENANT
                                // send a DELETE here. For ROLE_SPV_TENANT the type follows
                                // isCashierOwner.
                                if (role == ROLE_CSHR_TENANT || role == ROLE_OWNER_MERCHANT){
                                    submitCashier(DELETE);
                                }
                                else if(role == ROLE_SPV_TENANT){
                                    if(isCashierOwner == 1) {
                                        submitCashier(DELETE);
                                    }
                                    else if(isCashierOwner == 2){
                                        // Waiters are deleted with the station read from their own
                                        // row.
                                        submitWaiter(DELETE, waiter.getStore_id());
                                    }
                                    else{
                                        submitSupervisor(DELETE);
                                    }
                                }



                            }
                        }

                        // No undoes the toggle: the switch goes back on with the primary colour.
                        @Override
                        public void onNoClick(Dialog dialog) {

                            swDeactivate.setOn(true);
                            swDeactivate.setColorOn(getResources().getColor(R.color.colorPrimary));
                            swDeactivate.setColorOff(getResources().getColor(R.color.white));
                            dialog.dismiss();
                        }

                        @Override
                        public void onTimeUp() {

                        }
                    }).showDialog();


                } else {
                    // Reactivation applies only to expired users. An active user switching on just
                    // gets the on colours.
                    if (isExpiredSubsUser) {

                        // A cashier can be reactivated only while the active-cashier count is
                        // below the FEATURE_4 limit. For example, with a limit of 3, two active
                        // cashiers give 2 < 3 and the confirm dialog appears. Three active
                        // cashiers make 3 < 3 false, and the subscription screen opens instead.
                        if (isCashierOwner == 1 &&
                                (helper.getAllCashierListActive().size() < realmHelper.getLimit(FEATURE_4))) {
                            swDeactivate.setColorOff(getResources().getColor(R.color.colorPrimary));
                            swDeactivate.setColorOn(getResources().getColor(R.color.white));
                            new UniversalAlertDialog(getString(R.string.activate) + " " + employee.getUser_name() + " ?", R.drawable.ic_alert_new, YESNO_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {
                                    swDeactivate.setOn(true);
                                    swDeactivate.setColorOff(getResources().getColor(R.color.colorPrimary));
                                    swDeactivate.setColorOn(getResources().getColor(R.color.white));
                                    dialog.dismiss();
                                    if (employee != null) {
                                        updateStatus(STATUS_USER);
                                    }
                                }

                                @Override
                                public void onNoClick(Dialog dialog) {
                                    swDeactivate.setOn(false);
                                    swDeactivate.setColorOn(getResources().getColor(R.color.swoff));
                                    swDeactivate.setColorOff(getResources().getColor(R.color.white));
                                    dialog.dismiss();
                                }

                                @Override
                                public void onTimeUp() {

                                }
                            }).showDialog();
                        }
                        // cek non addon
                        else if(isCashierOwner != 1){
                            // Any kind other than 1 is reactivated without the cashier limit
                            // check.
                            swDeactivate.setColorOff(getResources().getColor(R.color.colorPrimary));
                            swDeactivate.setColorOn(getResources().getColor(R.color.white));
                            new UniversalAlertDialog(getString(R.string.activate) + " " + employee.getUser_name() + " ?", R.drawable.ic_alert_new, YESNO_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {
                                    swDeactivate.setOn(true);
                                    swDeactivate.setColorOff(getResources().getColor(R.color.colorPrimary));
                                    swDeactivate.setColorOn(getResources().getColor(R.color.white));
                                    dialog.dismiss();
                                    if (employee != null) {
                                        updateStatus(STATUS_USER);
                                    }
                                }

                                @Override
                                public void onNoClick(Dialog dialog) {
                                    swDeactivate.setOn(false);
                                    swDeactivate.setColorOn(getResources().getColor(R.color.swoff));
                                    swDeactivate.setColorOff(getResources().getColor(R.color.white));
                                    dialog.dismiss();
                                }

                                @Override
                                public void onTimeUp() {

                                }
                            }).showDialog();
                        }
                        // Cek Addon
                        else{
                            // A cashier at the limit opens SubscribeTogoActivity with a message
                            // that includes the limit, flagged as an add-on purchase. The switch
                            // stays on here; onResume turns it off again if the limit is still
                            // reached on return.
                            Intent intent = new Intent(EmployeeDetailActivityNew.this, SubscribeTogoActivity.class);
                            intent.putExtra(MESSAGE_TEXT,String.format(getResources()
                                    .getString(R.string.subs_text_cashier),
                                    String.valueOf(realmHelper.getLimit(FEATURE_4))));
                            intent.putExtra(SUBSTOGO,true);
                            intent.putExtra(IS_ADDON,true);

                            startActivity(intent);
                        }
                    } else {
                        // A user who is not expired only gets the on colours. No request is sent.
                        swDeactivate.setColorOff(getResources().getColor(R.color.colorPrimary));
                        swDeactivate.setColorOn(getResources().getColor(R.color.white));
                    }
                }
            }
        });

        // Reset is offered only to active users. An expired user gets the same timed reactivate
        // notice as the edit button. The confirm dialog is dismissed after resetPassword has
        // started the request.
        btnResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Tools.dismissKeyboard(EmployeeDetailActivityNew.this);

                if (!isExpiredSubsUser){
                    if (employee != null) {
                        String message = getString(R.string.noticeresetpassword) + employee.getUser_name() + " ?";
                        new UniversalAlertDialog(message, R.drawable.ic_alert_new, YESNO_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onYesClick(Dialog dialog) {
                                resetPassword();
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
                } else {

                    new UniversalAlertDialog(getString(R.string.reactive_user), R.drawable.ic_alert_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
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
        });

        // The photo flow starts here. Its result goes through onActivityResult and doCrop.
        imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

    }

    /**
     * Runs after onCreate and on every return, for example from the subscription screen. If the
     * user is still expired and active cashiers are at or above the limit, the switch is forced
     * off. With a limit of 3 and 3 active cashiers, 3 >= 3 resets it.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isExpiredSubsUser && (helper.getAllCashierListActive().size() >= realmHelper.getLimit(FEATURE_4))){
            swDeactivate.setOn(false);
        }
    }

    /**
     * Sets the server status of this employee. The payload is a one-element JSON array; for
     * example, user_id 57 gives [{"user_id":57}]. On an ok result it may also update the logged-in
     * owner, then shows the server message and closes the screen. Any other result only shows the
     * message.
     */
    private void updateStatus(int status) {
        JSONArray a = new JSONArray();
        try {
            JSONObject p = new JSONObject();
            p.put("user_id",user_id);
            a.put(p);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The progress dialog is shared with the other requests and created only once. It is not
        // cancellable and is shown only while the activity is not finishing.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        if (!isFinishing()) {
            progressDialog.show();
        }

        // Credentials come from the session. The last argument is sent empty.
        api.updateStatus(session.getKeyNewUserCode(), session.getKeyNewUserToken(), status, a.toString(),"")
                .enqueue(new retrofit2.Callback<UpdateStatusResponse>() {
                    @Override
                    public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {

                        dismissProgressDialog();
                        if (response.isSuccessful()){
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                // The owner's own status is refreshed when the session marks it
                                // EXPIRED_FEATURE_CASHIER or as needing cashier activation, and
                                // only if the session role string equals ROLE_OWNER_MERCHANT as
                                // text. updateThisUser runs in the background, and the screen
                                // closes without waiting for it.
                                if ((session.getKeyNewUserStatus() == EXPIRED_FEATURE_CASHIER
                                        || session.getKeyNeedCashierActivation())
                                        && session.getKeyNewUserRole().equals(ROLE_OWNER_MERCHANT + "")) {

                                    updateThisUser();
                                }


                                Toast.makeText(EmployeeDetailActivityNew.this,response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            }else{
                                Toast.makeText(EmployeeDetailActivityNew.this,response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }

                    }

                    // On a network failure, the progress dialog is dismissed and a timed
                    // connection notice is shown.
                    @Override
                    public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                        dismissProgressDialog();
                        t.printStackTrace();
                        new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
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
     * Copies whichever Realm row is set and still valid into an EmployeeModel, so the rest of the
     * screen reads one shape for all kinds. The checks run cashier, then supervisor, then waiter,
     * and each match overwrites model, so the last match wins. Returns null when no row is set and
     * valid.
     */
    public EmployeeModel prepareUserModel() {
        EmployeeModel model = null;

        if(cashier != null && cashier.isValid()) {
            model = new EmployeeModel();
            model.setStore_id(cashier.getStore_id());
            model.setStore_name(cashier.getStore_name());
            model.setIDKaryawan(cashier.getCashier_empid());
            model.setUser_code(cashier.getCashier_code());
            model.setUser_email(cashier.getCashier_email());
            model.setUser_id(cashier.getUser_Cashier_id());
            model.setUser_name(cashier.getCashier_name());
            model.setUser_phone(cashier.getCashier_phone());
            model.setProfileImage(cashier.getImage());
        }
        if(supervisor != null && supervisor.isValid()){
            model = new EmployeeModel();
            model.setStore_id(supervisor.getStore_id());
            model.setStore_name(supervisor.getStore_name());
            model.setIDKaryawan(supervisor.getOwner_empid());
            model.setUser_code(supervisor.getOwner_code());
            model.setUser_email(supervisor.getOwner_email());
            model.setUser_id(supervisor.getUser_owner_store_id());
            model.setUser_name(supervisor.getOwner_name());
            model.setUser_phone(supervisor.getOwner_phone());
            model.setProfileImage(supervisor.getImage());
        }
        // Waiters have no employee id or image, so those model fields are left unset. This is why
        // onCreate's image branch always shows the avatar for waiters.
        if(waiter != null && waiter.isValid()){
            model = new EmployeeModel();
            model.setStore_id(waiter.getStore_id());
            model.setStore_name(waiter.getStore_name());
            model.setUser_code(waiter.getUser_code());
            model.setUser_email(waiter.getEmail());
            model.setUser_id(waiter.getUser_id());
            model.setUser_name(waiter.getNama());
            model.setUser_phone(waiter.getPhone());
        }

        return model;
    }

    /**
     * Sets the logged-in user's own status to 1 using the session user id. On an ok result it
     * records status 1 in the session and clears the need-activation flag. No dialog is shown and
     * failures are silent, so the session stays unchanged when the call fails.
     */
    private void updateThisUser() {

        JSONArray a = new JSONArray();
        JSONArray array = new JSONArray();
        JSONObject o = new JSONObject();
        try {
            JSONObject p = new JSONObject();
            p.put("user_id",session.getKeyNewUserId());
            a.put(o);
            array.put(p);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only array is sent. It holds [{"user_id": session user id}], and status 1 is passed
        // directly.
        api.updateStatus(session.getKeyNewUserCode(), session.getKeyNewUserToken(), 1, array.toString(),"")
                .enqueue(new retrofit2.Callback<UpdateStatusResponse>() {
                    @Override
                    public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {

                        if (response.isSuccessful()){
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                session.setKeyNewUserStatus(1);
                                session.setKeyNeedCashierActivation(false);
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Asks the server to reset the password of the employee on screen, sending the user id as
     * text. An ok result shows a timed success notice, lg goes to CoreApplication.closeDay, and
     * other results show the server message as a toast. employee must be non-null; the reset
     * button checks this before calling.
     */
    public void resetPassword() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.submit));
        if (!isFinishing()) {
            progressDialog.show();
        }

        api.resetPassword(session.getKeyNewUserCode(), session.getKeyNewUserToken(), employee.getUser_id() + "")
                .enqueue(new retrofit2.Callback<ResetPasswordResponse>() {
                    @Override
                    public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                        dismissProgressDialog();

                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                Tools.dismissKeyboard(EmployeeDetailActivityNew.this);
                                new UniversalAlertDialog(getString(R.string.messageresetpassword), R.drawable.ic_succes_withbg_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onYesClick(Dialog dialog) {

                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {

                                    }

                                    @Override
                                    public void onTimeUp() {
                                        // When the notice times out, the screen returns to the
                                        // read-only view instead of closing.
                                        showBox.setVisibility(View.VISIBLE);
                                        editBox.setVisibility(View.GONE);
                                    }
                                }).showDialog();

                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                // An lg result is handed to CoreApplication.closeDay with a tag
                                // that names this screen. Nothing else is done here.
                                CoreApplication.getInstance().closeDay("employee detail");
                            } else {
                                if (!isFinishing())
                                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                        dismissProgressDialog();
                        new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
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
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Sends ADD, UPDATE or DELETE for a cashier. The request carries the form values as typed, not
     * trimmed. It also carries user id 0 for ADD and the employee's id otherwise, a flag of 1 for
     * ADD or UPDATE and 0 for DELETE, the cropped photo, and the FEATURE_4 limit. The store id is
     * 0 when isCashierOwner is 1, and the cashier row's store otherwise.
     */
    public void submitCashier(final int mode_submit) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if (!isFinishing())
            progressDialog.show();

        // Both employee (for UPDATE and DELETE) and cashier (when isCashierOwner is not 1) are
        // read while the call is built, so they must be set at that point.
        api.ManageCashier(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewUserId(),
                session.getKeyNewMerchantId(), (isCashierOwner == 1 ? 0 : cashier.getStore_id()),mode_submit, "", "", editEmail.getText().toString(),
                editPhone.getText().toString(), editCashierName.getText().toString(),
                (mode_submit == ADD ? 0 : employee.getUser_id()),
                (mode_submit == UPDATE || mode_submit == ADD ? 1 : 0),
                (editIDKaryawan.getText().toString()),
                base64str, ext, "", realmHelper.getLimit(FEATURE_4))
                .enqueue(new retrofit2.Callback<ManageCashierResponse>() {
                    @Override
                    public void onResponse(Call<ManageCashierResponse> call, Response<ManageCashierResponse> response) {
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                // For DELETE, the local row is removed only once the server
                                // confirms.
                                if (mode_submit == DELETE) {
                                    if (cashier != null && cashier.isValid()) {
                                        realm.beginTransaction();
                                        cashier.deleteFromRealm();
                                        realm.commitTransaction();
                                    }
                                } else if (mode_submit == ADD) {
                                    // For ADD, the owner's own status is refreshed when the
                                    // session shows EXPIRED_FEATURE_CASHIER and the role string is
                                    // ROLE_OWNER_MERCHANT. Unlike updateStatus, this does not
                                    // check the need-activation flag.
                                    if (session.getKeyNewUserStatus() == EXPIRED_FEATURE_CASHIER
                                            && session.getKeyNewUserRole().equals(ROLE_OWNER_MERCHANT + "")) {

                                        updateThisUser();
                                    }
                                    if (cashier != null && cashier.isValid())
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // An unmanaged copy of the placeholder takes the
                                                // server id, code and image URL, status 2 and an
                                                // empty store name, and is written as a row of its
                                                // own. The id-0 placeholder is then deleted, all in
                                                // one transaction. If the server returns id 42, the
                                                // table ends with row 42 and no row 0.
                                                NewCashier cashierData = realm.copyFromRealm(cashier);
                                                cashierData.setUser_Cashier_id(response.body().getUser_cashier_id());
                                                cashierData.setStore_name("");
                                                cashierData.setStatus(2);
                                                cashierData.setCashier_code(response.body().getUser_code());
                                                cashierData.setImage(response.body().getImage_url());
                                                realm.copyToRealmOrUpdate(cashierData);
                                                cashier.deleteFromRealm();
                                            }
                                        });
                                }

                                // The success notice closes the screen when it times out and
                                // reports RESULT_OK. If the activity is already finishing, no
                                // notice is shown and no result is set.
                                if (!isFinishing()) {
                                    String message = mode_submit == ADD ? getString(R.string.data_add) :
                                            mode_submit == UPDATE ? getString(R.string.data_update) :
                                                    getString(R.string.data_delete);
                                    new UniversalAlertDialog(message, R.drawable.ic_succes_withbg_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
                                        @Override
                                        public void onYesClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onNoClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onTimeUp() {
                                            // RESULT_OK tells the caller the list changed. The
                                            // screen closes only after the success dialog times
                                            // out.
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }).showDialog();

                                }
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                CoreApplication.getInstance().closeDay("employee detail");
                            } else {
                                // A rejected request removes every id-0 placeholder of all three
                                // kinds, not only this cashier's, before showing the server
                                // message.
                                deleteFailedUser();
                                if (!isFinishing())
                                    new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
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

                        } else {
                            // HTTP errors also purge the placeholders, but no message is shown.
                            // The progress dialog is already dismissed by this point.
                            deleteFailedUser();
                        }
                    }

                    @Override
                    public void onFailure(Call<ManageCashierResponse> call, Throwable t) {
                        dismissProgressDialog();
                        // When the call fails before any response, the placeholders are purged and
                        // a connection notice is shown. An edit already committed locally stays in
                        // Realm.
                        deleteFailedUser();
                        new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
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
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Waiter counterpart of submitCashier. stationId is the store sent for UPDATE and DELETE,
     * while ADD uses the session store id. No photo, employee id or limit is sent, and the user id
     * comes from the waiter row rather than from employee. Responses are handled as in
     * submitCashier, with getUser_waiter_id as the new id.
     */
    public void submitWaiter(final int mode_submit, int stationId) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if (!isFinishing())
            progressDialog.show();

        // For ADD, the session store id must be a decimal integer string, because Integer.valueOf
        // parses it.
        api.ManageWaiter(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewUserId(),
                session.getKeyNewMerchantId(), (mode_submit == ADD ? Integer.valueOf(session.getKeyNewStoreId()) : stationId),mode_submit, editEmail.getText().toString(),
                editPhone.getText().toString(), editCashierName.getText().toString(),
                "", "", (mode_submit == ADD ? 0 : waiter.getUser_id()), 0)
                .enqueue(new retrofit2.Callback<ManageWaiterResponse>() {
                    @Override
                    public void onResponse(Call<ManageWaiterResponse> call, Response<ManageWaiterResponse> response) {
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                if (mode_submit == DELETE) {
                                    if (waiter != null && waiter.isValid()) {
                                        realm.beginTransaction();
                                        waiter.deleteFromRealm();
                                        realm.commitTransaction();
                                    }
                                } else if (mode_submit == ADD) {
                                    if (session.getKeyNewUserStatus() == EXPIRED_FEATURE_CASHIER
                                            && session.getKeyNewUserRole().equals(ROLE_OWNER_MERCHANT + "")) {

                                        updateThisUser();
                                    }
                                    if (waiter != null && waiter.isValid())
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // Same swap as for cashiers: copy, set the server id
                                                // and code, status 2 and an empty store name, write
                                                // the copy, then delete the placeholder. No image
                                                // URL is stored for waiters.
                                                NewWaiter waiterData = realm.copyFromRealm(waiter);
                                                waiterData.setUser_id(response.body().getUser_waiter_id());
                                                waiterData.setStore_name("");
                                                waiterData.setStatus(2);
                                                waiterData.setUser_code(response.body().getUser_code());
                                                realm.copyToRealmOrUpdate(waiterData);
                                                waiter.deleteFromRealm();
                                            }
                                        });
                                }

                                if (!isFinishing()) {
                                    String message = mode_submit == ADD ? getString(R.string.data_add) :
                                            mode_submit == UPDATE ? getString(R.string.data_update) :
                                                    getString(R.string.data_delete);
                                    new UniversalAlertDialog(message, R.drawable.ic_succes_withbg_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
                                        @Override
                                        public void onYesClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onNoClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onTimeUp() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }).showDialog();

                                }
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                CoreApplication.getInstance().closeDay("employee detail");
                            } else {
                                deleteFailedUser();
                                if (!isFinishing())
                                    new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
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

                        } else {
                            deleteFailedUser();
                        }
                    }

                    @Override
                    public void onFailure(Call<ManageWaiterResponse> call, Throwable t) {
                        dismissProgressDialog();
                        deleteFailedUser();
                        new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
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
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Removes every NewCashier, NewOwnerStore and NewWaiter row whose id is still 0, meaning placeholders
     * from an add the server did not accept. Each delete runs in its own transaction, so this must
     * not be called while a Realm transaction is already open.
     */
    public void deleteFailedUser(){
        // Each kind is matched on its own id field against 0: cashiers on user_cashier_id,
        // supervisors on user_owner_store_id, waiters on user_id. It also runs after a failed
        // UPDATE or DELETE, where it only clears leftover placeholders.
        final RealmResults<NewCashier> results = realm.where(NewCashier.class).equalTo("user_cashier_id", 0).findAll();
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();

        final RealmResults<NewOwnerStore> results2 = realm.where(NewOwnerStore.class).equalTo("user_owner_store_id", 0).findAll();
        realm.beginTransaction();
        results2.deleteAllFromRealm();
        realm.commitTransaction();

        final RealmResults<NewWaiter> results3 = realm.where(NewWaiter.class).equalTo("user_id", 0).findAll();
        realm.beginTransaction();
        results3.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Supervisor counterpart of submitCashier. It calls ManageOwnerStore with the supervisor row's
     * store id and no limit argument. On a confirmed ADD it clears the session invoice key and
     * does not refresh the owner's status. The new id is read through getUser_owner_store_id on a
     * ManageCashierResponse.
     */
    public void submitSupervisor(final int mode_submit) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if (!isFinishing())
            progressDialog.show();

        api.ManageOwnerStore(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewUserId(),
                session.getKeyNewMerchantId(), supervisor.getStore_id(),mode_submit, "", "", editEmail.getText().toString(),
                editPhone.getText().toString(), editCashierName.getText().toString(),
                (mode_submit == ADD ? 0 : employee.getUser_id()),
                (mode_submit == UPDATE || mode_submit == ADD ? 1 : 0),
                (editIDKaryawan.getText().toString()),
                base64str, ext)
                .enqueue(new retrofit2.Callback<ManageCashierResponse>() {
                    @Override
                    public void onResponse(Call<ManageCashierResponse> call, Response<ManageCashierResponse> response) {
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                if (mode_submit == DELETE) {
                                    if (supervisor != null && supervisor.isValid()) {
                                        realm.beginTransaction();
                                        supervisor.deleteFromRealm();
                                        realm.commitTransaction();
                                    }
                                } else if (mode_submit == ADD) {
                                    if (supervisor != null && supervisor.isValid())
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // The placeholder is swapped for a row with the
                                                // server id, code, image URL and status 2. The
                                                // invoice key is cleared inside the same transaction
                                                // block.
                                                NewOwnerStore supervisorData = realm.copyFromRealm(supervisor);
                                                supervisorData.setUser_owner_store_id(response.body().getUser_owner_store_id());
                                                supervisorData.setOwner_code(response.body().getUser_code());
                                                supervisorData.setImage(response.body().getImage_url());
                                                supervisorData.setStatus(2);

                                                //Reset Last Invoice saat Buat SPV
                                                CoreApplication.getInstance().getSession().setKeyInvoice("");
                                                // replace local Data
                                                realm.copyToRealmOrUpdate(supervisorData);
                                                supervisor.deleteFromRealm();
                                            }
                                        });
                                }

                                if (!isFinishing()) {
                                    String message = mode_submit == ADD ? getString(R.string.data_add) :
                                            mode_submit == UPDATE ? getString(R.string.data_update) :
                                                    getString(R.string.data_delete);
                                    new UniversalAlertDialog(message, R.drawable.ic_succes_withbg_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
                                        @Override
                                        public void onYesClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onNoClick(Dialog dialog) {

                                        }

                                        @Override
                                        public void onTimeUp() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }).showDialog();

                                }
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                // Uses its own closeDay tag, distinct from the one used on the
                                // cashier and waiter paths.
                                CoreApplication.getInstance().closeDay("employee detail 2");
                            } else {
                                deleteFailedUser();
                                if (!isFinishing())
                                    new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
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

                        } else {
                            deleteFailedUser();
                        }
                    }

                    @Override
                    public void onFailure(Call<ManageCashierResponse> call, Throwable t) {
                        dismissProgressDialog();
                        deleteFailedUser();
                        new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, DURATION_TYPE, EmployeeDetailActivityNew.this, new UniversalAlertDialog.onResponse() {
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
                        t.printStackTrace();
                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item closes the screen, as the navigation listener and the back arrow
        // also do.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers camera, gallery or cancel. The chosen row is matched by its localized label text, so
     * the three strings must stay distinct.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.takephoto), getString(R.string.choosefromgallery), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.itempicture));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.takephoto))) {
                    try {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        // The target file is created only when some app can handle
                        // ACTION_IMAGE_CAPTURE.
                        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                            try {
                                photoFile = createImageFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (photoFile != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        FileProvider.getUriForFile(getApplicationContext(),
                                                getPackageName() + ".provider", photoFile));
                            } else {
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                            }
                            // Records the newest gallery image path before the camera runs.
                            // onActivityResult compares against it to find an image added during
                            // capture.
                            getLastImageId();
                            // On API 19 a separate capture intent is started with the file URI as
                            // EXTRA_OUTPUT.
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                startActivityForResult(intent, CAMERA_REQUEST);
                            }else {
                                startActivityForResult(cameraIntent, CAMERA_REQUEST);
                            }

                        }
                    } catch (ActivityNotFoundException anfe) {
                        String errorMessage = "Whoops - your device doesn't support capturing images!";
                        Toast toast = Toast.makeText(EmployeeDetailActivityNew.this, errorMessage, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else if (items[item].equals(getString(R.string.choosefromgallery))) {
                    // Picks any image type from the gallery through a chooser. The returned URI
                    // goes to doCrop.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.selectfile)), SELECT_FILE);
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        AlertDialog alert = builder.show();
        // builder.show() returns the dialog already on screen, so its window background can be
        // replaced with the rounded drawable.
        alert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.rounded_white));
    }

    /**
     * Queries external images newest first by DATE_TAKEN and keeps the DATA column (index 1) of
     * the first row in capturePath. With no images, capturePath keeps its previous value.
     */
    private void getLastImageId(){
        final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE};
        final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN+" DESC";
        Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                null, null, imageOrderBy);
        if(imageCursor.moveToFirst()){
            capturePath = imageCursor.getString(1);
        }
        if (imageCursor != null) {
            imageCursor.close();
        }
    }

    /**
     * Names the file IMG_ plus a yyyyMMdd_HHmmss time stamp and places it in the app's external
     * pictures directory. createTempFile adds a unique number before .jpg, so two captures within
     * one second do not clash. The absolute path goes to mCurrentPath for the camera result.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageFileName = "IMG_" + timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        mCurrentPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Starts the cropper on mImageCaptureUri with guidelines, a fixed 1:1 ratio and output quality
     * 80. The result comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void doCrop() {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1,1)
                .setOutputCompressQuality(80)
                .start(this);
    }

    /**
     * Handles three results in a chain. A gallery pick and a camera capture both lead to doCrop,
     * and the crop result becomes the photo that is shown and uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results are processed whatever the result code, so a cancelled capture still
        // reaches its cleanup branch. Other requests need RESULT_OK.
        if (resultCode == RESULT_OK || requestCode == CAMERA_REQUEST) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                Bitmap bitmap = null;
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    Bitmap inImage = null;
                    // The cropped bitmap is rewritten as PNG into a cache file named temp,
                    // overwritten on every crop, because Compressor works from a file.
                    File file = new File(getCacheDir(), "temp");
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        inImage = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (inImage != null) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        inImage.compress(Bitmap.CompressFormat.PNG, 85, bos);
                        byte[] bitmapdata = bos.toByteArray();
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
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
                            // Compressor returns a scaled, recompressed bitmap from the temp file.
                            // This is the image that is shown and encoded.
                            bitmap = new Compressor(this).compressToBitmap(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument of 90 does not change the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, bos2);
                        byte[] lastbitmapdata = bos2.toByteArray();
                        // NO_WRAP keeps the Base64 text on one line with no newlines. base64str
                        // and ext are then sent with the next cashier or supervisor submit.
                        base64str = Base64.encodeToString(lastbitmapdata, Base64.NO_WRAP);
                        ext = ".png";

                        imgItem.setImageBitmap(bitmap);
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                }
            } else if (requestCode == SELECT_FILE) {
                // The picked content URI is cropped directly. Its cropped result arrives later as
                // a separate activity result.
                mImageCaptureUri = data.getData();

                doCrop();
            } else if (requestCode == CAMERA_REQUEST) {
                if (resultCode == RESULT_OK) {
                    // The camera wrote to the file from createImageFile, so that path is cropped
                    // rather than any data returned in the intent.
                    mImageCaptureUri = Uri.fromFile(new File(mCurrentPath));
                    doCrop();

                    final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.ImageColumns.DATE_TAKEN,
                            MediaStore.Images.ImageColumns.MIME_TYPE};
                    final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN+" DESC";
                    Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                            null, null, imageOrderBy);
                    if(imageCursor.moveToFirst()){
                        String capturedImageFilePath = imageCursor.getString(1);
                        // The newest gallery image is deleted only if it differs from capturePath
                        // and from the app's own file, so only an image added during the capture
                        // is removed. For example, with capturePath /a.jpg, newest /b.jpg and
                        // mCurrentPath /c.jpg, /b.jpg is deleted.
                        if (capturePath != null && capturedImageFilePath != null && !capturePath.equalsIgnoreCase(capturedImageFilePath) && capturedImageFilePath != null && !mCurrentPath.equalsIgnoreCase(capturedImageFilePath)) {
                            long imageID = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,imageID);
                            getContentResolver().delete(uri, null, null);

                        }
                    }
                    imageCursor.close();
                    // Cleared so that getLastImageId records a fresh baseline before the next
                    // capture.
                    capturePath = "";
                } else if (resultCode == RESULT_CANCELED) {
                    // A cancelled capture runs the same gallery check and removes an image that
                    // appeared while the camera was open, without cropping anything.
                    final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.ImageColumns.DATE_TAKEN,
                            MediaStore.Images.ImageColumns.MIME_TYPE};
                    final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN+" DESC";

                    Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                            null, null, imageOrderBy);

                    if(imageCursor.moveToFirst()){
                        String capturedImageFilePath = imageCursor.getString(1);
                        if (capturePath != null && capturedImageFilePath != null && !capturePath.equalsIgnoreCase(capturedImageFilePath) && capturedImageFilePath != null && !mCurrentPath.equalsIgnoreCase(capturedImageFilePath)) {
                            long imageID = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,imageID);
                            getContentResolver().delete(uri, null, null);

                        }
                    }
                    imageCursor.close();
                    capturePath = "";
                }
            }
        }

    }


    /**
     * Checks name, phone and email and sets an error on each failing field. Every check runs
     * without stopping early, so all errors show at once, and a passing field has its old error
     * cleared.
     */
    public boolean validate() {
        boolean valid = true;

        String username = editCashierName.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String email = editEmail.getText().toString().trim();

        if (username.isEmpty()) {
            editCashierName.setError(getString(R.string.errorname));
            valid = false;
        } else {
            editCashierName.setError(null);
        }

        // The phone number must be 08 followed by 6 to 11 digits, which is 8 to 13 characters in
        // all. 0812345678 passes. 081234 fails with only 4 digits after 08, and 0712345678 fails
        // on the prefix.
        String patternPhone = "^08[0-9]{6,11}$";
        Pattern phonePattern = Pattern.compile(patternPhone);

        if (phone.isEmpty()) {
            editPhone.setError(getString(R.string.errorphone));
            valid = false;
        } else {
            if (phonePattern.matcher(phone).matches()) {
                editPhone.setError(null);
            } else {
                editPhone.setError(getString(R.string.errorphone2));
                valid = false;
            }
        }

        if (email.isEmpty()) {
            editEmail.setError(getString(R.string.erroremail));
            valid = false;
        } else {
            // The format is checked with Android's Patterns.EMAIL_ADDRESS. An empty value gets its
            // own message before this check.
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                editEmail.setError(null);
            } else {
                editEmail.setError(getString(R.string.erroremail2));
                valid = false;
            }
        }

        return valid;
    }


}
