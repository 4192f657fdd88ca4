/*
 * Builds the settlement screen by placing a ChooseStoreFragment, created with "mode" 2, inside the
 * shared fragment_items layout. It also turns on an info action that opens InfoActivity with a
 * "url" extra. On phones the store list fills the right pane, and the left pane and divider are
 * hidden. On tablets it fills the left pane, but only if the layout has one.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.InfoActivity;

public class SettlementFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_items, container, false);

        // The child manager ties the store list to this fragment. Each onCreateView commits a new
        // instance with replace, so instances do not pile up in the container.
        FragmentManager childFm = getChildFragmentManager();
        if(!getResources().getBoolean(R.bool.isTablet)){
            View itemContainer = view.findViewById(R.id.fragment_container_left);
            itemContainer.setVisibility(View.GONE);
            View divider = view.findViewById(R.id.divider);
            divider.setVisibility(View.GONE);
            FragmentTransaction fragmentTransaction = childFm.beginTransaction();
            ChooseStoreFragment fragment = new ChooseStoreFragment();
            Bundle args = new Bundle();
            args.putInt("mode", 2);
            fragment.setArguments(args);
            // On phones the list sits in the right container under the tag "history".
            fragmentTransaction.replace(R.id.fragment_container_right, fragment,"history");
            fragmentTransaction.commit();
        }else if(view.findViewById(R.id.fragment_container_left)!=null){
            FragmentTransaction fragmentTransaction = childFm.beginTransaction();
            ChooseStoreFragment fragment = new ChooseStoreFragment();
            Bundle args = new Bundle();
            args.putInt("mode", 2);
            fragment.setArguments(args);
            fragmentTransaction.replace(R.id.fragment_container_left, fragment,"choosestore");
            fragmentTransaction.commit();
        }

        return view;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The action_info item must already be in the menu, because findItem returns null when it
        // is not.
        MenuItem item = menu.findItem(R.id.action_info);
        item.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Returning true consumes the tap. Any other item goes to the default handling.
        if (id == R.id.action_info) {
            Intent intent = new Intent(getActivity(), InfoActivity.class);
            intent.putExtra("url","https://pos-info.example/Home/Info");
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
