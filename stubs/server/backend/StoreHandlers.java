// Stand-in for the shop's backend (test code), area B: stores (add, edit, deactivate), the
// merchant profile, store payment settings with their application timeline.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import backend.Store.Merchant;
import backend.Store.Shop;
import backend.Store.User;

final class StoreHandlers {
    static final int ADD = 1, UPDATE = 2, DELETE = 3, STATUS_STORE = 7, STATUS_USER = 8;

    private StoreHandlers() {
    }

    static void register(Router r, Store s) {
        r.post("api", "Master?ManageStore", q -> manageStore(s, q));
        r.post("api", "Master?CheckEmailPhoneMerchant", q -> checkOwner(s, q));
        r.post("api", "Master?UpdateMerchant", q -> updateMerchant(s, q));
        r.post("api", "Master?ManageStorePaymentSetting", q -> managePaymentSetting(s, q));
        r.post("api", "Master?getLogPaymentSetting", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            JsonObject o = Json.res("ok", "");
            o.add("log", Json.out(s.rows("payment_setting_log", "store_payment_setting_id", q.i("store_payment_setting_id"))));
            return o;
        });
        // activation of one store (STATUS_STORE) or one user (STATUS_USER); the rest as before
        r.post("api", "subscription?updateStatus", q -> {
            int action = q.i("action_type");
            if (action == STATUS_USER) { // a cashier switched on again only within the cashier limit
                User u = AuthHandlers.auth(s, q);
                if (u == null) return AuthHandlers.lg();
                Merchant m = s.merchant(u.merchantId);
                int active = 0;
                for (User x : s.users) if (x.merchantId == m.id && x.role == Store.ROLE_CSHR_TENANT && x.status == 1) active++;
                for (JsonObject o : AuthHandlers.list(q.str("user_detail"))) {
                    User x = s.user(Json.num(o, "user_id"));
                    if (x != null && x.role == Store.ROLE_CSHR_TENANT && x.status != 1 && active++ >= s.limit(m, "F4"))
                        return Json.res("ng", "Cashier limit reached");
                }
            }
            if (action != STATUS_STORE) return AuthHandlers.updateStatus(s, q);
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            Merchant m = s.merchant(u.merchantId);
            for (JsonObject o : AuthHandlers.list(q.str("store_detail"))) {
                Shop shop = s.shop(Json.num(o, "store_id"));
                if (shop == null || shop.merchantId != m.id) return Json.res("ng", "Store not found");
                if (shop.status != 1 && active(s, m) >= s.limit(m, "F3")) return Json.res("ng", "Store limit exceeded");
                shop.status = 1;
            }
            return Json.res("ok", "Store activated");
        });
    }

    static int active(Store s, Merchant m) {
        int n = 0;
        for (Shop x : s.shops) if (x.merchantId == m.id && x.status == 1) n++;
        return n;
    }

    private static Object manageStore(Store s, Request q) {
        User u = AuthHandlers.auth(s, q);
        if (u == null) return AuthHandlers.lg();
        Merchant m = s.merchant(u.merchantId);
        int action = q.i("action_type");
        Shop shop;
        if (action == ADD) {
            if (active(s, m) >= s.limit(m, "F3")) return Json.res("ng", "Store limit exceeded");
            shop = new Shop();
            shop.id = s.nextId("store");
            shop.merchantId = m.id;
        } else {
            shop = s.shop(q.i("store_id"));
            if (shop == null || shop.merchantId != m.id) return Json.res("ng", "Store not found");
            if (action == DELETE) {
                shop.status = 0;
                return Json.obj("result", "ok", "message", "Store deactivated", "store_id", shop.id);
            }
        }
        if (q.str("store_name").isEmpty()) return Json.res("ng", "Store name is required");
        shop.name = q.str("store_name");
        shop.address = q.str("address");
        shop.city = q.str("city");
        shop.phone = q.str("phone");
        shop.businessType = q.str("business_type");
        shop.omset = q.d("omset");
        shop.eventId = q.i("event_id");
        shop.paymentType = q.str("payment_type");
        shop.operationDay = q.str("operation_day");
        if (!q.str("img").isEmpty()) shop.image = s.saveImage(q.str("img"), "store" + shop.id);
        if (action == ADD) s.shops.add(shop);
        // the supervisor: the chosen one takes the store, a replaced one leaves it (one still named stays)
        User spv = q.i("is_add_owner") == 1 ? s.user(q.i("owner_store_id")) : null;
        User old = s.user(q.i("old_owner_store_id"));
        if (old != null && old != spv && old.id != q.i("owner_store_id") && old.storeId == shop.id && old.merchantId == m.id) old.storeId = 0;
        if (spv != null && spv.merchantId == m.id) spv.storeId = shop.id;
        return Json.obj("result", "ok", "message", "Store saved", "store_id", shop.id,
                "owner_store_id", spv == null ? 0 : spv.id, "owner_user_code", spv == null ? "" : spv.code);
    }

    private static Object checkOwner(Store s, Request q) {
        User u = AuthHandlers.auth(s, q);
        if (u == null) return AuthHandlers.lg();
        User byMail = s.findLogin(q.str("owner_email")), byPhone = s.findLogin(q.str("owner_phone"));
        if (byMail != null && byMail != u) return Json.res("ng", "E-mail is already registered");
        if (byPhone != null && byPhone != u) return Json.res("ng", "Phone number is already registered");
        return Json.res("ok", "");
    }

    private static Object updateMerchant(Store s, Request q) {
        User u = AuthHandlers.auth(s, q);
        if (u == null) return AuthHandlers.lg();
        Merchant m = s.merchant(u.merchantId);
        if (u.role != Store.ROLE_OWNER_MERCHANT) return Json.res("ng", "Only the owner can edit the merchant");
        if (q.str("owner_fullname").isEmpty() || q.str("owner_phone").isEmpty())
            return Json.res("ng", "Owner name and phone number are required");
        if (!Store.phone(q.str("owner_phone")).equals(Store.phone(u.phone))
                && !s.otpVerified.remove(Store.phone(q.str("owner_phone"))))
            return Json.res("ng", "Verify the new phone number with the OTP first");
        u.fullname = q.str("owner_fullname");
        u.address = m.address = q.str("owner_address");
        u.city = m.city = q.str("owner_city");
        u.email = m.email = q.str("owner_email");
        u.phone = m.phone = q.str("owner_phone");
        if (q.s("ovo_account") != null) m.ovoAccount = q.str("ovo_account");
        if (q.s("ktp_number") != null) m.ktpNumber = q.str("ktp_number");
        if (q.s("npwp_number") != null) m.npwpNumber = q.str("npwp_number");
        if (!q.str("image").isEmpty()) m.image = s.saveImage(q.str("image"), "merchant" + m.id);
        if (!q.str("ktp_photo").isEmpty()) m.ktpImage = s.saveImage(q.str("ktp_photo"), "ktp" + m.id);
        JsonObject o = Json.res("ok", "Merchant updated");
        o.addProperty("merchant_id", m.id);
        o.addProperty("image_url", m.image);
        return o;
    }

    /** An OVO/Unikas application: kept as the store's setting (status 1 = applied) with a timeline row. */
    private static Object managePaymentSetting(Store s, Request q) {
        User u = AuthHandlers.auth(s, q);
        if (u == null) return AuthHandlers.lg();
        Merchant m = s.merchant(u.merchantId);
        Shop shop = s.shop(q.i("store_id"));
        if (shop == null || shop.merchantId != m.id) return Json.res("ng", "Store not found");
        if (q.str("payment_method").isEmpty()) return Json.res("ng", "Payment method is required");
        JsonObject row = null;
        for (JsonObject x : s.rows("payment_setting", "store_id", shop.id))
            if (q.str("payment_method").equals(Json.str(x, "payment_method"))) row = x;
        if (row == null) row = s.insert("payment_setting", "store_payment_setting_id",
                Json.obj("_merchant", m.id, "store_id", shop.id, "payment_method", q.str("payment_method")));
        String[] keys = {"store_code", "geo_location", "bank_account_name", "bank_account_number", "bank_name",
                "bank_code", "MID", "TID", "ktp_number", "npwp_number"};
        for (String k : keys) row.addProperty(k, q.str(k));
        row.addProperty("MDR", q.str("MDR"));
        row.addProperty("batch_no", q.str("batch_no"));
        row.addProperty("status", 1); // PENGAJUAN: applied, waiting for verification
        if (!q.str("ovo_logo").isEmpty()) row.addProperty("ovo_logo", s.saveImage(q.str("ovo_logo"), "ovo" + shop.id));
        if (!q.str("ktp_number").isEmpty()) m.ktpNumber = q.str("ktp_number");
        if (!q.str("npwp_number").isEmpty()) m.npwpNumber = q.str("npwp_number");
        int id = Json.num(row, "store_payment_setting_id");
        s.rows("payment_setting_log").add(Json.obj("_merchant", m.id, "store_id", shop.id,
                "store_payment_setting_id", id, "status", 1,
                "created_on", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        return Json.obj("result", "ok", "message", "Application sent", "store_payment_setting_id", id);
    }
}
