/*
 * Runs the screen for creating or editing one product and saving it through a chain of three
 * Retrofit calls. Save first checks the form with validate. It then calls manageproductNew, which
 * sends the product header and, on "ok", writes a ProductGeneralModel to Realm. Next,
 * managevariant sends the variant, and manageskudetailstore sends this store's price, stock and
 * COGS and writes the ProductModel. A single progressDialog is shared across the chain and is
 * dismissed by whichever step ends it; an "lg" result at any step hands over to
 * CoreApplication.closeDay. Image picking, cropping and barcode scanning return through
 * onActivityResult. That method fills img_str with Base64 PNG data and fills the barcode and
 * category fields that the save chain later reads.
 */
package id.co.torretro.metapos.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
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
import android.support.v7.widget.Toolbar;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.angads25.toggle.LabeledSwitch;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.BottomSheetCategoryFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GeneralResponse;
import id.co.torretro.metapos.rest.ManageDetailSKUResponse;
import id.co.torretro.metapos.rest.ManageProductResponse;
import id.co.torretro.metapos.rest.ManageVariantResponse;
import id.zelory.compressor.Compressor;

import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Nearly all state lives in fields that the asynchronous callbacks read when a response arrives. A
 * callback therefore sees the form contents at that moment, not the contents at the time the
 * request was sent.
 */
public class ProductWizardNewActivity extends BaseActivity {

    /**
     * Retrofit service built once in onCreate; every network step in this screen is queued through
     * it.
     */
    ApiService api;
    Bundle bundle;
    /**
     * Target file for a camera capture. It is not reset before a new capture, so if
     * createImageFile throws, the previous file is reused.
     */
    File photoFile;

    /**
     * Zero means a new product. Save then sends Constant.ADD, and onCreate hides the delete button
     * and the view box; any other value makes save send Constant.UPDATE for that id.
     */
    int product_id = 0;

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.btnVariant)
    Button btnVariant;

    @BindView(R.id.btnScan)
    ImageView btnScan;

    @BindView(R.id.llSingleVariant)
    LinearLayout llSingleVariant;

    @BindView(R.id.llMultiVariant)
    LinearLayout llMultiVariant;

    @BindView(R.id.editSKU)
    EditText txtSKUVariant;

    @BindView(R.id.editCurrStock)
    EditText txtCurrStock;

    @BindView(R.id.editPrice)
    EditText txtPriceVariant;

    @BindView(R.id.showCategory)
    TextView showCategory;

    @BindView(R.id.showSKUName)
    TextView showSKUName;

    @BindView(R.id.showBarcode)
    TextView showBarcode;

    @BindView(R.id.catName)
    TextView catName;

    @BindView(R.id.labelCatName)
    TextView labelCatName;

    @BindView(R.id.swDeactivate)
    LabeledSwitch swDeactivate;

    @BindView(R.id.titleBtnVar)
    TextView titleBtnVar;

    /**
     * Variant rows of the current product. The delete handler, manageStatusProductVariant and the
     * DELETE branches loop over every element, and checkVariant uses its size to choose between
     * single-variant and multi-variant layout.
     */
    RealmResults<ProductModel> variantModels;

    @BindView(R.id.editSKUName)
    EditText editSKUName;

    @BindView(R.id.showSKU)
    TextView showSKU;

    @BindView(R.id.showPrice)
    TextView showPrice;

    @BindView(R.id.editBarcode)
    EditText editBarcode;

    @BindView(R.id.editDescription)
    EditText editDesc;

    @BindView(R.id.showDescription)
    TextView showDescription;

    @BindView(R.id.imgItem)
    ImageButton imgItem;

    @BindView(R.id.chbCurrStock)
    CheckBox chbCurrStock;

    @BindView(R.id.llCurrStock)
    LinearLayout llCurrStock;

    @BindView(R.id.llBarcode)
    LinearLayout llBarcode;

    @BindView(R.id.editCogs)
    EditText txtCogs;

    @BindView(R.id.labelCogs)
    TextView labelcogs;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btnHapus)
    LinearLayout btnHapus;

    @BindView(R.id.editBox)
    LinearLayout editBox;

    @BindView(R.id.viewBox)
    LinearLayout viewBox;

    @BindView(R.id.btEdit)
    LinearLayout btEdit;

    @BindView(R.id.showbtnVariant)
    Button showbtnVariant;

    @BindView(R.id.showllSingleVariant)
    LinearLayout showllSingleVariant;

    @BindView(R.id.catBox)
    LinearLayout catBox;

    @BindView(R.id.showllMultiVariant)
    LinearLayout showllMultiVariant;

    @BindView(R.id.imgItemView)
    ImageButton imgItemView;

    /**
     * Header record of the product, re-queried by product_id when the held object is no longer
     * valid. Both variant buttons open the variant screen only while it is non-null and valid.
     */
    ProductGeneralModel productGeneralModel;
    /**
     * Single-variant record. The UPDATE paths re-query it (product_id matching, status not 0) once
     * the held Realm object is invalid.
     */
    ProductModel productModel;

    /**
     * Image source handed to the cropper; set from gallery data or from mCurrentPath after a
     * camera capture.
     */
    private Uri mImageCaptureUri;
    /**
     * Set in onCreate when the session role is the owner-merchant role and the new store id is not
     * "0".
     */
    boolean isSupervisorSelf = false;
    /**
     * Base64 PNG of the last cropped image, or empty. In UPDATE mode, each request step first
     * replaces a value containing "http" with "", so only newly picked image data is sent.
     */
    String img_str = "";
    /**
     * Read from a resource flag; selects the navigation icon and whether categories open as an
     * activity or as a bottom sheet.
     */
    boolean tabletSize = false;
    Unbinder unbinder;
    /**
     * Chosen category. Set by setDataCategory or by the category result (request 31), then sent as
     * category_id and stored on both Realm models.
     */
    String category_name = "";
    int category_id = 0, hasMaterial = 0, mode = 0;
    public int store_id = 0;
    /**
     * Set by manageskudetailstore: successInsert on an "ok" result, isNG on an "lg" result or a
     * network failure.
     */
    boolean successInsert = false, isNG = false;
    /**
     * Request code of the gallery chooser; onActivityResult sends the picked uri on to the
     * cropper.
     */
    protected static final int SELECT_FILE = 2;
    private static final int CROP_FROM_CAMERA = 3, SELECT_CATEGORY = 4;
    /**
     * Prefix of the last camera file, built from a yyyyMMdd_HHmmss timestamp in createImageFile.
     */
    String imageFileName;
    /**
     * Absolute path of the file the camera writes into. It is used as the crop source, and it is
     * the one gallery path that the post-capture cleanup never deletes.
     */
    String mCurrentPath;
    /**
     * Path of the newest gallery image recorded just before the camera opens. After capture, the
     * newest entry is compared with it to tell whether the gallery gained a new item; it is reset
     * to "" afterwards.
     */
    String capturePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Binds every @BindView field, so it must run before any view is touched below.
        ButterKnife.bind(this);

        // Store id from the session. It is sent with every managesku request and stored on each
        // ProductModel.
        store_id = session.getKeyStoreId();
        Log.d("isiStoreId", store_id + " " + session.getKeyNewStoreId());
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.newitem));

        if (tabletSize) {
            toolbar.setNavigationIcon(R.drawable.back_path_accent);
        } else {
            toolbar.setNavigationIcon(R.drawable.back_path_white);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // New product: only the edit box is shown. The view box and delete button stay hidden
        // until a product exists.
        if (product_id == 0) {
            btnHapus.setVisibility(View.GONE);
            viewBox.setVisibility(View.GONE);
            editBox.setVisibility(View.VISIBLE);
        }

        api = ApiClient.getClient().create(ApiService.class);
        bundle = getIntent().getExtras();
        // The role is compared as a string, so the constant is turned into text with "" + before
        // equals.
        if (session.getKeyNewUserRole().equals("" + Constant.ROLE_OWNER_MERCHANT) && !session.getKeyNewStoreId().equals("0") ) {
            isSupervisorSelf = true;
        }

        // Price and COGS get a formatting watcher. Their text is therefore passed through
        // Tools.processMoney before it is sent or parsed as a number.
        txtPriceVariant.addTextChangedListener(new Util.NumberTextWatcher(txtPriceVariant, ProductWizardNewActivity.this));
        txtCogs.addTextChangedListener(new Util.NumberTextWatcher(txtCogs, ProductWizardNewActivity.this));

        // Without an active event (event id 0), the stock row and the COGS field and its label are
        // hidden. An empty COGS is then sent and stored as 0.
        if (session.getKeyEventId() == 0) {
            llCurrStock.setVisibility(View.GONE);
            txtCogs.setVisibility(View.GONE);
            labelcogs.setVisibility(View.GONE);
        }

        // The tracking checkbox enables stock entry and shows COGS. Its checked state is also sent
        // as a 1/0 tracking flag in managevariant and managesku.
        chbCurrStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    txtCurrStock.setEnabled(true);
                    txtCogs.setVisibility(View.VISIBLE);
                    labelcogs.setVisibility(View.VISIBLE);
                } else {
                    txtCurrStock.setEnabled(false);
                    txtCogs.setVisibility(View.GONE);
                    labelcogs.setVisibility(View.GONE);
                }
            }
        });

        txtCurrStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps stock at four digits: typing "12345" gives length 5 and a positive value,
                // so the text becomes "9999". That setText fires this listener again with length
                // 4, which leaves it unchanged.
                if (txtCurrStock.getText().toString().length() >= 5 && new BigInteger(txtCurrStock.getText().toString()).signum() > 0) {
                    txtCurrStock.setText("9999");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txtCurrStock.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus changes, clears a literal "0" or a negative number, for example "-3"
                // gives -3 < 0 and becomes "". An empty field is left alone because the isEmpty
                // check comes before the parse.
                if (txtCurrStock.getText().toString().equals("0") || !txtCurrStock.getText().toString().isEmpty() && Integer.valueOf(txtCurrStock.getText().toString()) < 0) {
                    txtCurrStock.setText("");
                }
            }
        });

        // Delete asks for confirmation, then sends one DELETE per variant and passes each
        // variant's store id in the statusDetail slot. Every "ok" reply marks the header and all
        // variants status 0 locally and shows the success dialog.
        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(ProductWizardNewActivity.this);
                new UniversalAlertDialog(getString(R.string.noticedeleteproduct), R.drawable.ic_alert_new, Constant.YESNO_TYPE, ProductWizardNewActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        // Each call is queued independently, so with three variants three requests
                        // are in flight at once and share the same progressDialog.
                        for (ProductModel variantModel : variantModels) {
                            manageskudetailstore("", product_id, Constant.DELETE, variantModel.getVariant_id(), variantModel.getVariant_store_id());
                        }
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
        });

        // Opens the variant screen with product id, category id and name. When productGeneralModel
        // is missing or invalid, the click does nothing.
        btnVariant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent varVntSatuIntent = new Intent(getApplicationContext(), VariantProductDetailActivity.class);

                if (productGeneralModel != null && productGeneralModel.isValid()) {
                    varVntSatuIntent.putExtra("product_id", Integer.valueOf(product_id));
                    varVntSatuIntent.putExtra("category_id", category_id);
                    varVntSatuIntent.putExtra("product_name", productGeneralModel.getProduct_name());
                    startActivity(varVntSatuIntent);
                }

            }
        });

        // Same behaviour as btnVariant, for the button shown in the read-only view box.
        showbtnVariant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent varntSatuIntent = new Intent(getApplicationContext(), VariantProductDetailActivity.class);

                if (productGeneralModel != null && productGeneralModel.isValid()) {
                    varntSatuIntent.putExtra("product_id", Integer.valueOf(product_id));
                    varntSatuIntent.putExtra("category_id", category_id);
                    varntSatuIntent.putExtra("product_name", productGeneralModel.getProduct_name());
                    startActivity(varntSatuIntent);
                }

            }
        });

        // Switches from the read-only view to the edit form, clears the title and hides delete
        // while editing.
        btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportActionBar().setTitle("");
                viewBox.setVisibility(View.GONE);
                editBox.setVisibility(View.VISIBLE);
                btnHapus.setVisibility(View.GONE);
            }
        });

        // The image button stays disabled until storage and camera permissions are granted;
        // request code 0 is matched in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            imgItem.setEnabled(false);
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    0);
        }

        imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        // Tablets open CategoryActivity for request 31, which onActivityResult reads back. Phones
        // show a bottom sheet with the same setpage value and no request code, so that branch of
        // onActivityResult does not apply to it.
        catBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabletSize) {
                    Intent intent = new Intent(ProductWizardNewActivity.this, CategoryActivity.class);
                    intent.putExtra("setpage", 2);
                    startActivityForResult(intent, 31);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } else {
                    Bundle bnd = new Bundle();
                    bnd.putInt("setpage", 2);
                    BottomSheetCategoryFragment bsFragment = new BottomSheetCategoryFragment();
                    bsFragment.setArguments(bnd);
                    bsFragment.show(getSupportFragmentManager(), bsFragment.getTag());
                }
            }
        });

        // Nothing is sent unless validate passes. The mode then follows product_id: 0 gives ADD,
        // anything else gives UPDATE.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(ProductWizardNewActivity.this);

                if (validate()) {
                    if (product_id == 0) {
                        manageproductNew(Constant.ADD);
                    } else {
                        manageproductNew(Constant.UPDATE);
                    }

                }
            }
        });

        // Runs last in onCreate, so during an event with a locked tenant it overrides the earlier
        // visibility of save and delete.
        if (session.getKeyEventId() != 0 && session.getKeyTenantManage() == Constant.TENANT_LOCK) {
            btnSave.setVisibility(View.GONE);
            btnHapus.setVisibility(View.GONE);
        }
    }

    /**
     * Public entry for a category chosen outside this activity. The label text matters because
     * validate rejects an empty label or the placeholder text.
     */
    public void setDataCategory(String nameCategory, int id) {
        category_name = nameCategory;
        category_id = id;

        catName.setText(category_name);
    }

    /**
     * Step one of the save chain: sends name, description, category and image for product_id with
     * the given mode. On "ok" it writes the header and queues managevariant, leaving the progress
     * dialog up for the following steps. Every other outcome dismisses the dialog and ends the
     * chain here.
     */
    public void manageproductNew(final int mode) {
        if (mode == Constant.UPDATE && img_str.contains("http")) {
            img_str = "";
        }
        // The dialog is created once and reused by every step, which is why later steps only show
        // it when it is not already showing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(ProductWizardNewActivity.this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        // Showing a dialog on a finishing activity would fail, so the show is skipped then.
        if (!isFinishing()) {
            progressDialog.show();
        }

        api.manageproduct(session.getKeyNewUserId(), session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(), editDesc.getText().toString(), String.valueOf(category_id),
                editSKUName.getText().toString(), img_str, product_id,
                mode).enqueue(new Callback<ManageProductResponse>() {
            @Override
            public void onResponse(Call<ManageProductResponse> call, Response<ManageProductResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // The transaction is opened before the mode branch, and each branch
                        // commits before it queues the next request.
                        realm.beginTransaction();
                        if (mode == Constant.ADD) {
                            //insert product_name, product_description, category_id
                            ProductGeneralModel item = new ProductGeneralModel();
                            // The id comes from the server response, because product_id is still 0
                            // for a new product.
                            item.setProduct_id(response.body().getProduct_id());
                            item.setImage(img_str);
                            item.setCategory_id(category_id);
                            item.setProduct_name(editSKUName.getText().toString());
                            item.setProduct_description(editDesc.getText().toString());
                            item.setProduct_code(txtSKUVariant.getText().toString());
                            item.setStatus(1);
                            // copyToRealmOrUpdate keys on the product id, so a repeated save with
                            // the same server id replaces the row instead of adding a second one.
                            realm.copyToRealmOrUpdate(item);
                            realm.commitTransaction();

                            // The server-issued id, not the field product_id, is passed to step
                            // two.
                            managevariant(response.body().getProduct_id(), mode);
                        } else if (mode == Constant.UPDATE) {
                            //update product_name, product_description, category_id
                            if (!(productGeneralModel.isValid())) {
                                // The held object may have been invalidated (for example, deleted
                                // or its Realm closed), so it is looked up again by product_id
                                // before writing.
                                productGeneralModel = realm.where(ProductGeneralModel.class).equalTo("product_id", product_id).findFirst();
                            }
                            productGeneralModel.setCategory_id(category_id);
                            productGeneralModel.setProduct_name(editSKUName.getText().toString());
                            productGeneralModel.setProduct_description(editDesc.getText().toString());
                            productGeneralModel.setStatus(1);
                            realm.copyToRealmOrUpdate(productGeneralModel);
                            realm.commitTransaction();

                            // Same re-query for the variant record; rows with status 0 are skipped
                            // so a deleted variant is not picked.
                            if (!(productModel.isValid())) {
                                productModel = realm.where(ProductModel.class).equalTo("product_id", product_id).notEqualTo("status", 0).findFirst();
                            }
                            managevariant(productModel.getProduct_id(), mode);
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("product submit");
                    } else {
                        dismissProgressDialog();
                        new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, ProductWizardNewActivity.this, new UniversalAlertDialog.onResponse() {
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
                    dismissProgressDialog();
                    // A non-2xx HTTP reply shows code and message, for example "500 Internal
                    // Server Error".
                    Toast.makeText(ProductWizardNewActivity.this, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ManageProductResponse> call, Throwable t) {
                dismissProgressDialog();
                // After a network failure the alert is shown only while the activity is still
                // alive; the stack trace is printed in either case.
                if (!isFinishing()) {
                    new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, ProductWizardNewActivity.this, new UniversalAlertDialog.onResponse() {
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
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the same request as manageproductNew. On an UPDATE "ok" it also shows the server
     * message in a dialog whose timeout sets RESULT_OK and finishes. A non-2xx reply only
     * dismisses the progress dialog, with no message.
     */
    public void manageproduct(final int mode) {
        if (mode == Constant.UPDATE && img_str.contains("http")) {
            img_str = "";
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if (!isFinishing()) {
            progressDialog.show();
        }

        api.manageproduct(session.getKeyNewUserId(), session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(), editDesc.getText().toString(), String.valueOf(category_id),
                editSKUName.getText().toString(), img_str, product_id,
                mode).enqueue(new Callback<ManageProductResponse>() {
            @Override
            public void onResponse(Call<ManageProductResponse> call, Response<ManageProductResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        realm.beginTransaction();
                        if (mode == Constant.ADD) {
                            //save general description
                            ProductGeneralModel item = new ProductGeneralModel();
                            item.setProduct_id(response.body().getProduct_id());
                            item.setImage(img_str);
                            item.setCategory_id(category_id);
                            item.setProduct_name(editSKUName.getText().toString());
                            item.setProduct_description(editDesc.getText().toString());
                            item.setProduct_code(txtSKUVariant.getText().toString());
                            item.setStatus(1);
                            realm.copyToRealmOrUpdate(item);
                            realm.commitTransaction();

                            managevariant(response.body().getProduct_id(), mode);
                        } else if (mode == Constant.UPDATE) {
                            if (!(productGeneralModel.isValid())) {
                                productGeneralModel = realm.where(ProductGeneralModel.class).equalTo("product_id", product_id).findFirst();
                            }
                            productGeneralModel.setCategory_id(category_id);
                            productGeneralModel.setProduct_name(editSKUName.getText().toString());
                            productGeneralModel.setProduct_description(editDesc.getText().toString());
                            productGeneralModel.setStatus(1);
                            realm.copyToRealmOrUpdate(productGeneralModel);
                            realm.commitTransaction();

                            if (!(productModel.isValid())) {
                                productModel = realm.where(ProductModel.class).equalTo("product_id", product_id).notEqualTo("status", 0).findFirst();
                            }

                            managevariant(productModel.getProduct_id(), mode);
                            // This dialog is shown right after managevariant is queued, without
                            // waiting for that step's reply.
                            new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_success_new, Constant.DURATION_TYPE, ProductWizardNewActivity.this, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {

                                }

                                @Override
                                public void onNoClick(Dialog dialog) {

                                }

                                @Override
                                public void onTimeUp() {
                                    // Returns RESULT_OK to the caller once the dialog's duration
                                    // ends.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }).showDialog();
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("product submit");
                    } else {
                        dismissProgressDialog();
                        new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, ProductWizardNewActivity.this, new UniversalAlertDialog.onResponse() {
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
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ManageProductResponse> call, Throwable t) {
                dismissProgressDialog();
                if (!isFinishing()) {
                    new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, ProductWizardNewActivity.this, new UniversalAlertDialog.onResponse() {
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
                t.printStackTrace();
            }
        });
    }

    /**
     * Removes the local header written in step one when a new product's variant step fails, so no
     * local header is left without its variant. It does nothing if no row has that id.
     */
    public void deleteFailedProduct(int productId) {
        // This local variable hides the field of the same name, so the field keeps pointing at its
        // own object.
        ProductGeneralModel productGeneralModel = realm.where(ProductGeneralModel.class).equalTo("product_id", productId).findFirst();
        if (productGeneralModel != null) {
            realm.beginTransaction();
            productGeneralModel.deleteFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Sends a status change for the whole product (variant ids passed as 0) in this store. On "ok"
     * it writes the status to the header and to every variant in one transaction and closes the
     * screen without setting a result. productModel, productGeneralModel and variantModels must
     * all be set before calling it.
     */
    public void manageStatusProductVariant(final int statusProduct) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(ProductWizardNewActivity.this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if (!isFinishing()) {
            progressDialog.show();
        }

        api.manageStatusProductVariant(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                String.valueOf(store_id), productModel.getProduct_id(), 0, 0, statusProduct).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        realm.beginTransaction();
                        productGeneralModel.setStatus(statusProduct);
                        // Each element of the Realm result is a managed object, so setStatus
                        // changes it directly inside the open transaction.
                        for (int x = 0; x < variantModels.size(); x++) {
                            variantModels.get(x).setStatus(statusProduct);
                        }
                        realm.copyToRealmOrUpdate(variantModels);
                        realm.copyToRealmOrUpdate(productGeneralModel);
                        realm.commitTransaction();
                        finish();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("product submit");
                    } else {
                        dismissProgressDialog();
                        new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, ProductWizardNewActivity.this, new UniversalAlertDialog.onResponse() {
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
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                dismissProgressDialog();
                if (!isFinishing()) {
                    new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, ProductWizardNewActivity.this, new UniversalAlertDialog.onResponse() {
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
                t.printStackTrace();
            }
        });
    }

    /**
     * Opens the in-app scanner for request 95; onActivityResult copies its "content" extra into
     * the barcode field.
     */
    @OnClick(R.id.btnScan)
    public void scanClick() {
        Intent intent = new Intent(ProductWizardNewActivity.this, ScannerActivity.class);
        intent.putExtra("mode_scan", Constant.ADD_PRODUCT);
        startActivityForResult(intent, 95);
    }

    /**
     * Step two: sends SKU code, name (as the variant name), barcode, tracking flag and image for
     * the product id from step one. On "ok" it passes the server's sku_code and variant_id to step
     * three with statusDetail 0. It shows no dialog of its own and relies on the one opened in
     * step one.
     */
    public void managevariant(final int productid, final int mode) {
        if (mode == Constant.UPDATE && img_str.contains("http")) {
            img_str = "";
        }
        // The empty strings and the 0 fill request fields this screen does not use; their order
        // must match the ApiService.managevariant signature.
        api.managevariant(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), "", "", "", 0, productid,
                txtSKUVariant.getText().toString(), editSKUName.getText().toString(), "", mode,
                editBarcode.getText().toString(), chbCurrStock.isChecked() ? 1 : 0, img_str).enqueue(new Callback<ManageVariantResponse>() {
            @Override
            public void onResponse(Call<ManageVariantResponse> call, Response<ManageVariantResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        //save variant_id, sku_code, sku_name
                        manageskudetailstore(response.body().getSku_code(), productid, mode, response.body().getVariant_id(), 0);
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        dismissProgressDialog();
                        // Any other result also ends the chain here. In ADD mode it first removes
                        // the header saved in step one.
                        CoreApplication.getInstance().closeDay("history list");
                    } else {
                        dismissProgressDialog();
                        // Only a new product is rolled back locally; in UPDATE mode the header
                        // written in step one is left as committed.
                        if (mode == Constant.ADD) {
                            deleteFailedProduct(productid);
                        }
                        new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, ProductWizardNewActivity.this, new UniversalAlertDialog.onResponse() {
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
                    dismissProgressDialog();
                    if (mode == Constant.ADD) {
                        deleteFailedProduct(productid);
                    }
                    Toast.makeText(ProductWizardNewActivity.this, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ManageVariantResponse> call, Throwable t) {
                dismissProgressDialog();
                if (mode == Constant.ADD) {
                    deleteFailedProduct(productid);
                }
                if (!isFinishing()) {
                    new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, ProductWizardNewActivity.this, new UniversalAlertDialog.onResponse() {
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
    }

    /**
     * Third step. It sends stock, COGS, price and tracking for one variant in this store, and any
     * response dismisses the progress dialog. On "ok" the local ProductModel is inserted, updated
     * or marked deleted, and a success dialog sets RESULT_OK and finishes when it times out. An
     * "lg" result or a network failure sets isNG instead.
     */
    public void manageskudetailstore(final String sku_code, final int productid, final int mode, final int variant_id, final int statusDetail) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(ProductWizardNewActivity.this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        // The dialog is normally still up from step one; showing it only when hidden prevents a
        // second show. It also lets the delete loop call this method several times.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        // COGS and price go through Tools.processMoney to undo the display formatting, while stock
        // is sent as typed; hasMaterial is sent as held in the field.
        api.managesku(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), "", Tools.processMoney(txtCogs.getText().toString()),
                txtCurrStock.getText().toString(), "", Tools.processMoney(txtPriceVariant.getText().toString()),
                variant_id, store_id + "", mode, statusDetail, chbCurrStock.isChecked() ? 1 : 0, hasMaterial).enqueue(new Callback<ManageDetailSKUResponse>() {
            @Override
            public void onResponse(Call<ManageDetailSKUResponse> call, Response<ManageDetailSKUResponse> response) {
                // Any reply ends the chain, so the dialog is dismissed before the result is
                // examined.
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        successInsert = true;
                        // A transaction may already be open on this Realm, so one is started only
                        // when none is.
                        if (!realm.isInTransaction()) {
                            realm.beginTransaction();
                        }
                        // Recomputed from the fields at response time. In single-variant mode,
                        // validate has required a non-empty price, which the parses below rely on.
                        String price = Tools.processMoney(txtPriceVariant.getText().toString());
                        String cogs = Tools.processMoney(txtCogs.getText().toString());

                        if (mode == Constant.ADD) {
                            //add new sku - insert
                            ProductModel product = new ProductModel();
                            product.setProduct_id(productid);
                            product.setImage(img_str);
                            product.setBarcode(editBarcode.getText().toString().trim());
                            product.setCategory_id(category_id);
                            product.setProduct_name(editSKUName.getText().toString());
                            product.setProduct_description(editDesc.getText().toString());
                            product.setSku_code(sku_code);
                            product.setVariant_name(editSKUName.getText().toString());
                            // The variant-in-store id exists only in this response, so the local
                            // row can be created only after the third step succeeds.
                            product.setVariant_store_id(response.body().getVariant_detail_id());
                            product.setPrice(Integer.parseInt(price));
                            product.setCategory_name(category_name);
                            product.setStore_id(store_id);
                            product.setVariant_id(variant_id);
                            // An empty COGS field (as outside an event, where it is hidden) is
                            // stored as 0.
                            product.setAvg_cogs(cogs.isEmpty() ? 0.00 : Double.parseDouble(cogs));
                            product.setStatus(Constant.ACTIVE);
                            product.setIstracking(chbCurrStock.isChecked()?1:0);
                            // An empty stock field is stored as 0: "" is replaced with "0" and
                            // parsed as 0. Otherwise the typed digits are parsed, for example "25"
                            // gives 25.
                            product.setCurrent_stock(Integer.parseInt(txtCurrStock.getText().toString().isEmpty() ? "0" : txtCurrStock.getText().toString()));
                            product.setVariant_store_status(Constant.ACTIVE);
                            realm.copyToRealmOrUpdate(product);
                        } else if (mode == Constant.UPDATE) {
                            //update detail sku - update
                            ProductModel product = realm.where(ProductModel.class).equalTo("variant_id", variant_id).findFirst();
                            product.setImage(img_str);
                            product.setBarcode(editBarcode.getText().toString().trim());
                            product.setCategory_id(category_id);
                            product.setProduct_name(editSKUName.getText().toString());
                            product.setProduct_description(editDesc.getText().toString());
                            product.setSku_code(sku_code);
                            product.setVariant_name(editSKUName.getText().toString());
                            product.setVariant_store_id(response.body().getVariant_detail_id());
                            product.setPrice(Integer.parseInt(price));
                            product.setCategory_name(category_name);
                            product.setStore_id(store_id);
                            product.setVariant_id(variant_id);
                            product.setAvg_cogs(cogs.isEmpty() ? 0.00 : Double.parseDouble(cogs));
                            product.setPrice(Integer.parseInt(price));
                            product.setIstracking(chbCurrStock.isChecked()?1:0);
                            product.setCurrent_stock(Integer.parseInt(txtCurrStock.getText().toString().isEmpty() ? "0" : txtCurrStock.getText().toString()));
                            product.setBarcode(editBarcode.getText().toString());
                            realm.copyToRealmOrUpdate(product);
                        } else if (mode == Constant.DELETE) {
                            //delete detail sku - delete
                            ProductGeneralModel productGeneralModel = realm.where(ProductGeneralModel.class).equalTo("product_id", product_id).findFirst();
                            productGeneralModel.setStatus(0);

                            for (int x = 0; x < variantModels.size(); x++) {
                                variantModels.get(x).setStatus(0);
                            }
                            realm.copyToRealmOrUpdate(productGeneralModel);
                            realm.copyToRealmOrUpdate(variantModels);
                        }
                        // One commit covers whichever branch ran, so a partial write is not left
                        // committed.
                        realm.commitTransaction();
                        if (!isFinishing()) {

                            new UniversalAlertDialog(getString(R.string.done_), R.drawable.ic_success_new, Constant.DURATION_TYPE, ProductWizardNewActivity.this, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {

                                }

                                @Override
                                public void onNoClick(Dialog dialog) {

                                }

                                // The caller gets RESULT_OK only when the success dialog's
                                // duration ends.
                                @Override
                                public void onTimeUp() {
                                    Intent returnIntent = new Intent();
                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                }
                            }).showDialog();
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        isNG = true;
                        CoreApplication.getInstance().closeDay("history list");
                    } else {
                        // Other results show the server message as a toast, and the locally saved
                        // header from earlier steps is left as it is.
                        Toast.makeText(ProductWizardNewActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ManageDetailSKUResponse> call, Throwable t) {
                isNG = true;
                dismissProgressDialog();
                Toast.makeText(ProductWizardNewActivity.this, getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Alternative third step. The request depends on mode: ADD sends an empty COGS, UPDATE sends
     * COGS and price, and any other mode sends price "0". On "ok" it writes Realm and finishes
     * with RESULT_OK at once, without a success dialog. Results other than "ok" and "lg" only
     * dismiss the dialog.
     */
    public void manageskudetailstores(final String sku_code, final int productid, final int mode, final int variant_id, final int statusDetail) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(ProductWizardNewActivity.this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        String price = Tools.processMoney(txtPriceVariant.getText().toString());
        String cogs = Tools.processMoney(txtCogs.getText().toString());
        Call<ManageDetailSKUResponse> call;
        // For ADD the COGS slot is sent empty even though the local row below stores the parsed
        // COGS.
        if (mode == Constant.ADD) {
            call = api.managesku(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), "", "",
                    txtCurrStock.getText().toString(), "", Tools.processMoney(txtPriceVariant.getText().toString()),
                    variant_id, store_id + "", mode, statusDetail, chbCurrStock.isChecked() ? 1 : 0, hasMaterial);
        } else {
            if (mode == Constant.UPDATE) {
                call = api.managesku(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), "", cogs,
                        txtCurrStock.getText().toString(), "", price, variant_id, store_id + "", mode,
                        statusDetail, chbCurrStock.isChecked()?1:0, hasMaterial);
            } else {
                call = api.managesku(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), "", cogs,
                        txtCurrStock.getText().toString(), "", "0", variant_id, store_id + "", mode,
                        statusDetail, chbCurrStock.isChecked()?1:0, hasMaterial);
            }
        }
        call.enqueue(new Callback<ManageDetailSKUResponse>() {
            @Override
            public void onResponse(Call<ManageDetailSKUResponse> call, Response<ManageDetailSKUResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (!realm.isInTransaction()) {
                            realm.beginTransaction();
                        }
                        // Parsed again from the fields at response time, so edits made while the
                        // request was in flight are what get stored.
                        String price = Tools.processMoney(txtPriceVariant.getText().toString());
                        String cogs = Tools.processMoney(txtCogs.getText().toString());
                        if (mode == Constant.ADD) {
                            //add new sku - insert
                            ProductModel product = new ProductModel();
                            product.setProduct_id(productid);
                            product.setImage(img_str);
                            product.setBarcode(editBarcode.getText().toString().trim());
                            product.setCategory_id(category_id);
                            product.setProduct_name(editSKUName.getText().toString());
                            product.setProduct_description(editDesc.getText().toString());
                            product.setSku_code(sku_code);
                            product.setVariant_name(editSKUName.getText().toString());
                            product.setVariant_store_id(response.body().getVariant_detail_id());
                            product.setPrice(Integer.parseInt(price));
                            // Unlike manageskudetailstore, this stores the category label text
                            // rather than category_name.
                            product.setCategory_name(catName.getText().toString());
                            product.setStore_id(store_id);
                            product.setVariant_id(variant_id);
                            if (!cogs.isEmpty()) {
                                product.setAvg_cogs(Double.parseDouble(cogs));
                            } else {
                                product.setAvg_cogs(0);
                            }
                            product.setStatus(Constant.ACTIVE);
                            product.setVariant_store_status(Constant.ACTIVE);
                            // This path writes the tracking flag to is_tracking_event, the field
                            // checkVariant reads, rather than istracking.
                            product.setIs_tracking_event(chbCurrStock.isChecked()?1:0);
                            product.setCurrent_stock(Integer.parseInt(txtCurrStock.getText().toString().isEmpty() ? "0" : txtCurrStock.getText().toString()));
                            realm.copyToRealmOrUpdate(product);
                        } else if (mode == Constant.UPDATE) {
                            //update detail sku - update
                            productModel.setProduct_name(editSKUName.getText().toString());
                            productModel.setVariant_name(editSKUName.getText().toString());
                            productModel.setIs_tracking_event(chbCurrStock.isChecked()?1:0);
                            productModel.setCurrent_stock(Integer.parseInt(txtCurrStock.getText().toString().isEmpty() ? "0" : txtCurrStock.getText().toString()));
                            productModel.setPrice(Integer.parseInt(price));
                            if (!cogs.isEmpty()) {
                                productModel.setAvg_cogs(Double.parseDouble(cogs));
                            } else {
                                productModel.setAvg_cogs(0);
                            }
                            productModel.setBarcode(editBarcode.getText().toString().trim());
                            realm.copyToRealmOrUpdate(productModel);
                        } else if (mode == Constant.DELETE) {
                            //delete detail sku - delete
                            ProductGeneralModel productGeneralModel = realm.where(ProductGeneralModel.class)
                                    .equalTo("product_id", product_id).findFirst();
                            productGeneralModel.setStatus(0);
                            for (int x = 0; x < variantModels.size(); x++) {
                                ProductModel item = variantModels.get(x);
                                // Besides status 0, each variant is also given the MD_DELETE store
                                // status.
                                item.setVariant_store_status(Constant.MD_DELETE);
                                item.setStatus(0);
                            }
                            realm.copyToRealmOrUpdate(productGeneralModel);
                            realm.copyToRealmOrUpdate(variantModels);
                        }
                        realm.commitTransaction();

                        Intent returnIntent = new Intent();
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("history list");
                    }
                }
            }

            @Override
            public void onFailure(Call<ManageDetailSKUResponse> call, Throwable t) {
                dismissProgressDialog();
                if (!isFinishing()) {
                    new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, ProductWizardNewActivity.this, new UniversalAlertDialog.onResponse() {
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
    }


    /**
     * Fills the form from the stored header and variant and locks the SKU field. More than one
     * variant gives a read-only summary with save hidden; otherwise the single-variant fields are
     * filled for editing.
     */
    private void checkVariant() {
        txtSKUVariant.setEnabled(false);
        txtSKUVariant.setTextColor(getResources().getColor(R.color.material_grey_400));
        DecimalFormatSymbols sym = DecimalFormatSymbols
                .getInstance(getResources().getConfiguration().locale);
        // Grouping uses the device locale's separator: 15000 becomes "15,000" with an English
        // locale and "15.000" with an Indonesian one.
        final DecimalFormat myFormatter = new DecimalFormat("#,###,###", sym);

        // With several variants the single-variant inputs are hidden and the button shows the
        // count, for example 3 gives "3  Variants" on the view button.
        if (variantModels.size() > 1) {

            btnSave.setVisibility(View.GONE);
            llSingleVariant.setVisibility(View.GONE);
            btnVariant.setText(variantModels.size() + "  " +
                    getString(R.string.content_promo_detail_txtvariant));

            showbtnVariant.setText(variantModels.size() + "  Variants");

            llBarcode.setVisibility(View.GONE);
            showSKU.setText(productModel.getSku_code());
            txtSKUVariant.setText(productModel.getSku_code());
            txtCurrStock.setText("" + productModel.getCurrent_stock());
            txtCogs.setText(myFormatter.format(productModel.getAvg_cogs()));
            showPrice.setText(Tools.formatRp(ProductWizardNewActivity.this, productModel.getPrice()));
            txtPriceVariant.setText(myFormatter.format(productModel.getPrice()));

            // A null description fills only the edit field with "-" and leaves showDescription
            // unchanged; an empty one shows "-" in both.
            if(productGeneralModel.getProduct_description() == null){
                editDesc.setText("-");
            }else{
                editDesc.setText(productGeneralModel.getProduct_description().isEmpty() ? "-":productGeneralModel.getProduct_description());
                showDescription.setText(productGeneralModel.getProduct_description().isEmpty() ? "-":productGeneralModel.getProduct_description());
            }

            // Shows "-" when the barcode is null or empty, and the value itself otherwise.
            if (productModel.getBarcode() != "" && productModel.getBarcode() != null && !productModel.getBarcode().isEmpty()) {
                showBarcode.setText(productModel.getBarcode());
            } else {
                showBarcode.setText("-");
            }

            // Category cannot be changed and the edit button is hidden while the product has
            // several variants.
            catBox.setEnabled(false);
            btEdit.setVisibility(View.GONE);

        } else {
            btnSave.setVisibility(View.VISIBLE);
            llMultiVariant.setVisibility(View.GONE);
            showllMultiVariant.setVisibility(View.GONE);
            llSingleVariant.setVisibility(View.VISIBLE);

            // These fields are filled only when a valid single variant is held; otherwise the
            // inputs keep their current text.
            if (productModel !=null && productModel.isValid()) {

                // Tracking 1 checks the box and shows COGS, and 0 unchecks and hides it. Any other
                // value leaves the checkbox and COGS as they were.
                if (productModel.getIs_tracking_event()== 1) {
                    chbCurrStock.setChecked(true);
                    txtCogs.setVisibility(View.VISIBLE);
                    labelcogs.setVisibility(View.VISIBLE);
                } else if (productModel.getIs_tracking_event() == 0) {
                    chbCurrStock.setChecked(false);
                    txtCogs.setVisibility(View.GONE);
                    labelcogs.setVisibility(View.GONE);
                }
                showSKU.setText(productModel.getSku_code());
                txtSKUVariant.setText(productModel.getSku_code());
                txtCurrStock.setText("" + productModel.getCurrent_stock());
                txtCogs.setText(myFormatter.format(productModel.getAvg_cogs()));
                showPrice.setText(Tools.formatRp(ProductWizardNewActivity.this, productModel.getPrice()));
                txtPriceVariant.setText(myFormatter.format(productModel.getPrice()));
                editBarcode.setText(productModel.getBarcode());

                if (productModel.getBarcode() != "" && productModel.getBarcode() != null && !productModel.getBarcode().isEmpty()) {
                    showBarcode.setText(productModel.getBarcode());
                } else {
                    showBarcode.setText("-");
                }
            }

            // validate compares btnVariant's text with this same string to decide whether stock,
            // COGS and price must be checked, so the two must stay equal.
            btnVariant.setText(getString(R.string.addvariant));

            showbtnVariant.setText(getString(R.string.addvariant));

            // During an event with a locked tenant, the variant buttons and their title are
            // hidden.
            if (session.getKeyEventId() != 0 && session.getKeyTenantManage() == Constant.TENANT_LOCK) {
                btnVariant.setVisibility(View.GONE);
                showbtnVariant.setVisibility(View.GONE);
                titleBtnVar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 0 is the one made in onCreate. grantResults follows the order asked for there
        // (write storage, read storage, camera), and the image button is enabled only when all
        // three are granted.
        if (requestCode == 0) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                imgItem.setEnabled(true);
            }
        }
    }


    /**
     * Offers camera, gallery or cancel, and picks the action by comparing the tapped label with
     * the string resources. The camera result comes back as request 1 and the gallery result as
     * SELECT_FILE; both are later sent through doCrop.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.takephoto),
                getString(R.string.choosefromgallery), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this);
        builder.setTitle(getString(R.string.itempicture));
        builder.setItems(items, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(
                    android.content.DialogInterface dialog,
                    int item) {
                if (items[item].equals(getString(R.string.takephoto))) {
                    try {
                        Intent intent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            try {
                                // Only when a camera app resolves the intent is a new target file
                                // created; otherwise photoFile keeps its previous value.
                                photoFile = createImageFile();
                            } catch (IOException ex) {
                                // Error occurred while creating the File
                                ex.printStackTrace();
                            }
                        }
                        if (photoFile != null) {
                            // From N upward a content uri from FileProvider (authority packageName
                            // + ".provider") is passed; older versions pass a plain file uri.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                                        getPackageName() + ".provider",
                                        photoFile);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            } else {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                            }
                            // Records the newest gallery path before the camera opens, so the
                            // result handler can tell whether the gallery gained an entry during
                            // capture.
                            getLastImageId();
                            // On KitKat a separate capture intent is sent with the file URI as
                            // EXTRA_OUTPUT.
                            final boolean isKitKat = Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;
                            if (isKitKat) {
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                startActivityForResult(takePictureIntent, 1);
                            } else {
                                startActivityForResult(intent, 1);
                            }
                        }
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ProductWizardNewActivity.this, "Whoops - your device doesn't support capturing images!", Toast.LENGTH_SHORT).show();
                    }
                } else if (items[item]
                        .equals(getString(R.string.choosefromgallery))) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent,
                            getString(R.string.selectfile)), SELECT_FILE);

                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        AlertDialog dialog = builder.show();
        // The rounded background is applied after show, since the dialog window exists only then.
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_white));
    }

    /**
     * Opens the cropper on mImageCaptureUri with guidelines, a fixed 1:1 square and output quality
     * 80. Its result returns to onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void doCrop() {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .setOutputCompressQuality(80)
                .start(this);
    }

    /**
     * Creates a unique .jpg in the app's external pictures folder. createTempFile adds a random
     * part between the IMG_ timestamp prefix and the suffix, so two captures in the same second
     * still get different names.
     */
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

        // mCurrentPath is what the camera branch of onActivityResult crops after a successful
        // capture.
        mCurrentPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Reads the newest gallery image by DATE_TAKEN descending. Index 1 is DATA because of the
     * column order in imageColumns. When the gallery is empty, capturePath keeps its previous
     * value.
     */
    private void getLastImageId() {
        final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};
        final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null, null, imageOrderBy);
        if (imageCursor.moveToFirst()) {

            capturePath = imageCursor.getString(1);
        }
        if (imageCursor != null) {
            imageCursor.close();
        }
    }

    /**
     * The ZXing parser returns non-null only for its own request code, so all other results go to
     * the else branch, which acts on RESULT_OK and on any result of the cropper (203) or camera (1).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result goes through the ZXing parser first; a non-null result only sets the barcode,
        // and only when content is present.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            if (scanResult.getContents() != null) {
                editBarcode.setText(scanResult.getContents());
            }
        } else {
            // Also lets through non-OK results for the cropper and the camera, so a crop error or
            // a cancelled capture is still handled.
            if (resultCode == RESULT_OK || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE || requestCode == 1) {
                Bitmap bitmap = null;
                // A cropped image is decoded, written as PNG to a cache file, shrunk by
                // Compressor, re-encoded as PNG and stored in img_str as Base64 for the save
                // chain.
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    final CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (resultCode == RESULT_OK) {
                        Uri resultUri = result.getUri();
                        // The same cache file named "temp" is reused by every crop and overwritten
                        // each time.
                        File f1 = new File(getCacheDir(), "temp");
                        try {
                            f1.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 85, bos);
                            byte[] bitmapdata = bos.toByteArray();

                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(f1);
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

                            Bitmap thumbnail = null;
                            try {
                                thumbnail = new Compressor(this).compressToBitmap(f1);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            thumbnail.compress(Bitmap.CompressFormat.PNG, 90, baos);
                            byte[] b = baos.toByteArray();
                            // NO_WRAP keeps the Base64 text on one line with no line breaks, so it
                            // can go into a request field as one string.
                            img_str = Base64.encodeToString(b, Base64.NO_WRAP);

                            // Both the edit and view image buttons show the new thumbnail.
                            imgItem.setImageBitmap(thumbnail);
                            imgItemView.setImageBitmap(thumbnail);
                        }
                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        final Exception error = result.getError();
                        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                if (requestCode == SELECT_FILE) {
                    // A gallery pick is not stored directly; it goes through the cropper, and the
                    // image is set when the crop result arrives.
                    mImageCaptureUri = data.getData();
                    doCrop();
                } else if (requestCode == CROP_FROM_CAMERA) {

                    Bundle extras = data.getExtras();

                    File f1 = null;
                    if (extras != null) {
                        f1 = new File(getCacheDir(), "temp");
                        try {
                            f1.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        bitmap = extras.getParcelable("data");
                    } else {
                        f1 = new File(getCacheDir(), "temp");
                        try {
                            f1.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Uri imgUri = data.getData();
                        if (imgUri != null) {
                            try {
                                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imgUri);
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
                            fos = new FileOutputStream(f1);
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

                        Bitmap thumbnail = null;
                        try {
                            thumbnail = new Compressor(this).compressToBitmap(f1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        thumbnail.compress(Bitmap.CompressFormat.PNG, 90, baos);
                        byte[] b = baos.toByteArray();
                        img_str = Base64.encodeToString(b, Base64.NO_WRAP);

                        imgItem.setImageBitmap(thumbnail);
                        imgItemView.setImageBitmap(thumbnail);

                    }
                } else if (requestCode == 1) { // request is for capture picture

                    if (resultCode == RESULT_OK) {//taking picture successfully
                        // A successful capture is cropped from our own file at mCurrentPath, not
                        // from any gallery entry.
                        mImageCaptureUri = Uri.fromFile(new File(mCurrentPath));
                        doCrop();

                        final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};
                        final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
                        Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null, null, imageOrderBy);
                        if (imageCursor.moveToFirst()) {

                            String path = imageCursor.getString(1);

                            // The newest gallery entry is deleted only when it differs from both
                            // the path seen before capture and our own file, so the gallery keeps
                            // no extra copy of the shot. Example: capturePath ".../a.jpg", newest
                            // ".../b.jpg", not equal to mCurrentPath, so b is deleted.
                            if (capturePath != null && path != null && !capturePath.equalsIgnoreCase(path)) {
                                if (path != null && !mCurrentPath.equalsIgnoreCase(path)) {

                                    long id = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                    getContentResolver().delete(uri, null, null);

                                }
                            }

                        }
                        imageCursor.close();
                        // Cleared so the next capture starts its comparison from a fresh
                        // getLastImageId reading.
                        capturePath = "";

                    } else if (resultCode == RESULT_CANCELED) {//user cancel
                        // remove the newest gallery image if it is neither the one seen before capture nor our own file
                        final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};
                        final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
                        Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null, null, imageOrderBy);
                        if (imageCursor.moveToFirst()) {

                            String path = imageCursor.getString(1);

                            if (capturePath != null && path != null && !capturePath.equalsIgnoreCase(path)) {
                                if (path != null && !mCurrentPath.equalsIgnoreCase(path)) {

                                    long id = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                    getContentResolver().delete(uri, null, null);

                                }
                            }

                        }
                        imageCursor.close();
                        capturePath = "";
                    }
                } else if (requestCode == 95) {
                    // Request 95 is the in-app scanner started by scanClick.
                    editBarcode.setText(data.getStringExtra("content"));
                } else if (requestCode == 31) {
                    // Category picked through CategoryActivity; a missing id extra falls back to
                    // 0.
                    category_name = data.getStringExtra("nameStorePar");
                    category_id = data.getIntExtra("idStorePar", 0);
                    catName.setText(category_name);

                }
            }
        }
    }

    /**
     * Checks every rule without stopping early, so all field errors appear at once, and returns
     * false if any rule failed. Stock, COGS and price are checked only in single-variant mode,
     * meaning btnVariant shows the "add variant" text.
     */
    public boolean validate() {
        boolean valid = true;
        String name = editSKUName.getText().toString();
        String cat = catName.getText().toString();
        String sku = txtSKUVariant.getText().toString();
        String stock = txtCurrStock.getText().toString();
        String price = txtPriceVariant.getText().toString();
        String cogs = txtCogs.getText().toString();

        // A name must have at least two characters: "A" fails with the length error, "Ab" passes.
        if (name.isEmpty()) {
            editSKUName.setError(getString(R.string.errorproductname));
            valid = false;
        } else if (name.length() < 2) {
            editSKUName.setError(getString(R.string.errorname2));
            valid = false;
        } else {
            editSKUName.setError(null);
        }

        // The category label must hold a real name, not be empty and not show the "select
        // category" placeholder.
        if (cat.isEmpty() || cat.equalsIgnoreCase(getString(R.string.selectcategory))) {
            labelCatName.setError(getString(R.string.errorcategory));
            valid = false;
        } else {
            labelCatName.setError(null);
        }

        if (btnVariant.getText().toString().equalsIgnoreCase(getString(R.string.addvariant))) {
            // Stock and COGS are required only during an event with tracking checked; an empty
            // value or a literal "0" fails, for example "0" for stock.
            if (session.getKeyEventId() != 0 && chbCurrStock.isChecked()) {
                if (stock.isEmpty() || stock.equals("0")) {
                    txtCurrStock.setError(getString(R.string.errorstock));
                    valid = false;
                }else{
                    txtCurrStock.setError(null);
                }

                if (cogs.isEmpty() || cogs.equals("0")) {
                    txtCogs.setError(getString(R.string.errorcogs));
                    valid = false;
                }else{
                    txtCogs.setError(null);
                }
            }

            // Price only has to be non-empty; the save steps later parse it as an integer after
            // Tools.processMoney.
            if (price.isEmpty()) {
                txtPriceVariant.setError(getString(R.string.errorprice));
                valid = false;
            } else {
                txtPriceVariant.setError(null);
            }
        }

        return valid;
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed only while the Realm is open and the results exist;
        // super.onDestroy runs last.
        if (realm != null && !realm.isClosed()) {
            if (variantModels != null) {
                variantModels.removeAllChangeListeners();
            }
        }
        super.onDestroy();
    }
}
