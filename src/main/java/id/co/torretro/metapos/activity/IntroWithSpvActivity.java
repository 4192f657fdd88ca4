/*
 * Runs a setup wizard with swiping locked. It walks a user through adding an employee, a store and
 * payment settings, and in some launches products, and it can end in a login. onCreate builds the
 * slide list; its shape depends on whether launch extras exist and whether they hold a "setup"
 * key. onSlideChanged reads the slide position from each fragment's tag to toggle the skip button
 * and to pass the validated store id from the store slide to the payment and product slides. Done,
 * or a confirmed skip or back, marks the tutorial finished. When the force-logout state is
 * SELF_STORE it then runs checkLoginStatus, which leads to doLogin; doLogin saves the server reply
 * into the session and opens InitDataActivity.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.EmployeeDetailFragment;
import id.co.torretro.metapos.fragment.IntroInfoFragment;
import id.co.torretro.metapos.fragment.PaymentIntroFragmentNew;
import id.co.torretro.metapos.fragment.ProductDetailFragment;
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

public class IntroWithSpvActivity extends AppIntroCopy {
    /**
     * Created on the first checkLoginStatus call and reused after that. doLogin never touches it,
     * so each branch in checkLoginStatus must dismiss it itself.
     */
    ProgressDialog progressDialog;
    SessionManagement session;
    /**
     * Filled by checkLoginStatus from the session. doLogin reuses it for its request and for the
     * InitDataActivity extras, so it stays empty if doLogin runs before checkLoginStatus has set
     * it.
     */
    String regnum="";
    /**
     * Launch extras. Null gives the full wizard, including the store info slide. Non-null extras
     * go to StoreDetailFragment as its arguments and drop that slide, and a "setup" key in them
     * keeps the product slides.
     */
    Bundle Extra;
    /**
     * Store id copied from StoreDetailFragment once its validate() passes. -1 means no store has
     * been validated yet, and the payment slide only receives the id after it differs from -1.
     */
    int StoreId = -1;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied first and the Calligraphy font wrapper goes around the result, so
        // the activity's base context is both localized and font-wrapped.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The session is read and written throughout: for the employee role here, for the login
        // credentials, and by both network callbacks.
        session = CoreApplication.getInstance().getSession();
        Extra = getIntent().getExtras();

        // Each info slide gets title, sub_title and desc strings plus an integer "step" through
        // its arguments. The step values are passed to IntroInfoFragment as they are.
        IntroInfoFragment spvInfo = new IntroInfoFragment();
        Bundle argsspv = new Bundle();
        argsspv.putString("title", getString(R.string.introinfo_first));
        argsspv.putString("sub_title", getString(R.string.introinfo_add_spv));
        argsspv.putString("desc", getString(R.string.introinfo_add_spv_desc));
        argsspv.putInt("step", 11);
        spvInfo.setArguments(argsspv);

        IntroInfoFragment storeInfo = new IntroInfoFragment();
        Bundle argsstore = new Bundle();
        argsstore.putString("title", getString(R.string.introinfo_second));
        argsstore.putString("sub_title", getString(R.string.introinfo_add_store));
        argsstore.putString("desc", getString(R.string.introinfo_add_store_desc));
        argsstore.putInt("step", 5);
        storeInfo.setArguments(argsstore);

        IntroInfoFragment paymentInfo = new IntroInfoFragment();
        Bundle argspayment = new Bundle();
        argspayment.putString("title", getString(R.string.introinfo_third));
        argspayment.putString("sub_title", getString(R.string.introinfo_add_payment));
        argspayment.putString("desc", getString(R.string.introinfo_add_payment_desc));
        argspayment.putInt("step", 2);
        paymentInfo.setArguments(argspayment);

        IntroInfoFragment productInfo = new IntroInfoFragment();
        Bundle argsproduct = new Bundle();
        argsproduct.putString("title", getString(R.string.introinfo_fourth));
        argsproduct.putString("sub_title", getString(R.string.introinfo_add_product));
        argsproduct.putString("desc", getString(R.string.introinfo_add_product_desc));
        argsproduct.putInt("step", 3);
        productInfo.setArguments(argsproduct);

        IntroInfoFragment finishInfo = new IntroInfoFragment();
        Bundle argsfinish = new Bundle();
        argsfinish.putString("title", getString(R.string.introinfo_finish_title));
        argsfinish.putString("sub_title", getString(R.string.introinfo_finish));
        argsfinish.putString("desc", getString(R.string.introinfo_finish_desc));
        argsfinish.putInt("step", 4);
        finishInfo.setArguments(argsfinish);

        // The new employee's role follows the role saved for the new user. "2" gives
        // ROLE_SPV_TENANT with the saved store id, and ROLE_SPV_TENANT gives ROLE_CSHR_TENANT with
        // that store id. Any other role leaves the bundle empty. Integer.valueOf throws
        // NumberFormatException if the saved store id is not a decimal integer, and that would
        // abort onCreate.
        EmployeeDetailFragment employeeDetail = new EmployeeDetailFragment();
        Bundle argsemployee = new Bundle();
        if (session.getKeyNewUserRole().equals("2")){
            argsemployee.putInt("role", Constant.ROLE_SPV_TENANT);
            argsemployee.putInt("store_id", Integer.valueOf(session.getKeyNewStoreId()));
        } else if (session.getKeyNewUserRole().equals(Constant.ROLE_SPV_TENANT + "")){
            argsemployee.putInt("role", Constant.ROLE_CSHR_TENANT);
            argsemployee.putInt("store_id", Integer.valueOf(session.getKeyNewStoreId()));
        }
        employeeDetail.setArguments(argsemployee);

        StoreDetailFragment storeDetail = new StoreDetailFragment();
        // The store slide receives the whole launch bundle, including any "setup" key, and only
        // when the activity was started with extras.
        if (Extra != null) storeDetail.setArguments(Extra);

        PaymentIntroFragmentNew paymentDetail = new PaymentIntroFragmentNew();

        ProductDetailFragment productDetailFragment = new ProductDetailFragment();

        // Swiping is locked here, and again in onResume and on each slide change.
        setBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSeparatorColor(ContextCompat.getColor(this, R.color.aluminum));
        setSwipeLock(true);

        // Without extras the slides are at positions 0 spv info, 1 employee, 2 store info, 3 store
        // detail, 4 payment info, 5 payment detail, 6 product info, 7 product detail, 8 finish.
        // With a "setup" extra the store info slide is dropped and every later slide moves down
        // one, so finish is at 7. With extras but no "setup" the product pair is dropped as well,
        // leaving finish at 5. onSlideChanged depends on these exact positions.
        addSlide(spvInfo);
        addSlide(employeeDetail);
        if (Extra == null) addSlide(storeInfo);
        addSlide(storeDetail);
        addSlide(paymentInfo);
        addSlide(paymentDetail);
        // This is the same test as Extra == null || Extra.containsKey("setup"). Product slides
        // appear in the full wizard and in setup launches.
        if (Extra == null || (Extra != null && Extra.containsKey("setup")) ){
            addSlide(productInfo);
            addSlide(productDetailFragment);
        }
        addSlide(finishInfo);

        // The skip button starts hidden. Only onSlideChanged shows it again, on info slides, and
        // only when there are no extras or the extras hold "setup".
        showSkipButton(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lock is set again each time the activity comes back to the foreground.
        setSwipeLock(true);
    }

    /**
     * Checks with the server whether this login may proceed on this device and calls doLogin when
     * allowed. If the account is active on another device, the user is asked first.
     */
    public void checkLoginStatus(){
        // Stored in the field so that doLogin, which runs from the callbacks below, sends the same
        // registration number.
        regnum = session.getData("regnum").toString();

        // The dialog is not cancelable, so it stays up until one of the response branches below
        // dismisses it.
        if(progressDialog==null){
            progressDialog = new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage("Check Login Status");
        progressDialog.setCancelable(false);
        if(progressDialog!=null)
            progressDialog.show();

        ApiService api = ApiClient.getClient().create(ApiService.class);
        // A new user whose saved role is "2" logs in with the session's "loginCode"; any other
        // role uses the new user code. The saved password, regnum and the installed version name
        // are sent with it.
        Call<ChangeDeviceResponse> call = api.checkLoginStatus(session.getKeyNewUserRole().equals("2") ? session.getData("loginCode").toString() :
                        session.getKeyNewUserCode(),
                session.getKeyPassword(),
                regnum,
                SplashScreen.getApplicationVersionName(this, getPackageName()));

        // Retrofit runs the call off the main thread and delivers these callbacks on the Android
        // main thread, which is why they can show dialogs directly.
        call.enqueue(new Callback<ChangeDeviceResponse>() {
            @Override
            public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                if (response.isSuccessful()) {
                    String result = response.body().getResult();
                    // Only "ok" and "ng" are handled. On "ok" the progress dialog is closed before
                    // the login request starts.
                    if(result.equalsIgnoreCase("ok")){
                        progressDialog.dismiss();
                        doLogin();
                    } else if(result.equalsIgnoreCase("ng")){
                        String message = response.body().getMessage();
                        // For "other device" the progress dialog stays visible under the
                        // confirmation and is closed only when a button is pressed.
                        if ( message.equalsIgnoreCase("other device") ) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(IntroWithSpvActivity.this, R.style.AppCompatAlertDialogStyle);
                            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                            alertDialog.setTitle(getString(R.string.confirmation));
                            alertDialog.setMessage(getString(R.string.check_login));
                            alertDialog.setCancelable(false);
                            // Keeping the login goes ahead with doLogin even though the server
                            // reported another device.
                            alertDialog.setPositiveButton(getString(R.string.keep_login), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    doLogin();
                                    dialog.dismiss();
                                    progressDialog.dismiss();
                                }
                            });
                            // This button only closes the progress dialog. No request is sent and
                            // the user stays on the current slide.
                            alertDialog.setNegativeButton(getString(R.string.sync_b4_login), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    progressDialog.dismiss();
                                }
                            });
                            AlertDialog loginConfirm = alertDialog.create();
                            // The dialog is shown only while the activity is not finishing;
                            // showing a dialog for a finishing activity can throw a window
                            // BadTokenException.
                            loginConfirm.getWindow().setBackgroundDrawable((ContextCompat.getDrawable(getBaseContext(), R.drawable.rounded_white)));
                            if(!isFinishing())loginConfirm.show();
                        } else {
                            progressDialog.dismiss();
                            Tools.alert(IntroWithSpvActivity.this, getString(R.string.alert), response.body().getMessage());
                        }
                    } else {
                        // A result other than "ok" or "ng" closes the progress dialog without any
                        // message.
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                    // An HTTP error status shows the code and reason in a timed
                    // UniversalAlertDialog. All its callbacks are empty, so the user stays in the
                    // wizard.
                    new UniversalAlertDialog(response.code() + " " + response.message(),
                            R.drawable.ic_alert_new, Constant.DURATION_TYPE,
                            IntroWithSpvActivity.this,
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
                            }).showDialog();
                }
            }

            @Override
            public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                // A transport failure, such as no network, closes the progress dialog and shows
                // the connection alert if the activity is still alive.
                progressDialog.dismiss();
                t.printStackTrace();
                if(!isFinishing()) Tools.alert(IntroWithSpvActivity.this, getString(R.string.alert), getString(R.string.internetconnection));
            }
        });
    }

    /**
     * Logs in and copies the user, merchant, store, event, OVO and limit data from the reply into
     * the session. If today is an operation day it opens InitDataActivity as a new task and closes
     * this wizard. It uses regnum as set by checkLoginStatus.
     */
    public void doLogin() {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        Call<LoginResponse> call = api.loginMetaPos(session.getKeyNewUserRole().equals("2") ? session.getData("loginCode").toString() :
                        session.getKeyNewUserCode(),
                session.getKeyPassword(), SplashScreen.getApplicationVersionName(this, getPackageName()),
                getPackageName(), regnum);

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    String result = response.body().getResult();

                    // Every extra starts as an empty string, 0 or false, so InitDataActivity
                    // receives a value for each key even when the reply lacks merchant, store,
                    // event or OVO data.
                    String receiptAddr,receiptCity,site_name,paymentType,url_ovo,ovo_storeCode,ovo_appId,ovo_mid,ovo_tid,ovo_secret,ovo_identifierRef;
                    int ovo_merchantId, ovo_user_reference, ovo_batchNo;
                    boolean isPPN;
                    receiptAddr = receiptCity = site_name = paymentType = url_ovo = ovo_storeCode = ovo_appId = ovo_mid = ovo_tid = ovo_secret = ovo_identifierRef = "";
                    ovo_merchantId = ovo_user_reference = ovo_batchNo = 0;
                    isPPN = false;

                    // Only an "ok" result is processed. Any other result, or an unsuccessful HTTP
                    // response, ends the call with no change on screen.
                    if (result.equalsIgnoreCase("ok")) {
                        UserInfo userInfo = response.body().getUser_info();

                        // The first argument comes from the session's own "loginCode" entry; every
                        // other value comes from the server's user record.
                        session.setKeyUserInfo(session.getUserDetails().get("loginCode").toString(),
                                userInfo.getUser_code(),
                                String.valueOf(userInfo.getUser_id()),
                                userInfo.getFullname(),
                                userInfo.getAddress(),
                                userInfo.getCity(),
                                userInfo.getPhone(),
                                userInfo.getEmail(),
                                userInfo.getToken(),
                                userInfo.getZday(),
                                userInfo.getStartShift(),
                                userInfo.getShift_id(),
                                userInfo.getStatus());

                        // The open-shift flag is set only when the shift id is non-zero and the
                        // start shift is not empty. It is never cleared here.
                        if ( userInfo.getShift_id() != 0 && !userInfo.getStartShift().equals("")  ) session.setKeyOpenShift(true);
                        session.setLastUpdate(userInfo.getStartShift());
                        session.setNewKeyPassword(session.getKeyPassword());
                        session.setStatus(response.body().getStatus());

                        session.setKeyForceLogout(Constant.NO_FORCE);
                        // The saved role is replaced by the server's role. Later checks in this
                        // method read the role from the response itself.
                        session.setKeyNewUserRole(String.valueOf(response.body().getRole()), response.body().getRole_name());

                        MerchantInfo merchantInfo = response.body().getMerchant();
                        UnikasInfo unikasInfo = response.body().getUnikas();

                        String site_image = "";
                        if (merchantInfo != null) {
                            session.setKeyOwnerMerchant(String.valueOf(merchantInfo.getMerchant_id()),
                                    merchantInfo.getMerchant_code(),
                                    merchantInfo.getMerchant_name(),
                                    merchantInfo.getDescription(),
                                    merchantInfo.getImage(),
                                    merchantInfo.getStart(),
                                    merchantInfo.getEnd(),
                                    merchantInfo.getPayment_type(),
                                    merchantInfo.getOperation_day(),
                                    "0",
                                    merchantInfo.getOvo_account(),
                                    merchantInfo.getKtp_number(),
                                    merchantInfo.getNpwp_number(),
                                    merchantInfo.getKtp_image(),
                                    merchantInfo.getMerchantVA()
                            );

                            // site_name is overwritten in order: merchant name, then store name,
                            // then event name. For example, a reply with a merchant and a valid
                            // store but no event sends the store name.
                            site_name = merchantInfo.getMerchant_name();
                            site_image = merchantInfo.getImage();
                            isPPN = merchantInfo.isPPN();
                        }

                        if(unikasInfo!=null){
                            // Unikas settings are saved only when the reply carries a merchant
                            // code for it.
                            if(unikasInfo.getU_merchant_code()!=null) {
                                session.setUnikas(true, unikasInfo.getU_merchant_code(), unikasInfo.getU_pos_code(),
                                        unikasInfo.getU_store_code(), unikasInfo.getU_qr_code());
                            }
                        }

                        String operationDay = "";
                        StoreInfo storeInfo = response.body().getStore();
                        // A store counts only when it exists, has a name and has a non-zero id. A
                        // missing payment type defaults to "cash".
                        if (storeInfo != null && storeInfo.getStore_name() != null && storeInfo.getStore_id() != 0) {
                            session.setKeyInfo(String.valueOf(storeInfo.getStore_id()),
                                    storeInfo.getStore_name(),
                                    storeInfo.getAddress(),
                                    storeInfo.getCity(),
                                    storeInfo.getPhone(),
                                    String.valueOf(storeInfo.getMerchant_id()),
                                    storeInfo.getMerchant_name());
                            site_name = storeInfo.getStore_name();
                            operationDay = storeInfo.getOperation_day();
                            paymentType = storeInfo.getPayment_type()==null?"cash":storeInfo.getPayment_type();
                            receiptAddr = storeInfo.getAddress();
                            receiptCity = storeInfo.getCity();
                        } else {
                            // Tenant supervisors and cashiers without a valid store get a notice
                            // and the method returns. The user and merchant data saved above stay
                            // in the session, and no activity is opened.
                            if (response.body().getRole() == Constant.ROLE_SPV_TENANT || response.body().getRole() == Constant.ROLE_CSHR_TENANT){
                                Tools.alert(IntroWithSpvActivity.this, getString(R.string.notice), getString(R.string.storenotactive));
                                return;
                            }
                        }

                        url_ovo = response.body().getUrl_ovo();
                        OVOConfiguration ovoc = response.body().getOvo();
                        // OVO fields are copied only when a secret is present; otherwise the empty
                        // and zero defaults above are sent.
                        if (ovoc.getOvo_secret()!=null) {
                            ovo_appId = ovoc.getOvo_appId();
                            ovo_merchantId = ovoc.getOvo_merchantId();
                            ovo_secret = ovoc.getOvo_secret();
                            ovo_mid = ovoc.getOvo_mid();
                            ovo_tid = ovoc.getOvo_tid();
                            ovo_storeCode = ovoc.getOvo_storeCode();
                            ovo_user_reference = ovoc.getUser_reference();
                            ovo_identifierRef = ovoc.getIdentifier_reference();
                            ovo_batchNo = ovoc.getBatch_no();
                        }

                        EventInfo eventInfo = response.body().getEvents();
                        // Event data overrides site name, payment type (default "cash"), image and
                        // operation day. receiptAddr becomes the store's name, not its address, or
                        // empty when the reply has no store.
                        if (eventInfo != null) {
                            session.setKeyEvent(eventInfo.getEvent_id(),
                                    eventInfo.getEvent_name(),
                                    eventInfo.getAddress(),
                                    eventInfo.getCity(),
                                    eventInfo.getPayment_type(),
                                    eventInfo.getImage(),
                                    eventInfo.getStatusEvent(),
                                    eventInfo.getTransaction_type(),
                                    String.valueOf(eventInfo.getPrinterType()),
                                    eventInfo.getTenantManage());

                            site_name = eventInfo.getEvent_name();
                            paymentType = eventInfo.getPayment_type()!=null?eventInfo.getPayment_type():"cash";
                            site_image = eventInfo.getImage();
                            operationDay = eventInfo.getOperation_day();
                            receiptAddr = storeInfo!=null?storeInfo.getStore_name():"";
                            // The event's PPN flag replaces the merchant's only for the "central"
                            // transaction type.
                            if (eventInfo.getTransaction_type().equalsIgnoreCase("central") ) isPPN = eventInfo.isPPN();
                        }

                        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is
                        // checked as a substring. For example, on a Tuesday 3 is searched for, so
                        // "12345" passes and "67" fails. A null or empty operationDay always
                        // passes.
                        Calendar calendar = Calendar.getInstance();
                        if( operationDay==null ||
                                (operationDay!=null&&operationDay.equalsIgnoreCase("")) ||
                                (operationDay!=null&&operationDay.contains(calendar.get(Calendar.DAY_OF_WEEK)+"")) ) {
                            MerchantLimitInfo mLimitInfo = response.body().getMerchant_limit();
                            if (mLimitInfo != null) {
                                session.setMerchantLimit(mLimitInfo.getLimit_sku(),
                                        mLimitInfo.getLimit_store(),
                                        mLimitInfo.getLimit_cashier(),
                                        mLimitInfo.getLimit_promo(),
                                        mLimitInfo.getLimit_event());
                            }
                            // The reply's change-password flag sets whether the saved password is
                            // treated as the standard one.
                            if(response.body().getIsChangePassword()==Constant.NEED_CHANGE){
                                session.setKeyIsPasswordStd(true);
                            }else session.setKeyIsPasswordStd(false);
                            session.setNewKeyPassword(session.getKeyPassword());

                            Intent intent = new Intent(IntroWithSpvActivity.this, InitDataActivity.class);
                            // CLEAR_TASK together with NEW_TASK starts InitDataActivity in a fresh
                            // task, so the wizard and anything under it are removed from the back
                            // stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("receiptAddr", receiptAddr);
                            intent.putExtra("receiptCity", receiptCity);
                            intent.putExtra("paymentType", paymentType);
                            intent.putExtra("site_name", site_name);
                            intent.putExtra("isPPN", isPPN);
                            intent.putExtra("urlLogo", site_image);
                            intent.putExtra("zDay", response.body().getZDay());
                            intent.putExtra("regnum", regnum);
                            intent.putExtra("ovo_storeCode", ovo_storeCode);
                            intent.putExtra("ovo_merchantId", ovo_merchantId);
                            intent.putExtra("ovo_appId", ovo_appId);
                            intent.putExtra("ovo_mid", ovo_mid);
                            intent.putExtra("ovo_tid", ovo_tid);
                            intent.putExtra("ovo_secret", ovo_secret);
                            intent.putExtra("ovo_userRef", ovo_user_reference);
                            intent.putExtra("ovo_identifierRef", ovo_identifierRef);
                            intent.putExtra("ovo_url", url_ovo);
                            intent.putExtra("batchNo", ovo_batchNo);

                            startActivity(intent);
                            // The wizard finishes after the next activity starts, so it cannot be
                            // reached again with back.
                            finish();
                        } else {
                            // Outside the operation days the store, event and merchant data just
                            // saved are cleared. The user stays on the wizard and sees no message.
                            session.clearStoreInfo();
                            session.clearKeyEvent();
                            session.clearOwnerMerchant();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // There is no progress dialog to close here, because checkLoginStatus closed it
                // before calling doLogin.
                t.printStackTrace();
                if(!isFinishing()) Tools.alert(IntroWithSpvActivity.this, getString(R.string.alert), getString(R.string.internetconnection));
            }
        });
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        // The skip button is hidden on detail slides and on the finish slide, so this only runs
        // from the info slides. The wizard ends only after the user confirms.
        super.onSkipPressed(currentFragment);

        UniversalAlertDialog uad = new UniversalAlertDialog(getString(R.string.skipwizard),
                R.drawable.ic_alert_new, Constant.YESNO_TYPE,
                this,
                new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        session.setKeyTutorial(true);
                        // Confirming skip behaves like finishing the wizard: the tutorial is
                        // marked done and, for SELF_STORE, login is attempted. Otherwise the
                        // activity closes.
                        if (session.getKeyForceLogout() == Constant.SELF_STORE) {
                            checkLoginStatus();
                        } else {
                            IntroWithSpvActivity.this.finish();
                        }
                        // The confirmation closes after the login check has started or after
                        // finish() was requested.
                        dialog.dismiss();
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onTimeUp() {

                    }
                });
        uad.showDialog();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        // Done follows the same steps as a confirmed skip, but without asking first.
        super.onDonePressed(currentFragment);

        session.setKeyTutorial(true);
        // The tutorial is marked done first. A login is attempted only when the
        // force-logout state equals SELF_STORE. Otherwise the wizard closes.
        if (session.getKeyForceLogout() == Constant.SELF_STORE) {
            checkLoginStatus();
        } else {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {

        // super is never called, so back never leaves the wizard or returns to the previous slide.
        // It always asks the same question as skip.
        UniversalAlertDialog uad = new UniversalAlertDialog(getString(R.string.skipwizard),
                R.drawable.ic_alert_new, Constant.YESNO_TYPE,
                this,
                new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        // Confirming here does the same as confirming a skip.
                        session.setKeyTutorial(true);
                        if (session.getKeyForceLogout() == Constant.SELF_STORE) {
                            checkLoginStatus();
                        } else {
                            IntroWithSpvActivity.this.finish();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {
                        // Declining keeps the wizard open on the current slide.
                        dialog.dismiss();
                    }

                    @Override
                    public void onTimeUp() {

                    }
                });
        uad.showDialog();
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);

        // With no previous fragment oldTag stays empty. It then splits into a single element,
        // which keeps the swipe-lock check below from firing.
        String oldTag = "";
        if (oldFragment != null) {
            try {
                oldTag = oldFragment.getTag();
            } catch (Exception e){}
        }
        try {
            String newTag = newFragment.getTag();
            String[] oldparam = oldTag.split(":");
            // param[3] is compared with the slide positions listed in onCreate. A tag with fewer
            // than four fields throws here and ends the method through the outer catch.
            String[] param = newTag.split(":");

            if (Extra == null) {
                // Skip is hidden on the employee, store detail, payment detail and product detail
                // slides and on the finish slide, so only info slides offer it.
                if (param[3].equals("1") ||
                        param[3].equals("3") ||
                        param[3].equals("5") ||
                        param[3].equals("7") ||
                        param[3].equals("8")) {
                    showSkipButton(false);
                } else {
                    showSkipButton(true);
                }

                // This is skipped only on the first change, when there was no old fragment.
                if (oldparam.length >= 3) {
                    setSwipeLock(true);
                }

                if (param[3].equals("3")) {
                    // Arriving on the store detail slide calls getSPV on that fragment.
                    StoreDetailFragment storeDetailFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag(newTag);
                    storeDetailFragment.getSPV();
                }

                // Position 4 is reached going forward from the store detail slide, so the old
                // fragment is that slide and its store id is kept if it validates. Coming back
                // from payment detail, the old fragment is a PaymentIntroFragmentNew, the cast
                // fails and StoreId keeps its value.
                if (param[3].equals("4")) {
                    try {
                        StoreDetailFragment storeDetailFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag(oldTag);
                        if (storeDetailFragment.validate()) StoreId = storeDetailFragment.store_id;
                    } catch (ClassCastException cce) {
                    }
                }

                if (param[3].equals("5")) {
                    // The payment slide receives the store id only after a store has validated.
                    if (StoreId != -1) {
                        PaymentIntroFragmentNew paymentDetail = (PaymentIntroFragmentNew) getSupportFragmentManager().findFragmentByTag(newTag);
                        paymentDetail.Store_id = StoreId;
                    }
                }

                if (param[3].equals("7")) {
                    ProductDetailFragment productDetailfragment = (ProductDetailFragment) getSupportFragmentManager().findFragmentByTag(newTag);
                    // The product slide gets StoreId without the -1 check, so it receives -1 if no
                    // store validated.
                    productDetailfragment.store_id = StoreId;
                }
            } else if (Extra != null && Extra.containsKey("setup")) {
                if (param[3].equals("1") ||
                        param[3].equals("2") ||
                        param[3].equals("4") ||
                        param[3].equals("6") ||
                        param[3].equals("7")) {
                    showSkipButton(false);
                } else {
                    showSkipButton(true);
                }

                // Unlike the full wizard, the lock is set again on every change, including the
                // first one.
                setSwipeLock(true);

                if (param[3].equals("2")) {
                    StoreDetailFragment storeDetailFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag(newTag);
                    storeDetailFragment.getSPV();
                }

                if (param[3].equals("3")) {
                    try {
                        StoreDetailFragment storeDetailFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag(oldTag);
                        if(storeDetailFragment.validate()) StoreId = storeDetailFragment.store_id;
                    } catch (ClassCastException cce) {
                    }
                }

                if (param[3].equals("4")) {
                    if (StoreId != -1) {
                        PaymentIntroFragmentNew paymentDetail = (PaymentIntroFragmentNew) getSupportFragmentManager().findFragmentByTag(newTag);
                        paymentDetail.Store_id = StoreId;
                    }
                }

                if (param[3].equals("6")) {
                    ProductDetailFragment productDetailfragment = (ProductDetailFragment) getSupportFragmentManager().findFragmentByTag(newTag);
                    productDetailfragment.store_id = StoreId;
                }
            } else {
                showSkipButton(false);

                if (param[3].equals("2")) {
                    StoreDetailFragment storeDetailFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag(newTag);
                    storeDetailFragment.getSPV();
                }

                if (param[3].equals("3")) {
                    try {
                        StoreDetailFragment storeDetailFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentByTag(oldTag);
                        // Same hand-off as the other branches: leaving store detail (position 2)
                        // for payment info (3) keeps the validated store id.
                        if (storeDetailFragment.validate()) StoreId = storeDetailFragment.store_id;
                    } catch (ClassCastException cce) {
                    }
                }

                if (param[3].equals("4")) {
                    if (StoreId != -1) {
                        PaymentIntroFragmentNew paymentDetail = (PaymentIntroFragmentNew) getSupportFragmentManager().findFragmentByTag(newTag);
                        paymentDetail.Store_id = StoreId;
                    }
                }
            }
        } catch (Exception e){}
    }

    /**
     * Advances the pager by one slide from code. The activity itself keeps swipe lock on in
     * onCreate, onResume and onSlideChanged.
     */
    public void swipe(){
        getPager().goToNextSlide();
    }
}
