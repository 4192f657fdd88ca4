/*
 * Runs the form that stores a shop's OVO payment setting, both in local Realm and on the server
 * through one Retrofit call. onCreateView looks up the stored OVO setting for the store id. It
 * fills the form from that setting, or from merchant-wide info when no setting exists, and chooses
 * which fields stay editable. Saving first runs validate and writes a local record in saveSetting,
 * which also points the setting field at the stored copy. submitStorePayment then sends that
 * record, and when an ADD is rejected, deleteFailedPaymentSetting removes the local rows again.
 * The logo goes from gallery pick to square crop to a compressed, scaled PNG held as Base64 in
 * img_str, and new settings also need a location fix gathered through a LocListener and a worker
 * thread.
 */
package id.co.torretro.metapos.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.LocListener;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.Bank;
import id.co.torretro.metapos.models.realm.MerchantPaymentInfo;
import id.co.torretro.metapos.models.realm.StorePaymentSetting;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ManageStorePaymentResponse;
import id.zelory.compressor.Compressor;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose arguments must hold "store_id" and may hold "nonwizard"; the presence of
 * "nonwizard" decides whether stored data is shown and whether the form can save on its own.
 */
public class OVOSettingFragment extends Fragment {
    @BindView(R.id.editStoreCode)
    EditText editStoreCode;

    @BindView(R.id.editNPWP)
    EditText editNPWP;

    @BindView(R.id.editKTP)
    EditText editKTP;

    @BindView(R.id.editBankHolder)
    EditText editBankHolder;

    @BindView(R.id.editBankNumber)
    EditText editBankNumber;

    @BindView(R.id.spinnerBankCode)
    Spinner spBankCode;

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.btnCancelOnboarding)
    Button btnCancelOnboarding;

    @BindView(R.id.viewPad)
    View viewPad;



    @BindView(R.id.imgMerchantLogo)
    ImageButton imgMerchantLogo;

    Unbinder unbinder;
    /**
     * Index 0 is the "select bank" prompt, and every later entry is "code - name"; setSelection,
     * validate and saveSetting all rely on this exact format.
     */
    List<String> bankList;
    /**
     * Managed Realm record for this store's OVO setting, or null when none is stored; null means a
     * new setting, which requires a location and leads to an ADD.
     */
    StorePaymentSetting setting;
    /**
     * Created lazily in submitStorePayment and set back to null in dismissProgressDialog, so each
     * submit can build a fresh dialog.
     */
    ProgressDialog progressDialog;

    SessionManagement session;
    ApiService apiService;
    /**
     * Opened in onCreateView and closed in onDestroyView; every query and transaction in this
     * fragment goes through it.
     */
    Realm realm;

    /**
     * Payment id given to newly built records; while it is 0 the save button sends an ADD, and
     * successful ADD or UPDATE responses overwrite it with the server id.
     */
    int paymentId = 0;
    /**
     * Uri of the image picked from the gallery, passed from the SELECT_FILE result to doCrop.
     */
    private Uri mImageCaptureUri;
    protected static final int SELECT_FILE = 2;
    private static final int CROP_FROM_CAMERA = 3;



    /**
     * Base64 PNG of the newly chosen logo; an empty string means no new logo was picked or the
     * logo was removed.
     */
    String img_str = "";

    public int storeId = 0;

    public OVOSettingFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_ovo_setting, container, false);
        unbinder = ButterKnife.bind(this, view);

        apiService = ApiClient.getClient().create(ApiService.class);

        session = CoreApplication.getInstance().getSession();

        Bundle bundle = this.getArguments();
        // Bundle.getInt returns 0 when "store_id" is absent, and the arguments bundle itself must
        // not be null.
        storeId = bundle.getInt("store_id");

        realm = Realm.getDefaultInstance();

        // The logo picker stays disabled until storage and camera permissions are granted.
        // onRequestPermissionsResult turns it back on for request code 0 unless an existing setting
        // is shown.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            imgMerchantLogo.setEnabled(false);
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 0);
        }

        // The cancel button is hidden here, but its DELETE handler is still attached below.
        btnCancelOnboarding.setVisibility(View.GONE);
        // findFirst returns null when no OVO row exists for this store, and that null switches the
        // form into new-setting mode.
        setting = realm.where(StorePaymentSetting.class).equalTo("storeId", storeId).equalTo("paymentMethod", "OVO").findFirst();

        RealmResults<Bank> bank = realm.where(Bank.class).findAll();
        // A bank with code "A1" and name "Bank One" becomes "A1 - Bank One", placed after the
        // prompt at index 0.
        bankList = new ArrayList<>(bank.size() + 1);
        bankList.add(getString(R.string.select_bank_code));
        for(Bank bankItem:bank){
            bankList.add(bankItem.getBankCode() + " - "+ bankItem.getBankName());
        }

        setSpinnerAdapterBankCode(spBankCode, bankList);

        // Without "nonwizard", the form is a wizard step: nothing is prefilled, the save button is
        // hidden and the padding view takes its place.
        if(!getArguments().containsKey("nonwizard")) {
            btnSave.setVisibility(View.GONE);
            viewPad.setVisibility(View.VISIBLE);
        } else {
            if(setting != null) {
                // A null or empty store code is shown as "Not Defined", and the field is then
                // locked below.
                editStoreCode.setText((setting.getStoreCode()==null || setting.getStoreCode().isEmpty() ) ? "Not Defined" : setting.getStoreCode());

                editNPWP.setText(setting.getNpwp_number());
                editKTP.setText(setting.getKtp_number());
                editBankNumber.setText(setting.getBankAccNumber());
                editBankHolder.setText(setting.getBankAccName());
                // Builds the same "code - name" string as the list entries; if nothing matches,
                // the spinner stays on the prompt.
                setSelection(spBankCode, bankList, setting.getBankCode() + " - "+setting.getBankName());
                editStoreCode.setVisibility(View.VISIBLE);
                editStoreCode.setEnabled(false);

                // The logo stays locked for an existing setting; onRequestPermissionsResult keeps
                // it locked in this case as well.
                imgMerchantLogo.setEnabled(false);

                // The logo comes from the first MerchantPaymentInfo row, not from the setting, and
                // the placeholder shows while Picasso loads it.
                MerchantPaymentInfo merchantPaymentInfo = realm.where(MerchantPaymentInfo.class).findFirst();
                if(merchantPaymentInfo != null ) {
                    if(merchantPaymentInfo.getOvo_logo() != null && !merchantPaymentInfo.getOvo_logo().isEmpty()) {
                        Picasso.with(getActivity())
                                .load(merchantPaymentInfo.getOvo_logo())
                                .placeholder(R.drawable.ic_add_circular_button)
                                .into(imgMerchantLogo);
                    }
                }

                // Only status 3 and 5 leave the form editable; status 5 still keeps the save button hidden
                if(setting.getStatus() == Constant.SELESAI || setting.getStatus() == Constant.CANCELLED) {
                    if(setting.getStatus() != Constant.CANCELLED) {
                        btnSave.setVisibility(View.VISIBLE);
                        btnSave.setText(getString(R.string.update));
                    }
                } else {
                    // Any other status locks every input and hides saving, leaving the form
                    // read-only.
                    btnSave.setVisibility(View.GONE);
                    editStoreCode.setEnabled(false);
                    editNPWP.setEnabled(false);
                    editKTP.setEnabled(false);
                    editBankNumber.setEnabled(false);
                    editBankHolder.setEnabled(false);
                    spBankCode.setEnabled(false);

                    btnSave.setVisibility(View.GONE);

                }

            } else {
                // With no setting yet, merchant-wide data prefills the bank, identity numbers and
                // logo, so the user does not have to type them again.
                MerchantPaymentInfo merchantPaymentInfo = realm.where(MerchantPaymentInfo.class).findFirst();
                if(merchantPaymentInfo!=null) {
                    setSelection(spBankCode, bankList, merchantPaymentInfo.getBank_code() + " - "+merchantPaymentInfo.getBank_name());
                    editNPWP.setText(merchantPaymentInfo.getNpwp_number());
                    editKTP.setText(merchantPaymentInfo.getKtp_number());
                    editBankNumber.setText(merchantPaymentInfo.getBank_account_number());
                    editBankHolder.setText(merchantPaymentInfo.getBank_account_name());
                    if(merchantPaymentInfo.getOvo_logo() != null && !merchantPaymentInfo.getOvo_logo().isEmpty()) {
                        Picasso.with(getActivity())
                                .load(merchantPaymentInfo.getOvo_logo())
                                .placeholder(R.drawable.ic_add_circular_button)
                                .into(imgMerchantLogo);
                    }
                }

                btnSave.setVisibility(View.VISIBLE);
                btnSave.setText(getString(R.string.save));
            }
        }

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveSetting reassigns setting to the stored record, so setting is non-null here;
                // a payment id of 0 means the server has not assigned one yet, so the mode is ADD.
                if(saveSetting()) {
                    submitStorePayment(setting.getPaymentId() == 0 ? Constant.ADD : Constant.UPDATE, setting);
                }
            }
        });

        btnCancelOnboarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitStorePayment(Constant.DELETE, setting);
            }
        });

        imgMerchantLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });



        return view;
    }

    /**
     * Linear search that selects the first entry equal to formatt and stops; when nothing matches,
     * the spinner's selection is left unchanged.
     */
    public void setSelection(Spinner spinner, List<String> list, String formatt) {
        for(int j=0;j<list.size();j++){
            if(list.get(j).equals(formatt)){
                spinner.setSelection(j);
                break;
            }
        }
    }


    /**
     * Wraps the list in an ArrayAdapter that uses the platform's simple spinner row layout.
     */
    public void setSpinnerAdapterBankCode(Spinner spinner, List<String> spinnerList) {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerList);
        spinner.setAdapter(adapter);
    }

    /**
     * Same adapter setup as for the bank-code spinner, for another spinner.
     */
    public void setSpinnerAdapterBankName(Spinner spinner, List<String> spinnerList) {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerList);
        spinner.setAdapter(adapter);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is the request made in onCreateView; the results follow its array order
        // (write storage, read storage, camera), and all three must be granted.
        if (requestCode == 0 && grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
            // Enables the logo picker except when an existing setting is shown in "nonwizard"
            // mode, which matches the lock applied in onCreateView.
            imgMerchantLogo.setEnabled(setting == null || !getArguments().containsKey("nonwizard"));
        }
    }

    private void selectImage() {
        // The click handler finds the chosen action by comparing item text with these string
        // resources, so the three labels must differ.
        final CharSequence[] items = {"" + getString(R.string.choosefromgallery), getString(R.string.remove), "" + getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle(getString(R.string.merchant_logo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.choosefromgallery))) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // The picked image comes back to onActivityResult with SELECT_FILE.
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.selectfile)), SELECT_FILE);
                } else if (items[item].equals(getString(R.string.remove))) {
                    // Clearing img_str means an update keeps the stored logo, while a new setting
                    // stores an empty logo.
                    img_str = "";
                    imgMerchantLogo.setImageResource(R.drawable.ic_add_circular_button);
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        Dialog d = builder.show();
        // The window only exists after show, so the rounded background is set afterwards.
        d.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
    }


    /**
     * Opens the cropper on the picked image with guidelines and a fixed 1:1 aspect; its result
     * returns to this fragment under CropImage's own request code.
     */
    private void doCrop() {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)        // enable image guidelines
                .setAspectRatio(1, 1)
                .start(getContext(), this);
    }

    /**
     * Two results feed the logo: SELECT_FILE stores the Uri and starts the crop, and the crop
     * result is decoded, written as PNG to a cache file, compressed by Compressor, scaled to at
     * most 200 pixels, re-encoded as PNG and stored in img_str. Non-OK results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bm = null;

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri imageUri = result.getUri();

                    // Compressor works on a File, so the bitmap goes through the cache file
                    // "temp", which is overwritten on every pick.
                    File f = new File(getActivity().getCacheDir(), "temp");
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (bm != null) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // PNG is lossless, so Android ignores the quality argument of 85.
                        bm.compress(Bitmap.CompressFormat.PNG, 85, bos);
                        byte[] bitmapdata = bos.toByteArray();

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

                        Bitmap bitmap = null;
                        try {
                            bitmap = new Compressor(getContext()).compressToBitmap(f);
                            // Caps the longer side at 200 pixels before encoding, which keeps the
                            // Base64 text sent to the server small.
                            bitmap = scaleDown(bitmap, 200, false);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
                        // NO_WRAP produces Base64 without line breaks, so the logo can travel as
                        // one request field.
                        img_str = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);

                        imgMerchantLogo.setImageBitmap(bitmap);
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                }
            }
            // Checked apart from the crop branch; the request codes differ, so only one branch
            // matches a given result.
            if (requestCode == SELECT_FILE) {
                mImageCaptureUri = data.getData();
                doCrop();
            } else if (requestCode == CROP_FROM_CAMERA) {
                File f;
                Bundle extras = data.getExtras();
                Bitmap bitmap;
                if (extras != null) {
                    f = new File(getActivity().getCacheDir(), "temp");
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    bitmap = extras.getParcelable("data");
                } else {
                    f = new File(getActivity().getCacheDir(), "temp");
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Uri selectedimg = data.getData();
                    bitmap = null;
                    if (selectedimg != null) {
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedimg);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (bitmap != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 85, bos);
                    byte[] bitmapdata = bos.toByteArray();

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

                    try {
                        bm = new Compressor(getActivity()).compressToBitmap(f);
                        bm = scaleDown(bm, 200, false);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.PNG, 90, baos);
                    img_str = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
                    imgMerchantLogo.setImageBitmap(bm);
                }
            }
        }
    }

    /**
     * Applies one ratio, the smaller of max/width and max/height, to both sides: 800x400 with max
     * 200 gives min(0.25, 0.5) = 0.25 and 200x100. Smaller images are enlarged, so 100x50 becomes
     * 200x100.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        Bitmap newBitmap;
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        newBitmap = Bitmap.createScaledBitmap(realImage, width, height, filter);

        return newBitmap;
    }

    /**
     * Returns false and writes nothing when validate fails. Otherwise it builds a new record, or a
     * detached copy of the existing one, from the form, saves merchant info for new settings and
     * writes the record. It then re-queries so setting points at the stored row.
     */
    public boolean saveSetting() {
        StorePaymentSetting temp;
        boolean valid = validate();

        if(valid) {
            temp = new StorePaymentSetting();
            String bankCode = spBankCode.getSelectedItem().toString();
            // Splits the "code - name" entry: "A1 - Bank One" gives parts[0] "A1" and parts[1]
            // "Bank One". validate has already rejected the prompt entry, which has no separator.
            String[] parts = bankCode.split(" - ");

            if(setting == null) {
                temp.setStoreId(storeId);
                // The store code comes from the store id, so storeId 12 gives "METAPOS12".
                temp.setStoreCode( "METAPOS"+storeId);
                temp.setPaymentId(paymentId);
                temp.setBankAccName(editBankHolder.getText().toString());
                temp.setBankAccNumber(editBankNumber.getText().toString());
                temp.setBankName(parts[1]);
                // Kept as text; submitStorePayment parses it with Double.valueOf.
                temp.setMDR("1.5");
                temp.setStatus(Constant.PENGAJUAN);
                // Coordinates from runnableSendLocation; validate only lets a new setting through
                // once isLocationOK is true.
                temp.setCoordinateLocation(latitude + "," + longitude);
                temp.setPaymentMethod("OVO");
                temp.setBankCode(parts[0]);

                temp.setKtp_number(editKTP.getText().toString());
                temp.setNpwp_number(editNPWP.getText().toString());
                temp.setOvo_logo(img_str);
            } else {
                // copyFromRealm gives an unmanaged copy, so its setters can run outside a
                // transaction; copyToRealmOrUpdate below writes it back by primary key.
                temp = realm.copyFromRealm(setting);
                temp.setBankAccName(editBankHolder.getText().toString());
                temp.setBankAccNumber(editBankNumber.getText().toString());
                temp.setBankName(parts[1]);
                temp.setPaymentMethod("OVO");
                temp.setBankCode(parts[0]);

                temp.setKtp_number(editKTP.getText().toString());
                temp.setNpwp_number(editNPWP.getText().toString());
                // An empty img_str, either never picked or removed, keeps the logo value the
                // copy had.
                if (!img_str.isEmpty()) temp.setOvo_logo(img_str);
            }

            // Merchant-wide info is written only when the setting is new, and the form's bank and
            // identity values become its values.
            if(setting == null) {
                MerchantPaymentInfo merchantPaymentInfo = new MerchantPaymentInfo();

                merchantPaymentInfo.setMerchant_id(Integer.valueOf(session.getKeyNewMerchantId()));
                merchantPaymentInfo.setKtp_number(editKTP.getText().toString());
                merchantPaymentInfo.setNpwp_number(editNPWP.getText().toString());


                merchantPaymentInfo.setMerchant_id(Integer.valueOf(session.getKeyNewMerchantId()));

                merchantPaymentInfo.setBank_account_name(editBankHolder.getText().toString());
                merchantPaymentInfo.setBank_account_number(editBankNumber.getText().toString());
                merchantPaymentInfo.setBank_code(parts[0]);
                merchantPaymentInfo.setBank_name(parts[1]);

                merchantPaymentInfo.setOvo_logo(img_str);

                realm.beginTransaction();
                realm.copyToRealmOrUpdate(merchantPaymentInfo);
                realm.commitTransaction();
            }

            // Runs after the merchant info transaction; both writes are local only, and the server
            // is contacted afterwards by the click handler.
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(temp);
            realm.commitTransaction();

            // Re-query so setting is the managed row that submitStorePayment sends and that ADD
            // handling or deleteFailedPaymentSetting later remove.
            setting = realm.where(StorePaymentSetting.class).equalTo("storeId", storeId).equalTo("paymentMethod", "OVO").findFirst();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs every check without stopping at the first failure, so all field errors and the bank
     * toast show at once; passing checks clear their old errors.
     */
    public boolean validate() {
        boolean valid = true;

        // The prompt text at index 0 means no bank was chosen.
        if(spBankCode.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_bank_code))) {
            Toast.makeText(getActivity(), getString(R.string.bankcode_empty), Toast.LENGTH_LONG).show();
            valid = false;
        }

        if(editBankHolder.getText().toString().isEmpty()) {
            editBankHolder.setError(getString(R.string.bankholder_empty));
            valid = false;
        } else editBankHolder.setError(null);

        if(editBankNumber.getText().toString().isEmpty()) {
            editBankNumber.setError(getString(R.string.banknumber_empty));
            valid = false;
        } else editBankNumber.setError(null);

        if(editKTP.getText().toString().isEmpty()) {
            editKTP.setError(getString(R.string.ktp_empty));
            valid = false;
        } else editKTP.setError(null);

        if(editNPWP.getText().toString().isEmpty()) {
            editNPWP.setError(getString(R.string.npwp_empty));
            valid = false;
        } else editNPWP.setError(null);

        // Location is required only for a new setting, because only that branch of saveSetting
        // records coordinates.
        if(setting == null && !isLocationOK) {
            showAlertLocation();
            valid = false;
        }


        return valid;
    }

    /**
     * Returns when the fragment has no live activity; the dialog cannot be cancelled, and OK opens
     * the system location settings so the user can enable a provider.
     */
    private void showAlertLocation()
    {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Message");
        builder.setMessage("Location can't be determined. Click OK to check Location Settings");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int pos)
            {
                dialog.cancel();
                Intent myIntentMaps = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(myIntentMaps);
            }
        });

        AlertDialog alert = builder.create();
        if (!getActivity().isFinishing())
        {
            alert.show();
        }
    }

    /**
     * Sends every field of paymentSetting with the given mode, ADD, UPDATE or DELETE, and acts on
     * the reply. Success finishes the activity with RESULT_OK, a failed ADD rolls back local rows,
     * and other failures show a toast.
     */
    public void submitStorePayment(final int mode, final StorePaymentSetting paymentSetting) {
        // Reuses a dialog that was not yet cleared, and creates one otherwise.
        if(progressDialog == null) progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));

        if (!getActivity().isFinishing()) progressDialog.show();

        // A null store code is sent as an empty string, and the three literal arguments are always
        // sent as "", "" and 0.
        Call<ManageStorePaymentResponse> call = apiService.ManageStorePaymentSetting(
                session.getKeyNewUserCode(), session.getKeyNewUserToken(), storeId, mode,
                paymentSetting.getStoreCode() == null ? "" : paymentSetting.getStoreCode(),
                paymentSetting.getCoordinateLocation(),
                paymentSetting.getBankAccName(), paymentSetting.getBankAccNumber(),
                paymentSetting.getBankName(),  paymentSetting.getBankCode(),
                Double.valueOf(paymentSetting.getMDR()), paymentSetting.getPaymentMethod(),
                "", "", 0, paymentSetting.getPaymentId(), session.getKeyNewMerchantId(),
                paymentSetting.getKtp_number(), paymentSetting.getNpwp_number(), paymentSetting.getOvo_logo());

        call.enqueue(new Callback<ManageStorePaymentResponse>() {
            @Override
            public void onResponse(Call<ManageStorePaymentResponse> call, final Response<ManageStorePaymentResponse> response) {

                // Retrofit gives a null body for unsuccessful HTTP responses, so the toast shows
                // the HTTP status message.
                if (response.body() == null) {
                    // A failed ADD removes the local rows, so the next save builds the setting as
                    // new again.
                    if (mode == Constant.ADD) deleteFailedPaymentSetting();
                    dismissProgressDialog();
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                } else if (response.body().getResult().equalsIgnoreCase("ok")) {
                    if (mode == Constant.ADD) {
                        // Writes a detached copy that carries the server-assigned id, then deletes
                        // the original managed row, all inside one transaction.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                StorePaymentSetting managedSetting = realm.copyFromRealm(paymentSetting);
                                managedSetting.setPaymentId(response.body().getStore_payment_setting_id());
                                realm.copyToRealmOrUpdate(managedSetting);
                                paymentSetting.deleteFromRealm();
                            }
                        });
                        paymentId = response.body().getStore_payment_setting_id();
                    } else if (mode == Constant.UPDATE) paymentId = response.body().getStore_payment_setting_id();
                    else if (mode == Constant.DELETE) {
                        realm.beginTransaction();
                        paymentSetting.deleteFromRealm();
                        realm.commitTransaction();
                    }

                    dismissProgressDialog();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                    if (mode == Constant.ADD) deleteFailedPaymentSetting();
                    CoreApplication.getInstance().closeDay("store detail");
                } else {
                    if (mode == Constant.ADD) deleteFailedPaymentSetting();
                    dismissProgressDialog();
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ManageStorePaymentResponse> call, Throwable t) {
                t.printStackTrace();
                dismissProgressDialog();
                Toast.makeText(getActivity(), getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes every MerchantPaymentInfo row and the current setting, then clears setting so the
     * form acts as new again; setting must be non-null when this is called.
     */
    public void deleteFailedPaymentSetting () {
        realm.beginTransaction();
        realm.delete(MerchantPaymentInfo.class);
        setting.deleteFromRealm();
        realm.commitTransaction();
        setting = null;
    }

    /**
     * Chained initializer: longitude's initializer also sets latitude, so both start at 0.0.
     */
    Double latitude, longitude = latitude = 0.0;
    /**
     * Under the fragment lock, copies the latest fix into latitude and longitude and then clears
     * lokasi and threadSendLoc, so the next callback starts a new thread. A fix of -6.2, 106.8
     * sets isLocationOK to true, while exactly 0.0, 0.0 sets it to false.
     */
    private Runnable runnableSendLocation = new Runnable() {
        public void run() {
            synchronized (OVOSettingFragment.this) {
                if(lokasi != null) {
                    latitude = lokasi.getLatitude();
                    longitude = lokasi.getLongitude();
                    isLocationOK = !latitude.equals(0.0) || !longitude.equals(0.0) ;
                    lokasi = null;
                    threadSendLoc = null;
                }
            }
        }
    };
    /**
     * Non-null while a worker is pending, which keeps the listener from starting a second one.
     */
    private Thread threadSendLoc = null;
    boolean isLocationOK = false;
    private LocListener locListener;
    private Location lokasi = null;

    /**
     * A location is requested only while no setting exists, and again on every resume, reusing the
     * same listener after the first time.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(setting == null) {
            if (locListener == null) {
                locListener = new LocListener() {
                    @Override
                    public void getLocationFailed() {
                        showAlertLocation();
                    }

                    @Override
                    public void getLocation(Location location) {
                        // Shares the lock with the runnable; a fix that arrives while a worker is
                        // pending only replaces lokasi, and the worker reads whichever fix is
                        // newest.
                        synchronized (OVOSettingFragment.this) {
                            lokasi = location;
                            if(threadSendLoc == null) {
                                threadSendLoc = new Thread(runnableSendLocation);
                                threadSendLoc.start();
                            }
                        }
                    }
                };

                CoreApplication.getInstance().getLocManager().getLocation(locListener);
            } else CoreApplication.getInstance().getLocManager().getLocation(locListener);
        }
    }




    /**
     * Clears the dialog only when the activity is not finishing; otherwise the reference is kept.
     */
    public void dismissProgressDialog() {
        if (!getActivity().isFinishing() && progressDialog != null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the instance opened in onCreateView, which ends its managed objects, including
        // setting.
        if (realm != null && !realm.isClosed()) realm.close();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops the location updates started through the listener in onResume.
        CoreApplication.getInstance().getLocManager().removeLocUpdates();
        super.onDestroy();
    }
}
