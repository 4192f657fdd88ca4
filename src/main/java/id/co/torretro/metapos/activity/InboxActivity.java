/*
 * Hosts the inbox screen: it sets up a toolbar whose back arrow finishes the activity, then places
 * an inbox list fragment and a detail fragment into their containers. Each fragment is added only
 * when its container exists in the inflated layout, so the same code serves layouts with one pane
 * or two.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.InboxDetailFragment;
import id.co.torretro.metapos.fragment.InboxListFragment;

public class InboxActivity extends BaseActivity {
    InboxDetailFragment inboxDetailFragment;
    InboxListFragment inboxListFragment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_inbox);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.inbox);

        toolbar.setNavigationIcon(R.drawable.back_path);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This is skipped when savedInstanceState is non-null, because the fragment manager
        // restores the fragments it added earlier. Replacing them would create fresh instances and
        // throw away the restored ones. In that case both fragment fields stay null.
        if (savedInstanceState == null && findViewById(R.id.fragment_container_left) != null) {
            inboxListFragment = new InboxListFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_left, inboxListFragment).commit();
        }

        if (savedInstanceState == null && findViewById(R.id.fragment_container_right) != null) {
            inboxDetailFragment = new InboxDetailFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_right, inboxDetailFragment).commit();
        }

    }
}
