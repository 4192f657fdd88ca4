/*
 * Holds an end-of-shift summary in compact form: overall totals and a difference figure,
 * transaction and refund counts, cash in and out, and a Payments list that breaks figures down per
 * payment name. Money totals are long while counts are int, and each PaymentList row repeats that
 * split for one payment name.
 */
package id.co.torretro.metapos.rest;

import java.util.List;

public class SubmitEndShiftNewResponse {
    private String Result;
    /**
     * Declared long, so sums above the int limit of 2,147,483,647 still fit; nothing here
     * restricts the sign of Differences.
     */
    private long TotalAmount, Differences, AmountRefund;
    /**
     * These are int; an absent key leaves each at 0.
     */
    private int TrxCount, TotalRefund, CashIn, CashOut;
    private String Message;
    /**
     * Null when the reply has no Payments key; otherwise one PaymentList per array entry.
     */
    private List<PaymentList> Payments;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public long getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getTrxCount() {
        return TrxCount;
    }

    public void setTrxCount(int trxCount) {
        TrxCount = trxCount;
    }

    public long getDifferences() {
        return Differences;
    }

    public void setDifferences(long differences) {
        Differences = differences;
    }

    public int getCashIn() {
        return CashIn;
    }

    public void setCashIn(int cashIn) {
        CashIn = cashIn;
    }

    public int getCashOut() {
        return CashOut;
    }

    public void setCashOut(int cashOut) {
        CashOut = cashOut;
    }

    public long getAmountRefund() {
        return AmountRefund;
    }

    public void setAmountRefund(long amountRefund) {
        AmountRefund = amountRefund;
    }

    public int getTotalRefund() {
        return TotalRefund;
    }

    public void setTotalRefund(int totalRefund) {
        TotalRefund = totalRefund;
    }

    public List<PaymentList> getPayments() {
        return Payments;
    }

    public void setPayments(List<PaymentList> payments) {
        Payments = payments;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * An inner, not static nested, class: building one in code needs an enclosing instance, as in
     * response.new PaymentList().
     */
    public class PaymentList{
        /**
         * Snake-case names, unlike the outer fields, so a name-based mapper expects keys such as
         * payment_name and refund_amount.
         */
        private String payment_name;
        private long total_amount;
        /**
         * total_count and total_trx are separate counters; nothing in this class ties one to the
         * other.
         */
        private int total_count, total_trx, refund_trx;
        private long refund_amount;

        public String getPayment_name() {
            return payment_name;
        }

        public void setPayment_name(String payment_name) {
            this.payment_name = payment_name;
        }

        public long getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(long total_amount) {
            this.total_amount = total_amount;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public int getTotal_trx() {
            return total_trx;
        }

        public void setTotal_trx(int total_trx) {
            this.total_trx = total_trx;
        }

        public int getRefund_trx() {
            return refund_trx;
        }

        public void setRefund_trx(int refund_trx) {
            this.refund_trx = refund_trx;
        }

        public long getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(long refund_amount) {
            this.refund_amount = refund_amount;
        }
    }

}
