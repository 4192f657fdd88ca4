/*
 * Runs a form for creating, editing and soft-deleting a product that has a single variant, and
 * acts as an AppIntro slide whose policy is met only after a save succeeds. onCreateView binds the
 * views, opens the Realm instance, reads the session and builds the Retrofit ApiService; every
 * later step relies on these. Images come from the camera or the gallery and pass through the
 * cropper, the Compressor library and PNG encoding into the Base64 string img_str. Saving is a
 * chain of asynchronous calls: validate, then manageproductNew (product), then managevariant
 * (variant), then manageskudetailstore (store SKU). Each step starts the next from its success
 * callback and mirrors the server data into Realm. The progress dialog, img_str, product_id and
 * the flags successInsert and isNG are shared across these callbacks.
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
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.paolorotolo.appintro.ISlidePolicy;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.CategoryDetailActivity;
import id.co.torretro.metapos.activity.ManageCategoriesActivity;
import id.co.torretro.metapos.activity.ScannerActivity;
import id.co.torretro.metapos.activity.VariantProductDetailActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ManageDetailSKUResponse;
import id.co.torretro.metapos.rest.ManageProductResponse;
import id.co.torretro.metapos.rest.ManageVariantResponse;
import id.zelory.compressor.Compressor;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ISlidePolicy methods at the end of the class connect this form to the intro pager:
 * isPolicyRespected reports successInsert, and an attempt to move past the slide starts
 * actionSave.
 */
public class ProductDetailFragment extends Fragment implements ISlidePolicy {
    //layout
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imgItem)
    ImageButton imgItem;
    @BindView(R.id.editDescription)
    EditText editDesc;
    @BindView(R.id.editSKUName)
    EditText editSKUName;
    @BindView(R.id.editCategory)
    TextView editCategory;
    @BindView(R.id.viewBox)
    LinearLayout viewBox;
    @BindView(R.id.editBox)
    LinearLayout editBox;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnVariant)
    Button btnVariant;
    @BindView(R.id.btnScan)
    ImageView btnScan;
    @BindView(R.id.editBarcode)
    EditText editBarcode;
    @BindView(R.id.btnHapus)
    LinearLayout btnHapus;
    /**
     * The SKU code typed here is sent to managevariant and stored as product_code on a newly added
     * product.
     */
    @BindView(R.id.editSKU)
    EditText txtSKUVariant;
    /**
     * Holds text formatted by Util.NumberTextWatcher, so it passes through Tools.processMoney
     * before any Integer.parseInt.
     */
    @BindView(R.id.editPrice)
    EditText txtPriceVariant;
    @BindView(R.id.editCogs)
    EditText txtCogs;
    /**
     * Can be edited only while chbCurrStock is checked. An empty value is stored as 0 when saving,
     * and the raw text is sent to managesku either way.
     */
    @BindView(R.id.editCurrStock)
    EditText txtCurrStock;
    @BindView(R.id.viewPad)
    View viewPad;
    @BindView(R.id.btEdit)
    LinearLayout btEdit;
    @BindView(R.id.chbCurrStock)
    CheckBox chbCurrStock;
    @BindView(R.id.llBarcode)
    LinearLayout llBarcode;
    @BindView(R.id.llCurrStock)
    LinearLayout llCurrStock;
    @BindView(R.id.linecategory)
    View linecategory;
    @BindView(R.id.categoryCard)
    CardView categoryCard;
    @BindView(R.id.txtAddCategory)
    TextView txtAddCategory;
    @BindView(R.id.llMultiVariant)
    LinearLayout llMultiVariant;
    @BindView(R.id.llSingleVariant)
    LinearLayout llSingleVariant;
    /**
     * Holds the selected category id as text, filled from the category results. The save callbacks
     * parse it with Integer.parseInt, so it must contain digits by the time a response arrives.
     */
    @BindView(R.id.txtCategoryCode)
    TextView txtCategoryCode;

    //var global
    Realm realm;
    /**
     * Set by createImageFile before the camera intent is sent; it keeps the file from the last
     * attempt if a later createImageFile throws.
     */
    File photoFile;
    SessionManagement session;
    ApiService api;
    /**
     * A value of 0 means a new product: actionSave sends ADD, and onCreateView opens the edit box
     * directly. Any other value makes the save an UPDATE.
     */
    int product_id = 0;
    int category_id = 0;
    /**
     * Copied from the session in onCreateView; sent as a string to managesku and stored on
     * variants added with ADD.
     */
    public int store_id = 0;
    /**
     * Set to true only when the session role equals the owner-merchant constant and the new store
     * id is anything other than "0".
     */
    boolean isSupervisorSelf = false;
    /**
     * The Base64 PNG of the last cropped image, or empty when no image was picked. All three save
     * requests send it, and manageproductNew blanks it on UPDATE when it contains "http".
     */
    String img_str = "";
    /**
     * Request code for ManageCategoriesActivity; its result carries categoryName and categoryId.
     */
    private static final int SELECT_CATEGORY = 4;
    ProgressDialog progressDialog;
    /**
     * Iterated by the delete confirmation (one DELETE request per entry) and marked with status 0
     * by the DELETE branch. checkVariant uses its size to choose between the single and multi
     * layouts.
     */
    RealmResults<ProductModel> variantModels;
    /**
     * Used on UPDATE for the product id passed to managevariant; re-queried from Realm when the
     * held object is no longer valid.
     */
    ProductModel productModel;
    ProductGeneralModel productGeneralModel;
    /**
     * Request code for the gallery picker; its result URI is handed to doCrop.
     */
    protected static final int SELECT_FILE = 2;
    String imageFileName;
    /**
     * Absolute path of the camera's target file; the camera result builds the crop source URI from
     * it.
     */
    String mCurrentPath;
    /**
     * Becomes true only when managesku answers "ok"; isPolicyRespected returns it.
     */
    boolean successInsert = false;
    /**
     * Set to true on the failure paths of the save callbacks and cleared by
     * onUserIllegallyRequestedNextPage after it shows the failure toast.
     */
    boolean isNG = false;
    Unbinder unbinder;
    /**
     * The int parameters named act in the manage methods shadow this field inside those methods.
     */
    public String act = "other";
    /**
     * Sent as the last argument of every managesku request.
     */
    int hasMaterial = 0;

    /**
     * Source image for doCrop; it holds either the gallery result URI or the file URI of the
     * camera capture.
     */
    private Uri mImageCaptureUri;
    /**
     * Request code whose result is read either as a bitmap in the "data" extra or as a content URI
     * in the intent data.
     */
    private static final int CROP_FROM_CAMERA = 3;
    /**
     * Path of the newest MediaStore image, recorded by getLastImageId just before the camera
     * starts. The camera result compares against it and then resets it to "".
     */
    String capturePath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires every listener and sets the initial visibility. It must finish before any callback
     * touches views, realm, session or api.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_product_detail, container, false);
        // Binding has to happen before any @BindView field is used below; onDestroyView releases
        // it through unbinder.
        this.unbinder = ButterKnife.bind(this, rootView);
        // This instance lives as long as the view and is closed in onDestroyView; all Realm writes
        // in the save callbacks use it.
        realm = Realm.getDefaultInstance();
        session = CoreApplication.getInstance().getSession();
        store_id = session.getKeyStoreId();
        Log.d("isiStoreId",String.valueOf(store_id)+" "+session.getKeyNewStoreId());

        // For a new product there is nothing to show in read mode, so the edit box is shown
        // straight away.
        if(product_id==0){
            viewBox.setVisibility(View.GONE);
            editBox.setVisibility(View.VISIBLE);
        }
        btEdit.setVisibility(View.GONE);
        api = ApiClient.getClient().create(ApiService.class);
        // The role is kept in the session as a string, so the constant is turned into a string
        // before equals is called.
        if (session.getKeyNewUserRole().equals(Constant.ROLE_OWNER_MERCHANT+"") && !session.getKeyNewStoreId().equals("0")){
            isSupervisorSelf = true;
        }
        // Adds formatting to the price while it is typed; manageskudetailstore later undoes it
        // through Tools.processMoney.
        txtPriceVariant.addTextChangedListener(new Util.NumberTextWatcher(txtPriceVariant, getActivity()));

        // An event id of 0 hides the stock row; validate also skips the stock check in that case.
        if(session.getKeyEventId()==0){
            llCurrStock.setVisibility(View.GONE);
        }

        // Turns editing of the stock field on and off with the checkbox; the tracking flag sent to
        // the server reads isChecked directly.
        chbCurrStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked==true){
                    txtCurrStock.setEnabled(true);
                }else txtCurrStock.setEnabled(false);

            }
        });

        // validate checks price and stock only while this button's text equals the addvariant
        // string, which checkVariant sets for single-variant products.
        btnVariant.setVisibility(View.GONE);
        viewPad.setVisibility(View.VISIBLE);

        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.back_path_white);
        // Back navigation closes the whole host activity, not just this fragment.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Asks for confirmation and then soft-deletes through managesku with DELETE, one request
        // per loaded variant.
        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(getActivity());
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.AppCompatAlertDialogStyle);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle(getString(R.string.confirmation));
                builder.setMessage(getString(R.string.noticedeleteproduct));
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                // Each request carries an empty SKU code and the variant's own
                                // variant_id and variant_store_id. With three variants, three
                                // requests go out, and each "ok" reply runs the DELETE branch of
                                // manageskudetailstore again.
                                for (ProductModel model: variantModels) {
                                    manageskudetailstore("",product_id, Constant.DELETE,model.getVariant_id(),model.getVariant_store_id());
                                }

                                dialog.cancel();
                            }
                        });
                builder.setNegativeButton(getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = builder.create();
                // The rounded background is set before showing, and show is skipped when the
                // activity is finishing, so the dialog is never attached to a window that is going
                // away.
                alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity().getBaseContext(), R.drawable.rounded_white));
                if (!getActivity().isFinishing()) {
                    alertDialog.show();
                }
            }
        });
        // Opens the variant editor only after productGeneralModel is loaded and still valid,
        // passing the product id, category id and product name.
        btnVariant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VariantProductDetailActivity.class);
                if (productGeneralModel!=null && productGeneralModel.isValid()) {
                    intent.putExtra("product_id", Integer.valueOf(product_id));
                    intent.putExtra("category_id", category_id);
                    intent.putExtra("product_name", productGeneralModel.getProduct_name());
                    startActivity(intent);
                }
            }
        });

        // When write storage is not granted, the image button stays disabled. All three
        // permissions are requested with request code 0, and onRequestPermissionsResult enables
        // the button again.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            imgItem.setEnabled(false);
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 0);

        }


        imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        // Opens the category list at category 0, level 1; the choice returns under
        // SELECT_CATEGORY.
        editCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ManageCategoriesActivity.class);
                intent.putExtra("category",0);
                intent.putExtra("level", 1);
                startActivityForResult(intent,SELECT_CATEGORY);
            }
        });

        // Creating a new category returns under request code 101, with the extras cat_name and
        // cat_id.
        txtAddCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  intent = new Intent(getContext(),CategoryDetailActivity.class);
                startActivityForResult(intent, 101);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSave();
            }
        });

        return rootView;

    }

    /**
     * Releases the view bindings and closes the Realm instance opened in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        if (realm != null && !realm.isClosed()) realm.close();
    }

    /**
     * Handles every result this fragment asks for: ZXing scans, crop output, gallery picks, camera
     * captures, category choices and scanner results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ZXing returns a non-null result only for its own request code, so every other request
        // falls through to the resultCode check.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            if(scanResult.getContents() != null){
                editBarcode.setText(scanResult.getContents());
            }
        } else if (resultCode == Activity.RESULT_OK) {
            Uri imageUri;

            Bitmap myBitmap = null;
            // Turns the cropped image into img_str. The file is decoded, written as PNG to a cache
            // file, shrunk by Compressor, encoded as PNG again, then Base64-encoded and shown in
            // the image button.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    imageUri = result.getUri();

                    // Every image reuses the same cache file named "temp", which is overwritten
                    // each time; createNewFile just returns false when the file already exists.
                    File filesDir = new File(getActivity().getCacheDir(), "temp");
                    try {
                        filesDir.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    //Convert bitmap to byte array
                    if (bitmap != null) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 85 /*ignored for PNG*/, bos);
                        byte[] bitmapdata = bos.toByteArray();

                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(filesDir);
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

                        Bitmap mybitmap = null;
                        try {
                            // Compressor reads the PNG written just above, so the write must
                            // finish before this call.
                            mybitmap = new Compressor(getContext()).compressToBitmap(filesDir);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        mybitmap.compress(Bitmap.CompressFormat.PNG,90,byteArrayOutputStream);
                        byte[] array = byteArrayOutputStream.toByteArray();
                        // NO_WRAP gives one line without line breaks. A 3000-byte PNG becomes 4 ×
                        // ceil(3000/3) = 4000 characters.
                        img_str = Base64.encodeToString(array,Base64.NO_WRAP);

                        imgItem.setImageBitmap(mybitmap);
                    }

                }else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            }

            // Gallery picks go to the cropper first; the cropped result comes back through the
            // crop branch above.
            if (requestCode == SELECT_FILE){
                //select gallery
                mImageCaptureUri = data.getData();
                doCrop();
            }else if (requestCode == CROP_FROM_CAMERA){
                //CallCrop
                Bundle extras = data.getExtras();

                File filesDir;
                Bitmap bitmap = null;
                if (extras != null) {
                    filesDir = new File(getContext().getCacheDir(), "temp");
                    try {
                        filesDir.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    bitmap = extras.getParcelable("data");
                }else{
                    filesDir = new File(getContext().getCacheDir(), "temp");
                    try {
                        filesDir.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    imageUri = data.getData();
                    if (imageUri != null) {
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), imageUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                //Convert bitmap to byte array
                if (bitmap != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 85 /*ignored for PNG*/, bos);
                    byte[] bitmapdata = bos.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(filesDir);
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
                        myBitmap = new Compressor(getContext()).compressToBitmap(filesDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    myBitmap.compress(Bitmap.CompressFormat.PNG,90,byteArrayOutputStream);
                    byte[] array = byteArrayOutputStream.toByteArray();
                    img_str = Base64.encodeToString(array,Base64.NO_WRAP);

                    imgItem.setImageBitmap(myBitmap);
                }
            }else if(requestCode == SELECT_CATEGORY){
                if (data != null) {
                    Bundle b = data.getExtras();
                    editCategory.setText(b.getString("categoryName"));
                    txtCategoryCode.setText(String.valueOf(b.getInt("categoryId")));
                }
            }
            else if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    mImageCaptureUri = Uri.fromFile(new File(mCurrentPath));
                    doCrop();

                    String[] projection = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE};
                    final Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                            null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
                    if (cursor.moveToFirst()) {
                        String imageLocation = cursor.getString(1);
                        // The newest image is deleted only if its path differs from both
                        // capturePath and mCurrentPath. Example: A is newest before launch
                        // (capturePath = A), and the camera writes P but also adds G. G is now
                        // newest, differs from A and from P, and is deleted. With no extra copy, A
                        // is still newest and is kept.
                        if (capturePath != null && imageLocation != null && !capturePath.equalsIgnoreCase(imageLocation) && imageLocation != null && !mCurrentPath.equalsIgnoreCase(imageLocation)) {
                            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            getActivity().getContentResolver().delete(uri, null, null);
                        }
                    }
                    cursor.close();
                    // Cleared so that a later capture compares against a fresh snapshot taken by
                    // getLastImageId.
                    capturePath = "";
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    String[] projection = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE};
                    final Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                            null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

                    if (cursor.moveToFirst()) {
                        String imageLocation = cursor.getString(1);
                        if (capturePath!= null && imageLocation != null && !capturePath.equalsIgnoreCase(imageLocation) && imageLocation != null && !mCurrentPath.equalsIgnoreCase(imageLocation)) {
                            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            getActivity().getContentResolver().delete(uri, null, null);
                        }
                    }
                    cursor.close();
                    capturePath = "";
                }
            }else if(requestCode == 95){
                editBarcode.setText(data.getStringExtra("content"));
            }else if(requestCode == 101){
                if (data != null) {
                    Bundle b = data.getExtras();
                    editCategory.setText(b.getString("cat_name"));
                    txtCategoryCode.setText(String.valueOf(b.getInt("cat_id")));
                }

            }
        }
    }

    /**
     * Starts the save chain only when validate passes. product_id decides between ADD and UPDATE.
     */
    public void actionSave(){
        Tools.dismissKeyboard(getActivity());
        if (validate()){
            if (product_id == 0) {
                manageproductNew(Constant.ADD);
            }else{
                manageproductNew(Constant.UPDATE);
            }
        }
    }

    /**
     * First link of the save chain. It shows the progress dialog, posts the product-level fields,
     * mirrors them into ProductGeneralModel on "ok" and then calls managevariant. The dialog stays
     * up across the whole chain and is dismissed by the SKU response or by any failure path.
     */
    public void manageproductNew(int act) {
        // On UPDATE, an img_str that contains "http" is sent as an empty string instead.
        if (act == Constant.UPDATE && img_str.contains("http")) img_str = "";

        // The dialog is reused while it exists; dismissProgressDialog sets the field to null, so
        // the next save builds a new one.
        if (progressDialog==null) progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if (!getActivity().isFinishing()) {
            progressDialog.show();
        }
        api.manageproduct(session.getKeyNewUserId(),session.getKeyNewUserCode(),session.getKeyNewUserToken(),session.getKeyNewMerchantId(),editDesc.getText().toString(),txtCategoryCode.getText().toString(),editSKUName.getText().toString(),img_str,product_id,act).enqueue(new Callback<ManageProductResponse>() {
            @Override
            public void onResponse(Call<ManageProductResponse> call, Response<ManageProductResponse> response) {
                if(response.isSuccessful()){
                    // The result is handled in three ways: "ok" continues the chain, "lg" calls
                    // closeDay, and anything else shows the server's message.
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        // The transaction opened here is committed inside both the ADD and the
                        // UPDATE branch before managevariant is called.
                        realm.beginTransaction();
                        if (act == Constant.ADD) {

                            ProductGeneralModel model = new ProductGeneralModel();
                            model.setProduct_id(response.body().getProduct_id());
                            model.setImage(img_str);
                            // Integer.parseInt throws NumberFormatException if txtCategoryCode
                            // does not hold digits.
                            model.setCategory_id(Integer.parseInt(txtCategoryCode.getText().toString()));
                            model.setProduct_name(editSKUName.getText().toString());
                            model.setProduct_description(editDesc.getText().toString());
                            model.setProduct_code(txtSKUVariant.getText().toString());
                            model.setStatus(1);
                            // copyToRealmOrUpdate inserts the object, or overwrites the stored
                            // object that has the same primary key.
                            realm.copyToRealmOrUpdate(model);
                            realm.commitTransaction();
                            // Uses the id the server just assigned, because the field product_id
                            // is still 0 for a new product.
                            managevariant(response.body().getProduct_id(),act);
                        }else if(act == Constant.UPDATE){
                            // A managed Realm object becomes invalid once it is deleted or its
                            // Realm is closed, so it is read again by product_id before being
                            // written.
                            if (!productGeneralModel.isValid()){
                                productGeneralModel = realm.where(ProductGeneralModel.class)
                                        .equalTo("product_id",product_id)
                                        .findFirst();
                            }
                            productGeneralModel.setCategory_id(Integer.parseInt(txtCategoryCode.getText().toString()));
                            productGeneralModel.setProduct_name(editSKUName.getText().toString());
                            productGeneralModel.setProduct_description(editDesc.getText().toString());
                            productGeneralModel.setStatus(1);
                            realm.copyToRealmOrUpdate(productGeneralModel);
                            realm.commitTransaction();

                            // If the held variant is no longer valid, it is looked up again by
                            // product_id, skipping rows with status 0; its product id goes to
                            // managevariant.
                            if (!productModel.isValid()){
                                productModel = realm.where(ProductModel.class)
                                        .equalTo("product_id",product_id)
                                        .notEqualTo("status",0)
                                        .findFirst();
                            }
                            managevariant(productModel.getProduct_id(),act);
                        }
                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("product submit");
                    }else{
                        dismissProgressDialog();
                        Toast.makeText(getActivity().getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    dismissProgressDialog();
                    if (!getActivity().isFinishing()) {
                        Tools.toast(getActivity(), getString(R.string.internetconnection));
                    }
                }
            }

            @Override
            public void onFailure(Call<ManageProductResponse> call, Throwable t) {
                dismissProgressDialog();
                if (!getActivity().isFinishing()) {
                    Tools.toast(getActivity(), getString(R.string.internetconnection));
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the same request as manageproductNew. On UPDATE it also writes image and product_code
     * and does not re-fetch the models. Failures are recorded in isNG.
     */
    public void manageproduct(int act) {

        if (progressDialog==null) progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if (!getActivity().isFinishing()) {
            progressDialog.show();
        }
        api.manageproduct(session.getKeyNewUserId(),session.getKeyNewUserCode(),session.getKeyNewUserToken(),session.getKeyNewMerchantId(),editDesc.getText().toString(),txtCategoryCode.getText().toString(),editSKUName.getText().toString(),img_str,product_id,act).enqueue(new Callback<ManageProductResponse>() {
            @Override
            public void onResponse(Call<ManageProductResponse> call, Response<ManageProductResponse> response) {
                if(response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        realm.beginTransaction();
                        if (act == Constant.ADD) {

                            ProductGeneralModel model = new ProductGeneralModel();
                            model.setProduct_id(response.body().getProduct_id());
                            model.setImage(img_str);
                            model.setCategory_id(Integer.parseInt(txtCategoryCode.getText().toString()));
                            model.setProduct_name(editSKUName.getText().toString());
                            model.setProduct_description(editDesc.getText().toString());
                            model.setProduct_code(txtSKUVariant.getText().toString());
                            model.setStatus(1);
                            realm.copyToRealmOrUpdate(model);
                            realm.commitTransaction();
                            managevariant(response.body().getProduct_id(),act);
                        }else if(act == Constant.UPDATE){
                            productGeneralModel.setImage(img_str);
                            productGeneralModel.setCategory_id(Integer.parseInt(txtCategoryCode.getText().toString()));
                            productGeneralModel.setProduct_name(editSKUName.getText().toString());
                            productGeneralModel.setProduct_description(editDesc.getText().toString());
                            productGeneralModel.setProduct_code(txtSKUVariant.getText().toString());
                            productGeneralModel.setStatus(1);
                            realm.copyToRealmOrUpdate(productGeneralModel);
                            realm.commitTransaction();
                            managevariant(productModel.getProduct_id(),act);
                        }
                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("product submit");
                        isNG = true;
                    }else{
                        isNG = true;
                        dismissProgressDialog();
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    isNG = true;
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ManageProductResponse> call, Throwable t) {
                isNG = true;
                t.printStackTrace();
            }
        });
    }

    @OnClick(R.id.btnScan)
    public void scanClick(){
        Intent intent = new Intent(getContext(), ScannerActivity.class);
        intent.putExtra("mode_scan", Constant.ADD_PRODUCT);
        startActivityForResult(intent, 95);
    }
    /**
     * Second link of the save chain. It posts the variant with blank or zero placeholders for
     * several fields, the SKU code, the product name as the variant name, the barcode, the
     * tracking flag and img_str. On "ok" it passes the returned SKU code and variant id to
     * manageskudetailstore, with variant_store_id 0.
     */
    public void managevariant(int product_id,int act){
        api.managevariant(session.getKeyNewUserCode(),session.getKeyNewUserToken(),session.getKeyNewMerchantId(),"","","",0,product_id,txtSKUVariant.getText().toString(),editSKUName.getText().toString(),"",act,editBarcode.getText().toString(),chbCurrStock.isChecked()?1:0,img_str).enqueue(new Callback<ManageVariantResponse>() {
            @Override
            public void onResponse(Call<ManageVariantResponse> call, Response<ManageVariantResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getResult().equalsIgnoreCase("ok")){

                        manageskudetailstore(response.body().getSku_code(),product_id,act,response.body().getVariant_id(),0);


                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        // Sets isNG before closing the dialog, so onUserIllegallyRequestedNextPage
                        // can report the failure later.
                        isNG = true;
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("history list");
                    }else{
                        isNG = true;
                        dismissProgressDialog();
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    isNG = true;
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ManageVariantResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Last link of the save chain, and also the only step of a delete. It posts the store-level
     * SKU data, then on "ok" writes the matching ProductModel change for ADD, UPDATE or DELETE,
     * commits, and closes the activity.
     */
    public void manageskudetailstore(String sku_code,int product_id,int act,int variant_id_,int variant_store_id){
        if (progressDialog==null) progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        // During a delete loop, several calls arrive back to back; show is skipped while the
        // dialog is already up, so only one dialog appears.
        if (!getActivity().isFinishing()) {
            if (!progressDialog.isShowing()) progressDialog.show();
        }

        // Price passes through Tools.processMoney, the stock text is sent unchanged, and store_id
        // is sent as a string.
        api.managesku(session.getKeyNewUserCode(),session.getKeyNewUserToken(),session.getKeyNewMerchantId(),
                "","",txtCurrStock.getText().toString(),"", Tools.processMoney(txtPriceVariant.getText().toString()),
                variant_id_,store_id+"",act,variant_store_id,chbCurrStock.isChecked()?1:0,hasMaterial)
                .enqueue(new Callback<ManageDetailSKUResponse>() {
            @Override
            public void onResponse(Call<ManageDetailSKUResponse> call, Response<ManageDetailSKUResponse> response) {
                // The dialog is closed on every HTTP response, before the result is checked.
                dismissProgressDialog();
                if(response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        successInsert = true;
                        // Begins a transaction only if none is open; the single commitTransaction
                        // after the branches closes it.
                        if (!realm.isInTransaction()) {
                            realm.beginTransaction();
                        }
                        // Both values are turned from formatted text by Tools.processMoney; price
                        // must then parse as an int and cogs as a double.
                        String price = Tools.processMoney(txtPriceVariant.getText().toString());
                        String cogs = Tools.processMoney(txtCogs.getText().toString());
                        // A new variant starts with average cost 0.0, active status on the variant
                        // and on its store link, and the store id taken from store_id.
                        if (act == Constant.ADD) {
                            ProductModel productModel = new ProductModel();
                            productModel.setProduct_id(product_id);
                            productModel.setImage(img_str);
                            productModel.setBarcode(editBarcode.getText().toString().trim());
                            productModel.setCategory_id(Integer.parseInt(txtCategoryCode.getText().toString()));
                            productModel.setProduct_name(editSKUName.getText().toString());
                            productModel.setProduct_description(editDesc.getText().toString());
                            productModel.setSku_code(sku_code);
                            productModel.setVariant_name(editSKUName.getText().toString());
                            productModel.setVariant_store_id(response.body().getVariant_detail_id());
                            productModel.setPrice(Integer.parseInt(price));
                            productModel.setCategory_name(editCategory.getText().toString());
                            productModel.setStore_id(store_id);
                            productModel.setVariant_id(variant_id_);
                            productModel.setAvg_cogs(0.0);
                            productModel.setStatus(Constant.ACTIVE);
                            productModel.setIstracking(chbCurrStock.isChecked()?1:0);
                            // An empty stock field becomes 0: "" gives 0 and "12" gives 12.
                            productModel.setCurrent_stock(Integer.parseInt(!txtCurrStock.getText().toString().isEmpty()?txtCurrStock.getText().toString():"0"));
                            productModel.setVariant_store_status(Constant.ACTIVE);
                            realm.copyToRealmOrUpdate(productModel);
                        } else if (act == Constant.UPDATE) {
                            ProductModel productModel = realm.where(ProductModel.class)
                                    .equalTo("variant_id", variant_id_)
                                    .findFirst();
                            productModel.setImage(img_str);
                            productModel.setBarcode(editBarcode.getText().toString().trim());
                            productModel.setCategory_id(Integer.parseInt(txtCategoryCode.getText().toString()));
                            productModel.setProduct_name(editSKUName.getText().toString());
                            productModel.setProduct_description(editDesc.getText().toString());
                            productModel.setSku_code(sku_code);
                            productModel.setVariant_name(editSKUName.getText().toString());
                            productModel.setVariant_store_id(response.body().getVariant_detail_id());
                            productModel.setPrice(Integer.parseInt(price));
                            productModel.setCategory_name(editCategory.getText().toString());
                            productModel.setStore_id(Integer.valueOf(session.getKeyNewStoreId()));
                            productModel.setVariant_id(variant_id_);
                            productModel.setAvg_cogs(Double.parseDouble(cogs));
                            productModel.setPrice(Integer.parseInt(price));
                            productModel.setIstracking(chbCurrStock.isChecked()?1:0);
                            productModel.setCurrent_stock(Integer.parseInt(!txtCurrStock.getText().toString().isEmpty()?txtCurrStock.getText().toString():"0"));
                            productModel.setBarcode(editBarcode.getText().toString());
                            realm.copyToRealmOrUpdate(productModel);
                        } else if (act == Constant.DELETE) {
                            ProductGeneralModel model = realm.where(ProductGeneralModel.class)
                                    .equalTo("product_id",ProductDetailFragment.this.product_id)
                                    .findFirst();
                            model.setStatus(0);
                            for (int i=0; i<variantModels.size(); i++) {
                                variantModels.get(i).setStatus(0);
                            }
                            realm.copyToRealmOrUpdate(model);
                            realm.copyToRealmOrUpdate(variantModels);
                        }
                        realm.commitTransaction();
                        if (!getActivity().isFinishing()) {
                            Toast.makeText(getContext(), "Done!!", Toast.LENGTH_SHORT).show();
                            // Waits 1000 ms so the "Done!!" toast is visible before the host
                            // activity closes.
                            new Handler().postDelayed(new Runnable() { public void run() { getActivity().finish(); } }, 1000);
                        }
                        Intent returnIntent = new Intent();
                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        isNG = true;
                        CoreApplication.getInstance().closeDay("history list");
                    }else{
                        isNG = true;
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ManageDetailSKUResponse> call, Throwable t) {
                isNG = true;
                dismissProgressDialog();
            }
        });
    }

    /**
     * Chooses the layout by variant count. With more than one variant, the save button and
     * single-variant fields are hidden and the button reads, for example, "3 Variants". Otherwise
     * the single-variant fields are filled from productModel and the button gets the addvariant
     * text that validate checks for.
     */
    private void checkVariant(){
        DecimalFormat formatter = new DecimalFormat("#,###,###");

        if (variantModels.size() > 1) {
            btnSave.setVisibility(View.GONE);
            llSingleVariant.setVisibility(View.GONE);
            btnVariant.setText(variantModels.size() + " Variants");
        }else {
            llMultiVariant.setVisibility(View.GONE);
            llSingleVariant.setVisibility(View.VISIBLE);
            if (productModel!=null && productModel.isValid()) {

                // Tracking flag 1 checks the box and 0 clears it; any other value leaves it as it
                // was.
                if(productModel.getIs_tracking_event()==1){
                    chbCurrStock.setChecked(true);
                }else if(productModel.getIs_tracking_event()==0){
                    chbCurrStock.setChecked(false);
                }
                txtSKUVariant.setText(productModel.getSku_code());
                txtCurrStock.setText(productModel.getCurrent_stock() + "");
                // The pattern groups by thousands, so a price of 1500000 is shown as "1,500,000"
                // (the separator depends on the locale).
                txtPriceVariant.setText(formatter.format(productModel.getPrice()));
                editBarcode.setText(productModel.getBarcode());
            }
            btnVariant.setText(getString(R.string.addvariant));
        }
    }


    //Image
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The indexes follow the order of the request in onCreateView: write storage, read
        // storage, camera. The image button is enabled only when all three are granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 0 && grantResults.length > 0) {
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(grantResults[1] == PackageManager.PERMISSION_GRANTED){
                    if(grantResults[2] == PackageManager.PERMISSION_GRANTED){
                        imgItem.setEnabled(true);
                    }
                }
            }
        }
    }
    /**
     * Offers camera, gallery or cancel, and matches the tapped item by its label text.
     */
    private void selectImage() {
        final CharSequence[] items = { getString(R.string.takephoto), getString(R.string.choosefromgallery),
                getString(R.string.cancel) };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.AppCompatAlertDialogStyle);
        builder.setTitle(getString(R.string.itempicture));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Takes a photo into a new file. On API 24 and later the file URI is wrapped by
                // the FileProvider with authority package name + ".provider"; older versions get a
                // plain file URI.
                if (items[item].equals(getString(R.string.takephoto))) {
                    try {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        // Ensure that there's a camera activity to handle the intent
                        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                            // Create the File where the photo should go
                            try {
                                photoFile = createImageFile();
                            } catch (IOException ex) {
                                // Error occurred while creating the File
                                ex.printStackTrace();
                            }
                        }

                        if (photoFile != null) {
                            // Determine Uri of camera image to save.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        FileProvider.getUriForFile(getActivity().getApplicationContext(),
                                                getActivity().getPackageName() + ".provider", photoFile));
                            }else{
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(photoFile));
                            }

                            // Records the newest gallery path first, so the camera result can tell
                            // apart a gallery copy made by the camera app.
                            getLastImageId();
                            // On API 19 a new capture intent goes out with a file URI as
                            // EXTRA_OUTPUT; every version asks the camera to write into photoFile.
                            boolean KLT_BUG = Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;
                            if (KLT_BUG) {
                                final Intent galleryIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                galleryIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                startActivityForResult(galleryIntent,1);
                            } else {
                                startActivityForResult(takePictureIntent,1);
                            }
                        }
                    } catch (ActivityNotFoundException e) {
                        // Thrown when no activity can handle the capture intent.
                        Toast.makeText(getActivity(),
                                "Whoops - your device doesn't support capturing images!",
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (items[item].equals(getString(R.string.choosefromgallery))) {

                    // Lets the user pick any image from external media through a chooser; the
                    // result returns under SELECT_FILE.
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(
                            Intent.createChooser(intent, getString(R.string.selectfile)),
                            SELECT_FILE);
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        // show() creates the dialog window, so the rounded background can be set on it only
        // afterwards.
        builder.show().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rounded_white));
    }

    /**
     * Opens the cropper with guidelines and a fixed 1:1 aspect ratio. It is started for this
     * fragment, so the result comes back to this onActivityResult under CropImage's request code.
     */
    private void doCrop() {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1,1)
                .start(getContext(),this);
    }
    /**
     * Saves the newest image by DATE_TAKEN into capturePath; index 1 in the projection is the DATA
     * column, the file path. If there are no images, capturePath keeps its previous value.
     */
    private void getLastImageId(){
        final String[] imageColumns = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE };
        final String imageOrderBy = MediaStore.Images.ImageColumns.DATE_TAKEN+" DESC";
        Cursor imageCursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                null, null, imageOrderBy);
        if (imageCursor.moveToFirst()) {
            capturePath  = imageCursor.getString(1);
        }
        if (imageCursor != null) {
            imageCursor.close();
        }
    }
    /**
     * Creates an empty .jpg in the app's external Pictures folder, named IMG_ plus a
     * yyyyMMdd_HHmmss stamp. createTempFile adds random digits before the suffix, so two calls
     * within the same second still get different files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageFileName="IMG_"+timeStamp;
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the captured photo can be cropped
        mCurrentPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Runs every check without stopping early, so all invalid fields show their errors at once.
     * Example: a one-letter name gets errorname2, and an empty price gets errorprice in the same
     * pass.
     */
    public boolean validate() {
        String productname = editSKUName.getText().toString().trim();
        String category = editCategory.getText().toString().trim();
        String currStock = txtCurrStock.getText().toString();
        String priceVariant = txtPriceVariant.getText().toString().trim();

        boolean valid = true;

        if (productname.isEmpty()) {
            editSKUName.setError(getString(R.string.errorproductname));
            valid = false;
        }else {
            if (productname.length()<2){
                editSKUName.setError(getString(R.string.errorname2));
                valid = false;
            }else {
                editSKUName.setError(null);
            }
        }
        // The category label still showing the selectcategory placeholder counts as empty.
        if (category.isEmpty() || category.equalsIgnoreCase(getString(R.string.selectcategory))) {
            editCategory.setError(getString(R.string.errorcategory));
            valid = false;
        }else{
            editCategory.setError(null);
        }
        // Price and stock are checked only in single-variant mode, which is recognised by the
        // button text.
        if(btnVariant.getText().toString().equalsIgnoreCase(getString(R.string.addvariant))){

            if (session.getKeyEventId()!=0 && chbCurrStock.isChecked()==true ){
                // A tracked stock of "" or "0" is rejected; other text, such as "00", passes.
                if (currStock.isEmpty()|| currStock.equals("0")) {
                    txtCurrStock.setError(getString(R.string.errorstock));
                    valid = false;
                }else{
                    txtCurrStock.setError(null);
                }
            }



            if(priceVariant.isEmpty()) {
                txtPriceVariant.setError(getString(R.string.errorprice));
                valid = false;
            }else {
                txtPriceVariant.setError(null);
            }
        }
        return valid;
    }

    /**
     * Acts only while the activity is alive and the dialog is showing, and then sets the field to
     * null so the next request builds a new dialog.
     */
    public void dismissProgressDialog(){
        if (!getActivity().isFinishing() &&progressDialog!=null && progressDialog.isShowing()) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * The pager may leave this slide only after a managesku call has answered "ok".
     */
    @Override
    public boolean isPolicyRespected() {
        return successInsert;
    }

    /**
     * Called when the user tries to move past the slide before successInsert is true; it starts a
     * save instead.
     */
    @Override
    public void onUserIllegallyRequestedNextPage() {
        if (!successInsert) {
            actionSave();
            // The save above only queues requests, so isNG here holds the outcome of the previous
            // attempt and is cleared once reported. This attempt's result arrives later in the callbacks.
            if (isNG) {
                Toast.makeText(getContext(), "Fail to Insert Data", Toast.LENGTH_LONG).show();
                isNG = false;
            }
        }
    }
}
