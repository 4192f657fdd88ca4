/*
 * Collects a new employee's name, ID, phone, email and optional photo, then registers that
 * employee on the server as either a cashier or a supervisor. The role field picks the branch, and
 * a null employee means adding rather than updating. actionSave validates the form and writes the
 * record to Realm. On the add path that record is a placeholder whose server id is 0. The save
 * then calls submitCashier or submitSupervisor. On an "ok" reply the placeholder is swapped for a
 * copy carrying the server's ids; on a failed cashier request, deleteFailedUser removes every id-0
 * row. The photo flows from selectImage through onActivityResult and doCrop back into
 * onActivityResult, which leaves a Base64 PNG in base64str and ext for the next request.
 */
package id.co.torretro.metapos.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.angads25.toggle.LabeledSwitch;
import com.github.paolorotolo.appintro.ISlidePolicy;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.IntroWithSpvActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.EmployeeModel;
import id.co.torretro.metapos.models.realm.NewCashier;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ManageCashierResponse;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As an ISlidePolicy this fragment lets an intro pager move on only after successInsert is set,
 * and a blocked swipe triggers a save attempt.
 */
public class EmployeeDetailFragment extends Fragment implements ISlidePolicy {

    RealmHelper realmHelper;
    /**
     * Opened in onCreateView and closed in onDestroyView; actionSave writes through it, while the
     * network callbacks and deleteFailedUser open and close their own instances.
     */
    Realm realm;
    /**
     * Supplies the user code, token, user id and merchant id sent with every request, and also
     * stores the new supervisor id and wizard status.
     */
    SessionManagement session;
    Unbinder unbinder;
    @BindView(R.id.editName)
    EditText editCashierName;
    @BindView(R.id.editIDKaryawan)
    EditText editEmpId;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.editBox)
    LinearLayout editBox;
    @BindView(R.id.editStoreName)
    EditText editStoreName;
    @BindView(R.id.showBox)
    RelativeLayout showBox;
    @BindView(R.id.btnEdit)
    LinearLayout btnEdit;
    @BindView(R.id.btnResetPassword)
    Button btnReset;
    @BindView(R.id.swDeactivate)
    LabeledSwitch swDeactivate;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.imgItem)
    ImageView imgItem;
    @BindView(R.id.next)
    RelativeLayout next;
    @BindView(R.id.editEventName)
    EditText editEventName;

    /**
     * store_id is copied onto a new cashier, and role decides the branch:
     * Constant.ROLE_CSHR_TENANT saves a cashier, any other value saves a supervisor.
     */
    int store_id = 0, user_id = 0, role = 0;
    ApiService api;
    ProgressDialog progressDialog;

    /**
     * cashier and supervisor start unmanaged in actionSave and are replaced by their managed Realm
     * copies, so the callbacks can test isValid and delete them.
     */
    NewCashier cashier;
    NewOwnerStore supervisor;
    /**
     * When non-null, the save runs in update mode, and its getUser_id() is sent as the target user
     * id.
     */
    EmployeeModel employee;

    /**
     * The camera and gallery request codes are told apart in onActivityResult from
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, which the cropper uses.
     */
    protected static final int CAMERA_REQUEST = 1;
    protected static final int SELECT_FILE = 2;
    /**
     * Source image handed to the cropper: the gallery URI, or a file URI built from mCurrentPath
     * after a capture.
     */
    private Uri mImageCaptureUri;
    /**
     * Absolute path of the temp file from createImageFile, the camera's output target;
     * onActivityResult reads it back.
     */
    String mCurrentPath;
    File photoFile;
    String imageFileName;
    /**
     * Becomes true only after a supervisor request returns "ok"; isPolicyRespected reports it to
     * the intro pager.
     */
    boolean successInsert = false;
    public String act = "other";

    /**
     * Both stay empty until a crop succeeds and are sent unchanged in every request, so empty
     * strings go out when no photo was picked.
     */
    String base64str = "";
    String ext = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_employee_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        realm = Realm.getDefaultInstance();
        realmHelper = new RealmHelper(getActivity());
        session = CoreApplication.getInstance().getSession();
        // The form starts in edit mode: the read-only box is hidden and the input box shown.
        showBox.setVisibility(View.GONE);
        editBox.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.GONE);
        // Both the next button and btnSave run the same save; btnSave is hidden above, so the next
        // button is the visible trigger.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionSave();
            }
        });
        api = ApiClient.getClient().create(ApiService.class);
        // Deactivate, reset password and edit controls are hidden, so this form offers only data
        // entry and saving.
        swDeactivate.setVisibility(View.GONE);
        btnReset.setVisibility(View.GONE);
        btnEdit.setVisibility(View.GONE);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSave();
            }
        });


        imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission this tap only raises the request, with request code 0;
                // the picker opens on a tap made once the permission is held.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.CAMERA},
                            0);
                } else {
                    selectImage();
                }
            }
        });

        return rootView;
    }

    /**
     * Runs only when validate passes, then writes the record to Realm before any network call. On
     * the update path the transaction opens first, because setters on a managed Realm object need
     * an open write transaction. On the add path a fresh object with id 0 is built, stored, and
     * reassigned to its managed copy, so the callback and deleteFailedUser can find it.
     */
    public void actionSave() {
        // Hides the soft keyboard first so the progress dialog and error messages are not covered.
        Tools.dismissKeyboard(getActivity());
        if (validate()) {
            if (employee != null) {
                realm.beginTransaction();
            } else {
                // An id of 0 marks the row as not yet confirmed by the server; the cashier code
                // "0" is a matching placeholder until the reply supplies the real code.
                if (role == Constant.ROLE_CSHR_TENANT) {
                    cashier = new NewCashier();
                    cashier.setUser_Cashier_id(0);
                    cashier.setCashier_code("0");
                } else {
                    supervisor = new NewOwnerStore();
                    supervisor.setUser_owner_store_id(0);
                }
            }
            // Each field is trimmed before storing, so " 0812345678 " is saved as "0812345678".
            if (role == Constant.ROLE_CSHR_TENANT) {
                cashier.setStore_id(store_id);
                cashier.setCashier_name(editCashierName.getText().toString().trim());
                cashier.setCashier_empid(editEmpId.getText().toString().trim());
                cashier.setCashier_phone(editPhone.getText().toString().trim());
                cashier.setCashier_email(editEmail.getText().toString().trim());

                if (employee != null) {
                    realm.copyToRealmOrUpdate(cashier);
                    realm.commitTransaction();
                    submitCashier(Constant.UPDATE);
                } else {
                    // The add path has not opened a transaction yet; the guard avoids a nested
                    // beginTransaction, which Realm rejects.
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }
                    // copyToRealmOrUpdate returns the managed object; keeping it lets the ADD
                    // callback call copyFromRealm and deleteFromRealm on it.
                    cashier = realm.copyToRealmOrUpdate(cashier);
                    realm.commitTransaction();
                    submitCashier(Constant.ADD);
                }
            } else {
                // Supervisors are always saved with store 0, whatever store_id holds.
                supervisor.setStore_id(0);
                supervisor.setOwner_name(editCashierName.getText().toString().trim());
                supervisor.setOwner_empid(editEmpId.getText().toString().trim());
                supervisor.setOwner_phone(editPhone.getText().toString().trim());
                supervisor.setOwner_email(editEmail.getText().toString().trim());
                if (employee != null) {
                    realm.copyToRealmOrUpdate(supervisor);
                    realm.commitTransaction();
                    submitSupervisor(Constant.UPDATE);
                } else {
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }
                    supervisor = realm.copyToRealmOrUpdate(supervisor);
                    realm.commitTransaction();
                    submitSupervisor(Constant.ADD);
                }
            }
        }
    }

    /**
     * Sends the cashier to the server in the given mode and reconciles Realm with the reply. The
     * user id argument is 0 for ADD, otherwise the employee's id. The status flag is 1 for UPDATE
     * or ADD, otherwise 0. The last argument is the value realmHelper.getLimit returns for
     * Constant.FEATURE_4, also logged just before the call.
     */
    public void submitCashier(final int mode) {

        // Created lazily, because dismissProgressDialog sets the field back to null after each
        // request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setMessage(getString(R.string.submit));
        // The dialog is shown only while the activity is not finishing, so no dialog is attached
        // to a window that is going away.
        if (!getActivity().isFinishing()) progressDialog.show();
        Log.d("CekLimitCash", String.valueOf(realmHelper.getLimit(Constant.FEATURE_4)));
        api.ManageCashier(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewUserId(),
                session.getKeyNewMerchantId(),
                cashier.getStore_id(),
                mode,
                "",
                "",
                editEmail.getText().toString(),
                editPhone.getText().toString(),
                editCashierName.getText().toString(),
                ((mode == Constant.ADD) ? 0 : employee.getUser_id()),
                ((mode == Constant.UPDATE) || (mode == Constant.ADD) ? 1 : 0),
                editEmpId.getText().toString(),
                base64str,
                ext,
                "",
                realmHelper.getLimit(Constant.FEATURE_4)
        ).enqueue(new Callback<ManageCashierResponse>() {
            @Override
            public void onResponse(Call<ManageCashierResponse> call, final Response<ManageCashierResponse> response) {
                // Dismissed first so that every outcome below, success or not, clears the spinner.
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    // Three reply codes lead different ways, all compared ignoring case: "ok"
                    // applies the change locally, "lg" calls closeDay, and anything else counts as
                    // a rejection.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // A separate default Realm instance, closed once the success branch has
                        // run.
                        Realm mRealm = Realm.getDefaultInstance();
                        if (mode == Constant.DELETE) {
                            if (cashier != null && cashier.isValid()) {
                                mRealm.beginTransaction();
                                cashier.deleteFromRealm();
                                mRealm.commitTransaction();
                            }
                        } else if (mode == Constant.ADD) {
                            if (cashier != null && cashier.isValid()) {
                                // ADD swap: copyFromRealm makes a detached copy, the server ids,
                                // code and image URL are set on it, and it is written back.
                                // Deleting the managed id-0 placeholder in the same transaction
                                // leaves only the server-numbered record.
                                mRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        NewCashier dbCashier = realm.copyFromRealm(cashier);
                                        dbCashier.setUser_Cashier_id(response.body().getUser_cashier_id());
                                        dbCashier.setStore_name("");
                                        dbCashier.setCashier_code(response.body().getUser_code());
                                        dbCashier.setImage(response.body().getImage_url());
                                        realm.copyToRealmOrUpdate(dbCashier);
                                        cashier.deleteFromRealm();
                                    }
                                });
                            }
                        }
                        if (mRealm != null && !mRealm.isClosed()) mRealm.close();
                        if (getActivity() != null && !getActivity().isFinishing())
                            Toast.makeText(getContext(),
                                    response.body().getMessage(),
                                    Toast.LENGTH_SHORT).show();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // The "lg" reply hands control to the application's closeDay with a caller
                        // tag; the Realm rows are left as they are.
                        CoreApplication.getInstance().closeDay("employee detail");
                    } else {
                        // A rejected cashier add clears every unconfirmed row before showing the
                        // server's message.
                        deleteFailedUser();
                        if (getActivity() != null && !getActivity().isFinishing())
                            Toast.makeText(getContext(),
                                    response.body().getMessage(),
                                    Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx HTTP status also clears the id-0 rows, with no message shown.
                    deleteFailedUser();
                }
            }

            @Override
            public void onFailure(Call<ManageCashierResponse> call, Throwable t) {
                dismissProgressDialog();
                // A transport failure clears the placeholder too, so a retry starts from a clean
                // table.
                deleteFailedUser();
                if (getActivity() != null)
                    Toast.makeText(getContext(), getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Dismisses only while the activity is alive and the dialog exists; in that case the field is
     * also nulled so the next submit builds a new dialog.
     */
    public void dismissProgressDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        }
    }

    /**
     * Deletes every NewCashier whose user_cashier_id is 0 and every NewOwnerStore whose
     * user_owner_store_id is 0, whichever role is being saved. Each type gets its own transaction
     * on a short-lived Realm instance. For example, a failed cashier add removes that cashier's
     * placeholder and also any leftover supervisor placeholder.
     */
    public void deleteFailedUser() {
        Realm mRealm = Realm.getDefaultInstance();
        RealmResults<NewCashier> result = mRealm.where(NewCashier.class).equalTo("user_cashier_id", 0).findAll();
        mRealm.beginTransaction();
        result.deleteAllFromRealm();
        mRealm.commitTransaction();
        RealmResults<NewOwnerStore> result2 = mRealm.where(NewOwnerStore.class).equalTo("user_owner_store_id", 0).findAll();
        mRealm.beginTransaction();
        result2.deleteAllFromRealm();
        mRealm.commitTransaction();
        if (mRealm != null && !mRealm.isClosed()) mRealm.close();
    }

    /**
     * Mirrors submitCashier for supervisors, without the feature-limit argument. On an "ok" reply
     * it also sets successInsert, stores the new id in the session and moves the wizard on. A
     * rejected reply or a transport failure only shows a toast and keeps the placeholder row; a
     * non-2xx status deletes it.
     */
    public void submitSupervisor(final int mode) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        }


        progressDialog.setMessage(getString(R.string.submit));
        if (!getActivity().isFinishing()) progressDialog.show();
        api.ManageOwnerStore(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewUserId(),
                session.getKeyNewMerchantId(),
                supervisor.getStore_id(),
                mode,
                "",
                "",
                editEmail.getText().toString(),
                editPhone.getText().toString(),
                editCashierName.getText().toString(),
                ((mode == Constant.ADD) ? 0 : employee.getUser_id()),
                ((mode == Constant.UPDATE) || (mode == Constant.ADD) ? 1 : 0),
                editEmpId.getText().toString(),
                base64str,
                ext).enqueue(new Callback<ManageCashierResponse>() {
            @Override
            public void onResponse(Call<ManageCashierResponse> call, final Response<ManageCashierResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // Set before the mode checks, so an "ok" reply in any mode satisfies the
                        // slide policy.
                        successInsert = true;
                        Realm mRealm = Realm.getDefaultInstance();
                        if (mode == Constant.DELETE) {
                            if (supervisor != null && supervisor.isValid()) {
                                mRealm.beginTransaction();
                                supervisor.deleteFromRealm();
                                mRealm.commitTransaction();
                            }
                        } else if (mode == Constant.ADD) {
                            if (supervisor != null && supervisor.isValid()) {

                                // The server's new supervisor id is saved to the session before
                                // the local swap, and is kept even if supervisor is no longer
                                // valid.
                                session.setTampSPV(String.valueOf(response.body().getUser_owner_store_id()));
                                mRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        NewOwnerStore dbSupervisor = realm.copyFromRealm(supervisor);
                                        dbSupervisor.setUser_owner_store_id(response.body().getUser_owner_store_id());
                                        dbSupervisor.setOwner_code(response.body().getUser_code());
                                        dbSupervisor.setHas_store(0);
                                        dbSupervisor.setStatus(2); // as EmployeeDetailActivityNew: listed among the idle supervisors
                                        dbSupervisor.setImage(response.body().getImage_url());
                                        // The invoice key in the session is reset to an empty
                                        // string as part of adding a supervisor.
                                        CoreApplication.getInstance().getSession().setKeyInvoice("");
                                        realm.copyToRealmOrUpdate(dbSupervisor);
                                        supervisor.deleteFromRealm();
                                    }
                                });
                            }
                        }
                        if (mRealm != null && !mRealm.isClosed()) mRealm.close();
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // In "withStatus" mode the activity closes at once; in the intro the next
                            // slide shows. Otherwise the user sees a toast and the activity closes
                            // 1000 ms later.
                            if (session.getKeyWizardStatus().equals("withStatus")) {
                                getActivity().finish();
                            } else if (getActivity() instanceof IntroWithSpvActivity) {
                                ((IntroWithSpvActivity) getActivity()).swipe();
                            } else {
                                Toast.makeText(getContext(),
                                        "Done! please continue to next step!",
                                        Toast.LENGTH_SHORT).show();
                                // The Handler is created on the callback's thread and finishes the
                                // activity after 1000 ms; the null check covers a fragment
                                // detached within that delay.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) getActivity().finish();
                                    }
                                }, 1000);
                            }
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("employee detail 2");
                    } else {
                        // Any other reply code only shows the server's message; the id-0
                        // supervisor row stays in Realm.
                        if (getActivity() != null && !getActivity().isFinishing())
                            Toast.makeText(getContext(),
                                    response.body().getMessage(),
                                    Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx status removes the placeholders and shows a fixed failure message
                    // instead of the server's text.
                    deleteFailedUser();
                    if (getActivity() != null && !getActivity().isFinishing())
                        Toast.makeText(getContext(),
                                "Fail to Insert Data",
                                Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ManageCashierResponse> call, Throwable t) {
                dismissProgressDialog();
                if (getActivity() != null)
                    Toast.makeText(getContext(), getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }


    /**
     * The toolbar home button closes the host activity; the event is still passed to super
     * afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case android.R.id.home: {
                getActivity().finish();
            }
            break;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Offers camera, gallery or cancel, and matches the chosen entry by comparing its label text
     * with the same string resources.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.takephoto),
                getString(R.string.choosefromgallery), getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.itempicture));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.takephoto))) {

                    try {
                        Intent cameraIntent;
                        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The temp file is created only when some app can handle the capture
                        // intent; if photoFile stays null nothing is launched.
                        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {

                            try {
                                photoFile = createImageFile();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (photoFile != null) {

                            // From API 24 the output target must be a FileProvider content URI,
                            // with authority package name plus ".provider"; older versions take a
                            // plain file URI.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity().getApplicationContext(), getActivity().getPackageName() + ".provider", photoFile));
                            } else {
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                            }

                            // Records the newest gallery image before capture, so onActivityResult
                            // can tell whether the camera app added its own gallery copy.
                            getLastImageId();

                            // On API 19 exactly, a plain capture intent with a file URI as the
                            // output extra is sent instead of cameraIntent.
                            boolean isKitKatLollipop = android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;
                            if (isKitKatLollipop) {
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                            } else {
                                startActivityForResult(cameraIntent, CAMERA_REQUEST);
                            }


                        }

                    } catch (
                            ActivityNotFoundException e)

                    {
                        Toast.makeText(getActivity(), "Whoops - your device doesn't support capturing images!",
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (items[item].equals(getString(R.string.choosefromgallery))) {

                    // The gallery result comes back under SELECT_FILE, and its data URI goes to
                    // the cropper.
                    Intent pickFromGallery = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pickFromGallery.setType("image/*");
                    startActivityForResult(Intent.createChooser(pickFromGallery,
                            getString(R.string.selectfile)), SELECT_FILE);


                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        // The dialog is shown first so that getWindow() returns a window whose background can be
        // replaced.
        AlertDialog alert = builder.show();
        alert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
    }

    /**
     * Queries external MediaStore images newest first by DATE_TAKEN and keeps the DATA path,
     * column 1, of the first row in capturePath. When no image exists, capturePath keeps its
     * previous value.
     */
    private void getLastImageId() {
        final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};
        final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";

        Cursor imageCursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null, null, imageOrderBy);
        if (imageCursor.moveToFirst()) {
            capturePath = imageCursor.getString(1);
        }
        if (imageCursor != null) {
            imageCursor.close();
        }

    }

    /**
     * Holds the pre-capture newest gallery path; it is reset to "" after each camera result.
     */
    String capturePath = "";

    /**
     * Creates a uniquely named JPEG in the app's external Pictures directory. The name has the
     * prefix "IMG_" plus the timestamp, to which createTempFile adds random characters before
     * ".jpg". Its path goes into mCurrentPath for the camera result.
     */
    private File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageFileName = "IMG_" + timeStamp;

        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,    /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPath = image.getAbsolutePath();
        return image;
    }


    /**
     * Opens the cropper at a fixed 1:1 aspect ratio with guidelines on and output quality 80.
     * Because this fragment is passed to start, the result arrives in this fragment's
     * onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void doCrop() {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .setOutputCompressQuality(80)
                .start(getContext(), this);
    }

    /**
     * Handles three sources: gallery and camera results feed doCrop, and the crop result becomes
     * the upload payload. The outer check admits CAMERA_REQUEST whatever the result code, so a
     * cancelled capture still reaches the gallery cleanup below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK || requestCode == CAMERA_REQUEST) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();

                    // The cache file named "temp" is reused for every crop, so each new image
                    // overwrites the last.
                    File file = new File(getActivity().getCacheDir(), "temp");
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    FileOutputStream fos = null;
                    if (bitmap != null) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value 85 is ignored and the full image
                        // is written to the temp file for Compressor to read.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 85, bos);
                        byte[] bitmapData = bos.toByteArray();
                        try {
                            fos = new FileOutputStream(file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        try {
                            fos.write(bitmapData);
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Bitmap compressedBitmap = null;
                        try {
                            // Compressor reads the temp file back as a downscaled bitmap, which
                            // becomes both the preview and the upload.
                            compressedBitmap = new Compressor(getActivity()).compressToBitmap(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        compressedBitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
                        // NO_WRAP keeps the Base64 text on one line for the request field; ext
                        // records the PNG format alongside it.
                        base64str = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
                        ext = ".png";

                        imgItem.setImageBitmap(compressedBitmap);
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            }

            // select image from gallery
            else if (requestCode == SELECT_FILE) {
                mImageCaptureUri = data.getData();
                doCrop();
            }

            // select image from camera
            else if (requestCode == CAMERA_REQUEST) {

                if (resultCode == Activity.RESULT_OK) {
                    // After starting the crop, the newest MediaStore image is checked. If its path
                    // differs from both capturePath and mCurrentPath, it is taken to be a gallery
                    // copy made during this capture, and it is deleted by its _ID.
                    mImageCaptureUri = Uri.fromFile(new File(mCurrentPath));
                    doCrop();
                    final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};
                    final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";

                    Cursor imageCursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null, null, imageOrderBy);

                    if (imageCursor.moveToFirst()) {
                        String pathPhoto = imageCursor.getString(1);
                        if (capturePath != null && pathPhoto != null && !capturePath.equalsIgnoreCase(pathPhoto)) {
                            if (pathPhoto != null && !mCurrentPath.equalsIgnoreCase(pathPhoto)) {
                                long id = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));

                                Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                getActivity().getContentResolver().delete(deleteUri, null, null);
                            }
                        }
                    }
                    imageCursor.close();
                    // Cleared so the next capture compares against a freshly recorded path.
                    capturePath = "";

                } else if (resultCode == Activity.RESULT_CANCELED) {

                    // A cancelled capture runs the same cleanup, deleting a new gallery entry that
                    // differs from the recorded and target paths.
                    final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};
                    final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";

                    Cursor imageCursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null, null, imageOrderBy);

                    if (imageCursor.moveToFirst()) {
                        String pathPhoto = imageCursor.getString(1);
                        if (capturePath != null && pathPhoto != null && !capturePath.equalsIgnoreCase(pathPhoto)) {
                            if (pathPhoto != null && !mCurrentPath.equalsIgnoreCase(pathPhoto)) {
                                long id = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));

                                Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                getActivity().getContentResolver().delete(deleteUri, null, null);
                            }
                        }
                    }
                    imageCursor.close();
                    capturePath = "";
                }

            }
        }
    }

    /**
     * Checks name, phone and email without stopping at the first failure, so every field shows or
     * clears its own error at once; the employee ID field is not checked. The phone must be "08"
     * followed by 6 to 11 digits, 8 to 13 digits in all. For example, "0812345678" passes, while
     * "+62812345678" and "0712345678" fail. Email uses Android's EMAIL_ADDRESS pattern.
     */
    public boolean validate() {
        boolean valid = true;

        String first_name = editCashierName.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String email = editEmail.getText().toString().trim();

        final String PHONE_PATTERN = "^08[0-9]{6,11}$";
        Pattern pattern = Pattern.compile(PHONE_PATTERN);

        if (first_name.isEmpty()) {
            editCashierName.setError(getString(R.string.errorname));
            valid = false;
        } else {
            editCashierName.setError(null);
        }

        if (phone.isEmpty()) {
            editPhone.setError(getString(R.string.errorphone));
            valid = false;
        } else {
            if (pattern.matcher(phone).matches()) {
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
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                editEmail.setError(getString(R.string.erroremail2));
                valid = false;
            } else {
                editEmail.setError(null);
            }
        }

        return valid;
    }

    /**
     * The pager may advance only once a supervisor save has returned "ok".
     */
    @Override
    public boolean isPolicyRespected() {
        return successInsert;
    }

    /**
     * A blocked swipe is treated as a save request, unless the save has already succeeded.
     */
    @Override
    public void onUserIllegallyRequestedNextPage() {
        if (!successInsert) {
            actionSave();
        }
    }

    /**
     * Closes the fragment's own Realm instance before the view is torn down, pairing with
     * getDefaultInstance in onCreateView.
     */
    @Override
    public void onDestroyView() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroyView();
    }


}
