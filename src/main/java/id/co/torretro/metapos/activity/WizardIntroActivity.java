/*
 * Runs an onboarding wizard that shows one intro card per step and opens the matching setup screen
 * for a result. The steps are store, product, finish and a separate success state, 99. The step
 * comes from the "stepNumber" extra and moves forward in onActivityResult on request codes 1 and
 * 2, after which setView redraws the card. On the final cards, the next button waits for a timed
 * dialog and then calls checkLoginStatus, which asks the server whether this register may keep the
 * session before it calls doLogin. doLogin copies the returned user, merchant, store, event and
 * ovo data into session and starts InitDataActivity in a fresh task, passing the remaining values
 * as extras.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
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

/**
 * Every step and both network calls read and write the session and progressDialog fields inherited
 * from BaseActivity.
 */
public class WizardIntroActivity extends BaseActivity {
    @BindView(R.id.next)
    RelativeLayout next;
    @BindView(R.id.stepStore)
    LinearLayout stepStore;
    @BindView(R.id.introTitle)
    TextView introTitle;
    @BindView(R.id.introDesc)
    TextView introDesc;
    @BindView(R.id.introImage)
    ImageView introImage;
    @BindView(R.id.introSubTitle)
    TextView introSubTitle;
    @BindView(R.id.introImageLogo)
    ImageView introImageLogo;
    @BindView(R.id.stepProduct)
    LinearLayout stepProduct;
    @BindView(R.id.stepFinish)
    LinearLayout stepFinish;
    @BindView(R.id.btnSkip)
    LinearLayout btnSkip;
    @BindView(R.id.toolbarSkip)
    Toolbar toolbarSkip;

    /**
     * Register number that checkLoginStatus reads from session and doLogin sends again. doLogin is
     * only reached through checkLoginStatus, which fills this field first.
     */
    String regnum = "";


    /**
     * Current wizard step: 1 store, 2 product, 3 finish, 99 success. Any other value, such as 0,
     * keeps the store card, but its next button goes straight to the relog dialog.
     */
    int stepNumber = 1;
    private boolean isTablet = false;
    /**
     * Set from the store screen's result when step 1 completes.
     */
    boolean need_relog = false;

    /**
     * Binds the views, reads the step, lays out its card and wires the next and skip buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard_intro);
        ButterKnife.bind(this);
        isTablet = getResources().getBoolean(R.bool.isTablet);

        Log.d("Extras", String.valueOf(stepNumber));

        // Clears the wizard status each time this screen is created, before the step is known.
        session.setKeyWizardStatus("");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is missing, so a bundle that has other extras
            // but no "stepNumber" sets step 0 instead of keeping the default 1.
            stepNumber = extras.getInt("stepNumber");
            Log.d("Extras", String.valueOf(stepNumber));
        }

        // The store card is the default layout. The branches below replace it for steps 2, 3 and
        // 99, while step 1, 0 or any unknown number keeps it.
        stepStore.setVisibility(View.VISIBLE);
        stepProduct.setVisibility(View.GONE);
        stepFinish.setVisibility(View.GONE);

        if (stepNumber == 2) {
            introTitle.setVisibility(View.GONE);
            introImageLogo.setVisibility(View.GONE);
            introImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_wizard_product));
            introSubTitle.setText(getString(R.string.introinfo_add_product_new));
            introDesc.setText(getString(R.string.introinfo_add_product_desc_new));
            stepStore.setVisibility(View.GONE);
            stepProduct.setVisibility(View.VISIBLE);
            stepFinish.setVisibility(View.GONE);

        } else if (stepNumber == 3) {

            // Steps 3 and 99 both show the finish block and hide the skip button and its toolbar.
            // From those cards the user can only move on with the next button or with back.
            introTitle.setText(getString(R.string.introinfo_finish_title_new));
            introImageLogo.setVisibility(View.GONE);
            introImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_finish_intro_new));
            introSubTitle.setVisibility(View.GONE);
            introDesc.setText(getString(R.string.introinfo_finish_desc_new));
            stepStore.setVisibility(View.GONE);
            stepProduct.setVisibility(View.GONE);
            stepFinish.setVisibility(View.VISIBLE);
            btnSkip.setVisibility(View.GONE);
            toolbarSkip.setVisibility(View.GONE);
        } else if (stepNumber == 99) {
            // The success state also hides the description and shows the success image with the
            // finish text as its subtitle.
            introTitle.setVisibility(View.GONE);
            introImageLogo.setVisibility(View.GONE);
            introImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_success_new));
            introSubTitle.setText(getString(R.string.finish));
            introDesc.setVisibility(View.GONE);
            stepStore.setVisibility(View.GONE);
            stepProduct.setVisibility(View.GONE);
            stepFinish.setVisibility(View.VISIBLE);
            btnSkip.setVisibility(View.GONE);
            toolbarSkip.setVisibility(View.GONE);
        }

        // The handler reads stepNumber at click time, and onActivityResult may have changed it
        // since onCreate.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stepNumber == 1) {
                    // The store screen gets dialogSpv "show". Its result returns under request
                    // code 1 and moves the wizard to step 2.
                    Intent intent = new Intent(WizardIntroActivity.this, WizardStoreActivity.class);
                    intent.putExtra("dialogSpv", "show");
                    startActivityForResult(intent, 1);
                } else if (stepNumber == 2) {
                    // The product screen's result returns under request code 2 and moves the
                    // wizard to step 3.
                    Intent intent = new Intent(WizardIntroActivity.this, WizardProductActivity.class);
                    startActivityForResult(intent, 2);
                } else if (stepNumber == 3) {
                    // Marks the tutorial as done and resets the wizard status and the store id to
                    // 0 before the re-login check.
                    session.setKeyTutorial(true);
                    session.setKeyWizardStatus("");
                    session.setKeyStoreId(0);

                    // Timed dialog whose yes and no handlers are empty, so the flow continues only
                    // through onTimeUp, which starts checkLoginStatus.
                    new UniversalAlertDialog(getString(R.string.relog_wizard), R.drawable.ic_alert_new, Constant.DURATION_TYPE, WizardIntroActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {
                        }

                        @Override
                        public void onNoClick(Dialog dialog) {
                        }

                        @Override
                        public void onTimeUp() {
                            checkLoginStatus();
                        }
                    }).showDialog();

                } else if (stepNumber == 99) {
                    // Same reset as step 3, except the tutorial flag is left unchanged.
                    session.setKeyWizardStatus("");
                    session.setKeyStoreId(0);

                    new UniversalAlertDialog(getString(R.string.relog_wizard), R.drawable.ic_alert_new, Constant.DURATION_TYPE, WizardIntroActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {
                        }

                        @Override
                        public void onNoClick(Dialog dialog) {
                        }

                        @Override
                        public void onTimeUp() {
                            checkLoginStatus();
                        }
                    }).showDialog();
                } else {
                    // Reached for any step other than 1, 2, 3 or 99. It runs the re-login check
                    // without changing any session keys.
                    new UniversalAlertDialog(getString(R.string.relog_wizard), R.drawable.ic_alert_new, Constant.DURATION_TYPE, WizardIntroActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {
                        }

                        @Override
                        public void onNoClick(Dialog dialog) {
                        }

                        @Override
                        public void onTimeUp() {
                            checkLoginStatus();
                        }
                    }).showDialog();
                }
            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping needs confirmation, and declining only closes the dialog.
                new UniversalAlertDialog(getString(R.string.skipwizard), R.drawable.ic_alert_new, Constant.YESNO_TYPE, WizardIntroActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        dialog.dismiss();
                        // BottomActivity is started and this screen is finished before the
                        // optional status check. By that point isFinishing() is already true, so
                        // checkLoginStatus skips its progress dialog but still sends its request.
                        Intent intent = new Intent(WizardIntroActivity.this, BottomActivity.class);
                        startActivity(intent);
                        session.setKeyTutorial(true);
                        finish();
                        // After a skip, the login check runs again only when the force-logout key
                        // equals SELF_STORE.
                        if (session.getKeyForceLogout() == Constant.SELF_STORE) {
                            checkLoginStatus();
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
    }

    /**
     * This only moves the layout forward. It has no branch for step 1, and of the views an earlier
     * step hid it shows only the title again.
     */
    public void setView() {
        // Called from onActivityResult after stepNumber has moved forward. Its branches match
        // those in onCreate, so a screen that returns looks the same as a fresh launch at that
        // step.
        if (stepNumber == 2) {
            introTitle.setVisibility(View.GONE);
            introImageLogo.setVisibility(View.GONE);
            introImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_wizard_product));
            introSubTitle.setText(getString(R.string.introinfo_add_product_new));
            introDesc.setText(getString(R.string.introinfo_add_product_desc_new));
            stepStore.setVisibility(View.GONE);
            stepProduct.setVisibility(View.VISIBLE);
            stepFinish.setVisibility(View.GONE);

        } else if (stepNumber == 3) {

            introTitle.setVisibility(View.VISIBLE);
            introTitle.setText(getString(R.string.introinfo_finish_title_new));
            introImageLogo.setVisibility(View.GONE);
            introImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_finish_intro_new));
            introSubTitle.setVisibility(View.GONE);
            introDesc.setText(getString(R.string.introinfo_finish_desc_new));
            stepStore.setVisibility(View.GONE);
            stepProduct.setVisibility(View.GONE);
            stepFinish.setVisibility(View.VISIBLE);
            btnSkip.setVisibility(View.GONE);
            toolbarSkip.setVisibility(View.GONE);
        } else if (stepNumber == 99) {
            introTitle.setVisibility(View.GONE);
            introImageLogo.setVisibility(View.GONE);
            introImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_success_new));
            introSubTitle.setText(getString(R.string.finish));
            introDesc.setVisibility(View.GONE);
            stepStore.setVisibility(View.GONE);
            stepProduct.setVisibility(View.GONE);
            stepFinish.setVisibility(View.VISIBLE);
            btnSkip.setVisibility(View.GONE);
            toolbarSkip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly. It asks whether to finish the wizard, and yes
        // marks the tutorial as done, closes this screen and opens BottomActivity.
        new UniversalAlertDialog(getString(R.string.finishwizard), R.drawable.ic_alert_new, Constant.YESNO_TYPE, WizardIntroActivity.this, new UniversalAlertDialog.onResponse() {
            @Override
            public void onYesClick(Dialog dialog) {
                dialog.dismiss();
                WizardIntroActivity.this.finish();
                session.setKeyTutorial(true);
                Intent intent = new Intent(WizardIntroActivity.this, BottomActivity.class);
                startActivity(intent);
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

    /**
     * Checks with the server whether the stored credentials may log in on this register, then
     * continues into doLogin. When the role is "2" it sends the session's "loginCode" data as the
     * login code; otherwise it sends the new user code. The app version name comes from
     * SplashScreen.
     */
    public void checkLoginStatus() {
        regnum = session.getData("regnum").toString();

        // The inherited progress dialog is created once and reused on later calls.
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setMessage("Check Login Status");
        progressDialog.setCancelable(false);
        // Showing is skipped while the activity is finishing, so the callbacks below may dismiss a
        // dialog that was never shown.
        if (progressDialog != null && !isFinishing()) {
            progressDialog.show();
        }

        // Each call builds its ApiService from ApiClient's client and handles the reply
        // asynchronously in the callback.
        ApiService mApiService = ApiClient.getClient().create(ApiService.class);
        mApiService.checkLoginStatus(
                session.getKeyNewUserRole().equals("2") ? session.getData("loginCode").toString() : session.getKeyNewUserCode(),
                session.getKeyPassword(),
                regnum,
                SplashScreen.getApplicationVersionName(this, getPackageName())
        ).enqueue(new Callback<ChangeDeviceResponse>() {
            @Override
            public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                // A reply of "ok" goes straight to doLogin, and "ng" with the message "other
                // device" asks the user what to do. Any other "ng" shows the server's message, and
                // any other result string only closes the progress dialog. All of these
                // comparisons ignore case.
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        progressDialog.dismiss();
                        doLogin();
                    } else if (response.body().getResult().equalsIgnoreCase("ng")) {
                        if (response.body().getMessage().equalsIgnoreCase("other device")) {
                            // The register is already logged in elsewhere. Keep login calls
                            // doLogin anyway, while the sync option only closes the progress
                            // dialog and leaves the user on this screen.
                            AlertDialog.Builder alertBox = new AlertDialog.Builder(WizardIntroActivity.this, R.style.AppCompatAlertDialogStyle);
                            alertBox.setIcon(android.R.drawable.ic_dialog_alert);
                            alertBox.setTitle(getString(R.string.confirmation));
                            alertBox.setMessage(getString(R.string.check_login));
                            alertBox.setCancelable(false);
                            alertBox.setPositiveButton(getString(R.string.keep_login), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    doLogin();
                                    dialogInterface.dismiss();
                                    progressDialog.dismiss();
                                }
                            });

                            alertBox.setNegativeButton(getString(R.string.sync_b4_login), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    progressDialog.dismiss();
                                }
                            });

                            AlertDialog dialog = alertBox.create();
                            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.rounded_white));
                            // The reply can arrive after the screen has started closing, so the
                            // dialog is shown only while the activity is not finishing.
                            if (!isFinishing()) {
                                dialog.show();
                            }
                        } else {
                            // Any "ng" message other than "other device" is shown unchanged in an
                            // alert.
                            progressDialog.dismiss();
                            Tools.alert(WizardIntroActivity.this, getString(R.string.alert), response.body().getMessage());
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                } else {
                    // A reply that is not 2xx shows its status code and reason phrase, for example
                    // "500 Internal Server Error".
                    progressDialog.dismiss();
                    Toast.makeText(WizardIntroActivity.this, response.code() + " " + response.message(),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                // A network failure closes the progress dialog, logs and tells the user.
                progressDialog.dismiss();
                t.printStackTrace();
                Toast.makeText(WizardIntroActivity.this, getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Logs in with the same login-code rule, password and regnum as checkLoginStatus. On "ok" it
     * copies the reply into session and then picks the next screen. Failed replies and HTTP errors
     * only show a toast and leave the wizard screen in place.
     */
    public void doLogin() {
        ApiService mApiService = ApiClient.getClient().create(ApiService.class);
        mApiService.loginMetaPos(
                session.getKeyNewUserRole().equals("2") ? session.getData("loginCode").toString() : session.getKeyNewUserCode(),
                session.getKeyPassword(),
                SplashScreen.getApplicationVersionName(this, getPackageName()),
                getPackageName(),
                regnum
        ).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        // The login code stored with the user info comes from the session's
                        // existing user details, not from the reply.
                        UserInfo user_info = response.body().getUser_info();
                        session.setKeyUserInfo(session.getUserDetails().get("loginCode").toString(), user_info.getUser_code(), String.valueOf(user_info.getUser_id()), user_info.getFullname(), user_info.getAddress(), user_info.getCity(), user_info.getPhone(), user_info.getEmail(), user_info.getToken(), user_info.getZday(), user_info.getStartShift(), user_info.getShift_id(), user_info.getStatus());
                        // A shift counts as open only when shift_id is non-zero and startShift is
                        // non-empty; otherwise the open-shift key keeps its previous value.
                        if (user_info.getShift_id() != 0 && !user_info.getStartShift().equals("")) {
                            session.setKeyOpenShift(true);
                        }

                        session.setLastUpdate(user_info.getStartShift());

                        session.setNewKeyPassword(session.getKeyPassword());

                        // Save Status
                        session.setStatus(response.body().getStatus());
                        // A successful login clears any pending forced logout, which also changes
                        // the SELF_STORE check that the skip button makes.
                        session.setKeyForceLogout(Constant.NO_FORCE);

                        session.setKeyNewUserRole(String.valueOf(response.body().getRole()), response.body().getRole_name());

                        // merchant_name, image, isPPN, paymentType and operation_day are filled
                        // from the merchant, then the store, then the event, and each later source
                        // overwrites the earlier ones. For example, when all three are present,
                        // site_name ends up as the event name.
                        String merchant_name = "";
                        String image = "";
                        boolean isPPN = false;
                        MerchantInfo merchant = response.body().getMerchant();
                        if (merchant != null) {
                            session.setKeyOwnerMerchant(String.valueOf(merchant.getMerchant_id()), merchant.getMerchant_code(), merchant.getMerchant_name(), merchant.getDescription(), merchant.getImage(), merchant.getStart(), merchant.getEnd(), merchant.getPayment_type(), merchant.getOperation_day(), "0", merchant.getOvo_account(), merchant.getKtp_number(), merchant.getNpwp_number(), merchant.getKtp_image(), merchant.getMerchantVA());
                            merchant_name = merchant.getMerchant_name();
                            image = merchant.getImage();
                            isPPN = merchant.isPPN();
                        }

                        // Unikas settings are saved only when the block has a merchant code.
                        UnikasInfo unikas = response.body().getUnikas();
                        if (unikas != null && unikas.getU_merchant_code() != null) {
                            session.setUnikas(true,
                                    unikas.getU_merchant_code(),
                                    unikas.getU_pos_code(),
                                    unikas.getU_store_code(),
                                    unikas.getU_qr_code());
                        }

                        String receiptAddr = "";
                        String receiptCity = "";
                        String paymentType = "";
                        String operation_day = "";
                        StoreInfo store = response.body().getStore();
                        // A store counts only when it has a name and a non-zero id. Its payment
                        // type falls back to "cash" when the store gives none.
                        if (store != null && store.getStore_name() != null && store.getStore_id() != 0) {
                            session.setKeyInfo(String.valueOf(store.getStore_id()), store.getStore_name(), store.getAddress(), store.getCity(), store.getPhone(), String.valueOf(store.getMerchant_id()), store.getMerchant_name());
                            merchant_name = store.getStore_name();
                            operation_day = store.getOperation_day();

                            if (store.getPayment_type() == null) {
                                paymentType = "cash";
                            } else {
                                paymentType = store.getPayment_type();
                            }
                            receiptAddr = store.getAddress();
                            receiptCity = store.getCity();

                        } else if (response.body().getRole() == Constant.ROLE_SPV_TENANT || response.body().getRole() == Constant.ROLE_CSHR_TENANT) {
                            // Tenant supervisor and cashier roles need an active store. Without
                            // one, an alert is shown and the method returns before the ovo, event
                            // and navigation steps, but the user, role, merchant and unikas data
                            // are already saved by then.
                            Tools.alert(WizardIntroActivity.this, getString(R.string.notice), getString(R.string.storenotactive));
                            return;
                        }

                        String url_ovo = response.body().getUrl_ovo();

                        OVOConfiguration ovo = response.body().getOvo();
                        String ovo_storeCode = "";
                        String ovo_secret;
                        String ovo_mid;
                        String ovo_tid;
                        String ovo_appId;
                        String ovo_identifier_reference;
                        int ovo_merchantId = 0;
                        int ovo_user_reference = 0;
                        int ovo_batch_no = 0;
                        // A non-null ovo secret means the whole ovo block is used. Otherwise the
                        // string fields become empty, and the merchant id, user reference and
                        // batch number stay 0.
                        if (ovo.getOvo_secret() != null) {
                            ovo_appId = ovo.getOvo_appId();
                            ovo_merchantId = ovo.getOvo_merchantId();
                            ovo_secret = ovo.getOvo_secret();
                            ovo_storeCode = ovo.getOvo_storeCode();
                            ovo_mid = ovo.getOvo_mid();
                            ovo_tid = ovo.getOvo_tid();
                            ovo_user_reference = ovo.getUser_reference();
                            ovo_identifier_reference = ovo.getIdentifier_reference();
                            ovo_batch_no = ovo.getBatch_no();
                        } else {
                            ovo_appId = "";
                            ovo_secret = "";
                            ovo_storeCode = "";
                            ovo_mid = "";
                            ovo_tid = "";
                            ovo_identifier_reference = "";
                        }

                        EventInfo event = response.body().getEvents();
                        if (event != null) {
                            session.setKeyEvent(event.getEvent_id(), event.getEvent_name(), event.getAddress(), event.getCity(), event.getPayment_type(), event.getImage(), event.getStatusEvent(), event.getTransaction_type(), String.valueOf(event.getPrinterType()), event.getTenantManage());
                            // Event values replace the store's. When both an event and a store
                            // exist, the receipt address becomes the store name instead of its
                            // address, and receiptCity keeps the store's city.
                            merchant_name = event.getEvent_name();
                            if (event.getPayment_type() != null) {
                                paymentType = event.getPayment_type();
                            } else {
                                paymentType = "cash";
                            }

                            image = event.getImage();
                            operation_day = event.getOperation_day();

                            if (store != null) {
                                receiptAddr = store.getStore_name();
                            }

                            // The event's PPN flag replaces the merchant's only when the
                            // transaction type is "central".
                            if (event.getTransaction_type().equalsIgnoreCase("central")) {
                                isPPN = event.isPPN();
                            }
                        }

                        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and
                        // operation_day is checked as text. With "23456", Sunday's "1" is not
                        // found, so the stored store, event and merchant info is cleared and no
                        // next screen starts; Monday's "2" is found and the login goes on. An
                        // empty or null operation_day always lets the login go on.
                        Calendar cal = Calendar.getInstance();
                        // Not an operation day today: drop the store, event and merchant info
                        if (operation_day != null && !operation_day.equalsIgnoreCase("") && !operation_day.contains("" + cal.get(Calendar.DAY_OF_WEEK))) {
                            session.clearStoreInfo();
                            session.clearKeyEvent();
                            session.clearOwnerMerchant();
                        } else {
                            // Merchant limits are stored only when the reply includes them.
                            MerchantLimitInfo merchant_limit = response.body().getMerchant_limit();
                            if (merchant_limit != null) {
                                session.setMerchantLimit(merchant_limit.getLimit_sku(), merchant_limit.getLimit_store(), merchant_limit.getLimit_cashier(), merchant_limit.getLimit_promo(), merchant_limit.getLimit_event());
                            }

                            // Any value other than NEED_CHANGE marks the password as not the
                            // standard one.
                            if (response.body().getIsChangePassword() == Constant.NEED_CHANGE) {
                                session.setKeyIsPasswordStd(true);
                            } else {
                                session.setKeyIsPasswordStd(false);
                            }

                            session.setNewKeyPassword(session.getKeyPassword());
                            // CLEAR_TASK together with NEW_TASK starts InitDataActivity as the
                            // root of a new task and removes this wizard from the back stack. The
                            // extras carry receipt, branding, zDay, regnum and ovo values, some of
                            // which were not written to session above.
                            Intent intent = new Intent(WizardIntroActivity.this, InitDataActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("receiptAddr", receiptAddr);
                            intent.putExtra("receiptCity", receiptCity);
                            intent.putExtra("paymentType", paymentType);
                            intent.putExtra("site_name", merchant_name);
                            intent.putExtra("isPPN", isPPN);
                            intent.putExtra("urlLogo", image);
                            intent.putExtra("zDay", response.body().getZDay());
                            intent.putExtra("regnum", regnum);
                            intent.putExtra("ovo_storeCode", ovo_storeCode);
                            intent.putExtra("ovo_merchantId", ovo_merchantId);
                            intent.putExtra("ovo_appId", ovo_appId);
                            intent.putExtra("ovo_mid", ovo_mid);
                            intent.putExtra("ovo_tid", ovo_tid);
                            intent.putExtra("ovo_secret", ovo_secret);
                            intent.putExtra("ovo_userRef", ovo_user_reference);
                            intent.putExtra("ovo_identifierRef", ovo_identifier_reference);
                            intent.putExtra("ovo_url", url_ovo);
                            intent.putExtra("batchNo", ovo_batch_no);

                            startActivity(intent);
                        }
                    } else {
                        // A successful HTTP reply whose result is not "ok" shows the server's
                        // message as a toast.
                        Toast.makeText(WizardIntroActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Same status-code toast as in checkLoginStatus. No progress dialog is touched
                    // here.
                    Toast.makeText(WizardIntroActivity.this, response.code() + " " + response.message(),
                            Toast.LENGTH_SHORT).show();
                }
            }

            // Login failures are logged and shown as a toast. No dialog is open at this point, so
            // nothing needs closing.
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(WizardIntroActivity.this, getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK moves the wizard forward; a cancelled setup screen leaves the current
        // step and card unchanged.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 1) {
                stepNumber = 2;
                // Reads the extra directly from the returned intent, so the store screen must send
                // back a data intent together with RESULT_OK.
                need_relog = data.getBooleanExtra("need_relog", false);
                setView();
            } else if (requestCode == 2) {
                // After the product step the wizard moves to step 3, whose card hides the skip
                // button and leaves only the next button, which leads to the re-login check.
                stepNumber = 3;
                setView();
            }
        }
    }
}
