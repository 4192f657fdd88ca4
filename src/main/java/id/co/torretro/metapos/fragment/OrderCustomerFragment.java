/*
 * Hosts a two-pane order screen. On first creation it puts an OrderCustomerListFragment in the
 * left container and a HistoryDetailFragment in the right one through this fragment's child
 * fragment manager. It also calls Tools.clearNotifications with the host activity each time the
 * view is created.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;

public class OrderCustomerFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order, container, false);

        // The child manager ties both nested fragments to this fragment's lifecycle.
        FragmentManager fm = getChildFragmentManager();

        Tools.clearNotifications(getActivity());

        // Only on first creation: after recreation the child manager restores the nested
        // fragments, and replacing them again would throw away that restored state.
        if (savedInstanceState == null) {
            // Each container is checked, so a layout holding only one of them gets only that pane.
            if (v.findViewById(R.id.fragment_container_left) != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fragment_container_left, new OrderCustomerListFragment(), "orderList");
                ft.commit();
            }
            if (v.findViewById(R.id.fragment_container_right) != null) {
                FragmentTransaction ft = fm.beginTransaction();
                HistoryDetailFragment historyFragment = new HistoryDetailFragment();
                if(getArguments() != null){
                    // The same Bundle object is handed on, so this also writes "customer" = 1 into
                    // this fragment's own arguments. With no arguments, the detail fragment gets
                    // none.
                    getArguments().putInt("customer", 1);
                    historyFragment.setArguments(getArguments());
                }
                ft.replace(R.id.fragment_container_right, historyFragment, "historydetail");
                ft.commit();
            }
        }

        return v;
    }
}
