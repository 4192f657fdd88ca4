/*
 * Holds one bank record as a Realm object, keyed by its bank code, with fee rates, an MDR rate, an
 * id and a batch model number; Gson fills the code and name from the JSON keys bank_code and
 * bank_name.
 */
package id.co.torretro.metapos.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Bank extends RealmObject {

    @SerializedName("bank_code")
    @PrimaryKey
    String bankCode;
    @SerializedName("bank_name")
    String bankName;
    double Fee_bank = 0;
    int bank_id;
    double Fee_vdi = 0;
    double MDR = 0;
    int batchModel;

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public double getMDR() {
        return MDR;
    }

    public void setMDR(double mdr) {
        MDR = mdr;
    }

    public double getFee_bank() {
        return Fee_bank;
    }

    public void setFee_bank(double fee_bank) {
        Fee_bank = fee_bank;
    }

    public double getFee_vdi() {
        return Fee_vdi;
    }

    public void setFee_vdi(double fee_vdi) {
        Fee_vdi = fee_vdi;
    }

    public int getBatchModel() {
        return batchModel;
    }

    public void setBatchModel(int batchModel) {
        this.batchModel = batchModel;
    }
}
