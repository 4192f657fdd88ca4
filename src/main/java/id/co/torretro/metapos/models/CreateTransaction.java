/*
 * Holds the result of creating a transaction: its code, who it is charged to, a web payment URL,
 * QR code data and a QR code URL. All five are strings with no checking, and they are null until
 * set.
 */
package id.co.torretro.metapos.models;

public class CreateTransaction {
    private String TransactionCode;
    private String ChargedTo;
    private String WebPaymentUrl;
    private String QRcodeData;
    private String QRCodeUrl;

    public String getTransactionCode() {
        return TransactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
    }

    public String getChargedTo() {
        return ChargedTo;
    }

    public void setChargedTo(String chargedTo) {
        ChargedTo = chargedTo;
    }

    public String getWebPaymentUrl() {
        return WebPaymentUrl;
    }

    public void setWebPaymentUrl(String webPaymentUrl) {
        WebPaymentUrl = webPaymentUrl;
    }

    public String getQRcodeData() {
        return QRcodeData;
    }

    /**
     * This setter uses this because its parameter has the same name as the field. The setters for
     * the other capitalized fields assign directly, since their parameter names differ from the
     * field by case.
     */
    public void setQRcodeData(String QRcodeData) {
        this.QRcodeData = QRcodeData;
    }

    public String getQRCodeUrl() {
        return QRCodeUrl;
    }

    public void setQRCodeUrl(String QRCodeUrl) {
        this.QRCodeUrl = QRCodeUrl;
    }
}
