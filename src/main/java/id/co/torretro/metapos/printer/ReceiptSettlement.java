/*
 * Carries one shift settlement as plain data: results wraps Details, which holds the shift header,
 * totals as doubles, and two lists, Checkouts for sales and CheckoutRefund for refunds, each
 * grouped by payment type. Only the two JSON string fields have setters, so they are the ones a
 * caller can fill after parsing; the rest keep their parsed values.
 */
package id.co.torretro.metapos.printer;

import java.util.List;

/**
 * An end-of-shift settlement as read by Gson from {"results": [ {...} ]}: shift totals, the sales
 * and refunds per payment type, cash in and out, and the counted cash against the system's.
 */
public class ReceiptSettlement {

    /**
     * Null when the JSON has no results key.
     */
    private List<Details> results;

    public List<Details> getResults() {
        return results;
    }

    public static class Details {
        private String cashier;
        private String start_date;
        private String transaction_date;
        private String transaction_time;
        /**
         * Transaction and refund counts are doubles here, while the per-type counts in the lists
         * are strings.
         */
        private double total_trx;
        private double total_amount;
        private double total_refund_count;
        private double total_refund;
        /**
         * Counted cash, the system's figure and deviation are each stored as given; nothing in
         * this class derives deviation from the other two.
         */
        private double total_cash_count;
        private double system_received;
        private double deviation;
        private double net_sales;
        private double cash_in;
        private double cash_out;
        /**
         * Either list is null when its key is missing, so a reader must check before iterating.
         */
        private List<Checkouts> checkouts;
        private List<CheckoutRefund> checkoutRefund;
        /**
         * Text copies of the two lists, and the only fields with setters.
         */
        private String jsonCheckout;
        private String jsonCheckoutRefund;

        public String getCashier() {
            return cashier;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getTransaction_date() {
            return transaction_date;
        }

        public String getTransaction_time() {
            return transaction_time;
        }

        public double getTotal_trx() {
            return total_trx;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public double getTotal_refund_count() {
            return total_refund_count;
        }

        public double getTotal_refund() {
            return total_refund;
        }

        public double getTotal_cash_count() {
            return total_cash_count;
        }

        public double getSystem_received() {
            return system_received;
        }

        public double getDeviation() {
            return deviation;
        }

        public double getNet_sales() {
            return net_sales;
        }

        public double getCash_in() {
            return cash_in;
        }

        public double getCash_out() {
            return cash_out;
        }

        public List<Checkouts> getCheckouts() {
            return checkouts;
        }

        public List<CheckoutRefund> getCheckoutRefund() {
            return checkoutRefund;
        }

        public String getJsonCheckout() {
            return jsonCheckout;
        }

        public void setJsonCheckout(String jsonCheckout) {
            this.jsonCheckout = jsonCheckout;
        }

        public String getJsonCheckoutRefund() {
            return jsonCheckoutRefund;
        }

        public void setJsonCheckoutRefund(String jsonCheckoutRefund) {
            this.jsonCheckoutRefund = jsonCheckoutRefund;
        }
    }

    /** Sales of one payment type: its name, number of transactions and amount. */
    public static class Checkouts {
        private String paymentType;
        /**
         * Kept as text, unlike the double amount.
         */
        private String count;
        private double amount;

        public String getPaymentType() {
            return paymentType;
        }

        public String getCount() {
            return count;
        }

        public double getAmount() {
            return amount;
        }
    }

    /** Refunds of one payment type. */
    public static class CheckoutRefund {
        private String paymentRefundType;
        /**
         * Same shape as Checkouts, with field names that carry a Refund suffix.
         */
        private String countRefund;
        private double amountRefund;

        public String getPaymentRefundType() {
            return paymentRefundType;
        }

        public String getCountRefund() {
            return countRefund;
        }

        public double getAmountRefund() {
            return amountRefund;
        }
    }
}
