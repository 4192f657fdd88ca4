// Stand-in for the shop's backend (test code): table service - table bills and their rounds, the
// status of each bill, item and item unit (kitchen view), moving and grouping tables,
// reservations, cancelling a table order and paying it (the table is freed). Rows, kept per store:
//   "bill"          a Bill (status_order 1 new .. 4 bill requested, 5 paid, 6 cancelled), "_type" 2
//   "bill_detail"   a BillDetails line of a bill (order_table_id = the table)
//   "detail_status" a BillDetailStatus, one per unit of a line
//   "table"         a ListTable (status 1 free, 2 taken, 3 reserved); "reservation" a Reservation
//   "order_table"   a waiter's OrderTable (status 1 open .. 5 bill requested, 6 cancelled, 9 closed)
//   "order_detail"  an OrderDetail line of an order table (status 0 new, 1 open, 2 confirmed, 3 delivered, 4 cancelled)
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Locale;

import backend.Store.User;

final class TableHandlers {
    static final int FREE = 1, TAKEN = 2, RESERVED = 3, PAID = 5, CANCELLED = 6;

    private TableHandlers() {
    }

    private interface Act {
        Object answer(User u, Request q);
    }

    private static Router.Handler act(Store s, Act a) {
        return q -> {
            User u = AuthHandlers.auth(s, q);
            return u == null ? AuthHandlers.lg() : a.answer(u, q);
        };
    }

    static void register(Router r, Store s) {
        r.post("api", "TableManagement?AddBillTable", act(s, (u, q) -> addBill(s, u, q.jsonObject())));
        // the bill calls are shared with the open bills of the counter (action_type 1): those pass on
        r.post("api", "Master?GetBill", tables(r, q -> q.i("action_type") == 2, act(s, (u, q) -> {
            JsonObject o = Json.res("ok", "");
            o.add("Bills", Json.out(open(s, q.i("storeid"), 2)));
            return o;
        })));
        r.post("api", "Master?GetBillDetail", tables(r, q -> q.i("action_type") >= 2, act(s, (u, q) -> {
            int table = q.i("table_id");
            List<JsonObject> rows = q.i("action_type") == 3 && table > 0
                    ? s.rows("bill_detail", "order_table_id", table) : s.rows("bill_detail", "bill_id", q.i("bill_id"));
            rows.removeIf(d -> isClosed(bill(s, Json.num(d, "bill_id"))));
            JsonObject o = Json.res("ok", "");
            o.add("BillDetail", Json.out(rows));
            return o;
        })));
        r.post("api", "TableManagement?getBillDetailItem", act(s, (u, q) ->
                DataHandlers.ok("details", Json.out(s.rows("detail_status", "bill_detail_id", q.i("bill_detail_id"))))));
        r.post("api", "TableManagement?updateAllOrderItem", act(s, (u, q) -> {
            for (JsonObject d : AuthHandlers.list(q.str("detail")))
                for (JsonObject st : s.rows("detail_status", "bill_detail_status_id", Json.num(d, "bill_detail_status_id")))
                    st.addProperty("status", Json.num(d, "status"));
            return Json.res("ok", "Items updated");
        }));
        r.post("api", "TableManagement?updateStatusOrderDetail", act(s, (u, q) -> {
            if (q.i("action_type") == 1) { // the whole bill moves to status_order
                JsonObject b = bill(s, q.i("bill_id"));
                if (b == null) return Json.res("ng", "Bill not found");
                b.addProperty("status_order", q.i("status_order"));
            } else { // one line moves to status, with its units
                List<JsonObject> d = s.rows("bill_detail", "bill_Detail_id", q.i("bill_detail_id"));
                if (d.isEmpty()) return Json.res("ng", "Item not found");
                setLine(s, d.get(0), q.i("status"));
            }
            return Json.res("ok", "Status updated");
        }));
        r.post("api", "TableManagement?updateAllStatus", act(s, (u, q) -> {
            if (bill(s, q.i("bill_id")) == null) return Json.res("ng", "Bill not found");
            for (JsonObject d : s.rows("bill_detail", "bill_id", q.i("bill_id"))) setLine(s, d, q.i("status"));
            return Json.res("ok", "Status updated");
        }));
        r.post("api", "TableManagement?changeTable", act(s, (u, q) -> changeTable(s, q.i("table_id1"), q.i("table_id2"))));
        r.post("api", "TableManagement?addGroupTable", act(s, (u, q) -> {
            List<JsonObject> ids = AuthHandlers.list(q.str("tables"));
            if (ids.size() < 2) return Json.res("ng", "Choose at least two tables");
            String group = "G" + s.nextId("table_group");
            for (JsonObject t : ids)
                for (JsonObject row : s.rows("table", "table_id", Json.num(t, "table_id"))) {
                    row.addProperty("group_name", group);
                    row.addProperty("color", q.str("color"));
                    // a group around a taken or reserved table takes that table's status
                    if (Boolean.parseBoolean(q.str("is_transaction"))) row.addProperty("status", q.i("status"));
                }
            return Json.res("ok", "Tables grouped");
        }));
        r.post("api", "TableManagement?manageReservation", act(s, (u, q) -> manageReservation(s, q)));
        r.post("api", "TableManagement?confirmReservation", act(s, (u, q) -> {
            List<JsonObject> res = s.rows("reservation", "reservation_id", q.i("reservation_id"));
            List<JsonObject> table = s.rows("table", "table_id", q.i("table_id"));
            if (res.isEmpty() || table.isEmpty()) return Json.res("ng", "Reservation or table not found");
            if (Json.num(table.get(0), "status") != FREE) return Json.res("ng", "The table is not free");
            res.get(0).addProperty("table_id", q.i("table_id"));
            table.get(0).addProperty("status", RESERVED);
            return DataHandlers.ok("reservation", Json.out(s.rows("reservation", "_store", q.i("store_id"))));
        }));
        r.post("api", "TableManagement?updateCancelOrder", act(s, (u, q) -> {
            JsonObject b = bill(s, q.i("bill_id"));
            if (b == null || isClosed(b)) return Json.res("ng", "Order not found");
            b.addProperty("status_order", CANCELLED);
            freeIfDone(s, Json.num(b, "table_id"));
            return Json.res("ok", "Order cancelled");
        }));
        // a table order's payment (mode 6): the sale is recorded as a counter sale is, then the
        // table's open bills are paid and the table is freed
        r.post("api", "Transaction?SubmitJurnal", tables(r, q -> q.i("mode") == 6, act(s, (u, q) -> {
            String[][] names = {{"regNum", "RegNum"}, {"TrxDate", "trxDate"}, {"TrxTime", "trxTime"},
                    {"RowCount", "rowCount"}, {"Total", "total"}, {"SubTotal", "subTotal"}, {"TrxNo", "trxNo"}};
            for (String[] n : names) q.form.putIfAbsent(n[1], q.str(n[0])); // the names a counter sale sends
            JsonObject sale = (JsonObject) PaymentHandlers.submitJournal(s, q);
            if (!"ok".equals(Json.str(sale, "Result"))) return sale;
            for (String id : q.str("billid").split(";")) {
                JsonObject b = id.isEmpty() ? null : bill(s, Integer.parseInt(id));
                if (b != null && !isClosed(b)) b.addProperty("status_order", PAID);
            }
            freeIfDone(s, q.i("table_id"));
            return sale;
        })));
        waiters(r, s);
        cards(r, s);
    }

    /** The waiter's card/table orders: order tables and their journal lines. */
    private static void waiters(Router r, Store s) {
        // the app asks with the status it does not want (closed); cancelled orders are gone too
        r.post("api", "Waiters?getOrderTableByStatus", act(s, (u, q) -> {
            List<JsonObject> rows = s.rows("order_table", "_store", q.i("store_id"));
            rows.removeIf(t -> Json.num(t, "status") == q.i("status") || Json.num(t, "status") == CANCELLED);
            return DataHandlers.ok("order_table", Json.out(rows));
        }));
        r.post("api", "Waiters?getJournalDetailByOrderTable", act(s, (u, q) -> {
            JsonObject t = orderTable(s, q.i("order_table_id"));
            if (t == null) return Json.res("ng", "Order not found");
            JsonObject o = DataHandlers.ok("order_detail", Json.out(s.rows("order_detail", "order_table_id", q.i("order_table_id"))));
            o.addProperty("statusOrder", Json.num(t, "status"));
            return o;
        }));
        // new lines of an order table, sent by the waiter; they wait for the counter's confirmation
        r.post("api", "Waiters?SubmitJournalDetailOrderTable", act(s, (u, q) -> {
            JsonObject t = orderTable(s, q.i("order_table_id"));
            if (t == null) return Json.res("ng", "Order not found");
            List<JsonObject> orders = AuthHandlers.list(q.str("order_detail"));
            if (orders.isEmpty() || !orders.get(0).has("detail") || orders.get(0).getAsJsonArray("detail").size() == 0)
                return Json.res("ng", "The order has no items");
            int journal = s.nextId("journal");
            for (JsonElement e : orders.get(0).getAsJsonArray("detail")) addLine(s, t, e.getAsJsonObject(), journal, 0);
            return created(t);
        }));
        r.post("api", "Waiters?UpdateStatusOrderTable", act(s, (u, q) -> {
            JsonObject t = orderTable(s, q.i("order_table_id"));
            if (t == null || Json.num(t, "status") >= CANCELLED) return Json.res("ng", "Order not found");
            t.addProperty("status", q.i("status"));
            t.addProperty("modified_by", u.fullname);
            if (q.i("status") == CANCELLED)
                for (JsonObject d : s.rows("order_detail", "order_table_id", q.i("order_table_id"))) d.addProperty("status", 4);
            return Json.res("ok", "Status updated");
        }));
        r.post("api", "Waiters?UpdateJournalDetailOrderTable", act(s, (u, q) -> {
            List<JsonObject> lines = AuthHandlers.list(q.str("list_json"));
            if (lines.isEmpty()) return Json.res("ng", "No item chosen");
            for (JsonObject l : lines)
                for (JsonObject d : s.rows("order_detail", "journal_detail_id", Json.num(l, "journal_detail_id")))
                    d.addProperty("status", Json.num(l, "status"));
            return Json.res("ok", "Items updated");
        }));
    }

    /** The card orders: a table's order table, an order paid at the counter put on it, the card's lines. */
    private static void cards(Router r, Store s) {
        r.post("api", "Waiters?CreateOrderTable", act(s, (u, q) -> {
            String id = q.str("table_id"); // the scanned card or table
            if (id.isEmpty()) return Json.res("ng", "Scan a table");
            for (JsonObject t : s.rows("order_table", "_card", id))
                if (Json.num(t, "status") < CANCELLED) return created(t); // the table's open order takes the new one
            List<JsonObject> table = s.rows("table", "table_id", id);
            if (table.isEmpty()) return Json.res("ng", "Table card not found");
            JsonObject t = s.insert("order_table", "order_table_id", Json.obj("_store", u.storeId, "_card", id,
                    "_event", q.i("event_id"), "table_id", Json.num(table.get(0), "table_id"),
                    "table_name", Json.str(table.get(0), "table_name"), "status", 1,
                    "order_date", q.str("order_date"), "order_time", q.str("order_time"), "journal_id", 0,
                    "created_by", u.fullname, "modified_by", u.fullname, "completed_on", ""));
            return created(t);
        }));
        r.post("api", "Waiters?SubmitOrderInCard", act(s, (u, q) -> {
            JsonObject t = orderTable(s, q.i("order_table_id"));
            List<JsonObject> order = s.rows("order", "order_id", q.i("order_id"));
            if (t == null || order.isEmpty()) return Json.res("ng", "Order not found");
            for (JsonElement e : order.get(0).getAsJsonArray("details"))
                addLine(s, t, e.getAsJsonObject(), Json.num(order.get(0), "order_id"), q.i("order_id"));
            order.get(0).addProperty("table_name", Json.str(t, "table_name"));
            if (Json.num(t, "status") == 1) t.addProperty("status", 2); // waits for the counter's confirmation
            return Json.obj("result", "ok", "table_name", Json.str(t, "table_name"), "message", "Order put on the table");
        }));
        r.post("api", "Waiters?getJournalDetailInCard", act(s, (u, q) -> {
            for (JsonObject t : s.rows("order_table", "_card", q.str("table_id_guide"))) {
                if (Json.num(t, "status") >= CANCELLED) continue;
                List<JsonObject> lines = s.rows("order_detail", "order_table_id", Json.num(t, "order_table_id"));
                lines.removeIf(d -> Json.num(d, "status") == 4);
                JsonObject o = Json.obj("result", "ok", "order_table_id", Json.num(t, "order_table_id"), "message", "");
                o.add("order_detail", Json.out(lines));
                return o;
            }
            return Json.res("ng", "No order on this card");
        }));
    }

    private static JsonObject created(JsonObject t) {
        JsonObject o = Json.res("ok", "");
        o.add("order_table", Json.obj("order_table_id", Json.num(t, "order_table_id"), "table_id", Json.num(t, "table_id"),
                "table_name", Json.str(t, "table_name"), "created_on", Json.str(t, "order_date"),
                "event_id", Json.num(t, "_event"), "store_id", Json.num(t, "_store")));
        return o;
    }

    /**
     * A journal line (as the app sends it) added to an order table as open; a sale line becomes one
     * row per unit (the app delivers and cancels units, and merges a SKU's rows for its slips).
     */
    private static void addLine(Store s, JsonObject t, JsonObject d, int journal, int order) {
        int qty = Json.num(d, "Qty"), rows = "S".equals(Json.str(d, "JournalType")) ? Math.max(qty, 1) : 1;
        for (int i = 0; i < rows; i++)
            s.insert("order_detail", "journal_detail_id", Json.obj("order_table_id", Json.num(t, "order_table_id"),
                    "journal_id", journal, "order_id", order, "Store", Json.num(d, d.has("Store") ? "Store" : "store"),
                    "TrxNo", Json.num(d, d.has("TrxNo") ? "TrxNo" : "trxNo"), "Qty", qty / rows,
                    "ItemProduct", Json.str(d, "ItemProduct"), "Desc", Json.str(d, "Description"),
                    "ItemPrice", Json.num(d, "ItemPrice"), "Price", Json.num(d, "Price") / rows, "Disc", num(d, "Discount") / rows,
                    "DiscPercent", num(d, "DiscountPercent"), "promo_code", Json.num(d, "promo_id"),
                    "JournalType", Json.str(d, "JournalType"), "TaxAmt", Json.num(d, "TaxAmt") / rows, "status", 1,
                    "sku_id", Json.num(d, d.has("sku_id") ? "sku_id" : "ItemProduct"), "table_name", Json.str(t, "table_name"),
                    "notes", Json.str(d, "notes"),
                    "created_on", (Json.str(d, "TrxDate") + " " + Json.str(d, "TrxTime")).replace("null", "").trim()));
    }

    private static JsonObject orderTable(Store s, int id) {
        List<JsonObject> t = s.rows("order_table", "order_table_id", id);
        return t.isEmpty() ? null : t.get(0);
    }

    /** A handler for the table calls of a shared endpoint; other calls go to the handler it overrides. */
    private static Router.Handler tables(Router r, java.util.function.Predicate<Request> mine, Router.Handler h) {
        return new Router.Handler() {
            @Override
            public Object handle(Request q) {
                if (mine.test(q)) return h.handle(q);
                Router.Handler other = r.after(this, q);
                return other != null ? other.handle(q)
                        : new Router.Reply(404, Json.res("ng", "no endpoint " + q.describe()));
            }
        };
    }

    static JsonObject bill(Store s, int id) {
        List<JsonObject> b = s.rows("bill", "bill_id", id);
        return b.isEmpty() ? null : b.get(0);
    }

    static boolean isClosed(JsonObject b) {
        return b == null || Json.num(b, "status_order") >= PAID;
    }

    static List<JsonObject> open(Store s, int store, int type) {
        List<JsonObject> out = s.rows("bill", "_store", store);
        out.removeIf(b -> isClosed(b) || Json.num(b, "_type") != type);
        return out;
    }

    /** A new bill (a first order or a further round) on a table, or without one (table_id -1). */
    private static Object addBill(Store s, User u, JsonObject b) {
        int table = Json.num(b, "table_id");
        List<JsonObject> t = s.rows("table", "table_id", table);
        if (table != -1 && t.isEmpty()) return Json.res("ng", "Table not found");
        if (!b.has("detail") || !b.get("detail").isJsonArray() || b.getAsJsonArray("detail").size() == 0)
            return Json.res("ng", "The order has no items");
        LocalDateTime now = LocalDateTime.now();
        JsonObject bill = s.insert("bill", "bill_id", Json.obj("_store", Json.num(b, "storeid"), "_type", 2,
                "table_id", table, "table_number", Json.num(b, "table_number"),
                "bill_date", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")),
                "bill_time", time(Json.str(b, "bill_time")), "total", Json.num(b, "total"), "status", 0,
                "status_order", 1, "note", Json.str(b, "notes"), "customer_id", Json.num(b, "customer_id"),
                "customer_name", Json.str(b, "customer_name"), "pax_count", Json.num(b, "pax_count"),
                "created_by", u.id, "modified_by", u.id, "created_on", now.toString(),
                "storeid", Json.num(b, "storeid"), "merchantid", u.merchantId, "phone", Json.str(b, "phone")));
        int billId = Json.num(bill, "bill_id");
        for (JsonElement e : b.getAsJsonArray("detail")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject line = s.insert("bill_detail", "bill_Detail_id", Json.obj("bill_id", billId,
                    "item_sku", Json.str(d, "item_sku"), "item_desc", Json.str(d, "item_desc"),
                    "item_desc2", Json.str(d, "item_desc2"), "item_qty", Json.num(d, "item_qty"),
                    "disc_percent", num(d, "disc_percent"), "disc_amount", num(d, "disc_amount"),
                    "item_price", num(d, "item_price"), "totalitem_price", num(d, "totalItem_price"),
                    "vat_amount", num(d, "VAT_amount"), "isvoid", Json.num(d, "isVoid"),
                    "void_by", Json.num(d, "void_by"), "promo_code", Json.num(d, "promo_code"),
                    "cart_code", Json.num(d, "cart_code"), "notes", Json.str(d, "notes"),
                    "order_table_id", table, "status", 0));
            for (int i = 0; i < Json.num(d, "item_qty"); i++)
                s.insert("detail_status", "bill_detail_status_id", Json.obj("bill_detail_id",
                        Json.num(line, "bill_Detail_id"), "status", 0));
        }
        if (!t.isEmpty()) t.get(0).addProperty("status", TAKEN);
        JsonObject o = Json.res("ok", "Order saved");
        o.addProperty("bill_id", billId);
        return o;
    }

    /** A reservation time as the app sends it ("20 Dec 2026 19:30:00"), kept as "2026-12-20T19:30:00". */
    private static String schedule(String t) {
        try {
            return LocalDateTime.parse(t, DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm:ss", Locale.ENGLISH))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        } catch (DateTimeParseException e) {
            return t.replace(' ', 'T');
        }
    }

    /** The bill's time as the server keeps it, "HH:mm:ss" (the app sends "HH:mm"). */
    private static String time(String t) {
        return t != null && t.length() == 5 ? t + ":00" : t;
    }

    private static double num(JsonObject o, String key) {
        String v = Json.str(o, key);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static void setLine(Store s, JsonObject line, int status) {
        line.addProperty("status", status);
        for (JsonObject st : s.rows("detail_status", "bill_detail_id", Json.num(line, "bill_Detail_id")))
            st.addProperty("status", status);
    }

    /** Moves every open bill of a taken table to a free one. */
    private static Object changeTable(Store s, int from, int to) {
        List<JsonObject> a = s.rows("table", "table_id", from), b = s.rows("table", "table_id", to);
        if (a.isEmpty() || b.isEmpty()) return Json.res("ng", "Table not found");
        if (Json.num(b.get(0), "status") != FREE) return Json.res("ng", "The new table is not free");
        int moved = 0;
        for (JsonObject bill : s.rows("bill", "table_id", from)) {
            if (isClosed(bill)) continue;
            bill.addProperty("table_id", to);
            bill.addProperty("table_number", Json.num(b.get(0), "table_name"));
            for (JsonObject d : s.rows("bill_detail", "bill_id", Json.num(bill, "bill_id")))
                d.addProperty("order_table_id", to);
            moved++;
        }
        if (moved == 0) return Json.res("ng", "The table has no order");
        b.get(0).addProperty("status", TAKEN);
        a.get(0).addProperty("status", FREE);
        return Json.res("ok", "Table changed");
    }

    /** Frees a table once none of its bills is open. */
    private static void freeIfDone(Store s, int table) {
        for (JsonObject b : s.rows("bill", "table_id", table)) if (!isClosed(b)) return;
        for (JsonObject t : s.rows("table", "table_id", table)) t.addProperty("status", FREE);
    }

    /** action 1: a new reservation (no table yet); action 3: the reservation on a table is dropped. */
    private static Object manageReservation(Store s, Request q) {
        int store = q.i("store_id");
        if (q.i("action_type") == 1) {
            if (q.str("order_name").isEmpty() || q.str("phone").isEmpty() || q.str("schedule").isEmpty())
                return Json.res("ng", "Name, phone and time are required");
            if (q.i("pax") < 1) return Json.res("ng", "Pax must be at least 1");
            s.insert("reservation", "reservation_id", Json.obj("_store", store, "table_id", 0,
                    "order_name", q.str("order_name"), "phone", q.str("phone"),
                    "schedule", schedule(q.str("schedule")), "notes", q.str("notes"), "pax", q.i("pax")));
            return DataHandlers.ok("reservation", Json.out(s.rows("reservation", "_store", store)));
        }
        if (q.i("action_type") == 3) {
            int table = q.i("table_id");
            boolean gone = s.rows("reservation").removeIf(x -> Json.num(x, "_store") == store
                    && Json.num(x, "table_id") == table);
            if (!gone) return Json.res("ng", "Reservation not found");
            for (JsonObject t : s.rows("table", "table_id", table))
                if (Json.num(t, "status") == RESERVED) t.addProperty("status", FREE);
            return Json.res("ok", "Reservation deleted");
        }
        return Json.res("ng", "Unknown action");
    }
}
