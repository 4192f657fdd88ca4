/*
 * Lists advance promos from the local Realm and refreshes them from the server. onCreate shows the
 * promos already stored, then fetches the server list. A successful "ok" reply deletes every
 * stored AdvancePromo, copies in the server's list on a background transaction, and then rebuilds
 * the list through setRecyclerView. That method refills the shared plu list from PromoHelper and
 * either creates the adapter or tells it the data changed. Swipe-to-refresh repeats the fetch.
 * Tapping a promo opens its detail screen with request code 201. The screen keeps its own Realm
 * instance for the helper and closes it in onDestroy.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.AdvancePromoAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.NewPromoModel;
import id.co.torretro.metapos.models.realm.AdvancePromo;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.realm.PromoHelper;
import id.co.torretro.metapos.rest.AdvancePromoResponse;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvancePromoActivity extends BaseActivity {

    ApiService api;
    private RealmResults<ProductGeneralModel> pluProduct;
    Realm mRealm;
    boolean tabletSize = false;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    int toggleSector = 1;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rvSKU) RecyclerView recyclerView;
    @BindView(R.id.textViewNotFound) TextView tvNotFound;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.searchTop)
    LinearLayout searchTop;
    @BindView(R.id.btnNewItem)
    LinearLayout btnNewItemTab;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.btnfilter)
    LinearLayout btnfilter;
    @BindView(R.id.swipeContainerList)
    SwipeRefreshLayout swipeLayout;

    Unbinder unbinder;

    /**
     * Hides BaseActivity's session field; onCreate assigns it from the same CoreApplication
     * session.
     */
    SessionManagement session;
    RealmHelper realmHelper;

    private AdvancePromoAdapter adapter;
    private PromoHelper helper;
    /**
     * The same list object is handed to the adapter when it is built; setRecyclerView clears and
     * refills it in place.
     */
    private List<NewPromoModel> plu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_promo);
        ButterKnife.bind(this);
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.promo);
        toolbar.setNavigationIcon(R.drawable.back_path);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        plu = new ArrayList<>();
        // A second Realm instance besides the base class's one; PromoHelper reads through it and
        // onDestroy closes it.
        mRealm = Realm.getDefaultInstance();
        helper = new PromoHelper(mRealm);
        session = CoreApplication.getInstance().getSession();
        api = ApiClient.getClient().create(ApiService.class);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The fetch is asynchronous, so setRecyclerView below first shows whatever promos are
        // already stored.
        getListAdvancePromo();

        // advance promo adapter
        recyclerView = findViewById(R.id.rvSKU);

        // Column count for the phone grid; the spacing between items is 3 dp.
        int numberOfColumns = Util.calculateNoOfColumns(getApplicationContext());
        RecyclerView.LayoutManager mLayoutManager = null;
        // Tablets use a one-column list and phones use a grid. The spacing decoration uses
        // one column on tablets and numberOfColumns on phones.
        if (tabletSize) {
            mLayoutManager = new LinearLayoutManager(this);
        } else {
            mLayoutManager = new GridLayoutManager(this, numberOfColumns);
        }
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new Util.GridSpacingItemDecoration(tabletSize ? 1 : numberOfColumns, dpToPx(3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        setRecyclerView();


        Tools.onCreateSwipeToRefresh(swipeLayout);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until the reply or failure callback turns it off.
                swipeLayout.setRefreshing(true);
                getListAdvancePromo();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);
        editSearch.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy closes the base class's Realm; this closes the screen's own instance,
        // skipping it if it is null or already closed.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
    }

    /**
     * Converts dp to pixels using the display density, then rounds. For example, 3 dp at density
     * 2.0 gives 6 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    public void setRecyclerView() {
        // If getAllPromo throws, the list has already been cleared, so the screen shows no promos.
        try{
            plu.clear();
            plu.addAll(helper.getAllPromo());
        }catch (Exception e){
            e.printStackTrace();
        }


        if (adapter == null) {
            adapter = new AdvancePromoAdapter(this, plu, new AdvancePromoAdapter.OnItemClickListener() {
                @Override
                public void onClick(NewPromoModel obj, int position) {
                    Intent intent = new Intent(AdvancePromoActivity.this, NewPromoDetailActivity.class);
                    intent.putExtra("promo_id", String.valueOf(obj.getPromo_id()));
                    startActivityForResult(intent, 201);
                }
                @Override
                public void onClickMore(NewPromoModel obj, View v, int pos) {
                }
            });

            // onChanged fires on notifyDataSetChanged. Later refreshes swap in the not-found text
            // when the list is empty. Registering happens before setAdapter, and the first build
            // does not trigger it.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (recyclerView != null) {
                        if (adapter.getItemCount() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            tvNotFound.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            tvNotFound.setVisibility(View.GONE);
                        }
                    }
                }
            });

            recyclerView.setAdapter(adapter);

        } else {

                // Passes the refilled list to the adapter, then notifies it, which runs the
                // empty-state observer.
                adapter.updateDataOri(plu);
                adapter.notifyDataSetChanged();


        }

    }

    private void getListAdvancePromo() {
        // Sends merchant id, store id, 0 and user role as ints. parseInt throws if any stored
        // session value is not numeric.
        Call<AdvancePromoResponse> call = api.getAdvPromoList(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                Integer.parseInt(session.getKeyNewMerchantId()),Integer.parseInt(session.getKeyNewStoreId()),
                0,Integer.parseInt(session.getKeyNewUserRole()));

        call.enqueue(new Callback<AdvancePromoResponse>() {
            @Override
            public void onResponse(Call<AdvancePromoResponse> call, Response<AdvancePromoResponse> response) {
                // Stops the spinner for any reply, including an unsuccessful HTTP status, which
                // otherwise does nothing.
                if (!isFinishing() && swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        // Opens a local instance that hides the field. The old promos are deleted
                        // in a synchronous transaction first, so promos missing from the server's
                        // list disappear. The table stays empty until the background copy
                        // finishes.
                        final Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<AdvancePromo> result = mRealm.where(AdvancePromo.class).findAll();
                        mRealm.beginTransaction();
                        result.deleteAllFromRealm();
                        mRealm.commitTransaction();

                        final List<AdvancePromo> promoList = response.body().getPromo();
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm bgRealm) {

                                // Runs on a background Realm; copyToRealmOrUpdate inserts each
                                // promo, updating any that share a primary key.
                                bgRealm.copyToRealmOrUpdate(promoList);

                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // Closes the local instance only after the copy succeeds, then
                                // rebuilds the list from the updated table.
                                if (mRealm != null)
                                    mRealm.close();
                                setRecyclerView();

                            }
                        });
                    }  else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (!isFinishing() && swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
                        // An "lg" result hands off to closeDay with the "promo" label.
                        CoreApplication.getInstance().closeDay("promo");
                    } else {
                        // Any other result shows a fixed text instead of a server message.
                        Toast.makeText(AdvancePromoActivity.this, "Not Oke", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AdvancePromoResponse> call, Throwable t) {
                if (!isFinishing() && swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
                Toast.makeText(AdvancePromoActivity.this, "Failed to get promo data", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
