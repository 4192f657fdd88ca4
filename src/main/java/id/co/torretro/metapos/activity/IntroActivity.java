/*
 * Runs the first-use setup wizard as a slide pager, then either closes itself or logs the user in
 * again, depending on how the user finishes, skips or backs out. onCreate picks one of two slide
 * sequences from the launch extras: five slides when there are no extras, otherwise store form,
 * payment and finish. On each slide change, onSlideChanged sets up the arriving fragment by its
 * pager position and carries a validated store id from the store slide to the payment slide
 * through the storeId field. For sessions whose force-logout key is SELF_STORE, checkLoginStatus
 * stores regnum, asks the server whether the login is still valid and then calls doLogin. doLogin
 * fills the session from the login reply and either opens InitDataActivity in a new task or clears
 * store data when today is not an operation day.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.IntroInfoFragment;
import id.co.torretro.metapos.fragment.PaymentIntroFragmentNew;
import id.co.torretro.metapos.fragment.ProductDetailFragment;
import id.co.torretro.metapos.fragment.ProductNewFragment;
import id.co.torretro.metapos.fragment.StoreDetailFragment;
import id.co.torretro.metapos.helper.AppIntroCopy;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.LocaleManager;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.EventInfo;
import id.co.torretro.metapos.models.MerchantInfo;
import id.co.torretro.metapos.models.MerchantLimitInfo;
import id.co.torretro.metapos.models.OVOConfiguration;
import id.co.torretro.metapos.models.StoreInfo;
import id.co.torretro.metapos.models.UnikasInfo;
import id.co.torretro.metapos.models.UserInfo;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ChangeDeviceResponse;
import id.co.torretro.metapos.rest.LoginResponse;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Slide handling comes from AppIntroCopy (addSlide, setSwipeLock, showSkipButton, getPager and the
 * skip, done and slide-change hooks); this class only chooses the slides and reacts to those
 * hooks.
 */
public class IntroActivity extends AppIntroCopy {

    /**
     * Launch extras, or null when the activity was started without any; onCreate and
     * onSlideChanged both branch on whether it is null and on the keys it holds.
     */
    Bundle extra;
    /**
     * regnum is copied from the session by checkLoginStatus and must be set before doLogin runs,
     * because doLogin sends it and forwards it to InitDataActivity. mode holds the "mode" extra
     * and stays "" when that is absent, so the equals checks never see null.
     */
    String regnum = "", mode="";
    /**
     * Store id confirmed by the store slide; -1 means none yet, and in the setup and other-extras
     * branches the payment slide only receives it once it differs from -1.
     */
    int storeId = -1;
    /**
     * Created on the first checkLoginStatus call and reused by later calls.
     */
    ProgressDialog progressDialog;
    /**
     * Shared session from CoreApplication: read for the force-logout key, role, login code and
     * password, and written by the tutorial flag and by doLogin.
     */
    SessionManagement session;
    /**
     * Wraps the base context first with the locale from LocaleManager and then with Calligraphy,
     * so every slide is built from the chosen language resources and fonts.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extra = getIntent().getExtras();
        Log.d("isiExtra", String.valueOf(extra));
         // Only a non-null "mode" extra replaces the default "", so a missing key leaves mode safe
         // for the equals checks below.
         if (extra!=null && extra.getString("mode")!=null)
             mode = extra.getString("mode");
        session = CoreApplication.getInstance().getSession();

        IntroInfoFragment firstInfo = new IntroInfoFragment();
        Bundle bundleStore = new Bundle();
        bundleStore.putString("title",getString(R.string.welcome));
        bundleStore.putString("sub_title",getString(R.string.introinfo_add_store));
        bundleStore.putString("desc",getString(R.string.introinfo_add_store_desc));
        bundleStore.putInt("step",1);
        firstInfo.setArguments(bundleStore);

        StoreDetailFragment storeDetailFragment = new StoreDetailFragment();
        // The store form gets the whole launch extras bundle as its arguments, so any keys the
        // caller passed are visible to it.
        if(extra!=null) storeDetailFragment.setArguments(extra);

        PaymentIntroFragmentNew paymentIntroFragment = new PaymentIntroFragmentNew();
        Log.d("KeyMode", String.valueOf(mode));
        // The payment slide only receives the extras in insert mode; otherwise it has no arguments
        // and depends on the Store_id and act fields that onSlideChanged sets.
        if(mode.equals("insert"))  paymentIntroFragment.setArguments(extra);
        IntroInfoFragment firstInfo2 = new IntroInfoFragment();
        Bundle bundleStore2 = new Bundle();
        bundleStore2.putString("title",getString(R.string.introinfo_third));
        bundleStore2.putString("sub_title",getString(R.string.introinfo_add_product_new));
        bundleStore2.putString("desc",getString(R.string.introinfo_add_product_desc_new));
        bundleStore2.putInt("step",3);
        firstInfo2.setArguments(bundleStore2);

        ProductNewFragment productNewFragment = new ProductNewFragment();

        IntroInfoFragment firstInfo3 = new IntroInfoFragment();
        Bundle bundleStore3 = new Bundle();
        bundleStore3.putString("title",getString(R.string.introinfo_finish_title));
        bundleStore3.putString("sub_title",getString(R.string.introinfo_finish));
        bundleStore3.putString("desc",getString(R.string.introinfo_finish_desc));
        bundleStore3.putInt("step",4);
        firstInfo3.setArguments(bundleStore3);

        setBarColor(ContextCompat.getColor(this,R.color.colorPrimary));
        setSeparatorColor(ContextCompat.getColor(this,R.color.aluminum));
        // Swiping is locked from the start; onSlideChanged sets the lock again in the no-extras
        // and setup branches.
        setSwipeLock(true);


        // mode is only ever read from the extras, so when extra is null mode is still "" and the
        // second test always holds. Any extras, in insert mode or not (such as "setup"), get the
        // store, payment and finish slides, whose positions onSlideChanged expects.
        if(extra==null && !mode.equals("insert")) {
            // Pager positions in this layout are 0 welcome, 1 store form, 2 product info, 3
            // product form and 4 finish; onSlideChanged sets up the store form when position 1
            // arrives.
            addSlide(firstInfo); //welcome
            addSlide(storeDetailFragment); //add store
            addSlide(firstInfo2); //product

            //add product
            addSlide(productNewFragment);

            addSlide(firstInfo3); //finish

        }
        else {
            // Pager positions here are 0 store form, 1 payment and 2 finish; onSlideChanged sets
            // up the store form at 0 and hands the store id to the payment slide at 1.
            addSlide(storeDetailFragment);
            addSlide(paymentIntroFragment);
            addSlide(firstInfo3);
        }

    }
    @Override
    public void onBackPressed() {
        // Back never leaves at once: a yes/no dialog asks first. Unlike skip and done, a yes here
        // does not set the tutorial flag.
        new UniversalAlertDialog(getString(R.string.finishwizard), R.drawable.ic_alert_new, Constant.YESNO_TYPE, this, new UniversalAlertDialog.onResponse() {
            @Override
            public void onYesClick(Dialog dialog) {
                dialog.dismiss();
                // SELF_STORE sessions go through checkLoginStatus and reach the main flow through
                // doLogin; other sessions only close the wizard.
                if(session.getKeyForceLogout() == Constant.SELF_STORE) {
                    checkLoginStatus();
                } else {
                    finish();
                }
            }

            @Override
            public void onNoClick(Dialog dialog) {
                // A no closes the dialog and leaves the user on the current slide.
                dialog.dismiss();
            }

            @Override
            public void onTimeUp() {

            }
        }).showDialog();
    }
    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Do something when users tap on Skip button.
        new UniversalAlertDialog(getString(R.string.skipwizard), R.drawable.ic_alert_new, Constant.YESNO_TYPE, this, new UniversalAlertDialog.onResponse() {
            @Override
            public void onYesClick(Dialog dialog) {
                dialog.dismiss();
                // The tutorial flag is written before the login check or finish, so it stays set
                // even if the check later fails.
                session.setKeyTutorial(true);
                if(session.getKeyForceLogout() == Constant.SELF_STORE) {
                    checkLoginStatus();
                } else {
                    finish();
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
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Each done press marks the tutorial as seen, whichever branch follows.
        session.setKeyTutorial(true);
        // For SELF_STORE users the activity stays open during the login check, so its dialogs
        // are shown while the activity is still live.
        if(session.getKeyForceLogout() == Constant.SELF_STORE) {
            checkLoginStatus();
        } else {
            finish();
        }

    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {

        super.onSlideChanged(oldFragment, newFragment);
        // Do something when the slide changes.
        String oldTag = "";

        if (oldFragment != null) {
            // getTag has its own try, so a failure here leaves oldTag as "" instead of ending the
            // handler.
            try {  oldTag = oldFragment.getTag(); } catch (Exception ignored) {}
        }
        // The rest of the handler sits in one try whose catch drops any exception, such as a null
        // from findFragmentByTag or a failed cast, so the remaining setup for that slide change is
        // skipped without notice.
        try {
            // The tag is split on ':' and its fourth field (index 3) is read as the slide's pager
            // position; for a tag like "a:b:c:1" the value compared is "1". A null fragment or
            // tag, or one with fewer than four fields, throws and lands in the outer catch.
            String newTag = newFragment.getTag();
            String[] splitArrNew = newTag.split(":");
            String[] splitArrOld = oldTag.split(":");
            // Same test as in onCreate, so this branch goes with the five-slide layout.
            if (extra == null && !mode.equals("insert")) {
                Log.d("cekMasuk", "Masuk if extra == null && !mode.equals(insert))");
                // Both branches hide the skip button, so in this layout skip stays hidden on every
                // slide.
                if (splitArrNew[3].equals("2") || splitArrNew[3].equals("4") || splitArrNew[3].equals("6") ||
                        splitArrNew[3].equals("7")) {
                    Log.d("cekMasuk", "coba1");
                    showSkipButton(false);
                } else {
                    Log.d("cekMasuk", "coba2");
                    showSkipButton(false);
                }

                setSwipeLock(true);

                // Position 1 is the store form in this layout; it is found by its tag, assignSpv
                // is called and act is set to "intro" each time it comes into view.
                if (splitArrNew[3].equals("1")) {
                    Log.d("cekMasuk", "coba3");
                    StoreDetailFragment storeDetailFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag(newTag);
                    storeDetailFragment.assignSpv();
                    storeDetailFragment.act = "intro";
                }
            } else if(mode.equals("insert")){
                Log.d("cekMasuk", "Masuk else if mode.equals(insert))");
                if (splitArrNew[3].equals("0")) {
                    Log.d("cekMasuk", "Masuk else if mode.equals(insert)), if storedetail");
                    StoreDetailFragment storeDetailFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag(newTag);
                    storeDetailFragment.assignSpv();
                    storeDetailFragment.act = "intro";
                }
                if (splitArrNew[3].equals("1")) {
                    Log.d("cekMasuk", "Masuk else if mode.equals(insert)), if paymentintro" + String.valueOf(storeId));
                    Log.d("cekMasuk", "Masuk else if mode.equals(insert)), if storedetail " + String.valueOf(storeId));
                    PaymentIntroFragmentNew paymentIntroFragment = (PaymentIntroFragmentNew) getSupportFragmentManager().findFragmentByTag(newTag);
                    paymentIntroFragment.Store_id =storeId;
                    paymentIntroFragment.act = "intro";
                }
            }
            else if (extra != null && extra.containsKey("setup")) {
                Log.d("cekMasuk", "Masuk else if extra != null && extra.containsKey(setup)");
                if (splitArrNew[3].equals("1") || splitArrNew[3].equals("3")) {
                    Log.d("cekMasuk", "coba5");
                    showSkipButton(true);
                } else {
                    Log.d("cekMasuk", "coba6");
                    showSkipButton(false);
                }
                setSwipeLock(true);
                if (splitArrNew[3].equals("0")) {
                    Log.d("cekMasuk", "coba7");
                    StoreDetailFragment storeDetailFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag(newTag);
                    storeDetailFragment.assignSpv();
                    storeDetailFragment.act = "intro";

                }
                // On reaching position 1, the slide just left is looked up; if it is the store
                // form and validate() passes, its store_id becomes storeId. Coming back from the
                // finish slide makes the cast fail, which is caught and leaves storeId unchanged.
                if (splitArrNew[3].equals("1")) {
                    Log.d("cekMasuk", "coba8");
                    try {
                        StoreDetailFragment storeDetailFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag(oldTag);
                        if(storeDetailFragment.validate()) storeId = storeDetailFragment.store_id;
                    } catch (ClassCastException e){

                    }

                }
                // This runs after the block above, so a store id validated on this same change
                // already reaches the payment slide; while storeId is still -1 the payment slide
                // is left as it was.
                if (splitArrNew[3].equals("1")) {
                    Log.d("cekMasuk", "coba9");
                    if (storeId != -1) {
                        PaymentIntroFragmentNew paymentIntroFragment = (PaymentIntroFragmentNew) getSupportFragmentManager().findFragmentByTag(newTag);
                        paymentIntroFragment.Store_id = storeId;
                        paymentIntroFragment.act = "intro";
                    }
                }
                if (splitArrNew[3].equals("3")) {
                    Log.d("cekMasuk", "coba10");
                    ProductDetailFragment productDetailFragment = (ProductDetailFragment) getSupportFragmentManager().findFragmentByTag(newTag);
                    productDetailFragment.store_id = storeId;
                    productDetailFragment.act = "intro";
                }
            } else {
                // Any other extras: skip is hidden on every slide and, unlike the setup branch,
                // the swipe lock is not set again; the store-id hand-off to the payment slide
                // works the same way.
                Log.d("cekMasuk", "Masuk else");
                showSkipButton(false);
                if (splitArrNew[3].equals("0")) {
                    Log.d("cekMasuk", "coba11");
                    StoreDetailFragment storeDetailFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag(newTag);
                    storeDetailFragment.assignSpv();
                    storeDetailFragment.act = "intro";

                }
                if (splitArrNew[3].equals("1")) {
                    Log.d("cekMasuk", "coba12");
                    try {
                        // As in the setup branch, only a store form that passes validate() updates
                        // storeId.
                        StoreDetailFragment storeDetailFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag(oldTag);
                        if(storeDetailFragment.validate()) storeId = storeDetailFragment.store_id;
                    } catch (ClassCastException e){

                    }

                }
                if (splitArrNew[3].equals("1")) {
                    Log.d("cekMasuk", "coba13");
                    if (storeId != -1) {
                        PaymentIntroFragmentNew paymentIntroFragment = (PaymentIntroFragmentNew) getSupportFragmentManager().findFragmentByTag(newTag);
                        paymentIntroFragment.Store_id = storeId;
                        paymentIntroFragment.act = "intro";
                    }
                }
            }
        } catch (Exception ignored) {}
    }
    /**
     * Public, so other code holding this activity can advance the pager by one slide.
     */
    public void swipe(){
        getPager().goToNextSlide();
    }

    public void checkLoginStatus() {
        // regnum goes into the field here because doLogin reads it; if doLogin ran without this
        // call first, it would send "".
        regnum = session.getData("regnum").toString();
        if (progressDialog == null) progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Check Login Status");
        // The dialog cannot be cancelled by the user, so the callbacks below must dismiss it on
        // their own paths.
        progressDialog.setCancelable(false);

        if (progressDialog != null) progressDialog.show();

        ApiService service = ApiClient.getClient().create(ApiService.class);
        // Role "2" logs in with the stored "loginCode" data value and every other role uses the
        // new-user code; doLogin chooses the code the same way.
        String loginCode = (session.getKeyNewUserRole().equals("2")) ? session.getData("loginCode").toString() : session.getKeyNewUserCode();

        // Sends login code, password, regnum and app version name. The reply arrives later in the
        // callback, so this method returns while the progress dialog is still showing.
        Call<ChangeDeviceResponse> call = service.checkLoginStatus(loginCode, session.getKeyPassword(),
                regnum, SplashScreen.getApplicationVersionName(IntroActivity.this, getPackageName()));
        call.enqueue(new Callback<ChangeDeviceResponse>() {
            @Override
            public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {

                if (response.isSuccessful()) {
                    // A result of "ok" in any letter case means the login is still valid: the
                    // progress dialog closes and doLogin starts the full login.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        progressDialog.dismiss();
                        doLogin();
                    } else if (response.body().getResult().equalsIgnoreCase("ng")) {
                        // An "ng" result with message "other device" asks whether to go on. A yes
                        // calls doLogin, and either answer closes the progress dialog, which stays
                        // up while the question is shown.
                        if (response.body().getMessage().equalsIgnoreCase("other device")) {
                            new UniversalAlertDialog(getString(R.string.check_login), R.drawable.ic_alert_new, Constant.YESNO_TYPE, IntroActivity.this, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {
                                    doLogin();
                                    dialog.dismiss();
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onNoClick(Dialog dialog) {
                                    dialog.dismiss();
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onTimeUp() {

                                }
                            }).showDialog();
                        } else {
                            // Any other "ng" message is shown to the user as the server sent it.
                            progressDialog.dismiss();
                            Tools.alert(IntroActivity.this, getString(R.string.alert), response.body().getMessage());
                        }
                    } else {
                        // A result other than "ok" or "ng" only closes the progress dialog and
                        // shows no message.
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                    // A non-2xx reply shows the HTTP code and message, for example "500 Internal
                    // Server Error", in a timed dialog whose callbacks do nothing.
                    new UniversalAlertDialog(response.code() + " " + response.message(), R.drawable.ic_alert_new, Constant.DURATION_TYPE, IntroActivity.this, new UniversalAlertDialog.onResponse() {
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
            public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                // On a network failure the progress dialog closes, the connection alert is shown
                // and the user stays in the wizard.
                progressDialog.dismiss();
                new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, IntroActivity.this, new UniversalAlertDialog.onResponse() {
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

    public void doLogin() {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        String loginCode = (session.getKeyNewUserRole().equals("2")) ? session.getData("loginCode").toString() : session.getKeyNewUserCode();

        // Besides the credentials it sends the app version, the package name and the regnum field
        // that checkLoginStatus set.
        Call<LoginResponse> callLogin = apiService.loginMetaPos(loginCode, session.getKeyPassword(),
                SplashScreen.getApplicationVersionName(this, getPackageName()), getPackageName(), regnum);
        callLogin.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Only a successful reply with result "ok" does anything; any other reply ends
                // with no dialog and no navigation.
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        UserInfo user_info = response.body().getUser_info();
                        // The login code stored with the user info comes from the session's user
                        // details, not from the loginCode value sent above.
                        session.setKeyUserInfo(session.getUserDetails().get("loginCode").toString(), user_info.getUser_code(),
                                String.valueOf(user_info.getUser_id()), user_info.getFullname(), user_info.getAddress(),
                                user_info.getCity(), user_info.getPhone(), user_info.getEmail(), user_info.getToken(), user_info.getZday(), user_info.getStartShift(),
                                user_info.getShift_id(), user_info.getStatus());

                        // The open-shift flag is only set when the shift id is non-zero and the
                        // start time is non-empty; otherwise its old value stays. The start time
                        // is also stored as the last update even when empty.
                        if (user_info.getShift_id() != 0 && !user_info.getStartShift().equals(""))
                            session.setKeyOpenShift(true);
                        session.setLastUpdate(user_info.getStartShift());

                        session.setNewKeyPassword(session.getKeyPassword());
                        session.setStatus(response.body().getStatus());
                        // The force-logout key is reset to NO_FORCE before any early return below,
                        // so the reset holds even if the tenant check stops the login.
                        session.setKeyForceLogout(Constant.NO_FORCE);
                        session.setKeyNewUserRole(String.valueOf(response.body().getRole()), response.body().getRole_name());

                        // site_name, url_logo and ppn start from the merchant and can then be
                        // replaced by the store and by the event, so the event wins. With merchant
                        // "M", store "S" and event "E", site_name ends as "E".
                        String url_logo ="";
                        String site_name = "";
                        boolean ppn = false;
                        MerchantInfo merchantInfo = response.body().getMerchant();
                        if (merchantInfo != null) {
                            session.setKeyOwnerMerchant(String.valueOf(merchantInfo.getMerchant_id()), merchantInfo.getMerchant_code(),
                                    merchantInfo.getMerchant_name(), merchantInfo.getDescription(), merchantInfo.getImage(),
                                    merchantInfo.getStart(), merchantInfo.getEnd(), merchantInfo.getPayment_type(), merchantInfo.getOperation_day(),
                                    "0", merchantInfo.getOvo_account(), merchantInfo.getKtp_number(), merchantInfo.getNpwp_number(), merchantInfo.getKtp_image(),merchantInfo.getMerchantVA());

                            site_name = merchantInfo.getMerchant_name();
                            url_logo = merchantInfo.getImage();
                            ppn = merchantInfo.isPPN();
                        }

                        UnikasInfo unikasInfo = response.body().getUnikas();
                        // Unikas data is only saved when a merchant code is present.
                        if (unikasInfo != null && unikasInfo.getU_merchant_code() != null) {
                            session.setUnikas(true, unikasInfo.getU_merchant_code(),
                                    unikasInfo.getU_pos_code(), unikasInfo.getU_store_code(),unikasInfo.getU_qr_code());
                        }

                        String address = "";
                        String city = "";
                        String paymentType = "";
                        String operation_day = "";

                        StoreInfo storeInfo = response.body().getStore();
                        // A store only counts with a non-null name and a non-zero id; its name
                        // replaces the merchant name and a null payment type becomes "cash".
                        if (storeInfo != null && storeInfo.getStore_name() != null && storeInfo.getStore_id() != 0) {
                            session.setKeyInfo(String.valueOf(storeInfo.getStore_id()), storeInfo.getStore_name(),
                                    storeInfo.getAddress(), storeInfo.getCity(), storeInfo.getPhone(),
                                    String.valueOf(storeInfo.getMerchant_id()), storeInfo.getMerchant_name());

                            site_name = storeInfo.getStore_name();
                            operation_day = storeInfo.getOperation_day();
                            paymentType = storeInfo.getPayment_type() == null ? "cash" : storeInfo.getPayment_type();
                            address = storeInfo.getAddress();
                            city = storeInfo.getCity();
                        } else {
                            // Without a valid store, tenant supervisor and cashier roles get the
                            // store-not-active alert and the login stops here, after the session
                            // writes above have already been made.
                            if (response.body().getRole() == Constant.ROLE_SPV_TENANT || response.body().getRole() == Constant.ROLE_CSHR_TENANT) {
                                Tools.alert(IntroActivity.this, getString(R.string.notice), getString(R.string.storenotactive));
                                return;
                            }

                        }

                        String url_ovo = response.body().getUrl_ovo();

                        OVOConfiguration ovoConfiguration = response.body().getOvo();
                        String ovo_appId = "", ovo_mid = "", ovo_tid = "", ovo_secret = "", identifier_ref = "", ovo_storeCode = "";
                        int ovo_merchantId = 0, user_ref = 0, batch_no = 0;
                        // The ovo_ values stay empty or zero unless the configuration has a
                        // non-null secret, and those defaults are still passed to
                        // InitDataActivity.
                        if (ovoConfiguration.getOvo_secret() != null) {
                            ovo_appId = ovoConfiguration.getOvo_appId();
                            ovo_merchantId = ovoConfiguration.getOvo_merchantId();
                            ovo_secret = ovoConfiguration.getOvo_secret();
                            ovo_mid = ovoConfiguration.getOvo_mid();
                            ovo_tid = ovoConfiguration.getOvo_tid();
                            ovo_storeCode = ovoConfiguration.getOvo_storeCode();
                            user_ref = ovoConfiguration.getUser_reference();
                            identifier_ref = ovoConfiguration.getIdentifier_reference();
                            batch_no = ovoConfiguration.getBatch_no();
                        }

                        EventInfo eventInfo = response.body().getEvents();
                        // An event replaces site name, payment type (null becomes "cash"),
                        // operation day and logo from the store or merchant.
                        if (eventInfo != null) {
                            session.setKeyEvent(eventInfo.getEvent_id(), eventInfo.getEvent_name(),
                                    eventInfo.getAddress(), eventInfo.getCity(), eventInfo.getPayment_type(),
                                    eventInfo.getImage(), eventInfo.getStatusEvent(), eventInfo.getTransaction_type(),
                                    String.valueOf(eventInfo.getPrinterType()), eventInfo.getTenantManage());
                            site_name = eventInfo.getEvent_name();

                            paymentType = (eventInfo.getPayment_type() == null) ? "cash" : eventInfo.getPayment_type();
                            operation_day = eventInfo.getOperation_day();
                            url_logo = eventInfo.getImage();
                            // With an event, the receipt address becomes the store name instead of
                            // the store address, and the store's city is kept.
                            if (storeInfo != null)
                                address = storeInfo.getStore_name();
                            // ppn is only taken from the event for the "central" transaction type;
                            // otherwise the merchant value stays.
                            if (eventInfo.getTransaction_type().equalsIgnoreCase("central"))
                                ppn = eventInfo.isPPN();
                        }

                        /*Check operation_day*/
                        Calendar calendar = Calendar.getInstance();
                        // The null tests reduce to this: operation_day is non-null, non-empty and
                        // does not contain today's Calendar.DAY_OF_WEEK digit (1 Sunday to 7
                        // Saturday). For "23456" on a Sunday, "1" is absent, so store, event and
                        // merchant data are cleared and the user stays here. A null or empty value
                        // always goes to the else branch.
                        if (operation_day != null && (operation_day == null || !operation_day.equalsIgnoreCase(""))
                                && (operation_day == null || !operation_day.contains(calendar.get(Calendar.DAY_OF_WEEK) + ""))) {
                            session.clearStoreInfo();
                            session.clearKeyEvent();
                            session.clearOwnerMerchant();

                        } else {
                            MerchantLimitInfo merchantLimitInfo = response.body().getMerchant_limit();
                            // Merchant limits are only written when the reply includes them;
                            // otherwise the earlier session values stay.
                            if(merchantLimitInfo != null){
                                session.setMerchantLimit(merchantLimitInfo.getLimit_sku(),merchantLimitInfo.getLimit_store(),merchantLimitInfo.getLimit_cashier(),
                                        merchantLimitInfo.getLimit_promo(),merchantLimitInfo.getLimit_event());
                            }
                            // The standard-password flag is set from the reply on every pass
                            // through this branch, so an older true is cleared when no change is
                            // needed.
                            if(response.body().getIsChangePassword() == Constant.NEED_CHANGE){
                                session.setKeyIsPasswordStd(true);
                            }else {
                                session.setKeyIsPasswordStd(false);
                            }
                            session.setNewKeyPassword(session.getKeyPassword());
                            String finalAddress = address;
                            String finalCity = city;
                            String finalSite_name = site_name;
                            String finalUrl_ovo = url_ovo;
                            String finalIdentifier_ref = identifier_ref;
                            int finalUser_ref = user_ref;
                            String finalOvo_tid = ovo_tid;
                            String finalOvo_mid = ovo_mid;
                            String finalOvo_secret = ovo_secret;
                            String finalOvo_appId = ovo_appId;
                            String finalOvo_storeCode = ovo_storeCode;
                            int finalBatch_no = batch_no;
                            int finalOvo_merchantId = ovo_merchantId;
                            // CLEAR_TASK together with NEW_TASK starts InitDataActivity in a fresh
                            // task with the earlier activities removed, so back from it does not
                            // return to the wizard; finish() then closes this activity as well.
                            Intent intent =new Intent(IntroActivity.this, InitDataActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("receiptAddr", finalAddress);
                            intent.putExtra("receiptCity", finalCity);

                            intent.putExtra("paymentType", paymentType);
                            intent.putExtra("site_name", finalSite_name);
                            intent.putExtra("isPPN", ppn);
                            intent.putExtra("urlLogo", url_logo);
                            intent.putExtra("zDay", response.body().getZDay());
                            intent.putExtra("regnum", regnum);

                            //Intent Class OVO
                            intent.putExtra("ovo_storeCode", finalOvo_storeCode);
                            intent.putExtra("ovo_merchantId", finalOvo_merchantId);
                            intent.putExtra("ovo_appId", finalOvo_appId);

                            intent.putExtra("ovo_mid", finalOvo_mid);
                            intent.putExtra("ovo_tid", finalOvo_tid);
                            intent.putExtra("ovo_secret", finalOvo_secret);
                            intent.putExtra("ovo_userRef", finalUser_ref);
                            intent.putExtra("ovo_identifierRef", finalIdentifier_ref);
                            intent.putExtra("ovo_url",finalUrl_ovo);
                            intent.putExtra("batchNo", finalBatch_no);

                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A failed login shows the connection alert; no activity is started.
                new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, IntroActivity.this, new UniversalAlertDialog.onResponse() {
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
