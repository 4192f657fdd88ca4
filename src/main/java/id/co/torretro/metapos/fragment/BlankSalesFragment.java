/*
 * Shows an empty sales screen whose single button opens the start-shift dialog activity. The
 * fragment asks for an options menu so it can hide the search, scan, order and cart actions that
 * are already in the menu, keeps the soft keyboard hidden, and holds the ButterKnife unbinder from
 * onCreateView until onDestroyView releases the bound button.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.DialogStartShift;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;

public class BlankSalesFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.btnMulaiSekarang) Button btnMulaiSekarang;

    private Unbinder unbinder;
    SessionManagement session;

    public BlankSalesFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu below is never called and the host's search and cart
        // actions stay visible.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blank_sales, container, false);
        unbinder = ButterKnife.bind(this, view);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("");

        session = CoreApplication.getInstance().getSession();
        // Keeps the keyboard closed when the screen opens and pans the window instead of resizing
        // it.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        btnMulaiSekarang.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // The button is recognised by its label text, not its id, so the shift dialog opens only
        // while the label matches the start-sales string, ignoring case.
        if (view instanceof Button) {
            // Start clocked in from Blank sales fragment
            if (((Button)view).getText().toString().equalsIgnoreCase(getString(R.string.frag_blank_sales_btn_start_sales))) {
                Intent intent = new Intent(getContext(), DialogStartShift.class);
                // Started through the activity, so request code 93 is delivered to the activity's
                // onActivityResult rather than this fragment's.
                getActivity().startActivityForResult(intent, 93);
            }
        }
    }

    // Function for clear filter option header, such as search and order by items menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // Each of these ids must already be in the inflated menu; findItem returns null for an
        // absent id and setVisible would then throw.
        MenuItem menuItem = menu.findItem(R.id.action_search_view);
        menuItem.setVisible(false);

        menuItem = menu.findItem(R.id.action_scan);
        menuItem.setVisible(false);

        menuItem = menu.findItem(R.id.action_order);
        menuItem.setVisible(false);

        menuItem = menu.findItem(R.id.action_cart);
        menuItem.setVisible(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound button so this fragment keeps no reference to the destroyed view.
        unbinder.unbind();
    }
}
