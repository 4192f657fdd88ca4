/*
 * Runs the screen that creates a product in two steps, page 1 and page 2, which the page field
 * switches between. Saving starts a chain of three Retrofit calls. manageproduct creates the
 * product and stores a ProductGeneralModel in Realm. managevariant then creates its variant.
 * manageskudetailstore creates the store-level SKU record and stores a ProductModel, after which
 * getproductstore rebuilds the local catalogue and the activity finishes with RESULT_OK. The item
 * image comes from the camera or the gallery, goes through a square cropper, is compressed, and is
 * kept as a Base64 string in img_str. Categories and barcodes come back from other screens through
 * onActivityResult.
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
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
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
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetProductResponse;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewProductActivity extends BaseActivity {
    // region Variable Declaration
    //  Variable yang dideklarasikan di awal ini dinilai membutuhkan untuk perubahan secara realtime
    //  maka nilai dideklarasikan secara terpisah, tidak menggunakan instance model

    //Variable mode untuk membuktikan halaman harus melakukan update atau add produk
    int mode = 0;

    //Id produk barang yang ingin d update
    int product_id = 0;
    int category_id = 0;
    /**
     * Set to true in onCreate only when the session role is "2" and the session store id is not
     * "0".
     */
    boolean isSupervisorSelf = false;
    /**
     * Base64 text of the cropped and compressed PNG, or empty until a picture is chosen. It is
     * sent with both the product request and the variant request, and it is copied into both local
     * models.
     */
    String img_str = "";
    /**
     * Holds 1 or 0 to match the isTracking checkbox. managevariant sends it as the tracking flag
     * in ADD mode.
     */
    int istracking = 0;
    /**
     * Holds 1 or 0 to match the isAlert checkbox. managevariant sends it as the alert flag in ADD
     * mode.
     */
    int isalert = 0;
    String currStock = "";
    String cogs = "";
    /**
     * Tells which page is visible: 1 means firstPage and 2 means secondPage. btnNext and
     * backPathDua change it together with the two layouts' visibility.
     */
    int page = 1;
    /**
     * Passed unchanged as the last argument of every managesku call.
     */
    int hasMaterial = 0;
    /**
     * Read by managevariant and manageskudetailstore only when mode is not ADD, to supply the
     * alert, tracking, description and variant ids of an existing item.
     */
    ProductModel productModel;
    ProductGeneralModel productGeneralModel;

    //Realm result list, untuk model yang di ubah
    RealmResults<ProductModel> variantModels;

    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.linecategory)
    View linecategory;

    @BindView(R.id.txtAddCategory)
    TextView txtAddCategory;

    @BindView(R.id.secondPage)
    LinearLayout secondPage;
    @BindView(R.id.firstPage)
    LinearLayout firstPage;
    @BindView(R.id.back_pathDua)
    ImageView backPathDua;
    @BindView(R.id.back_pathSatu)
    ImageView backPathSatu;
    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.isAlert)
    CheckBox isAlert;
    @BindView(R.id.llSingleVariant)
    LinearLayout llSingleVariant;
    @BindView(R.id.btnSaveVariant)
    Button btnSaveVariant;
    @BindView(R.id.isTracking)
    CheckBox isTracking;
    @BindView(R.id.llAlert)
    LinearLayout llAlert;
    @BindView(R.id.editAlertNew)
    EditText editAlertNew;
    @BindView(R.id.editSKUName)
    EditText editSKUName;
    /**
     * Bound to the editSKU view. Its text is sent as the SKU code in managevariant and stored as
     * product_code in the general model.
     */
    @BindView(R.id.editSKU)
    EditText txtSKUVariant;
    /**
     * Clicking it opens the category picker. Its text holds the chosen category name, which
     * validate compares with the selectcategory placeholder string.
     */
    @BindView(R.id.editCategory)
    TextView editCategory;
    /**
     * A NumberTextWatcher reformats this field as the user types. Its text goes through
     * Tools.processMoney before it is sent and later parsed with Integer.parseInt.
     */
    @BindView(R.id.editPrice)
    EditText txtPriceVariant;
    /**
     * Stock quantity field. A focus listener and a text watcher in onCreate clear it or cap it,
     * and it is sent only as text.
     */
    @BindView(R.id.editCurrStockNew)
    EditText editCurrStockNew;
    /**
     * Cost field, formatted by its own NumberTextWatcher and passed through Tools.processMoney
     * before it is sent or parsed as a double.
     */
    @BindView(R.id.editCogsNew)
    EditText editCogsNew;
    @BindView(R.id.editDescription)
    EditText editDesc;
    /**
     * Holds the numeric id of the chosen category as text. Both local models parse it with
     * Integer.parseInt when saving, so only the result handlers for SELECT_CATEGORY and request
     * 101 should set it.
     */
    @BindView(R.id.txtCategoryCode)
    TextView txtCategoryCode;
    /**
     * Starts disabled when storage permission is missing. onRequestPermissionsResult enables it
     * again only when all three requested permissions are granted.
     */
    @BindView(R.id.imgItem)
    ImageButton imgItem;
    @BindView(R.id.llTracking)
    LinearLayout llTracking;
    @BindView(R.id.llBarcode)
    LinearLayout llBarcode;
    /**
     * Filled from a ZXing result or from the "content" extra returned by ScannerActivity under
     * request 95. Its text is sent with the variant and trimmed before it is stored locally.
     */
    @BindView(R.id.editBarcode)
    EditText editBarcode;

    /**
     * Extras of the launching intent, captured in onCreate.
     */
    Bundle bundle;


    @BindView(R.id.btnScan)
    ImageView btnScan;
    /**
     * Source image handed to doCrop. It is set from the gallery pick (SELECT_FILE) or from the
     * camera file at mCurrentPath (request 1).
     */
    private Uri mImageCaptureUri;
    @BindView(R.id.rvStore)
    RecyclerView recyclerView;

    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Retrofit service built once in onCreate. Every network step below goes through it.
     */
    ApiService api;
    /**
     * Output file for the camera, created by createImageFile. Once set it keeps its value for
     * later captures unless file creation succeeds again.
     */
    File photoFile;
    /**
     * Absolute path of the latest camera file. It is used to build the crop source after capture,
     * and it stops the media-store cleanup from deleting that file.
     */
    String mCurrentPath;
    String imageFileName;

    Unbinder unbinder;

    /**
     * Request code for ManageCategoriesActivity. Other codes appear as literals: 1 for the camera,
     * 95 for ScannerActivity, and 101 for CategoryDetailActivity.
     */
    private static final int SELECT_CATEGORY = 4;
    /**
     * Request code whose handler reads a bitmap from the "data" extra or from the returned Uri.
     * None of the launches in this class use it.
     */
    private static final int CROP_FROM_CAMERA = 3;
    protected static final int SELECT_FILE = 2;
    /**
     * Path of the newest media-store image, recorded by getLastImageId just before the camera
     * starts. After capture, a newer row whose path differs from this one and from mCurrentPath is
     * treated as a copy made by the camera. It is reset to empty once that check has run.
     */
    String capturePath = "";
    // endregion

    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because the bound views only exist once the
        // layout is inflated. Every listener below depends on those views.
        super.onCreate(savedInstanceState);
        setContentView(id.co.torretro.metapos.R.layout.activity_add_new_product);
        ButterKnife.bind(this);
        // A new instance starts with page equal to 1, so the first page is shown and the second is
        // hidden.
        if (page == 1) {
            firstPage.setVisibility(View.VISIBLE);
            secondPage.setVisibility(View.GONE);
        } else if (page == 2) {
            firstPage.setVisibility(View.GONE);
            secondPage.setVisibility(View.VISIBLE);
        }
        backPathSatu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNewProductActivity.this.finish();

            }
        });
        backPathDua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back only swaps the layouts. The values typed on page 2 stay in place and
                // are still sent on save.
                page = 1;
                secondPage.setVisibility(View.GONE);
                firstPage.setVisibility(View.VISIBLE);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to page 2 without validating. validate runs only when btnSave is pressed.
                page = 2;
                firstPage.setVisibility(View.GONE);
                secondPage.setVisibility(View.VISIBLE);
            }
        });

        api = ApiClient.getClient().create(ApiService.class);

        // Captured here for later use. Nothing in onCreate reads it.
        bundle = getIntent().getExtras();
        //Jika merchant owner sudah masuk ke store nya maka dia akan dianggap sursorSelf
        if (session.getKeyNewUserRole().equals("2")) {
            // The string "0" stands for no active store, so a role "2" user is flagged only after
            // entering a store.
            if (!session.getKeyNewStoreId().equals("0"))
                isSupervisorSelf = true;
        }
        //Memberikan tanda . pada TextView Uang
        Util.NumberTextWatcher watcher = new Util.NumberTextWatcher(txtPriceVariant, this);
        // Each money field gets its own watcher instance, because the watcher is built for one
        // specific EditText.
        txtPriceVariant.addTextChangedListener(watcher);
        Util.NumberTextWatcher watcher2 = new Util.NumberTextWatcher(editCogsNew, this);
        editCogsNew.addTextChangedListener(watcher2);
        // An event id of 0 hides the stock and cost section from the start. The isTracking
        // listener shows it again when the box is checked.
        if (session.getKeyEventId() == 0) {
            llTracking.setVisibility(View.GONE);
        }
        btnSaveVariant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        editCurrStockNew.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs both when the field gains focus and when it loses it. It clears the field
                // when the text is "0" or parses to a negative number, so "0" and "-3" become
                // empty and "5" stays.
                if (editCurrStockNew.getText().toString().equals("0") || (!editCurrStockNew.getText().toString().isEmpty() && Integer.valueOf(editCurrStockNew.getText().toString()) < 0))
                    editCurrStockNew.setText("");
            }
        });
        //Proses untuk memunculkan pilihan action lebih dari satu yang membutuhkan ijin tertentu
        //Contoh akses galery, kamera, SD Card Memory
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //Jika izin belum diberikan maka jadikan pilihan button disable
            imgItem.setEnabled(false);
            // Uses request code 0, which onRequestPermissionsResult checks. The request is made
            // only when write access is missing, and imgItem stays disabled until the answer
            // arrives.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);

        }
        imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the take-photo, gallery or cancel dialog.
                selectImage();
            }
        });
        editCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the category screen for top-level categories (category 0, level 1). The
                // result comes back under SELECT_CATEGORY with the extras categoryName and
                // categoryId.
                Intent openIntent = new Intent(AddNewProductActivity.this, ManageCategoriesActivity.class);
                openIntent.putExtra("category", 0);

                openIntent.putExtra("level", 1);
                startActivityForResult(openIntent, SELECT_CATEGORY);
            }
        });

        txtAddCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), CategoryDetailActivity.class);
                // A newly created category comes back under request 101 with the extras cat_name
                // and cat_id, which differ from the keys the picker uses.
                startActivityForResult(intent, 101);

            }
        });

        //Layout yang diformat secara linear
        mLayoutManager = new LinearLayoutManager(this);

        //Memasang layout manager ke recycler view
        recyclerView.setLayoutManager(mLayoutManager);

        //Animasi sewaktu item recycler masuk dan menghilang
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // region Filter Manage Item Button
        if (session.getKeyEventId() != 0 && session.getKeyTenantManage() == Constant.TENANT_LOCK) {
            //Tenant yang dikunci tidak bisa menyimpan item dan menambahkan kategori
            btnSave.setVisibility(View.GONE);
            // A locked tenant inside an event loses both the save button and the add-category
            // link, so the product chain below cannot be started from this screen.
            txtAddCategory.setVisibility(View.GONE);
        }
        // endregion
        btnScan.setOnClickListener(new View.OnClickListener() {
            // Launches ScannerActivity in ADD_PRODUCT mode under request 95. The scanned text
            // comes back in the "content" extra and fills editBarcode.
            @Override
            public void onClick(View view) {
                Intent iintent = new Intent(AddNewProductActivity.this, ScannerActivity.class);
                iintent.putExtra("mode_scan", Constant.ADD_PRODUCT);
                startActivityForResult(iintent, 95);
            }
        });
        isTracking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking the box sets istracking to 1 and shows the stock and cost section.
                if (b) {
                    istracking = 1;
                    llTracking.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking clears stock and cost, so values hidden from the user are not
                    // sent to managesku or stored in the local ProductModel.
                    istracking = 0;
                    llTracking.setVisibility(View.GONE);
                    editCurrStockNew.setText("");
                    editCogsNew.setText("");
                }
            }
        });
        editCurrStockNew.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the stock entry at four digits. Typing "12345" makes the text five
                // characters long and positive, so it is replaced by "9999". That replacement
                // calls this method again with a length of 4, which stops the check from
                // repeating.
                if (editCurrStockNew.getText().toString().length() >= 5) {
                    if (Integer.valueOf(editCurrStockNew.getText().toString()) > 0) {
                        editCurrStockNew.setText("9999");
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        isAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Checking the box shows the alert-stock field.
                    isalert = 1;
                    llAlert.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking clears the alert value, so managesku receives an empty alert
                    // field.
                    isalert = 0;
                    llAlert.setVisibility(View.GONE);

                    editAlertNew.setText("");
                }
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The keyboard is closed first so the user can see the error marks that validate
                // sets.
                Tools.dismissKeyboard(AddNewProductActivity.this);
                if (validate()) {
                    // The chain starts only while product_id is still 0, and it always runs in ADD
                    // mode from here.
                    if (product_id == 0)
                        manageproduct(Constant.ADD);

                }
            }
        });

    }

    /**
     * First step of the save chain. It shows a progress dialog that stays up through managevariant
     * and manageskudetailstore, and any error branch or the final response dismisses it. On an
     * "ok" result in ADD mode, it stores the product locally and passes the new product id to
     * managevariant.
     */
    public void manageproduct(final int mode) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        // The dialog is created once and reused by manageskudetailstore. Making it non-cancelable
        // keeps the user from leaving while the chained requests run.
        progressDialog.setMessage(getString(id.co.torretro.metapos.R.string.submit));
        progressDialog.setCancelable(false);
        if (!isFinishing()) {
            progressDialog.show();
        }

        // Sends the product-level fields: description, the category id taken from the hidden code
        // field, the name, the image, the current product_id (0 when adding) and the mode.
        Call<ManageProductResponse> call = api.manageproduct(session.getKeyNewUserId(), session.getKeyNewUserCode(),
                session.getKeyNewUserToken(), session.getKeyNewMerchantId(),
                editDesc.getText().toString(), txtCategoryCode.getText().toString(),
                editSKUName.getText().toString(), img_str,
                product_id, mode);

        call.enqueue(new Callback<ManageProductResponse>() {
            @Override
            public void onResponse(Call<ManageProductResponse> call, Response<ManageProductResponse> response) {
                if (response.isSuccessful()) {
                    // The response's result string decides the branch: "ok" continues the chain,
                    // "lg" closes the day through CoreApplication, and any other value shows the
                    // server message.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        // This transaction is committed inside the ADD branch before the variant
                        // request starts, so the product exists locally while the later steps run.
                        realm.beginTransaction();

                        if (mode == Constant.ADD) {
                            ProductGeneralModel productGeneralModel;
                            productGeneralModel = new ProductGeneralModel();
                            // The id comes from the server response, not from the product_id
                            // field, which stays 0 for the rest of this chain.
                            productGeneralModel.setProduct_id(response.body().getProduct_id());
                            productGeneralModel.setImage(img_str);
                            // The category code must be numeric here. validate rejects an empty or
                            // placeholder category name but does not check this field.
                            productGeneralModel.setCategory_id(Integer.parseInt(txtCategoryCode.getText().toString()));
                            productGeneralModel.setProduct_name(editSKUName.getText().toString());
                            productGeneralModel.setProduct_description(editDesc.getText().toString());
                            productGeneralModel.setProduct_code(txtSKUVariant.getText().toString());
                            productGeneralModel.setStatus(1);
                            realm.copyToRealmOrUpdate(productGeneralModel);
                            realm.commitTransaction();

                            // The progress dialog is left showing on purpose, because the next
                            // request continues the same save.
                            managevariant(response.body().getProduct_id(), mode);
                        }


                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // The dialog is dismissed before closeDay runs, and the label tells
                        // closeDay which screen triggered it.
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("product submit");
                    } else {
                        dismissProgressDialog();
                        Toast.makeText(getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // An HTTP error only removes the dialog. No local product has been written at
                    // this point.
                    dismissProgressDialog();
                }

            }

            @Override
            public void onFailure(Call<ManageProductResponse> call, Throwable t) {
                // A network failure uses the timed UniversalAlertDialog. Its callbacks are empty,
                // so the dialog only informs the user.
                dismissProgressDialog();
                if (!isFinishing()) {
                    UniversalAlertDialog.onResponse alertListener;
                    alertListener = new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onTimeUp() {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }
                    };
                    new UniversalAlertDialog(getString(id.co.torretro.metapos.R.string.internetconnection), id.co.torretro.metapos.R.drawable.ic_alert_new, Constant.DURATION_TYPE, AddNewProductActivity.this, alertListener).showDialog();
                }

                t.printStackTrace();
            }
        });


    }

    /**
     * Second step of the chain. In ADD mode the alert and tracking flags come from the fields, the
     * alert stock from editAlertNew, the variant id is 0 and the description is empty. Any other
     * mode reads these values from productModel. The barcode, the live tracking checkbox state and
     * the image are sent in every mode.
     */
    public void managevariant(final int productid, final int mode) {
        Log.d("CekChecked", String.valueOf(istracking) + " trackingManageVariant");
        Call<ManageVariantResponse> Call = api.managevariant(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(),
                String.valueOf(mode == Constant.ADD ? isalert : productModel.getIsalert()), String.valueOf(mode == Constant.ADD ? istracking : productModel.getIstracking()),
                String.valueOf(mode == Constant.ADD ? editAlertNew.getText().toString() : productModel.getAlert_stock()), mode == Constant.ADD ? 0 : productModel.getVariant_id(),
                productid, txtSKUVariant.getText().toString(), editSKUName.getText().toString(), mode == Constant.ADD ? "" : productModel.getDescription(), mode,
                editBarcode.getText().toString(), isTracking.isChecked() ? 1 : 0, img_str);

        Call.enqueue(new Callback<ManageVariantResponse>() {
            @Override
            public void onResponse(Call<ManageVariantResponse> call, Response<ManageVariantResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // Passes on the variant id and SKU code the server assigned. For ADD the
                        // variant store id is 0, because no store record exists yet.
                        manageskudetailstore(productid, mode, response.body().getVariant_id(),
                                mode == Constant.ADD ? 0 : productModel.getVariant_store_id(), response.body().getSku_code());

                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        dismissProgressDialog();
                        // Same day-closing path as manageproduct, but with a different label.
                        CoreApplication.getInstance().closeDay("history list");
                    } else {
                        dismissProgressDialog();
                        // An error result in ADD mode removes the ProductGeneralModel that
                        // manageproduct committed, so no local product exists without a variant.
                        if (mode == Constant.ADD)
                            deleteFailedProduct(productid);
                        Toast.makeText(getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    dismissProgressDialog();
                    // An HTTP error also rolls back the local product in ADD mode.
                    if (mode == Constant.ADD)
                        deleteFailedProduct(productid);
                }
            }

            @Override
            public void onFailure(Call<ManageVariantResponse> call, Throwable t) {
                // A network failure only dismisses the dialog and shows a toast. The locally saved
                // product stays in place.
                dismissProgressDialog();
                if (!isFinishing()) {
                    Tools.toast(AddNewProductActivity.this, getString(id.co.torretro.metapos.R.string.internetconnection));

                }
            }
        });
    }

    /**
     * Removes the local ProductGeneralModel whose product_id matches, and does nothing when there
     * is none. It opens its own transaction, which works because manageproduct has already
     * committed its transaction.
     */
    public void deleteFailedProduct(int product_id) {
        ProductGeneralModel result = realm.where(ProductGeneralModel.class).equalTo("product_id", product_id).findFirst();
        if (result != null) {
            realm.beginTransaction();
            result.deleteFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Last step of the chain. It creates or updates the store-level SKU row, and in ADD mode it
     * mirrors the full item into a local ProductModel. On "ok" it returns RESULT_OK, starts a
     * catalogue refresh and closes the screen.
     */
    public void manageskudetailstore(final int productid, final int mode
            , final int variantid, final int variantStoreId, final String skuCode) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(id.co.torretro.metapos.R.string.submit));
        progressDialog.setCancelable(false);
        // The dialog is normally still showing from manageproduct, and the isShowing check avoids
        // calling show on it again.
        if (!isFinishing() && !progressDialog.isShowing())
            progressDialog.show();

        // Both money fields pass through Tools.processMoney before sending, so the separators that
        // the NumberTextWatcher adds are not sent as typed.
        String price_str = Tools.processMoney(txtPriceVariant.getText().toString());
        String cogs_str = Tools.processMoney(editCogsNew.getText().toString());
        // The mode picks one of three calls. ADD sends variant store id 0 and the price. UPDATE
        // sends the existing variantStoreId and the price. Any other mode sends the existing
        // variantStoreId with a price of "0".
        Call<ManageDetailSKUResponse> Call = mode == Constant.ADD ?
                api.managesku(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(),
                        editAlertNew.getText().toString(), cogs_str, editCurrStockNew.getText().toString(), "", price_str,
                        variantid, session.getKeyNewStoreId(), mode, 0, isTracking.isChecked() ? 1 : 0, hasMaterial) :
                mode == Constant.UPDATE ?
                        api.managesku(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(),
                                editAlertNew.getText().toString(), cogs_str, editCurrStockNew.getText().toString(), "", price_str,
                                variantid, session.getKeyNewStoreId(), mode, variantStoreId, isTracking.isChecked() ? 1 : 0, hasMaterial) :
                        api.managesku(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(),
                                editAlertNew.getText().toString(), cogs_str, editCurrStockNew.getText().toString(), "", "0",
                                variantid, session.getKeyNewStoreId(), mode, variantStoreId, isTracking.isChecked() ? 1 : 0, hasMaterial);
        Call.enqueue(new Callback<ManageDetailSKUResponse>() {
            @Override
            public void onResponse(Call<ManageDetailSKUResponse> call, Response<ManageDetailSKUResponse> response) {
                // The dialog is dismissed at the start of every response, whether it succeeded or
                // not.
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // The transaction opens only if none is active. In this chain
                        // manageproduct has already committed its own, so a new one starts here.
                        if (!realm.isInTransaction())
                            realm.beginTransaction();

                        String price_str = Tools.processMoney(txtPriceVariant.getText().toString());
                        String cogs_str = Tools.processMoney(editCogsNew.getText().toString());

                        // Only ADD writes a new local ProductModel. The commit below still runs in
                        // every mode.
                        if (mode == Constant.ADD) {

                            // region Initialize Product Model
                            ProductModel productModel = new ProductModel();
                            productModel.setVariant_id(variantid);
                            productModel.setProduct_id(productid);
                            // The store-level record id comes from this response's
                            // variant_detail_id.
                            productModel.setVariant_store_id(response.body().getVariant_detail_id());
                            productModel.setImage(img_str);
                            productModel.setBarcode(editBarcode.getText().toString().trim());
                            productModel.setCategory_id(Integer.parseInt(txtCategoryCode.getText().toString()));
                            productModel.setProduct_name(editSKUName.getText().toString());
                            productModel.setProduct_description(editDesc.getText().toString());
                            productModel.setSku_code(skuCode);
                            productModel.setVariant_name(editSKUName.getText().toString());
                            // The session stores the store id as text, so it is parsed back to an
                            // int here.
                            productModel.setStore_id(Integer.valueOf(session.getKeyNewStoreId()));
                            // Parsing assumes that processMoney leaves only digits. validate
                            // guarantees only that the price field is not empty.
                            productModel.setPrice(Integer.parseInt(price_str));
                            productModel.setCategory_name(editCategory.getText().toString());
                            // An empty cost, for example when tracking is off and the field was
                            // cleared, is stored as 0.
                            if (!cogs_str.isEmpty())
                                productModel.setAvg_cogs(Double.parseDouble(cogs_str));
                            else
                                productModel.setAvg_cogs(0);
                            productModel.setStatus(Constant.ACTIVE);
                            productModel.setVariant_store_status(Constant.ACTIVE);
                            productModel.setIs_tracking_event(isTracking.isChecked() ? 1 : 0);
                            // An empty stock field is stored as 0.
                            productModel.setCurrent_stock(Integer.parseInt((editCurrStockNew.getText().toString().isEmpty() ?
                                    "0" : editCurrStockNew.getText().toString())));
                            realm.copyToRealmOrUpdate(productModel);


                        }

                        realm.commitTransaction();


                        // RESULT_OK with an empty intent tells the caller that something was saved
                        // but carries no data.
                        Intent returnIntent = new Intent();
                        setResult(Activity.RESULT_OK, returnIntent);
                        // The refresh is enqueued before finish. Its callback opens its own
                        // default Realm instance rather than using the activity's realm.
                        getproductstore();
                        finish();

                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // An "lg" result closes the day and does not remove any local data.
                        CoreApplication.getInstance().closeDay("history list");
                    } else {
                        // A rejected SKU in ADD mode removes the local product that the earlier
                        // steps kept.
                        if (mode == Constant.ADD)
                            deleteFailedProduct(productid);
                        Toast.makeText(getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ManageDetailSKUResponse> call, Throwable t) {
                // A network failure only dismisses the dialog and shows a toast. The locally saved
                // product stays in place.
                dismissProgressDialog();
                if (!isFinishing()) {
                    Tools.toast(AddNewProductActivity.this, getString(id.co.torretro.metapos.R.string.internetconnection));
                }
            }
        });
    }

    /**
     * Replaces the local catalogue with the store's product list from the server. It deletes every
     * ProductModel and ProductGeneralModel, builds one general model from each returned row, and
     * writes both lists in an asynchronous transaction. An error response, a null product list or
     * a network failure leaves the local tables untouched.
     */
    public void getproductstore() {
        api.getproduct(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), session.getKeyNewStoreId()).enqueue(new Callback<GetProductResponse>() {
            @Override
            public void onResponse(Call<GetProductResponse> call, Response<GetProductResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getProduct() != null) {
                            // Uses a separate Realm instance, because this callback can run after
                            // the activity has finished. The onSuccess handler closes it.
                            Realm mRealm = Realm.getDefaultInstance();
                            mRealm.beginTransaction();
                            // The wipe is synchronous and committed before the async insert, so
                            // rows the server no longer returns do not survive.
                            mRealm.delete(ProductModel.class);
                            mRealm.delete(ProductGeneralModel.class);
                            mRealm.commitTransaction();

                            List<ProductGeneralModel> productGeneralModels = new ArrayList<>();
                            final List<ProductModel> productModels = response.body().getProduct();

                            // Builds one ProductGeneralModel for each returned row, using the
                            // row's sku_code as product_code. Several rows that share a product_id
                            // produce several general models with the same product_id.
                            for (int i = 0; i < productModels.size(); i++) {
                                ProductGeneralModel pmodel = new ProductGeneralModel();
                                pmodel.setProduct_id(response.body().getProduct().get(i).getProduct_id());
                                pmodel.setProduct_code(response.body().getProduct().get(i).getSku_code());
                                pmodel.setProduct_name(response.body().getProduct().get(i).getProduct_name());
                                pmodel.setProduct_description(response.body().getProduct().get(i).getProduct_description());
                                pmodel.setImage(response.body().getProduct().get(i).getImage());
                                pmodel.setCategory_id(response.body().getProduct().get(i).getCategory_id());
                                pmodel.setStatus(response.body().getProduct().get(i).getStatus());
                                productGeneralModels.add(pmodel);
                            }

                            // The transaction runs on a background thread and writes the full
                            // ProductModel rows from the response first, then the derived general
                            // models.
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(@NonNull Realm bgRealm) {
                                    bgRealm.copyToRealmOrUpdate(productModels);
                                    bgRealm.copyToRealmOrUpdate(productGeneralModels);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    if (mRealm != null && !mRealm.isClosed()) {
                                        mRealm.close();
                                    }
                                }
                            });
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<GetProductResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Checks every rule and sets or clears an error mark on each field. It does not stop at the
     * first failure, so the user sees every problem at once. Price is always checked. Stock, cost
     * and alert are checked only when their checkboxes are ticked.
     */
    public boolean validate() {
        boolean valid = true;
        String name = editSKUName.getText().toString();
        String category = editCategory.getText().toString();
        String sku = txtSKUVariant.getText().toString();
        String stock = editCurrStockNew.getText().toString();
        String price = txtPriceVariant.getText().toString();
        String cogs = editCogsNew.getText().toString();
        String alert = editAlertNew.getText().toString();

        // An empty name gets one message, and a one-character name gets another. So "A" fails and
        // "AB" passes.
        if (name.isEmpty()) {
            editSKUName.setError(getString(id.co.torretro.metapos.R.string.errorproductname));
            valid = false;
        } else {
            if (name.length() < 2) {
                editSKUName.setError(getString(id.co.torretro.metapos.R.string.errorname2));
                valid = false;
            } else {
                editSKUName.setError(null);
            }
        }
        // The category field can still show the placeholder text from the selectcategory string
        // resource, so that text counts as not chosen.
        if (category.isEmpty() || category.equalsIgnoreCase(getString(id.co.torretro.metapos.R.string.selectcategory))) {
            editCategory.setError(getString(id.co.torretro.metapos.R.string.errorcategory));
            valid = false;
        } else {
            editCategory.setError(null);
        }
        if (isTracking.isChecked()) {
            // With tracking on, stock must be non-empty and not exactly "0". The focus listener
            // also clears "0".
            if (stock.isEmpty() || stock.equals("0")) {
                editCurrStockNew.setError(getString(id.co.torretro.metapos.R.string.errorstock));
                valid = false;
            } else {
                editCurrStockNew.setError(null);

            }
            // Cost is compared with "0" as raw text, before processMoney runs.
            if (cogs.isEmpty() || cogs.equals("0")) {
                editCogsNew.setError(getString(id.co.torretro.metapos.R.string.errorcogs));
                valid = false;
            } else {
                editCogsNew.setError(null);
            }
        }
        if (isAlert.isChecked()) {
            // The alert threshold uses the same error string as stock.
            if (alert.isEmpty() || alert.equals("0")) {
                editAlertNew.setError(getString(id.co.torretro.metapos.R.string.errorstock));
                valid = false;
            } else {
                editAlertNew.setError(null);
            }
        }


        // Price only has to be non-empty here. Its numeric value is not checked.
        if (price.isEmpty()) {
            txtPriceVariant.setError(getString(id.co.torretro.metapos.R.string.errorprice));
            valid = false;
        } else {
            txtPriceVariant.setError(null);
        }

        return valid;
    }

    /**
     * Shows a three-option dialog. The tapped item is identified by comparing its text with the
     * string resources, so the labels here must match those compared below.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(id.co.torretro.metapos.R.string.takephoto), getString(id.co.torretro.metapos.R.string.choosefromgallery),
                getString(id.co.torretro.metapos.R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(id.co.torretro.metapos.R.string.itempicture));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(id.co.torretro.metapos.R.string.takephoto))) {
                    try {

                        // Camera capture writes into photoFile, created through createImageFile,
                        // rather than returning a thumbnail.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Ensure that there's a camera activity to handle the intent
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            // When createImageFile throws, photoFile keeps whatever it held
                            // before. On a first attempt it is still null, and the capture is
                            // skipped.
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
                                // Android N ke atas memakai FileProvider
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", photoFile));
                            } else {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                            }
                            // Records the newest media-store image before the camera runs, so the
                            // result handler for request 1 can tell whether the camera added a
                            // gallery copy.
                            getLastImageId();

                            // On KitKat a new capture intent with the same output file is started.
                            // Both paths return under request code 1.
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                // This KitKat intent uses a plain file Uri and skips the
                                // resolveActivity check that the first intent went through.
                                Intent appIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                appIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                startActivityForResult(appIntent, 1);


                            } else {
                                startActivityForResult(intent, 1);
                            }
                        }

                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(AddNewProductActivity.this, "Whoops - your device doesn't support capturing images!", Toast.LENGTH_SHORT).show();
                    }
                } else if (items[item].equals(getString(id.co.torretro.metapos.R.string.choosefromgallery))) {
                    // The gallery picker is wrapped in a chooser and returns under SELECT_FILE,
                    // where the picked Uri is sent to doCrop.
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(
                            Intent.createChooser(intent, getString(id.co.torretro.metapos.R.string.selectfile)),
                            SELECT_FILE);
                } else if (items[item].equals(getString(id.co.torretro.metapos.R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });

        AlertDialog alert = builder.show();
        // Replaces the dialog window background with the rounded_white drawable. It is set after
        // show, because the window is reached only through the dialog that show returns.
        alert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, id.co.torretro.metapos.R.drawable.rounded_white));
    }

    /**
     * Starts the Android Image Cropper on mImageCaptureUri with guidelines on, a fixed 1:1 aspect
     * ratio and output quality 80. The result comes back under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void doCrop() {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .setOutputCompressQuality(80)
                .start(this);

    }

    /**
     * Queries the external image store, newest DATE_TAKEN first, and stores the path of the first
     * row in capturePath. When the store is empty, capturePath keeps its current value.
     */
    private void getLastImageId() {

        String[] projection = new String[]{
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.MIME_TYPE
        };

        final Cursor cursor = getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
                        null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        if (cursor.moveToFirst()) {
            // Index 1 is DATA, because of the projection order above.
            capturePath = cursor.getString(1);
        }
        if (cursor != null) {
            cursor.close();
        }
    }


    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is "IMG_" followed by the time in the pattern yyyyMMdd_HHmmss. createTempFile
        // then adds random characters before ".jpg", so two captures in the same second still get
        // distinct files.
        imageFileName = "IMG_" + timeStamp;

        // This is the app-specific external pictures folder, which the FileProvider Uri above must
        // cover.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File pictureFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPath = pictureFile.getAbsolutePath();
        return pictureFile;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ZXing's parser returns a non-null result only for its own request code. Every other
        // result falls through to the branches below.
        super.onActivityResult(requestCode, resultCode, data);

        IntentResult result = IntentIntegrator.parseActivityResult(requestCode,
                resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                editBarcode.setText(result.getContents());
            }
        } else if (resultCode == Activity.RESULT_OK || requestCode == 1) {
            // This branch is reached for any RESULT_OK, and also for request 1 whatever the result
            // code, so a cancelled capture can still run the media-store cleanup.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                CropImage.ActivityResult cropResult = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {

                    // The cropped image is decoded from the cropper's output Uri.
                    Uri resultUri = cropResult.getUri();
                    // A single cache file named "temp" is overwritten on every pick, because
                    // Compressor reads its input from a file.
                    File file = new File(getCacheDir(), "temp");
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap bitmapView = null;
                    try {
                        bitmapView = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (bitmapView != null) {


                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument has no effect. The bitmap is
                        // written out only so Compressor can read it back.
                        bitmapView.compress(Bitmap.CompressFormat.PNG, 85, bos);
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
                        Bitmap compressedImageBitmap = null;
                        try {
                            // Compressor returns a downscaled, recompressed bitmap. That result,
                            // not the crop output, becomes the preview and the uploaded image.
                            compressedImageBitmap = new Compressor(this).compressToBitmap(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        compressedImageBitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
                        byte[] byteImageViewTrue = baos.toByteArray();
                        // NO_WRAP leaves out line breaks, so img_str can be sent as a single
                        // request field.
                        img_str = Base64.encodeToString(byteImageViewTrue, Base64.NO_WRAP);
                        imgItem.setImageBitmap(compressedImageBitmap);
                    }

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // The crop error is read but not reported, and img_str keeps its previous
                    // value.
                    Exception error = cropResult.getError();
                }
            }
            // Jika request dari galeri, gambar yang dipilih di-crop
            if (requestCode == SELECT_FILE) {
                // The picked image is not used directly. It is first sent to the square cropper,
                // and the upload string is built from the crop result.
                mImageCaptureUri = data.getData();
                doCrop();
            } else if (requestCode == CROP_FROM_CAMERA) {
                // Reads the bitmap from the "data" extra when extras are present, otherwise from
                // the returned Uri. It then takes the same temp-file and compression path as the
                // crop result.
                Bundle extras = data.getExtras();
                File file;
                Bitmap bitmapView = null;
                // Setelah selesai meng-crop gambarnya, gambar di set ke ImageView
                if (extras != null) {
                    file = new File(getCacheDir(), "temp");
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    bitmapView = extras.getParcelable("data");

                } else {
                    file = new File(getCacheDir(), "temp");
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Uri selectedImage = data.getData();
                    // Let's read picked image from resource using decodeFile
                    if (selectedImage != null) {
                        try {
                            bitmapView = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (bitmapView != null) {


                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmapView.compress(Bitmap.CompressFormat.PNG, 85, bos);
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
                    Bitmap compressedImageBitmap = null;
                    try {
                        compressedImageBitmap = new Compressor(this).compressToBitmap(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    compressedImageBitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
                    byte[] byteImageViewTrue = baos.toByteArray();
                    img_str = Base64.encodeToString(byteImageViewTrue, Base64.NO_WRAP);
                    imgItem.setImageBitmap(compressedImageBitmap);
                }

            } else if (requestCode == SELECT_CATEGORY) {
                // The category picker returns the name for display and the numeric id that is
                // saved.
                if (data != null) {
                    Bundle bundel = data.getExtras();
                    editCategory.setText(bundel.getString("categoryName"));
                    txtCategoryCode.setText(String.valueOf(bundel.getInt("categoryId")));
                }
            } else if (requestCode == 1) {
                // After a successful capture the file at mCurrentPath goes to the cropper, and the
                // media store is checked for a copy the camera may have added.
                if (resultCode == Activity.RESULT_OK) {
                    mImageCaptureUri = Uri.fromFile(new File(mCurrentPath));
                    doCrop();


                    final Cursor cursor = getContentResolver()
                            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                                            MediaStore.Images.ImageColumns._ID,
                                            MediaStore.Images.ImageColumns.DATA,
                                            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                                            MediaStore.Images.ImageColumns.DATE_TAKEN,
                                            MediaStore.Images.ImageColumns.MIME_TYPE},
                                    null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

                    // Hapus salinan foto yang dibuat kamera di galeri
                    if (cursor.moveToFirst()) {
                        // The newest row counts as a camera copy only when its path differs both
                        // from the one recorded before capture and from this app's own file.
                        // Deleting it keeps the photo out of the user's gallery.
                        String imageLocation = cursor.getString(1);
                        if (capturePath != null && imageLocation != null && !capturePath.equalsIgnoreCase(imageLocation)) {

                            if (imageLocation != null && !mCurrentPath.equalsIgnoreCase(imageLocation)) {
                                long id = cursor.getLong(cursor
                                        .getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                                Uri deleteUri = ContentUris.withAppendedId(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                getContentResolver().delete(deleteUri, null, null);
                            }
                        }
                    }

                    cursor.close();
                    // Clearing capturePath makes the next capture record a fresh baseline.
                    capturePath = "";

                } else if (resultCode == Activity.RESULT_CANCELED) {

                    // A cancelled capture runs the same cleanup, because some camera apps may save
                    // a gallery copy even when nothing is returned.
                    final Cursor cursor = getContentResolver()
                            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                                            MediaStore.Images.ImageColumns._ID,
                                            MediaStore.Images.ImageColumns.DATA,
                                            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                                            MediaStore.Images.ImageColumns.DATE_TAKEN,
                                            MediaStore.Images.ImageColumns.MIME_TYPE},
                                    null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

                    if (cursor.moveToFirst()) {
                        String imageLocation = cursor.getString(1);
                        if (capturePath != null && imageLocation != null && !capturePath.equalsIgnoreCase(imageLocation)) {

                            if (imageLocation != null && !mCurrentPath.equalsIgnoreCase(imageLocation)) {
                                long id = cursor.getLong(cursor
                                        .getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                                Uri deleteUri = ContentUris.withAppendedId(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                getContentResolver().delete(deleteUri, null, null);
                            }
                        }
                    }

                    cursor.close();
                    capturePath = "";
                }
            } else if (requestCode == 95) {

                // The scanner screen returns the scanned text in the "content" extra.
                editBarcode.setText(data.getStringExtra("content"));


            } else if (requestCode == 101) {

                // CategoryDetailActivity uses the keys cat_name and cat_id rather than the
                // picker's keys.
                if (data != null) {
                    Bundle bundel = data.getExtras();
                    editCategory.setText(bundel.getString("cat_name"));
                    txtCategoryCode.setText(String.valueOf(bundel.getInt("cat_id")));
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed only while the realm is open and the results exist, because
        // touching results from a closed realm throws.
        if (realm != null && !realm.isClosed() && variantModels != null) {
            variantModels.removeAllChangeListeners();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //Jika Izin sudah disetuji, buat pilihan button enable kembali
        if (requestCode == 0) {
            // Indexes 0, 1 and 2 follow the request order write storage, read storage, camera. The
            // picture button is enabled again only when all three are granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        imgItem.setEnabled(true);
                    }

                }

            }
        }

    }
}
