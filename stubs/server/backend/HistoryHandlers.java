// Stand-in for the shop's backend (test code): sales history, supervisor approval, order status,
// the dashboard and report web pages, the report links and the daily PDF reports - all computed
// from the sales the store keeps: "header" rows (one per sale or refund, in the JSON shape of the
// app's Header, with "_merchant") and "journal" rows (its lines, payments and change, in the shape
// of the app's Journal; "journal_id" is the header's JournalId) - the rows LoadTransaction reads.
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
        r.post("api", "transaction?GetTransaction", q -> {
            if (AuthHandlers.auth(s, q) == null) return Json.Res("lg", "Session expired, please log in again");
            // a sale by its header id; an order (mode 2 of the order screens) by its order id
            List<JsonObject> lines = q.str("journal_id").isEmpty() || q.str("journal_id").equals("0")
                    ? s.rows("journal", "order_id", q.str("order_id")) : s.rows("journal", "journal_id", q.str("journal_id"));
            JsonObject o = Json.Res("ok", "");
            o.add("journalDetail", Json.out(lines));
            return o;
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
                    : s.rows("order", "id", q.l("order_id"));
            if (rows.isEmpty()) return Json.res("ng", "Transaction not found");
            rows.get(0).addProperty(q.l("journal_id") != 0 ? "status_header" : "order_status", q.i("status"));
            return Json.res("ok", "Status updated");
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
