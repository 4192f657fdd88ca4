/*
 * Keeps one Realm record of settings per site name. It holds a store code, TID and MID, receipt
 * address, city and phone text, a payment type, a heartbeat value, a merchant id, an app id and
 * secret, two URLs, a PPN flag and a site image. Most fields are public and also have getters and
 * setters that add no logic. Strings marked @Nullable are declared to callers as possibly null,
 * while the rest carry no such note.
 */
package id.co.torretro.metapos.models.realm;

import android.support.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Configuration extends RealmObject {

    /**
     * site_name is the primary key, so each site name maps to at most one Configuration row.
     * Writing another object with the same name through an insert-or-update overwrites the earlier
     * one.
     */
    @PrimaryKey
     public String site_name;
     @Nullable
     public String storeCode;
     @Nullable
     public String TID;
     @Nullable
     public String MID;
     public String ovoIdentifierRef;
     public int ovoUserRef;
     public int ovoRefNo;
     public int ovoBatchNo;
     public String receiptAddr;
     public String receiptCity;
     public String receiptPhone;
     public String paymentType;
     public int heartbeat;
     /**
      * isCashRegisterInclude is an int, not a boolean, and no value range is enforced here, so
      * callers decide which numbers mean on or off.
      */
     public int isCashRegisterInclude;
     public int merchantId;
     public String appId;
     public String secret;
     public String urlOvo;
     public boolean isPPN;
     @Nullable
     public String urlApp;
    @Nullable
    public String site_image;

    /**
     * Apart from setting isPPN, which a boolean would already default to false, the constructor
     * leaves numbers at zero and strings null. Realm also uses this constructor when it reads
     * rows.
     */
    public Configuration() {
        isPPN = false;

    }

    public int getOvoUserRef() {
        return ovoUserRef;
    }

    public void setOvoUserRef(int ovoUserRef) {
        this.ovoUserRef = ovoUserRef;
    }

    public String getOvoIdentifierRef() {
        return ovoIdentifierRef;
    }

    public void setOvoIdentifierRef(String ovoIdentifierRef) {
        this.ovoIdentifierRef = ovoIdentifierRef;
    }

    public int getOvoBatchNo() {
        return ovoBatchNo;
    }

    public void setOvoBatchNo(int ovoBatchNo) {
        this.ovoBatchNo = ovoBatchNo;
    }

    public String getReceiptAddr() {
        return receiptAddr;
    }

    public void setReceiptAddr(String receiptAddr) {
        this.receiptAddr = receiptAddr;
    }

    public String getReceiptCity() {
        return receiptCity;
    }

    public void setReceiptCity(String receiptCity) {
        this.receiptCity = receiptCity;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public int getHeartbeat() {
        return heartbeat;
    }

    public void setHeartbeat(int heartbeat) {
        this.heartbeat = heartbeat;
    }

    public int getIsCashRegisterInclude() {
        return isCashRegisterInclude;
    }

    public void setIsCashRegisterInclude(int isCashRegisterInclude) {
        this.isCashRegisterInclude = isCashRegisterInclude;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getUrlOvo() {
        return urlOvo;
    }

    public void setUrlOvo(String urlOvo) {
        this.urlOvo = urlOvo;
    }

    /**
     * The flag's accessors are named isPPN and setPPN, so bean-style tools treat it as a property
     * called PPN rather than isPPN.
     */
    public boolean isPPN() {
        return isPPN;
    }

    public void setPPN(boolean PPN) {
        isPPN = PPN;
    }

    @Nullable
    public String getUrlApp() {
        return urlApp;
    }

    public void setUrlApp(@Nullable String urlApp) {
        this.urlApp = urlApp;
    }

    @Nullable
    public String getSite_image() {
        return site_image;
    }

    public void setSite_image(@Nullable String site_image) {
        this.site_image = site_image;
    }

    /**
     * storeCode, TID and MID may all be null, so callers must check them before use.
     */
    @Nullable
    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(@Nullable String storeCode) {
        this.storeCode = storeCode;
    }

    @Nullable
    public String getTID() {
        return TID;
    }

    public void setTID(@Nullable String TID) {
        this.TID = TID;
    }

    @Nullable
    public String getMID() {
        return MID;
    }

    public void setMID(@Nullable String MID) {
        this.MID = MID;
    }
}
