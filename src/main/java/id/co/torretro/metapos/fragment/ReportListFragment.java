/*
 * Shows a bottom sheet listing report entries cached in Realm and routes a tapped entry to the
 * matching screen. When the view is built, the list is read through RealmHelper. If the
 * ReportMobile table is empty, getInbox fetches the links from the server, replaces the table
 * contents and refreshes the list once the async insert commits. A tap on "summary transaction"
 * opens a screen chosen by the session role; any other entry passes its link and name to a
 * DashboardFragment. The sheet then dismisses. The selected position survives recreation, and on
 * tablets that row is auto-clicked shortly after the view appears.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.ChooseStoreActivity;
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
import retrofit2.Callback;
import retrofit2.Response;

public class ReportListFragment extends BottomSheetDialogFragment {
    private ReportMobileAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Backing list given to the adapter; setRecyclerView clears and refills this same instance, so
     * the adapter keeps seeing current rows.
     */
    private ArrayList<ReportMobileModel> header;
    private RealmHelper helper;
    private Realm realm;
    SessionManagement session;
    /**
     * Adapter position auto-clicked on tablets; saved in onSaveInstanceState and restored in
     * onCreateView.
     */
    int selected = 0;
    /**
     * Read from a resource boolean; it is passed to the Realm query and gates the auto-click in
     * onViewCreated.
     */
    boolean tabletSize = false;

    SwipeRefreshLayout.OnRefreshListener refreshListener;
    private static final String TAG = "Home";
    /**
     * Number of ReportMobile rows when the view was created; zero triggers the network fetch.
     */
    long count =0;

    public static final String SOME_INTENT_FILTER_NAME = "SOME_INTENT_FILTER_NAME";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the session is available to getInbox and to the
        // click handler.
        session = CoreApplication.getInstance().getSession();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        header = new ArrayList<>();
        helper = new RealmHelper(getActivity());
        // This Realm instance belongs to the view and is closed in onDestroyView; getInbox opens
        // and closes its own instance.
        realm = Realm.getDefaultInstance();

        if (savedInstanceState != null) {
            // Falls back to -1 when the bundle has no "selected" key.
            selected = savedInstanceState.getInt("selected", -1);
        }

        tabletSize = getResources().getBoolean(id.co.torretro.metapos.R.bool.isTablet);
        // Keeps the soft keyboard hidden while the sheet is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        recyclerView = (RecyclerView) view.findViewById(R.id.rvHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must run after the layout manager is set and before onViewCreated, which reads
        // adapter.getItemCount().
        setRecyclerView();

        count =  realm.where(ReportMobile.class)
                .count();
        // Only an empty cache triggers a fetch; otherwise the cached rows are shown, and onResume
        // re-reads them.
        if(count < 1){
            getInbox();
        }
        return view;
    }

    public void getInbox(){
        // Sends the user code, token and merchant id from the session; the call runs
        // asynchronously and the result arrives in the callback below.
        ApiClient.getClient().create(ApiService.class).getLinkReportMobile(session.getKeyNewUserCode(),session.getKeyNewUserToken(),session.getKeyNewMerchantId()).enqueue(new Callback<GetLinkReportMobileResponse>() {
            @Override
            public void onResponse(Call<GetLinkReportMobileResponse> call, Response<GetLinkReportMobileResponse> response) {
                // Non-successful HTTP responses are ignored, and so is any result other than "ok"
                // or "lg".
                if(response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")){
                        final Realm realm = Realm.getDefaultInstance();
                        RealmResults<ReportMobile> result = realm.where(ReportMobile.class)
                                .findAll();
                        // Deletes every cached row synchronously before inserting, so links
                        // missing from the new response do not linger.
                        realm.beginTransaction();
                        result.deleteAllFromRealm();
                        realm.commitTransaction();

                        final List<ReportMobile> reportMobiles = response.body().getLink_report();
                        // The insert runs on a background thread; onSuccess comes back on the
                        // calling thread, where the list is rebuilt from Realm and the callback's
                        // Realm is closed.
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(reportMobiles);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                setRecyclerView();
                                if(realm != null && !realm.isClosed())
                                    realm.close();
                            }
                        });
                    }else if (response.body().getResult().equalsIgnoreCase("lg")) { CoreApplication.getInstance().closeDay("history list");}
                }
            }

            @Override
            public void onFailure(Call<GetLinkReportMobileResponse> call, Throwable t) {
                // Failures are only logged; the list stays as it was, possibly empty.
                t.printStackTrace();
            }
        });
    }
    /**
     * Reloads rows from Realm into header; a query exception is swallowed and leaves the list
     * empty. The first call creates the adapter and attaches it; later calls push the refreshed
     * list and redraw.
     */
    public void setRecyclerView() {
        try {
            header.clear();
            header.addAll(helper.findAllReportMobile(tabletSize));

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter == null) {
            adapter = new ReportMobileAdapter(getActivity(), header, new ReportMobileAdapter.OnItemClickListener() {
                @Override
                public void onClick(ReportMobileModel obj, int position) {
                    // Name match is case-insensitive; roles other than owner and tenant supervisor
                    // start nothing, but the sheet still dismisses.
                    if (obj.getReport_Nama().equalsIgnoreCase("summary transaction")){
                        if (session.getKeyNewUserRole().equals(String.valueOf(Constant.ROLE_OWNER_MERCHANT))) {
                            Intent i = new Intent(getActivity(), ChooseStoreActivity.class);
                            i.putExtra("mode", 3);
                            startActivity(i);
                        } else if (session.getKeyNewUserRole().equals(String.valueOf(Constant.ROLE_SPV_TENANT))) {
                            Intent i = new Intent(getActivity(), SettlementHistoryActivity.class);
                            startActivity(i);
                        }
                    }else{
                        // Every other report hands its link and display name to a
                        // DashboardFragment via updateView.
                        DashboardFragment dash = DashboardFragment.newInstance();
                        dash.updateView(obj.getLink_Report(), obj.getReport_Nama());
                    }
                    dismiss();
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateData(header);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads Realm on every resume, so rows written while the sheet was away are shown.
        setRecyclerView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected", selected);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On tablets with at least one row, waits 500 ms so the list can lay out before clicking
        // the saved position. If that position has no bound holder, nothing happens.
        if (tabletSize && adapter.getItemCount() > 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(selected);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.performClick();
                        }
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onDestroyView() {
        // Closes only the view's own Realm before the view is torn down.
        if(realm != null && !realm.isClosed())
            realm.close();
        super.onDestroyView();
    }


 }
