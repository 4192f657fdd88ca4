/*
 * Collects the owner's details, a KTP number, an optional NPWP number and photos of both
 * documents, then sends them to the server in two chained updateMerchant calls. The first call
 * carries the KTP photo, and the second, made only after an "ok" result, carries the NPWP photo.
 * Each photo comes from the camera or the gallery, passes through the cropper, is compressed and
 * kept as a Base64 string. The shared camMode field decides which of the two strings a crop result
 * fills. Save works only while the agreement box is checked and validate passes. After both calls
 * succeed, the numbers and images go into the session and the activity hands over to
 * SubscriptionPaymentActivity.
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
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GeneralResponse;
import id.co.torretro.metapos.rest.SubscribeLimitResponse;
import id.zelory.compressor.Compressor;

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

public class MerchantKTPActivity extends BaseActivity {

    /**
     * Retrofit service built in onCreate; subscribelimit builds a fresh one before its own call.
     */
    ApiService apiService;

    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.llLegal)
    LinearLayout llLegal;
    @BindView(R.id.cbTax)
    CheckBox cbTax;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.inputKTPNo)
    EditText txtKTPNo;
    @BindView(R.id.inputNPWPNo)
    EditText txtNPWPNo;
    @BindView(R.id.ibKtpCam)
    ImageButton ibKtpCam;
    @BindView(R.id.ibNpwpCam)
    ImageButton ibNpwpCam;
    @BindView(R.id.tvKtpCam)
    TextView tvKtpCam;
    @BindView(R.id.tvNpwpCam)
    TextView tvNpwpCam;
    @BindView(R.id.ibCheckKtp)
    ImageButton ibCheckKtp;
    @BindView(R.id.ibCheckNpwp)
    ImageButton ibCheckNpwp;
    @BindView(R.id.cvMerchantInfo)
    CardView cvMerchantInfo;
    @BindView(R.id.tvTax)
    TextView tvTax;
    @BindView(R.id.inputOwnerName)
    EditText inputOwnerName;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.inputEmail)
    EditText inputEmail;


    /**
     * Request code for the camera capture. Its result is handled for both OK and cancelled
     * outcomes, unlike the other request codes.
     */
    protected static final int CAMERA_REQUEST = 1;

    /**
     * Serves as the gallery request code and also as the camMode value. The picker and the crop
     * handling therefore use the same number for the KTP photo.
     */
    protected static final int SELECT_FILE_KTP = 2;
    /**
     * Same double role as SELECT_FILE_KTP, for the NPWP photo.
     */
    protected static final int SELECT_FILE_NPWP = 3;
    private static final int CROP_FROM_CAMERA = 4;


    String img_str = "";
    /**
     * Base64 PNG of the cropped and compressed KTP photo. An empty string means no photo yet, and
     * validate refuses to submit in that case.
     */
    String img_ktp = "";
    /**
     * Base64 PNG of the NPWP photo. No check requires it, so the second update call may send it
     * empty.
     */
    String img_npwp = "";
    String limitid = "";
    /**
     * Nothing in this class assigns it, so both update calls send an empty string in that
     * argument.
     */
    String encodedImage = "";

    /**
     * Path (MediaStore DATA column) of the newest gallery image, recorded just before the camera
     * starts. After capture, a newer gallery entry can be told apart from what was already there.
     */
    String capturePath = "";


    String fullName = "";
    String userEmail = "";
    String userPhone = "";


    private android.support.v7.widget.Toolbar toolbar;

    /**
     * Absolute path of the file handed to the camera as EXTRA_OUTPUT. After a successful capture
     * the cropper reads the photo from this path.
     */
    String mCurrentPath;
    String imageFileName;
    /**
     * Source handed to the cropper. It is either the URI returned by the gallery or a file URI
     * built from mCurrentPath.
     */
    private Uri mImageCaptureUri;

    /**
     * Target file of the latest capture. It keeps its value across taps, so if createImageFile
     * fails on a later tap the earlier file is still non-null and is used again.
     */
    File photoFile;

    //0 = nothing, 2 = ktp, 3 = npwp
    private int camMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView, because the bound views are looked up in
        // that layout and every listener below uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_ktp);
        ButterKnife.bind(this);

        apiService = ApiClient.getClient().create(ApiService.class);

        // Read from the launching intent; it is null when the extra is absent.
        limitid = getIntent().getStringExtra("limitid");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ibKtpCam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The KTP button checks the camera permission before opening the picker. If the
                // permission is missing it only sends the request (request code 0) and opens
                // nothing, so the user has to tap again.
                if (ContextCompat.checkSelfPermission(MerchantKTPActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(MerchantKTPActivity.this, new String[]{Manifest.permission.CAMERA}, 0);
                } else {
                    selectImage(SELECT_FILE_KTP);
                    // camMode is set after selectImage returns, but the dialog does not block. The
                    // value is therefore in place before the user picks anything, and
                    // onActivityResult uses it to route the crop result.
                    camMode = SELECT_FILE_KTP;
                }


            }
        });

        ibNpwpCam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(SELECT_FILE_NPWP);
                camMode = SELECT_FILE_NPWP;
            }
        });

        // Save starts disabled and follows the agreement checkbox. It is enabled exactly while the
        // box is checked.
        btnSave.setEnabled(false);
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnSave.setEnabled(true);
                } else {
                    btnSave.setEnabled(false);
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // validate sets the field errors or shows the photo dialog itself. updateMerchant
                // runs only when it returns true.
                if (validate()) {
                    updateMerchant();
                }
            }
        });

        // Owner details come from the registration data in the session. The update calls send
        // the edited name and these session values for email and phone.
        fullName = session.getData("NewFullName").toString();
        userEmail = session.getData("NewEmail").toString();
        // Email and phone come only from the session. The fields showing them are disabled, so the
        // update calls always send these values and not anything typed.
        userPhone = session.getData("NewPhone").toString();

        // The ternary gives the same result as passing the value directly. An empty session value
        // shows an empty field.
        inputOwnerName.setText(fullName.equals("") ? "" : fullName);
        // Disabling stops editing, but validate still checks these two fields. An empty or badly
        // formed session email therefore blocks saving with no way to correct it here.
        inputEmail.setEnabled(false);
        inputEmail.setText(userEmail.equals("") ? "" : userEmail);
        inputPhone.setEnabled(false);
        inputPhone.setText(userPhone.equals("") ? "" : userPhone);


        Configuration configuration = realm.where(Configuration.class).findFirst();

        String linkUrl = getString(R.string.ss_approval_subs_link);
        String text = getString(R.string.ss_approval_subs);
        // The agreement string is a format with one placeholder that takes the link text.
        tvAgreement.setText(String.format(text, linkUrl));
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The link string is compiled as a regular expression, so any regex metacharacters in it
        // change what Linkify matches.
        Pattern pattern = Pattern.compile(linkUrl);
        // Each match becomes a link whose URI is "terms:" followed by the matched text. When such
        // a view intent is routed back to this activity, onNewIntent opens the legal screen.
        Linkify.addLinks(tvAgreement, pattern, "terms:");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Intent legalIntent = new Intent(MerchantKTPActivity.this,SubsApprovalActivity.class);

        // The "legal" extra tells SubsApprovalActivity which document to show. A scheme other than
        // the two checked still starts it, but without the extra.
        if (intent.getScheme().equalsIgnoreCase("terms")) {
            legalIntent.putExtra("legal","terms");
        }
        else if (intent.getScheme().equalsIgnoreCase("privacy")) {
            legalIntent.putExtra("legal","privacy");
        }
        startActivity(legalIntent);
    }

    private void updateMerchant() {

        // The progress dialog is created once and reused. It is not dismissed after the first call
        // succeeds, so it stays up until uploadNPWP reaches a final outcome.
        Tools.dismissKeyboard(this);

        // Only the owner name is re-read from its field. Email and phone keep the session values
        // loaded in onCreate.
        fullName = inputOwnerName.getText().toString().trim();

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        // Showing a dialog on a finishing activity can fail with a window token error, so show is
        // skipped then.
        if (!isFinishing()) {
            progressDialog.show();
        }

        // First upload: img_ktp goes in the KTP image slot and an empty string in the NPWP slot.
        // Both document numbers are sent as typed, untrimmed, and the remaining arguments come
        // from the session.
        apiService.updateMerchant(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), encodedImage, session.getData("NewAddress").toString(), session.getData("NewCity").toString(), userEmail, fullName, userPhone, session.getData("ovo_id").toString(), img_ktp, "", txtKTPNo.getText().toString(), txtNPWPNo.getText().toString()).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Each callback returns early once the activity is finishing, so no dialogs
                    // are shown or dismissed after the user has left.
                    if (isFinishing()) {
                        return;
                    }
                    // "ok" chains straight into the NPWP upload with the progress dialog still
                    // showing. "lg" hands over to CoreApplication.closeDay. Any other result shows
                    // the server message and ends the flow.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        uploadNPWP();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("employee detail");
                    } else {
                        new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, MerchantKTPActivity.this, new UniversalAlertDialog
                                .onResponse() {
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
                        dismissProgressDialog();
                    }
                } else {
                    if (isFinishing()) {
                        return;
                    }
                    Log.e("!isSuccess ", "not Success");
                    try {
                        // For an HTTP error the raw error body text becomes the alert message.
                        new UniversalAlertDialog(response.errorBody().string(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, MerchantKTPActivity.this, new UniversalAlertDialog
                                .onResponse() {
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
                        Log.e("!isSuccess ", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }

                // A network failure dismisses the progress dialog first, then shows the generic
                // connection alert.
                dismissProgressDialog();
                Log.e("onFailure ", t.toString());
                new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, MerchantKTPActivity.this, new UniversalAlertDialog
                        .onResponse() {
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
                t.printStackTrace();
            }
        });
    }

    private void uploadNPWP() {
        // Second upload with the same arguments as the first, except that the KTP slot is empty
        // and img_npwp fills the NPWP slot. It runs even when no NPWP photo was chosen.
        apiService.updateMerchant(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), encodedImage, session.getData("NewAddress").toString(), session.getData("NewCity").toString(), userEmail, fullName, userPhone, session.getData("ovo_id").toString(), "", img_npwp, txtKTPNo.getText().toString(), txtNPWPNo.getText().toString()).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    if (isFinishing()) {
                        return;
                    }
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        // Rechecked inside the success path before leaving the screen.
                        if (!isFinishing()) {
                            dismissProgressDialog();
                            // The session keeps both numbers and both Base64 images for the
                            // payment step.
                            session.setKeyUserInfo3(txtKTPNo.getText().toString(), txtNPWPNo.getText().toString(), img_ktp, img_npwp);
                            // finish comes before startActivity, so this screen is not left on the
                            // back stack behind SubscriptionPaymentActivity.
                            finish();
                            startActivity(new Intent(MerchantKTPActivity.this, SubscriptionPaymentActivity.class));
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // Same "lg" handling as the first call.
                        CoreApplication.getInstance().closeDay("employee detail");
                    } else {
                        new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, MerchantKTPActivity.this, new UniversalAlertDialog
                                .onResponse() {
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
                        dismissProgressDialog();
                    }
                } else {
                    if (isFinishing()) {
                        return;
                    }
                    Log.e("!isSuccess ", "not Success");
                    try {
                        new UniversalAlertDialog(response.errorBody().string(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, MerchantKTPActivity.this, new UniversalAlertDialog
                                .onResponse() {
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
                        Log.e("!isSuccess ", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                dismissProgressDialog();
                t.printStackTrace();
                Log.e("onFailure ", t.toString());
                new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, MerchantKTPActivity.this, new UniversalAlertDialog
                        .onResponse() {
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

    /**
     * Standalone subscribeLimit request for the given limit id. An "ok" result shows the server
     * message in a dialog, "lg" calls closeDay, any other result shows a toast with the message,
     * and an HTTP error shows a fixed toast.
     */
    public void subscribelimit(String limitId) {
        apiService = ApiClient.getClient().create(ApiService.class);
        apiService.subscribeLimit(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), limitId).enqueue(new Callback<SubscribeLimitResponse>() {
            @Override
            public void onResponse(Call<SubscribeLimitResponse> call, Response<SubscribeLimitResponse> response) {
                if (response.isSuccessful()) {
                    // The progress dialog is dismissed for every successful HTTP response before
                    // the result string is checked.
                    dismissProgressDialog();
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, MerchantKTPActivity.this, new UniversalAlertDialog
                                .onResponse() {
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

                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("employee detail");
                    } else {
                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Gagal", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SubscribeLimitResponse> call, Throwable t) {
                progressDialog.dismiss();
                new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, MerchantKTPActivity.this, new UniversalAlertDialog
                        .onResponse() {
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
                t.printStackTrace();
            }
        });
    }


    private void selectImage(
            final int capType) {
        // The chosen option is found by comparing its text with the same string resources, not by
        // position, so the order of this array can change freely.
        CharSequence[] items = {getString(R.string.takephoto), getString(R.string.choosefromgallery), getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(getString(R.string.itempicture));

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.takephoto))) {
                    // The NPWP button opens this picker without the permission check, so taking a
                    // photo asks for the camera permission first; the user taps again after it.
                    if (ContextCompat.checkSelfPermission(MerchantKTPActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MerchantKTPActivity.this, new String[]{Manifest.permission.CAMERA}, 0);
                        return;
                    }
                    try {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        // With no camera app available, photoFile is not reassigned here and keeps
                        // any file from an earlier tap.
                        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                            // Create the File where the photo should go
                            try {
                                photoFile = createImageFile();
                            } catch (IOException ex) {
                                // Error occurred while creating the File
                                ex.printStackTrace();
                            }
                        }
                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        FileProvider.getUriForFile(getApplicationContext(),
                                                getPackageName() + ".provider",
                                                photoFile));
                            }
                            else{
                                // Below API 24 a plain file URI is still accepted.
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                            }

                            // Records the newest gallery path before capture, so the result
                            // handler can detect and delete an extra gallery copy made by the
                            // camera app.
                            getLastImageId();

                            // On API 19 the camera is started with a fresh intent that also
                            // carries EXTRA_OUTPUT.
                            if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                startActivityForResult(intent, CAMERA_REQUEST);
                            }
                            else{
                                // The result returns with CAMERA_REQUEST, and the photo is then
                                // read from mCurrentPath, not from the returned intent.
                                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                            }
                        }
                    }
                    catch (ActivityNotFoundException anfe) {
                        // Reached when startActivityForResult finds no activity for the capture
                        // intent.
                        String errorMessage = "Whoops - your device doesn't support capturing images!";
                        Toast toast = Toast.makeText(MerchantKTPActivity.this, errorMessage, Toast.LENGTH_SHORT);
                        toast.show();
                    }

                }

                else if (items[item].equals(getString(R.string.choosefromgallery))) {
                    // The gallery request code equals capType. Any capType other than the two
                    // known values does nothing for this option.
                    if (capType == SELECT_FILE_KTP) {
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, getString(R.string.selectfile)), SELECT_FILE_KTP);
                    } else if (capType == SELECT_FILE_NPWP) {
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, getString(R.string.selectfile)), SELECT_FILE_NPWP);
                    }
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        // The background can be changed only after show, because getWindow is used on the dialog
        // that show returns.
        AlertDialog alert = builder.show();
        alert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_white));
    }

    private void doCrop() {
        // The cropper's result comes back to onActivityResult with
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE. That result is where the Base64 image is
        // produced.
        CropImage.activity(mImageCaptureUri).setGuidelines(CropImageView.Guidelines.ON).start(this);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        final String JPEG_FILE_PREFIX = "IMG_";
        final String JPEG_FILE_SUFFIX = ".jpg";
        // The timestamp has one-second resolution. createTempFile still adds its own random part,
        // so two captures in the same second get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageFileName = JPEG_FILE_PREFIX + timeStamp;

        // App-specific external pictures directory. The app can write here without a storage
        // permission from API 19.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // The file is created empty here, and the camera app fills it through EXTRA_OUTPUT.
        File image = File.createTempFile(imageFileName, JPEG_FILE_SUFFIX, storageDir);

        // Keep the path so the captured photo can be cropped
        mCurrentPath = image.getAbsolutePath();
        return image;
    }

    private void getLastImageId() {
        // Index 1 in this projection is DATA, the file path that getString(1) reads below.
        String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};
        // Sorting by DATE_TAKEN descending puts the newest image first, and only that first row is
        // read.
        String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null, null, imageOrderBy);
        // An empty gallery leaves capturePath unchanged.
        if (imageCursor.moveToFirst()) {
            capturePath = imageCursor.getString(1);
        }
        if (imageCursor != null)
            imageCursor.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, and a cancelled capture for its gallery cleanup. A
        // cancelled crop or gallery pick leaves the current photos as they are.
        if (resultCode == Activity.RESULT_OK || requestCode == CAMERA_REQUEST) {
            // result of the crop activity
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // A crop result reaches here only with RESULT_OK, because the outer condition lets
                // a non-OK result through only for CAMERA_REQUEST.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();

                // The same cache file "temp" is overwritten for every crop, because Compressor
                // reads its input from a File and not from a Bitmap.
                File f = new File(this.getCacheDir(), "temp");
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                //Convert bitmap to byte array
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (bitmap != null) {

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 85 is ignored. The bytes are a
                    // full-quality copy of the cropped image.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 85, bos);
                    byte[] bitmapdata = bos.toByteArray();

                    //write the bytes in file
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(f);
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

                    // compress the picture
                    Bitmap bitmapCompress = null;
                    try {
                        // Compressor scales and re-encodes the file into a smaller Bitmap. That
                        // bitmap is then encoded as PNG again for upload.
                        bitmapCompress = new Compressor(this).compressToBitmap(f);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmapCompress.compress(Bitmap.CompressFormat.PNG, 90, stream);
                    // The bytes are Base64 encoded with NO_WRAP, which gives one line with no
                    // newline characters to send as a form value.
                    byte[] byteArray = stream.toByteArray();

                    // A crop result with camMode 0 is decoded but stored nowhere.
                    if (camMode == SELECT_FILE_KTP) {
                        img_ktp = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                        // Base64 of a non-empty byte array is never empty, so the else branch runs
                        // only when the compressed PNG has no bytes. A successful image hides the
                        // camera button and label and shows the check mark.
                        if (!img_ktp.equals("")) {
                            ibKtpCam.setVisibility(View.GONE);
                            tvKtpCam.setVisibility(View.GONE);
                            ibCheckKtp.setVisibility(View.VISIBLE);
                        } else {
                            ibKtpCam.setVisibility(View.VISIBLE);
                            tvKtpCam.setVisibility(View.VISIBLE);
                            ibCheckKtp.setVisibility(View.GONE);
                        }
                    } else if (camMode == SELECT_FILE_NPWP) {
                        img_npwp = Base64.encodeToString(byteArray, Base64.NO_WRAP);

                        // Same visibility switch as the KTP branch, for the NPWP controls.
                        if (!img_npwp.equals("")) {
                            ibNpwpCam.setVisibility(View.GONE);
                            tvNpwpCam.setVisibility(View.GONE);
                            ibCheckNpwp.setVisibility(View.VISIBLE);
                        } else {
                            ibNpwpCam.setVisibility(View.VISIBLE);
                            tvNpwpCam.setVisibility(View.VISIBLE);
                            ibCheckNpwp.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Both gallery results go to the cropper in the same way. camMode, set when the button
            // was tapped, later decides which image the crop fills.
            if (requestCode == SELECT_FILE_KTP && resultCode == RESULT_OK) {
                mImageCaptureUri = data.getData();
                doCrop();
            } else if (requestCode == SELECT_FILE_NPWP && resultCode == RESULT_OK) {
                mImageCaptureUri = data.getData();
                doCrop();
            }


            else if (requestCode == CAMERA_REQUEST) {
                // A successful capture is cropped from the file the camera wrote to, and the
                // gallery is then checked for a duplicate.
                if (resultCode == Activity.RESULT_OK) {
                    mImageCaptureUri = Uri.fromFile(new File(mCurrentPath));
                    doCrop();
                    String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};
                    String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
                    Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            imageColumns, null, null, imageOrderBy);
                    if (imageCursor.moveToFirst()) {
                        String imgPath = imageCursor.getString(1);
                        // The newest gallery row is deleted only when it differs from the path
                        // recorded before capture and is not the app's own file. Example:
                        // capturePath "/DCIM/a.jpg" and newest "/DCIM/b.jpg" with mCurrentPath
                        // elsewhere, so b.jpg is treated as the camera's extra copy and deleted.
                        // If newest is still "/DCIM/a.jpg", nothing is removed.
                        if ((capturePath != null) && (imgPath != null) && (!imgPath.equalsIgnoreCase(capturePath)) &&
                                (!mCurrentPath.equalsIgnoreCase(imgPath)))
                        {
                            long id = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            // The row is deleted through its _ID URI, so the MediaStore entry is
                            // removed along with its file.
                            getContentResolver().delete(deleteUri, null, null);
                        }
                    }
                    if (imageCursor != null)
                        imageCursor.close();

                    // Cleared so the next capture records its own starting point.
                    capturePath = "";

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};
                    String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
                    Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            imageColumns, null, null, imageOrderBy);
                    if (imageCursor.moveToFirst()) {
                        String imgPath = imageCursor.getString(1);
                        // A cancelled capture runs the same duplicate check, since a camera app
                        // may still have saved an image.
                        if ((capturePath != null) && (imgPath != null) && (!imgPath.equalsIgnoreCase(capturePath)) &&
                                (!mCurrentPath.equalsIgnoreCase(imgPath))) {
                            long id = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            getContentResolver().delete(deleteUri, null, null);
                        }
                    }
                    if (imageCursor != null)
                        imageCursor.close();

                    // Reset for the same reason as after a successful capture.
                    capturePath = "";
                }
            }
        }
    }

    /**
     * Field checks form an else-if chain, so only the first failing field gets an error. The KTP
     * photo check runs separately, so its dialog can appear together with a field error. The NPWP
     * number is not checked.
     */
    private boolean validate() {

        // Accepts 10 to 16 word characters (letters, digits, underscore) with nothing else. For
        // example, "3201234567" passes, a 9-character value fails, and a value with a hyphen or
        // space fails.
        Pattern pattern = Pattern.compile("^\\w{10,16}$");

        // Trimmed only for checking. The update calls send the untrimmed field text.
        String ktp = txtKTPNo.getText().toString().trim();

        String ownerName = inputOwnerName.getText().toString().trim();
        String ownerPhone = inputPhone.getText().toString().trim();
        String ownerEmail = inputEmail.getText().toString().trim();

        boolean isValid = true;

        if (ownerName.isEmpty()) {
            inputOwnerName.setError(getString(R.string.owner_empty));
            isValid = false;
        } else if (ownerPhone.isEmpty()) {
            inputPhone.setError(getString(R.string.errorphone));
            isValid = false;
        } else if (ownerEmail.isEmpty()) {
            inputEmail.setError(getString(R.string.erroremail));
            isValid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(ownerEmail).matches()) {
            inputEmail.setError(getString(R.string.erroremail2));
            isValid = false;
        } else if (ktp.isEmpty()) {
            txtKTPNo.setError(getString(R.string.ktp_empty));
            isValid = false;
        } else if (!pattern.matcher(ktp).matches()) {
            // The min_length format gets the KTP hint label and the bounds "10" and "16", matching
            // the pattern above.
            txtKTPNo.setError(String.format(getString(R.string.min_length), getString(R.string.hint_noktp), "10", "16"));
            isValid = false;
        }
        // Only the KTP photo is required; an empty NPWP photo passes.
        if (img_ktp.equals("")) {
            new UniversalAlertDialog(getString(R.string.errorphotoktp), R.drawable.ic_alert_new, Constant.DURATION_TYPE, this, new UniversalAlertDialog
                    .onResponse() {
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

            isValid = false;
        }

        return isValid;
    }
}
