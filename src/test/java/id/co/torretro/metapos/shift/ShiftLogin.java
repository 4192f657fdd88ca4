package id.co.torretro.metapos.shift;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.AddNewFlowActivity;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.CashFlowActivity;
import id.co.torretro.metapos.activity.DialogStartShift;
import id.co.torretro.metapos.activity.ShiftHistoryActivity;
import id.co.torretro.metapos.activity.ShiftHistoryDetailActivity;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.StoreInfoActivity;

/** A merchant with one store and its staff on the server stand-in, signed in through the login screen. */
final class ShiftLogin {
    static final String PASSWORD = "secret12";

    private ShiftLogin() {
    }

    /** Makes a merchant, its store "Toko Satu" and a user of the role in it; returns the user. */
    static Store.User seed(int role) {
        Store s = TestBackend.server().store();
        Store.Merchant m = new Store.Merchant();
        m.id = s.nextId("merchant");
        m.code = "M" + m.id;
        m.name = "Warung Test";
        s.merchants.add(m);
        Store.Shop shop = new Store.Shop();
        shop.id = s.nextId("store");
        shop.merchantId = m.id;
        shop.name = "Toko Satu";
        shop.address = "Jl. Satu 1";
        shop.city = "Bandung";
        shop.paymentType = "1;2"; // payment method ids the store takes: cash, EDC
        s.shops.add(shop);
        Store.User u = s.addUser(m.id, shop.id, role, "Kasir Satu", "081200000001", "kasir@example.test");
        u.password = TestBackend.sentPassword(PASSWORD);
        return u;
    }

    /** Logs the user in on the login screen and follows the data download to the main screen. */
    static BottomActivity login(Store.User u) {
        StoreInfoActivity login = org.robolectric.Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(u.code);
        ((EditText) login.findViewById(R.id.input_password)).setText(PASSWORD);
        ((EditText) login.findViewById(R.id.input_regnum)).setText("358240051111110");
        TestBackend.tap(login.findViewById(R.id.btn_save));
        Activity init = follow(login, InitDataActivity.class);
        return follow(init, BottomActivity.class);
    }

    /** The next screen of the given class the activity starts (other intents it sends on the way are passed by). */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            Intent next = TestBackend.waitForNextActivity(from, 1_000);
            if (next == null) continue;
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName()))
                return org.robolectric.Robolectric.buildActivity(cls, next).setup().get();
        }
        throw new AssertionError(from.getClass().getSimpleName() + " did not start " + cls.getSimpleName());
    }

    /** From the main screen: the Sales button, then "Start selling" on the blank sales screen. */
    static DialogStartShift startShiftDialog(BottomActivity main) {
        TestBackend.tap(main.findViewById(R.id.floatingActionButton));
        TestBackend.tap(main.findViewById(R.id.btnMulaiSekarang));
        return follow(main, DialogStartShift.class);
    }

    /** Logs in and opens a shift with this opening cash through the start-shift dialog. */
    static BottomActivity withOpenShift(Store.User u, String openingCash) {
        BottomActivity main = login(u);
        DialogStartShift dialog = startShiftDialog(main);
        ((EditText) dialog.findViewById(R.id.editStartCash)).setText(openingCash);
        TestBackend.tap(dialog.findViewById(R.id.btn_save));
        TestBackend.idle(300);
        org.robolectric.Shadows.shadowOf(main).receiveResult(new Intent(main, DialogStartShift.class),
                org.robolectric.Shadows.shadowOf(dialog).getResultCode(), null);
        backTo(main);
        return main;
    }

    /** The Account tab's entry with this title (a string resource), tapped. */
    static void accountMenu(BottomActivity main, int title) {
        TestBackend.tap(main.findViewById(R.id.bn_main).findViewById(R.id.item4));
        TestBackend.idle(100);
        clickRow(main.findViewById(R.id.rvMenuAccount), main.getString(title));
    }

    /** Account -> Cash flow, then the newest past shift opened in detail. */
    static ShiftHistoryDetailActivity newestPastShift(BottomActivity main) {
        accountMenu(main, R.string.cash_flow);
        ShiftHistoryActivity history = follow(main, ShiftHistoryActivity.class);
        TestBackend.idle(500);
        TestBackend.tap(TestBackend.row(history.findViewById(R.id.rvShiftHistory), 0));
        ShiftHistoryDetailActivity detail = follow(history, ShiftHistoryDetailActivity.class);
        TestBackend.idle(500);
        return detail;
    }

    private static boolean hasText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** On the cash-flow screen: "new", the in/out choice, amount and notes, save; returns the entry screen. */
    static AddNewFlowActivity addCashFlow(CashFlowActivity flows, int type, String amount, String notes) {
        TestBackend.tap(flows.findViewById(R.id.btNewCashflow));
        AddNewFlowActivity add = follow(flows, AddNewFlowActivity.class);
        TestBackend.tap(add.findViewById(type));
        ((EditText) add.findViewById(R.id.etAmount)).setText(amount);
        ((EditText) add.findViewById(R.id.etNotes)).setText(notes);
        TestBackend.tap(add.findViewById(R.id.btnSaveCash));
        TestBackend.idle(500);
        if (add.isFinishing()) {
            org.robolectric.Shadows.shadowOf(flows).receiveResult(new Intent(flows, AddNewFlowActivity.class),
                    org.robolectric.Shadows.shadowOf(add).getResultCode(), null);
            backTo(flows);
        }
        TestBackend.idle(300);
        return add;
    }

    /** Account -> Cash flow -> current shift: one cash in and one cash out. */
    static void cashFlows(BottomActivity main, String in, String out) {
        accountMenu(main, R.string.cash_flow);
        ShiftHistoryActivity history = follow(main, ShiftHistoryActivity.class);
        TestBackend.tap(history.findViewById(R.id.cfOpen));
        CashFlowActivity flows = follow(history, CashFlowActivity.class);
        addCashFlow(flows, R.id.rbCashIn, in, "Cash in");
        addCashFlow(flows, R.id.rbCashOut, out, "Cash out");
        flows.finish();
        history.finish();
        backTo(main);
    }

    /** A sale of the user's open shift as the server keeps a submitted one: its header, paid by this method code. */
    static void sale(Store.User u, String paymentCode, double amount) {
        com.google.gson.JsonObject h = new com.google.gson.JsonObject();
        h.addProperty("_merchant", u.merchantId);
        h.addProperty("StoreId", String.valueOf(u.storeId));
        h.addProperty("zDay", u.zday);
        h.addProperty("VRCashier", String.valueOf(u.id));
        h.addProperty("status", paymentCode);
        h.addProperty("Total", amount);
        h.addProperty("shift_id", u.shiftId);
        TestBackend.server().store().insert("header", "header_id", h);
        int id = h.get("header_id").getAsInt();
        h.addProperty("receiptNumber", "S" + id);
        // the keys models.realm.Header reads
        h.addProperty("JournalId", id);
        h.addProperty("TrxNo", id);
        h.addProperty("TrxDate", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date()));
        h.addProperty("TrxTime", "12:00:00");
        h.addProperty("userCashierId", String.valueOf(u.id));
        h.addProperty("RowCount", 1);
        h.addProperty("TrxType", paymentCode);
        h.addProperty("ReceiptNo", "S" + id);
        h.addProperty("SubTotal", amount);
    }

    /** Presses the keypad buttons with these labels. */
    static void keypad(Activity a, String... keys) {
        for (String k : keys) {
            android.view.View b = find(a.getWindow().getDecorView(), k);
            if (b == null) throw new AssertionError("no key " + k);
            TestBackend.tap(b);
        }
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.Button && text.equals(((android.widget.Button) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Answers "yes" on the app's confirmation dialog. */
    static void confirm() {
        TestBackend.idle(100);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TestBackend.tap(d.findViewById(R.id.btnYes));
        TestBackend.idle(300);
    }

    /** The activity comes back to the front (paused while another screen was on top, then resumed). */
    static void backTo(Activity a) {
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnResume(a);
        TestBackend.idle(200);
    }

    /** A closed shift of the user as the server keeps one: opening and counted cash, one cash in/out when not 0, one cash sale. */
    static void pastShift(Store.User u, String start, String end, int opening, int counted, int in, int out, int cashSales) {
        Store s = TestBackend.server().store();
        com.google.gson.JsonObject sh = new com.google.gson.JsonObject();
        sh.addProperty("_merchant", u.merchantId);
        sh.addProperty("store_id", u.storeId);
        sh.addProperty("user_id", u.id);
        sh.addProperty("zday", "1");
        sh.addProperty("start_shift", start);
        sh.addProperty("start_cash", opening);
        sh.addProperty("status", 2);
        sh.addProperty("end_shift", end);
        sh.addProperty("cash_count", counted);
        s.insert("shift", "shift_id", sh);
        int id = sh.get("shift_id").getAsInt();
        int[][] flows = {{1, in}, {2, out}};
        for (int[] f : flows) {
            if (f[1] == 0) continue;
            com.google.gson.JsonObject cf = new com.google.gson.JsonObject();
            cf.addProperty("_shift", id);
            cf.addProperty("amount", (double) f[1]);
            cf.addProperty("notes", f[0] == 1 ? "Cash in" : "Cash out");
            cf.addProperty("type", f[0]);
            cf.addProperty("createdOn", start);
            s.insert("cash_flow", "cashflow_id", cf);
        }
        int open = u.shiftId;
        u.shiftId = id;
        sale(u, "C", cashSales);
        u.shiftId = open;
    }

    /** The recycler view with this id in the activity's latest dialog (a bottom sheet). */
    static android.support.v7.widget.RecyclerView shownRecycler(Activity a, int id) {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Taps the row showing this text. */
    static void clickRow(android.support.v7.widget.RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            android.view.View row = TestBackend.row(rv, i);
            if (hasText(row, text)) {
                TestBackend.tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A shift of the user still open on the server since this time (dd-MMM-yyyy HH:mm), opening cash 100,000. */
    static void openShift(Store.User u, String start) {
        com.google.gson.JsonObject sh = new com.google.gson.JsonObject();
        sh.addProperty("_merchant", u.merchantId);
        sh.addProperty("store_id", u.storeId);
        sh.addProperty("user_id", u.id);
        sh.addProperty("zday", "1");
        sh.addProperty("start_shift", start);
        sh.addProperty("start_cash", 100000);
        sh.addProperty("status", 1);
        TestBackend.server().store().insert("shift", "shift_id", sh);
        u.shiftId = sh.get("shift_id").getAsInt();
        u.startShift = start;
    }
}
