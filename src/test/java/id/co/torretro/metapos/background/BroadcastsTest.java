/*
 * Runs two end-to-end scenarios under Robolectric. In the first, a central cashier pays in cash
 * while the server is down, then pays again once it is back up. In the second, a merchant edit is
 * submitted while both mobile and wifi report disconnected. The first relies on Till for sign-in
 * and shift, and on Shop.tender for the pay tap. The second drives TestBackend directly with an
 * owner account.
 */
package id.co.torretro.metapos.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.EditMerchantActivity;
import id.co.torretro.metapos.activity.NoInternetActivity;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.payment.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The "paymentEnabled" local broadcast after a failed online submit, and the no-internet screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class BroadcastsTest {

    @Test
    public void failedOnlineSubmitEnablesThePayButtonAgain() {
        Till till = new Till(backend.Store.ROLE_CASHIER).signIn();
        // a central cashier's sale is submitted online, not queued (set as the event login leaves it)
        CoreApplication.getInstance().getSession().setKeyEvent(9, "Bazaar Kuliner", "Senayan", "Jakarta", "cash", "", 1, "Central", "1", 1);
        PaymentActivity pay = till.pay("101", "Nasi Goreng", 25000);
        // The server goes down only after the pay screen is open, so the submit is the only step
        // that meets the outage.
        till.server.setDown(true);
        Shop.tender(pay, 25000);
        // Till.until idles the main looper in 50 ms steps, so queued callbacks can run. It gives
        // false after 5 seconds, which fails the test.
        assertTrue("pay button enabled again", Till.until(() -> pay.findViewById(R.id.btnSubmitPaymentCash).isEnabled(), 5000));
        // The toast text doubles as the assertion message, so a mismatch shows what was actually
        // displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(pay.getString(R.string.fail)));
        // No header row on the server proves the failed submit stored nothing.
        assertEquals(0, till.server.store().rows("header").size());

        // the server answers again: the same tap completes the sale
        till.server.setDown(false);
        // The same pay screen is reused, so its button must be tappable again.
        Shop.tender(pay, 25000);
        assertTrue("the sale is on the server", Till.until(() -> till.server.store().rows("header").size() == 1, 10_000));
    }

    @Test
    public void withoutConnectionTheNoInternetScreenOpens() {
        TestBackend.start();
        TestBackend.owner("Warung Sari", "081234567890", "rahasia1");
        TestBackend.signIn("081234567890", "rahasia1");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are marked disconnected, so either one the app checks reports no
        // connection.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI})
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                    NetworkInfo.State.DISCONNECTED));
        EditMerchantActivity edit = Robolectric.buildActivity(EditMerchantActivity.class).setup().get();
        // Lets work queued by setup finish before the taps.
        TestBackend.idle(300);
        TestBackend.tap(edit.findViewById(R.id.btn_doEdit));
        TestBackend.tap(edit.findViewById(R.id.btn_register));
        NoInternetActivity none = Shop.next(edit, NoInternetActivity.class);
        TestBackend.tap(none.findViewById(R.id.btn_ss_try_again));
        // isFinishing being true shows that try again closed the screen.
        assertTrue(none.isFinishing());
    }
}
