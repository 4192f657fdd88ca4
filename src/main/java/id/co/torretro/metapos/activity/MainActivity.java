package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;

import id.co.torretro.metapos.R;

/**
 * The former drawer main screen. The app's main screen is now BottomActivity, so this one only
 * opens it, in the task the caller started (CartOrderActivity starts it in a new, cleared task).
 * The drawer views stay declared for MainActivity_ViewBinding; no layout binds them any more.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.navigation_view)
    NavigationView navDrawer;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.mainView)
    LinearLayout mainView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, BottomActivity.class));
        finish();
    }
}
