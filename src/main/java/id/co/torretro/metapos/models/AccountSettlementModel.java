/*
 * Holds one settlement bank account as fixed values: the nine-argument constructor sets every
 * field once and there are no setters, so a changed account needs a new instance. Only the bank
 * fields and isdefault can be read back; the ids and status are stored but have no getter.
 */
package id.co.torretro.metapos.models;

/**
 * Plain copy of one settlement bank account, filled from models.realm.AccountSettlement.
 */
public class AccountSettlementModel {

    private int account_id;
    private int merchant_id;
    private int store_id;
    private String bank_code;
    private String bank_name;
    private String bank_account_name;
    private String bank_account_number;
    /**
     * An int flag rather than a boolean; this class gives its values no meaning and stores
     * whatever the caller passes.
     */
    private int isdefault;
    private int status;

    public AccountSettlementModel(int account_id, int merchant_id, int store_id, String bank_code, String bank_name, String bank_account_name, String bank_account_number, int isdefault, int status) {
        this.account_id = account_id;
        this.merchant_id = merchant_id;
        this.store_id = store_id;
        this.bank_code = bank_code;
        this.bank_name = bank_name;
        this.bank_account_name = bank_account_name;
        this.bank_account_number = bank_account_number;
        this.isdefault = isdefault;
        this.status = status;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public int getIsdefault() {
        return isdefault;
    }
}
