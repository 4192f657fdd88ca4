/*
 * Lists hardware features in a three-column grid after refreshing the local Realm copy from the
 * API. onCreate starts a frame animation on the loading view and calls getHardware, which requests
 * the merchant's feature list. On an "ok" result, the Feature table is replaced in an asynchronous
 * Realm transaction, and setRV runs whether the transaction succeeds or fails. On "lg",
 * CoreApplication.closeDay("main") is called instead. All other outcomes call setRV directly,
 * which shows whatever Realm currently holds.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.HardwareAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.AnimationsContainer;
import id.co.torretro.metapos.models.FeatureModel;
import id.co.torretro.metapos.models.realm.Feature;
import id.co.torretro.metapos.realm.FeatureHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetListFeatureResponse;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HardwareSubscriptionActivity extends BaseActivity {
    @BindView(R.id.rv_hardware)
    RecyclerView recyclerView;
    @BindView(R.id.ss_back_arrow)
    ImageView ivBack;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    private FeatureHelper helper;
    private HardwareAdapter adapter;
    /**
     * The same list instance is handed to the adapter. setRV clears and refills it in place so
     * that notifyDataSetChanged picks up the new items.
     */
    private ArrayList<FeatureModel> dataList;
    AnimationsContainer.FramesSequenceAnimation anim;
    ApiService api = ApiClient.getClient().create(ApiService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hardware_subscription);
        ButterKnife.bind(this);

        dataList = new ArrayList<>();
        helper = new FeatureHelper(realm);

        // The loading animation runs until setRV stops it.
        anim=AnimationsContainer.getInstance().createSplashAnim(ivLoading);
        anim.start();


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);


        getHardware();
    }

    public void getHardware() {
        // User code and token come straight from the session. The merchant id is parsed with
        // Integer.valueOf, so it must be numeric.
        Call<GetListFeatureResponse> Feature =api.listFeature(session.getKeyNewUserCode(),session.getKeyNewUserToken(),Integer.valueOf(session.getKeyNewMerchantId()));
        Feature.enqueue(new Callback<GetListFeatureResponse>() {
            @Override
            public void onResponse(Call<GetListFeatureResponse> call, final Response<GetListFeatureResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        // A separate Realm instance for the async transaction. It is closed after
                        // success or error.
                        final Realm mRealm = Realm.getDefaultInstance();
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Every existing Feature row is deleted before the response is
                                // copied in. Features missing from the new list therefore
                                // disappear instead of lingering. Both steps commit together in
                                // one transaction.
                                realm.where(Feature.class).findAll().deleteAllFromRealm();
                                realm.copyToRealmOrUpdate(response.body().getFeature());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // setRV runs only after the commit, so its read through
                                // FeatureHelper includes the new rows.
                                setRV();
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                // A failed transaction is rolled back, so the rows stored before
                                // this refresh are the ones listed.
                                setRV();
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                                Log.e("printLogEr",  "error realm transaction "+ error.getMessage());
                            }
                        });
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("main");
                    }else {
                        setRV();
                        Log.e("printLogEr", "error not ok");
                    }
                }else {
                    setRV();
                    Log.e("printLogEr", "error not succesful");
                }
            }

            @Override
            public void onFailure(Call<GetListFeatureResponse> call, Throwable t) {
                setRV();
                Log.e("printLogEr", "error on failure "+t.getMessage());
            }
        });
    }

    /**
     * Hides the loader, stops the animation, and reloads dataList from FeatureHelper.getHardware.
     * It is the single exit point for every getHardware outcome except "lg".
     */
    public void setRV(){
        llLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        anim.stop();
        // dataList is cleared before reading. If the Realm read throws, the exception is printed
        // and the grid shows an empty list.
        try {
            dataList.clear();
            dataList.addAll(helper.getHardware());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first call creates and attaches the adapter. Later calls only notify it, because it
        // already holds the same dataList.
        if (adapter == null) {
            adapter = new HardwareAdapter(this,dataList);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
