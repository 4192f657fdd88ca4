/*
 * Robolectric tests that drive the supervisor's stock screens against the TestBackend server:
 * product rows are seeded, the supervisor logs in, the data is re-synced, and
 * NewInventoryActivity's list and the detail screen opened from a row are checked. stockOfTwo
 * builds the shared starting point for most tests and grants the paid package only when no event
 * is given, so the event tests reach the screen without it. remade detaches and reattaches a page
 * fragment so the list can be checked after its view is made again. Each test seeds rows and
 * packages before Supervisor.resync and opens screens only after it.
 */
package id.co.torretro.metapos.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.InventoryDetailActivity;
import id.co.torretro.metapos.activity.NewInventoryActivity;
import id.co.torretro.metapos.fragment.InventoryEventFragment;
import id.co.torretro.metapos.fragment.InventoryFragment;
import id.co.torretro.metapos.helper.SessionManagement;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With the inventory add-on (FEATURE_15), a supervisor sees the store's stock per SKU and opens one; the
 * supervisor of a store in an event counts the event stock without it.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryJobTest {

    @Test
    public void supervisorViewsInventory() {
        NewInventoryActivity inventory = stockOfTwo(null);
        RecyclerView rv = inventory.findViewById(R.id.rvInvetory);
        // Two SKUs were seeded, so the list has two rows; row 1 is the second SKU (id 32, stock
        // 3), which is why its quantity reads "3".
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("3", ((TextView) TestBackend.row(rv, 1).findViewById(R.id.txtInventoryQty)).getText().toString());

        // Tapping the row's history area starts InventoryDetailActivity, and next hands back that
        // started screen so its fields can be checked against the same SKU.
        TestBackend.tap(TestBackend.row(rv, 1).findViewById(R.id.llHistory));
        InventoryDetailActivity detail = TestBackend.next(inventory, InventoryDetailActivity.class);
        assertEquals("Kopi Susu Besar", ((TextView) detail.findViewById(R.id.varInventory)).getText().toString());
        assertEquals("3", ((TextView) detail.findViewById(R.id.txtInventoryQty)).getText().toString());
    }

    @Test
    public void eventStoreSupervisorCountsEventStock() {
        Intent main = Supervisor.logIn(event());
        // The row from event() carries event_id 9, so logging in with it must leave 9 as the
        // session's event id.
        assertEquals(9, new SessionManagement(RuntimeEnvironment.getApplication()).getKeyEventId());
        sku(31, "Kopi Susu", "Kopi Susu", 12);
        sku(32, "Kopi Susu", "Kopi Susu Besar", 3);
        Supervisor.resync();

        // no inventory add-on: the event store opens its event stock from the master menu
        BottomActivity bottom = Robolectric.buildActivity(BottomActivity.class, main).setup().get();
        // item2 of the bottom navigation brings up the fragment tagged "menuMaster"; the idle
        // gives its tiles time to be laid out before they are looked up.
        TestBackend.tap(bottom.findViewById(R.id.bn_main).findViewById(R.id.item2));
        TestBackend.idle(300);
        RecyclerView tiles = bottom.getSupportFragmentManager().findFragmentByTag("menuMaster").getView()
                .findViewById(R.id.rvMenuMaster);
        // Tile 3 is expected to open NewInventoryActivity; next fails the test if a different
        // screen starts.
        TestBackend.tap(TestBackend.row(tiles, 3).findViewById(R.id.CardBox));
        NewInventoryActivity inventory = TestBackend.next(bottom, NewInventoryActivity.class);
        Screens.settle();
        RecyclerView rv = eventStock(inventory);
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = TestBackend.row(rv, 1);
        assertEquals("Kopi Susu Besar", ((TextView) row.findViewById(R.id.txtInventoryName)).getText().toString());
        ((EditText) row.findViewById(R.id.editInventoryQty)).setText("5");
        // Typing a count into the row's field must make its save button visible before it can be
        // tapped.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnSave).getVisibility());
        TestBackend.tap(row.findViewById(R.id.btnSave));
        Screens.settle();
        // Server product row 1 is SKU 32, so its current_stock must go from the seeded 3 to the
        // typed 5.
        assertEquals(5, TestBackend.server().store().rows("product").get(1).get("current_stock").getAsInt());

        // opened again, the list comes back from the server with the new count
        inventory = Robolectric.buildActivity(NewInventoryActivity.class, inventory.getIntent()).setup().get();
        Screens.settle();
        // The activity is rebuilt from the same intent and loads its list again, so the "5"
        // checked next can only come from the server's updated row.
        rv = eventStock(inventory);
        assertEquals("5", ((TextView) TestBackend.row(rv, 1).findViewById(R.id.txtInventoryQty)).getText().toString());
        TestBackend.tap(TestBackend.row(rv, 1).findViewById(R.id.llHistory));
        InventoryDetailActivity detail = TestBackend.next(inventory, InventoryDetailActivity.class);
        assertEquals("5", ((TextView) detail.findViewById(R.id.txtInventoryQty)).getText().toString());
    }

    /** The store's stock list keeps its rows, and shows the server's new count, after its page's view is made again. */
    @Test
    public void stockListComesBackWhenItsViewIsMadeAgain() {
        NewInventoryActivity inventory = stockOfTwo(null);
        // The server row changes after the first load, so the 7 checked below shows a refetch,
        // while a reused list would still show 3.
        TestBackend.server().store().rows("product").get(1).addProperty("current_stock", 7);
        RecyclerView rv = remade(inventory, InventoryFragment.class);
        assertNotNull("the new list has the adapter", rv.getAdapter());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("7", ((TextView) TestBackend.row(rv, 1).findViewById(R.id.txtInventoryQty)).getText().toString());
    }

    /** The event stock list keeps its rows after its page's view is made again. */
    @Test
    public void eventStockListComesBackWhenItsViewIsMadeAgain() {
        // Passing event() skips the paid package, so the page remade here is
        // InventoryEventFragment.
        RecyclerView rv = remade(stockOfTwo(event()), InventoryEventFragment.class);
        assertNotNull("the new list has the adapter", rv.getAdapter());
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    /** Detaches and attaches the stock page, so its view is destroyed and made again, and returns the new list. */
    private static RecyclerView remade(NewInventoryActivity inventory, Class<? extends Fragment> page) {
        FragmentManager fm = inventory.getSupportFragmentManager();
        for (Fragment f : fm.getFragments())
            if (page.isInstance(f)) {
                // Detaching destroys the fragment's view and attaching creates a new one;
                // commitNow runs each transaction at once, so getView below already returns the
                // new view.
                fm.beginTransaction().detach(f).commitNow();
                fm.beginTransaction().attach(f).commitNow();
                Screens.settle();
                return f.getView().findViewById(R.id.rvInvetory);
            }
        // Reached only when no fragment of the given class is attached to the screen.
        throw new AssertionError("no stock list");
    }

    /**
     * The search runs inside InventoryEventFragment's own view because a search over the whole
     * activity returns the first view with this id in the tree, whichever page it belongs to.
     */
    private static RecyclerView eventStock(NewInventoryActivity inventory) {
        for (Fragment f : inventory.getSupportFragmentManager().getFragments())
            if (f instanceof InventoryEventFragment) return f.getView().findViewById(R.id.rvInvetory);
        throw new AssertionError("no event stock list");
    }

    /** The supervisor's stock screen over two SKUs: with the inventory add-on, or for a store in the given event. */
    private static NewInventoryActivity stockOfTwo(JsonObject event) {
        Supervisor.logIn(event);
        sku(31, "Kopi Susu", "Kopi Susu", 12);
        sku(32, "Kopi Susu", "Kopi Susu Besar", 3);
        // Package 3 is granted only when there is no event; an event store reaches its stock
        // screen without any package.
        if (event == null) TestBackend.setPaidPackage(TestBackend.server().store(), Supervisor.merchant.id, 3);
        Supervisor.resync();
        NewInventoryActivity inventory = Robolectric.buildActivity(NewInventoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewInventoryActivity.class)).setup().get();
        Screens.settle();
        return inventory;
    }

    /** The event the store takes part in, as the organiser keeps it. */
    private static JsonObject event() {
        // event_id 9 is the value the session is expected to hold after logging in with this row.
        return Screens.row("event_id", 9, "event_name", "Bazaar Kuliner", "address", "Senayan",
                "city", "Jakarta", "payment_type", "cash", "image", "", "statusEvent", 1, "transaction_type", "tenant",
                "printerType", 1, "tenantManage", 1, "operation_day", "", "PPN", false);
    }

    /**
     * Each SKU uses its id as both variant_store_id and variant_id and shares product 11, so two
     * calls make one product with two variants at the supervisor's store.
     */
    private static void sku(int id, String product, String variant, int stock) {
        TestBackend.server().store().rows("product").add(Screens.row("_merchant", Supervisor.merchant.id,
                "variant_store_id", id, "variant_id", id, "product_id", 11, "store_id", Supervisor.shop.id,
                "category_id", 7, "category_name", "Kopi", "product_name", product, "variant_name", variant,
                "sku_code", "SKU" + id, "price", 18000, "avg_cogs", 0d, "current_stock", stock, "status", 1,
                "variant_store_status", 1));
    }
}
