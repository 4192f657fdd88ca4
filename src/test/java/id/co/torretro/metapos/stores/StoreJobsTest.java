/*
 * Covers the owner's store list and store wizard. One test adds a store over two pages, picking
 * the city and supervisor from bottom sheets, then opens the store from the list to rename it and
 * switches it off through a confirm dialog. Other tests check which supervisors a new store
 * offers, and reactivate a store left out by a status update sent directly through the API client.
 * They also open a store that has no operating days, and check that a package at its store limit
 * sends "new" to the subscription screen. The tablet test uses picker screens, whose results are
 * handed back by hand, makes a new supervisor on the way and finishes with a product for the new
 * store. Every test starts a fresh server, logs the owner in through Owner and then checks the
 * server's Store model.
 */
package id.co.torretro.metapos.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.CategoryActivity;
import id.co.torretro.metapos.activity.ProductWizardNewActivity;
import id.co.torretro.metapos.activity.StoreDetailActivityNew;
import id.co.torretro.metapos.activity.StoreNewActivity;
import id.co.torretro.metapos.activity.SubscribeTogoActivity;
import id.co.torretro.metapos.activity.WizardEmployeeActivity;
import id.co.torretro.metapos.activity.WizardStoreActivity;
import id.co.torretro.metapos.activity.WizardStoreCityActivity;
import id.co.torretro.metapos.activity.WizardStoreEmpolyeeActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** With the store page of the wizard: the owner adds a store, sees it, edits and deactivates it. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    /**
     * Sets the text directly on the EditText; watchers the screen registers still fire.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a row of the bottom sheet the activity shows. */
    static void pick(WizardStoreActivity a, String text) {
        // Gives the sheet fragment time to commit after the tap that opened it.
        TestBackend.idle(200);
        DialogFragment sheet = null;
        // Scans every fragment and keeps the last DialogFragment found; if none is showing, sheet
        // stays null and the next line throws.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment) sheet = (DialogFragment) f;
        // The rows live in the dialog's own view tree, not the activity's, so the list is looked
        // up on the dialog.
        Owner.clickRow((RecyclerView) sheet.getDialog().findViewById(R.id.rvCategory), text);
    }

    /**
     * Finds a server-side shop by exact name; the first match wins, and null means none, which
     * later field reads would hit as a NullPointerException.
     */
    static Store.Shop shop(String name) {
        for (Store.Shop s : TestBackend.server().store().shops) if (name.equals(s.name)) return s;
        return null;
    }

    @Test
    public void ownerAddsEditsAndDeactivatesAStore() {
        TestBackend.start();
        Store.User owner = Owner.merchant(2);
        // Store id 0 leaves this supervisor without a store, so the wizard can offer it.
        Store.User spv = TestBackend.server().store().addUser(owner.merchantId, 0, Store.ROLE_SPV_TENANT, "Susi Supervisor",
                "085555555", "susi@shop.test");
        Owner.login(owner.code, Owner.PASSWORD);

        StoreNewActivity stores = Robolectric.buildActivity(StoreNewActivity.class).setup().get();
        TestBackend.idle(400);
        TestBackend.tap(stores.findViewById(R.id.btnNewItem));
        WizardStoreActivity wizard = Owner.next(stores, WizardStoreActivity.class);

        // With nothing filled in, next must keep the first page visible.
        TestBackend.tap(wizard.findViewById(R.id.next)); // nothing filled in: page 1 stays
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.pageSatu).getVisibility());

        type(wizard, R.id.editStoreName, "Kopi Senja Dago");
        type(wizard, R.id.editPhone, "0227654321");
        type(wizard, R.id.editAddress, "Jl. Dago 12");
        TestBackend.tap(wizard.findViewById(R.id.cityBox));
        pick(wizard, "Bandung");
        TestBackend.tap(wizard.findViewById(R.id.spvBox));
        pick(wizard, "Susi Supervisor");
        TestBackend.tap(wizard.findViewById(R.id.next));
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.pageDua).getVisibility());
        // Ticking all days fills the second page, so the following next submits the store.
        TestBackend.tap(wizard.findViewById(R.id.chkAllDays));
        TestBackend.tap(wizard.findViewById(R.id.next));
        TestBackend.idle(1500);

        Store.Shop shop = shop("Kopi Senja Dago");
        assertEquals("Bandung", shop.city);
        // Saving the store must also assign the chosen supervisor to it on the server.
        assertEquals(shop.id, spv.storeId);

        // the list shows it; its page edits it
        stores = Robolectric.buildActivity(StoreNewActivity.class).setup().get();
        // A fresh list screen is built so it loads the newly saved store.
        TestBackend.idle(600);
        Owner.clickRow((RecyclerView) stores.findViewById(R.id.rvStore), "Kopi Senja Dago");
        StoreDetailActivityNew detail = Owner.next(stores, StoreDetailActivityNew.class);
        TestBackend.idle(400);
        TestBackend.tap(detail.findViewById(R.id.btnEdit));
        type(detail, R.id.editStoreName, "Kopi Senja Dago Atas");
        // The edit form has the same two pages as the wizard, so next comes before save.
        TestBackend.tap(detail.findViewById(R.id.next));
        TestBackend.tap(detail.findViewById(R.id.btnSave));
        TestBackend.idle(1500);
        assertEquals("Kopi Senja Dago Atas", shop.name);

        // deactivate it from its page, confirmed
        stores = Robolectric.buildActivity(StoreNewActivity.class).setup().get();
        TestBackend.idle(600);
        Owner.clickRow((RecyclerView) stores.findViewById(R.id.rvStore), "Kopi Senja Dago Atas");
        detail = Owner.next(stores, StoreDetailActivityNew.class);
        TestBackend.idle(400);
        // The switch asks for confirmation; Owner.yes taps Yes on the latest dialog and waits for
        // the call.
        TestBackend.tap(detail.findViewById(R.id.swDeactivate));
        Owner.yes();
        // Status 0 is what this test expects of a deactivated store.
        assertEquals(0, shop.status);
        assertTrue(TestBackend.server().missed().isEmpty());
    }

    /** The supervisor list for a new store offers the idle supervisors only, new ones (status 2) included. */
    @Test
    public void newStoreOffersOnlySupervisorsWithoutAStore() {
        TestBackend.start();
        Store.User owner = Owner.merchant(3);
        Store.Shop braga = Owner.shop(owner);
        Store s = TestBackend.server().store();
        // Both supervisors get status 2, but this one already holds the first store, so it must
        // not be offered.
        s.addUser(owner.merchantId, braga.id, Store.ROLE_SPV_TENANT, "Budi Braga", "085555551", "budi@shop.test").status = 2;
        s.addUser(owner.merchantId, 0, Store.ROLE_SPV_TENANT, "Susi Supervisor", "085555552", "susi@shop.test").status = 2;
        Owner.login(owner.code, Owner.PASSWORD);

        StoreNewActivity stores = Robolectric.buildActivity(StoreNewActivity.class).setup().get();
        TestBackend.idle(400);
        TestBackend.tap(stores.findViewById(R.id.btnNewItem));
        WizardStoreActivity wizard = Owner.next(stores, WizardStoreActivity.class);
        TestBackend.tap(wizard.findViewById(R.id.spvBox));
        // WizardJobTest.sheetList returns the sheet's list, and Owner.text joins every row's texts
        // with '|'.
        String offered = Owner.text(WizardJobTest.sheetList(wizard));
        assertTrue(offered, offered.contains("Susi Supervisor"));
        assertTrue(offered, !offered.contains("Budi Braga"));
    }

    /** After an expired subscription: a store the owner did not keep is listed and re-activated from its page. */
    @Test
    public void aStoreLeftOutWhenTheSubscriptionEndedIsReactivated() throws Exception {
        TestBackend.start();
        Store.User owner = Owner.merchant(3); // renewed with room for three stores
        // Both shops come from Owner.shop with the same default name, so the second is renamed to
        // be found in the list.
        Store.Shop kept = Owner.shop(owner), left = Owner.shop(owner);
        left.name = "Kopi Senja Dago";
        left.operationDay = "2;3;4;5;6";
        left.paymentType = "1";
        Owner.login(owner.code, Owner.PASSWORD);
        SessionManagement session = CoreApplication.getInstance().getSession();
        // what the expired screen sends when the owner keeps only the first store
        ApiClient.getClient().create(ApiService.class).updateStatus(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                2, "", "[{\"store_id\":" + kept.id + "}]").execute();
        // Logging in again makes the app reload the store statuses after the update.
        Owner.login(owner.code, Owner.PASSWORD);

        StoreNewActivity stores = Robolectric.buildActivity(StoreNewActivity.class).setup().get();
        TestBackend.idle(600);
        Owner.clickRow((RecyclerView) stores.findViewById(R.id.rvStore), "Kopi Senja Dago");
        StoreDetailActivityNew detail = Owner.next(stores, StoreDetailActivityNew.class);
        TestBackend.idle(400);
        // The activating item asks for confirmation, which Owner.yes accepts.
        TestBackend.tap(detail.findViewById(R.id.lsActivatingStore));
        Owner.yes();
        // Both stores end active, and reactivating one leaves the kept store unchanged.
        assertEquals(1, left.status);
        assertEquals(1, kept.status);
    }

    /** A store with no operating days set opens its page. */
    @Test
    public void aStoreWithNoOperatingDaysOpensItsPage() {
        TestBackend.start();
        Store.User owner = Owner.merchant(2);
        // Only the payment type is set; operationDay keeps whatever default Store.Shop gives it.
        Owner.shop(owner).paymentType = "1";
        Owner.login(owner.code, Owner.PASSWORD);

        StoreNewActivity stores = Robolectric.buildActivity(StoreNewActivity.class).setup().get();
        TestBackend.idle(600);
        Owner.clickRow((RecyclerView) stores.findViewById(R.id.rvStore), "Kopi Senja Braga");
        StoreDetailActivityNew detail = Owner.next(stores, StoreDetailActivityNew.class);
        TestBackend.idle(400);
        // The page opening and showing the name is the check; a crash while building it would fail
        // the test first.
        assertEquals("Kopi Senja Braga", ((TextView) detail.findViewById(R.id.showStoreName)).getText().toString());
    }

    /** The store limit (FEATURE_3) of the merchant's package: at the limit, "new" offers the subscription instead. */
    @Test
    public void atTheStoreLimitANewStoreOffersTheSubscription() {
        TestBackend.start();
        // packageId 0 skips setPaidPackage, so the merchant has no paid package, and with its one
        // store it is already at the limit.
        Store.User owner = Owner.merchant(0); // no paid package
        Owner.shop(owner); // its one store
        Owner.login(owner.code, Owner.PASSWORD);

        StoreNewActivity stores = Robolectric.buildActivity(StoreNewActivity.class).setup().get();
        TestBackend.idle(400);
        TestBackend.tap(stores.findViewById(R.id.btnNewItem));
        // Owner.next asserts that the subscription screen opens; any other screen fails the test.
        Owner.next(stores, SubscribeTogoActivity.class);
    }

    /** A row of a tablet picker screen: tapped, and its answer handed back to the wizard. */
    static void pickOn(Activity wizard, Activity picker, String text) {
        // Lets the picker screen load its list before the row is searched.
        TestBackend.idle(300);
        Owner.clickRow((RecyclerView) picker.findViewById(R.id.rvCategory), text);
        // The picker returns its choice through setResult; the result is replayed into the
        // wizard's onActivityResult, using the picker's own start intent as the request.
        shadowOf(wizard).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The wizard on a tablet (pickers are screens, not sheets), with a new supervisor made on the way, then a product. */
    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void onATabletTheOwnerSetsUpTheFirstStoreWithANewSupervisorAndAProduct() {
        // withCategory starts the server, seeds the merchant and one category, and logs the owner
        // in.
        Store.User owner = Owner.withCategory();

        // The wizard is built directly from an intent carrying dialogSpv set to "show".
        WizardStoreActivity wizard = Robolectric.buildActivity(WizardStoreActivity.class,
                new Intent().putExtra("dialogSpv", "show")).setup().get();
        type(wizard, R.id.editStoreName, "Kopi Senja Dago");
        type(wizard, R.id.editPhone, "0227654321");
        type(wizard, R.id.editAddress, "Jl. Dago 12");
        TestBackend.tap(wizard.findViewById(R.id.cityBox));
        pickOn(wizard, Owner.next(wizard, WizardStoreCityActivity.class), "Bandung");
        TestBackend.tap(wizard.findViewById(R.id.spvBox)); // first time: "assign a new supervisor"
        // The latest dialog's new-supervisor button opens the employee screen.
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.newSupervisor));
        WizardEmployeeActivity add = Owner.next(wizard, WizardEmployeeActivity.class);
        type(add, R.id.editName, "Sari Supervisor");
        type(add, R.id.editPhone, "081377788899");
        type(add, R.id.editEmail, "sari@shop.test");
        TestBackend.tap(add.findViewById(R.id.next));
        WizardJobTest.wait(2);
        // The employee screen finishes once the new supervisor is saved.
        assertTrue(add.isFinishing());
        TestBackend.tap(wizard.findViewById(R.id.spvBox)); // the new supervisor is offered
        pickOn(wizard, Owner.next(wizard, WizardStoreEmpolyeeActivity.class), "Sari Supervisor");
        TestBackend.tap(wizard.findViewById(R.id.next));
        TestBackend.tap(wizard.findViewById(R.id.chkAllDays));
        TestBackend.tap(wizard.findViewById(R.id.next));
        TestBackend.idle(1500);

        Store.Shop shop = shop("Kopi Senja Dago");
        assertEquals("Bandung", shop.city);
        // Index 1 relies on Owner.merchant having added the owner first, so the supervisor made in
        // the wizard is the second user.
        Store.User sari = TestBackend.server().store().users.get(1);
        assertEquals("Sari Supervisor", sari.fullname);
        assertEquals(shop.id, sari.storeId);

        ProductWizardNewActivity product = WizardJobTest.newProduct();
        // Picks the category that withCategory seeded.
        pickOn(product, Owner.next(product, CategoryActivity.class), "Kopi");
        type(product, R.id.editPrice, "15000");
        TestBackend.tap(product.findViewById(R.id.btnSave));
        WizardJobTest.wait(3);
        List<JsonObject> made = TestBackend.server().store().rows("product");
        // The first product row must carry that category and the new store's id.
        assertEquals("Kopi", made.get(0).get("category_name").getAsString());
        assertEquals(shop.id, made.get(0).get("store_id").getAsInt());
        assertTrue(TestBackend.server().missed().isEmpty());
    }
}
