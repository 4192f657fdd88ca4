// Stand-in for the shop's backend (test code), area C: supervisors, cashiers and waiters (add,
// edit, deactivate, reset password with a mailed default password), their Unikas QR links, and
// the Unikas service's QR lookup.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import backend.Store.Merchant;
import backend.Store.Shop;
import backend.Store.User;

final class StaffHandlers {
    /** The salt the app hashes passwords with (helper.Constant.salt). */
    static final String SALT = "metapos-salt";
    private static final SecureRandom RANDOM = new SecureRandom();

    private StaffHandlers() {
    }

    static void register(Router r, Store s) {
        r.post("api", "Master?ManageCashier", q -> manage(s, q, Store.ROLE_CSHR_TENANT, "user_cashier_id", "fullname", "F4"));
        r.post("api", "WebMaster?ManageWaiter", q -> manage(s, q, Store.ROLE_WAITER, "user_waiter_id", "fullname", "F2"));
        r.post("api", "Master?ManageOwnerStore", q -> manage(s, q, Store.ROLE_SPV_TENANT, "user_owner_store_id", "fullnane", null));
        r.post("api", "WebMaster?getWaiter", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            JsonArray a = new JsonArray();
            int store = q.i("store_id");
            for (User x : s.users)
                if (x.merchantId == u.merchantId && x.role == Store.ROLE_WAITER && (store == 0 || x.storeId == store)) {
                    Shop shop = s.shop(x.storeId);
                    a.add(Json.obj("user_id", x.id, "user_code", x.code, "store_id", x.storeId,
                            "store_name", shop == null ? "" : shop.name, "nama", x.fullname, "email", x.email,
                            "phone", x.phone, "address", x.address, "city", x.city, "status", x.status));
                }
            JsonObject o = Json.res("ok", "");
            o.add("waiter_list", a);
            return o;
        });
        r.post("api", "Master?ResetPassword", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            User x = s.user(q.i("user_id"));
            if (x == null || x.merchantId != u.merchantId) return Json.res("ng", "User not found");
            newPassword(s, x);
            return Json.res("ok", "The new password has been sent to " + x.email);
        });
        r.post("api", "master?getUserUnikas", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            JsonArray a = new JsonArray();
            for (JsonObject o : s.rows("unikas_user", "_merchant", u.merchantId))
                if (q.i("store_id") == 0 || Json.num(o, "store_id") == q.i("store_id")) a.add(Json.out(o));
            JsonObject o = Json.res("ok", "");
            o.add("user", a);
            return o;
        });
        r.post("api", "master?ManageUserUnikas", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            User x = s.user(q.i("to_user_id"));
            if (x == null || x.merchantId != u.merchantId) return Json.res("ng", "User not found");
            s.rows("unikas_user").removeIf(o -> Json.num(o, "user_id") == x.id);
            if (q.i("action_type") == StoreHandlers.DELETE) return Json.res("ok", "Unikas code removed");
            if (q.str("u_qr_code").isEmpty()) return Json.res("ng", "QR code is required");
            s.rows("unikas_user").add(Json.obj("_merchant", u.merchantId, "user_id", x.id, "store_id", x.storeId,
                    "u_merchant_code", q.str("u_merchant_code"), "u_store_code", q.str("u_store_code"),
                    "u_pos_code", q.str("u_pos_code"), "u_qr_code", q.str("u_qr_code")));
            return Json.obj("result", "ok", "message", "Unikas code saved", "user_id", x.id);
        });
        // the Unikas service: a QR code it issued (test code adds them as "unikas_qr" rows)
        r.get("unikas", "get_qrcode", q -> {
            for (JsonObject o : s.rows("unikas_qr", "QRCodeData", q.str("qrcode")))
                return Json.obj("response", Json.out(o), "metadata", Json.obj("code", "200", "message", "OK"));
            return Json.obj("response", null, "metadata", Json.obj("code", "404", "message", "QR code not found"));
        });
    }

    /** Add (within the feature limit), edit, or deactivate (DELETE) a supervisor, cashier or waiter. */
    private static Object manage(Store s, Request q, int role, String idKey, String nameKey, String feature) {
        User u = AuthHandlers.auth(s, q);
        if (u == null) return AuthHandlers.lg();
        Merchant m = s.merchant(u.merchantId);
        int action = q.i("action_type");
        User x;
        if (action == StoreHandlers.ADD) {
            if (feature != null && active(s, m, role) >= s.limit(m, feature))
                return Json.res("ng", "Limit reached, add the feature to your subscription");
            if (q.str(nameKey).isEmpty()) return Json.res("ng", "Name is required");
            User same = s.findLogin(q.str("email"));
            if (!q.str("email").isEmpty() && same != null) return Json.res("ng", "E-mail is already registered");
            x = s.addUser(m.id, q.i("store_id"), role, q.str(nameKey), q.str("phone"), q.str("email"));
            newPassword(s, x);
        } else {
            if (!q.str("cashier_id_list").isEmpty()) { // link the listed cashiers to the store
                for (String id : q.str("cashier_id_list").split("[;,]")) {
                    User c = id.trim().isEmpty() ? null : s.user(Integer.parseInt(id.trim()));
                    if (c != null && c.merchantId == m.id) c.storeId = q.i("store_id");
                }
                return Json.res("ok", "Cashiers linked");
            }
            x = s.user(q.i(idKey));
            if (x == null || x.merchantId != m.id || x.role != role) return Json.res("ng", "User not found");
            if (action == StoreHandlers.DELETE) {
                x.status = 0;
                x.token = null;
                return Json.obj("result", "ok", "message", "User deactivated", idKey, x.id, "user_code", x.code);
            }
            if (q.str(nameKey).isEmpty()) return Json.res("ng", "Name is required");
            x.fullname = q.str(nameKey);
            x.email = q.str("email");
            x.phone = q.str("phone");
            x.storeId = q.i("store_id");
        }
        x.address = q.str("address");
        x.city = q.str("city");
        x.employeeId = q.str("employee_id");
        if (!q.str("img").isEmpty()) x.image = s.saveImage(q.str("img"), "user" + x.id);
        return Json.obj("result", "ok", "message", "Saved", idKey, x.id, "user_owner_store_id", x.id,
                "user_code", x.code, "image_url", x.image);
    }

    private static int active(Store s, Merchant m, int role) {
        int n = 0;
        for (User x : s.users) if (x.merchantId == m.id && x.role == role && x.status == 1) n++;
        return n;
    }

    /** A new default password, mailed to the user, to be changed at the next login. */
    static void newPassword(Store s, User x) {
        String pw = String.format("%06d", RANDOM.nextInt(1_000_000));
        x.password = hash(pw);
        x.defaultPassword = true;
        s.rows("mail").add(Json.obj("to", x.email, "subject", "Your password", "user_id", x.id, "user_code", x.code,
                "password", pw));
    }

    /** The password as the app sends it: MD5 (hex, "AB-CD-..") of base64 SHA-1 of salt + password in UTF-16LE. */
    static String hash(String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            sha.update(SALT.getBytes(StandardCharsets.UTF_16LE));
            sha.update(password.getBytes(StandardCharsets.UTF_16LE));
            String b64 = Base64.getEncoder().encodeToString(sha.digest());
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(b64.getBytes(StandardCharsets.UTF_8)))
                hex.append(hex.length() > 0 ? "-" : "").append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
