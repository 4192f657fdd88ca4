/*
 * Shows a list of mobile report entries read from the local Realm store and fetches them from the
 * server only when the store holds none. Taps open detail content in the right-hand pane on
 * tablets and in separate activities on phones. onCreateView builds the RecyclerView and calls
 * setRecyclerView, which refills the shared header list through RealmHelper. getInbox replaces
 * every stored ReportMobile with the server's list and calls setRecyclerView again once the
 * background write commits. The last opened row is kept in the saved state, and on tablets
 * onViewCreated clicks that row again after a short delay so the detail pane is filled again.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.ChooseStoreActivity;
import id.co.torretro.metapos.activity.ReportMobileDetailActivity;
import id.co.torretro.metapos.activity.SettlementHistoryActivity;
import id.co.torretro.metapos.adapter.ReportMobileAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.ReportMobileModel;
import id.co.torretro.metapos.models.realm.ReportMobile;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetLinkReportMobileResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ReportMobileListFragment extends Fragment {
    private static final String TAG = "Home";
    private RecyclerView recyclerView;
    private ReportMobileAdapter adapter;
    private ArrayList<ReportMobileModel> header;
    private RealmHelper helper;
    private Realm realm;
    SessionManagement session;

    /**
     * Adapter position of the row last opened in the tablet detail pane. It is saved in
     * onSaveInstanceState and read back in onCreateView.
     */
    int selected = 0;
    boolean tabletSize = false;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Number of ReportMobile rows in the store when the view was created; zero triggers a server
     * fetch.
     */
    long count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session supplies the user code, token and merchant id for the request, and the role
        // used to route taps.
        session=CoreApplication.getInstance().getSession();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_itemlist, container, false);
        // The adapter keeps this list, so a recreated view refills the same one.
        if (header == null) header = new ArrayList<>();

        helper = new RealmHelper(getActivity());
        // This instance belongs to the current view and is closed in onDestroyView; the network
        // callback opens and closes its own instance.
        realm = Realm.getDefaultInstance();
        if (savedInstanceState != null) {
            // When the bundle exists but lacks the key, -1 is used instead of the field's default
            // of 0.
            selected = savedInstanceState.getInt("selected", -1);
        }

        // The isTablet resource picks two-pane routing and is also passed to findAllReportMobile.
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Shows whatever is already stored before any network result arrives.
        setRecyclerView();

        count = realm.where(ReportMobile.class).count();
        // In this class the server is contacted only when the store is empty; otherwise the cached
        // rows are shown as they are.
        if (count < 1) {
            getInbox();
        }

        return view;
    }
    /**
     * Sends the session credentials through Retrofit's enqueue, which runs the call off the main
     * thread and delivers the callback later. A result of "ok" replaces the stored reports and a
     * result of "lg" calls closeDay; any other result or an unsuccessful HTTP status leaves the
     * store untouched.
     */
    public void getInbox() {
        ApiService requestservice = ApiClient.getClient().create(ApiService.class);

        Call<GetLinkReportMobileResponse> call = requestservice.getLinkReportMobile(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId()
        );
        call.enqueue(new retrofit2.Callback<GetLinkReportMobileResponse>() {
            @Override
            public void onResponse(Call<GetLinkReportMobileResponse> call, Response<GetLinkReportMobileResponse> response) {
                if (response.isSuccessful()) {

                    if(response.body().getResult().equalsIgnoreCase("ok")) {
                        // A separate Realm is opened for the callback and is closed only in the
                        // onSuccess of the async write below.
                        final Realm realm = Realm.getDefaultInstance();
                        RealmResults<ReportMobile> results = realm.where(ReportMobile.class).findAll();
                        // The synchronous delete commits first, so rows missing from the response
                        // do not survive; until the async insert finishes, the store is empty.
                        realm.beginTransaction();
                        results.deleteAllFromRealm();
                        realm.commitTransaction();

                        final List<ReportMobile> inbox = response.body().getLink_report();
                        // executeTransactionAsync runs the body on a background thread with its
                        // own Realm (bgRealm), and copyToRealmOrUpdate inserts or overwrites by
                        // primary key.
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm bgRealm) {
                                bgRealm.copyToRealmOrUpdate(inbox);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // Transaction was a success.
                                setRecyclerView();
                                if (realm != null && !realm.isClosed()){
                                    realm.close();
                                }

                            }
                        });

                    } else if(response.body().getResult().equalsIgnoreCase("lg")){
                        // An "lg" result hands control to closeDay, with "history list" as its
                        // label.
                        CoreApplication.getInstance().closeDay("history list");
                    }

                }
            }

            @Override
            public void onFailure(Call<GetLinkReportMobileResponse> call, Throwable t) {
                // Failures are only logged; the list keeps whatever it showed before.
                t.printStackTrace();

            }

        });

    }

    /**
     * Refills header in place and, on the first call, builds the adapter around that same list
     * object, so clearing and adding here is what the adapter sees. Later calls attach the adapter
     * to the current RecyclerView if it changed after view recreation, then push the data. If
     * findAllReportMobile throws, header stays cleared and the list shows empty.
     */
    public void setRecyclerView() {
        // Set the adapter
        try {
            header.clear();
            header.addAll(helper.findAllReportMobile(tabletSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter == null) {
            adapter = new ReportMobileAdapter(getActivity(), header, new ReportMobileAdapter.OnItemClickListener() {

                @Override
                public void onClick(ReportMobileModel item, int position) {
                    // The entry named "summary transaction" is routed by role. An owner first
                    // picks a store, a supervisor tenant goes straight to settlement history for
                    // the session's store, and any other role gets no action.
                    if (item.getReport_Nama().equalsIgnoreCase("summary transaction")){
                        if (tabletSize) {
                            if (session.getKeyNewUserRole().equals(String.valueOf(Constant.ROLE_OWNER_MERCHANT))) {
                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                ChooseStoreFragment fragment = new ChooseStoreFragment();
                                Bundle bundle = new Bundle();
                                // The same mode value 3 is sent as an intent extra on the phone
                                // path.
                                bundle.putInt("mode", 3);
                                fragment.setArguments(bundle);
                                // Every right-pane fragment here uses the tag "reportdetail", so
                                // the lookup below may find a ChooseStoreFragment or
                                // SettlementHistoryFragment instead of a detail fragment.
                                ft.replace(R.id.fragment_container_right, fragment, "reportdetail");
                                ft.commit();
                            } else if(session.getKeyNewUserRole().equals(String.valueOf(Constant.ROLE_SPV_TENANT))){
                                Bundle bundle = new Bundle();
                                bundle.putString("filter", "store");
                                bundle.putString("storeId", session.getKeyNewStoreId());
                                SettlementHistoryFragment mhistf = new SettlementHistoryFragment();
                                mhistf.setArguments(bundle);
                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                ft.replace(R.id.fragment_container_right, mhistf, "reportdetail");
                                ft.commit();
                            }
                        } else {
                            if (session.getKeyNewUserRole().equals(String.valueOf(Constant.ROLE_OWNER_MERCHANT))) {
                                Intent i = new Intent(getActivity(), ChooseStoreActivity.class);
                                i.putExtra("mode", 3);
                                startActivity(i);
                            } else if (session.getKeyNewUserRole().equals(String.valueOf(Constant.ROLE_SPV_TENANT))){
                                Intent i = new Intent(getActivity(), SettlementHistoryActivity.class);
                                startActivity(i);
                            }
                        }
                    } else {
                        if (tabletSize) {
                            try {
                                // If a detail pane already exists, only its link is changed. If
                                // the tagged fragment is of another type, the cast throws and the
                                // catch block builds a fresh detail fragment instead.
                                final ReportMobileDetailFragment mFrag = (ReportMobileDetailFragment) getFragmentManager().findFragmentByTag("reportdetail");
                                if (mFrag != null) {
                                    mFrag.updateView(item.getLink_Report());
                                } else {
                                    final ReportMobileDetailFragment mfragment = new ReportMobileDetailFragment();
                                    final FragmentTransaction ft = getFragmentManager().beginTransaction();
                                    ft.replace(R.id.fragment_container_right, mfragment, "reportdetail");
                                    ft.commit();
                                    // commit only schedules the transaction, so the new fragment's
                                    // view may not exist yet. The 1000 ms delay gives it time
                                    // before updateView is called.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mfragment.updateView(item.getLink_Report());
                                        }
                                    }, 1000);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                final ReportMobileDetailFragment mfragment = new ReportMobileDetailFragment();
                                final FragmentTransaction ft = getFragmentManager().beginTransaction();
                                ft.replace(R.id.fragment_container_right, mfragment, "reportdetail");
                                ft.commit();
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mfragment.updateView(item.getLink_Report());
                                    }
                                }, 1000);
                            }
                            // Remembered only on the tablet path, for restoring the selection
                            // after recreation.
                            selected = position;

                        } else {
                            // On phones the detail screen receives the link and the display name
                            // as extras.
                            Intent i = new Intent(getActivity(), ReportMobileDetailActivity.class);
                            i.putExtra("link", item.getLink_Report());
                            i.putExtra("title", item.getReport_Nama());
                            startActivity(i);
                        }
                    }

                }


            });
            recyclerView.setAdapter(adapter);
        } else {
            // After the view is recreated, recyclerView is a new widget while the adapter field
            // survives, so the adapter must be attached again.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
            adapter.updateData(header);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Reloads from the store on every resume, picking up rows written while the fragment was
        // away.
        setRecyclerView();
    }




    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("selected", selected);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter already exists here because onCreateView called setRecyclerView. After 500
        // ms the row at selected is clicked, reopening its detail through the click listener; if
        // that row has no view holder yet, nothing happens.
        if(tabletSize){
            if(adapter.getItemCount()>0){
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView.ViewHolder holder=recyclerView.findViewHolderForAdapterPosition(selected);
                        if(holder!=null && holder.itemView!=null){
                            holder.itemView.performClick();
                        }

                    }
                }, 500);

            }
        }
    }


    @Override
    public void onDestroyView() {

        // Closes only the Realm opened in onCreateView.
        if(realm!=null && !realm.isClosed()){
            realm.close();
        }
        super.onDestroyView();
    }
}
