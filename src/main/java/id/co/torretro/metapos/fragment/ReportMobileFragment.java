/*
 * Hosts the report screen by inflating the history layout. It fills whichever of the left and
 * right containers exist, putting a ReportMobileListFragment in one and a
 * ReportMobileDetailFragment in the other, through the child fragment manager.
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

public class ReportMobileFragment extends Fragment {

    public ReportMobileFragment() {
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
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        FragmentManager fragmentManager = getChildFragmentManager();
        // Children are added only on first creation; on recreation the child manager restores its
        // existing fragments, so adding again would duplicate them.
        if (savedInstanceState == null) {

            // A layout without this container simply skips the list fragment.
            if (view.findViewById(R.id.fragment_container_left) != null) {

                // If this view is available, we're in two-pane layout...
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                ReportMobileListFragment listFragment = new ReportMobileListFragment();

                // The tags "reportlist" and "reportdetail" let code find these children by tag
                // later; each is added in its own transaction.
                fragmentTransaction.replace(R.id.fragment_container_left, listFragment, "reportlist");
                fragmentTransaction.commit();
            }


            // Likewise, the detail fragment is added only when the layout has a right container.
            if (view.findViewById(R.id.fragment_container_right) != null){

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                ReportMobileDetailFragment detailFragment = new ReportMobileDetailFragment();

                fragmentTransaction.replace(R.id.fragment_container_right, detailFragment, "reportdetail");
                fragmentTransaction.commit();
            }
        }


        return view;
    }

}
