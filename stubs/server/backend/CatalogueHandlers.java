// Stand-in for the shop's backend (test code): catalogue and master data of a merchant's stores -
// product categories, products with variants and store SKUs, promos, taxes and service charges,
// rooms and tables. Each write changes the store's rows; the get* reads in DataHandlers return them.
package backend;

import com.google.gson.JsonObject;

import java.util.List;

import backend.Store.User;

final class CatalogueHandlers {
    private CatalogueHandlers() {
    }

    /** A write for the signed-in user, or "lg" without a session. */
    private interface Write {
        Object answer(User u, Request q);
    }

    private static Router.Handler write(Store s, Write w) {
        return q -> {
            User u = AuthHandlers.auth(s, q);
            return u == null ? AuthHandlers.lg() : w.answer(u, q);
        };
    }

    static void register(Router r, Store s) {
        r.post("api", "webmaster?ManageCategory", write(s, (u, q) -> manageCategory(s, u, q)));
        r.post("api", "Master?enableDisableCharges", write(s, (u, q) -> {
            // the store's charges are switched on or off together
            List<JsonObject> charges = s.rows("charge", "store_id", q.i("store_id"));
            if (charges.isEmpty()) return Json.res("ng", "The store has no tax or service charge");
            for (JsonObject c : charges) if (Json.num(c, "_merchant") == u.merchantId) c.addProperty("isCharge", q.i("status") == 1);
            return Json.res("ok", q.i("status") == 1 ? "Charges on" : "Charges off");
        }));
    }

    /** The merchant's row of a table whose key holds id, or null. */
    private static JsonObject find(Store s, String table, User u, String key, int id) {
        for (JsonObject o : s.rows(table, key, id)) if (Json.num(o, "_merchant") == u.merchantId) return o;
        return null;
    }

    private static JsonObject reply(String result, String message, String idKey, int id) {
        JsonObject o = Json.res(result, message);
        o.addProperty(idKey, id);
        return o;
    }

    // ---- categories: action 1 add, 2 edit, 3 delete -------------------------------------------

    private static Object manageCategory(Store s, User u, Request q) {
        int action = q.i("action_type");
        String name = q.str("category_name").trim();
        if (action == 3) {
            JsonObject c = find(s, "category", u, "category_id", q.i("category_id"));
            if (c == null) return Json.res("ng", "Category not found");
            for (JsonObject p : s.rows("product", "category_id", q.i("category_id")))
                if (Json.num(p, "_merchant") == u.merchantId) return Json.res("ng", "The category still has products");
            s.rows("category").remove(c);
            return reply("ok", "Category deleted", "category_id", Json.num(c, "category_id"));
        }
        if (name.isEmpty()) return Json.res("ng", "Category name is empty");
        for (JsonObject c : s.rows("category", "_merchant", u.merchantId))
            if (name.equalsIgnoreCase(Json.str(c, "category_name")) && Json.num(c, "category_id") != q.i("category_id"))
                return Json.res("ng", "Category " + name + " already exists");
        JsonObject c = action == 1 ? s.insert("category", "category_id", Json.obj("_merchant", u.merchantId, "status", 1))
                : find(s, "category", u, "category_id", q.i("category_id"));
        if (c == null) return Json.res("ng", "Category not found");
        c.addProperty("category_name", name);
        if (!q.str("parent_category_id").isEmpty() || action == 1) {
            List<JsonObject> parent = s.rows("parent_category", "parent_category_id", q.i("parent_category_id"));
            c.addProperty("parent_category_id", q.i("parent_category_id"));
            c.addProperty("parent_category_name", parent.isEmpty() ? "" : Json.str(parent.get(0), "parent_category_name"));
        }
        return reply("ok", action == 1 ? "Category added" : "Category changed", "category_id", Json.num(c, "category_id"));
    }
}
