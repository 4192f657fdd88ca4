/*
 * Stores a merchant's settlement bank accounts in Realm, one row per account_id. The primary key
 * has a getter but no setter, so it only gets a value from code that writes the field directly,
 * such as Realm's JSON import. A new object built in code keeps account_id at 0, and two such rows
 * would clash on the same key when saved.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AccountSettlement extends RealmObject {
    /**
     * Realm keeps account_id unique: a plain insert of a second row with the same id fails, while
     * insert-or-update replaces the stored row.
     */
    @PrimaryKey
    private int account_id;
    private int merchant_id;
    private int bank_id;
    private String bank_code;
    private String bank_name;
    private String bank_account_name;
    private String bank_account_number;
    /**
     * isdefault is an int flag that can only be read here; nothing in this class limits it to 0 or
     * 1.
     */
    private int isdefault;
    private int status;

    public int getAccount_id() {
        return account_id;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public int getStatus() {
        return status;
    }

    /**
     * On a managed object this setter, like the others, must run inside a Realm write transaction,
     * or Realm throws.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
