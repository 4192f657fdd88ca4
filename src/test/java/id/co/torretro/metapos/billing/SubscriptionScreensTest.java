/*
 * Opens subscription screens that the tests do not reach through menus, building each activity or
 * fragment directly with the extras it reads. One test follows both subscribe-now choices, the
 * locked-feature screen, subscribing to a limit from the limit list, and the limit history. The
 * other pulls the limit list while the backend reports errors and expects the refresh spinner to
 * stop. Fragments are hosted in a BottomActivity by adding them to its content view with
 * commitNow.
 */
package id.co.torretro.metapos.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.FeatureNonaktifActivity;
import id.co.torretro.metapos.activity.HistorySubscribeActivity;
import id.co.torretro.metapos.activity.PackageActivity;
import id.co.torretro.metapos.activity.PackageListActivity;
import id.co.torretro.metapos.activity.SubscribeTogoActivity;
import id.co.torretro.metapos.fragment.HistorySubscribeFragment;
import id.co.torretro.metapos.fragment.SubscribeFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.FeatureModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The screens no menu reaches on the subscription path open and read the server. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionScreensTest {

    @Test
    public void unlinkedSubscriptionScreensOpen() {
        Store.User owner = SubscriptionJobsTest.owner();
        // "Subscribe now": the owner goes on to the add-on list, or to the package carousel
        SubscribeTogoActivity togo = Robolectric.buildActivity(SubscribeTogoActivity.class,
                new Intent().putExtra(Constant.IS_ADDON, true)).setup().get();
        Ui.click(togo, R.id.btnSubscribeNow);
        Ui.next(togo, PackageActivity.class);
        togo = Robolectric.buildActivity(SubscribeTogoActivity.class).setup().get();
        Ui.click(togo, R.id.btnSubscribeNow);
        Ui.next(togo, PackageListActivity.class);

        // the locked-feature screen names the package to buy first
        TestBackend.idle(500);
        FeatureModel locked = new FeatureModel();
        locked.setFeature_name("Waiter");
        locked.setActive_predecessor_type(1);
        // For the predecessor fields set here, the screen's text must name Standard as the package
        // to buy first.
        locked.setActive_predecessor_value(2);
        FeatureNonaktifActivity nonaktif = Robolectric.buildActivity(FeatureNonaktifActivity.class,
                new Intent().putExtra("DATA_FEATURE", locked)).setup().get();
        assertTrue(((TextView) nonaktif.findViewById(R.id.tv_text)).getText().toString().contains("Standard"));
        Ui.click(nonaktif, R.id.btn_ss_subscribe);
        Ui.next(nonaktif, PackageListActivity.class);

        // the older limit list: the owner subscribes to a limit, which waits for payment
        BottomActivity host = Robolectric.buildActivity(BottomActivity.class).setup().get();
        SubscribeFragment subscribe = new SubscribeFragment();
        // commitNow attaches the fragment at once, so its view exists for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, subscribe).commitNow();
        TestBackend.idle(800);
        TestBackend.pull(subscribe.getView().findViewById(R.id.swipeContainerList)); // the owner pulls the list to load the limits
        TestBackend.idle(800);
        ExpandableListView limits = subscribe.getView().findViewById(R.id.rvSubscribe);
        // The first child is tapped to expand its group. The child at index 1 then holds the
        // subscribe button.
        TestBackend.tap(limits.getChildAt(0));
        TestBackend.tap(limits.getChildAt(1).findViewById(R.id.btnPerSubscribe));
        // Confirming the dialog sends the subscription. The merchant's first merchant_limit row
        // must then carry the UNPAID status.
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.idle(800);
        JsonObject subscribed = TestBackend.server().store().rows("merchant_limit", "_merchant", owner.merchantId).get(0);
        assertEquals(Constant.UNPAID, subscribed.get("status").getAsInt());

        // and the merchant's limit history lists it with one kept earlier
        JsonObject limit = new JsonObject();
        limit.addProperty("_merchant", owner.merchantId);
        limit.addProperty("invoice_no", "LM-0001");
        limit.addProperty("limit_name", "Extra Store");
        limit.addProperty("start_limit", "2026-12-01");
        limit.addProperty("end_limit", "2026-12-31");
        limit.addProperty("price_limit", 50000);
        limit.addProperty("status", 1);
        TestBackend.server().store().rows("merchant_limit").add(limit);
        HistorySubscribeActivity history = Robolectric.buildActivity(HistorySubscribeActivity.class).setup().get();
        TestBackend.idle(800);
        RecyclerView rows = history.findViewById(R.id.rvHistory);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Either row may be the waiting one, since the list order is not checked.
        assertTrue(Ui.shows(TestBackend.row(rows, 0), "Waiting Payment") || Ui.shows(TestBackend.row(rows, 1), "Waiting Payment"));

        HistorySubscribeFragment historyFragment = new HistorySubscribeFragment();
        // The history fragment is only checked to produce a view inside the same host.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, historyFragment).commitNow();
        TestBackend.idle(800);
        assertNotNull(historyFragment.getView());
    }

    /** Pulling the limit list while the server answers with an error stops the spinner. */
    @Test
    public void limitListPulledWhileTheServerIsDownStopsSpinning() {
        SubscriptionJobsTest.owner();
        BottomActivity host = Robolectric.buildActivity(BottomActivity.class).setup().get();
        SubscribeFragment subscribe = new SubscribeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, subscribe).commitNow();
        TestBackend.idle(800);
        // The backend goes down after the first load, so only the pull meets the error.
        TestBackend.server().setDown(true);
        android.support.v4.widget.SwipeRefreshLayout swipe = subscribe.getView().findViewById(R.id.swipeContainerList);
        TestBackend.pull(swipe);
        TestBackend.idle(800);
        // The spinner must have stopped even though the load failed.
        assertTrue(!swipe.isRefreshing());
    }

}
