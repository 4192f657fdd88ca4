package id.co.torretro.metapos.catalogue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.InventoryDetailActivity;
import id.co.torretro.metapos.activity.NewInventoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 22: with the inventory add-on (FEATURE_15), a supervisor sees the store's stock per SKU and opens one. */
@RunWith(RobolectricTestRunner.class)
public class InventoryJobTest {

    @Test
    public void supervisorViewsInventory() {
        Supervisor.logIn();
        sku(31, "Kopi Susu", "Kopi Susu", 12);
        sku(32, "Kopi Susu", "Kopi Susu Besar", 3);
        TestBackend.server().store().setPaidPackage(Supervisor.merchant.id, 3);
        Supervisor.resync();

        NewInventoryActivity inventory = Robolectric.buildActivity(NewInventoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewInventoryActivity.class)).setup().get();
        Screens.settle();
        RecyclerView rv = inventory.findViewById(R.id.rvInvetory);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("3", ((TextView) Screens.row(rv, 1).findViewById(R.id.txtInventoryQty)).getText().toString());

        Screens.row(rv, 1).findViewById(R.id.llHistory).performClick();
        InventoryDetailActivity detail = TestBackend.next(inventory, InventoryDetailActivity.class);
        assertEquals("Kopi Susu Besar", ((TextView) detail.findViewById(R.id.varInventory)).getText().toString());
        assertEquals("3", ((TextView) detail.findViewById(R.id.txtInventoryQty)).getText().toString());
    }

    private static void sku(int id, String product, String variant, int stock) {
        TestBackend.server().store().rows("product").add(Screens.row("_merchant", Supervisor.merchant.id,
                "variant_store_id", id, "variant_id", id, "product_id", 11, "store_id", Supervisor.shop.id,
                "category_id", 7, "category_name", "Kopi", "product_name", product, "variant_name", variant,
                "sku_code", "SKU" + id, "price", 18000, "avg_cogs", 0d, "current_stock", stock, "status", 1,
                "variant_store_status", 1));
    }
}
