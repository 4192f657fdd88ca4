/*
 * Shows the merchant's subscription history in a pull-to-refresh list. onCreate sets up the action
 * bar, the refresh listener, the session and the Retrofit service, then calls getMerchantLimit.
 * That method fetches records asynchronously with the session's user code, token and merchant id.
 * A reply whose result is "ok" replaces merchantLimits and rebuilds the adapter through
 * setRecyclerView; a reply of "lg" is passed to CoreApplication.closeDay; any other result, a
 * non-2xx response or a network failure hides the progress bar and shows a notice. Most callback
 * updates check isFinishing because the reply can arrive after the activity closes.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.HistorySubscribeAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.HistorySubscribe;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.MerchantLimitResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HistorySubscribeActivity extends BaseActivity {

    @BindView(R.id.rvHistory)
    RecyclerView recyclerView;
    @BindView(R.id.swipeContainerList)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private HistorySubscribeAdapter adapter;
    /**
     * Starts empty and is replaced wholesale by each successful reply, never appended to.
     */
    private List<HistorySubscribe> merchantLimits;
    Unbinder unbinder;
    ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_history_subscribe);
        getSupportActionBar().setTitle(getString(R.string.subscribehistory));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding comes after setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        Tools.onCreateSwipeToRefresh(swipeLayout);

        swipeLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Each pull triggers a fresh fetch, and every outcome path of
                        // getMerchantLimit except "lg" turns the indicator off.
                        swipeLayout.setRefreshing(true);
                        getMerchantLimit();
                    }
                }
        );

        merchantLimits = new ArrayList<>();
        // The session and api must be set before the first getMerchantLimit call below, which
        // reads credentials from the session.
        session = CoreApplication.getInstance().getSession();
        api = ApiClient.getClient().create(ApiService.class);

        recyclerView = findViewById(R.id.rvHistory);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        getMerchantLimit();
    }

    public void getMerchantLimit() {
        // The list stays hidden while loading and is shown again only in the "ok" branch.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        api.getMerchantLimit(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId()).enqueue(new retrofit2.Callback<MerchantLimitResponse>() {
            @Override
            public void onResponse(Call<MerchantLimitResponse> call, Response<MerchantLimitResponse> response) {
                if (response.isSuccessful()) {
                    // The result is compared case-insensitively, so "OK" also counts. A null
                    // result skips both branches and goes to the notice alert.
                    if (response.body().getResult() != null && response.body().getResult().equalsIgnoreCase("ok")) {
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // A null merchant_limit becomes an empty list, so the adapter always gets
                        // a non-null list.
                        merchantLimits = response.body().getMerchant_limit() == null ? (new ArrayList<HistorySubscribe>()) : response.body().getMerchant_limit();
                        if (!isFinishing())
                            setRecyclerView();

                        if (!isFinishing() && swipeLayout.isRefreshing())
                            swipeLayout.setRefreshing(false);

                    } else if (response.body().getResult() != null && response.body().getResult().equalsIgnoreCase("lg")) {
                        // On this result the list and progress bar are left as they are, and
                        // control passes to CoreApplication with the tag "history".
                        CoreApplication.getInstance().closeDay("history");

                    } else {

                        if (!isFinishing()) {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                            progressBar.setVisibility(View.GONE);
                            Tools.alert(HistorySubscribeActivity.this, getString(R.string.notice), getString(R.string.notavailable));
                        }
                    }
                } else if (!isFinishing()) {
                    // This branch covers HTTP error statuses, where no body result is read.
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                    progressBar.setVisibility(View.GONE);
                    Tools.alert(HistorySubscribeActivity.this, getString(R.string.notice), getString(R.string.notavailable));
                }

            }

            @Override
            public void onFailure(Call<MerchantLimitResponse> call, Throwable t) {
                // On a network failure the refresh indicator and progress bar are reset and an
                // alert is shown.
                t.printStackTrace();
                if (!isFinishing() && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
                if (!isFinishing()) {
                    progressBar.setVisibility(View.GONE);
                    Tools.alert(HistorySubscribeActivity.this, getString(R.string.notice), getString(R.string.notavailable));
                }
            }
        });
    }

    public void setRecyclerView() {
        // Creates a new adapter over the current list on each call and replaces the previous
        // adapter, not just its data.
        adapter = new HistorySubscribeAdapter(this, merchantLimits);
        recyclerView.setAdapter(adapter);

        // Because this also stops the refresh indicator, the later check in the "ok" branch
        // usually finds it already off.
        if (!isFinishing() && swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Finishing handles Up, yet the call still falls through to super, whose return
                // value is passed on.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
