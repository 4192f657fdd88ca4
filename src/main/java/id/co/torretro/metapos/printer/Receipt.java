/*
 * Holds one sale as plain data: results wraps a list of Details, each Details carries the receipt
 * header, money totals, loyalty points, refund references and a list of Checkouts, and each
 * Checkouts carries its Discounts. Only payment_type and jsonCheckout have setters; every other
 * field keeps the value it was given when the JSON was parsed. ReceiptOrder.Details reuses
 * Checkouts for its own item list.
 */
package id.co.torretro.metapos.printer;

import java.util.List;

/**
 * A sale receipt as read by Gson from the JSON the screens build ({"results": [ {...} ]}); field
 * names are the JSON keys. The receipt builders read one Details.
 */
public class Receipt {

    /**
     * Null when the JSON has no results key; ReceiptEpsonFunction works on a single Details handed
     * to it, not on this list.
     */
    private List<Details> results;

    public List<Details> getResults() {
        return results;
    }

    public static class Details {
        private int id;
        private String receiptNumber;
        private String transaction_date;
        private String transaction_time;
        private String orderDate;
        private String orderTime;
        /**
         * When non-empty, the Epson receipt adds a table block with the order date, time and
         * server.
         */
        private String tableNum;
        private String server;
        /**
         * Kept as text; the Epson receipt prints it as the value of its Qty row.
         */
        private String qty;
        /**
         * Primitive doubles stay 0 when their key is missing. The Epson receipt recomputes its
         * Subtotal row from the items, so this value is not printed there.
         */
        private double subtotal;
        private double discount_tenant;
        private double discount_event;
        private double discount_extra;
        /**
         * Each order-level discount, and reward_redeem, prints as its own negative row only when
         * above 0, so 0 hides the row.
         */
        private double discount_cashier;
        private double reward_redeem;
        /**
         * Printed only when above 0, labelled with the session's tax name and rate rather than
         * with a value from this record.
         */
        private double taxes;
        private double total;
        private double tendered;
        private double change;
        /**
         * Used as the label of the tendered row on the Epson receipt, and compared with cash,
         * ignoring case, to decide whether a change row prints.
         */
        private String payment_type;
        private String payment_type_label;
        private String paymentSplit;
        private String customerName;
        private int custMerchantID;
        private double pointEarn;
        private double pointUsed;
        private double endingBalance;
        private double pointCorrection;
        /**
         * Any non-empty value prints a REFUNDED marker under the header.
         */
        private String refundReceipt;
        private String refReceipt;
        private String reason;
        private double total_refund;
        /**
         * When null, the Epson receipt prints no item lines and its recomputed subtotal stays 0.
         */
        private List<Checkouts> checkouts;
        private String jsonCheckout;

        public int getId() {
            return id;
        }

        public String getReceiptNumber() {
            return receiptNumber;
        }

        public String getTransaction_date() {
            return transaction_date;
        }

        public String getTransaction_time() {
            return transaction_time;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getTableNum() {
            return tableNum;
        }

        public String getServer() {
            return server;
        }

        public String getQty() {
            return qty;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public double getDiscount_tenant() {
            return discount_tenant;
        }

        public double getDiscount_event() {
            return discount_event;
        }

        public double getDiscount_extra() {
            return discount_extra;
        }

        public double getDiscount_cashier() {
            return discount_cashier;
        }

        public double getReward_redeem() {
            return reward_redeem;
        }

        public double getTaxes() {
            return taxes;
        }

        public double getTotal() {
            return total;
        }

        public double getTendered() {
            return tendered;
        }

        public double getChange() {
            return change;
        }

        public String getPayment_type() {
            return payment_type;
        }

        /**
         * Lets a caller replace the payment type after parsing, which changes both the payment row
         * label and whether a change row prints.
         */
        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getPayment_type_label() {
            return payment_type_label;
        }

        public String getPaymentSplit() {
            return paymentSplit;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getCustMerchantID() {
            return custMerchantID;
        }

        public double getPointEarn() {
            return pointEarn;
        }

        public double getPointUsed() {
            return pointUsed;
        }

        public double getEndingBalance() {
            return endingBalance;
        }

        public double getPointCorrection() {
            return pointCorrection;
        }

        public String getRefundReceipt() {
            return refundReceipt;
        }

        public String getRefReceipt() {
            return refReceipt;
        }

        public String getReason() {
            return reason;
        }

        public double getTotal_refund() {
            return total_refund;
        }

        public List<Checkouts> getCheckouts() {
            return checkouts;
        }

        /** The checkouts as JSON, kept for the builders that read them back with Gson. */
        public String getJsonCheckout() {
            return jsonCheckout;
        }

        public void setJsonCheckout(String jsonCheckout) {
            this.jsonCheckout = jsonCheckout;
        }
    }

    /** One sold item. An item without notes has notes "". */
    public static class Checkouts {
        private String order_id;
        /**
         * Expected as product|variant; the builders split on '|' and print a variant that differs
         * from the product on its own indented line.
         */
        private String item_name;
        private double item_price;
        private int quantity;
        /**
         * Line amount for the item; the Epson receipt shows it on the item row and adds it to its
         * recomputed subtotal.
         */
        private double gross_sales;
        /**
         * The initializer covers a missing key, but the builders still check for null and trim
         * before deciding whether to print a notes line.
         */
        private String notes = "";
        private List<Discount> discounts;

        public String getOrder_id() {
            return order_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public double getItem_price() {
            return item_price;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getGross_sales() {
            return gross_sales;
        }

        public String getNotes() {
            return notes;
        }

        public List<Discount> getDiscounts() {
            return discounts;
        }
    }

    /** A promo applied to an item: its percentage, total amount and the number of units it covers. */
    public static class Discount {
        /**
         * Boxed so an absent value is null: the Epson receipt skips a discount whose amount is
         * null or not above 0, and reads a null percentage as 0.
         */
        private Double percentage;
        private Double amount;
        private int affectedItem;

        public Double getPercentage() {
            return percentage;
        }

        public Double getAmount() {
            return amount;
        }

        public int getAffectedItem() {
            return affectedItem;
        }
    }
}
