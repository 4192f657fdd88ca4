/*
 * Hosts a child-fragment container and swaps screens inside it. onCreate publishes itself through
 * a static field, so other fragments can call changeFragment without a reference; onCreateView
 * then shows CustomAmountFragment first.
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

public class CustomFragment extends Fragment{
    View rootView;
    /**
     * The most recently created instance; null until the first onCreate.
     */
    private static CustomFragment instance;
    FragmentManager fragmentManager;

    public CustomFragment() {
    }

    public static CustomFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_custom, container, false);
        fragmentManager = getChildFragmentManager();

        changeFragment(new CustomAmountFragment(),1);

        return rootView;
    }

    public void changeFragment(Fragment f, int index) {
        // Does nothing when the container view is absent, so callers get no error.
        if (rootView.findViewById(R.id.fragment_container) != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Replace removes whatever fragment was in the container and tags the new one
            // "mainCustom".
            ft.replace(R.id.fragment_container, f, "mainCustom");
            ft.commit();
            // Each switch also selects tab 1 on MainFragment, whatever fragment was passed in.
            MainFragment.getInstance().setTabSelected(1);
        }
    }
}
