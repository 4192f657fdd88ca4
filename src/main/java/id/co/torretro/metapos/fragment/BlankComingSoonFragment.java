/*
 * Shows a fixed coming-soon layout with no logic of its own.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.torretro.metapos.R;

/**
 * Placeholder page for a feature that is not available yet.
 */
public class BlankComingSoonFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_blank_coming_soon, container, false);
    }
}
