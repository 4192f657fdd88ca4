/*
 * Hosts the settings screen by placing SettingListFragment in the left container through this
 * fragment's child fragment manager. On tablets it puts EditAccountFragment in the right pane as
 * the default content; on phones it hides the right pane and the divider. Because
 * SettingListFragment is a child fragment, its own getFragmentManager calls reach this same child
 * manager, and that manager owns fragment_container_right.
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

public class SettingFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_items, container, false);

        // Child fragments placed here see this manager when they call getFragmentManager, which
        // lets the list swap the right pane.
        FragmentManager childFragmentManager = getChildFragmentManager();

        // The list is added only when the inflated layout actually contains the left container.
        if (view.findViewById(R.id.fragment_container_left) != null) {
            FragmentTransaction ft = childFragmentManager.beginTransaction();
            SettingListFragment mFragment = new SettingListFragment();
            ft.replace(R.id.fragment_container_left, mFragment, "settinglist");
            ft.commit();
        }

        if (!getResources().getBoolean(R.bool.isTablet)) {
            view.findViewById(R.id.fragment_container_right).setVisibility(View.GONE);
            view.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            if (view.findViewById(R.id.fragment_container_right) != null) {
                FragmentTransaction ft1 = childFragmentManager.beginTransaction();
                EditAccountFragment mFragment1 = new EditAccountFragment();
                // Tablets start with the account editor in the right pane; the list may replace it
                // with its first visible entry soon after.
                ft1.replace(R.id.fragment_container_right, mFragment1, "account");
                ft1.commit();
            }
        }


        return view;
    }

}
