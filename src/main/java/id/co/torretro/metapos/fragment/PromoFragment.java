/*
 * Shows the store's promotions in a grid read from the local Realm database, reloads them from the
 * server on a pull or when the promo screen returns OK, and opens that screen to add or edit a
 * promo. The list field plu is the one object the adapter displays, so each refresh clears and
 * refills it in place and then notifies the adapter. A server reload first deletes local promos
 * missing from the response, then stores the returned ones in a background Realm transaction, and
 * only after that rereads them through PromoHelper. The add button hides once the number of promos
 * reaches the session's limitPromo value, and search text is passed to the adapter's filter.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.NewPromoDetailActivity;
import id.co.torretro.metapos.adapter.PromoAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.NewPromoModel;
import id.co.torretro.metapos.models.realm.Promo;
import id.co.torretro.metapos.realm.PromoHelper;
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

public class PromoFragment extends Fragment implements SearchView.OnQueryTextListener {

    private List<NewPromoModel> plu;
    private PromoAdapter adapter;
    private PromoHelper helper;
    @BindView(R.id.rvSKU)
    RecyclerView recyclerView;
    @BindView(R.id.textViewNotFound)
    TextView tvNotFound;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.btnNewItem)
    FloatingActionButton btnNewItem;
    SessionManagement session;
    Realm mRealm;
    Unbinder unbinder;
    ApiService api;

    SwipeRefreshLayout.OnRefreshListener refreshListener;

    @BindView(R.id.swipeContainerList)
    SwipeRefreshLayout swipeLayout;

    public PromoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promo, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (plu == null) plu = new ArrayList<>(); // kept across views: the kept adapter shows this list
        // A new Realm and PromoHelper are made for each view, because onDestroyView closes the
        // previous Realm.
        mRealm = Realm.getDefaultInstance();
        helper = new PromoHelper(mRealm);
        session = CoreApplication.getInstance().getSession();
        api = ApiClient.getClient().create(ApiService.class);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvSKU);
        // The same column count drives both the grid and the spacing decoration so they agree.
        int mNoOfColumns = Util.calculateNoOfColumns(getActivity().getApplicationContext());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);
        recyclerView.setLayoutManager(mLayoutManager);
        // 3dp converted to pixels; on a screen with density 2.0 this is 6px.
        recyclerView.addItemDecoration(new Util.GridSpacingItemDecoration(mNoOfColumns, dpToPx(3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Reads helper, session and the bound views, so it must come after they are set.
        setRecyclerView();
        Tools.onCreateSwipeToRefresh(swipeLayout);
        this.refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getListPromo();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);

        // The inline search box stays hidden; its watcher filters the same adapter as the toolbar
        // search.
        editSearch.setVisibility(View.GONE);

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnNewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), NewPromoDetailActivity.class);
                // Request code 201 is shared with the edit tap, so onActivityResult reloads from
                // the server after either screen.
                startActivityForResult(i, 201);
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with code 201 reloads; a cancelled screen leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 201) {
                getListPromo();
            }
        }
    }

    public void getListPromo() {
        api.getListPromo(session.getKeyNewUserToken(), session.getKeyNewUserCode(), Integer.valueOf(session.getKeyNewMerchantId()), Integer.valueOf(session.getKeyNewStoreId()), Integer.valueOf(session.getKeyEventId()), Integer.valueOf(session.getKeyNewUserRole())).enqueue(new Callback<PromoResponse>() {
            @Override
            public void onResponse(Call<PromoResponse> call, Response<PromoResponse> response) {
                if (response.isSuccessful()) {
                    // An 'ok' result replaces the local promos and 'lg' closes the day; any other
                    // result or an unsuccessful HTTP response does nothing here.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final List<Promo> promos = response.body().getPromo();
                        // Ids from the response decide what is deleted. Example: local ids 1, 2, 3
                        // and response ids 2, 3, 5 delete promo 1, then the copy below overwrites
                        // 2 and 3 and adds 5.
                        Integer[] promo_id = new Integer[promos.size()];
                        for (int i = 0; i < promos.size(); i++) {
                            promo_id[i] = promos.get(i).getPromo_id();
                        }

                        //delete promos that are not in the response
                        final Realm mRealm = Realm.getDefaultInstance();
                        // This local Realm shadows the field and is closed by the success or error
                        // callback of the async write below.
                        if (promos.size() > 0) {
                            try {
                                mRealm.beginTransaction();
                                RealmResults<Promo> promoDelete = mRealm.where(Promo.class).not().in("promo_id", promo_id).findAll();
                                promoDelete.deleteAllFromRealm();
                                mRealm.commitTransaction();
                            } catch (Exception e) {
                                // Cancelling only when a transaction is open avoids a second
                                // exception when beginTransaction itself failed; a failed delete
                                // here is rolled back and the copy still runs.
                                if (mRealm.isInTransaction()) {
                                    mRealm.cancelTransaction();
                                }
                            }
                        } else {
                            //no promos in the response, delete all
                            try {
                                RealmResults<Promo> promoDelete = mRealm.where(Promo.class).findAll();
                                mRealm.beginTransaction();
                                promoDelete.deleteAllFromRealm();
                                mRealm.commitTransaction();
                            } catch (RuntimeException e) {
                                if (mRealm.isInTransaction()) {
                                    mRealm.cancelTransaction();
                                }
                                // Unlike the branch above, a failure here closes this Realm and
                                // rethrows, so the copy below is skipped.
                                mRealm.close();
                                throw e;
                            }
                        }

                        if (promos != null) {
                            for (int i = 0; i < promos.size(); i++) {
                                String start_date = promos.get(i).getStartTime();
                                String end_date = promos.get(i).getEndTime();
                                // Start and end times arrive as strings and are parsed into date
                                // fields before the objects are stored.
                                promos.get(i).setPromoStartDate(Tools.getDateFromStringFull(start_date));
                                promos.get(i).setPromoEndDate(Tools.getDateFromStringFull(end_date));
                            }
                        }
                        // The write runs on a background thread with its own Realm; promos are
                        // unmanaged objects from the response, so they can be passed across
                        // threads, and copyToRealmOrUpdate inserts new rows and overwrites
                        // existing ones by primary key.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                                                           @Override
                                                           public void execute(Realm bgRealm) {
                                                               bgRealm.copyToRealmOrUpdate(promos);
                                                           }
                                                       },
                                new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        // The callback can arrive after the view is destroyed;
                                        // then only the Realm is closed and the views, cleared by
                                        // unbind, are not touched.
                                        if (getView() == null) {
                                            if (mRealm != null && !mRealm.isClosed())
                                                mRealm.close();
                                            return;
                                        }
                                        if (getActivity() != null && !getActivity().isFinishing())
                                            if (swipeLayout.isRefreshing())
                                                swipeLayout.setRefreshing(false);
                                        // Refills the shared list in place and gives it to the
                                        // adapter as its unfiltered data.
                                        plu.clear();
                                        plu.addAll(helper.getAllPromo());
                                        if (adapter != null) {
                                            adapter.updateDataOri(plu);
                                        }
                                        adapter.notifyDataSetChanged();
                                        if (mRealm != null && !mRealm.isClosed())
                                            mRealm.close();
                                    }
                                },
                                new Realm.Transaction.OnError() {
                                    @Override
                                    public void onError(Throwable error) {
                                        if (mRealm != null && !mRealm.isClosed())
                                            mRealm.close();
                                    }
                                });
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (getActivity() != null && !getActivity().isFinishing())
                            if (swipeLayout.isRefreshing())
                                swipeLayout.setRefreshing(false);
                        // A 'lg' result is handed to CoreApplication.closeDay with the tag
                        // 'promo'.
                        CoreApplication.getInstance().closeDay("promo");
                    }
                }
            }

            @Override
            public void onFailure(Call<PromoResponse> call, Throwable t) {
                t.printStackTrace();
                // Views and getString are used only while the view still exists.
                if (getView() != null) {
                    swipeLayout.setRefreshing(false);
                    Toast.makeText(getActivity(), getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    public void setRecyclerView() {

        // Hides the add button when one more promo would exceed limitPromo. Example: limit 5 with
        // 5 promos gives 6 > 5 and hides it; with 4 promos, 5 > 5 is false and it stays. The
        // session value must be an Integer or the cast throws.
        if (helper.getAllPromo().size() + 1 > ((Integer) session.getData("limitPromo")).intValue()) {
            btnNewItem.setVisibility(View.GONE);
        }

        try {
            plu.clear();
            plu.addAll(helper.getAllPromo());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter outlives the view; when the view is recreated it is reattached to the new
        // RecyclerView and refreshed rather than built again.
        if (adapter == null) {
            adapter = new PromoAdapter(getActivity(), plu, new PromoAdapter.OnItemClickListener() {
                @Override
                public void onClick(NewPromoModel newPromoModel, int idx) {
                    Intent i = new Intent(getActivity(), NewPromoDetailActivity.class);
                    // Editing uses the same request code 201 as adding, so a saved edit also
                    // triggers a reload.
                    i.putExtra("promo_id", String.valueOf(newPromoModel.getPromo_id()));
                    startActivityForResult(i, 201);
                }

                @Override
                public void onClickMore(NewPromoModel newPromoModel, View v, int idx) {

                }
            });
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // The observer reads recyclerView and tvNotFound through the fragment's
                    // fields, so after a rebind it updates the new views; the null check covers
                    // the time after unbind.
                    if (recyclerView != null) {
                        // An empty adapter swaps the grid for the not-found text.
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
            recyclerView.setAdapter(adapter);
            adapter.updateDataOri(plu);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Expects the host menu to contain action_search with a SearchView as its action view;
        // this fragment only shows and wires it.
        MenuItem action_search = menu.findItem(R.id.action_search);
        action_search.setVisible(true);
        final SearchView searchView = (SearchView) action_search.getActionView();
        searchView.setOnQueryTextListener(this);
        action_search.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            // Called when SearchView is collapsing
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Clearing the query without submitting fires onQueryTextChange with an empty
                // string, which refilters to the full list.
                searchView.setQuery("", false);
                return true;
            }

            // Called when SearchView is expanding
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView; filtering already happens as
        // the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        adapter.getFilter().filter(s);
        return true;
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter first lets the kept adapter drop the old RecyclerView before the
        // Realm is closed and the views are unbound.
        recyclerView.setAdapter(null);
        if (mRealm != null && !mRealm.isClosed())
            mRealm.close();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reread and the button visibility is recomputed in
        // both directions, unlike setRecyclerView, which only hides it.
        plu.clear();
        plu.addAll(helper.getAllPromo());
        if (helper.getAllPromo().size() + 1 > ((Integer) session.getData("limitPromo")).intValue()) {
            btnNewItem.setVisibility(View.GONE);
        } else {
            btnNewItem.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
