package id.co.torretro.metapos.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;


import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.services.jobs.SchedulerJobService;

import io.realm.Realm;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 70: a cash sale made while the server is out of service waits in Realm and reaches the server once it
 * answers; one made without a network waits in the job queue until the network is back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class OfflineSaleTest {

    @Test
    public void saleMadeWhileServerIsDownIsUploadedOnceItAnswers() throws Exception {
        Till till = new Till().signIn();
        till.sellWhileServerIsDown("101", "Nasi Goreng", 25000);
        Realm realm = Realm.getDefaultInstance();

        // the server answers again: a pull on the History list queues the pending sale, the job uploads it
        till.server.setDown(false);
        ((BottomNavigationView) till.main.findViewById(R.id.bn_main)).setSelectedItemId(R.id.item3);
        TestBackend.idle(300);
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(till.main.findViewById(R.id.swipeLayout))).onRefresh();
        assertTrue("the sale is on the server", Till.until(() -> till.server.store().rows("header").size() == 1, 10_000));
        assertEquals(25000, till.server.store().rows("header").get(0).get("Total").getAsDouble(), 0.1);
        assertTrue(Till.until(() -> {
            realm.refresh();
            return realm.where(HeaderOffline.class).count() == 0;
        }, 5000));
        assertEquals(till.server.store().rows("header").get(0).get("header_id").getAsLong(),
                realm.where(Header.class).findFirst().getHeader_id());
    }

    @Test
    public void saleMadeWithoutNetworkWaitsForTheNetwork() {
        Till till = new Till().signIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        Network network = cm.getActiveNetwork();
        shadowOf(cm).setActiveNetworkInfo(null); // the device goes offline
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onLost(network);
        Till.tender(till.pay("101", "Nasi Goreng", 25000), 25000);

        // the job waits: the queue asks the system's job scheduler to run SchedulerJobService once there is a network
        TestBackend.idle(1000);
        assertEquals(0, till.server.store().rows("header").size());
        boolean scheduled = false;
        for (JobInfo job : RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs())
            scheduled |= job.getService().getClassName().equals(SchedulerJobService.class.getName())
                    && job.getNetworkType() != JobInfo.NETWORK_TYPE_NONE;
        assertTrue("scheduled", scheduled);

        shadowOf(cm).setActiveNetworkInfo(wifi); // and back online: the queue runs the job
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(network);
        assertTrue("the sale is on the server", Till.until(() -> till.server.store().rows("header").size() == 1, 10_000));
    }
}
