// Stand-in for the shop's backend, the OVO e-wallet and the Unikas QR service (test code):
// submitted sales ("header" rows in the app's Header shape plus JournalId/TrxDate/TrxType; their
// "journal" lines as the app sends them, with header_id and journal_id = the header's id), event orders sent to the central
// cashier ("order" rows), payment logs, OVO push-to-pay with its reversal (HMAC-checked, paid from
// "ovo_wallet" rows) and Unikas QR transactions ("unikas_transaction" rows, paid when the
// customer's app marks them so).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import backend.Store.User;

final class PaymentHandlers {
    private PaymentHandlers() {
    }

    static void register(Router r, Store s) {
        r.post("api", "Transaction?SubmitJurnal", q -> submitJournal(s, q));
        r.post("api", "Transaction?SubmitOrder", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return Json.res("lg", "Session expired, please log in again");
            List<JsonObject> lines = AuthHandlers.list(q.str("JsonJournal"));
            if (lines.isEmpty()) return Json.res("ng", "The order has no items");
            JsonObject order = s.insert("order", "order_id", Json.obj("_merchant", u.merchantId, "_store", q.i("store_id"),
                    "tenant_id", q.i("store_id"), "user_id", u.id, "Amount", q.d("amount"), "VRDate", q.str("TrxDate"),
                    "VRTime", q.str("TrxTime"), "order_status", 0, "details", Json.arr(lines)));
            order.addProperty("id", Json.num(order, "order_id"));
            return Json.obj("result", "ok", "message", "Order sent", "order_id", String.valueOf(Json.num(order, "order_id")));
        });
        // the central cashier looks an event order up by its number: its lines, as journal rows
        r.post("api", "Transaction?GetTransaction", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return Json.Res("lg", "Session expired, please log in again");
            if (q.s("journal_id") != null) { // the history's call of the same endpoint: a sale's lines
                boolean byOrder = q.str("journal_id").isEmpty() || q.str("journal_id").equals("0");
                List<JsonObject> lines = byOrder ? s.rows("journal", "order_id", q.str("order_id")) : s.rows("journal", "journal_id", q.str("journal_id"));
                List<JsonObject> order = s.rows("order", "order_id", q.str("order_id"));
                JsonObject o = Json.Res("ok", "");
                o.add("journalDetail", byOrder && lines.isEmpty() && !order.isEmpty() ? orderLines(order.get(0)) : Json.out(lines));
                return o;
            }
            List<JsonObject> found = s.rows("order", "order_id", q.str("order_id"));
            if (found.isEmpty()) return Json.Res("ng", "Order not found");
            JsonObject order = found.get(0);
            if (Json.num(order, "order_status") != 0) return Json.Res("ng", "Order already paid");
            JsonObject reply = Json.Res("ok", "");
            reply.add("journalDetail", orderLines(order));
            return reply;
        });
        r.post("api", "transaction?SubmitLogPayment", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return Json.res("lg", "Session expired, please log in again");
            s.rows("payment_log").add(Json.obj("_merchant", u.merchantId, "reference_number", q.str("reference_number"),
                    "mode", q.i("mode"), "type", q.i("type"), "json", q.str("json")));
            return Json.res("ok", "");
        });
        r.post("ovo", "pos", q -> ovo(s, q));
        r.post("unikas", "create_transaction", q -> {
            JsonObject b = q.jsonObject();
            String code = Json.str(b, "TransactionCode");
            if (code == null || code.isEmpty() || Json.str(b, "MerchantCode") == null)
                return Json.obj("metadata", Json.obj("code", "400", "message", "Merchant and transaction code are required"));
            JsonObject t = Json.obj("TransactionCode", code, "MerchantCode", Json.str(b, "MerchantCode"),
                    "TransactionAmount", Json.str(b, "TransactionAmount"), "TransactionStatus", "unpaid",
                    "QRcodeData", "UNIKAS|" + code, "QRCodeUrl", s.baseUrl + "unikas/qr/" + code);
            s.rows("unikas_transaction").add(t);
            return Json.obj("response", Json.obj("TransactionCode", code, "ChargedTo", "", "WebPaymentUrl", "",
                    "QRcodeData", Json.str(t, "QRcodeData"), "QRCodeUrl", Json.str(t, "QRCodeUrl")),
                    "metadata", Json.obj("code", "200", "message", "OK"));
        });
        r.get("unikas", "qr/{code}", q -> { // the QR image the app shows the customer
            List<JsonObject> t = s.rows("unikas_transaction", "TransactionCode", q.pathParams.get("code"));
            if (t.isEmpty()) return new Router.Reply(404, Json.res("ng", "no such QR"));
            try {
                com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                        .encode(Json.str(t.get(0), "QRcodeData"), com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
                java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
                for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(img, "png", png);
                return png.toByteArray();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        r.get("unikas", "check_status_transaction", q -> {
            List<JsonObject> t = s.rows("unikas_transaction", "TransactionCode", q.str("TransactionCode"));
            if (t.isEmpty()) return Json.obj("metadata", Json.obj("code", "404", "message", "Transaction not found"));
            return Json.obj("response", Json.out(t.get(0)), "metadata", Json.obj("code", "200", "message", "OK"));
        });
    }

    /** A sale: its header and lines are kept; the reply carries the server's journal id and receipt number. */
    static Object submitJournal(Store s, Request q) {
        User u = AuthHandlers.auth(s, q);
        if (u == null) return Json.Res("lg", "Session expired, please log in again");
        List<JsonObject> lines = AuthHandlers.list(q.str("JsonJournal"));
        if (lines.isEmpty() && q.l("link_journal_id") == 0) return Json.Res("ng", "The transaction has no journal"); // a full refund sends none
        String receipt = q.str("ReceiptNo");
        for (JsonObject h : s.rows("header", "_merchant", u.merchantId))
            if (receipt.equals(Json.str(h, "receiptNumber")))
                return Json.obj("Result", "ok", "Message", "Already saved", "journal_id", Json.num(h, "header_id"),
                        "receipt_number", receipt);
        String store = q.str("store_id"), zday = q.str("ZDay");
        JsonObject h = s.insert("header", "header_id", Json.obj("_merchant", u.merchantId, "StoreId", store,
                "zDay", zday, "VRStore", store, "VRZDay", zday, "VRRegNum", q.str("RegNum"), "VRTrx", q.i("trxNo"),
                "VRDate", q.str("trxDate"), "VRTime", q.str("trxTime"), "VRCashier", q.str("user_id"),
                "Total", q.d("total"), "Subtotal", q.d("subTotal"), "rowcount", q.i("rowCount"),
                "status", q.str("TrxType"), "reason", q.str("reason"), "OVO_approval", q.str("OVO_Approval"),
                "HeaderType", q.i("HeaderType"), "receiptNumber", receipt, "refReceipt", q.str("mobeyRef"),
                "mobeyDesc", q.str("mobeyDesc"), "event_id", q.i("eventId"), "linkJournalId", q.l("link_journal_id"),
                "custMerchantID", q.i("custMerchantId"), "isOffline", q.i("isOffline"), "shift_id", u.shiftId));
        int id = Json.num(h, "header_id");
        h.addProperty("JournalId", id); // the same sale under the names the history reads
        h.addProperty("TrxDate", q.str("trxDate"));
        h.addProperty("TrxTime", q.str("trxTime"));
        h.addProperty("TrxType", q.str("TrxType"));
        for (String order : q.str("OrderDetail").split(";")) // event orders this sale pays
            for (JsonObject o : s.rows("order", "order_id", order.trim())) o.addProperty("order_status", 1);
        for (JsonObject line : lines) {
            JsonObject row = journalLine(line, id);
            row.addProperty("journal_detail_id", s.nextId("journal"));
            s.rows("journal").add(row);
        }
        memberPoints(s, u, q, receipt);
        return Json.obj("Result", "ok", "Message", "Transaction saved", "journal_id", id, "receipt_number", receipt);
    }

    /**
     * A member's loyalty sale: typePoint 1 redeems the reward reward_id, 2 earns on the sale by the merchant's
     * programme (whole tens, as the app shows them), 3 both; the member's points change and each move is kept
     * in point_history (type 1 redeemed, 2 earned).
     */
    private static void memberPoints(Store s, User u, Request q, String receipt) {
        int type = q.i("typePoint");
        JsonObject member = null;
        for (JsonObject c : s.rows("customer", "customer_merchant_id", q.i("custMerchantId")))
            if (Json.num(c, "merchantid") == u.merchantId) member = c;
        if (member == null || type < 1 || type > 3) return;
        int used = 0, earned = 0;
        if (type != 2)
            for (JsonObject w : s.rows("loyalty_reward", "loyaltyRewardId", q.i("reward_id")))
                if (Json.num(w, "_merchant") == u.merchantId) used = Json.num(w, "reward_point");
        List<JsonObject> programs = s.rows("loyalty_program", "_merchant", u.merchantId);
        if (type != 1 && !programs.isEmpty() && Json.num(programs.get(0), "convertion_amount") > 0)
            earned = (int) (q.d("total") / Json.num(programs.get(0), "convertion_amount")
                    * Json.num(programs.get(0), "convertion_point")) / 10 * 10;
        int balance = Json.num(member, "point");
        for (int[] move : new int[][]{{1, used}, {2, earned}}) {
            if (move[1] == 0) continue;
            balance += move[0] == 1 ? -move[1] : move[1];
            s.insert("point_history", "log_id", Json.obj("customerMerchantId", q.i("custMerchantId"), "type", move[0],
                    "point", move[1], "endingBalance", balance, "description", receipt, "storeId", q.i("store_id"),
                    "createdOn", java.time.LocalDate.now().toString()));
        }
        member.addProperty("point", balance);
    }

    /**
     * A line as the app sends it (Store, Description, Discount...) with the keys the app's Journal
     * reads back (Desc, Disc, DiscPercent, store_id; journal_id is the sale's header id).
     */
    /** An order's lines ("details") as journal lines keyed by the order. */
    private static com.google.gson.JsonArray orderLines(JsonObject order) {
        com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
        int n = 0;
        for (JsonElement e : order.getAsJsonArray("details")) {
            JsonObject line = journalLine(e.getAsJsonObject(), 0);
            line.addProperty("journal_detail_id", Json.num(order, "order_id") * 1000 + (++n));
            line.addProperty("order_id", String.valueOf(Json.num(order, "order_id")));
            lines.add(line);
        }
        return lines;
    }

    private static JsonObject journalLine(JsonObject sent, int headerId) {
        JsonObject o = Json.out(sent);
        o.addProperty("header_id", headerId);
        o.addProperty("journal_id", headerId);
        o.add("Desc", sent.get("Description"));
        o.add("Disc", sent.get("Discount"));
        o.add("DiscPercent", sent.get("DiscountPercent"));
        o.add("store_id", sent.get("Store"));
        return o;
    }

    // ---- OVO ------------------------------------------------------------------------------------

    /**
     * OVO's POS endpoint: the app-id must be a configured OVO store and hmac the HMAC-SHA256 of
     * app-id + random under its secret. Type 0200 charges the wallet of the phone sent; 0400
     * reverses the charge of an invoice.
     */
    private static Object ovo(Store s, Request q) {
        String appId = q.headers.getOrDefault("app-id", "");
        JsonObject conf = null;
        for (JsonObject c : s.rows("ovo_config")) if (appId.equals(Json.str(c, "ovo_appId"))) conf = c;
        JsonObject b = q.jsonObject();
        if (conf == null || !hmac(appId + q.headers.getOrDefault("random", ""), Json.str(conf, "ovo_secret"))
                .equals(q.headers.getOrDefault("hmac", "")))
            return new Router.Reply(401, ovoReply(b, "ER"));
        JsonObject data = b.has("transactionRequestData") ? b.getAsJsonObject("transactionRequestData") : new JsonObject();
        String invoice = Json.str(data, "merchantInvoice");
        int amount = Json.num(b, "amount");
        if ("0400".equals(Json.str(b, "type"))) {
            for (JsonObject p : s.rows("ovo_payment", "merchantInvoice", invoice)) {
                if (Json.num(p, "reversed") == 1) continue;
                p.addProperty("reversed", 1);
                JsonObject w = wallet(s, Json.str(p, "phone"));
                if (w != null) w.addProperty("balance", Json.num(w, "balance") + Json.num(p, "amount"));
            }
            return ovoReply(b, "00");
        }
        JsonObject w = wallet(s, Json.str(data, "phone"));
        if (w == null) return new Router.Reply(400, ovoReply(b, "14"));
        if (Json.num(w, "balance") < amount) return new Router.Reply(400, ovoReply(b, "51"));
        w.addProperty("balance", Json.num(w, "balance") - amount);
        JsonObject p = s.insert("ovo_payment", "approval", Json.obj("merchantInvoice", invoice,
                "phone", Json.str(data, "phone"), "amount", amount, "referenceNumber", Json.str(b, "referenceNumber"),
                "reversed", 0));
        JsonObject reply = ovoReply(b, "00");
        reply.addProperty("approvalCode", String.format("%06d", Json.num(p, "approval")));
        reply.add("transactionResponseData", Json.obj("ovoPointsEarned", "0", "ovoPointsUsed", "0",
                "cashUsed", String.valueOf(amount), "ovoid", Json.str(data, "phone")));
        return reply;
    }

    /** The reply echoes the request, as OVO's does, with the response code. */
    private static JsonObject ovoReply(JsonObject request, String code) {
        JsonObject o = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : request.entrySet()) o.add(e.getKey(), e.getValue());
        o.addProperty("responseCode", code);
        return o;
    }

    private static JsonObject wallet(Store s, String phone) {
        for (JsonObject w : s.rows("ovo_wallet")) if (Store.phone(phone).equals(Store.phone(Json.str(w, "phone")))) return w;
        return null;
    }

    static String hmac(String text, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(String.valueOf(secret).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
