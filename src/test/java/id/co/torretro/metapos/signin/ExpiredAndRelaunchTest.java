package id.co.torretro.metapos.signin;

import static id.co.torretro.metapos.signin.SignIn.click;
import static id.co.torretro.metapos.signin.SignIn.login;
import static id.co.torretro.metapos.signin.SignIn.loginScreen;
import static id.co.torretro.metapos.signin.SignIn.next;
import static id.co.torretro.metapos.signin.SignIn.run;
import static id.co.torretro.metapos.signin.SignIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.angads25.toggle.LabeledSwitch;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.ExpiredChooseStoreActivity;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.SplashScreen;
import id.co.torretro.metapos.activity.StoreInfoActivity;
import id.co.torretro.metapos.core.CoreApplication;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** The stores to keep after the subscription ended, and the launcher's routes for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ExpiredAndRelaunchTest {
    /**
     * Made again before every test; both tests log in with its phone number and password.
     */
    private Store.User owner;

    @Before
    public void setUp() {
        TestBackend.start();
        SignIn.device();
        owner = SignIn.owner("081111111111", "pass1234");
    }

    /** The package ran out; the owner keeps as many stores as the running store add-on allows. */
    @Test
    public void expiredOwnerChoosesTheStoresToKeep() {
        Store s = TestBackend.server().store();
        Store.Shop second = SignIn.shop(owner.merchantId), third = SignIn.shop(owner.merchantId);
        LocalDate today = LocalDate.now();
        // The two-store package ended ten days ago, so only the add-on below can still grant a
        // store limit.
        TestBackend.setPaidPackage(s, owner.merchantId, 2, today.minusDays(40), today.minusDays(10));   // ended
        Store.Sub addOn = new Store.Sub();                    // a store add-on bought apart, still running
        addOn.featureId = 3;
        addOn.value = 2;
        addOn.start = today.minusDays(5);
        addOn.end = today.plusDays(25);
        s.merchant(owner.merchantId).subs.add(addOn);

        StoreInfoActivity screen = loginScreen();
        type(screen, R.id.input_username, "081111111111");
        type(screen, R.id.input_password, "pass1234");
        click(screen, R.id.btn_save);
        // After login the data download runs first, and it then opens the chooser instead of the
        // main screen.
        ExpiredChooseStoreActivity choose = next(next(screen, InitDataActivity.class), ExpiredChooseStoreActivity.class);
        assertEquals(Store.USER_EXPIRED, owner.status);
        // Limit 2 equals the running add-on's value of 2.
        assertEquals(2, CoreApplication.getInstance().getSession().getKeySsLimitStore());

        RecyclerView list = (RecyclerView) choose.findViewById(R.id.rvStoreExpired);
        // Three rows: the owner's own store plus the two added above.
        assertEquals(3, list.getAdapter().getItemCount());
        click(choose, R.id.btn_activate);                     // none ticked: asked to choose the stores to keep
        String none = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCaptionDialog)).getText().toString();
        assertTrue(none, none.toLowerCase().contains(choose.getString(R.string.store).toLowerCase()));
        // Ticks the switch on every row, one more than the limit.
        for (int i = 0; i < 3; i++) TestBackend.tap(SignIn.find(TestBackend.row(list, i), LabeledSwitch.class));
        click(choose, R.id.btn_activate);                     // three stores, two allowed: refused here
        run(2500);
        // Refusal is checked after a 2.5 s wait: no screen was started and all three stores are
        // still active on the server.
        assertNull(shadowOf(choose).getNextStartedActivity());
        assertEquals(3, activeShops(s));

        // Unticks the third row, leaving exactly two, the limit.
        TestBackend.tap(SignIn.find(TestBackend.row(list, 2), LabeledSwitch.class));
        click(choose, R.id.btn_activate);
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        // Confirming moves to the data screen with the "syncOnly" extra rather than a full login
        // download.
        InitDataActivity sync = next(choose, InitDataActivity.class);
        assertTrue(sync.getIntent().hasExtra("syncOnly"));
        assertEquals(2, activeShops(s));
        assertEquals(1, owner.status);
        assertEquals(1, CoreApplication.getInstance().getSession().getKeyNewUserStatus());
    }

    /**
     * Counts only this owner's shops with status 1; other merchants' shops are skipped.
     */
    private int activeShops(Store s) {
        int n = 0;
        for (Store.Shop x : s.shops) if (x.merchantId == owner.merchantId && x.status == 1) n++;
        return n;
    }

    /** A signed-in user with an open shift starts again on the main screen; without one,
     * the data loads first. */
    @Test
    public void relaunchRoutesASignedInUser() {
        // Gives the owner an open shift started now, with the start time in the dd-MMM-yyyy HH:mm
        // form.
        owner.shiftId = 4;
        owner.startShift = new java.text.SimpleDateFormat("dd-MMM-yyyy HH:mm", java.util.Locale.ENGLISH).format(new java.util.Date());
        login(loginScreen(), "081111111111", "pass1234");
        // The session is marked initialised before the first splash launch, which is expected to
        // go straight to the main screen.
        CoreApplication.getInstance().getSession().setInit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        BottomActivity main = next(splash, BottomActivity.class);
        assertTrue(main.getIntent().getBooleanExtra("fromSplashScreen", false));

        CoreApplication.getInstance().getSession().setLastUpdate("");   // no shift recorded on this device
        // The same session after the reset above: the second launch must pass through the data
        // screen before reaching the main screen.
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        next(next(splash, InitDataActivity.class), BottomActivity.class);

    }
}
