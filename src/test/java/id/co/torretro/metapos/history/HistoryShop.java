/*
 * Sets up a backend shop for the history and report tests and writes server data directly. The
 * constructor starts the server through TestBackend and adds one merchant, one shop, a tenant
 * supervisor and a tenant cashier. sale and order put rows into the server's store in the form the
 * app's submissions leave them, so a later login or pull to refresh downloads them. login signs in
 * through the app's own screens. tab and the two text overloads are static helpers for moving
 * between bottom tabs and reading labels.
 */
package id.co.torretro.metapos.history;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.helper.Constant;

import java.time.LocalDate;

/** The shop the history tests run in: a merchant with one store, its supervisor and tenant cashier, logged in through the app. */
final class HistoryShop {
    /**
     * Every field is set once in the constructor, and the tests reach into store and the users
     * directly to add rows or users.
     */
    final BackendServer server;
    final Store store;
    final Store.Merchant merchant;
    final Store.Shop shop;
    final Store.User supervisor, cashier;

    HistoryShop() {
        server = TestBackend.start();
        store = server.store();
        merchant = new Store.Merchant();
        merchant.id = store.nextId("merchant");
        // The code is built from the id, so a merchant with id 1 gets "M00001".
        merchant.code = "M0000" + merchant.id;
        merchant.name = "Warung Sari";
        store.merchants.add(merchant);
        shop = new Store.Shop();
        shop.id = store.nextId("shop");
        shop.merchantId = merchant.id;
        shop.name = "Sari Kemang";
        store.shops.add(shop);
        supervisor = store.addUser(merchant.id, shop.id, Store.ROLE_SPV_TENANT, "Sari", "081100000001", "");
        // Tests later call login with these same plain passwords, "super123" and "kasir123".
        supervisor.password = TestBackend.sentPassword("super123");
        cashier = store.addUser(merchant.id, shop.id, Store.ROLE_CSHR_TENANT, "Budi", "081100000002", "");
        cashier.password = TestBackend.sentPassword("kasir123");
    }

    /** Logs the user in on the login screen and follows the data loading to the main screen. */
    BottomActivity login(Store.User user, String password) {
        return TestBackend.signIn(user.code, password);
    }

    /** A paid cash sale of the user (null: a customer's own order, with no cashier), kept by the server as the sale submission keeps it: a header and its journal lines. */
    long sale(Store.User user, LocalDate day, String time, String item, int qty, double price, double paid) {
        // The 1000 offset keeps JournalId apart from the plain ids nextId hands out.
        long id = store.nextId("header") + 1000;
        // trx counts every header already stored, of any user, so the first sale gets 1 and the
        // second gets 2.
        int trx = store.rows("header").size() + 1;
        double total = qty * price;
        JsonObject h = new JsonObject();
        h.addProperty("_merchant", merchant.id);
        h.addProperty("JournalId", id);
        h.addProperty("StoreId", String.valueOf(shop.id));
        h.addProperty("MerchantId", merchant.id);
        // A null user leaves VRRegNum empty and userCashierId "0", which marks a customer's own
        // order with no cashier.
        h.addProperty("VRRegNum", user == null ? "" : user.device);
        h.addProperty("TrxNo", trx);
        h.addProperty("TrxDate", day.toString());
        h.addProperty("TrxTime", time);
        h.addProperty("userCashierId", user == null ? "0" : String.valueOf(user.id));
        h.addProperty("Total", total);
        h.addProperty("SubTotal", total);
        h.addProperty("RowCount", qty);
        // zDay always comes from the cashier, even when the sale belongs to another user or to no
        // one.
        h.addProperty("zDay", cashier.zday);
        h.addProperty("TrxType", "C");
        // For example, shop id 2 and trx 1 give "000120001".
        h.addProperty("ReceiptNo", String.format("0001%d%04d", shop.id, trx));
        h.addProperty("HeaderType", 1);
        h.addProperty("status_header", Constant.PAYMENT_OK);
        h.addProperty("mobeyDesc", "");
        h.addProperty("refReceipt", "-");
        h.addProperty("linkJournalId", 0);
        store.rows("header").add(h);
        // Each sale gets three journal lines: the item, the cash payment and the change. The
        // change is total - paid, so 3 × 5000 paid with 20000 gives -5000.
        line(id, trx, "S", item, item + "|" + item, qty, total); // the app writes "product|variant"
        line(id, trx, "P", "CASH", "Cash", 1, paid);
        line(id, trx, "C", "CHANGE", "Change", 1, total - paid);
        return id;
    }

    /** An order sent to the counter by a tenant cashier (null: from the customer's app), kept as the order submission keeps it. */
    JsonObject order(Store.User by, int status, String item, int qty, double price) {
        JsonObject line = new JsonObject();
        line.addProperty("Store", shop.id);
        line.addProperty("ItemProduct", item);
        line.addProperty("Description", item);
        line.addProperty("Qty", qty);
        line.addProperty("ItemPrice", price);
        line.addProperty("Price", qty * price);
        line.addProperty("JournalType", "S");
        com.google.gson.JsonArray details = new com.google.gson.JsonArray();
        details.add(line);
        JsonObject o = new JsonObject();
        o.addProperty("_merchant", merchant.id);
        o.addProperty("_store", shop.id);
        o.addProperty("tenant_id", shop.id);
        o.addProperty("user_id", by == null ? 0 : by.id);
        o.addProperty("Amount", qty * price);
        o.addProperty("VRDate", LocalDate.now().toString());
        o.addProperty("VRTime", "11:00:00");
        o.addProperty("order_status", status);
        o.add("details", details);
        // store.insert assigns order_id. The next line copies it into id, the key under which the
        // app refers to the order.
        store.insert("order", "order_id", o);
        o.addProperty("id", o.get("order_id").getAsInt());
        return o;
    }

    private void line(long header, int trx, String type, String item, String desc, int qty, double price) {
        JsonObject j = new JsonObject();
        j.addProperty("_merchant", merchant.id);
        // The 5000 offset keeps line ids apart from header ids, which start from 1000.
        j.addProperty("journal_detail_id", store.nextId("journal") + 5000);
        j.addProperty("journal_id", header);
        j.addProperty("TrxNo", trx);
        j.addProperty("JournalType", type);
        j.addProperty("ItemProduct", item);
        j.addProperty("Desc", desc);
        j.addProperty("Qty", qty);
        j.addProperty("Price", price);
        // The unit price is derived from the line total: a 50000 line of qty 2 gives 25000.
        j.addProperty("ItemPrice", price / qty);
        j.addProperty("store_id", String.valueOf(shop.id));
        store.rows("journal").add(j);
    }

    /** Selects a tab of the bottom navigation as a tap does. */
    static void tab(BottomActivity bottom, int item) {
        // The item is looked up inside the bottom navigation view. The idle lets the selected
        // tab's fragment load.
        TestBackend.tap(bottom.findViewById(R.id.bn_main).findViewById(item));
        TestBackend.idle(300);
    }

    /**
     * The view must be a TextView, or the cast throws. This overload reads a label of a screen.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * This overload reads a label inside a list row or other view.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
