package id.co.torretro.metapos.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;

import backend.BackendServer;
import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.DialogStartShift;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.activity.StoreInfoActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.services.jobs.JobManagerFactory;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A store whose cashier (a tenant cashier unless said) signs in on the server stand-in and sells in cash, as the app does it. */
final class Till {
    static final String PASSWORD = "kasir123";
    final BackendServer server = TestBackend.start();
    final Store.User cashier;
    BottomActivity main;

    Till() {
        this(Store.ROLE_CSHR_TENANT);
    }

    /** With a cashier of this role (Store.ROLE_...). */
    Till(int role) {
        Store s = server.store();
        Store.Merchant m = new Store.Merchant();
        m.id = s.nextId("merchant");
        m.code = "M0000" + m.id;
        m.name = "Warung Sari";
        s.merchants.add(m);
        Store.Shop shop = new Store.Shop();
        shop.id = s.nextId("store");
        shop.merchantId = m.id;
        shop.name = "Warung Sari Kemang";
        s.shops.add(shop);
        cashier = s.addUser(m.id, shop.id, role, "Dewi Kasir", "081234567001", "dewi@example.com");
        cashier.password = TestBackend.sentPassword(PASSWORD);
    }

    /** Logs in and lets the data download run to the main screen. */
    Till login() {
        StoreInfoActivity login = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(cashier.code);
        ((EditText) login.findViewById(R.id.input_password)).setText(PASSWORD);
        ((EditText) login.findViewById(R.id.input_regnum)).setText("REG01");
        login.findViewById(R.id.btn_save).performClick();
        main = next(next(login, InitDataActivity.class), BottomActivity.class);
        return this;
    }

    /** Logs in and opens a shift with opening cash. */
    Till signIn() {
        login();
        DialogStartShift shift = Robolectric.buildActivity(DialogStartShift.class).setup().get();
        ((EditText) shift.findViewById(R.id.editStartCash)).setText("200000");
        shift.findViewById(R.id.btn_save).performClick();
        until(() -> CoreApplication.getInstance().getSession().getKeyShift() != 0, 5000);
        return this;
    }

    /** The pay screen for a cart of one line, as the cart opens it. */
    PaymentActivity pay(String sku, String name, double price) {
        new RealmHelper(RuntimeEnvironment.getApplication()).addCart(sku, name, 1, 0, 0d, price, Constant.FROM_KATALOG, "");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        i.putExtra("total", price).putExtra("subtotal", price).putExtra("subtotalPoint", price).putExtra("VAT", 0d);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, i).setup().get();
        for (int n = 0; n < 5; n++) { // the screen selects its first method after 50 ms
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            TestBackend.idle(60);
        }
        return pay;
    }

    /** Types the cash handed over on the pay screen's numpad and submits it. */
    static void tender(PaymentActivity pay, long cash) {
        ((EditText) pay.findViewById(R.id.etPaymentCash)).setText(String.valueOf(cash));
        pay.findViewById(R.id.btnSubmitPaymentCash).performClick();
        TestBackend.idle(200);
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
        tender(pay, (long) price);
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

    /** The next screen of this class the activity starts, others passed by. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            Intent i = TestBackend.waitForNextActivity(from, end - System.currentTimeMillis());
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName()))
                return Robolectric.buildActivity(cls, i).setup().get();
        }
        throw new AssertionError(from.getClass().getSimpleName() + " did not start " + cls.getSimpleName());
    }
}
