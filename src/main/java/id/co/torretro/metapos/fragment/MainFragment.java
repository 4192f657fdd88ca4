package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.torretro.metapos.R;

/**
 * Product catalogue of the sales screen (left pane of HomeFragment), with tabs: all items, custom
 * amount and products per category. The tab's fragment is a child of this one, so it reaches this
 * fragment through getParentFragment() and the cart pane through this fragment's manager.
 */
public class MainFragment extends Fragment {
    TabLayout tabLayout;

    /**
     * Set to the most recently created fragment in onCreate.
     */
    private static MainFragment instance;

    public static MainFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);

        // Tab 1 must stay the custom-amount tab: CustomFragment and CustomAmountFragment select it.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.allitems));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_custom_amount));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.productcategory));
        showTab(0);

        // Selecting the tab already shown is a reselect, which leaves its fragment in place.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        return view;
    }

    private void showTab(int position) {
        Fragment fragment;
        if (position == 1) {
            fragment = new CustomFragment();
        } else if (position == 2) {
            fragment = new ProductPerCategoryFragment();
        } else {
            fragment = new ProductAllItemsFragment();
        }
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    public void setTabSelected(int position) {
        tabLayout.getTabAt(position).select();
    }

    /**
     * Refreshes the pay button of the sales screen after the cart changed.
     */
    public void setButtonPay() {
        ((HomeFragment) getParentFragment()).setButtonPay();
    }
}
