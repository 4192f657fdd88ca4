package id.co.torretro.metapos.selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.CartActivity;
import id.co.torretro.metapos.activity.DialogOpenBill;
import id.co.torretro.metapos.activity.OpenBillActivity;

import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A bill is parked (the name is required), found from the order icon with its tabs, and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class OpenBillJobTest {

    @Rule
    public final TestRule spinners = TestBackend.realSpinnerSelection();

    @Test
    public void parkFindAndCancelABill() {
        BottomActivity bottom = SellingJobsTest.openShift();
        DialogOpenBill park = parkScreen(bottom);
        TestBackend.tap(park.findViewById(R.id.btnOpenBill)); // no customer name yet
        TestBackend.idle(50);
        assertNotNull(((EditText) park.findViewById(R.id.etCustomerName)).getError());
        assertFalse(park.isFinishing());
        ((EditText) park.findViewById(R.id.etCustomerName)).setText("Table by the window");
        TestBackend.tap(park.findViewById(R.id.btnOpenBill));
        TestBackend.idle(300);
        assertTrue(park.isFinishing());
        JsonObject bill = TestBackend.server().store().rows("bill").get(0);

        shadowOf(bottom).clickMenuItem(R.id.action_order);
        OpenBillActivity bills = Ui.next(bottom, OpenBillActivity.class);
        TestBackend.idle(300);
        ViewPager pages = bills.findViewById(R.id.viewpager);
        assertEquals(3, pages.getAdapter().getCount()); // unpaid, paid, online
        pages.setCurrentItem(2);
        TestBackend.idle(300);
        pages.setCurrentItem(0);
        TestBackend.idle(100);
        TestBackend.tap(Ui.row(bills, R.id.rvStore, R.id.tvBillReceipt, bills.getString(R.string.trxNo) + " " + bill.get("bill_id").getAsInt())
                .findViewById(R.id.ivCancelBill));
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        TestBackend.idle(300);
        assertEquals(3, bill.get("status").getAsInt()); // cancelled on the server
    }

    /** The cashier cancels a parked bill and leaves the list at once: the server's refusal that comes after leaves the app running. */
    @Test
    public void cancelRefusedAfterLeavingLeavesTheAppRunning() {
        BottomActivity bottom = SellingJobsTest.openShift();
        DialogOpenBill park = parkScreen(bottom);
        ((EditText) park.findViewById(R.id.etCustomerName)).setText("Table by the window");
        TestBackend.tap(park.findViewById(R.id.btnOpenBill));
        TestBackend.idle(300);
        int billId = TestBackend.server().store().rows("bill").get(0).get("bill_id").getAsInt();

        shadowOf(bottom).clickMenuItem(R.id.action_order);
        ActivityController<OpenBillActivity> bills = Robolectric.buildActivity(OpenBillActivity.class,
                TestBackend.waitForNextActivity(bottom, 10_000)).setup();
        TestBackend.idle(300);
        CountDownLatch network = new CountDownLatch(1);
        JsonObject o = new JsonObject();
        o.addProperty("result", "ng");
        o.addProperty("message", "Bill is not open");
        TestBackend.server().router().post("api", "Master?UpdateBill", TestBackend.slow(network, o)); // a slow network, then a refusal
        TestBackend.tap(Ui.row(bills.get(), R.id.rvStore, R.id.tvBillReceipt, bills.get().getString(R.string.trxNo) + " " + billId)
                .findViewById(R.id.ivCancelBill));
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        bills.pause().stop().destroy(); // back at once
        network.countDown();
        TestBackend.idle(300); // the refusal arrives for a list that is gone: a crash there fails the test
    }

    /** An Iced Tea in the cart, and the park screen opened from the cart as the cashier does. */
    private static DialogOpenBill parkScreen(BottomActivity bottom) {
        Ui.tap(bottom, "Iced Tea");
        TestBackend.tap(bottom.findViewById(R.id.btnCart));
        CartActivity cart = Ui.next(bottom, CartActivity.class);
        TestBackend.idle(300);
        TestBackend.tap(cart.findViewById(R.id.ibOpenBill));
        return Ui.next(cart, DialogOpenBill.class);
    }
}
