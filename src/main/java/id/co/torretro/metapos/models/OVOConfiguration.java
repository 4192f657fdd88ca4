/*
 * Mutable holder for a payment integration's settings: endpoint URL, app id, numeric merchant id,
 * secret, store code, mid and tid strings, batch number, user reference and identifier reference.
 * Each field has a plain getter and setter, and nothing is validated or derived. Unset strings
 * read null and unset ints read 0, so ovo_merchantId, batch_no and user_reference cannot tell zero
 * from absent.
 */
package id.co.torretro.metapos.models;

public class OVOConfiguration {
    private String ovo_url;
    private String ovo_appId;
    /**
     * An int, while ovo_mid is a String; the class does not link the two.
     */
    private int ovo_merchantId;
    /**
     * A plain String that its getter returns unchanged.
     */
    private String ovo_secret;
    private String ovo_storeCode;
    private String ovo_mid;
    private String ovo_tid;
    /**
     * No increment logic lives here; advancing the batch number is left to callers, followed by
     * setBatch_no.
     */
    private int batch_no;
    private int user_reference;
    private String identifier_reference;

    public String getOvo_secret() {
        return ovo_secret;
    }

    public void setOvo_secret(String ovo_secret) {
        this.ovo_secret = ovo_secret;
    }

    public int getOvo_merchantId() {
        return ovo_merchantId;
    }

    public void setOvo_merchantId(int ovo_merchantId) {
        this.ovo_merchantId = ovo_merchantId;
    }

    public String getOvo_appId() {
        return ovo_appId;
    }

    public void setOvo_appId(String ovo_appId) {
        this.ovo_appId = ovo_appId;
    }

    public String getOvo_storeCode() {
        return ovo_storeCode;
    }

    public void setOvo_storeCode(String ovo_storeCode) {
        this.ovo_storeCode = ovo_storeCode;
    }

    public String getOvo_mid() {
        return ovo_mid;
    }

    public void setOvo_mid(String ovo_mid) {
        this.ovo_mid = ovo_mid;
    }

    public String getOvo_tid() {
        return ovo_tid;
    }

    public void setOvo_tid(String ovo_tid) {
        this.ovo_tid = ovo_tid;
    }

    public int getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(int batch_no) {
        this.batch_no = batch_no;
    }

    public int getUser_reference() {
        return user_reference;
    }

    public void setUser_reference(int user_reference) {
        this.user_reference = user_reference;
    }

    public String getIdentifier_reference() {
        return identifier_reference;
    }

    public void setIdentifier_reference(String identifier_reference) {
        this.identifier_reference = identifier_reference;
    }

    public String getOvo_url() {
        return ovo_url;
    }

    public void setOvo_url(String ovo_url) {
        this.ovo_url = ovo_url;
    }
}
