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
        r.post("api", "TableManagement?addRoom", write(s, (u, q) -> addRoom(s, u, q)));
        r.post("api", "TableManagement?manageTable", write(s, (u, q) -> manageTable(s, q)));
        r.post("api", "TableManagement?updateTablePosition", write(s, (u, q) -> updateTablePosition(s, q)));
        r.post("api", "Master?enableDisableCharges", write(s, (u, q) -> {
            // the store's charges are switched on or off together
            List<JsonObject> charges = s.rows("charge", "store_id", q.i("store_id"));
            if (charges.isEmpty()) return Json.res("ng", "The store has no tax or service charge");
            for (JsonObject c : charges) if (Json.num(c, "_merchant") == u.merchantId) c.addProperty("isCharge", q.i("status") == 1);
            return Json.res("ok", q.i("status") == 1 ? "Charges on" : "Charges off");
        }));
    }

    // ---- rooms and tables ---------------------------------------------------------------------

    /** A new room of size canvas "x,y" with table_count tables, placed from the first cell on. */
    private static Object addRoom(Store s, User u, Request q) {
        String name = q.str("room_name"), canvas = q.str("canvas");
        if (name.isEmpty()) return Json.res("ng", "Room name is empty");
        if (!canvas.matches("[1-9][0-9]*,[1-9][0-9]*")) return Json.res("ng", "Room size must be x,y");
        String[] xy = canvas.split(",");
        int cells = Integer.parseInt(xy[0]) * Integer.parseInt(xy[1]), count = Math.max(q.i("table_count"), 0);
        if (count > cells) return Json.res("ng", "The room has only " + cells + " places for tables");
        int store = q.i("store_id");
        for (JsonObject r : s.rows("room", "_store", store))
            if (name.equalsIgnoreCase(Json.str(r, "room_name"))) return Json.res("ng", "Room " + name + " already exists");
        JsonObject room = s.insert("room", "room_id", Json.obj("_store", store, "room_name", name, "status", 1,
                "pax", q.i("pax"), "canvas", canvas, "table_count", count));
        for (int i = 1; i <= count; i++) addTable(s, store, room, i, q.i("pax"));
        return Json.res("ok", "Room added");
    }

    private static JsonObject addTable(Store s, int store, JsonObject room, int position, int pax) {
        JsonObject t = s.insert("table", "table_id", Json.obj("_store", store, "status", 0,
                "position", String.valueOf(position), "room_id", Json.num(room, "room_id"), "event_id", 0, "pax", pax,
                "group_name", Json.str(room, "room_name"), "color", ""));
        t.addProperty("table_name", String.valueOf(s.rows("table", "_store", store).size()));
        room.addProperty("table_count", s.rows("table", "room_id", Json.num(room, "room_id")).size());
        return t;
    }

    /** action 1: a new table at a free place of a room (the name is the store's next number). */
    private static Object manageTable(Store s, Request q) {
        int store = q.i("store_id");
        JsonObject room = null;
        for (JsonObject r : s.rows("room", "room_id", q.i("room_id"))) if (Json.num(r, "_store") == store) room = r;
        if (room == null) return Json.res("ng", "Room not found");
        if (q.i("action_type") != 1) return Json.res("ng", "Unknown action");
        String[] xy = Json.str(room, "canvas").split(",");
        int pos = q.i("position");
        if (pos < 1 || pos > Integer.parseInt(xy[0]) * Integer.parseInt(xy[1])) return Json.res("ng", "The room is full");
        for (JsonObject t : s.rows("table", "room_id", q.i("room_id")))
            if (Json.num(t, "position") == pos) return Json.res("ng", "That place already has a table");
        int pax = q.i("pax");
        if (pax < 1 || pax > 99) return Json.res("ng", "Pax must be 1 to 99");
        addTable(s, store, room, pos, pax);
        return Json.res("ok", "Table added");
    }

    /** Moves table_id1 to position1 and, when given, table_id2 to position2 (a swap). */
    private static Object updateTablePosition(Store s, Request q) {
        for (int n = 1; n <= 2; n++) {
            if (q.i("table_id" + n) == 0) continue;
            List<JsonObject> t = s.rows("table", "table_id", q.i("table_id" + n));
            if (t.isEmpty() || Json.num(t.get(0), "_store") != q.i("store_id")) return Json.res("ng", "Table not found");
            t.get(0).addProperty("position", String.valueOf(q.i("position" + n)));
        }
        return Json.res("ok", "Table moved");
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
