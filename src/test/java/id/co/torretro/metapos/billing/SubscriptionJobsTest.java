/*
 * Drives an owner's subscription billing flows against the test backend and the local Realm cart.
 * The owner() helper prepares a signed-in owner with a paid package and one shop, and the other
 * billing tests reuse it. The main test fills the cart with an add-on and a package and passes the
 * KTP/NPWP form. It then makes the bill through the Midtrans screen, opens its virtual account,
 * cancels it and finds it in the history. A second test shows that an existing unpaid final bill
 * sends the owner to that bill instead of making another. backendBill supplies that bill's row,
 * and photo feeds a picked image through the crop screen.
 */
package id.co.torretro.metapos.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.*;
import id.co.torretro.metapos.models.realm.CartGroup;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Cart, check-out with KTP/NPWP, the unpaid bill and its VA, cancelling it, history. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobsTest {

    /**
     * This starts the backend, creates the owner with an e-mail, gives the merchant package 1 and
     * a shop with status 1, then signs in. The drain loop afterwards empties the application's
     * queue of started activities. That way, screens opened by the sign-in are not mistaken later
     * for ones the test's own taps start.
     */
    static Store.User owner() {
        TestBackend.start();
        Store.User u = TestBackend.owner("Warung Sari", "081234567890", "rahasia1");
        u.email = "sari@mail.test";
        Store s = TestBackend.server().store();
        TestBackend.setPaidPackage(s, u.merchantId, 1); // test code: the Basic package runs
        Store.Shop shop = new Store.Shop();
        // The shop id is drawn from the store's own counter for the "store" table.
        shop.id = s.nextId("store");
        shop.merchantId = u.merchantId;
        shop.name = "Warung Sari Dago";
        shop.status = 1;
        s.shops.add(shop);
        TestBackend.signIn("081234567890", "rahasia1");
        TestBackend.idle(300);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the main screen opened on its own
        }
        return u;
    }

    @Test
    public void ownerBuysAPackageAndAnAddOnThenCancelsTheBill() throws Exception {
        Store.User owner = owner();
        Store store = TestBackend.server().store();

        // an add-on from the feature list, a package from the carousel
        PackageActivity packages = Robolectric.buildActivity(PackageActivity.class).setup().get();
        TestBackend.idle(800);
        Ui.clickRow((RecyclerView) packages.findViewById(R.id.recycler_view), "Cashier", 0);
        FeatureDurationActivity feature = Ui.next(packages, FeatureDurationActivity.class);
        // One plus tap on the Cashier add-on, then back to the package screen. Together with the
        // Standard package this gives the two cart groups asserted below.
        Ui.click(feature, R.id.btn_ss_plus);
        Ui.click(feature, R.id.btn_ss_kembali);
        Ui.click(packages, R.id.llMenuBerlangganan);
        PackageListActivity list = Ui.next(packages, PackageListActivity.class);
        // A non-zero id makes clickRow tap the subscribe button inside the Standard row rather
        // than the row itself.
        Ui.clickRow((RecyclerView) list.findViewById(R.id.picker), "Standard", R.id.btn_ss_berlangganan);
        PackageDurationActivity duration = Ui.next(list, PackageDurationActivity.class);
        Ui.click(duration, R.id.btn_ss_pembayaran);
        Realm realm = Realm.getDefaultInstance();
        // There are two CartGroup rows, one per chosen item; the same two names, Cashier and
        // Standard, reappear as the bill's lines at the end.
        assertEquals(2, realm.where(CartGroup.class).findAll().size());

        // the cart, the KTP form (a mistake first), the payment method, the bill
        PurchaseCartActivity cart = Ui.next(duration, PurchaseCartActivity.class);
        TestBackend.idle(500);
        Ui.click(cart, R.id.btn_ss_berlangganan2);
        MerchantKTPActivity ktp = Ui.next(cart, MerchantKTPActivity.class);
        Ui.click(ktp, R.id.cbAgreement);
        // The first save, with only the agreement ticked, must leave an error on the KTP number
        // field and stay on the form.
        Ui.click(ktp, R.id.btn_save);
        assertTrue(((EditText) ktp.findViewById(R.id.inputKTPNo)).getError() != null);
        // Both card photos go through the gallery and crop screens before the numbers are typed.
        photo(ktp, R.id.ibKtpCam);
        photo(ktp, R.id.ibNpwpCam);
        ((EditText) ktp.findViewById(R.id.inputKTPNo)).setText("3273012345678901");
        ((EditText) ktp.findViewById(R.id.inputNPWPNo)).setText("012345678901234");
        Ui.click(ktp, R.id.btn_save);
        SubscriptionPaymentActivity pay = Ui.next(ktp, SubscriptionPaymentActivity.class);
        // The second save must have written the KTP number and an uploaded image URL under
        // files/ktp on the merchant.
        assertEquals("3273012345678901", store.merchant(owner.merchantId).ktpNumber);
        assertTrue(store.merchant(owner.merchantId).ktpImage.startsWith(TestBackend.server().url() + "files/ktp"));
        Ui.click(pay, R.id.tv_cimb_va);
        assertFalse(pay.findViewById(R.id.btn_bayar).isEnabled()); // this screen's Pay reads "Coming Soon"
        // the bill is made where the app makes one: the online payment
        Robolectric.buildActivity(SubsMidtransPaymentActivity.class).setup();
        // The long idle lets the payment screen's calls finish. After it the cart must be empty,
        // and one unpaid bill with two detail lines must exist.
        TestBackend.idle(1500);
        assertEquals(0, realm.where(CartGroup.class).findAll().size());
        JsonObject bill = store.rows("billing").get(0);
        assertEquals("Unpaid", bill.get("status").getAsString());
        assertEquals(2, store.rows("billing_detail").size());

        // the active bill from the subscription profile, its virtual account, then cancelled
        packages = Robolectric.buildActivity(PackageActivity.class).setup().get();
        TestBackend.idle(800);
        Ui.click(packages, R.id.ll_subscription_profile);
        SubscriptionProfileActivity profile = Ui.next(packages, SubscriptionProfileActivity.class);
        TestBackend.idle(800);
        Ui.click(profile, R.id.cv_tagihan_aktif);
        ActivePaymentActivity active = Ui.next(profile, ActivePaymentActivity.class);
        TestBackend.idle(800);
        assertEquals(bill.get("billing_invoice").getAsString(), ((TextView) active.findViewById(R.id.tv_bill_invoice)).getText().toString());
        Ui.click(active, R.id.btn_bayar);
        MerchantVaActivity va = Ui.next(active, MerchantVaActivity.class);
        // Because of the eight-digit zero padding, merchant id 42 would read 00000042.
        assertEquals(String.format("%08d", owner.merchantId), bill.get("merchant_va").getAsString()); // the VA the server made
        // The screen shows the CIMB prefix constant followed by the bill's merchant_va.
        assertEquals(id.co.torretro.metapos.helper.Constant.CIMB_VA_PREFIX + bill.get("merchant_va").getAsString(),
                ((TextView) va.findViewById(R.id.tv_merchant_va)).getText().toString());
        assertTrue(((TextView) va.findViewById(R.id.tv_nominal)).getText().toString().length() > 0);
        // Cancel is tapped on the active bill screen, not on the VA screen, and confirmed with the
        // dialog's yes button. The status check below reads the bill object fetched earlier, so it
        // relies on the store changing that row in place.
        Ui.click(active, R.id.btn_batal);
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        profile = Ui.next(active, SubscriptionProfileActivity.class);
        assertEquals("Cancel", bill.get("status").getAsString());

        // the profile, the history list, the bill's detail
        TestBackend.idle(500);
        Ui.click(profile, R.id.cv_riwayat_tagihan);
        SubscriptionHistoryActivity history = Ui.next(profile, SubscriptionHistoryActivity.class);
        TestBackend.idle(800);
        RecyclerView rows = history.findViewById(R.id.rv_subs_history);
        // The history row is found by its Cancel status text.
        Ui.clickRow(rows, "Cancel", 0);
        SubscriptionHistoryDetailActivity detail = Ui.next(history, SubscriptionHistoryDetailActivity.class);
        TestBackend.idle(800);
        assertEquals(bill.get("billing_invoice").getAsString(), ((TextView) detail.findViewById(R.id.tv_bill_invoice)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_history_status)).getText().length() > 0);
        RecyclerView lines = detail.findViewById(R.id.recycler_view);
        assertTrue("the bill's lines are listed", lines.getAdapter() != null);
        // Line names are collected and sorted, so the check does not depend on the order the
        // detail screen lists them.
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < lines.getAdapter().getItemCount(); i++)
            names.add(((TextView) TestBackend.row(lines, i).findViewById(R.id.tv_name)).getText().toString());
        java.util.Collections.sort(names);
        assertEquals("[Cashier, Standard]", names.toString());
        // The Realm instance opened for the cart checks is closed only here at the end.
        realm.close();
    }

    /** An unpaid final bill blocks a new purchase: the cart sends the owner to that bill instead. */
    @Test
    public void anUnpaidBillBlocksANewPurchase() {
        Store.User owner = owner();
        Store store = TestBackend.server().store();
        // The unpaid final bill is seeded before the package screen loads, so check-out meets it.
        store.insert("billing", "billing_id", backendBill(owner.merchantId));
        PackageActivity packages = Robolectric.buildActivity(PackageActivity.class).setup().get();
        TestBackend.idle(800);
        Ui.clickRow((RecyclerView) packages.findViewById(R.id.recycler_view), "Store", 0);
        FeatureDurationActivity feature = Ui.next(packages, FeatureDurationActivity.class);
        Ui.click(feature, R.id.btn_ss_pembayaran);
        PurchaseCartActivity cart = Ui.next(feature, PurchaseCartActivity.class);
        TestBackend.idle(500);
        Ui.click(cart, R.id.btn_ss_berlangganan2);
        // With that bill present, check-out shows a dialog whose yes button must lead to the
        // active bill screen.
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        Ui.next(cart, ActivePaymentActivity.class);
        // Still one billing row, so no new bill was made.
        assertEquals(1, store.rows("billing").size());
    }

    /** A final bill as the server keeps one (test data). */
    static JsonObject backendBill(int merchantId) {
        // The fields mirror a stored final bill that is unpaid, is not the first bill, and has an
        // empty payment time.
        JsonObject b = new JsonObject();
        b.addProperty("_merchant", merchantId);
        b.addProperty("billing_date", "2026-Dec-01 09:00");
        b.addProperty("billing_invoice", "IV-2026120100001");
        b.addProperty("billing_amount", 150000);
        b.addProperty("billing_type", "Final");
        b.addProperty("payment_datetime", "");
        b.addProperty("expired_bill", "2026-Dec-02 09:00");
        b.addProperty("status", "Unpaid");
        b.addProperty("is_first_bill", false);
        return b;
    }

    /** Picks a photo from the gallery and lets the crop screen return it. */
    static void photo(Activity form, int button) throws Exception {
        // A 40 by 30 PNG is written to the cache. Its name includes the button id, so the KTP and
        // NPWP images use separate files.
        File f = new File(form.getCacheDir(), "card" + button + ".png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        Ui.click(form, button);
        Object d = ShadowDialog.getLatestDialog();
        // The item at index 1 of the chooser is tapped. The intent it starts is then answered with
        // the file's URI as the picked data.
        TestBackend.tap(((android.support.v7.app.AlertDialog) d).getListView().getChildAt(1));
        Intent pick = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // The crop intent the form starts next is run in a real CropImageActivity. That activity's
        // result code and intent are handed back to the form as the crop result.
        Intent crop = shadowOf(form).getNextStartedActivity();
        Activity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
        shadowOf(form).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }
}
