/*
 * Shows the locally stored promos in a RecyclerView and keeps that store in step with the server.
 * onCreate wires the views, starts the advance-promo download and fills the list from PromoHelper.
 * onResume then downloads the promo list, replaces the Realm rows and refills the shared plu list
 * that the adapter shows. Both search fields and the popup filter menu work on that same adapter,
 * and each menu choice reloads plu from a filtered helper query. Swipe-to-refresh re-runs only the
 * advance-promo download, whose callbacks stop the spinner.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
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
import id.co.torretro.metapos.adapter.PromoAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.NewPromoModel;
import id.co.torretro.metapos.models.realm.AdvancePromo;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.Promo;
import id.co.torretro.metapos.realm.PromoHelper;
import id.co.torretro.metapos.rest.AdvancePromoResponse;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.PromoResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener
{
    @BindView(R.id.rvSKU)
    RecyclerView recyclerView;
    @BindView(R.id.textViewNotFound)
    TextView tvNotFound;
    @BindView(R.id.btnNewItem)
    LinearLayout btnNewItemTab;
    @BindView(R.id.btnfilter)
    LinearLayout btnfilter;
    @BindView(R.id.swipeContainerList)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.searchTop)
    LinearLayout searchTop;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_search)
    EditText edit_search;
    Unbinder unbinder;
    Realm mRealm;
    RealmHelper realmHelper;
    SessionManagement session;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    ApiService api;
    /**
     * Read from the isTablet resource; true gives a single-column list and keeps the sector filter
     * option hidden.
     */
    boolean tabletSize = false;
    /**
     * Flips between 1 and 2 each time the sector filter is chosen, so repeated taps alternate
     * between the sector queries (0,1) and (0,2).
     */
    int toggleSector = 1;
    private PromoHelper helper;
    /**
     * Backing list given to the adapter; every refresh clears and refills this same instance in
     * place rather than assigning a new list.
     */
    private List<NewPromoModel> plu;
    private PromoAdapter adapter;
    private RealmResults<ProductGeneralModel> pluProduct;
    private boolean isAdvancePromo = false;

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
            public void onClick(View v) {
                finish();
            }
        });

        plu = new ArrayList<>();
        // realm is inherited from BaseActivity, so helper queries run through the activity's own
        // instance on the UI thread.
        mRealm = realm;
        helper = new PromoHelper(mRealm);
        realmHelper = new RealmHelper(this);
        session = CoreApplication.getInstance().getSession();
        api = ApiClient.getClient().create(ApiService.class);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Runs in the background and writes only to the AdvancePromo table; it does not touch the
        // promo list built below.
        getListAdvancePromo();
        recyclerView = (RecyclerView) findViewById(R.id.rvSKU);
        int mNoOfColumns = Util.calculateNoOfColumns(getApplicationContext());
        // Tablets get a one-column linear list, and phones get a grid whose column count comes
        // from Util.calculateNoOfColumns. GridLayoutManager extends LinearLayoutManager, so either
        // fits this variable.
        LinearLayoutManager layoutManager = tabletSize ? new LinearLayoutManager(this) : new GridLayoutManager(this, mNoOfColumns);
        recyclerView.setLayoutManager(layoutManager);

        // The span count passed here matches the layout manager's column count (1 on tablets),
        // with 3 dp converted to pixels for the screen density.
        recyclerView.addItemDecoration(new Util.GridSpacingItemDecoration(tabletSize ? 1 : mNoOfColumns, dpToPx(3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Builds the adapter before any listener below can run, because the text watchers and menu
        // actions call the adapter without a null check.
        setRecyclerView();

        Tools.onCreateSwipeToRefresh(swipeLayout);

        // A pull re-downloads only advance promos; the spinner is turned off in that call's
        // response or failure handler.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getListAdvancePromo();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);

        // editSearch starts hidden. It and edit_search feed the same adapter filter, so typing in
        // either field narrows the list.
        editSearch.setVisibility(View.GONE);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnNewItemTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Creating a promo is capped by the limit for Constant.FEATURE_13. For example,
                // with a limit of 5 and 5 stored promos, the tap opens the subscribe screen
                // instead of the editor.
                int promoCount = helper.getAllPromo().size();
                if(promoCount < realmHelper.getLimit(Constant.FEATURE_13)){
                    Intent configIntent = new Intent(PromoActivity.this, NewPromoDetailActivity.class);
                    // Request code 201 is shared with the edit path. onResume reloads the list
                    // when the editor closes.
                    startActivityForResult(configIntent,201);
                } else {
                    Intent subscribeIntent = new Intent(PromoActivity.this, SubscribeTogoActivity.class);
                    subscribeIntent.putExtra(Constant.MESSAGE_TEXT, getString(R.string.subsribe_to_go));
                    subscribeIntent.putExtra(Constant.SUBSTOGO, true);
                    subscribeIntent.putExtra(Constant.IS_ADDON, false);
                    startActivity(subscribeIntent);
                }


            }
        });

        btnfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(PromoActivity.this, v);
                popupMenu.setOnMenuItemClickListener(PromoActivity.this);
                popupMenu.inflate(R.menu.menu_filter);

                Menu menu = popupMenu.getMenu();
                MenuItem item = menu.findItem(R.id.option_satu);
                item.setVisible(true);
                item = menu.findItem(R.id.option_dua);
                item.setVisible(true);

                // The sector option is offered on phones only.
                if (!tabletSize) {
                    item = menu.findItem(R.id.option_sector);
                    item.setVisible(true);
                }

                item = menu.findItem(R.id.option_oldPromo);
                item.setVisible(true);

                item = menu.findItem(R.id.option_newPromo);
                item.setVisible(true);
                popupMenu.show();
            }
        });

        // When an event id is set and its transaction type is "central" in any letter case, the
        // add button is hidden.
        if(session.getKeyEventId() != 0 && session.getKeyEventTransaction().equalsIgnoreCase("central")){
            btnNewItemTab.setVisibility(View.GONE);
        }


    }

    /**
     * Converts dp to a rounded whole pixel count using the current display metrics; for example, 3
     * dp at density 2.0 gives 6 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Reloads plu from all stored promos. On the first call it creates the adapter; on later calls
     * it passes the new data to the existing adapter. If the query throws, the error is only
     * logged and plu stays empty after the clear.
     */
    public void setRecyclerView() {
        try {
            plu.clear();
            plu.addAll(helper.getAllPromo());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter == null) {
            // Tapping a promo opens the editor with its id as a string extra under "promo_id"; the
            // new-item button opens the editor without that extra.
            adapter = new PromoAdapter(this, plu, new PromoAdapter.OnItemClickListener() {
                @Override
                public void onClick(NewPromoModel obj, int position) {
                    Intent configIntent = new Intent(PromoActivity.this, NewPromoDetailActivity.class);
                    configIntent.putExtra("promo_id",String.valueOf(obj.getPromo_id()));
                    startActivityForResult(configIntent,201);
                }

                @Override
                public void onClickMore(NewPromoModel obj, View v, int position) {

                }
            });

            // Swaps the list for the not-found text whenever a full data change leaves the adapter
            // empty. Only onChanged is overridden, so item-range notifications do not switch the
            // views.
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
            // notifyDataSetChanged also fires the empty-state observer registered above.
            adapter.updateDataOri(plu);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Downloads the promo list for the session's merchant, store, event and role, and mirrors it
     * into Realm. Stored promos missing from the response are deleted, returned ones are inserted
     * or updated, and plu is reloaded once the write succeeds.
     */
    public void getListPromo(){
        api.getListPromo(session.getKeyNewUserToken(),
                session.getKeyNewUserCode(),
                Integer.valueOf(session.getKeyNewMerchantId()),
                Integer.valueOf(session.getKeyNewStoreId()),
                Integer.valueOf(session.getKeyEventId()),
                Integer.valueOf(session.getKeyNewUserRole())
        ).enqueue(new Callback<PromoResponse>() {
            @Override
            public void onResponse(Call<PromoResponse> call, Response<PromoResponse> response) {

                if (response.isSuccessful()) {
                    // A result of "ok" carries data and "lg" closes the day. Any other result, or
                    // an unsuccessful HTTP response, leaves the list and the spinner as they are.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        List<Promo> promodata = response.body().getPromo();
                        // Collects the returned ids for the delete below; for example, if ids 4
                        // and 7 come back, every stored promo with any other id is removed.
                        Integer[] hasId = new Integer[promodata.size()];
                        // Separate Realm instance owned by this callback; the async success
                        // handler closes it.
                        Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<Promo> table;

                        for (int i = 0; i<promodata.size(); i++) {
                            hasId[i] = promodata.get(i).getPromo_id();
                        }

                        // Remove stored promos that are no longer returned by the server
                        if (promodata.size() > 0) {
                            try {
                                mRealm.beginTransaction();
                                table = mRealm.where(Promo.class).not().in("promo_id", hasId).findAll();
                                table.deleteAllFromRealm();
                                mRealm.commitTransaction();
                            } catch (Exception e) {
                                if (mRealm.isInTransaction()) {
                                    mRealm.cancelTransaction();
                                }
                            }
                        } else {
                            // An empty response keeps no promo, so the whole table is cleared.
                            table = mRealm.where(Promo.class).findAll();
                            mRealm.beginTransaction();
                            table.deleteAllFromRealm();
                            mRealm.commitTransaction();
                        }

                        // Parses the start and end time strings into the date fields before
                        // saving, so each stored row carries both forms.
                        if (promodata != null){
                            for (int i=0; i < promodata.size(); i++){
                                String s = promodata.get(i).getStartTime();
                                String e = promodata.get(i).getEndTime();
                                promodata.get(i).setPromoStartDate(Tools.getDateFromStringFull(s));
                                promodata.get(i).setPromoEndDate(Tools.getDateFromStringFull(e));
                            }
                        }

                        // The write runs on Realm's background thread. The success callback comes
                        // back on this thread, where it refills plu and closes this callback's
                        // Realm.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(promodata);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if(PromoActivity.this != null && !PromoActivity.this.isFinishing()) {
                                    if (swipeLayout.isRefreshing())
                                        swipeLayout.setRefreshing(false);
                                }

                                // Refills the shared list from the stored rows so the screen shows
                                // the server's current set.
                                plu.clear();
                                plu.addAll(helper.getAllPromo());
                                if (adapter != null) {
                                    adapter.updateDataOri(plu);
                                }
                                adapter.notifyDataSetChanged();
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        });

                    }else if (response.body().getResult().equalsIgnoreCase("lg")){
                        if(PromoActivity.this != null && !PromoActivity.this.isFinishing()) {
                            if (swipeLayout.isRefreshing())
                                swipeLayout.setRefreshing(false);
                        }
                        // The "lg" result stops the spinner and hands control to
                        // CoreApplication.closeDay, passing "promo".
                        CoreApplication.getInstance().closeDay("promo");
                    }
                }
            }

            @Override
            public void onFailure(Call<PromoResponse> call, Throwable t) {
                // Network failures are only logged, and the spinner is not stopped here.
                t.printStackTrace();
            }
        });
    }

    /**
     * Downloads advance promos, passing 0 in the event slot, and replaces the whole AdvancePromo
     * table with the response. The old rows are deleted synchronously, then the new list is
     * written asynchronously. The spinner is stopped on every outcome, and neither plu nor the
     * adapter is changed.
     */
    private void getListAdvancePromo() {

        api.getAdvPromoList(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                Integer.parseInt(session.getKeyNewMerchantId()),
                Integer.parseInt(session.getKeyNewStoreId()),
                0,
                Integer.parseInt(session.getKeyNewUserRole())
        ).enqueue(new Callback<AdvancePromoResponse>() {
            @Override
            public void onResponse(Call<AdvancePromoResponse> call, Response<AdvancePromoResponse> response) {
                // Stopped first, so the spinner ends whether or not the body holds data.
                if(!isFinishing()) {
                    if (swipeLayout.isRefreshing())
                        swipeLayout.setRefreshing(false);
                }
                if (response.isSuccessful()){
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        Realm mRealm = Realm.getDefaultInstance();
                        RealmResults<AdvancePromo> table = mRealm.where(AdvancePromo.class).findAll();
                        mRealm.beginTransaction();
                        // This delete commits before the async write starts, so the table is empty
                        // between the two transactions.
                        table.deleteAllFromRealm();
                        mRealm.commitTransaction();
                        final List<AdvancePromo> promoList = response.body().getPromo();
                        mRealm.executeTransactionAsync( new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(promoList);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (mRealm != null)
                                    mRealm.close();
                            }
                        });

                    } else {
                        // A result other than "ok" only shows a toast and leaves the table as it
                        // was.
                        Toast.makeText(PromoActivity.this, "Not Oke", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AdvancePromoResponse> call, Throwable t) {
                if(!isFinishing()) {
                    if (swipeLayout.isRefreshing())
                        swipeLayout.setRefreshing(false);
                }
                Toast.makeText(PromoActivity.this, "Failed to get advance promo data", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts the background promo download, then immediately shows what is already stored. The
     * list refreshes again when the download's write succeeds, and this also covers returning from
     * the editor opened with request 201.
     */
    @Override
    public void onResume() {
        super.onResume();
        getListPromo();
        plu.clear();
        plu.addAll(helper.getAllPromo());
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter drops the RecyclerView's reference to it as the activity is
        // destroyed.
        recyclerView.setAdapter(null);
    }

    /**
     * Each filter option refills plu from a helper.getFilterPromo query and passes a second result
     * of the same query to the adapter's updateDataOri. Returns true for the five handled ids and
     * false for any other.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            // The two fixed options pass 3 and 4 as the first argument; option_newPromo passes
            // (1,0) and option_oldPromo passes (2,0).
            case R.id.option_satu:
                plu.clear();
                plu.addAll(helper.getFilterPromo(3, 0));
                adapter.updateDataOri(helper.getFilterPromo(3, 0));
                adapter.notifyDataSetChanged();
                return true;

            case R.id.option_dua:
                plu.clear();
                plu.addAll(helper.getFilterPromo(4, 0));
                adapter.updateDataOri(helper.getFilterPromo(4, 0));
                adapter.notifyDataSetChanged();
                return true;

            case R.id.option_sector:

                // The first tap uses (0,1), the second (0,2), and the third (0,1) again.
                if (toggleSector == 1) {
                    toggleSector = 2;
                    plu.clear();
                    plu.addAll(helper.getFilterPromo(0,1));
                    adapter.updateDataOri(helper.getFilterPromo(0,1));
                    adapter.notifyDataSetChanged();
                    return true;
                } else {
                    toggleSector = 1;
                    plu.clear();
                    plu.addAll(helper.getFilterPromo(0,2));
                    adapter.updateDataOri(helper.getFilterPromo(0,2));
                    adapter.notifyDataSetChanged();
                    return true;
                }

            case R.id.option_oldPromo:
                plu.clear();
                plu.addAll(helper.getFilterPromo(2,0));
                adapter.updateDataOri(helper.getFilterPromo(2,0));
                adapter.notifyDataSetChanged();
                return true;

            case R.id.option_newPromo:
                plu.clear();
                plu.addAll(helper.getFilterPromo(1,0));
                adapter.updateDataOri(helper.getFilterPromo(1,0));
                adapter.notifyDataSetChanged();
                return true;
        }

        return false;
    }
}
