package id.co.torretro.metapos.stores;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.StoreInfoActivity;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;

import org.robolectric.Robolectric;

/** Test set-up for areas B and C: a merchant whose owner logs in through the real login screen. */
public final class Owner {
    public static final String PASSWORD = "secret1";

    private Owner() {
    }

    /** The password as the app sends it (the hash StoreInfoActivity makes). */
    public static String hash(String password) {
        String p = Tools.md5(Tools.encodePassword(password, Constant.salt)).replaceAll("(.{2})", "$1-").toUpperCase();
        return p.substring(0, p.length() - 1);
    }

    /** A registered merchant with a paid package (the limits the jobs need) and its owner's password set. */
    public static Store.User merchant(int packageId) {
        Store s = TestBackend.server().store();
        Store.Merchant m = new Store.Merchant();
        m.id = s.nextId("merchant");
        m.code = String.format("M%05d", m.id);
        m.name = "Kopi Senja";
        m.phone = "081234567" + m.id;
        s.merchants.add(m);
        Store.User u = s.addUser(m.id, 0, Store.ROLE_OWNER_MERCHANT, "Budi Owner", m.phone, "owner" + m.id + "@shop.test");
        u.password = hash(PASSWORD);
        if (packageId != 0) s.setPaidPackage(m.id, packageId);
        return u;
    }

    /**
     * Logs the user in on StoreInfoActivity and lets InitDataActivity load the data, up to the point
     * where it opens the main screen (the session and Realm then hold what the app's screens read).
     */
    public static void login(String user, String password) {
        StoreInfoActivity login = signIn(user, password);
        Activity init = next(login, InitDataActivity.class);
        Intent main = TestBackend.waitForNextActivity(init, 15_000);
        if (main == null || !main.getComponent().getClassName().equals(BottomActivity.class.getName()))
            throw new AssertionError("InitDataActivity opened " + main);
    }

    /** Types the user and password on the login screen and taps the button. */
    public static StoreInfoActivity signIn(String user, String password) {
        StoreInfoActivity login = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(user);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        ((EditText) login.findViewById(R.id.input_regnum)).setText("REG-TEST-1");
        login.findViewById(R.id.btn_save).performClick();
        return login;
    }

    /** TestBackend.next, passing over the implicit intents (permission requests) a screen starts first. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            Intent i = TestBackend.waitForNextActivity(from, 15_000);
            if (i == null) break;
            if (i.getComponent() == null) continue;
            if (!i.getComponent().getClassName().equals(expected.getName()))
                throw new AssertionError("expected " + expected.getSimpleName() + " but got " + i.getComponent().getClassName());
            return Robolectric.buildActivity(expected, i).setup().get();
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no " + expected.getSimpleName());
    }
}
