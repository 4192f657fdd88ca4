/*
 * A popup window that lists items from HomeTableFragment.generateCategoryList in a vertical
 * RecyclerView, or shows a no-message view when that list is empty. All content is built once in
 * the constructor.
 */
package id.co.torretro.metapos.helper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.NotificationAdapter;
import id.co.torretro.metapos.fragment.HomeTableFragment;

public class NotificationMenu extends PopupWindow {

    private Context context;
    private RecyclerView rvCategory;
    private NotificationAdapter notificationAdapter;
    private TextView noMessage;

    public NotificationMenu(Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    /**
     * The adapter is created inside the constructor, so this can be called at any time after
     * construction.
     */
    public void setNotificationSelectedListener(NotificationAdapter.NotificationSelectedListener listener) {
        notificationAdapter.setNotificationSelectedListener(listener);
    }

    private void setupView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent because a PopupWindow has no parent view; layout params on the
        // root element are therefore ignored.
        View mainLayout = layoutInflater.inflate(R.layout.notification_layout, null);

        noMessage = (TextView) mainLayout.findViewById(R.id.noMessage);
        rvCategory = (RecyclerView) mainLayout.findViewById(R.id.rvCategory);
        rvCategory.setHasFixedSize(true);
        rvCategory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // The list is fetched twice, once for this visibility check and once for the adapter, so
        // the check and the adapter can disagree if the list changes in between.
        if (HomeTableFragment.generateCategoryList().size()==0){
            rvCategory.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
        }else {
            rvCategory.setVisibility(View.VISIBLE);
            noMessage.setVisibility(View.GONE);
        }

        notificationAdapter = new NotificationAdapter(HomeTableFragment.generateCategoryList());
        rvCategory.setAdapter(notificationAdapter);

        // The inflated view becomes the popup's content only after the views and adapter are
        // ready.
        setContentView(mainLayout);
    }
}
