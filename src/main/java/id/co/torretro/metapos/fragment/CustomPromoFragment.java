/*
 * Shows the promotions stored in Realm and refreshes them from the server on swipe. onCreateView
 * loads the local promos into a list the adapter holds. getListPromo fetches the promos for the
 * session's merchant, store, event and role, deletes local promos missing from the response,
 * parses each promo's start and end text into dates, and upserts them in an async transaction.
 * When that write lands, the shared list is refilled from PromoHelper and the adapter notified. A
 * network fetch happens only on swipe.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.CustomPromoAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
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

public class CustomPromoFragment extends Fragment{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_not_found)
    TextView tvNotFound;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.btn_konfirmasi)
    Button btnKonfirmasi;

    private Unbinder unbinder;
    private Realm realm;
    private PromoHelper helper;
    /**
     * Plain list rather than live results; the adapter keeps this same object, so it must be
     * cleared and refilled in place instead of replaced.
     */
    private ArrayList<NewPromoModel> promos;
    private CustomPromoAdapter adapter;

    ApiService api;
    SessionManagement session;

    SwipeRefreshLayout.OnRefreshListener refreshListener;

    public CustomPromoFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_promo, container,false);
        api = ApiClient.getClient().create(ApiService.class);
        unbinder = ButterKnife.bind(this, view);
        realm = Realm.getDefaultInstance();
        helper = new PromoHelper(realm);
        promos = new ArrayList<>();
        session = CoreApplication.getInstance().getSession();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Loads the stored promos once; nothing is fetched from the server until the first swipe.
        setRecyclerView();

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getListPromo();
            }
        };

        swipeLayout.setOnRefreshListener(refreshListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    /**
     * Stops the spinner only while the activity is present and not finishing, so it can be called
     * from any callback.
     */
    private void stopRefreshing() {
        if (getActivity() != null && !getActivity().isFinishing() && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    public void getListPromo(){
        api.getListPromo(
                session.getKeyNewUserToken(),
                session.getKeyNewUserCode(),
                Integer.valueOf(session.getKeyNewMerchantId()),
                Integer.valueOf(session.getKeyNewStoreId()),
                Integer.valueOf(session.getKeyEventId()),
                Integer.valueOf(session.getKeyNewUserRole())
        ).enqueue(new Callback<PromoResponse>() {
            @Override
            public void onResponse(Call<PromoResponse> call, final Response<PromoResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // This local list shadows the field of the same name; the field is reached
                        // through CustomPromoFragment.this below.
                        final List<Promo> promos = response.body().getPromo();

                        // Realm's in() needs an Integer array of the promo ids just received.
                        Integer[] listPromoId = new Integer[promos.size()];
                        for (int i = 0; i < promos.size(); i++){
                            listPromoId[i] = promos.get(i).getPromo_id();
                        }

                        // A separate Realm instance for this sync, closed in the async success
                        // callback.
                        final Realm mRealm = Realm.getDefaultInstance();
                        if (promos.size()>0) {
                            try{
                                mRealm.beginTransaction();
                                // Removes every stored promo whose id is not in the server list.
                                // Example: stored ids 1, 2 and 5 with a server list of 2 and 5
                                // delete promo 1.
                                mRealm.where(Promo.class).not().in("promo_id", listPromoId).findAll().deleteAllFromRealm();
                                mRealm.commitTransaction();
                            } catch(Exception e) {
                                if (mRealm.isInTransaction()){
                                    mRealm.cancelTransaction();
                                }
                            }
                        } else {
                            // An empty server list deletes all stored promos.
                            RealmResults<Promo> results = mRealm.where(Promo.class).findAll();
                            mRealm.beginTransaction();
                            results.deleteAllFromRealm();
                            mRealm.commitTransaction();
                        }

                        if (promos != null){
                            for (int i = 0; i < promos.size(); i++){
                                String promoStartDate = promos.get(i).getStartTime();
                                String promoEndDate = promos.get(i).getEndTime();
                                // Start and end times arrive as text and are parsed with
                                // Tools.getDateFromStringFull before saving, so stored promos
                                // carry both the text and the parsed dates.
                                promos.get(i).setPromoStartDate(Tools.getDateFromStringFull(promoStartDate));
                                promos.get(i).setPromoEndDate(Tools.getDateFromStringFull(promoEndDate));
                            }
                        }

                        // The write runs on a background thread; the success callback runs back on
                        // the thread that started it, so touching the adapter there is allowed.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(promos);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                stopRefreshing();

                                // Refills the shared list from Realm rather than the response, so
                                // the adapter shows what was actually stored.
                                CustomPromoFragment.this.promos.clear();
                                CustomPromoFragment.this.promos.addAll(helper.getAllPromo());
                                adapter.notifyDataSetChanged();

                                // Closes the sync instance only after the write succeeded and the
                                // list was rebuilt.
                                if (mRealm != null){
                                    if (!mRealm.isClosed()){
                                        mRealm.close();
                                    }
                                }
                            }
                        });
                    }
                    else if (response.body().getResult().equalsIgnoreCase("lg")){
                        stopRefreshing();
                        // Stops the spinner first, then hands off to CoreApplication.closeDay with
                        // this screen's label.
                        CoreApplication.getInstance().closeDay("promo");
                    }
                    else {
                        // Any other result, or an unsuccessful HTTP status below, only stops the
                        // spinner; stored promos are left as they were.
                        stopRefreshing();
                    }
                } else {
                    stopRefreshing();
                }
            }

            @Override
            public void onFailure(Call<PromoResponse> call, Throwable t) {
                // Failures are logged and the spinner is stopped.
                t.printStackTrace();
                stopRefreshing();
            }
        });
    }

    public void setRecyclerView() {
        // A read failure is only logged, leaving the list empty or partly filled.
        try {
            promos.clear();
            promos.addAll(helper.getAllPromo());
        } catch (Exception e){
            e.printStackTrace();
        }

        // The adapter is created on the first call only; later calls just notify it of the
        // refilled list.
        if (adapter == null){
            adapter = new CustomPromoAdapter(promos, getActivity().getApplicationContext());

            // Shows the not-found text instead of the list when there are no promos; it reacts
            // only to whole-data-set change notifications.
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
            adapter.notifyDataSetChanged();
        }
    }
}
