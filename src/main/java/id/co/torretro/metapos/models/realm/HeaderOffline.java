/*
 * Keeps one sales receipt header on the device as a Realm object until it is synced. Gson maps the
 * JSON keys JournalId and ReceiptNo onto the id and receipt fields, and the receipt number is the
 * Realm primary key. Most fields can only be filled through the full constructor, because only the
 * id, receipt number, sync flag, detail and bill id have setters.
 */
package id.co.torretro.metapos.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class HeaderOffline extends RealmObject implements Serializable{

    @SerializedName("JournalId")
    private long header_id;

    /**
     * Realm keeps receipt numbers unique, so a second header with the same number replaces the
     * stored one through an insert-or-update and fails as a plain insert.
     */
    @SerializedName("ReceiptNo")
    @PrimaryKey
    private String receiptNumber;

    /**
     * The full constructor sets this to true and the empty constructor leaves it false; after
     * that, setSyncPending is the only way to change it.
     */
    private boolean isSyncPending;
    private String listOrderTableId;
    private String detail;
    private String listJournalId;
    private String listOrderId;
    private String loyaltyProgramId;
    private String ovoPoint;
    private String ovoEarn;
    private String cashUsed;
    private String phone;
    private int billId;

    public long getHeader_id() {
        return header_id;
    }

    public void setHeader_id(long header_id) {
        this.header_id = header_id;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public boolean isSyncPending() {
        return isSyncPending;
    }

    public void setSyncPending(boolean syncPending) {
        isSyncPending = syncPending;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public HeaderOffline(){}

    /**
     * Parameters come in a different order from the field declarations, and OvoUse is stored in
     * ovoPoint, so callers must pass values by position with care.
     */
    public HeaderOffline(long header_id, String receiptNumber, String listOrderTableId, String listJournalId, String listOrderId, String detail, String loyaltyProgramId, String OvoEarn, String OvoUse, String cashUsed, String phone, int billId){
        this.header_id = header_id;
        this.receiptNumber = receiptNumber;
        this.isSyncPending = true;
        this.listOrderTableId = listOrderTableId;
        this.detail = detail;
        this.listJournalId = listJournalId;
        this.listOrderId = listOrderId;
        this.loyaltyProgramId = loyaltyProgramId;
        this.ovoEarn = OvoEarn;
        this.ovoPoint = OvoUse;
        this.cashUsed = cashUsed;
        this.phone = phone;
        this.billId = billId;
    }

    public String getListOrderTableId() {
        return listOrderTableId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getListJournalId() {
        return listJournalId;
    }

    public String getListOrderId() {
        return listOrderId;
    }

    public String getLoyaltyProgramId() {
        return loyaltyProgramId;
    }

    public String getOvoPoint() {
        return ovoPoint;
    }

    public String getOvoEarn() {
        return ovoEarn;
    }

    public String getCashUsed() {
        return cashUsed;
    }

    public String getPhone() {
        return phone;
    }

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }
}
