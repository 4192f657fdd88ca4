/*
 * Hosts the table screen. It installs its own toolbar as the activity's action bar and fills two
 * child containers: a table fragment, whose variant is chosen by a boolean resource, and an order
 * list. The options menu is adjusted for this screen, and the notification icon shows whether any
 * OrderNotif rows are stored in Realm. Tapping the notification item opens a popup two-thirds of
 * the screen wide; dismissing it deletes all stored OrderNotif rows and invalidates the menu so
 * the icon is redrawn. The Realm opened in onCreateView is shared by the menu and dismiss
 * callbacks and is closed in onDestroyView.
 */
package id.co.torretro.metapos.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.TableReservasiFormActivity;
import id.co.torretro.metapos.adapter.NotificationAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.NotificationMenu;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.NotificationListModel;
import id.co.torretro.metapos.models.realm.OrderNotif;
import id.co.torretro.metapos.realm.TableManagementHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class HomeTableFragment extends Fragment {

    /**
     * Holds the most recently created fragment, assigned in onCreate and returned by getInstance;
     * it is null until the first onCreate runs.
     */
    private static HomeTableFragment instance;
    Toolbar toolbar;
    SessionManagement session;

    ListPopupWindow listPopupWindow;
    String[] popUpContents;
    View rootView;
    boolean isTablet = false;
    /**
     * Screen width in pixels, captured in onCreateView and read when sizing the notification
     * popup.
     */
    double width = 0;
    PopupWindow popupWindowDogs;

    private List<NotificationListModel> notificationListModels;

    FragmentManager fragmentManager;

    public static HomeTableFragment getInstance(){
        return instance;
    }

    Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_table, container, false);

        // A boolean resource decides whether the tablet or the mobile table fragment is placed in
        // the left container.
        isTablet = getResources().getBoolean(R.bool.isTablet);


        // This instance is read by onCreateOptionsMenu and by the popup's dismiss listener, and it
        // is closed in onDestroyView.
        realm = Realm.getDefaultInstance();

        // The toolbar becomes the support action bar, so the options menu items, including the
        // action_notif view used as the popup anchor, are laid out inside it.
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1080 px wide display stores 1080 here, which later gives a popup width of
        // 720 px.
        width = displayMetrics.widthPixels;


        FragmentManager childFragmentManager = getChildFragmentManager();

        fragmentManager = childFragmentManager;

        session = CoreApplication.getInstance().getSession();

        // Each container is filled only if the inflated layout contains it, so a layout without
        // one of them simply skips that child.
        if (view.findViewById(R.id.fragment_container_left_2) != null) {

            FragmentTransaction transaction = childFragmentManager.beginTransaction();

            // Both variants use the tag "mainTable", so a lookup by that tag finds whichever
            // variant was installed.
            if (isTablet) {
                transaction.replace(R.id.fragment_container_left_2, new TableTransactionFragment(), "mainTable");

                transaction.commit();
            } else {
                transaction.replace(R.id.fragment_container_left_2, new MainTableMobileFragment(), "mainTable");

                transaction.commit();
            }
        }

        if (view.findViewById(R.id.fragment_container_right) != null) {

            FragmentTransaction transaction = childFragmentManager.beginTransaction();

            transaction.replace(R.id.fragment_container_right, new TableOrderListFragment(), "orderTable");

            transaction.commit();

        }


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // findItem returns null for an id that is not in the inflated menu, so every item looked
        // up here must exist in the menu that the activity inflates.
        MenuItem search = menu.findItem(R.id.action_search);

        search.setVisible(true);

        MenuItem action_search_tablet = menu.findItem(R.id.action_search_view);

        action_search_tablet.setVisible(false);

        MenuItem order = menu.findItem(R.id.action_order);

        order.setVisible(false);

        // The whole OrderNotif table is queried: any row selects ic_notif, and an empty table
        // selects ic_notif_def.
        RealmResults<OrderNotif> realmResults = realm.where(OrderNotif.class).findAll();

        MenuItem action_notif = menu.findItem(R.id.action_notif);

        Drawable drawable = null;

        if(realmResults.size() > 0){

            drawable = getResources().getDrawable(R.drawable.ic_notif);
            action_notif.setIcon(drawable);

        }else{
            drawable = getResources().getDrawable(R.drawable.ic_notif_def);
            action_notif.setIcon(drawable);
        }

        action_notif.setVisible(true);


        MenuItem rsvp = menu.findItem(R.id.action_rsvp);

        // The reservation item is shown on phones only.
        if (getResources().getBoolean(R.bool.isTablet)) {
            rsvp.setVisible(false);
        }else{
            rsvp.setVisible(true);
        }


        MenuItem action_scan = menu.findItem(R.id.action_scan);

        MenuItem action_cart = menu.findItem(R.id.action_cart);

        action_scan.setVisible(false);

        action_cart.setVisible(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Reservation opens the form with no table selected: tableId 0L, tableName "0", and
        // fromWhere "fromRsvp".
        if (id == R.id.action_rsvp) {

            Intent intent = new Intent(getActivity(), TableReservasiFormActivity.class);
            intent.putExtra("fromWhere", "fromRsvp");
            intent.putExtra("tableId", 0L);
            intent.putExtra("tableName", "0");
            startActivity(intent);

        }else if (id == R.id.action_notif) {

            // Two-thirds of the stored width; 1080 px gives 720.0, which is truncated to an int at
            // setWidth.
            double notifpx = (width * 2/3);
            Log.d("cekWidth", String.valueOf(notifpx) +" | "+width);
            // The returned list is not used here.
            generateCategoryList();

            NotificationMenu notificationMenu = new NotificationMenu(getActivity());
            notificationMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            notificationMenu.setWidth((int) notifpx);

            notificationMenu.setOutsideTouchable(true);
            notificationMenu.setFocusable(true);

            notificationMenu
                    .setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.transparent));

            // The anchor is the menu item's view inside the toolbar, so the menu must already be
            // laid out when the user taps it.
            notificationMenu.showAsDropDown(toolbar.findViewById(R.id.action_notif));
            notificationMenu.setNotificationSelectedListener(new NotificationAdapter.NotificationSelectedListener() {
                @Override
                public void onNotificationSelected(int position, NotificationListModel menu) {

                }
            });

            // On dismiss, all notifications are deleted inside a transaction, and reloadMenu makes
            // onCreateOptionsMenu run again, which then picks ic_notif_def.
            notificationMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    RealmResults<OrderNotif> realmResults = realm.where(OrderNotif.class).findAll();
                    if(realmResults.size() > 0){

                        realm.beginTransaction();
                        realmResults.deleteAllFromRealm();
                        realm.commitTransaction();

                    }

                    reloadMenu();

                }
            });

        }

        // Returns the superclass result, so this method does not itself mark the item as handled.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Multiplies by display density and truncates; 24 dp at density 1.5 gives 36 px.
     */
    private int getPxFromDp(int x) {

        final float scale = getResources().getDisplayMetrics().density;

        return (int) (x * scale);
    }


    /**
     * Invalidating the options menu makes onCreateOptionsMenu run again, which refreshes the
     * notification icon.
     */
    public void reloadMenu(){
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Static and independent of fragment state: it opens its own Realm, copies the helper's
     * OrderNotif-based models into a new list, and closes that Realm before returning the list.
     */
    public static List<NotificationListModel> generateCategoryList(){

        Realm realm = Realm.getDefaultInstance();
        TableManagementHelper tableManagementHelper = new TableManagementHelper(realm);

        List<NotificationListModel> notificationListModels = new ArrayList<>();
        notificationListModels.clear();

        notificationListModels.addAll(tableManagementHelper.getOrderNotif());
        realm.close();

        return notificationListModels;
    }

    @Override
    public void onResume() {
        // Re-installs this fragment's toolbar as the action bar each time the fragment resumes.
        super.onResume();

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isClosed check keeps a second close from running on an instance that is already
        // closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }

    }

}
