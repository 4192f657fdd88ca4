/*
 * Lists the stored charges from Realm in a vertical RecyclerView through ChargeAdapter. Each
 * onCreateView binds the views, opens a Realm for ChargeHelper and calls setRecyclerView;
 * onDestroyView closes that Realm and unbinds. The plu list and the adapter outlive the view, so a
 * recreated view reuses the adapter with fresh data.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ChargeAdapter;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.GetChargesModel;
import id.co.torretro.metapos.realm.ChargeHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class TaxListFragment extends Fragment {

    @BindView(R.id.rvCharge)
    RecyclerView rvcharge;
    Unbinder unbinder;

    String role = "";

    private ChargeAdapter adapter;
    /**
     * plu is the list given to the adapter when it is first built.
     */
    private List<GetChargesModel> plu;
    private ChargeHelper helper;
    Realm mRealm;

    SessionManagement session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_tax_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (plu == null) plu = new ArrayList<>(); // kept across views: the kept adapter shows this list

        mRealm = Realm.getDefaultInstance();
        helper = new ChargeHelper(mRealm);

        session = new SessionManagement(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvcharge.setLayoutManager(layoutManager);
        rvcharge.setItemAnimator(new DefaultItemAnimator());

        setRecyclerView();

        return view;
    }

    /**
     * Converts dp to whole pixels using the screen density, rounded: at density 2.0, 8 dp gives 16
     * px.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    /**
     * The first call builds the adapter over plu. Later calls, such as after the view is
     * recreated, attach the kept adapter to the new RecyclerView and give it a fresh query result.
     * A failing query is printed and leaves plu cleared.
     */
    public void setRecyclerView() {
        try {
            plu.clear();
            plu.addAll(helper.getAllCharge());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter == null) {
            adapter = new ChargeAdapter(getActivity(), plu, new ChargeAdapter.OnItemClickListener() {
                @Override
                public void onClick(GetChargesModel data, int position) {

                }

            });
            rvcharge.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {
            rvcharge.setAdapter(adapter);
            adapter.updateDataOri(helper.getAllCharge());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        // The Realm is closed only if it is still open, and the views are unbound before
        // super.onDestroyView.
        if (mRealm != null)
            if (!mRealm.isClosed()) {
                mRealm.close();
            }
        unbinder.unbind();
        super.onDestroyView();
    }

}
