package id.co.torretro.metapos.signin;

import static id.co.torretro.metapos.signin.SignIn.click;
import static id.co.torretro.metapos.signin.SignIn.clickRow;
import static id.co.torretro.metapos.signin.SignIn.login;
import static id.co.torretro.metapos.signin.SignIn.loginScreen;
import static id.co.torretro.metapos.signin.SignIn.next;
import static id.co.torretro.metapos.signin.SignIn.nextFromApp;
import static id.co.torretro.metapos.signin.SignIn.run;
import static id.co.torretro.metapos.signin.SignIn.tab;
import static id.co.torretro.metapos.signin.SignIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.EditAccountActivity;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.LanguageSettingActivity;
import id.co.torretro.metapos.activity.OTPActivity;
import id.co.torretro.metapos.activity.SettingActivity;
import id.co.torretro.metapos.activity.StoreInfoActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.Kota;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.models.realm.PaymentMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import io.realm.Realm;

/** Sign-in and session, each run through its screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * The server-side record of the seeded owner, so its fields show what the server holds after
     * each step.
     */
    private Store.User owner;

    @Before
    public void setUp() {
        TestBackend.start();
        SignIn.device();
        owner = SignIn.owner("081111111111", "pass1234");
    }

    /**
     * The app's session as the code under test sees it, read through the application singleton.
     */
    private static SessionManagement session() {
        return CoreApplication.getInstance().getSession();
    }

    /**
     * A Realm instance is opened per count and closed in finally, so no instance stays open even
     * if the query throws.
     */
    private static long count(Class<? extends io.realm.RealmModel> table) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(table).count();
        } finally {
            realm.close();
        }
    }

    /** Login and the main shell: a wrong password is refused; owner, supervisor and cashier reach the main screen. */
    @Test
    public void ownerSupervisorAndCashierLogIn() {
        Store.User spv = SignIn.staff(owner, Store.ROLE_SPV_TENANT, "082222222222", "spv12345");
        Store.User cashier = SignIn.staff(owner, Store.ROLE_CSHR_TENANT, "083333333333", "kasir123");

        // A wrong password must start no screen and leave the session logged out; run(1500) gives
        // the server's refusal time to arrive.
        StoreInfoActivity screen = loginScreen();
        type(screen, R.id.input_username, "081111111111");
        type(screen, R.id.input_password, "wrong-one");
        click(screen, R.id.btn_save);
        run(1500);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(session().isLoggedIn());

        // The same screen is reused after the refusal, so a rejected attempt must not block a
        // correct one.
        BottomActivity main = login(screen, "081111111111", "pass1234");
        assertTrue(session().isLoggedIn());
        // The session keeps the role as a string: "2" for the owner, "3" for the supervisor and
        // "4" for the tenant cashier in this test.
        assertEquals("2", session().getKeyNewUserRole());
        assertTrue(tab(main, R.id.item4, "Account").isVisible());

        main = login(loginScreen(), spv.code, "spv12345");
        assertEquals("3", session().getKeyNewUserRole());
        // Staff sessions carry the store they work in, compared by its string form.
        assertEquals(String.valueOf(spv.storeId), session().getKeyNewStoreId());
        assertTrue(tab(main, R.id.item2, "menuMaster").isVisible());

        main = login(loginScreen(), cashier.code, "kasir123");
        assertEquals("4", session().getKeyNewUserRole());
        assertTrue(tab(main, R.id.item4, "Account").isVisible());
    }

    /** The data chain after login fills Realm; the Sync button runs it again. */
    @Test
    public void dataChainFillsRealmAndSyncRunsItAgain() {
        // The owner already has one shop from setUp, so this second one makes the expected
        // NewStore count 2.
        SignIn.shop(owner.merchantId);
        BottomActivity main = login(loginScreen(), "081111111111", "pass1234");
        assertEquals(7, count(PaymentMethod.class));
        assertEquals(2, count(NewStore.class));
        assertTrue(count(Kota.class) > 0);
        // A non-empty token on the server record means the login registered one.
        assertFalse(owner.fcmToken.isEmpty());                  // the push token was registered

        // The third shop is added only on the server, so Realm sees it only if Sync reruns the
        // chain.
        SignIn.shop(owner.merchantId);                          // a store made elsewhere meanwhile
        Fragment account = tab(main, R.id.item4, "Account");
        TestBackend.tap(account.getView().findViewById(R.id.btSync));
        InitDataActivity sync = next(main, InitDataActivity.class);
        // The chain runs inside InitDataActivity, so the count is read only after giving it time
        // to finish.
        run(3000);
        assertEquals(3, count(NewStore.class));
        assertNotNull(sync);
    }

    /** Logout wipes the device and returns to the login screen; logging in again works. */
    @Test
    public void logoutWipesAndLogsInAgain() {
        BottomActivity main = login(loginScreen(), "081111111111", "pass1234");
        assertEquals(1, count(NewStore.class));
        Fragment account = tab(main, R.id.item4, "Account");
        clickRow((RecyclerView) account.getView().findViewById(R.id.rvMenuAccount), main.getString(R.string.logout));

        // Logout restarts from the application context rather than the activity, so nextFromApp is
        // used to find the login screen.
        StoreInfoActivity screen = nextFromApp(StoreInfoActivity.class);
        TestBackend.idle(0); // the token's removal is sent as the login screen opens
        assertFalse(session().isLoggedIn());
        // The wipe empties Realm's stores and clears the push token on the server.
        assertEquals(0, count(NewStore.class));
        assertEquals("", owner.fcmToken);

        login(screen, "081111111111", "pass1234");
        assertTrue(session().isLoggedIn());
        // Logging in again reloads the one store.
        assertEquals(1, count(NewStore.class));
    }

    /** The account is bound to one device; change device releases it, and another device logs in. */
    @Test
    public void changeDeviceReleasesTheBinding() {
        owner.shiftId = 4;                                     // a shift is open: the menu offers change device
        // The time is formatted in the same fixed English pattern used elsewhere, so it does not
        // depend on the default locale.
        owner.startShift = new java.text.SimpleDateFormat("dd-MMM-yyyy HH:mm", java.util.Locale.ENGLISH).format(new java.util.Date());
        BottomActivity main = login(loginScreen(), "081111111111", "pass1234");
        // The login binds the account to the id that SignIn.device set.
        assertEquals("phone-A", owner.device);

        Fragment account = tab(main, R.id.item4, "Account");
        clickRow((RecyclerView) account.getView().findViewById(R.id.rvMenuAccount), main.getString(R.string.changeD));
        // Change device asks for confirmation, and yes releases the binding on the server.
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        StoreInfoActivity screen = nextFromApp(StoreInfoActivity.class);
        assertEquals("", owner.device);

        // Switches both the telephony id and the Android id to a new value before logging in
        // again.
        SignIn.phone("another-phone");
        login(loginScreen(), "081111111111", "pass1234");
        assertEquals("another-phone", owner.device);
    }

    /** The login's device rule: a login from a second device is asked to keep the login or sync first. */
    @Test
    public void secondDeviceIsAskedBeforeTakingOver() {
        login(loginScreen(), "081111111111", "pass1234");
        SignIn.phone("another-phone");
        StoreInfoActivity screen = loginScreen();
        type(screen, R.id.input_username, "081111111111");
        type(screen, R.id.input_password, "pass1234");
        click(screen, R.id.btn_save);
        // The second device's login waits for the server's answer and then shows a question
        // instead of starting a screen.
        run(1500);
        android.support.v7.app.AlertDialog ask = SignIn.alert();
        assertEquals(screen.getString(R.string.check_login), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Until the user answers, the server still binds the first device.
        assertEquals("phone-A", owner.device);
        // Keeping the login takes the account over, so the binding moves to the new device once
        // the main screen is reached.
        TestBackend.tap(ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE));   // keep login
        InitDataActivity init = next(screen, InitDataActivity.class);
        next(init, BottomActivity.class);
        assertEquals("another-phone", owner.device);
    }

    /** A forgotten password is reset through the OTP sent to the phone. */
    @Test
    public void forgotPasswordByOtp() {
        StoreInfoActivity screen = loginScreen();
        // Asking for a reset without a user name flags the field and opens nothing.
        click(screen, R.id.linkForgot);                       // no user name: nothing opens
        assertNotNull(((TextView) screen.findViewById(R.id.input_username)).getError());

        type(screen, R.id.input_username, "081111111111");
        click(screen, R.id.linkForgot);
        Dialog ask = ShadowDialog.getLatestDialog();
        TestBackend.tap(ask.findViewById(R.id.btnYes));
        OTPActivity otp = next(screen, OTPActivity.class);
        run(500);
        String code = TestBackend.server().lastOtp("081111111111");
        // The wrong code is the real one plus one, wrapped at 10000 and left-padded to four
        // digits: 9999 gives 0, padded to 0000; 0123 gives 124, padded to 0124. For a four-digit
        // code it never equals the real one.
        String wrong = String.valueOf((Integer.parseInt(code) + 1) % 10000);
        wrong = "0000".substring(wrong.length()) + wrong;
        for (int i = 0; i < 4; i++)
            type(otp, new int[]{R.id.editOTPFirst, R.id.editOTPSecond, R.id.editOTPThird, R.id.editOTPFourth}[i], wrong.substring(i, i + 1));
        run(1500);
        // A rejected code shows this toast and clears the boxes, so the correct digits are typed
        // into empty boxes.
        assertEquals("OTP Incorrect", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) otp.findViewById(R.id.editOTPFirst)).getText().toString());
        type(otp, R.id.editOTPFirst, code.substring(0, 1));
        type(otp, R.id.editOTPSecond, code.substring(1, 2));
        type(otp, R.id.editOTPThird, code.substring(2, 3));
        type(otp, R.id.editOTPFourth, code.substring(3, 4));

        EditAccountActivity reset = next(otp, EditAccountActivity.class);
        type(reset, R.id.editPassword, "short1");            // fewer than 8 letters or digits
        type(reset, R.id.editConfirmPass, "short1");
        click(reset, R.id.btnSave);
        // The short password is refused on the form before anything is sent.
        assertNotNull(((TextView) reset.findViewById(R.id.editPassword)).getError());
        type(reset, R.id.editPassword, "baru12345");
        type(reset, R.id.editConfirmPass, "baru12345");
        click(reset, R.id.btnSave);
        // After a reset the user goes through the data load to the main screen, and the server
        // holds the new password.
        next(next(reset, InitDataActivity.class), BottomActivity.class);
        assertEquals(TestBackend.sentPassword("baru12345"), owner.password);
    }

    /** Change the password from Settings (the old one must match), and the forced change of a default password. */
    @Test
    public void changePasswordAndForcedChange() {
        BottomActivity main = login(loginScreen(), "081111111111", "pass1234");
        Fragment account = tab(main, R.id.item4, "Account");
        clickRow((RecyclerView) account.getView().findViewById(R.id.rvMenuAccount), main.getString(R.string.setting));
        SettingActivity settings = next(main, SettingActivity.class);
        clickRow((RecyclerView) settings.findViewById(R.id.rvSettingList), settings.getString(R.string.nav_setting_Change_Password));
        EditAccountActivity edit = next(settings, EditAccountActivity.class);
        type(edit, R.id.editOldPassword, "not-mine1");
        type(edit, R.id.editPassword, "ganti1234");
        type(edit, R.id.editConfirmPass, "ganti1234");
        click(edit, R.id.btnSave);
        // The old password is checked first, so the mismatch is flagged and the new one is not
        // saved.
        assertNotNull(((TextView) edit.findViewById(R.id.editOldPassword)).getError());
        type(edit, R.id.editOldPassword, "pass1234");
        click(edit, R.id.btnSave);
        run(1500);
        // A successful change finishes the edit screen instead of starting another.
        assertTrue(edit.isFinishing());
        assertEquals(TestBackend.sentPassword("ganti1234"), owner.password);

        Store.User spv = SignIn.staff(owner, Store.ROLE_SPV_TENANT, "082222222222", "default1");
        // Marking the supervisor's password as a default makes the login ask for a change before
        // letting them in.
        spv.defaultPassword = true;
        StoreInfoActivity screen = loginScreen();
        type(screen, R.id.input_username, spv.code);
        type(screen, R.id.input_password, "default1");
        click(screen, R.id.btn_save);
        run(1500);
        // Accepting the prompt opens the password form instead of the data load.
        TestBackend.tap(SignIn.alert().getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        EditAccountActivity forced = next(screen, EditAccountActivity.class);
        type(forced, R.id.editOldPassword, "default1");
        type(forced, R.id.editPassword, "sendiri99");
        type(forced, R.id.editConfirmPass, "sendiri99");
        click(forced, R.id.btnSave);
        next(next(forced, InitDataActivity.class), BottomActivity.class);
        // The change clears the flag both on the server and in the session.
        assertFalse(spv.defaultPassword);
        assertFalse(session().getKeyIsPasswordStd());
    }

    /** The language is changed later from Settings and the main screen comes back in it. */
    @Test
    public void changeLanguageFromSettings() {
        BottomActivity main = login(loginScreen(), "081111111111", "pass1234");
        // Read before the switch so it can be compared with the same string afterwards.
        String english = main.getString(R.string.setting);   // in the language in use now
        Fragment account = tab(main, R.id.item4, "Account");
        clickRow((RecyclerView) account.getView().findViewById(R.id.rvMenuAccount), english);
        SettingActivity settings = next(main, SettingActivity.class);
        clickRow((RecyclerView) settings.findViewById(R.id.rvSettingList), settings.getString(R.string.nav_setting_language));
        LanguageSettingActivity language = next(settings, LanguageSettingActivity.class);
        String before = session().getKeyLanguageSetting();
        // Toggling between en and in makes the test work whichever language the session starts in.
        String after = before.equals("en") ? "in" : "en";
        TestBackend.tap(language.findViewById(after.equals("en") ? R.id.english : R.id.indonesian));

        BottomActivity again = next(language, BottomActivity.class);
        assertEquals(after, session().getKeyLanguageSetting());
        // The restarted main screen's resources must use the new locale, not only the saved
        // setting.
        assertEquals(after, again.getResources().getConfiguration().locale.getLanguage());
        String other = again.getString(R.string.setting);
        assertFalse(english + " = " + other, english.equals(other));
    }

    /** The session rule every job rests on: a session the server ended ("lg") logs the device out and wipes it. */
    @Test
    public void staleSessionLogsOut() {
        BottomActivity main = login(loginScreen(), "081111111111", "pass1234");
        // Changing the server's token makes the app's stored one stale, so the next request it
        // sends is answered as an ended session.
        owner.token = "ended-by-a-login-elsewhere";
        Fragment account = tab(main, R.id.item4, "Account");
        TestBackend.tap(account.getView().findViewById(R.id.btSync));
        // Sync opens the data load, and its first request meets the stale session and sends the
        // app back to the login screen.
        next(main, InitDataActivity.class);
        nextFromApp(StoreInfoActivity.class);
        assertFalse(session().isLoggedIn());
        assertEquals(0, count(NewStore.class));
    }

    /** The login's store rules: staff of an inactive store, and a cashier outside the store's operating days, stay out. */
    @Test
    public void inactiveStoreAndClosedDayKeepStaffOut() {
        Store.User spv = SignIn.staff(owner, Store.ROLE_SPV_TENANT, "082222222222", "spv12345");
        Store.Shop shop = TestBackend.server().store().shop(spv.storeId);
        // Status 0 marks the supervisor's store inactive, so the login shows the not-active
        // message and starts nothing.
        shop.status = 0;
        StoreInfoActivity screen = loginScreen();
        type(screen, R.id.input_username, spv.code);
        type(screen, R.id.input_password, "spv12345");
        click(screen, R.id.btn_save);
        run(1500);
        assertEquals(screen.getString(R.string.storenotactive),
                ((TextView) SignIn.alert().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        shop.status = 1;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so today % 7 + 1 is always tomorrow: Saturday 7
        // gives 1, Monday 2 gives 3.
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
        shop.operationDay = String.valueOf(today % 7 + 1);      // open tomorrow only
        Store.User cashier = SignIn.staff(owner, Store.ROLE_CSHR_TENANT, "083333333333", "kasir123");
        screen = loginScreen();
        type(screen, R.id.input_username, cashier.code);
        type(screen, R.id.input_password, "kasir123");
        click(screen, R.id.btn_save);
        run(1500);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.notoperationaldays),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCaptionDialog)).getText().toString());
        // A refused cashier login leaves the session's store id at "0".
        assertEquals("0", session().getKeyNewStoreId());

        // The same store, now active and open only tomorrow, still admits the supervisor.
        login(loginScreen(), spv.code, "spv12345");              // the supervisor is not bound to the days
        assertTrue(session().isLoggedIn());
    }
}
