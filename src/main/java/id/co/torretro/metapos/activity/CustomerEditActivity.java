/*
 * Shows a customer's profile and loyalty program pages as two swipeable tabs, as a dialog-styled
 * window on tablets and full screen on phones. onCreate picks the theme before calling super,
 * binds the views, fills the pager through setupViewPager, links the tab strip to the pager, sets
 * the toolbar's close behaviour, and then chooses the starting tab from the "MODE" intent extra.
 * The inner adapter keeps fragments and titles in two parallel lists indexed by page position.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.CustomerDetailFragment;
import id.co.torretro.metapos.fragment.CustomerLoyaltyInfoFragment;
import id.co.torretro.metapos.helper.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class CustomerEditActivity extends BaseActivity
    implements TabLayout.OnTabSelectedListener {

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.appBar) AppBarLayout appBar;
  @BindView(R.id.tabLayout) TabLayout tabLayout;
  @BindView(R.id.pager) CustomViewPager viewPager;

  TextView txtTitle;
  Button btnSave;

  /**
   * Read from a boolean resource, so its value depends on which resource qualifiers match the
   * device.
   */
  boolean isTablet;
  /**
   * Starting-tab selector from the "MODE" extra: 1, which is also the default, opens the profile
   * tab and any other value opens the loyalty tab.
   */
  int mode;
  // Simple Indicator
  boolean indi_a = true, indi_b = false;

  @Override protected void onCreate(Bundle savedInstanceState) {

    // The theme is set before super.onCreate and setContentView so that the dialog or full-screen
    // style applies when the window and views are created.
    isTablet = getResources().getBoolean(R.bool.isTablet);

    int wHeight = 0, wWidth = 0;

    if (isTablet) {
      DisplayMetrics dm = getResources().getDisplayMetrics();
      // Tablet windows take 90% of each screen dimension, e.g. 1280x800 px gives 1152x720; phones
      // keep zeros here, but setLayout is only called on tablets.
      wWidth = (int) (dm.widthPixels * 0.9);
      wHeight = (int) (dm.heightPixels * 0.9);
      setTheme(R.style.AppTheme_ThemeDialog);
    } else {
      setTheme(R.style.AppTheme);
    }

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_customer_edit);

    ButterKnife.bind(this);
    setupViewPager(viewPager);
    // Shows page 1 without animation; the tab selected at the end of onCreate decides the page
    // actually shown.
    viewPager.setCurrentItem(1, false);
    // Must follow setAdapter, because the tabs are built from the adapter's page titles;
    // getTabAt(0) and getTabAt(1) below rely on those two tabs existing.
    tabLayout.setupWithViewPager(viewPager);
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

      @Override public void onTabSelected(TabLayout.Tab tab) {

      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    if (isTablet) {
      // Applied after setContentView so the window already exists and takes the computed tablet
      // size.
      getWindow().setLayout(wWidth, wHeight);
      mToolbar.setTitle(getString(R.string.customerdetailactivity_title));
      mToolbar.setNavigationIcon(R.drawable.ss_close);
      mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          finish();
          if (isTablet) {
            overridePendingTransition(R.anim.stay, R.anim.slide_down);
          }
        }
      });
    } else {
      mToolbar.setTitle(getString(R.string.customerdetailactivity_title));
      mToolbar.setNavigationIcon(R.drawable.back_path);
      mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          finish();
          if (isTablet) {
            overridePendingTransition(R.anim.stay, R.anim.slide_down);
          }
        }
      });
    }

    // A missing extra falls back to 1, so callers that pass nothing get the profile tab.
    mode = getIntent().getIntExtra("MODE", 1);
    if (mode == 1) {
      tabLayout.getTabAt(0).select();
    } else {
      tabLayout.getTabAt(1).select();
    }
  }

  @Override protected void onRestart() {
    super.onRestart();
  }

  @Override protected void onResume() {
    super.onResume();
  }

  private void setupViewPager(ViewPager viewPager) {
    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

    // The order of addFragment calls fixes page positions: profile at 0 and loyalty program at 1,
    // which the mode-based tab selection depends on.
    adapter.addFragment(new CustomerDetailFragment(),
        getString(R.string.activity_customer_edit_txtprofile));
    adapter.addFragment(new CustomerLoyaltyInfoFragment(), getString(R.string.loyaltyprogram));
    viewPager.setAdapter(adapter);
  }


  @Override public void onTabSelected(TabLayout.Tab tab) {

  }

  @Override public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override public void onTabReselected(TabLayout.Tab tab) {

  }

  class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public Fragment getItem(int position) {
      // The pager only asks for positions below getCount, so this stays inside the list.
      return mFragmentList.get(position);
    }

    @Override public int getCount() {
      return mFragmentList.size();
    }

    /**
     * Both lists grow together, so index i of one always matches index i of the other;
     * getPageTitle relies on this pairing.
     */
    public void addFragment(Fragment fragment, String title) {
      mFragmentList.add(fragment);
      mFragmentTitleList.add(title);
    }

    @Override public CharSequence getPageTitle(int position) {
      return mFragmentTitleList.get(position);
    }
  }
}
