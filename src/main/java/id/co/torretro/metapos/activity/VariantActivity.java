/*
 * Lets the user add or edit one product variant and its per-store SKU record, with an optional
 * picture and barcode. onCreate reads product_id, and when editing also variant_id and
 * variant_store_id, from the intent extras. It fills the form from the local ProductModel row and
 * enables or hides controls by the session's event id, role and tenant lock. Save runs validate,
 * then managevariant; only an "ok" reply chains into manageskudetailstore, which writes the Realm
 * row and finishes with RESULT_OK. Pictures go from camera or gallery through the cropper into
 * onActivityResult, which turns them into a Base64 PNG in img_str, sent with the variant call.
 */
package id.co.torretro.metapos.activity;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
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

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GeneralResponse;
import id.co.torretro.metapos.rest.ManageDetailSKUResponse;
import id.co.torretro.metapos.rest.ManageVariantResponse;
import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class VariantActivity extends BaseActivity{

    @BindView(R.id.editSKU)
    EditText txtSKU;
    @BindView(R.id.editName)
    EditText txtName;
    @BindView(R.id.editCurrStock)
    EditText txtStock;
    @BindView(R.id.editCogs)
    EditText txtCogs;
    @BindView(R.id.editPrice)
    EditText txtPrice;
    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.imgItem)
    ImageButton imgItem;
    /**
     * Retrofit service built once in onCreate; the status, variant and SKU calls all go through
     * it, each passing the session's user code and token first.
     */
    ApiService api;
    @BindView(R.id.editDesc)
    EditText txtDesc;

    /**
     * Source URI handed to doCrop: the gallery pick's data URI, or a file URI built from
     * mCurrentPath after a camera capture.
     */
    private Uri mImageCaptureUri;

    Bundle bundle;

    /**
     * Request code for the gallery picker. The camera uses 1, the scanner 95 and CROP_FROM_CAMERA
     * 3, while the cropper uses its own library request code; onActivityResult dispatches on
     * these.
     */
    protected static final int SELECT_FILE = 2;

    // Desc Product Model
    String img_str = "";
    String productname="";

    // Variant Model
    int variantId = 0;
    /**
     * Both variant ids stay 0 unless the extras carry variant_id. A zero variantStoreId is what
     * makes Save send ADD rather than UPDATE.
     */
    int variantStoreId = 0;
    /**
     * Taken from the product_id extra; it is the product id sent when adding a variant, while
     * updates use the stored row's product id instead.
     */
    int productId = 0;

    String desc = "";
    /**
     * Never changed in this class, so every managesku call sends 0 as its last argument.
     */
    int hasMaterial = 0;
    /**
     * Set by createImageFile to "IMG_" plus a timestamp and used as the temp file's prefix.
     */
    String imageFileName;
    /**
     * Read from a resource boolean so the value follows the device configuration; it only picks
     * which back-arrow drawable the toolbar shows.
     */
    boolean isTablet;

    // Check Box CurrStock
    @BindView(R.id.chbCurrStock)
    CheckBox chbStock;

    @BindView(R.id.editBarcode)
    EditText editBarcode;

    @BindView(R.id.btnScan)
    ImageView btnScan;

    @BindView(R.id.btnDelete)
    Button btnDelete;

    @BindView(R.id.btnDeactivate)
    Button btnDeactivate;

    @BindView(R.id.labelSKU)
    TextView labelSKU;

    @BindView(R.id.labelName)
    TextView labelName;

    @BindView(R.id.labelCogs)
    TextView labelCogs;

    @BindView(R.id.llBarcode)
    LinearLayout llBarcode;

    @BindView(R.id.llCurrStock)
    LinearLayout llStock;

    /**
     * Realm-managed row for the variant being edited, found by variant_store_id in onCreate. It is
     * left null when adding, so the delete, deactivate and UPDATE paths depend on the edit branch
     * having filled it.
     */
    ProductModel productModel;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Path of the newest MediaStore image, recorded by getLastImageId just before the camera
     * starts. After the camera returns it tells an image already present apart from a copy the
     * camera app may have added.
     */
    String capturePath = "";
    File photoFile;
    /**
     * Absolute path of the temp file the camera writes into; the camera result crops this file and
     * compares gallery paths against it.
     */
    String mCurrentPath;
    /**
     * Request code whose result is read either from a "data" bitmap extra or from a data URI, then
     * compressed and encoded like a crop result.
     */
    private static final int CROP_FROM_CAMERA = 3;

    /**
     * Builds the form and picks add or edit mode from the extras. The edit branch loads the
     * ProductModel row, fills every field and sets which buttons show. All listeners are wired
     * here, so the screen works only once this has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_variant);
        ButterKnife.bind(this);

        isTablet = getResources().getBoolean(R.bool.isTablet);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.newitem));
        if (isTablet) {
            toolbar.setNavigationIcon(R.drawable.back_path_accent);
        } else {
            toolbar.setNavigationIcon(R.drawable.back_path_white);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must run before any button can trigger a network call, since all three request methods
        // dereference api.
        api = ApiClient.getClient().create(ApiService.class);


        // Get Extra Bundle
        bundle = getIntent().getExtras();
        // getExtras() gives null when the intent has no extras, so callers must always pass at
        // least product_id; Bundle.getInt returns 0 for a missing key.
        productId = bundle.getInt("product_id");

        // Both money fields get live number formatting. Everywhere their text is sent or parsed,
        // it first passes through Tools.processMoney.
        txtPrice.addTextChangedListener(new Util.NumberTextWatcher(txtPrice,this));
        txtCogs.addTextChangedListener(new Util.NumberTextWatcher(txtCogs,this));

        // With no event id the stock row and the cost field are hidden. validate then skips both:
        // the cost check requires the field to be visible, and the stock check requires a nonzero
        // event id.
        if(session.getKeyEventId()==0){
            llStock.setVisibility(View.GONE);
            txtCogs.setVisibility(View.GONE);
            labelCogs.setVisibility(View.GONE);


        }
        // The checkbox gates editing of the stock count. Its state is also sent as the 1/0
        // tracking flag in both server calls and stored as is_tracking_event.
        chbStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    txtStock.setEnabled(true);
                }else{
                    txtStock.setEnabled(false);
                }
            }
        });
        // Runs on both gaining and losing focus. A "0" or a negative number is cleared so the user
        // types a fresh count and validate can flag an empty one.
        txtStock.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if(txtStock.getText().toString().equals("0")) {
                    txtStock.setText("");
                }else if(!txtStock.getText().toString().isEmpty()){
                    int stock = Integer.valueOf(txtStock.getText().toString());
                    if(stock<0){
                        txtStock.setText("");
                    }
                }
            }
        });
        // Caps the stock entry at four digits.
        txtStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Once the text reaches five characters and is positive, it is replaced by "9999";
                // typing 12345 leaves 9999. BigInteger parses any length of digits without
                // overflow. The setText re-enters this watcher with four characters, so it does
                // not loop.
                if(txtStock.getText().toString().length()>=5){
                    if(new BigInteger(txtStock.getText().toString()).signum()>0){
                        txtStock.setText("9999");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Reads the parent product's name from the local ProductGeneralModel row with the same
        // product_id. findFirst is dereferenced directly, so that row must already exist.
        if(bundle.containsKey("product_id")){
            ProductGeneralModel productGeneralModel = realm.where(ProductGeneralModel.class)
                    .equalTo("product_id", bundle.getInt("product_id"))
                    .findFirst();
            productname = productGeneralModel.getProduct_name();
        }
        // Edit mode. The scanner button is hidden first, and only the unlocked role case below
        // makes it visible again.
        if(bundle.containsKey("variant_id")){
            btnScan.setVisibility(View.GONE);
            // Applies when the user is a supervising tenant during an event, or a merchant owner
            // with a store other than "0" selected. Inside that case, the tenant-lock setting
            // decides whether the variant's identity, picture and prices are frozen or editable.
            if((session.getKeyEventId()!=0 && session.getData("NewUserRole").toString().equals(Constant.ROLE_SPV_TENANT+""))
                    || (session.getData("NewUserRole").equals(Constant.ROLE_OWNER_MERCHANT+"") && !session.getKeyNewStoreId().equals("0"))){
                if (session.getKeyEventId() != 0 && session.getKeyTenantManage() == Constant.TENANT_LOCK){
                    editBarcode.setEnabled(false);
                    txtName.setEnabled(false);
                    imgItem.setEnabled(false);
                    txtCogs.setEnabled(false);
                    txtPrice.setEnabled(false);
                    txtDesc.setEnabled(false);
                    btnScan.setVisibility(View.GONE);
                }else{
                    editBarcode.setEnabled(true);
                    txtName.setEnabled(true);
                    imgItem.setEnabled(true);
                    btnScan.setVisibility(View.VISIBLE);

                }

            }
            variantId = bundle.getInt("variant_id");
            variantStoreId = bundle.getInt("variant_store_id");

            // The edit row is matched on variant_store_id, not variant_id, and every line below
            // reads from it.
            productModel = realm.where(ProductModel.class)
                    .equalTo("variant_store_id", variantStoreId)
                    .findFirst();

            getSupportActionBar().setTitle(productModel.getVariant_name());

            // Maps is_tracking_event to the checkbox. Values other than 0 or 1 leave the checkbox
            // in its layout default.
            if(productModel.getIs_tracking_event()==1){
                chbStock.setChecked(true);
            }else if(productModel.getIs_tracking_event()==0){
                chbStock.setChecked(false);
            }
            // The SKU code is fixed once a variant exists: the field is disabled and greyed, and
            // updates resend the stored code.
            txtSKU.setEnabled(false);
            txtSKU.setTextColor(getResources().getColor(R.color.material_grey_400));

            txtSKU.setText(productModel.getSku_code());
            txtName.setText(productModel.getVariant_name());
            editBarcode.setText(productModel.getBarcode());
            // Concatenating "" turns the numeric stock and price into text. The price then passes
            // through the number watcher's formatting.
            txtStock.setText(productModel.getCurrent_stock()+"");
            txtPrice.setText(productModel.getPrice()+"");
            // The average cost is formatted by Tools without the currency prefix, so the number
            // watcher and processMoney see a plain number.
            txtCogs.setText(Tools.formatWithoutRp(this,productModel.getAvg_cogs()));

            txtDesc.setText(bundle.getString("desc"));

            // img_str starts as the stored image value, so an untouched picture keeps its URL
            // until managevariant clears it on update.
            img_str = productModel.getImage_variant();
            if(productModel.getImage_variant()!=null  && !productModel.getImage_variant().equals("") && productModel.getImage_variant().contains("http") ){
                // Loads in two steps: the placeholder drawable first, then, on success, the real
                // URL with the current drawable as its placeholder. The button never shows an
                // empty frame while the remote image downloads.
                Picasso.with(this).load(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(imgItem, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        Picasso.with(VariantActivity.this).load(img_str).placeholder(imgItem.getDrawable()).into(imgItem);

                    }

                    @Override
                    public void onError() {

                    }
                });

            }

            // Delete and activate/deactivate appear only when the caller reports more than one
            // variant in the size extra. The toggle label follows the row's current store status.
            if(bundle.containsKey("size") && bundle.getInt("size")>1){
                btnDelete.setVisibility(View.VISIBLE);
                if(productModel.getVariant_store_status()== Constant.ACTIVE){
                    btnDeactivate.setText(getString(R.string.deactivate));
                }else if(productModel.getVariant_store_status()== Constant.INACTIVE){
                    btnDeactivate.setText(getString(R.string.activate));
                }

                btnDeactivate.setVisibility(View.VISIBLE);

            }

        }
        // Save only sends when every check in validate passes. A zero variantStoreId means a new
        // variant, so the ADD path runs; any other value runs UPDATE.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    if (variantStoreId == 0) {
                        managevariant(Constant.ADD);

                    } else {
                        managevariant(Constant.UPDATE);

                    }
                }
            }
        });

        imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();

            }
        });


        // Delete skips managevariant and calls the SKU step directly, reusing the stored row's SKU
        // code and both ids.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manageskudetailstore(variantId, Constant.DELETE,variantStoreId,productModel.getSku_code());
            }
        });

        // Asks for confirmation before toggling the variant's store status. The message text
        // follows the current status.
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.dismissKeyboard(VariantActivity.this);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(VariantActivity.this);
                alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialogBuilder.setTitle(getString(R.string.confirmation));
                if(productModel.getVariant_store_status()== Constant.ACTIVE){
                    alertDialogBuilder.
                            setMessage(getString(R.string.nonactivevariant));
                }else{
                    alertDialogBuilder.
                            setMessage(getString(R.string.activevariant));
                }
                alertDialogBuilder.setCancelable(false);
                // The toggle targets INACTIVE when the row is ACTIVE, and ACTIVE for any other
                // stored status.
                alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.cancel();
                        if(productModel.getVariant_store_status()== Constant.ACTIVE){
                            manageStatusProductVariant(Constant.INACTIVE);
                        }else{
                            manageStatusProductVariant(Constant.ACTIVE);

                        }
                    }
                });
                alertDialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.rounded_white));
                // isFinishing guards here and below keep a dialog or toast from being shown on a
                // window that is already closing.
                if(!isFinishing()) {
                    alertDialog.show();
                }
            }
        });
        // Under the tenant lock, Save stays visible but Delete is hidden, even when size made it
        // visible above.
        if (session.getKeyEventId() != 0 && session.getKeyTenantManage() == Constant.TENANT_LOCK){
            btnSave.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a new store status for the loaded variant, passing 0 as the fourth argument. On "ok"
     * it writes the status into the Realm row and closes the screen. "lg" hands off to
     * CoreApplication.closeDay, and any other result shows the server's message. An unsuccessful
     * HTTP reply only dismisses the progress dialog.
     */
    public void manageStatusProductVariant(final int status) {
        // The progress dialog is created on first use and then shared by all three network
        // methods, so its message and cancelable flag are reset on every call.
        if(progressDialog==null){
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if(!isFinishing()) {
            progressDialog.show();
        }

        api.manageStatusProductVariant(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewStoreId(),
                0,
                productModel.getVariant_id(),
                productModel.getVariant_store_id(),
                status)
                .enqueue(new retrofit2.Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        dismissProgressDialog();
                        if(response.isSuccessful()){

                            if(response.body().getResult().equalsIgnoreCase("ok")){
                                // productModel is a managed row, so setting its status must happen
                                // inside a write transaction; copyToRealmOrUpdate then persists it
                                // under the same primary key.
                                realm.beginTransaction();
                                productModel.setVariant_store_status(status);
                                realm.copyToRealmOrUpdate(productModel);
                                realm.commitTransaction();
                                finish();

                            }else if(response.body().getResult().equalsIgnoreCase("lg")){
                                CoreApplication.getInstance().closeDay("product submit");

                            }else{

                                Toast.makeText(getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }



                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        dismissProgressDialog();

                        if(!isFinishing()) {
                            Tools.toast(VariantActivity.this, getString(R.string.internetconnection));

                        }
                        t.printStackTrace();
                    }
                });
    }


    /**
     * First half of Save. It posts the variant's identity and picture, and on "ok" it calls
     * manageskudetailstore with the same mode, leaving the progress dialog open for that second
     * request. Every other outcome dismisses the dialog here.
     */
    public void managevariant(final int mode) {

        // On update, a value still holding the stored URL is blanked, so an unchanged picture is
        // sent as an empty string. A freshly cropped Base64 image never contains "http" here.
        if(mode==Constant.UPDATE && img_str.contains("http")){
            img_str = "";
        }

        if(progressDialog==null){
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
       

        if(!isFinishing()) {
            progressDialog.show();
        }

        Call<ManageVariantResponse> callback = null;
        // ADD sends empty strings for the three alert and tracking fields and takes the product id
        // from the extras. UPDATE sends the stored row's values converted to strings and its own
        // product id.
        if (mode == Constant.ADD) {
            callback = api.managevariant(session.getKeyNewUserCode(),
                    session.getKeyNewUserToken(),
                    session.getKeyNewMerchantId(),
                    "",
                    "",
                    "",
                    variantId,
                    productId,
                    txtSKU.getText().toString(),
                    txtName.getText().toString(),
                    txtDesc.getText().toString(),
                    mode,
                    editBarcode.getText().toString(),
                    chbStock.isChecked() ? 1 : 0,
                    img_str
            );
        } else {
            callback = api.managevariant(session.getKeyNewUserCode(),
                    session.getKeyNewUserToken(),
                    session.getKeyNewMerchantId(),
                    String.valueOf(productModel.getIsalert()),
                    String.valueOf(productModel.getIstracking()),
                    String.valueOf(productModel.getAlert_stock()),
                    variantId,
                    productModel.getProduct_id(),
                    txtSKU.getText().toString(),
                    txtName.getText().toString(),
                    txtDesc.getText().toString(),
                    mode,
                    editBarcode.getText().toString(),
                    chbStock.isChecked() ? 1 : 0,
                    img_str
            );
        }
        callback.enqueue(new retrofit2.Callback<ManageVariantResponse>() {
            @Override
            public void onResponse(Call<ManageVariantResponse> call, Response<ManageVariantResponse> response) {
                if (response.isSuccessful()) {

                    // For ADD, the new variant id and generated SKU code come from this response
                    // and are stored in variantId before the SKU call. For UPDATE, the existing
                    // ids and stored SKU code are reused.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (mode == Constant.ADD) {

                            variantId = response.body().getVariant_id();

                            manageskudetailstore(variantId, mode,0,response.body().getSku_code());

                        } else {

                            manageskudetailstore(variantId, mode,variantStoreId,productModel.getSku_code());

                        }
                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        dismissProgressDialog();
                       CoreApplication.getInstance().closeDay("variant list");

                    } else {
                        dismissProgressDialog();
                        Toast.makeText(VariantActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx reply ends the flow with no message, only dismissing the dialog.
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ManageVariantResponse> call, Throwable t) {
                t.printStackTrace();
                dismissProgressDialog();
                if(!isFinishing()) {
                    Tools.toast(VariantActivity.this, getString(R.string.internetconnection));

                }
            }
        });
    }

    /**
     * Opens ScannerActivity with request code 95. onActivityResult copies its "content" extra into
     * the barcode field.
     */
    @OnClick(R.id.btnScan)
    public void scanClick() {
        Intent i = new Intent(VariantActivity.this, ScannerActivity.class)
                .putExtra("mode_scan", Constant.ADD_PRODUCT);

        startActivityForResult(
                i,
                95
        );

    }

    /**
     * Posts the per-store SKU details: cost, stock, description, price, store and tracking flag.
     * It runs as the second step of Save and alone for Delete. On "ok" it mirrors the change into
     * Realm and finishes with RESULT_OK.
     */
    public void manageskudetailstore(final int variantid, final int mode, final int variantStoreId,final String skudetail_code) {
        if(progressDialog==null){
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

        }

        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        // managevariant leaves the dialog showing before calling here, so the isShowing check
        // avoids showing it a second time.
        if(!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();

        }
        // Price and cost are stripped of formatting before sending. An empty cost field, as when
        // it is hidden, stays an empty string.
        String price = Tools.processMoney(txtPrice.getText().toString());
        String cogs = Tools.processMoney(txtCogs.getText().toString());

        Call<ManageDetailSKUResponse> callback = null;
        // ADD sends variant store id 0 so the server creates the record. UPDATE sends the existing
        // id. Any other mode, in practice DELETE, sends the existing id with the price forced to
        // "0".
        if (mode == Constant.ADD) {
            callback = api.managesku(
                    session.getKeyNewUserCode(),
                    session.getKeyNewUserToken(),
                    session.getKeyNewMerchantId(),
                    "",
                    cogs,
                    /*currstock*/txtStock.getText().toString(),
                    txtDesc.getText().toString(),
                    price,
                    /*varianid*/variantid,
                    session.getKeyNewStoreId(),
                    mode,
                    0,
                    chbStock.isChecked() ? 1 : 0,
                    hasMaterial
            );
        }else if(mode==Constant.UPDATE) {
            callback = api.managesku(
                    session.getKeyNewUserCode(),
                    session.getKeyNewUserToken(),
                    session.getKeyNewMerchantId(),
                    "",
                    cogs,
                    /*currstock*/txtStock.getText().toString(),
                    txtDesc.getText().toString(),
                    price,
                    /*varianid*/variantid,
                    session.getKeyNewStoreId(),
                    mode,
                    variantStoreId,
                    chbStock.isChecked() ? 1 : 0,
                    hasMaterial
            );
        }else{
            callback = api.managesku(
                    session.getKeyNewUserCode(),
                    session.getKeyNewUserToken(),
                    session.getKeyNewMerchantId(),
                    "",
                    cogs,
                    /*currstock*/txtStock.getText().toString(),
                    txtDesc.getText().toString(),
                    "0",
                    /*varianid*/variantid,
                    session.getKeyNewStoreId(),
                    mode,
                    variantStoreId,
                    chbStock.isChecked() ? 1 : 0,
                    hasMaterial
            );
        }
        callback.enqueue(new retrofit2.Callback<ManageDetailSKUResponse>() {
            @Override
            public void onResponse(Call<ManageDetailSKUResponse> call, Response<ManageDetailSKUResponse> response) {
                        dismissProgressDialog();

                if(response.isSuccessful()){
                    dismissProgressDialog();

                    // A transaction is opened only if none is already active. Both branches below
                    // end with commitTransaction, so the Realm writes happen as one unit.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if(!realm.isInTransaction()){
                            realm.beginTransaction();
                        }
                        // For add or update, the edit-mode flag comes from the extras rather than
                        // the mode. If variant_id was passed, the existing row is updated;
                        // otherwise a new row is built using the variant store id from this
                        // response.
                        if (mode != Constant.DELETE) {
                            final String price = Tools.processMoney(txtPrice.getText().toString());
                            final String cogs = Tools.processMoney(txtCogs.getText().toString());
                            if (bundle.containsKey("variant_id")) {
                                    ProductModel productUpdate = realm.where(ProductModel.class)
                                            .equalTo("variant_id", variantid)
                                            .findFirst();
                                    productUpdate.setSku_code(skudetail_code);
                                    productUpdate.setVariant_name(txtName.getText().toString());
                                    productUpdate.setDescription(txtDesc.getText().toString());
                                    productUpdate.setVariant_description(txtDesc.getText().toString());
                                    productUpdate.setIs_tracking_event(chbStock.isChecked() ? 1 : 0);
                                    // An empty stock field is stored as 0. For example, "" becomes
                                    // "0", which parses to 0.
                                    productUpdate.setCurrent_stock(Integer.parseInt(!txtStock.getText().toString().isEmpty() ? txtStock.getText().toString() : "0"));
                                    // Integer.parseInt needs processMoney to return a plain digit
                                    // string; validate has already ensured the price field is not
                                    // empty.
                                    productUpdate.setPrice(Integer.parseInt(price));
                                    // An empty cost string, which happens whenever the cost field
                                    // is hidden, is stored as 0.0 instead of being parsed.
                                    if(!cogs.isEmpty()){
                                        productUpdate.setAvg_cogs(Double.parseDouble(cogs));

                                    }else {
                                        productUpdate.setAvg_cogs(0.0);

                                    }
                                    productUpdate.setBarcode(editBarcode.getText().toString().trim());
                                    realm.copyToRealmOrUpdate(productUpdate);

                            } else {
                                // This local row shadows the field, so the field stays null while
                                // a new variant is being added.
                                ProductModel productModel = new ProductModel();
                                productModel.setVariant_store_id(response.body().getVariant_detail_id());
                                productModel.setProduct_id(bundle.getInt("product_id"));
                                productModel.setProduct_name(bundle.getString("product_name"));
                                productModel.setCategory_id(bundle.getInt("category_id"));
                                productModel.setVariant_id(variantid);
                                productModel.setSku_code(skudetail_code);
                                productModel.setDescription(txtDesc.getText().toString());
                                productModel.setVariant_description(txtDesc.getText().toString());
                                productModel.setVariant_name(txtName.getText().toString());
                                productModel.setBarcode(editBarcode.getText().toString());
                                if(!cogs.isEmpty()){
                                    productModel.setAvg_cogs(Double.parseDouble(cogs));

                                }else {
                                    productModel.setAvg_cogs(0.0);

                                }
                                productModel.setPrice(Integer.parseInt(price));
                                productModel.setStore_id(Integer.valueOf(session.getKeyNewStoreId()));
                                productModel.setIs_tracking_event(chbStock.isChecked() ? 1 : 0);
                                productModel.setCurrent_stock(Integer.parseInt(!txtStock.getText().toString().isEmpty() ? txtStock.getText().toString() : "0"));


                                // The category name is copied from the local NewCategoryModel
                                // whose id matches the category_id extra, so that row must exist.
                                NewCategoryModel model = realm.where(NewCategoryModel.class)
                                        .equalTo("category_id", bundle.getInt("category_id"))
                                        .findFirst();
                                productModel.setCategory_name(model.getCategory_name());
                                // New rows start ACTIVE in both the product status and the store
                                // status.
                                if(mode==Constant.ADD){
                                    productModel.setStatus(Constant.ACTIVE);
                                    productModel.setVariant_store_status(Constant.ACTIVE);
                                }
                                realm.copyToRealmOrUpdate(productModel);
                            }
                            realm.commitTransaction();
                        } else {
                            // Delete keeps the local row and marks both statuses MD_DELETE. The
                            // writes fall inside the transaction opened above, so other lists can
                            // filter on the status.
                            productModel.setStatus(Constant.MD_DELETE);
                            productModel.setVariant_store_status(Constant.MD_DELETE);

                            realm.commitTransaction();
                        }
                        // RESULT_OK tells the calling screen that a variant was saved or deleted.
                        setResult(RESULT_OK);

                        finish();
                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        CoreApplication.getInstance().closeDay("history list");

                    } else {

                        Toast.makeText(VariantActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ManageDetailSKUResponse> call, Throwable t) {
                dismissProgressDialog();
                if(!isFinishing()) {
                    Tools.toast(VariantActivity.this, getString(R.string.internetconnection));
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Offers camera, gallery or cancel. The tapped item is matched by comparing its text with the
     * same string resources.
     */
    private void selectImage() {

        final CharSequence[] items = { getString(R.string.takephoto),getString(R.string.choosefromgallery),
                getString(R.string.cancel) };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.itempicture));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.takephoto))) {
                    try {
                        // The camera path creates the output file first and launches only if a
                        // camera activity resolves and the file exists. A missing camera activity
                        // is caught and reported with a toast.
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Ensure that there's a camera activity to handle the intent
                        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                            // Create the File where the photo should go
                            try {
                                photoFile = createImageFile();
                            } catch (IOException ex) {
                                // Error occurred while creating the File
                                ex.printStackTrace();
                            }
                        }
                        // Continue only if there is a photo file
                        if (photoFile != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        FileProvider.getUriForFile(getApplicationContext(),
                                                getPackageName() + ".provider",
                                                photoFile));
                            } else {
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(photoFile));
                            }
                            // Records the newest gallery image before capture, so the result
                            // handler can spot and remove a duplicate the camera app may add.
                            getLastImageId();
                            // On Android 4.4 a fresh intent with a plain file URI is launched
                            // instead of the prepared one; both use request code 1.
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {// android 4.4
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                startActivityForResult(intent, 1);
                            } else {// default
                                startActivityForResult(takePictureIntent, 1);
                            }

                        }

                    } catch (ActivityNotFoundException anfe) {
                        //display an error message
                        String errorMessage = "Whoops - your device doesn't support capturing images!";
                        Toast toast = Toast.makeText(VariantActivity.this, errorMessage, Toast.LENGTH_SHORT);
                        toast.show();
                    }

                } else if (items[item].equals(getString(R.string.choosefromgallery))) {

                    // Gallery pick through a chooser. The returned URI goes to doCrop from
                    // onActivityResult.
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
        // builder.show() creates and shows the dialog in one call, so the rounded background is
        // applied to a dialog already on screen.
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.rounded_white));
    }

    /**
     * Starts the cropper on mImageCaptureUri with a fixed 1:1 aspect ratio, guidelines and output
     * quality 80. Its result arrives under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void doCrop() {

        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .setOutputCompressQuality(80)
                .start(this);
    }

    /**
     * Creates a unique .jpg in the app's external Pictures directory; createTempFile adds random
     * digits between the prefix and the suffix. The absolute path is kept in mCurrentPath because
     * the camera result needs it to crop and to compare paths.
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

        mCurrentPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Queries MediaStore images newest first by DATE_TAKEN. Column 1 is DATA, the file path. With
     * no rows, capturePath keeps its previous value.
     */
    private void getLastImageId() {
        final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.MIME_TYPE};
        Cursor imageCursor = this.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (imageCursor.moveToFirst()) {
            capturePath = imageCursor.getString(1);
        }
        if (imageCursor != null){
            imageCursor.close();
        }
    }
    /**
     * Dispatches every result: barcode scans, the crop result, gallery picks, the CROP_FROM_CAMERA
     * request and the camera capture. The image paths all end by setting img_str and the preview
     * button, or by opening the cropper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // IntentIntegrator.parseActivityResult returns a result only for its own request code.
        // Every other request falls to the else branch; ScannerActivity (95) hands back "content".
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (requestCode == 95 && resultCode == RESULT_OK) editBarcode.setText(data.getStringExtra("content"));
        if (result != null) {
            if (result.getContents() != null) {

                editBarcode.setText(result.getContents());

            }
        } else {
        // Non-OK results stop here, except for the camera request, which handles a cancel itself,
        // so the other branches below read data and the stored paths as if the screen finished.
        if (resultCode != RESULT_OK && requestCode != 1){
            return;
        }
            Bitmap bitmap = null;

            // A crop result is decoded from its URI and written as PNG to a reused cache file
            // named "temp". Compressor then shrinks that file, and the result is re-encoded as
            // PNG.
            if(requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
                CropImage.ActivityResult resultCrop = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = resultCrop.getUri();

                    File file = new File(getCacheDir(), "temp");

                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Bitmap bitmapCrop = null;
                    try {
                        bitmapCrop = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String encoded = null;

                    if(bitmapCrop!=null) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality arguments here and below have no effect
                        // on the output.
                        bitmapCrop.compress(Bitmap.CompressFormat.PNG, 85, bos);
                        byte[] bitmapdata = bos.toByteArray();


                        FileOutputStream os = null;
                        try {
                            os = new FileOutputStream(file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        try {
                            os.write(bitmapdata);
                            os.flush();
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            bitmap = new Compressor(this).compressToBitmap(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
                        byte[] array = baos.toByteArray();
                        // NO_WRAP leaves no line breaks in the Base64 text, so img_str can be sent
                        // as one form value.
                        encoded = Base64.encodeToString(array, Base64.NO_WRAP);
                        img_str = encoded;

                        imgItem.setImageBitmap(bitmap);

                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = resultCrop.getError();
                }
            }
            // This is a new if chain, separate from the crop check above. A gallery pick stores
            // the URI and opens the cropper, which comes back through the crop branch.
            if (requestCode == SELECT_FILE) {
                mImageCaptureUri = data.getData();

                doCrop();
            }else if (requestCode == CROP_FROM_CAMERA) {

                // The picture comes either as a "data" bitmap extra or, when there are no extras,
                // as a content URI. Both are written to the same cache file and encoded the same
                // way as a cropped image.
                Bundle extras = data.getExtras();

                Bitmap bitmapCrop = null;
                File file = null;
                if (extras != null) {
                    file = new File(getCacheDir(), "temp");

                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    bitmapCrop = extras.getParcelable("data");

                } else {

                    file = new File(getCacheDir(), "temp");

                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Uri resultUri = data.getData();

                    if(resultUri!=null){
                        try {
                            bitmapCrop = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                String encoded = null;

                if(bitmapCrop!=null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmapCrop.compress(Bitmap.CompressFormat.PNG, 85, bos);
                    byte[] bitmapdata = bos.toByteArray();


                    FileOutputStream os = null;
                    try {
                        os = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        os.write(bitmapdata);
                        os.flush();
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        bitmap = new Compressor(this).compressToBitmap(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
                    byte[] array = baos.toByteArray();
                    encoded = Base64.encodeToString(array, Base64.NO_WRAP);
                    img_str = encoded;

                    imgItem.setImageBitmap(bitmap);

                }

            } else if (requestCode == 1) {
                // On success the captured file goes to the cropper. The newest gallery entry is
                // then checked: if its path differs from both capturePath and mCurrentPath, it is
                // taken to be an extra copy from the camera app and deleted. For example, with
                // capturePath /a.jpg, newest /b.jpg and our own file elsewhere, /b.jpg is removed.
                if (resultCode == RESULT_OK) {

                    mImageCaptureUri = Uri.fromFile(new File(mCurrentPath));
                    doCrop();

                    final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN,
                            MediaStore.Images.Media.MIME_TYPE};
                    Cursor imageCursor = this.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                            null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
                    if (imageCursor.moveToFirst()) {
                        String picturePath = imageCursor.getString(1);
                        if (capturePath != null && picturePath != null) {
                            if (!capturePath.equalsIgnoreCase(picturePath)) {
                                if (picturePath != null && !mCurrentPath.equalsIgnoreCase(picturePath)) {
                                    long id = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));

                                    Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                    this.getContentResolver().delete(deleteUri, null, null);
                                }
                            }
                        }
                    }
                    imageCursor.close();
                    // Cleared so the next capture compares against a fresh path.
                    capturePath = "";

                } else if (resultCode == RESULT_CANCELED) {
                    final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN,
                            MediaStore.Images.Media.MIME_TYPE};
                    Cursor imageCursor = this.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
                            null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
                    if (imageCursor.moveToFirst()) {
                        String picturePath = imageCursor.getString(1);
                        if (capturePath != null && picturePath != null) {
                            if (!capturePath.equalsIgnoreCase(picturePath)) {
                                if (picturePath != null && !mCurrentPath.equalsIgnoreCase(picturePath)) {
                                    long id = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));

                                    Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                    this.getContentResolver().delete(deleteUri, null, null);
                                }
                            }
                        }
                    }
                    imageCursor.close();
                    capturePath = "";
                }
            }else if(requestCode==95){
                editBarcode.setText(data.getStringExtra("content"));

            }
        }



    }

    /**
     * Checks every rule, even after one fails, so all errors are shown at once. A field that
     * passes has its error cleared. The name and price must not be empty. The stock count must be
     * neither empty nor "0" during an event when tracking is checked. The cost is required only
     * while its field is visible.
     */
    public boolean validate() {
        boolean valid = true;

        String sku = txtSKU.getText().toString();
        String name = txtName.getText().toString();
        String currStock = txtStock.getText().toString();
        String price = txtPrice.getText().toString();
        String cogs = txtCogs.getText().toString();

        if (name.isEmpty()) {
            txtName.setError(getString(R.string.errorvariantname));
            valid = false;
        } else {
            txtName.setError(null);
        }

        // The stock rule applies only with a nonzero event id and the checkbox checked, so an
        // empty count in any other state is sent as is and stored as 0.
        if(session.getKeyEventId()!=0 && chbStock.isChecked()){
            if (currStock.isEmpty() || currStock.equals("0")){
                txtStock.setError(getString(R.string.errorstock));
                valid = false;
            }else{
                txtStock.setError(null);
            }
        }

        if (txtCogs.getVisibility() == View.VISIBLE && cogs.isEmpty()) {
            txtCogs.setError(getString(R.string.errorcogs));
            valid = false;
        } else {
            txtCogs.setError(null);
        }

        if (price.isEmpty()) {
            txtPrice.setError(getString(R.string.errorprice));
            valid = false;
        } else {
            txtPrice.setError(null);
        }

        return valid;
    }

}
