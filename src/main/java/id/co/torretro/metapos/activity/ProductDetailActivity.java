/*
 * Shows a single product for viewing, editing, activating, deactivating or deleting, or a blank
 * form for adding one. onCreate takes product_id from the intent extras and loads the product's
 * ProductGeneralModel row and its ProductModel variant rows for the current store from Realm. It
 * fills a read-only view panel and an edit panel from them. Saving runs three server calls in
 * sequence: manageproduct, then managevariant, then manageskudetailstore, each started from the
 * previous one's success callback and each writing its result into Realm. A picked or captured
 * image goes through the crop screen and compression into a Base64 string in img_str, which
 * travels with those calls. The fields product_id, category_id, img_str, productModel and
 * variantModels carry state between the UI callbacks and the network callbacks.
 */
package id.co.torretro.metapos.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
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
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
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
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.BottomSheetCategoryFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GeneralResponse;
import id.co.torretro.metapos.rest.GetProductResponse;
import id.co.torretro.metapos.rest.ManageDetailSKUResponse;
import id.co.torretro.metapos.rest.ManageProductResponse;
import id.co.torretro.metapos.rest.ManageVariantResponse;
import id.zelory.compressor.Compressor;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds on BaseActivity, which supplies the session, realm, progressDialog and
 * dismissProgressDialog members used throughout without being declared here.
 */
public class ProductDetailActivity extends BaseActivity {
    /**
     * Request code for the gallery chooser started in selectImage. onActivityResult reads the
     * picked URI under this code and hands it to doCrop.
     */
    protected static final int SELECT_FILE = 2;
    private static final int CROP_FROM_CAMERA = 3;
    private static final int SELECT_CATEGORY = 4;
    //widget
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.labelCatName)
    TextView labelCatName;
    @BindView(R.id.catName)
    TextView catName;
    @BindView(R.id.showbtnMaterial)
    Button showbtnMaterial;
    @BindView(R.id.chbCurrStock)
    CheckBox chbCurrStock;
    @BindView(R.id.editCurrStock)
    EditText txtCurrStock;
    @BindView(R.id.editCogs)
    EditText txtCogs;
    @BindView(R.id.showlabelPrice)
    TextView showLabelPrice;
    @BindView(R.id.showSKUName)
    TextView showSKUName;
    @BindView(R.id.showSKU)
    TextView showSKU;
    @BindView(R.id.showCategory)
    TextView showCategory;
    @BindView(R.id.showDescription)
    TextView showDescription;
    @BindView(R.id.showPrice)
    TextView showPrice;
    /**
     * Active or inactive switch. It only appears to do anything for an existing product; onCreate
     * attaches a different toggle listener depending on the stored status.
     */
    @BindView(R.id.swDeactivate)
    LabeledSwitch swDeactivate;
    /**
     * Label next to the switch. It names the action the switch would take next: deactivate while
     * the product is active, activate while it is not.
     */
    @BindView(R.id.nonAktif)
    TextView tvStatus;
    @BindView(R.id.showllSingleVariant)
    LinearLayout showllSingleVariant;
    @BindView(R.id.showllMultiVariant)
    LinearLayout showllMultiVariant;
    @BindView(R.id.showBarcode)
    TextView showBarcode;
    @BindView(R.id.btnVariant)
    Button btnVariant;
    @BindView(R.id.showbtnVariant)
    Button showbtnVariant;
    @BindView(R.id.btEdit)
    LinearLayout btEdit;
    @BindView(R.id.btnHapus)
    LinearLayout btnHapus;
    @BindView(R.id.llBarcode)
    LinearLayout llBarcode;
    /**
     * Read-only panel. It alternates with editBox, and exactly one of the two is set visible at
     * each point where the panels are switched.
     */
    @BindView(R.id.viewBox)
    LinearLayout viewBox;
    @BindView(R.id.editBox)
    LinearLayout editBox;
    @BindView(R.id.editSKUName)
    EditText editSKUName;
    @BindView(R.id.editDescription)
    EditText editDesc;
    @BindView(R.id.imgItem)
    ImageButton imgItem;
    @BindView(R.id.imgItemView)
    ImageButton imgItemView;
    @BindView(R.id.titleBtnVar)
    TextView titleBtnVar;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.catBox)
    LinearLayout catBox;
    @BindView(R.id.varSKU)
    LinearLayout varSKU;
    @BindView(R.id.editSKU)
    EditText txtSKUVariant;
    @BindView(R.id.editPrice)
    EditText txtPriceVariant;
    @BindView(R.id.labelCogs)
    TextView labelcogs;
    @BindView(R.id.editBarcode)
    EditText editBarcode;
    /**
     * Variant sections of the edit panel. checkVariant shows the single-variant one when there is
     * at most one variant row and hides it when there are several.
     */
    @BindView(R.id.llMultiVariant)
    LinearLayout llMultiVariant;
    @BindView(R.id.llSingleVariant)
    LinearLayout llSingleVariant;
    @BindView(R.id.btnScan)
    ImageView btnScan;
    @BindView(R.id.llCurrStock)
    LinearLayout llCurrStock;
    /**
     * Path of the newest MediaStore image, recorded just before the camera is launched. After
     * capture it is compared with the newest image again to decide whether a gallery copy should
     * be removed, then reset to "".
     */
    String capturePath = "";
    Unbinder unbinder;
    Bundle bundle;
    /**
     * Managed Realm row holding product-level fields such as name, description, category and
     * image. It stays null while adding; the UPDATE and DELETE paths re-query it if it has become
     * invalid.
     */
    ProductGeneralModel productGeneralModel;
    /**
     * First variant row for this product whose status is not 0. Its ids, stock, price and barcode
     * feed the single-variant fields and the update and delete calls.
     */
    ProductModel productModel;
    /**
     * A value of 0 means a new product is being added. It is replaced by the "product_id" extra,
     * and btnSave sends ADD or UPDATE depending on it.
     */
    int product_id = 0;
    /**
     * Category sent with the product. It comes from the stored product and is overwritten by
     * either category picker, through the request-31 result or setDataCategory.
     */
    int category_id = 0;
    int mode = 0;
    ApiService api;
    boolean isSupervisorSelf = false;
    //picasso
    String img_str = "";
    /**
     * Read from a resource boolean. It chooses the toolbar icon and whether the category picker
     * opens as an activity or as a bottom sheet.
     */
    boolean tabletSize = false;
    String category_name = "";
    /**
     * Source image for doCrop. It is either the gallery URI or a file URI built from mCurrentPath
     * after a camera capture.
     */
    private Uri mImageCaptureUri;
    String imageFileName;
    File photoFile;
    int hasMaterial = 0;
    /**
     * Absolute path of the temporary JPEG the camera writes into. createImageFile sets it; request
     * code 1 in onActivityResult reads it.
     */
    String mCurrentPath;

    /**
     * Sets up every view, listener and piece of loaded state in one pass. Views are bound first,
     * and the product is loaded only after the listeners that its data triggers have been
     * attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Binding must come before any @BindView field is touched. Every line below dereferences
        // those fields, so moving this down would give null pointers. The returned Unbinder is not
        // kept.
        ButterKnife.bind(this);
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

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

        //jika adding
        if (product_id == 0) {
            viewBox.setVisibility(View.GONE);
            editBox.setVisibility(View.VISIBLE);
        }

        // Hides the soft keyboard on any touch of the outer container. Returning false leaves the
        // touch unconsumed, so child views still receive it. The catch also covers the case where
        // no view holds focus.
        findViewById(R.id.mainCOntainer).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                try {
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        // Same keyboard dismissal for the inner content container, because touches there may not
        // reach the outer container's listener.
        findViewById(R.id.contentContainer).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                try {
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        api = ApiClient.getClient().create(ApiService.class);
        // May be null when the activity is started without extras. In that case the add-product
        // branch below runs.
        bundle = getIntent().getExtras();

        if (session.getKeyNewUserRole().equals("2") && !session.getKeyNewStoreId().equals("0")) {
            isSupervisorSelf = true;
        }

        // ----- Numberic Watcher
        txtPriceVariant.addTextChangedListener(new Util.NumberTextWatcher(txtPriceVariant, this));
        txtCogs.addTextChangedListener(new Util.NumberTextWatcher(txtCogs, this));

        //jika bukan event semua ter hide
        if (session.getKeyEventId() == 0) {
            llCurrStock.setVisibility(View.GONE);
            txtCogs.setVisibility(View.GONE);
            labelcogs.setVisibility(View.GONE);
        }

        // Checking the box enables the stock field and shows cogs; unchecking disables stock and
        // hides cogs. checkVariant sets this box from is_tracking_event, so that call also drives
        // this listener.
        chbCurrStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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

        // Caps stock entry. When the text reaches five characters and parses positive, for example
        // "12345", it is replaced with "9999". That setText fires this watcher again, but the new
        // text is only four characters long, so it stops there.
        txtCurrStock.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (txtCurrStock.getText().toString().length() >= 5) {
                    if (Integer.valueOf(txtCurrStock.getText().toString()) > 0) {
                        txtCurrStock.setText("9999");
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // An existing product is being opened. It loads the rows, sets up the switch and field
        // locks, and fills both panels.
        if (bundle != null && bundle.containsKey("product_id")) {
            btnHapus.setVisibility(View.VISIBLE);
            product_id = bundle.getInt("product_id");
            // Live results of this product's rows for the session store whose status is not 0.
            // checkVariant counts them, and the delete and status paths update every row in them.
            variantModels = realm.where(ProductModel.class).equalTo("product_id", product_id)
                    .notEqualTo("status", 0)
                    .equalTo("store_id", Integer.valueOf(session.getKeyNewStoreId()))
                    .findAll();

            // Unlike variantModels, this lookup has no store filter. It takes the first
            // non-zero-status row for the product id from any store.
            productModel = realm.where(ProductModel.class).equalTo("product_id", product_id).notEqualTo("status", 0).findFirst();
            if (productModel != null) {
                // Each status gets its own toggle listener. For an active product only a switch to
                // off is acted on; for an inactive one only a switch to on. Either way a yes/no
                // dialog confirms before the server is called.
                if (productModel.getStatus() == Constant.ACTIVE) {
                    swDeactivate.setOn(true);
                    tvStatus.setText(getResources().getString(R.string.deactivate));
                    swDeactivate.setColorOff(getResources().getColor(R.color.white));
                    swDeactivate.setColorOn(getResources().getColor(R.color.colorPrimary));
                    swDeactivate.setOnToggledListener(new OnToggledListener() {
                        @Override
                        public void onSwitched(LabeledSwitch labeledSwitch, boolean isOn) {
                            // Turning the switch off colours it as off at once. Yes sends
                            // INACTIVE, which finishes the activity on success. No puts the switch
                            // and its label back to the active state.
                            if (!isOn) {
                                swDeactivate.setColorOff(getResources().getColor(R.color.swoff));
                                swDeactivate.setColorOn(getResources().getColor(R.color.white));
                                new UniversalAlertDialog(getString(R.string.nonactiveproduct), R.drawable.ic_alert_new, Constant.YESNO_TYPE, ProductDetailActivity.this, new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onYesClick(Dialog dialog) {
                                        dialog.dismiss();
                                        manageStatusProductVariant(Constant.INACTIVE);
                                        swDeactivate.setOn(false);
                                        tvStatus.setText(getResources().getString(R.string.activate));
                                        swDeactivate.setColorOff(getResources().getColor(R.color.swoff));
                                        swDeactivate.setColorOn(getResources().getColor(R.color.white));
                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {
                                        dialog.dismiss();
                                        tvStatus.setText(getResources().getString(R.string.deactivate));
                                        swDeactivate.setOn(true);
                                        swDeactivate.setColorOff(getResources().getColor(R.color.white));
                                        swDeactivate.setColorOn(getResources().getColor(R.color.colorPrimary));
                                    }

                                    @Override
                                    public void onTimeUp() {

                                    }
                                }).showDialog();

                            }
                        }
                    });
                } else {
                    tvStatus.setText(getResources().getString(R.string.activate));
                    swDeactivate.setOn(false);
                    swDeactivate.setColorOff(getResources().getColor(R.color.swoff));
                    swDeactivate.setColorOn(getResources().getColor(R.color.white));
                    swDeactivate.setOnToggledListener(new OnToggledListener() {
                        @Override
                        public void onSwitched(LabeledSwitch labeledSwitch, boolean isOn) {
                            // This reads the switch's own state rather than the isOn argument.
                            // Only a move to on opens the confirmation.
                            if (swDeactivate.isOn()) {
                                swDeactivate.setColorOff(getResources().getColor(R.color.white));
                                swDeactivate.setColorOn(getResources().getColor(R.color.colorPrimary));
                                new UniversalAlertDialog(getString(R.string.activeproduct), R.drawable.ic_alert_new, Constant.YESNO_TYPE, ProductDetailActivity.this, new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onYesClick(Dialog dialog) {
                                        dialog.dismiss();
                                        // Yes sends ACTIVE. No returns the switch to off with the
                                        // off colours.
                                        manageStatusProductVariant(Constant.ACTIVE);
                                        swDeactivate.setColorOff(getResources().getColor(R.color.white));
                                        swDeactivate.setColorOn(getResources().getColor(R.color.colorPrimary));
                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {
                                        dialog.dismiss();
                                        swDeactivate.setOn(false);
                                        swDeactivate.setColorOff(getResources().getColor(R.color.swoff));
                                        swDeactivate.setColorOn(getResources().getColor(R.color.white));
                                    }

                                    @Override
                                    public void onTimeUp() {

                                    }
                                }).showDialog();
                            }
                        }
                    });
                }
            }

            // && binds tighter than ||, so this reads as (event id not 0 and role equals
            // ROLE_SPV_TENANT) or (role equals "2" and store id not "0"). Only those sessions
            // reach the tenant-lock check. All others get the image view and cogs disabled.
            if (session.getKeyEventId() != 0 && session.getData("NewUserRole").toString().equals(Constant.ROLE_SPV_TENANT + "")
                    || session.getData("NewUserRole").equals("2") && !session.getKeyNewStoreId().equals("0")) {

                // Inside an event with TENANT_LOCK, name, cogs, price, description, barcode and
                // category are disabled and the scan button is hidden. Otherwise those fields,
                // except price and cogs, are explicitly enabled.
                if (session.getKeyEventId() != 0 && session.getKeyTenantManage() == Constant.TENANT_LOCK) {
                    editSKUName.setEnabled(false);
                    txtCogs.setEnabled(false);
                    txtPriceVariant.setEnabled(false);
                    editDesc.setEnabled(false);
                    editBarcode.setEnabled(false);
                    catBox.setEnabled(false);
                    btnScan.setVisibility(View.GONE);
                } else {
                    editBarcode.setEnabled(true);
                    editSKUName.setEnabled(true);
                    catBox.setEnabled(true);
                    editDesc.setEnabled(true);
                    imgItem.setEnabled(true);
                    imgItemView.setEnabled(false);
                    btnScan.setVisibility(View.VISIBLE);
                }
            } else {
                imgItemView.setEnabled(false);
                txtCogs.setEnabled(false);
            }

            // isLoaded is checked along with null before any getter is used. When no general row
            // exists, the panels keep their earlier state and checkVariant is never called.
            productGeneralModel = realm.where(ProductGeneralModel.class).equalTo("product_id", product_id).findFirst();
            if (productGeneralModel != null && productGeneralModel.isLoaded()) {
                category_id = productGeneralModel.getCategory_id();
                editBox.setVisibility(View.GONE);
                viewBox.setVisibility(View.VISIBLE);
                // A null description puts "-" only into the edit field. showDescription then keeps
                // whatever text the layout gives it. An empty description shows "-" in both
                // fields.
                if (productGeneralModel.getProduct_description() == null) {
                    editDesc.setText("-");
                } else {
                    editDesc.setText(productGeneralModel.getProduct_description().isEmpty() ? "-" : productGeneralModel.getProduct_description());
                    showDescription.setText(!productGeneralModel.getProduct_description().isEmpty() ? productGeneralModel.getProduct_description() : "-");
                }
                //editbox
                editSKUName.setText(productGeneralModel.getProduct_name());
                showSKUName.setText(productGeneralModel.getProduct_name());

                // Category name is read from NewCategoryModel by id. If no such category exists,
                // catName keeps its layout text, which validate compares against the
                // selectcategory string.
                NewCategoryModel newCategoryModel = realm.where(NewCategoryModel.class).equalTo("category_id", productGeneralModel.getCategory_id()).findFirst();
                if (newCategoryModel != null) {
                    showCategory.setText(newCategoryModel.getCategory_name());
                    catName.setText(newCategoryModel.getCategory_name());
                    category_id = newCategoryModel.getCategory_id();
                }
                // img_str now holds the stored URL. manageproduct and managevariant blank it on
                // UPDATE, so an unchanged picture is not sent back.
                img_str = productGeneralModel.getImage();

                // The edit image loads with network and memory caching both bypassed, so a
                // replaced picture at the same URL shows its new content.
                if (productGeneralModel.getImage() != null && !productGeneralModel.getImage().equals("") && productGeneralModel.getImage().contains("http")) {
                    Picasso.with(ProductDetailActivity.this).load(img_str)
                            .placeholder(R.drawable.placeholder).networkPolicy(NetworkPolicy.NO_CACHE)
                            .memoryPolicy(MemoryPolicy.NO_CACHE).into(imgItem);
                }
                //showimage
                if (productGeneralModel.getImage() != null && !productGeneralModel.getImage().equals("") && productGeneralModel.getImage().contains("http")) {
                    // The placeholder is drawn first, and the real URL is loaded only from that
                    // load's success callback, using the drawable now shown as its placeholder.
                    // This avoids a blank frame before the remote image arrives.
                    Picasso.with(ProductDetailActivity.this).load(R.drawable.placeholder).placeholder(R.drawable.placeholder)
                            .into(imgItemView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    Picasso.with(ProductDetailActivity.this).load(img_str)
                                            .placeholder(imgItemView.getDrawable()).into(imgItemView);
                                }

                                @Override
                                public void onError() {

                                }
                            });
                }

                // Runs once now, then again whenever the live variant rows change. For example,
                // after variants are added in VariantProductDetailActivity the panels switch to
                // multi-variant mode without reopening this screen.
                checkVariant();
                variantModels.addChangeListener(new RealmChangeListener<RealmResults<ProductModel>>() {
                    @Override
                    public void onChange(RealmResults<ProductModel> productModels) {
                        checkVariant();
                    }
                });
            }
        } else {
            // Adding a product: there are no variants yet to manage and nothing to delete, so
            // those buttons are hidden.
            btnVariant.setVisibility(View.GONE);
            showbtnVariant.setVisibility(View.GONE);
            titleBtnVar.setVisibility(View.GONE);
            btnHapus.setVisibility(View.GONE);
        }

        // On any focus change, a stock of "0" or a negative number is cleared so the user types
        // over an empty field. For example, "0" becomes "" and "-3" becomes "".
        txtCurrStock.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (txtCurrStock.getText().toString().equals("0") || !txtCurrStock.getText().toString().isEmpty() && Integer.valueOf(txtCurrStock.getText().toString()) < 0) {
                    txtCurrStock.setText("");
                }
            }
        });


        // Delete asks for confirmation, then starts the chain with manageproduct(DELETE). That
        // chain ends by marking the general row and every variant row with status 0.
        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(ProductDetailActivity.this);
                new UniversalAlertDialog(getString(R.string.noticedeleteproduct), R.drawable.ic_delete_new, Constant.YESNO_TYPE,ProductDetailActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        manageproduct(Constant.DELETE);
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

        // Opens variant management with the product id, category id and name. This happens only
        // when the general row exists and is still valid, because its name is read here.
        btnVariant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), VariantProductDetailActivity.class);
                if (productGeneralModel != null && productGeneralModel.isValid()) {
                    intent.putExtra("product_id", Integer.valueOf(product_id));
                    intent.putExtra("category_id", category_id);
                    intent.putExtra("product_name", productGeneralModel.getProduct_name());
                    startActivity(intent);
                }
            }
        });
        showbtnVariant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), VariantProductDetailActivity.class);
                if (productGeneralModel != null && productGeneralModel.isValid()) {
                    intent.putExtra("product_id", Integer.valueOf(product_id));
                    intent.putExtra("category_id", category_id);
                    intent.putExtra("product_name", productGeneralModel.getProduct_name());
                    startActivity(intent);
                }
            }
        });

        // The material button only shows a timed notice, and every dialog callback is empty.
        showbtnMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UniversalAlertDialog(getString(R.string.feature_comingsoon), R.drawable.ic_alert_new, Constant.DURATION_TYPE,ProductDetailActivity.this, new UniversalAlertDialog.onResponse() {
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
        // Switches from the view panel to the edit panel and hides delete. There is no path here
        // back to the view panel except reopening the screen.
        btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportActionBar().setTitle(getString(R.string.edit_product));
                viewBox.setVisibility(View.GONE);
                editBox.setVisibility(View.VISIBLE);
                btnHapus.setVisibility(View.GONE);
            }
        });

        // Snippet untuk picture //
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Image picking stays disabled until storage and camera permissions are granted.
            // onRequestPermissionsResult re-enables it under request code 0 only when all three
            // are granted.
            imgItem.setEnabled(false);

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    0);
        }
        // Handle Input Foto Button //
        imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        // klik box category pilih
        catBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On tablets CategoryActivity is started for request code 31, and its result is
                // read in onActivityResult. On phones a bottom sheet opens with the same "setpage"
                // value of 1; setDataCategory sets the same three values as that result path.
                if (tabletSize) {
                    Intent intentCategory = new Intent(ProductDetailActivity.this, CategoryActivity.class);
                    intentCategory.putExtra("setpage", 1);
                    startActivityForResult(intentCategory, 31);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } else {
                    Bundle extras = new Bundle();
                    extras.putInt("setpage", 1);
                    BottomSheetCategoryFragment bottomSheetFragment = new BottomSheetCategoryFragment();
                    bottomSheetFragment.setArguments(extras);
                    bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
                }
            }
        });

        // The else pairs with the inner if. An invalid form therefore sends nothing, and a valid
        // one sends ADD when product_id is 0 and UPDATE otherwise.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(ProductDetailActivity.this);
                if (validate()) if (product_id == 0) manageproduct(Constant.ADD);
                else manageproduct(Constant.UPDATE);
            }
        });


        // This runs after the first checkVariant call. Under the event tenant lock the save button
        // is therefore made visible even if checkVariant hid it for multiple variants, and delete
        // stays hidden.
        if (session.getKeyEventId() != 0 && session.getKeyTenantManage() == Constant.TENANT_LOCK) {
            btnSave.setVisibility(View.VISIBLE);
            btnHapus.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the category chosen in a picker. It writes the same fields and label that the
     * request-31 result does, and the value is sent on the next save.
     */
    public void setDataCategory(String nameStorePar, int idStorePar) {
        category_name = nameStorePar;
        category_id = idStorePar;
        catName.setText(category_name);
    }

    /**
     * First step of the save chain, for ADD, UPDATE or DELETE. It sends product-level fields, and
     * on "ok" writes them to Realm and calls managevariant with the same mode. The progress dialog
     * stays up until a later step dismisses it or this step fails.
     */
    public void manageproduct(int mode_product) {
        if (mode_product == Constant.UPDATE) {
            if (img_str.contains("http")) {
                img_str = "";
            }
        }

        // One progress dialog is created lazily and reused by all three steps of the chain.
        // setMessage and setCancelable are reapplied on every call.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(ProductDetailActivity.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if (!this.isFinishing())
            progressDialog.show();
        // Category id goes as a string and product id as an int; product_id is 0 when adding. The
        // server's reply decides which Realm branch runs.
        api.manageproduct(session.getKeyNewUserId(),session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), editDesc.getText().toString(), String.valueOf(category_id), editSKUName.getText().toString(), img_str, product_id, mode_product).enqueue(new Callback<ManageProductResponse>() {
            @Override
            public void onResponse(Call<ManageProductResponse> call, Response<ManageProductResponse> response) {
                if (response.isSuccessful()) {
                    // Three outcomes are handled: "ok" proceeds, "lg" triggers
                    // CoreApplication.closeDay, and any other result shows the server message. A
                    // non-2xx response only closes the progress dialog.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // One transaction covers whichever branch follows. Each branch commits
                        // before calling managevariant, because that call's callbacks open their
                        // own transactions.
                        realm.beginTransaction();
                        if (mode_product == Constant.ADD) {
                            // New general row keyed by the id the server returned. If a later step
                            // fails in ADD mode, deleteFailedProduct removes this row again.
                            ProductGeneralModel productGeneralModelTmp = new ProductGeneralModel();
                            productGeneralModelTmp.setProduct_id(response.body().getProduct_id());
                            productGeneralModelTmp.setImage(img_str);
                            productGeneralModelTmp.setCategory_id(category_id);
                            productGeneralModelTmp.setProduct_name(editSKUName.getText().toString());
                            productGeneralModelTmp.setProduct_description(editDesc.getText().toString());
                            productGeneralModelTmp.setProduct_code(txtSKUVariant.getText().toString());
                            productGeneralModelTmp.setStatus(1);
                            realm.copyToRealmOrUpdate(productGeneralModelTmp);
                            realm.commitTransaction();
                            managevariant(response.body().getProduct_id(), mode_product);
                        } else if (mode_product == Constant.UPDATE) {
                            // The managed object may have been invalidated while the call was in
                            // flight, so it is looked up again by product_id before being written.
                            if (!productGeneralModel.isValid()) {
                                productGeneralModel = realm.where(ProductGeneralModel.class).equalTo("product_id", product_id).findFirst();
                            }
                            productGeneralModel.setCategory_id(category_id);
                            productGeneralModel.setProduct_name(editSKUName.getText().toString());
                            productGeneralModel.setProduct_description(editDesc.getText().toString());
                            productGeneralModel.setStatus(1);
                            realm.copyToRealmOrUpdate(productGeneralModel);
                            realm.commitTransaction();
                            // productModel is re-queried for the same reason. Its product id,
                            // variant id and variant store id are needed by managevariant and
                            // manageskudetailstore.
                            if (!productModel.isValid()) {
                                productModel = realm.where(ProductModel.class).equalTo("product_id", product_id).notEqualTo("status", 0).findFirst();
                            }
                            managevariant(productModel.getProduct_id(), mode_product);
                        } else {
                            if (!productGeneralModel.isValid()) {
                                productGeneralModel = realm.where(ProductGeneralModel.class).equalTo("product_id", product_id).findFirst();
                            }
                            productGeneralModel.setCategory_id(category_id);
                            productGeneralModel.setProduct_name(editSKUName.getText().toString());
                            productGeneralModel.setProduct_description(editDesc.getText().toString());
                            productGeneralModel.setStatus(0);
                            realm.copyToRealmOrUpdate(productGeneralModel);
                            realm.commitTransaction();

                            if (!productModel.isValid()) {
                                productModel = realm.where(ProductModel.class).equalTo("product_id", product_id).notEqualTo("status", 0).findFirst();
                            }
                            managevariant(productModel.getProduct_id(), mode_product);

                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("product submit");
                    } else {
                        dismissProgressDialog();
                        new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, Constant.DURATION_TYPE,ProductDetailActivity.this, new UniversalAlertDialog.onResponse() {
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
                if (!ProductDetailActivity.this.isFinishing()) {
                    new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE,ProductDetailActivity.this, new UniversalAlertDialog.onResponse() {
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
     * Replaces all local products with the store's list from the server. Both tables are cleared
     * synchronously first. Then the returned rows and a ProductGeneralModel derived from each are
     * written asynchronously on a separate Realm instance, which is closed when that write
     * succeeds. A failed call changes nothing.
     */
    public void getproductstore() {
        api.getproduct(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), session.getKeyNewStoreId()).enqueue(new Callback<GetProductResponse>() {
            @Override
            public void onResponse(Call<GetProductResponse> call, Response<GetProductResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok") && response.body().getProduct() != null) {
                        final Realm mRealm = Realm.getDefaultInstance();
                        mRealm.beginTransaction();
                        mRealm.delete(ProductModel.class);
                        mRealm.delete(ProductGeneralModel.class);
                        mRealm.commitTransaction();

                        // One general row is built per returned variant row, copying the shared
                        // product fields from it.
                        final List<ProductGeneralModel> listPrgener = new ArrayList<>();
                        final List<ProductModel> productModelList = response.body().getProduct();
                        for (int j = 0; j < productModelList.size(); j++) {
                            ProductGeneralModel pgm = new ProductGeneralModel();
                            pgm.setProduct_id(response.body().getProduct().get(j).getProduct_id());
                            pgm.setProduct_code(response.body().getProduct().get(j).getSku_code());
                            pgm.setProduct_name(response.body().getProduct().get(j).getProduct_name());
                            pgm.setProduct_description(response.body().getProduct().get(j).getProduct_description());
                            pgm.setImage(response.body().getProduct().get(j).getImage());
                            pgm.setCategory_id(response.body().getProduct().get(j).getCategory_id());
                            pgm.setStatus(response.body().getProduct().get(j).getStatus());
                            listPrgener.add(pgm);
                        }

                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(productModelList);
                                realm.copyToRealmOrUpdate(listPrgener);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (mRealm != null && !mRealm.isClosed())
                                    mRealm.close();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<GetProductResponse> call, Throwable t) {


            }
        });
    }

    /**
     * Undo for ADD. It removes only the general row written by manageproduct. ProductModel rows
     * are written in the last step and only after the server accepts them, so there is nothing
     * else to remove here.
     */
    public void deleteFailedProduct(int idproduct) {
        ProductGeneralModel productGeneralModeldel = realm.where(ProductGeneralModel.class).equalTo("product_id", idproduct).findFirst();
        if (productGeneralModeldel != null) {
            realm.beginTransaction();
            productGeneralModeldel.deleteFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Sends the new status for productModel's product id, with the two middle ids passed as 0. On
     * "ok" it writes the status to the general row and to every row in variantModels, then
     * finishes the activity.
     */
    public void manageStatusProductVariant(int status) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(ProductDetailActivity.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        if (!this.isFinishing())
            progressDialog.show();
        api.manageStatusProductVariant(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId(), productModel.getProduct_id(), 0, 0, status).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        realm.beginTransaction();
                        productGeneralModel.setStatus(status);
                        for (int i = 0; i < variantModels.size(); i++) {
                            variantModels.get(i).setStatus(status);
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
                        new UniversalAlertDialog(response.body().getMessage(), R.drawable.ic_alert_new, Constant.DURATION_TYPE,ProductDetailActivity.this, new UniversalAlertDialog.onResponse() {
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
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                dismissProgressDialog();
                if (!ProductDetailActivity.this.isFinishing()) {
                    new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE,ProductDetailActivity.this, new UniversalAlertDialog.onResponse() {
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
     * Opens the in-app scanner under request code 95. onActivityResult copies its "content" extra
     * into the barcode field.
     */
    @OnClick(R.id.btnScan)
    public void scanClick() {
        Intent intentscan = new Intent(ProductDetailActivity.this, ScannerActivity.class);
        intentscan.putExtra("mode_scan", Constant.ADD_PRODUCT);
        startActivityForResult(intentscan, 95);
    }

    /**
     * Declared here but assigned only in onCreate's existing-product branch, so it is null while
     * adding. The DELETE paths iterate it.
     */
    RealmResults<ProductModel> variantModels;

    /**
     * Second step of the chain. The mode parameter shadows the mode field. For ADD, the alert,
     * tracking and description values are sent as "" and the variant id as 0, because no
     * productModel exists yet. For UPDATE and DELETE they come from productModel.
     */
    public void managevariant(int productid, final int mode) {
        if (mode == Constant.UPDATE) {
            if (img_str.contains("http")) {
                img_str = "";
            }
        }
        // The current stock checkbox goes as 1 or 0, and img_str as already blanked for UPDATE.
        // This step also blanks img_str independently, for callers that reach it directly.
        api.managevariant(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), String.valueOf(mode == Constant.ADD ? "" : productModel.getIsalert()), String.valueOf(mode == Constant.ADD ? "" : productModel.getIstracking()), String.valueOf(mode == Constant.ADD ? "" : productModel.getAlert_stock()), mode == Constant.ADD ? 0 : productModel.getVariant_id(), productid, txtSKUVariant.getText().toString(), editSKUName.getText().toString(), mode == Constant.ADD ? "" : productModel.getDescription(), mode, editBarcode.getText().toString(), chbCurrStock.isChecked() ? 1 : 0, img_str).enqueue(new Callback<ManageVariantResponse>() {
            @Override
            public void onResponse(Call<ManageVariantResponse> call, Response<ManageVariantResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // DELETE calls the last step once per variant row and flags only the final
                        // call as last, so only one success dialog appears. With three rows the
                        // calls are made at i = 0, 1 and 2, and the flag is true only at i = 2.
                        if (mode == Constant.DELETE) {
                            for (int i = 0; i < variantModels.size(); i++) {
                                ProductModel productModel = variantModels.get(i);
                                manageskudetailstore(product_id, Constant.DELETE, productModel.getVariant_id(), productModel.getVariant_store_id(), productModel.getSku_code(), i == variantModels.size() - 1 ? true : false);
                            }
                        } else {
                            // ADD and UPDATE use the variant id and SKU code from this response.
                            // ADD passes 0 as the variant store id because the last step creates
                            // that record.
                            manageskudetailstore(productid, mode, response.body().getVariant_id(), mode == Constant.ADD ? 0 : productModel.getVariant_store_id(), response.body().getSku_code(), true);
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        dismissProgressDialog();
                        CoreApplication.getInstance().closeDay("history list");
                    } else {
                        // Any rejection or non-2xx response while adding removes the general row
                        // that the first step stored, so an incomplete product does not remain
                        // locally.
                        dismissProgressDialog();
                        if (mode == Constant.ADD) {
                            deleteFailedProduct(productid);
                        }
                        Toast.makeText(getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dismissProgressDialog();
                    if (mode == Constant.ADD) {
                        deleteFailedProduct(productid);
                    }
                }

            }

            @Override
            public void onFailure(Call<ManageVariantResponse> call, Throwable t) {
                dismissProgressDialog();
                if (!ProductDetailActivity.this.isFinishing()) {
                    new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE,ProductDetailActivity.this, new UniversalAlertDialog.onResponse() {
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
     * Last step of the chain. It sends price, cogs, stock and tracking for one variant in the
     * session store, and on "ok" writes the matching ProductModel row. isLastPosition controls
     * whether the closing success dialog appears.
     */
    public void manageskudetailstore(int productId, final int mode, int variantId, int variantStoreId, String skucode, final boolean isLastPosition) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(ProductDetailActivity.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.submit));
        progressDialog.setCancelable(false);
        // The isShowing check prevents a second show while DELETE fires several of these calls
        // back to back.
        if (!this.isFinishing() && !progressDialog.isShowing())
            progressDialog.show();

        // Both amounts are read from the formatted fields once for the request and read again
        // inside the callback for the Realm write.
        String price = Tools.processMoney(txtPriceVariant.getText().toString());
        String cogs = Tools.processMoney(txtCogs.getText().toString());

        (mode == Constant.ADD ? api.managesku(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                "",
                cogs,
                txtCurrStock.getText().toString(),
                "",
                price,
                variantId,
                session.getKeyNewStoreId(),
                mode,
                0,
                chbCurrStock.isChecked() ? 1 : 0,
                hasMaterial
        ) : mode == Constant.UPDATE ? api.managesku(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                "",
                cogs,
                txtCurrStock.getText().toString(),
                "",
                price,
                variantId,
                session.getKeyNewStoreId(),
                mode,
                variantStoreId,
                chbCurrStock.isChecked() ? 1 : 0,
                hasMaterial
        ) : api.managesku(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                "",
                cogs,
                txtCurrStock.getText().toString(),
                "",
                "0",
                variantId,
                session.getKeyNewStoreId(),
                mode,
                variantStoreId,
                chbCurrStock.isChecked() ? 1 : 0,
                hasMaterial))
                .enqueue(new Callback<ManageDetailSKUResponse>() {
                    @Override
                    public void onResponse(Call<ManageDetailSKUResponse> call, Response<ManageDetailSKUResponse> response) {
                        // The dialog is dismissed before anything else, so every outcome,
                        // including "lg" and rejection, leaves it closed.
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                // A transaction is begun only if none is open. Several DELETE
                                // responses can arrive in turn, and each must commit its own.
                                if (!realm.isInTransaction()) {
                                    realm.beginTransaction();
                                }

                                String total = Tools.processMoney(txtPriceVariant.getText().toString());
                                String cogs = Tools.processMoney(txtCogs.getText().toString());

                                if (mode == Constant.ADD) {
                                    // New local row for the added product. It combines the product
                                    // id from the first step, the SKU code from the second and the
                                    // variant detail id from this response. Empty cogs becomes 0.0
                                    // and empty stock becomes 0.
                                    ProductModel skuModel = new ProductModel();
                                    skuModel.setProduct_id(productId);
                                    skuModel.setImage(img_str);
                                    skuModel.setBarcode(editBarcode.getText().toString().trim());
                                    skuModel.setCategory_id(category_id);
                                    skuModel.setProduct_name(editSKUName.getText().toString());
                                    skuModel.setProduct_description(editDesc.getText().toString());
                                    skuModel.setSku_code(skucode);
                                    skuModel.setVariant_name(editSKUName.getText().toString());
                                    skuModel.setVariant_store_id(response.body().getVariant_detail_id());
                                    // Integer.parseInt needs the processed price to be plain
                                    // digits. validate requires the price field to be non-empty
                                    // before ADD or UPDATE starts.
                                    skuModel.setPrice(Integer.parseInt(total));
                                    skuModel.setCategory_name(catName.getText().toString());
                                    skuModel.setStore_id(Integer.valueOf(session.getKeyNewStoreId()));
                                    skuModel.setVariant_id(variantId);

                                    if (!cogs.isEmpty()) {
                                        skuModel.setAvg_cogs(Double.parseDouble(cogs));
                                    } else {
                                        skuModel.setAvg_cogs(0.0);
                                    }

                                    skuModel.setStatus(Constant.ACTIVE);
                                    skuModel.setVariant_store_status(Constant.ACTIVE);
                                    skuModel.setIs_tracking_event(chbCurrStock.isChecked() ? 1 : 0);
                                    skuModel.setCurrent_stock(Integer.parseInt(txtCurrStock.getText().toString().isEmpty() ? "0" : txtCurrStock.getText().toString()));
                                    realm.copyToRealmOrUpdate(skuModel);

                                } else if (mode == Constant.UPDATE) {
                                    // UPDATE writes the edited name, tracking, stock, price, cogs
                                    // and barcode into the existing managed productModel.
                                    productModel.setProduct_name(editSKUName.getText().toString());
                                    productModel.setVariant_name(editSKUName.getText().toString());
                                    productModel.setIs_tracking_event(chbCurrStock.isChecked() ? 1 : 0);
                                    productModel.setCurrent_stock(Integer.parseInt(txtCurrStock.getText().toString().isEmpty() ? "0" : txtCurrStock.getText().toString()));
                                    productModel.setPrice(Integer.parseInt(total));

                                    if (!cogs.isEmpty()) {
                                        productModel.setAvg_cogs(Double.parseDouble(cogs));
                                    } else {
                                        productModel.setAvg_cogs(0.0);
                                    }

                                    productModel.setBarcode(editBarcode.getText().toString().trim());
                                    realm.copyToRealmOrUpdate(productModel);

                                } else if (mode == Constant.DELETE) {
                                    // DELETE gives the general row status 0, and every row in
                                    // variantModels gets variant store status MD_DELETE and status
                                    // 0.
                                    ProductGeneralModel generalModel = realm.where(ProductGeneralModel.class).equalTo("product_id", product_id).findFirst();
                                    generalModel.setStatus(0);
                                    for (int i = 0; i < variantModels.size(); i++) {
                                        ProductModel model = variantModels.get(i);
                                        model.setVariant_store_status(Constant.MD_DELETE);
                                        model.setStatus(0);
                                    }
                                    realm.copyToRealmOrUpdate(generalModel);
                                    realm.copyToRealmOrUpdate(variantModels);
                                }
                                realm.commitTransaction();

                                // Message choice: ADD joins two strings, for example "<data_add>
                                // <please_sync>"; UPDATE and DELETE each use a single string.
                                String message2 = mode == Constant.ADD ? getString(R.string.data_add) + " " + getString(R.string.please_sync) : mode == Constant.UPDATE ? getString(R.string.data_update) : getString(R.string.data_delete);
                                // Only the flagged call shows the timed dialog. When it times out,
                                // RESULT_OK is set and the activity finishes, so the caller can
                                // refresh its list.
                                if (isLastPosition) {
                                    new UniversalAlertDialog(message2, R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE,ProductDetailActivity.this, new UniversalAlertDialog.onResponse() {
                                        @Override
                                        public void onTimeUp() {
                                            Intent result = new Intent();
                                            setResult(RESULT_OK, result);
                                            finish();
                                        }

                                        @Override
                                        public void onNoClick(Dialog dialog) {
                                            swDeactivate.setOn(true);
                                        }

                                        @Override
                                        public void onYesClick(Dialog dialog) {

                                        }
                                    }).showDialog();
                                }
                            } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                CoreApplication.getInstance().closeDay("history list");
                            } else {
                                if (mode == Constant.ADD) {
                                    deleteFailedProduct(productId);
                                }
                                Toast.makeText(getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ManageDetailSKUResponse> call, Throwable t) {
                        dismissProgressDialog();
                        if (!ProductDetailActivity.this.isFinishing()) {
                            new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE,ProductDetailActivity.this, new UniversalAlertDialog.onResponse() {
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
     * Fills both panels from the variant rows. Several rows switch to a read-only multi-variant
     * layout; one row or none fills the single-variant editor. The SKU field is always disabled.
     */
    private void checkVariant() {
        txtSKUVariant.setEnabled(false);
        txtSKUVariant.setTextColor(getResources().getColor(R.color.material_grey_400));
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        // Worked example: a price of 1250000 becomes "1,250,000", or "1.250.000" under a locale
        // whose grouping separator is a dot. A cogs of 12500.6 becomes "12,501", because the
        // pattern has no fraction digits.
        final DecimalFormat df = new DecimalFormat("#,###,###", symbols);

        // Several variants: save, the single-variant section, the barcode row, the edit button and
        // the category box are all turned off. Those values are managed per variant elsewhere.
        if (variantModels.size() > 1) {
            btnSave.setVisibility(View.GONE);
            llSingleVariant.setVisibility(View.GONE);
            varSKU.setVisibility(View.GONE);
            // Worked example: three rows give "3  " followed by the variant label. The two spaces
            // are part of the text.
            btnVariant.setText(variantModels.size() + "  " + getString(R.string.content_promo_detail_txtvariant));
            showbtnVariant.setText(variantModels.size() + "  Variants");
            llBarcode.setVisibility(View.GONE);
            showSKU.setText(productModel.getSku_code());
            txtSKUVariant.setText(productModel.getSku_code());
            txtCurrStock.setText(productModel.getCurrent_stock() + "");
            txtCogs.setText(df.format(productModel.getAvg_cogs()));
            if (variantModels.size() > 1) {
                showPrice.setText(variantModels.size() + "  Variants");
                showLabelPrice.setText(getResources().getString(R.string.content_item_txtvariant));
            } else {
                showPrice.setText(Tools.formatRp(this, productModel.getPrice()));
                showLabelPrice.setText(getResources().getString(R.string.content_item_txtharga));
            }
            txtPriceVariant.setText(df.format(productModel.getPrice()));
            if (productGeneralModel.getProduct_description() == null) {
                editDesc.setText("-");
            } else {
                editDesc.setText(productGeneralModel.getProduct_description().isEmpty() ? "-" : productGeneralModel.getProduct_description());
                showDescription.setText(productGeneralModel.getProduct_description().isEmpty() ? "-" : productGeneralModel.getProduct_description());
            }
            editSKUName.setText(productGeneralModel.getProduct_name());
            showSKUName.setText(productGeneralModel.getProduct_name());
            img_str = productGeneralModel.getImage();

            if (productGeneralModel.getImage() != null && !productGeneralModel.getImage().equals("") && productGeneralModel.getImage().contains("http")) {
                Picasso.with(ProductDetailActivity.this).load(R.drawable.placeholder).placeholder(R.drawable.placeholder)
                        .into(imgItem, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                Picasso.with(ProductDetailActivity.this).load(img_str)
                                        .placeholder(imgItem.getDrawable()).into(imgItem);
                            }

                            @Override
                            public void onError() {

                            }
                        });
            }

            //showimage
            if (productGeneralModel.getImage() != null && !productGeneralModel.getImage().equals("") && productGeneralModel.getImage().contains("http")) {
                Picasso.with(ProductDetailActivity.this).load(R.drawable.placeholder).placeholder(R.drawable.placeholder)
                        .into(imgItemView, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                Picasso.with(ProductDetailActivity.this).load(img_str)
                                        .placeholder(imgItemView.getDrawable()).into(imgItemView);
                            }

                            @Override
                            public void onError() {

                            }
                        });
            }

            String barcod = productModel.getBarcode();
            // A null or empty barcode shows "-" in the view panel; any other value is shown as
            // stored.
            if (barcod != "" && barcod != null && !barcod.isEmpty()) {
                showBarcode.setText(productModel.getBarcode());
            } else {
                showBarcode.setText("-");
            }
            catBox.setEnabled(false);
            btEdit.setVisibility(View.GONE);
        } else {
            // One variant or none: save and the single-variant section are shown. The fields are
            // filled only if productModel is still a valid managed row.
            btnSave.setVisibility(View.VISIBLE);
            llMultiVariant.setVisibility(View.GONE);
            showllMultiVariant.setVisibility(View.GONE);
            llSingleVariant.setVisibility(View.VISIBLE);

            if (productModel != null && productModel.isValid()) {
                // Syncs the checkbox with is_tracking_event. Setting it also fires the checkbox
                // listener, which sets the same cogs visibility. Values other than 1 and 0 leave
                // both untouched.
                if (productModel.getIs_tracking_event() == 1) {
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
                txtCurrStock.setText(productModel.getCurrent_stock() + "");
                txtCogs.setText(df.format(productModel.getAvg_cogs()));
                showPrice.setText(Tools.formatRp(this, productModel.getPrice()));
                txtPriceVariant.setText(df.format(productModel.getPrice()));
                editBarcode.setText(productModel.getBarcode());
                String barcod = productModel.getBarcode();
                if (barcod != "" && barcod != null && !barcod.isEmpty()) {
                    showBarcode.setText(productModel.getBarcode());
                } else {
                    showBarcode.setText("-");
                }
            }
            // validate compares btnVariant's text with this string to decide whether the stock,
            // cogs and price checks apply. That check therefore depends on this assignment.
            btnVariant.setText(getString(R.string.addvariant));
            showbtnVariant.setText(getString(R.string.addvariant));

            // Under the event tenant lock no variants may be added, so every variant button and
            // its title are hidden.
            if (session.getKeyEventId() != 0 && session.getKeyTenantManage() == Constant.TENANT_LOCK) {
                btnVariant.setVisibility(View.GONE);
                showbtnVariant.setVisibility(View.GONE);
                titleBtnVar.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Request code 0 is the one used in onCreate. The result indices follow the order requested
     * there: write storage, read storage, then camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Snippet untuk onRequestPermissions //
        // Mengatur fungsi setelah apakah permission diterima atau tidak //
        if (requestCode == 0) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                imgItem.setEnabled(true);
            }
        }
    }

    // Select picture
    private void selectImage() {
        final CharSequence[] items = {
                getString(R.string.takephoto),
                getString(R.string.choosefromgallery),
                getString(R.string.cancel)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(ProductDetailActivity.this);
        builder.setTitle(getString(R.string.itempicture));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.takephoto))) {
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The temporary file is created only if some camera app can handle the
                        // intent. Without a file nothing is started.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            try {
                                photoFile = createImageFile();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (photoFile != null) {
                            // From Android N on, a file URI cannot be passed to another app, so
                            // the file is shared through the FileProvider authority
                            // "<package>.provider".
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", photoFile));
                            } else {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                            }
                            // Records the newest gallery image before the camera runs. The
                            // request-1 result compares against it to spot an extra copy the
                            // camera app may add.
                            getLastImageId();
                            // Only API 19 exactly takes this path. There the camera is started
                            // with a file URI as EXTRA_OUTPUT, and the result is read from
                            // mCurrentPath under request code 1.
                            final boolean isKitKat = Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;
                            if (isKitKat) {
                                Intent camIn = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                camIn.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                startActivityForResult(camIn, 1);
                            } else {
                                startActivityForResult(intent, 1);
                            }
                        }
                    } catch (ActivityNotFoundException anfe) {
                        Toast toast = Toast
                                .makeText(ProductDetailActivity.this, "Whoops - your device doesn't support capturing images!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else if (items[item].equals(getString(R.string.choosefromgallery))) {
                    // The pick result returns under SELECT_FILE, and the chosen URI is sent to the
                    // crop screen.
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.selectfile)), SELECT_FILE);
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        AlertDialog llUserDetailDialog = builder.show();

        // The rounded background is applied after show, because that is when the dialog's window
        // is available here.
        Window window = llUserDetailDialog.getWindow();
        window.setBackgroundDrawable(ContextCompat.getDrawable(ProductDetailActivity.this, R.drawable.rounded_white
        ));
    }

    // Intent dari image
    private void doCrop() {
        // The crop is fixed to a 1:1 square with JPEG quality 80. The result comes back under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(mImageCaptureUri).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(1, 1).setOutputCompressQuality(80).start(ProductDetailActivity.this);
    }

    /**
     * The file name uses the prefix "IMG_" plus the yyyyMMdd_HHmmss time, and createTempFile adds
     * its own unique part before ".jpg". The file goes in the app's external Pictures directory.
     * mCurrentPath is set as a side effect.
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

    /**
     * Despite its name, it stores the newest image's path into capturePath rather than returning
     * an id. Index 1 is DATA because of the column order in imageColumns, and rows are sorted by
     * DATE_TAKEN descending.
     */
    private void getLastImageId() {
        final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE};
        final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null, null, imageOrderBy);
        if (imageCursor.moveToFirst()) {
            capturePath = imageCursor.getString(1);
        }
        if (imageCursor != null) {
            imageCursor.close();
        }
    }

    // File hasil foto atau image
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The zxing parser returns null for any request code other than its own, so every other
        // request code falls through to the else branch.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            if (scanResult.getContents() != null) {
                editBarcode.setText(scanResult.getContents());
            }
        } else {
            // Snippet untuk proses media sertakan library di gradle
            // Simpan ke picture dalam image hasil compress
            if (resultCode == RESULT_OK) {
                // Crop result: the cropped image goes through PNG bytes, a cache file named
                // "temp", Compressor, and a final PNG. The Base64 string without line breaks
                // becomes img_str and is sent on the next save. Both image buttons show the
                // result.
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                    CropImage.ActivityResult result = CropImage.getActivityResult(data);

                    if (resultCode == RESULT_OK) {
                        Uri resultUri = result.getUri();
                        File compressedImageFile = new File(getCacheDir(), "temp");
                        try {
                            compressedImageFile.createNewFile();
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
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality values 85 here and 90 below are
                            // ignored by the encoder. The size reduction comes from Compressor.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 85, bos);
                            byte[] bitmapdata = bos.toByteArray();

                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(compressedImageFile);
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
                                compressedImageBitmap = new Compressor(this).compressToBitmap(compressedImageFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            compressedImageBitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);

                            byte[] imageBytes = baos.toByteArray();
                            img_str = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
                            imgItem.setImageBitmap(compressedImageBitmap);
                            imgItemView.setImageBitmap(compressedImageBitmap);
                        }

                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        result.getError();
                    }
                }

                // A separate if, checked after the crop branch. Gallery and crop results come back
                // under different request codes, so at most one of the two branches runs.
                if (requestCode == SELECT_FILE) {
                    mImageCaptureUri = data.getData();
                    doCrop();

                } else if (requestCode == CROP_FROM_CAMERA) {
                    // A bitmap in the "data" extra is used first. Otherwise the bitmap is loaded
                    // from the intent's URI. Both then go through the same pipeline as a crop
                    // result.
                    Bundle extras2 = data.getExtras();
                    Bitmap compressedImageBitmap = null;
                    if (extras2 != null) {
                        File compressedImageFile = new File(getCacheDir(), "temp");
                        try {
                            compressedImageFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Bitmap photo = extras2.getParcelable("data");

                        if (photo != null) {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            photo.compress(Bitmap.CompressFormat.PNG, 85, bos);
                            byte[] bitmapdata = bos.toByteArray();

                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(compressedImageFile);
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
                                compressedImageBitmap = new Compressor(this).compressToBitmap(compressedImageFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            compressedImageBitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);

                            byte[] imageBytes = baos.toByteArray();
                            img_str = Base64.encodeToString(imageBytes, Base64.NO_WRAP);

                            imgItem.setImageBitmap(compressedImageBitmap);
                            imgItemView.setImageBitmap(compressedImageBitmap);
                        }
                    } else {

                        File compressedImageFile = new File(getCacheDir(), "temp");
                        try {
                            compressedImageFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Uri outputFileUri = data.getData();
                        Bitmap photo = null;
                        if (outputFileUri != null) {
                            try {
                                photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), outputFileUri);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (photo != null) {
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                photo.compress(Bitmap.CompressFormat.PNG, 85, bos);
                                byte[] bitmapdata = bos.toByteArray();

                                FileOutputStream fos = null;
                                try {
                                    fos = new FileOutputStream(compressedImageFile);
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
                                    compressedImageBitmap = new Compressor(this).compressToBitmap(compressedImageFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                compressedImageBitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);

                                byte[] imageBytes = baos.toByteArray();
                                img_str = Base64.encodeToString(imageBytes, Base64.NO_WRAP);

                                imgItem.setImageBitmap(compressedImageBitmap);
                                imgItemView.setImageBitmap(compressedImageBitmap);
                            }
                        }
                    }
                } else if (requestCode == 1) {
                    if (resultCode == RESULT_OK) {
                        mImageCaptureUri = Uri.fromFile(new File(mCurrentPath));
                        doCrop();
                        final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE};
                        final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
                        Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null, null, imageOrderBy);
                        // The newest gallery image is deleted only when it differs from the path
                        // recorded before launch and from the capture file itself. Example: before
                        // launch the newest image is A; the camera writes mCurrentPath and also
                        // adds B; B is newest and unequal to both, so B is deleted.
                        if (imageCursor.moveToFirst()) { // delete the last image taken by the camera
                            String fullPath = imageCursor.getString(1);
                            if (capturePath != null && fullPath != null && !capturePath.equalsIgnoreCase(fullPath)) {
                                if (fullPath != null && !mCurrentPath.equalsIgnoreCase(fullPath)) {
                                    long imgid = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                                    Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgid);
                                    getContentResolver().delete(deleteUri, null, null);
                                }
                            }
                        }
                        imageCursor.close();
                        capturePath = "";
                    } else if (resultCode == RESULT_CANCELED) {
                        final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE};
                        final String imageOrderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
                        Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null, null, imageOrderBy);
                        if (imageCursor.moveToFirst()) { // delete the last image taken by the camera
                            String fullPath = imageCursor.getString(1);
                            if (capturePath != null && fullPath != null && !capturePath.equalsIgnoreCase(fullPath)) {
                                if (fullPath != null && !mCurrentPath.equalsIgnoreCase(fullPath)) {
                                    long imgid = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                                    Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgid);
                                    getContentResolver().delete(deleteUri, null, null);
                                }
                            }
                        }
                        imageCursor.close();
                        capturePath = "";

                    }
                } else if (requestCode == 95) {
                    editBarcode.setText(data.getStringExtra("content"));
                } else if (requestCode == 31) {
                    category_name = data.getStringExtra("nameStorePar");
                    category_id = data.getIntExtra("idStorePar", 0);
                    catName.setText(category_name);
                }
            }
        }
    }

    /**
     * Every check runs without returning early, so all invalid fields show their errors at once.
     * The result is true only if none of them failed.
     */
    public boolean validate() {
        boolean valid = true;

        String productname = editSKUName.getText().toString();
        String category = catName.getText().toString();
        String skuvar = txtSKUVariant.getText().toString();
        String stock = txtCurrStock.getText().toString();
        String price = txtPriceVariant.getText().toString();
        String cogs = txtCogs.getText().toString();

        if (productname.isEmpty()) {
            editSKUName.setError(getString(R.string.errorproductname));
            valid = false;
        } else {
            // A one-character name such as "A" fails with the length error. Two or more characters
            // pass.
            if (productname.length() < 2) {
                editSKUName.setError(getString(R.string.errorname2));
                valid = false;
            } else {
                editSKUName.setError(null);
            }
        }


        // Category text still equal to the selectcategory string counts as no choice, the same as
        // empty text.
        if (category.isEmpty() || category.equalsIgnoreCase(getString(R.string.selectcategory))) {
            labelCatName.setError(getString(R.string.errorcategory));
            valid = false;
        } else {
            labelCatName.setError(null);
        }

        // The stock, cogs and price checks apply only when btnVariant reads addvariant, the text
        // checkVariant sets in the single-variant branch.
        if (btnVariant.getText().toString().equalsIgnoreCase(getString(R.string.addvariant))) {
            // Stock and cogs are required only inside an event with tracking checked. The raw text
            // "0" is rejected, so a tracked product needs a non-zero stock and cost.
            if(session.getKeyEventId() != 0 && chbCurrStock.isChecked()){
                if (stock.isEmpty() || stock.equals("0")) {
                    txtCurrStock.setError(getString(R.string.errorstock));
                    valid = false;
                } else {
                    txtCurrStock.setError(null);
                }

                if (cogs.isEmpty() || cogs.equals("0")) {
                    txtCogs.setError(getString(R.string.errorcogs));
                    valid = false;
                } else {
                    txtCogs.setError(null);
                }
            }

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
        // Listeners are removed only while the Realm is still open, and only when the live results
        // exist, before the superclass teardown runs.
        if (realm != null && !realm.isClosed())
            if (variantModels != null)
                variantModels.removeAllChangeListeners();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button closes the screen, the same as the toolbar navigation listener set in
        // onCreate.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
