/*
 * Shows the shift history cached in Realm and refreshes it from the server. The RecyclerView
 * adapter holds shiftHistoryNew, which prepareShiftHistoryData refills in place from
 * ShiftHistoryHelper, so cached rows appear while getShifftHistory is still fetching. A result of
 * "ok" replaces the whole ShiftHistory table with the server's shifts. "lg" hands off to
 * CoreApplication.closeDay, and any other answer just ends the refresh. The fragment's Realm is
 * open from onCreateView to onDestroyView, and the callbacks check getView() to skip UI work after
 * that.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ShiftHistoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.ShiftHistory;
import id.co.torretro.metapos.realm.ShiftHistoryHelper;
import id.co.torretro.metapos.realm.ShiftHistoryNew;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ShiftHistoryResponse;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.internal.IOException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class ShiftHistoryFragment extends Fragment implements View.OnClickListener {

    private Unbinder unbinder;

    /**
     * Opened in onCreateView and closed in onDestroyView. shiftHistoryHelper reads all of its data
     * through this instance.
     */
    Realm mRealm;

    @BindView(R.id.rvShiftHistoryFg)
    RecyclerView rvShiftHistoryFg;

    ShiftHistoryAdapter shiftHistoryAdapter;
    List<ShiftHistory> shiftHistories = new ArrayList<>();
    ShiftHistoryHelper shiftHistoryHelper;
    /**
     * This is the very list object the adapter holds. It is cleared and refilled but never
     * replaced, so notifyDataSetChanged shows the new rows.
     */
    List<ShiftHistoryNew> shiftHistoryNew = new ArrayList<>();

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    SessionManagement session;

    /**
     * Read from the "filter" argument. Only the value "store" causes filterExtra to take the
     * "storeId" argument, which getShifftHistory sends to the server.
     */
    String filter="";

    /**
     * Stays "" unless filter is "store", and is then sent to the server as an empty string.
     */
    String filterExtra = "";

    public ShiftHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_shift_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        session = CoreApplication.getInstance().getSession();
        // Makes the window pan instead of resizing for the keyboard, and keeps the keyboard hidden
        // when the screen opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mRealm = Realm.getDefaultInstance();
        shiftHistoryHelper = new ShiftHistoryHelper(mRealm);

        Bundle arguments = this.getArguments();
        if(arguments!=null){
            filter = arguments.getString("filter");
            if(filter.equals("store"))
                filterExtra =  arguments.getString("storeId");
        }

        // The adapter is attached first, so the cached rows loaded next appear at once. The
        // refresh indicator is switched on before the request starts, and one of the request's
        // callbacks turns it off.
        initAdapter();
        prepareShiftHistoryData();
        swipeLayout.setRefreshing(true);
        getShifftHistory();
        Tools.onCreateSwipeToRefresh(swipeLayout);

        // A pull gesture sends the same request again, and the indicator is stopped by whichever
        // callback ends that request.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                getShifftHistory();
            }
        };
        swipeLayout.setOnRefreshListener(refreshListener);
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    public void getShifftHistory(){


        // Sends the session's user code, token, merchant id, user id and event id together with
        // filterExtra. Retrofit runs these callbacks on the main thread.
        ApiClient.getClient().create(ApiService.class).getShiftHistory(session.getKeyNewUserCode(),session.getKeyNewUserToken(),session.getKeyNewMerchantId(),filterExtra,session.getKeyNewUserId(),session.getKeyEventId()).enqueue(new retrofit2.Callback<ShiftHistoryResponse>() {
            @Override
            public void onResponse(Call<ShiftHistoryResponse> call, final Response<ShiftHistoryResponse> response) {
                // The screen was left: its Realm is closed and its views are unbound.
                if (getView() == null) {
                    return;
                }
                if(response.isSuccessful()){

                    // The result is compared ignoring case, so "OK" counts as well. A second Realm
                    // is opened for this response; it shadows the field and is closed in OnSuccess
                    // or OnError below.
                    if(response.body().getResult().equalsIgnoreCase("ok")){
                    //delete all item
                    final Realm mRealm = Realm.getDefaultInstance();
                    // Every cached shift is deleted once the result is "ok", before the new
                    // shifts are written.
                    RealmResults<ShiftHistory> results = mRealm.where(ShiftHistory.class).findAll();
                    // The delete runs synchronously. If it throws io.realm.internal.IOException,
                    // the open transaction is cancelled so the Realm is not left inside it.
                    try {
                        mRealm.beginTransaction();
                        results.deleteAllFromRealm();
                        mRealm.commitTransaction();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (mRealm.isInTransaction()) {
                            mRealm.cancelTransaction();
                        }
                    }

                    // The list is reloaded right after the delete, so it shows empty while the
                    // async write runs. For example, three cached shifts drop to zero rows here,
                    // and the server's shifts appear only after OnSuccess.
                    prepareShiftHistoryData();
                    shiftHistoryAdapter.notifyDataSetChanged();

                        // The write runs on a Realm background thread, and copyToRealmOrUpdate
                        // merges the shifts by primary key. Both callbacks come back on this
                        // thread.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                realm.copyToRealmOrUpdate(response.body().getShifts());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                                // The list is reloaded only while the view exists, since after
                                // onDestroyView the fragment's Realm is closed.
                                if (getView() != null) {
                                    prepareShiftHistoryData();
                                    shiftHistoryAdapter.notifyDataSetChanged();
                                }

                                if (getView() != null && getActivity() != null && !getActivity().isFinishing()) {
                                    if(swipeLayout.isRefreshing())
                                        swipeLayout.setRefreshing(false);
                                }
                                // Both outcomes close the Realm that was opened once for this "ok"
                                // response.
                                if (mRealm != null && !mRealm.isClosed())
                                    mRealm.close();
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                if (getView() != null && getActivity() != null && !getActivity().isFinishing()) {
                                    if(swipeLayout.isRefreshing())
                                        swipeLayout.setRefreshing(false);
                                }
                                if (mRealm != null && !mRealm.isClosed())
                                    mRealm.close();
                            }
                        });



                    }
                    else if(response.body().getResult().equalsIgnoreCase("lg")){
                        if(getActivity()!=null && !getActivity().isFinishing()) {
                            if (swipeLayout.isRefreshing())
                                swipeLayout.setRefreshing(false);
                        }

                        // The indicator is stopped first, and then "shift list" is passed to
                        // closeDay. The cached shifts are left untouched.
                        CoreApplication.getInstance().closeDay("shift list");
                    }
                    else{
                        if(getActivity()!=null && !getActivity().isFinishing()) {
                            // The failure toast appears only if the indicator was still running.
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    Tools.toast(getActivity(), getString(R.string.failed_update));
                                }
                            }

                        }
                    }


                } else if (getActivity() != null && !getActivity().isFinishing()) {
                    // A non-2xx HTTP status never touches the cache; it only stops the indicator
                    // and reports failure.
                    swipeLayout.setRefreshing(false);
                    Tools.toast(getActivity(), getString(R.string.failed_update));
                }

            }
            @Override
            public void onFailure(Call<ShiftHistoryResponse> call, Throwable t) {
                // Network and conversion failures arrive here and leave the cached list as it was.
                if (getView() != null && getActivity() != null && !getActivity().isFinishing()) {
                    swipeLayout.setRefreshing(false);
                    Tools.toast(getActivity(), getString(R.string.internetconnection));
                }
            }
        });
    }


    private void initAdapter(){
        // The adapter receives shiftHistoryNew itself, which is why prepareShiftHistoryData has to
        // change that list in place.
        shiftHistoryAdapter = new ShiftHistoryAdapter(shiftHistoryNew, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvShiftHistoryFg.setLayoutManager(mLayoutManager);
        rvShiftHistoryFg.setItemAnimator(new DefaultItemAnimator());
        rvShiftHistoryFg.setAdapter(shiftHistoryAdapter);
    }

    private void prepareShiftHistoryData(){
        // Clearing and then adding keeps the same list object that the adapter reads. Its contents
        // always mirror whatever the helper returns from the fragment's Realm.
        shiftHistoryNew.clear();
        shiftHistoryNew.addAll(shiftHistoryHelper.getAllShiftHistory());

    }



    @Override
    public void onDestroyView() {
        // The Realm is closed before the views are unbound. After this getView() returns null,
        // which is what the network callbacks check before they touch anything.
        if (mRealm != null && !mRealm.isClosed())
            mRealm.close();
        super.onDestroyView();
        unbinder.unbind();
    }

}
