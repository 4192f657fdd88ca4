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
        r.post("api", "webmaster?ManageProductSKU", write(s, (u, q) -> manageProduct(s, u, q)));
        r.post("api", "webmaster?ManageVariant", write(s, (u, q) -> manageVariant(s, u, q)));
        r.post("api", "webmaster?ManageSKUDetailStore", write(s, (u, q) -> manageSku(s, u, q)));
        r.post("api", "webmaster?ManageStatusProductVariant", write(s, (u, q) -> manageStatus(s, u, q)));
        r.post("api", "master?getPromoAdvanced", q -> {
            User u = AuthHandlers.auth(s, q);
            return u == null ? AuthHandlers.lg()
                    : DataHandlers.ok("promo", DataHandlers.of(s, "advance_promo", s.merchant(u.merchantId), "store_id", q.i("store_id")));
        });
        r.post("api", "inventory?getSummaryInventory", q -> {
            User u = AuthHandlers.auth(s, q);
            return u == null ? AuthHandlers.lg() : DataHandlers.ok("summary", inventory(s, u, q.i("store_id")));
        });
        r.post("api", "InventoryEvent?getInventoryEvent", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            com.google.gson.JsonArray a = new com.google.gson.JsonArray();
            for (JsonObject p : s.rows("product", "store_id", q.i("store_id")))
                if (Json.num(p, "_merchant") == u.merchantId && Json.num(p, "status") == 1)
                    a.add(Json.obj("store_id", q.i("store_id"), "productVariantDetailId", Json.num(p, "variant_store_id"),
                            "variantName", Json.str(p, "variant_name"), "productName", Json.str(p, "product_name"),
                            "qty", Json.num(p, "current_stock")));
            JsonObject o = Json.res("ok", "ok");
            o.add("inventories", a);
            return o;
        });
        r.post("api", "InventoryEvent?updateQtyEvent", write(s, (u, q) -> {
            if (q.i("qty") < 0) return Json.res("ng", "Quantity cannot be below zero");
            JsonObject k = find(s, "sku", u, "variant_store_id", q.i("productVariantDetailId"));
            if (k != null) {
                k.addProperty("current_stock", q.i("qty"));
                rebuild(s, Json.num(s.rows("variant", "variant_id", Json.num(k, "variant_id")).get(0), "product_id"));
                return Json.res("ok", "Stock updated");
            }
            JsonObject p = find(s, "product", u, "variant_store_id", q.i("productVariantDetailId"));
            if (p == null || Json.num(p, "store_id") != q.i("store_id")) return Json.res("ng", "Product not found");
            p.addProperty("current_stock", q.i("qty"));
            return Json.res("ok", "Stock updated");
        }));
        r.post("api", "master?ManagePromo", write(s, (u, q) -> managePromo(s, u, q)));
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

    // ---- products: product (name, category, image) -> variants (name, SKU, barcode) -> store SKUs
    // (price, stock per store). The rows getProductStore answers ("product", one per store SKU, in
    // the app's ProductModel shape) are rebuilt from these after each change.

    private static Object manageProduct(Store s, User u, Request q) {
        int action = q.i("action_type");
        JsonObject p;
        if (action == 1) {
            int count = 0;
            for (JsonObject x : s.rows("product_general", "_merchant", u.merchantId)) if (Json.num(x, "status") != 0) count++;
            if (count >= s.limit(s.merchant(u.merchantId), "F8")) return Json.res("ng", "Product limit reached, please subscribe");
            p = Json.obj("_merchant", u.merchantId, "status", 1, "image", "");
        } else {
            p = find(s, "product_general", u, "product_id", q.i("product_id"));
            if (p == null) return Json.res("ng", "Product not found");
        }
        if (action == 3) {
            p.addProperty("status", 0);
        } else {
            String name = q.str("product_name");
            if (name.isEmpty()) return Json.res("ng", "Product name is empty");
            if (find(s, "category", u, "category_id", q.i("category_id")) == null) return Json.res("ng", "Choose a category");
            p.addProperty("product_name", name);
            p.addProperty("product_description", q.str("description"));
            p.addProperty("category_id", q.i("category_id"));
            String image = s.saveImage(q.str("image"), "product");
            if (!image.isEmpty()) p.addProperty("image", image);
            if (action == 1) s.insert("product_general", "product_id", p);
        }
        rebuild(s, Json.num(p, "product_id"));
        return reply("ok", "Product saved", "product_id", Json.num(p, "product_id"));
    }

    private static Object manageVariant(Store s, User u, Request q) {
        int action = q.i("action_type");
        JsonObject p = find(s, "product_general", u, "product_id", q.i("product_id"));
        if (p == null) return Json.res("ng", "Product not found");
        JsonObject v = action == 1 ? Json.obj("_merchant", u.merchantId, "product_id", Json.num(p, "product_id"), "status", 1)
                : find(s, "variant", u, "variant_id", q.i("product_variant_id"));
        if (v == null) return Json.res("ng", "Variant not found");
        if (action == 3) {
            v.addProperty("status", 0);
        } else {
            String name = q.str("variant_name"), barcode = q.str("barcode");
            if (name.isEmpty()) return Json.res("ng", "Variant name is empty");
            for (JsonObject o : s.rows("variant", "_merchant", u.merchantId)) {
                if (o == v || Json.num(o, "status") == 0) continue;
                if (!barcode.isEmpty() && barcode.equals(Json.str(o, "barcode"))) return Json.res("ng", "Barcode " + barcode + " is already used");
                if (!q.str("sku_code").isEmpty() && q.str("sku_code").equals(Json.str(o, "sku_code"))) return Json.res("ng", "SKU is already used");
            }
            if (action == 1) s.insert("variant", "variant_id", v);
            v.addProperty("variant_name", name);
            v.addProperty("description", q.str("description"));
            v.addProperty("barcode", barcode);
            v.addProperty("sku_code", q.str("sku_code").isEmpty() ? String.format("SKU%05d", Json.num(v, "variant_id")) : q.str("sku_code"));
            v.addProperty("isalert", q.i("is_alert"));
            v.addProperty("istracking", q.i("is_tracking"));
            v.addProperty("alert_stock", q.i("alert_stock"));
            v.addProperty("is_tracking_event", q.i("is_tracking_event"));
            String image = s.saveImage(q.str("image"), "variant");
            if (!image.isEmpty()) v.addProperty("image_variant", image);
        }
        rebuild(s, Json.num(p, "product_id"));
        JsonObject o = reply("ok", "Variant saved", "variant_id", Json.num(v, "variant_id"));
        o.addProperty("sku_code", Json.str(v, "sku_code"));
        return o;
    }

    private static Object manageSku(Store s, User u, Request q) {
        int action = q.i("action_type");
        JsonObject v = find(s, "variant", u, "variant_id", q.i("product_variant_id"));
        if (v == null) return Json.res("ng", "Variant not found");
        JsonObject k = action == 1 ? Json.obj("_merchant", u.merchantId, "variant_id", Json.num(v, "variant_id"),
                "store_id", q.i("store_id"), "variant_store_status", 1)
                : find(s, "sku", u, "variant_store_id", q.i("product_variant_detail_id"));
        if (k == null) return Json.res("ng", "Store SKU not found");
        if (action == 3) {
            k.addProperty("variant_store_status", 0);
        } else {
            if (q.str("price").isEmpty() || q.d("price") < 0) return Json.res("ng", "Price is empty");
            if (action == 1) s.insert("sku", "variant_store_id", k);
            k.addProperty("price", (int) q.d("price"));
            k.addProperty("avg_cogs", q.d("avg_cogs"));
            k.addProperty("current_stock", q.i("current_stock"));
            k.addProperty("alert_stock", q.i("alert_stock"));
            k.addProperty("is_tracking_event", q.i("is_tracking_event"));
            if (!q.str("description").isEmpty()) k.addProperty("description", q.str("description"));
        }
        rebuild(s, Json.num(v, "product_id"));
        return reply("ok", "Store SKU saved", "variant_detail_id", Json.num(k, "variant_store_id"));
    }

    /** Product, variant or store SKU status, by the most precise id the call gives. */
    private static Object manageStatus(Store s, User u, Request q) {
        int status = q.i("status"), productId = q.i("product_id");
        if (q.i("product_variant_detail_id") != 0) {
            JsonObject k = find(s, "sku", u, "variant_store_id", q.i("product_variant_detail_id"));
            if (k == null) return Json.res("ng", "Store SKU not found");
            k.addProperty("variant_store_status", status);
            for (JsonObject v : s.rows("variant", "variant_id", Json.num(k, "variant_id"))) productId = Json.num(v, "product_id");
        } else if (q.i("product_variant_id") != 0) {
            JsonObject v = find(s, "variant", u, "variant_id", q.i("product_variant_id"));
            if (v == null) return Json.res("ng", "Variant not found");
            v.addProperty("status", status);
            productId = Json.num(v, "product_id");
        } else {
            JsonObject p = find(s, "product_general", u, "product_id", q.i("product_id"));
            if (p == null) return Json.res("ng", "Product not found");
            p.addProperty("status", status);
            for (JsonObject v : s.rows("variant", "product_id", q.i("product_id"))) v.addProperty("status", status);
        }
        rebuild(s, productId);
        return Json.res("ok", "Status changed");
    }

    /** Rewrites a product's "product" rows: one per store SKU of each of its variants. */
    private static void rebuild(Store s, int productId) {
        s.rows("product").removeIf(r -> Json.num(r, "product_id") == productId);
        List<JsonObject> general = s.rows("product_general", "product_id", productId);
        if (general.isEmpty()) return;
        JsonObject p = general.get(0);
        List<JsonObject> cat = s.rows("category", "category_id", Json.num(p, "category_id"));
        for (JsonObject v : s.rows("variant", "product_id", productId)) {
            for (JsonObject k : s.rows("sku", "variant_id", Json.num(v, "variant_id"))) {
                s.rows("product").add(Json.obj("_merchant", Json.num(p, "_merchant"),
                        "variant_store_id", Json.num(k, "variant_store_id"), "variant_id", Json.num(v, "variant_id"),
                        "product_id", productId, "store_id", Json.num(k, "store_id"), "category_id", Json.num(p, "category_id"),
                        "category_name", cat.isEmpty() ? "" : Json.str(cat.get(0), "category_name"),
                        "product_name", Json.str(p, "product_name"), "product_description", Json.str(p, "product_description"),
                        "variant_name", Json.str(v, "variant_name"), "variant_description", Json.str(v, "description"),
                        "description", Json.str(v, "description"), "sku_code", Json.str(v, "sku_code"),
                        "barcode", Json.str(v, "barcode"), "image", Json.str(p, "image"),
                        "image_variant", v.has("image_variant") ? Json.str(v, "image_variant") : "",
                        "price", Json.num(k, "price"), "avg_cogs", k.get("avg_cogs").getAsDouble(),
                        "current_stock", Json.num(k, "current_stock"), "alert_stock", Json.num(v, "alert_stock"),
                        "isalert", Json.num(v, "isalert"), "istracking", Json.num(v, "istracking"),
                        "is_tracking_event", Json.num(k, "is_tracking_event"),
                        "status", Json.num(p, "status") == 0 ? 0 : Json.num(v, "status"),
                        "variant_store_status", Json.num(k, "variant_store_status")));
            }
        }
    }

    // ---- promos: action 1 add (6: for every store), 2 edit, 3 delete / 4-5 status (sent as "Status")

    private static Object managePromo(Store s, User u, Request q) {
        int action = q.i("action_type");
        if (action != 1 && action != 6) {
            JsonObject p = find(s, "promo", u, "promo_id", q.i("promo_id"));
            if (p == null) return Json.res("ng", "Promo not found");
            if (action != 2) {
                p.addProperty("status", q.i("Status"));
                if (q.i("Status") == 9) s.rows("promo").remove(p);
                return reply("ok", "Promo status changed", "promo_id", Json.num(p, "promo_id"));
            }
            String why = fillPromo(s, p, q);
            return why != null ? Json.res("ng", why) : reply("ok", "Promo changed", "promo_id", Json.num(p, "promo_id"));
        }
        List<Integer> stores = new java.util.ArrayList<>();
        if (action == 6) {
            for (Store.Shop shop : s.shops) if (shop.merchantId == u.merchantId && shop.status == 1) stores.add(shop.id);
        } else {
            stores.add(q.i("store_id"));
        }
        if (s.rows("promo", "_merchant", u.merchantId).size() + stores.size() > s.limit(s.merchant(u.merchantId), "F13"))
            return Json.res("ng", "Promo limit reached, please subscribe");
        int id = 0;
        for (int store : stores) {
            Store.Shop shop = s.shop(store);
            if (shop == null || shop.merchantId != u.merchantId) return Json.res("ng", "Store not found");
            JsonObject p = Json.obj("_merchant", u.merchantId, "merchant_id", u.merchantId, "tenant_id", store,
                    "store_name", shop.name, "status", 1, "faktor", 1, "event_id", q.i("event_id"), "event_name", "",
                    "is_special_promo", 1, "promoDays", "");
            String why = fillPromo(s, p, q);
            if (why != null) return Json.res("ng", why);
            id = Json.num(s.insert("promo", "promo_id", p), "promo_id");
        }
        return reply("ok", "Promo added", "promo_id", id);
    }

    /** Checks and copies the promo's fields; the reason it is refused, or null. */
    private static String fillPromo(Store s, JsonObject p, Request q) {
        String name = q.str("promo_name"), start = q.str("start"), end = q.str("end");
        if (name.isEmpty()) return "Promo name is empty";
        if (start.isEmpty() || end.isEmpty()) return "Promo start and end are required";
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy HH:mm", java.util.Locale.ENGLISH);
        try {
            if (java.time.LocalDateTime.parse(end, f).isBefore(java.time.LocalDateTime.parse(start, f))) return "The promo ends before it starts";
        } catch (java.time.format.DateTimeParseException e) {
            return "Promo dates are not valid";
        }
        int type = q.i("promo_type");
        double amount = q.d("discount_amount"), percent = q.d("discount_percent");
        if (type == 1 && (percent <= 0 || percent > 100)) return "Discount percent must be 1 to 100";
        if (type == 2 && amount <= 0) return "Discount amount is empty";
        int productId = q.i("product_id"), detailId = q.i("product_variant_detail_id");
        List<JsonObject> product = s.rows("product", "product_id", productId);
        List<JsonObject> detail = s.rows("product", "variant_store_id", detailId);
        if (productId != 0 && product.isEmpty() || detailId != 0 && detail.isEmpty()) return "Product not found";
        p.addProperty("promo_name", name);
        p.addProperty("promo_description", q.str("promo_description"));
        p.addProperty("promo_type", type);
        p.addProperty("promo_method", q.i("promo_method"));
        p.addProperty("sku_id", productId);
        p.addProperty("sku_name", productId == 0 ? "All" : Json.str(product.get(0), "product_name"));
        p.addProperty("variant_id", detailId == 0 ? 0 : Json.num(detail.get(0), "variant_id"));
        p.addProperty("variant_name", detailId == 0 ? "All" : Json.str(detail.get(0), "variant_name"));
        p.addProperty("variant_detail_id", detailId);
        p.addProperty("disc_amount", type == 2 ? amount : 0d);
        p.addProperty("disc_percent", type == 1 ? percent : 0d);
        p.addProperty("minAmountToApplied", q.d("min_payment"));
        p.addProperty("payment_by", q.i("payment_type"));
        p.addProperty("startTime", start);
        p.addProperty("endTime", end);
        return null;
    }

    /**
     * The stock summary of a store's active SKUs: no purchase, transfer or stock-opname records are
     * kept here, so the stock held now is both the opening and the closing figure.
     */
    private static com.google.gson.JsonArray inventory(Store s, User u, int store) {
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        for (JsonObject p : s.rows("product", "store_id", store)) {
            if (Json.num(p, "_merchant") != u.merchantId || Json.num(p, "status") != 1) continue;
            int stock = Json.num(p, "current_stock");
            a.add(Json.obj("log_inventory_id", Json.num(p, "variant_store_id"),
                    "product_variant_detail_id", Json.num(p, "variant_store_id"), "product", Json.str(p, "product_name"),
                    "variant", Json.str(p, "variant_name"), "category", Json.str(p, "category_name"),
                    "image", Json.str(p, "image"), "begining", stock, "po", 0, "sales", 0, "transfer", 0, "so", 0,
                    "ending", stock));
        }
        return a;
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
        JsonObject t = s.insert("table", "table_id", Json.obj("_store", store, "status", 1,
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
