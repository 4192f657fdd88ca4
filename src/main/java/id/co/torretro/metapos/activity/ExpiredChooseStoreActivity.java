/*
 * Lists the user's stores from local Realm storage, collects a selection of store ids, and sends
 * at most the session's store limit of them to the server's updateStatus call. onCreate binds
 * views, builds the list through setRecyclerView and sets the notice text. setDataArray edits
 * storeIdList, which activeStore reads. activeStore checks the count against the limit and asks
 * for confirmation. It then sends the stores with status type 2, and on an "ok" reply
 * updateThisUser sends the user id with type 1 and opens InitDataActivity for a sync. The second
 * button opens either the package list or a feature duration screen, and the back key is disabled.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ExpiredStoreAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.FeatureModel;
import id.co.torretro.metapos.models.NewStoreModel;
import id.co.torretro.metapos.models.realm.Feature;
import id.co.torretro.metapos.realm.StoreHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.UpdateStatusResponse;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpiredChooseStoreActivity extends BaseActivity {
    /**
     * Created by the first setRecyclerView call and reused by later calls.
     */
    ExpiredStoreAdapter adapter;
    /**
     * The list handed to the adapter when it is created; only the first setRecyclerView call
     * refills it.
     */
    List<NewStoreModel> storeList;
    @BindView(R.id.rvStoreExpired)
    RecyclerView recyclerView;
    @BindView(R.id.btnLangganan)
    Button btnLangganan;
    @BindView(R.id.btn_activate)
    Button btnActivate;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    /**
     * Ids of the currently picked stores, filled by setDataArray and read by activeStore. Adding
     * the same id twice stores it twice.
     */
    ArrayList<Integer> storeIdList;
    ApiService api;
    Realm mRealm;
    StoreHelper helper;
    Bundle bundle;
    /**
     * Read from CoreApplication in onCreate; every later method in this class uses this instance.
     */
    SessionManagement session;
    RealmHelper realmHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expired_choose_store);
        ButterKnife.bind(this);

        storeList = new ArrayList<>();
        storeIdList = new ArrayList<>();
        mRealm = Realm.getDefaultInstance();
        // StoreHelper reads stores through this Realm instance, which setRecyclerView uses on
        // every call.
        helper = new StoreHelper(mRealm);
        realmHelper = new RealmHelper(ExpiredChooseStoreActivity.this);
        session = CoreApplication.getInstance().getSession();
        api = ApiClient.getClient().create(ApiService.class);
        bundle = getIntent().getExtras();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        btnLangganan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;

                // A subscription id of 0 leads to the package list; any other value opens the
                // feature duration screen for the stored feature with code "F3".
                if (session.getKeySubscriptionActiveId()==0) {
                    intent = new Intent(ExpiredChooseStoreActivity.this, PackageListActivity.class);
                } else {
                    // Queries the realm field inherited from the base class, not mRealm. If no F3
                    // feature is stored, the FeatureModel below stays empty but is still sent.
                    Feature paketPromo = realm.where(Feature.class).equalTo("feature_code", "F3")
                            .findFirst();
                    FeatureModel data = new FeatureModel();
                    if (paketPromo != null) {
                        data.setActive_predecessor_type(paketPromo.getActive_predecessor_type());
                        data.setActive_predecessor_value(paketPromo.getActive_predecessor_value());
                        data.setActive_status(paketPromo.getActive_status());
                        data.setDescription(paketPromo.getDescription());
                        data.setFeature_code(paketPromo.getFeature_code());
                        data.setFeature_id(paketPromo.getFeature_id());
                        data.setFeature_image(paketPromo.getFeature_image());
                        data.setFeature_name(paketPromo.getFeature_name());
                        data.setFeature_price(paketPromo.getFeature_price());
                        data.setFeature_type(paketPromo.getFeature_type());
                        data.setIs_addon(paketPromo.isIs_addon());
                        data.setOneTime(paketPromo.isOneTime());
                        data.setRent_price(paketPromo.getRent_price());
                    }

                    intent = new Intent(view.getContext(), FeatureDurationActivity.class);
                    intent.putExtra("DATA_FEATURE", data);
                    intent.putExtra("DATA_TYPE", 2);
                    intent.putExtra("TYPE_OPEN", 1);
                }
                startActivity(intent);
            }
        });

        String notice;
        // Only subscription id 1 selects the package wording and sets the cashier-activation flag;
        // every other id, including 0, gets the store wording. Both messages take the store limit
        // as their one format argument, so a limit of 3 is inserted as "3".
        if(session.getKeySubscriptionActiveId()==1) {
            session.setKeyNeedCashierActivation(true);
            notice = String.format(getResources().getString(R.string.subs_expired_package),
                    String.valueOf(session.getKeySsLimitStore()));
            btnLangganan.setText(getResources().getString(R.string.btn_expired_package));
        } else {
            notice = String.format(getResources().getString(R.string.subs_expired_store), String.valueOf(session.getKeySsLimitStore()));
            btnLangganan.setText(getResources().getString(R.string.btn_expired_stores));
        }

        tvNotice.setText(notice);
        setRecyclerView();

        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activeStore();
            }
        });


    }

    /**
     * Left empty so the back key cannot close this screen; the user can leave only by starting
     * another activity.
     */
    @Override
    public void onBackPressed() {
        //disable back button
    }

    /**
     * A param of 1 adds store_id; any other value removes it. Removal goes through the iterator's
     * own remove, so every matching entry goes, duplicates included, without a
     * ConcurrentModificationException.
     */
    public void setDataArray(int store_id, int param){
        if(param == 1) {
            storeIdList.add(store_id);
        } else {
            for (Iterator<Integer> iterator = storeIdList.iterator(); iterator.hasNext(); ) {
                Integer value = iterator.next();
                // The Integer is unboxed to int here, so this compares numbers, not object
                // identity.
                if (value == store_id) {
                    iterator.remove();
                }
            }
        }
    }

    public void setRecyclerView() {
        try {
            // The list is cleared first, so if getAllStores throws it stays empty and no stores
            // are shown.
            storeList.clear();
            storeList.addAll(helper.getAllStores());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter == null) {
            // Both click callbacks are empty, so tapping a row or its more button triggers nothing
            // in this class.
            adapter = new ExpiredStoreAdapter(this, storeList, new ExpiredStoreAdapter.OnItemClickListener() {
                @Override
                public void onClick(NewStoreModel store, int position) {
                }

                @Override
                public void onClickMore(NewStoreModel item, View anchorView, int position) {
                }
            });

            // Hides the list when the adapter has no items and shows it otherwise. It reacts only
            // to onChanged, which notifyDataSetChanged triggers; item-range notifications do not
            // reach it.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();

                    if (recyclerView != null) {
                        if (adapter.getItemCount() == 0) {
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            recyclerView.setAdapter(adapter);
            // This first notification runs the observer above, so an empty store list is hidden at
            // once.
            adapter.notifyDataSetChanged();
        } else {
            // Later calls pass a fresh query straight to the adapter; storeList itself is not
            // refreshed on this path.
            adapter.updateDataOri(helper.getAllStores());
            adapter.notifyDataSetChanged();
        }
    }

    private void updateThisUser() {
        // arrEmployee ends up holding one empty object and finEmployeeArr one object with only
        // user_id. For user id 42 they become [{}] and [{"user_id":42}], sent as the fifth and
        // fourth arguments.
        JSONArray arrEmployee = new JSONArray();
        JSONArray finEmployeeArr = new JSONArray();
        JSONObject empObj = new JSONObject();
        JSONObject employeeObj = new JSONObject();

        try {
            employeeObj.put("user_id", session.getKeyNewUserId());
            arrEmployee.put(empObj);
            finEmployeeArr.put(employeeObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Status type 1 carries the user arrays; activeStore makes the same call with type 2 and
        // the store array.
        api.updateStatus(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                1, finEmployeeArr.toString(), arrEmployee.toString()).enqueue(new Callback<UpdateStatusResponse>() {
            @Override
            public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                if (response.isSuccessful()) {
                    // Only a result of "ok", in any letter case, sets the user status to 1 and
                    // opens InitDataActivity with syncOnly true. This activity is not finished, so
                    // it stays underneath.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        session.setKeyNewUserStatus(1);
                        Intent i = new Intent(ExpiredChooseStoreActivity.this, InitDataActivity.class);
                        i.putExtra("syncOnly", true);
                        startActivity(i);
                    }
                }
            }

            // Network failures are ignored, so the user stays on this screen with no message.
            @Override
            public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
            }
        });
    }

    public void activeStore() {
        // Rejects an empty selection or one larger than the limit. With a limit of 2, picking 3
        // ids shows alert_expired_more filled with "2"; picking none shows alert_expired_empty.
        if (storeIdList.size() == 0 || storeIdList.size() > session.getKeySsLimitStore()) {
            String message;
            if (storeIdList.size() == 0) {
                message = getString(R.string.alert_expired_empty);
            } else {
                message = String.format(getString(R.string.alert_expired_more), String.valueOf(session.getKeySsLimitStore()));
            }

            // Only the no callback dismisses this dialog; the yes and time-up callbacks do
            // nothing.
            new UniversalAlertDialog(message, R.drawable.ic_alert_new, Constant.DURATION_TYPE, this,
                    new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {
                        }

                        @Override
                        public void onNoClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onTimeUp() {

                        }
                    }).showDialog();

        } else {
            // Builds one {"store_id": id} object per picked id; ids 5 and 9 give
            // [{"store_id":5},{"store_id":9}].
            JSONArray finStoreArr = new JSONArray();

            try {
                for(int storeId : storeIdList) {
                    JSONObject storeObj = new JSONObject();
                    storeObj.put("store_id", storeId);
                    finStoreArr.put(storeObj);
                }
            } catch (JSONException e){
                e.printStackTrace();
            }

            String message;
            // Picking fewer stores than the limit shows the alert_expired_less message; picking
            // exactly the limit shows the plain confirmation.
            if (storeIdList.size() < session.getKeySsLimitStore()) {
                message = getString(R.string.alert_expired_less);
            } else {
                message = getString(R.string.areyousurenew);
            }

            new UniversalAlertDialog(message, R.drawable.ic_alert_new, Constant.YESNO_TYPE, this,
                    new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {
                            // Type 2 sends an empty string as the fourth argument and the store
                            // array as the fifth. updateThisUser runs only after an "ok" reply, so
                            // the user update always follows a successful store update.
                            api.updateStatus(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                                    2, "", finStoreArr.toString()).enqueue(new Callback<UpdateStatusResponse>() {
                                @Override
                                public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                                    if (response.isSuccessful() && response.body().getResult().equalsIgnoreCase("ok")) {
                                        updateThisUser();
                                    }
                                }

                                // Failures are ignored and nothing is shown to the user.
                                @Override
                                public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                                }
                            });
                        }

                        @Override
                        public void onNoClick(Dialog dialog) {
                            // Declining only closes the dialog; storeIdList keeps its picks for
                            // the next attempt.
                            dialog.dismiss();
                        }

                        @Override
                        public void onTimeUp() {

                        }
                    }).showDialog();
        }
    }
}
