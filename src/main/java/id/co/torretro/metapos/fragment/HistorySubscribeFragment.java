/*
 * Loads a list of HistorySubscribe records from the REST API and shows them in a vertical
 * RecyclerView. A pull-to-refresh gesture runs the same request again. The request is sent with
 * credentials from the shared session. Views are bound by ButterKnife in onCreateView and cleared
 * in onDestroyView. Because the network callback can arrive after the view is gone, the callbacks
 * use a null progressBar, or a missing or finishing activity, as the sign that there is no UI to
 * update. The result string decides the outcome: "ok" fills the list, "lg" calls
 * CoreApplication.closeDay, and anything else shows a notice.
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
import android.view.WindowManager.LayoutParams;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.HistorySubscribeAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.HistorySubscribe;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.MerchantLimitResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistorySubscribeFragment extends Fragment {

    @BindView(R.id.rvHistory)
    RecyclerView recyclerView;

    @BindView(R.id.swipeContainerList)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private HistorySubscribeAdapter adapter;
    /**
     * Replaced as a whole by each successful "ok" reply, never merged, and then handed to a new
     * adapter.
     */
    private List<HistorySubscribe> merchantLimits;
    Unbinder unbinder;
    ApiService api;
    SessionManagement session;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_history_subscribe, container, false);

        // Must run before swipeLayout is used on the next lines. The returned Unbinder is kept so
        // onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, view);

        Tools.onCreateSwipeToRefresh(swipeLayout);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned off later, either by setRecyclerView on success or by
                // showNotAvailable on error.
                swipeLayout.setRefreshing(true);
                getMerchantLimit();
            }
        });

        merchantLimits = new ArrayList<>();

        session = CoreApplication.getInstance().getSession();

        api = ApiClient.getClient().create(ApiService.class);

        // Applies to the host activity's whole window, not just this fragment.
        getActivity().getWindow().setSoftInputMode(LayoutParams
                .SOFT_INPUT_STATE_HIDDEN);

        recyclerView = (RecyclerView) view.findViewById(R.id.rvHistory);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The first load has to come after session and api are assigned, because getMerchantLimit
        // reads both.
        getMerchantLimit();
        return view;
    }

    /**
     * Hides the list and shows the progress bar until a reply or a failure arrives; only an "ok"
     * result shows the list. The request is sent with the session's new user code, token and
     * merchant id.
     */
    public void getMerchantLimit(){
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        Call<MerchantLimitResponse> limits = api.getMerchantLimit(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId());
        limits.enqueue(new Callback<MerchantLimitResponse>() {
            @Override
            public void onResponse(Call<MerchantLimitResponse> call, Response<MerchantLimitResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getResult() != null && response.body().getResult().equalsIgnoreCase("ok")){
                        // progressBar is null once onDestroyView has unbound the views, so a late
                        // reply is dropped without touching any UI.
                        if(progressBar == null) {
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // A missing list becomes an empty one, so the adapter always gets a
                        // non-null list.
                        merchantLimits = response.body().getMerchant_limit() == null ? new ArrayList<HistorySubscribe>() : response.body().getMerchant_limit();
                        if(getActivity() != null) {
                            setRecyclerView();
                        }
                    }else if(response.body().getResult() != null && response.body().getResult().equalsIgnoreCase("lg")){
                        // On "lg" the list is not shown, and the progress bar stays in whatever
                        // state closeDay leaves it.
                        CoreApplication.getInstance().closeDay("history subscribe");
                    }else{
                        showNotAvailable();
                    }

                } else {
                    // HTTP error codes, non-ok results and network failures (in onFailure) all end
                    // in the same notice.
                    showNotAvailable();
                }
            }

            @Override
            public void onFailure(Call<MerchantLimitResponse> call, Throwable t) {
                t.printStackTrace();
                showNotAvailable();
            }
        });
    }

    private void showNotAvailable() {
        // Does nothing, not even stopping the swipe spinner, when the activity is gone or
        // finishing, or when the views are unbound.
        if(getActivity() != null && !getActivity().isFinishing() && progressBar != null) {
            swipeLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            Tools.alert(getActivity(), "Notice", "" + getString(R.string.notavailable));
        }
    }

    public void setRecyclerView(){
            // A fresh adapter is built on every load instead of notifying the old one.
            adapter = new HistorySubscribeAdapter(getActivity(), merchantLimits);
            recyclerView.setAdapter(adapter);
            if (getActivity() != null && !getActivity().isFinishing()) {
                // Stops the pull-to-refresh spinner only if a swipe started it. The first load
                // from onCreateView never sets it.
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound views, which is the state the callbacks check for before updating
        // the UI.
        unbinder.unbind();
    }
}
