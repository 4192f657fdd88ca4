package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.LanguageSettingFragment;

/**
 * Phone screen of the language setting: hosts LanguageSettingFragment, whose choice stores the
 * locale and restarts the main screen.
 */
public class LanguageSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.nav_setting_language);
        toolbar.setNavigationIcon(R.drawable.back_path);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The settings layout is reused: only its left container is needed.
        findViewById(R.id.fragment_container_right).setVisibility(View.GONE);
        findViewById(R.id.divider).setVisibility(View.GONE);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_left, new LanguageSettingFragment())
                    .commit();
        }
    }
}
