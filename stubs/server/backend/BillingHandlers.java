// Stand-in for the shop's backend (test code), area I: subscription bills (create, list, detail,
// edit, confirm, cancel), feature images, the hardware request e-mail, and the Midtrans payment start.
// Nothing here marks a bill paid: a bill stays "Unpaid" until test code changes it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.Store.User;

final class BillingHandlers {
    /** Status codes the app sends (filter and update) and the names it reads back; -1 filters nothing. */
    static final String[] STATUS = {"Unpaid", "Paid", "Expired", "Cancel"};
    /** billing_type codes the app sends (createBilling "3", updateBillingStatus 2) and their names. */
    static final String[] TYPE = {"", "Draft", "Confirm", "Final"};
    /** Date format of billing dates (Tools.getDateFromActivePayment) and of detail durations (getDateFromDetailBilling). */
    static final DateTimeFormatter BILL_DATE = DateTimeFormatter.ofPattern("yyyy-MMM-dd HH:mm", Locale.ENGLISH);
    static final DateTimeFormatter DETAIL_DATE = DateTimeFormatter.ofPattern("M/d/yyyy hh:mm:ss a", Locale.ENGLISH);

    private BillingHandlers() {
    }

    /** A 1x1 PNG: the picture of each device for rent or sale (feature_type 1), served by this server. */
    static final String DEVICE_PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    static void register(Router r, Store s) {
        for (JsonObject f : s.rows("feature", "feature_type", 1))
            if (Json.str(f, "feature_image").isEmpty())
                f.addProperty("feature_image", s.saveImage(DEVICE_PICTURE, "device-" + Json.num(f, "feature_id")));
        r.post("api", "subscription?createBilling", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            List<JsonObject> items = AuthHandlers.list(q.str("billing_detail"));
            if (items.isEmpty()) return Json.res("ng", "The cart is empty");
            LocalDateTime now = LocalDateTime.now();
            int type = q.i("billing_type");
            JsonObject bill = s.insert("billing", "billing_id", Json.obj("_merchant", u.merchantId,
                    "billing_date", now.format(BILL_DATE), "billing_amount", q.i("billing_amount"),
                    "billing_type", type > 0 && type < TYPE.length ? TYPE[type] : "Draft",
                    "payment_datetime", "", "expired_bill", now.plusDays(1).format(BILL_DATE),
                    "status", STATUS[0], "is_first_bill", Boolean.parseBoolean(q.str("is_first_bill")),
                    "payment_type", q.str("payment_type"), "merchant_va", q.str("merchant_va").isEmpty() ? va(u.merchantId) : q.str("merchant_va")));
            int id = Json.num(bill, "billing_id");
            bill.addProperty("billing_invoice", String.format("IV-%s%05d", now.format(DateTimeFormatter.ofPattern("yyyyMMdd")), id));
            bill.addProperty("billing_draft_invoice", String.format("DR-%05d", id));
            putDetail(s, id, items);
            JsonObject o = Json.res("ok", "Billing created");
            o.addProperty("billing_invoice", Json.str(bill, "billing_invoice"));
            o.addProperty("billing_draft_invoice", Json.str(bill, "billing_draft_invoice"));
            o.addProperty("billing_expiry", Json.str(bill, "expired_bill"));
            return o;
        });
        // page/pageSize -99 = all; status -1 = any
        r.post("api", "subscription?getBillingHistory", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            int status = q.i("status"), page = q.i("page"), size = q.i("pageSize");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : s.rows("billing", "_merchant", u.merchantId))
                if (status < 0 || STATUS[status].equals(Json.str(b, "status"))) out.add(0, b);
            if (page > 0 && size > 0) out = out.subList(Math.min(out.size(), (page - 1) * size), Math.min(out.size(), page * size));
            JsonObject o = Json.res("ok", "");
            o.add("billing_histories", Json.out(out));
            return o;
        });
        r.post("api", "subscription?getBillingHistoryDetail", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            JsonObject o = Json.res("ok", "");
            o.add("billing_detail", Json.out(bill(s, u, q.i("billing_id")) == null ? new ArrayList<>()
                    : s.rows("billing_detail", "billing_id", q.i("billing_id"))));
            return o;
        });
        r.post("api", "subscription?getSpecificBilling", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            JsonObject b = bill(s, u, q.i("bill_id"));
            if (b == null) return Json.res("ng", "No such bill");
            JsonObject o = Json.res("ok", "");
            o.add("billing", Json.out(b));
            return o;
        });
        // the cart edited from a bill replaces the bill's items
        r.post("api", "subscription?updateBilling", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            JsonObject b = bill(s, u, q.i("billing_id"));
            if (b == null || !STATUS[0].equals(Json.str(b, "status"))) return Json.res("ng", "No such unpaid bill");
            s.rows("billing_detail").removeIf(d -> Json.num(d, "billing_id") == q.i("billing_id"));
            putDetail(s, q.i("billing_id"), AuthHandlers.list(q.str("billing_detail")));
            return Json.res("ok", "Billing updated");
        });
        // cancel (status 3) or confirm (billing_type 2, with the amount); paid (1) is never taken from a client
        r.post("api", "subscription?updateBillingStatus", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            JsonObject b = bill(s, u, q.i("billing_id"));
            int status = q.i("status"), type = q.i("billing_type");
            if (b == null || !STATUS[0].equals(Json.str(b, "status"))) return Json.res("ng", "No such unpaid bill");
            if (status == 1 || status < 0 || status >= STATUS.length) return Json.res("ng", "Status not allowed");
            b.addProperty("status", STATUS[status]);
            if (type > 0 && type < TYPE.length) {
                b.addProperty("billing_type", TYPE[type]);
                b.addProperty("billing_amount", q.i("billing_amount"));
            }
            return Json.res("ok", "Billing " + STATUS[status]);
        });
        r.post("api", "subscription?getDetailFeature", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            JsonArray images = new JsonArray();
            for (JsonObject f : s.rows("feature", "feature_id", q.i("feature_id")))
                if (!Json.str(f, "feature_image").isEmpty()) images.add(Json.obj("feature_image", Json.str(f, "feature_image")));
            JsonObject o = Json.res("ok", "");
            o.add("detail_feature", images);
            return o;
        });
        // the hardware request e-mail: kept as a row (the stand-in sends no mail)
        r.post("api", "subscription?sendEmailFunction", q -> {
            if (q.str("subject").isEmpty() || q.str("name").isEmpty() || q.str("email").isEmpty())
                return Json.res("ng", "Subject, name and e-mail are required");
            s.insert("email", "email_id", Json.obj("subject", q.str("subject"), "name", q.str("name"),
                    "email", q.str("email"), "phoneNumber", q.str("phoneNumber"), "body", q.str("body"),
                    "_merchant", q.i("merchantId"), "_store", q.i("storeId"), "type", q.i("type")));
            return Json.res("ok", "E-mail sent");
        });
        // Midtrans Snap: a payment page on this server that never reports success
        r.post("midtrans", "transactions", q -> {
            JsonObject t = q.jsonObject().has("transaction_details")
                    ? q.jsonObject().getAsJsonObject("transaction_details") : q.jsonObject();
            JsonObject row = s.insert("midtrans", "id", Json.obj("order_id", Json.str(t, "order_id"),
                    "gross_amount", Json.num(t, "gross_amount"), "status", "pending"));
            return new Router.Reply(201, Json.obj("token", "snap-" + Json.num(row, "id"),
                    "redirect_url", "http://" + q.headers.get("host") + "/midtrans/snap/" + Json.num(row, "id")));
        });
        // the older per-merchant limits: what the merchant subscribed to, none unless test data adds it
        r.post("api", "Master?getMerchantLimit", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            JsonObject o = Json.res("ok", "");
            o.add("merchant_limit", Json.out(s.rows("merchant_limit", "_merchant", u.merchantId)));
            return o;
        });
        // subscribing to one of the older limits: kept for the merchant as unpaid (Constant.UNPAID), like every bill
        r.post("api", "Master?subscribeLimit", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            List<JsonObject> limit = s.rows("limit", "limit_id", q.i("limit_id"));
            if (limit.isEmpty()) return Json.res("ng", "No such limit");
            JsonObject row = s.insert("merchant_limit", "merchant_limit_id", Json.obj("_merchant", u.merchantId,
                    "limit_id", q.i("limit_id"), "limit_name", Json.str(limit.get(0), "limit_name"),
                    "start_limit", "", "end_limit", "", "price_limit", limit.get(0).get("limit_price").getAsDouble(), "status", 2));
            row.addProperty("invoice_no", String.format("LM-%05d", Json.num(row, "merchant_limit_id")));
            return Json.res("ok", "Subscribed to " + Json.str(limit.get(0), "limit_name") + ": waiting for payment");
        });
        // the payment page: the payment stays pending, it never reaches the Success page
        r.get("midtrans", "snap/{id}", q -> Json.obj("status", "pending", "id", q.i("id")));
    }

    /** The merchant's virtual account number (after the bank's prefix): its bills and its login carry it. */
    static String va(int merchantId) {
        return String.format("%08d", merchantId);
    }

    private static JsonObject bill(Store s, User u, int id) {
        for (JsonObject b : s.rows("billing", "billing_id", id)) if (Json.num(b, "_merchant") == u.merchantId) return b;
        return null;
    }

    private static void putDetail(Store s, int billId, List<JsonObject> items) {
        for (JsonObject d : items) {
            int pkg = Json.num(d, "package_id"), feat = Json.num(d, "feature_id");
            List<JsonObject> src = pkg != 0 ? s.rows("package", "package_id", pkg) : s.rows("feature", "feature_id", feat);
            d.addProperty("billing_id", billId);
            d.addProperty("description", src.isEmpty() ? "" : Json.str(src.get(0), pkg != 0 ? "package_name" : "feature_name"));
            // the app sends is_show_ui as 1 and reads it back as a boolean (BillingHistoryDetail)
            JsonElement show = d.get("is_show_ui");
            if (show != null && show.isJsonPrimitive() && show.getAsJsonPrimitive().isNumber())
                d.addProperty("is_show_ui", show.getAsInt() != 0);
            s.insert("billing_detail", "billing_detail_id", d);
        }
    }
}
