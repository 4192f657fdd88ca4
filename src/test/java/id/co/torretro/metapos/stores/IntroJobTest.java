package id.co.torretro.metapos.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.IntroActivity;
import id.co.torretro.metapos.activity.IntroWithSpvActivity;
import id.co.torretro.metapos.activity.ManageCategoriesActivity;
import id.co.torretro.metapos.activity.ProductWizardNewActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.PaymentIntroFragmentNew;
import id.co.torretro.metapos.fragment.ProductDetailFragment;
import id.co.torretro.metapos.models.realm.NewStore;

import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The legacy intro (no menu reaches it: started by its own intent), through every slide: the
 * store (the owner supervising it, or a new supervisor first), payment methods, a product, then
 * the finish slide's Done.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroJobTest {

    static View find(View v, String text) {
        if (v instanceof Button && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View b = find(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        return null;
    }

    /** Taps the intro's bottom bar button (">" or Done) and lets the slide's server call run. */
    static void tap(Activity a, String button) {
        TestBackend.tap(find(a.getWindow().getDecorView(), button));
        TestBackend.idle(1200); // a slide that saves first moves on once the server has answered
        TestBackend.slideIn(a.findViewById(R.id.pager));
    }

    /** The slide shown, as the bar's "2/5". */
    static String slide(Activity a) {
        return Owner.text(a.getWindow().getDecorView()).replaceAll("(?s).*\\|(\\d+/\\d+)\\|.*", "$1");
    }

    /** The view of the intro's slide of that class (neighbouring slides are laid out too). */
    static View slideView(AppCompatActivity a, Class<?> slide) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (slide.isInstance(f)) return f.getView();
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void pick(Activity a, int spinner, String text) {
        Spinner s = a.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) if (text.equals(s.getItemAtPosition(i).toString())) s.setSelection(i);
        TestBackend.idle(100);
    }

    /** The store slide: phone, address, city, every day (the name is the merchant's). */
    static void fillStore(Activity a) {
        type(a, R.id.editPhone, "0221112222");
        type(a, R.id.editAddress, "Jl. Asia Afrika 3");
        pick(a, R.id.spinnerKota, "Bandung");
        TestBackend.tap(a.findViewById(R.id.chkAllDays));
    }


    @Test
    public void ownerSupervisesTheStoreAddsAProductAndLogsInAgain() {
        Store.User owner = Owner.withCategory();
        Store s = TestBackend.server().store();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        TestBackend.idle(300);
        assertTrue(Owner.text(intro.getWindow().getDecorView()).contains(intro.getString(R.string.welcome)));

        tap(intro, ">");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(intro.getString(R.string.spv_assign_question), ((TextView) ask.findViewById(R.id.message)).getText().toString());
        TestBackend.tap(ask.findViewById(R.id.supervisor)); // "assign me"
        assertEquals("Budi Owner", ((Spinner) intro.findViewById(R.id.spinnerSupervisor)).getSelectedItem().toString());
        tap(intro, ">"); // no city, no days: refused, the slide stays
        assertEquals("2/5", slide(intro));
        assertTrue(s.shops.isEmpty());
        fillStore(intro);
        tap(intro, ">");
        Store.Shop shop = s.shops.get(0);
        assertEquals("Kopi Senja", shop.name);
        assertEquals(shop.id, owner.storeId);
        assertEquals("3/5", slide(intro));

        tap(intro, ">");
        TestBackend.tap(intro.findViewById(R.id.btnNewItem));
        ProductWizardNewActivity product = Owner.next(intro, ProductWizardNewActivity.class);
        type(product, R.id.editSKUName, "Kopi Tubruk");
        TestBackend.tap(product.findViewById(R.id.catBox));
        Owner.clickRow(WizardJobTest.sheetList(product), "Kopi");
        type(product, R.id.editPrice, "15000");
        TestBackend.tap(product.findViewById(R.id.btnSave));
        WizardJobTest.wait(3);
        List<JsonObject> made = s.rows("product");
        assertEquals(1, made.size());
        assertEquals(shop.id, made.get(0).get("store_id").getAsInt());

        tap(intro, ">");
        assertEquals("5/5", slide(intro));
        tap(intro, intro.getString(R.string.done_)); // the owner now runs a store: logs in again
        assertTrue(intro.isFinishing());
        assertTrue(CoreApplication.getInstance().getSession().getKeyTutorial());
        Owner.next(intro, InitDataActivity.class);
        assertTrue(TestBackend.server().missed().isEmpty());
    }

    @Test
    public void ownerAddsASupervisorThenTheStorePaymentAndProduct() {
        Store.User owner = Owner.withCategory();
        Store s = TestBackend.server().store();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        TestBackend.idle(300);
        tap(intro, ">");
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.newSupervisor)); // "assign a supervisor"
        IntroWithSpvActivity spv = Owner.next(intro, IntroWithSpvActivity.class);
        assertTrue(intro.isFinishing());
        TestBackend.idle(300);

        tap(spv, ">");
        type(spv, R.id.editName, "Sari Supervisor");
        type(spv, R.id.editPhone, "081377788899");
        type(spv, R.id.editEmail, "sari@shop.test");
        tap(spv, ">"); // saved: the slide moves on by itself
        Store.User sari = s.users.get(s.users.size() - 1);
        assertEquals("Sari Supervisor", sari.fullname);
        assertEquals("3/9", slide(spv));

        tap(spv, ">");
        pick(spv, R.id.spinnerSupervisor, "Sari Supervisor");
        fillStore(spv);
        tap(spv, ">");
        Store.Shop shop = s.shops.get(0);
        assertEquals("5/9", slide(spv));

        tap(spv, ">");
        TestBackend.tap(slideView(spv, PaymentIntroFragmentNew.class).findViewById(R.id.chkOVO));
        // the product slide is the first to need storage and camera, which the owner has not granted yet
        String[] media = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        shadowOf(spv.getApplication()).denyPermissions(media);
        tap(spv, ">");
        assertEquals("7/9", slide(spv));
        assertEquals(spv.getString(R.string.label_cash) + ";OVO", shop.paymentType);
        assertEquals(shop.id, sari.storeId);

        tap(spv, ">");
        View picture = slideView(spv, ProductDetailFragment.class).findViewById(R.id.imgItem);
        assertFalse(picture.isEnabled());
        ShadowActivity.PermissionsRequest asked = shadowOf(spv).getLastRequestedPermission();
        shadowOf(spv.getApplication()).grantPermissions(media); // the owner allows all three
        spv.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(picture.isEnabled());
        type(spv, R.id.editSKUName, "Kopi Susu");
        type(spv, R.id.editPrice, "18000");
        TestBackend.tap(spv.findViewById(R.id.editCategory));
        ManageCategoriesActivity cats = Owner.next(spv, ManageCategoriesActivity.class);
        RecyclerView rows = cats.findViewById(R.id.rvCategories);
        TestBackend.tap(TestBackend.row(rows, 0));
        shadowOf(spv).receiveResult(cats.getIntent(), shadowOf(cats).getResultCode(), shadowOf(cats).getResultIntent());
        tap(spv, ">"); // saves the product
        tap(spv, ">");
        List<JsonObject> made = s.rows("product");
        assertEquals("Kopi Susu", made.get(0).get("product_name").getAsString());
        assertEquals(shop.id, made.get(0).get("store_id").getAsInt());
        assertEquals("9/9", slide(spv));

        tap(spv, spv.getString(R.string.done_)); // a supervisor runs the store: no new login
        assertTrue(spv.isFinishing());
        assertTrue(CoreApplication.getInstance().getSession().getKeyTutorial());
        assertTrue(TestBackend.server().missed().isEmpty());
    }

    /** The device turns on the store slide: Next checks and saves the slide that is shown. */
    @Test
    public void storeSlideSavesAfterTheDeviceTurns() {
        Owner.withCategory();
        Store s = TestBackend.server().store();
        ActivityController<IntroActivity> turn = Robolectric.buildActivity(IntroActivity.class).setup();
        TestBackend.idle(300);
        tap(turn.get(), ">");
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.supervisor));
        IntroActivity intro = turn.recreate().get();
        TestBackend.idle(300);
        Dialog ask = ShadowDialog.getLatestDialog();
        if (ask.isShowing()) TestBackend.tap(ask.findViewById(R.id.supervisor)); // the slide asks again
        fillStore(intro);
        tap(intro, ">");
        assertEquals(1, s.shops.size());
        assertEquals("3/5", slide(intro));
    }

    /** The store list's "new" (mode "insert") with the store slide filled in. */
    static IntroActivity insertModeFilled() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("mode", "insert")).setup().get();
        TestBackend.idle(300);
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.supervisor));
        fillStore(intro);
        return intro;
    }

    /** The store list's "new" (mode "insert"): the store slide, then its payment methods, then a new login. */
    @Test
    public void insertModeAddsAStoreWithItsPaymentMethods() {
        Owner.withCategory();
        Store s = TestBackend.server().store();
        IntroActivity intro = insertModeFilled();
        tap(intro, ">");
        assertEquals("2/3", slide(intro));
        TestBackend.tap(slideView(intro, PaymentIntroFragmentNew.class).findViewById(R.id.chkOVO));
        tap(intro, ">");
        assertEquals("3/3", slide(intro));
        assertEquals(intro.getString(R.string.label_cash) + ";OVO", s.shops.get(0).paymentType);
        tap(intro, intro.getString(R.string.done_));
        Owner.next(intro, InitDataActivity.class);
    }

    /** Started with other extras than insert mode (the "setup" launch): the store slide, then its payment methods. */
    @Test
    public void setupLaunchShowsTheStoreAndPaymentSlides() {
        Owner.withCategory();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("setup", true)).setup().get();
        TestBackend.idle(300);
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.supervisor));
        fillStore(intro);
        assertEquals("1/3", slide(intro));
        tap(intro, ">");
        assertEquals("2/3", slide(intro));
        assertEquals(1, TestBackend.server().store().shops.size());
    }

    /** The backend is out of service when a slide saves: the slide stays, and saving again moves on. */
    @Test
    public void slidesSaveAgainAfterAnOutage() {
        Owner.withCategory();
        Store s = TestBackend.server().store();
        IntroActivity intro = insertModeFilled();
        TestBackend.server().setDown(true);
        tap(intro, ">");
        assertEquals("1/3", slide(intro));
        TestBackend.server().setDown(false);
        tap(intro, ">");
        assertEquals("2/3", slide(intro));
        assertEquals(1, s.shops.size());
        assertEquals(s.shops.get(0).id, CoreApplication.getInstance().getSession().getKeyStoreId());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(NewStore.class).equalTo("store_id", s.shops.get(0).id).count());
        realm.close();

        TestBackend.tap(slideView(intro, PaymentIntroFragmentNew.class).findViewById(R.id.chkOVO));
        TestBackend.server().setDown(true);
        tap(intro, ">");
        assertEquals("Fail to Insert Data", ShadowToast.getTextOfLatestToast());
        assertEquals("2/3", slide(intro));
        TestBackend.server().setDown(false);
        tap(intro, ">");
        assertEquals("3/3", slide(intro));
        assertEquals(intro.getString(R.string.label_cash) + ";OVO", s.shops.get(0).paymentType);
    }

    /** Done while another till holds the owner's login: the app asks to keep the login, then logs in. */
    @Test
    public void doneAsksToKeepALoginHeldByAnotherTill() {
        Store.User owner = Owner.withCategory();
        IntroActivity intro = insertModeFilled();
        tap(intro, ">");
        tap(intro, ">");
        owner.device = "REG-TEST-2"; // the owner has logged in on another till meanwhile
        tap(intro, intro.getString(R.string.done_));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(intro.getString(R.string.check_login), ((TextView) ask.findViewById(R.id.tvCaptionDialog)).getText().toString());
        TestBackend.tap(ask.findViewById(R.id.btnYes));
        Owner.next(intro, InitDataActivity.class);
    }
}
