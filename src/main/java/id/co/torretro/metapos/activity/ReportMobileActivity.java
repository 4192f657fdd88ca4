/*
 * Screen that shows a toolbar with a back arrow and the "report" title, and on first creation puts
 * a list fragment and a detail fragment into the left and right containers. Each container is
 * filled only if the current layout has it.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.ReportMobileDetailFragment;
import id.co.torretro.metapos.fragment.ReportMobileListFragment;

public class ReportMobileActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageToolbar)
    ImageView imageToolbar;
    ReportMobileListFragment reportMobileListFragment;
    ReportMobileDetailFragment reportMobileDetailFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_history);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The up arrow is enabled here; its icon and click action are replaced below, so pressing
        // it simply finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar image is hidden on this screen.
        imageToolbar.setVisibility(View.GONE);
        getSupportActionBar().setTitle(getString(R.string.report));

        toolbar.setNavigationIcon(R.drawable.back_path);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportMobileActivity.this.finish();
            }
        });

        // On re-creation the fragment manager restores the fragments it already holds, so adding
        // them again is skipped; the two fields then stay null.
        if (savedInstanceState == null) {
            // A layout without this container gets no list fragment; the same check guards the
            // right-hand detail fragment.
            if (findViewById(R.id.fragment_container_left) != null) {
                reportMobileListFragment = new ReportMobileListFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container_left, reportMobileListFragment).commit();
            }
            if (findViewById(R.id.fragment_container_right) != null) {
                reportMobileDetailFragment = new ReportMobileDetailFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container_right, reportMobileDetailFragment).commit();
            }

        }
    }


}
