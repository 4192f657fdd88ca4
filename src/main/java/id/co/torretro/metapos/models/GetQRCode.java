/*
 * Holds seven string values describing a QR code and the merchant, store and point of sale it
 * belongs to, each with a plain getter and setter and no logic between them.
 */
package id.co.torretro.metapos.models;

/**
 * Has only the implicit no-argument constructor, so every field starts null and must be filled
 * through the setters.
 */
public class GetQRCode {

    /**
     * Field names begin with an uppercase letter, and each setter parameter has the same name as
     * its field. The setters therefore need this. to reach the field; without it the parameter
     * would just be assigned to itself.
     */
    private String QRCodeData;
    private String MerchantCode;
    private String MerchantName;
    private String StoreUniqueId;
    private String StoreName;
    private String POSUniqueId;
    private String POSName;

    public String getQRCodeData() {
        return QRCodeData;
    }

    public void setQRCodeData(String QRCodeData) {
        this.QRCodeData = QRCodeData;
    }

    public String getMerchantCode() {
        return MerchantCode;
    }

    public void setMerchantCode(String MerchantCode) {
        this.MerchantCode = MerchantCode;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String MerchantName) {
        this.MerchantName = MerchantName;
    }

    public String getStoreUniqueId() {
        return StoreUniqueId;
    }

    public void setStoreUniqueId(String StoreUniqueId) {
        this.StoreUniqueId = StoreUniqueId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getPOSUniqueId() {
        return POSUniqueId;
    }

    public void setPOSUniqueId(String POSUniqueId) {
        this.POSUniqueId = POSUniqueId;
    }

    public String getPOSName() {
        return POSName;
    }

    public void setPOSName(String POSName) {
        this.POSName = POSName;
    }
}
