/*
 * Shows the merchant's subscription limits in an expandable list and refreshes them from the
 * server on swipe. prepareListData flattens the Limit rows stored in Realm into header strings,
 * each with a one-entry child list, and SubscribeAdapter displays them. The two collections are
 * shared fields cleared and refilled in place, so the adapter keeps working on the same objects. A
 * pull to refresh calls getListLimit, which on an "ok" result replaces all stored Limit rows in an
 * async Realm write, rebuilds the lists, broadcasts "subscribeChange" and refreshes the adapter. A
 * Realm change listener on the Limit query also rebuilds the lists when those rows change.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.HistorySubscribeActivity;
import id.co.torretro.metapos.adapter.SubscribeAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.Limit;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.LimitResponse;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscribeFragment extends android.support.v4.app.Fragment {
    /**
     * Opened in onCreateView and closed in onDestroyView; limits is a live query on this instance.
     */
    Realm mRealm;
    private ExpandableListView expandableListView;
    SubscribeAdapter adapter;
    /**
     * Header keys have the form name@status@endPeriod. The adapter receives this same list object,
     * so it is cleared and refilled rather than replaced.
     */
    List<String> listDataHeader;
    /**
     * Maps each header string to one packed detail string; if two rows produce the same header
     * string, only the last row's details are kept.
     */
    HashMap<String, List<String>> listDataChild;
    ApiService api;
    SessionManagement session;
    TextView txtMerchantVA;
    private SwipeRefreshLayout swipeLayout;
    RealmResults<Limit> limits;
    /**
     * Kept as a field so onDestroy can detach the same instance that was registered.
     */
    RealmChangeListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the history item can be shown.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.fragment_subsribe, container, false);
        mRealm = Realm.getDefaultInstance();
        api = ApiClient.getClient().create(ApiService.class);
        session = CoreApplication.getInstance().getSession();
        swipeLayout = rootView.findViewById(R.id.swipeContainerList);
        Tools.onCreateSwipeToRefresh(swipeLayout);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped again in either callback of getListLimit.
                swipeLayout.setRefreshing(true);
                getListLimit();
            }
        });

        // Held in a field, not a local, so the query result and its listener stay referenced while
        // the view exists.
        limits = mRealm.where(Limit.class).findAll();
        listener = new RealmChangeListener() {
            @Override
            public void onChange(Object o) {
                // Fires when Limit rows change, including after the async write in getListLimit,
                // so the list is rebuilt from storage.
                prepareListData();
                adapter.notifyDataSetChanged();
            }
        };
        limits.addChangeListener(listener);
        // Both collections must exist before prepareListData fills them and before the adapter is
        // built with them.
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        expandableListView = rootView.findViewById(R.id.rvSubscribe);
        txtMerchantVA = rootView.findViewById(R.id.txtMerchantVA);
        // The label is a fixed prefix followed by the stored merchantVA session value.
        txtMerchantVA.setText("Merchant VA : 8799" + session.getData("merchantVA").toString());
        prepareListData();
        adapter = new SubscribeAdapter(getActivity(), listDataHeader, listDataChild);
        expandableListView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the fragment's own Realm instance along with its view; getListLimit and
        // prepareListData open and close their own instances.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
        super.onDestroyView();
    }

    /**
     * Rebuilds both collections from a fresh read of all Limit rows. For a limit named Gold with
     * status S and end period P, the header is Gold@S@P. Its only child entry is
     * description@id@S@Gold@price@period, filled with that row's values in that order.
     */
    private void prepareListData() {
        listDataHeader.clear();
        listDataChild.clear();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Limit> limits = realm.where(Limit.class).findAll();


       for (int i = 0; i < limits.size(); i++) {
           Limit limit = limits.get(i);
            listDataHeader.add(limit.getLimit_name() + "@" + limit.getStatusSubscribe() + "@" + limit.getEnd_period());
            List<String> itemLimit = new ArrayList<>();
            itemLimit.add(limit.getLimit_description() + "@" + limit.getLimit_id() + "@" + limit.getStatusSubscribe() + "@" + limit.getLimit_name() + "@" + limit.getLimit_price() + "@" + limit.getLimit_period() );
            // Reading the key back at index i matches the header just appended, because both
            // collections were emptied above and one header is added per iteration.
            listDataChild.put(listDataHeader.get(i), itemLimit);
        }
        // The instance opened for this read is closed before returning; the strings built above no
        // longer need it.
        realm.close();
    }

    public void getListLimit() {
        // Sends the session's user code, token and merchant id; the result is handled in the
        // callback below.
        api.getListLimit(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId()).enqueue(new Callback<LimitResponse>() {
            @Override
            public void onResponse(Call<LimitResponse> call, final Response<LimitResponse> response) {
                // The spinner is stopped first, whatever the result, but only while the hosting
                // activity is still alive.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                }
                // A non-success HTTP response leaves the stored limits and the list unchanged.
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        final Realm mRealm = Realm.getDefaultInstance();
                        // Existing rows are deleted in the same async transaction as the insert
                        // so limits no longer sent by the server do not remain.
                        // The insert runs on a background Realm; onSuccess comes back on this
                        // thread, where the UI is updated.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm bgRealm) {
                                bgRealm.where(Limit.class).findAll().deleteAllFromRealm();
                                // copyToRealmOrUpdate merges rows by primary key, so a limit
                                // listed twice in the response is stored once.
                                bgRealm.copyToRealmOrUpdate(response.body().getLimit());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // Rebuilds the lists first, then notifies local receivers of the
                                // change, then refreshes the adapter from the rebuilt lists.
                                prepareListData();
                                Intent intent = new Intent("subscribeChange");
                                if (getActivity() != null) {
                                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                }
                                adapter.notifyDataSetChanged();
                                // This instance is closed here, or in onError, once the async
                                // write has ended.
                                mRealm.close();
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                mRealm.close();
                            }
                        });

                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // A result of "lg" calls closeDay with "subscribe", after the spinner
                        // was stopped above.
                        CoreApplication.getInstance().closeDay("subscribe");
                    }
                }
            }

            @Override
            public void onFailure(Call<LimitResponse> call, Throwable t) {
                // On a network failure only the spinner is stopped; the stored limits are kept.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        });
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Makes the history action visible for this fragment; a press on it is handled in
        // onOptionsItemSelected.
        menu.findItem(R.id.action_history).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_history) {
            // Opens the subscription history screen and reports the item as handled.
            startActivity(new Intent(getActivity(), HistorySubscribeActivity.class));
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Detaches the listener instance registered in onCreateView, so Limit changes no longer
        // trigger prepareListData.
        if (mRealm != null && !mRealm.isClosed() && limits != null) {
            limits.removeChangeListener(listener);
        }
        super.onDestroy();
    }
}
