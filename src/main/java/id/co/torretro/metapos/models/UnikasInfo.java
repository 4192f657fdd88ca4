/*
 * Holds four code strings: u_merchant_code, u_store_code, u_pos_code and u_qr_code. There is no
 * constructor, so each field starts as null and is set through its setter. The getters return
 * whatever was last stored, without any checks.
 */
package id.co.torretro.metapos.models;

public class UnikasInfo {
    private String u_merchant_code;
    private String u_store_code;
    private String u_pos_code;
    private String u_qr_code;


    public String getU_merchant_code() {
        return u_merchant_code;
    }

    public void setU_merchant_code(String u_merchant_code) {
        this.u_merchant_code = u_merchant_code;
    }

    public String getU_store_code() {
        return u_store_code;
    }

    public void setU_store_code(String u_store_code) {
        this.u_store_code = u_store_code;
    }

    public String getU_pos_code() {
        return u_pos_code;
    }

    public void setU_pos_code(String u_pos_code) {
        this.u_pos_code = u_pos_code;
    }

    public String getU_qr_code() {
        return u_qr_code;
    }

    public void setU_qr_code(String u_qr_code) {
        this.u_qr_code = u_qr_code;
    }


}
