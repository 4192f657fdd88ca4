/*
 * Shows the settings screen, which holds a settings list fragment in its left container. On
 * tablets (the isTablet resource flag), the activity is drawn as a title-less floating window
 * sized to half the screen width and 60% of its height, and it does not close on an outside touch.
 * On phones, it uses the app theme. The theme and window feature are chosen before super.onCreate
 * and setContentView, which is the point at which Android applies them.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.EditAccountFragment;
import id.co.torretro.metapos.fragment.NewSettingListFragment;

public class SettingActivity extends BaseActivity {
    NewSettingListFragment settingListFragment;
    EditAccountFragment editAccountFragment;
    boolean tabletSize = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resource-qualified flag read first, since it decides both the theme and the window size
        // below.
        tabletSize = getResources().getBoolean(R.bool.isTablet);

        if (!tabletSize) {
            setTheme(R.style.AppTheme);

        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);

        }

        super.onCreate(savedInstanceState);

        int width = 0;
        int height = 0;

        // Example: a 1280×800 px display gives a 640×480 window.
        if (tabletSize) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            width = (int) (dm.widthPixels * 0.5);
            height = (int) (dm.heightPixels * .60);
        }

        setContentView(R.layout.activity_setting);

        ButterKnife.bind(this);

        if (tabletSize) {
            // The size can only be applied after setContentView has created the window content.
            getWindow().setLayout(width, height);
            setFinishOnTouchOutside(false);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.setting);
        toolbar.setNavigationIcon(R.drawable.back_path);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Check that the layout has the left fragment container
        if (findViewById(R.id.fragment_container_left) != null) {
            settingListFragment = new NewSettingListFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_left, settingListFragment)
                    .commit();

        }

        // Only the list pane is used, so the right pane and its divider are hidden in every
        // layout.
        findViewById(R.id.fragment_container_right).setVisibility(View.GONE);
        findViewById(R.id.divider).setVisibility(View.GONE);


    }

}
