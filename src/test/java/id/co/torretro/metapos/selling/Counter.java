/*
 * Seeds the test backend with one merchant, one shop under it, a cashier user for that shop, two
 * categories and four product rows, then returns the running server for the selling tests to log
 * in against. setUp writes the shared static storeId from the new shop before any product row is
 * built, because every product row copies it. The cashier signs in with CASHIER_PHONE and
 * PASSWORD.
 */
package id.co.torretro.metapos.selling;

import com.google.gson.JsonObject;

import backend.BackendServer;
import backend.Store;
import id.co.torretro.metapos.TestBackend;

/** The server-side state the selling jobs start from: a merchant with one store, its cashier and catalogue. */
final class Counter {
    static final String CASHIER_PHONE = "081200000004";
    static final String PASSWORD = "secret12";
    /**
     * Rewritten by every setUp call and read by product(), so it must be assigned before the first
     * product row is added.
     */
    static int storeId;

    private Counter() {
    }

    static BackendServer setUp() {
        BackendServer server = TestBackend.start();
        Store s = server.store();
        Store.Merchant m = new Store.Merchant();
        m.id = s.nextId("merchant");
        m.code = "M00001";
        m.name = "Warung Test";
        s.merchants.add(m);
        Store.Shop shop = new Store.Shop();
        shop.id = s.nextId("store");
        shop.merchantId = m.id;
        shop.name = "Counter One";
        s.shops.add(shop);
        storeId = shop.id;
        Store.User cashier = s.addUser(m.id, shop.id, Store.ROLE_CSHR_TENANT, "Cathy Cashier", CASHIER_PHONE, "");
        // The stored password is what TestBackend.sentPassword derives from PASSWORD, not PASSWORD
        // itself.
        cashier.password = TestBackend.sentPassword(PASSWORD);
        // the catalogue as a supervisor's ManageCategory / ManageProduct calls leave it
        category(s, m.id, 1, "Drinks");
        category(s, m.id, 2, "Food");
        product(s, m.id, 11, 101, "Iced Tea", 1, "Regular", 8000, "");
        product(s, m.id, 12, 102, "Coffee", 1, "Small", 15000, "");
        product(s, m.id, 13, 102, "Coffee", 1, "Large", 20000, "");
        // Fried Rice carries two barcodes joined by a semicolon; CounterSaleTest types 8991001 to
        // add it to the cart.
        product(s, m.id, 14, 103, "Fried Rice", 2, "Regular", 25000, "8991001;8991002");
        return server;
    }

    /**
     * Every category row gets parent 1 named "Food" and status 1, whatever its own id and name.
     */
    private static void category(Store s, int merchant, int id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("_merchant", merchant);
        c.addProperty("category_id", id);
        c.addProperty("category_name", name);
        c.addProperty("parent_category_id", 1);
        c.addProperty("parent_category_name", "Food");
        c.addProperty("status", 1);
        s.rows("category").add(c);
    }

    /**
     * variantStoreId fills both variant_store_id and variant_id and builds sku_code, so
     * product(..., 13, ...) gives "SKU13"; avg_cogs is 0 and both status flags are 1.
     */
    private static void product(Store s, int merchant, int variantStoreId, int productId, String name, int category,
                                String variant, int price, String barcode) {
        JsonObject p = new JsonObject();
        p.addProperty("_merchant", merchant);
        p.addProperty("variant_store_id", variantStoreId);
        p.addProperty("variant_id", variantStoreId);
        p.addProperty("product_id", productId);
        p.addProperty("store_id", storeId);
        p.addProperty("category_id", category);
        p.addProperty("product_name", name);
        p.addProperty("product_description", name);
        p.addProperty("variant_name", variant);
        p.addProperty("sku_code", "SKU" + variantStoreId);
        p.addProperty("barcode", barcode);
        p.addProperty("image", "");
        p.addProperty("price", price);
        p.addProperty("avg_cogs", 0d);
        p.addProperty("status", 1);
        p.addProperty("variant_store_status", 1);
        s.rows("product").add(p);
    }
}
