/*
 * Stores a merchant's payment details in Realm, one row per merchant_id because that field is the
 * primary key. Every field has a getter and a setter, so a row can be fully built unmanaged and
 * then saved. Values are stored exactly as given, with no format checks on identity or account
 * numbers.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MerchantPaymentInfo extends RealmObject {
    @PrimaryKey
    private int merchant_id;
    private String ovo_logo;
    /**
     * Identity and account numbers are Strings, so leading zeros survive; turning them into
     * numbers would drop those zeros.
     */
    private String ktp_number;
    private String npwp_number;
    private String bank_account_name;
    private String bank_account_number;
    private String bank_name;
    private String bank_code;

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getOvo_logo() {
        return ovo_logo;
    }

    public void setOvo_logo(String ovo_logo) {
        this.ovo_logo = ovo_logo;
    }

    public String getKtp_number() {
        return ktp_number;
    }

    public void setKtp_number(String ktp_number) {
        this.ktp_number = ktp_number;
    }

    public String getNpwp_number() {
        return npwp_number;
    }

    public void setNpwp_number(String npwp_number) {
        this.npwp_number = npwp_number;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    /**
     * Setters on a managed row must run inside a Realm write transaction.
     */
    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }
}
