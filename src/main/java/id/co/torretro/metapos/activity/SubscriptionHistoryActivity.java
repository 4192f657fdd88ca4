/*
 * Shows the merchant's subscription billing history as a paged list that loads more when the user
 * scrolls to the bottom. Each page is fetched from the billing-history API and written into the
 * local Realm store, and the list is then rebuilt from that store through BillingHistoryHelper
 * rather than from the response itself. A separate request counts the entries so the scroll
 * listener knows whether more pages exist. The page counter, the loading flag and dataList are
 * shared by the scroll listener, the network callbacks and the UI helpers.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.SubscriptionHistoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.AnimationsContainer;
import id.co.torretro.metapos.models.SubsHistoryModel;
import id.co.torretro.metapos.models.realm.BillingHistory;
import id.co.torretro.metapos.realm.BillingHistoryHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetBillingHistoryResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionHistoryActivity extends BaseActivity {

    private BillingHistoryHelper helper;

    private SubscriptionHistoryAdapter adapter;

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private TextView tvNoData;
    private ArrayList<SubsHistoryModel> dataList;

    /**
     * Built once per activity instance; both the count request and the page requests go through
     * it.
     */
    ApiService api = ApiClient.getClient().create(ApiService.class);

    /**
     * page is the last page requested, starting at 1; pageSize is fixed at 15 in onCreate.
     */
    int page;
    int pageSize;

    int totalItemCount;
    int pastVisiblesItems, visibleItemCount;
    /**
     * Number of entries with a non-empty billing type, set by getBillingHistorySize; while it is 0
     * the scroll listener never asks for another page.
     */
    int totalSize;

    private LinearLayout llLoading;
    private LinearLayout llLoadingFirst;
    private ImageView ivLoading;
    AnimationsContainer.FramesSequenceAnimation anim;
    /**
     * Guards against overlapping page requests: it is set before a scroll-triggered load and
     * cleared when that load succeeds or fails.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_history);
        page = 1;
        pageSize = 15;
        totalSize = 0;
        dataList = new ArrayList<>();
        // The helper reads the stored history from the activity's realm; setRecyclerView shows
        // what it returns.
        helper = new BillingHistoryHelper(realm);

        recyclerView = (RecyclerView) findViewById(R.id.rv_subs_history);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        toolbar = (Toolbar) findViewById(R.id.tb_ss_toolbar);
        llLoading = (LinearLayout) findViewById(R.id.ll_loading);
        llLoadingFirst = (LinearLayout) findViewById(R.id.ll_loading_first);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        anim = AnimationsContainer.getInstance().createSplashAnim(ivLoading);
        anim.start();

        // The count request and the first page request run concurrently, so until the count
        // arrives totalSize stays 0 and scrolling cannot trigger more pages.
        getBillingHistorySize();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Direction 1 is downward, so this acts only when a scroll ends with the list at
                // its bottom. Example: with totalSize 40 and 15 rows loaded, page becomes 2 and is
                // requested; once 40 rows are present, no further request is sent.
                if (!recyclerView.canScrollVertically(1)) {
                    totalItemCount = layoutManager.getItemCount();
                    if (totalSize > totalItemCount) {
                        if (!loading) {
                            loading = true;
                            setLlLoading();
                            page++;
                            getBillingHistory(page, pageSize);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getBillingHistory(page, pageSize);

    }

    /**
     * Fetches one page. The parameter page shadows the field, so the page-1 check inside uses the
     * field explicitly. Result "ok" stores the rows, "lg" hands off to CoreApplication.closeDay,
     * and any other result or a transport failure counts as a failed load.
     */
    public void getBillingHistory(int page, int pageSize) {
        Log.e("printLog", String.valueOf(page) + "    " + String.valueOf(pageSize));
        api.billingHistory(session.getKeyNewUserCode(), session.getKeyNewUserToken(), page, pageSize, Integer.valueOf(session.getKeyNewMerchantId()), -1).enqueue(new Callback<GetBillingHistoryResponse>() {
            @Override
            public void onResponse(Call<GetBillingHistoryResponse> call, final Response<GetBillingHistoryResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // A separate default Realm instance is opened here and closed in whichever
                        // async callback ends the write.
                        final Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<BillingHistory> billingHistoryRealmResults = mRealm.where(BillingHistory.class).findAll();
                        // On page 1 the stored history is wiped first, so the list shows only
                        // freshly fetched rows; later pages add rows or update existing ones by
                        // primary key.
                        if (SubscriptionHistoryActivity.this.page == 1) {
                            mRealm.beginTransaction();
                            billingHistoryRealmResults.deleteAllFromRealm();
                            mRealm.commitTransaction();
                        }


                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Runs on a Realm background thread and reads the response body
                                // captured from the outer callback.
                                realm.copyToRealmOrUpdate(response.body().getBilling_histories());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // setRV acts only for page 1, while setRecyclerView then reloads
                                // the whole list from Realm for every page.
                                setRV();
                                loading = false;
                                setLlLoading();
                                setRecyclerView();
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                pageLoadFailed();
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                                Log.e("printLog", "onError");
                            }
                        });
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("main");
                    } else {
                        pageLoadFailed();
                        Log.e("printLog", "else");
                    }
                } else {
                    pageLoadFailed();
                    Log.e("printLog", "else out");
                }
            }

            @Override
            public void onFailure(Call<GetBillingHistoryResponse> call, Throwable e) {
                pageLoadFailed();
                e.printStackTrace();
            }
        });
    }

    /**
     * A failed page load: rebuilds the list, ends loading and steps page back, but not below 1.
     */
    private void pageLoadFailed() {
        setRV();
        loading = false;
        setLlLoading();
        // Stepping back lets the next bottom scroll ask for the same page again: if page 3 fails,
        // page is left at 2, and the next scroll increments it back to 3.
        if (page > 1) { page--; }
    }

    /**
     * Sends -99 as both page and page size, then counts the returned entries whose billing type is
     * not empty; a missing list gives 0. A failed request is ignored, so totalSize keeps its
     * previous value.
     */
    public void getBillingHistorySize() {
        api.billingHistory(session.getKeyNewUserCode(), session.getKeyNewUserToken(), -99, -99, Integer.valueOf(session.getKeyNewMerchantId()), -1).enqueue(new Callback<GetBillingHistoryResponse>() {
            @Override
            public void onResponse(Call<GetBillingHistoryResponse> call, final Response<GetBillingHistoryResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getBilling_histories() != null) {
                            totalSize = 0;
                            for (BillingHistory item : response.body().getBilling_histories()) {
                                if (!item.getBilling_type().equals("")) {
                                    totalSize++;
                                }
                            }
                        } else {
                            totalSize = 0;
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("main");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetBillingHistoryResponse> call, Throwable e) {

            }
        });
    }

    public void setLlLoading() {
        // A new placeholder row of type "loading" is built on each call; removal below matches it
        // against dataList through SubsHistoryModel's equality.
        SubsHistoryModel subsHistoryModel = new SubsHistoryModel(99999999, "", "", "loading", 0, "", "", "",false);
        if (loading) {
            dataList.add(subsHistoryModel);
            // Scrolls to the placeholder just added, so the user sees that more rows are coming.
            recyclerView.smoothScrollToPosition(dataList.size() - 1);
            llLoading.setVisibility(View.VISIBLE);
        } else {
            dataList.remove(subsHistoryModel);
            llLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the first-load animation and replaces dataList with the stored history; if reading
     * throws, the cleared list is shown as empty. The adapter is created once and keeps this same
     * list object, so later calls only need to notify it.
     */
    public void setRecyclerView() {
        anim.stop();
        try {
            dataList.clear();
            dataList.addAll(helper.getBillingHistory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter == null) {
            adapter = new SubscriptionHistoryAdapter(dataList, realm, SubscriptionHistoryActivity.this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
        // Switches between the empty-state text and the list, depending on whether any rows were
        // loaded.
        if (dataList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first page hides the full-screen loading overlay; later pages show progress through
     * the inline loading row instead.
     */
    public void setRV() {
        if (page == 1) {
            setRecyclerView();
            llLoadingFirst.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
