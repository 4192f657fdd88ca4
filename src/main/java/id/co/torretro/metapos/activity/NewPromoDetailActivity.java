/*
 * Runs the screen that creates or edits a promo, laid out as a two-page form whose pages are
 * switched through the page field by the toolbar, the back key, next and btnNext. Opening with a
 * "promo_id" extra loads that Promo from Realm for editing and keeps a detached copy in
 * savedPromo. Without that extra, a new promo starts, and its store, product and variant come from
 * picker activities on tablets or bottom sheets on phones, with the public setData methods
 * updating the same fields. Saving runs validate and writes the form into a Promo in Realm; a new
 * promo is first stored under placeholder id 0, and only after checkpromo or checkpromoowner
 * allows it. submitPromo then sends the promo to the API through Retrofit: a successful add
 * re-keys the placeholder with the server's id, and any failure calls deleteFailedPromo. A
 * non-zero event id in the session makes the whole screen read-only.
 */
package id.co.torretro.metapos.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.DynamicPaymentAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.BottomSheetPromoProductFragment;
import id.co.torretro.metapos.fragment.BottomSheetPromoStoreFragment;
import id.co.torretro.metapos.fragment.BottomSheetPromoVariantFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.PaymentMethod;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.models.realm.Promo;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetProductResponse;
import id.co.torretro.metapos.rest.ManagePromoResponse;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The realm, session, progressDialog and dismissProgressDialog members used throughout are
 * inherited from BaseActivity; realm is the instance every local read and write here goes through,
 * except getproductstore, which opens its own.
 */
public class NewPromoDetailActivity extends BaseActivity{
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.editPromoId) EditText txtpromoid;
    @BindView(R.id.editPromoName) EditText txtpromoname;
    @BindView(R.id.editDescription) EditText txtdescription;
    @BindView(R.id.input_promostart) EditText txtstart;
    @BindView(R.id.input_promoend) EditText txtend;
    @BindView(R.id.labelPromoend) TextView labelend;
    @BindView(R.id.editSKUName)EditText txtskuname;
    @BindView(R.id.editStoreName)EditText txtstorename;
    @BindView(R.id.editVariantName)EditText txtvariantname;
    @BindView(R.id.spinnerVariant)Spinner spivariant;
    @BindView(R.id.spinnerMethod)Spinner spimethod;
    @BindView(R.id.spinnerSKU)Spinner spisku;
    @BindView(R.id.editDiscountPercent)EditText txtdiscountpercent;
    @BindView(R.id.editDiscountAmount)EditText txtdiscountamount;
    @BindView(R.id.editMinPayment)EditText txtminpayment;
    @BindView(R.id.btnDelete)Button btnDelete;
    @BindView(R.id.btnSave)Button btnSave;
    @BindView(R.id.btnCancel)Button btnCancel;
    @BindView(R.id.btnRp)ImageView btnRp;
    @BindView(R.id.btnPerc)ImageView btnPerc;
    @BindView(R.id.DiscountPercent)LinearLayout DiscountPercent;
    @BindView(R.id.DiscountAmount)LinearLayout DiscountAmount;
    @BindView(R.id.firstPage)LinearLayout firstPage;
    @BindView(R.id.secondPage)LinearLayout secondPage;
    @BindView(R.id.MinPayment)LinearLayout MinPayment;
    @BindView(R.id.next)RelativeLayout next;
    @BindView(R.id.chkCash)LinearLayout chkCash;
    @BindView(R.id.chkMobey)LinearLayout chkMobey;
    @BindView(R.id.chkOvo)LinearLayout chkOvo;
    @BindView(R.id.rvPaymentDynamic)RecyclerView rvDP;
    @BindView(R.id.btnDeactivate)Button btnDeactivate;
    @BindView(R.id.btnHapus)LinearLayout btnDeleteToolbar;
    @BindView(R.id.productBox)LinearLayout productBox;
    @BindView(R.id.productTitle)TextView productTitle;
    @BindView(R.id.bottom)RelativeLayout bottom;
    @BindView(R.id.storeBox)LinearLayout storeBox;
    @BindView(R.id.storeTitle)TextView storeTitle;
    @BindView(R.id.variantBox)LinearLayout variantBox;
    @BindView(R.id.variantTitle)TextView variantTitle;
    @BindView(R.id.btnNext)Button btnNext;
    @BindView(R.id.llSKU)LinearLayout llsku;
    @BindView(R.id.llStore)LinearLayout llstore;
    @BindView(R.id.llVariant)LinearLayout llvariant;
    @BindView(R.id.llMethod)LinearLayout llMethod;
    @BindView(R.id.llPaymentType)LinearLayout llpaymenttype;
    @BindView(R.id.storeName)LinearLayout storeName;
    @BindView(R.id.SKUName)LinearLayout SKUName;
    @BindView(R.id.VariantName)LinearLayout VariantName;
    @BindView(R.id.llType)LinearLayout llType;
    @BindView(R.id.llafterMethod)LinearLayout llafterMethod;


    /**
     * Retrofit service built in onCreate; submitPromo and both product fetches enqueue their calls
     * on it.
     */
    ApiService api;

    /**
     * Spinner data filled only by getproductstoreOld: each name array is paired by index with its
     * id array, and index 0 holds the "All" entry with id "0".
     */
    String[] arrsku,arrvariant,arrstore,arrvariantdetail;
    String[] arrskuid,arrvariantid,arrstoreid,arrvariantdetailid;

    /**
     * Current store, product, variant and variant-detail choices as name/id pairs. They start as
     * "All"/"0" and are replaced by onActivityResult or the setData methods; the ids go through
     * Integer.valueOf or Integer.parseInt when saving or opening pickers, so they must stay
     * numeric strings.
     */
    String nameStore="All", idStore="0";
    String nameProduct="All", idProduct="0";
    String nameVariant="All", idVariant="0";
    String nameVariantDetail="All", idVariantDetail="0";

    /**
     * Discount kind chosen by btnPerc (0, percent field shown) or btnRp (1, amount field shown).
     * It is saved and sent as type + 1, so 0 becomes promo type 1 and 1 becomes 2, matching the
     * edit load that sets type = 1 for a stored type 2.
     */
    int type = 0;
    /**
     * Display text of the date being picked: datePicker sets it to "dd-MMM-yyyy" and timePicker
     * appends " HH:mm" before it is copied into txtstart or txtend.
     */
    String date_time="";
    String time="";
    /**
     * Start and end as compact digit strings. datePicker writes the "yyyyMMdd" part and timePicker
     * appends "HHmm", while the load paths write all twelve digits at once, so timePicker can
     * compare start and end as longs.
     */
    String strdate="", enddate="";
    String strtime="", endtime="";
    /**
     * Id of the promo being edited, taken from the "promo_id" extra; an empty string marks the
     * screen as creating a new promo, and several branches test exactly that.
     */
    String promoid="";
    /**
     * Set when datePicker shows its dialog and cleared on cancel, dismiss or a chosen time, so
     * repeated taps on a date field open at most one date dialog.
     */
    boolean isShowed = false;

    /**
     * Labels behind spimethod's adapter. Their order is the method numbering: spinner position + 1
     * is stored as promo_method, and the list is rebuilt in place with two or four entries when
     * the product changes.
     */
    List<String> arrmethod =new ArrayList<>();

    /**
     * Store id passed to the product request in getproductstoreOld; set to the session's store for
     * the ROLE_SPV_TENANT role and otherwise left empty.
     */
    String storechoosen = "";
    String payment = "";

    /**
     * For an edit this is the managed Realm object; for a new promo it starts as an unmanaged
     * Promo and becomes managed after copyToRealmOrUpdate. deleteFailedPromo sets it to null after
     * a failed add.
     */
    Promo promo;
    /**
     * Detached copy made with copyFromRealm when an edit loads, so later changes to promo do not
     * reach it; deleteFailedPromo writes it back.
     */
    Promo savedPromo;
    int mYear,mMonth,mDay,mHour,mMinute;
    /**
     * Days toggled by the checkboxes that changeListener serves; saved joined with ";", so tags
     * "1" and "3" become "1;3".
     */
    protected ArrayList<String> selectedDay = new ArrayList<String>();
    /**
     * Which form page is visible: 1 for firstPage, 2 for secondPage. The toolbar, next, btnNext
     * and onBackPressed all read or set it.
     */
    int page = 1;

    /**
     * Read from a boolean resource; decides between picker activities and bottom sheets, between
     * three and two grid columns, and which delete button is visible.
     */
    boolean tabletSize = false;
    /**
     * Payment id chosen in the payment grid, kept as a string and sent or parsed as is; it holds
     * "0" until a grid item is clicked.
     */
    String promoPaymentId = "0";

    /**
     * Gate for the payment grid's click handler; btnNext's delayed task clears it to lock the
     * selection, and nothing in this class sets it back to true.
     */
    boolean canClick = true;

    /**
     * Binds views, builds the payment grid, registers every listener and then fills the form. The
     * order matters: the edit branch further down re-registers the next and toolbar listeners so
     * they replace the ones set first, and the event-id block runs last so it disables whatever
     * the branches enabled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_detail);
        ButterKnife.bind(this);

        tabletSize = getResources().getBoolean(R.bool.isTablet);
        api = ApiClient.getClient().create(ApiService.class);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if(tabletSize) {
            getSupportActionBar().setTitle(getString(R.string.newpromo));
            toolbar.setNavigationIcon(R.drawable.back_path);
        } else{
            getSupportActionBar().setTitle("");
            toolbar.setNavigationIcon(R.drawable.back_path_white);
        }

        firstPage.setVisibility(View.VISIBLE);
        secondPage.setVisibility(View.GONE);

        // Runs before the edit branch so the grid adapter exists when btnNext later looks up view
        // holders; it also queues a click on item 0 after 50 ms to set a default promoPaymentId.
        setPaymentMethodRV();

        // Back on page 2 returns to page 1 and shows the bottom bar again; on page 1 it closes the
        // screen. onBackPressed repeats the same rule.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (page == 1)
                    finish();
                else if (page == 2){
                    page = 1;
                    firstPage.setVisibility(View.VISIBLE);
                    secondPage.setVisibility(View.GONE);
                    bottom.setVisibility(View.VISIBLE);
                }
            }
        });

        // On page 1 this only advances to page 2 and hides the bottom bar; on page 2 it validates
        // and saves, mirroring btnSave's handler. In edit mode, when the stored promo is found,
        // this listener is replaced further down in onCreate.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (page == 1){
                    firstPage.setVisibility(View.GONE);
                    secondPage.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.GONE);
                    page = 2;
                }else if (page == 2){
                    Tools.dismissKeyboard(NewPromoDetailActivity.this);
                    if(validate()){

                        boolean canSubmit = true;
                        boolean localUpdate = false;
                        try {
                            // An edited promo is managed by Realm, so its setters below must run
                            // inside the transaction opened here. Otherwise a fresh Promo is built
                            // with id 0 as a local placeholder until the server returns the real
                            // id, and its store, product and variant come from the current
                            // selection.
                            if (promo != null && promo.isManaged()) {
                                realm.beginTransaction();
                            } else {
                                promo = new Promo();
                                promo.setPromo_id(0);
                                promo.setSku_id(Integer.valueOf(idProduct));
                                promo.setSku_name(nameProduct);
                                promo.setVariant_id(Integer.valueOf(idVariant));
                                promo.setVariant_name(nameVariant);
                                promo.setVariant_detail_id(Integer.valueOf(idVariantDetail));
                                // Tenant id comes from the picked store when the role string is
                                // "2" and from the session store otherwise; a non-numeric id makes
                                // Integer.valueOf throw, which the catch below turns into a
                                // refused save.
                                promo.setTenant_id(Integer.valueOf(session.getKeyNewUserRole().equals("2") ? idStore : session.getKeyNewStoreId()));
                                // The stored store name follows the owner role check instead: the
                                // picked name for an owner, the session's NewStoreName value for
                                // every other role.
                                promo.setStore_name(session.getKeyNewUserRole().equals(Constant.ROLE_OWNER_MERCHANT+"")?nameStore:session.getData("NewStoreName").toString());
                                promo.setMerchant_id(Integer.valueOf(session.getKeyNewMerchantId()));
                            }

                            // Everything from here on is rewritten on both new and edited promos,
                            // so an edit carries the current form values; status is set to active
                            // even if the stored promo was inactive.
                            promo.setStatus(Constant.ACTIVE);
                            promo.setPromo_name(txtpromoname.getText().toString());
                            promo.setPromo_description(txtdescription.getText().toString());
                            promo.setStartTime(txtstart.getText().toString());
                            promo.setEndTime(txtend.getText().toString());
                            promo.setPromoDays(TextUtils.join(";", selectedDay.toArray()));
                            promo.setPromo_type(type + 1);
                            promo.setEvent_id(session.getKeyEventId());

                            // A session store id of "0" marks the promo as not special (0); any
                            // other store id marks it special (1).
                            promo.setIs_special_promo(session.getKeyNewStoreId().equals("0") ? 0 : 1);

                            // Both dates are parsed from the field text, so txtstart and txtend
                            // must hold text that Tools.getDateFromStringFull can read; the raw
                            // text is also kept through setStartTime and setEndTime.
                            promo.setPromoEndDate(Tools.getDateFromStringFull(txtend.getText().toString()));
                            promo.setPromoStartDate(Tools.getDateFromStringFull(txtstart.getText().toString()));

                            // Only the discount matching the stored type is parsed, and the other
                            // is zeroed, so a saved promo does not carry both.
                            // Tools.processMoney's result goes through Double.valueOf, and text it
                            // cannot turn into a number throws into the catch.
                            if(promo.getPromo_type() == Constant.PROMO_PERCENT){
                                String price1 = Tools.processMoney(txtdiscountpercent.getText().toString());
                                promo.setDisc_percent(Double.valueOf(price1));
                                promo.setDisc_amount(0.0);
                            } else{
                                String price = Tools.processMoney(txtdiscountamount.getText().toString());
                                promo.setDisc_amount(Double.valueOf(price));
                                promo.setDisc_percent(0.0);
                            }

                            // Spinner position + 1 gives the method, so position 0 maps to method
                            // 1. Methods without a minimum store 0 as the minimum, methods without
                            // a payment filter store 0 as payment_by, and the final else covers
                            // the combined method and any other value.
                            promo.setPromo_method(spimethod.getSelectedItemPosition()+1);

                            if (promo.getPromo_method() == Constant.BY_ALL_ITEMS){
                                promo.setMinAmountToApplied(0);
                                promo.setPayment_by(0);
                            } else if(promo.getPromo_method() == Constant.BY_MIN_AMOUNT){
                                String price = Tools.processMoney(txtminpayment.getText().toString());
                                promo.setMinAmountToApplied(Integer.valueOf(price));
                                promo.setPayment_by(0);
                            } else if(promo.getPromo_method() == Constant.BY_PYMT_METHOD){
                                promo.setMinAmountToApplied(0);
                                promo.setPayment_by(Integer.parseInt(promoPaymentId));
                            } else {
                                String price = Tools.processMoney(txtminpayment.getText().toString());
                                promo.setMinAmountToApplied(Integer.valueOf(price));
                                promo.setPayment_by(Integer.parseInt(promoPaymentId));
                            }

                            // Only new promos go through the date check. Owners check against the
                            // picked store's promos, and only when that store already has some;
                            // other roles check against promos on the same product. A passing
                            // check copies the placeholder into Realm and points promo at the
                            // managed copy, which the server callback later re-keys.
                            if(promoid.equals("")){
                                if (session.getKeyNewUserRole().equals(Constant.ROLE_OWNER_MERCHANT+"")) {
                                    RealmResults<Promo> cekpromo = realm.where(Promo.class).equalTo("tenant_id", Integer.valueOf(idStore)).findAll();
                                    if (cekpromo.size() != 0) canSubmit = checkpromoowner(canSubmit);
                                } else{
                                    canSubmit = checkpromo(canSubmit);
                                }

                                if (canSubmit){
                                    // The guard covers a managed promo reaching this branch, in
                                    // which case a transaction was already opened at the top of
                                    // the handler.
                                    if (!realm.isInTransaction()) {
                                        realm.beginTransaction();
                                    }
                                    promo = realm.copyToRealmOrUpdate(promo);
                                    realm.commitTransaction();
                                }
                            } else {
                                // Edits commit the transaction opened at the top, which holds all
                                // the setter changes above.
                                localUpdate = true;
                                realm.copyToRealmOrUpdate(promo);
                                realm.commitTransaction();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (realm.isInTransaction()) {
                                realm.cancelTransaction();
                            }
                            // an edited promo is still sent to the server when only the local update failed
                            if (!localUpdate) {
                                canSubmit = false;
                            }
                        }

                        // An edit is sent as UPDATE. A new promo goes as ADD_ALL when the store
                        // box is shown and the picked store's name equals the "All" string
                        // ignoring case, otherwise as ADD.
                        if(canSubmit){
                            if (!promoid.equals("")) {
                                submitPromo(Constant.UPDATE);

                            }else{
                                if (storeBox.getVisibility() == View.VISIBLE && nameStore.equalsIgnoreCase(getString(R.string.all)))
                                    submitPromo(Constant.ADD_ALL);
                                else
                                    submitPromo(Constant.ADD);
                            }
                        }else{
                            // Shown when the date check refused the promo or the local save threw
                            // for a new promo; no request is sent on this path.
                            new UniversalAlertDialog(getString(R.string.noticepromo), R.drawable.ic_caution_red, Constant.DURATION_TYPE, NewPromoDetailActivity.this, new UniversalAlertDialog.onResponse() {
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

                    }else{
                        // validate has already marked the failing fields; this dialog only adds a
                        // general prompt.
                        new UniversalAlertDialog(getString(R.string.fill_data), R.drawable.ic_alert_new, Constant.DURATION_TYPE, NewPromoDetailActivity.this, new UniversalAlertDialog.onResponse() {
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
        });

        // Tapping the start field opens the date and then the time picker with isfrom 1; the end
        // field below uses 0.
        txtstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(NewPromoDetailActivity.this);
                datePicker(1);
            }
        });

        txtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(NewPromoDetailActivity.this);
                datePicker(0);
            }
        });

        // Refreshes the local product table for the current store choice as soon as the screen
        // opens; setDataStore and onActivityResult call it again when the store changes.
        getproductstore();

        // Four methods, in the order the position-to-promo_method mapping relies on: all items,
        // minimum payment, payment method, and payment method with minimum.
        arrmethod.add(getString(R.string.allitems));
        arrmethod.add(getString(R.string.minimumpayment));
        arrmethod.add(getString(R.string.paymentmethod));
        arrmethod.add(getString(R.string.paymentmethodandminpayment));

        // Both money fields use Util.NumberTextWatcher, and this class parses their text only
        // after passing it through Tools.processMoney.
        txtdiscountamount.addTextChangedListener(new Util.NumberTextWatcher( txtdiscountamount,this));
        txtminpayment.addTextChangedListener(new Util.NumberTextWatcher(txtminpayment,this));

        // Caps the percent at 100 as the user types, so typing "150" is replaced with "100". The
        // setText call fires this watcher again, but "100" is not above 100, so it stops there.
        txtdiscountpercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!txtdiscountpercent.getText().toString().isEmpty()){
                    Integer percent = Integer.valueOf(txtdiscountpercent.getText().toString());
                    if (percent > 100){
                        txtdiscountpercent.setText("100");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The store picker is hidden for the ROLE_SPV_TENANT role.
        if(session.getKeyNewUserRole().equals(Constant.ROLE_SPV_TENANT + "")){
            storeBox.setVisibility(View.GONE);
        }


        // The three fixed payment boxes act as one choice: tapping one highlights it, resets the
        // other two to the item_master background and sets payment to "1", "2" or "3".
        chkCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payment = "1";
                chkCash.setBackgroundColor(Color.rgb(248, 230, 218));
                chkOvo.setBackground(getResources().getDrawable(R.drawable.item_master));
                chkMobey.setBackground(getResources().getDrawable(R.drawable.item_master));
            }
        });

        chkOvo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payment = "2";
                chkOvo.setBackgroundColor(Color.rgb(248, 230, 218));
                chkCash.setBackground(getResources().getDrawable(R.drawable.item_master));
                chkMobey.setBackground(getResources().getDrawable(R.drawable.item_master));
            }
        });

        chkMobey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payment = "3";
                chkMobey.setBackgroundColor(Color.rgb(248, 230, 218));
                chkOvo.setBackground(getResources().getDrawable(R.drawable.item_master));
                chkCash.setBackground(getResources().getDrawable(R.drawable.item_master));
            }
        });

        // Switching to percent resets the hidden amount to "0", and switching to amount below
        // clears the percent field. validate and the save path read only the field matching type.
        btnPerc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                btnRp.setImageResource(R.drawable.ic_promorp_dect);
                btnPerc.setImageResource(R.drawable.ic_promopercent_act);
                DiscountAmount.setVisibility(View.GONE);
                txtdiscountamount.setText("0");
                DiscountPercent.setVisibility(View.VISIBLE);
            }
        });

        btnRp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                btnRp.setImageResource(R.drawable.ic_promorp_act);
                btnPerc.setImageResource(R.drawable.ic_promopercent_dect);
                DiscountPercent.setVisibility(View.GONE);
                txtdiscountpercent.setText("");
                DiscountAmount.setVisibility(View.VISIBLE);
            }
        });

        // type still holds its initial 0 at this point, so a new promo opens on the percent field;
        // an edit later switches the visible field from the stored promo type.
        if (type == 0){
            DiscountAmount.setVisibility(View.GONE);
            txtdiscountamount.setText("0");
            DiscountPercent.setVisibility(View.VISIBLE);
        }else if (type == 1){
            DiscountPercent.setVisibility(View.GONE);
            txtdiscountpercent.setText("");
            DiscountAmount.setVisibility(View.VISIBLE);
        }

        // The adapter holds arrmethod itself, so the setData and onActivityResult code can rebuild
        // that list and call notifyDataSetChanged without making a new adapter.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this,R.layout.custom_spinner, arrmethod);
        spimethod.setAdapter(arrayAdapter);
        // Shows the minimum-payment field for positions 1 and 3 and the payment-type area for
        // positions 2 and 3. Hiding the minimum resets it to "0", while position 1 restores the
        // loaded promo's minimum when promo is still valid, so switching methods during an edit
        // brings the stored amount back.
        spimethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(position == 0){
                    llafterMethod.setVisibility(View.VISIBLE);
                    MinPayment.setVisibility(View.GONE);
                    txtminpayment.setText("0");
                    llpaymenttype.setVisibility(View.GONE);
                    payment = "0";
                } else if(position == 1){
                    llafterMethod.setVisibility(View.VISIBLE);
                    MinPayment.setVisibility(View.VISIBLE);
                    if (promo != null && promo.isValid())
                        txtminpayment.setText(promo.getMinAmountToApplied()+"");
                    else
                        txtminpayment.setText("0");
                    llpaymenttype.setVisibility(View.GONE);
                    payment = "0";
                } else if(position == 2){
                    llafterMethod.setVisibility(View.VISIBLE);
                    MinPayment.setVisibility(View.GONE);
                    txtminpayment.setText("0");
                    llpaymenttype.setVisibility(View.VISIBLE);
                    chkCash.setBackgroundColor(Color.rgb(248, 230, 218));
                    payment = "1";
                } else if(position == 3){
                    llafterMethod.setVisibility(View.VISIBLE);
                    MinPayment.setVisibility(View.VISIBLE);
                    llpaymenttype.setVisibility(View.VISIBLE);
                    chkCash.setBackgroundColor(Color.rgb(248, 230, 218));
                    payment = "1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A "promo_id" extra switches the screen to edit mode; with no extras, or without that
        // key, it creates a new promo.
        Bundle extras = getIntent().getExtras();

        if(extras != null && extras.containsKey("promo_id")) {
            // An edited promo keeps its store, product and variant, so their pickers are hidden
            // and txtstorename, txtskuname and txtvariantname show them instead.
            llvariant.setVisibility(View.GONE);
            llsku.setVisibility(View.GONE);
            llstore.setVisibility(View.GONE);
            txtend.setEnabled(true);

            promoid = extras.getString("promo_id");
            if (tabletSize){
                btnDeleteToolbar.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
            }else{
                btnDelete.setVisibility(View.VISIBLE);
                btnDeleteToolbar.setVisibility(View.GONE);
            }
            // Integer.parseInt needs a numeric extra; findFirst returns null when no stored promo
            // has that id, and the fields below are then left unfilled.
            promo = realm.where(Promo.class).equalTo("promo_id", Integer.parseInt(promoid)).findFirst();

            if (promo != null && promo.isLoaded()) {
                // Taken before any edit so deleteFailedPromo can restore what was loaded if the
                // request fails.
                savedPromo = realm.copyFromRealm(promo);
                getSupportActionBar().setTitle("");
                txtpromoid.setText(String.valueOf(promo.getPromo_id()));
                txtpromoname.setText(promo.getPromo_name());

                // A null or empty description shows "-"; because the field text is saved as is,
                // leaving it untouched stores "-".
                if (promo.getPromo_description() == null){
                    txtdescription.setText("-");
                } else{
                    txtdescription.setText(!promo.getPromo_description().isEmpty() ? promo.getPromo_description() : "-");
                }

                txtstart.setText(Tools.formatDateTimePromo(NewPromoDetailActivity.this, promo.getPromoStartDate()));
                // strdate and enddate get the stored instants in "yyyyMMddHHmm", so picking only a
                // new end still has a start to compare against in timePicker.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
                strdate = sdf.format(promo.getPromoStartDate());

                enddate = sdf.format(promo.getPromoEndDate());
                txtend.setText(Tools.formatDateTimePromo(NewPromoDetailActivity.this, promo.getPromoEndDate()));

                // A stored type 2 selects the amount field and sets type to 1, the reverse of the
                // save's type + 1; any other stored type leaves type at 0.
                if (promo.getPromo_type() == Constant.PROMO_PERCENT){
                    btnPerc.setImageResource(R.drawable.ic_promopercent_act);
                    btnRp.setImageResource(R.drawable.ic_promorp_dect);
                    DiscountAmount.setVisibility(View.GONE);

                    DiscountPercent.setVisibility(View.VISIBLE);
                }else if(promo.getPromo_type() == 2){
                    btnPerc.setImageResource(R.drawable.ic_promopercent_dect);
                    btnRp.setImageResource(R.drawable.ic_promorp_act);
                    DiscountPercent.setVisibility(View.GONE);
                    type = 1;

                    DiscountAmount.setVisibility(View.VISIBLE);
                }

                // Both amounts are shown as whole numbers: the (int) cast drops fractions, so a
                // stored 12.75 appears as "12".
                txtdiscountpercent.setText(String.valueOf((int)promo.getDisc_percent()));
                txtdiscountamount.setText(String.valueOf((int)promo.getDisc_amount()));
                // An id of 0 is shown as the localized "All" label instead of the stored name.
                if (promo.getTenant_id() == 0) {
                    txtstorename.setText(getString(R.string.all));
                }else{
                    txtstorename.setText(promo.getStore_name());
                }

                if (promo.getSku_id() == 0) {
                    txtskuname.setText(getString(R.string.all));
                } else{
                    txtskuname.setText(promo.getSku_name());
                }

                if (promo.getVariant_detail_id() == 0) {
                    txtvariantname.setText(getString(R.string.all));
                }else{
                    txtvariantname.setText(promo.getVariant_name());
                }

                // promo_method - 1 turns the stored method back into a spinner position.
                spimethod.setSelection(promo.getPromo_method() - 1);

                // Matches the section visibility to the stored method; the final else covers any
                // method number outside the four named constants.
                if (promo.getPromo_method() == Constant.BY_ALL_ITEMS){
                    MinPayment.setVisibility(View.GONE);
                    llpaymenttype.setVisibility(View.GONE);
                } else if(promo.getPromo_method() == Constant.BY_MIN_AMOUNT){
                    MinPayment.setVisibility(View.VISIBLE);
                    llpaymenttype.setVisibility(View.GONE);
                } else if(promo.getPromo_method() == Constant.BY_PYMT_METHOD){
                    MinPayment.setVisibility(View.GONE);
                    llpaymenttype.setVisibility(View.VISIBLE);
                    chkCash.setBackgroundColor(Color.rgb(248, 230, 218));
                    payment = "1";
                } else if(promo.getPromo_method() == Constant.BY_PAY_MIN_METHOD){
                    MinPayment.setVisibility(View.VISIBLE);
                    llpaymenttype.setVisibility(View.VISIBLE);
                } else{
                    MinPayment.setVisibility(View.VISIBLE);
                    llpaymenttype.setVisibility(View.VISIBLE);
                    chkCash.setBackgroundColor(Color.rgb(248, 230, 218));
                    payment = "1";
                }

                // Highlights the stored payment box for payment_by 1, 2 or 3; any other value
                // changes nothing here.
                switch (promo.getPayment_by()){
                    case 1:
                        chkCash.setBackgroundColor(Color.rgb(248, 230, 218));
                        payment = "1";
                        break;

                    case 2:
                        chkOvo.setBackgroundColor(Color.rgb(248, 230, 218));
                        payment = "2";
                        break;

                    case 3:
                        chkMobey.setBackgroundColor(Color.rgb(248, 230, 218));
                        payment = "3";
                        break;
                }
                // Shows the stored minimum through Tools.formatWithoutRp; saving and submitPromo
                // read it back through Tools.processMoney.
                txtminpayment.setText(Tools.formatWithoutRp(NewPromoDetailActivity.this, promo.getMinAmountToApplied()));

                // Replaces the listener registered earlier, so in edit mode next only moves to
                // page 2 and does not save; saving an edit goes through btnSave.
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 2;
                        firstPage.setVisibility(View.GONE);
                        secondPage.setVisibility(View.VISIBLE);
                        bottom.setVisibility(View.GONE);
                    }
                });

                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (page == 1)
                            finish();
                        else if (page == 2){
                            page = 1;
                            firstPage.setVisibility(View.VISIBLE);
                            secondPage.setVisibility(View.GONE);
                            bottom.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }else{
            // A new promo shows the store, product and variant pickers and hides the name rows,
            // deactivate and both delete buttons, since there is no stored promo to act on yet.
            llvariant.setVisibility(View.VISIBLE);
            llstore.setVisibility(View.VISIBLE);
            llsku.setVisibility(View.VISIBLE);
            storeName.setVisibility(View.GONE);
            SKUName.setVisibility(View.GONE);
            VariantName.setVisibility(View.GONE);
            btnDeactivate.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            btnDeleteToolbar.setVisibility(View.GONE);


            // The start defaults to now, written as "dd-MMM-yyyy HH:mm", the same pattern
            // checkpromo and checkpromoowner parse back; strdate gets the same instant in compact
            // form for timePicker's comparison.
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat sdf= new SimpleDateFormat("dd-MMM-yyyy HH:mm");
            String strDateNow = sdf.format(currentTime);
            txtstart.setText(strDateNow);

            SimpleDateFormat sdfs= new SimpleDateFormat("yyyyMMddHHmm");
            String strDateNows = sdfs.format(currentTime);
            strdate = strDateNows;

            // Tablets open PromoStoreActivity with request code 31, whose result onActivityResult
            // reads; phones show BottomSheetPromoStoreFragment instead.
            storeBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabletSize) {
                        Intent intent = new Intent(NewPromoDetailActivity.this, PromoStoreActivity.class);
                        startActivityForResult(intent, 31);
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    } else{
                        BottomSheetPromoStoreFragment fragment = new BottomSheetPromoStoreFragment();
                        fragment.show(getSupportFragmentManager(), fragment.getTag());
                    }
                }
            });

            // Integer.parseInt requires idStore to be numeric. Tablets pass the id to
            // PromoProductActivity with request code 102; phones pass it to a bottom sheet in its
            // arguments.
            productBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int storeId = Integer.parseInt(idStore);
                    if (tabletSize) {
                        Intent intent = new Intent(NewPromoDetailActivity.this, PromoProductActivity.class);
                        intent.putExtra("storeId", storeId);
                        startActivityForResult(intent, 102);
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    } else{
                        Bundle bundle = new Bundle();
                        bundle.putInt("storeId", storeId);
                        BottomSheetPromoProductFragment fragment = new BottomSheetPromoProductFragment();
                        fragment.setArguments(bundle);
                        fragment.show(getSupportFragmentManager(), fragment.getTag());
                    }
                }
            });

            // Passes both the current store and product ids; tablets use request code 112, phones
            // a bottom sheet with both ids as arguments.
            variantBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int storeId = Integer.parseInt(idStore);
                    int productId = Integer.parseInt(idProduct);
                    if (tabletSize) {
                        Intent intent = new Intent(NewPromoDetailActivity.this, PromoVariantActivity.class);
                        intent.putExtra("storeId", storeId);
                        intent.putExtra("productId", productId);
                        startActivityForResult(intent, 112);
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    } else{
                        Bundle bundle = new Bundle();
                        bundle.putInt("storeId", storeId);
                        bundle.putInt("productId", productId);
                        BottomSheetPromoVariantFragment fragment = new BottomSheetPromoVariantFragment();
                        fragment.setArguments(bundle);
                        fragment.show(getSupportFragmentManager(), fragment.getTag());
                    }
                }
            });


            // For the ROLE_SPV_TENANT role the session store becomes storechoosen and the store
            // rows are hidden.
            if(session.getKeyNewUserRole().equals(Constant.ROLE_SPV_TENANT + "")) {
                storechoosen = session.getKeyNewStoreId();
                storeName.setVisibility(View.GONE);
                llstore.setVisibility(View.GONE);
            }
        }


        // Moves to page 2 without touching the bottom bar and preselects the promo's payment
        // method in the grid. posF is found with the same parent_id 0 query sorted by name that
        // setPaymentMethodRV uses, so it is an adapter position of that grid; with no promo or no
        // match it stays 0.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 2;
                firstPage.setVisibility(View.GONE);
                secondPage.setVisibility(View.VISIBLE);

                int posF = 0;
                if (promo != null) {
                    RealmResults<PaymentMethod> results = realm.where(PaymentMethod.class).equalTo("parent_id", 0).sort("payment_name", Sort.ASCENDING).findAll();
                    for (int i = 0; i < results.size(); i++) {
                        if (results.get(i).getPayment_id() == promo.getPayment_by())
                            posF = i;
                    }
                }

                int finalPosF = posF;
                // Delayed 50 ms so the grid has view holders to find. For a promo with method
                // BY_PAY_MIN_METHOD and payment_by 0, every item up to the child count is drawn as
                // selected and clicks are locked; otherwise the matching item is clicked to set
                // promoPaymentId, and clicks are locked afterwards when an event is active.
                rvDP.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rvDP.findViewHolderForAdapterPosition(finalPosF) != null){
                            if (promo != null && promo.getPromo_method() == Constant.BY_PAY_MIN_METHOD){
                                if (promo.getPayment_by() == 0){
                                    for (int i = 0; i < rvDP.getChildCount(); i++) {
                                        rvDP.findViewHolderForAdapterPosition(i).itemView.setBackground(getResources().getDrawable(R.drawable.btn_day_chckbox_selected));
                                        ((TextView) rvDP.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtPaymentName)).setTextColor(getResources().getColor(R.color.white));
                                    }

                                    canClick = false;
                                }
                            } else{
                                rvDP.findViewHolderForAdapterPosition(finalPosF).itemView.performClick();
                                if (session.getKeyEventId() != 0){
                                    canClick = false;
                                }
                            }
                        }
                    }
                }, 50);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Same save sequence as next on page 2, except that any exception here, including one from
        // the local write of an edit, stops the request to the server.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(NewPromoDetailActivity.this);
                if(validate() ){

                    boolean canSubmit = true;
                    try {
                        if (promo != null && promo.isManaged()) {
                            realm.beginTransaction();
                        } else {
                            promo = new Promo();
                            promo.setPromo_id(0);
                            promo.setSku_id(Integer.valueOf(idProduct));
                            promo.setSku_name(nameProduct);
                            promo.setVariant_id(Integer.valueOf(idVariant));
                            promo.setVariant_name(nameVariant);
                            promo.setVariant_detail_id(Integer.valueOf(idVariantDetail));
                            promo.setTenant_id(Integer.valueOf(session.getKeyNewUserRole().equals("2") ? idStore : session.getKeyNewStoreId()));
                            promo.setStore_name(session.getKeyNewUserRole().equals(Constant.ROLE_OWNER_MERCHANT+"")?nameStore:session.getData("NewStoreName").toString());
                            promo.setMerchant_id(Integer.valueOf(session.getKeyNewMerchantId()));
                        }

                        promo.setStatus(Constant.ACTIVE);
                        promo.setPromo_name(txtpromoname.getText().toString());
                        promo.setPromo_description(txtdescription.getText().toString());
                        promo.setStartTime(txtstart.getText().toString());
                        promo.setEndTime(txtend.getText().toString());
                        promo.setPromoDays(TextUtils.join(";", selectedDay.toArray()));
                        promo.setPromo_type(type + 1);
                        promo.setEvent_id(session.getKeyEventId());

                        promo.setIs_special_promo(session.getKeyNewStoreId().equals("0") ? 0 : 1);

                        promo.setPromoEndDate(Tools.getDateFromStringFull(txtend.getText().toString()));
                        promo.setPromoStartDate(Tools.getDateFromStringFull(txtstart.getText().toString()));

                        if(promo.getPromo_type() == Constant.PROMO_PERCENT){
                            String price1 = Tools.processMoney(txtdiscountpercent.getText().toString());
                            promo.setDisc_percent(Double.valueOf(price1));
                            promo.setDisc_amount(0.0);
                        } else{
                            String price = Tools.processMoney(txtdiscountamount.getText().toString());
                            promo.setDisc_amount(Double.valueOf(price));
                            promo.setDisc_percent(0.0);
                        }

                        promo.setPromo_method(spimethod.getSelectedItemPosition()+1);

                        if (promo.getPromo_method() == Constant.BY_ALL_ITEMS){
                            promo.setMinAmountToApplied(0);
                            promo.setPayment_by(0);
                        } else if(promo.getPromo_method() == Constant.BY_MIN_AMOUNT){
                            String price = Tools.processMoney(txtminpayment.getText().toString());
                            promo.setMinAmountToApplied(Integer.valueOf(price));
                            promo.setPayment_by(0);
                        } else if(promo.getPromo_method() == Constant.BY_PYMT_METHOD){
                            promo.setMinAmountToApplied(0);
                            promo.setPayment_by(Integer.parseInt(promoPaymentId));
                        } else {
                            String price = Tools.processMoney(txtminpayment.getText().toString());
                            promo.setMinAmountToApplied(Integer.valueOf(price));
                            promo.setPayment_by(Integer.parseInt(promoPaymentId));
                        }

                        // Edits commit the transaction opened at the top of this handler; the date
                        // check applies only to new promos.
                        if(!promoid.equals("")){
                            realm.copyToRealmOrUpdate(promo);
                            realm.commitTransaction();
                        } else{
                            if (session.getKeyNewUserRole().equals(Constant.ROLE_OWNER_MERCHANT+"")) {
                                RealmResults<Promo> cekpromo = realm.where(Promo.class).equalTo("tenant_id", Integer.valueOf(idStore)).findAll();
                                if (cekpromo.size() != 0) canSubmit = checkpromoowner(canSubmit);
                            } else{
                                canSubmit = checkpromo(canSubmit);
                            }

                            if (canSubmit){
                                if (!realm.isInTransaction()) {
                                    realm.beginTransaction();
                                }
                                promo = realm.copyToRealmOrUpdate(promo);
                                realm.commitTransaction();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                        canSubmit = false;
                    }

                    // Picks UPDATE, ADD_ALL or ADD with the same rules as the next handler.
                    if(canSubmit){
                        if (!promoid.equals("")) {
                            submitPromo(Constant.UPDATE);

                        }else{
                            if (storeBox.getVisibility() == View.VISIBLE && nameStore.equalsIgnoreCase(getString(R.string.all)))
                                submitPromo(Constant.ADD_ALL);
                            else
                                submitPromo(Constant.ADD);
                        }
                    }else{
                        new UniversalAlertDialog(getString(R.string.noticepromo), R.drawable.ic_caution_red, Constant.DURATION_TYPE, NewPromoDetailActivity.this, new UniversalAlertDialog.onResponse() {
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

                }else{
                    new UniversalAlertDialog(getString(R.string.fill_data), R.drawable.ic_alert_new, Constant.DURATION_TYPE, NewPromoDetailActivity.this, new UniversalAlertDialog.onResponse() {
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
        // Toggles the stored status: an active promo is sent as DEACTIVATE, anything else as
        // ACTIVATE. It reads promo directly, and the button is hidden in new-promo mode, where no
        // stored promo exists.
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(NewPromoDetailActivity.this);

                String message = getString(R.string.areyousure) + " " + (promo.getStatus() == Constant.ACTIVE ? getString(R.string.offpromo) : getString(R.string.onpromo)) + " ?";
                UniversalAlertDialog.onResponse onResponse = new UniversalAlertDialog.onResponse() {
                    @Override public void onYesClick(Dialog dialog) {
                        dialog.dismiss();
                        if (promo.getStatus() == Constant.ACTIVE)
                            submitPromo(Constant.DEACTIVATE);
                        else
                            submitPromo(Constant.ACTIVATE);
                    }

                    @Override public void onNoClick(Dialog dialog) {
                        dialog.dismiss();

                    }

                    @Override
                    public void onTimeUp() {

                    }
                };
                new UniversalAlertDialog(message
                        , R.drawable.ic_alert_new, Constant.YESNO_TYPE, NewPromoDetailActivity.this, onResponse).showDialog();
            }
        });

        // Delete is offered in the toolbar on tablets and as a plain button on phones; both ask
        // for confirmation and send DELETE only when promoid is set.
        btnDeleteToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(NewPromoDetailActivity.this);
                new UniversalAlertDialog(getString(R.string.deletepromo), R.drawable.ic_delete_new, Constant.YESNO_TYPE, NewPromoDetailActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        dialog.dismiss();
                        if(promoid != null && !promoid.equals("")){
                            submitPromo(Constant.DELETE);
                        }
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

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.dismissKeyboard(NewPromoDetailActivity.this);
                new UniversalAlertDialog(getString(R.string.deletepromo), R.drawable.ic_delete_new, Constant.YESNO_TYPE, NewPromoDetailActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        dialog.dismiss();
                        if(promoid != null && !promoid.equals("")){
                            submitPromo(Constant.DELETE);
                        }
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

        // promos of an event are read-only
        if (session.getKeyEventId() != 0){
            btnSave.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            btnDeleteToolbar.setVisibility(View.GONE);
            btnDeactivate.setVisibility(View.GONE);

            txtpromoname.setEnabled(false);
            txtstart.setEnabled(false);
            txtend.setEnabled(false);
            txtdescription.setEnabled(false);

            productBox.setClickable(false);
            variantBox.setClickable(false);

            spimethod.setEnabled(false);
            txtdiscountpercent.setEnabled(false);
            txtdiscountamount.setEnabled(false);
            btnPerc.setEnabled(false);
            btnRp.setEnabled(false);

            txtstorename.setEnabled(false);
            txtminpayment.setEnabled(false);
        }
    }

    /**
     * Builds the payment grid from the payment methods with parent_id 0, sorted by name; btnNext
     * runs the same query, so positions match between the two.
     */
    private void setPaymentMethodRV(){
        RealmResults<PaymentMethod> results = realm.where(PaymentMethod.class).equalTo("parent_id", 0).sort("payment_name", Sort.ASCENDING).findAll();

        DynamicPaymentAdapter adapter = new DynamicPaymentAdapter(this, results, new DynamicPaymentAdapter.onItemClickListener() {
            @Override
            public void onClick(View view, PaymentMethod model, int position) {
                // While canClick is true, a tap highlights the tapped item, resets every other
                // attached child to the unselected style and records the item's payment id. Only
                // children currently laid out are reset, since getChildCount counts just those.
                if (canClick) {
                    view.setBackground(getResources().getDrawable(R.drawable.btn_day_chckbox_selected));
                    ((TextView) view.findViewById(R.id.txtPaymentName)).setTextColor(getResources().getColor(R.color.white));
                    for (int i = 0; i < rvDP.getChildCount(); i++) {
                        if (rvDP.getChildAt(i) != view) {
                            rvDP.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.btn_pay_chckbox));
                            ((TextView) rvDP.getChildAt(i).findViewById(R.id.txtPaymentName)).setTextColor(getResources().getColor(R.color.midnight));
                        }
                    }
                    promoPaymentId = model.getPayment_id() + "";
                }
            }
        });

        // Three columns on tablets, two on phones.
        if (tabletSize){
            rvDP.setLayoutManager(new GridLayoutManager(this, 3));
        } else{
            rvDP.setLayoutManager(new GridLayoutManager(this, 2));
        }
        rvDP.setAdapter(adapter);
        // After 50 ms, clicks the first item if it is laid out so a default payment id is chosen;
        // if it has no view holder yet, nothing is selected and promoPaymentId stays "0".
        rvDP.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rvDP.findViewHolderForAdapterPosition(0) != null){
                    rvDP.findViewHolderForAdapterPosition(0).itemView.performClick();
                }
            }
        }, 50);

    }

    /**
     * Checks the new promo against promos stored for the picked store. With no variant detail
     * chosen it looks at promos on the same product, otherwise at promos on the same variant
     * detail. For each match it compares the form's start with that promo's end as yyyyMMddHHmm
     * numbers and returns false when the start is at or after the end; with no match the passed-in
     * value comes back unchanged, and once false it stays false.
     */
    public boolean checkpromoowner(boolean canSubmit) throws ParseException {
        RealmResults<Promo> cekpromo = realm.where(Promo.class).equalTo("tenant_id", Integer.valueOf(idStore)).findAll();
        for(int i=0;i<cekpromo.size();i++) {
            if (Integer.valueOf(idVariantDetail) == 0) {
                if (Integer.valueOf(idProduct) == cekpromo.get(i).getSku_id()) {
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");

                    String dates = dateFormat.format(cekpromo.get(i).getPromoEndDate());

                    String edts = txtstart.getText().toString();
                    SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm");

                    // The start is reparsed from the field's "dd-MMM-yyyy HH:mm" text, and text in
                    // another shape throws ParseException, which the save handlers' catch treats
                    // as a refused save. On one day, an existing end at 12:00 (…1200) and a start
                    // at 13:00 (…1300) give 1300 ≥ 1200, so canSubmit becomes false.
                    String ftsend = dateFormat.format(format.parse(edts));
                    boolean final1 = Double.parseDouble(ftsend) >= Double.parseDouble(dates);

                    if (final1) {
                        canSubmit= false;
                    }
                }
            }

            else if (Integer.valueOf(idVariantDetail) != 0) {
                if (Integer.valueOf(idVariantDetail) == cekpromo.get(i).getVariant_detail_id()) {
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");

                    String dates = dateFormat.format(cekpromo.get(i).getPromoEndDate());

                    String edts = txtstart.getText().toString();
                    SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm");

                    String ftsend = dateFormat.format(format.parse(edts));
                    boolean final1 = Double.parseDouble(ftsend) >= Double.parseDouble(dates);

                    if (final1) {
                        canSubmit = false;
                    }
                }
            }
        }
        return canSubmit;
    }


    /**
     * Same date rule as checkpromoowner, but the candidates are all stored promos with the picked
     * product's sku_id, from any store; each result therefore passes the sku comparison in the
     * first branch.
     */
    public boolean checkpromo(boolean canSubmit) throws ParseException {
        RealmResults<Promo> cekpromo = realm.where(Promo.class).equalTo("sku_id", Integer.valueOf(idProduct)).findAll();
        for (int i = 0; i < cekpromo.size(); i++) {
            if (Integer.valueOf(idVariantDetail) == 0) {
                if (Integer.valueOf(idProduct) == cekpromo.get(i).getSku_id()) {
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");

                    String dates = dateFormat.format(cekpromo.get(i).getPromoEndDate());

                    String edts = txtstart.getText().toString();
                    SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm");

                    String ftsend = dateFormat.format(format.parse(edts));
                    boolean final1 = Double.parseDouble(ftsend) >= Double.parseDouble(dates);

                    if (final1) {
                        canSubmit = false;
                    }
                }
            } else if (Integer.valueOf(idVariantDetail) != 0) {
                if (Integer.valueOf(idVariantDetail) == cekpromo.get(i).getVariant_detail_id()) {
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");

                    String dates = dateFormat.format(cekpromo.get(i).getPromoEndDate());

                    String edts = txtstart.getText().toString();
                    SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm");

                    String ftsend = dateFormat.format(format.parse(edts));
                    boolean final1 = Double.parseDouble(ftsend) >= Double.parseDouble(dates);

                    if (final1) {
                        canSubmit = false;
                    }
                }
            }
        }
        return canSubmit;
    }

    /**
     * Keeps selectedDay free of duplicates: a checked box's tag is removed and then re-added, so
     * checking tag "2" twice still leaves one "2"; unchecking removes it.
     */
    private android.widget.CompoundButton.OnCheckedChangeListener changeListener(final CheckBox checkbox) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDay.remove(checkbox.getTag().toString());
                    selectedDay.add(checkbox.getTag().toString());

                } else {
                    selectedDay.remove(checkbox.getTag().toString());
                }
            }
        };
    }

    /**
     * Sends one promo action to the API and handles the reply; mode picks the endpoint and what is
     * sent. Adds send the current picker ids, an update sends the stored promo's own ids, and
     * delete, deactivate and activate send only the id plus the target status.
     */
    public void submitPromo(final int mode) {
        // The progress dialog is created once and reused; it cannot be cancelled, so the user
        // waits for the reply.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.submitpromo));
        progressDialog.setCancelable(false);

        Call<ManagePromoResponse> call = null;

        // Money fields are cleaned with Tools.processMoney before sending; the percent field is
        // sent as typed.
        String disc_amount = Tools.processMoney(txtdiscountamount.getText().toString());
        String min_payment = Tools.processMoney(txtminpayment.getText().toString());

        // ADD and ADD_ALL share one endpoint and differ only in the mode value sent. The store
        // sent is idStore for owners and the session store for every other role, and both dates
        // are reparsed from the field text with Tools.getDateFromStringPromo and reformatted by
        // Tools.formatDateTime.
        if (mode == Constant.ADD || mode == Constant.ADD_ALL ) {
            call = api.AddPromo(session.getKeyNewUserId(),
                    session.getKeyNewUserCode(),
                    session.getKeyNewUserToken(),
                    String.valueOf(mode),
                    txtpromoname.getText().toString(),
                    txtdescription.getText().toString(),
                    type+1+"",
                    idVariantDetail,
                    session.getKeyNewUserRole().equals(Constant.ROLE_OWNER_MERCHANT+"") ? idStore : session.getKeyNewStoreId(),
                    session.getKeyEventId(),
                    session.getKeyNewMerchantId(),
                    spimethod.getSelectedItemPosition()+1+"",
                    disc_amount,
                    txtdiscountpercent.getText().toString(),
                    min_payment,
                    promoPaymentId,
                    Tools.formatDateTime(Tools.getDateFromStringPromo(NewPromoDetailActivity.this, txtstart.getText().toString())),
                    Tools.formatDateTime(Tools.getDateFromStringPromo(NewPromoDetailActivity.this, txtend.getText().toString())),
                    idProduct
            );
        } else if (mode == Constant.UPDATE) {
            // An update sends the stored promo's sku, variant detail and tenant ids, which stay as
            // loaded because their pickers are hidden in edit mode, and identifies the promo by
            // txtpromoid.
            call = api.EditPromo(session.getKeyNewUserId(),
                    session.getKeyNewUserCode(),
                    session.getKeyNewUserToken(),
                    String.valueOf(mode),
                    txtpromoname.getText().toString(),
                    txtdescription.getText().toString(),
                    type + 1 + "",
                    String.valueOf(promo.getSku_id()),
                    String.valueOf(promo.getVariant_detail_id()),
                    String.valueOf(promo.getTenant_id()),
                    session.getKeyEventId(),
                    session.getKeyNewMerchantId(),
                    spimethod.getSelectedItemPosition() + 1 + "",
                    disc_amount,
                    txtdiscountpercent.getText().toString(),
                    min_payment,
                    promoPaymentId,
                    Tools.formatDateTime(Tools.getDateFromStringPromo(NewPromoDetailActivity.this, txtstart.getText().toString())),
                    Tools.formatDateTime(Tools.getDateFromStringPromo(NewPromoDetailActivity.this, txtend.getText().toString())),
                    txtpromoid.getText().toString()
            );
        } else if (mode == Constant.DELETE || mode == Constant.DEACTIVATE || mode == Constant.ACTIVATE) {
            // Delete, deactivate and activate share one endpoint; the status sent is MD_DELETE,
            // INACTIVE or ACTIVE respectively.
            call = api.DeletePromo(session.getKeyNewUserId(),
                    session.getKeyNewUserCode(),
                    session.getKeyNewUserToken(),
                    String.valueOf(mode),
                    txtpromoid.getText().toString(),
                    (mode == Constant.DELETE ? Constant.MD_DELETE + "" : mode == Constant.DEACTIVATE ? Constant.INACTIVE + "" : Constant.ACTIVE + ""));
        }

        progressDialog.show();
        if (call != null) {
            call.enqueue(new Callback<ManagePromoResponse>() {
                @Override
                public void onResponse(Call<ManagePromoResponse> call, final Response<ManagePromoResponse> response) {
                    // Dismissed before any branch, so every outcome below starts with the progress
                    // dialog closed.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        if (response.body().getResult().equalsIgnoreCase("ok")) {
                            // On "ok", a delete removes the local row when promo is still valid.
                            // Updates, activates and deactivates change nothing locally here; an
                            // update's fields were already written before the request.
                            if (mode == Constant.DELETE) {
                                if (promo != null && promo.isValid()) {
                                    realm.beginTransaction();
                                    promo.deleteFromRealm();
                                    realm.commitTransaction();
                                }
                            } else if (mode == Constant.ADD || mode == Constant.ADD_ALL) {
                                // replace the local placeholder (id 0) with a copy carrying the server id
                                promo = realm.where(Promo.class).equalTo("promo_id", 0).findFirst();
                                if (promo != null && promo.isValid()) {
                                    // Inside one transaction the placeholder is detached with
                                    // copyFromRealm, given the server's promo id, written with
                                    // copyToRealmOrUpdate, and the placeholder object is deleted;
                                    // after commit promo refers to that deleted object, so it is
                                    // no longer valid.
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            Promo prm = realm.copyFromRealm(promo);
                                            prm.setPromo_id(response.body().getPromo_id());
                                            realm.copyToRealmOrUpdate(prm);
                                            promo.deleteFromRealm();
                                        }
                                    });
                                }
                            }

                            // Any mode other than an add or an update, including activate and
                            // deactivate, shows the data_delete message.
                            String message = (mode == Constant.ADD || mode == Constant.ADD_ALL) ? getString(R.string.data_add) :
                                    (mode == Constant.UPDATE) ? getString(R.string.data_update) : getString(R.string.data_delete);
                            UniversalAlertDialog.onResponse onResponse = new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {

                                }

                                @Override
                                public void onNoClick(Dialog dialog) {

                                }

                                @Override
                                public void onTimeUp() {
                                    // RESULT_OK is set only once the success dialog times out.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            };
                            new UniversalAlertDialog(message, R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, NewPromoDetailActivity.this, onResponse).showDialog();
                        } else {
                            // "lg" hands over to CoreApplication.closeDay instead of showing an
                            // error; no local cleanup runs on that path.
                            if (response.body().getResult().equalsIgnoreCase("lg")) {
                                CoreApplication.getInstance().closeDay("history list");
                            }else{
                                // For a new promo this also nulls promo, so a later save on this
                                // screen starts from a fresh Promo.
                                deleteFailedPromo();

                                // The server's own message is shown as the error text.
                                String message = response.body().getMessage();
                                UniversalAlertDialog.onResponse onResponse = new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onYesClick(Dialog dialog) {

                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {

                                    }

                                    @Override
                                    public void onTimeUp() {
                                    }
                                };
                                new UniversalAlertDialog(message, R.drawable.ic_alert_new, Constant.DURATION_TYPE, NewPromoDetailActivity.this, onResponse).showDialog();
                            }
                        }
                    } else {
                        // A non-2xx HTTP reply is handled like a connection failure: placeholders
                        // are removed and the connection message is shown.
                        deleteFailedPromo();
                        new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, NewPromoDetailActivity.this, new UniversalAlertDialog.onResponse(){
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

                @Override
                public void onFailure(Call<ManagePromoResponse> call, Throwable t) {
                    dismissProgressDialog();
                    // Network or conversion failures get the same cleanup and message as an
                    // unsuccessful HTTP reply.
                    deleteFailedPromo();
                    new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, NewPromoDetailActivity.this, new UniversalAlertDialog.onResponse(){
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
    }

    /**
     * Removes every stored promo with id 0, the placeholder for unconfirmed new promos. For a new
     * promo it also drops the reference in promo so nothing touches the deleted object. For an
     * edit it writes back the promo as it was loaded.
     */
    public void deleteFailedPromo(){
        if (promoid.equals("")) {
            promo = null;
        }
        RealmResults<Promo> promoRealmResults = realm.where(Promo.class).equalTo("promo_id", 0).findAll();
        // Deleting the placeholders and restoring savedPromo share one transaction, so they commit
        // together; the restore also undoes the form values an edit wrote locally before the
        // request.
        realm.beginTransaction();
        promoRealmResults.deleteAllFromRealm();
        if (savedPromo != null) {
            realm.copyToRealmOrUpdate(savedPromo);
        }
        realm.commitTransaction();
    }

    /**
     * Selecting the home item closes the screen without checking page.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a date dialog for the start (isfrom 1) or the end (isfrom 0), then hands over to
     * timePicker. The minimum date is the current time minus 5000 ms, so past days cannot be
     * picked while today stays selectable.
     */
    private void datePicker(final int isfrom){

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Acts only while the picker is on screen. Writes date_time as "dd-MMM-yyyy" and
                // the "yyyyMMdd" part of strdate or enddate, dropping the previous time digits,
                // which timePicker then appends again.
                if (view.isShown()) {
                    c.set(year, monthOfYear, dayOfMonth);
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;

                    SimpleDateFormat sdf= new SimpleDateFormat("dd-MMM-yyyy");
                    date_time = sdf.format(c.getTime());

                    SimpleDateFormat sdf2= new SimpleDateFormat("yyyyMMdd");
                    if (isfrom == 1){
                        strdate = sdf2.format(c.getTime());
                    } else{
                        enddate = sdf2.format(c.getTime());
                    }

                    timePicker(isfrom);
                }
            }
        }, year, month, day);

        Calendar calendar = Calendar.getInstance();
        try {

        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 5000);

        }catch (Exception e){
            e.printStackTrace();
        }
        // isShowed keeps a second tap from stacking another date dialog; both the cancel button
        // and dismissal clear it.
        if (!isShowed) {
            datePickerDialog.show();
            isShowed = true;
        }

        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    isShowed = false;
                }
            }
        });

        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowed = false;
            }
        });
    }

    /**
     * Opens a time dialog preset to the current time in 12-hour display; the chosen time completes
     * the value datePicker started.
     */
    private void timePicker(final int isfrom){
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (view.isShown()) {
                    isShowed = false;
                    mHour = hourOfDay;
                    mMinute = minute;

                    String s1 = String.valueOf(hourOfDay);
                    String s2 = String.valueOf(minute);

                    // Hours and minutes are zero-padded, so 9:05 gives "09:05" for the field and
                    // "0905" for the compact string, completing its twelve digits.
                    if (hourOfDay < 10) s1 = "0" + hourOfDay;
                    if (minute < 10) s2 = "0" + minute;

                    date_time += " "+s1 + ":" + s2;

                    // A new start enables and clears the end field, so the end must be picked
                    // again after the start changes.
                    if(isfrom == 1){
                        Calendar.getInstance();
                        txtend.setEnabled(true);
                        txtstart.setText(date_time + "");
                        strdate += s1+s2;
                        txtend.setText("");
                    } else {
                        // An end earlier than the start leaves txtend empty, which validate then
                        // reports; an end equal to the start is accepted. Both strings need all
                        // twelve digits for this numeric comparison to follow date-and-time order.
                        enddate += s1+s2;
                        if(Long.parseLong(strdate.toString() ) > Long.parseLong(enddate.toString())){
                            txtend.setText("");
                        } else {
                            txtend.setText(date_time + "");
                        }
                    }
                }
            }
        }, mHour, mMinute, false);

        timePickerDialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == TimePickerDialog.BUTTON_NEGATIVE) {
                    isShowed = false;
                }
            }
        });

        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowed = false;
            }
        });
        timePickerDialog.show();


    }

    /**
     * Checks every required field, sets or clears each field's error, and returns false if any
     * check failed. The end-date error goes on its label, and the discount check applies only to
     * the active type: a percent must be from 1 to 100, an amount above 0.
     */
    public boolean validate() {

        String promoname = txtpromoname.getText().toString().trim();
        String promostart = txtstart.getText().toString().trim();
        String promoend = txtend.getText().toString().trim();
        String txtdiscamo = Tools.processMoney(txtdiscountamount.getText().toString().trim());
        String txtdiscpercent = Tools.processMoney(txtdiscountpercent.getText().toString().trim());
        String txtminpay = Tools.processMoney(txtminpayment.getText().toString().trim());

        boolean valid = true;

        if (promoname.isEmpty()) {
            txtpromoname.setError(getString(R.string.errorpromoname));
            valid = false;
        } else{
            txtpromoname.setError(null);
        }

        if (promostart.isEmpty()){
            txtstart.setError(getString(R.string.errorstartdate));
            valid = false;
        }else{
            txtstart.setError(null);
        }

        if (promoend.isEmpty()){
            labelend.setError(getString(R.string.errorenddate));
            valid = false;
        }else{
            labelend.setError(null);
        }

        // For example, a percent of "0" or "101" fails with errordiscper, while "100" passes.
        if(type == 0){
            if (txtdiscpercent.isEmpty()){
                txtdiscountpercent.setError(getString(R.string.errordiscpercentage));
                valid = false;
            } else if(Integer.parseInt(txtdiscpercent) > 100 || Integer.parseInt(txtdiscpercent) <= 0){
                txtdiscountpercent.setError(getString(R.string.errordiscper));
                valid = false;
            }else{
                txtdiscountpercent.setError(null);
            }
        }else if(type == 1){
            if (txtdiscamo.isEmpty()){
                txtdiscountamount.setError(getString(R.string.errordiscamount));
                valid = false;
            } else if(Integer.parseInt(txtdiscamo) <= 0){
                txtdiscountamount.setError(getString(R.string.errordiscamo));
                valid = false;
            }else{
                txtdiscountamount.setError(null);
            }
        }

        // Positions 1 and 3 require a minimum above 0. A failure here returns at once, after the
        // earlier checks have already set their errors.
        if(spimethod.getSelectedItemPosition()==1 || spimethod.getSelectedItemPosition()==3) {
            if (txtminpay.isEmpty()) {
                txtminpayment.setError(getString(R.string.errorminpay));
                valid = false;
                return valid;
            } else if (Integer.parseInt(txtminpay) <= 0) {
                txtminpayment.setError(getString(R.string.errorminpay2));
                valid = false;
                return valid;
            } else {
                txtminpayment.setError(null);
            }
        }

        return valid;
    }

    /**
     * Fetches products for storechoosen and fills a spinner. Mode 1 lists every product name after
     * an "All" entry; mode 2 fills entries only for products whose id equals id, with index i
     * holding product i - 1, and hands the names to setSpinner.
     */
    public void getproductstoreOld(final int mode, final int id) {

        api.getproduct(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(),
                storechoosen)
                .enqueue(new Callback<GetProductResponse>() {
                    @Override
                    public void onResponse(Call<GetProductResponse> call, Response<GetProductResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                if (response.body().getProduct() != null) {
                                    if (mode == 1) {
                                        List<ProductModel> dataList = response.body().getProduct();
                                        // Arrays are one longer than the list to make room for
                                        // "All" at index 0, so 3 products give 4 entries.
                                        arrsku = new String[dataList.size() + 1];
                                        arrsku[0] = getString(R.string.all);

                                        arrskuid = new String[dataList.size() + 1];
                                        arrskuid[0] = String.valueOf(0);
                                        for (int i = 0; i < dataList.size(); i++) {
                                            arrsku[i + 1] = dataList.get(i).getProduct_name();
                                            arrskuid[i + 1] = String.valueOf(dataList.get(i).getProduct_id());
                                        }
                                        ArrayAdapter arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.custom_spinner, arrsku);
                                        spisku.setAdapter(arrayAdapter);
                                    } else if (mode == 2) {
                                        List<ProductModel> dataList = response.body().getProduct();
                                        int variantCount = dataList.size();
                                        arrvariant = new String[variantCount + 1];
                                        arrvariant[0] = getString(R.string.all);

                                        arrvariantid = new String[variantCount + 1];
                                        arrvariantid[0] = String.valueOf(0);

                                        arrvariantdetail = new String[variantCount + 1];
                                        arrvariantdetail[0] = getString(R.string.all);

                                        arrvariantdetailid = new String[variantCount + 1];
                                        arrvariantdetailid[0] = String.valueOf(0);

                                        for (int i = 1; i <= dataList.size(); i++) {
                                            if (dataList.get(i - 1).getProduct_id() == id) {
                                                arrvariant[i] = dataList.get(i - 1).getVariant_name();
                                                arrvariantid[i] = String.valueOf(dataList.get(i - 1).getVariant_id());

                                                arrvariantdetail[i] = dataList.get(i - 1).getVariant_name();
                                                arrvariantdetailid[i] = String.valueOf(dataList.get(i - 1).getVariant_store_id());
                                            }
                                        }
                                        setSpinner(arrvariant);
                                    }
                                } else {
                                    if (response.body().getResult().equalsIgnoreCase("lg")) {
                                        CoreApplication.getInstance().closeDay("product list");
                                    }
                                }
                            } else {
                                if (response.body().getResult().equalsIgnoreCase("lg")) {
                                    CoreApplication.getInstance().closeDay("product detail");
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
     * Reads picker results from the tablet flows. Request 31: result 57 copies store, product and
     * variant choices, result 56 copies only the store and refetches products. Request 102: result
     * 1 copies product and variant, result 2 only the product. Request 112: results 3 and 4 both
     * copy variant and detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 31){
            if(resultCode == 57){
                nameStore = data.getStringExtra("nameStorePar");
                idStore = data.getStringExtra("idStorePar");
                nameProduct = data.getStringExtra("nameProductPar");
                idProduct = data.getStringExtra("idProductPar");
                nameVariant = data.getStringExtra("nameVarPar");
                idVariant = data.getStringExtra("idVarPar");
                nameVariantDetail = data.getStringExtra("nameVarDetailPar");
                idVariantDetail = data.getStringExtra("idVarDetailPar");

                storeTitle.setText(nameStore);
                productTitle.setText(nameProduct);
                variantTitle.setText(nameVariant);

            }else if(resultCode == 56){
                nameStore = data.getStringExtra("nameStorePar");
                idStore = data.getStringExtra("idStorePar");

                storeTitle.setText(nameStore);
                getproductstore();
            }
        }

        if(requestCode == 102){
            if(resultCode == 1){
                nameProduct = data.getStringExtra("nameProductPar");
                idProduct = data.getStringExtra("idProductPar");
                nameVariant = data.getStringExtra("nameVarPar");
                idVariant = data.getStringExtra("idVarPar");
                nameVariantDetail = data.getStringExtra("nameVarDetailPar");
                idVariantDetail = data.getStringExtra("idVarDetailPar");

                productTitle.setText(nameProduct);
                variantTitle.setText(nameVariant);
                // A specific product limits the method spinner to its first two entries, and "0"
                // restores all four. The list is edited in place, so the existing adapter shows it
                // after notifyDataSetChanged.
                if(!idProduct.equals("0")){
                    arrmethod.removeAll(arrmethod);
                    arrmethod.add(getString(R.string.allitems));
                    arrmethod.add(getString(R.string.minimumpayment));
                } else{
                    arrmethod.removeAll(arrmethod);
                    arrmethod.add(getString(R.string.allitems));
                    arrmethod.add(getString(R.string.minimumpayment));
                    arrmethod.add(getString(R.string.paymentmethod));
                    arrmethod.add(getString(R.string.paymentmethodandminpayment));
                }
                ((ArrayAdapter) spimethod.getAdapter()).notifyDataSetChanged();

            }else if(resultCode == 2){
                nameProduct = data.getStringExtra("nameProductPar");
                idProduct = data.getStringExtra("idProductPar");

                productTitle.setText(nameProduct);

                if(!idProduct.equals("0")){
                    arrmethod.removeAll(arrmethod);
                    arrmethod.add(getString(R.string.allitems));
                    arrmethod.add(getString(R.string.minimumpayment));
                } else{
                    arrmethod.removeAll(arrmethod);
                    arrmethod.add(getString(R.string.allitems));
                    arrmethod.add(getString(R.string.minimumpayment));
                    arrmethod.add(getString(R.string.paymentmethod));
                    arrmethod.add(getString(R.string.paymentmethodandminpayment));
                }
                ((ArrayAdapter) spimethod.getAdapter()).notifyDataSetChanged();
            }
        }

        if(requestCode == 112){
            if(resultCode == 3){
                nameVariant = data.getStringExtra("nameVarPar");
                idVariant = data.getStringExtra("idVarPar");
                nameVariantDetail = data.getStringExtra("nameVarDetailPar");
                idVariantDetail = data.getStringExtra("idVarDetailPar");

                variantTitle.setText(nameVariant);
            }

            if(resultCode == 4){
                nameVariant = data.getStringExtra("nameVarPar");
                idVariant = data.getStringExtra("idVarPar");
                nameVariantDetail = data.getStringExtra("nameVarDetailPar");
                idVariantDetail = data.getStringExtra("idVarDetailPar");

                variantTitle.setText(nameVariant);
            }
        }
    }

    /**
     * Same effect as store result 56 in onActivityResult: stores the choice, updates the title and
     * refetches products for the new store.
     */
    public void setDataStore(String name, String id) {
        nameStore = name;
        idStore = id;
        storeTitle.setText(nameStore);

        getproductstore();
    }

    /**
     * Same method-list rebuild as the product results in onActivityResult; the variant choice is
     * left as it was.
     */
    public void setDataProduct(String name, String id) {
        nameProduct = name;
        idProduct = id;
        productTitle.setText(nameProduct);

        if(!idProduct.equals("0")){
            arrmethod.removeAll(arrmethod);
            arrmethod.add(getString(R.string.allitems));
            arrmethod.add(getString(R.string.minimumpayment));
        } else{
            arrmethod.removeAll(arrmethod);
            arrmethod.add(getString(R.string.allitems));
            arrmethod.add(getString(R.string.minimumpayment));
            arrmethod.add(getString(R.string.paymentmethod));
            arrmethod.add(getString(R.string.paymentmethodandminpayment));
        }
        ((ArrayAdapter) spimethod.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Takes both the variant and its detail; idVariantDetail decides whether the date checks
     * compare by variant detail or by product.
     */
    public void setDataVariant(String name, String id, String nameDetail, String idDetail) {
        nameVariant = name;
        idVariant = id;
        nameVariantDetail = nameDetail;
        idVariantDetail = idDetail;

        variantTitle.setText(nameVariant);
    }

    /**
     * Called only from getproductstoreOld's mode 2, to show the variant names in spivariant.
     */
    private void setSpinner(String[] array) {
        ArrayAdapter adapter = new ArrayAdapter(this,R.layout.custom_spinner,array);
        spivariant.setAdapter(adapter);


    }

    /**
     * Fetches the store's products and replaces the local ProductModel table with them: the old
     * rows are deleted synchronously, then the new list is written in an async transaction. It
     * uses a Realm instance of its own, closed right after queuing the write. Other results and
     * failures leave the table unchanged.
     */
    public void getproductstore() {

        // Owners fetch for the picked store (idStore), every other role for the session store.
        api.getproduct(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(),
                session.getKeyNewUserRole().equals(Constant.ROLE_OWNER_MERCHANT+"") ? idStore : session.getKeyNewStoreId())
                .enqueue(new Callback<GetProductResponse>() {
                    @Override public void onResponse(Call<GetProductResponse> call, final Response<GetProductResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                if (response.body().getProduct() != null) {
                                    Realm realm = Realm.getDefaultInstance();
                                    RealmResults<ProductModel> results = realm.where(ProductModel.class).findAll();
                                    realm.beginTransaction();
                                    results.deleteAllFromRealm();
                                    realm.commitTransaction();
                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override public void execute(Realm realm) {
                                            realm.copyToRealmOrUpdate(response.body().getProduct());
                                        }
                                    });
                                    if (realm != null) {
                                        realm.close();
                                    }
                                } else {
                                    if (response.body().getResult().equalsIgnoreCase("lg")) {
                                        CoreApplication.getInstance().closeDay("product list");
                                    }
                                }
                            } else {
                                if (response.body().getResult().equalsIgnoreCase("lg")) {
                                    CoreApplication.getInstance().closeDay("product detail");
                                }
                            }
                        }
                    }

                    @Override public void onFailure(Call<GetProductResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Back does not call super: on page 1 it finishes, and on page 2 it returns to page 1 and
     * restores the bottom bar.
     */
    @Override
    public void onBackPressed() {
        if (page == 1)
            finish();
        else if (page == 2){
            page = 1;
            firstPage.setVisibility(View.VISIBLE);
            secondPage.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
        }
    }
}
