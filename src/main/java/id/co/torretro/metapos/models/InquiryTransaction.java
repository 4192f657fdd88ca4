/*
 * Holds the fields of one payment inquiry result: bill and reference ids, pay type, merchant and
 * consumer details, amounts, a transaction date and several status flags, each with a plain getter
 * and setter. Every field, amounts, dates and flags included, is a String. Nothing is parsed,
 * rounded or checked here, so any conversion to numbers, dates or booleans falls to the caller.
 * With only the implicit constructor, each field stays null until its setter runs.
 */
package id.co.torretro.metapos.models;

public class InquiryTransaction {

    private String bill_id;
    private String ref_id;
    private String app_accounts_payment_id;
    /**
     * pay_type is free text here; no set of allowed values is enforced.
     */
    private String pay_type;
    private String mvisa_transaction_id;
    private String merchant_id;
    private String journal_tag;
    /**
     * merchant_pan and merchant_pan_raw are independent fields, and this class does not produce
     * either from the other, so both must be set if both are read. The same holds for
     * consumer_pan, consumer_pan_raw and consumer_pan_masking.
     */
    private String merchant_pan;
    private String merchant_pan_raw;
    private String merchant_name;
    /**
     * Amounts are strings, so comparing or summing them needs parsing first. Compared directly as
     * text, "90" sorts after "100" because '9' is greater than '1'.
     */
    private String payment_amount;
    private String payment_amount_fee;
    /**
     * transaction_date is kept as text in whatever format the caller supplies; no parsing or time
     * zone handling happens here.
     */
    private String transaction_date;
    private String consumer_name;
    private String consumer_pan;
    private String consumer_phone_number;
    private String consumer_email_address;
    private String consumer_pan_raw;
    private String consumer_pan_masking;
    /**
     * Flag values are kept as strings, so is_print.equals(...) throws a NullPointerException when
     * the field was never set. A comparison written with the constant on the left also handles the
     * unset case.
     */
    private String is_print;
    private String is_finish;
    private String corrected;
    private String debit_pan;

    /**
     * These four fields are declared as a separate group but behave like the others: plain
     * strings, null until set.
     */
    private String parent_merchant_id;
    private String mom_id;
    private String role;
    private String modified_by;

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public String getRef_id() {
        return ref_id;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public String getApp_accounts_payment_id() {
        return app_accounts_payment_id;
    }

    public void setApp_accounts_payment_id(String app_accounts_payment_id) {
        this.app_accounts_payment_id = app_accounts_payment_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getMvisa_transaction_id() {
        return mvisa_transaction_id;
    }

    public void setMvisa_transaction_id(String mvisa_transaction_id) {
        this.mvisa_transaction_id = mvisa_transaction_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getJournal_tag() {
        return journal_tag;
    }

    public void setJournal_tag(String journal_tag) {
        this.journal_tag = journal_tag;
    }

    public String getMerchant_pan() {
        return merchant_pan;
    }

    public void setMerchant_pan(String merchant_pan) {
        this.merchant_pan = merchant_pan;
    }

    public String getMerchant_pan_raw() {
        return merchant_pan_raw;
    }

    public void setMerchant_pan_raw(String merchant_pan_raw) {
        this.merchant_pan_raw = merchant_pan_raw;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(String payment_amount) {
        this.payment_amount = payment_amount;
    }

    public String getPayment_amount_fee() {
        return payment_amount_fee;
    }

    public void setPayment_amount_fee(String payment_amount_fee) {
        this.payment_amount_fee = payment_amount_fee;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }

    public String getConsumer_name() {
        return consumer_name;
    }

    public void setConsumer_name(String consumer_name) {
        this.consumer_name = consumer_name;
    }

    public String getConsumer_pan() {
        return consumer_pan;
    }

    public void setConsumer_pan(String consumer_pan) {
        this.consumer_pan = consumer_pan;
    }

    public String getConsumer_phone_number() {
        return consumer_phone_number;
    }

    public void setConsumer_phone_number(String consumer_phone_number) {
        this.consumer_phone_number = consumer_phone_number;
    }

    public String getConsumer_email_address() {
        return consumer_email_address;
    }

    public void setConsumer_email_address(String consumer_email_address) {
        this.consumer_email_address = consumer_email_address;
    }

    public String getConsumer_pan_raw() {
        return consumer_pan_raw;
    }

    public void setConsumer_pan_raw(String consumer_pan_raw) {
        this.consumer_pan_raw = consumer_pan_raw;
    }

    public String getConsumer_pan_masking() {
        return consumer_pan_masking;
    }

    public void setConsumer_pan_masking(String consumer_pan_masking) {
        this.consumer_pan_masking = consumer_pan_masking;
    }

    public String getIs_print() {
        return is_print;
    }

    public void setIs_print(String is_print) {
        this.is_print = is_print;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }

    public String getCorrected() {
        return corrected;
    }

    public void setCorrected(String corrected) {
        this.corrected = corrected;
    }

    public String getDebit_pan() {
        return debit_pan;
    }

    public void setDebit_pan(String debit_pan) {
        this.debit_pan = debit_pan;
    }

    public String getParent_merchant_id() {
        return parent_merchant_id;
    }

    public void setParent_merchant_id(String parent_merchant_id) {
        this.parent_merchant_id = parent_merchant_id;
    }

    public String getMom_id() {
        return mom_id;
    }

    public void setMom_id(String mom_id) {
        this.mom_id = mom_id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }
}
