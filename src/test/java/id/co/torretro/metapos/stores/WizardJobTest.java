/*
 * Robolectric tests that drive the first-store wizard, its product step and its return to the main
 * screen, against the TestBackend server. The helpers fill in the store form, open the new-product
 * form and find the bottom-sheet list a picker shows. Tests then tap through the screens and check
 * the rows the server store holds afterwards. Screens started with Robolectric.buildActivity are
 * handed on through Owner.next. Results between screens are passed by hand with receiveResult.
 */
package id.co.torretro.metapos.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.WizardStoreFinishActivity;
import id.co.torretro.metapos.activity.ProductWizardNewActivity;
import id.co.torretro.metapos.activity.WizardIntroActivity;
import id.co.torretro.metapos.activity.WizardProductActivity;
import id.co.torretro.metapos.activity.WizardStoreActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.models.realm.ProductModel;

import com.google.gson.JsonObject;

import io.realm.Realm;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The owner sets up the first store with the wizard, as its own supervisor, then a product, then logs in again. */
@RunWith(RobolectricTestRunner.class)
public class WizardJobTest {

    /**
     * Replaces the field's text directly, with no key events, so any text watchers see a single
     * change.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Lets the timed notices (UniversalAlertDialog, postDelayed) run out. */
    static void wait(int seconds) {
        // Idling the backend before the clock moves and again after lets work queued before the
        // timed notices, and work they start on closing, run before the caller asserts.
        TestBackend.idle(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        TestBackend.idle(300);
    }

    /** The wizard's product list, its new-product form opened from it, named "Kopi Tubruk", and its category choice opened. */
    static ProductWizardNewActivity newProduct() {
        // Builds the product list directly rather than through the intro, so callers need only a
        // logged-in owner.
        WizardProductActivity products = Robolectric.buildActivity(WizardProductActivity.class).setup().get();
        // Gives the list's load time to finish before its new-item button is tapped.
        TestBackend.idle(300);
        TestBackend.tap(products.findViewById(R.id.btnNewItem));
        ProductWizardNewActivity product = Owner.next(products, ProductWizardNewActivity.class);
        type(product, R.id.editSKUName, "Kopi Tubruk");
        // Leaves the category sheet open, so the caller picks a category with sheetList.
        TestBackend.tap(product.findViewById(R.id.catBox));
        return product;
    }

    /** The intro's first step opens the store form, filled in with a name, phone, address and city. */
    static WizardStoreActivity storeForm(WizardIntroActivity intro) {
        // The intro's next button on its first step leads to the store form.
        TestBackend.tap(intro.findViewById(R.id.next));
        WizardStoreActivity store = Owner.next(intro, WizardStoreActivity.class);
        type(store, R.id.editStoreName, "Kopi Senja Pusat");
        type(store, R.id.editPhone, "0211234567");
        type(store, R.id.editAddress, "Jl. Sudirman 1");
        // Opens the city sheet, whose rows sheetList returns.
        TestBackend.tap(store.findViewById(R.id.cityBox));
        Owner.clickRow(sheetList(store), "Jakarta Pusat");
        return store;
    }

    /**
     * Finds the open bottom sheet among the activity's fragments and returns its list, found by
     * the rvCategory id, after a short idle so the sheet is attached. The loop keeps the last
     * DialogFragment listed. If none is open, sheet stays null and getDialog throws a
     * NullPointerException. The city, category and cashier pickers are all read through this one
     * list id.
     */
    static RecyclerView sheetList(android.support.v7.app.AppCompatActivity a) {
        TestBackend.idle(200);
        DialogFragment sheet = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) sheet = (DialogFragment) f;
        return sheet.getDialog().findViewById(R.id.rvCategory);
    }

    @Test
    public void ownerSetsUpTheFirstStoreWithAProduct() {
        Store.User owner = Owner.withCategory();
        Store s = TestBackend.server().store();

        WizardIntroActivity intro = Robolectric.buildActivity(WizardIntroActivity.class).setup().get();
        WizardStoreActivity store = storeForm(intro);
        TestBackend.tap(store.findViewById(R.id.spvBox)); // first time: who supervises? "assign me"
        // The supervisor option in the latest dialog puts the owner in as the store's supervisor.
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.supervisor));
        TestBackend.tap(store.findViewById(R.id.next));
        TestBackend.tap(store.findViewById(R.id.chkAllDays));
        // The second next, after all days are ticked, submits the store.
        TestBackend.tap(store.findViewById(R.id.next));
        wait(3);
        // The wizard's store is the first shop the server holds, and the test expects the owner to
        // be linked to it.
        Store.Shop shop = s.shops.get(0);
        assertEquals("Kopi Senja Pusat", shop.name);
        assertEquals(shop.id, owner.storeId);
        assertTrue(store.isFinishing());
        // Robolectric does not return results between built activities. The store form's result is
        // handed to the intro by hand so the intro can move on to its product step.
        shadowOf(intro).receiveResult(store.getIntent(), shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());

        // step 2: a product
        TestBackend.tap(intro.findViewById(R.id.next));
        WizardProductActivity products = Owner.next(intro, WizardProductActivity.class);
        TestBackend.idle(300);
        TestBackend.tap(products.findViewById(R.id.btnNewItem));
        ProductWizardNewActivity product = Owner.next(products, ProductWizardNewActivity.class);
        TestBackend.tap(product.findViewById(R.id.btnSave)); // nothing typed: refused
        TestBackend.idle(300);
        // An empty save must not reach the server at all.
        assertTrue(s.rows("product").isEmpty());
        type(product, R.id.editSKUName, "Kopi Tubruk");
        TestBackend.tap(product.findViewById(R.id.catBox));
        Owner.clickRow(sheetList(product), "Kopi");
        type(product, R.id.editPrice, "15000");
        TestBackend.tap(product.findViewById(R.id.btnSave));
        wait(3);
        List<JsonObject> made = s.rows("product");
        assertEquals(1, made.size());
        assertEquals("Kopi Tubruk", made.get(0).get("product_name").getAsString());
        // The product is filed under the store the wizard just made.
        assertEquals(shop.id, made.get(0).get("store_id").getAsInt());

        // finish: the intro's last step logs in again
        TestBackend.tap(products.findViewById(R.id.submit_lang));
        wait(2);
        // Submitting the product list returns to the intro at its last step.
        WizardIntroActivity finish = Owner.next(products, WizardIntroActivity.class);
        TestBackend.tap(finish.findViewById(R.id.next));
        wait(3);
        Owner.next(finish, InitDataActivity.class);
        // The session keeps the new store's id as a string, hence the String.valueOf.
        assertEquals(String.valueOf(shop.id), CoreApplication.getInstance().getSession().getKeyNewStoreId());
        assertTrue(TestBackend.server().missed().isEmpty());
    }

    /** The owner's own first store with an idle cashier ticked is added, the cashier linked, and the page closes. */
    @Test
    public void ownerSetsUpTheFirstStoreWithACashier() {
        TestBackend.start();
        Store.User owner = Owner.merchant(2);
        // The cashier is added with store id 0, so only the wizard's tick can link them to the new
        // store.
        Store.User cashier = TestBackend.server().store().addUser(owner.merchantId, 0, Store.ROLE_CSHR_TENANT,
                "Citra Cashier", "085666666", "citra@shop.test");
        Owner.login(owner.code, Owner.PASSWORD);
        WizardIntroActivity intro = Robolectric.buildActivity(WizardIntroActivity.class).setup().get();
        WizardStoreActivity store = storeForm(intro);
        TestBackend.tap(store.findViewById(R.id.spvBox));
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.supervisor));
        TestBackend.tap(store.findViewById(R.id.cshrBox));
        RecyclerView cashiers = sheetList(store);
        // Row 0 is the one idle cashier added above.
        TestBackend.tap(TestBackend.row(cashiers, 0).findViewById(R.id.checkBox));
        // The save button belongs to the sheet, not the activity, so it is reached through the
        // list's root view.
        TestBackend.tap(cashiers.getRootView().findViewById(R.id.btnSaveCashier));
        TestBackend.tap(store.findViewById(R.id.next));
        TestBackend.tap(store.findViewById(R.id.chkAllDays));
        TestBackend.tap(store.findViewById(R.id.next));
        wait(3);
        // The cashier's storeId is set to the new shop's id when the store is saved.
        assertEquals(TestBackend.server().store().shops.get(0).id, cashier.storeId);
        assertTrue(store.isFinishing());
    }

    /**
     * An owner with no store is sent to the wizard; skipping it leaves the main screen's blank store page,
     * whose button opens the wizard again. The store-finish screen (no code starts it: its own intent)
     * moves on to the wizard's product step.
     */
    @Test
    public void ownerWithNoStoreSkipsTheWizardAndIsOfferedItAgain() {
        TestBackend.start();
        Store.User owner = Owner.merchant(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The main screen is started with the owner's login intent, and with no store it moves
        // straight on to the wizard.
        BottomActivity main = Robolectric.buildActivity(BottomActivity.class, Owner.loginIntent(owner.code, Owner.PASSWORD)).setup().get();
        WizardIntroActivity wizard = Owner.next(main, WizardIntroActivity.class);
        TestBackend.tap(wizard.findViewById(R.id.btnSkip));
        // Confirms the skip question, which closes the wizard.
        Owner.yes();
        assertTrue(wizard.isFinishing());
        main = Owner.next(wizard, BottomActivity.class);
        TestBackend.idle(500);
        View create = main.findViewById(R.id.btnBuatToko);
        // The blank store page's create button is visible once the main screen has loaded.
        assertTrue(create.isShown());
        TestBackend.tap(create);
        Owner.next(main, WizardIntroActivity.class);

        WizardStoreFinishActivity done = Robolectric.buildActivity(WizardStoreFinishActivity.class).setup().get();
        // The finish screen moves on after a timed delay, which the two-second wait lets run out.
        wait(2);
        WizardIntroActivity products = Owner.next(done, WizardIntroActivity.class);
        // The intro reached from the finish screen shows the add-product text.
        assertTrue(Owner.text(products.getWindow().getDecorView()).contains(products.getString(R.string.introinfo_add_product_new)));
    }

    /** An owner whose store is in an event tracks the new product's stock: the COGS the form requires is kept. */
    @Test
    public void eventProductKeepsItsCogs() {
        Store.User owner = Owner.withCategory();
        Store s = TestBackend.server().store();
        Store.Shop shop = Owner.shop(owner);
        // The owner is placed in the shop, and the shop in event 9, the event_id of the row added
        // below.
        owner.storeId = shop.id;
        shop.eventId = 9;
        JsonObject event = new com.google.gson.Gson().fromJson("{event_id: 9, event_name: 'Bazaar Kuliner', payment_type: 'cash',"
                + " statusEvent: 1, transaction_type: 'tenant', printerType: 1, tenantManage: 1, operation_day: '', PPN: false}", JsonObject.class);
        // _merchant ties the event row to the owner's merchant.
        event.addProperty("_merchant", owner.merchantId);
        s.rows("event").add(event);
        Owner.login(owner.code, Owner.PASSWORD);

        ProductWizardNewActivity product = newProduct();
        Owner.clickRow(sheetList(product), "Kopi");
        type(product, R.id.editPrice, "15000");
        // Ticking stock tracking enables the opening stock and COGS fields filled in next.
        TestBackend.tap(product.findViewById(R.id.chbCurrStock));
        type(product, R.id.editCurrStock, "20");
        type(product, R.id.editCogs, "9000");
        TestBackend.tap(product.findViewById(R.id.btnSave));
        wait(3);
        // The delta of 0 demands exactly 9000 in the server's sku row.
        assertEquals(9000, s.rows("sku").get(0).get("avg_cogs").getAsDouble(), 0);
        // The local Realm copy must also hold the COGS. Try-with-resources closes the instance.
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(9000, realm.where(ProductModel.class).equalTo("product_name", "Kopi Tubruk").findFirst().getAvg_cogs(), 0);
        }
    }

    /** The backend is out of service when the wizard's product is saved: the wait ends, and saving again works. */
    @Test
    public void productSavedAgainAfterAnOutage() {
        // Only the category setup is needed here; the returned user is not used.
        Owner.withCategory();
        Store s = TestBackend.server().store();
        ProductWizardNewActivity product = newProduct();
        Owner.clickRow(sheetList(product), "Kopi");
        type(product, R.id.editPrice, "15000");
        TestBackend.server().setDown(true);
        TestBackend.tap(product.findViewById(R.id.btnSave));
        TestBackend.idle(500);
        // After the failed save, the loading dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        TestBackend.server().setDown(false);
        TestBackend.tap(product.findViewById(R.id.btnSave));
        wait(3);
        // Exactly one row means the save during the outage left nothing behind.
        assertEquals(1, s.rows("product").size());
    }
}
