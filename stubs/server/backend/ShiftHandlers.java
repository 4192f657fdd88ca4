// Stand-in for the shop's backend (test code): cashier shifts ("shift" rows: opening cash, open/closed),
// cash in/out ("cash_flow" rows, type 1 in, 2 out), the end of a shift with its settlement computed
// from the opening cash, the shift's cash flows and its sales ("header" rows of the shift: status is
// the payment code, "S" a split paid by its "journal" lines of JournalType "P", a receipt number
// starting with "R" a refund), the shift history in both reply shapes, the transactions of a
// settlement summary, the settlements of a store (its closed shifts), and the
// settlement summary PDF (served under files/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.Store.Shop;
import backend.Store.User;

final class ShiftHandlers {
    /** Shift start/end as the app sends them (Tools.formatDateTime). */
    static final DateTimeFormatter SHIFT_TIME = DateTimeFormatter.ofPattern("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
    static final int OPEN = 1, CLOSED = 2;

    private ShiftHandlers() {
    }

    static void register(Router r, Store s) {
        r.post("api", "Transaction?startShift", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return Json.Res("lg", "Session expired, please log in again");
            if (u.shiftId != 0) return Json.obj("Result", "ok", "Message", "Shift already open", "shiftId", u.shiftId);
            if (q.str("start_cash").isEmpty()) return Json.Res("ng", "Starting cash is required");
            JsonObject shift = s.insert("shift", "shift_id", Json.obj("_merchant", u.merchantId, "store_id", q.i("store_id"),
                    "user_id", u.id, "zday", q.str("zday"), "start_shift", q.str("start_shift"),
                    "start_cash", q.d("start_cash"), "regnum", q.str("regnum"), "status", OPEN));
            u.shiftId = Json.num(shift, "shift_id");
            u.startShift = q.str("start_shift");
            return Json.obj("Result", "ok", "Message", "Shift started", "shiftId", u.shiftId);
        });
        r.post("api", "Master?AddCashFlow", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            JsonObject shift = openShift(s, u, q.i("shiftid"));
            if (shift == null) return Json.res("ng", "No open shift");
            int type = q.i("type");
            if (type != 1 && type != 2) return Json.res("ng", "Choose cash in or cash out");
            if (q.d("amount") <= 0) return Json.res("ng", "Amount is required");
            if (q.str("notes").isEmpty()) return Json.res("ng", "Notes are required");
            s.insert("cash_flow", "cashflow_id", Json.obj("_shift", Json.num(shift, "shift_id"), "_user", u.id,
                    "amount", q.d("amount"), "notes", q.str("notes"), "type", type,
                    "createdOn", LocalDateTime.now().format(SHIFT_TIME)));
            return cashFlows(s, Json.num(shift, "shift_id"));
        });
        r.post("api", "Master?GetCashFlow", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            return cashFlows(s, q.i("shiftid"));
        });
        r.post("api", "Transaction?SubmitEndShiftNew", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return Json.Res("lg", "Session expired, please log in again");
            JsonObject shift = openShift(s, u, q.i("shift_id"));
            if (shift == null) return Json.Res("ng", "No open shift");
            if (q.str("cashCount").isEmpty()) return Json.Res("ng", "Cash count is required");
            shift.addProperty("end_shift", q.str("endShift"));
            shift.addProperty("cash_count", q.l("cashCount"));
            shift.addProperty("status", CLOSED);
            u.shiftId = 0;
            u.startShift = "";
            JsonObject o = Json.Res("ok", "Shift closed");
            Json.tree(settlement(s, shift)).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        });
        r.post("api", "Transaction?getShiftHistoryNew", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return Json.Res("lg", "Session expired, please log in again");
            JsonArray a = new JsonArray();
            for (JsonObject sh : shifts(s, u, q.str("store_id"), null, null)) a.add(historyNew(s, sh));
            JsonObject o = Json.Res("ok", "");
            o.add("shifts", a);
            return o;
        });
        r.post("api", "Transaction?getShiftHistory", q -> history(s, q, null, null));
        r.post("api", "Transaction?getShiftHistoryDate", q -> history(s, q, q.str("date_from"), q.str("date_to")));
        r.post("api", "Settlement/LoadTrxSummary", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return Json.Res("lg", "Session expired, please log in again");
            String type = q.str("trxType");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : s.rows("header", "_merchant", u.merchantId)) {
                if (q.str("store_id").equals(Json.str(h, "StoreId")) && q.str("user_cashier_id").equals(either(h, "VRCashier", "userCashierId"))
                        && q.str("zday").equals(Json.str(h, "zDay")) && (type.equalsIgnoreCase("R")
                        ? either(h, "receiptNumber", "ReceiptNo").startsWith("R") : type.equalsIgnoreCase(either(h, "status", "TrxType"))))
                    out.add(HistoryHandlers.header(h));
            }
            JsonObject o = Json.Res("ok", "");
            o.add("transactionInfo", Json.out(out));
            return o;
        });
        r.post("api", "Settlement/GetHistorySettlement", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            // the store's closed shifts ended on or before the date, as models.realm.Settlement reads them
            JsonArray a = new JsonArray();
            for (JsonObject sh : shifts(s, u, q.str("store_id"), null, null)) {
                if (Json.num(sh, "status") != CLOSED) continue;
                LocalDateTime end = LocalDateTime.parse(Json.str(sh, "end_shift"), SHIFT_TIME);
                if (!q.str("date").isEmpty() && end.toLocalDate().isAfter(LocalDate.parse(q.str("date")))) continue;
                Settlement st = settlement(s, sh);
                User by = s.user(Json.num(sh, "user_id"));
                a.add(Json.obj("settlement_id", Json.num(sh, "shift_id"), "store_id", Json.num(sh, "store_id"),
                        "settlement_no", "ST" + Json.num(sh, "shift_id"), "settlement_date", end.toLocalDate().toString(),
                        "settlement_time", end.toLocalTime().toString(), "settlement_by", by == null ? "" : by.fullname,
                        "created_on", Json.str(sh, "end_shift"), "status", CLOSED, "trxCount", st.TrxCount,
                        "amount_ori", st.TotalAmount, "MDR", 0, "amount_fixMDR", st.TotalAmount));
            }
            JsonObject o = Json.res("ok", "");
            o.add("settlements", a);
            return o;
        });
        r.post("api", "settlement/DownloadDocSummary", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            List<JsonObject> found = s.rows("shift", "shift_id", q.i("shift_id"));
            if (found.isEmpty() || Json.num(found.get(0), "_merchant") != u.merchantId)
                return Json.res("ng", "Shift not found");
            String name = "summary-" + q.i("shift_id") + "-" + System.nanoTime() + ".pdf";
            s.files.put(name, pdf(summaryLines(s, found.get(0), q.str("paymentType"))));
            JsonObject o = Json.res("ok", "");
            // the app appends "&user_code=..&token=.." to the link, so it carries a query already
            o.addProperty("pdf_link", s.baseUrl + "files/" + name + "?shift_id=" + q.i("shift_id"));
            return o;
        });
    }

    /** The user's open shift with this id, or null. */
    private static JsonObject openShift(Store s, User u, int shiftId) {
        for (JsonObject sh : s.rows("shift", "shift_id", shiftId))
            if (Json.num(sh, "user_id") == u.id && Json.num(sh, "status") != CLOSED) return sh;
        return null;
    }

    private static JsonObject cashFlows(Store s, int shiftId) {
        JsonObject o = Json.res("ok", "");
        o.add("cashflows", Json.out(s.rows("cash_flow", "_shift", shiftId)));
        return o;
    }

    /** The merchant's shifts, newest first, of a store (all when "" or "0"), started within [from, to] (yyyy-MM-dd). */
    private static List<JsonObject> shifts(Store s, User u, String store, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sh : s.rows("shift", "_merchant", u.merchantId)) {
            if (!store.isEmpty() && !store.equals("0") && !store.equals(Json.str(sh, "store_id"))) continue;
            if (from != null && !from.isEmpty()) {
                LocalDate day = LocalDateTime.parse(Json.str(sh, "start_shift"), SHIFT_TIME).toLocalDate();
                if (day.isBefore(LocalDate.parse(from)) || !to.isEmpty() && day.isAfter(LocalDate.parse(to))) continue;
            }
            out.add(0, sh);
        }
        return out;
    }

    /**
     * Per payment name: the shift's sales and refunds. In the reply,
     * total_trx is the number of sales and total_count, for cash, the counted cash (the app shows it as the
     * actual cash), for the others the net amount.
     */
    private static final class Pay {
        double amount, refund;
        int trx, refundTrx;
    }

    static final class Settlement {
        long TotalAmount, Differences, AmountRefund;
        int TrxCount, TotalRefund, CashIn, CashOut;
        long CashSystem, StartCash;
        List<JsonObject> Payments = new ArrayList<>();
    }

    /**
     * Cash the drawer should hold = opening cash + cash in - cash out + cash sales - cash refunds;
     * the difference is the counted cash minus that.
     */
    static Settlement settlement(Store s, JsonObject shift) {
        int id = Json.num(shift, "shift_id");
        Settlement st = new Settlement();
        for (JsonObject f : s.rows("cash_flow", "_shift", id)) {
            if (Json.num(f, "type") == 1) st.CashIn += (int) f.get("amount").getAsDouble();
            else st.CashOut += (int) f.get("amount").getAsDouble();
        }
        Map<String, Pay> pays = new LinkedHashMap<>();
        pays.put("Cash", new Pay());
        for (JsonObject h : s.rows("header", "shift_id", id)) {
            String status = either(h, "status", "TrxType"), receipt = either(h, "receiptNumber", "ReceiptNo");
            boolean sale = !receipt.startsWith("R") && !status.equalsIgnoreCase("R");
            // a split payment ("S") is paid by its journal's payment lines, any other by its Total in the status's method
            Map<String, Double> parts = new LinkedHashMap<>();
            if (status.equalsIgnoreCase("S")) {
                for (JsonObject j : s.rows("journal", "header_id", Json.num(h, "header_id")))
                    if ("P".equalsIgnoreCase(Json.str(j, "JournalType")) && j.has("Price"))
                        parts.merge(Json.str(j, "Desc") == null ? "Cash" : Json.str(j, "Desc"), j.get("Price").getAsDouble(), Double::sum);
            } else {
                parts.put(paymentName(s, status), h.has("Total") ? h.get("Total").getAsDouble() : 0);
            }
            for (Map.Entry<String, Double> e : parts.entrySet()) {
                Pay p = pays.computeIfAbsent(e.getKey().equalsIgnoreCase("cash") ? "Cash" : e.getKey(), k -> new Pay());
                if (sale) {
                    p.amount += e.getValue();
                    p.trx++;
                } else {
                    p.refund += Math.abs(e.getValue());
                    p.refundTrx++;
                }
            }
            if (sale) st.TrxCount++;
            else st.TotalRefund++;
        }
        long counted = shift.has("cash_count") ? shift.get("cash_count").getAsLong() : 0;
        for (Map.Entry<String, Pay> e : pays.entrySet()) {
            Pay p = e.getValue();
            st.TotalAmount += (long) p.amount;
            st.AmountRefund += (long) p.refund;
            long count = e.getKey().equals("Cash") ? counted : (long) (p.amount - p.refund);
            st.Payments.add(Json.obj("payment_name", e.getKey(), "total_amount", (long) p.amount, "total_count", count,
                    "total_trx", p.trx, "refund_trx", p.refundTrx, "refund_amount", (long) p.refund,
                    "url_image", imageUrl(s, e.getKey())));
        }
        Pay cash = pays.get("Cash");
        st.StartCash = (long) shift.get("start_cash").getAsDouble();
        st.CashSystem = st.StartCash + st.CashIn - st.CashOut + (long) cash.amount - (long) cash.refund;
        st.Differences = shift.has("cash_count") ? counted - st.CashSystem : 0;
        return st;
    }

    /** A header's value under its submitted key or under the key models.realm.Header reads ("" if neither). */
    private static String either(JsonObject h, String key, String headerKey) {
        String v = Json.str(h, key) != null ? Json.str(h, key) : Json.str(h, headerKey);
        return v == null ? "" : v;
    }

    /** The name of the payment method with this code (a header's status); cash when none matches. */
    private static String paymentName(Store s, String code) {
        for (JsonObject pm : s.rows("payment_method", "payment_code", code)) return Json.str(pm, "payment_name");
        return "Cash";
    }

    /** The image of the payment method of this name, as the payment methods carry it ("" when none). */
    private static String imageUrl(Store s, String name) {
        for (JsonObject pm : s.rows("payment_method", "payment_name", name))
            if (Json.str(pm, "image_url") != null) return Json.str(pm, "image_url");
        return "";
    }

    /** A shift as realm.ShiftHistoryNew reads it. */
    private static JsonObject historyNew(Store s, JsonObject sh) {
        Settlement st = settlement(s, sh);
        User u = s.user(Json.num(sh, "user_id"));
        Shop shop = s.shop(Json.num(sh, "store_id"));
        return Json.obj("shiftId", Json.num(sh, "shift_id"), "user_name", u == null ? "" : u.fullname,
                "store_name", shop == null ? "" : shop.name, "startShift", Json.str(sh, "start_shift"),
                "endShift", Json.str(sh, "end_shift") == null ? "" : Json.str(sh, "end_shift"),
                "difference", st.Differences, "totalAmount", st.TotalAmount, "trxCount", st.TrxCount,
                "refundCount", st.TotalRefund, "refundAmount", st.AmountRefund, "payment", Json.arr(st.Payments));
    }

    /** Closed shifts as models.realm.ShiftHistory reads them; payment_id (when not 0) keeps the shifts that took it. */
    private static Object history(Store s, Request q, String from, String to) {
        User u = AuthHandlers.auth(s, q);
        if (u == null) return Json.Res("lg", "Session expired, please log in again");
        String payName = null;
        if (q.i("payment_id") != 0)
            for (JsonObject pm : s.rows("payment_method", "payment_id", q.i("payment_id"))) payName = Json.str(pm, "payment_name");
        JsonArray a = new JsonArray();
        for (JsonObject sh : shifts(s, u, q.str("store_id"), from, to)) {
            if (Json.num(sh, "status") != CLOSED) continue;
            Settlement st = settlement(s, sh);
            JsonObject o = historyNew(s, sh);
            JsonObject h = Json.obj("shift_id", Json.num(sh, "shift_id"), "startShift", Json.str(sh, "start_shift"),
                    "endShift", Json.str(sh, "end_shift"), "user_name", Json.str(o, "user_name"),
                    "store_name", Json.str(o, "store_name"), "userId", Json.num(sh, "user_id"),
                    "zday", Json.str(sh, "zday"), "trxCount", st.TrxCount, "cashSystem", st.CashSystem,
                    "cashCount", sh.get("cash_count").getAsLong(), "difference", st.Differences,
                    "totalAmount", st.TotalAmount, "refundCount", st.TotalRefund, "refundTrx", st.AmountRefund);
            boolean took = payName == null;
            h.addProperty("amountDetail", payName == null ? st.TotalAmount : 0);
            for (JsonObject p : st.Payments) {
                String n = Json.str(p, "payment_name");
                String key = n.equalsIgnoreCase("cash") ? "cash" : n.toLowerCase().contains("ovo") ? "ovo"
                        : n.toLowerCase().contains("edc") ? "edc" : n.toLowerCase().contains("gift") ? "gift"
                        : n.toLowerCase().contains("voucher") ? "voucher" : "other";
                // cashCount stays the counted cash; the other types' Count is their sales amount
                if (!key.equals("cash"))
                    h.addProperty(key + "Count", Json.num(h, key + "Count") + Json.num(p, "total_amount"));
                h.addProperty(key + "Trx", Json.num(h, key + "Trx") + Json.num(p, "total_trx"));
                if (n.equalsIgnoreCase(payName) && Json.num(p, "total_trx") > 0) {
                    took = true;
                    h.addProperty("amountDetail", Json.num(p, "total_amount"));
                }
            }
            if (took) a.add(h);
        }
        JsonObject o = Json.Res("ok", "");
        o.add("shifts", a);
        return o;
    }

    /** The lines of a shift's settlement summary, for all payments or the one paymentType names (name, id or code). */
    private static List<String> summaryLines(Store s, JsonObject sh, String paymentType) {
        Settlement st = settlement(s, sh);
        List<String> l = new ArrayList<>();
        JsonObject o = historyNew(s, sh);
        l.add("Settlement summary - shift " + Json.num(sh, "shift_id"));
        l.add(Json.str(o, "store_name") + " / " + Json.str(o, "user_name"));
        l.add("Start " + Json.str(sh, "start_shift") + "  End " + Json.str(o, "endShift"));
        l.add("Opening cash " + st.StartCash + "  Cash in " + st.CashIn + "  Cash out " + st.CashOut);
        for (JsonObject p : st.Payments) {
            String n = Json.str(p, "payment_name");
            boolean all = paymentType.isEmpty() || paymentType.equalsIgnoreCase("all") || paymentType.equals("0");
            boolean match = n.equalsIgnoreCase(paymentType);
            for (JsonObject pm : s.rows("payment_method"))
                if (paymentType.equals(Json.str(pm, "payment_id")) || paymentType.equalsIgnoreCase(Json.str(pm, "payment_code")))
                    match |= n.equalsIgnoreCase(Json.str(pm, "payment_name"));
            if (all || match)
                l.add(n + ": " + Json.num(p, "total_trx") + " trx " + Json.num(p, "total_amount")
                        + ", refund " + Json.num(p, "refund_trx") + " trx " + Json.num(p, "refund_amount"));
        }
        l.add("Cash in drawer " + st.CashSystem + "  Counted " + (sh.has("cash_count") ? sh.get("cash_count").getAsLong() : 0)
                + "  Difference " + st.Differences);
        return l;
    }

    /** A one-page PDF holding the lines as text. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL\n");
        for (String line : lines)
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
