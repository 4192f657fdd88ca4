/*
 * Lets the signed-in merchant review and edit the merchant profile, first as read-only fields and
 * then, after the edit button, as a form that is validated and sent through the Retrofit
 * updateMerchant call. If the phone number differs from the stored one, the server owner check and
 * the OTP screen run first, and the verified number comes back through onActivityResult (request
 * 678) before the update is sent. A new photo comes from the camera or the gallery, goes through
 * the square cropper, is shrunk with Compressor and is kept as a Base64 PNG in img_str for the
 * next update. The fields namaKota, img_str, isEditPhone, newPhoneNumber, mCurrentPath and
 * capturePath carry state between these steps. On success the new values are written back into the
 * session and the activity finishes with RESULT_OK.
 */
package id.co.torretro.metapos.activity;

import android.annotation.SuppressLint;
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
import android.util.Base64;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.CustomSearchableSpinner;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.Kota;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GeneralResponse;
import id.co.torretro.metapos.rest.MerchantOwnerValidationResponse;
import id.zelory.compressor.Compressor;

import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the inherited session, realm and progressDialog; the views are bound by ButterKnife in
 * onCreate, so no view field may be touched before ButterKnife.bind runs.
 */
public class EditMerchantActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    /**
     * Request code for the gallery pick. The camera uses the literal 1, the OTP screen uses 678,
     * and the cropper uses its own library code.
     */
    protected static final int SELECT_FILE = 2;
    /**
     * Request code whose result branch takes the image either from the "data" extra bitmap or from
     * the result URI.
     */
    private static final int CROP_FROM_CAMERA = 3;

    /**
     * The view* fields form the read-only box (viewBox); the input* fields in editBox are the ones
     * read by validate and sent to the server.
     */
    @BindView(R.id.viewEmail)
    EditText viewEmail;
    @BindView(R.id.viewAlamatUsaha)
    EditText viewAlamatUsaha;
    @BindView(R.id.viewspinnerKota)
    EditText viewspinnerKota;
    @BindView(R.id.viewNoTelpMerchant)
    EditText viewNoTelpMerchant;
    @BindView(R.id.viewOwnerName)
    EditText viewOwnerName;
    /**
     * Business name is only displayed; it is not part of the update request.
     */
    @BindView(R.id.inputNamaUsaha)
    TextView editBusinessName;
    @BindView(R.id.inputNoTelpMerchant)
    EditText editNoTelpMerchant;
    @BindView(R.id.inputOwnerName)
    EditText editOwnerName;
    @BindView(R.id.inputAlamatUsaha)
    EditText editAlamatUsaha;
    /**
     * onCreate casts this to CustomSearchableSpinner, so the layout must declare that class here
     * or the cast throws ClassCastException.
     */
    @BindView(R.id.spinnerKota)
    Spinner spinnerKota;
    @BindView(R.id.inputEmail)
    EditText editEmail;
    @BindView(R.id.viewOVOAcc)
    EditText viewOVOAcc;
    @BindView(R.id.inputOVOAcc)
    EditText editOVOAcc;
    @BindView(R.id.back_path)
    LinearLayout backPath;
    @BindView(R.id.editBox)
    LinearLayout editBox;
    @BindView(R.id.viewBox)
    LinearLayout viewBox;
    @BindView(R.id.btn_doEdit)
    Button btnEdit;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.imgItem)
    ImageView imgItem;
    /**
     * Carries the city error because the spinner itself has no setError.
     */
    @BindView(R.id.labelCity)
    TextView labelCity;

    /**
     * Built in onCreate; checkOwnerData and registerMerchant both depend on it.
     */
    ApiService apiService;
    /**
     * Source image handed to the cropper by doCrop; set from the gallery result or from the camera
     * file path before each crop.
     */
    private Uri mImageCaptureUri;

    /**
     * Session user map read once in onCreate; its "New*" keys fill both the read-only and the edit
     * fields.
     */
    HashMap<String, String> userDetail;
    /**
     * City name sent in the update. It starts as the stored city and follows spinner selections;
     * if it equals the placeholder text, validate fails.
     */
    String namaKota = "";

    /**
     * Base64 PNG of the last cropped photo; stays empty until a photo is chosen and is sent, and
     * stored in the session, as is.
     */
    String img_str = "";
    /**
     * Camera output file created just before the capture intent; mCurrentPath holds its absolute
     * path for the result handler.
     */
    File photoFile;
    String imageFileName;
    String mCurrentPath;
    /**
     * Path of the newest gallery image recorded before a camera launch, compared afterwards to
     * spot an extra copy; reset to empty once the camera result is handled.
     */
    String capturePath = "";

    /**
     * Set only by the OTP result. Together with newPhoneNumber it lets register() skip a second
     * owner check for the number just verified.
     */
    boolean isEditPhone = false;
    String newPhoneNumber = "";

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_merchant);
        ButterKnife.bind(this);

        // Created up front; the two request methods still recreate it if it is null.
        progressDialog = new ProgressDialog(EditMerchantActivity.this, R.style.AppCompatAlertDialogStyle);

        userDetail = session.getUser();

        backPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        apiService = ApiClient.getClient().create(ApiService.class);

        // Starts in view mode; editBox is shown only after the edit button.
        editBox.setVisibility(View.GONE);

        // The photo click listener is attached only here, so the image cannot be replaced while
        // the read-only box is showing.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBox.setVisibility(View.GONE);
                editBox.setVisibility(View.VISIBLE);

                imgItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectImage();
                    }
                });
            }
        });

        btnRegister.setText(getString(R.string.update));

        // toString() on these map values requires the keys to be present in the session map; a
        // missing key gives null and throws.
        viewEmail.setText(userDetail.get("NewEmail").toString());
        viewAlamatUsaha.setText(userDetail.get("NewAddress").toString());
        viewspinnerKota.setText(userDetail.get("NewCity").toString());
        viewNoTelpMerchant.setText(userDetail.get("NewPhone"));
        viewOwnerName.setText(userDetail.get("NewFullName"));
        String dataOVO;
        // A missing or empty ovo_id is shown as "-" in view mode only.
        if (session.getData("ovo_id") != null && !"".equals(session.getData("ovo_id"))) {
            dataOVO = String.valueOf(session.getData("ovo_id"));
        } else {
            dataOVO = "-";
        }
        viewOVOAcc.setText(dataOVO);

        editEmail.setText(userDetail.get("NewEmail").toString());
        editAlamatUsaha.setText(userDetail.get("NewAddress").toString());
        editNoTelpMerchant.setText(userDetail.get("NewPhone"));
        editOwnerName.setText(userDetail.get("NewFullName"));
        // The edit form gets an empty string rather than "-", so validate treats the field as an
        // optional blank.
        editOVOAcc.setText(session.getData("ovo_id") != null ? session.getData("ovo_id").toString() : "");
        editBusinessName.setText(session.getKeyNewMerchantName());
        // Seeds the city with the stored value so an untouched spinner still submits the current
        // city.
        namaKota = userDetail.get("NewCity");

        RealmResults<Kota> listKota = realm.where(Kota.class).findAll();
        // Capacity is the city count plus one for the placeholder at index 0; for example, 3
        // cities give 4 entries, and index 1 is the first city.
        List<String> spinnerArray = new ArrayList<>(listKota.size() + 1);

        spinnerArray.add(getString(R.string.selectcity));
        for (Kota mKota : listKota) {
            spinnerArray.add(mKota.getCity_name());
        }
        setSpinnerAdapterKota(spinnerKota, spinnerArray);
        ((CustomSearchableSpinner) spinnerKota).setPositiveButton(getString(R.string.close));
        ((CustomSearchableSpinner) spinnerKota).setTitle(getString(R.string.selectcity));
        // Any selection, including the placeholder at index 0, overwrites namaKota with the shown
        // text.
        spinnerKota.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                namaKota = spinnerKota.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selects the stored city by exact name; if it is not in the list, no selection call is
        // made and the spinner stays at the placeholder.
        setSelection(spinnerKota, spinnerArray, namaKota);

        // Without a connection, the user is sent to NoInternetActivity and nothing is validated or
        // sent.
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Tools.checkConnection(EditMerchantActivity.this)) {
                    register();
                } else {
                    Intent i = new Intent(EditMerchantActivity.this, NoInternetActivity.class);
                    startActivity(i);
                }
            }
        });

        // now we will get configuration data
        Configuration configuration = realm.where(Configuration.class).findFirst();
        if (configuration != null) {
            if (configuration.getSite_image() != null && !configuration.getSite_image().equalsIgnoreCase("")) {
                // MemoryPolicy.NO_CACHE makes Picasso skip its memory cache, so a changed image at
                // the same URL is fetched again instead of served from memory.
                Picasso.with(this).load(configuration.getSite_image()).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgItem);
            }
        }
    }

    /**
     * List order becomes spinner positions, which is what setSelection relies on when it maps a
     * name to an index.
     */
    public void setSpinnerAdapterKota(Spinner spin, List<String> ccCodes) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ccCodes);
        spin.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Linear, case-sensitive search where the first match wins; for example, ["Select city", "A",
     * "B"] with "B" selects index 2, and a name not in the list leaves the selection unchanged.
     */
    public void setSelection(Spinner spin, List<String> spinnerArray, String idKota) {
        for (int x = 0; x < spinnerArray.size(); x++) {
            if (spinnerArray.get(x).equals(idKota)) {
                spin.setSelection(x);
                break;
            }
        }
    }

    /**
     * A phone number equal to the stored "NewPhone" is updated directly. A changed number first
     * goes through the owner check and OTP screen. After OTP returns, isEditPhone is true and the
     * update is sent while the field still holds the verified number.
     */
    public void register() {
        if (!validate()) {
            return;
        }
        // The comparison uses the session's "NewPhone" value, which registerMerchant itself does
        // not refresh after an update.
        if (editNoTelpMerchant.getText().toString().equals(session.getData("NewPhone"))) {
            registerMerchant();
        } else {
            // Example: the OTP step verified 0812345678, then the user typed 0899999999.
            // isEditPhone is true but the numbers differ, so the owner check and OTP run again for
            // the new number.
            if (!isEditPhone || !editNoTelpMerchant.getText().toString().equals(newPhoneNumber)) {
                checkOwnerData();
            } else {
                registerMerchant();
            }
        }
    }

    /**
     * Asks the server whether this email and phone may be used for the merchant; only an "ok"
     * result moves on to the OTP screen.
     */
    private void checkOwnerData() {
        Tools.dismissKeyboard(EditMerchantActivity.this);

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(EditMerchantActivity.this, R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        // The dialog is not shown on an activity that is already finishing, because showing a
        // window on it can fail.
        if (!isFinishing()) {
            progressDialog.show();
        }

        // The merchant id must be a numeric string; otherwise Integer.parseInt throws before any
        // request is sent.
        apiService.checkOwnerData(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                Integer.parseInt(session.getKeyNewMerchantId()),
                editEmail.getText().toString(),
                editNoTelpMerchant.getText().toString()
        ).enqueue(new Callback<MerchantOwnerValidationResponse>() {
            @Override
            public void onResponse(Call<MerchantOwnerValidationResponse> call, Response<MerchantOwnerValidationResponse> response) {
                dismissProgressDialog();

                // An HTTP error response only dismisses the progress dialog; no message is shown.
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        getOtpUpdate();
                    } else {
                        // Both branches show the server message, so "ng" and any other non-ok
                        // result look the same to the user.
                        if (response.body().getResult().equalsIgnoreCase("ng")) {
                            Tools.alert(EditMerchantActivity.this, getString(R.string.notice), response.body().getMessage());
                        } else {
                            Tools.alert(EditMerchantActivity.this, getString(R.string.notice), response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MerchantOwnerValidationResponse> call, Throwable t) {
                dismissProgressDialog();
                // A transport failure, such as no network or a timeout, shows the connection
                // dialog; the form stays as it is so the user can retry.
                internetHasBroken();
                t.printStackTrace();
            }
        });
    }

    /**
     * All three callbacks are empty, so the dialog only informs the user and triggers no follow-up
     * action.
     */
    private void internetHasBroken() {
        new UniversalAlertDialog(
                getString(R.string.internetconnection),
                R.drawable.ic_alert_new,
                Constant.DURATION_TYPE,
                EditMerchantActivity.this,
                new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {

                    }
                }
        ).showDialog();
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard before the activity leaves the foreground, so it does not stay
        // open over the next screen.
        Tools.dismissKeyboard(this);
        super.onPause();
    }

    /**
     * The OTP screen gets the typed number, the numeric user id and a source marker; its result
     * returns with request code 678, and the "identifier" extra becomes newPhoneNumber.
     */
    private void getOtpUpdate() {
        Intent mIntent = new Intent(EditMerchantActivity.this, OTPActivity.class);
        mIntent.putExtra("phoneNo", editNoTelpMerchant.getText().toString());
        mIntent.putExtra("userId", Integer.parseInt((session.getKeyNewUserId())));
        mIntent.putExtra("from", Constant.FROM_EDIT_MERCHANT);
        startActivityForResult(mIntent, 678);
    }

    public void registerMerchant() {
        Tools.dismissKeyboard(EditMerchantActivity.this);

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(EditMerchantActivity.this, R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        if (!isFinishing()) {
            progressDialog.show();
        }

        // Sends the form values with img_str and namaKota. The KTP and NPWP images and numbers
        // come straight from the session, so this screen resends them unchanged.
        apiService.updateMerchant(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                img_str,
                editAlamatUsaha.getText().toString(),
                namaKota,
                editEmail.getText().toString(),
                editOwnerName.getText().toString(),
                editNoTelpMerchant.getText().toString(),
                editOVOAcc.getText().toString(),
                session.getKTPImage(),
                session.getNPWPImage(),
                session.getKTPNo(),
                session.getNPWPNo()
        ).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // Once the activity is finishing, the response is ignored, so no dialog or
                    // alert is touched on a closing screen.
                    if (isFinishing()) return;
                    dismissProgressDialog();
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (!isFinishing()) {
                            // Only after an "ok" are the new values written to the session, so a
                            // failed update leaves the stored profile as it was.
                            session.setKeyUserInfo2(
                                    editOwnerName.getText().toString(),
                                    editAlamatUsaha.getText().toString(),
                                    namaKota,
                                    editNoTelpMerchant.getText().toString(),
                                    editEmail.getText().toString(),
                                    img_str
                            );
                            session.setOVOID(editOVOAcc.getText().toString());
                            // RESULT_OK tells the caller that the profile changed.
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // An "lg" result hands control to CoreApplication.closeDay with the
                        // "employee detail" label instead of showing a message.
                        CoreApplication.getInstance().closeDay("employee detail");
                    } else {
                        if (isFinishing()) return;
                        // A message containing "ulang" or "change owner", in any case because of
                        // toLowerCase, forces a logout and records EDIT_MERCHANT as the reason in
                        // the session; any other message is shown as an alert.
                        if (response.body().getMessage().toLowerCase().contains("ulang") || response.body().getMessage().toLowerCase().contains("change owner")) {
                            Tools.forceLogout(EditMerchantActivity.this, response.body().getMessage(), Constant.EDIT_MERCHANT);
                            session.setKeyForceLogout(Constant.EDIT_MERCHANT);
                        } else {
                            Tools.alert(EditMerchantActivity.this, getString(R.string.notice), response.body().getMessage());
                        }
                    }
                } else {
                    if (isFinishing()) return;
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                if (isFinishing()) return;
                dismissProgressDialog();

                internetHasBroken();
                t.printStackTrace();
            }
        });

    }

    /**
     * Checks every field without stopping at the first failure, so each bad field shows its error
     * at once; the result is true only if no check failed.
     */
    public boolean validate() {
        boolean valid = true;

        String name = editOwnerName.getText().toString().trim();
        String addr = editAlamatUsaha.getText().toString().trim();

        if (name.isEmpty()) {
            editOwnerName.setError(getString(R.string.errorname));
            valid = false;
        }

        if (addr.isEmpty()) {
            editAlamatUsaha.setError(getString(R.string.erroralamat));
            valid = false;
        }

        // The placeholder text in namaKota means no city was picked; the comparison ignores case.
        if (namaKota.equalsIgnoreCase(getString(R.string.selectcity))) {
            labelCity.setError(getString(R.string.errorcity));
            valid = false;
        } else {
            labelCity.setError(null);
        }

        String phone = editNoTelpMerchant.getText().toString().trim();
        // Requires "08" followed by 6 to 11 digits, 8 to 13 characters in total. For example,
        // "0812345678" passes, "081234" fails with only 4 digits after 08, and "+62812345678"
        // fails.
        String PHONE_REGEX_2 = "^08[0-9]{6,11}$";
        Pattern pattern2 = Pattern.compile(PHONE_REGEX_2);

        if (phone.isEmpty()) {
            editNoTelpMerchant.setError(getString(R.string.errorphone));
            valid = false;
        } else if (pattern2.matcher(phone).matches()) {
            editNoTelpMerchant.setError(null);
        } else {
            editNoTelpMerchant.setError(getString(R.string.errorphone2));
            valid = false;
        }

        // The second number is optional: empty clears its error. It is not trimmed, so surrounding
        // spaces make it fail the pattern.
        String ovoid = editOVOAcc.getText().toString();
        String PHONE_REGEX = "^08[0-9]{6,11}$";
        Pattern pattern = Pattern.compile(PHONE_REGEX);
        if (!ovoid.isEmpty()) {
            if (pattern.matcher(ovoid).matches()) {
                editOVOAcc.setError(null);
            } else {
                editOVOAcc.setError(getString(R.string.errorphone2));
                valid = false;
            }
        } else {
            editOVOAcc.setError(null);
        }

        String email = editEmail.getText().toString();
        if (email.isEmpty()) {
            editEmail.setError(getString(R.string.erroremail));
            valid = false;
        } else {
            // Uses the Android EMAIL_ADDRESS pattern on the untrimmed text, so leading or trailing
            // spaces fail.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                editEmail.setError(getString(R.string.erroremail2));
                valid = false;
            }
        }

        return valid;
    }

    /**
     * Choices are matched by their label text, so the same string resources must be used to build
     * the items and to compare them.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.takephoto), getString(R.string.choosefromgallery),
                getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(getString(R.string.itempicture));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.takephoto))) {

                    try {
                        Intent camIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                        // The output file is created only when some app can handle the capture
                        // intent.
                        if (camIntent.resolveActivity(getPackageManager()) != null) {
                            try {
                                photoFile = createImageFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // If no file could be created, nothing is launched and the dialog just
                        // closes.
                        if (photoFile != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                camIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", photoFile));
                            } else {
                                camIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                            }

                            // Records the newest gallery image before the camera runs, so the
                            // result handler can tell whether the camera app added a copy.
                            getLastImageId();


                            // On KitKat a fresh intent with a plain file URI is launched instead.
                            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                startActivityForResult(intent, 1);
                            } else {
                                startActivityForResult(camIntent, 1);
                            }
                        }
                    } catch (ActivityNotFoundException anfe) {
                        // Raised when startActivityForResult finds no camera activity to run.
                        Toast.makeText(EditMerchantActivity.this, "Whoops - your device doesn't support capturing images!", Toast.LENGTH_SHORT).show();
                    }
                } else if (items[item].equals(getString(R.string.choosefromgallery))) {
                    // Picks from the shared external images collection through a chooser; the
                    // result arrives as SELECT_FILE with the image URI in the data intent.
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(
                            Intent.createChooser(intent, getString(R.string.selectfile)),
                            SELECT_FILE);
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });

        AlertDialog alertDialog = builder.show();
        // The background is set after show() because the window is used only once the dialog has
        // been shown.
        alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_white));
    }

    /**
     * Crops mImageCaptureUri, which must be set first, to a 1:1 square with guidelines; the result
     * comes back with CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void doCrop() {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .start(this);
    }

    /**
     * Creates a JPEG in the app's own external pictures directory. createTempFile adds random
     * digits between the IMG_ timestamp prefix and the ".jpg" suffix, so two captures in the same
     * second still get different names.
     */
    private File createImageFile() throws IOException {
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

    // Remembers the newest gallery image so a duplicate made by the camera app can be found later
    private void getLastImageId() {

        final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE};
        // Sorting by DATE_TAKEN descending puts the newest image first, and only that first row is
        // read.
        final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        Cursor imageCursor = this
                .getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null,
                        null, imageOrderBy);

        if (imageCursor.moveToFirst()) {
            capturePath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
        }
        if (imageCursor != null) {
            imageCursor.close();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button closes the screen like the back view.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    /**
     * Camera (1) and gallery (SELECT_FILE) results go to the cropper. The crop result is
     * compressed into img_str and the preview, and 678 carries the verified phone. Only RESULT_OK
     * results and a cancelled camera capture are handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bm = null;
        // A cancelled result gets through only for the camera (request 1), so the extra gallery
        // copy can be cleaned up even when the capture was abandoned.
        if (resultCode == RESULT_OK || (resultCode == RESULT_CANCELED && requestCode == 1)) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();

                    // A single "temp" file in the cache directory is reused and overwritten by
                    // each photo.
                    File imgfile = new File(getCacheDir(), "temp");

                    try {
                        imgfile.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                    Bitmap cropped = null;
                    try {
                        cropped = MediaStore.Images.Media.getBitmap(
                                this.getContentResolver(), resultUri);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (cropped != null) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument has no effect here; the bytes
                        // are written to the temp file because Compressor works from a File.
                        cropped.compress(Bitmap.CompressFormat.PNG, 85, bos);
                        byte[] bitmapdata = bos.toByteArray();

                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(imgfile);
                        } catch (FileNotFoundException e1) {
                            e1.printStackTrace();
                        }

                        try {
                            fos.write(bitmapdata);
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Bitmap compressed = null;
                        try {
                            Compressor mCompressor = new Compressor(this);
                            compressed = mCompressor.compressToBitmap(imgfile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // NO_WRAP keeps the Base64 on one line with no line breaks, which is the
                        // form img_str is sent in.
                        compressed.compress(Bitmap.CompressFormat.PNG, 70, baos);
                        byte[] byteArrayImage = baos.toByteArray();
                        img_str = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);

                        // The preview shows the compressed bitmap, the same image that will be
                        // uploaded.
                        imgItem.setImageBitmap(compressed);
                    }

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                }
            } else if(requestCode == 678) {
                // After OTP, the verified number replaces the field text, so register() finds a
                // match with newPhoneNumber and goes straight to the update.
                isEditPhone = true;
                newPhoneNumber = data.getStringExtra("identifier");
                editNoTelpMerchant.setText(newPhoneNumber);
                // Puts the cursor at the end of the new number.
                editNoTelpMerchant.setSelection(newPhoneNumber.length());
            }

            // These checks run separately from the crop/OTP chain above; a gallery URI is passed
            // on to the cropper rather than used directly.
            if (requestCode == SELECT_FILE) {
                mImageCaptureUri = data.getData();
                doCrop();

            } else if (requestCode == CROP_FROM_CAMERA) {
                // Takes the image from the "data" extra bitmap when extras exist; otherwise it
                // decodes the URI in the result data.
                Bundle extras = data.getExtras();
                File imgfile;

                if (extras != null) {
                    imgfile = new File(getCacheDir(), "temp");

                    try {
                        imgfile.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                    bm = extras.getParcelable("data");

                } else {
                    imgfile = new File(getCacheDir(), "temp");

                    try {
                        imgfile.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                    Uri path = data.getData();
                    if (path != null) {
                        try {
                            bm = MediaStore.Images.Media.getBitmap(
                                    this.getContentResolver(), path);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Same pipeline as the crop result: PNG bytes go to the temp file, Compressor
                // shrinks them, and the result becomes img_str and the preview.
                if (bm != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.PNG, 85, bos);
                    byte[] bitmapdata = bos.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(imgfile);
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    }

                    try {
                        fos.write(bitmapdata);
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Bitmap compressed = null;
                    try {
                        Compressor mCompressor = new Compressor(this);
                        compressed = mCompressor.compressToBitmap(imgfile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    compressed.compress(Bitmap.CompressFormat.PNG, 70, baos);
                    byte[] byteArrayImage = baos.toByteArray();
                    img_str = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);

                    imgItem.setImageBitmap(compressed);
                }

            } else if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    // The camera wrote into photoFile, so the crop source is built from
                    // mCurrentPath and not from the result intent.
                    mImageCaptureUri = Uri.fromFile(new File(mCurrentPath));
                    doCrop();

                    final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE};
                    final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
                    Cursor imageCursor = this
                            .getContentResolver()
                            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null,
                                    null, imageOrderBy);

                    if (imageCursor.moveToFirst()) {
                        String lastFullImageData = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));

                        // delete the extra gallery copy the camera app may have stored
                        if (capturePath != null && lastFullImageData != null && !capturePath.equalsIgnoreCase(lastFullImageData)) {

                            // The newest entry is deleted only if it differs both from the path
                            // recorded before the launch and from this app's own file. Example:
                            // before the capture the newest is a.jpg; the camera also stores
                            // b.jpg; b.jpg matches neither path, so it is deleted.
                            if (lastFullImageData != null && !capturePath.equalsIgnoreCase(lastFullImageData) && lastFullImageData != null && !mCurrentPath.equalsIgnoreCase(lastFullImageData)) {
                                long lastImageId = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));

                                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, lastImageId);
                                getContentResolver().delete(uri, null, null);
                            }
                        }
                    }

                    imageCursor.close();
                    // Cleared so a later capture starts from a fresh snapshot taken by
                    // getLastImageId.
                    capturePath = "";


                } else if (resultCode == RESULT_CANCELED) {

                    final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE};
                    final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
                    Cursor imageCursor = this
                            .getContentResolver()
                            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null,
                                    null, imageOrderBy);

                    if (imageCursor.moveToFirst()) {
                        String lastFullImageData = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));

                        if (capturePath != null && lastFullImageData != null && !capturePath.equalsIgnoreCase(lastFullImageData)) {

                            if (lastFullImageData != null && !capturePath.equalsIgnoreCase(lastFullImageData) && lastFullImageData != null && !mCurrentPath.equalsIgnoreCase(lastFullImageData)) {
                                long lastImageId = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));

                                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, lastImageId);
                                getContentResolver().delete(uri, null, null);
                            }
                        }
                    }

                    imageCursor.close();

                    capturePath = "";

                }
            }
        }
    }

}
