package id.co.torretro.metapos.stores;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.StoreInfoActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Test set-up for areas B and C: a merchant whose owner logs in through the real login screen. */
public final class Owner {
    public static final String PASSWORD = "secret1";

    private Owner() {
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
        u.password = TestBackend.sentPassword(PASSWORD);
        if (packageId != 0) TestBackend.setPaidPackage(s, m.id, packageId);
        return u;
    }

    /** A store "Kopi Senja Braga" of the owner's merchant, made on the server. */
    public static Store.Shop shop(Store.User owner) {
        Store s = TestBackend.server().store();
        Store.Shop shop = new Store.Shop();
        shop.id = s.nextId("store");
        shop.merchantId = owner.merchantId;
        shop.name = "Kopi Senja Braga";
        s.shops.add(shop);
        return shop;
    }

    /** A fresh server with a merchant on package 2 and its "Kopi" category; its owner logged in. */
    public static Store.User withCategory() {
        TestBackend.start();
        Store.User owner = merchant(2);
        com.google.gson.JsonObject cat = new com.google.gson.JsonObject();
        cat.addProperty("_merchant", owner.merchantId);
        cat.addProperty("category_id", 7);
        cat.addProperty("category_name", "Kopi");
        cat.addProperty("parent_category_id", 2);
        cat.addProperty("parent_category_name", "Beverage");
        cat.addProperty("status", 1);
        TestBackend.server().store().rows("category").add(cat);
        login(owner.code, PASSWORD);
        return owner;
    }

    /**
     * Logs the user in on StoreInfoActivity and lets InitDataActivity load the data, up to the point
     * where it opens the main screen (the session and Realm then hold what the app's screens read).
     */
    public static void login(String user, String password) {
        loginIntent(user, password);
    }

    /** The same, returning the intent InitDataActivity opens the main screen with. */
    public static Intent loginIntent(String user, String password) {
        StoreInfoActivity login = signIn(user, password);
        Activity init = next(login, InitDataActivity.class);
        Intent main = TestBackend.waitForNextActivity(init, 15_000);
        while (main != null && main.getComponent() == null) main = TestBackend.waitForNextActivity(init, 15_000);
        if (main == null || !main.getComponent().getClassName().equals(BottomActivity.class.getName()))
            throw new AssertionError("InitDataActivity opened " + main);
        TestBackend.idle(300); // the cities and other lists it started loading land as the main screen opens
        return main;
    }

    /** Types the user and password on the login screen and taps the button. */
    public static StoreInfoActivity signIn(String user, String password) {
        StoreInfoActivity login = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(user);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        ((EditText) login.findViewById(R.id.input_regnum)).setText("REG-TEST-1");
        TestBackend.tap(login.findViewById(R.id.btn_save));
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

    /** Taps the laid-out row showing the text. */
    public static void clickRow(RecyclerView rv, String text) {
        long end = System.currentTimeMillis() + 5000; // the list may still be loading from the server
        do {
            TestBackend.idle(100);
            int rows = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            for (int i = 0; i < rows; i++) {
                View row = TestBackend.row(rv, i);
                if (text(row).contains(text)) {
                    TestBackend.tap(row);
                    TestBackend.idle(200);
                    return;
                }
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError(text + " not in the list: " + text(rv));
    }

    /** All the texts shown under a view. */
    public static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i))).append('|');
        return b.toString();
    }

    /** Taps Yes on the app's confirm dialog (UniversalAlertDialog) and lets the call run. */
    public static void yes() {
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        TestBackend.idle(600);
    }
}
