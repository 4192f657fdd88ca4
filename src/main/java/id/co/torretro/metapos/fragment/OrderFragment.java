/*
 * Builds the order screen and clears pending notifications when it opens. On first creation it
 * puts an OrderListFragment tagged "orderList" into the left container and a HistoryDetailFragment
 * tagged "historydetail" into the right one, each only if the inflated layout contains that
 * container. The "historydetail" tag is what list fragments look up on tablets to update the
 * detail pane.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;

public class OrderFragment extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        final FragmentManager fm = getChildFragmentManager();
        Tools.clearNotifications(getActivity());

        // On recreation the child fragment manager restores the existing children, so adding them
        // again here would create duplicates.
        if (savedInstanceState == null) {
            if (view.findViewById(R.id.fragment_container_left) != null) {
                FragmentTransaction fTran = fm.beginTransaction();
                fTran.replace(R.id.fragment_container_left, new OrderListFragment(), "orderList");
                fTran.commit();
            }

            if (view.findViewById(R.id.fragment_container_right) != null) {
                FragmentTransaction fTran = fm.beginTransaction();
                fTran.replace(R.id.fragment_container_right, new HistoryDetailFragment(), "historydetail");
                fTran.commit();
            }
        }
        return view;
    }
}
