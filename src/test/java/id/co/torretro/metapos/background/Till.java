package id.co.torretro.metapos.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;

import backend.BackendServer;
import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.payment.Shop;
import id.co.torretro.metapos.services.jobs.JobManagerFactory;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** payment.Shop's store, whose cashier signs in on the server stand-in and sells in cash; main is the main screen. */
final class Till {
    final Shop shop;
    final BackendServer server;
    final Store.User cashier;
    BottomActivity main;

    Till() {
        this(Store.ROLE_CSHR_TENANT);
    }

    /** With a cashier of this role (Store.ROLE_...). */
    Till(int role) {
        shop = new Shop(role);
        server = shop.server;
        cashier = shop.cashier;
    }

    /** Logs in and lets the data download run to the main screen. */
    Till login() {
        main = Robolectric.buildActivity(BottomActivity.class, shop.logIn()).setup().get();
        return this;
    }

    /** Logs in and opens a shift with opening cash. */
    Till signIn() {
        login();
        shop.startShift();
        return this;
    }

    /** The pay screen for a cart of one line, as the cart opens it. */
    PaymentActivity pay(String sku, String name, double price) {
        shop.add(sku, name, 1, price);
        return shop.pay(price);
    }

    /**
     * A cash sale made while the server answers 503: the sync job is retried until the queue gives it up,
     * and the sale stays pending in Realm, not on the server.
     */
    void sellWhileServerIsDown(String sku, String name, double price) {
        AtomicInteger result = new AtomicInteger(-1);
        JobManagerFactory.getJobManager().addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onJobRun(Job job, int resultCode) {
                result.set(resultCode);
            }
        });
        PaymentActivity pay = pay(sku, name, price);
        server.setDown(true);
        Shop.tender(pay, (long) price);
        assertTrue("the job queue gives up", until(() -> result.get() == JobManagerCallback.RESULT_CANCEL_REACHED_RETRY_LIMIT, 15_000));
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();
        assertEquals(1, realm.where(HeaderOffline.class).equalTo("isSyncPending", true).count());
        assertEquals(0, server.store().rows("header").size());
        realm.close();
    }

    /** Idles the main looper until the condition holds; false when it does not within the time. */
    static boolean until(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            TestBackend.idle(50);
        }
        return true;
    }
}
