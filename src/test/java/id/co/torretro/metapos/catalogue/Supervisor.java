package id.co.torretro.metapos.catalogue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.LanguageScreen;
import id.co.torretro.metapos.activity.StoreInfoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test set-up of area D: a merchant with one store and its supervisor, logged in through the login screen. */
final class Supervisor {
    static final String PASSWORD = "rahasia1";
    static Store.Merchant merchant;
    static Store.Shop shop;
    static Store.User user;

    private Supervisor() {
    }

    /** Starts the backend stand-in, creates the supervisor there and logs in as StoreInfoActivity does. */
    static Intent logIn() {
        return logIn(null);
    }

    /** The same for a store taking part in an event (its row as the organiser keeps it); returns the main screen's intent. */
    static Intent logIn(JsonObject event) {
        Store st = TestBackend.start().store();
        merchant = new Store.Merchant();
        merchant.id = st.nextId("merchant");
        merchant.code = "M0000" + merchant.id;
        merchant.name = "Warung Sari";
        st.merchants.add(merchant);
        shop = new Store.Shop();
        shop.id = st.nextId("store");
        shop.merchantId = merchant.id;
        shop.name = "Sari Kemang";
        st.shops.add(shop);
        if (event != null) {
            event.addProperty("_merchant", merchant.id);
            st.rows("event").add(event);
            shop.eventId = event.get("event_id").getAsInt();
        }
        user = st.addUser(merchant.id, shop.id, Store.ROLE_SPV_TENANT, "Sari", "081299887766", "sari@example.com");
        user.password = TestBackend.sentPassword(PASSWORD);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LanguageScreen language = Robolectric.buildActivity(LanguageScreen.class).setup().get();
        TestBackend.tap(language.findViewById(R.id.btnEnglish));
        StoreInfoActivity login = TestBackend.next(language, StoreInfoActivity.class);
        ((EditText) login.findViewById(R.id.input_username)).setText(user.code);
        ((EditText) login.findViewById(R.id.input_password)).setText(PASSWORD);
        ((EditText) login.findViewById(R.id.input_regnum)).setText("356938035643809");
        TestBackend.tap(login.findViewById(R.id.btn_save));
        InitDataActivity init = TestBackend.next(login, InitDataActivity.class);
        Intent bottom = TestBackend.waitForNextActivity(init, 15_000);
        assertNotNull("the data download ends in the main screen", bottom);
        return bottom;
    }

    /** Re-sync on demand, as the account screen's Sync button starts it: the data comes back from the server. */
    static void resync() {
        Intent sync = new Intent(RuntimeEnvironment.getApplication(), InitDataActivity.class).putExtra("syncOnly", true);
        InitDataActivity init = Robolectric.buildActivity(InitDataActivity.class, sync).setup().get();
        assertNotNull("the re-sync ends in the main screen", TestBackend.waitForNextActivity(init, 15_000));
    }
}
