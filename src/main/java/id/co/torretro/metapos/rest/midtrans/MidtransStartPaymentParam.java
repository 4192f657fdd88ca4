package id.co.torretro.metapos.rest.midtrans;

/**
 * The transaction part of a payment request: the order (bill invoice) number and the total amount
 * in whole rupiah.
 */
public class MidtransStartPaymentParam {
    public String order_id;
    public int gross_amount;

    public MidtransStartPaymentParam(String order_id, int gross_amount) {
        this.order_id = order_id;
        this.gross_amount = gross_amount;
    }
}
