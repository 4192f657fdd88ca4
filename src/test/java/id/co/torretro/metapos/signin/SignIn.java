package id.co.torretro.metapos.signin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.StoreInfoActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** Steps the sign-in tests share: a device as the app expects it, typing, following screens, logging in. */
final class SignIn {
    private SignIn() {
    }

    /** Phone permissions granted and automatic time on, as the login screen asks for. */
    static void device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        phone("phone-A");
    }

    /** The device number this phone reports (what the login screen sends as the register number). */
    static void phone(String deviceId) {
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId(deviceId);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        TestBackend.tap(a.findViewById(id));
    }

    /** The first view of a type under root (depth first), or null. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = find(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the laid-out row of a list that shows the text. */
    static void clickRow(android.support.v7.widget.RecyclerView list, String text) {
        int rows = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < rows; i++) {
            View row = TestBackend.row(list, i);
            if (shows(row, text)) {
                TestBackend.tap(row);
                return;
            }
        }
        throw new AssertionError("no row shows '" + text + "'");
    }

    private static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The next screen the app starts from its own context (a logout, a language change), brought up. */
    static <T extends Activity> T nextFromApp(Class<T> expected) {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 20_000;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app started no activity");
            step();
        }
        if (!next.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Opens a tab of the main screen as a tap on the bottom bar does, and returns its fragment. */
    static android.support.v4.app.Fragment tab(BottomActivity main, int itemId, String tag) {
        TestBackend.tap(main.findViewById(R.id.bn_main).findViewById(itemId));
        run(200);
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The app's latest (support library) alert dialog. */
    static android.support.v7.app.AlertDialog alert() {
        return (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Runs the main looper for a while on both clocks: real time for the server, the looper's clock for timers. */
    static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) step();
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The next screen the activity starts (waiting for the server and the app's timed dialogs), brought up. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        long end = System.currentTimeMillis() + 20_000;
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
            step();
        }
        if (!next.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** A merchant with one store and an owner whose password is set, as sign-up and the store wizard leave them. */
    static Store.User owner(String phone, String password) {
        Store s = id.co.torretro.metapos.TestBackend.server().store();
        Store.Merchant m = new Store.Merchant();
        m.id = s.nextId("merchant");
        m.code = "M" + m.id;
        m.name = "Warung " + m.id;
        m.phone = phone;
        s.merchants.add(m);
        shop(m.id);
        Store.User u = s.addUser(m.id, 0, Store.ROLE_OWNER_MERCHANT, "Owner " + m.id, phone, "owner" + m.id + "@mail.test");
        u.password = TestBackend.sentPassword(password);
        return u;
    }

    static Store.Shop shop(int merchantId) {
        Store s = id.co.torretro.metapos.TestBackend.server().store();
        Store.Shop shop = new Store.Shop();
        shop.id = s.nextId("store");
        shop.merchantId = merchantId;
        shop.name = "Shop " + shop.id;
        shop.city = "Bandung";
        s.shops.add(shop);
        return shop;
    }

    /** A user of the given role working in the merchant's first store. */
    static Store.User staff(Store.User owner, int role, String phone, String password) {
        Store s = id.co.torretro.metapos.TestBackend.server().store();
        Store.Shop shop = null;
        for (Store.Shop x : s.shops) if (x.merchantId == owner.merchantId && shop == null) shop = x;
        Store.User u = s.addUser(owner.merchantId, shop.id, role, "Staff " + phone, phone, "");
        u.password = TestBackend.sentPassword(password);
        return u;
    }

    /** Logs in on the login screen and follows the data load to the main screen. */
    static BottomActivity login(StoreInfoActivity screen, String user, String password) {
        type(screen, R.id.input_username, user);
        type(screen, R.id.input_password, password);
        click(screen, R.id.btn_save);
        InitDataActivity init = next(screen, InitDataActivity.class);
        return next(init, BottomActivity.class);
    }

    static StoreInfoActivity loginScreen() {
        return Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
    }
}
