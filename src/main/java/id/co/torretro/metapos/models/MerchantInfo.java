/*
 * A read-only Gson target for the merchant block: fields are private, with getters only and no
 * constructor or setters, so any key absent from the reply leaves its field null, 0 or false.
 * Identity, dates, identity documents, payment details, the tax flag and a single settlement bank
 * account all sit flat in this one object.
 */
package id.co.torretro.metapos.models;

/**
 * The "merchant" object of the login reply (rest.LoginResponse), parsed by Gson.
 */
public class MerchantInfo {

    private int merchant_id;
    private String merchant_code;
    private String merchant_name;
    private String description;
    private String image;
    /**
     * start and end are kept as received text; no parsing or ordering check happens here.
     */
    private String start;
    private String end;
    private String payment_type;
    private String operation_day;
    private String ovo_account;
    private String ktp_number;
    private String npwp_number;
    private String ktp_image;
    private String merchantVA;
    /**
     * With Gson's default field naming the key must be spelled PPN exactly; because the type is
     * boolean the getter is isPPN.
     */
    private boolean PPN;
    /**
     * An int rather than a boolean, so whatever number the reply sends is kept unchanged.
     */
    private int journalSettlement;
    private String bank_account_name;
    private String bank_account_number;
    private String bank_name;
    private String bank_code;

    public int getMerchant_id() {
        return merchant_id;
    }

    public String getMerchant_code() {
        return merchant_code;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getOperation_day() {
        return operation_day;
    }

    public String getOvo_account() {
        return ovo_account;
    }

    public String getKtp_number() {
        return ktp_number;
    }

    public String getNpwp_number() {
        return npwp_number;
    }

    public String getKtp_image() {
        return ktp_image;
    }

    public String getMerchantVA() {
        return merchantVA;
    }

    public boolean isPPN() {
        return PPN;
    }

    public int getJournalSettlement() {
        return journalSettlement;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }
}
