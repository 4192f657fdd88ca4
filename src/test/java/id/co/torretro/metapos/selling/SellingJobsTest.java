package id.co.torretro.metapos.selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.DialogStartShift;
import id.co.torretro.metapos.activity.InitDataActivity;
import id.co.torretro.metapos.activity.StoreInfoActivity;
import id.co.torretro.metapos.activity.VariantDetailActivity;
import id.co.torretro.metapos.models.realm.Cart;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 32-33: a cashier in an open shift builds a sale from the catalogue and by barcode. */
@RunWith(RobolectricTestRunner.class)
public class SellingJobsTest {

    /** Logs the cashier in, lets the data chain run and opens the shift from the sales tab: the sales screen. */
    static BottomActivity openShift() {
        Counter.setUp();
        StoreInfoActivity login = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(Counter.CASHIER_PHONE);
        ((EditText) login.findViewById(R.id.input_password)).setText(Counter.PASSWORD);
        ((EditText) login.findViewById(R.id.input_regnum)).setText("358240051111110");
        login.findViewById(R.id.btn_save).performClick();
        BottomActivity bottom = Ui.next(Ui.next(login, InitDataActivity.class), BottomActivity.class);
        bottom.findViewById(R.id.floatingActionButton).performClick();
        TestBackend.idle(100);
        bottom.findViewById(R.id.btnMulaiSekarang).performClick();
        Intent start = TestBackend.waitForNextActivity(bottom, 2000);
        DialogStartShift shift = Robolectric.buildActivity(DialogStartShift.class, start).setup().get();
        shift.findViewById(R.id.btn_save).performClick();
        TestBackend.idle(500);
        assertTrue(shift.isFinishing());
        shadowOf(bottom).receiveResult(start, Activity.RESULT_OK, null);
        TestBackend.idle(300);
        return bottom;
    }

    static String payButton(BottomActivity bottom) {
        return ((TextView) bottom.findViewById(R.id.btnPay)).getText().toString();
    }

    static RealmResults<Cart> cart() {
        return Realm.getDefaultInstance().where(Cart.class).equalTo("isVoid", false).findAll();
    }

    @Test
    public void cashierAddsProductsVariantsAndBarcodes() {
        BottomActivity bottom = openShift();
        Ui.tap(bottom, "Iced Tea"); // one variant: straight into the cart
        assertEquals("Rp. 8.000", payButton(bottom));

        Ui.tap(bottom, "Coffee"); // two variants: the picker
        VariantDetailActivity variant = Ui.next(bottom, VariantDetailActivity.class);
        Ui.tap(variant, "Large");
        variant.findViewById(R.id.btnPlus).performClick();
        variant.findViewById(R.id.btn_add).performClick();
        assertTrue(variant.isFinishing());

        EditText barcode = bottom.findViewById(R.id.editBarcode);
        barcode.setText("0000"); // no such code: nothing added
        barcode.setText("");
        barcode.setText("8991002"); // the second of the product's codes
        assertEquals("", barcode.getText().toString());

        RealmResults<Cart> lines = cart();
        assertEquals(3, lines.size());
        assertEquals(2, lines.where().equalTo("item_desc", "Coffee|Large").findFirst().getItem_qty().intValue());
        assertEquals(1, lines.where().equalTo("item_desc", "Fried Rice|Regular").findFirst().getItem_qty().intValue());
        assertEquals("Rp. 73.000", payButton(bottom));
    }

    @Test
    public void categoryTabListsProductsPerCategory() {
        BottomActivity bottom = openShift();
        android.support.design.widget.TabLayout tabs = bottom.findViewById(R.id.fragment_container_left_2).findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        TestBackend.idle(200);
        android.widget.ExpandableListView groups = bottom.findViewById(R.id.expandablecategory);
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        for (int g = 0; g < 2; g++) // the cashier opens the Drinks group
            if ("Drinks".equals(groups.getExpandableListAdapter().getGroup(g))) groups.expandGroup(g);
        Ui.tap(bottom, "Coffee");
        VariantDetailActivity variant = Ui.next(bottom, VariantDetailActivity.class);
        Ui.tap(variant, "Small");
        variant.findViewById(R.id.btn_add).performClick();
        assertEquals(1, cart().where().equalTo("item_desc", "Coffee|Small").count());
    }
}
