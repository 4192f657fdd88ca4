/*
 * Builds the account tab of the point-of-sale app: a header that depends on the user's role, plus
 * a menu list whose taps open other screens or run account actions. onCreate fills the menu models
 * from the session, and onCreateView binds the views, sets the header and wires the subscription,
 * hardware and sync buttons. onResume rebuilds the menu and its adapter each time the fragment
 * comes back. Changing device runs three steps in order: a confirm dialog, then the pending-sync
 * check in checkSyncOffline, then a Retrofit call that closes the day when the server answers
 * "ok". A Realm opened in onCreateView backs the pending-sync query, and onDestroyView removes its
 * listeners and closes it.
 */
package id.co.torretro.metapos.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.CashDrawerActivity;
import id.co.torretro.metapos.activity.ChooseStoreActivity;
import id.co.torretro.metapos.activity.EditMerchantActivity;
import id.co.torretro.metapos.activity.HardwareSubscriptionActivity;
import id.co.torretro.metapos.activity.InboxActivity;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.PackageActivity;
import id.co.torretro.metapos.activity.SettingActivity;
import id.co.torretro.metapos.activity.ShiftHistoryActivity;
import id.co.torretro.metapos.activity.SubsMidtransPaymentActivity;
import id.co.torretro.metapos.adapter.MenuAccountAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.InboxModel;
import id.co.torretro.metapos.models.MenuAccountModel;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.models.realm.Inbox;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceSettlement;
import id.co.torretro.metapos.rest.ChangeDeviceResponse;
import id.co.torretro.metapos.rest.GetInboxResponse;
import id.co.torretro.metapos.services.jobs.JobManagerFactory;
import id.co.torretro.metapos.services.jobs.SyncJob;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the menu adapter's click callback, so every row tap arrives in
 * onDetailClick.
 */
public class AccountFragment extends Fragment implements MenuAccountAdapter.AccountInterface {

    @BindView(R.id.headerFill) LinearLayout headerFill;
    @BindView(R.id.headerBlank) LinearLayout headerBlank;
    @BindView(R.id.txtSubs) TextView txtSubs;
    @BindView(R.id.syncTitle) TextView syncTitle;
    @BindView(R.id.btSubs) Button bt_Subs;
    @BindView(R.id.headerInfo) TextView headerInfo;
    @BindView(R.id.rvMenuAccount) RecyclerView recyclerView;
    @BindView(R.id.btnDevice) LinearLayout btnDevice;
    @BindView(R.id.llDevice) LinearLayout llDevice;
    @BindView(R.id.btSync) Button bt_Sync;
    @BindView(R.id.headerStoreInfo) TextView headerStoreInfo;

    /**
     * Rebuilt from scratch by onShift and handed to a new MenuAccountAdapter in both onCreateView
     * and onResume.
     */
    private List<MenuAccountModel> menuAccountModels;

    private SessionManagement session;

    private ArrayList<InboxModel> header;

    /**
     * Picks the menu layout: a two-column grid when true, a single vertical list otherwise.
     */
    boolean isTablet =false;

    private RealmHelper helper;

    private RealmChangeListener listener;

    /**
     * Opened in onCreateView and closed in onDestroyView, so checkSyncOffline works only while the
     * view exists.
     */
    private Realm realm;

    /**
     * Keeps the live pending-sync result whose listener is registered, so that listener can be
     * removed when the query is replaced or the view is destroyed.
     */
    RealmResults<HeaderOffline> headerOffs;

    View view;

    /**
     * Written by checkSyncOffline for its return value and also by the change listener it
     * registers.
     */
    boolean checking=false;

    private String role="";

    /**
     * Created lazily by doChangeDevice and set back to null by dismissProgressDialog, so a later
     * request builds a fresh dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * User-detail map read from the session in onCreateView, which getHeaderInfo depends on, so it
     * must be filled before any header text is built.
     */
    private HashMap<String, String> activeuser2;

    ApiService apiService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Fills every @BindView field from the inflated layout, so it has to run before any header
        // or button field is touched below.
        ButterKnife.bind(this, view);

        realm = Realm.getDefaultInstance();
        session = CoreApplication.getInstance().getSession();

        // Comes from a boolean resource, so its value follows the device's resource qualifiers
        // rather than a runtime measurement.
        isTablet = getActivity().getResources().getBoolean(R.bool.isTablet);

        activeuser2 = session.getUserDetails();

        // Roles are stored as strings, so the owner constant is turned into a string before
        // comparing; non-owners lose the subscription header and the device button.
        if (!session.getKeyNewUserRole().equals(""+ Constant.ROLE_OWNER_MERCHANT)) {
            headerFill.setVisibility(View.GONE);
            llDevice.setVisibility(View.GONE);
            headerBlank.setVisibility(View.VISIBLE);

              // Cashiers end up with neither header block; every other non-owner role shows the
              // blank header.
              role = session.getData("NewUserRole").toString();
              if (role.equals(""+Constant.ROLE_CASHIER)) {
                headerBlank.setVisibility(View.GONE);
            } else {
                headerBlank.setVisibility(View.VISIBLE);
            }

            // The role-specific header texts are built here but not displayed.
            if (session.getKeyNewUserRole().equals("2")) {
                if (session.getData("NewStoreName").toString().equals(""))
                    session.getData("NewMerchantName").toString();
                else {
                    if (session.getKeyEventId() == 0) {
                        String storeInfo = "Spv : " + session.getData("NewStoreName").toString();
                    } else {
                        String storeInfo = "Spv: " + session.getData("NewStoreName").toString() + " - " + session.getData("eventName").toString();
                    }
                }
            } else {
                if (session.getKeyNewUserRole().equals("" + Constant.ROLE_SPV_TENANT)) {
                    if (session.getKeyEventId() == 0) {
                        String storeInfo = "Spv: " + session.getData("NewStoreName").toString();
                    } else {
                        String storeInfo = "Spv: " + session.getData("NewStoreName").toString() + " - " + session.getData("eventName").toString();
                    }
                } else if (session.getKeyNewUserRole().equals("" + Constant.ROLE_CSHR_TENANT)) {
                    if (session.getKeyEventId() == 0) {
                        session.getData("NewStoreName").toString();
                    } else {
                        String storeInfo = session.getData("NewStoreName").toString() + " - " + session.getData("eventName").toString();
                    }
                } else if (session.getKeyNewUserRole().equals("" + Constant.ROLE_CASHIER))
                    session.getData("eventName").toString();
            }

                 // A user whose role name is exactly "Owner Store" is shown as "Supervisor"
                 // through mode 2; every other non-owner keeps its stored role name.
                 if (activeuser2.get("NewUserRoleName").equals("Owner Store")) {
                headerInfo.setText(getHeaderInfo(2));
            }else {
                headerInfo.setText(getHeaderInfo(1));
            }

             headerStoreInfo.setText(getStoreAndMerchant());

        }else {
            // Owners see the subscription header and the hardware device button instead of the
            // blank header.
            headerFill.setVisibility(View.VISIBLE);
            llDevice.setVisibility(View.VISIBLE);
            headerBlank.setVisibility(View.GONE);
            headerInfo.setText(getHeaderInfo(1));
            headerStoreInfo.setText(getStoreAndMerchant());
        }



        // Scans every stored Package record; if any active one has package id 2, the subscribe
        // button reads as add-feature, otherwise it keeps the text from the layout.
        for (id.co.torretro.metapos.models.realm.Package model : realm.where(id.co.torretro.metapos.models.realm.Package.class).findAll()) {
            if (model.getActive_status() == 1) {
                if (model.getPackage_id() == 2)
                    bt_Subs.setText(getString(R.string.add_feature));
            }
        }

        bt_Subs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), PackageActivity.class);
                startActivity(intent);
            }
        });

        btnDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), HardwareSubscriptionActivity.class);
                startActivity(intent);
            }
        });

        bt_Sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the data-init screen in sync-only mode, with request code 9120.
                Intent i = new Intent(getActivity(), InitDataActivity.class);
                i.putExtra("syncOnly", true);
                startActivityForResult(i, 9120);

                // The toast and the title reset below follow the end of this rotation animation,
                // not any result returned by InitDataActivity.
                Animation Animation = AnimationUtils.loadAnimation(getActivity(),R.anim.rotation);

                Animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        syncTitle.setText("Syncing in progress...");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        Toast.makeText(getActivity(), getString(R.string.syncfinish), Toast.LENGTH_SHORT).show();

                        syncTitle.setText(getString(R.string.syncdesc));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Clearing the running animation first makes a repeated tap restart the rotation
                // from the beginning.
                bt_Sync.clearAnimation();
                bt_Sync.startAnimation(Animation);
            }
        });

        ((BottomActivity)getActivity()).getInbox();
        ((BottomActivity)getActivity()).getBadge();

        // menuAccountModels is already filled at this point, because onCreate runs onShift before
        // onCreateView is called.
        MenuAccountAdapter adapter = new MenuAccountAdapter(getContext(), menuAccountModels, this, session);

        if (isTablet) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        recyclerView.setAdapter(adapter);


        return view;

    }

    /**
     * Joins full name, user code and a role label; mode 1 uses the stored role name, mode 2 uses
     * the literal "Supervisor", and any other mode returns an empty string. For example, name N,
     * code C and role R give "N | C - R" in mode 1.
     */
    private String getHeaderInfo(int mode){
        String userinfo = "";

        switch (mode){
            case 1:
                 userinfo = activeuser2.get("NewFullName")+" | "+activeuser2.get("NewUserCode")+ " - " +activeuser2.get("NewUserRoleName");
                 break;
            case 2:
                userinfo = activeuser2.get("NewFullName")+" | "+activeuser2.get("NewUserCode")+ " - " + "Supervisor";
                break;

        }

        return userinfo;
    }

    private String getStoreAndMerchant(){

        String storeandmerchant="";

        // Java string concatenation turns a null store or merchant value into the text "null"
        // instead of throwing.
        storeandmerchant = session.getData("NewStoreName") + " | " + session.getData("NewMerchantName");

        return storeandmerchant;
    }

    /**
     * The session is fetched here because onShift reads it, and onCreate runs before onCreateView
     * assigns it again.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = CoreApplication.getInstance().getSession();
        onShift();
    }

    /**
     * Builds the menu in a fixed order: edit merchant for owners only, then inbox, cash flow,
     * setting and help for everyone, then a closing group. An expired status adds logout;
     * otherwise an open shift (non-zero shift key) adds change device and end shift, and no shift
     * adds logout. An owner with an open shift gets 7 rows, and a non-owner with no shift gets 5.
     */
    public void onShift() {
        menuAccountModels = new ArrayList<>();

        if(session.getKeyNewUserRole().equals(""+ Constant.ROLE_OWNER_MERCHANT))
            menuAccountModels.add(new MenuAccountModel(R.string.editmerchanttitle, R.drawable.ic_account_merchant));
        menuAccountModels.add(new MenuAccountModel(R.string.inbox, R.drawable.ic_account_inbox));
        menuAccountModels.add(new MenuAccountModel(R.string.cash_flow, R.drawable.ic_account_cashflow));
        menuAccountModels.add(new MenuAccountModel(R.string.setting, R.drawable.ic_account_settings));
        menuAccountModels.add(new MenuAccountModel(R.string.help, R.drawable.ic_account_help));

      // The expiry check comes first, so an expired account shows logout even while a shift is
      // open.
      if (session.getStatus() == Constant.EXPIRED){
          Log.d("CekMasuk","Masuk epired");

          menuAccountModels.add(new MenuAccountModel(R.string.logout, R.drawable.ic_account_logout));
      } else if (session.getKeyShift() != 0) {
          Log.d("CekMasuk","Masuk shift tidak 0");

          menuAccountModels.add(new MenuAccountModel(R.string.changeD, R.drawable.ic_account_changedevice));
          menuAccountModels.add(new MenuAccountModel(R.string.endshift, R.drawable.ic_account_endshift));
      }else {
          Log.d("CekMasuk","Masuk shift 0");

          menuAccountModels.add(new MenuAccountModel(R.string.logout, R.drawable.ic_account_logout));
      }
    }

    /**
     * Dispatches on the row's title string resource id. Each title that onShift adds has its own
     * case, so the coming-soon default only shows for a title not listed here.
     */
    @Override
    public void onDetailClick(MenuAccountModel menuAccountModel) {
        switch (menuAccountModel.getTitle()) {
            //Edit Merchant
            case R.string.editmerchanttitle :
                startActivity(new Intent(getActivity(), EditMerchantActivity.class));
                break;
            //Help
            case R.string.help:
                startActivity(new Intent(getActivity(), SubsMidtransPaymentActivity.class));
                break;
            //Inbox
            case R.string.inbox:
                startActivity(new Intent(getActivity(), InboxActivity.class));
                break;
            //Cash Flow
            case R.string.cash_flow:
                // Owners first pick a store (mode 1), while other roles go straight to the shift
                // history of their own session store.
                if (session.getKeyNewUserRole().equals(String.valueOf(Constant.ROLE_OWNER_MERCHANT))) {
                    Intent intent = new Intent(getActivity(), ChooseStoreActivity.class);
                    intent.putExtra("mode", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ShiftHistoryActivity.class);
                    intent.putExtra("filter", "store");
                    intent.putExtra("storeId", session.getKeyNewStoreId());
                    startActivity(intent);
                }
                break;
            //Logout
            case R.string.logout:
                // Logout closes the day with the "main" tag; a successful device change uses the
                // "changedevice" tag instead.
                CoreApplication.getInstance().closeDay("main");
                break;
            //Setting
            case R.string.setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.string.changeD:
                showchangeDeviceDialog(getContext());

                break;
            case R.string.endshift:
                startActivity(new Intent(getActivity(), CashDrawerActivity.class));
                break;
            default:
                new UniversalAlertDialog(getString(R.string.cooming_soon), R.drawable.ic_alert_new, Constant.DURATION_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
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
                break;
        }
    }

    /**
     * Asks for confirmation, and only after yes and an empty pending-sync queue does it start the
     * server request.
     */
    private void showchangeDeviceDialog(Context context) {
        UniversalAlertDialog dialog = new UniversalAlertDialog(getString(R.string.change_device), R.drawable.ic_store_svg, Constant.YESNO_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
            @Override
            public void onYesClick(Dialog dialog) {
                dialog.dismiss();
                if (checkSyncOffline()) {
                    doChangeDevice();
                }
            }

            @Override
            public void onNoClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onTimeUp() {

            }
        });
        dialog.showDialog();
    }

    /**
     * Returns true only when no HeaderOffline record is still waiting to sync; for example, 3
     * pending records return false and the device change is skipped. It also leaves a listener on
     * the live result that, on each change while records remain, queues a SyncJob for the first
     * pending header.
     */
    public boolean checkSyncOffline(){

        final RealmResults<HeaderOffline> headerOffs = realm.where(HeaderOffline.class).equalTo("isSyncPending",true).findAll();
        // Dropping the previous result's listeners stops repeated confirmations from stacking
        // several listeners that each queue sync jobs.
        if (this.headerOffs != null)
            this.headerOffs.removeAllChangeListeners();
        this.headerOffs = headerOffs;

        // Pending offline headers are pushed to the sync job as they change.
        headerOffs.addChangeListener(new RealmChangeListener<RealmResults<HeaderOffline>>() {
            @Override
            public void onChange(RealmResults<HeaderOffline> element) {

                if (headerOffs.size()==0)
                    checking = false;
                else{
                    checking = true;
                    // copyFromRealm detaches the record from this Realm so the background job can
                    // use it on another thread.
                    HeaderOffline header = realm.copyFromRealm(headerOffs.first());
                    JobManagerFactory.getJobManager().addJobInBackground(new SyncJob(header));
                }
            }
        });

        if (headerOffs.size()==0)
            checking = true;
        else
            checking = false;

        return checking;

    }

    public void doChangeDevice() {
        // The dialog is reused while it still exists; dismissProgressDialog clears it after each
        // request so the next one builds it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.changeD));
        // Not cancelable, so the user cannot dismiss the dialog while the request is still
        // running.
        progressDialog.setCancelable(false);

        if (progressDialog != null)
            progressDialog.show();


        apiService = ApiClient.getClient().create(ApiService.class);

        // Sends the session's user code, user id and token. The reply is handled on Retrofit's
        // callback, and every path dismisses the progress dialog.
        Call<ChangeDeviceResponse> call = apiService.changeDevice(session.getKeyNewUserCode(), session.getKeyNewUserId(), session.getKeyNewUserToken());
        call.enqueue(new Callback<ChangeDeviceResponse>() {
            @Override
            public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                if (response.isSuccessful()) {

                    // Only "ok" closes the day for the device change; "ng", any other result or an
                    // HTTP error just hides the progress dialog.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        CoreApplication.getInstance().closeDay("changedevice");
                        dismissProgressDialog();
                    } else if (response.body().getResult().equalsIgnoreCase("ng")) {
                        dismissProgressDialog();
                    } else {
                        dismissProgressDialog();
                    }
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                t.printStackTrace();
                dismissProgressDialog();
                // The fragment may be detached by the time the failure arrives, and the alert
                // needs both the activity and getString, so it is skipped then.
                if (getActivity() == null)
                    return;
                new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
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
    }
    /**
     * Does nothing while the activity is missing or finishing, and in that case progressDialog
     * keeps its old reference.
     */
    public void dismissProgressDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                // Clearing the field makes doChangeDevice create a new dialog on the next request.
                progressDialog = null;
            }
        }
    }

    /**
     * Rebuilds the menu and attaches a new adapter, so a shift started or ended, or a status
     * change made on another screen, shows up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((BottomActivity)getActivity()).getInbox();
        onShift();
        MenuAccountAdapter adapter = new MenuAccountAdapter(getContext(), menuAccountModels, this, session);

        if (isTablet) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fetches the inbox for the session's user, merchant, store and topic. On an "ok" result it
     * replaces every stored Inbox record, recounts unread messages into the session and broadcasts
     * "inboxChange". A non-ok result or a network failure leaves the stored inbox and the count
     * unchanged.
     */
    public void getInbox() {
        ApiServiceSettlement apiService = ApiClient.getClient().create(ApiServiceSettlement.class);

        Call<GetInboxResponse> call = apiService.getInbox(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), session.getKeyNewStoreId(), session.getTopic());
        call.enqueue(new Callback<GetInboxResponse>() {
            @Override
            public void onResponse(Call<GetInboxResponse> call, final Response<GetInboxResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        Log.d("isiinbox", String.valueOf(response.body().getInboxes().size()));

                        // Replace the stored inbox with the fetched one, then recount unread messages.
                        final Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<Inbox> inbox = mRealm.where(Inbox.class).findAll();
                        mRealm.beginTransaction();
                        // The delete is committed in its own transaction before the async insert,
                        // so the stored inbox stays empty until the insert finishes.
                        inbox.deleteAllFromRealm();
                        mRealm.commitTransaction();

                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(response.body().getInboxes());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // For roles other than "2" the count covers only unread messages
                                // with billing_id 0; role "2" counts every unread message.
                                if (!session.getKeyNewUserRole().equals("2")) {
                                    RealmResults<Inbox> inbox = mRealm.where(Inbox.class).equalTo("status", Constant.INBOX_UNREAD).equalTo("billing_id", 0).findAll();
                                    session.setKeyUnreadMessage(inbox.size());
                                } else {
                                    RealmResults<Inbox> inbox = mRealm.where(Inbox.class).equalTo("status", Constant.INBOX_UNREAD).findAll();
                                    session.setKeyUnreadMessage(inbox.size());
                                }
                                // This broadcast goes out once the fetched inbox is stored.
                                if (getActivity() != null) {
                                    Intent intent = new Intent("inboxChange");
                                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                }
                                // This callback closes the Realm opened for this fetch; it is
                                // separate from the fragment's own realm field.
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed before the Realm is closed, because the pending-sync listener uses
        // that Realm to copy records.
        if (headerOffs != null) {
            headerOffs.removeAllChangeListeners();
            headerOffs = null;
        }
        // A new instance is opened by the next onCreateView.
        realm.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass, so the sync screen's result for request code 9120
        // changes nothing here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
