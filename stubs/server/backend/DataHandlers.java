// Stand-in for the shop's backend (test code): the reads InitDataActivity and SplashScreen make
// after login and at start - each answered from the server's own store, empty lists where nothing
// was created yet.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.Store.Merchant;
import backend.Store.Shop;
import backend.Store.User;

final class DataHandlers {
    private DataHandlers() {
    }

    /** A merchant-scoped read: the reply for the signed-in user, or "lg" without a session. */
    private interface Read {
        JsonObject answer(User u, Merchant m, Request q);
    }

    private static Router.Handler read(Store s, Read r) {
        return q -> {
            User u = AuthHandlers.auth(s, q);
            return u == null ? AuthHandlers.lg() : r.answer(u, s.merchant(u.merchantId), q);
        };
    }

    static void register(Router r, Store s) {
        // master lists, open to any caller (the app asks for cities before anyone logs in)
        r.post("api", "master?getProvinceCity", q -> ok("data", Json.out(s.rows("city"))));
        r.post("api", "Master?getBankCode", q -> ok("bank", Json.out(s.rows("bank"))));
        r.post("api", "subscription?getRateMap", q -> ok("rate_maps", Json.out(s.rows("rate_map"))));

        // parent categories come with the session the app sends (it logs out on "lg" here)
        r.post("api", "webmaster?getProductCategoryParent", read(s, (u, m, q) -> ok("category", Json.out(s.rows("parent_category")))));
        r.post("api", "master?getpayment", read(s, (u, m, q) -> ok("payments", Json.out(s.rows("payment_method")))));
        r.post("api", "Master?getCharges", read(s, (u, m, q) ->
                ok("charges", of(s, "charge", m, "store_id", q.i("store_id")))));
        r.post("api", "Master?getStorePaymentSetting", read(s, (u, m, q) -> {
            JsonObject acc = new JsonObject();
            for (JsonObject a : s.rows("settlement_account", "_merchant", m.id))
                if (Json.num(a, "isdefault") == 1) acc = a;
            JsonObject info = Json.obj("merchant_id", m.id, "ktp_number", m.ktpNumber, "npwp_number", m.npwpNumber,
                    "ovo_logo", "", "bank_account_name", Json.str(acc, "bank_account_name"),
                    "bank_account_number", Json.str(acc, "bank_account_number"),
                    "bank_name", Json.str(acc, "bank_name"), "bank_code", Json.str(acc, "bank_code"));
            JsonObject o = ok("setting", of(s, "payment_setting", m, "store_id", q.i("store_id")));
            o.add("merchant", info);
            o.add("log", of(s, "payment_setting_log", m, "store_id", q.i("store_id")));
            return o;
        }));
        r.post("api", "master?getProductStore", read(s, (u, m, q) ->
                ok("product", of(s, "product", m, "store_id", q.i("store_id")))));
        r.post("api", "master?getProductCategory", read(s, (u, m, q) -> {
            JsonObject o = ok("category", of(s, "category", m, null, 0));
            List<JsonObject> v = s.rows("app_version"); // the app's latest released version, when one is set
            if (!v.isEmpty()) o.addProperty("version", Json.str(v.get(0), "version"));
            return o;
        }));
        r.post("api", "Master?getStore", read(s, (u, m, q) -> {
            JsonArray a = new JsonArray();
            for (Shop shop : s.shops) if (shop.merchantId == m.id) a.add(storeView(s, shop));
            return ok("store", a);
        }));
        r.post("api", "Master?getOwnerStore", read(s, (u, m, q) -> {
            JsonArray a = new JsonArray();
            for (User x : s.users)
                if (x.merchantId == m.id && (x.role == Store.ROLE_SPV_TENANT || x.role == Store.ROLE_OWNER_MERCHANT))
                    a.add(ownerStoreView(s, x)); // the owner can supervise a store too ("assign me")
            return ok("owner_store", a);
        }));
        r.post("api", "Master?getCashier", read(s, (u, m, q) -> {
            JsonArray a = new JsonArray();
            int store = q.i("store_id");
            for (User x : s.users)
                if (x.merchantId == m.id && (x.role == Store.ROLE_CSHR_TENANT || x.role == Store.ROLE_CASHIER)
                        && (store == 0 || x.storeId == store)) a.add(cashierView(s, x));
            return ok("cashier", a);
        }));
        r.post("api", "Master?getEvent", read(s, (u, m, q) -> ok("events", of(s, "event", m, null, 0))));
        r.post("api", "Master?getLimit", read(s, (u, m, q) -> ok("limit", Json.out(s.rows("limit")))));
        r.post("api", "master?getPromo", read(s, (u, m, q) -> ok("promo", of(s, "promo", m, "tenant_id", q.i("store_id")))));
        r.post("api", "SettlementAcc?getSettlementAcc", read(s, (u, m, q) ->
                ok("settlementAcc", of(s, "settlement_account", m, null, 0))));
        r.post("api", "subscription?getListPackage", read(s, (u, m, q) -> ok("list_package", s.packagesFor(m))));
        r.post("api", "subscription?getListFeature", read(s, (u, m, q) -> ok("feature", s.featuresFor(m))));
        r.post("api", "inbox/GetInbox", read(s, (u, m, q) -> ok("inboxes", of(s, "inbox", m, "_store", q.i("store_id")))));
        r.post("api", "TableManagement?getTable", read(s, (u, m, q) -> ok("tables", ofStore(s, "table", q))));
        r.post("api", "TableManagement?getListRoom", read(s, (u, m, q) -> ok("rooms", ofStore(s, "room", q))));
        r.post("api", "TableManagement?getReservation", read(s, (u, m, q) -> ok("reservation", ofStore(s, "reservation", q))));
        // the online-order call carries no session, only the store and the day
        r.post("api", "OrderOnline?GetOrderOnlineByStoreId", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.rows("order_online", "_store", q.i("StoreId")))
                if (q.str("TrxDate").equals(Json.str(o, "TrxDate"))) out.add(o);
            return Json.obj("Result", "ok", "Message", "", "OrderData", Json.out(out));
        });
    }

    static JsonObject ok(String key, JsonArray list) {
        JsonObject o = Json.res("ok", "");
        o.add(key, list);
        return o;
    }

    /** A merchant's rows of a table; with a store id, those of that store plus the merchant-wide ones (store 0). */
    static JsonArray of(Store s, String table, Merchant m, String storeKey, int storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.rows(table, "_merchant", m.id)) {
            int rs = storeKey == null ? 0 : Json.num(r, storeKey);
            if (storeId == 0 || rs == 0 || rs == storeId) out.add(r);
        }
        return Json.out(out);
    }

    /** Rows of a table kept per store ("_store"), for the store_id the call sends. */
    static JsonArray ofStore(Store s, String table, Request q) {
        return Json.out(s.rows(table, "_store", q.i("store_id")));
    }

    // ---- views of the typed records, as the app's models read them ---------------------------

    static JsonObject storeView(Store s, Shop shop) {
        User owner = null;
        for (User x : s.users) if ((x.role == Store.ROLE_SPV_TENANT || x.role == Store.ROLE_OWNER_MERCHANT) && x.storeId == shop.id) owner = x;
        return Json.obj("store_id", shop.id, "store_name", shop.name, "address", shop.address, "city", shop.city,
                "phone", shop.phone, "image", shop.image, "businessType", shop.businessType, "omset", shop.omset,
                "event_id", shop.eventId, "event_name", "", "operation_day", shop.operationDay,
                "payment_type", shop.paymentType, "status_store", shop.status,
                "status_store_value", shop.status == 1 ? "Active" : "Inactive", "isFavourite", false,
                "owner_store_id", owner == null ? "0" : String.valueOf(owner.id),
                "owner_name", owner == null ? "" : owner.fullname, "owner_user_code", owner == null ? "" : owner.code);
    }

    static JsonObject cashierView(Store s, User x) {
        Shop shop = s.shop(x.storeId);
        return Json.obj("user_cashier_id", x.id, "store_id", x.storeId, "store_name", shop == null ? "" : shop.name,
                "cashier_empid", x.employeeId, "cashier_code", x.code, "cashier_email", x.email,
                "cashier_name", x.fullname, "cashier_phone", x.phone, "image", x.image, "status", x.status);
    }

    static JsonObject ownerStoreView(Store s, User x) {
        Shop shop = s.shop(x.storeId);
        return Json.obj("user_owner_store_id", x.id, "store_id", x.storeId, "store_name", shop == null ? "" : shop.name,
                "owner_empid", x.employeeId, "owner_code", x.code, "owner_email", x.email, "owner_name", x.fullname,
                "owner_phone", x.phone, "image", x.image, "has_store", shop == null ? 0 : 1, "status", x.status);
    }
}
