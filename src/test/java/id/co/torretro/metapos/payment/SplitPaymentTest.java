/*
 * Takes an 80.000 bill through the split-payment flow, which is enabled by a paid package, OVO,
 * the store's OVO keys and a funded wallet. The first part is 50.000 in cash with 60.000 handed
 * over: amount screen, cash screen, detail screen, then back to the split screen, which shows what
 * remains. The second part pays the remaining 30.000 by OVO through the same chain of method,
 * amount, OVO and detail screens and debits the wallet. The split screen's Done button then leads
 * to the split receipt. The receipt lists cash, change, OVO and its reference, and the sale
 * reaches the server with the full total.
 */
package id.co.torretro.metapos.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.AddAmountActivity;
import id.co.torretro.metapos.activity.ChoosePaymentActivity;
import id.co.torretro.metapos.activity.PaymentActivity;
import id.co.torretro.metapos.activity.split.SplitPaymentActivity;
import id.co.torretro.metapos.activity.split.SplitPaymentCashActivity;
import id.co.torretro.metapos.activity.split.SplitPaymentDetailActivity;
import id.co.torretro.metapos.activity.split.SplitPaymentOVOActivity;
import id.co.torretro.metapos.activity.split.SplitReceiptActivity;
import id.co.torretro.metapos.helper.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** One bill split into cash (with change) and OVO; the split receipt lists both payments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SplitPaymentTest {

    @Test
    public void billSplitIntoCashAndOvo() {
        // Split payment needs OVO enabled and a paid package; both are set on the server before
        // sign-in.
        Shop shop = new Shop(Constant.ROLE_CSHR_TENANT).enable("O");
        TestBackend.setPaidPackage(shop.server.store(), shop.merchant.id, 3); // split payment is a paid feature
        JsonObject wallet = OvoPaymentTest.ovoStore(shop);
        shop.signInAndStartShift();
        shop.add("501", "Ayam Bakar", 2, 30000);
        shop.add("502", "Es Jeruk", 2, 10000);
        // 2 × 30.000 + 2 × 10.000 = 80.000.
        PaymentActivity pay = shop.pay(80000);
        // The split option on the pay screen opens the split screen instead of paying directly.
        TestBackend.tap(pay.findViewById(R.id.radio_split));
        SplitPaymentActivity split = Shop.next(pay, SplitPaymentActivity.class);

        // first part: 50.000 in cash, 60.000 handed over
        AddAmountActivity add = Shop.next(Shop.next(split, ChoosePaymentActivity.class), "Cash");
        TestBackend.tap(add.findViewById(R.id.btn_bayar)); // no amount typed
        // With nothing typed, the amount field itself carries the required-field error; no screen
        // is opened.
        assertEquals(add.getString(R.string.field_required), ((EditText) add.findViewById(R.id.et_bayar)).getError().toString());
        ((EditText) add.findViewById(R.id.et_bayar)).setText("50000");
        TestBackend.tap(add.findViewById(R.id.btn_bayar));
        // The 50.000 amount leads to the cash screen, where the 60.000 handed over is typed.
        SplitPaymentCashActivity cash = Shop.next(add, SplitPaymentCashActivity.class);
        ((EditText) cash.findViewById(R.id.etPaymentCash)).setText("60000");
        TestBackend.tap(cash.findViewById(R.id.btnSubmitPaymentCash));
        SplitPaymentDetailActivity detail = Shop.next(cash, SplitPaymentDetailActivity.class);
        TestBackend.tap(detail.findViewById(R.id.btnPaymentDone));
        // Each finished part returns to a fresh split screen, so split is reassigned.
        split = Shop.next(detail, SplitPaymentActivity.class);
        // 80.000 − 50.000 = 30.000 still to pay.
        assertEquals("Rp. 30.000", ((TextView) split.findViewById(R.id.txtAmountRemaining)).getText().toString());

        // second part: the remaining 30.000 by OVO
        TestBackend.tap(split.findViewById(R.id.btnAdd));
        add = Shop.next(Shop.next(split, ChoosePaymentActivity.class), "OVO");
        ((EditText) add.findViewById(R.id.et_bayar)).setText("30000");
        TestBackend.tap(add.findViewById(R.id.btn_bayar));
        SplitPaymentOVOActivity ovo = Shop.next(add, SplitPaymentOVOActivity.class);
        ((EditText) ovo.findViewById(R.id.editOVOId)).setText("081299990001");
        TestBackend.tap(ovo.findViewById(R.id.btnStartPayment));
        detail = Shop.next(ovo, SplitPaymentDetailActivity.class);
        // 100.000 − 30.000 = 70.000 left in the wallet once the OVO part is done.
        assertEquals(70000, wallet.get("balance").getAsInt());
        TestBackend.tap(detail.findViewById(R.id.btnPaymentDone));
        split = Shop.next(detail, SplitPaymentActivity.class);

        // Done is enabled once the two parts cover the whole bill.
        assertTrue(split.findViewById(R.id.btnDone).isEnabled());
        TestBackend.tap(split.findViewById(R.id.btnDone));
        SplitReceiptActivity receipt = Shop.next(split, SplitReceiptActivity.class);
        assertEquals("Rp. 80.000", CashPaymentTest.text(receipt, R.id.txtTotalAmount));
        // The change shown is 60.000 − 50.000 = 10.000.
        assertEquals("Rp. 10.000", CashPaymentTest.text(receipt, R.id.txtChangeRef));
        RecyclerView payments = receipt.findViewById(R.id.rvPaymentList);
        // Lets the list adapter fill before its items are counted.
        Shop.settle();
        assertEquals(4, payments.getAdapter().getItemCount()); // cash, change, OVO, its reference
        StringBuilder shown = new StringBuilder();
        // Builds "name amount;" for each row, so the check below finds each payment whatever the
        // row order.
        for (int k = 0; k < payments.getAdapter().getItemCount(); k++)
            shown.append(((TextView) TestBackend.row(payments, k).findViewById(R.id.txtPayWith)).getText()).append(' ')
                    .append(((TextView) TestBackend.row(payments, k).findViewById(R.id.txtPayAmount)).getText()).append(';');
        assertTrue(shown.toString(), shown.indexOf("Cash Rp. 50.000;") >= 0 && shown.indexOf("OVO Rp. 30.000;") >= 0);
        JsonObject sale = Shop.waitForRows(shop.server.store(), "header", 1).get(0);
        // The server's sale has the full 80.000, not one of the parts.
        assertEquals(80000, sale.get("Total").getAsDouble(), 0.1);
    }
}
