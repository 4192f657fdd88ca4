/*
 * Shows the orders in a two-page ViewPager whose pages are linked to a TabLayout. The tab titles
 * come from the same array that sets the page count, so titles and pages stay in step.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.torretro.metapos.R;

/**
 * Order lists in two tabs: the store's own orders (OrderFragment) and customer orders
 * (OrderCustomerFragment).
 */
public class OrderTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tab, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        // The titles are in the same order as the pages in getItem: orders first, then customers.
        final String[] titles = {getString(R.string.order), getString(R.string.label_customer)};

        // The pages are children of this fragment, so each keeps its own child panes.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the customer orders. The adapter calls this only
                // when the manager does not already hold that page's fragment.
                return position == 0 ? new OrderFragment() : new OrderCustomerFragment();
            }

            @Override
            public int getCount() {
                // Two pages, one for each title.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(pager);

        return view;
    }
}
