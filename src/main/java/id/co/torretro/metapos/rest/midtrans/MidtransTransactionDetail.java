/*
 * Holds the three parts of a Midtrans payment request: the transaction details, the list of items
 * and the customer details. The fields are public, so callers can set them directly or through the
 * getters, setters and the constructor.
 */
package id.co.torretro.metapos.rest.midtrans;

import java.util.ArrayList;

public class MidtransTransactionDetail {
    public MidtransStartPaymentParam transaction_details;
    public ArrayList<MidtransItemDetails> item_details;
    public MidtransCustInfoParam customer_details;

    public ArrayList<MidtransItemDetails> getItem_details() {
        return item_details;
    }

    public void setItem_details(ArrayList<MidtransItemDetails> item_details) {
        this.item_details = item_details;
    }

    public MidtransCustInfoParam getCustomer_details() {
        return customer_details;
    }

    public void setCustomer_details(MidtransCustInfoParam customer_details) {
        this.customer_details = customer_details;
    }

    public MidtransStartPaymentParam getTransaction_details() {
        return transaction_details;
    }

    public void setTransaction_details(MidtransStartPaymentParam transaction_details) {
        this.transaction_details = transaction_details;
    }

    /**
     * Stores the three references exactly as given. The list is not copied, so later changes to
     * the caller's list also show up here, and a null argument leaves that part null.
     */
    public MidtransTransactionDetail(MidtransStartPaymentParam transaction_details, ArrayList<MidtransItemDetails> item_details, MidtransCustInfoParam customer_details) {

        this.transaction_details = transaction_details;
        this.item_details = item_details;
        this.customer_details = customer_details;
    }


}
