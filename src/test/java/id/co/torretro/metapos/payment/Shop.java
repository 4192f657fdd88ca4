package id.co.torretro.metapos.payment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import backend.BackendServer;
import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.AddAmountActivity;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.ChoosePaymentActivity;
import id.co.torretro.metapos.activity.DialogStartShift;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.activity.StoreInfoActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A store with a cashier on the server stand-in, signed in and selling the way the app gets there. */
public final class Shop {
    static final String PASSWORD = "kasir123";
    public final BackendServer server;
    final Store.Merchant merchant;
    final Store.Shop shop;
    public final Store.User cashier;

    /** A merchant with one store and a cashier of this role (the owner's set-up, done on the server). */
    public Shop(int role) {
        server = TestBackend.start();
        Store s = server.store();
        merchant = new Store.Merchant();
        merchant.id = s.nextId("merchant");
        merchant.code = "M0000" + merchant.id;
        merchant.name = "Warung Sari";
        s.merchants.add(merchant);
        shop = new Store.Shop();
        shop.id = s.nextId("store");
        shop.merchantId = merchant.id;
        shop.name = "Warung Sari Kemang";
        shop.address = "Jl. Kemang Raya 5";
        s.shops.add(shop);
        cashier = s.addUser(merchant.id, shop.id, role, "Dewi Kasir", "081234567001", "dewi@example.com");
        cashier.password = TestBackend.sentPassword(PASSWORD);
    }

    /** Logs in on the login screen, lets the data download run and starts a shift with opening cash. */
    Shop signInAndStartShift() {
        logIn();
        return startShift();
    }

    /** Logs in on the login screen and lets the data download run; returns the intent of the main screen it opens. */
    public Intent logIn() {
        StoreInfoActivity login = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(cashier.code);
        ((EditText) login.findViewById(R.id.input_password)).setText(PASSWORD);
        ((EditText) login.findViewById(R.id.input_regnum)).setText("REG01");
        TestBackend.tap(login.findViewById(R.id.btn_save));
        InitDataActivity init = next(login, InitDataActivity.class);
        return started(init, BottomActivity.class, 20_000);
    }

    /** Starts a shift with opening cash. */
    public Shop startShift() {
        DialogStartShift shift = Robolectric.buildActivity(DialogStartShift.class).setup().get();
        ((EditText) shift.findViewById(R.id.editStartCash)).setText("200000");
        TestBackend.tap(shift.findViewById(R.id.btn_save));
        TestBackend.idle(300);
        long end = System.currentTimeMillis() + 5000;
        while (!shift.isFinishing() && System.currentTimeMillis() < end) TestBackend.idle(100);
        assertTrue("the shift is open", CoreApplication.getInstance().getSession().getKeyShift() != 0);
        return this;
    }

    /** A cart line, put in as the catalogue does. */
    public void add(String sku, String name, int qty, double price) {
        new RealmHelper(RuntimeEnvironment.getApplication()).addCart(sku, name, qty, 0, 0d, price, Constant.FROM_KATALOG, "");
    }

    /** The pay screen as the cart opens it for a cart of this total (no tax set). */
    public PaymentActivity pay(double total) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        i.putExtra("total", total);
        i.putExtra("subtotal", total);
        i.putExtra("subtotalPoint", total);
        i.putExtra("VAT", 0d);
        PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class, i).setup().get();
        settle();
        return a;
    }

    /** Turns a payment method on for the merchant (the owner's payment setting, kept on the server). */
    Shop enable(String paymentCode) {
        server.store().rows("payment_method", "payment_code", paymentCode).get(0).addProperty("status_active", 1);
        return this;
    }

    /** Taps a payment method of the pay screen's list by its name. */
    static void choose(android.app.Activity pay, String name) {
        android.support.v7.widget.RecyclerView rv = pay.findViewById(R.id.rvPaymentDynamic);
        for (int k = 0; k < rv.getAdapter().getItemCount(); k++) {
            android.view.View item = TestBackend.row(rv, k);
            if (name.equals(((android.widget.TextView) item.findViewById(R.id.txtPaymentName)).getText().toString())) {
                TestBackend.tap(item);
                settle();
                return;
            }
        }
        throw new AssertionError("no payment method " + name);
    }

    /** Taps a method on the split screen's method list and follows to the amount screen. */
    static AddAmountActivity next(ChoosePaymentActivity choose, String name) {
        settle();
        android.support.v7.widget.RecyclerView rv = choose.findViewById(R.id.recycler_view);
        for (int k = 0; k < rv.getAdapter().getItemCount(); k++) {
            android.view.View item = TestBackend.row(rv, k);
            if (name.equals(((android.widget.TextView) item.findViewById(R.id.txtPaymentName)).getText().toString())) {
                TestBackend.tap(item.findViewById(R.id.ll_payment));
                return next(choose, AddAmountActivity.class);
            }
        }
        throw new AssertionError("no split method " + name);
    }

    /** The server's rows of a table once there are n of them (offline sales reach it through the sync job). */
    static java.util.List<com.google.gson.JsonObject> waitForRows(Store store, String table, int n) {
        long end = System.currentTimeMillis() + 15_000;
        while (store.rows(table).size() < n && System.currentTimeMillis() < end) TestBackend.idle(100);
        assertTrue(table + " rows on the server: " + store.rows(table).size(), store.rows(table).size() >= n);
        return store.rows(table);
    }

    /** Types the cash handed over on the pay screen's numpad and submits it. */
    public static void tender(PaymentActivity pay, long cash) {
        ((EditText) pay.findViewById(R.id.etPaymentCash)).setText(String.valueOf(cash));
        TestBackend.tap(pay.findViewById(R.id.btnSubmitPaymentCash));
        TestBackend.idle(200);
    }

    /** Lets delayed posts (the pay screen selects its first method after 50 ms) and server replies run. */
    public static void settle() {
        for (int n = 0; n < 5; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TestBackend.idle(60);
        }
    }

    /** The next screen of the given class the activity starts (other intents, e.g. permission requests, passed over). */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls, 15_000)).setup().get();
    }

    static Intent started(Activity from, Class<?> cls, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Intent i = TestBackend.waitForNextActivity(from, end - System.currentTimeMillis());
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
            if (i != null) System.out.println("[shop] passed over " + i);
        }
        throw new AssertionError(from.getClass().getSimpleName() + " did not start " + cls.getSimpleName());
    }
}
