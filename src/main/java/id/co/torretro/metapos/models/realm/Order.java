/*
 * Holds one order header as a Realm record that Gson can fill from JSON, and exposes it through
 * plain getters and setters. Where a field carries @SerializedName, Gson reads that JSON key
 * instead of the field name. The id field is the Realm primary key, so no two saved orders share
 * it. Links to other records, such as journalId, are plain numbers and strings rather than Realm
 * links, so any join is a query on those values.
 */
package id.co.torretro.metapos.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Order extends RealmObject {
    /**
     * Realm keeps one row per id: copyToRealm throws on a repeated value, while
     * copyToRealmOrUpdate overwrites the existing row.
     */
    @PrimaryKey
    private long id;
    private String order_id;
    /**
     * Gson fills tenant_id from the JSON key store_id; the boxed Integer stays null when that key
     * is absent.
     */
    @SerializedName("store_id")
    private Integer tenant_id;

    @SerializedName("order_date")
    private String VRDate;
    @SerializedName("order_time")
    private String VRTime;
    @SerializedName("cashier")
    private String VRCashier;
    /**
     * Boxed Double, so a missing total stays null rather than 0.0; unboxing it without a check
     * throws.
     */
    @SerializedName("total")
    private Double Amount;
    /**
     * Primitive int, so an order whose JSON has no status reads as 0.
     */
    @SerializedName("status")
    private int order_status;
    private String order_name;
    private String groupOrder;
    private int totalItem;
    private String table_name;
    private String receiptNumber;

    /**
     * Plain long with no Realm link, so nothing here keeps it pointing at an existing row.
     */
    private long journalId;
    private String mobeyDesc;

    public long getJournalId() {
        return journalId;
    }

    public void setJournalId(long journalId) {
        this.journalId = journalId;
    }

    public String getMobeyDesc() {
        return mobeyDesc;
    }

    public void setMobeyDesc(String mobeyDesc) {
        this.mobeyDesc = mobeyDesc;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public Integer getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(Integer tenant_id) {
        this.tenant_id = tenant_id;
    }



    public String getVRDate() {
        return VRDate;
    }

    public void setVRDate(String VRDate) {
        this.VRDate = VRDate;
    }

    public String getVRTime() {
        return VRTime;
    }

    public void setVRTime(String VRTime) {
        this.VRTime = VRTime;
    }

    public String getVRCashier() {
        return VRCashier;
    }

    public void setVRCashier(String VRCashier) {
        this.VRCashier = VRCashier;
    }

    public Double getAmount() {
        return Amount;
    }

    /**
     * On a managed object, this and every other setter must run inside a Realm write transaction,
     * or Realm throws.
     */
    public void setAmount(Double amount) {
        Amount = amount;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getGroupOrder() {
        return groupOrder;
    }

    public void setGroupOrder(String groupOrder) {
        this.groupOrder = groupOrder;
    }

    public int getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }
}
