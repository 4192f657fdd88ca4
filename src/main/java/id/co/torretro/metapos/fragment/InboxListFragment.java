/*
 * Lists inbox messages stored in Realm in a RecyclerView and refreshes them from the server.
 * getInbox fetches the inbox, replaces all stored Inbox rows, writes the new ones asynchronously,
 * then rebuilds the list, stores the unread count in the session and broadcasts "inboxChange".
 * Users with role "2" see every message; other roles see only messages without billing. Tapping a
 * message marks it read locally and on the server, then opens either a payment screen or a detail
 * screen depending on its type. The Realm opened in onCreateView is used by the click handler and
 * closed in onDestroyView.
 */
package id.co.torretro.metapos.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.ActivePaymentActivity;
import id.co.torretro.metapos.activity.InboxDetailActivity;
import id.co.torretro.metapos.adapter.InboxAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.InboxModel;
import id.co.torretro.metapos.models.realm.Inbox;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceSettlement;
import id.co.torretro.metapos.rest.GetInboxResponse;
import id.co.torretro.metapos.rest.UpdateReadResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxListFragment extends Fragment implements SearchView.OnQueryTextListener {

    /**
     * Backing list handed to the adapter; setRecyclerView clears and refills it in place.
     */
    private ArrayList<InboxModel> header;
    private InboxAdapter adapter;
    private TextView tvNotFound;

    //Realm
    private Realm realm;
    private RealmHelper helper;

    private static final String TAG = "Home";
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeLayout;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    SessionManagement session;
    /**
     * Written to the saved state; when restored from a bundle that lacks the key, it becomes -1.
     */
    int selected = 0;

    boolean tabletSize = false;

    long count = 0;

    EditText editSearch;

    /**
     * Field initialisers run when the fragment is constructed, before it is attached; the field is
     * reassigned in onSaveInstanceState and onViewStateRestored, and it is read when the
     * "inboxChange" broadcast is sent.
     */
    Context context = getActivity();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = CoreApplication.getInstance().getSession();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_inboxlist, container, false);

        header = new ArrayList<>();

        // The helper supplies the filtered message lists, while realm is used directly for the
        // count and the read-status update.
        helper = new RealmHelper(getActivity());
        realm = Realm.getDefaultInstance();

        if (savedInstanceState != null) {
            selected = savedInstanceState.getInt("selected", -1);
        }

        tabletSize = getResources().getBoolean(R.bool.isTablet);


        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        Tools.onCreateSwipeToRefresh(swipeLayout);

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull shows the spinner and starts a fetch; the callbacks of that fetch turn
                // the spinner off.
                swipeLayout.setRefreshing(true);
                getInbox();

            }
        };

        swipeLayout.setOnRefreshListener(refreshListener);


        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        editSearch = (EditText) view.findViewById(R.id.editSearch);


        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Every edit is passed to the adapter's filter, so the adapter must already exist;
                // setRecyclerView below creates it before the user can type.
                adapter.getFilter().filter(s);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The search field starts hidden.
        editSearch.setVisibility(View.GONE);


        tvNotFound = (TextView) view.findViewById(R.id.textViewNotFound);

        recyclerView = (RecyclerView) view.findViewById(R.id.rvInbox);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //Set up RecyclerView
        setRecyclerView();

        // With an empty local store, a fetch starts at once with the spinner showing; with cached
        // rows, those are shown first, and onResume fetches anyway.
        count = realm.where(Inbox.class).count();

        if (count < 1) {
            swipeLayout.setRefreshing(true);
            getInbox();
        }


        return view;
    }

    @Override
    public void onDestroyView() {

        if (realm != null && !realm.isClosed()) realm.close();

        super.onDestroyView();
    }

    /**
     * The request carries user code, token, merchant, store and topic from the session. The
     * callback branches on the result string: "ok" replaces the stored inbox, "lg" triggers
     * closeDay, and anything else only stops the spinner.
     */
    public void getInbox() {
        ApiServiceSettlement apiService = ApiClient.getClient().create(ApiServiceSettlement.class);
        Call<GetInboxResponse> call = apiService.getInbox(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                session.getKeyNewStoreId(),
                session.getTopic());
        call.enqueue(new Callback<GetInboxResponse>() {
            @Override
            public void onResponse(Call<GetInboxResponse> call, final Response<GetInboxResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        Log.d("isiinbox", String.valueOf(response.body().getInboxes().size()));

                        // replace the stored inbox with the received one
                        final Realm mRealm = Realm.getDefaultInstance();

                        // Every stored message is deleted synchronously before the asynchronous
                        // insert, so for a moment the store holds no rows.
                        RealmResults<Inbox> realmResults = mRealm.where(Inbox.class).findAll();

                        mRealm.beginTransaction();
                        realmResults.deleteAllFromRealm();
                        mRealm.commitTransaction();


                        // The insert runs off the calling thread; onSuccess is delivered back on
                        // the calling thread, where mRealm can still be queried.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // insert the latest inbox data
                                realm.copyToRealmOrUpdate(response.body().getInboxes());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                                setRecyclerView();

                                if (getActivity() != null && !getActivity().isFinishing()) if (swipeLayout.isRefreshing())
                                    swipeLayout.setRefreshing(false);

                                // The unread count uses the same role rule as the list: role "2"
                                // counts every unread message, and other roles count only unread
                                // messages with billing_id 0.
                                if (!session.getKeyNewUserRole().equals("2")) {
                                    RealmResults<Inbox> inboxes = mRealm.where(Inbox.class).equalTo("status", Constant.INBOX_UNREAD).equalTo("billing_id", 0).findAll();

                                    session.setKeyUnreadMessage(inboxes.size());
                                } else {
                                    RealmResults<Inbox> inboxes = mRealm.where(Inbox.class).equalTo("status", Constant.INBOX_UNREAD).findAll();

                                    session.setKeyUnreadMessage(inboxes.size());
                                }

                                // mRealm is closed only in this success callback.
                                if (mRealm != null && !mRealm.isClosed()) mRealm.close();
                            }
                        });

                        // Runs right after the asynchronous write is scheduled, before it
                        // finishes; the list is rebuilt again in onSuccess once the new rows are
                        // stored.
                        setRecyclerView();

                        // Announces the change through LocalBroadcastManager so that receivers
                        // registered for "inboxChange" can react.
                        Intent intent = new Intent("inboxChange");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                        if (getActivity() != null && !getActivity().isFinishing())
                            if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);


                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        if (getActivity() != null && !getActivity().isFinishing())
                            if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
                        // An "lg" result hands control to the application's closeDay with a label
                        // naming this screen.
                        CoreApplication.getInstance().closeDay("inbox list");

                    } else {
                        if (getActivity() != null && !getActivity().isFinishing())
                            if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetInboxResponse> call, Throwable t) {
                t.printStackTrace();
                // Failures are only printed; the spinner is stopped if the activity is still
                // alive.
                if (getActivity() != null && !getActivity().isFinishing())
                    if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * On the first call, creates the adapter, registers an observer and attaches the adapter; on
     * later calls, pushes the refilled list to the existing adapter. If the helper query throws,
     * the exception is printed and the list keeps whatever was added before the error.
     */
    public void setRecyclerView() {
        try {
            header.clear();

            if (!session.getKeyNewUserRole().equals("2")) {
                header.addAll(helper.findInboxWithoutBilling());
            } else {
                header.addAll(helper.findAllInbox());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is created once and kept in the field, so it survives view re-creation.
        if (adapter == null) {
            adapter = new InboxAdapter(getActivity(), header, new InboxAdapter.OnItemClickListener() {
                @Override
                public void onClick(InboxModel item, int position) {
                    // The click marks the row read in a synchronous transaction on the fragment's
                    // Realm, then reports the change to the server.
                    realm.beginTransaction();

                    Inbox inbox = realm.where(Inbox.class).equalTo("inbox_id", item.getInbox_id()).findFirst();
                    inbox.setStatus(Constant.INBOX_READ);

                    realm.commitTransaction();

                    updateRead(item.getInbox_id());

                    if (tabletSize) {

                        // Type 1 opens the message detail by inbox id; any other type opens the
                        // payment screen with the billing id. Tablets and phones take the same
                        // paths.
                        if (item.getType() != 1) {

                            Intent intent = new Intent(getActivity(), ActivePaymentActivity.class);
                            intent.putExtra("BILL_ID", item.getBillingId());
                            startActivity(intent);
                        } else {

                            Intent intent = new Intent(getActivity(), InboxDetailActivity.class);
                            intent.putExtra("inboxid", item.getInbox_id());

                            startActivity(intent);
                        }


                    } else {

                        if (item.getType() != 1) {

                            Intent intent = new Intent(getActivity(), ActivePaymentActivity.class);
                            intent.putExtra("BILL_ID", item.getBillingId());
                            startActivity(intent);

                        } else {

                            Intent intent = new Intent(getActivity(), InboxDetailActivity.class);
                            intent.putExtra("inboxid", item.getInbox_id());

                            startActivity(intent);
                        }


                    }
                }

                @Override
                public void searchFunctionRunning(InboxModel sale, int position) {

                }
            });

            // On each onChanged, for example after notifyDataSetChanged, an empty adapter shows
            // the not-found text and a non-empty one shows the list.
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
            // After the view is re-created, the new RecyclerView has no adapter, so the kept
            // adapter is attached to it again.
            if (recyclerView.getAdapter() != adapter) recyclerView.setAdapter(adapter);
            adapter.updateData(header);
            adapter.notifyDataSetChanged();
        }

        // Stops the spinner whichever branch ran above.
        swipeLayout.setRefreshing(false);

    }


    /**
     * Sends the read status for one inbox id with the session's user code and token; the result is
     * not acted on, and failures are only printed.
     */
    public void updateRead(int inboxId) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<UpdateReadResponse> call = apiService.updateRead(session.getKeyNewUserCode(), session.getKeyNewUserToken(), inboxId);
        call.enqueue(new Callback<UpdateReadResponse>() {
            @Override
            public void onResponse(Call<UpdateReadResponse> call, Response<UpdateReadResponse> response) {
                if (response.isSuccessful()) {
                    response.body().getResult().equalsIgnoreCase("ok");
                }
            }

            @Override
            public void onFailure(Call<UpdateReadResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches on every resume, so the list is refreshed even when cached rows exist.
        getInbox();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selection that onCreateView restores, with -1 as the default.
        outState.putInt("selected", selected);

        context = getActivity();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        context = getActivity();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returns false, so the SearchView handles submission itself.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Forwards the query to the adapter filter and returns true to mark the change handled.
        adapter.getFilter().filter(newText);
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (tabletSize) {
        }

    }
}
