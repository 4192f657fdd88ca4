/*
 * Shows an empty-store page whose toolbar becomes the host's action bar with no title; its one
 * button starts the store setup wizard.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.WizardIntroActivity;

/**
 * Shown to an owner who has no store yet. Its one button opens the store setup wizard.
 */
public class BlankStoreFragment extends Fragment {
    @BindView(R.id.btnBuatToko) Button btnBuatToko;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blank_store, container, false);
        // Binding has to happen before btnBuatToko is used; no Unbinder is kept, so the views are
        // never unbound.
        ButterKnife.bind(this, view);

        // The casts require the host to be an AppCompatActivity, and the toolbar replaces whatever
        // action bar it had.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("");

        btnBuatToko.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new wizard activity.
                startActivity(new Intent(getActivity(), WizardIntroActivity.class));
            }
        });

        return view;
    }
}
