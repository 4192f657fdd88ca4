package id.co.torretro.metapos.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.CartActivity;
import id.co.torretro.metapos.activity.CartOrderActivity;
import id.co.torretro.metapos.activity.DialogNewOrderActivity;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.ListReservasiActivity;
import id.co.torretro.metapos.activity.OrderAllActivity;
import id.co.torretro.metapos.activity.OrderItemDetailActivity;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.activity.ReservationAllActivity;
import id.co.torretro.metapos.activity.StoreInfoActivity;
import id.co.torretro.metapos.activity.TableManagementTransaksiActivity;
import id.co.torretro.metapos.activity.TableMapActivity;
import id.co.torretro.metapos.activity.TableOptionActivity;
import id.co.torretro.metapos.activity.TableOptionConfirmActivity;
import id.co.torretro.metapos.activity.TableOrderDetailActivity;
import id.co.torretro.metapos.activity.TableReservasiFormActivity;
import id.co.torretro.metapos.fragment.HomeTableFragment;
import id.co.torretro.metapos.fragment.MainTableMobileFragment;
import id.co.torretro.metapos.fragment.TableListFragment;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.payment.Shop;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Table service as a waiter of a store with table management (premium package, set in
 * test code) and an open shift, logged in through the login screen against the backend stand-in.
 * Item picking is tested with the catalogue; here the cart gets its lines through RealmHelper.addCart, the call the
 * product tap makes.
 */
@RunWith(RobolectricTestRunner.class)
public class TableJobsTest {

    /** A merchant with the premium package (table management), one store, a waiter with an open shift. */
    static Store.User setUp() {
        Store s = TestBackend.start().store();
        Store.Merchant m = new Store.Merchant();
        m.id = s.nextId("merchant");
        m.code = "M1";
        m.name = "Resto";
        s.merchants.add(m);
        Store.Shop shop = new Store.Shop();
        shop.id = s.nextId("shop");
        shop.merchantId = m.id;
        shop.name = "Resto One";
        s.shops.add(shop);
        TestBackend.setPaidPackage(s, m.id, 3);
        Store.User w = s.addUser(m.id, shop.id, Store.ROLE_WAITER, "Wendy Waiter", "081200000007", "");
        w.password = TestBackend.sentPassword("secret1");
        w.shiftId = 5;
        return w;
    }

    static BottomActivity logIn(Store.User u) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        StoreInfoActivity login = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(u.code);
        ((EditText) login.findViewById(R.id.input_password)).setText("secret1");
        ((EditText) login.findViewById(R.id.input_regnum)).setText("DEV1");
        TestBackend.tap(login.findViewById(R.id.btn_save));
        InitDataActivity init = TestBackend.next(login, InitDataActivity.class);
        return TestBackend.next(init, BottomActivity.class);
    }

    /** The waiter of setUp, in a store with the rooms below, logged in and on the main screen. */
    static BottomActivity waiterWithRooms() {
        Store.User w = setUp();
        rooms(TestBackend.server().store(), w.storeId);
        BottomActivity home = logIn(w);
        TestBackend.idle(1000);
        return home;
    }

    /** The tables screen inside the main screen's table tab. */
    static MainTableMobileFragment mainTable(BottomActivity home) {
        HomeTableFragment ht = (HomeTableFragment) home.getSupportFragmentManager().findFragmentByTag("HomeTable");
        return (MainTableMobileFragment) ht.getChildFragmentManager().findFragmentByTag("mainTable");
    }

    /** One room with tables "1" and "2" for the waiter's store (area d's room screens write these). */
    static void rooms(Store s, int store) {
        s.insert("room", null, obj("_store", store, "room_id", 1, "room_name", "Hall", "status", 1, "pax", 8,
                "canvas", "4,4", "table_count", 2));
        for (int i = 1; i <= 2; i++)
            s.insert("table", null, obj("_store", store, "table_id", i, "table_name", String.valueOf(i), "status", 1,
                    "position", String.valueOf(i), "room_id", 1, "event_id", 0, "pax", 4));
    }

    /** The table list with an inner printer paired, as BottomActivity shows it when the active-order menu was the last one picked (no menu offers it). */
    static TableListFragment tableList(BottomActivity home) {
        TestBackend.idle(1000);
        CoreApplication.getInstance().getSession().setKeyPrinterDefault("InnerPrinter", "00:11:22:33:44:55");
        CoreApplication.getInstance().getSession().setKeyPrinter("InnerPrinter");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HsBluetoothPrintDriver.clearPrinted();
        TableListFragment list = (TableListFragment) home.getSupportFragmentManager().findFragmentByTag("tableList");
        FragmentTransaction show = home.getSupportFragmentManager().beginTransaction();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.content) show.hide(f);
        show.show(list).commitNow();
        return list;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    /** Lets a timed alert run out (UniversalAlertDialog closes itself after 2 s), then lets replies arrive. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UniversalAlertDialog.DURATION_MILLIS + 100));
        TestBackend.idle(800);
    }

    /** Drops the "turn Bluetooth on" request the order screen makes for its table-slip printer. */
    static void noBluetooth(Activity a) {
        Intent i = shadowOf(a).peekNextStartedActivity();
        if (i != null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(i.getAction())) shadowOf(a).getNextStartedActivity();
    }

    static void yes() {
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
    }

    /** Joko's order for two at table 1 of the store, as the server keeps it, in the given order status. */
    static void jokoAtTableOne(int store, int statusOrder) {
        TestBackend.server().store().insert("bill", "bill_id", obj("_store", store, "_type", 2, "table_id", 1,
                "table_number", 1, "bill_date", "2026-12-17T12:00:00", "bill_time", "12:00:00", "status_order", statusOrder,
                "note", "", "customer_name", "Joko", "pax_count", 2, "phone", "81255556666"));
    }

    static JsonObject bill(int id) {
        for (JsonObject b : TestBackend.server().store().rows("bill"))
            if (b.get("bill_id").getAsInt() == id) return b;
        return null;
    }

    static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    static int tableStatus(int id) {
        for (JsonObject t : TestBackend.server().store().rows("table"))
            if (t.get("table_id").getAsInt() == id) return t.get("status").getAsInt();
        return -1;
    }

    /** An order as the order list opens it. */
    static TableOrderDetailActivity openOrder(int billId) {
        JsonObject b = bill(billId);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TableOrderDetailActivity.class);
        i.putExtra("fromWhere", "fromOrder");
        i.putExtra("status", num(b, "status_order"));
        i.putExtra("openBillId", billId);
        i.putExtra("openBillName", b.get("customer_name").getAsString());
        i.putExtra("openBillMeja", num(b, "table_number"));
        i.putExtra("openBillPax", num(b, "pax_count"));
        i.putExtra("openBillPhone", b.get("phone").getAsString());
        i.putExtra("openBillNotes", b.get("note").getAsString());
        i.putExtra("openBillTableId", num(b, "table_id"));
        i.putExtra("billDate", b.get("bill_date").getAsString().substring(0, 10));
        i.putExtra("billTime", b.get("bill_time").getAsString());
        TableOrderDetailActivity d = Robolectric.buildActivity(TableOrderDetailActivity.class, i).setup().get();
        TestBackend.idle(1500);
        noBluetooth(d);
        return d;
    }

    /** From the table order screen: the cart of the new round gets two items and is confirmed. */
    static void orderTwoItems(TableManagementTransaksiActivity trx, String a, String b) {
        RealmHelper helper = new RealmHelper(trx);
        helper.addCart("11", a, 2, 0, 0d, 25000d, Constant.FROM_KATALOG, "");
        helper.addCart("12", b, 1, 0, 0d, 8000d, Constant.FROM_KATALOG, "");
        helper.processCart();
        TestBackend.tap(trx.findViewById(R.id.btnCart));
        CartActivity cart = TestBackend.next(trx, CartActivity.class);
        TestBackend.tap(cart.findViewById(R.id.btn_konfirmasi));
        TableOrderDetailActivity detail = TestBackend.next(cart, TableOrderDetailActivity.class);
        noBluetooth(detail);
        TestBackend.tap(detail.findViewById(R.id.btnSave));
        TestBackend.next(detail, BottomActivity.class);
    }

    /** With table management on but no room in the store, the sales tab shows the blank room screen. */
    @Test
    public void storeWithoutRoomsShowsTheBlankRoomScreen() {
        BottomActivity home = logIn(setUp());
        TestBackend.idle(500);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("blankRoomSPV").isVisible());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HomeTable").isHidden());
    }

    /**
     * A waiter seats a guest at a free table and orders two items, adds a
     * second round, the kitchen ticks off an item, the table slip is printed, every round moves on to
     * "bill requested", the order moves to the other table and is paid there in cash; the table is then
     * free again, and the sale shows in the history.
     */
    @Test
    public void waiterServesATableFromOrderToPayment() throws Exception {
        BottomActivity home = waiterWithRooms();
        MainTableMobileFragment main = mainTable(home);
        assertTrue(main.getParentFragment().isVisible());
        RecyclerView tables = main.getView().findViewById(R.id.recycler_view_table);
        assertEquals(2, tables.getAdapter().getItemCount());

        // a free table, the guest's name is required
        TestBackend.tap(TestBackend.row(tables, 0).findViewById(R.id.m_container));
        TableReservasiFormActivity form = TestBackend.next(home, TableReservasiFormActivity.class);
        TestBackend.tap(form.findViewById(R.id.btnSave));
        assertNotNull(((EditText) form.findViewById(R.id.editName)).getError());
        assertNull(shadowOf(form).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.editName)).setText("Budi");
        ((EditText) form.findViewById(R.id.editPhone)).setText("81211112222");
        TestBackend.tap(form.findViewById(R.id.btnSave));
        orderTwoItems(TestBackend.next(form, TableManagementTransaksiActivity.class), "Nasi Goreng|Regular", "Es Teh|Large");
        assertEquals(1, num(bill(1), "status_order"));
        assertEquals(2, TestBackend.server().store().rows("bill_detail", "bill_id", 1).size());
        assertEquals(2, tableStatus(1));

        // the order from the list, a second round on the same table
        main.onResume();
        TestBackend.idle(1000);
        TestBackend.tap(TestBackend.row(main.getView().findViewById(R.id.recycler_view), 0).findViewById(R.id.llItem));
        TableOrderDetailActivity order = TestBackend.next(home, TableOrderDetailActivity.class);
        TestBackend.idle(1500);
        noBluetooth(order);
        TestBackend.tap(order.findViewById(R.id.cartShop));
        DialogNewOrderActivity round = TestBackend.next(order, DialogNewOrderActivity.class);
        TestBackend.tap(round.findViewById(R.id.btnConfirm));
        orderTwoItems(TestBackend.next(round, TableManagementTransaksiActivity.class), "Sate Ayam|10", "Jus Jeruk|Large");
        assertEquals(1, num(bill(2), "table_id"));
        assertEquals(1, num(bill(2), "status_order"));

        // the kitchen ticks off both portions of the first line
        order = openOrder(1);
        RecyclerView products = order.findViewById(R.id.rvProduct);
        assertEquals(2, products.getAdapter().getItemCount());
        TestBackend.tap(TestBackend.row(products, 0));
        OrderItemDetailActivity kitchen = TestBackend.next(order, OrderItemDetailActivity.class);
        RecyclerView units = kitchen.findViewById(R.id.recycler_view);
        assertTrue(units.getAdapter().getItemCount() > 0);
        for (int i = 0; i < units.getAdapter().getItemCount(); i++) TestBackend.tap(TestBackend.row(units, i));
        TestBackend.tap(kitchen.findViewById(R.id.btn_finish));
        TestBackend.idle(1000);
        assertTrue(kitchen.isFinishing());
        int done = 0;
        for (JsonObject d : TestBackend.server().store().rows("bill_detail", "bill_id", 1)) done += num(d, "status");
        assertEquals(1, done);

        // the table slip of the order goes to the Bluetooth printer
        CoreApplication.getInstance().getSession().setKeyPrinterDefault("InnerPrinter", "00:11:22:33:44:55");
        CoreApplication.getInstance().getSession().setKeyPrinter("InnerPrinter");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HsBluetoothPrintDriver.clearPrinted();
        order = openOrder(1);
        TestBackend.tap(order.findViewById(R.id.detPrint));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(HsBluetoothPrintDriver.getPrinted(), HsBluetoothPrintDriver.getPrinted().contains("Nasi Goreng"));

        // a bill moves on only when all its items have; each round is confirmed, made, served
        TestBackend.tap(order.findViewById(R.id.btnSave));
        TestBackend.idle(300);
        assertEquals(1, num(bill(1), "status_order"));
        for (int billId = 1; billId <= 2; billId++) {
            for (int status = 1; status <= 3; status++) {
                order = openOrder(billId);
                TestBackend.tap(order.findViewById(R.id.detList));
                yes();
                TestBackend.idle(500);
                later();
                TestBackend.idle(1000);
                TestBackend.tap(order.findViewById(R.id.btnSave));
                TestBackend.idle(500);
                later();
                assertEquals(status + 1, num(bill(billId), "status_order"));
                assertTrue(order.isFinishing());
            }
        }

        // the order moves from table 1 to table 2 on the table map
        TestBackend.tap(main.getView().findViewById(R.id.detTable));
        TableMapActivity map = TestBackend.next(home, TableMapActivity.class);
        TestBackend.idle(1500);
        TestBackend.tap(map.findViewById(R.id.ll_option));
        TableOptionActivity option = TestBackend.next(map, TableOptionActivity.class);
        TestBackend.tap(option.findViewById(R.id.ll_moveTable));
        shadowOf(map).receiveResult(shadowOf(map).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(option).getResultIntent());
        RecyclerView grid = map.findViewById(R.id.recycler_view);
        TestBackend.tap(TestBackend.row(grid, 0).findViewById(R.id.m_container));
        TestBackend.tap(TestBackend.row(grid, 1).findViewById(R.id.m_container));
        TestBackend.tap(map.findViewById(R.id.btnChangeTable));
        TableOptionConfirmActivity confirm = TestBackend.next(map, TableOptionConfirmActivity.class);
        TestBackend.tap(confirm.findViewById(R.id.btnNext));
        TestBackend.idle(800);
        later();
        assertEquals(2, num(bill(1), "table_id"));
        assertEquals(2, num(bill(2), "table_id"));
        assertEquals(1, tableStatus(1));
        assertEquals(2, tableStatus(2));

        // pay: the bill of table 2 (both rounds) goes to the payment screen and is paid in cash
        main.onResume(); // back on the tables screen, which reloads the moved bills
        TestBackend.idle(1000);
        order = openOrder(1);
        TestBackend.tap(order.findViewById(R.id.btnSave));
        Intent pay = TestBackend.waitForNextActivity(order, 3000);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(116000d, pay.getDoubleExtra("total", 0), 0.001);
        assertEquals(2, pay.getIntExtra("tableId", 0));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        TestBackend.idle(500);
        TestBackend.tap(TestBackend.row(payment.findViewById(R.id.rvPaymentDynamic), 0));
        TestBackend.idle(300);
        Shop.tender(payment, 120000);
        TestBackend.idle(2000);
        later();
        assertEquals(5, num(bill(1), "status_order"));
        assertEquals(5, num(bill(2), "status_order"));
        assertEquals(1, tableStatus(2));

        // the paid bill is kept as a sale, and the history of the shift lists it
        List<JsonObject> sales = TestBackend.server().store().rows("header");
        assertEquals(1, sales.size());
        assertEquals(116000d, sales.get(0).get("Total").getAsDouble(), 0.001);
        TestBackend.tap(home.findViewById(R.id.item3));
        TestBackend.pull(home.findViewById(R.id.swipeLayout));
        TestBackend.idle(1000);
        RecyclerView history = home.findViewById(R.id.rvHistory);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("Rp. 116.000", ((TextView) TestBackend.row(history, 0).findViewById(R.id.txtTotal)).getText().toString());
    }

    /** The tables screen starts a fast order, one with no table, on the order screen. */
    @Test
    public void fastOrderStartsWithoutATable() {
        BottomActivity home = waiterWithRooms();
        TestBackend.tap(mainTable(home).getView().findViewById(R.id.btnFastOrder));
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals(TableManagementTransaksiActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("fromWhere", 0));
        assertEquals(1, CoreApplication.getInstance().getSession().getKeyIsFastOrder());
    }

    /**
     * A reservation is taken from the toolbar (a missing time is refused), then seated at a free
     * table from that table's form through the reservation list, and the list of reservations shows it.
     */
    @Test
    public void reservationIsTakenSeatedAndListed() {
        BottomActivity home = waiterWithRooms();
        shadowOf(home).clickMenuItem(R.id.action_rsvp);
        TableReservasiFormActivity form = TestBackend.next(home, TableReservasiFormActivity.class);
        ((EditText) form.findViewById(R.id.editName)).setText("Sari");
        ((EditText) form.findViewById(R.id.editPhone)).setText("81233334444");
        TestBackend.tap(form.findViewById(R.id.btnPlus));
        TestBackend.tap(form.findViewById(R.id.btnPlus));
        TestBackend.tap(form.findViewById(R.id.btnSave));
        assertNotNull(((EditText) form.findViewById(R.id.input_date)).getError());
        assertTrue(TestBackend.server().store().rows("reservation").isEmpty());
        ((EditText) form.findViewById(R.id.input_date)).setText("20 Dec 2026 / 19:30");
        TestBackend.tap(form.findViewById(R.id.btnSave));
        TestBackend.idle(800);
        later();
        assertTrue(form.isFinishing());
        JsonObject r = TestBackend.server().store().rows("reservation").get(0);
        assertEquals("Sari", r.get("order_name").getAsString());
        assertEquals("2026-12-20T19:30:00", r.get("schedule").getAsString());
        assertEquals(3, num(r, "pax"));

        // seat it: table 1's form, "reservation", pick Sari from the list, save
        MainTableMobileFragment main = mainTable(home);
        main.onResume();
        TestBackend.idle(1000);
        TestBackend.tap(TestBackend.row(main.getView().findViewById(R.id.recycler_view_table), 0).findViewById(R.id.m_container));
        TableReservasiFormActivity seat = TestBackend.next(home, TableReservasiFormActivity.class);
        TestBackend.tap(seat.findViewById(R.id.btnReservasi));
        ListReservasiActivity list = TestBackend.next(seat, ListReservasiActivity.class);
        RecyclerView rsvps = list.findViewById(R.id.recycler_view);
        assertEquals(1, rsvps.getAdapter().getItemCount());
        TestBackend.tap(TestBackend.row(rsvps, 0).findViewById(R.id.cardBox));
        assertTrue(list.isFinishing());
        shadowOf(seat).receiveResult(shadowOf(seat).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("Sari", ((EditText) seat.findViewById(R.id.editName)).getText().toString());
        TestBackend.tap(seat.findViewById(R.id.btnSave));
        TestBackend.idle(800);
        later();
        assertEquals(1, num(TestBackend.server().store().rows("reservation").get(0), "table_id"));
        assertEquals(3, tableStatus(1));

        main.onResume(); // back on the tables screen, which reloads tables and reservations
        TestBackend.idle(1000);
        TestBackend.tap(main.getView().findViewById(R.id.detRsvp));
        ReservationAllActivity all = TestBackend.next(home, ReservationAllActivity.class);
        TestBackend.idle(1000);
        assertEquals(1, ((RecyclerView) all.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** The order list shows a table's open order; cancelling it (swipe left, confirm) frees the table. */
    @Test
    public void orderIsCancelledFromTheOrderList() {
        BottomActivity home = waiterWithRooms();
        MainTableMobileFragment main = mainTable(home);
        TestBackend.tap(TestBackend.row(main.getView().findViewById(R.id.recycler_view_table), 0).findViewById(R.id.m_container));
        TableReservasiFormActivity form = TestBackend.next(home, TableReservasiFormActivity.class);
        ((EditText) form.findViewById(R.id.editName)).setText("Joko");
        ((EditText) form.findViewById(R.id.editPhone)).setText("81255556666");
        TestBackend.tap(form.findViewById(R.id.btnSave));
        orderTwoItems(TestBackend.next(form, TableManagementTransaksiActivity.class), "Bakso|Besar", "Teh Tawar|Hangat");
        assertEquals(2, tableStatus(1));

        TestBackend.tap(main.getView().findViewById(R.id.detOrder));
        OrderAllActivity orders = TestBackend.next(home, OrderAllActivity.class);
        TestBackend.idle(1000);
        RecyclerView rv = orders.findViewById(R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
        orders.onSwiped(rv.getChildViewHolder(TestBackend.row(rv, 0)), ItemTouchHelper.LEFT, 0);
        TestBackend.idle(300);
        yes();
        TestBackend.idle(800);
        later();
        assertEquals(6, num(bill(1), "status_order"));
        assertEquals(1, tableStatus(1));
    }

    /** Cancelling from the order list an order already paid on another till keeps its card there, still opening. */
    @Test
    public void orderListKeepsACardWhoseCancelIsRefused() {
        Store.User w = setUp();
        rooms(TestBackend.server().store(), w.storeId);
        jokoAtTableOne(w.storeId, 1);
        BottomActivity home = logIn(w);
        TestBackend.idle(1000);
        TestBackend.tap(mainTable(home).getView().findViewById(R.id.detOrder));
        OrderAllActivity orders = TestBackend.next(home, OrderAllActivity.class);
        TestBackend.idle(1000);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        cancelRefusedThenTapped(list);
        assertEquals(TableOrderDetailActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    /** An order closed on another device meanwhile opens with no lines, and its loading notice goes away. */
    @Test
    public void orderClosedElsewhereOpensWithoutLines() {
        Store.User w = setUp();
        logIn(w);
        jokoAtTableOne(w.storeId, 6);
        openOrder(1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The event's cashier prints a table's slip on the printer picked for the event (Sunmi). */
    @Test
    public void eventCashierPrintsTheTableSlipOnTheEventPrinter() {
        Store.User c = setUp();
        c.role = Store.ROLE_CASHIER;
        Store s = TestBackend.server().store();
        jokoAtTableOne(c.storeId, 1);
        s.insert("bill_detail", "bill_Detail_id", obj("bill_id", 1, "item_sku", "11", "item_desc", "Nasi Goreng|Regular",
                "item_qty", 1, "disc_percent", 0, "disc_amount", 0, "item_price", 25000, "totalitem_price", 25000, "vat_amount", 0,
                "notes", "", "cart_code", 1, "order_table_id", 1, "status", 0));
        s.insert("detail_status", "bill_detail_status_id", obj("bill_detail_id", 1, "status", 0));
        logIn(c);
        CoreApplication.getInstance().getSession().setKeyEvent(9, "Bazaar Kuliner", "Senayan", "Jakarta", "cash", "", 1,
                "Central", Constant.SUNMI_T1, 1);
        CoreApplication.getInstance().getSession().setKeyPrinterDefault("InnerPrinter", "00:11:22:33:44:55");
        CoreApplication.getInstance().getSession().setKeyPrinter("InnerPrinter");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HsBluetoothPrintDriver.clearPrinted();
        TestBackend.tap(openOrder(1).findViewById(R.id.detPrint));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(HsBluetoothPrintDriver.getPrinted(), HsBluetoothPrintDriver.getPrinted().contains("Nasi Goreng"));
    }

    /** On a tablet, the order list keeps showing the table's open order when its view is made again. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletOrderListShowsOrdersAfterItsViewIsMadeAgain() {
        Store.User w = setUp();
        rooms(TestBackend.server().store(), w.storeId);
        jokoAtTableOne(w.storeId, 1);
        BottomActivity home = logIn(w);
        TestBackend.idle(1000);
        HomeTableFragment ht = (HomeTableFragment) home.getSupportFragmentManager().findFragmentByTag("HomeTable");
        Fragment orders = ht.getChildFragmentManager().findFragmentByTag("orderTable");
        assertEquals(1, ((RecyclerView) orders.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        ht.getChildFragmentManager().beginTransaction().detach(orders).commitNow();
        ht.getChildFragmentManager().beginTransaction().attach(orders).commitNow();
        TestBackend.idle(1000);
        RecyclerView list = orders.getView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The tablet's order list, the right pane of the tables tab. */
    static Fragment tabletOrders(BottomActivity home) {
        HomeTableFragment ht = (HomeTableFragment) home.getSupportFragmentManager().findFragmentByTag("HomeTable");
        return ht.getChildFragmentManager().findFragmentByTag("orderTable");
    }

    /** On a tablet, a pull on the order list while the server is out of service ends its spinner with a notice. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletOrderListPullWhileOfflineEndsItsSpinner() {
        Store.User w = setUp();
        rooms(TestBackend.server().store(), w.storeId);
        BottomActivity home = logIn(w);
        TestBackend.idle(1000);
        SwipeRefreshLayout swipe = tabletOrders(home).getView().findViewById(R.id.swipeLayout);
        TestBackend.server().setDown(true);
        TestBackend.pull(swipe);
        TestBackend.idle(500);
        TestBackend.server().setDown(false);
        assertFalse(swipe.isRefreshing());
        assertEquals(home.getString(R.string.internetconnection),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCaptionDialog)).getText().toString());
    }

    /** On a tablet, cancelling an order the server no longer has (paid on another till) keeps its card in the list, still opening. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletOrderListKeepsACardWhoseCancelIsRefused() {
        Store.User w = setUp();
        rooms(TestBackend.server().store(), w.storeId);
        jokoAtTableOne(w.storeId, 1);
        BottomActivity home = logIn(w);
        TestBackend.idle(1000);
        RecyclerView list = tabletOrders(home).getView().findViewById(R.id.recyclerView);
        cancelRefusedThenTapped(list);
        assertEquals(TableOrderDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a tablet, the user leaves while an order's cancel is on its way and it is refused: the late answer leaves the app running. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletOrderCancelRefusedAfterLeavingLeavesTheAppRunning() {
        Store.User w = setUp();
        rooms(TestBackend.server().store(), w.storeId);
        jokoAtTableOne(w.storeId, 1);
        logIn(w);
        ActivityController<BottomActivity> screen = Robolectric.buildActivity(BottomActivity.class).setup();
        TestBackend.idle(1000);
        RecyclerView list = tabletOrders(screen.get()).getView().findViewById(R.id.recyclerView);
        bill(1).addProperty("status_order", 5);
        swipeLeft(list, 0);
        synchronized (TestBackend.server().store()) { // a slow server: the answer is still on its way
            yes();
            screen.pause().stop().destroy(); // back at once
        }
        TestBackend.idle(800); // the answer arrives for a screen that is gone: a crash there fails the test
    }

    /** Joko's order, paid on another till meanwhile, is swiped away and the cancel confirmed; then its card is tapped. */
    static void cancelRefusedThenTapped(RecyclerView list) {
        bill(1).addProperty("status_order", 5);
        swipeLeft(list, 0);
        yes();
        TestBackend.idle(800);
        later();
        frame(list);
        TestBackend.tap(TestBackend.row(list, 0).findViewById(R.id.llItem));
    }

    /** Swipes the row left off the list as a user does, and lets the card slide out. */
    static void swipeLeft(RecyclerView list, int position) {
        View row = TestBackend.row(list, position);
        Rect shown = new Rect();
        row.getGlobalVisibleRect(shown);
        int[] at = new int[2];
        row.getRootView().getLocationOnScreen(at);
        float x = shown.right - 20 - at[0], y = shown.exactCenterY() - at[1];
        long t = SystemClock.uptimeMillis();
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            row.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x - i * shown.width() / 12f, y, 0));
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x - shown.width() * 10 / 12f, y, 0));
        for (int i = 0; i < 40; i++) {
            frame(list);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Draws the list as the screen does on a frame (Robolectric draws none), so a swiped card is where it shows. */
    static void frame(RecyclerView list) {
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Two free tables are grouped on the table map; grouping needs two tables picked. */
    @Test
    public void freeTablesAreGroupedOnTheMap() {
        BottomActivity home = waiterWithRooms();
        MainTableMobileFragment main = mainTable(home);
        TestBackend.tap(main.getView().findViewById(R.id.detTable));
        TableMapActivity map = TestBackend.next(home, TableMapActivity.class);
        TestBackend.idle(1000);
        TestBackend.tap(map.findViewById(R.id.ll_option));
        TableOptionActivity option = TestBackend.next(map, TableOptionActivity.class);
        TestBackend.tap(option.findViewById(R.id.ll_mergeTable));
        shadowOf(map).receiveResult(shadowOf(map).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(option).getResultIntent());
        RecyclerView grid = map.findViewById(R.id.recycler_view);
        TestBackend.tap(TestBackend.row(grid, 0).findViewById(R.id.m_container));
        TestBackend.tap(map.findViewById(R.id.llGroupTable));
        assertNull(shadowOf(map).getNextStartedActivity());
        later();
        TestBackend.tap(TestBackend.row(grid, 1).findViewById(R.id.m_container));
        TestBackend.tap(map.findViewById(R.id.llGroupTable));
        TableOptionConfirmActivity confirm = TestBackend.next(map, TableOptionConfirmActivity.class);
        TestBackend.tap(confirm.findViewById(R.id.btnNext));
        TestBackend.idle(800);
        later();
        assertTrue(confirm.isFinishing());
        String group = null;
        for (JsonObject t : TestBackend.server().store().rows("table")) {
            assertTrue(t.has("group_name"));
            if (group == null) group = t.get("group_name").getAsString();
            assertEquals(group, t.get("group_name").getAsString());
        }
    }

    /**
     * The waiter's table list (no menu shows it; BottomActivity adds it hidden and loads it): a
     * guest's card order of two items on table 1, confirmed at the counter, is opened from the list;
     * the waiter delivers it unit by unit, asks for the bill (the list shows the new status), sends it to the
     * payment screen and prints the draft bill.
     */
    @Test
    public void waiterDeliversACardOrderAndRequestsTheBill() throws Exception {
        Store.User w = setUp();
        Store s = TestBackend.server().store();
        s.insert("order_table", null, obj("_store", w.storeId, "order_table_id", 1, "table_id", 1, "table_name", "1",
                "status", 3, "order_date", "2026-12-17", "order_time", "12:00:00", "journal_id", 1, "created_by", "Sari"));
        Object[][] units = {{11, "Nasi Goreng|Regular", 25000}, {11, "Nasi Goreng|Regular", 25000}, {12, "Es Teh|Large", 8000}};
        for (Object[] l : units) // the server keeps one row per unit
            s.insert("order_detail", "journal_detail_id", obj("order_table_id", 1, "journal_id", 1, "Qty", 1,
                    "ItemProduct", l[0], "Desc", l[1], "ItemPrice", l[2], "Price", l[2], "JournalType", "S", "status", 2,
                    "sku_id", l[0], "table_name", "1"));
        BottomActivity home = logIn(w);
        TableListFragment list = tableList(home);
        RecyclerView tables = list.getView().findViewById(R.id.rvTable);
        assertEquals(1, tables.getAdapter().getItemCount());
        TestBackend.tap(TestBackend.row(tables, 0));
        CartOrderActivity cart = TestBackend.next(home, CartOrderActivity.class);
        RecyclerView items = cart.findViewById(R.id.recycler_view);
        assertEquals(3, items.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            TestBackend.tap(TestBackend.row(items, i).findViewById(R.id.imgDelete));
            TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            TestBackend.idle(800);
            // the order is delivered once its last unit is
            assertEquals(i < 2 ? 3 : 4, num(s.rows("order_table").get(0), "status"));
        }
        for (JsonObject d : s.rows("order_detail")) assertEquals(3, num(d, "status"));
        TestBackend.tap(cart.findViewById(R.id.btnChangeStatus));
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.idle(800);
        assertEquals(5, num(s.rows("order_table").get(0), "status"));
        // the bill goes to the order's payment screen; the draft bill is printed
        TestBackend.tap(cart.findViewById(R.id.btnChangeStatus));
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent pay = TestBackend.waitForNextActivity(cart, 1000);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("order", 0));
        assertEquals(58000d, pay.getDoubleExtra("total", 0), 0.001);
        logo(cart);
        TestBackend.tap(cart.findViewById(R.id.btnChangeStatus));
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(HsBluetoothPrintDriver.getPrinted(), HsBluetoothPrintDriver.getPrinted().contains("Es Teh"));
        assertTrue(cart.isFinishing());

        list.getOrderTable(); // what a pull to refresh asks
        TestBackend.idle(1000);
        assertEquals(1, tables.getAdapter().getItemCount());
        ImageView table = TestBackend.row(tables, 0).findViewById(R.id.imgTable);
        assertEquals(R.drawable.table_request, shadowOf(table.getDrawable()).getCreatedFromResId());
    }

    /** A table opened when already delivered asks for the bill on the order screen; its draft bill then prints. */
    @Test
    public void deliveredTableAsksTheBillThenPrintsTheDraft() throws Exception {
        Store.User w = setUp();
        Store s = TestBackend.server().store();
        s.insert("order_table", null, obj("_store", w.storeId, "order_table_id", 1, "table_id", 1, "table_name", "1",
                "status", 4, "order_date", "2026-12-17", "order_time", "12:00:00", "journal_id", 1, "created_by", "Sari"));
        s.insert("order_detail", "journal_detail_id", obj("order_table_id", 1, "journal_id", 1, "Qty", 1,
                "ItemProduct", 12, "Desc", "Es Teh|Large", "ItemPrice", 8000, "Price", 8000, "JournalType", "S", "status", 3,
                "sku_id", 12, "table_name", "1"));
        BottomActivity home = logIn(w);
        TableListFragment list = tableList(home);
        TestBackend.tap(TestBackend.row((RecyclerView) list.getView().findViewById(R.id.rvTable), 0));
        CartOrderActivity cart = TestBackend.next(home, CartOrderActivity.class);
        TestBackend.tap(cart.findViewById(R.id.btnChangeStatus));
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.idle(800);
        assertEquals(5, num(s.rows("order_table").get(0), "status"));
        logo(cart);
        TestBackend.tap(cart.findViewById(R.id.btnChangeStatus));
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(HsBluetoothPrintDriver.getPrinted(), HsBluetoothPrintDriver.getPrinted().contains("Es Teh"));
    }

    /** The merchant logo the receipts print (kept after login when the merchant has one). */
    static void logo(Activity a) throws java.io.IOException {
        java.io.File f = new java.io.File(a.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "logo.png");
        f.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
