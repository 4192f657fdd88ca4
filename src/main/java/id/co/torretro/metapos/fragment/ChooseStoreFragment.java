/*
 * Lists the active stores from the local Realm database. Tapping a store replaces the right-hand
 * container with a history screen filtered to that store. The "mode" argument picks the screen,
 * and values other than 1 and 3 make taps do nothing. A Realm instance and a StoreHelper over it
 * are created with each view, and the Realm is closed in onDestroyView, so store queries work only
 * while the view exists.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ChooseStoreAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.NewStoreModel;
import id.co.torretro.metapos.realm.StoreHelper;

import io.realm.Realm;

import java.util.ArrayList;

public class ChooseStoreFragment extends Fragment implements View.OnClickListener {
    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.llMainFg)
    LinearLayout llMain;
    /**
     * Rows the adapter shows. setRecyclerView refills this same list in place, so the adapter,
     * given it once, sees every reload.
     */
    ArrayList<NewStoreModel> stores;


    private ChooseStoreAdapter adapter;
    SessionManagement session;
    int storeChoosen = 0;
    /**
     * Read from the fragment arguments in onCreateView, which therefore needs arguments to have
     * been set.
     */
    int mode = 0;

    Button btnStore;

    Realm mRealm;
    StoreHelper storeHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_choose_store, container, false);
        unbinder = ButterKnife.bind(this, v);
        session = CoreApplication.getInstance().getSession();
        // Keeps the soft keyboard hidden when the screen opens, and pans the window instead of
        // resizing it when the keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Opened per view and closed in onDestroyView. StoreHelper reads through this instance.
        mRealm = Realm.getDefaultInstance();
        storeHelper = new StoreHelper(mRealm);

        mode = getArguments().getInt("mode");
        // Filled here, then cleared and filled again by setRecyclerView right after, so the list
        // ends up with one copy of the active stores.
        stores = storeHelper.getAllStoreActive();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        setRecyclerView();

        return v;
    }

    public void setRecyclerView() {
        try {
            // If the helper throws, the exception is printed and the list may be left empty, since
            // clear already ran.
            stores.clear();
            stores.addAll(storeHelper.getAllStoreActive());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter == null) {
            adapter = new ChooseStoreAdapter(stores, getActivity(), new ChooseStoreAdapter.OnItemClickListener() {
                @Override
                public void onClick(NewStoreModel newStoreModel,
                                    int position) {
                    // mode 1 opens the shift history, mode 3 the settlement history of the chosen store
                    if (mode == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("filter", "store");
                        bundle.putString("storeId", String.valueOf(newStoreModel.getStore_id()));

                        ShiftHistoryFragment fragment = new ShiftHistoryFragment();
                        fragment.setArguments(bundle);
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        // replace swaps out whatever fragment fills fragment_container_right. The
                        // tags "history" and "reportdetail" let that fragment be found by tag
                        // later.
                        transaction.replace(R.id.fragment_container_right, fragment, "history");
                        transaction.commit();
                    }
                    else if (mode == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("filter", "store");
                        bundle.putString("storeId", String.valueOf(newStoreModel.getStore_id()));

                        SettlementHistoryFragment fragment = new SettlementHistoryFragment();
                        fragment.setArguments(bundle);
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.fragment_container_right, fragment, "reportdetail");
                        transaction.commit();
                    }

                }

            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Skips the close when the realm is already closed.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
        super.onDestroyView();
        unbinder.unbind();
        // Cleared so a recreated view builds a new adapter bound to its new RecyclerView.
        adapter = null;
    }

}
