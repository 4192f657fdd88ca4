// Stand-in for the shop's backend and the OTP provider (test code): sign-up, OTP, login with
// device binding, forgot/change password, change device, push tokens, expired-store choice.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import backend.Store.Merchant;
import backend.Store.Shop;
import backend.Store.User;

/**
 * Registers the sign-up, OTP, login, password, device, push-token and expired-subscription
 * endpoints on the router, and each handler reads and changes the one shared Store. Login issues a
 * fresh session token and binds the user to the caller's regnum device; auth then finds the user
 * by whichever of three token fields matches, and the handlers answer the lg() reply when none
 * does. An OTP verified through verifyOtp puts the phone in otpVerified, and a password change
 * made without the user's own session removes that entry, so one verification allows one such
 * change. updateStatus keeps at most the merchant's F3 limit of stores active and sets the rest to
 * status 4.
 */
final class AuthHandlers {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthHandlers() {
    }

    static void register(Router r, Store s) {
        r.post("api", "Master?RegisterMerchant", q -> registerMerchant(s, q));
        r.post("otp", "EXAMPLE_SUBACCOUNT_ID", q -> requestOtp(s, q));
        r.get("otp", "EXAMPLE_SUBACCOUNT_ID/{uid}", q -> verifyOtp(s, q));
        r.post("api", "otp?register", q -> {
            s.rows("otp_log").add(Json.obj("user_id", q.i("userId"), "phone", q.str("phone"), "from", q.i("OTPFrom"),
                    "mode", q.i("mode"), "uid", q.s("uid")));
            return Json.Res("ok", "OTP logged");
        });
        r.post("api", "Master?CheckLogin", q -> checkLogin(s, q));
        r.post("api", "Master?Login", q -> login(s, q));
        r.post("api", "Master?ForgotPassword", q -> forgotPassword(s, q));
        r.post("api", "Master?ChangePassword", q -> changePassword(s, q));
        r.post("api", "Master?ChangeDevice", q -> {
            User u = auth(s, q);
            if (u == null) return lg();
            u.device = "";
            return Json.res("ok", "Device released");
        });
        r.post("api", "token?insertToken", q -> {
            User u = auth(s, q);
            if (u == null) return Json.Res("lg", "Session expired");
            u.fcmToken = q.str("token");
            return Json.Res("ok", "Token saved");
        });
        r.post("api", "token?removeToken", q -> {
            User u = auth(s, q);
            if (u == null) return Json.Res("lg", "Session expired");
            u.fcmToken = "";
            return Json.Res("ok", "Token removed");
        });
        r.post("api", "subscription?updateStatus", q -> updateStatus(s, q));
    }

    /** The user whose session token the call carries (user_token, token or agent_token), or null. */
    static User auth(Store s, Request q) {
        for (String k : new String[]{"user_token", "token", "agent_token"}) {
            User u = s.byToken(q.s(k));
            if (u != null) return u;
        }
        return null;
    }

    /** The "session ended" reply: the app logs out on it. */
    static JsonObject lg() {
        return Json.res("lg", "Session expired, please log in again");
    }

    // ---- sign-up and OTP ----------------------------------------------------------------------

    private static Object registerMerchant(Store s, Request q) {
        String name = q.str("merchant_name"), owner = q.str("owner_fullname"), phone = q.str("owner_phone"),
                email = q.str("owner_email");
        if (name.isEmpty() || owner.isEmpty() || phone.isEmpty())
            return Json.res("ng", "Business name, owner name and phone number are required");
        if (!Store.phone(phone).matches("08[0-9]{6,12}")) return Json.res("ng", "Phone number is not valid");
        if (s.findLogin(phone) != null) return Json.res("ng", "Phone number is already registered");
        if (!email.isEmpty() && s.findLogin(email) != null) return Json.res("ng", "E-mail is already registered");
        Merchant m = new Merchant();
        m.id = s.nextId("merchant");
        m.code = String.format("M%05d", m.id);
        m.name = name;
        m.description = q.str("description");
        m.image = s.saveImage(q.str("image"), "merchant" + m.id);
        m.address = q.str("owner_address");
        m.city = q.str("owner_city");
        m.email = email;
        m.phone = phone;
        m.businessType = q.str("businessType");
        m.taxPayer = Boolean.parseBoolean(q.str("wajib_pajak"));
        m.ktpNumber = q.str("ktp_number");
        m.npwpNumber = q.str("npwp_number");
        m.ktpImage = s.saveImage(q.str("ktp_photo"), "ktp" + m.id);
        m.ovoAccount = q.str("ovo_account");
        s.merchants.add(m);
        User u = s.addUser(m.id, 0, Store.ROLE_OWNER_MERCHANT, owner, phone, email);
        u.address = m.address;
        u.city = m.city;
        return Json.obj("result", "ok", "message", "Registration successful", "merchant_id", m.id,
                "owner_user_id", u.id, "owner_user_code", u.code);
    }

    /** OTP provider: makes a code for the destination, "sends" it (kept as an SMS row), answers its uid. */
    private static Object requestOtp(Store s, Request q) {
        JsonObject b = q.jsonObject();
        String dest = Json.str(b, "destination");
        String phone = Store.phone(dest);
        if (phone.length() < 8) return new Router.Reply(400, Json.obj("status", "INVALID_DESTINATION"));
        int len = Json.num(b, "codeLength");
        int validity = Json.num(b, "codeValidity");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < (len <= 0 || len > 10 ? 4 : len); i++) code.append(RANDOM.nextInt(10));
        Store.Otp o = new Store.Otp();
        o.uid = UUID.randomUUID().toString();
        o.phone = phone;
        o.code = code.toString();
        o.expires = System.currentTimeMillis() + 1000L * (validity <= 0 ? 300 : validity);
        s.otps.put(o.uid, o);
        s.lastOtp.put(phone, o.code);
        JsonObject t = b.has("template") && b.get("template").isJsonObject() ? b.getAsJsonObject("template") : null;
        String text = t == null || Json.str(t, "text") == null ? "Your code is {code}" : Json.str(t, "text");
        s.rows("sms").add(Json.obj("to", dest, "text", text.replace("{code}", o.code)
                .replace("{productName}", String.valueOf(Json.str(b, "productname")))));
        return Json.obj("uid", o.uid, "status", o.status, "destination", dest);
    }

    private static Object verifyOtp(Store s, Request q) {
        Store.Otp o = s.otps.get(q.pathParams.get("uid"));
        if (o == null) return new Router.Reply(404, Json.obj("status", "NOT_FOUND"));
        if (!"VERIFIED".equals(o.status) && System.currentTimeMillis() > o.expires) o.status = "EXPIRED";
        if ("WAITING".equals(o.status) && o.code.equals(q.str("code"))) {
            o.status = "VERIFIED";
            s.otpVerified.add(o.phone);
        }
        String status = "WAITING".equals(o.status) ? "NOT_VERIFIED" : o.status;
        return Json.obj("uid", o.uid, "status", status);
    }

    // ---- login --------------------------------------------------------------------------------

    /** Why a login name and password do not open a session, or null when they do. */
    private static String refusal(User u, String password) {
        if (u == null) return "User not found";
        if (u.status == 0) return "User is not active";
        if (u.password == null) return "Password has not been set";
        if (!u.password.equals(password)) return "Wrong password";
        return null;
    }

    private static Object checkLogin(Store s, Request q) {
        User u = s.findLogin(q.str("user_code"));
        String why = refusal(u, q.str("password"));
        if (why != null) return Json.res("ng", why);
        if (!u.device.isEmpty() && !u.device.equals(q.str("regnum"))) return Json.res("ng", "other device");
        return Json.res("ok", "");
    }

    private static Object login(Store s, Request q) {
        User u = s.findLogin(q.str("user_code"));
        String why = refusal(u, q.str("password"));
        if (why != null) return Json.res("ng", why);
        Merchant m = s.merchant(u.merchantId);
        s.expireCheck(m);
        u.device = q.str("regnum");
        u.token = UUID.randomUUID().toString().replace("-", "");
        Shop shop = u.storeId == 0 ? null : s.shop(u.storeId);
        if (shop != null && shop.status != 1) shop = null;

        JsonObject userInfo = Json.obj("user_id", u.id, "user_code", u.code, "fullname", u.fullname,
                "address", u.address, "city", u.city, "phone", u.phone, "email", u.email, "token", u.token,
                "zday", u.zday, "startShift", u.startShift, "shift_id", u.shiftId, "status", u.status);
        List<JsonObject> accs = s.rows("settlement_account", "_merchant", m.id);
        JsonObject acc = new JsonObject();
        for (JsonObject a : accs) if (Json.num(a, "isdefault") == 1) acc = a;
        JsonObject merchant = Json.obj("merchant_id", m.id, "merchant_code", m.code, "merchant_name", m.name,
                "description", m.description, "image", m.image, "start", m.start, "end", m.end,
                "payment_type", m.paymentType, "operation_day", m.operationDay, "ovo_account", m.ovoAccount,
                "ktp_number", m.ktpNumber, "npwp_number", m.npwpNumber, "ktp_image", m.ktpImage, "merchantVA", BillingHandlers.va(m.id),
                "PPN", m.taxPayer, "journalSettlement", 0,
                "bank_account_name", Json.str(acc, "bank_account_name"),
                "bank_account_number", Json.str(acc, "bank_account_number"),
                "bank_name", Json.str(acc, "bank_name"), "bank_code", Json.str(acc, "bank_code"));
        JsonObject store = shop == null ? null : Json.obj("store_id", shop.id, "store_name", shop.name,
                "address", shop.address, "city", shop.city, "phone", shop.phone, "merchant_id", m.id,
                "merchant_name", m.name, "operation_day", shop.operationDay, "payment_type", shop.paymentType,
                "image", shop.image);
        // a store of an event: the login carries the event, whose name, payment and rules the app then uses
        JsonObject ev = s.event(shop);
        JsonObject events = ev == null ? null : Json.obj("event_id", shop.eventId, "event_name", Json.str(ev, "event_name"),
                "address", Json.str(ev, "address"), "city", Json.str(ev, "city"), "payment_type", Json.str(ev, "payment_type"),
                "image", Json.str(ev, "image"), "statusEvent", Json.num(ev, "statusEvent"),
                "transaction_type", Json.str(ev, "transaction_type"), "printerType", Json.num(ev, "printerType"),
                "tenantManage", Json.num(ev, "tenantManage"), "operation_day", Json.str(ev, "operation_day"),
                "PPN", "true".equals(Json.str(ev, "PPN")));
        List<JsonObject> ovo = s.rows("ovo_config", "_store", u.storeId);
        List<JsonObject> unikas = s.rows("unikas_user", "user_id", u.id);
        JsonObject limits = Json.obj("limit_sku", s.limit(m, "F8"), "limit_store", s.limit(m, "F3"),
                "limit_cashier", s.limit(m, "F4"), "limit_promo", s.limit(m, "F13"), "limit_event", 0);
        return Json.obj("result", "ok", "message", "Login success", "role", u.role,
                "role_name", Store.roleName(u.role), "user_info", userInfo,
                "IsChangePassword", u.defaultPassword ? Store.NEED_CHANGE : 0, "merchant", merchant,
                "store", store, "events", events, "ZDay", u.zday, "status", u.status == Store.USER_EXPIRED ? Store.USER_EXPIRED : 1,
                "ovo", u.storeId != 0 && !ovo.isEmpty() ? Json.out(ovo.get(0)) : new JsonObject(),
                "merchant_limit", limits, "url_ovo", s.baseUrl + "ovo/",
                "unikas", unikas.isEmpty() ? null : Json.out(unikas.get(0)), "biaya_admin", 0, "minimumTransfer", 0);
    }

    // ---- passwords ----------------------------------------------------------------------------

    /** E-mail given: the reset link goes out by mail. Otherwise the app goes on with the OTP. */
    private static Object forgotPassword(Store s, Request q) {
        User u = s.findLogin(q.str("user_code"));
        if (u == null) return Json.res("ng", "User not found");
        String email = q.str("user_email");
        if (!email.isEmpty()) {
            if (!email.equalsIgnoreCase(u.email)) return Json.res("ng", "E-mail does not match this account");
            // The reset mail is only recorded as a "mail" row in the store, and no mail leaves
            // this server even though the reply says it was sent.
            s.rows("mail").add(Json.obj("to", email, "subject", "Reset password", "user_id", u.id));
            return Json.res("ok", "A reset password link has been sent to " + email);
        }
        if (Store.phone(u.phone).isEmpty()) return Json.res("ng", "This account has no phone number");
        return Json.res("ok", "Verify the OTP code sent to " + u.phone);
    }

    /**
     * With the user's own session the old password must match; without one (sign-up, forgot
     * password) the phone must have passed the OTP, which this change then uses up.
     */
    private static Object changePassword(Store s, Request q) {
        User u = s.findLogin(q.str("user_code"));
        if (u == null) return Json.res("ng", "User not found");
        String np = q.str("new_password");
        if (np.isEmpty() || np.equals("-")) return Json.res("ng", "New password is empty");
        if (s.byToken(q.str("user_token")) == u) {
            if (u.password != null && !u.password.equals(q.str("old_password")))
                return Json.res("ng", "Old password is wrong");
        } else if (!s.otpVerified.remove(Store.phone(u.phone))) {
            return Json.res("ng", "Verify your phone number with the OTP first");
        }
        u.password = np;
        u.defaultPassword = false;
        return Json.res("ok", "Password changed");
    }

    // ---- expired subscription: stores and users to keep ----------------------------------------

    /** action 2: store_detail [{store_id}] stay active, up to the store limit; action 1: user_detail [{user_id}] active again. */
    static Object updateStatus(Store s, Request q) {
        User u = auth(s, q);
        if (u == null) return lg();
        Merchant m = s.merchant(u.merchantId);
        if (q.i("action_type") == 2) {
            Set<Integer> keep = new HashSet<>();
            for (JsonObject o : list(q.str("store_detail"))) {
                Shop shop = s.shop(Json.num(o, "store_id"));
                if (shop == null || shop.merchantId != m.id) return Json.res("ng", "Store not found");
                keep.add(shop.id);
            }
            if (keep.isEmpty()) return Json.res("ng", "Choose at least one store");
            if (keep.size() > s.limit(m, "F3")) return Json.res("ng", "Store limit exceeded");
            for (Shop shop : s.shops) if (shop.merchantId == m.id) shop.status = keep.contains(shop.id) ? 1 : 4;
            return Json.res("ok", "Store status updated");
        }
        for (JsonObject o : list(q.str("user_detail"))) {
            User x = s.user(Json.num(o, "user_id"));
            if (x == null || x.merchantId != m.id) return Json.res("ng", "User not found");
            x.status = 1;
        }
        return Json.res("ok", "User status updated");
    }

    /** The objects of a JSON array sent as a form field ("" or bad JSON: none). */
    static List<JsonObject> list(String json) {
        List<JsonObject> out = new ArrayList<>();
        try {
            JsonElement e = new JsonParser().parse(json.isEmpty() ? "[]" : json);
            JsonArray a = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
            for (JsonElement x : a) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        } catch (RuntimeException ex) {
            // not JSON: nothing chosen
        }
        return out;
    }
}
