package id.co.torretro.metapos.signin;

import static id.co.torretro.metapos.signin.SignIn.click;
import static id.co.torretro.metapos.signin.SignIn.next;
import static id.co.torretro.metapos.signin.SignIn.run;
import static id.co.torretro.metapos.signin.SignIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.EditAccountActivity;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.LanguageScreen;
import id.co.torretro.metapos.activity.LanguageSettingActivity;
import id.co.torretro.metapos.activity.SettingActivity;
import id.co.torretro.metapos.activity.OTPActivity;
import id.co.torretro.metapos.activity.RegisterActivity;
import id.co.torretro.metapos.activity.SplashScreen;
import id.co.torretro.metapos.activity.StoreInfoActivity;
import id.co.torretro.metapos.activity.SubsApprovalActivity;
import id.co.torretro.metapos.activity.WizardIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import id.co.torretro.metapos.models.realm.Kota;
import id.co.torretro.metapos.models.realm.PaymentMethod;
import io.realm.Realm;

/**
 * The sign-up's whole path: a new merchant signs up, verifies the OTP, sets a password, the data
 * chain fills Realm, the main screen comes up; log out, log in again, switch the language.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void newMerchantSignsUpAndReachesTheMainScreen() {
        TestBackend.start();
        SignIn.device();
        // setup() takes the splash through create, start and resume, so it begins its own work,
        // including the city download, before next waits on it.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        LanguageScreen language = next(splash, LanguageScreen.class);
        click(language, R.id.btnEnglish);
        StoreInfoActivity login = next(language, StoreInfoActivity.class);
        // The register form is opened only after this, since it would not pick up cities that
        // arrive later.
        waitForCities();

        click(login, R.id.linkRegister);
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.inputNamaUsaha, "Kopi Senja");
        type(reg, R.id.inputOwnerName, "Sari");
        type(reg, R.id.inputNoTelpMerchant, "081234567890");
        // The first page checks the business type before moving on, so with none picked it stays
        // and flags the label.
        click(reg, R.id.next);                                   // no business type yet: page 1 stays
        assertNotNull(((android.widget.TextView) reg.findViewById(R.id.labelJenisUsaha)).getError());

        fillTheRestAndRegister(reg);
        // The confirmation dialog's yes button is what sends the sign-up.
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));

        OTPActivity otp = next(reg, OTPActivity.class);
        // The pause lets the server create and record the code before it is read back by phone
        // number.
        run(500);
        String code = TestBackend.server().lastOtp("081234567890");
        // One digit goes into each box, which needs the code to have at least four characters for
        // substring(3, 4).
        type(otp, R.id.editOTPFirst, code.substring(0, 1));
        type(otp, R.id.editOTPSecond, code.substring(1, 2));
        type(otp, R.id.editOTPThird, code.substring(2, 3));
        type(otp, R.id.editOTPFourth, code.substring(3, 4));   // the fourth digit verifies

        EditAccountActivity password = next(otp, EditAccountActivity.class);
        type(password, R.id.editPassword, "rahasia123");
        type(password, R.id.editConfirmPass, "rahasia123");
        click(password, R.id.btnSave);
        // InitDataActivity runs the data load and then starts the main screen itself.
        InitDataActivity init = next(password, InitDataActivity.class);
        BottomActivity main = next(init, BottomActivity.class);
        // Reading the started intent also consumes it, so later next calls on main see only what
        // follows.
        assertEquals(WizardIntroActivity.class.getName(),        // no store yet: the setup wizard opens over it
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Store.User owner = TestBackend.server().store().findLogin("081234567890");
        // The stored password is compared with what the app sends for the plain one, not with the
        // plain text.
        assertEquals(TestBackend.sentPassword("rahasia123"), owner.password);
        // Seven payment methods is the count the data chain writes into Realm here.
        assertEquals(7, Realm.getDefaultInstance().where(PaymentMethod.class).count());

        // log out, log in again with the new password, then switch the language
        Fragment account = SignIn.tab(main, R.id.item4, "Account");
        SignIn.clickRow((RecyclerView) account.getView().findViewById(R.id.rvMenuAccount), main.getString(R.string.logout));
        main = SignIn.login(SignIn.nextFromApp(StoreInfoActivity.class), "081234567890", "rahasia123");
        // Dropping the wizard's intent keeps next(main, SettingActivity.class) from finding it
        // first and failing on the class check.
        shadowOf(main).getNextStartedActivity();                 // the wizard again
        // Read while the app is still in English, before the switch below.
        String english = main.getString(R.string.logout);
        account = SignIn.tab(main, R.id.item4, "Account");
        SignIn.clickRow((RecyclerView) account.getView().findViewById(R.id.rvMenuAccount), main.getString(R.string.setting));
        SettingActivity settings = next(main, SettingActivity.class);
        SignIn.clickRow((RecyclerView) settings.findViewById(R.id.rvSettingList), settings.getString(R.string.nav_setting_language));
        LanguageSettingActivity later = next(settings, LanguageSettingActivity.class);
        TestBackend.tap(later.findViewById(R.id.indonesian));
        // Choosing Indonesian brings up a fresh main screen, whose strings are then in the new
        // language.
        main = next(later, BottomActivity.class);
        assertEquals("Log out", english);
        assertEquals("Keluar", main.getString(R.string.logout));
    }

    /** The server answering the sign-up with an error status: the wait closes and the status shows. */
    @Test
    public void serverErrorOnSignUpDoesNotBlockTheForm() {
        TestBackend.start();
        SignIn.device();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        click(next(splash, LanguageScreen.class), R.id.btnEnglish);
        waitForCities();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.inputNamaUsaha, "Kopi Senja");
        type(reg, R.id.inputOwnerName, "Sari");
        type(reg, R.id.inputNoTelpMerchant, "081234567890");
        fillTheRestAndRegister(reg);
        // The server is taken down only after the form is filled and the cities are loaded, so
        // only the sign-up request meets the error.
        TestBackend.server().setDown(true);
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        TestBackend.idle(500);

        // Every dialog shown so far is checked, so a progress dialog left open from any point
        // fails the test.
        for (Dialog d : ShadowDialog.getShownDialogs())
            assertFalse("the wait still covers the form", d instanceof android.app.ProgressDialog && d.isShowing());
        // The caption starting with 503 shows that the server's status reached the user.
        assertTrue(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCaptionDialog))
                .getText().toString().startsWith("503"));
    }

    /** The splash downloads the cities without waiting; the form reads them once, when it opens. */
    private static void waitForCities() {
        // Polls Realm for up to ten seconds of real time, running the looper between checks, and
        // closes the instance afterwards.
        Realm realm = Realm.getDefaultInstance();
        long end = System.currentTimeMillis() + 10_000;
        while (realm.where(Kota.class).count() == 0 && System.currentTimeMillis() < end) run(100);
        assertTrue("no cities arrived", realm.where(Kota.class).count() > 0);
        realm.close();
    }

    /** Page 1 filled: picks the business type, fills page 2 with a city and presses Register. */
    private static void fillTheRestAndRegister(RegisterActivity reg) {
        // Row 3 of the category list is picked, the dialog is closed with tvClose, and next moves
        // on to page 2.
        click(reg, R.id.catBox);
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) types.findViewById(R.id.rvCategory);
        TestBackend.tap(TestBackend.row(list, 3));
        TestBackend.tap(types.findViewById(R.id.tvClose));
        click(reg, R.id.next);

        type(reg, R.id.inputAlamatUsaha, "Jl. Merdeka 1");
        type(reg, R.id.inputEmail, "sari@kopi.test");
        // The pause after opening the spinner lets its dialog lay out the rows that are looked up
        // next.
        TestBackend.tap(reg.findViewById(R.id.spinnerKota));
        run(300);                                            // the city dialog lays out
        ListView cities = SignIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // getChildAt counts from the first visible row, so subtracting getFirstVisiblePosition
        // maps adapter position 2 to its child; with row 0 visible first, that is child 2.
        TestBackend.tap(cities.getChildAt(2 - cities.getFirstVisiblePosition()));   // row 0 is the "select city" hint
        run(300);                                            // the list runs its item click after the press shows
        click(reg, R.id.btn_register);
    }

    /** The agreement's links (schemes terms: and privacy:) come back to the form and open the legal page. */
    @Test
    public void agreementLinksOpenTheLegalPages() {
        TestBackend.start();
        // The controller is kept so the same running form can receive new intents in the loop.
        org.robolectric.android.controller.ActivityController<RegisterActivity> form =
                Robolectric.buildActivity(RegisterActivity.class).setup();
        for (String legal : new String[]{"terms", "privacy"}) {
            // A VIEW intent whose scheme is the legal name is delivered to the running form, which
            // should then start the legal page.
            form.newIntent(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(legal + ":link")));
            SubsApprovalActivity page = next(form.get(), SubsApprovalActivity.class);
            assertEquals(page.getString(legal.equals("terms") ? R.string.terms_of_use : R.string.privacy_policy),
                    page.getSupportActionBar().getTitle().toString());
            // The WebView's last loaded URL must end in /terms or /privacy, matching the link that
            // was followed.
            String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.wvSubsApproval)).getLastLoadedUrl();
            assertTrue(url, url.endsWith("/" + legal));
        }
    }
}
