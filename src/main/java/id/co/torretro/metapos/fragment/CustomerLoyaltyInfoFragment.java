/*
 * Shows a customer's loyalty summary and point history, fetching the history from the server and
 * caching it in the local Realm database before drawing it. onCreateView looks up the customer
 * from the host activity's customer_id extra and fills the member fields. Only when the customer
 * exists does it call getHistory. getHistory replaces every stored PointHistory record with the
 * server's list, then calls setRecyclerView. setRecyclerView rereads the records through
 * PointHistoryHelper, counts redeem and earn entries and feeds the list to the adapter. The
 * fragment's realm and helper live for one view and are closed in onDestroyView, while getHistory
 * opens and closes its own Realm instance.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.PointHistoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.models.realm.PointHistory;
import id.co.torretro.metapos.realm.PointHistoryHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetPointHistoryResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerLoyaltyInfoFragment extends Fragment {
    SessionManagement session;
    PointHistoryAdapter adapter;
    ApiService api;
    Realm realm;
    /**
     * Stays null when the intent lacks customer_id or no record matches, in which case nothing is
     * fetched.
     */
    Customer customer = null;
    private PointHistoryHelper helper;
    @BindView(R.id.tvMemberSince)
    TextView txtmembersince;
    @BindView(R.id.tvMemberStore)
    TextView txtmemberstore;
    @BindView(R.id.tvMemberPoints)
    TextView txtmemberpoint;
    @BindView(R.id.tvMemberEarned)
    TextView txtmemberearned;
    @BindView(R.id.tvMemberRedeemed)
    TextView txtmemberredeem;
    @BindView(R.id.btnRedeemHistoryMember)
    TextView txtredeemhistorymember;
    @BindView(R.id.btnPointActivityMember)
    TextView txtpointactivitymember;
    @BindView(R.id.rvMemberRedeemHistory)
    RecyclerView rvmemberredeemhistory;
    @BindView(R.id.rvMemberPointActivity)
    RecyclerView rvmemberpointactivity;
    /**
     * One list reused across refreshes; the first adapter is built over this list.
     */
    private List<PointHistory> pointHistories;
    /**
     * Holds the customer's merchant-side id, which getHistory sends as the customer parameter.
     */
    int custmerid = 0;
    int rewardredeem = 0;
    int rewardearn = 0;
    Unbinder unbinder;

    public CustomerLoyaltyInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_customer_loyalty_info, container, false);

        // ButterKnife
        unbinder = ButterKnife.bind(this, view);

        api = ApiClient.getClient().create(ApiService.class);
        session = CoreApplication.getInstance().getSession();

        pointHistories = new ArrayList<>();
        realm = Realm.getDefaultInstance();
        // The helper reads through this realm, which is scoped to the fragment's view, so it works
        // only until onDestroyView closes it.
        helper = new PointHistoryHelper(realm);

        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("customer_id")) {
                customer = realm.where(Customer.class).equalTo("customer_id", extras.getInt("customer_id")).findFirst();

                if (customer != null) {
                    custmerid = customer.getCustomer_merchant_id();
                    DecimalFormatSymbols localeSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
                    // Grouping uses the device locale's separator and shows no decimals, so
                    // 1234567 points appear as 1,234,567 where that separator is a comma.
                    DecimalFormat myFormatterpoint = new DecimalFormat("#,###,###", localeSymbols);
                    txtmembersince.setText(customer.getMember_since());
                    txtmemberstore.setText(customer.getStore_name());
                    txtmemberpoint.setText("" + myFormatterpoint.format(customer.getCustomer_point()));
                    // The layout manager is set before the fetch so the adapter attached later in
                    // setRecyclerView can lay out items.
                    rvmemberpointactivity.setLayoutManager(new LinearLayoutManager(getActivity()));
                    getHistory();

                }
            }
        }
        txtpointactivitymember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible text doubles as the toggle state. Text equal to the show string
                // expands the list and switches the label to hide; any other text collapses the
                // list and switches the label to show. The starting state therefore follows the
                // layout's initial text.
                if (txtpointactivitymember.getText().toString().equalsIgnoreCase(getString(R.string.show))) {
                    txtpointactivitymember.setText(getString(R.string.hide));
                    rvmemberpointactivity.setVisibility(View.VISIBLE);
                } else {
                    txtpointactivitymember.setText(getString(R.string.show));
                    rvmemberpointactivity.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        // Cleared so a recreated view builds a new adapter for its new RecyclerView instead of
        // updating one tied to the old view.
        adapter = null;
        super.onDestroyView();
    }

    /**
     * Reloads the cached history and redraws the counts and the list. If the helper throws, the
     * stack trace is printed and the list keeps whatever was added before the failure, possibly
     * nothing after clear.
     */
    public void setRecyclerView() {
        try {
            pointHistories.clear();
            pointHistories.addAll(helper.getAllPointHistory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        rewardredeem = 0;
        rewardearn = 0;
        // Type 1 counts as a redeem and type 2 as an earn; other types count toward neither. For
        // types 1, 2, 2, 5 the screen shows 1 redeemed and 2 earned.
        if (pointHistories.size() != 0) {
            for (int i = 0; i < pointHistories.size(); i++) {
                if (pointHistories.get(i).getType() == 1) {
                    rewardredeem++;
                } else if (pointHistories.get(i).getType() == 2) {
                    rewardearn++;
                }
            }
        }
        txtmemberredeem.setText(rewardredeem + " " + getString(R.string.times));
        txtmemberearned.setText(rewardearn + " " + getString(R.string.times));

        // The first call attaches an adapter over pointHistories; later calls hand the existing
        // adapter a fresh result from the helper instead.
        if (adapter == null) {
            adapter = new PointHistoryAdapter(getActivity(), pointHistories, new PointHistoryAdapter.OnItemClickListener() {
                @Override
                public void onClick(PointHistory pointIndex, int position) {

                }
            });
            rvmemberpointactivity.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.updateDataOri(helper.getAllPointHistory());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the point history for custmerid, sending the session's user code, token and
     * merchant id. The call runs asynchronously; a network failure or an unsuccessful HTTP
     * response changes nothing.
     */
    public void getHistory() {
        Call call = api.getPointistory(session.getKeyNewUserCode(), session.getKeyNewUserToken(), String.valueOf(custmerid), session.getKeyNewMerchantId());
        call.enqueue(new Callback<GetPointHistoryResponse>() {
            @Override
            public void onResponse(Call<GetPointHistoryResponse> call, Response<GetPointHistoryResponse> response) {
                if (response.isSuccessful()) {
                    // A result of 'ok' refreshes the cache, 'lg' triggers closeDay, and any other
                    // result is ignored.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getHistory() != null) {
                            // A local instance separate from the field, since this callback may
                            // outlive the view; it is closed in onSuccess.
                            Realm realm = Realm.getDefaultInstance();
                            RealmResults<PointHistory> history = realm.where(PointHistory.class).findAll();
                            // Every stored PointHistory is deleted in its own synchronous
                            // transaction before the new list is written, so between the two steps
                            // the cache is empty.
                            realm.beginTransaction();
                            history.deleteAllFromRealm();
                            realm.commitTransaction();
                            final List<PointHistory> histories = response.body().getHistory();
                            // The write runs on a background Realm, and copyToRealmOrUpdate merges
                            // entries of the received list that share a primary key into one
                            // record.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm bgRealm) {
                                    bgRealm.copyToRealmOrUpdate(histories);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    // Skips the redraw when the view is already destroyed, since
                                    // setRecyclerView touches bound views and the fragment's
                                    // realm.
                                    if (getView() != null)
                                        setRecyclerView();
                                    // Closes the instance opened for this response, not the
                                    // fragment's field.
                                    if (realm != null && !realm.isClosed())
                                        realm.close();
                                }
                            });
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("loyalty list");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetPointHistoryResponse> call, Throwable t) {
            }
        });
    }
}
