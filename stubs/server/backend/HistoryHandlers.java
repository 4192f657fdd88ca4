// Stand-in for the shop's backend (test code): sales history, supervisor approval, the orders
// waiting at the counter (their status, putting them on a table card), the dashboard's event stores,
// the dashboard and report web pages, the report links and the daily PDF reports - all computed
// from the sales the store keeps: "header" rows (one per sale or refund, with "_merchant"; the sale
// submission keeps some keys under its own names, header() gives them the app's Header names) and
// "journal" rows (its lines, payments and change, in the shape of the app's Journal; "journal_id"
// is the header's JournalId); "order" rows (an order sent to the counter, see PaymentHandlers) and
// "order_table" rows (a table card an order was put on).
// A refund is a header with a negative Total (TrxType "R", linkJournalId pointing at the sale).
// Web pages: dashboard/DashboardMobile/index (the app's dashboard URL setting) and report/{name}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.Store.User;

final class HistoryHandlers {
    /** Report pages the report list links to: page name -> title shown in the app. */
    private static final String[][] REPORTS = {{"sales", "Sales Report"}, {"items", "Item Sales Report"}};

    private HistoryHandlers() {
    }

    static void register(Router r, Store s) {
        r.post("api", "transaction?LoadTransaction", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return Json.Res("lg", "Session expired, please log in again");
            JsonArray out = new JsonArray();
            for (JsonObject h : s.rows("header", "_merchant", u.merchantId))
                if (q.str("store_id").equals(Json.str(h, "StoreId")) && q.str("zday").equals(Json.str(h, "zDay")))
                    out.add(header(h));
            return Json.obj("Result", "ok", "Message", "", "transactionInfo", out);
        });
        r.post("api", "Master?authorizeOwner", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            User spv = s.findLogin(q.str("owner_auth"));
            boolean supervisor = spv != null && spv.merchantId == u.merchantId && spv.status == 1
                    && (spv.role == Store.ROLE_OWNER_MERCHANT || spv.role == Store.ROLE_SPV_TENANT && spv.storeId == q.i("store_id"));
            if (!supervisor) return Json.obj("result", "ok", "auth", false, "message", "Not a supervisor of this store");
            if (spv.password == null || !spv.password.equals(q.str("owner_pass")))
                return Json.obj("result", "ok", "auth", false, "message", "Wrong supervisor password");
            return Json.obj("result", "ok", "auth", true, "message", "Authorized");
        });
        r.post("api", "Transaction?updateStatusJournalOrder", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            List<JsonObject> rows = q.l("journal_id") != 0 ? s.rows("header", "JournalId", q.l("journal_id"))
                    : s.rows("order", "order_id", q.l("order_id"));
            if (rows.isEmpty()) return Json.res("ng", "Transaction not found");
            rows.get(0).addProperty(q.l("journal_id") != 0 ? "status_header" : "order_status", q.i("status"));
            return Json.res("ok", "Status updated");
        });
        r.post("api", "Transaction?GetOrder", q -> { // the store's orders, in the keys of the app's Order
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            JsonArray out = new JsonArray();
            for (JsonObject o : s.rows("order", "_store", q.i("store_id"))) {
                int qty = 0;
                if (o.has("details"))
                    for (com.google.gson.JsonElement d : o.getAsJsonArray("details")) qty += Json.num(d.getAsJsonObject(), "Qty");
                User by = s.user(Json.num(o, "user_id"));
                out.add(Json.obj("id", Json.num(o, "order_id"), "order_id", Json.str(o, "order_id"), "store_id", Json.num(o, "_store"),
                        "order_date", Json.str(o, "VRDate"), "order_time", Json.str(o, "VRTime"),
                        "cashier", by == null ? "Customer App" : by.fullname, "total", o.get("Amount"),
                        "status", Json.num(o, "order_status"), "totalItem", qty, "table_name", Json.str(o, "table_name"),
                        "receiptNumber", Json.str(o, "receiptNumber"), "journalId", Json.num(o, "journalId")));
            }
            return Json.obj("result", "ok", "message", "", "transaction_info", out);
        });
        r.post("api", "DashboardReportEvent?getStore", q -> { // the merchant's stores taking part in an event
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            JsonArray a = new JsonArray();
            for (Store.Shop shop : s.shops)
                if (shop.merchantId == u.merchantId && shop.eventId != 0 && shop.status == 1) {
                    JsonObject ev = s.event(shop);
                    a.add(Json.obj("store_id", shop.id, "store_name", shop.name, "event_id", shop.eventId,
                            "event_name", ev == null ? "" : Json.str(ev, "event_name")));
                }
            return DataHandlers.ok("store", a);
        });
        r.post("api", "Master?getLinkReportMobile", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            JsonArray a = new JsonArray();
            for (String[] rep : REPORTS)
                a.add(Json.obj("Report_Nama", rep[1], "Link_Report", s.baseUrl + "report/" + rep[0]
                        + "?code=" + u.code + "&token=" + u.token));
            return DataHandlers.ok("link_report", a);
        });
        r.post("api", "Report?getReport", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return Json.Res("lg", "Session expired, please log in again");
            LocalDate day;
            try {
                day = LocalDate.parse(q.str("tanggal"), DateTimeFormatter.BASIC_ISO_DATE);
            } catch (RuntimeException e) {
                return Json.Res("ng", "Date is not valid");
            }
            String scope = q.str("type").equals("2") ? "Store" : "Merchant";
            JsonArray reports = new JsonArray();
            reports.add(Json.obj("title", "Sales " + scope,
                    "urlFile", s.baseUrl + "report/pdf?type=" + q.str("type") + "&value=" + q.str("value") + "&date=" + day));
            JsonObject o = Json.Res("ok", "");
            o.add("reports", reports);
            return o;
        });
        r.get("dashboard", "DashboardMobile/index", q -> {
            User u = s.byToken(q.str("token"));
            if (u == null || !u.code.equals(q.str("code"))) return new Router.Reply(403, Json.res("ng", "Not signed in"));
            return page(s, "Dashboard", sales(s, u.merchantId, q.i("Id"), q.str("from"), q.str("to")), false);
        });
        r.get("report", "{name}", q -> {
            // the report links carry code and token; the PDF download gets user_code and token appended
            User u = s.byToken(q.str("token"));
            if (u == null || !u.code.equals(q.str(q.s("code") != null ? "code" : "user_code")))
                return new Router.Reply(403, Json.res("ng", "Not signed in"));
            String name = q.pathParams.get("name");
            List<JsonObject> rows = sales(s, u.merchantId, q.i("store"), q.str("startdate"), q.str("enddate"));
            if (name.equals("pdf")) {
                // the daily report: one scope (1 merchant, 2 store) and one day; no sale that day: an empty file
                int store = q.str("type").equals("2") ? q.i("value") : 0;
                rows = sales(s, u.merchantId, store, q.str("date"), q.str("date"));
                return rows.isEmpty() ? new byte[0] : pdf(figures(s, "Sales " + q.str("date"), rows, false));
            }
            for (String[] rep : REPORTS) if (rep[0].equals(name)) return page(s, rep[1], rows, name.equals("items"));
            return new Router.Reply(404, Json.res("ng", "no such report"));
        });
    }

    /** Pairs of (the app's Header key, the key the sale submission keeps the same value under). */
    private static final String[][] HEADER_KEYS = {{"JournalId", "header_id"}, {"TrxNo", "VRTrx"}, {"TrxDate", "VRDate"},
            {"TrxTime", "VRTime"}, {"userCashierId", "VRCashier"}, {"RowCount", "rowcount"}, {"TrxType", "status"},
            {"ReceiptNo", "receiptNumber"}, {"SubTotal", "Subtotal"}, {"MerchantId", "_merchant"},
            {"customerMerchantId", "custMerchantID"}};

    /** A kept header in the keys the app's Header reads; a kept sale is paid (status_header 1) unless marked otherwise. */
    static JsonObject header(JsonObject h) {
        JsonObject o = Json.out(h);
        for (String[] k : HEADER_KEYS) if (!o.has(k[0]) && h.has(k[1])) o.add(k[0], h.get(k[1]));
        if (!o.has("status_header")) o.addProperty("status_header", 1);
        return o;
    }

    /** A merchant's sale and refund headers of a store (0: every store) between two days (yyyy-MM-dd, "" open). */
    static List<JsonObject> sales(Store s, int merchantId, int store, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : s.rows("header", "_merchant", merchantId)) {
            String day = String.valueOf(Json.str(h, "TrxDate"));
            if (store != 0 && store != Json.num(h, "StoreId")) continue;
            if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
            out.add(h);
        }
        return out;
    }

    /** The figures of a set of headers as text lines: sales, refunds, net; with items, the quantity and amount per item. */
    static List<String> figures(Store s, String title, List<JsonObject> rows, boolean items) {
        int count = 0, refunds = 0;
        double gross = 0, refunded = 0;
        Map<String, double[]> perItem = new LinkedHashMap<>();
        for (JsonObject h : rows) {
            double total = Double.parseDouble(String.valueOf(Json.str(h, "Total")));
            if ("R".equals(Json.str(h, "TrxType")) || total < 0) {
                refunds++;
                refunded += -total;
            } else {
                count++;
                gross += total;
            }
        }
        List<String> lines = new ArrayList<>();
        lines.add(title);
        lines.add("Transactions: " + count);
        lines.add("Sales: " + money(gross));
        lines.add("Refunds: " + refunds + " / " + money(refunded));
        lines.add("Net sales: " + money(gross - refunded));
        if (items) {
            for (JsonObject h : rows) {
                if ("R".equals(Json.str(h, "TrxType")) || Double.parseDouble(String.valueOf(Json.str(h, "Total"))) < 0) continue;
                for (JsonObject j : saleLines(s, h)) {
                    double[] v = perItem.computeIfAbsent(Json.str(j, "Desc").split("\\|")[0], k -> new double[2]);
                    v[0] += Double.parseDouble(Json.str(j, "Qty"));
                    v[1] += Double.parseDouble(Json.str(j, "Price"));
                }
            }
            for (Map.Entry<String, double[]> e : perItem.entrySet())
                lines.add(e.getKey() + ": " + (int) e.getValue()[0] + " / " + money(e.getValue()[1]));
        }
        return lines;
    }

    /** The sale lines ("S") of a header. */
    private static List<JsonObject> saleLines(Store s, JsonObject h) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : s.rows("journal", "journal_id", Json.str(h, "JournalId")))
            if ("S".equals(Json.str(j, "JournalType"))) out.add(j);
        return out;
    }

    static String money(double v) {
        return "Rp " + String.format(Locale.ENGLISH, "%,.0f", v);
    }

    private static byte[] page(Store s, String title, List<JsonObject> rows, boolean items) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body>");
        List<String> lines = figures(s, title, rows, items);
        b.append("<h1>").append(lines.get(0)).append("</h1><ul>");
        for (String l : lines.subList(1, lines.size())) b.append("<li>").append(l).append("</li>");
        return b.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A one-page PDF (Helvetica, one text line per entry). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) pdf.append(String.format("%010d 00000 n \n", a));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
