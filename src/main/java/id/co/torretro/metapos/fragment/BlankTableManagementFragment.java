/*
 * Shows an empty table-management screen with one button that starts a device change. Pressing it
 * shows a yes/no dialog; on yes, the fragment queries the Realm for headers still waiting to sync,
 * and only when none are pending does it call the change-device API. A successful "ok" reply makes
 * the application close the day; every other outcome just dismisses the progress dialog, and a
 * network failure also shows a connection alert. The Realm is opened in onCreateView and closed in
 * onDestroyView, so checkSyncOffline and the sync listener work only between those two calls.
 */
package id.co.torretro.metapos.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ChangeDeviceResponse;
import id.co.torretro.metapos.services.jobs.JobManagerFactory;
import id.co.torretro.metapos.services.jobs.SyncJob;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlankTableManagementFragment extends Fragment {
    private Realm realm;
    /**
     * Holds the live query from the latest checkSyncOffline call so its listener can be removed
     * later; null until the first check.
     */
    private RealmResults<HeaderOffline> pendingList;
    Unbinder unbinder;
    ApiService apiService;


    @BindView(R.id.btn_change) Button btn_change;

    private SessionManagement session;

    /**
     * Set to the most recently created fragment in onCreate; cleared in onDestroy while it still
     * refers to that fragment.
     */
    private static BlankTableManagementFragment instance;
    private ProgressDialog progressDialog;
    /**
     * Written by checkSyncOffline and by its change listener, and read only as checkSyncOffline's
     * return value.
     */
    boolean checking=false;
    public BlankTableManagementFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        instance = this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blank_table_management, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Paired with realm.close() in onDestroyView; the pending-sync query in checkSyncOffline
        // depends on this instance.
        realm = Realm.getDefaultInstance();
        session = CoreApplication.getInstance().getSession();
        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showchangeDeviceDialog(getContext());

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before the Realm that produced the results is closed, so no
        // callback stays registered on a closed instance.
        if (pendingList != null) {
            pendingList.removeAllChangeListeners();
            pendingList = null;
        }
        realm.close();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
    private void showchangeDeviceDialog(Context context) {

        UniversalAlertDialog dialog = new UniversalAlertDialog(getString(R.string.change_device), R.drawable.ic_store_svg, Constant.YESNO_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
            @Override
            public void onTimeUp() {

            }

            @Override
            public void onYesClick(Dialog dialog) {
                dialog.dismiss();
                // The API call is made only when no header is pending sync; otherwise the dialog
                // closes and nothing more happens.
                if (checkSyncOffline()){
                    doChangeDevice();
                }


            }

            @Override
            public void onNoClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.showDialog();
    }

    /**
     * Returns true when no HeaderOffline has isSyncPending set at call time, false otherwise. Each
     * call replaces the previous listener with one on a new result set.
     */
    public boolean checkSyncOffline(){
//        check sync offline
        RealmResults<HeaderOffline> list = realm.where(HeaderOffline.class).equalTo("isSyncPending",true).findAll();
        // Drops the listener of the earlier query, so at most one listener is registered however
        // often the check runs.
        if (pendingList != null) {
            pendingList.removeAllChangeListeners();
        }
        pendingList = list;

        // Runs when the pending set changes after this call; each time rows remain, it queues a
        // SyncJob for a detached copy of the first pending header.
        list.addChangeListener(new RealmChangeListener<RealmResults<HeaderOffline>>() {
            @Override
            public void onChange(RealmResults<HeaderOffline> headerOfflines) {
                if (list.size() == 0) {
                    checking=  false;

                } else {
                    checking=  true;

//              save to sync offline job manager
                    HeaderOffline st = realm.copyFromRealm(list.first());
                    JobManagerFactory.getJobManager().addJobInBackground(new SyncJob(st));

                }
            }
        });
        // The return value is decided from the size at call time, not from the listener, so an
        // empty pending set returns true at once.
        if (list.size() == 0) {
            checking=  true;

        } else {
            checking=  false;

        }
        return checking;

    }
    public void doChangeDevice(){

        // The dialog is created lazily and reused; dismissProgressDialog sets it back to null, so
        // the next call builds a fresh one.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(),R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setMessage(getString(R.string.changeD));
        progressDialog.setCancelable(false);

        if (progressDialog != null) {
            progressDialog.show();
        }
        // The request carries the session's new-user code, id and token; the reply arrives later
        // on the callback below.
        apiService = ApiClient.getClient().create(ApiService.class);
        apiService.changeDevice(session.getKeyNewUserCode(),
                                session.getKeyNewUserId(),
                                session.getKeyNewUserToken())
                .enqueue(new Callback<ChangeDeviceResponse>() {
                    @Override
                    public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {
                        // Only an HTTP success with result "ok", compared ignoring case, closes
                        // the day; "ng", any other result and HTTP errors all just dismiss the
                        // progress dialog.
                        if (response.isSuccessful()){
                            if (response.body().getResult().equalsIgnoreCase("ok")){
                                CoreApplication.getInstance().closeDay("changedevice");
                                dismissProgressDialog();
                             }else if(response.body().getResult().equalsIgnoreCase("ng")){
                                dismissProgressDialog();

                            }else {
                                dismissProgressDialog();

                            }
                        }
                        else {

                            dismissProgressDialog();
                        }


                    }

                    @Override
                    public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                        t.printStackTrace();
                        dismissProgressDialog();
                        // The alert needs a live activity, so it is skipped when the fragment has
                        // been detached before the request failed.
                        if (getActivity() == null) {
                            return;
                        }

                        UniversalAlertDialog dialog = new UniversalAlertDialog(getString(R.string.internetconnection), R.drawable.ic_alert_new, Constant.DURATION_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onTimeUp() {

                            }

                            @Override
                            public void onYesClick(Dialog dialog) {

                            }

                            @Override
                            public void onNoClick(Dialog dialog) {

                            }
                        });
                        dialog.showDialog();



                    }
                });
    }
    public void dismissProgressDialog() {
        // Skipped when the fragment is detached, since getActivity() is then null.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The dialog is dismissed and dropped only while it is showing; a dialog that is not
            // showing keeps its reference.
            if (progressDialog != null && progressDialog.isShowing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        }
    }


    // Function for clear filter option header, such as search and order by items menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // Hides seven actions from the host's menu; each id must be in the inflated menu, since
        // findItem returns null otherwise.
        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setVisible(false);

        menuItem = menu.findItem(R.id.action_search_view);
        menuItem.setVisible(false);

        menuItem = menu.findItem(R.id.action_order);
        menuItem.setVisible(false);

        menuItem = menu.findItem(R.id.action_notif);
        menuItem.setVisible(false);

        menuItem = menu.findItem(R.id.action_rsvp);
        menuItem.setVisible(false);

        menuItem = menu.findItem(R.id.action_scan);
        menuItem.setVisible(false);

        menuItem = menu.findItem(R.id.action_cart);
        menuItem.setVisible(false);
    }


}
