/*
 * Robolectric tests of the promo screens. Each test seeds product or promo rows on the TestBackend
 * server, grants a paid package when one is needed, re-syncs, and drives PromoActivity and
 * NewPromoDetailActivity. Products and variants are picked either from a bottom sheet or, on the
 * tablet layout, from separate screens whose results are passed back to the form. The saved promo
 * is checked as the server's first "promo" row, and editPromo inserts a stored promo directly so
 * that the edit tests start from an existing entry.
 */
package id.co.torretro.metapos.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.NewPromoDetailActivity;
import id.co.torretro.metapos.activity.PromoActivity;
import id.co.torretro.metapos.activity.PromoProductActivity;
import id.co.torretro.metapos.activity.PromoVariantActivity;
import id.co.torretro.metapos.activity.SubscribeTogoActivity;
import id.co.torretro.metapos.fragment.BottomSheetPromoProductFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A supervisor with a paid package puts a percent promo on a product; the promo limit then holds. */
@RunWith(RobolectricTestRunner.class)
public class PromoJobTest {

    @Test
    public void supervisorCreatesPromoOnProduct() {
        Supervisor.logIn();
        // A single active product with one variant, whose variant_store_id is 31, is the only
        // product the sheet can offer.
        TestBackend.server().store().rows("product").add(Screens.row("_merchant", Supervisor.merchant.id,
                "variant_store_id", 31, "variant_id", 21, "product_id", 11, "store_id", Supervisor.shop.id,
                "category_id", 7, "category_name", "Kopi", "product_name", "Kopi Susu", "variant_name", "Kopi Susu",
                "sku_code", "SKU00021", "barcode", "8991234567890", "price", 18000, "avg_cogs", 0d, "status", 1,
                "variant_store_status", 1));
        TestBackend.setPaidPackage(TestBackend.server().store(), Supervisor.merchant.id, 1);
        Supervisor.resync();

        PromoActivity list = open();
        TestBackend.tap(list.findViewById(R.id.btnNewItem));
        NewPromoDetailActivity form = TestBackend.next(list, NewPromoDetailActivity.class);
        ((EditText) form.findViewById(R.id.editPromoName)).setText("Happy hour");
        ((EditText) form.findViewById(R.id.editDescription)).setText("Kopi susu 10% off");
        TestBackend.tap(form.findViewById(R.id.productBox));
        TestBackend.idle(300);
        Fragment sheet = null;
        for (Fragment f : form.getSupportFragmentManager().getFragments())
            if (f instanceof BottomSheetPromoProductFragment) sheet = f;
        TestBackend.tap(TestBackend.row((RecyclerView) sheet.getView().findViewById(R.id.rvPromoProduct), 0));
        TestBackend.idle(50);
        // next moves the form to its second page, where the discount and end-date fields are.
        TestBackend.tap(form.findViewById(R.id.next));
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.secondPage).getVisibility());
        // no discount yet: the form refuses
        TestBackend.tap(form.findViewById(R.id.btnSave));
        Screens.settle();
        // No promo row exists on the server, so the refused save stored nothing.
        assertEquals(0, TestBackend.server().store().rows("promo").size());

        ((EditText) form.findViewById(R.id.editDiscountPercent)).setText("10");
        ((EditText) form.findViewById(R.id.input_promoend)).setText(new SimpleDateFormat("dd-MMM-yyyy HH:mm",
                Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 7 * 86_400_000L)));
        // The end date is seven days ahead (7 × 86,400,000 ms) and is written in the form's
        // dd-MMM-yyyy HH:mm pattern, so the promo is still running when it is saved.
        TestBackend.tap(form.findViewById(R.id.btnSave));
        Screens.settle();
        Screens.returnResult(list, form);
        JsonObject promo = TestBackend.server().store().rows("promo").get(0);
        assertEquals("Kopi Susu", promo.get("sku_name").getAsString());
        // The delta of 0 requires disc_percent to equal the typed 10 exactly.
        assertEquals(10d, promo.get("disc_percent").getAsDouble(), 0);

        Supervisor.resync();
        list = open();
        RecyclerView rv = list.findViewById(R.id.rvSKU);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Happy hour", ((TextView) TestBackend.row(rv, 0).findViewById(R.id.txtName)).getText().toString());
        // the Basic package allows one promo: the next goes to the subscription offer
        TestBackend.tap(list.findViewById(R.id.btnNewItem));
        // Package 1 was granted above and one promo now exists, so the button must start
        // SubscribeTogoActivity.
        TestBackend.next(list, SubscribeTogoActivity.class);
    }

    /** A search in the product sheet lists the store's active products once each, as the unsearched list does. */
    @Test
    public void supervisorSearchesProductSheet() {
        Supervisor.logIn();
        // Each row holds variant id, product id, product name, variant name and status; variants
        // 21 and 22 share active product 11, and 23 belongs to product 12 with status 0.
        String[][] rows = {{"21", "11", "Kopi Susu", "Kecil", "1"}, {"22", "11", "Kopi Susu", "Besar", "1"},
                {"23", "12", "Kopi Tubruk", "Kopi Tubruk", "0"}};
        for (String[] r : rows)
            TestBackend.server().store().rows("product").add(Screens.row("_merchant", Supervisor.merchant.id,
                    "variant_store_id", Integer.parseInt(r[0]) + 10, "variant_id", Integer.parseInt(r[0]),
                    "product_id", Integer.parseInt(r[1]), "store_id", Supervisor.shop.id, "category_id", 7,
                    "category_name", "Kopi", "product_name", r[2], "variant_name", r[3], "sku_code", "SKU000" + r[0],
                    "price", 18000, "avg_cogs", 0d, "status", Integer.parseInt(r[4]), "variant_store_status", 1));
        TestBackend.setPaidPackage(TestBackend.server().store(), Supervisor.merchant.id, 1);
        Supervisor.resync();

        PromoActivity list = open();
        TestBackend.tap(list.findViewById(R.id.btnNewItem));
        NewPromoDetailActivity form = TestBackend.next(list, NewPromoDetailActivity.class);
        TestBackend.tap(form.findViewById(R.id.productBox));
        TestBackend.idle(300);
        Fragment sheet = null;
        for (Fragment f : form.getSupportFragmentManager().getFragments())
            if (f instanceof BottomSheetPromoProductFragment) sheet = f;
        RecyclerView rv = sheet.getView().findViewById(R.id.rvPromoProduct);
        // The unsearched sheet has one row, because 21 and 22 are listed as one product and Kopi
        // Tubruk has status 0.
        assertEquals(1, rv.getAdapter().getItemCount());
        ((EditText) sheet.getView().findViewById(R.id.searchProduct)).setText("kopi");
        TestBackend.idle(300);
        // Lowercase "kopi" still gives only Kopi Susu, once, and the inactive product stays out.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Kopi Susu", ((TextView) TestBackend.row(rv, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void tabletPromoOnOneVariant() {
        Supervisor.logIn();
        // v = 1 gives variant_store_id 31, variant_id 21, "Kecil" at 22000; v = 2 gives 32, 22,
        // "Besar" at 26000, both under product 11.
        for (int v = 1; v <= 2; v++)
            TestBackend.server().store().rows("product").add(Screens.row("_merchant", Supervisor.merchant.id,
                    "variant_store_id", 30 + v, "variant_id", 20 + v, "product_id", 11, "store_id", Supervisor.shop.id,
                    "category_id", 7, "category_name", "Kopi", "product_name", "Kopi Susu",
                    "variant_name", v == 1 ? "Kecil" : "Besar", "sku_code", "SKU0002" + v, "price", 18000 + v * 4000,
                    "avg_cogs", 0d, "status", 1, "variant_store_status", 1));
        // This test uses package 2 rather than the 1 used elsewhere in this file.
        TestBackend.setPaidPackage(TestBackend.server().store(), Supervisor.merchant.id, 2);
        Supervisor.resync();

        PromoActivity list = open();
        TestBackend.tap(list.findViewById(R.id.btnNewItem));
        NewPromoDetailActivity form = TestBackend.next(list, NewPromoDetailActivity.class);
        ((EditText) form.findViewById(R.id.editPromoName)).setText("Besar hemat");
        TestBackend.tap(form.findViewById(R.id.productBox));
        PromoProductActivity products = TestBackend.next(form, PromoProductActivity.class);
        RecyclerView rv = products.findViewById(R.id.rvPromoProduct);
        // Both variants share product 11, so the product screen lists one row.
        assertEquals(1, rv.getAdapter().getItemCount());
        TestBackend.tap(TestBackend.row(rv, 0));
        Screens.returnResult(form, products);
        TestBackend.tap(form.findViewById(R.id.variantBox));
        PromoVariantActivity variants = TestBackend.next(form, PromoVariantActivity.class);
        rv = variants.findViewById(R.id.rvPromoProduct);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 is the "Besar" variant, whose variant_store_id is 32.
        TestBackend.tap(TestBackend.row(rv, 1));
        Screens.returnResult(form, variants);
        assertEquals("Besar", ((TextView) form.findViewById(R.id.variantTitle)).getText().toString());

        TestBackend.tap(form.findViewById(R.id.next));
        // btnRp switches the discount to a fixed amount, so the amount field is the one filled in.
        TestBackend.tap(form.findViewById(R.id.btnRp));
        ((EditText) form.findViewById(R.id.editDiscountAmount)).setText("5000");
        ((EditText) form.findViewById(R.id.input_promoend)).setText(new SimpleDateFormat("dd-MMM-yyyy HH:mm",
                Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 86_400_000L)));
        TestBackend.tap(form.findViewById(R.id.btnSave));
        Screens.settle();
        JsonObject promo = TestBackend.server().store().rows("promo").get(0);
        // The saved promo's variant_detail_id is the picked variant's variant_store_id, 32.
        assertEquals(32, promo.get("variant_detail_id").getAsInt());
        assertEquals(5000d, promo.get("disc_amount").getAsDouble(), 0);
    }

    /** Editing a fixed-amount promo keeps it a fixed amount. */
    @Test
    public void supervisorEditsAmountPromo() {
        // The stored promo is type 2 with amount 5000 and percent 0.
        NewPromoDetailActivity form = editPromo(2, 5000d, 0d);
        ((EditText) form.findViewById(R.id.editPromoName)).setText("Hemat siang");
        TestBackend.tap(form.findViewById(R.id.next));
        TestBackend.tap(form.findViewById(R.id.btnSave));
        Screens.settle();
        JsonObject promo = TestBackend.server().store().rows("promo").get(0);
        assertEquals("Hemat siang", promo.get("promo_name").getAsString());
        // promo_type must still be 2 and disc_amount 5000 after saving, even though only the name
        // was changed.
        assertEquals(2, promo.get("promo_type").getAsInt());
        assertEquals(5000d, promo.get("disc_amount").getAsDouble(), 0);
    }

    /** An edit the server refuses can be corrected and saved on the same screen. */
    @Test
    public void supervisorCorrectsRefusedPromoEdit() {
        NewPromoDetailActivity form = editPromo(1, 0d, 10d);
        SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        EditText end = form.findViewById(R.id.input_promoend);
        // The end date is set one day in the past, so the server refuses the first save.
        end.setText(f.format(new Date(System.currentTimeMillis() - 86_400_000L)));
        TestBackend.tap(form.findViewById(R.id.next));
        TestBackend.tap(form.findViewById(R.id.btnSave));
        Screens.settle();
        String later = f.format(new Date(System.currentTimeMillis() + 7 * 86_400_000L));
        // The same screen and the same field are reused, with the end date moved seven days ahead.
        end.setText(later);
        TestBackend.tap(form.findViewById(R.id.btnSave));
        Screens.settle();
        // endTime must equal the text typed last, which shows that the second save reached the
        // server.
        assertEquals(later, TestBackend.server().store().rows("promo").get(0).get("endTime").getAsString());
    }

    /** Opens the form of a stored promo of this store, for all products, running from now for a day. */
    private static NewPromoDetailActivity editPromo(int type, double amount, double percent) {
        Supervisor.logIn();
        SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        // The row is inserted under the key promo_id with sku_id, variant_id and variant_detail_id
        // all 0 and the names "All", so it covers every product.
        TestBackend.server().store().insert("promo", "promo_id", Screens.row("_merchant", Supervisor.merchant.id,
                "merchant_id", Supervisor.merchant.id, "tenant_id", Supervisor.shop.id, "store_name", Supervisor.shop.name,
                "status", 1, "event_id", 0, "is_special_promo", 1, "promo_name", "Hemat", "promo_type", type,
                "promo_method", 1, "sku_id", 0, "sku_name", "All", "variant_id", 0, "variant_name", "All",
                "variant_detail_id", 0, "disc_amount", amount, "disc_percent", percent, "minAmountToApplied", 0d,
                "payment_by", 0, "startTime", f.format(new Date()),
                "endTime", f.format(new Date(System.currentTimeMillis() + 86_400_000L))));
        Supervisor.resync();
        PromoActivity list = open();
        // Row 0 of the list is the inserted promo, and tapping it opens its edit form.
        TestBackend.tap(TestBackend.row(list.findViewById(R.id.rvSKU), 0).findViewById(R.id.cardRow));
        return TestBackend.next(list, NewPromoDetailActivity.class);
    }

    private static PromoActivity open() {
        PromoActivity a = Robolectric.buildActivity(PromoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PromoActivity.class)).setup().get();
        Screens.settle();
        return a;
    }
}
