/*
 * Robolectric tests of the product catalogue forms, run against the TestBackend server. A category
 * is seeded, the supervisor logs in, and a paid package is granted when a test needs it. The tests
 * then go through ProductActivity, ProductDetailActivity, the variant screens and the older
 * AddNewProductActivity form, and check both the server's product rows and the lists shown after a
 * re-sync. Shared helpers open the list, pick the first category from its bottom sheet, fill in a
 * barcode by sending back a scanner result, and make the server fail one save so the test can
 * check that the form recovers.
 */
package id.co.torretro.metapos.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.AddNewProductActivity;
import id.co.torretro.metapos.activity.CategoryActivity;
import id.co.torretro.metapos.activity.ManageCategoriesActivity;
import id.co.torretro.metapos.activity.ProductActivity;
import id.co.torretro.metapos.activity.ProductDetailActivity;
import id.co.torretro.metapos.activity.ScannerActivity;
import id.co.torretro.metapos.activity.SubscribeTogoActivity;
import id.co.torretro.metapos.activity.VariantActivity;
import id.co.torretro.metapos.activity.VariantProductDetailActivity;
import id.co.torretro.metapos.fragment.BottomSheetCategoryFragment;
import id.co.torretro.metapos.models.realm.ProductModel;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Behind the product limit, a supervisor adds a product with a scanned barcode, then a
 * second variant with its own barcode; after a re-sync the product and both variants are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductJobTest {

    @Test
    public void supervisorAddsProductWithTwoVariants() {
        Supervisor.logIn();
        // The seeded category has id 7 and the name Kopi; it is the only category, so picking row
        // 0 later must select it.
        TestBackend.server().store().rows("category").add(Screens.row("_merchant", Supervisor.merchant.id,
                "category_id", 7, "category_name", "Kopi", "parent_category_id", 2, "parent_category_name", "Beverage",
                "status", 1));

        // no package: the product limit (FEATURE_8) sends the supervisor to subscribe
        ProductActivity list = open();
        // Without a paid package the new-item button starts SubscribeTogoActivity instead of the
        // product form.
        TestBackend.tap(list.findViewById(R.id.btnNewItem));
        TestBackend.next(list, SubscribeTogoActivity.class);

        // After package 1 is granted and the data is re-synced, the same button must open
        // ProductDetailActivity.
        TestBackend.setPaidPackage(TestBackend.server().store(), Supervisor.merchant.id, 1);
        Supervisor.resync();
        list = open();
        TestBackend.tap(list.findViewById(R.id.btnNewItem));
        ProductDetailActivity detail = TestBackend.next(list, ProductDetailActivity.class);
        // nothing typed: the form refuses
        TestBackend.tap(detail.findViewById(R.id.btnSave));
        Screens.settle();
        assertFalse(detail.isFinishing());

        ((EditText) detail.findViewById(R.id.editSKUName)).setText("Kopi Susu");
        pickFirstCategory(detail);
        assertEquals("Kopi", ((TextView) detail.findViewById(R.id.catName)).getText().toString());
        ((EditText) detail.findViewById(R.id.editPrice)).setText("18000");
        scan(detail, "8991234567890");
        TestBackend.tap(detail.findViewById(R.id.btnSave));
        Screens.settle();
        // After the detail screen's result is passed back, the list's row 0 is the new product,
        // which is tapped below.
        Screens.returnResult(list, detail);

        // the product's second variant
        RecyclerView products = list.findViewById(R.id.rvSKU);
        TestBackend.tap(TestBackend.row(products, 0).findViewById(R.id.cardRow));
        detail = TestBackend.next(list, ProductDetailActivity.class);
        // A saved product opens with its barcode box visible and showing the scanned code, which
        // shows that the barcode was stored.
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.viewBox).getVisibility());
        assertEquals("8991234567890", ((TextView) detail.findViewById(R.id.showBarcode)).getText().toString());
        TestBackend.tap(detail.findViewById(R.id.showbtnVariant));
        VariantProductDetailActivity variants = TestBackend.next(detail, VariantProductDetailActivity.class);
        TestBackend.tap(variants.findViewById(R.id.btnNewItem));
        VariantActivity variant = TestBackend.next(variants, VariantActivity.class);
        ((EditText) variant.findViewById(R.id.editName)).setText("Kopi Susu Besar");
        ((EditText) variant.findViewById(R.id.editPrice)).setText("22000");
        // The variant gets its own code, ending in 1 instead of 0, so the two server rows can be
        // told apart.
        scan(variant, "8991234567891");
        TestBackend.tap(variant.findViewById(R.id.btnSave));
        Screens.settle();
        assertTrue(variant.isFinishing());

        Supervisor.resync();
        list = open();
        // After the re-sync the product list still has one entry, while the variants screen,
        // rebuilt from its old intent, lists both variants.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rvSKU)).getAdapter().getItemCount());
        variants = Robolectric.buildActivity(VariantProductDetailActivity.class, variants.getIntent()).setup().get();
        assertEquals(2, ((RecyclerView) variants.findViewById(R.id.rvVariant)).getAdapter().getItemCount());
        // Server rows are checked in the order they were added: 0 is the first variant and 1 is
        // the one added here at 22000.
        List<JsonObject> rows = TestBackend.server().store().rows("product");
        assertEquals("8991234567890", rows.get(0).get("barcode").getAsString());
        assertEquals(22000, rows.get(1).get("price").getAsInt());
        assertEquals("8991234567891", rows.get(1).get("barcode").getAsString());

        // the second variant switched off stays off after a re-sync
        TestBackend.tap(TestBackend.row((RecyclerView) variants.findViewById(R.id.rvVariant), 1).findViewById(R.id.cardRow));
        variant = TestBackend.next(variants, VariantActivity.class);
        assertEquals("Kopi Susu Besar", ((EditText) variant.findViewById(R.id.editName)).getText().toString());
        TestBackend.tap(variant.findViewById(R.id.btnDeactivate));
        // Deactivation asks for confirmation first; only the positive button completes it.
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.settle();
        assertTrue(variant.isFinishing());
        Supervisor.resync();
        // The local Realm ProductModel for that variant must carry variant_store_status 0 after
        // the re-sync; try-with-resources closes the Realm instance.
        try (Realm realm = Realm.getDefaultInstance()) {
            int variantId = rows.get(1).get("variant_id").getAsInt();
            assertEquals(0, realm.where(ProductModel.class).equalTo("variant_id", variantId).findFirst().getVariant_store_status());
        }
    }

    /**
     * The sw800dp qualifiers select the tablet layout, where the list uses btnNewItemTab and the
     * category is picked in CategoryActivity instead of a bottom sheet.
     */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void tabletPicksCategoryInItsOwnScreen() {
        ProductActivity list = openWithCategory();
        TestBackend.tap(list.findViewById(R.id.btnNewItemTab));
        ProductDetailActivity detail = TestBackend.next(list, ProductDetailActivity.class);
        ((EditText) detail.findViewById(R.id.editSKUName)).setText("Teh Tarik");
        ((EditText) detail.findViewById(R.id.editPrice)).setText("12000");
        TestBackend.tap(detail.findViewById(R.id.catBox));
        CategoryActivity categories = TestBackend.next(detail, CategoryActivity.class);
        TestBackend.tap(TestBackend.row((RecyclerView) categories.findViewById(R.id.rvCategory), 0));
        Screens.returnResult(detail, categories);
        TestBackend.tap(detail.findViewById(R.id.btnSave));
        Screens.settle();
        Screens.returnResult(list, detail);
        // Category row 0 is the seeded id 7, so the saved product row must carry category_id 7.
        assertEquals(7, TestBackend.server().store().rows("product").get(0).get("category_id").getAsInt());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rvSKU)).getAdapter().getItemCount());
    }

    /** The server answers the save with an error: the progress dialog goes away and the form can save again. */
    @Test
    public void serverErrorLeavesFormUsable() {
        ProductActivity list = openWithCategory();
        ProductDetailActivity detail = newTehManis(list);

        // The new product is complete here, so a failure can only come from the server being down.
        failsThenSaves(detail, R.id.btnSave);
    }

    /** The same for a new variant of a product: the progress dialog goes away and the variant can be saved again. */
    @Test
    public void serverErrorLeavesVariantFormUsable() {
        ProductActivity list = openWithCategory();
        ProductDetailActivity detail = newTehManis(list);
        // The product is saved and listed first, because a variant is added from the saved
        // product's detail screen.
        TestBackend.tap(detail.findViewById(R.id.btnSave));
        Screens.settle();
        Screens.returnResult(list, detail);
        TestBackend.tap(TestBackend.row((RecyclerView) list.findViewById(R.id.rvSKU), 0).findViewById(R.id.cardRow));
        detail = TestBackend.next(list, ProductDetailActivity.class);
        TestBackend.tap(detail.findViewById(R.id.showbtnVariant));
        VariantProductDetailActivity variants = TestBackend.next(detail, VariantProductDetailActivity.class);
        TestBackend.tap(variants.findViewById(R.id.btnNewItem));
        VariantActivity variant = TestBackend.next(variants, VariantActivity.class);
        ((EditText) variant.findViewById(R.id.editName)).setText("Teh Manis Besar");
        ((EditText) variant.findViewById(R.id.editPrice)).setText("10000");

        failsThenSaves(variant, R.id.btnSave);
    }

    /** The older two-page form (no screen starts it): category from ManageCategoriesActivity, a scanned barcode. */
    @Test
    public void olderFormAddsProduct() {
        Supervisor.logIn();
        TestBackend.server().store().rows("category").add(Screens.row("_merchant", Supervisor.merchant.id,
                "category_id", 7, "category_name", "Kopi", "parent_category_id", 2, "status", 1));
        // The form is started directly by intent because no other screen starts it.
        AddNewProductActivity form = Robolectric.buildActivity(AddNewProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddNewProductActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.editSKUName)).setText("Es Kopi");
        TestBackend.tap(form.findViewById(R.id.editCategory));
        ManageCategoriesActivity categories = TestBackend.next(form, ManageCategoriesActivity.class);
        Screens.settle();
        TestBackend.tap(TestBackend.row((RecyclerView) categories.findViewById(R.id.rvCategories), 0).findViewById(R.id.cardRow));
        Screens.returnResult(form, categories);
        assertEquals("Kopi", ((TextView) form.findViewById(R.id.editCategory)).getText().toString());
        scan(form, "8991234567892");
        // btnNext hides the first page; the price field and the save button used below are on the
        // second page.
        TestBackend.tap(form.findViewById(R.id.btnNext));
        assertEquals(View.GONE, form.findViewById(R.id.firstPage).getVisibility());
        // no price: the form refuses
        TestBackend.tap(form.findViewById(R.id.btnSave));
        Screens.settle();
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.editPrice)).setText("15000");
        // no package: the server's product limit (FEATURE_8) refuses
        TestBackend.tap(form.findViewById(R.id.btnSave));
        Screens.settle();
        assertFalse(form.isFinishing());
        // The server holds no product row, so the refused save stored nothing.
        assertEquals(0, TestBackend.server().store().rows("product").size());

        TestBackend.setPaidPackage(TestBackend.server().store(), Supervisor.merchant.id, 1);
        // Package 1 is granted on the server only, with no re-sync, and the same save must then go
        // through and close the form.
        TestBackend.tap(form.findViewById(R.id.btnSave));
        Screens.settle();
        assertTrue(form.isFinishing());
        JsonObject row = TestBackend.server().store().rows("product").get(0);
        assertEquals(7, row.get("category_id").getAsInt());
        assertEquals(15000, row.get("price").getAsInt());
        assertEquals("8991234567892", row.get("barcode").getAsString());
    }

    /** Opens a new product's form from the list and fills in a name, a price and the first category. */
    private static ProductDetailActivity newTehManis(ProductActivity list) {
        TestBackend.tap(list.findViewById(R.id.btnNewItem));
        ProductDetailActivity detail = TestBackend.next(list, ProductDetailActivity.class);
        ((EditText) detail.findViewById(R.id.editSKUName)).setText("Teh Manis");
        ((EditText) detail.findViewById(R.id.editPrice)).setText("8000");
        pickFirstCategory(detail);
        return detail;
    }

    /** The server is down for the first save: the progress dialog goes away, and the next save closes the form. */
    private static void failsThenSaves(android.app.Activity form, int save) {
        // The server fails requests while it is down; it is brought back up before the second tap.
        TestBackend.server().setDown(true);
        TestBackend.tap(form.findViewById(save));
        Screens.settle();
        // The latest dialog is the progress dialog shown for the failed save, and it must no
        // longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestBackend.server().setDown(false);
        TestBackend.tap(form.findViewById(save));
        Screens.settle();
        assertTrue(form.isFinishing());
    }

    /** A supervisor on the Basic package with the category Kopi opens the product list. */
    private static ProductActivity openWithCategory() {
        Supervisor.logIn();
        TestBackend.server().store().rows("category").add(Screens.row("_merchant", Supervisor.merchant.id,
                "category_id", 7, "category_name", "Kopi", "parent_category_id", 2, "status", 1));
        TestBackend.setPaidPackage(TestBackend.server().store(), Supervisor.merchant.id, 1);
        Supervisor.resync();
        return open();
    }

    /** The category box opens its bottom sheet; its first row is tapped. */
    private static void pickFirstCategory(ProductDetailActivity detail) {
        TestBackend.tap(detail.findViewById(R.id.catBox));
        // The wait lets the bottom sheet fragment be added; if none is found, sheet stays null and
        // the next line throws.
        TestBackend.idle(300);
        Fragment sheet = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments())
            if (f instanceof BottomSheetCategoryFragment) sheet = f;
        TestBackend.tap(TestBackend.row((RecyclerView) sheet.getView().findViewById(R.id.rvCategory), 0));
        TestBackend.idle(50);
    }

    /** The scan button opens the scanner; the code it reads comes back into the barcode field. */
    private static void scan(Activity form, String code) {
        TestBackend.tap(form.findViewById(R.id.btnScan));
        // Waits up to 5000 ms for the activity started by the scan button and returns its intent.
        Intent scanner = TestBackend.waitForNextActivity(form, 5000);
        assertEquals(ScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner's result is delivered by hand with the code under the "content" extra, and
        // the barcode field must then show it.
        shadowOf(form).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("content", code));
        assertEquals(code, ((EditText) form.findViewById(R.id.editBarcode)).getText().toString());
    }

    private static ProductActivity open() {
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)).setup().get();
        // Settling lets the list load its rows before callers read its RecyclerView.
        Screens.settle();
        return a;
    }
}
