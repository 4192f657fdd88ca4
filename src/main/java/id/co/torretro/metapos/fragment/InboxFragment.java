/*
 * Container screen for the inbox. It inflates a layout and puts the message list in the left
 * container and the detail view in the right one, filling each only if the layout has that
 * container. Children are added only on first creation; after a state restore the child
 * FragmentManager brings them back itself.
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

public class InboxFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);

        FragmentManager childFragmentManager = getChildFragmentManager();

        // Skipped when restoring, because the child manager re-creates the saved children and
        // adding them again would stack duplicates.
        if (savedInstanceState == null) {

            if (view.findViewById(R.id.fragment_container_left) != null) {

                FragmentTransaction transaction = childFragmentManager.beginTransaction();

                // Tagged "inboxlist" so it can be found by tag later.
                transaction.replace(R.id.fragment_container_left, new InboxListFragment(), "inboxlist");

                transaction.commit();
            }

            if (view.findViewById(R.id.fragment_container_right) != null) {

                FragmentTransaction transaction = childFragmentManager.beginTransaction();

                // Tagged "inboxdetail", matching the list's tagging pattern.
                transaction.replace(R.id.fragment_container_right, new InboxDetailFragment(), "inboxdetail");

                transaction.commit();
            }
        }


        return view;
    }

}
