/*
 * Holds a flat end-of-shift summary with fixed fields per payment kind instead of a list. Each
 * kind (Cash, Ovo, EDC, Mobey, GiftCard, Voucher, Other, Nobu, NobuE) has an int Total and a long
 * Amount, and refunds add per-kind RefundXCount and RefundXTrx ints beside overall Total, Amount,
 * TotalRefund, AmountRefund, Differences, CashIn and CashOut. Adding a kind means adding a field
 * in every family along with its accessors.
 */
package id.co.torretro.metapos.rest;

/**
 * The breakdown is fixed in code, so a payment kind sent in the reply with no matching field here
 * has nowhere to land and is not kept.
 */
public class SubmitEndShiftResponse {

    /**
     * Result, Message and the Total and Amount families are package-private, so code in the rest
     * package can touch them directly; the refund counters and cash fields are private.
     */
    String Result;
    /**
     * These counters are int while their Amount counterparts are long, so a kind with Total 3 and
     * Amount 4,500,000,000 can only be held because the amount side is wider.
     */
    int Total, TotalCash, TotalOvo, TotalEDC, TotalMobey, TotalGiftCard, TotalVoucher,
            TotalOther, TotalRefund, TotalNobu, TotalNobuE;

    /**
     * Refund fields name the gift kind Gift, not GiftCard as the Total and Amount fields do, so
     * reply keys must follow that spelling, e.g. RefundGiftCount.
     */
    private int RefundCashCount, RefundOvoCount, RefundMobeyCount, RefundGiftCount,
            RefundVoucherCount, RefundEDCCount, RefundOtherCount, RefundNobuCount, RefundNobuECount;

    /**
     * A second int per refund kind, kept apart from the RefundXCount set; nothing in this class
     * relates the two.
     */
    private int RefundCashTrx, RefundOvoTrx, RefundMobeyTrx, RefundGiftTrx,
            RefundVoucherTrx, RefundEDCTrx, RefundOtherTrx, RefundNobuTrx, RefundNobuETrx;

    /**
     * Amount fields are long so per-kind and overall sums past 2,147,483,647 do not overflow;
     * refunds have no per-kind amount, only the overall AmountRefund.
     */
    long Amount;
    long AmountCash;
    long AmountOvo;
    long AmountEDC;
    long AmountMobey;
    long AmountGiftCard;
    long AmountVoucher;
    long AmountOther;
    long AmountRefund;
    long AmountNobu;
    long AmountNobuE;

    /**
     * Long and unconstrained in sign; an absent key leaves it, like every numeric field here, at
     * 0.
     */
    long Differences;
    /**
     * CashIn and CashOut are int, narrower than the long amounts.
     */
    private int CashIn;
    private int CashOut;
    String Message;


    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    /**
     * Returns the int counter, not the long overall sum, which comes from getAmount.
     */
    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public int getTotalCash() {
        return TotalCash;
    }

    public void setTotalCash(int totalCash) {
        TotalCash = totalCash;
    }

    public int getTotalOvo() {
        return TotalOvo;
    }

    public void setTotalOvo(int totalOvo) {
        TotalOvo = totalOvo;
    }

    public int getTotalEDC() {
        return TotalEDC;
    }

    public void setTotalEDC(int totalEDC) {
        TotalEDC = totalEDC;
    }

    public int getTotalMobey() {
        return TotalMobey;
    }

    public void setTotalMobey(int totalMobey) {
        TotalMobey = totalMobey;
    }

    public int getTotalGiftCard() {
        return TotalGiftCard;
    }

    public void setTotalGiftCard(int totalGiftCard) {
        TotalGiftCard = totalGiftCard;
    }

    public int getTotalVoucher() {
        return TotalVoucher;
    }

    public void setTotalVoucher(int totalVoucher) {
        TotalVoucher = totalVoucher;
    }

    public int getTotalOther() {
        return TotalOther;
    }

    public void setTotalOther(int totalOther) {
        TotalOther = totalOther;
    }

    public int getTotalRefund() {
        return TotalRefund;
    }

    public void setTotalRefund(int totalRefund) {
        TotalRefund = totalRefund;
    }

    public int getTotalNobu() {
        return TotalNobu;
    }

    public void setTotalNobu(int totalNobu) {
        TotalNobu = totalNobu;
    }

    public long getAmountCash() {
        return AmountCash;
    }

    public void setAmountCash(long amountCash) {
        AmountCash = amountCash;
    }

    public long getAmountOvo() {
        return AmountOvo;
    }

    public void setAmountOvo(long amountOvo) {
        AmountOvo = amountOvo;
    }

    public long getAmountEDC() {
        return AmountEDC;
    }

    public void setAmountEDC(long amountEDC) {
        AmountEDC = amountEDC;
    }

    public long getAmountMobey() {
        return AmountMobey;
    }

    public void setAmountMobey(long amountMobey) {
        AmountMobey = amountMobey;
    }

    public long getAmountGiftCard() {
        return AmountGiftCard;
    }

    public void setAmountGiftCard(long amountGiftCard) {
        AmountGiftCard = amountGiftCard;
    }

    public long getAmountVoucher() {
        return AmountVoucher;
    }

    public void setAmountVoucher(long amountVoucher) {
        AmountVoucher = amountVoucher;
    }

    public long getAmountOther() {
        return AmountOther;
    }

    public void setAmountOther(long amountOther) {
        AmountOther = amountOther;
    }

    public long getAmountRefund() {
        return AmountRefund;
    }

    public void setAmountRefund(long amountRefund) {
        AmountRefund = amountRefund;
    }

    public long getAmountNobu() {
        return AmountNobu;
    }

    public void setAmountNobu(long amountNobu) {
        AmountNobu = amountNobu;
    }

    public long getAmountNobuE() {
        return AmountNobuE;
    }

    public void setAmountNobuE(long amountNobuE) {
        AmountNobuE = amountNobuE;
    }

    /**
     * Overall long sum; getTotal holds the int counterpart.
     */
    public long getAmount() {
        return Amount;
    }

    public void setAmount(long amount) {
        Amount = amount;
    }

    public long getDifferences() {
        return Differences;
    }

    public void setDifferences(long differences) {
        Differences = differences;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getTotalNobuE() {
        return TotalNobuE;
    }

    public void setTotalNobuE(int totalNobuE) {
        TotalNobuE = totalNobuE;
    }

    /**
     * Refund accessors from here down mirror the field declarations one to one, each a plain read
     * or write with no checks.
     */
    public int getRefundCashCount() {
        return RefundCashCount;
    }

    public void setRefundCashCount(int refundCashCount) {
        RefundCashCount = refundCashCount;
    }

    public int getRefundOvoCount() {
        return RefundOvoCount;
    }

    public void setRefundOvoCount(int refundOvoCount) {
        RefundOvoCount = refundOvoCount;
    }

    public int getRefundMobeyCount() {
        return RefundMobeyCount;
    }

    public void setRefundMobeyCount(int refundMobeyCount) {
        RefundMobeyCount = refundMobeyCount;
    }

    public int getRefundGiftCount() {
        return RefundGiftCount;
    }

    public void setRefundGiftCount(int refundGiftCount) {
        RefundGiftCount = refundGiftCount;
    }

    public int getRefundVoucherCount() {
        return RefundVoucherCount;
    }

    public void setRefundVoucherCount(int refundVoucherCount) {
        RefundVoucherCount = refundVoucherCount;
    }

    public int getRefundEDCCount() {
        return RefundEDCCount;
    }

    public void setRefundEDCCount(int refundEDCCount) {
        RefundEDCCount = refundEDCCount;
    }

    public int getRefundOtherCount() {
        return RefundOtherCount;
    }

    public void setRefundOtherCount(int refundOtherCount) {
        RefundOtherCount = refundOtherCount;
    }

    public int getRefundNobuCount() {
        return RefundNobuCount;
    }

    public void setRefundNobuCount(int refundNobuCount) {
        RefundNobuCount = refundNobuCount;
    }

    public int getRefundNobuECount() {
        return RefundNobuECount;
    }

    public void setRefundNobuECount(int refundNobuECount) {
        RefundNobuECount = refundNobuECount;
    }

    public int getRefundCashTrx() {
        return RefundCashTrx;
    }

    public void setRefundCashTrx(int refundCashTrx) {
        RefundCashTrx = refundCashTrx;
    }

    public int getRefundOvoTrx() {
        return RefundOvoTrx;
    }

    public void setRefundOvoTrx(int refundOvoTrx) {
        RefundOvoTrx = refundOvoTrx;
    }

    public int getRefundMobeyTrx() {
        return RefundMobeyTrx;
    }

    public void setRefundMobeyTrx(int refundMobeyTrx) {
        RefundMobeyTrx = refundMobeyTrx;
    }

    public int getRefundGiftTrx() {
        return RefundGiftTrx;
    }

    public void setRefundGiftTrx(int refundGiftTrx) {
        RefundGiftTrx = refundGiftTrx;
    }

    public int getRefundVoucherTrx() {
        return RefundVoucherTrx;
    }

    public void setRefundVoucherTrx(int refundVoucherTrx) {
        RefundVoucherTrx = refundVoucherTrx;
    }

    public int getRefundEDCTrx() {
        return RefundEDCTrx;
    }

    public void setRefundEDCTrx(int refundEDCTrx) {
        RefundEDCTrx = refundEDCTrx;
    }

    public int getRefundOtherTrx() {
        return RefundOtherTrx;
    }

    public void setRefundOtherTrx(int refundOtherTrx) {
        RefundOtherTrx = refundOtherTrx;
    }

    public int getRefundNobuTrx() {
        return RefundNobuTrx;
    }

    public void setRefundNobuTrx(int refundNobuTrx) {
        RefundNobuTrx = refundNobuTrx;
    }

    public int getRefundNobuETrx() {
        return RefundNobuETrx;
    }

    public void setRefundNobuETrx(int refundNobuETrx) {
        RefundNobuETrx = refundNobuETrx;
    }

    /**
     * CashIn and CashOut accessors take and return int, so values cap at 2,147,483,647 unlike the
     * long Amount fields.
     */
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
}
