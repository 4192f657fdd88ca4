/*
 * Hosts the main tabbed screen. It picks the visible screen from the user's role, store,
 * table-management flag, room count and shift, and keeps the local Realm cache in step with the
 * server. onCreate adds every tab fragment to R.id.content once, hidden, and from then on a tab
 * change is a transaction that hides activeFrgmt, shows the target and reassigns activeFrgmt. The
 * same home-selection rules run in onCreate, in the floating button click and in the centre
 * navigation item, so a change to one usually needs the same change in the other two. Network
 * loaders replace or upsert cached bills, orders, inbox entries, reservations, tables and charges.
 * onResume repeats most of these loads and can raise the force-logout, update and end-of-shift
 * dialogs.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FirebaseMessaging;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.AccountFragment;
import id.co.torretro.metapos.fragment.BlankComingSoonFragment;
import id.co.torretro.metapos.fragment.BlankOwnerFragment;
import id.co.torretro.metapos.fragment.BlankRoomCashierFragment;
import id.co.torretro.metapos.fragment.BlankRoomSpvFragment;
import id.co.torretro.metapos.fragment.BlankSalesFragment;
import id.co.torretro.metapos.fragment.BlankStoreFragment;
import id.co.torretro.metapos.fragment.CashFlowFragment;
import id.co.torretro.metapos.fragment.DashboardFragment;
import id.co.torretro.metapos.fragment.EmployeeFragment;
import id.co.torretro.metapos.fragment.HistoryFragment;
import id.co.torretro.metapos.fragment.HistoryListFragment;
import id.co.torretro.metapos.fragment.HomeCashierFragment;
import id.co.torretro.metapos.fragment.HomeFragment;
import id.co.torretro.metapos.fragment.HomeTableFragment;
import id.co.torretro.metapos.fragment.InboxFragment;
import id.co.torretro.metapos.fragment.InventoryEventFragment;
import id.co.torretro.metapos.fragment.InventoryFragment;
import id.co.torretro.metapos.fragment.MainTableMobileFragment;
import id.co.torretro.metapos.fragment.MenuMasterFragment;
import id.co.torretro.metapos.fragment.OrderTabFragment;
import id.co.torretro.metapos.fragment.ProductFragment;
import id.co.torretro.metapos.fragment.PromoFragment;
import id.co.torretro.metapos.fragment.ReportFragment;
import id.co.torretro.metapos.fragment.ReportMobileFragment;
import id.co.torretro.metapos.fragment.SettingFragment;
import id.co.torretro.metapos.fragment.StoreFragment;
import id.co.torretro.metapos.fragment.TableListFragment;
import id.co.torretro.metapos.helper.LoadDataService;
import id.co.torretro.metapos.helper.BadgeDrawable;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.NavBottomHelper;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.BillingHistory;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.GetChargesModel;
import id.co.torretro.metapos.models.realm.Inbox;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.Limit;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.realm.StoreHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceSettlement;
import id.co.torretro.metapos.rest.GetChargesResponse;
import id.co.torretro.metapos.rest.GetInboxResponse;
import id.co.torretro.metapos.rest.GetSpecificBillingResponse;
import id.co.torretro.metapos.rest.ListTableResponse;
import id.co.torretro.metapos.rest.OpenBillResponse;
import id.co.torretro.metapos.rest.OrderResponse;
import id.co.torretro.metapos.rest.ReservationResponse;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Set by displayView only for the register item, to the home fragment it created there.
     * onActivityResult sets it back to null when it shows a kept home fragment after a shift
     * starts.
     */
    Fragment globalHome;
    /**
     * Day of month taken from the device calendar when a billing response arrives. It is kept as a
     * field and read by the billing-window test in getSpecifictBill.
     */
    int day;
    /**
     * These stay null until onCreateOptionsMenu runs. That is why displayView null-checks
     * menuSearch and menuBarcode before changing their visibility.
     */
    MenuItem menuSearch, menuBarcode, itemCart, history;
    NewStore store;
    @BindView(R.id.bn_main)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton fab;
    TextView btnsubscribe;
    /**
     * Id of the last item passed to displayView, starting at register. displayView uses it to skip
     * a repeat call, onResume uses it to refresh the store screen, and onActivityResult uses it to
     * pick the table list after a shift starts.
     */
    int selected = R.id.register;
    /**
     * Cart count stored by updateNotificationsBadge and returned by getCountData. It is passed to
     * buildCounterDrawable each time the options menu is rebuilt.
     */
    int mNotificationCount;
    /**
     * Number of the last bottom tab chosen: 1 dashboard, 2 menu, 3 centre, 4 history, 5 account.
     * updateBadge gives tab 5 its own badge choice.
     */
    int tabNumber = 0;
    boolean isTablet = false;
    /**
     * Read from the launching intent in onCreate, then set back to false once the navigation bar
     * is configured. After onCreate, the sync-only branches of the button and navigation handlers
     * run only if something sets it again.
     */
    boolean isSyncOnly = false;
    /**
     * selectedTitle is the toolbar title kept between displayView calls and tested against the
     * sales string there. message holds the last billing text chosen in getSpecifictBill.
     */
    String selectedTitle = "Sales", message = "", role = "", globalHomeName = "";
    private RealmHelper helper;
    /**
     * Badge view last attached to navigation item 4. getBadge and getBadgeWhite both remove it
     * before inflating a new one, so item 4 carries at most one badge from these methods.
     */
    private View badgeView;
    /**
     * Newest inbox entry with a non-zero billing id, found at the end of onCreate, whose bill is
     * then checked on the server.
     */
    Inbox inboxBill;
    StoreHelper storeHelper;
    /**
     * True for one second after the first back press; a second press inside that window closes the
     * application.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * The one fragment manager used by every hide/show switch in this activity.
     */
    FragmentManager fm = getSupportFragmentManager();
    /**
     * One instance of each tab fragment per activity. Switching tabs only hides and shows them, so
     * each fragment keeps its view and state across tab changes instead of being recreated.
     */
    Fragment fragmentBlankOwner = new BlankOwnerFragment(),
            fragmentBlankStore = new BlankStoreFragment(),
            fragmentBlankSales = new BlankSalesFragment(),
            fragmentBlankRoomSPV = new BlankRoomSpvFragment(),
            fragmentBlankRoom = new BlankRoomCashierFragment(),
            fragmentDashboard = new DashboardFragment(),
            fragmentMenuMaster = new MenuMasterFragment(),
            fragmentHome = new HomeFragment(),
            fragmentHomeTable = new HomeTableFragment(),
            fragmentHomeCashier = new HomeCashierFragment(),
            fragmentHistory = new HistoryFragment(),
            fragmentAccount = new AccountFragment(),
            fragmentTableList = new TableListFragment();
    /**
     * The fragment currently shown. Each switch hides it before showing the target, so it must
     * refer to a fragment already added in onCreate. Its starting value is added hidden, which
     * makes the first hide change nothing on screen.
     */
    Fragment activeFrgmt = fragmentBlankSales;
    /**
     * Shared by the force-logout dialog and both end-of-shift dialogs in onResume. The isShowing
     * checks stop a second dialog from opening over the first.
     */
    AlertDialog dialog;
    ApiService apiService;

    // shows the current subscription state on the subscribe button
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A subscribed limit row (statusSubscribe 1) wins and shows its limit name. Only when
            // none exists does an unpaid row switch the text to waiting-payment. With neither row,
            // the text is left as it was.
            Limit limit = realm.where(Limit.class).equalTo("statusSubscribe", 1).findFirst();
            if (limit != null) {
                btnsubscribe.setText(getString(R.string.subscribe) + " : " + limit.getLimit_name());
            } else if (realm.where(Limit.class).equalTo("statusSubscribe", Constant.UNPAID).findFirst() != null) {
                btnsubscribe.setText(getString(R.string.subscription) + " : " + getString(R.string.waitingpayment));
            }
        }
    };

    /**
     * Builds the tab fragments, chooses the first visible screen, shows start-up prompts,
     * subscribes to messaging topics, starts the first data loads and wires the navigation bar and
     * floating button. The fragment adds must come before any hide/show below, because those
     * transactions refer to the added fragments.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The soft keyboard pans the window instead of resizing it, so views that fill the content
        // area keep their size while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_bottom);
        ButterKnife.bind(this);
        //gone fragment
        fm.beginTransaction().add(R.id.content, fragmentBlankOwner, "blankOwner").hide(fragmentBlankOwner).commit();
        fm.beginTransaction().add(R.id.content, fragmentBlankSales, "blankSales").hide(fragmentBlankSales).commit();
        fm.beginTransaction().add(R.id.content, fragmentBlankRoom, "blankRoom").hide(fragmentBlankRoom).commit();
        fm.beginTransaction().add(R.id.content, fragmentBlankRoomSPV, "blankRoomSPV").hide(fragmentBlankRoomSPV).commit();
        fm.beginTransaction().add(R.id.content, fragmentBlankStore, "blankStore").hide(fragmentBlankStore).commit();
        fm.beginTransaction().add(R.id.content, fragmentDashboard, "Dashboard").hide(fragmentDashboard).commit();
        fm.beginTransaction().add(R.id.content, fragmentMenuMaster, "menuMaster").hide(fragmentMenuMaster).commit();
        // Only one of the two home fragments is added, chosen by the table-management flag at
        // start-up; the other is never put into the container here.
        if (session.getKeyIsTableManagement() == 1)
            fm.beginTransaction().add(R.id.content, fragmentHomeTable, "HomeTable").hide(fragmentHomeTable).commit();
        else
            fm.beginTransaction().add(R.id.content, fragmentHome, "Home").hide(fragmentHome).commit();
        fm.beginTransaction().add(R.id.content, fragmentHomeCashier, "HomeCashier").hide(fragmentHomeCashier).commit();
        fm.beginTransaction().add(R.id.content, fragmentHistory, "History").hide(fragmentHistory).commit();
        fm.beginTransaction().add(R.id.content, fragmentAccount, "Account").hide(fragmentAccount).commit();
        fm.beginTransaction().add(R.id.content, fragmentTableList, "tableList").hide(fragmentTableList).commit();

        Log.d("Cekrole", "cek tm :" + session.getKeyIsTableManagement());

        // The role is kept as a string and compared against string forms of the role constants,
        // for example Constant.ROLE_CASHIER + "".
        this.role = this.session.getData("NewUserRole").toString();

        apiService = ApiClient.getClient().create(ApiService.class);
        startService(new Intent(this, LoadDataService.class)); // promo refresh and pending uploads while logged in
        storeHelper = new StoreHelper(realm);
        Bundle extras = getIntent().getExtras();

        // getBoolean returns false when the extra is missing, so a plain launch leaves sync-only
        // mode off.
        if (extras != null) {
            this.isSyncOnly = extras.getBoolean("isSyncOnly");
        }

        // Active stores are counted once here. The floating button handler counts them again on
        // every click, so a store added later is seen there.
        int sizeStore = storeHelper.getAllStoreActive().size();

        // An owner-merchant whose user status is 3 gets the expired store chooser on top, started
        // in sync-only mode. This activity still runs the rest of its own setup underneath.
        if (session.getKeyNewUserStatus() == 3
                && session.getKeyNewUserRole().equals(String.valueOf(Constant.ROLE_OWNER_MERCHANT))) {
            Intent i = new Intent(this, ExpiredChooseStoreActivity.class);
            i.putExtra("isSyncOnly", true);
            startActivity(i);
        }
        // In sync-only mode the result is set to RESULT_OK up front, the account tab is shown, and
        // the button is drawn grey on white so it does not look like the active centre tab.
        if (isSyncOnly) {
            this.setResult(RESULT_OK);
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            fab.setImageResource(R.drawable.ic_navmenu_home);
            fab.setColorFilter(Color.GRAY);

            fm.beginTransaction().hide(activeFrgmt).show(fragmentAccount).commit();
            activeFrgmt = fragmentAccount;
        } else {
            // Home selection order. First, role "2" with store id "0" gets the blank owner screen
            // when an active store exists, else the blank store screen once the tutorial is done,
            // else the wizard starts and no fragment is shown. Next, table management with zero
            // rooms gets a blank room screen by role. Then an open shift gets the cashier home or
            // the table or plain home. With no shift, the blank sales screen is shown. Example:
            // cashier role, table management 0, shift 5 gives HomeCashier.
            if (role.equals("2") && session.getKeyNewStoreId().equals("0")) {
                 if(sizeStore > 0){
                fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankOwner).commit();
                activeFrgmt = fragmentBlankOwner;}
                 else {
                     if(session.getKeyTutorial()) {
                      fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankStore).commit();
                      activeFrgmt = fragmentBlankStore;
                     }else{
                         Intent i = new Intent(this,WizardIntroActivity.class);
                         startActivity(i);
                     }
                 }
            } else {
            Log.d("cekSes","room count : "+session.getKeyRoomCount());
            // Zero rooms under table management overrides the shift check. The tenant-cashier role
            // gets the cashier blank-room screen and every other role gets the supervisor version.
            if (session.getKeyIsTableManagement() == 1 && session.getKeyRoomCount() == 0) {
                if (role.equals(Constant.ROLE_CSHR_TENANT + "")) {
                    fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankRoom).commit();
                    activeFrgmt = fragmentBlankRoom;
                } else {
                    fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankRoomSPV).commit();
                    activeFrgmt = fragmentBlankRoomSPV;
                }
            } else {
                // A shift value of 0 means no open shift, and selling screens are replaced by the
                // blank sales screen.
                if (session.getKeyShift() != 0) {
                    if (role.equals(Constant.ROLE_CASHIER + "")) {
                        fm.beginTransaction().hide(activeFrgmt).show(fragmentHomeCashier).commit();
                        activeFrgmt = fragmentHomeCashier;
                    } else {
                        if (session.getKeyIsTableManagement() == 1) {
                            fm.beginTransaction().hide(activeFrgmt).show(fragmentHomeTable).commit();
                            activeFrgmt = fragmentHomeTable;
                        } else {
                            fm.beginTransaction().hide(activeFrgmt).show(fragmentHome).commit();
                            activeFrgmt = fragmentHome;
                        }
                    }
                } else {
                    fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankSales).commit();
                    activeFrgmt = fragmentBlankSales;
                }
            }
            }
        }

        // The store tutorial prompt only appears after a sync or splash launch while the tutorial
        // flag is unset. For role "2" it also needs at least one active store and room for one
        // more non-event store under ssLimitStore. Example: 2 non-event stores and a limit of 3
        // give 3 <= 3, so the prompt shows.
        if ((getIntent().hasExtra("isSyncOnly") || getIntent().hasExtra("fromSplashScreen")) && !session.getKeyTutorial()) {
            if (session.getKeyNewUserRole().equals("2")) {
                if(sizeStore > 0 && storeHelper.getStoreNonEvent().size()+1 <= (Integer) session.getData("ssLimitStore")){
                String message = getString(R.string.piq_title) + " " + getString(R.string.piq_assign_question);
                new UniversalAlertDialog(message, R.drawable.ic_master_store, Constant.YESNO_TYPE, this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        Intent myIntent = new Intent(BottomActivity.this, WizardIntroActivity.class);
                        startActivity(myIntent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {
                        // Answering no marks the tutorial as done, so this prompt and the wizard
                        // fallback in the home selection are skipped from then on.
                        session.setKeyTutorial(true);
                        dialog.dismiss();
                    }

                    @Override
                    public void onTimeUp() {

                    }
                }).showDialog();}

            }
        }

        // Alerts an owner, after a sync or splash launch, when the cashier feature has expired or
        // cashier activation is pending. The message carries the cashier limit, and yes opens the
        // employee list in mode 2.
        if ((getIntent().hasExtra("isSyncOnly") || getIntent().hasExtra("fromSplashScreen"))
                && (session.getKeyNewUserStatus() == Constant.EXPIRED_FEATURE_CASHIER || session.getKeyNeedCashierActivation())
                && session.getKeyNewUserRole().equals("2")) {
            String message = String.format(getResources().getString(R.string.alert_expired_cashier), String.valueOf(session.getKeySsLimitCashier()));
            new UniversalAlertDialog(message, R.drawable.ic_alert_new, Constant.YESNO_TYPE, this, new UniversalAlertDialog.onResponse() {
                @Override
                public void onYesClick(Dialog dialog) {

                    Intent i = new Intent(BottomActivity.this, NewEmployeeActivity.class);
                    i.putExtra("getListEmployee", 2);
                    startActivity(i);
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
        // Runs once per session flag. Each topic subscribed is also appended to a semicolon-joined
        // string that setKeyTopic stores and getInbox later sends. Example for merchant 12, store
        // 5 and a non-waiter role: "metaposgeneral;merchant12;cashier5;store5". A waiter gets a
        // waiter topic in place of the cashier one.
        if (!session.getKeyNewMerchantId().isEmpty() && !session.getKeyNewMerchantId().equals("0") && !CoreApplication.getInstance().getSession().getKeySubscribe()) {
            FirebaseMessaging.getInstance().subscribeToTopic("metaposgeneral");
            String topic = String.format("%s;", "metaposgeneral");

            FirebaseMessaging.getInstance().subscribeToTopic("merchant" + session.getKeyNewMerchantId());
            topic = String.format("%smerchant%s", topic, session.getKeyNewMerchantId());

            if (role.equals(Constant.ROLE_WAITER + "")) {
                FirebaseMessaging.getInstance().subscribeToTopic("waiter" + session.getKeyNewStoreId());
                topic = String.format("%s;waiter%s", topic, session.getKeyNewStoreId());
            } else {
                if (!session.getKeyNewStoreId().isEmpty() && !session.getKeyNewStoreId().equals("0")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("cashier" + session.getKeyNewStoreId());
                    topic = String.format("%s;cashier%s", topic, session.getKeyNewStoreId());
                }
            }
            if (!session.getKeyNewStoreId().isEmpty() && !session.getKeyNewStoreId().equals("0")) {
                FirebaseMessaging.getInstance().subscribeToTopic("store" + session.getKeyNewStoreId());
                topic = String.format("%s;store%s", topic, session.getKeyNewStoreId());
            }

            session.setKeyTopic(topic);
            CoreApplication.getInstance().getSession().setKeySubscribe(true);
        }

        // When the reported device name contains a specific model string, the printer setting is
        // switched to match that device.
        String deviceName = Tools.getDeviceName();
        if (deviceName.contains("PAX A920")) {
            session.setKeyPrinterSetting("A920");
        }

        this.role = this.session.getData("NewUserRole").toString();

        isTablet = getResources().getBoolean(R.bool.isTablet);
        helper = new RealmHelper(this);

        // initialising bottomNavigationView
        NavBottomHelper.disableShiftMode(bottomNavigationView);
        bottomNavigationView.clearFocus();

        // Menu position 4 is the account item and position 2 is the centre slot under the floating
        // button. isSyncOnly is cleared right after this, so later handlers take their normal
        // paths.
        if (isSyncOnly) {
            bottomNavigationView.getMenu().getItem(4).setChecked(true);

            fab.setFocusable(false);
            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            fab.setImageResource(R.drawable.ic_navmenu_home);
            fab.setColorFilter(Color.GRAY);

            isSyncOnly = false;
        } else {
            bottomNavigationView.getMenu().getItem(2).setChecked(true);
        }

        bottomNavigationView.setOnNavigationItemSelectedListener(this);

        // The change listener only logs the journal count whenever journal rows change; it drives
        // no screen updates.
        RealmResults<Journal> results = realm.where(Journal.class).findAll();
        results.addChangeListener(new RealmChangeListener<RealmResults<Journal>>() {
            @Override
            public void onChange(RealmResults<Journal> element) {
                Log.d("cekJournal", "journals : " + element.size());
            }
        });

        // The first loads run here. onResume repeats most of them, so these calls and those in
        // onResume run one after the other when the activity starts.
        this.getCount();
        this.getInbox();

        // With table management, open bills of type 2 are loaded together with reservations and
        // tables, and the local cart is cleared. Otherwise only bills of type 1 are loaded.
        if (session.getKeyIsTableManagement() == 1) {
            getBill(2);
            getReservation();
            getListTable();
            checkDelete();
        } else {
            getBill(1);
        }

        this.getOrder();

        Log.d("cekOpenbill", String.valueOf(helper.findAllUnpaidHistoryCount()));

        // Tablets have no floating button, and every navigation icon is resized to 36dp square.
        // Example: at density 2.0, applyDimension turns 36dp into 72 pixels.
        if (isTablet) {
            fab.setVisibility(View.GONE);

            BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                final View iconView = menuView.getChildAt(i).findViewById(R.id.icon);
                final ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // set your height here
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, displayMetrics);
                // set your width here
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, displayMetrics);
                iconView.setLayoutParams(layoutParams);
            }
        }

        // First paints the button in the accent colour to mark the centre tab as active. It then
        // applies the same home selection as onCreate, and finally checks item 2 so the bar
        // highlights the centre slot.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                fab.setImageResource(R.drawable.ic_navmenu_home);
                fab.setColorFilter(Color.WHITE);
                if (isSyncOnly) {
                    setResult(RESULT_OK);

                    fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    fab.setImageResource(R.drawable.ic_navmenu_home);
                    fab.setColorFilter(Color.GRAY);

                    fm.beginTransaction().hide(activeFrgmt).show(fragmentAccount).commit();
                    activeFrgmt = fragmentAccount;
                } else {
                    if (role.equals("2") && session.getKeyNewStoreId().equals("0")) {
                        if (storeHelper.getAllStoreActive().size() > 0) {
                        fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankOwner).commit();
                        activeFrgmt = fragmentBlankOwner;}
                        else {
                            if(session.getKeyTutorial()) {
                                fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankStore).commit();
                                activeFrgmt = fragmentBlankStore;
                            }else{
                                Intent i = new Intent(BottomActivity.this,WizardIntroActivity.class);
                                startActivity(i);
                            }
                        }
                    } else {
                        Log.d("cekSes","room count : "+session.getKeyRoomCount());
                        if (session.getKeyIsTableManagement() == 1 && session.getKeyRoomCount() == 0) {
                            if (role.equals(Constant.ROLE_CSHR_TENANT + "")) {
                                fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankRoom).commit();
                                activeFrgmt = fragmentBlankRoom;
                            } else {
                                fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankRoomSPV).commit();
                                activeFrgmt = fragmentBlankRoomSPV;
                            }
                        } else {
                            if (session.getKeyShift() != 0) {
                                if (role.equals(Constant.ROLE_CASHIER + "")) {
                                    fm.beginTransaction().hide(activeFrgmt).show(fragmentHomeCashier).commit();
                                    activeFrgmt = fragmentHomeCashier;
                                } else {
                                    if (session.getKeyIsTableManagement() == 1) {
                                        Log.d("Cekrole", "Masuk sini 3:" + role);
                                        fm.beginTransaction().hide(activeFrgmt).show(fragmentHomeTable).commit();
                                        activeFrgmt = fragmentHomeTable;
                                    } else {
                                        Log.d("Cekrole", "Masuk sini 4:" + role);
                                        fm.beginTransaction().hide(activeFrgmt).show(fragmentHome).commit();
                                        activeFrgmt = fragmentHome;
                                    }
                                }
                            } else {
                                fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankSales).commit();
                                activeFrgmt = fragmentBlankSales;
                            }
                        }
                    }
                }
                bottomNavigationView.getMenu().getItem(2).setChecked(true);
            }
        });

        // After a sync or splash launch, the inbox entry with the highest inbox_id among those
        // carrying a billing id decides which bill is checked for a payment reminder.
        if (getIntent().hasExtra("isSyncOnly") || getIntent().hasExtra("fromSplashScreen")) {
            inboxBill = realm.where(Inbox.class).notEqualTo("billing_id", 0).sort("inbox_id", Sort.DESCENDING).findFirst();
            if (inboxBill != null) getSpecifictBill(inboxBill.getBilling_id());
        }
    }

    /**
     * Fetches one billing record and may offer payment. The dialog appears only for an unpaid
     * draft bill on days 20 to 26, or an unpaid final bill from day 27 through day 6 of the next
     * month. Example: day 22 with a draft gives the draft message, day 3 with a final gives the
     * final message, and day 10 sets the default message with no dialog. A result of "lg" closes
     * the day, and network failures are ignored.
     */
    private void getSpecifictBill(int billing_id) {

        apiService.specificBilling(session.getKeyNewUserCode(), session.getKeyNewUserToken(), billing_id).enqueue(new Callback<GetSpecificBillingResponse>() {
            @Override
            public void onResponse(Call<GetSpecificBillingResponse> call, Response<GetSpecificBillingResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        final BillingHistory billing = response.body().getBilling();
                        Calendar cal = Calendar.getInstance();
                        day = cal.get(Calendar.DAY_OF_MONTH);

                        if (billing != null) {
                            // The final-bill window wraps past month end, so it is written as day
                            // >= 27 || day <= 6 rather than as one range.
                            if ((billing.getStatus().equalsIgnoreCase("unpaid") && billing.getBilling_type().equalsIgnoreCase("draft") && (day >= 20 && day <= 26)) ||
                                    (billing.getStatus().equalsIgnoreCase("unpaid") && billing.getBilling_type().equalsIgnoreCase("final") && (day >= 27 || day <= 6))) {

                                if (billing.getStatus().equalsIgnoreCase("unpaid") && billing.getBilling_type().equalsIgnoreCase("draft") && (day >= 20 && day <= 26)) {
                                    message = getString(R.string.msg_draft_billing);
                                } else if (billing.getStatus().equalsIgnoreCase("unpaid") && billing.getBilling_type().equalsIgnoreCase("final") && (day >= 27 || day <= 6)) {
                                    message = getString(R.string.msg_final_billing);
                                } else {
                                    message = getString(R.string.msg_def_billing);
                                }

                                UniversalAlertDialog.onResponse listener = new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onYesClick(Dialog dialog) {
                                        Intent intent = new Intent(BottomActivity.this, ActivePaymentActivity.class);
                                        // The billing id from the request, not one read from the
                                        // response, is handed to the payment screen.
                                        intent.putExtra("BILL_ID", billing_id);
                                        startActivity(intent);

                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onTimeUp() {

                                    }
                                };
                                new UniversalAlertDialog(message, R.drawable.ic_alert_new, Constant.YESNO_TYPE, BottomActivity.this, listener).showDialog();

                            } else {
                                message = getString(R.string.msg_def_billing);
                            }
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("main");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSpecificBillingResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Loading new fragment
     *
     * @param fragment Destination fragment
     */
    private boolean loadFragment(Fragment fragment) {
        // load fragment
        if (fragment != null) {
            // replace removes every fragment currently in R.id.content, including the hidden tab
            // fragments added in onCreate, before adding this one. A null fragment changes nothing
            // and returns false.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, fragment)
                    .commit();
            return true;
        }
        return false;
    }

    /**
     * Maps a bottom item to its fragment, sets the button colours (grey on white for side tabs,
     * white on accent for the centre), records tabNumber and refreshes the badge. Returning true
     * lets the bar mark the item as selected; an unknown id returns false and the selection stays
     * as it was.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Role and store count are read again on each tap, so session changes made while the
        // activity is open take effect.
        this.role = this.session.getData("NewUserRole").toString();
        int sizeStore = storeHelper.getAllStoreActive().size();
        switch (item.getItemId()) {
            case R.id.item1:
                fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                fab.setImageResource(R.drawable.ic_navmenu_home);
                fab.setColorFilter(Color.GRAY);

                fm.beginTransaction().hide(activeFrgmt).show(fragmentDashboard).commit();
                activeFrgmt = fragmentDashboard;
                tabNumber = 1;
                updateBadge();
                return true;

            case R.id.item2:
                fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                fab.setImageResource(R.drawable.ic_navmenu_home);
                fab.setColorFilter(Color.GRAY);

                // Waiters get the blank owner screen on the menu tab instead of the menu master
                // screen.
                if (role.equals(Constant.ROLE_WAITER + "")) {
                    fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankOwner).commit();
                    activeFrgmt = fragmentBlankOwner;
                } else {
                    fm.beginTransaction().hide(activeFrgmt).show(fragmentMenuMaster).commit();
                    activeFrgmt = fragmentMenuMaster;
                }
                tabNumber = 2;
                updateBadge();
                return true;

            // The centre item repeats the floating button's home selection, with a sync-only
            // branch that shows the account tab in place of a home screen.
            case R.id.empty:
                fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                fab.setImageResource(R.drawable.ic_navmenu_home);
                fab.setColorFilter(Color.WHITE);
                if (role.equals("2") && session.getKeyNewStoreId().equals("0")) {
                    if (isSyncOnly) {
                        setResult(RESULT_OK);

                        fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                        fab.setImageResource(R.drawable.ic_navmenu_home);
                        fab.setColorFilter(Color.GRAY);

                        fm.beginTransaction().hide(activeFrgmt).show(fragmentAccount).commit();
                        activeFrgmt = fragmentAccount;
                    } else {
                        if(sizeStore > 0) {
                        fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankOwner).commit();
                        activeFrgmt = fragmentBlankOwner;}
                        else {
                            if(session.getKeyTutorial()) {
                                fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankStore).commit();
                                activeFrgmt = fragmentBlankStore;
                            }else{
                                Intent i = new Intent(BottomActivity.this,WizardIntroActivity.class);
                                startActivity(i);
                            }
                        }
                    }
                } else {
                    if (isSyncOnly) {
                        setResult(RESULT_OK);

                        fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                        fab.setImageResource(R.drawable.ic_navmenu_home);
                        fab.setColorFilter(Color.GRAY);

                        fm.beginTransaction().hide(activeFrgmt).show(fragmentAccount).commit();
                        activeFrgmt = fragmentAccount;
                    } else {
                        Log.d("cekSes","room count : "+session.getKeyRoomCount());
                        if (session.getKeyIsTableManagement() == 1 && session.getKeyRoomCount() == 0) {
                            if (role.equals(Constant.ROLE_CSHR_TENANT + "")) {
                                fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankRoom).commit();
                                activeFrgmt = fragmentBlankRoom;
                            } else {
                                fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankRoomSPV).commit();
                                activeFrgmt = fragmentBlankRoomSPV;
                            }
                        } else {
                            if (session.getKeyShift() != 0) {
                                if (role.equals(Constant.ROLE_CASHIER + "")) {
                                    fm.beginTransaction().hide(activeFrgmt).show(fragmentHomeCashier).commit();
                                    activeFrgmt = fragmentHomeCashier;
                                } else {
                                    if (session.getKeyIsTableManagement() == 1) {
                                        Log.d("Cekrole", "Masuk sini 5:" + role);
                                        fm.beginTransaction().hide(activeFrgmt).show(fragmentHomeTable).commit();
                                        activeFrgmt = fragmentHomeTable;
                                    } else {
                                        Log.d("Cekrole", "Masuk sini 6:" + role);
                                        fm.beginTransaction().hide(activeFrgmt).show(fragmentHome).commit();
                                        activeFrgmt = fragmentHome;
                                    }
                                }
                            } else {
                                fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankSales).commit();
                                activeFrgmt = fragmentBlankSales;
                            }
                        }
                    }
                }

                tabNumber = 3;
                updateBadge();
                return true;

            case R.id.item3:
                fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                fab.setImageResource(R.drawable.ic_navmenu_home);
                fab.setColorFilter(Color.GRAY);

                // An owner without a store sees the blank owner screen here too. The history list
                // singleton is refreshed in both cases.
                if (role.equals("2") && session.getKeyNewStoreId().equals("0")) {
                    fm.beginTransaction().hide(activeFrgmt).show(fragmentBlankOwner).commit();
                    activeFrgmt = fragmentBlankOwner;
                } else {
                    fm.beginTransaction().hide(activeFrgmt).show(fragmentHistory).commit();
                    activeFrgmt = fragmentHistory;
                }
                HistoryListFragment.getInstance().updateView();
                tabNumber = 4;
                updateBadge();
                return true;

            case R.id.item4:
                fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                fab.setImageResource(R.drawable.ic_navmenu_home);
                fab.setColorFilter(Color.GRAY);

                fm.beginTransaction().hide(activeFrgmt).show(fragmentAccount).commit();
                activeFrgmt = fragmentAccount;
                tabNumber = 5;
                updateBadge();
                return true;

        }
        return false;
    }

    /**
     * Offers an update when a server version has been stored and it differs from the installed
     * version name. Example: installed "1.2" and stored "1.3" give a title built from the app name
     * and "v.1.3". Update opens the configured app URL, or the market URI when none is set. If no
     * activity can handle the market scheme, the web store page opens instead. Later sets the skip
     * flag, so onResume stops calling this.
     */
    private void showCheckVersion() {
        if (!session.getAppVersion().equals("")) {
            if (!SplashScreen.getApplicationVersionName(getApplicationContext(), getPackageName()).equals(session.getAppVersion())) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                alertDialogBuilder.setTitle(getString(R.string.app_name) + " v." + session.getAppVersion() + getString(R.string.has_released));
                alertDialogBuilder.setMessage(getString(R.string.please_update) + getString(R.string.app_name));

                alertDialogBuilder.setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        String appPackageName = getPackageName();
                        Configuration config = realm.where(Configuration.class).findFirst();
                        try {
                            if (config == null || config.getUrlApp() == null || config.getUrlApp().equals("")) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } else {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getUrlApp())));
                            }
                        } catch (ActivityNotFoundException anfe) {

                            if (config == null || config.getUrlApp() == null || config.getUrlApp().equals("")) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            } else {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getUrlApp())));
                            }
                        }
                    }
                });
                alertDialogBuilder.setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        session.setSkipUpdate(true);
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_white));
                alertDialog.show();
            }
        }
    }

    /**
     * Unread messages above zero give the plain badge. With none, tab 5 keeps the plain badge on
     * tablets and every other case gets the white variant. Example: 0 unread, tab 5 on a phone
     * gives the white badge.
     */
    private void updateBadge() {
        if (session.getKeyUnreadMessage() > 0) {
            getBadge();
        } else {
            if (tabNumber == 5) {
                if (isTablet) {
                    getBadge();
                } else {
                    getBadgeWhite();
                }
            } else {
                getBadgeWhite();
            }
        }
    }

    /**
     * The count is stored before invalidating, so the rebuilt menu passes the new value to
     * buildCounterDrawable.
     */
    private void updateNotificationsBadge(int count) {
        mNotificationCount = count;

        // force the ActionBar to relayout its MenuItems.
        // onCreateOptionsMenu(Menu) will be called again.
        invalidateOptionsMenu();
    }

    /**
     * Order matters here. The force-logout dialog is stored in the shared dialog field before the
     * end-of-shift check, so an open logout dialog stops the shift dialog from opening. When
     * settlement is not needed, getCharges runs instead. super.onResume is called only after all
     * of this.
     */
    @Override
    public void onResume() {
        session.setKeyIsShowedPicker(false);
        this.getInbox();

        if (session.getKeyIsTableManagement() == 1) {
            getBill(2);
            getReservation();
            checkDelete();
        } else {
            getBill(1);
        }

        this.getOrder();

        Log.d("cekOpenbill", String.valueOf(helper.findAllUnpaidHistoryCount()) + " Resume");

        // A missing or unreadable logo file returns null, and the site image is then downloaded
        // again when a configuration row exists.
        Bitmap logo = BottomActivity.getBitmapLogo(this);
        Configuration config = realm.where(Configuration.class).findFirst();
        if (logo == null && config != null) {
            Tools.downloadImage(BottomActivity.this, config.getSite_image());
        }
        if (session.getKeyForceLogout() != Constant.NO_FORCE) {
            if (dialog == null || !dialog.isShowing()) {
                dialog = Tools.forceLogout(this, "", session.getKeyForceLogout());
            }
        }

        if (!session.getSkipUpdate()) {
            this.showCheckVersion();
        }

        // When the store item was the last one displayed, the store screen is rebuilt into
        // R.id.container_body, as StoreFragment or BlankStoreFragment depending on whether any
        // active store exists.
        if (selected == R.id.store) {

            Fragment fragment;
            CharSequence title;

            if (storeHelper.getAllStoreActive().size() == 0) {
                fragment = new BlankStoreFragment();
                title = getString(R.string.store);
                globalHomeName = "";
            } else {
                fragment = new StoreFragment();
                title = getString(R.string.store);
                globalHomeName = "";
            }
            // A commit after the state is saved throws IllegalStateException. It is caught and
            // printed, so the store screen is then left unchanged.
            try {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container_body, fragment);
                fragmentTransaction.commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            selectedTitle = title.toString();
        }

        // Settlement is due when Util.needSettlement says so for the shift's open time and a shift
        // is open. A non-expired status gets the end-shift dialog leading to the cash drawer
        // (request 1709). An expired status gets the session-end dialog that closes the day.
        if (Util.needSettlement(Tools.getDateFromStringFull(session.getKeyTimeOpenShift())) && session.getKeyShift() != 0) {
            if(session.getStatus() != Constant.EXPIRED) {
                if (dialog == null || !dialog.isShowing()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                    alertDialogBuilder.setTitle(getString(R.string.endshift));
                    alertDialogBuilder.setMessage(getString(R.string.end_shift));

                    alertDialogBuilder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                            Intent i = new Intent(BottomActivity.this, CashDrawerActivity.class);
                            startActivityForResult(i, 1709);
                        }
                    });

                    dialog = alertDialogBuilder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    // The listener returns true for every key, so all keys are consumed while the
                    // dialog is up. Back dismisses the dialog and finishes the activity.
                    dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                if (BottomActivity.this.dialog.isShowing()) {
                                    BottomActivity.this.dialog.dismiss();
                                }
                                finish();
                            }
                            return true;
                        }
                    });
                    dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_white));
                    dialog.show();
                }
            }else{
                if (dialog == null || !dialog.isShowing()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                    alertDialogBuilder.setTitle(getString(R.string.session_end_title));
                    alertDialogBuilder.setMessage(getString(R.string.session_end));

                    alertDialogBuilder.setPositiveButton(getString(R.string.logout), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                            CoreApplication.getInstance().closeDay("main");
                        }
                    });

                    dialog = alertDialogBuilder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                if (BottomActivity.this.dialog.isShowing()) {
                                    BottomActivity.this.dialog.dismiss();
                                }
                                finish();
                            }
                            return true;
                        }
                    });
                    dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_white));
                    dialog.show();
                }
            }
        } else {
            getCharges();
        }

        super.onResume();
    }

    /**
     * Loads tax and charge settings. Merchant id, user id and role must be numeric strings for
     * parseInt, and an empty store id is sent as 0. On an ok result with at least one charge, the
     * old charge rows are deleted at once on a fresh Realm instance, then the new ones are written
     * in an async transaction. That instance is closed on success or error.
     */
    public void getCharges() {
        apiService.getCharges(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                Integer.parseInt(session.getKeyNewMerchantId()),
                session.getKeyNewStoreId().equals("") ? 0 : Integer.valueOf(session.getKeyNewStoreId()),
                session.getKeyEventId(), Integer.parseInt(session.getKeyNewUserId()),
                Integer.parseInt(session.getKeyNewUserRole())).enqueue(new Callback<GetChargesResponse>() {
            @Override
            public void onResponse(Call<GetChargesResponse> call, Response<GetChargesResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        if (response.body().getCharges().size() != 0) {
                            final Realm mRealm = Realm.getDefaultInstance();
                            final RealmResults<GetChargesModel> oldChargesRealmResults = mRealm.where(GetChargesModel.class).findAll();
                            mRealm.beginTransaction();
                            oldChargesRealmResults.deleteAllFromRealm();
                            mRealm.commitTransaction();

                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(response.body().getCharges());

                                    session.setKeyHaveTax(true);
                                    // A single charge sets the tax flag and setting directly. With
                                    // several, the row whose store_id matches the current store is
                                    // used, and store "0" leaves the tax settings untouched.
                                    // Example: 3 charges and store 5 pick the row with store_id 5.
                                    // These session writes run on Realm's background transaction
                                    // thread.
                                    if (response.body().getCharges().size() == 1) {
                                        session.setKeyTaxEnable(response.body().getCharges().get(0).isCharge() ? "1" : "0");
                                        session.setKeyTaxSetting(response.body().getCharges().get(0).getCharge_name(), String.valueOf(response.body().getCharges().get(0).getPercentage()));
                                    } else {
                                        if (response.body().getCharges().size() == 0)
                                            session.setKeyHaveTax(false);

                                        if (!session.getKeyNewStoreId().equals("0")) {
                                            //cari berdasarkan store ID
                                            GetChargesModel charges = realm.where(GetChargesModel.class).equalTo("store_id", Integer.parseInt(session.getKeyNewStoreId())).findFirst();
                                            if (charges != null) {
                                                session.setKeyTaxEnable(charges.isCharge() ? "1" : "0");
                                                session.setKeyTaxSetting(charges.getCharge_name(), String.valueOf(charges.getPercentage()));
                                            }
                                        }
                                    }
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    if (mRealm != null && !mRealm.isClosed()) {
                                        mRealm.close();
                                    }
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    if (mRealm != null && !mRealm.isClosed()) {
                                        mRealm.close();
                                    }
                                }
                            });

                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("main");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetChargesResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Reads logo.png from the app's external pictures folder as ARGB_8888 with alpha enabled. A
     * missing file returns null. An undecodable file makes decodeStream return null, and the
     * exception from setHasAlpha is caught, so null is returned in that case too.
     */
    private static Bitmap getBitmapLogo(Context cont) {
        File myDir = cont.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(myDir + "/logo.png");

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bm = null;
        try {
            if (file.exists()) {
                FileInputStream streamIn = new FileInputStream(file);
                bm = BitmapFactory.decodeStream(streamIn, null, bmOptions);
                streamIn.close();
                bm.setHasAlpha(true);
            }
        } catch (FileNotFoundException f) {
            f.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Results other than RESULT_OK are ignored. Request 1709 closes the day and finishes, 9393
     * recounts the cart, and 93 shows a home screen once a shift open time is stored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1709) {
                CoreApplication.getInstance().closeDay("main");
                finish();
            } else if (requestCode == 9393) {
                this.getCount();
            } else if (requestCode == 93) {

                // After a shift starts, a cashier gets the cashier home. Other roles get the table
                // list if the active order item was last displayed, else the table or plain home
                // by the management flag. The room-count check from onCreate is not applied here.
                if (!session.getKeyTimeOpenShift().equals("")) {
                    if (role.equals(Constant.ROLE_CASHIER + "")) {
                        fm.beginTransaction().hide(activeFrgmt).show(fragmentHomeCashier).commit();
                        activeFrgmt = fragmentHomeCashier;
                    } else {
                        Log.d("cekSes","room count : "+session.getKeyRoomCount());
                        if (selected == R.id.activeorder) {
                            fm.beginTransaction().hide(activeFrgmt).show(fragmentTableList).commit();
                            activeFrgmt = fragmentTableList;
                        } else {
                            if (session.getKeyIsTableManagement() == 1) {
                                globalHome = null;
                                globalHomeName = "homeTable";
                                fm.beginTransaction().hide(activeFrgmt).show(fragmentHomeTable).commit();
                                activeFrgmt = fragmentHomeTable;
                            } else {
                                Log.d("Cekrole", "Masuk sini 8:" + role);
                                globalHome = null;
                                globalHomeName = "home";
                                fm.beginTransaction().hide(activeFrgmt).show(fragmentHome).commit();
                                activeFrgmt = fragmentHome;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the toolbar menu. The cart item is always hidden, and its icon is rebuilt with the
     * current count. The order item becomes the badge target, so its icon must be a LayerDrawable
     * with an ic_badge layer. The badge is set to "1" and then straight away to the unpaid history
     * count, so the count is what stays shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem menuRSVP = menu.findItem(R.id.action_rsvp);
        MenuItem menuToko = menu.findItem(R.id.action_order);
        menu.findItem(R.id.action_notif);

        MenuItem menuCart = menu.findItem(R.id.action_cart);
        menuCart.setVisible(false);

        history = menu.findItem(R.id.action_history);
        menuSearch = menu.findItem(R.id.action_search);
        menuBarcode = menu.findItem(R.id.action_scan);
        menuCart.setIcon(buildCounterDrawable(mNotificationCount, R.drawable.ic_cart_accent));
        // Reservations are offered when table management is on or the role is anything other than
        // "2".
        if (session.getKeyIsTableManagement() == 1 || !role.equals("2")) {
            menuRSVP.setVisible(true);
        }

        // Role "2" without a store loses search and barcode on top of the cart.
        if (role.equals("2") && session.getKeyNewStoreId().equals("0")) {
            menuCart.setVisible(false);
            menuSearch.setVisible(false);
            menuBarcode.setVisible(false);
        }
        if (!session.getKeyNewStoreId().isEmpty() && !session.getKeyNewStoreId().equals("0"))
            menuToko.setVisible(true);
        itemCart = menuToko;
        setBadgeCount(this, "1");
        setBadgeCount(this, String.valueOf(helper.findAllUnpaidHistoryCount()));
        return true;
    }

    /**
     * Reuses the BadgeDrawable already in the ic_badge layer when there is one, else creates a new
     * one. The icon is mutated before the layer is set, so the change applies only to this icon
     * and not to other drawables loaded from the same resource.
     */
    public void setBadgeCount(Context context, String count) {
        LayerDrawable icon = (LayerDrawable) itemCart.getIcon();

        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        BadgeDrawable badge;

        if (reuse != null && reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }

        badge.setCount(count);
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    /**
     * Renders the counter layout off-screen. It is measured with no size limits, laid out at its
     * measured size, and its drawing cache is copied into a bitmap before the cache is turned off.
     * The count argument is not used when drawing.
     */
    private Drawable buildCounterDrawable(int count, int backgroundImageId) {

        View view = LayoutInflater.from(this).inflate(R.layout.counter_menuitem_layout, null);

        view.setBackgroundResource(backgroundImageId);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * Search, scan, info and history return false, so the activity does not consume them and the
     * fragments' own menu handlers can take them. The order item starts the open-bill screen and
     * then falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_search) {
            return false;
        }
        if (id == R.id.action_order) {
            Intent myIntent = new Intent(this, OpenBillActivity.class);
            myIntent.putExtra("fromWhere", "fromBottom");
            startActivity(myIntent);
        }
        if (id == R.id.action_scan) {
            return false;
        }
        if (id == R.id.action_info) {
            return false;
        }

        if (id == R.id.action_history) {
            return false;
        }
        if (id == R.id.action_cart) {
            // Phones open the cart screen for result 9393, which recounts the cart. Tablets show
            // the register inline through displayView, picking the cashier variant by role.
            if (!isTablet) {
                Intent myIntent
                        = new Intent(this, CartActivity.class);
                startActivityForResult(myIntent, 9393);
            } else {
                if (role.equals(Constant.ROLE_CASHIER + "")) {
                    selected = R.id.registerCashier;
                    displayView(R.id.registerCashier, null);
                } else {
                    selected = R.id.register;
                    displayView(R.id.register, null);
                }
            }


            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On an ok result every cached Bill is deleted before the new ones are inserted. A null bill
     * list therefore leaves the table empty. Retrofit delivers the callback on the main thread,
     * which lets it use the activity's realm. On phones, the mobile table list is refreshed when
     * that fragment instance exists.
     */
    private void getBill(int billType) {
        apiService.getBill(session.getKeyNewUserCode(), session.getKeyNewUserToken(), String.valueOf(billType), session.getKeyNewStoreId()).enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        realm.beginTransaction();
                        realm.delete(Bill.class);
                        realm.commitTransaction();

                        if (response.body().getBills() != null) {
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getBills());
                            realm.commitTransaction();
                        }

                        if (!isTablet && MainTableMobileFragment.getInstance() != null) {
                            MainTableMobileFragment.getInstance().setRecyclerView();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * On an ok result, all cached orders are deleted, each returned order is tagged with a group,
     * and the list is written in an async transaction on a fresh Realm instance. That instance is
     * closed once the write succeeds.
     */
    public void getOrder() {

        ApiService api = ApiClient.getClient().create(ApiService.class);
        Call<OrderResponse> call = api.getOrder(session.getKeyNewUserId(), session.getKeyNewStoreId(),
                session.getKeyNewUserToken(), session.getKeyNewUserCode());

        call.enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm realm = Realm.getDefaultInstance();
                        final RealmResults<Order> results = realm.where(Order.class).findAll();
                        realm.beginTransaction();
                        results.deleteAllFromRealm();
                        realm.commitTransaction();

                        for (Order order : response.body().getTransaction_info()) {
                            // Orders whose cashier name equals the user's full name, ignoring
                            // case, go to "My Orders". Names containing "customer app" in lower
                            // case go to "Customer". Everything else, including a null name, goes
                            // to "Others". Example: a cashier of "Customer App 2" lands in
                            // Customer.
                            if (order.getVRCashier() != null && order.getVRCashier().equalsIgnoreCase(session.getData("NewFullName").toString()))
                                order.setGroupOrder("My Orders");
                            else if (order.getVRCashier() != null && order.getVRCashier().toLowerCase().contains("customer app")) {
                                order.setGroupOrder("Customer");
                            } else {
                                order.setGroupOrder("Others");
                            }
                        }
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {


                                realm.copyToRealmOrUpdate(response.body().getTransaction_info());

                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (realm != null && !realm.isClosed()) {
                                    realm.close();

                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Loads inbox entries for the merchant, the store and the topic string saved when topics were
     * subscribed. On an ok result the cache is cleared and refilled asynchronously. The success
     * callback then counts unread entries into the session and refreshes the badge.
     */
    public void getInbox() {
        ApiServiceSettlement api = ApiClient.getClient().create(ApiServiceSettlement.class);

        Call<GetInboxResponse> call = api.getInbox(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                session.getKeyNewStoreId(),
                session.getTopic()
        );

        call.enqueue(new Callback<GetInboxResponse>() {
            @Override
            public void onResponse(Call<GetInboxResponse> call, Response<GetInboxResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm mRealm = Realm.getDefaultInstance();
                        final RealmResults<Inbox> results = mRealm.where(Inbox.class).findAll();
                        mRealm.beginTransaction();
                        results.deleteAllFromRealm();
                        mRealm.commitTransaction();

                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(response.body().getInboxes());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }

                                // Roles other than "2" count only unread entries with billing id
                                // 0, so billing notices add to the owner's unread count only.
                                if (!session.getKeyNewUserRole().equals("2")) {
                                    RealmResults<Inbox> results = mRealm.where(Inbox.class).equalTo("status", Constant.INBOX_UNREAD).equalTo("billing_id", 0).findAll();
                                    session.setKeyUnreadMessage(results.size());
                                } else {
                                    RealmResults<Inbox> results = mRealm.where(Inbox.class).equalTo("status", Constant.INBOX_UNREAD).findAll();
                                    session.setKeyUnreadMessage(results.size());
                                }

                                updateBadge();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<GetInboxResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Each call inflates and attaches another badge view to the item at position 4. The badge
     * view attached by the previous call is removed first.
     */
    public void getBadgeWhite() {
        BottomNavigationMenuView bottomNavigationMenuView =
                (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        View v = bottomNavigationMenuView.getChildAt(4);
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;

        if (badgeView != null) itemView.removeView(badgeView);
        View badge = LayoutInflater.from(this)
                .inflate(R.layout.notification_badge_bottom_white, itemView, true);
        // With attachToRoot true, inflate returns the item view rather than the new badge, so the
        // badge is taken as the item view's last child.
        badgeView = itemView.getChildAt(itemView.getChildCount() - 1);
    }

    /**
     * Same steps as getBadgeWhite but with the plain badge layout. Both share badgeView, so each
     * one removes the badge the other attached.
     */
    public void getBadge() {
        BottomNavigationMenuView bottomNavigationMenuView =
                (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        View v = bottomNavigationMenuView.getChildAt(4);
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;

        if (badgeView != null) itemView.removeView(badgeView);
        View badge = LayoutInflater.from(this)
                .inflate(R.layout.notification_badge_bottom, itemView, true);
        badgeView = itemView.getChildAt(itemView.getChildCount() - 1);
    }

    /**
     * Displaying fragment view for selected nav drawer list item
     */
    public void displayView(int selectedMenu, Bundle extras) {

        // Returns early only when the same item is requested again with non-null extras, and then
        // just restores the title. A call with null extras always rebuilds the screen.
        if (selected == selectedMenu && extras != null) {
            getSupportActionBar().setTitle(selectedTitle);
            return;
        }

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        // Both register items set the orientation: sensor landscape on tablets and portrait on
        // phones.
        switch (selectedMenu) {
            case R.id.register:

            case R.id.registerCashier:
                if (isTablet) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
        }
        int sizeStore = new StoreHelper(realm).getAllStoreActive().size();

        Fragment fragment = null;
        CharSequence title = selectedTitle;

        switch (selectedMenu) {
            case R.id.register:
                // Register with an open shift gives the cashier home for cashiers and the table or
                // plain home for tenant cashiers, and records it in globalHome. No shift gives the
                // blank sales screen.
                if (session.getKeyShift() != 0) {
                    Fragment fragmentCurrent = null;
                    if (role.equals(Constant.ROLE_CASHIER + "")) {
                        fragment = new HomeCashierFragment();
                        fragmentCurrent = fragment;
                        globalHomeName = "home";
                    } else if (role.equals(Constant.ROLE_CSHR_TENANT + "")
                            && role.equals(Constant.ROLE_CSHR_TENANT + "")) {
                        if (session.getKeyIsTableManagement() == 1) {
                            fragment = new HomeTableFragment();
                            fragmentCurrent = fragment;
                            globalHomeName = "homeTable";
                        } else {
                            fragment = new HomeFragment();
                            fragmentCurrent = fragment;
                            globalHomeName = "home";
                        }

                    }
                    globalHome = fragmentCurrent;
                    title = getString(R.string.sales);
                } else {
                    fragment = new BlankSalesFragment();
                    title = getString(R.string.sales);
                    globalHomeName = "";
                }
                break;
            case R.id.registerCashier:
                if (session.getKeyShift() != 0) {
                    fragment = new HomeCashierFragment();
                    title = getString(R.string.sales);
                    globalHomeName = "";
                } else {
                    fragment = new BlankSalesFragment();
                    title = getString(R.string.sales);
                    globalHomeName = "";
                }
                break;
            case R.id.merchantYesterday:
                fragment = new DashboardFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("isYesterday", 1);
                fragment.setArguments(arguments);
                title = getString(R.string.yesterday);
                globalHomeName = "";
                break;
            case R.id.merchantToday:
                fragment = new DashboardFragment();
                title = getString(R.string.dashboard);
                globalHomeName = "";
                break;
            case R.id.accsettlement:
                fragment = new BlankComingSoonFragment();
                title = getString(R.string.accsettlement);
                globalHomeName = "";
                break;
            case R.id.report:
                fragment = new ReportFragment();
                title = getString(R.string.report);
                globalHomeName = "";
                break;
            case R.id.reportMobile:
                fragment = new ReportMobileFragment();
                title = getString(R.string.report);
                globalHomeName = "";
                break;
            // Start shift and settlement open screens for results 93 and 1709 rather than building
            // a fragment. Only the title and selected change here.
            case R.id.startShift:
                globalHomeName = "";
                Intent i = new Intent(this, DialogStartShift.class);
                startActivityForResult(i, 93);

                break;
            case R.id.settlement:
                globalHomeName = "";
                Intent intent = new Intent(this, DialogSettlement.class);
                startActivityForResult(intent, 1709);

                break;
            case R.id.inbox:
                fragment = new InboxFragment();
                title = getString(R.string.inbox);
                globalHomeName = "";
                break;
            case R.id.inventory:
                if (session.getKeyEventId() == 0)
                    fragment = new InventoryFragment();
                else
                    fragment = new InventoryEventFragment();
                title = getString(R.string.inventory);
                globalHomeName = "";
                break;
            case R.id.history:
                fragment = new HistoryFragment();
                title = getString(R.string.history);
                globalHomeName = "";
                break;
            case R.id.settings:
                fragment = new SettingFragment();
                title = getString(R.string.setting);
                globalHomeName = "";
                break;
            case R.id.logout:
                globalHomeName = "";
                CoreApplication.getInstance().closeDay("main");
                break;
            case R.id.promo:
                fragment = new PromoFragment();
                title = getString(R.string.promo);
                globalHomeName = "";
                break;
            case R.id.store:
                if (sizeStore > 0) {
                    fragment = new StoreFragment();
                    title = getString(R.string.store);
                    globalHomeName = "";
                } else {
                    fragment = new BlankStoreFragment();
                    title = getString(R.string.store);
                    globalHomeName = "";
                }
                break;
            case R.id.employee:
                fragment = new EmployeeFragment();
                Bundle bundle = new Bundle();
                globalHomeName = "";
                // Role "2" manages tenant supervisors and a tenant supervisor manages tenant
                // cashiers. Any other role gets an empty argument bundle and keeps the previous
                // title.
                if (role.equals("2")) {
                    title = getString(R.string.spv);
                    bundle.putInt("role", Constant.ROLE_SPV_TENANT);
                } else if (role.equals(Constant.ROLE_SPV_TENANT + "")) {
                    title = getString(R.string.cashier);
                    bundle.putInt("role", Constant.ROLE_CSHR_TENANT);
                }
                fragment.setArguments(bundle);
                break;
            case R.id.product:
                fragment = new ProductFragment();
                title = getString(R.string.product);
                globalHomeName = "";
                break;
            case R.id.cashFlow:
                fragment = new CashFlowFragment();
                title = getString(R.string.cash_flow);
                globalHomeName = "";
                break;
            case R.id.settlementmanual:
                fragment = new BlankComingSoonFragment();
                title = getString(R.string.settlementmanual);
                globalHomeName = "";
                break;
            case R.id.activeorder:
                if (session.getKeyShift() != 0) {
                    fragment = new TableListFragment();
                    title = getString(R.string.activeorder);
                    globalHomeName = "";
                } else {
                    fragment = new BlankSalesFragment();
                    title = getString(R.string.sales);
                    globalHomeName = "";
                }
                break;
            // 9393 is passed in directly as an item id and shows the order tabs.
            case 9393:
                fragment = new OrderTabFragment();
                title = getString(R.string.order);
                globalHomeName = "";
                break;
            default:
                break;
        }
        // Items that set no title, such as logout, keep the previous one, and selected is updated
        // even when no fragment is built.
        selectedTitle = title.toString();
        selected = selectedMenu;

        if (fragment != null) {

            // The toolbar title decides menu visibility: the sales title shows the barcode item
            // once the menu exists, and any other title hides search.
            if ((selectedTitle.equalsIgnoreCase(getString(R.string.sales)))) {
                if (menuSearch != null) {
                    if (menuBarcode != null) {
                        menuBarcode.setVisible(true);
                    }
                }
            }

            if (!selectedTitle.equalsIgnoreCase(getString(R.string.sales))) {
                if (menuSearch != null) {
                    menuSearch.setVisible(false);
                }
            }


            try {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // As in loadFragment, replace removes the hidden tab fragments in R.id.content as
                // well. An IllegalStateException from a late commit is printed and the old screen
                // stays.
                fragmentTransaction.replace(R.id.content, fragment);
                fragmentTransaction.commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        // set the toolbar title
        getSupportActionBar().setTitle(selectedTitle);
    }

    /**
     * Re-reads the session and opens a new default Realm, replacing both fields. With no shift and
     * a store set, it compares the operation days with today's Calendar.DAY_OF_WEEK digit.
     * Example: days "23456" on a Sunday (1) do not match, so an owner is routed to the store item
     * and a tenant supervisor to the employee item. A value of 2 for from also displays that item
     * at once. An empty or null operation day routes nothing.
     */
    public void manageMenu(int from) {
        session = CoreApplication.getInstance().getSession();
        realm = Realm.getDefaultInstance();
        String operationDay = "";
        Calendar calendar = Calendar.getInstance();
        // The store id must be numeric, or parseInt throws.
        int storeId = Integer.parseInt(session.getKeyNewStoreId());
        Log.e("STORELOG", String.valueOf(session.getKeyNewStoreId()));
        if (session.getKeyNewUserRole().equalsIgnoreCase(Constant.ROLE_OWNER_MERCHANT + "")) {
            store = realm.where(NewStore.class).equalTo("store_id", storeId).findFirst();
            if (store != null)
                operationDay = store.getOperation_day();
        } else {
            operationDay = session.getOperationDay();
        }

        if (session.getKeyShift() == 0 && !session.getKeyNewStoreId().equalsIgnoreCase("0")) {

            if (operationDay != null) {

                if (operationDay != null && operationDay.equalsIgnoreCase("") ||
                        operationDay != null && operationDay.contains(calendar.get(Calendar.DAY_OF_WEEK) + "")) {

                } else {

                    if (session.getKeyNewUserRole().equalsIgnoreCase(Constant.ROLE_OWNER_MERCHANT + "")) {
                        selected = R.id.store;
                        if (from == 2) displayView(R.id.store, null);
                    } else if (session.getKeyNewUserRole().equalsIgnoreCase(Constant.ROLE_SPV_TENANT + "")) {
                        selected = R.id.employee;
                        if (from == 2) displayView(R.id.employee, null);
                    }
                }
            }
        }
    }

    /**
     * Reads the cart's total item count, stores it for the toolbar badge and returns it.
     */
    public int getCount() {
        RealmHelper db = new RealmHelper(this);
        int cartCount = db.getTotalItemInCart();
        this.updateNotificationsBadge(cartCount);
        return cartCount;
    }

    /**
     * Uses the same badge field as getCount, so whichever of the two runs last sets the count
     * shown.
     */
    public int getOrderCount() {
        RealmHelper db = new RealmHelper(this);
        int cartCount = db.getCartOrderCount();
        this.updateNotificationsBadge(cartCount);
        return cartCount;
    }

    public int getCountData() {
        return mNotificationCount;
    }

    /**
     * The first press shows a toast and starts a one-second window. A second press inside it
     * clears the cashier clerk, finishes and closes the application.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {

            session.clearCashierClerk();
            finish();
            CoreApplication.getInstance().closeApplication();
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.klikback), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 1000);

    }

    /**
     * Deletes every cached cart row on the activity's realm. It runs at start and on each resume
     * under table management, so carts do not outlive a resume in that mode.
     */
    private void checkDelete() {
        final RealmResults<Cart> cartData = realm.where(Cart.class).findAll();
        if (cartData.size() > 0) {
            realm.beginTransaction();
            cartData.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Reservations are upserted without clearing old rows first, so entries the server no longer
     * returns stay cached.
     */
    private void getReservation() {
        final ApiService api = ApiClient.getClient().create(ApiService.class);
        Call<ReservationResponse> call = api.getReservation(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId());

        call.enqueue(new Callback<ReservationResponse>() {
            @Override
            public void onResponse(Call<ReservationResponse> call, final Response<ReservationResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getReservation() != null) {
                            realm.beginTransaction();
                            realm.insertOrUpdate(response.body().getReservation());
                            realm.commitTransaction();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReservationResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    /**
     * Unlike getBill, a null table list keeps the old rows. When a list arrives, the delete and
     * insert share one transaction, so readers never see an empty table in between.
     */
    private void getListTable() {
        apiService.getTable(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId()).enqueue(new Callback<ListTableResponse>() {
            @Override
            public void onResponse(Call<ListTableResponse> call, final Response<ListTableResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getTables() != null) {
                            realm.beginTransaction();
                            realm.delete(ListTable.class);
                            realm.insertOrUpdate(response.body().getTables());
                            realm.commitTransaction();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListTableResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
