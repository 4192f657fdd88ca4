// Stand-in for the shop's backend (test code): the counter's calls - start of a shift, open bills
// (park, reopen, update, cancel), the order list, customers and the loyalty reads. Bills keep their
// lines as "bill_detail" rows; customers are per merchant.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.Store.User;

final class SellingHandlers {
    /** Bill statuses as helper.Constant holds them. */
    static final int OPEN_BILL = 1, CANCEL_BILL = 3;

    private SellingHandlers() {
    }

    private interface Call {
        Object answer(User u, Request q);
    }

    /** A call that needs the signed-in user; without a session the app's "lg" reply. */
    private static Router.Handler signed(Store s, boolean capitalised, Call c) {
        return q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return capitalised ? Json.Res("lg", "Session expired, please log in again") : AuthHandlers.lg();
            return c.answer(u, q);
        };
    }

    static void register(Router r, Store s) {
        // ---- open bills ----
        r.post("api", "Master?AddBill", signed(s, false, (u, q) -> {
            if (q.str("customer_name").isEmpty()) return Json.res("ng", "Customer name is required");
            List<JsonObject> lines = AuthHandlers.list(q.str("detail"));
            if (lines.isEmpty()) return Json.res("ng", "The bill has no items");
            JsonObject b = s.insert("bill", "bill_id", Json.obj("_merchant", u.merchantId,
                    "table_id", q.i("table_number"), "table_number", q.i("table_number"),
                    "bill_date", q.str("bill_date"), "bill_time", q.str("bill_time"), "total", q.i("total"),
                    "status", OPEN_BILL, "status_order", 0, "note", q.str("notes"),
                    "customer_id", q.i("customer_id"), "customer_name", q.str("customer_name"),
                    "pax_count", q.i("pax_count"), "created_by", u.id, "modified_by", u.id,
                    "created_on", q.str("bill_date") + " " + q.str("bill_time"), "storeid", q.i("storeid"),
                    "merchantid", u.merchantId, "phone", ""));
            addLines(s, Json.num(b, "bill_id"), lines);
            JsonObject o = Json.res("ok", "success");
            o.addProperty("bill_id", Json.num(b, "bill_id"));
            return o;
        }));
        r.post("api", "Master?UpdateBill", signed(s, false, (u, q) -> {
            JsonObject b = bill(s, u, q.i("bill_id"));
            if (b == null || Json.num(b, "status") != OPEN_BILL) return Json.res("ng", "Bill is not open");
            int status = q.i("status");
            b.addProperty("status", status);
            b.addProperty("modified_by", u.id);
            if (status == OPEN_BILL) {
                if (!q.str("customer_name").isEmpty()) b.addProperty("customer_name", q.str("customer_name"));
                b.addProperty("note", q.str("notes"));
                b.addProperty("pax_count", q.i("pax_count"));
                b.addProperty("total", q.i("total"));
                s.rows("bill_detail").removeIf(d -> Json.num(d, "bill_id") == Json.num(b, "bill_id"));
                addLines(s, Json.num(b, "bill_id"), AuthHandlers.list(q.str("detail")));
            }
            JsonObject o = Json.res("ok", "success");
            o.addProperty("bill_id", Json.num(b, "bill_id"));
            return o;
        }));
        r.post("api", "Master?GetBill", signed(s, false, (u, q) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : s.rows("bill", "storeid", q.i("storeid")))
                if (Json.num(b, "merchantid") == u.merchantId && Json.num(b, "status") == OPEN_BILL) out.add(b);
            JsonObject o = Json.res("ok", "");
            o.add("Bills", Json.out(out));
            return o;
        }));
        r.post("api", "Master?GetBillDetail", signed(s, false, (u, q) -> {
            JsonObject b = bill(s, u, q.i("bill_id"));
            if (b == null) return Json.res("ng", "Bill not found");
            JsonObject o = Json.res("ok", "");
            o.add("Bills", Json.arr(java.util.Collections.singletonList(Json.out(b))));
            o.add("BillDetail", Json.out(s.rows("bill_detail", "bill_id", Json.num(b, "bill_id"))));
            return o;
        }));
        // ---- customers (per merchant) and loyalty ----
        r.post("api", "Customer?getCustomer", signed(s, false, (u, q) -> {
            List<JsonObject> out = new ArrayList<>();
            String phone = Store.phone(q.str("phoneNumber"));
            for (JsonObject c : s.rows("customer", "merchantid", u.merchantId))
                if (phone.isEmpty() || phone.equals(Store.phone(Json.str(c, "phone")))) out.add(c);
            JsonObject o = Json.res("ok", "");
            o.add("customers", Json.out(out));
            return o;
        }));
        r.post("api", "Customer?ManageCustomer", signed(s, false, (u, q) -> {
            JsonObject c;
            if (q.i("action_type") == 1) {
                if (q.str("customer_name").isEmpty() || q.str("phone").isEmpty())
                    return Json.res("ng", "Name and phone number are required");
                for (JsonObject x : s.rows("customer", "merchantid", u.merchantId))
                    if (Store.phone(q.str("phone")).equals(Store.phone(Json.str(x, "phone"))))
                        return Json.res("ng", "Phone number is already registered");
                c = s.insert("customer", "customer_id", Json.obj("merchantid", u.merchantId, "storeId", q.i("store_id"),
                        "customer_name", q.str("customer_name"), "point", 0, "createdOn", java.time.LocalDate.now().toString()));
                c.addProperty("customer_merchant_id", s.nextId("customer_merchant"));
            } else {
                c = null;
                for (JsonObject x : s.rows("customer", "customer_id", q.i("customer_id")))
                    if (Json.num(x, "merchantid") == u.merchantId) c = x;
                if (c == null) return Json.res("ng", "Customer not found");
            }
            // keys as the app's Customer model reads them
            c.addProperty("email", q.str("email"));
            c.addProperty("phone", q.str("phone"));
            c.addProperty("gender", q.str("gender"));
            c.addProperty("birthDate", q.str("birthDate"));
            c.addProperty("address", q.str("address"));
            c.addProperty("province", q.str("province"));
            c.addProperty("city", q.str("city"));
            c.addProperty("ovo_id", q.str("ovo_id"));
            JsonObject o = Json.res("ok", "Customer saved");
            o.addProperty("customer_id", Json.num(c, "customer_id"));
            o.addProperty("customer_merchant_id", Json.num(c, "customer_merchant_id"));
            return o;
        }));
        r.post("api", "Loyalty?getLoyaltyProgram", signed(s, false, (u, q) -> {
            JsonObject o = Json.res("ok", "");
            o.add("programs", Json.out(s.rows("loyalty_program", "_merchant", u.merchantId)));
            return o;
        }));
        r.post("api", "Loyalty?getLoyaltyReward", signed(s, false, (u, q) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : s.rows("loyalty_reward", "_merchant", u.merchantId))
                if (q.str("loyaltyProgramId").isEmpty() || q.str("loyaltyProgramId").equals(Json.str(w, "loyaltyProgramId")))
                    out.add(w);
            JsonObject o = Json.res("ok", "");
            o.add("rewards", Json.out(out));
            return o;
        }));
        r.post("api", "Loyalty?getPointHistory", signed(s, false, (u, q) -> {
            JsonObject o = Json.res("ok", "");
            o.add("history", Json.out(s.rows("point_history", "customerMerchantId", q.i("customerMerchantId"))));
            return o;
        }));
    }

    private static JsonObject bill(Store s, User u, int id) {
        for (JsonObject b : s.rows("bill", "bill_id", id)) if (Json.num(b, "merchantid") == u.merchantId) return b;
        return null;
    }

    /** Stores the cart lines the app sends as the bill's details (its Cart keys, read back as BillDetails). */
    private static void addLines(Store s, int billId, List<JsonObject> lines) {
        for (JsonObject c : lines)
            s.insert("bill_detail", "bill_Detail_id", Json.obj("bill_id", billId, "item_sku", Json.str(c, "item_sku"),
                    "item_desc", Json.str(c, "item_desc"), "item_desc2", Json.str(c, "item_desc2"),
                    "item_qty", Json.num(c, "item_qty"), "disc_percent", dbl(c, "disc_percent"),
                    "disc_amount", dbl(c, "disc_amount"), "item_price", dbl(c, "item_price"),
                    "totalitem_price", dbl(c, "totalItem_price"), "vat_amount", dbl(c, "VAT_amount"),
                    "isvoid", Json.num(c, "isVoid"), "void_by", Json.num(c, "void_by"),
                    "promo_code", Json.num(c, "promo_code"), "cart_code", Json.num(c, "cart_code"),
                    "notes", Json.str(c, "notes"), "order_table_id", 0, "status", OPEN_BILL));
    }

    private static double dbl(JsonObject o, String key) {
        String v = Json.str(o, key);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
