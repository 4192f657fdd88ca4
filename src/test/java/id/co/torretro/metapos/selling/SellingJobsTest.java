package id.co.torretro.metapos.selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** A cashier in an open shift builds a sale from the catalogue and by barcode. */
@RunWith(RobolectricTestRunner.class)
public class SellingJobsTest {

    /** Logs the cashier in, lets the data chain run and opens the shift from the sales tab: the sales screen. */
    static BottomActivity openShift() {
        return openShift(0);
    }

    /** The cashier's next sync, then the sales tab again: the sales screen with what the server now holds. */
    static BottomActivity afterSync() {
        InitDataActivity sync = Robolectric.buildActivity(InitDataActivity.class, new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), InitDataActivity.class).putExtra("syncOnly", true)).setup().get();
        BottomActivity bottom = Robolectric.buildActivity(BottomActivity.class, TestBackend.waitForNextActivity(sync, 15_000)).setup().get();
        TestBackend.tap(bottom.findViewById(R.id.floatingActionButton));
        TestBackend.idle(300);
        return bottom;
    }

    /** The same, on a store that charges this tax (percent; 0: none), as the owner's tax setting leaves it. */
    static BottomActivity openShift(int taxPercent) {
        Counter.setUp();
        if (taxPercent > 0) {
            com.google.gson.JsonObject charge = new com.google.gson.JsonObject();
            charge.addProperty("_merchant", 1);
            charge.addProperty("store_id", Counter.storeId);
            charge.addProperty("charge_id", 1);
            charge.addProperty("charge_name", "PPN");
            charge.addProperty("percentage", taxPercent);
            charge.addProperty("isCharge", true);
            TestBackend.server().store().rows("charge").add(charge);
        }
        StoreInfoActivity login = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(Counter.CASHIER_PHONE);
        ((EditText) login.findViewById(R.id.input_password)).setText(Counter.PASSWORD);
        ((EditText) login.findViewById(R.id.input_regnum)).setText("358240051111110");
        TestBackend.tap(login.findViewById(R.id.btn_save));
        BottomActivity bottom = Ui.next(Ui.next(login, InitDataActivity.class), BottomActivity.class);
        TestBackend.tap(bottom.findViewById(R.id.floatingActionButton));
        TestBackend.idle(100);
        TestBackend.tap(bottom.findViewById(R.id.btnMulaiSekarang));
        Intent start = TestBackend.waitForNextActivity(bottom, 2000);
        DialogStartShift shift = Robolectric.buildActivity(DialogStartShift.class, start).setup().get();
        TestBackend.tap(shift.findViewById(R.id.btn_save));
        TestBackend.idle(500);
        assertTrue(shift.isFinishing());
        shadowOf(bottom).receiveResult(start, Activity.RESULT_OK, null);
        TestBackend.idle(300);
        return bottom;
    }

    /** What the camera view reports when it reads a code. */
    static void decoded(id.co.torretro.metapos.activity.ScannerActivity scanner, String code) {
        try {
            java.lang.reflect.Field f = scanner.getClass().getDeclaredField("callback");
            f.setAccessible(true);
            ((com.journeyapps.barcodescanner.BarcodeCallback) f.get(scanner)).barcodeResult(
                    new com.journeyapps.barcodescanner.BarcodeResult(new com.google.zxing.Result(code, null, null,
                            com.google.zxing.BarcodeFormat.EAN_13), null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the code into the field one key at a time, as a keyboard-type scanner does. */
    private static void type(EditText field, String code) {
        for (char c : code.toCharArray()) field.append(String.valueOf(c));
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
        TestBackend.tap(variant.findViewById(R.id.btnPlus));
        TestBackend.tap(variant.findViewById(R.id.btn_add));
        assertTrue(variant.isFinishing());

        EditText barcode = bottom.findViewById(R.id.editBarcode);
        type(barcode, "1234567890128"); // no such code, typed key by key as a scanner does: nothing added
        assertEquals(2, cart().size());
        barcode.setText("");
        type(barcode, "8991002"); // the second of the product's codes
        assertEquals("", barcode.getText().toString());

        // the camera: the scanner answers the variant it decoded and the sales screen adds it
        Intent scan = new Intent(bottom, id.co.torretro.metapos.activity.ScannerActivity.class)
                .putExtra("mode_scan", id.co.torretro.metapos.helper.Constant.SCAN_PRODUCT);
        id.co.torretro.metapos.activity.ScannerActivity scanner =
                Robolectric.buildActivity(id.co.torretro.metapos.activity.ScannerActivity.class, scan).setup().get();
        decoded(scanner, "1"); // part of an entry only: the scanner reads on
        assertFalse(scanner.isFinishing());
        decoded(scanner, "8991001"); // the first of the product's codes
        assertTrue(scanner.isFinishing());
        android.support.v4.app.Fragment home = bottom.getSupportFragmentManager().findFragmentByTag("Home");
        home.onActivityResult(95, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

        RealmResults<Cart> lines = cart();
        assertEquals(3, lines.size());
        assertEquals(2, lines.where().equalTo("item_desc", "Coffee|Large").findFirst().getItem_qty().intValue());
        assertEquals(2, lines.where().equalTo("item_desc", "Fried Rice|Regular").findFirst().getItem_qty().intValue());
        assertEquals("Rp. 98.000", payButton(bottom));
    }

    /** The variant picker started by its own intent, with no extras: it opens under the product-detail title. */
    @Test
    public void variantPickerOpensWithoutExtras() {
        openShift();
        VariantDetailActivity variant = Robolectric.buildActivity(VariantDetailActivity.class, new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), VariantDetailActivity.class)).setup().get();
        assertEquals(variant.getString(R.string.productdetail),
                ((android.support.v7.widget.Toolbar) variant.findViewById(R.id.toolbar)).getTitle().toString());
    }

    /** Plus on a quantity of 99 gives 100, not the 999 cap. */
    @Test
    public void plusOnNinetyNineGivesHundred() {
        BottomActivity bottom = openShift();
        Ui.tap(bottom, "Coffee");
        VariantDetailActivity variant = Ui.next(bottom, VariantDetailActivity.class);
        Ui.tap(variant, "Large");
        EditText qty = variant.findViewById(R.id.editQty);
        qty.setText("99");
        TestBackend.tap(variant.findViewById(R.id.btnPlus));
        assertEquals("100", qty.getText().toString());
        TestBackend.tap(variant.findViewById(R.id.btn_add));
        assertEquals(100, cart().where().equalTo("item_desc", "Coffee|Large").findFirst().getItem_qty().intValue());
    }

    /** A 10% promo on Iced Tea (one item, as a new promo's faktor 1 asks) is taken off once however often the cart refreshes. */
    @Test
    public void promoOnOneItemIsTakenOffOnce() {
        openShift();
        // the supervisor adds the promo; the cashier's next sync brings it
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd-MMM-yyyy HH:mm", java.util.Locale.ENGLISH);
        com.google.gson.JsonObject p = new com.google.gson.JsonObject();
        p.addProperty("_merchant", 1);
        p.addProperty("tenant_id", Counter.storeId);
        p.addProperty("promo_name", "Teh hemat");
        p.addProperty("promo_type", 1);
        p.addProperty("disc_percent", 10d);
        p.addProperty("variant_detail_id", 11);
        p.addProperty("faktor", 1);
        p.addProperty("status", 1);
        p.addProperty("startTime", f.format(new java.util.Date(System.currentTimeMillis() - 86_400_000L)));
        p.addProperty("endTime", f.format(new java.util.Date(System.currentTimeMillis() + 86_400_000L)));
        TestBackend.server().store().insert("promo", "promo_id", p);
        BottomActivity bottom = afterSync();
        Ui.tap(bottom, "Iced Tea");
        assertEquals("Rp. 7.200", payButton(bottom));
        Ui.tap(bottom, "Fried Rice"); // each addition refreshes the promos of the whole cart
        Ui.tap(bottom, "Fried Rice");
        assertEquals(1, cart().where().equalTo("item_desc", "Teh hemat").count());
        assertEquals("Rp. 57.200", payButton(bottom));
    }

    @Test
    public void searchWithNothingForSaleInTheStore() {
        openShift();
        // the supervisor has switched every item of the store off; the cashier's next sync brings that
        for (com.google.gson.JsonObject p : TestBackend.server().store().rows("product"))
            p.addProperty("variant_store_status", 0);
        BottomActivity bottom = afterSync();
        TestBackend.tap(bottom.getWindow().getDecorView().findViewById(R.id.action_search)); // the cashier searches
        ((EditText) bottom.getWindow().getDecorView().findViewById(android.support.v7.appcompat.R.id.search_src_text)).setText("tea");
        TestBackend.idle(300);
        assertEquals(0, ((android.support.v7.widget.RecyclerView) bottom.findViewById(R.id.rvSKU)).getAdapter().getItemCount());
    }

    /** A stock-tracked product stays on the category tab while any of its variants has stock. */
    @Test
    public void categoryTabKeepsATrackedProductWithStockInALaterVariant() {
        openShift();
        for (com.google.gson.JsonObject p : TestBackend.server().store().rows("product")) {
            p.addProperty("istracking", 1);
            p.addProperty("current_stock", "Coffee".equals(p.get("product_name").getAsString())
                    && "Large".equals(p.get("variant_name").getAsString()) ? 5 : 0);
        }
        BottomActivity bottom = afterSync();
        ((android.support.design.widget.TabLayout) bottom.findViewById(R.id.fragment_container_left_2)
                .findViewById(R.id.tabLayout)).getTabAt(2).select();
        TestBackend.idle(200);
        android.widget.ExpandableListView groups = bottom.findViewById(R.id.expandablecategory);
        for (int g = 0; g < groups.getExpandableListAdapter().getGroupCount(); g++)
            if ("Drinks".equals(groups.getExpandableListAdapter().getGroup(g))) groups.expandGroup(g);
        Ui.tap(bottom, "Coffee"); // Iced Tea is out of stock; Coffee Large is not
        Ui.next(bottom, VariantDetailActivity.class);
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
        TestBackend.tap(variant.findViewById(R.id.btn_add));
        assertEquals(1, cart().where().equalTo("item_desc", "Coffee|Small").count());
    }
}
