/*
 * Hosts the history screen: a toolbar plus up to two child panes, a list fragment in the left
 * container and a detail fragment in the right one. Each pane is added only if its container
 * exists in the inflated layout. This fragment's arguments are passed on to both children as they
 * are. The summary argument chooses a standalone mode, where a back arrow finishes the activity
 * and the menu keeps its items, or an embedded mode, which hides the order, cart and search items.
 * manageViewFragment swaps in a fresh detail pane and needs onCreateView to have run.
 */
package id.co.torretro.metapos.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;

public class HistoryFragment extends Fragment {
    FragmentManager fragmentManager;
    View rootView;
    @BindView(R.id.imageToolbar)
    ImageView imageToolbar;
    boolean isTablet= false;
    Bundle bundle;
    int tabMode;
    /**
     * Set from the "summary" argument; 1 selects standalone mode, and any other value selects
     * embedded mode, including the default 0 when the key is absent.
     */
    int summary =0;
    private Unbinder unbinder;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onPrepareOptionsMenu to be called, which is where embedded mode hides menu
        // items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_history_new, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Read from a boolean resource, so the value follows the device configuration's resource
        // qualifiers.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        bundle = getArguments();
        if(bundle!=null) {
            if (bundle.containsKey("summary")) {
                summary = bundle.getInt("summary");
            }
        }

        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        if(summary==1){
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.history);
            imageToolbar.setVisibility(View.GONE);
            toolbar.setNavigationIcon(R.drawable.back_path);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back closes the whole host activity, not only this fragment.
                    getActivity().finish();
                }
            });
        }
        else{
            // In embedded mode a tablet shows an empty title and keeps imageToolbar visible. A
            // phone shows the history title and hides the image.
            if(isTablet){
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
            }
            else{
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.history);
                imageToolbar.setVisibility(View.GONE);
            }
        }


        // Child manager, so the panes belong to this fragment and are restored with it.
        fragmentManager = getChildFragmentManager();
        // On recreation the child manager restores the panes itself; replacing them here would
        // discard their restored state.
        if (savedInstanceState == null) {

            if (rootView.findViewById(R.id.fragment_container_left) != null) {

                // Create new transaction and replace the fragment into listmenu
                FragmentTransaction tx = fragmentManager.beginTransaction();
                HistoryListFragment historyListFragment = new HistoryListFragment();

                // Assign arguments passed to the fragment
                if (getArguments() != null) {
                    // The same Bundle goes to both children, so they see the summary flag and
                    // every other argument this fragment received.
                    historyListFragment.setArguments(getArguments());
                }
                tx.replace(R.id.fragment_container_left, historyListFragment, "historylist");
                tx.commit();
            }

            if (rootView.findViewById(R.id.fragment_container_right) != null) {

                // Create new transaction and replace the fragment into container
                FragmentTransaction tx = fragmentManager.beginTransaction();
                HistoryDetailFragment historyDetailFragment = new HistoryDetailFragment();
                // Assign arguments passed to the fragment
                if (getArguments() != null) {
                    historyDetailFragment.setArguments(getArguments());
                }
                tx.replace(R.id.fragment_container_right, historyDetailFragment, "historydetail");
                tx.commit();
            }
        }
        return rootView;
    }

    /**
     * Both branches replace the right pane with a new detail fragment built from this fragment's
     * arguments, so the old detail pane's state is lost. They differ only in the tabMode they
     * record: any value other than 1 is stored as 2, so manageViewFragment(5) stores 2. It uses
     * rootView and fragmentManager, so calling it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    public void manageViewFragment(int tabMode) {
        if(tabMode==1) {
            this.tabMode = tabMode;
            if (rootView.findViewById(R.id.fragment_container_right) != null) {
                // Create new transaction and replace the fragment container
                FragmentTransaction tx = fragmentManager.beginTransaction();
                HistoryDetailFragment historyDetailFragment = new HistoryDetailFragment();
                // Assign arguments passed to the fragment
                if (getArguments() != null) {
                    historyDetailFragment.setArguments(getArguments());
                }
                tx.replace(R.id.fragment_container_right, historyDetailFragment, "historydetail");
                tx.commit();
            }
        } else{
            this.tabMode = 2;
            if (rootView.findViewById(R.id.fragment_container_right) != null) {

                // Create new transaction and replace the fragment container
                FragmentTransaction tx = fragmentManager.beginTransaction();
                HistoryDetailFragment historyDetailFragment = new HistoryDetailFragment();
                // Assign arguments passed to the fragment
                if (getArguments() != null) {
                    historyDetailFragment.setArguments(getArguments());
                }
                tx.replace(R.id.fragment_container_right, historyDetailFragment, "historydetail");
                tx.commit();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the imageToolbar field bound in onCreateView; a second unbind throws, so each
        // view gets one bind and one unbind.
        unbinder.unbind();
        // Releases the view tree so the fragment does not keep it while it has no view.
        rootView = null;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Each of these items must be in the current menu, because the result of findItem is used
        // without a null check.
        if(summary!=1){
            menu.findItem(R.id.action_order).setVisible(false);
            menu.findItem(R.id.action_cart).setVisible(false);
            menu.findItem(R.id.action_search).setVisible(false);
        }
    }
}
