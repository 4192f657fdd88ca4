// Stand-in for the shop's backend (test code): the server's in-memory data - merchants, users,
// stores, OTP codes, the master lists (payment methods, banks, cities, packages, features...) and
// row tables for everything else (products, categories, promos, tables...). Rows are kept in the
// JSON shape the app reads; keys starting with "_" are bookkeeping and never sent.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {
    /** Role ids; the app's helper.Constant.ROLE_* must hold the same values. */
    public static final int ROLE_OWNER_MERCHANT = 2, ROLE_SPV_TENANT = 3, ROLE_CSHR_TENANT = 4,
            ROLE_CASHIER = 5, ROLE_WAITER = 7;
    /** LoginResponse.IsChangePassword for a user still on a default password (Constant.NEED_CHANGE). */
    public static final int NEED_CHANGE = 1;
    /**
     * User status of an owner whose subscription ran out (the app then opens the expired-store
     * choice); login also sends it as the reply's status, which the app compares with Constant.EXPIRED.
     */
    public static final int USER_EXPIRED = 3;
    /** User status of an owner whose cashier add-on ran out (the app's Constant.EXPIRED_FEATURE_CASHIER). */
    public static final int EXPIRED_FEATURE_CASHIER = 4;
    /** payment_mode values; the app's helper.Constant.MODE_* must hold the same. */
    public static final int PM_CASH = 1, PM_OTHER = 2, PM_MOBEY = 3, PM_OVO = 4, PM_STD = 5, PM_UNIKAS = 7;
    /** Date format of package and feature durations (the app parses them as M/d/yyyy). */
    public static final DateTimeFormatter DURATION = DateTimeFormatter.ofPattern("M/d/yyyy");

    public static final class Merchant {
        public int id, packageId;
        public String code, name, description = "", image = "", businessType = "", address = "", city = "",
                email = "", phone = "", ktpNumber = "", npwpNumber = "", ktpImage = "", ovoAccount = "",
                paymentType = "cash", operationDay = "", start = "", end = "";
        public boolean taxPayer;
        public LocalDate packageStart, packageEnd;
        /** Feature subscriptions bought with a package or as add-ons. */
        public final List<Sub> subs = new ArrayList<>();
    }

    public static final class Sub {
        public int featureId, value, packageId;
        public LocalDate start, end;
    }

    public static final class User {
        public int id, merchantId, storeId, role, status = 1, shiftId;
        public String code, fullname = "", address = "", city = "", phone = "", email = "", image = "",
                employeeId = "", zday = "1", startShift = "";
        /** The hashed password as the app sends it; null until set after the OTP. */
        public String password;
        /** Session token of the last login, device (register number) bound to the account, push token. */
        public String token, device = "", fcmToken = "";
        /** True while the user still has a default password the server gave (forced change). */
        public boolean defaultPassword;
    }

    public static final class Shop {
        public int id, merchantId, status = 1, eventId;
        public String name, address = "", city = "", phone = "", businessType = "", paymentType = "cash",
                operationDay = "", image = "";
        public double omset;
    }

    static final class Otp {
        String uid, phone, code, status = "WAITING";
        long expires;
    }

    public final List<Merchant> merchants = new ArrayList<>();
    public final List<User> users = new ArrayList<>();
    public final List<Shop> shops = new ArrayList<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>();
    /** Phones whose OTP was verified and not yet used to set a password. */
    final Set<String> otpVerified = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    /** Base URL of the running server, for the file links it hands out. */
    String baseUrl = "";

    Store() {
        seed();
    }

    // ---- ids and rows -------------------------------------------------------------------------

    public synchronized int nextId(String table) {
        int id = ids.getOrDefault(table, 0) + 1;
        ids.put(table, id);
        return id;
    }

    /** The live row list of a table (master lists and per-merchant rows alike). */
    public synchronized List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Rows of a table whose key equals value (compared as text). */
    public synchronized List<JsonObject> rows(String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows(table))
            if (String.valueOf(value).equals(Json.str(r, key))) out.add(r);
        return out;
    }

    /** Adds a row, giving it the next id under idKey; returns the stored row. */
    public synchronized JsonObject insert(String table, String idKey, JsonObject row) {
        if (idKey != null) row.addProperty(idKey, nextId(table));
        rows(table).add(row);
        return row;
    }

    // ---- people -------------------------------------------------------------------------------

    public synchronized Merchant merchant(int id) {
        for (Merchant m : merchants) if (m.id == id) return m;
        return null;
    }

    public synchronized Shop shop(int id) {
        for (Shop s : shops) if (s.id == id) return s;
        return null;
    }

    /**
     * The event (a bazaar or festival with its own name, payment and transaction rules) a store
     * takes part in: its row in the "event" table (Shop.eventId), or null for a plain store.
     */
    public synchronized JsonObject event(Shop shop) {
        List<JsonObject> e = shop == null || shop.eventId == 0 ? new ArrayList<>() : rows("event", "event_id", shop.eventId);
        return e.isEmpty() ? null : e.get(0);
    }

    public synchronized User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    /** The user a login name means: user code, e-mail or phone (08.. or 628..). */
    public synchronized User findLogin(String login) {
        if (login == null || login.trim().isEmpty()) return null;
        String l = login.trim();
        for (User u : users) if (l.equalsIgnoreCase(u.code)) return u;
        for (User u : users) if (!u.email.isEmpty() && l.equalsIgnoreCase(u.email)) return u;
        String p = phone(l);
        for (User u : users) if (!p.isEmpty() && p.equals(phone(u.phone))) return u;
        return null;
    }

    public synchronized User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    /** A phone number in its local form: digits only, "62..." written as "0...". */
    static String phone(String p) {
        String d = p == null ? "" : p.replaceAll("[^0-9]", "");
        return d.startsWith("62") ? "0" + d.substring(2) : d;
    }

    public synchronized User addUser(int merchantId, int storeId, int role, String fullname, String phone, String email) {
        User u = new User();
        u.id = nextId("user");
        u.code = String.format("U%05d", u.id);
        u.merchantId = merchantId;
        u.storeId = storeId;
        u.role = role;
        u.fullname = fullname == null ? "" : fullname;
        u.phone = phone == null ? "" : phone;
        u.email = email == null ? "" : email;
        users.add(u);
        return u;
    }

    static String roleName(int role) {
        switch (role) {
            case ROLE_OWNER_MERCHANT: return "Owner Merchant";
            case ROLE_SPV_TENANT: return "Owner Store";
            case ROLE_CSHR_TENANT: return "Cashier Store";
            case ROLE_CASHIER: return "Cashier";
            case ROLE_WAITER: return "Waiter";
            default: return "";
        }
    }

    // ---- OTP ----------------------------------------------------------------------------------

    /** The last OTP code made for a phone (08.. or 628..), or null. For tests. */
    public synchronized String lastOtp(String phone) {
        return lastOtp.get(phone(phone));
    }

    // ---- files --------------------------------------------------------------------------------

    /** Keeps a base64 image the app uploaded and returns the URL it is served under ("" if none). */
    public synchronized String saveImage(String base64, String name) {
        if (base64 == null || base64.trim().isEmpty()) return "";
        if (base64.startsWith("http")) return base64;
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", ""));
            String file = name + "-" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
            files.put(file, bytes);
            return baseUrl + "files/" + file;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    // ---- licence: packages and features --------------------------------------------------------

    /**
     * At login: subscriptions whose end has passed are dropped; when the package itself ran out,
     * the merchant's active users get the expired status, so the owner has to choose the stores
     * to keep.
     */
    synchronized void expireCheck(Merchant m) {
        LocalDate today = LocalDate.now();
        boolean expired = m.packageId != 0 && m.packageEnd != null && m.packageEnd.isBefore(today);
        int cashier = Json.num(rows("feature", "feature_code", "F4").get(0), "feature_id");
        boolean cashierEnded = m.subs.stream().anyMatch(s -> s.featureId == cashier && s.end.isBefore(today));
        m.subs.removeIf(s -> s.end.isBefore(today));
        if (!expired) {
            if (cashierEnded) cashierCheck(m);
            return;
        }
        m.packageId = 0;
        for (User u : users) if (u.merchantId == m.id && u.status == 1) u.status = USER_EXPIRED;
    }

    /**
     * When a cashier subscription ran out and more cashiers are active than the limit allows, all the
     * merchant's cashiers are switched off and the owner gets the expired-cashier status: the owner
     * then chooses the ones to keep (up to the limit).
     */
    private void cashierCheck(Merchant m) {
        int active = 0;
        for (User u : users) if (u.merchantId == m.id && u.role == ROLE_CSHR_TENANT && u.status == 1) active++;
        if (active <= limit(m, "F4")) return;
        for (User u : users) {
            if (u.merchantId != m.id) continue;
            if (u.role == ROLE_CSHR_TENANT) u.status = 0;
            if (u.role == ROLE_OWNER_MERCHANT && u.status == 1) u.status = EXPIRED_FEATURE_CASHIER;
        }
    }

    /** Sum of a merchant's running subscriptions of a feature code: its limit (0 without one). */
    public synchronized int limit(Merchant m, String featureCode) {
        int id = Json.num(rows("feature", "feature_code", featureCode).get(0), "feature_id");
        int sum = 0;
        LocalDate today = LocalDate.now();
        for (Sub s : m.subs) if (s.featureId == id && !s.end.isBefore(today)) sum += s.value;
        return sum;
    }

    /** The package list as one merchant sees it: active_status 1 only for its running paid package. */
    synchronized JsonArray packagesFor(Merchant m) {
        JsonArray a = new JsonArray();
        for (JsonObject p : rows("package")) {
            JsonObject o = Json.out(p);
            boolean active = m.packageId == Json.num(p, "package_id") && m.packageEnd != null
                    && !m.packageEnd.isBefore(LocalDate.now());
            o.addProperty("active_status", active ? 1 : 0);
            o.addProperty("duration_start", active ? m.packageStart.format(DURATION) : "");
            o.addProperty("duration_end", active ? m.packageEnd.format(DURATION) : "");
            a.add(o);
        }
        return a;
    }

    /** The feature list as one merchant sees it, with its running subscriptions. */
    synchronized JsonArray featuresFor(Merchant m) {
        JsonArray a = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonObject f : rows("feature")) {
            JsonObject o = Json.out(f);
            JsonArray subs = new JsonArray();
            for (Sub s : m.subs)
                if (s.featureId == Json.num(f, "feature_id") && !s.end.isBefore(today))
                    subs.add(Json.obj("feature_value", s.value, "duration_start", s.start.format(DURATION),
                            "duration_end", s.end.format(DURATION), "package_id", s.packageId));
            o.add("feature_subs", subs);
            o.addProperty("active_status", subs.size() > 0 ? 1 : 0);
            a.add(o);
        }
        return a;
    }

    // ---- master data --------------------------------------------------------------------------

    private void seed() {
        // payment methods: Other (4) groups gift card and voucher
        Object[][] pm = {{1, "C", "Cash", PM_CASH, 0, 0, 1}, {2, "E", "Debit/Credit (EDC)", PM_STD, 0, 0, 1},
                {3, "O", "OVO", PM_OVO, 0, 1, 0}, {4, "OT", "Other", PM_OTHER, 0, 0, 1},
                {5, "G", "Gift Card", PM_OTHER, 4, 0, 1}, {6, "V", "Voucher", PM_OTHER, 4, 0, 1},
                {7, "U", "Unikas QR", PM_UNIKAS, 0, 1, 0}};
        for (Object[] p : pm)
            rows("payment_method").add(Json.obj("payment_id", p[0], "payment_code", p[1], "payment_name", p[2],
                    "payment_mode", p[3], "parent_id", p[4], "is_online", p[5], "status_active", p[6], "image_url", ""));
        Object[][] banks = {{1, "014", "BCA"}, {2, "009", "BNI"}, {3, "002", "BRI"}, {4, "008", "Mandiri"},
                {5, "022", "CIMB Niaga"}, {6, "013", "Permata"}};
        for (Object[] b : banks)
            rows("bank").add(Json.obj("bank_id", b[0], "bank_code", b[1], "bank_name", b[2], "MDR", 0.0,
                    "Fee_vdi", 0.0, "Fee_bank", 0.0, "batchModel", 0));
        String[] cities = {"Jakarta Pusat", "Jakarta Selatan", "Jakarta Barat", "Tangerang", "Bekasi", "Bogor",
                "Bandung", "Semarang", "Yogyakarta", "Surabaya", "Malang", "Denpasar", "Medan", "Makassar"};
        for (int i = 0; i < cities.length; i++)
            rows("city").add(Json.obj("city_id", String.valueOf(i + 1), "city_name", cities[i]));
        String[] parents = {"Food", "Beverage", "Other"};
        for (int i = 0; i < parents.length; i++)
            rows("parent_category").add(Json.obj("parent_category_id", i + 1, "parent_category_name", parents[i]));
        // rate maps: type 1 = discount % by months bought, type 2 = prorate % by day of month
        int[][] maps = {{1, 1, 2, 0}, {1, 3, 5, 5}, {1, 6, 11, 10}, {1, 12, 12, 15},
                {2, 1, 10, 100}, {2, 11, 20, 66}, {2, 21, 31, 33}};
        for (int i = 0; i < maps.length; i++)
            rows("rate_map").add(Json.obj("map_id", i + 1, "map_type", maps[i][0], "parameter_start", maps[i][1],
                    "parameter_end", maps[i][2], "map_value", maps[i][3], "status", 1));
        // features (codes as helper.Constant.FEATURE_n must hold them)
        // add-ons need the Basic package (predecessor type 1 = package, value 1); F99 is the hardware tile;
        // feature_type 1 = hardware to rent or buy
        Object[][] feats = {{1, "Table Management", true, 50000, 0}, {2, "Waiter", true, 25000, 0},
                {3, "Store", true, 100000, 0}, {4, "Cashier", true, 50000, 0}, {8, "Product SKU", false, 0, 0},
                {13, "Promo", false, 0, 0}, {15, "E-Wallet Payment", false, 0, 0},
                {20, "Thermal Printer", false, 750000, 1}, {21, "Cash Drawer", false, 500000, 1},
                {99, "Hardware", true, 0, 0}};
        for (Object[] f : feats)
            rows("feature").add(Json.obj("feature_id", f[0], "feature_code", "F" + f[0], "feature_name", f[1],
                    "description", f[1] + " feature", "is_addon", f[2], "isOneTime", false, "feature_type", f[4],
                    "feature_price", f[3], "rent_price", (Integer) f[3] / 10, "active_predecessor_type", (Boolean) f[2] ? 1 : 0,
                    "active_predecessor_value", (Boolean) f[2] ? 1 : 0, "active_status", 0, "feature_image", "",
                    "feature_subs", new JsonArray()));
        Object[][] pkgs = {{1, "Basic", 0, new int[]{3, 1, 4, 1, 8, 50, 13, 1}},
                {2, "Standard", 99000, new int[]{3, 1, 4, 3, 2, 2, 8, 500, 13, 5}},
                {3, "Premium", 249000, new int[]{1, 1, 2, 5, 3, 3, 4, 10, 8, 5000, 13, 20, 15, 1}}};
        for (Object[] p : pkgs) {
            JsonArray fs = new JsonArray();
            int[] v = (int[]) p[3];
            for (int i = 0; i < v.length; i += 2)
                fs.add(Json.obj("feature_code", "F" + v[i],
                        "feature_name", Json.str(rows("feature", "feature_id", v[i]).get(0), "feature_name"),
                        "feature_value", v[i + 1]));
            rows("package").add(Json.obj("package_id", p[0], "package_name", p[1], "package_desc", p[1] + " package",
                    "package_price", p[2], "package_image", "", "active_status", 0, "duration_start", "",
                    "duration_end", "", "feature", fs));
        }
        rows("limit").add(Json.obj("limit_id", 1, "limit_name", "Extra Store", "limit_description", "One more store",
                "limit_price", 50000.0, "limit_period", "Monthly", "statusSubscribe", 0, "end_period", ""));
        rows("limit").add(Json.obj("limit_id", 2, "limit_name", "Extra Cashier", "limit_description",
                "One more cashier", "limit_price", 25000.0, "limit_period", "Monthly", "statusSubscribe", 0,
                "end_period", ""));
    }

}
