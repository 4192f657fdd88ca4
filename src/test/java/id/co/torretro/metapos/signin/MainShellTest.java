/*
 * Checks that each of five staff roles, once logged in, lands on its own start fragment and sees
 * its own fragment behind every bottom-bar item. The test seeds the server store with an owner and
 * four staff and opens a shift for three of them. It then logs each one in through SignIn.login
 * and hands the main screen to tour. tour taps the five bar items in order and uses shown to read
 * the visible fragment tags after each tap. The joined result is compared as one string, so a
 * single wrong tab fails the whole role.
 */
package id.co.torretro.metapos.signin;

import static id.co.torretro.metapos.signin.SignIn.login;
import static id.co.torretro.metapos.signin.SignIn.loginScreen;
import static id.co.torretro.metapos.signin.SignIn.run;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** The main screen every area hangs from: each role's start screen and tabs after login. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /** Tags of the fragments shown in the content area. */
    private static List<String> shown(BottomActivity main) {
        // Only visible, tagged fragments count, so fragments the manager keeps hidden after a tab
        // switch are left out; if several are visible at once, all their tags appear in one group.
        List<String> out = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.isVisible() && f.getTag() != null) out.add(f.getTag());
        return out;
    }

    /** Taps through the bar (Dashboard, Master, centre, History, Account) and returns what each showed. */
    private static String tour(BottomActivity main) {
        // The item order fixes the order of the bracketed groups, and the first group is what
        // shows before any tap, so a full tour yields six groups.
        BottomNavigationView bar = (BottomNavigationView) main.findViewById(R.id.bn_main);
        StringBuilder out = new StringBuilder(shown(main).toString());
        for (int id : new int[]{R.id.item1, R.id.item2, R.id.empty, R.id.item3, R.id.item4}) {
            // run(300) lets the fragment transaction commit; reading at once could still report
            // the previous tab.
            TestBackend.tap(bar.findViewById(id));
            run(300);
            out.append(' ').append(shown(main));
        }
        return out.toString();
    }

    @Test
    public void everyRoleGetsItsMainScreen() {
        TestBackend.start();
        SignIn.device();
        Store.User owner = SignIn.owner("081111111111", "pass1234");
        Store.User spv = SignIn.staff(owner, Store.ROLE_SPV_TENANT, "082222222222", "spv12345");
        Store.User cashier = SignIn.staff(owner, Store.ROLE_CSHR_TENANT, "083333333333", "kasir123");
        Store.User central = SignIn.staff(owner, Store.ROLE_CASHIER, "084444444444", "pusat123");
        Store.User waiter = SignIn.staff(owner, Store.ROLE_WAITER, "085555555555", "pelayan1");
        // A fixed English pattern keeps month abbreviations independent of the machine's default
        // locale.
        String now = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH).format(new Date());
        // Giving each of these three a shift id and a start time marks a shift open; the owner and
        // supervisor get none.
        for (Store.User u : new Store.User[]{cashier, central, waiter}) {   // a shift is open for these
            u.shiftId = u.id;
            u.startShift = now;
        }

        // For the owner, the centre and History items both leave blankOwner showing, so only
        // Dashboard, Master and Account change the content.
        assertEquals("[blankOwner] [Dashboard] [menuMaster] [blankOwner] [blankOwner] [Account]",
                tour(login(loginScreen(), "081111111111", "pass1234")));
        assertEquals("[blankSales] [Dashboard] [menuMaster] [blankSales] [History] [Account]",
                tour(login(loginScreen(), spv.code, "spv12345")));
        assertEquals("[Home] [Dashboard] [menuMaster] [Home] [History] [Account]",
                tour(login(loginScreen(), cashier.code, "kasir123")));
        assertEquals("[HomeCashier] [Dashboard] [menuMaster] [HomeCashier] [History] [Account]",
                tour(login(loginScreen(), central.code, "pusat123")));
        // The waiter's Master item shows blankOwner where every other role except the owner gets
        // menuMaster.
        assertEquals("[Home] [Dashboard] [blankOwner] [Home] [History] [Account]",
                tour(login(loginScreen(), waiter.code, "pelayan1")));
    }
}
