/*
 * Shows an inventory screen as a two-tab pager. The first tab holds InventoryFragment when the
 * session's event id is 0, and InventoryEventFragment otherwise. The second tab holds a
 * BlankComingSoonFragment. onCreate binds the views, sets up the toolbar one way for tablets and
 * another for phones, builds the pager, creates the API client, Realm instance and session, and
 * then gives each tab a custom title view. getInventoryEventData asks the API for event inventory
 * using the session's user code, token and store id, and writes the returned inventories into
 * Realm in one transaction.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.util.Log;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.InventoryAdapter;
import id.co.torretro.metapos.fragment.BlankComingSoonFragment;
import id.co.torretro.metapos.fragment.InventoryEventFragment;
import id.co.torretro.metapos.fragment.InventoryFragment;
import id.co.torretro.metapos.helper.CustomViewPager;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetInventoryEventResponse;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewInventoryActivity extends BaseActivity {

    @BindView(R.id.pager) CustomViewPager pager;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    ImageView back_path;
    TextView toolbar_text;
    MenuItem menuSearch;
    /**
     * Read from a resource boolean, so its value depends on the device configuration, not on code.
     */
    boolean tabletSize = false;
    String searchText = "";
    ApiService api;
    InventoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_inventory);
        ButterKnife.bind(this);
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        setSupportActionBar(toolbar);
        if (tabletSize) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // On tablets the action bar title is blanked and the text goes into the separate
            // toolbar_text view, so the title does not appear twice. Phones use the action bar
            // title directly.
            toolbar.setNavigationIcon(R.drawable.back_path_white);
            getSupportActionBar().setTitle("");
            toolbar_text = (TextView) findViewById(R.id.toolbar_text);
            toolbar_text.setText(R.string.inventory);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.back_path);
            getSupportActionBar().setTitle(R.string.inventory);
        }
        // The navigation icon finishes this activity instead of doing up-navigation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupViewPager(pager);
        // setupWithViewPager builds one tab per adapter page, using the adapter's page titles. It
        // must therefore follow setupViewPager, and the loop below relies on those two tabs
        // existing.
        tabLayout.setupWithViewPager(pager);
        api = ApiClient.getClient().create(ApiService.class);
        realm = Realm.getDefaultInstance();
        session = new SessionManagement(this);
        // Each tab's text is copied into an inflated tab_layout view, which then replaces the
        // tab's default look. For example, tab 0 shows the product string and tab 1 shows the
        // material string.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            RelativeLayout relativeLayout = (RelativeLayout)
                    LayoutInflater.from(this).inflate(R.layout.tab_layout, tabLayout, false);
            TextView tabTextView = (TextView) relativeLayout.findViewById(R.id.tab_title);
            tabTextView.setText(tab.getText());tab.setCustomView(relativeLayout);
        }
    }

    public void getInventoryRetail() {
    }

    public void getInventoryEventData(){
        api.getInventoryEvent(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewStoreId()).enqueue(new Callback<GetInventoryEventResponse>() {
            @Override
            public void onResponse(Call<GetInventoryEventResponse> call, Response<GetInventoryEventResponse> response) {
                // Only an HTTP success whose body message equals "ok", ignoring case, is written.
                // Any other reply is dropped without notice.
                if (response.isSuccessful() && response.body().getMessage().equalsIgnoreCase("ok")) {
                    realm.beginTransaction();
                    // copyToRealmOrUpdate inserts new objects and overwrites ones whose primary
                    // key already exists, so fetching again does not create duplicate rows.
                    realm.copyToRealmOrUpdate(response.body().getInventories());
                    realm.commitTransaction();
                }
            }

            @Override
            public void onFailure(Call<GetInventoryEventResponse> call, Throwable t) {
                // Network or parsing failures are only logged, and Realm is left as it was.
                Log.e("NewInventoryActivity", "Failed to fetch event inventory", t);
            }
        });
    }

    /**
     * The order of addFragment calls fixes the tab positions: product is at position 0 and
     * material is at position 1.
     */
    private void setupViewPager(ViewPager pager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        if(session.getKeyEventId() == 0){
            adapter.addFragment(new InventoryFragment(), getString(R.string.product));
        }else{
            adapter.addFragment(new InventoryEventFragment(), getString(R.string.product));
        }

        adapter.addFragment(new BlankComingSoonFragment(), getString(R.string.material));
        pager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i in each list describes the same
     * page. getItem, getCount and getPageTitle all read these lists by position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance. FragmentPagerAdapter calls this only when the fragment
            // for that position is not already held by the FragmentManager.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together so they stay the same length. Pages added after
         * setAdapter would need notifyDataSetChanged before the pager sees them.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
