/*
 * Covers the loyalty steps of paying: a programme and members are put straight into the backend
 * store, and payFor fills the cart and presses pay, which lands on CheckMembershipActivity. From
 * there the tests earn points on a sale, redeem an amount reward, leave a member page before a
 * held-back reply arrives, and look a member up while the server is down. Held-back replies use a
 * CountDownLatch handed to TestBackend.slow and released with countDown once the page is gone.
 */
package id.co.torretro.metapos.selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.payment.Shop;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.CartActivity;
import id.co.torretro.metapos.activity.CheckMembershipActivity;
import id.co.torretro.metapos.activity.CustomerActivity;
import id.co.torretro.metapos.activity.CustomerEditActivity;
import id.co.torretro.metapos.activity.LoyaltyActivity;
import id.co.torretro.metapos.activity.LoyaltyConfirmActivity;
import id.co.torretro.metapos.activity.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** With a loyalty programme running, paying asks for the member, whose points the sale then earns. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyJobTest {

    @Test
    public void memberEarnsPointsOnTheSale() {
        BottomActivity bottom = SellingJobsTest.openShift();
        Store s = TestBackend.server().store();
        program(s);
        JsonObject member = member(s, 7, "Sari Member", "081355556666", 12);

        // Fried Rice 25.000 + Iced Tea 8.000 make a 33.000 sale.
        CheckMembershipActivity check = payFor(bottom, "Fried Rice", "Iced Tea");
        Button button = check.findViewById(R.id.btnCheckMember);
        ((EditText) check.findViewById(R.id.txtPhoneCheckMember)).setText("081399990000");
        // This phone matches no member row, so the lookup finds nobody.
        TestBackend.tap(button);
        TestBackend.idle(300);
        assertEquals(check.getString(R.string.register), button.getText().toString()); // not a member yet
        // Puts the button label back to check before the member's own phone is looked up.
        button.setText(R.string.check);
        ((EditText) check.findViewById(R.id.txtPhoneCheckMember)).setText("081355556666");
        TestBackend.tap(button);
        LoyaltyActivity loyalty = Ui.next(check, LoyaltyActivity.class);
        TestBackend.idle(300);
        assertEquals("Sari Member", ((TextView) loyalty.findViewById(R.id.tvMemberName)).getText().toString());
        // The 12 points seeded by member().
        assertEquals("12", ((TextView) loyalty.findViewById(R.id.tvCurrentPoint)).getText().toString());
        TestBackend.tap(loyalty.findViewById(R.id.btnAddPoint)); // earn, no reward redeemed
        LoyaltyConfirmActivity confirm = Ui.next(loyalty, LoyaltyConfirmActivity.class);
        assertEquals("30 Points", ((TextView) confirm.findViewById(R.id.tvEarnedPoint)).getText().toString()); // 33.000 earns 30
        shadowOf(confirm).clickMenuItem(R.id.action_confirm);
        PaymentActivity pay = Ui.next(confirm, PaymentActivity.class);
        // The 12 points held plus the 30 earned give an ending balance of 42.
        assertEquals(42, pay.getIntent().getIntExtra("ending_balance", 0));
        assertEquals(30, pay.getIntent().getIntExtra("point_earned", 0));

        // paid in cash: the member's points go up on the server and the move is in their history
        Shop.settle();
        Shop.tender(pay, 50000);
        // Waits up to 15 seconds, idling in 100 ms steps, for a point_history row, because the
        // cash payment only leads to that row after some idle time.
        for (long end = System.currentTimeMillis() + 15_000; s.rows("point_history").isEmpty() && System.currentTimeMillis() < end; )
            TestBackend.idle(100);
        // Read from the seeded object, so the server must have raised the points on that row.
        assertEquals(42, member.get("point").getAsInt());
        // 70 is member 7's merchant-side id, 7 × 10 from member().
        JsonObject moved = s.rows("point_history", "customerMerchantId", 70).get(0);
        assertEquals(30, moved.get("point").getAsInt());
        assertEquals(42, moved.get("endingBalance").getAsInt());
    }

    /** The member's page left before its point history arrives: the late reply leaves the app running. */
    @Test
    public void memberPageLeftBeforeItsPointHistoryArrives() {
        BottomActivity bottom = SellingJobsTest.openShift();
        member(TestBackend.server().store(), 7, "Sari Member", "081355556666", 12);
        // Holds the point-history reply back until countDown below, after the page is destroyed.
        java.util.concurrent.CountDownLatch network = new java.util.concurrent.CountDownLatch(1);
        JsonObject o = new JsonObject();
        o.addProperty("result", "ok");
        o.add("history", new com.google.gson.JsonArray());
        // Replaces the getPointHistory answer with an ok reply carrying an empty history, released
        // only by the latch.
        TestBackend.server().router().post("api", "Loyalty?getPointHistory", TestBackend.slow(network, o)); // a slow network
        Ui.tap(bottom, "Iced Tea");
        TestBackend.tap(bottom.findViewById(R.id.btnCart));
        CartActivity cart = Ui.next(bottom, CartActivity.class);
        TestBackend.tap(cart.findViewById(R.id.txtSearch));
        CustomerActivity customers = Ui.next(cart, CustomerActivity.class);
        TestBackend.idle(300);
        TestBackend.tap(Ui.row(customers, R.id.rvCustomer, R.id.tv_name, "Sari Member").findViewById(R.id.iv_avatar));
        // Only the intent is taken, so the test can build the page and drive its lifecycle itself.
        Intent page = TestBackend.waitForNextActivity(customers, 10_000);
        // Runs the page through setup and straight to destroy while its history request is still
        // held.
        Robolectric.buildActivity(CustomerEditActivity.class, page).setup().pause().stop().destroy(); // back at once
        network.countDown();
        // The reply is released and given 500 ms to land on the destroyed page.
        TestBackend.idle(500);
        // Reaching this line without a crash is the check; the customer list is still open.
        assertFalse(customers.isFinishing());
    }

    /** An amount reward is measured against the sale before its own discount: 33.000 meets the 30.000 minimum. */
    @Test
    public void amountRewardIsRedeemedOnTheSaleBeforeItsDiscount() {
        BottomActivity bottom = SellingJobsTest.openShift();
        Store s = TestBackend.server().store();
        program(s);
        JsonObject reward = new JsonObject(); // 10.000 off a sale of at least 30.000, for 100 points
        reward.addProperty("_merchant", 1);
        reward.addProperty("loyaltyRewardId", 5);
        reward.addProperty("loyaltyProgramId", 1);
        reward.addProperty("type", 1);
        reward.addProperty("description", "10.000 off");
        reward.addProperty("reward_point", 100);
        reward.addProperty("reward_amount", 10000);
        // The 30.000 minimum is compared with the 33.000 sale before the reward's 10.000 comes
        // off.
        reward.addProperty("MinMaxRedeemValue", 30000);
        reward.addProperty("expiredOn", "31-Dec-2099 23:59");
        s.rows("loyalty_reward").add(reward);
        // 150 points covers the 100 the reward costs.
        member(s, 8, "Budi Member", "081366667777", 150);

        CheckMembershipActivity check = payFor(bottom, "Fried Rice", "Iced Tea");
        ((EditText) check.findViewById(R.id.txtPhoneCheckMember)).setText("081366667777");
        TestBackend.tap(check.findViewById(R.id.btnCheckMember));
        LoyaltyActivity loyalty = Ui.next(check, LoyaltyActivity.class);
        TestBackend.idle(300);
        // The reward is picked by tapping its card row, found by its description.
        TestBackend.tap(Ui.row(loyalty, R.id.rvLoyalty, R.id.tvLoyaltyDesc, "10.000 off").findViewById(R.id.cardRow));
        LoyaltyConfirmActivity confirm = Ui.next(loyalty, LoyaltyConfirmActivity.class);
        // 33.000 − 10.000 = 23.000 is handed to the confirm screen as a double, hence the 0.1
        // tolerance.
        assertEquals(23000, confirm.getIntent().getDoubleExtra("total", 0), 0.1);
        assertEquals(10000, confirm.getIntent().getIntExtra("amount_disc", 0));
    }

    /** A member lookup that the server answers with an error gives the screen back. */
    @Test
    public void failedMemberLookupFreesTheScreen() {
        BottomActivity bottom = SellingJobsTest.openShift();
        program(TestBackend.server().store());

        CheckMembershipActivity check = payFor(bottom, "Iced Tea");
        ((EditText) check.findViewById(R.id.txtPhoneCheckMember)).setText("081366667777");
        // While the server is down the lookup fails; finally brings it back up even if the assert
        // fails.
        TestBackend.server().setDown(true);
        try {
            TestBackend.tap(check.findViewById(R.id.btnCheckMember));
            TestBackend.idle(300);
            // The latest dialog shown for the lookup must be closed after the failure, or the
            // screen stays blocked.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            TestBackend.server().setDown(false);
        }
    }

    /** The merchant's programme: 10 points per 10.000. */
    private static void program(Store s) {
        // 10 convertion_point per 10.000 convertion_amount: a 33.000 sale earns 3 × 10 = 30
        // points.
        JsonObject program = new JsonObject();
        program.addProperty("_merchant", 1);
        program.addProperty("loyaltyProgramId", 1);
        program.addProperty("merchantId", 1);
        program.addProperty("type", 1);
        program.addProperty("description", "10 points per 10.000");
        program.addProperty("convertion_point", 10);
        program.addProperty("convertion_amount", 10000);
        program.addProperty("validity_day", 365);
        program.addProperty("memberPointNew", 0);
        s.rows("loyalty_program").add(program);
    }

    /** A member of merchant 1; their merchant-side id is ten times the customer id. */
    private static JsonObject member(Store s, int id, String name, String phone, int point) {
        // Given only a phone and points, with no email or gender, unlike the customer in
        // CustomerJobTest.
        JsonObject member = new JsonObject();
        member.addProperty("merchantid", 1);
        member.addProperty("customer_id", id);
        // Ten times the customer id: 7 becomes 70, which the point-history lookup uses.
        member.addProperty("customer_merchant_id", id * 10);
        member.addProperty("customer_name", name);
        member.addProperty("phone", phone);
        member.addProperty("point", point);
        s.rows("customer").add(member);
        return member;
    }

    /** Puts the items in the cart and pays, which asks for the member first. */
    private static CheckMembershipActivity payFor(BottomActivity bottom, String... items) {
        // Each name is tapped once, adding one of each item.
        for (String item : items) Ui.tap(bottom, item);
        TestBackend.tap(bottom.findViewById(R.id.btnCart));
        CartActivity cart = Ui.next(bottom, CartActivity.class);
        TestBackend.idle(300); // the cart fetches the programme and its rewards
        TestBackend.tap(cart.findViewById(R.id.btnPay));
        // With a programme seeded, pay opens the membership check instead of the payment screen.
        return Ui.next(cart, CheckMembershipActivity.class);
    }
}
